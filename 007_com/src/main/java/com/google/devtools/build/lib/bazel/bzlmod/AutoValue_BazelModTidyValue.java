/*
 * Holds the result of a tidy step as four immutable components: root module file fixups, the
 * buildozer path, module file paths, and collected errors. The constructor rejects null for each
 * component, and equals, hashCode and toString all use the same four components.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.vfs.Path;
import com.google.devtools.build.lib.vfs.PathFragment;

final class AutoValue_BazelModTidyValue extends BazelModTidyValue {

  private final ImmutableList<RootModuleFileFixup> fixups;
  private final Path buildozer;
  private final ImmutableSet<PathFragment> moduleFilePaths;
  private final ImmutableList<ExternalDepsException> errors;

  AutoValue_BazelModTidyValue(
      ImmutableList<RootModuleFileFixup> fixups,
      Path buildozer,
      ImmutableSet<PathFragment> moduleFilePaths,
      ImmutableList<ExternalDepsException> errors) {
    // The checks run in parameter order and each one throws before its field is set, so when
    // several arguments are null the message names the earliest, such as fixups ahead of
    // buildozer; empty lists and sets pass.
    if (fixups == null) {
      throw new NullPointerException("Null fixups");
    }
    this.fixups = fixups;
    if (buildozer == null) {
      throw new NullPointerException("Null buildozer");
    }
    this.buildozer = buildozer;
    if (moduleFilePaths == null) {
      throw new NullPointerException("Null moduleFilePaths");
    }
    this.moduleFilePaths = moduleFilePaths;
    if (errors == null) {
      throw new NullPointerException("Null errors");
    }
    this.errors = errors;
  }

  @Override
  public ImmutableList<RootModuleFileFixup> fixups() {
    return fixups;
  }

  @Override
  public Path buildozer() {
    return buildozer;
  }

  @Override
  public ImmutableSet<PathFragment> moduleFilePaths() {
    return moduleFilePaths;
  }

  @Override
  public ImmutableList<ExternalDepsException> errors() {
    return errors;
  }

  @Override
  public String toString() {
    return "BazelModTidyValue{"
        + "fixups=" + fixups + ", "
        + "buildozer=" + buildozer + ", "
        + "moduleFilePaths=" + moduleFilePaths + ", "
        + "errors=" + errors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract type, and the other side is read through its accessors, so
    // any BazelModTidyValue with equal components counts as equal, not only instances of this
    // class.
    if (o instanceof BazelModTidyValue) {
      BazelModTidyValue that = (BazelModTidyValue) o;
      return this.fixups.equals(that.fixups())
          && this.buildozer.equals(that.buildozer())
          && this.moduleFilePaths.equals(that.moduleFilePaths())
          && this.errors.equals(that.errors());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the four hashes in field order: multiply by 1000003, then XOR the next field's hash,
    // letting int overflow wrap; because a multiply comes between XORs, swapping two component
    // values usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fixups.hashCode();
    h$ *= 1000003;
    h$ ^= buildozer.hashCode();
    h$ *= 1000003;
    h$ ^= moduleFilePaths.hashCode();
    h$ *= 1000003;
    h$ ^= errors.hashCode();
    return h$;
  }

}
