/*
 * Turns a CppToolchainInfo into a sequence of protobuf-coded items and back. It reads the object's
 * private fields directly through memory offsets and rebuilds the object through its constructor.
 * The constructor resolves one offset per field once. Serialize then reads each field at its
 * offset and writes it, and deserialize reads the same items in the same order before handing them
 * to the CppToolchainInfo constructor. Strings, string lists, multimaps and protobuf messages are
 * encoded inline behind a presence boolean, while path fragments, maps, flag lists and labels are
 * passed to the serialization context. The stream carries no tags, names or field count, so the
 * two methods must stay in step item by item.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.analysis.config.InvalidConfigurationException;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Its only state is the 43 final field offsets, set once in the constructor and never changed
 * afterwards, so one instance can encode and decode any number of CppToolchainInfo objects.
 */
class CppToolchainInfo_AutoCodec implements ObjectCodec<CppToolchainInfo> {
  /**
   * Each offset is an opaque position from objectFieldOffset for the CppToolchainInfo field whose
   * name matches the prefix. It is only meaningful with a CppToolchainInfo instance, and serialize
   * uses it with getObject to read the field without a getter.
   */
  private final long toolchain_offset;
  private final long crosstoolTopPathFragment_offset;
  private final long toolchainIdentifier_offset;
  private final long toolPaths_offset;
  private final long compiler_offset;
  private final long abiGlibcVersion_offset;
  private final long targetCpu_offset;
  private final long targetOS_offset;
  /**
   * Offset of a list-typed field; serialize writes its elements one by one rather than handing the
   * whole list to the context, so the element layout is fixed by this class.
   */
  private final long rawBuiltInIncludeDirectories_offset;
  private final long defaultSysroot_offset;
  private final long runtimeSysroot_offset;
  private final long targetLibc_offset;
  private final long hostSystemName_offset;
  private final long dynamicLibraryLinkFlags_offset;
  private final long commonLinkOptions_offset;
  /**
   * Offset of a multimap-typed field; as with the lists, this codec writes every entry itself,
   * encoding the enum key as a number and the value as a string.
   */
  private final long linkOptionsFromLinkingMode_offset;
  private final long linkOptionsFromLipoMode_offset;
  private final long linkOptionsFromCompilationMode_offset;
  private final long testOnlyLinkFlags_offset;
  private final long ldOptionsForEmbedding_offset;
  private final long objCopyOptionsForEmbedding_offset;
  private final long staticRuntimeLibsLabel_offset;
  private final long dynamicRuntimeLibsLabel_offset;
  private final long solibDirectory_offset;
  private final long abi_offset;
  private final long targetSystemName_offset;
  private final long additionalMakeVariables_offset;
  private final long crosstoolCompilerFlags_offset;
  private final long crosstoolCxxFlags_offset;
  private final long crosstoolOptionalCompilerFlags_offset;
  private final long crosstoolOptionalCxxFlags_offset;
  private final long cFlagsByCompilationMode_offset;
  private final long cxxFlagsByCompilationMode_offset;
  private final long lipoCFlags_offset;
  private final long lipoCxxFlags_offset;
  private final long unfilteredCompilerFlags_offset;
  /**
   * The last seven offsets belong to primitive boolean fields and are read with getBoolean, not
   * getObject; the accessor has to match the field's declared primitive type.
   */
  private final long supportsFission_offset;
  private final long supportsStartEndLib_offset;
  private final long supportsEmbeddedRuntimes_offset;
  private final long supportsDynamicLinker_offset;
  private final long supportsInterfaceSharedObjects_offset;
  private final long supportsGoldLinker_offset;
  private final long toolchainNeedsPic_offset;
  /**
   * Looks up every field by its exact declared name through reflection. Renaming, removing or
   * retyping one of these fields in CppToolchainInfo makes this constructor fail at once with an
   * IllegalStateException, instead of letting a codec with a bad offset exist.
   */
  CppToolchainInfo_AutoCodec() {
    try {
      // getDeclaredField finds private fields but only those declared on CppToolchainInfo itself,
      // not inherited ones, so every name looked up here must be declared directly in that class.
      toolchain_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("toolchain"));
    } catch (NoSuchFieldException e) {
      // Rethrowing as an unchecked exception lets the checked NoSuchFieldException leave a
      // constructor with no throws clause. Because the catch path never completes normally, the
      // compiler also accepts the final field as definitely assigned.
      throw new IllegalStateException(e);
    }
    try {
      crosstoolTopPathFragment_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("crosstoolTopPathFragment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      toolchainIdentifier_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("toolchainIdentifier"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      toolPaths_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("toolPaths"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compiler_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("compiler"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      abiGlibcVersion_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("abiGlibcVersion"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetCpu_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("targetCpu"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetOS_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("targetOS"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // A field whose list serialize writes element by element; the name string must match the
      // declaration character for character, since reflection does no fuzzy lookup.
      rawBuiltInIncludeDirectories_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("rawBuiltInIncludeDirectories"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      defaultSysroot_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("defaultSysroot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      runtimeSysroot_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("runtimeSysroot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetLibc_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("targetLibc"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      hostSystemName_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("hostSystemName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dynamicLibraryLinkFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("dynamicLibraryLinkFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      commonLinkOptions_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("commonLinkOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The multimap offsets resolved here and in the next two blocks feed the entry loops in
      // serialize, which write keys as enum ordinals or protobuf enum numbers.
      linkOptionsFromLinkingMode_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("linkOptionsFromLinkingMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkOptionsFromLipoMode_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("linkOptionsFromLipoMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkOptionsFromCompilationMode_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("linkOptionsFromCompilationMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      testOnlyLinkFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("testOnlyLinkFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ldOptionsForEmbedding_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("ldOptionsForEmbedding"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      objCopyOptionsForEmbedding_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("objCopyOptionsForEmbedding"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      staticRuntimeLibsLabel_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("staticRuntimeLibsLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dynamicRuntimeLibsLabel_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("dynamicRuntimeLibsLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      solibDirectory_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("solibDirectory"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      abi_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("abi"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetSystemName_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("targetSystemName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      additionalMakeVariables_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("additionalMakeVariables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolCompilerFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("crosstoolCompilerFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolCxxFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("crosstoolCxxFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolOptionalCompilerFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("crosstoolOptionalCompilerFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolOptionalCxxFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("crosstoolOptionalCxxFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      cFlagsByCompilationMode_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("cFlagsByCompilationMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      cxxFlagsByCompilationMode_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("cxxFlagsByCompilationMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      lipoCFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("lipoCFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      lipoCxxFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("lipoCxxFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      unfilteredCompilerFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("unfilteredCompilerFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The boolean fields are looked up the same way as object fields; only the accessor used
      // later in serialize differs.
      supportsFission_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("supportsFission"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      supportsStartEndLib_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("supportsStartEndLib"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      supportsEmbeddedRuntimes_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("supportsEmbeddedRuntimes"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      supportsDynamicLinker_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("supportsDynamicLinker"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      supportsInterfaceSharedObjects_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("supportsInterfaceSharedObjects"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      supportsGoldLinker_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("supportsGoldLinker"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      toolchainNeedsPic_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppToolchainInfo.class.getDeclaredField("toolchainNeedsPic"));
    } catch (NoSuchFieldException e) {
      // The order in which offsets are resolved has no effect on the stream format; only the order
      // of reads and writes in serialize and deserialize does.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes one object as a fixed run of untagged items. Inline strings, lists, multimaps and
   * messages get a presence boolean first and the value only if non-null. Context-handled types
   * get no flag. The booleans come last as bare bytes. With no version or field count in the
   * output, any added, removed or reordered item here needs the identical change in deserialize,
   * and bytes written by the old order can no longer be read by the new one.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(SerializationContext context, CppToolchainInfo input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // Reads the field straight from memory at its offset, bypassing any accessor, so the stored
    // value is what gets written. The cast to CToolchain is checked at runtime against the object
    // found there.
    com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain toolchain = (com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain) UnsafeProvider.getInstance().getObject(input, toolchain_offset);
    // The flag tells the reader whether a message follows. A null toolchain therefore costs one
    // byte, and the reader leaves its local value null.
    if (toolchain != null) {
      codedOut.writeBoolNoTag(true);
      // writeMessageNoTag writes the message size as a varint followed by the message bytes; that
      // length prefix is what lets readMessage in deserialize stop at the right place before
      // reading the next item.
      codedOut.writeMessageNoTag(toolchain);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // A PathFragment is handed to the context, which picks the codec for its runtime type. No
    // presence flag is written by this method, so the encoding of a null path is left to the
    // context.
    com.google.devtools.build.lib.vfs.PathFragment crosstoolTopPathFragment = (com.google.devtools.build.lib.vfs.PathFragment) UnsafeProvider.getInstance().getObject(input, crosstoolTopPathFragment_offset);
    context.serialize(crosstoolTopPathFragment, codedOut);
    // Strings in this method share one pattern: a flag, then the asciiOptimized string codec from
    // StringCodecs. That codec is only ever called here with a non-null value.
    java.lang.String toolchainIdentifier = (java.lang.String) UnsafeProvider.getInstance().getObject(input, toolchainIdentifier_offset);
    if (toolchainIdentifier != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, toolchainIdentifier, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // The cast to a parameterized ImmutableMap can only be checked against the raw type at
    // runtime. That unchecked generic cast, repeated for the lists and multimaps below, is what
    // the method's @SuppressWarnings annotation covers.
    com.google.common.collect.ImmutableMap<java.lang.String, com.google.devtools.build.lib.vfs.PathFragment> toolPaths = (ImmutableMap<String, com.google.devtools.build.lib.vfs.PathFragment>) UnsafeProvider.getInstance().getObject(input, toolPaths_offset);
    // The whole map goes to the context as one value, unlike the lists and multimaps below, whose
    // layout this method spells out entry by entry.
    context.serialize(toolPaths, codedOut);
    // Same flag-then-string layout as toolchainIdentifier; the reader reverses it with a readBool
    // followed by the same string codec.
    java.lang.String compiler = (java.lang.String) UnsafeProvider.getInstance().getObject(input, compiler_offset);
    if (compiler != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, compiler, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Each of the short string fields that follow costs one flag byte when null, and a flag byte
    // plus the codec's encoding when present.
    java.lang.String abiGlibcVersion = (java.lang.String) UnsafeProvider.getInstance().getObject(input, abiGlibcVersion_offset);
    if (abiGlibcVersion != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, abiGlibcVersion, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    java.lang.String targetCpu = (java.lang.String) UnsafeProvider.getInstance().getObject(input, targetCpu_offset);
    if (targetCpu != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, targetCpu, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    java.lang.String targetOS = (java.lang.String) UnsafeProvider.getInstance().getObject(input, targetOS_offset);
    if (targetOS != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, targetOS, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Lists are written as a presence flag, an element count, then each element with its own flag.
    // For example, a list of "a" and "b" is written as true, 2, true, "a", true, "b", while a null
    // list is written as just false. An empty list is written as true, 0, which keeps it distinct
    // from null.
    com.google.common.collect.ImmutableList<java.lang.String> rawBuiltInIncludeDirectories = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, rawBuiltInIncludeDirectories_offset);
    if (rawBuiltInIncludeDirectories != null) {
      codedOut.writeBoolNoTag(true);
      // Iterables.size returns the collection's own size for an ImmutableList, so this costs no
      // extra iteration. The count bounds the reader's loop, so it must equal the number of
      // elements written below.
      codedOut.writeInt32NoTag(Iterables.size(rawBuiltInIncludeDirectories));
      for (java.lang.String x : rawBuiltInIncludeDirectories) {
        // Every element gets its own presence flag. The count alone fixes how many elements
        // follow, and the flag records whether each one carries a value.
        if (x != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Both sysroot paths are delegated to the context back to back; deserialize reads them in this
    // same order, default first, then runtime.
    com.google.devtools.build.lib.vfs.PathFragment defaultSysroot = (com.google.devtools.build.lib.vfs.PathFragment) UnsafeProvider.getInstance().getObject(input, defaultSysroot_offset);
    context.serialize(defaultSysroot, codedOut);
    com.google.devtools.build.lib.vfs.PathFragment runtimeSysroot = (com.google.devtools.build.lib.vfs.PathFragment) UnsafeProvider.getInstance().getObject(input, runtimeSysroot_offset);
    context.serialize(runtimeSysroot, codedOut);
    // This string and hostSystemName that follows use the usual flag-then-string layout.
    java.lang.String targetLibc = (java.lang.String) UnsafeProvider.getInstance().getObject(input, targetLibc_offset);
    if (targetLibc != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, targetLibc, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    java.lang.String hostSystemName = (java.lang.String) UnsafeProvider.getInstance().getObject(input, hostSystemName_offset);
    if (hostSystemName != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, hostSystemName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // A FlagList is encoded by whatever codec the context selects for it. This class only fixes
    // where in the sequence it appears, between hostSystemName and commonLinkOptions.
    com.google.devtools.build.lib.rules.cpp.FlagList dynamicLibraryLinkFlags = (com.google.devtools.build.lib.rules.cpp.FlagList) UnsafeProvider.getInstance().getObject(input, dynamicLibraryLinkFlags_offset);
    context.serialize(dynamicLibraryLinkFlags, codedOut);
    // Same layout as rawBuiltInIncludeDirectories: flag, count, then a flag and a string per
    // element.
    com.google.common.collect.ImmutableList<java.lang.String> commonLinkOptions = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, commonLinkOptions_offset);
    if (commonLinkOptions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(commonLinkOptions));
      for (java.lang.String x : commonLinkOptions) {
        if (x != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Multimaps are written as a presence flag, the total entry count, then each key and value
    // with their own flags. size() counts entries, not distinct keys, so a key holding two values
    // appears twice. For example, key K with "-a" and "-b" is written as true, 2, then true,
    // ordinal of K, true, "-a", then true, ordinal of K, true, "-b".
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.rules.cpp.LinkingMode, java.lang.String> linkOptionsFromLinkingMode = (ImmutableListMultimap<com.google.devtools.build.lib.rules.cpp.LinkingMode, String>) UnsafeProvider.getInstance().getObject(input, linkOptionsFromLinkingMode_offset);
    if (linkOptionsFromLinkingMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(linkOptionsFromLinkingMode.size());
      // entries() walks keys in the order they were first added and values in list order.
      // Deserialize puts entries back in that same order, so both key order and per-key value
      // order survive the round trip.
      for (java.util.Map.Entry<com.google.devtools.build.lib.rules.cpp.LinkingMode, java.lang.String> x : linkOptionsFromLinkingMode.entries()) {
        if (x.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          // LinkingMode keys are stored as their ordinal, so the reader indexes values() with this
          // number. Inserting, removing or reordering LinkingMode constants changes what an
          // already written ordinal decodes to.
          codedOut.writeInt32NoTag(x.getKey().ordinal());
        } else {
          codedOut.writeBoolNoTag(false);
        }

        if (x.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // LipoMode is a protobuf enum and its keys are stored with getNumber(), the number assigned in
    // the proto definition, not the ordinal. The reader maps it back with forNumber, so the
    // declaration order of its constants does not matter.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> linkOptionsFromLipoMode = (ImmutableListMultimap<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, String>) UnsafeProvider.getInstance().getObject(input, linkOptionsFromLipoMode_offset);
    if (linkOptionsFromLipoMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(linkOptionsFromLipoMode.size());
      for (java.util.Map.Entry<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> x : linkOptionsFromLipoMode.entries()) {
        if (x.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          codedOut.writeInt32NoTag(x.getKey().getNumber());
        } else {
          codedOut.writeBoolNoTag(false);
        }

        if (x.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // CompilationMode keys go out as ordinals like LinkingMode, which ties the stream to the
    // current order of CompilationMode's constants.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> linkOptionsFromCompilationMode = (ImmutableListMultimap<com.google.devtools.build.lib.analysis.config.CompilationMode, String>) UnsafeProvider.getInstance().getObject(input, linkOptionsFromCompilationMode_offset);
    if (linkOptionsFromCompilationMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(linkOptionsFromCompilationMode.size());
      for (java.util.Map.Entry<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> x : linkOptionsFromCompilationMode.entries()) {
        if (x.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          codedOut.writeInt32NoTag(x.getKey().ordinal());
        } else {
          codedOut.writeBoolNoTag(false);
        }

        if (x.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Another string list with the same flag, count and per-element layout; deserialize rebuilds
    // it with an ImmutableList.Builder in the same order.
    com.google.common.collect.ImmutableList<java.lang.String> testOnlyLinkFlags = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, testOnlyLinkFlags_offset);
    if (testOnlyLinkFlags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(testOnlyLinkFlags));
      for (java.lang.String x : testOnlyLinkFlags) {
        if (x != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Same list layout again; the embedding options lists are written in the order
    // ldOptionsForEmbedding then objCopyOptionsForEmbedding.
    com.google.common.collect.ImmutableList<java.lang.String> ldOptionsForEmbedding = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, ldOptionsForEmbedding_offset);
    if (ldOptionsForEmbedding != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(ldOptionsForEmbedding));
      for (java.lang.String x : ldOptionsForEmbedding) {
        if (x != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // The last of the three plain string lists before the labels; the list's element order is kept
    // on the wire.
    com.google.common.collect.ImmutableList<java.lang.String> objCopyOptionsForEmbedding = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, objCopyOptionsForEmbedding_offset);
    if (objCopyOptionsForEmbedding != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(objCopyOptionsForEmbedding));
      for (java.lang.String x : objCopyOptionsForEmbedding) {
        if (x != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Labels are left to the context's codec. Static comes before dynamic here, and deserialize
    // must read them in that order.
    com.google.devtools.build.lib.cmdline.Label staticRuntimeLibsLabel = (com.google.devtools.build.lib.cmdline.Label) UnsafeProvider.getInstance().getObject(input, staticRuntimeLibsLabel_offset);
    context.serialize(staticRuntimeLibsLabel, codedOut);
    com.google.devtools.build.lib.cmdline.Label dynamicRuntimeLibsLabel = (com.google.devtools.build.lib.cmdline.Label) UnsafeProvider.getInstance().getObject(input, dynamicRuntimeLibsLabel_offset);
    context.serialize(dynamicRuntimeLibsLabel, codedOut);
    // solibDirectory, abi and targetSystemName follow one after another, each in the
    // flag-then-string form.
    java.lang.String solibDirectory = (java.lang.String) UnsafeProvider.getInstance().getObject(input, solibDirectory_offset);
    if (solibDirectory != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, solibDirectory, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    java.lang.String abi = (java.lang.String) UnsafeProvider.getInstance().getObject(input, abi_offset);
    if (abi != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, abi, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    java.lang.String targetSystemName = (java.lang.String) UnsafeProvider.getInstance().getObject(input, targetSystemName_offset);
    if (targetSystemName != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, targetSystemName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // This map of strings is delegated whole to the context, like toolPaths, instead of being
    // written entry by entry.
    com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String> additionalMakeVariables = (ImmutableMap<String, String>) UnsafeProvider.getInstance().getObject(input, additionalMakeVariables_offset);
    context.serialize(additionalMakeVariables, codedOut);
    // Compiler flag lists use the string list layout: flag, count, and per element a flag and the
    // string.
    com.google.common.collect.ImmutableList<java.lang.String> crosstoolCompilerFlags = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, crosstoolCompilerFlags_offset);
    if (crosstoolCompilerFlags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(crosstoolCompilerFlags));
      for (java.lang.String x : crosstoolCompilerFlags) {
        if (x != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // The C++ counterpart of the previous list, written in the identical form right after it.
    com.google.common.collect.ImmutableList<java.lang.String> crosstoolCxxFlags = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, crosstoolCxxFlags_offset);
    if (crosstoolCxxFlags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(crosstoolCxxFlags));
      for (java.lang.String x : crosstoolCxxFlags) {
        if (x != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // OptionalFlag elements are protobuf messages. The list keeps the flag and count layout, but
    // each present element is written as a length-prefixed message instead of a string.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag> crosstoolOptionalCompilerFlags = (ImmutableList<CrosstoolConfig.CToolchain.OptionalFlag>) UnsafeProvider.getInstance().getObject(input, crosstoolOptionalCompilerFlags_offset);
    if (crosstoolOptionalCompilerFlags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(crosstoolOptionalCompilerFlags));
      for (com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag x : crosstoolOptionalCompilerFlags) {
        if (x != null) {
          codedOut.writeBoolNoTag(true);
          // Each message carries its own length prefix, so elements of different sizes can follow
          // each other and still be split apart while reading.
          codedOut.writeMessageNoTag(x);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Same message-list layout as crosstoolOptionalCompilerFlags, for the C++ optional flags.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag> crosstoolOptionalCxxFlags = (ImmutableList<CrosstoolConfig.CToolchain.OptionalFlag>) UnsafeProvider.getInstance().getObject(input, crosstoolOptionalCxxFlags_offset);
    if (crosstoolOptionalCxxFlags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(crosstoolOptionalCxxFlags));
      for (com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag x : crosstoolOptionalCxxFlags) {
        if (x != null) {
          codedOut.writeBoolNoTag(true);
          codedOut.writeMessageNoTag(x);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // CompilationMode-keyed multimap: count of all entries, then an ordinal key and a string value
    // per entry, each behind its own flag.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> cFlagsByCompilationMode = (ImmutableListMultimap<com.google.devtools.build.lib.analysis.config.CompilationMode, String>) UnsafeProvider.getInstance().getObject(input, cFlagsByCompilationMode_offset);
    if (cFlagsByCompilationMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(cFlagsByCompilationMode.size());
      for (java.util.Map.Entry<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> x : cFlagsByCompilationMode.entries()) {
        if (x.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          codedOut.writeInt32NoTag(x.getKey().ordinal());
        } else {
          codedOut.writeBoolNoTag(false);
        }

        if (x.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Identical layout to cFlagsByCompilationMode; the C flags always precede the C++ flags in the
    // stream.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> cxxFlagsByCompilationMode = (ImmutableListMultimap<com.google.devtools.build.lib.analysis.config.CompilationMode, String>) UnsafeProvider.getInstance().getObject(input, cxxFlagsByCompilationMode_offset);
    if (cxxFlagsByCompilationMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(cxxFlagsByCompilationMode.size());
      for (java.util.Map.Entry<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> x : cxxFlagsByCompilationMode.entries()) {
        if (x.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          codedOut.writeInt32NoTag(x.getKey().ordinal());
        } else {
          codedOut.writeBoolNoTag(false);
        }

        if (x.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // LipoMode-keyed multimap, with keys as protobuf enum numbers via getNumber rather than
    // ordinals.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> lipoCFlags = (ImmutableListMultimap<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, String>) UnsafeProvider.getInstance().getObject(input, lipoCFlags_offset);
    if (lipoCFlags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(lipoCFlags.size());
      for (java.util.Map.Entry<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> x : lipoCFlags.entries()) {
        if (x.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          codedOut.writeInt32NoTag(x.getKey().getNumber());
        } else {
          codedOut.writeBoolNoTag(false);
        }

        if (x.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Same form as lipoCFlags, written immediately after it.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> lipoCxxFlags = (ImmutableListMultimap<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, String>) UnsafeProvider.getInstance().getObject(input, lipoCxxFlags_offset);
    if (lipoCxxFlags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(lipoCxxFlags.size());
      for (java.util.Map.Entry<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> x : lipoCxxFlags.entries()) {
        if (x.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          codedOut.writeInt32NoTag(x.getKey().getNumber());
        } else {
          codedOut.writeBoolNoTag(false);
        }

        if (x.getValue() != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, x.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // The last context-delegated item; everything after it is a primitive boolean.
    com.google.devtools.build.lib.rules.cpp.FlagList unfilteredCompilerFlags = (com.google.devtools.build.lib.rules.cpp.FlagList) UnsafeProvider.getInstance().getObject(input, unfilteredCompilerFlags_offset);
    context.serialize(unfilteredCompilerFlags, codedOut);
    // Primitive booleans cannot be null, so no presence flag is written; each is a single byte, 0
    // or 1. All seven are read back in this exact order by deserialize.
    boolean supportsFission = (boolean) UnsafeProvider.getInstance().getBoolean(input, supportsFission_offset);
    codedOut.writeBoolNoTag(supportsFission);
    boolean supportsStartEndLib = (boolean) UnsafeProvider.getInstance().getBoolean(input, supportsStartEndLib_offset);
    codedOut.writeBoolNoTag(supportsStartEndLib);
    boolean supportsEmbeddedRuntimes = (boolean) UnsafeProvider.getInstance().getBoolean(input, supportsEmbeddedRuntimes_offset);
    codedOut.writeBoolNoTag(supportsEmbeddedRuntimes);
    boolean supportsDynamicLinker = (boolean) UnsafeProvider.getInstance().getBoolean(input, supportsDynamicLinker_offset);
    codedOut.writeBoolNoTag(supportsDynamicLinker);
    boolean supportsInterfaceSharedObjects = (boolean) UnsafeProvider.getInstance().getBoolean(input, supportsInterfaceSharedObjects_offset);
    codedOut.writeBoolNoTag(supportsInterfaceSharedObjects);
    boolean supportsGoldLinker = (boolean) UnsafeProvider.getInstance().getBoolean(input, supportsGoldLinker_offset);
    codedOut.writeBoolNoTag(supportsGoldLinker);
    boolean toolchainNeedsPic = (boolean) UnsafeProvider.getInstance().getBoolean(input, toolchainNeedsPic_offset);
    // The final item of the stream; nothing follows it, and deserialize reads it just before
    // construction.
    codedOut.writeBoolNoTag(toolchainNeedsPic);
  }

  /**
   * Reads items back in exactly the order serialize writes them into local values, then passes
   * them all to the CppToolchainInfo constructor. The rebuilt object therefore goes through the
   * same constructor logic as any new instance, while serialize reads raw fields. A round trip
   * only works if that constructor accepts the stored field values and stores them again.
   */
  @SuppressWarnings("unchecked")
  @Override
  public CppToolchainInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Starts as null so that a false presence flag simply leaves it unset, matching the writer's
    // null case.
    com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain toolchain = null;
    if (codedIn.readBool()) {
      // A fresh builder per call keeps decoded messages independent of each other.
      com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.Builder toolchainBuilder = com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.newBuilder();
      // readMessage reads the varint length, limits parsing to that many bytes and merges them
      // into the builder. With the empty extension registry, no protobuf extensions are resolved
      // during parsing.
      codedIn.readMessage(toolchainBuilder, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
      toolchain = toolchainBuilder.build();
    }

    // The context decodes whatever its codec wrote for this slot. The cast then checks that a
    // PathFragment came back.
    com.google.devtools.build.lib.vfs.PathFragment crosstoolTopPathFragment = (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    java.lang.String toolchainIdentifier = null;
    // Reading the flag first is required even when the field was null, because the writer always
    // emits that byte.
    if (codedIn.readBool()) {
      toolchainIdentifier = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    // Counterpart of context.serialize for toolPaths; only the raw ImmutableMap type is checked by
    // this cast.
    com.google.common.collect.ImmutableMap<java.lang.String, com.google.devtools.build.lib.vfs.PathFragment> toolPaths = (ImmutableMap<String, com.google.devtools.build.lib.vfs.PathFragment>) context.deserialize(codedIn);
    // Each of the string fields that follow repeats the pattern: flag, then the asciiOptimized
    // codec, otherwise null.
    java.lang.String compiler = null;
    if (codedIn.readBool()) {
      compiler = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    java.lang.String abiGlibcVersion = null;
    if (codedIn.readBool()) {
      abiGlibcVersion = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    java.lang.String targetCpu = null;
    if (codedIn.readBool()) {
      targetCpu = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    java.lang.String targetOS = null;
    if (codedIn.readBool()) {
      targetOS = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    // Mirrors the writer's list layout: flag, count, then per-element flag and string. The builder
    // keeps insertion order, so a written list of "a" then "b" comes back as "a" then "b". A false
    // outer flag leaves the list null.
    com.google.common.collect.ImmutableList<java.lang.String> rawBuiltInIncludeDirectories = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.lang.String> rawBuiltInIncludeDirectoriesBuilder = new ImmutableList.Builder<java.lang.String>();
      // The count read here bounds the loop. A count of 0 yields an empty ImmutableList, which
      // differs from the null list a false outer flag gives.
      int rawBuiltInIncludeDirectoriesCount = codedIn.readInt32();
      for (int i = 0; i < rawBuiltInIncludeDirectoriesCount; ++i) {
        java.lang.String rawBuiltInIncludeDirectoriesElement = null;
        if (codedIn.readBool()) {
          rawBuiltInIncludeDirectoriesElement = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        rawBuiltInIncludeDirectoriesBuilder.add(rawBuiltInIncludeDirectoriesElement);
      }
      rawBuiltInIncludeDirectories = rawBuiltInIncludeDirectoriesBuilder.build();
    }

    // Default and runtime sysroots are read in the same back-to-back order in which they were
    // written.
    com.google.devtools.build.lib.vfs.PathFragment defaultSysroot = (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    com.google.devtools.build.lib.vfs.PathFragment runtimeSysroot = (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    java.lang.String targetLibc = null;
    if (codedIn.readBool()) {
      targetLibc = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    // hostSystemName is the last string before the FlagList read by the context.
    java.lang.String hostSystemName = null;
    if (codedIn.readBool()) {
      hostSystemName = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    // The context returns the FlagList its codec decoded; the cast checks the runtime type.
    com.google.devtools.build.lib.rules.cpp.FlagList dynamicLibraryLinkFlags = (com.google.devtools.build.lib.rules.cpp.FlagList) context.deserialize(codedIn);
    // Decoded exactly as rawBuiltInIncludeDirectories, with its own builder and count.
    com.google.common.collect.ImmutableList<java.lang.String> commonLinkOptions = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.lang.String> commonLinkOptionsBuilder = new ImmutableList.Builder<java.lang.String>();
      int commonLinkOptionsCount = codedIn.readInt32();
      for (int i = 0; i < commonLinkOptionsCount; ++i) {
        java.lang.String commonLinkOptionsElement = null;
        if (codedIn.readBool()) {
          commonLinkOptionsElement = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        commonLinkOptionsBuilder.add(commonLinkOptionsElement);
      }
      commonLinkOptions = commonLinkOptionsBuilder.build();
    }

    // Rebuilds the multimap entry by entry. Each put appends, so two entries read under the same
    // key come back as one key holding two values in their written order.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.rules.cpp.LinkingMode, java.lang.String> linkOptionsFromLinkingMode = null;
    if (codedIn.readBool()) {
      ImmutableListMultimap.Builder<com.google.devtools.build.lib.rules.cpp.LinkingMode, java.lang.String> linkOptionsFromLinkingModeBuilder = new ImmutableListMultimap.Builder<com.google.devtools.build.lib.rules.cpp.LinkingMode, java.lang.String>();
      int linkOptionsFromLinkingModeCount = codedIn.readInt32();
      for (int i = 0; i < linkOptionsFromLinkingModeCount; ++i) {
        com.google.devtools.build.lib.rules.cpp.LinkingMode linkOptionsFromLinkingModeKey = null;
        if (codedIn.readBool()) {
          // values() returns the constants in declaration order, and the stored ordinal indexes
          // into it. An ordinal outside the array's range raises ArrayIndexOutOfBoundsException.
          linkOptionsFromLinkingModeKey = com.google.devtools.build.lib.rules.cpp.LinkingMode.values()[codedIn.readInt32()];
        }
        java.lang.String linkOptionsFromLinkingModeValue = null;
        if (codedIn.readBool()) {
          linkOptionsFromLinkingModeValue = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        linkOptionsFromLinkingModeBuilder.put(linkOptionsFromLinkingModeKey, linkOptionsFromLinkingModeValue);
      }
      linkOptionsFromLinkingMode = linkOptionsFromLinkingModeBuilder.build();
    }

    // LipoMode multimaps are decoded like the LinkingMode one, except for how the key number is
    // turned back into a constant.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> linkOptionsFromLipoMode = null;
    if (codedIn.readBool()) {
      ImmutableListMultimap.Builder<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> linkOptionsFromLipoModeBuilder = new ImmutableListMultimap.Builder<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String>();
      int linkOptionsFromLipoModeCount = codedIn.readInt32();
      for (int i = 0; i < linkOptionsFromLipoModeCount; ++i) {
        com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode linkOptionsFromLipoModeKey = null;
        if (codedIn.readBool()) {
          // forNumber maps a stored protobuf enum number to its constant and returns null for a
          // number the enum does not define.
          linkOptionsFromLipoModeKey = com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode.forNumber(codedIn.readInt32());
        }
        java.lang.String linkOptionsFromLipoModeValue = null;
        if (codedIn.readBool()) {
          linkOptionsFromLipoModeValue = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        linkOptionsFromLipoModeBuilder.put(linkOptionsFromLipoModeKey, linkOptionsFromLipoModeValue);
      }
      linkOptionsFromLipoMode = linkOptionsFromLipoModeBuilder.build();
    }

    // Keys are read as CompilationMode ordinals, matching the ordinal() calls in serialize.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> linkOptionsFromCompilationMode = null;
    if (codedIn.readBool()) {
      ImmutableListMultimap.Builder<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> linkOptionsFromCompilationModeBuilder = new ImmutableListMultimap.Builder<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String>();
      int linkOptionsFromCompilationModeCount = codedIn.readInt32();
      for (int i = 0; i < linkOptionsFromCompilationModeCount; ++i) {
        com.google.devtools.build.lib.analysis.config.CompilationMode linkOptionsFromCompilationModeKey = null;
        if (codedIn.readBool()) {
          linkOptionsFromCompilationModeKey = com.google.devtools.build.lib.analysis.config.CompilationMode.values()[codedIn.readInt32()];
        }
        java.lang.String linkOptionsFromCompilationModeValue = null;
        if (codedIn.readBool()) {
          linkOptionsFromCompilationModeValue = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        linkOptionsFromCompilationModeBuilder.put(linkOptionsFromCompilationModeKey, linkOptionsFromCompilationModeValue);
      }
      linkOptionsFromCompilationMode = linkOptionsFromCompilationModeBuilder.build();
    }

    // String list decoded with the usual flag, count and per-element layout.
    com.google.common.collect.ImmutableList<java.lang.String> testOnlyLinkFlags = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.lang.String> testOnlyLinkFlagsBuilder = new ImmutableList.Builder<java.lang.String>();
      int testOnlyLinkFlagsCount = codedIn.readInt32();
      for (int i = 0; i < testOnlyLinkFlagsCount; ++i) {
        java.lang.String testOnlyLinkFlagsElement = null;
        if (codedIn.readBool()) {
          testOnlyLinkFlagsElement = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        testOnlyLinkFlagsBuilder.add(testOnlyLinkFlagsElement);
      }
      testOnlyLinkFlags = testOnlyLinkFlagsBuilder.build();
    }

    // First of the two embedding option lists, read before objCopyOptionsForEmbedding as it was
    // written.
    com.google.common.collect.ImmutableList<java.lang.String> ldOptionsForEmbedding = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.lang.String> ldOptionsForEmbeddingBuilder = new ImmutableList.Builder<java.lang.String>();
      int ldOptionsForEmbeddingCount = codedIn.readInt32();
      for (int i = 0; i < ldOptionsForEmbeddingCount; ++i) {
        java.lang.String ldOptionsForEmbeddingElement = null;
        if (codedIn.readBool()) {
          ldOptionsForEmbeddingElement = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        ldOptionsForEmbeddingBuilder.add(ldOptionsForEmbeddingElement);
      }
      ldOptionsForEmbedding = ldOptionsForEmbeddingBuilder.build();
    }

    // Last plain string list before the two labels.
    com.google.common.collect.ImmutableList<java.lang.String> objCopyOptionsForEmbedding = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.lang.String> objCopyOptionsForEmbeddingBuilder = new ImmutableList.Builder<java.lang.String>();
      int objCopyOptionsForEmbeddingCount = codedIn.readInt32();
      for (int i = 0; i < objCopyOptionsForEmbeddingCount; ++i) {
        java.lang.String objCopyOptionsForEmbeddingElement = null;
        if (codedIn.readBool()) {
          objCopyOptionsForEmbeddingElement = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        objCopyOptionsForEmbeddingBuilder.add(objCopyOptionsForEmbeddingElement);
      }
      objCopyOptionsForEmbedding = objCopyOptionsForEmbeddingBuilder.build();
    }

    // Static label first, then dynamic, matching the order in serialize.
    com.google.devtools.build.lib.cmdline.Label staticRuntimeLibsLabel = (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    com.google.devtools.build.lib.cmdline.Label dynamicRuntimeLibsLabel = (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    // solibDirectory, abi and targetSystemName are read in a row, each as flag then string.
    java.lang.String solibDirectory = null;
    if (codedIn.readBool()) {
      solibDirectory = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    java.lang.String abi = null;
    if (codedIn.readBool()) {
      abi = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    java.lang.String targetSystemName = null;
    if (codedIn.readBool()) {
      targetSystemName = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    // The context hands back the map it decoded; only the raw map type is checked by this cast.
    com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String> additionalMakeVariables = (ImmutableMap<String, String>) context.deserialize(codedIn);
    // Compiler flags list, followed directly by the C++ flags list decoded the same way.
    com.google.common.collect.ImmutableList<java.lang.String> crosstoolCompilerFlags = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.lang.String> crosstoolCompilerFlagsBuilder = new ImmutableList.Builder<java.lang.String>();
      int crosstoolCompilerFlagsCount = codedIn.readInt32();
      for (int i = 0; i < crosstoolCompilerFlagsCount; ++i) {
        java.lang.String crosstoolCompilerFlagsElement = null;
        if (codedIn.readBool()) {
          crosstoolCompilerFlagsElement = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        crosstoolCompilerFlagsBuilder.add(crosstoolCompilerFlagsElement);
      }
      crosstoolCompilerFlags = crosstoolCompilerFlagsBuilder.build();
    }

    com.google.common.collect.ImmutableList<java.lang.String> crosstoolCxxFlags = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.lang.String> crosstoolCxxFlagsBuilder = new ImmutableList.Builder<java.lang.String>();
      int crosstoolCxxFlagsCount = codedIn.readInt32();
      for (int i = 0; i < crosstoolCxxFlagsCount; ++i) {
        java.lang.String crosstoolCxxFlagsElement = null;
        if (codedIn.readBool()) {
          crosstoolCxxFlagsElement = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        crosstoolCxxFlagsBuilder.add(crosstoolCxxFlagsElement);
      }
      crosstoolCxxFlags = crosstoolCxxFlagsBuilder.build();
    }

    // Decodes the message list: for each present element a fresh OptionalFlag builder is filled by
    // readMessage from its length-prefixed bytes and then built.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag> crosstoolOptionalCompilerFlags = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag> crosstoolOptionalCompilerFlagsBuilder = new ImmutableList.Builder<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag>();
      int crosstoolOptionalCompilerFlagsCount = codedIn.readInt32();
      for (int i = 0; i < crosstoolOptionalCompilerFlagsCount; ++i) {
        com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag crosstoolOptionalCompilerFlagsElement = null;
        if (codedIn.readBool()) {
          com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag.Builder crosstoolOptionalCompilerFlagsElementBuilder = com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag.newBuilder();
          // Parsing is bounded by the element's own length prefix, so the stream ends up
          // positioned at the next element's presence flag.
          codedIn.readMessage(crosstoolOptionalCompilerFlagsElementBuilder, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
          crosstoolOptionalCompilerFlagsElement = crosstoolOptionalCompilerFlagsElementBuilder.build();
        }
        crosstoolOptionalCompilerFlagsBuilder.add(crosstoolOptionalCompilerFlagsElement);
      }
      crosstoolOptionalCompilerFlags = crosstoolOptionalCompilerFlagsBuilder.build();
    }

    // Same procedure as the optional compiler flags, for the C++ list.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag> crosstoolOptionalCxxFlags = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag> crosstoolOptionalCxxFlagsBuilder = new ImmutableList.Builder<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag>();
      int crosstoolOptionalCxxFlagsCount = codedIn.readInt32();
      for (int i = 0; i < crosstoolOptionalCxxFlagsCount; ++i) {
        com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag crosstoolOptionalCxxFlagsElement = null;
        if (codedIn.readBool()) {
          com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag.Builder crosstoolOptionalCxxFlagsElementBuilder = com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.CToolchain.OptionalFlag.newBuilder();
          codedIn.readMessage(crosstoolOptionalCxxFlagsElementBuilder, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
          crosstoolOptionalCxxFlagsElement = crosstoolOptionalCxxFlagsElementBuilder.build();
        }
        crosstoolOptionalCxxFlagsBuilder.add(crosstoolOptionalCxxFlagsElement);
      }
      crosstoolOptionalCxxFlags = crosstoolOptionalCxxFlagsBuilder.build();
    }

    // CompilationMode-keyed multimap with ordinal keys, rebuilt in the written entry order.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> cFlagsByCompilationMode = null;
    if (codedIn.readBool()) {
      ImmutableListMultimap.Builder<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> cFlagsByCompilationModeBuilder = new ImmutableListMultimap.Builder<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String>();
      int cFlagsByCompilationModeCount = codedIn.readInt32();
      for (int i = 0; i < cFlagsByCompilationModeCount; ++i) {
        com.google.devtools.build.lib.analysis.config.CompilationMode cFlagsByCompilationModeKey = null;
        if (codedIn.readBool()) {
          cFlagsByCompilationModeKey = com.google.devtools.build.lib.analysis.config.CompilationMode.values()[codedIn.readInt32()];
        }
        java.lang.String cFlagsByCompilationModeValue = null;
        if (codedIn.readBool()) {
          cFlagsByCompilationModeValue = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        cFlagsByCompilationModeBuilder.put(cFlagsByCompilationModeKey, cFlagsByCompilationModeValue);
      }
      cFlagsByCompilationMode = cFlagsByCompilationModeBuilder.build();
    }

    // Decoded like cFlagsByCompilationMode and read right after it, as serialize writes them.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> cxxFlagsByCompilationMode = null;
    if (codedIn.readBool()) {
      ImmutableListMultimap.Builder<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String> cxxFlagsByCompilationModeBuilder = new ImmutableListMultimap.Builder<com.google.devtools.build.lib.analysis.config.CompilationMode, java.lang.String>();
      int cxxFlagsByCompilationModeCount = codedIn.readInt32();
      for (int i = 0; i < cxxFlagsByCompilationModeCount; ++i) {
        com.google.devtools.build.lib.analysis.config.CompilationMode cxxFlagsByCompilationModeKey = null;
        if (codedIn.readBool()) {
          cxxFlagsByCompilationModeKey = com.google.devtools.build.lib.analysis.config.CompilationMode.values()[codedIn.readInt32()];
        }
        java.lang.String cxxFlagsByCompilationModeValue = null;
        if (codedIn.readBool()) {
          cxxFlagsByCompilationModeValue = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        cxxFlagsByCompilationModeBuilder.put(cxxFlagsByCompilationModeKey, cxxFlagsByCompilationModeValue);
      }
      cxxFlagsByCompilationMode = cxxFlagsByCompilationModeBuilder.build();
    }

    // LipoMode-keyed multimap whose keys come back through forNumber.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> lipoCFlags = null;
    if (codedIn.readBool()) {
      ImmutableListMultimap.Builder<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> lipoCFlagsBuilder = new ImmutableListMultimap.Builder<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String>();
      int lipoCFlagsCount = codedIn.readInt32();
      for (int i = 0; i < lipoCFlagsCount; ++i) {
        com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode lipoCFlagsKey = null;
        if (codedIn.readBool()) {
          lipoCFlagsKey = com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode.forNumber(codedIn.readInt32());
        }
        java.lang.String lipoCFlagsValue = null;
        if (codedIn.readBool()) {
          lipoCFlagsValue = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        lipoCFlagsBuilder.put(lipoCFlagsKey, lipoCFlagsValue);
      }
      lipoCFlags = lipoCFlagsBuilder.build();
    }

    // The second LipoMode multimap, read immediately after lipoCFlags.
    com.google.common.collect.ImmutableListMultimap<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> lipoCxxFlags = null;
    if (codedIn.readBool()) {
      ImmutableListMultimap.Builder<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String> lipoCxxFlagsBuilder = new ImmutableListMultimap.Builder<com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode, java.lang.String>();
      int lipoCxxFlagsCount = codedIn.readInt32();
      for (int i = 0; i < lipoCxxFlagsCount; ++i) {
        com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode lipoCxxFlagsKey = null;
        if (codedIn.readBool()) {
          lipoCxxFlagsKey = com.google.devtools.build.lib.view.config.crosstool.CrosstoolConfig.LipoMode.forNumber(codedIn.readInt32());
        }
        java.lang.String lipoCxxFlagsValue = null;
        if (codedIn.readBool()) {
          lipoCxxFlagsValue = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        lipoCxxFlagsBuilder.put(lipoCxxFlagsKey, lipoCxxFlagsValue);
      }
      lipoCxxFlags = lipoCxxFlagsBuilder.build();
    }

    // The last item delegated to the context, read before the run of bare booleans.
    com.google.devtools.build.lib.rules.cpp.FlagList unfilteredCompilerFlags = (com.google.devtools.build.lib.rules.cpp.FlagList) context.deserialize(codedIn);
    // Seven single-byte booleans follow with no flags, read in the order serialize writes them.
    boolean supportsFission = (boolean) codedIn.readBool();
    boolean supportsStartEndLib = (boolean) codedIn.readBool();
    boolean supportsEmbeddedRuntimes = (boolean) codedIn.readBool();
    boolean supportsDynamicLinker = (boolean) codedIn.readBool();
    boolean supportsInterfaceSharedObjects = (boolean) codedIn.readBool();
    boolean supportsGoldLinker = (boolean) codedIn.readBool();
    boolean toolchainNeedsPic = (boolean) codedIn.readBool();
    // The constructor declares InvalidConfigurationException. Catching it here and rethrowing it
    // as SerializationException, with the original as the cause, leaves deserialize with only the
    // checked exceptions the ObjectCodec signature allows.
    try {
      // Arguments are positional. Many are Strings or ImmutableList<String>, so swapping two of
      // them would still compile but feed values to the wrong parameters. This list has to match
      // the constructor's parameter order, which here follows the read order.
      return new CppToolchainInfo(
          toolchain,
          crosstoolTopPathFragment,
          toolchainIdentifier,
          toolPaths,
          compiler,
          abiGlibcVersion,
          targetCpu,
          targetOS,
          rawBuiltInIncludeDirectories,
          defaultSysroot,
          runtimeSysroot,
          targetLibc,
          hostSystemName,
          dynamicLibraryLinkFlags,
          commonLinkOptions,
          linkOptionsFromLinkingMode,
          linkOptionsFromLipoMode,
          linkOptionsFromCompilationMode,
          testOnlyLinkFlags,
          ldOptionsForEmbedding,
          objCopyOptionsForEmbedding,
          staticRuntimeLibsLabel,
          dynamicRuntimeLibsLabel,
          solibDirectory,
          abi,
          targetSystemName,
          additionalMakeVariables,
          crosstoolCompilerFlags,
          crosstoolCxxFlags,
          crosstoolOptionalCompilerFlags,
          crosstoolOptionalCxxFlags,
          cFlagsByCompilationMode,
          cxxFlagsByCompilationMode,
          lipoCFlags,
          lipoCxxFlags,
          unfilteredCompilerFlags,
          supportsFission,
          supportsStartEndLib,
          supportsEmbeddedRuntimes,
          supportsDynamicLinker,
          supportsInterfaceSharedObjects,
          supportsGoldLinker,
          toolchainNeedsPic);
    } catch (InvalidConfigurationException e) {
      // The message names the class whose constructor failed, and the wrapped exception keeps the
      // underlying configuration error.
      throw new SerializationException("com.google.devtools.build.lib.rules.cpp.CppToolchainInfo instantiator threw an exception", e);
    }
  }

  /**
   * Returns CppToolchainInfo.class: the class whose declared fields the offsets were resolved
   * against and the type deserialize constructs.
   */
  @Override
  public Class<CppToolchainInfo> getEncodedClass() {
    return CppToolchainInfo.class;
  }
}
