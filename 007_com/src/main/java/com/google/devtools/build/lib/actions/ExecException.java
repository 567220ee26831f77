package com.google.devtools.build.lib.actions;

/** A failure while an action executes. */
public abstract class ExecException extends Exception {}
