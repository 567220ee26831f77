/*
 * Encodes and rebuilds YankedVersionsValue.Key objects for the skyframe serialization framework.
 * Encoding reads the key's two private fields through VarHandles and writes them in a fixed order,
 * module key first and registry URL second. Decoding reads them in that same order, hands each
 * value to a setter on a Builder, and the Builder's call method then makes the key from the stored
 * pair. Both directions rely on the static initializer having set the handles.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.bazel.bzlmod.YankedVersionsValue.Key;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * The codec registers itself and writes nothing of its own beyond the two nested field values.
 */
class YankedVersionsValue_Key_AutoCodec extends DeferredObjectCodec<Key> {
  private static final VarHandle moduleKeyHandle;
  private static final VarHandle registryUrlHandle;

  static {
    // If either field is missing or cannot be reached, the AssertionError makes class
    // initialization fail, so no key can be encoded or decoded.
    try {
      // Handles for reading the private fields during serialization.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(Key.class, MethodHandles.lookup());
      moduleKeyHandle = lookup.findVarHandle(Key.class, "moduleKey", ModuleKey.class);
      registryUrlHandle = lookup.findVarHandle(Key.class, "registryUrl", String.class);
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
    // This order is the wire order. deserializeDeferred must read the values in the same sequence,
    // or each value reaches the wrong setter and its cast fails.
    context.serialize(moduleKeyHandle.get(obj), codedOut);
    context.serialize(registryUrlHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded value is passed to the setter rather than returned, so the Builder is filled in
    // as the values arrive.
    context.deserialize(codedIn, builder, Builder::setModuleKey);
    context.deserialize(codedIn, builder, Builder::setRegistryUrl);
    return builder;
  }

  class Builder implements DeferredValue<Key> {
    private ModuleKey moduleKey;
    private String registryUrl;

    private static void setModuleKey(Builder builder, Object value) {
      builder.moduleKey = (ModuleKey) value;
    }
    private static void setRegistryUrl(Builder builder, Object value) {
      builder.registryUrl = (String) value;
    }

    @Override
    public Key call() {
      // Goes through Key.create rather than a constructor, using whatever the setters stored, so
      // it relies on both setters having run first.
      return Key.create(
        this.moduleKey,
        this.registryUrl
      );
    }
  }
}
