/*
 * Turns a path given on the command line into a scrubbing config. Converter reads the file, parses
 * it as protobuf text format into a RemoteScrubbing.Config, and wraps the result in a Scrubber.
 * Two Scrubber objects are equal exactly when their configs are.
 */
package com.google.devtools.build.lib.remote;

import com.google.common.base.Preconditions;
import com.google.devtools.common.options.OptionsParsingException;
import com.google.protobuf.TextFormat;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** The rules that scrub the cache keys of remote actions, read from a text-format config file. */
public final class Scrubber {
  private final RemoteScrubbing.Config config;

  /**
   * The constructor is private, so within this code Converter is the only way to build a Scrubber;
   * checkNotNull rejects a null config at once.
   */
  private Scrubber(RemoteScrubbing.Config config) {
    this.config = Preconditions.checkNotNull(config);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Scrubber that && config.equals(that.config);
  }

  @Override
  public int hashCode() {
    return config.hashCode();
  }

  /** Reads the config file that the option names. */
  public static final class Converter
      implements com.google.devtools.common.options.Converter<Scrubber> {
    @Override
    public Scrubber convert(String input) throws OptionsParsingException {
      RemoteScrubbing.Config.Builder config = RemoteScrubbing.Config.newBuilder();
      try {
        // TextFormat.merge fills the builder from the whole file text. TextFormat.ParseException
        // is an IOException, so malformed text is reported through the same
        // OptionsParsingException as an unreadable file.
        TextFormat.merge(Files.readString(Path.of(input)), config);
      } catch (IOException e) {
        throw new OptionsParsingException(
            "Cannot read the scrubbing config " + input + ": " + e.getMessage(), e);
      }
      return new Scrubber(config.build());
    }
  }
}
