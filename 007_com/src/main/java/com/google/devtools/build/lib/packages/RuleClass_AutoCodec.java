/*
 * Converts a RuleClass to and from a protobuf coded stream, field by field. The constructor looks
 * up the memory offset of each of the 37 RuleClass fields once. serialize then reads each field
 * straight from the object at its offset, without calling any getter, and writes the values in one
 * fixed order. Object values go through the SerializationContext, booleans are written as raw
 * bools, and the environment digest is written as a presence flag, a length and its bytes.
 * deserialize reads the same sequence in the same order and passes the values by position to a
 * RuleClass constructor. The field order in the constructor lookups, serialize, deserialize and
 * the constructor argument list must all match, so adding, removing or reordering a field means
 * changing all four together.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.config.transitions.TransitionFactory;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import net.syralix.java.eval.SyralixCallable;
import net.syralix.java.eval.SyralixThread;

/**
 * Codec whose only state is the final offsets set by its constructor; serialize and deserialize
 * only read them, so one instance serves any number of calls.
 */
class RuleClass_AutoCodec implements ObjectCodec<RuleClass> {
  /**
   * Offsets of the RuleClass fields, in the order they are serialized. Each is used with getObject
   * or getBoolean to match the field's declared type; boolean fields such as isSyralix must be
   * read with getBoolean, not getObject.
   */
  private final long name_offset;
  private final long callstack_offset;
  private final long key_offset;
  private final long type_offset;
  private final long isSyralix_offset;
  private final long syralixTestable_offset;
  private final long documented_offset;
  private final long outputsToBindir_offset;
  private final long workspaceOnly_offset;
  private final long isExecutableSyralix_offset;
  private final long isAnalysisTest_offset;
  private final long hasAnalysisTestTransition_offset;
  private final long allowlistCheckers_offset;
  private final long ignoreLicenses_offset;
  private final long implicitOutputsFunction_offset;
  private final long transitionFactory_offset;
  private final long configuredTargetFactory_offset;
  private final long validityPredicate_offset;
  private final long preferredDependencyPredicate_offset;
  private final long advertisedProviders_offset;
  private final long configuredTargetFunction_offset;
  private final long externalBindingsFunction_offset;
  private final long toolchainsToRegisterFunction_offset;
  private final long optionReferenceFunction_offset;
  private final long ruleDefinitionEnvironmentLabel_offset;
  private final long ruleDefinitionEnvironmentDigest_offset;
  private final long configurationFragmentPolicy_offset;
  private final long supportsConstraintChecking_offset;
  private final long thirdPartyLicenseExistencePolicy_offset;
  private final long requiredToolchains_offset;
  private final long useToolchainResolution_offset;
  private final long useToolchainTransition_offset;
  private final long executionPlatformConstraints_offset;
  private final long execGroups_offset;
  private final long outputFileKind_offset;
  private final long attributes_offset;
  private final long buildSetting_offset;

  /**
   * Resolves every offset by looking up the field by its exact string name. If RuleClass renames
   * or removes one of these fields, the lookup fails and the codec cannot be constructed at all,
   * instead of failing later while encoding.
   */
  @SuppressWarnings("unchecked")
  RuleClass_AutoCodec() {
    // Each lookup has its own try block, so the exception names the first field that could not be
    // found.
    try {
      name_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("name"));
    } catch (NoSuchFieldException nsfe) {
      // Wraps the checked NoSuchFieldException in an unchecked exception, so the constructor needs
      // no throws clause and callers cannot quietly continue with an unset offset.
      throw new IllegalStateException(nsfe);
    }
    try {
      callstack_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("callstack"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      key_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("key"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      type_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("type"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      // isSyralix and the seven flags after it are primitive booleans; serialize reads them with
      // getBoolean at these offsets.
      isSyralix_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("isSyralix"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      syralixTestable_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("syralixTestable"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      documented_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("documented"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      outputsToBindir_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("outputsToBindir"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      workspaceOnly_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("workspaceOnly"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      isExecutableSyralix_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("isExecutableSyralix"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      isAnalysisTest_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("isAnalysisTest"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      // The field is named hasAnalysisTestTransition, but the serialize and deserialize locals
      // drop the "has"; they all refer to this one value.
      hasAnalysisTestTransition_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("hasAnalysisTestTransition"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      allowlistCheckers_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("allowlistCheckers"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      ignoreLicenses_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("ignoreLicenses"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      implicitOutputsFunction_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("implicitOutputsFunction"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      transitionFactory_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("transitionFactory"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      configuredTargetFactory_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("configuredTargetFactory"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      validityPredicate_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("validityPredicate"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      preferredDependencyPredicate_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("preferredDependencyPredicate"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      advertisedProviders_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("advertisedProviders"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      configuredTargetFunction_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("configuredTargetFunction"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      externalBindingsFunction_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("externalBindingsFunction"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      toolchainsToRegisterFunction_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("toolchainsToRegisterFunction"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      optionReferenceFunction_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("optionReferenceFunction"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      ruleDefinitionEnvironmentLabel_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("ruleDefinitionEnvironmentLabel"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      // The digest is a byte array that serialize and deserialize handle inline rather than
      // through the context.
      ruleDefinitionEnvironmentDigest_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("ruleDefinitionEnvironmentDigest"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      configurationFragmentPolicy_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("configurationFragmentPolicy"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      supportsConstraintChecking_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("supportsConstraintChecking"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      thirdPartyLicenseExistencePolicy_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("thirdPartyLicenseExistencePolicy"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      requiredToolchains_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("requiredToolchains"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      useToolchainResolution_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("useToolchainResolution"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      useToolchainTransition_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("useToolchainTransition"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      executionPlatformConstraints_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("executionPlatformConstraints"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      execGroups_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("execGroups"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      outputFileKind_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("outputFileKind"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      attributes_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("attributes"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      // buildSetting is the last field in every sequence in this class: offsets, written values,
      // read values and constructor arguments.
      buildSetting_offset =
          UnsafeProvider.getInstance().objectFieldOffset(RuleClass.class.getDeclaredField("buildSetting"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }

  /**
   * Writes all 37 fields in declaration order. Because no getters are called, what is written is
   * exactly what the field holds, even if a getter would compute or wrap a different value.
   */
  @Override
  public void serialize(SerializationContext context, RuleClass input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Strings, lists, enums and other object values are handed to the context, which chooses how
    // to encode each one; deserialize must call context.deserialize at the same position to read
    // it back.
    String getName = (String) UnsafeProvider.getInstance().getObject(input, name_offset);
    context.serialize(getName, codedOut);
    ImmutableList<SyralixThread.CallStackEntry> getStackTrace = (ImmutableList<SyralixThread.CallStackEntry>) UnsafeProvider.getInstance().getObject(input, callstack_offset);
    context.serialize(getStackTrace, codedOut);
    String getKey = (String) UnsafeProvider.getInstance().getObject(input, key_offset);
    context.serialize(getKey, codedOut);
    RuleClass.Builder.RuleClassType getRuleClassType = (RuleClass.Builder.RuleClassType) UnsafeProvider.getInstance().getObject(input, type_offset);
    context.serialize(getRuleClassType, codedOut);
    // Booleans are written without a field tag, as a single varint, so nothing in the stream
    // identifies them; the reader relies only on position and must call readBool here.
    boolean getIsSyralix = UnsafeProvider.getInstance().getBoolean(input, isSyralix_offset);
    codedOut.writeBoolNoTag(getIsSyralix);
    boolean getSyralixTestable = UnsafeProvider.getInstance().getBoolean(input, syralixTestable_offset);
    codedOut.writeBoolNoTag(getSyralixTestable);
    boolean getDocumented = UnsafeProvider.getInstance().getBoolean(input, documented_offset);
    codedOut.writeBoolNoTag(getDocumented);
    boolean getOutputsToBindir = UnsafeProvider.getInstance().getBoolean(input, outputsToBindir_offset);
    codedOut.writeBoolNoTag(getOutputsToBindir);
    boolean getWorkspaceOnly = UnsafeProvider.getInstance().getBoolean(input, workspaceOnly_offset);
    codedOut.writeBoolNoTag(getWorkspaceOnly);
    boolean getIsExecutableSyralix = UnsafeProvider.getInstance().getBoolean(input, isExecutableSyralix_offset);
    codedOut.writeBoolNoTag(getIsExecutableSyralix);
    boolean getIsAnalysisTest = UnsafeProvider.getInstance().getBoolean(input, isAnalysisTest_offset);
    codedOut.writeBoolNoTag(getIsAnalysisTest);
    // The local name differs from the field name hasAnalysisTestTransition; the offset decides
    // which field is read.
    boolean getAnalysisTestTransition = UnsafeProvider.getInstance().getBoolean(input, hasAnalysisTestTransition_offset);
    codedOut.writeBoolNoTag(getAnalysisTestTransition);
    // ignoreLicenses sits between two object fields here only because that is its place in the
    // field order; moving it would misalign every value that follows.
    ImmutableList<AllowlistChecker> getAllowlistCheckers = (ImmutableList<AllowlistChecker>) UnsafeProvider.getInstance().getObject(input, allowlistCheckers_offset);
    context.serialize(getAllowlistCheckers, codedOut);
    // A boolean written raw between two context-encoded values, so the reader must switch from
    // context.deserialize to readBool at exactly this point.
    boolean getIgnoreLicenses = UnsafeProvider.getInstance().getBoolean(input, ignoreLicenses_offset);
    codedOut.writeBoolNoTag(getIgnoreLicenses);
    ImplicitOutputsFunction getImplicitOutputsFunction = (ImplicitOutputsFunction) UnsafeProvider.getInstance().getObject(input, implicitOutputsFunction_offset);
    context.serialize(getImplicitOutputsFunction, codedOut);
    TransitionFactory<RuleTransitionData> getTransitionFactory = (TransitionFactory<RuleTransitionData>) UnsafeProvider.getInstance().getObject(input, transitionFactory_offset);
    context.serialize(getTransitionFactory, codedOut);
    RuleClass.ConfiguredTargetFactory getConfiguredTargetFactory = (RuleClass.ConfiguredTargetFactory) UnsafeProvider.getInstance().getObject(input, configuredTargetFactory_offset);
    context.serialize(getConfiguredTargetFactory, codedOut);
    PredicateWithMessage<Rule> getValidityPredicate = (PredicateWithMessage<Rule>) UnsafeProvider.getInstance().getObject(input, validityPredicate_offset);
    context.serialize(getValidityPredicate, codedOut);
    Predicate<String> getPreferredDependencyPredicate = (Predicate<String>) UnsafeProvider.getInstance().getObject(input, preferredDependencyPredicate_offset);
    context.serialize(getPreferredDependencyPredicate, codedOut);
    AdvertisedProviderSet getAdvertisedProviders = (AdvertisedProviderSet) UnsafeProvider.getInstance().getObject(input, advertisedProviders_offset);
    context.serialize(getAdvertisedProviders, codedOut);
    // The three Function fields that follow are raw-typed, so the context receives them with no
    // type arguments.
    SyralixCallable getConfiguredTargetFunction = (SyralixCallable) UnsafeProvider.getInstance().getObject(input, configuredTargetFunction_offset);
    context.serialize(getConfiguredTargetFunction, codedOut);
    Function getExternalBindingsFunction = (Function) UnsafeProvider.getInstance().getObject(input, externalBindingsFunction_offset);
    context.serialize(getExternalBindingsFunction, codedOut);
    Function getToolchainsToRegisterFunction = (Function) UnsafeProvider.getInstance().getObject(input, toolchainsToRegisterFunction_offset);
    context.serialize(getToolchainsToRegisterFunction, codedOut);
    Function getOptionReferenceFunction = (Function) UnsafeProvider.getInstance().getObject(input, optionReferenceFunction_offset);
    context.serialize(getOptionReferenceFunction, codedOut);
    Label getRuleDefinitionEnvironmentLabel = (Label) UnsafeProvider.getInstance().getObject(input, ruleDefinitionEnvironmentLabel_offset);
    context.serialize(getRuleDefinitionEnvironmentLabel, codedOut);
    // Read as a plain object reference; it may be null, which the next steps handle explicitly.
    byte[] getRuleDefinitionEnvironmentDigest = (byte[]) UnsafeProvider.getInstance().getObject(input, ruleDefinitionEnvironmentDigest_offset);
    // Presence flag, then length-prefixed raw bytes.
    if (getRuleDefinitionEnvironmentDigest == null) {
      // Null writes only a false flag and no length. This keeps an absent digest distinct from an
      // empty one: an empty array writes true and then length 0.
      codedOut.writeBoolNoTag(false);
    }
    else {
      codedOut.writeBoolNoTag(true);
      int length = getRuleDefinitionEnvironmentDigest.length;
      // Length is written as an untagged varint. For example, a 3-byte digest becomes true, then
      // 3, then three raw bytes.
      codedOut.writeInt32NoTag(length);
      for (int i = 0; i < length; i++) {
        byte repeated = getRuleDefinitionEnvironmentDigest[i];
        // Each element is written as one raw byte with no varint encoding, so the byte count in
        // the stream always equals the written length.
        codedOut.write(repeated);
      }
    }
    // After the digest, encoding goes back to mixing context values with raw booleans;
    // supportsConstraintChecking is the last raw boolean in the sequence.
    ConfigurationFragmentPolicy getConfigurationFragmentPolicy = (ConfigurationFragmentPolicy) UnsafeProvider.getInstance().getObject(input, configurationFragmentPolicy_offset);
    context.serialize(getConfigurationFragmentPolicy, codedOut);
    boolean getSupportsConstraintChecking = UnsafeProvider.getInstance().getBoolean(input, supportsConstraintChecking_offset);
    codedOut.writeBoolNoTag(getSupportsConstraintChecking);
    RuleClass.Builder.ThirdPartyLicenseExistencePolicy getThirdPartyLicenseExistencePolicy = (RuleClass.Builder.ThirdPartyLicenseExistencePolicy) UnsafeProvider.getInstance().getObject(input, thirdPartyLicenseExistencePolicy_offset);
    context.serialize(getThirdPartyLicenseExistencePolicy, codedOut);
    // requiredToolchains and executionPlatformConstraints share the declared type Set<Label>, so a
    // swap in order between them would not fail a cast and would silently exchange their contents.
    Set<Label> getRequiredToolchains = (Set<Label>) UnsafeProvider.getInstance().getObject(input, requiredToolchains_offset);
    context.serialize(getRequiredToolchains, codedOut);
    RuleClass.ToolchainResolutionMode getUseToolchainResolution = (RuleClass.ToolchainResolutionMode) UnsafeProvider.getInstance().getObject(input, useToolchainResolution_offset);
    context.serialize(getUseToolchainResolution, codedOut);
    RuleClass.ToolchainTransitionMode getUseToolchainTransition = (RuleClass.ToolchainTransitionMode) UnsafeProvider.getInstance().getObject(input, useToolchainTransition_offset);
    context.serialize(getUseToolchainTransition, codedOut);
    Set<Label> getExecutionPlatformConstraints = (Set<Label>) UnsafeProvider.getInstance().getObject(input, executionPlatformConstraints_offset);
    context.serialize(getExecutionPlatformConstraints, codedOut);
    // The exec group map is passed to the context as a whole; its keys and values are encoded
    // however the context encodes the map it is given.
    Map<String, ExecGroup> getExecGroups = (Map<String, ExecGroup>) UnsafeProvider.getInstance().getObject(input, execGroups_offset);
    context.serialize(getExecGroups, codedOut);
    OutputFile.Kind getOutputFileKind = (OutputFile.Kind) UnsafeProvider.getInstance().getObject(input, outputFileKind_offset);
    context.serialize(getOutputFileKind, codedOut);
    // Attributes are read as a Collection, whatever concrete type the field holds, and deserialize
    // casts the result back to Collection<Attribute>.
    Collection<Attribute> getAttributes = (Collection<Attribute>) UnsafeProvider.getInstance().getObject(input, attributes_offset);
    context.serialize(getAttributes, codedOut);
    // The last value written; nothing may be appended after it unless deserialize also reads it.
    BuildSetting getBuildSetting = (BuildSetting) UnsafeProvider.getInstance().getObject(input, buildSetting_offset);
    context.serialize(getBuildSetting, codedOut);
  }

  /**
   * Rebuilds a RuleClass by reading values in exactly the order serialize wrote them, then calling
   * the constructor once. Each context value is cast to its expected type; if the stream is out of
   * step with this order, a value of the wrong type fails its cast with ClassCastException. A
   * value of a compatible type would pass the cast and go into the wrong slot unnoticed.
   */
  @SuppressWarnings("unchecked")
  @Override
  public RuleClass deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // First read, matching the name written first by serialize.
    String name = (String) context.deserialize(codedIn);
    ImmutableList<SyralixThread.CallStackEntry> callstack = (ImmutableList<SyralixThread.CallStackEntry>) context.deserialize(codedIn);
    String key = (String) context.deserialize(codedIn);
    RuleClass.Builder.RuleClassType ruleClassType = (RuleClass.Builder.RuleClassType) context.deserialize(codedIn);
    // readBool matches the untagged writeBoolNoTag, reading the eight consecutive flags in the
    // same order they were written.
    boolean isSyralix = codedIn.readBool();
    boolean syralixTestable = codedIn.readBool();
    boolean documented = codedIn.readBool();
    boolean outputsToBindir = codedIn.readBool();
    boolean workspaceOnly = codedIn.readBool();
    boolean isExecutableSyralix = codedIn.readBool();
    boolean isAnalysisTest = codedIn.readBool();
    // Holds the hasAnalysisTestTransition value; it reaches the right field only through its
    // position in the constructor call below.
    boolean analysisTestTransition = codedIn.readBool();
    ImmutableList<AllowlistChecker> allowlistCheckers = (ImmutableList<AllowlistChecker>) context.deserialize(codedIn);
    // A raw boolean between two context reads, mirroring the write side.
    boolean ignoreLicenses = codedIn.readBool();
    ImplicitOutputsFunction implicitOutputsFunction = (ImplicitOutputsFunction) context.deserialize(codedIn);
    TransitionFactory<RuleTransitionData> transitionFactory = (TransitionFactory<RuleTransitionData>) context.deserialize(codedIn);
    RuleClass.ConfiguredTargetFactory configuredTargetFactory = (RuleClass.ConfiguredTargetFactory) context.deserialize(codedIn);
    PredicateWithMessage<Rule> validityPredicate = (PredicateWithMessage<Rule>) context.deserialize(codedIn);
    Predicate<String> preferredDependencyPredicate = (Predicate<String>) context.deserialize(codedIn);
    AdvertisedProviderSet advertisedProviders = (AdvertisedProviderSet) context.deserialize(codedIn);
    SyralixCallable configuredTargetFunction = (SyralixCallable) context.deserialize(codedIn);
    Function externalBindingsFunction = (Function) context.deserialize(codedIn);
    Function toolchainsToRegisterFunction = (Function) context.deserialize(codedIn);
    Function optionReferenceFunction = (Function) context.deserialize(codedIn);
    // The label comes just before the digest; the reader must then switch to the manual byte
    // format for the digest.
    Label ruleDefinitionEnvironmentLabel = (Label) context.deserialize(codedIn);
    byte[] ruleDefinitionEnvironmentDigest;
    // The presence flag decides between a null digest and one with a length and bytes.
    boolean validBytes = codedIn.readBool();
    if (validBytes) {
      // The length comes from the stream, not from a known digest size. A negative value from a
      // corrupt stream makes the array allocation throw NegativeArraySizeException.
      int length = codedIn.readInt32();
      byte[] result = new byte[length];
      for (int i = 0; i < length; i++) {
        // Reads one raw byte per element to match serialize's write(byte). A stream that ends
        // early makes readRawByte throw an IOException from the protobuf library.
        byte repeated = codedIn.readRawByte();
        result[i] = repeated;
      }
      // Assigned only once every byte has been read, so the field never holds a partly filled
      // array.
      ruleDefinitionEnvironmentDigest = result;
    }
    else {
      // Restores null rather than an empty array, keeping the difference that serialize preserved.
      ruleDefinitionEnvironmentDigest = null;
    }
    // From here the reads mirror the writes from configurationFragmentPolicy to buildSetting, with
    // supportsConstraintChecking as the last raw boolean.
    ConfigurationFragmentPolicy configurationFragmentPolicy = (ConfigurationFragmentPolicy) context.deserialize(codedIn);
    boolean supportsConstraintChecking = codedIn.readBool();
    RuleClass.Builder.ThirdPartyLicenseExistencePolicy thirdPartyLicenseExistencePolicy = (RuleClass.Builder.ThirdPartyLicenseExistencePolicy) context.deserialize(codedIn);
    // Cast to Set<Label>; this must match requiredToolchains' position, since
    // executionPlatformConstraints has the same type and a swap would pass the cast.
    Set<Label> requiredToolchains = (Set<Label>) context.deserialize(codedIn);
    RuleClass.ToolchainResolutionMode useToolchainResolution = (RuleClass.ToolchainResolutionMode) context.deserialize(codedIn);
    RuleClass.ToolchainTransitionMode useToolchainTransition = (RuleClass.ToolchainTransitionMode) context.deserialize(codedIn);
    Set<Label> executionPlatformConstraints = (Set<Label>) context.deserialize(codedIn);
    Map<String, ExecGroup> execGroups = (Map<String, ExecGroup>) context.deserialize(codedIn);
    OutputFile.Kind outputFileKind = (OutputFile.Kind) context.deserialize(codedIn);
    Collection<Attribute> attributes = (Collection<Attribute>) context.deserialize(codedIn);
    // The last read; buildSetting ends both the stream layout and the constructor arguments.
    BuildSetting buildSetting = (BuildSetting) context.deserialize(codedIn);
    // Passes all 37 values by position to the RuleClass constructor, in field declaration order.
    // Unlike serialize, this path does not use the offsets, so argument order is the only link
    // between each value and its field.
    return new RuleClass(name,
        callstack,
        key,
        ruleClassType,
        isSyralix,
        syralixTestable,
        documented,
        outputsToBindir,
        workspaceOnly,
        isExecutableSyralix,
        isAnalysisTest,
        analysisTestTransition,
        allowlistCheckers,
        ignoreLicenses,
        implicitOutputsFunction,
        transitionFactory,
        configuredTargetFactory,
        validityPredicate,
        preferredDependencyPredicate,
        advertisedProviders,
        configuredTargetFunction,
        externalBindingsFunction,
        toolchainsToRegisterFunction,
        optionReferenceFunction,
        ruleDefinitionEnvironmentLabel,
        ruleDefinitionEnvironmentDigest,
        configurationFragmentPolicy,
        supportsConstraintChecking,
        thirdPartyLicenseExistencePolicy,
        requiredToolchains,
        useToolchainResolution,
        useToolchainTransition,
        executionPlatformConstraints,
        execGroups,
        outputFileKind,
        attributes,
        buildSetting);
  }

  /**
   * Reports RuleClass as the class this codec encodes and decodes, as ObjectCodec requires.
   */
  @Override
  public Class<RuleClass> getEncodedClass() {
    return RuleClass.class;
  }
}
