/*
 * Converts a CcToolchainProvider to and from a protobuf coded stream for the serialization
 * framework. The constructor looks up the memory offset of each provider field once, and serialize
 * reads the fields straight from those offsets and writes them in a fixed order. deserialize reads
 * the same sequence back into locals and passes them, in that order, to the provider's
 * constructor. The two methods share only the offsets. The stream carries no field names or tags,
 * so the write order, the read order and the constructor's argument order must match exactly.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.packages.NativeInfo;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.util.Pair;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Iterator;

/**
 * Codec for CcToolchainProvider whose only state is the final offsets set in the constructor, so
 * serialize and deserialize keep nothing between calls.
 */
class CcToolchainProvider_AutoCodec implements ObjectCodec<CcToolchainProvider> {
  // Memory offsets of the provider's fields, used to read them without accessors.
  private final long values_offset;
  /**
   * Offset for a field that serialize hands to the context as a whole object, with no presence
   * flag.
   */
  private final long cppConfiguration_offset;
  private final long toolchainInfo_offset;
  private final long crosstoolTopPathFragment_offset;
  /**
   * Offset for the first of the nested-set fields, which are written after a presence flag;
   * crosstoolMiddleman through link, dwp, coverage, libcLink and the runtime link inputs follow
   * the same scheme.
   */
  private final long crosstool_offset;
  private final long crosstoolMiddleman_offset;
  private final long compile_offset;
  private final long strip_offset;
  private final long objCopy_offset;
  private final long as_offset;
  private final long ar_offset;
  private final long link_offset;
  private final long interfaceSoBuilder_offset;
  private final long dwp_offset;
  private final long coverage_offset;
  private final long libcLink_offset;
  private final long staticRuntimeLinkInputs_offset;
  private final long staticRuntimeLinkMiddleman_offset;
  private final long dynamicRuntimeLinkInputs_offset;
  private final long dynamicRuntimeLinkMiddleman_offset;
  private final long dynamicRuntimeSolibDir_offset;
  private final long ccCompilationInfo_offset;
  /**
   * Offset of a primitive boolean field, so serialize reads it with getBoolean rather than
   * getObject; supportsHeaderParsing_offset below is handled the same way.
   */
  private final long supportsParamFiles_offset;
  private final long supportsHeaderParsing_offset;
  private final long buildVariables_offset;
  /**
   * Offset of a list field that serialize writes as a flag, then a count, then each element;
   * builtInIncludeDirectories_offset uses the same layout.
   */
  private final long builtinIncludeFiles_offset;
  private final long coverageEnvironment_offset;
  private final long linkDynamicLibraryTool_offset;
  private final long environment_offset;
  private final long builtInIncludeDirectories_offset;
  private final long sysroot_offset;
  /**
   * Offset of the enum field, which reaches the stream as a flag followed by the constant's
   * ordinal.
   */
  private final long fdoMode_offset;
  /**
   * Each lookup has its own try block; if a field is renamed or removed, getDeclaredField throws
   * NoSuchFieldException and codec construction fails at once instead of reading the wrong memory
   * during serialization.
   */
  CcToolchainProvider_AutoCodec() {
    try {
      // The offset comes from NativeInfo, yet serialize applies it to a CcToolchainProvider
      // instance, which relies on the provider inheriting that field.
      values_offset = UnsafeProvider.getInstance().objectFieldOffset(NativeInfo.class.getDeclaredField("values"));
    } catch (NoSuchFieldException e) {
      // Wrapping in the unchecked IllegalStateException lets the constructor declare no checked
      // exceptions while still failing hard.
      throw new IllegalStateException(e);
    }
    try {
      // The field offsets from here on are all looked up on CcToolchainProvider itself, one field
      // name per block.
      cppConfiguration_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("cppConfiguration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      toolchainInfo_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("toolchainInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolTopPathFragment_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("crosstoolTopPathFragment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstool_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("crosstool"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolMiddleman_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("crosstoolMiddleman"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compile_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("compile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      strip_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("strip"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      objCopy_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("objCopy"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      as_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("as"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ar_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("ar"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      link_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("link"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      interfaceSoBuilder_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("interfaceSoBuilder"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dwp_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("dwp"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      coverage_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("coverage"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      libcLink_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("libcLink"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      staticRuntimeLinkInputs_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("staticRuntimeLinkInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      staticRuntimeLinkMiddleman_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("staticRuntimeLinkMiddleman"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dynamicRuntimeLinkInputs_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("dynamicRuntimeLinkInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dynamicRuntimeLinkMiddleman_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("dynamicRuntimeLinkMiddleman"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dynamicRuntimeSolibDir_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("dynamicRuntimeSolibDir"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ccCompilationInfo_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("ccCompilationInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      supportsParamFiles_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("supportsParamFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      supportsHeaderParsing_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("supportsHeaderParsing"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      buildVariables_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("buildVariables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      builtinIncludeFiles_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("builtinIncludeFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      coverageEnvironment_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("coverageEnvironment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkDynamicLibraryTool_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("linkDynamicLibraryTool"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      environment_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("environment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      builtInIncludeDirectories_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("builtInIncludeDirectories"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sysroot_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("sysroot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoMode_offset = UnsafeProvider.getInstance().objectFieldOffset(CcToolchainProvider.class.getDeclaredField("fdoMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  /**
   * Writes the fields in one fixed sequence using three encodings: plain objects go through
   * context.serialize with no flag; nested sets, lists and the enum are written after a boolean
   * presence flag; the two booleans are written raw. Any IOException from the stream or
   * SerializationException from the context stops the write partway through.
   */
  public void serialize(
      SerializationContext context, CcToolchainProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Reading at a raw offset bypasses access modifiers and any getter, so the value is written
    // exactly as the field holds it; the cast is unchecked because getObject returns Object.
    ImmutableMap<String, Object> values_ = (ImmutableMap<String, Object>) UnsafeProvider
        .getInstance()
        .getObject(input, values_offset);
    // context.serialize chooses the encoding for the value, and deserialize reads it back with
    // context.deserialize at the same position in the sequence.
    context.serialize(values_, codedOut);
    CppConfiguration cppConfiguration_ = (CppConfiguration) UnsafeProvider
        .getInstance()
        .getObject(input, cppConfiguration_offset);
    context.serialize(cppConfiguration_, codedOut);
    CppToolchainInfo toolchainInfo_ = (CppToolchainInfo) UnsafeProvider
        .getInstance()
        .getObject(input, toolchainInfo_offset);
    context.serialize(toolchainInfo_, codedOut);
    PathFragment crosstoolTopPathFragment_ = (PathFragment) UnsafeProvider
        .getInstance()
        .getObject(input, crosstoolTopPathFragment_offset);
    context.serialize(crosstoolTopPathFragment_, codedOut);
    // Nullable nested sets, lists and enums are written after a presence flag.
    NestedSet<Artifact> crosstool_;
    // The value is cast to the field's generic type without a runtime check of its element type.
    crosstool_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, crosstool_offset);
    // Example: if crosstool is null and crosstoolMiddleman is not, the stream holds false, then
    // true, then the middleman set's bytes, and deserialize uses each flag to decide whether a set
    // follows.
    if (crosstool_ != null) {
      codedOut.writeBoolNoTag(true);
      // A new NestedSetCodec is built for each field; it takes no arguments and gets the context
      // on each call.
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, crosstool_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> crosstoolMiddleman_;
    crosstoolMiddleman_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, crosstoolMiddleman_offset);
    if (crosstoolMiddleman_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, crosstoolMiddleman_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> compile_;
    compile_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, compile_offset);
    if (compile_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, compile_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> strip_;
    strip_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, strip_offset);
    if (strip_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, strip_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> objCopy_;
    objCopy_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, objCopy_offset);
    if (objCopy_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, objCopy_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> as_;
    as_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, as_offset);
    if (as_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, as_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> ar_;
    ar_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, ar_offset);
    if (ar_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, ar_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> link_;
    link_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, link_offset);
    if (link_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, link_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // A single Artifact sits between nested sets and, unlike them, is written through the context
    // with no flag, so deserialize must read it with context.deserialize at this exact point.
    Artifact interfaceSoBuilder_ = (Artifact) UnsafeProvider
        .getInstance()
        .getObject(input, interfaceSoBuilder_offset);
    // Changing this field's encoding to flagged or unflagged requires the same change at the
    // matching read in deserialize.
    context.serialize(interfaceSoBuilder_, codedOut);
    NestedSet<Artifact> dwp_;
    dwp_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, dwp_offset);
    if (dwp_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, dwp_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> coverage_;
    coverage_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, coverage_offset);
    if (coverage_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, coverage_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> libcLink_;
    libcLink_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, libcLink_offset);
    if (libcLink_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, libcLink_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> staticRuntimeLinkInputs_;
    staticRuntimeLinkInputs_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, staticRuntimeLinkInputs_offset);
    if (staticRuntimeLinkInputs_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, staticRuntimeLinkInputs_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The static runtime middleman follows its link-input set directly; the dynamic pair below
    // uses the same order.
    Artifact staticRuntimeLinkMiddleman_ = (Artifact) UnsafeProvider
        .getInstance()
        .getObject(input, staticRuntimeLinkMiddleman_offset);
    context.serialize(staticRuntimeLinkMiddleman_, codedOut);
    NestedSet<Artifact> dynamicRuntimeLinkInputs_;
    dynamicRuntimeLinkInputs_ = (NestedSet<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, dynamicRuntimeLinkInputs_offset);
    if (dynamicRuntimeLinkInputs_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, dynamicRuntimeLinkInputs_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Artifact dynamicRuntimeLinkMiddleman_ = (Artifact) UnsafeProvider
        .getInstance()
        .getObject(input, dynamicRuntimeLinkMiddleman_offset);
    context.serialize(dynamicRuntimeLinkMiddleman_, codedOut);
    PathFragment dynamicRuntimeSolibDir_ = (PathFragment) UnsafeProvider
        .getInstance()
        .getObject(input, dynamicRuntimeSolibDir_offset);
    // The solib directory is a PathFragment, written whole through the context like
    // crosstoolTopPathFragment above.
    context.serialize(dynamicRuntimeSolibDir_, codedOut);
    CcCompilationInfo ccCompilationInfo_ = (CcCompilationInfo) UnsafeProvider
        .getInstance()
        .getObject(input, ccCompilationInfo_offset);
    context.serialize(ccCompilationInfo_, codedOut);
    // A primitive boolean field has to be read with the typed accessor that matches its width;
    // getObject would not return a usable value here.
    boolean supportsParamFiles_ = UnsafeProvider.getInstance().getBoolean(input, supportsParamFiles_offset);
    // writeBoolNoTag writes a bare varint with no field tag, so only its position identifies it.
    codedOut.writeBoolNoTag(supportsParamFiles_);
    boolean supportsHeaderParsing_ = UnsafeProvider.getInstance().getBoolean(input, supportsHeaderParsing_offset);
    codedOut.writeBoolNoTag(supportsHeaderParsing_);
    // The build variables are a nested Variables type inside CcToolchainFeatures and are written
    // through the context like the other plain objects.
    CcToolchainFeatures.Variables buildVariables_ = (CcToolchainFeatures.Variables) UnsafeProvider
        .getInstance()
        .getObject(input, buildVariables_offset);
    context.serialize(buildVariables_, codedOut);
    ImmutableList<Artifact> builtinIncludeFiles_;
    builtinIncludeFiles_ = (ImmutableList<Artifact>) UnsafeProvider
        .getInstance()
        .getObject(input, builtinIncludeFiles_offset);
    // Layout: flag, element count, then each element. Example: a list of two artifacts A and B
    // gives true, 2, A, B; an empty list gives true, 0; a null list gives only false, so null and
    // empty stay distinct after a round trip.
    if (builtinIncludeFiles_ != null) {
      codedOut.writeBoolNoTag(true);
      // For a List, Iterables.size returns the list's own size, and the count is written as a
      // 32-bit varint to match readInt32 in deserialize.
      codedOut.writeInt32NoTag(Iterables.size(builtinIncludeFiles_));
      for (Artifact builtinIncludeFile : builtinIncludeFiles_) {
        // Each element is encoded separately through the context, in list order, which deserialize
        // preserves by appending in read order.
        context.serialize(builtinIncludeFile, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Pair<String, String>> coverageEnvironment_;
    coverageEnvironment_ = (NestedSet<Pair<String, String>>) UnsafeProvider
        .getInstance()
        .getObject(input, coverageEnvironment_offset);
    if (coverageEnvironment_ != null) {
      codedOut.writeBoolNoTag(true);
      // This nested set holds string pairs rather than artifacts, so its codec is typed on
      // Pair<String, String>.
      NestedSetCodec<Pair<String, String>> nestedSetCodec_ = new NestedSetCodec<>();
      nestedSetCodec_.serialize(context, coverageEnvironment_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Artifact linkDynamicLibraryTool_ = (Artifact) UnsafeProvider
        .getInstance()
        .getObject(input, linkDynamicLibraryTool_offset);
    context.serialize(linkDynamicLibraryTool_, codedOut);
    // The environment map is written through the context with no flag, unlike the lists around it.
    ImmutableMap<String, String> environment_ = (ImmutableMap<String, String>) UnsafeProvider
        .getInstance()
        .getObject(input, environment_offset);
    context.serialize(environment_, codedOut);
    ImmutableList<PathFragment> builtInIncludeDirectories_;
    builtInIncludeDirectories_ = (ImmutableList<PathFragment>) UnsafeProvider
        .getInstance()
        .getObject(input, builtInIncludeDirectories_offset);
    if (builtInIncludeDirectories_ != null) {
      codedOut.writeBoolNoTag(true);
      // Same count-prefixed layout as builtinIncludeFiles; each PathFragment element is written
      // through the context.
      codedOut.writeInt32NoTag(Iterables.size(builtInIncludeDirectories_));
      for (PathFragment builtInIncludeDirectory : builtInIncludeDirectories_) {
        context.serialize(builtInIncludeDirectory, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    PathFragment sysroot_ = (PathFragment) UnsafeProvider
        .getInstance()
        .getObject(input, sysroot_offset);
    context.serialize(sysroot_, codedOut);
    FdoSupport.FdoMode fdoMode_ = (FdoSupport.FdoMode) UnsafeProvider
        .getInstance()
        .getObject(input, fdoMode_offset);
    // The enum is stored as its ordinal, not its name. Example: a constant at ordinal 2 is written
    // as true, 2. Reordering or inserting constants in FdoMode therefore changes what earlier
    // streams decode to.
    if (fdoMode_ != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(fdoMode_.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  /**
   * Reads the values in exactly the order serialize wrote them and holds them in locals until
   * everything is read, then builds the provider with one constructor call. Each readBool consumes
   * the flag written for a nullable field. An IOException or SerializationException propagates,
   * and no provider is built.
   */
  public CcToolchainProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The cast is unchecked; the map's key and value types are not verified here.
    ImmutableMap<String, Object> values_ = (ImmutableMap<String, Object>) context.deserialize(codedIn);
    // The next three values were written unflagged, so they are read with context.deserialize
    // directly in the same order.
    CppConfiguration cppConfiguration_ = (CppConfiguration) context.deserialize(codedIn);
    CppToolchainInfo toolchainInfo_ = (CppToolchainInfo) context.deserialize(codedIn);
    PathFragment crosstoolTopPathFragment_ = (PathFragment) context.deserialize(codedIn);
    // Every flagged field starts as null and is filled only when its flag reads true, which
    // reproduces a null field on the writing side.
    NestedSet<Artifact> crosstool_ = null;
    // A false flag means nothing else was written for this field, so the stream moves straight on
    // to the next one.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      crosstool_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    NestedSet<Artifact> crosstoolMiddleman_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      crosstoolMiddleman_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    NestedSet<Artifact> compile_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      compile_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    NestedSet<Artifact> strip_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      strip_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    NestedSet<Artifact> objCopy_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      objCopy_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    NestedSet<Artifact> as_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      as_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    NestedSet<Artifact> ar_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      ar_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    NestedSet<Artifact> link_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      link_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    // Read without a flag, matching the unflagged write in serialize; putting a readBool here
    // would misalign every later read.
    Artifact interfaceSoBuilder_ = (Artifact) context.deserialize(codedIn);
    NestedSet<Artifact> dwp_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      dwp_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    NestedSet<Artifact> coverage_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      coverage_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    NestedSet<Artifact> libcLink_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      libcLink_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    NestedSet<Artifact> staticRuntimeLinkInputs_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      staticRuntimeLinkInputs_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    // The static runtime middleman comes right after its link-input set, mirroring the write
    // order.
    Artifact staticRuntimeLinkMiddleman_ = (Artifact) context.deserialize(codedIn);
    NestedSet<Artifact> dynamicRuntimeLinkInputs_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec_ = new NestedSetCodec<>();
      dynamicRuntimeLinkInputs_ = (NestedSet<Artifact>) nestedSetCodec_.deserialize(context, codedIn);
    }
    Artifact dynamicRuntimeLinkMiddleman_ = (Artifact) context.deserialize(codedIn);
    PathFragment dynamicRuntimeSolibDir_ = (PathFragment) context.deserialize(codedIn);
    // The compilation info is read whole through the context, like the other unflagged objects.
    CcCompilationInfo ccCompilationInfo_ = (CcCompilationInfo) context.deserialize(codedIn);
    // The two raw booleans come in the order supportsParamFiles, then supportsHeaderParsing;
    // swapping these two reads would compile but exchange their values.
    boolean supportsParamFiles_ = codedIn.readBool();
    boolean supportsHeaderParsing_ = codedIn.readBool();
    // The build variables come before the include-file list, as in serialize.
    CcToolchainFeatures.Variables buildVariables_ = (CcToolchainFeatures.Variables) context.deserialize(codedIn);
    ImmutableList<Artifact> builtinIncludeFiles_ = null;
    if (codedIn.readBool()) {
      // Elements are added to an ImmutableList.Builder, which rejects null elements, so each
      // deserialized element must be non-null for the build to succeed.
      ImmutableList.Builder<Artifact> builtinIncludeFilesBuilder = new ImmutableList.Builder<Artifact>();
      // The count matches the writeInt32NoTag value; a count of 0 runs the loop zero times and
      // gives an empty list, not null.
      int lengthbuiltinIncludeFiles = codedIn.readInt32();
      for (int io = 0; io < lengthbuiltinIncludeFiles; io++) {
        Artifact builtinIncludeFile_ = null;
        builtinIncludeFile_ = (Artifact) context.deserialize(codedIn);
        builtinIncludeFilesBuilder.add(builtinIncludeFile_);
      }
      // The list is built only when the flag was true, so a missing list stays null.
      builtinIncludeFiles_ = builtinIncludeFilesBuilder.build();
    }
    NestedSet<Pair<String, String>> coverageEnvironment_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Pair<String, String>> nestedSetCodec_ = new NestedSetCodec<>();
      // The coverage environment is read with a codec typed on string pairs, matching the writer.
      coverageEnvironment_ = (NestedSet<Pair<String, String>>) nestedSetCodec_.deserialize(context, codedIn);
    }
    Artifact linkDynamicLibraryTool_ = (Artifact) context.deserialize(codedIn);
    // The environment map is read unflagged, matching its unflagged write.
    ImmutableMap<String, String> environment_ = (ImmutableMap<String, String>) context.deserialize(codedIn);
    ImmutableList<PathFragment> builtInIncludeDirectories_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<PathFragment> builtInIncludeDirectoriesBuilder = new ImmutableList.Builder<PathFragment>();
      // The same count-then-elements layout as builtinIncludeFiles, here with PathFragment
      // elements.
      int lengthbuiltInIncludeDirectories = codedIn.readInt32();
      for (int io = 0; io < lengthbuiltInIncludeDirectories; io++) {
        PathFragment builtInIncludeDirectory_ = null;
        builtInIncludeDirectory_ = (PathFragment) context.deserialize(codedIn);
        builtInIncludeDirectoriesBuilder.add(builtInIncludeDirectory_);
      }
      builtInIncludeDirectories_ = builtInIncludeDirectoriesBuilder.build();
    }
    // sysroot is read whole through the context, just before the enum, which comes last.
    PathFragment sysroot_ = (PathFragment) context.deserialize(codedIn);
    FdoSupport.FdoMode fdoMode_ = null;
    if (codedIn.readBool()) {
      // The ordinal is turned back into a constant by indexing values(). Example: 2 selects
      // values()[2]; an ordinal outside the constant range throws ArrayIndexOutOfBoundsException.
      fdoMode_ = FdoSupport.FdoMode.values()[codedIn.readInt32()];
    }
    // The arguments are positional and follow the read order; two arguments of the same type, such
    // as the two booleans or the middleman artifacts, would compile if swapped but would land in
    // the wrong fields.
    return new CcToolchainProvider(
        values_,
        cppConfiguration_,
        toolchainInfo_,
        crosstoolTopPathFragment_,
        crosstool_,
        crosstoolMiddleman_,
        compile_,
        strip_,
        objCopy_,
        as_,
        ar_,
        link_,
        interfaceSoBuilder_,
        dwp_,
        coverage_,
        libcLink_,
        staticRuntimeLinkInputs_,
        staticRuntimeLinkMiddleman_,
        dynamicRuntimeLinkInputs_,
        dynamicRuntimeLinkMiddleman_,
        dynamicRuntimeSolibDir_,
        ccCompilationInfo_,
        supportsParamFiles_,
        supportsHeaderParsing_,
        buildVariables_,
        builtinIncludeFiles_,
        coverageEnvironment_,
        linkDynamicLibraryTool_,
        environment_,
        builtInIncludeDirectories_,
        sysroot_,
        fdoMode_
    );
  }
  /**
   * Reports the class whose instances this codec reads and writes.
   */
  @Override
  public Class<CcToolchainProvider> getEncodedClass() {
    return CcToolchainProvider.class;
  }
}
