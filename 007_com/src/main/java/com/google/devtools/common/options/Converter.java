package com.google.devtools.common.options;

/** Converts the text of an option's value to the option's type. */
public interface Converter<T> {
  /** The value that {@code input} stands for. */
  T convert(String input) throws OptionsParsingException;
}
