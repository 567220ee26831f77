/*
 * Encodes a BuildConfiguration.Options into a protobuf CodedOutputStream and rebuilds it from a
 * CodedInputStream, field by field, with no tags or field numbers. serialize writes each field in
 * one fixed order and deserialize reads them back in exactly that order into locals, so both
 * methods must change together: inserting, removing or reordering a field on one side misaligns
 * every later read. Nullable values carry a leading boolean presence flag, collections carry a
 * flag and a count, strings go through the ASCII-optimized string codec and other objects are
 * handed to the context. Once every field has been read, deserialize creates a fresh Options and
 * assigns the locals to its fields.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.util.RegexFilter;
import com.google.devtools.common.options.TriState;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Auto-Generated class.
 */
class BuildConfiguration_Options_AutoCodec implements ObjectCodec<BuildConfiguration.Options> {
  /**
   * Primitive fields are written bare, with no presence flag; reference fields are written as a
   * presence flag followed by the value, or by the context's own encoding.
   */
  @Override
  public void serialize(
      SerializationContext context,
      BuildConfiguration.Options input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The first field written must be the first field read in deserialize; the stream has no
    // markers to resynchronize on.
    codedOut.writeBoolNoTag(input.separateGenfilesDirectory);
    // A nullable list of key/value entries is laid out as: flag true, count, then per entry a
    // presence flag, a key presence flag plus key, and a value presence flag plus value. For
    // example, one entry ("A", "1") writes true, 1, true, true, "A", true, "1"; a null list writes
    // only false.
    if (input.commandLineBuildVariables != null) {
      codedOut.writeBoolNoTag(true);
      // The count is written before any element, so the reader knows how many entries to consume;
      // Iterables.size walks the whole iterable when it is not a Collection.
      codedOut.writeInt32NoTag(
          Iterables.size(input.commandLineBuildVariables));
      for (java.util.Map.Entry<String, String> entry : input.commandLineBuildVariables) {
        // Null entries are kept as a single false flag rather than skipped, so the element count
        // written above still matches what is read back.
        if (entry != null) {
          codedOut.writeBoolNoTag(true);
          // Keys and values are flagged separately because either half of an entry may be null;
          // deserialize rebuilds the entry with the same nulls.
          if (entry.getKey() != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, entry.getKey(), codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
          if (entry.getValue() != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, entry.getValue(), codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Nullable strings are one flag, then the string only when the flag is true.
    if (input.cpu != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.cpu, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // writeInt32NoTag uses a varint, so small non-negative values take one byte while a negative
    // value is sign-extended to ten bytes.
    codedOut.writeInt32NoTag(input.minParamFileSize);
    codedOut.writeBoolNoTag(input.extendedSanityChecks);
    codedOut.writeBoolNoTag(input.strictFilesets);
    codedOut.writeBoolNoTag(input.stampBinaries);
    // The context chooses the codec for this value and owns its null handling, so no presence flag
    // is written here; deserialize reads it back with context.deserialize and a cast.
    context.serialize(input.instrumentationFilter, codedOut);
    codedOut.writeBoolNoTag(input.instrumentTestTargets);
    if (input.hostCpu != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.hostCpu, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Enums are stored by ordinal, so the order of CompilationMode's constants is part of the
    // format: reordering or inserting a constant changes which value an existing stream decodes
    // to.
    if (input.compilationMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.compilationMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.hostCompilationMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.hostCompilationMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.outputDirectoryName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.outputDirectoryName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.platformSuffix != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.platformSuffix, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Same entry-list layout as commandLineBuildVariables.
    if (input.testEnvironment != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(
          Iterables.size(input.testEnvironment));
      for (java.util.Map.Entry<String, String> entry : input.testEnvironment) {
        if (entry != null) {
          codedOut.writeBoolNoTag(true);
          if (entry.getKey() != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, entry.getKey(), codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
          if (entry.getValue() != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, entry.getValue(), codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Same entry-list layout as commandLineBuildVariables.
    if (input.actionEnvironment != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(
          Iterables.size(input.actionEnvironment));
      for (java.util.Map.Entry<String, String> entry : input.actionEnvironment) {
        if (entry != null) {
          codedOut.writeBoolNoTag(true);
          if (entry.getKey() != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, entry.getKey(), codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
          if (entry.getValue() != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, entry.getValue(), codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    codedOut.writeBoolNoTag(input.collectCodeCoverage);
    codedOut.writeBoolNoTag(input.experimentalJavaCoverage);
    context.serialize(input.coverageSupport, codedOut);
    context.serialize(input.coverageReportGenerator, codedOut);
    codedOut.writeBoolNoTag(input.buildRunfilesManifests);
    codedOut.writeBoolNoTag(input.buildRunfiles);
    codedOut.writeBoolNoTag(input.legacyExternalRunfiles);
    codedOut.writeBoolNoTag(input.checkFilesetDependenciesRecursively);
    codedOut.writeBoolNoTag(input.skyframeNativeFileset);
    context.serialize(input.runUnder, codedOut);
    codedOut.writeBoolNoTag(input.useDistinctHostConfiguration);
    codedOut.writeBoolNoTag(input.checkVisibility);
    codedOut.writeBoolNoTag(input.checkLicenses);
    codedOut.writeBoolNoTag(input.enforceConstraints);
    // Label lists carry a flag and a count, but no per-item flag: each Label is encoded wholly by
    // the context, and deserialize matches this with exactly one context.deserialize per item.
    if (input.actionListeners != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(
          Iterables.size(input.actionListeners));
      for (com.google.devtools.build.lib.cmdline.Label item : input.actionListeners) {
        context.serialize(item, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    codedOut.writeBoolNoTag(input.transparentCompression);
    codedOut.writeBoolNoTag(input.isHost);
    // String lists put a presence flag before each item, so null elements survive the round trip.
    if (input.defaultFeatures != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(
          Iterables.size(input.defaultFeatures));
      for (java.lang.String item : input.defaultFeatures) {
        if (item != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, item, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.targetEnvironments != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(
          Iterables.size(input.targetEnvironments));
      for (com.google.devtools.build.lib.cmdline.Label item : input.targetEnvironments) {
        context.serialize(item, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // A single Label, encoded by the context with no flag of its own.
    context.serialize(input.autoCpuEnvironmentGroup, codedOut);
    // makeVariableSource, configsMode and enableRunfiles follow the same flag-plus-ordinal layout
    // as compilationMode.
    if (input.makeVariableSource != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.makeVariableSource.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.configsMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.configsMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.enableRunfiles != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.enableRunfiles.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The last field written; deserialize reads it last, just before building the result.
    codedOut.writeBoolNoTag(input.windowsExeLauncher);
  }

  /**
   * Reads every field into a local in the same order serialize wrote it, and only then builds the
   * Options, so an IOException or SerializationException partway through leaves no half-filled
   * object behind.
   */
  @Override
  public BuildConfiguration.Options deserialize(
      DeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    boolean separateGenfilesDirectory;
    separateGenfilesDirectory = codedIn.readBool();
    List<java.util.Map.Entry<java.lang.String, java.lang.String>> commandLineBuildVariables;
    // The presence flag chooses between a null list and a list of the counted length; an empty but
    // present list reads back as an empty list, not null.
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.util.Map.Entry<java.lang.String, java.lang.String>> _entries;
      _entries = new ImmutableList.Builder<>();
      int _count;
      // The count read here bounds the loop; each pass consumes exactly one element's bytes.
      _count = codedIn.readInt32();
      ArrayList<java.util.Map.Entry<java.lang.String, java.lang.String>> _unmodifiableBuilder;
      // Stays null until the first null element, because ImmutableList.Builder rejects null
      // elements; after that the items go into this ArrayList instead.
      _unmodifiableBuilder = null;
      for (int _element = 0; _element < _count; ++_element) {
        java.util.Map.Entry<java.lang.String, java.lang.String> _item;
        _item = null;
        // A false entry flag leaves the item null, matching a null entry in the written list.
        if (codedIn.readBool()) {
          java.lang.String _keyName;
          _keyName = null;
          if (codedIn.readBool()) {
            _keyName = StringCodecs.asciiOptimized().deserialize(context, codedIn);
          }
          java.lang.String _valueName;
          _valueName = null;
          if (codedIn.readBool()) {
            _valueName = StringCodecs.asciiOptimized().deserialize(context, codedIn);
          }
          // Maps.immutableEntry accepts null keys and values, so partial entries are rebuilt as
          // written.
          _item = Maps.<java.lang.String, java.lang.String>immutableEntry(_keyName, _valueName);
        }
        // On the first null item the elements gathered so far are copied into the ArrayList. For
        // items [a, null, b]: a enters the builder, at null the ArrayList becomes [a], then null
        // and b are appended, giving [a, null, b].
        if (_item == null && _unmodifiableBuilder == null) {
          _unmodifiableBuilder = new ArrayList<>(_entries.build());
        }
        if (_unmodifiableBuilder == null) {
          _entries.add(_item);
        } else {
          _unmodifiableBuilder.add(_item);
        }
      }
      // Lists with no null element come back as an ImmutableList; lists holding nulls come back as
      // an unmodifiable view of the ArrayList, so callers get a read-only list either way.
      commandLineBuildVariables = _unmodifiableBuilder == null
          ? _entries.build() : Collections.unmodifiableList(_unmodifiableBuilder);
    } else {
      commandLineBuildVariables = null;
    }
    java.lang.String cpu;
    if (codedIn.readBool()) {
      cpu = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    } else {
      cpu = null;
    }
    int minParamFileSize;
    minParamFileSize = codedIn.readInt32();
    boolean extendedSanityChecks;
    extendedSanityChecks = codedIn.readBool();
    boolean strictFilesets;
    strictFilesets = codedIn.readBool();
    boolean stampBinaries;
    stampBinaries = codedIn.readBool();
    RegexFilter instrumentationFilter;
    // The cast relies on the stream being aligned with serialize; a misaligned read can yield an
    // object of another type and fail here with ClassCastException.
    instrumentationFilter = (RegexFilter) context.deserialize(codedIn);
    boolean instrumentTestTargets;
    instrumentTestTargets = codedIn.readBool();
    java.lang.String hostCpu;
    if (codedIn.readBool()) {
      hostCpu = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    } else {
      hostCpu = null;
    }
    CompilationMode compilationMode;
    if (codedIn.readBool()) {
      // The ordinal indexes values() directly, so a value outside its range throws
      // ArrayIndexOutOfBoundsException instead of yielding null.
      compilationMode = CompilationMode.values()[codedIn.readInt32()];
    } else {
      compilationMode = null;
    }
    CompilationMode hostCompilationMode;
    if (codedIn.readBool()) {
      hostCompilationMode = CompilationMode.values()[codedIn.readInt32()];
    } else {
      hostCompilationMode = null;
    }
    java.lang.String outputDirectoryName;
    if (codedIn.readBool()) {
      outputDirectoryName = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    } else {
      outputDirectoryName = null;
    }
    java.lang.String platformSuffix;
    if (codedIn.readBool()) {
      platformSuffix = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    } else {
      platformSuffix = null;
    }
    List<java.util.Map.Entry<java.lang.String, java.lang.String>> testEnvironment;
    // Same decoding as commandLineBuildVariables, including the switch to a mutable backing list
    // on the first null entry.
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.util.Map.Entry<java.lang.String, java.lang.String>> _entries;
      _entries = new ImmutableList.Builder<>();
      int _count;
      _count = codedIn.readInt32();
      ArrayList<java.util.Map.Entry<java.lang.String, java.lang.String>> _unmodifiableBuilder;
      _unmodifiableBuilder = null;
      for (int _element = 0; _element < _count; ++_element) {
        java.util.Map.Entry<java.lang.String, java.lang.String> _item;
        _item = null;
        if (codedIn.readBool()) {
          java.lang.String _keyName;
          _keyName = null;
          if (codedIn.readBool()) {
            _keyName = StringCodecs.asciiOptimized().deserialize(context, codedIn);
          }
          java.lang.String _valueName;
          _valueName = null;
          if (codedIn.readBool()) {
            _valueName = StringCodecs.asciiOptimized().deserialize(context, codedIn);
          }
          _item = Maps.<java.lang.String, java.lang.String>immutableEntry(_keyName, _valueName);
        }
        if (_item == null && _unmodifiableBuilder == null) {
          _unmodifiableBuilder = new ArrayList<>(_entries.build());
        }
        if (_unmodifiableBuilder == null) {
          _entries.add(_item);
        } else {
          _unmodifiableBuilder.add(_item);
        }
      }
      testEnvironment = _unmodifiableBuilder == null
          ? _entries.build() : Collections.unmodifiableList(_unmodifiableBuilder);
    } else {
      testEnvironment = null;
    }
    List<java.util.Map.Entry<java.lang.String, java.lang.String>> actionEnvironment;
    // Same decoding as commandLineBuildVariables, including the switch to a mutable backing list
    // on the first null entry.
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.util.Map.Entry<java.lang.String, java.lang.String>> _entries;
      _entries = new ImmutableList.Builder<>();
      int _count;
      _count = codedIn.readInt32();
      ArrayList<java.util.Map.Entry<java.lang.String, java.lang.String>> _unmodifiableBuilder;
      _unmodifiableBuilder = null;
      for (int _element = 0; _element < _count; ++_element) {
        java.util.Map.Entry<java.lang.String, java.lang.String> _item;
        _item = null;
        if (codedIn.readBool()) {
          java.lang.String _keyName;
          _keyName = null;
          if (codedIn.readBool()) {
            _keyName = StringCodecs.asciiOptimized().deserialize(context, codedIn);
          }
          java.lang.String _valueName;
          _valueName = null;
          if (codedIn.readBool()) {
            _valueName = StringCodecs.asciiOptimized().deserialize(context, codedIn);
          }
          _item = Maps.<java.lang.String, java.lang.String>immutableEntry(_keyName, _valueName);
        }
        if (_item == null && _unmodifiableBuilder == null) {
          _unmodifiableBuilder = new ArrayList<>(_entries.build());
        }
        if (_unmodifiableBuilder == null) {
          _entries.add(_item);
        } else {
          _unmodifiableBuilder.add(_item);
        }
      }
      actionEnvironment = _unmodifiableBuilder == null
          ? _entries.build() : Collections.unmodifiableList(_unmodifiableBuilder);
    } else {
      actionEnvironment = null;
    }
    boolean collectCodeCoverage;
    collectCodeCoverage = codedIn.readBool();
    boolean experimentalJavaCoverage;
    experimentalJavaCoverage = codedIn.readBool();
    Label coverageSupport;
    // Both coverage Labels are read through the context, one right after the other, in the order
    // they were written.
    coverageSupport = (Label) context.deserialize(codedIn);
    Label coverageReportGenerator;
    coverageReportGenerator = (Label) context.deserialize(codedIn);
    boolean buildRunfilesManifests;
    buildRunfilesManifests = codedIn.readBool();
    boolean buildRunfiles;
    buildRunfiles = codedIn.readBool();
    boolean legacyExternalRunfiles;
    legacyExternalRunfiles = codedIn.readBool();
    boolean checkFilesetDependenciesRecursively;
    checkFilesetDependenciesRecursively = codedIn.readBool();
    boolean skyframeNativeFileset;
    skyframeNativeFileset = codedIn.readBool();
    RunUnder runUnder;
    // Decoded by whichever codec the context registered for the written object, then cast to
    // RunUnder.
    runUnder = (RunUnder) context.deserialize(codedIn);
    boolean useDistinctHostConfiguration;
    useDistinctHostConfiguration = codedIn.readBool();
    boolean checkVisibility;
    checkVisibility = codedIn.readBool();
    boolean checkLicenses;
    checkLicenses = codedIn.readBool();
    boolean enforceConstraints;
    enforceConstraints = codedIn.readBool();
    List<com.google.devtools.build.lib.cmdline.Label> actionListeners;
    // Label lists have no per-item flag; a null item can still arrive from the context, and it
    // triggers the same switch to the ArrayList as in the entry lists.
    if (codedIn.readBool()) {
      ImmutableList.Builder<com.google.devtools.build.lib.cmdline.Label> _entries;
      _entries = new ImmutableList.Builder<>();
      int _count;
      _count = codedIn.readInt32();
      ArrayList<com.google.devtools.build.lib.cmdline.Label> _unmodifiableBuilder;
      _unmodifiableBuilder = null;
      for (int _element = 0; _element < _count; ++_element) {
        com.google.devtools.build.lib.cmdline.Label _item;
        // One context.deserialize per element, matching the one context.serialize per element in
        // serialize.
        _item = (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
        if (_item == null && _unmodifiableBuilder == null) {
          _unmodifiableBuilder = new ArrayList<>(_entries.build());
        }
        if (_unmodifiableBuilder == null) {
          _entries.add(_item);
        } else {
          _unmodifiableBuilder.add(_item);
        }
      }
      actionListeners = _unmodifiableBuilder == null
          ? _entries.build() : Collections.unmodifiableList(_unmodifiableBuilder);
    } else {
      actionListeners = null;
    }
    boolean transparentCompression;
    transparentCompression = codedIn.readBool();
    boolean isHost;
    isHost = codedIn.readBool();
    List<java.lang.String> defaultFeatures;
    // Each string element is preceded by its own presence flag; a false flag yields a null element
    // and switches storage to the ArrayList.
    if (codedIn.readBool()) {
      ImmutableList.Builder<java.lang.String> _entries;
      _entries = new ImmutableList.Builder<>();
      int _count;
      _count = codedIn.readInt32();
      ArrayList<java.lang.String> _unmodifiableBuilder;
      _unmodifiableBuilder = null;
      for (int _element = 0; _element < _count; ++_element) {
        java.lang.String _item;
        _item = null;
        if (codedIn.readBool()) {
          _item = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (_item == null && _unmodifiableBuilder == null) {
          _unmodifiableBuilder = new ArrayList<>(_entries.build());
        }
        if (_unmodifiableBuilder == null) {
          _entries.add(_item);
        } else {
          _unmodifiableBuilder.add(_item);
        }
      }
      defaultFeatures = _unmodifiableBuilder == null
          ? _entries.build() : Collections.unmodifiableList(_unmodifiableBuilder);
    } else {
      defaultFeatures = null;
    }
    List<com.google.devtools.build.lib.cmdline.Label> targetEnvironments;
    // Decoded the same way as actionListeners.
    if (codedIn.readBool()) {
      ImmutableList.Builder<com.google.devtools.build.lib.cmdline.Label> _entries;
      _entries = new ImmutableList.Builder<>();
      int _count;
      _count = codedIn.readInt32();
      ArrayList<com.google.devtools.build.lib.cmdline.Label> _unmodifiableBuilder;
      _unmodifiableBuilder = null;
      for (int _element = 0; _element < _count; ++_element) {
        com.google.devtools.build.lib.cmdline.Label _item;
        _item = (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
        if (_item == null && _unmodifiableBuilder == null) {
          _unmodifiableBuilder = new ArrayList<>(_entries.build());
        }
        if (_unmodifiableBuilder == null) {
          _entries.add(_item);
        } else {
          _unmodifiableBuilder.add(_item);
        }
      }
      targetEnvironments = _unmodifiableBuilder == null
          ? _entries.build() : Collections.unmodifiableList(_unmodifiableBuilder);
    } else {
      targetEnvironments = null;
    }
    Label autoCpuEnvironmentGroup;
    autoCpuEnvironmentGroup = (Label) context.deserialize(codedIn);
    BuildConfiguration.Options.MakeVariableSource makeVariableSource;
    if (codedIn.readBool()) {
      // Ordinal lookup as for compilationMode; the constant order of MakeVariableSource is part of
      // the format.
      makeVariableSource = BuildConfiguration.Options.MakeVariableSource.values()[codedIn.readInt32()];
    } else {
      makeVariableSource = null;
    }
    BuildConfiguration.Options.ConfigsMode configsMode;
    if (codedIn.readBool()) {
      configsMode = BuildConfiguration.Options.ConfigsMode.values()[codedIn.readInt32()];
    } else {
      configsMode = null;
    }
    TriState enableRunfiles;
    if (codedIn.readBool()) {
      // Ordinal lookup as for compilationMode; TriState's constant order is part of the format.
      enableRunfiles = TriState.values()[codedIn.readInt32()];
    } else {
      enableRunfiles = null;
    }
    boolean windowsExeLauncher;
    windowsExeLauncher = codedIn.readBool();
    BuildConfiguration.Options _result;
    // The no-arg constructor runs first, so any Options field not assigned below keeps the default
    // the constructor or field initializer gives it; every field assigned here must be non-final
    // and visible in this package.
    _result = new BuildConfiguration.Options();
    _result.separateGenfilesDirectory = separateGenfilesDirectory;
    _result.commandLineBuildVariables = commandLineBuildVariables;
    _result.cpu = cpu;
    _result.minParamFileSize = minParamFileSize;
    _result.extendedSanityChecks = extendedSanityChecks;
    _result.strictFilesets = strictFilesets;
    _result.stampBinaries = stampBinaries;
    _result.instrumentationFilter = instrumentationFilter;
    _result.instrumentTestTargets = instrumentTestTargets;
    _result.hostCpu = hostCpu;
    _result.compilationMode = compilationMode;
    _result.hostCompilationMode = hostCompilationMode;
    _result.outputDirectoryName = outputDirectoryName;
    _result.platformSuffix = platformSuffix;
    _result.testEnvironment = testEnvironment;
    _result.actionEnvironment = actionEnvironment;
    _result.collectCodeCoverage = collectCodeCoverage;
    _result.experimentalJavaCoverage = experimentalJavaCoverage;
    _result.coverageSupport = coverageSupport;
    _result.coverageReportGenerator = coverageReportGenerator;
    _result.buildRunfilesManifests = buildRunfilesManifests;
    _result.buildRunfiles = buildRunfiles;
    _result.legacyExternalRunfiles = legacyExternalRunfiles;
    _result.checkFilesetDependenciesRecursively = checkFilesetDependenciesRecursively;
    _result.skyframeNativeFileset = skyframeNativeFileset;
    _result.runUnder = runUnder;
    _result.useDistinctHostConfiguration = useDistinctHostConfiguration;
    _result.checkVisibility = checkVisibility;
    _result.checkLicenses = checkLicenses;
    _result.enforceConstraints = enforceConstraints;
    _result.actionListeners = actionListeners;
    _result.transparentCompression = transparentCompression;
    _result.isHost = isHost;
    _result.defaultFeatures = defaultFeatures;
    _result.targetEnvironments = targetEnvironments;
    _result.autoCpuEnvironmentGroup = autoCpuEnvironmentGroup;
    _result.makeVariableSource = makeVariableSource;
    _result.configsMode = configsMode;
    _result.enableRunfiles = enableRunfiles;
    _result.windowsExeLauncher = windowsExeLauncher;
    // The returned object holds the list instances built above directly, so its list fields are
    // read-only.
    return _result;
  }

  /**
   * Returns the class this codec encodes; the cast through Class<?> only satisfies the generic
   * signature and does nothing at runtime.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Class<BuildConfiguration.Options> getEncodedClass() {
    return (Class<BuildConfiguration.Options>) (Class<?>) BuildConfiguration.Options.class;
  }
}
