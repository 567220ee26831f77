/*
 * Groups the server directories, the optional workspace and default Java runtime paths, and the
 * product name into one value compared field by field. The server directories and product name are
 * required. Either path may be null.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.vfs.Path;
import java.util.Objects;
import javax.annotation.Nullable;

/** The directories of a build: the server's, the workspace and the default Java runtime. */
public final class BlazeDirectories {
  private final ServerDirectories serverDirectories;
  @Nullable private final Path workspace;
  @Nullable private final Path defaultSystemJavabase;
  private final String productName;

  public BlazeDirectories(
      ServerDirectories serverDirectories,
      @Nullable Path workspace,
      @Nullable Path defaultSystemJavabase,
      String productName) {
    // A null server directories or product name throws NullPointerException here, which lets
    // equals call their methods directly.
    this.serverDirectories = Preconditions.checkNotNull(serverDirectories);
    this.workspace = workspace;
    this.defaultSystemJavabase = defaultSystemJavabase;
    this.productName = Preconditions.checkNotNull(productName);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BlazeDirectories that
        && serverDirectories.equals(that.serverDirectories)
        && Objects.equals(workspace, that.workspace)
        && Objects.equals(defaultSystemJavabase, that.defaultSystemJavabase)
        && productName.equals(that.productName);
  }

  @Override
  public int hashCode() {
    // Leaves out defaultSystemJavabase. Equal objects still hash alike, but directories that
    // differ only in that path share a hash.
    return Objects.hash(serverDirectories, workspace, productName);
  }
}
