/*
 * Serializes a CallStack.Node as its name, file, line, column and next node, and rebuilds it
 * through CallStack.Node.createForDeserialization. The object fields go through the serialization
 * context, while line and col are written as plain int32 varints straight to the stream and read
 * straight back into the Builder. Because next is itself a Node, a whole chain is encoded by
 * handing each successor back to the context. On read, a Builder gathers the five values and its
 * call method creates the node.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// CHECKSTYLE.OFF: ParameterNumber
// CHECKSTYLE.OFF: UnnecessaryParentheses

/**
 * Automatically generated {@link ObjectCodec} for {@link CallStack.Node}.
 */
class CallStack_Node_AutoCodec extends DeferredObjectCodec<CallStack.Node> {
    private static final VarHandle nameHandle;
    private static final VarHandle fileHandle;
    private static final VarHandle lineHandle;
    private static final VarHandle colHandle;
    private static final VarHandle nextHandle;
    static {
        try {
            var lookup = MethodHandles.privateLookupIn(CallStack.Node.class, MethodHandles.lookup());
            nameHandle = lookup.findVarHandle(CallStack.Node.class, "name", String.class);
            fileHandle = lookup.findVarHandle(CallStack.Node.class, "file", String.class);
            // line and col are primitive ints, so their handles are typed int.class and their
            // values bypass the context.
            lineHandle = lookup.findVarHandle(CallStack.Node.class, "line", int.class);
            colHandle = lookup.findVarHandle(CallStack.Node.class, "col", int.class);
            nextHandle = lookup.findVarHandle(CallStack.Node.class, "next", CallStack.Node.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<CallStack.Node> getEncodedClass() {
        return CallStack.Node.class;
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
    public ObjectCodec.MemoizationEquality getMemoizationEquality(CallStack.Node obj) {
        // Only the same node instance counts as a repeat when memoizing; equal but separate nodes
        // stay distinct.
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, CallStack.Node obj, CodedOutputStream codedOut)
        throws SerializationException, IOException {
        context.serialize((Object) nameHandle.get(obj), codedOut);
        context.serialize((Object) fileHandle.get(obj), codedOut);
        // writeInt32NoTag writes a varint with no field tag. A small positive value such as 42
        // takes one byte, while any negative value takes ten.
        codedOut.writeInt32NoTag((int) lineHandle.get(obj));
        codedOut.writeInt32NoTag((int) colHandle.get(obj));
        context.serialize((Object) nextHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue<CallStack.Node> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
        throws SerializationException, IOException {
        Builder builder = new Builder();
        context.deserialize(codedIn, builder, Builder::setName);
        context.deserialize(codedIn, builder, Builder::setFile);
        // The ints are read here, between the file and next reads, to keep the stream position in
        // step with serialize. Moving these two lines would misread every later value.
        builder.line = (int) codedIn.readInt32();
        builder.col = (int) codedIn.readInt32();
        // next is an object decoded by the context, so it arrives through a setter callback like
        // the two strings.
        context.deserialize(codedIn, builder, Builder::setNext);
        return builder;
    }

    class Builder implements DeferredObjectCodec.DeferredValue<CallStack.Node> {
        private String name;
        private String file;
        private int line;
        private int col;
        /**
         * line and col are assigned directly by deserializeDeferred, which is why only the object
         * fields have setter callbacks.
         */
        private CallStack.Node next;

        private static void setName(Builder builder, Object value) {
            builder.name = (String) value;
        }
        private static void setFile(Builder builder, Object value) {
            builder.file = (String) value;
        }
        private static void setNext(Builder builder, Object value) {
            builder.next = (CallStack.Node) value;
        }

        @Override
        public CallStack.Node call() {
            // The node is created through createForDeserialization rather than a constructor,
            // passing all five collected values.
            return CallStack.Node.createForDeserialization(name, file, line, col, next);
        }
    }

}
