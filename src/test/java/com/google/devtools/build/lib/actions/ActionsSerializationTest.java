/*
 * Round-trips many kinds of actions, command lines and runfiles providers through the runtime's
 * codec registry. Every input is a source artifact under one root, owned by the shared target key.
 * Most constructor arguments are nulls or minimal collections, just enough to build each object.
 * Because actions are not compared with equals, the roundTrip helper instead checks that the copy
 * has the original's class and re-serializes to identical bytes. One test also inspects a
 * deserialized extra action to confirm that it merges its inputs with those of the action it
 * shadows.
 */
package com.google.devtools.build.lib.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.analysis.Runfiles;
import com.google.devtools.build.lib.analysis.actions.CustomCommandLine;
import com.google.devtools.build.lib.analysis.actions.SpawnAction;
import com.google.devtools.build.lib.analysis.actions.SyralixAction;
import com.google.devtools.build.lib.analysis.extra.ExtraAction;
import com.google.devtools.build.lib.analysis.extra.ExtraActionInfoFileWriteAction;
import com.google.devtools.build.lib.analysis.test.BaselineCoverageAction;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.rules.cpp.CppCompileAction;
import com.google.devtools.build.lib.rules.cpp.CppLinkAction;
import com.google.devtools.build.lib.rules.cpp.CppModuleMap;
import com.google.devtools.build.lib.rules.cpp.CppModuleMapAction;
import com.google.devtools.build.lib.rules.cpp.CreateIncSymlinkAction;
import com.google.devtools.build.lib.rules.cpp.LtoBackendAction;
import com.google.devtools.build.lib.rules.cpp.WriteBuildInfoHeaderAction;
import com.google.devtools.build.lib.rules.genrule.GenRuleAction;
import com.google.devtools.build.lib.rules.java.JavaRunfilesProvider;
import com.google.devtools.build.lib.rules.java.WriteBuildInfoPropertiesAction;
import com.google.devtools.build.lib.rules.python.PythonRunfilesProvider;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.protobuf.ByteString;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** Actions through the registry that the program's runtime builds. */
class ActionsSerializationTest {
  /**
   * These fixtures are package-private and static, so other tests in the package can share them.
   */
  static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
          .getObjectCodecs();
  static final JavaIoFileSystem FS = new JavaIoFileSystem();
  static final ArtifactRoot SRC = ArtifactRoot.asSourceRoot(Root.fromPath(FS.getPath("/exec")));

  /**
   * Artifacts with equal paths compare equal, because each one has the same root and the same
   * owner key.
   */
  static Artifact source(String path) {
    return Artifact.SourceArtifact.create(
        SRC, PathFragment.create(path), ActionValuesSerializationTest.TargetKey.RULE);
  }

  /** Round-trips an action; the copy, of the same class, serializes to the same bytes. */
  static <T> T roundTrip(T action) throws Exception {
    ByteString bytes = CODECS.serialize(action);
    @SuppressWarnings("unchecked")
    T back = (T) CODECS.deserialize(bytes);
    // Identical bytes on re-serialization show that no state was lost or altered, even when the
    // class has no field-by-field equals. A class check on its own would miss changed contents.
    assertEquals(action.getClass(), back.getClass());
    assertEquals(bytes, CODECS.serialize(back));
    return back;
  }

  @Test
  void middlemanActionRoundTrips() throws Exception {
    // A middleman with no owner, two inputs in stable order and a single output, tagged as a
    // runfiles middleman.
    roundTrip(
        new MiddlemanAction(
            null,
            NestedSetBuilder.create(Order.STABLE_ORDER, source("pkg/a.c"), source("pkg/b.c")),
            ImmutableSet.of(source("pkg/m")),
            "runfiles",
            MiddlemanType.RUNFILES_MIDDLEMAN));
  }

  @Test
  void nonSpawnActionsRoundTrip() throws Exception {
    NestedSet<Artifact> info = NestedSetBuilder.create(Order.STABLE_ORDER, source("info.txt"));
    CppModuleMap map = new CppModuleMap(source("pkg/a.cppmap"), Optional.absent(), "a");
    // This middleman is never round-tripped alone. It is serialized nested inside the
    // ExtraActionInfoFileWriteAction at the end of the list below.
    MiddlemanAction shadowed =
        new MiddlemanAction(
            null, info, ImmutableSet.of(source("m")), "m", MiddlemanType.RUNFILES_MIDDLEMAN);
    // The same info set fills many input slots. Each action is serialized separately, so a failure
    // points to the one whose class or bytes differ.
    for (Object action :
        ImmutableList.of(
            new WriteBuildInfoHeaderAction(info, source("build_info.h"), true, false),
            new WriteBuildInfoPropertiesAction(
                info, source("build_info.properties"), null, false, true, null),
            new CreateIncSymlinkAction(
                null,
                ImmutableSortedMap.of(source("inc/a.h"), source("pkg/a.h")),
                FS.getPath("/exec/inc")),
            new CppModuleMapAction(
                null,
                map,
                ImmutableList.of(source("pkg/p.h")),
                ImmutableList.of(source("pkg/a.h")),
                ImmutableList.of(map),
                ImmutableList.of(PathFragment.create("x.h")),
                ImmutableList.of(),
                true,
                false,
                true,
                false),
            new BaselineCoverageAction(null, info, source("baseline.dat")),
            new CppCompileAction(
                null, info, source("a.o"), null, source("a.cc"), source("a.d"), null, info, info,
                info, null, null, true, false, true, false, true, null, ImmutableList.of(),
                ImmutableList.of(), null, ImmutableMap.of(), "c++-compile", "Compiling", null,
                ImmutableList.of(PathFragment.create("/usr/include")), info, null),
            new CppLinkAction(
                null, "CppLink", info, ImmutableSet.of(source("bin")), null, source("bin"), null,
                false, ImmutableMap.of(), null, null, ImmutableMap.of("PATH", "/bin"),
                ImmutableMap.of(), PathFragment.create("/usr/bin/ld"), "k8"),
            new ExtraActionInfoFileWriteAction(null, source("extra.xa"), shadowed))) {
      roundTrip(action);
    }
  }

  @Test
  void commandLinesRoundTrip() throws Exception {
    // The arguments mix a literal string, a simple vector argument over two strings, a bare vector
    // argument and an expanded tree artifact argument, so that each argument codec is used.
    CustomCommandLine custom =
        new CustomCommandLine(
            ImmutableList.of(
                "-c",
                new CustomCommandLine.VectorArg.SimpleVectorArg<>(
                    false, false, 2, "%s", "-I", null, ImmutableList.of("a", "b")),
                new CustomCommandLine.VectorArg<>(true, true, 0, null, null, ","),
                new CustomCommandLine.ExpandedTreeArtifactArg(source("pkg/dir"))),
            ImmutableMap.of());
    // Nesting the custom line inside suffixed and prefixed wrappers makes the codecs walk three
    // layers of command line.
    roundTrip(
        new CommandLine.PrefixedCommandLine(
            ImmutableList.of("java"),
            new CommandLine.SuffixedCommandLine(ImmutableList.of("--x"), custom)));
  }

  @Test
  void spawnActionsRoundTrip() throws Exception {
    NestedSet<Artifact> tools = NestedSetBuilder.create(Order.STABLE_ORDER, source("tool.sh"));
    NestedSet<Artifact> inputs = NestedSetBuilder.create(Order.STABLE_ORDER, source("pkg/in"));
    // One environment, with A fixed and PATH inherited, is shared by the genrule and the spawn
    // attributes below.
    ActionEnvironment env =
        ActionEnvironment.create(
            ActionEnvironment.SimpleActionEnvironment.of(
                ImmutableMap.of("A", "1"), ImmutableSet.of(), ImmutableSet.of()),
            ImmutableSet.of("PATH"));
    GenRuleAction genrule =
        new GenRuleAction(
            null, tools, inputs, ImmutableSet.of(source("pkg/out")), null, env,
            ImmutableMap.of("no-remote", ""), null, "Executing genrule //pkg:g");
    SpawnAction.SpawnAttributes attributes =
        SpawnAction.SpawnAttributes.create(
            new ResourceSet(ImmutableMap.of("cpu", 1.0), 0, null), env, ImmutableSortedMap.of(), "Extra");
    roundTrip(genrule);
    // The extra action embeds the genrule, so its bytes include the whole shadowed action as well.
    ExtraAction extra =
        roundTrip(
            new ExtraAction(
                null, NestedSetBuilder.create(Order.STABLE_ORDER, source("pkg/x.py")),
                source("pkg/x.xa"), genrule, true, null, "extra", attributes));
    // The extra action reads the shadowed action's inputs as well as its own.
    assertEquals(ImmutableList.of(source("pkg/in"), source("pkg/x.py")), extra.getInputs().toList());
    // The optionals are written as java.util.Optional because the short name Optional here refers
    // to the Guava import used for the module map.
    roundTrip(
        new SyralixAction.EnhancedSyralixAction(
            null, tools, inputs, ImmutableSet.of(source("o1"), source("o2")), null, null,
            attributes, java.util.Optional.of(source("unused")), java.util.Optional.empty(), source("stdout")));
    roundTrip(
        new LtoBackendAction(
            null, inputs, source("pkg/a.o"), null, attributes, null, source("pkg/a.imports")));
  }

  @Test
  void runfilesRoundTripInTheirProviders() throws Exception {
    NestedSet<Artifact> files = NestedSetBuilder.create(Order.STABLE_ORDER, source("pkg/data"));
    // A single runfiles object, with one data file and a pruning manifest over that same set, is
    // placed in both providers.
    Runfiles runfiles =
        new Runfiles(
            PathFragment.create("ws"),
            files,
            NestedSetBuilder.emptySet(Order.STABLE_ORDER),
            NestedSetBuilder.emptySet(Order.STABLE_ORDER),
            NestedSetBuilder.create(
                Order.STABLE_ORDER, new Runfiles.PruningManifest(files, source("pkg/manifest"))),
            NestedSetBuilder.emptySet(Order.STABLE_ORDER),
            null,
            Runfiles.ConflictPolicy.WARN,
            true);
    // The two providers are round-tripped separately, so the runfiles are serialized once inside
    // each of them.
    roundTrip(new JavaRunfilesProvider(runfiles));
    roundTrip(new PythonRunfilesProvider(runfiles));
  }
}
