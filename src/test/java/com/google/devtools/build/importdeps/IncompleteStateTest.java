package com.google.devtools.build.importdeps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import java.util.Optional;
import org.junit.jupiter.api.Test;

class IncompleteStateTest {

  private static final ClassInfo.MemberInfo RUN = ClassInfo.MemberInfo.create("run", "()V");
  private static final ClassInfo.MemberInfo ID = ClassInfo.MemberInfo.create("id", "I");

  private static ClassInfo info(
      String name, ImmutableList<ClassInfo> supers, ClassInfo.MemberInfo... members) {
    return ClassInfo.create(name, supers, ImmutableSet.copyOf(members));
  }

  private static AbstractClassEntryState.IncompleteState state() {
    ClassInfo object = info("java/lang/Object", ImmutableList.of());
    return AbstractClassEntryState.IncompleteState.create(
        Optional.of(info("a/B", ImmutableList.of(object), RUN, ID)),
        ImmutableList.of("a/B", "a/Missing"));
  }

  @Test
  void stateEqualsOneBuiltSeparately() {
    assertEquals(state(), state());
    assertEquals(state().hashCode(), state().hashCode());
    assertEquals(
        "IncompleteState{classInfo=Optional.empty, getResolutionFailurePath=[a/X]}",
        AbstractClassEntryState.IncompleteState.create(Optional.empty(), ImmutableList.of("a/X"))
            .toString());
  }

  @Test
  void superclassOrderCountsMemberOrderDoesNot() {
    ClassInfo x = info("a/X", ImmutableList.of());
    ClassInfo y = info("a/Y", ImmutableList.of());
    assertEquals(
        info("a/C", ImmutableList.of(), RUN, ID), info("a/C", ImmutableList.of(), ID, RUN));
    assertNotEquals(info("a/C", ImmutableList.of(x, y)), info("a/C", ImmutableList.of(y, x)));
    assertNotEquals(
        state(),
        AbstractClassEntryState.IncompleteState.create(
            Optional.empty(), ImmutableList.of("a/B", "a/Missing")));
  }

  @Test
  void nullPropertyRefused() {
    assertThrows(
        NullPointerException.class, () -> ClassInfo.create("a/C", null, ImmutableSet.of()));
    assertThrows(
        NullPointerException.class,
        () -> AbstractClassEntryState.IncompleteState.create(null, ImmutableList.of()));
  }
}
