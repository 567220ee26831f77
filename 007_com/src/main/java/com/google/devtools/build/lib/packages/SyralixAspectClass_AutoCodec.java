/*
 * Converts SyralixAspectClass to and from a stream using its two private fields, extensionKey and
 * exportedName, which are read through VarHandles. Decoding fills a Builder through static setters
 * in the same order as writing. The Builder's call() then builds the aspect class through its
 * constructor.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.BzlLoadValue;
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

class SyralixAspectClass_AutoCodec extends DeferredObjectCodec<SyralixAspectClass> {
  /**
   * Read-only access paths to the two private fields, set up once when the class is initialized.
   */
  private static final VarHandle extensionKeyHandle;
  private static final VarHandle exportedNameHandle;

  static {
    try {
      var lookup =
          MethodHandles.privateLookupIn(SyralixAspectClass.class, MethodHandles.lookup());
      extensionKeyHandle =
          lookup.findVarHandle(
              SyralixAspectClass.class, "extensionKey", BzlLoadValue.Key.class);
      exportedNameHandle =
          lookup.findVarHandle(SyralixAspectClass.class, "exportedName", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing field or a type mismatch stops class initialization instead of producing a codec
      // that only fails later.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<SyralixAspectClass> getEncodedClass() {
    return SyralixAspectClass.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(SyralixAspectClass obj) {
    // Memoization compares these objects by value, so equal aspect classes can be treated as one
    // during serialization.
    return ObjectCodec.MemoizationEquality.BY_VALUE;
  }

  @Override
  public void serialize(SerializationContext context, SyralixAspectClass obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // extensionKey is written before exportedName; deserializeDeferred must read them in this
    // order, or each value lands in the wrong setter.
    context.serialize(extensionKeyHandle.get(obj), codedOut);
    context.serialize(exportedNameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<SyralixAspectClass> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The builder is returned at once as the deferred value, and the aspect class is built later
    // by call().
    SyralixAspectClass_AutoCodec.Builder builder = new SyralixAspectClass_AutoCodec.Builder();
    context.deserialize(codedIn, builder, SyralixAspectClass_AutoCodec.Builder::setExtensionKey);
    context.deserialize(codedIn, builder, SyralixAspectClass_AutoCodec.Builder::setExportedName);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<SyralixAspectClass> {
    private BzlLoadValue.Key extensionKey;

    private String exportedName;

    @SuppressWarnings("unchecked")
    private static void setExtensionKey(Builder builder, Object object) {
      // The cast fails with ClassCastException if the stream holds a different type at this
      // position, for example when the field order has changed.
      builder.extensionKey = (BzlLoadValue.Key) object;
    }

    @SuppressWarnings("unchecked")
    private static void setExportedName(Builder builder, Object object) {
      builder.exportedName = (String) object;
    }

    @Override
    public SyralixAspectClass call() {
      // Creates the object through the public-facing constructor rather than writing the private
      // fields, so constructor logic still runs.
      return new SyralixAspectClass(extensionKey, exportedName);
    }
  }
}
