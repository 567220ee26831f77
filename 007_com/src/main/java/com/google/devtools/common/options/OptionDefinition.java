/*
 * Reads an options class's Option-annotated getters through reflection and builds one definition
 * per getter, cached per class. A definition reads a value through the getter and writes it
 * through the matching setter of the options instance's class. It also converts command-line text
 * into the getter's type: first through a named or nested Converter, otherwise through built-in
 * rules for strings, booleans, numbers, durations, OptionalInt and enums. List options convert
 * each element, and defaults go through the same conversion as given values.
 */
package com.google.devtools.common.options;

import static java.util.Comparator.comparing;

import com.google.common.base.Ascii;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.OptionalInt;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.annotation.Nullable;

/**
 * One {@link Option}-annotated getter of an options class: its name, default, type, and the
 * access to its value in an options instance.
 */
public final class OptionDefinition {
  /**
   * ClassValue computes the list the first time a class is asked for and then reuses it for that
   * class.
   */
  private static final ClassValue<ImmutableList<OptionDefinition>> DEFINITIONS =
      new ClassValue<>() {
        @Override
        protected ImmutableList<OptionDefinition> computeValue(Class<?> optionsClass) {
          List<OptionDefinition> definitions = new ArrayList<>();
          // Walks from the class up through its superclasses and stops before OptionsBase, so
          // inherited options are included; each step reads only the methods that class itself
          // declares.
          for (Class<?> c = optionsClass; c != null && c != OptionsBase.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
              Option option = method.getAnnotation(Option.class);
              if (option != null) {
                definitions.add(new OptionDefinition(method, option));
              }
            }
          }
          // Sorting by name makes the order independent of reflection's method order, which the
          // language leaves unspecified.
          definitions.sort(comparing(OptionDefinition::getOptionName));
          return ImmutableList.copyOf(definitions);
        }
      };

  private final Method getter;
  private final Option option;

  private OptionDefinition(Method getter, Option option) {
    this.getter = getter;
    this.option = option;
    // trySetAccessible returns false instead of throwing, and the result is ignored; an
    // inaccessible getter then fails in getValue as an IllegalStateException.
    getter.trySetAccessible();
  }

  /** The options of {@code optionsClass} and its options superclasses, sorted by name. */
  public static ImmutableList<OptionDefinition> getOptionDefinitions(
      Class<? extends OptionsBase> optionsClass) {
    return DEFINITIONS.get(optionsClass);
  }

  public String getOptionName() {
    return option.name();
  }

  public char getAbbreviation() {
    return option.abbrev();
  }

  /** The default value as written in the {@link Option}. */
  public String getDefaultValueString() {
    return option.defaultValue();
  }

  public String getHelpText() {
    return option.help();
  }

  public OptionDocumentationCategory getDocumentationCategory() {
    return option.documentationCategory();
  }

  public boolean allowsMultiple() {
    return option.allowMultiple();
  }

  /** Whether the option stands for other options: its getter has type {@link Void}. */
  public boolean isExpansionOption() {
    // Expansion options are recognised by the getter's return type alone, not by whether the
    // expansion list is empty.
    return getter.getReturnType() == Void.class;
  }

  public ImmutableList<String> getExpansion() {
    return ImmutableList.copyOf(option.expansion());
  }

  public boolean isBooleanOption() {
    return getter.getReturnType() == boolean.class || getter.getReturnType() == Boolean.class;
  }

  /** The type of one value: the element type of a list option. */
  public Class<?> getValueType() {
    // For a getter returning List<String>, this yields String.class. A raw List, or an element
    // type that is a wildcard or type variable, falls through and returns the getter's own return
    // type.
    if (List.class.isAssignableFrom(getter.getReturnType())
        && getter.getGenericReturnType() instanceof ParameterizedType type) {
      Type element = type.getActualTypeArguments()[0];
      if (element instanceof Class<?> elementClass) {
        return elementClass;
      }
    }
    return getter.getReturnType();
  }

  /** The value of this option in {@code options}. */
  @Nullable
  public Object getValue(OptionsBase options) {
    try {
      return getter.invoke(options);
    } catch (IllegalAccessException | InvocationTargetException e) {
      throw new IllegalStateException("Cannot read option --" + getOptionName(), e);
    }
  }

  /** Sets this option in {@code options} through the setter of its {@code …Impl}. */
  void setValue(OptionsBase options, @Nullable Object value) {
    // The setter name comes from the getter's name: "isVerbose" gives "Verbose" and "getJobs"
    // gives "Jobs". Any name starting with "is" loses two characters; every other name loses
    // three.
    String property =
        getter.getName().startsWith("is")
            ? getter.getName().substring(2)
            : getter.getName().substring(3);
    try {
      // getMethod finds only public setters, and the parameter type must equal the getter's return
      // type exactly, so a primitive int getter needs a setter taking int.
      Method setter = options.getClass().getMethod("set" + property, getter.getReturnType());
      setter.trySetAccessible();
      setter.invoke(options, value);
    } catch (NoSuchMethodException | IllegalAccessException e) {
      throw new IllegalStateException(
          options.getClass().getName() + " has no setter for --" + getOptionName(), e);
    } catch (InvocationTargetException e) {
      // The cause is the setter's own exception, unwrapped from the reflection wrapper.
      throw new IllegalStateException("Cannot set option --" + getOptionName(), e.getCause());
    }
  }

  /** The default value: {@code "null"} is none, an empty list for a multiple option. */
  @Nullable
  Object getDefaultValue() throws OptionsParsingException {
    // The literal text "null" marks no default. Multiple and list options get an empty list; a
    // primitive option converts "0", which gives 0, 0L, 0.0 or false.
    if (option.defaultValue().equals("null")) {
      if (allowsMultiple() || List.class.isAssignableFrom(getter.getReturnType())) {
        return ImmutableList.of();
      }
      return getter.getReturnType().isPrimitive() ? convert("0") : null;
    }
    Object value = convert(option.defaultValue());
    // A multiple option's default becomes a one-element list, so a default of "a" yields ["a"].
    return allowsMultiple() ? ImmutableList.of(value) : value;
  }

  /**
   * Converts one command-line value to the option's type; a list option that is not multiple
   * takes a comma-separated list.
   */
  Object convert(String text) throws OptionsParsingException {
    // A list option that is not multiple takes all elements from one argument: "a,,b" gives ["a",
    // "b"], and empty text gives an empty list.
    if (!allowsMultiple() && List.class.isAssignableFrom(getter.getReturnType())) {
      ImmutableList.Builder<Object> values = ImmutableList.builder();
      for (String part : Splitter.on(',').omitEmptyStrings().split(text)) {
        values.add(convertValue(part));
      }
      return values.build();
    }
    return convertValue(text);
  }

  private Object convertValue(String text) throws OptionsParsingException {
    Class<?> type = getValueType();
    // A converter, when found, takes precedence over every built-in rule below, including the rule
    // for String.
    Converter<?> converter = converter(type);
    if (converter != null) {
      return converter.convert(text);
    }
    try {
      if (type == String.class) {
        return text;
      } else if (type == boolean.class || type == Boolean.class) {
        // Comparison ignores ASCII case, so "YES" and "True" both give true.
        return switch (Ascii.toLowerCase(text)) {
          case "true", "yes", "1" -> true;
          case "false", "no", "0" -> false;
          default -> throw new OptionsParsingException(
              "While parsing option --" + getOptionName() + "=" + text + ": '" + text
                  + "' is not a boolean");
        };
      } else if (type == int.class || type == Integer.class) {
        return Integer.parseInt(text);
      } else if (type == long.class || type == Long.class) {
        return Long.parseLong(text);
      } else if (type == double.class || type == Double.class) {
        return Double.parseDouble(text);
      } else if (type == Duration.class) {
        return parseDuration(text);
      } else if (type == OptionalInt.class) {
        // Empty text gives an empty OptionalInt, and "42" gives OptionalInt.of(42).
        return text.isEmpty() ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(text));
      } else if (type.isEnum()) {
        // The first constant whose name matches ignoring case wins. On no match, the message lists
        // the lowercased names, for example "(should be yes, no, auto)" for TriState.
        for (Object constant : type.getEnumConstants()) {
          if (((Enum<?>) constant).name().equalsIgnoreCase(text)) {
            return constant;
          }
        }
        List<String> names = new ArrayList<>();
        for (Object constant : type.getEnumConstants()) {
          names.add(Ascii.toLowerCase(((Enum<?>) constant).name()));
        }
        throw new OptionsParsingException(
            "While parsing option --" + getOptionName() + "=" + text + ": Not a valid "
                + Ascii.toLowerCase(type.getSimpleName()) + ": '" + text + "' (should be "
                + String.join(", ", names) + ")");
      }
    } catch (NumberFormatException e) {
      // Also catches digit strings too large for a long from parseDuration, which are reported
      // here as not a number.
      throw new OptionsParsingException(
          "While parsing option --" + getOptionName() + "=" + text + ": '" + text
              + "' is not a number", e);
    }
    // Reached for any value type without a converter or built-in rule, such as char; it signals a
    // broken option declaration, not bad input.
    throw new IllegalStateException(
        "No converter for option --" + getOptionName() + " of type " + type.getName());
  }

  /** The converter the option names, else the value type's nested {@code Converter}, or null. */
  @Nullable
  private Converter<?> converter(Class<?> type) {
    Class<?> converterClass = option.converter();
    // Converter.class is the annotation's default and means no converter was named. The search
    // then looks for a nested class named exactly "Converter" that implements the interface, such
    // as RegexPatternOption.Converter.
    if (converterClass == Converter.class) {
      converterClass = null;
      for (Class<?> nested : type.getDeclaredClasses()) {
        if (Converter.class.isAssignableFrom(nested) && nested.getSimpleName().equals("Converter")) {
          converterClass = nested;
        }
      }
    }
    if (converterClass == null) {
      return null;
    }
    try {
      // Each conversion creates a new converter, which must have a no-argument constructor.
      Constructor<?> constructor = converterClass.getDeclaredConstructor();
      constructor.trySetAccessible();
      return (Converter<?>) constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + converterClass.getName(), e);
    }
  }

  /** A duration: a number with a unit (d, h, m, s, ms), or plain seconds. */
  private Duration parseDuration(String text) throws OptionsParsingException {
    Matcher matcher = DURATION.matcher(text);
    if (!matcher.matches()) {
      throw new OptionsParsingException(
          "While parsing option --" + getOptionName() + "=" + text + ": '" + text
              + "' is not a duration");
    }
    long amount = Long.parseLong(matcher.group(1));
    // "5m" gives five minutes and "5ms" five milliseconds; matching the whole text makes the
    // pattern backtrack from "m" to "ms".
    return switch (matcher.group(2)) {
      case "d" -> Duration.ofDays(amount);
      case "h" -> Duration.ofHours(amount);
      case "m" -> Duration.ofMinutes(amount);
      case "ms" -> Duration.ofMillis(amount);
      // Covers both "s" and a missing unit, so "90" means ninety seconds.
      default -> Duration.ofSeconds(amount);
    };
  }

  /**
   * An optional minus sign, digits, then an optional unit; fractions such as "1.5h" do not match.
   */
  private static final Pattern DURATION = Pattern.compile("(-?\\d+)(d|h|m|s|ms|)");

  @Override
  public String toString() {
    return "--" + getOptionName();
  }
}
