/*
 * Concrete holder for the J2ObjC options: two fields are filled through setters and read through
 * the overridden getters. Equality compares every option definition's value, while toString and
 * hashCode both use the Options.toMap view of the same fields.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;
import java.util.Objects;

public final class J2ObjcCommandLineOptionsImpl extends J2ObjcCommandLineOptions {

  @Override
  public final Class<? extends J2ObjcCommandLineOptions> getOptionsClass() {
    return J2ObjcCommandLineOptions.class;
  }

  @Override
  public final String toString() {
    return J2ObjcCommandLineOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    } else if (that instanceof J2ObjcCommandLineOptionsImpl) {
      J2ObjcCommandLineOptionsImpl other = (J2ObjcCommandLineOptionsImpl) that;
      for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
        // Objects.equals treats two null values as equal, so unset options on both sides still
        // match.
        if (!Objects.equals(def.getValue(this), def.getValue(other))) {
          return false;
        }
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return J2ObjcCommandLineOptionsImpl.class.hashCode() + Options.toMap(this).hashCode();
  }
  /**
   * Stays null until setTranslationFlags runs; the getter hands back the stored list itself.
   */
  private List<String> translationFlags;

  @Override
  public List<String> getTranslationFlags() {
    return translationFlags;
  }

  public void setTranslationFlags(List<String> translationFlags) {
    this.translationFlags = translationFlags;
  }
  private Label deadCodeReport;

  @Override
  public Label getDeadCodeReport() {
    return deadCodeReport;
  }

  public void setDeadCodeReport(Label deadCodeReport) {
    this.deadCodeReport = deadCodeReport;
  }
}
