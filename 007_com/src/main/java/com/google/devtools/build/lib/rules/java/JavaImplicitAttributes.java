/*
 * Holds label string constants for a JDK target and a host JDK target under //tools/jdk.
 */
package com.google.devtools.build.lib.rules.java;

/**
 * Provides implicit attribute values.
 */
public class JavaImplicitAttributes {
  public static final String JDK_LABEL = "//tools/jdk:jdk";
  public static final String HOST_JDK_LABEL = "//tools/jdk:host_jdk";
}
