/*
 * Immutable Module value with ten properties, built only through the nested Builder. Each Builder
 * setter except setRepoSpec rejects null. extensionUsages and deps can be given either as a whole
 * collection or built up step by step through extensionUsagesBuilder() and depsBuilder(). build()
 * turns those two into empty collections when nothing was given, then requires the other seven
 * properties and throws IllegalStateException naming each one that is missing. Because of these
 * checks, equals and hashCode read every field except repoSpec without a null guard.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

@SuppressWarnings("Immutable")
final class AutoValue_Module extends Module {

  private final String name;
  private final Version version;
  private final ModuleKey key;
  private final String repoName;
  private final ImmutableList<String> executionPlatformsToRegister;
  private final ImmutableList<String> toolchainsToRegister;
  private final ImmutableList<ModuleExtensionUsage> extensionUsages;
  private final ImmutableMap<String, String> flagAliases;
  private final ImmutableMap<String, ModuleKey> deps;
  /**
   * The only property allowed to stay null in a built Module; build() does not require it.
   */
  private final @Nullable RepoSpec repoSpec;

  /**
   * Private and does no checks of its own; it relies on Builder.build() having replaced or
   * rejected every null except repoSpec.
   */
  private AutoValue_Module(
      String name,
      Version version,
      ModuleKey key,
      String repoName,
      ImmutableList<String> executionPlatformsToRegister,
      ImmutableList<String> toolchainsToRegister,
      ImmutableList<ModuleExtensionUsage> extensionUsages,
      ImmutableMap<String, String> flagAliases,
      ImmutableMap<String, ModuleKey> deps,
      @Nullable RepoSpec repoSpec) {
    this.name = name;
    this.version = version;
    this.key = key;
    this.repoName = repoName;
    this.executionPlatformsToRegister = executionPlatformsToRegister;
    this.toolchainsToRegister = toolchainsToRegister;
    this.extensionUsages = extensionUsages;
    this.flagAliases = flagAliases;
    this.deps = deps;
    this.repoSpec = repoSpec;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Version getVersion() {
    return version;
  }

  @Override
  public ModuleKey getKey() {
    return key;
  }

  @Override
  public String getRepoName() {
    return repoName;
  }

  @Override
  public ImmutableList<String> getExecutionPlatformsToRegister() {
    return executionPlatformsToRegister;
  }

  @Override
  public ImmutableList<String> getToolchainsToRegister() {
    return toolchainsToRegister;
  }

  @Override
  public ImmutableList<ModuleExtensionUsage> getExtensionUsages() {
    return extensionUsages;
  }

  @Override
  public ImmutableMap<String, String> getFlagAliases() {
    return flagAliases;
  }

  @Override
  public ImmutableMap<String, ModuleKey> getDeps() {
    return deps;
  }

  @Nullable
  @Override
  public RepoSpec getRepoSpec() {
    return repoSpec;
  }

  @Override
  public String toString() {
    return "Module{"
        + "name=" + name + ", "
        + "version=" + version + ", "
        + "key=" + key + ", "
        + "repoName=" + repoName + ", "
        + "executionPlatformsToRegister=" + executionPlatformsToRegister + ", "
        + "toolchainsToRegister=" + toolchainsToRegister + ", "
        + "extensionUsages=" + extensionUsages + ", "
        + "flagAliases=" + flagAliases + ", "
        + "deps=" + deps + ", "
        + "repoSpec=" + repoSpec
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Module implementation can be equal to this one, because the other side's values are read
    // through its getters.
    if (o instanceof Module) {
      Module that = (Module) o;
      // Nine properties are compared directly, since build() guarantees they are non-null; only
      // repoSpec needs the null-safe test.
      return this.name.equals(that.getName())
          && this.version.equals(that.getVersion())
          && this.key.equals(that.getKey())
          && this.repoName.equals(that.getRepoName())
          && this.executionPlatformsToRegister.equals(that.getExecutionPlatformsToRegister())
          && this.toolchainsToRegister.equals(that.getToolchainsToRegister())
          && this.extensionUsages.equals(that.getExtensionUsages())
          && this.flagAliases.equals(that.getFlagAliases())
          && this.deps.equals(that.getDeps())
          && (this.repoSpec == null ? that.getRepoSpec() == null : this.repoSpec.equals(that.getRepoSpec()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme over all ten fields in declaration order; a null
    // repoSpec adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= repoName.hashCode();
    h$ *= 1000003;
    h$ ^= executionPlatformsToRegister.hashCode();
    h$ *= 1000003;
    h$ ^= toolchainsToRegister.hashCode();
    h$ *= 1000003;
    h$ ^= extensionUsages.hashCode();
    h$ *= 1000003;
    h$ ^= flagAliases.hashCode();
    h$ *= 1000003;
    h$ ^= deps.hashCode();
    h$ *= 1000003;
    h$ ^= (repoSpec == null) ? 0 : repoSpec.hashCode();
    return h$;
  }

  /**
   * Mutable builder; its fields stay null until a setter runs, and build() decides which nulls
   * become defaults and which are errors.
   */
  static final class Builder extends Module.Builder {
    private String name;
    private Version version;
    private ModuleKey key;
    private String repoName;
    private ImmutableList<String> executionPlatformsToRegister;
    private ImmutableList<String> toolchainsToRegister;
    /**
     * Once extensionUsagesBuilder() has been called, this builder alone holds the usages and the
     * plain list field is cleared.
     */
    private ImmutableList.Builder<ModuleExtensionUsage> extensionUsagesBuilder;
    private ImmutableList<ModuleExtensionUsage> extensionUsages;
    private ImmutableMap<String, String> flagAliases;
    /**
     * Paired with deps in the same way as extensionUsagesBuilder with extensionUsages.
     */
    private ImmutableMap.Builder<String, ModuleKey> depsBuilder;
    private ImmutableMap<String, ModuleKey> deps;
    /**
     * May stay null; build() passes it through unchecked.
     */
    private RepoSpec repoSpec;
    Builder() {
    }
    @Override
    public Module.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Module.Builder setVersion(Version version) {
      if (version == null) {
        throw new NullPointerException("Null version");
      }
      this.version = version;
      return this;
    }
    @Override
    public Module.Builder setKey(ModuleKey key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }
    @Override
    public Module.Builder setRepoName(String repoName) {
      if (repoName == null) {
        throw new NullPointerException("Null repoName");
      }
      this.repoName = repoName;
      return this;
    }
    @Override
    public Module.Builder setExecutionPlatformsToRegister(
        ImmutableList<String> executionPlatformsToRegister) {
      if (executionPlatformsToRegister == null) {
        throw new NullPointerException("Null executionPlatformsToRegister");
      }
      this.executionPlatformsToRegister = executionPlatformsToRegister;
      return this;
    }
    @Override
    public Module.Builder setToolchainsToRegister(
        ImmutableList<String> toolchainsToRegister) {
      if (toolchainsToRegister == null) {
        throw new NullPointerException("Null toolchainsToRegister");
      }
      this.toolchainsToRegister = toolchainsToRegister;
      return this;
    }
    @Override
    public Module.Builder setExtensionUsages(
        ImmutableList<ModuleExtensionUsage> extensionUsages) {
      if (extensionUsages == null) {
        throw new NullPointerException("Null extensionUsages");
      }
      // Once the incremental builder exists, build() reads only from it, so a whole list set
      // afterwards would be silently dropped; failing here makes the call order explicit.
      if (extensionUsagesBuilder != null) {
        throw new IllegalStateException("Cannot set extensionUsages after calling extensionUsagesBuilder()");
      }
      this.extensionUsages = extensionUsages;
      return this;
    }
    @Override
    ImmutableList.Builder<ModuleExtensionUsage> extensionUsagesBuilder() {
      // Created lazily on first call. If a list was set earlier, its elements are copied in and
      // the list field is cleared. For example, setExtensionUsages([a]) followed by
      // extensionUsagesBuilder().add(b) makes build() produce [a, b].
      if (extensionUsagesBuilder == null) {
        if (extensionUsages == null) {
          this.extensionUsagesBuilder = ImmutableList.builder();
        } else {
          this.extensionUsagesBuilder = ImmutableList.builder();
          this.extensionUsagesBuilder.addAll(extensionUsages);
          extensionUsages = null;
        }
      }
      return extensionUsagesBuilder;
    }
    @Override
    public Module.Builder setFlagAliases(ImmutableMap<String, String> flagAliases) {
      if (flagAliases == null) {
        throw new NullPointerException("Null flagAliases");
      }
      this.flagAliases = flagAliases;
      return this;
    }
    @Override
    public Module.Builder setDeps(ImmutableMap<String, ModuleKey> deps) {
      if (deps == null) {
        throw new NullPointerException("Null deps");
      }
      // Same ordering rule as for extensionUsages: after depsBuilder() has been called, a whole
      // map can no longer be set.
      if (depsBuilder != null) {
        throw new IllegalStateException("Cannot set deps after calling depsBuilder()");
      }
      this.deps = deps;
      return this;
    }
    @Override
    ImmutableMap.Builder<String, ModuleKey> depsBuilder() {
      // Works like extensionUsagesBuilder(): a map already set is copied in and cleared. For
      // example, setDeps({x=k1}) followed by depsBuilder().put("y", k2) builds {x=k1, y=k2}.
      if (depsBuilder == null) {
        if (deps == null) {
          this.depsBuilder = ImmutableMap.builder();
        } else {
          this.depsBuilder = ImmutableMap.builder();
          this.depsBuilder.putAll(deps);
          deps = null;
        }
      }
      return depsBuilder;
    }
    @Override
    public Module.Builder setRepoSpec(RepoSpec repoSpec) {
      this.repoSpec = repoSpec;
      return this;
    }
    @Override
    public Module build() {
      // A builder that exists takes priority; when neither form was given, the empty list makes
      // extensionUsages optional.
      if (this.extensionUsagesBuilder != null) {
        this.extensionUsages = this.extensionUsagesBuilder.build();
      } else if (this.extensionUsages == null) {
        this.extensionUsages = ImmutableList.of();
      }
      if (this.depsBuilder != null) {
        // buildOrThrow fails on a duplicate key. This includes putting a key that was already
        // copied in from setDeps, such as "x" twice.
        this.deps = this.depsBuilder.buildOrThrow();
      } else if (this.deps == null) {
        this.deps = ImmutableMap.of();
      }
      // These seven are the required properties. Every missing name is collected before throwing,
      // so one call reports all of them. For example, if only name and key were set, the message
      // is "Missing required properties: version repoName executionPlatformsToRegister
      // toolchainsToRegister flagAliases".
      if (this.name == null
          || this.version == null
          || this.key == null
          || this.repoName == null
          || this.executionPlatformsToRegister == null
          || this.toolchainsToRegister == null
          || this.flagAliases == null) {
        StringBuilder missing = new StringBuilder();
        if (this.name == null) {
          missing.append(" name");
        }
        if (this.version == null) {
          missing.append(" version");
        }
        if (this.key == null) {
          missing.append(" key");
        }
        if (this.repoName == null) {
          missing.append(" repoName");
        }
        if (this.executionPlatformsToRegister == null) {
          missing.append(" executionPlatformsToRegister");
        }
        if (this.toolchainsToRegister == null) {
          missing.append(" toolchainsToRegister");
        }
        if (this.flagAliases == null) {
          missing.append(" flagAliases");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // extensionUsages and deps have already been resolved to non-null values above, so only
      // repoSpec can reach the constructor as null.
      return new AutoValue_Module(
          this.name,
          this.version,
          this.key,
          this.repoName,
          this.executionPlatformsToRegister,
          this.toolchainsToRegister,
          this.extensionUsages,
          this.flagAliases,
          this.deps,
          this.repoSpec);
    }
  }

}
