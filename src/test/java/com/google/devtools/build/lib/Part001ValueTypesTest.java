/*
 * Checks that version strings parse into release numbers and a suffix, and that a virtual cgroup
 * whose memory controller points at a temporary directory adds processes and reads memory use.
 */
package com.google.devtools.build.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.bazel.BazelVersion;
import com.google.devtools.build.lib.sandbox.cgroups.VirtualCgroup;
import com.google.devtools.build.lib.sandbox.cgroups.controller.Controller;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Part 001's value types through their parents' factories and builders. */
class Part001ValueTypesTest {
  @Test
  void versionsParseIntoReleaseAndSuffix() {
    assertTrue(BazelVersion.parse("7.1.0rc2").toString()
        .contains("release=[7, 1, 0], suffix=rc2, original=7.1.0rc2"));
    // A string with no leading release numbers is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> BazelVersion.parse("rc2"));
  }

  @Test
  void virtualCgroupAddsProcessesAndReadsMemory(@TempDir Path dir) throws Exception {
    // The file holds 8192 bytes, so the reading asserted below is 8192 / 1024 = 8 KB.
    Files.writeString(dir.resolve("memory.current"), "8192\n");
    Controller.Memory memory = () -> dir;
    VirtualCgroup cgroup = VirtualCgroup.create(null, memory, ImmutableSet.of(dir), null);
    assertTrue(cgroup.exists());
    cgroup.addProcess(42);
    // addProcess writes the pid as text into cgroup.procs in the same directory, with no trailing
    // newline.
    assertEquals("42", Files.readString(dir.resolve("cgroup.procs")));
    assertEquals(8, cgroup.getMemoryUsageInKb());
  }
}
