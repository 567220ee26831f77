/*
 * Writes and reads a JavaRuleOutputJarsProvider as three fields in fixed order: the outputJars
 * list, then the jdeps artifact, then the nativeHeaders artifact. The constructor resolves each
 * field's memory offset, and serialize reads the fields by those offsets rather than through
 * accessors. The list carries a presence flag and an int32 count, with each OutputJar handed to
 * the context, while the two artifacts go straight to the context, which encodes them including
 * any null. deserialize must read in the same order before passing everything to the create
 * factory.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Auto-generated codec for {@link com.google.devtools.build.lib.rules.java.JavaRuleOutputJarsProvider}.
 */
class JavaRuleOutputJarsProvider_AutoCodec implements ObjectCodec<JavaRuleOutputJarsProvider> {
  /**
   * Offsets of the provider's private fields, fixed after construction and used by every serialize
   * call.
   */
  private final long outputJars_offset;
  private final long jdeps_offset;
  private final long nativeHeaders_offset;
  JavaRuleOutputJarsProvider_AutoCodec() {
    try {
      // Each lookup has its own try block; a renamed or removed field throws IllegalStateException
      // as soon as the codec is built.
      outputJars_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaRuleOutputJarsProvider.class.getDeclaredField("outputJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      jdeps_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaRuleOutputJarsProvider.class.getDeclaredField("jdeps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      nativeHeaders_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaRuleOutputJarsProvider.class.getDeclaredField("nativeHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, JavaRuleOutputJarsProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The cast is unchecked and relies on the field holding an ImmutableList of OutputJar.
    ImmutableList<JavaRuleOutputJarsProvider.OutputJar> outputJars = (ImmutableList<JavaRuleOutputJarsProvider.OutputJar>) UnsafeProvider.getInstance().getObject(input, outputJars_offset);
    if (outputJars != null) {
      codedOut.writeBoolNoTag(true);
      // For two output jars this writes true, 2, and then the two jars as the context encodes
      // them.
      codedOut.writeInt32NoTag(Iterables.size(outputJars));
      for (JavaRuleOutputJarsProvider.OutputJar elt : outputJars) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Artifact jdeps = (Artifact) UnsafeProvider.getInstance().getObject(input, jdeps_offset);
    // No presence flag is written for the artifacts; whether null or not, their encoding is left
    // to the context.
    context.serialize(jdeps, codedOut);
    Artifact nativeHeaders = (Artifact) UnsafeProvider.getInstance().getObject(input, nativeHeaders_offset);
    context.serialize(nativeHeaders, codedOut);
  }
  @Override
  public JavaRuleOutputJarsProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<JavaRuleOutputJarsProvider.OutputJar> outputJars = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<JavaRuleOutputJarsProvider.OutputJar> outputJarsBuilder = ImmutableList.builder();
      int outputJarsLength = codedIn.readInt32();
      for (int i = 0; i < outputJarsLength; ++i) {
        JavaRuleOutputJarsProvider.OutputJar outputJarsTemp;
        outputJarsTemp = (JavaRuleOutputJarsProvider.OutputJar) context.deserialize(codedIn);
        // Elements go directly into the ImmutableList builder, which rejects nulls, so a null
        // OutputJar from the context ends deserialization with an exception.
        outputJarsBuilder.add(outputJarsTemp);
      }
      outputJars = outputJarsBuilder.build();
    }
    Artifact jdeps;
    jdeps = (Artifact) context.deserialize(codedIn);
    Artifact nativeHeaders;
    nativeHeaders = (Artifact) context.deserialize(codedIn);
    // outputJars is null here only when the presence flag was false.
    return JavaRuleOutputJarsProvider.create(outputJars, jdeps, nativeHeaders);
  }
  @Override
  public Class<JavaRuleOutputJarsProvider> getEncodedClass() {
    return JavaRuleOutputJarsProvider.class;
  }
}
