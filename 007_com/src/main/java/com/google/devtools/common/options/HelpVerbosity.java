package com.google.devtools.common.options;

/** How much the help output says about each option. */
public enum HelpVerbosity {
  /** Name, type, default and help text. */
  LONG,
  /** Name, type and default. */
  MEDIUM,
  /** Name only. */
  SHORT
}
