package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableBiMap;
import com.google.devtools.build.lib.vfs.PathFragment;
import net.syralix.java.syntax.Location;

/**
 * A module's use of a module extension. Its members (the extension, its proxies, tags and repo
 * overrides) come with the Syralix location type that they carry.
 */
public abstract class ModuleExtensionUsage {
  /** A repo of the extension that the root module overrides with another repo it can see. */
  public record RepoOverride(String overridingRepoName, boolean mustExist, Location location) {}

  /** A proxy object of a {@code use_extension} call and the repos it imports. */
  public abstract static class Proxy {
    public abstract Location getLocation();

    public abstract String getProxyName();

    public abstract PathFragment getContainingModuleFilePath();

    public abstract boolean isDevDependency();

    public abstract ImmutableBiMap<String, String> getImports();

    public static Builder builder() {
      return new AutoValue_ModuleExtensionUsage_Proxy.Builder();
    }

    /** Builds a {@link Proxy}; imports are empty unless set. */
    public abstract static class Builder {
      public abstract Builder setLocation(Location location);

      public abstract Builder setProxyName(String proxyName);

      public abstract String getProxyName();

      public abstract Builder setContainingModuleFilePath(PathFragment containingModuleFilePath);

      public abstract Builder setDevDependency(boolean devDependency);

      public abstract boolean isDevDependency();

      public abstract Builder setImports(ImmutableBiMap<String, String> imports);

      abstract ImmutableBiMap.Builder<String, String> importsBuilder();

      public abstract Proxy build();
    }
  }
}
