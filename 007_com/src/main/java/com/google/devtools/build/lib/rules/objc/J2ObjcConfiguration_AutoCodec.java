/*
 * Turns a J2ObjcConfiguration into a protobuf coded stream and rebuilds it from its four private
 * fields. The constructor resolves raw memory offsets for those fields once. serialize reads the
 * fields through the offsets and writes the flag list, two raw booleans and a label. deserialize
 * reads the same four values in the same order and hands them to the J2ObjcConfiguration
 * constructor.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class J2ObjcConfiguration_AutoCodec implements ObjectCodec<J2ObjcConfiguration> {
  private final long translationFlags_offset;
  private final long removeDeadCode_offset;
  private final long experimentalJ2ObjcHeaderMap_offset;
  private final long deadCodeReport_offset;

  /**
   * Each lookup throws IllegalStateException if the named field no longer exists on
   * J2ObjcConfiguration.
   */
  J2ObjcConfiguration_AutoCodec() {
    try {
      translationFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(J2ObjcConfiguration.class.getDeclaredField("translationFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      removeDeadCode_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(J2ObjcConfiguration.class.getDeclaredField("removeDeadCode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      experimentalJ2ObjcHeaderMap_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(J2ObjcConfiguration.class.getDeclaredField("experimentalJ2ObjcHeaderMap"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      deadCodeReport_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(J2ObjcConfiguration.class.getDeclaredField("deadCodeReport"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, J2ObjcConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableList<String> translationFlags =
        (ImmutableList) UnsafeProvider.getInstance().getObject(input, translationFlags_offset);
    context.serialize(translationFlags, codedOut);
    // The two booleans are read with getBoolean and written as bare untagged bools, without going
    // through the context.
    boolean removeDeadCode = UnsafeProvider.getInstance().getBoolean(input, removeDeadCode_offset);
    codedOut.writeBoolNoTag(removeDeadCode);
    boolean experimentalJ2ObjcHeaderMap =
        UnsafeProvider.getInstance().getBoolean(input, experimentalJ2ObjcHeaderMap_offset);
    codedOut.writeBoolNoTag(experimentalJ2ObjcHeaderMap);
    Label deadCodeReport =
        (Label) UnsafeProvider.getInstance().getObject(input, deadCodeReport_offset);
    context.serialize(deadCodeReport, codedOut);
  }

  @Override
  public J2ObjcConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<String> translationFlags = (ImmutableList) context.deserialize(codedIn);
    // The order must match serialize: removeDeadCode comes first, then the header-map flag. If the
    // two were swapped, both values would decode without error but land in the wrong fields.
    boolean removeDeadCode = codedIn.readBool();
    boolean experimentalJ2ObjcHeaderMap = codedIn.readBool();
    Label deadCodeReport = (Label) context.deserialize(codedIn);
    return new J2ObjcConfiguration(
        translationFlags, removeDeadCode, experimentalJ2ObjcHeaderMap, deadCodeReport);
  }

  /**
   * Reports which class this codec encodes, so callers can match the codec to J2ObjcConfiguration
   * objects.
   */
  @Override
  public Class<J2ObjcConfiguration> getEncodedClass() {
    return J2ObjcConfiguration.class;
  }
}
