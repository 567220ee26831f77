/*
 * Converts a CcLinkParamsInfo.CcLinkParamsInfoCollection to and from a tagless protobuf stream by
 * reaching its private providers field through a memory offset resolved once in the constructor.
 * serialize writes a presence flag, then a kind flag, then either a NestedSetCodec payload or a
 * count followed by each element through the shared context. deserialize reads the same values in
 * the same order and rebuilds the collection through its constructor, so the two methods must stay
 * in step because the stream carries no field tags.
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
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CcLinkParamsInfo_CcLinkParamsInfoCollection_AutoCodec
    implements ObjectCodec<CcLinkParamsInfo.CcLinkParamsInfoCollection> {
  /**
   * Raw memory offset of the providers field, used with getObject so serialize can read it without
   * a getter.
   */
  private final long providers_offset;

  CcLinkParamsInfo_CcLinkParamsInfoCollection_AutoCodec() {
    try {
      this.providers_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CcLinkParamsInfo.CcLinkParamsInfoCollection.class.getDeclaredField("providers"));
    } catch (NoSuchFieldException e) {
      // Codec construction fails at once if the providers field is renamed or removed, rather than
      // at first use.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcLinkParamsInfo.CcLinkParamsInfoCollection input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Iterable<CcLinkParamsInfo> providers =
      (Iterable<CcLinkParamsInfo>)  UnsafeProvider.getInstance().getObject(input, providers_offset);

    if (providers != null) {
      codedOut.writeBoolNoTag(true);
      // A NestedSet is handed to NestedSetCodec whole; any other Iterable is flattened to a
      // counted element list, so on read it comes back as a list rather than its original type.
      if (providers instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<CcLinkParamsInfo>  nestedSetCodec = new NestedSetCodec<>();
        nestedSetCodec.serialize(context,  (NestedSet<CcLinkParamsInfo>) providers, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // The count precedes the elements so deserialize knows how many context.deserialize calls
        // to make.
        codedOut.writeInt32NoTag(Iterables.size(providers));
        for (CcLinkParamsInfo item : providers) {
          context.serialize(item, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public CcLinkParamsInfo.CcLinkParamsInfoCollection deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Iterable<CcLinkParamsInfo> providers = null;
    if (codedIn.readBool()) {
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSetCodec<CcLinkParamsInfo>  nestedSetCodec = new NestedSetCodec<>();
        providers = nestedSetCodec.deserialize(context,  codedIn);
      } else {
        ImmutableList.Builder<CcLinkParamsInfo> builder = new ImmutableList.Builder<>();
        int length = codedIn.readInt32();
        List<CcLinkParamsInfo> mutableItems = null;
        for (int i = 0; i < length; i++) {
          CcLinkParamsInfo item = (CcLinkParamsInfo) context.deserialize(codedIn);
          // ImmutableList.Builder rejects null, so at the first null element the items gathered so
          // far are copied into an ArrayList and all later ones go there; for [a, null, b] the
          // builder holds [a], the copy starts as [a], then null and b are appended and the result
          // is wrapped unmodifiable.
          if (item == null && mutableItems == null) {
            mutableItems = new ArrayList<>(builder.build());
          }
          if (mutableItems == null) {
            builder.add(item);
          } else {
            mutableItems.add(item);
          }
        }
        providers = mutableItems == null ? builder.build() : Collections.unmodifiableList(mutableItems);
      }
    }
    return new CcLinkParamsInfo.CcLinkParamsInfoCollection(providers);
  }

  @Override
  public Class<CcLinkParamsInfo.CcLinkParamsInfoCollection> getEncodedClass() {
    return CcLinkParamsInfo.CcLinkParamsInfoCollection.class;
  }
}
