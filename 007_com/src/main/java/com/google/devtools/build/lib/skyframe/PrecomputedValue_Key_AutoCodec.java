/*
 * Writes a PrecomputedValue.Key as the single arg field it inherits from AbstractSkyKey. When
 * reading, it allocates a Key without running a constructor and lets the context write the decoded
 * arg straight into that field. The field is located twice at class load: as a VarHandle for
 * reading while serializing, and as a raw offset for writing while deserializing. The constructor
 * refuses to build the codec if Key has any number of serializable fields other than one, because
 * only arg is carried.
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
class PrecomputedValue_Key_AutoCodec  extends InterningObjectCodec<PrecomputedValue.Key> {
  private static final VarHandle argHandle;
  /**
   * This offset is what the context uses to store the decoded arg into a Key whose constructor
   * never ran.
   */
  private static final long argOffset;
  static {
    try {
      // arg is declared on AbstractSkyKey, not on Key, so both the lookup and getDeclaredField
      // target the superclass.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      Field argField = AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = lookup.unreflectVarHandle(argField);
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  PrecomputedValue_Key_AutoCodec() {
    // If Key gained a second serializable field, that field would be silently dropped, since only
    // arg is written. Failing here makes the codec unusable from the moment it is constructed.
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(PrecomputedValue.Key.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException("PrecomputedValue.Key's AutoCodec expected 1 fields, but there were " + runtimeFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<PrecomputedValue.Key> getEncodedClass() {
    return PrecomputedValue.Key.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(PrecomputedValue.Key obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public PrecomputedValue.Key intern(PrecomputedValue.Key obj) {
    // Returns whatever Key.intern gives for obj; deserializeInterned itself never calls this.
    return PrecomputedValue.Key.intern(obj);
  }

  @Override
  public void serialize(SerializationContext context, PrecomputedValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(argHandle.get(obj), codedOut);
  }

  @Override
  public PrecomputedValue.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    PrecomputedValue.Key obj;
    try {
      // allocateInstance skips every constructor, so obj starts with arg unset until the context
      // fills it.
      obj = (PrecomputedValue.Key) UnsafeProvider.unsafe().allocateInstance(PrecomputedValue.Key.class);
    } catch (ReflectiveOperationException ex) {
      throw new IllegalStateException(ex);
    }
    // The decoded value is stored at argOffset, possibly after this method has returned. Callers
    // may therefore receive obj before arg holds its value.
    context.deserialize(codedIn, obj, argOffset);
    return obj;
  }
}
