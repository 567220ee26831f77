/*
 * Builds a runtime with empty module lists and the current directory for both paths, takes its
 * object codecs, and checks that dependency specs come back equal after serializing and
 * deserializing.
 */
package com.google.devtools.build.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.bazel.bzlmod.InterimModule;
import com.google.devtools.build.lib.bazel.bzlmod.Version;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Part 001's own codecs and singletons through the registry that the program's runtime builds. */
class Part001CodecsTest {
  private static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
          .getObjectCodecs();

  private static Object roundTrip(Object value) throws Exception {
    return CODECS.deserialize(CODECS.serialize(value));
  }

  @Test
  void valuesRoundTrip() throws Exception {
    for (Object value : List.of(
        new InterimModule.DepSpec("foo", Version.parse("1.2"), 3),
        new InterimModule.DepSpec("bar", Version.parse(""), -1))) {
      assertEquals(value, roundTrip(value));
    }
  }
}
