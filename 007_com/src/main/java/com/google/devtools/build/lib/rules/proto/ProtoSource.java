package com.google.devtools.build.lib.rules.proto;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.vfs.PathFragment;

/** A .proto file of a proto_library, the file it was copied from, and its import root. */
public final class ProtoSource {
  private final Artifact sourceFile;
  private final Artifact originalSourceFile;
  private final PathFragment sourceRoot;

  public ProtoSource(Artifact sourceFile, Artifact originalSourceFile, PathFragment sourceRoot) {
    this.sourceFile = Preconditions.checkNotNull(sourceFile);
    this.originalSourceFile = Preconditions.checkNotNull(originalSourceFile);
    this.sourceRoot = Preconditions.checkNotNull(sourceRoot);
  }

  /** The path other .proto files import this file by: its exec path below the source root. */
  PathFragment getImportPath() {
    return sourceFile.getExecPath().relativeTo(sourceRoot);
  }

  Artifact getSourceFile() {
    return sourceFile;
  }
}
