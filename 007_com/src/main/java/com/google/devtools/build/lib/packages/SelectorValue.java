package com.google.devtools.build.lib.packages;

import java.util.Map;
import java.util.Objects;

/** One {@code select()}: values by condition label, and the error when no condition matches. */
public final class SelectorValue {
  private final Map<?, ?> dictionary;
  private final String noMatchError;

  public SelectorValue(Map<?, ?> dictionary, String noMatchError) {
    this.dictionary = dictionary;
    this.noMatchError = noMatchError;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SelectorValue that
        && dictionary.equals(that.dictionary)
        && Objects.equals(noMatchError, that.noMatchError);
  }

  @Override
  public int hashCode() {
    return dictionary.hashCode();
  }
}
