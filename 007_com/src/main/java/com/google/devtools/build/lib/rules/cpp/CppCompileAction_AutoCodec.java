/*
 * Encodes a CppCompileAction as a fixed sequence of its fields and rebuilds it through the class's
 * constructor. The static initializer binds VarHandles to the private fields of CppCompileAction
 * and to rawOutputs in AbstractAction. serialize reads each field through its handle (the owner
 * through getOwner()) and writes them in one fixed order, with five booleans written raw to the
 * stream and every other value passed to the context. deserializeDeferred reads in exactly the
 * same order, sending each object value to a static setter on a Builder and assigning the booleans
 * directly. The Builder's call() then passes all 28 values to the CppCompileAction constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.config.BuildConfigurationValue;
import com.google.devtools.build.lib.analysis.platform.PlatformInfo;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CppCompileAction_AutoCodec extends DeferredObjectCodec<CppCompileAction> {
  /**
   * One handle per encoded private field, each bound once in the static initializer; the type
   * given at lookup must match the field's declared type, or findVarHandle throws.
   */
  private static final VarHandle mandatoryInputsHandle;
  private static final VarHandle rawOutputsHandle;
  private static final VarHandle gcnoFileHandle;
  private static final VarHandle sourceFileHandle;
  private static final VarHandle dotdFileHandle;
  private static final VarHandle configurationHandle;
  private static final VarHandle mandatorySpawnInputsHandle;
  private static final VarHandle allowedDerivedInputsHandle;
  private static final VarHandle additionalPrunableHeadersHandle;
  private static final VarHandle grepIncludesHandle;
  private static final VarHandle grepIncludesExecutionPlatformHandle;
  /**
   * The five boolean fields are looked up with boolean.class, so serialize can cast their get
   * results straight to boolean.
   */
  private static final VarHandle shareableHandle;
  private static final VarHandle shouldScanIncludesHandle;
  private static final VarHandle usePicHandle;
  private static final VarHandle useHeaderModulesHandle;
  private static final VarHandle needsIncludeValidationHandle;
  private static final VarHandle ccCompilationContextHandle;
  private static final VarHandle builtinIncludeFilesHandle;
  private static final VarHandle additionalIncludeScanningRootsHandle;
  private static final VarHandle compileCommandLineHandle;
  private static final VarHandle executionInfoHandle;
  private static final VarHandle actionNameHandle;
  private static final VarHandle progressMessagePrefixHandle;
  private static final VarHandle featureConfigurationHandle;
  private static final VarHandle builtInIncludeDirectoriesHandle;
  private static final VarHandle moduleFilesHandle;
  private static final VarHandle modmapInputFileHandle;

  // Encoded fields are private, so they are read through VarHandles; rawOutputs lives in
  // the superclass and needs its own lookup.
  static {
    try {
      var privateLookup =
          MethodHandles.privateLookupIn(CppCompileAction.class, MethodHandles.lookup());
      // rawOutputs is declared in AbstractAction, and a private lookup grants access only within
      // its target class, so the superclass field needs a lookup made in AbstractAction.
      var superclassPrivateLookup =
          MethodHandles.privateLookupIn(AbstractAction.class, MethodHandles.lookup());
      mandatoryInputsHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "mandatoryInputs", NestedSet.class);
      // Declared as Object, so serialize writes it with no narrower cast and setRawOutputs stores
      // it uncast.
      rawOutputsHandle =
          superclassPrivateLookup.findVarHandle(AbstractAction.class, "rawOutputs", Object.class);
      gcnoFileHandle =
          privateLookup.findVarHandle(CppCompileAction.class, "gcnoFile", Artifact.class);
      sourceFileHandle =
          privateLookup.findVarHandle(CppCompileAction.class, "sourceFile", Artifact.class);
      dotdFileHandle =
          privateLookup.findVarHandle(CppCompileAction.class, "dotdFile", Artifact.class);
      configurationHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "configuration", BuildConfigurationValue.class);
      mandatorySpawnInputsHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "mandatorySpawnInputs", NestedSet.class);
      allowedDerivedInputsHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "allowedDerivedInputs", NestedSet.class);
      additionalPrunableHeadersHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "additionalPrunableHeaders", NestedSet.class);
      grepIncludesHandle =
          privateLookup.findVarHandle(CppCompileAction.class, "grepIncludes", Artifact.class);
      grepIncludesExecutionPlatformHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "grepIncludesExecutionPlatform", PlatformInfo.class);
      shareableHandle =
          privateLookup.findVarHandle(CppCompileAction.class, "shareable", boolean.class);
      shouldScanIncludesHandle =
          privateLookup.findVarHandle(CppCompileAction.class, "shouldScanIncludes", boolean.class);
      usePicHandle = privateLookup.findVarHandle(CppCompileAction.class, "usePic", boolean.class);
      useHeaderModulesHandle =
          privateLookup.findVarHandle(CppCompileAction.class, "useHeaderModules", boolean.class);
      needsIncludeValidationHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "needsIncludeValidation", boolean.class);
      ccCompilationContextHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "ccCompilationContext", CcCompilationContext.class);
      builtinIncludeFilesHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "builtinIncludeFiles", ImmutableList.class);
      additionalIncludeScanningRootsHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "additionalIncludeScanningRoots", ImmutableList.class);
      compileCommandLineHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "compileCommandLine", CompileCommandLine.class);
      executionInfoHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "executionInfo", ImmutableMap.class);
      actionNameHandle =
          privateLookup.findVarHandle(CppCompileAction.class, "actionName", String.class);
      progressMessagePrefixHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "progressMessagePrefix", String.class);
      featureConfigurationHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class,
              "featureConfiguration",
              CcToolchainFeatures.FeatureConfiguration.class);
      builtInIncludeDirectoriesHandle =
          privateLookup.findVarHandle(
              CppCompileAction.class, "builtInIncludeDirectories", ImmutableList.class);
      moduleFilesHandle =
          privateLookup.findVarHandle(CppCompileAction.class, "moduleFiles", NestedSet.class);
      modmapInputFileHandle =
          privateLookup.findVarHandle(CppCompileAction.class, "modmapInputFile", Artifact.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Any missing, renamed or retyped field fails class initialization here, so a change to the
      // field set of CppCompileAction or AbstractAction must be matched in these lookups.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CppCompileAction> getEncodedClass() {
    return CppCompileAction.class;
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
  public MemoizationEquality getMemoizationEquality(CppCompileAction obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, CppCompileAction obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The owner is the only value taken through a public getter rather than a field handle.
    context.serialize(obj.getOwner(), codedOut);
    // Each cast names the type the handle was looked up with, so the get call matches the handle's
    // variable type; the generic element types are unchecked.
    context.serialize((NestedSet<Artifact>) mandatoryInputsHandle.get(obj), codedOut);
    // The Object cast matches the Object type rawOutputs was looked up with.
    context.serialize((Object) rawOutputsHandle.get(obj), codedOut);
    context.serialize((Artifact) gcnoFileHandle.get(obj), codedOut);
    context.serialize((Artifact) sourceFileHandle.get(obj), codedOut);
    context.serialize((Artifact) dotdFileHandle.get(obj), codedOut);
    context.serialize((BuildConfigurationValue) configurationHandle.get(obj), codedOut);
    context.serialize((NestedSet<Artifact>) mandatorySpawnInputsHandle.get(obj), codedOut);
    context.serialize((NestedSet<Artifact>) allowedDerivedInputsHandle.get(obj), codedOut);
    context.serialize((NestedSet<Artifact>) additionalPrunableHeadersHandle.get(obj), codedOut);
    context.serialize((Artifact) grepIncludesHandle.get(obj), codedOut);
    context.serialize((PlatformInfo) grepIncludesExecutionPlatformHandle.get(obj), codedOut);
    // The booleans bypass the context and go straight to the stream, each as a single untagged
    // byte, in the order shareable, shouldScanIncludes, usePic, useHeaderModules,
    // needsIncludeValidation. deserializeDeferred reads them back with readBool at the same
    // position among the object fields.
    codedOut.writeBoolNoTag((boolean) shareableHandle.get(obj));
    codedOut.writeBoolNoTag((boolean) shouldScanIncludesHandle.get(obj));
    codedOut.writeBoolNoTag((boolean) usePicHandle.get(obj));
    codedOut.writeBoolNoTag((boolean) useHeaderModulesHandle.get(obj));
    codedOut.writeBoolNoTag((boolean) needsIncludeValidationHandle.get(obj));
    // Object values resume after the five booleans; from here the order must match the setter
    // calls that follow the readBool block in deserializeDeferred.
    context.serialize((CcCompilationContext) ccCompilationContextHandle.get(obj), codedOut);
    // builtinIncludeFiles and additionalIncludeScanningRoots are both ImmutableList<Artifact>, so
    // exchanging their positions would not be caught by any cast.
    context.serialize((ImmutableList<Artifact>) builtinIncludeFilesHandle.get(obj), codedOut);
    context.serialize((ImmutableList<Artifact>) additionalIncludeScanningRootsHandle.get(obj), codedOut);
    context.serialize((CompileCommandLine) compileCommandLineHandle.get(obj), codedOut);
    context.serialize((ImmutableMap<String, String>) executionInfoHandle.get(obj), codedOut);
    // actionName and progressMessagePrefix are both Strings and likewise rely on order alone.
    context.serialize((String) actionNameHandle.get(obj), codedOut);
    context.serialize((String) progressMessagePrefixHandle.get(obj), codedOut);
    context.serialize((CcToolchainFeatures.FeatureConfiguration) featureConfigurationHandle.get(obj), codedOut);
    context.serialize((ImmutableList<PathFragment>) builtInIncludeDirectoriesHandle.get(obj), codedOut);
    context.serialize((NestedSet<Artifact>) moduleFilesHandle.get(obj), codedOut);
    // modmapInputFile is the last value written; anything appended after it must also be read
    // last.
    context.serialize((Artifact) modmapInputFileHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<CppCompileAction> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The builder collects the decoded values and is itself returned as the deferred result.
    Builder builder = new Builder();
    // Each call reads the next value from codedIn and names the static setter that stores it on
    // this builder; the value is handed to the setter instead of being returned here.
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
    context.deserialize(codedIn, builder, Builder::setGrepIncludesExecutionPlatform);
    // The booleans are read directly and assigned at once, since they were written as raw bytes
    // without the context. They must stay between setGrepIncludesExecutionPlatform and
    // setCcCompilationContext to mirror serialize.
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
    context.deserialize(codedIn, builder, Builder::setProgressMessagePrefix);
    context.deserialize(codedIn, builder, Builder::setFeatureConfiguration);
    context.deserialize(codedIn, builder, Builder::setBuiltInIncludeDirectories);
    context.deserialize(codedIn, builder, Builder::setModuleFiles);
    // Last read, matching modmapInputFile as the last value written by serialize.
    context.deserialize(codedIn, builder, Builder::setModmapInputFile);
    // The caller gets the action through call(); until then the Builder holds only the decoded
    // values.
    return builder;
  }

  /**
   * Mutable holder for one action's decoded fields, each filled by its setter or by a boolean
   * read; call() reads the fields as they stand.
   */
  class Builder implements DeferredValue<CppCompileAction> {
    private ActionOwner owner;
    private NestedSet<Artifact> mandatoryInputs;
    /**
     * Kept as Object because AbstractAction declares rawOutputs that way; the decoded value goes
     * to the constructor unchanged.
     */
    private Object rawOutputs;
    private Artifact gcnoFile;
    private Artifact sourceFile;
    private Artifact dotdFile;
    private BuildConfigurationValue configuration;
    private NestedSet<Artifact> mandatorySpawnInputs;
    private NestedSet<Artifact> allowedDerivedInputs;
    private NestedSet<Artifact> additionalPrunableHeaders;
    private Artifact grepIncludes;
    private PlatformInfo grepIncludesExecutionPlatform;
    private boolean shareable;
    private boolean shouldScanIncludes;
    private boolean usePic;
    private boolean useHeaderModules;
    private boolean needsIncludeValidation;
    private CcCompilationContext ccCompilationContext;
    private ImmutableList<Artifact> builtinIncludeFiles;
    private ImmutableList<Artifact> additionalIncludeScanningRoots;
    private CompileCommandLine compileCommandLine;
    private ImmutableMap<String, String> executionInfo;
    private String actionName;
    private String progressMessagePrefix;
    private CcToolchainFeatures.FeatureConfiguration featureConfiguration;
    private ImmutableList<PathFragment> builtInIncludeDirectories;
    private NestedSet<Artifact> moduleFiles;
    private Artifact modmapInputFile;

    /**
     * The setters are static and take the builder explicitly to fit the (builder, value) callback
     * that context.deserialize expects. Each casts the decoded Object to the field's type, so a
     * stream out of step with serialize throws ClassCastException when the types differ.
     */
    private static void setOwner(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.owner = (ActionOwner) value;
    }
    /**
     * The NestedSet and ImmutableList casts are unchecked: only the raw type is verified here, and
     * a wrong element type would surface only when an element is used.
     */
    private static void setMandatoryInputs(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.mandatoryInputs = (NestedSet<Artifact>) value;
    }
    /**
     * No cast, since the field is Object; any decoded value is accepted.
     */
    private static void setRawOutputs(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.rawOutputs = value;
    }
    private static void setGcnoFile(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.gcnoFile = (Artifact) value;
    }
    private static void setSourceFile(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.sourceFile = (Artifact) value;
    }
    private static void setDotdFile(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.dotdFile = (Artifact) value;
    }
    private static void setConfiguration(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.configuration = (BuildConfigurationValue) value;
    }
    private static void setMandatorySpawnInputs(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.mandatorySpawnInputs = (NestedSet<Artifact>) value;
    }
    private static void setAllowedDerivedInputs(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.allowedDerivedInputs = (NestedSet<Artifact>) value;
    }
    private static void setAdditionalPrunableHeaders(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.additionalPrunableHeaders = (NestedSet<Artifact>) value;
    }
    private static void setGrepIncludes(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.grepIncludes = (Artifact) value;
    }
    private static void setGrepIncludesExecutionPlatform(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.grepIncludesExecutionPlatform = (PlatformInfo) value;
    }
    private static void setCcCompilationContext(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.ccCompilationContext = (CcCompilationContext) value;
    }
    private static void setBuiltinIncludeFiles(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.builtinIncludeFiles = (ImmutableList<Artifact>) value;
    }
    private static void setAdditionalIncludeScanningRoots(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.additionalIncludeScanningRoots = (ImmutableList<Artifact>) value;
    }
    private static void setCompileCommandLine(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.compileCommandLine = (CompileCommandLine) value;
    }
    private static void setExecutionInfo(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.executionInfo = (ImmutableMap<String, String>) value;
    }
    private static void setActionName(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.actionName = (String) value;
    }
    private static void setProgressMessagePrefix(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.progressMessagePrefix = (String) value;
    }
    private static void setFeatureConfiguration(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.featureConfiguration = (CcToolchainFeatures.FeatureConfiguration) value;
    }
    private static void setBuiltInIncludeDirectories(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.builtInIncludeDirectories = (ImmutableList<PathFragment>) value;
    }
    private static void setModuleFiles(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.moduleFiles = (NestedSet<Artifact>) value;
    }
    private static void setModmapInputFile(com.google.devtools.build.lib.rules.cpp.CppCompileAction_AutoCodec.Builder builder, Object value) {
      builder.modmapInputFile = (Artifact) value;
    }

    /**
     * Reads the builder fields as they stand, so a field no setter has filled yet is passed as
     * null, or false for a boolean.
     */
    @Override
    public CppCompileAction call() {
      // Arguments follow the CppCompileAction constructor's parameter order, which is also the
      // order serialize writes in. A constructor parameter reordered against another of the same
      // type would still compile and silently swap their values.
      return new CppCompileAction(owner, mandatoryInputs, rawOutputs, gcnoFile, sourceFile, dotdFile, configuration, mandatorySpawnInputs, allowedDerivedInputs, additionalPrunableHeaders, grepIncludes, grepIncludesExecutionPlatform, shareable, shouldScanIncludes, usePic, useHeaderModules, needsIncludeValidation, ccCompilationContext, builtinIncludeFiles, additionalIncludeScanningRoots, compileCommandLine, executionInfo, actionName, progressMessagePrefix, featureConfiguration, builtInIncludeDirectories, moduleFiles, modmapInputFile);
    }
  }
}
