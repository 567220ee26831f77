/*
 * Encodes and decodes a CppModuleMap as three values written in order: its artifact, its optional
 * umbrella header and its name. The constructor resolves the field offsets once, and serialize
 * reads the fields through them and hands each to the SerializationContext. deserialize reads the
 * values back in the same order and calls the three-argument constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.base.Optional;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CppModuleMap_AutoCodec implements ObjectCodec<CppModuleMap> {
  private final long artifact_offset;
  private final long umbrellaHeader_offset;
  private final long name_offset;

  @SuppressWarnings("unchecked")
  CppModuleMap_AutoCodec() {
    try {
      artifact_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMap.class.getDeclaredField("artifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      umbrellaHeader_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMap.class.getDeclaredField("umbrellaHeader"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      name_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMap.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @java.lang.Override
  public void serialize(SerializationContext context, CppModuleMap input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Artifact artifact = (Artifact) UnsafeProvider.getInstance().getObject(input, artifact_offset);
context.serialize(artifact, codedOut);
    // The Optional wrapper itself is passed to the context, not its contents. The stream therefore
    // always holds a slot for the umbrella header, even when it is absent, and deserialize must
    // always read that slot.
    Optional<Artifact> umbrellaHeader = (Optional<Artifact>) UnsafeProvider.getInstance().getObject(input, umbrellaHeader_offset);
context.serialize(umbrellaHeader, codedOut);
    String name = (String) UnsafeProvider.getInstance().getObject(input, name_offset);
context.serialize(name, codedOut);  }

  /**
   * Each context.deserialize call consumes one value written by serialize, so the artifact,
   * umbrella header and name reads must stay in that order to line up with the stream.
   */
  @java.lang.Override
  public CppModuleMap deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Artifact artifact = (Artifact) context.deserialize(codedIn);
    Optional<Artifact> umbrellaHeader = (Optional<Artifact>) context.deserialize(codedIn);
    String name = (String) context.deserialize(codedIn);
    return new CppModuleMap(artifact, umbrellaHeader, name);
  }

  @java.lang.Override
  public Class<CppModuleMap> getEncodedClass() {
    return CppModuleMap.class;
  }
}
