/*
 * Names three attribute value types as shared constants. With no equals override, types compare by
 * identity, and toString returns the name given here.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;

/** The type of an attribute's values. */
public final class Type<T> {
  public static final Type<String> STRING = new Type<>("string");
  public static final Type<Boolean> BOOLEAN = new Type<>("boolean");
  public static final Type<Label> LABEL = new Type<>("label");

  private final String name;

  private Type(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
