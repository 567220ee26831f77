package com.google.devtools.build.lib.profiler;

/** An {@link AutoCloseable} whose {@link #close} throws no checked exception. */
public interface SilentCloseable extends AutoCloseable {
  @Override
  void close();
}
