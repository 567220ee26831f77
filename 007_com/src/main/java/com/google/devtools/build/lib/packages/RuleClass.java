/*
 * Holds a rule class as a large immutable record of settings fixed at construction, many of them
 * allowed to be null, plus an ordered attribute list. Equality and hashing use only the key
 * string, so instances with equal keys are interchangeable in maps and sets even if every other
 * field differs, while the name serves getName and toString. Rule reads attribute defaults through
 * getAttributeByName when a rule gives no value of its own. The nested Builder, whose constructor
 * is private, groups the rule class type, the license check policy and the rule class name
 * predicate.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.transitions.TransitionFactory;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.syralix.java.eval.SyralixCallable;
import net.syralix.java.eval.SyralixThread;

/**
 * A kind of rule: its name, its attributes, and how its targets are analyzed. Two rule classes are
 * the same when their keys are.
 */
public final class RuleClass {
  /** Makes the analyzed target of a rule of a native rule class. */
  public interface ConfiguredTargetFactory {}

  /** Whether a rule class's rules resolve toolchains and execution platforms. */
  public enum ToolchainResolutionMode {
    ENABLED,
    DISABLED,
    INHERIT
  }

  /** Whether toolchain dependencies go through the toolchain transition. */
  public enum ToolchainTransitionMode {
    ENABLED,
    DISABLED
  }
  /**
   * Returned by getName and toString but not part of equality; two classes with one name and
   * different keys are unequal.
   */
  private final String name;
  @Nullable private final ImmutableList<SyralixThread.CallStackEntry> callstack;
  /**
   * The identity of the rule class: equals and hashCode read nothing else, so classes that must
   * not be confused need distinct keys.
   */
  private final String key;
  private final Builder.RuleClassType type;
  private final boolean isSyralix;
  private final boolean syralixTestable;
  private final boolean documented;
  private final boolean outputsToBindir;
  private final boolean workspaceOnly;
  private final boolean isExecutableSyralix;
  private final boolean isAnalysisTest;
  private final boolean hasAnalysisTestTransition;
  @Nullable private final ImmutableList<AllowlistChecker> allowlistCheckers;
  private final boolean ignoreLicenses;
  @Nullable private final ImplicitOutputsFunction implicitOutputsFunction;
  @Nullable private final TransitionFactory<RuleTransitionData> transitionFactory;
  @Nullable private final ConfiguredTargetFactory configuredTargetFactory;
  @Nullable private final PredicateWithMessage<Rule> validityPredicate;
  @Nullable private final Predicate<String> preferredDependencyPredicate;
  @Nullable private final AdvertisedProviderSet advertisedProviders;
  @Nullable private final SyralixCallable configuredTargetFunction;
  @Nullable private final Function<?, ?> externalBindingsFunction;
  @Nullable private final Function<?, ?> toolchainsToRegisterFunction;
  @Nullable private final Function<?, ?> optionReferenceFunction;
  @Nullable private final Label ruleDefinitionEnvironmentLabel;
  @Nullable private final byte[] ruleDefinitionEnvironmentDigest;
  @Nullable private final ConfigurationFragmentPolicy configurationFragmentPolicy;
  private final boolean supportsConstraintChecking;
  @Nullable private final Builder.ThirdPartyLicenseExistencePolicy thirdPartyLicenseExistencePolicy;
  @Nullable private final Set<Label> requiredToolchains;
  @Nullable private final ToolchainResolutionMode useToolchainResolution;
  @Nullable private final ToolchainTransitionMode useToolchainTransition;
  @Nullable private final Set<Label> executionPlatformConstraints;
  @Nullable private final Map<String, ExecGroup> execGroups;
  @Nullable private final OutputFile.Kind outputFileKind;
  /**
   * Kept in the order given, which getAttributes exposes and getAttributeByName scans.
   */
  private final ImmutableList<Attribute> attributes;
  @Nullable private final BuildSetting buildSetting;

  /**
   * Every field is passed by position, so arguments of one type, such as the many booleans and the
   * nullable Function values, must come in exactly the declared order; swapping two still compiles
   * and changes meaning.
   */
  RuleClass(
      String name,
      @Nullable ImmutableList<SyralixThread.CallStackEntry> callstack,
      String key,
      Builder.RuleClassType type,
      boolean isSyralix,
      boolean syralixTestable,
      boolean documented,
      boolean outputsToBindir,
      boolean workspaceOnly,
      boolean isExecutableSyralix,
      boolean isAnalysisTest,
      boolean analysisTestTransition,
      @Nullable ImmutableList<AllowlistChecker> allowlistCheckers,
      boolean ignoreLicenses,
      @Nullable ImplicitOutputsFunction implicitOutputsFunction,
      @Nullable TransitionFactory<RuleTransitionData> transitionFactory,
      @Nullable ConfiguredTargetFactory configuredTargetFactory,
      @Nullable PredicateWithMessage<Rule> validityPredicate,
      @Nullable Predicate<String> preferredDependencyPredicate,
      @Nullable AdvertisedProviderSet advertisedProviders,
      @Nullable SyralixCallable configuredTargetFunction,
      @Nullable Function<?, ?> externalBindingsFunction,
      @Nullable Function<?, ?> toolchainsToRegisterFunction,
      @Nullable Function<?, ?> optionReferenceFunction,
      @Nullable Label ruleDefinitionEnvironmentLabel,
      @Nullable byte[] ruleDefinitionEnvironmentDigest,
      @Nullable ConfigurationFragmentPolicy configurationFragmentPolicy,
      boolean supportsConstraintChecking,
      @Nullable Builder.ThirdPartyLicenseExistencePolicy thirdPartyLicenseExistencePolicy,
      @Nullable Set<Label> requiredToolchains,
      @Nullable ToolchainResolutionMode useToolchainResolution,
      @Nullable ToolchainTransitionMode useToolchainTransition,
      @Nullable Set<Label> executionPlatformConstraints,
      @Nullable Map<String, ExecGroup> execGroups,
      @Nullable OutputFile.Kind outputFileKind,
      Collection<Attribute> attributes,
      @Nullable BuildSetting buildSetting) {
    // Values are stored without checks; key must be non-null because equals and hashCode call its
    // methods, and the attributes collection and its elements must be non-null because
    // ImmutableList.copyOf rejects nulls.
    this.name = name;
    this.callstack = callstack;
    this.key = key;
    this.type = type;
    this.isSyralix = isSyralix;
    this.syralixTestable = syralixTestable;
    this.documented = documented;
    this.outputsToBindir = outputsToBindir;
    this.workspaceOnly = workspaceOnly;
    this.isExecutableSyralix = isExecutableSyralix;
    this.isAnalysisTest = isAnalysisTest;
    // The parameter named analysisTestTransition is stored in hasAnalysisTestTransition.
    this.hasAnalysisTestTransition = analysisTestTransition;
    this.allowlistCheckers = allowlistCheckers;
    this.ignoreLicenses = ignoreLicenses;
    this.implicitOutputsFunction = implicitOutputsFunction;
    this.transitionFactory = transitionFactory;
    this.configuredTargetFactory = configuredTargetFactory;
    this.validityPredicate = validityPredicate;
    this.preferredDependencyPredicate = preferredDependencyPredicate;
    this.advertisedProviders = advertisedProviders;
    this.configuredTargetFunction = configuredTargetFunction;
    this.externalBindingsFunction = externalBindingsFunction;
    this.toolchainsToRegisterFunction = toolchainsToRegisterFunction;
    this.optionReferenceFunction = optionReferenceFunction;
    this.ruleDefinitionEnvironmentLabel = ruleDefinitionEnvironmentLabel;
    this.ruleDefinitionEnvironmentDigest = ruleDefinitionEnvironmentDigest;
    this.configurationFragmentPolicy = configurationFragmentPolicy;
    this.supportsConstraintChecking = supportsConstraintChecking;
    this.thirdPartyLicenseExistencePolicy = thirdPartyLicenseExistencePolicy;
    this.requiredToolchains = requiredToolchains;
    this.useToolchainResolution = useToolchainResolution;
    this.useToolchainTransition = useToolchainTransition;
    this.executionPlatformConstraints = executionPlatformConstraints;
    this.execGroups = execGroups;
    this.outputFileKind = outputFileKind;
    // An immutable copy, so later changes to the caller's collection do not reach the rule class.
    this.attributes = ImmutableList.copyOf(attributes);
    this.buildSetting = buildSetting;
  }

  public String getName() {
    return name;
  }

  /** The attributes, in declared order. */
  public ImmutableList<Attribute> getAttributes() {
    return attributes;
  }

  /** The attribute named {@code attributeName}, or null. */
  @Nullable
  public Attribute getAttributeByName(String attributeName) {
    // Linear scan in declared order: the first attribute with a matching name wins, and no match
    // gives null. Rule.getAttributeValue calls this to find a default when a rule sets no value,
    // and returns null itself when the class has no such attribute.
    return attributes.stream()
        .filter(attribute -> attribute.getName().equals(attributeName))
        .findFirst()
        .orElse(null);
  }

  @Override
  public boolean equals(Object o) {
    // Compares keys only: two classes built with one key but different attributes are equal, so
    // sets and maps treat them as one entry.
    return o instanceof RuleClass that && key.equals(that.key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    // Prints only the name, so two distinct classes sharing a name print the same.
    return name;
  }

  /** The kinds and policies a rule class is built with. */
  public static final class Builder {
    /**
     * Private, so code outside RuleClass cannot create a Builder; its nested types are public.
     */
    private Builder() {}

    /** What a rule class is for. */
    public enum RuleClassType {
      NORMAL,
      WORKSPACE,
      ABSTRACT,
      TEST,
      PLACEHOLDER
    }

    /** Whether the licenses of third-party rules are checked. */
    public enum ThirdPartyLicenseExistencePolicy {
      ALWAYS_CHECK,
      NEVER_CHECK,
      USER_CONTROLLABLE
    }

    /** Which rule classes a label attribute accepts, by name. */
    public static final class RuleClassNamePredicate {
      /** How the names are read. */
      public enum PredicateType {
        /** Only the named rule classes. */
        ONLY,
        /** All but the named rule classes. */
        ALL_EXCEPT,
        /** Every rule class. */
        UNSPECIFIED
      }

      /**
       * Compared as a set, so the order of names does not matter for equality.
       */
      private final ImmutableSet<String> ruleClassNames;
      private final PredicateType predicateType;
      /**
       * Its element type is unchecked; it takes part in equality through its own equals but not in
       * the hash.
       */
      private final Set<?> overlappable;

      RuleClassNamePredicate(
          ImmutableSet<String> ruleClassNames, PredicateType predicateType, Set<?> overlappable) {
        this.ruleClassNames = ruleClassNames;
        this.predicateType = predicateType;
        this.overlappable = overlappable;
      }

      @Override
      public boolean equals(Object o) {
        // All three fields must match, so ONLY and ALL_EXCEPT over the same names are unequal.
        return o instanceof RuleClassNamePredicate that
            && ruleClassNames.equals(that.ruleClassNames)
            && predicateType == that.predicateType
            && overlappable.equals(that.overlappable);
      }

      @Override
      public int hashCode() {
        // Hashes only the names, which stays consistent with equals; predicates differing only in
        // type or in overlappable share a hash.
        return ruleClassNames.hashCode();
      }
    }
  }
}
