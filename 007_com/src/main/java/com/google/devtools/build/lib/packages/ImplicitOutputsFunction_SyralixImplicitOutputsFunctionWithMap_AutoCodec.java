/*
 * Converts a SyralixImplicitOutputsFunctionWithMap to and from a coded stream using only its
 * outputMap field. The constructor finds the field's offset once. serialize reads the map through
 * that offset and writes it as one nested object via the SerializationContext. deserialize reads
 * one map back and builds a new instance from it with the class constructor. Nothing else about
 * the instance is written, so a decoded instance holds only what its constructor derives from the
 * map.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Codec for {@link ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithMap}. */
class ImplicitOutputsFunction_SyralixImplicitOutputsFunctionWithMap_AutoCodec
    implements ObjectCodec<
        ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithMap> {
  /**
   * Offset of outputMap inside the encoded class; if the field is absent, construction stops with
   * an IllegalStateException.
   */
  private final long outputMapOffset;

  ImplicitOutputsFunction_SyralixImplicitOutputsFunctionWithMap_AutoCodec() {
    try {
      this.outputMapOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithMap.class
                      .getDeclaredField("outputMap"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithMap input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Only the ImmutableMap type is checked at runtime; the String key and value types are erased
    // and not verified.
    ImmutableMap<String, String> outputMap =
        (ImmutableMap<String, String>)
            UnsafeProvider.getInstance().getObject(input, outputMapOffset);
    context.serialize(outputMap, codedOut);
  }

  @Override
  public ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithMap deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableMap<String, String> outputMap = context.deserialize(codedIn);
    return new ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithMap(outputMap);
  }

  @Override
  public Class<ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithMap> getEncodedClass() {
    return ImplicitOutputsFunction.SyralixImplicitOutputsFunctionWithMap.class;
  }
}
