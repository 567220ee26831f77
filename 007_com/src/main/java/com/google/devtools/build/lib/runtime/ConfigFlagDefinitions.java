package com.google.devtools.build.lib.runtime;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.common.options.OptionsParsingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The configs of the rc files: a line {@code <command>:<name> <flags>} defines the flags that
 * {@code --config=<name>} stands for in that command ({@code common} in every command).
 */
public final class ConfigFlagDefinitions {
  private static final String CONFIG_OPTION = "--config";

  /** The flags of one config of one command, and where they were read. */
  public static final class ConfigDefinition {
    private final ImmutableList<String> flags;
    private final String rcSource;

    ConfigDefinition(ImmutableList<String> flags, String rcSource) {
      this.flags = Preconditions.checkNotNull(flags);
      this.rcSource = Preconditions.checkNotNull(rcSource);
    }
  }

  /** The definitions by {@code <command>:<name>}. */
  private final ImmutableMap<String, ConfigDefinition> definitions;

  private ConfigFlagDefinitions(ImmutableMap<String, ConfigDefinition> definitions) {
    this.definitions = definitions;
  }

  /** The configs among the rc options, which are keyed by command or {@code command:config}. */
  public static ConfigFlagDefinitions fromRcOptions(ImmutableListMultimap<String, String> rcOptions) {
    ImmutableMap.Builder<String, ConfigDefinition> definitions = ImmutableMap.builder();
    for (Map.Entry<String, Collection<String>> entry : rcOptions.asMap().entrySet()) {
      if (entry.getKey().contains(":")) {
        definitions.put(
            entry.getKey(),
            new ConfigDefinition(ImmutableList.copyOf(entry.getValue()), entry.getKey()));
      }
    }
    return new ConfigFlagDefinitions(definitions.buildOrThrow());
  }

  /**
   * Follows each {@code --config=<name>} (or {@code --config <name>}) before {@code --} in {@code
   * args}, given as {@code --config=<name>}, by the config's flags: those of {@code common}, then
   * those of each command {@code command} inherits from, then its own.
   */
  public ImmutableList<String> expand(Command command, List<String> args)
      throws OptionsParsingException {
    List<String> commands = new ArrayList<>();
    commands.add("common");
    addCommandNames(command, commands);
    List<String> expanded = new ArrayList<>();
    expand(commands, args, new LinkedHashSet<>(), expanded);
    return ImmutableList.copyOf(expanded);
  }

  /** Adds the names of the commands {@code command} inherits from, then its own. */
  static void addCommandNames(Command command, List<String> into) {
    for (Class<? extends BlazeCommand> parent : command.inherits()) {
      addCommandNames(parent.getAnnotation(Command.class), into);
    }
    into.add(command.name());
  }

  private void expand(
      List<String> commands, List<String> args, Set<String> active, List<String> into)
      throws OptionsParsingException {
    for (int i = 0; i < args.size(); i++) {
      String arg = args.get(i);
      if (arg.equals("--")) {
        into.addAll(args.subList(i, args.size()));
        return;
      }
      String name;
      if (arg.startsWith(CONFIG_OPTION + "=")) {
        name = arg.substring(CONFIG_OPTION.length() + 1);
      } else if (arg.equals(CONFIG_OPTION) && i + 1 < args.size()) {
        name = args.get(++i);
      } else {
        into.add(arg);
        continue;
      }
      List<ConfigDefinition> found = new ArrayList<>();
      for (String command : commands) {
        ConfigDefinition definition = definitions.get(command + ":" + name);
        if (definition != null) {
          found.add(definition);
        }
      }
      if (found.isEmpty()) {
        throw new OptionsParsingException(
            "Config value '" + name + "' is not defined in any .rc file");
      }
      into.add(CONFIG_OPTION + "=" + name);
      if (!active.add(name)) {
        throw new OptionsParsingException("Config expansion has a cycle: " + active + " " + name);
      }
      for (ConfigDefinition definition : found) {
        expand(commands, definition.flags, active, into);
      }
      active.remove(name);
    }
  }
}
