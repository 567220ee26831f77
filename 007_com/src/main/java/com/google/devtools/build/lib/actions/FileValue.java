/*
 * Models the result of resolving a path through symlinks as a class hierarchy whose subclasses
 * differ by the extra facts they keep: the logical chain, the link target, or the two chains of an
 * unbounded symlink expansion. Each subclass reports its fields through state(), and the base
 * class derives equals, hashCode and toString from that list. Two values therefore match only when
 * they have the exact same class and equal lists. Most subclasses that extend another subclass
 * append to its list with concat, and PLACEHOLDER has an empty state and accessors that throw.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A file after symlinks are resolved: the real path and its state, and for symlinks the link target
 * and the chain of paths passed through.
 */
public abstract class FileValue implements SkyValue {
  /** Stands in for a file value that is not known. */
  public static final FileValue PLACEHOLDER = new Placeholder();

  /** The path after resolving symlinks. */
  public abstract RootedPath realRootedPath();

  public abstract FileStateValue realFileStateValue();

  /** The values that tell two file values of one class apart. */
  abstract List<Object> state();

  /**
   * Copies head into a new mutable list and appends tail in order, so the parent's list is left
   * unchanged; for example, a three-item parent state plus linkTarget gives four items.
   */
  private static List<Object> concat(List<Object> head, Object... tail) {
    List<Object> all = new ArrayList<>(head);
    all.addAll(Arrays.asList(tail));
    return all;
  }

  @Override
  public boolean equals(Object o) {
    // This uses an exact class match, not instanceof, so a RegularFileValue and a
    // DifferentRealPathFileValueWithoutStoredChain with the same path and state have equal
    // two-item lists but are not equal. Null or a different class returns false before the cast.
    return o != null && o.getClass() == getClass() && state().equals(((FileValue) o).state());
  }

  @Override
  public int hashCode() {
    // Hashes the same list that equals compares, so equal values hash alike, while values of
    // different classes with equal lists may collide but stay unequal.
    return state().hashCode();
  }

  @Override
  public String toString() {
    // Prints the simple class name followed by the list, for example Placeholder[] for
    // PLACEHOLDER.
    return getClass().getSimpleName() + state();
  }

  /**
   * Has no path or state; both accessors throw IllegalStateException, so callers must not read
   * them from PLACEHOLDER.
   */
  private static final class Placeholder extends FileValue {
    @Override
    public RootedPath realRootedPath() {
      throw new IllegalStateException("placeholder file value");
    }

    @Override
    public FileStateValue realFileStateValue() {
      throw new IllegalStateException("placeholder file value");
    }

    @Override
    List<Object> state() {
      // The list is empty, so any two Placeholder instances compare equal and share one hash.
      return ImmutableList.of();
    }
  }

  /** A path that is not a symlink and has no symlink above it. */
  public static final class RegularFileValue extends FileValue {
    private final RootedPath rootedPath;
    private final FileStateValue fileStateValue;

    RegularFileValue(RootedPath rootedPath, FileStateValue fileStateValue) {
      this.rootedPath = rootedPath;
      this.fileStateValue = fileStateValue;
    }

    @Override
    public RootedPath realRootedPath() {
      return rootedPath;
    }

    @Override
    public FileStateValue realFileStateValue() {
      return fileStateValue;
    }

    @Override
    List<Object> state() {
      // Two items: the path and its state.
      return Arrays.asList(rootedPath, fileStateValue);
    }
  }

  /** A path whose real path differs, with the logical chain passed through. */
  public static class DifferentRealPathFileValueWithStoredChain extends FileValue {
    private final RootedPath realRootedPath;
    private final FileStateValue realFileStateValue;
    /**
     * This is part of the state, so two values with the same real path and state but a different
     * chain are not equal.
     */
    private final ImmutableList<RootedPath> logicalChainDuringResolution;

    DifferentRealPathFileValueWithStoredChain(
        RootedPath realRootedPath,
        FileStateValue realFileStateValue,
        ImmutableList<RootedPath> logicalChainDuringResolution) {
      this.realRootedPath = realRootedPath;
      this.realFileStateValue = realFileStateValue;
      this.logicalChainDuringResolution = logicalChainDuringResolution;
    }

    @Override
    public RootedPath realRootedPath() {
      return realRootedPath;
    }

    @Override
    public FileStateValue realFileStateValue() {
      return realFileStateValue;
    }

    @Override
    List<Object> state() {
      // Three items; subclasses append theirs after these.
      return Arrays.asList(realRootedPath, realFileStateValue, logicalChainDuringResolution);
    }
  }

  /** As its parent, for a path whose resolution met a symlink that expands without end. */
  public static final class DifferentRealPathFileValueWithSymlinkCycle
      extends DifferentRealPathFileValueWithStoredChain {
    private final ImmutableList<RootedPath> pathToUnboundedAncestorSymlinkExpansionChain;
    private final ImmutableList<RootedPath> unboundedAncestorSymlinkExpansionChain;

    DifferentRealPathFileValueWithSymlinkCycle(
        RootedPath realRootedPath,
        FileStateValue realFileStateValue,
        ImmutableList<RootedPath> logicalChainDuringResolution,
        ImmutableList<RootedPath> pathToUnboundedAncestorSymlinkExpansionChain,
        ImmutableList<RootedPath> unboundedAncestorSymlinkExpansionChain) {
      super(realRootedPath, realFileStateValue, logicalChainDuringResolution);
      this.pathToUnboundedAncestorSymlinkExpansionChain =
          pathToUnboundedAncestorSymlinkExpansionChain;
      this.unboundedAncestorSymlinkExpansionChain = unboundedAncestorSymlinkExpansionChain;
    }

    @Override
    List<Object> state() {
      // Five items: the parent's three, followed by the two expansion chains in field order.
      return concat(
          super.state(),
          pathToUnboundedAncestorSymlinkExpansionChain,
          unboundedAncestorSymlinkExpansionChain);
    }
  }

  /** A path whose real path differs, without the chain passed through. */
  public static class DifferentRealPathFileValueWithoutStoredChain extends FileValue {
    private final RootedPath realRootedPath;
    private final FileStateValue realFileStateValue;

    DifferentRealPathFileValueWithoutStoredChain(
        RootedPath realRootedPath, FileStateValue realFileStateValue) {
      this.realRootedPath = realRootedPath;
      this.realFileStateValue = realFileStateValue;
    }

    @Override
    public RootedPath realRootedPath() {
      return realRootedPath;
    }

    @Override
    public FileStateValue realFileStateValue() {
      return realFileStateValue;
    }

    @Override
    List<Object> state() {
      // Two items, the same shape as RegularFileValue's, which exact-class equality keeps apart.
      return Arrays.asList(realRootedPath, realFileStateValue);
    }
  }

  /** A symlink, with the chain passed through. */
  public static class SymlinkFileValueWithStoredChain
      extends DifferentRealPathFileValueWithStoredChain {
    private final PathFragment linkTarget;

    SymlinkFileValueWithStoredChain(
        RootedPath realRootedPath,
        FileStateValue realFileStateValue,
        ImmutableList<RootedPath> logicalChainDuringResolution,
        PathFragment linkTarget) {
      super(realRootedPath, realFileStateValue, logicalChainDuringResolution);
      this.linkTarget = linkTarget;
    }

    @Override
    List<Object> state() {
      // Four items: path, state, logical chain, then linkTarget.
      return concat(super.state(), linkTarget);
    }
  }

  /** A symlink whose resolution met a symlink that expands without end. */
  public static final class SymlinkFileValueWithSymlinkCycle extends SymlinkFileValueWithStoredChain {
    private final ImmutableList<RootedPath> pathToUnboundedAncestorSymlinkExpansionChain;
    private final ImmutableList<RootedPath> unboundedAncestorSymlinkExpansionChain;

    SymlinkFileValueWithSymlinkCycle(
        RootedPath realRootedPath,
        FileStateValue realFileStateValue,
        ImmutableList<RootedPath> logicalChainDuringResolution,
        PathFragment linkTarget,
        ImmutableList<RootedPath> pathToUnboundedAncestorSymlinkExpansionChain,
        ImmutableList<RootedPath> unboundedAncestorSymlinkExpansionChain) {
      super(realRootedPath, realFileStateValue, logicalChainDuringResolution, linkTarget);
      this.pathToUnboundedAncestorSymlinkExpansionChain =
          pathToUnboundedAncestorSymlinkExpansionChain;
      this.unboundedAncestorSymlinkExpansionChain = unboundedAncestorSymlinkExpansionChain;
    }

    @Override
    List<Object> state() {
      // Six items: the parent's four, followed by the two expansion chains.
      return concat(
          super.state(),
          pathToUnboundedAncestorSymlinkExpansionChain,
          unboundedAncestorSymlinkExpansionChain);
    }
  }

  /** A symlink, without the chain passed through. */
  public static final class SymlinkFileValueWithoutStoredChain
      extends DifferentRealPathFileValueWithoutStoredChain {
    private final PathFragment linkTarget;

    SymlinkFileValueWithoutStoredChain(
        RootedPath realRootedPath, FileStateValue realFileStateValue, PathFragment linkTarget) {
      super(realRootedPath, realFileStateValue);
      this.linkTarget = linkTarget;
    }

    @Override
    List<Object> state() {
      // Builds its three items directly through the accessors instead of using concat; the order
      // path, state, linkTarget matches appending linkTarget to the parent's list.
      return Arrays.asList(realRootedPath(), realFileStateValue(), linkTarget);
    }
  }
}
