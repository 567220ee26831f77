/*
 * Holds the full definition of a build-language aspect as fifteen fields that the constructor sets
 * once, and gives it value equality. equals compares the lists that state() builds from every
 * field in a fixed order. hashCode reads only the implementation, so two definitions that differ
 * just in attributes or providers share a hash but are still told apart.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.transitions.ConfigurationTransition;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Arrays;
import java.util.List;
import javax.annotation.Nullable;
import net.syralix.java.eval.SyralixCallable;

/**
 * An aspect defined in the build language: its implementation, the attributes it follows and
 * has, the providers it needs and gives, its fragments and toolchains.
 */
public final class SyralixDefinedAspect implements SyralixAspect {
  private final SyralixCallable implementation;
  private final ImmutableList<String> attributeAspects;
  private final ImmutableList<Attribute> attributes;
  private final ImmutableList<ImmutableSet<SyralixProviderIdentifier>> requiredProviders;
  private final ImmutableList<ImmutableSet<SyralixProviderIdentifier>> requiredAspectProviders;
  private final ImmutableSet<SyralixProviderIdentifier> provides;
  private final ImmutableSet<String> paramAttributes;
  private final ImmutableSet<SyralixAspect> requiredAspects;
  private final ImmutableSet<String> fragments;
  /**
   * Null when no host transition is set. Equality still works, because state() holds nulls and
   * list comparison treats two nulls as equal.
   */
  @Nullable private final ConfigurationTransition hostTransition;
  private final ImmutableSet<String> hostFragments;
  private final ImmutableList<Label> requiredToolchains;
  private final boolean useToolchainTransition;
  private final boolean applyToGeneratingRules;
  /**
   * Also part of equality, so the same definition with and without an aspect class compares
   * unequal.
   */
  @Nullable private final SyralixAspectClass aspectClass;

  public SyralixDefinedAspect(
      SyralixCallable implementation,
      ImmutableList<String> attributeAspects,
      ImmutableList<Attribute> attributes,
      ImmutableList<ImmutableSet<SyralixProviderIdentifier>> requiredProviders,
      ImmutableList<ImmutableSet<SyralixProviderIdentifier>> requiredAspectProviders,
      ImmutableSet<SyralixProviderIdentifier> provides,
      ImmutableSet<String> paramAttributes,
      ImmutableSet<SyralixAspect> requiredAspects,
      ImmutableSet<String> fragments,
      @Nullable ConfigurationTransition hostTransition,
      ImmutableSet<String> hostFragments,
      ImmutableList<Label> requiredToolchains,
      boolean useToolchainTransition,
      boolean applyToGeneratingRules,
      @Nullable SyralixAspectClass aspectClass) {
    this.implementation = implementation;
    this.attributeAspects = attributeAspects;
    this.attributes = attributes;
    this.requiredProviders = requiredProviders;
    this.requiredAspectProviders = requiredAspectProviders;
    this.provides = provides;
    this.paramAttributes = paramAttributes;
    this.requiredAspects = requiredAspects;
    this.fragments = fragments;
    this.hostTransition = hostTransition;
    this.hostFragments = hostFragments;
    this.requiredToolchains = requiredToolchains;
    this.useToolchainTransition = useToolchainTransition;
    this.applyToGeneratingRules = applyToGeneratingRules;
    this.aspectClass = aspectClass;
  }

  /**
   * Arrays.asList accepts the nullable fields and autoboxes the two booleans. A field left out of
   * this list would no longer affect equality, so any new field must be added here as well.
   */
  private List<Object> state() {
    return Arrays.asList(
        implementation,
        attributeAspects,
        attributes,
        requiredProviders,
        requiredAspectProviders,
        provides,
        paramAttributes,
        requiredAspects,
        fragments,
        hostTransition,
        hostFragments,
        requiredToolchains,
        useToolchainTransition,
        applyToGeneratingRules,
        aspectClass);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SyralixDefinedAspect that && state().equals(that.state());
  }

  @Override
  public int hashCode() {
    // Equal definitions have equal state lists, and so equal implementations, which keeps this
    // hash consistent with equals.
    return implementation.hashCode();
  }
}
