/*
 * Converts PackageSpecification.PackageGroupContents objects to and from a byte stream through
 * VarHandles on seven private fields. Four fields are sets or lists and are written through the
 * SerializationContext. The three booleans are written straight to the CodedOutputStream as raw
 * bools. The stream interleaves them as: set, list, bool, set, list, bool, bool.
 * deserializeDeferred consumes values in exactly that sequence. Object values are delivered to
 * Builder setters that may run later. Booleans are read at once and stored directly in Builder
 * fields. call() then passes all seven values to the constructor.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// CHECKSTYLE.OFF: ReferenceEquality
// CHECKSTYLE.OFF: IdentifierName
// CHECKSTYLE.OFF: UnnecessaryLambda
class PackageSpecification_PackageGroupContents_AutoCodec extends DeferredObjectCodec<PackageSpecification.PackageGroupContents> {
  private static final VarHandle singlePackagePositivesHandle;
  private static final VarHandle allPackagesBeneathPositivesHandle;
  private static final VarHandle hasPositiveAllPackagesHandle;
  private static final VarHandle singlePackageNegativesHandle;
  private static final VarHandle allPackagesBeneathNegativesHandle;
  private static final VarHandle hasPrivateHandle;
  private static final VarHandle hasNegativeAllPackagesHandle;
  // Handles for reading the private fields of the encoded class.
  static {
    try {
      // The private lookup is what lets the handles below read private fields of the nested class.
      // Each field name and declared type must match exactly.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(PackageSpecification.PackageGroupContents.class, MethodHandles.lookup());
      singlePackagePositivesHandle = lookup.findVarHandle(PackageSpecification.PackageGroupContents.class, "singlePackagePositives", ImmutableSet.class);
      allPackagesBeneathPositivesHandle = lookup.findVarHandle(PackageSpecification.PackageGroupContents.class, "allPackagesBeneathPositives", ImmutableList.class);
      // Boolean fields are looked up with the primitive boolean.class. A field declared as Boolean
      // would not match and would make findVarHandle throw.
      hasPositiveAllPackagesHandle = lookup.findVarHandle(PackageSpecification.PackageGroupContents.class, "hasPositiveAllPackages", boolean.class);
      singlePackageNegativesHandle = lookup.findVarHandle(PackageSpecification.PackageGroupContents.class, "singlePackageNegatives", ImmutableSet.class);
      allPackagesBeneathNegativesHandle = lookup.findVarHandle(PackageSpecification.PackageGroupContents.class, "allPackagesBeneathNegatives", ImmutableList.class);
      hasPrivateHandle = lookup.findVarHandle(PackageSpecification.PackageGroupContents.class, "hasPrivate", boolean.class);
      hasNegativeAllPackagesHandle = lookup.findVarHandle(PackageSpecification.PackageGroupContents.class, "hasNegativeAllPackages", boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A field mismatch aborts class initialization instead of letting the codec write a partial
      // or misordered stream.
      throw new AssertionError(e);
    }
  }

  public PackageSpecification_PackageGroupContents_AutoCodec() {
  }

  @Override
  public Class<PackageSpecification.PackageGroupContents> getEncodedClass() {
    return PackageSpecification.PackageGroupContents.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(PackageSpecification.PackageGroupContents obj) {
    // Memoization is by identity, so two equal but distinct instances are each written in full.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, PackageSpecification.PackageGroupContents obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize((Object) singlePackagePositivesHandle.get(obj), codedOut);
    context.serialize((Object) allPackagesBeneathPositivesHandle.get(obj), codedOut);
    // writeBoolNoTag emits only the value with no field tag, and the cast unboxes the Object
    // returned by the VarHandle. The reader finds this bool purely by its position between the
    // list and the next set.
    codedOut.writeBoolNoTag((boolean) hasPositiveAllPackagesHandle.get(obj));
    context.serialize((Object) singlePackageNegativesHandle.get(obj), codedOut);
    context.serialize((Object) allPackagesBeneathNegativesHandle.get(obj), codedOut);
    codedOut.writeBoolNoTag((boolean) hasPrivateHandle.get(obj));
    // These two booleans are adjacent and untagged. Reordering them here without the same change
    // in deserializeDeferred would silently swap hasPrivate and hasNegativeAllPackages, with no
    // error raised.
    codedOut.writeBoolNoTag((boolean) hasNegativeAllPackagesHandle.get(obj));
  }

  @Override
  public DeferredValue<PackageSpecification.PackageGroupContents> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setSinglePackagePositives);
    context.deserialize(codedIn, builder, Builder::setAllPackagesBeneathPositives);
    // A boolean needs no deferred setter, so it is read synchronously. It must still be read at
    // exactly this point, because readBool consumes the next value of the stream.
    builder.hasPositiveAllPackages = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setSinglePackageNegatives);
    context.deserialize(codedIn, builder, Builder::setAllPackagesBeneathNegatives);
    // The last two reads mirror the final two writes in serialize; their order is the only thing
    // that assigns each bool to its field.
    builder.hasPrivate = codedIn.readBool();
    builder.hasNegativeAllPackages = codedIn.readBool();
    return builder;
  }
  class Builder implements DeferredValue<PackageSpecification.PackageGroupContents> {
    private ImmutableSet singlePackagePositives;
    private ImmutableList allPackagesBeneathPositives;
    /**
     * The primitive fields start as false and are assigned directly by deserializeDeferred, which
     * is why they have no setters.
     */
    private boolean hasPositiveAllPackages;
    private ImmutableSet singlePackageNegatives;
    private ImmutableList allPackagesBeneathNegatives;
    private boolean hasPrivate;
    private boolean hasNegativeAllPackages;

    private static void setSinglePackagePositives(Builder builder, Object value) {
      builder.singlePackagePositives = (ImmutableSet) value;
    }

    private static void setAllPackagesBeneathPositives(Builder builder, Object value) {
      builder.allPackagesBeneathPositives = (ImmutableList) value;
    }

    private static void setSinglePackageNegatives(Builder builder, Object value) {
      builder.singlePackageNegatives = (ImmutableSet) value;
    }

    private static void setAllPackagesBeneathNegatives(Builder builder, Object value) {
      builder.allPackagesBeneathNegatives = (ImmutableList) value;
    }

    @Override
    public PackageSpecification.PackageGroupContents call() {
      // The arguments follow the constructor's parameter order. Two ImmutableSets, two
      // ImmutableLists and three booleans sit side by side, so a swapped pair would still compile.
      return new PackageSpecification.PackageGroupContents(
          singlePackagePositives,
          allPackagesBeneathPositives,
          hasPositiveAllPackages,
          singlePackageNegatives,
          allPackagesBeneathNegatives,
          hasPrivate,
          hasNegativeAllPackages);
    }
  }
}
