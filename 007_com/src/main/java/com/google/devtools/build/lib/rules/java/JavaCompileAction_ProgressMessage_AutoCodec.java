/*
 * Converts a JavaCompileAction.ProgressMessage to and from a serialized stream of five values:
 * prefix, output, sourceFiles, sourceJars and plugins. The constructor resolves one field offset
 * per field, once. serialize reads the fields through those offsets and passes each to the
 * serialization context in that order. deserialize reads them back in the same order and rebuilds
 * the message through its constructor.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class JavaCompileAction_ProgressMessage_AutoCodec implements ObjectCodec<JavaCompileAction.ProgressMessage> {
  // Field offsets used to read the private fields directly during serialization.
  private final long prefix_offset;
  private final long output_offset;
  private final long sourceFiles_offset;
  private final long sourceJars_offset;
  private final long plugins_offset;
  /**
   * A failed lookup surfaces as IllegalStateException when the codec is created, so a field rename
   * in ProgressMessage shows up before any message is encoded.
   */
  JavaCompileAction_ProgressMessage_AutoCodec() {
    try {
      prefix_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileAction.ProgressMessage.class.getDeclaredField("prefix"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      output_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileAction.ProgressMessage.class.getDeclaredField("output"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sourceFiles_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileAction.ProgressMessage.class.getDeclaredField("sourceFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sourceJars_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileAction.ProgressMessage.class.getDeclaredField("sourceJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      plugins_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileAction.ProgressMessage.class.getDeclaredField("plugins"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, JavaCompileAction.ProgressMessage input, CodedOutputStream codedOut) throws SerializationException, IOException {
    String prefix = (String) UnsafeProvider.getInstance().getObject(input, prefix_offset);
    context.serialize(prefix, codedOut);
    Artifact output = (Artifact) UnsafeProvider.getInstance().getObject(input, output_offset);
    context.serialize(output, codedOut);
    ImmutableSet<Artifact> sourceFiles = (ImmutableSet<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceFiles_offset);
    context.serialize(sourceFiles, codedOut);
    ImmutableList<Artifact> sourceJars = (ImmutableList<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceJars_offset);
    context.serialize(sourceJars, codedOut);
    // How the plugin data is encoded is left entirely to whatever the context uses for
    // JavaPluginInfo.JavaPluginData.
    JavaPluginInfo.JavaPluginData plugins = (JavaPluginInfo.JavaPluginData) UnsafeProvider.getInstance().getObject(input, plugins_offset);
    context.serialize(plugins, codedOut);
  }
  @Override
  public JavaCompileAction.ProgressMessage deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    String prefix = (String) context.deserialize(codedIn);
    Artifact output = (Artifact) context.deserialize(codedIn);
    ImmutableSet<Artifact> sourceFiles = (ImmutableSet<Artifact>) context.deserialize(codedIn);
    ImmutableList<Artifact> sourceJars = (ImmutableList<Artifact>) context.deserialize(codedIn);
    JavaPluginInfo.JavaPluginData plugins = (JavaPluginInfo.JavaPluginData) context.deserialize(codedIn);
    // The argument order follows the ProgressMessage constructor's parameters, which here match
    // the order of the stream.
    return new JavaCompileAction.ProgressMessage(prefix, output, sourceFiles, sourceJars, plugins);
  }
  @Override
  public Class<JavaCompileAction.ProgressMessage> getEncodedClass() {
    return JavaCompileAction.ProgressMessage.class;
  }
}
