package com.google.devtools.build.lib.bazel.bzlmod;

import javax.annotation.Nullable;

/** Selects the version of each module of the dependency graph. */
public final class SelectionFunction {
  private SelectionFunction() {}

  /** The modules that compete for one selected version. */
  public abstract static class SelectionGroup {
    abstract String getModuleName();
    abstract int getCompatibilityLevel();
    abstract Version getTargetAllowedVersion();

    public static SelectionGroup create(
        String moduleName,
        int compatibilityLevel,
        Version targetAllowedVersion) {
      return new AutoValue_SelectionFunction_SelectionGroup(
          moduleName, compatibilityLevel, targetAllowedVersion);
    }
  }

  /** A module name with a compatibility level. */
  public abstract static class ModuleNameAndCompatibilityLevel {
    abstract String getModuleName();
    abstract int getCompatibilityLevel();

    public static ModuleNameAndCompatibilityLevel create(
        String moduleName, int compatibilityLevel) {
      return new AutoValue_SelectionFunction_ModuleNameAndCompatibilityLevel(
          moduleName, compatibilityLevel);
    }
  }

  /** Walks the dependency graph after selection. */
  public static final class DepGraphWalker {
    private DepGraphWalker() {}

    /** A module already reached, with the module that depends on it. */
    public abstract static class ExistingModule {
      abstract ModuleKey getModuleKey();
      abstract int getCompatibilityLevel();
      @Nullable
      abstract ModuleKey getDependent();

      public static ExistingModule create(
          ModuleKey moduleKey,
          int compatibilityLevel,
          @Nullable ModuleKey dependent) {
        return new AutoValue_SelectionFunction_DepGraphWalker_ExistingModule(
            moduleKey, compatibilityLevel, dependent);
      }
    }

    /** A module to visit and the module that depends on it. */
    public abstract static class ModuleKeyAndDependent {
      abstract ModuleKey getModuleKey();
      @Nullable
      abstract ModuleKey getDependent();

      public static ModuleKeyAndDependent create(
          ModuleKey moduleKey, @Nullable ModuleKey dependent) {
        return new AutoValue_SelectionFunction_DepGraphWalker_ModuleKeyAndDependent(
            moduleKey, dependent);
      }
    }
  }
}
