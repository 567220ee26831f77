/*
 * Encodes and rebuilds RepoDefinitionValue.Key objects. A key's state is the private arg field
 * declared on AbstractSkyKey, so the handle is looked up on that superclass, not on Key. On
 * decoding, the value is stored as a RepositoryName and the key is recreated through Key.create.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.bazel.repository.RepoDefinitionValue.Key;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RepoDefinitionValue_Key_AutoCodec extends DeferredObjectCodec<Key> {
  /**
   * Bound to AbstractSkyKey, so it reads arg from any Key passed to serialize.
   */
  private static final VarHandle argHandle;

  static {
    try {
      // The key's value is held in the private "arg" field of its superclass.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      // The field is declared as Object, so the VarHandle type must be Object even though a
      // RepositoryName is expected on decode.
      argHandle = lookup.findVarHandle(AbstractSkyKey.class, "arg", Object.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<Key> getEncodedClass() {
    return Key.class;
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
  public MemoizationEquality getMemoizationEquality(Key obj) {
    // Returns BY_REFERENCE for every key, whatever its contents.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Writes the superclass field as one nested value. Its concrete type decides which codec
    // encodes it.
    context.serialize(argHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // This single read mirrors the single write in serialize.
    context.deserialize(codedIn, builder, Builder::setArg);
    return builder;
  }

  class Builder implements DeferredValue<Key> {
    private RepositoryName arg;

    private static void setArg(Builder builder, Object value) {
      // The narrowing cast is where the Object-typed arg becomes a RepositoryName. A value of any
      // other type fails here with a ClassCastException.
      builder.arg = (RepositoryName) value;
    }

    @Override
    public Key call() {
      // Uses Key.create, so rebuilt keys go through the same factory as keys built directly.
      return Key.create(
        this.arg
      );
    }
  }
}
