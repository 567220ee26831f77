package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.skyframe.SkyFunctionName;

/** The usages of one module extension across the dependency graph. */
public final class SingleExtensionUsagesValue {
  private SingleExtensionUsagesValue() {}

  /** The key of an extension's usages: the extension. */
  public static final class Key extends InternedKey<ModuleExtensionId> {
    private static final SkyFunctionName NAME =
        SkyFunctionName.createHermetic("SINGLE_EXTENSION_USAGES");

    private Key(ModuleExtensionId id) {
      super(id);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
