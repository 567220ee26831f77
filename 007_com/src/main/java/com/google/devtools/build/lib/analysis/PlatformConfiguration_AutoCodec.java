/*
 * Serializes and deserializes PlatformConfiguration by reading its five private fields directly
 * through UnsafeProvider, at offsets resolved once in the constructor. Each value goes to the
 * SerializationContext in a fixed order: hostPlatform, extraExecutionPlatforms, targetPlatforms,
 * extraToolchains, enabledToolchainTypes. Deserialize reads the values back in that same order and
 * passes them to the five-argument constructor. The two methods share only the offsets, and that
 * field order is the wire format, so both methods must keep it identical.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PlatformConfiguration_AutoCodec implements ObjectCodec<PlatformConfiguration> {
  private final long hostPlatform_offset;
  private final long extraExecutionPlatforms_offset;
  private final long targetPlatforms_offset;
  private final long extraToolchains_offset;
  private final long enabledToolchainTypes_offset;
  /**
   * Resolves each offset by declared field name. A renamed or removed field therefore fails with
   * IllegalStateException when the codec is built, not later as a wrong read.
   */
  PlatformConfiguration_AutoCodec() {
    try {
      hostPlatform_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              PlatformConfiguration.class.getDeclaredField("hostPlatform"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      extraExecutionPlatforms_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              PlatformConfiguration.class.getDeclaredField("extraExecutionPlatforms"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetPlatforms_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              PlatformConfiguration.class.getDeclaredField("targetPlatforms"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      extraToolchains_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              PlatformConfiguration.class.getDeclaredField("extraToolchains"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      enabledToolchainTypes_offset =
          UnsafeProvider.getInstance().objectFieldOffset(
              PlatformConfiguration.class.getDeclaredField("enabledToolchainTypes"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context, PlatformConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    
    // Reads the stored value without going through accessors, so a null field is passed to
    // context.serialize as it is.
    Label hostPlatform = (Label) UnsafeProvider.getInstance().getObject(
        input, hostPlatform_offset);
    context.serialize(hostPlatform, codedOut);
    
    // At runtime the cast checks only for ImmutableList; the element type is assumed from the
    // field declaration, which is why the unchecked warning is suppressed.
    ImmutableList<String> extraExecutionPlatforms = (ImmutableList<String>) UnsafeProvider
        .getInstance()
        .getObject(input, extraExecutionPlatforms_offset);
    context.serialize(extraExecutionPlatforms, codedOut);
    
    ImmutableList<Label> targetPlatforms = (ImmutableList<Label>) UnsafeProvider.getInstance()
        .getObject(input, targetPlatforms_offset);
    context.serialize(targetPlatforms, codedOut);
    
    ImmutableList<String> extraToolchains = (ImmutableList<String>) UnsafeProvider.getInstance()
        .getObject(input, extraToolchains_offset);
    context.serialize(extraToolchains, codedOut);
    
    ImmutableList<Label> enabledToolchainTypes = (ImmutableList<Label>) UnsafeProvider
        .getInstance()
        .getObject(input, enabledToolchainTypes_offset);
    context.serialize(enabledToolchainTypes, codedOut);
  }

  /**
   * Each context.deserialize call consumes the next value from codedIn. Reordering these reads
   * relative to serialize would put values into the wrong parameters or fail the casts.
   */
  @Override
  public PlatformConfiguration deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    
    Label hostPlatform = (Label) context.deserialize(codedIn);
    
    ImmutableList<String> extraExecutionPlatforms = (ImmutableList<String>) context.deserialize(
        codedIn);
    
    ImmutableList<Label> targetPlatforms = (ImmutableList<Label>) context.deserialize(codedIn);
    
    ImmutableList<String> extraToolchains = (ImmutableList<String>) context.deserialize(codedIn);
    
    ImmutableList<Label> enabledToolchainTypes = (ImmutableList<Label>) context.deserialize(
        codedIn);
    
    // Rebuilds through the constructor rather than writing fields back by offset, so whatever the
    // constructor does with its arguments runs again on every deserialize.
    return new PlatformConfiguration(hostPlatform, extraExecutionPlatforms, targetPlatforms,
        extraToolchains, enabledToolchainTypes);
  }

  /**
   * Names the class this codec encodes; it matches the ObjectCodec type argument.
   */
  @Override
  public Class<PlatformConfiguration> getEncodedClass() {
    return PlatformConfiguration.class;
  }
}
