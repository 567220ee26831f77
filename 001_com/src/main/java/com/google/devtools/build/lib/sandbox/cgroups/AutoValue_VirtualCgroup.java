/*
 * Holds one virtual cgroup as a fixed value: optional CPU and memory controllers, a required set
 * of paths and optional cgroups info, all set once in the constructor and never changed. Equality
 * and hashing cover all four fields and treat a null field as matching only another null.
 */
package com.google.devtools.build.lib.sandbox.cgroups;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.sandbox.cgroups.controller.Controller;
import com.google.devtools.build.lib.sandbox.cgroups.proto.CgroupsInfoProtos;

import java.nio.file.Path;

import javax.annotation.Nullable;

final class AutoValue_VirtualCgroup extends VirtualCgroup {

  @Nullable private final Controller.Cpu cpu;

  @Nullable private final Controller.Memory memory;

  private final ImmutableSet<Path> paths;

  @Nullable private final CgroupsInfoProtos.CgroupsInfo cgroupsInfo;

  AutoValue_VirtualCgroup(
      @Nullable Controller.Cpu cpu,
      @Nullable Controller.Memory memory,
      ImmutableSet<Path> paths,
      @Nullable CgroupsInfoProtos.CgroupsInfo cgroupsInfo) {
    this.cpu = cpu;
    this.memory = memory;
    // Paths is the only field checked here, so a null set fails at construction instead of later
    // in equals or hashCode.
    if (paths == null) {
      throw new NullPointerException("Null paths");
    }
    this.paths = paths;
    this.cgroupsInfo = cgroupsInfo;
  }

  @Nullable
  @Override
  public Controller.Cpu cpu() {
    return cpu;
  }

  @Nullable
  @Override
  public Controller.Memory memory() {
    return memory;
  }

  @Override
  public ImmutableSet<Path> paths() {
    return paths;
  }

  @Nullable
  @Override
  public CgroupsInfoProtos.CgroupsInfo cgroupsInfo() {
    return cgroupsInfo;
  }

  @Override
  public String toString() {
    return "VirtualCgroup{"
        + "cpu=" + cpu + ", "
        + "memory=" + memory + ", "
        + "paths=" + paths + ", "
        + "cgroupsInfo=" + cgroupsInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VirtualCgroup) {
      VirtualCgroup that = (VirtualCgroup) o;
      // Reads the other side through its accessors, so any VirtualCgroup with equal field values
      // counts as equal, not only instances of this class.
      return (this.cpu == null ? that.cpu() == null : this.cpu.equals(that.cpu()))
           && (this.memory == null ? that.memory() == null : this.memory.equals(that.memory()))
           && this.paths.equals(that.paths())
           && (this.cgroupsInfo == null ? that.cgroupsInfo() == null : this.cgroupsInfo.equals(that.cgroupsInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field's hash, with null adding 0, so objects
    // that are equal above always get the same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (cpu == null) ? 0 : cpu.hashCode();
    h$ *= 1000003;
    h$ ^= (memory == null) ? 0 : memory.hashCode();
    h$ *= 1000003;
    h$ ^= paths.hashCode();
    h$ *= 1000003;
    h$ ^= (cgroupsInfo == null) ? 0 : cgroupsInfo.hashCode();
    return h$;
  }

}
