package com.google.devtools.build.lib.authandtls.credentialhelper;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.time.Instant;
import java.util.Optional;

/** A credential helper's response: the headers to send and when they expire. */
public record GetCredentialsResponse(
    ImmutableMap<String, ImmutableList<String>> headers, Optional<Instant> expires) {
  public static Builder newBuilder() {
    return new AutoBuilder_GetCredentialsResponse_Builder();
  }

  /** Builds a {@link GetCredentialsResponse}; no headers and no expiry unless set. */
  public abstract static class Builder {
    public abstract ImmutableMap.Builder<String, ImmutableList<String>> headersBuilder();

    public abstract Builder setExpires(Instant expires);

    public abstract GetCredentialsResponse build();
  }
}
