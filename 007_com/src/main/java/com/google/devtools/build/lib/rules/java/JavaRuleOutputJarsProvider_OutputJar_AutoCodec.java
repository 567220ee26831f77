package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * AutoCodec. Do not edit.
 */
class JavaRuleOutputJarsProvider_OutputJar_AutoCodec implements ObjectCodec<JavaRuleOutputJarsProvider.OutputJar> {
private final long classJar_offset;
private final long iJar_offset;
private final long manifestProto_offset;
private final long srcJars_offset;
JavaRuleOutputJarsProvider_OutputJar_AutoCodec() {
{
      long tempOffset;
      try {
        tempOffset = UnsafeProvider.getInstance().objectFieldOffset(JavaRuleOutputJarsProvider.OutputJar.class.getDeclaredField("classJar"));
      } catch(NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
      classJar_offset = tempOffset;
    }{
      long tempOffset;
      try {
        tempOffset = UnsafeProvider.getInstance().objectFieldOffset(JavaRuleOutputJarsProvider.OutputJar.class.getDeclaredField("iJar"));
      } catch(NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
      iJar_offset = tempOffset;
    }{
      long tempOffset;
      try {
        tempOffset = UnsafeProvider.getInstance().objectFieldOffset(JavaRuleOutputJarsProvider.OutputJar.class.getDeclaredField("manifestProto"));
      } catch(NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
      manifestProto_offset = tempOffset;
    }{
      long tempOffset;
      try {
        tempOffset = UnsafeProvider.getInstance().objectFieldOffset(JavaRuleOutputJarsProvider.OutputJar.class.getDeclaredField("srcJars"));
      } catch(NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
      srcJars_offset = tempOffset;
    }}
@SuppressWarnings("unchecked")
public void serialize(SerializationContext context, JavaRuleOutputJarsProvider.OutputJar input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Artifact unsafe_classJar = (Artifact) UnsafeProvider.getInstance().getObject(input, classJar_offset);
    context.serialize(unsafe_classJar, codedOut);
    Artifact unsafe_iJar = (Artifact) UnsafeProvider.getInstance().getObject(input, iJar_offset);
    context.serialize(unsafe_iJar, codedOut);
    Artifact unsafe_manifestProto = (Artifact) UnsafeProvider.getInstance().getObject(input, manifestProto_offset);
    context.serialize(unsafe_manifestProto, codedOut);
    Iterable<Artifact> unsafe_srcJars = (Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, srcJars_offset);
    context.serialize(unsafe_srcJars, codedOut);
  }
public JavaRuleOutputJarsProvider.OutputJar deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Artifact classJar_ = (Artifact) context.deserialize(codedIn);
    Artifact iJar_ = (Artifact) context.deserialize(codedIn);
    Artifact manifestProto_ = (Artifact) context.deserialize(codedIn);
    Iterable<Artifact> srcJars_ = (Iterable<Artifact>) context.deserialize(codedIn);
    return new JavaRuleOutputJarsProvider.OutputJar(classJar_, iJar_, manifestProto_, srcJars_);
  }
public Class<JavaRuleOutputJarsProvider.OutputJar> getEncodedClass() {
    return JavaRuleOutputJarsProvider.OutputJar.class;
  }
}
