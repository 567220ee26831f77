/*
 * Converts CppRunfilesProvider values to and from a protobuf coded stream. It reads the
 * staticRunfiles and sharedRunfiles fields through memory offsets that the constructor resolves
 * once, then hands each Runfiles value to the serialization context. deserialize reads both values
 * back in the same order and calls the constructor. Unlike the module-map codec, it writes no
 * presence flag of its own.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.analysis.Runfiles;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CppRunfilesProvider_AutoCodec implements ObjectCodec<CppRunfilesProvider> {
  private final long staticRunfiles_offset;
  private final long sharedRunfiles_offset;

  /**
   * A missing or renamed field makes getDeclaredField fail, and the error is rethrown as
   * IllegalStateException when the codec is created.
   */
  CppRunfilesProvider_AutoCodec() {
    try {
      staticRunfiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppRunfilesProvider.class.getDeclaredField("staticRunfiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sharedRunfiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppRunfilesProvider.class.getDeclaredField("sharedRunfiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, CppRunfilesProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Runfiles staticRunfiles =
        (Runfiles) UnsafeProvider.getInstance().getObject(input, staticRunfiles_offset);
    // Static runfiles are written before shared runfiles. Both values have the same type, so
    // swapping the order on only one side would not fail: it would silently exchange the two
    // values.
    context.serialize(staticRunfiles, codedOut);
    Runfiles sharedRunfiles =
        (Runfiles) UnsafeProvider.getInstance().getObject(input, sharedRunfiles_offset);
    context.serialize(sharedRunfiles, codedOut);
  }

  @Override
  public CppRunfilesProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // This must read in the same order serialize wrote: static first, then shared.
    Runfiles staticRunfiles = (Runfiles) context.deserialize(codedIn);
    Runfiles sharedRunfiles = (Runfiles) context.deserialize(codedIn);
    return new CppRunfilesProvider(staticRunfiles, sharedRunfiles);
  }

  @Override
  public Class<CppRunfilesProvider> getEncodedClass() {
    return CppRunfilesProvider.class;
  }
}
