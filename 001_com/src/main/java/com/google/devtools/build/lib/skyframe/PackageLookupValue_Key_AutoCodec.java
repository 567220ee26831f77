/*
 * Encodes a PackageLookupValue.Key as the lone `arg` field it inherits from AbstractSkyKey,
 * reaching that field by memory offset. Construction checks for exactly one serializable field and
 * caches the offset. serialize writes the field's value. deserializeInterned allocates an empty
 * Key and asks the context to place the decoded value at the same offset. intern hands results to
 * Key's own intern method.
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

class PackageLookupValue_Key_AutoCodec extends InterningObjectCodec<PackageLookupValue.Key> {
  /**
   * Offset of `arg` inside AbstractSkyKey. Reads and writes must use this same value so that the
   * one encoded object lands in the right field.
   */
  private final long argOffset;

  @SuppressWarnings("unchecked")
  PackageLookupValue_Key_AutoCodec() {
    {
      // Fails fast when Key's serializable field count differs from 1. With 2 fields, for example,
      // only `arg` would be encoded and the other would come back unset.
      int foundFieldsCount = RuntimeHelpers.getSerializableFieldCount(PackageLookupValue.Key.class);
      if (foundFieldsCount != 1) {
        throw new IllegalStateException(
            "PackageLookupValue.Key's AutoCodec expected 1 fields, but there were "
            + foundFieldsCount
            + " serializable fields at runtime. See b/319301818 for explanation and"
            + " workaround.");
      }
    }
    try {
      {
        // Uses the declaring superclass, since an inherited field cannot be found through
        // getDeclaredField on the subclass.
        Class<?> argParent = AbstractSkyKey.class;
        this.argOffset = UnsafeProvider.unsafe().objectFieldOffset(argParent.getDeclaredField(
            "arg"
            ));
      }
    } catch (NoSuchFieldException e) {
      // An absent `arg` field means the class shape changed underneath this codec, which cannot be
      // handled at runtime.
      throw new AssertionError(e);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<PackageLookupValue.Key> getEncodedClass() {
    Class<?> result;
    result = PackageLookupValue.Key.class;
    return (Class<PackageLookupValue.Key>) result;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public com.google.devtools.build.lib.skyframe.PackageLookupValue.Key intern(com.google.devtools.build.lib.skyframe.PackageLookupValue.Key obj) {
    // Decoded keys go through Key's static intern, the same path as keys Key produces itself.
    return com.google.devtools.build.lib.skyframe.PackageLookupValue.Key.intern(obj);
  }

  @Override
  public void serialize(SerializationContext context, PackageLookupValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Writes only the object stored in `arg`; nothing identifying Key itself goes into the stream.
    context.serialize(UnsafeProvider.unsafe().getObject(obj, argOffset), codedOut);
  }

  @Override
  public PackageLookupValue.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.skyframe.PackageLookupValue.Key result;
    try {
      // allocateInstance bypasses constructors, leaving `arg` at its default until it is filled
      // below.
      result = (com.google.devtools.build.lib.skyframe.PackageLookupValue.Key) UnsafeProvider.unsafe().allocateInstance(com.google.devtools.build.lib.skyframe.PackageLookupValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    final com.google.devtools.build.lib.skyframe.PackageLookupValue.Key finalResult = result;
    // Hands the context the target object and offset so it can store the decoded `arg` value,
    // possibly after this method has already returned the object.
    context.deserialize(
        codedIn, finalResult, argOffset
    );
    return finalResult;
  }
}
