/*
 * Encodes a LicensesProviderImpl as two values in order, its nested set of transitive licenses and
 * then its single output license, and decodes them in the same order into a new instance. Both
 * fields are read at offsets found once when the codec is built. The nested set is preceded by a
 * presence flag and written with a NestedSetCodec created on each call, while the output license
 * goes to the context without a flag.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.analysis.LicensesProvider.TargetLicense;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class LicensesProviderImpl_AutoCodec implements ObjectCodec<LicensesProviderImpl> {
  /**
   * Offsets of the two private fields, used only by serialize.
   */
  private final long transitiveLicenses_offset;
  private final long outputLicenses_offset;
  /**
   * Throws IllegalStateException if LicensesProviderImpl has no field named transitiveLicenses or
   * outputLicenses.
   */
  LicensesProviderImpl_AutoCodec() {
    try {
      transitiveLicenses_offset = UnsafeProvider.getInstance().objectFieldOffset(LicensesProviderImpl.class.getDeclaredField("transitiveLicenses"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputLicenses_offset = UnsafeProvider.getInstance().objectFieldOffset(LicensesProviderImpl.class.getDeclaredField("outputLicenses"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  public void serialize(SerializationContext context, LicensesProviderImpl input, CodedOutputStream codedOut) throws SerializationException, IOException {
    NestedSet<TargetLicense> transitiveLicenses = (NestedSet<TargetLicense>) UnsafeProvider.getInstance().getObject(input, transitiveLicenses_offset);
    // True is followed by the set encoding, while false alone means null; deserialize depends on
    // this flag to know whether set bytes follow.
    if (transitiveLicenses != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<TargetLicense> nestedSetCodec_2 = new NestedSetCodec<TargetLicense>();
      nestedSetCodec_2.serialize(context, transitiveLicenses, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    TargetLicense outputLicenses = (TargetLicense) UnsafeProvider.getInstance().getObject(input, outputLicenses_offset);
    // Must come after the set block, because deserialize reads the license only after it has read
    // the set or its false flag.
    context.serialize(outputLicenses, codedOut);
  }
  @SuppressWarnings("unchecked")
  @Override
  public LicensesProviderImpl deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    NestedSet<TargetLicense> transitiveLicenses_temp1 = null;
    // A false flag leaves transitiveLicenses null and moves straight on to the output license.
    if (codedIn.readBool()) {
      NestedSetCodec<TargetLicense> nestedSetCodec_1 = new NestedSetCodec<TargetLicense>();
      transitiveLicenses_temp1 = nestedSetCodec_1.deserialize(context, codedIn);
    }
    TargetLicense outputLicenses_temp2 = (TargetLicense) context.deserialize(codedIn);
    // Constructor arguments are the two decoded values in the order they were read.
    return new LicensesProviderImpl(transitiveLicenses_temp1, outputLicenses_temp2);
  }
  @Override
  public Class<LicensesProviderImpl> getEncodedClass() {
    return LicensesProviderImpl.class;
  }
}
