/*
 * Converts a ResourceFilterFactory to a byte stream and back, reading its three private fields
 * straight from memory through field offsets instead of accessors. serialize writes the config
 * filter list, the density list and the filter behavior in that fixed order, each behind a
 * presence flag. deserialize reads them back in the same order and passes them to the
 * three-argument constructor. The stream carries no field names or tags, so any change to the
 * write order must be matched exactly in the read order, or later values are read from the wrong
 * bytes.
 */
package com.google.devtools.build.lib.rules.android;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ResourceFilterFactory_AutoCodec implements ObjectCodec<ResourceFilterFactory> {
  /**
   * Memory offsets of the three private fields, found once per codec instance and then reused by
   * every serialize call to read those fields from any input.
   */
  private final long configFiltersOffset;
  private final long densitiesOffset;
  private final long filterBehaviorOffset;

  /**
   * Looks up each field by its declared name; if a field is renamed or removed, construction stops
   * with an IllegalStateException wrapping the NoSuchFieldException, so the mismatch shows up when
   * the codec is built rather than during a later write.
   */
  @SuppressWarnings("unchecked")
  ResourceFilterFactory_AutoCodec() {
    try {
      configFiltersOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ResourceFilterFactory.class.getDeclaredField("configFilters"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      densitiesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ResourceFilterFactory.class.getDeclaredField("densities"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      filterBehaviorOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ResourceFilterFactory.class.getDeclaredField("filterBehavior"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ResourceFilterFactory input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // List layout: a true flag, the int32 element count, then for each element a flag followed by
    // its ASCII-optimized string when present; a null list is a single false flag. For example,
    // ["en", "fr"] becomes true, 2, true, "en", true, "fr".
    ImmutableList<String> ___configFilters = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, configFiltersOffset);
    if (___configFilters != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(___configFilters));
      for (String it : ___configFilters) {
        if (it != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, it, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<String> ___densities = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, densitiesOffset);
    if (___densities != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(___densities));
      for (String it : ___densities) {
        if (it != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, it, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The enum is stored as its ordinal, so reordering or inserting FilterBehavior constants
    // changes which value earlier bytes decode to.
    ResourceFilterFactory.FilterBehavior ___filterBehavior = (ResourceFilterFactory.FilterBehavior) UnsafeProvider.getInstance().getObject(input, filterBehaviorOffset);
    if (___filterBehavior != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(___filterBehavior.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public ResourceFilterFactory deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<String> ___configFilters = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder_0 = new ImmutableList.Builder<>();
      // This count decides how many element flags and strings are consumed next; it must equal the
      // count serialize wrote, or the reads that follow fall out of step with the stream.
      int count_1 = codedIn.readInt32();
      for (int i_2 = 0; i_2 < count_1; ++i_2) {
        String value_3 = null;
        if (codedIn.readBool()) {
          value_3 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder_0.add(value_3);
      }
      ___configFilters = builder_0.build();
    }
    ImmutableList<String> ___densities = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder_0 = new ImmutableList.Builder<>();
      int count_1 = codedIn.readInt32();
      for (int i_2 = 0; i_2 < count_1; ++i_2) {
        String value_3 = null;
        if (codedIn.readBool()) {
          value_3 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder_0.add(value_3);
      }
      ___densities = builder_0.build();
    }
    ResourceFilterFactory.FilterBehavior ___filterBehavior = null;
    if (codedIn.readBool()) {
      // The stored ordinal indexes values(); an ordinal outside the range of constants throws
      // ArrayIndexOutOfBoundsException.
      ___filterBehavior = ResourceFilterFactory.FilterBehavior.values()[codedIn.readInt32()];
    }
    // A false presence flag for a field passes null for that argument.
    return new ResourceFilterFactory(___configFilters, ___densities, ___filterBehavior);
  }

  @Override
  public Class<ResourceFilterFactory> getEncodedClass() {
    return ResourceFilterFactory.class;
  }
}
