/*
 * Encodes a Variables.LazyStringSequence by reading its private supplier field directly and
 * writing out the list that supplier yields, then rebuilds the object from that list. The
 * constructor resolves the field offset once, and serialize and deserialize must consume the same
 * sequence of presence flags, count and strings. On decode, the new supplier just returns the
 * already decoded list, so the rebuilt object holds a fixed value rather than one computed on
 * demand.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcToolchainFeatures_Variables_LazyStringSequence_AutoCodec
    implements ObjectCodec<Variables.LazyStringSequence> {
  /**
   * Memory offset of the supplier field, resolved once in the constructor and used by serialize to
   * read the field without calling any accessor.
   */
  private final long supplier_offset;

  CcToolchainFeatures_Variables_LazyStringSequence_AutoCodec() {
    try {
      supplier_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.Variables
                      .LazyStringSequence.class
                      .getDeclaredField("supplier"));
    } catch (NoSuchFieldException e) {
      // A missing supplier field, for example after a rename, makes codec construction fail here
      // instead of producing a broken encoding later.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, Variables.LazyStringSequence input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Supplier<ImmutableList<String>> supplier =
        (Supplier<ImmutableList<String>>) UnsafeProvider.getInstance().getObject(input, supplier_offset);
    if (supplier != null) {
      codedOut.writeBoolNoTag(true);
      // Two flags come before the data: the first says the supplier exists and the second says it
      // yielded a list. For example, a supplier yielding [a, b] writes true, true, 2, then true
      // and a, then true and b.
      if (supplier.get() != null) {
        codedOut.writeBoolNoTag(true);
        codedOut.writeInt32NoTag(Iterables.size(supplier.get()));
        for (String string : supplier.get()) {
          // Each element gets its own presence flag, so a null entry costs one false and no string
          // bytes.
          if (string != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, string, codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
        }
      } else {
        codedOut.writeBoolNoTag(false);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Variables.LazyStringSequence deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Stays null when the first flag is false, which passes a null supplier to the constructor,
    // matching the serialize side.
    Supplier<ImmutableList<String>> supplier = null;
    if (codedIn.readBool()) {
      ImmutableList<String> supplierTemp = null;
      if (codedIn.readBool()) {
        ImmutableList.Builder<String> supplierBuilder1 = new ImmutableList.Builder<>();
        // The count read here bounds the loop; each pass consumes one presence flag and, if the
        // flag is set, one string.
        int length1 = codedIn.readInt32();
        for (int i1 = 0; i1 < length1; i1++) {
          String value_1 = null;
          if (codedIn.readBool()) {
            value_1 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
          }
          supplierBuilder1.add(value_1);
        }
        supplierTemp = supplierBuilder1.build();
      }
      final ImmutableList<String> supplierFinal = supplierTemp;
      // The lambda captures the decoded list, or null when the second flag was false, so the
      // supplier returns that same value on every call.
      supplier = () -> supplierFinal;
    }
    return new Variables.LazyStringSequence(supplier);
  }

  @Override
  public Class<Variables.LazyStringSequence> getEncodedClass() {
    return Variables.LazyStringSequence.class;
  }
}
