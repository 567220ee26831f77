/*
 * Serializes DirectoryListingKey as the one arg field declared on AbstractSkyKey, and reconstructs
 * it by raw allocation plus a direct field write. A VarHandle and an offset for arg are resolved
 * once when the class loads: serialize reads through the handle, and deserializeInterned has the
 * context store the decoded value at the offset. A constructor check ties the codec to exactly one
 * serializable field, and decoded keys pass through DirectoryListingKey.intern.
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

// -- From DirectoryListingKey:
@SuppressWarnings("unused")
class DirectoryListingKey_AutoCodec extends InterningObjectCodec<DirectoryListingKey> {

    private static final VarHandle argHandle;
    private static final long argOffset;

    static {
        try {
            MethodHandles.Lookup lookup =
                    MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
            // getDeclaredField looks only at AbstractSkyKey itself, so arg has to be declared
            // there rather than on DirectoryListingKey.
            Field argField = AbstractSkyKey.class.getDeclaredField("arg");
            argHandle = lookup.unreflectVarHandle(argField);
            // Only the offset is used on the decoding side; the handle is only used for reading in
            // serialize.
            argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    DirectoryListingKey_AutoCodec() {
        int runtimeFieldCount =
                RuntimeHelpers.getSerializableFieldCount(DirectoryListingKey.class);
        // A count other than 1 means some serializable field would not be written by serialize.
        // For example, a count of 2 would lose one value, so construction fails instead.
        if (runtimeFieldCount != 1) {
            throw new IllegalStateException(
                    "DirectoryListingKey"
                            + "'s AutoCodec expected "
                            + 1
                            + " fields, but there were "
                            + runtimeFieldCount
                            + " serializable fields at runtime. See"
                            + " b/319301818 for explanation and workaround.");
        }
    }

    @Override
    public Class<DirectoryListingKey> getEncodedClass() {
        return DirectoryListingKey.class;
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
    public MemoizationEquality getMemoizationEquality(DirectoryListingKey obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public DirectoryListingKey intern(DirectoryListingKey value) {
        return DirectoryListingKey.intern(value);
    }

    @Override
    public void serialize(
            SerializationContext context, DirectoryListingKey obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // One value is written, the arg object, through the context. The cast to Object fixes the
        // type of the signature-polymorphic get.
        context.serialize((Object) argHandle.get(obj), codedOut);
    }

    @Override
    public DirectoryListingKey deserializeInterned(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        DirectoryListingKey instance;
        try {
            // The instance is created with no constructor run, and arg is null at this point.
            instance =
                    (DirectoryListingKey)
                            UnsafeProvider.unsafe().allocateInstance(DirectoryListingKey.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Writing at argOffset fills the AbstractSkyKey slot inside this DirectoryListingKey. This
        // works because the offset was taken from that declared field.
        context.deserialize(codedIn, instance, argOffset);
        return instance;
    }
}
