/*
 * An immutable value that pairs a map of exec groups, keyed by String, with an optional target
 * ToolchainContextKey. Its equals and hashCode compare by field contents, so equal inputs can be
 * matched or looked up as one value.
 */
package com.google.devtools.build.lib.analysis.producers;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.packages.DeclaredExecGroup;
import com.google.devtools.build.lib.skyframe.toolchains.ToolchainContextKey;

import javax.annotation.Nullable;

final class AutoValue_UnloadedToolchainContextsInputs extends UnloadedToolchainContextsInputs {

  private final ImmutableMap<String, DeclaredExecGroup> execGroups;

  @Nullable
  private final ToolchainContextKey targetToolchainContextKey;

  /**
   * execGroups is required and fails fast with NullPointerException("Null execGroups").
   * targetToolchainContextKey may be null, and null stands for no target key.
   */
  AutoValue_UnloadedToolchainContextsInputs(
      ImmutableMap<String, DeclaredExecGroup> execGroups,
      @Nullable ToolchainContextKey targetToolchainContextKey) {
    if (execGroups == null) {
      throw new NullPointerException("Null execGroups");
    }
    this.execGroups = execGroups;
    this.targetToolchainContextKey = targetToolchainContextKey;
  }

  @Override
  public ImmutableMap<String, DeclaredExecGroup> execGroups() {
    return execGroups;
  }

  @Nullable
  @Override
  public ToolchainContextKey targetToolchainContextKey() {
    return targetToolchainContextKey;
  }

  @Override
  public String toString() {
    return "UnloadedToolchainContextsInputs{"
        + "execGroups=" + execGroups + ", "
        + "targetToolchainContextKey=" + targetToolchainContextKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UnloadedToolchainContextsInputs is compared through its accessors, so this works for any
    // instance of the type, not only this class.
    if (o instanceof UnloadedToolchainContextsInputs) {
      UnloadedToolchainContextsInputs that = (UnloadedToolchainContextsInputs) o;
      // A null key equals only another null key; otherwise the key's own equals decides.
      return this.execGroups.equals(that.execGroups())
        && (this.targetToolchainContextKey == null
            ? that.targetToolchainContextKey() == null
            : this.targetToolchainContextKey.equals(that.targetToolchainContextKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in turn, the hash multiplies by 1000003 and then XORs in that field's hash,
    // with a null key counting as 0. With map hash m and a null key this gives ((1*1000003) ^ m) *
    // 1000003, wrapping on int overflow. Because of this order, swapping the two field hashes
    // changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= execGroups.hashCode();
    h$ *= 1000003;
    h$ ^= (targetToolchainContextKey == null) ? 0 : targetToolchainContextKey.hashCode();
    return h$;
  }

}
