/*
 * Encodes a conflict-finding Key as its action lookup key followed by its top-level artifact
 * context, both taken from public accessors and written through the serialization context. It
 * rebuilds the key with Key.create from the two values read back in the same order.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class TopLevelActionLookupConflictFindingFunction_Key_AutoCodec implements ObjectCodec<TopLevelActionLookupConflictFindingFunction.Key> {
  @Override
  public void serialize(SerializationContext context, TopLevelActionLookupConflictFindingFunction.Key input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Nothing separates the two values in the stream, so the decoder relies purely on order.
    // Adding a field means changing both methods in step.
    context.serialize(input.actionLookupKey(), codedOut);
    context.serialize(input.topLevelArtifactContext(), codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public TopLevelActionLookupConflictFindingFunction.Key deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Here the lookup key is read as the general ActionLookupKey type, so any kind of lookup key
    // that was written can be read back.
    ActionLookupKey actionLookupKey_ = (ActionLookupKey) context.deserialize(codedIn);
    TopLevelArtifactContext topLevelArtifactContext_ = (TopLevelArtifactContext) context.deserialize(codedIn);
    return TopLevelActionLookupConflictFindingFunction.Key.create(actionLookupKey_, topLevelArtifactContext_);
  }

  @Override
  public Class<TopLevelActionLookupConflictFindingFunction.Key> getEncodedClass() {
    return TopLevelActionLookupConflictFindingFunction.Key.class;
  }

}
