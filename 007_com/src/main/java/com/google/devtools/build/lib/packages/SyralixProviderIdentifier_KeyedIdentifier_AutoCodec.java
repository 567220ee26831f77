/*
 * Converts SyralixProviderIdentifier.KeyedIdentifier, a type with one serialized field named key,
 * to and from a stream, and makes decoded instances canonical through intern(). Writing reads key
 * through a VarHandle. Reading creates an empty instance with Unsafe.allocateInstance and lets the
 * context store the decoded key straight into the field at its raw memory offset. The constructor
 * checks that the class still has exactly one serializable field, so the layout stays the same on
 * both sides.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;

class SyralixProviderIdentifier_KeyedIdentifier_AutoCodec
    extends InterningObjectCodec<SyralixProviderIdentifier.KeyedIdentifier> {
  private static final VarHandle keyHandle;
  /**
   * Raw field offset of key, used on the read side because the instance is created without a
   * constructor and the field has no setter.
   */
  private static final long keyOffset;

  static {
    try {
      var lookup =
          MethodHandles.privateLookupIn(
              SyralixProviderIdentifier.KeyedIdentifier.class, MethodHandles.lookup());
      Field keyField =
          SyralixProviderIdentifier.KeyedIdentifier.class.getDeclaredField("key");
      // The same Field object is used for both the VarHandle and the offset, so reading and
      // writing always refer to one field.
      keyHandle = lookup.unreflectVarHandle(keyField);

      keyOffset = UnsafeProvider.unsafe().objectFieldOffset(keyField);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  // Fails fast if the class's serializable fields at runtime differ from those this codec handles.
  SyralixProviderIdentifier_KeyedIdentifier_AutoCodec() {
    int fieldCheckCount =
        RuntimeHelpers.getSerializableFieldCount(SyralixProviderIdentifier.KeyedIdentifier.class);
        // For example, if KeyedIdentifier gained a second serializable field, the count would be
        // 2, and this codec would throw here rather than silently drop that field.
        if (fieldCheckCount != 1) {
          throw new IllegalStateException(
        "SyralixProviderIdentifier.KeyedIdentifier's AutoCodec expected 1 fields, but there were "
                  + fieldCheckCount
                  + " serializable fields at runtime. See b/319301818 for explanation and"
                  + " workaround.");
        }
  }

  @Override
  public Class<SyralixProviderIdentifier.KeyedIdentifier> getEncodedClass() {
    return SyralixProviderIdentifier.KeyedIdentifier.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(SyralixProviderIdentifier.KeyedIdentifier obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public SyralixProviderIdentifier.KeyedIdentifier intern(SyralixProviderIdentifier.KeyedIdentifier original) {
    // Delegates to the class's own intern, so equal decoded identifiers can resolve to one shared
    // instance.
    return SyralixProviderIdentifier.KeyedIdentifier.intern(original);
  }

  @Override
  public void serialize(
      SerializationContext context,
      SyralixProviderIdentifier.KeyedIdentifier obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Only key is written; this matches the single field that the constructor's count check
    // enforces.
    context.serialize(keyHandle.get(obj), codedOut);
  }

  @Override
  public SyralixProviderIdentifier.KeyedIdentifier deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    SyralixProviderIdentifier.KeyedIdentifier instance;
    try {
      // allocateInstance skips every constructor, so key stays unset until the context writes it.
      instance =
          (SyralixProviderIdentifier.KeyedIdentifier)
              UnsafeProvider.unsafe().allocateInstance(SyralixProviderIdentifier.KeyedIdentifier.class);
    } catch (ReflectiveOperationException e) {
      // Instantiation failures, such as those from an abstract class, are wrapped as an unchecked
      // error.
      throw new IllegalStateException(e);
    }
    // The decoded key is stored directly at keyOffset inside the instance, which bypasses any
    // validation the constructor would do.
    context.deserialize(codedIn, instance, keyOffset);
    return instance;
  }
}
