package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** The usages of one module extension across the dependency graph. */
public final class SingleExtensionUsagesValue {
  private SingleExtensionUsagesValue() {}

  /** The key of an extension's usages: the extension. */
  public static final class Key extends AbstractSkyKey<ModuleExtensionId> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME =
        SkyFunctionName.createHermetic("SINGLE_EXTENSION_USAGES");

    private Key(ModuleExtensionId id) {
      super(id);
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
