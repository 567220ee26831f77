/*
 * Converts command-line option strings into typed values, with one nested converter per syntax.
 * Shared private helpers parse labels, check names and find the equals sign of an assignment. Bad
 * input throws OptionsParsingException quoting the input. The assignment converters split at the
 * first equals sign, so the value part may itself contain equals signs.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.LabelSyntaxException;
import com.google.devtools.build.lib.util.EnvVar;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.Converter;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

/** The converters of the build's option values, and the values some of them take. */
public final class CoreOptionConverters {
  /**
   * Never instantiated; the class only groups the converters, the mode enum and the helpers.
   */
  private CoreOptionConverters() {}

  /** How strictly the direct dependencies of a target are checked. */
  public enum StrictDepsMode {
    /** Not checked. */
    OFF,
    /** Missing direct dependencies are warned about. */
    WARN,
    /** Missing direct dependencies are errors. */
    ERROR,
    /** Like {@link #ERROR}, also for the dependencies of the default. */
    STRICT,
    /** As each rule sets it. */
    DEFAULT
  }

  /** A label in canonical form. */
  public static final class LabelConverter implements Converter<Label> {
    @Override
    public Label convert(String input) throws OptionsParsingException {
      // Only canonical label syntax is accepted; through label, a LabelSyntaxException becomes an
      // OptionsParsingException.
      return label(input);
    }
  }

  /** A relative or absolute path. */
  public static final class PathFragmentConverter implements Converter<PathFragment> {
    @Override
    public PathFragment convert(String input) {
      // Declares no OptionsParsingException, so any string is taken as a path.
      return PathFragment.create(input);
    }
  }

  /**
   * An environment variable: {@code name=value} sets it, {@code name} inherits it from the
   * client, {@code =name} unsets it.
   */
  public static final class EnvVarConverter implements Converter<EnvVar> {
    @Override
    public EnvVar convert(String input) throws OptionsParsingException {
      // A leading equals sign means unset: =PATH unsets PATH, while a lone = fails in name because
      // the name is empty.
      if (input.startsWith("=")) {
        return new EnvVar.Unset(name(input.substring(1), input));
      }
      // Only the first equals sign splits name from value. For example, FOO=a=b sets FOO to a=b,
      // while plain FOO, with no equals sign, inherits FOO from the client.
      int equals = input.indexOf('=');
      return equals < 0
          ? new EnvVar.Inherit(name(input, input))
          : new EnvVar.Set(name(input.substring(0, equals), input), input.substring(equals + 1));
    }
  }

  /** An assignment {@code name=value}. */
  public static final class AssignmentConverter implements Converter<Map.Entry<String, String>> {
    @Override
    public Map.Entry<String, String> convert(String input) throws OptionsParsingException {
      // assignment has already ruled out a missing or leading equals sign, so the name is
      // non-empty. The value may be empty, as in a= giving a mapped to an empty string.
      int equals = assignment(input);
      return Map.entry(input.substring(0, equals), input.substring(equals + 1));
    }
  }

  /** An assignment {@code name=value,value…}. */
  public static final class AssignmentToListConverter
      implements Converter<Map.Entry<String, List<String>>> {
    @Override
    public Map.Entry<String, List<String>> convert(String input) throws OptionsParsingException {
      int equals = assignment(input);
      return Map.entry(
          input.substring(0, equals),
          ImmutableList.copyOf(Splitter.on(',').omitEmptyStrings().split(input.substring(equals + 1))));
    }
  }

  /** An assignment {@code name=number}. */
  public static final class DoubleAssignmentConverter
      implements Converter<Map.Entry<String, Double>> {
    @Override
    public Map.Entry<String, Double> convert(String input) throws OptionsParsingException {
      int equals = assignment(input);
      try {
        // Parsed with Double.parseDouble: x=1.5 gives 1.5, while x=abc throws
        // NumberFormatException, which is turned into an options error below.
        return Map.entry(input.substring(0, equals), Double.parseDouble(input.substring(equals + 1)));
      } catch (NumberFormatException e) {
        throw new OptionsParsingException("'" + input + "' does not assign a number", e);
      }
    }
  }

  /** An assignment {@code name=label}. */
  public static final class LabelMapEntryConverter implements Converter<Map.Entry<String, Label>> {
    @Override
    public Map.Entry<String, Label> convert(String input) throws OptionsParsingException {
      int equals = assignment(input);
      // The part after the first equals sign must be a canonical label, checked through label.
      return Map.entry(input.substring(0, equals), label(input.substring(equals + 1)));
    }
  }

  /** An assignment {@code label=value}. */
  public static final class LabelKeyEntryConverter implements Converter<Map.Entry<Label, String>> {
    @Override
    public Map.Entry<Label, String> convert(String input) throws OptionsParsingException {
      int equals = assignment(input);
      // The part before the first equals sign is parsed as a label, and the rest is kept as the
      // string value.
      return Map.entry(label(input.substring(0, equals)), input.substring(equals + 1));
    }
  }

  /** Assignments {@code name=label,name=label…}; a name given twice is refused. */
  public static final class LabelMapConverter implements Converter<Map<String, Label>> {
    @Override
    public Map<String, Label> convert(String input) throws OptionsParsingException {
      ImmutableMap.Builder<String, Label> map = ImmutableMap.builder();
      // Splits on commas first and converts each non-empty part as one name=label entry. An empty
      // input gives an empty map, and a bad part fails with that entry's own error.
      for (String part : Splitter.on(',').omitEmptyStrings().split(input)) {
        map.put(new LabelMapEntryConverter().convert(part));
      }
      try {
        // buildOrThrow throws IllegalArgumentException on a repeated key, which is how a name
        // given twice, as in a=//x,a=//y, is refused.
        return map.buildOrThrow();
      } catch (IllegalArgumentException e) {
        throw new OptionsParsingException("'" + input + "' assigns a name twice", e);
      }
    }
  }

  /** A UUID in its standard form. */
  public static final class UuidConverter implements Converter<UUID> {
    @Override
    public UUID convert(String input) throws OptionsParsingException {
      try {
        // UUID.fromString throws IllegalArgumentException on malformed input, which is rethrown as
        // an options error quoting the input.
        return UUID.fromString(input);
      } catch (IllegalArgumentException e) {
        throw new OptionsParsingException("'" + input + "' is not a UUID", e);
      }
    }
  }

  /** A logging level by name or number. */
  public static final class LevelConverter implements Converter<Level> {
    @Override
    public Level convert(String input) throws OptionsParsingException {
      try {
        // Upper-cased with the root locale so that names such as info match INFO whatever the
        // default locale; Level.parse also accepts an integer value.
        return Level.parse(input.toUpperCase(java.util.Locale.ROOT));
      } catch (IllegalArgumentException e) {
        throw new OptionsParsingException("'" + input + "' is not a logging level", e);
      }
    }
  }

  private static Label label(String input) throws OptionsParsingException {
    try {
      // The parser's message is kept in the thrown error, so the user sees why the label was
      // refused.
      return Label.parseCanonical(input);
    } catch (LabelSyntaxException e) {
      throw new OptionsParsingException("Invalid label '" + input + "': " + e.getMessage(), e);
    }
  }

  private static String name(String name, String input) throws OptionsParsingException {
    // Rejects an empty variable name for every environment variable form, as in a lone =.
    if (name.isEmpty()) {
      throw new OptionsParsingException("'" + input + "' names no variable");
    }
    return name;
  }

  private static int assignment(String input) throws OptionsParsingException {
    int equals = input.indexOf('=');
    // Rejects both a missing equals sign (index -1) and a leading one (index 0, as in =value), so
    // every caller gets a non-empty name before the split.
    if (equals <= 0) {
      throw new OptionsParsingException("Variable definition must be in the form of a 'name=value'");
    }
    return equals;
  }
}
