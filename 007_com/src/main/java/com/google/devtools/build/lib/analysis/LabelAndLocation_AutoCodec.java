/*
 * Writes a LabelAndLocation to a protobuf stream as its label followed by its location, then reads
 * them back in the same order into a Builder that builds the object from both values. The static
 * block makes VarHandles once, and serialize reads the private fields through them.
 * deserializeDeferred hands each decoded value to a static setter and returns the Builder itself
 * as the deferred result.
 */
package com.google.devtools.build.lib.analysis;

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

import net.syralix.java.syntax.Location;

class LabelAndLocation_AutoCodec extends DeferredObjectCodec<LabelAndLocation> {
  @Override
  public Class<LabelAndLocation> getEncodedClass() {
    return LabelAndLocation.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return DeferredObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(LabelAndLocation obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, LabelAndLocation obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The label must be written before the location because deserializeDeferred reads them in that
    // order; changing the order on only one side would put a Location into the label field and
    // fail the cast in setLabel.
    context.serialize((Label) labelHandle.get(obj), codedOut);
    context.serialize((Location) locationHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<LabelAndLocation> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    LabelAndLocation_AutoCodec.Builder builder =
        new LabelAndLocation_AutoCodec.Builder();
    context.deserialize(codedIn, builder, LabelAndLocation_AutoCodec.Builder::setLabel);
    context.deserialize(codedIn, builder, LabelAndLocation_AutoCodec.Builder::setLocation);
    return builder;
  }

  @SuppressWarnings("unchecked")
  class Builder implements DeferredValue<LabelAndLocation> {
    private Label label;

    private Location location;

    private static void setLabel(LabelAndLocation_AutoCodec.Builder builder, Object label) {
      builder.label = (Label) label;
    }

    private static void setLocation(
        LabelAndLocation_AutoCodec.Builder builder, Object location) {
      builder.location = (Location) location;
    }

    @Override
    @SuppressWarnings("all")
    public LabelAndLocation call() {
      return new LabelAndLocation(this.label, this.location);
    }
  }

  private static final VarHandle labelHandle;

  private static final VarHandle locationHandle;

  static {
    try {
      // privateLookupIn gives access to LabelAndLocation's private fields, and findVarHandle needs
      // the exact field name and type. Renaming or retyping either field makes it throw here, and
      // the AssertionError stops this codec class from initializing.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(LabelAndLocation.class, MethodHandles.lookup());
      labelHandle = lookup.findVarHandle(LabelAndLocation.class, "label", Label.class);
      locationHandle = lookup.findVarHandle(LabelAndLocation.class, "location", Location.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
