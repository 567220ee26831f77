/*
 * Serializes a RepositoryDirectoryValue.Key as its single arg field, which is declared on
 * AbstractSkyKey rather than on Key itself. A VarHandle reads arg when writing, and an Unsafe
 * field offset for the same field lets the context write the decoded value straight into a Key
 * allocated without a constructor. The constructor refuses to build the codec unless Key has
 * exactly one serializable field, since arg is all that is written. Interning is delegated to
 * Key's own static intern method.
 */
package com.google.devtools.build.lib.rules.repository;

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

// -- begin RepositoryDirectoryValue.Key autocodec --
class RepositoryDirectoryValue_Key_AutoCodec extends InterningObjectCodec<RepositoryDirectoryValue.Key> {

  private static final VarHandle argHandle;
  private static final long argOffset;

  static {
    try {
      // The lookup and getDeclaredField target AbstractSkyKey because getDeclaredField only finds
      // fields declared in that exact class, not inherited ones.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      Field argField = AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = lookup.unreflectVarHandle(argField);
      // The offset is used only on the read side, where the decoded value is stored directly into
      // the instance; the VarHandle serves serialize.
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
  RepositoryDirectoryValue_Key_AutoCodec() {
    // Any count other than one means Key gained or lost state; since only arg is written, an extra
    // field would silently be lost on a round trip.
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(RepositoryDirectoryValue.Key.class);
    if (runtimeFieldCount != 1) {
      throw new IllegalStateException(
          "RepositoryDirectoryValue.Key's AutoCodec expected 1 fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<RepositoryDirectoryValue.Key> getEncodedClass() {
    return RepositoryDirectoryValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RepositoryDirectoryValue.Key obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public RepositoryDirectoryValue.Key intern(RepositoryDirectoryValue.Key value) {
    // Delegates to Key.intern, so this codec keeps no interning table of its own.
    return RepositoryDirectoryValue.Key.intern(value);
  }

  @Override
  public void serialize(SerializationContext context, RepositoryDirectoryValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(argHandle.get(obj), codedOut);
  }

  @Override
  public RepositoryDirectoryValue.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    RepositoryDirectoryValue.Key instance;
    try {
      // allocateInstance skips every constructor, so arg keeps its default null until the context
      // stores the decoded value at argOffset.
      instance = (RepositoryDirectoryValue.Key)
          UnsafeProvider.unsafe().allocateInstance(RepositoryDirectoryValue.Key.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The instance is returned right after this call; arg is filled through the field offset
    // instead of a Builder and setter.
    context.deserialize(codedIn, instance, argOffset);
    return instance;
  }
}
// -- end RepositoryDirectoryValue.Key autocodec --
