/*
 * Converts a CcCompilationContext to and from a byte stream, field by field. The constructor looks
 * up the memory offset of each of fifteen private fields once. serialize uses those offsets to
 * read each field directly from an instance and writes the values in a fixed order. Object-typed
 * values go through the SerializationContext, and the single boolean is written raw. deserialize
 * reads the same fifteen values back in the same order and passes them to the CcCompilationContext
 * constructor, so the write order in serialize and the read order in deserialize must always match
 * exactly.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.util.Pair;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * AutoCodec for {@link
 * com.google.devtools.build.lib.rules.cpp.CcCompilationContext}.
 */
class CcCompilationContext_AutoCodec implements ObjectCodec<CcCompilationContext> {

  /**
   * Offsets of CcCompilationContext's private fields, one per encoded field, filled in once by the
   * constructor. serialize uses them to read field values directly, without accessors. They are
   * only meaningful for CcCompilationContext instances, and deserialize never uses them.
   */
  private final long commandLineCcCompilationContext_offset;
  private final long compilationPrerequisites_offset;
  private final long looseHdrsDirs_offset;
  private final long declaredIncludeSrcs_offset;
  private final long nonCodeInputs_offset;
  private final long headerInfo_offset;
  private final long transitiveModules_offset;
  private final long transitivePicModules_offset;
  private final long directModuleMaps_offset;
  private final long exportingModuleMaps_offset;
  private final long cppModuleMap_offset;
  /**
   * This offset points at a primitive boolean field, so serialize reads it with getBoolean rather
   * than getObject.
   */
  private final long propagateModuleMapAsActionInput_offset;
  private final long headersCheckingMode_offset;
  private final long virtualToOriginalHeaders_offset;
  private final long headerTokens_offset;
  /**
   * Each lookup is by the literal field name. If a field of CcCompilationContext is renamed or
   * removed, getDeclaredField throws NoSuchFieldException, and the codec fails here with
   * IllegalStateException at construction time rather than later while serializing.
   */
  CcCompilationContext_AutoCodec() {
    try {
      this.commandLineCcCompilationContext_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("commandLineCcCompilationContext"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.compilationPrerequisites_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("compilationPrerequisites"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.looseHdrsDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("looseHdrsDirs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.declaredIncludeSrcs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("declaredIncludeSrcs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.nonCodeInputs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("nonCodeInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.headerInfo_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("headerInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.transitiveModules_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("transitiveModules"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.transitivePicModules_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("transitivePicModules"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.directModuleMaps_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("directModuleMaps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.exportingModuleMaps_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("exportingModuleMaps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.cppModuleMap_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("cppModuleMap"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.propagateModuleMapAsActionInput_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("propagateModuleMapAsActionInput"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.headersCheckingMode_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("headersCheckingMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.virtualToOriginalHeaders_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("virtualToOriginalHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.headerTokens_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.class.getDeclaredField("headerTokens"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The suppression covers the casts to generic types such as NestedSet<Artifact>. Because of
   * erasure, only the raw type is checked at runtime, so a wrong element type would not be caught
   * here.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(SerializationContext context, CcCompilationContext input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The order of reads and writes in this method defines the stream layout: fourteen
    // context-encoded values with one raw boolean between cppModuleMap and headersCheckingMode.
    // Adding, removing or reordering a field here requires the same change in deserialize.
    CcCompilationContext.CommandLineCcCompilationContext unsafe_commandLineCcCompilationContext =
    (CcCompilationContext.CommandLineCcCompilationContext) UnsafeProvider.getInstance()
      .getObject(input, commandLineCcCompilationContext_offset);
    // Each object-typed field is handed to the context, which writes it into codedOut at the
    // current position.
    context.serialize(unsafe_commandLineCcCompilationContext, codedOut);
    NestedSet<Artifact> unsafe_compilationPrerequisites =
    (NestedSet<Artifact>) UnsafeProvider.getInstance()
      .getObject(input, compilationPrerequisites_offset);
    context.serialize(unsafe_compilationPrerequisites, codedOut);
    NestedSet<PathFragment> unsafe_looseHdrsDirs =
    (NestedSet<PathFragment>) UnsafeProvider.getInstance()
      .getObject(input, looseHdrsDirs_offset);
    context.serialize(unsafe_looseHdrsDirs, codedOut);
    NestedSet<Artifact> unsafe_declaredIncludeSrcs =
    (NestedSet<Artifact>) UnsafeProvider.getInstance()
      .getObject(input, declaredIncludeSrcs_offset);
    context.serialize(unsafe_declaredIncludeSrcs, codedOut);
    NestedSet<Artifact> unsafe_nonCodeInputs =
    (NestedSet<Artifact>) UnsafeProvider.getInstance()
      .getObject(input, nonCodeInputs_offset);
    context.serialize(unsafe_nonCodeInputs, codedOut);
    CcCompilationContext.HeaderInfo unsafe_headerInfo =
    (CcCompilationContext.HeaderInfo) UnsafeProvider.getInstance()
      .getObject(input, headerInfo_offset);
    context.serialize(unsafe_headerInfo, codedOut);
    // transitiveModules and transitivePicModules have the same type, so only their position in the
    // stream tells them apart.
    NestedSet<Artifact> unsafe_transitiveModules =
    (NestedSet<Artifact>) UnsafeProvider.getInstance()
      .getObject(input, transitiveModules_offset);
    context.serialize(unsafe_transitiveModules, codedOut);
    NestedSet<Artifact> unsafe_transitivePicModules =
    (NestedSet<Artifact>) UnsafeProvider.getInstance()
      .getObject(input, transitivePicModules_offset);
    context.serialize(unsafe_transitivePicModules, codedOut);
    ImmutableList<Artifact> unsafe_directModuleMaps =
    (ImmutableList<Artifact>) UnsafeProvider.getInstance()
      .getObject(input, directModuleMaps_offset);
    context.serialize(unsafe_directModuleMaps, codedOut);
    ImmutableList<CppModuleMap> unsafe_exportingModuleMaps =
    (ImmutableList<CppModuleMap>) UnsafeProvider.getInstance()
      .getObject(input, exportingModuleMaps_offset);
    context.serialize(unsafe_exportingModuleMaps, codedOut);
    CppModuleMap unsafe_cppModuleMap =
    (CppModuleMap) UnsafeProvider.getInstance()
      .getObject(input, cppModuleMap_offset);
    context.serialize(unsafe_cppModuleMap, codedOut);
    // The field is primitive, so it must be read with getBoolean. The cast is a no-op because
    // getBoolean already yields a boolean.
    boolean unsafe_propagateModuleMapAsActionInput =
    (boolean) UnsafeProvider.getInstance()
      .getBoolean(input, propagateModuleMapAsActionInput_offset);
    // Written directly, with no tag and without the context, as one varint byte: 1 for true, 0 for
    // false. deserialize reads it back with readBool at exactly this point in the sequence.
    codedOut.writeBoolNoTag(unsafe_propagateModuleMapAsActionInput);
    CppConfiguration.HeadersCheckingMode unsafe_headersCheckingMode =
    (CppConfiguration.HeadersCheckingMode) UnsafeProvider.getInstance()
      .getObject(input, headersCheckingMode_offset);
    context.serialize(unsafe_headersCheckingMode, codedOut);
    // The value is read as a NestedSet of string pairs and written as one value like the other
    // sets.
    NestedSet<Pair<String, String>> unsafe_virtualToOriginalHeaders =
    (NestedSet<Pair<String, String>>) UnsafeProvider.getInstance()
      .getObject(input, virtualToOriginalHeaders_offset);
    context.serialize(unsafe_virtualToOriginalHeaders, codedOut);
    NestedSet<Artifact> unsafe_headerTokens =
    (NestedSet<Artifact>) UnsafeProvider.getInstance()
      .getObject(input, headerTokens_offset);
    context.serialize(unsafe_headerTokens, codedOut);
  }

  /**
   * Reads the fifteen values in the same order serialize wrote them, then builds the result
   * through the normal constructor rather than by writing fields at offsets. If the stream holds a
   * value of the wrong raw type at some position, the matching cast throws ClassCastException.
   */
  @Override
  public CcCompilationContext deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The first value in the stream is the nested command-line context, which serialize wrote
    // first.
    CcCompilationContext.CommandLineCcCompilationContext commandLineCcCompilationContext =
    (CcCompilationContext.CommandLineCcCompilationContext) context.deserialize(codedIn);
    NestedSet<Artifact> compilationPrerequisites =
    (NestedSet<Artifact>) context.deserialize(codedIn);
    NestedSet<PathFragment> looseHdrsDirs =
    (NestedSet<PathFragment>) context.deserialize(codedIn);
    NestedSet<Artifact> declaredIncludeSrcs =
    (NestedSet<Artifact>) context.deserialize(codedIn);
    NestedSet<Artifact> nonCodeInputs =
    (NestedSet<Artifact>) context.deserialize(codedIn);
    CcCompilationContext.HeaderInfo headerInfo =
    (CcCompilationContext.HeaderInfo) context.deserialize(codedIn);
    NestedSet<Artifact> transitiveModules =
    (NestedSet<Artifact>) context.deserialize(codedIn);
    NestedSet<Artifact> transitivePicModules =
    (NestedSet<Artifact>) context.deserialize(codedIn);
    ImmutableList<Artifact> directModuleMaps =
    (ImmutableList<Artifact>) context.deserialize(codedIn);
    ImmutableList<CppModuleMap> exportingModuleMaps =
    (ImmutableList<CppModuleMap>) context.deserialize(codedIn);
    CppModuleMap cppModuleMap =
    (CppModuleMap) context.deserialize(codedIn);
    // readBool consumes the single raw byte written by writeBoolNoTag. Reading it anywhere else in
    // the sequence would misalign every value that follows.
    boolean propagateModuleMapAsActionInput =
    (boolean) codedIn.readBool();
    CppConfiguration.HeadersCheckingMode headersCheckingMode =
    (CppConfiguration.HeadersCheckingMode) context.deserialize(codedIn);
    NestedSet<Pair<String, String>> virtualToOriginalHeaders =
    (NestedSet<Pair<String, String>>) context.deserialize(codedIn);
    NestedSet<Artifact> headerTokens =
    (NestedSet<Artifact>) context.deserialize(codedIn);
    // The arguments must follow the constructor's parameter order. Several parameters share the
    // type NestedSet<Artifact>, so swapping two of them, for example transitiveModules and
    // transitivePicModules, would still compile but would assign the values to the wrong fields.
    return new CcCompilationContext(
      commandLineCcCompilationContext,
      compilationPrerequisites,
      looseHdrsDirs,
      declaredIncludeSrcs,
      nonCodeInputs,
      headerInfo,
      transitiveModules,
      transitivePicModules,
      directModuleMaps,
      exportingModuleMaps,
      cppModuleMap,
      propagateModuleMapAsActionInput,
      headersCheckingMode,
      virtualToOriginalHeaders,
      headerTokens
    );
  }

  /**
   * Reports the exact class this codec reads and writes, CcCompilationContext.class; subclasses
   * are not named here.
   */
  @Override
  public Class<CcCompilationContext> getEncodedClass() {
    return CcCompilationContext.class;
  }
}
