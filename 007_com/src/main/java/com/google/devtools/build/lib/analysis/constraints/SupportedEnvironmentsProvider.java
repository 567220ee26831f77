package com.google.devtools.build.lib.analysis.constraints;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.analysis.LabelAndLocation;
import com.google.devtools.build.lib.cmdline.Label;
import javax.annotation.Nullable;

/** The environments a target supports. */
public interface SupportedEnvironmentsProvider {
  /** Why an environment was removed from a target's: the culprit and the dependency it came from. */
  record RemovedEnvironmentCulprit(LabelAndLocation culprit, @Nullable Label selectedDepForCulprit) {
    public RemovedEnvironmentCulprit {
      Preconditions.checkNotNull(culprit);
    }
  }
}
