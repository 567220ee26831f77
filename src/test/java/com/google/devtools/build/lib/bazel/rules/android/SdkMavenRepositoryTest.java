package com.google.devtools.build.lib.bazel.rules.android;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.Path;
import org.junit.jupiter.api.Test;

/** Maven coordinates and POMs through their parent's factories. */
class SdkMavenRepositoryTest {
  @Test
  void mavenCoordinateEqualityAndNull() {
    SdkMavenRepository.MavenCoordinate coordinate =
        SdkMavenRepository.MavenCoordinate.create("com.android", "lib", "1.0");

    assertEquals(coordinate, SdkMavenRepository.MavenCoordinate.create("com.android", "lib", "1.0"));
    assertEquals(coordinate.hashCode(),
        SdkMavenRepository.MavenCoordinate.create("com.android", "lib", "1.0").hashCode());
    assertNotEquals(coordinate, SdkMavenRepository.MavenCoordinate.create("com.android", "lib", "2.0"));
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> SdkMavenRepository.MavenCoordinate.create("com.android", null, "1.0"));
    assertEquals("Null artifactId", e.getMessage());
  }

  @Test
  void pomSortsDependenciesAndRejectsNull() {
    Path path = new JavaIoFileSystem().getPath("/sdk/m2/lib-1.0.pom");
    SdkMavenRepository.MavenCoordinate self =
        SdkMavenRepository.MavenCoordinate.create("com.android", "lib", "1.0");
    SdkMavenRepository.MavenCoordinate a = SdkMavenRepository.MavenCoordinate.create("a", "x", "2");
    SdkMavenRepository.MavenCoordinate b = SdkMavenRepository.MavenCoordinate.create("a", "x", "10");
    SdkMavenRepository.Pom pom =
        SdkMavenRepository.Pom.create(path, "aar", self, ImmutableList.of(a, b));

    assertEquals(ImmutableList.of(b, a), pom.dependencyCoordinates().asList());
    assertEquals(pom, SdkMavenRepository.Pom.create(path, "aar", self, ImmutableList.of(b, a)));
    assertNotEquals(pom, SdkMavenRepository.Pom.create(
        new JavaIoFileSystem().getPath("/other.pom"), "aar", self, ImmutableList.of(a, b)));
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> SdkMavenRepository.Pom.create(path, null, self, ImmutableList.of()));
    assertEquals("Null packaging", e.getMessage());
  }
}
