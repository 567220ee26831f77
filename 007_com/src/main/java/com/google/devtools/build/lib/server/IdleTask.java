package com.google.devtools.build.lib.server;

import java.time.Duration;

/** Work the server does while no command runs. */
public interface IdleTask {
  /** What an idle task did: its name and how long it ran. */
  record Result(String name, Duration runningTime) {}
}
