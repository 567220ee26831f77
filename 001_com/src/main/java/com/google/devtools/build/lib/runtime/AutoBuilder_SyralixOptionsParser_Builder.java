/*
 * Collects the three values a SyralixOptionsParser needs through chained setters, then build()
 * checks that each was supplied and passes them to the constructor. The two object properties
 * reject null as soon as they are set. The boolean cannot signal its own absence, so a bit in
 * set$0 records that it was given. Calling build() before all three are set throws
 * IllegalStateException naming every missing property.
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.OptionsParser;

class AutoBuilder_SyralixOptionsParser_Builder extends SyralixOptionsParser.Builder {
  /**
   * Bit 0 is set once includeDefaultValues has been given, because false is also a valid value and
   * cannot mark "unset".
   */
  private byte set$0;
  private SyralixOptionsParser.BuildSettingLoader buildSettingLoader;
  private OptionsParser nativeOptionsParser;
  private boolean includeDefaultValues;

  AutoBuilder_SyralixOptionsParser_Builder() {
  }

  @Override
  public SyralixOptionsParser.Builder buildSettingLoader(
      SyralixOptionsParser.BuildSettingLoader buildSettingLoader) {
    if (buildSettingLoader == null) {
      throw new NullPointerException("Null buildSettingLoader");
    }
    this.buildSettingLoader = buildSettingLoader;
    return this;
  }

  @Override
  public SyralixOptionsParser.Builder nativeOptionsParser(OptionsParser nativeOptionsParser) {
    if (nativeOptionsParser == null) {
      throw new NullPointerException("Null nativeOptionsParser");
    }
    this.nativeOptionsParser = nativeOptionsParser;
    return this;
  }

  @Override
  public SyralixOptionsParser.Builder includeDefaultValues(boolean includeDefaultValues) {
    this.includeDefaultValues = includeDefaultValues;
    set$0 |= (byte) 1;
    return this;
  }

  @Override
  public SyralixOptionsParser build() {
    // Example: if only nativeOptionsParser was set, set$0 is 0 and buildSettingLoader is null, so
    // the message is "Missing required properties: buildSettingLoader includeDefaultValues".
    if (set$0 != 1
        || this.buildSettingLoader == null
        || this.nativeOptionsParser == null) {
      StringBuilder missing = new StringBuilder();
      if (this.buildSettingLoader == null) {
        missing.append(" buildSettingLoader");
      }
      if (this.nativeOptionsParser == null) {
        missing.append(" nativeOptionsParser");
      }
      if ((set$0 & 1) == 0) {
        missing.append(" includeDefaultValues");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new SyralixOptionsParser(
        this.buildSettingLoader,
        this.nativeOptionsParser,
        this.includeDefaultValues);
  }
}
