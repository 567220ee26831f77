/*
 * Defines the key from which the flags a project file sets for a build are computed: the target
 * labels, an optional project file label and config name, the target options, the full set of
 * option names, the user-set options, optional flag definitions and a canonical-form flag. The key
 * is built directly, without interning, and equals compares all eight fields.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.runtime.ConfigFlagDefinitions;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.Objects;
import javax.annotation.Nullable;

/** The flags that a project file sets for a build of some targets. */
public final class FlagSetValue {
  /**
   * No instances are made; the class only scopes its key.
   */
  private FlagSetValue() {}

  /**
   * The key of the flags of a build: its targets, the project file and config it names, the
   * options so far and those the user set.
   */
  public static final class Key implements SkyKey {
    private static final SkyFunctionName FLAG_SET = SkyFunctionName.createHermetic("FLAG_SET");

    private final ImmutableSet<Label> targets;
    /**
     * Null is allowed here, in sclConfig and in configFlagDefinitions; all three are compared with
     * Objects.equals, so two nulls match.
     */
    @Nullable private final Label projectFile;
    @Nullable private final String sclConfig;
    private final BuildOptions targetOptions;
    private final ImmutableSet<String> allOptionNames;
    private final ImmutableMap<String, String> userOptions;
    @Nullable private final ConfigFlagDefinitions configFlagDefinitions;
    private final boolean enforceCanonical;

    /**
     * The targets, the options and the two option collections must be non-null; the nullable
     * arguments and the boolean are stored as given.
     */
    public Key(
        ImmutableSet<Label> targets,
        @Nullable Label projectFile,
        @Nullable String sclConfig,
        BuildOptions targetOptions,
        ImmutableSet<String> allOptionNames,
        ImmutableMap<String, String> userOptions,
        @Nullable ConfigFlagDefinitions configFlagDefinitions,
        boolean enforceCanonical) {
      this.targets = Preconditions.checkNotNull(targets);
      this.projectFile = projectFile;
      this.sclConfig = sclConfig;
      this.targetOptions = Preconditions.checkNotNull(targetOptions);
      this.allOptionNames = Preconditions.checkNotNull(allOptionNames);
      this.userOptions = Preconditions.checkNotNull(userOptions);
      this.configFlagDefinitions = configFlagDefinitions;
      this.enforceCanonical = enforceCanonical;
    }

    @Override
    public SkyFunctionName functionName() {
      return FLAG_SET;
    }

    @Override
    public boolean equals(Object o) {
      // A type pattern makes a null or foreign argument return false before any field is read.
      return o instanceof Key that
          && targets.equals(that.targets)
          && Objects.equals(projectFile, that.projectFile)
          && Objects.equals(sclConfig, that.sclConfig)
          && targetOptions.equals(that.targetOptions)
          && allOptionNames.equals(that.allOptionNames)
          && userOptions.equals(that.userOptions)
          && Objects.equals(configFlagDefinitions, that.configFlagDefinitions)
          && enforceCanonical == that.enforceCanonical;
    }

    @Override
    public int hashCode() {
      // Hashes five of the eight fields and leaves out allOptionNames, configFlagDefinitions and
      // enforceCanonical, so keys that differ only in those collide, while equal keys still hash
      // alike.
      return Objects.hash(targets, projectFile, sclConfig, targetOptions, userOptions);
    }
  }
}
