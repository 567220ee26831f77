/*
 * Encodes a PackageGroupConfiguredTarget as two values: its lookup key, taken from the getter, and
 * its package specification provider, taken from a private field through a VarHandle.
 * deserializeDeferred reads the two in the same order into Builder setters. Builder.call() then
 * builds the target from them.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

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

class PackageGroupConfiguredTarget_AutoCodec
    extends DeferredObjectCodec<PackageGroupConfiguredTarget> {
  /**
   * Resolved once, in the static block, through a private lookup, because the field is read
   * without a getter.
   */
  private static final VarHandle packageSpecificationProviderHandle;
  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              com.google.devtools.build.lib.analysis.configuredtargets
                  .PackageGroupConfiguredTarget.class,
              MethodHandles.lookup());
      packageSpecificationProviderHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.analysis.configuredtargets
                  .PackageGroupConfiguredTarget.class,
              "packageSpecificationProvider",
              com.google.devtools.build.lib.analysis.PackageSpecificationProvider.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or retyped field fails class initialization here, rather than when a target is
      // encoded.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<PackageGroupConfiguredTarget> getEncodedClass() {
    return PackageGroupConfiguredTarget.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(PackageGroupConfiguredTarget obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext serializationContext,
      PackageGroupConfiguredTarget input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    serializationContext.serialize(input.getLookupKey(), codedOut);
    // Written second, so deserializeDeferred must read it second, through
    // setPackageSpecificationProvider.
    serializationContext.serialize(
        (com.google.devtools.build.lib.analysis.PackageSpecificationProvider)
            packageSpecificationProviderHandle.get(input),
        codedOut);
  }

  @Override
  public DeferredValue<PackageGroupConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setLookupKey);
    // Reading in a different order would hand the key to this setter and fail its cast.
    context.deserialize(codedIn, builder, Builder::setPackageSpecificationProvider);
    return builder;
  }

  /**
   * Holds the two decoded values until call(); each stays null until its setter runs.
   */
  private class Builder
      implements DeferredObjectCodec.DeferredValue<
          com.google.devtools.build.lib.analysis.configuredtargets
              .PackageGroupConfiguredTarget> {
    private com.google.devtools.build.lib.actions.ActionLookupKey lookupKey;
    private com.google.devtools.build.lib.analysis.PackageSpecificationProvider
        packageSpecificationProvider;

    void setLookupKey(Object lookupKey) {
      this.lookupKey = (com.google.devtools.build.lib.actions.ActionLookupKey) lookupKey;
    }

    void setPackageSpecificationProvider(Object packageSpecificationProvider) {
      // Throws ClassCastException if the decoded value is not a PackageSpecificationProvider.
      this.packageSpecificationProvider =
          (com.google.devtools.build.lib.analysis.PackageSpecificationProvider)
              packageSpecificationProvider;
    }

    @Override
    public PackageGroupConfiguredTarget call() {
      // Arguments are passed in the same order they were written: lookup key first, then the
      // provider.
      return new PackageGroupConfiguredTarget(this.lookupKey, this.packageSpecificationProvider);
    }
  }
}
