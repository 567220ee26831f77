package com.google.devtools.build.lib.rules.cpp;

/** Finds the headers that C++ sources include. */
public interface IncludeScanner {
  /** Hands out the include scanner for a set of include paths. */
  interface IncludeScannerSupplier {}

  /** The header data an include scan of one compile works with. */
  final class IncludeScanningHeaderData {
    private IncludeScanningHeaderData() {}
  }
}
