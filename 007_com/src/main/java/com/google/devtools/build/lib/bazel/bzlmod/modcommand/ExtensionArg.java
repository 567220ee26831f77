/*
 * Holds a module extension argument split at its last percent sign, and gives the options parser a
 * Converter that builds it from text.
 */
package com.google.devtools.build.lib.bazel.bzlmod.modcommand;

import com.google.common.base.Preconditions;
import com.google.devtools.common.options.OptionsParsingException;

/** A module extension named on the mod command's line: {@code <bzl file>%<extension name>}. */
public record ExtensionArg(String bzlFile, String extensionName) {
  public ExtensionArg {
    Preconditions.checkNotNull(bzlFile);
    Preconditions.checkNotNull(extensionName);
  }

  /** Reads one extension argument. */
  public static final class Converter
      implements com.google.devtools.common.options.Converter<ExtensionArg> {
    @Override
    public ExtensionArg convert(String input) throws OptionsParsingException {
      int percent = input.lastIndexOf('%');
      // Rejects a missing percent (-1), one at index 0 (empty bzl file) or one at the end (empty
      // name). Because the last percent is used, "a%b%c" gives bzl file "a%b" and name "c".
      if (percent <= 0 || percent == input.length() - 1) {
        throw new OptionsParsingException("Not an extension (<bzl file>%<name>): '" + input + "'");
      }
      return new ExtensionArg(input.substring(0, percent), input.substring(percent + 1));
    }
  }
}
