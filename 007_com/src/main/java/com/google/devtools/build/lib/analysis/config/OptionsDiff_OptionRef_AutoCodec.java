/*
 * Converts OptionsDiff.OptionRef values to and from a byte stream for the skyframe serialization
 * framework. Each value is a declaring Class plus an option name. serialize reads the two private
 * fields through VarHandles and passes each to the context. deserializeDeferred reads them back in
 * the same order, registering setters on a Builder, and the Builder's call() constructs the
 * OptionRef. The handles are bound to the exact field names and types, so changing either field in
 * OptionRef breaks initialization of this codec.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class OptionsDiff_OptionRef_AutoCodec extends DeferredObjectCodec<OptionsDiff.OptionRef> {
  public Class<OptionsDiff.OptionRef> getEncodedClass() {
    return OptionsDiff.OptionRef.class;
  }

  public boolean autoRegister() {
    return true;
  }

  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  public MemoizationEquality getMemoizationEquality(OptionsDiff.OptionRef obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  public void serialize(SerializationContext context, OptionsDiff.OptionRef obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(declaringClassHandle.get(obj), codedOut);
    // declaringClass is written before optionName. deserializeDeferred must request the values in
    // this same order, or the Class and the String are swapped and the casts in the setters fail.
    context.serialize(optionNameHandle.get(obj), codedOut);
  }

  public DeferredValue<OptionsDiff.OptionRef> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The setters are callbacks, so the context decides when each value is stored in the builder.
    // The builder is returned immediately either way.
    context.deserialize(codedIn, builder, Builder::setDeclaringClass);
    context.deserialize(codedIn, builder, Builder::setOptionName);
    return builder;
  }

  /**
   * Collects decoded parts until call() assembles the OptionRef. It is an inner class, so it is
   * created only through a codec instance.
   */
  class Builder implements DeferredValue<OptionsDiff.OptionRef>{
    private static void setDeclaringClass(Builder builder, Object value) {
      builder.declaringClass = (Class) value;
    }

    private Class declaringClass;

    private static void setOptionName(Builder builder, Object value) {
      builder.optionName = (String) value;
    }

    private String optionName;

    /**
     * Builds the result from whatever the setters stored. A field that was never set is passed as
     * null.
     */
    public OptionsDiff.OptionRef call() {
      OptionsDiff.OptionRef result = new OptionsDiff.OptionRef(declaringClass, optionName);
      return result;
    }

  }

  private static final VarHandle declaringClassHandle;
  private static final VarHandle optionNameHandle;
  // Handles for reading the encoded object's private fields.
  static {
    try {
      // Private access is needed because both fields are private to OptionRef. A lookup failure
      // becomes an AssertionError during static initialization.
      MethodHandles.Lookup privateLookup = MethodHandles.privateLookupIn(OptionsDiff.OptionRef.class, MethodHandles.lookup());
      declaringClassHandle = privateLookup.findVarHandle(OptionsDiff.OptionRef.class, "declaringClass", Class.class);
      optionNameHandle = privateLookup.findVarHandle(OptionsDiff.OptionRef.class, "optionName", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
