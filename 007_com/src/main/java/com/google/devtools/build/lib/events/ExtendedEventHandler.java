package com.google.devtools.build.lib.events;

/** Handles the events of a command, including the objects posted to its event bus. */
public interface ExtendedEventHandler {
  /** An object that may be posted to the event bus of a command. */
  interface Postable {}
}
