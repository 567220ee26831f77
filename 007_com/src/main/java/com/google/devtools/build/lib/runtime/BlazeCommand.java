package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.OptionsParser;

/** A command of the program, annotated with {@link Command}. */
public interface BlazeCommand {
  /** Runs the command with its parsed options. */
  BlazeCommandResult exec(CommandEnvironment env, OptionsParser options);
}
