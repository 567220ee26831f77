/*
 * Identifies one platform mappings file for Skyframe by its path and by whether the user named it,
 * so the same path reached both ways gives two distinct keys. The private constructor sends every
 * instance through create, which passes it to a weak interner. Equal keys therefore resolve to one
 * shared object for as long as any caller holds it. equals and hashCode both cover the two fields,
 * which is what lets the interner match them.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/**
 * The key of the platform mappings read from a file: its path, and whether the user named it; one
 * instance per pair.
 */
public final class PlatformMappingKey implements SkyKey {
  /**
   * Weak, so an interned key that nothing references any more can be collected instead of living
   * for the whole process.
   */
  private static final Interner<PlatformMappingKey> INTERNER = Interners.newWeakInterner();
  private static final SkyFunctionName PLATFORM_MAPPING =
      SkyFunctionName.createHermetic("PLATFORM_MAPPING");

  private final PathFragment path;
  private final boolean wasExplicitlySetByUser;

  private PlatformMappingKey(PathFragment path, boolean wasExplicitlySetByUser) {
    // The path must be non-null, so equals and hashCode can call it without a check.
    this.path = Preconditions.checkNotNull(path);
    this.wasExplicitlySetByUser = wasExplicitlySetByUser;
  }

  /** The interned key of the mapping file {@code path}. */
  public static PlatformMappingKey create(PathFragment path, boolean wasExplicitlySetByUser) {
    return intern(new PlatformMappingKey(path, wasExplicitlySetByUser));
  }

  static PlatformMappingKey intern(PlatformMappingKey key) {
    // Returns the already interned equal key if one is alive, otherwise this one.
    return INTERNER.intern(key);
  }

  @Override
  public SkyFunctionName functionName() {
    return PLATFORM_MAPPING;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PlatformMappingKey that
        && path.equals(that.path)
        && wasExplicitlySetByUser == that.wasExplicitlySetByUser;
  }

  @Override
  public int hashCode() {
    // Example: for a path hashing to 7, set by the user this gives 31 * 7 + 1231 = 1448, and unset
    // it gives 31 * 7 + 1237 = 1454.
    return 31 * path.hashCode() + Boolean.hashCode(wasExplicitlySetByUser);
  }
}
