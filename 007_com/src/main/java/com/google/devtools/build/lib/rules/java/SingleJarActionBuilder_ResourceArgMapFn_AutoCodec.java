/*
 * Encodes a SingleJarActionBuilder.ResourceArgMapFn by writing only its semantics field through
 * the serialization context. The field is read from the object at a memory offset that the
 * constructor looks up once. Decoding reads that one value back and passes it to the
 * ResourceArgMapFn constructor, so the semantics value is the only state that carries over a round
 * trip.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SingleJarActionBuilder_ResourceArgMapFn_AutoCodec
    implements ObjectCodec<SingleJarActionBuilder.ResourceArgMapFn> {
  /**
   * Offset of the "semantics" field declared on ResourceArgMapFn, found once per codec instance.
   */
  private final long semantics_offset;
  SingleJarActionBuilder_ResourceArgMapFn_AutoCodec() {
    try {
      semantics_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SingleJarActionBuilder.ResourceArgMapFn.class.getDeclaredField("semantics"));
    } catch (NoSuchFieldException e) {
      // A missing field makes serialize impossible, so the codec fails here when it is built.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, SingleJarActionBuilder.ResourceArgMapFn input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    JavaSemantics semantics =
        (JavaSemantics) UnsafeProvider.getInstance().getObject(input, semantics_offset);
    // The context chooses how to encode the JavaSemantics value, so this codec writes no type tag
    // of its own.
    context.serialize(semantics, codedOut);
  }

  @Override
  public SingleJarActionBuilder.ResourceArgMapFn deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    JavaSemantics semantics =
        (JavaSemantics) context.deserialize(codedIn);
    // The decoded semantics is the constructor's only argument.
    return new SingleJarActionBuilder.ResourceArgMapFn(semantics);
  }

  @Override
  public Class<SingleJarActionBuilder.ResourceArgMapFn> getEncodedClass() {
    return SingleJarActionBuilder.ResourceArgMapFn.class;
  }
}
