/*
 * Encodes and decodes ConfigMatchingProvider.MatchResult.InError objects, whose only state is an
 * ImmutableList of error strings held in the private field errors. The constructor gets a private
 * lookup and a VarHandle on that field, so serialize can read it without an accessor.
 * deserializeDeferred reads the single value back into a Builder, and the InError is only
 * constructed when the Builder's call() runs.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@SuppressWarnings({"unchecked", "unused"})
class ConfigMatchingProvider_MatchResult_InError_AutoCodec
    extends DeferredObjectCodec<ConfigMatchingProvider.MatchResult.InError> {
  // Reads InError's private errors field; it is bound once in the constructor and reused by every
  // serialize call.
  private final VarHandle errorsHandle;

  ConfigMatchingProvider_MatchResult_InError_AutoCodec() {
    MethodHandles.Lookup lookupObj;
    try {
      lookupObj =
          MethodHandles.privateLookupIn(
              ConfigMatchingProvider.MatchResult.InError.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    // If the errors field is renamed or no longer typed as ImmutableList, findVarHandle fails and
    // construction stops with an AssertionError, so no codec exists without a working handle.
    try {
      errorsHandle =
          lookupObj.findVarHandle(
              ConfigMatchingProvider.MatchResult.InError.class, "errors", ImmutableList.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ConfigMatchingProvider.MatchResult.InError> getEncodedClass() {
    return ConfigMatchingProvider.MatchResult.InError.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      ConfigMatchingProvider.MatchResult.InError obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Writes exactly one value, the whole list, so deserializeDeferred must read exactly one value
    // back.
    context.serialize((ImmutableList<String>) errorsHandle.get(obj), codedOut);
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public DeferredValue<ConfigMatchingProvider.MatchResult.InError> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();

    // The context passes the decoded list to setErrors instead of returning it, so the builder's
    // field is filled by that callback.
    context.deserialize(codedIn, builder, Builder::setErrors);

    return builder;
  }

  class Builder implements DeferredValue<ConfigMatchingProvider.MatchResult.InError> {
    private ImmutableList<String> errors;

    @SuppressWarnings("unchecked")
    private static void setErrors(Builder builder, Object value) {
      // Only the ImmutableList type is checked at runtime; the String element type is assumed.
      builder.errors = (ImmutableList<String>) value;
    }

    @Override
    public ConfigMatchingProvider.MatchResult.InError call() {
      return new ConfigMatchingProvider.MatchResult.InError(errors);
    }
  }
}
