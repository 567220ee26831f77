/*
 * Writes a PerLabelOptions as its regex filter followed by its list of option strings, and reads
 * them back in that order into a new instance through its two-argument constructor. The
 * constructor resolves both field offsets once, so serialize can read the private fields directly.
 * The stream has no field tags, so the two methods must keep the same order.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.util.RegexFilter;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("unchecked")
class PerLabelOptions_AutoCodec implements ObjectCodec<PerLabelOptions> {
  /**
   * Offsets into PerLabelOptions; they are resolved once per codec instance.
   */
  private final long regexFilter_offset;
  private final long optionsList_offset;

  PerLabelOptions_AutoCodec() {
    try {
      regexFilter_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PerLabelOptions.class.getDeclaredField("regexFilter"));
    } catch (NoSuchFieldException e) {
      // A renamed field makes codec construction fail with IllegalStateException.
      throw new IllegalStateException(e);
    }
    try {
      optionsList_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PerLabelOptions.class.getDeclaredField("optionsList"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, PerLabelOptions input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    RegexFilter regexFilterValue =
        (RegexFilter) UnsafeProvider.getInstance().getObject(input, regexFilter_offset);
    context.serialize(regexFilterValue, codedOut);
    // The field's declared type here is List rather than ImmutableList, so the context encodes
    // whatever List implementation the field holds.
    List<String> optionsListValue =
        (List) UnsafeProvider.getInstance().getObject(input, optionsList_offset);
    context.serialize(optionsListValue, codedOut);
  }

  @Override
  public PerLabelOptions deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    RegexFilter regexFilter = (RegexFilter) context.deserialize(codedIn);
    List<String> optionsList = (List) context.deserialize(codedIn);
    // The decoded values go to the constructor in the order filter, then list, which matches the
    // write order.
    return new PerLabelOptions(regexFilter, optionsList);
  }

  @Override
  public Class<PerLabelOptions> getEncodedClass() {
    return PerLabelOptions.class;
  }
}
