/*
 * Identifies an aspect by the loaded .bzl file and the name it is exported under. Two instances
 * are equal when both parts are equal, and the printed name joins the two parts with a percent
 * sign.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.BzlLoadValue;
import java.util.Objects;

/** The class of an aspect exported under a name from a {@code .bzl} file. */
public final class SyralixAspectClass implements AspectClass {
  private final BzlLoadValue.Key extensionKey;
  private final String exportedName;

  public SyralixAspectClass(BzlLoadValue.Key extensionKey, String exportedName) {
    this.extensionKey = extensionKey;
    this.exportedName = exportedName;
  }

  @Override
  public String getName() {
    // A key whose label prints as //pkg:defs.bzl, with the name my_aspect, gives
    // //pkg:defs.bzl%my_aspect.
    return extensionKey.getLabel() + "%" + exportedName;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SyralixAspectClass that
        && extensionKey.equals(that.extensionKey)
        && exportedName.equals(that.exportedName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(extensionKey, exportedName);
  }

  @Override
  public String toString() {
    return getName();
  }
}
