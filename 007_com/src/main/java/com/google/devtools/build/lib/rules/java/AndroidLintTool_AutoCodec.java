/*
 * Encodes an AndroidLintTool as three nested values taken from its accessors (the tool, its option
 * strings and its package configurations) and rebuilds it through the static create factory. No
 * field offsets are needed because each of the three values is reachable through an accessor.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class AndroidLintTool_AutoCodec implements ObjectCodec<AndroidLintTool> {

  AndroidLintTool_AutoCodec() {
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void serialize(
      SerializationContext context, AndroidLintTool input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Write order is tool, options, package configuration, and deserialize reads the same three
    // positions. Options and packageConfiguration are both ImmutableList, and generic casts are
    // unchecked, so a swap would only surface later when elements are used.
    context.serialize(input.tool(), codedOut);
    context.serialize(input.options(), codedOut);
    context.serialize(input.packageConfiguration(), codedOut);
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public AndroidLintTool deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.rules.java.JavaToolchainTool tool = (com.google.devtools.build.lib.rules.java.JavaToolchainTool) context.deserialize(codedIn);
    com.google.common.collect.ImmutableList<String> options = (com.google.common.collect.ImmutableList<String>) context.deserialize(codedIn);
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.rules.java.JavaPackageConfigurationProvider> packageConfiguration = (com.google.common.collect.ImmutableList<com.google.devtools.build.lib.rules.java.JavaPackageConfigurationProvider>) context.deserialize(codedIn);
    return AndroidLintTool.create(tool, options, packageConfiguration);
  }

  @Override
  public Class<AndroidLintTool> getEncodedClass() {
    return AndroidLintTool.class;
  }
}
