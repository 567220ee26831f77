/*
 * Serializes a GlobsValue.Key as three positional values, packageIdentifier, packageRoot and
 * globRequests, read through VarHandles. It rebuilds the key by allocating an instance without
 * running a constructor, then storing each decoded value at its field's memory offset in the same
 * order. The codec constructor requires exactly three serializable fields, so the handled set
 * matches the class. intern hands the result to GlobsValue.Key.intern so equal keys can share one
 * instance. All handles and offsets are resolved together in the static initializer from one
 * reflected Field per name.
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

class GlobsValue_Key_AutoCodec extends InterningObjectCodec<GlobsValue.Key> {

    /**
     * Each VarHandle reads its field during serialize, and the paired offset is where
     * deserializeInterned writes the same field; the two must always name the same field.
     */
    private static final VarHandle packageIdentifierHandle;

    private static final long packageIdentifierOffset;

    private static final VarHandle packageRootHandle;

    private static final long packageRootOffset;

    private static final VarHandle globRequestsHandle;

    private static final long globRequestsOffset;

    @Override
    public Class<GlobsValue.Key> getEncodedClass() {
        return GlobsValue.Key.class;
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
    public MemoizationEquality getMemoizationEquality(GlobsValue.Key obj) {
        // Memoization compares keys by reference, never by equals, whatever their contents.
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public GlobsValue.Key intern(GlobsValue.Key value) {
        // Delegates to GlobsValue.Key.intern so that a canonical key can replace the freshly
        // decoded instance.
        return GlobsValue.Key.intern(value);
    }

    @Override
    public void serialize(SerializationContext context, GlobsValue.Key obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // The stream is purely positional, so this order must match deserializeInterned; swapping
        // the two middle steps on only one side would put the decoded packageRoot value into
        // globRequests and the reverse.
        context.serialize((Object) packageIdentifierHandle.get(obj), codedOut);
        context.serialize((Object) packageRootHandle.get(obj), codedOut);
        context.serialize((Object) globRequestsHandle.get(obj), codedOut);
    }

    @Override
    public GlobsValue.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        GlobsValue.Key instance;
        try {
            // allocateInstance creates the key without calling any constructor, so its fields hold
            // defaults until the context fills them at the offsets below.
            instance = (GlobsValue.Key) UnsafeProvider.unsafe().allocateInstance(GlobsValue.Key.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Read order mirrors the write order in serialize: packageIdentifier, packageRoot,
        // globRequests.
        context.deserialize(codedIn, instance, packageIdentifierOffset);
        context.deserialize(codedIn, instance, packageRootOffset);
        context.deserialize(codedIn, instance, globRequestsOffset);
        return instance;
    }

    GlobsValue_Key_AutoCodec() {
        // Fails fast if the class's serializable fields differ from those this codec handles.
        int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(GlobsValue.Key.class);
        // Example: removing globRequests from the class would make the count 2, so creating the
        // codec throws instead of reading three values into two fields.
        if (runtimeFieldCount != 3) {
            throw new IllegalStateException("GlobsValue.Key's AutoCodec expected 3 fields, but there were " + runtimeFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
        }
    }

    static {
        try {
            // The private lookup reaches Key's private fields; reusing one Field per name for both
            // the handle and the offset keeps each pair tied to the same field.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(GlobsValue.Key.class, MethodHandles.lookup());
            Field packageIdentifierField = GlobsValue.Key.class.getDeclaredField("packageIdentifier");
            packageIdentifierHandle = lookup.unreflectVarHandle(packageIdentifierField);
            packageIdentifierOffset = UnsafeProvider.unsafe().objectFieldOffset(packageIdentifierField);
            Field packageRootField = GlobsValue.Key.class.getDeclaredField("packageRoot");
            packageRootHandle = lookup.unreflectVarHandle(packageRootField);
            packageRootOffset = UnsafeProvider.unsafe().objectFieldOffset(packageRootField);
            Field globRequestsField = GlobsValue.Key.class.getDeclaredField("globRequests");
            globRequestsHandle = lookup.unreflectVarHandle(globRequestsField);
            globRequestsOffset = UnsafeProvider.unsafe().objectFieldOffset(globRequestsField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // An unresolved field or denied access fails class initialization here, before any key
            // can be encoded or decoded.
            throw new AssertionError(e);
        }
    }
}
