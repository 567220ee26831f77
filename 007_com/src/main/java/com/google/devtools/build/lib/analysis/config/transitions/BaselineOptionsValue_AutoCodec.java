/*
 * Serializes a BaselineOptionsValue by writing its only field, the BuildOptions toOptions, through
 * the serialization context, and restores it the same way. The private field is read with a
 * VarHandle built once during class initialization. On the read side, deserializeDeferred returns
 * a Builder whose toOptions is filled by the context via setToOptions, and call() wraps that
 * BuildOptions in a new BaselineOptionsValue.
 */
package com.google.devtools.build.lib.analysis.config.transitions;

import com.google.devtools.build.lib.analysis.config.BuildOptions;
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
class BaselineOptionsValue_AutoCodec
    extends DeferredObjectCodec<BaselineOptionsValue> {
  /**
   * Bound to the field named toOptions of type BuildOptions; renaming or retyping that field makes
   * class initialization throw.
   */
  private static final VarHandle toOptionsHandle;

  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(BaselineOptionsValue.class,
          MethodHandles.lookup());
      toOptionsHandle =
          lookup.findVarHandle(BaselineOptionsValue.class,"toOptions", BuildOptions.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // An unchecked AssertionError is used because a static initializer cannot throw checked
      // exceptions, and the codec is unusable without the handle.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<BaselineOptionsValue> getEncodedClass() {
    return BaselineOptionsValue.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(BaselineOptionsValue obj) {
    // Memoization matches instances by reference, not by equals.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context,
      BaselineOptionsValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Delegating to the context lets BuildOptions use its own codec; this method writes no length
    // or tag of its own.
    context.serialize(toOptionsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      final AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    BaselineOptionsValue_AutoCodec.Builder builder =
        new BaselineOptionsValue_AutoCodec.Builder();
    // The setter is passed as a callback because the context may complete the BuildOptions later;
    // the Builder is the deferred value that is resolved through call().
    context.deserialize(codedIn, builder, Builder::setToOptions);
    return builder;
  }

  // -----------------------------------------------------------------------------------------
  //  BaselineOptionsValue_AutoCodec Builder class
  // -----------------------------------------------------------------------------------------
  class Builder implements DeferredObjectCodec.DeferredValue<BaselineOptionsValue> {

    private BuildOptions toOptions;

    private static void setToOptions(BaselineOptionsValue_AutoCodec.Builder builder,
        Object toOptions) {
      builder.toOptions = (BuildOptions) toOptions;
    }

    @Override
    public BaselineOptionsValue call() {
      BaselineOptionsValue result = new BaselineOptionsValue(toOptions);
      return result;
    }
  }
}
// CHECKSTYLE.ON
