/*
 * Builds the interned lookup keys for aspects applied to configured targets. Both key kinds extend
 * a base that holds the configured target key and takes its label from it. AspectKey names one
 * aspect descriptor on that target after an ordered list of earlier aspect keys, and
 * TopLevelAspectsKey names a list of aspect classes with string parameters for a top-level target.
 * Each kind is made only by its factory, which runs the new instance through one weak interner
 * that both kinds share and casts the result back.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.AspectClass;
import com.google.devtools.build.lib.packages.AspectDescriptor;
import com.google.devtools.build.skyframe.SkyFunctionName;
import java.util.Objects;

/** Creates the keys of aspects applied to configured targets. */
public final class AspectKeyCreator {
  /**
   * Both key kinds share this interner. The casts in the factories hold because each kind's equals
   * accepts only its own class, so the instance returned for a new key is always of that key's
   * class.
   */
  private static final Interner<AspectBaseKey> INTERNER = Interners.newWeakInterner();
  private static final SkyFunctionName ASPECT = SkyFunctionName.createHermetic("ASPECT");
  private static final SkyFunctionName TOP_LEVEL_ASPECTS =
      SkyFunctionName.createHermetic("TOP_LEVEL_ASPECTS");

  private AspectKeyCreator() {}

  /** A key of aspects applied to the configured target {@link #getBaseConfiguredTargetKey}. */
  public abstract static class AspectBaseKey implements ActionLookupKey {
    private final ConfiguredTargetKey baseConfiguredTargetKey;

    AspectBaseKey(ConfiguredTargetKey baseConfiguredTargetKey) {
      // The base key is required, since getLabel and both subclasses' equals and hashCode
      // dereference it.
      this.baseConfiguredTargetKey = Preconditions.checkNotNull(baseConfiguredTargetKey);
    }

    public ConfiguredTargetKey getBaseConfiguredTargetKey() {
      return baseConfiguredTargetKey;
    }

    @Override
    public Label getLabel() {
      return baseConfiguredTargetKey.getLabel();
    }
  }

  /** The key of one aspect on a target, after the aspects in {@link #getBaseKeys}. */
  public static final class AspectKey extends AspectBaseKey {
    /**
     * The order of this list matters: equals compares it element by element, so the same aspects
     * listed in a different order give a different key.
     */
    private final ImmutableList<AspectKey> baseKeys;
    private final AspectDescriptor aspectDescriptor;

    private AspectKey(
        ConfiguredTargetKey baseConfiguredTargetKey,
        ImmutableList<AspectKey> baseKeys,
        AspectDescriptor aspectDescriptor) {
      super(baseConfiguredTargetKey);
      this.baseKeys = Preconditions.checkNotNull(baseKeys);
      this.aspectDescriptor = Preconditions.checkNotNull(aspectDescriptor);
    }

    /** The interned key of {@code aspectDescriptor} on the target after {@code baseKeys}. */
    public static AspectKey createAspectKey(
        ConfiguredTargetKey baseConfiguredTargetKey,
        ImmutableList<AspectKey> baseKeys,
        AspectDescriptor aspectDescriptor) {
      // A new key equal to one already interned is dropped and the stored instance is returned, so
      // equal keys held at the same time are the same object.
      return (AspectKey)
          INTERNER.intern(new AspectKey(baseConfiguredTargetKey, baseKeys, aspectDescriptor));
    }

    public ImmutableList<AspectKey> getBaseKeys() {
      return baseKeys;
    }

    @Override
    public SkyFunctionName functionName() {
      return ASPECT;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof AspectKey that
          && getBaseConfiguredTargetKey().equals(that.getBaseConfiguredTargetKey())
          && baseKeys.equals(that.baseKeys)
          && aspectDescriptor.equals(that.aspectDescriptor);
    }

    @Override
    public int hashCode() {
      // Hashes the same three parts that equals compares, so equal keys hash alike, as the
      // interner's lookup needs.
      return Objects.hash(getBaseConfiguredTargetKey(), baseKeys, aspectDescriptor);
    }
  }

  /** The key of the aspects given on the command line, applied to a top-level target. */
  public static final class TopLevelAspectsKey extends AspectBaseKey {
    private final ImmutableList<AspectClass> topLevelAspectsClasses;
    /**
     * This label is compared and hashed beside the base configured target key, yet getLabel still
     * answers with the base key's label, not this field.
     */
    private final Label targetLabel;
    /**
     * The parameters are part of the key's identity: the same aspect classes with other parameter
     * values give another key, and map equality ignores entry order.
     */
    private final ImmutableMap<String, String> topLevelAspectsParameters;

    private TopLevelAspectsKey(
        ImmutableList<AspectClass> topLevelAspectsClasses,
        Label targetLabel,
        ConfiguredTargetKey baseConfiguredTargetKey,
        ImmutableMap<String, String> topLevelAspectsParameters) {
      super(baseConfiguredTargetKey);
      this.topLevelAspectsClasses = Preconditions.checkNotNull(topLevelAspectsClasses);
      this.targetLabel = Preconditions.checkNotNull(targetLabel);
      this.topLevelAspectsParameters = Preconditions.checkNotNull(topLevelAspectsParameters);
    }

    /** The interned key of the aspects {@code topLevelAspectsClasses} on a top-level target. */
    static TopLevelAspectsKey createInternal(
        ImmutableList<AspectClass> topLevelAspectsClasses,
        Label targetLabel,
        ConfiguredTargetKey baseConfiguredTargetKey,
        ImmutableMap<String, String> topLevelAspectsParameters) {
      // Takes the same intern-then-cast steps as createAspectKey, and is reachable only within
      // this package.
      return (TopLevelAspectsKey)
          INTERNER.intern(
              new TopLevelAspectsKey(
                  topLevelAspectsClasses,
                  targetLabel,
                  baseConfiguredTargetKey,
                  topLevelAspectsParameters));
    }

    @Override
    public SkyFunctionName functionName() {
      return TOP_LEVEL_ASPECTS;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof TopLevelAspectsKey that
          && topLevelAspectsClasses.equals(that.topLevelAspectsClasses)
          && targetLabel.equals(that.targetLabel)
          && getBaseConfiguredTargetKey().equals(that.getBaseConfiguredTargetKey())
          && topLevelAspectsParameters.equals(that.topLevelAspectsParameters);
    }

    @Override
    public int hashCode() {
      // Hashes the four fields that equals compares, keeping equal keys in the same interner
      // bucket.
      return Objects.hash(
          topLevelAspectsClasses, targetLabel, getBaseConfiguredTargetKey(), topLevelAspectsParameters);
    }
  }
}
