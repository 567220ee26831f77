/*
 * Converts a NestedTraversalParams to and from a protobuf coded stream and rebuilds it through its
 * create factory. serialize writes four values in a fixed order: owner label, destination path,
 * excluded files, then nested traversals. deserialize reads them back in exactly that order, so a
 * change to one method has to be mirrored in the other. The label, the path and each nested
 * traversal are handed to the context to encode, while excluded file names are written here as
 * ascii-optimized strings. Each collection is preceded by a presence flag and an element count.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Comparator;

/** AutoCodec for {@link FilesetTraversalParamsFactory.NestedTraversalParams}. */
 class FilesetTraversalParamsFactory_NestedTraversalParams_AutoCodec
    implements ObjectCodec<FilesetTraversalParamsFactory.NestedTraversalParams> {
   /**
    * Keeps no state, so one instance can encode any number of values.
    */
   FilesetTraversalParamsFactory_NestedTraversalParams_AutoCodec() {}
  @Override
  public void serialize(
      SerializationContext context,
      FilesetTraversalParamsFactory.NestedTraversalParams input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(input.getOwnerLabelForErrorMessages(), codedOut);
    context.serialize(input.getDestPath(), codedOut);
    // A null set is written as one false flag; otherwise true, the count, then for each name a
    // presence flag and the string, e.g. {"a","b"} becomes true, 2, true, "a", true, "b".
    if (input.getExcludedFiles() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.getExcludedFiles()));
      for (String elt_ : input.getExcludedFiles()) {
        if (elt_ != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, (String) elt_, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.getNestedTraversal() != null) {
      codedOut.writeBoolNoTag(true);
      // Nested traversals carry no per-element flag; each is passed whole to the context, which
      // chooses how to write it.
      codedOut.writeInt32NoTag(Iterables.size(input.getNestedTraversal()));
      for (FilesetTraversalParams elt_ : input.getNestedTraversal()) {
        context.serialize(elt_, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public FilesetTraversalParamsFactory.NestedTraversalParams deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Label ownerLabelForErrorMessages_ = (Label) context.deserialize(codedIn);
    PathFragment destPath_ = (PathFragment) context.deserialize(codedIn);
    ImmutableSortedSet<String> excludedFiles_ = null;
    if (codedIn.readBool()) {
      // Names are collected into a natural-order sorted set, so the result is ordered by string
      // comparison whatever the stream order, and duplicate names collapse into one entry.
      ImmutableSortedSet.Builder<String> excludedFiles_Builder = new ImmutableSortedSet.Builder<>(Comparator.naturalOrder());
      int excludedFiles_Count = codedIn.readInt32();
      for (int excludedFiles_I = 0; excludedFiles_I < excludedFiles_Count; ++excludedFiles_I) {
        String elt_ = null;
        if (codedIn.readBool()) {
          elt_ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        excludedFiles_Builder.add(elt_);
      }
      excludedFiles_ = excludedFiles_Builder.build();
    }
    ImmutableList<FilesetTraversalParams> nestedTraversal_ = null;
    // Reads the presence flag, count and elements that serialize wrote at this position; the list
    // keeps stream order.
    if (codedIn.readBool()) {
      ImmutableList.Builder<FilesetTraversalParams> nestedTraversal_Builder = new ImmutableList.Builder<>();
      int nestedTraversal_Count = codedIn.readInt32();
      for (int nestedTraversal_I = 0; nestedTraversal_I < nestedTraversal_Count; ++nestedTraversal_I) {
        FilesetTraversalParams elt_ = null;
        elt_ = (FilesetTraversalParams) context.deserialize(codedIn);
        nestedTraversal_Builder.add(elt_);
      }
      nestedTraversal_ = nestedTraversal_Builder.build();
    }
    return FilesetTraversalParamsFactory.NestedTraversalParams.create(ownerLabelForErrorMessages_, destPath_, excludedFiles_, nestedTraversal_);
  }

  /**
   * Reports the exact class whose instances this codec reads and writes.
   */
  @Override
  public Class<FilesetTraversalParamsFactory.NestedTraversalParams> getEncodedClass() {
    return FilesetTraversalParamsFactory.NestedTraversalParams.class;
  }
}
