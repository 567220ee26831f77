package com.google.devtools.build.lib.bazel.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.bazel.bzlmod.InterimModule;
import com.google.devtools.build.lib.bazel.bzlmod.ModuleKey;
import com.google.devtools.build.lib.bazel.bzlmod.Version;
import com.google.devtools.build.lib.profiler.TraceEvent;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.Path;
import java.time.Duration;
import java.util.Map;
import java.util.Optional;
import org.junit.jupiter.api.Test;

/** Value types of this area, made through their parents' factories and builders. */
class ValueTypesTest {
  private static final Path ARCHIVE = new JavaIoFileSystem().getPath("/tmp/a.zip");

  private static DecompressorDescriptor.Builder descriptor() {
    return DecompressorDescriptor.builder()
        .setContext("repo foo")
        .setArchivePath(ARCHIVE)
        .setDestinationPath(ARCHIVE.getParentDirectory())
        .setRenameFiles(Map.of());
  }

  @Test
  void builderFillsDefaultsAndChecksRequiredProperties() {
    DecompressorDescriptor d = descriptor().setPrefix("foo-1.0").build();
    assertEquals(Optional.of("foo-1.0"), d.prefix());
    assertEquals(Optional.empty(), descriptor().build().prefix());
    assertEquals(d, descriptor().setPrefix("foo-1.0").build());
    assertNotEquals(d, descriptor().setRenameFiles(Map.of("a", "b")).build());
    IllegalStateException e =
        assertThrows(IllegalStateException.class, () -> DecompressorDescriptor.builder().build());
    assertTrue(e.getMessage().contains("context archivePath destinationPath renameFiles"), e.getMessage());
  }

  @Test
  void factoryChecksNullsAndPrintsProperties() {
    TraceEvent event = TraceEvent.create("action", "compile", "X", Duration.ofMillis(5),
        Duration.ofMillis(2), 1, 7, null, "out/a.o", "//a", "CppCompile", null);
    assertEquals(event, TraceEvent.create("action", "compile", "X", Duration.ofMillis(5),
        Duration.ofMillis(2), 1, 7, null, "out/a.o", "//a", "CppCompile", null));
    assertTrue(event.toString().contains("name=compile"), event.toString());
    assertThrows(NullPointerException.class,
        () -> TraceEvent.create(null, null, null, null, null, 0, 0, null, null, null, null, null));
  }

  @Test
  void moduleRepoNameDefaultsToItsName() {
    Version v = new Version(ImmutableList.of(), ImmutableList.of(), "");
    InterimModule.Builder builder =
        InterimModule.builder().setName("foo").setVersion(v).setKey(new ModuleKey("foo", v));
    assertThrows(IllegalStateException.class, builder::build);
    InterimModule module =
        builder.setDeps(ImmutableMap.of()).setOriginalDeps(ImmutableMap.of()).build();
    assertEquals("foo", module.getRepoName());
    assertEquals(ImmutableList.of(), module.getNodepDeps());
  }
}
