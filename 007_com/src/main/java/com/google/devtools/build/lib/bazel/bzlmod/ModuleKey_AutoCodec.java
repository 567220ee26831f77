/*
 * Writes a ModuleKey as its name string followed by its Version, both read through private-field
 * VarHandles. It reads them back in the same order into a Builder whose call() invokes new
 * ModuleKey(name, version). The write order in serialize and the setter order in
 * deserializeDeferred must stay aligned.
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

class ModuleKey_AutoCodec extends DeferredObjectCodec<ModuleKey> {
  private static final VarHandle nameHandle;
  private static final VarHandle versionHandle;

  // Handles for reading the private fields of the encoded class.
  static {
    // Class initialization fails with an AssertionError if ModuleKey no longer has a String field
    // named name or a Version field named version.
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(ModuleKey.class, MethodHandles.lookup());
      nameHandle = lookup.findVarHandle(ModuleKey.class, "name", String.class);
      versionHandle = lookup.findVarHandle(ModuleKey.class, "version", Version.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleKey> getEncodedClass() {
    return ModuleKey.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ModuleKey obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, ModuleKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The name goes first because deserializeDeferred expects the String before the Version.
    context.serialize((Object) nameHandle.get(obj), codedOut);
    context.serialize((Object) versionHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ModuleKey> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    // Builder::setName consumes the first value and Builder::setVersion the second. Swapping
    // either side would hand a Version to the String cast and throw ClassCastException.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setName);
    context.deserialize(codedIn, builder, Builder::setVersion);
    return builder;
  }

  class Builder implements DeferredValue<ModuleKey> {
    private String name;
    private Version version;

    private static void setName(Builder builder, Object value) {
      builder.name = (String) value;
    }

    private static void setVersion(Builder builder, Object value) {
      builder.version = (Version) value;
    }

    /**
     * Both fields stay null until their setters run, so this gives a complete key only after both
     * deserialize callbacks have fired.
     */
    @Override
    public ModuleKey call() {
      return new ModuleKey(name, version);
    }
  }
}
