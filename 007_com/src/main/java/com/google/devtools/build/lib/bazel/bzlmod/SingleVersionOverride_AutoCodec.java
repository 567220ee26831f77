/*
 * Turns a SingleVersionOverride into five untagged values: version, registry, patches and
 * patchCmds through the context, then patchStrip as a bare int32. Serialization reads the private
 * fields through VarHandles resolved once in the static initializer. Deserialization reads in the
 * same order into a SingleVersionOverride_Builder and returns that builder as the deferred value.
 * Its call method later passes the collected fields to the SingleVersionOverride constructor.
 * serialize and deserializeDeferred must stay in step, because the stream carries no field tags to
 * realign a reordered or added field.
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

class SingleVersionOverride_AutoCodec extends DeferredObjectCodec<SingleVersionOverride> {

  /**
   * One handle per private field, each looked up with its declared type. A name or type mismatch
   * fails findVarHandle.
   */
  private static final VarHandle versionHandle;
  private static final VarHandle registryHandle;
  private static final VarHandle patchesHandle;
  private static final VarHandle patchCmdsHandle;
  private static final VarHandle patchStripHandle;

  @Override
  public Class<SingleVersionOverride> getEncodedClass() {
    return SingleVersionOverride.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  static {
    try {
      // The private lookup on SingleVersionOverride is what lets the codec read fields the class
      // keeps private. Failures become AssertionError during class initialization.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(SingleVersionOverride.class, MethodHandles.lookup());
      versionHandle =
          lookup.findVarHandle(SingleVersionOverride.class, "version", Version.class);
      registryHandle =
          lookup.findVarHandle(SingleVersionOverride.class, "registry", String.class);
      patchesHandle =
          lookup.findVarHandle(SingleVersionOverride.class, "patches", ImmutableList.class);
      patchCmdsHandle =
          lookup.findVarHandle(SingleVersionOverride.class, "patchCmds", ImmutableList.class);
      patchStripHandle =
          lookup.findVarHandle(SingleVersionOverride.class, "patchStrip", int.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public MemoizationEquality getMemoizationEquality(SingleVersionOverride instance1) {
    // Only the same object counts as already written; equal but distinct overrides are each
    // serialized.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, SingleVersionOverride obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Object fields go through the context, which chooses a codec per value and applies
    // memoization.
    context.serialize((Object) versionHandle.get(obj), codedOut);
    context.serialize((Object) registryHandle.get(obj), codedOut);
    context.serialize((Object) patchesHandle.get(obj), codedOut);
    context.serialize((Object) patchCmdsHandle.get(obj), codedOut);
    // The cast unboxes the VarHandle result, and the int is written as a varint with no tag. For
    // example, a strip of 1 takes one byte, while a negative value takes ten.
    codedOut.writeInt32NoTag((int) patchStripHandle.get(obj));
  }

  @Override
  public DeferredValue<SingleVersionOverride> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    var builder = new SingleVersionOverride_Builder();
    // Each call registers a setter that receives its decoded value. The positions must match
    // serialize exactly.
    context.deserialize(codedIn, builder, SingleVersionOverride_Builder::setVersion);
    context.deserialize(codedIn, builder, SingleVersionOverride_Builder::setRegistry);
    context.deserialize(codedIn, builder, SingleVersionOverride_Builder::setPatches);
    context.deserialize(codedIn, builder, SingleVersionOverride_Builder::setPatchCmds);
    // Read directly with readInt32 to pair with writeInt32NoTag, at the last position, as written.
    builder.patchStrip = codedIn.readInt32();
    return builder;
  }

  /**
   * Collects decoded fields and doubles as the DeferredValue whose call produces the finished
   * override.
   */
  class SingleVersionOverride_Builder implements DeferredObjectCodec.DeferredValue<SingleVersionOverride> {
    private Version version;
    private String registry;
    /**
     * Raw ImmutableList, so the setter cast checks only the list type, not its elements.
     */
    private ImmutableList patches;
    private ImmutableList patchCmds;
    private int patchStrip;


    /**
     * Static with a (builder, value) shape so it fits the method references passed to
     * context.deserialize.
     */
    private static void setVersion(
        SingleVersionOverride_Builder builder,
        Object value0) {
      builder.version = (Version) value0;
    }

    private static void setRegistry(
        SingleVersionOverride_Builder builder,
        Object value1) {
      builder.registry = (String) value1;
    }

    private static void setPatches(
        SingleVersionOverride_Builder builder,
        Object value2) {
      builder.patches = (ImmutableList) value2;
    }

    private static void setPatchCmds(
        SingleVersionOverride_Builder builder,
        Object value3) {
      builder.patchCmds = (ImmutableList) value3;
    }

    @Override
    public SingleVersionOverride call() {
      // Arguments follow the constructor's parameter order, not the order of the handles.
      return new SingleVersionOverride(version, registry, patches, patchCmds, patchStrip);
    }
  }
}
