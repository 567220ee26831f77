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
   * args}, given as {@code --config=<name>}, by the config's flags for {@code command}, those of
   * {@code common} first.
   */
  public ImmutableList<String> expand(String command, List<String> args)
      throws OptionsParsingException {
    List<String> expanded = new ArrayList<>();
    expand(command, args, new LinkedHashSet<>(), expanded);
    return ImmutableList.copyOf(expanded);
  }

  private void expand(String command, List<String> args, Set<String> active, List<String> into)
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
      ConfigDefinition common = definitions.get("common:" + name);
      ConfigDefinition own = definitions.get(command + ":" + name);
      if (common == null && own == null) {
        throw new OptionsParsingException(
            "Config value '" + name + "' is not defined in any .rc file");
      }
      into.add(CONFIG_OPTION + "=" + name);
      if (!active.add(name)) {
        throw new OptionsParsingException("Config expansion has a cycle: " + active + " " + name);
      }
      for (ConfigDefinition definition : new ConfigDefinition[] {common, own}) {
        if (definition != null) {
          expand(command, definition.flags, active, into);
        }
      }
      active.remove(name);
    }
  }
}
