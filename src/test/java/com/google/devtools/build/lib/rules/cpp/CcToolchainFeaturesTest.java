/*
 * Builds one feature configuration by hand, with one feature, one flag set of four flag groups,
 * one env set and one action config, plus a matching set of toolchain variables. It then checks
 * that both survive the shared codecs, and that expanding the configuration against the variables
 * gives the expected command line and environment. The codecs and the configuration() builder are
 * package-visible, because CcValuesSerializationTest reuses them. Each test calls configuration()
 * afresh, so no test changes a value another one reads.
 */
package com.google.devtools.build.lib.rules.cpp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.ActionConfig;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.EnvEntry;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.EnvSet;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Feature;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Flag;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FlagGroup;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FlagSet;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.VariableWithValue;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.WithFeatureSet;
import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.*;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** Feature configurations and toolchain variables: through the program's registry, and expanded. */
class CcToolchainFeaturesTest {
  /**
   * The codecs come from a runtime built with empty module lists, and the other C++ serialization
   * test reuses them.
   */
  static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of(".")).getObjectCodecs();

  /**
   * The cast is unchecked: the codec returns Object, and the caller's type is trusted. A mismatch
   * would only fail later, where the result is used.
   */
  @SuppressWarnings("unchecked")
  static <T> T roundTrip(T value) throws Exception {
    T back = (T) CODECS.deserialize(CODECS.serialize(value));
    // The returned copy is the one that came back, so callers can go on to check identity on it.
    assertEquals(value, back);
    return back;
  }

  /**
   * Every group gets the same empty set and the set holding "no_such", a name no test ever
   * defines. Only the iterate variable, the true-variable and the equality condition vary between
   * groups.
   */
  private static FlagGroup group(String iterate, String ifTrue, VariableWithValue ifEqual,
      CcToolchainFeatures.Expandable... flags) {
    return new FlagGroup(ImmutableList.copyOf(flags), iterate, ImmutableSet.of(),
        ImmutableSet.of("no_such"), ifTrue, null, ifEqual);
  }

  static FeatureConfiguration configuration() {
    // The flag joins the literal "-I" and the current value of include_paths into one argument,
    // such as "-Ia".
    Flag include = new Flag(ImmutableList.of(
        new StringLiteralChunk("-I"), new VariableChunk("include_paths")));
    // The flag set applies only to the action "c-compile" and carries a with-feature set naming
    // "pic" and "opt". Its groups run in this order, which is the order their output appears on
    // the command line.
    FlagSet flags = new FlagSet(ImmutableSet.of("c-compile"), ImmutableSet.of(),
        ImmutableSet.of(new WithFeatureSet(ImmutableSet.of("pic"), ImmutableSet.of("opt"))),
        ImmutableList.of(
            group("include_paths", null, null, include),
            group(null, "pic_enabled", null,
                new Flag.SingleChunkFlag(new StringLiteralChunk("-fPIC"))),
            group(null, null, new VariableWithValue("mode", "dbg"),
                new Flag.SingleChunkFlag(new RelativePathChunk(PathFragment.create("tools/g")))),
            group("libs", null, null,
                new Flag.SingleChunkFlag(new VariableChunk("libs.name")))));
    // The env set sets LEVEL from the integer variable level, and only for "c-compile".
    Feature pic = new Feature("pic", ImmutableList.of(flags),
        ImmutableList.of(new EnvSet(ImmutableSet.of("c-compile"),
            ImmutableList.of(new EnvEntry("LEVEL", ImmutableList.of(new VariableChunk("level")),
                ImmutableSet.of())),
            ImmutableSet.of())),
        true, ImmutableList.of(ImmutableSet.of("a")), ImmutableList.of(), ImmutableList.of("p"));
    ActionConfig compile = new ActionConfig("cc", "c-compile",
        ImmutableList.of(PathFragment.create("bin/gcc")), ImmutableList.of(), true, ImmutableList.of());
    // The configuration enables "pic" and the action "c-compile" only, so any other action name
    // finds no flag set to expand.
    return FeatureConfiguration.createForSerialization(ImmutableSet.of("pic"),
        ImmutableList.of(pic), ImmutableSet.of("c-compile"), ImmutableMap.of("c-compile", compile),
        PathFragment.create("tc"));
  }

  private static CcToolchainVariables variables() {
    // The builder gets a null parent, so these variables are the whole scope. The conditions test
    // then layers overrides on top by passing the result as the parent.
    return CcToolchainVariables.builder(null)
        .addVariable("include_paths",
            new Sequence(ImmutableList.of(new StringValue("a"), new PathFragmentValue(PathFragment.create("b/c")))))
        .addVariable("pic_enabled", new BooleanValue(true))
        .addVariable("mode", new StringValue("dbg"))
        .addVariable("level", new IntegerValue(2))
        .addVariable("libs", new StructureSequence(ImmutableList.of(
            ImmutableMap.of("name", new StringValue("m")), ImmutableMap.of("name", new StringValue("z")))))
        .build();
  }

  @Test
  void featureConfigurationAndVariableValuesRoundTrip() throws Exception {
    FeatureConfiguration back = roundTrip(configuration());
    // Two configurations built and round-tripped separately must yield the identical Feature
    // object, so the test expects the codec to share equal features.
    assertSame(back.enabledFeatures().get(0), roundTrip(configuration()).enabledFeatures().get(0));
    // The EMPTY configuration must stay a singleton after the round trip.
    assertSame(FeatureConfiguration.EMPTY, roundTrip(FeatureConfiguration.EMPTY));
    // These values are checked as one list, so their equals must hold element by element.
    roundTrip(ImmutableList.of(
        new IntegerValue(7), new StringSequence(ImmutableList.of("x", "y")),
        new StructureValue(ImmutableMap.of("f", new BooleanValue(false))),
        new LibraryToLinkValue("foo", null, true, LibraryToLinkValue.Type.STATIC_LIBRARY),
        new CcToolchainFeatures.ArtifactNamePattern("lib", ".a")));
  }

  @Test
  void featureConfigurationExpandsVariables() throws Exception {
    // Trace: include_paths yields "-Ia" and "-Ib/c", pic_enabled being true yields "-fPIC", mode
    // equal to "dbg" yields "tools/g", and the two libs structures yield "m" and "z".
    assertEquals(ImmutableList.of("-Ia", "-Ib/c", "-fPIC", "tools/g", "m", "z"),
        configuration().getCommandLine("c-compile", variables()));
    // No flag set names this action, so expansion yields an empty list and not an error.
    assertEquals(ImmutableList.of(), configuration().getCommandLine("c++-link", variables()));
    // The integer variable 2 expands to the string "2".
    assertEquals(ImmutableMap.of("LEVEL", "2"),
        configuration().getEnvironmentVariables("c-compile", variables()));
  }

  @Test
  void conditionsSkipGroupsAndMissingOrWrongVariablesFail() throws Exception {
    // Redefining names in a child scope overrides the parent, since the test expects these new
    // values to take effect.
    CcToolchainVariables vars = CcToolchainVariables.builder(variables())
        .addVariable("pic_enabled", new BooleanValue(false))
        .addVariable("mode", new StringValue("opt"))
        .addVariable("libs", new StructureSequence(ImmutableList.of()))
        .build();
    // The false boolean drops "-fPIC", "opt" fails the equality with "dbg", and an empty libs
    // sequence adds nothing. Only the two include flags remain.
    assertEquals(ImmutableList.of("-Ia", "-Ib/c"),
        configuration().getCommandLine("c-compile", vars));
    // An empty scope leaves include_paths undefined, and expanding it then fails.
    CcToolchainVariables missing = CcToolchainVariables.builder(null).build();
    assertThrows(ExpansionException.class,
        () -> configuration().getCommandLine("c-compile", missing));
    // Iterating over a plain string, where a sequence is needed, also fails expansion.
    CcToolchainVariables notSequence = CcToolchainVariables.builder(variables())
        .addVariable("include_paths", new StringValue("a")).build();
    assertThrows(ExpansionException.class,
        () -> configuration().getCommandLine("c-compile", notSequence));
    // The second addVariable of the same name throws in the builder itself; build() is never
    // reached.
    assertThrows(IllegalArgumentException.class, () -> CcToolchainVariables.builder(null)
        .addVariable("x", new IntegerValue(1)).addVariable("x", new IntegerValue(2)));
  }
}
