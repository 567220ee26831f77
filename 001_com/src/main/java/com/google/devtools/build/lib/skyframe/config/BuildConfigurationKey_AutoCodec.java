/*
 * Encodes a BuildConfigurationKey as its one BuildOptions field and decodes it into a deferred
 * Builder that creates the key once that field is available. The constructor obtains a
 * private-access VarHandle on the options field, and serialize reads through it.
 * deserializeDeferred gives the context a setter and returns the Builder. The Builder's call()
 * goes through BuildConfigurationKey.create instead of writing the field directly.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;

import java.io.IOException;
import java.lang.invoke.VarHandle;

/** AutoCodec for {@link BuildConfigurationKey}. */
class BuildConfigurationKey_AutoCodec extends DeferredObjectCodec<BuildConfigurationKey> {
  /**
   * VarHandle on the private options field, usable only because of the private lookup built in the
   * constructor.
   */
  private final VarHandle optionsHandle;

  BuildConfigurationKey_AutoCodec() {
    java.lang.invoke.MethodHandles.Lookup lookup;
    try {
      // privateLookupIn is needed because options is private; if access is refused, the codec
      // cannot be constructed at all.
      lookup = java.lang.invoke.MethodHandles.privateLookupIn(
          com.google.devtools.build.lib.skyframe.config.BuildConfigurationKey.class,
          java.lang.invoke.MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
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
  public void serialize(com.google.devtools.build.lib.skyframe.serialization.SerializationContext context, BuildConfigurationKey input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    // The cast restores the static type of the handle's Object result before the context encodes
    // it.
    context.serialize((BuildOptions) optionsHandle.get(input),
        codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    Builder builder = new Builder();
    // The context delivers the decoded value through Builder::setOptions, possibly after this
    // returns, so the key is built only when call() runs.
    context.deserialize(codedIn, builder, Builder::setOptions);
    return builder;
  }

  class Builder implements DeferredValue<BuildConfigurationKey> {
    private BuildOptions options;

    private static void setOptions(Builder builder, Object value) {
      builder.options = (BuildOptions) value;
    }

    @Override
    public BuildConfigurationKey call() {
      // Decoded keys go through create rather than a raw allocation, so whatever create does
      // applies to them as well.
      return BuildConfigurationKey.create(options);
    }
  }
}
