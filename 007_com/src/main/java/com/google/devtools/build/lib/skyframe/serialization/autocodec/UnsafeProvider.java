package com.google.devtools.build.lib.skyframe.serialization.autocodec;

import sun.misc.Unsafe;

/** The older codecs' name for {@link com.google.devtools.build.lib.unsafe.UnsafeProvider}. */
public final class UnsafeProvider {
  private UnsafeProvider() {}

  /** The {@link Unsafe} instance. */
  public static Unsafe getInstance() {
    return com.google.devtools.build.lib.unsafe.UnsafeProvider.getInstance();
  }
}
