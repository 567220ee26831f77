/*
 * Collects the fields of a RepoRule, either starting empty or copied from an existing rule, and
 * build() checks that the required ones are present before calling the RepoRule constructor. The
 * id, the attribute list and the attribute-index map can each be edited through a nested builder,
 * created on demand and seeded with any value already held. Three boolean properties are tracked
 * in a bit mask because primitives cannot signal unset.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableTable;
import com.google.devtools.build.lib.bazel.bzlmod.RepoRuleId;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.packages.Attribute;
import com.google.protobuf.ByteString;

import java.util.Optional;

import net.syralix.java.eval.SyralixCallable;

class AutoBuilder_RepoRule_Builder extends RepoRule.Builder {
  private RepoRuleId.Builder idBuilder;
  private RepoRuleId id;
  private ByteString transitiveBzlDigest;
  private ImmutableTable<RepositoryName, String, RepositoryName> recordedRepoMappingEntries;
  private SyralixCallable impl;
  /**
   * Starts as an empty Optional, so doc is the one plain property that build() does not require.
   */
  private Optional<String> doc = Optional.empty();
  private ImmutableList.Builder<Attribute> attributesBuilder;
  private ImmutableList<Attribute> attributes;
  private ImmutableMap.Builder<String, Integer> attributeIndicesBuilder;
  private ImmutableMap<String, Integer> attributeIndices;
  private boolean local;
  private boolean configure;
  private boolean remotable;
  private ImmutableSet<String> environ;
  /**
   * Bit 0 is local, bit 1 is configure, bit 2 is remotable, and 0b111 means all three were set.
   */
  private byte set$0;
  AutoBuilder_RepoRule_Builder() {
  }
  /**
   * Copies every property and marks all three booleans as set, so build() succeeds at once. The
   * nested builders stay null until requested.
   */
  AutoBuilder_RepoRule_Builder(
      RepoRule source) {
    this.id = source.id();
    this.transitiveBzlDigest = source.transitiveBzlDigest();
    this.recordedRepoMappingEntries = source.recordedRepoMappingEntries();
    this.impl = source.impl();
    this.doc = source.doc();
    this.attributes = source.attributes();
    this.attributeIndices = source.attributeIndices();
    this.local = source.local();
    this.configure = source.configure();
    this.remotable = source.remotable();
    this.environ = source.environ();
    set$0 = (byte) 0b111;
  }
  @Override
  public RepoRuleId.Builder idBuilder() {
    if (idBuilder == null) {
      if (id == null) {
        idBuilder = RepoRuleId.builder();
      } else {
        idBuilder = id.toBuilder();
        id = null;
      }
    }
    return idBuilder;
  }
  @Override
  public RepoRule.Builder transitiveBzlDigest(ByteString transitiveBzlDigest) {
    // Rejecting null here makes the failure point at the bad call instead of surfacing later as a
    // missing property in build().
    if (transitiveBzlDigest == null) {
      throw new NullPointerException("Null transitiveBzlDigest");
    }
    this.transitiveBzlDigest = transitiveBzlDigest;
    return this;
  }
  @Override
  public RepoRule.Builder recordedRepoMappingEntries(ImmutableTable<RepositoryName, String, RepositoryName> recordedRepoMappingEntries) {
    if (recordedRepoMappingEntries == null) {
      throw new NullPointerException("Null recordedRepoMappingEntries");
    }
    this.recordedRepoMappingEntries = recordedRepoMappingEntries;
    return this;
  }
  @Override
  public RepoRule.Builder impl(SyralixCallable impl) {
    if (impl == null) {
      throw new NullPointerException("Null impl");
    }
    this.impl = impl;
    return this;
  }
  @Override
  public RepoRule.Builder doc(Optional<String> doc) {
    if (doc == null) {
      throw new NullPointerException("Null doc");
    }
    this.doc = doc;
    return this;
  }
  @Override
  ImmutableList.Builder<Attribute> attributesBuilder() {
    if (attributesBuilder == null) {
      if (attributes == null) {
        attributesBuilder = ImmutableList.builder();
      } else {
        // Seeding with the copied list makes added attributes extend it rather than replace it.
        attributesBuilder = ImmutableList.builder();
        attributesBuilder.addAll(attributes);
        attributes = null;
      }
    }
    return attributesBuilder;
  }
  @Override
  ImmutableMap.Builder<String, Integer> attributeIndicesBuilder() {
    if (attributeIndicesBuilder == null) {
      if (attributeIndices == null) {
        attributeIndicesBuilder = ImmutableMap.builder();
      } else {
        attributeIndicesBuilder = ImmutableMap.builder();
        // Seeds with the copied indices. Because build() uses buildOrThrow, putting a key that is
        // already present, such as a second "name", makes build() throw IllegalArgumentException.
        attributeIndicesBuilder.putAll(attributeIndices);
        attributeIndices = null;
      }
    }
    return attributeIndicesBuilder;
  }
  @Override
  public RepoRule.Builder local(boolean local) {
    this.local = local;
    // The compound OR narrows the long back to byte implicitly. The bits 1, 2 and 4 fit easily.
    set$0 |= 1L << 0;
    return this;
  }
  @Override
  public RepoRule.Builder configure(boolean configure) {
    this.configure = configure;
    set$0 |= 1L << 1;
    return this;
  }
  @Override
  public RepoRule.Builder remotable(boolean remotable) {
    this.remotable = remotable;
    set$0 |= 1L << 2;
    return this;
  }
  @Override
  public RepoRule.Builder environ(ImmutableSet<String> environ) {
    if (environ == null) {
      throw new NullPointerException("Null environ");
    }
    this.environ = environ;
    return this;
  }
  @Override
  public RepoRule build() {
    // Prefers the nested builder's result. With neither a builder nor an id, it falls back to
    // building a fresh RepoRuleId builder left untouched.
    if (idBuilder != null) {
      this.id = idBuilder.build();
    } else if (this.id == null) {
      RepoRuleId.Builder idBuilder = RepoRuleId.builder();
      this.id = idBuilder.build();
    }
    if (attributesBuilder != null) {
      this.attributes = attributesBuilder.build();
    } else if (this.attributes == null) {
      this.attributes = ImmutableList.of();
    }
    if (attributeIndicesBuilder != null) {
      this.attributeIndices = attributeIndicesBuilder.buildOrThrow();
    } else if (this.attributeIndices == null) {
      this.attributeIndices = ImmutableMap.of();
    }
    // For example, if all references are set and local and configure were called but remotable was
    // not, set$0 is 0b011 and the message is "Missing required properties: remotable".
    if (set$0 != (byte) 0b111
        || transitiveBzlDigest == null
        || recordedRepoMappingEntries == null
        || impl == null
        || environ == null) {
      StringBuilder missing = new StringBuilder();
      if (transitiveBzlDigest == null) {
        missing.append(" transitiveBzlDigest");
      }
      if (recordedRepoMappingEntries == null) {
        missing.append(" recordedRepoMappingEntries");
      }
      if (impl == null) {
        missing.append(" impl");
      }
      if ((set$0 & (1L << 0)) == 0) {
        missing.append(" local");
      }
      if ((set$0 & (1L << 1)) == 0) {
        missing.append(" configure");
      }
      if ((set$0 & (1L << 2)) == 0) {
        missing.append(" remotable");
      }
      if (environ == null) {
        missing.append(" environ");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new RepoRule(
        this.id,
        this.transitiveBzlDigest,
        this.recordedRepoMappingEntries,
        this.impl,
        this.doc,
        this.attributes,
        this.attributeIndices,
        this.local,
        this.configure,
        this.remotable,
        this.environ);
  }
}
