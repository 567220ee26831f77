/*
 * Converts an IndexExpression to and from a byte stream for the Skyframe serialization framework.
 * The constructor looks up the memory offsets of the object and key fields once. Serialize reads
 * both fields through those offsets without calling accessors and hands each to the context,
 * object first. Deserialize reads them back in the same order and rebuilds the node through its
 * two-argument constructor. Write order and read order must match, since the stream carries no
 * field tags.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class IndexExpression_AutoCodec implements ObjectCodec<IndexExpression> {
  /**
   * Offset of IndexExpression's object field, resolved once in the constructor and reused on every
   * serialize call.
   */
  private final long objectOffset;
  private final long keyOffset;

  IndexExpression_AutoCodec() {
    try {
      objectOffset =
          UnsafeProvider.getInstance().objectFieldOffset(IndexExpression.class.getDeclaredField("object"));
    } catch (NoSuchFieldException e) {
      // A missing field means this codec and IndexExpression do not match, so building the codec
      // fails at once rather than on the first serialize call.
      throw new IllegalStateException(e);
    }
    try {
      keyOffset = UnsafeProvider.getInstance().objectFieldOffset(IndexExpression.class.getDeclaredField("key"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, IndexExpression input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Expression objectVal = (Expression) UnsafeProvider.getInstance().getObject(input, objectOffset);
    context.serialize(objectVal, codedOut);
    Expression keyVal = (Expression) UnsafeProvider.getInstance().getObject(input, keyOffset);
    // Key is written right after object, and deserialize reads it second for that reason.
    context.serialize(keyVal, codedOut);
  }

  @Override
  public IndexExpression deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Expression object = (Expression) context.deserialize(codedIn);
    Expression key = (Expression) context.deserialize(codedIn);
    return new IndexExpression(object, key);
  }

  @Override
  public Class<IndexExpression> getEncodedClass() {
    return IndexExpression.class;
  }
}
