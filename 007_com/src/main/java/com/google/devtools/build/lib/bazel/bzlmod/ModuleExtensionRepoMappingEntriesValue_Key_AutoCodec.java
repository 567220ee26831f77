/*
 * Serializes ModuleExtensionRepoMappingEntriesValue.Key as the single arg field it inherits from
 * AbstractSkyKey. The write side reads arg through a VarHandle. The read side allocates a Key
 * without running any constructor and has the context store the decoded arg directly at that
 * field's memory offset. The constructor checks at runtime that Key still has exactly one
 * serializable field, so a change in its layout fails when the codec is created instead of
 * silently dropping data. intern delegates to Key.intern so that equal keys can share one
 * instance.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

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

class ModuleExtensionRepoMappingEntriesValue_Key_AutoCodec extends InterningObjectCodec<ModuleExtensionRepoMappingEntriesValue.Key>
{
  // The "arg" field is inherited from AbstractSkyKey; it is read through a handle and written by offset.
  private static final VarHandle argHandle;
  private static final long argOffset;
  static
  {
    try
    {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      Field argField = AbstractSkyKey.class.getDeclaredField("arg");
      argHandle = lookup.unreflectVarHandle(argField);
      // The raw offset is needed because deserializeInterned fills arg in an instance created
      // without a constructor, passing this offset to context.deserialize instead of a setter.
      argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
    }
    catch (NoSuchFieldException | IllegalAccessException e)
    {
      throw new AssertionError(e);
    }
  }

  /**
   * Must equal the number of serializable fields found on Key at runtime; arg is the only field
   * this codec writes and reads.
   */
  private static final int EXPECTED_RUNTIME_SERIALIZABLE_FIELD_COUNT = 1;

  // Verify field count at runtime, see b/319301818.
  ModuleExtensionRepoMappingEntriesValue_Key_AutoCodec()
  {
    int actualRuntimeSerializableFieldCount = RuntimeHelpers.getSerializableFieldCount(ModuleExtensionRepoMappingEntriesValue.Key.class);
    // For example, if Key gained a second field, the count would be 2 and construction would throw
    // IllegalStateException instead of yielding a codec that ignores the new field.
    if (actualRuntimeSerializableFieldCount != EXPECTED_RUNTIME_SERIALIZABLE_FIELD_COUNT)
    {
      throw new IllegalStateException("ModuleExtensionRepoMappingEntriesValue.Key's AutoCodec expected " + EXPECTED_RUNTIME_SERIALIZABLE_FIELD_COUNT + " fields, but there were " + actualRuntimeSerializableFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
  }

  @Override
  public Class<ModuleExtensionRepoMappingEntriesValue.Key> getEncodedClass()
  {
    return ModuleExtensionRepoMappingEntriesValue.Key.class;
  }

  @Override
  public boolean autoRegister()
  {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout()
  {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ModuleExtensionRepoMappingEntriesValue.Key obj)
  {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public ModuleExtensionRepoMappingEntriesValue.Key intern(ModuleExtensionRepoMappingEntriesValue.Key obj)
  {
    return ModuleExtensionRepoMappingEntriesValue.Key.intern(obj);
  }

  @Override
  public void serialize(SerializationContext context, ModuleExtensionRepoMappingEntriesValue.Key obj, CodedOutputStream codedOut) throws SerializationException, IOException
  {
    context.serialize((Object) argHandle.get(obj), codedOut);
  }

  @Override
  public ModuleExtensionRepoMappingEntriesValue.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException
  {
    ModuleExtensionRepoMappingEntriesValue.Key obj;
    try
    {
      // allocateInstance skips Key's constructors, so arg stays unset until the context writes it;
      // a ReflectiveOperationException is rethrown as IllegalStateException.
      obj = (ModuleExtensionRepoMappingEntriesValue.Key) UnsafeProvider.unsafe().allocateInstance(ModuleExtensionRepoMappingEntriesValue.Key.class);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
    // The arg value may be decoded asynchronously, so the returned object can still lack its arg
    // at this point.
    context.deserialize(codedIn, obj, argOffset);
    return obj;
  }
}
