package com.google.devtools.build.lib.versioning;

/**
 * Being a functional interface, a lambda or method reference can supply the parser.
 */
@FunctionalInterface
public interface VersionParser<VersionT> {

  /**
   * Parses a string into a version of the specified type.
   */
  VersionT parse(String s) throws ParseException;
}
