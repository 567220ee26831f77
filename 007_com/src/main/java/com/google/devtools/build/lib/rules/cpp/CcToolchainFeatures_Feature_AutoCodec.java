/*
 * Encodes and decodes CcToolchainFeatures.Feature, whose seven fields are written in a fixed order
 * with the primitive enabled in fourth place. Each field has two accessors, both resolved at class
 * initialization: a VarHandle used to read it in serialize, and an Unsafe field offset used to
 * write it in deserializeInterned. Decoding allocates a Feature without running any constructor
 * and fills each field in place at its offset, with reference fields filled through the async
 * context. The constructor compares the runtime count of serializable fields with 7, so a field
 * added to or removed from Feature stops this codec from being constructed. intern delegates to
 * Feature.intern.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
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

// -----------------------------------------------------------------------
// ---------------the start of AutoCodec-generated codecs-----------------

/**
 * AutoCodec of {@link CcToolchainFeatures.Feature}.
 */
class CcToolchainFeatures_Feature_AutoCodec extends
        InterningObjectCodec<CcToolchainFeatures.Feature> {

    /**
     * Handles and offsets come in pairs, one pair for each of the seven fields; the handles serve
     * reads and the offsets serve raw writes.
     */
    private static final VarHandle nameHandle;
    private static final long nameOffset;
    private static final VarHandle flagSetsHandle;
    private static final long flagSetsOffset;
    private static final VarHandle envSetsHandle;
    private static final long envSetsOffset;
    private static final VarHandle enabledHandle;
    private static final long enabledOffset;
    private static final VarHandle requiresHandle;
    private static final long requiresOffset;
    private static final VarHandle impliesHandle;
    private static final long impliesOffset;
    private static final VarHandle providesHandle;
    private static final long providesOffset;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(CcToolchainFeatures.Feature.class, MethodHandles.lookup());
            // getDeclaredField finds the Field once, and it feeds both unreflectVarHandle and
            // objectFieldOffset, so the handle and the offset always refer to the same field.
            Field nameField = CcToolchainFeatures.Feature.class.getDeclaredField("name");
            nameHandle = lookup.unreflectVarHandle(nameField);
            nameOffset = UnsafeProvider.unsafe().objectFieldOffset(nameField);
            Field flagSetsField = CcToolchainFeatures.Feature.class.getDeclaredField("flagSets");
            flagSetsHandle = lookup.unreflectVarHandle(flagSetsField);
            flagSetsOffset = UnsafeProvider.unsafe().objectFieldOffset(flagSetsField);
            Field envSetsField = CcToolchainFeatures.Feature.class.getDeclaredField("envSets");
            envSetsHandle = lookup.unreflectVarHandle(envSetsField);
            envSetsOffset = UnsafeProvider.unsafe().objectFieldOffset(envSetsField);
            Field enabledField = CcToolchainFeatures.Feature.class.getDeclaredField("enabled");
            enabledHandle = lookup.unreflectVarHandle(enabledField);
            enabledOffset = UnsafeProvider.unsafe().objectFieldOffset(enabledField);
            Field requiresField = CcToolchainFeatures.Feature.class.getDeclaredField("requires");
            requiresHandle = lookup.unreflectVarHandle(requiresField);
            requiresOffset = UnsafeProvider.unsafe().objectFieldOffset(requiresField);
            Field impliesField = CcToolchainFeatures.Feature.class.getDeclaredField("implies");
            impliesHandle = lookup.unreflectVarHandle(impliesField);
            impliesOffset = UnsafeProvider.unsafe().objectFieldOffset(impliesField);
            Field providesField = CcToolchainFeatures.Feature.class.getDeclaredField("provides");
            providesHandle = lookup.unreflectVarHandle(providesField);
            providesOffset = UnsafeProvider.unsafe().objectFieldOffset(providesField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing or inaccessible field fails class initialization instead of failing later
            // on a live object.
            throw new AssertionError(e);
        }
    }

    CcToolchainFeatures_Feature_AutoCodec() {
        // For example, if Feature gains an eighth serializable field the count is 8, the check
        // fails and construction throws, instead of the new field being left out of the stream.
        int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(CcToolchainFeatures.Feature.class);
        if(runtimeFieldCount !=7) {
            throw new IllegalStateException(
                    "CcToolchainFeatures.Feature's AutoCodec expected 7 fields, but there were " + runtimeFieldCount +
                            " serializable fields at runtime. See b/319301818 for explanation and workaround.");
        }
    }

    @Override
    public Class<CcToolchainFeatures.Feature> getEncodedClass()
    {
        return CcToolchainFeatures.Feature.class;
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
    public MemoizationEquality getMemoizationEquality(CcToolchainFeatures.Feature obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public CcToolchainFeatures.Feature intern(CcToolchainFeatures.Feature value) {
        // Interning is delegated entirely to Feature.intern, so whatever canonicalization it
        // applies is what this codec uses.
        return CcToolchainFeatures.Feature.intern(value);
    }

    @Override
    public void serialize(SerializationContext context, CcToolchainFeatures.Feature obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        context.serialize(nameHandle.get(obj), codedOut);
        context.serialize(flagSetsHandle.get(obj), codedOut);
        context.serialize(envSetsHandle.get(obj), codedOut);
        // enabled is a primitive boolean, so it is written directly as one untagged value and not
        // handed to the context; the cast sets the VarHandle's return type to boolean.
        codedOut.writeBoolNoTag((boolean) enabledHandle.get(obj));
        context.serialize(requiresHandle.get(obj), codedOut);
        context.serialize(impliesHandle.get(obj), codedOut);
        context.serialize(providesHandle.get(obj), codedOut);
    }

    @Override
    public CcToolchainFeatures.Feature deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        CcToolchainFeatures.Feature instance;
        try {
            // allocateInstance skips constructors and field initializers, so every field holds its
            // default value until the steps below overwrite it.
            instance = (CcToolchainFeatures.Feature) UnsafeProvider.unsafe().allocateInstance(CcToolchainFeatures.Feature.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }

        // Each call decodes the next value and stores it at the given offset in instance, possibly
        // asynchronously, so the fields can be set after this method returns.
        context.deserialize(codedIn, instance, nameOffset);
        context.deserialize(codedIn, instance, flagSetsOffset);
        context.deserialize(codedIn, instance, envSetsOffset);
        // The boolean is read at once, in fourth place, matching writeBoolNoTag in serialize;
        // reading it in any other position would misalign every later field.
        UnsafeProvider.unsafe().putBoolean(instance, enabledOffset, codedIn.readBool());
        context.deserialize(codedIn, instance, requiresOffset);
        context.deserialize(codedIn, instance, impliesOffset);
        context.deserialize(codedIn, instance, providesOffset);
        // The returned instance may still have reference fields that are not yet filled.
        return instance;
    }
}
// ---------------the end of AutoCodec-generated codecs-----------------
// -----------------------------------------------------------------------
