/*
 * Serializes ModuleFileValue.Key as its single moduleKey field, read through a VarHandle obtained
 * from a private lookup into the Key class. deserializeDeferred hands that field to the context
 * with a setter callback, so the Builder may receive the module key after the method returns. The
 * Key is only created, via Key.create, when the Builder is called.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ModuleFileValue_Key_AutoCodec extends DeferredObjectCodec<ModuleFileValue.Key> {
  private final VarHandle moduleKeyHandle;

  /**
   * Construction fails with IllegalStateException if private access to Key is refused. It fails
   * with AssertionError if Key has no ModuleKey field named moduleKey.
   */
  ModuleFileValue_Key_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(ModuleFileValue.Key.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      moduleKeyHandle = lookup.findVarHandle(ModuleFileValue.Key.class, "moduleKey", ModuleKey.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleFileValue.Key> getEncodedClass() {
    return ModuleFileValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, ModuleFileValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Only the module key is written; nothing else about a Key survives the round trip.
    context.serialize((ModuleKey)moduleKeyHandle.get(obj), codedOut);
  }

  /** Builder for ModuleFileValue.Key. */
  class Builder implements DeferredObjectCodec.DeferredValue<ModuleFileValue.Key> {
    private ModuleKey moduleKey;

    @Override
    public ModuleFileValue.Key call() {
      // Goes through Key.create rather than a constructor, so whatever Key.create does with its
      // argument also applies to restored keys.
      return ModuleFileValue.Key.create(
        this.moduleKey);
    }

    private static void setModuleKey(Builder builder, Object value) {
      builder.moduleKey = (ModuleKey)value;
    }
  }

  @Override
  public DeferredObjectCodec.DeferredValue<ModuleFileValue.Key> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setModuleKey);
    return builder;
  }
}
