/*
 * Encodes OnDemandCommandLineExpansion as its template string followed by its variable-values map,
 * reading both private fields by memory offset and restoring them through the two-argument
 * constructor. Offsets are resolved once per codec, in the constructor, and reused by every
 * serialize call. The map is passed to the serialization context as a whole, so how its entries
 * are encoded is left to that context.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unchecked")
class ProtoCompileActionBuilder_OnDemandCommandLineExpansion_AutoCodec
    implements ObjectCodec<ProtoCompileActionBuilder.OnDemandCommandLineExpansion> {

  /**
   * Offsets of the template and variableValues fields, valid only for OnDemandCommandLineExpansion
   * objects.
   */
  private final long template_offset;
  private final long variableValues_offset;

  ProtoCompileActionBuilder_OnDemandCommandLineExpansion_AutoCodec() {
    try {
      template_offset = UnsafeProvider.getInstance().objectFieldOffset(
          ProtoCompileActionBuilder.OnDemandCommandLineExpansion.class
              .getDeclaredField("template"));
    } catch (NoSuchFieldException e) {
      // A missing field name turns into an IllegalStateException while the codec is being
      // constructed.
      throw new IllegalStateException(e);
    }

    try {
      variableValues_offset = UnsafeProvider.getInstance().objectFieldOffset(
          ProtoCompileActionBuilder.OnDemandCommandLineExpansion.class
              .getDeclaredField("variableValues"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context,
      ProtoCompileActionBuilder.OnDemandCommandLineExpansion input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String unsafe_template =
        (String) UnsafeProvider.getInstance().getObject(input, template_offset);
    context.serialize(unsafe_template, codedOut);
    Map unsafe_variableValues =
        (Map) UnsafeProvider.getInstance().getObject(input, variableValues_offset);
    // Written after the template; deserialize relies on this order because no field tags are
    // written.
    context.serialize(unsafe_variableValues, codedOut);
  }

  @Override
  public ProtoCompileActionBuilder.OnDemandCommandLineExpansion deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String template_ =
        (String) context.deserialize(codedIn);
    // Cast only to raw Map, so key and value types are not checked here before the map reaches the
    // constructor.
    Map variableValues_ =
        (Map) context.deserialize(codedIn);
    return new ProtoCompileActionBuilder.OnDemandCommandLineExpansion(template_, variableValues_);
  }

  @Override
  public Class<ProtoCompileActionBuilder.OnDemandCommandLineExpansion> getEncodedClass() {
    return ProtoCompileActionBuilder.OnDemandCommandLineExpansion.class;
  }

}
