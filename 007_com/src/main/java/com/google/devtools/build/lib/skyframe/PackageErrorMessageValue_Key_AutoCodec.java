/*
 * Encodes PackageErrorMessageValue.Key as the single arg value inherited from AbstractSkyKey.
 * Decoding creates the key without a constructor and lets the context write arg directly. The
 * VarHandle used by serialize and the offset used by deserializeInterned are taken from one
 * reflected Field in the static block, so reads and writes always address the same slot.
 * Construction checks that Key still has exactly one serializable field. intern hands the decoded
 * key to Key.intern for canonicalization.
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

class PackageErrorMessageValue_Key_AutoCodec
    extends InterningObjectCodec<PackageErrorMessageValue.Key> {

  PackageErrorMessageValue_Key_AutoCodec() {
    // Guards against Key gaining another serializable field. With two fields, serialize would
    // still write only arg and the second would come back unset.
    int runtimeFieldCount = com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers.getSerializableFieldCount(
      com.google.devtools.build.lib.skyframe.PackageErrorMessageValue.Key.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "PackageErrorMessageValue.Key's AutoCodec expected 1"
              + " fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See"
              + " b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<PackageErrorMessageValue.Key> getEncodedClass() {
    return PackageErrorMessageValue.Key.class;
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
  public MemoizationEquality getMemoizationEquality(PackageErrorMessageValue.Key obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public PackageErrorMessageValue.Key intern(PackageErrorMessageValue.Key value) {
    // Returns whatever Key.intern yields, which may be a different instance equal to value.
    return PackageErrorMessageValue.Key.intern(value);
  }

  @Override
  public void serialize(
      SerializationContext
      context,
      PackageErrorMessageValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException  {
    // The entire encoding of the key is this one value. deserializeInterned reads back exactly
    // one.
    context.serialize(
        (Object) argHandle.get(obj),
        codedOut);
  }

  @Override
  public PackageErrorMessageValue.Key deserializeInterned(
      AsyncDeserializationContext
      context,
      CodedInputStream codedIn)
      throws SerializationException, IOException  {
    PackageErrorMessageValue.Key instance;
    try {
      // The instance is created with no constructor call, so arg starts as null and any
      // constructor work is skipped.
      instance =
          (PackageErrorMessageValue.Key)
              com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe()
                  .allocateInstance(com.google.devtools.build.lib.skyframe.PackageErrorMessageValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context places the decoded value at argOffset in the new instance. The write may
    // complete after this method returns the instance.
    context.deserialize(
        codedIn, instance, argOffset);
    return instance;
  }

  private static final VarHandle argHandle;
  /**
   * Field offset in the form the unsafe-style allocation path needs, paired with argHandle for
   * reads.
   */
  private static final long argOffset;

  static {
    try {
      // arg is declared on AbstractSkyKey, so both the private lookup and the field search must
      // use that class. The same Field feeds both argHandle and argOffset.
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
