package com.google.devtools.build.lib.rules.proto;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import java.util.function.Function;
import javax.annotation.Nullable;

/** Builds the protoc command line of a proto compile action. */
public final class ProtoCompileActionBuilder {
  /** Maps a proto source to the protoc flag that binds its import path to its file. */
  static final Function<ProtoSource, String> EXPAND_TO_IMPORT_PATHS = new ExpandImportArgsFn();

  /** Maps a proto path to its protoc flag. */
  static final Function<String, String> EXPAND_TRANSITIVE_PROTO_PATH_FLAGS =
      path -> "--proto_path=" + path;

  private ProtoCompileActionBuilder() {}

  /** Maps a proto source to {@code -I<import path>=<exec path>}. */
  static final class ExpandImportArgsFn implements Function<ProtoSource, String> {
    @Override
    public String apply(ProtoSource source) {
      return "-I" + source.getImportPath() + "=" + source.getSourceFile().getExecPath();
    }
  }

  /** A command line template expanded with its variables only when the line is built. */
  static final class LazyCommandLineExpansion {
    private final String template;
    private final Map<String, String> variableValues;

    LazyCommandLineExpansion(String template, Map<String, String> variableValues) {
      this.template = Preconditions.checkNotNull(template);
      this.variableValues = ImmutableMap.copyOf(variableValues);
    }
  }

  /** A command line template expanded with its variables on demand. */
  static final class OnDemandCommandLineExpansion {
    private final String template;
    private final Map<String, String> variableValues;

    OnDemandCommandLineExpansion(String template, Map<String, String> variableValues) {
      this.template = Preconditions.checkNotNull(template);
      this.variableValues = ImmutableMap.copyOf(variableValues);
    }
  }

  /** The flag that hands a language plugin its parameter, computed when the line is built. */
  static final class LazyLangPluginFlag {
    private final String langPrefix;
    @Nullable private final Supplier<String> langPluginParameter;

    LazyLangPluginFlag(String langPrefix, @Nullable Supplier<String> langPluginParameter) {
      this.langPrefix = Preconditions.checkNotNull(langPrefix);
      this.langPluginParameter = langPluginParameter;
    }
  }

  /** The flag that hands a language plugin its parameter, computed on demand. */
  static final class OnDemandLangPluginFlag {
    private final String langPrefix;
    @Nullable private final Supplier<String> langPluginParameter;

    OnDemandLangPluginFlag(String langPrefix, @Nullable Supplier<String> langPluginParameter) {
      this.langPrefix = Preconditions.checkNotNull(langPrefix);
      this.langPluginParameter = langPluginParameter;
    }
  }
}
