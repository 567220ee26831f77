/*
 * Serializes a YankedVersionsValue as its single yankedVersions field, an Optional handed to the
 * context. The field is read through a VarHandle found once in the static initializer.
 * Deserialization registers one setter on a YankedVersionsValue_Builder and returns the builder as
 * the deferred value. Its call constructs the value from the stored Optional.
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
import java.util.Optional;

class YankedVersionsValue_AutoCodec extends DeferredObjectCodec<YankedVersionsValue> {

  /**
   * Handle on the private yankedVersions field, matched as raw Optional.
   */
  private static final VarHandle yankedVersionsHandle;

  @Override
  public Class<YankedVersionsValue> getEncodedClass() {
    return YankedVersionsValue.class;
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
      // The private lookup grants access to the field. Failures end class initialization with
      // AssertionError.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(YankedVersionsValue.class, MethodHandles.lookup());
      yankedVersionsHandle =
          lookup.findVarHandle(YankedVersionsValue.class, "yankedVersions", Optional.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public MemoizationEquality getMemoizationEquality(YankedVersionsValue instance1) {
    // Only the same object is treated as already written.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, YankedVersionsValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The whole Optional is passed to the context, which picks its codec and encodes its contents.
    context.serialize((Object) yankedVersionsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<YankedVersionsValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    var builder = new YankedVersionsValue_Builder();
    // Reads the one value written by serialize and hands it to the setter.
    context.deserialize(codedIn, builder, YankedVersionsValue_Builder::setYankedVersions);
    return builder;
  }

  class YankedVersionsValue_Builder implements DeferredObjectCodec.DeferredValue<YankedVersionsValue> {
    private Optional yankedVersions;


    private static void setYankedVersions(
        YankedVersionsValue_Builder builder,
        Object value0) {
      // Casts to raw Optional, so the contained type is not checked here.
      builder.yankedVersions = (Optional) value0;
    }

    @Override
    public YankedVersionsValue call() {
      // Builds the value through its constructor from the single stored field.
      return new YankedVersionsValue(yankedVersions);
    }
  }
}
