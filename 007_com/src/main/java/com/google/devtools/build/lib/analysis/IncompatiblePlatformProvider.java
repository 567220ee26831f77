/*
 * Records why a target cannot build for a platform: the platform label and up to three lists of
 * causes, namely dependencies, constraint values and config settings. Any field may be null, so
 * equality uses Objects.equals on the platform and all three lists. The hash covers only the
 * platform and the constraint list.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.platform.ConstraintValueInfo;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;
import javax.annotation.Nullable;

/**
 * Marks a target incompatible with the target platform, naming why: the dependencies, constraints
 * or config settings responsible.
 */
public final class IncompatiblePlatformProvider implements TransitiveInfoProvider {
  @Nullable private final Label targetPlatform;
  /**
   * Null and an empty list are different values here: Objects.equals(null, ImmutableList.of()) is
   * false, so such providers compare unequal.
   */
  @Nullable private final ImmutableList<ConfiguredTarget> targetsResponsibleForIncompatibility;
  @Nullable private final ImmutableList<ConstraintValueInfo> constraintsResponsibleForIncompatibility;
  @Nullable private final ImmutableList<Label> configSettingsResponsibleForIncompatibility;

  public IncompatiblePlatformProvider(
      @Nullable Label targetPlatform,
      @Nullable ImmutableList<ConfiguredTarget> targetsResponsibleForIncompatibility,
      @Nullable ImmutableList<ConstraintValueInfo> constraintsResponsibleForIncompatibility,
      @Nullable ImmutableList<Label> configSettingsResponsibleForIncompatibility) {
    this.targetPlatform = targetPlatform;
    this.targetsResponsibleForIncompatibility = targetsResponsibleForIncompatibility;
    this.constraintsResponsibleForIncompatibility = constraintsResponsibleForIncompatibility;
    this.configSettingsResponsibleForIncompatibility = configSettingsResponsibleForIncompatibility;
  }

  @Override
  public boolean equals(Object o) {
    // The && chain stops at the first field that differs. The list of responsible targets,
    // compared by ConfiguredTarget equality, comes last.
    return o instanceof IncompatiblePlatformProvider that
        && Objects.equals(targetPlatform, that.targetPlatform)
        && Objects.equals(constraintsResponsibleForIncompatibility, that.constraintsResponsibleForIncompatibility)
        && Objects.equals(configSettingsResponsibleForIncompatibility, that.configSettingsResponsibleForIncompatibility)
        && Objects.equals(targetsResponsibleForIncompatibility, that.targetsResponsibleForIncompatibility);
  }

  @Override
  public int hashCode() {
    // Both hashed fields are among those compared, so equal providers always hash alike. Providers
    // that differ only in responsible targets or config settings share a hash.
    return Objects.hash(targetPlatform, constraintsResponsibleForIncompatibility);
  }
}
