/*
 * Holds an immutable result node: a target flag and a set-multimap from child module keys to
 * per-child metadata, with value equality over both. The nested builder gathers children step by
 * step through a lazily created multimap builder, and it will not build a node until the target
 * flag has been set explicitly.
 */
package com.google.devtools.build.lib.bazel.bzlmod.modcommand;

import com.google.common.collect.ImmutableSetMultimap;
import com.google.devtools.build.lib.bazel.bzlmod.ModuleKey;

final class AutoValue_ModExecutor_ResultNode extends ModExecutor.ResultNode {

  private final boolean target;

  private final ImmutableSetMultimap<ModuleKey, ModExecutor.ResultNode.NodeMetadata> children;

  private AutoValue_ModExecutor_ResultNode(
      boolean target,
      ImmutableSetMultimap<ModuleKey, ModExecutor.ResultNode.NodeMetadata> children) {
    this.target = target;
    this.children = children;
  }

  @Override
  boolean isTarget() {
    return target;
  }

  @Override
  protected ImmutableSetMultimap<ModuleKey, ModExecutor.ResultNode.NodeMetadata> getChildren() {
    return children;
  }

  @Override
  public String toString() {
    return "ResultNode{"
        + "target=" + target + ", "
        + "children=" + children
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModExecutor.ResultNode) {
      ModExecutor.ResultNode that = (ModExecutor.ResultNode) o;
      // Compares through the accessors of any ResultNode rather than only this class, so two nodes
      // are equal whenever their target flags and children multimaps match.
      return this.target == that.isTarget()
          && this.children.equals(that.getChildren());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Multiplying by
    // 1000003 before each XOR mixes the two fields, so swapping field values changes the hash.
    h ^= this.target ? 1231 : 1237;
    h *= 1000003;
    h ^= this.children.hashCode();
    return h;
  }

  static final class Builder extends ModExecutor.ResultNode.Builder {
    private boolean target;
    private ImmutableSetMultimap.Builder<ModuleKey, ModExecutor.ResultNode.NodeMetadata> childrenBuilder;
    private ImmutableSetMultimap<ModuleKey, ModExecutor.ResultNode.NodeMetadata> children;
    /**
     * Bit 0 records whether setTarget was called, since a primitive boolean cannot be left null to
     * mean unset.
     */
    private byte set$0;
    Builder() {
    }
    @Override
    ModExecutor.ResultNode.Builder setTarget(boolean target) {
      this.target = target;
      set$0 |= 1L;
      return this;
    }
    @Override
    ImmutableSetMultimap.Builder<ModuleKey, ModExecutor.ResultNode.NodeMetadata> childrenBuilder() {
      // The builder is created on first request and the same instance is returned afterwards, so
      // callers can add children over several calls before build().
      if (childrenBuilder == null) {
        childrenBuilder = new ImmutableSetMultimap.Builder<>();
      }
      return childrenBuilder;
    }
    @Override
    ModExecutor.ResultNode build() {
      // If childrenBuilder() was never called, the node gets an empty multimap, so children is
      // optional while target is required.
      if (childrenBuilder != null) {
        children = childrenBuilder.build();
      } else if (children == null) {
        children = ImmutableSetMultimap.of();
      }
      // For example, new Builder().build() leaves set$0 at 0, so it throws "Missing required
      // properties: target".
      if (set$0 != 1) {
        StringBuilder missing = new StringBuilder();
        if ((set$0 & 1) == 0) {
          missing.append(" target");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ModExecutor_ResultNode(
          target,
          children);
    }
  }

}
