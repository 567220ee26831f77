package com.google.devtools.build.lib.bazel.bzlmod;

/** The part of a module that the lockfile keeps of each module using an extension. */
public abstract class AbridgedModule {
  public abstract String getName();

  public abstract Version getVersion();

  public abstract ModuleKey getKey();
}
