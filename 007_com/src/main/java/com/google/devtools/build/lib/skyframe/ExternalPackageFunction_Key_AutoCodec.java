/*
 * Writes an ExternalPackageFunction.Key as its single RootedPath argument and rebuilds it through
 * Key.create. The argument lives in the field arg, declared on AbstractSkyKey, the parent of Key,
 * so that class is where its offset is looked up.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ExternalPackageFunction_Key_AutoCodec implements ObjectCodec<ExternalPackageFunction.Key> {

  private final long arg_offset;

  ExternalPackageFunction_Key_AutoCodec() {
    try {
      arg_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ExternalPackageFunction.Key input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The cast to RootedPath fails with ClassCastException if the key holds a different kind of
    // argument.
    RootedPath unsafe_arg = (RootedPath) UnsafeProvider.getInstance().getObject(input, arg_offset);
    context.serialize(unsafe_arg, codedOut);
  }

  @Override
  public ExternalPackageFunction.Key deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    RootedPath arg_ = (RootedPath) context.deserialize(codedIn);
    // Only the path is stored, so the key is rebuilt by create from the deserialized path alone.
    return ExternalPackageFunction.Key.create(arg_);
  }

  @Override
  public Class<ExternalPackageFunction.Key> getEncodedClass() {
    return ExternalPackageFunction.Key.class;
  }
}
