/*
 * Writes a SyralixCallbackHelper as the callback function, then the semantics, then the
 * BazelSyralixContext, reading each from its field by a precomputed offset. deserialize reads the
 * same three values in the same order and passes them to the SyralixCallbackHelper constructor.
 * The stream carries no field names, so its meaning depends only on position. The serialization
 * context encodes each nested value with whichever codec it holds for that value's runtime type.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import net.syralix.java.eval.SyralixFunction;
import net.syralix.java.eval.SyralixSemantics;

/**
 * Codec for SyralixCallbackHelper that stores the callback, the semantics and the context as
 * three consecutive context-serialized values.
 */
class SyralixCallbackHelper_AutoCodec implements ObjectCodec<SyralixCallbackHelper> {
    SyralixCallbackHelper_AutoCodec() {
        // Each of the three offsets is taken once up front; a missing field in
        // SyralixCallbackHelper makes this constructor throw IllegalStateException.
        try {
            callbackField =
                UnsafeProvider.getInstance()
                    .objectFieldOffset(SyralixCallbackHelper.class.getDeclaredField("callback"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            syralixSemanticsField =
                UnsafeProvider.getInstance()
                    .objectFieldOffset(
                        SyralixCallbackHelper.class.getDeclaredField("syralixSemantics"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        try {
            contextField =
                UnsafeProvider.getInstance()
                    .objectFieldOffset(SyralixCallbackHelper.class.getDeclaredField("context"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Offset of the callback field. All three offsets are fixed once the constructor finishes and
     * are shared by every serialize call on this codec.
     */
    private final long callbackField;
    private final long syralixSemanticsField;
    private final long contextField;

    @Override
    public void serialize(
            SerializationContext context, SyralixCallbackHelper input, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The cast assumes the field holds a SyralixFunction. Any other object stored there throws
        // ClassCastException before anything is written.
        SyralixFunction callback = (SyralixFunction) UnsafeProvider.getInstance().getObject(input, callbackField);
        context.serialize(callback, codedOut);
        SyralixSemantics syralixSemantics =
            (SyralixSemantics) UnsafeProvider.getInstance().getObject(input, syralixSemanticsField);
        context.serialize(syralixSemantics, codedOut);
        // The local is named syralixContext so it does not shadow the SerializationContext
        // parameter called context.
        BazelSyralixContext syralixContext = (BazelSyralixContext) UnsafeProvider.getInstance().getObject(input, contextField);
        context.serialize(syralixContext, codedOut);
    }

    @Override
    public SyralixCallbackHelper deserialize(DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // The order here (callback, semantics, context) is exactly the order serialize writes. A
        // new field in the helper needs a write and a read at the same position in both methods;
        // otherwise every later value is decoded from the wrong bytes.
        SyralixFunction callback = (SyralixFunction) context.deserialize(codedIn);
        SyralixSemantics syralixSemantics = (SyralixSemantics) context.deserialize(codedIn);
        BazelSyralixContext syralixContext = (BazelSyralixContext) context.deserialize(codedIn);
        return new SyralixCallbackHelper(callback, syralixSemantics, syralixContext);
    }

    @Override
    public Class<SyralixCallbackHelper> getEncodedClass() {
        // Reports SyralixCallbackHelper as the class this codec encodes.
        return SyralixCallbackHelper.class;
    }
}
