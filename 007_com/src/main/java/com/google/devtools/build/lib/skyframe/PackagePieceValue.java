package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.packages.PackagePiece;
import com.google.devtools.build.skyframe.SkyValue;

/** A loaded piece of a package. */
public abstract class PackagePieceValue implements SkyValue {
  private PackagePieceValue() {}

  /** The piece of a package that one symbolic macro made. */
  public static final class ForMacro extends PackagePieceValue {
    private final PackagePiece.ForMacro forMacro;

    public ForMacro(PackagePiece.ForMacro forMacro) {
      this.forMacro = Preconditions.checkNotNull(forMacro);
    }
  }
}
