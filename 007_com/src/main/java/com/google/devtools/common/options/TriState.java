package com.google.devtools.common.options;

/** A boolean option value that may also be left to the program: yes, no or auto. */
public enum TriState {
  YES,
  NO,
  AUTO
}
