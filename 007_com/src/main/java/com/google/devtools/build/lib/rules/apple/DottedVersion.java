/*
 * Parses dot-separated version strings into components and orders them. Each component has a
 * leading number, an optional run of lowercase letters and an optional trailing number, and two
 * versions compare component by component, with absent trailing components read as zero. Equality
 * follows that ordering, so 10.3 equals 10.3.0, and hashCode skips trailing zero components to
 * stay consistent with it. toString returns the text as given. The nested Option wraps a possibly
 * absent version for use as an option value, and its Converter turns parse failures into option
 * errors.
 */
package com.google.devtools.build.lib.rules.apple;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.annotation.Nullable;

/**
 * A version of dot-separated components such as {@code 10.3} or {@code 7.0b2}: each component is
 * a number, optionally followed by letters and a second number. Versions compare component by
 * component; missing trailing components count as zero.
 */
public final class DottedVersion implements Comparable<DottedVersion> {
  /**
   * Group 1 is the leading number, group 2 the letters and group 3 the trailing digits. For 7b
   * group 3 is empty, and for a plain 7 groups 2 and 3 are both null.
   */
  private static final Pattern COMPONENT = Pattern.compile("(\\d+)(?:([a-z]+)(\\d*))?");
  /**
   * Used in place of missing trailing components when comparing and hashing. Its null letter part
   * makes it sort after any lettered 0, so 1.0b1 is less than 1.
   */
  private static final Component ZERO = new Component(0, null, 0, "0");

  private final ImmutableList<Component> components;
  private final String stringRepresentation;
  private final int numOriginalComponents;

  DottedVersion(
      ImmutableList<Component> components, String stringRepresentation, int numOriginalComponents) {
    this.components = components;
    this.stringRepresentation = stringRepresentation;
    this.numOriginalComponents = numOriginalComponents;
  }

  /** Parses {@code version}; throws IllegalArgumentException on a malformed component. */
  public static DottedVersion fromString(String version) {
    ImmutableList.Builder<Component> components = ImmutableList.builder();
    // The -1 limit keeps empty parts, so 1..2, a trailing dot or an empty string yields an empty
    // part that then fails the pattern instead of being dropped.
    String[] parts = version.split("\\.", -1);
    for (String part : parts) {
      Matcher m = COMPONENT.matcher(part);
      Preconditions.checkArgument(m.matches(), "Dotted version components must all be of the form"
          + " \\d+([a-z]+\\d*)? but got '%s'", version);
      // Trailing digits are optional, so the last component of 7.0b gets second number 0.
      // Integer.parseInt throws NumberFormatException, itself an IllegalArgumentException, when a
      // digit run overflows int.
      int second = m.group(3) == null || m.group(3).isEmpty() ? 0 : Integer.parseInt(m.group(3));
      components.add(new Component(Integer.parseInt(m.group(1)), m.group(2), second, part));
    }
    // numOriginalComponents records the number of parts as written, for example 3 for 10.3.0.
    return new DottedVersion(components.build(), version, parts.length);
  }

  private Component component(int i) {
    return i < components.size() ? components.get(i) : ZERO;
  }

  @Override
  public int compareTo(DottedVersion other) {
    // Walks to the longer length and pads the shorter side with ZERO. Comparing 10.3 with 10.3.1
    // reaches i=2, where ZERO against 1 gives a negative result.
    int size = Math.max(components.size(), other.components.size());
    for (int i = 0; i < size; i++) {
      int result = component(i).compareTo(other.component(i));
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DottedVersion other && compareTo(other) == 0;
  }

  @Override
  public int hashCode() {
    int last = components.size();
    // Trailing zero components are dropped before hashing, so versions that compareTo calls equal,
    // such as 1.2 and 1.2.0, hash alike.
    while (last > 0 && components.get(last - 1).compareTo(ZERO) == 0) {
      last--;
    }
    return components.subList(0, last).stream()
        .mapToInt(c -> Objects.hash(c.firstNumber, c.alphaSequence, c.secondNumber))
        .reduce(1, (h, c) -> 31 * h + c);
  }

  @Override
  public String toString() {
    return stringRepresentation;
  }

  /** One dot-separated part of a version. */
  static final class Component implements Comparable<Component> {
    private final int firstNumber;
    @Nullable private final String alphaSequence;
    private final int secondNumber;
    private final String stringRepresentation;

    Component(
        int firstNumber,
        @Nullable String alphaSequence,
        int secondNumber,
        String stringRepresentation) {
      this.firstNumber = firstNumber;
      this.alphaSequence = alphaSequence;
      this.secondNumber = secondNumber;
      this.stringRepresentation = stringRepresentation;
    }

    /** A component with letters (a pre-release) comes before the same number without them. */
    @Override
    public int compareTo(Component other) {
      if (firstNumber != other.firstNumber) {
        return Integer.compare(firstNumber, other.firstNumber);
      }
      // Once the leading numbers tie, the side with a null letter run returns greater. Otherwise
      // the letters compare as strings, so a2 is less than b1 whatever the trailing numbers, which
      // decide only when the letters match.
      if (!Objects.equals(alphaSequence, other.alphaSequence)) {
        if (alphaSequence == null || other.alphaSequence == null) {
          return alphaSequence == null ? 1 : -1;
        }
        return alphaSequence.compareTo(other.alphaSequence);
      }
      return Integer.compare(secondNumber, other.secondNumber);
    }

    @Override
    public String toString() {
      return stringRepresentation;
    }
  }

  /** A version given as an option value, or none. */
  public static final class Option {
    @Nullable private final DottedVersion version;

    public Option(@Nullable DottedVersion version) {
      this.version = version;
    }

    @Override
    public boolean equals(Object other) {
      // Two options that both hold null versions are equal, and a null version hashes to 0 through
      // Objects.hashCode.
      return other instanceof Option that && Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(version);
    }

    @Override
    public String toString() {
      // String.valueOf prints the text null for an absent version.
      return String.valueOf(version);
    }

    /** Reads the version of an option value. */
    public static final class Converter
        implements com.google.devtools.common.options.Converter<Option> {
      @Override
      public Option convert(String input) throws OptionsParsingException {
        try {
          // fromString reports a bad format, including an overflowing number, as
          // IllegalArgumentException; it is rewrapped here so the options parser reports the
          // offending input.
          return new Option(fromString(input));
        } catch (IllegalArgumentException e) {
          throw new OptionsParsingException("'" + input + "' is not a dotted version", e);
        }
      }
    }
  }
}
