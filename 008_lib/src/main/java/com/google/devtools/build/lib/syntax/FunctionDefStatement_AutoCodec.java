/*
 * Converts a FunctionDefStatement to and from a protobuf stream by reading its four private fields
 * through memory offsets and writing them in a fixed order: identifier, parameters, signature,
 * statements. The constructor resolves each field's offset once, so serialize can read the fields
 * even where no getter exists. Deserialize reads the values back in the same order and passes them
 * to the FunctionDefStatement constructor. Identifier and signature are handed to the
 * serialization context. Each Iterable field is written as a presence flag, then a NestedSet flag,
 * then either a NestedSetCodec encoding or a length-prefixed element sequence.
 */
package com.google.devtools.build.lib.syntax;

import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.syntax.FunctionDefStatement}.
 */
@SuppressWarnings("unchecked")
class FunctionDefStatement_AutoCodec implements ObjectCodec<FunctionDefStatement> {

  /**
   * Offset of FunctionDefStatement's private identifier field, resolved once in the constructor
   * and used by serialize to read that field through UnsafeProvider.
   */
  private final long identifier_offset;

  /**
   * Offset of the private parameters field; one codec instance reuses it for every object it
   * serializes.
   */
  private final long parameters_offset;

  /**
   * Offset of the private signature field.
   */
  private final long signature_offset;

  /**
   * Offset of the private statements field.
   */
  private final long statements_offset;

  /**
   * Resolves all four offsets by looking up the declared field names; if FunctionDefStatement
   * renames or drops one of them, getDeclaredField throws and the codec cannot be built.
   */
  FunctionDefStatement_AutoCodec() {
    try {
      identifier_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FunctionDefStatement.class.getDeclaredField("identifier"));
    } catch (NoSuchFieldException e) {
      // Wraps the checked exception so a missing identifier field fails when the codec is
      // constructed, before any object is serialized.
      throw new IllegalStateException(e);
    }
    try {
      parameters_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FunctionDefStatement.class.getDeclaredField("parameters"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      signature_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FunctionDefStatement.class.getDeclaredField("signature"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      statements_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FunctionDefStatement.class.getDeclaredField("statements"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes the four fields with no tags between them, so the byte layout depends entirely on the
   * order of the steps below, and deserialize must follow that same order.
   */
  @Override
  public void serialize(
      com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
      FunctionDefStatement input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    // Reads the field directly at its offset, bypassing access checks; the serialization context,
    // not this method, chooses how the identifier is encoded.
    com.google.devtools.build.lib.syntax.Identifier identifierValue =
        (com.google.devtools.build.lib.syntax.Identifier)
            UnsafeProvider.getInstance().getObject(input, identifier_offset);
    context.serialize(identifierValue, codedOut);

    java.lang.Iterable<
            com.google.devtools.build.lib.syntax.Parameter<
                com.google.devtools.build.lib.syntax.Expression,
                com.google.devtools.build.lib.syntax.Expression>>
        parametersValue =
            (java.lang.Iterable<
                    com.google.devtools.build.lib.syntax.Parameter<
                        com.google.devtools.build.lib.syntax.Expression,
                        com.google.devtools.build.lib.syntax.Expression>>)
                UnsafeProvider.getInstance().getObject(input, parameters_offset);
    // A lone false flag encodes a null parameters field, and deserialize then leaves
    // parametersValue null.
    if (parametersValue == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      // A NestedSet gets a second flag set to true and goes through NestedSetCodec, so deserialize
      // can rebuild a NestedSet; any other Iterable is flattened into a counted sequence.
      if (parametersValue instanceof NestedSet<?>) {
        codedOut.writeBoolNoTag(true);
        NestedSet<Parameter<Expression, Expression>>
            nestedSet =
                (NestedSet<Parameter<Expression, Expression>>) parametersValue;

        (new NestedSetCodec<Parameter<Expression, Expression>>()).serialize(context, nestedSet, codedOut);

      } else {
        codedOut.writeBoolNoTag(false);
        // Iterables.size walks the Iterable once for the count and the loop walks it again, so
        // both passes must yield the same elements in the same order. Example: two plain
        // parameters are written as true, false, 2, then each parameter.
        codedOut.writeInt32NoTag(Iterables.size(parametersValue));
        for (
            com.google.devtools.build.lib.syntax.Parameter<
                    com.google.devtools.build.lib.syntax.Expression,
                    com.google.devtools.build.lib.syntax.Expression>
                elt : parametersValue) {
          context.serialize(elt, codedOut);
        }


      }
    }

    // The signature sits between the two collections, so deserialize must read it after parameters
    // and before statements.
    com.google.devtools.build.lib.syntax.FunctionSignature.WithValues<
            com.google.devtools.build.lib.syntax.Expression,
            com.google.devtools.build.lib.syntax.Expression>
        signatureValue =
            (com.google.devtools.build.lib.syntax.FunctionSignature.WithValues<
                    com.google.devtools.build.lib.syntax.Expression,
                    com.google.devtools.build.lib.syntax.Expression>)
                UnsafeProvider.getInstance().getObject(input, signature_offset);
    context.serialize(signatureValue, codedOut);

    java.lang.Iterable<com.google.devtools.build.lib.syntax.Statement>
        statementsValue =
            (java.lang.Iterable<com.google.devtools.build.lib.syntax.Statement>)
                UnsafeProvider.getInstance().getObject(input, statements_offset);
    // Uses the same null, NestedSet and counted encoding as parameters, applied to the statements
    // field.
    if (statementsValue == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);
      if (statementsValue instanceof NestedSet<?>) {
        codedOut.writeBoolNoTag(true);
        NestedSet<Statement>
            nestedSet =
                (NestedSet<Statement>) statementsValue;

        (new NestedSetCodec<Statement>()).serialize(context, nestedSet, codedOut);

      } else {
        codedOut.writeBoolNoTag(false);
        codedOut.writeInt32NoTag(Iterables.size(statementsValue));
        for (com.google.devtools.build.lib.syntax.Statement elt : statementsValue) {
          context.serialize(elt, codedOut);
        }


      }
    }
  }

  /**
   * Reads values in exactly the order serialize wrote them, then builds the object through its
   * constructor rather than through offsets.
   */
  @Override
  public FunctionDefStatement deserialize(
      com.google.devtools.build.lib.skyframe.serialization.DeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    com.google.devtools.build.lib.syntax.Identifier identifierValue =
        (com.google.devtools.build.lib.syntax.Identifier) context.deserialize(codedIn);

    java.lang.Iterable<
            com.google.devtools.build.lib.syntax.Parameter<
                com.google.devtools.build.lib.syntax.Expression,
                com.google.devtools.build.lib.syntax.Expression>>
        parametersValue = null;
    // Stays null when the presence flag is false, matching a null field on the writing side.
    boolean parametersValuePresent = false;
    parametersValuePresent = codedIn.readBool();
    if (parametersValuePresent) {
      // Read only when the presence flag was true; this flag selects between the NestedSet branch
      // and the counted-list branch.
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSet<Parameter<Expression, Expression>>
            nestedSet =
                (new NestedSetCodec<Parameter<Expression, Expression>>()).deserialize(context, codedIn);
        // The field comes back as a NestedSet, the same kind of value it held when written.
        parametersValue = nestedSet;
      } else {
        com.google.common.collect.ImmutableList.Builder<
                com.google.devtools.build.lib.syntax.Parameter<
                    com.google.devtools.build.lib.syntax.Expression,
                    com.google.devtools.build.lib.syntax.Expression>>
            parametersValueBuilder = com.google.common.collect.ImmutableList.builder();
        // This is the count written by serialize. A count of zero gives an empty ImmutableList,
        // and a negative count makes the loop run no times.
        int parametersValueLength = codedIn.readInt32();
        java.util.List<
                com.google.devtools.build.lib.syntax.Parameter<
                    com.google.devtools.build.lib.syntax.Expression,
                    com.google.devtools.build.lib.syntax.Expression>>
            parametersValueMutable = null;
        // Reads exactly one element per count, because the signature's bytes follow directly after
        // the last element.
        for (int i = 0; i < parametersValueLength; ++i) {
          com.google.devtools.build.lib.syntax.Parameter<
                  com.google.devtools.build.lib.syntax.Expression,
                  com.google.devtools.build.lib.syntax.Expression>
              elt =
                  (com.google.devtools.build.lib.syntax.Parameter<
                          com.google.devtools.build.lib.syntax.Expression,
                          com.google.devtools.build.lib.syntax.Expression>)
                      context.deserialize(codedIn);
          if (elt == null && parametersValueMutable == null) {
            // ImmutableList rejects nulls, so from the first null on the elements go into a
            // mutable copy of what was built so far.
            parametersValueMutable =
                new java.util.ArrayList<
                    com.google.devtools.build.lib.syntax.Parameter<
                        com.google.devtools.build.lib.syntax.Expression,
                        com.google.devtools.build.lib.syntax.Expression>>(
                    parametersValueBuilder.build());
          }
          if (parametersValueMutable == null) {
            parametersValueBuilder.add(elt);
          } else {
            parametersValueMutable.add(elt);
          }
        }
        // Example: for [a, null, b], a goes into the builder; the null starts an ArrayList copy
        // [a] and is added to it; b follows, giving an unmodifiable [a, null, b].
        if (parametersValueMutable == null) {
          parametersValue = parametersValueBuilder.build();
        } else {
          parametersValue = java.util.Collections.unmodifiableList(parametersValueMutable);
        }

      }
    }

    // Decoded here because serialize wrote the signature between the two collections.
    com.google.devtools.build.lib.syntax.FunctionSignature.WithValues<
            com.google.devtools.build.lib.syntax.Expression,
            com.google.devtools.build.lib.syntax.Expression>
        signatureValue =
            (com.google.devtools.build.lib.syntax.FunctionSignature.WithValues<
                    com.google.devtools.build.lib.syntax.Expression,
                    com.google.devtools.build.lib.syntax.Expression>)
                context.deserialize(codedIn);

    java.lang.Iterable<com.google.devtools.build.lib.syntax.Statement>
        statementsValue = null;
    boolean statementsValuePresent = false;
    statementsValuePresent = codedIn.readBool();
    // Mirrors the parameters decoding: a presence flag, a NestedSet flag, then NestedSetCodec or a
    // counted list with the same fallback when a null element appears.
    if (statementsValuePresent) {
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSet<Statement>
            nestedSet =
                (new NestedSetCodec<Statement>()).deserialize(context, codedIn);
        statementsValue = nestedSet;
      } else {
        com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.syntax.Statement>
            statementsValueBuilder = com.google.common.collect.ImmutableList.builder();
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
        if (statementsValueMutable == null) {
          statementsValue = statementsValueBuilder.build();
        } else {
          statementsValue = java.util.Collections.unmodifiableList(statementsValueMutable);
        }

      }
    }

    // Parameters and statements arrive here as null when their presence flag was false; otherwise
    // each holds a NestedSet or one of the read-only lists built above.
    FunctionDefStatement obj =
        new FunctionDefStatement(identifierValue, parametersValue, signatureValue, statementsValue);

    return obj;
  }

  /**
   * Tells the serialization framework which class this codec encodes.
   */
  @Override
  public Class<FunctionDefStatement> getEncodedClass() {
    return FunctionDefStatement.class;
  }
}
