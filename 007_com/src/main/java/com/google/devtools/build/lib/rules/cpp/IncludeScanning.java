package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.devtools.build.lib.actions.ActionExecutionContext;
import com.google.devtools.build.lib.actions.Artifact;
import java.util.List;
import javax.annotation.Nullable;

/**
 * The {@link IncludeProcessing} of compiles that scan for includes: the headers found come back as
 * a completed future. The program holds no include scanner, so a scan finds no headers.
 */
public final class IncludeScanning implements IncludeProcessing {
  /** Stateless; the one instance every compile shares. */
  public static final IncludeScanning INSTANCE = new IncludeScanning();

  private IncludeScanning() {}

  @Override
  public ListenableFuture<List<Artifact>> determineAdditionalInputs(
      @Nullable IncludeScanner.IncludeScannerSupplier supplier,
      CppCompileAction action,
      ActionExecutionContext actionExecutionContext,
      IncludeScanner.IncludeScanningHeaderData includeScanningHeaderData) {
    return Futures.immediateFuture(ImmutableList.of());
  }
}
