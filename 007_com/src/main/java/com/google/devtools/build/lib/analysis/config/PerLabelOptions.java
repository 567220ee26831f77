/*
 * Pairs a RegexFilter with a list of option strings, parsed from filter@option,option text by
 * Converter. Equality and hashing use both parts, and toString writes them back in the same
 * filter@options form.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.util.RegexFilter;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.List;

/** Options that apply to the targets whose labels a filter includes. */
public final class PerLabelOptions {
  private final RegexFilter regexFilter;
  private final List<String> optionsList;

  public PerLabelOptions(RegexFilter regexFilter, List<String> optionsList) {
    this.regexFilter = Preconditions.checkNotNull(regexFilter);
    // Copied into an ImmutableList, so later changes to the caller's list are not seen, and a null
    // element makes the copy throw.
    this.optionsList = ImmutableList.copyOf(optionsList);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PerLabelOptions that
        && regexFilter.equals(that.regexFilter)
        && optionsList.equals(that.optionsList);
  }

  @Override
  public int hashCode() {
    // Combines the hashes of both parts with the usual 31 multiplier, matching the two fields that
    // equals compares.
    return 31 * regexFilter.hashCode() + optionsList.hashCode();
  }

  @Override
  public String toString() {
    return regexFilter + "@" + String.join(",", optionsList);
  }

  /** Reads {@code filter@option,option…}. */
  public static final class Converter
      implements com.google.devtools.common.options.Converter<PerLabelOptions> {
    @Override
    public PerLabelOptions convert(String input) throws OptionsParsingException {
      // Splits at the first '@', so any later '@' goes to the options: 'a@b@c' gives the filter
      // 'a' and the option 'b@c'.
      int at = input.indexOf('@');
      if (at < 0) {
        throw new OptionsParsingException("'" + input + "' has no '@' before its options");
      }
      // omitEmptyStrings drops empty items, so 'f@' gives an empty list and 'f@x,,y' gives [x, y].
      return new PerLabelOptions(
          new RegexFilter.Converter().convert(input.substring(0, at)),
          ImmutableList.copyOf(Splitter.on(',').omitEmptyStrings().split(input.substring(at + 1))));
    }
  }
}
