package com.google.devtools.build.lib.rules.java;

import com.google.auto.value.AutoValue;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** The {@link ProtoJavaApiInfoProvider}s that the proto Java API aspect collected. */
@AutoValue
public abstract class ProtoJavaApiInfoAspectProvider {
  public abstract NestedSet<ProtoJavaApiInfoProvider> getProviders();

  static Builder builder() {
    return new AutoValue_ProtoJavaApiInfoAspectProvider.Builder();
  }

  /** Builds a {@link ProtoJavaApiInfoAspectProvider}; {@code providers} must be set. */
  @AutoValue.Builder
  abstract static class Builder {
    abstract Builder setProviders(NestedSet<ProtoJavaApiInfoProvider> providers);

    abstract ProtoJavaApiInfoAspectProvider autoBuild();
  }
}
