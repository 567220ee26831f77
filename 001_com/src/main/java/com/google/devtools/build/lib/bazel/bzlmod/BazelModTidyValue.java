/*
 * Carries what mod tidy produced, all fixed at create time: the fixups for the root module file,
 * the buildozer binary that applies them, the module file paths involved, and the errors that were
 * collected.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.vfs.Path;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;

/** The fixes that {@code mod tidy} applies to the root module file. */
public abstract class BazelModTidyValue {
  /**
   * Takes no argument, so every request uses this one key; the lambda supplies SkyKey's function
   * name.
   */
  public static final SkyKey KEY = () -> SkyFunctionName.createHermetic("BAZEL_MOD_TIDY");

  public abstract ImmutableList<RootModuleFileFixup> fixups();

  /** The buildozer binary that applies the fixes. */
  public abstract Path buildozer();

  public abstract ImmutableSet<PathFragment> moduleFilePaths();

  public abstract ImmutableList<ExternalDepsException> errors();

  static BazelModTidyValue create(
      ImmutableList<RootModuleFileFixup> fixups,
      Path buildozer,
      ImmutableSet<PathFragment> moduleFilePaths,
      ImmutableList<ExternalDepsException> errors) {
    return new AutoValue_BazelModTidyValue(fixups, buildozer, moduleFilePaths, errors);
  }
}
