/*
 * Encodes and decodes OutputFileConfiguredTarget objects as a fixed, untagged sequence on a
 * protobuf stream. The constructor resolves five field offsets once. serialize reads those fields
 * straight from the object and writes label, configuration, visibility, artifact and generating
 * rule in that order. deserialize reads them back in the same order and calls the
 * OutputFileConfiguredTarget constructor. Only visibility carries a presence flag; the other four
 * values are passed to the serialization context.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.TransitiveInfoCollection;
import com.google.devtools.build.lib.analysis.config.BuildConfiguration;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.packages.PackageSpecification;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// CHECKSTYLE.OFF: ParameterName

// CHECKSTYLE.OFF: AssertNotOnSupplierType

// CHECKSTYLE.OFF: AssertSuffixMethod

/**
 * AutoCodec for {@link
 * com.google.devtools.build.lib.analysis.configuredtargets.OutputFileConfiguredTarget}.
 */
class OutputFileConfiguredTarget_AutoCodec implements ObjectCodec<OutputFileConfiguredTarget> {
  private final long labelOffset;
  private final long configurationOffset;
  private final long visibilityOffset;
  private final long artifactOffset;
  /**
   * Offset of generatingRule, which is looked up on OutputFileConfiguredTarget itself. Label,
   * configuration and visibility are looked up on AbstractConfiguredTarget, and artifact on
   * FileConfiguredTarget, because getDeclaredField finds only the fields that the named class
   * declares.
   */
  private final long generatingRuleOffset;

  /**
   * Offsets are fixed for each codec instance. If any field is renamed or removed, the
   * NoSuchFieldException surfaces here as IllegalStateException, when the codec is created.
   */
  OutputFileConfiguredTarget_AutoCodec() {
    long labelOffset_ = 0;
    try {
      labelOffset_ = UnsafeProvider.getInstance().objectFieldOffset(
          AbstractConfiguredTarget.class.getDeclaredField("label" + ""));
    } catch (NoSuchFieldException exn) {
      throw new IllegalStateException(exn);
    }
    this.labelOffset = labelOffset_;
    long configurationOffset_ = 0;
    try {
      configurationOffset_ = UnsafeProvider.getInstance().objectFieldOffset(
          AbstractConfiguredTarget.class.getDeclaredField("configuration" + ""));
    } catch (NoSuchFieldException exn) {
      throw new IllegalStateException(exn);
    }
    this.configurationOffset = configurationOffset_;
    long visibilityOffset_ = 0;
    try {
      visibilityOffset_ = UnsafeProvider.getInstance().objectFieldOffset(
          AbstractConfiguredTarget.class.getDeclaredField("visibility" + ""));
    } catch (NoSuchFieldException exn) {
      throw new IllegalStateException(exn);
    }
    this.visibilityOffset = visibilityOffset_;
    long artifactOffset_ = 0;
    try {
      artifactOffset_ = UnsafeProvider.getInstance().objectFieldOffset(
          FileConfiguredTarget.class.getDeclaredField("artifact" + ""));
    } catch (NoSuchFieldException exn) {
      throw new IllegalStateException(exn);
    }
    this.artifactOffset = artifactOffset_;
    long generatingRuleOffset_ = 0;
    try {
      generatingRuleOffset_ = UnsafeProvider.getInstance().objectFieldOffset(
          OutputFileConfiguredTarget.class.getDeclaredField("generatingRule" + ""));
    } catch (NoSuchFieldException exn) {
      throw new IllegalStateException(exn);
    }
    this.generatingRuleOffset = generatingRuleOffset_;
  }

  @Override
  public void serialize(SerializationContext context, OutputFileConfiguredTarget input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Each field is read at its offset rather than through a getter, which lets the codec read
    // fields that are declared on other classes in the hierarchy.
    Label labelField_ = (Label) UnsafeProvider.getInstance().getObject(input, labelOffset);
    context.serialize(labelField_, codedOut);
    BuildConfiguration configurationField_ = (BuildConfiguration) UnsafeProvider.getInstance().getObject(input, configurationOffset);
    context.serialize(configurationField_, codedOut);
    NestedSet<PackageSpecification.PackageGroupContents> visibilityField_ = (NestedSet<PackageSpecification.PackageGroupContents>) UnsafeProvider.getInstance().getObject(input, visibilityOffset);;
    // A null visibility writes only false. Otherwise true is followed by the nested set's
    // encoding, so deserialize can tell the two cases apart from the flag alone.
    if (visibilityField_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<PackageSpecification.PackageGroupContents> NestedSetCodec_PackageSpecification_PackageGroupContents__Codec = new NestedSetCodec<>();
      NestedSetCodec_PackageSpecification_PackageGroupContents__Codec.serialize(context, visibilityField_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // artifact is written before generatingRule. The Fileset codec in this package writes these
    // two the other way round, so the two encodings differ even for the fields they share.
    Artifact artifactField_ = (Artifact) UnsafeProvider.getInstance().getObject(input, artifactOffset);
    context.serialize(artifactField_, codedOut);
    TransitiveInfoCollection generatingRuleField_ = (TransitiveInfoCollection) UnsafeProvider.getInstance().getObject(input, generatingRuleOffset);
    context.serialize(generatingRuleField_, codedOut);
  }

  @Override
  public OutputFileConfiguredTarget deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads follow serialize step by step. The stream carries no field tags, so a single reordered
    // read would shift every value after it.
    Label labelField_;
    labelField_ = (Label) context.deserialize(codedIn);
    BuildConfiguration configurationField_;
    configurationField_ = (BuildConfiguration) context.deserialize(codedIn);
    NestedSet<PackageSpecification.PackageGroupContents> visibilityField_;
    boolean visibilityFieldNullMarker = codedIn.readBool();
    // The nested-set decoder runs only when the flag is true. It consumes the bytes serialize
    // wrote for the set before the artifact is read.
    if (visibilityFieldNullMarker) {
      NestedSetCodec<PackageSpecification.PackageGroupContents> NestedSetCodec_PackageSpecification_PackageGroupContents__Codec = new NestedSetCodec<>();
      visibilityField_ = NestedSetCodec_PackageSpecification_PackageGroupContents__Codec.deserialize(context, codedIn);
    }
    else {
      visibilityField_ = null;  
    }
    Artifact artifactField_;
    artifactField_ = (Artifact) context.deserialize(codedIn);
    TransitiveInfoCollection generatingRuleField_;
    generatingRuleField_ = (TransitiveInfoCollection) context.deserialize(codedIn);
    // The constructor receives the values in stream order: label, configuration, visibility,
    // artifact, generating rule.
    return new OutputFileConfiguredTarget(labelField_, configurationField_, visibilityField_, artifactField_, generatingRuleField_);
  }

  @Override
  public Class<OutputFileConfiguredTarget> getEncodedClass() {
    return OutputFileConfiguredTarget.class;
  }
}
