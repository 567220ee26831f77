/*
 * Encodes a ListLiteral as its kind and its element list, and decodes them in the same order. Kind
 * is written as a presence flag plus the enum's ordinal. The elements are written as a presence
 * flag, a count, and each Expression through the context. Deserialize reverses these steps and
 * passes the results to the ListLiteral(kind, elements) constructor.
 */
package com.google.devtools.build.lib.syntax;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.syntax.ListLiteral.Kind;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ListLiteral_AutoCodec implements ObjectCodec<ListLiteral> {
  private final long kindOffset;
  private final long elementsOffset;

  ListLiteral_AutoCodec() {
    try {
      kindOffset = UnsafeProvider.getInstance().objectFieldOffset(ListLiteral.class.getDeclaredField("kind"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      elementsOffset =
          UnsafeProvider.getInstance().objectFieldOffset(ListLiteral.class.getDeclaredField("elements"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ListLiteral input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Object kindVal = UnsafeProvider.getInstance().getObject(input, kindOffset);
    if (kindVal != null) {
      codedOut.writeBoolNoTag(true);
      // Only the ordinal is stored, so reordering or inserting Kind constants changes what earlier
      // streams decode to. Ordinal 1 always maps to whichever Kind is second when the stream is
      // read.
      codedOut.writeInt32NoTag(((Kind) kindVal).ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Object elementsVal = UnsafeProvider.getInstance().getObject(input, elementsOffset);
    if (elementsVal != null) {
      codedOut.writeBoolNoTag(true);
      List<Expression> sec = (List<Expression>) elementsVal;
      // For a kind with ordinal 0 and elements [x, y], the stream holds true, 0, true, 2, x, y.
      codedOut.writeInt32NoTag(Iterables.size(sec));
      for (Expression ele : sec) {
        context.serialize(ele, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public ListLiteral deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Kind kind = null;
    if (codedIn.readBool()) {
      // An ordinal outside the range of Kind.values() throws ArrayIndexOutOfBoundsException.
      kind = Kind.values()[codedIn.readInt32()];
    }
    Builder<Expression> buildersec;
    List<Expression> sec = null;
    if (codedIn.readBool()) {
      buildersec = ImmutableList.builder();
      int l1 = codedIn.readInt32();
      List<Expression> mutablesec = null;
      for (int i = 0; i < l1; i++) {
        Expression ele = (Expression) context.deserialize(codedIn);
        // ImmutableList.Builder does not accept null. So the first null element moves the items
        // gathered so far into an ArrayList, and the loop appends the rest there.
        if (ele == null && mutablesec == null) {
          mutablesec = new ArrayList<Expression>(buildersec.build());
        }
        if (mutablesec == null) {
          buildersec.add(ele);
        } else {
          mutablesec.add(ele);
        }
      }
      // Both branches give an unmodifiable list, and element order matches the write order.
      sec = (mutablesec == null) ? buildersec.build() : Collections.unmodifiableList(mutablesec);
    }
    return new ListLiteral(kind, sec);
  }

  @Override
  public Class<ListLiteral> getEncodedClass() {
    return ListLiteral.class;
  }
}
