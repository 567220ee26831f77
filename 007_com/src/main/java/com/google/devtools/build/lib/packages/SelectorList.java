package com.google.devtools.build.lib.packages;

import java.util.List;

/** Values and {@code select()}s joined with {@code +}, all of one type. */
public final class SelectorList {
  private final Class<?> type;
  private final List<Object> elements;

  public SelectorList(Class<?> type, List<Object> elements) {
    this.type = type;
    this.elements = elements;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SelectorList that && type.equals(that.type) && elements.equals(that.elements);
  }

  @Override
  public int hashCode() {
    return elements.hashCode();
  }
}
