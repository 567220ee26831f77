/*
 * Codec for ActionEnvironmentFunction.Key, whose only serialized state is the arg field declared
 * on AbstractSkyKey. Serialization reads arg through a VarHandle. Deserialization allocates a Key
 * without running any constructor, then asks the context to store the decoded arg straight into
 * the field at its Unsafe offset. The intern override lets decoded keys be canonicalized through
 * Key.intern. The constructor checks that arg is still the only serializable field.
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

class ActionEnvironmentFunction_Key_AutoCodec
    extends InterningObjectCodec<ActionEnvironmentFunction.Key> {
  @Override
  public Class<ActionEnvironmentFunction.Key> getEncodedClass() {
    return ActionEnvironmentFunction.Key.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(
      ActionEnvironmentFunction.Key obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public ActionEnvironmentFunction.Key intern(ActionEnvironmentFunction.Key key) {
    // Delegates to the key class's own intern, so this codec and Key share one canonicalization
    // rule.
    return ActionEnvironmentFunction.Key.intern(key);
  }

  @Override
  public void serialize(
      SerializationContext context, ActionEnvironmentFunction.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // arg is the only value written, matching the single-field count the constructor enforces.
    context.serialize(argHandle.get(obj), codedOut);
  }

  @Override
  public ActionEnvironmentFunction.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ActionEnvironmentFunction.Key instance;
    try {
      // allocateInstance skips every constructor, so every field of the new Key starts null until
      // the context writes arg.
      instance =
          (ActionEnvironmentFunction.Key)
              UnsafeProvider.unsafe().allocateInstance(ActionEnvironmentFunction.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context writes the decoded arg into the instance at argOffset. That write may happen
    // after this method returns, so the returned key can briefly have a null arg.
    context.deserialize(codedIn, instance, argOffset);
    return instance;
  }

  private static final VarHandle argHandle;
  private static final long argOffset;

  static {
    try {
      Field argField;
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      argField = AbstractSkyKey.class.getDeclaredField("arg");
      // One Field object yields both access paths: the VarHandle reads arg during serialization,
      // and the raw offset lets the context write it during deserialization.
      argHandle = lookup.unreflectVarHandle(argField);
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  // Fails fast if the number of serializable fields differs from the one this codec was made for.
  ActionEnvironmentFunction_Key_AutoCodec() {
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(ActionEnvironmentFunction.Key.class);
    // The expected count of 1 matches the single arg written above. For example, if Key gained a
    // second serializable field, the count would be 2 and construction would throw, instead of
    // silently dropping that field.
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "ActionEnvironmentFunction.Key's AutoCodec expected 1 fields, but there were "
          + runtimeFieldCount
          + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }
}
