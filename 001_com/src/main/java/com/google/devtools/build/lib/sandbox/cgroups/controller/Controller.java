package com.google.devtools.build.lib.sandbox.cgroups.controller;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** A cgroup controller: the directory of one resource's cgroup. */
public interface Controller {
  Path getPath();

  /** The cpu controller. */
  interface Cpu extends Controller {}

  /** The memory controller. */
  interface Memory extends Controller {
    /** The memory the cgroup's processes use now, from its {@code memory.current} file. */
    default long getUsageInBytes() throws IOException {
      return Long.parseLong(Files.readString(getPath().resolve("memory.current")).trim());
    }
  }
}
