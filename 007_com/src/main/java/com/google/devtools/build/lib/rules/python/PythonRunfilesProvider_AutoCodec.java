/*
 * Converts a PythonRunfilesProvider to and from the serialization stream as just its Runfiles. The
 * offset of the private pythonRunfiles field is resolved once when the codec is built and reused
 * for every serialize call, which reads the field directly rather than through any accessor.
 * Deserialization rebuilds the provider through its constructor from the one Runfiles value read
 * back.
 */
package com.google.devtools.build.lib.rules.python;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link com.google.devtools.build.lib.rules.python.PythonRunfilesProvider}. */
class PythonRunfilesProvider_AutoCodec implements ObjectCodec<PythonRunfilesProvider> {
  /**
   * Fixed for the codec's lifetime and valid only for PythonRunfilesProvider instances, which
   * every input is by the codec's type.
   */
  private final long pythonRunfiles_offset;

  PythonRunfilesProvider_AutoCodec() {
    try {
      pythonRunfiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PythonRunfilesProvider.class.getDeclaredField("pythonRunfiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, PythonRunfilesProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.devtools.build.lib.analysis.Runfiles unsafe_pythonRunfiles =
        (com.google.devtools.build.lib.analysis.Runfiles)
            UnsafeProvider.getInstance().getObject(input, pythonRunfiles_offset);
    context.serialize(unsafe_pythonRunfiles, codedOut);
  }

  @Override
  public PythonRunfilesProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads the single value written by serialize; the cast fails with ClassCastException if the
    // stream holds something other than Runfiles at this position.
    final com.google.devtools.build.lib.analysis.Runfiles pythonRunfiles_ =
        (com.google.devtools.build.lib.analysis.Runfiles) context.deserialize(codedIn);
    return new PythonRunfilesProvider(pythonRunfiles_);
  }

  @Override
  public Class<PythonRunfilesProvider> getEncodedClass() {
    return PythonRunfilesProvider.class;
  }
}
