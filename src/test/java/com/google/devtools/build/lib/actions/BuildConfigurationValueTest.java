/*
 * Round-trips a build configuration value together with the build settings details, scope values
 * and configuration fragments it is built from. Options, labels and the round-trip assertion all
 * come from the shared helpers in the analysis test. One details object is checked on its own and
 * also as a field inside the configuration, so its codec is used both standalone and nested. The
 * configuration also carries two fragments, a shell and a platform configuration, keyed by class,
 * plus a fixed PATH environment.
 */
package com.google.devtools.build.lib.actions;

import static com.google.devtools.build.lib.analysis.PlatformAndToolchainValuesTest.OPTIONS;
import static com.google.devtools.build.lib.analysis.PlatformAndToolchainValuesTest.assertRoundTrips;
import static com.google.devtools.build.lib.analysis.PlatformAndToolchainValuesTest.label;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.BlazeDirectories;
import com.google.devtools.build.lib.analysis.PlatformConfiguration;
import com.google.devtools.build.lib.analysis.ServerDirectories;
import com.google.devtools.build.lib.analysis.ShellConfiguration;
import com.google.devtools.build.lib.analysis.config.BuildConfigurationValue;
import com.google.devtools.build.lib.analysis.config.Scope;
import com.google.devtools.build.lib.analysis.syralix.SyralixBuildSettingsDetailsValue;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.List;
import org.junit.jupiter.api.Test;

/** A build configuration value, with its fragments and action environment, through the registry. */
class BuildConfigurationValueTest {
  @Test
  void roundTripsWithItsFragments() throws Exception {
    // Every map is keyed by the single flag //flags:fast, except the one keyed by //flags:f, which
    // points to it. The last map ties a PROJECT.scl file to the p/ prefix.
    SyralixBuildSettingsDetailsValue details =
        new SyralixBuildSettingsDetailsValue(
            ImmutableSet.of(label("//flags:fast")), ImmutableMap.of(label("//flags:fast"), false),
            ImmutableMap.of(), ImmutableSet.of(), ImmutableMap.of(label("//flags:f"), label("//flags:fast")),
            ImmutableMap.of(label("//flags:fast"), new SyralixBuildSettingsDetailsValue.CustomExecScopeValue(
                label("//flags:fast"), false, label("//flags:host_fast"), true)),
            ImmutableMap.of(label("//flags:fast"), new Scope.ScopeType("project")),
            ImmutableMap.of(label("//flags:fast"), false),
            ImmutableMap.of(label("//p:PROJECT.scl"), new Scope.ScopeDefinition(ImmutableSet.of("p/"))));
    // The same /out path is used for both server directories and for the workspace argument of the
    // directories object below.
    com.google.devtools.build.lib.vfs.Path out =
        new com.google.devtools.build.lib.vfs.JavaIoFileSystem().getPath("/out");
    // The key, the universal scope and the configuration are listed next to details, so each one
    // is checked on its own as well as inside the value that holds it.
    assertRoundTrips(
        List.of(
            details,
            SyralixBuildSettingsDetailsValue.Key.create(ImmutableSet.of(label("//flags:fast")), ImmutableSet.of()),
            new Scope(new Scope.ScopeType("universal"), null),
            new BuildConfigurationValue(
                OPTIONS, "arm-fastbuild", false, "arm", details,
                new BlazeDirectories(new ServerDirectories(out, out), out, null, "bazel"),
                ImmutableMap.of(
                    ShellConfiguration.class, new ShellConfiguration(PathFragment.create("/bin/sh"), false),
                    PlatformConfiguration.class,
                    new PlatformConfiguration(null, ImmutableList.of(), ImmutableList.of(label("//p:arm")),
                        ImmutableList.of(), ImmutableList.of())),
                ImmutableSet.of("Genrule"),
                ActionEnvironment.create(
                    ActionEnvironment.SimpleActionEnvironment.of(
                        ImmutableMap.of("PATH", "/bin"), ImmutableSet.of("HOME"), ImmutableSet.of()),
                    ImmutableSet.of()))),
        false);
  }

}
