/*
 * Converts FragmentFactory.FragmentKey objects to and from a byte stream for the skyframe
 * serialization framework. serialize reads the key's private buildOptions and fragmentClass fields
 * through VarHandles and hands each one to the context. deserializeDeferred reads them back in the
 * same order into a Builder, and the Builder's call() constructs the key. The handles are resolved
 * once in the static initializer. The field order in serialize and deserializeDeferred must stay
 * identical, or each value is stored in the wrong slot.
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

class FragmentFactory_FragmentKey_AutoCodec extends DeferredObjectCodec<FragmentFactory.FragmentKey> {
  public Class<FragmentFactory.FragmentKey> getEncodedClass() {
    return FragmentFactory.FragmentKey.class;
  }

  public boolean autoRegister() {
    return true;
  }

  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  /**
   * The answer ignores obj, so every key gets the same equality mode whatever its field values
   * are.
   */
  public MemoizationEquality getMemoizationEquality(FragmentFactory.FragmentKey obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  public void serialize(SerializationContext context, FragmentFactory.FragmentKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // buildOptions is written first and fragmentClass second, and deserializeDeferred reads them
    // in exactly this order.
    context.serialize(buildOptionsHandle.get(obj), codedOut);
    context.serialize(fragmentClassHandle.get(obj), codedOut);
  }

  public DeferredValue<FragmentFactory.FragmentKey> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each setter is passed as a callback instead of having a result assigned, so the context
    // fills the builder's field whenever it supplies the value. The builder may be returned before
    // both fields are set.
    context.deserialize(codedIn, builder, Builder::setBuildOptions);
    context.deserialize(codedIn, builder, Builder::setFragmentClass);
    return builder;
  }

  /**
   * Collects the decoded fields until call() builds the key. As an inner class it needs a codec
   * instance, so deserializeDeferred is where it is created.
   */
  class Builder implements DeferredValue<FragmentFactory.FragmentKey>{
    private static void setBuildOptions(Builder builder, Object value) {
      builder.buildOptions = (BuildOptions) value;
    }

    private BuildOptions buildOptions;

    private static void setFragmentClass(Builder builder, Object value) {
      builder.fragmentClass = (Class) value;
    }

    private Class fragmentClass;

    /**
     * Uses whatever the setters have stored. A field whose setter never ran is still null and is
     * passed to the constructor as null.
     */
    public FragmentFactory.FragmentKey call() {
      FragmentFactory.FragmentKey result = new FragmentFactory.FragmentKey(buildOptions, fragmentClass);
      return result;
    }

  }

  private static final VarHandle buildOptionsHandle;
  private static final VarHandle fragmentClassHandle;
  // Handles for reading the encoded object's private fields.
  static {
    try {
      // privateLookupIn grants access to the key's private fields. If a field is renamed or
      // retyped, findVarHandle throws, and the AssertionError makes initialization of this codec
      // class fail.
      MethodHandles.Lookup privateLookup = MethodHandles.privateLookupIn(FragmentFactory.FragmentKey.class, MethodHandles.lookup());
      buildOptionsHandle = privateLookup.findVarHandle(FragmentFactory.FragmentKey.class, "buildOptions", BuildOptions.class);
      fragmentClassHandle = privateLookup.findVarHandle(FragmentFactory.FragmentKey.class, "fragmentClass", Class.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
