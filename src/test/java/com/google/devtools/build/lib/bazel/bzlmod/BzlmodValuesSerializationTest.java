/*
 * Serializes bzlmod values, keys and overrides and repository definitions with the codec registry
 * of a freshly built runtime, then deserializes them and checks the result. Most cases go through
 * assertRoundTrips, which asks only for equals. Keys that must come back as the very same instance
 * are checked with assertSame instead. The last two tests also check equality without any
 * serialization: maps filled in another order and builder copies must compare equal, which gives
 * the round-trip checks their meaning.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.bazel.repository.RepoDefinition;
import com.google.devtools.build.lib.bazel.repository.RepoDefinitionValue;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import net.syralix.java.syntax.Location;
import org.junit.jupiter.api.Test;

/** Bzlmod and repository values through the registry that the program's runtime builds. */
class BzlmodValuesSerializationTest {
  /**
   * The runtime gets empty module lists and the current directory for both paths. Only its codec
   * registry is used, and every test shares it.
   */
  private static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of(".")).getObjectCodecs();
  /**
   * Numeric identifiers carry true and their number, and the text identifier carries false and
   * zero, as Version.parse gives for "1.10.0-beta.2" in the lockfile test. The last argument is
   * the version's text form.
   */
  private static final Version V1_2_RC =
      new Version(
          ImmutableList.of(new Version.Identifier(true, 1, "1"), new Version.Identifier(true, 2, "2")),
          ImmutableList.of(new Version.Identifier(false, 0, "rc1")),
          "1.2-rc1");
  /**
   * Edge case: a version with no identifiers at all, also used below for a module key with an
   * empty name.
   */
  private static final Version EMPTY = new Version(ImmutableList.of(), ImmutableList.of(), "");
  private static final ModuleKey FOO = new ModuleKey("foo", V1_2_RC);
  private static final Label BZL = Label.parseCanonicalUnchecked("@@foo+//:ext.bzl");
  private static final ModuleExtensionId EXT = new ModuleExtensionId(BZL, "ext", Optional.empty());

  /**
   * Comparison is by equals, so a copy that is a different instance still passes. The first value
   * that fails stops the loop with an assertion error.
   */
  private static void assertRoundTrips(List<?> values) throws Exception {
    for (Object value : values) {
      assertEquals(value, CODECS.deserialize(CODECS.serialize(value)));
    }
  }

  @Test
  void modulesAndVersions() throws Exception {
    assertRoundTrips(List.of(V1_2_RC, EMPTY, FOO, new ModuleKey("", EMPTY),
        new Version.Identifier(false, 0, "beta")));
  }

  @Test
  void extensionIdsAndRegistryKeys() throws Exception {
    // The extension id appears without and with an isolation key, and yanked versions appear with
    // a map and with Optional.empty. This makes both shapes of each optional field go through the
    // codec.
    assertRoundTrips(List.of(
        EXT,
        new ModuleExtensionId(BZL, "ext", Optional.of(new ModuleExtensionId.IsolationKey(FOO, "iso"))),
        RegistryKey.create("https://bcr.example"),
        RepoSpecKey.create(FOO, "https://bcr.example"),
        YankedVersionsValue.Key.create(FOO, "https://bcr.example"),
        new YankedVersionsValue(Optional.of(ImmutableMap.of(V1_2_RC, "broken"))),
        new YankedVersionsValue(Optional.empty()),
        new RepoRuleId(BZL, "http_archive"),
        ModuleFileValue.Key.create(FOO),
        new SingleVersionOverride(V1_2_RC, "https://bcr.example", ImmutableList.of("p.patch"),
            ImmutableList.of(), 1),
        new MultipleVersionOverride(ImmutableList.of(V1_2_RC, EMPTY), ""),
        new LocalPathOverride("/src/foo")));
  }

  @Test
  void extensionValuesAndKeys() throws Exception {
    // The null second argument gives a repo spec with no attribute values, so the codec must carry
    // that null through the round trips below.
    RepoSpec spec = new RepoSpec(new RepoRuleId(BZL, "http_archive"), null);
    assertRoundTrips(List.of(
        new SingleExtensionValue(ImmutableMap.of("foo", spec),
            ImmutableBiMap.of(RepositoryName.create("foo++ext+foo"), "foo"),
            Optional.empty(), Optional.empty(), null, 2),
        new SingleExtensionValue(ImmutableMap.of(), ImmutableBiMap.of(), Optional.empty(),
            Optional.empty(), null, 0),
        new NonRegistryOverride(spec),
        new RepoSpecValue(spec, ImmutableMap.of("https://bcr.example/x", Optional.of("abc"))),
        ModuleExtensionRepoMappingEntriesValue.create(
            ImmutableMap.of("foo", RepositoryName.MAIN), 7, FOO)));
    // Here the exact instance must come back, so deserialization has to return the shared key
    // object rather than a new equal one. DiscoveryValue.KEY is a constant, so it must map back to
    // itself.
    SingleExtensionValue.Key key = SingleExtensionValue.key(EXT);
    assertSame(key, CODECS.deserialize(CODECS.serialize(key)));
    assertSame(DiscoveryValue.KEY, CODECS.deserialize(CODECS.serialize(DiscoveryValue.KEY)));
  }

  @Test
  void repoDefinitions() throws Exception {
    assertRoundTrips(List.of(
        new RepoDefinitionValue.Found(new RepoDefinition(null, null, "foo+", "foo")),
        new RepoDefinitionValue.NotFound(),
        new RepoDefinitionValue.RepoOverride(PathFragment.create("/src/foo")),
        RepoDefinitionValue.Key.create(RepositoryName.create("foo+")),
        RepoDefinitionValue.Key.create(RepositoryName.MAIN)));
  }

  @Test
  void attributeValuesInTagsAndRepoSpecs() throws Exception {
    Tag tag = Tag.builder()
        .setTagName("archive")
        .setAttributeValues(new AttributeValues(ImmutableMap.of("name", "foo", "version", "1.2")))
        .setDevDependency(false)
        .setLocation(Location.fromFileLineColumn("MODULE.bazel", 3, 1))
        .build();
    // The same attributes are inserted in the opposite order, and the tags must still be equal, so
    // map order must not affect Tag equality.
    assertEquals(tag, tag.toBuilder()
        .setAttributeValues(new AttributeValues(ImmutableMap.of("version", "1.2", "name", "foo")))
        .build());
    assertRoundTrips(List.of(new RepoSpec(new RepoRuleId(BZL, "http_archive"), new AttributeValues(
        ImmutableMap.of("urls", ImmutableList.of("https://x.example/a.zip"), "strip_prefix", "a")))));
  }

  @Test
  void modulesAndModuleFilesOfEqualContentAreEqual() throws Exception {
    InterimModule.Builder builder = InterimModule.builder().setName("foo").setVersion(V1_2_RC)
        .setKey(FOO).setDeps(ImmutableMap.of("bar", new ModuleKey("bar", EMPTY)))
        .setOriginalDeps(ImmutableMap.of()).setRegistryUrl("https://bcr.example");
    builder.toolchainsToRegisterBuilder().add("//:tc");
    InterimModule module = builder.build();
    // toBuilder followed by build gives a distinct object with equal content, and equals and
    // hashCode must both agree. Clearing the registry URL must break equality, which shows the URL
    // takes part in equals.
    InterimModule same = module.toBuilder().build();
    assertNotSame(module, same);
    assertEquals(module, same);
    assertEquals(module.hashCode(), same.hashCode());
    assertNotEquals(module, module.toBuilder().setRegistryUrl(null).build());
    // A file value built from two equal modules and equal registry hash maps must itself be equal,
    // and must survive the round trip.
    ModuleFileValue.NonRootModuleFileValue value = new ModuleFileValue.NonRootModuleFileValue(
        module, ImmutableMap.of("https://bcr.example/foo", Optional.of("abc")));
    assertEquals(value, new ModuleFileValue.NonRootModuleFileValue(
        same, ImmutableMap.of("https://bcr.example/foo", Optional.of("abc"))));
    assertRoundTrips(List.of(value));
  }
}
