/*
 * Holds the backend connection settings as an immutable value: a backend string, an optional
 * proxy, an ordered list of header entries and the auth/TLS options. The constructor rejects null
 * for every field except besProxy, so only besProxy() can return null. equals and hashCode both
 * handle a null proxy, and they agree on which configs are equal.
 */
package com.google.devtools.build.lib.buildeventservice;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.authandtls.AuthAndTLSOptions;

import java.util.Map;

import javax.annotation.Nullable;

final class AutoValue_BazelBuildEventServiceModule_BackendConfig extends BazelBuildEventServiceModule.BackendConfig {

  private final String besBackend;

  private final @Nullable String besProxy;

  /**
   * Headers are kept as a list of entries rather than a map, so their order and any repeated names
   * are preserved, and both affect equality.
   */
  private final ImmutableList<Map.Entry<String, String>> besHeaders;

  private final AuthAndTLSOptions authAndTLSOptions;

  AutoValue_BazelBuildEventServiceModule_BackendConfig(
      String besBackend,
      @Nullable String besProxy,
      ImmutableList<Map.Entry<String, String>> besHeaders,
      AuthAndTLSOptions authAndTLSOptions) {
    // Each null check runs just before its field is assigned. The NullPointerException therefore
    // names the first null argument in parameter order.
    if (besBackend == null) {
      throw new NullPointerException("Null besBackend");
    }
    this.besBackend = besBackend;
    this.besProxy = besProxy;
    if (besHeaders == null) {
      throw new NullPointerException("Null besHeaders");
    }
    this.besHeaders = besHeaders;
    if (authAndTLSOptions == null) {
      throw new NullPointerException("Null authAndTLSOptions");
    }
    this.authAndTLSOptions = authAndTLSOptions;
  }

  @Override
  String besBackend() {
    return besBackend;
  }

  @Override
  @Nullable String besProxy() {
    return besProxy;
  }

  @Override
  ImmutableList<Map.Entry<String, String>> besHeaders() {
    return besHeaders;
  }

  @Override
  AuthAndTLSOptions authAndTLSOptions() {
    return authAndTLSOptions;
  }

  @Override
  public String toString() {
    return "BackendConfig{"
        + "besBackend=" + besBackend + ", "
        + "besProxy=" + besProxy + ", "
        + "besHeaders=" + besHeaders + ", "
        + "authAndTLSOptions=" + authAndTLSOptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BazelBuildEventServiceModule.BackendConfig) {
      BazelBuildEventServiceModule.BackendConfig that = (BazelBuildEventServiceModule.BackendConfig) o;
      // A null proxy equals only another null proxy; otherwise String.equals decides.
      return this.besBackend.equals(that.besBackend())
          && (this.besProxy == null ? that.besProxy() == null : this.besProxy.equals(that.besProxy()))
          && this.besHeaders.equals(that.besHeaders())
          && this.authAndTLSOptions.equals(that.authAndTLSOptions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= besBackend.hashCode();
    h$ *= 1000003;
    // A null proxy contributes 0 before the next multiply, matching the null-safe comparison in
    // equals.
    h$ ^= (besProxy == null) ? 0 : besProxy.hashCode();
    h$ *= 1000003;
    h$ ^= besHeaders.hashCode();
    h$ *= 1000003;
    h$ ^= authAndTLSOptions.hashCode();
    return h$;
  }

}
