/*
 * Encodes the unshareable variant of action lookup data with the same layout as the base class
 * codec: the lookup key through the context, then the action index as a raw varint. The var
 * handles point at fields on the superclass and read them from instances of the subclass. Decoding
 * fills a builder, the key through a setter and the index read inline, and call() builds an
 * instance of the subclass, so a decoded value keeps its variant. Its own encoded class gives this
 * variant a codec separate from the base one.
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

class ActionLookupData_UnshareableActionLookupData_AutoCodec extends DeferredObjectCodec<ActionLookupData.UnshareableActionLookupData> {
  private static final VarHandle actionLookupKeyHandle;
  /**
   * Handles typed on the superclass; get works on any subclass instance passed to serialize.
   */
  private static final VarHandle actionIndexHandle;

  static {
    try {
      // The fields are declared on the superclass ActionLookupData.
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
  public Class<ActionLookupData.UnshareableActionLookupData> getEncodedClass() {
    // This class, not ActionLookupData, is the one this codec registers for, so the variant is not
    // encoded with the base class codec.
    return ActionLookupData.UnshareableActionLookupData.class;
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
  public MemoizationEquality getMemoizationEquality(ActionLookupData.UnshareableActionLookupData obj) {
    // Memoization of these values is keyed on reference identity rather than on equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, ActionLookupData.UnshareableActionLookupData obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Key first, then index; the order must match deserializeDeferred.
    context.serialize((Object) actionLookupKeyHandle.get(obj), codedOut);
    // Written as an untagged varint, so a negative index takes ten bytes and a small one takes a
    // single byte.
    codedOut.writeInt32NoTag((int) actionIndexHandle.get(obj));
  }

  @Override
  public DeferredValue<ActionLookupData.UnshareableActionLookupData> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setActionLookupKey);
    // Read after the key, because the context has already consumed the key's bytes from the
    // stream.
    builder.actionIndex = codedIn.readInt32();
    return builder;
  }

  class Builder
      implements DeferredObjectCodec.DeferredValue<ActionLookupData.UnshareableActionLookupData> {
    private ActionLookupKey actionLookupKey;

    private int actionIndex;

    private static void setActionLookupKey(Builder builder, Object value) {
      builder.actionLookupKey = (ActionLookupKey) value;
    }

    @Override
    public ActionLookupData.UnshareableActionLookupData call() {
      // Calls the subclass constructor, so the decoded object is an UnshareableActionLookupData
      // and not a plain ActionLookupData.
      return new ActionLookupData.UnshareableActionLookupData(
          actionLookupKey,
          actionIndex);
    }
  }
}
