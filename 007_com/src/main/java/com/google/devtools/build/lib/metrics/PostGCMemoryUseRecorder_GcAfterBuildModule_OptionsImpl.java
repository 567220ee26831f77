/*
 * Backs PostGCMemoryUseRecorder.GcAfterBuildModule.Options with two boolean fields,
 * forceGcAfterBuild and forceGcBeforeDiscardAnalysisCache. Each is read through an overriding
 * getter and written through a setter that calls onOptionChanged only on a real change. equals,
 * hashCode and toString go through the option definitions of getOptionsClass() and read values
 * with def.getValue rather than touching the fields.
 */
package com.google.devtools.build.lib.metrics;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

public final class PostGCMemoryUseRecorder_GcAfterBuildModule_OptionsImpl
    extends PostGCMemoryUseRecorder.GcAfterBuildModule.Options {
  @Override
  public Class<? extends PostGCMemoryUseRecorder.GcAfterBuildModule.Options> getOptionsClass() {
    return PostGCMemoryUseRecorder.GcAfterBuildModule.Options.class;
  }

  @Override
  public String toString() {
    return PostGCMemoryUseRecorder.GcAfterBuildModule.Options.class.getName() + Options.toMap(this);
  }

  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Because of this instanceof test, an object of any other class compares unequal even if it
    // reports the same option values.
    if (!(that instanceof PostGCMemoryUseRecorder_GcAfterBuildModule_OptionsImpl)) {
      return false;
    }
    PostGCMemoryUseRecorder_GcAfterBuildModule_OptionsImpl other =
        (PostGCMemoryUseRecorder_GcAfterBuildModule_OptionsImpl) that;
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = PostGCMemoryUseRecorder_GcAfterBuildModule_OptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // With Boolean hashes of 1231 for true and 1237 for false, seed s and values false then true
      // give 31*(31*s+1237)+1231. Swapping the two values therefore changes the hash, and int
      // overflow simply wraps.
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  private boolean forceGcAfterBuild;

  @Override
  public boolean getForceGcAfterBuild() {
    return forceGcAfterBuild;
  }

  public void setForceGcAfterBuild(boolean forceGcAfterBuild) {
    // Writing the current value triggers no onOptionChanged call.
    boolean changed =
        this.forceGcAfterBuild != forceGcAfterBuild;
    this.forceGcAfterBuild = forceGcAfterBuild;
    if (changed) {
      onOptionChanged();
    }
  }

  private boolean forceGcBeforeDiscardAnalysisCache;

  @Override
  public boolean getForceGcBeforeDiscardAnalysisCache() {
    return forceGcBeforeDiscardAnalysisCache;
  }

  public void setForceGcBeforeDiscardAnalysisCache(boolean forceGcBeforeDiscardAnalysisCache) {
    // Same rule as the other setter: onOptionChanged runs only when the value goes from true to
    // false or from false to true.
    boolean changed =
        this.forceGcBeforeDiscardAnalysisCache != forceGcBeforeDiscardAnalysisCache;
    this.forceGcBeforeDiscardAnalysisCache = forceGcBeforeDiscardAnalysisCache;
    if (changed) {
      onOptionChanged();
    }
  }
}
