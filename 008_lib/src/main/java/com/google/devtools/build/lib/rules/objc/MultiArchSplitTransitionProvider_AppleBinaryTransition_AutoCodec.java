/*
 * Converts a MultiArchSplitTransitionProvider.AppleBinaryTransition to and from a protobuf coded
 * stream. The constructor resolves raw offsets for the platformType and minimumOsVersion fields.
 * serialize writes the platform type as a presence bit plus its enum ordinal, then hands the
 * Optional minimum OS version to the context. deserialize reads the same two values in that order
 * and passes them to the two-argument constructor.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.common.base.Optional;
import com.google.devtools.build.lib.rules.apple.ApplePlatform;
import com.google.devtools.build.lib.rules.apple.DottedVersion;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// CHECKSTYLE.OFF: LocalVariableName
// CHECKSTYLE.OFF: ImportOrder
// CHECKSTYLE.OFF: RedundantModifier
class MultiArchSplitTransitionProvider_AppleBinaryTransition_AutoCodec implements ObjectCodec<MultiArchSplitTransitionProvider.AppleBinaryTransition> {
  /**
   * Memory offsets of the two serialized fields, resolved once by name so that serialize can read
   * the private fields without accessors.
   */
  private final long platformTypeOffset;
  private final long minimumOsVersionOffset;

  MultiArchSplitTransitionProvider_AppleBinaryTransition_AutoCodec() {
    try {
      // A renamed or removed field makes getDeclaredField fail, and construction then stops with
      // IllegalStateException.
      platformTypeOffset = UnsafeProvider.getInstance().objectFieldOffset(MultiArchSplitTransitionProvider.AppleBinaryTransition.class.getDeclaredField("platformType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      minimumOsVersionOffset = UnsafeProvider.getInstance().objectFieldOffset(MultiArchSplitTransitionProvider.AppleBinaryTransition.class.getDeclaredField("minimumOsVersion"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, MultiArchSplitTransitionProvider.AppleBinaryTransition input, CodedOutputStream codedOut) throws SerializationException, IOException {
    ApplePlatform.PlatformType platformType = (ApplePlatform.PlatformType) UnsafeProvider.getInstance().getObject(input, platformTypeOffset);
    if (platformType != null) {
      codedOut.writeBoolNoTag(true);
      // Only the ordinal is stored, so reordering or inserting PlatformType constants changes what
      // an existing stream decodes to; for example, a stored 1 always maps to whichever constant
      // is second in values().
      codedOut.writeInt32NoTag(platformType.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Optional<DottedVersion> minimumOsVersion = (Optional<DottedVersion>) UnsafeProvider.getInstance().getObject(input, minimumOsVersionOffset);
    // The Optional is written after the platform type and through the context, which chooses its
    // codec.
    context.serialize(minimumOsVersion, codedOut);
  }

  @Override
  public MultiArchSplitTransitionProvider.AppleBinaryTransition deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    ApplePlatform.PlatformType platformType_value = null;
    if (codedIn.readBool()) {
      // values() is indexed by the stored ordinal, so an ordinal outside the current range throws
      // ArrayIndexOutOfBoundsException instead of yielding a value.
      platformType_value = ApplePlatform.PlatformType.values()[codedIn.readInt32()];
    }
    // This is read second to match the write order; a null platform type consumed only its
    // presence bit, so the stream is already positioned here.
    Optional<DottedVersion> minimumOsVersion_value = (Optional<DottedVersion>) context.deserialize(codedIn);
    return new MultiArchSplitTransitionProvider.AppleBinaryTransition(
      platformType_value,
      minimumOsVersion_value);
  }

  @Override
  public Class<MultiArchSplitTransitionProvider.AppleBinaryTransition> getEncodedClass() {
    return MultiArchSplitTransitionProvider.AppleBinaryTransition.class;
  }
}
