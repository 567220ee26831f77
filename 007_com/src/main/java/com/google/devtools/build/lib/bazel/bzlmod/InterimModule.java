/*
 * Holds a module as its module file declares it, before version selection, as an abstract value
 * that the generated AutoValue_InterimModule builder makes. equals, hashCode and CODEC all use one
 * ordered list of thirteen properties, so serialize writes them in that order and deserialize has
 * to read them back in the same order. build sets the repo name to the module name when none was
 * given.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import javax.annotation.Nullable;

/** A module as its module file declares it, before version selection: its name, version, repo name, dependencies, registrations and extension usages. */
public abstract class InterimModule {
  public abstract String getName();
  public abstract Version getVersion();
  public abstract ModuleKey getKey();
  public abstract String getRepoName();
  public abstract ImmutableList<String> getExecutionPlatformsToRegister();
  public abstract ImmutableList<String> getToolchainsToRegister();
  public abstract ImmutableList<ModuleExtensionUsage> getExtensionUsages();
  public abstract ImmutableMap<String, String> getFlagAliases();
  public abstract ImmutableList<String> getBazelCompatibility();
  public abstract ImmutableMap<String, ModuleKey> getDeps();
  public abstract ImmutableMap<String, ModuleKey> getOriginalDeps();
  public abstract ImmutableList<ModuleKey> getNodepDeps();
  public abstract @Nullable String getRegistryUrl();
  abstract Builder toBuilder();

  /** Two modules are equal when all their properties are; the generated class leaves this here. */
  @Override
  public boolean equals(Object o) {
    // The o == this test is a shortcut; List.equals then compares the properties one by one and
    // allows the nullable registry URL.
    return o == this || (o instanceof InterimModule that && properties().equals(that.properties()));
  }

  @Override
  public int hashCode() {
    // Matches equals because both use the same list; a null registry URL counts as 0 in
    // List.hashCode.
    return properties().hashCode();
  }

  /**
   * This order is CODEC's wire format: adding, removing or reordering a property here has to be
   * matched step for step in deserialize.
   */
  private List<Object> properties() {
    return Arrays.asList(getName(), getVersion(), getKey(), getRepoName(),
        getExecutionPlatformsToRegister(), getToolchainsToRegister(), getExtensionUsages(),
        getFlagAliases(), getBazelCompatibility(), getDeps(), getOriginalDeps(), getNodepDeps(),
        getRegistryUrl());
  }

  /** Writes a module's properties in order and reads them back through its builder. */
  public static final ObjectCodec<InterimModule> CODEC =
      new ObjectCodec<>() {
        @Override
        public Class<InterimModule> getEncodedClass() {
          return InterimModule.class;
        }

        @Override
        public void serialize(SerializationContext context, InterimModule obj, CodedOutputStream out)
            throws SerializationException, IOException {
          // Each property, including the collections and the optional registry URL, is handed to
          // the context, which chooses the codec for its runtime type.
          for (Object property : obj.properties()) {
            context.serialize(property, out);
          }
        }

        @Override
        public InterimModule deserialize(DeserializationContext context, CodedInputStream in)
            throws SerializationException, IOException {
          // Reads in the exact order serialize wrote: name, version, key and repo name first, then
          // the collections, then deps, original deps, nodep deps and registry URL.
          Builder builder = builder().setName(context.deserialize(in))
              .setVersion(context.deserialize(in)).setKey(context.deserialize(in))
              .setRepoName(context.deserialize(in));
          // Properties that have no public setter are filled through their collection builders,
          // with the whole deserialized list added at once.
          builder.executionPlatformsToRegisterBuilder().addAll(context.<List<String>>deserialize(in));
          builder.toolchainsToRegisterBuilder().addAll(context.<List<String>>deserialize(in));
          builder.setExtensionUsages(context.deserialize(in));
          builder.flagAliasesBuilder().putAll(context.<ImmutableMap<String, String>>deserialize(in));
          builder.bazelCompatibilityBuilder().addAll(context.<List<String>>deserialize(in));
          // The final build() finds the repo name already set, so the one that was serialized is
          // kept.
          return builder.setDeps(context.deserialize(in)).setOriginalDeps(context.deserialize(in))
              .setNodepDeps(context.deserialize(in)).setRegistryUrl(context.deserialize(in)).build();
        }
      };

  /** A dependency: the module name, the version asked for, and the highest compatibility level allowed. */
  public record DepSpec(String name, Version version, int maxCompatibilityLevel) {}

  public static Builder builder() {
    return new AutoValue_InterimModule.Builder();
  }

  /** Builds a {@link InterimModule}. */
  public abstract static class Builder {
    public abstract Builder setName(String name);
    abstract String getName();
    public abstract Builder setVersion(Version version);
    abstract Version getVersion();
    public abstract Builder setKey(ModuleKey key);
    abstract ModuleKey getKey();
    public abstract Builder setRepoName(String repoName);
    abstract Optional<String> getRepoName();
    abstract ImmutableList.Builder<String> executionPlatformsToRegisterBuilder();
    abstract ImmutableList.Builder<String> toolchainsToRegisterBuilder();
    public abstract Builder setExtensionUsages(ImmutableList<ModuleExtensionUsage> extensionUsages);
    abstract ImmutableList.Builder<ModuleExtensionUsage> extensionUsagesBuilder();
    abstract ImmutableMap.Builder<String, String> flagAliasesBuilder();
    abstract ImmutableList.Builder<String> bazelCompatibilityBuilder();
    public abstract Builder setDeps(ImmutableMap<String, ModuleKey> deps);
    public abstract Builder setOriginalDeps(ImmutableMap<String, ModuleKey> originalDeps);
    public abstract Builder setNodepDeps(ImmutableList<ModuleKey> nodepDeps);
    abstract ImmutableList.Builder<ModuleKey> nodepDepsBuilder();
    public abstract Builder setRegistryUrl(@Nullable String registryUrl);
    abstract InterimModule autoBuild();

    /** Builds the module; its repo name is its name unless set. */
    public InterimModule build() {
      // The builder returns the repo name as an Optional so that an unset one can be detected;
      // name "foo" with no repo name gives repo name "foo".
      if (getRepoName().isEmpty()) {
        setRepoName(getName());
      }
      // autoBuild runs only after the default is filled in, so the built module always has a repo
      // name.
      return autoBuild();
    }
  }
}
