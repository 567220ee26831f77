/*
 * Encodes a PlatformInfo as five values in a fixed order: label, constraint collection, remote
 * execution properties string, exec properties map, and creation location. The first four are read
 * from private fields by memory offsets found once in the constructor. The location comes from
 * getCreationLocation. deserialize reads the same five values in the same order and passes them to
 * the five-argument constructor.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import net.syralix.java.syntax.Location;

class PlatformInfo_AutoCodec implements ObjectCodec<PlatformInfo> {
  /**
   * Four offsets, one for each field read directly. The creation location needs no offset because
   * it is fetched through its getter.
   */
  private final long label_offset;
  private final long constraints_offset;
  private final long remoteExecutionProperties_offset;
  private final long execProperties_offset;

  PlatformInfo_AutoCodec() {
    try {
      label_offset =
          UnsafeProvider.getInstance().objectFieldOffset(PlatformInfo.class.getDeclaredField("label"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      constraints_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PlatformInfo.class.getDeclaredField("constraints"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      remoteExecutionProperties_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PlatformInfo.class.getDeclaredField("remoteExecutionProperties"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      execProperties_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PlatformInfo.class.getDeclaredField("execProperties"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, PlatformInfo input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Label label = (Label) UnsafeProvider.getInstance().getObject(input, label_offset);
    context.serialize(label, codedOut);
    ConstraintCollection constraints =
        (ConstraintCollection) UnsafeProvider.getInstance().getObject(input, constraints_offset);
    // The constraint collection is written as one nested value through the context.
    context.serialize(constraints, codedOut);
    String remoteExecutionProperties =
        (String) UnsafeProvider.getInstance().getObject(input, remoteExecutionProperties_offset);
    context.serialize(remoteExecutionProperties, codedOut);
    // This is an unchecked cast. Erasure means only ImmutableMap is verified, not the String key
    // and value types.
    ImmutableMap<String, String> execProperties =
        (ImmutableMap<String, String>)
            UnsafeProvider.getInstance().getObject(input, execProperties_offset);
    context.serialize(execProperties, codedOut);
    // The location is written last, after execProperties, and deserialize reads it last to match.
    context.serialize(input.getCreationLocation(), codedOut);
  }

  @Override
  public PlatformInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Label label = (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    ConstraintCollection constraints =
        (com.google.devtools.build.lib.analysis.platform.ConstraintCollection)
            context.deserialize(codedIn);
    // A String cast lets null through. A non-null value of another type at this position throws
    // ClassCastException.
    String remoteExecutionProperties = (String) context.deserialize(codedIn);
    ImmutableMap<String, String> execProperties =
        (com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String>)
            context.deserialize(codedIn);
    // The cast targets the imported Location class. The fifth value in the stream must decode to
    // that type, or this line throws ClassCastException.
    Location creationLocation = (Location) context.deserialize(codedIn);
    return new PlatformInfo(
        label, constraints, remoteExecutionProperties, execProperties, creationLocation);
  }

  @Override
  public Class<PlatformInfo> getEncodedClass() {
    return PlatformInfo.class;
  }
}
