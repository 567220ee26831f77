/*
 * Serializes ContainingPackageLookupValue.Key as the single arg field declared on AbstractSkyKey,
 * and rebuilds it without calling any constructor. The static block turns that field into a
 * VarHandle for reading in serialize and a field offset for writing in deserializeInterned. In
 * deserializeInterned, the context stores the decoded argument directly into a bare allocated
 * instance. The constructor insists on exactly one serializable field, and intern routes decoded
 * keys through Key.intern.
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

// -- From ContainingPackageLookupValue.Key:
@SuppressWarnings("unused")
class ContainingPackageLookupValue_Key_AutoCodec
    extends InterningObjectCodec<ContainingPackageLookupValue.Key> {

    private static final VarHandle argHandle;
    private static final long argOffset;

    static {
        try {
            // The lookup is private into AbstractSkyKey because arg is declared there. The handle
            // and offset it yields work on any Key instance, since the slot is the same.
            MethodHandles.Lookup lookup =
                    MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
            Field argField = AbstractSkyKey.class.getDeclaredField("arg");
            argHandle = lookup.unreflectVarHandle(argField);
            argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // An unresolvable arg field makes every later call meaningless, so class
            // initialization is failed outright.
            throw new AssertionError(e);
        }
    }

    ContainingPackageLookupValue_Key_AutoCodec() {
        int runtimeFieldCount =
                RuntimeHelpers.getSerializableFieldCount(ContainingPackageLookupValue.Key.class);
        // If Key gains a second serializable field, the count becomes 2 and the codec refuses to
        // construct. serialize writes only arg, so the new field would otherwise come back unset.
        if (runtimeFieldCount != 1) {
            throw new IllegalStateException(
                    "ContainingPackageLookupValue.Key"
                            + "'s AutoCodec expected "
                            + 1
                            + " fields, but there were "
                            + runtimeFieldCount
                            + " serializable fields at runtime. See"
                            + " b/319301818 for explanation and workaround.");
        }
    }

    @Override
    public Class<ContainingPackageLookupValue.Key> getEncodedClass() {
        return ContainingPackageLookupValue.Key.class;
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
    public MemoizationEquality getMemoizationEquality(ContainingPackageLookupValue.Key obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public ContainingPackageLookupValue.Key intern(ContainingPackageLookupValue.Key value) {
        return ContainingPackageLookupValue.Key.intern(value);
    }

    @Override
    public void serialize(
            SerializationContext context, ContainingPackageLookupValue.Key obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The key's entire encoded form is its arg. The (Object) cast fixes the return type of the
        // get call.
        context.serialize((Object) argHandle.get(obj), codedOut);
    }

    @Override
    public ContainingPackageLookupValue.Key deserializeInterned(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        ContainingPackageLookupValue.Key instance;
        try {
            // No constructor runs, so arg stays null until the deserialize call below stores the
            // decoded value at argOffset.
            instance =
                    (ContainingPackageLookupValue.Key)
                            UnsafeProvider.unsafe().allocateInstance(ContainingPackageLookupValue.Key.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // This is the only read, matching the single write in serialize. Nothing else in the
        // instance is filled.
        context.deserialize(codedIn, instance, argOffset);
        return instance;
    }
}
