/*
 * Plugs the fetch and mod commands into the runtime. getCommands builds a new instance of each on
 * every call and returns them in an immutable list.
 */
package com.google.devtools.build.lib.bazel.commands;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeModule;

/** Registers the commands of external repositories and modules. */
public final class BazelCommandsModule extends BlazeModule {
  @Override
  public Iterable<? extends BlazeCommand> getCommands() {
    return ImmutableList.of(new FetchCommand(), new ModCommand());
  }
}
