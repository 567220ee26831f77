/*
 * Checks that ClassInfo.create and IncompleteState.create throw NullPointerException when a
 * property is null, rather than accepting it.
 */
package com.google.devtools.build.importdeps;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import org.junit.jupiter.api.Test;

class IncompleteStateTest {

  @Test
  void nullPropertyRefused() {
    assertThrows(
        NullPointerException.class, () -> ClassInfo.create("a/C", null, ImmutableSet.of()));
    assertThrows(
        NullPointerException.class,
        () -> AbstractClassEntryState.IncompleteState.create(null, ImmutableList.of()));
  }
}
