/*
 * Serializes a NonRegistryOverride as its single RepoSpec field, read through a private-field
 * VarHandle. It restores the object by collecting that one value in a Builder whose call() runs
 * new NonRegistryOverride(repoSpec).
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

class NonRegistryOverride_AutoCodec extends DeferredObjectCodec<NonRegistryOverride> {
  private static final VarHandle repoSpecHandle;

  // Handle for reading the private field of the encoded class.
  static {
    // If the field is renamed or is no longer declared as RepoSpec, findVarHandle throws, and the
    // AssertionError aborts class initialization.
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(NonRegistryOverride.class, MethodHandles.lookup());
      repoSpecHandle = lookup.findVarHandle(NonRegistryOverride.class, "repoSpec", RepoSpec.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<NonRegistryOverride> getEncodedClass() {
    return NonRegistryOverride.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(NonRegistryOverride obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, NonRegistryOverride obj,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // The stream holds exactly one value per object, and setRepoSpec consumes it on the read side.
    context.serialize((Object) repoSpecHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<NonRegistryOverride> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The single callback receives the decoded value and casts it to RepoSpec. A value of any
    // other type raises ClassCastException.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setRepoSpec);
    return builder;
  }

  class Builder implements DeferredValue<NonRegistryOverride> {
    private RepoSpec repoSpec;

    private static void setRepoSpec(Builder builder, Object value) {
      builder.repoSpec = (RepoSpec) value;
    }

    /**
     * repoSpec is still null if setRepoSpec has not run, and that null goes straight into the
     * constructor.
     */
    @Override
    public NonRegistryOverride call() {
      return new NonRegistryOverride(repoSpec);
    }
  }
}
