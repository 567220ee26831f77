package com.google.devtools.build.lib.analysis.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.util.RegexFilter;
import java.util.List;

/** Options that apply to the targets whose labels a filter includes. */
public final class PerLabelOptions {
  private final RegexFilter regexFilter;
  private final List<String> optionsList;

  public PerLabelOptions(RegexFilter regexFilter, List<String> optionsList) {
    this.regexFilter = Preconditions.checkNotNull(regexFilter);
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
    return 31 * regexFilter.hashCode() + optionsList.hashCode();
  }
}
