/*
 * Serializes a LoadStatement as its imported path literal followed by its map from Identifier to
 * String, and deserializes them in that order. The map is written as a presence flag, its size,
 * and then each entry: the key through the context and the value as an optional ASCII-optimized
 * string. Deserialize collects the entries into a LinkedHashMap, so the rebuilt map iterates in
 * the order the entries were written.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

class LoadStatement_AutoCodec implements ObjectCodec<LoadStatement> {
  private final long impOffset;
  private final long symbolMapOffset;

  LoadStatement_AutoCodec() {
    try {
      impOffset = UnsafeProvider.getInstance().objectFieldOffset(LoadStatement.class.getDeclaredField("imp"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      symbolMapOffset =
          UnsafeProvider.getInstance().objectFieldOffset(LoadStatement.class.getDeclaredField("symbolMap"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, LoadStatement input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    StringLiteral impVal = (StringLiteral) UnsafeProvider.getInstance().getObject(input, impOffset);
    context.serialize(impVal, codedOut);
    Object symbolMapVal = UnsafeProvider.getInstance().getObject(input, symbolMapOffset);
    if (symbolMapVal != null) {
      codedOut.writeBoolNoTag(true);
      Map<Identifier, String> secOne = (Map<Identifier, String>) symbolMapVal;
      // The size is written before the entries so the reader knows how many key/value pairs
      // follow.
      int size1 = secOne.size();
      codedOut.writeInt32NoTag(size1);
      // Entries go out in the source map's iteration order, and the LinkedHashMap on the read side
      // keeps that order.
      for (Entry<Identifier, String> ele1 : secOne.entrySet()) {
        context.serialize(ele1.getKey(), codedOut);
        // Each value carries its own presence flag, so a null string value survives the round
        // trip. An entry k -> null writes k, then false.
        if (ele1.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, ele1.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public LoadStatement deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    StringLiteral imp = (StringLiteral) context.deserialize(codedIn);
    LinkedHashMap<Identifier, String> builderOne;
    Map<Identifier, String> secOne = null;
    if (codedIn.readBool()) {
      // LinkedHashMap accepts null values and keeps insertion order. If two decoded keys are
      // equal, the later value replaces the earlier one and the map ends up with fewer than size1
      // entries.
      builderOne = new LinkedHashMap<Identifier, String>();
      int size1 = codedIn.readInt32();
      for (int i1 = 0; i1 < size1; ++i1) {
        Identifier k1 = (Identifier) context.deserialize(codedIn);
        String v1 = null;
        if (codedIn.readBool()) {
          // Read with the same ASCII-optimized codec used to write, and only when the flag was
          // true.
          v1 = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builderOne.put(k1, v1);
      }
      secOne = builderOne;
    }
    return new LoadStatement(imp, secOne);
  }

  @Override
  public Class<LoadStatement> getEncodedClass() {
    return LoadStatement.class;
  }
}
