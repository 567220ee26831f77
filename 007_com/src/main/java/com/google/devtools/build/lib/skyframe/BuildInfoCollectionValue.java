/*
 * Defines the Skyframe key under which the build information of one language, named by a build
 * info key, is computed for one configuration. Keys are created only by create(), which passes
 * each new pair through a weak interner so that equal pairs resolve to one shared instance.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.analysis.buildinfo.BuildInfoKey;
import com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.Objects;

/** The build information files of one language in one configuration. */
public final class BuildInfoCollectionValue {
  private BuildInfoCollectionValue() {}

  /** The key of a language's build information in a configuration; one instance per pair. */
  public static final class BuildInfoKeyAndConfig implements SkyKey {
    /**
     * The interner is weak: an interned key can be collected once nothing refers to it, and a
     * later create() for the same pair stores a fresh instance.
     */
    private static final Interner<BuildInfoKeyAndConfig> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName BUILD_INFO_COLLECTION =
        SkyFunctionName.createHermetic("BUILD_INFO_COLLECTION");

    private final BuildInfoKey infoKey;
    private final BuildConfigurationKey configKey;

    private BuildInfoKeyAndConfig(BuildInfoKey infoKey, BuildConfigurationKey configKey) {
      this.infoKey = Preconditions.checkNotNull(infoKey);
      // Both parts are required, because equals and hashCode call methods on them.
      this.configKey = Preconditions.checkNotNull(configKey);
    }

    /** The interned key of {@code infoKey} in {@code configKey}. */
    public static BuildInfoKeyAndConfig create(BuildInfoKey infoKey, BuildConfigurationKey configKey) {
      return INTERNER.intern(new BuildInfoKeyAndConfig(infoKey, configKey));
    }

    @Override
    public SkyFunctionName functionName() {
      return BUILD_INFO_COLLECTION;
    }

    @Override
    public boolean equals(Object o) {
      // Keys are equal only when the language key and the configuration key both match.
      return o instanceof BuildInfoKeyAndConfig that
          && infoKey.equals(that.infoKey)
          && configKey.equals(that.configKey);
    }

    @Override
    public int hashCode() {
      // Hashes the same two parts that equals compares, as the interner's lookup needs.
      return Objects.hash(infoKey, configKey);
    }
  }
}
