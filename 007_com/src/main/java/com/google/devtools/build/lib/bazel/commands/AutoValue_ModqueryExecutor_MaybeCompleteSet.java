/*
 * Wraps an ImmutableSet as the concrete ModqueryExecutor.MaybeCompleteSet, and the constructor
 * accepts null as a stored state rather than rejecting it. equals and hashCode both handle a null
 * set, so two null-holding instances compare equal and hash alike.
 */
package com.google.devtools.build.lib.bazel.commands;

import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

final class AutoValue_ModqueryExecutor_MaybeCompleteSet<T>
    extends ModqueryExecutor.MaybeCompleteSet<T> {
  private final ImmutableSet<T> internalSet;
  AutoValue_ModqueryExecutor_MaybeCompleteSet(
      @Nullable ImmutableSet<T> internalSet) {
    this.internalSet = internalSet;
  }

  @Nullable
  @Override
  protected ImmutableSet<T> internalSet() {
    return internalSet;
  }

  @Override
  public String toString() {
    return "MaybeCompleteSet{"
        + "internalSet=" + internalSet
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModqueryExecutor.MaybeCompleteSet) {
      ModqueryExecutor.MaybeCompleteSet<?> that = (ModqueryExecutor.MaybeCompleteSet<?>) o;
      // Null matches only null; otherwise ImmutableSet equality decides, and it ignores element
      // order.
      return (this.internalSet == null) ? (that.internalSet() == null) : this.internalSet.equals(that.internalSet());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null set contributes 0, so its hash stays at 1 * 1000003 = 1000003.
    h$ ^= (internalSet == null) ? 0 : this.internalSet.hashCode();
    return h$;
  }

}
