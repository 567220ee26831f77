/*
 * Converts a LipoContextProvider to and from a protobuf coded stream by reading its three private
 * fields directly at memory offsets that the constructor looks up once through UnsafeProvider.
 * serialize writes the compilation info, then the include-scannable map, then the source artifact
 * map. Each map is preceded by a presence flag and, when present, by its entry count and then
 * alternating key and value objects, each handed to the serialization context. deserialize reads
 * the same items in the same order and rebuilds the object through its constructor, so the two
 * methods must always change together.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
class LipoContextProvider_AutoCodec implements ObjectCodec<LipoContextProvider> {
  /**
   * Field offsets inside LipoContextProvider instances, computed once per codec so that each
   * serialize call reads the private fields without a reflective lookup.
   */
  private final long ccCompilationInfo_offset;
  private final long includeScannables_offset;
  private final long sourceArtifactMap_offset;
  LipoContextProvider_AutoCodec() {
    try {
      // The checked lookup failure becomes an IllegalStateException, so a codec whose field names
      // no longer match the class fails when it is constructed rather than later.
      ccCompilationInfo_offset = UnsafeProvider.getInstance().objectFieldOffset(LipoContextProvider.class.getDeclaredField("ccCompilationInfo"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);  }
    try {
      includeScannables_offset = UnsafeProvider.getInstance().objectFieldOffset(LipoContextProvider.class.getDeclaredField("includeScannables"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);  }
    try {
      sourceArtifactMap_offset = UnsafeProvider.getInstance().objectFieldOffset(LipoContextProvider.class.getDeclaredField("sourceArtifactMap"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);  }
  }

  @Override
  public void serialize(SerializationContext context, LipoContextProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Written first and with no presence flag of its own; deserialize reads it back first in the
    // same way.
    CcCompilationInfo ccCompilationInfo = (CcCompilationInfo) UnsafeProvider.getInstance().getObject(input, ccCompilationInfo_offset);
    context.serialize(ccCompilationInfo, codedOut);

    Map<Artifact, IncludeScannable> includeScannables = (Map<Artifact, IncludeScannable>) UnsafeProvider.getInstance().getObject(input, includeScannables_offset);
    // The flag keeps null apart from empty: null writes only false, while an empty map writes true
    // and a count of 0. A map with two entries writes true, 2, key1, value1, key2, value2.
    if (includeScannables != null) {
      codedOut.writeBoolNoTag(true);
      Map<Artifact, IncludeScannable> map = (Map<Artifact, IncludeScannable>) includeScannables;
      codedOut.writeInt32NoTag(map.size());
      // Entries go out in the map's own iteration order, which the LinkedHashMap in deserialize
      // then keeps.
      for (Map.Entry<Artifact, IncludeScannable> entry : map.entrySet()) {
        context.serialize(entry.getKey(), codedOut);
        context.serialize(entry.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Same layout as the include-scannable map: presence flag, count, then key and value pairs.
    Map<PathFragment, Artifact> sourceArtifactMap = (Map<PathFragment, Artifact>) UnsafeProvider.getInstance().getObject(input, sourceArtifactMap_offset);
    if (sourceArtifactMap != null) {
      codedOut.writeBoolNoTag(true);
      Map<PathFragment, Artifact> map = (Map<PathFragment, Artifact>) sourceArtifactMap;
      codedOut.writeInt32NoTag(map.size());
      for (Map.Entry<PathFragment, Artifact> entry : map.entrySet()) {
        context.serialize(entry.getKey(), codedOut);
        context.serialize(entry.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

  }

  @Override
  public LipoContextProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads must follow the exact order of the writes in serialize, or every later item is decoded
    // from the wrong bytes.
    CcCompilationInfo ccCompilationInfo = (CcCompilationInfo) context.deserialize(codedIn);
    Map<Artifact, IncludeScannable> includeScannables = null;
    if (codedIn.readBool()) {
      // A LinkedHashMap keeps entries in the order they were written; a repeated key keeps its
      // first position but takes the later value.
      Map<Artifact, IncludeScannable> builder = new LinkedHashMap<>();
      // The count read here drives the loop; a count of zero, or a negative one, yields an empty
      // map.
      int length = codedIn.readInt32();
      for (int i = 0; i < length; ++i) {
        Artifact key = (Artifact) context.deserialize(codedIn);
        IncludeScannable value = (IncludeScannable) context.deserialize(codedIn);
        builder.put(key, value);
      }
      includeScannables = builder;
    }
    Map<PathFragment, Artifact> sourceArtifactMap = null;
    if (codedIn.readBool()) {
      Map<PathFragment, Artifact> builder = new LinkedHashMap<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; ++i) {
        PathFragment key = (PathFragment) context.deserialize(codedIn);
        Artifact value = (Artifact) context.deserialize(codedIn);
        builder.put(key, value);
      }
      sourceArtifactMap = builder;
    }
    // The object is rebuilt through its constructor instead of writing fields back through the
    // offsets.
    return new LipoContextProvider(ccCompilationInfo, includeScannables, sourceArtifactMap);
  }

  @Override
  public Class<LipoContextProvider> getEncodedClass() {
    return LipoContextProvider.class;
  }

}
