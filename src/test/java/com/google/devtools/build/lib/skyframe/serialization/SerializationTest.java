package com.google.devtools.build.lib.skyframe.serialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.LabelSyntaxException;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.protobuf.ByteString;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/** Round trips through the registry that the program's runtime builds. */
class SerializationTest {
  static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
          .getObjectCodecs();

  static <T> T roundTrip(T value) throws SerializationException {
    @SuppressWarnings("unchecked")
    T back = (T) CODECS.deserialize(CODECS.serialize(value));
    assertEquals(value, back);
    return back;
  }

  @Test
  void registryHoldsEveryCodecAndSingletonOfTheBuild() throws Exception {
    ObjectCodecRegistry registry = CODECS.getCodecRegistry();
    Set<Class<?>> codecClasses = new HashSet<>();
    registry.getCodecDescriptors().forEach(d -> codecClasses.add(d.codec().getClass()));
    Path classes = Path.of(ObjectCodec.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    int codecs = 0;
    int singletons = 0;
    try (Stream<Path> files = Files.walk(classes)) {
      for (Path file : (Iterable<Path>) files::iterator) {
        String name = classes.relativize(file).toString().replace('/', '.');
        if (name.endsWith("_AutoCodec.class")) {
          codecs++;
          assertTrue(codecClasses.contains(Class.forName(name.replace(".class", ""))), name);
        } else if (name.endsWith("_RegisteredSingleton.class")) {
          singletons++;
          Object value = Class.forName(name.replace(".class", "")).getFields()[0].get(null);
          assertTrue(registry.getConstants().stream().anyMatch(c -> c == value), name);
        }
      }
    }
    assertTrue(codecs > 50 && singletons >= 2, codecs + " codecs, " + singletons + " singletons");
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
                String.class.getMethod("charAt", int.class),
                shared));
    assertSame(back.get(0), back.get(8));
    assertEquals(Optional.empty(), roundTrip(Optional.empty()));
  }

  @Test
  void coreTypesRoundTrip() throws Exception {
    Label label = Label.parseCanonical("@repo//a/b:c");
    assertSame(label, roundTrip(label));
    Root root = Root.fromPath(new JavaIoFileSystem().getPath("/ws"));
    roundTrip(RootedPath.toRootedPath(root, PathFragment.create("a/./b/../c")));
    NestedSet<String> inner = NestedSetBuilder.create(Order.COMPILE_ORDER, "x", "y");
    NestedSet<String> set =
        NestedSetBuilder.<String>compileOrder().add("y").add("z").addTransitive(inner).build();
    NestedSet<?> back = (NestedSet<?>) CODECS.deserialize(CODECS.serialize(set));
    assertEquals(ImmutableList.of("x", "y", "z"), back.toList());
    assertEquals(Order.COMPILE_ORDER, back.getOrder());
  }

  @Test
  void labelsPathsAndNestedSetOrders() throws Exception {
    assertEquals("//a:a", Label.parseCanonical("//a").toString());
    assertThrows(LabelSyntaxException.class, () -> Label.parseCanonical("//a:../b"));
    assertThrows(LabelSyntaxException.class, () -> Label.parseCanonical("a:b"));
    assertEquals("/b", PathFragment.create("/a/../../b//").getPathString());
    assertEquals("../c", PathFragment.create("a/../../c").getPathString());
    NestedSet<String> d = NestedSetBuilder.create(Order.STABLE_ORDER, "d");
    NestedSet<String> b = NestedSetBuilder.<String>stableOrder().add("b").addTransitive(d).build();
    NestedSet<String> c = NestedSetBuilder.<String>stableOrder().add("c").addTransitive(d).build();
    for (Order order : Order.values()) {
      NestedSet<String> top =
          new NestedSetBuilder<String>(order).add("a").addTransitive(b).addTransitive(c).build();
      assertEquals(
          switch (order) {
            case STABLE_ORDER, COMPILE_ORDER -> List.of("d", "b", "c", "a");
            case LINK_ORDER -> List.of("a", "b", "c", "d");
            case NAIVE_LINK_ORDER -> List.of("a", "b", "d", "c");
          },
          top.toList());
    }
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
