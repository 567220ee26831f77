package com.google.devtools.common.options;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a command-line option on an abstract getter of an {@link OptionsBase} subclass. The
 * parser creates the options class's {@code …Impl} and sets each option through its setter.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Option {
  /** The name of the option ("--name"). */
  String name();

  /** The one-character form ("-c"), or {@code '\0'} for none. */
  char abbrev() default '\0';

  /**
   * The default value, converted like a value given on the command line; {@code "null"} means
   * none (an empty list for options that allow multiple values).
   */
  String defaultValue();

  /** Where the option is listed in the help output. */
  OptionDocumentationCategory documentationCategory();

  /** What the option affects. */
  OptionEffectTag[] effectTags();

  /** Whether each occurrence adds to a list instead of replacing the value. */
  boolean allowMultiple() default false;

  /**
   * The options this one stands for; an option with expansions has a getter of type {@link
   * Void}.
   */
  String[] expansion() default {};

  /**
   * Converts the value's text; by default the built-in conversions, or the value type's nested
   * {@code Converter} class.
   */
  @SuppressWarnings("rawtypes")
  Class<? extends Converter> converter() default Converter.class;

  /** The help text. */
  String help() default "";
}
