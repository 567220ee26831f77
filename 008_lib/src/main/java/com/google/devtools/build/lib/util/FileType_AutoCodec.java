/*
 * Encodes a FileType as its list of extensions and rebuilds it through FileType.of. The list has a
 * presence flag and a count. Each extension then gets its own presence flag and, when present, a
 * string from the ASCII-optimized string codec. A null list and null entries are both kept through
 * the round trip.
 */
package com.google.devtools.build.lib.util;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** {@link ObjectCodec} for {@link FileType}. */
class FileType_AutoCodec implements ObjectCodec<FileType> {

  @Override
  public void serialize(SerializationContext context, FileType input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    if (input.getExtensions() != null) {
      codedOut.writeBoolNoTag(true);
      // The count is written before the entries so deserialize can loop exactly that many times.
      codedOut.writeInt32NoTag(Iterables.size(input.getExtensions()));
      for (String extension : input.getExtensions()) {
        // Each entry gets its own flag, because a null string cannot be passed to the string
        // codec.
        if (extension != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, extension, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public FileType deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    List<String> extensions = null;
    if (codedIn.readBool()) {
      // Entries collect in an ImmutableList until the first null, which that builder would reject.
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      List<String> listWithNulls = null;
      for (int i = 0; i < length; i++) {
        String extension = null;
        if (codedIn.readBool()) {
          extension = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // On the first null, the entries read so far are copied into an ArrayList, which then
        // takes the null and every later entry. For example, ["cc", null] gives builder ["cc"],
        // then listWithNulls ["cc", null].
        if (extension == null && listWithNulls == null) {
          listWithNulls = new ArrayList<>(builder.build());
        }
        if (listWithNulls == null) {
          builder.add(extension);
        } else {
          listWithNulls.add(extension);
        }
      }
      extensions =
          listWithNulls == null ? builder.build() : Collections.unmodifiableList(listWithNulls);
    }
    // extensions is null here only if the outer presence flag was false.
    return FileType.of(extensions);
  }

  @Override
  public Class<FileType> getEncodedClass() {
    return FileType.class;
  }
}
