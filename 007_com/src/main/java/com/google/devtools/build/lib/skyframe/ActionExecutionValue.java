/*
 * Stores the output metadata of an executed action in one of several immutable shapes. create
 * chooses the shape from how many output files and trees the action produced. Every shape answers
 * the same two map getters, and the base equals and hashCode are defined through those maps. The
 * single-file shapes that carry rich data or discovered modules also compare that extra data.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.FileArtifactValue;
import com.google.devtools.build.lib.actions.RichArtifactData;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.skyframe.SkyValue;
import javax.annotation.Nullable;

/** The metadata of the outputs of an executed action. */
public abstract class ActionExecutionValue implements SkyValue {
  /**
   * A private constructor limits subclasses to the classes nested here, so create's case split
   * covers every shape that can exist.
   */
  private ActionExecutionValue() {}

  /**
   * The value of an action's outputs, of the smallest kind that holds them: rich data and
   * discovered modules only go with a single output file.
   */
  public static ActionExecutionValue create(
      ImmutableMap<Artifact, FileArtifactValue> artifactData,
      ImmutableMap<Artifact, TreeArtifactValue> treeArtifactData,
      @Nullable RichArtifactData richArtifactData,
      @Nullable NestedSet<Artifact> discoveredModules) {
    // Single-file means exactly one file entry and no trees. Only then may rich data or discovered
    // modules be attached, and never both.
    boolean singleFile = artifactData.size() == 1 && treeArtifactData.isEmpty();
    Preconditions.checkArgument(
        singleFile || (richArtifactData == null && discoveredModules == null),
        "rich data and discovered modules need a single output file: %s",
        artifactData);
    Preconditions.checkArgument(
        richArtifactData == null || discoveredModules == null,
        "rich data and discovered modules together");
    // One file plus discovered modules gives ModuleDiscovering, one file plus rich data gives
    // WithRichData, and one bare file gives SingleOutputFile.
    if (singleFile) {
      var only = Iterables.getOnlyElement(artifactData.entrySet());
      if (discoveredModules != null) {
        return new ModuleDiscovering(only.getKey(), only.getValue(), discoveredModules);
      }
      return richArtifactData != null
          ? new WithRichData(only.getKey(), only.getValue(), richArtifactData)
          : new SingleOutputFile(only.getKey(), only.getValue());
    }
    // One tree and no files gives SingleTree. Two files and no trees give MultiOutputFile, and any
    // mix that includes a tree, such as one file and one tree, gives MultiTree. No files and no
    // trees also falls through to MultiOutputFile, with an empty map.
    if (artifactData.isEmpty() && treeArtifactData.size() == 1) {
      var only = Iterables.getOnlyElement(treeArtifactData.entrySet());
      return new SingleTree(only.getKey(), only.getValue());
    }
    return treeArtifactData.isEmpty()
        ? new MultiOutputFile(artifactData)
        : new MultiTree(artifactData, treeArtifactData);
  }

  /** The metadata of each output file. */
  public abstract ImmutableMap<Artifact, FileArtifactValue> getAllFileValues();

  /** The metadata of each output tree. */
  public abstract ImmutableMap<Artifact, TreeArtifactValue> getAllTreeArtifactValues();

  @Override
  public boolean equals(Object o) {
    // Two values match here when both maps are equal, whatever shape holds them. So a
    // SingleOutputFile and a MultiOutputFile with the same one-entry map compare equal.
    return o instanceof ActionExecutionValue that
        && getAllFileValues().equals(that.getAllFileValues())
        && getAllTreeArtifactValues().equals(that.getAllTreeArtifactValues());
  }

  @Override
  public int hashCode() {
    // Hashes only the two maps, so values equal under any of the equals methods hash alike. An
    // empty map hashes to 0, so a single-tree value hashes to exactly its tree map's hash.
    return 31 * getAllFileValues().hashCode() + getAllTreeArtifactValues().hashCode();
  }

  /** The value of an action with one output file. */
  public static class SingleOutputFile extends ActionExecutionValue {
    private final Artifact artifact;
    private final FileArtifactValue value;

    /**
     * Keeps the one artifact and its metadata as fields and builds a fresh one-entry map on each
     * getAllFileValues call. A null for either is rejected here.
     */
    SingleOutputFile(Artifact artifact, FileArtifactValue value) {
      this.artifact = Preconditions.checkNotNull(artifact);
      this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public ImmutableMap<Artifact, FileArtifactValue> getAllFileValues() {
      return ImmutableMap.of(artifact, value);
    }

    @Override
    public ImmutableMap<Artifact, TreeArtifactValue> getAllTreeArtifactValues() {
      return ImmutableMap.of();
    }
  }

  /** The value of an action with one output file that discovered the modules it uses. */
  public static class ModuleDiscovering extends SingleOutputFile {
    private final NestedSet<Artifact> discoveredModules;

    ModuleDiscovering(
        Artifact artifact, FileArtifactValue value, NestedSet<Artifact> discoveredModules) {
      super(artifact, value);
      this.discoveredModules = Preconditions.checkNotNull(discoveredModules);
    }

    @Override
    public boolean equals(Object o) {
      // Adds to the base comparison that the other value is also module-discovering and that both
      // module sets flatten to equal lists. The same modules in another order compare unequal.
      return super.equals(o)
          && o instanceof ModuleDiscovering that
          && discoveredModules.toList().equals(that.discoveredModules.toList());
    }
  }

  /** The value of an action with one output file and rich data about it. */
  public static class WithRichData extends SingleOutputFile {
    private final RichArtifactData richArtifactData;

    WithRichData(Artifact artifact, FileArtifactValue value, RichArtifactData richArtifactData) {
      super(artifact, value);
      this.richArtifactData = Preconditions.checkNotNull(richArtifactData);
    }

    @Override
    public boolean equals(Object o) {
      // Besides the two maps, the other value must also carry rich data, compared with its own
      // equals.
      return super.equals(o)
          && o instanceof WithRichData that
          && richArtifactData.equals(that.richArtifactData);
    }
  }

  /** The value of an action with several output files. */
  public static class MultiOutputFile extends ActionExecutionValue {
    private final ImmutableMap<Artifact, FileArtifactValue> artifactData;

    /**
     * The map is held as given; create passes an empty map here when the action has no outputs.
     */
    MultiOutputFile(ImmutableMap<Artifact, FileArtifactValue> artifactData) {
      this.artifactData = Preconditions.checkNotNull(artifactData);
    }

    @Override
    public ImmutableMap<Artifact, FileArtifactValue> getAllFileValues() {
      return artifactData;
    }

    @Override
    public ImmutableMap<Artifact, TreeArtifactValue> getAllTreeArtifactValues() {
      return ImmutableMap.of();
    }
  }

  /** The value of an action with output trees and possibly output files. */
  public static class MultiTree extends MultiOutputFile {
    private final ImmutableMap<Artifact, TreeArtifactValue> treeArtifactData;

    MultiTree(
        ImmutableMap<Artifact, FileArtifactValue> artifactData,
        ImmutableMap<Artifact, TreeArtifactValue> treeArtifactData) {
      // File metadata is stored by MultiOutputFile and returned through its getter. This class
      // adds only the tree map, which may sit beside an empty file map.
      super(artifactData);
      this.treeArtifactData = Preconditions.checkNotNull(treeArtifactData);
    }

    @Override
    public ImmutableMap<Artifact, TreeArtifactValue> getAllTreeArtifactValues() {
      return treeArtifactData;
    }
  }

  /** The value of an action with one output tree. */
  public static class SingleTree extends ActionExecutionValue {
    private final Artifact treeArtifact;
    private final TreeArtifactValue treeValue;

    SingleTree(Artifact treeArtifact, TreeArtifactValue treeValue) {
      this.treeArtifact = Preconditions.checkNotNull(treeArtifact);
      this.treeValue = Preconditions.checkNotNull(treeValue);
    }

    @Override
    public ImmutableMap<Artifact, FileArtifactValue> getAllFileValues() {
      return ImmutableMap.of();
    }

    @Override
    public ImmutableMap<Artifact, TreeArtifactValue> getAllTreeArtifactValues() {
      return ImmutableMap.of(treeArtifact, treeValue);
    }
  }
}
