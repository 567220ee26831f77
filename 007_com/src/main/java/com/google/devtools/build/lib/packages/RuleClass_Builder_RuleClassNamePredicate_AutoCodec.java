/*
 * Converts RuleClass.Builder.RuleClassNamePredicate to and from a serialized stream by reading its
 * three private fields through VarHandles and passing each to the serialization context in a fixed
 * order. On the way back, each decoded value is handed to a static setter that stores it in a
 * Builder. The Builder is returned as the deferred value, and its call() builds the predicate
 * through its constructor. The write order in serialize and the read order in deserializeDeferred
 * must stay identical, because the values are read back by position.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Set;

class RuleClass_Builder_RuleClassNamePredicate_AutoCodec
    extends DeferredObjectCodec<RuleClass.Builder.RuleClassNamePredicate> {
  /**
   * Resolved once in the static block and shared by every serialize call; each handle reads one
   * private field of the predicate.
   */
  private static final VarHandle ruleClassNamesHandle;
  private static final VarHandle predicateTypeHandle;
  private static final VarHandle overlappableHandle;

  static {
    try {
      // privateLookupIn gives this class access to the private fields of the predicate class,
      // which a plain lookup could not read.
      var lookup =
          MethodHandles.privateLookupIn(
              RuleClass.Builder.RuleClassNamePredicate.class, MethodHandles.lookup());
      ruleClassNamesHandle =
          lookup.findVarHandle(
              RuleClass.Builder.RuleClassNamePredicate.class,
              "ruleClassNames",
              ImmutableSet.class);
      predicateTypeHandle =
          lookup.findVarHandle(
              RuleClass.Builder.RuleClassNamePredicate.class,
              "predicateType",
              RuleClass.Builder.RuleClassNamePredicate.PredicateType.class);
      overlappableHandle =
          lookup.findVarHandle(
              RuleClass.Builder.RuleClassNamePredicate.class, "overlappable", Set.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A renamed field or a changed field type fails class initialization at once, rather than
      // failing at the first serialize call.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RuleClass.Builder.RuleClassNamePredicate> getEncodedClass() {
    return RuleClass.Builder.RuleClassNamePredicate.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(
      RuleClass.Builder.RuleClassNamePredicate obj) {
    // Memoization tells repeated predicates apart by object identity, so two equal but distinct
    // predicates are written separately.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      RuleClass.Builder.RuleClassNamePredicate obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The order ruleClassNames, predicateType, overlappable is the stream layout; the three
    // deserialize calls below read in this same order.
    context.serialize(ruleClassNamesHandle.get(obj), codedOut);
    context.serialize(predicateTypeHandle.get(obj), codedOut);
    context.serialize(overlappableHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<RuleClass.Builder.RuleClassNamePredicate> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Collects the decoded fields. The predicate itself is created only when call() runs, not
    // while the values are still being read.
    RuleClass_Builder_RuleClassNamePredicate_AutoCodec.Builder builder =
        new RuleClass_Builder_RuleClassNamePredicate_AutoCodec.Builder();
    context.deserialize(
        codedIn,
        builder,
        RuleClass_Builder_RuleClassNamePredicate_AutoCodec.Builder::setRuleClassNames);
    context.deserialize(
        codedIn, builder, RuleClass_Builder_RuleClassNamePredicate_AutoCodec.Builder::setPredicateType);
    context.deserialize(
        codedIn, builder, RuleClass_Builder_RuleClassNamePredicate_AutoCodec.Builder::setOverlappable);
    return builder;
  }

  /**
   * Holds the partially decoded state. Its fields use raw types, so the setters cast with
   * unchecked conversions.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<RuleClass.Builder.RuleClassNamePredicate> {
    private ImmutableSet ruleClassNames;

    private RuleClass.Builder.RuleClassNamePredicate.PredicateType predicateType;

    private Set overlappable;

    @SuppressWarnings("unchecked")
    private static void setRuleClassNames(
        Builder builder, Object object) {
      builder.ruleClassNames = (ImmutableSet) object;
    }

    @SuppressWarnings("unchecked")
    private static void setPredicateType(
        Builder builder, Object object) {
      builder.predicateType = (RuleClass.Builder.RuleClassNamePredicate.PredicateType) object;
    }

    @SuppressWarnings("unchecked")
    private static void setOverlappable(
        Builder builder, Object object) {
      builder.overlappable = (Set) object;
    }

    @Override
    public RuleClass.Builder.RuleClassNamePredicate call() {
      // Builds the result through the constructor, so any checks that constructor makes also apply
      // to decoded predicates.
      return new RuleClass.Builder.RuleClassNamePredicate(ruleClassNames, predicateType, overlappable);
    }
  }
}
