/*
 * Converts a Key to and from bytes by carrying its single buildSettings set. The constructor
 * resolves a private VarHandle on that field. serialize reads the set through the handle and hands
 * it to the context as one nested value. deserializeDeferred returns a Builder that the context
 * fills through setBuildSettings, and the Builder's call then builds the Key from the stored set,
 * so call must come after the set has been delivered.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// Auto-generated class for serializing instances of Key.

class SyralixBuildSettingsDetailsValue_Key_AutoCodec extends DeferredObjectCodec<SyralixBuildSettingsDetailsValue.Key> {
  private final VarHandle buildSettingsHandle;
  SyralixBuildSettingsDetailsValue_Key_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(SyralixBuildSettingsDetailsValue.Key.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The lookup matches both the field name and its declared type ImmutableSet, so renaming the
      // field or changing its type makes codec construction fail with an AssertionError.
      this.buildSettingsHandle = lookup.findVarHandle(SyralixBuildSettingsDetailsValue.Key.class, "buildSettings", ImmutableSet.class);
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<SyralixBuildSettingsDetailsValue.Key> getEncodedClass() {
    return SyralixBuildSettingsDetailsValue.Key.class;
  }

  @java.lang.Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, SyralixBuildSettingsDetailsValue.Key obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize((ImmutableSet) buildSettingsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<SyralixBuildSettingsDetailsValue.Key> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    var builder = new Builder();
    // The context passes the decoded object to setBuildSettings. Until that happens buildSettings
    // stays null, and call would build a Key from null.
    context.deserialize(codedIn, builder, Builder::setBuildSettings);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<SyralixBuildSettingsDetailsValue.Key> {

    private static void setBuildSettings(Builder builder, Object o) {
      builder.buildSettings = (ImmutableSet) o;
    }

    private ImmutableSet buildSettings;

    @Override
    public SyralixBuildSettingsDetailsValue.Key call() {
      return new SyralixBuildSettingsDetailsValue.Key(buildSettings);
    }
  }
}
