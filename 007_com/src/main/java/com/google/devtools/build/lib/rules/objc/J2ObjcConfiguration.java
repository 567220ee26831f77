/*
 * Value object for J2ObjC settings whose equality and hash both run over one array of all four
 * fields, so two configurations are equal exactly when every field matches.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;
import javax.annotation.Nullable;

/** The J2ObjC part of a build configuration: translation flags and dead code removal. */
public class J2ObjcConfiguration {
  private final ImmutableList<String> translationFlags;
  private final boolean removeDeadCode;
  private final boolean experimentalJ2ObjcHeaderMap;
  @Nullable private final Label deadCodeReport;

  public J2ObjcConfiguration(
      ImmutableList<String> translationFlags,
      boolean removeDeadCode,
      boolean experimentalJ2ObjcHeaderMap,
      @Nullable Label deadCodeReport) {
    this.translationFlags = translationFlags;
    this.removeDeadCode = removeDeadCode;
    this.experimentalJ2ObjcHeaderMap = experimentalJ2ObjcHeaderMap;
    this.deadCodeReport = deadCodeReport;
  }

  /**
   * The single field list for both equals and hashCode; a field added to the class but not here
   * would be ignored by both.
   */
  private Object[] fields() {
    return new Object[] {
      translationFlags, removeDeadCode, experimentalJ2ObjcHeaderMap, deadCodeReport
    };
  }

  @Override
  public boolean equals(Object o) {
    // deepEquals compares the arrays element by element, and two null dead code reports count as
    // equal; a null argument fails the instanceof test and gives false.
    return o instanceof J2ObjcConfiguration other && Objects.deepEquals(fields(), other.fields());
  }

  @Override
  public int hashCode() {
    // Because fields() returns an Object[], Java passes it as the varargs array itself, so the
    // hash covers the four elements, matching equals.
    return Objects.hash(fields());
  }
}
