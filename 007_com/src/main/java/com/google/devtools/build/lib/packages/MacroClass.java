package com.google.devtools.build.lib.packages;

import com.google.auto.value.AutoValue;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;

/** A symbolic macro's class. */
public final class MacroClass {
  private MacroClass() {}

  /** A macro instance's identity: its package and its name. */
  @AutoValue
  abstract static class MacroId {
    abstract PackageIdentifier packageId();

    abstract String name();

    static MacroId create(PackageIdentifier packageId, String name) {
      return new AutoValue_MacroClass_MacroId(packageId, name);
    }
  }
}
