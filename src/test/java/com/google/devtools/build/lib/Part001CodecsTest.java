package com.google.devtools.build.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMapImpl_EMPTY_TRANSITIVE_INFO_PROVIDER_MAP_RegisteredSingleton;
import com.google.devtools.build.lib.bazel.bzlmod.BazelLockFileValue;
import com.google.devtools.build.lib.bazel.bzlmod.BazelModTidyValue;
import com.google.devtools.build.lib.bazel.bzlmod.InterimModule;
import com.google.devtools.build.lib.bazel.bzlmod.VendorFileValue;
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

  @Test
  void singletonsComeBackIdentical() throws Exception {
    for (Object singleton : List.of(BazelLockFileValue.HIDDEN_KEY, BazelModTidyValue.KEY,
        VendorFileValue.KEY,
        TransitiveInfoProviderMapImpl_EMPTY_TRANSITIVE_INFO_PROVIDER_MAP_RegisteredSingleton
            .REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP)) {
      assertSame(singleton, roundTrip(singleton));
    }
  }
}
