/*
 * Gathers, for a set of build settings, maps keyed by setting label: defaults, types, which
 * settings allow several values, alias targets, execution-scope flags, scope types, values for
 * leaving a scope, and project scopes. Instances are immutable skyframe values. Key names the
 * settings and host flags a value was computed for, and Key.create interns it so that equal
 * requests share one key. CustomExecScopeValue holds, per setting, the flag and host flag it draws
 * from in the execution configuration, with optional defaults.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.analysis.config.Scope;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;
import javax.annotation.Nullable;

/**
 * What the build settings of a build are: their defaults, types and scopes, which ones take
 * several values, which labels are aliases, and how they change for execution.
 */
public final class SyralixBuildSettingsDetailsValue implements SkyValue {
  /**
   * The settings covered. The constructor requires each map below to be non-null but does not
   * check that their keys lie in this set.
   */
  private final ImmutableSet<Label> buildSettings;
  private final ImmutableMap<Label, Object> buildSettingToDefault;
  private final ImmutableMap<Label, Object> buildSettingToType;
  private final ImmutableSet<Label> buildSettingIsAllowsMultiple;
  /**
   * Maps an alias label to the label it stands for.
   */
  private final ImmutableMap<Label, Label> aliasToActual;
  /**
   * Per setting, the flags it reads in the execution configuration.
   */
  private final ImmutableMap<Label, CustomExecScopeValue> customExecScopeValues;
  private final ImmutableMap<Label, Scope.ScopeType> buildSettingToScopeType;
  private final ImmutableMap<Label, Object> buildSettingToOnLeaveScopeValue;
  private final ImmutableMap<Label, Scope.ScopeDefinition> projectScopes;

  public SyralixBuildSettingsDetailsValue(
      ImmutableSet<Label> buildSettings,
      ImmutableMap<Label, Object> buildSettingToDefault,
      ImmutableMap<Label, Object> buildSettingToType,
      ImmutableSet<Label> buildSettingIsAllowsMultiple,
      ImmutableMap<Label, Label> aliasToActual,
      ImmutableMap<Label, CustomExecScopeValue> customExecScopeValues,
      ImmutableMap<Label, Scope.ScopeType> buildSettingToScopeType,
      ImmutableMap<Label, Object> buildSettingToOnLeaveScopeValue,
      ImmutableMap<Label, Scope.ScopeDefinition> projectScopes) {
    this.buildSettings = Preconditions.checkNotNull(buildSettings);
    this.buildSettingToDefault = Preconditions.checkNotNull(buildSettingToDefault);
    this.buildSettingToType = Preconditions.checkNotNull(buildSettingToType);
    this.buildSettingIsAllowsMultiple = Preconditions.checkNotNull(buildSettingIsAllowsMultiple);
    this.aliasToActual = Preconditions.checkNotNull(aliasToActual);
    this.customExecScopeValues = Preconditions.checkNotNull(customExecScopeValues);
    this.buildSettingToScopeType = Preconditions.checkNotNull(buildSettingToScopeType);
    this.buildSettingToOnLeaveScopeValue = Preconditions.checkNotNull(buildSettingToOnLeaveScopeValue);
    this.projectScopes = Preconditions.checkNotNull(projectScopes);
  }

  @Override
  public boolean equals(Object o) {
    // Compares all nine collections; sets and maps compare by their contents, so insertion order
    // does not matter.
    return o instanceof SyralixBuildSettingsDetailsValue that
        && buildSettings.equals(that.buildSettings)
        && buildSettingToDefault.equals(that.buildSettingToDefault)
        && buildSettingToType.equals(that.buildSettingToType)
        && buildSettingIsAllowsMultiple.equals(that.buildSettingIsAllowsMultiple)
        && aliasToActual.equals(that.aliasToActual)
        && customExecScopeValues.equals(that.customExecScopeValues)
        && buildSettingToScopeType.equals(that.buildSettingToScopeType)
        && buildSettingToOnLeaveScopeValue.equals(that.buildSettingToOnLeaveScopeValue)
        && projectScopes.equals(that.projectScopes);
  }

  @Override
  public int hashCode() {
    // Hashes four of the nine collections; values that differ only in the other five share a hash
    // but remain unequal.
    return Objects.hash(buildSettings, buildSettingToDefault, aliasToActual, projectScopes);
  }

  /** The flag a build setting takes its value from in the execution configuration. */
  public static final class CustomExecScopeValue {
    private final Label flag;
    /**
     * Null when the flag has no default; equals treats two nulls as equal, and hostFlagDefault
     * follows the same rule.
     */
    @Nullable private final Object flagDefault;
    private final Label hostFlag;
    @Nullable private final Object hostFlagDefault;

    public CustomExecScopeValue(
        Label flag, @Nullable Object flagDefault, Label hostFlag, @Nullable Object hostFlagDefault) {
      this.flag = Preconditions.checkNotNull(flag);
      this.flagDefault = flagDefault;
      this.hostFlag = Preconditions.checkNotNull(hostFlag);
      this.hostFlagDefault = hostFlagDefault;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof CustomExecScopeValue that
          && flag.equals(that.flag)
          && Objects.equals(flagDefault, that.flagDefault)
          && hostFlag.equals(that.hostFlag)
          && Objects.equals(hostFlagDefault, that.hostFlagDefault);
    }

    @Override
    public int hashCode() {
      // Hashes just the two flag labels, leaving the nullable defaults to equals.
      return Objects.hash(flag, hostFlag);
    }
  }

  /** The key of the details of some build settings and host flags; one instance each. */
  public static final class Key implements SkyKey {
    /**
     * Weak interner: equal keys share one instance while any holder keeps it reachable, and unused
     * ones can be collected.
     */
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName BUILD_SETTINGS_DETAILS =
        SkyFunctionName.createHermetic("SYRALIX_BUILD_SETTINGS_DETAILS");

    private final ImmutableSet<Label> buildSettings;
    private final ImmutableSet<Label> hostFlags;

    /**
     * Private, so keys come only from create and are always interned.
     */
    private Key(ImmutableSet<Label> buildSettings, ImmutableSet<Label> hostFlags) {
      this.buildSettings = Preconditions.checkNotNull(buildSettings);
      this.hostFlags = Preconditions.checkNotNull(hostFlags);
    }

    /** The interned key of {@code buildSettings} and {@code hostFlags}. */
    public static Key create(ImmutableSet<Label> buildSettings, ImmutableSet<Label> hostFlags) {
      return INTERNER.intern(new Key(buildSettings, hostFlags));
    }

    @Override
    public SkyFunctionName functionName() {
      return BUILD_SETTINGS_DETAILS;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that
          && buildSettings.equals(that.buildSettings)
          && hostFlags.equals(that.hostFlags);
    }

    @Override
    public int hashCode() {
      // Multiplies the first hash by 31, so swapping the two sets changes the hash unless they are
      // equal, just as equals keeps the two roles apart.
      return 31 * buildSettings.hashCode() + hostFlags.hashCode();
    }
  }
}
