package com.google.devtools.build.lib.skyframe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.Fragment;
import com.google.devtools.build.lib.buildeventstream.BuildEventStreamProtos.BuildMetrics.ArtifactMetrics.FilesMetric;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.AspectDescriptor;
import com.google.devtools.build.lib.packages.SyralixAspectClass;
import java.time.Duration;
import org.junit.jupiter.api.Test;

/** The execution-finished event's builder and the skyframe keys made through their parents. */
class ExecutionEventAndCompletionKeysTest {
  @Test
  void executionFinishedEventBuildsWithMetrics() throws Exception {
    FilesMetric read = FilesMetric.newBuilder().setSizeInBytes(2048).setCount(3).build();
    assertEquals(read, FilesMetric.parseFrom(read.toByteArray()));
    ExecutionFinishedEvent.Builder builder =
        ExecutionFinishedEvent.builder()
            .setOutputDirtyFiles(1)
            .setOutputDirtyFileExecPathSample(ImmutableList.of("bazel-out/a"))
            .setOutputModifiedFilesDuringPreviousBuild(0)
            .setSourceDiffCheckingDuration(Duration.ofMillis(5))
            .setNumSourceFilesCheckedBecauseOfMissingDiffs(2)
            .setOutputTreeDiffCheckingDuration(Duration.ZERO)
            .setSourceArtifactsRead(read)
            .setOutputArtifactsSeen(FilesMetric.getDefaultInstance())
            .setOutputArtifactsFromActionCache(FilesMetric.getDefaultInstance());
    IllegalStateException e = assertThrows(IllegalStateException.class, builder::build);
    assertEquals("Missing required properties: topLevelArtifacts", e.getMessage());
    ExecutionFinishedEvent event = builder.setTopLevelArtifacts(read).build();
    assertEquals(3, event.sourceArtifactsRead().getCount());
    assertEquals(2, event.numSourceFilesCheckedBecauseOfMissingDiffs());
    IllegalStateException unset =
        assertThrows(IllegalStateException.class, () -> ExecutionFinishedEvent.builder().build());
    assertEquals(
        "Missing required properties: outputDirtyFiles outputDirtyFileExecPathSample"
            + " outputModifiedFilesDuringPreviousBuild sourceDiffCheckingDuration"
            + " numSourceFilesCheckedBecauseOfMissingDiffs outputTreeDiffCheckingDuration"
            + " sourceArtifactsRead outputArtifactsSeen outputArtifactsFromActionCache"
            + " topLevelArtifacts",
        unset.getMessage());
  }

  @Test
  void keysCompareByTheirProperties() {
    var config = SkyframeValuesSerializationTest.CONFIG;
    AspectDescriptor descriptor = AspectDescriptor.of(
        new SyralixAspectClass(BzlLoadValue.Key.create(Label.parseCanonicalUnchecked("//:a.bzl")), "a"),
        ImmutableMap.of());
    AspectKeyCreator.AspectKey aspect = AspectKeyCreator.AspectKey.createAspectKey(
        SkyframeValuesSerializationTest.target("//pkg:a"), ImmutableList.of(), descriptor);
    TopLevelArtifactContext context =
        new TopLevelArtifactContext(false, ImmutableSortedSet.of("default"), true, false);
    var key = AspectCompletionValue.AspectCompletionKey.create(context, aspect);
    assertEquals(key, AspectCompletionValue.AspectCompletionKey.create(context, aspect));
    assertEquals(aspect, key.actionLookupKey());
    assertNotEquals(key, AspectCompletionValue.AspectCompletionKey.create(
        new TopLevelArtifactContext(true, ImmutableSortedSet.of("default"), true, false), aspect));
    BuildOptions options = config.getOptions();
    assertEquals(
        BuildConfigurationFunction.FragmentKey.create(options, Fragment.class),
        BuildConfigurationFunction.FragmentKey.create(options, Fragment.class));
    assertThrows(NullPointerException.class,
        () -> BuildConfigurationFunction.FragmentKey.create(null, Fragment.class));
    assertEquals(
        RegisteredExecutionPlatformsFunction.HasPlatformInfo.create(),
        RegisteredExecutionPlatformsFunction.HasPlatformInfo.create());
  }
}
