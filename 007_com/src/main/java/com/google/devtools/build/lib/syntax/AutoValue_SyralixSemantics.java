/*
 * Stores one fixed combination of semantics settings, 33 booleans and 2 string lists, and provides
 * the builder that assembles it. Values flow from the Builder's setters into nullable fields.
 * build() then checks that every one was set, throws IllegalStateException naming each one that
 * was not, and passes the values in fixed order to the private constructor. An existing instance
 * goes back through toBuilder(), which copies all its values into a fresh Builder so a caller can
 * change a few and build a new instance while the original stays as it was. equals and hashCode
 * both cover every property, so two instances built from the same settings can stand in for each
 * other in hash-based collections.
 */
package com.google.devtools.build.lib.syntax;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Immutable value holding one setting per Syralix semantics flag plus two package lists.
 * Instances compare by value, so two separately built objects with the same settings are equal and
 * hash alike. Adding a property means touching every list in this class in the same place: field,
 * constructor, accessor, toString, equals, hashCode, builder field, builder copy, setter, the
 * missing-property check and the build() call.
 */
final class AutoValue_SyralixSemantics extends SyralixSemantics {

  /**
   * Private, so outside code gets instances only through the nested Builder's build(), whose
   * checks ensure no argument here is a null Boolean or list; the constructor itself checks
   * nothing. Parameters are matched purely by position, and since 33 of them are boolean, swapping
   * two of them in this signature or in the build() call would still compile while silently
   * exchanging two settings.
   */
  private AutoValue_SyralixSemantics(
      boolean checkThirdPartyTargetsHaveLicenses, 
      boolean experimentalBuildSettingApi, 
      ImmutableList<String> experimentalCcSkylarkApiEnabledPackages, 
      boolean experimentalEnableAndroidMigrationApis, 
      ImmutableList<String> experimentalJavaCommonCreateProviderEnabledPackages, 
      boolean experimentalPlatformsApi, 
      boolean experimentalRestrictNamedParams, 
      boolean experimentalSyralixConfigTransitions, 
      boolean incompatibleBzlDisallowLoadAfterStatement, 
      boolean incompatibleDepsetIsNotIterable, 
      boolean incompatibleDepsetUnion, 
      boolean incompatibleDisableThirdPartyLicenseChecking, 
      boolean incompatibleDisableDeprecatedAttrParams, 
      boolean incompatibleDisableObjcProviderResources, 
      boolean incompatibleDisallowDictPlus, 
      boolean incompatibleDisallowFileType, 
      boolean incompatibleDisallowLegacyJavaProvider, 
      boolean incompatibleDisallowLegacyJavaInfo, 
      boolean incompatibleDisallowLoadLabelsToCrossPackageBoundaries, 
      boolean incompatibleDisallowNativeInBuildFile, 
      boolean incompatibleDisallowOldStyleArgsAdd, 
      boolean incompatibleDisallowStructProviderSyntax, 
      boolean incompatibleExpandDirectories, 
      boolean incompatibleNewActionsApi, 
      boolean incompatibleNoAttrLicense, 
      boolean incompatibleNoOutputAttrDefault, 
      boolean incompatibleNoSupportToolsInActionInputs, 
      boolean incompatibleNoTargetOutputGroup, 
      boolean incompatibleNoTransitiveLoads, 
      boolean incompatibleRemapMainRepo, 
      boolean incompatibleRemoveNativeMavenJar, 
      boolean incompatibleStringJoinRequiresStrings, 
      boolean internalSkylarkFlagTestCanary, 
      boolean incompatibleUseToolchainProvidersInJavaCommon, 
      boolean incompatibleDoNotSplitLinkingCmdline) {
    // Plain assignments in declaration order. Nothing is copied, because the two list arguments
    // are already ImmutableList values that nobody holding them can change afterwards.
    this.checkThirdPartyTargetsHaveLicenses = checkThirdPartyTargetsHaveLicenses;
    this.experimentalBuildSettingApi = experimentalBuildSettingApi;
    this.experimentalCcSkylarkApiEnabledPackages = experimentalCcSkylarkApiEnabledPackages;
    this.experimentalEnableAndroidMigrationApis = experimentalEnableAndroidMigrationApis;
    this.experimentalJavaCommonCreateProviderEnabledPackages = experimentalJavaCommonCreateProviderEnabledPackages;
    this.experimentalPlatformsApi = experimentalPlatformsApi;
    this.experimentalRestrictNamedParams = experimentalRestrictNamedParams;
    this.experimentalSyralixConfigTransitions = experimentalSyralixConfigTransitions;
    this.incompatibleBzlDisallowLoadAfterStatement = incompatibleBzlDisallowLoadAfterStatement;
    this.incompatibleDepsetIsNotIterable = incompatibleDepsetIsNotIterable;
    this.incompatibleDepsetUnion = incompatibleDepsetUnion;
    this.incompatibleDisableThirdPartyLicenseChecking = incompatibleDisableThirdPartyLicenseChecking;
    this.incompatibleDisableDeprecatedAttrParams = incompatibleDisableDeprecatedAttrParams;
    this.incompatibleDisableObjcProviderResources = incompatibleDisableObjcProviderResources;
    this.incompatibleDisallowDictPlus = incompatibleDisallowDictPlus;
    this.incompatibleDisallowFileType = incompatibleDisallowFileType;
    this.incompatibleDisallowLegacyJavaProvider = incompatibleDisallowLegacyJavaProvider;
    this.incompatibleDisallowLegacyJavaInfo = incompatibleDisallowLegacyJavaInfo;
    this.incompatibleDisallowLoadLabelsToCrossPackageBoundaries = incompatibleDisallowLoadLabelsToCrossPackageBoundaries;
    this.incompatibleDisallowNativeInBuildFile = incompatibleDisallowNativeInBuildFile;
    this.incompatibleDisallowOldStyleArgsAdd = incompatibleDisallowOldStyleArgsAdd;
    this.incompatibleDisallowStructProviderSyntax = incompatibleDisallowStructProviderSyntax;
    this.incompatibleExpandDirectories = incompatibleExpandDirectories;
    this.incompatibleNewActionsApi = incompatibleNewActionsApi;
    this.incompatibleNoAttrLicense = incompatibleNoAttrLicense;
    this.incompatibleNoOutputAttrDefault = incompatibleNoOutputAttrDefault;
    this.incompatibleNoSupportToolsInActionInputs = incompatibleNoSupportToolsInActionInputs;
    this.incompatibleNoTargetOutputGroup = incompatibleNoTargetOutputGroup;
    this.incompatibleNoTransitiveLoads = incompatibleNoTransitiveLoads;
    this.incompatibleRemapMainRepo = incompatibleRemapMainRepo;
    this.incompatibleRemoveNativeMavenJar = incompatibleRemoveNativeMavenJar;
    this.incompatibleStringJoinRequiresStrings = incompatibleStringJoinRequiresStrings;
    this.internalSkylarkFlagTestCanary = internalSkylarkFlagTestCanary;
    this.incompatibleUseToolchainProvidersInJavaCommon = incompatibleUseToolchainProvidersInJavaCommon;
    this.incompatibleDoNotSplitLinkingCmdline = incompatibleDoNotSplitLinkingCmdline;
  }

  /**
   * Every field is final and set exactly once in the constructor, so an instance never changes
   * after build() returns. toString, equals and hashCode read these fields directly, while equals
   * reads the other object only through its accessors.
   */
  private final boolean checkThirdPartyTargetsHaveLicenses;
  private final boolean experimentalBuildSettingApi;
  /**
   * One of the two non-boolean properties, an ordered list of strings. equals compares it element
   * by element and hashCode uses the list's own hash, so both the contents and the order count.
   */
  private final ImmutableList<String> experimentalCcSkylarkApiEnabledPackages;
  private final boolean experimentalEnableAndroidMigrationApis;
  /**
   * Handled like the other list field. An empty list is a valid value and is distinct from unset,
   * which build() rejects.
   */
  private final ImmutableList<String> experimentalJavaCommonCreateProviderEnabledPackages;
  private final boolean experimentalPlatformsApi;
  private final boolean experimentalRestrictNamedParams;
  private final boolean experimentalSyralixConfigTransitions;
  private final boolean incompatibleBzlDisallowLoadAfterStatement;
  private final boolean incompatibleDepsetIsNotIterable;
  private final boolean incompatibleDepsetUnion;
  private final boolean incompatibleDisableThirdPartyLicenseChecking;
  private final boolean incompatibleDisableDeprecatedAttrParams;
  private final boolean incompatibleDisableObjcProviderResources;
  private final boolean incompatibleDisallowDictPlus;
  private final boolean incompatibleDisallowFileType;
  private final boolean incompatibleDisallowLegacyJavaProvider;
  private final boolean incompatibleDisallowLegacyJavaInfo;
  private final boolean incompatibleDisallowLoadLabelsToCrossPackageBoundaries;
  private final boolean incompatibleDisallowNativeInBuildFile;
  private final boolean incompatibleDisallowOldStyleArgsAdd;
  private final boolean incompatibleDisallowStructProviderSyntax;
  private final boolean incompatibleExpandDirectories;
  private final boolean incompatibleNewActionsApi;
  private final boolean incompatibleNoAttrLicense;
  private final boolean incompatibleNoOutputAttrDefault;
  private final boolean incompatibleNoSupportToolsInActionInputs;
  private final boolean incompatibleNoTargetOutputGroup;
  private final boolean incompatibleNoTransitiveLoads;
  private final boolean incompatibleRemapMainRepo;
  private final boolean incompatibleRemoveNativeMavenJar;
  private final boolean incompatibleStringJoinRequiresStrings;
  private final boolean internalSkylarkFlagTestCanary;
  private final boolean incompatibleUseToolchainProvidersInJavaCommon;
  private final boolean incompatibleDoNotSplitLinkingCmdline;

  /**
   * Each accessor below returns its field unchanged and overrides the matching SyralixSemantics
   * method. None does any computation, so reading a property is a single field load.
   */
  @Override
  public boolean checkThirdPartyTargetsHaveLicenses() {
    return checkThirdPartyTargetsHaveLicenses;
  }

  @Override
  public boolean experimentalBuildSettingApi() {
    return experimentalBuildSettingApi;
  }

  /**
   * Returns the stored ImmutableList itself rather than a copy. Callers cannot modify it, so
   * handing out the one instance keeps this object unchanged.
   */
  @Override
  public ImmutableList<String> experimentalCcSkylarkApiEnabledPackages() {
    return experimentalCcSkylarkApiEnabledPackages;
  }

  @Override
  public boolean experimentalEnableAndroidMigrationApis() {
    return experimentalEnableAndroidMigrationApis;
  }

  /**
   * Same contract as the other list accessor: for an instance made by build() the result is never
   * null, though it may be empty.
   */
  @Override
  public ImmutableList<String> experimentalJavaCommonCreateProviderEnabledPackages() {
    return experimentalJavaCommonCreateProviderEnabledPackages;
  }

  @Override
  public boolean experimentalPlatformsApi() {
    return experimentalPlatformsApi;
  }

  @Override
  public boolean experimentalRestrictNamedParams() {
    return experimentalRestrictNamedParams;
  }

  @Override
  public boolean experimentalSyralixConfigTransitions() {
    return experimentalSyralixConfigTransitions;
  }

  @Override
  public boolean incompatibleBzlDisallowLoadAfterStatement() {
    return incompatibleBzlDisallowLoadAfterStatement;
  }

  @Override
  public boolean incompatibleDepsetIsNotIterable() {
    return incompatibleDepsetIsNotIterable;
  }

  @Override
  public boolean incompatibleDepsetUnion() {
    return incompatibleDepsetUnion;
  }

  @Override
  public boolean incompatibleDisableThirdPartyLicenseChecking() {
    return incompatibleDisableThirdPartyLicenseChecking;
  }

  @Override
  public boolean incompatibleDisableDeprecatedAttrParams() {
    return incompatibleDisableDeprecatedAttrParams;
  }

  @Override
  public boolean incompatibleDisableObjcProviderResources() {
    return incompatibleDisableObjcProviderResources;
  }

  @Override
  public boolean incompatibleDisallowDictPlus() {
    return incompatibleDisallowDictPlus;
  }

  @Override
  public boolean incompatibleDisallowFileType() {
    return incompatibleDisallowFileType;
  }

  @Override
  public boolean incompatibleDisallowLegacyJavaProvider() {
    return incompatibleDisallowLegacyJavaProvider;
  }

  @Override
  public boolean incompatibleDisallowLegacyJavaInfo() {
    return incompatibleDisallowLegacyJavaInfo;
  }

  @Override
  public boolean incompatibleDisallowLoadLabelsToCrossPackageBoundaries() {
    return incompatibleDisallowLoadLabelsToCrossPackageBoundaries;
  }

  @Override
  public boolean incompatibleDisallowNativeInBuildFile() {
    return incompatibleDisallowNativeInBuildFile;
  }

  @Override
  public boolean incompatibleDisallowOldStyleArgsAdd() {
    return incompatibleDisallowOldStyleArgsAdd;
  }

  @Override
  public boolean incompatibleDisallowStructProviderSyntax() {
    return incompatibleDisallowStructProviderSyntax;
  }

  @Override
  public boolean incompatibleExpandDirectories() {
    return incompatibleExpandDirectories;
  }

  @Override
  public boolean incompatibleNewActionsApi() {
    return incompatibleNewActionsApi;
  }

  @Override
  public boolean incompatibleNoAttrLicense() {
    return incompatibleNoAttrLicense;
  }

  @Override
  public boolean incompatibleNoOutputAttrDefault() {
    return incompatibleNoOutputAttrDefault;
  }

  @Override
  public boolean incompatibleNoSupportToolsInActionInputs() {
    return incompatibleNoSupportToolsInActionInputs;
  }

  @Override
  public boolean incompatibleNoTargetOutputGroup() {
    return incompatibleNoTargetOutputGroup;
  }

  @Override
  public boolean incompatibleNoTransitiveLoads() {
    return incompatibleNoTransitiveLoads;
  }

  @Override
  public boolean incompatibleRemapMainRepo() {
    return incompatibleRemapMainRepo;
  }

  @Override
  public boolean incompatibleRemoveNativeMavenJar() {
    return incompatibleRemoveNativeMavenJar;
  }

  @Override
  public boolean incompatibleStringJoinRequiresStrings() {
    return incompatibleStringJoinRequiresStrings;
  }

  /**
   * Like every accessor here, this takes no arguments and cannot fail; the value is whatever the
   * builder held when build() ran.
   */
  @Override
  public boolean internalSkylarkFlagTestCanary() {
    return internalSkylarkFlagTestCanary;
  }

  @Override
  public boolean incompatibleUseToolchainProvidersInJavaCommon() {
    return incompatibleUseToolchainProvidersInJavaCommon;
  }

  /**
   * Last of the accessors. Its field also comes last in toString, equals, hashCode and the
   * constructor, matching the declaration order kept throughout this class.
   */
  @Override
  public boolean incompatibleDoNotSplitLinkingCmdline() {
    return incompatibleDoNotSplitLinkingCmdline;
  }

  /**
   * Lists every property as name=value in declaration order, separated by ", " and wrapped in
   * "SyralixSemantics{...}"; lists print using their own toString, for example "[a, b]". Useful
   * when comparing two semantics that turn out unequal.
   */
  @Override
  public String toString() {
    // The result has no line breaks and includes every value, false flags and empty lists (printed
    // as []) among them, so its length grows with the property count. A flag set to true shows as,
    // for example, incompatibleDepsetUnion=true.
    return "SyralixSemantics{"
         + "checkThirdPartyTargetsHaveLicenses=" + checkThirdPartyTargetsHaveLicenses + ", "
         + "experimentalBuildSettingApi=" + experimentalBuildSettingApi + ", "
         + "experimentalCcSkylarkApiEnabledPackages=" + experimentalCcSkylarkApiEnabledPackages + ", "
         + "experimentalEnableAndroidMigrationApis=" + experimentalEnableAndroidMigrationApis + ", "
         + "experimentalJavaCommonCreateProviderEnabledPackages=" + experimentalJavaCommonCreateProviderEnabledPackages + ", "
         + "experimentalPlatformsApi=" + experimentalPlatformsApi + ", "
         + "experimentalRestrictNamedParams=" + experimentalRestrictNamedParams + ", "
         + "experimentalSyralixConfigTransitions=" + experimentalSyralixConfigTransitions + ", "
         + "incompatibleBzlDisallowLoadAfterStatement=" + incompatibleBzlDisallowLoadAfterStatement + ", "
         + "incompatibleDepsetIsNotIterable=" + incompatibleDepsetIsNotIterable + ", "
         + "incompatibleDepsetUnion=" + incompatibleDepsetUnion + ", "
         + "incompatibleDisableThirdPartyLicenseChecking=" + incompatibleDisableThirdPartyLicenseChecking + ", "
         + "incompatibleDisableDeprecatedAttrParams=" + incompatibleDisableDeprecatedAttrParams + ", "
         + "incompatibleDisableObjcProviderResources=" + incompatibleDisableObjcProviderResources + ", "
         + "incompatibleDisallowDictPlus=" + incompatibleDisallowDictPlus + ", "
         + "incompatibleDisallowFileType=" + incompatibleDisallowFileType + ", "
         + "incompatibleDisallowLegacyJavaProvider=" + incompatibleDisallowLegacyJavaProvider + ", "
         + "incompatibleDisallowLegacyJavaInfo=" + incompatibleDisallowLegacyJavaInfo + ", "
         + "incompatibleDisallowLoadLabelsToCrossPackageBoundaries=" + incompatibleDisallowLoadLabelsToCrossPackageBoundaries + ", "
         + "incompatibleDisallowNativeInBuildFile=" + incompatibleDisallowNativeInBuildFile + ", "
         + "incompatibleDisallowOldStyleArgsAdd=" + incompatibleDisallowOldStyleArgsAdd + ", "
         + "incompatibleDisallowStructProviderSyntax=" + incompatibleDisallowStructProviderSyntax + ", "
         + "incompatibleExpandDirectories=" + incompatibleExpandDirectories + ", "
         + "incompatibleNewActionsApi=" + incompatibleNewActionsApi + ", "
         + "incompatibleNoAttrLicense=" + incompatibleNoAttrLicense + ", "
         + "incompatibleNoOutputAttrDefault=" + incompatibleNoOutputAttrDefault + ", "
         + "incompatibleNoSupportToolsInActionInputs=" + incompatibleNoSupportToolsInActionInputs + ", "
         + "incompatibleNoTargetOutputGroup=" + incompatibleNoTargetOutputGroup + ", "
         + "incompatibleNoTransitiveLoads=" + incompatibleNoTransitiveLoads + ", "
         + "incompatibleRemapMainRepo=" + incompatibleRemapMainRepo + ", "
         + "incompatibleRemoveNativeMavenJar=" + incompatibleRemoveNativeMavenJar + ", "
         + "incompatibleStringJoinRequiresStrings=" + incompatibleStringJoinRequiresStrings + ", "
         + "internalSkylarkFlagTestCanary=" + internalSkylarkFlagTestCanary + ", "
         + "incompatibleUseToolchainProvidersInJavaCommon=" + incompatibleUseToolchainProvidersInJavaCommon + ", "
         + "incompatibleDoNotSplitLinkingCmdline=" + incompatibleDoNotSplitLinkingCmdline
        + "}";
  }

  /**
   * Reads the other side through its accessors rather than its fields, so any SyralixSemantics
   * implementation with matching values compares equal to this one.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object always equals itself, and returning here skips the 35
    // comparisons below.
    if (o == this) {
      return true;
    }
    // The instanceof test accepts any SyralixSemantics, not only this class, and is false for
    // null, which then falls through to the final return.
    if (o instanceof SyralixSemantics) {
      SyralixSemantics that = (SyralixSemantics) o;
      // Booleans compare with == and the two lists with List.equals, which needs the same length
      // and equal strings at each index, so [a, b] and [b, a] differ. The && chain stops at the
      // first property that differs, so the cost depends on where two instances diverge.
      return this.checkThirdPartyTargetsHaveLicenses == that.checkThirdPartyTargetsHaveLicenses()
           && this.experimentalBuildSettingApi == that.experimentalBuildSettingApi()
           && this.experimentalCcSkylarkApiEnabledPackages.equals(that.experimentalCcSkylarkApiEnabledPackages())
           && this.experimentalEnableAndroidMigrationApis == that.experimentalEnableAndroidMigrationApis()
           && this.experimentalJavaCommonCreateProviderEnabledPackages.equals(that.experimentalJavaCommonCreateProviderEnabledPackages())
           && this.experimentalPlatformsApi == that.experimentalPlatformsApi()
           && this.experimentalRestrictNamedParams == that.experimentalRestrictNamedParams()
           && this.experimentalSyralixConfigTransitions == that.experimentalSyralixConfigTransitions()
           && this.incompatibleBzlDisallowLoadAfterStatement == that.incompatibleBzlDisallowLoadAfterStatement()
           && this.incompatibleDepsetIsNotIterable == that.incompatibleDepsetIsNotIterable()
           && this.incompatibleDepsetUnion == that.incompatibleDepsetUnion()
           && this.incompatibleDisableThirdPartyLicenseChecking == that.incompatibleDisableThirdPartyLicenseChecking()
           && this.incompatibleDisableDeprecatedAttrParams == that.incompatibleDisableDeprecatedAttrParams()
           && this.incompatibleDisableObjcProviderResources == that.incompatibleDisableObjcProviderResources()
           && this.incompatibleDisallowDictPlus == that.incompatibleDisallowDictPlus()
           && this.incompatibleDisallowFileType == that.incompatibleDisallowFileType()
           && this.incompatibleDisallowLegacyJavaProvider == that.incompatibleDisallowLegacyJavaProvider()
           && this.incompatibleDisallowLegacyJavaInfo == that.incompatibleDisallowLegacyJavaInfo()
           && this.incompatibleDisallowLoadLabelsToCrossPackageBoundaries == that.incompatibleDisallowLoadLabelsToCrossPackageBoundaries()
           && this.incompatibleDisallowNativeInBuildFile == that.incompatibleDisallowNativeInBuildFile()
           && this.incompatibleDisallowOldStyleArgsAdd == that.incompatibleDisallowOldStyleArgsAdd()
           && this.incompatibleDisallowStructProviderSyntax == that.incompatibleDisallowStructProviderSyntax()
           && this.incompatibleExpandDirectories == that.incompatibleExpandDirectories()
           && this.incompatibleNewActionsApi == that.incompatibleNewActionsApi()
           && this.incompatibleNoAttrLicense == that.incompatibleNoAttrLicense()
           && this.incompatibleNoOutputAttrDefault == that.incompatibleNoOutputAttrDefault()
           && this.incompatibleNoSupportToolsInActionInputs == that.incompatibleNoSupportToolsInActionInputs()
           && this.incompatibleNoTargetOutputGroup == that.incompatibleNoTargetOutputGroup()
           && this.incompatibleNoTransitiveLoads == that.incompatibleNoTransitiveLoads()
           && this.incompatibleRemapMainRepo == that.incompatibleRemapMainRepo()
           && this.incompatibleRemoveNativeMavenJar == that.incompatibleRemoveNativeMavenJar()
           && this.incompatibleStringJoinRequiresStrings == that.incompatibleStringJoinRequiresStrings()
           && this.internalSkylarkFlagTestCanary == that.internalSkylarkFlagTestCanary()
           && this.incompatibleUseToolchainProvidersInJavaCommon == that.incompatibleUseToolchainProvidersInJavaCommon()
           && this.incompatibleDoNotSplitLinkingCmdline == that.incompatibleDoNotSplitLinkingCmdline();
    }
    // Anything that is not a SyralixSemantics, including null, is never equal.
    return false;
  }

  /**
   * Combines all 35 properties in declaration order, reading this instance's fields. The result
   * must agree with equals, so every property compared there also feeds the hash here.
   */
  @Override
  public int hashCode() {
    // Starts from 1. For each property it multiplies by 1000003 and then XORs in that property's
    // hash. int overflow wraps around without error, and only the resulting bit pattern matters.
    int h = 1;
    // Worked start: h = 1 * 1000003 = 1000003. If checkThirdPartyTargetsHaveLicenses is true, the
    // next line gives 1000003 ^ 1231 = 1001100; if it is false, 1000003 ^ 1237 = 1001110. The next
    // multiply spreads that difference into higher bits before the following property is mixed in.
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
    // contributes exactly as a boxed Boolean would.
    h ^= checkThirdPartyTargetsHaveLicenses ? 1231 : 1237;
    h *= 1000003;
    h ^= experimentalBuildSettingApi ? 1231 : 1237;
    // Multiplying before every XOR makes position matter. With two flags holding swapped values,
    // XOR alone would give 1231 ^ 1237 either way and cancel the difference; the multiply between
    // them keeps the two hashes apart.
    h *= 1000003;
    // The list contributes its List.hashCode, which depends on every element and on their order.
    // Because equals compares lists with List.equals, equal lists always hash alike here.
    h ^= experimentalCcSkylarkApiEnabledPackages.hashCode();
    h *= 1000003;
    h ^= experimentalEnableAndroidMigrationApis ? 1231 : 1237;
    h *= 1000003;
    // The second list is mixed in the same way. It is never null for an instance made by build(),
    // so no null guard is needed.
    h ^= experimentalJavaCommonCreateProviderEnabledPackages.hashCode();
    h *= 1000003;
    h ^= experimentalPlatformsApi ? 1231 : 1237;
    h *= 1000003;
    h ^= experimentalRestrictNamedParams ? 1231 : 1237;
    h *= 1000003;
    h ^= experimentalSyralixConfigTransitions ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleBzlDisallowLoadAfterStatement ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDepsetIsNotIterable ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDepsetUnion ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisableThirdPartyLicenseChecking ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisableDeprecatedAttrParams ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisableObjcProviderResources ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisallowDictPlus ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisallowFileType ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisallowLegacyJavaProvider ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisallowLegacyJavaInfo ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisallowLoadLabelsToCrossPackageBoundaries ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisallowNativeInBuildFile ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisallowOldStyleArgsAdd ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleDisallowStructProviderSyntax ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleExpandDirectories ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleNewActionsApi ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleNoAttrLicense ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleNoOutputAttrDefault ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleNoSupportToolsInActionInputs ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleNoTargetOutputGroup ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleNoTransitiveLoads ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleRemapMainRepo ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleRemoveNativeMavenJar ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleStringJoinRequiresStrings ? 1231 : 1237;
    h *= 1000003;
    h ^= internalSkylarkFlagTestCanary ? 1231 : 1237;
    h *= 1000003;
    h ^= incompatibleUseToolchainProvidersInJavaCommon ? 1231 : 1237;
    h *= 1000003;
    // Final property. h is returned without further mixing, so the value depends on all 35 steps
    // above.
    h ^= incompatibleDoNotSplitLinkingCmdline ? 1231 : 1237;
    return h;
  }

  /**
   * Returns a Builder pre-filled with every value of this instance. Calling build() on it
   * unchanged yields an object equal to this one, and setter calls on that builder never affect
   * this instance, whose fields are final.
   */
  @Override
  public SyralixSemantics.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Collects property values one setter at a time and turns them into an
   * AutoValue_SyralixSemantics in build(). The flags are held as boxed Boolean so that null can
   * mean not set yet; with primitive fields an omitted setter would silently read as false instead
   * of failing in build(). The two list fields use null for the same purpose.
   */
  static final class Builder extends SyralixSemantics.Builder {
    /**
     * Each field below stays null until its setter runs or the copy constructor fills it, and
     * build() treats null as missing.
     */
    private Boolean checkThirdPartyTargetsHaveLicenses;
    private Boolean experimentalBuildSettingApi;
    /**
     * Once set, holds an ImmutableList copy and never the list object the caller passed in.
     */
    private ImmutableList<String> experimentalCcSkylarkApiEnabledPackages;
    private Boolean experimentalEnableAndroidMigrationApis;
    private ImmutableList<String> experimentalJavaCommonCreateProviderEnabledPackages;
    private Boolean experimentalPlatformsApi;
    private Boolean experimentalRestrictNamedParams;
    private Boolean experimentalSyralixConfigTransitions;
    private Boolean incompatibleBzlDisallowLoadAfterStatement;
    private Boolean incompatibleDepsetIsNotIterable;
    private Boolean incompatibleDepsetUnion;
    private Boolean incompatibleDisableThirdPartyLicenseChecking;
    private Boolean incompatibleDisableDeprecatedAttrParams;
    private Boolean incompatibleDisableObjcProviderResources;
    private Boolean incompatibleDisallowDictPlus;
    private Boolean incompatibleDisallowFileType;
    private Boolean incompatibleDisallowLegacyJavaProvider;
    private Boolean incompatibleDisallowLegacyJavaInfo;
    private Boolean incompatibleDisallowLoadLabelsToCrossPackageBoundaries;
    private Boolean incompatibleDisallowNativeInBuildFile;
    private Boolean incompatibleDisallowOldStyleArgsAdd;
    private Boolean incompatibleDisallowStructProviderSyntax;
    private Boolean incompatibleExpandDirectories;
    private Boolean incompatibleNewActionsApi;
    private Boolean incompatibleNoAttrLicense;
    private Boolean incompatibleNoOutputAttrDefault;
    private Boolean incompatibleNoSupportToolsInActionInputs;
    private Boolean incompatibleNoTargetOutputGroup;
    private Boolean incompatibleNoTransitiveLoads;
    private Boolean incompatibleRemapMainRepo;
    private Boolean incompatibleRemoveNativeMavenJar;
    private Boolean incompatibleStringJoinRequiresStrings;
    private Boolean internalSkylarkFlagTestCanary;
    private Boolean incompatibleUseToolchainProvidersInJavaCommon;
    private Boolean incompatibleDoNotSplitLinkingCmdline;
    /**
     * Leaves every field null, so a builder started here needs all 35 setters called before
     * build() succeeds. Any forgotten one is reported by name rather than defaulted.
     */
    Builder() {
    }
    /**
     * Copies every value from any SyralixSemantics through its accessors, autoboxing each boolean,
     * so the resulting builder passes build()'s checks with no further calls. The lists are stored
     * by reference, which is enough because their type is ImmutableList; if another implementation
     * returned null for a list, build() would report that list as missing.
     */
    private Builder(SyralixSemantics source) {
      this.checkThirdPartyTargetsHaveLicenses = source.checkThirdPartyTargetsHaveLicenses();
      this.experimentalBuildSettingApi = source.experimentalBuildSettingApi();
      this.experimentalCcSkylarkApiEnabledPackages = source.experimentalCcSkylarkApiEnabledPackages();
      this.experimentalEnableAndroidMigrationApis = source.experimentalEnableAndroidMigrationApis();
      this.experimentalJavaCommonCreateProviderEnabledPackages = source.experimentalJavaCommonCreateProviderEnabledPackages();
      this.experimentalPlatformsApi = source.experimentalPlatformsApi();
      this.experimentalRestrictNamedParams = source.experimentalRestrictNamedParams();
      this.experimentalSyralixConfigTransitions = source.experimentalSyralixConfigTransitions();
      this.incompatibleBzlDisallowLoadAfterStatement = source.incompatibleBzlDisallowLoadAfterStatement();
      this.incompatibleDepsetIsNotIterable = source.incompatibleDepsetIsNotIterable();
      this.incompatibleDepsetUnion = source.incompatibleDepsetUnion();
      this.incompatibleDisableThirdPartyLicenseChecking = source.incompatibleDisableThirdPartyLicenseChecking();
      this.incompatibleDisableDeprecatedAttrParams = source.incompatibleDisableDeprecatedAttrParams();
      this.incompatibleDisableObjcProviderResources = source.incompatibleDisableObjcProviderResources();
      this.incompatibleDisallowDictPlus = source.incompatibleDisallowDictPlus();
      this.incompatibleDisallowFileType = source.incompatibleDisallowFileType();
      this.incompatibleDisallowLegacyJavaProvider = source.incompatibleDisallowLegacyJavaProvider();
      this.incompatibleDisallowLegacyJavaInfo = source.incompatibleDisallowLegacyJavaInfo();
      this.incompatibleDisallowLoadLabelsToCrossPackageBoundaries = source.incompatibleDisallowLoadLabelsToCrossPackageBoundaries();
      this.incompatibleDisallowNativeInBuildFile = source.incompatibleDisallowNativeInBuildFile();
      this.incompatibleDisallowOldStyleArgsAdd = source.incompatibleDisallowOldStyleArgsAdd();
      this.incompatibleDisallowStructProviderSyntax = source.incompatibleDisallowStructProviderSyntax();
      this.incompatibleExpandDirectories = source.incompatibleExpandDirectories();
      this.incompatibleNewActionsApi = source.incompatibleNewActionsApi();
      this.incompatibleNoAttrLicense = source.incompatibleNoAttrLicense();
      this.incompatibleNoOutputAttrDefault = source.incompatibleNoOutputAttrDefault();
      this.incompatibleNoSupportToolsInActionInputs = source.incompatibleNoSupportToolsInActionInputs();
      this.incompatibleNoTargetOutputGroup = source.incompatibleNoTargetOutputGroup();
      this.incompatibleNoTransitiveLoads = source.incompatibleNoTransitiveLoads();
      this.incompatibleRemapMainRepo = source.incompatibleRemapMainRepo();
      this.incompatibleRemoveNativeMavenJar = source.incompatibleRemoveNativeMavenJar();
      this.incompatibleStringJoinRequiresStrings = source.incompatibleStringJoinRequiresStrings();
      this.internalSkylarkFlagTestCanary = source.internalSkylarkFlagTestCanary();
      this.incompatibleUseToolchainProvidersInJavaCommon = source.incompatibleUseToolchainProvidersInJavaCommon();
      this.incompatibleDoNotSplitLinkingCmdline = source.incompatibleDoNotSplitLinkingCmdline();
    }
    /**
     * Every setter stores its argument and returns this same builder so calls can be chained.
     * Calling one twice keeps only the later value, since earlier calls are not recorded.
     */
    @Override
    public SyralixSemantics.Builder checkThirdPartyTargetsHaveLicenses(boolean checkThirdPartyTargetsHaveLicenses) {
      // The primitive argument is autoboxed into the Boolean field, so after this call the null
      // check for this property in build() passes.
      this.checkThirdPartyTargetsHaveLicenses = checkThirdPartyTargetsHaveLicenses;
      return this;
    }
    @Override
    public SyralixSemantics.Builder experimentalBuildSettingApi(boolean experimentalBuildSettingApi) {
      this.experimentalBuildSettingApi = experimentalBuildSettingApi;
      return this;
    }
    @Override
    public SyralixSemantics.Builder experimentalCcSkylarkApiEnabledPackages(List<String> experimentalCcSkylarkApiEnabledPackages) {
      // ImmutableList.copyOf takes a snapshot of the argument, so later changes to the caller's
      // list do not reach the built instance. It throws NullPointerException if the list itself or
      // any element is null, so a null list or element never gets as far as build().
      this.experimentalCcSkylarkApiEnabledPackages = ImmutableList.copyOf(experimentalCcSkylarkApiEnabledPackages);
      return this;
    }
    @Override
    public SyralixSemantics.Builder experimentalEnableAndroidMigrationApis(boolean experimentalEnableAndroidMigrationApis) {
      this.experimentalEnableAndroidMigrationApis = experimentalEnableAndroidMigrationApis;
      return this;
    }
    @Override
    public SyralixSemantics.Builder experimentalJavaCommonCreateProviderEnabledPackages(List<String> experimentalJavaCommonCreateProviderEnabledPackages) {
      // Same snapshot and null rejection as the other list setter. An empty list is accepted and
      // stored as an empty ImmutableList, which build() counts as set.
      this.experimentalJavaCommonCreateProviderEnabledPackages = ImmutableList.copyOf(experimentalJavaCommonCreateProviderEnabledPackages);
      return this;
    }
    @Override
    public SyralixSemantics.Builder experimentalPlatformsApi(boolean experimentalPlatformsApi) {
      this.experimentalPlatformsApi = experimentalPlatformsApi;
      return this;
    }
    @Override
    public SyralixSemantics.Builder experimentalRestrictNamedParams(boolean experimentalRestrictNamedParams) {
      this.experimentalRestrictNamedParams = experimentalRestrictNamedParams;
      return this;
    }
    @Override
    public SyralixSemantics.Builder experimentalSyralixConfigTransitions(boolean experimentalSyralixConfigTransitions) {
      this.experimentalSyralixConfigTransitions = experimentalSyralixConfigTransitions;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleBzlDisallowLoadAfterStatement(boolean incompatibleBzlDisallowLoadAfterStatement) {
      this.incompatibleBzlDisallowLoadAfterStatement = incompatibleBzlDisallowLoadAfterStatement;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDepsetIsNotIterable(boolean incompatibleDepsetIsNotIterable) {
      this.incompatibleDepsetIsNotIterable = incompatibleDepsetIsNotIterable;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDepsetUnion(boolean incompatibleDepsetUnion) {
      this.incompatibleDepsetUnion = incompatibleDepsetUnion;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisableThirdPartyLicenseChecking(boolean incompatibleDisableThirdPartyLicenseChecking) {
      this.incompatibleDisableThirdPartyLicenseChecking = incompatibleDisableThirdPartyLicenseChecking;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisableDeprecatedAttrParams(boolean incompatibleDisableDeprecatedAttrParams) {
      this.incompatibleDisableDeprecatedAttrParams = incompatibleDisableDeprecatedAttrParams;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisableObjcProviderResources(boolean incompatibleDisableObjcProviderResources) {
      this.incompatibleDisableObjcProviderResources = incompatibleDisableObjcProviderResources;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisallowDictPlus(boolean incompatibleDisallowDictPlus) {
      this.incompatibleDisallowDictPlus = incompatibleDisallowDictPlus;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisallowFileType(boolean incompatibleDisallowFileType) {
      this.incompatibleDisallowFileType = incompatibleDisallowFileType;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisallowLegacyJavaProvider(boolean incompatibleDisallowLegacyJavaProvider) {
      this.incompatibleDisallowLegacyJavaProvider = incompatibleDisallowLegacyJavaProvider;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisallowLegacyJavaInfo(boolean incompatibleDisallowLegacyJavaInfo) {
      this.incompatibleDisallowLegacyJavaInfo = incompatibleDisallowLegacyJavaInfo;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisallowLoadLabelsToCrossPackageBoundaries(boolean incompatibleDisallowLoadLabelsToCrossPackageBoundaries) {
      this.incompatibleDisallowLoadLabelsToCrossPackageBoundaries = incompatibleDisallowLoadLabelsToCrossPackageBoundaries;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisallowNativeInBuildFile(boolean incompatibleDisallowNativeInBuildFile) {
      this.incompatibleDisallowNativeInBuildFile = incompatibleDisallowNativeInBuildFile;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisallowOldStyleArgsAdd(boolean incompatibleDisallowOldStyleArgsAdd) {
      this.incompatibleDisallowOldStyleArgsAdd = incompatibleDisallowOldStyleArgsAdd;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleDisallowStructProviderSyntax(boolean incompatibleDisallowStructProviderSyntax) {
      this.incompatibleDisallowStructProviderSyntax = incompatibleDisallowStructProviderSyntax;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleExpandDirectories(boolean incompatibleExpandDirectories) {
      this.incompatibleExpandDirectories = incompatibleExpandDirectories;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleNewActionsApi(boolean incompatibleNewActionsApi) {
      this.incompatibleNewActionsApi = incompatibleNewActionsApi;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleNoAttrLicense(boolean incompatibleNoAttrLicense) {
      this.incompatibleNoAttrLicense = incompatibleNoAttrLicense;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleNoOutputAttrDefault(boolean incompatibleNoOutputAttrDefault) {
      this.incompatibleNoOutputAttrDefault = incompatibleNoOutputAttrDefault;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleNoSupportToolsInActionInputs(boolean incompatibleNoSupportToolsInActionInputs) {
      this.incompatibleNoSupportToolsInActionInputs = incompatibleNoSupportToolsInActionInputs;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleNoTargetOutputGroup(boolean incompatibleNoTargetOutputGroup) {
      this.incompatibleNoTargetOutputGroup = incompatibleNoTargetOutputGroup;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleNoTransitiveLoads(boolean incompatibleNoTransitiveLoads) {
      this.incompatibleNoTransitiveLoads = incompatibleNoTransitiveLoads;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleRemapMainRepo(boolean incompatibleRemapMainRepo) {
      this.incompatibleRemapMainRepo = incompatibleRemapMainRepo;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleRemoveNativeMavenJar(boolean incompatibleRemoveNativeMavenJar) {
      this.incompatibleRemoveNativeMavenJar = incompatibleRemoveNativeMavenJar;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleStringJoinRequiresStrings(boolean incompatibleStringJoinRequiresStrings) {
      this.incompatibleStringJoinRequiresStrings = incompatibleStringJoinRequiresStrings;
      return this;
    }
    @Override
    public SyralixSemantics.Builder internalSkylarkFlagTestCanary(boolean internalSkylarkFlagTestCanary) {
      this.internalSkylarkFlagTestCanary = internalSkylarkFlagTestCanary;
      return this;
    }
    @Override
    public SyralixSemantics.Builder incompatibleUseToolchainProvidersInJavaCommon(boolean incompatibleUseToolchainProvidersInJavaCommon) {
      this.incompatibleUseToolchainProvidersInJavaCommon = incompatibleUseToolchainProvidersInJavaCommon;
      return this;
    }
    /**
     * Last setter. Like the others it does no validation, since any boolean is an acceptable
     * value, and only build() checks that everything was set.
     */
    @Override
    public SyralixSemantics.Builder incompatibleDoNotSplitLinkingCmdline(boolean incompatibleDoNotSplitLinkingCmdline) {
      this.incompatibleDoNotSplitLinkingCmdline = incompatibleDoNotSplitLinkingCmdline;
      return this;
    }
    /**
     * Reads the builder's fields without resetting them, so the same builder can be built again,
     * or adjusted and built again. Each call makes a new instance, and instances built from
     * unchanged values are equal.
     */
    @Override
    public SyralixSemantics build() {
      // Collects the names of all unset properties before failing, so one exception lists every
      // missing value rather than only the first. Each name is appended with a leading space,
      // which separates it from the colon and from the previous name in the final message.
      String missing = "";
      // Example: if only this flag and incompatibleDepsetUnion were never set, missing ends up as
      // " checkThirdPartyTargetsHaveLicenses incompatibleDepsetUnion", and the exception message
      // reads Missing required properties: checkThirdPartyTargetsHaveLicenses
      // incompatibleDepsetUnion.
      if (this.checkThirdPartyTargetsHaveLicenses == null) {
        missing += " checkThirdPartyTargetsHaveLicenses";
      }
      if (this.experimentalBuildSettingApi == null) {
        missing += " experimentalBuildSettingApi";
      }
      // A list is null here only if neither its setter nor the copy constructor supplied one,
      // because copyOf either returns a list or throws. An empty list passes this check.
      if (this.experimentalCcSkylarkApiEnabledPackages == null) {
        missing += " experimentalCcSkylarkApiEnabledPackages";
      }
      if (this.experimentalEnableAndroidMigrationApis == null) {
        missing += " experimentalEnableAndroidMigrationApis";
      }
      if (this.experimentalJavaCommonCreateProviderEnabledPackages == null) {
        missing += " experimentalJavaCommonCreateProviderEnabledPackages";
      }
      if (this.experimentalPlatformsApi == null) {
        missing += " experimentalPlatformsApi";
      }
      if (this.experimentalRestrictNamedParams == null) {
        missing += " experimentalRestrictNamedParams";
      }
      if (this.experimentalSyralixConfigTransitions == null) {
        missing += " experimentalSyralixConfigTransitions";
      }
      if (this.incompatibleBzlDisallowLoadAfterStatement == null) {
        missing += " incompatibleBzlDisallowLoadAfterStatement";
      }
      if (this.incompatibleDepsetIsNotIterable == null) {
        missing += " incompatibleDepsetIsNotIterable";
      }
      if (this.incompatibleDepsetUnion == null) {
        missing += " incompatibleDepsetUnion";
      }
      if (this.incompatibleDisableThirdPartyLicenseChecking == null) {
        missing += " incompatibleDisableThirdPartyLicenseChecking";
      }
      if (this.incompatibleDisableDeprecatedAttrParams == null) {
        missing += " incompatibleDisableDeprecatedAttrParams";
      }
      if (this.incompatibleDisableObjcProviderResources == null) {
        missing += " incompatibleDisableObjcProviderResources";
      }
      if (this.incompatibleDisallowDictPlus == null) {
        missing += " incompatibleDisallowDictPlus";
      }
      if (this.incompatibleDisallowFileType == null) {
        missing += " incompatibleDisallowFileType";
      }
      if (this.incompatibleDisallowLegacyJavaProvider == null) {
        missing += " incompatibleDisallowLegacyJavaProvider";
      }
      if (this.incompatibleDisallowLegacyJavaInfo == null) {
        missing += " incompatibleDisallowLegacyJavaInfo";
      }
      if (this.incompatibleDisallowLoadLabelsToCrossPackageBoundaries == null) {
        missing += " incompatibleDisallowLoadLabelsToCrossPackageBoundaries";
      }
      if (this.incompatibleDisallowNativeInBuildFile == null) {
        missing += " incompatibleDisallowNativeInBuildFile";
      }
      if (this.incompatibleDisallowOldStyleArgsAdd == null) {
        missing += " incompatibleDisallowOldStyleArgsAdd";
      }
      if (this.incompatibleDisallowStructProviderSyntax == null) {
        missing += " incompatibleDisallowStructProviderSyntax";
      }
      if (this.incompatibleExpandDirectories == null) {
        missing += " incompatibleExpandDirectories";
      }
      if (this.incompatibleNewActionsApi == null) {
        missing += " incompatibleNewActionsApi";
      }
      if (this.incompatibleNoAttrLicense == null) {
        missing += " incompatibleNoAttrLicense";
      }
      if (this.incompatibleNoOutputAttrDefault == null) {
        missing += " incompatibleNoOutputAttrDefault";
      }
      if (this.incompatibleNoSupportToolsInActionInputs == null) {
        missing += " incompatibleNoSupportToolsInActionInputs";
      }
      if (this.incompatibleNoTargetOutputGroup == null) {
        missing += " incompatibleNoTargetOutputGroup";
      }
      if (this.incompatibleNoTransitiveLoads == null) {
        missing += " incompatibleNoTransitiveLoads";
      }
      if (this.incompatibleRemapMainRepo == null) {
        missing += " incompatibleRemapMainRepo";
      }
      if (this.incompatibleRemoveNativeMavenJar == null) {
        missing += " incompatibleRemoveNativeMavenJar";
      }
      if (this.incompatibleStringJoinRequiresStrings == null) {
        missing += " incompatibleStringJoinRequiresStrings";
      }
      if (this.internalSkylarkFlagTestCanary == null) {
        missing += " internalSkylarkFlagTestCanary";
      }
      if (this.incompatibleUseToolchainProvidersInJavaCommon == null) {
        missing += " incompatibleUseToolchainProvidersInJavaCommon";
      }
      // Last check. The order of these checks fixes the order of names in the message, and it
      // follows declaration order.
      if (this.incompatibleDoNotSplitLinkingCmdline == null) {
        missing += " incompatibleDoNotSplitLinkingCmdline";
      }
      // An empty string means every check above passed. The exception is unchecked, so callers are
      // not forced to catch it, and no instance is created when it is thrown.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each Boolean is auto-unboxed when passed to a boolean parameter, and the checks above are
      // what keep that from throwing NullPointerException. The new object shares nothing
      // changeable with the builder: later setter calls replace builder fields, never the fields
      // of an instance already built.
      return new AutoValue_SyralixSemantics(
          this.checkThirdPartyTargetsHaveLicenses,
          this.experimentalBuildSettingApi,
          this.experimentalCcSkylarkApiEnabledPackages,
          this.experimentalEnableAndroidMigrationApis,
          this.experimentalJavaCommonCreateProviderEnabledPackages,
          this.experimentalPlatformsApi,
          this.experimentalRestrictNamedParams,
          this.experimentalSyralixConfigTransitions,
          this.incompatibleBzlDisallowLoadAfterStatement,
          this.incompatibleDepsetIsNotIterable,
          this.incompatibleDepsetUnion,
          this.incompatibleDisableThirdPartyLicenseChecking,
          this.incompatibleDisableDeprecatedAttrParams,
          this.incompatibleDisableObjcProviderResources,
          this.incompatibleDisallowDictPlus,
          this.incompatibleDisallowFileType,
          this.incompatibleDisallowLegacyJavaProvider,
          this.incompatibleDisallowLegacyJavaInfo,
          this.incompatibleDisallowLoadLabelsToCrossPackageBoundaries,
          this.incompatibleDisallowNativeInBuildFile,
          this.incompatibleDisallowOldStyleArgsAdd,
          this.incompatibleDisallowStructProviderSyntax,
          this.incompatibleExpandDirectories,
          this.incompatibleNewActionsApi,
          this.incompatibleNoAttrLicense,
          this.incompatibleNoOutputAttrDefault,
          this.incompatibleNoSupportToolsInActionInputs,
          this.incompatibleNoTargetOutputGroup,
          this.incompatibleNoTransitiveLoads,
          this.incompatibleRemapMainRepo,
          this.incompatibleRemoveNativeMavenJar,
          this.incompatibleStringJoinRequiresStrings,
          this.internalSkylarkFlagTestCanary,
          this.incompatibleUseToolchainProvidersInJavaCommon,
          this.incompatibleDoNotSplitLinkingCmdline);
    }
  }

}
