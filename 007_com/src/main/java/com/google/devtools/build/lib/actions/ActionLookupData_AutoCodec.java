/*
 * Encodes an action lookup key together with an action index. The key is a nested object written
 * through the context, while the index is a raw int written straight to the stream. Decoding reads
 * them in the same order: the key is handed to the builder through a setter, and the index is read
 * at once into the builder's field. The builder's call() then builds the value with its
 * constructor.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ActionLookupData_AutoCodec extends DeferredObjectCodec<ActionLookupData> {
  /**
   * Handles into the two private fields, resolved once when the class loads.
   */
  private static final VarHandle actionLookupKeyHandle;
  private static final VarHandle actionIndexHandle;

  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              ActionLookupData.class, MethodHandles.lookup());
      actionLookupKeyHandle = lookup.findVarHandle(
          ActionLookupData.class, "actionLookupKey", ActionLookupKey.class);
      actionIndexHandle = lookup.findVarHandle(
          ActionLookupData.class, "actionIndex", int.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ActionLookupData> getEncodedClass() {
    return ActionLookupData.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(ActionLookupData obj) {
    // Memoization of lookup data is keyed on reference identity rather than on equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, ActionLookupData obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The key is written first and the index second; deserializeDeferred reads them in this same
    // order.
    context.serialize((Object) actionLookupKeyHandle.get(obj), codedOut);
    // A varint with no field tag: an index of 3 takes one byte, while a negative index takes ten,
    // as in protobuf.
    codedOut.writeInt32NoTag((int) actionIndexHandle.get(obj));
  }

  @Override
  public DeferredValue<ActionLookupData> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setActionLookupKey);
    // The index is a primitive read inline, so no setter is needed; it must be read after the
    // key's bytes, which the context consumes in the line above.
    builder.actionIndex = codedIn.readInt32();
    return builder;
  }

  class Builder
      implements DeferredObjectCodec.DeferredValue<ActionLookupData> {
    private ActionLookupKey actionLookupKey;

    private int actionIndex;

    private static void setActionLookupKey(Builder builder, Object value) {
      builder.actionLookupKey = (ActionLookupKey) value;
    }

    @Override
    public ActionLookupData call() {
      // Uses the constructor directly, with the key as set by the context and the index read from
      // the stream.
      return new ActionLookupData(
          actionLookupKey,
          actionIndex);
    }
  }
}
