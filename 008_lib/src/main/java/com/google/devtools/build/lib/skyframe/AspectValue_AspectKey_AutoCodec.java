/*
 * Serializes AspectKey by reading its five private fields through offsets resolved once in the
 * constructor. It writes them in a fixed order: label, base configured target key, base key list,
 * aspect descriptor and configuration key, then the host flag taken from
 * aspectConfigurationIsHost. deserialize reads exactly that order back and passes the values to
 * AspectKey.createAspectKey, so adding, removing or reordering a field must change both methods
 * together. Nested values, including each base AspectKey, go through the context, which picks
 * their codecs.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.AspectDescriptor;
import com.google.devtools.build.lib.skyframe.AspectValue.AspectKey;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class AspectValue_AspectKey_AutoCodec implements ObjectCodec<AspectKey> {
  /**
   * Field offsets for AspectKey's private fields; each is looked up by name, so renaming a field
   * makes construction fail with IllegalStateException.
   */
  private final long labelOffset;
  private final long baseConfiguredTargetKeyOffset;
  private final long baseKeysOffset;
  private final long aspectDescriptorOffset;
  private final long aspectConfigurationKeyOffset;
  AspectValue_AspectKey_AutoCodec() {
    try {
      this.labelOffset =
          UnsafeProvider.getInstance().objectFieldOffset(AspectKey.class.getDeclaredField("label"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.baseConfiguredTargetKeyOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  AspectKey.class.getDeclaredField("baseConfiguredTargetKey"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.baseKeysOffset =
          UnsafeProvider.getInstance().objectFieldOffset(AspectKey.class.getDeclaredField("baseKeys"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.aspectDescriptorOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AspectKey.class.getDeclaredField("aspectDescriptor"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.aspectConfigurationKeyOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AspectKey.class.getDeclaredField("aspectConfigurationKey"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, AspectKey input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Label label = (Label) UnsafeProvider.getInstance().getObject(input, labelOffset);
    context.serialize(label, codedOut);
    ConfiguredTargetKey baseConfiguredTargetKey =
        (ConfiguredTargetKey)
            UnsafeProvider.getInstance().getObject(input, baseConfiguredTargetKeyOffset);
    context.serialize(baseConfiguredTargetKey, codedOut);
    ImmutableList<AspectKey> baseKeys =
        (ImmutableList<AspectKey>) UnsafeProvider.getInstance().getObject(input, baseKeysOffset);
    // The list is written as a presence flag, a count and then each element, so null and empty
    // stay distinct: null writes only false, an empty list writes true and 0, and a list of two
    // keys writes true, 2, then both keys.
    if (baseKeys != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(baseKeys));
      for (AspectKey baseKey : baseKeys) {
        context.serialize(baseKey, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    AspectDescriptor aspectDescriptor =
        (AspectDescriptor)
            UnsafeProvider.getInstance().getObject(input, aspectDescriptorOffset);
    context.serialize(aspectDescriptor, codedOut);
    BuildConfigurationValue.Key aspectConfigurationKey =
        (BuildConfigurationValue.Key)
            UnsafeProvider.getInstance().getObject(input, aspectConfigurationKeyOffset);
    context.serialize(aspectConfigurationKey, codedOut);
    // The host flag is read through the accessor rather than a stored offset and is written last,
    // matching the final readBool in deserialize.
    codedOut.writeBoolNoTag(input.aspectConfigurationIsHost());
  }

  @Override
  public AspectKey deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Label label = (Label) context.deserialize(codedIn);
    ConfiguredTargetKey baseConfiguredTargetKey =
        (ConfiguredTargetKey) context.deserialize(codedIn);
    // Stays null when the presence flag is false, which reproduces a null list from the serialized
    // key.
    ImmutableList<AspectKey> baseKeys = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<AspectKey> builder = new ImmutableList.Builder<>();
      // Reads the count written by serialize and decodes that many elements, collecting them in
      // their written order.
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        AspectKey baseKey = (AspectKey) context.deserialize(codedIn);
        builder.add(baseKey);
      }
      baseKeys = builder.build();
    }
    AspectDescriptor aspectDescriptor = (AspectDescriptor) context.deserialize(codedIn);
    BuildConfigurationValue.Key aspectConfigurationKey =
        (BuildConfigurationValue.Key) context.deserialize(codedIn);
    boolean aspectConfigurationIsHost = codedIn.readBool();
    // Rebuilds through the factory rather than setting fields directly, so whatever
    // createAspectKey does with its arguments applies to decoded keys too.
    return AspectKey.createAspectKey(
        label,
        baseConfiguredTargetKey,
        baseKeys,
        aspectDescriptor,
        aspectConfigurationKey,
        aspectConfigurationIsHost);
  }

  @Override
  public Class<AspectKey> getEncodedClass() {
    return AspectKey.class;
  }
}
