/*
 * Writes a TargetPatternErrorFunction.Key as two values, message then detailedExitCode, and reads
 * them back into an instance that is then interned. Both fields are resolved once on Key itself.
 * Each gets a VarHandle, used to read it while serializing, and a raw offset, which the
 * deserialization context uses to write into a key allocated without a constructor. Because no
 * constructor runs, the stream alone determines the fields' contents. The constructor rejects the
 * runtime class unless it has exactly two serializable fields, matching the two values the stream
 * holds.
 */
package com.google.devtools.build.lib.skyframe;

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

class TargetPatternErrorFunction_Key_AutoCodec extends InterningObjectCodec<TargetPatternErrorFunction.Key> {

    @Override
    public Class<TargetPatternErrorFunction.Key> getEncodedClass() {
        return TargetPatternErrorFunction.Key.class;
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
    public ObjectCodec.MemoizationEquality getMemoizationEquality(TargetPatternErrorFunction.Key object) {
        // The same answer for every key, independent of message or exit code.
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public TargetPatternErrorFunction.Key intern(TargetPatternErrorFunction.Key object) {
        // Key.intern may return an existing equal key, so the freshly decoded instance is not
        // necessarily the one callers receive.
        return TargetPatternErrorFunction.Key.intern(object);
    }

    private static final VarHandle messageHandle;
    private static final long messageOffset;
    private static final VarHandle detailedExitCodeHandle;
    private static final long detailedExitCodeOffset;

    static {
        try {
            // The fields are looked up on Key directly with getDeclaredField, so they must be
            // declared there and not inherited from a superclass.
            var lookup = MethodHandles.privateLookupIn(TargetPatternErrorFunction.Key.class, MethodHandles.lookup());

            var messageField = TargetPatternErrorFunction.Key.class.getDeclaredField("message");
            messageHandle = lookup.unreflectVarHandle(messageField);
            // The offset is what deserializeInterned passes to the context, which writes the field
            // by position instead of through the VarHandle.
            messageOffset = UnsafeProvider.unsafe().objectFieldOffset(messageField);

            var detailedExitCodeField = TargetPatternErrorFunction.Key.class.getDeclaredField("detailedExitCode");
            detailedExitCodeHandle = lookup.unreflectVarHandle(detailedExitCodeField);
            // detailedExitCode gets the same pair of handle and offset as message, since it is
            // read one way and written the other.
            detailedExitCodeOffset = UnsafeProvider.unsafe().objectFieldOffset(detailedExitCodeField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    TargetPatternErrorFunction_Key_AutoCodec() {
        // Guards against the runtime class having a different field layout than the codec expects.
        int serializableFieldCount = RuntimeHelpers.getSerializableFieldCount(TargetPatternErrorFunction.Key.class);
        // Two matches the pair written in serialize and read in deserializeInterned. A third field
        // would go neither out nor in.
        if (serializableFieldCount != 2) {
            throw new IllegalStateException("TargetPatternErrorFunction.Key's AutoCodec expected 2 fields, but there were " + serializableFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
        }
    }

    @Override
    public void serialize(SerializationContext context, TargetPatternErrorFunction.Key object, CodedOutputStream codedOut) throws SerializationException, IOException {
        context.serialize((Object) messageHandle.get(object), codedOut);
        // Written second; deserializeInterned must read detailedExitCodeOffset second to match.
        context.serialize((Object) detailedExitCodeHandle.get(object), codedOut);
    }

    @Override
    public TargetPatternErrorFunction.Key deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        TargetPatternErrorFunction.Key instance;
        try {
            // Allocated without running a constructor; the fields are filled in by the context.
            @SuppressWarnings("unchecked")
            var tmpInstance = (TargetPatternErrorFunction.Key) UnsafeProvider.unsafe().allocateInstance(TargetPatternErrorFunction.Key.class);
            instance = tmpInstance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Reads must follow the write order, message first. Swapping these would store each
        // decoded value in the other field.
        context.deserialize(codedIn, instance, messageOffset);
        context.deserialize(codedIn, instance, detailedExitCodeOffset);
        return instance;
    }
}
