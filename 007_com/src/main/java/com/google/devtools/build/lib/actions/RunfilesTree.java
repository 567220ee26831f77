package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.vfs.PathFragment;

/** The runfiles directory of an executable. */
public interface RunfilesTree {
  /** The directory's path below the execution root. */
  PathFragment getExecPath();
}
