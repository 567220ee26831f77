/*
 * Writes a CppOptions object's fields to a protobuf CodedOutputStream and reads them back into a
 * new CppOptions, in one fixed field order that both directions share. The stream carries no tags
 * or field names, so the only thing that links a written value to the field it is read into is its
 * position. Primitive booleans are written raw. Nullable strings, enums and lists are each
 * preceded by a boolean presence flag. Labels, path fragments and per-label option objects are
 * handed to the serialization context's own codecs. A field added, removed or reordered in one
 * method must change in the other at the same position.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link com.google.devtools.build.lib.rules.cpp.CppOptions}. */
class CppOptions_AutoCodec implements ObjectCodec<CppOptions> {
  /**
   * Appends every field in the fixed order that deserialize reads back. Nothing is written after
   * the last boolean, so the caller can use the stream position after this call as the end of the
   * object.
   */
  @Override
  public void serialize(SerializationContext context, CppOptions input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The label goes through the context, so its encoding and any null handling belong to the
    // codec the context chooses; no presence flag is written here, and deserialize reads it back
    // with a matching context.deserialize at this same position.
    context.serialize(input.crosstoolTop, codedOut);
    // Nullable string pattern: true followed by the string's bytes when present, or a single false
    // when null. Deserialize reads the flag first and reads the string only when the flag is true,
    // which keeps the two sides aligned.
    if (input.cppCompiler != null) {
      codedOut.writeBoolNoTag(true);
      // The ASCII-optimized string codec must also be used on the read side, because the two sides
      // have to agree on how the string's bytes are laid out.
      StringCodecs.asciiOptimized().serialize(context, input.cppCompiler, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.outputDirectoryTag != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.outputDirectoryTag, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.glibc != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.glibc, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Primitive booleans cannot be null, so they are written bare, with no presence flag.
    codedOut.writeBoolNoTag(input.useStartEndLib);
    codedOut.writeBoolNoTag(input.useInterfaceSharedObjects);
    // List encoding: a presence flag, then the element count, then a flag for each element
    // followed by its value when present. For example, a two-element list whose second element is
    // null becomes true, 2, true, ordinal, false. A null list is just false. An empty list is true
    // followed by 0.
    if (input.fissionModes != null) {
      codedOut.writeBoolNoTag(true);
      // The count is written before the elements because the reader's loop runs exactly that many
      // times. Iterables.size walks the iterable when it is not a Collection.
      codedOut.writeInt32NoTag(Iterables.size(input.fissionModes));
      for (com.google.devtools.build.lib.analysis.config.CompilationMode element :
          input.fissionModes) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          // The enum is stored as its ordinal, so the encoding depends on the declaration order of
          // CompilationMode. Reordering its constants would map old data onto different constants
          // when it is read.
          codedOut.writeInt32NoTag(element.ordinal());
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Read back as buildTestDwp, directly after the fissionModes block.
    codedOut.writeBoolNoTag(input.buildTestDwp);
    // Stored by ordinal behind a presence flag, the same way as the list elements above.
    if (input.dynamicMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.dynamicMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // A run of five bare booleans. Swapping any two of them here without swapping the matching
    // reads would silently exchange their values.
    codedOut.writeBoolNoTag(input.dropFullyStaticLinkingMode);
    codedOut.writeBoolNoTag(input.linkCompileOutputSeparately);
    codedOut.writeBoolNoTag(input.forcePic);
    codedOut.writeBoolNoTag(input.forceIgnoreDashStatic);
    codedOut.writeBoolNoTag(input.processHeadersInDependencies);
    // Same layout as the fissionModes list, except that each present element is written as an
    // ASCII-optimized string. For example, ["-O2", null] becomes true, 2, true, the bytes of
    // "-O2", false.
    if (input.coptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.coptList));
      for (java.lang.String element : input.coptList) {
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
    // Same string-list layout; this block is read into cxxoptList.
    if (input.cxxoptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.cxxoptList));
      for (java.lang.String element : input.cxxoptList) {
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
    // Same string-list layout; this block is read into conlyoptList.
    if (input.conlyoptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.conlyoptList));
      for (java.lang.String element : input.conlyoptList) {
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
    // Same string-list layout; this block is read into linkoptList.
    if (input.linkoptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.linkoptList));
      for (java.lang.String element : input.linkoptList) {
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
    // Same string-list layout; this block is read into ltoindexoptList.
    if (input.ltoindexoptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.ltoindexoptList));
      for (java.lang.String element : input.ltoindexoptList) {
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
    // Same string-list layout; this block is read into ltobackendoptList.
    if (input.ltobackendoptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.ltobackendoptList));
      for (java.lang.String element : input.ltobackendoptList) {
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
    // Same string-list layout; this block is read into stripoptList, which is the last of this run
    // of string lists.
    if (input.stripoptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.stripoptList));
      for (java.lang.String element : input.stripoptList) {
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
    // Delegated to the context with no local presence flag, just like crosstoolTop.
    context.serialize(input.customMalloc, codedOut);
    codedOut.writeBoolNoTag(input.legacyWholeArchive);
    // Enum written by ordinal, so it depends on the declaration order of StripMode.
    if (input.stripBinaries != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.stripBinaries.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The path fragment is encoded entirely by the context's codec.
    context.serialize(input.fdoInstrumentForBuild, codedOut);
    // Nullable string with a presence flag, using the same pattern as cppCompiler.
    if (input.fdoOptimizeForBuild != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.fdoOptimizeForBuild, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Two bare booleans that deserialize reads immediately after fdoOptimizeForBuild.
    codedOut.writeBoolNoTag(input.autoFdoLipoDataForBuild);
    codedOut.writeBoolNoTag(input.convertLipoToThinLto);
    // Unlike the other enums, this one is written by getNumber(), its protobuf enum number, not by
    // its ordinal. The encoding therefore survives a reordering of the constants as long as their
    // numbers stay the same.
    if (input.lipoModeForBuild != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.lipoModeForBuild.getNumber());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Label delegated to the context.
    context.serialize(input.lipoContextForBuild, codedOut);
    // Enum written by ordinal, which ties it to the declaration order of LipoConfigurationState.
    if (input.lipoConfigurationState != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.lipoConfigurationState.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Label delegated to the context, followed by the bare saveTemps boolean.
    context.serialize(input.stl, codedOut);
    codedOut.writeBoolNoTag(input.saveTemps);
    // This list has a presence flag and a count, but no flag per element. Each element is written
    // wholly by context.serialize, and deserialize reads exactly one context.deserialize for each
    // counted element.
    if (input.perFileCopts != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.perFileCopts));
      for (com.google.devtools.build.lib.analysis.config.PerLabelOptions element :
          input.perFileCopts) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Same layout as perFileCopts: a presence flag, a count, then context-encoded elements with no
    // flags of their own.
    if (input.perFileLtoBackendOpts != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.perFileLtoBackendOpts));
      for (com.google.devtools.build.lib.analysis.config.PerLabelOptions element :
          input.perFileLtoBackendOpts) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Label delegated to the context; it starts the group of host-side fields.
    context.serialize(input.hostCrosstoolTop, codedOut);
    // Same string-list layout as coptList; this block is read into hostCoptList.
    if (input.hostCoptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.hostCoptList));
      for (java.lang.String element : input.hostCoptList) {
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
    // Same string-list layout; this block is read into hostCxxoptList.
    if (input.hostCxxoptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.hostCxxoptList));
      for (java.lang.String element : input.hostCxxoptList) {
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
    // Same string-list layout; this block is read into hostConlyoptList.
    if (input.hostConlyoptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.hostConlyoptList));
      for (java.lang.String element : input.hostConlyoptList) {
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
    // Same string-list layout; this block is read into hostLinkoptList, the last list in the
    // stream.
    if (input.hostLinkoptList != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.hostLinkoptList));
      for (java.lang.String element : input.hostLinkoptList) {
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
    // Two labels delegated to the context, in this order; deserialize reads libcTopLabel first.
    context.serialize(input.libcTopLabel, codedOut);
    context.serialize(input.hostLibcTopLabel, codedOut);
    // The stream ends with nine bare booleans. Deserialize reads them in this same order just
    // before it builds the result.
    codedOut.writeBoolNoTag(input.symbolCounts);
    codedOut.writeBoolNoTag(input.inmemoryDotdFiles);
    codedOut.writeBoolNoTag(input.pruneCppModules);
    codedOut.writeBoolNoTag(input.parseHeadersVerifiesModules);
    codedOut.writeBoolNoTag(input.experimentalOmitfp);
    codedOut.writeBoolNoTag(input.shareNativeDeps);
    codedOut.writeBoolNoTag(input.strictSystemIncludes);
    codedOut.writeBoolNoTag(input.enableMakeVariables);
    codedOut.writeBoolNoTag(input.useLLVMCoverageMapFormat);
  }

  /**
   * Reads the fields back in exactly the order serialize wrote them. Each value goes into a local
   * variable, and only after the last boolean is read is a CppOptions created and filled in. A
   * stream that ends early or is misaligned fails at whichever read runs out of data or decodes a
   * bad value.
   */
  @Override
  public CppOptions deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Must be the first read, matching the first context.serialize call in serialize.
    com.google.devtools.build.lib.cmdline.Label crosstoolTop =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    // Stays null when the presence flag is false; only a true flag is followed by string bytes.
    java.lang.String cppCompiler = null;
    if (codedIn.readBool()) {
      cppCompiler =
          (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    java.lang.String outputDirectoryTag = null;
    if (codedIn.readBool()) {
      outputDirectoryTag =
          (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    java.lang.String glibc = null;
    if (codedIn.readBool()) {
      glibc = (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    boolean useStartEndLib = codedIn.readBool();
    boolean useInterfaceSharedObjects = codedIn.readBool();
    // Stays null when the list's presence flag is false. A true flag leads to a list, which may be
    // empty.
    java.util.List<com.google.devtools.build.lib.analysis.config.CompilationMode> fissionModes =
        null;
    if (codedIn.readBool()) {
      // Elements collect in an ImmutableList.Builder until a null shows up. Guava's builder
      // rejects null elements, so nulls need the mutable fallback below.
      com.google.common.collect.ImmutableList.Builder<
              com.google.devtools.build.lib.analysis.config.CompilationMode>
          builder = new com.google.common.collect.ImmutableList.Builder<>();
      // A count of zero or less skips the loop and produces an empty list.
      int length = codedIn.readInt32();
      java.util.ArrayList<com.google.devtools.build.lib.analysis.config.CompilationMode>
          mutableList = null;
      for (int i = 0; i < length; i++) {
        com.google.devtools.build.lib.analysis.config.CompilationMode element = null;
        if (codedIn.readBool()) {
          // The ordinal is used as an index into values(). An index outside the constant range
          // throws ArrayIndexOutOfBoundsException instead of returning a value.
          element =
              com.google.devtools.build.lib.analysis.config.CompilationMode.values()[
                  codedIn.readInt32()];
        }
        // The first null element moves every element read so far from the builder into an
        // ArrayList, which accepts nulls. All later elements, null or not, are added to that list.
        if (element == null) {
          if (mutableList == null) {
            mutableList =
                new java.util.ArrayList<
                    com.google.devtools.build.lib.analysis.config.CompilationMode>(builder.build());
          }
        }
        // mutableList stays null until the first null element, so the builder receives only the
        // elements before that point.
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      // With no nulls the result is an ImmutableList. Otherwise it is an unmodifiable view of the
      // ArrayList. For [a, null, b]: a goes into the builder, at null mutableList becomes [a] and
      // null is added, then b is added, giving [a, null, b].
      fissionModes =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Read directly after the fissionModes block, matching the write order.
    boolean buildTestDwp = codedIn.readBool();
    // Null unless the flag is true; when it is true, the ordinal is looked up in
    // DynamicMode.values().
    com.google.devtools.build.lib.rules.cpp.CppConfiguration.DynamicMode dynamicMode = null;
    if (codedIn.readBool()) {
      dynamicMode =
          com.google.devtools.build.lib.rules.cpp.CppConfiguration.DynamicMode.values()[
              codedIn.readInt32()];
    }
    // Five bare booleans in the order serialize wrote them, from dropFullyStaticLinkingMode
    // through processHeadersInDependencies.
    boolean dropFullyStaticLinkingMode = codedIn.readBool();
    boolean linkCompileOutputSeparately = codedIn.readBool();
    boolean forcePic = codedIn.readBool();
    boolean forceIgnoreDashStatic = codedIn.readBool();
    boolean processHeadersInDependencies = codedIn.readBool();
    // Same builder-then-ArrayList approach as fissionModes, but each present element is an
    // ASCII-optimized string. A false element flag produces a null entry, which switches the block
    // to the mutable list.
    java.util.List<java.lang.String> coptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // For ["-c", null], "-c" goes into the builder, then the null copies ["-c"] into
        // mutableList and is appended to it.
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      coptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Same string-list decoding, reading the block that serialize wrote for cxxoptList.
    java.util.List<java.lang.String> cxxoptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      cxxoptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Same string-list decoding, for conlyoptList.
    java.util.List<java.lang.String> conlyoptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      conlyoptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Same string-list decoding, for linkoptList.
    java.util.List<java.lang.String> linkoptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      linkoptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Same string-list decoding, for ltoindexoptList.
    java.util.List<java.lang.String> ltoindexoptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      ltoindexoptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Same string-list decoding, for ltobackendoptList.
    java.util.List<java.lang.String> ltobackendoptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      ltobackendoptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Same string-list decoding, for stripoptList.
    java.util.List<java.lang.String> stripoptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      stripoptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Read through the context with no local flag, mirroring the write of customMalloc.
    com.google.devtools.build.lib.cmdline.Label customMalloc =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    boolean legacyWholeArchive = codedIn.readBool();
    // Ordinal lookup into StripMode.values(); it fails with an index exception when the ordinal is
    // out of range.
    com.google.devtools.build.lib.rules.cpp.CppConfiguration.StripMode stripBinaries = null;
    if (codedIn.readBool()) {
      stripBinaries =
          com.google.devtools.build.lib.rules.cpp.CppConfiguration.StripMode.values()[
              codedIn.readInt32()];
    }
    // The cast must match the type the context decodes at this position.
    com.google.devtools.build.lib.vfs.PathFragment fdoInstrumentForBuild =
        (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    // Nullable string read behind its presence flag.
    java.lang.String fdoOptimizeForBuild = null;
    if (codedIn.readBool()) {
      fdoOptimizeForBuild =
          (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Two bare booleans that follow fdoOptimizeForBuild.
    boolean autoFdoLipoDataForBuild = codedIn.readBool();
    boolean convertLipoToThinLto = codedIn.readBool();
    com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode lipoModeForBuild =
        null;
    if (codedIn.readBool()) {
      // Decodes the protobuf enum number written by getNumber(). A protobuf forNumber lookup
      // returns null for an unrecognized number, so this field can be null even when its presence
      // flag was true.
      lipoModeForBuild =
          com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode.forNumber(
              codedIn.readInt32());
    }
    // Label read through the context.
    com.google.devtools.build.lib.cmdline.Label lipoContextForBuild =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.CppOptions.LipoConfigurationState lipoConfigurationState =
        null;
    if (codedIn.readBool()) {
      // Ordinal lookup into LipoConfigurationState.values().
      lipoConfigurationState =
          com.google.devtools.build.lib.rules.cpp.CppOptions.LipoConfigurationState.values()[
              codedIn.readInt32()];
    }
    // Label read through the context, followed by the bare saveTemps boolean.
    com.google.devtools.build.lib.cmdline.Label stl =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    boolean saveTemps = codedIn.readBool();
    java.util.List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> perFileCopts =
        null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<
              com.google.devtools.build.lib.analysis.config.PerLabelOptions>
          builder = new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<com.google.devtools.build.lib.analysis.config.PerLabelOptions>
          mutableList = null;
      for (int i = 0; i < length; i++) {
        // No per-element flag is read here. Whatever the context decodes is used as is, and a null
        // result triggers the same switch to a mutable list.
        com.google.devtools.build.lib.analysis.config.PerLabelOptions element =
            (com.google.devtools.build.lib.analysis.config.PerLabelOptions)
                context.deserialize(codedIn);
        if (element == null) {
          if (mutableList == null) {
            mutableList =
                new java.util.ArrayList<com.google.devtools.build.lib.analysis.config.PerLabelOptions>(
                    builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      // The result is an ImmutableList when the context returned no nulls; otherwise it is an
      // unmodifiable view that keeps the nulls in their positions.
      perFileCopts =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Same decoding as perFileCopts, reading the block written for perFileLtoBackendOpts.
    java.util.List<com.google.devtools.build.lib.analysis.config.PerLabelOptions>
        perFileLtoBackendOpts = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<
              com.google.devtools.build.lib.analysis.config.PerLabelOptions>
          builder = new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<com.google.devtools.build.lib.analysis.config.PerLabelOptions>
          mutableList = null;
      for (int i = 0; i < length; i++) {
        com.google.devtools.build.lib.analysis.config.PerLabelOptions element =
            (com.google.devtools.build.lib.analysis.config.PerLabelOptions)
                context.deserialize(codedIn);
        if (element == null) {
          if (mutableList == null) {
            mutableList =
                new java.util.ArrayList<com.google.devtools.build.lib.analysis.config.PerLabelOptions>(
                    builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      perFileLtoBackendOpts =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Label read through the context; it begins the host-side fields.
    com.google.devtools.build.lib.cmdline.Label hostCrosstoolTop =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    // Same string-list decoding, for hostCoptList.
    java.util.List<java.lang.String> hostCoptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      hostCoptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Same string-list decoding, for hostCxxoptList.
    java.util.List<java.lang.String> hostCxxoptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      hostCxxoptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Same string-list decoding, for hostConlyoptList.
    java.util.List<java.lang.String> hostConlyoptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      hostConlyoptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Same string-list decoding, for hostLinkoptList.
    java.util.List<java.lang.String> hostLinkoptList = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<java.lang.String> builder =
          new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<java.lang.String> mutableList = null;
      for (int i = 0; i < length; i++) {
        java.lang.String element = null;
        if (codedIn.readBool()) {
          element =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null) {
          if (mutableList == null) {
            mutableList = new java.util.ArrayList<java.lang.String>(builder.build());
          }
        }
        if (mutableList == null) {
          builder.add(element);
        } else {
          mutableList.add(element);
        }
      }
      hostLinkoptList =
          mutableList == null ? builder.build() : java.util.Collections.unmodifiableList(mutableList);
    }
    // Two labels read through the context, in the same order serialize wrote them.
    com.google.devtools.build.lib.cmdline.Label libcTopLabel =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    com.google.devtools.build.lib.cmdline.Label hostLibcTopLabel =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    // The final nine booleans. The last read must be useLLVMCoverageMapFormat, matching the last
    // write.
    boolean symbolCounts = codedIn.readBool();
    boolean inmemoryDotdFiles = codedIn.readBool();
    boolean pruneCppModules = codedIn.readBool();
    boolean parseHeadersVerifiesModules = codedIn.readBool();
    boolean experimentalOmitfp = codedIn.readBool();
    boolean shareNativeDeps = codedIn.readBool();
    boolean strictSystemIncludes = codedIn.readBool();
    boolean enableMakeVariables = codedIn.readBool();
    boolean useLLVMCoverageMapFormat = codedIn.readBool();
    // The object is built with the no-argument constructor and its fields are then assigned
    // directly. Any value that the constructor or a field initializer sets for these fields is
    // replaced by the decoded one.
    CppOptions deserializationResult = new CppOptions();
    deserializationResult.crosstoolTop = crosstoolTop;
    deserializationResult.cppCompiler = cppCompiler;
    deserializationResult.outputDirectoryTag = outputDirectoryTag;
    deserializationResult.glibc = glibc;
    deserializationResult.useStartEndLib = useStartEndLib;
    deserializationResult.useInterfaceSharedObjects = useInterfaceSharedObjects;
    deserializationResult.fissionModes = fissionModes;
    deserializationResult.buildTestDwp = buildTestDwp;
    deserializationResult.dynamicMode = dynamicMode;
    deserializationResult.dropFullyStaticLinkingMode = dropFullyStaticLinkingMode;
    deserializationResult.linkCompileOutputSeparately = linkCompileOutputSeparately;
    deserializationResult.forcePic = forcePic;
    deserializationResult.forceIgnoreDashStatic = forceIgnoreDashStatic;
    deserializationResult.processHeadersInDependencies = processHeadersInDependencies;
    deserializationResult.coptList = coptList;
    deserializationResult.cxxoptList = cxxoptList;
    deserializationResult.conlyoptList = conlyoptList;
    deserializationResult.linkoptList = linkoptList;
    deserializationResult.ltoindexoptList = ltoindexoptList;
    deserializationResult.ltobackendoptList = ltobackendoptList;
    deserializationResult.stripoptList = stripoptList;
    deserializationResult.customMalloc = customMalloc;
    deserializationResult.legacyWholeArchive = legacyWholeArchive;
    deserializationResult.stripBinaries = stripBinaries;
    deserializationResult.fdoInstrumentForBuild = fdoInstrumentForBuild;
    deserializationResult.fdoOptimizeForBuild = fdoOptimizeForBuild;
    deserializationResult.autoFdoLipoDataForBuild = autoFdoLipoDataForBuild;
    deserializationResult.convertLipoToThinLto = convertLipoToThinLto;
    deserializationResult.lipoModeForBuild = lipoModeForBuild;
    deserializationResult.lipoContextForBuild = lipoContextForBuild;
    deserializationResult.lipoConfigurationState = lipoConfigurationState;
    deserializationResult.stl = stl;
    deserializationResult.saveTemps = saveTemps;
    deserializationResult.perFileCopts = perFileCopts;
    deserializationResult.perFileLtoBackendOpts = perFileLtoBackendOpts;
    deserializationResult.hostCrosstoolTop = hostCrosstoolTop;
    deserializationResult.hostCoptList = hostCoptList;
    deserializationResult.hostCxxoptList = hostCxxoptList;
    deserializationResult.hostConlyoptList = hostConlyoptList;
    deserializationResult.hostLinkoptList = hostLinkoptList;
    deserializationResult.libcTopLabel = libcTopLabel;
    deserializationResult.hostLibcTopLabel = hostLibcTopLabel;
    deserializationResult.symbolCounts = symbolCounts;
    deserializationResult.inmemoryDotdFiles = inmemoryDotdFiles;
    deserializationResult.pruneCppModules = pruneCppModules;
    deserializationResult.parseHeadersVerifiesModules = parseHeadersVerifiesModules;
    deserializationResult.experimentalOmitfp = experimentalOmitfp;
    deserializationResult.shareNativeDeps = shareNativeDeps;
    deserializationResult.strictSystemIncludes = strictSystemIncludes;
    deserializationResult.enableMakeVariables = enableMakeVariables;
    deserializationResult.useLLVMCoverageMapFormat = useLLVMCoverageMapFormat;
    // The returned object holds the decoded lists as they are, either ImmutableList instances or
    // unmodifiable views, so callers cannot add to them.
    return deserializationResult;
  }

  /**
   * Reports the class this codec handles, so the serialization framework can pick this codec for
   * CppOptions values.
   */
  @Override
  public Class<CppOptions> getEncodedClass() {
    return CppOptions.class;
  }
}
