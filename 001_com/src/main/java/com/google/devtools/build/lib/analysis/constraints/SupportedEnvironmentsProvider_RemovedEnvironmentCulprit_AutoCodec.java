/*
 * Encodes a RemovedEnvironmentCulprit record as two values, the culprit and then the selected
 * dependency, and rebuilds it through the record's constructor. The constructor resolves
 * VarHandles on both private record fields once. serialize reads the fields through those handles.
 * deserializeDeferred registers a setter for each value, in the same order, on a Builder that the
 * context returns as a deferred value. Builder.call creates the record from the stored values, so
 * the order in serialize, deserializeDeferred and call must stay aligned.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.devtools.build.lib.analysis.LabelAndLocation;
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

class SupportedEnvironmentsProvider_RemovedEnvironmentCulprit_AutoCodec
    extends DeferredObjectCodec<SupportedEnvironmentsProvider.RemovedEnvironmentCulprit> {
  /**
   * Handles to the record's private component fields, set once in the constructor and read on
   * every serialize.
   */
  private final VarHandle culpritHandle;
  private final VarHandle selectedDepForCulpritHandle;

  SupportedEnvironmentsProvider_RemovedEnvironmentCulprit_AutoCodec() {
    MethodHandles.Lookup privateLookup;
    try {
      privateLookup =
          MethodHandles.privateLookupIn(
              SupportedEnvironmentsProvider.RemovedEnvironmentCulprit.class,
              MethodHandles.lookup());
      // The superclass lookup is made only for its access check; its result is unused.
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      // If the record's class cannot be opened for private access, its fields cannot be read, so
      // construction fails here.
      throw new IllegalStateException(e);
    }
    try {
      culpritHandle =
          privateLookup.findVarHandle(
              SupportedEnvironmentsProvider.RemovedEnvironmentCulprit.class,
              "culprit",
              LabelAndLocation.class);
      selectedDepForCulpritHandle =
          privateLookup.findVarHandle(
              SupportedEnvironmentsProvider.RemovedEnvironmentCulprit.class,
              "selectedDepForCulprit",
              Label.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // The lookup matches both component name and type, so renaming a record component or
      // changing its type stops construction with this error.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<SupportedEnvironmentsProvider.RemovedEnvironmentCulprit> getEncodedClass() {
    return SupportedEnvironmentsProvider.RemovedEnvironmentCulprit.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      SupportedEnvironmentsProvider.RemovedEnvironmentCulprit obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // culprit is written first and selectedDepForCulprit second; deserializeDeferred must register
    // its setters in that same order.
    context.serialize((LabelAndLocation) culpritHandle.get(obj), codedOut);
    context.serialize((Label) selectedDepForCulpritHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<SupportedEnvironmentsProvider.RemovedEnvironmentCulprit> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The context fills the builder through each setter once that value is ready, so the builder
    // can be returned before both fields are set.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setCulprit);
    context.deserialize(codedIn, builder, Builder::setSelectedDepForCulprit);
    return builder;
  }

  class Builder implements DeferredValue<SupportedEnvironmentsProvider.RemovedEnvironmentCulprit> {
    private LabelAndLocation culprit;
    private Label selectedDepForCulprit;

    private static void setCulprit(Builder builder, Object value) {
      builder.culprit = (LabelAndLocation) value;
    }

    private static void setSelectedDepForCulprit(Builder builder, Object value) {
      builder.selectedDepForCulprit = (Label) value;
    }

    @Override
    public SupportedEnvironmentsProvider.RemovedEnvironmentCulprit call() {
      // call relies on both setters having run; a field still unset would reach the record
      // constructor as null.
      return new SupportedEnvironmentsProvider.RemovedEnvironmentCulprit(
          culprit, selectedDepForCulprit);
    }
  }
}
