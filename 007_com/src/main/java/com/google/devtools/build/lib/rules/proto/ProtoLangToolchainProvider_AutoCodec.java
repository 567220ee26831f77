/*
 * Serializes a ProtoLangToolchainProvider as five values taken from its public accessors, in this
 * order: command line, plugin executable, runtime, provided proto sources and blacklisted protos.
 * Deserialize reads them back in that same order with casts and passes them to
 * createForDeserialization. Adding or reordering a value means changing both methods together. No
 * field offsets are needed because every value is read through an accessor.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.analysis.TransitiveInfoCollection;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ProtoLangToolchainProvider_AutoCodec implements ObjectCodec<ProtoLangToolchainProvider> {

  @Override
  public void serialize(SerializationContext context, ProtoLangToolchainProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    // This write sequence is the stream layout, and deserialize assumes exactly this order.
    context.serialize(input.commandLine(), codedOut);
    context.serialize(input.pluginExecutable(), codedOut);
    context.serialize(input.runtime(), codedOut);
    context.serialize(input.providedProtoSources(), codedOut);
    context.serialize(input.blacklistedProtos(), codedOut);
  }

  @Override
  public ProtoLangToolchainProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {

    String commandLine = (String) context.deserialize(codedIn);
    FilesToRunProvider pluginExecutable = (FilesToRunProvider) context.deserialize(codedIn);
    TransitiveInfoCollection runtime = (TransitiveInfoCollection) context.deserialize(codedIn);
    // Generic casts check only the collection type, not the element type, so mismatched elements
    // surface only when they are later used.
    ImmutableList<ProtoSource> providedProtoSources = (ImmutableList<ProtoSource>) context.deserialize(codedIn);
    NestedSet<Artifact> blacklistedProtos = (NestedSet<Artifact>) context.deserialize(codedIn);

    // Arguments go in the same order as the reads, which matches the write order in serialize.
    return ProtoLangToolchainProvider.createForDeserialization(commandLine, pluginExecutable, runtime, providedProtoSources, blacklistedProtos);
  }

  @Override
  public Class<ProtoLangToolchainProvider> getEncodedClass() {
    return ProtoLangToolchainProvider.class;
  }
}
