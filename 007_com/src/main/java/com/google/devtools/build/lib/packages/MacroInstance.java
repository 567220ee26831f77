package com.google.devtools.build.lib.packages;

/** A symbolic macro called in a package piece under a name. */
public record MacroInstance(PackagePieceIdentifier packagePieceId, String name) {}
