/*
 * Converts CppModuleMap values to and from a protobuf coded stream. It reads the private fields
 * artifact, umbrellaHeader and name directly through memory offsets that the constructor looks up
 * once. serialize writes artifact, then umbrellaHeader, then a presence flag and the name.
 * deserialize reads them back in that same order and builds a new instance through the
 * constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.base.Optional;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CppModuleMap_AutoCodec implements ObjectCodec<CppModuleMap> {
  /**
   * Offsets are resolved once per codec instance and reused on every serialize call, so field
   * names are not looked up by reflection each time.
   */
  private final long artifact_offset;
  private final long umbrellaHeader_offset;
  private final long name_offset;

  /**
   * If the field is renamed or removed, getDeclaredField fails here and is rethrown as
   * IllegalStateException, so a mismatch surfaces when the codec is constructed.
   */
  CppModuleMap_AutoCodec() {
    try {
      artifact_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppModuleMap.class.getDeclaredField("artifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      umbrellaHeader_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppModuleMap.class.getDeclaredField("umbrellaHeader"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      name_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppModuleMap.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, CppModuleMap input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The field is read straight from memory without calling a getter, and then handed to the
    // context's own codec lookup.
    Artifact artifact = (Artifact) UnsafeProvider.getInstance().getObject(input, artifact_offset);
    context.serialize(artifact, codedOut);
    @SuppressWarnings("unchecked")
    Optional<Artifact> umbrellaHeader =
        (Optional<Artifact>)
            UnsafeProvider.getInstance().getObject(input, umbrellaHeader_offset);
    context.serialize(umbrellaHeader, codedOut);
    String name = (String) UnsafeProvider.getInstance().getObject(input, name_offset);
    // A null name is written as a single false boolean with no string bytes. Otherwise it is
    // written as true followed by the string, so the reader must check the flag before reading a
    // string.
    if (name != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, name, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CppModuleMap deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The read order must match the write order: artifact, umbrellaHeader, then the flag and the
    // name. Changing only one side would misread every later value in the stream.
    Artifact artifact = (Artifact) context.deserialize(codedIn);
    @SuppressWarnings("unchecked")
    Optional<Artifact> umbrellaHeader = (Optional<Artifact>) context.deserialize(codedIn);
    String name = null;
    if (codedIn.readBool()) {
      name = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // The object is rebuilt through the constructor rather than by writing field offsets, and name
    // stays null when the flag was false.
    return new CppModuleMap(artifact, umbrellaHeader, name);
  }

  @Override
  public Class<CppModuleMap> getEncodedClass() {
    return CppModuleMap.class;
  }
}
