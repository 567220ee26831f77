package com.google.devtools.build.lib.buildeventservice;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.authandtls.AuthAndTLSOptions;
import java.util.Map;
import javax.annotation.Nullable;

/** The build event service module's settings. */
public final class BazelBuildEventServiceModule {
  private BazelBuildEventServiceModule() {}

  /** Where and how build events are sent: the backend, its proxy and headers, and the credentials options. */
  @AutoValue
  public abstract static class BackendConfig {
    abstract String besBackend();
    abstract @Nullable String besProxy();
    abstract ImmutableList<Map.Entry<String, String>> besHeaders();
    abstract AuthAndTLSOptions authAndTLSOptions();

    public static BackendConfig create(
        String besBackend,
        @Nullable String besProxy,
        ImmutableList<Map.Entry<String, String>> besHeaders,
        AuthAndTLSOptions authAndTLSOptions) {
      return new AutoValue_BazelBuildEventServiceModule_BackendConfig(
          besBackend, besProxy, besHeaders, authAndTLSOptions);
    }
  }
}
