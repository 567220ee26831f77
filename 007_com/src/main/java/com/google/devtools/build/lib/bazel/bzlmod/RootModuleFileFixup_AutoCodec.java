/*
 * Serializes a RootModuleFileFixup as three nested values, written in this order: its multimap
 * from module file path to buildozer commands, its module extension usage, and its warning Event.
 * Each value is read from a private field through a VarHandle bound at class load. The reader
 * returns a Builder whose three static setters are registered with the asynchronous context in the
 * same order. Builder.call() passes the collected values to the RootModuleFileFixup constructor.
 * Adding a field means changing the handles, serialize, deserializeDeferred and the Builder
 * together.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableListMultimap;
import com.google.devtools.build.lib.events.Event;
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

class RootModuleFileFixup_AutoCodec extends DeferredObjectCodec<RootModuleFileFixup> {
  /**
   * One handle per serialized field, all bound in the static block and shared by every call.
   */
  private static final VarHandle moduleFilePathToBuildozerCommandsHandle;
  private static final VarHandle usageHandle;
  private static final VarHandle warningHandle;

  static {
    try {
      // privateLookupIn opens RootModuleFileFixup's private fields to this codec.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RootModuleFileFixup.class, MethodHandles.lookup());
      // Bound with the raw ImmutableListMultimap class; the field must be declared with exactly
      // that type, or the lookup fails.
      moduleFilePathToBuildozerCommandsHandle = lookup.findVarHandle(RootModuleFileFixup.class, "moduleFilePathToBuildozerCommands", ImmutableListMultimap.class);
      usageHandle = lookup.findVarHandle(RootModuleFileFixup.class, "usage", ModuleExtensionUsage.class);
      // Binds the warning field, declared as Event, from com.google.devtools.build.lib.events.
      warningHandle = lookup.findVarHandle(RootModuleFileFixup.class, "warning", Event.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Any lookup failure aborts class initialization, so a field that does not match is caught
      // before the first write.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RootModuleFileFixup> getEncodedClass() {
    return RootModuleFileFixup.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RootModuleFileFixup obj) {
    // Memoization uses identity: two equal but distinct fixups are not merged.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, RootModuleFileFixup obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The multimap is written as a single nested object, so its entry order is whatever that
    // object's codec writes.
    context.serialize((Object) moduleFilePathToBuildozerCommandsHandle.get(obj), codedOut);
    context.serialize((Object) usageHandle.get(obj), codedOut);
    // Must come last, because deserializeDeferred reads the warning third.
    context.serialize((Object) warningHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    var builder = new Builder();
    // Each read registers a setter that may fire after this method returns. The order matches
    // serialize: the multimap, then usage, then warning.
    context.deserialize(codedIn, builder, Builder::setModuleFilePathToBuildozerCommands);
    context.deserialize(codedIn, builder, Builder::setUsage);
    context.deserialize(codedIn, builder, Builder::setWarning);
    return builder;
  }

  class Builder implements DeferredValue<RootModuleFileFixup> {
    /**
     * A raw type: the setter checks only that the value is an ImmutableListMultimap, not its key
     * and value types.
     */
    private ImmutableListMultimap moduleFilePathToBuildozerCommands;
    private ModuleExtensionUsage usage;
    private Event warning;

    private static void setModuleFilePathToBuildozerCommands(Builder builder, Object moduleFilePathToBuildozerCommands) {
      // The cast throws ClassCastException if the stream held another type at this position, for
      // example after a field order mismatch.
      builder.moduleFilePathToBuildozerCommands = (ImmutableListMultimap) moduleFilePathToBuildozerCommands;
    }

    private static void setUsage(Builder builder, Object usage) {
      builder.usage = (ModuleExtensionUsage) usage;
    }

    private static void setWarning(Builder builder, Object warning) {
      builder.warning = (Event) warning;
    }

    @Override
    public RootModuleFileFixup call() {
      // Expects all three setters to have run. A value that was never delivered reaches the
      // constructor as null.
      return new RootModuleFileFixup(moduleFilePathToBuildozerCommands, usage, warning);
    }
  }
}
