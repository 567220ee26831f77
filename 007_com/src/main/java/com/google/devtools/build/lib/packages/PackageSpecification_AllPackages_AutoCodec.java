/*
 * Converts a PackageSpecification.AllPackages to and from a coded stream while writing nothing for
 * it, since the codec reads no field of the instance.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** No-fields codec for {@link PackageSpecification.AllPackages}. */
class PackageSpecification_AllPackages_AutoCodec
    implements ObjectCodec<PackageSpecification.AllPackages> {

  /**
   * The empty body writes no bytes; the instance's type alone is enough for deserialize to rebuild
   * it.
   */
  @Override
  public void serialize(
      SerializationContext context,
      PackageSpecification.AllPackages input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {}

  @Override
  public PackageSpecification.AllPackages deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each call creates a new instance, so a decoded value is never the same object as the one
    // encoded.
    return new PackageSpecification.AllPackages();
  }

  @Override
  public Class<PackageSpecification.AllPackages> getEncodedClass() {
    return PackageSpecification.AllPackages.class;
  }
}
