/*
 * Builds a GetCredentialsRequest around a single required URI. setUri rejects null at once, and
 * build() throws IllegalStateException if no URI was ever set.
 */
package com.google.devtools.build.lib.authandtls.credentialhelper;

import java.net.URI;

class AutoBuilder_GetCredentialsRequest_Builder extends GetCredentialsRequest.Builder {
  private URI uri;
  AutoBuilder_GetCredentialsRequest_Builder() {
  }
  AutoBuilder_GetCredentialsRequest_Builder(GetCredentialsRequest source) {
    this.uri = source.uri();
  }
  @Override
  public GetCredentialsRequest.Builder setUri(URI uri) {
    if (uri == null) {
      throw new NullPointerException("Null uri");
    }
    this.uri = uri;
    return this;
  }
  @Override
  public GetCredentialsRequest build() {
    // When uri is unset, the message becomes "Missing required properties: uri".
    String missing = "";
    if (this.uri == null) {
      missing += " uri";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new GetCredentialsRequest(
        this.uri);
  }
}
