package com.google.devtools.common.options;

/** What setting an option affects. */
public enum OptionEffectTag {
  UNKNOWN,
  NO_OP,
  LOSES_INCREMENTAL_STATE,
  EAGERNESS_TO_EXIT,
  TERMINAL_OUTPUT,
  CHANGES_INPUTS,
}
