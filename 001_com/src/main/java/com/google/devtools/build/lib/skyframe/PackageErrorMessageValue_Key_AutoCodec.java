/*
 * Encodes a PackageErrorMessageValue.Key as its single inherited field, `arg`, accessed through a
 * cached memory offset into AbstractSkyKey rather than through accessors. The constructor first
 * confirms that exactly one serializable field exists and then resolves that offset. serialize
 * writes the object found at the offset. deserializeInterned creates an uninitialized Key and lets
 * the context store the decoded value at the same offset. intern sends each result through Key's
 * own intern.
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

class PackageErrorMessageValue_Key_AutoCodec extends InterningObjectCodec<PackageErrorMessageValue.Key> {
  /**
   * Cached offset of AbstractSkyKey's `arg` field, shared by writing and reading so both agree on
   * the single encoded slot.
   */
  private final long argOffset;

  @SuppressWarnings("unchecked")
  PackageErrorMessageValue_Key_AutoCodec() {
    {
      // This guard protects the one-field encoding: a Key with zero or two serializable fields
      // would lose or misplace data, so construction throws instead of producing a codec that
      // reads and writes the wrong shape.
      int foundFieldsCount = RuntimeHelpers.getSerializableFieldCount(PackageErrorMessageValue.Key.class);
      if (foundFieldsCount != 1) {
        throw new IllegalStateException(
            "PackageErrorMessageValue.Key's AutoCodec expected 1 fields, but there were "
            + foundFieldsCount
            + " serializable fields at runtime. See b/319301818 for explanation and"
            + " workaround.");
      }
    }
    try {
      {
        // Field lookup targets AbstractSkyKey because `arg` is declared there; getDeclaredField
        // only sees fields declared by the class it is called on.
        Class<?> argParent = AbstractSkyKey.class;
        this.argOffset = UnsafeProvider.unsafe().objectFieldOffset(argParent.getDeclaredField(
            "arg"
            ));
      }
    } catch (NoSuchFieldException e) {
      // Reaching here means the expected field is absent, which is treated as a broken invariant
      // rather than an input error.
      throw new AssertionError(e);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<PackageErrorMessageValue.Key> getEncodedClass() {
    Class<?> result;
    result = PackageErrorMessageValue.Key.class;
    return (Class<PackageErrorMessageValue.Key>) result;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public com.google.devtools.build.lib.skyframe.PackageErrorMessageValue.Key intern(com.google.devtools.build.lib.skyframe.PackageErrorMessageValue.Key obj) {
    // Delegating to Key.intern lets decoded keys share whatever instance reuse Key applies to keys
    // made elsewhere.
    return com.google.devtools.build.lib.skyframe.PackageErrorMessageValue.Key.intern(obj);
  }

  @Override
  public void serialize(SerializationContext context, PackageErrorMessageValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The stream holds just the `arg` object, written through the context so that its own codec
    // handles it.
    context.serialize(UnsafeProvider.unsafe().getObject(obj, argOffset), codedOut);
  }

  @Override
  public PackageErrorMessageValue.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.skyframe.PackageErrorMessageValue.Key result;
    try {
      // Allocation without a constructor yields a Key whose `arg` is null until the deserialize
      // call below sets it.
      result = (com.google.devtools.build.lib.skyframe.PackageErrorMessageValue.Key) UnsafeProvider.unsafe().allocateInstance(com.google.devtools.build.lib.skyframe.PackageErrorMessageValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    final com.google.devtools.build.lib.skyframe.PackageErrorMessageValue.Key finalResult = result;
    // The context reads the next value from codedIn and stores it into finalResult at argOffset.
    // That store may happen after this method returns.
    context.deserialize(
        codedIn, finalResult, argOffset
    );
    return finalResult;
  }
}
