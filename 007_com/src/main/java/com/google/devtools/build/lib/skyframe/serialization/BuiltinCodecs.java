/*
 * Supplies the hand-written codecs and constants that AutoRegistry puts ahead of the scanned
 * codecs. Almost every codec is built by the codec helper from a writer lambda and a reader
 * lambda. Each reader must consume values in exactly the order its writer produced them. Nested
 * values go back through the context, so whichever codec handles their class writes them.
 * Collections share helpers that prefix a count. Records use record, which derives both directions
 * from the record's components by reflection.
 */
package com.google.devtools.build.lib.skyframe.serialization;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableClassToInstanceMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Ordering;
import com.google.common.collect.Table;
import com.google.devtools.build.lib.analysis.ConfiguredAspect;
import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;
import com.google.devtools.build.lib.analysis.ServerDirectories;
import com.google.devtools.build.lib.analysis.config.BuildConfiguration;
import com.google.devtools.build.lib.analysis.config.ConfigMatchingProvider;
import com.google.devtools.build.lib.analysis.config.FragmentClassSet;
import com.google.devtools.build.lib.actions.Artifact.DerivedArtifact;
import com.google.devtools.build.lib.actions.Artifact.SourceArtifact;
import com.google.devtools.build.lib.actions.Artifact.SpecialArtifact;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.analysis.buildinfo.BuildInfoKey;
import com.google.devtools.build.lib.bazel.bzlmod.AttributeValues;
import com.google.devtools.build.lib.bazel.bzlmod.InterimModule;
import com.google.devtools.build.lib.pkgcache.TestFilter;
import com.google.devtools.build.lib.util.DetailedExitCode;
import com.google.devtools.build.lib.events.Event;
import com.google.devtools.build.lib.packages.Aspect;
import com.google.devtools.build.lib.packages.Attribute;
import com.google.devtools.build.lib.packages.InputFile;
import com.google.devtools.build.lib.packages.MacroInstance;
import com.google.devtools.build.lib.rules.cpp.CcInfo;
import com.google.devtools.build.lib.packages.Package;
import com.google.devtools.build.lib.packages.PackagePiece;
import com.google.devtools.build.lib.packages.PackagePieceIdentifier;
import com.google.devtools.build.lib.packages.Rule;
import com.google.devtools.build.lib.packages.Target;
import com.google.devtools.build.lib.packages.Type;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.BzlLoadValue;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import com.google.devtools.build.lib.skyframe.GlobsValue;
import com.google.devtools.build.lib.skyframe.TargetPatternValue;
import com.google.devtools.build.lib.skyframe.ToolchainContextKey;
import com.google.devtools.build.lib.skyframe.config.NativeAndSyralixFlags;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.Path;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Message;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.RecordComponent;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import net.syralix.java.eval.EvalException;
import net.syralix.java.eval.SyralixSemantics;
import net.syralix.java.eval.Dict;
import net.syralix.java.syntax.Location;

/**
 * The codecs for the JDK, Guava and protobuf types that the program's codecs write, and for the
 * core types that have no generated codec.
 */
final class BuiltinCodecs {
  private BuiltinCodecs() {}

  /** Classes whose subclasses are written by the class's codec. */
  static final ImmutableSet<Class<?>> SUBCLASSES_ALLOWED =
      ImmutableSet.of(
          Enum.class,
          AbstractMessage.class,
          com.google.common.base.Optional.class,
          ImmutableList.class,
          ImmutableSet.class,
          ImmutableSortedSet.class,
          ImmutableBiMap.class,
          ImmutableMap.class,
          ImmutableSortedMap.class,
          ImmutableListMultimap.class,
          ImmutableSetMultimap.class,
          ImmutableTable.class);

  /** Values written as constants. */
  static final ImmutableList<Object> CONSTANTS =
      ImmutableList.of(
          Ordering.natural(),
          Comparator.naturalOrder(),
          Optional.empty(),
          com.google.common.base.Optional.absent(),
          Type.STRING,
          Type.BOOLEAN,
          Type.LABEL);

  /**
   * Returns a new list on each call. Many readers below pass several c.deserialize(i) calls
   * straight into one constructor or factory. Java evaluates arguments left to right, so those
   * reads happen in the same order as the writer's serialize calls, and reordering either side
   * breaks the pairing.
   */
  static ImmutableList<ObjectCodec<?>> codecs() {
    // Signed integers use zigzag varints, so small negative numbers stay short; char uses an
    // unsigned varint, and doubles and floats are fixed width. Short and Byte are widened to int
    // on write and narrowed back by a cast on read, and a value written this way always fits.
    return ImmutableList.of(
        StringCodecs.asciiOptimized(),
        codec(Boolean.class, (c, v, o) -> o.writeBoolNoTag(v), (c, i) -> i.readBool()),
        codec(Integer.class, (c, v, o) -> o.writeSInt32NoTag(v), (c, i) -> i.readSInt32()),
        codec(Long.class, (c, v, o) -> o.writeSInt64NoTag(v), (c, i) -> i.readSInt64()),
        codec(Short.class, (c, v, o) -> o.writeSInt32NoTag(v), (c, i) -> (short) i.readSInt32()),
        codec(Byte.class, (c, v, o) -> o.writeSInt32NoTag(v), (c, i) -> (byte) i.readSInt32()),
        codec(Character.class, (c, v, o) -> o.writeUInt32NoTag(v), (c, i) -> (char) i.readUInt32()),
        codec(Double.class, (c, v, o) -> o.writeDoubleNoTag(v), (c, i) -> i.readDouble()),
        codec(Float.class, (c, v, o) -> o.writeFloatNoTag(v), (c, i) -> i.readFloat()),
        codec(byte[].class, (c, v, o) -> o.writeByteArrayNoTag(v), (c, i) -> i.readByteArray()),
        codec(ByteString.class, (c, v, o) -> o.writeBytesNoTag(v), (c, i) -> i.readBytes()),
        codec(
            Class.class,
            (c, v, o) -> c.serialize(v.getName(), o),
            (c, i) -> {
              // The writer sent the name through the context, so it is read back through the
              // context too.
              String name = c.deserialize(i);
              // Class.forName cannot load primitive names such as int, so those are resolved
              // first; forPrimitiveName gives null for any other name.
              Class<?> primitive = Class.forPrimitiveName(name);
              // Loaded without running static initializers; the Object bound accepts every class.
              return primitive != null ? primitive : loadClass(name, Object.class);
            }),
        codec(
            Enum.class,
            (c, v, o) -> {
              // Uses getDeclaringClass rather than getClass, so a constant with its own body is
              // written under its enum type and found again by that name.
              c.serialize(v.getDeclaringClass().getName(), o);
              // Only the ordinal is written, so a stored value is read back correctly only while
              // the enum's constants keep their declaration order.
              o.writeUInt32NoTag(v.ordinal());
            },
            (c, i) -> {
              Enum<?>[] values = loadClass(c.deserialize(i), Enum.class).getEnumConstants();
              int ordinal = i.readUInt32();
              // readUInt32 returns an int, so a stored value above Integer.MAX_VALUE comes back
              // negative, which is why both bounds are checked. Example: for an enum of three
              // constants, ordinal 3 fails here instead of as an array index error.
              if (ordinal < 0 || ordinal >= values.length) {
                throw new SerializationException("No enum constant " + ordinal);
              }
              return values[ordinal];
            }),
        codec(
            AbstractMessage.class,
            (c, v, o) -> {
              // The concrete message class name goes first, because the reader needs it to find a
              // parser.
              c.serialize(v.getClass().getName(), o);
              // Then the message's wire-format bytes, length-prefixed.
              o.writeBytesNoTag(v.toByteString());
            },
            (c, i) -> {
              Class<? extends AbstractMessage> type = loadClass(c.deserialize(i), AbstractMessage.class);
              try {
                // Each generated message class has a static getDefaultInstance, and its parser
                // rebuilds the message from the bytes.
                Message prototype = (Message) type.getMethod("getDefaultInstance").invoke(null);
                return (AbstractMessage) prototype.getParserForType().parseFrom(i.readBytes());
              } catch (ReflectiveOperationException e) {
                // Covers a getDefaultInstance method that is missing or can't be reached, and an
                // exception thrown by it.
                throw new SerializationException("Can't parse " + type.getName(), e);
              }
            }),
        codec(
            Optional.class,
            (c, v, o) -> c.serialize(v.orElse(null), o),
            (c, i) -> Optional.ofNullable(c.deserialize(i))),
        codec(
            com.google.common.base.Optional.class,
            (c, v, o) -> c.serialize(v.orNull(), o),
            (c, i) -> com.google.common.base.Optional.fromNullable(c.deserialize(i))),
        codec(
            ImmutableList.class,
            BuiltinCodecs::writeElements,
            (c, i) -> ImmutableList.copyOf(readList(c, i))),
        codec(
            ImmutableSet.class,
            BuiltinCodecs::writeElements,
            (c, i) -> ImmutableSet.copyOf(readList(c, i))),
        codec(
            ImmutableSortedSet.class,
            (c, v, o) -> {
              // The comparator goes first so the reader has it before building the set. It is
              // written through the context, and the natural orderings are listed in CONSTANTS.
              c.serialize(v.comparator(), o);
              writeElements(c, v, o);
            },
            (c, i) -> {
              Comparator<Object> comparator = c.deserialize(i);
              // copyOf sorts again with the comparator and keeps one of any elements it finds
              // equal.
              return ImmutableSortedSet.copyOf(comparator, readList(c, i));
            }),
        codec(
            ImmutableMap.class,
            (c, v, o) -> writeEntries(c, v.entrySet(), o),
            (c, i) -> ImmutableMap.copyOf(readEntries(c, i))),
        codec(
            ImmutableBiMap.class,
            (c, v, o) -> writeEntries(c, v.entrySet(), o),
            (c, i) -> ImmutableBiMap.copyOf(readEntries(c, i))),
        codec(
            ImmutableSortedMap.class,
            (c, v, o) -> {
              // Same layout as the sorted set: the comparator, then the count and the entries.
              c.serialize(v.comparator(), o);
              writeEntries(c, v.entrySet(), o);
            },
            (c, i) -> {
              Comparator<Object> comparator = c.deserialize(i);
              // Guava throws if two keys compare equal under the comparator.
              return ImmutableSortedMap.copyOf(readEntries(c, i), comparator);
            }),
        codec(
            ImmutableListMultimap.class,
            (c, v, o) -> writeEntries(c, v.entries(), o),
            (c, i) -> ImmutableListMultimap.copyOf(readEntries(c, i))),
        codec(
            ImmutableSetMultimap.class,
            (c, v, o) -> writeEntries(c, v.entries(), o),
            (c, i) -> ImmutableSetMultimap.copyOf(readEntries(c, i))),
        codec(ArrayList.class, BuiltinCodecs::writeElements, (c, i) -> readList(c, i)),
        codec(HashSet.class, BuiltinCodecs::writeElements, (c, i) -> new HashSet<>(readList(c, i))),
        codec(
            LinkedHashSet.class,
            BuiltinCodecs::writeElements,
            (c, i) -> new LinkedHashSet<>(readList(c, i))),
        codec(
            HashMap.class,
            (c, v, o) -> writeEntries(c, v.entrySet(), o),
            (c, i) -> putAll(new HashMap<>(), readEntries(c, i))),
        codec(
            LinkedHashMap.class,
            (c, v, o) -> writeEntries(c, v.entrySet(), o),
            (c, i) -> putAll(new LinkedHashMap<>(), readEntries(c, i))),
        new NestedSetCodec<>(),
        InterimModule.CODEC,
        codec(Aspect.class, (c, v, o) -> c.serialize(v.getDescriptor(), o), (c, i) -> Aspect.of(c.deserialize(i))),
        codec(JavaIoFileSystem.class, (c, v, o) -> {}, (c, i) -> new JavaIoFileSystem()),
        codec(
            PackageIdentifier.class,
            (c, v, o) -> {
              // Repository then package path; the reader passes both reads to create in that
              // order.
              c.serialize(v.getRepository(), o);
              c.serialize(v.getPackageFragment(), o);
            },
            (c, i) -> PackageIdentifier.create(c.deserialize(i), c.deserialize(i))),
        codec(
            Root.class,
            (c, v, o) -> c.serialize(v.isAbsolute() ? null : v.asPath(), o),
            (c, i) -> {
              // A null here is the absolute root, written as null above; any other value is the
              // root's path.
              Path path = c.deserialize(i);
              return path == null ? Root.absoluteRoot() : Root.fromPath(path);
            }),
        codec(
            RootedPath.class,
            (c, v, o) -> {
              c.serialize(v.getRoot(), o);
              c.serialize(v.getRootRelativePath(), o);
            },
            (c, i) -> RootedPath.toRootedPath(c.deserialize(i), c.deserialize(i))),
        codec(
            SourceArtifact.class,
            (c, v, o) -> {
              // Root, exec path and owner, read back in the same order as SourceArtifact.create's
              // arguments.
              c.serialize(v.getRoot(), o);
              c.serialize(v.getExecPath(), o);
              c.serialize(v.getArtifactOwner(), o);
            },
            (c, i) -> SourceArtifact.create(c.deserialize(i), c.deserialize(i), c.deserialize(i))),
        codec(
            DerivedArtifact.class,
            (c, v, o) -> {
              c.serialize(v.getRoot(), o);
              c.serialize(v.getExecPath(), o);
              // A derived artifact writes the key of its generating action where a source artifact
              // writes its owner.
              c.serialize(v.getGeneratingActionKey(), o);
            },
            (c, i) -> DerivedArtifact.create(c.deserialize(i), c.deserialize(i), c.deserialize(i))),
        codec(
            SpecialArtifact.class,
            (c, v, o) -> {
              c.serialize(v.getRoot(), o);
              c.serialize(v.getExecPath(), o);
              c.serialize(v.getGeneratingActionKey(), o);
              // The special artifact's type is a fourth value, written after the same three as for
              // a derived artifact.
              c.serialize(v.getSpecialArtifactType(), o);
            },
            (c, i) ->
                SpecialArtifact.create(
                    c.deserialize(i), c.deserialize(i), c.deserialize(i), c.deserialize(i))),
        codec(
            RepositoryMapping.class,
            (c, v, o) -> {
              c.serialize(v.entries(), o);
              c.serialize(v.ownerRepo(), o);
            },
            (c, i) -> RepositoryMapping.create(c.deserialize(i), c.deserialize(i))),
        codec(
            InputFile.class,
            (c, v, o) -> c.serialize(v.label(), o),
            (c, i) -> new InputFile(c.deserialize(i))),
        codec(
            Rule.class,
            (c, v, o) -> {
              // Label, rule class and attribute values, matching the three constructor arguments
              // read below.
              c.serialize(v.label(), o);
              c.serialize(v.ruleClass(), o);
              c.serialize(v.attributeValues(), o);
            },
            (c, i) -> new Rule(c.deserialize(i), c.deserialize(i), c.deserialize(i))),
        codec(
            Package.class,
            (c, v, o) -> {
              c.serialize(v.getMetadata(), o);
              // Targets are written as a list of the target map's values in its iteration order.
              // The reader hands that list to Package.create along with the metadata.
              c.serialize(v.getTargets().values().asList(), o);
            },
            (c, i) -> Package.create(c.deserialize(i), c.<ImmutableList<Target>>deserialize(i))),
        codec(
            PackagePiece.ForMacro.class,
            (c, v, o) -> {
              c.serialize(v.getMetadata(), o);
              // Same as for Package, plus the macro name, written between the metadata and the
              // targets.
              c.serialize(v.getMacroName(), o);
              c.serialize(v.getTargets().values().asList(), o);
            },
            (c, i) ->
                PackagePiece.ForMacro.create(
                    c.deserialize(i), c.deserialize(i), c.<ImmutableList<Target>>deserialize(i))),
        codec(
            ImmutableClassToInstanceMap.class,
            (c, v, o) -> c.serialize(ImmutableMap.copyOf(v), o),
            (c, i) -> ImmutableClassToInstanceMap.copyOf(c.<ImmutableMap<Class<?>, ?>>deserialize(i))),
        codec(
            CcInfo.class,
            (c, v, o) -> c.serialize(v.getCcCompilationContext(), o),
            (c, i) -> new CcInfo(c.deserialize(i))),
        codec(
            FragmentClassSet.class,
            (c, v, o) -> c.serialize(v.fragments().asList(), o),
            (c, i) -> FragmentClassSet.of(c.deserialize(i))),
        codec(
            BuildConfiguration.class,
            (c, v, o) -> c.serialize(v.getOptions(), o),
            (c, i) -> new BuildConfiguration(c.deserialize(i))),
        codec(
            ConfiguredTargetKey.class,
            (c, v, o) -> {
              c.serialize(v.getLabel(), o);
              c.serialize(v.getConfigurationKey(), o);
            },
            (c, i) -> ConfiguredTargetKey.create(c.deserialize(i), c.deserialize(i))),
        codec(
            BzlLoadValue.Key.class,
            (c, v, o) -> c.serialize(v.getLabel(), o),
            (c, i) -> BzlLoadValue.Key.create(c.deserialize(i))),
        codec(
            GlobsValue.GlobRequest.class,
            (c, v, o) -> {
              c.serialize(v.pattern(), o);
              c.serialize(v.globOperation(), o);
            },
            (c, i) -> new GlobsValue.GlobRequest(c.deserialize(i), c.deserialize(i))),
        codec(
            TargetPatternValue.TargetPatternKey.class,
            (c, v, o) -> c.serialize(v.pattern(), o),
            (c, i) -> TargetPatternValue.TargetPatternKey.create(c.deserialize(i))),
        codec(
            EvalException.class,
            (c, v, o) -> c.serialize(v.getMessage(), o),
            (c, i) -> new EvalException(c.deserialize(i))),
        codec(
            SyralixSemantics.class,
            (c, v, o) -> c.serialize(v.flags(), o),
            (c, i) -> SyralixSemantics.of(c.deserialize(i))),
        record(TestFilter.class),
        record(BuildInfoKey.class),
        record(PackagePieceIdentifier.class),
        record(MacroInstance.class),
        record(Package.Declarations.class),
        record(DetailedExitCode.class),
        record(AttributeValues.class),
        codec(
            ImmutableTable.class,
            (c, v, o) -> {
              // Cell count first, then the row key, column key and value of each cell.
              o.writeInt32NoTag(v.size());
              for (Object cell : v.cellSet()) {
                Table.Cell<?, ?, ?> tableCell = (Table.Cell<?, ?, ?>) cell;
                c.serialize(tableCell.getRowKey(), o);
                c.serialize(tableCell.getColumnKey(), o);
                c.serialize(tableCell.getValue(), o);
              }
            },
            (c, i) -> {
              ImmutableTable.Builder<Object, Object, Object> table = ImmutableTable.builder();
              // Counts down from the stored size, so a size of zero or less adds no cells.
              for (int size = i.readInt32(); size > 0; size--) {
                table.put(c.deserialize(i), c.deserialize(i), c.deserialize(i));
              }
              // buildOrThrow rejects two cells with the same row and column.
              return table.buildOrThrow();
            }),
        codec(
            Location.class,
            (c, v, o) -> {
              c.serialize(v.file(), o);
              // Line and column are written as plain int32 varints after the file, and read back
              // as the last two arguments of fromFileLineColumn.
              o.writeInt32NoTag(v.line());
              o.writeInt32NoTag(v.column());
            },
            (c, i) -> Location.fromFileLineColumn(c.deserialize(i), i.readInt32(), i.readInt32())),
        codec(
            Event.class,
            (c, v, o) -> {
              c.serialize(v.location(), o);
              c.serialize(v.message(), o);
            },
            (c, i) -> new Event(c.deserialize(i), c.deserialize(i))),
        codec(
            Dict.class,
            (c, v, o) -> c.serialize(v.contents(), o),
            (c, i) -> Dict.immutableCopyOf(c.<ImmutableMap<?, ?>>deserialize(i))),
        codec(
            NativeAndSyralixFlags.class,
            (c, v, o) -> {
              c.serialize(v.nativeFlags(), o);
              // Native flags first, then Syralix flags, matching the constructor's argument order.
              c.serialize(v.syralixFlags(), o);
            },
            (c, i) -> new NativeAndSyralixFlags(c.deserialize(i), c.deserialize(i))),
        codec(
            Label.PackageContext.class,
            (c, v, o) -> {
              c.serialize(v.packageIdentifier(), o);
              c.serialize(v.repoMapping(), o);
            },
            (c, i) -> new Label.PackageContext(c.deserialize(i), c.deserialize(i))),
        codec(
            PackageSpecificationProvider.class,
            (c, v, o) -> c.serialize(v.getPackageSpecifications(), o),
            (c, i) -> new PackageSpecificationProvider(c.deserialize(i))),
        codec(
            ConfiguredAspect.class,
            (c, v, o) -> c.serialize(v.getProviders(), o),
            (c, i) -> new ConfiguredAspect(c.deserialize(i))),
        codec(
            ConfigMatchingProvider.class,
            (c, v, o) -> {
              c.serialize(v.label(), o);
              c.serialize(v.result(), o);
            },
            (c, i) -> new ConfigMatchingProvider(c.deserialize(i), c.deserialize(i))),
        codec(
            ServerDirectories.class,
            (c, v, o) -> {
              c.serialize(v.getInstallBase(), o);
              c.serialize(v.getOutputBase(), o);
            },
            (c, i) -> new ServerDirectories(c.deserialize(i), c.deserialize(i))),
        codec(
            ToolchainContextKey.class,
            (c, v, o) -> {
              c.serialize(v.configurationKey(), o);
              c.serialize(v.toolchainTypes(), o);
            },
            (c, i) -> new ToolchainContextKey(c.deserialize(i), c.deserialize(i))),
        codec(
            Method.class,
            (c, v, o) -> {
              // A method is written as its declaring class, name and parameter types, which
              // together select one declared method.
              c.serialize(v.getDeclaringClass(), o);
              c.serialize(v.getName(), o);
              c.serialize(ImmutableList.copyOf(v.getParameterTypes()), o);
            },
            (c, i) -> {
              Class<?> owner = c.deserialize(i);
              String name = c.deserialize(i);
              ImmutableList<Class<?>> parameters = c.deserialize(i);
              try {
                // getDeclaredMethod searches only the owner's own methods, which fits writing
                // getDeclaringClass as the owner.
                return owner.getDeclaredMethod(name, parameters.toArray(new Class<?>[0]));
              } catch (NoSuchMethodException e) {
                throw new SerializationException("No method " + name + " in " + owner, e);
              }
            }),
        codec(
            Attribute.ImmutableAttributeFactory.class,
            (c, v, o) -> {
              // Type, doc, property flags and default value, in the constructor's argument order.
              c.serialize(v.type(), o);
              c.serialize(v.doc(), o);
              c.serialize(v.propertyFlags(), o);
              c.serialize(v.defaultValue(), o);
            },
            (c, i) ->
                new Attribute.ImmutableAttributeFactory(
                    c.deserialize(i), c.deserialize(i), c.deserialize(i), c.deserialize(i))));
  }

  /**
   * Writes the count, then each element in the collection's iteration order; lists, sets and the
   * mutable collections all share it.
   */
  private static void writeElements(
      SerializationContext context, Collection<?> elements, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    codedOut.writeInt32NoTag(elements.size());
    for (Object element : elements) {
      context.serialize(element, codedOut);
    }
  }

  private static ArrayList<Object> readList(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ArrayList<Object> elements = new ArrayList<>();
    // A count of zero or less leaves the list empty.
    int size = codedIn.readInt32();
    for (int i = 0; i < size; i++) {
      elements.add(context.deserialize(codedIn));
    }
    return elements;
  }

  /**
   * Maps and multimaps share it; a multimap writes one entry per key-value pair, so a key with two
   * values appears twice.
   */
  private static void writeEntries(
      SerializationContext context,
      Collection<? extends Map.Entry<?, ?>> entries,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    codedOut.writeInt32NoTag(entries.size());
    for (Map.Entry<?, ?> entry : entries) {
      context.serialize(entry.getKey(), codedOut);
      context.serialize(entry.getValue(), codedOut);
    }
  }

  /** Reads entries in order, repeated keys kept. */
  private static ImmutableList<Map.Entry<Object, Object>> readEntries(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList.Builder<Map.Entry<Object, Object>> entries = ImmutableList.builder();
    int size = codedIn.readInt32();
    for (int i = 0; i < size; i++) {
      // The key is read into a local first so it is consumed before its value.
      Object key = context.deserialize(codedIn);
      entries.add(new AbstractMap.SimpleImmutableEntry<>(key, context.deserialize(codedIn)));
    }
    return entries.build();
  }

  /**
   * Later entries overwrite earlier ones with the same key, so a duplicate key keeps its last
   * value.
   */
  private static <M extends Map<Object, Object>> M putAll(
      M map, ImmutableList<Map.Entry<Object, Object>> entries) {
    entries.forEach(e -> map.put(e.getKey(), e.getValue()));
    return map;
  }

  /**
   * Loads without initialization through this class's loader and checks the type. Example:
   * loadClass of java.lang.String with Enum.class fails the asSubclass check and becomes a
   * SerializationException.
   */
  private static <T> Class<? extends T> loadClass(String name, Class<T> parent)
      throws SerializationException {
    try {
      return Class.forName(name, false, BuiltinCodecs.class.getClassLoader()).asSubclass(parent);
    } catch (ClassNotFoundException | ClassCastException e) {
      throw new SerializationException("No " + parent.getSimpleName() + " class " + name, e);
    }
  }

  /** A codec that writes a record's components in order and reads them into its constructor. */
  private static <T extends Record> ObjectCodec<T> record(Class<T> type) {
    // getRecordComponents returns components in declaration order, which is also the parameter
    // order of the canonical constructor.
    RecordComponent[] components = type.getRecordComponents();
    Constructor<T> constructor;
    try {
      // Finds the canonical constructor by the component types. A lookup failure is thrown from
      // codecs() itself, before anything is written.
      constructor =
          type.getDeclaredConstructor(
              Arrays.stream(components).map(RecordComponent::getType).toArray(Class<?>[]::new));
    } catch (NoSuchMethodException e) {
      throw new IllegalStateException(e);
    }
    return codec(
        type,
        (c, v, o) -> {
          for (RecordComponent component : components) {
            // Each value comes from the component's accessor and is written by whichever codec
            // handles its runtime class.
            c.serialize(reflect(() -> component.getAccessor().invoke(v)), o);
          }
        },
        (c, i) -> {
          Object[] args = new Object[components.length];
          for (int k = 0; k < args.length; k++) {
            args[k] = c.deserialize(i);
          }
          // Arguments are read in component order, matching the writer, then passed to the
          // canonical constructor.
          return reflect(() -> constructor.newInstance(args));
        });
  }

  private interface Reflective<T> {
    T call() throws ReflectiveOperationException;
  }

  /**
   * Wraps reflective failures as SerializationException, including an exception thrown inside an
   * accessor or constructor, which arrives as InvocationTargetException.
   */
  private static <T> T reflect(Reflective<T> call) throws SerializationException {
    try {
      return call.call();
    } catch (ReflectiveOperationException e) {
      throw new SerializationException("Can't reach a record's members", e);
    }
  }

  private interface Writer<T> {
    void write(SerializationContext context, T value, CodedOutputStream codedOut)
        throws SerializationException, IOException;
  }

  private interface Reader<T> {
    T read(DeserializationContext context, CodedInputStream codedIn)
        throws SerializationException, IOException;
  }

  /**
   * Adapts a writer and reader pair to ObjectCodec for the given class; every other ObjectCodec
   * method keeps its default.
   */
  private static <T> ObjectCodec<T> codec(Class<T> type, Writer<T> writer, Reader<T> reader) {
    return new ObjectCodec<T>() {
      @Override
      public Class<T> getEncodedClass() {
        return type;
      }

      @Override
      public void serialize(SerializationContext context, T obj, CodedOutputStream codedOut)
          throws SerializationException, IOException {
        writer.write(context, obj, codedOut);
      }

      @Override
      public T deserialize(DeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
        return reader.read(context, codedIn);
      }
    };
  }
}
