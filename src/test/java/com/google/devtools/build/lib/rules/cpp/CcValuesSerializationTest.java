/*
 * Serializes C++ rule values through the codecs of CcToolchainFeaturesTest and checks that each
 * comes back with the same class and re-serializes to identical bytes. Byte comparison lets types
 * with no value equality be checked. Every output file is a derived artifact under one root, all
 * owned by the single Owner key at action index 0. Command line values reuse the feature
 * configuration built by CcToolchainFeaturesTest.
 */
package com.google.devtools.build.lib.rules.cpp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.ActionLookupData;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.ArtifactRoot;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.protobuf.ByteString;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** C++ rule values through the program's registry: each comes back the same, field for field. */
class CcValuesSerializationTest {
  /**
   * Single-constant enum used as the owning lookup key for every derived artifact here. It has a
   * fixed label and a hermetic function name.
   */
  enum Owner implements ActionLookupKey {
    CC;

    @Override
    public Label getLabel() {
      return Label.parseCanonicalUnchecked("//pkg:cc");
    }

    @Override
    public SkyFunctionName functionName() {
      return SkyFunctionName.createHermetic("TARGET");
    }
  }

  /**
   * Exec root on the real file system. Nothing is read from or written to it; only paths are
   * built.
   */
  private static final Root EXEC = Root.fromPath(new JavaIoFileSystem().getPath("/exec"));
  /**
   * Derived root named "out" under the exec root. Artifact paths must start with "out/" to lie
   * inside it.
   */
  private static final ArtifactRoot OUT = ArtifactRoot.asDerivedRoot(EXEC, PathFragment.create("out"));

  private static Artifact.DerivedArtifact out(String path) {
    // For example, out("a.c") gives the exec path "out/a.c". Every artifact shares action index 0
    // of the one owner.
    return Artifact.DerivedArtifact.create(OUT, PathFragment.create("out/" + path),
        ActionLookupData.create(Owner.CC, 0));
  }

  /** Serializing the value that comes back gives the same bytes: every field came back. */
  private static void assertRoundTrips(Object value) throws Exception {
    ByteString bytes = CcToolchainFeaturesTest.CODECS.serialize(value);
    Object back = CcToolchainFeaturesTest.CODECS.deserialize(bytes);
    // The class check comes first, so a value that deserialized as another type fails here and not
    // in the byte comparison.
    assertSame(value.getClass(), back.getClass());
    // This relies on the same value always serializing to the same bytes.
    assertEquals(bytes, CcToolchainFeaturesTest.CODECS.serialize(back));
  }

  @Test
  void compilationContextAndItsPartsRoundTrip() throws Exception {
    // The module map has a present umbrella header. The same instance is placed in the module map
    // list and in the single module map field below, so one object is reached twice.
    CppModuleMap map = new CppModuleMap(out("a.cppmap"), Optional.of(out("u.h")), "a");
    // This header info has no pic module and one header. It is nested in the outer header info's
    // last list, so a header info contains another.
    CcCompilationContext.HeaderInfo dep = new CcCompilationContext.HeaderInfo(out("d.pcm"), null,
        ImmutableList.of(out("d.h")), ImmutableList.of(), ImmutableList.of(), ImmutableList.of(),
        null, null, ImmutableList.of());
    // The context mixes non-empty and empty nested sets, a nested set of path fragments rather
    // than artifacts, and STRICT header checking.
    assertRoundTrips(new CcCompilationContext(
        new CcCompilationContext.CommandLineCcCompilationContext(
            ImmutableList.of(PathFragment.create("inc")), ImmutableList.of(), ImmutableList.of(),
            ImmutableList.of(), ImmutableList.of(PathFragment.create("ext")),
            ImmutableList.of("A=1"), ImmutableList.of("B")),
        NestedSetBuilder.create(Order.STABLE_ORDER, out("p.h")),
        NestedSetBuilder.create(Order.STABLE_ORDER, PathFragment.create("loose")),
        NestedSetBuilder.emptySet(Order.STABLE_ORDER), NestedSetBuilder.emptySet(Order.STABLE_ORDER),
        new CcCompilationContext.HeaderInfo(out("a.pcm"), out("a.pic.pcm"), ImmutableList.of(),
            ImmutableList.of(out("x.h")), ImmutableList.of(out("t.h")), ImmutableList.of(), null,
            null, ImmutableList.of(dep)),
        NestedSetBuilder.emptySet(Order.STABLE_ORDER), NestedSetBuilder.emptySet(Order.STABLE_ORDER),
        ImmutableList.of(out("b.cppmap")), ImmutableList.of(map), map, true,
        CppConfiguration.HeadersCheckingMode.STRICT,
        NestedSetBuilder.emptySet(Order.STABLE_ORDER),
        NestedSetBuilder.emptySet(Order.STABLE_ORDER)));
    assertRoundTrips(new CcDynamicLibrariesForRuntime(
        NestedSetBuilder.create(Order.STABLE_ORDER, out("libx.so"), out("liby.so"))));
    // An empty link-order set, where the other values use stable order.
    assertRoundTrips(new CcNativeLibraryInfo(NestedSetBuilder.emptySet(Order.LINK_ORDER)));
  }

  @Test
  void commandLinesAndLinkerInputsRoundTrip() throws Exception {
    // The shared configuration brings its features, flag sets and action config into each command
    // line.
    CcToolchainFeatures.FeatureConfiguration features = CcToolchainFeaturesTest.configuration();
    // The copts filter holds a compiled regex, so the codec must carry a Pattern.
    assertRoundTrips(new CompileCommandLine(out("a.c"),
        new CcCommon.CoptsFilter(Pattern.compile("-W.*"), false), features, null, "c-compile",
        out("a.d")));
    // A static executable link whose objects sit in a link-order set. It gives a params file
    // artifact and a null argument.
    assertRoundTrips(new LinkCommandLine("c++-link-executable", "/bin/ld",
        ImmutableList.of(out("build-info.h")),
        NestedSetBuilder.create(Order.LINK_ORDER, out("a.o"), out("b.o")),
        Link.LinkTargetType.EXECUTABLE, Link.LinkingMode.STATIC, PathFragment.create("solib"),
        false, true, out("bin-2.params"), null, features));
    // A params file line for a dynamic library with two null arguments. The params artifact is
    // built by a separate out call, so it is equal to, but not the same instance as, the one
    // above.
    assertRoundTrips(new LinkCommandLine.ParamFileCommandLine(out("bin-2.params"),
        Link.LinkTargetType.DYNAMIC_LIBRARY, null, features, "c++-link-dynamic-library", null));
    // The library lists one object file and maps a bitcode artifact to that object.
    assertRoundTrips(new LinkerInputs.CompoundLibraryToLink(out("liba.a"),
        ArtifactCategory.STATIC_LIBRARY, "pkg/a", ImmutableList.of(out("a.o")), null,
        ImmutableMap.of(out("a.bc"), out("a.o")), true, false));
  }

  @Test
  void fdoAndProviderValuesRoundTrip() throws Exception {
    // Mixes an artifact root, a relative path fragment and an absolute Path under the exec root.
    assertRoundTrips(new FdoSupport(FdoSupport.FdoMode.AUTO_FDO, OUT, PathFragment.create("fdo"),
        "instr", EXEC.asPath().getRelative("p.afdo")));
    assertRoundTrips(new CcSkyframeFdoSupportValue(EXEC.asPath().getRelative("fdo.zip")));
    assertRoundTrips(new FdoContext(null, out("hints.txt"), null));
    // A collection nested inside a collection, with the inner one empty.
    assertRoundTrips(new CcLinkParamsStore.CcLinkParamsInfoCollection(ImmutableList.of(
        new CcLinkParamsStore.CcLinkParamsInfoCollection(ImmutableList.of()))));
    // The rest hold nothing or null. For these the class check and the bytes carry the whole test.
    assertRoundTrips(new AbstractCcLinkParamsStore.EmptyCcLinkParamsStore());
    assertRoundTrips(new ExtraLinkTimeLibraries(ImmutableList.of()));
    assertRoundTrips(new CcRunfiles());
    assertRoundTrips(new CcSyralixApiProvider());
    assertRoundTrips(new CcSyralixApiInfo(null));
  }
}
