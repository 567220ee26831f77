/*
 * Encodes a BzlCompileValue.Key by writing its root, label and kind fields in that order, each
 * through the serialization context. Read keys pass through Key.intern, so equal keys share one
 * instance. Each field has two accessors set up once: a VarHandle to read it when serializing, and
 * a raw field offset to write it when deserializing. Decoding allocates the key without running
 * any constructor, then lets the context store each value directly at its offset in the same
 * order.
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

class BzlCompileValue_Key_AutoCodec extends InterningObjectCodec<BzlCompileValue.Key> {
  static {
    MethodHandles.Lookup lookup;
    MethodHandles.Lookup privateLookup;
    try {
      lookup = MethodHandles.lookup();
      // For each field, the same Field object yields both the VarHandle and the offset, so reading
      // and writing always address the same slot.
      privateLookup = MethodHandles.privateLookupIn(BzlCompileValue.Key.class, lookup);
      Field f = BzlCompileValue.Key.class.getDeclaredField("root");
      rootHandle = privateLookup.unreflectVarHandle(f);
      rootOffset = UnsafeProvider.unsafe().objectFieldOffset(f);
      f = BzlCompileValue.Key.class.getDeclaredField("label");
      labelHandle = privateLookup.unreflectVarHandle(f);
      labelOffset = UnsafeProvider.unsafe().objectFieldOffset(f);
      f = BzlCompileValue.Key.class.getDeclaredField("kind");
      kindHandle = privateLookup.unreflectVarHandle(f);
      kindOffset = UnsafeProvider.unsafe().objectFieldOffset(f);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  BzlCompileValue_Key_AutoCodec() {
    // The codec is built around exactly three fields. If the class carries more or fewer
    // serializable fields at runtime, construction fails at once instead of later encoding a
    // mismatched layout.
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(BzlCompileValue.Key.class);
    if (runtimeFieldCount != 3) {
      throw new IllegalStateException(
          "BzlCompileValue.Key's AutoCodec expected 3 fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and"
              + " workaround.");
    }
  }

  private static final VarHandle rootHandle;
  private static final long rootOffset;
  private static final VarHandle labelHandle;
  private static final long labelOffset;
  private static final VarHandle kindHandle;
  private static final long kindOffset;

  @Override
  public Class<BzlCompileValue.Key> getEncodedClass() {
    return BzlCompileValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @java.lang.Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(BzlCompileValue.Key obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public BzlCompileValue.Key intern(BzlCompileValue.Key obj) {
    // Delegates to Key.intern, which decides which canonical instance replaces a freshly decoded
    // key.
    return BzlCompileValue.Key.intern(obj);
  }

  @Override
  public void serialize(
      SerializationContext context, BzlCompileValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Values are read as plain Object, so the context picks each field's codec from the runtime
    // type.
    Object getter_root = rootHandle.get(obj);
    context.serialize(getter_root, codedOut);
    Object getter_label = labelHandle.get(obj);
    context.serialize(getter_label, codedOut);
    Object getter_kind = kindHandle.get(obj);
    context.serialize(getter_kind, codedOut);
  }

  @Override
  public BzlCompileValue.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // allocateInstance skips all constructors and initializers, so every field starts as null.
    // Each field gets its value only from the deserialize calls that follow.
    BzlCompileValue.Key autoCodec_instance;
    try {
      autoCodec_instance =
          ((BzlCompileValue.Key) UnsafeProvider.unsafe().allocateInstance(BzlCompileValue.Key.class));
    } catch (ReflectiveOperationException e) {
      // A failed allocation is rethrown unchecked, since no caller can recover from being unable
      // to create a Key.
      throw new IllegalStateException(e);
    }
    // Offsets are consumed in the order root, label, kind, which matches serialize. Swapping two
    // of these lines would store values in the wrong fields.
    context.deserialize(codedIn, autoCodec_instance, rootOffset);
    context.deserialize(codedIn, autoCodec_instance, labelOffset);
    context.deserialize(codedIn, autoCodec_instance, kindOffset);
    return autoCodec_instance;
  }
}
