/*
 * Serializes a BaselineOptionsValue.Key as two raw booleans, afterExecTransition and
 * trimTestOptions, followed by the Label newPlatform written through the serialization context.
 * VarHandles resolved once when the class loads read the private fields. Deserialization mirrors
 * that order: the booleans are read straight into a Builder, the label is delivered through the
 * setNewPlatform callback, and call() builds the Key from all three. Changing the field order in
 * one method without the other corrupts every value.
 */
package com.google.devtools.build.lib.analysis.config.transitions;

import com.google.devtools.build.lib.cmdline.Label;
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

// CHECKSTYLE.OFF: all
class BaselineOptionsValue_Key_AutoCodec
    extends DeferredObjectCodec<BaselineOptionsValue.Key> {
  /**
   * Each handle must match the Key field's name and type exactly; a mismatch ends in the
   * AssertionError below.
   */
  private static final VarHandle afterExecTransitionHandle;

  private static final VarHandle trimTestOptionsHandle;

  private static final VarHandle newPlatformHandle;

  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(BaselineOptionsValue.Key.class,
          MethodHandles.lookup());
      afterExecTransitionHandle =
          lookup.findVarHandle(BaselineOptionsValue.Key.class,"afterExecTransition", boolean.class);
      trimTestOptionsHandle =
          lookup.findVarHandle(BaselineOptionsValue.Key.class,"trimTestOptions", boolean.class);
      newPlatformHandle =
          lookup.findVarHandle(BaselineOptionsValue.Key.class,"newPlatform", Label.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<BaselineOptionsValue.Key> getEncodedClass() {
    return BaselineOptionsValue.Key.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(BaselineOptionsValue.Key obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context,
      BaselineOptionsValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Each flag is one byte with no tag. A Key with afterExecTransition=true and
    // trimTestOptions=false starts with bytes 1, 0, followed by the label's encoding.
    codedOut.writeBoolNoTag(((boolean) afterExecTransitionHandle.get(obj)));
    codedOut.writeBoolNoTag(((boolean) trimTestOptionsHandle.get(obj)));
    // newPlatform is written last and through the context, so Label's own codec handles it.
    context.serialize(newPlatformHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      final AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    BaselineOptionsValue_Key_AutoCodec.Builder builder =
        new BaselineOptionsValue_Key_AutoCodec.Builder();
    // The flags are read first because serialize wrote them before the label; reading the label
    // first would consume the flag bytes as label data.
    builder.afterExecTransition = codedIn.readBool();
    builder.trimTestOptions = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setNewPlatform);
    return builder;
  }

  // -----------------------------------------------------------------------------------------
  //  BaselineOptionsValue_Key_AutoCodec Builder class
  // -----------------------------------------------------------------------------------------
  class Builder implements DeferredObjectCodec.DeferredValue<BaselineOptionsValue.Key> {

    private boolean afterExecTransition;

    private boolean trimTestOptions;

    /**
     * Left unset until the context invokes setNewPlatform, whereas the two booleans are assigned
     * before deserializeDeferred returns.
     */
    private Label newPlatform;

    private static void setNewPlatform(BaselineOptionsValue_Key_AutoCodec.Builder builder,
        Object newPlatform) {
      builder.newPlatform = (Label) newPlatform;
    }

    @Override
    public BaselineOptionsValue.Key call() {
      // A fresh Key is built on every call, so repeated calls return distinct objects with equal
      // fields.
      BaselineOptionsValue.Key result = new BaselineOptionsValue.Key(afterExecTransition,
          trimTestOptions, newPlatform);
      return result;
    }
  }
}
// CHECKSTYLE.ON
