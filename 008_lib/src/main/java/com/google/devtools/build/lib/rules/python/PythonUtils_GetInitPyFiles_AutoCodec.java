/*
 * Handles GetInitPyFiles, which carries no encoded state, so serialize writes nothing and
 * deserialize simply constructs a new instance. A round trip therefore yields an equal-behaving
 * but distinct object, and the stream position is unchanged by either call.
 */
package com.google.devtools.build.lib.rules.python;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class PythonUtils_GetInitPyFiles_AutoCodec implements ObjectCodec<PythonUtils.GetInitPyFiles> {
  /**
   * Writes zero bytes, so codecs that follow in the same stream read from exactly where this one
   * started.
   */
  @Override
  public void serialize(
      SerializationContext context, PythonUtils.GetInitPyFiles input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
  }
  @Override
  public PythonUtils.GetInitPyFiles deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // A new object is created each time, so object identity is not preserved across serialization.
    return new PythonUtils.GetInitPyFiles();
  }
  @Override
  public Class<PythonUtils.GetInitPyFiles> getEncodedClass() {
    return PythonUtils.GetInitPyFiles.class;
  }
}
