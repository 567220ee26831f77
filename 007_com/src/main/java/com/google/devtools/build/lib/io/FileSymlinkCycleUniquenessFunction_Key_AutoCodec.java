/*
 * Serializes FileSymlinkCycleUniquenessFunction.Key by writing only the Object field arg inherited
 * from AbstractSkyKey. The constructor builds a VarHandle to that private field through a private
 * lookup into AbstractSkyKey. serialize reads arg through the handle and hands it to the
 * serialization context. deserializeDeferred returns a Builder. The context fills the Builder
 * through setArg, and its call method then rebuilds the key with Key.create.
 */
package com.google.devtools.build.lib.io;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class FileSymlinkCycleUniquenessFunction_Key_AutoCodec
    extends DeferredObjectCodec<FileSymlinkCycleUniquenessFunction.Key> {

  private final VarHandle argHandle;

  FileSymlinkCycleUniquenessFunction_Key_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      MethodHandles.privateLookupIn(
          FileSymlinkCycleUniquenessFunction.Key.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(AbstractSkyKey.WithCachedHashCode.class, MethodHandles.lookup());
      lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      // If private access to any of the three classes is refused, the codec cannot be constructed
      // and fails with IllegalStateException.
      throw new IllegalStateException(e);
    }
    try {
      // The field is declared as Object in AbstractSkyKey, so the handle is typed to Object even
      // though keys hold an ImmutableList. A missing field throws AssertionError.
      this.argHandle = lookup.findVarHandle(AbstractSkyKey.class, "arg", Object.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<FileSymlinkCycleUniquenessFunction.Key> getEncodedClass() {
    return FileSymlinkCycleUniquenessFunction.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(
      FileSymlinkCycleUniquenessFunction.Key obj) {
    // Returns BY_REFERENCE for every key, whatever obj is.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      FileSymlinkCycleUniquenessFunction.Key obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // VarHandle.get is signature-polymorphic, so the Object cast fixes the call's return type to
    // Object.
    context.serialize((Object) this.argHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded value may arrive later. setArg stores it when it is ready, and call must run
    // only after that, or Key.create would receive null.
    context.deserialize(codedIn, builder, Builder::setArg);
    return builder;
  }

  /**
   * setArg is static and takes the builder explicitly, so Builder::setArg fits the two-argument
   * callback the context expects.
   */
  class Builder implements DeferredValue<FileSymlinkCycleUniquenessFunction.Key> {
    private ImmutableList arg;

    private static void setArg(Builder builder, Object arg) {
      // This is a raw cast, so a decoded value that is not an ImmutableList throws
      // ClassCastException at this point.
      builder.arg = (ImmutableList) arg;
    }

    @Override
    public FileSymlinkCycleUniquenessFunction.Key call() {
      return FileSymlinkCycleUniquenessFunction.Key.create(this.arg);
    }
  }
}
