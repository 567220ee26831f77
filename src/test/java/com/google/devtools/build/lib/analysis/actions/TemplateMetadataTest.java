package com.google.devtools.build.lib.analysis.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.ArtifactRoot;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import org.junit.jupiter.api.Test;

/** The metadata of a template expansion through its builder. */
class TemplateMetadataTest {
  @Test
  void builderNeedsEveryPropertyAndCopiesBack() {
    Artifact out = Artifact.SourceArtifact.create(
        ArtifactRoot.asSourceRoot(Root.fromPath(new JavaIoFileSystem().getPath("/exec"))),
        PathFragment.create("pkg/run.sh"), null);
    TemplateExpansionContext.TemplateMetadata.Builder builder =
        TemplateExpansionContext.TemplateMetadata.builder()
            .setTemplate(new Template("#!/bin/sh\necho {NAME}\n"))
            .setPrimaryOutput(out)
            .setSubstitutions(ImmutableList.of(new Substitution("{NAME}", "hello")));
    IllegalStateException e = assertThrows(IllegalStateException.class, builder::build);
    assertEquals("Missing required properties: makeExecutable", e.getMessage());
    TemplateExpansionContext.TemplateMetadata metadata = builder.setMakeExecutable(true).build();
    assertTrue(metadata.makeExecutable());
    assertEquals(metadata, metadata.toBuilder().build());
    assertEquals(
        new TemplateExpansionContext.TemplateMetadata(
            new Template("#!/bin/sh\necho {NAME}\n"), out,
            ImmutableList.of(new Substitution("{NAME}", "hello")), false),
        metadata.toBuilder().setMakeExecutable(false).build());
  }
}
