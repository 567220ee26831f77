/*
 * Gathers the properties of a ModuleExtension and, on build, either constructs it or throws,
 * naming every required property still unset. Object properties are rejected when null in their
 * setters and checked for null in build(). The three primitives osDependent, archDependent and
 * factsVersion have no null state, so each setter instead sets its own bit in setFlags$, and
 * build() requires all three bits. doc starts as Optional.empty() and is therefore the only
 * property that may be left unset.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;

import java.util.Optional;

import net.syralix.java.eval.SyralixCallable;
import net.syralix.java.syntax.Location;

class AutoBuilder_ModuleExtension_Builder extends ModuleExtension.Builder {
  private SyralixCallable implementation;
  private ImmutableMap<String, TagClass> tagClasses;
  private Optional<String> doc = Optional.empty();
  private Label definingBzlFileLabel;
  private Location location;
  private ImmutableList<String> envVariables;
  private boolean osDependent;
  private boolean archDependent;
  private int factsVersion;
  /**
   * Bit 1 is osDependent, bit 2 is archDependent and bit 4 is factsVersion; a value of 7 means all
   * three were set.
   */
  private byte setFlags$;

  AutoBuilder_ModuleExtension_Builder() {}

  AutoBuilder_ModuleExtension_Builder(ModuleExtension source) {
    implementation = source.implementation();
    tagClasses = source.tagClasses();
    doc = source.doc();
    definingBzlFileLabel = source.definingBzlFileLabel();
    location = source.location();
    envVariables = source.envVariables();
    osDependent = source.osDependent();
    archDependent = source.archDependent();
    factsVersion = source.factsVersion();
    // A copied source supplies all three primitives, so every bit is set.
    setFlags$ = 7;
  }

  @Override public ModuleExtension.Builder setImplementation(SyralixCallable implementation) {
    Preconditions.checkNotNull(implementation, "Null implementation");
    this.implementation = implementation;
    return this;
  }

  @Override public ModuleExtension.Builder setTagClasses(ImmutableMap<String, TagClass> tagClasses) {
    Preconditions.checkNotNull(tagClasses, "Null tagClasses");
    this.tagClasses = tagClasses;
    return this;
  }

  /**
   * Passing Optional.empty() explicitly is accepted and clears doc; only a null Optional is
   * rejected.
   */
  @Override public ModuleExtension.Builder setDoc(Optional<String> doc) {
    Preconditions.checkNotNull(doc, "Null doc");
    this.doc = doc;
    return this;
  }

  @Override public ModuleExtension.Builder setDefiningBzlFileLabel(Label definingBzlFileLabel) {
    Preconditions.checkNotNull(definingBzlFileLabel, "Null definingBzlFileLabel");
    this.definingBzlFileLabel = definingBzlFileLabel;
    return this;
  }

  @Override public ModuleExtension.Builder setLocation(Location location) {
    Preconditions.checkNotNull(location, "Null location");
    this.location = location;
    return this;
  }

  @Override public ModuleExtension.Builder setEnvVariables(ImmutableList<String> envVariables) {
    Preconditions.checkNotNull(envVariables, "Null envVariables");
    this.envVariables = envVariables;
    return this;
  }

  @Override public ModuleExtension.Builder setOsDependent(boolean osDependent) {
    this.osDependent = osDependent;
    setFlags$ |= 1L;
    return this;
  }

  @Override public ModuleExtension.Builder setArchDependent(boolean archDependent) {
    this.archDependent = archDependent;
    setFlags$ |= 2L;
    return this;
  }

  @Override public ModuleExtension.Builder setFactsVersion(int factsVersion) {
    this.factsVersion = factsVersion;
    setFlags$ |= 4L;
    return this;
  }

  @Override public ModuleExtension build() {
    // Example: if only setOsDependent and setFactsVersion were called, setFlags$ is 1|4 = 5. The
    // check then fails, and the message ends with " archDependent".
    if (setFlags$ == 7L
        && implementation != null
        && tagClasses != null
        && definingBzlFileLabel != null
        && location != null
        && envVariables != null) {
      return new ModuleExtension(
          implementation,
          tagClasses,
          doc,
          definingBzlFileLabel,
          location,
          envVariables,
          osDependent,
          archDependent,
          factsVersion);
    }
    StringBuilder missing = new StringBuilder();
    if (implementation == null) {
      missing.append(" implementation");
    }
    if (tagClasses == null) {
      missing.append(" tagClasses");
    }
    if (definingBzlFileLabel == null) {
      missing.append(" definingBzlFileLabel");
    }
    if (location == null) {
      missing.append(" location");
    }
    if (envVariables == null) {
      missing.append(" envVariables");
    }
    // Each unset bit is reported by the name of its property, after the object properties.
    if ((setFlags$ & 1L) == 0) {
      missing.append(" osDependent");
    }
    if ((setFlags$ & 2L) == 0) {
      missing.append(" archDependent");
    }
    if ((setFlags$ & 4L) == 0) {
      missing.append(" factsVersion");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }
}
