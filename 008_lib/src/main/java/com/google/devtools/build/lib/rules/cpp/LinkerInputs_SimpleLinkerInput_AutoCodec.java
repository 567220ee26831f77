/*
 * Converts a LinkerInputs.SimpleLinkerInput to and from a protobuf coded stream. The constructor
 * resolves offsets for its artifact and category fields. serialize reads those fields through the
 * offsets and writes the artifact through the context, then the category as a presence flag and
 * ordinal. deserialize reads them in the same order and calls the two-argument constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class LinkerInputs_SimpleLinkerInput_AutoCodec
    implements ObjectCodec<LinkerInputs.SimpleLinkerInput> {
  /**
   * Resolved by field name; a renamed field makes construction throw IllegalStateException.
   */
  private final long artifact_offset;
  private final long category_offset;

  LinkerInputs_SimpleLinkerInput_AutoCodec() {
    try {
      artifact_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkerInputs.SimpleLinkerInput.class.getDeclaredField("artifact"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      category_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(LinkerInputs.SimpleLinkerInput.class.getDeclaredField("category"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, LinkerInputs.SimpleLinkerInput input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.Artifact artifact =
        (com.google.devtools.build.lib.actions.Artifact)
            UnsafeProvider.getInstance().getObject(input, artifact_offset);
    // Written first through the context; deserialize reads it first as well.
    context.serialize(artifact, codedOut);
    com.google.devtools.build.lib.rules.cpp.ArtifactCategory category =
        (com.google.devtools.build.lib.rules.cpp.ArtifactCategory)
            UnsafeProvider.getInstance().getObject(input, category_offset);
    // Ordinal 1 is written as true then varint 1, and null as a lone false; enum declaration order
    // therefore fixes the meaning of stored bytes.
    if (category != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(category.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public LinkerInputs.SimpleLinkerInput deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.Artifact artifact =
        (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.ArtifactCategory category = null;
    // An ordinal outside ArtifactCategory.values() throws ArrayIndexOutOfBoundsException.
    if (codedIn.readBool()) {
      category =
          com.google.devtools.build.lib.rules.cpp.ArtifactCategory.values()[codedIn.readInt32()];
    }
    // Built through the constructor, not by writing fields through offsets.
    return new LinkerInputs.SimpleLinkerInput(artifact, category);
  }

  /**
   * Reports the class whose instances this codec reads and writes.
   */
  @Override
  public Class<LinkerInputs.SimpleLinkerInput> getEncodedClass() {
    return LinkerInputs.SimpleLinkerInput.class;
  }
}
