/*
 * Bundles what a Java target exposes: a map of its transitive info providers, the runtime jars it
 * adds directly and those reached only through dependencies, a neverlink flag, its constraint
 * strings and where it was created. The single PROVIDER instance is the key it is looked up by.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import javax.annotation.Nullable;
import net.syralix.java.syntax.Location;

/** What a Java target provides: its Java providers, its runtime jars and its constraints. */
public final class JavaInfo {
  /** The key that a target's {@link JavaInfo} is found by. */
  public static final Provider PROVIDER = new Provider();

  private final TransitiveInfoProviderMap providers;
  private final ImmutableList<Artifact> directRuntimeJars;
  private final NestedSet<Artifact> transitiveOnlyRuntimeJars;
  private final boolean neverlink;
  private final ImmutableList<String> javaConstraints;
  @Nullable private final Location creationLocation;

  /**
   * Fails fast with NullPointerException if providers, either jar collection or javaConstraints is
   * null; neverlink is a primitive and creationLocation may be null.
   */
  public JavaInfo(
      TransitiveInfoProviderMap providers,
      ImmutableList<Artifact> directRuntimeJars,
      NestedSet<Artifact> transitiveOnlyRuntimeJars,
      boolean neverlink,
      ImmutableList<String> javaConstraints,
      @Nullable Location creationLocation) {
    this.providers = Preconditions.checkNotNull(providers);
    this.directRuntimeJars = Preconditions.checkNotNull(directRuntimeJars);
    this.transitiveOnlyRuntimeJars = Preconditions.checkNotNull(transitiveOnlyRuntimeJars);
    this.neverlink = neverlink;
    this.javaConstraints = Preconditions.checkNotNull(javaConstraints);
    this.creationLocation = creationLocation;
  }

  @Nullable
  public Location getCreationLocation() {
    // Null when no location was given at construction.
    return creationLocation;
  }

  /** The provider of {@link JavaInfo}, one for the program. */
  public static final class Provider {
    /**
     * Private, so PROVIDER is the only Provider.
     */
    private Provider() {}
  }
}
