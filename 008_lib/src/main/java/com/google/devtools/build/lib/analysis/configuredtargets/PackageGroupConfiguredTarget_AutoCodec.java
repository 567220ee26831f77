/*
 * Converts a PackageGroupConfiguredTarget to and from a protobuf coded stream for the
 * serialization framework. The constructor looks up the raw memory offsets of three fields once.
 * serialize then reads those fields straight out of the object through the offsets, so it needs no
 * getters. The stream holds the label, then visibility, then package specifications, and each
 * nested set is preceded by a presence flag. deserialize reads them back in that same order and
 * rebuilds the object through its constructor.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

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

@SuppressWarnings("unchecked")
class PackageGroupConfiguredTarget_AutoCodec implements ObjectCodec<PackageGroupConfiguredTarget> {
  /**
   * Each offset is resolved on the class that declares the field. label and visibility live on
   * AbstractConfiguredTarget, and getDeclaredField does not search superclasses, so asking the
   * subclass for them would throw.
   */
  private final long label_offset;
  private final long visibility_offset;
  private final long packageSpecifications_offset;

  /**
   * All lookups run eagerly. A renamed or removed field therefore fails when the codec is built,
   * as an IllegalStateException wrapping the NoSuchFieldException, rather than on first use.
   */
  PackageGroupConfiguredTarget_AutoCodec() {
    try {
      label_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  AbstractConfiguredTarget.class.getDeclaredField("label"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      visibility_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  AbstractConfiguredTarget.class.getDeclaredField("visibility"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      packageSpecifications_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PackageGroupConfiguredTarget.class.getDeclaredField("packageSpecifications"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, PackageGroupConfiguredTarget input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.cmdline.Label label =
        (com.google.devtools.build.lib.cmdline.Label)
            UnsafeProvider.getInstance().getObject(input, label_offset);
    // The label is handed to the context with no presence flag written here, unlike the two sets
    // that follow; deserialize mirrors this by reading it first without a flag.
    context.serialize(label, codedOut);
    NestedSet<PackageSpecification.PackageGroupContents> visibility =
        (NestedSet<PackageSpecification.PackageGroupContents>)
            UnsafeProvider.getInstance().getObject(input, visibility_offset);
    // A null set is written as a lone false. A non-null one is written as true followed by the
    // nested-set encoding, so the reader knows whether set bytes follow.
    if (visibility != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<PackageSpecification.PackageGroupContents> nestedSetCodec =
          new NestedSetCodec<>();
      nestedSetCodec.serialize(context, visibility, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<PackageSpecification.PackageGroupContents> packageSpecifications =
        (NestedSet<PackageSpecification.PackageGroupContents>)
        UnsafeProvider.getInstance().getObject(input, packageSpecifications_offset);
    // Same flag scheme as visibility. The stream carries no field names, so these blocks must stay
    // in exactly the order deserialize reads them.
    if (packageSpecifications != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<PackageSpecification.PackageGroupContents> nestedSetCodec =
          new NestedSetCodec<>();
      nestedSetCodec.serialize(context, packageSpecifications, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public PackageGroupConfiguredTarget deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.cmdline.Label label =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    // Stays null when the flag reads false, reproducing a null field on the source object.
    NestedSet<PackageSpecification.PackageGroupContents> visibility = null;
    if (codedIn.readBool()) {
      NestedSetCodec<PackageSpecification.PackageGroupContents> nestedSetCodec =
          new NestedSetCodec<>();
      visibility = nestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<PackageSpecification.PackageGroupContents> packageSpecifications = null;
    if (codedIn.readBool()) {
      NestedSetCodec<PackageSpecification.PackageGroupContents> nestedSetCodec =
          new NestedSetCodec<>();
      packageSpecifications = nestedSetCodec.deserialize(context, codedIn);
    }
    // Rebuilds through the constructor rather than writing fields back by offset, so the
    // constructor's own logic runs on decoded objects.
    return new PackageGroupConfiguredTarget(label, visibility, packageSpecifications);
  }

  @Override
  public Class<PackageGroupConfiguredTarget> getEncodedClass() {
    return PackageGroupConfiguredTarget.class;
  }
}
