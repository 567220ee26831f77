/*
 * Converts a CppConfiguration to and from a byte stream by reading and writing each of its 32
 * instance fields directly, without calling getters or setters. The constructor looks up the raw
 * memory offset of every field once. serialize reads each field at its offset and writes it in a
 * fixed order. deserialize reads the values back in exactly that order and passes them, in the
 * same order, to the CppConfiguration constructor. The write order, the read order and the
 * constructor argument order must stay in step: any mismatch shifts every later value onto the
 * wrong field or misreads the stream.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.analysis.config.CompilationMode;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.vfs.Path;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The codec holds only the field offsets, which are fixed after construction, so one instance can
 * be reused for any number of serialize and deserialize calls.
 */
class CppConfiguration_AutoCodec implements ObjectCodec<CppConfiguration> {
  /**
   * Each offset locates one CppConfiguration field of the same name. serialize passes it to
   * getObject, or to getBoolean for the five primitive boolean fields. A field added to
   * CppConfiguration is not stored unless it gets an offset here, a write in serialize, a read in
   * deserialize and a constructor argument.
   */
  private final long crosstoolTop_offset;
  private final long crosstoolFile_offset;
  private final long desiredCpu_offset;
  private final long convertLipoToThinLto_offset;
  private final long crosstoolTopPathFragment_offset;
  private final long fdoProfileAbsolutePath_offset;
  private final long fdoProfileLabel_offset;
  private final long ccToolchainLabel_offset;
  private final long stlLabel_offset;
  private final long nonConfiguredSysroot_offset;
  private final long sysrootLabel_offset;
  private final long compilerFlags_offset;
  private final long cxxFlags_offset;
  private final long unfilteredCompilerFlags_offset;
  private final long cOptions_offset;
  private final long fullyStaticLinkFlags_offset;
  private final long mostlyStaticLinkFlags_offset;
  private final long mostlyStaticSharedLinkFlags_offset;
  private final long dynamicLinkFlags_offset;
  private final long copts_offset;
  private final long cxxopts_offset;
  private final long linkOptions_offset;
  private final long ltoindexOptions_offset;
  private final long ltobackendOptions_offset;
  private final long cppOptions_offset;
  private final long cpuTransformerEnum_offset;
  private final long stripBinaries_offset;
  private final long compilationMode_offset;
  private final long shouldProvideMakeVariables_offset;
  private final long dropFullyStaticLinkingMode_offset;
  private final long lipoContextCollector_offset;
  private final long cppToolchainInfo_offset;
  /**
   * Resolves every offset eagerly, so a renamed or removed field fails when the codec is built,
   * not partway through a stream. getDeclaredField finds private fields too, but only those
   * declared on CppConfiguration itself, not inherited ones.
   */
  CppConfiguration_AutoCodec() {
    try {
      // objectFieldOffset gives the position of the field inside any CppConfiguration instance, so
      // later reads need no reflection lookup per object.
      crosstoolTop_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("crosstoolTop"));
    } catch (NoSuchFieldException e) {
      // The field name is a literal, so a missing field means the codec and CppConfiguration no
      // longer match. The checked exception is wrapped so the constructor needs no throws clause.
      throw new IllegalStateException(e);
    }
    try {
      crosstoolFile_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("crosstoolFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      desiredCpu_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("desiredCpu"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      convertLipoToThinLto_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("convertLipoToThinLto"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolTopPathFragment_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("crosstoolTopPathFragment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoProfileAbsolutePath_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("fdoProfileAbsolutePath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoProfileLabel_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("fdoProfileLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ccToolchainLabel_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("ccToolchainLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      stlLabel_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("stlLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      nonConfiguredSysroot_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("nonConfiguredSysroot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sysrootLabel_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("sysrootLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compilerFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("compilerFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      cxxFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("cxxFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      unfilteredCompilerFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("unfilteredCompilerFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      cOptions_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("cOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fullyStaticLinkFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("fullyStaticLinkFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      mostlyStaticLinkFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("mostlyStaticLinkFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      mostlyStaticSharedLinkFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("mostlyStaticSharedLinkFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dynamicLinkFlags_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("dynamicLinkFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      copts_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("copts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      cxxopts_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("cxxopts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkOptions_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("linkOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ltoindexOptions_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("ltoindexOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ltobackendOptions_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("ltobackendOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      cppOptions_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("cppOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      cpuTransformerEnum_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("cpuTransformerEnum"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The boolean fields resolve the same way. Their offsets must be read with getBoolean, not
      // getObject, because the fields hold primitives.
      stripBinaries_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("stripBinaries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compilationMode_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("compilationMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      shouldProvideMakeVariables_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("shouldProvideMakeVariables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dropFullyStaticLinkingMode_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("dropFullyStaticLinkingMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      lipoContextCollector_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("lipoContextCollector"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      cppToolchainInfo_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(
              CppConfiguration.class.getDeclaredField("cppToolchainInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  /**
   * Writes all 32 fields in declaration order and leaves the codec unchanged. Four encodings are
   * used. Object-typed fields go to the context. desiredCpu gets a presence flag followed by a
   * string. The six string lists get a flag, a count and then one flagged string per element. The
   * two enums get a flag and their ordinal. Booleans are written as single bools with no flag,
   * since they cannot be null.
   */
  @Override
  public void serialize(SerializationContext context, CppConfiguration input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // The field is read straight from the object's memory at the stored offset. This works for
    // private fields and needs no accessor on CppConfiguration.
    Label unsafe_crosstoolTop = (Label) UnsafeProvider.getInstance().getObject(input, crosstoolTop_offset);
    // The context chooses how a Label is encoded. No presence flag is written here, so how a null
    // field is represented is left to the context's own encoding.
    context.serialize(unsafe_crosstoolTop, codedOut);
    // The crosstool file is handed to the context like any other nested object. Its layout is
    // whatever the codec registered for that type writes.
    CrosstoolConfigurationLoader.CrosstoolFile unsafe_crosstoolFile = (CrosstoolConfigurationLoader.CrosstoolFile) UnsafeProvider.getInstance().getObject(input, crosstoolFile_offset);
    context.serialize(unsafe_crosstoolFile, codedOut);
    // desiredCpu is a String, so it is not handed to the context. A bool comes first so that null
    // can be told apart from a real string: a non-null value writes true and then the string, and
    // null writes only false.
    String unsafe_desiredCpu = (String) UnsafeProvider.getInstance().getObject(input, desiredCpu_offset);
    if (unsafe_desiredCpu != null) {
      codedOut.writeBoolNoTag(true);
      // The ASCII-optimized string codec must also be used by the matching read in deserialize; a
      // different string codec there would misread the bytes.
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, unsafe_desiredCpu, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // A primitive boolean is never null, so it is written as one bool with no presence flag, and
    // deserialize reads it back with a single readBool.
    boolean unsafe_convertLipoToThinLto = UnsafeProvider.getInstance().getBoolean(input, convertLipoToThinLto_offset);
    codedOut.writeBoolNoTag(unsafe_convertLipoToThinLto);
    // The path fragment, path, labels and sysroot that follow are all delegated to the context in
    // declaration order. Each one consumes whatever bytes its own codec writes.
    PathFragment unsafe_crosstoolTopPathFragment = (PathFragment) UnsafeProvider.getInstance().getObject(input, crosstoolTopPathFragment_offset);
    context.serialize(unsafe_crosstoolTopPathFragment, codedOut);
    Path unsafe_fdoProfileAbsolutePath = (Path) UnsafeProvider.getInstance().getObject(input, fdoProfileAbsolutePath_offset);
    context.serialize(unsafe_fdoProfileAbsolutePath, codedOut);
    Label unsafe_fdoProfileLabel = (Label) UnsafeProvider.getInstance().getObject(input, fdoProfileLabel_offset);
    context.serialize(unsafe_fdoProfileLabel, codedOut);
    Label unsafe_ccToolchainLabel = (Label) UnsafeProvider.getInstance().getObject(input, ccToolchainLabel_offset);
    context.serialize(unsafe_ccToolchainLabel, codedOut);
    Label unsafe_stlLabel = (Label) UnsafeProvider.getInstance().getObject(input, stlLabel_offset);
    context.serialize(unsafe_stlLabel, codedOut);
    PathFragment unsafe_nonConfiguredSysroot = (PathFragment) UnsafeProvider.getInstance().getObject(input, nonConfiguredSysroot_offset);
    context.serialize(unsafe_nonConfiguredSysroot, codedOut);
    Label unsafe_sysrootLabel = (Label) UnsafeProvider.getInstance().getObject(input, sysrootLabel_offset);
    context.serialize(unsafe_sysrootLabel, codedOut);
    // The three compiler flag lists are FlagList objects, not plain string lists, so they go
    // through the context rather than the list encoding used for cOptions.
    FlagList unsafe_compilerFlags = (FlagList) UnsafeProvider.getInstance().getObject(input, compilerFlags_offset);
    context.serialize(unsafe_compilerFlags, codedOut);
    FlagList unsafe_cxxFlags = (FlagList) UnsafeProvider.getInstance().getObject(input, cxxFlags_offset);
    context.serialize(unsafe_cxxFlags, codedOut);
    FlagList unsafe_unfilteredCompilerFlags = (FlagList) UnsafeProvider.getInstance().getObject(input, unfilteredCompilerFlags_offset);
    context.serialize(unsafe_unfilteredCompilerFlags, codedOut);
    // String lists are written as a presence flag, then the element count, then each element with
    // its own presence flag. For example, the list ["-O2", null] becomes true, 2, true, "-O2",
    // false, and a null list becomes a single false. An empty list becomes true, 0.
    ImmutableList<String> unsafe_cOptions = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, cOptions_offset);
    if (unsafe_cOptions != null) {
      codedOut.writeBoolNoTag(true);
      // The count is written before the elements so the reader knows how many flagged strings
      // follow. Iterables.size on a List returns its size without iterating.
      codedOut.writeInt32NoTag(Iterables.size(unsafe_cOptions));
      for (String repeated0 : unsafe_cOptions) {
        // Each element gets its own flag, so a null element costs one bool and writes no string.
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The four link flag lists are also FlagList objects, so they are delegated to the context.
    // Their position between cOptions and copts must be matched in deserialize.
    FlagList unsafe_fullyStaticLinkFlags = (FlagList) UnsafeProvider.getInstance().getObject(input, fullyStaticLinkFlags_offset);
    context.serialize(unsafe_fullyStaticLinkFlags, codedOut);
    FlagList unsafe_mostlyStaticLinkFlags = (FlagList) UnsafeProvider.getInstance().getObject(input, mostlyStaticLinkFlags_offset);
    context.serialize(unsafe_mostlyStaticLinkFlags, codedOut);
    FlagList unsafe_mostlyStaticSharedLinkFlags = (FlagList) UnsafeProvider.getInstance().getObject(input, mostlyStaticSharedLinkFlags_offset);
    context.serialize(unsafe_mostlyStaticSharedLinkFlags, codedOut);
    FlagList unsafe_dynamicLinkFlags = (FlagList) UnsafeProvider.getInstance().getObject(input, dynamicLinkFlags_offset);
    context.serialize(unsafe_dynamicLinkFlags, codedOut);
    // copts, cxxopts, linkOptions, ltoindexOptions and ltobackendOptions use the same flag, count
    // and element layout as cOptions, one after another in this order.
    ImmutableList<String> unsafe_copts = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, copts_offset);
    if (unsafe_copts != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_copts));
      for (String repeated0 : unsafe_copts) {
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<String> unsafe_cxxopts = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, cxxopts_offset);
    if (unsafe_cxxopts != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_cxxopts));
      for (String repeated0 : unsafe_cxxopts) {
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<String> unsafe_linkOptions = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, linkOptions_offset);
    if (unsafe_linkOptions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_linkOptions));
      for (String repeated0 : unsafe_linkOptions) {
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<String> unsafe_ltoindexOptions = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, ltoindexOptions_offset);
    if (unsafe_ltoindexOptions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_ltoindexOptions));
      for (String repeated0 : unsafe_ltoindexOptions) {
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<String> unsafe_ltobackendOptions = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, ltobackendOptions_offset);
    if (unsafe_ltobackendOptions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_ltobackendOptions));
      for (String repeated0 : unsafe_ltobackendOptions) {
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // CppOptions is nested whole through the context. Its size in the stream depends entirely on
    // its own codec.
    CppOptions unsafe_cppOptions = (CppOptions) UnsafeProvider.getInstance().getObject(input, cppOptions_offset);
    context.serialize(unsafe_cppOptions, codedOut);
    // The enum is stored by ordinal, not by name. Reordering, inserting or removing CpuTransformer
    // constants changes what stored numbers mean: a stream written with ordinal 2 decodes to
    // whichever constant is third at read time.
    CpuTransformer unsafe_cpuTransformerEnum = (CpuTransformer) UnsafeProvider.getInstance().getObject(input, cpuTransformerEnum_offset);
    if (unsafe_cpuTransformerEnum != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_cpuTransformerEnum.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    boolean unsafe_stripBinaries = UnsafeProvider.getInstance().getBoolean(input, stripBinaries_offset);
    codedOut.writeBoolNoTag(unsafe_stripBinaries);
    // CompilationMode is encoded the same way as CpuTransformer, with a flag and then an ordinal,
    // so the same rule about changing the order of its constants applies.
    CompilationMode unsafe_compilationMode = (CompilationMode) UnsafeProvider.getInstance().getObject(input, compilationMode_offset);
    if (unsafe_compilationMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_compilationMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // These three booleans are written back to back with no flags. deserialize reads them in the
    // same order: shouldProvideMakeVariables, dropFullyStaticLinkingMode, lipoContextCollector.
    boolean unsafe_shouldProvideMakeVariables = UnsafeProvider.getInstance().getBoolean(input, shouldProvideMakeVariables_offset);
    codedOut.writeBoolNoTag(unsafe_shouldProvideMakeVariables);
    boolean unsafe_dropFullyStaticLinkingMode = UnsafeProvider.getInstance().getBoolean(input, dropFullyStaticLinkingMode_offset);
    codedOut.writeBoolNoTag(unsafe_dropFullyStaticLinkingMode);
    boolean unsafe_lipoContextCollector = UnsafeProvider.getInstance().getBoolean(input, lipoContextCollector_offset);
    codedOut.writeBoolNoTag(unsafe_lipoContextCollector);
    // cppToolchainInfo is the last value in the stream. Nothing of this object is written after
    // it, so deserialize stops reading at the matching call.
    CppToolchainInfo unsafe_cppToolchainInfo = (CppToolchainInfo) UnsafeProvider.getInstance().getObject(input, cppToolchainInfo_offset);
    context.serialize(unsafe_cppToolchainInfo, codedOut);
  }
  /**
   * Reads the values in exactly the order serialize wrote them, holding each in a local, and
   * builds a new CppConfiguration only after all 32 are read. If any read fails, no object is
   * created.
   */
  @Override
  public CppConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each context.deserialize call must match a context.serialize call at the same position in
    // serialize. The cast trusts that the stream was written by this codec.
    Label crosstoolTop_ = (Label) context.deserialize(codedIn);
    CrosstoolConfigurationLoader.CrosstoolFile crosstoolFile_ = (CrosstoolConfigurationLoader.CrosstoolFile) context.deserialize(codedIn);
    // Starts as null, which is the value kept when the presence flag is false.
    String desiredCpu_ = null;
    if (codedIn.readBool()) {
      desiredCpu_ = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // One bool, matching the bare writeBoolNoTag in serialize.
    boolean convertLipoToThinLto_ = codedIn.readBool();
    PathFragment crosstoolTopPathFragment_ = (PathFragment) context.deserialize(codedIn);
    Path fdoProfileAbsolutePath_ = (Path) context.deserialize(codedIn);
    Label fdoProfileLabel_ = (Label) context.deserialize(codedIn);
    Label ccToolchainLabel_ = (Label) context.deserialize(codedIn);
    Label stlLabel_ = (Label) context.deserialize(codedIn);
    PathFragment nonConfiguredSysroot_ = (PathFragment) context.deserialize(codedIn);
    Label sysrootLabel_ = (Label) context.deserialize(codedIn);
    FlagList compilerFlags_ = (FlagList) context.deserialize(codedIn);
    FlagList cxxFlags_ = (FlagList) context.deserialize(codedIn);
    FlagList unfilteredCompilerFlags_ = (FlagList) context.deserialize(codedIn);
    // Mirrors the list encoding: if the flag is false the list stays null. Otherwise the count is
    // read and that many flagged strings follow. The stream true, 2, true, "-O2", false gives two
    // entries, the second of which comes from a false element flag.
    ImmutableList<String> cOptions_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      // A count of zero leaves the loop unrun and builds an empty list, which is different from
      // the null produced by a false outer flag. A negative count also skips the loop.
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // The element is added even when its flag was false, so the loop index stays matched to
        // the element count written by serialize.
        builder.add(repeated0);
      }
      cOptions_ = builder.build();
    }
    // The four link flag lists are read between cOptions and copts, matching where serialize put
    // them.
    FlagList fullyStaticLinkFlags_ = (FlagList) context.deserialize(codedIn);
    FlagList mostlyStaticLinkFlags_ = (FlagList) context.deserialize(codedIn);
    FlagList mostlyStaticSharedLinkFlags_ = (FlagList) context.deserialize(codedIn);
    FlagList dynamicLinkFlags_ = (FlagList) context.deserialize(codedIn);
    // The remaining five string lists decode exactly like cOptions and must be read in the order
    // copts, cxxopts, linkOptions, ltoindexOptions, ltobackendOptions.
    ImmutableList<String> copts_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder.add(repeated0);
      }
      copts_ = builder.build();
    }
    ImmutableList<String> cxxopts_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder.add(repeated0);
      }
      cxxopts_ = builder.build();
    }
    ImmutableList<String> linkOptions_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder.add(repeated0);
      }
      linkOptions_ = builder.build();
    }
    ImmutableList<String> ltoindexOptions_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder.add(repeated0);
      }
      ltoindexOptions_ = builder.build();
    }
    ImmutableList<String> ltobackendOptions_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder.add(repeated0);
      }
      ltobackendOptions_ = builder.build();
    }
    // CppOptions is read between the last string list and the CpuTransformer flag, the same
    // position serialize gave it.
    CppOptions cppOptions_ = (CppOptions) context.deserialize(codedIn);
    CpuTransformer cpuTransformerEnum_ = null;
    if (codedIn.readBool()) {
      // The ordinal indexes the current constant order of the enum. A number outside that range
      // throws ArrayIndexOutOfBoundsException from the array access.
      cpuTransformerEnum_ = CpuTransformer.values()[codedIn.readInt32()];
    }
    // stripBinaries sits between the two enum values in the stream, so it must be read after
    // CpuTransformer and before the CompilationMode flag.
    boolean stripBinaries_ = codedIn.readBool();
    CompilationMode compilationMode_ = null;
    if (codedIn.readBool()) {
      // The same ordinal lookup, this time against CompilationMode's constants as they are ordered
      // at read time.
      compilationMode_ = CompilationMode.values()[codedIn.readInt32()];
    }
    boolean shouldProvideMakeVariables_ = codedIn.readBool();
    boolean dropFullyStaticLinkingMode_ = codedIn.readBool();
    boolean lipoContextCollector_ = codedIn.readBool();
    // The last read; the stream position after it is the end of this object's data.
    CppToolchainInfo cppToolchainInfo_ = (CppToolchainInfo) context.deserialize(codedIn);
    // The values are passed by position. The argument list must follow the CppConfiguration
    // constructor's parameter order, which here is the same as the field order. Two adjacent
    // values of the same type in the wrong order, such as the FlagList fields, would still compile
    // but land on the wrong fields.
    return new CppConfiguration(
        crosstoolTop_,
    crosstoolFile_,
    desiredCpu_,
    convertLipoToThinLto_,
    crosstoolTopPathFragment_,
    fdoProfileAbsolutePath_,
    fdoProfileLabel_,
    ccToolchainLabel_,
    stlLabel_,
    nonConfiguredSysroot_,
    sysrootLabel_,
    compilerFlags_,
    cxxFlags_,
    unfilteredCompilerFlags_,
    cOptions_,
    fullyStaticLinkFlags_,
    mostlyStaticLinkFlags_,
    mostlyStaticSharedLinkFlags_,
    dynamicLinkFlags_,
    copts_,
    cxxopts_,
    linkOptions_,
    ltoindexOptions_,
    ltobackendOptions_,
    cppOptions_,
    cpuTransformerEnum_,
    stripBinaries_,
    compilationMode_,
    shouldProvideMakeVariables_,
    dropFullyStaticLinkingMode_,
    lipoContextCollector_,
    cppToolchainInfo_);
  }
  /**
   * Reports CppConfiguration as the type this codec reads and writes.
   */
  @Override
  public Class<CppConfiguration> getEncodedClass() {
    return CppConfiguration.class;
  }
}
