/*
 * Serializes a License's licenseTypes and exceptions sets and rebuilds the License through its
 * constructor. Both fields are read through offsets captured in the constructor and are written in
 * that order, each as a presence flag and an int32 count. License types are encoded as enum
 * ordinals, each with its own presence flag. Exception labels are delegated to the context with no
 * per-element flag.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.License.LicenseType;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class License_AutoCodec implements ObjectCodec<License> {
  /**
   * Offsets for the two private fields; a missing field makes construction throw
   * IllegalStateException.
   */
  private final long licenseTypes_offset;
  private final long exceptions_offset;
  License_AutoCodec() {
    try {
      licenseTypes_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(License.class.getDeclaredField("licenseTypes"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      exceptions_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(License.class.getDeclaredField("exceptions"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }

  @Override
  public void serialize(SerializationContext context, License input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final ImmutableSet<LicenseType> licenseTypes =
        (ImmutableSet<LicenseType>) UnsafeProvider.getInstance().getObject(input, licenseTypes_offset);
    if (licenseTypes != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(licenseTypes));
      for (final LicenseType elt : licenseTypes) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          // Only the ordinal is written, so writer and reader need the same LicenseType constant
          // order. A set of two types writes true, 2, true, first ordinal, true, second ordinal.
          codedOut.writeInt32NoTag(elt.ordinal());

        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    final ImmutableSet<Label> exceptions =
        (ImmutableSet<Label>) UnsafeProvider.getInstance().getObject(input, exceptions_offset);
    if (exceptions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(exceptions));
      for (final Label elt : exceptions) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public License deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableSet<LicenseType> licenseTypes = null;
    if (codedIn.readBool()) {
      // The ImmutableSet builder keeps first-seen order, so the rebuilt set iterates in the order
      // the types were serialized.
      final ImmutableSet.Builder<LicenseType> resultBuilder = new ImmutableSet.Builder<>();
      final int count = codedIn.readInt32();
      for (int i = 0; i < count; i++) {
        LicenseType elt = null;
        if (codedIn.readBool()) {
          // The ordinal indexes LicenseType.values(), and a value outside that range throws
          // ArrayIndexOutOfBoundsException instead of producing a type.
          elt = LicenseType.values()[codedIn.readInt32()];
        }
        resultBuilder.add(elt);
      }
      licenseTypes = resultBuilder.build();
    }
    ImmutableSet<Label> exceptions = null;
    if (codedIn.readBool()) {
      final ImmutableSet.Builder<Label> resultBuilder = new ImmutableSet.Builder<>();
      final int count = codedIn.readInt32();
      for (int i = 0; i < count; i++) {
        // Labels are read through the context in the order serialize wrote them, with no presence
        // flag to consume first.
        final Label elt = (Label) context.deserialize(codedIn);
        resultBuilder.add(elt);
      }
      exceptions  = resultBuilder.build();
    }
    return new License(licenseTypes, exceptions );
  }

  @Override
  public Class<License> getEncodedClass() {
    return License.class;
  }
}
