/*
 * Declares the command-line options for external repositories and modules, which the options
 * parser reads into abstract getters, along with the small records and enums those options hold.
 * Three records pair a name with a PathFragment, and each has a Converter extending
 * NameAndPathConverter. The shared convert splits the text at its first '=', rejects an empty
 * side, then calls the subclass's create to build the record. Each of the four enums has an OFF
 * value, but their options default to null, so an absent flag yields null rather than OFF.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParsingException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Options of external repositories and modules: caches, overrides, the lockfile. */
@OptionsClass
public abstract class RepositoryOptions extends OptionsBase {
  /** A repository that a local directory stands for. */
  public record RepositoryOverride(String repositoryName, PathFragment path) {
    /** Reads {@code name=path}. */
    public static final class Converter extends NameAndPathConverter<RepositoryOverride> {
      /**
       * NameAndPathConverter.convert calls this with the text before the first '=' and a
       * PathFragment of the text after it. Both parts are already known to be non-empty.
       */
      @Override
      RepositoryOverride create(String name, PathFragment path) {
        return new RepositoryOverride(name, path);
      }
    }
  }

  /** A repository from a local directory, added to the root module. */
  public record RepositoryInjection(String repositoryName, PathFragment path) {
    /** Reads {@code name=path}. */
    public static final class Converter extends NameAndPathConverter<RepositoryInjection> {
      /**
       * Uses the same split and checks as RepositoryOverride; only the record built here differs.
       */
      @Override
      RepositoryInjection create(String name, PathFragment path) {
        return new RepositoryInjection(name, path);
      }
    }
  }

  /** A module that a local directory stands for or adds. */
  public record ModuleNameAndPath(String moduleName, PathFragment path) {
    /** Reads {@code name=path}. */
    public static final class Converter extends NameAndPathConverter<ModuleNameAndPath> {
      /**
       * Builds a ModuleNameAndPath, whose first part is a module name rather than a repository
       * name. The parsing rules are those of NameAndPathConverter.convert.
       */
      @Override
      ModuleNameAndPath create(String name, PathFragment path) {
        return new ModuleNameAndPath(name, path);
      }
    }
  }

  /** What a direct dependency that resolves to another version than the one asked for leads to. */
  public enum CheckDirectDepsMode {
    /** Nothing. */
    OFF,
    /** A warning. */
    WARNING,
    /** An error. */
    ERROR
  }

  /** What a module that declares itself incompatible with this version leads to. */
  public enum BazelCompatibilityMode {
    /** Nothing. */
    OFF,
    /** A warning. */
    WARNING,
    /** An error. */
    ERROR
  }

  /** What a module extension without metadata leads to. */
  public enum RequireRepoExtensionMetadataMode {
    /** Nothing. */
    OFF,
    /** A warning. */
    WARNING,
    /** An error. */
    ERROR
  }

  /** How the lockfile is used. */
  public enum LockfileMode {
    /** Not read or written. */
    OFF,
    /** Read, and written with what changed. */
    UPDATE,
    /** Like UPDATE, with the mutable information refetched. */
    REFRESH,
    /** Read; a change is an error. */
    ERROR
  }

  /** Reads {@code name=path}, neither empty, into a value. */
  abstract static class NameAndPathConverter<T>
      implements com.google.devtools.common.options.Converter<T> {
    /**
     * Hook for subclasses: it receives the checked name and the PathFragment and returns the
     * value. Being package-private, it can be overridden only from this package.
     */
    abstract T create(String name, PathFragment path);

    @Override
    public T convert(String input) throws OptionsParsingException {
      // Only the first '=' splits the text, so 'a==b' gives name 'a' and path text '=b'.
      int equals = input.indexOf('=');
      // Three inputs fail here. With no '=', indexOf gives -1, and an empty input fails the same
      // way. A leading '=' gives 0, as in '=/x' (empty name). A trailing '=' also fails: in
      // 'foo=', equals is 3, which equals length 4 minus 1 (empty path).
      if (equals <= 0 || equals == input.length() - 1) {
        // The message quotes the whole input, so the user sees exactly which text was rejected.
        throw new OptionsParsingException("'" + input + "' must be name=path");
      }
      // For 'foo=/a/b', equals is 3, so the name is 'foo' and the path is a PathFragment of
      // '/a/b'. The path is not checked against the file system here.
      return create(input.substring(0, equals), PathFragment.create(input.substring(equals + 1)));
    }
  }

  /**
   * PathFragmentConverter turns the text into a PathFragment. The default null means the getter
   * returns null when the flag is absent, and callers must tell that apart from any real path.
   */
  @Option(
      name = "repository_cache",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Repository cache.")
  public abstract PathFragment getRepositoryCache();

  /**
   * Works like --repository_cache: text becomes a PathFragment, and the getter returns null when
   * the flag is absent.
   */
  @Option(
      name = "repo_contents_cache",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Repo contents cache.")
  public abstract PathFragment getRepoContentsCache();

  /**
   * A java.time.Duration with no converter named here. The default null leaves the getter
   * returning null when the flag is absent.
   */
  @Option(
      name = "repo_contents_cache_gc_max_age",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Repo contents cache gc max age.")
  public abstract Duration getRepoContentsCacheGcMaxAge();

  /**
   * Has the same type and null default as the max-age option above, but is held as a separate
   * value.
   */
  @Option(
      name = "repo_contents_cache_gc_idle_delay",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Repo contents cache gc idle delay.")
  public abstract Duration getRepoContentsCacheGcIdleDelay();

  /**
   * Repeatable: each occurrence adds one string to the list, in command-line order.
   */
  @Option(
      name = "registries",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Registries.")
  public abstract List<String> getRegistries();

  /**
   * Repeatable strings, collected in their own list apart from --registries.
   */
  @Option(
      name = "watched_registries",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Watched registries.")
  public abstract List<String> getWatchedRegistries();

  /**
   * AssignmentToListConverter turns each occurrence into one entry from a string key to a list of
   * strings. Repeated occurrences collect into a list of entries, so the same key can appear more
   * than once.
   */
  @Option(
      name = "module_mirrors",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.AssignmentToListConverter.class,
      help = "Module mirrors.")
  public abstract List<Map.Entry<String, List<String>>> getModuleMirrors();

  /**
   * Repeatable; each occurrence adds one string, in the order given.
   */
  @Option(
      name = "allowed_yanked_versions",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Allowed yanked versions.")
  public abstract List<String> getAllowedYankedVersions();

  /**
   * Boolean, false unless the flag is given; a bare --use_hardlinks sets true.
   */
  @Option(
      name = "use_hardlinks",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use hardlinks.")
  public abstract boolean getUseHardlinks();

  /**
   * Boolean, false by default; --nodisable_download spells false explicitly.
   */
  @Option(
      name = "disable_download",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Disable download.")
  public abstract boolean getDisableDownload();

  /**
   * An int defaulting to 0; text that is not an integer fails parsing.
   */
  @Option(
      name = "repository_downloader_retries",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Repository downloader retries.")
  public abstract int getRepositoryDownloaderRetries();

  /**
   * Repeatable: PathFragmentConverter converts each occurrence to one PathFragment, which is
   * appended in order.
   */
  @Option(
      name = "experimental_distdir",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Experimental distdir.")
  public abstract List<PathFragment> getExperimentalDistdir();

  /**
   * Repeatable; each element is a RepositoryOverride pairing a repository name with a
   * PathFragment.
   */
  @Option(
      name = "repository_overrides",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Repository overrides.")
  public abstract List<RepositoryOverride> getRepositoryOverrides();

  /**
   * Repeatable; each element is a RepositoryInjection pairing a repository name with a
   * PathFragment.
   */
  @Option(
      name = "repository_injections",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Repository injections.")
  public abstract List<RepositoryInjection> getRepositoryInjections();

  /**
   * Repeatable; each element pairs a module name with a PathFragment, the same record type that
   * --module_injections uses.
   */
  @Option(
      name = "module_overrides",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Module overrides.")
  public abstract List<ModuleNameAndPath> getModuleOverrides();

  /**
   * Shares the ModuleNameAndPath type with --module_overrides but keeps its own list.
   */
  @Option(
      name = "module_injections",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      help = "Module injections.")
  public abstract List<ModuleNameAndPath> getModuleInjections();

  /**
   * A double defaulting to 0; fractional text is accepted.
   */
  @Option(
      name = "experimental_scale_timeouts",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental scale timeouts.")
  public abstract double getExperimentalScaleTimeouts();

  /**
   * Repeatable: each occurrence is converted to one PathFragment and appended in command-line
   * order.
   */
  @Option(
      name = "downloader_configs",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Downloader configs.")
  public abstract List<PathFragment> getDownloaderConfigs();

  /**
   * Boolean, false when the flag is absent.
   */
  @Option(
      name = "ignore_dev_dependency",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Ignore dev dependency.")
  public abstract boolean getIgnoreDevDependency();

  /**
   * Takes CheckDirectDepsMode. The default null means the getter returns null when the flag is
   * absent, not OFF.
   */
  @Option(
      name = "check_direct_dependencies",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Check direct dependencies.")
  public abstract CheckDirectDepsMode getCheckDirectDependencies();

  /**
   * Boolean, false by default; a bare --check_external_repository_files sets true.
   */
  @Option(
      name = "check_external_repository_files",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Check external repository files.")
  public abstract boolean getCheckExternalRepositoryFiles();

  /**
   * Takes BazelCompatibilityMode and defaults to null rather than OFF, so callers must handle a
   * missing value.
   */
  @Option(
      name = "bazel_compatibility_mode",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Bazel compatibility mode.")
  public abstract BazelCompatibilityMode getBazelCompatibilityMode();

  /**
   * Takes RequireRepoExtensionMetadataMode; an absent flag gives null, not one of its three
   * values.
   */
  @Option(
      name = "require_repo_extension_metadata",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Require repo extension metadata.")
  public abstract RequireRepoExtensionMetadataMode getRequireRepoExtensionMetadata();

  /**
   * Takes LockfileMode, which has four values. With the null default the getter returns null when
   * the flag is absent, not OFF.
   */
  @Option(
      name = "lockfile_mode",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Lockfile mode.")
  public abstract LockfileMode getLockfileMode();

  /**
   * PathFragmentConverter parses the text; the getter returns null when the flag is absent.
   */
  @Option(
      name = "vendor_directory",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Vendor directory.")
  public abstract PathFragment getVendorDirectory();
}
