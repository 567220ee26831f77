/*
 * Describes one glob as a Skyframe key: the package and its root, the subdirectory to search, the
 * pattern string and the globber operation. Create and intern both pass through a weak interner,
 * so equal descriptors share one instance for as long as something references it. Equality and
 * hashing cover all five fields, so a change in any of them, even the operation alone, yields a
 * different key.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.packages.Globber;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.Objects;

/** One glob of a package: a pattern under a subdirectory; one instance per glob. */
public final class GlobDescriptor implements SkyKey {
  private static final Interner<GlobDescriptor> INTERNER = Interners.newWeakInterner();
  private static final SkyFunctionName GLOB = SkyFunctionName.createHermetic("GLOB");

  private final PackageIdentifier packageId;
  private final Root packageRoot;
  private final PathFragment subdir;
  private final String pattern;
  /**
   * Compared by reference in equals but hashed through its hashCode.
   */
  private final Globber.Operation globberOperation;

  private GlobDescriptor(
      PackageIdentifier packageId,
      Root packageRoot,
      PathFragment subdir,
      String pattern,
      Globber.Operation globberOperation) {
    this.packageId = Preconditions.checkNotNull(packageId);
    this.packageRoot = Preconditions.checkNotNull(packageRoot);
    this.subdir = Preconditions.checkNotNull(subdir);
    this.pattern = Preconditions.checkNotNull(pattern);
    this.globberOperation = Preconditions.checkNotNull(globberOperation);
  }

  /** The interned descriptor of the glob {@code pattern} under {@code subdir} of a package. */
  public static GlobDescriptor create(
      PackageIdentifier packageId,
      Root packageRoot,
      PathFragment subdir,
      String pattern,
      Globber.Operation globberOperation) {
    return intern(new GlobDescriptor(packageId, packageRoot, subdir, pattern, globberOperation));
  }

  /**
   * Returns the canonical instance equal to the given descriptor, which is the argument itself
   * when the interner held no equal one.
   */
  static GlobDescriptor intern(GlobDescriptor descriptor) {
    return INTERNER.intern(descriptor);
  }

  @Override
  public SkyFunctionName functionName() {
    return GLOB;
  }

  @Override
  public boolean equals(Object o) {
    // The pattern compares as an exact string, so two patterns that would match the same files
    // still make different keys.
    return o instanceof GlobDescriptor that
        && packageId.equals(that.packageId)
        && packageRoot.equals(that.packageRoot)
        && subdir.equals(that.subdir)
        && pattern.equals(that.pattern)
        && globberOperation == that.globberOperation;
  }

  @Override
  public int hashCode() {
    return Objects.hash(packageId, packageRoot, subdir, pattern, globberOperation);
  }
}
