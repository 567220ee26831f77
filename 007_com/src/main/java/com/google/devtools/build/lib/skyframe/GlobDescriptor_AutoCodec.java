/*
 * Serializes a GlobDescriptor as five positional values: packageId, packageRoot, subdir, pattern
 * and globberOperation, read through VarHandles in that order. It rebuilds the descriptor by
 * allocating an instance without a constructor and storing each decoded value at the matching
 * field's memory offset, in the same order. Each field has a handle for reading and an offset for
 * writing, both derived from one reflected Field in the static initializer. The codec constructor
 * insists on exactly five serializable fields. intern passes the result to GlobDescriptor.intern
 * so a canonical descriptor can take its place.
 */
package com.google.devtools.build.lib.skyframe;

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

class GlobDescriptor_AutoCodec extends InterningObjectCodec<GlobDescriptor> {

    /**
     * Handle and offset come in pairs for the same field; adding or renaming a field needs both,
     * plus matching steps in serialize and deserializeInterned.
     */
    private static final VarHandle packageIdHandle;

    private static final long packageIdOffset;

    private static final VarHandle packageRootHandle;

    private static final long packageRootOffset;

    private static final VarHandle subdirHandle;

    private static final long subdirOffset;

    private static final VarHandle patternHandle;

    private static final long patternOffset;

    private static final VarHandle globberOperationHandle;

    private static final long globberOperationOffset;

    @Override
    public Class<GlobDescriptor> getEncodedClass() {
        return GlobDescriptor.class;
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
    public MemoizationEquality getMemoizationEquality(GlobDescriptor obj) {
        // Memoization compares descriptors by reference, never by equals, for every descriptor.
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public GlobDescriptor intern(GlobDescriptor value) {
        // Delegates to GlobDescriptor.intern, so equal descriptors decoded separately can resolve
        // to one shared instance.
        return GlobDescriptor.intern(value);
    }

    @Override
    public void serialize(SerializationContext context, GlobDescriptor obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // The stream carries no field names, so this order must match the offset order in
        // deserializeInterned; any mismatch would store each decoded value into the wrong field.
        context.serialize((Object) packageIdHandle.get(obj), codedOut);
        context.serialize((Object) packageRootHandle.get(obj), codedOut);
        context.serialize((Object) subdirHandle.get(obj), codedOut);
        context.serialize((Object) patternHandle.get(obj), codedOut);
        context.serialize((Object) globberOperationHandle.get(obj), codedOut);
    }

    @Override
    public GlobDescriptor deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        GlobDescriptor instance;
        try {
            // No GlobDescriptor constructor runs here, so the instance holds only what the context
            // writes at the five offsets below and default values until then.
            instance = (GlobDescriptor) UnsafeProvider.unsafe().allocateInstance(GlobDescriptor.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Offsets are consumed in exactly the order serialize wrote the handles, packageId first
        // and globberOperation last.
        context.deserialize(codedIn, instance, packageIdOffset);
        context.deserialize(codedIn, instance, packageRootOffset);
        context.deserialize(codedIn, instance, subdirOffset);
        context.deserialize(codedIn, instance, patternOffset);
        context.deserialize(codedIn, instance, globberOperationOffset);
        return instance;
    }

    GlobDescriptor_AutoCodec() {
        // Fails fast if the class's serializable fields differ from those this codec handles.
        int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(GlobDescriptor.class);
        // Example: with a sixth serializable field the count would be 6, and building the codec
        // throws rather than encoding descriptors that silently lose that field.
        if (runtimeFieldCount != 5) {
            throw new IllegalStateException("GlobDescriptor's AutoCodec expected 5 fields, but there were " + runtimeFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
        }
    }

    static {
        try {
            // A private lookup in GlobDescriptor grants access to its private fields; each Field
            // is resolved once and reused for both its VarHandle and its offset, so the pair
            // cannot drift apart.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(GlobDescriptor.class, MethodHandles.lookup());
            Field packageIdField = GlobDescriptor.class.getDeclaredField("packageId");
            packageIdHandle = lookup.unreflectVarHandle(packageIdField);
            packageIdOffset = UnsafeProvider.unsafe().objectFieldOffset(packageIdField);
            Field packageRootField = GlobDescriptor.class.getDeclaredField("packageRoot");
            packageRootHandle = lookup.unreflectVarHandle(packageRootField);
            packageRootOffset = UnsafeProvider.unsafe().objectFieldOffset(packageRootField);
            Field subdirField = GlobDescriptor.class.getDeclaredField("subdir");
            subdirHandle = lookup.unreflectVarHandle(subdirField);
            subdirOffset = UnsafeProvider.unsafe().objectFieldOffset(subdirField);
            Field patternField = GlobDescriptor.class.getDeclaredField("pattern");
            patternHandle = lookup.unreflectVarHandle(patternField);
            patternOffset = UnsafeProvider.unsafe().objectFieldOffset(patternField);
            Field globberOperationField = GlobDescriptor.class.getDeclaredField("globberOperation");
            globberOperationHandle = lookup.unreflectVarHandle(globberOperationField);
            globberOperationOffset = UnsafeProvider.unsafe().objectFieldOffset(globberOperationField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing field or denied access fails class initialization, so the codec is never
            // usable with unresolved handles.
            throw new AssertionError(e);
        }
    }
}
