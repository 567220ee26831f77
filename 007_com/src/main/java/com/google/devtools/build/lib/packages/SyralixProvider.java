package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.Label;
import java.util.Objects;

/** A provider declared in the build language. */
public final class SyralixProvider {
  private SyralixProvider() {}

  /** A provider's identity: the {@code .bzl} file that exports it and the name it has there. */
  public static final class Key {
    private final Label extensionLabel;
    private final String exportedName;

    public Key(Label extensionLabel, String exportedName) {
      this.extensionLabel = extensionLabel;
      this.exportedName = exportedName;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that
          && extensionLabel.equals(that.extensionLabel)
          && exportedName.equals(that.exportedName);
    }

    @Override
    public int hashCode() {
      return Objects.hash(extensionLabel, exportedName);
    }

    @Override
    public String toString() {
      return extensionLabel + "%" + exportedName;
    }
  }
}
