/*
 * Encodes a FunctionSignature.WithValues as three parts read through its getters: the wrapped
 * FunctionSignature, the default values list and the types list. Each list is written as a
 * presence flag, then a count, then each element through the serialization context. Decoding reads
 * the parts in the same order and hands them to WithValues.createInternal. Each list is rebuilt as
 * an ImmutableList, or as an unmodifiable ArrayList once an element comes back null.
 */
package com.google.devtools.build.lib.syntax;

import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.syntax.FunctionSignature.WithValues}.
 */
@SuppressWarnings("unchecked")
class FunctionSignature_WithValues_AutoCodec
    implements ObjectCodec<FunctionSignature.WithValues> {

  @Override
  public void serialize(
      com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
      FunctionSignature.WithValues input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    // The signature comes first, and the context picks the codec that encodes it.
    com.google.devtools.build.lib.syntax.FunctionSignature signatureValue = input.getSignature();
    context.serialize(signatureValue, codedOut);

    java.util.List<java.lang.Object> defaultValuesValue =
        input.getDefaultValues();
    // A lone false flag marks a null list, and decoding then passes null for that argument.
    if (defaultValuesValue == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);

      // Elements carry no flags of their own; the context decides each element's encoding. For a
      // list [x, y] the stream holds true, 2, x, y.
      codedOut.writeInt32NoTag(Iterables.size(defaultValuesValue));
      for (java.lang.Object elt : defaultValuesValue) {

        context.serialize(elt, codedOut);
      }
    }

    // Types follow the default values, and decoding depends on that order because nothing tags
    // either list.
    java.util.List<java.lang.Object> typesValue = input.getTypes();
    if (typesValue == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);

      codedOut.writeInt32NoTag(Iterables.size(typesValue));
      for (java.lang.Object elt : typesValue) {

        context.serialize(elt, codedOut);
      }
    }
  }

  /**
   * Reverses serialize step by step. Each list is decoded on its own, so a null among the default
   * values does not change how the types list is built.
   */
  @Override
  public FunctionSignature.WithValues deserialize(
      com.google.devtools.build.lib.skyframe.serialization.DeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    com.google.devtools.build.lib.syntax.FunctionSignature signatureValue =
        (com.google.devtools.build.lib.syntax.FunctionSignature) context.deserialize(codedIn);

    java.util.List<java.lang.Object> defaultValuesValue = null;
    boolean defaultValuesValuePresent = false;
    defaultValuesValuePresent = codedIn.readBool();
    if (defaultValuesValuePresent) {
      com.google.common.collect.ImmutableList.Builder<java.lang.Object> defaultValuesValueBuilder =
          com.google.common.collect.ImmutableList.builder();
      // The count from the stream bounds the loop; a count of zero or a negative count yields an
      // empty ImmutableList.
      int defaultValuesValueLength = codedIn.readInt32();
      java.util.List<java.lang.Object> defaultValuesValueMutable = null;
      for (int i = 0; i < defaultValuesValueLength; ++i) {
        java.lang.Object elt = (java.lang.Object) context.deserialize(codedIn);
        if (elt == null && defaultValuesValueMutable == null) {
          // ImmutableList rejects nulls, so from the first null on the elements go into a
          // mutable copy of what was built so far.
          defaultValuesValueMutable = new java.util.ArrayList<java.lang.Object>(defaultValuesValueBuilder.build());
        }
        if (defaultValuesValueMutable == null) {
          defaultValuesValueBuilder.add(elt);
        } else {
          defaultValuesValueMutable.add(elt);
        }
      }
      // The result is an ImmutableList when no element was null; otherwise it is an unmodifiable
      // wrapper around the ArrayList, which holds every element in its original order.
      if (defaultValuesValueMutable == null) {
        defaultValuesValue = defaultValuesValueBuilder.build();
      } else {
        defaultValuesValue = java.util.Collections.unmodifiableList(defaultValuesValueMutable);
      }

    }

    // Decodes the types list the same way as the default values.
    java.util.List<java.lang.Object> typesValue = null;
    boolean typesValuePresent = false;
    typesValuePresent = codedIn.readBool();
    if (typesValuePresent) {
      com.google.common.collect.ImmutableList.Builder<java.lang.Object> typesValueBuilder =
          com.google.common.collect.ImmutableList.builder();
      int typesValueLength = codedIn.readInt32();
      java.util.List<java.lang.Object> typesValueMutable = null;
      for (int i = 0; i < typesValueLength; ++i) {
        java.lang.Object elt = (java.lang.Object) context.deserialize(codedIn);
        if (elt == null && typesValueMutable == null) {
          // ImmutableList rejects nulls, so from the first null on the elements go into a
          // mutable copy of what was built so far.
          typesValueMutable =
              new java.util.ArrayList<java.lang.Object>(typesValueBuilder.build());
        }
        if (typesValueMutable == null) {
          typesValueBuilder.add(elt);
        } else {
          typesValueMutable.add(elt);
        }
      }
      if (typesValueMutable == null) {
        typesValue = typesValueBuilder.build();
      } else {
        typesValue = java.util.Collections.unmodifiableList(typesValueMutable);
      }

    }

    // Uses createInternal rather than a constructor, passing the three decoded values in the order
    // they were read.
    return FunctionSignature.WithValues.createInternal(
        signatureValue,
        defaultValuesValue,
        typesValue
    );
  }

  @Override
  public Class<FunctionSignature.WithValues> getEncodedClass() {
    return FunctionSignature.WithValues.class;
  }
}
