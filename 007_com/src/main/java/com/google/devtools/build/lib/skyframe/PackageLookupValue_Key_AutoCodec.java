/*
 * Serializes PackageLookupValue.Key by writing only the arg field inherited from AbstractSkyKey.
 * To deserialize, it allocates a bare key and has the context write the decoded value into that
 * field at a fixed offset. argHandle (for reading during serialize) and argOffset (for writing
 * during deserialize) come from the same Field in the static block. The constructor rejects a Key
 * with any number of serializable fields other than one. intern routes the decoded key through
 * Key.intern so an equal shared instance can replace it.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;

class PackageLookupValue_Key_AutoCodec
    extends InterningObjectCodec<PackageLookupValue.Key> {

  PackageLookupValue_Key_AutoCodec() {
    // Checked when the codec is created. A Key with zero or several serializable fields throws
    // here instead of round-tripping incompletely.
    int runtimeFieldCount = com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers.getSerializableFieldCount(
      com.google.devtools.build.lib.skyframe.PackageLookupValue.Key.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "PackageLookupValue.Key's AutoCodec expected 1"
              + " fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See"
              + " b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<PackageLookupValue.Key> getEncodedClass() {
    return PackageLookupValue.Key.class;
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
  public MemoizationEquality getMemoizationEquality(PackageLookupValue.Key obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public PackageLookupValue.Key intern(PackageLookupValue.Key value) {
    // Delegates canonicalization to Key.intern. The returned key, not value, is the one to use.
    return PackageLookupValue.Key.intern(value);
  }

  @Override
  public void serialize(
      SerializationContext
      context,
      PackageLookupValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException  {
    // Only arg is encoded. The single-field check in the constructor is what makes this complete.
    context.serialize(
        (Object) argHandle.get(obj),
        codedOut);
  }

  @Override
  public PackageLookupValue.Key deserializeInterned(
      AsyncDeserializationContext
      context,
      CodedInputStream codedIn)
      throws SerializationException, IOException  {
    PackageLookupValue.Key instance;
    try {
      // Allocation bypasses every constructor, so arg is null until the context's write below.
      instance =
          (PackageLookupValue.Key)
              com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe()
                  .allocateInstance(com.google.devtools.build.lib.skyframe.PackageLookupValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The decoded value lands in arg at argOffset, possibly after this method has already returned
    // the instance.
    context.deserialize(
        codedIn, instance, argOffset);
    return instance;
  }

  private static final VarHandle argHandle;
  /**
   * Offset of AbstractSkyKey.arg, used to store into keys created without a constructor.
   */
  private static final long argOffset;

  static {
    try {
      // Uses AbstractSkyKey because it declares arg. Looking the field up on Key would throw
      // NoSuchFieldException, which ends in the AssertionError below.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              com.google.devtools.build.skyframe.AbstractSkyKey.class,
              MethodHandles.lookup());
      Field field = com.google.devtools.build.skyframe.AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = lookup.unreflectVarHandle(field);
      argOffset = com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(field);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
