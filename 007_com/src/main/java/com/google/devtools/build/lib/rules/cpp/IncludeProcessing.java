package com.google.devtools.build.lib.rules.cpp;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.devtools.build.lib.actions.ActionExecutionContext;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.ExecException;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Interface for include processing.
 *
 * <p>Include processing determines additional inputs, ie include files, of execution nodes that
 * consume C++ source files and associated C++ header files. This may involve actually processing
 * C++ about-to-be-compiled to discover relationships with header files.
 */
public interface IncludeProcessing {

  /**
   * Determines additional inputs, ie include files, of execution nodes that consume C++ source
   * files and associated C++ header files.
   */
  ListenableFuture<List<Artifact>> determineAdditionalInputs(
      @Nullable IncludeScanner.IncludeScannerSupplier supplier,
      CppCompileAction action,
      ActionExecutionContext actionExecutionContext,
      IncludeScanner.IncludeScanningHeaderData includeScanningHeaderData)
      throws ExecException, InterruptedException;
}
