package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.AdvertisedProviderSet;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Objects;
import javax.annotation.Nullable;

/**
 * What the traversal of a target's dependencies found: the providers the target advertises (none
 * for a target that failed), its kind, and the error of the first target that failed to load.
 */
public final class TransitiveTraversalValue implements SkyValue {
  @Nullable private final AdvertisedProviderSet providers;
  @Nullable private final String kind;
  @Nullable private final String errorMessage;

  private TransitiveTraversalValue(
      @Nullable AdvertisedProviderSet providers, @Nullable String kind, @Nullable String errorMessage) {
    this.providers = providers;
    this.kind = kind;
    this.errorMessage = errorMessage;
  }

  /** The value of a target of {@code kind} advertising {@code providers}. */
  public static TransitiveTraversalValue create(
      @Nullable AdvertisedProviderSet providers, @Nullable String kind, @Nullable String errorMessage) {
    return new TransitiveTraversalValue(providers, kind, errorMessage);
  }

  @Nullable
  public AdvertisedProviderSet getProviders() {
    return providers;
  }

  @Nullable
  public String getErrorMessage() {
    return errorMessage;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TransitiveTraversalValue that
        && Objects.equals(providers, that.providers)
        && Objects.equals(kind, that.kind)
        && Objects.equals(errorMessage, that.errorMessage);
  }

  @Override
  public int hashCode() {
    return Objects.hash(providers, kind, errorMessage);
  }
}
