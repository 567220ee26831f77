/*
 * Immutable value pairing a checksum string with a context object of type T. The constructor
 * rejects null for either field. Equality and hashing cover both fields, so instances can serve as
 * map or cache keys.
 */
package com.google.devtools.build.lib.analysis.config;

final class AutoValue_BuildOptionsCache_CacheKey<T> extends BuildOptionsCache.CacheKey<T> {

  private final String checksum;

  private final T context;

  AutoValue_BuildOptionsCache_CacheKey(
      String checksum,
      T context) {
    if (checksum == null) {
      throw new NullPointerException("Null checksum");
    }
    this.checksum = checksum;
    if (context == null) {
      throw new NullPointerException("Null context");
    }
    this.context = context;
  }

  @Override
  String checksum() {
    return checksum;
  }

  @Override
  T context() {
    return context;
  }

  @Override
  public String toString() {
    return "CacheKey{"
        + "checksum=" + checksum + ", "
        + "context=" + context
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CacheKey implementation and compares through its accessors. The type argument is
    // erased and never checked, so two keys match whenever both checksum and context are equal.
    if (o instanceof BuildOptionsCache.CacheKey<?>) {
      BuildOptionsCache.CacheKey<?> that = (BuildOptionsCache.CacheKey<?>) o;
      return this.checksum.equals(that.checksum())
          && this.context.equals(that.context());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= checksum.hashCode();
    h$ *= 1000003;
    h$ ^= context.hashCode();
    return h$;
  }

}
