/*
 * Serializes PackageErrorFunction.Key by writing only the arg field it inherits from
 * AbstractSkyKey. To deserialize, it allocates an empty key and has the context store the decoded
 * value straight into that field at a raw offset. The VarHandle used for writing and the offset
 * used for reading both come from the same reflected Field, resolved once in the static block. The
 * constructor refuses to create the codec unless Key has exactly one serializable field, since any
 * other field would be dropped. intern delegates to Key.intern, so a decoded key can be swapped
 * for a shared equal instance.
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

class PackageErrorFunction_Key_AutoCodec
    extends InterningObjectCodec<PackageErrorFunction.Key> {

  PackageErrorFunction_Key_AutoCodec() {
    // Counted on the actual class at runtime, so any serializable field beyond arg is caught here,
    // when the codec is constructed, rather than lost during serialization.
    int runtimeFieldCount = com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers.getSerializableFieldCount(
      com.google.devtools.build.lib.skyframe.PackageErrorFunction.Key.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "PackageErrorFunction.Key's AutoCodec expected 1"
              + " fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See"
              + " b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<PackageErrorFunction.Key> getEncodedClass() {
    return PackageErrorFunction.Key.class;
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
  public MemoizationEquality getMemoizationEquality(PackageErrorFunction.Key obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public PackageErrorFunction.Key intern(PackageErrorFunction.Key value) {
    return PackageErrorFunction.Key.intern(value);
  }

  @Override
  public void serialize(
      SerializationContext
      context,
      PackageErrorFunction.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException  {
    // Only arg is written. The constructor check guarantees it is the sole serializable field, so
    // nothing else needs preserving.
    context.serialize(
        (Object) argHandle.get(obj),
        codedOut);
  }

  @Override
  public PackageErrorFunction.Key deserializeInterned(
      AsyncDeserializationContext
      context,
      CodedInputStream codedIn)
      throws SerializationException, IOException  {
    PackageErrorFunction.Key instance;
    try {
      // allocateInstance creates the key without running any constructor, so none of Key's
      // constructor logic applies, and arg stays null until the context writes it.
      instance =
          (PackageErrorFunction.Key)
              com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe()
                  .allocateInstance(com.google.devtools.build.lib.skyframe.PackageErrorFunction.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // Stores the decoded value directly into arg at argOffset. This is how an inherited field gets
    // set on an instance built without a constructor, and the context may do the write after this
    // method returns.
    context.deserialize(
        codedIn, instance, argOffset);
    return instance;
  }

  private static final VarHandle argHandle;
  /**
   * Raw offset of AbstractSkyKey.arg within the object. The context uses it to write into a
   * freshly allocated key.
   */
  private static final long argOffset;

  static {
    try {
      // The lookup and getDeclaredField target AbstractSkyKey, not Key, because arg is declared
      // there, and getDeclaredField does not search superclasses.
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
