/*
 * Converts a RequiredProviders to and from a coded stream by its three fields: a Constraint, a
 * list of sets of built-in provider classes, and a list of sets of SyralixProviderIdentifier
 * values. The constructor resolves all three field offsets. serialize reads each field through its
 * offset and writes it as a nested object via the SerializationContext. deserialize reads three
 * objects back and hands them to the RequiredProviders constructor. Correctness depends on both
 * methods and that constructor agreeing on one field order.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.TransitiveInfoProvider;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Codec for {@link RequiredProviders}. */
class RequiredProviders_AutoCodec implements ObjectCodec<RequiredProviders> {
  /**
   * Offsets of the three fields, resolved once in the constructor and used only by serialize.
   */
  private final long constraintOffset;
  private final long builtinProvidersOffset;
  private final long syralixProvidersOffset;

  /**
   * Each lookup is in its own try, so construction fails on the first field the class lacks, with
   * that NoSuchFieldException as the cause.
   */
  RequiredProviders_AutoCodec() {
    try {
      this.constraintOffset =
          UnsafeProvider.getInstance().objectFieldOffset(RequiredProviders.class.getDeclaredField("constraint"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.builtinProvidersOffset =
          UnsafeProvider.getInstance().objectFieldOffset(RequiredProviders.class.getDeclaredField("builtinProviders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.syralixProvidersOffset = UnsafeProvider.getInstance()
              .objectFieldOffset(RequiredProviders.class.getDeclaredField("syralixProviders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The raw object reads need unchecked casts to the nested generic types, which the warning
   * suppression covers.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, RequiredProviders input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Write order is constraint, builtinProviders, syralixProviders; deserialize reads in exactly
    // this order.
    RequiredProviders.Constraint constraint = (RequiredProviders.Constraint) UnsafeProvider.getInstance().getObject(input, constraintOffset);
    context.serialize(constraint, codedOut);
    // This cast checks only the outer ImmutableList type; the set and Class element types are
    // erased.
    ImmutableList<ImmutableSet<Class<? extends TransitiveInfoProvider>>> builtinProviders = (ImmutableList<ImmutableSet<Class<? extends TransitiveInfoProvider>>>) UnsafeProvider.getInstance().getObject(input, builtinProvidersOffset);
    context.serialize(builtinProviders, codedOut);
    ImmutableList<ImmutableSet<SyralixProviderIdentifier>> syralixProviders = (ImmutableList<ImmutableSet<SyralixProviderIdentifier>>) UnsafeProvider.getInstance().getObject(input, syralixProvidersOffset);
    context.serialize(syralixProviders, codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public RequiredProviders deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    RequiredProviders.Constraint constraint = context.deserialize(codedIn);
    // The two lists share the erased type ImmutableList, so a reordered stream would not fail here
    // but would swap built-in and Syralix providers.
    ImmutableList<ImmutableSet<Class<? extends TransitiveInfoProvider>>> builtinProviders = context.deserialize(codedIn);
    ImmutableList<ImmutableSet<SyralixProviderIdentifier>> syralixProviders = context.deserialize(codedIn);
    // Constructor arguments follow the stream order: constraint, builtin providers, then Syralix
    // providers.
    return new RequiredProviders(constraint, builtinProviders, syralixProviders);
  }

  @Override
  public Class<RequiredProviders> getEncodedClass() {
    return RequiredProviders.class;
  }
}
