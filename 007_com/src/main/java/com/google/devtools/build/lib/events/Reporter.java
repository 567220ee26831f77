package com.google.devtools.build.lib.events;

/** Hands the events of a command on to whoever reports them to the user. */
public final class Reporter {}
