/*
 * Holds one module's immutable record: name, version, key, repo name, registration lists,
 * extension usages, flag aliases, compatibility data, dependency maps and an optional registry.
 * equals, hashCode and toString all work over every one of these values. The nested Builder
 * gathers the same properties, either from an empty start or copied from an existing module
 * through toBuilder. autoBuild then finishes any collection builders, fills unset lists and the
 * alias map with empty ones, checks the required properties and calls the private constructor.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Optional;

import javax.annotation.Nullable;

/**
 * Every field is final and set once in the constructor. registry alone may be null, because
 * autoBuild checks the other reference fields or fills them in before construction.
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

  private final int compatibilityLevel;

  private final ImmutableList<String> bazelCompatibility;

  private final ImmutableMap<String, DepSpec> deps;

  private final ImmutableMap<String, DepSpec> originalDeps;

  private final ImmutableList<DepSpec> nodepDeps;

  /**
   * The only nullable field. equals, hashCode and toString each handle a null registry explicitly,
   * and hashCode mixes in 0 for it.
   */
  @Nullable
  private final Registry registry;

  /**
   * Stores the arguments as given, without checks. It relies on Builder.autoBuild having rejected
   * missing required properties and replaced unset collections with empty ones.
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
      int compatibilityLevel,
      ImmutableList<String> bazelCompatibility,
      ImmutableMap<String, DepSpec> deps,
      ImmutableMap<String, DepSpec> originalDeps,
      ImmutableList<DepSpec> nodepDeps,
      @Nullable Registry registry) {
    this.name = name;
    this.version = version;
    this.key = key;
    this.repoName = repoName;
    this.executionPlatformsToRegister = executionPlatformsToRegister;
    this.toolchainsToRegister = toolchainsToRegister;
    this.extensionUsages = extensionUsages;
    this.flagAliases = flagAliases;
    this.compatibilityLevel = compatibilityLevel;
    this.bazelCompatibility = bazelCompatibility;
    this.deps = deps;
    this.originalDeps = originalDeps;
    this.nodepDeps = nodepDeps;
    this.registry = registry;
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
  public int getCompatibilityLevel() {
    return compatibilityLevel;
  }

  @Override
  public ImmutableList<String> getBazelCompatibility() {
    return bazelCompatibility;
  }

  @Override
  public ImmutableMap<String, DepSpec> getDeps() {
    return deps;
  }

  @Override
  public ImmutableMap<String, DepSpec> getOriginalDeps() {
    return originalDeps;
  }

  @Override
  public ImmutableList<DepSpec> getNodepDeps() {
    return nodepDeps;
  }

  @Nullable
  @Override
  public Registry getRegistry() {
    return registry;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order. A null registry appears as "registry=null"
    // through string concatenation.
    return "InterimModule{"
        + "name=" + name + ", "
        + "version=" + version + ", "
        + "key=" + key + ", "
        + "repoName=" + repoName + ", "
        + "executionPlatformsToRegister=" + executionPlatformsToRegister + ", "
        + "toolchainsToRegister=" + toolchainsToRegister + ", "
        + "extensionUsages=" + extensionUsages + ", "
        + "flagAliases=" + flagAliases + ", "
        + "compatibilityLevel=" + compatibilityLevel + ", "
        + "bazelCompatibility=" + bazelCompatibility + ", "
        + "deps=" + deps + ", "
        + "originalDeps=" + originalDeps + ", "
        + "nodepDeps=" + nodepDeps + ", "
        + "registry=" + registry
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any InterimModule, not only this class, and reads the other side through its
    // getters. Two modules with equal property values therefore compare equal whatever their
    // concrete class.
    if (o instanceof InterimModule) {
      InterimModule that = (InterimModule) o;
      // Compares each property with equals, except compatibilityLevel, which is a primitive
      // compared with ==. ImmutableList equality depends on element order, while ImmutableMap
      // equality follows the Map contract and ignores entry order.
      return this.name.equals(that.getName())
          && this.version.equals(that.getVersion())
          && this.key.equals(that.getKey())
          && this.repoName.equals(that.getRepoName())
          && this.executionPlatformsToRegister.equals(that.getExecutionPlatformsToRegister())
          && this.toolchainsToRegister.equals(that.getToolchainsToRegister())
          && this.extensionUsages.equals(that.getExtensionUsages())
          && this.flagAliases.equals(that.getFlagAliases())
          && this.compatibilityLevel == that.getCompatibilityLevel()
          && this.bazelCompatibility.equals(that.getBazelCompatibility())
          && this.deps.equals(that.getDeps())
          && this.originalDeps.equals(that.getOriginalDeps())
          && this.nodepDeps.equals(that.getNodepDeps())
          && (this.registry == null
              ? that.getRegistry() == null
              : this.registry.equals(that.getRegistry()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in the same order as equals, multiplies the running value
    // by 1000003 and XORs in that property's hash; int overflow simply wraps. For example, the
    // first step with a name of "a" (hash 97) gives 1000003 ^ 97 = 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.version.hashCode();
    h$ *= 1000003;
    h$ ^= this.key.hashCode();
    h$ *= 1000003;
    h$ ^= this.repoName.hashCode();
    h$ *= 1000003;
    h$ ^= this.executionPlatformsToRegister.hashCode();
    h$ *= 1000003;
    h$ ^= this.toolchainsToRegister.hashCode();
    h$ *= 1000003;
    h$ ^= this.extensionUsages.hashCode();
    h$ *= 1000003;
    h$ ^= this.flagAliases.hashCode();
    h$ *= 1000003;
    // The primitive level is XORed in directly as its int value, since it has no hashCode call.
    h$ ^= this.compatibilityLevel;
    h$ *= 1000003;
    h$ ^= this.bazelCompatibility.hashCode();
    h$ *= 1000003;
    h$ ^= this.deps.hashCode();
    h$ *= 1000003;
    h$ ^= this.originalDeps.hashCode();
    h$ *= 1000003;
    h$ ^= this.nodepDeps.hashCode();
    h$ *= 1000003;
    // A null registry contributes 0, so modules that both lack a registry hash alike.
    h$ ^= (registry == null) ? 0 : this.registry.hashCode();
    return h$;
  }

  @Override
  InterimModule.Builder toBuilder() {
    // Returns a new builder preloaded with this module's values, with compatibilityLevel marked as
    // set. Calling autoBuild on it therefore succeeds without further calls. Changing the builder
    // never alters this instance, whose fields are final.
    return new AutoValue_InterimModule.Builder(this);
  }

  /**
   * Mutable accumulator for InterimModule. Reference properties start null, meaning unset, while
   * compatibilityLevel is tracked as set through the low bit of set$0. Each list, and the alias
   * map, is held either as a finished immutable value or, once its accessor has been called, as a
   * Guava builder whose contents replace that value.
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
    private int compatibilityLevel;
    private ImmutableList.Builder<String> bazelCompatibilityBuilder$;
    private ImmutableList<String> bazelCompatibility;
    private ImmutableMap<String, DepSpec> deps;
    private ImmutableMap<String, DepSpec> originalDeps;
    private ImmutableList.Builder<DepSpec> nodepDepsBuilder$;
    private ImmutableList<DepSpec> nodepDeps;
    private Registry registry;
    /**
     * Bit 1 records that compatibilityLevel was given, since 0 is a valid level and cannot signal
     * absence. autoBuild requires the whole byte to equal 1.
     */
    private byte set$0;

    Builder() {
    }

    /**
     * Copies every property from source, including a null registry, and marks compatibilityLevel
     * as set. The collection builders stay null, so the copied immutable values are used unless an
     * accessor later moves them into builders.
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
      this.compatibilityLevel = source.getCompatibilityLevel();
      this.bazelCompatibility = source.getBazelCompatibility();
      this.deps = source.getDeps();
      this.originalDeps = source.getOriginalDeps();
      this.nodepDeps = source.getNodepDeps();
      this.registry = source.getRegistry();
      set$0 = (byte) 1;
    }

    @Override
    public InterimModule.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    String getName() {
      // Unlike the setter, which throws NullPointerException, reading an unset name throws
      // IllegalStateException.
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

    @Override
    Optional<String> getRepoName() {
      // Returns Optional.empty() instead of throwing when unset, so callers can test for a repo
      // name before autoBuild, which still requires one.
      if (repoName == null) {
        return Optional.empty();
      }
      return Optional.of(repoName);
    }

    @Override
    ImmutableList.Builder<String> executionPlatformsToRegisterBuilder() {
      // Creates the list builder on the first call and returns that same builder afterwards. If a
      // list was already held, its elements seed the builder and the field is cleared, so
      // autoBuild uses the builder; for example, a copied list [a, b] plus add(c) builds [a, b,
      // c].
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
      // Same lazy seeding as executionPlatformsToRegisterBuilder. The first call moves any held
      // list into a new builder and clears the field.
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
      // Refuses to replace the list once extensionUsagesBuilder() has created a builder. Otherwise
      // autoBuild would silently ignore the new value in favour of the builder's contents.
      if (extensionUsagesBuilder$ != null) {
        throw new IllegalStateException(
            "Cannot set extensionUsages after calling extensionUsagesBuilder()");
      }
      this.extensionUsages = extensionUsages;
      return this;
    }

    @Override
    ImmutableList.Builder<ModuleExtensionUsage> extensionUsagesBuilder() {
      // Seeds a builder from any held list. After this call, setExtensionUsages throws
      // IllegalStateException.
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
      // Seeds a map builder from any held aliases. autoBuild finishes it with buildOrThrow, so
      // putting a key that is already present, including one copied from the held map, fails with
      // IllegalArgumentException at build time.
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
    public InterimModule.Builder setCompatibilityLevel(int compatibilityLevel) {
      // Sets the low bit of set$0 so that autoBuild counts the level as given even when it is 0. A
      // second call just overwrites the value.
      this.compatibilityLevel = compatibilityLevel;
      set$0 |= (byte) 1;
      return this;
    }

    @Override
    ImmutableList.Builder<String> bazelCompatibilityBuilder() {
      // Same lazy seeding as the other list accessors: any held list moves into the new builder
      // and the field is cleared.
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

    @Override
    public InterimModule.Builder setDeps(ImmutableMap<String, DepSpec> deps) {
      // deps and originalDeps have no builder accessor and are required by autoBuild. Each call
      // replaces the whole map.
      if (deps == null) {
        throw new NullPointerException("Null deps");
      }
      this.deps = deps;
      return this;
    }

    @Override
    public InterimModule.Builder setOriginalDeps(ImmutableMap<String, DepSpec> originalDeps) {
      if (originalDeps == null) {
        throw new NullPointerException("Null originalDeps");
      }
      this.originalDeps = originalDeps;
      return this;
    }

    @Override
    public InterimModule.Builder setNodepDeps(ImmutableList<DepSpec> nodepDeps) {
      if (nodepDeps == null) {
        throw new NullPointerException("Null nodepDeps");
      }
      // Guarded for the same reason as setExtensionUsages: once nodepDepsBuilder() exists,
      // autoBuild would ignore a value set here.
      if (nodepDepsBuilder$ != null) {
        throw new IllegalStateException(
            "Cannot set nodepDeps after calling nodepDepsBuilder()");
      }
      this.nodepDeps = nodepDeps;
      return this;
    }

    @Override
    ImmutableList.Builder<DepSpec> nodepDepsBuilder() {
      // Seeds a builder from any held list and clears the field; after this, setNodepDeps throws.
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
    public InterimModule.Builder setRegistry(Registry registry) {
      // Accepts null without a check, which keeps registry optional; the last call wins.
      this.registry = registry;
      return this;
    }

    @Override
    InterimModule autoBuild() {
      // Each list and the alias map is resolved the same way. A builder that was created takes
      // priority, otherwise a held value is kept, otherwise an empty collection is used, so these
      // properties never need to be set.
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
        // buildOrThrow rejects duplicate keys added through flagAliasesBuilder() instead of
        // keeping one of them.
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
      // set$0 must equal exactly 1, because its only bit is the compatibilityLevel flag. For
      // example, a fresh builder given only name, version and key fails with "Missing required
      // properties: repoName compatibilityLevel deps originalDeps".
      if (set$0 != (byte) 1
          || name == null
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
        // Tests only the low bit, which is the flag that setCompatibilityLevel and the copying
        // constructor set.
        if ((set$0 & (byte) 1) == 0) {
          missing.append(" compatibilityLevel");
        }
        if (deps == null) {
          missing.append(" deps");
        }
        if (originalDeps == null) {
          missing.append(" originalDeps");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the resolved values in constructor parameter order; registry may still be null
      // here.
      return new AutoValue_InterimModule(
          name,
          version,
          key,
          repoName,
          executionPlatformsToRegister,
          toolchainsToRegister,
          extensionUsages,
          flagAliases,
          compatibilityLevel,
          bazelCompatibility,
          deps,
          originalDeps,
          nodepDeps,
          registry);
    }
  }

}
