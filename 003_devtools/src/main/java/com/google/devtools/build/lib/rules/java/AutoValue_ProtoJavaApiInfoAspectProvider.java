/*
 * Holds one required nested set of ProtoJavaApiInfoProvider values as an immutable object whose
 * equality, hashing and string form depend on that set alone. Instances come only from the nested
 * Builder. setProviders rejects null, and autoBuild checks that the set was supplied before it
 * calls the private constructor, so getProviders never returns null.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;

final class AutoValue_ProtoJavaApiInfoAspectProvider extends ProtoJavaApiInfoAspectProvider {

  private final NestedSet<ProtoJavaApiInfoProvider> providers;

  private AutoValue_ProtoJavaApiInfoAspectProvider(
      NestedSet<ProtoJavaApiInfoProvider> providers) {
    this.providers = providers;
  }

  @Override
  public NestedSet<ProtoJavaApiInfoProvider> getProviders() {
    return providers;
  }

  @Override
  public String toString() {
    return "ProtoJavaApiInfoAspectProvider{"
        + "providers=" + providers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProtoJavaApiInfoAspectProvider) {
      ProtoJavaApiInfoAspectProvider that = (ProtoJavaApiInfoAspectProvider) o;
      // Any ProtoJavaApiInfoProvider implementation can compare equal, not only this class, as
      // long as its getProviders() result equals this set.
      return (this.providers.equals(that.getProviders()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // With a single field the hash is (1 * 1000003) ^ providers.hashCode(), which is 1000003 XOR
    // the set's hash.
    h$ *= 1000003;
    h$ ^= this.providers.hashCode();
    return h$;
  }

  static final class Builder extends ProtoJavaApiInfoAspectProvider.Builder {
    private NestedSet<ProtoJavaApiInfoProvider> providers;
    Builder() {
    }
    @Override
    ProtoJavaApiInfoAspectProvider.Builder setProviders(NestedSet<ProtoJavaApiInfoProvider> providers) {
      if (providers == null) {
        throw new NullPointerException("Null providers");
      }
      this.providers = providers;
      return this;
    }
    @Override
    ProtoJavaApiInfoAspectProvider autoBuild() {
      // Unset names are collected into one string so the exception lists every one of them; here
      // only providers can be missing.
      String missing = "";
      if (this.providers == null) {
        missing += " providers";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProtoJavaApiInfoAspectProvider(
          this.providers);
    }
  }

}
