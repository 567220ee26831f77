/*
 * Encodes an FdoSupport.FdoZipContents as two sections in fixed order, first the gcdaFiles set and
 * then the imports multimap. Decoding reads the same sections back and passes both to the
 * constructor. The constructor looks up each field's memory offset once, and serialize reads the
 * fields through those offsets rather than through accessors. Each section starts with a presence
 * boolean, and a count and the elements follow only when it is true, so serialize and deserialize
 * must keep the same section order.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Map;

class FdoSupport_FdoZipContents_AutoCodec implements ObjectCodec<FdoSupport.FdoZipContents> {
  /**
   * Writes true, the set size, then each path through the context, while a null set writes only
   * false; for example two paths give true, 2, first path, second path.
   */
  public void serialize(SerializationContext context, FdoSupport.FdoZipContents input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    ImmutableSet<PathFragment> gcdaFiles = (ImmutableSet<PathFragment>)
        UnsafeProvider.getInstance().getObject(input, gcdaFiles_offset);
    if (gcdaFiles != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(gcdaFiles));
      for (PathFragment value : gcdaFiles) {
        context.serialize(value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Each pair is written as an adjacent key then value in entries() order, so a key with two
    // values appears twice; the count is imports.size(), which counts pairs, not distinct keys.
    ImmutableMultimap<PathFragment, PathFragment> imports = (ImmutableMultimap<PathFragment, PathFragment>)
        UnsafeProvider.getInstance().getObject(input, imports_offset);
    if (imports != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(imports.size());
      for (Map.Entry<PathFragment, PathFragment> entry : imports.entries()) {
        context.serialize(entry.getKey(), codedOut);
        context.serialize(entry.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  /**
   * Must read sections in the order serialize wrote them; a false flag leaves that field null in
   * the rebuilt object.
   */
  public FdoSupport.FdoZipContents deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    ImmutableSet<PathFragment> gcdaFiles = null;
    if (codedIn.readBool()) {
      ImmutableSet.Builder<PathFragment> gcdaFilesBuilder = new ImmutableSet.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        PathFragment value = (PathFragment) context.deserialize(codedIn);
        gcdaFilesBuilder.add(value);
      }
      gcdaFiles = gcdaFilesBuilder.build();
    }
    ImmutableMultimap<PathFragment, PathFragment> imports = null;
    if (codedIn.readBool()) {
      // Rebuilt as a list multimap whatever the source multimap type was, keeping the written pair
      // order and any repeated pairs.
      ImmutableListMultimap.Builder<PathFragment, PathFragment> importsBuilder =
          new ImmutableListMultimap.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        PathFragment k = (PathFragment) context.deserialize(codedIn);
        PathFragment v = (PathFragment) context.deserialize(codedIn);
        importsBuilder.put(k, v);
      }
      imports = importsBuilder.build();
    }
    return new FdoSupport.FdoZipContents(
      gcdaFiles,
      imports);
  }
  @Override
  public Class<FdoSupport.FdoZipContents> getEncodedClass() {
    return FdoSupport.FdoZipContents.class;
  }
  /**
   * Offsets of the gcdaFiles and imports fields, resolved once in the constructor and reused on
   * every serialize call.
   */
  private final long gcdaFiles_offset;
  private final long imports_offset;
  /**
   * A renamed or removed field surfaces here as an IllegalStateException when the codec is built,
   * not later during serialization.
   */
  FdoSupport_FdoZipContents_AutoCodec() {
    try {
      gcdaFiles_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupport.FdoZipContents.class.getDeclaredField("gcdaFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      imports_offset = UnsafeProvider.getInstance().objectFieldOffset(FdoSupport.FdoZipContents.class.getDeclaredField("imports"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
}
