/*
 * Converts a BuildConfigurationKeyValue to and from a stream by writing and reading its one
 * private field, buildConfigurationKey, through a VarHandle. deserializeDeferred hands the nested
 * key to the context, which fills a Builder through setBuildConfigurationKey. call() then rebuilds
 * the value with its constructor.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;

class BuildConfigurationKeyValue_AutoCodec extends DeferredObjectCodec<BuildConfigurationKeyValue> {
private static final java.lang.invoke.VarHandle buildConfigurationKeyHandle;
static {
    try {
            java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.privateLookupIn(BuildConfigurationKeyValue.class, java.lang.invoke.MethodHandles.lookup());
            // The name and type must match the private field exactly; otherwise class
            // initialization fails with the AssertionError below.
            buildConfigurationKeyHandle = lookup.findVarHandle(BuildConfigurationKeyValue.class, "buildConfigurationKey", BuildConfigurationKey.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
          throw new AssertionError(e);
        }
    }
@Override
  public Class<BuildConfigurationKeyValue> getEncodedClass() {
    return BuildConfigurationKeyValue.class;
  }

@Override
  public boolean autoRegister() {
    // Returns true, opting this codec into auto-registration.
    return true;
  }

@Override
  public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.SerializationLayout getSerializationLayout() {
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

@Override
    public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality getMemoizationEquality(BuildConfigurationKeyValue obj) {
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

@Override
    public void serialize(com.google.devtools.build.lib.skyframe.serialization.SerializationContext context, BuildConfigurationKeyValue obj, com.google.protobuf.CodedOutputStream codedOut)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        // The whole encoding is the nested key, serialized by whichever codec the context selects
        // for it.
        context.serialize((Object) buildConfigurationKeyHandle.get(obj), codedOut);
    }

@Override
    public DeferredValue<BuildConfigurationKeyValue> deserializeDeferred(com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context, com.google.protobuf.CodedInputStream codedIn)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        Builder builder = new Builder();
        // The setter callback stores the decoded key into the builder, which is returned before
        // the key may have been set.
        context.deserialize(codedIn, builder, Builder::setBuildConfigurationKey);
        return builder;
    }

@SuppressWarnings("unchecked")
    class Builder implements DeferredValue<BuildConfigurationKeyValue> {
        private BuildConfigurationKey buildConfigurationKey;

        @SuppressWarnings("unused")
        private static void setBuildConfigurationKey(Builder builder, Object value) {
            builder.buildConfigurationKey = (BuildConfigurationKey) value;
        }

        @Override
        public BuildConfigurationKeyValue call() {
            // Rebuilt through the constructor, unlike the Key and BuildConfigurationKey codecs,
            // which use create factories.
            return new BuildConfigurationKeyValue(
                buildConfigurationKey
            );
        }
    }
}
