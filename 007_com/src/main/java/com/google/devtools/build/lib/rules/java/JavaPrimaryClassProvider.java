package com.google.devtools.build.lib.rules.java;


/** The main class of a Java binary. */
public final class JavaPrimaryClassProvider {
  private final String primaryClass;

  public JavaPrimaryClassProvider(String primaryClass) {
    this.primaryClass = primaryClass;
  }
}
