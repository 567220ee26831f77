package com.google.devtools.common.options;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Static helpers for options instances. */
public final class Options {
  private Options() {}

  /** The values of the options of {@code options} by option name, in definition order. */
  public static Map<String, Object> toMap(OptionsBase options) {
    return options.cachedValues();
  }

  static Map<String, Object> computeMap(OptionsBase options) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (OptionDefinition definition :
        OptionDefinition.getOptionDefinitions(options.getOptionsClass())) {
      map.put(definition.getOptionName(), definition.getValue(options));
    }
    return Collections.unmodifiableMap(map);
  }
}
