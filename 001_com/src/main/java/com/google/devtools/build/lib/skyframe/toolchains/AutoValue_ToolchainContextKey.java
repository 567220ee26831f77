/*
 * Holds an immutable key made of a build configuration key, the required toolchain types,
 * execution constraint labels, an optional forced execution platform and a debug flag. Equality
 * and hashing compare these five values field by field. Values are assembled only through the
 * nested Builder. Its setters reject null for the three required reference properties, and
 * autoBuild checks that those properties and debugTarget were all set before calling the private
 * constructor. forceExecutionPlatform starts as empty, so it is the one property that may be left
 * unset.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.ToolchainTypeRequirement;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;

import java.util.Optional;

final class AutoValue_ToolchainContextKey extends ToolchainContextKey {

  private final BuildConfigurationKey configurationKey;

  private final ImmutableSet<ToolchainTypeRequirement> toolchainTypes;

  private final ImmutableSet<Label> execConstraintLabels;

  private final Optional<Label> forceExecutionPlatform;

  private final boolean debugTarget;

  /**
   * Private, and reached only from Builder.autoBuild after its checks, so every stored reference
   * is non-null.
   */
  private AutoValue_ToolchainContextKey(
      BuildConfigurationKey configurationKey,
      ImmutableSet<ToolchainTypeRequirement> toolchainTypes,
      ImmutableSet<Label> execConstraintLabels,
      Optional<Label> forceExecutionPlatform,
      boolean debugTarget) {
    this.configurationKey = configurationKey;
    this.toolchainTypes = toolchainTypes;
    this.execConstraintLabels = execConstraintLabels;
    this.forceExecutionPlatform = forceExecutionPlatform;
    this.debugTarget = debugTarget;
  }

  @Override
  public BuildConfigurationKey configurationKey() {
    return configurationKey;
  }

  @Override
  ImmutableSet<ToolchainTypeRequirement> toolchainTypes() {
    return toolchainTypes;
  }

  @Override
  ImmutableSet<Label> execConstraintLabels() {
    return execConstraintLabels;
  }

  @Override
  Optional<Label> forceExecutionPlatform() {
    return forceExecutionPlatform;
  }

  @Override
  public boolean debugTarget() {
    return debugTarget;
  }

  @Override
  public String toString() {
    return "ToolchainContextKey{"
        + "configurationKey=" + configurationKey + ", "
        + "toolchainTypes=" + toolchainTypes + ", "
        + "execConstraintLabels=" + execConstraintLabels + ", "
        + "forceExecutionPlatform=" + forceExecutionPlatform + ", "
        + "debugTarget=" + debugTarget
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ToolchainContextKey, not only this class, and reads the other side through its
    // accessors.
    if (o instanceof ToolchainContextKey) {
      ToolchainContextKey that = (ToolchainContextKey) o;
      return this.configurationKey.equals(that.configurationKey())
          && this.toolchainTypes.equals(that.toolchainTypes())
          && this.execConstraintLabels.equals(that.execConstraintLabels())
          && this.forceExecutionPlatform.equals(that.forceExecutionPlatform())
          && this.debugTarget == that.debugTarget();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and xors in that
    // field's hash, so changing the field order changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= configurationKey.hashCode();
    h$ *= 1000003;
    h$ ^= toolchainTypes.hashCode();
    h$ *= 1000003;
    h$ ^= execConstraintLabels.hashCode();
    h$ *= 1000003;
    h$ ^= forceExecutionPlatform.hashCode();
    h$ *= 1000003;
    // 1231 for true and 1237 for false are the same values Boolean.hashCode returns.
    h$ ^= debugTarget ? 1231 : 1237;
    return h$;
  }

  static final class Builder extends ToolchainContextKey.Builder {
    private BuildConfigurationKey configurationKey;
    private ImmutableSet<ToolchainTypeRequirement> toolchainTypes;
    private ImmutableSet<Label> execConstraintLabels;
    private Optional<Label> forceExecutionPlatform = Optional.empty();
    private boolean debugTarget;
    /**
     * Bit 0x1 records whether debugTarget was set, because a primitive boolean has no null to
     * test.
     */
    private byte set$0;

    @Override
    public ToolchainContextKey.Builder configurationKey(BuildConfigurationKey configurationKey) {
      if (configurationKey == null) {
        throw new NullPointerException("Null configurationKey");
      }
      this.configurationKey = configurationKey;
      return this;
    }

    @Override
    public ToolchainContextKey.Builder toolchainTypes(ImmutableSet<ToolchainTypeRequirement> toolchainTypes) {
      if (toolchainTypes == null) {
        throw new NullPointerException("Null toolchainTypes");
      }
      this.toolchainTypes = toolchainTypes;
      return this;
    }

    @Override
    public ToolchainContextKey.Builder toolchainTypes(ToolchainTypeRequirement... toolchainTypes) {
      // ImmutableSet.copyOf throws on a null array or null elements and drops duplicates while
      // keeping first-seen order. For example, (a, b, a) becomes {a, b}.
      this.toolchainTypes = ImmutableSet.copyOf(toolchainTypes);
      return this;
    }

    @Override
    public ToolchainContextKey.Builder execConstraintLabels(ImmutableSet<Label> execConstraintLabels) {
      if (execConstraintLabels == null) {
        throw new NullPointerException("Null execConstraintLabels");
      }
      this.execConstraintLabels = execConstraintLabels;
      return this;
    }

    @Override
    public ToolchainContextKey.Builder execConstraintLabels(Label... execConstraintLabels) {
      // Has the same copy, null and duplicate behaviour as the varargs toolchainTypes overload.
      this.execConstraintLabels = ImmutableSet.copyOf(execConstraintLabels);
      return this;
    }

    @Override
    public ToolchainContextKey.Builder forceExecutionPlatform(Label forceExecutionPlatform) {
      // Optional.of throws NullPointerException on null, so passing null fails here rather than
      // clearing a previously set platform.
      this.forceExecutionPlatform = Optional.of(forceExecutionPlatform);
      return this;
    }

    @Override
    public ToolchainContextKey.Builder debugTarget(boolean debugTarget) {
      this.debugTarget = debugTarget;
      // OR-ing keeps the bit set across repeated calls, and the last value passed wins.
      set$0 |= (byte) 0x1;
      return this;
    }

    @Override
    ToolchainContextKey autoBuild() {
      if (set$0 != (byte) 0x1
          || this.configurationKey == null
          || this.toolchainTypes == null
          || this.execConstraintLabels == null) {
        // Collects every absent property so one exception names them all. For example, if only
        // toolchainTypes and debugTarget are unset, the message reads "Missing required
        // properties: toolchainTypes debugTarget".
        StringBuilder missing = new StringBuilder();
        if (this.configurationKey == null) {
          missing.append(" configurationKey");
        }
        if (this.toolchainTypes == null) {
          missing.append(" toolchainTypes");
        }
        if (this.execConstraintLabels == null) {
          missing.append(" execConstraintLabels");
        }
        if ((set$0 & (byte) 0x1) == 0) {
          missing.append(" debugTarget");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // forceExecutionPlatform is passed as it stands, which is empty if the setter was never
      // called.
      return new AutoValue_ToolchainContextKey(
          this.configurationKey,
          this.toolchainTypes,
          this.execConstraintLabels,
          this.forceExecutionPlatform,
          this.debugTarget);
    }
  }

}
