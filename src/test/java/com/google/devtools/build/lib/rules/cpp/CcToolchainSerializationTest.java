/*
 * Builds C++ configurations and toolchain providers for two CPUs, with the same boolean going to
 * both, and hands each, with two python link parameter values, to the shared roundTrip helper. The
 * configuration(), context() and toolchain() builders derive labels, paths, files and flags from
 * the CPU string. Two calls with different CPUs and opposite booleans therefore differ in most
 * fields. The source() helper supplies each artifact from a path.
 */
package com.google.devtools.build.lib.rules.cpp;

import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.roundTrip;
import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.source;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;
import com.google.devtools.build.lib.analysis.VisibilityProvider;
import com.google.devtools.build.lib.analysis.config.CompilationMode;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.rules.python.PyCcLinkParamsProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import org.junit.jupiter.api.Test;

/** C++ toolchain and configuration values, and the python link parameters, through the registry. */
class CcToolchainSerializationTest {
  /**
   * One empty stable-order set, reused wherever a field needs no files. The same instance appears
   * many times within one value.
   */
  private static final NestedSet<com.google.devtools.build.lib.actions.Artifact> EMPTY =
      NestedSetBuilder.emptySet(Order.STABLE_ORDER);

  /**
   * The header argument is the only varying part; the defines list is fixed at "A=1".
   */
  private static CcCompilationContext context(String header) {
    // The last two arguments before LOOSE are null and false, so the context's optional parts are
    // left unset.
    return new CcCompilationContext(new CcCompilationContext.CommandLineCcCompilationContext(
            ImmutableList.of(PathFragment.create("inc")), ImmutableList.of(), ImmutableList.of(),
            ImmutableList.of(), ImmutableList.of(), ImmutableList.of("A=1"), ImmutableList.of()),
        NestedSetBuilder.create(Order.STABLE_ORDER, source(header)),
        NestedSetBuilder.emptySet(Order.STABLE_ORDER), EMPTY, EMPTY, null, EMPTY, EMPTY,
        ImmutableList.of(), ImmutableList.of(), null, false,
        CppConfiguration.HeadersCheckingMode.LOOSE, NestedSetBuilder.emptySet(Order.STABLE_ORDER),
        EMPTY);
  }

  private static CppConfiguration configuration(String cpu, boolean strip) {
    // The flag depends only on the CPU name's length: "k8" gives "-O2" and "arm64" gives "-O5".
    // The same list instance is passed twice below.
    ImmutableList<String> flags = ImmutableList.of("-O" + cpu.length());
    // The strip flag drives three values: the boolean itself, OPT when true and DBG when false,
    // and its negation further on.
    return new CppConfiguration(Label.parseCanonicalUnchecked("//tools/cpp:toolchain"), null, cpu,
        PathFragment.create("tools/cpp"), null, null, Label.parseCanonicalUnchecked("//tc:" + cpu),
        null, PathFragment.create("/sysroot"), null, flags, ImmutableList.of("-std=c++17"),
        ImmutableList.of(), ImmutableList.of(), ImmutableList.of(), ImmutableList.of(),
        ImmutableList.of("-shared"), flags, ImmutableList.of(), ImmutableList.of("-lm"),
        ImmutableList.of(), ImmutableList.of(), null, null, strip,
        strip ? CompilationMode.OPT : CompilationMode.DBG, !strip, null);
  }

  /**
   * The pic argument also goes to configuration() as its strip flag, so toolchain("k8", true)
   * carries an OPT configuration with "-O2".
   */
  private static CcToolchainProvider toolchain(String cpu, boolean pic) {
    // One single-file set stands in for every non-empty tool file set, so the same set instance
    // recurs across many fields.
    NestedSet<com.google.devtools.build.lib.actions.Artifact> files =
        NestedSetBuilder.create(Order.STABLE_ORDER, source("tc/" + cpu + "/gcc"));
    // The same sysroot path object fills three fields.
    PathFragment sysroot = PathFragment.create("/sysroot/" + cpu);
    return new CcToolchainProvider(configuration(cpu, pic), null, PathFragment.create("tools/cpp"),
        files, files, files, EMPTY, EMPTY, EMPTY, files, EMPTY, files, source("tc/so_builder"),
        EMPTY, EMPTY, EMPTY, EMPTY, files, EMPTY, PathFragment.create("_solib_" + cpu),
        context("tc/" + cpu + "/stdio.h"), pic, !pic, null, null,
        ImmutableList.of(source("tc/builtin.h")), ImmutableList.of(), null,
        ImmutableList.of(PathFragment.create("/usr/include")), sysroot, sysroot,
        new FdoContext(null, source("tc/hints.txt"), null), pic, null,
        ImmutableMap.of("gcc", PathFragment.create("bin/gcc")), "tc-" + cpu, "gcc", "glibc_2.19",
        cpu, "linux", sysroot, null, "glibc", Label.parseCanonicalUnchecked("//tc:" + cpu),
        "_solib_" + cpu, "abi", "x86_64-unknown-linux", ImmutableMap.of("CC_FLAGS", "-m64"),
        "-m64", new PackageSpecificationProvider(VisibilityProvider.PUBLIC_VISIBILITY), null,
        "objcopy", "gcc", "cpp", "nm", "objdump", "ar", "strip", "ld", "gcov");
  }

  @Test
  void toolchainsAndConfigurationsRoundTrip() throws Exception {
    // These two calls differ in the CPU and in every boolean, so each boolean field is covered in
    // both states.
    roundTrip(configuration("k8", true));
    roundTrip(configuration("arm64", false));
    roundTrip(toolchain("k8", true));
    roundTrip(toolchain("arm64", false));
    // The first covers a CcInfo holding a compilation context. The second covers one built with
    // null.
    roundTrip(new PyCcLinkParamsProvider(new CcInfo(context("py/a.h"))));
    roundTrip(new PyCcLinkParamsProvider(new CcInfo(null)));
  }
}
