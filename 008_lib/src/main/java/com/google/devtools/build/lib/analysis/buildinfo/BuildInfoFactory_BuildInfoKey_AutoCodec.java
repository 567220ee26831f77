/*
 * Serializes a BuildInfoFactory.BuildInfoKey by reading its name field directly through a memory
 * offset and writing a presence flag, followed by the string only when it is non-null.
 * Deserialization reads the same flag-then-string layout and rebuilds the key through its
 * one-argument constructor.
 */
package com.google.devtools.build.lib.analysis.buildinfo;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class BuildInfoFactory_BuildInfoKey_AutoCodec implements ObjectCodec<BuildInfoFactory.BuildInfoKey> {
  BuildInfoFactory_BuildInfoKey_AutoCodec() {}

  /**
   * Offset of the name field, resolved once when the codec instance is constructed; a missing
   * field makes construction fail with IllegalStateException instead of failing later during
   * serialization.
   */
  private final long nameOffset;

  {
    try {
      nameOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildInfoFactory.BuildInfoKey.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, BuildInfoFactory.BuildInfoKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String name = (String) UnsafeProvider.getInstance().getObject(obj, nameOffset);
    // A null name writes only false, so the reader can tell null apart from an empty string, which
    // writes true followed by a zero-length string.
    if (name != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, name, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public BuildInfoFactory.BuildInfoKey deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name = null;
    // The flag must be read first; when it is false no string bytes follow and name stays null.
    boolean hasName = codedIn.readBool();
    if (hasName) {
      name = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    return new BuildInfoFactory.BuildInfoKey(name);
  }

  @Override
  public Class<BuildInfoFactory.BuildInfoKey> getEncodedClass() {
    return BuildInfoFactory.BuildInfoKey.class;
  }
}
