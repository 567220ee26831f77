/*
 * Converts a LinkCommandLine.ParamFileCommandLine to and from protobuf coded streams. It reads six
 * private fields through memory offsets found once in the constructor and rebuilds the object with
 * its six-argument constructor. Every field goes through the SerializationContext, one after
 * another with no tags, so serialize and deserialize must keep the same order.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class LinkCommandLine_ParamFileCommandLine_AutoCodec implements ObjectCodec<LinkCommandLine.ParamFileCommandLine> {


  /**
   * Each offset locates one declared field of ParamFileCommandLine within an instance. They are
   * computed once when the codec is built and then used by every serialize call.
   */
  private final long paramsFile_offset;
  private final long linkTargetType_offset;
  private final long forcedToolPath_offset;
  private final long featureConfiguration_offset;
  private final long actionName_offset;
  private final long variables_offset;

  /**
   * Fields are found by their name as a string. A renamed or missing field makes construction
   * throw an IllegalStateException wrapping the NoSuchFieldException.
   */
  LinkCommandLine_ParamFileCommandLine_AutoCodec() {
    try {
      paramsFile_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("paramsFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkTargetType_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("linkTargetType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      forcedToolPath_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("forcedToolPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      featureConfiguration_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("featureConfiguration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      actionName_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("actionName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      variables_offset = UnsafeProvider.getInstance().objectFieldOffset(LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("variables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes paramsFile, linkTargetType, forcedToolPath, featureConfiguration, actionName and
   * variables, in that order. The two String fields sit at the third and fifth positions, so
   * swapping them in only one method would not fail; each would come back holding the other's
   * value.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, LinkCommandLine.ParamFileCommandLine input, CodedOutputStream codedOut) throws SerializationException, IOException {

    // getObject returns a plain Object; the cast only restates the field's declared type before
    // the value is handed to the context.
    Artifact unsafe_paramsFile = (Artifact) UnsafeProvider.getInstance().getObject(
        input, paramsFile_offset);
    context.serialize(unsafe_paramsFile, codedOut);

    Link.LinkTargetType unsafe_linkTargetType = (Link.LinkTargetType) UnsafeProvider.getInstance().getObject(
        input, linkTargetType_offset);
    context.serialize(unsafe_linkTargetType, codedOut);

    String unsafe_forcedToolPath = (String) UnsafeProvider.getInstance().getObject(
        input, forcedToolPath_offset);
    context.serialize(unsafe_forcedToolPath, codedOut);

    CcToolchainFeatures.FeatureConfiguration unsafe_featureConfiguration = (CcToolchainFeatures.FeatureConfiguration) UnsafeProvider.getInstance().getObject(
        input, featureConfiguration_offset);
    context.serialize(unsafe_featureConfiguration, codedOut);

    String unsafe_actionName = (String) UnsafeProvider.getInstance().getObject(
        input, actionName_offset);
    context.serialize(unsafe_actionName, codedOut);

    CcToolchainVariables unsafe_variables = (CcToolchainVariables) UnsafeProvider.getInstance().getObject(
        input, variables_offset);
    context.serialize(unsafe_variables, codedOut);
  }

  /**
   * Reads the six values in the order serialize wrote them, then passes them to the constructor in
   * that same order. The constructor's parameter order matches the stream order here.
   */
  @Override
  @SuppressWarnings("unchecked")
  public LinkCommandLine.ParamFileCommandLine deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Artifact paramsFile_ = (Artifact) context.deserialize(codedIn);
    Link.LinkTargetType linkTargetType_ = (Link.LinkTargetType) context.deserialize(codedIn);
    String forcedToolPath_ = (String) context.deserialize(codedIn);
    CcToolchainFeatures.FeatureConfiguration featureConfiguration_ = (CcToolchainFeatures.FeatureConfiguration) context.deserialize(codedIn);
    String actionName_ = (String) context.deserialize(codedIn);
    CcToolchainVariables variables_ = (CcToolchainVariables) context.deserialize(codedIn);
    // The object is rebuilt through its constructor, not by setting fields through offsets, so the
    // constructor's own handling of its arguments applies to the decoded values.
    return new LinkCommandLine.ParamFileCommandLine(paramsFile_, linkTargetType_, forcedToolPath_, featureConfiguration_, actionName_, variables_);
  }

  /**
   * Names the exact class whose instances this codec handles.
   */
  @Override
  public Class<LinkCommandLine.ParamFileCommandLine> getEncodedClass() {
    return LinkCommandLine.ParamFileCommandLine.class;
  }
}
