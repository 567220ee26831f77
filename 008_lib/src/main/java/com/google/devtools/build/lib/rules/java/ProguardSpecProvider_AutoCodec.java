/*
 * Converts a ProguardSpecProvider to and from a byte stream through its one field,
 * transitiveProguardSpecs, which is read by raw memory offset through UnsafeProvider rather than
 * through an accessor. The constructor resolves that offset once. serialize writes a presence
 * boolean and then, when the set is non-null, the set encoded by NestedSetCodec. deserialize reads
 * the same sequence back and hands the result, which may be null, to the constructor, so the read
 * and write order must stay identical.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ProguardSpecProvider_AutoCodec implements ObjectCodec<ProguardSpecProvider> {
  /**
   * Resolved once when the codec is built and reused on every serialize call, so no reflective
   * lookup happens per object.
   */
  private final long transitiveProguardSpecsOffset;
  ProguardSpecProvider_AutoCodec() {
    try {
      transitiveProguardSpecsOffset = UnsafeProvider.getInstance().objectFieldOffset(
          ProguardSpecProvider.class.getDeclaredField("transitiveProguardSpecs"));
    } catch (NoSuchFieldException e) {
      // Renaming or removing the field makes codec construction fail here instead of failing later
      // during serialization.
      throw new IllegalStateException(e);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(
      SerializationContext context, ProguardSpecProvider input, CodedOutputStream codedOut)
          throws SerializationException, IOException {
    // Reads the field straight from memory at the stored offset, which works whatever the field's
    // access modifier is.
    NestedSet<Artifact> transitiveProguardSpecs = (NestedSet<Artifact>) UnsafeProvider.getInstance()
        .getObject(input, transitiveProguardSpecsOffset);
    // A null set round-trips as a single false, and deserialize then passes null to the
    // constructor.
    if (transitiveProguardSpecs != null) {
      codedOut.writeBoolNoTag(true);
      new NestedSetCodec<Artifact>().serialize(context, transitiveProguardSpecs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public ProguardSpecProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
    NestedSet<Artifact> transitiveProguardSpecs = null;
    if (codedIn.readBool()) {
      transitiveProguardSpecs = new NestedSetCodec<Artifact>().deserialize(context, codedIn);
    }
    // When the flag read was false, the constructor receives null.
    return new ProguardSpecProvider(transitiveProguardSpecs);
  }

  @Override
  public Class<ProguardSpecProvider> getEncodedClass() {
    // Reports which type this codec encodes and decodes.
    return ProguardSpecProvider.class;
  }

}
