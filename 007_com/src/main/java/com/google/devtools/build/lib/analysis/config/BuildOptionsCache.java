package com.google.devtools.build.lib.analysis.config;

/** Transitioned build options, cached by the checksum of the options and a context. */
public final class BuildOptionsCache {
  private BuildOptionsCache() {}

  /** The key of one cached transition: the options' checksum and the context it ran in. */
  abstract static class CacheKey<T> {
    abstract String checksum();

    abstract T context();

    static <T> CacheKey<T> create(String checksum, T context) {
      return new AutoValue_BuildOptionsCache_CacheKey<>(checksum, context);
    }
  }
}
