package com.google.devtools.build.lib.unsafe;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/** Gives the program's codecs the JDK's {@link Unsafe}, for field offsets and raw field access. */
public final class UnsafeProvider {
  private static final Unsafe UNSAFE = load();

  private UnsafeProvider() {}

  /** The {@link Unsafe} instance. */
  public static Unsafe getInstance() {
    return UNSAFE;
  }

  /** The {@link Unsafe} instance; the same as {@link #getInstance}. */
  public static Unsafe unsafe() {
    return UNSAFE;
  }

  private static Unsafe load() {
    try {
      Field field = Unsafe.class.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      return (Unsafe) field.get(null);
    } catch (ReflectiveOperationException e) {
      throw new ExceptionInInitializerError(e);
    }
  }
}
