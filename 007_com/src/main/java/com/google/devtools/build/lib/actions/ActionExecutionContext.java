package com.google.devtools.build.lib.actions;

/** What an action reads and reports to while it executes. */
public final class ActionExecutionContext {
  private ActionExecutionContext() {}
}
