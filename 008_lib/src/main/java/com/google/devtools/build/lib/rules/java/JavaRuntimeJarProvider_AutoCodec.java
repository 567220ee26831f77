/*
 * Encodes a JavaRuntimeJarProvider as its single runtimeJars list and rebuilds it from that list.
 * serialize reads the private field through an offset resolved once in the constructor. It writes
 * a presence flag, then the element count, then each Artifact through the context. deserialize
 * reads the same sequence into an ImmutableList and passes it to the JavaRuntimeJarProvider
 * constructor.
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

/** AutoCodec for {@link com.google.devtools.build.lib.rules.java.JavaRuntimeJarProvider}. */
class JavaRuntimeJarProvider_AutoCodec implements ObjectCodec<JavaRuntimeJarProvider> {
  private final long runtimeJars_offset;
  JavaRuntimeJarProvider_AutoCodec() {
    try {
      Class<?> fieldClass = JavaRuntimeJarProvider.class;
      // Fails construction with IllegalStateException if JavaRuntimeJarProvider has no declared
      // field named runtimeJars.
      runtimeJars_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("runtimeJars"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
  }
  @Override
  public void serialize(SerializationContext context, JavaRuntimeJarProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
    ImmutableList<Artifact> runtimeJars = (ImmutableList<Artifact>) UnsafeProvider.getInstance().getObject(input, runtimeJars_offset);
    if (runtimeJars != null) {
      codedOut.writeBoolNoTag(true);
      // The count tells deserialize how many Artifact entries to read. For example, a list of
      // three jars writes true, 3, then three artifacts, while an empty list writes true, 0 and
      // stays distinct from null, which writes only false.
      codedOut.writeInt32NoTag(Iterables.size(runtimeJars));
      for (Artifact elt : runtimeJars) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  public JavaRuntimeJarProvider deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    ImmutableList<Artifact> runtimeJars_;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> runtimeJarsBuilder = new ImmutableList.Builder<>();
      // A count of zero skips the loop and yields an empty list rather than null.
      int runtimeJarsSize = codedIn.readInt32();
      for (int i = 0; i < runtimeJarsSize; i++) {
        Artifact runtimeJarsElt = (Artifact) context.deserialize(codedIn);
        runtimeJarsBuilder.add(runtimeJarsElt);
      }
      runtimeJars_ = runtimeJarsBuilder.build();
    } else {
      runtimeJars_ = null;
    }
    return new JavaRuntimeJarProvider(runtimeJars_);
  }
  @Override
  public Class<JavaRuntimeJarProvider> getEncodedClass() {
    return JavaRuntimeJarProvider.class;
  }
}
