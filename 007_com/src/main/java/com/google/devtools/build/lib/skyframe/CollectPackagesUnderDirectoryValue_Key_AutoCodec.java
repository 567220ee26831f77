/*
 * Serializes CollectPackagesUnderDirectoryValue.Key as the three fields repositoryName, rootedPath
 * and excludedPaths, which are declared on RecursivePkgKey, and rebuilds a key without running any
 * constructor. The static block resolves each field once into two forms. The VarHandle is what
 * serialize uses to read the value. The raw offset is what deserializeInterned uses to have the
 * context write the decoded value straight into a freshly allocated instance. The constructor
 * checks that the key still has exactly three serializable fields, and intern passes decoded keys
 * to Key.intern. serialize and deserializeInterned must visit the fields in the same order.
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

// -- From CollectPackagesUnderDirectoryValue.Key:
@SuppressWarnings("unused")
class CollectPackagesUnderDirectoryValue_Key_AutoCodec
    extends InterningObjectCodec<CollectPackagesUnderDirectoryValue.Key> {

    private static final VarHandle repositoryNameHandle;
    private static final long repositoryNameOffset;
    private static final VarHandle rootedPathHandle;
    private static final long rootedPathOffset;
    private static final VarHandle excludedPathsHandle;
    private static final long excludedPathsOffset;

    static {
        try {
            // A private lookup into RecursivePkgKey is used because the three fields are declared
            // there, not on Key. The handles resolved through it are then applied to Key objects.
            MethodHandles.Lookup lookup =
                    MethodHandles.privateLookupIn(
                            RecursivePkgKey.class,
                            MethodHandles.lookup());
            Field repositoryNameField =
                    RecursivePkgKey.class.getDeclaredField("repositoryName");
            repositoryNameHandle = lookup.unreflectVarHandle(repositoryNameField);
            // Handle and offset come from the same Field object, so the read in serialize and the
            // write in deserializeInterned target the same slot.
            repositoryNameOffset = UnsafeProvider.unsafe().objectFieldOffset(repositoryNameField);
            Field rootedPathField =
                    RecursivePkgKey.class.getDeclaredField("rootedPath");
            rootedPathHandle = lookup.unreflectVarHandle(rootedPathField);
            rootedPathOffset = UnsafeProvider.unsafe().objectFieldOffset(rootedPathField);
            Field excludedPathsField =
                    RecursivePkgKey.class.getDeclaredField("excludedPaths");
            excludedPathsHandle = lookup.unreflectVarHandle(excludedPathsField);
            excludedPathsOffset = UnsafeProvider.unsafe().objectFieldOffset(excludedPathsField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing or inaccessible field leaves the codec unusable, so failing class
            // initialization here stops it from ever being built.
            throw new AssertionError(e);
        }
    }

    CollectPackagesUnderDirectoryValue_Key_AutoCodec() {
        int runtimeFieldCount =
                RuntimeHelpers.getSerializableFieldCount(CollectPackagesUnderDirectoryValue.Key.class);
        // Catches a field being added without this codec writing it. With four serializable fields
        // at runtime, 4 != 3 and construction fails instead of silently dropping the fourth value.
        if (runtimeFieldCount != 3) {
            throw new IllegalStateException(
                    "CollectPackagesUnderDirectoryValue.Key"
                            + "'s AutoCodec expected "
                            + 3
                            + " fields, but there were "
                            + runtimeFieldCount
                            + " serializable fields at runtime. See"
                            + " b/319301818 for explanation and workaround.");
        }
    }

    @Override
    public Class<CollectPackagesUnderDirectoryValue.Key> getEncodedClass() {
        return CollectPackagesUnderDirectoryValue.Key.class;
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
    public MemoizationEquality getMemoizationEquality(CollectPackagesUnderDirectoryValue.Key obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public CollectPackagesUnderDirectoryValue.Key intern(CollectPackagesUnderDirectoryValue.Key value) {
        return CollectPackagesUnderDirectoryValue.Key.intern(value);
    }

    @Override
    public void serialize(
            SerializationContext context,
            CollectPackagesUnderDirectoryValue.Key obj,
            CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // This order is the wire format: repositoryName, then rootedPath, then excludedPaths. The
        // (Object) cast fixes the return type of the signature-polymorphic VarHandle.get call.
        context.serialize((Object) repositoryNameHandle.get(obj), codedOut);
        context.serialize((Object) rootedPathHandle.get(obj), codedOut);
        context.serialize((Object) excludedPathsHandle.get(obj), codedOut);
    }

    @Override
    public CollectPackagesUnderDirectoryValue.Key deserializeInterned(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        CollectPackagesUnderDirectoryValue.Key instance;
        try {
            // allocateInstance produces a Key with every field null and skips all constructors, so
            // the only values it ever gets are the three written below.
            instance =
                    (CollectPackagesUnderDirectoryValue.Key)
                            UnsafeProvider.unsafe()
                                    .allocateInstance(CollectPackagesUnderDirectoryValue.Key.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Reads must follow the serialize order exactly. Each call targets one field by offset, so
        // swapping two lines would store decoded values in the wrong fields.
        context.deserialize(codedIn, instance, repositoryNameOffset);
        context.deserialize(codedIn, instance, rootedPathOffset);
        context.deserialize(codedIn, instance, excludedPathsOffset);
        return instance;
    }
}
