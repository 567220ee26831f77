/*
 * Encodes a CcCompilationContext.HeaderInfo as nine values in a fixed order and rebuilds it from
 * them. The constructor looks up each private field's memory offset once. serialize then reads the
 * fields straight from the object through those offsets, without getters, and passes each to the
 * serialization context in turn. deserialize reads the same nine values back in the same order and
 * hands them to the HeaderInfo constructor. Values are read back purely by position, so the write
 * order, the read order and the constructor argument order must always agree.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcCompilationContext_HeaderInfo_AutoCodec
    implements ObjectCodec<CcCompilationContext.HeaderInfo> {
  /**
   * Raw offsets of HeaderInfo's private fields, fixed at construction and reused on every
   * serialize call; each holds the field named by the string in its lookup below.
   */
  private final long headerModule_offset;
  private final long picHeaderModule_offset;
  private final long modularPublicHeaders_offset;
  private final long modularPrivateHeaders_offset;
  private final long textualHeaders_offset;
  private final long separateModuleHeaders_offset;
  private final long separateModule_offset;
  private final long separatePicModule_offset;
  private final long deps_offset;

  /**
   * Each lookup sits in its own try, and a missing field turns into an IllegalStateException when
   * the codec is built. If a HeaderInfo field is renamed, the matching string here must change
   * too, or this codec can no longer be created.
   */
  CcCompilationContext_HeaderInfo_AutoCodec() {
    try {
      headerModule_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcCompilationContext.HeaderInfo.class.getDeclaredField("headerModule"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      picHeaderModule_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcCompilationContext.HeaderInfo.class.getDeclaredField("picHeaderModule"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      modularPublicHeaders_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcCompilationContext.HeaderInfo.class
              .getDeclaredField("modularPublicHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      modularPrivateHeaders_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcCompilationContext.HeaderInfo.class
              .getDeclaredField("modularPrivateHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      textualHeaders_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcCompilationContext.HeaderInfo.class
              .getDeclaredField("textualHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      separateModuleHeaders_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcCompilationContext.HeaderInfo.class
              .getDeclaredField("separateModuleHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      separateModule_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcCompilationContext.HeaderInfo.class
              .getDeclaredField("separateModule"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      separatePicModule_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcCompilationContext.HeaderInfo.class
              .getDeclaredField("separatePicModule"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      deps_offset =
        UnsafeProvider.getInstance()
          .objectFieldOffset(
            CcCompilationContext.HeaderInfo.class.getDeclaredField("deps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes headerModule, picHeaderModule, the four header lists, separateModule, separatePicModule
   * and then deps. The casts are unchecked, so a field whose declared type changes still compiles
   * here but fails at run time.
   */
  @Override
  public void serialize(
      SerializationContext context, CcCompilationContext.HeaderInfo input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Artifact.DerivedArtifact autoCodecheaderModule =
      (Artifact.DerivedArtifact)
        UnsafeProvider.getInstance().getObject(input, headerModule_offset);
    context.serialize(autoCodecheaderModule, codedOut);
    Artifact.DerivedArtifact autoCodecpicHeaderModule =
      (Artifact.DerivedArtifact)
        UnsafeProvider.getInstance().getObject(input, picHeaderModule_offset);
    context.serialize(autoCodecpicHeaderModule, codedOut);
    ImmutableList<Artifact> autoCodecmodularPublicHeaders =
      (ImmutableList<Artifact>)
        UnsafeProvider.getInstance().getObject(input, modularPublicHeaders_offset);
    context.serialize(autoCodecmodularPublicHeaders, codedOut);
    ImmutableList<Artifact> autoCodecmodularPrivateHeaders =
      (ImmutableList<Artifact>)
        UnsafeProvider.getInstance().getObject(input, modularPrivateHeaders_offset);
    context.serialize(autoCodecmodularPrivateHeaders, codedOut);
    ImmutableList<Artifact> autoCodectextualHeaders =
      (ImmutableList<Artifact>)
        UnsafeProvider.getInstance().getObject(input, textualHeaders_offset);
    context.serialize(autoCodectextualHeaders, codedOut);
    ImmutableList<Artifact> autoCodecseparateModuleHeaders =
      (ImmutableList<Artifact>)
        UnsafeProvider.getInstance().getObject(input, separateModuleHeaders_offset);
    context.serialize(autoCodecseparateModuleHeaders, codedOut);
    Artifact.DerivedArtifact autoCodecseparateModule =
      (Artifact.DerivedArtifact)
        UnsafeProvider.getInstance().getObject(input, separateModule_offset);
    context.serialize(autoCodecseparateModule, codedOut);
    Artifact.DerivedArtifact autoCodecseparatePicModule =
      (Artifact.DerivedArtifact)
        UnsafeProvider.getInstance().getObject(input, separatePicModule_offset);
    context.serialize(autoCodecseparatePicModule, codedOut);
    // deps holds further HeaderInfo values, so the encoded form nests; it is written last, after
    // this object's own eight fields.
    ImmutableList<CcCompilationContext.HeaderInfo> autoCodecdeps =
      (ImmutableList<CcCompilationContext.HeaderInfo>)
        UnsafeProvider.getInstance().getObject(input, deps_offset);
    context.serialize(autoCodecdeps, codedOut);
  }

  /**
   * Makes exactly nine reads, matching the nine writes in serialize. Adding a field to HeaderInfo
   * means adding a write, a read and a constructor argument, each at the same position.
   */
  @Override
  public CcCompilationContext.HeaderInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Artifact.DerivedArtifact autoCodecheaderModule =
      (Artifact.DerivedArtifact) context.deserialize(codedIn);
    Artifact.DerivedArtifact autoCodecpicHeaderModule =
      (Artifact.DerivedArtifact) context.deserialize(codedIn);
    ImmutableList<Artifact> autoCodecmodularPublicHeaders =
      (ImmutableList<Artifact>) context.deserialize(codedIn);
    ImmutableList<Artifact> autoCodecmodularPrivateHeaders =
      (ImmutableList<Artifact>) context.deserialize(codedIn);
    ImmutableList<Artifact> autoCodectextualHeaders =
      (ImmutableList<Artifact>) context.deserialize(codedIn);
    ImmutableList<Artifact> autoCodecseparateModuleHeaders =
      (ImmutableList<Artifact>) context.deserialize(codedIn);
    Artifact.DerivedArtifact autoCodecseparateModule =
      (Artifact.DerivedArtifact) context.deserialize(codedIn);
    Artifact.DerivedArtifact autoCodecseparatePicModule =
      (Artifact.DerivedArtifact) context.deserialize(codedIn);
    ImmutableList<CcCompilationContext.HeaderInfo> autoCodecdeps =
      (ImmutableList<CcCompilationContext.HeaderInfo>) context.deserialize(codedIn);
    // Arguments follow the same order as the reads. separateModule and separatePicModule are both
    // DerivedArtifact, and so are headerModule and picHeaderModule, so swapping either pair would
    // still compile but quietly exchange the values.
    return new CcCompilationContext.HeaderInfo(
      autoCodecheaderModule,
      autoCodecpicHeaderModule,
      autoCodecmodularPublicHeaders,
      autoCodecmodularPrivateHeaders,
      autoCodectextualHeaders,
      autoCodecseparateModuleHeaders,
      autoCodecseparateModule,
      autoCodecseparatePicModule,
      autoCodecdeps);
  }

  /**
   * Tells the serialization framework that this codec handles HeaderInfo.
   */
  @Override
  public Class<CcCompilationContext.HeaderInfo> getEncodedClass() {
    return CcCompilationContext.HeaderInfo.class;
  }
}
