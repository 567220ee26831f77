/*
 * Encodes a PackageGroupConfiguredTarget as its lookup key, taken from the public getter, followed
 * by its private packageSpecificationProvider field, which is read through a VarHandle bound in
 * the constructor. Decoding requests the same two values in the same order, and each is stored
 * into a Builder by a setter callback. The Builder's call() passes them to the two-argument
 * constructor.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import static java.lang.invoke.MethodHandles.lookup;
import static java.lang.invoke.MethodHandles.privateLookupIn;

import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@SuppressWarnings("unchecked")
class PackageGroupConfiguredTarget_AutoCodec extends DeferredObjectCodec<PackageGroupConfiguredTarget> {
  /**
   * Bound through PackageGroupConfiguredTarget's own private lookup, where the field is declared;
   * its declared type must be exactly PackageSpecificationProvider.
   */
  private final VarHandle packageSpecificationProviderHandle;
  PackageGroupConfiguredTarget_AutoCodec() {
    MethodHandles.Lookup lookup_1;
    try {
      lookup_1 = privateLookupIn(PackageGroupConfiguredTarget.class, lookup());
      privateLookupIn(AbstractConfiguredTarget.class, lookup());
    } catch (IllegalAccessException e) {
      // A failed private lookup on either class aborts construction of the codec with
      // IllegalStateException.
      throw new IllegalStateException(e);
    }
    try {
      this.packageSpecificationProviderHandle = lookup_1.findVarHandle(PackageGroupConfiguredTarget.class, "packageSpecificationProvider", PackageSpecificationProvider.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Reached when the field is renamed, retyped or removed.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<PackageGroupConfiguredTarget> getEncodedClass() {
    return PackageGroupConfiguredTarget.class;
  }

  @SuppressWarnings("unused")
  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, PackageGroupConfiguredTarget obj,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // The key is written first and must be read first; swapping the two writes without also
    // swapping the two reads would hand the provider to setLookupKey, and its ActionLookupKey cast
    // would fail.
    context.serialize(obj.getLookupKey(),codedOut);
    context.serialize((PackageSpecificationProvider) this.packageSpecificationProviderHandle.get(obj),codedOut);
  }

  @Override
  public DeferredValue<PackageGroupConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder_ = new Builder();
    context.deserialize(codedIn, builder_, Builder::setLookupKey);
    context.deserialize(codedIn, builder_, Builder::setPackageSpecificationProvider);
    // Both values may still be pending when the Builder is returned; they are filled in through
    // the two setter callbacks.
    return builder_;
  }

  class Builder implements DeferredValue<PackageGroupConfiguredTarget> {
    private ActionLookupKey lookupKey;

    private PackageSpecificationProvider packageSpecificationProvider;

    private static void setLookupKey(Builder builder, Object value) {
      builder.lookupKey = (ActionLookupKey) value;
    }

    private static void setPackageSpecificationProvider(Builder builder, Object value) {
      builder.packageSpecificationProvider = (PackageSpecificationProvider) value;
    }

    @Override
    public PackageGroupConfiguredTarget call() {
      // Both values come from the callbacks and reach the constructor in the same order they were
      // written.
      return new PackageGroupConfiguredTarget(this.lookupKey, this.packageSpecificationProvider);
    }

  }
}
