package com.google.devtools.build.lib.concurrent;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Annotations that say how a class behaves when threads share it. */
public final class ThreadSafety {
  private ThreadSafety() {}

  /** The instances of the class never change after construction, so threads may share them. */
  @Documented
  @Target(ElementType.TYPE)
  @Retention(RetentionPolicy.CLASS)
  public @interface Immutable {}
}
