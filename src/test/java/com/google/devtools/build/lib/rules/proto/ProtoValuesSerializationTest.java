/*
 * Sends proto rule values through the shared rule roundTrip: a ProtoSource, lazy and on-demand
 * command-line and plugin-flag objects, the import-argument functions and the language toolchain
 * provider. The two expansion constants must come back as the same instance. The toolchain test
 * reads the command line and plugin executable from the decoded value, so those fields must
 * survive, not only the object. The last test checks the exact flag strings the two constant
 * functions produce.
 */
package com.google.devtools.build.lib.rules.proto;

import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.roundTrip;
import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.source;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.analysis.configuredtargets.EnvironmentGroupConfiguredTarget;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import com.google.devtools.build.lib.vfs.PathFragment;
import org.junit.jupiter.api.Test;

/** Proto rule values through the program's registry, and the protoc flags they make. */
class ProtoValuesSerializationTest {
  @Test
  void protoSourcesAndCommandLinePartsRoundTrip() throws Exception {
    // Each test builds its own copy. The last test shows which argument feeds which side of the
    // import flag.
    ProtoSource source =
        new ProtoSource(source("gen/pkg/a.proto"), source("pkg/a.proto"), PathFragment.create("gen"));
    roundTrip(source);
    roundTrip(new ProtoCompileActionBuilder.LazyCommandLineExpansion("--out=$(OUT)", ImmutableMap.of("OUT", "x")));
    roundTrip(new ProtoCompileActionBuilder.OnDemandCommandLineExpansion("$(A)", ImmutableMap.of()));
    // One plugin flag takes a lambda supplier and the other a null, so both field shapes must
    // serialize.
    roundTrip(new ProtoCompileActionBuilder.LazyLangPluginFlag("java", () -> "lite"));
    roundTrip(new ProtoCompileActionBuilder.OnDemandLangPluginFlag("cc", null));
    roundTrip(new ProtoCompileActionBuilder.ExpandImportArgsFn());
    // The constants must decode to the same static objects, not to new functions.
    assertSame(ProtoCompileActionBuilder.EXPAND_TO_IMPORT_PATHS,
        roundTrip(ProtoCompileActionBuilder.EXPAND_TO_IMPORT_PATHS));
    assertSame(ProtoCompileActionBuilder.EXPAND_TRANSITIVE_PROTO_PATH_FLAGS,
        roundTrip(ProtoCompileActionBuilder.EXPAND_TRANSITIVE_PROTO_PATH_FLAGS));
  }

  @Test
  void protoLangToolchainsRoundTrip() throws Exception {
    ProtoSource source =
        new ProtoSource(source("gen/pkg/a.proto"), source("pkg/a.proto"), PathFragment.create("gen"));
    // Built through createForDeserialization. The plugin is a FilesToRunProvider whose executable
    // is bin/gen, and the configured target has a null configuration.
    ProtoLangToolchainProvider back = roundTrip(ProtoLangToolchainProvider.createForDeserialization(
        "--java_out=$(OUT)",
        new FilesToRunProvider(NestedSetBuilder.create(Order.STABLE_ORDER, source("bin/gen")), null,
            source("bin/gen")),
        new EnvironmentGroupConfiguredTarget(
            ConfiguredTargetKey.create(Label.parseCanonical("//rt:proto"), null)),
        ImmutableList.of(source), NestedSetBuilder.create(Order.STABLE_ORDER, source("pkg/b.proto"))));
    assertEquals("--java_out=$(OUT)", back.commandLine());
    assertEquals(source("bin/gen"), back.pluginExecutable().getExecutable());
    // Null plugin and target with an empty list and an empty nested set.
    roundTrip(ProtoLangToolchainProvider.createForDeserialization("--cc_out=$(OUT)", null, null,
        ImmutableList.of(), NestedSetBuilder.emptySet(Order.STABLE_ORDER)));
  }

  @Test
  void importFlagsMapImportPathsToFiles() {
    ProtoSource source =
        new ProtoSource(source("gen/pkg/a.proto"), source("pkg/a.proto"), PathFragment.create("gen"));
    // pkg/a.proto, the constructor's second argument, forms the left side after -I.
    // gen/pkg/a.proto, the first argument, forms the right side after the equals sign.
    assertEquals("-Ipkg/a.proto=gen/pkg/a.proto",
        ProtoCompileActionBuilder.EXPAND_TO_IMPORT_PATHS.apply(source));
    // The string argument is appended to --proto_path=, so "gen" gives --proto_path=gen.
    assertEquals("--proto_path=gen", ProtoCompileActionBuilder.EXPAND_TRANSITIVE_PROTO_PATH_FLAGS.apply("gen"));
  }
}
