package com.google.devtools.build.lib.skyframe.serialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.protobuf.ByteString;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/** Round trips through the registry that the program's runtime builds. */
class SerializationTest {
  static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of()).getObjectCodecs();

  static <T> T roundTrip(T value) throws SerializationException {
    @SuppressWarnings("unchecked")
    T back = (T) CODECS.deserialize(CODECS.serialize(value));
    assertEquals(value, back);
    return back;
  }

  @Test
  void builtInValuesRoundTrip() throws Exception {
    String shared = new String("shared");
    List<Object> back =
        roundTrip(
            ImmutableList.of(
                shared,
                -7,
                1L << 40,
                TimeUnit.SECONDS,
                Optional.of(2.5),
                ImmutableSortedSet.of("b", "a"),
                ImmutableMap.of("k", ImmutableListMultimap.of(1, "x", 1, "y")),
                shared));
    assertSame(back.get(0), back.get(7));
    assertEquals(Optional.empty(), roundTrip(Optional.empty()));
  }

  @Test
  void corruptStreamThrows() throws Exception {
    ByteString good = CODECS.serialize(ImmutableList.of("a", "b"));
    for (ByteString bad :
        List.of(
            good.substring(0, good.size() - 1),
            good.concat(ByteString.copyFrom(new byte[] {0})),
            ByteString.copyFrom(new byte[] {(byte) 0x7f}),
            ByteString.copyFrom(new byte[] {1, 5}))) {
      assertThrows(SerializationException.class, () -> CODECS.deserialize(bad));
    }
  }
}
