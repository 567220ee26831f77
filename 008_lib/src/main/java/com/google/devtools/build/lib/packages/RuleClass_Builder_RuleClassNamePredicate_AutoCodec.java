/*
 * Encodes a RuleClass.Builder.RuleClassNamePredicate from three private fields: a set of rule
 * class names, a predicate type enum and an overlappable set. The constructor resolves all three
 * field offsets up front, and serialize reads the fields directly from the instance. The names are
 * written inline as a counted sequence, each with its own presence flag. The enum is stored by
 * ordinal, and the overlappable set is left to the serialization context. deserialize reads the
 * three parts back in that same order and passes them to the predicate's constructor.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Set;

class RuleClass_Builder_RuleClassNamePredicate_AutoCodec
    implements ObjectCodec<RuleClass.Builder.RuleClassNamePredicate> {
  /**
   * Offsets of the three fields that serialize reads directly. Each is resolved once in the
   * constructor.
   */
  private final long ruleClassNames_offset;
  private final long predicateType_offset;
  private final long overlappable_offset;

  /**
   * Any missing field name turns into an IllegalStateException here, so a codec for a changed
   * class cannot be constructed at all.
   */
  RuleClass_Builder_RuleClassNamePredicate_AutoCodec() {
    try {
      this.ruleClassNames_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RuleClass.Builder.RuleClassNamePredicate.class.getDeclaredField("ruleClassNames"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.predicateType_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RuleClass.Builder.RuleClassNamePredicate.class.getDeclaredField("predicateType"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.overlappable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RuleClass.Builder.RuleClassNamePredicate.class.getDeclaredField("overlappable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, RuleClass.Builder.RuleClassNamePredicate input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.common.collect.ImmutableSet<java.lang.String> unsafe_ruleClassNames =
        (com.google.common.collect.ImmutableSet)
            UnsafeProvider.getInstance().getObject(input, ruleClassNames_offset);
    if (unsafe_ruleClassNames != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_ruleClassNames));
      // Each name carries its own presence flag in front of the string. A set holding "a" and "b"
      // writes true, 2, true, "a", true, "b".
      for (final java.lang.String repeated0 : unsafe_ruleClassNames) {
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    final com.google.devtools.build.lib.packages.RuleClass.Builder.RuleClassNamePredicate
            .PredicateType
        unsafe_predicateType =
            (com.google.devtools.build.lib.packages.RuleClass.Builder.RuleClassNamePredicate
                    .PredicateType)
                UnsafeProvider.getInstance().getObject(input, predicateType_offset);
    if (unsafe_predicateType != null) {
      codedOut.writeBoolNoTag(true);
      // Only the enum's ordinal is written. Reordering or inserting PredicateType constants
      // therefore changes which constant earlier output decodes to.
      codedOut.writeInt32NoTag(unsafe_predicateType.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    final java.util.Set unsafe_overlappable =
        (java.util.Set) UnsafeProvider.getInstance().getObject(input, overlappable_offset);
    // The field is typed only as Set, so the context is left to pick an encoding based on the
    // runtime type.
    context.serialize(unsafe_overlappable, codedOut);
  }

  @Override
  public RuleClass.Builder.RuleClassNamePredicate deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.common.collect.ImmutableSet<String> ruleClassNames_ = null;
    if (codedIn.readBool()) {
      final com.google.common.collect.ImmutableSet.Builder<java.lang.String> builder0 =
          new com.google.common.collect.ImmutableSet.Builder<>();
      // The count sizes the loop. For each name, a false flag means no string follows in the
      // stream.
      final int length0 = codedIn.readInt32();
      for (int i0 = 0; i0 < length0; i0++) {
        java.lang.String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder0.add(repeated0);
      }
      ruleClassNames_ = builder0.build();
    }
    RuleClass.Builder.RuleClassNamePredicate.PredicateType predicateType_ = null;
    if (codedIn.readBool()) {
      // The ordinal is mapped back through values(): a stored 1 becomes the second declared
      // constant. A false flag leaves predicateType_ null.
      predicateType_ =
          com.google.devtools.build.lib.packages.RuleClass.Builder.RuleClassNamePredicate.
              PredicateType.values()[codedIn.readInt32()];
    }
    // This is read last because serialize wrote the overlappable set after the names and the enum.
    Set overlappable_ = java.util.Set.class.cast(context.deserialize(codedIn));
    return new RuleClass.Builder.RuleClassNamePredicate(ruleClassNames_, predicateType_, overlappable_);
  }

  @Override
  public Class<RuleClass.Builder.RuleClassNamePredicate> getEncodedClass() {
    return RuleClass.Builder.RuleClassNamePredicate.class;
  }
}
