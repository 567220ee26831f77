/*
 * Converts an ActionSketchFunction.SketchKey to and from the serialization stream as its
 * ActionLookupData argument. The argument is held in the field arg, declared on the superclass
 * AbstractSkyKey, so the offset is taken from that class and applied to each SketchKey. On read,
 * the key is rebuilt through SketchKey.create rather than a constructor, so whatever that factory
 * does on creation also applies to deserialized keys.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.actions.ActionLookupData;
import com.google.devtools.build.lib.skyframe.ActionSketchFunction.SketchKey;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for com.google.devtools.build.lib.skyframe.ActionSketchFunction$SketchKey. */
class ActionSketchFunction_SketchKey_AutoCodec implements ObjectCodec<SketchKey> {
  private final long arg_offset;

  ActionSketchFunction_SketchKey_AutoCodec() {
    try {
      // The field must be looked up on AbstractSkyKey because getDeclaredField only sees fields
      // declared by that exact class, not inherited ones.
      arg_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, SketchKey input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final ActionLookupData unsafe_arg =
        (ActionLookupData) UnsafeProvider.getInstance().getObject(input, arg_offset);
    context.serialize(unsafe_arg, codedOut);
  }

  @Override
  public SketchKey deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    final ActionLookupData arg_ = (ActionLookupData) context.deserialize(codedIn);
    return ActionSketchFunction.SketchKey.create(arg_);
  }

  @Override
  public Class<SketchKey> getEncodedClass() {
    return ActionSketchFunction.SketchKey.class;
  }
}
