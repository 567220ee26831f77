package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;

/** The result of reading a module file. */
public abstract class ModuleFileValue implements SkyValue {
  static final SkyFunctionName MODULE_FILE = SkyFunctionName.createHermetic("MODULE_FILE");

  /** The key of a module's module file: the module. */
  public record Key(ModuleKey moduleKey) implements SkyKey {
    public static Key create(ModuleKey moduleKey) {
      return new Key(moduleKey);
    }

    @Override
    public SkyFunctionName functionName() {
      return MODULE_FILE;
    }
  }
}
