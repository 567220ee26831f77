/*
 * Encodes a GenRuleSourcesProvider as its single nested set of artifacts and rebuilds it through
 * the one-argument constructor. The set is read straight from the private genruleFiles field
 * through a memory offset found once when the codec is built, so no getter is needed.
 */
package com.google.devtools.build.lib.rules.genrule;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class GenRuleSourcesProvider_AutoCodec implements ObjectCodec<GenRuleSourcesProvider> {
  /**
   * Resolved on GenRuleSourcesProvider itself; a missing or renamed genruleFiles field makes the
   * codec constructor throw IllegalStateException.
   */
  private final long genruleFiles_offset;

  GenRuleSourcesProvider_AutoCodec() {
    try {
      genruleFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(GenRuleSourcesProvider.class.getDeclaredField("genruleFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public void serialize(
      SerializationContext context, GenRuleSourcesProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> genruleFiles =
        (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, genruleFiles_offset);
    // The whole encoding is this one nested value with no flag or count around it, so deserialize
    // reads exactly one value back.
    context.serialize(genruleFiles, codedOut);
  }

  @Override
  @SuppressWarnings({"unchecked", "unused"})
  public GenRuleSourcesProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> genruleFiles = (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    return new GenRuleSourcesProvider(genruleFiles);
  }

  @Override
  public Class<GenRuleSourcesProvider> getEncodedClass() {
    return GenRuleSourcesProvider.class;
  }
}
