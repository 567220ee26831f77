/*
 * Writes a SingleExtensionValue.EvalKey as one value, the arg field it inherits from
 * AbstractSkyKey, and reads it back into a new instance. The static initializer resolves that
 * field once in two forms. The VarHandle form is used to read arg during serialize. The raw offset
 * form lets deserializeInterned have the context store the decoded value straight into a blank
 * instance. The intern override passes that instance to EvalKey.intern. The constructor checks
 * that the class still has exactly one serializable field, so the one-value format cannot silently
 * drop state.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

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

class SingleExtensionValue_EvalKey_AutoCodec
    extends InterningObjectCodec<SingleExtensionValue.EvalKey> {

  /**
   * Reads the private arg field declared in AbstractSkyKey, not a field of EvalKey itself.
   */
  private static final VarHandle argHandle;
  /**
   * Offset of the same arg field, given to the context so it can store the decoded value into the
   * instance it did not construct.
   */
  private static final long argOffset;

  SingleExtensionValue_EvalKey_AutoCodec() {
    // Any extra or missing serializable field makes the count differ from 1. For example, one
    // added field gives 2, and construction throws instead of building a codec that writes only
    // arg.
    int serializableFieldCount =
        RuntimeHelpers.getSerializableFieldCount(SingleExtensionValue.EvalKey.class);
    if (serializableFieldCount != 1) {
      throw new IllegalStateException(
          "SingleExtensionValue.EvalKey's AutoCodec expected 1 fields, but there were "
              + serializableFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<SingleExtensionValue.EvalKey> getEncodedClass() {
    return SingleExtensionValue.EvalKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  static {
    try {
      // privateLookupIn is what permits access to AbstractSkyKey's private arg. A missing or
      // inaccessible field is treated as impossible and fails class initialization with
      // AssertionError.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      Field field = AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = lookup.unreflectVarHandle(field);
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public MemoizationEquality getMemoizationEquality(SingleExtensionValue.EvalKey instance1) {
    // Memoization counts a value as a repeat only when it is the very same object, not merely an
    // equal one.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public SingleExtensionValue.EvalKey intern(SingleExtensionValue.EvalKey instance) {
    // Returns whatever EvalKey.intern gives for the instance, so a freshly decoded key can be
    // replaced by an existing shared one.
    return SingleExtensionValue.EvalKey.intern(instance);
  }

  @Override
  public void serialize(
      SerializationContext context,
      SingleExtensionValue.EvalKey obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The Object cast fixes the return type of the signature-polymorphic VarHandle.get. The
    // context then picks the codec from arg's runtime class.
    context.serialize((Object) argHandle.get(obj), codedOut);
  }

  @Override
  public SingleExtensionValue.EvalKey deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    SingleExtensionValue.EvalKey instance;
    try {
      // allocateInstance runs no constructor or field initializer, so arg is empty until the
      // context fills it below.
      instance =
          (SingleExtensionValue.EvalKey)
              UnsafeProvider.unsafe().allocateInstance(SingleExtensionValue.EvalKey.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // Reads exactly one value, matching the single value serialize writes.
    context.deserialize(codedIn, instance, argOffset);
    return instance;
  }
}
