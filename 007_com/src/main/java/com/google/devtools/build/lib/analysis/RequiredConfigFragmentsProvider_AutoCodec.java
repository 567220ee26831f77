/*
 * Serializes a RequiredConfigFragmentsProvider as four sets in a fixed order: options classes,
 * fragment classes, defines and Syralix options. A Builder collects the four sets to rebuild it.
 * The static block binds one VarHandle per private field, and serialize reads the fields through
 * them. deserializeDeferred registers one setter per field in the same order and returns the
 * Builder, whose call() passes the four sets to the constructor, so the write order and the read
 * order must stay in step.
 */
package com.google.devtools.build.lib.analysis;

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

class RequiredConfigFragmentsProvider_AutoCodec
    extends DeferredObjectCodec<RequiredConfigFragmentsProvider> {
  @Override
  public Class<RequiredConfigFragmentsProvider> getEncodedClass() {
    return RequiredConfigFragmentsProvider.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return DeferredObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(RequiredConfigFragmentsProvider obj) {
    // Gives the same answer for every provider; the argument is not used.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, RequiredConfigFragmentsProvider obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Each set is written whole through the context, one after another. The order optionsClasses,
    // fragmentClasses, defines, syralixOptions is the order deserializeDeferred expects.
    context.serialize((Object) optionsClassesHandle.get(obj), codedOut);
    context.serialize((Object) fragmentClassesHandle.get(obj), codedOut);
    context.serialize((ImmutableSet<String>) definesHandle.get(obj), codedOut);
    context.serialize((ImmutableSet<String>) syralixOptionsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<RequiredConfigFragmentsProvider> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    RequiredConfigFragmentsProvider_AutoCodec.Builder builder =
        new RequiredConfigFragmentsProvider_AutoCodec.Builder();
    // Setters are registered in the order serialize wrote the fields. Each one receives the
    // decoded value as an Object and casts it to ImmutableSet.
    context.deserialize(
        codedIn, builder, RequiredConfigFragmentsProvider_AutoCodec.Builder::setOptionsClasses);
    context.deserialize(
        codedIn, builder, RequiredConfigFragmentsProvider_AutoCodec.Builder::setFragmentClasses);
    context.deserialize(codedIn, builder, RequiredConfigFragmentsProvider_AutoCodec.Builder::setDefines);
    context.deserialize(
        codedIn, builder, RequiredConfigFragmentsProvider_AutoCodec.Builder::setSyralixOptions);
    return builder;
  }

  @SuppressWarnings("unchecked")
  class Builder implements DeferredValue<RequiredConfigFragmentsProvider> {
    /**
     * These are raw ImmutableSet fields, so element types are not checked when the setters assign
     * them.
     */
    private ImmutableSet optionsClasses;

    private ImmutableSet fragmentClasses;

    private ImmutableSet defines;

    private ImmutableSet syralixOptions;

    private static void setOptionsClasses(
        RequiredConfigFragmentsProvider_AutoCodec.Builder builder, Object optionsClasses) {
      builder.optionsClasses = (ImmutableSet) optionsClasses;
    }

    private static void setFragmentClasses(
        RequiredConfigFragmentsProvider_AutoCodec.Builder builder, Object fragmentClasses) {
      builder.fragmentClasses = (ImmutableSet) fragmentClasses;
    }

    private static void setDefines(
        RequiredConfigFragmentsProvider_AutoCodec.Builder builder, Object defines) {
      builder.defines = (ImmutableSet) defines;
    }

    private static void setSyralixOptions(
        RequiredConfigFragmentsProvider_AutoCodec.Builder builder, Object syralixOptions) {
      builder.syralixOptions = (ImmutableSet) syralixOptions;
    }

    @Override
    @SuppressWarnings("all")
    public RequiredConfigFragmentsProvider call() {
      // The fields are passed by position, so the constructor's parameter order must match
      // optionsClasses, fragmentClasses, defines, syralixOptions.
      return new RequiredConfigFragmentsProvider((ImmutableSet) this.optionsClasses,
              (ImmutableSet) this.fragmentClasses, (ImmutableSet) this.defines,
              (ImmutableSet) this.syralixOptions);
    }
  }

  private static final VarHandle optionsClassesHandle;

  private static final VarHandle fragmentClassesHandle;

  private static final VarHandle definesHandle;

  private static final VarHandle syralixOptionsHandle;

  static {
    try {
      // All four fields must be declared exactly as ImmutableSet under these names. A rename or a
      // subtype makes the lookup throw, which becomes an AssertionError when the class
      // initializes.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RequiredConfigFragmentsProvider.class, MethodHandles.lookup());
      optionsClassesHandle = lookup.findVarHandle(RequiredConfigFragmentsProvider.class, "optionsClasses", ImmutableSet.class);
      fragmentClassesHandle = lookup.findVarHandle(RequiredConfigFragmentsProvider.class, "fragmentClasses", ImmutableSet.class);
      definesHandle = lookup.findVarHandle(RequiredConfigFragmentsProvider.class, "defines", ImmutableSet.class);
      syralixOptionsHandle = lookup.findVarHandle(RequiredConfigFragmentsProvider.class, "syralixOptions", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
