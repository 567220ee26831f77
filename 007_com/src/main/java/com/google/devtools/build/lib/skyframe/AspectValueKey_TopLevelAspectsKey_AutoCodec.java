package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.AspectClass;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Codec for TopLevelAspectsKey that writes its three fields through the serialization context and
 * rebuilds the key from them on read.
 */
class AspectValueKey_TopLevelAspectsKey_AutoCodec implements ObjectCodec<AspectValueKey.TopLevelAspectsKey> {
  private final long topLevelAspectsClasses_offset;
  private final long targetLabel_offset;
  private final long baseConfiguredTargetKey_offset;
  // Resolves field offsets so the private fields can be read directly through Unsafe.
  AspectValueKey_TopLevelAspectsKey_AutoCodec() {
    try {
      topLevelAspectsClasses_offset = UnsafeProvider.getInstance().objectFieldOffset(AspectValueKey.TopLevelAspectsKey.class.getDeclaredField("topLevelAspectsClasses"));
    } catch (NoSuchFieldException e) {
      // A missing field means the codec no longer matches the key class, so construction fails at
      // once rather than at first use.
      throw new IllegalStateException(e);
    }
    try {
      targetLabel_offset = UnsafeProvider.getInstance().objectFieldOffset(AspectValueKey.TopLevelAspectsKey.class.getDeclaredField("targetLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // This field is looked up on AspectBaseKey, not TopLevelAspectsKey, because getDeclaredField
      // only finds fields declared on the named class itself.
      baseConfiguredTargetKey_offset = UnsafeProvider.getInstance().objectFieldOffset(AspectValueKey.AspectBaseKey.class.getDeclaredField("baseConfiguredTargetKey"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, AspectValueKey.TopLevelAspectsKey input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Fields are written in a fixed order (aspect classes, target label, base key), and
    // deserialize must read them back in exactly that order.
    ImmutableList<AspectClass> unsafe_topLevelAspectsClasses = (ImmutableList<AspectClass>) UnsafeProvider.getInstance().getObject(input, topLevelAspectsClasses_offset);
    context.serialize(unsafe_topLevelAspectsClasses, codedOut);
    Label unsafe_targetLabel = (Label) UnsafeProvider.getInstance().getObject(input, targetLabel_offset);
    context.serialize(unsafe_targetLabel, codedOut);
    ConfiguredTargetKey unsafe_baseConfiguredTargetKey = (ConfiguredTargetKey) UnsafeProvider.getInstance().getObject(input, baseConfiguredTargetKey_offset);
    context.serialize(unsafe_baseConfiguredTargetKey, codedOut);
  }

  @Override
  public AspectValueKey.TopLevelAspectsKey deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<AspectClass> topLevelAspectsClasses_ = (ImmutableList<AspectClass>) context.deserialize(codedIn);
    Label targetLabel_ = (Label) context.deserialize(codedIn);
    ConfiguredTargetKey baseConfiguredTargetKey_ = (ConfiguredTargetKey) context.deserialize(codedIn);
    // Rebuilds the key through createInternal rather than by writing fields back, so the key class
    // keeps control of how instances are made.
    return AspectValueKey.TopLevelAspectsKey.createInternal(topLevelAspectsClasses_, targetLabel_, baseConfiguredTargetKey_);
  }

  @Override
  public Class<AspectValueKey.TopLevelAspectsKey> getEncodedClass() {
    return AspectValueKey.TopLevelAspectsKey.class;
  }
}
