/*
 * Serializes a LoadAspectsKey as three values in a fixed order: topLevelAspectsClasses,
 * topLevelAspectsParameters, then the int hashCode. It reads them back in the same order into an
 * instance created without a constructor. The static initializer resolves a VarHandle for reading
 * each private field and a raw offset for writing it. The stream carries no field tags, so
 * serialize and deserializeInterned must keep identical order. The constructor rejects the codec
 * if the class no longer has exactly three serializable fields.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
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

class LoadAspectsKey_AutoCodec extends InterningObjectCodec<LoadAspectsKey> {

  static {
    MethodHandles.Lookup lookup;
    try {
      // Private access to LoadAspectsKey is needed because all three fields are read and written
      // directly. A missing field or denied access fails class initialization with an
      // AssertionError.
      lookup = MethodHandles.privateLookupIn(LoadAspectsKey.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    Field topLevelAspectsClassesField;
    try {
      topLevelAspectsClassesField = LoadAspectsKey.class.getDeclaredField("topLevelAspectsClasses");
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
    try {
      topLevelAspectsClassesHandle = lookup.unreflectVarHandle(topLevelAspectsClassesField);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    topLevelAspectsClassesOffset =
        UnsafeProvider.unsafe().objectFieldOffset(topLevelAspectsClassesField);
    Field topLevelAspectsParametersField;
    try {
      topLevelAspectsParametersField =
          LoadAspectsKey.class.getDeclaredField("topLevelAspectsParameters");
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
    try {
      topLevelAspectsParametersHandle = lookup.unreflectVarHandle(topLevelAspectsParametersField);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    topLevelAspectsParametersOffset =
        UnsafeProvider.unsafe().objectFieldOffset(topLevelAspectsParametersField);
    Field hashCodeField;
    try {
      hashCodeField = LoadAspectsKey.class.getDeclaredField("hashCode");
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
    try {
      hashCodeHandle = lookup.unreflectVarHandle(hashCodeField);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    // hashCode also needs an offset, because no constructor runs on read; the stored hash is
    // written back with putInt instead of being recomputed.
    hashCodeOffset = UnsafeProvider.unsafe().objectFieldOffset(hashCodeField);
  }

  @Override
  public Class<LoadAspectsKey> getEncodedClass() {
    return LoadAspectsKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(LoadAspectsKey object) {
    // Memoization works by reference, so only the very same instance counts as already seen.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public LoadAspectsKey intern(LoadAspectsKey value) {
    // Swaps a freshly read key for the canonical LoadAspectsKey instance, if intern finds one.
    return LoadAspectsKey.intern(value);
  }

  @Override
  public void serialize(
      SerializationContext context, LoadAspectsKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Both object fields go through the context, which picks a codec from each value's runtime
    // class. Their order here is the order deserializeInterned reads them.
    context.serialize((Object) topLevelAspectsClassesHandle.get(obj), codedOut);
    context.serialize((Object) topLevelAspectsParametersHandle.get(obj), codedOut);
    // The hash is written raw as a varint with no tag, so the reader must call readInt32 at
    // exactly this position. For example, 300 takes two bytes, while a negative value such as -1
    // is sign-extended and takes ten.
    codedOut.writeInt32NoTag((int) hashCodeHandle.get(obj));
  }

  @Override
  public LoadAspectsKey deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    LoadAspectsKey obj;
    // Allocated without running a constructor; fields are written directly at their offsets.
    try {
      // Allocation failure is rethrown as an IllegalStateException.
      obj = (LoadAspectsKey) UnsafeProvider.unsafe().allocateInstance(LoadAspectsKey.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // Each offset tells the context where to store the decoded value inside obj. The two calls
    // mirror the two context writes in serialize.
    context.deserialize(codedIn, obj, topLevelAspectsClassesOffset);
    context.deserialize(codedIn, obj, topLevelAspectsParametersOffset);
    // The hash is read last, matching the write, and stored as is. The key therefore keeps the
    // hash value it had when written.
    UnsafeProvider.unsafe().putInt(obj, hashCodeOffset, codedIn.readInt32());
    return obj;
  }

  private static final VarHandle topLevelAspectsClassesHandle;

  private static final long topLevelAspectsClassesOffset;

  private static final VarHandle topLevelAspectsParametersHandle;

  private static final long topLevelAspectsParametersOffset;

  private static final VarHandle hashCodeHandle;

  private static final long hashCodeOffset;

  LoadAspectsKey_AutoCodec() {
    int runtimeSerializableFieldCount =
        RuntimeHelpers.getSerializableFieldCount(LoadAspectsKey.class);
    // For example, a fourth serializable field gives a count of 4, and constructing the codec
    // throws, since the three-value layout above would leave that field unwritten.
    if (runtimeSerializableFieldCount != 3) {
      throw new IllegalStateException(
          "LoadAspectsKey's AutoCodec expected 3 fields, but there were "
              + runtimeSerializableFieldCount
              + " serializable fields at runtime. See "
              + "b/319301818 for explanation and workaround.");
    }
  }
}
