package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.ActionAnalysisMetadata;
import com.google.devtools.build.lib.actions.BasicActionLookupValue;
import com.google.devtools.build.lib.packages.Aspect;

/** An aspect applied to a configured target: its actions and the providers it adds. */
public class AspectValue extends BasicActionLookupValue {
  private final Aspect aspect;
  private final TransitiveInfoProviderMap providers;
  private final boolean writesOutputToMasterLog;

  public AspectValue(
      ImmutableList<ActionAnalysisMetadata> actions,
      Aspect aspect,
      TransitiveInfoProviderMap providers,
      boolean writesOutputToMasterLog) {
    super(actions);
    this.aspect = Preconditions.checkNotNull(aspect);
    this.providers = Preconditions.checkNotNull(providers);
    this.writesOutputToMasterLog = writesOutputToMasterLog;
  }

  /** The aspect value of an alias target: the value of the aspect on the target it points to. */
  public static class AspectValueForAlias extends AspectValue {
    public AspectValueForAlias(
        ImmutableList<ActionAnalysisMetadata> actions,
        Aspect aspect,
        TransitiveInfoProviderMap providers,
        boolean writesOutputToMasterLog) {
      super(actions, aspect, providers, writesOutputToMasterLog);
    }
  }
}
