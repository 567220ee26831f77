/*
 * Converts EnvironmentLabels objects to and from a byte stream for the skyframe serialization
 * layer. serialize reads four private fields through VarHandles and passes each to the
 * SerializationContext in a fixed order: label, environments, defaults, fulfillersMap.
 * deserializeDeferred reads the values back in that same order. It registers one Builder setter
 * per value with the AsyncDeserializationContext and returns the Builder. The Builder's call()
 * then hands the collected values to the EnvironmentLabels constructor. Nothing in the stream says
 * which field a value belongs to, so the write order and the read order must stay identical.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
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
import java.util.Collection;

// CHECKSTYLE.OFF: ReferenceEquality
// CHECKSTYLE.OFF: IdentifierName
// CHECKSTYLE.OFF: UnnecessaryLambda
class EnvironmentLabels_AutoCodec extends DeferredObjectCodec<EnvironmentLabels> {
  private static final VarHandle labelHandle;
  private static final VarHandle environmentsHandle;
  private static final VarHandle defaultsHandle;
  private static final VarHandle fulfillersMapHandle;
  // Handles for reading the private fields of the encoded class.
  static {
    try {
      // privateLookupIn gives this lookup access to the private members of EnvironmentLabels. Each
      // findVarHandle must name a field whose declared type matches exactly; for example,
      // environments must be declared as ImmutableSet, or the call throws.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(EnvironmentLabels.class, MethodHandles.lookup());
      labelHandle = lookup.findVarHandle(EnvironmentLabels.class, "label", Label.class);
      environmentsHandle = lookup.findVarHandle(EnvironmentLabels.class, "environments", ImmutableSet.class);
      defaultsHandle = lookup.findVarHandle(EnvironmentLabels.class, "defaults", ImmutableSet.class);
      fulfillersMapHandle = lookup.findVarHandle(EnvironmentLabels.class, "fulfillersMap", ImmutableSortedMap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A renamed or retyped field fails class initialization here, so the codec cannot load at
      // all rather than encoding the wrong data.
      throw new AssertionError(e);
    }
  }

  public EnvironmentLabels_AutoCodec() {
  }

  @Override
  public Class<EnvironmentLabels> getEncodedClass() {
    return EnvironmentLabels.class;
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
  public MemoizationEquality getMemoizationEquality(EnvironmentLabels obj) {
    // Unlike the other codecs alongside it, this one asks for value-based memoization, so
    // instances are compared by equality rather than by identity.
    return MemoizationEquality.BY_VALUE;
  }

  @Override
  public void serialize(SerializationContext context, EnvironmentLabels obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The VarHandle get returns the field as Object, and each value is written untagged. Position
    // in the stream is the only link back to the field.
    context.serialize((Object) labelHandle.get(obj), codedOut);
    context.serialize((Object) environmentsHandle.get(obj), codedOut);
    context.serialize((Object) defaultsHandle.get(obj), codedOut);
    context.serialize((Object) fulfillersMapHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<EnvironmentLabels> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each setter is registered rather than called directly, so it may run after this method
    // returns, once its value is ready. The Builder is therefore returned before its fields are
    // necessarily filled.
    context.deserialize(codedIn, builder, Builder::setLabel);
    context.deserialize(codedIn, builder, Builder::setEnvironments);
    context.deserialize(codedIn, builder, Builder::setDefaults);
    context.deserialize(codedIn, builder, Builder::setFulfillersMap);
    return builder;
  }
  class Builder implements DeferredValue<EnvironmentLabels> {
    private Label label;
    /**
     * Stored as a raw Collection because the setter only casts the decoded Object to Collection;
     * the constructor receives exactly that value.
     */
    private Collection environments;
    private Collection defaults;
    private ImmutableSortedMap fulfillersMap;

    private static void setLabel(Builder builder, Object value) {
      builder.label = (Label) value;
    }

    private static void setEnvironments(Builder builder, Object value) {
      builder.environments = (Collection) value;
    }

    private static void setDefaults(Builder builder, Object value) {
      builder.defaults = (Collection) value;
    }

    private static void setFulfillersMap(Builder builder, Object value) {
      builder.fulfillersMap = (ImmutableSortedMap) value;
    }

    @Override
    public EnvironmentLabels call() {
      // Any field whose setter has not yet run is still null when this passes it to the
      // constructor.
      return new EnvironmentLabels(
          label,
          environments,
          defaults,
          fulfillersMap);
    }
  }
}
