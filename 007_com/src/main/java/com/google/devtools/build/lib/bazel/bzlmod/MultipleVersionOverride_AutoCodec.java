/*
 * Round-trips a MultipleVersionOverride as two values: the versions list, then the registry
 * string. VarHandles read the private fields, and a Builder collects the decoded values before
 * calling new MultipleVersionOverride(versions, registry). Both sides handle the values in one
 * fixed order, so a change to one side must be made to the other.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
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

class MultipleVersionOverride_AutoCodec extends DeferredObjectCodec<MultipleVersionOverride> {
  private static final VarHandle versionsHandle;
  private static final VarHandle registryHandle;

  // Handles for reading the private fields of the encoded class.
  static {
    // findVarHandle matches on declared type, so versions must be declared as ImmutableList and
    // registry as String. Otherwise this throws, and class loading ends with an AssertionError.
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(MultipleVersionOverride.class, MethodHandles.lookup());
      versionsHandle =
          lookup.findVarHandle(MultipleVersionOverride.class, "versions", ImmutableList.class);
      registryHandle =
          lookup.findVarHandle(MultipleVersionOverride.class, "registry", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<MultipleVersionOverride> getEncodedClass() {
    return MultipleVersionOverride.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(MultipleVersionOverride obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, MultipleVersionOverride obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The Object cast makes the signature-polymorphic get call return Object whatever the field's
    // declared type.
    context.serialize((Object) versionsHandle.get(obj), codedOut);
    context.serialize((Object) registryHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<MultipleVersionOverride> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The setters are registered in write order: the first value goes to setVersions and the
    // second to setRegistry.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setVersions);
    context.deserialize(codedIn, builder, Builder::setRegistry);
    return builder;
  }

  class Builder implements DeferredValue<MultipleVersionOverride> {
    /**
     * A raw ImmutableList, so the cast in setVersions checks only the list class and not the type
     * of its elements.
     */
    private ImmutableList versions;
    private String registry;

    private static void setVersions(Builder builder, Object value) {
      builder.versions = (ImmutableList) value;
    }

    private static void setRegistry(Builder builder, Object value) {
      builder.registry = (String) value;
    }

    /**
     * Passes whatever the setters stored; a field whose setter has not run yet is still null.
     */
    @Override
    public MultipleVersionOverride call() {
      return new MultipleVersionOverride(versions, registry);
    }
  }
}
