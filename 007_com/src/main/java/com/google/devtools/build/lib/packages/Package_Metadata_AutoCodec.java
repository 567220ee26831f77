/*
 * Converts Package.Metadata objects to and from a byte stream for skyframe serialization by
 * reading nine private fields through VarHandles. Eight object fields go through the
 * SerializationContext, and the boolean succinctTargetNotFoundErrors is written inline as a raw
 * bool. That bool sits between configSettingVisibilityPolicy and sourceRoot, so the stream mixes
 * context-encoded values and a bare bool. deserializeDeferred reads the same sequence and
 * registers a Builder setter for each object value. It reads the bool synchronously at its
 * position and returns the Builder as the deferred result. The Builder's call() builds the
 * Metadata from the nine collected values.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Optional;

// CHECKSTYLE.OFF: ReferenceEquality
// CHECKSTYLE.OFF: IdentifierName
// CHECKSTYLE.OFF: UnnecessaryLambda
class Package_Metadata_AutoCodec extends DeferredObjectCodec<Package.Metadata> {
  private static final VarHandle packageIdentifierHandle;
  private static final VarHandle buildFilenameHandle;
  private static final VarHandle buildFileLabelHandle;
  private static final VarHandle repositoryMappingHandle;
  private static final VarHandle associatedModuleNameHandle;
  private static final VarHandle associatedModuleVersionHandle;
  private static final VarHandle configSettingVisibilityPolicyHandle;
  private static final VarHandle succinctTargetNotFoundErrorsHandle;
  private static final VarHandle sourceRootHandle;
  // Handles for reading the private fields of the encoded class.
  static {
    try {
      // The private lookup gives the handles read access to the private fields of the nested
      // Metadata class.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(Package.Metadata.class, MethodHandles.lookup());
      packageIdentifierHandle = lookup.findVarHandle(Package.Metadata.class, "packageIdentifier", PackageIdentifier.class);
      buildFilenameHandle = lookup.findVarHandle(Package.Metadata.class, "buildFilename", RootedPath.class);
      buildFileLabelHandle = lookup.findVarHandle(Package.Metadata.class, "buildFileLabel", Label.class);
      repositoryMappingHandle = lookup.findVarHandle(Package.Metadata.class, "repositoryMapping", RepositoryMapping.class);
      // Generic type arguments are erased, so the Optional fields are matched by the raw
      // Optional.class. A change to the Optional's element type would go unnoticed here.
      associatedModuleNameHandle = lookup.findVarHandle(Package.Metadata.class, "associatedModuleName", Optional.class);
      associatedModuleVersionHandle = lookup.findVarHandle(Package.Metadata.class, "associatedModuleVersion", Optional.class);
      // The declared field type must be exactly Package.ConfigSettingVisibilityPolicy, or
      // findVarHandle throws.
      configSettingVisibilityPolicyHandle = lookup.findVarHandle(Package.Metadata.class, "configSettingVisibilityPolicy", Package.ConfigSettingVisibilityPolicy.class);
      succinctTargetNotFoundErrorsHandle = lookup.findVarHandle(Package.Metadata.class, "succinctTargetNotFoundErrors", boolean.class);
      sourceRootHandle = lookup.findVarHandle(Package.Metadata.class, "sourceRoot", Root.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Any lookup failure becomes an AssertionError that stops the codec class from initializing.
      throw new AssertionError(e);
    }
  }

  public Package_Metadata_AutoCodec() {
  }

  @Override
  public Class<Package.Metadata> getEncodedClass() {
    return Package.Metadata.class;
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
  public MemoizationEquality getMemoizationEquality(Package.Metadata obj) {
    // Memoization is by identity; distinct but equal Metadata objects are each serialized
    // separately.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, Package.Metadata obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The write order of these nine values is the only description of the format.
    // deserializeDeferred must read them in exactly the same order.
    context.serialize((Object) packageIdentifierHandle.get(obj), codedOut);
    context.serialize((Object) buildFilenameHandle.get(obj), codedOut);
    context.serialize((Object) buildFileLabelHandle.get(obj), codedOut);
    context.serialize((Object) repositoryMappingHandle.get(obj), codedOut);
    // The Optional itself, not its contents, is passed to the context. setAssociatedModuleName and
    // setAssociatedModuleVersion later receive an Optional back.
    context.serialize((Object) associatedModuleNameHandle.get(obj), codedOut);
    context.serialize((Object) associatedModuleVersionHandle.get(obj), codedOut);
    context.serialize((Object) configSettingVisibilityPolicyHandle.get(obj), codedOut);
    // This bool is written without a tag between two context-encoded values. Moving it would shift
    // every later value for the reader.
    codedOut.writeBoolNoTag((boolean) succinctTargetNotFoundErrorsHandle.get(obj));
    context.serialize((Object) sourceRootHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<Package.Metadata> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setPackageIdentifier);
    context.deserialize(codedIn, builder, Builder::setBuildFilename);
    context.deserialize(codedIn, builder, Builder::setBuildFileLabel);
    context.deserialize(codedIn, builder, Builder::setRepositoryMapping);
    context.deserialize(codedIn, builder, Builder::setAssociatedModuleName);
    context.deserialize(codedIn, builder, Builder::setAssociatedModuleVersion);
    context.deserialize(codedIn, builder, Builder::setConfigSettingVisibilityPolicy);
    // Read at the same position it was written, after the policy and before sourceRoot. Reading it
    // one step earlier or later would misread the stream.
    builder.succinctTargetNotFoundErrors = codedIn.readBool();
    // sourceRoot is the last value both written and read.
    context.deserialize(codedIn, builder, Builder::setSourceRoot);
    return builder;
  }
  class Builder implements DeferredValue<Package.Metadata> {
    private PackageIdentifier packageIdentifier;
    private RootedPath buildFilename;
    private Label buildFileLabel;
    private RepositoryMapping repositoryMapping;
    /**
     * The raw Optional matches the unchecked cast in the setter; nothing here checks the element
     * type.
     */
    private Optional associatedModuleName;
    private Optional associatedModuleVersion;
    private Package.ConfigSettingVisibilityPolicy configSettingVisibilityPolicy;
    /**
     * Assigned directly by deserializeDeferred, so it has no setter and stays false until then.
     */
    private boolean succinctTargetNotFoundErrors;
    private Root sourceRoot;

    private static void setPackageIdentifier(Builder builder, Object value) {
      builder.packageIdentifier = (PackageIdentifier) value;
    }

    private static void setBuildFilename(Builder builder, Object value) {
      builder.buildFilename = (RootedPath) value;
    }

    private static void setBuildFileLabel(Builder builder, Object value) {
      builder.buildFileLabel = (Label) value;
    }

    private static void setRepositoryMapping(Builder builder, Object value) {
      builder.repositoryMapping = (RepositoryMapping) value;
    }

    private static void setAssociatedModuleName(Builder builder, Object value) {
      builder.associatedModuleName = (Optional) value;
    }

    private static void setAssociatedModuleVersion(Builder builder, Object value) {
      builder.associatedModuleVersion = (Optional) value;
    }

    private static void setConfigSettingVisibilityPolicy(Builder builder, Object value) {
      builder.configSettingVisibilityPolicy = (Package.ConfigSettingVisibilityPolicy) value;
    }

    private static void setSourceRoot(Builder builder, Object value) {
      builder.sourceRoot = (Root) value;
    }

    @Override
    public Package.Metadata call() {
      // The arguments follow the constructor's parameter order. Several neighbouring parameters
      // share a type, such as the two Optionals, so a swap would compile but mix up the values.
      return new Package.Metadata(
          packageIdentifier,
          buildFilename,
          buildFileLabel,
          repositoryMapping,
          associatedModuleName,
          associatedModuleVersion,
          configSettingVisibilityPolicy,
          succinctTargetNotFoundErrors,
          sourceRoot);
    }
  }
}
