/*
 * Converts a ContainingPackageLookupValue.ContainingPackage to and from the serialization stream
 * as two nested values: the PackageIdentifier of the containing package and the Root it sits
 * under. Both private fields are read through offsets resolved once in the constructor and written
 * through the context in that order. Deserialize reads them back in the same order before the
 * constructor rebuilds the value.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link ContainingPackageLookupValue.ContainingPackage}. */
class ContainingPackageLookupValue_ContainingPackage_AutoCodec
    implements ObjectCodec<ContainingPackageLookupValue.ContainingPackage> {
  private final long containingPackage_offset;
  private final long containingPackageRoot_offset;

  /**
   * Both field names are resolved on ContainingPackage itself, and a missing one makes
   * construction fail with IllegalStateException wrapping the NoSuchFieldException.
   */
  ContainingPackageLookupValue_ContainingPackage_AutoCodec() {
    try {
      containingPackage_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ContainingPackageLookupValue.ContainingPackage.class
                      .getDeclaredField("containingPackage"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      containingPackageRoot_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ContainingPackageLookupValue.ContainingPackage.class
                      .getDeclaredField("containingPackageRoot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      ContainingPackageLookupValue.ContainingPackage input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.devtools.build.lib.cmdline.PackageIdentifier unsafe_containingPackage =
        (com.google.devtools.build.lib.cmdline.PackageIdentifier)
            UnsafeProvider.getInstance().getObject(input, containingPackage_offset);
    // The identifier is written before the root; deserialize depends on this order to cast each
    // value to the right type.
    context.serialize(unsafe_containingPackage, codedOut);
    final com.google.devtools.build.lib.vfs.Root unsafe_containingPackageRoot =
        (com.google.devtools.build.lib.vfs.Root)
            UnsafeProvider.getInstance().getObject(input, containingPackageRoot_offset);
    context.serialize(unsafe_containingPackageRoot, codedOut);
  }

  @Override
  public ContainingPackageLookupValue.ContainingPackage deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // A stream written with the fields in the other order would fail here with ClassCastException,
    // since the first value would be a Root.
    final com.google.devtools.build.lib.cmdline.PackageIdentifier containingPackage_ =
        (com.google.devtools.build.lib.cmdline.PackageIdentifier) context.deserialize(codedIn);
    final com.google.devtools.build.lib.vfs.Root containingPackageRoot_ =
        (com.google.devtools.build.lib.vfs.Root) context.deserialize(codedIn);
    // Passing the values through the constructor rather than through the offsets means any checks
    // the constructor applies are rerun on each read.
    return new ContainingPackageLookupValue.ContainingPackage(
        containingPackage_, containingPackageRoot_);
  }

  @Override
  public Class<ContainingPackageLookupValue.ContainingPackage> getEncodedClass() {
    return ContainingPackageLookupValue.ContainingPackage.class;
  }
}
