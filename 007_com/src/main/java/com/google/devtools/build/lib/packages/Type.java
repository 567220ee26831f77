package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;

/** The type of an attribute's values. */
public final class Type<T> {
  public static final Type<String> STRING = new Type<>("string", String.class);
  public static final Type<Boolean> BOOLEAN = new Type<>("boolean", Boolean.class);
  public static final Type<Label> LABEL = new Type<>("label", Label.class);

  private final String name;
  private final Class<T> javaClass;

  private Type(String name, Class<T> javaClass) {
    this.name = name;
    this.javaClass = javaClass;
  }

  /** {@code value} as this type's value; a {@link ClassCastException} if it isn't one. */
  public T cast(Object value) {
    return javaClass.cast(value);
  }

  @Override
  public String toString() {
    return name;
  }
}
