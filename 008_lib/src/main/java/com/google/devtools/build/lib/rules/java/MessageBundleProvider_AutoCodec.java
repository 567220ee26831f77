/*
 * Encodes a MessageBundleProvider as its list of message artifacts, read through getMessages. The
 * stream holds a presence bool, the element count, and each artifact in turn, written through the
 * SerializationContext. deserialize reads the same layout, rebuilds an immutable list, and passes
 * it to MessageBundleProvider.create.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class MessageBundleProvider_AutoCodec implements ObjectCodec<MessageBundleProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, MessageBundleProvider input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // For example, two artifacts are written as true, 2, and then the two artifact encodings. A
    // null list is written as a single false bool.
    if (input.getMessages() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.getMessages()));
      for (Artifact elt17 : (Iterable<Artifact>)input.getMessages()) {
        context.serialize(elt17, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public MessageBundleProvider deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    ImmutableList<Artifact> messages = null;
    // A false flag leaves messages null, and that null is passed on to create.
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> builder18 = (ImmutableList.Builder<Artifact>)new ImmutableList.Builder<Artifact>();
      Artifact buildTarget19 = null;
      // With a count of 0, the loop is skipped and an empty list results, which differs from the
      // null produced by a false flag.
      int count20 = codedIn.readInt32();
      for (int i21 = 0; i21 < count20; i21++) {
        buildTarget19 = (Artifact) context.deserialize(codedIn);
        builder18.add(buildTarget19);
      }
      messages = (ImmutableList<Artifact>) builder18.build();
    }
    // The provider is rebuilt through its factory method, not by setting fields directly.
    return MessageBundleProvider.create(messages);
  }

  @Override
  public Class<MessageBundleProvider> getEncodedClass() {
    return MessageBundleProvider.class;
  }
}
