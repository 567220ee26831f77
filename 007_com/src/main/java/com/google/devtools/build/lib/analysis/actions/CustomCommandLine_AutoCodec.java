/*
 * Serializes and rebuilds CustomCommandLine objects. The constructor resolves raw offsets of the
 * private arguments and substitutionMap fields once. serialize reads both directly from the
 * instance and writes them through the SerializationContext, arguments first. deserialize reads
 * them back in that order and passes them to the CustomCommandLine constructor, so the two methods
 * must keep the same field order.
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
import java.util.List;
import java.util.Map;

class CustomCommandLine_AutoCodec implements ObjectCodec<CustomCommandLine> {
private final long arguments_offset;
private final long substitutionMap_offset;


CustomCommandLine_AutoCodec() {
  try {
    arguments_offset =
        getInstance().objectFieldOffset(
            CustomCommandLine.class.getDeclaredField("arguments"));
  } catch (NoSuchFieldException e) {
    // A missing field fails codec construction immediately with IllegalStateException.
    throw new IllegalStateException(e);
  }
  try {
    substitutionMap_offset =
        getInstance().objectFieldOffset(
            CustomCommandLine.class.getDeclaredField("substitutionMap"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
}


/**
 * Needed because the raw Object from getObject is cast to generic List and Map types, whose type
 * parameters the runtime cannot check.
 */
@SuppressWarnings("unchecked")
@Override
public void serialize(
      SerializationContext context, CustomCommandLine input, CodedOutputStream codedOut)
      throws SerializationException, IOException  {

    List<Object> arguments;
    arguments = (List<Object>) getInstance().getObject(input, arguments_offset);
    // Written before substitutionMap; deserialize relies on this order.
    context.serialize(arguments, codedOut);
  
    Map<Artifact, Artifact.TreeFileArtifact> substitutionMap;
    substitutionMap = (Map<Artifact, Artifact.TreeFileArtifact>) getInstance().getObject(input, substitutionMap_offset);
    context.serialize(substitutionMap, codedOut);
}


@Override
public CustomCommandLine deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException  {

    List<Object> arguments;
    arguments = (List<Object>) context.deserialize(codedIn);
  
    Map<Artifact, Artifact.TreeFileArtifact> substitutionMap;
    // Only the Map type is checked by this cast at runtime, not its key and value types.
    substitutionMap = (Map<Artifact, Artifact.TreeFileArtifact>) context.deserialize(codedIn);
  
    // The object is rebuilt through the constructor, not by writing the fields back through the
    // offsets.
    return new CustomCommandLine(
        arguments,
        substitutionMap);
}


@Override
public Class<CustomCommandLine> getEncodedClass() {
  return CustomCommandLine.class;
}

}
