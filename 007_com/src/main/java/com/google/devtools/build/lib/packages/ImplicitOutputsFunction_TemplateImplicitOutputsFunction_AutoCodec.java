/*
 * Converts a TemplateImplicitOutputsFunction to and from a coded stream by its templates field
 * alone. The field's offset is resolved once in the constructor. serialize reads the Iterable of
 * template strings through it and writes it as a single nested object. deserialize reads that
 * object back and passes it to the class constructor. The field is read directly from memory,
 * without going through any method of the class.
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

/** Codec for {@link ImplicitOutputsFunction.TemplateImplicitOutputsFunction}. */
class ImplicitOutputsFunction_TemplateImplicitOutputsFunction_AutoCodec
    implements ObjectCodec<ImplicitOutputsFunction.TemplateImplicitOutputsFunction> {
  private final long templatesOffset;

  ImplicitOutputsFunction_TemplateImplicitOutputsFunction_AutoCodec() {
    try {
      this.templatesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ImplicitOutputsFunction.TemplateImplicitOutputsFunction.class
                      .getDeclaredField("templates"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      ImplicitOutputsFunction.TemplateImplicitOutputsFunction input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The cast checks only for Iterable; the String element type is erased, and each element's
    // encoding is left to the context.
    Iterable<String> templates =
        (Iterable<String>) UnsafeProvider.getInstance().getObject(input, templatesOffset);
    context.serialize(templates, codedOut);
  }

  @Override
  public ImplicitOutputsFunction.TemplateImplicitOutputsFunction deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Iterable<String> templates = context.deserialize(codedIn);
    // The constructor receives the Iterable exactly as the context decoded it.
    return new ImplicitOutputsFunction.TemplateImplicitOutputsFunction(templates);
  }

  @Override
  public Class<ImplicitOutputsFunction.TemplateImplicitOutputsFunction> getEncodedClass() {
    return ImplicitOutputsFunction.TemplateImplicitOutputsFunction.class;
  }
}
