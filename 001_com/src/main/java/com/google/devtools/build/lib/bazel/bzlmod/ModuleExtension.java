package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Optional;
import net.syralix.java.eval.SyralixCallable;
import net.syralix.java.syntax.Location;

/**
 * A module extension as its {@code .bzl} file defines it: its implementation, tag classes, doc,
 * where it is defined, the environment variables it reads, whether its result depends on the host
 * OS or architecture, and the version of its facts.
 */
public record ModuleExtension(
    SyralixCallable implementation,
    ImmutableMap<String, TagClass> tagClasses,
    Optional<String> doc,
    Label definingBzlFileLabel,
    Location location,
    ImmutableList<String> envVariables,
    boolean osDependent,
    boolean archDependent,
    int factsVersion) {
  public static Builder builder() {
    return new AutoBuilder_ModuleExtension_Builder();
  }

  /** Builds a {@link ModuleExtension}; all but the doc are required. */
  public abstract static class Builder {
    public abstract Builder setImplementation(SyralixCallable implementation);

    public abstract Builder setTagClasses(ImmutableMap<String, TagClass> tagClasses);

    public abstract Builder setDoc(Optional<String> doc);

    public abstract Builder setDefiningBzlFileLabel(Label definingBzlFileLabel);

    public abstract Builder setLocation(Location location);

    public abstract Builder setEnvVariables(ImmutableList<String> envVariables);

    public abstract Builder setOsDependent(boolean osDependent);

    public abstract Builder setArchDependent(boolean archDependent);

    public abstract Builder setFactsVersion(int factsVersion);

    public abstract ModuleExtension build();
  }
}
