package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.MacroInstance;
import com.google.devtools.build.lib.packages.PackagePieceIdentifier;
import com.google.devtools.build.skyframe.SkyFunctionName;
import com.google.devtools.build.skyframe.SkyKey;
import com.google.devtools.build.skyframe.SkyValue;

/** A symbolic macro instance that a package piece declared. */
public record MacroInstanceValue(MacroInstance macroInstance) implements SkyValue {
  /** The key of a macro instance: the piece that declared it and its name. */
  public record Key(PackagePieceIdentifier packagePieceId, String macroInstanceName)
      implements SkyKey {
    private static final SkyFunctionName MACRO_INSTANCE =
        SkyFunctionName.createHermetic("MACRO_INSTANCE");

    @Override
    public SkyFunctionName functionName() {
      return MACRO_INSTANCE;
    }
  }
}
