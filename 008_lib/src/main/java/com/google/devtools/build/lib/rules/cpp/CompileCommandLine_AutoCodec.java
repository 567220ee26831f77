/*
 * Converts a CompileCommandLine to and from a protobuf byte stream for Skyframe serialization. The
 * constructor resolves the Unsafe offsets of seven private fields once, so serialize can read
 * those fields directly. serialize writes them in a fixed order, and deserialize reads them back
 * in the same order and passes them to the CompileCommandLine constructor. Six of the fields go
 * through the context's serialize and deserialize calls. actionName instead gets a presence flag
 * followed by an ASCII-optimized string encoding. The two methods must keep the same field order,
 * or every later read lands on the wrong bytes.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CompileCommandLine_AutoCodec implements ObjectCodec<CompileCommandLine> {
  /**
   * Raw memory offsets within a CompileCommandLine instance, used with Unsafe.getObject so that no
   * reflection lookup is needed on each serialize call.
   */
  private final long sourceFile_offset;
  private final long coptsFilter_offset;
  private final long featureConfiguration_offset;
  private final long crosstoolTopPathFragment_offset;
  private final long variables_offset;
  private final long actionName_offset;
  private final long dotdFile_offset;

  /**
   * Each field is resolved in its own try block. If a field is renamed or removed in
   * CompileCommandLine, construction fails with IllegalStateException before any object is
   * encoded.
   */
  CompileCommandLine_AutoCodec() {
    try {
      sourceFile_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CompileCommandLine.class.getDeclaredField("sourceFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      coptsFilter_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CompileCommandLine.class.getDeclaredField("coptsFilter"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      featureConfiguration_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CompileCommandLine.class.getDeclaredField("featureConfiguration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolTopPathFragment_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CompileCommandLine.class.getDeclaredField("crosstoolTopPathFragment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      variables_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CompileCommandLine.class.getDeclaredField("variables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      actionName_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CompileCommandLine.class.getDeclaredField("actionName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dotdFile_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(CompileCommandLine.class.getDeclaredField("dotdFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, CompileCommandLine input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Unsafe reads skip access checks. Each cast assumes the field's declared type matches the
    // type named here.
    Artifact unsafe_sourceFile = (Artifact) UnsafeProvider.getInstance()
        .getObject(input, sourceFile_offset);
    context.serialize(unsafe_sourceFile, codedOut);
    CcCommon.CoptsFilter unsafe_coptsFilter = (CcCommon.CoptsFilter) UnsafeProvider.getInstance()
        .getObject(input, coptsFilter_offset);
    context.serialize(unsafe_coptsFilter, codedOut);
    CcToolchainFeatures.FeatureConfiguration unsafe_featureConfiguration =
        (CcToolchainFeatures.FeatureConfiguration)
            UnsafeProvider.getInstance().getObject(input, featureConfiguration_offset);
    context.serialize(unsafe_featureConfiguration, codedOut);
    PathFragment unsafe_crosstoolTopPathFragment = (PathFragment) UnsafeProvider.getInstance()
        .getObject(input, crosstoolTopPathFragment_offset);
    context.serialize(unsafe_crosstoolTopPathFragment, codedOut);
    CcToolchainFeatures.Variables unsafe_variables = (CcToolchainFeatures.Variables)
        UnsafeProvider.getInstance().getObject(input, variables_offset);
    context.serialize(unsafe_variables, codedOut);
    // actionName is the only field this method checks for null itself. Every other field, null or
    // not, is passed to the context.
    String unsafe_actionName = (String)
        UnsafeProvider.getInstance().getObject(input, actionName_offset);
    // A boolean presence flag precedes the string. A null actionName writes only false, while a
    // non-null one writes true and then the encoded characters.
    if (unsafe_actionName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized()
          .serialize(context, unsafe_actionName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // dotdFile is written last, after the actionName flag and string. deserialize must consume the
    // optional string before it reads this field.
    CppCompileAction.DotdFile unsafe_dotdFile = (CppCompileAction.DotdFile)
        UnsafeProvider.getInstance().getObject(input, dotdFile_offset);
    context.serialize(unsafe_dotdFile, codedOut);
  }

  @Override
  public CompileCommandLine deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The reads mirror serialize exactly: sourceFile, coptsFilter, featureConfiguration,
    // crosstoolTopPathFragment, variables, the actionName flag and optional string, then dotdFile.
    Artifact sourceFile_ = (Artifact) context.deserialize(codedIn);
    CcCommon.CoptsFilter coptsFilter_ = (CcCommon.CoptsFilter) context.deserialize(codedIn);
    CcToolchainFeatures.FeatureConfiguration featureConfiguration_ =
        (CcToolchainFeatures.FeatureConfiguration) context.deserialize(codedIn);
    PathFragment crosstoolTopPathFragment_ = (PathFragment) context.deserialize(codedIn);
    CcToolchainFeatures.Variables variables_ =
        (CcToolchainFeatures.Variables) context.deserialize(codedIn);
    // Defaults to null. It stays null when the flag read below is false, so a null written by
    // serialize comes back as null.
    String actionName_ = null;
    if (codedIn.readBool()) {
      actionName_ = (String) StringCodecs.asciiOptimized()
          .deserialize(context, codedIn);
    }
    CppCompileAction.DotdFile dotdFile_ = (CppCompileAction.DotdFile) context.deserialize(codedIn);
    // The object is rebuilt through its constructor instead of by writing fields through the
    // offsets, so any work the constructor does on its arguments also runs on deserialization.
    return new CompileCommandLine(
        sourceFile_, coptsFilter_, featureConfiguration_, crosstoolTopPathFragment_, variables_,
        actionName_, dotdFile_);
  }

  @Override
  public Class<CompileCommandLine> getEncodedClass() {
    // Lets the serialization framework match this codec to CompileCommandLine values.
    return CompileCommandLine.class;
  }
}
