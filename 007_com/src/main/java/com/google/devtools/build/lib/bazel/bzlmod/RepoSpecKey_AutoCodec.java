/*
 * Serializes a RepoSpecKey as two nested values: first its module key, then its registry URL. Both
 * private fields are read through VarHandles instead of accessors. Deserialization returns a
 * Builder straight away and gives each decoded field to it through a setter callback.
 * Builder.call() then builds the key from the collected values. The stream carries no field names,
 * so serialize and deserializeDeferred must handle the fields in the same order.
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

class RepoSpecKey_AutoCodec extends DeferredObjectCodec<RepoSpecKey> {
  /**
   * Bound once in the static block below. These handles are shared by every serialize call and
   * never change afterwards.
   */
  private static final VarHandle moduleKeyHandle;
  private static final VarHandle registryUrlHandle;

  static {
    try {
      // privateLookupIn gives this class access to RepoSpecKey's private fields, which the plain
      // lookup could not reach.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RepoSpecKey.class, MethodHandles.lookup());
      moduleKeyHandle = lookup.findVarHandle(RepoSpecKey.class, "moduleKey", ModuleKey.class);
      registryUrlHandle = lookup.findVarHandle(RepoSpecKey.class, "registryUrl", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A renamed, removed or retyped field fails class initialization here, so a mismatch between
      // this codec and RepoSpecKey is reported when the codec is first loaded rather than partway
      // through a write.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoSpecKey> getEncodedClass() {
    return RepoSpecKey.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RepoSpecKey obj) {
    // Memoization compares instances by identity, not by equals.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, RepoSpecKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The cast to Object selects the context's generic serialize, so the nested value is written
    // by whatever codec the context has for its runtime class.
    context.serialize((Object) moduleKeyHandle.get(obj), codedOut);
    context.serialize((Object) registryUrlHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    var builder = new Builder();
    // The value can arrive after this method returns. The setter receives the builder together
    // with the decoded object, so the Builder fields are filled in later and read only in call().
    context.deserialize(codedIn, builder, Builder::setModuleKey);
    context.deserialize(codedIn, builder, Builder::setRegistryUrl);
    return builder;
  }

  class Builder implements DeferredValue<RepoSpecKey> {
    private ModuleKey moduleKey;
    private String registryUrl;

    private static void setModuleKey(Builder builder, Object moduleKey) {
      builder.moduleKey = (ModuleKey) moduleKey;
    }

    private static void setRegistryUrl(Builder builder, Object registryUrl) {
      builder.registryUrl = (String) registryUrl;
    }

    @Override
    public RepoSpecKey call() {
      // Expects both setters to have run. A field that was never delivered reaches create as null.
      return RepoSpecKey.create(moduleKey, registryUrl);
    }
  }
}
