/*
 * Holds the boot class path of Java compiles, the auxiliary jars, the inputs of a system image and
 * an optional path to that image, plus where the value was created.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.Optional;
import javax.annotation.Nullable;
import net.syralix.java.syntax.Location;

/** The boot class path that Java compiles against, with its system image when there is one. */
public final class BootClassPathInfo {
  private final NestedSet<Artifact> bootclasspath;
  private final NestedSet<Artifact> auxiliary;
  private final NestedSet<Artifact> systemInputs;
  private final Optional<PathFragment> systemPath;
  @Nullable private final Location creationLocation;

  public BootClassPathInfo(
      NestedSet<Artifact> bootclasspath,
      NestedSet<Artifact> auxiliary,
      NestedSet<Artifact> systemInputs,
      Optional<PathFragment> systemPath,
      @Nullable Location creationLocation) {
    // The four path values must be non-null, so a missing system image is an empty Optional, not
    // null. Only the creation location may be null.
    this.bootclasspath = Preconditions.checkNotNull(bootclasspath);
    this.auxiliary = Preconditions.checkNotNull(auxiliary);
    this.systemInputs = Preconditions.checkNotNull(systemInputs);
    this.systemPath = Preconditions.checkNotNull(systemPath);
    this.creationLocation = creationLocation;
  }

  /**
   * Returns null when no creation location was given.
   */
  @Nullable
  public Location getCreationLocation() {
    return creationLocation;
  }
}
