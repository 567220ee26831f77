/*
 * Converts a PackageSpecification.SinglePackage to and from a coded stream by one field,
 * singlePackageName, a PackageIdentifier. The constructor looks up that field's offset once.
 * serialize reads the identifier from memory at that offset and writes it as a single nested
 * object through the SerializationContext. deserialize reads it back and builds a new
 * SinglePackage around it.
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

/** Codec for {@link PackageSpecification.SinglePackage}. */
class PackageSpecification_SinglePackage_AutoCodec
    implements ObjectCodec<PackageSpecification.SinglePackage> {
  private final long singlePackageNameOffset;

  PackageSpecification_SinglePackage_AutoCodec() {
    try {
      this.singlePackageNameOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PackageSpecification.SinglePackage.class.getDeclaredField("singlePackageName"));
    } catch (NoSuchFieldException e) {
      // If the class has no singlePackageName field, codec construction stops here with an
      // IllegalStateException.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      PackageSpecification.SinglePackage input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The field is read by offset rather than through a method, so serialize does not depend on
    // any accessor of SinglePackage.
    PackageIdentifier singlePackageName =
        (PackageIdentifier)
            UnsafeProvider.getInstance().getObject(input, singlePackageNameOffset);
    context.serialize(singlePackageName, codedOut);
  }

  @Override
  public PackageSpecification.SinglePackage deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    PackageIdentifier singlePackageName = context.deserialize(codedIn);
    // The stream holds nothing else, so this constructor argument is the whole state restored.
    return new PackageSpecification.SinglePackage(singlePackageName);
  }

  @Override
  public Class<PackageSpecification.SinglePackage> getEncodedClass() {
    return PackageSpecification.SinglePackage.class;
  }
}
