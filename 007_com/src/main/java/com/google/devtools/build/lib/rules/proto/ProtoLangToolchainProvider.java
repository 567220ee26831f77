/*
 * An immutable holder for one language's proto toolchain values: the protoc command line, an
 * optional plugin, an optional runtime, the proto sources the toolchain provides and a set of
 * listed protos. The constructor is private, so the only way in is createForDeserialization, which
 * passes its arguments through unchanged. Each accessor returns its stored field directly.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.FilesToRunProvider;
import com.google.devtools.build.lib.analysis.TransitiveInfoCollection;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import javax.annotation.Nullable;

/**
 * What a proto_lang_toolchain gives the rules that generate code for one language: the protoc
 * command line, the plugin, the runtime library, and the protos that need no generated code.
 */
public final class ProtoLangToolchainProvider {
  private final String commandLine;
  @Nullable private final FilesToRunProvider pluginExecutable;
  @Nullable private final TransitiveInfoCollection runtime;
  /**
   * Proto sources that come with the toolchain itself, as an ordered list.
   */
  private final ImmutableList<ProtoSource> providedProtoSources;
  /**
   * Stored without a null check, like the command line and the provided sources.
   */
  private final NestedSet<Artifact> blacklistedProtos;

  private ProtoLangToolchainProvider(
      String commandLine,
      @Nullable FilesToRunProvider pluginExecutable,
      @Nullable TransitiveInfoCollection runtime,
      ImmutableList<ProtoSource> providedProtoSources,
      NestedSet<Artifact> blacklistedProtos) {
    this.commandLine = commandLine;
    this.pluginExecutable = pluginExecutable;
    this.runtime = runtime;
    this.providedProtoSources = providedProtoSources;
    this.blacklistedProtos = blacklistedProtos;
  }

  /** The provider made of values read back by its codec. */
  public static ProtoLangToolchainProvider createForDeserialization(
      String commandLine,
      @Nullable FilesToRunProvider pluginExecutable,
      @Nullable TransitiveInfoCollection runtime,
      ImmutableList<ProtoSource> providedProtoSources,
      NestedSet<Artifact> blacklistedProtos) {
    // Passes the values straight through in the constructor's order with no checks, so a null
    // command line or null list is kept as is.
    return new ProtoLangToolchainProvider(
        commandLine, pluginExecutable, runtime, providedProtoSources, blacklistedProtos);
  }

  public String commandLine() {
    return commandLine;
  }

  /**
   * Null when the toolchain was built without a plugin.
   */
  @Nullable
  public FilesToRunProvider pluginExecutable() {
    return pluginExecutable;
  }

  /**
   * Null when the toolchain was built without a runtime.
   */
  @Nullable
  public TransitiveInfoCollection runtime() {
    return runtime;
  }

  /**
   * Returns the stored list itself; being an ImmutableList, callers cannot change it.
   */
  public ImmutableList<ProtoSource> providedProtoSources() {
    return providedProtoSources;
  }

  public NestedSet<Artifact> blacklistedProtos() {
    return blacklistedProtos;
  }
}
