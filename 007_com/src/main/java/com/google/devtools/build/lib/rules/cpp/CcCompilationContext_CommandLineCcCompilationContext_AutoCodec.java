/*
 * Converts a CcCompilationContext.CommandLineCcCompilationContext to and from a byte stream. The
 * constructor resolves the offsets of its seven private list fields once. serialize reads each
 * field at its offset and hands it to the SerializationContext in a fixed order. deserialize reads
 * seven values back in that same order and rebuilds the object with its constructor, so both
 * methods must list the fields identically.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * AutoCodec for {@link
 * com.google.devtools.build.lib.rules.cpp.CcCompilationContext.CommandLineCcCompilationContext}.
 */
class CcCompilationContext_CommandLineCcCompilationContext_AutoCodec implements ObjectCodec<CcCompilationContext.CommandLineCcCompilationContext> {

  /**
   * Offsets of the seven private fields, filled in once by the constructor. serialize uses them to
   * read values directly, and they apply only to CommandLineCcCompilationContext instances.
   */
  private final long includeDirs_offset;
  private final long quoteIncludeDirs_offset;
  private final long systemIncludeDirs_offset;
  private final long frameworkIncludeDirs_offset;
  private final long externalIncludeDirs_offset;
  private final long defines_offset;
  private final long localDefines_offset;
  /**
   * Each field is looked up by its literal name. If any field is missing, NoSuchFieldException
   * becomes IllegalStateException, so the codec cannot be constructed at all.
   */
  CcCompilationContext_CommandLineCcCompilationContext_AutoCodec() {
    try {
      this.includeDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.CommandLineCcCompilationContext.class.getDeclaredField("includeDirs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.quoteIncludeDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.CommandLineCcCompilationContext.class.getDeclaredField("quoteIncludeDirs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.systemIncludeDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.CommandLineCcCompilationContext.class.getDeclaredField("systemIncludeDirs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.frameworkIncludeDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.CommandLineCcCompilationContext.class.getDeclaredField("frameworkIncludeDirs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.externalIncludeDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.CommandLineCcCompilationContext.class.getDeclaredField("externalIncludeDirs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.defines_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.CommandLineCcCompilationContext.class.getDeclaredField("defines"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.localDefines_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CcCompilationContext.CommandLineCcCompilationContext.class.getDeclaredField("localDefines"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The generic casts below are unchecked. Only the raw ImmutableList type is verified at runtime,
   * not whether the elements are PathFragments or Strings.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(SerializationContext context, CcCompilationContext.CommandLineCcCompilationContext input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The stream layout is five path lists followed by two string lists, in exactly this order.
    ImmutableList<PathFragment> unsafe_includeDirs =
    (ImmutableList<PathFragment>) UnsafeProvider.getInstance()
      .getObject(input, includeDirs_offset);
    context.serialize(unsafe_includeDirs, codedOut);
    ImmutableList<PathFragment> unsafe_quoteIncludeDirs =
    (ImmutableList<PathFragment>) UnsafeProvider.getInstance()
      .getObject(input, quoteIncludeDirs_offset);
    context.serialize(unsafe_quoteIncludeDirs, codedOut);
    ImmutableList<PathFragment> unsafe_systemIncludeDirs =
    (ImmutableList<PathFragment>) UnsafeProvider.getInstance()
      .getObject(input, systemIncludeDirs_offset);
    context.serialize(unsafe_systemIncludeDirs, codedOut);
    ImmutableList<PathFragment> unsafe_frameworkIncludeDirs =
    (ImmutableList<PathFragment>) UnsafeProvider.getInstance()
      .getObject(input, frameworkIncludeDirs_offset);
    context.serialize(unsafe_frameworkIncludeDirs, codedOut);
    ImmutableList<PathFragment> unsafe_externalIncludeDirs =
    (ImmutableList<PathFragment>) UnsafeProvider.getInstance()
      .getObject(input, externalIncludeDirs_offset);
    context.serialize(unsafe_externalIncludeDirs, codedOut);
    ImmutableList<String> unsafe_defines =
    (ImmutableList<String>) UnsafeProvider.getInstance()
      .getObject(input, defines_offset);
    // defines and localDefines are both ImmutableList<String>, so the stream tells them apart only
    // by position. Writing them in the other order would swap them on read.
    context.serialize(unsafe_defines, codedOut);
    ImmutableList<String> unsafe_localDefines =
    (ImmutableList<String>) UnsafeProvider.getInstance()
      .getObject(input, localDefines_offset);
    context.serialize(unsafe_localDefines, codedOut);
  }

  /**
   * Reads the seven values in serialize's order and builds the result with the constructor; the
   * offsets are not used here. A value of the wrong raw type at any position throws
   * ClassCastException at its cast.
   */
  @Override
  public CcCompilationContext.CommandLineCcCompilationContext deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<PathFragment> includeDirs =
    (ImmutableList<PathFragment>) context.deserialize(codedIn);
    ImmutableList<PathFragment> quoteIncludeDirs =
    (ImmutableList<PathFragment>) context.deserialize(codedIn);
    ImmutableList<PathFragment> systemIncludeDirs =
    (ImmutableList<PathFragment>) context.deserialize(codedIn);
    ImmutableList<PathFragment> frameworkIncludeDirs =
    (ImmutableList<PathFragment>) context.deserialize(codedIn);
    ImmutableList<PathFragment> externalIncludeDirs =
    (ImmutableList<PathFragment>) context.deserialize(codedIn);
    ImmutableList<String> defines =
    (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> localDefines =
    (ImmutableList<String>) context.deserialize(codedIn);
    // The arguments must follow the constructor's parameter order. All five path lists share one
    // type, so a reordering would compile but would place directories in the wrong category.
    return new CcCompilationContext.CommandLineCcCompilationContext(
      includeDirs,
      quoteIncludeDirs,
      systemIncludeDirs,
      frameworkIncludeDirs,
      externalIncludeDirs,
      defines,
      localDefines
    );
  }

  /**
   * Reports the exact class this codec handles.
   */
  @Override
  public Class<CcCompilationContext.CommandLineCcCompilationContext> getEncodedClass() {
    return CcCompilationContext.CommandLineCcCompilationContext.class;
  }
}
