/*
 * Serializes DirectoryListingStateValue.Key as the arg field it gets from AbstractSkyKey, and
 * restores it without running a constructor. Once per class load, the static block resolves arg
 * into a VarHandle, which serialize reads through, and a field offset, which deserializeInterned
 * gives the context so it can store the decoded value directly into an allocated instance.
 * Construction fails unless exactly one serializable field exists, and intern delegates decoded
 * keys to Key.intern.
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
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;

// -- From DirectoryListingStateValue.Key:
@SuppressWarnings("unused")
class DirectoryListingStateValue_Key_AutoCodec
    extends InterningObjectCodec<DirectoryListingStateValue.Key> {

    private static final VarHandle argHandle;
    private static final long argOffset;

    static {
        try {
            // A private lookup into AbstractSkyKey is required because arg is declared in that
            // class. A lookup on Key alone would not find it with getDeclaredField.
            MethodHandles.Lookup lookup =
                    MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
            Field argField = AbstractSkyKey.class.getDeclaredField("arg");
            argHandle = lookup.unreflectVarHandle(argField);
            // The offset and the handle share one Field object, so the value read by serialize and
            // the value written by deserializeInterned belong to the same slot.
            argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    DirectoryListingStateValue_Key_AutoCodec() {
        int runtimeFieldCount =
                RuntimeHelpers.getSerializableFieldCount(DirectoryListingStateValue.Key.class);
        // With one expected field, any extra serializable field added to Key makes the count 2 or
        // more. The codec then refuses to construct rather than encode only part of the key.
        if (runtimeFieldCount != 1) {
            throw new IllegalStateException(
                    "DirectoryListingStateValue.Key"
                            + "'s AutoCodec expected "
                            + 1
                            + " fields, but there were "
                            + runtimeFieldCount
                            + " serializable fields at runtime. See"
                            + " b/319301818 for explanation and workaround.");
        }
    }

    @Override
    public Class<DirectoryListingStateValue.Key> getEncodedClass() {
        return DirectoryListingStateValue.Key.class;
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
    public MemoizationEquality getMemoizationEquality(DirectoryListingStateValue.Key obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public DirectoryListingStateValue.Key intern(DirectoryListingStateValue.Key value) {
        return DirectoryListingStateValue.Key.intern(value);
    }

    @Override
    public void serialize(
            SerializationContext context,
            DirectoryListingStateValue.Key obj,
            CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The whole wire form of the key is its encoded arg. deserializeInterned reads exactly
        // that one value back.
        context.serialize((Object) argHandle.get(obj), codedOut);
    }

    @Override
    public DirectoryListingStateValue.Key deserializeInterned(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        DirectoryListingStateValue.Key instance;
        try {
            // allocateInstance bypasses every constructor, so no argument checks in Key run. arg
            // stays null until the line below stores the decoded value.
            instance =
                    (DirectoryListingStateValue.Key)
                            UnsafeProvider.unsafe()
                                    .allocateInstance(DirectoryListingStateValue.Key.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The context writes the decoded arg at argOffset inside this instance. The instance is
        // returned once that single field is stored.
        context.deserialize(codedIn, instance, argOffset);
        return instance;
    }
}
