package net.syralix.java.syntax;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import org.junit.jupiter.api.Test;

/** Tuple types through {@link Types#tuple}. */
class TypesTest {
  @Test
  void tupleTypesCompareByTheirElementsInOrder() {
    Types.TupleType empty = Types.tuple(ImmutableList.of());
    Types.TupleType nested = Types.tuple(ImmutableList.of(empty, Types.tuple(ImmutableList.of(empty))));
    assertEquals(nested, Types.tuple(ImmutableList.of(empty, Types.tuple(ImmutableList.of(empty)))));
    assertEquals(nested.hashCode(),
        Types.tuple(ImmutableList.of(empty, Types.tuple(ImmutableList.of(empty)))).hashCode());
    assertNotEquals(nested, Types.tuple(ImmutableList.of(Types.tuple(ImmutableList.of(empty)), empty)));
    assertThrows(NullPointerException.class, () -> Types.tuple(null));
  }
}
