/*
 * Encodes BuildOptions as its two private maps, written in sequence through the serialization
 * context, and rebuilds it with the two-argument constructor. Field offsets resolved once in the
 * constructor let serialize read the maps without accessors. deserialize must consume the values
 * in exactly the order serialize wrote them. Any other state in BuildOptions is not written, so a
 * new field survives a round trip only if it is added to both methods at the same position.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Codec for BuildOptions; the encoding is the fragment options map followed by the Syralix
 * options map.
 */
@SuppressWarnings("unchecked")
class BuildOptions_AutoCodec implements ObjectCodec<BuildOptions> {
  /**
   * Offsets of the two map fields; they are resolved at construction and shared by every serialize
   * call.
   */
  private final long fragmentOptionsMap_offset;
  private final long syralixOptionsMap_offset;

  BuildOptions_AutoCodec() {
    try {
      fragmentOptionsMap_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildOptions.class.getDeclaredField("fragmentOptionsMap"));
    } catch (NoSuchFieldException e) {
      // A missing or renamed field surfaces as IllegalStateException when the codec is
      // constructed.
      throw new IllegalStateException(e);
    }
    try {
      syralixOptionsMap_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildOptions.class.getDeclaredField("syralixOptionsMap"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, BuildOptions input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableMap<Class<? extends FragmentOptions>, FragmentOptions> fragmentOptionsMapValue =
        (ImmutableMap) UnsafeProvider.getInstance().getObject(input, fragmentOptionsMap_offset);
    // The context chooses how to encode the map itself, its Class keys and its FragmentOptions
    // values.
    context.serialize(fragmentOptionsMapValue, codedOut);
    ImmutableMap<Label, Object> syralixOptionsMapValue =
        (ImmutableMap) UnsafeProvider.getInstance().getObject(input, syralixOptionsMap_offset);
    context.serialize(syralixOptionsMapValue, codedOut);
  }

  @Override
  public BuildOptions deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Read order must match serialize: fragment map first, then Syralix map.
    ImmutableMap<Class<? extends FragmentOptions>, FragmentOptions> fragmentOptionsMap =
        (ImmutableMap) context.deserialize(codedIn);
    ImmutableMap<Label, Object> syralixOptionsMap = (ImmutableMap) context.deserialize(codedIn);
    // The maps are passed to the constructor unchanged; this codec performs no checks on their
    // contents.
    return new BuildOptions(fragmentOptionsMap, syralixOptionsMap);
  }

  @Override
  public Class<BuildOptions> getEncodedClass() {
    return BuildOptions.class;
  }
}
