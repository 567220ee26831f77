/*
 * Builds instrumented-files infos from source artifacts under an /exec source root and round-trips
 * them with the roundTrip helper imported from the rule values test. files() turns any number of
 * paths, including none, into a stable-order nested set. The first info fills most of its artifact
 * slots, and the second fills only one slot.
 */
package com.google.devtools.build.lib.analysis.test;

import static com.google.devtools.build.lib.analysis.PlatformAndToolchainValuesTest.label;
import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.roundTrip;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.ArtifactRoot;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import com.google.devtools.build.lib.util.Pair;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Instrumented files infos through the program's registry. */
class InstrumentedFilesInfoSerializationTest {
  private static NestedSet<Artifact> files(String... paths) {
    // Each call makes its own file system and source root at /exec.
    ArtifactRoot root = ArtifactRoot.asSourceRoot(Root.fromPath(new JavaIoFileSystem().getPath("/exec")));
    NestedSetBuilder<Artifact> builder = NestedSetBuilder.stableOrder();
    for (String path : paths) {
      // Every artifact is owned by //pkg:lib under a null configuration.
      builder.add(Artifact.SourceArtifact.create(
          root, PathFragment.create(path), ConfiguredTargetKey.create(label("//pkg:lib"), null)));
    }
    return builder.build();
  }

  @Test
  void instrumentedFilesInfosRoundTrip() throws Exception {
    // A single empty stable-order set fills both pair slots of each info.
    NestedSet<Pair<String, String>> none = NestedSetBuilder.emptySet(Order.STABLE_ORDER);
    for (InstrumentedFilesInfo info : List.of(
        new InstrumentedFilesInfo(files("pkg/a.c", "pkg/b.c"), files("pkg/a.gcno"), files(),
            files("pkg/baseline.dat"), files("tools/lcov"), none, none),
        new InstrumentedFilesInfo(files(), files(), files("pkg/x.c"), files(), files(), none, none))) {
      // The comparison itself is done inside the imported roundTrip helper.
      roundTrip(info);
    }
  }
}
