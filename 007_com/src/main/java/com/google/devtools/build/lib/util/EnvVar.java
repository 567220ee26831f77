package com.google.devtools.build.lib.util;

/** An environment variable given to an action: set to a value, inherited, or unset. */
public sealed interface EnvVar {
  /** Set to {@code value}. */
  record Set(String name, String value) implements EnvVar {}

  /** Taken from the client's environment. */
  record Inherit(String name) implements EnvVar {}

  /** Removed from the environment. */
  record Unset(String name) implements EnvVar {}
}
