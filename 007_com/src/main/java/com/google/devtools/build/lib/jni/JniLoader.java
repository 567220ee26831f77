package com.google.devtools.build.lib.jni;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/** Loads the program's native library, which the build puts beside this class. */
public final class JniLoader {
  /** The library's resource, built from {@code 007_com/src/main/native}. */
  private static final String LIBRARY = "libskymetal_jni.so";

  private static boolean loaded;

  private JniLoader() {}

  /** Loads the library once, so that its symbols can be looked up by this class loader. */
  public static synchronized void loadJni() {
    if (loaded) {
      return;
    }
    try (InputStream in = JniLoader.class.getResourceAsStream(LIBRARY)) {
      if (in == null) {
        throw new UnsatisfiedLinkError("Native library " + LIBRARY + " is not in the build");
      }
      Path copy = Files.createTempFile("skymetal_jni", ".so");
      copy.toFile().deleteOnExit();
      Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
      System.load(copy.toString());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    loaded = true;
  }
}
