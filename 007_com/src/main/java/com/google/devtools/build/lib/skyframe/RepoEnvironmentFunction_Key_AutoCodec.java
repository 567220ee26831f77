/*
 * Writes a RepoEnvironmentFunction.Key as one value, its inherited arg field, and reads it back
 * into an instance that is then interned. The static initializer resolves arg once in two forms.
 * The VarHandle is used for reading during serialize, and the raw field offset lets the
 * deserialization context write the decoded value straight into the object. Deserialization
 * allocates the key without a constructor, so the stream is the only source of its state. The
 * constructor refuses to build the codec unless the runtime class has exactly one serializable
 * field, because the stream carries nothing else.
 */
package com.google.devtools.build.lib.skyframe;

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

class RepoEnvironmentFunction_Key_AutoCodec extends InterningObjectCodec<RepoEnvironmentFunction.Key> {

    @Override
    public Class<RepoEnvironmentFunction.Key> getEncodedClass() {
        return RepoEnvironmentFunction.Key.class;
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
    public ObjectCodec.MemoizationEquality getMemoizationEquality(RepoEnvironmentFunction.Key object) {
        // Returned for every key, whatever its contents.
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public RepoEnvironmentFunction.Key intern(RepoEnvironmentFunction.Key object) {
        // Delegates to Key.intern, so the instance built by deserializeInterned can be swapped for
        // an equal key that already exists.
        return RepoEnvironmentFunction.Key.intern(object);
    }

    private static final VarHandle argHandle;
    private static final long argOffset;

    static {
        try {
            // The lookup and getDeclaredField target AbstractSkyKey because arg is declared there.
            // Asking Key itself for arg would throw NoSuchFieldException.
            var lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
            var argField = AbstractSkyKey.class.getDeclaredField("arg");
            argHandle = lookup.unreflectVarHandle(argField);
            // deserializeInterned needs the offset because the context takes an offset, not a
            // VarHandle, when it fills the field.
            argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing or inaccessible field fails class initialisation, so the codec can never
            // be used rather than writing partial keys.
            throw new AssertionError(e);
        }
    }

    RepoEnvironmentFunction_Key_AutoCodec() {
        // Guards against the runtime class having a different field layout than the codec expects.
        int serializableFieldCount = RuntimeHelpers.getSerializableFieldCount(RepoEnvironmentFunction.Key.class);
        // The expected count of 1 matches the single value written in serialize and read in
        // deserializeInterned. An added field would otherwise be silently dropped from the stream.
        if (serializableFieldCount != 1) {
            throw new IllegalStateException("RepoEnvironmentFunction.Key's AutoCodec expected 1 fields, but there were " + serializableFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
        }
    }

    @Override
    public void serialize(SerializationContext context, RepoEnvironmentFunction.Key object, CodedOutputStream codedOut) throws SerializationException, IOException {
        // The cast pins the VarHandle's signature-polymorphic return type to Object, which is the
        // type the context's serialize accepts.
        context.serialize((Object) argHandle.get(object), codedOut);
    }

    @Override
    public RepoEnvironmentFunction.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        RepoEnvironmentFunction.Key instance;
        try {
            // Allocated without running a constructor; the field is filled in by the context.
            @SuppressWarnings("unchecked")
            var tmpInstance = (RepoEnvironmentFunction.Key) UnsafeProvider.unsafe().allocateInstance(RepoEnvironmentFunction.Key.class);
            instance = tmpInstance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Must consume exactly the one value serialize wrote, or the next read from codedIn would
        // start at the wrong place.
        context.deserialize(codedIn, instance, argOffset);
        return instance;
    }
}
