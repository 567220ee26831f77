/*
 * Encodes a TargetCompletionKey as three values in a fixed order: the action lookup key, the
 * top-level artifact context and the willTest flag. It rebuilds the key with
 * TargetCompletionKey.create from the same sequence. The two object values go through the
 * serialization context, which picks their codecs, while the boolean is written straight onto the
 * stream.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class TargetCompletionValue_TargetCompletionKey_AutoCodec implements ObjectCodec<TargetCompletionValue.TargetCompletionKey> {
  @Override
  public void serialize(SerializationContext context, TargetCompletionValue.TargetCompletionKey input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The write order here must match the read order in deserialize, because the stream carries no
    // field tags to tell the values apart.
    context.serialize(input.actionLookupKey(), codedOut);
    context.serialize(input.topLevelArtifactContext(), codedOut);
    codedOut.writeBoolNoTag(input.willTest());
  }

  @Override
  @SuppressWarnings("unchecked")
  public TargetCompletionValue.TargetCompletionKey deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // The lookup key is read back as a ConfiguredTargetKey, so a round trip requires
    // actionLookupKey() to have held one when it was written.
    ConfiguredTargetKey actionLookupKey_ = (ConfiguredTargetKey) context.deserialize(codedIn);
    TopLevelArtifactContext topLevelArtifactContext_ = (TopLevelArtifactContext) context.deserialize(codedIn);
    boolean willTest_ = codedIn.readBool();
    return TargetCompletionValue.TargetCompletionKey.create(actionLookupKey_, topLevelArtifactContext_, willTest_);
  }

  @Override
  public Class<TargetCompletionValue.TargetCompletionKey> getEncodedClass() {
    return TargetCompletionValue.TargetCompletionKey.class;
  }

}
