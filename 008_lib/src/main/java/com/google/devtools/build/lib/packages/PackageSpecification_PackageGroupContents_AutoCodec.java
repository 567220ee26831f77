/*
 * Encodes a PackageSpecification.PackageGroupContents by writing out its single list of package
 * specifications and rebuilds the object from that stream. The constructor locates the private
 * packageSpecifications field, and serialize reads the list straight from the instance. The list
 * is framed as a presence flag, an element count and then each element, which the context encodes.
 * deserialize reverses those steps in the same order and returns a new PackageGroupContents
 * holding an immutable list.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PackageSpecification_PackageGroupContents_AutoCodec
    implements ObjectCodec<PackageSpecification.PackageGroupContents> {
  /**
   * Memory offset of the packageSpecifications field, found once so that serialize can read the
   * list without going through a getter.
   */
  private final long packageSpecifications_offset;

  PackageSpecification_PackageGroupContents_AutoCodec() {
    try {
      this.packageSpecifications_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PackageSpecification.PackageGroupContents.class
                      .getDeclaredField("packageSpecifications"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context,
      PackageSpecification.PackageGroupContents input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.common.collect.ImmutableList<PackageSpecification>
        unsafe_packageSpecifications =
            (com.google.common.collect.ImmutableList)
                UnsafeProvider.getInstance()
                    .getObject(input, packageSpecifications_offset);
    // A null list writes only false. A list of two specifications writes true, then 2, then each
    // element through the context.
    if (unsafe_packageSpecifications != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_packageSpecifications));
      for (final com.google.devtools.build.lib.packages.PackageSpecification repeated0 :
          unsafe_packageSpecifications) {
        context.serialize(repeated0, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public PackageSpecification.PackageGroupContents deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.common.collect.ImmutableList<PackageSpecification> packageSpecifications_ = null;
    if (codedIn.readBool()) {
      final com.google.common.collect.ImmutableList.Builder<
              com.google.devtools.build.lib.packages.PackageSpecification>
          builder0 = new com.google.common.collect.ImmutableList.Builder<>();
      // The count read here decides how many elements are pulled from the stream. An empty list
      // round-trips as true, 0 and comes back as an empty list, not as null.
      final int length0 = codedIn.readInt32();
      for (int i0 = 0; i0 < length0; i0++) {
        final com.google.devtools.build.lib.packages.PackageSpecification repeated0 =
            (com.google.devtools.build.lib.packages.PackageSpecification)
                context.deserialize(codedIn);
        builder0.add(repeated0);
      }
      packageSpecifications_ = builder0.build();
    }
    // packageSpecifications_ stays null when the flag was false, so the constructor receives null
    // exactly when the source field held null.
    return new PackageSpecification.PackageGroupContents(packageSpecifications_);
  }

  @Override
  public Class<PackageSpecification.PackageGroupContents> getEncodedClass() {
    return PackageSpecification.PackageGroupContents.class;
  }
}
