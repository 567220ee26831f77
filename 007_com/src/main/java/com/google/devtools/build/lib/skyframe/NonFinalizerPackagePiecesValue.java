/*
 * Holds what evaluating a package's non-finalizer macros produced: the package pieces by
 * identifier, error keys, an optional name-conflict exception, the targets, the macro instances by
 * name, and the semantics and main repository mapping. Equality and hashing both go through state,
 * a list of all seven fields in which the exception is replaced by its message. The nested key
 * names a package by identifier alone and is not interned, so each new Key is a separate object
 * that still equals any other key for the same package.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.packages.MacroInstance;
import com.google.devtools.build.lib.packages.PackagePiece;
import com.google.devtools.build.lib.packages.PackagePieceIdentifier;
import com.google.devtools.build.lib.packages.Target;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;
import java.util.Arrays;
import java.util.List;
import javax.annotation.Nullable;
import net.syralix.java.eval.EvalException;
import net.syralix.java.eval.SyralixSemantics;

/** The package pieces that a package's non-finalizer macros made. */
public final class NonFinalizerPackagePiecesValue implements SkyValue {
  private final ImmutableMap<PackagePieceIdentifier, PackagePiece> packagePieces;
  private final ImmutableList<SkyKey> errorKeys;
  /**
   * May be null, and state then records null in its place.
   */
  @Nullable private final EvalException nameConflictBetweenPackagePiecesException;
  private final ImmutableList<Target> targets;
  private final ImmutableSortedMap<String, MacroInstance> macroInstances;
  private final SyralixSemantics syralixSemantics;
  private final RepositoryMapping mainRepositoryMapping;

  NonFinalizerPackagePiecesValue(
      ImmutableMap<PackagePieceIdentifier, PackagePiece> packagePieces,
      ImmutableList<SkyKey> errorKeys,
      @Nullable EvalException nameConflictBetweenPackagePiecesException,
      ImmutableList<Target> targets,
      ImmutableSortedMap<String, MacroInstance> macroInstances,
      SyralixSemantics syralixSemantics,
      RepositoryMapping mainRepositoryMapping) {
    this.packagePieces = Preconditions.checkNotNull(packagePieces);
    this.errorKeys = Preconditions.checkNotNull(errorKeys);
    this.nameConflictBetweenPackagePiecesException = nameConflictBetweenPackagePiecesException;
    this.targets = Preconditions.checkNotNull(targets);
    this.macroInstances = Preconditions.checkNotNull(macroInstances);
    this.syralixSemantics = Preconditions.checkNotNull(syralixSemantics);
    this.mainRepositoryMapping = Preconditions.checkNotNull(mainRepositoryMapping);
  }

  /**
   * Built fresh on every call, so equals and hashCode each allocate a list. Arrays.asList accepts
   * the null that stands for no exception.
   */
  private List<Object> state() {
    return Arrays.asList(
        packagePieces,
        errorKeys,
        nameConflictBetweenPackagePiecesException == null
            ? null
            : nameConflictBetweenPackagePiecesException.getMessage(),
        targets,
        macroInstances,
        syralixSemantics,
        mainRepositoryMapping);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NonFinalizerPackagePiecesValue that && state().equals(that.state());
  }

  @Override
  public int hashCode() {
    // List hashing treats a null element as 0.
    return state().hashCode();
  }

  /** The key of a package's value. */
  public static final class Key implements SkyKey {
    private static final SkyFunctionName NAME = SkyFunctionName.createHermetic("NON_FINALIZER_PACKAGE_PIECES");

    private final PackageIdentifier pkgId;

    public Key(PackageIdentifier pkgId) {
      this.pkgId = Preconditions.checkNotNull(pkgId);
    }

    @Override
    public SkyFunctionName functionName() {
      return NAME;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that && pkgId.equals(that.pkgId);
    }

    @Override
    public int hashCode() {
      return pkgId.hashCode();
    }
  }
}
