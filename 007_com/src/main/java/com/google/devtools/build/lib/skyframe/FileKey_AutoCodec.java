/*
 * Serializes a FileKey as the single arg field it inherits from AbstractSkyKey. It rebuilds the
 * key without running any FileKey constructor: an instance is allocated raw, and the decoded arg
 * is stored straight into the field at a precomputed memory offset. The constructor refuses to
 * create the codec unless FileKey has exactly one serializable field, so a new field cannot be
 * silently left out of the stream. intern lets the codec exchange the freshly built instance for
 * the canonical one kept by FileKey.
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

class FileKey_AutoCodec extends InterningObjectCodec<FileKey> {

    private static final VarHandle argHandle;

    /**
     * Raw field offset of arg, derived from the same Field as argHandle; the handle reads during
     * serialize, and the offset is where deserializeInterned stores the decoded value.
     */
    private static final long argOffset;

    @Override
    public Class<FileKey> getEncodedClass() {
        return FileKey.class;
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
    public MemoizationEquality getMemoizationEquality(FileKey obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public FileKey intern(FileKey value) {
        // Delegates to FileKey.intern so that separately decoded equal keys can collapse to one
        // shared instance.
        return FileKey.intern(value);
    }

    @Override
    public void serialize(SerializationContext context, FileKey obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        context.serialize((Object) argHandle.get(obj), codedOut);
    }

    @Override
    public FileKey deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        FileKey instance;
        try {
            // allocateInstance skips all constructors and leaves every field at its default, so
            // arg stays null until the context writes it at argOffset.
            instance = (FileKey) UnsafeProvider.unsafe().allocateInstance(FileKey.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        context.deserialize(codedIn, instance, argOffset);
        return instance;
    }

    FileKey_AutoCodec() {
        // Fails fast if the class's serializable fields differ from those this codec handles.
        int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(FileKey.class);
        // Example: if FileKey gained a second serializable field, the count would be 2 and
        // creating the codec would throw instead of writing keys that drop that field.
        if (runtimeFieldCount != 1) {
            throw new IllegalStateException("FileKey's AutoCodec expected 1 fields, but there were " + runtimeFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
        }
    }

    static {
        try {
            // arg is declared in AbstractSkyKey, not FileKey, so both the private lookup and
            // getDeclaredField target the superclass; getDeclaredField on FileKey would throw
            // NoSuchFieldException.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
            Field argField = AbstractSkyKey.class.getDeclaredField("arg");
            argHandle = lookup.unreflectVarHandle(argField);
            argOffset = UnsafeProvider.unsafe().objectFieldOffset(argField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
