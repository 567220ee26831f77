package com.google.devtools.build.lib.actions;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.events.Location;
import com.google.devtools.build.lib.packages.AspectDescriptor;
import javax.annotation.Nullable;

/** The target (and aspects) that an action belongs to, under one configuration. */
@AutoValue
public abstract class ActionOwner {
  /** An owner; the label, mnemonic, target kind and progress info may be null. */
  public static ActionOwner create(
      @Nullable Location location,
      @Nullable Label label,
      ImmutableList<AspectDescriptor> aspectDescriptors,
      @Nullable String configurationMnemonic,
      String configurationChecksum,
      @Nullable String targetKind,
      @Nullable String additionalProgressInfo) {
    return new AutoValue_ActionOwner(
        location,
        label,
        aspectDescriptors,
        configurationMnemonic,
        configurationChecksum,
        targetKind,
        additionalProgressInfo);
  }

  /** Where the owning target is defined. */
  @Nullable
  public abstract Location getLocation();

  @Nullable
  public abstract Label getLabel();

  public abstract ImmutableList<AspectDescriptor> getAspectDescriptors();

  @Nullable
  public abstract String getConfigurationMnemonic();

  public abstract String getConfigurationChecksum();

  @Nullable
  public abstract String getTargetKind();

  @Nullable
  abstract String getAdditionalProgressInfo();
}
