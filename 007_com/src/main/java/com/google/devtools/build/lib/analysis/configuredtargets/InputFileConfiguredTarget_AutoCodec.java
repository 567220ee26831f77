/*
 * Writes and reads an InputFileConfiguredTarget as five values: lookup key, visibility,
 * transitive-visibility requirement, single-file nested set and the symbolic-macro flag. The last
 * three are private fields read through VarHandles, which the static block resolves once;
 * singleFile is declared on the superclass FileConfiguredTarget. deserializeDeferred reads the
 * values back in the same order, passing the object values to Builder setters and assigning the
 * flag directly. Builder.call() hands all five to the constructor. Adding or removing a field
 * means changing serialize, deserializeDeferred, Builder and the constructor call together, in the
 * same order.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.devtools.build.lib.analysis.TransitiveVisibilityProvider;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class InputFileConfiguredTarget_AutoCodec extends DeferredObjectCodec<InputFileConfiguredTarget> {
  /**
   * Handles for private fields that are read without a getter; they are resolved once when the
   * class is initialized and are shared by every call.
   */
  private static final VarHandle transitiveVisibilityImposedByThisPackageHandle;
  private static final VarHandle singleFileHandle;
  private static final VarHandle isCreatedInSymbolicMacroHandle;
  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              com.google.devtools.build.lib.analysis.configuredtargets.InputFileConfiguredTarget
                  .class,
              MethodHandles.lookup());
      // A second private lookup is needed because singleFile is declared on FileConfiguredTarget,
      // and findVarHandle only finds fields declared on the class it is given.
      MethodHandles.Lookup superLookup =
          MethodHandles.privateLookupIn(
              com.google.devtools.build.lib.analysis.configuredtargets.FileConfiguredTarget.class,
              MethodHandles.lookup());
      transitiveVisibilityImposedByThisPackageHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.analysis.configuredtargets.InputFileConfiguredTarget
                  .class,
              "transitiveVisibilityImposedByThisPackage",
              TransitiveVisibilityProvider.Requirement.class);
      singleFileHandle =
          superLookup.findVarHandle(
              com.google.devtools.build.lib.analysis.configuredtargets.FileConfiguredTarget.class,
              "singleFile",
              NestedSet.class);
      isCreatedInSymbolicMacroHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.analysis.configuredtargets.InputFileConfiguredTarget
                  .class,
              "isCreatedInSymbolicMacro",
              boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or retyped field makes class initialization fail, with this AssertionError
      // wrapped in an ExceptionInInitializerError, so no target is ever encoded with an unresolved
      // handle.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<InputFileConfiguredTarget> getEncodedClass() {
    return InputFileConfiguredTarget.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(InputFileConfiguredTarget obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext serializationContext,
      InputFileConfiguredTarget input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    serializationContext.serialize(input.getLookupKey(), codedOut);
    // The order of these writes is the stream format; each must line up with the read at the same
    // position in deserializeDeferred.
    serializationContext.serialize(input.getVisibility(), codedOut);
    serializationContext.serialize(
        (com.google.devtools.build.lib.analysis.TransitiveVisibilityProvider
                .Requirement)
            transitiveVisibilityImposedByThisPackageHandle.get(input),
        codedOut);
    serializationContext.serialize(
        (com.google.devtools.build.lib.collect.nestedset.NestedSet)
            singleFileHandle.get(input),
        codedOut);
    // The flag is written as a raw boolean, with no tag and without passing through the context,
    // so it has to be read back with codedIn.readBool().
    codedOut.writeBoolNoTag((boolean) isCreatedInSymbolicMacroHandle.get(input));
  }

  @Override
  public DeferredValue<InputFileConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setLookupKey);
    context.deserialize(codedIn, builder, Builder::setVisibility);
    context.deserialize(codedIn, builder, Builder::setTransitiveVisibilityImposedByThisPackage);
    context.deserialize(codedIn, builder, Builder::setSingleFile);
    // Assigned directly instead of through a setter, because readBool returns the value at once;
    // it must stay after the four context reads, matching its place after singleFile in the
    // stream.
    builder.isCreatedInSymbolicMacro = codedIn.readBool();
    return builder;
  }

  /**
   * Gathers the decoded values until call(); each field stays null, or false for the flag, until
   * its setter or the direct assignment fills it.
   */
  private class Builder
      implements DeferredObjectCodec.DeferredValue<
          com.google.devtools.build.lib.analysis.configuredtargets.InputFileConfiguredTarget> {
    private com.google.devtools.build.lib.actions.ActionLookupKey lookupKey;
    private com.google.devtools.build.lib.collect.nestedset.NestedSet visibility;
    private com.google.devtools.build.lib.analysis.TransitiveVisibilityProvider.Requirement
        transitiveVisibilityImposedByThisPackage;
    private com.google.devtools.build.lib.collect.nestedset.NestedSet singleFile;
    private boolean isCreatedInSymbolicMacro;

    void setLookupKey(Object lookupKey) {
      this.lookupKey = (com.google.devtools.build.lib.actions.ActionLookupKey) lookupKey;
    }

    void setVisibility(Object visibility) {
      this.visibility = (com.google.devtools.build.lib.collect.nestedset.NestedSet) visibility;
    }

    void setTransitiveVisibilityImposedByThisPackage(Object transitiveVisibilityImposedByThisPackage) {
      this.transitiveVisibilityImposedByThisPackage =
          (com.google.devtools.build.lib.analysis.TransitiveVisibilityProvider.Requirement)
              transitiveVisibilityImposedByThisPackage;
    }

    void setSingleFile(Object singleFile) {
      this.singleFile = (com.google.devtools.build.lib.collect.nestedset.NestedSet) singleFile;
    }

    @Override
    public InputFileConfiguredTarget call() {
      // Argument order must follow the constructor's parameters. For example, swapping visibility
      // and singleFile would still compile, since both are raw NestedSet, but would silently mix
      // them up.
      return new InputFileConfiguredTarget(
          this.lookupKey,
          this.visibility,
          this.transitiveVisibilityImposedByThisPackage,
          this.singleFile,
          this.isCreatedInSymbolicMacro);
    }
  }
}
