package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.PackageIdentifier;

@javax.annotation.processing.Generated("com.google.auto.value.processor.AutoValueProcessor")
final class AutoValue_MacroClass_MacroId extends MacroClass.MacroId {

  private final PackageIdentifier packageId;

  private final String name;

  AutoValue_MacroClass_MacroId(
      PackageIdentifier packageId,
      String name) {
    if (packageId == null) {
      throw new NullPointerException("Null packageId");
    }
    this.packageId = packageId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  PackageIdentifier packageId() {
    return packageId;
  }

  @Override
  String name() {
    return name;
  }

  @Override
  public String toString() {
    return "MacroId{"
        + "packageId=" + packageId + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MacroClass.MacroId) {
      MacroClass.MacroId that = (MacroClass.MacroId) o;
      return this.packageId.equals(that.packageId())
          && this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= packageId.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

}
