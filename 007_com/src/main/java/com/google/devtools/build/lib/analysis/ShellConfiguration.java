/*
 * A configuration fragment holding the shell executable path, which may be null, and the stub
 * script flag. Instances are compared by value on both, so two fragments built from the same
 * settings are interchangeable.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.analysis.config.Fragment;
import com.google.devtools.build.lib.vfs.PathFragment;
import java.util.Objects;
import javax.annotation.Nullable;

/** The configuration of the shell that actions run commands with. */
public final class ShellConfiguration extends Fragment {
  @Nullable private final PathFragment shellExecutable;
  private final boolean useShBinaryStubScript;

  public ShellConfiguration(@Nullable PathFragment shellExecutable, boolean useShBinaryStubScript) {
    this.shellExecutable = shellExecutable;
    this.useShBinaryStubScript = useShBinaryStubScript;
  }

  /**
   * Objects.equals is used for the path because it may be null, so two fragments with no shell and
   * the same flag are equal.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof ShellConfiguration that
        && Objects.equals(shellExecutable, that.shellExecutable)
        && useShBinaryStubScript == that.useShBinaryStubScript;
  }

  @Override
  public int hashCode() {
    return Objects.hash(shellExecutable, useShBinaryStubScript);
  }
}
