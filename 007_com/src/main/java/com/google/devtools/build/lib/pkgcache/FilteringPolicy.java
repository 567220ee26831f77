package com.google.devtools.build.lib.pkgcache;

import com.google.devtools.build.lib.packages.Target;

/** Decides whether a target that a target pattern matched is kept. */
public interface FilteringPolicy {
  /** Whether to keep {@code target}; {@code explicit} tells if the pattern named it. */
  boolean shouldRetain(Target target, boolean explicit);
}
