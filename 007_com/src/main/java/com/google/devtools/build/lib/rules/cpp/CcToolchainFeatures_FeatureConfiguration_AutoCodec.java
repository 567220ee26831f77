/*
 * Encodes CcToolchainFeatures.FeatureConfiguration as five values in a fixed order:
 * requestedFeatures, enabledFeatures, enabledActionConfigActionNames, actionConfigByActionName and
 * ccToolchainPath. serialize reads each private field through a VarHandle and passes it to the
 * SerializationContext. deserializeDeferred then asks the async context to decode the same five
 * values in the same order, each into a Builder setter. The Builder's call() passes the collected
 * values to FeatureConfiguration.createForSerialization instead of a constructor. Adding, removing
 * or reordering a field means changing the handles, serialize, deserializeDeferred and the Builder
 * together, because the untagged stream relies on position alone.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// -----------------------------------------------------------------------
// ---------------the start of AutoCodec-generated codecs-----------------

/**
 * AutoCodec of {@link CcToolchainFeatures.FeatureConfiguration}.
 */
class CcToolchainFeatures_FeatureConfiguration_AutoCodec
        extends DeferredObjectCodec<CcToolchainFeatures.FeatureConfiguration>
{

    /**
     * Each handle is bound to one private field of FeatureConfiguration and is used only for
     * reading during serialize.
     */
    private static final VarHandle requestedFeaturesHandle;
    private static final VarHandle enabledFeaturesHandle;
    private static final VarHandle enabledActionConfigActionNamesHandle;
    private static final VarHandle actionConfigByActionNameHandle;
    private static final VarHandle ccToolchainPathHandle;

    static
    {
        try
        {
            // The private lookup is needed because every field read here is private to
            // FeatureConfiguration.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(CcToolchainFeatures.FeatureConfiguration.class, MethodHandles.lookup());
            requestedFeaturesHandle = lookup.findVarHandle(CcToolchainFeatures.FeatureConfiguration.class,
                                               "requestedFeatures", ImmutableSet.class);
            // enabledFeatures is looked up as an ImmutableList while its neighbours are sets; the
            // type given must equal the declared type exactly, or NoSuchFieldException is thrown.
            enabledFeaturesHandle = lookup.findVarHandle(CcToolchainFeatures.FeatureConfiguration.class,
                                               "enabledFeatures", ImmutableList.class);
            enabledActionConfigActionNamesHandle = lookup.findVarHandle(CcToolchainFeatures.FeatureConfiguration.class,
                                               "enabledActionConfigActionNames", ImmutableSet.class);
            actionConfigByActionNameHandle = lookup.findVarHandle(CcToolchainFeatures.FeatureConfiguration.class,
                                               "actionConfigByActionName", ImmutableMap.class);
            // ccToolchainPath is the one field that is not a collection, so a change to its
            // declared type breaks this lookup too.
            ccToolchainPathHandle = lookup.findVarHandle(CcToolchainFeatures.FeatureConfiguration.class,
                                               "ccToolchainPath", PathFragment.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Any lookup failure turns into an AssertionError during class initialization, so a
            // codec that is out of step with the class cannot be loaded.
            throw new AssertionError(e);
        }
    }

    @Override
    public Class<CcToolchainFeatures.FeatureConfiguration> getEncodedClass()
    {
        return CcToolchainFeatures.FeatureConfiguration.class;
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
    public MemoizationEquality getMemoizationEquality(CcToolchainFeatures.FeatureConfiguration obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, CcToolchainFeatures.FeatureConfiguration obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // Position in the stream is the only link to the field. For example, the fourth value read
        // back always lands in actionConfigByActionName, whatever was written fourth here.
        context.serialize(requestedFeaturesHandle.get(obj), codedOut);
        context.serialize(enabledFeaturesHandle.get(obj), codedOut);
        context.serialize(enabledActionConfigActionNamesHandle.get(obj), codedOut);
        // The map goes to the context as a single object, so how its keys and values are encoded
        // is decided by the codec the context picks for that map.
        context.serialize(actionConfigByActionNameHandle.get(obj), codedOut);
        context.serialize(ccToolchainPathHandle.get(obj), codedOut);
    }

        @Override
        public DeferredObjectCodec.DeferredValue<CcToolchainFeatures.FeatureConfiguration> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {
            CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder builder =
                    new CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder();
            // Each setter may run after this method returns, once its value has been decoded
            // asynchronously, so the builder is returned while its fields may still be unset.
            context.deserialize(codedIn, builder, CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder::setRequestedFeatures);
            context.deserialize(codedIn, builder, CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder::setEnabledFeatures);
            context.deserialize(codedIn, builder, CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder::setEnabledActionConfigActionNames);
            context.deserialize(codedIn, builder, CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder::setActionConfigByActionName);
            context.deserialize(codedIn, builder, CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder::setCcToolchainPath);
            return builder;
        }

    class Builder implements DeferredValue<CcToolchainFeatures.FeatureConfiguration>
    {
        /**
         * Raw collection types leave the element types unchecked; the setter casts verify only the
         * outer class.
         */
        private ImmutableSet requestedFeatures;
        private ImmutableList enabledFeatures;
        private ImmutableSet enabledActionConfigActionNames;
        private ImmutableMap actionConfigByActionName;
        private PathFragment ccToolchainPath;

        /**
         * Setters are static and take the builder explicitly, which lets them be passed to the
         * context as two-argument method references.
         */
        private static void setRequestedFeatures(CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder builder,
                                       Object value) {
            builder.requestedFeatures = (ImmutableSet) value;
        }

        private static void setEnabledFeatures(
                CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder builder, Object value) {
            builder.enabledFeatures = (ImmutableList) value;
        }

        private static void setEnabledActionConfigActionNames(CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder builder, Object value) {
            builder.enabledActionConfigActionNames = (ImmutableSet) value;
        }

        private static void setActionConfigByActionName(CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder builder, Object value) {
            builder.actionConfigByActionName = (ImmutableMap) value;
        }

        private static void setCcToolchainPath(CcToolchainFeatures_FeatureConfiguration_AutoCodec.Builder builder, Object value) {
            builder.ccToolchainPath = (PathFragment) value;
        }

        @Override
        public CcToolchainFeatures.FeatureConfiguration call() {
            // The five values are passed in stream order to createForSerialization, which builds
            // the instance from the decoded parts rather than running the normal constructor path.
            return CcToolchainFeatures.FeatureConfiguration.createForSerialization(
                    this.requestedFeatures, this.enabledFeatures, this.enabledActionConfigActionNames,
                    this.actionConfigByActionName, this.ccToolchainPath);
        }
    }
}
// ---------------the end of AutoCodec-generated codecs-----------------
// -----------------------------------------------------------------------
