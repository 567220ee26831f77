/*
 * Writes a ProtoCompileActionBuilder.LazyCommandLineExpansion as its template string followed by
 * its variable map. It rebuilds the object by reading those two values back in that order and
 * calling the constructor. Offsets of the two private fields are resolved once when the codec is
 * built; serialize reads the fields through them and delegates each value to the context.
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

class ProtoCompileActionBuilder_LazyCommandLineExpansion_AutoCodec
    implements ObjectCodec<ProtoCompileActionBuilder.LazyCommandLineExpansion> {
  /**
   * Offsets of the template and variableValues fields within LazyCommandLineExpansion. If either
   * field is missing, construction fails with IllegalStateException.
   */
  private final long template_offset;
  private final long variableValues_offset;

  ProtoCompileActionBuilder_LazyCommandLineExpansion_AutoCodec() {
    try {
      template_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ProtoCompileActionBuilder.LazyCommandLineExpansion.class.getDeclaredField(
                      "template"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      variableValues_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ProtoCompileActionBuilder.LazyCommandLineExpansion.class.getDeclaredField(
                      "variableValues"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      ProtoCompileActionBuilder.LazyCommandLineExpansion input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String unsafe_template =
        (String) UnsafeProvider.getInstance().getObject(input, template_offset);
    context.serialize(unsafe_template, codedOut);
    // The map is handled as a raw type. The context picks the codec from the map's runtime class,
    // so this codec fixes no key or value types.
    Map unsafe_variableValues =
        (Map) UnsafeProvider.getInstance().getObject(input, variableValues_offset);
    context.serialize(unsafe_variableValues, codedOut);
  }

  @Override
  public ProtoCompileActionBuilder.LazyCommandLineExpansion deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // template must be read before variableValues, matching the write order in serialize.
    String template_ = (String) context.deserialize(codedIn);
    Map variableValues_ = (Map) context.deserialize(codedIn);
    return new ProtoCompileActionBuilder.LazyCommandLineExpansion(template_, variableValues_);
  }

  @Override
  public Class<ProtoCompileActionBuilder.LazyCommandLineExpansion> getEncodedClass() {
    return ProtoCompileActionBuilder.LazyCommandLineExpansion.class;
  }
}
