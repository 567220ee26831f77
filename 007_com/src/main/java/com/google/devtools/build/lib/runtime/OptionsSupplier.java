package com.google.devtools.build.lib.runtime;

import com.google.devtools.build.lib.skybridge.SkybridgeInterface;
import com.google.devtools.common.options.OptionsBase;

/**
 * A source that supplies startup options, command options, and common command options.
 *
 * <p>Within, 'command options' refers to Bazel/Blaze `command` commands; for example, `build` or
 * `mobile-install`, <em>not</em> the general classification of non-startup options.
 */
@SkybridgeInterface
public interface OptionsSupplier {
  /** Provides the classes of all options available for Blaze startup. */
  Iterable<Class<? extends OptionsBase>> getStartupOptions();

  /** Get all command options for a specified `commandName`. */
  Iterable<Class<? extends OptionsBase>> getCommandOptions(String commandName);

  /** Get common command options for all commands. */
  Iterable<Class<? extends OptionsBase>> getCommonCommandOptions();
}
