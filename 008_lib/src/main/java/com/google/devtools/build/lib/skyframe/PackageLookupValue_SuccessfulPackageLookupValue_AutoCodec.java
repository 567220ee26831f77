/*
 * Encodes and decodes a PackageLookupValue.SuccessfulPackageLookupValue from its root and build
 * file name. Field offsets are found once in the constructor. serialize writes the root through
 * the shared context and then the build file name as an optional enum ordinal. deserialize reads
 * both in that order before calling the class's constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.BuildFileName;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.vfs.Root;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PackageLookupValue_SuccessfulPackageLookupValue_AutoCodec
    implements ObjectCodec<PackageLookupValue.SuccessfulPackageLookupValue> {
  /**
   * Offsets of the root and buildFileName fields, set once and then used by serialize.
   */
  private final long root_offset;
  private final long buildFileName_offset;
  PackageLookupValue_SuccessfulPackageLookupValue_AutoCodec() {
    try {
      this.root_offset = UnsafeProvider.getInstance().objectFieldOffset(
          PackageLookupValue.SuccessfulPackageLookupValue.class.getDeclaredField("root"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.buildFileName_offset = UnsafeProvider.getInstance().objectFieldOffset(
          PackageLookupValue.SuccessfulPackageLookupValue.class.getDeclaredField("buildFileName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(SerializationContext context,
      PackageLookupValue.SuccessfulPackageLookupValue input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Root root = (Root) (Root) UnsafeProvider.getInstance().getObject(input, this.root_offset);
    // The root goes first, so deserialize must decode it before the build file name flag.
    context.serialize(root, codedOut);
    BuildFileName buildFileName = (BuildFileName) (BuildFileName)
        UnsafeProvider.getInstance().getObject(input, this.buildFileName_offset);
    if (buildFileName != null) {
      codedOut.writeBoolNoTag(true);
      // The enum is stored by its ordinal, meaning its position in the declaration of
      // BuildFileName, not by name; reordering or inserting constants changes which constant a
      // stored number decodes to.
      codedOut.writeInt32NoTag(buildFileName.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public PackageLookupValue.SuccessfulPackageLookupValue deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Root root = (Root) (Root) context.deserialize(codedIn);
    BuildFileName buildFileName = null;
    if (codedIn.readBool()) {
      // Maps the ordinal back by index, so a stored 1 yields values()[1]; a number outside the
      // range of constants raises ArrayIndexOutOfBoundsException.
      buildFileName = BuildFileName.values()[codedIn.readInt32()];
    }
    return new PackageLookupValue.SuccessfulPackageLookupValue(root, buildFileName);
  }
  @Override
  public Class<PackageLookupValue.SuccessfulPackageLookupValue> getEncodedClass() {
    return PackageLookupValue.SuccessfulPackageLookupValue.class;
  }
}
