/*
 * An action with the given inputs and a single output, the header, plus two flags that choose
 * whether volatile and stable build information are written. It passes null as the owner to the
 * base action.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;

/** Writes a C++ header with the build information that its inputs hold. */
public final class WriteBuildInfoHeaderAction extends AbstractAction {
  private final boolean writeVolatileInfo;
  private final boolean writeStableInfo;

  public WriteBuildInfoHeaderAction(
      NestedSet<Artifact> inputs,
      Artifact primaryOutput,
      boolean writeVolatileInfo,
      boolean writeStableInfo) {
    super(null, inputs, ImmutableSet.of(primaryOutput));
    this.writeVolatileInfo = writeVolatileInfo;
    this.writeStableInfo = writeStableInfo;
  }
}
