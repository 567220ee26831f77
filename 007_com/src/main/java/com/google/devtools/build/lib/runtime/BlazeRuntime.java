/*
 * Holds the program's modules and services for its whole run. Every command a module registers is
 * indexed once, at construction, by the name in its @Command annotation. The options a command
 * takes are worked out on each request from that annotation, the commands it inherits, each
 * module's additions and the common options. The dispatcher looks up commands and options here,
 * and a running command reaches the runtime through its CommandEnvironment.
 */
package com.google.devtools.build.lib.runtime;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.skyframe.serialization.AutoRegistry;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.common.options.OptionsBase;
import java.nio.file.Path;
import javax.annotation.Nullable;

/** The program's runtime: its modules, services, commands and the options each command takes. */
public final class BlazeRuntime implements OptionsSupplier {
  /** Options every command takes. */
  private static final ImmutableList<Class<? extends OptionsBase>> COMMON_COMMAND_OPTIONS =
      ImmutableList.of(CommonCommandOptions.class, UiOptions.class);

  private final ImmutableList<BlazeModule> modules;
  private final ImmutableList<BlazeService> services;
  private final ImmutableSortedMap<String, BlazeCommand> commands;
  private final Path workspace;
  private final Path outputBase;
  private final ObjectCodecs objectCodecs;

  public BlazeRuntime(
      Iterable<? extends BlazeModule> modules,
      Iterable<BlazeService> services,
      Path workspace,
      Path outputBase) {
    this.workspace = workspace;
    this.outputBase = outputBase;
    this.modules = ImmutableList.copyOf(modules);
    this.services = ImmutableList.copyOf(services);
    // Sorted by name, so getCommandMap iterates commands alphabetically whatever the module order.
    ImmutableSortedMap.Builder<String, BlazeCommand> commandMap = ImmutableSortedMap.naturalOrder();
    for (BlazeModule module : this.modules) {
      for (BlazeCommand command : module.getCommands()) {
        Command annotation = command.getClass().getAnnotation(Command.class);
        // Every registered command class must carry @Command; one without it makes construction
        // fail with IllegalArgumentException naming the command.
        Preconditions.checkArgument(annotation != null, "%s has no @Command", command);
        commandMap.put(annotation.name(), command);
      }
    }
    // buildOrThrow fails with IllegalArgumentException when two commands, from the same module or
    // different ones, share a name.
    this.commands = commandMap.buildOrThrow();
    this.objectCodecs = new ObjectCodecs(AutoRegistry.get());
  }

  /** The codecs of the build's registry, made once at the first runtime's start. */
  public ObjectCodecs getObjectCodecs() {
    return objectCodecs;
  }

  public Path getWorkspace() {
    return workspace;
  }

  public Path getOutputBase() {
    return outputBase;
  }

  public ImmutableList<BlazeService> getBlazeServices() {
    return services;
  }

  /** The commands by name. */
  public ImmutableMap<String, BlazeCommand> getCommandMap() {
    return commands;
  }

  /** The command named {@code commandName}, or null. */
  @Nullable
  public Command getCommandAnnotation(String commandName) {
    BlazeCommand command = commands.get(commandName);
    return command == null ? null : command.getClass().getAnnotation(Command.class);
  }

  @Override
  public ImmutableList<Class<? extends OptionsBase>> getStartupOptions() {
    // A set builder drops an options class listed by several modules and keeps its first position,
    // so modules earlier in the list decide the order.
    ImmutableSet.Builder<Class<? extends OptionsBase>> options = ImmutableSet.builder();
    for (BlazeModule module : modules) {
      options.addAll(module.getStartupOptions());
    }
    return options.build().asList();
  }

  @Override
  public ImmutableList<Class<? extends OptionsBase>> getCommandOptions(String commandName) {
    Command command = getCommandAnnotation(commandName);
    Preconditions.checkArgument(command != null, "No command %s", commandName);
    // Order of the result: the inherited commands' classes, then the command's own, then each
    // module's additions in module order, and last COMMON_COMMAND_OPTIONS. A class seen twice
    // stays at its first position.
    ImmutableSet.Builder<Class<? extends OptionsBase>> options = ImmutableSet.builder();
    addCommandOptions(command, options);
    for (BlazeModule module : modules) {
      options.addAll(module.getCommandOptions(command));
    }
    options.addAll(COMMON_COMMAND_OPTIONS);
    return options.build().asList();
  }

  private static void addCommandOptions(
      Command command, ImmutableSet.Builder<Class<? extends OptionsBase>> options) {
    // Depth first: each parent's own parents are added before the parent, and all parents before
    // this command, so a command that inherits build gets build's options listed ahead of its own.
    for (Class<? extends BlazeCommand> parent : command.inherits()) {
      addCommandOptions(parent.getAnnotation(Command.class), options);
    }
    // options() is an array, and the builder's varargs add puts in each element; an empty array
    // adds nothing.
    options.add(command.options());
  }

  @Override
  public ImmutableList<Class<? extends OptionsBase>> getCommonCommandOptions() {
    return COMMON_COMMAND_OPTIONS;
  }
}
