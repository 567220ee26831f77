/*
 * Round-trips aspect values, including the alias subclass, through the shared helper from the rule
 * values test. Each copy must be a deserialized sky value and must keep or lack the alias subclass
 * exactly as the original did. The aspect helper gives each value its own aspect class name and
 * parameter, so the three values differ.
 */
package com.google.devtools.build.lib.analysis;

import static com.google.devtools.build.lib.analysis.PlatformAndToolchainValuesTest.label;
import static com.google.devtools.build.lib.rules.RuleValuesSerializationTest.roundTrip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.packages.Aspect;
import com.google.devtools.build.lib.packages.AspectDescriptor;
import com.google.devtools.build.lib.packages.SyralixAspectClass;
import com.google.devtools.build.lib.skyframe.BzlLoadValue;
import com.google.devtools.build.lib.skyframe.serialization.DeserializedSkyValue;
import org.junit.jupiter.api.Test;

/** Aspect values through the program's registry; the dependency kinds' value types. */
class AspectValueSerializationTest {
  /**
   * Every aspect shares the class loaded from //:a.bzl and varies only by name and by the value of
   * its single parameter p.
   */
  private static Aspect aspect(String name, String param) {
    return Aspect.of(AspectDescriptor.of(
        new SyralixAspectClass(BzlLoadValue.Key.create(label("//:a.bzl")), name),
        ImmutableMap.of("p", param)));
  }

  @Test
  void aspectValuesRoundTrip() throws Exception {
    TransitiveInfoProviderMap providers =
        TransitiveInfoProviderMapImpl.of(new AliasProvider(ImmutableList.of(label("//pkg:a"))));
    for (AspectValue value : ImmutableList.of(
        new AspectValue(ImmutableList.of(), aspect("a", "1"), providers, true),
        new AspectValue(ImmutableList.of(), aspect("b", "2"), TransitiveInfoProviderMapImpl.of(), false),
        new AspectValue.AspectValueForAlias(ImmutableList.of(), aspect("c", "3"), providers, false))) {
      AspectValue back = roundTrip(value);
      // The copy is checked as a DeserializedSkyValue, not as the original class, and only whether
      // it is the alias subclass is compared.
      assertInstanceOf(DeserializedSkyValue.class, back);
      assertEquals(value instanceof AspectValue.AspectValueForAlias,
          back instanceof AspectValue.AspectValueForAlias);
    }
  }
}
