package com.google.devtools.build.lib.authandtls.credentialhelper;

import java.net.URI;

/** The request sent to a credential helper: the URI to get credentials for. */
public record GetCredentialsRequest(URI uri) {
  public static Builder newBuilder() {
    return new AutoBuilder_GetCredentialsRequest_Builder();
  }

  /** Builds a {@link GetCredentialsRequest}; the URI is required. */
  public abstract static class Builder {
    public abstract Builder setUri(URI uri);

    public abstract GetCredentialsRequest build();
  }
}
