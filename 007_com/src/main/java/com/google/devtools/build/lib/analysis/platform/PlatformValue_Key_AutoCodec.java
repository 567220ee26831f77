/*
 * Serializes a PlatformValue.Key as its label followed by its flag alias map, reading both from
 * private fields through VarHandles. Deserialization reads them back in that order into a Builder.
 * The Builder's call rebuilds the key through the static create factory rather than a constructor,
 * so whatever create does with its arguments also applies to deserialized keys.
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
  private static final VarHandle labelHandle;

  private static final VarHandle flagAliasMappingsHandle;

  static {
    try {
      // Uses a private lookup into the nested Key class. A missing or retyped field becomes an
      // AssertionError during class initialization.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(PlatformValue.Key.class, MethodHandles.lookup());
      labelHandle = lookup.findVarHandle(PlatformValue.Key.class, "label", Label.class);
      flagAliasMappingsHandle = lookup.findVarHandle(PlatformValue.Key.class, "flagAliasMappings", ImmutableMap.class);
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
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(PlatformValue.Key obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, PlatformValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize((Label) labelHandle.get(obj), codedOut);
    // The whole ImmutableMap goes to the context as one value, so the encoding of its entries is
    // left to the map's codec.
    context.serialize((ImmutableMap) flagAliasMappingsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<PlatformValue.Key> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Reads in the write order. Swapping these two lines would hand the label to
    // setFlagAliasMappings, and the ImmutableMap cast would fail.
    context.deserialize(codedIn, builder, Builder::setLabel);
    context.deserialize(codedIn, builder, Builder::setFlagAliasMappings);
    return builder;
  }

  class Builder implements DeferredValue<PlatformValue.Key> {
    private Label label;
    private ImmutableMap flagAliasMappings;
    private static void setLabel(Builder builder, Object value) {
      builder.label = (Label) value;
    }

    private static void setFlagAliasMappings(Builder builder, Object value) {
      builder.flagAliasMappings = (ImmutableMap) value;
    }

    @Override
    public PlatformValue.Key call() {
      // Called after both setters have run. Going through create means any checks or
      // canonicalisation inside it apply to deserialized keys as well.
      return PlatformValue.Key.create(label, flagAliasMappings);
    }
  }
}
