/*
 * Serializes and rebuilds JavaModuleFlagsProvider by reading its two private NestedSet fields,
 * addExports and then addOpens, through VarHandles resolved once in the constructor. serialize
 * hands both sets to the serialization context in that order. deserializeDeferred reads them back
 * in the same order into a Builder, whose call method constructs the provider from the collected
 * values.
 */
package com.google.devtools.build.lib.rules.java;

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

/** AutoCodec for {@link JavaModuleFlagsProvider}. */
@SuppressWarnings("unchecked")
class JavaModuleFlagsProvider_AutoCodec extends DeferredObjectCodec<JavaModuleFlagsProvider> {
    private final VarHandle addExportsHandle;
    private final VarHandle addOpensHandle;

    JavaModuleFlagsProvider_AutoCodec() {

        MethodHandles.Lookup lookup;

        try {
            // Private access to the provider class is required for the field handles. A failure
            // here surfaces as an IllegalStateException when the codec is created.
            lookup = MethodHandles.privateLookupIn(
                    JavaModuleFlagsProvider.class, MethodHandles.lookup());
            MethodHandles.privateLookupIn(
                    Record.class, MethodHandles.lookup());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }

        try {
            // Both lookups require fields with exactly these names and of type NestedSet. A rename
            // or type change throws AssertionError at construction.
            addExportsHandle = lookup.findVarHandle(
                    JavaModuleFlagsProvider.class, "addExports", NestedSet.class);
            addOpensHandle = lookup.findVarHandle(
                    JavaModuleFlagsProvider.class, "addOpens", NestedSet.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<JavaModuleFlagsProvider> getEncodedClass() {
        return JavaModuleFlagsProvider.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void serialize(SerializationContext context, JavaModuleFlagsProvider obj, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // addExports must be written before addOpens, because deserializeDeferred assigns the
        // first decoded value to addExports. Since both values are NestedSets, swapping them would
        // not fail; it would silently exchange the exports and opens.
        context.serialize((NestedSet) addExportsHandle.get(obj), codedOut);
        context.serialize((NestedSet) addOpensHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue deserializeDeferred(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        Builder builder = new Builder();
        // Values arrive through the setters rather than as return values, so the provider can only
        // be built later, in call.
        context.deserialize(codedIn, builder, Builder::setAddExports);
        context.deserialize(codedIn, builder, Builder::setAddOpens);
        return builder;
    }

    class Builder implements DeferredValue<JavaModuleFlagsProvider> {
        private NestedSet addExports;
        private NestedSet addOpens;

        @SuppressWarnings("unused")
        private static void setAddExports(Builder builder, Object addExports) {
            builder.addExports = (NestedSet) addExports;
        }

        @SuppressWarnings("unused")
        private static void setAddOpens(Builder builder, Object addOpens) {
            builder.addOpens = (NestedSet) addOpens;
        }

        @Override
        public JavaModuleFlagsProvider call() {
            // Arguments follow the constructor's parameter order, with exports first.
            return new JavaModuleFlagsProvider(
                    addExports,
                    addOpens
            );
        }
    }
}
