package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.vfs.Path;

/** Finds where an action input is on the file system. */
public interface ArtifactPathResolver {
  Path toPath(ActionInput input);
}
