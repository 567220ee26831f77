/*
 * Builds GetCredentialsResponse values from a header map and an optional expiry. The headers live
 * in one of two forms: a finished map in headers, or a growing headersBuilder. The first call to
 * headersBuilder() moves any finished map into a new builder and clears the map. build() then
 * finishes the builder, or falls back to an empty map when no headers were ever given.
 */
package com.google.devtools.build.lib.authandtls.credentialhelper;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.time.Instant;
import java.util.Optional;

class AutoBuilder_GetCredentialsResponse_Builder extends GetCredentialsResponse.Builder {
  private ImmutableMap.Builder<String, ImmutableList<String>> headersBuilder;
  private ImmutableMap<String, ImmutableList<String>> headers;
  /**
   * Defaults to empty, so a response built without setExpires has no expiry.
   */
  private Optional<Instant> expires = Optional.empty();
  AutoBuilder_GetCredentialsResponse_Builder() {
  }
  AutoBuilder_GetCredentialsResponse_Builder(GetCredentialsResponse source) {
    this.headers = source.headers();
    this.expires = source.expires();
  }
  @Override
  public ImmutableMap.Builder<String, ImmutableList<String>> headersBuilder() {
    if (headersBuilder == null) {
      if (headers == null) {
        headersBuilder = ImmutableMap.builder();
      } else {
        headersBuilder = ImmutableMap.builder();
        headersBuilder.putAll(headers);
        // Clears the copied map so build() reads only the builder, which now holds those entries
        // plus any added later.
        headers = null;
      }
    }
    // Later calls return this same builder, so entries added through any of them all end up in the
    // response.
    return headersBuilder;
  }
  @Override
  public GetCredentialsResponse.Builder setExpires(Instant expires) {
    // Optional.of throws on null, so this setter cannot reset the expiry to empty.
    this.expires = Optional.of(expires);
    return this;
  }
  @Override
  public GetCredentialsResponse build() {
    if (headersBuilder != null) {
      // buildOrThrow throws IllegalArgumentException if the same header name was put twice.
      headers = headersBuilder.buildOrThrow();
    } else if (headers == null) {
      headers = ImmutableMap.of();
    }
    return new GetCredentialsResponse(
        headers,
        expires);
  }
}
