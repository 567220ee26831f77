/*
 * Encodes a BootClassPathInfo as five nested values and rebuilds it through its five-argument
 * constructor. The boot classpath, auxiliary and system input artifact sets, and the optional
 * system path are read from private fields through memory offsets looked up once when the codec is
 * constructed. The creation location comes from getCreationLocation. Serialize and deserialize
 * walk the same fixed order, since each value is recovered only by its position in the stream.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class BootClassPathInfo_AutoCodec implements ObjectCodec<BootClassPathInfo> {
  /**
   * Each offset belongs to a field declared on BootClassPathInfo; construction throws
   * IllegalStateException if any of the four field names no longer exists there.
   */
  private final long bootclasspath_offset;
  private final long auxiliary_offset;
  private final long systemInputs_offset;
  private final long systemPath_offset;

  BootClassPathInfo_AutoCodec() {
    try {
      bootclasspath_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BootClassPathInfo.class.getDeclaredField("bootclasspath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      auxiliary_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BootClassPathInfo.class.getDeclaredField("auxiliary"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      systemInputs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BootClassPathInfo.class.getDeclaredField("systemInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      systemPath_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BootClassPathInfo.class.getDeclaredField("systemPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void serialize(
      SerializationContext context, BootClassPathInfo input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Three NestedSet values of the same type are written back to back, so their relative order
    // (bootclasspath, auxiliary, systemInputs) is the only thing that tells them apart when
    // decoded.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> bootclasspath =
        (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, bootclasspath_offset);
    context.serialize(bootclasspath, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> auxiliary =
        (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, auxiliary_offset);
    context.serialize(auxiliary, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> systemInputs =
        (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, systemInputs_offset);
    context.serialize(systemInputs, codedOut);
    // The Optional is passed to the context as a whole rather than unwrapped, so no separate
    // presence flag is written here for an empty system path.
    java.util.Optional<com.google.devtools.build.lib.vfs.PathFragment> systemPath =
        (java.util.Optional<com.google.devtools.build.lib.vfs.PathFragment>) UnsafeProvider.getInstance().getObject(input, systemPath_offset);
    context.serialize(systemPath, codedOut);
    // The creation location is the last value and, unlike the other four, is reached through a
    // getter instead of a field offset.
    context.serialize(input.getCreationLocation(), codedOut);
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public BootClassPathInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> bootclasspath = (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> auxiliary = (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> systemInputs = (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    // The decoded Optional is handed on as is, so the constructor receives whatever the stream
    // held, empty or present.
    java.util.Optional<com.google.devtools.build.lib.vfs.PathFragment> systemPath = (java.util.Optional<com.google.devtools.build.lib.vfs.PathFragment>) context.deserialize(codedIn);
    net.syralix.java.syntax.Location creationLocation = (net.syralix.java.syntax.Location) context.deserialize(codedIn);
    // Arguments follow the stream order, which is also the constructor's parameter order; the
    // three artifact sets must not be reordered on either side.
    return new BootClassPathInfo(bootclasspath, auxiliary, systemInputs, systemPath, creationLocation);
  }

  @Override
  public Class<BootClassPathInfo> getEncodedClass() {
    return BootClassPathInfo.class;
  }
}
