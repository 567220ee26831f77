package com.google.devtools.atsconsole.result.xml;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableMap;

/**
 * What a Mobly result XML is made from: the test summary YAML file of each Mobly executable, and
 * the attributes of the XML's Result and Build elements.
 */
@AutoValue
public abstract class MoblyResultInfo {

  public abstract ImmutableMap<String, String> moblyExecNameToTestSummaryYamlFile();

  public abstract ImmutableMap<String, String> xmlResultElementAttrs();

  public abstract ImmutableMap<String, String> xmlBuildElementAttrs();

  public static MoblyResultInfo of(
      ImmutableMap<String, String> moblyExecNameToTestSummaryYamlFile,
      ImmutableMap<String, String> xmlResultElementAttrs,
      ImmutableMap<String, String> xmlBuildElementAttrs) {
    return new AutoValue_MoblyResultInfo(
        moblyExecNameToTestSummaryYamlFile, xmlResultElementAttrs, xmlBuildElementAttrs);
  }
}
