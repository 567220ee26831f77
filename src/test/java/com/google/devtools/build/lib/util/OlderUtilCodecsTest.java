package com.google.devtools.build.lib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import java.nio.file.Path;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** Part 008's util codecs (file types, regex filters) through the registry the program builds. */
class OlderUtilCodecsTest {
  private static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
          .getObjectCodecs();

  @SuppressWarnings("unchecked")
  private static <T> T roundTrip(T value) throws Exception {
    return (T) CODECS.deserialize(CODECS.serialize(value));
  }

  @Test
  void fileTypeRoundTripsItsExtensions() throws Exception {
    FileType back = roundTrip(FileType.of(".cc", ".h"));
    assertEquals(FileType.of(".cc", ".h"), back);
    assertTrue(back.test("a.h"));
    assertEquals(FileType.of(), roundTrip(FileType.of()));
  }

  @Test
  void regexFilterKeepsBothPatternsTheirOrderAndFlags() throws Exception {
    RegexFilter back =
        roundTrip(
            new RegexFilter(
                Pattern.compile("^//pkg", Pattern.CASE_INSENSITIVE), Pattern.compile("test")));
    assertTrue(back.isIncluded("//PKG:lib"));
    assertFalse(back.isIncluded("//pkg:test"));
    RegexFilter onlyExclusion = roundTrip(new RegexFilter(null, Pattern.compile("x")));
    assertTrue(onlyExclusion.isIncluded("a"));
    assertFalse(onlyExclusion.isIncluded("x"));
  }
}
