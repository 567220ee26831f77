/*
 * Converts a PackageSpecification.AllPackagesBeneath to and from a coded stream by its prefix
 * field, a PackageIdentifier. The constructor finds the field's offset once. serialize reads the
 * identifier at that offset and writes it as one nested object through the SerializationContext.
 * deserialize reads it back and passes it to the AllPackagesBeneath constructor.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Codec for {@link PackageSpecification.AllPackagesBeneath}. */
class PackageSpecification_AllPackagesBeneath_AutoCodec
    implements ObjectCodec<PackageSpecification.AllPackagesBeneath> {
  /**
   * Offset of the prefix field, shared by every serialize call on this codec.
   */
  private final long prefixOffset;

  PackageSpecification_AllPackagesBeneath_AutoCodec() {
    try {
      this.prefixOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PackageSpecification.AllPackagesBeneath.class.getDeclaredField("prefix"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      PackageSpecification.AllPackagesBeneath input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    PackageIdentifier prefix =
        (PackageIdentifier) UnsafeProvider.getInstance().getObject(input, prefixOffset);
    // The identifier is written as a whole nested object, so its format is set by the context
    // rather than by this codec.
    context.serialize(prefix, codedOut);
  }

  @Override
  public PackageSpecification.AllPackagesBeneath deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    PackageIdentifier prefix = context.deserialize(codedIn);
    // Rebuilding through the constructor reapplies whatever that constructor does with the prefix.
    return new PackageSpecification.AllPackagesBeneath(prefix);
  }

  @Override
  public Class<PackageSpecification.AllPackagesBeneath> getEncodedClass() {
    return PackageSpecification.AllPackagesBeneath.class;
  }
}
