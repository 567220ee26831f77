/*
 * Defines the Skyframe key under which the packages reached by a genquery's scope labels are
 * looked up. Keys are made only through create, which interns them in a weak interner, so equal
 * scopes share one key object while it stays reachable. Every key reports the same hermetic
 * function name.
 */
package com.google.devtools.build.lib.rules.genquery;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.devtools.build.skyframe.SkyFunctionName;

/** Gives a genquery the packages its query scope reaches. */
public final class GenQueryPackageProviderFactory {
  private GenQueryPackageProviderFactory() {}

  /** The key of the packages that a genquery's scope labels reach. */
  public static final class Key extends AbstractSkyKey<ImmutableList<Label>> {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName NAME =
        SkyFunctionName.createHermetic("GENQUERY_SCOPE");

    private Key(ImmutableList<Label> scope) {
      super(scope);
    }

    public static Key create(ImmutableList<Label> scope) {
      return INTERNER.intern(new Key(scope));
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }
  }
}
