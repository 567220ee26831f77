package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;

/** What {@code --run_under} names: a command or a target, with the options after it. */
public sealed interface RunUnder {
  /** The value as given. */
  String value();

  /** A command to run tests under. */
  record CommandRunUnder(String value, ImmutableList<String> options, String command)
      implements RunUnder {}

  /** A target to run tests under. */
  record LabelRunUnder(String value, ImmutableList<String> options, Label label)
      implements RunUnder {}
}
