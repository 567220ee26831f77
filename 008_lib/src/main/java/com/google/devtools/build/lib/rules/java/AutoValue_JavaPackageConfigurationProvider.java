/*
 * Holds a list of package specifications and a list of javac option strings in final fields, and
 * exposes them through the two accessors it overrides. Both values are checked for null when the
 * object is built. Equality, hashing and the text form are all derived from the two lists.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;

import java.util.List;

final class AutoValue_JavaPackageConfigurationProvider extends JavaPackageConfigurationProvider {

  private final List<PackageSpecificationProvider> packageSpecifications;
  private final List<String> javacopts;

  AutoValue_JavaPackageConfigurationProvider(
      List<PackageSpecificationProvider> packageSpecifications,
      List<String> javacopts) {
    // Null is rejected at construction, so equals, hashCode and toString can call methods on both
    // fields without null checks.
    if (packageSpecifications == null) {
      throw new NullPointerException("Null packageSpecifications");
    }
    this.packageSpecifications = packageSpecifications;
    if (javacopts == null) {
      throw new NullPointerException("Null javacopts");
    }
    this.javacopts = javacopts;
  }

  @Override
  List<PackageSpecificationProvider> packageSpecifications() {
    return packageSpecifications;
  }

  @Override
  List<String> javacopts() {
    return javacopts;
  }

  @Override
  public String toString() {
    return "JavaPackageConfigurationProvider{"
        + "packageSpecifications=" + packageSpecifications + ", "
        + "javacopts=" + javacopts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any JavaPackageConfigurationProvider is accepted here, not just this class, and it is read
    // through its accessors, so two objects are equal when both lists are equal element by
    // element.
    if (o instanceof JavaPackageConfigurationProvider) {
      JavaPackageConfigurationProvider that = (JavaPackageConfigurationProvider) o;
      return (this.packageSpecifications.equals(that.packageSpecifications()))
           && (this.javacopts.equals(that.javacopts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two list hashes in field order with the multiplier 1000003. For hashes a and b the
    // result is ((1 * 1000003) ^ a) * 1000003 ^ b, so objects that are equal under equals get the
    // same hash.
    int h = 1;
    h *= 1000003;
    h ^= packageSpecifications.hashCode();
    h *= 1000003;
    h ^= javacopts.hashCode();
    return h;
  }

}
