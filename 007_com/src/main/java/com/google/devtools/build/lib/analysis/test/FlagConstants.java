/*
 * Holds three default values, each the string "true"; the private constructor prevents instances.
 */
package com.google.devtools.build.lib.analysis.test;

final class FlagConstants {
  public static final String DEFAULT_INCOMPATIBLE_SEPARATE_TEST_SPAWN_MNEMONICS = "true";
  public static final String DEFAULT_EXPERIMENTAL_SPLIT_COVERAGE_POSTPROCESSING = "true";
  public static final String DEFAULT_EXPERIMENTAL_FETCH_ALL_COVERAGE_OUTPUTS = "true";

  private FlagConstants() {}
}
