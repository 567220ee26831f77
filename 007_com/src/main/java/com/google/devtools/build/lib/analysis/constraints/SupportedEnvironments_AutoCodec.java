/*
 * Encodes a SupportedEnvironments as three values in a fixed order: the static environments, the
 * refined environments, then the map of removed-environment culprits. It decodes them in that same
 * order into the three-argument constructor. The offsets of the three private fields are resolved
 * once when the codec is created, and serialize uses them to read the fields directly. Both
 * environment collections and the map are handed to the context, which does their encoding.
 */
package com.google.devtools.build.lib.analysis.constraints;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Map;

class SupportedEnvironments_AutoCodec implements ObjectCodec<SupportedEnvironments> {
  /**
   * One offset per encoded field. Each is looked up in its own try block, so a missing field is
   * reported by its own NoSuchFieldException.
   */
  private final long staticEnvironments_offset;
  private final long refinedEnvironments_offset;
  private final long removedEnvironmentCulprits_offset;

  SupportedEnvironments_AutoCodec() {
    try {
      staticEnvironments_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SupportedEnvironments.class.getDeclaredField("staticEnvironments"));
    } catch (NoSuchFieldException e) {
      // Any of these lookups failing stops codec construction with an IllegalStateException that
      // carries the field-lookup error as its cause.
      throw new IllegalStateException(e);
    }
    try {
      refinedEnvironments_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SupportedEnvironments.class.getDeclaredField("refinedEnvironments"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      removedEnvironmentCulprits_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SupportedEnvironments.class.getDeclaredField("removedEnvironmentCulprits"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, SupportedEnvironments input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    EnvironmentCollection staticEnvironments =
        (com.google.devtools.build.lib.analysis.constraints.EnvironmentCollection)
            UnsafeProvider.getInstance().getObject(input, staticEnvironments_offset);
    context.serialize(staticEnvironments, codedOut);
    EnvironmentCollection refinedEnvironments =
        (com.google.devtools.build.lib.analysis.constraints.EnvironmentCollection)
            UnsafeProvider.getInstance().getObject(input, refinedEnvironments_offset);
    context.serialize(refinedEnvironments, codedOut);
    // This is an unchecked cast. Only the Map type is checked at runtime, and the concrete map
    // class is whatever the field holds when the context encodes it.
    Map<Label, SupportedEnvironmentsProvider.RemovedEnvironmentCulprit> removedEnvironmentCulprits =
        (Map<Label, SupportedEnvironmentsProvider.RemovedEnvironmentCulprit>)
            UnsafeProvider.getInstance().getObject(input, removedEnvironmentCulprits_offset);
    context.serialize(removedEnvironmentCulprits, codedOut);
  }

  @Override
  public SupportedEnvironments deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads follow the write order exactly: static, then refined, then culprits. Reordering either
    // method alone would load the refined environments into the static slot.
    EnvironmentCollection staticEnvironments =
        (com.google.devtools.build.lib.analysis.constraints.EnvironmentCollection)
            context.deserialize(codedIn);
    EnvironmentCollection refinedEnvironments =
        (com.google.devtools.build.lib.analysis.constraints.EnvironmentCollection)
            context.deserialize(codedIn);
    Map<Label, SupportedEnvironmentsProvider.RemovedEnvironmentCulprit> removedEnvironmentCulprits =
        (Map<Label, SupportedEnvironmentsProvider.RemovedEnvironmentCulprit>)
            context.deserialize(codedIn);
    // Fields are set through the constructor here, not by offset, so the constructor's own logic
    // runs on the decoded data.
    return new SupportedEnvironments(
        staticEnvironments, refinedEnvironments, removedEnvironmentCulprits);
  }

  @Override
  public Class<SupportedEnvironments> getEncodedClass() {
    return SupportedEnvironments.class;
  }
}
