package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.cmdline.Label;
import javax.annotation.Nullable;

/** What an artifact belongs to: the target or aspect whose analysis made it. */
public interface ArtifactOwner {
  @Nullable
  Label getLabel();
}
