/*
 * Converts a SyralixImplicitOutputsFunctionWithCallback to and from a coded stream by carrying
 * only its callback field. The constructor resolves that field's memory offset once. serialize
 * reads the field through that offset, without calling any accessor, and hands it to the
 * SerializationContext. deserialize reads one object back from the DeserializationContext and
 * passes it to the class constructor. Both directions handle exactly one nested object, so the two
 * methods must keep the same shape.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Codec for {@link ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithCallback}. */
class ImplicitOutputsFunction_SyralixImplicitOutputsFunctionWithCallback_AutoCodec
    implements ObjectCodec<
        ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithCallback> {
  /**
   * Memory offset of the callback field, looked up once and reused by every serialize call.
   */
  private final long callbackOffset;

  ImplicitOutputsFunction_SyralixImplicitOutputsFunctionWithCallback_AutoCodec() {
    try {
      this.callbackOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithCallback.class
                      .getDeclaredField("callback"));
    } catch (NoSuchFieldException e) {
      // A renamed or removed callback field makes codec construction fail here, not at the first
      // serialize.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithCallback input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The field is read straight from memory by offset, so its declared type must stay assignable
    // to SyralixCallbackHelper or this cast fails.
    SyralixCallbackHelper callback =
        (SyralixCallbackHelper) UnsafeProvider.getInstance().getObject(input, callbackOffset);
    // The callback is written as one whole nested object, so its byte format is set by the context
    // rather than by this codec.
    context.serialize(callback, codedOut);
  }

  @Override
  public ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithCallback deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The generic return is cast to SyralixCallbackHelper at assignment, so a stream holding
    // another type fails here with a ClassCastException.
    SyralixCallbackHelper callback = context.deserialize(codedIn);
    return new ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithCallback(callback);
  }

  @Override
  public Class<ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithCallback>
      getEncodedClass() {
    return ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithCallback.class;
  }
}
