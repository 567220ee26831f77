/*
 * Encodes a FunctionSignature as its shape followed by its names, both read through getters, and
 * decodes them back through FunctionSignature.create. The serialization context handles the shape.
 * The names list is written as a presence flag and a count, then for each name its own presence
 * flag and an ASCII-optimized string.
 */
package com.google.devtools.build.lib.syntax;

import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.syntax.FunctionSignature}.
 */
@SuppressWarnings("unchecked")
class FunctionSignature_AutoCodec implements ObjectCodec<FunctionSignature> {

  @Override
  public void serialize(
      com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
      FunctionSignature input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    // The shape is written first, so deserialize must decode it before the names.
    com.google.devtools.build.lib.syntax.FunctionSignature.Shape shapeValue = input.getShape();
    context.serialize(shapeValue, codedOut);

    com.google.common.collect.ImmutableList<java.lang.String> namesValue = input.getNames();
    // A null names list is written as a single false flag, and deserialize then passes null to
    // create.
    if (namesValue == null) {
      codedOut.writeBoolNoTag(false);
    } else {
      codedOut.writeBoolNoTag(true);

      codedOut.writeInt32NoTag(Iterables.size(namesValue));
      for (java.lang.String elt : namesValue) {
        // Each name carries its own flag, so the names "a" and "b" are written as true, 2, true,
        // "a", true, "b".
        if (elt == null) {
          codedOut.writeBoolNoTag(false);
        } else {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);

        }
      }
    }
  }

  @Override
  public FunctionSignature deserialize(
      com.google.devtools.build.lib.skyframe.serialization.DeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {

    com.google.devtools.build.lib.syntax.FunctionSignature.Shape shapeValue =
        (com.google.devtools.build.lib.syntax.FunctionSignature.Shape) context.deserialize(codedIn);

    com.google.common.collect.ImmutableList<java.lang.String> namesValue = null;
    boolean namesValuePresent = false;
    // Reads in the order serialize wrote: list flag, count, then a flag and a string for each
    // name.
    namesValuePresent = codedIn.readBool();
    if (namesValuePresent) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> namesValueBuilder =
          com.google.common.collect.ImmutableList.builder();
      int namesValueLength = codedIn.readInt32();

      for (int i = 0; i < namesValueLength; ++i) {
        java.lang.String elt = null;
        boolean eltPresent = false;
        eltPresent = codedIn.readBool();
        if (eltPresent) {
          elt = (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }

        namesValueBuilder.add(elt);
      }
      namesValue = namesValueBuilder.build();

    }

    // The result is built by the create factory method, not by a constructor.
    return FunctionSignature.create(
        shapeValue,
        namesValue
    );
  }

  @Override
  public Class<FunctionSignature> getEncodedClass() {
    return FunctionSignature.class;
  }
}
