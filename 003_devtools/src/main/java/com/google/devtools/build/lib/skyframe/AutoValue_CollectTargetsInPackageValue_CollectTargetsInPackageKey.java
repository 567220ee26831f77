/*
 * Pairs a package identifier with a filtering policy as an immutable value, and both fields
 * together define equality and the hash. Construction is the only way to set the fields, and null
 * is rejected for each, so every later method may dereference them directly.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.pkgcache.FilteringPolicy;

final class AutoValue_CollectTargetsInPackageValue_CollectTargetsInPackageKey extends CollectTargetsInPackageValue.CollectTargetsInPackageKey {

  private final PackageIdentifier packageId;

  private final FilteringPolicy filteringPolicy;

  AutoValue_CollectTargetsInPackageValue_CollectTargetsInPackageKey(
      PackageIdentifier packageId,
      FilteringPolicy filteringPolicy) {
    // packageId is checked before filteringPolicy, so when both are null the error names
    // packageId.
    if (packageId == null) {
      throw new NullPointerException("Null packageId");
    }
    this.packageId = packageId;
    if (filteringPolicy == null) {
      throw new NullPointerException("Null filteringPolicy");
    }
    this.filteringPolicy = filteringPolicy;
  }

  @Override
  public PackageIdentifier getPackageId() {
    return packageId;
  }

  @Override
  public FilteringPolicy getFilteringPolicy() {
    return filteringPolicy;
  }

  @Override
  public String toString() {
    return "CollectTargetsInPackageKey{"
        + "packageId=" + packageId
        + ", filteringPolicy=" + filteringPolicy
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This matches any implementation of the abstract key and compares through its getters. It
    // stays consistent with hashCode because both methods use the same two fields.
    if (o instanceof CollectTargetsInPackageValue.CollectTargetsInPackageKey) {
      CollectTargetsInPackageValue.CollectTargetsInPackageKey that = (CollectTargetsInPackageValue.CollectTargetsInPackageKey) o;
      return (this.packageId.equals(that.getPackageId()))
           && (this.filteringPolicy.equals(that.getFilteringPolicy()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before each XOR, letting int arithmetic wrap. For
    // example, both component hashes being 0 gives 1000003 squared mod 2^32, which is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= packageId.hashCode();
    h$ *= 1000003;
    h$ ^= filteringPolicy.hashCode();
    return h$;
  }

}
