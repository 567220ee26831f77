/*
 * Encodes an IfStatement by reading its two private list fields, thenBlocks and elseBlock, through
 * field offsets resolved in the constructor. Each list is written as a presence flag, a count and
 * its elements, which go through the serialization context. Decoding reads the two lists in the
 * same order and passes them to the IfStatement constructor. Each list is rebuilt as an
 * ImmutableList, or as an unmodifiable ArrayList once an element comes back null. thenBlocks holds
 * ConditionalStatements elements and elseBlock holds Statement elements.
 */
package com.google.devtools.build.lib.syntax;

import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.syntax.IfStatement}.
 */
@SuppressWarnings("unchecked")
class IfStatement_AutoCodec implements ObjectCodec<IfStatement> {

  /**
   * Offset of IfStatement's private thenBlocks field, which serialize reads without a getter.
   */
  private final long thenBlocks_offset;

  /**
   * Offset of the private elseBlock field.
   */
  private final long elseBlock_offset;

  /**
   * Resolves both offsets once; a renamed or removed field makes construction fail with
   * IllegalStateException.
   */
  IfStatement_AutoCodec() {
    try {
      thenBlocks_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(IfStatement.class.getDeclaredField("thenBlocks"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      elseBlock_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(IfStatement.class.getDeclaredField("elseBlock"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
      IfStatement input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    // Reads the field directly at its offset, bypassing access checks.
    java.util.List<com.google.devtools.build.lib.syntax.IfStatement.ConditionalStatements>
        thenBlocksValue =
            (java.util.List<
                    com.google.devtools.build.lib.syntax.IfStatement.ConditionalStatements>)
                UnsafeProvider.getInstance().getObject(input, thenBlocks_offset);
    // A null list is written as a single false flag, which deserialize turns back into null.
    if (thenBlocksValue == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);

      // Example: two conditional blocks are written as true, 2, the first block, then the second
      // block.
      codedOut.writeInt32NoTag(Iterables.size(thenBlocksValue));
      for (
          com.google.devtools.build.lib.syntax.IfStatement.ConditionalStatements
              elt : thenBlocksValue) {
        context.serialize(elt, codedOut);
      }
    }

    // elseBlock is written after thenBlocks, and deserialize reads it from the same position.
    java.util.List<com.google.devtools.build.lib.syntax.Statement> elseBlockValue =
        (java.util.List<com.google.devtools.build.lib.syntax.Statement>)
            UnsafeProvider.getInstance().getObject(input, elseBlock_offset);
    if (elseBlockValue == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);

      codedOut.writeInt32NoTag(Iterables.size(elseBlockValue));
      for (com.google.devtools.build.lib.syntax.Statement elt : elseBlockValue) {

        context.serialize(elt, codedOut);
      }
    }
  }

  @Override
  public IfStatement deserialize(
      com.google.devtools.build.lib.skyframe.serialization.DeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    // Stays null unless the presence flag read next is true.
    java.util.List<com.google.devtools.build.lib.syntax.IfStatement.ConditionalStatements>
        thenBlocksValue = null;
    boolean thenBlocksValuePresent = false;
    thenBlocksValuePresent = codedIn.readBool();
    if (thenBlocksValuePresent) {
      com.google.common.collect.ImmutableList.Builder<
              com.google.devtools.build.lib.syntax.IfStatement.ConditionalStatements>
          thenBlocksValueBuilder = com.google.common.collect.ImmutableList.builder();
      // This is the count written by serialize; a count of zero or less leaves the builder empty.
      int thenBlocksValueLength = codedIn.readInt32();
      java.util.List<com.google.devtools.build.lib.syntax.IfStatement.ConditionalStatements>
          thenBlocksValueMutable = null;
      // Reads exactly one element per count, because elseBlock's bytes start right after the last
      // element.
      for (int i = 0; i < thenBlocksValueLength; ++i) {
        com.google.devtools.build.lib.syntax.IfStatement.ConditionalStatements elt =
            (com.google.devtools.build.lib.syntax.IfStatement.ConditionalStatements)
                context.deserialize(codedIn);
        if (elt == null && thenBlocksValueMutable == null) {
          // ImmutableList rejects nulls, so from the first null on the elements go into a
          // mutable copy of what was built so far.
          thenBlocksValueMutable =
              new java.util.ArrayList<
                  com.google.devtools.build.lib.syntax.IfStatement.ConditionalStatements>(
                  thenBlocksValueBuilder.build());
        }
        if (thenBlocksValueMutable == null) {
          thenBlocksValueBuilder.add(elt);
        } else {
          thenBlocksValueMutable.add(elt);
        }
      }
      // The result is an ImmutableList when no element was null. For [a, null], a goes into the
      // builder, the null starts an ArrayList copy [a], and the unmodifiable result holds [a,
      // null].
      if (thenBlocksValueMutable == null) {
        thenBlocksValue = thenBlocksValueBuilder.build();
      } else {
        thenBlocksValue = java.util.Collections.unmodifiableList(thenBlocksValueMutable);
      }

    }

    // Decodes the else block's statements the same way as thenBlocks.
    java.util.List<com.google.devtools.build.lib.syntax.Statement> elseBlockValue = null;
    boolean elseBlockValuePresent = false;
    elseBlockValuePresent = codedIn.readBool();
    if (elseBlockValuePresent) {
      com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.syntax.Statement>
          elseBlockValueBuilder = com.google.common.collect.ImmutableList.builder();
      int elseBlockValueLength = codedIn.readInt32();
      java.util.List<com.google.devtools.build.lib.syntax.Statement> elseBlockValueMutable = null;
      for (int i = 0; i < elseBlockValueLength; ++i) {
        com.google.devtools.build.lib.syntax.Statement elt =
            (com.google.devtools.build.lib.syntax.Statement) context.deserialize(codedIn);
        if (elt == null && elseBlockValueMutable == null) {
          // ImmutableList rejects nulls, so from the first null on the elements go into a
          // mutable copy of what was built so far.
          elseBlockValueMutable =
              new java.util.ArrayList<com.google.devtools.build.lib.syntax.Statement>(
                  elseBlockValueBuilder.build());
        }
        if (elseBlockValueMutable == null) {
          elseBlockValueBuilder.add(elt);
        } else {
          elseBlockValueMutable.add(elt);
        }
      }
      if (elseBlockValueMutable == null) {
        elseBlockValue = elseBlockValueBuilder.build();
      } else {
        elseBlockValue = java.util.Collections.unmodifiableList(elseBlockValueMutable);
      }

    }

    // Both lists are passed as decoded; each one is null if its presence flag was false.
    IfStatement obj = new IfStatement(thenBlocksValue, elseBlockValue);

    return obj;
  }

  @Override
  public Class<IfStatement> getEncodedClass() {
    return IfStatement.class;
  }
}
