package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.cmdline.Label;
import java.util.Optional;

/**
 * A module extension: the {@code .bzl} file that defines it, its name and, for an isolated usage,
 * the key of that usage.
 */
public record ModuleExtensionId(
    Label bzlFileLabel, String extensionName, Optional<ModuleExtensionId.IsolationKey> isolationKey) {

  /** The usage an isolated extension belongs to: the module and the name the usage is exported as. */
  public record IsolationKey(ModuleKey module, String usageExportedName) {}
}
