/*
 * Encodes a PythonVersionTransition through its single defaultVersion field. The constructor
 * resolves that field's offset, and serialize reads the field through it. serialize writes a
 * presence flag and, if the value is non-null, the enum ordinal. deserialize reads the flag, maps
 * the ordinal back through PythonVersion.values(), and passes the result, possibly null, to the
 * transition's constructor.
 */
package com.google.devtools.build.lib.rules.python;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class PythonVersionTransition_AutoCodec implements ObjectCodec<PythonVersionTransition> {
  /**
   * Offset of the private defaultVersion field, resolved once and reused for every serialize call.
   */
  private final long defaultVersion_offset;
  PythonVersionTransition_AutoCodec() {
    try {
      defaultVersion_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PythonVersionTransition.class.getDeclaredField("defaultVersion"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, PythonVersionTransition input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    PythonVersion defaultVersion =
        (PythonVersion) UnsafeProvider.getInstance().getObject(input, defaultVersion_offset);
    // Example: a version with ordinal 0 is written as a true byte followed by a 0 varint, and a
    // null value is written as a single false byte.
    if (defaultVersion != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(defaultVersion.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  public PythonVersionTransition deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    PythonVersion defaultVersion = null;
    if (codedIn.readBool()) {
      // An ordinal outside the current PythonVersion constants throws
      // ArrayIndexOutOfBoundsException instead of returning a value.
      defaultVersion = PythonVersion.values()[codedIn.readInt32()];
    }
    // A false flag reaches this line with defaultVersion still null, so the constructor receives
    // null.
    return new PythonVersionTransition(defaultVersion);
  }
  @Override
  public Class<PythonVersionTransition> getEncodedClass() {
    return PythonVersionTransition.class;
  }
}
