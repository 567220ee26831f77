package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.ActionAnalysisMetadata;
import com.google.devtools.build.skyframe.SkyValue;

/** An analyzed rule or aspect, with the actions its analysis registered. */
public interface RuleConfiguredObjectValue extends SkyValue {
  ImmutableList<ActionAnalysisMetadata> getActions();
}
