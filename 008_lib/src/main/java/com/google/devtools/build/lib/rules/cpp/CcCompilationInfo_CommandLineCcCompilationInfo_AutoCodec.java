/*
 * Converts a CommandLineCcCompilationInfo to and from a protobuf coded stream by reading its four
 * private fields through Unsafe field offsets and, on the way back, passing the decoded values to
 * its constructor. Each list field is written as a presence boolean, then an int32 count, then the
 * elements. PathFragment elements are delegated to the SerializationContext. Define strings each
 * carry their own presence flag and use the ASCII-optimized string codec. The stream has no field
 * tags, so serialize and deserialize must visit includeDirs, quoteIncludeDirs, systemIncludeDirs
 * and defines in the same order.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcCompilationInfo_CommandLineCcCompilationInfo_AutoCodec implements ObjectCodec<CcCompilationInfo.CommandLineCcCompilationInfo> {
  /**
   * Memory offsets of the four fields inside CommandLineCcCompilationInfo, resolved once here so
   * that every serialize call can read the fields without reflection; they are meaningful only for
   * instances of that class.
   */
  private final long includeDirs_offset;
  private final long quoteIncludeDirs_offset;
  private final long systemIncludeDirs_offset;
  private final long defines_offset;
  /**
   * If any of the named fields is renamed or removed, getDeclaredField throws and the codec fails
   * here with IllegalStateException instead of producing a stream that cannot be read back.
   */
  CcCompilationInfo_CommandLineCcCompilationInfo_AutoCodec() {
    try {
      includeDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.CommandLineCcCompilationInfo.class.getDeclaredField("includeDirs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      quoteIncludeDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.CommandLineCcCompilationInfo.class.getDeclaredField("quoteIncludeDirs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      systemIncludeDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.CommandLineCcCompilationInfo.class.getDeclaredField("systemIncludeDirs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      defines_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.CommandLineCcCompilationInfo.class.getDeclaredField("defines"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, CcCompilationInfo.CommandLineCcCompilationInfo input, CodedOutputStream codedOut) throws SerializationException, IOException  {
    // Reads the private field straight from the object by offset; the cast is unchecked and relies
    // on the field really holding this list type.
    ImmutableList<PathFragment> includeDirs = (ImmutableList<PathFragment>) UnsafeProvider.getInstance().getObject(input, includeDirs_offset);
    // Null and empty are kept apart: null writes a single false, while an empty list writes true
    // followed by a count of 0. Example: two paths write true, 2, then the two serialized
    // PathFragments.
    if (includeDirs != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(includeDirs));
      for (PathFragment element : includeDirs) {
        // The context chooses the codec from each element's runtime type, so the elements need no
        // type tag of their own here.
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<PathFragment> quoteIncludeDirs = (ImmutableList<PathFragment>) UnsafeProvider.getInstance().getObject(input, quoteIncludeDirs_offset);
    if (quoteIncludeDirs != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(quoteIncludeDirs));
      for (PathFragment element : quoteIncludeDirs) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<PathFragment> systemIncludeDirs = (ImmutableList<PathFragment>) UnsafeProvider.getInstance().getObject(input, systemIncludeDirs_offset);
    if (systemIncludeDirs != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(systemIncludeDirs));
      for (PathFragment element : systemIncludeDirs) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Same list layout as the path lists, except that each element also carries a presence flag
    // before its string bytes.
    ImmutableList<String> defines = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, defines_offset);
    if (defines != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(defines));
      for (String element : defines) {
        // Example: ["A", null] writes true, 2, then true plus the encoding of "A", then a lone
        // false.
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CcCompilationInfo.CommandLineCcCompilationInfo deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException  {
    // Starts as null so that a false presence flag leaves the field null, mirroring the null
    // written by serialize.
    ImmutableList<PathFragment> includeDirs = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<PathFragment> builder = new ImmutableList.Builder<>();
      // The count read here bounds the loop; a count of zero or below runs no iterations and
      // yields an empty list.
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        PathFragment element;
        // The element comes back through the context, matching the context.serialize call on the
        // write side.
        element = (PathFragment) context.deserialize(codedIn);
        builder.add(element);
      }
      includeDirs = builder.build();
    }
    ImmutableList<PathFragment> quoteIncludeDirs = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<PathFragment> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        PathFragment element;
        element = (PathFragment) context.deserialize(codedIn);
        builder.add(element);
      }
      quoteIncludeDirs = builder.build();
    }
    ImmutableList<PathFragment> systemIncludeDirs = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<PathFragment> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        PathFragment element;
        element = (PathFragment) context.deserialize(codedIn);
        builder.add(element);
      }
      systemIncludeDirs = builder.build();
    }
    ImmutableList<String> defines = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String element;
        if (codedIn.readBool()) {
          // Reads the string only after a true flag, mirroring the per-element flag written by
          // serialize.
          element = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        } else {
          element = null;
        }
        builder.add(element);
      }
      defines = builder.build();
    }
    // The values are passed to the constructor in field order, and any field whose flag was false
    // arrives as null.
    CcCompilationInfo.CommandLineCcCompilationInfo instance = new CcCompilationInfo.CommandLineCcCompilationInfo(includeDirs, quoteIncludeDirs, systemIncludeDirs, defines);
    return instance;
  }

  @Override
  public Class<CcCompilationInfo.CommandLineCcCompilationInfo> getEncodedClass() {
    // Declares the class this codec handles, so that the serialization framework can route
    // CommandLineCcCompilationInfo values to it.
    return CcCompilationInfo.CommandLineCcCompilationInfo.class;
  }
}
