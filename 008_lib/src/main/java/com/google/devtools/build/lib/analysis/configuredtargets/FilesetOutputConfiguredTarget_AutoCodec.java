/*
 * Encodes and decodes FilesetOutputConfiguredTarget objects on a protobuf stream. The constructor
 * resolves the memory offsets of five instance fields once. serialize reads those fields straight
 * from the object through the offsets and writes them, followed by the traversal list from
 * getTraversals. deserialize reads the same values back in the same order and rebuilds the object
 * through its constructor. The stream carries no field tags, so the field order and the presence
 * flags in the two methods must always match.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.FilesetTraversalParams;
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
 * com.google.devtools.build.lib.analysis.configuredtargets.FilesetOutputConfiguredTarget}.
 */
class FilesetOutputConfiguredTarget_AutoCodec implements ObjectCodec<FilesetOutputConfiguredTarget> {
  /**
   * Offset of the label field declared on AbstractConfiguredTarget. It and the four offsets below
   * are resolved once in the constructor and then reused for every object this codec encodes.
   */
  private final long labelOffset;
  private final long configurationOffset;
  private final long visibilityOffset;
  private final long generatingRuleOffset;
  private final long artifactOffset;

  /**
   * Because the offsets are resolved here, a renamed or removed field makes the codec fail as soon
   * as it is built. The NoSuchFieldException is wrapped in IllegalStateException, instead of
   * surfacing during a later serialize call.
   */
  FilesetOutputConfiguredTarget_AutoCodec() {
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
    long generatingRuleOffset_ = 0;
    try {
      // generatingRule and artifact are declared on OutputFileConfiguredTarget and
      // FileConfiguredTarget rather than on AbstractConfiguredTarget. Each lookup must name the
      // declaring class, because getDeclaredField does not search superclasses.
      generatingRuleOffset_ = UnsafeProvider.getInstance().objectFieldOffset(
          OutputFileConfiguredTarget.class.getDeclaredField("generatingRule" + ""));
    } catch (NoSuchFieldException exn) {
      throw new IllegalStateException(exn);
    }
    this.generatingRuleOffset = generatingRuleOffset_;
    long artifactOffset_ = 0;
    try {
      artifactOffset_ = UnsafeProvider.getInstance().objectFieldOffset(
          FileConfiguredTarget.class.getDeclaredField("artifact" + ""));
    } catch (NoSuchFieldException exn) {
      throw new IllegalStateException(exn);
    }
    this.artifactOffset = artifactOffset_;
  }

  @Override
  public void serialize(SerializationContext context, FilesetOutputConfiguredTarget input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The field value is read directly at its offset, with no getter. Label, configuration,
    // generating rule and artifact are each passed to the context to encode, and this codec writes
    // no presence flag of its own for them.
    Label labelField_ = (Label) UnsafeProvider.getInstance().getObject(input, labelOffset);
    context.serialize(labelField_, codedOut);
    BuildConfiguration configurationField_ = (BuildConfiguration) UnsafeProvider.getInstance().getObject(input, configurationOffset);
    context.serialize(configurationField_, codedOut);
    // Visibility is written as a boolean presence flag. Only when the set is non-null does the
    // nested set's encoding follow, so a null set costs a single false flag.
    NestedSet<PackageSpecification.PackageGroupContents> visibilityField_ = (NestedSet<PackageSpecification.PackageGroupContents>) UnsafeProvider.getInstance().getObject(input, visibilityOffset);;
    if (visibilityField_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<PackageSpecification.PackageGroupContents> NestedSetCodec_PackageSpecification_PackageGroupContents__Codec = new NestedSetCodec<>();
      NestedSetCodec_PackageSpecification_PackageGroupContents__Codec.serialize(context, visibilityField_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // generatingRule is written before artifact here. deserialize and the constructor call at its
    // end take these two values in the same order.
    TransitiveInfoCollection generatingRuleField_ = (TransitiveInfoCollection) UnsafeProvider.getInstance().getObject(input, generatingRuleOffset);
    context.serialize(generatingRuleField_, codedOut);
    Artifact artifactField_ = (Artifact) UnsafeProvider.getInstance().getObject(input, artifactOffset);
    context.serialize(artifactField_, codedOut);
    // Traversals are written as a flag, then a 32-bit count, then each element. A null list writes
    // only false, an empty list writes true and 0, and a list of two writes true, 2 and both
    // elements. Keeping null and empty apart lets deserialize restore whichever one the object
    // held.
    if (input.getTraversals() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.getTraversals()));
      for (FilesetTraversalParams iter : input.getTraversals()) {
        context.serialize(iter, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false); 
    }
  }

  @Override
  public FilesetOutputConfiguredTarget deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each read mirrors one write in serialize. Reading a field out of order would misalign every
    // later value in the stream.
    Label labelField_;
    labelField_ = (Label) context.deserialize(codedIn);
    BuildConfiguration configurationField_;
    configurationField_ = (BuildConfiguration) context.deserialize(codedIn);
    NestedSet<PackageSpecification.PackageGroupContents> visibilityField_;
    boolean visibilityFieldNullMarker = codedIn.readBool();
    if (visibilityFieldNullMarker) {
      NestedSetCodec<PackageSpecification.PackageGroupContents> NestedSetCodec_PackageSpecification_PackageGroupContents__Codec = new NestedSetCodec<>();
      visibilityField_ = NestedSetCodec_PackageSpecification_PackageGroupContents__Codec.deserialize(context, codedIn);
    }
    else {
      visibilityField_ = null;  
    }
    TransitiveInfoCollection generatingRuleField_;
    generatingRuleField_ = (TransitiveInfoCollection) context.deserialize(codedIn);
    Artifact artifactField_;
    artifactField_ = (Artifact) context.deserialize(codedIn);
    ImmutableList<FilesetTraversalParams> traversalsField_;
    boolean traversalsFieldNullMarker = codedIn.readBool();
    // A true flag is followed by a count, and a count of 0 yields an empty ImmutableList. The loop
    // decodes exactly that many elements, which keeps the stream aligned for anything that
    // follows.
    if (traversalsFieldNullMarker) {
      ImmutableList.Builder<FilesetTraversalParams> builder = new ImmutableList.Builder<>();
      int traversalsSize = codedIn.readInt32();
      for (int i = 0; i < traversalsSize; ++i) {
        FilesetTraversalParams value = (FilesetTraversalParams) context.deserialize(codedIn);
        builder.add(value);
      }
      traversalsField_ = builder.build();
    }
    else {
      traversalsField_ = null;  
    }
    // Constructor arguments follow the stream order: label, configuration, visibility, generating
    // rule, artifact, traversals.
    return new FilesetOutputConfiguredTarget(labelField_, configurationField_, visibilityField_, generatingRuleField_, artifactField_, traversalsField_);
  }

  @Override
  public Class<FilesetOutputConfiguredTarget> getEncodedClass() {
    return FilesetOutputConfiguredTarget.class;
  }
}
