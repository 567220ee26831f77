/*
 * Converts a LinkCommandLine to and from a CodedOutputStream/CodedInputStream by reading its
 * private fields directly and later rebuilding it through its constructor. The constructor looks
 * up the memory offset of each of the twelve fields once, and serialize uses those offsets to read
 * field values without getters. serialize and deserialize share a fixed field order, and that
 * order is the whole wire format, since no tags or field names are written. Object fields go
 * through the SerializationContext; the two booleans are written straight to the stream.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class LinkCommandLine_AutoCodec implements ObjectCodec<LinkCommandLine> {


  /**
   * Each offset locates one declared field of LinkCommandLine inside an instance, so
   * UnsafeProvider can read it with getObject or getBoolean. An offset depends only on the loaded
   * class, so it is computed once per codec and reused for every serialize call.
   */
  private final long actionName_offset;
  private final long forcedToolPath_offset;
  private final long buildInfoHeaderArtifacts_offset;
  private final long linkerInputArtifacts_offset;
  private final long linkTargetType_offset;
  private final long linkingMode_offset;
  private final long toolchainLibrariesSolibDir_offset;
  private final long nativeDeps_offset;
  private final long useTestOnlyFlags_offset;
  private final long paramFile_offset;
  private final long variables_offset;
  private final long featureConfiguration_offset;

  /**
   * Every offset is looked up by the field's name as a string. If a field in LinkCommandLine is
   * renamed or removed, building the codec fails with an IllegalStateException wrapping the
   * NoSuchFieldException, so the mismatch shows up before any object is written.
   */
  LinkCommandLine_AutoCodec() {
    try {
      actionName_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("actionName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      forcedToolPath_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("forcedToolPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      buildInfoHeaderArtifacts_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("buildInfoHeaderArtifacts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkerInputArtifacts_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("linkerInputArtifacts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkTargetType_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("linkTargetType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkingMode_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("linkingMode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      toolchainLibrariesSolibDir_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("toolchainLibrariesSolibDir"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      nativeDeps_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("nativeDeps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      useTestOnlyFlags_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("useTestOnlyFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      paramFile_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("paramFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      variables_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("variables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      featureConfiguration_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.class.getDeclaredField("featureConfiguration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes all twelve fields, one after another, with nothing between them. Moving, adding or
   * dropping a step here needs the same change in deserialize, or every later value is read as the
   * wrong field.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, LinkCommandLine input, CodedOutputStream codedOut) throws SerializationException, IOException {

    // actionName is written first because deserialize reads it first. The cast only restates the
    // field's type; getObject returns a plain Object.
    String unsafe_actionName = (String) UnsafeProvider.getInstance().getObject(
        input, actionName_offset);
    context.serialize(unsafe_actionName, codedOut);

    String unsafe_forcedToolPath = (String) UnsafeProvider.getInstance().getObject(
        input, forcedToolPath_offset);
    context.serialize(unsafe_forcedToolPath, codedOut);

    // The list and the nested set are passed to the context as raw types, and the context chooses
    // how to encode their elements.
    ImmutableList unsafe_buildInfoHeaderArtifacts = (ImmutableList) UnsafeProvider.getInstance().getObject(
        input, buildInfoHeaderArtifacts_offset);
    context.serialize(unsafe_buildInfoHeaderArtifacts, codedOut);

    NestedSet unsafe_linkerInputArtifacts = (NestedSet) UnsafeProvider.getInstance().getObject(
        input, linkerInputArtifacts_offset);
    context.serialize(unsafe_linkerInputArtifacts, codedOut);

    Link.LinkTargetType unsafe_linkTargetType = (Link.LinkTargetType) UnsafeProvider.getInstance().getObject(
        input, linkTargetType_offset);
    context.serialize(unsafe_linkTargetType, codedOut);

    Link.LinkingMode unsafe_linkingMode = (Link.LinkingMode) UnsafeProvider.getInstance().getObject(
        input, linkingMode_offset);
    context.serialize(unsafe_linkingMode, codedOut);

    PathFragment unsafe_toolchainLibrariesSolibDir = (PathFragment) UnsafeProvider.getInstance().getObject(
        input, toolchainLibrariesSolibDir_offset);
    context.serialize(unsafe_toolchainLibrariesSolibDir, codedOut);

    // nativeDeps is a primitive field, so it is read with getBoolean, not getObject. It is written
    // as one untagged varint, 0 or 1, and not through the context.
    boolean unsafe_nativeDeps = UnsafeProvider.getInstance().getBoolean(
        input, nativeDeps_offset);
    codedOut.writeBoolNoTag(unsafe_nativeDeps);

    boolean unsafe_useTestOnlyFlags = UnsafeProvider.getInstance().getBoolean(
        input, useTestOnlyFlags_offset);
    codedOut.writeBoolNoTag(unsafe_useTestOnlyFlags);

    // After the two booleans, context-serialized fields continue with paramFile, in the same
    // position deserialize expects.
    Artifact unsafe_paramFile = (Artifact) UnsafeProvider.getInstance().getObject(
        input, paramFile_offset);
    context.serialize(unsafe_paramFile, codedOut);

    CcToolchainVariables unsafe_variables = (CcToolchainVariables) UnsafeProvider.getInstance().getObject(
        input, variables_offset);
    context.serialize(unsafe_variables, codedOut);

    CcToolchainFeatures.FeatureConfiguration unsafe_featureConfiguration = (CcToolchainFeatures.FeatureConfiguration) UnsafeProvider.getInstance().getObject(
        input, featureConfiguration_offset);
    context.serialize(unsafe_featureConfiguration, codedOut);
  }

  /**
   * Reads the values in exactly the order serialize wrote them. For example, if serialize swapped
   * nativeDeps and useTestOnlyFlags, both are plain booleans, so nothing would fail: the two flags
   * would simply come back exchanged.
   */
  @Override
  @SuppressWarnings("unchecked")
  public LinkCommandLine deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    String actionName_ = (String) context.deserialize(codedIn);
    String forcedToolPath_ = (String) context.deserialize(codedIn);
    ImmutableList buildInfoHeaderArtifacts_ = (ImmutableList) context.deserialize(codedIn);
    NestedSet linkerInputArtifacts_ = (NestedSet) context.deserialize(codedIn);
    Link.LinkTargetType linkTargetType_ = (Link.LinkTargetType) context.deserialize(codedIn);
    Link.LinkingMode linkingMode_ = (Link.LinkingMode) context.deserialize(codedIn);
    PathFragment toolchainLibrariesSolibDir_ = (PathFragment) context.deserialize(codedIn);
    // readBool is the counterpart of writeBoolNoTag. It reads the raw varint at the current
    // position, so it must sit right after the toolchainLibrariesSolibDir value.
    boolean nativeDeps_ = codedIn.readBool();
    boolean useTestOnlyFlags_ = codedIn.readBool();
    Artifact paramFile_ = (Artifact) context.deserialize(codedIn);
    CcToolchainVariables variables_ = (CcToolchainVariables) context.deserialize(codedIn);
    CcToolchainFeatures.FeatureConfiguration featureConfiguration_ = (CcToolchainFeatures.FeatureConfiguration) context.deserialize(codedIn);
    // The result is built by calling the constructor rather than by writing fields through
    // offsets, so whatever the constructor does with its arguments runs again on the decoded
    // values.
    return new LinkCommandLine(actionName_, forcedToolPath_, buildInfoHeaderArtifacts_, linkerInputArtifacts_, linkTargetType_, linkingMode_, toolchainLibrariesSolibDir_, nativeDeps_, useTestOnlyFlags_, paramFile_, variables_, featureConfiguration_);
  }

  /**
   * Names the exact class whose instances this codec encodes and decodes.
   */
  @Override
  public Class<LinkCommandLine> getEncodedClass() {
    return LinkCommandLine.class;
  }
}
