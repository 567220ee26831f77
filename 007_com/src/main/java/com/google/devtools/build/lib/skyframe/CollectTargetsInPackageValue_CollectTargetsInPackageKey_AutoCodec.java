/*
 * Serializes CollectTargetsInPackageKey as its packageId and filteringPolicy, and rebuilds it
 * through the class's own create factory rather than by raw allocation. serialize reads both
 * fields through VarHandles found by name and exact type. deserializeDeferred returns a Builder
 * that the context fills through two static setter callbacks, and the key itself is only made when
 * the Builder's call() runs. Because decoded keys come from create, this codec needs no interning
 * step and no field-count check.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.pkgcache.FilteringPolicy;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// -- From CollectTargetsInPackageValue.CollectTargetsInPackageKey:
@SuppressWarnings("unused")
class CollectTargetsInPackageValue_CollectTargetsInPackageKey_AutoCodec
    extends DeferredObjectCodec<CollectTargetsInPackageValue.CollectTargetsInPackageKey> {

    private static final VarHandle packageIdHandle;
    private static final VarHandle filteringPolicyHandle;

    static {
        try {
            // findVarHandle matches the exact declared field type. If packageId or filteringPolicy
            // changes type, the lookup throws NoSuchFieldException and class initialization fails
            // through the AssertionError.
            MethodHandles.Lookup lookup =
                    MethodHandles.privateLookupIn(
                            CollectTargetsInPackageValue.CollectTargetsInPackageKey.class,
                            MethodHandles.lookup());
            packageIdHandle =
                    lookup.findVarHandle(
                            CollectTargetsInPackageValue.CollectTargetsInPackageKey.class,
                            "packageId",
                            PackageIdentifier.class);
            filteringPolicyHandle =
                    lookup.findVarHandle(
                            CollectTargetsInPackageValue.CollectTargetsInPackageKey.class,
                            "filteringPolicy",
                            FilteringPolicy.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<CollectTargetsInPackageValue.CollectTargetsInPackageKey> getEncodedClass() {
        return CollectTargetsInPackageValue.CollectTargetsInPackageKey.class;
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
    public MemoizationEquality getMemoizationEquality(
            CollectTargetsInPackageValue.CollectTargetsInPackageKey obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(
            SerializationContext context,
            CollectTargetsInPackageValue.CollectTargetsInPackageKey obj,
            CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // packageId is written first and filteringPolicy second, and deserializeDeferred reads
        // them back in that order. The casts give the signature-polymorphic get a concrete return
        // type.
        context.serialize((PackageIdentifier) packageIdHandle.get(obj), codedOut);
        context.serialize((FilteringPolicy) filteringPolicyHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue<CollectTargetsInPackageValue.CollectTargetsInPackageKey> deserializeDeferred(
            AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
        Builder builder = new Builder();
        // Each decoded value reaches the Builder through a setter taking the builder and a plain
        // Object. No key exists yet when this method returns; only the Builder does.
        context.deserialize(codedIn, builder, Builder::setPackageId);
        context.deserialize(codedIn, builder, Builder::setFilteringPolicy);
        return builder;
    }

    /**
     * Holds decoded values until call() builds the key. A field whose setter has not run is still
     * null, and that null goes straight into create.
     */
    class Builder
            implements DeferredValue<CollectTargetsInPackageValue.CollectTargetsInPackageKey> {
        private PackageIdentifier packageId;
        private FilteringPolicy filteringPolicy;

        /**
         * The setter is static with an explicit builder parameter so that it fits the callback
         * shape context.deserialize takes, as the method reference Builder::setPackageId.
         */
        private static void setPackageId(Builder builder, Object value) {
            builder.packageId = (PackageIdentifier) value;
        }

        private static void setFilteringPolicy(Builder builder, Object value) {
            builder.filteringPolicy = (FilteringPolicy) value;
        }

        /**
         * Runs after the values are collected, and passes them to create in the order packageId,
         * filteringPolicy.
         */
        @Override
        public CollectTargetsInPackageValue.CollectTargetsInPackageKey call() {
            return CollectTargetsInPackageValue.CollectTargetsInPackageKey.create(
                    this.packageId,
                    this.filteringPolicy
            );
        }
    }
}
