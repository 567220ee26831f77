/*
 * Serializes a VariableWithValue as two strings, variable followed by value, and rebuilds it with
 * a Builder that calls the two-argument constructor. The static block resolves VarHandles for both
 * private fields. serialize reads and writes them in that order, and deserializeDeferred reads
 * them back in the same order through two setters. Both fields are Strings, so the pairing rests
 * entirely on order.
 */
package com.google.devtools.build.lib.rules.cpp;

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

// Serialization codec for CcToolchainFeatures.VariableWithValue, reading and writing its private fields through VarHandles.
class CcToolchainFeatures_VariableWithValue_AutoCodec extends DeferredObjectCodec<CcToolchainFeatures.VariableWithValue> { 
    private static final VarHandle variableHandle;
    private static final VarHandle valueHandle;
    static {
        try {
            // Private lookup so the handles can read VariableWithValue's private variable and
            // value fields.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(CcToolchainFeatures.VariableWithValue.class, MethodHandles.lookup());
            variableHandle = lookup.findVarHandle(CcToolchainFeatures.VariableWithValue.class, "variable", String.class);
            // If either field is missing or no longer a String, the AssertionError fails class
            // initialization.
            valueHandle = lookup.findVarHandle(CcToolchainFeatures.VariableWithValue.class, "value", String.class);        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<CcToolchainFeatures.VariableWithValue> getEncodedClass() {
        return CcToolchainFeatures.VariableWithValue.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }
    
    @Override
    public ObjectCodec.SerializationLayout getSerializationLayout() {
        return ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    /**
     * Memoization compares VariableWithValue instances by reference identity.
     */
    @Override
    public ObjectCodec.MemoizationEquality getMemoizationEquality(CcToolchainFeatures.VariableWithValue obj) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, CcToolchainFeatures.VariableWithValue obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // For variable "x" and value "y" the stream holds "x" then "y"; reading them in the
        // opposite order would yield variable "y" and value "x" with no error raised.
        context.serialize((String)variableHandle.get(obj), codedOut);
        context.serialize((String)valueHandle.get(obj), codedOut);
    }

    @Override
    public DeferredObjectCodec.DeferredValue<CcToolchainFeatures.VariableWithValue> deserializeDeferred(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        // Two deserialize calls in write order; the Builder is returned as the deferred value, and
        // its setters fill it as values arrive.
        Builder builder = new Builder();
        context.deserialize(
                codedIn, builder, Builder::setVariable);
        context.deserialize(
                codedIn, builder, Builder::setValue);
        return builder;
    }

    class Builder implements DeferredObjectCodec.DeferredValue<CcToolchainFeatures.VariableWithValue> {
        private String variable;
        private String value;

        private static void setVariable(Builder builder, Object value) {
            builder.variable = (String)value;
        }
        /**
         * The parameter named value is the decoded object; it is assigned to the Builder's field
         * of the same name.
         */
        private static void setValue(Builder builder, Object value) {
            builder.value = (String)value;
        }

        /**
         * Passes variable before value to match the constructor; swapping them compiles, because
         * both are Strings.
         */
        @Override
        public CcToolchainFeatures.VariableWithValue call() {
            return new CcToolchainFeatures.VariableWithValue(
                     variable, value);
         }
    }
}
