package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import java.util.Objects;

/** The compiled form of a .bzl file. */
public final class BzlCompileValue {
  private BzlCompileValue() {}

  /** What a .bzl file is loaded for. */
  public enum Kind {
    NORMAL,
    BUILTINS,
    EMPTY_PRELUDE
  }

  /** The key of a .bzl file: the root that holds it, its label and kind; one instance each. */
  public static final class Key implements SkyKey {
    private static final Interner<Key> INTERNER = Interners.newWeakInterner();
    private static final SkyFunctionName BZL_COMPILE = SkyFunctionName.createHermetic("BZL_COMPILE");

    private final Root root;
    private final Label label;
    private final Kind kind;

    private Key(Root root, Label label, Kind kind) {
      this.root = Preconditions.checkNotNull(root);
      this.label = Preconditions.checkNotNull(label);
      this.kind = Preconditions.checkNotNull(kind);
    }

    /** The interned key of the .bzl file {@code label} under {@code root}. */
    public static Key key(Root root, Label label, Kind kind) {
      return intern(new Key(root, label, kind));
    }

    static Key intern(Key key) {
      return INTERNER.intern(key);
    }

    @Override
    public SkyFunctionName functionName() {
      return BZL_COMPILE;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Key that
          && root.equals(that.root)
          && label.equals(that.label)
          && kind == that.kind;
    }

    @Override
    public int hashCode() {
      return Objects.hash(root, label, kind);
    }
  }

  /** Which type syntax a .bzl file may use and which type checks apply to it. */
  public static final class TypeOptions {
    private final boolean useTypeSyntax;
    private final boolean wantStaticTypeChecking;
    private final boolean wantDynamicTypeChecking;

    public TypeOptions(
        boolean useTypeSyntax, boolean wantStaticTypeChecking, boolean wantDynamicTypeChecking) {
      this.useTypeSyntax = useTypeSyntax;
      this.wantStaticTypeChecking = wantStaticTypeChecking;
      this.wantDynamicTypeChecking = wantDynamicTypeChecking;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof TypeOptions that
          && useTypeSyntax == that.useTypeSyntax
          && wantStaticTypeChecking == that.wantStaticTypeChecking
          && wantDynamicTypeChecking == that.wantDynamicTypeChecking;
    }

    @Override
    public int hashCode() {
      return Objects.hash(useTypeSyntax, wantStaticTypeChecking, wantDynamicTypeChecking);
    }
  }
}
