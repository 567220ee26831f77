/*
 * Converts a RuleConfiguredTarget to and from a protobuf coded stream for the serialization
 * framework. The constructor resolves the memory offsets of nine fields once; serialize reads each
 * field through its offset and writes them in a fixed order, and deserialize consumes them in the
 * same order before calling the constructor. Fields that may be null carry a leading boolean flag.
 * The implicit dependencies and the actions are written element by element after a count, the rule
 * class string uses an ASCII-optimized string codec, and the remaining fields are delegated to the
 * context.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.packages.PackageSpecification;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class RuleConfiguredTarget_AutoCodec implements ObjectCodec<RuleConfiguredTarget> {
  /**
   * Each offset locates one field inside a RuleConfiguredTarget instance. The first three are
   * declared on AbstractConfiguredTarget and are looked up there, because getDeclaredField only
   * sees fields declared by that exact class.
   */
  private final long label_offset;
  private final long configuration_offset;
  private final long visibility_offset;
  private final long providers_offset;
  private final long configConditions_offset;
  private final long implicitDeps_offset;
  private final long ruleClassString_offset;
  private final long actions_offset;
  private final long generatingActionIndex_offset;

  /**
   * Resolves all nine offsets up front. If any field name no longer exists, construction fails
   * with an IllegalStateException wrapping the NoSuchFieldException instead of failing later
   * mid-stream.
   */
  RuleConfiguredTarget_AutoCodec() {
    try {
      label_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  AbstractConfiguredTarget.class.getDeclaredField("label"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      configuration_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  AbstractConfiguredTarget.class.getDeclaredField("configuration"));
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
      providers_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RuleConfiguredTarget.class.getDeclaredField("providers"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      configConditions_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RuleConfiguredTarget.class.getDeclaredField("configConditions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      implicitDeps_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RuleConfiguredTarget.class.getDeclaredField("implicitDeps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ruleClassString_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RuleConfiguredTarget.class.getDeclaredField("ruleClassString"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      actions_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RuleConfiguredTarget.class.getDeclaredField("actions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      generatingActionIndex_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  RuleConfiguredTarget.class.getDeclaredField("generatingActionIndex"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, RuleConfiguredTarget input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Fields are read by offset, bypassing accessors and access checks. The sequence of writes
    // below is the whole wire format, so any reordering must be matched in deserialize.
    com.google.devtools.build.lib.cmdline.Label label =
        (com.google.devtools.build.lib.cmdline.Label)
            UnsafeProvider.getInstance().getObject(input, label_offset);
    // label, configuration, providers, configConditions and generatingActionIndex are delegated to
    // the context with no presence flag written by this codec.
    context.serialize(label, codedOut);
    com.google.devtools.build.lib.analysis.config.BuildConfiguration configuration =
        (com.google.devtools.build.lib.analysis.config.BuildConfiguration)
            UnsafeProvider.getInstance().getObject(input, configuration_offset);
    context.serialize(configuration, codedOut);
    NestedSet<PackageSpecification.PackageGroupContents> visibility =
        (NestedSet<PackageSpecification.PackageGroupContents>)
            UnsafeProvider.getInstance().getObject(input, visibility_offset);
    // A null visibility writes only false. Otherwise it writes true followed by the nested-set
    // encoding.
    if (visibility != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<PackageSpecification.PackageGroupContents> nestedSetCodec =
          new NestedSetCodec<>();
      nestedSetCodec.serialize(context, visibility, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap providers =
        (com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap)
            UnsafeProvider.getInstance().getObject(input, providers_offset);
    context.serialize(providers, codedOut);
    com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.cmdline.Label,
        com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider> configConditions =
        (com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.cmdline.Label,
        com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider>)
            UnsafeProvider.getInstance().getObject(input, configConditions_offset);
    context.serialize(configConditions, codedOut);
    com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.skyframe
        .ConfiguredTargetKey> implicitDeps =
            (com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.skyframe
            .ConfiguredTargetKey>) UnsafeProvider.getInstance()
            .getObject(input, implicitDeps_offset);
    // Written as presence flag, element count, then each key through the context. A null set
    // writes only false, while an empty set writes true and a zero count, so the two stay distinct
    // after a round trip.
    if (implicitDeps != null) {
      codedOut.writeBoolNoTag(true);
      // The count lets the reader know how many elements to consume. For example, three keys
      // produce true, 3, then three key encodings.
      codedOut.writeInt32NoTag(Iterables.size(implicitDeps));
      for (com.google.devtools.build.lib.skyframe.ConfiguredTargetKey value : implicitDeps) {
        context.serialize(value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String ruleClassString =
        (String)
            UnsafeProvider.getInstance().getObject(input, ruleClassString_offset);
    // The string goes behind a presence flag and through the ASCII-optimized codec, and
    // deserialize must decode it with that same codec.
    if (ruleClassString != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, ruleClassString, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    java.util.List<com.google.devtools.build.lib.actions.ActionAnalysisMetadata> actions =
        (java.util.List<com.google.devtools.build.lib.actions.ActionAnalysisMetadata>)
            UnsafeProvider.getInstance().getObject(input, actions_offset);
    // Same flag, count and elements layout as implicitDeps. Elements here may be null, which the
    // reading side handles specially.
    if (actions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(actions));
      for (com.google.devtools.build.lib.actions.ActionAnalysisMetadata value : actions) {
        context.serialize(value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.actions.Artifact,
        Integer> generatingActionIndex =
        (com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.actions.Artifact,
        Integer>)
            UnsafeProvider.getInstance().getObject(input, generatingActionIndex_offset);
    // Written last, so deserialize reads it last.
    context.serialize(generatingActionIndex, codedOut);
  }

  @Override
  public RuleConfiguredTarget deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.cmdline.Label label =
        (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
    com.google.devtools.build.lib.analysis.config.BuildConfiguration configuration =
        (com.google.devtools.build.lib.analysis.config.BuildConfiguration)
            context.deserialize(codedIn);
    // Stays null unless the flag reads true, matching a null field at write time.
    NestedSet<PackageSpecification.PackageGroupContents> visibility = null;
    if (codedIn.readBool()) {
      NestedSetCodec<PackageSpecification.PackageGroupContents> nestedSetCodec =
          new NestedSetCodec<>();
      visibility = nestedSetCodec.deserialize(context, codedIn);
    }
    com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap providers =
        (com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap)
            context.deserialize(codedIn);
    com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.cmdline.Label,
        com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider> configConditions =
        (com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.cmdline.Label,
        com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider>)
            context.deserialize(codedIn);
    com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.skyframe
        .ConfiguredTargetKey> implicitDeps = null;
    // Guava's ImmutableSet.Builder rejects null elements, so a null key decoded here would end in
    // an exception rather than a set containing null.
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableSet.Builder<com.google.devtools.build.lib.skyframe
          .ConfiguredTargetKey> builder = new com.google.common.collect.ImmutableSet.Builder<>();
      // readInt32 decodes the varint that writeInt32NoTag produced.
      int valueCount = codedIn.readInt32();
      for (int i0 = 0; i0 < valueCount; ++i0) {
        com.google.devtools.build.lib.skyframe.ConfiguredTargetKey localElt =
            (com.google.devtools.build.lib.skyframe.ConfiguredTargetKey)
                context.deserialize(codedIn);
        builder.add(localElt);
      }
      implicitDeps = builder.build();
    }
    String ruleClassString = null;
    if (codedIn.readBool()) {
      ruleClassString = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    java.util.List<com.google.devtools.build.lib.actions.ActionAnalysisMetadata> actions = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<
          com.google.devtools.build.lib.actions.ActionAnalysisMetadata> builder =
              new com.google.common.collect.ImmutableList.Builder<>();
      int valueCount = codedIn.readInt32();
      // mutable stays null until the first null element appears, because ImmutableList.Builder
      // rejects nulls.
      java.util.ArrayList<com.google.devtools.build.lib.actions.ActionAnalysisMetadata> mutable =
          null;
      for (int i0 = 0; i0 < valueCount; ++i0) {
        com.google.devtools.build.lib.actions.ActionAnalysisMetadata localElt =
            (com.google.devtools.build.lib.actions.ActionAnalysisMetadata)
            context.deserialize(codedIn);
        // On the first null, everything built so far is copied into an ArrayList, and every later
        // element, null or not, goes there. For example, with a, null, b the builder holds a; at
        // the null, mutable becomes [a] then [a, null]; b makes it [a, null, b].
        if (localElt == null && mutable == null) {
          mutable = new java.util.ArrayList<>(builder.build());
        }
        if (mutable == null) {
          builder.add(localElt);
        } else {
          mutable.add(localElt);
        }
      }
      // With no null elements the result is an ImmutableList; otherwise it is an unmodifiable view
      // over the ArrayList, so callers cannot change either result.
      actions =
          mutable == null
              ? builder.build()
              : java.util.Collections.unmodifiableList(mutable);
    }
    com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.actions.Artifact,
        Integer> generatingActionIndex =
        (com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.actions.Artifact,
        Integer>)
            context.deserialize(codedIn);
    // Builds the target through its constructor with the nine decoded values in declaration order,
    // so the constructor's own logic runs on decoded objects.
    return new RuleConfiguredTarget(
        label,
        configuration,
        visibility,
        providers,
        configConditions,
        implicitDeps,
        ruleClassString,
        actions,
        generatingActionIndex);
  }

  @Override
  public Class<RuleConfiguredTarget> getEncodedClass() {
    return RuleConfiguredTarget.class;
  }
}
