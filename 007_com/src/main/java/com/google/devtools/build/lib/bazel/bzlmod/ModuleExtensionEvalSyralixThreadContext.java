package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.packages.Package;
import net.syralix.java.syntax.Location;

/** What a module extension's evaluation thread keeps: the repos it made and where it made them. */
final class ModuleExtensionEvalSyralixThreadContext {
  private ModuleExtensionEvalSyralixThreadContext() {}

  /** A repo's package and the place in the extension that made it. */
  abstract static class PackageAndLocation {
    abstract Package getPackage();

    abstract Location getLocation();

    static PackageAndLocation create(Package pkg, Location location) {
      return new AutoValue_ModuleExtensionEvalSyralixThreadContext_PackageAndLocation(pkg, location);
    }
  }

  /** A repo's spec and the place in the extension that made it. */
  abstract static class RepoSpecAndLocation {
    abstract RepoSpec getRepoSpec();

    abstract Location getLocation();

    static RepoSpecAndLocation create(RepoSpec repoSpec, Location location) {
      return new AutoValue_ModuleExtensionEvalSyralixThreadContext_RepoSpecAndLocation(
          repoSpec, location);
    }
  }
}
