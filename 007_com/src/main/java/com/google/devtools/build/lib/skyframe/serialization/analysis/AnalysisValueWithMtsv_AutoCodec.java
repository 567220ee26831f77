/*
 * Serializes an AnalysisValueWithMtsv as two nested objects, its value and then its mtsv, and
 * reaches its private fields through VarHandles so they need no accessors. Reading is deferred:
 * each field is requested from the async context into a Builder, and the Builder's call() then
 * constructs the object. Writing and reading must keep the same field order.
 */
package com.google.devtools.build.lib.skyframe.serialization.analysis;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.skyframe.SkyValue;
import com.google.devtools.build.skyframe.Version;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class AnalysisValueWithMtsv_AutoCodec extends DeferredObjectCodec<AnalysisValueWithMtsv> {
  /**
   * VarHandles bound to the private fields, resolved once when this class is loaded.
   */
  private static final VarHandle valueHandle;
  private static final VarHandle mtsvHandle;

  static {
    try {
      // privateLookupIn gives this codec access to AnalysisValueWithMtsv's private fields.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(AnalysisValueWithMtsv.class, MethodHandles.lookup());
      valueHandle = lookup.findVarHandle(AnalysisValueWithMtsv.class, "value", SkyValue.class);
      mtsvHandle = lookup.findVarHandle(AnalysisValueWithMtsv.class, "mtsv", Version.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or inaccessible field means the codec no longer matches the class, so class
      // initialization fails at once.
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<AnalysisValueWithMtsv> getEncodedClass() {
    return AnalysisValueWithMtsv.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(AnalysisValueWithMtsv obj) {
    // Memoization treats two objects as the same only when they are the same instance.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, AnalysisValueWithMtsv obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The cast to Object makes the signature-polymorphic get return Object, which matches
    // context.serialize.
    context.serialize((Object) valueHandle.get(obj), codedOut);
    context.serialize((Object) mtsvHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The order must match serialize: value first, then mtsv. The setters may run later, once the
    // nested objects are resolved.
    context.deserialize(codedIn, builder, Builder::setValue);
    context.deserialize(codedIn, builder, Builder::setMtsv);
    return builder;
  }

  /** Collects the deserialized fields and builds the value from them. */
  class Builder implements DeferredValue<AnalysisValueWithMtsv> {
    private SkyValue value;
    private Version mtsv;

    private static void setValue(Builder builder, Object value) {
      builder.value = (SkyValue) value;
    }

    private static void setMtsv(Builder builder, Object value) {
      builder.mtsv = (Version) value;
    }
    @Override
    public AnalysisValueWithMtsv call() {
      // Uses whatever the setters stored, so a field not yet set is still null here.
      return new AnalysisValueWithMtsv(value, mtsv);

    }
  }
}
