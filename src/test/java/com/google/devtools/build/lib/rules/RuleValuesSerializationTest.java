/*
 * Round-trips configured targets, configuration fragments, feature-flag values,
 * repository-directory values and providers through the runtime's codecs. The roundTrip helper
 * also requires the copy to serialize to the same output as the original. This way, values never
 * compared with equals are still checked for a stable encoding. roundTripsEqual adds an equals
 * check on top, and keys must come back as the identical instance.
 */
package com.google.devtools.build.lib.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.collect.ImmutableClassToInstanceMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.ArtifactRoot;
import com.google.devtools.build.lib.analysis.AliasProvider;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider;
import com.google.devtools.build.lib.analysis.configuredtargets.EnvironmentGroupConfiguredTarget;
import com.google.devtools.build.lib.bazel.rules.python.BazelPythonConfiguration;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.rules.android.AndroidConfiguration;
import com.google.devtools.build.lib.rules.android.AndroidLocalTestConfiguration;
import com.google.devtools.build.lib.rules.config.ConfigFeatureFlagConfiguration;
import com.google.devtools.build.lib.rules.config.FeatureFlagValue;
import com.google.devtools.build.lib.rules.genquery.GenQueryPackageProviderFactory;
import com.google.devtools.build.lib.rules.genrule.GenRuleSourcesProvider;
import com.google.devtools.build.lib.rules.repository.RepoRecordedInput;
import com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import java.nio.file.Path;
import java.util.Optional;
import org.junit.jupiter.api.Test;

/** Rule values through the registry that the program's runtime builds. */
public class RuleValuesSerializationTest {
  /**
   * Built once for the class: the runtime gets empty module lists and the current directory for
   * both paths, and only its codecs are used.
   */
  public static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
          .getObjectCodecs();
  /**
   * The source root shared by every artifact that source() creates.
   */
  public static final Root EXEC = Root.fromPath(new JavaIoFileSystem().getPath("/exec"));

  /**
   * The path is taken relative to the /exec source root, and the third argument is null.
   */
  public static Artifact source(String path) {
    return Artifact.SourceArtifact.create(
        ArtifactRoot.asSourceRoot(EXEC), PathFragment.create(path), null);
  }

  @SuppressWarnings("unchecked")
  public static <T> T roundTrip(T value) throws Exception {
    // The original is serialized again for the comparison, and that output must equal the copy's.
    // Any field the codec drops or alters then fails here, even when the type's equals would not
    // notice.
    T back = (T) CODECS.deserialize(CODECS.serialize(value));
    assertEquals(CODECS.serialize(value), CODECS.serialize(back));
    return back;
  }

  public static <T> void roundTripsEqual(T value) throws Exception {
    assertEquals(value, roundTrip(value));
  }

  @Test
  void aliasConfiguredTargetsRoundTrip() throws Exception {
    Label alias = Label.parseCanonical("//pkg:alias");
    Label env = Label.parseCanonical("//env:group");
    EnvironmentGroupConfiguredTarget actual =
        new EnvironmentGroupConfiguredTarget(ConfiguredTargetKey.create(env, null));
    // The alias carries an AliasProvider chain of alias then env, and a matching config result for
    // env. Its lookup key must survive the round trip.
    AliasConfiguredTarget back = roundTrip(new AliasConfiguredTarget(
        ConfiguredTargetKey.create(alias, null), actual,
        ImmutableClassToInstanceMap.of(AliasProvider.class, new AliasProvider(ImmutableList.of(alias, env))),
        ImmutableMap.of(env, new ConfigMatchingProvider(env, new ConfigMatchingProvider.MatchResult.Match()))));
    assertEquals(ConfiguredTargetKey.create(alias, null), back.getLookupKey());
    // A second alias wraps the deserialized one, with empty provider and config maps, so nested
    // aliases must encode too. Only stable encoding is checked here.
    roundTrip(new AliasConfiguredTarget(ConfiguredTargetKey.create(env, null), back,
        ImmutableClassToInstanceMap.of(), ImmutableMap.of()));
  }

  @Test
  void configFeatureFlagValuesRoundTrip() throws Exception {
    Label flag = Label.parseCanonical("//flags:a");
    // A flag configuration with one flag set to "on", one more label and true, followed by an
    // empty one with false.
    roundTripsEqual(
        new ConfigFeatureFlagConfiguration(
            ImmutableSortedMap.of(flag, "on"),
            ImmutableSortedSet.of(Label.parseCanonical("//flags:b")), true));
    roundTripsEqual(
        new ConfigFeatureFlagConfiguration(ImmutableSortedMap.of(), ImmutableSortedSet.of(), false));
    roundTripsEqual(new FeatureFlagValue.SetValue("on"));
    // "off" after the round trip must differ from "on", so the value text takes part in equality
    // and survives encoding.
    assertNotEquals(new FeatureFlagValue.SetValue("on"), roundTrip(new FeatureFlagValue.SetValue("off")));
  }

  @Test
  void androidAndPythonConfigurationsRoundTrip() throws Exception {
    // Arguments are positional. The first instance sets most options, and the second passes nulls
    // for its first two arguments and plain values elsewhere, so null fields must round-trip as
    // well.
    roundTripsEqual(
        new AndroidConfiguration(Label.parseCanonical("//sdk:android"), "arm64-v8a", true,
            AndroidConfiguration.ConfigurationDistinguisher.ANDROID, true, 4, false, true, false,
            ImmutableList.of("--no-locals"), ImmutableList.of("--debug"), ImmutableList.of(),
            true, true, false, true, false, true, false, true,
            AndroidConfiguration.AndroidManifestMerger.FORCE_ANDROID,
            AndroidConfiguration.ApkSigningMethod.V1_V2, false, true, false,
            AndroidConfiguration.AndroidAaptVersion.AAPT2, true, false, true, false, true,
            AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel.WARNING,
            false, true, false));
    roundTripsEqual(
        new AndroidConfiguration(null, null, false,
            AndroidConfiguration.ConfigurationDistinguisher.MAIN, false, 0, false, false, false,
            ImmutableList.of(), ImmutableList.of(), ImmutableList.of(), false, false, false, false,
            false, false, false, false, AndroidConfiguration.AndroidManifestMerger.LEGACY,
            AndroidConfiguration.ApkSigningMethod.V1, false, false, false,
            AndroidConfiguration.AndroidAaptVersion.AUTO, false, false, false, false, false,
            AndroidConfiguration.AndroidAaptVersion.AndroidRobolectricTestDeprecationLevel.OFF,
            false, false, false));
    roundTripsEqual(new AndroidLocalTestConfiguration(true));
    roundTripsEqual(new AndroidLocalTestConfiguration(false));
    // Only stable encoding is checked for the Python configuration built with a null argument.
    roundTrip(new BazelPythonConfiguration(null));
  }

  @Test
  void repositoryDirectoryValuesRoundTrip() throws Exception {
    RepositoryName repo = RepositoryName.create("r");
    // A success value rooted at /exec/r and a failure carrying a message must both be equal after
    // the round trip. The key for repo r must come back as the same instance.
    roundTripsEqual(
        new RepositoryDirectoryValue.Success(Root.fromPath(EXEC.asPath().getRelative("r")), true));
    roundTripsEqual(new RepositoryDirectoryValue.Failure("no such repository"));
    assertSame(RepositoryDirectoryValue.key(repo), roundTrip(RepositoryDirectoryValue.key(repo)));
    // A recorded input path inside repo r, then one with no repo and an absolute path.
    RepoRecordedInput path =
        new RepoRecordedInput.RepoCacheFriendlyPath(Optional.of(repo), PathFragment.create("a/b"));
    roundTripsEqual(new RepoRecordedInput.WithValue(path, "hash"));
    roundTripsEqual(
        new RepoRecordedInput.RepoCacheFriendlyPath(Optional.empty(), PathFragment.create("/abs")));
  }

  @Test
  void genruleSourcesAndGenqueryKeyRoundTrip() throws Exception {
    // A stable-order nested set of two source artifacts. The provider is checked only for stable
    // encoding.
    roundTrip(
        new GenRuleSourcesProvider(
            NestedSetBuilder.<Artifact>stableOrder().add(source("pkg/a.sh")).add(source("pkg/b")).build()));
    GenQueryPackageProviderFactory.Key key =
        GenQueryPackageProviderFactory.Key.create(ImmutableList.of(Label.parseCanonical("//pkg:x")));
    // The genquery key must come back as the identical instance, not an equal copy.
    assertSame(key, roundTrip(key));
  }
}
