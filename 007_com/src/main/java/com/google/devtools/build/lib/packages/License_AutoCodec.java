/*
 * Converts a License to and from a coded stream by its two fields, the set of license types and
 * the set of exception labels. The constructor resolves both field offsets. serialize reads the
 * fields by offset and writes them in that order. deserialize reads them back in the same order
 * and passes them to the License constructor. That order is the only thing tying each stream value
 * to its field.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Codec for {@link License}. */
class License_AutoCodec implements ObjectCodec<License> {
  private final long licenseTypesOffset;
  private final long exceptionsOffset;

  License_AutoCodec() {
    try {
      this.licenseTypesOffset =
          UnsafeProvider.getInstance().objectFieldOffset(License.class.getDeclaredField("licenseTypes"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    // Each offset has its own try, so the wrapped NoSuchFieldException names whichever field
    // lookup failed.
    try {
      this.exceptionsOffset =
          UnsafeProvider.getInstance().objectFieldOffset(License.class.getDeclaredField("exceptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, License input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableSet<License.LicenseType> licenseTypes =
        (ImmutableSet<License.LicenseType>) UnsafeProvider.getInstance().getObject(input, licenseTypesOffset);
    context.serialize(licenseTypes, codedOut);
    ImmutableSet<Label> exceptions =
        (ImmutableSet<Label>) UnsafeProvider.getInstance().getObject(input, exceptionsOffset);
    context.serialize(exceptions, codedOut);
  }

  @Override
  public License deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableSet<License.LicenseType> licenseTypes = context.deserialize(codedIn);
    // Both values are ImmutableSet after erasure, so reading them in the wrong order would not
    // fail here but would swap types and exceptions in the License.
    ImmutableSet<Label> exceptions = context.deserialize(codedIn);
    return new License(licenseTypes, exceptions);
  }

  @Override
  public Class<License> getEncodedClass() {
    return License.class;
  }
}
