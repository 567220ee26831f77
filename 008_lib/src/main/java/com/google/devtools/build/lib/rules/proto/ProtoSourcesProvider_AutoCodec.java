/*
 * Encodes a ProtoSourcesProvider as seven values in a fixed order and rebuilds it through its
 * create factory. Four nested sets of artifacts and one nested set of strings are each guarded by
 * a presence boolean and written with NestedSetCodec. The direct sources are written as a counted
 * list, and the direct descriptor set goes through the context without a flag. deserialize reads
 * the values in exactly the order serialize wrote them, so the two methods must change together.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ProtoSourcesProvider_AutoCodec implements ObjectCodec<ProtoSourcesProvider> {
  @Override
  public void serialize(
      SerializationContext context, ProtoSourcesProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Each nested set is written as true plus its encoding, or as a single false when null, so a
    // null set reads back as null.
    if (input.getTransitiveImports() != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> TempNestedSetCodec = new NestedSetCodec<>();
      TempNestedSetCodec.serialize(context, input.getTransitiveImports(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.getTransitiveProtoSources() != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> TempNestedSetCodec1 = new NestedSetCodec<>();
      TempNestedSetCodec1.serialize(context, input.getTransitiveProtoSources(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The direct sources are written as true, the int32 count, then each artifact through the
    // context; unlike the nested sets, the elements have no presence flag of their own. Two
    // sources give true, 2, artifact, artifact.
    if (input.getDirectProtoSources() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.getDirectProtoSources()));
      for (Artifact elt : input.getDirectProtoSources()) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.getCheckDepsProtoSources() != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> TempNestedSetCodec2 = new NestedSetCodec<>();
      TempNestedSetCodec2.serialize(context, input.getCheckDepsProtoSources(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Written with no presence flag, so the reader takes the next value straight from
    // context.deserialize.
    context.serialize(input.directDescriptorSet(), codedOut);
    if (input.transitiveDescriptorSets() != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> TempNestedSetCodec3 = new NestedSetCodec<>();
      TempNestedSetCodec3.serialize(context, input.transitiveDescriptorSets(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // This set holds strings rather than artifacts, so its codec is typed NestedSetCodec<String>;
    // it is the last value in the stream.
    if (input.getTransitiveProtoPathFlags() != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<String> TempNestedSetCodec4 = new NestedSetCodec<>();
      TempNestedSetCodec4.serialize(context, input.getTransitiveProtoPathFlags(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public ProtoSourcesProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<Artifact> tmpTransitiveImports = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> TempNestedSetCodec = new NestedSetCodec<>();
      tmpTransitiveImports = TempNestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<Artifact> tmpTransitiveProtoSources = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> TempNestedSetCodec1 = new NestedSetCodec<>();
      tmpTransitiveProtoSources = TempNestedSetCodec1.deserialize(context, codedIn);
    }
    // Decoded into an ImmutableList whose size is the count read next; a count of zero yields an
    // empty list, and an absent flag leaves it null.
    ImmutableList<Artifact> tmpDirectProtoSources = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> tmpDirectProtoSources_builder_ =
          new ImmutableList.Builder<>();
      int tmpDirectProtoSources_size_ = codedIn.readInt32();
      for (int i = 0; i < tmpDirectProtoSources_size_; i++) {
        Artifact elt = null;
        elt = (Artifact) context.deserialize(codedIn);
        tmpDirectProtoSources_builder_.add(elt);
      }
      tmpDirectProtoSources = tmpDirectProtoSources_builder_.build();
    }
    NestedSet<Artifact> tmpCheckDepsProtoSources = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> TempNestedSetCodec2 = new NestedSetCodec<>();
      tmpCheckDepsProtoSources = TempNestedSetCodec2.deserialize(context, codedIn);
    }
    // Read between the check-deps set and the transitive descriptor sets, matching where serialize
    // wrote it.
    Artifact tmpDirectDescriptorSet = (Artifact) context.deserialize(codedIn);
    NestedSet<Artifact> tmpTransitiveDescriptorSets = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> TempNestedSetCodec3 = new NestedSetCodec<>();
      tmpTransitiveDescriptorSets = TempNestedSetCodec3.deserialize(context, codedIn);
    }
    NestedSet<String> tmpTransitiveProtoPathFlags = null;
    if (codedIn.readBool()) {
      NestedSetCodec<String> TempNestedSetCodec4 = new NestedSetCodec<>();
      tmpTransitiveProtoPathFlags = TempNestedSetCodec4.deserialize(context, codedIn);
    }
    // The seven decoded values are passed to create in stream order.
    return ProtoSourcesProvider.create(
        tmpTransitiveImports,
        tmpTransitiveProtoSources,
        tmpDirectProtoSources,
        tmpCheckDepsProtoSources,
        tmpDirectDescriptorSet,
        tmpTransitiveDescriptorSets,
        tmpTransitiveProtoPathFlags);
  }

  @Override
  public Class<ProtoSourcesProvider> getEncodedClass() {
    return ProtoSourcesProvider.class;
  }
}
