/*
 * Serializes a Facts by writing only its value() through the serialization context, and rebuilds
 * one by reading that single value into a Builder that passes it to Facts.createUnchecked.
 * Deserialization is deferred: the context calls Builder::setValue once the value is available,
 * and the Builder's call() produces the Facts afterwards. The one write in serialize and the one
 * read in deserializeDeferred must stay matched.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;

import net.syralix.java.eval.Dict;

class Facts_AutoCodec extends DeferredObjectCodec<Facts> {
  Facts_AutoCodec() {
    try {
      // Fails early if this codec has no private access to Facts.
      MethodHandles.privateLookupIn(Facts.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public Class<Facts> getEncodedClass() {
    return Facts.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, Facts obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(obj.value(), codedOut);
  }

  @Override
  public DeferredValue<Facts> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<Facts> {
    private Dict value;

    private static void setValue(Builder builder, Object value) {
      // The cast assumes the deserialized value is a Dict; any other object throws
      // ClassCastException here.
      builder.value = (Dict) value;
    }

    @Override
    public Facts call() {
      return Facts.createUnchecked(value);
    }
  }
}
