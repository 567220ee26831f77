/*
 * Serializes and rebuilds MiddlemanAction objects for the skyframe serialization framework. The
 * constructor looks up raw memory offsets for five private fields, three declared on
 * AbstractAction and two on MiddlemanAction, so serialize can read them straight from an instance
 * without getters or access checks. serialize hands each field value to the SerializationContext
 * in a fixed order, and deserialize reads them back in that same order and passes them to the
 * MiddlemanAction constructor. The offsets are computed once per codec instance and never change
 * afterwards.
 */
package com.google.devtools.build.lib.actions;

import static com.google.devtools.build.lib.unsafe.UnsafeProvider.getInstance;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class MiddlemanAction_AutoCodec implements ObjectCodec<MiddlemanAction> {
/**
 * These three offsets are looked up on AbstractAction because getDeclaredField finds only fields a
 * class declares itself, not inherited ones.
 */
private final long owner_offset;
private final long inputs_offset;
private final long outputs_offset;
private final long description_offset;
private final long middlemanType_offset;


MiddlemanAction_AutoCodec() {
  try {
    owner_offset =
        getInstance().objectFieldOffset(
            AbstractAction.class.getDeclaredField("owner"));
  } catch (NoSuchFieldException e) {
    // A renamed or removed field makes codec construction fail at once with IllegalStateException,
    // instead of letting serialize read a wrong memory slot later.
    throw new IllegalStateException(e);
  }
  try {
    inputs_offset =
        getInstance().objectFieldOffset(
            AbstractAction.class.getDeclaredField("inputs"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
  try {
    outputs_offset =
        getInstance().objectFieldOffset(
            AbstractAction.class.getDeclaredField("outputs"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
  // description and middlemanType are declared on MiddlemanAction itself, so their lookups use
  // that class.
  try {
    description_offset =
        getInstance().objectFieldOffset(
            MiddlemanAction.class.getDeclaredField("description"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
  try {
    middlemanType_offset =
        getInstance().objectFieldOffset(
            MiddlemanAction.class.getDeclaredField("middlemanType"));
  } catch (NoSuchFieldException e) {
    throw new IllegalStateException(e);
  }
}


@SuppressWarnings("unchecked")
@Override
public void serialize(
      SerializationContext context, MiddlemanAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException  {

    // Fields are written in the order owner, inputs, outputs, description, middlemanType. The
    // stream carries no field names, so this order is the format and must match deserialize
    // exactly.
    ActionOwner owner;
    owner = (ActionOwner) getInstance().getObject(input, owner_offset);
    context.serialize(owner, codedOut);
  
    NestedSet<Artifact> inputs;
    inputs = (NestedSet<Artifact>) getInstance().getObject(input, inputs_offset);
    context.serialize(inputs, codedOut);
  
    ImmutableSet<Artifact> outputs;
    outputs = (ImmutableSet<Artifact>) getInstance().getObject(input, outputs_offset);
    context.serialize(outputs, codedOut);
  
    String description;
    description = (String) getInstance().getObject(input, description_offset);
    context.serialize(description, codedOut);
  
    MiddlemanType middlemanType;
    middlemanType = (MiddlemanType) getInstance().getObject(input, middlemanType_offset);
    context.serialize(middlemanType, codedOut);
}


/**
 * Reads values in exactly the order serialize wrote them. Each cast assumes the stream came from
 * serialize, so a reordered or foreign stream either fails a cast or assigns values to the wrong
 * fields.
 */
@Override
public MiddlemanAction deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException  {

    ActionOwner owner;
    owner = (ActionOwner) context.deserialize(codedIn);
  
    NestedSet<Artifact> inputs;
    inputs = (NestedSet<Artifact>) context.deserialize(codedIn);
  
    ImmutableSet<Artifact> outputs;
    outputs = (ImmutableSet<Artifact>) context.deserialize(codedIn);
  
    String description;
    description = (String) context.deserialize(codedIn);
  
    MiddlemanType middlemanType;
    middlemanType = (MiddlemanType) context.deserialize(codedIn);
  
    // The object is rebuilt through its constructor rather than by writing fields back through the
    // offsets, so any work the constructor does with these arguments runs again on
    // deserialization.
    return new MiddlemanAction(
        owner,
        inputs,
        outputs,
        description,
        middlemanType);
}


/**
 * Tells the framework which class this codec handles.
 */
@Override
public Class<MiddlemanAction> getEncodedClass() {
  return MiddlemanAction.class;
}

}
