/*
 * Encodes a RegistryKey as its url string alone, taken from the private field through a VarHandle,
 * and decodes it by storing the string in a Builder. Rebuilding goes through RegistryKey.create
 * rather than a constructor, so whatever that factory does to its input also happens to every
 * decoded key.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RegistryKey_AutoCodec extends DeferredObjectCodec<RegistryKey> {
  private static final VarHandle urlHandle;

  // Handle for reading the private field of the encoded class.
  static {
    // The field must be a String named url. Otherwise findVarHandle throws, and class
    // initialization fails with an AssertionError.
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(RegistryKey.class, MethodHandles.lookup());
      urlHandle = lookup.findVarHandle(RegistryKey.class, "url", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RegistryKey> getEncodedClass() {
    return RegistryKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RegistryKey obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, RegistryKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // This is the only value written per key, and setUrl reads it back during deserializeDeferred.
    context.serialize((Object) urlHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<RegistryKey> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setUrl);
    return builder;
  }

  class Builder implements DeferredValue<RegistryKey> {
    private String url;

    private static void setUrl(Builder builder, Object value) {
      builder.url = (String) value;
    }

    /**
     * Calls the static factory with the stored url, which stays null until setUrl has run.
     */
    @Override
    public RegistryKey call() {
      return RegistryKey.create(url);
    }
  }
}
