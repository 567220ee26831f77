/*
 * Holds one credential helper path with an optional host scope and parses it from a flag value.
 */
package com.google.devtools.build.lib.authandtls;

import com.google.common.base.Preconditions;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.Optional;

/** A credential helper for the hosts that match a scope ({@code scope=path}), or for all. */
public record CredentialHelperOption(Optional<String> scope, String path) {
  public CredentialHelperOption {
    Preconditions.checkNotNull(scope);
    Preconditions.checkNotNull(path);
  }

  /** Reads {@code [scope=]path}. */
  public static final class Converter
      implements com.google.devtools.common.options.Converter<CredentialHelperOption> {
    @Override
    public CredentialHelperOption convert(String input) throws OptionsParsingException {
      // Only the first '=' splits: "a=b=c" gives scope "a" and path "b=c"; with no '=' the index
      // is -1 and the whole input is the path.
      int equals = input.indexOf('=');
      String path = input.substring(equals + 1);
      // Rejects "a=" as well as empty input.
      if (path.isEmpty()) {
        throw new OptionsParsingException("Credential helper path must not be empty: " + input);
      }
      return new CredentialHelperOption(
          equals < 0 ? Optional.empty() : Optional.of(input.substring(0, equals)), path);
    }
  }
}
