/*
 * Encodes a JavaCompilationArtifacts as four nested values read through its getters and rebuilds
 * it through the static create factory. The four values are the runtime jars, the compile-time
 * jars, the full compile-time jars and the compile-time dependency artifact. Serialize and
 * deserialize must keep the same order because values are matched only by position.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class JavaCompilationArtifacts_AutoCodec implements ObjectCodec<JavaCompilationArtifacts> {

  JavaCompilationArtifacts_AutoCodec() {
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void serialize(
      SerializationContext context,
      JavaCompilationArtifacts input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The first three values are all ImmutableList of Artifact, and casts of generic lists are
    // unchecked. A mix-up in their order would therefore decode without error and yield swapped
    // jar lists.
    context.serialize(input.getRuntimeJars(), codedOut);
    context.serialize(input.getCompileTimeJars(), codedOut);
    context.serialize(input.getFullCompileTimeJars(), codedOut);
    context.serialize(input.getCompileTimeDependencyArtifact(), codedOut);
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public JavaCompilationArtifacts deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact> runtimeJars = (com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact> compileTimeJars = (com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact> fullCompileTimeJars = (com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.Artifact compileTimeDependencyArtifact = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    // Arguments go to create in stream order: runtime, compile-time and full compile-time jars,
    // then the dependency artifact.
    return JavaCompilationArtifacts.create(runtimeJars, compileTimeJars, fullCompileTimeJars, compileTimeDependencyArtifact);
  }

  @Override
  public Class<JavaCompilationArtifacts> getEncodedClass() {
    return JavaCompilationArtifacts.class;
  }
}
