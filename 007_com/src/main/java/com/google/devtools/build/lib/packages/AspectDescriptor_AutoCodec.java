/*
 * Serializes an AspectDescriptor as its two fields, aspectClass then aspectParameters, and
 * rebuilds it on read without running a constructor. A static initializer resolves each field once
 * in two forms: a VarHandle that serialize reads through, and a raw field offset that
 * deserializeInterned writes through. Both paths must keep the same field order, because the
 * stream carries values only, with no field tags. Each decoded descriptor is then passed to
 * intern, so equal descriptors collapse to the instance AspectDescriptor.intern returns.
 */
package com.google.devtools.build.lib.packages;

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
import java.lang.reflect.Field;

// CHECKSTYLE.OFF: ParameterNumber
// CHECKSTYLE.OFF: UnnecessaryParentheses

/**
 * Automatically generated {@link ObjectCodec} for {@link AspectDescriptor}.
 */
class AspectDescriptor_AutoCodec extends InterningObjectCodec<AspectDescriptor> {
    /**
     * Read handle for aspectClass, which serialize needs because the field is not accessible from
     * this class.
     */
    private static final VarHandle aspectClassHandle;
    /**
     * Memory offset of the same field, used to write into an instance that was allocated without a
     * constructor.
     */
    private static final long aspectClassOffset;
    private static final VarHandle aspectParametersHandle;
    private static final long aspectParametersOffset;
    static {
        try {
            var lookup = MethodHandles.privateLookupIn(AspectDescriptor.class, MethodHandles.lookup());
            var aspectClassField = AspectDescriptor.class.getDeclaredField("aspectClass");
            aspectClassHandle = lookup.unreflectVarHandle(aspectClassField);
            aspectClassOffset = UnsafeProvider.unsafe().objectFieldOffset(aspectClassField);
            var aspectParametersField = AspectDescriptor.class.getDeclaredField("aspectParameters");
            aspectParametersHandle = lookup.unreflectVarHandle(aspectParametersField);
            aspectParametersOffset = UnsafeProvider.unsafe().objectFieldOffset(aspectParametersField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing or inaccessible field means this codec no longer matches AspectDescriptor,
            // so class initialization fails here rather than at first use.
            throw new AssertionError(e);
        }
    }

    /** CHECKS that the serializable field count is as expected at runtime. */
    AspectDescriptor_AutoCodec() {
        // Guards against AspectDescriptor having a different number of serializable fields at
        // runtime. With a count of 3, for example, the constructor throws, since serialize and
        // deserializeInterned handle exactly two.
        int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(AspectDescriptor.class);
        if (runtimeFieldCount != 2) {
            throw new IllegalStateException(
                "AspectDescriptor's AutoCodec expected 2 fields, but there were "
                    + runtimeFieldCount
                    + " serializable fields at runtime. See b/319301818 for explanation and"
                    + " workaround.");
        }
    }

    @Override
    public Class<AspectDescriptor> getEncodedClass() {
        return AspectDescriptor.class;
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
    public ObjectCodec.MemoizationEquality getMemoizationEquality(AspectDescriptor obj) {
        // Equal descriptors, not only the same instance, may share one memoized entry.
        return ObjectCodec.MemoizationEquality.BY_VALUE;
    }

    @Override
    public AspectDescriptor intern(AspectDescriptor obj) {
        // Canonicalization of each decoded descriptor is left entirely to AspectDescriptor.intern.
        return AspectDescriptor.intern(obj);
    }

    @Override
    public void serialize(SerializationContext context, AspectDescriptor obj, CodedOutputStream codedOut)
        throws SerializationException, IOException {
        // The order here is the wire format: aspectClass first, aspectParameters second, matching
        // the two reads in deserializeInterned.
        context.serialize((Object) aspectClassHandle.get(obj), codedOut);
        context.serialize((Object) aspectParametersHandle.get(obj), codedOut);
    }

    @Override
    public AspectDescriptor deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn)
        throws SerializationException, IOException {
        AspectDescriptor asp;
        try {
            // allocateInstance creates the object with every field at its default value and runs
            // no constructor, so no constructor checks apply to decoded values.
            asp = (AspectDescriptor) UnsafeProvider.unsafe().allocateInstance(AspectDescriptor.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The context stores each decoded value directly into the field at the given offset
        // instead of returning it. These two reads must follow the serialize order.
        context.deserialize(codedIn, asp, aspectClassOffset);
        context.deserialize(codedIn, asp, aspectParametersOffset);
        return asp;
    }

}
