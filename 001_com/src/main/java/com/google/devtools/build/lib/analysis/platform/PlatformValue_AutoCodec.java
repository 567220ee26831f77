/*
 * Turns a PlatformValue into a stream and back. Writing reads its platform info and its optional
 * parsed flags through VarHandles and serializes them in that order. Reading requests the same two
 * values into a Builder, whose call method builds a new PlatformValue once both are set.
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
  private final VarHandle platformInfoHandle;
  private final VarHandle parsedFlagsHandle;
  PlatformValue_AutoCodec() {
      MethodHandles.Lookup lookupDefining;
      try {
          // A private lookup into PlatformValue is needed so that the VarHandles below can read
          // its private fields. A failure here becomes an IllegalStateException.
          lookupDefining = MethodHandles.privateLookupIn(PlatformValue.class, MethodHandles.lookup());
          MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
      } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
      }
      try {
          this.platformInfoHandle = lookupDefining.findVarHandle(PlatformValue.class, "platformInfo", PlatformInfo.class);
          // parsedFlags is found as a raw Optional, so its contents are never type-checked by this
          // codec. A wrong field name or type surfaces as an AssertionError during construction.
          this.parsedFlagsHandle = lookupDefining.findVarHandle(PlatformValue.class, "parsedFlags", Optional.class);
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
  public void serialize(SerializationContext context, PlatformValue obj, CodedOutputStream codedOut) throws SerializationException, IOException {
      // The platform info is written first, then the Optional of parsed flags. deserializeDeferred
      // must read them back in the same order.
      context.serialize((com.google.devtools.build.lib.analysis.platform.PlatformInfo) this.platformInfoHandle.get(obj), codedOut);
      context.serialize((java.util.Optional) this.parsedFlagsHandle.get(obj), codedOut);
  }
  @Override
  public DeferredValue<PlatformValue> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
      Builder builder = new Builder();
      // The setters may run after this method returns, so callers obtain the PlatformValue only
      // through the returned builder's call.
      context.deserialize(codedIn, builder, Builder::setPlatformInfo);
      context.deserialize(codedIn, builder, Builder::setParsedFlags);
      return builder;
  }
  
  class Builder implements DeferredValue<PlatformValue> {
      private PlatformInfo platformInfo;
      private Optional parsedFlags;
      private static void setPlatformInfo(Builder builder, Object val) {
          builder.platformInfo = (PlatformInfo) val;
      }
      private static void setParsedFlags(Builder builder, Object val) {
          builder.parsedFlags = (Optional) val;
      }
      @Override
      public PlatformValue call() {
          return new PlatformValue(this.platformInfo, this.parsedFlags);
      }
  }

}
