/*
 * Round-trips ShellConfiguration as two values. The first is the shellExecutable PathFragment,
 * written through the SerializationContext. The second is the useShBinaryStubScript flag, written
 * as a raw protobuf bool with no tag. The constructor looks up the field offsets once, and
 * serialize uses them to read private state; deserialize reads the values back in the same order
 * and calls the two-argument constructor.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ShellConfiguration_AutoCodec implements ObjectCodec<ShellConfiguration> {
  private final long shellExecutable_offset;
  private final long useShBinaryStubScript_offset;
  /**
   * Either missing field name turns into IllegalStateException here, before any serialize call.
   */
  ShellConfiguration_AutoCodec() {
    try {
      shellExecutable_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              ShellConfiguration.class.getDeclaredField("shellExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      useShBinaryStubScript_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              ShellConfiguration.class.getDeclaredField("useShBinaryStubScript"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, ShellConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    
    PathFragment shellExecutable = (PathFragment) UnsafeProvider.getInstance().getObject(
        input, shellExecutable_offset);
    context.serialize(shellExecutable, codedOut);
    
    // Uses getBoolean because the field is a primitive boolean, not an object reference.
    boolean useShBinaryStubScript = UnsafeProvider.getInstance()
        .getBoolean(input, useShBinaryStubScript_offset);
    // Carries no field number, so deserialize must read it immediately after the path value.
    codedOut.writeBoolNoTag(useShBinaryStubScript);
  }

  @Override
  public ShellConfiguration deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    
    PathFragment shellExecutable = (PathFragment) context.deserialize(codedIn);
    
    // Mirrors writeBoolNoTag: the varint is read back as false for zero and true otherwise.
    boolean useShBinaryStubScript = codedIn.readBool();
    
    ShellConfiguration result = new ShellConfiguration(shellExecutable, useShBinaryStubScript);
    return result;
  }

  @Override
  public Class<ShellConfiguration> getEncodedClass() {
    return ShellConfiguration.class;
  }
}
