/*
 * Encodes a JavaToolchainTool as three context-serialized values in sequence: the tool, its data
 * artifacts and its JVM options. Unlike the provider codec, it reads through the tool's accessors
 * and rebuilds through JavaToolchainTool.create, so serialize and deserialize must keep the same
 * order.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class JavaToolchainTool_AutoCodec implements ObjectCodec<JavaToolchainTool> {

  /**
   * There are no offsets to resolve, since every value is read through an accessor.
   */
  JavaToolchainTool_AutoCodec() {}

  @SuppressWarnings("unchecked")
  @Override
  public void serialize(SerializationContext context, JavaToolchainTool input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
      // Writes tool, then data, then jvmOpts; deserialize reads them back in this order.
      context.serialize(input.tool(), codedOut);
      context.serialize(input.data(), codedOut);
      context.serialize(input.jvmOpts(), codedOut);
  }

  @SuppressWarnings("unchecked")
  @Override
  public JavaToolchainTool deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    FilesToRunProvider tool = (FilesToRunProvider) context.deserialize(codedIn);
    NestedSet<Artifact> data = (NestedSet<Artifact>) context.deserialize(codedIn);
    NestedSet<String> jvmOpts = (NestedSet<String>) context.deserialize(codedIn);
    // Rebuilt through the create factory instead of a constructor, which receives the values in
    // the order they were read.
    return JavaToolchainTool.create(tool, data, jvmOpts);
  }

  @Override
  public Class<JavaToolchainTool> getEncodedClass() {
    return JavaToolchainTool.class;
  }
}
