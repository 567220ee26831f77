/*
 * Serializes FilesetTraversalParamsFactory.KnownLinksTraversalParams through its accessors. It
 * writes the owner label, destination path and excluded-file set, then the additional-links
 * supplier, each through the SerializationContext. deserialize reads the four values in the same
 * order and rebuilds the object with the static create factory. Changing the order on one side
 * without the other makes the casts fail or misassign values.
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

class FilesetTraversalParamsFactory_KnownLinksTraversalParams_AutoCodec implements ObjectCodec<FilesetTraversalParamsFactory.KnownLinksTraversalParams> {

  public void serialize(SerializationContext context, FilesetTraversalParamsFactory.KnownLinksTraversalParams input, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(input.getOwnerLabelForErrorMessages(), codedOut);
    context.serialize(input.getDestPath(), codedOut);
    context.serialize(input.getExcludedFiles(), codedOut);
    // The supplier is passed to the context as whatever concrete LinkSupplier the params hold, so
    // the context must be able to encode that concrete type.
    context.serialize(input.additionalLinks(), codedOut);
  }

  public FilesetTraversalParamsFactory.KnownLinksTraversalParams deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Label ownerLabelForErrorMessages_ = (Label) context.deserialize(codedIn);
    PathFragment destPath_ = (PathFragment) context.deserialize(codedIn);
    ImmutableSortedSet<String> excludedFiles_ = (ImmutableSortedSet<String>) context.deserialize(codedIn);
    // On the way back the value is cast only to the LinkSupplier interface, so any implementation
    // the context produces is accepted.
    FilesetTraversalParams.LinkSupplier additionalLinks_ = (FilesetTraversalParams.LinkSupplier) context.deserialize(codedIn);
    // The argument order of create must match the read order above.
    return FilesetTraversalParamsFactory.KnownLinksTraversalParams.create(ownerLabelForErrorMessages_, destPath_, excludedFiles_, additionalLinks_);
  }

  /**
   * @return {@link Class} of the object type that this {@link ObjectCodec} can encode and decode.
   */
  public Class<FilesetTraversalParamsFactory.KnownLinksTraversalParams> getEncodedClass() {
    return FilesetTraversalParamsFactory.KnownLinksTraversalParams.class;
  }

}
