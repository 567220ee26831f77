/*
 * Converts ProtoConfiguration.Options to and from a protobuf coded byte stream, one field after
 * another in a fixed order. serialize writes each field, putting a presence boolean before the
 * nullable lists and the enum, and deserialize reads the same fields back in the same order into
 * local variables before building a new Options. Neither method writes field names or tags, so the
 * two must change together: adding, removing or reordering a field in one but not the other shifts
 * every later read. The codec holds no state; strings go through the ASCII-optimized string codec
 * and labels go through the context.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.analysis.config.BuildConfiguration;
import com.google.devtools.build.lib.cmdline.Label;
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

class ProtoConfiguration_Options_AutoCodec
    implements ObjectCodec<ProtoConfiguration.Options> {
  @Override
  public void serialize(
      SerializationContext context, ProtoConfiguration.Options input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // A nullable string list is written as true, the element count as int32, then for each element
    // either true plus the string or a lone false for null; a null list is a single false. For
    // ["-a", null] this writes true, 2, true, "-a", false.
    if (input.protocOpts != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.protocOpts));
      for (String elt : input.protocOpts) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Primitive booleans cannot be null, so they are written bare with no presence flag.
    codedOut.writeBoolNoTag(input.experimentalProtoExtraActions);
    // Labels go through the context, which picks their codec; deserialize must read them back with
    // context.deserialize in this same order: compiler, Java lite, Java, C++.
    context.serialize(input.protoCompiler, codedOut);
    context.serialize(input.protoToolchainForJavaLite, codedOut);
    context.serialize(input.protoToolchainForJava, codedOut);
    context.serialize(input.protoToolchainForCc, codedOut);

    if (input.strictProtoDeps != null) {
      codedOut.writeBoolNoTag(true);
      // The enum is stored as its ordinal, and the reader maps it back by index into values(), so
      // this only round-trips while StrictDepsMode keeps its constants in the same declaration
      // order.
      codedOut.writeInt32NoTag(input.strictProtoDeps.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }

    if (input.ccProtoLibraryHeaderSuffixes != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.ccProtoLibraryHeaderSuffixes));
      for (String elt : input.ccProtoLibraryHeaderSuffixes) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    if (input.ccProtoLibrarySourceSuffixes != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.ccProtoLibrarySourceSuffixes));
      for (String elt : input.ccProtoLibrarySourceSuffixes) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // These two trailing booleans must also be the last reads in deserialize.
    codedOut.writeBoolNoTag(input.correctRollupTransitiveProtoRuntimes);
    codedOut.writeBoolNoTag(input.jplNonStrictDepsLikePl);
  }

  @Override
  public ProtoConfiguration.Options deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Stays null when the presence flag is false, so a null list round-trips as null rather than
    // as an empty list.
    List<String> tmpProtocOpts = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> tmpProtocOpts_builder_ = new ImmutableList.Builder<>();
      // The count written by serialize bounds the loop; a count of zero yields an empty immutable
      // list.
      int tmpProtocOpts_size_ = codedIn.readInt32();
      List<String> tmpProtocOpts_mutable_ = null;
      for (int i = 0; i < tmpProtocOpts_size_; i++) {
        String elt = null;
        if (codedIn.readBool()) {
          elt = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // ImmutableList rejects null elements, so at the first null the elements gathered so far
        // are copied into an ArrayList, and every later element goes there instead. For ["x",
        // null, "y"], "x" lands in the builder, then the copy ["x"] receives null and "y".
        if (elt == null && tmpProtocOpts_mutable_ == null) {
          tmpProtocOpts_mutable_ = new ArrayList<>(tmpProtocOpts_builder_.build());
        }
        if (tmpProtocOpts_mutable_ == null) {
          tmpProtocOpts_builder_.add(elt);
        } else {
          tmpProtocOpts_mutable_.add(elt);
        }
      }
      // Either way the result cannot be modified: it is an ImmutableList when no null was seen,
      // otherwise an unmodifiable view over the ArrayList.
      tmpProtocOpts =
          tmpProtocOpts_mutable_ == null
              ? tmpProtocOpts_builder_.build()
              : Collections.unmodifiableList(tmpProtocOpts_mutable_);
    }
    // Reads mirror the write order in serialize exactly, field for field.
    boolean tmpExperimentalProtoExtraActions = codedIn.readBool();
    Label tmpProtoCompiler = (Label) context.deserialize(codedIn);
    Label tmpProtoToolchainForJavaLite = (Label) context.deserialize(codedIn);
    Label tmpProtoToolchainForJava = (Label) context.deserialize(codedIn);
    Label tmpProtoToolchainForCc = (Label) context.deserialize(codedIn);

    BuildConfiguration.StrictDepsMode tmpStrictProtoDeps = null;
    if (codedIn.readBool()) {
      // The int32 is the ordinal written by serialize, used directly as an array index.
      tmpStrictProtoDeps = BuildConfiguration.StrictDepsMode.values()[codedIn.readInt32()];
    }
    // Same null-tolerant list decoding as for protocOpts above.
    List<String> tmpCcProtoLibraryHeaderSuffixes = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> tmpCcProtoLibraryHeaderSuffixes_builder_ =
          new ImmutableList.Builder<>();
      int tmpCcProtoLibraryHeaderSuffixes_size_ = codedIn.readInt32();
      List<String> tmpCcProtoLibraryHeaderSuffixes_mutable_ = null;
      for (int i = 0; i < tmpCcProtoLibraryHeaderSuffixes_size_; i++) {
        String elt = null;
        if (codedIn.readBool()) {
          elt = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (elt == null && tmpCcProtoLibraryHeaderSuffixes_mutable_ == null) {
          tmpCcProtoLibraryHeaderSuffixes_mutable_ =
              new ArrayList<>(tmpCcProtoLibraryHeaderSuffixes_builder_.build());
        }
        if (tmpCcProtoLibraryHeaderSuffixes_mutable_ == null) {
          tmpCcProtoLibraryHeaderSuffixes_builder_.add(elt);
        } else {
          tmpCcProtoLibraryHeaderSuffixes_mutable_.add(elt);
        }
      }
      tmpCcProtoLibraryHeaderSuffixes =
          tmpCcProtoLibraryHeaderSuffixes_mutable_ == null
              ? tmpCcProtoLibraryHeaderSuffixes_builder_.build()
              : Collections.unmodifiableList(tmpCcProtoLibraryHeaderSuffixes_mutable_);
    }
    List<String> tmpCcProtoLibrarySourceSuffixes = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> tmpCcProtoLibrarySourceSuffixes_builder_ =
          new ImmutableList.Builder<>();
      int tmpCcProtoLibrarySourceSuffixes_size_ = codedIn.readInt32();
      List<String> tmpCcProtoLibrarySourceSuffixes_mutable_ = null;
      for (int i = 0; i < tmpCcProtoLibrarySourceSuffixes_size_; i++) {
        String elt = null;
        if (codedIn.readBool()) {
          elt = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (elt == null && tmpCcProtoLibrarySourceSuffixes_mutable_ == null) {
          tmpCcProtoLibrarySourceSuffixes_mutable_ =
              new ArrayList<>(tmpCcProtoLibrarySourceSuffixes_builder_.build());
        }
        if (tmpCcProtoLibrarySourceSuffixes_mutable_ == null) {
          tmpCcProtoLibrarySourceSuffixes_builder_.add(elt);
        } else {
          tmpCcProtoLibrarySourceSuffixes_mutable_.add(elt);
        }
      }
      tmpCcProtoLibrarySourceSuffixes =
          tmpCcProtoLibrarySourceSuffixes_mutable_ == null
              ? tmpCcProtoLibrarySourceSuffixes_builder_.build()
              : Collections.unmodifiableList(tmpCcProtoLibrarySourceSuffixes_mutable_);
    }
    boolean tmpCorrectRollupTransitiveProtoRuntimes = codedIn.readBool();
    boolean tmpJplNonStrictDepsLikePl = codedIn.readBool();

    // Options is built with its no-argument constructor, and its fields are then assigned directly
    // from the decoded values.
    ProtoConfiguration.Options deserializationResult = new ProtoConfiguration.Options();
    deserializationResult.protocOpts = tmpProtocOpts;
    deserializationResult.experimentalProtoExtraActions = tmpExperimentalProtoExtraActions;
    deserializationResult.protoCompiler = tmpProtoCompiler;
    deserializationResult.protoToolchainForJavaLite = tmpProtoToolchainForJavaLite;
    deserializationResult.protoToolchainForJava = tmpProtoToolchainForJava;
    deserializationResult.protoToolchainForCc = tmpProtoToolchainForCc;
    deserializationResult.strictProtoDeps = tmpStrictProtoDeps;
    deserializationResult.ccProtoLibraryHeaderSuffixes = tmpCcProtoLibraryHeaderSuffixes;
    deserializationResult.ccProtoLibrarySourceSuffixes = tmpCcProtoLibrarySourceSuffixes;
    deserializationResult.correctRollupTransitiveProtoRuntimes =
        tmpCorrectRollupTransitiveProtoRuntimes;
    deserializationResult.jplNonStrictDepsLikePl = tmpJplNonStrictDepsLikePl;
    return deserializationResult;
  }

  /**
   * Tells the serialization framework which class this codec handles.
   */
  @Override
  public Class<ProtoConfiguration.Options> getEncodedClass() {
    return ProtoConfiguration.Options.class;
  }
}
