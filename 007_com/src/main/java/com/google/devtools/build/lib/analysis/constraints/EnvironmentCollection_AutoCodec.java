/*
 * Encodes an EnvironmentCollection as its single private map field, and decodes it by passing the
 * map it reads back to the constructor. The field's memory offset is found once in the constructor
 * and used by serialize to read the field directly. All encoding of the multimap itself is left to
 * the serialization context.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.common.collect.ImmutableMultimap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.EnvironmentLabels;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class EnvironmentCollection_AutoCodec implements ObjectCodec<EnvironmentCollection> {
  /**
   * Offset of EnvironmentCollection.map. If that field is absent, the lookup fails at construction
   * and becomes an IllegalStateException.
   */
  private final long map_offset;

  EnvironmentCollection_AutoCodec() {
    try {
      map_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(EnvironmentCollection.class.getDeclaredField("map"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, EnvironmentCollection input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // This cast only checks that the object is an ImmutableMultimap. Its key and value types are
    // erased, so they are not verified at runtime.
    ImmutableMultimap<EnvironmentLabels, Label> map =
        (com.google.common.collect.ImmutableMultimap<
                com.google.devtools.build.lib.packages.EnvironmentLabels,
                com.google.devtools.build.lib.cmdline.Label>)
            UnsafeProvider.getInstance().getObject(input, map_offset);
    context.serialize(map, codedOut);
  }

  @Override
  public EnvironmentCollection deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The same erasure applies here. A stream holding a multimap of other key or value types would
    // pass this cast and fail only later, when its entries are used.
    ImmutableMultimap<EnvironmentLabels, Label> map =
        (com.google.common.collect.ImmutableMultimap<
                com.google.devtools.build.lib.packages.EnvironmentLabels,
                com.google.devtools.build.lib.cmdline.Label>)
            context.deserialize(codedIn);
    return new EnvironmentCollection(map);
  }

  @Override
  public Class<EnvironmentCollection> getEncodedClass() {
    return EnvironmentCollection.class;
  }
}
