/*
 * Writes a PrecomputedValue.UnshareableKey as the one arg field it inherits from AbstractSkyKey,
 * and reads it back by filling that field in a bare instance. At class load the field is resolved
 * both as a VarHandle, used to read while serializing, and as a raw offset, used to write while
 * deserializing. The constructor first confirms that the class still has exactly one serializable
 * field, because arg is the only thing the stream carries. Interning is delegated to
 * UnshareableKey.intern.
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

@SuppressWarnings("unused")
class PrecomputedValue_UnshareableKey_AutoCodec  extends InterningObjectCodec<PrecomputedValue.UnshareableKey> {
  private static final VarHandle argHandle;
  /**
   * This offset lets the context write the decoded arg into an instance whose constructor was
   * skipped.
   */
  private static final long argOffset;
  static {
    try {
      // arg lives on AbstractSkyKey, so the private lookup and getDeclaredField are made against
      // that superclass.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      Field argField = AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = lookup.unreflectVarHandle(argField);
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  PrecomputedValue_UnshareableKey_AutoCodec() {
    // With two or more serializable fields, the extras would be lost on a round trip, since only
    // arg is written; with zero, the one read would have nowhere to go. Either way, construction
    // fails instead.
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(PrecomputedValue.UnshareableKey.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException("PrecomputedValue.UnshareableKey's AutoCodec expected 1 fields, but there were " + runtimeFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<PrecomputedValue.UnshareableKey> getEncodedClass() {
    return PrecomputedValue.UnshareableKey.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(PrecomputedValue.UnshareableKey obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public PrecomputedValue.UnshareableKey intern(PrecomputedValue.UnshareableKey obj) {
    // Delegates to UnshareableKey.intern and returns its result; deserializeInterned returns its
    // object without calling this.
    return PrecomputedValue.UnshareableKey.intern(obj);
  }

  @Override
  public void serialize(SerializationContext context, PrecomputedValue.UnshareableKey obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Writes only arg. Any other state in the key is not serialized, which is why the constructor
    // insists on a field count of one.
    context.serialize(argHandle.get(obj), codedOut);
  }

  @Override
  public PrecomputedValue.UnshareableKey deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    PrecomputedValue.UnshareableKey obj;
    try {
      // No constructor runs, so arg stays at its default until the context assigns it. Any failure
      // to allocate is rethrown unchecked as an IllegalStateException.
      obj = (PrecomputedValue.UnshareableKey) UnsafeProvider.unsafe().allocateInstance(PrecomputedValue.UnshareableKey.class);
    } catch (ReflectiveOperationException ex) {
      throw new IllegalStateException(ex);
    }
    // The context stores the decoded value at argOffset, possibly only after obj has already been
    // returned from this method.
    context.deserialize(codedIn, obj, argOffset);
    return obj;
  }
}
