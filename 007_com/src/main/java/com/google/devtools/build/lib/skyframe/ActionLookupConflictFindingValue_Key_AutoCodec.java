/*
 * Serializes an ActionLookupConflictFindingValue.Key through its single field, arg, which is
 * looked up on AbstractSkyKey. The static block resolves that field twice: as a VarHandle for
 * reading it during serialization, and as a raw Unsafe offset for writing it during
 * deserialization. Reading allocates an empty Key without running a constructor, then has the
 * context store the decoded arg directly at that offset. The intern override defers
 * canonicalization to Key's own static intern method.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;

class ActionLookupConflictFindingValue_Key_AutoCodec
    extends InterningObjectCodec<ActionLookupConflictFindingValue.Key> {
  private static final VarHandle argHandle;
  private static final long argOffset;

  static {
    try {
      MethodHandles.Lookup abstractSkyKey_lookup =
          MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      // The Field object is fetched once, and both the VarHandle and the Unsafe offset are derived
      // from it, so they refer to the same field.
      Field argField = AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = abstractSkyKey_lookup.unreflectVarHandle(argField);
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Verifies at construction that Key still has exactly one serializable field at runtime. Since
   * only arg is written, an extra field would silently be left out, so the codec throws instead; a
   * count of 2, for example, yields a message reporting 2 serializable fields where 1 was
   * expected.
   */
  ActionLookupConflictFindingValue_Key_AutoCodec() {
    int runtimeFieldCount =
        RuntimeHelpers.getSerializableFieldCount(ActionLookupConflictFindingValue.Key.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "ActionLookupConflictFindingValue.Key's AutoCodec expected 1 fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<ActionLookupConflictFindingValue.Key> getEncodedClass() {
    return ActionLookupConflictFindingValue.Key.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ActionLookupConflictFindingValue.Key obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public ActionLookupConflictFindingValue.Key intern(ActionLookupConflictFindingValue.Key value) {
    return ActionLookupConflictFindingValue.Key.intern(value);
  }

  @Override
  public void serialize(
      SerializationContext context,
      ActionLookupConflictFindingValue.Key obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // arg is the only state written, which matches the single-field check in the constructor.
    context.serialize((Object)argHandle.get(obj), codedOut);
  }

  @Override
  public ActionLookupConflictFindingValue.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ActionLookupConflictFindingValue.Key instance;
    try {
      // allocateInstance creates the object with every field at its default value and calls no
      // constructor, so arg stays null until the context writes it.
      instance = (ActionLookupConflictFindingValue.Key)UnsafeProvider.unsafe().allocateInstance(ActionLookupConflictFindingValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context writes the decoded arg into the instance at argOffset, possibly after this
    // method returns. The returned key may therefore not yet have its arg set.
    context.deserialize(codedIn, instance, argOffset);
    return instance;
  }
}
