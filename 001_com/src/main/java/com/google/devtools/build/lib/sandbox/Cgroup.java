package com.google.devtools.build.lib.sandbox;

import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Interface that defines the methods that must be implemented by a cgroup.
 */
public interface Cgroup {

  /** Check if the current cgroups path exists in the filesystem. */
  boolean exists();

  /** Attaches the given process to this cgroup. */
  void addProcess(long pid) throws IOException;

  /** Returns the subsystem paths that are part of this cgroup. */
  ImmutableSet<Path> paths();

  /** Returns the memory usage of this cgroup in kilobytes. */
  int getMemoryUsageInKb();

  /** Removes the cgroup. */
  void destroy();
}
