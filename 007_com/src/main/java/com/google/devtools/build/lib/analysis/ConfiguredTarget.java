package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.actions.ActionLookupKey;

/** A target analyzed in a configuration, with the providers it gives its dependents. */
public interface ConfiguredTarget extends TransitiveInfoCollection {
  /** The key the target was analyzed under. */
  ActionLookupKey getLookupKey();
}
