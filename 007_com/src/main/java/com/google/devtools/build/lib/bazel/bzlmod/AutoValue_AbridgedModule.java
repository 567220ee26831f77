/*
 * Immutable implementation of AbridgedModule holding its three values, with equality and hashing
 * over them.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.base.Preconditions;
import java.util.Objects;

/** The value class of {@link AbridgedModule} that its lockfile type adapter reads into. */
final class AutoValue_AbridgedModule extends AbridgedModule {
  private final String name;
  private final Version version;
  private final ModuleKey key;

  AutoValue_AbridgedModule(String name, Version version, ModuleKey key) {
    // Nulls are rejected here, so equals and hashCode below can use the fields without null
    // checks.
    this.name = Preconditions.checkNotNull(name, "Null name");
    this.version = Preconditions.checkNotNull(version, "Null version");
    this.key = Preconditions.checkNotNull(key, "Null key");
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Version getVersion() {
    return version;
  }

  @Override
  public ModuleKey getKey() {
    return key;
  }

  @Override
  public boolean equals(Object o) {
    // Any AbridgedModule compares equal when its getters return equal values, not only instances
    // of this class; hashCode hashes the same three values so equal objects hash alike.
    return o instanceof AbridgedModule that
        && name.equals(that.getName())
        && version.equals(that.getVersion())
        && key.equals(that.getKey());
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, version, key);
  }

  @Override
  public String toString() {
    return "AbridgedModule{name=" + name + ", version=" + version + ", key=" + key + "}";
  }
}
