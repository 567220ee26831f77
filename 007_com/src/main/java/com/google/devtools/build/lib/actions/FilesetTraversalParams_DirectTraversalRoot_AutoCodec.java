/*
 * Serializes FilesetTraversalParams.DirectTraversalRoot as three context-encoded values: output
 * artifact, root part and relative path part. deserialize reads them in that order and rebuilds
 * the root with the static create factory. With no tags in the stream, both sides must keep this
 * order.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class FilesetTraversalParams_DirectTraversalRoot_AutoCodec implements ObjectCodec<FilesetTraversalParams.DirectTraversalRoot> {

  public void serialize(SerializationContext context, FilesetTraversalParams.DirectTraversalRoot input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The output artifact is written first, and deserialize must read it first.
    context.serialize(input.getOutputArtifact(), codedOut);
    context.serialize(input.getRootPart(), codedOut);
    context.serialize(input.getRelativePart(), codedOut);
  }

  public FilesetTraversalParams.DirectTraversalRoot deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Artifact outputArtifact_ = (Artifact) context.deserialize(codedIn);
    Root rootPart_ = (Root) context.deserialize(codedIn);
    // The relative part is read as a PathFragment to pair with the Root read just before it.
    PathFragment relativePart_ = (PathFragment) context.deserialize(codedIn);
    // Rebuilding through create lets the factory apply its own handling to the decoded parts.
    return FilesetTraversalParams.DirectTraversalRoot.create(outputArtifact_, rootPart_, relativePart_);
  }

  /**
   * @return {@link Class} of the object type that this {@link ObjectCodec} can encode and decode.
   */
  public Class<FilesetTraversalParams.DirectTraversalRoot> getEncodedClass() {
    return FilesetTraversalParams.DirectTraversalRoot.class;
  }

}
