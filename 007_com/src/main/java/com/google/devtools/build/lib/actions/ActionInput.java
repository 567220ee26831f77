package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.vfs.PathFragment;

/** An input or output of an action, named by its path below the execution root. */
public interface ActionInput {
  PathFragment getExecPath();
}
