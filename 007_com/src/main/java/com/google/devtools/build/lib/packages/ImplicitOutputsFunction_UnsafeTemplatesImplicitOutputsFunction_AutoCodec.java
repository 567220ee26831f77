/*
 * Encodes and decodes an UnsafeTemplatesImplicitOutputsFunction through its templates field only.
 * The constructor looks up the field's offset once. serialize reads the stored Iterable of strings
 * from memory at that offset and writes it as one nested object through the SerializationContext.
 * deserialize reads that object back and rebuilds the instance with its constructor. The layout
 * matches the codec for TemplateImplicitOutputsFunction, but each codec is tied to its own class
 * through getEncodedClass.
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

/** Codec for {@link ImplicitOutputsFunction.UnsafeTemplatesImplicitOutputsFunction}. */
class ImplicitOutputsFunction_UnsafeTemplatesImplicitOutputsFunction_AutoCodec
    implements ObjectCodec<ImplicitOutputsFunction.UnsafeTemplatesImplicitOutputsFunction> {
  private final long templatesOffset;

  ImplicitOutputsFunction_UnsafeTemplatesImplicitOutputsFunction_AutoCodec() {
    try {
      this.templatesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ImplicitOutputsFunction.UnsafeTemplatesImplicitOutputsFunction.class
                      .getDeclaredField("templates"));
    } catch (NoSuchFieldException e) {
      // Construction stops here if the class has no field named templates, so the codec is never
      // left with an unset offset.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      ImplicitOutputsFunction.UnsafeTemplatesImplicitOutputsFunction input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Iterable<String> templates =
        (Iterable<String>) UnsafeProvider.getInstance().getObject(input, templatesOffset);
    context.serialize(templates, codedOut);
  }

  @Override
  public ImplicitOutputsFunction.UnsafeTemplatesImplicitOutputsFunction deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads the one object serialize wrote; the Iterable's element types are not checked on
    // assignment.
    Iterable<String> templates = context.deserialize(codedIn);
    return new ImplicitOutputsFunction.UnsafeTemplatesImplicitOutputsFunction(templates);
  }

  @Override
  public Class<ImplicitOutputsFunction.UnsafeTemplatesImplicitOutputsFunction> getEncodedClass() {
    return ImplicitOutputsFunction.UnsafeTemplatesImplicitOutputsFunction.class;
  }
}
