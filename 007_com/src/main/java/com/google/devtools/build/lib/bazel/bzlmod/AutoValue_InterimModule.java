/*
 * Defines the immutable InterimModule value and the Builder that produces it. The Builder takes
 * values through setters, through collection builders handed out by methods such as
 * extensionUsagesBuilder(), or from an existing module via toBuilder(). autoBuild then turns any
 * requested collection builders into immutable collections and defaults unset collections to
 * empty. It next checks the six required values and finally calls the private constructor, whose
 * fields the getters simply return.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Optional;

import javax.annotation.Nullable;

/**
 * Instances are created only through Builder.autoBuild, because the constructor is private.
 */
final class AutoValue_InterimModule extends InterimModule {

  private final String name;

  private final Version version;

  private final ModuleKey key;

  private final String repoName;

  private final ImmutableList<String> executionPlatformsToRegister;

  private final ImmutableList<String> toolchainsToRegister;

  private final ImmutableList<ModuleExtensionUsage> extensionUsages;

  private final ImmutableMap<String, String> flagAliases;

  private final ImmutableList<String> bazelCompatibility;

  private final ImmutableMap<String, ModuleKey> deps;

  private final ImmutableMap<String, ModuleKey> originalDeps;

  private final ImmutableList<ModuleKey> nodepDeps;

  /**
   * The only property that may be null in a built instance; toString prints it as "null" in that
   * case.
   */
  @Nullable
  private final String registryUrl;

  /**
   * Stores the values without checks or copies: autoBuild has already ensured that the six
   * required values are non-null and that every collection is at least empty.
   */
  private AutoValue_InterimModule(
      String name,
      Version version,
      ModuleKey key,
      String repoName,
      ImmutableList<String> executionPlatformsToRegister,
      ImmutableList<String> toolchainsToRegister,
      ImmutableList<ModuleExtensionUsage> extensionUsages,
      ImmutableMap<String, String> flagAliases,
      ImmutableList<String> bazelCompatibility,
      ImmutableMap<String, ModuleKey> deps,
      ImmutableMap<String, ModuleKey> originalDeps,
      ImmutableList<ModuleKey> nodepDeps,
      @Nullable String registryUrl) {
    this.name = name;
    this.version = version;
    this.key = key;
    this.repoName = repoName;
    this.executionPlatformsToRegister = executionPlatformsToRegister;
    this.toolchainsToRegister = toolchainsToRegister;
    this.extensionUsages = extensionUsages;
    this.flagAliases = flagAliases;
    this.bazelCompatibility = bazelCompatibility;
    this.deps = deps;
    this.originalDeps = originalDeps;
    this.nodepDeps = nodepDeps;
    this.registryUrl = registryUrl;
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
  public ImmutableList<String> getBazelCompatibility() {
    return bazelCompatibility;
  }

  @Override
  public ImmutableMap<String, ModuleKey> getDeps() {
    return deps;
  }

  @Override
  public ImmutableMap<String, ModuleKey> getOriginalDeps() {
    return originalDeps;
  }

  @Override
  public ImmutableList<ModuleKey> getNodepDeps() {
    return nodepDeps;
  }

  @Nullable
  @Override
  public String getRegistryUrl() {
    return registryUrl;
  }

  /**
   * Prints all thirteen properties in declaration order, relying on each value's own toString.
   */
  @Override
  public String toString() {
    return "InterimModule{"
        + "name=" + name + ", "
        + "version=" + version + ", "
        + "key=" + key + ", "
        + "repoName=" + repoName + ", "
        + "executionPlatformsToRegister=" + executionPlatformsToRegister + ", "
        + "toolchainsToRegister=" + toolchainsToRegister + ", "
        + "extensionUsages=" + extensionUsages + ", "
        + "flagAliases=" + flagAliases + ", "
        + "bazelCompatibility=" + bazelCompatibility + ", "
        + "deps=" + deps + ", "
        + "originalDeps=" + originalDeps + ", "
        + "nodepDeps=" + nodepDeps + ", "
        + "registryUrl=" + registryUrl
        + "}";
  }

  /**
   * Returns a builder preloaded with this instance's values. Because the collections are
   * immutable, editing them through the builder's collection-builder methods works on a copy and
   * leaves this instance unchanged.
   */
  @Override
  InterimModule.Builder toBuilder() {
    return new AutoValue_InterimModule.Builder(this);
  }

  /**
   * Each collection property has two slots, a finished immutable value and an ImmutableList or
   * ImmutableMap builder. The collection-builder methods move any existing value into a new
   * builder and clear the value. autoBuild then prefers the builder slot whenever it exists.
   */
  static final class Builder extends InterimModule.Builder {
    private String name;
    private Version version;
    private ModuleKey key;
    private String repoName;
    private ImmutableList.Builder<String> executionPlatformsToRegisterBuilder$;
    private ImmutableList<String> executionPlatformsToRegister;
    private ImmutableList.Builder<String> toolchainsToRegisterBuilder$;
    private ImmutableList<String> toolchainsToRegister;
    private ImmutableList.Builder<ModuleExtensionUsage> extensionUsagesBuilder$;
    private ImmutableList<ModuleExtensionUsage> extensionUsages;
    private ImmutableMap.Builder<String, String> flagAliasesBuilder$;
    private ImmutableMap<String, String> flagAliases;
    private ImmutableList.Builder<String> bazelCompatibilityBuilder$;
    private ImmutableList<String> bazelCompatibility;
    private ImmutableMap<String, ModuleKey> deps;
    private ImmutableMap<String, ModuleKey> originalDeps;
    private ImmutableList.Builder<ModuleKey> nodepDepsBuilder$;
    private ImmutableList<ModuleKey> nodepDeps;
    private String registryUrl;
    Builder() {
    }
    /**
     * Copies all thirteen values from an existing module but leaves every builder slot null. A
     * later collection-builder call therefore seeds its builder from the copied collection.
     */
    Builder(InterimModule source) {
      this.name = source.getName();
      this.version = source.getVersion();
      this.key = source.getKey();
      this.repoName = source.getRepoName();
      this.executionPlatformsToRegister = source.getExecutionPlatformsToRegister();
      this.toolchainsToRegister = source.getToolchainsToRegister();
      this.extensionUsages = source.getExtensionUsages();
      this.flagAliases = source.getFlagAliases();
      this.bazelCompatibility = source.getBazelCompatibility();
      this.deps = source.getDeps();
      this.originalDeps = source.getOriginalDeps();
      this.nodepDeps = source.getNodepDeps();
      this.registryUrl = source.getRegistryUrl();
    }
    @Override
    public InterimModule.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    /**
     * Lets code that runs before autoBuild read a value already set; it throws
     * IllegalStateException rather than returning null when name is unset, and the version and key
     * getters below follow the same rule.
     */
    @Override
    String getName() {
      if (name == null) {
        throw new IllegalStateException("Property \"name\" has not been set");
      }
      return name;
    }
    @Override
    public InterimModule.Builder setVersion(Version version) {
      if (version == null) {
        throw new NullPointerException("Null version");
      }
      this.version = version;
      return this;
    }
    @Override
    Version getVersion() {
      if (version == null) {
        throw new IllegalStateException("Property \"version\" has not been set");
      }
      return version;
    }
    @Override
    public InterimModule.Builder setKey(ModuleKey key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }
    @Override
    ModuleKey getKey() {
      if (key == null) {
        throw new IllegalStateException("Property \"key\" has not been set");
      }
      return key;
    }
    @Override
    public InterimModule.Builder setRepoName(String repoName) {
      if (repoName == null) {
        throw new NullPointerException("Null repoName");
      }
      this.repoName = repoName;
      return this;
    }
    /**
     * Unlike the name, version and key getters, this reports an unset repoName as an empty
     * Optional rather than throwing. Callers can therefore test it and fill it in before
     * autoBuild, which still requires it.
     */
    @Override
    Optional<String> getRepoName() {
      if (repoName == null) {
        return Optional.empty();
      } else {
        return Optional.of(repoName);
      }
    }
    @Override
    ImmutableList.Builder<String> executionPlatformsToRegisterBuilder() {
      // On the first call, this starts a builder holding any list already present and clears the
      // list field so that autoBuild reads from the builder. Later calls return the same builder,
      // so additions accumulate. For example, a copied list [a, b] plus add(c) builds [a, b, c].
      if (executionPlatformsToRegisterBuilder$ == null) {
        if (executionPlatformsToRegister == null) {
          executionPlatformsToRegisterBuilder$ = ImmutableList.builder();
        } else {
          executionPlatformsToRegisterBuilder$ = ImmutableList.builder();
          executionPlatformsToRegisterBuilder$.addAll(executionPlatformsToRegister);
          executionPlatformsToRegister = null;
        }
      }
      return executionPlatformsToRegisterBuilder$;
    }
    @Override
    ImmutableList.Builder<String> toolchainsToRegisterBuilder() {
      if (toolchainsToRegisterBuilder$ == null) {
        if (toolchainsToRegister == null) {
          toolchainsToRegisterBuilder$ = ImmutableList.builder();
        } else {
          toolchainsToRegisterBuilder$ = ImmutableList.builder();
          toolchainsToRegisterBuilder$.addAll(toolchainsToRegister);
          toolchainsToRegister = null;
        }
      }
      return toolchainsToRegisterBuilder$;
    }
    @Override
    public InterimModule.Builder setExtensionUsages(
        ImmutableList<ModuleExtensionUsage> extensionUsages) {
      if (extensionUsages == null) {
        throw new NullPointerException("Null extensionUsages");
      }
      // Once extensionUsagesBuilder() has been called, its builder wins in autoBuild, so a list
      // set afterwards would be ignored; this check turns that case into an IllegalStateException.
      // Setting the list before the builder call is fine, because the builder starts from that
      // list.
      if (extensionUsagesBuilder$ != null) {
        throw new IllegalStateException("Cannot set extensionUsages after calling extensionUsagesBuilder()");
      }
      this.extensionUsages = extensionUsages;
      return this;
    }
    @Override
    ImmutableList.Builder<ModuleExtensionUsage> extensionUsagesBuilder() {
      if (extensionUsagesBuilder$ == null) {
        if (extensionUsages == null) {
          extensionUsagesBuilder$ = ImmutableList.builder();
        } else {
          extensionUsagesBuilder$ = ImmutableList.builder();
          extensionUsagesBuilder$.addAll(extensionUsages);
          extensionUsages = null;
        }
      }
      return extensionUsagesBuilder$;
    }
    @Override
    ImmutableMap.Builder<String, String> flagAliasesBuilder() {
      if (flagAliasesBuilder$ == null) {
        if (flagAliases == null) {
          flagAliasesBuilder$ = ImmutableMap.builder();
        } else {
          flagAliasesBuilder$ = ImmutableMap.builder();
          flagAliasesBuilder$.putAll(flagAliases);
          flagAliases = null;
        }
      }
      return flagAliasesBuilder$;
    }
    @Override
    ImmutableList.Builder<String> bazelCompatibilityBuilder() {
      if (bazelCompatibilityBuilder$ == null) {
        if (bazelCompatibility == null) {
          bazelCompatibilityBuilder$ = ImmutableList.builder();
        } else {
          bazelCompatibilityBuilder$ = ImmutableList.builder();
          bazelCompatibilityBuilder$.addAll(bazelCompatibility);
          bazelCompatibility = null;
        }
      }
      return bazelCompatibilityBuilder$;
    }
    /**
     * deps and originalDeps have only whole-map setters and no builder slot, and both must be set
     * before autoBuild.
     */
    @Override
    public InterimModule.Builder setDeps(ImmutableMap<String, ModuleKey> deps) {
      if (deps == null) {
        throw new NullPointerException("Null deps");
      }
      this.deps = deps;
      return this;
    }
    @Override
    public InterimModule.Builder setOriginalDeps(ImmutableMap<String, ModuleKey> originalDeps) {
      if (originalDeps == null) {
        throw new NullPointerException("Null originalDeps");
      }
      this.originalDeps = originalDeps;
      return this;
    }
    @Override
    public InterimModule.Builder setNodepDeps(ImmutableList<ModuleKey> nodepDeps) {
      if (nodepDeps == null) {
        throw new NullPointerException("Null nodepDeps");
      }
      // Same guard as for extensionUsages: a list set after nodepDepsBuilder() would lose to the
      // builder in autoBuild.
      if (nodepDepsBuilder$ != null) {
        throw new IllegalStateException("Cannot set nodepDeps after calling nodepDepsBuilder()");
      }
      this.nodepDeps = nodepDeps;
      return this;
    }
    @Override
    ImmutableList.Builder<ModuleKey> nodepDepsBuilder() {
      if (nodepDepsBuilder$ == null) {
        if (nodepDeps == null) {
          nodepDepsBuilder$ = ImmutableList.builder();
        } else {
          nodepDepsBuilder$ = ImmutableList.builder();
          nodepDepsBuilder$.addAll(nodepDeps);
          nodepDeps = null;
        }
      }
      return nodepDepsBuilder$;
    }
    @Override
    public InterimModule.Builder setRegistryUrl(@Nullable String registryUrl) {
      this.registryUrl = registryUrl;
      return this;
    }
    @Override
    InterimModule autoBuild() {
      // Each collection is finalized first: from its builder if one was requested, otherwise from
      // the set value, otherwise as an empty collection. This runs before the required-value
      // check, so these fields are filled even when autoBuild then throws.
      if (executionPlatformsToRegisterBuilder$ != null) {
        executionPlatformsToRegister = executionPlatformsToRegisterBuilder$.build();
      } else if (executionPlatformsToRegister == null) {
        executionPlatformsToRegister = ImmutableList.of();
      }
      if (toolchainsToRegisterBuilder$ != null) {
        toolchainsToRegister = toolchainsToRegisterBuilder$.build();
      } else if (toolchainsToRegister == null) {
        toolchainsToRegister = ImmutableList.of();
      }
      if (extensionUsagesBuilder$ != null) {
        extensionUsages = extensionUsagesBuilder$.build();
      } else if (extensionUsages == null) {
        extensionUsages = ImmutableList.of();
      }
      if (flagAliasesBuilder$ != null) {
        // buildOrThrow rejects duplicate keys, so putting the same alias key twice makes autoBuild
        // throw IllegalArgumentException here.
        flagAliases = flagAliasesBuilder$.buildOrThrow();
      } else if (flagAliases == null) {
        flagAliases = ImmutableMap.of();
      }
      if (bazelCompatibilityBuilder$ != null) {
        bazelCompatibility = bazelCompatibilityBuilder$.build();
      } else if (bazelCompatibility == null) {
        bazelCompatibility = ImmutableList.of();
      }
      if (nodepDepsBuilder$ != null) {
        nodepDeps = nodepDepsBuilder$.build();
      } else if (nodepDeps == null) {
        nodepDeps = ImmutableList.of();
      }
      // These six values have no default. If any of them is null, every missing name is listed in
      // declaration order; for example, with only name and deps set, the message is "Missing
      // required properties: version key repoName originalDeps".
      if (name == null
          || version == null
          || key == null
          || repoName == null
          || deps == null
          || originalDeps == null) {
        StringBuilder missing = new StringBuilder();
        if (name == null) {
          missing.append(" name");
        }
        if (version == null) {
          missing.append(" version");
        }
        if (key == null) {
          missing.append(" key");
        }
        if (repoName == null) {
          missing.append(" repoName");
        }
        if (deps == null) {
          missing.append(" deps");
        }
        if (originalDeps == null) {
          missing.append(" originalDeps");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder keeps its state after building, so autoBuild can run again. Any requested
      // collection builder is built anew each time, including elements added in between.
      return new AutoValue_InterimModule(
          this.name,
          this.version,
          this.key,
          this.repoName,
          this.executionPlatformsToRegister,
          this.toolchainsToRegister,
          this.extensionUsages,
          this.flagAliases,
          this.bazelCompatibility,
          this.deps,
          this.originalDeps,
          this.nodepDeps,
          this.registryUrl);
    }
  }

}
