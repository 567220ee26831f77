/*
 * Names a configured target for Skyframe by its label and an optional configuration key, and hands
 * out one shared instance per distinct pair through a weak interner. The nested subclass adds a
 * toolchain context key and goes through the same interner. Because equality first requires the
 * same runtime class, a plain key never equals a toolchain key, so each create call gets back an
 * instance of its own class. Both classes report the same function name.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.SkyFunctionName;
import java.util.Objects;
import javax.annotation.Nullable;

/** The key of a configured target: its label and its configuration; one instance per pair. */
public class ConfiguredTargetKey implements ActionLookupKey {
  /**
   * Shared by both classes, it holds keys weakly. A canonical key that nothing else references can
   * be collected, and a later create then makes a fresh one.
   */
  private static final Interner<ConfiguredTargetKey> INTERNER = Interners.newWeakInterner();
  private static final SkyFunctionName CONFIGURED_TARGET =
      SkyFunctionName.createHermetic("CONFIGURED_TARGET");

  private final Label label;
  /**
   * Null stands for no configuration and makes a key distinct from any key with a non-null
   * configuration.
   */
  @Nullable private final BuildConfigurationValue.Key configurationKey;

  private ConfiguredTargetKey(Label label, @Nullable BuildConfigurationValue.Key configurationKey) {
    this.label = Preconditions.checkNotNull(label);
    this.configurationKey = configurationKey;
  }

  /** The interned key of {@code label} in {@code configurationKey}; null for no configuration. */
  public static ConfiguredTargetKey create(
      Label label, @Nullable BuildConfigurationValue.Key configurationKey) {
    return INTERNER.intern(new ConfiguredTargetKey(label, configurationKey));
  }

  @Override
  public Label getLabel() {
    return label;
  }

  @Nullable
  public BuildConfigurationValue.Key getConfigurationKey() {
    return configurationKey;
  }

  @Override
  public SkyFunctionName functionName() {
    return CONFIGURED_TARGET;
  }

  @Override
  public boolean equals(Object o) {
    // The class check keeps the two classes apart and makes the casts here and in the subclass
    // hold.
    return o != null
        && o.getClass() == getClass()
        && label.equals(((ConfiguredTargetKey) o).label)
        && Objects.equals(configurationKey, ((ConfiguredTargetKey) o).configurationKey);
  }

  @Override
  public int hashCode() {
    // A null configuration adds 0, so the hash is then 31 times the label's hash.
    return 31 * label.hashCode() + Objects.hashCode(configurationKey);
  }

  @Override
  public String toString() {
    // Prints null for a key without a configuration.
    return label + " " + configurationKey;
  }

  /** A configured target key that also names the toolchain context the target is analyzed in. */
  public static final class ConfiguredTargetKeyWithToolchainContext extends ConfiguredTargetKey {
    private final ToolchainContextKey toolchainContextKey;

    private ConfiguredTargetKeyWithToolchainContext(
        Label label,
        @Nullable BuildConfigurationValue.Key configurationKey,
        ToolchainContextKey toolchainContextKey) {
      super(label, configurationKey);
      this.toolchainContextKey = Preconditions.checkNotNull(toolchainContextKey);
    }

    /** The interned key of {@code label} in {@code configurationKey} and the toolchain context. */
    public static ConfiguredTargetKeyWithToolchainContext create(
        Label label,
        @Nullable BuildConfigurationValue.Key configurationKey,
        ToolchainContextKey toolchainContextKey) {
      // The cast holds because the interner returns only an equal key, and equal keys share a
      // class.
      return (ConfiguredTargetKeyWithToolchainContext)
          INTERNER.intern(
              new ConfiguredTargetKeyWithToolchainContext(
                  label, configurationKey, toolchainContextKey));
    }

    @Override
    public boolean equals(Object o) {
      return super.equals(o)
          && toolchainContextKey.equals(
              ((ConfiguredTargetKeyWithToolchainContext) o).toolchainContextKey);
    }

    @Override
    public int hashCode() {
      // Mixes the toolchain key into the base hash the same way the base mixes in the
      // configuration.
      return 31 * super.hashCode() + toolchainContextKey.hashCode();
    }
  }
}
