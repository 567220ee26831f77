/*
 * Checks that ConfigDefinition values survive the object codecs of a BlazeRuntime built with empty
 * lists and the current directory for both paths. Each definition is serialized, decoded, checked
 * for its class and serialized again. Equal byte strings from the two passes confirm the decoded
 * value without relying on its equals method.
 */
package com.google.devtools.build.lib.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.protobuf.ByteString;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** Rc configs through the registry that the program's runtime builds. */
class ConfigDefinitionSerializationTest {
  @Test
  void configDefinitionsRoundTrip() throws Exception {
    ObjectCodecs codecs =
        new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
            .getObjectCodecs();
    // One definition with three flag words and an rc file path, and one with no flags, so an empty
    // list is also encoded.
    for (ConfigFlagDefinitions.ConfigDefinition definition : ImmutableList.of(
        new ConfigFlagDefinitions.ConfigDefinition(ImmutableList.of("--keep_going", "-c", "opt"),
            "/ws/.bazelrc"),
        new ConfigFlagDefinitions.ConfigDefinition(ImmutableList.of(), "client"))) {
      ByteString bytes = codecs.serialize(definition);
      Object back = codecs.deserialize(bytes);
      assertInstanceOf(ConfigFlagDefinitions.ConfigDefinition.class, back);
      assertEquals(bytes, codecs.serialize(back));
    }
  }
}
