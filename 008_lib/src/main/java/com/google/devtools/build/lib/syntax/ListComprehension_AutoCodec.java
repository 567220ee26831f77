/*
 * Encodes a ListComprehension as its list of clauses followed by its output expression, and
 * decodes them in the same order. The clauses field lives on AbstractComprehension, so its offset
 * is taken from that class, while outputExpression comes from ListComprehension itself. The clause
 * list is written as a presence flag, a count, then each clause through the context. Deserialize
 * mirrors these steps and passes the rebuilt list and expression to the constructor.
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
import com.google.devtools.build.lib.syntax.AbstractComprehension.Clause;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ListComprehension_AutoCodec implements ObjectCodec<ListComprehension> {
  /**
   * Offset of clauses, looked up on AbstractComprehension because getDeclaredField only finds
   * fields on the class that declares them.
   */
  private final long clausesOffset;
  private final long outputExpressionOffset;

  ListComprehension_AutoCodec() {
    try {
      clausesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractComprehension.class.getDeclaredField("clauses"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputExpressionOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ListComprehension.class.getDeclaredField("outputExpression"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ListComprehension input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Object clausesVal = UnsafeProvider.getInstance().getObject(input, clausesOffset);
    // A null list is written as a single false flag with no count, so deserialize passes null to
    // the constructor in that case.
    if (clausesVal != null) {
      codedOut.writeBoolNoTag(true);
      List<Clause> sec = (List<Clause>) clausesVal;
      // The count tells deserialize how many clauses to read. For example, two clauses give the
      // stream true, 2, clause one, clause two, then the output expression.
      codedOut.writeInt32NoTag(Iterables.size(sec));
      for (Clause ele : sec) {
        context.serialize(ele, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Expression outputExpressionVal =
        (Expression) UnsafeProvider.getInstance().getObject(input, outputExpressionOffset);
    context.serialize(outputExpressionVal, codedOut);
  }

  @Override
  public ListComprehension deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder<Clause> buildersec;
    List<Clause> sec = null;
    if (codedIn.readBool()) {
      buildersec = ImmutableList.builder();
      int l1 = codedIn.readInt32();
      List<Clause> mutablesec = null;
      for (int i = 0; i < l1; i++) {
        Clause ele = (Clause) context.deserialize(codedIn);
        // ImmutableList rejects null elements. So on the first null clause, the elements gathered
        // so far are copied into an ArrayList, and all later ones go there. For example, clauses
        // [a, null, b] end up in an ArrayList of three.
        if (ele == null && mutablesec == null) {
          mutablesec = new ArrayList<Clause>(buildersec.build());
        }
        if (mutablesec == null) {
          buildersec.add(ele);
        } else {
          mutablesec.add(ele);
        }
      }
      // The result cannot be modified either way: it is an ImmutableList when no null was seen,
      // otherwise an unmodifiable wrapper. A count of zero gives an empty list, not null.
      sec = (mutablesec == null) ? buildersec.build() : Collections.unmodifiableList(mutablesec);
    }
    Expression outputExpression = (Expression) context.deserialize(codedIn);
    return new ListComprehension(sec, outputExpression);
  }

  @Override
  public Class<ListComprehension> getEncodedClass() {
    return ListComprehension.class;
  }
}
