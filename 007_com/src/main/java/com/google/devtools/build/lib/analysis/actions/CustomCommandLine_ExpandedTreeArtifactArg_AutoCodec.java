/*
 * Serializes and rebuilds CustomCommandLine.ExpandedTreeArtifactArg, whose state for this codec is
 * the single private treeArtifact field. The constructor resolves that field's offset once.
 * serialize reads the Artifact directly from the instance and writes it through the
 * SerializationContext. deserialize reads one value back and passes it to the constructor.
 */
package com.google.devtools.build.lib.analysis.actions;

import static com.google.devtools.build.lib.unsafe.UnsafeProvider.getInstance;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CustomCommandLine_ExpandedTreeArtifactArg_AutoCodec
  implements ObjectCodec<CustomCommandLine.ExpandedTreeArtifactArg> {
private final long treeArtifact_offset;


CustomCommandLine_ExpandedTreeArtifactArg_AutoCodec() {
  try {
    treeArtifact_offset =
        getInstance().objectFieldOffset(
            CustomCommandLine.ExpandedTreeArtifactArg.class.getDeclaredField("treeArtifact"));
  } catch (NoSuchFieldException e) {
    // Fails codec construction with IllegalStateException if the field is renamed or removed.
    throw new IllegalStateException(e);
  }
}


@SuppressWarnings("unchecked")
@Override
public void serialize(
      SerializationContext context,
      CustomCommandLine.ExpandedTreeArtifactArg input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException  {

    Artifact treeArtifact;
    // Reading by offset bypasses Java access checks on the private field.
    treeArtifact = (Artifact) getInstance().getObject(input, treeArtifact_offset);
    context.serialize(treeArtifact, codedOut);
}


@Override
public CustomCommandLine.ExpandedTreeArtifactArg deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException  {

    Artifact treeArtifact;
    // The cast checks only that the value is an Artifact; a stream not written by serialize can
    // fail here.
    treeArtifact = (Artifact) context.deserialize(codedIn);
  
    return new CustomCommandLine.ExpandedTreeArtifactArg(
        treeArtifact);
}


@Override
public Class<CustomCommandLine.ExpandedTreeArtifactArg> getEncodedClass() {
  return CustomCommandLine.ExpandedTreeArtifactArg.class;
}

}
