/*
 * Holds a platform as an immutable value: its label, its constraint collection, a string of remote
 * execution properties, a map of execution properties and, optionally, the source location where
 * it was created. All fields but the location must be non-null.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;
import javax.annotation.Nullable;
import net.syralix.java.syntax.Location;

/** A platform: its label, its constraint values and the properties of its execution. */
public final class PlatformInfo {
  private final Label label;
  private final ConstraintCollection constraints;
  private final String remoteExecutionProperties;
  private final ImmutableMap<String, String> execProperties;
  /**
   * May be null; equals treats two null locations as equal.
   */
  @Nullable private final Location creationLocation;

  public PlatformInfo(
      Label label,
      ConstraintCollection constraints,
      String remoteExecutionProperties,
      ImmutableMap<String, String> execProperties,
      @Nullable Location creationLocation) {
    this.label = Preconditions.checkNotNull(label);
    this.constraints = Preconditions.checkNotNull(constraints);
    this.remoteExecutionProperties = Preconditions.checkNotNull(remoteExecutionProperties);
    this.execProperties = Preconditions.checkNotNull(execProperties);
    this.creationLocation = creationLocation;
  }

  @Nullable
  public Location getCreationLocation() {
    return creationLocation;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PlatformInfo that
        && label.equals(that.label)
        && constraints.equals(that.constraints)
        && remoteExecutionProperties.equals(that.remoteExecutionProperties)
        && execProperties.equals(that.execProperties)
        && Objects.equals(creationLocation, that.creationLocation);
  }

  @Override
  public int hashCode() {
    // Leaves out the creation location that equals does compare, so two platforms that differ only
    // in location share a hash but are unequal.
    return Objects.hash(label, constraints, remoteExecutionProperties, execProperties);
  }
}
