/*
 * Builds the codec registry once, on the first call to get, starting from the built-in codecs and
 * constants and then adding classes found by scanning the location this class was loaded from. The
 * scan collects top-level class names ending in the codec or singleton suffix, sorted so that each
 * run adds them in the same order. Each codec class is made through its no-argument constructor
 * and kept if it asks to be registered or is listed by name. Each singleton class adds the values
 * of all its static fields as constants.
 */
package com.google.devtools.build.lib.skyframe.serialization;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * The build's codec registry, made once: the built-in codecs, then every {@code *_AutoCodec} that
 * registers itself or is added by name, and the value of every {@code *_RegisteredSingleton} among
 * the classes beside this one, by name.
 */
public final class AutoRegistry {
  private static final String CODEC_SUFFIX = "_AutoCodec";
  private static final String SINGLETON_SUFFIX = "_RegisteredSingleton";
  /** Codecs that opt out of auto-registration but whose values the program serializes. */
  private static final ImmutableSet<String> ADDED_BY_NAME =
      ImmutableSet.of("com.google.devtools.build.lib.skyframe.TreeArtifactValue_AutoCodec");
  /**
   * Memoized, so repeated calls to get share the one registry that create returns.
   */
  private static final Supplier<ObjectCodecRegistry> REGISTRY =
      Suppliers.memoize(AutoRegistry::create);

  private AutoRegistry() {}

  /** The registry, made on the first call. */
  public static ObjectCodecRegistry get() {
    return REGISTRY.get();
  }

  private static ObjectCodecRegistry create() {
    // Copied into a mutable list because scanned codecs are appended after the built-in ones.
    List<ObjectCodec<?>> codecs = new ArrayList<>(BuiltinCodecs.codecs());
    ImmutableList.Builder<Object> constants =
        ImmutableList.builder().addAll(BuiltinCodecs.CONSTANTS);
    ClassLoader loader = AutoRegistry.class.getClassLoader();
    for (String name : classNames()) {
      try {
        // Initializes the class (second argument true), so its static fields are set before they
        // are read below.
        Class<?> type = Class.forName(name, true, loader);
        if (name.endsWith(CODEC_SUFFIX)) {
          Constructor<?> constructor = type.getDeclaredConstructor();
          // The no-argument constructor may be private, so access is opened before calling it.
          constructor.setAccessible(true);
          ObjectCodec<?> codec = (ObjectCodec<?>) constructor.newInstance();
          // A codec whose autoRegister returns false is dropped unless its full name is in
          // ADDED_BY_NAME.
          if (codec.autoRegister() || ADDED_BY_NAME.contains(name)) {
            codecs.add(codec);
          }
        } else {
          // Reached only for names ending in the singleton suffix, since addName keeps no other
          // names.
          for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
              field.setAccessible(true);
              // field.get(null) works because the field is static; private fields are included,
              // made readable by setAccessible.
              constants.add(field.get(null));
            }
          }
        }
      } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
        // Any failure to load, build or read a class stops registry creation, and the message
        // names that class.
        throw new IllegalStateException("Can't register " + name, e);
      }
    }
    return new ObjectCodecRegistry(codecs, BuiltinCodecs.SUBCLASSES_ALLOWED, constants.build());
  }

  /** The codec and singleton classes in the build, sorted. */
  private static TreeSet<String> classNames() {
    TreeSet<String> names = new TreeSet<>();
    try {
      Path location =
          Path.of(AutoRegistry.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      // A directory when classes are loaded from an unpacked output tree, otherwise the location
      // is opened as a jar file.
      if (Files.isDirectory(location)) {
        try (Stream<Path> files = Files.walk(location)) {
          files.forEach(file -> addName(names, location.relativize(file).toString()));
        }
      } else {
        try (JarFile jar = new JarFile(location.toFile())) {
          for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
            addName(names, e.nextElement().getName());
          }
        }
      }
    } catch (IOException | URISyntaxException e) {
      throw new IllegalStateException("Can't list the build's classes", e);
    }
    return names;
  }

  private static void addName(TreeSet<String> names, String file) {
    // Names containing '$' are nested or anonymous classes and are skipped, as are non-class
    // files.
    if (!file.endsWith(".class") || file.contains("$")) {
      return;
    }
    String name = file.substring(0, file.length() - ".class".length()).replace('/', '.');
    // Also maps backslashes, which relativize yields as separators on Windows file systems.
    name = name.replace('\\', '.');
    if (name.endsWith(CODEC_SUFFIX) || name.endsWith(SINGLETON_SUFFIX)) {
      names.add(name);
    }
  }
}
