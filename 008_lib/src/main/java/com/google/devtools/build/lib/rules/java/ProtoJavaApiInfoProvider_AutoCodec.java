/*
 * Encodes a ProtoJavaApiInfoProvider as a flat, untagged stream. Reference values are handed to
 * the SerializationContext one by one. The three runtime lists and the jar map are each written as
 * a presence boolean, then an int32 count, then their elements, and the trailing flags and API
 * version are written as raw primitives. deserialize reads the same values in exactly the same
 * order and passes them, by position, to ProtoJavaApiInfoProvider.create. No field tags or
 * boundaries are written, so adding, removing or reordering a value in one method without the
 * other shifts every later read.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ProtoJavaApiInfoProvider_AutoCodec implements ObjectCodec<ProtoJavaApiInfoProvider> {
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(
      SerializationContext context, ProtoJavaApiInfoProvider input, CodedOutputStream codedOut)
          throws SerializationException, IOException {
    // These twelve values go through the context one after another, and their order fixes the
    // order of the twelve matching reads in deserialize. The casts only pick the static type
    // passed in and do not change what is written.
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArgs) input.getJavaCompilationContext(), codedOut);
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArgs) input.getTransitiveJavaCompilationArgs(), codedOut);
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArgs) input.getTransitiveJavaRpcLibs(), codedOut);
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArgs) input.getTransitiveJavaCompilationArgs1(), codedOut);
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArgs) input.getTransitiveJavaCompilationArgsMutable(), codedOut);
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArgs) input.getTransitiveJavaCompilationArgsImmutable(), codedOut);
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArtifacts) input.getJavaCompilationArtifacts1(), codedOut);
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArtifacts) input.getJavaCompilationArtifactsMutable(), codedOut);
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArtifacts) input.getJavaCompilationArtifactsImmutable(), codedOut);
    context.serialize((com.google.devtools.build.lib.actions.Artifact) input.sourceJar1(), codedOut);
    context.serialize((com.google.devtools.build.lib.actions.Artifact) input.sourceJarMutable(), codedOut);
    context.serialize((com.google.devtools.build.lib.actions.Artifact) input.sourceJarImmutable(), codedOut);
    // The presence flag keeps null apart from empty: null writes only false, while an empty list
    // writes true and then a count of 0.
    if (input.getProtoRuntime1() != null) {
      codedOut.writeBoolNoTag(true);
      // The getter is called again for the count and for the loop, so it must yield the same
      // elements each time: the count tells deserialize how many elements to read. For example, a
      // list of two writes true, 2, element, element.
      codedOut.writeInt32NoTag(Iterables.size(input.getProtoRuntime1()));
      for (com.google.devtools.build.lib.analysis.TransitiveInfoCollection value : input.getProtoRuntime1()) {
        context.serialize((com.google.devtools.build.lib.analysis.TransitiveInfoCollection) value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Same layout as the first list: flag, count, then each element through the context.
    if (input.getProtoRuntimeMutable() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.getProtoRuntimeMutable()));
      for (com.google.devtools.build.lib.analysis.TransitiveInfoCollection value : input.getProtoRuntimeMutable()) {
        context.serialize((com.google.devtools.build.lib.analysis.TransitiveInfoCollection) value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Third list, same layout again; the three lists must stay in this order to match the reads.
    if (input.getProtoRuntimeImmutable() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.getProtoRuntimeImmutable()));
      for (com.google.devtools.build.lib.analysis.TransitiveInfoCollection value : input.getProtoRuntimeImmutable()) {
        context.serialize((com.google.devtools.build.lib.analysis.TransitiveInfoCollection) value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Written after all three lists, and read back at the same position.
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArgs) input.getTransitiveProtoRuntime1(), codedOut);
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArgs) input.getTransitiveProtoRuntimeMutable(), codedOut);
    context.serialize((com.google.devtools.build.lib.rules.java.JavaCompilationArgs) input.getTransitiveProtoRuntimeImmutable(), codedOut);
    // The map follows the same null-versus-empty scheme. Entries are written as alternating key
    // and value, so a one-entry map becomes true, 1, key, value.
    if (input.getCompileTimeJarToRuntimeJar() != null) {
      codedOut.writeBoolNoTag(true);
      // size() must equal the number of entries the loop below writes, because the reader trusts
      // this count.
      codedOut.writeInt32NoTag(input.getCompileTimeJarToRuntimeJar().size());
      for (java.util.Map.Entry<com.google.devtools.build.lib.actions.Artifact, com.google.devtools.build.lib.actions.Artifact> entry : input.getCompileTimeJarToRuntimeJar().entrySet()) {
        context.serialize(entry.getKey(), codedOut);
        context.serialize(entry.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Primitives need no presence flag, so these five values are written bare: the mixed-version
    // flag, the API version as an int32, then three booleans.
    codedOut.writeBoolNoTag(input.hasMixedApiVersions());
    codedOut.writeInt32NoTag(input.getApiVersion());
    codedOut.writeBoolNoTag(input.supportsProto1());
    codedOut.writeBoolNoTag(input.supportsProto2Mutable());
    codedOut.writeBoolNoTag(input.hasProto1OnlyDependency());
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public ProtoJavaApiInfoProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
    // Each read consumes exactly what the matching write produced, so these statements mirror
    // serialize one for one.
    com.google.devtools.build.lib.rules.java.JavaCompilationArgs javaCompilationContext = (com.google.devtools.build.lib.rules.java.JavaCompilationArgs) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.java.JavaCompilationArgs transitiveJavaCompilationArgs = (com.google.devtools.build.lib.rules.java.JavaCompilationArgs) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.java.JavaCompilationArgs transitiveJavaRpcLibs = (com.google.devtools.build.lib.rules.java.JavaCompilationArgs) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.java.JavaCompilationArgs transitiveJavaCompilationArgs1 = (com.google.devtools.build.lib.rules.java.JavaCompilationArgs) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.java.JavaCompilationArgs transitiveJavaCompilationArgsMutable = (com.google.devtools.build.lib.rules.java.JavaCompilationArgs) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.java.JavaCompilationArgs transitiveJavaCompilationArgsImmutable = (com.google.devtools.build.lib.rules.java.JavaCompilationArgs) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.java.JavaCompilationArtifacts javaCompilationArtifacts1 = (com.google.devtools.build.lib.rules.java.JavaCompilationArtifacts) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.java.JavaCompilationArtifacts javaCompilationArtifactsMutable = (com.google.devtools.build.lib.rules.java.JavaCompilationArtifacts) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.java.JavaCompilationArtifacts javaCompilationArtifactsImmutable = (com.google.devtools.build.lib.rules.java.JavaCompilationArtifacts) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.Artifact sourceJar = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.Artifact sourceJarMutable = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.Artifact sourceJarImmutable = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    // Stays null unless the flag is true, so a list written as null comes back null, and an empty
    // one comes back as an empty ImmutableList.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.analysis.TransitiveInfoCollection> protoRuntime = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.analysis.TransitiveInfoCollection> protoRuntimeBuilder_ = ImmutableList.builder();
      // The loop reads exactly this many elements. A count of zero, or a negative count, runs no
      // iterations and gives an empty list.
      int length_ = codedIn.readInt32();
      for (int i_ = 0; i_ < length_; ++i_) {
        com.google.devtools.build.lib.analysis.TransitiveInfoCollection value_ = (com.google.devtools.build.lib.analysis.TransitiveInfoCollection) context.deserialize(codedIn);
        protoRuntimeBuilder_.add(value_);
      }
      // Guava's ImmutableList.Builder rejects null elements, so every element read here must be
      // non-null for the build to succeed.
      protoRuntime = protoRuntimeBuilder_.build();
    }
    // Same pattern as the list above, for the second list in stream order.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.analysis.TransitiveInfoCollection> protoRuntimeMutable = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.analysis.TransitiveInfoCollection> protoRuntimeMutableBuilder_ = ImmutableList.builder();
      int length_ = codedIn.readInt32();
      for (int i_ = 0; i_ < length_; ++i_) {
        com.google.devtools.build.lib.analysis.TransitiveInfoCollection value_ = (com.google.devtools.build.lib.analysis.TransitiveInfoCollection) context.deserialize(codedIn);
        protoRuntimeMutableBuilder_.add(value_);
      }
      protoRuntimeMutable = protoRuntimeMutableBuilder_.build();
    }
    // Same pattern again, for the third list in stream order.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.analysis.TransitiveInfoCollection> protoRuntimeImmutable = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.analysis.TransitiveInfoCollection> protoRuntimeImmutableBuilder_ = ImmutableList.builder();
      int length_ = codedIn.readInt32();
      for (int i_ = 0; i_ < length_; ++i_) {
        com.google.devtools.build.lib.analysis.TransitiveInfoCollection value_ = (com.google.devtools.build.lib.analysis.TransitiveInfoCollection) context.deserialize(codedIn);
        protoRuntimeImmutableBuilder_.add(value_);
      }
      protoRuntimeImmutable = protoRuntimeImmutableBuilder_.build();
    }
    // These three are read only after all three lists have been consumed, matching their write
    // position.
    com.google.devtools.build.lib.rules.java.JavaCompilationArgs transitiveProtoRuntime = (com.google.devtools.build.lib.rules.java.JavaCompilationArgs) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.java.JavaCompilationArgs transitiveProtoRuntimeMutable = (com.google.devtools.build.lib.rules.java.JavaCompilationArgs) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.java.JavaCompilationArgs transitiveProtoRuntimeImmutable = (com.google.devtools.build.lib.rules.java.JavaCompilationArgs) context.deserialize(codedIn);
    java.util.Map<com.google.devtools.build.lib.actions.Artifact, com.google.devtools.build.lib.actions.Artifact> compileTimeJarToRuntimeJar = null;
    if (codedIn.readBool()) {
      // LinkedHashMap keeps entries in stream order, which is the iteration order of the map that
      // was written. A repeated key would keep the later value.
      java.util.LinkedHashMap<com.google.devtools.build.lib.actions.Artifact, com.google.devtools.build.lib.actions.Artifact> compileTimeJarToRuntimeJarBuilder_ = new java.util.LinkedHashMap<>();
      int length_ = codedIn.readInt32();
      for (int i_ = 0; i_ < length_; ++i_) {
        com.google.devtools.build.lib.actions.Artifact key_ = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
        com.google.devtools.build.lib.actions.Artifact value_ = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
        // The key is read before the value, matching the write order of each entry.
        compileTimeJarToRuntimeJarBuilder_.put(key_, value_);
      }
      // The LinkedHashMap itself is passed on, with no immutable copy made here.
      compileTimeJarToRuntimeJar = compileTimeJarToRuntimeJarBuilder_;
    }
    // The five trailing primitives are read bare, in the order they were written.
    boolean mixedApiVersions = codedIn.readBool();
    int apiVersion = codedIn.readInt32();
    boolean supportsProto1 = codedIn.readBool();
    boolean supportsProto2Mutable = codedIn.readBool();
    boolean hasProto1OnlyDependency = codedIn.readBool();
    // The arguments are positional: all twenty-four locals go to create in read order. Any change
    // to the stream layout must keep this argument list aligned with create's parameters.
    return ProtoJavaApiInfoProvider.create(javaCompilationContext,
        transitiveJavaCompilationArgs,
        transitiveJavaRpcLibs,
        transitiveJavaCompilationArgs1,
        transitiveJavaCompilationArgsMutable,
        transitiveJavaCompilationArgsImmutable,
        javaCompilationArtifacts1,
        javaCompilationArtifactsMutable,
        javaCompilationArtifactsImmutable,
        sourceJar,
        sourceJarMutable,
        sourceJarImmutable,
        protoRuntime,
        protoRuntimeMutable,
        protoRuntimeImmutable,
        transitiveProtoRuntime,
        transitiveProtoRuntimeMutable,
        transitiveProtoRuntimeImmutable,
        compileTimeJarToRuntimeJar,
        mixedApiVersions,
        apiVersion,
        supportsProto1,
        supportsProto2Mutable,
        hasProto1OnlyDependency
    );
  }

  @Override
  public Class<ProtoJavaApiInfoProvider> getEncodedClass() {
    // Reports which type this codec encodes and decodes.
    return ProtoJavaApiInfoProvider.class;
  }

}
