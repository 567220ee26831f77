/*
 * Converts a BuildConfigurationKey to and from a stream through its single private options field,
 * read by VarHandle. The options are the entire encoding: serialize delegates them to the context,
 * and deserializeDeferred asks the context to deliver them into a Builder via setOptions. call()
 * then rebuilds the key with BuildConfigurationKey.create.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;

class BuildConfigurationKey_AutoCodec extends DeferredObjectCodec<BuildConfigurationKey> {
private static final java.lang.invoke.VarHandle optionsHandle;
static {
    try {
            java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.privateLookupIn(BuildConfigurationKey.class, java.lang.invoke.MethodHandles.lookup());
            // Fails class initialization with an AssertionError if BuildConfigurationKey has no
            // private BuildOptions field named options.
            optionsHandle = lookup.findVarHandle(BuildConfigurationKey.class, "options", BuildOptions.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
          throw new AssertionError(e);
        }
    }
@Override
  public Class<BuildConfigurationKey> getEncodedClass() {
    return BuildConfigurationKey.class;
  }

@Override
  public boolean autoRegister() {
    return true;
  }

@Override
  public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.SerializationLayout getSerializationLayout() {
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

@Override
    public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality getMemoizationEquality(BuildConfigurationKey obj) {
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

@Override
    public void serialize(com.google.devtools.build.lib.skyframe.serialization.SerializationContext context, BuildConfigurationKey obj, com.google.protobuf.CodedOutputStream codedOut)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        // No other fields are written, so any state of BuildConfigurationKey besides options is
        // not carried across.
        context.serialize((Object) optionsHandle.get(obj), codedOut);
    }

@Override
    public DeferredValue<BuildConfigurationKey> deserializeDeferred(com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context, com.google.protobuf.CodedInputStream codedIn)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        Builder builder = new Builder();
        // The builder is returned at once; options is stored only when the context invokes
        // setOptions.
        context.deserialize(codedIn, builder, Builder::setOptions);
        return builder;
    }

@SuppressWarnings("unchecked")
    class Builder implements DeferredValue<BuildConfigurationKey> {
        private BuildOptions options;

        @SuppressWarnings("unused")
        private static void setOptions(Builder builder, Object value) {
            builder.options = (BuildOptions) value;
        }

        @Override
        public BuildConfigurationKey call() {
            // Built through the create factory, like the Key codec, instead of a constructor.
            return BuildConfigurationKey.create(
                options
            );
        }
    }
}
