/*
 * Converts a BuildInfoCollection to and from a stream as three values written one after another:
 * the action list, the stamped artifact list and the redacted artifact list. The constructor
 * resolves each private field's memory offset once. serialize reads the fields through those
 * offsets without using accessors and hands each value to the serialization context. deserialize
 * reads the three values back in the same order and passes them to the class's constructor. The
 * stream carries no field names, so both methods must keep the same order, and a field added to
 * the class is carried only if both methods handle it.
 */
package com.google.devtools.build.lib.analysis.buildinfo;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.ActionAnalysisMetadata;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class BuildInfoCollection_AutoCodec implements ObjectCodec<BuildInfoCollection> {
  /**
   * Offsets of the three fields inside BuildInfoCollection; they are fixed for the life of the
   * codec and reused on every serialize call.
   */
  private final long actions_offset;
  private final long stampedBuildInfo_offset;
  private final long redactedBuildInfo_offset;

  BuildInfoCollection_AutoCodec() {
    try {
      actions_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildInfoCollection.class.getDeclaredField("actions"));
    } catch (NoSuchFieldException e) {
      // A renamed or removed field makes codec construction fail here with IllegalStateException,
      // not some later serialize call.
      throw new IllegalStateException(e);
    }
    try {
      stampedBuildInfo_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildInfoCollection.class.getDeclaredField("stampedBuildInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      redactedBuildInfo_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildInfoCollection.class.getDeclaredField("redactedBuildInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, BuildInfoCollection input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableList<ActionAnalysisMetadata> actionsValue =
        (ImmutableList) UnsafeProvider.getInstance().getObject(input, actions_offset);
    // The context picks the encoding for the list and its elements; this codec only fixes the
    // order in which the values appear.
    context.serialize(actionsValue, codedOut);
    ImmutableList<Artifact> stampedBuildInfoValue =
        (ImmutableList) UnsafeProvider.getInstance().getObject(input, stampedBuildInfo_offset);
    context.serialize(stampedBuildInfoValue, codedOut);
    ImmutableList<Artifact> redactedBuildInfoValue =
        (ImmutableList) UnsafeProvider.getInstance().getObject(input, redactedBuildInfo_offset);
    context.serialize(redactedBuildInfoValue, codedOut);
  }

  @Override
  public BuildInfoCollection deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The casts are unchecked, so the element types of each list are not verified when reading.
    ImmutableList<ActionAnalysisMetadata> actions = (ImmutableList) context.deserialize(codedIn);
    ImmutableList<Artifact> stampedBuildInfo = (ImmutableList) context.deserialize(codedIn);
    ImmutableList<Artifact> redactedBuildInfo = (ImmutableList) context.deserialize(codedIn);
    // Decoded values go through the normal constructor, so any checks the constructor performs
    // also apply to them.
    return new BuildInfoCollection(actions, stampedBuildInfo, redactedBuildInfo);
  }

  @Override
  public Class<BuildInfoCollection> getEncodedClass() {
    return BuildInfoCollection.class;
  }
}
