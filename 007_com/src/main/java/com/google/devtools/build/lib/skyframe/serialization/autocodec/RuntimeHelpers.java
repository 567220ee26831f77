package com.google.devtools.build.lib.skyframe.serialization.autocodec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Checks that generated codecs run against the classes they were made for. */
public final class RuntimeHelpers {
  private RuntimeHelpers() {}

  /** The number of non-static, non-transient fields that {@code type} and its superclasses declare. */
  public static int getSerializableFieldCount(Class<?> type) {
    int count = 0;
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
          count++;
        }
      }
    }
    return count;
  }
}
