/*
 * Encodes a ProtoLangToolchainProvider as four values in a fixed order and rebuilds it through its
 * create factory. The command line and the blacklisted proto set each get a presence boolean in
 * front of them. The plugin executable and the runtime go through the context, which chooses their
 * codecs. deserialize reads the four values back in the same order and passes them to create by
 * position.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.analysis.TransitiveInfoCollection;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ProtoLangToolchainProvider_AutoCodec
    implements ObjectCodec<ProtoLangToolchainProvider> {
  @Override
  public void serialize(
      SerializationContext context,
      ProtoLangToolchainProvider input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Writes a true flag followed by the ASCII-optimized string, or a lone false when the command
    // line is null; the reader checks the same flag before decoding.
    if (input.commandLine() != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.commandLine(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    context.serialize(input.pluginExecutable(), codedOut);
    context.serialize(input.runtime(), codedOut);
    if (input.blacklistedProtos() != null) {
      codedOut.writeBoolNoTag(true);
      // A fresh NestedSetCodec is made on each call, and the reader builds its own to decode the
      // set.
      NestedSetCodec<Artifact> TempNestedSetCodec = new NestedSetCodec<>();
      TempNestedSetCodec.serialize(context, input.blacklistedProtos(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public ProtoLangToolchainProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String tmpCommandLine = null;
    if (codedIn.readBool()) {
      tmpCommandLine = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    FilesToRunProvider tmpPluginExecutable = (FilesToRunProvider) context.deserialize(codedIn);
    TransitiveInfoCollection tmpRuntime =
        (TransitiveInfoCollection) context.deserialize(codedIn);
    NestedSet<Artifact> tmpBlacklistedProtos = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> TempNestedSetCodec = new NestedSetCodec<>();
      tmpBlacklistedProtos = TempNestedSetCodec.deserialize(context, codedIn);
    }
    // The decoded values are handed to create in stream order; a false flag leaves the command
    // line or the set null.
    return ProtoLangToolchainProvider.create(
        tmpCommandLine, tmpPluginExecutable, tmpRuntime, tmpBlacklistedProtos);
  }

  @Override
  public Class<ProtoLangToolchainProvider> getEncodedClass() {
    return ProtoLangToolchainProvider.class;
  }
}
