package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

/** The attribute values of a repo rule call or a tag, by attribute name; equal by content. */
public record AttributeValues(ImmutableMap<String, Object> attributes) {
  public AttributeValues {
    Preconditions.checkNotNull(attributes);
  }
}
