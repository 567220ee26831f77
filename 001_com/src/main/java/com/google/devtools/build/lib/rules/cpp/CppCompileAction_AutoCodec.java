/*
 * Converts a CppCompileAction to a byte stream and back for the serialization framework. serialize
 * takes the owner from the public getter and reads every other field through a VarHandle. It
 * writes object fields through the SerializationContext and the five flags as raw booleans.
 * deserializeDeferred reads the same values in the same order: each object value goes into a
 * Builder through a static setter, and each flag is read directly into a Builder field. The
 * Builder is returned as the deferred value, and its call() passes the gathered fields to the
 * CppCompileAction constructor, so the write order, read order and constructor argument order must
 * all agree.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionKeyComputer;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.config.BuildConfigurationValue;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// Codec for CppCompileAction; private fields are read through VarHandles.
@SuppressWarnings({"unchecked", "AndroidJdkLibsChecker", "Interruption"})
class CppCompileAction_AutoCodec extends DeferredObjectCodec<CppCompileAction> {
  // Each handle is bound once in the constructor to one private field and then reused for every
  // action serialized; all but rawOutputsHandle point at fields declared on CppCompileAction.
  private final VarHandle mandatoryInputsHandle;

  // Points at a field declared on AbstractAction, not CppCompileAction, and is looked up with type
  // Object, so its value is written and read back without any cast.
  private final VarHandle rawOutputsHandle;

  private final VarHandle gcnoFileHandle;

  private final VarHandle sourceFileHandle;

  private final VarHandle dotdFileHandle;

  private final VarHandle configurationHandle;

  private final VarHandle mandatorySpawnInputsHandle;

  private final VarHandle allowedDerivedInputsHandle;

  private final VarHandle additionalPrunableHeadersHandle;

  private final VarHandle grepIncludesHandle;

  // The five boolean handles, from here through needsIncludeValidationHandle, feed the raw bool
  // writes in serialize rather than the context.
  private final VarHandle shareableHandle;

  private final VarHandle shouldScanIncludesHandle;

  private final VarHandle usePicHandle;

  private final VarHandle useHeaderModulesHandle;

  private final VarHandle needsIncludeValidationHandle;

  private final VarHandle ccCompilationContextHandle;

  private final VarHandle builtinIncludeFilesHandle;

  private final VarHandle additionalIncludeScanningRootsHandle;

  private final VarHandle compileCommandLineHandle;

  private final VarHandle executionInfoHandle;

  private final VarHandle actionNameHandle;

  private final VarHandle featureConfigurationHandle;

  private final VarHandle builtInIncludeDirectoriesHandle;

  private final VarHandle paramFilePathHandle;

  private final VarHandle moduleFilesHandle;

  private final VarHandle modmapInputFileHandle;


  // Resolves all field handles up front so that serialize only does handle reads; any failure here
  // prevents the codec from being constructed at all.
  @SuppressWarnings("unchecked")
  CppCompileAction_AutoCodec() {
    // Two lookups are needed because findVarHandle requires a lookup with private access to the
    // class that declares the field: privateLookup serves CppCompileAction's fields and
    // privateLookup1 serves AbstractAction's rawOutputs.
    MethodHandles.Lookup privateLookup;
    MethodHandles.Lookup privateLookup1;
    try {
      // privateLookupIn throws IllegalAccessException when module access rules deny deep
      // reflection into the target class; this is rethrown unchecked so construction fails
      // immediately.
      privateLookup = MethodHandles.privateLookupIn(CppCompileAction.class, MethodHandles.lookup());
      privateLookup1 = MethodHandles.privateLookupIn(AbstractAction.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(ActionKeyComputer.class, MethodHandles.lookup());
    } catch(IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    // findVarHandle matches both the field name and its exact declared type, so renaming a field
    // or changing its type in CppCompileAction causes NoSuchFieldException here, surfaced as an
    // AssertionError.
    try {
      this.mandatoryInputsHandle = privateLookup.findVarHandle(CppCompileAction.class, "mandatoryInputs", NestedSet.class);
      // Uses privateLookup1 and the declaring class AbstractAction; the Object type here must
      // match rawOutputs' declared type exactly.
      this.rawOutputsHandle = privateLookup1.findVarHandle(AbstractAction.class, "rawOutputs", Object.class);
      this.gcnoFileHandle = privateLookup.findVarHandle(CppCompileAction.class, "gcnoFile", Artifact.class);
      this.sourceFileHandle = privateLookup.findVarHandle(CppCompileAction.class, "sourceFile", Artifact.class);
      this.dotdFileHandle = privateLookup.findVarHandle(CppCompileAction.class, "dotdFile", Artifact.class);
      this.configurationHandle = privateLookup.findVarHandle(CppCompileAction.class, "configuration", BuildConfigurationValue.class);
      this.mandatorySpawnInputsHandle = privateLookup.findVarHandle(CppCompileAction.class, "mandatorySpawnInputs", NestedSet.class);
      this.allowedDerivedInputsHandle = privateLookup.findVarHandle(CppCompileAction.class, "allowedDerivedInputs", NestedSet.class);
      this.additionalPrunableHeadersHandle = privateLookup.findVarHandle(CppCompileAction.class, "additionalPrunableHeaders", NestedSet.class);
      this.grepIncludesHandle = privateLookup.findVarHandle(CppCompileAction.class, "grepIncludes", Artifact.class);
      // The five boolean fields are looked up with primitive boolean.class, so their handles
      // return primitives, matching the (boolean) casts in serialize.
      this.shareableHandle = privateLookup.findVarHandle(CppCompileAction.class, "shareable", boolean.class);
      this.shouldScanIncludesHandle = privateLookup.findVarHandle(CppCompileAction.class, "shouldScanIncludes", boolean.class);
      this.usePicHandle = privateLookup.findVarHandle(CppCompileAction.class, "usePic", boolean.class);
      this.useHeaderModulesHandle = privateLookup.findVarHandle(CppCompileAction.class, "useHeaderModules", boolean.class);
      this.needsIncludeValidationHandle = privateLookup.findVarHandle(CppCompileAction.class, "needsIncludeValidation", boolean.class);
      this.ccCompilationContextHandle = privateLookup.findVarHandle(CppCompileAction.class, "ccCompilationContext", CcCompilationContext.class);
      this.builtinIncludeFilesHandle = privateLookup.findVarHandle(CppCompileAction.class, "builtinIncludeFiles", ImmutableList.class);
      this.additionalIncludeScanningRootsHandle = privateLookup.findVarHandle(CppCompileAction.class, "additionalIncludeScanningRoots", ImmutableList.class);
      this.compileCommandLineHandle = privateLookup.findVarHandle(CppCompileAction.class, "compileCommandLine", CompileCommandLine.class);
      this.executionInfoHandle = privateLookup.findVarHandle(CppCompileAction.class, "executionInfo", ImmutableMap.class);
      this.actionNameHandle = privateLookup.findVarHandle(CppCompileAction.class, "actionName", String.class);
      this.featureConfigurationHandle = privateLookup.findVarHandle(CppCompileAction.class, "featureConfiguration", CcToolchainFeatures.FeatureConfiguration.class);
      // builtInIncludeDirectories is a separate field from builtinIncludeFiles despite the similar
      // name; both are ImmutableList and are written in different positions.
      this.builtInIncludeDirectoriesHandle = privateLookup.findVarHandle(CppCompileAction.class, "builtInIncludeDirectories", ImmutableList.class);
      this.paramFilePathHandle = privateLookup.findVarHandle(CppCompileAction.class, "paramFilePath", PathFragment.class);
      this.moduleFilesHandle = privateLookup.findVarHandle(CppCompileAction.class, "moduleFiles", NestedSet.class);
      this.modmapInputFileHandle = privateLookup.findVarHandle(CppCompileAction.class, "modmapInputFile", Artifact.class);
    } catch(NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e) ;
    }
  }

  // Tells the framework which concrete class this codec encodes; instances of other classes are
  // not routed here.
  @Override
  public Class<CppCompileAction> getEncodedClass() {
    return CppCompileAction.class;
  }

  // Returns true, opting this codec in to the framework's automatic registration.
  @Override
  public boolean autoRegister() {
    return true;
  }

  // The sequence of writes below is the wire format. deserializeDeferred must read exactly the
  // same sequence, and adding, removing or reordering a field requires the same edit in both
  // methods.
  @Override
  public void serialize(
      SerializationContext context, CppCompileAction obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The owner comes from the getter rather than a handle and is the first value on the stream,
    // matching setOwner being the first read.
    context.serialize(obj.getOwner(), codedOut);
    // The cast gives the signature-polymorphic VarHandle.get its return type at this call site;
    // the value is then written through the context.
    context.serialize(((NestedSet) mandatoryInputsHandle.get(obj)), codedOut);
    // No cast here, so the call site's return type is Object, which matches the Object type
    // rawOutputsHandle was resolved with.
    context.serialize(rawOutputsHandle.get(obj), codedOut);
    context.serialize(((Artifact) gcnoFileHandle.get(obj)), codedOut);
    context.serialize(((Artifact) sourceFileHandle.get(obj)), codedOut);
    context.serialize(((Artifact) dotdFileHandle.get(obj)), codedOut);
    context.serialize(((BuildConfigurationValue) configurationHandle.get(obj)), codedOut);
    context.serialize(((NestedSet) mandatorySpawnInputsHandle.get(obj)), codedOut);
    context.serialize(((NestedSet) allowedDerivedInputsHandle.get(obj)), codedOut);
    context.serialize(((NestedSet) additionalPrunableHeadersHandle.get(obj)), codedOut);
    context.serialize(((Artifact) grepIncludesHandle.get(obj)), codedOut);
    // The five flags are written as untagged bools, one byte each, straight to the stream rather
    // than through the context. Their order is shareable, shouldScanIncludes, usePic,
    // useHeaderModules, needsIncludeValidation, and the reads at the matching position in
    // deserializeDeferred must follow it exactly.
    codedOut.writeBoolNoTag(((boolean) shareableHandle.get(obj)));
    codedOut.writeBoolNoTag(((boolean) shouldScanIncludesHandle.get(obj)));
    codedOut.writeBoolNoTag(((boolean) usePicHandle.get(obj)));
    codedOut.writeBoolNoTag(((boolean) useHeaderModulesHandle.get(obj)));
    codedOut.writeBoolNoTag(((boolean) needsIncludeValidationHandle.get(obj)));
    // Object fields resume here through the context, starting with the compilation context; the
    // next value read after the five bools must therefore be setCcCompilationContext.
    context.serialize(((CcCompilationContext) ccCompilationContextHandle.get(obj)), codedOut);
    context.serialize(((ImmutableList) builtinIncludeFilesHandle.get(obj)), codedOut);
    context.serialize(
        ((ImmutableList) additionalIncludeScanningRootsHandle.get(obj)), codedOut);
    context.serialize(((CompileCommandLine) compileCommandLineHandle.get(obj)), codedOut);
    context.serialize(((ImmutableMap) executionInfoHandle.get(obj)), codedOut);
    context.serialize(((String) actionNameHandle.get(obj)), codedOut);
    // The nested FeatureConfiguration type is named in full in the cast, matching the type used
    // when its handle was resolved.
    context.serialize(
        ((CcToolchainFeatures.FeatureConfiguration) featureConfigurationHandle.get(obj)),
        codedOut);
    context.serialize(((ImmutableList) builtInIncludeDirectoriesHandle.get(obj)), codedOut);
    context.serialize(((PathFragment) paramFilePathHandle.get(obj)), codedOut);
    context.serialize(((NestedSet) moduleFilesHandle.get(obj)), codedOut);
    // modmapInputFile is the last value written, so it is also the last value consumed by
    // deserializeDeferred.
    context.serialize(((Artifact) modmapInputFileHandle.get(obj)), codedOut);
  }

  // Each context.deserialize call consumes the next value from the stream and delivers it to the
  // builder through the given setter. Values are handed over through setters rather than returned,
  // so this method does not need each value to be ready before it moves to the next.
  @Override
  public DeferredObjectCodec.DeferredValue<CppCompileAction> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // A fresh Builder per call, so concurrent or repeated deserializations never share partially
    // filled state.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setOwner);
    context.deserialize(codedIn, builder, Builder::setMandatoryInputs);
    context.deserialize(codedIn, builder, Builder::setRawOutputs);
    context.deserialize(codedIn, builder, Builder::setGcnoFile);
    context.deserialize(codedIn, builder, Builder::setSourceFile);
    context.deserialize(codedIn, builder, Builder::setDotdFile);
    context.deserialize(codedIn, builder, Builder::setConfiguration);
    context.deserialize(codedIn, builder, Builder::setMandatorySpawnInputs);
    context.deserialize(codedIn, builder, Builder::setAllowedDerivedInputs);
    context.deserialize(codedIn, builder, Builder::setAdditionalPrunableHeaders);
    context.deserialize(codedIn, builder, Builder::setGrepIncludes);
    // Flags need no context and are assigned directly. A swapped read order would not fail,
    // because both values are bools: if usePic were read second, a stream written with
    // shouldScanIncludes=false and usePic=true would yield shouldScanIncludes=true and
    // usePic=false.
    builder.shareable = codedIn.readBool();
    builder.shouldScanIncludes = codedIn.readBool();
    builder.usePic = codedIn.readBool();
    builder.useHeaderModules = codedIn.readBool();
    builder.needsIncludeValidation = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setCcCompilationContext);
    context.deserialize(codedIn, builder, Builder::setBuiltinIncludeFiles);
    context.deserialize(codedIn, builder, Builder::setAdditionalIncludeScanningRoots);
    context.deserialize(codedIn, builder, Builder::setCompileCommandLine);
    context.deserialize(codedIn, builder, Builder::setExecutionInfo);
    context.deserialize(codedIn, builder, Builder::setActionName);
    context.deserialize(codedIn, builder, Builder::setFeatureConfiguration);
    context.deserialize(codedIn, builder, Builder::setBuiltInIncludeDirectories);
    context.deserialize(codedIn, builder, Builder::setParamFilePath);
    context.deserialize(codedIn, builder, Builder::setModuleFiles);
    context.deserialize(codedIn, builder, Builder::setModmapInputFile);
    // The builder is returned unbuilt; the action itself is only created when call() runs on it.
    return builder;
  }

  // Holds every decoded value until call() builds the action. Collection fields use raw types
  // because the setters receive plain Object values and cast them.
  class Builder implements DeferredValue<CppCompileAction> {
    /**
     * Set by setOwner, the first value read, and passed as the constructor's first argument.
     */
    private com.google.devtools.build.lib.actions.ActionOwner owner;

    private com.google.devtools.build.lib.collect.nestedset.NestedSet mandatoryInputs;

    /**
     * Kept as Object because the wire value is whatever AbstractAction's rawOutputs field held,
     * with no narrower type known here.
     */
    private Object rawOutputs;

    private com.google.devtools.build.lib.actions.Artifact gcnoFile;

    private com.google.devtools.build.lib.actions.Artifact sourceFile;

    private com.google.devtools.build.lib.actions.Artifact dotdFile;

    private com.google.devtools.build.lib.analysis.config.BuildConfigurationValue configuration;

    private com.google.devtools.build.lib.collect.nestedset.NestedSet mandatorySpawnInputs;

    private com.google.devtools.build.lib.collect.nestedset.NestedSet allowedDerivedInputs;

    private com.google.devtools.build.lib.collect.nestedset.NestedSet additionalPrunableHeaders;

    private com.google.devtools.build.lib.actions.Artifact grepIncludes;

    /**
     * The five boolean fields are assigned directly by deserializeDeferred and have no setters;
     * they stay false if never assigned.
     */
    private boolean shareable;

    private boolean shouldScanIncludes;

    private boolean usePic;

    private boolean useHeaderModules;

    private boolean needsIncludeValidation;

    private com.google.devtools.build.lib.rules.cpp.CcCompilationContext ccCompilationContext;

    private com.google.common.collect.ImmutableList builtinIncludeFiles;

    private com.google.common.collect.ImmutableList additionalIncludeScanningRoots;

    private com.google.devtools.build.lib.rules.cpp.CompileCommandLine compileCommandLine;

    private com.google.common.collect.ImmutableMap executionInfo;

    private String actionName;

    private com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration
        featureConfiguration;

    private com.google.common.collect.ImmutableList builtInIncludeDirectories;

    private com.google.devtools.build.lib.vfs.PathFragment paramFilePath;

    private com.google.devtools.build.lib.collect.nestedset.NestedSet moduleFiles;

    private com.google.devtools.build.lib.actions.Artifact modmapInputFile;

    /**
     * Each setter has the (Builder, Object) shape so it can be passed as a method reference to
     * context.deserialize. The cast is where a value of the wrong type would fail, with
     * ClassCastException.
     */
    private static void setOwner(Builder builder, Object object) {
      builder.owner = (com.google.devtools.build.lib.actions.ActionOwner) object;
    }

    private static void setMandatoryInputs(Builder builder, Object object) {
      builder.mandatoryInputs =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet) object;
    }

    /**
     * The cast to Object is a no-op; it keeps this setter in the same form as the others.
     */
    private static void setRawOutputs(Builder builder, Object object) {
      builder.rawOutputs = (Object) object;
    }

    private static void setGcnoFile(Builder builder, Object object) {
      builder.gcnoFile = (com.google.devtools.build.lib.actions.Artifact) object;
    }

    private static void setSourceFile(Builder builder, Object object) {
      builder.sourceFile = (com.google.devtools.build.lib.actions.Artifact) object;
    }

    private static void setDotdFile(Builder builder, Object object) {
      builder.dotdFile = (com.google.devtools.build.lib.actions.Artifact) object;
    }

    private static void setConfiguration(Builder builder, Object object) {
      builder.configuration =
          (com.google.devtools.build.lib.analysis.config.BuildConfigurationValue) object;
    }

    private static void setMandatorySpawnInputs(Builder builder, Object object) {
      builder.mandatorySpawnInputs =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet) object;
    }

    private static void setAllowedDerivedInputs(Builder builder, Object object) {
      builder.allowedDerivedInputs =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet) object;
    }

    private static void setAdditionalPrunableHeaders(Builder builder, Object object) {
      builder.additionalPrunableHeaders =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet) object;
    }

    private static void setGrepIncludes(Builder builder, Object object) {
      builder.grepIncludes = (com.google.devtools.build.lib.actions.Artifact) object;
    }

    /**
     * Receives the first object value read after the five bools, matching the write order in
     * serialize.
     */
    private static void setCcCompilationContext(Builder builder, Object object) {
      builder.ccCompilationContext =
          (com.google.devtools.build.lib.rules.cpp.CcCompilationContext) object;
    }

    private static void setBuiltinIncludeFiles(Builder builder, Object object) {
      builder.builtinIncludeFiles = (com.google.common.collect.ImmutableList) object;
    }

    private static void setAdditionalIncludeScanningRoots(Builder builder, Object object) {
      builder.additionalIncludeScanningRoots =
          (com.google.common.collect.ImmutableList) object;
    }

    private static void setCompileCommandLine(Builder builder, Object object) {
      builder.compileCommandLine =
          (com.google.devtools.build.lib.rules.cpp.CompileCommandLine) object;
    }

    private static void setExecutionInfo(Builder builder, Object object) {
      builder.executionInfo = (com.google.common.collect.ImmutableMap) object;
    }

    /**
     * actionName is the only plain String field and travels through the context like the other
     * objects, not as a raw string.
     */
    private static void setActionName(Builder builder, Object object) {
      builder.actionName = (String) object;
    }

    private static void setFeatureConfiguration(Builder builder, Object object) {
      builder.featureConfiguration =
          (com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration)
              object;
    }

    private static void setBuiltInIncludeDirectories(Builder builder, Object object) {
      builder.builtInIncludeDirectories =
          (com.google.common.collect.ImmutableList) object;
    }

    private static void setParamFilePath(Builder builder, Object object) {
      builder.paramFilePath = (com.google.devtools.build.lib.vfs.PathFragment) object;
    }

    private static void setModuleFiles(Builder builder, Object object) {
      builder.moduleFiles = (com.google.devtools.build.lib.collect.nestedset.NestedSet) object;
    }

    /**
     * Receives the last value on the stream; after this assignment every field read by call() has
     * its decoded value.
     */
    private static void setModmapInputFile(Builder builder, Object object) {
      builder.modmapInputFile = (com.google.devtools.build.lib.actions.Artifact) object;
    }

    /**
     * Arguments are positional, so their order must match CppCompileAction's constructor
     * parameters. Several neighbours share a type, for example gcnoFile, sourceFile and dotdFile
     * are all Artifact, and the five flags are all boolean. Swapping two of them still compiles
     * but silently builds an action with those values exchanged.
     */
    @Override
    public CppCompileAction call() {
      return new CppCompileAction(
          this.owner,
          this.mandatoryInputs,
          this.rawOutputs,
          this.gcnoFile,
          this.sourceFile,
          this.dotdFile,
          this.configuration,
          this.mandatorySpawnInputs,
          this.allowedDerivedInputs,
          this.additionalPrunableHeaders,
          this.grepIncludes,
          this.shareable,
          this.shouldScanIncludes,
          this.usePic,
          this.useHeaderModules,
          this.needsIncludeValidation,
          this.ccCompilationContext,
          this.builtinIncludeFiles,
          this.additionalIncludeScanningRoots,
          this.compileCommandLine,
          this.executionInfo,
          this.actionName,
          this.featureConfiguration,
          this.builtInIncludeDirectories,
          this.paramFilePath,
          this.moduleFiles,
          this.modmapInputFile);
    }
  }

}
