package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.ExpansionException;
import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.StringChunk;
import com.google.devtools.build.lib.rules.cpp.CcToolchainVariables.VariableValue;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;

/**
 * The features and action configs of a C++ toolchain: flag sets that expand, for an action, into
 * its command line and environment once a {@link FeatureConfiguration} has enabled them.
 */
public final class CcToolchainFeatures {

  private static final Interner<Object> INTERNER = Interners.newWeakInterner();

  private CcToolchainFeatures() {}

  /** A flag or a flag group: adds its expansion to a command line. */
  public interface Expandable {
    void expand(CcToolchainVariables variables, List<String> commandLine)
        throws ExpansionException;
  }

  private static String expand(ImmutableList<StringChunk> chunks, CcToolchainVariables variables)
      throws ExpansionException {
    StringBuilder flag = new StringBuilder();
    for (StringChunk chunk : chunks) {
      flag.append(chunk.expand(variables));
    }
    return flag.toString();
  }

  private static boolean allAvailable(ImmutableSet<String> names, CcToolchainVariables variables) {
    return names.stream().allMatch(variables::isAvailable);
  }

  /** A flag made of chunks, expanded one after another. */
  public record Flag(ImmutableList<StringChunk> chunks) implements Expandable {
    @Override
    public void expand(CcToolchainVariables variables, List<String> commandLine)
        throws ExpansionException {
      commandLine.add(CcToolchainFeatures.expand(chunks, variables));
    }

    /** A flag of one chunk. */
    public record SingleChunkFlag(StringChunk chunk) implements Expandable {
      @Override
      public void expand(CcToolchainVariables variables, List<String> commandLine)
          throws ExpansionException {
        commandLine.add(chunk.expand(variables));
      }
    }
  }

  /** A variable and the value that expand_if_equal asks it to have. */
  public record VariableWithValue(String variable, String value) {}

  /**
   * Flags and nested groups, expanded when the group's conditions hold, once per element of
   * {@code iterateOverVariable} when that is set.
   */
  public record FlagGroup(
      ImmutableList<Expandable> expandables,
      @Nullable String iterateOverVariable,
      ImmutableSet<String> expandIfAllAvailable,
      ImmutableSet<String> expandIfNoneAvailable,
      @Nullable String expandIfTrue,
      @Nullable String expandIfFalse,
      @Nullable VariableWithValue expandIfEqual)
      implements Expandable {

    private boolean applies(CcToolchainVariables variables) throws ExpansionException {
      if (!allAvailable(expandIfAllAvailable, variables)
          || expandIfNoneAvailable.stream().anyMatch(variables::isAvailable)) {
        return false;
      }
      if (expandIfTrue != null
          && (!variables.isAvailable(expandIfTrue)
              || !variables.getVariable(expandIfTrue).isTruthy())) {
        return false;
      }
      if (expandIfFalse != null
          && (!variables.isAvailable(expandIfFalse)
              || variables.getVariable(expandIfFalse).isTruthy())) {
        return false;
      }
      return expandIfEqual == null
          || (variables.isAvailable(expandIfEqual.variable())
              && variables
                  .getVariable(expandIfEqual.variable())
                  .getStringValue(expandIfEqual.variable())
                  .equals(expandIfEqual.value()));
    }

    @Override
    public void expand(CcToolchainVariables variables, List<String> commandLine)
        throws ExpansionException {
      if (!applies(variables)) {
        return;
      }
      if (iterateOverVariable == null) {
        for (Expandable expandable : expandables) {
          expandable.expand(variables, commandLine);
        }
        return;
      }
      for (VariableValue element :
          variables.getVariable(iterateOverVariable).getSequenceValue(iterateOverVariable)) {
        CcToolchainVariables bound = variables.bind(iterateOverVariable, element);
        for (Expandable expandable : expandables) {
          expandable.expand(bound, commandLine);
        }
      }
    }
  }

  /** Features that must be enabled and features that must not be, for a set to apply. */
  public record WithFeatureSet(ImmutableSet<String> features, ImmutableSet<String> notFeatures) {
    boolean isSatisfied(ImmutableSet<String> enabled) {
      return enabled.containsAll(features) && notFeatures.stream().noneMatch(enabled::contains);
    }
  }

  private static boolean anySatisfied(
      ImmutableSet<WithFeatureSet> withFeatureSets, ImmutableSet<String> enabled) {
    return withFeatureSets.isEmpty() || withFeatureSets.stream().anyMatch(w -> w.isSatisfied(enabled));
  }

  /** Flag groups for a set of actions. */
  public record FlagSet(
      ImmutableSet<String> actions,
      ImmutableSet<String> expandIfAllAvailable,
      ImmutableSet<WithFeatureSet> withFeatureSets,
      ImmutableList<FlagGroup> flagGroups) {
    void expand(
        String action,
        CcToolchainVariables variables,
        ImmutableSet<String> enabled,
        List<String> commandLine)
        throws ExpansionException {
      if (!actions.contains(action)
          || !allAvailable(expandIfAllAvailable, variables)
          || !anySatisfied(withFeatureSets, enabled)) {
        return;
      }
      for (FlagGroup group : flagGroups) {
        group.expand(variables, commandLine);
      }
    }
  }

  /** An environment variable whose value is made of chunks. */
  public record EnvEntry(
      String key, ImmutableList<StringChunk> valueChunks, ImmutableSet<String> expandIfAllAvailable) {}

  /** Environment entries for a set of actions. */
  public record EnvSet(
      ImmutableSet<String> actions,
      ImmutableList<EnvEntry> envEntries,
      ImmutableSet<WithFeatureSet> withFeatureSets) {}

  /** The prefix and extension of the artifacts of one category. */
  public record ArtifactNamePattern(String prefix, String extension) {}

  /** A toolchain feature: flag and env sets, and the features it requires, implies and provides. */
  public static final class Feature extends CcToolchainVariables.ValueObject {
    private final String name;
    private final ImmutableList<FlagSet> flagSets;
    private final ImmutableList<EnvSet> envSets;
    private final boolean enabled;
    private final ImmutableList<ImmutableSet<String>> requires;
    private final ImmutableList<String> implies;
    private final ImmutableList<String> provides;

    public Feature(
        String name,
        ImmutableList<FlagSet> flagSets,
        ImmutableList<EnvSet> envSets,
        boolean enabled,
        ImmutableList<ImmutableSet<String>> requires,
        ImmutableList<String> implies,
        ImmutableList<String> provides) {
      this.name = name;
      this.flagSets = flagSets;
      this.envSets = envSets;
      this.enabled = enabled;
      this.requires = requires;
      this.implies = implies;
      this.provides = provides;
    }

    /** Returns the one equal feature that the program holds. */
    public static Feature intern(Feature feature) {
      return (Feature) INTERNER.intern(feature);
    }

    @Override
    Object[] fields() {
      return new Object[] {name, flagSets, envSets, enabled, requires, implies, provides};
    }
  }

  /** The tools and flag sets of one action. */
  public static final class ActionConfig extends CcToolchainVariables.ValueObject {
    private final String configName;
    private final String actionName;
    private final ImmutableList<PathFragment> tools;
    private final ImmutableList<FlagSet> flagSets;
    private final boolean enabled;
    private final ImmutableList<String> implies;

    public ActionConfig(
        String configName,
        String actionName,
        ImmutableList<PathFragment> tools,
        ImmutableList<FlagSet> flagSets,
        boolean enabled,
        ImmutableList<String> implies) {
      this.configName = configName;
      this.actionName = actionName;
      this.tools = tools;
      this.flagSets = flagSets;
      this.enabled = enabled;
      this.implies = implies;
    }

    /** Returns the one equal action config that the program holds. */
    public static ActionConfig intern(ActionConfig actionConfig) {
      return (ActionConfig) INTERNER.intern(actionConfig);
    }

    @Override
    Object[] fields() {
      return new Object[] {configName, actionName, tools, flagSets, enabled, implies};
    }
  }

  /** The features and action configs enabled for a target; expands them per action. */
  public record FeatureConfiguration(
      ImmutableSet<String> requestedFeatures,
      ImmutableList<Feature> enabledFeatures,
      ImmutableSet<String> enabledActionConfigActionNames,
      ImmutableMap<String, ActionConfig> actionConfigByActionName,
      @Nullable PathFragment ccToolchainPath) {

    /** The configuration that enables nothing. */
    public static final FeatureConfiguration EMPTY =
        new FeatureConfiguration(
            ImmutableSet.of(), ImmutableList.of(), ImmutableSet.of(), ImmutableMap.of(), null);

    public static FeatureConfiguration createForSerialization(
        ImmutableSet<String> requestedFeatures,
        ImmutableList<Feature> enabledFeatures,
        ImmutableSet<String> enabledActionConfigActionNames,
        ImmutableMap<String, ActionConfig> actionConfigByActionName,
        @Nullable PathFragment ccToolchainPath) {
      return new FeatureConfiguration(
          requestedFeatures,
          enabledFeatures,
          enabledActionConfigActionNames,
          actionConfigByActionName,
          ccToolchainPath);
    }

    private ImmutableSet<String> enabledNames() {
      return enabledFeatures.stream().map(f -> f.name).collect(ImmutableSet.toImmutableSet());
    }

    public boolean actionIsConfigured(String actionName) {
      return enabledActionConfigActionNames.contains(actionName);
    }

    /** The flags of {@code action}: its action config's flag sets, then each enabled feature's. */
    public ImmutableList<String> getCommandLine(String action, CcToolchainVariables variables)
        throws ExpansionException {
      ImmutableSet<String> enabled = enabledNames();
      List<String> commandLine = new ArrayList<>();
      if (actionIsConfigured(action)) {
        for (FlagSet flagSet : actionConfigByActionName.get(action).flagSets) {
          flagSet.expand(action, variables, enabled, commandLine);
        }
      }
      for (Feature feature : enabledFeatures) {
        for (FlagSet flagSet : feature.flagSets) {
          flagSet.expand(action, variables, enabled, commandLine);
        }
      }
      return ImmutableList.copyOf(commandLine);
    }

    /** The environment of {@code action} from the env sets of the enabled features. */
    public ImmutableMap<String, String> getEnvironmentVariables(
        String action, CcToolchainVariables variables) throws ExpansionException {
      ImmutableSet<String> enabled = enabledNames();
      Map<String, String> env = new LinkedHashMap<>();
      for (Feature feature : enabledFeatures) {
        for (EnvSet envSet : feature.envSets) {
          if (envSet.actions().contains(action) && anySatisfied(envSet.withFeatureSets(), enabled)) {
            for (EnvEntry entry : envSet.envEntries()) {
              if (allAvailable(entry.expandIfAllAvailable(), variables)) {
                env.put(entry.key(), expand(entry.valueChunks(), variables));
              }
            }
          }
        }
      }
      return ImmutableMap.copyOf(env);
    }
  }
}
