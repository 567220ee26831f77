package com.google.devtools.build.lib.bazel.bzlmod.modcommand;

import com.google.common.base.Preconditions;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.Optional;

/**
 * A module named on the mod command's line: {@code <root>}, {@code name} (any version) or {@code
 * name@version}.
 */
public record ModuleArg(String name, Optional<String> version) {
  public ModuleArg {
    Preconditions.checkNotNull(name);
    Preconditions.checkNotNull(version);
  }

  /** Reads one module argument. */
  public static final class Converter
      implements com.google.devtools.common.options.Converter<ModuleArg> {
    @Override
    public ModuleArg convert(String input) throws OptionsParsingException {
      int at = input.indexOf('@');
      String name = at < 0 ? input : input.substring(0, at);
      if (name.isEmpty() || (at >= 0 && at == input.length() - 1)) {
        throw new OptionsParsingException("Not a module (name or name@version): '" + input + "'");
      }
      return new ModuleArg(name, at < 0 ? Optional.empty() : Optional.of(input.substring(at + 1)));
    }
  }
}
