package com.google.devtools.build.lib.rules.apple;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.devtools.common.options.OptionsParsingException;

/** A version of numbers between dots, such as {@code 13.4.1}. */
public final class DottedVersion {
  private final String text;
  private final ImmutableList<Integer> components;

  private DottedVersion(String text, ImmutableList<Integer> components) {
    this.text = text;
    this.components = components;
  }

  /** Reads {@code text}; each part between dots is a number. */
  private static DottedVersion fromString(String text) throws OptionsParsingException {
    ImmutableList.Builder<Integer> components = ImmutableList.builder();
    for (String part : Splitter.on('.').split(text)) {
      try {
        components.add(Integer.parseUnsignedInt(part));
      } catch (NumberFormatException e) {
        throw new OptionsParsingException("'" + text + "' is not a dotted version", e);
      }
    }
    return new DottedVersion(text, components.build());
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DottedVersion that && components.equals(that.components);
  }

  @Override
  public int hashCode() {
    return components.hashCode();
  }

  @Override
  public String toString() {
    return text;
  }

  /** A version as an option's value. */
  public static final class Option {
    private final DottedVersion version;

    private Option(DottedVersion version) {
      this.version = Preconditions.checkNotNull(version);
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof Option that && version.equals(that.version);
    }

    @Override
    public int hashCode() {
      return version.hashCode();
    }

    @Override
    public String toString() {
      return version.toString();
    }

    /** Reads the version. */
    public static final class Converter
        implements com.google.devtools.common.options.Converter<Option> {
      @Override
      public Option convert(String input) throws OptionsParsingException {
        return new Option(fromString(input));
      }
    }
  }
}
