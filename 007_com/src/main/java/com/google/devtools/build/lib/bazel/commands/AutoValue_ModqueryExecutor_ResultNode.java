/*
 * Stores one node of a modquery result: two flags saying whether the node is a target or a
 * target's parent, and two sorted maps from ModuleKey to IsExpanded for direct and indirect
 * children. The constructor is private, so instances are made only through the nested Builder. Its
 * build() turns any property builders into finished maps, gives an absent map an empty default and
 * throws when either flag was never set. equals and hashCode cover all four fields, and equals
 * reads the other side through ResultNode getters, so it also matches other ResultNode
 * implementations.
 */
package com.google.devtools.build.lib.bazel.commands;

import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.bazel.bzlmod.ModuleKey;

import java.util.Comparator;

final class AutoValue_ModqueryExecutor_ResultNode extends ModqueryExecutor.ResultNode {

  private final boolean target;

  private final boolean targetParent;

  /**
   * These maps are never null in a built node, because build() always fills both of them before it
   * calls the constructor.
   */
  private final ImmutableSortedMap<ModuleKey, IsExpanded> children;

  private final ImmutableSortedMap<ModuleKey, IsExpanded> indirectChildren;

  private AutoValue_ModqueryExecutor_ResultNode(
      boolean target,
      boolean targetParent,
      ImmutableSortedMap<ModuleKey, IsExpanded> children,
      ImmutableSortedMap<ModuleKey, IsExpanded> indirectChildren) {
    this.target = target;
    this.targetParent = targetParent;
    this.children = children;
    this.indirectChildren = indirectChildren;
  }

  @Override
  boolean isTarget() {
    return target;
  }

  @Override
  boolean isTargetParent() {
    return targetParent;
  }

  @Override
  ImmutableSortedMap<ModuleKey, IsExpanded> getChildren() {
    return children;
  }

  @Override
  ImmutableSortedMap<ModuleKey, IsExpanded> getIndirectChildren() {
    return indirectChildren;
  }

  @Override
  public String toString() {
    return "ResultNode{"
        + "target=" + target + ", "
        + "targetParent=" + targetParent + ", "
        + "children=" + children + ", "
        + "indirectChildren=" + indirectChildren
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModqueryExecutor.ResultNode) {
      ModqueryExecutor.ResultNode that = (ModqueryExecutor.ResultNode) o;
      return this.target == that.isTarget()
          && this.targetParent == that.isTargetParent()
          && this.children.equals(that.getChildren())
          && this.indirectChildren.equals(that.getIndirectChildren());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= target ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= targetParent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= children.hashCode();
    h$ *= 1000003;
    h$ ^= indirectChildren.hashCode();
    return h$;
  }

  /**
   * Keeps properties in mutable fields until build(); the boxed Booleans let null mark a flag that
   * was never set, which build() reports by name.
   */
  static final class Builder extends ModqueryExecutor.ResultNode.Builder {
    private Boolean target;
    private Boolean targetParent;
    /**
     * Each map has a property-builder field and a finished-map field, and build() uses the
     * property builder whenever one was created.
     */
    private ImmutableSortedMap.Builder<ModuleKey, IsExpanded> childrenBuilder$;
    private ImmutableSortedMap<ModuleKey, IsExpanded> children;
    private ImmutableSortedMap.Builder<ModuleKey, IsExpanded> indirectChildrenBuilder$;
    private ImmutableSortedMap<ModuleKey, IsExpanded> indirectChildren;
    Builder() {
    }
    @Override
    ModqueryExecutor.ResultNode.Builder setTarget(boolean target) {
      this.target = target;
      return this;
    }
    @Override
    ModqueryExecutor.ResultNode.Builder setTargetParent(boolean targetParent) {
      this.targetParent = targetParent;
      return this;
    }
    @Override
    ImmutableSortedMap.Builder<ModuleKey, IsExpanded> childrenBuilder(Comparator<ModuleKey> comparator) {
      // Only one children builder may be created per Builder; a second call throws instead of
      // replacing the first builder and losing its entries. The comparator given here fixes the
      // key order of the resulting map.
      if (this.childrenBuilder$ == null) {
        this.childrenBuilder$ = new ImmutableSortedMap.Builder<>(comparator);
      } else {
        throw new IllegalStateException("Property builder for children is already defined");
      }
      return childrenBuilder$;
    }
    @Override
    ImmutableSortedMap.Builder<ModuleKey, IsExpanded> indirectChildrenBuilder(Comparator<ModuleKey> comparator) {
      // Same one-shot rule as childrenBuilder, applied to the indirect-children map.
      if (this.indirectChildrenBuilder$ == null) {
        this.indirectChildrenBuilder$ = new ImmutableSortedMap.Builder<>(comparator);
      } else {
        throw new IllegalStateException("Property builder for indirectChildren is already defined");
      }
      return indirectChildrenBuilder$;
    }
    @Override
    ModqueryExecutor.ResultNode build() {
      // The maps are settled before the flag check, so with no property builder each map falls
      // back to an empty ImmutableSortedMap.
      if (childrenBuilder$ != null) {
        this.children = childrenBuilder$.build();
      } else if (this.children == null) {
        this.children = ImmutableSortedMap.of();
      }
      if (indirectChildrenBuilder$ != null) {
        this.indirectChildren = indirectChildrenBuilder$.build();
      } else if (this.indirectChildren == null) {
        this.indirectChildren = ImmutableSortedMap.of();
      }
      // All missing flags are reported together; with neither flag set the message is "Missing
      // required properties: target targetParent".
      if (this.target == null || this.targetParent == null) {
        StringBuilder missing = new StringBuilder();
        if (this.target == null) {
          missing.append(" target");
        }
        if (this.targetParent == null) {
          missing.append(" targetParent");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Boolean fields cannot meet null here, because the check above has already
      // thrown for any unset flag.
      return new AutoValue_ModqueryExecutor_ResultNode(
          this.target,
          this.targetParent,
          this.children,
          this.indirectChildren);
    }
  }

}
