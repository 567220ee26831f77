/*
 * Serializes an ActionTemplateExpansionKey as its actionLookupKey, written through the
 * serialization context, followed by its actionIndex as a raw int32, and rebuilds it without
 * running a constructor. The static initializer resolves both private fields once: as VarHandles
 * for reading during serialization, and as raw field offsets for writing during deserialization.
 * The constructor checks that the class still has exactly two serializable fields, so this fixed
 * layout still matches. Deserialized objects are passed to the key class's own intern method, and
 * memoization compares them by reference.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;

/** AutoCodec implementation for {@link ActionTemplateExpansionValue.ActionTemplateExpansionKey}. */
class ActionTemplateExpansionValue_ActionTemplateExpansionKey_AutoCodec
    extends InterningObjectCodec<ActionTemplateExpansionValue.ActionTemplateExpansionKey> {

  private static final VarHandle actionLookupKeyHandle;
  private static final long actionLookupKeyOffset;
  private static final VarHandle actionIndexHandle;
  private static final long actionIndexOffset;
  static {
    try {
      // privateLookupIn grants access to the key class's private fields; without it
      // unreflectVarHandle would throw IllegalAccessException.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(
          ActionTemplateExpansionValue.ActionTemplateExpansionKey.class, MethodHandles.lookup());
      Field actionLookupKeyField =
          ActionTemplateExpansionValue.ActionTemplateExpansionKey.class.getDeclaredField(
              "actionLookupKey");
      actionLookupKeyHandle = lookup.unreflectVarHandle(actionLookupKeyField);
      // deserializeInterned writes through this offset, because it fills the fields of an instance
      // whose constructor never ran.
      actionLookupKeyOffset = UnsafeProvider.unsafe().objectFieldOffset(actionLookupKeyField);
      Field actionIndexField =
          ActionTemplateExpansionValue.ActionTemplateExpansionKey.class.getDeclaredField(
              "actionIndex");
      actionIndexHandle = lookup.unreflectVarHandle(actionIndexField);
      actionIndexOffset = UnsafeProvider.unsafe().objectFieldOffset(actionIndexField);
    } catch (NoSuchFieldException|IllegalAccessException e) {
      // A missing or inaccessible field means this codec no longer matches the class, so class
      // initialization fails outright.
      throw new AssertionError(e);
    }
  }

  ActionTemplateExpansionValue_ActionTemplateExpansionKey_AutoCodec() {
    // Guards the fixed two-field layout: if a serializable field were added or removed, serialize
    // and deserializeInterned would silently skip or misread it, so construction fails instead.
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(ActionTemplateExpansionValue.ActionTemplateExpansionKey.class);
    if (runtimeFieldCount != 2) {
      throw new IllegalStateException(
      "ActionTemplateExpansionValue.ActionTemplateExpansionKey's AutoCodec expected 2 fields, but there were "
          + runtimeFieldCount
          + " serializable fields at runtime. See b/319301818 for explanation and workaround."
          );
    }
  }

  @Override
  public Class<ActionTemplateExpansionValue.ActionTemplateExpansionKey> getEncodedClass() {
    return ActionTemplateExpansionValue.ActionTemplateExpansionKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ActionTemplateExpansionValue.ActionTemplateExpansionKey unused) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public ActionTemplateExpansionValue.ActionTemplateExpansionKey intern(ActionTemplateExpansionValue.ActionTemplateExpansionKey autoCodecExistingObj) {
    return ActionTemplateExpansionValue.ActionTemplateExpansionKey.intern(autoCodecExistingObj);
  }

  @Override
  public void serialize(SerializationContext context,ActionTemplateExpansionValue.ActionTemplateExpansionKey obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The key goes through the context, which picks its codec. The order here, key then index, is
    // the order that deserializeInterned reads back.
    context.serialize((Object) actionLookupKeyHandle.get(obj), codedOut);
    codedOut.writeInt32NoTag((int) actionIndexHandle.get(obj));
  }

  @Override
  public ActionTemplateExpansionValue.ActionTemplateExpansionKey deserializeInterned(AsyncDeserializationContext context,CodedInputStream codedIn) throws SerializationException, IOException {
    ActionTemplateExpansionValue.ActionTemplateExpansionKey autoCodecExistingObj;
    try {
      // allocateInstance creates the object without calling any constructor, leaving both fields
      // at their defaults until the next two steps fill them.
      autoCodecExistingObj = (ActionTemplateExpansionValue.ActionTemplateExpansionKey) UnsafeProvider.unsafe().allocateInstance(ActionTemplateExpansionValue.ActionTemplateExpansionKey.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context decodes the key and stores it into the actionLookupKey field at its offset,
    // rather than returning it.
    context.deserialize(codedIn, autoCodecExistingObj, actionLookupKeyOffset);
    // Read after the key, matching the write order in serialize.
    UnsafeProvider.unsafe().putInt(autoCodecExistingObj, actionIndexOffset, codedIn.readInt32());
    return autoCodecExistingObj;
  }

}
