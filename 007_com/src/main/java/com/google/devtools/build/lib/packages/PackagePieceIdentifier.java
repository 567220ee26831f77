package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.cmdline.PackageIdentifier;

/** Names a piece of a package: the package and the macro instance that made the piece. */
public record PackagePieceIdentifier(PackageIdentifier packageIdentifier, String macroInstanceName) {}
