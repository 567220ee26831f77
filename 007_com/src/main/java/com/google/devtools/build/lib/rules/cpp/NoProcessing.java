/*
 * Implements IncludeProcessing without computing any additional inputs, and is used through one
 * shared stateless instance.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.devtools.build.lib.actions.ActionExecutionContext;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.AutoCodec;

import java.util.List;

import javax.annotation.Nullable;

/** An {@link IncludeProcessing} that does not do anything. */
public class NoProcessing implements IncludeProcessing {

  /**
   * Single shared instance, also referenced by NoProcessing_INSTANCE_RegisteredSingleton; the
   * class has no state, so one instance serves every caller.
   */
  @AutoCodec
  public static final NoProcessing INSTANCE = new NoProcessing();

  @Override
  public ListenableFuture<List<Artifact>> determineAdditionalInputs(
      @Nullable IncludeScanner.IncludeScannerSupplier supplier,
      CppCompileAction action,
      ActionExecutionContext actionExecutionContext,
      IncludeScanner.IncludeScanningHeaderData includeScanningHeaderData) {
    // Returns null rather than a future, ignoring every argument, so callers must cope with a null
    // result.
    return null;
  }
}
