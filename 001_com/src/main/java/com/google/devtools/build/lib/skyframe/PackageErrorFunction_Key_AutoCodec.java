/*
 * Writes and reads a PackageErrorFunction.Key as its one inherited field, `arg`, by accessing that
 * field at a raw memory offset inside AbstractSkyKey. The constructor checks that Key still has
 * exactly one serializable field and caches the offset. serialize writes the value stored at that
 * offset. deserializeInterned allocates a bare Key and has the context fill the same offset.
 * intern passes decoded keys to Key's own intern method.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PackageErrorFunction_Key_AutoCodec extends InterningObjectCodec<PackageErrorFunction.Key> {
  /**
   * Offset of `arg` within AbstractSkyKey. serialize reads from this slot and deserializeInterned
   * writes into it, so both sides always touch the same field.
   */
  private final long argOffset;

  @SuppressWarnings("unchecked")
  PackageErrorFunction_Key_AutoCodec() {
    {
      // The offset-based read and write handle exactly one field. If Key gained a second
      // serializable field, that field would be silently dropped, so any count other than 1 (for
      // example 2) fails construction.
      int foundFieldsCount = RuntimeHelpers.getSerializableFieldCount(PackageErrorFunction.Key.class);
      if (foundFieldsCount != 1) {
        throw new IllegalStateException(
            "PackageErrorFunction.Key's AutoCodec expected 1 fields, but there were "
            + foundFieldsCount
            + " serializable fields at runtime. See b/319301818 for explanation and"
            + " workaround.");
      }
    }
    try {
      {
        // `arg` is declared on the superclass, so the lookup must use AbstractSkyKey;
        // getDeclaredField on Key.class would not find an inherited field.
        Class<?> argParent = AbstractSkyKey.class;
        this.argOffset = UnsafeProvider.unsafe().objectFieldOffset(argParent.getDeclaredField(
            "arg"
            ));
      }
    } catch (NoSuchFieldException e) {
      // A missing field means Key's layout no longer matches this codec, and there is no way to
      // continue.
      throw new AssertionError(e);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<PackageErrorFunction.Key> getEncodedClass() {
    Class<?> result;
    result = PackageErrorFunction.Key.class;
    return (Class<PackageErrorFunction.Key>) result;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public com.google.devtools.build.lib.skyframe.PackageErrorFunction.Key intern(com.google.devtools.build.lib.skyframe.PackageErrorFunction.Key obj) {
    // Routes decoded keys through Key's own static intern, so they follow the same interning as
    // keys the class creates itself.
    return com.google.devtools.build.lib.skyframe.PackageErrorFunction.Key.intern(obj);
  }

  @Override
  public void serialize(SerializationContext context, PackageErrorFunction.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Only the `arg` value is written, not Key's type, so reading depends on this codec already
    // knowing the target class.
    context.serialize(UnsafeProvider.unsafe().getObject(obj, argOffset), codedOut);
  }

  @Override
  public PackageErrorFunction.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.skyframe.PackageErrorFunction.Key result;
    try {
      // allocateInstance skips every constructor, so all fields hold defaults and any checks in
      // Key's constructors do not run until `arg` is filled below.
      result = (com.google.devtools.build.lib.skyframe.PackageErrorFunction.Key) UnsafeProvider.unsafe().allocateInstance(com.google.devtools.build.lib.skyframe.PackageErrorFunction.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    final com.google.devtools.build.lib.skyframe.PackageErrorFunction.Key finalResult = result;
    // The decoded value is written straight into finalResult at argOffset. Because the context is
    // asynchronous, the field may still be unset when this method returns.
    context.deserialize(
        codedIn, finalResult, argOffset
    );
    return finalResult;
  }
}
