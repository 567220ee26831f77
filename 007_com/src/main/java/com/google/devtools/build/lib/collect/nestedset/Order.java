package com.google.devtools.build.lib.collect.nestedset;

/** The order in which a {@link NestedSet} lists its elements. */
public enum Order {
  /** Each transitive set's elements, then the direct elements (postorder). */
  STABLE_ORDER,
  /** As {@link #STABLE_ORDER}: dependencies before the items that need them. */
  COMPILE_ORDER,
  /** Items before the items they depend on (a topological order), for linkers. */
  LINK_ORDER,
  /** The direct elements, then each transitive set's elements (preorder). */
  NAIVE_LINK_ORDER
}
