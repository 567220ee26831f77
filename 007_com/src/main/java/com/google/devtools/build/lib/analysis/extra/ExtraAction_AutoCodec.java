/*
 * Converts an ExtraAction to and from a serialization stream as eight values: owner, extra action
 * inputs, raw outputs, shadowed action, the createDummyOutput flag, command lines, progress
 * message and spawn attributes. Private fields on ExtraAction, AbstractAction and SpawnAction are
 * read through VarHandles built from three separate private lookups, while owner, command lines
 * and progress message come from public getters. Object values go through the context and return
 * through Builder setters, but the boolean is written and read directly on the coded stream.
 * serialize and deserializeDeferred must follow the same order field for field.
 */
package com.google.devtools.build.lib.analysis.extra;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.Action;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.CommandLines;
import com.google.devtools.build.lib.analysis.actions.SpawnAction;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ExtraAction_AutoCodec extends DeferredObjectCodec<ExtraAction> {
    private static final VarHandle extraActionInputsHandle;
    private static final VarHandle rawOutputsHandle;
    private static final VarHandle shadowedActionHandle;
    private static final VarHandle createDummyOutputHandle;
    private static final VarHandle attributesHandle;
    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ExtraAction.class, MethodHandles.lookup());
            // Each field can only be found through a private lookup into the class that declares
            // it: rawOutputs is on AbstractAction and attributes is on SpawnAction.
            MethodHandles.Lookup lookupparent = MethodHandles.privateLookupIn(AbstractAction.class, MethodHandles.lookup());
            MethodHandles.Lookup lookupparent2 = MethodHandles.privateLookupIn(SpawnAction.class, MethodHandles.lookup());
            extraActionInputsHandle = lookup.findVarHandle(ExtraAction.class, "extraActionInputs", NestedSet.class);
            // rawOutputs is declared as Object, so the VarHandle type must be Object too; its
            // value passes through unchanged, and setRawOutputs stores it without a cast.
            rawOutputsHandle = lookupparent.findVarHandle(AbstractAction.class, "rawOutputs", Object.class);
            shadowedActionHandle = lookup.findVarHandle(ExtraAction.class, "shadowedAction", Action.class);
            createDummyOutputHandle = lookup.findVarHandle(ExtraAction.class, "createDummyOutput", boolean.class);
            attributesHandle = lookupparent2.findVarHandle(SpawnAction.class, "attributes", SpawnAction.SpawnAttributes.class);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
    public Class<ExtraAction> getEncodedClass() {
        return ExtraAction.class;
    }
    public boolean autoRegister() {
        return true;
    }
    public SerializationLayout getSerializationLayout() {
        return SerializationLayout.AUTO_CODEC;
    }
    public MemoizationEquality getMemoizationEquality(ExtraAction obj) {
        return MemoizationEquality.BY_REFERENCE;
    }
    public void serialize(SerializationContext context, ExtraAction obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        context.serialize(obj.getOwner(), codedOut);
        context.serialize((NestedSet)extraActionInputsHandle.get(obj), codedOut);
        context.serialize((Object)rawOutputsHandle.get(obj), codedOut);
        context.serialize((Action)shadowedActionHandle.get(obj), codedOut);
        // The flag bypasses the context and is written as a bare untagged varint, so no callback
        // and no memoization apply to it; it occupies the fifth position in the stream.
        codedOut.writeBoolNoTag((boolean)createDummyOutputHandle.get(obj));
        // Command lines and progress message are taken from the action's getters, and whatever
        // they return is what gets rebuilt.
        context.serialize(obj.getCommandLines(), codedOut);
        context.serialize(obj.getProgressMessage(), codedOut);
        context.serialize((SpawnAction.SpawnAttributes)attributesHandle.get(obj), codedOut);
    }
    public DeferredObjectCodec.DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        ExtraAction_AutoCodec.Builder builder = new ExtraAction_AutoCodec.Builder();
        context.deserialize(codedIn, builder, ExtraAction_AutoCodec.Builder::setOwner);
        context.deserialize(codedIn, builder, ExtraAction_AutoCodec.Builder::setExtraActionInputs);
        context.deserialize(codedIn, builder, ExtraAction_AutoCodec.Builder::setRawOutputs);
        context.deserialize(codedIn, builder, ExtraAction_AutoCodec.Builder::setShadowedAction);
        // Assigned at once because a primitive read from codedIn needs no deferred delivery; it
        // must stay between the shadowed action and command lines reads to match the write order.
        builder.createDummyOutput = codedIn.readBool();
        context.deserialize(codedIn, builder, ExtraAction_AutoCodec.Builder::setCommandLines);
        context.deserialize(codedIn, builder, ExtraAction_AutoCodec.Builder::setProgressMessage);
        context.deserialize(codedIn, builder, ExtraAction_AutoCodec.Builder::setAttributes);
        return builder;
    }
    /**
     * Fields stay at their defaults (null, or false for createDummyOutput) until the corresponding
     * value is read or delivered; call() assumes all eight are in place.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<ExtraAction> {
        private ActionOwner owner;
        private NestedSet extraActionInputs;
        private Object rawOutputs;
        private Action shadowedAction;
        private boolean createDummyOutput;
        private CommandLines commandLines;
        private CharSequence progressMessage;
        private SpawnAction.SpawnAttributes attributes;
        Builder() {
        }
        private static void setOwner(ExtraAction_AutoCodec.Builder builder, Object owner) {
            builder.owner = (ActionOwner)owner;
        }
        private static void setExtraActionInputs(ExtraAction_AutoCodec.Builder builder, Object extraActionInputs) {
            builder.extraActionInputs = (NestedSet)extraActionInputs;
        }
        private static void setRawOutputs(ExtraAction_AutoCodec.Builder builder, Object rawOutputs) {
            builder.rawOutputs = rawOutputs;
        }
        private static void setShadowedAction(ExtraAction_AutoCodec.Builder builder, Object shadowedAction) {
            builder.shadowedAction = (Action)shadowedAction;
        }
        private static void setCommandLines(ExtraAction_AutoCodec.Builder builder, Object commandLines) {
            builder.commandLines = (CommandLines)commandLines;
        }
        private static void setProgressMessage(ExtraAction_AutoCodec.Builder builder, Object progressMessage) {
            builder.progressMessage = (CharSequence)progressMessage;
        }
        private static void setAttributes(ExtraAction_AutoCodec.Builder builder, Object attributes) {
            builder.attributes = (SpawnAction.SpawnAttributes)attributes;
        }

        /**
         * Arguments are passed in stream order, which the ExtraAction constructor's parameters
         * must match.
         */
        public ExtraAction call() {
            return new ExtraAction(owner, extraActionInputs, rawOutputs, shadowedAction, createDummyOutput, commandLines, progressMessage, attributes);
        }
    }
}
