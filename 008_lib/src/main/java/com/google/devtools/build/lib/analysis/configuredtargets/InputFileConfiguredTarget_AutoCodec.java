/*
 * Encodes and decodes InputFileConfiguredTarget objects as a fixed, untagged sequence of values on
 * a protobuf stream. The constructor resolves the offsets of four fields once. serialize reads
 * each field through its offset and writes label, visibility, artifact and licenses in that order.
 * deserialize reads the same sequence back and passes it to the InputFileConfiguredTarget
 * constructor. The two nested-set fields carry a presence flag, and the other two are handed to
 * the serialization context; no configuration value is part of this encoding.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.LicensesProvider;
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
 * com.google.devtools.build.lib.analysis.configuredtargets.InputFileConfiguredTarget}.
 */
class InputFileConfiguredTarget_AutoCodec implements ObjectCodec<InputFileConfiguredTarget> {
  private final long labelOffset;
  private final long visibilityOffset;
  private final long artifactOffset;
  /**
   * licenses is the only offset looked up on InputFileConfiguredTarget itself. The other three
   * come from AbstractConfiguredTarget and FileConfiguredTarget, because getDeclaredField sees
   * only the fields that the named class declares.
   */
  private final long licensesOffset;

  /**
   * All lookups happen at construction. A missing field therefore throws IllegalStateException
   * when the codec is built, not when an object is first encoded.
   */
  InputFileConfiguredTarget_AutoCodec() {
    long labelOffset_ = 0;
    try {
      labelOffset_ = UnsafeProvider.getInstance().objectFieldOffset(
          AbstractConfiguredTarget.class.getDeclaredField("label" + ""));
    } catch (NoSuchFieldException exn) {
      throw new IllegalStateException(exn);
    }
    this.labelOffset = labelOffset_;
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
    long licensesOffset_ = 0;
    try {
      licensesOffset_ = UnsafeProvider.getInstance().objectFieldOffset(
          InputFileConfiguredTarget.class.getDeclaredField("licenses" + ""));
    } catch (NoSuchFieldException exn) {
      throw new IllegalStateException(exn);
    }
    this.licensesOffset = licensesOffset_;
  }

  @Override
  public void serialize(SerializationContext context, InputFileConfiguredTarget input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Fields are read through their offsets, with no getter. Label and artifact are passed to the
    // context without any presence flag written by this codec.
    Label labelField_ = (Label) UnsafeProvider.getInstance().getObject(input, labelOffset);
    context.serialize(labelField_, codedOut);
    NestedSet<PackageSpecification.PackageGroupContents> visibilityField_ = (NestedSet<PackageSpecification.PackageGroupContents>) UnsafeProvider.getInstance().getObject(input, visibilityOffset);;
    // Visibility is written as a true flag followed by the nested set's encoding, or as a lone
    // false flag when the field is null.
    if (visibilityField_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<PackageSpecification.PackageGroupContents> NestedSetCodec_PackageSpecification_PackageGroupContents__Codec = new NestedSetCodec<>();
      NestedSetCodec_PackageSpecification_PackageGroupContents__Codec.serialize(context, visibilityField_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Artifact artifactField_ = (Artifact) UnsafeProvider.getInstance().getObject(input, artifactOffset);
    context.serialize(artifactField_, codedOut);
    NestedSet<LicensesProvider.TargetLicense> licensesField_ = (NestedSet<LicensesProvider.TargetLicense>) UnsafeProvider.getInstance().getObject(input, licensesOffset);;
    // Licenses use the same flag scheme as visibility, so a null licenses field costs one false
    // flag on the stream.
    if (licensesField_ != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<LicensesProvider.TargetLicense> NestedSetCodec_LicensesProvider_TargetLicense__Codec = new NestedSetCodec<>();
      NestedSetCodec_LicensesProvider_TargetLicense__Codec.serialize(context, licensesField_, codedOut);
    } else {
      codedOut.writeBoolNoTag(false); 
    }
  }

  @Override
  public InputFileConfiguredTarget deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Values are read in exactly the order serialize wrote them. Because the stream has no field
    // tags, any change to the order on one side must also be made on the other.
    Label labelField_;
    labelField_ = (Label) context.deserialize(codedIn);
    NestedSet<PackageSpecification.PackageGroupContents> visibilityField_;
    boolean visibilityFieldNullMarker = codedIn.readBool();
    if (visibilityFieldNullMarker) {
      NestedSetCodec<PackageSpecification.PackageGroupContents> NestedSetCodec_PackageSpecification_PackageGroupContents__Codec = new NestedSetCodec<>();
      visibilityField_ = NestedSetCodec_PackageSpecification_PackageGroupContents__Codec.deserialize(context, codedIn);
    }
    else {
      visibilityField_ = null;  
    }
    Artifact artifactField_;
    artifactField_ = (Artifact) context.deserialize(codedIn);
    NestedSet<LicensesProvider.TargetLicense> licensesField_;
    boolean licensesFieldNullMarker = codedIn.readBool();
    // A false flag means nothing else was written for licenses. The field is then rebuilt as null,
    // and nothing past the flag is read for it.
    if (licensesFieldNullMarker) {
      NestedSetCodec<LicensesProvider.TargetLicense> NestedSetCodec_LicensesProvider_TargetLicense__Codec = new NestedSetCodec<>();
      licensesField_ = NestedSetCodec_LicensesProvider_TargetLicense__Codec.deserialize(context, codedIn);
    }
    else {
      licensesField_ = null; 
    }
    // The arguments are passed as label, visibility, artifact, licenses, which matches the stream
    // order.
    return new InputFileConfiguredTarget(labelField_, visibilityField_, artifactField_, licensesField_);
  }

  @Override
  public Class<InputFileConfiguredTarget> getEncodedClass() {
    return InputFileConfiguredTarget.class;
  }
}
