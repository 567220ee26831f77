/*
 * Converts a BuildConfigurationKeyValue.Key to and from a stream by reading and writing its
 * private buildOptions and forBaseline fields through VarHandles. serialize writes the options
 * object first and the boolean after it, and deserializeDeferred reads them in that same order.
 * The options are delivered into a Builder by callback, while the boolean is read straight from
 * the stream. call() then passes both to Key.create.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;

class BuildConfigurationKeyValue_Key_AutoCodec extends DeferredObjectCodec<BuildConfigurationKeyValue.Key> {
private static final java.lang.invoke.VarHandle buildOptionsHandle;
private static final java.lang.invoke.VarHandle forBaselineHandle;
static {
    try {
            java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.privateLookupIn(BuildConfigurationKeyValue.Key.class, java.lang.invoke.MethodHandles.lookup());
            buildOptionsHandle = lookup.findVarHandle(BuildConfigurationKeyValue.Key.class, "buildOptions", BuildOptions.class);
            // forBaseline is a primitive, so the handle is looked up with boolean.class and read
            // back with a cast to boolean.
            forBaselineHandle = lookup.findVarHandle(BuildConfigurationKeyValue.Key.class, "forBaseline", boolean.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
          throw new AssertionError(e);
        }
    }
@Override
  public Class<BuildConfigurationKeyValue.Key> getEncodedClass() {
    return BuildConfigurationKeyValue.Key.class;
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
    public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality getMemoizationEquality(BuildConfigurationKeyValue.Key obj) {
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

@Override
    public void serialize(com.google.devtools.build.lib.skyframe.serialization.SerializationContext context, BuildConfigurationKeyValue.Key obj, com.google.protobuf.CodedOutputStream codedOut)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        // Options go first through the context; the boolean must follow so that
        // deserializeDeferred finds it directly after the options data.
        context.serialize((Object) buildOptionsHandle.get(obj), codedOut);
        codedOut.writeBoolNoTag((boolean) forBaselineHandle.get(obj));
    }

@Override
    public DeferredValue<BuildConfigurationKeyValue.Key> deserializeDeferred(com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context, com.google.protobuf.CodedInputStream codedIn)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        Builder builder = new Builder();
        context.deserialize(codedIn, builder, Builder::setBuildOptions);
        // Read synchronously even if the options object is still pending, because the boolean sits
        // right after the options encoding in the stream.
        builder.forBaseline = codedIn.readBool();
        return builder;
    }

@SuppressWarnings("unchecked")
    class Builder implements DeferredValue<BuildConfigurationKeyValue.Key> {
        private BuildOptions buildOptions;
        private boolean forBaseline;

        @SuppressWarnings("unused")
        private static void setBuildOptions(Builder builder, Object value) {
            builder.buildOptions = (BuildOptions) value;
        }

        @Override
        public BuildConfigurationKeyValue.Key call() {
            // Reconstructs through the Key.create factory rather than a constructor, so whatever
            // that factory does with its arguments also applies to deserialized keys.
            return BuildConfigurationKeyValue.Key.create(
                buildOptions,
                forBaseline
            );
        }
    }
}
