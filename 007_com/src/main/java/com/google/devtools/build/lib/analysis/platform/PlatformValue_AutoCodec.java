/*
 * Serializes a PlatformValue as two values, its platform info and its Optional of parsed flags,
 * written through the serialization context in that order. Both values are read from private
 * fields through VarHandles. Deserialization reads them back in the same order into a Builder,
 * whose setters may run later. The Builder is returned as a deferred value that constructs the
 * PlatformValue when called.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Optional;

class PlatformValue_AutoCodec extends DeferredObjectCodec<PlatformValue> {
  private static final VarHandle platformInfoHandle;

  private static final VarHandle parsedFlagsHandle;

  static {
    try {
      // If either field lookup fails, the AssertionError aborts class initialization, so renaming
      // or retyping a field in PlatformValue breaks this codec as soon as it loads.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(PlatformValue.class, MethodHandles.lookup());
      platformInfoHandle = lookup.findVarHandle(PlatformValue.class, "platformInfo", PlatformInfo.class);
      parsedFlagsHandle = lookup.findVarHandle(PlatformValue.class, "parsedFlags", Optional.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<PlatformValue> getEncodedClass() {
    return PlatformValue.class;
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
  public MemoizationEquality getMemoizationEquality(PlatformValue obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, PlatformValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize((PlatformInfo) platformInfoHandle.get(obj), codedOut);
    // The Optional itself is handed to the context, so whichever codec handles Optional decides
    // how presence and absence are encoded.
    context.serialize((Optional) parsedFlagsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<PlatformValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Values must be consumed in the order serialize wrote them: platform info first, then parsed
    // flags. Swapping these lines would make the setters' casts fail.
    context.deserialize(codedIn, builder, Builder::setPlatformInfo);
    context.deserialize(codedIn, builder, Builder::setParsedFlags);
    return builder;
  }

  class Builder implements DeferredValue<PlatformValue> {
    private PlatformInfo platformInfo;
    private Optional parsedFlags;
    private static void setPlatformInfo(Builder builder, Object value) {
      builder.platformInfo = (PlatformInfo) value;
    }

    private static void setParsedFlags(Builder builder, Object value) {
      builder.parsedFlags = (Optional) value;
    }

    @Override
    public PlatformValue call() {
      // Runs once both deferred sets are done, and passes the raw Optional through unchanged.
      return new PlatformValue(platformInfo, parsedFlags);
    }
  }
}
