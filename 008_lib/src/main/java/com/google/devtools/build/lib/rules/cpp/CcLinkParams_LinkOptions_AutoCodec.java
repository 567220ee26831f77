/*
 * Converts CcLinkParams.LinkOptions to and from a tagless protobuf stream, reading its private
 * linkOptions field of strings through a memory offset found in the constructor. The layout is a
 * presence flag, a kind flag, then either a NestedSetCodec payload or a count of items, where each
 * listed item also carries its own presence flag before its ASCII-optimized string encoding.
 * deserialize reads back the same sequence and wraps the result in a new LinkOptions.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CcLinkParams_LinkOptions_AutoCodec implements ObjectCodec<CcLinkParams.LinkOptions> {
  private final long linkOptions_offset;

  CcLinkParams_LinkOptions_AutoCodec() {
    try {
      this.linkOptions_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcLinkParams.LinkOptions.class.getDeclaredField("linkOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, CcLinkParams.LinkOptions input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Iterable<String> linkOptions =
      (Iterable<String>)  UnsafeProvider.getInstance().getObject(input, linkOptions_offset);

    if (linkOptions != null) {
      codedOut.writeBoolNoTag(true);
      // Example: a plain list ["-lm", null] is written as true, false, 2, then true plus the
      // encoded "-lm", then false for the null item.
      if (linkOptions instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<String>  nestedSetCodec = new NestedSetCodec<>();
        nestedSetCodec.serialize(context,  (NestedSet<String>) linkOptions, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        codedOut.writeInt32NoTag(Iterables.size(linkOptions));
        for (String item : linkOptions) {
          if (item != null) {
            codedOut.writeBoolNoTag(true);
            // StringCodecs.asciiOptimized is used on both sides; the reader must use the same
            // string codec or the bytes will be misread.
            StringCodecs.asciiOptimized().serialize(context, item, codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public CcLinkParams.LinkOptions deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Iterable<String> linkOptions = null;
    if (codedIn.readBool()) {
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSetCodec<String>  nestedSetCodec = new NestedSetCodec<>();
        linkOptions = nestedSetCodec.deserialize(context,  codedIn);
      } else {
        ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
        int length = codedIn.readInt32();
        List<String> mutableItems = null;
        for (int i = 0; i < length; i++) {
          // item stays null when the per-item flag is false, which is how null entries written by
          // serialize survive the round trip.
          String item = null;
          if (codedIn.readBool()) {
            item = StringCodecs.asciiOptimized().deserialize(context, codedIn);
          }
          // ImmutableList.Builder rejects null, so the first null item switches collection to an
          // ArrayList seeded with the items so far; the result is then exposed through
          // Collections.unmodifiableList.
          if (item == null && mutableItems == null) {
            mutableItems = new ArrayList<>(builder.build());
          }
          if (mutableItems == null) {
            builder.add(item);
          } else {
            mutableItems.add(item);
          }
        }
        linkOptions = mutableItems == null ? builder.build() : Collections.unmodifiableList(mutableItems);
      }
    }
    return new CcLinkParams.LinkOptions(linkOptions);
  }

  @Override
  public Class<CcLinkParams.LinkOptions> getEncodedClass() {
    return CcLinkParams.LinkOptions.class;
  }
}
