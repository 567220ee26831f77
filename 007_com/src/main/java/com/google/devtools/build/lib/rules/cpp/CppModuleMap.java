package com.google.devtools.build.lib.rules.cpp;

import com.google.common.base.Optional;
import com.google.devtools.build.lib.actions.Artifact;

/** A C++ module map: its file, its umbrella header if any, and the module name. */
public final class CppModuleMap {
  private final Artifact artifact;
  private final Optional<Artifact> umbrellaHeader;
  private final String name;

  public CppModuleMap(Artifact artifact, Optional<Artifact> umbrellaHeader, String name) {
    this.artifact = artifact;
    this.umbrellaHeader = umbrellaHeader;
    this.name = name;
  }

  public Artifact getArtifact() {
    return artifact;
  }
}
