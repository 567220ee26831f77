/*
 * Runs the function that computes an extension's repo-mapping entries, using a plain map as its
 * value lookup. It also round-trips facts, repo overrides and root-module fixups through the
 * runtime's codecs. The compute test shows the override table winning over the extension's own
 * repo names. It also shows a null result whenever a value the function needs is absent from the
 * map.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.events.Event;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.syralix.java.eval.Dict;
import net.syralix.java.syntax.Location;
import org.junit.jupiter.api.Test;

/** Extension repo mappings computed on an environment; facts, overrides and fixups as values. */
class ExtensionRepoMappingAndFixupsTest {
  private static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of(".")).getObjectCodecs();
  private static final Version V1 = new Version(ImmutableList.of(), ImmutableList.of(), "1");
  private static final ModuleKey FOO = new ModuleKey("foo", V1);
  private static final ModuleExtensionId EXT =
      new ModuleExtensionId(Label.parseCanonicalUnchecked("@@foo+//:ext.bzl"), "ext", Optional.empty());
  private static final Location LOC = Location.fromFileLineColumn("MODULE.bazel", 3, 1);

  private static RepositoryName repo(String name) throws Exception {
    return RepositoryName.create(name);
  }

  private static void assertRoundTrips(List<?> values) throws Exception {
    for (Object value : values) {
      assertEquals(value, CODECS.deserialize(CODECS.serialize(value)));
    }
  }

  /**
   * values::get is the lookup, so any key missing from the map yields null. The last two checks in
   * the compute test use this to leave values out.
   */
  private static SkyValue compute(Map<SkyKey, SkyValue> values) throws Exception {
    return new ModuleExtensionRepoMappingEntriesFunction()
        .compute(ModuleExtensionRepoMappingEntriesValue.key(EXT), values::get);
  }

  @Test
  void computesEntriesWithOverridesWinning() throws Exception {
    Module foo = Module.builder().setName("foo").setVersion(V1).setKey(FOO).setRepoName("foo")
        .setExecutionPlatformsToRegister(ImmutableList.of()).setToolchainsToRegister(ImmutableList.of())
        .setFlagAliases(ImmutableMap.of()).build();
    // The table maps the extension EXT and the name "data" to the main repository. This is the
    // override that must win over the extension's own "data" repo declared just below.
    BazelDepGraphValue graph = BazelDepGraphValue.create(ImmutableMap.of(FOO, foo),
        ImmutableBiMap.of(repo("foo+"), FOO),
        ImmutableTable.of(EXT, "data", RepositoryName.MAIN));
    SingleExtensionValue ext = new SingleExtensionValue(ImmutableMap.of(),
        ImmutableBiMap.of(repo("foo++ext+foo"), "foo", repo("foo++ext+data"), "data"),
        Optional.empty(), Optional.empty(), null, 0);
    // Expected mapping: "foo" comes from the extension's repos, while "data" is MAIN from the
    // table, even though the extension also names foo++ext+data. The expected value takes this
    // map's hashCode as its second argument and FOO as its third.
    ImmutableMap<String, RepositoryName> entries =
        ImmutableMap.of("foo", repo("foo++ext+foo"), "data", RepositoryName.MAIN);
    assertEquals(ModuleExtensionRepoMappingEntriesValue.create(entries, entries.hashCode(), FOO),
        compute(Map.of(BazelDepGraphValue.KEY, graph, SingleExtensionValue.key(EXT), ext)));
    // With the extension value absent, or with no values at all, compute returns null instead of
    // throwing.
    assertNull(compute(Map.of(BazelDepGraphValue.KEY, graph)));
    assertNull(compute(Map.of()));
  }

  @Test
  void factsOverridesAndFixupsRoundTrip() throws Exception {
    // Facts hold mixed string and integer values, or an empty dict. Overrides come with and
    // without a location. One fixup carries an edit and one has an empty multimap and an event
    // with no location.
    assertRoundTrips(List.of(
        Facts.createUnchecked(Dict.immutableCopyOf(ImmutableMap.of("k", "v", "n", 1))),
        Facts.createUnchecked(Dict.immutableCopyOf(Map.of())),
        new ModuleExtensionUsage.RepoOverride("bar", true, LOC),
        new ModuleExtensionUsage.RepoOverride("baz", false, null),
        new RootModuleFileFixup(
            ImmutableListMultimap.of(PathFragment.create("MODULE.bazel"), "use_repo add ext foo"),
            null, new Event(LOC, "imported repos are missing")),
        new RootModuleFileFixup(ImmutableListMultimap.of(), null, new Event(null, "x"))));
  }
}
