/*
 * Encodes and rebuilds RepoDefinition objects, each made of four private fields: the repo rule,
 * its attribute values, a name and an originalName. Serialization reads the fields through
 * VarHandles and writes them as nested values in a fixed order. Deserialization reads them in the
 * same order into a Builder through four setters, and the Builder's call method passes all four to
 * the RepoDefinition constructor in that order. The write order, the read order and the
 * constructor argument order must all stay aligned.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.devtools.build.lib.bazel.bzlmod.AttributeValues;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * The codec registers itself and writes exactly four nested values for each RepoDefinition.
 */
class RepoDefinition_AutoCodec extends DeferredObjectCodec<RepoDefinition> {
  private static final VarHandle repoRuleHandle;
  private static final VarHandle attrValuesHandle;
  private static final VarHandle nameHandle;
  private static final VarHandle originalNameHandle;

  static {
    try {
      // Handles for reading the private fields during serialization.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(RepoDefinition.class, MethodHandles.lookup());
      repoRuleHandle = lookup.findVarHandle(RepoDefinition.class, "repoRule", RepoRule.class);
      attrValuesHandle = lookup.findVarHandle(RepoDefinition.class, "attrValues",
          AttributeValues.class);
      nameHandle = lookup.findVarHandle(RepoDefinition.class, "name", String.class);
      // name and originalName are both Strings, so a swap between them would pass every cast. Only
      // keeping the orders aligned keeps them apart.
      originalNameHandle =
          lookup.findVarHandle(RepoDefinition.class, "originalName", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Any missing or mistyped field among the four makes class initialization fail.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoDefinition> getEncodedClass() {
    return RepoDefinition.class;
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
  public MemoizationEquality getMemoizationEquality(RepoDefinition obj) {
    // Returns BY_REFERENCE for every definition, whatever its contents.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, RepoDefinition obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Fields are written in the order repoRule, attrValues, name, originalName.
    // deserializeDeferred relies on exactly this order.
    context.serialize(repoRuleHandle.get(obj), codedOut);
    context.serialize(attrValuesHandle.get(obj), codedOut);
    context.serialize(nameHandle.get(obj), codedOut);
    context.serialize(originalNameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each read is paired by position with a write in serialize. Inserting a field means adding it
    // at the same position in serialize, here, in the Builder and in call.
    context.deserialize(codedIn, builder, Builder::setRepoRule);
    context.deserialize(codedIn, builder, Builder::setAttrValues);
    context.deserialize(codedIn, builder, Builder::setName);
    context.deserialize(codedIn, builder, Builder::setOriginalName);
    return builder;
  }

  /**
   * Holds the decoded fields until call. A field stays null until its setter has been given a
   * value.
   */
  class Builder implements DeferredValue<RepoDefinition> {
    private RepoRule repoRule;
    private AttributeValues attrValues;
    private String name;
    private String originalName;

    private static void setRepoRule(Builder builder, Object value) {
      builder.repoRule = (RepoRule) value;
    }
    private static void setAttrValues(Builder builder, Object value) {
      builder.attrValues = (AttributeValues) value;
    }
    private static void setName(Builder builder, Object value) {
      builder.name = (String) value;
    }
    private static void setOriginalName(Builder builder, Object value) {
      // The cast does not check which String it holds. The value is the fourth one decoded, which
      // serialize writes from originalName.
      builder.originalName = (String) value;
    }

    @Override
    public RepoDefinition call() {
      // The arguments follow the encoding order. With the example order, the third decoded value
      // becomes name and the fourth becomes originalName.
      return new RepoDefinition(
        this.repoRule,
        this.attrValues,
        this.name,
        this.originalName
      );
    }
  }
}
