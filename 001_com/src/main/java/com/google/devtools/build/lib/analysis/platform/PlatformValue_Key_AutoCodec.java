/*
 * Turns a PlatformValue.Key, made of a label and a map of flag alias mappings, into a stream and
 * back. serialize reads both private fields through VarHandles and writes the label first, then
 * the map. deserializeDeferred requests them back in that order into a Builder. Builder.call
 * rebuilds the key through PlatformValue.Key.create instead of a constructor, so whatever checks
 * that factory makes also apply to decoded keys.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class PlatformValue_Key_AutoCodec extends DeferredObjectCodec<PlatformValue.Key> {
  private final VarHandle labelHandle;
  private final VarHandle flagAliasMappingsHandle;
  PlatformValue_Key_AutoCodec() {
      MethodHandles.Lookup lookupDefining;
      try {
          // A private lookup into the Key type is needed to reach its private fields. An access
          // failure becomes an IllegalStateException.
          lookupDefining = MethodHandles.privateLookupIn(PlatformValue.Key.class, MethodHandles.lookup());
          MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
      } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
      }
      try {
          this.labelHandle = lookupDefining.findVarHandle(PlatformValue.Key.class, "label", Label.class);
          // The map is read as a raw ImmutableMap, so its key and value types are not checked
          // here. A renamed field surfaces as an AssertionError when the codec is constructed.
          this.flagAliasMappingsHandle = lookupDefining.findVarHandle(PlatformValue.Key.class, "flagAliasMappings", ImmutableMap.class);
      } catch (NoSuchFieldException | IllegalAccessException e) {
          throw new AssertionError(e);
      }
  }
  @Override
  public Class<PlatformValue.Key> getEncodedClass() {
      return PlatformValue.Key.class;
  }
  @Override
  public boolean autoRegister() {
      return true;
  }
  @Override
  public void serialize(SerializationContext context, PlatformValue.Key obj, CodedOutputStream codedOut) throws SerializationException, IOException {
      // The label is written before the mappings map, and deserializeDeferred relies on this order
      // when it pairs stream values with setters.
      context.serialize((com.google.devtools.build.lib.cmdline.Label) this.labelHandle.get(obj), codedOut);
      context.serialize((com.google.common.collect.ImmutableMap) this.flagAliasMappingsHandle.get(obj), codedOut);
  }
  @Override
  public DeferredValue<PlatformValue.Key> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
      Builder builder = new Builder();
      // Values arrive through the setters, possibly after this method returns, so the key exists
      // only once call runs on the returned builder.
      context.deserialize(codedIn, builder, Builder::setLabel);
      context.deserialize(codedIn, builder, Builder::setFlagAliasMappings);
      return builder;
  }
  
  class Builder implements DeferredValue<PlatformValue.Key> {
      private Label label;
      private ImmutableMap flagAliasMappings;
      private static void setLabel(Builder builder, Object val) {
          builder.label = (Label) val;
      }
      private static void setFlagAliasMappings(Builder builder, Object val) {
          builder.flagAliasMappings = (ImmutableMap) val;
      }
      @Override
      public PlatformValue.Key call() {
          // The key is built through the create factory rather than a constructor, so every
          // decoded key passes through the same path as keys built elsewhere. A value that was
          // never set is passed as null.
          return PlatformValue.Key.create(this.label, this.flagAliasMappings);
      }
  }

}
