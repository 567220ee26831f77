/*
 * Pairs a list of message bundle artifacts with the optional location at which this info was
 * created. The list must be non-null, and only the location has a getter.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import javax.annotation.Nullable;
import net.syralix.java.syntax.Location;

/** The message bundle files that a Java target provides. */
public final class MessageBundleInfo {
  private final ImmutableList<Artifact> messages;
  @Nullable private final Location creationLocation;

  public MessageBundleInfo(ImmutableList<Artifact> messages, @Nullable Location creationLocation) {
    // Rejects a null list with NullPointerException; an empty list is accepted.
    this.messages = Preconditions.checkNotNull(messages);
    this.creationLocation = creationLocation;
  }

  /**
   * Null when no creation location was passed to the constructor.
   */
  @Nullable
  public Location getCreationLocation() {
    return creationLocation;
  }
}
