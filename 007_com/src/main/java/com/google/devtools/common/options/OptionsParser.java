package com.google.devtools.common.options;

import com.google.common.base.Ascii;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;

/**
 * Parses command-line arguments into instances of options classes. For each abstract options
 * class it creates the {@code …Impl} named after it ({@code Outer.Inner} is implemented by
 * {@code Outer_InnerImpl} in the same package), sets every option's default, then the parsed
 * values, through the setters.
 *
 * <p>Long options are {@code --name=value} or {@code --name value}; a boolean option is set by
 * {@code --name}, cleared by {@code --noname}, or given a value with {@code --name=false}. An
 * abbreviated option is {@code -c}. A multiple option collects every occurrence; an expansion
 * option parses its expansion in its place. Other arguments are the residue; {@code --} ends the
 * options.
 */
public final class OptionsParser {
  private final Map<Class<? extends OptionsBase>, OptionsBase> instances = new LinkedHashMap<>();
  private final Map<String, OptionDefinition> byName = new HashMap<>();
  private final Map<Character, OptionDefinition> byAbbreviation = new HashMap<>();
  private final Map<OptionDefinition, OptionsBase> owners = new HashMap<>();
  private final List<String> residue = new ArrayList<>();
  /** The values given for each option, in the order each option was last given. */
  private final Map<OptionDefinition, List<String>> given = new LinkedHashMap<>();

  private OptionsParser(Iterable<? extends Class<? extends OptionsBase>> optionsClasses)
      throws OptionsParsingException {
    for (Class<? extends OptionsBase> optionsClass : ImmutableSet.copyOf(optionsClasses)) {
      OptionsBase options = newDefaultInstance(optionsClass);
      instances.put(optionsClass, options);
      for (OptionDefinition definition : OptionDefinition.getOptionDefinitions(optionsClass)) {
        OptionDefinition clash = byName.put(definition.getOptionName(), definition);
        if (clash != null) {
          throw new IllegalArgumentException(
              "Option --" + definition.getOptionName() + " is declared twice");
        }
        if (definition.getAbbreviation() != '\0') {
          byAbbreviation.put(definition.getAbbreviation(), definition);
        }
        owners.put(definition, options);
      }
    }
  }

  /** A parser for the options of {@code optionsClasses}, each at its default. */
  public static OptionsParser create(
      Iterable<? extends Class<? extends OptionsBase>> optionsClasses) {
    try {
      return new OptionsParser(optionsClasses);
    } catch (OptionsParsingException e) {
      throw new IllegalArgumentException("Bad default value: " + e.getMessage(), e);
    }
  }

  /** Creates the {@code …Impl} of {@code optionsClass} with every option at its default. */
  public static <O extends OptionsBase> O newDefaultInstance(Class<O> optionsClass)
      throws OptionsParsingException {
    String packagePrefix = optionsClass.getPackageName() + ".";
    String implName =
        packagePrefix
            + optionsClass.getName().substring(packagePrefix.length()).replace('$', '_')
            + "Impl";
    O options;
    try {
      options =
          optionsClass.cast(
              Class.forName(implName, true, optionsClass.getClassLoader())
                  .getDeclaredConstructor()
                  .newInstance());
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No implementation " + implName + " of " + optionsClass, e);
    }
    for (OptionDefinition definition : OptionDefinition.getOptionDefinitions(optionsClass)) {
      if (!definition.isExpansionOption()) {
        definition.setValue(options, definition.getDefaultValue());
      }
    }
    return options;
  }

  /** Parses {@code args}; later values replace earlier ones, multiple options add to them. */
  public void parse(List<String> args) throws OptionsParsingException {
    parse(args, false, false);
  }

  /** Parses {@code args} but skips the options this parser doesn't know. */
  public void parseKnown(List<String> args) throws OptionsParsingException {
    parse(args, true, false);
  }

  /** Parses the options before the first argument that is none; that and the rest are residue. */
  public void parseLeading(List<String> args) throws OptionsParsingException {
    parse(args, false, true);
  }

  private void parse(List<String> args, boolean skipUnknown, boolean stopAtResidue)
      throws OptionsParsingException {
    for (int i = 0; i < args.size(); i++) {
      String arg = args.get(i);
      if (arg.equals("--") || (stopAtResidue && !arg.startsWith("-"))) {
        residue.addAll(args.subList(arg.equals("--") ? i + 1 : i, args.size()));
        return;
      }
      String name;
      OptionDefinition definition;
      if (arg.startsWith("--")) {
        name = arg.substring(2);
        int equals = name.indexOf('=');
        definition = byName.get(equals < 0 ? name : name.substring(0, equals));
      } else if (arg.startsWith("-") && arg.length() > 1) {
        name = arg.substring(1);
        definition = byAbbreviation.get(name.charAt(0));
        if (definition != null && name.length() > 1 && name.charAt(1) != '=') {
          definition = null;
        }
        if (definition != null) {
          name = definition.getOptionName() + name.substring(1);
        }
      } else {
        residue.add(arg);
        continue;
      }
      int equals = name.indexOf('=');
      String value = equals < 0 ? null : name.substring(equals + 1);
      String optionName = equals < 0 ? name : name.substring(0, equals);
      if (definition == null && optionName.startsWith("no")) {
        OptionDefinition negated = byName.get(optionName.substring(2));
        if (negated != null && negated.isBooleanOption()) {
          if (value != null) {
            throw new OptionsParsingException(
                "Unexpected value after boolean option: " + arg);
          }
          apply(negated, "false");
          continue;
        }
      }
      if (definition == null && skipUnknown) {
        continue;
      } else if (definition == null) {
        throw new OptionsParsingException("Unrecognized option: " + arg);
      }
      if (definition.isExpansionOption()) {
        if (value != null) {
          throw new OptionsParsingException(
              "Option --" + definition.getOptionName() + " takes no value: " + arg);
        }
        parse(definition.getExpansion(), false, false);
      } else if (value == null && definition.isBooleanOption()) {
        apply(definition, "true");
      } else if (value == null) {
        if (i + 1 == args.size()) {
          throw new OptionsParsingException(
              "Expected value after --" + definition.getOptionName());
        }
        apply(definition, args.get(++i));
      } else {
        apply(definition, value);
      }
    }
  }

  private void apply(OptionDefinition definition, String text) throws OptionsParsingException {
    OptionsBase options = owners.get(definition);
    Object value = definition.convert(text);
    List<String> texts = given.remove(definition);
    if (texts == null || !definition.allowsMultiple()) {
      texts = new ArrayList<>();
    }
    texts.add(
        value instanceof Enum<?> constant
            ? Ascii.toLowerCase(constant.name())
            : value instanceof Boolean ? value.toString() : text);
    given.put(definition, texts);
    if (definition.allowsMultiple()) {
      ImmutableList.Builder<Object> values = ImmutableList.builder();
      Object current = definition.getValue(options);
      if (current != null) {
        values.addAll((List<?>) current);
      }
      if (value instanceof List<?> list) {
        values.addAll(list);
      } else {
        values.add(value);
      }
      value = values.build();
    }
    definition.setValue(options, value);
  }

  /** The parsed options of {@code optionsClass}, or null if this parser doesn't hold them. */
  @Nullable
  public <O extends OptionsBase> O getOptions(Class<O> optionsClass) {
    return optionsClass.cast(instances.get(optionsClass));
  }

  /** The options classes of this parser, in the order given. */
  public ImmutableList<Class<? extends OptionsBase>> getOptionsClasses() {
    return ImmutableList.copyOf(instances.keySet());
  }

  /**
   * The options given, each as {@code --name=value}: expansions expanded, only the last value of a
   * single option, every value of a multiple one, booleans and enum values in canonical form.
   */
  public ImmutableList<String> asCanonicalList() {
    ImmutableList.Builder<String> canonical = ImmutableList.builder();
    given.forEach(
        (definition, values) -> {
          for (String value : values) {
            canonical.add("--" + definition.getOptionName() + "=" + value);
          }
        });
    return canonical.build();
  }

  /** Whether {@code definition} was given. */
  public boolean wasGiven(OptionDefinition definition) {
    return given.containsKey(definition);
  }

  /** The arguments that are no options, in order. */
  public ImmutableList<String> getResidue() {
    return ImmutableList.copyOf(residue);
  }
}
