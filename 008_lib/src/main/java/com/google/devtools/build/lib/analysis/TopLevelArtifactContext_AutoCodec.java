/*
 * Converts a TopLevelArtifactContext to and from a protobuf coded stream by reading its two fields
 * directly through memory offsets and rebuilding it through its two-argument constructor. The
 * constructor resolves the field offsets once. serialize writes the runTestsExclusively flag and
 * then the optional output group set, and deserialize must consume exactly the same sequence in
 * the same order. Example: true with groups {a, b} is written as true, true, 2, true, a, true, b.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Comparator;

// GENERATED FILE: DO NOT MODIFY
class TopLevelArtifactContext_AutoCodec implements ObjectCodec<TopLevelArtifactContext> {
  /**
   * Offsets of the two encoded fields inside a TopLevelArtifactContext instance. They are fixed
   * for the life of this codec and let serialize read values without calling accessors.
   */
  private final long runTestsExclusively_offset;
  private final long outputGroups_offset;

  TopLevelArtifactContext_AutoCodec() {
    try {
      runTestsExclusively_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(TopLevelArtifactContext.class.getDeclaredField("runTestsExclusively"));
    } catch (NoSuchFieldException e) {
      // Fails when the field is renamed or removed, so a mismatch surfaces when the codec is built
      // rather than as corrupt output later.
      throw new IllegalStateException(e);
    }
    try {
      outputGroups_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(TopLevelArtifactContext.class.getDeclaredField("outputGroups"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, TopLevelArtifactContext input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    boolean unsafe_runTestsExclusively =
        UnsafeProvider.getInstance().getBoolean(input, runTestsExclusively_offset);
    codedOut.writeBoolNoTag(unsafe_runTestsExclusively);
    ImmutableSortedSet<String> unsafe_outputGroups =
        (ImmutableSortedSet<String>) UnsafeProvider.getInstance()
            .getObject(input, outputGroups_offset);
    // A presence flag comes before the set, so a null field round-trips as null rather than as an
    // empty set.
    if (unsafe_outputGroups != null) {
      codedOut.writeBoolNoTag(true);
      // The element count tells deserialize how many entries to read, since nothing else in the
      // stream marks the end of the set.
      codedOut.writeInt32NoTag(Iterables.size(unsafe_outputGroups));
      for (String common : unsafe_outputGroups) {
        // Each element gets its own presence flag, and a non-null string follows that flag in the
        // ASCII-optimized string encoding.
        if (common != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized()
            .serialize(context, common, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public TopLevelArtifactContext deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    boolean runTestsExclusively = codedIn.readBool();
    ImmutableSortedSet<String> outputGroups = null;
    if (codedIn.readBool()) {
      // Natural ordering makes the rebuilt set sorted, whatever order the elements arrive in.
      ImmutableSortedSet.Builder<String> builder_ = 
          new ImmutableSortedSet.Builder<String>(Comparator.naturalOrder());
      int length_ = codedIn.readInt32();
      for (int i_ = 0; i_ < length_; ++i_) {
        String dep_ = null;
        if (codedIn.readBool()) {
          dep_ = StringCodecs.asciiOptimized()
            .deserialize(context, codedIn);
        }
        builder_.add(dep_);
      }
      outputGroups = builder_.build();
    }
    // The object is built through its constructor rather than by writing to offsets, so the
    // constructor's own logic runs on the decoded values.
    TopLevelArtifactContext obj = new TopLevelArtifactContext(runTestsExclusively, outputGroups);
    return obj;
  }

  @Override
  public Class<TopLevelArtifactContext> getEncodedClass() {
    return TopLevelArtifactContext.class;
  }
}
