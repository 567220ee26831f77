/*
 * Converts a LinkCommandLine.ParamFileCommandLine to and from a protobuf coded stream by reading
 * its seven fields straight from memory through Unsafe field offsets. The constructor resolves
 * every offset once. serialize then writes the fields in a fixed order, and deserialize reads them
 * back in that same order and passes them to the seven-argument constructor. The artifact, feature
 * configuration, path fragment and variables are handed to the context, which picks their codecs.
 * The enum and the two strings are written inline behind a presence flag, so null survives the
 * round trip. The byte layout exists only as this sequence of calls, so both methods must change
 * together.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class LinkCommandLine_ParamFileCommandLine_AutoCodec
    implements ObjectCodec<LinkCommandLine.ParamFileCommandLine> {
  /**
   * One offset per encoded field, resolved by field name in the constructor; serialize uses them
   * to read private fields of any instance directly.
   */
  private final long paramsFile_offset;
  private final long linkTargetType_offset;
  private final long forcedToolPath_offset;
  private final long featureConfiguration_offset;
  private final long actionName_offset;
  private final long crosstoolTopPathFragment_offset;
  private final long variables_offset;

  LinkCommandLine_ParamFileCommandLine_AutoCodec() {
    // Each lookup goes by field name, so renaming or removing a field of ParamFileCommandLine
    // makes this constructor throw IllegalStateException wrapping NoSuchFieldException instead of
    // failing later while encoding.
    try {
      paramsFile_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("paramsFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkTargetType_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("linkTargetType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      forcedToolPath_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("forcedToolPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      featureConfiguration_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("featureConfiguration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      actionName_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("actionName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      crosstoolTopPathFragment_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("crosstoolTopPathFragment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      variables_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(LinkCommandLine.ParamFileCommandLine.class.getDeclaredField("variables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, LinkCommandLine.ParamFileCommandLine input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Stream order is paramsFile, linkTargetType, forcedToolPath, featureConfiguration,
    // actionName, crosstoolTopPathFragment, variables; deserialize reads in exactly this order,
    // and nothing in the bytes marks where one field ends.
    com.google.devtools.build.lib.actions.Artifact paramsFile =
        (com.google.devtools.build.lib.actions.Artifact)
            UnsafeProvider.getInstance().getObject(input, paramsFile_offset);
    // The context chooses a codec from the value's runtime type, and null handling for this field
    // is left to it.
    context.serialize(paramsFile, codedOut);
    com.google.devtools.build.lib.rules.cpp.Link.LinkTargetType linkTargetType =
        (com.google.devtools.build.lib.rules.cpp.Link.LinkTargetType)
            UnsafeProvider.getInstance().getObject(input, linkTargetType_offset);
    // The enum is stored as a presence flag plus its ordinal, e.g. ordinal 3 becomes true then
    // varint 3, and null becomes a lone false. Because ordinals follow declaration order,
    // reordering LinkTargetType constants changes what earlier bytes decode to.
    if (linkTargetType != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(linkTargetType.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    java.lang.String forcedToolPath =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, forcedToolPath_offset);
    // A null string writes only false and decodes back to null; otherwise true is followed by the
    // ASCII-optimized string codec's encoding.
    if (forcedToolPath != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, forcedToolPath, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration
        featureConfiguration =
            (com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration)
                UnsafeProvider.getInstance().getObject(input, featureConfiguration_offset);
    // Delegated to the context like paramsFile; no presence flag is written here.
    context.serialize(featureConfiguration, codedOut);
    java.lang.String actionName =
        (java.lang.String) UnsafeProvider.getInstance().getObject(input, actionName_offset);
    if (actionName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, actionName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    com.google.devtools.build.lib.vfs.PathFragment crosstoolTopPathFragment =
        (com.google.devtools.build.lib.vfs.PathFragment)
            UnsafeProvider.getInstance().getObject(input, crosstoolTopPathFragment_offset);
    context.serialize(crosstoolTopPathFragment, codedOut);
    com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables variables =
        (com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables)
            UnsafeProvider.getInstance().getObject(input, variables_offset);
    context.serialize(variables, codedOut);
  }

  /**
   * Mirrors serialize step for step and builds the result through the regular constructor instead
   * of writing fields through offsets.
   */
  @Override
  public LinkCommandLine.ParamFileCommandLine deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.Artifact paramsFile =
        (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.Link.LinkTargetType linkTargetType = null;
    // When the flag is true an ordinal follows; values()[n] throws ArrayIndexOutOfBoundsException
    // when n is not below the enum's constant count, e.g. n = 5 for five constants.
    if (codedIn.readBool()) {
      linkTargetType =
          com.google.devtools.build.lib.rules.cpp.Link.LinkTargetType.values()[codedIn
              .readInt32()];
    }
    java.lang.String forcedToolPath = null;
    // forcedToolPath stays null when the flag is false, and no string bytes are read.
    if (codedIn.readBool()) {
      forcedToolPath = (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration
        featureConfiguration =
            (com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration)
                context.deserialize(codedIn);
    java.lang.String actionName = null;
    // Same flag-then-string layout as forcedToolPath; skipping the flag read would shift every
    // later field.
    if (codedIn.readBool()) {
      actionName = (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    com.google.devtools.build.lib.vfs.PathFragment crosstoolTopPathFragment =
        (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables variables =
        (com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables)
            context.deserialize(codedIn);
    return new LinkCommandLine.ParamFileCommandLine(
        paramsFile,
        linkTargetType,
        forcedToolPath,
        featureConfiguration,
        actionName,
        crosstoolTopPathFragment,
        variables);
  }

  /**
   * Reports the class whose instances this codec reads and writes.
   */
  @Override
  public Class<LinkCommandLine.ParamFileCommandLine> getEncodedClass() {
    return LinkCommandLine.ParamFileCommandLine.class;
  }
}
