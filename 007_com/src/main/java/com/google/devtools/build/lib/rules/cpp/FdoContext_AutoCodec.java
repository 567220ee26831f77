/*
 * Encodes and decodes an FdoContext as three values in a fixed order: its branchFdoProfile, its
 * prefetchHintsArtifact and its propellerOptimizeInputFile. The constructor resolves each field's
 * offset once, and serialize reads the stored values through those offsets and passes each to the
 * SerializationContext. deserialize reads them back in the same order and calls the three-argument
 * constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class FdoContext_AutoCodec implements ObjectCodec<FdoContext> {
  private final long branchFdoProfile_offset;
  private final long prefetchHintsArtifact_offset;
  private final long propellerOptimizeInputFile_offset;

  /**
   * The offset lookups run once per codec instance. A missing field fails here with
   * IllegalStateException rather than during encoding.
   */
  @SuppressWarnings("unchecked")
  FdoContext_AutoCodec() {
    try {
      branchFdoProfile_offset =
          UnsafeProvider.getInstance().objectFieldOffset(FdoContext.class.getDeclaredField("branchFdoProfile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      prefetchHintsArtifact_offset =
          UnsafeProvider.getInstance().objectFieldOffset(FdoContext.class.getDeclaredField("prefetchHintsArtifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      propellerOptimizeInputFile_offset =
          UnsafeProvider.getInstance().objectFieldOffset(FdoContext.class.getDeclaredField("propellerOptimizeInputFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @java.lang.Override
  public void serialize(SerializationContext context, FdoContext input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // BranchFdoProfile, a type nested in FdoContext, is handed to the context as a whole, so none
    // of its own fields are written by this method.
    FdoContext.BranchFdoProfile branchFdoProfile = (FdoContext.BranchFdoProfile) UnsafeProvider.getInstance().getObject(input, branchFdoProfile_offset);
context.serialize(branchFdoProfile, codedOut);
    Artifact prefetchHintsArtifact = (Artifact) UnsafeProvider.getInstance().getObject(input, prefetchHintsArtifact_offset);
context.serialize(prefetchHintsArtifact, codedOut);
    PropellerOptimizeInputFile propellerOptimizeInputFile = (PropellerOptimizeInputFile) UnsafeProvider.getInstance().getObject(input, propellerOptimizeInputFile_offset);
context.serialize(propellerOptimizeInputFile, codedOut);  }

  /**
   * The reads mirror serialize. Each call consumes one value, so the three reads must stay in the
   * order the values were written for each cast and constructor argument to line up.
   */
  @java.lang.Override
  public FdoContext deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    FdoContext.BranchFdoProfile branchFdoProfile = (FdoContext.BranchFdoProfile) context.deserialize(codedIn);
    Artifact prefetchHintsArtifact = (Artifact) context.deserialize(codedIn);
    PropellerOptimizeInputFile propellerOptimizeInputFile = (PropellerOptimizeInputFile) context.deserialize(codedIn);
    return new FdoContext(branchFdoProfile, prefetchHintsArtifact, propellerOptimizeInputFile);
  }

  @java.lang.Override
  public Class<FdoContext> getEncodedClass() {
    return FdoContext.class;
  }
}
