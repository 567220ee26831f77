/*
 * Encodes an InputFileConfiguredTarget as five values in a fixed order: lookup key, visibility
 * set, the package's transitive visibility provider, source artifact, and a raw boolean for
 * isCreatedInSymbolicMacro. Three of these are private fields read through VarHandles bound in the
 * constructor; the key and artifact come from public getters. On decode, the first four are
 * requested from the context with setter callbacks into a Builder, and the boolean is read
 * straight from the stream. The Builder's call() then passes all five to the constructor. Any
 * change to the write order must be mirrored in the read order.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import static java.lang.invoke.MethodHandles.lookup;
import static java.lang.invoke.MethodHandles.privateLookupIn;

import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@SuppressWarnings("unchecked")
class InputFileConfiguredTarget_AutoCodec extends DeferredObjectCodec<InputFileConfiguredTarget> {
  /**
   * Declared in AbstractConfiguredTarget, two levels up, so it is bound through that class's
   * private lookup rather than the subclass's.
   */
  private final VarHandle visibilityHandle;
  private final VarHandle transitiveVisibilityImposedByThisPackageHandle;
  private final VarHandle isCreatedInSymbolicMacroHandle;
  InputFileConfiguredTarget_AutoCodec() {
    MethodHandles.Lookup lookup_1;
    MethodHandles.Lookup lookup_2;
    MethodHandles.Lookup lookup_3;
    try {
      lookup_1 = privateLookupIn(InputFileConfiguredTarget.class, lookup());
      lookup_2 = privateLookupIn(FileConfiguredTarget.class, lookup());
      lookup_3 = privateLookupIn(AbstractConfiguredTarget.class, lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Declared types must match exactly (NestedSet, PackageSpecificationProvider and primitive
      // boolean); a rename or type change ends construction with AssertionError.
      this.visibilityHandle = lookup_3.findVarHandle(AbstractConfiguredTarget.class, "visibility", NestedSet.class);
      this.transitiveVisibilityImposedByThisPackageHandle = lookup_1.findVarHandle(InputFileConfiguredTarget.class, "transitiveVisibilityImposedByThisPackage", PackageSpecificationProvider.class);
      this.isCreatedInSymbolicMacroHandle = lookup_1.findVarHandle(InputFileConfiguredTarget.class, "isCreatedInSymbolicMacro", boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<InputFileConfiguredTarget> getEncodedClass() {
    return InputFileConfiguredTarget.class;
  }

  @SuppressWarnings("unused")
  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, InputFileConfiguredTarget obj,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(obj.getLookupKey(),codedOut);
    context.serialize((NestedSet) this.visibilityHandle.get(obj),codedOut);
    context.serialize((PackageSpecificationProvider) this.transitiveVisibilityImposedByThisPackageHandle.get(obj),codedOut);
    context.serialize(obj.getArtifact(),codedOut);
    // Written last, with no tag and without the context, so it is a single varint byte that must
    // be read last with readBool.
    codedOut.writeBoolNoTag((boolean) this.isCreatedInSymbolicMacroHandle.get(obj));
  }

  @Override
  public DeferredValue<InputFileConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder_ = new Builder();
    context.deserialize(codedIn, builder_, Builder::setLookupKey);
    context.deserialize(codedIn, builder_, Builder::setVisibility);
    context.deserialize(codedIn, builder_, Builder::setTransitiveVisibilityImposedByThisPackage);
    context.deserialize(codedIn, builder_, Builder::setArtifact);
    ((Builder) builder_).isCreatedInSymbolicMacro = (boolean) codedIn.readBool();
    return builder_;
  }

  class Builder implements DeferredValue<InputFileConfiguredTarget> {
    private ActionLookupKey lookupKey;

    private NestedSet visibility;

    private PackageSpecificationProvider transitiveVisibilityImposedByThisPackage;

    private Artifact.SourceArtifact artifact;

    private boolean isCreatedInSymbolicMacro;

    private static void setLookupKey(Builder builder, Object value) {
      builder.lookupKey = (ActionLookupKey) value;
    }

    private static void setVisibility(Builder builder, Object value) {
      builder.visibility = (NestedSet) value;
    }

    private static void setTransitiveVisibilityImposedByThisPackage(Builder builder, Object value) {
      builder.transitiveVisibilityImposedByThisPackage = (PackageSpecificationProvider) value;
    }

    private static void setArtifact(Builder builder, Object value) {
      // The context decodes whatever artifact was written, but this cast accepts only
      // Artifact.SourceArtifact and throws ClassCastException for any other artifact type.
      builder.artifact = (Artifact.SourceArtifact) value;
    }

    @Override
    public InputFileConfiguredTarget call() {
      // Arguments follow the constructor's order, which matches the write order: key, visibility,
      // provider, artifact, flag.
      return new InputFileConfiguredTarget(this.lookupKey, this.visibility, this.transitiveVisibilityImposedByThisPackage, this.artifact, this.isCreatedInSymbolicMacro);
    }

  }
}
