/*
 * Serializes a PrepareDepsOfPatternSkyKeyValue.Key as the one value it holds, the private arg
 * field declared on AbstractSkyKey, and rebuilds it on read through a deferred Builder. The static
 * initializer resolves a VarHandle to that field once, and serialize reads the field through it.
 * On read, deserializeDeferred hands the Builder to the context, which later stores the decoded
 * value through Builder.setArg. The Key itself is only built when Builder.call runs, so it always
 * goes through Key.create instead of being filled in field by field.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;

import java.lang.invoke.VarHandle;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.skyframe.PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key}.
 */
@SuppressWarnings("Interruption")
class PrepareDepsOfPatternValue_PrepareDepsOfPatternSkyKeyValue_Key_AutoCodec extends DeferredObjectCodec<PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key> {
    /**
     * Handle on AbstractSkyKey's private arg field, used only for reading; this codec never writes
     * the field, because reads build the Key through Key.create.
     */
    private static final VarHandle argHandle;

    static {
        try {
            // The lookup is taken in AbstractSkyKey, not in Key, because arg is declared there,
            // and privateLookupIn is needed to reach a private member of another class.
            java.lang.invoke.MethodHandles.Lookup lookup =
                java.lang.invoke.MethodHandles.privateLookupIn(
                        com.google.devtools.build.skyframe.AbstractSkyKey.class,
                        java.lang.invoke.MethodHandles.lookup());
            argHandle = lookup.findVarHandle(
                    com.google.devtools.build.skyframe.AbstractSkyKey.class, "arg",
                    java.lang.Object.class);
        } catch (java.lang.NoSuchFieldException | java.lang.IllegalAccessException e) {
            // A missing or inaccessible field means the class layout no longer matches this codec,
            // so class initialization fails at once rather than on first use.
            throw new java.lang.AssertionError(e);
        }
    }

    PrepareDepsOfPatternValue_PrepareDepsOfPatternSkyKeyValue_Key_AutoCodec() {
    }

    @Override
    public java.lang.Class<PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key>
    getEncodedClass() {
        return PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.SerializationLayout
    getSerializationLayout() {
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    @Override
    public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality
    getMemoizationEquality(
            PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key obj) {
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(
            com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
            PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key obj,
            com.google.protobuf.CodedOutputStream codedOut)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        // The value is passed as Object, so the context chooses how to encode it from its runtime
        // type.
        context.serialize(
                /*subValue=*/((java.lang.Object) argHandle.get(obj)),
                /*codedOut=*/codedOut);
    }

    @Override
    public com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec.DeferredValue<PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key>
    deserializeDeferred(
            com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
            com.google.protobuf.CodedInputStream codedIn)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        Builder builder = new Builder();
        // The setter is the static two-argument method, so the context can store the decoded value
        // into this builder whenever it becomes available.
        context.deserialize(
                /*codedIn=*/codedIn,
                /*deferredValue=*/builder,
                /*setter=*/Builder::setArg);
        return builder;
    }

    @SuppressWarnings("Interruption")
    class Builder implements com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec.DeferredValue<PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key> {
        /**
         * Holds the decoded value until call runs; it stays null until the context invokes setArg.
         */
        private com.google.devtools.build.lib.skyframe.TargetPatternValue.TargetPatternKey arg;

        private static void setArg(PrepareDepsOfPatternValue_PrepareDepsOfPatternSkyKeyValue_Key_AutoCodec.Builder builder, java.lang.Object arg) {
            // The cast fails with ClassCastException if the stream decoded to anything other than
            // a TargetPatternKey.
            builder.arg = (com.google.devtools.build.lib.skyframe.TargetPatternValue.TargetPatternKey) arg;
        }

        Builder() {
        }

        @Override
        public PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key call() {
            // Building through Key.create means a deserialized key is produced by the same factory
            // as one made in normal code.
            return PrepareDepsOfPatternValue.PrepareDepsOfPatternSkyKeyValue.Key.create(
                    /*arg=*/arg);
        }
    }
}
