package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.SyralixAspectClass;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Codec for SyralixAspectLoadingKey, whose whole serialized form is its single aspectClass field.
 */
class LoadSyralixAspectFunction_SyralixAspectLoadingKey_AutoCodec implements ObjectCodec<LoadSyralixAspectFunction.SyralixAspectLoadingKey> {
  private final long aspectClass_offset;
  // Resolves the field offset so the private field can be read directly through Unsafe.
  LoadSyralixAspectFunction_SyralixAspectLoadingKey_AutoCodec() {
    try {
      aspectClass_offset = UnsafeProvider.getInstance().objectFieldOffset(LoadSyralixAspectFunction.SyralixAspectLoadingKey.class.getDeclaredField("aspectClass"));
    } catch (NoSuchFieldException e) {
      // A missing field means the codec no longer matches the key class, so construction fails at
      // once.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, LoadSyralixAspectFunction.SyralixAspectLoadingKey input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    SyralixAspectClass unsafe_aspectClass = (SyralixAspectClass) UnsafeProvider.getInstance().getObject(input, aspectClass_offset);
    context.serialize(unsafe_aspectClass, codedOut);
  }

  @Override
  public LoadSyralixAspectFunction.SyralixAspectLoadingKey deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    SyralixAspectClass aspectClass_ = (SyralixAspectClass) context.deserialize(codedIn);
    // Builds the key through createInternal rather than by writing the field back, so the key
    // class keeps control of how instances are made.
    return LoadSyralixAspectFunction.SyralixAspectLoadingKey.createInternal(aspectClass_);
  }

  @Override
  public Class<LoadSyralixAspectFunction.SyralixAspectLoadingKey> getEncodedClass() {
    return LoadSyralixAspectFunction.SyralixAspectLoadingKey.class;
  }
}
