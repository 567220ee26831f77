/*
 * Represents one cgroup built from optional cpu and memory controllers and a set of cgroup
 * directories. Existence checks, adding a process and removal act on every directory in paths(),
 * while memory usage is read only through the memory controller. create is the only factory and
 * hands its four values to AutoValue_VirtualCgroup, so they are fixed once the object is made.
 */
package com.google.devtools.build.lib.sandbox.cgroups;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.sandbox.Cgroup;
import com.google.devtools.build.lib.sandbox.cgroups.controller.Controller;
import com.google.devtools.build.lib.sandbox.cgroups.proto.CgroupsInfoProtos;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.annotation.Nullable;

/** A cgroup made of its cpu and memory controllers, held in the directories {@link #paths}. */
public abstract class VirtualCgroup implements Cgroup {
  @Nullable
  public abstract Controller.Cpu cpu();

  @Nullable
  public abstract Controller.Memory memory();

  @Override
  public abstract ImmutableSet<Path> paths();

  @Nullable
  public abstract CgroupsInfoProtos.CgroupsInfo cgroupsInfo();

  public static VirtualCgroup create(
      @Nullable Controller.Cpu cpu,
      @Nullable Controller.Memory memory,
      ImmutableSet<Path> paths,
      @Nullable CgroupsInfoProtos.CgroupsInfo cgroupsInfo) {
    return new AutoValue_VirtualCgroup(cpu, memory, paths, cgroupsInfo);
  }

  @Override
  public boolean exists() {
    // An empty path set counts as not existing, because allMatch alone returns true on an empty
    // stream; otherwise every path must be a directory.
    return !paths().isEmpty() && paths().stream().allMatch(Files::isDirectory);
  }

  @Override
  public void addProcess(long pid) throws IOException {
    for (Path path : paths()) {
      // Writes the same pid, as decimal text, into each directory's cgroup.procs; an IOException
      // on one path ends the loop and leaves the later paths unwritten.
      Files.writeString(path.resolve("cgroup.procs"), Long.toString(pid));
    }
  }

  @Override
  public int getMemoryUsageInKb() {
    try {
      // Integer division truncates, e.g. 5000 bytes gives 4; no memory controller gives 0. The
      // IOException is wrapped because this method declares no checked exception.
      return memory() == null ? 0 : (int) (memory().getUsageInBytes() / 1024);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public void destroy() {
    for (Path path : paths()) {
      try {
        Files.deleteIfExists(path);
      } catch (IOException e) {
        // A cgroup that still holds processes can't be removed; it is left to the system.
      }
    }
  }
}
