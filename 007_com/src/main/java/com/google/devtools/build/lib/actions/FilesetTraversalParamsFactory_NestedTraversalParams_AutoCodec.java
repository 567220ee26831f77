/*
 * Serializes FilesetTraversalParamsFactory.NestedTraversalParams through its getters. It writes
 * the owner label, destination path, excluded-file set and nested artifact in that order, and
 * deserialize reads them back the same way into the static create factory. The first three values
 * are laid out as in the other traversal-params codecs; only the fourth value differs.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class FilesetTraversalParamsFactory_NestedTraversalParams_AutoCodec implements ObjectCodec<FilesetTraversalParamsFactory.NestedTraversalParams> {

  public void serialize(SerializationContext context, FilesetTraversalParamsFactory.NestedTraversalParams input, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(input.getOwnerLabelForErrorMessages(), codedOut);
    context.serialize(input.getDestPath(), codedOut);
    context.serialize(input.getExcludedFiles(), codedOut);
    // The nested Artifact is written through the context, so encoding it is left to whatever codec
    // the context uses for artifacts.
    context.serialize(input.getNestedArtifact(), codedOut);
  }

  public FilesetTraversalParamsFactory.NestedTraversalParams deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Label ownerLabelForErrorMessages_ = (Label) context.deserialize(codedIn);
    PathFragment destPath_ = (PathFragment) context.deserialize(codedIn);
    // The cast to ImmutableSortedSet<String> is unchecked; a set holding other elements would only
    // fail when those elements are read.
    ImmutableSortedSet<String> excludedFiles_ = (ImmutableSortedSet<String>) context.deserialize(codedIn);
    Artifact nestedArtifact_ = (Artifact) context.deserialize(codedIn);
    // Values go to create in read order, so reordering the reads requires reordering these
    // arguments.
    return FilesetTraversalParamsFactory.NestedTraversalParams.create(ownerLabelForErrorMessages_, destPath_, excludedFiles_, nestedArtifact_);
  }

  /**
   * @return {@link Class} of the object type that this {@link ObjectCodec} can encode and decode.
   */
  public Class<FilesetTraversalParamsFactory.NestedTraversalParams> getEncodedClass() {
    return FilesetTraversalParamsFactory.NestedTraversalParams.class;
  }

}
