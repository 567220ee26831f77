/*
 * Serializes AspectParameters to a protobuf coded stream and rebuilds it, covering its single
 * attributes multimap. The constructor records that field's offset once, serialize reads the field
 * through the offset instead of an accessor, and deserialize reads the stream back in the same
 * order and hands the rebuilt multimap to AspectParameters.create. The layout is a presence flag,
 * an entry count, then a flagged key and a flagged value for each entry.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Map;

class AspectParameters_AutoCodec implements ObjectCodec<AspectParameters> {
  /**
   * Offset of the private attributes field, resolved once so each serialize call can read the
   * field directly without a reflective lookup.
   */
  private final long attributes_offset;

  AspectParameters_AutoCodec() {
    try {
      attributes_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AspectParameters.class.getDeclaredField("attributes"));
    } catch (NoSuchFieldException nsfe) {
      // A renamed or removed attributes field makes the codec fail when it is constructed, not on
      // first use.
      throw new IllegalStateException(nsfe);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, AspectParameters input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableMultimap<String, String> attributes =
        (ImmutableMultimap<String, String>)
            UnsafeProvider.getInstance().getObject(input, attributes_offset);
    if (attributes != null) {
      codedOut.writeBoolNoTag(true);
      // The count is the number of key-value pairs, not distinct keys, so {a=x, a=y} writes true,
      // 2, true, "a", true, "x", true, "a", true, "y".
      codedOut.writeInt32NoTag(attributes.size());
      for (Map.Entry<String, String> elt : attributes.entries()) {
        if (elt.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt.getKey(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
        if (elt.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public AspectParameters deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Stays null when the leading flag is false, so a null field is passed to create as null.
    ImmutableMultimap<String, String> attributes = null;
    if (codedIn.readBool()) {
      // A list multimap builder keeps duplicate key-value pairs and their stream order, matching
      // the entries() iteration that serialize wrote.
      ImmutableMultimap.Builder<String, String> resultBuilder = new ImmutableListMultimap.Builder<>();
      int count = codedIn.readInt32();
      for (int i = 0; i < count; i++) {
        String key = null;
        if (codedIn.readBool()) {
          key = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        String value = null;
        if (codedIn.readBool()) {
          value = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        resultBuilder.put(key, value);
      }
      attributes = resultBuilder.build();
    }
    return
        AspectParameters.create(
            attributes);
  }

  @Override
  public Class<AspectParameters> getEncodedClass() {
    return AspectParameters.class;
  }
}
