/*
 * Declares the full set of option values that steer the interpreter, as read-only accessors on an
 * abstract class, with a matching abstract Builder to assemble them. builder() returns an
 * AutoValue_SyralixSemantics.Builder, and toBuilder() gives a Builder from an existing instance.
 * Each accessor has a setter of the same name in Builder, so a new property needs both. Most
 * properties are booleans; two hold lists of package strings.
 */
package com.google.devtools.build.lib.syntax;

import com.google.common.collect.ImmutableList;
import java.util.List;

/** The semantics options of the old Syralix interpreter: one flag per property. */
public abstract class SyralixSemantics {
  /**
   * Declaration order has no effect on callers, since each property is reached through its own
   * method. A new flag can go anywhere, as long as Builder gains a setter of the same name.
   */
  public abstract boolean checkThirdPartyTargetsHaveLicenses();
  public abstract boolean experimentalBuildSettingApi();
  /**
   * Returns an ImmutableList even though its setter accepts any List, so a reader cannot change
   * the list through this accessor.
   */
  public abstract ImmutableList<String> experimentalCcSkylarkApiEnabledPackages();
  public abstract boolean experimentalEnableAndroidMigrationApis();
  /**
   * Has the same shape as the other list property: the setter takes a List and the getter returns
   * an ImmutableList.
   */
  public abstract ImmutableList<String> experimentalJavaCommonCreateProviderEnabledPackages();
  public abstract boolean experimentalPlatformsApi();
  public abstract boolean experimentalRestrictNamedParams();
  public abstract boolean experimentalSyralixConfigTransitions();
  public abstract boolean incompatibleBzlDisallowLoadAfterStatement();
  public abstract boolean incompatibleDepsetIsNotIterable();
  public abstract boolean incompatibleDepsetUnion();
  /**
   * A separate flag beside checkThirdPartyTargetsHaveLicenses; this class states no rule that ties
   * the two together.
   */
  public abstract boolean incompatibleDisableThirdPartyLicenseChecking();
  public abstract boolean incompatibleDisableDeprecatedAttrParams();
  public abstract boolean incompatibleDisableObjcProviderResources();
  public abstract boolean incompatibleDisallowDictPlus();
  public abstract boolean incompatibleDisallowFileType();
  public abstract boolean incompatibleDisallowLegacyJavaProvider();
  public abstract boolean incompatibleDisallowLegacyJavaInfo();
  public abstract boolean incompatibleDisallowLoadLabelsToCrossPackageBoundaries();
  public abstract boolean incompatibleDisallowNativeInBuildFile();
  public abstract boolean incompatibleDisallowOldStyleArgsAdd();
  public abstract boolean incompatibleDisallowStructProviderSyntax();
  public abstract boolean incompatibleExpandDirectories();
  public abstract boolean incompatibleNewActionsApi();
  public abstract boolean incompatibleNoAttrLicense();
  public abstract boolean incompatibleNoOutputAttrDefault();
  public abstract boolean incompatibleNoSupportToolsInActionInputs();
  public abstract boolean incompatibleNoTargetOutputGroup();
  public abstract boolean incompatibleNoTransitiveLoads();
  public abstract boolean incompatibleRemapMainRepo();
  public abstract boolean incompatibleRemoveNativeMavenJar();
  public abstract boolean incompatibleStringJoinRequiresStrings();
  /**
   * Its prefix differs from its neighbours, but it is an ordinary boolean property with a setter
   * of the same name.
   */
  public abstract boolean internalSkylarkFlagTestCanary();
  public abstract boolean incompatibleUseToolchainProvidersInJavaCommon();
  public abstract boolean incompatibleDoNotSplitLinkingCmdline();
  /**
   * Returns an abstract Builder; together with build(), it lets a value be turned into a Builder
   * and a new value made from it.
   */
  public abstract Builder toBuilder();

  /**
   * Returns a new AutoValue_SyralixSemantics.Builder that implements every abstract setter below.
   */
  public static Builder builder() {
    return new AutoValue_SyralixSemantics.Builder();
  }

  /** Builds a {@link SyralixSemantics}. */
  public abstract static class Builder {
    /**
     * Each setter returns a Builder, so calls chain, for example
     * builder().experimentalPlatformsApi(true).incompatibleDepsetUnion(false), ending in build().
     */
    public abstract Builder checkThirdPartyTargetsHaveLicenses(
        boolean checkThirdPartyTargetsHaveLicenses);
    public abstract Builder experimentalBuildSettingApi(boolean experimentalBuildSettingApi);
    /**
     * Accepts any List for the ImmutableList property experimentalCcSkylarkApiEnabledPackages; a
     * caller may pass an ArrayList.
     */
    public abstract Builder experimentalCcSkylarkApiEnabledPackages(
        List<String> experimentalCcSkylarkApiEnabledPackages);
    public abstract Builder experimentalEnableAndroidMigrationApis(
        boolean experimentalEnableAndroidMigrationApis);
    public abstract Builder experimentalJavaCommonCreateProviderEnabledPackages(
        List<String> experimentalJavaCommonCreateProviderEnabledPackages);
    public abstract Builder experimentalPlatformsApi(boolean experimentalPlatformsApi);
    public abstract Builder experimentalRestrictNamedParams(
        boolean experimentalRestrictNamedParams);
    public abstract Builder experimentalSyralixConfigTransitions(
        boolean experimentalSyralixConfigTransitions);
    public abstract Builder incompatibleBzlDisallowLoadAfterStatement(
        boolean incompatibleBzlDisallowLoadAfterStatement);
    public abstract Builder incompatibleDepsetIsNotIterable(
        boolean incompatibleDepsetIsNotIterable);
    public abstract Builder incompatibleDepsetUnion(boolean incompatibleDepsetUnion);
    public abstract Builder incompatibleDisableThirdPartyLicenseChecking(
        boolean incompatibleDisableThirdPartyLicenseChecking);
    public abstract Builder incompatibleDisableDeprecatedAttrParams(
        boolean incompatibleDisableDeprecatedAttrParams);
    public abstract Builder incompatibleDisableObjcProviderResources(
        boolean incompatibleDisableObjcProviderResources);
    public abstract Builder incompatibleDisallowDictPlus(boolean incompatibleDisallowDictPlus);
    public abstract Builder incompatibleDisallowFileType(boolean incompatibleDisallowFileType);
    public abstract Builder incompatibleDisallowLegacyJavaProvider(
        boolean incompatibleDisallowLegacyJavaProvider);
    public abstract Builder incompatibleDisallowLegacyJavaInfo(
        boolean incompatibleDisallowLegacyJavaInfo);
    public abstract Builder incompatibleDisallowLoadLabelsToCrossPackageBoundaries(
        boolean incompatibleDisallowLoadLabelsToCrossPackageBoundaries);
    public abstract Builder incompatibleDisallowNativeInBuildFile(
        boolean incompatibleDisallowNativeInBuildFile);
    public abstract Builder incompatibleDisallowOldStyleArgsAdd(
        boolean incompatibleDisallowOldStyleArgsAdd);
    public abstract Builder incompatibleDisallowStructProviderSyntax(
        boolean incompatibleDisallowStructProviderSyntax);
    public abstract Builder incompatibleExpandDirectories(boolean incompatibleExpandDirectories);
    public abstract Builder incompatibleNewActionsApi(boolean incompatibleNewActionsApi);
    public abstract Builder incompatibleNoAttrLicense(boolean incompatibleNoAttrLicense);
    public abstract Builder incompatibleNoOutputAttrDefault(
        boolean incompatibleNoOutputAttrDefault);
    public abstract Builder incompatibleNoSupportToolsInActionInputs(
        boolean incompatibleNoSupportToolsInActionInputs);
    public abstract Builder incompatibleNoTargetOutputGroup(
        boolean incompatibleNoTargetOutputGroup);
    public abstract Builder incompatibleNoTransitiveLoads(boolean incompatibleNoTransitiveLoads);
    public abstract Builder incompatibleRemapMainRepo(boolean incompatibleRemapMainRepo);
    public abstract Builder incompatibleRemoveNativeMavenJar(
        boolean incompatibleRemoveNativeMavenJar);
    public abstract Builder incompatibleStringJoinRequiresStrings(
        boolean incompatibleStringJoinRequiresStrings);
    public abstract Builder internalSkylarkFlagTestCanary(boolean internalSkylarkFlagTestCanary);
    public abstract Builder incompatibleUseToolchainProvidersInJavaCommon(
        boolean incompatibleUseToolchainProvidersInJavaCommon);
    public abstract Builder incompatibleDoNotSplitLinkingCmdline(
        boolean incompatibleDoNotSplitLinkingCmdline);
    /**
     * Ends a chain of setters and returns the SyralixSemantics built from the values they were
     * given.
     */
    public abstract SyralixSemantics build();
  }
}
