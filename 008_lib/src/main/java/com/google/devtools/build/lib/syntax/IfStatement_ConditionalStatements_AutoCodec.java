/*
 * Encodes an IfStatement.ConditionalStatements as its condition expression followed by its
 * statements list, both read from private fields at offsets resolved in the constructor. The
 * serialization context handles the condition. The statements list is written as a presence flag,
 * a count and the statements in order. Decoding reads them back in that order and passes them to
 * the ConditionalStatements constructor. The list is rebuilt as an ImmutableList, or as an
 * unmodifiable ArrayList once a null statement appears.
 */
package com.google.devtools.build.lib.syntax;

import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.syntax.IfStatement.ConditionalStatements}.
 */
@SuppressWarnings("unchecked")
class IfStatement_ConditionalStatements_AutoCodec
    implements ObjectCodec<IfStatement.ConditionalStatements> {

  /**
   * Offset of the private condition field.
   */
  private final long condition_offset;

  /**
   * Offset of the private statements field.
   */
  private final long statements_offset;

  /**
   * Both fields are looked up by name on the ConditionalStatements class; if either is missing,
   * construction fails with IllegalStateException.
   */
  IfStatement_ConditionalStatements_AutoCodec() {
    try {
      condition_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  IfStatement.ConditionalStatements.class
                      .getDeclaredField("condition"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      statements_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  IfStatement.ConditionalStatements.class
                      .getDeclaredField("statements"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
      IfStatement.ConditionalStatements input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    // Read at its offset without a getter; the context decides how the expression is encoded.
    com.google.devtools.build.lib.syntax.Expression conditionValue =
        (com.google.devtools.build.lib.syntax.Expression)
            UnsafeProvider.getInstance().getObject(input, condition_offset);
    // The condition is written before the statements, so deserialize must decode it first.
    context.serialize(conditionValue, codedOut);

    java.util.List<com.google.devtools.build.lib.syntax.Statement> statementsValue =
        (java.util.List<com.google.devtools.build.lib.syntax.Statement>)
            UnsafeProvider.getInstance().getObject(input, statements_offset);
    // A null list becomes a lone false flag. Otherwise the stream holds true, the count and each
    // statement; a single statement s is written as true, 1, s.
    if (statementsValue == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);

      codedOut.writeInt32NoTag(Iterables.size(statementsValue));
      for (com.google.devtools.build.lib.syntax.Statement elt : statementsValue) {

        context.serialize(elt, codedOut);
      }
    }
  }

  @Override
  public IfStatement.ConditionalStatements deserialize(
      com.google.devtools.build.lib.skyframe.serialization.DeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    // Decoded first to match the order in which serialize wrote the fields.
    com.google.devtools.build.lib.syntax.Expression conditionValue =
        (com.google.devtools.build.lib.syntax.Expression) context.deserialize(codedIn);

    java.util.List<com.google.devtools.build.lib.syntax.Statement> statementsValue = null;
    boolean statementsValuePresent = false;
    statementsValuePresent = codedIn.readBool();
    if (statementsValuePresent) {
      com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.syntax.Statement>
          statementsValueBuilder = com.google.common.collect.ImmutableList.builder();
      // This is the count written by serialize; a count of zero or a negative count gives an empty
      // ImmutableList.
      int statementsValueLength = codedIn.readInt32();
      java.util.List<com.google.devtools.build.lib.syntax.Statement> statementsValueMutable = null;
      for (int i = 0; i < statementsValueLength; ++i) {
        com.google.devtools.build.lib.syntax.Statement elt =
            (com.google.devtools.build.lib.syntax.Statement) context.deserialize(codedIn);
        if (elt == null && statementsValueMutable == null) {
          // ImmutableList rejects nulls, so from the first null on the elements go into a
          // mutable copy of what was built so far.
          statementsValueMutable =
              new java.util.ArrayList<com.google.devtools.build.lib.syntax.Statement>(
                  statementsValueBuilder.build());
        }
        if (statementsValueMutable == null) {
          statementsValueBuilder.add(elt);
        } else {
          statementsValueMutable.add(elt);
        }
      }
      // The result is an ImmutableList when every statement was non-null; otherwise it is an
      // unmodifiable wrapper over the ArrayList, which keeps the nulls in their positions.
      if (statementsValueMutable == null) {
        statementsValue = statementsValueBuilder.build();
      } else {
        statementsValue = java.util.Collections.unmodifiableList(statementsValueMutable);
      }

    }

    // Built from the decoded condition and the statements list; the list is null when its presence
    // flag was false.
    IfStatement.ConditionalStatements obj =
        new IfStatement.ConditionalStatements(conditionValue, statementsValue);

    return obj;
  }

  @Override
  public Class<IfStatement.ConditionalStatements> getEncodedClass() {
    return IfStatement.ConditionalStatements.class;
  }
}
