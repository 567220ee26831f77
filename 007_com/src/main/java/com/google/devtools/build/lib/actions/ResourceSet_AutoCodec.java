/*
 * Converts a ResourceSet to and from a coded protobuf stream. The resources map and worker key go
 * through the serialization context, and the primitive local test count is written between them as
 * an untagged int32 varint. Deserialization reads the same three values in the same order into a
 * Builder, whose call constructs the ResourceSet. Unlike the neighbouring codecs, memoization here
 * compares instances by value.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.worker.WorkerKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ResourceSet_AutoCodec extends DeferredObjectCodec<ResourceSet> {
  private static final VarHandle resourcesHandle;
  private static final VarHandle localTestCountHandle;
  private static final VarHandle workerKeyHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ResourceSet.class, MethodHandles.lookup());
      resourcesHandle = lookup.findVarHandle(ResourceSet.class, "resources", ImmutableMap.class);
      // int.class is required because the field is a primitive int; asking for Integer.class would
      // throw NoSuchFieldException.
      localTestCountHandle = lookup.findVarHandle(ResourceSet.class, "localTestCount", int.class);
      workerKeyHandle = lookup.findVarHandle(ResourceSet.class, "workerKey", WorkerKey.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A lookup failure fails class initialization, so the codec never runs with an unset handle.
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<ResourceSet> getEncodedClass() {
    return ResourceSet.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ResourceSet obj) {
    // Memoization compares by equality, so two distinct but equal ResourceSets in one stream can
    // be written once and read back as a shared instance.
    return ObjectCodec.MemoizationEquality.BY_VALUE;
  }
  @Override
  public void serialize(SerializationContext context, ResourceSet obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(resourcesHandle.get(obj), codedOut);
    // Written as a varint with no tag: a count of 4 takes the single byte 0x04, while a negative
    // count is sign-extended to ten bytes. readInt32 in deserializeDeferred restores either form.
    codedOut.writeInt32NoTag((int) localTestCountHandle.get(obj));
    context.serialize(workerKeyHandle.get(obj), codedOut);
  }
  @Override
  public DeferredValue<ResourceSet> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setResources);
    // Read in the middle of the sequence, between the two context values, to match serialize
    // exactly.
    builder.localTestCount = codedIn.readInt32();
    context.deserialize(codedIn, builder, Builder::setWorkerKey);
    return builder;
  }
  class Builder implements DeferredValue<ResourceSet> {
    private ImmutableMap resources;
    private int localTestCount;
    private WorkerKey workerKey;
    private static void setResources(Builder obj, Object value) {
      obj.resources = (ImmutableMap) value;
    }
    private static void setWorkerKey(Builder obj, Object value) {
      obj.workerKey = (WorkerKey) value;
    }
    @Override
    public ResourceSet call() {
      // The map is passed through as the raw type the setter stored; its entry types are not
      // checked during deserialization.
      return new ResourceSet(resources, localTestCount, workerKey);
    }
  }
}
