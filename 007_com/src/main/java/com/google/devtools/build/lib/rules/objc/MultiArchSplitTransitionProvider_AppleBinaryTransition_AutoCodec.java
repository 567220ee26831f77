/*
 * Encodes an AppleBinaryTransition as its platform type followed by its optional minimum OS
 * version, handing each to the serialization context, and rebuilds it through its two-argument
 * constructor. The constructor looks up the memory offsets of both private fields once, so
 * serialize can read them straight from any instance without accessors. Serialize and deserialize
 * must keep the same field order, because the stream carries no field tags.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.common.base.Optional;
import com.google.devtools.build.lib.rules.apple.ApplePlatform;
import com.google.devtools.build.lib.rules.apple.DottedVersion;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class MultiArchSplitTransitionProvider_AppleBinaryTransition_AutoCodec
    implements ObjectCodec<MultiArchSplitTransitionProvider.AppleBinaryTransition> {

  /**
   * Offsets found in the constructor and reused by every serialize call; they are only meaningful
   * for AppleBinaryTransition instances.
   */
  private final long platformType_offset;
  private final long minimumOsVersion_offset;

  MultiArchSplitTransitionProvider_AppleBinaryTransition_AutoCodec() {
    try {
      // A renamed or removed field fails here, when the codec is built, not later during
      // serialization.
      platformType_offset = UnsafeProvider.getInstance().objectFieldOffset(
          MultiArchSplitTransitionProvider.AppleBinaryTransition.class
              .getDeclaredField("platformType"));
    } catch (NoSuchFieldException e) {
      // Wraps the lookup failure as unchecked, so creating the codec throws instead of returning a
      // half-initialized one.
      throw new IllegalStateException(e);
    }

    try {
      minimumOsVersion_offset = UnsafeProvider.getInstance().objectFieldOffset(
          MultiArchSplitTransitionProvider.AppleBinaryTransition.class
              .getDeclaredField("minimumOsVersion"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context,
      MultiArchSplitTransitionProvider.AppleBinaryTransition input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ApplePlatform.PlatformType unsafe_platformType =
        (ApplePlatform.PlatformType) UnsafeProvider.getInstance().getObject(input, platformType_offset);
    context.serialize(unsafe_platformType, codedOut);
    Optional<DottedVersion> unsafe_minimumOsVersion =
        (Optional<DottedVersion>) UnsafeProvider.getInstance().getObject(input, minimumOsVersion_offset);
    // The Optional is passed whole, not unwrapped, so an absent version goes through the same call
    // as a present one.
    context.serialize(unsafe_minimumOsVersion, codedOut);
  }

  @Override
  public MultiArchSplitTransitionProvider.AppleBinaryTransition deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads in the order serialize wrote: platform type first, then the minimum version.
    ApplePlatform.PlatformType platformType_ =
        (ApplePlatform.PlatformType) context.deserialize(codedIn);
    Optional<DottedVersion> minimumOsVersion_ =
        (Optional<DottedVersion>) context.deserialize(codedIn);
    // Rebuilding through the constructor means deserialization needs no field offsets.
    return new MultiArchSplitTransitionProvider.AppleBinaryTransition(
        platformType_, minimumOsVersion_);
  }

  @Override
  public Class<MultiArchSplitTransitionProvider.AppleBinaryTransition> getEncodedClass() {
    return MultiArchSplitTransitionProvider.AppleBinaryTransition.class;
  }

}
