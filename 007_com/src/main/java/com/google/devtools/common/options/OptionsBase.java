package com.google.devtools.common.options;

import java.util.Map;
import javax.annotation.Nullable;

/**
 * Base of every options class. The parser creates the {@code …Impl} of an abstract options class,
 * whose setters call {@link #onOptionChanged} when a value changes.
 */
public abstract class OptionsBase {
  @Nullable private Map<String, Object> valuesCache;

  /** The abstract options class that declares the options this instance holds. */
  public abstract Class<? extends OptionsBase> getOptionsClass();

  /** Called by the setters when an option's value changes: drops the cached value map. */
  protected void onOptionChanged() {
    valuesCache = null;
  }

  /** The option values by name, cached until an option changes. */
  final Map<String, Object> cachedValues() {
    Map<String, Object> values = valuesCache;
    if (values == null) {
      values = Options.computeMap(this);
      valuesCache = values;
    }
    return values;
  }
}
