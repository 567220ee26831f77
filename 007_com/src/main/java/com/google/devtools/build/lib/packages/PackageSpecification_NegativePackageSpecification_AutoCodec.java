/*
 * Converts a PackageSpecification.NegativePackageSpecification to and from a coded stream by its
 * delegate field, which is itself a PackageSpecification. The constructor resolves that field's
 * offset. serialize reads the delegate through it and writes it as one nested object. deserialize
 * reads the delegate back and wraps it in a new NegativePackageSpecification. Since the delegate
 * is encoded as a full object, a delegate that is itself negative adds one more level of nesting.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Codec for {@link PackageSpecification.NegativePackageSpecification}. */
class PackageSpecification_NegativePackageSpecification_AutoCodec implements ObjectCodec<PackageSpecification.NegativePackageSpecification> {
  private final long delegateOffset;

  PackageSpecification_NegativePackageSpecification_AutoCodec() {
    try {
      this.delegateOffset =
          UnsafeProvider.getInstance().objectFieldOffset(PackageSpecification.NegativePackageSpecification.class.getDeclaredField("delegate"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, PackageSpecification.NegativePackageSpecification input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The cast is to the base type, so the delegate may be any kind of PackageSpecification.
    PackageSpecification delegate = (PackageSpecification) UnsafeProvider.getInstance().getObject(input, delegateOffset);
    context.serialize(delegate, codedOut);
  }

  @Override
  public PackageSpecification.NegativePackageSpecification deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Reads exactly the one object serialize wrote before wrapping it.
    PackageSpecification delegate = context.deserialize(codedIn);
    return new PackageSpecification.NegativePackageSpecification(delegate);
  }

  @Override
  public Class<PackageSpecification.NegativePackageSpecification> getEncodedClass() {
    return PackageSpecification.NegativePackageSpecification.class;
  }
}
