/*
 * Keys the loading of top-level aspects by the ordered list of aspect classes and the map of their
 * parameters. Create passes each new key through a weak interner so that equal keys share one
 * instance. The hash is computed once in the constructor from both collections and reused by
 * hashCode and equals.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.packages.AspectClass;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.Objects;

/** The key of loading the top-level aspects with their parameters; one instance each. */
public final class LoadAspectsKey implements SkyKey {
  private static final Interner<LoadAspectsKey> INTERNER = Interners.newWeakInterner();
  private static final SkyFunctionName LOAD_ASPECTS = SkyFunctionName.createHermetic("LOAD_ASPECTS");

  private final ImmutableList<AspectClass> topLevelAspectsClasses;
  private final ImmutableMap<String, String> topLevelAspectsParameters;
  private final int hashCode;

  private LoadAspectsKey(
      ImmutableList<AspectClass> topLevelAspectsClasses,
      ImmutableMap<String, String> topLevelAspectsParameters) {
    this.topLevelAspectsClasses = Preconditions.checkNotNull(topLevelAspectsClasses);
    this.topLevelAspectsParameters = Preconditions.checkNotNull(topLevelAspectsParameters);
    // Computed once from both collections, so hashCode returns it without rehashing.
    this.hashCode = Objects.hash(topLevelAspectsClasses, topLevelAspectsParameters);
  }

  /** The interned key of {@code topLevelAspectsClasses} with {@code topLevelAspectsParameters}. */
  public static LoadAspectsKey create(
      ImmutableList<AspectClass> topLevelAspectsClasses,
      ImmutableMap<String, String> topLevelAspectsParameters) {
    return intern(new LoadAspectsKey(topLevelAspectsClasses, topLevelAspectsParameters));
  }

  static LoadAspectsKey intern(LoadAspectsKey key) {
    return INTERNER.intern(key);
  }

  @Override
  public SkyFunctionName functionName() {
    return LOAD_ASPECTS;
  }

  @Override
  public boolean equals(Object o) {
    // Comparing the stored hashes first rejects keys whose hashes differ before the collections
    // are walked. The class list compares in order, so the same aspects listed in another order
    // make a different key, while the parameter map compares regardless of entry order.
    return o instanceof LoadAspectsKey that
        && hashCode == that.hashCode
        && topLevelAspectsClasses.equals(that.topLevelAspectsClasses)
        && topLevelAspectsParameters.equals(that.topLevelAspectsParameters);
  }

  @Override
  public int hashCode() {
    return hashCode;
  }
}
