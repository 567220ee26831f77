package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.AspectDescriptor;
import javax.annotation.Nullable;

/** The target (and aspects) that an action belongs to, under one configuration. */
public abstract class ActionOwner {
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
