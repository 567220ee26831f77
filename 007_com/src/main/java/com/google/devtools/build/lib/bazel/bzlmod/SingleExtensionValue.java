package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Optional;
import javax.annotation.Nullable;

/**
 * The result of evaluating one module extension: the repo specs it generated, the internal name of
 * each generated repo, what goes to the lockfile, a fixup of the root module file and its facts.
 */
public record SingleExtensionValue(
    ImmutableMap<String, RepoSpec> generatedRepoSpecs,
    ImmutableBiMap<RepositoryName, String> canonicalRepoNameToInternalNames,
    Optional<?> lockFileInfo,
    Optional<?> fixup,
    @Nullable Facts facts,
    int factsVersion)
    implements SkyValue {
  static final SkyFunctionName SINGLE_EXTENSION = SkyFunctionName.createHermetic("SINGLE_EXTENSION");
  static final SkyFunctionName SINGLE_EXTENSION_EVAL =
      SkyFunctionName.createHermetic("SINGLE_EXTENSION_EVAL");

  public static Key key(ModuleExtensionId id) {
    return InternedKey.intern(new Key(id));
  }

  /** The key of an extension's value as the rest of the build sees it. */
  public static final class Key extends InternedKey<ModuleExtensionId> {
    private Key(ModuleExtensionId id) {
      super(id);
    }

    @Override
    public SkyFunctionName functionName() {
      return SINGLE_EXTENSION;
    }
  }

  /** The key of an extension's evaluation. */
  public static final class EvalKey extends InternedKey<ModuleExtensionId> {
    private EvalKey(ModuleExtensionId id) {
      super(id);
    }

    @Override
    public SkyFunctionName functionName() {
      return SINGLE_EXTENSION_EVAL;
    }
  }
}
