/*
 * Checks that the factory compares feature specifications by set contents in each position and
 * rejects a null second set with a named message.
 */
package com.google.devtools.build.lib.rules.cpp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableSet;
import org.junit.jupiter.api.Test;

/** Feature specifications through their factory. */
class FeatureSpecificationTest {
  @Test
  void equalityAndNull() {
    FeatureSpecification spec =
        FeatureSpecification.create(ImmutableSet.of("a", "b"), ImmutableSet.of("c"));

    // Equality ignores the iteration order of the set elements.
    assertEquals(spec, FeatureSpecification.create(ImmutableSet.of("b", "a"), ImmutableSet.of("c")));
    // The same names in swapped positions are unequal, so each position counts on its own.
    assertNotEquals(spec, FeatureSpecification.create(ImmutableSet.of("c"), ImmutableSet.of("a", "b")));
    // The first argument is empty but not null, so the failure can only come from the null second
    // argument.
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> FeatureSpecification.create(ImmutableSet.of(), null));
    // The message names the parameter the null came in on.
    assertEquals("Null unsupportedFeatures", e.getMessage());
  }
}
