/*
 * Encodes an extra-action artifacts provider as two nested sets of derived artifacts: the
 * provider's own set and the transitive set. Serialize reads both straight from private fields
 * through offsets resolved once in the constructor and writes them in that order. Deserialize
 * reads them back in the same order and passes them to the two-argument constructor. Each set is
 * handed whole to the serialization context, which picks the codec that encodes it.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class ExtraActionArtifactsProvider_AutoCodec implements ObjectCodec<ExtraActionArtifactsProvider> {

  /**
   * Offset of the direct set; the transitive set's offset follows, and the two must keep the same
   * order in serialize and deserialize.
   */
  private final long extraActionArtifacts_offset;

  private final long transitiveExtraActionArtifacts_offset;

  ExtraActionArtifactsProvider_AutoCodec() {
    try {
      extraActionArtifacts_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ExtraActionArtifactsProvider.class.getDeclaredField("extraActionArtifacts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    // As with the first field, a missing field stops codec creation with IllegalStateException.
    try {
      transitiveExtraActionArtifacts_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ExtraActionArtifactsProvider.class.getDeclaredField("transitiveExtraActionArtifacts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ExtraActionArtifactsProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<Artifact.DerivedArtifact> unsafe_extraActionArtifacts =
        (NestedSet<Artifact.DerivedArtifact>) UnsafeProvider.getInstance().getObject(input, extraActionArtifacts_offset);
    context.serialize(unsafe_extraActionArtifacts, codedOut);
    // Both values share one type, so a swapped write or read order would compile and quietly
    // exchange the direct and transitive sets.
    NestedSet<Artifact.DerivedArtifact> unsafe_transitiveExtraActionArtifacts =
        (NestedSet<Artifact.DerivedArtifact>) UnsafeProvider.getInstance().getObject(input, transitiveExtraActionArtifacts_offset);
    context.serialize(unsafe_transitiveExtraActionArtifacts, codedOut);
  }

  @Override
  public ExtraActionArtifactsProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<Artifact.DerivedArtifact> extraActionArtifacts_ = (NestedSet<Artifact.DerivedArtifact>) context.deserialize(codedIn);
    NestedSet<Artifact.DerivedArtifact> transitiveExtraActionArtifacts_ = (NestedSet<Artifact.DerivedArtifact>) context.deserialize(codedIn);
    // Argument order matches stream order: direct set first, transitive set second.
    return new ExtraActionArtifactsProvider(extraActionArtifacts_, transitiveExtraActionArtifacts_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<ExtraActionArtifactsProvider> getEncodedClass() {
    return ExtraActionArtifactsProvider.class;
  }
}
