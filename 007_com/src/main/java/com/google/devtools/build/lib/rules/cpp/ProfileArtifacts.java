/*
 * Holds a profile artifact together with an optional prefetch-hints artifact, and both stay fixed
 * after construction.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.concurrent.ThreadSafety;

@ThreadSafety.Immutable
public class ProfileArtifacts {

  private final Artifact profileArtifact;
  private final Artifact prefetchHintsArtifact;

  public ProfileArtifacts(Artifact profileArtifact) {
    // The one-argument form leaves the hints null, so getPrefetchHintsArtifact returns null when
    // only a profile is given.
    this(profileArtifact, /* prefetchHintsArtifact= */ null);
  }

  public ProfileArtifacts(Artifact profileArtifact, Artifact prefetchHintsArtifact) {
    this.profileArtifact = profileArtifact;
    this.prefetchHintsArtifact = prefetchHintsArtifact;
  }

  public Artifact getProfileArtifact() {
    return profileArtifact;
  }

  public Artifact getPrefetchHintsArtifact() {
    return prefetchHintsArtifact;
  }
}
