/*
 * Encodes an InstrumentedFilesProviderImpl as six nullable nested sets, written back to back in a
 * fixed order: instrumented files, instrumentation metadata files, baseline coverage files,
 * baseline coverage artifacts, coverage support files, and the coverage environment. Each field is
 * read straight from the instance through a memory offset that the instance initializers compute
 * once per codec. Each is written as a presence flag, followed by the NestedSetCodec encoding when
 * the field is non-null. deserialize reads the six flag-and-set pairs in the same order and passes
 * them, nulls included, to the six-argument constructor. Adding, removing or reordering a field
 * therefore means changing serialize, deserialize and the constructor call together.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class InstrumentedFilesProviderImpl_AutoCodec implements ObjectCodec<InstrumentedFilesProviderImpl> {
  InstrumentedFilesProviderImpl_AutoCodec() {}

  /**
   * These six offsets are filled by the instance initializer blocks below, one block per field.
   * serialize passes each offset to getObject to fetch that private field without an accessor.
   */
  private final long instrumentedFiles_offset;

  private final long instrumentationMetadataFiles_offset;

  private final long baselineCoverageFiles_offset;

  private final long baselineCoverageArtifacts_offset;

  private final long coverageSupportFiles_offset;

  /**
   * This is the only field whose set holds string pairs rather than artifacts, so it needs a
   * differently typed NestedSetCodec on both paths.
   */
  private final long coverageEnvironment_offset;

  {
    // Each initializer looks its field up by a literal name; renaming a field in
    // InstrumentedFilesProviderImpl without updating the matching string makes getDeclaredField
    // throw when the codec is constructed.
    try {
      instrumentedFiles_offset = com
          .google
          .devtools
          .build
          .lib
          .skyframe
          .serialization
          .autocodec
          .UnsafeProvider
          .getInstance()
          .objectFieldOffset(
              InstrumentedFilesProviderImpl.class.getDeclaredField("instrumentedFiles"));
    } catch (NoSuchFieldException nsfe) {
      // Turns the checked NoSuchFieldException into an unchecked one, so a name mismatch aborts
      // codec construction instead of being deferred to the first serialize call.
      throw new IllegalStateException(nsfe);
    }
  }
  {
    try {
      instrumentationMetadataFiles_offset = com
          .google
          .devtools
          .build
          .lib
          .skyframe
          .serialization
          .autocodec
          .UnsafeProvider
          .getInstance()
          .objectFieldOffset(
              InstrumentedFilesProviderImpl.class.getDeclaredField("instrumentationMetadataFiles"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }
  {
    try {
      // baselineCoverageFiles and baselineCoverageArtifacts are separate fields with separate
      // offsets, and each gets its own slot in the stream.
      baselineCoverageFiles_offset = com
          .google
          .devtools
          .build
          .lib
          .skyframe
          .serialization
          .autocodec
          .UnsafeProvider
          .getInstance()
          .objectFieldOffset(
              InstrumentedFilesProviderImpl.class.getDeclaredField("baselineCoverageFiles"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }
  {
    try {
      baselineCoverageArtifacts_offset = com
          .google
          .devtools
          .build
          .lib
          .skyframe
          .serialization
          .autocodec
          .UnsafeProvider
          .getInstance()
          .objectFieldOffset(
              InstrumentedFilesProviderImpl.class.getDeclaredField("baselineCoverageArtifacts"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }
  {
    try {
      coverageSupportFiles_offset = com
          .google
          .devtools
          .build
          .lib
          .skyframe
          .serialization
          .autocodec
          .UnsafeProvider
          .getInstance()
          .objectFieldOffset(
              InstrumentedFilesProviderImpl.class.getDeclaredField("coverageSupportFiles"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }
  {
    try {
      coverageEnvironment_offset = com
          .google
          .devtools
          .build
          .lib
          .skyframe
          .serialization
          .autocodec
          .UnsafeProvider
          .getInstance()
          .objectFieldOffset(
              InstrumentedFilesProviderImpl.class.getDeclaredField("coverageEnvironment"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }

  /**
   * Writes the six fields in the order deserialize reads them; each field contributes one boolean,
   * plus the nested set's bytes when it is non-null. Example: if only coverageEnvironment is
   * non-null, the stream is five false flags, then true, then that set's encoding.
   */
  @Override
  public void serialize(
      SerializationContext context, InstrumentedFilesProviderImpl input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // getObject returns a raw reference, and the cast restores the generic element type the field
    // is declared with; casts like this are why the class suppresses unchecked warnings.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_instrumentedFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                com
                    .google
                    .devtools
                    .build
                    .lib
                    .skyframe
                    .serialization
                    .autocodec
                    .UnsafeProvider
                    .getInstance()
                    .getObject(input, instrumentedFiles_offset);
    // The flag lets a null field survive a round trip as null rather than as some set, since
    // NestedSetCodec is only ever called here with a non-null value.
    if (unsafe_instrumentedFiles != null) {
      codedOut.writeBoolNoTag(true);
      // A fresh NestedSetCodec is created for each field on each call; no codec instance is shared
      // between fields.
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> instrumentedFiles_codec =
          new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      instrumentedFiles_codec.serialize(context, unsafe_instrumentedFiles, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_instrumentationMetadataFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                com
                    .google
                    .devtools
                    .build
                    .lib
                    .skyframe
                    .serialization
                    .autocodec
                    .UnsafeProvider
                    .getInstance()
                    .getObject(input, instrumentationMetadataFiles_offset);
    // Second slot, with the same flag-then-set layout as the first; it must stay second to match
    // the second read in deserialize.
    if (unsafe_instrumentationMetadataFiles != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>
          instrumentationMetadataFiles_codec =
              new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      instrumentationMetadataFiles_codec.serialize(
          context, unsafe_instrumentationMetadataFiles, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_baselineCoverageFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                com
                    .google
                    .devtools
                    .build
                    .lib
                    .skyframe
                    .serialization
                    .autocodec
                    .UnsafeProvider
                    .getInstance()
                    .getObject(input, baselineCoverageFiles_offset);
    // Third slot; the matching read in deserialize is the third flag.
    if (unsafe_baselineCoverageFiles != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>
          baselineCoverageFiles_codec =
              new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      baselineCoverageFiles_codec.serialize(context, unsafe_baselineCoverageFiles, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_baselineCoverageArtifacts =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                com
                    .google
                    .devtools
                    .build
                    .lib
                    .skyframe
                    .serialization
                    .autocodec
                    .UnsafeProvider
                    .getInstance()
                    .getObject(input, baselineCoverageArtifacts_offset);
    // Fourth slot; it keeps its own flag even though its type equals the neighbouring fields, so
    // each null is tracked separately.
    if (unsafe_baselineCoverageArtifacts != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>
          baselineCoverageArtifacts_codec =
              new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      baselineCoverageArtifacts_codec.serialize(context, unsafe_baselineCoverageArtifacts, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_coverageSupportFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                com
                    .google
                    .devtools
                    .build
                    .lib
                    .skyframe
                    .serialization
                    .autocodec
                    .UnsafeProvider
                    .getInstance()
                    .getObject(input, coverageSupportFiles_offset);
    // Fifth slot, read back fifth.
    if (unsafe_coverageSupportFiles != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> coverageSupportFiles_codec =
          new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      coverageSupportFiles_codec.serialize(context, unsafe_coverageSupportFiles, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.util.Pair<java.lang.String, java.lang.String>>
        unsafe_coverageEnvironment =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.util.Pair<java.lang.String, java.lang.String>>)
                com
                    .google
                    .devtools
                    .build
                    .lib
                    .skyframe
                    .serialization
                    .autocodec
                    .UnsafeProvider
                    .getInstance()
                    .getObject(input, coverageEnvironment_offset);
    // Last slot; its elements are pairs of strings, so the codec is typed on Pair rather than
    // Artifact, and deserialize must use the same element type.
    if (unsafe_coverageEnvironment != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.util.Pair<java.lang.String, java.lang.String>>
          coverageEnvironment_codec =
              new NestedSetCodec<
                  com.google.devtools.build.lib.util.Pair<java.lang.String, java.lang.String>>();
      coverageEnvironment_codec.serialize(context, unsafe_coverageEnvironment, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Reads the six flags and sets in serialize's order into locals that start as null, then builds
   * the provider with a single constructor call; any field whose flag was false reaches the
   * constructor as null.
   */
  @Override
  public InstrumentedFilesProviderImpl deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        instrumentedFiles_ = null;
    // A false flag means serialize wrote nothing else for this field, so the next byte already
    // belongs to the following field's flag.
    boolean instrumentedFiles_present = codedIn.readBool();
    if (instrumentedFiles_present) {
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> instrumentedFiles_codec =
          new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      instrumentedFiles_ =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                  com.google.devtools.build.lib.actions.Artifact>)
              instrumentedFiles_codec.deserialize(context, codedIn);
    }

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        instrumentationMetadataFiles_ = null;
    // Second flag; reading these out of order would make a set's bytes be read as a flag.
    boolean instrumentationMetadataFiles_present = codedIn.readBool();
    if (instrumentationMetadataFiles_present) {
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>
          instrumentationMetadataFiles_codec =
              new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      instrumentationMetadataFiles_ =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                  com.google.devtools.build.lib.actions.Artifact>)
              instrumentationMetadataFiles_codec.deserialize(context, codedIn);
    }

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        baselineCoverageFiles_ = null;
    // Third flag, matching the baselineCoverageFiles slot.
    boolean baselineCoverageFiles_present = codedIn.readBool();
    if (baselineCoverageFiles_present) {
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>
          baselineCoverageFiles_codec =
              new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      baselineCoverageFiles_ =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                  com.google.devtools.build.lib.actions.Artifact>)
              baselineCoverageFiles_codec.deserialize(context, codedIn);
    }

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        baselineCoverageArtifacts_ = null;
    // Fourth flag, matching the baselineCoverageArtifacts slot.
    boolean baselineCoverageArtifacts_present = codedIn.readBool();
    if (baselineCoverageArtifacts_present) {
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>
          baselineCoverageArtifacts_codec =
              new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      baselineCoverageArtifacts_ =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                  com.google.devtools.build.lib.actions.Artifact>)
              baselineCoverageArtifacts_codec.deserialize(context, codedIn);
    }

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        coverageSupportFiles_ = null;
    // Fifth flag, matching the coverageSupportFiles slot.
    boolean coverageSupportFiles_present = codedIn.readBool();
    if (coverageSupportFiles_present) {
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> coverageSupportFiles_codec =
          new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      coverageSupportFiles_ =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                  com.google.devtools.build.lib.actions.Artifact>)
              coverageSupportFiles_codec.deserialize(context, codedIn);
    }

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.util.Pair<java.lang.String, java.lang.String>>
        coverageEnvironment_ = null;
    // Final slot, with Pair elements; serialize writes nothing after it.
    boolean coverageEnvironment_present = codedIn.readBool();
    if (coverageEnvironment_present) {
      NestedSetCodec<com.google.devtools.build.lib.util.Pair<java.lang.String, java.lang.String>>
          coverageEnvironment_codec =
              new NestedSetCodec<
                  com.google.devtools.build.lib.util.Pair<java.lang.String, java.lang.String>>();
      coverageEnvironment_ =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                  com.google.devtools.build.lib.util.Pair<java.lang.String, java.lang.String>>)
              coverageEnvironment_codec.deserialize(context, codedIn);
    }

    // The arguments follow the stream order. Five of the locals share one type, so swapping two of
    // them here would still compile but would store sets in the wrong fields.
    return new InstrumentedFilesProviderImpl(
        instrumentedFiles_,
        instrumentationMetadataFiles_,
        baselineCoverageFiles_,
        baselineCoverageArtifacts_,
        coverageSupportFiles_,
        coverageEnvironment_);
  }

  @Override
  public Class<InstrumentedFilesProviderImpl> getEncodedClass() {
    // Names the exact class this codec reads and writes.
    return InstrumentedFilesProviderImpl.class;
  }
}
