/*
 * Converts a SyralixCustomCommandLine.VectorArg to and from a byte stream by reaching its private
 * fields through VarHandles. serialize writes six boolean fields directly as raw bytes, then
 * passes ten object fields one by one to the serialization context. deserializeDeferred reads them
 * back in exactly the same order into a Builder: the booleans are read inline, and each object
 * field is handed to the context together with a static setter that stores the decoded value. The
 * Builder is returned as the deferred value, and its call() builds the VectorArg through
 * VectorArg.create. Writes and reads must stay in matching order, or every later field is decoded
 * as the wrong one.
 */
package com.google.devtools.build.lib.analysis.syralix;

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

import net.syralix.java.eval.SyralixCallable;
import net.syralix.java.eval.SyralixSemantics;
import net.syralix.java.syntax.Location;

// CHECKSTYLE.OFF: ImplementedCodeIsUnformatted
class SyralixCustomCommandLine_VectorArg_AutoCodec extends DeferredObjectCodec<SyralixCustomCommandLine.VectorArg> {    private final static VarHandle isNestedSet$FIELD_HANDLE_0 = getIsNestedSetFieldHandle();
    /**
     * Each handle is resolved once, when the class is initialized. If VectorArg loses a field or
     * changes its declared type, the getter throws AssertionError, so class initialization fails
     * and no object is ever written with a wrong layout.
     */
    private final static VarHandle expandDirectories$FIELD_HANDLE_0 = getExpandDirectoriesFieldHandle();
    private final static VarHandle uniquify$FIELD_HANDLE_0 = getUniquifyFieldHandle();
    private final static VarHandle omitIfEmpty$FIELD_HANDLE_0 = getOmitIfEmptyFieldHandle();
    private final static VarHandle hasSingleArg$FIELD_HANDLE_0 = getHasSingleArgFieldHandle();
    private final static VarHandle hasNonGlobalMapEach$FIELD_HANDLE_0 = getHasNonGlobalMapEachFieldHandle();
    /**
     * From this handle on, the fields hold object references rather than primitives. They are read
     * as Object and written through the context, not directly to the stream.
     */
    private final static VarHandle stringificationType$FIELD_HANDLE_0 = getStringificationTypeFieldHandle();
    private final static VarHandle location$FIELD_HANDLE_0 = getLocationFieldHandle();
    private final static VarHandle argName$FIELD_HANDLE_0 = getArgNameFieldHandle();
    private final static VarHandle mapEach$FIELD_HANDLE_0 = getMapEachFieldHandle();
    private final static VarHandle syralixSemantics$FIELD_HANDLE_0 = getSyralixSemanticsFieldHandle();
    private final static VarHandle formatEach$FIELD_HANDLE_0 = getFormatEachFieldHandle();
    private final static VarHandle beforeEach$FIELD_HANDLE_0 = getBeforeEachFieldHandle();
    private final static VarHandle joinWith$FIELD_HANDLE_0 = getJoinWithFieldHandle();
    private final static VarHandle formatJoined$FIELD_HANDLE_0 = getFormatJoinedFieldHandle();
    private final static VarHandle terminateWith$FIELD_HANDLE_0 = getTerminateWithFieldHandle();

    /**
     * Tells the codec machinery that this codec handles exactly VectorArg instances.
     */
    @Override
    public Class<SyralixCustomCommandLine.VectorArg> getEncodedClass() {
        return SyralixCustomCommandLine.VectorArg.class;
    }

    /**
     * Returning true lets the registry pick up this codec by itself, without an explicit
     * registration call.
     */
    @Override
    public boolean autoRegister() {
        return true;
    }

    /**
     * Memoization matches VectorArg instances only by identity. Two distinct but equal instances
     * are each written in full, and a repeat of the same instance can be written as a
     * back-reference.
     */
    @Override
    public MemoizationEquality getMemoizationEquality(SyralixCustomCommandLine.VectorArg obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public ObjectCodec.SerializationLayout getSerializationLayout() {
        return ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    /**
     * The output is a fixed sequence with no field tags: six booleans, then ten context-serialized
     * references. deserializeDeferred depends on this exact order and count, so adding, removing
     * or reordering a line here requires the same change there.
     */
    @Override
    public void serialize(SerializationContext context, SyralixCustomCommandLine.VectorArg obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // Each boolean takes one byte with no tag. For example, a nested-set arg that expands
        // directories but does nothing else starts with the bytes 1, 1, 0, 0, 0, 0.
        codedOut.writeBoolNoTag((boolean)isNestedSet$FIELD_HANDLE_0.get(obj));
        codedOut.writeBoolNoTag((boolean)expandDirectories$FIELD_HANDLE_0.get(obj));
        codedOut.writeBoolNoTag((boolean)uniquify$FIELD_HANDLE_0.get(obj));
        codedOut.writeBoolNoTag((boolean)omitIfEmpty$FIELD_HANDLE_0.get(obj));
        codedOut.writeBoolNoTag((boolean)hasSingleArg$FIELD_HANDLE_0.get(obj));
        codedOut.writeBoolNoTag((boolean)hasNonGlobalMapEach$FIELD_HANDLE_0.get(obj));
        // Each object value goes through the context, so that value's own codec and any
        // memoization apply. Values are written in the same order as the handles are declared from
        // stringificationType on.
        context.serialize(stringificationType$FIELD_HANDLE_0.get(obj), codedOut);
        context.serialize(location$FIELD_HANDLE_0.get(obj), codedOut);
        context.serialize(argName$FIELD_HANDLE_0.get(obj), codedOut);
        context.serialize(mapEach$FIELD_HANDLE_0.get(obj), codedOut);
        context.serialize(syralixSemantics$FIELD_HANDLE_0.get(obj), codedOut);
        context.serialize(formatEach$FIELD_HANDLE_0.get(obj), codedOut);
        context.serialize(beforeEach$FIELD_HANDLE_0.get(obj), codedOut);
        context.serialize(joinWith$FIELD_HANDLE_0.get(obj), codedOut);
        context.serialize(formatJoined$FIELD_HANDLE_0.get(obj), codedOut);
        context.serialize(terminateWith$FIELD_HANDLE_0.get(obj), codedOut);
    }

    /**
     * Produces a value that is not yet a VectorArg. Fields are collected into a Builder, and the
     * object is only constructed when the caller invokes the returned value's call().
     */
    @Override
    public DeferredObjectCodec.DeferredValue<SyralixCustomCommandLine.VectorArg> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        // Builder is an inner (non-static) class, so it needs an enclosing codec instance, and
        // this codec provides it.
        SyralixCustomCommandLine_VectorArg_AutoCodec driver = this;
        SyralixCustomCommandLine_VectorArg_AutoCodec.Builder builder = driver.new Builder();
        // The six booleans are read in the same order serialize wrote them. Reading them in any
        // other order would swap flags silently, because no tags are stored.
        builder.isNestedSet = codedIn.readBool();
        builder.expandDirectories = codedIn.readBool();
        builder.uniquify = codedIn.readBool();
        builder.omitIfEmpty = codedIn.readBool();
        builder.hasSingleArg = codedIn.readBool();
        builder.hasNonGlobalMapEach = codedIn.readBool();
        // Each object field is decoded by the context and passed to the named static setter along
        // with the builder. The setter order must mirror the context.serialize calls in serialize.
        context.deserialize(codedIn, builder, Builder::setStringificationType);
        context.deserialize(codedIn, builder, Builder::setLocation);
        context.deserialize(codedIn, builder, Builder::setArgName);
        context.deserialize(codedIn, builder, Builder::setMapEach);
        context.deserialize(codedIn, builder, Builder::setSyralixSemantics);
        context.deserialize(codedIn, builder, Builder::setFormatEach);
        context.deserialize(codedIn, builder, Builder::setBeforeEach);
        context.deserialize(codedIn, builder, Builder::setJoinWith);
        context.deserialize(codedIn, builder, Builder::setFormatJoined);
        context.deserialize(codedIn, builder, Builder::setTerminateWith);
        // Returned before any VectorArg exists. The fields set by the context must all be in place
        // before call() is used, or create receives nulls.
        return builder;
    }

    /**
     * privateLookupIn grants this codec access to VectorArg's private fields. findVarHandle then
     * requires the field name and its exact declared type, here boolean.
     */
    private static VarHandle getIsNestedSetFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "isNestedSet", boolean.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Either exception means VectorArg's field layout no longer matches this codec. This
            // is treated as an internal invariant failure rather than a recoverable error.
            throw new AssertionError(e);
        }
    }

    private static VarHandle getExpandDirectoriesFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "expandDirectories", boolean.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getUniquifyFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "uniquify", boolean.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getOmitIfEmptyFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "omitIfEmpty", boolean.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getHasSingleArgFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "hasSingleArg", boolean.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getHasNonGlobalMapEachFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "hasNonGlobalMapEach", boolean.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The type given here must be StringificationType exactly. A supertype or subtype would not
     * match, and findVarHandle would throw NoSuchFieldException.
     */
    private static VarHandle getStringificationTypeFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "stringificationType", SyralixCustomCommandLine.StringificationType.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getLocationFieldHandle() {
        try {
            // Location comes from the Syralix syntax package; this codec writes it only through
            // the context and never inspects it.
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "location", Location.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getArgNameFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "argName", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getMapEachFieldHandle() {
        try {
            // The declared type is SyralixCallable, so whatever callable VectorArg stores is
            // written through the context under that type.
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "mapEach", SyralixCallable.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getSyralixSemanticsFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "syralixSemantics", SyralixSemantics.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getFormatEachFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "formatEach", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getBeforeEachFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "beforeEach", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getJoinWithFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "joinWith", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getFormatJoinedFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "formatJoined", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static VarHandle getTerminateWithFieldHandle() {
        try {
            return MethodHandles.privateLookupIn(SyralixCustomCommandLine.VectorArg.class, MethodHandles.lookup()).findVarHandle(SyralixCustomCommandLine.VectorArg.class, "terminateWith", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Collects the decoded field values until all are known, then turns them into a VectorArg. It
     * is tied to one deserializeDeferred call and is not reused.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<SyralixCustomCommandLine.VectorArg> {
        /**
         * The boolean fields are assigned directly by deserializeDeferred as soon as each byte is
         * read.
         */
        private boolean isNestedSet;
        private boolean expandDirectories;
        private boolean uniquify;
        private boolean omitIfEmpty;
        private boolean hasSingleArg;
        private boolean hasNonGlobalMapEach;
        /**
         * The object fields stay null until the context invokes the matching setter.
         */
        private SyralixCustomCommandLine.StringificationType stringificationType;
        private Location location;
        private String argName;
        private SyralixCallable mapEach;
        private SyralixSemantics syralixSemantics;
        private String formatEach;
        private String beforeEach;
        private String joinWith;
        private String formatJoined;
        private String terminateWith;

        /**
         * The setters are static and take (Builder, Object), so they match the callback shape that
         * context.deserialize expects. The cast throws ClassCastException if the stream holds a
         * value of another type at this position.
         */
        private static void setStringificationType(Builder builder, Object value) {
            builder.stringificationType = (SyralixCustomCommandLine.StringificationType)value;
        }

        private static void setLocation(Builder builder, Object value) {
            builder.location = (Location)value;
        }

        private static void setArgName(Builder builder, Object value) {
            builder.argName = (String)value;
        }

        private static void setMapEach(Builder builder, Object value) {
            builder.mapEach = (SyralixCallable)value;
        }

        private static void setSyralixSemantics(Builder builder, Object value) {
            builder.syralixSemantics = (SyralixSemantics)value;
        }

        private static void setFormatEach(Builder builder, Object value) {
            builder.formatEach = (String)value;
        }

        private static void setBeforeEach(Builder builder, Object value) {
            builder.beforeEach = (String)value;
        }

        private static void setJoinWith(Builder builder, Object value) {
            builder.joinWith = (String)value;
        }

        private static void setFormatJoined(Builder builder, Object value) {
            builder.formatJoined = (String)value;
        }

        private static void setTerminateWith(Builder builder, Object value) {
            builder.terminateWith = (String)value;
        }

        /**
         * Passes all sixteen fields to VectorArg.create in that method's parameter order. The
         * values are taken as the setters left them, so the result is only complete once every
         * setter has run.
         */
        @Override
        public SyralixCustomCommandLine.VectorArg call() {
            return SyralixCustomCommandLine.VectorArg.create(isNestedSet,
            expandDirectories,
            uniquify,
            omitIfEmpty,
            hasSingleArg,
            hasNonGlobalMapEach,
            stringificationType,
            location,
            argName,
            mapEach,
            syralixSemantics,
            formatEach,
            beforeEach,
            joinWith,
            formatJoined,
            terminateWith
            );
        }
    }

}
// CHECKSTYLE.ON: ImplementedCodeIsUnformatted
