/*
 * Converts a CcToolchainProvider to and from a byte stream by reading the provider's stored fields
 * directly and rebuilding it through its constructor. The codec's constructor looks up one memory
 * offset for each stored field by name, so creating the codec fails with IllegalStateException if
 * any named field is missing. serialize reads each field at its offset, plus the compilation
 * context through its getter, and writes sixty values in one fixed order: booleans as bare
 * protobuf bools, everything else through the SerializationContext. deserialize reads the same
 * sixty values in the same order and passes them by position to the CcToolchainProvider
 * constructor, so the write order, the read order and the argument order must stay aligned.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.rules.cpp.CcToolchainProvider}.
 */
class CcToolchainProvider_AutoCodec implements ObjectCodec<CcToolchainProvider> {
  /**
   * Offset of cppConfiguration, resolved once in the constructor and reused by every serialize
   * call. Its value is the first of the sixty values in the stream and the first constructor
   * argument in deserialize.
   */
  private final long cppConfiguration_offset;
  /**
   * Offset of toolchainFeatures, the second value written and read. serialize casts the value it
   * reads here to CcToolchainFeatures, so a field of another class stored under this name fails
   * with ClassCastException when serializing.
   */
  private final long toolchainFeatures_offset;
  /**
   * Offset of crosstoolTopPathFragment, the third value and the first of six PathFragment fields
   * handled by this codec.
   */
  private final long crosstoolTopPathFragment_offset;
  /**
   * Offset of allFiles, the fourth value and the first of fifteen NestedSet<Artifact> fields. The
   * cast in serialize checks only the raw NestedSet class, because Java erases the Artifact type
   * argument at run time.
   */
  private final long allFiles_offset;
  /**
   * Offset of allFilesIncludingLibc, the fifth value, written right after allFiles and read back
   * into the fifth constructor argument.
   */
  private final long allFilesIncludingLibc_offset;
  /**
   * Offset of compilerFiles, the sixth value. It sits next to compilerFilesWithoutIncludes, which
   * has the same type, so swapping the two in only one of serialize or deserialize would still
   * pass every cast.
   */
  private final long compilerFiles_offset;
  /**
   * Offset of compilerFilesWithoutIncludes, the seventh value in the stream.
   */
  private final long compilerFilesWithoutIncludes_offset;
  /**
   * Offset of stripFiles, the eighth value.
   */
  private final long stripFiles_offset;
  /**
   * Offset of objcopyFiles, the ninth value.
   */
  private final long objcopyFiles_offset;
  /**
   * Offset of asFiles, the tenth value.
   */
  private final long asFiles_offset;
  /**
   * Offset of arFiles, the eleventh value.
   */
  private final long arFiles_offset;
  /**
   * Offset of linkerFiles, the twelfth value and the last NestedSet before the single Artifact
   * interfaceSoBuilder.
   */
  private final long linkerFiles_offset;
  /**
   * Offset of interfaceSoBuilder, the thirteenth value. It is a single Artifact rather than a
   * NestedSet, so its cast in deserialize checks a different class from its NestedSet neighbours.
   */
  private final long interfaceSoBuilder_offset;
  /**
   * Offset of dwpFiles, the fourteenth value, where the run of NestedSet fields resumes.
   */
  private final long dwpFiles_offset;
  /**
   * Offset of coverageFiles, the fifteenth value.
   */
  private final long coverageFiles_offset;
  /**
   * Offset of libcLink, the sixteenth value.
   */
  private final long libcLink_offset;
  /**
   * Offset of targetLibcLink, the seventeenth value, written directly after libcLink and of the
   * same type.
   */
  private final long targetLibcLink_offset;
  /**
   * Offset of staticRuntimeLinkInputs, the eighteenth value.
   */
  private final long staticRuntimeLinkInputs_offset;
  /**
   * Offset of dynamicRuntimeLinkInputs, the nineteenth value and the last of the fifteen NestedSet
   * fields.
   */
  private final long dynamicRuntimeLinkInputs_offset;
  /**
   * Offset of dynamicRuntimeSolibDir, the twentieth value. The next value in the stream, the
   * compilation context, has no offset here because serialize gets it from
   * getCcCompilationContext(); from this point each stream position is one higher than the field's
   * place in this list.
   */
  private final long dynamicRuntimeSolibDir_offset;
  /**
   * Offset of supportsParamFiles, a boolean field. serialize reads it with getBoolean instead of
   * getObject and writes it as the 22nd value without going through the context.
   */
  private final long supportsParamFiles_offset;
  /**
   * Offset of supportsHeaderParsing, the second boolean field and the 23rd value, written straight
   * after supportsParamFiles.
   */
  private final long supportsHeaderParsing_offset;
  /**
   * Offset of additionalBuildVariablesComputer, the 24th value, typed as the
   * AdditionalBuildVariablesComputer type nested in CcToolchain and encoded through the context
   * like the other objects.
   */
  private final long additionalBuildVariablesComputer_offset;
  /**
   * Offset of buildVariables, a CcToolchainVariables and the 25th value.
   */
  private final long buildVariables_offset;
  /**
   * Offset of builtinIncludeFiles, an ImmutableList<Artifact> and the 26th value.
   */
  private final long builtinIncludeFiles_offset;
  /**
   * Offset of targetBuiltinIncludeFiles, the 27th value, of the same list type as
   * builtinIncludeFiles.
   */
  private final long targetBuiltinIncludeFiles_offset;
  /**
   * Offset of linkDynamicLibraryTool, a single Artifact and the 28th value.
   */
  private final long linkDynamicLibraryTool_offset;
  /**
   * Offset of builtInIncludeDirectories, an ImmutableList<PathFragment> and the 29th value. Its
   * lookup string capitalises the 'In' while builtinIncludeFiles does not, and getDeclaredField
   * matches names case-sensitively, so each string must copy the declared spelling exactly.
   */
  private final long builtInIncludeDirectories_offset;
  /**
   * Offset of sysroot, a PathFragment and the 30th value.
   */
  private final long sysroot_offset;
  /**
   * Offset of targetSysroot, the 31st value, of the same type as sysroot just before it.
   */
  private final long targetSysroot_offset;
  /**
   * Offset of fdoContext, the 32nd value.
   */
  private final long fdoContext_offset;
  /**
   * Offset of isToolConfiguration, the third and last boolean field, written as the 33rd value
   * with writeBoolNoTag.
   */
  private final long isToolConfiguration_offset;
  /**
   * Offset of licensesProvider, the 34th value.
   */
  private final long licensesProvider_offset;
  /**
   * Offset of toolPaths, an ImmutableMap<String, PathFragment> and the 35th value. The map is
   * handed whole to the context, so how its entries are encoded is up to the context.
   */
  private final long toolPaths_offset;
  /**
   * Offset of toolchainIdentifier, the 36th value and the first of nineteen String fields.
   */
  private final long toolchainIdentifier_offset;
  /**
   * Offset of compiler, a String and the 37th value.
   */
  private final long compiler_offset;
  /**
   * Offset of abiGlibcVersion, a String and the 38th value.
   */
  private final long abiGlibcVersion_offset;
  /**
   * Offset of targetCpu, a String and the 39th value.
   */
  private final long targetCpu_offset;
  /**
   * Offset of targetOS, a String and the 40th value.
   */
  private final long targetOS_offset;
  /**
   * Offset of defaultSysroot, a PathFragment and the 41st value, which breaks the run of Strings.
   */
  private final long defaultSysroot_offset;
  /**
   * Offset of runtimeSysroot, a PathFragment and the 42nd value.
   */
  private final long runtimeSysroot_offset;
  /**
   * Offset of targetLibc, a String and the 43rd value.
   */
  private final long targetLibc_offset;
  /**
   * Offset of ccToolchainLabel, a Label and the 44th value.
   */
  private final long ccToolchainLabel_offset;
  /**
   * Offset of solibDirectory, stored as a String rather than a PathFragment, and the 45th value.
   */
  private final long solibDirectory_offset;
  /**
   * Offset of abi, a String and the 46th value.
   */
  private final long abi_offset;
  /**
   * Offset of targetSystemName, a String and the 47th value.
   */
  private final long targetSystemName_offset;
  /**
   * Offset of additionalMakeVariables, an ImmutableMap<String, String> and the 48th value.
   */
  private final long additionalMakeVariables_offset;
  /**
   * Offset of legacyCcFlagsMakeVariable, a String and the 49th value.
   */
  private final long legacyCcFlagsMakeVariable_offset;
  /**
   * Offset of allowlistForLayeringCheck, a PackageSpecificationProvider and the 50th value. Its
   * lookup string uses a lowercase 'l' in 'allowlist', while the next field's uses 'allowList';
   * each must match its declared field exactly.
   */
  private final long allowlistForLayeringCheck_offset;
  /**
   * Offset of allowListForLooseHeaderCheck, the 51st value, of the same type as the previous
   * field.
   */
  private final long allowListForLooseHeaderCheck_offset;
  /**
   * Offset of objcopyExecutable, the 52nd value and the first of nine consecutive String
   * executable fields.
   */
  private final long objcopyExecutable_offset;
  /**
   * Offset of compilerExecutable, the 53rd value.
   */
  private final long compilerExecutable_offset;
  /**
   * Offset of preprocessorExecutable, the 54th value.
   */
  private final long preprocessorExecutable_offset;
  /**
   * Offset of nmExecutable, the 55th value.
   */
  private final long nmExecutable_offset;
  /**
   * Offset of objdumpExecutable, the 56th value.
   */
  private final long objdumpExecutable_offset;
  /**
   * Offset of arExecutable, the 57th value.
   */
  private final long arExecutable_offset;
  /**
   * Offset of stripExecutable, the 58th value.
   */
  private final long stripExecutable_offset;
  /**
   * Offset of ldExecutable, the 59th value.
   */
  private final long ldExecutable_offset;
  /**
   * Offset of gcovExecutable, the last stored field and the 60th and final value in the stream.
   */
  private final long gcovExecutable_offset;

  /**
   * Resolves all 59 offsets once, so serialize does no reflection per call. The order of these
   * lookups does not affect the stream; only the order in serialize and deserialize does.
   * getDeclaredField finds only fields declared on CcToolchainProvider itself, not fields
   * inherited from a superclass.
   */
  CcToolchainProvider_AutoCodec() {
    // Each lookup has its own try block. The first missing name ends the constructor, and the
    // NoSuchFieldException carried as the cause names that field, so later lookups do not run.
    try {
      // objectFieldOffset turns the reflected Field into the numeric offset that serialize later
      // passes to getObject together with the instance.
      cppConfiguration_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("cppConfiguration"));
    } catch (NoSuchFieldException e) {
      // Wrapping in the unchecked IllegalStateException keeps the original exception as the cause
      // and lets the constructor declare no checked exceptions. Because every catch ends in a
      // throw, the compiler can prove that each final offset is assigned whenever the constructor
      // returns normally.
      throw new IllegalStateException(e);
    }
    try {
      toolchainFeatures_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("toolchainFeatures"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolTopPathFragment_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("crosstoolTopPathFragment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // allFiles is looked up by the same literal string that names the field; renaming the field
      // without changing this string makes codec construction fail here.
      allFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("allFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      allFilesIncludingLibc_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("allFilesIncludingLibc"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compilerFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("compilerFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compilerFilesWithoutIncludes_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("compilerFilesWithoutIncludes"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      stripFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("stripFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      objcopyFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("objcopyFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      asFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("asFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      arFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("arFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkerFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("linkerFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      interfaceSoBuilder_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("interfaceSoBuilder"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dwpFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("dwpFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      coverageFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("coverageFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      libcLink_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("libcLink"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetLibcLink_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("targetLibcLink"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      staticRuntimeLinkInputs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("staticRuntimeLinkInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dynamicRuntimeLinkInputs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("dynamicRuntimeLinkInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dynamicRuntimeSolibDir_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("dynamicRuntimeSolibDir"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // A boolean field's offset is obtained in the same way as an object field's; the difference
      // appears only in serialize, which reads this offset with getBoolean.
      supportsParamFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("supportsParamFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      supportsHeaderParsing_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("supportsHeaderParsing"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      additionalBuildVariablesComputer_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("additionalBuildVariablesComputer"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      buildVariables_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("buildVariables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      builtinIncludeFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("builtinIncludeFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetBuiltinIncludeFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("targetBuiltinIncludeFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkDynamicLibraryTool_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("linkDynamicLibraryTool"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      builtInIncludeDirectories_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("builtInIncludeDirectories"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sysroot_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("sysroot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetSysroot_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("targetSysroot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoContext_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("fdoContext"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // isToolConfiguration is resolved like the two earlier booleans, and serialize reads it with
      // getBoolean too.
      isToolConfiguration_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("isToolConfiguration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      licensesProvider_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("licensesProvider"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      toolPaths_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("toolPaths"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      toolchainIdentifier_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("toolchainIdentifier"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compiler_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("compiler"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      abiGlibcVersion_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("abiGlibcVersion"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetCpu_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("targetCpu"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetOS_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("targetOS"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      defaultSysroot_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("defaultSysroot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      runtimeSysroot_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("runtimeSysroot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetLibc_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("targetLibc"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ccToolchainLabel_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("ccToolchainLabel"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      solibDirectory_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("solibDirectory"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      abi_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("abi"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetSystemName_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("targetSystemName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      additionalMakeVariables_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("additionalMakeVariables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      legacyCcFlagsMakeVariable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("legacyCcFlagsMakeVariable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      allowlistForLayeringCheck_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("allowlistForLayeringCheck"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Looks up 'allowListForLooseHeaderCheck' with a capital 'L', unlike the 'allowlist'
      // spelling used one lookup earlier.
      allowListForLooseHeaderCheck_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("allowListForLooseHeaderCheck"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      objcopyExecutable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("objcopyExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compilerExecutable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("compilerExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      preprocessorExecutable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("preprocessorExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      nmExecutable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("nmExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      objdumpExecutable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("objdumpExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      arExecutable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("arExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      stripExecutable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("stripExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ldExecutable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("ldExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The last of the 59 lookups. The compilation context written by serialize needs no entry
      // here because serialize reads it through a getter.
      gcovExecutable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class
                      .getDeclaredField("gcovExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes sixty values in a fixed order with no tags or names, so a value is identified only by
   * its position. deserialize must read the same types in the same order, or every later value is
   * decoded from the wrong bytes.
   */
  @Override
  public void serialize(
      com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
      com.google.devtools.build.lib.rules.cpp.CcToolchainProvider input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {
    // Reads the stored field at its offset, bypassing any getter, so the value written is exactly
    // what the instance holds.
    com.google.devtools.build.lib.rules.cpp.CppConfiguration unsafe_cppConfiguration =
        (com.google.devtools.build.lib.rules.cpp.CppConfiguration)
            UnsafeProvider.getInstance().getObject(input, cppConfiguration_offset);
    // The context encodes each object into the same codedOut, so the encoded values follow one
    // another in the stream in the order of these calls.
    context.serialize(unsafe_cppConfiguration, codedOut);
    com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures unsafe_toolchainFeatures =
        (com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures)
            UnsafeProvider.getInstance().getObject(input, toolchainFeatures_offset);
    // Second value; it must stay second to match the second read and the second constructor
    // argument in deserialize.
    context.serialize(unsafe_toolchainFeatures, codedOut);
    com.google.devtools.build.lib.vfs.PathFragment unsafe_crosstoolTopPathFragment =
        (com.google.devtools.build.lib.vfs.PathFragment)
            UnsafeProvider.getInstance().getObject(input, crosstoolTopPathFragment_offset);
    // Third value, a PathFragment.
    context.serialize(unsafe_crosstoolTopPathFragment, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_allFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, allFiles_offset);
    // Each NestedSet is handed to the context whole, so this codec does not encode or order the
    // set's elements itself.
    context.serialize(unsafe_allFiles, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_allFilesIncludingLibc =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, allFilesIncludingLibc_offset);
    // allFilesIncludingLibc is written right after allFiles and must be read back in that order.
    context.serialize(unsafe_allFilesIncludingLibc, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_compilerFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, compilerFiles_offset);
    // compilerFiles and compilerFilesWithoutIncludes share a type, so only their positions keep
    // the two apart.
    context.serialize(unsafe_compilerFiles, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_compilerFilesWithoutIncludes =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance()
                    .getObject(input, compilerFilesWithoutIncludes_offset);
    // Seventh value.
    context.serialize(unsafe_compilerFilesWithoutIncludes, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_stripFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, stripFiles_offset);
    // Eighth value.
    context.serialize(unsafe_stripFiles, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_objcopyFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, objcopyFiles_offset);
    // Ninth value.
    context.serialize(unsafe_objcopyFiles, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_asFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, asFiles_offset);
    // Tenth value.
    context.serialize(unsafe_asFiles, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_arFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, arFiles_offset);
    // Eleventh value.
    context.serialize(unsafe_arFiles, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_linkerFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, linkerFiles_offset);
    // Twelfth value.
    context.serialize(unsafe_linkerFiles, codedOut);
    com.google.devtools.build.lib.actions.Artifact unsafe_interfaceSoBuilder =
        (com.google.devtools.build.lib.actions.Artifact)
            UnsafeProvider.getInstance().getObject(input, interfaceSoBuilder_offset);
    // Thirteenth value, the single Artifact placed between linkerFiles and dwpFiles.
    context.serialize(unsafe_interfaceSoBuilder, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_dwpFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, dwpFiles_offset);
    // Fourteenth value.
    context.serialize(unsafe_dwpFiles, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_coverageFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, coverageFiles_offset);
    // Fifteenth value.
    context.serialize(unsafe_coverageFiles, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_libcLink =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, libcLink_offset);
    // Sixteenth value.
    context.serialize(unsafe_libcLink, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_targetLibcLink =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, targetLibcLink_offset);
    // Seventeenth value; it shares a type with libcLink, so swapping the two would pass every
    // cast.
    context.serialize(unsafe_targetLibcLink, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_staticRuntimeLinkInputs =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, staticRuntimeLinkInputs_offset);
    // Eighteenth value.
    context.serialize(unsafe_staticRuntimeLinkInputs, codedOut);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_dynamicRuntimeLinkInputs =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, dynamicRuntimeLinkInputs_offset);
    // Nineteenth value, the last NestedSet.
    context.serialize(unsafe_dynamicRuntimeLinkInputs, codedOut);
    com.google.devtools.build.lib.vfs.PathFragment unsafe_dynamicRuntimeSolibDir =
        (com.google.devtools.build.lib.vfs.PathFragment)
            UnsafeProvider.getInstance().getObject(input, dynamicRuntimeSolibDir_offset);
    // Twentieth value.
    context.serialize(unsafe_dynamicRuntimeSolibDir, codedOut);
    // The only value taken through a getter instead of an offset, placed as value 21 right after
    // dynamicRuntimeSolibDir. deserialize reads it at the same position and passes it as the 21st
    // constructor argument.
    context.serialize(input.getCcCompilationContext(), codedOut);
    // Boolean fields are read with getBoolean, which returns the primitive value, so no cast or
    // boxing is needed.
    boolean unsafe_supportsParamFiles =
        UnsafeProvider.getInstance().getBoolean(input, supportsParamFiles_offset);
    // Booleans skip the context and are written as a bare protobuf varint with no tag, one byte
    // each: 1 for true, 0 for false. deserialize reads them with readBool at the same position.
    codedOut.writeBoolNoTag(unsafe_supportsParamFiles);
    boolean unsafe_supportsHeaderParsing =
        UnsafeProvider.getInstance().getBoolean(input, supportsHeaderParsing_offset);
    // Value 23: for true followed by false in the two fields, the stream gets the bytes 1 and 0 at
    // positions 22 and 23.
    codedOut.writeBoolNoTag(unsafe_supportsHeaderParsing);
    com.google.devtools.build.lib.rules.cpp.CcToolchain.AdditionalBuildVariablesComputer
        unsafe_additionalBuildVariablesComputer =
            (com.google.devtools.build.lib.rules.cpp.CcToolchain.AdditionalBuildVariablesComputer)
                UnsafeProvider.getInstance()
                    .getObject(input, additionalBuildVariablesComputer_offset);
    // Value 24, encoded through the context like any other object.
    context.serialize(unsafe_additionalBuildVariablesComputer, codedOut);
    com.google.devtools.build.lib.rules.cpp.CcToolchainVariables unsafe_buildVariables =
        (com.google.devtools.build.lib.rules.cpp.CcToolchainVariables)
            UnsafeProvider.getInstance().getObject(input, buildVariables_offset);
    // Value 25.
    context.serialize(unsafe_buildVariables, codedOut);
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact>
        unsafe_builtinIncludeFiles =
            (com.google.common.collect.ImmutableList<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, builtinIncludeFiles_offset);
    // Value 26; the ImmutableList is handed to the context whole.
    context.serialize(unsafe_builtinIncludeFiles, codedOut);
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact>
        unsafe_targetBuiltinIncludeFiles =
            (com.google.common.collect.ImmutableList<
                    com.google.devtools.build.lib.actions.Artifact>)
                UnsafeProvider.getInstance().getObject(input, targetBuiltinIncludeFiles_offset);
    // Value 27.
    context.serialize(unsafe_targetBuiltinIncludeFiles, codedOut);
    com.google.devtools.build.lib.actions.Artifact unsafe_linkDynamicLibraryTool =
        (com.google.devtools.build.lib.actions.Artifact)
            UnsafeProvider.getInstance().getObject(input, linkDynamicLibraryTool_offset);
    // Value 28.
    context.serialize(unsafe_linkDynamicLibraryTool, codedOut);
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.vfs.PathFragment>
        unsafe_builtInIncludeDirectories =
            (com.google.common.collect.ImmutableList<com.google.devtools.build.lib.vfs.PathFragment>)
                UnsafeProvider.getInstance().getObject(input, builtInIncludeDirectories_offset);
    // Value 29.
    context.serialize(unsafe_builtInIncludeDirectories, codedOut);
    com.google.devtools.build.lib.vfs.PathFragment unsafe_sysroot =
        (com.google.devtools.build.lib.vfs.PathFragment)
            UnsafeProvider.getInstance().getObject(input, sysroot_offset);
    // Value 30.
    context.serialize(unsafe_sysroot, codedOut);
    com.google.devtools.build.lib.vfs.PathFragment unsafe_targetSysroot =
        (com.google.devtools.build.lib.vfs.PathFragment)
            UnsafeProvider.getInstance().getObject(input, targetSysroot_offset);
    // Value 31; sysroot and targetSysroot share a type, so only their positions keep them apart.
    context.serialize(unsafe_targetSysroot, codedOut);
    com.google.devtools.build.lib.rules.cpp.FdoContext unsafe_fdoContext =
        (com.google.devtools.build.lib.rules.cpp.FdoContext)
            UnsafeProvider.getInstance().getObject(input, fdoContext_offset);
    // Value 32.
    context.serialize(unsafe_fdoContext, codedOut);
    boolean unsafe_isToolConfiguration =
        UnsafeProvider.getInstance().getBoolean(input, isToolConfiguration_offset);
    // Value 33, the third bare boolean.
    codedOut.writeBoolNoTag(unsafe_isToolConfiguration);
    com.google.devtools.build.lib.analysis.LicensesProvider unsafe_licensesProvider =
        (com.google.devtools.build.lib.analysis.LicensesProvider)
            UnsafeProvider.getInstance().getObject(input, licensesProvider_offset);
    // Value 34.
    context.serialize(unsafe_licensesProvider, codedOut);
    com.google.common.collect.ImmutableMap<java.lang.String,
            com.google.devtools.build.lib.vfs.PathFragment>
        unsafe_toolPaths =
            (com.google.common.collect.ImmutableMap<
                    java.lang.String, com.google.devtools.build.lib.vfs.PathFragment>)
                UnsafeProvider.getInstance().getObject(input, toolPaths_offset);
    // Value 35; the map goes to the context as one object.
    context.serialize(unsafe_toolPaths, codedOut);
    java.lang.String unsafe_toolchainIdentifier =
        (java.lang.String)
            UnsafeProvider.getInstance().getObject(input, toolchainIdentifier_offset);
    // Value 36. Strings go through the context rather than writeStringNoTag, which is why
    // deserialize reads them with context.deserialize and casts them back to String.
    context.serialize(unsafe_toolchainIdentifier, codedOut);
    java.lang.String unsafe_compiler =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, compiler_offset);
    // Value 37.
    context.serialize(unsafe_compiler, codedOut);
    java.lang.String unsafe_abiGlibcVersion =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, abiGlibcVersion_offset);
    // Value 38.
    context.serialize(unsafe_abiGlibcVersion, codedOut);
    java.lang.String unsafe_targetCpu =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, targetCpu_offset);
    // Value 39.
    context.serialize(unsafe_targetCpu, codedOut);
    java.lang.String unsafe_targetOS =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, targetOS_offset);
    // Value 40.
    context.serialize(unsafe_targetOS, codedOut);
    com.google.devtools.build.lib.vfs.PathFragment unsafe_defaultSysroot =
        (com.google.devtools.build.lib.vfs.PathFragment)
            UnsafeProvider.getInstance().getObject(input, defaultSysroot_offset);
    // Value 41.
    context.serialize(unsafe_defaultSysroot, codedOut);
    com.google.devtools.build.lib.vfs.PathFragment unsafe_runtimeSysroot =
        (com.google.devtools.build.lib.vfs.PathFragment)
            UnsafeProvider.getInstance().getObject(input, runtimeSysroot_offset);
    // Value 42.
    context.serialize(unsafe_runtimeSysroot, codedOut);
    java.lang.String unsafe_targetLibc =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, targetLibc_offset);
    // Value 43.
    context.serialize(unsafe_targetLibc, codedOut);
    com.google.devtools.build.lib.cmdline.Label unsafe_ccToolchainLabel =
        (com.google.devtools.build.lib.cmdline.Label)
            UnsafeProvider.getInstance().getObject(input, ccToolchainLabel_offset);
    // Value 44.
    context.serialize(unsafe_ccToolchainLabel, codedOut);
    java.lang.String unsafe_solibDirectory =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, solibDirectory_offset);
    // Value 45.
    context.serialize(unsafe_solibDirectory, codedOut);
    java.lang.String unsafe_abi =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, abi_offset);
    // Value 46.
    context.serialize(unsafe_abi, codedOut);
    java.lang.String unsafe_targetSystemName =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, targetSystemName_offset);
    // Value 47.
    context.serialize(unsafe_targetSystemName, codedOut);
    com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String>
        unsafe_additionalMakeVariables =
            (com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String>)
                UnsafeProvider.getInstance()
                    .getObject(input, additionalMakeVariables_offset);
    // Value 48.
    context.serialize(unsafe_additionalMakeVariables, codedOut);
    java.lang.String unsafe_legacyCcFlagsMakeVariable =
        (java.lang.String)
            UnsafeProvider.getInstance().getObject(input, legacyCcFlagsMakeVariable_offset);
    // Value 49.
    context.serialize(unsafe_legacyCcFlagsMakeVariable, codedOut);
    com.google.devtools.build.lib.analysis.PackageSpecificationProvider
        unsafe_allowlistForLayeringCheck =
            (com.google.devtools.build.lib.analysis.PackageSpecificationProvider)
                UnsafeProvider.getInstance()
                    .getObject(input, allowlistForLayeringCheck_offset);
    // Value 50.
    context.serialize(unsafe_allowlistForLayeringCheck, codedOut);
    com.google.devtools.build.lib.analysis.PackageSpecificationProvider
        unsafe_allowListForLooseHeaderCheck =
            (com.google.devtools.build.lib.analysis.PackageSpecificationProvider)
                UnsafeProvider.getInstance()
                    .getObject(input, allowListForLooseHeaderCheck_offset);
    // Value 51; it has the same type as value 50, so only position separates the two checks.
    context.serialize(unsafe_allowListForLooseHeaderCheck, codedOut);
    java.lang.String unsafe_objcopyExecutable =
        (java.lang.String)
            UnsafeProvider.getInstance().getObject(input, objcopyExecutable_offset);
    // Value 52, the first of nine String executables in a row.
    context.serialize(unsafe_objcopyExecutable, codedOut);
    java.lang.String unsafe_compilerExecutable =
        (java.lang.String)
            UnsafeProvider.getInstance().getObject(input, compilerExecutable_offset);
    // Value 53.
    context.serialize(unsafe_compilerExecutable, codedOut);
    java.lang.String unsafe_preprocessorExecutable =
        (java.lang.String)
            UnsafeProvider.getInstance().getObject(input, preprocessorExecutable_offset);
    // Value 54.
    context.serialize(unsafe_preprocessorExecutable, codedOut);
    java.lang.String unsafe_nmExecutable =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, nmExecutable_offset);
    // Value 55.
    context.serialize(unsafe_nmExecutable, codedOut);
    java.lang.String unsafe_objdumpExecutable =
        (java.lang.String)
            UnsafeProvider.getInstance().getObject(input, objdumpExecutable_offset);
    // Value 56.
    context.serialize(unsafe_objdumpExecutable, codedOut);
    java.lang.String unsafe_arExecutable =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, arExecutable_offset);
    // Value 57.
    context.serialize(unsafe_arExecutable, codedOut);
    java.lang.String unsafe_stripExecutable =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, stripExecutable_offset);
    // Value 58.
    context.serialize(unsafe_stripExecutable, codedOut);
    java.lang.String unsafe_ldExecutable =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, ldExecutable_offset);
    // Value 59.
    context.serialize(unsafe_ldExecutable, codedOut);
    java.lang.String unsafe_gcovExecutable =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, gcovExecutable_offset);
    // Value 60, the last write. A field added to the provider needs a write here, a read at the
    // same position in deserialize and a constructor argument in the same place.
    context.serialize(unsafe_gcovExecutable, codedOut);
  }

  /**
   * Reads the sixty values into locals in the order serialize wrote them, then calls the
   * constructor once. No field is set through an offset, so the constructor's own logic runs on
   * the decoded values; the round trip reproduces the object only if the constructor stores each
   * argument unchanged in the field that serialize reads.
   */
  @Override
  public com.google.devtools.build.lib.rules.cpp.CcToolchainProvider deserialize(
      com.google.devtools.build.lib.skyframe.serialization.DeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException,
          java.io.IOException {
    // The cast checks the decoded object's class, so a value of another class at this position,
    // for example from a stream written in a different order, fails here with ClassCastException.
    com.google.devtools.build.lib.rules.cpp.CppConfiguration cppConfiguration_ =
        (com.google.devtools.build.lib.rules.cpp.CppConfiguration) context.deserialize(codedIn);
    // Second read, which must match the second write.
    com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures toolchainFeatures_ =
        (com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures) context.deserialize(codedIn);
    // Third read.
    com.google.devtools.build.lib.vfs.PathFragment crosstoolTopPathFragment_ =
        (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    // A cast to the generic NestedSet<Artifact> checks only the raw NestedSet class at run time,
    // so a NestedSet holding other elements would pass here and fail later, when its elements are
    // used.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        allFiles_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Fifth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        allFilesIncludingLibc_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Sixth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        compilerFiles_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Seventh read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        compilerFilesWithoutIncludes_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Eighth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        stripFiles_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Ninth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        objcopyFiles_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Tenth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        asFiles_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Eleventh read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        arFiles_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Twelfth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        linkerFiles_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Thirteenth read, a single Artifact.
    com.google.devtools.build.lib.actions.Artifact interfaceSoBuilder_ =
        (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    // Fourteenth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        dwpFiles_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Fifteenth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        coverageFiles_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Sixteenth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        libcLink_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Seventeenth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        targetLibcLink_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Eighteenth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        staticRuntimeLinkInputs_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Nineteenth read.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        dynamicRuntimeLinkInputs_ =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Twentieth read.
    com.google.devtools.build.lib.vfs.PathFragment dynamicRuntimeSolibDir_ =
        (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    // Read at position 21 to match the getter-based write in serialize; unlike its neighbours,
    // this local has no offset field.
    com.google.devtools.build.lib.rules.cpp.CcCompilationContext ccCompilationContext_ =
        (com.google.devtools.build.lib.rules.cpp.CcCompilationContext) context.deserialize(codedIn);
    // readBool consumes the varint written by writeBoolNoTag and returns true for any nonzero
    // value: 1 gives true, 0 gives false.
    boolean supportsParamFiles_ = codedIn.readBool();
    // Position 23, the second bare boolean.
    boolean supportsHeaderParsing_ = codedIn.readBool();
    // Position 24.
    com.google.devtools.build.lib.rules.cpp.CcToolchain.AdditionalBuildVariablesComputer
        additionalBuildVariablesComputer_ =
            (com.google.devtools.build.lib.rules.cpp.CcToolchain.AdditionalBuildVariablesComputer)
                context.deserialize(codedIn);
    // Position 25.
    com.google.devtools.build.lib.rules.cpp.CcToolchainVariables buildVariables_ =
        (com.google.devtools.build.lib.rules.cpp.CcToolchainVariables) context.deserialize(codedIn);
    // Position 26; the cast checks only the raw ImmutableList class.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact>
        builtinIncludeFiles_ =
            (com.google.common.collect.ImmutableList<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Position 27.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact>
        targetBuiltinIncludeFiles_ =
            (com.google.common.collect.ImmutableList<
                    com.google.devtools.build.lib.actions.Artifact>)
                context.deserialize(codedIn);
    // Position 28.
    com.google.devtools.build.lib.actions.Artifact linkDynamicLibraryTool_ =
        (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    // Position 29.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.vfs.PathFragment>
        builtInIncludeDirectories_ =
            (com.google.common.collect.ImmutableList<com.google.devtools.build.lib.vfs.PathFragment>)
                context.deserialize(codedIn);
    // Position 30.
    com.google.devtools.build.lib.vfs.PathFragment sysroot_ =
        (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    // Position 31.
    com.google.devtools.build.lib.vfs.PathFragment targetSysroot_ =
        (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    // Position 32.
    com.google.devtools.build.lib.rules.cpp.FdoContext fdoContext_ =
        (com.google.devtools.build.lib.rules.cpp.FdoContext) context.deserialize(codedIn);
    // Position 33, the third bare boolean, read directly from codedIn between two context reads.
    boolean isToolConfiguration_ = codedIn.readBool();
    // Position 34.
    com.google.devtools.build.lib.analysis.LicensesProvider licensesProvider_ =
        (com.google.devtools.build.lib.analysis.LicensesProvider) context.deserialize(codedIn);
    // Position 35; the cast checks only the raw ImmutableMap class, not the String or PathFragment
    // types.
    com.google.common.collect.ImmutableMap<java.lang.String,
            com.google.devtools.build.lib.vfs.PathFragment>
        toolPaths_ =
            (com.google.common.collect.ImmutableMap<
                    java.lang.String, com.google.devtools.build.lib.vfs.PathFragment>)
                context.deserialize(codedIn);
    // Positions 36 to 40 are five Strings in a row. Swapping toolchainIdentifier and compiler in
    // only one of the two methods would raise no exception, because both casts succeed; the two
    // values would end up in each other's fields.
    java.lang.String toolchainIdentifier_ = (java.lang.String) context.deserialize(codedIn);
    // Position 37.
    java.lang.String compiler_ = (java.lang.String) context.deserialize(codedIn);
    // Position 38.
    java.lang.String abiGlibcVersion_ = (java.lang.String) context.deserialize(codedIn);
    // Position 39.
    java.lang.String targetCpu_ = (java.lang.String) context.deserialize(codedIn);
    // Position 40.
    java.lang.String targetOS_ = (java.lang.String) context.deserialize(codedIn);
    // Position 41.
    com.google.devtools.build.lib.vfs.PathFragment defaultSysroot_ =
        (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    // Position 42.
    com.google.devtools.build.lib.vfs.PathFragment runtimeSysroot_ =
        (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    // Position 43.
    java.lang.String targetLibc_ = (java.lang.String) context.deserialize(codedIn);
    // Position 44.
    com.google.devtools.build.lib.cmdline.Label ccToolchainLabel_ =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    // Position 45.
    java.lang.String solibDirectory_ = (java.lang.String) context.deserialize(codedIn);
    // Position 46.
    java.lang.String abi_ = (java.lang.String) context.deserialize(codedIn);
    // Position 47.
    java.lang.String targetSystemName_ = (java.lang.String) context.deserialize(codedIn);
    // Position 48.
    com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String>
        additionalMakeVariables_ =
            (com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String>)
                context.deserialize(codedIn);
    // Position 49.
    java.lang.String legacyCcFlagsMakeVariable_ =
        (java.lang.String) context.deserialize(codedIn);
    // Position 50.
    com.google.devtools.build.lib.analysis.PackageSpecificationProvider allowlistForLayeringCheck_ =
        (com.google.devtools.build.lib.analysis.PackageSpecificationProvider)
            context.deserialize(codedIn);
    // Position 51; of the same type as position 50, so a swap between the two allowlists would go
    // undetected.
    com.google.devtools.build.lib.analysis.PackageSpecificationProvider
        allowListForLooseHeaderCheck_ =
            (com.google.devtools.build.lib.analysis.PackageSpecificationProvider)
                context.deserialize(codedIn);
    // Positions 52 to 60 are nine Strings in a row, with the same undetected-swap risk as the
    // earlier String run.
    java.lang.String objcopyExecutable_ = (java.lang.String) context.deserialize(codedIn);
    java.lang.String compilerExecutable_ = (java.lang.String) context.deserialize(codedIn);
    java.lang.String preprocessorExecutable_ = (java.lang.String) context.deserialize(codedIn);
    java.lang.String nmExecutable_ = (java.lang.String) context.deserialize(codedIn);
    java.lang.String objdumpExecutable_ = (java.lang.String) context.deserialize(codedIn);
    java.lang.String arExecutable_ = (java.lang.String) context.deserialize(codedIn);
    java.lang.String stripExecutable_ = (java.lang.String) context.deserialize(codedIn);
    java.lang.String ldExecutable_ = (java.lang.String) context.deserialize(codedIn);
    // Position 60, the last value in the stream.
    java.lang.String gcovExecutable_ = (java.lang.String) context.deserialize(codedIn);
    // Arguments are positional and many share a type, so the compiler catches only mismatches
    // between different types; passing sysroot_ and targetSysroot_ in each other's places would
    // compile and swap the two paths. The sixty arguments follow the stream order exactly, with
    // ccCompilationContext_ 21st.
    return new com.google.devtools.build.lib.rules.cpp.CcToolchainProvider(
        cppConfiguration_,
        toolchainFeatures_,
        crosstoolTopPathFragment_,
        allFiles_,
        allFilesIncludingLibc_,
        compilerFiles_,
        compilerFilesWithoutIncludes_,
        stripFiles_,
        objcopyFiles_,
        asFiles_,
        arFiles_,
        linkerFiles_,
        interfaceSoBuilder_,
        dwpFiles_,
        coverageFiles_,
        libcLink_,
        targetLibcLink_,
        staticRuntimeLinkInputs_,
        dynamicRuntimeLinkInputs_,
        dynamicRuntimeSolibDir_,
        ccCompilationContext_,
        supportsParamFiles_,
        supportsHeaderParsing_,
        additionalBuildVariablesComputer_,
        buildVariables_,
        builtinIncludeFiles_,
        targetBuiltinIncludeFiles_,
        linkDynamicLibraryTool_,
        builtInIncludeDirectories_,
        sysroot_,
        targetSysroot_,
        fdoContext_,
        isToolConfiguration_,
        licensesProvider_,
        toolPaths_,
        toolchainIdentifier_,
        compiler_,
        abiGlibcVersion_,
        targetCpu_,
        targetOS_,
        defaultSysroot_,
        runtimeSysroot_,
        targetLibc_,
        ccToolchainLabel_,
        solibDirectory_,
        abi_,
        targetSystemName_,
        additionalMakeVariables_,
        legacyCcFlagsMakeVariable_,
        allowlistForLayeringCheck_,
        allowListForLooseHeaderCheck_,
        objcopyExecutable_,
        compilerExecutable_,
        preprocessorExecutable_,
        nmExecutable_,
        objdumpExecutable_,
        arExecutable_,
        stripExecutable_,
        ldExecutable_,
        gcovExecutable_);
  }

  /**
   * Reports the exact class whose declared fields the constructor looked up.
   */
  @Override
  public java.lang.Class<com.google.devtools.build.lib.rules.cpp.CcToolchainProvider>
      getEncodedClass() {
    // Returns the class literal itself, so this codec matches the same type whose field layout
    // supplied the offsets.
    return com.google.devtools.build.lib.rules.cpp.CcToolchainProvider.class;
  }
}
