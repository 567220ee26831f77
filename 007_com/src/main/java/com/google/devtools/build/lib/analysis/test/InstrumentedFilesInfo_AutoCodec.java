/*
 * Converts an InstrumentedFilesInfo to and from a coded stream as seven nested sets written in a
 * fixed order. All seven are private fields read at memory offsets that are resolved once in the
 * constructor and reused on every serialize call. The first five are sets of artifacts, and the
 * last two, coverageEnvironment and reportedToActualSources, are sets of string pairs.
 * Deserialization reads the seven values in the same order and passes them by position to the
 * seven-argument constructor, so the order in serialize, in deserialize and in that constructor
 * call must all agree.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.util.Pair;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class InstrumentedFilesInfo_AutoCodec implements ObjectCodec<InstrumentedFilesInfo> {
  /**
   * There is one offset per serialized field, and each stays fixed for the life of the codec
   * because an object's field layout does not change once its class is loaded.
   */
  private final long instrumentedFilesOffset;
  private final long instrumentationMetadataFilesOffset;
  private final long baselineCoverageFilesOffset;
  private final long baselineCoverageArtifactsOffset;
  private final long coverageSupportFilesOffset;
  private final long coverageEnvironmentOffset;
  private final long reportedToActualSourcesOffset;

  InstrumentedFilesInfo_AutoCodec() {
    // Each lookup is wrapped separately, so a missing or renamed field surfaces when the codec is
    // created, as an IllegalStateException that wraps the NoSuchFieldException.
    try {
      instrumentedFilesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  InstrumentedFilesInfo.class.getDeclaredField("instrumentedFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      instrumentationMetadataFilesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  InstrumentedFilesInfo.class.getDeclaredField("instrumentationMetadataFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      baselineCoverageFilesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  InstrumentedFilesInfo.class.getDeclaredField("baselineCoverageFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      baselineCoverageArtifactsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  InstrumentedFilesInfo.class.getDeclaredField("baselineCoverageArtifacts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      coverageSupportFilesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  InstrumentedFilesInfo.class.getDeclaredField("coverageSupportFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      coverageEnvironmentOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  InstrumentedFilesInfo.class.getDeclaredField("coverageEnvironment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      reportedToActualSourcesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  InstrumentedFilesInfo.class.getDeclaredField("reportedToActualSources"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context, InstrumentedFilesInfo input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Fields are read raw at their offsets, bypassing any getter, and written in the order the
    // offsets are declared, with the five artifact sets first.
    Object obj = UnsafeProvider.getInstance().getObject(input, instrumentedFilesOffset);
    context.serialize((NestedSet<Artifact>) obj, codedOut);
    obj = UnsafeProvider.getInstance().getObject(input, instrumentationMetadataFilesOffset);
    context.serialize((NestedSet<Artifact>) obj, codedOut);
    obj = UnsafeProvider.getInstance().getObject(input, baselineCoverageFilesOffset);
    context.serialize((NestedSet<Artifact>) obj, codedOut);
    obj = UnsafeProvider.getInstance().getObject(input, baselineCoverageArtifactsOffset);
    context.serialize((NestedSet<Artifact>) obj, codedOut);
    obj = UnsafeProvider.getInstance().getObject(input, coverageSupportFilesOffset);
    context.serialize((NestedSet<Artifact>) obj, codedOut);
    // The two string-pair sets come last; their casts differ from those on the artifact sets only
    // to fit the generic type of the context call, since casts to generic types are unchecked at
    // run time.
    obj = UnsafeProvider.getInstance().getObject(input, coverageEnvironmentOffset);
    context.serialize((NestedSet<Pair<String, String>>) obj, codedOut);
    obj = UnsafeProvider.getInstance().getObject(input, reportedToActualSourcesOffset);
    context.serialize((NestedSet<Pair<String, String>>) obj, codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public InstrumentedFilesInfo deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each deserialize call consumes the next value in the stream, so these seven reads must stay
    // in exactly the order serialize wrote them. Swapping two artifact sets would raise no error,
    // because the generic casts go unchecked, but would assign the sets to the wrong fields.
    Object instrumentedFiles = (NestedSet<Artifact>) context.deserialize(codedIn);
    Object instrumentationMetadataFiles = (NestedSet<Artifact>) context.deserialize(codedIn);
    Object baselineCoverageFiles = (NestedSet<Artifact>) context.deserialize(codedIn);
    Object baselineCoverageArtifacts = (NestedSet<Artifact>) context.deserialize(codedIn);
    Object coverageSupportFiles = (NestedSet<Artifact>) context.deserialize(codedIn);
    Object coverageEnvironment = (NestedSet<Pair<String, String>>) context.deserialize(codedIn);
    Object reportedToActualSources = (NestedSet<Pair<String, String>>) context.deserialize(codedIn);
    // Arguments are passed in the same order as the reads above, matching the constructor's
    // parameter order.
    return new InstrumentedFilesInfo(
        (NestedSet<Artifact>) instrumentedFiles,
        (NestedSet<Artifact>) instrumentationMetadataFiles,
        (NestedSet<Artifact>) baselineCoverageFiles,
        (NestedSet<Artifact>) baselineCoverageArtifacts,
        (NestedSet<Artifact>) coverageSupportFiles,
        (NestedSet<Pair<String, String>>) coverageEnvironment,
        (NestedSet<Pair<String, String>>) reportedToActualSources
        );
  }

  /**
   * Tells the serialization framework which class this codec encodes.
   */
  @Override
  public Class<InstrumentedFilesInfo> getEncodedClass() {
    return InstrumentedFilesInfo.class;
  }
}
