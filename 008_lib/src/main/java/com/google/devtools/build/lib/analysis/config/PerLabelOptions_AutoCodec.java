/*
 * Converts a PerLabelOptions to and from a protobuf coded stream by reading its regexFilter and
 * optionsList fields at precomputed memory offsets and rebuilding it through its constructor. The
 * regex filter goes through the serialization context. The options list is written as a presence
 * flag, an int32 count and then each string behind its own null flag, using the ASCII-optimized
 * string codec. deserialize reads the same sequence in the same order, so the two methods must
 * change together.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.util.RegexFilter;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class PerLabelOptions_AutoCodec implements ObjectCodec<PerLabelOptions> {
  private final long regexFilter_offset;
  private final long optionsList_offset;
  /**
   * Resolves both field offsets by name; a missing field makes construction throw
   * IllegalStateException.
   */
  PerLabelOptions_AutoCodec() {
    {
      try {
        regexFilter_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(PerLabelOptions.class.getDeclaredField("regexFilter"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        optionsList_offset =
            UnsafeProvider.getInstance()
                .objectFieldOffset(PerLabelOptions.class.getDeclaredField("optionsList"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  @Override
  public void serialize(
      SerializationContext context, PerLabelOptions input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    RegexFilter regexFilter = ((RegexFilter) UnsafeProvider.getInstance().getObject(input, regexFilter_offset));
    context.serialize(regexFilter, codedOut);
    List<String> optionsList =
        ((List<String>) UnsafeProvider.getInstance().getObject(input, optionsList_offset));
    if (optionsList != null) {
      codedOut.writeBoolNoTag(true);
      // A null list writes only false, while an empty list writes true and 0, so the two stay
      // distinct after a round trip.
      codedOut.writeInt32NoTag(Iterables.size(optionsList));
      for (String elt : optionsList) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public PerLabelOptions deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    RegexFilter regexFilter = ((RegexFilter) context.deserialize(codedIn));
    List<String> optionsList = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> optionsList_builder = new ImmutableList.Builder<String>();
      int optionsList_count = codedIn.readInt32();
      // ImmutableList rejects nulls, so switch to a plain list once a null element shows up.
      ArrayList<String> optionsList_tmp = null;
      for (int i = 0; i < optionsList_count; i++) {
        String optionsList_elt = null;
        if (codedIn.readBool()) {
          optionsList_elt = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // Example: stream elements "a", null, "b". "a" goes into the builder; at null the
        // builder's contents are copied into a new ArrayList ["a"], and from then on every
        // element, null included, goes to that list, giving ["a", null, "b"].
        if (optionsList_elt == null && optionsList_tmp == null) {
          optionsList_tmp = new ArrayList<>(optionsList_builder.build());
        }
        if (optionsList_tmp == null) {
          optionsList_builder.add(optionsList_elt);
        } else {
          optionsList_tmp.add(optionsList_elt);
        }
      }
      // Without any null element the result is an ImmutableList; otherwise it is an unmodifiable
      // view over the ArrayList, so callers can't modify it either way.
      optionsList =
          optionsList_tmp == null
              ? optionsList_builder.build()
              : Collections.unmodifiableList(optionsList_tmp);
    }
    // optionsList reaches the constructor as null when the presence flag was false.
    return new PerLabelOptions(regexFilter, optionsList);
  }

  @Override
  public Class<PerLabelOptions> getEncodedClass() {
    return PerLabelOptions.class;
  }
}
