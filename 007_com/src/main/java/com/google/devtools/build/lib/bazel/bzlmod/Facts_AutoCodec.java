/*
 * Serializes Facts as its single Dict value and rebuilds it through a deferred Builder.
 * deserializeDeferred registers a setter callback with the context and returns the builder. The
 * Facts object itself is created only when call() runs, from whatever value the setter has stored
 * by then.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import net.syralix.java.eval.Dict;

class Facts_AutoCodec extends DeferredObjectCodec<Facts> {
  @Override
  public Class<Facts> getEncodedClass() {
    return Facts.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(Facts obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, Facts obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(obj.value(), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The builder is returned as soon as the callback is registered; the Facts object comes from
    // call().
    Facts_AutoCodec.Builder builder = new Facts_AutoCodec.Builder();
    context.deserialize(
        codedIn,
        builder,
        Facts_AutoCodec.Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<Facts> {
    private Dict value;

    private static void setValue(Facts_AutoCodec.Builder builder, Object value) {
      // Casts the decoded Object back to Dict; a value of any other type throws ClassCastException
      // here.
      builder.value = (Dict) value;
    }

    @Override
    public Facts call() {
      // If call() ran before setValue, value would still be null at this point.
      return Facts.createUnchecked(value);
    }
  }
}
