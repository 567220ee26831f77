package com.google.devtools.build.lib.bazel.rules.android;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** Maven coordinates through their parent's factory. */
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
}
