package com.google.devtools.build.lib.events;

import com.google.common.base.Preconditions;
import javax.annotation.Nullable;
import net.syralix.java.syntax.Location;

/** A message for the user, with the place in a file it is about where there is one. */
public record Event(@Nullable Location location, String message) {
  public Event {
    Preconditions.checkNotNull(message);
  }
}
