/*
 * Serializes FilesetTraversalParamsFactory.DirectoryTraversalParams through its public getters
 * instead of field offsets. It writes the owner label, destination path, excluded-file set and
 * optional direct traversal, in that order. deserialize reads the four values back in the same
 * order and rebuilds the object with the static create factory.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.base.Optional;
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

class FilesetTraversalParamsFactory_DirectoryTraversalParams_AutoCodec implements ObjectCodec<FilesetTraversalParamsFactory.DirectoryTraversalParams> {

  public void serialize(SerializationContext context, FilesetTraversalParamsFactory.DirectoryTraversalParams input, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(input.getOwnerLabelForErrorMessages(), codedOut);
    context.serialize(input.getDestPath(), codedOut);
    // The excluded files go out as one object, so the context encodes the whole sorted set in a
    // single call.
    context.serialize(input.getExcludedFiles(), codedOut);
    context.serialize(input.getDirectTraversal(), codedOut);
  }

  public FilesetTraversalParamsFactory.DirectoryTraversalParams deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Label ownerLabelForErrorMessages_ = (Label) context.deserialize(codedIn);
    PathFragment destPath_ = (PathFragment) context.deserialize(codedIn);
    // The casts to ImmutableSortedSet<String> and Optional are unchecked, so a wrong element type
    // would only show when elements are later used.
    ImmutableSortedSet<String> excludedFiles_ = (ImmutableSortedSet<String>) context.deserialize(codedIn);
    // Optional here is Guava's com.google.common.base.Optional, so the decoded object must be that
    // type for the cast to succeed.
    Optional<FilesetTraversalParams.DirectTraversal> directTraversal_ = (Optional<FilesetTraversalParams.DirectTraversal>) context.deserialize(codedIn);
    // Rebuilding goes through create rather than a constructor, so whatever create does to its
    // arguments also applies to decoded values.
    return FilesetTraversalParamsFactory.DirectoryTraversalParams.create(ownerLabelForErrorMessages_, destPath_, excludedFiles_, directTraversal_);
  }

  /**
   * @return {@link Class} of the object type that this {@link ObjectCodec} can encode and decode.
   */
  public Class<FilesetTraversalParamsFactory.DirectoryTraversalParams> getEncodedClass() {
    return FilesetTraversalParamsFactory.DirectoryTraversalParams.class;
  }

}
