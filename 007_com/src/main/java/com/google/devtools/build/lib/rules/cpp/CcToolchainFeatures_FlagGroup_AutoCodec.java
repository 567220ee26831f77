/*
 * Lets the serialization framework write a FlagGroup's seven private fields to a protobuf
 * CodedOutputStream and rebuild a FlagGroup from them later. The static block resolves one
 * VarHandle per field once. serialize reads each field through its handle and hands it to the
 * SerializationContext. deserializeDeferred reads the same seven values back into a Builder, whose
 * call() invokes the FlagGroup constructor. No field tags are written, so the write order in
 * serialize, the read order in deserializeDeferred and the argument order in call() must stay
 * aligned.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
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

// Serialization codec for CcToolchainFeatures.FlagGroup, reading and writing its private fields through VarHandles.
class CcToolchainFeatures_FlagGroup_AutoCodec extends DeferredObjectCodec<CcToolchainFeatures.FlagGroup> { 
    /**
     * Resolved once per class load and shared by every serialize call; each handle is bound to one
     * field name and its exact declared type in FlagGroup.
     */
    private static final VarHandle expandablesHandle;
    private static final VarHandle iterateOverVariableHandle;
    private static final VarHandle expandIfAllAvailableHandle;
    private static final VarHandle expandIfNoneAvailableHandle;
    private static final VarHandle expandIfTrueHandle;
    private static final VarHandle expandIfFalseHandle;
    private static final VarHandle expandIfEqualHandle;
    static {
        try {
            // privateLookupIn grants this codec access to FlagGroup's private fields; a plain
            // lookup would make findVarHandle fail with IllegalAccessException.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(CcToolchainFeatures.FlagGroup.class, MethodHandles.lookup());
            expandablesHandle = lookup.findVarHandle(CcToolchainFeatures.FlagGroup.class, "expandables", ImmutableList.class);
            iterateOverVariableHandle = lookup.findVarHandle(CcToolchainFeatures.FlagGroup.class, "iterateOverVariable", String.class);
            expandIfAllAvailableHandle = lookup.findVarHandle(CcToolchainFeatures.FlagGroup.class, "expandIfAllAvailable", ImmutableSet.class);
            expandIfNoneAvailableHandle = lookup.findVarHandle(CcToolchainFeatures.FlagGroup.class, "expandIfNoneAvailable", ImmutableSet.class);
            expandIfTrueHandle = lookup.findVarHandle(CcToolchainFeatures.FlagGroup.class, "expandIfTrue", String.class);
            expandIfFalseHandle = lookup.findVarHandle(CcToolchainFeatures.FlagGroup.class, "expandIfFalse", String.class);
            // If a field is renamed, removed or changes its declared type, findVarHandle throws
            // and the AssertionError fails class initialization, so the mismatch surfaces when the
            // codec is first loaded.
            expandIfEqualHandle = lookup.findVarHandle(CcToolchainFeatures.FlagGroup.class, "expandIfEqual", CcToolchainFeatures.VariableWithValue.class);        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<CcToolchainFeatures.FlagGroup> getEncodedClass() {
        return CcToolchainFeatures.FlagGroup.class;
    }

    /**
     * Returning true lets the codec registry pick this codec up without explicit registration.
     */
    @Override
    public boolean autoRegister() {
        return true;
    }
    
    @Override
    public ObjectCodec.SerializationLayout getSerializationLayout() {
        return ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    /**
     * Memoization treats FlagGroup instances by reference identity, whatever their contents.
     */
    @Override
    public ObjectCodec.MemoizationEquality getMemoizationEquality(CcToolchainFeatures.FlagGroup obj) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, CcToolchainFeatures.FlagGroup obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // The cast gives the signature-polymorphic VarHandle.get a return type matching the
        // field's declared type; the context then chooses the codec for the runtime value.
        context.serialize((ImmutableList)expandablesHandle.get(obj), codedOut);
        context.serialize((String)iterateOverVariableHandle.get(obj), codedOut);
        context.serialize((ImmutableSet)expandIfAllAvailableHandle.get(obj), codedOut);
        context.serialize((ImmutableSet)expandIfNoneAvailableHandle.get(obj), codedOut);
        // expandIfTrue and expandIfFalse are both Strings, so swapping these two writes without
        // swapping the reads would decode with no error but store each condition in the other
        // field.
        context.serialize((String)expandIfTrueHandle.get(obj), codedOut);
        context.serialize((String)expandIfFalseHandle.get(obj), codedOut);
        context.serialize((CcToolchainFeatures.VariableWithValue)expandIfEqualHandle.get(obj), codedOut);
    }

    /**
     * Returns the Builder rather than a finished FlagGroup; each deserialize call consumes the
     * next value from codedIn and delivers it through the given setter, which the asynchronous
     * context may run after this method returns.
     */
    @Override
    public DeferredObjectCodec.DeferredValue<CcToolchainFeatures.FlagGroup> deserializeDeferred(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        Builder builder = new Builder();
        context.deserialize(
                codedIn, builder, Builder::setExpandables);
        context.deserialize(
                codedIn, builder, Builder::setIterateOverVariable);
        context.deserialize(
                codedIn, builder, Builder::setExpandIfAllAvailable);
        context.deserialize(
                codedIn, builder, Builder::setExpandIfNoneAvailable);
        // Fifth read, matching the fifth write in serialize, so it lands in expandIfTrue.
        context.deserialize(
                codedIn, builder, Builder::setExpandIfTrue);
        context.deserialize(
                codedIn, builder, Builder::setExpandIfFalse);
        context.deserialize(
                codedIn, builder, Builder::setExpandIfEqual);
        return builder;
    }

    /**
     * Holds the seven decoded values; fields start null, so call() passes null for any value whose
     * setter has not run yet.
     */
    class Builder implements DeferredObjectCodec.DeferredValue<CcToolchainFeatures.FlagGroup> {
        private ImmutableList expandables;
        private String iterateOverVariable;
        private ImmutableSet expandIfAllAvailable;
        private ImmutableSet expandIfNoneAvailable;
        private String expandIfTrue;
        private String expandIfFalse;
        private CcToolchainFeatures.VariableWithValue expandIfEqual;

        /**
         * Setters take Object and cast it; a value of the wrong type, such as one read out of
         * order, fails here with ClassCastException.
         */
        private static void setExpandables(Builder builder, Object value) {
            builder.expandables = (ImmutableList)value;
        }
        private static void setIterateOverVariable(Builder builder, Object value) {
            builder.iterateOverVariable = (String)value;
        }
        private static void setExpandIfAllAvailable(Builder builder, Object value) {
            builder.expandIfAllAvailable = (ImmutableSet)value;
        }
        private static void setExpandIfNoneAvailable(Builder builder, Object value) {
            builder.expandIfNoneAvailable = (ImmutableSet)value;
        }
        private static void setExpandIfTrue(Builder builder, Object value) {
            builder.expandIfTrue = (String)value;
        }
        private static void setExpandIfFalse(Builder builder, Object value) {
            builder.expandIfFalse = (String)value;
        }
        private static void setExpandIfEqual(Builder builder, Object value) {
            builder.expandIfEqual = (CcToolchainFeatures.VariableWithValue)value;
        }

        /**
         * Arguments follow the FlagGroup constructor's parameter order; three are Strings and two
         * are ImmutableSets, so the compiler cannot catch a swap among them.
         */
        @Override
        public CcToolchainFeatures.FlagGroup call() {
            return new CcToolchainFeatures.FlagGroup(
                     expandables, iterateOverVariable, expandIfAllAvailable, expandIfNoneAvailable, expandIfTrue, expandIfFalse, expandIfEqual);
         }
    }
}
