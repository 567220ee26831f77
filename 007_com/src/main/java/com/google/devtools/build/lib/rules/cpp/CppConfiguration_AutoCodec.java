/*
 * Encodes and decodes CppConfiguration instances for Skyframe serialization by reading the
 * object's declared fields directly rather than through accessors. The constructor resolves a
 * memory offset for each of the 28 fields once, looking each one up by name. The serialize method
 * then uses those offsets to pull every value out of the input and write it to the output stream
 * in a fixed sequence. The deserialize method reads the values back in that same sequence and
 * passes them to the CppConfiguration constructor, whose parameter order matches the write order.
 * Object values go through the serialization context, while the two boolean fields are written and
 * read as raw protobuf booleans, so the write sequence, the read sequence and the constructor call
 * must change together.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.analysis.config.CompilationMode;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Holds only final offsets resolved for one class, CppConfiguration, and keeps no per-call state
 * between serialize and deserialize.
 */
class CppConfiguration_AutoCodec implements ObjectCodec<CppConfiguration> {
  /**
   * Each offset is the raw field position that UnsafeProvider reports for the same-named field of
   * CppConfiguration; all are set once in the constructor and afterwards read only by serialize,
   * since deserialize rebuilds through the constructor instead.
   */
  private final long crosstoolTop_offset;
  private final long crosstoolFile_offset;
  private final long desiredCpu_offset;
  private final long crosstoolTopPathFragment_offset;
  private final long fdoPath_offset;
  private final long fdoOptimizeLabel_offset;
  private final long ccToolchainLabel_offset;
  private final long stlLabel_offset;
  private final long nonConfiguredSysroot_offset;
  private final long sysrootLabel_offset;
  private final long compilerFlags_offset;
  private final long cxxFlags_offset;
  private final long unfilteredCompilerFlags_offset;
  private final long conlyopts_offset;
  private final long mostlyStaticLinkFlags_offset;
  private final long mostlyStaticSharedLinkFlags_offset;
  private final long dynamicLinkFlags_offset;
  private final long copts_offset;
  private final long cxxopts_offset;
  private final long linkopts_offset;
  private final long ltoindexOptions_offset;
  private final long ltobackendOptions_offset;
  private final long cppOptions_offset;
  private final long cpuTransformerEnum_offset;
  /**
   * Offset of a primitive boolean field, so serialize reads it with getBoolean rather than
   * getObject, unlike the object fields around it.
   */
  private final long stripBinaries_offset;
  private final long compilationMode_offset;
  private final long shouldProvideMakeVariables_offset;
  private final long cppToolchainInfo_offset;
  /**
   * Resolves every offset eagerly, so a missing or renamed field in CppConfiguration surfaces when
   * the codec is constructed rather than partway through writing an object.
   */
  CppConfiguration_AutoCodec() {
    try {
      // getDeclaredField matches the exact name and includes private fields declared by
      // CppConfiguration itself but not inherited ones; the returned offset is what getObject and
      // getBoolean later use against each input.
      this.crosstoolTop_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("crosstoolTop"));
    } catch (NoSuchFieldException e) {
      // NoSuchFieldException is checked, so it is rethrown unchecked with the original as its
      // cause; a name typo or a removed field therefore makes construction fail outright.
      throw new IllegalStateException(e);
    }
    try {
      this.crosstoolFile_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("crosstoolFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.desiredCpu_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("desiredCpu"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.crosstoolTopPathFragment_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("crosstoolTopPathFragment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.fdoPath_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("fdoPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.fdoOptimizeLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("fdoOptimizeLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.ccToolchainLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("ccToolchainLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.stlLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("stlLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.nonConfiguredSysroot_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("nonConfiguredSysroot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.sysrootLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("sysrootLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.compilerFlags_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("compilerFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.cxxFlags_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("cxxFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.unfilteredCompilerFlags_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("unfilteredCompilerFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.conlyopts_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("conlyopts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.mostlyStaticLinkFlags_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("mostlyStaticLinkFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.mostlyStaticSharedLinkFlags_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("mostlyStaticSharedLinkFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.dynamicLinkFlags_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("dynamicLinkFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.copts_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("copts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.cxxopts_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("cxxopts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.linkopts_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("linkopts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.ltoindexOptions_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("ltoindexOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.ltobackendOptions_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("ltobackendOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.cppOptions_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("cppOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.cpuTransformerEnum_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("cpuTransformerEnum"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.stripBinaries_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("stripBinaries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.compilationMode_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("compilationMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.shouldProvideMakeVariables_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("shouldProvideMakeVariables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    // Last offset resolved; the offsets here follow the order serialize writes, though the
    // constructor itself does not depend on that order.
    try {
      this.cppToolchainInfo_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CppConfiguration.class.getDeclaredField("cppToolchainInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes the 28 field values with no tags and no field count, so the stream carries meaning only
   * by position and the reader must consume exactly the same types in exactly the same order. For
   * example, stripBinaries is the 25th value written and must be read as a bare boolean at the
   * 25th position.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(SerializationContext context, CppConfiguration input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // Each value is read straight from the field at its stored offset, bypassing any getter, then
    // cast to the declared field type; that cast is checked at runtime, so an offset pointing at a
    // field of another type throws ClassCastException.
    Label unsafe_crosstoolTop =
        (Label) UnsafeProvider.getInstance().getObject(input, crosstoolTop_offset);
    // Delegating to the context leaves the encoding of the value itself to it; this method only
    // fixes where in the stream that value sits.
    context.serialize(unsafe_crosstoolTop, codedOut);
    CrosstoolConfigurationLoader.CrosstoolFile unsafe_crosstoolFile =
        (CrosstoolConfigurationLoader.CrosstoolFile)
            UnsafeProvider.getInstance().getObject(input, crosstoolFile_offset);
    context.serialize(unsafe_crosstoolFile, codedOut);
    String unsafe_desiredCpu =
        (String) UnsafeProvider.getInstance().getObject(input, desiredCpu_offset);
    context.serialize(unsafe_desiredCpu, codedOut);
    PathFragment unsafe_crosstoolTopPathFragment =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, crosstoolTopPathFragment_offset);
    context.serialize(unsafe_crosstoolTopPathFragment, codedOut);
    PathFragment unsafe_fdoPath =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, fdoPath_offset);
    context.serialize(unsafe_fdoPath, codedOut);
    Label unsafe_fdoOptimizeLabel =
        (Label) UnsafeProvider.getInstance().getObject(input, fdoOptimizeLabel_offset);
    context.serialize(unsafe_fdoOptimizeLabel, codedOut);
    Label unsafe_ccToolchainLabel =
        (Label) UnsafeProvider.getInstance().getObject(input, ccToolchainLabel_offset);
    context.serialize(unsafe_ccToolchainLabel, codedOut);
    Label unsafe_stlLabel =
        (Label) UnsafeProvider.getInstance().getObject(input, stlLabel_offset);
    context.serialize(unsafe_stlLabel, codedOut);
    PathFragment unsafe_nonConfiguredSysroot =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, nonConfiguredSysroot_offset);
    context.serialize(unsafe_nonConfiguredSysroot, codedOut);
    Label unsafe_sysrootLabel =
        (Label) UnsafeProvider.getInstance().getObject(input, sysrootLabel_offset);
    context.serialize(unsafe_sysrootLabel, codedOut);
    // The cast to ImmutableList<String> is unchecked, which the method-level SuppressWarnings
    // covers; only the raw ImmutableList type is verified at runtime, so element types are not
    // checked here.
    ImmutableList<String> unsafe_compilerFlags =
        (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, compilerFlags_offset);
    context.serialize(unsafe_compilerFlags, codedOut);
    ImmutableList<String> unsafe_cxxFlags =
        (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, cxxFlags_offset);
    context.serialize(unsafe_cxxFlags, codedOut);
    ImmutableList<String> unsafe_unfilteredCompilerFlags =
        (ImmutableList<String>) UnsafeProvider.getInstance()
            .getObject(input, unfilteredCompilerFlags_offset);
    context.serialize(unsafe_unfilteredCompilerFlags, codedOut);
    ImmutableList<String> unsafe_conlyopts =
        (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, conlyopts_offset);
    context.serialize(unsafe_conlyopts, codedOut);
    ImmutableList<String> unsafe_mostlyStaticLinkFlags =
        (ImmutableList<String>) UnsafeProvider.getInstance()
            .getObject(input, mostlyStaticLinkFlags_offset);
    context.serialize(unsafe_mostlyStaticLinkFlags, codedOut);
    ImmutableList<String> unsafe_mostlyStaticSharedLinkFlags =
        (ImmutableList<String>) UnsafeProvider.getInstance()
            .getObject(input, mostlyStaticSharedLinkFlags_offset);
    context.serialize(unsafe_mostlyStaticSharedLinkFlags, codedOut);
    ImmutableList<String> unsafe_dynamicLinkFlags =
        (ImmutableList<String>) UnsafeProvider.getInstance()
            .getObject(input, dynamicLinkFlags_offset);
    context.serialize(unsafe_dynamicLinkFlags, codedOut);
    ImmutableList<String> unsafe_copts =
        (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, copts_offset);
    context.serialize(unsafe_copts, codedOut);
    ImmutableList<String> unsafe_cxxopts =
        (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, cxxopts_offset);
    context.serialize(unsafe_cxxopts, codedOut);
    ImmutableList<String> unsafe_linkopts =
        (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, linkopts_offset);
    context.serialize(unsafe_linkopts, codedOut);
    ImmutableList<String> unsafe_ltoindexOptions =
        (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, ltoindexOptions_offset);
    context.serialize(unsafe_ltoindexOptions, codedOut);
    ImmutableList<String> unsafe_ltobackendOptions =
        (ImmutableList<String>) UnsafeProvider.getInstance()
            .getObject(input, ltobackendOptions_offset);
    context.serialize(unsafe_ltobackendOptions, codedOut);
    CppOptions unsafe_cppOptions =
        (CppOptions) UnsafeProvider.getInstance().getObject(input, cppOptions_offset);
    context.serialize(unsafe_cppOptions, codedOut);
    CpuTransformer unsafe_cpuTransformerEnum =
        (CpuTransformer) UnsafeProvider.getInstance().getObject(input, cpuTransformerEnum_offset);
    context.serialize(unsafe_cpuTransformerEnum, codedOut);
    // The two boolean fields are primitives, so they are read with getBoolean instead of getObject
    // and never become objects passed to the context.
    boolean unsafe_stripBinaries =
        UnsafeProvider.getInstance().getBoolean(input, stripBinaries_offset);
    // Written as a bare varint boolean with no tag, which deserialize must match with
    // codedIn.readBool at the same position instead of context.deserialize.
    codedOut.writeBoolNoTag(unsafe_stripBinaries);
    // compilationMode sits between the two booleans, so moving either boolean shifts which kind of
    // value deserialize expects next.
    CompilationMode unsafe_compilationMode =
        (CompilationMode) UnsafeProvider.getInstance().getObject(input, compilationMode_offset);
    context.serialize(unsafe_compilationMode, codedOut);
    boolean unsafe_shouldProvideMakeVariables =
        UnsafeProvider.getInstance().getBoolean(input, shouldProvideMakeVariables_offset);
    codedOut.writeBoolNoTag(unsafe_shouldProvideMakeVariables);
    CppToolchainInfo unsafe_cppToolchainInfo =
        (CppToolchainInfo) UnsafeProvider.getInstance().getObject(input, cppToolchainInfo_offset);
    // cppToolchainInfo is the final value and nothing marks the end of the record, so any later
    // reads from the same stream start right after it.
    context.serialize(unsafe_cppToolchainInfo, codedOut);
  }

  /**
   * Rebuilds the configuration by reading all 28 values into locals in write order and only then
   * calling the constructor, so no partly populated object is created; a SerializationException or
   * IOException from any read aborts before construction.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public CppConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each cast assumes the value at this position was written from a field of the named type; if
    // serialize and deserialize fall out of step, the mismatch shows up as a ClassCastException,
    // or as values silently landing in the wrong slot when neighbours share a type.
    Label crosstoolTop_ =
        (Label) context.deserialize(codedIn);
    CrosstoolConfigurationLoader.CrosstoolFile crosstoolFile_ =
        (CrosstoolConfigurationLoader.CrosstoolFile)
            context.deserialize(codedIn);
    String desiredCpu_ =
        (String) context.deserialize(codedIn);
    PathFragment crosstoolTopPathFragment_ =
        (PathFragment) context.deserialize(codedIn);
    PathFragment fdoPath_ =
        (PathFragment) context.deserialize(codedIn);
    Label fdoOptimizeLabel_ =
        (Label) context.deserialize(codedIn);
    Label ccToolchainLabel_ =
        (Label) context.deserialize(codedIn);
    Label stlLabel_ =
        (Label) context.deserialize(codedIn);
    PathFragment nonConfiguredSysroot_ =
        (PathFragment) context.deserialize(codedIn);
    Label sysrootLabel_ =
        (Label) context.deserialize(codedIn);
    // Twelve consecutive values are ImmutableList<String>, so swapping two of them in one method
    // but not the other, for example compilerFlags and cxxFlags, decodes without error yet
    // exchanges their contents.
    ImmutableList<String> compilerFlags_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> cxxFlags_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> unfilteredCompilerFlags_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> conlyopts_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> mostlyStaticLinkFlags_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> mostlyStaticSharedLinkFlags_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> dynamicLinkFlags_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> copts_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> cxxopts_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> linkopts_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> ltoindexOptions_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    ImmutableList<String> ltobackendOptions_ =
        (ImmutableList<String>) context.deserialize(codedIn);
    CppOptions cppOptions_ =
        (CppOptions) context.deserialize(codedIn);
    CpuTransformer cpuTransformerEnum_ =
        (CpuTransformer) context.deserialize(codedIn);
    // Booleans are read directly from the stream, not through the context, because serialize wrote
    // them with writeBoolNoTag rather than context.serialize.
    boolean stripBinaries_ =
        codedIn.readBool();
    CompilationMode compilationMode_ =
        (CompilationMode) context.deserialize(codedIn);
    boolean shouldProvideMakeVariables_ =
        codedIn.readBool();
    CppToolchainInfo cppToolchainInfo_ =
        (CppToolchainInfo) context.deserialize(codedIn);
    // Arguments are passed positionally in the same 28-slot order, so this call also relies on the
    // CppConfiguration constructor declaring its parameters in this sequence; the compiler would
    // not flag a reorder among same-typed neighbours such as the twelve string lists or the two
    // booleans.
    return new CppConfiguration(crosstoolTop_,crosstoolFile_,desiredCpu_,crosstoolTopPathFragment_,fdoPath_,fdoOptimizeLabel_,ccToolchainLabel_,stlLabel_,nonConfiguredSysroot_,sysrootLabel_,compilerFlags_,cxxFlags_,unfilteredCompilerFlags_,conlyopts_,mostlyStaticLinkFlags_,mostlyStaticSharedLinkFlags_,dynamicLinkFlags_,copts_,cxxopts_,linkopts_,ltoindexOptions_,ltobackendOptions_,cppOptions_,cpuTransformerEnum_,stripBinaries_,compilationMode_,shouldProvideMakeVariables_,cppToolchainInfo_);
  }

  /**
   * Returns the class literal whose fields the constructor resolved, tying this codec to exactly
   * CppConfiguration.
   */
  @Override
  public Class<CppConfiguration> getEncodedClass() {
    return CppConfiguration.class;
  }
}
