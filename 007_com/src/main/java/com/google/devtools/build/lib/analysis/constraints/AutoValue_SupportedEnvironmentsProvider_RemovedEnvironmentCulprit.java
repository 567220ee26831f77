/*
 * Pairs a LabelAndLocation culprit with the Label of the dependency selected for it, as an
 * immutable value compared field by field. Both parts are required: the constructor throws
 * NullPointerException naming the first null argument, checking culprit first.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.devtools.build.lib.analysis.LabelAndLocation;
import com.google.devtools.build.lib.cmdline.Label;

final class AutoValue_SupportedEnvironmentsProvider_RemovedEnvironmentCulprit extends SupportedEnvironmentsProvider.RemovedEnvironmentCulprit {

  private final LabelAndLocation culprit;

  private final Label selectedDepForCulprit;

  AutoValue_SupportedEnvironmentsProvider_RemovedEnvironmentCulprit(
      LabelAndLocation culprit,
      Label selectedDepForCulprit) {
    // Each argument is checked just before it is stored, so a null culprit throws before
    // selectedDepForCulprit is looked at.
    if (culprit == null) {
      throw new NullPointerException("Null culprit");
    }
    this.culprit = culprit;
    if (selectedDepForCulprit == null) {
      throw new NullPointerException("Null selectedDepForCulprit");
    }
    this.selectedDepForCulprit = selectedDepForCulprit;
  }

  @Override
  public LabelAndLocation culprit() {
    return culprit;
  }

  @Override
  public Label selectedDepForCulprit() {
    return selectedDepForCulprit;
  }

  @Override
  public String toString() {
    return "RemovedEnvironmentCulprit{"
        + "culprit=" + culprit + ", "
        + "selectedDepForCulprit=" + selectedDepForCulprit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SupportedEnvironmentsProvider.RemovedEnvironmentCulprit) {
      SupportedEnvironmentsProvider.RemovedEnvironmentCulprit that = (SupportedEnvironmentsProvider.RemovedEnvironmentCulprit) o;
      // Both own fields are known non-null, so they are called directly; the other side is read
      // through accessors, letting any RemovedEnvironmentCulprit match.
      return this.culprit.equals(that.culprit())
          && this.selectedDepForCulprit.equals(that.selectedDepForCulprit());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= culprit.hashCode();
    h$ *= 1000003;
    h$ ^= selectedDepForCulprit.hashCode();
    return h$;
  }

}
