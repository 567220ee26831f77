/*
 * Encodes a JavaSourceInfoProvider as seven fields in a fixed order and rebuilds it through its
 * seven-argument constructor. The constructor resolves each field's offset once, and serialize
 * reads the fields through UnsafeProvider. Each field is written behind a presence flag: four
 * Artifact collections as a count plus elements, the resources map as a count plus key and value
 * pairs, the processor names as a count plus individually flagged strings, and the processor path
 * through NestedSetCodec. deserialize must read the identical sequence, so adding, removing or
 * reordering a field needs matching changes on both sides.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** AutoCodec for {@link com.google.devtools.build.lib.rules.java.JavaSourceInfoProvider}. */
class JavaSourceInfoProvider_AutoCodec implements ObjectCodec<JavaSourceInfoProvider> {
  /**
   * Offsets for the seven JavaSourceInfoProvider fields; they are filled in by the constructor and
   * used only by serialize, since deserialize goes through the JavaSourceInfoProvider constructor
   * instead.
   */
  private final long sourceFiles_offset;
  private final long sourceJars_offset;
  private final long jarFiles_offset;
  private final long sourceJarsForJarFiles_offset;
  private final long resources_offset;
  private final long processorNames_offset;
  private final long processorPath_offset;
  JavaSourceInfoProvider_AutoCodec() {
    try {
      Class<?> fieldClass = JavaSourceInfoProvider.class;
      // Each lookup is by declared field name, so renaming a field in JavaSourceInfoProvider makes
      // codec construction fail with IllegalStateException.
      sourceFiles_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("sourceFiles"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
    try {
      Class<?> fieldClass = JavaSourceInfoProvider.class;
      sourceJars_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("sourceJars"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
    try {
      Class<?> fieldClass = JavaSourceInfoProvider.class;
      jarFiles_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("jarFiles"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
    try {
      Class<?> fieldClass = JavaSourceInfoProvider.class;
      sourceJarsForJarFiles_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("sourceJarsForJarFiles"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
    try {
      Class<?> fieldClass = JavaSourceInfoProvider.class;
      resources_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("resources"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
    try {
      Class<?> fieldClass = JavaSourceInfoProvider.class;
      processorNames_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("processorNames"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
    try {
      Class<?> fieldClass = JavaSourceInfoProvider.class;
      processorPath_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("processorPath"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
  }
  /**
   * Writes sourceFiles, sourceJars, jarFiles, sourceJarsForJarFiles, resources, processorNames and
   * processorPath in that order, each starting with a boolean that is false when the field is
   * null.
   */
  @Override
  public void serialize(SerializationContext context, JavaSourceInfoProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
    Collection<Artifact> sourceFiles = (Collection<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceFiles_offset);
    if (sourceFiles != null) {
      codedOut.writeBoolNoTag(true);
      // The count written ahead of the elements becomes deserialize's loop bound; elements are
      // passed to the context as they are, with no per-element flag.
      codedOut.writeInt32NoTag(Iterables.size(sourceFiles));
      for (Artifact elt : sourceFiles) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Collection<Artifact> sourceJars = (Collection<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceJars_offset);
    if (sourceJars != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(sourceJars));
      for (Artifact elt : sourceJars) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Collection<Artifact> jarFiles = (Collection<Artifact>) UnsafeProvider.getInstance().getObject(input, jarFiles_offset);
    if (jarFiles != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(jarFiles));
      for (Artifact elt : jarFiles) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Collection<Artifact> sourceJarsForJarFiles = (Collection<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceJarsForJarFiles_offset);
    if (sourceJarsForJarFiles != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(sourceJarsForJarFiles));
      for (Artifact elt : sourceJarsForJarFiles) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Map<PathFragment, Artifact> resources = (Map<PathFragment, Artifact>) UnsafeProvider.getInstance().getObject(input, resources_offset);
    if (resources != null) {
      codedOut.writeBoolNoTag(true);
      // Entries are written as key then value in the map's iteration order, and the LinkedHashMap
      // built by deserialize reproduces that order. For example, a map with two entries writes
      // true, 2, key1, value1, key2, value2.
      codedOut.writeInt32NoTag(resources.size());
      for (Map.Entry<PathFragment, Artifact> entry : resources.entrySet()) {
        context.serialize(entry.getKey(), codedOut);
        context.serialize(entry.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Collection<String> processorNames = (Collection<String>) UnsafeProvider.getInstance().getObject(input, processorNames_offset);
    if (processorNames != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(processorNames));
      for (String elt : processorNames) {
        // Unlike the Artifact elements, each name carries its own flag because it is written with
        // StringCodecs directly rather than through the context, so a null name is recorded as a
        // single false.
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> processorPath = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, processorPath_offset);
    if (processorPath != null) {
      codedOut.writeBoolNoTag(true);
      // The presence flag written just before the set is what lets deserialize leave processorPath
      // null without asking NestedSetCodec to read anything.
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, processorPath, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  /**
   * Reads the seven values in the order serialize wrote them and passes them to the
   * JavaSourceInfoProvider constructor, whose parameter order must match.
   */
  @Override
  @SuppressWarnings("unchecked")
  public JavaSourceInfoProvider deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Collection<Artifact> sourceFiles_;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> sourceFilesBuilder = new ImmutableList.Builder<>();
      // A count of zero leaves the loop unrun and gives an empty list, kept apart from the null
      // case by the flag read just before.
      int sourceFilesSize = codedIn.readInt32();
      // Stays null while every element so far is non-null; it is created only once a null element
      // appears, because ImmutableList.Builder does not accept nulls.
      ArrayList<Artifact> sourceFilesBuilderContents = null;
      for (int i = 0; i < sourceFilesSize; i++) {
        Artifact sourceFilesElt = (Artifact) context.deserialize(codedIn);
        if (sourceFilesElt == null && sourceFilesBuilderContents == null) {
          // On the first null, copies what the builder holds so far into an ArrayList, which then
          // receives every remaining element, null or not. For example, elements a, null, b put a
          // in the builder, switch to a list [a] at the null, and end as [a, null, b].
          sourceFilesBuilderContents = new ArrayList<>(sourceFilesBuilder.build());
        }
        if (sourceFilesBuilderContents == null) {
          sourceFilesBuilder.add(sourceFilesElt);
        } else {
          sourceFilesBuilderContents.add(sourceFilesElt);
        }
      }
      // Without any null the result is an ImmutableList; with one it is an unmodifiable view of
      // the ArrayList, so either way the constructor gets a read-only list in the written order.
      sourceFiles_ = (sourceFilesBuilderContents == null) ? sourceFilesBuilder.build() : Collections.unmodifiableList(sourceFilesBuilderContents);
    } else {
      sourceFiles_ = null;
    }
    Collection<Artifact> sourceJars_;
    // sourceJars, and below it jarFiles and sourceJarsForJarFiles, are read with the same scheme
    // as sourceFiles, including the fallback to an ArrayList when a null element turns up.
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> sourceJarsBuilder = new ImmutableList.Builder<>();
      int sourceJarsSize = codedIn.readInt32();
      ArrayList<Artifact> sourceJarsBuilderContents = null;
      for (int i = 0; i < sourceJarsSize; i++) {
        Artifact sourceJarsElt = (Artifact) context.deserialize(codedIn);
        if (sourceJarsElt == null && sourceJarsBuilderContents == null) {
          sourceJarsBuilderContents = new ArrayList<>(sourceJarsBuilder.build());
        }
        if (sourceJarsBuilderContents == null) {
          sourceJarsBuilder.add(sourceJarsElt);
        } else {
          sourceJarsBuilderContents.add(sourceJarsElt);
        }
      }
      sourceJars_ = (sourceJarsBuilderContents == null) ? sourceJarsBuilder.build() : Collections.unmodifiableList(sourceJarsBuilderContents);
    } else {
      sourceJars_ = null;
    }
    Collection<Artifact> jarFiles_;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> jarFilesBuilder = new ImmutableList.Builder<>();
      int jarFilesSize = codedIn.readInt32();
      ArrayList<Artifact> jarFilesBuilderContents = null;
      for (int i = 0; i < jarFilesSize; i++) {
        Artifact jarFilesElt = (Artifact) context.deserialize(codedIn);
        if (jarFilesElt == null && jarFilesBuilderContents == null) {
          jarFilesBuilderContents = new ArrayList<>(jarFilesBuilder.build());
        }
        if (jarFilesBuilderContents == null) {
          jarFilesBuilder.add(jarFilesElt);
        } else {
          jarFilesBuilderContents.add(jarFilesElt);
        }
      }
      jarFiles_ = (jarFilesBuilderContents == null) ? jarFilesBuilder.build() : Collections.unmodifiableList(jarFilesBuilderContents);
    } else {
      jarFiles_ = null;
    }
    Collection<Artifact> sourceJarsForJarFiles_;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> sourceJarsForJarFilesBuilder = new ImmutableList.Builder<>();
      int sourceJarsForJarFilesSize = codedIn.readInt32();
      ArrayList<Artifact> sourceJarsForJarFilesBuilderContents = null;
      for (int i = 0; i < sourceJarsForJarFilesSize; i++) {
        Artifact sourceJarsForJarFilesElt = (Artifact) context.deserialize(codedIn);
        if (sourceJarsForJarFilesElt == null && sourceJarsForJarFilesBuilderContents == null) {
          sourceJarsForJarFilesBuilderContents = new ArrayList<>(sourceJarsForJarFilesBuilder.build());
        }
        if (sourceJarsForJarFilesBuilderContents == null) {
          sourceJarsForJarFilesBuilder.add(sourceJarsForJarFilesElt);
        } else {
          sourceJarsForJarFilesBuilderContents.add(sourceJarsForJarFilesElt);
        }
      }
      sourceJarsForJarFiles_ = (sourceJarsForJarFilesBuilderContents == null) ? sourceJarsForJarFilesBuilder.build() : Collections.unmodifiableList(sourceJarsForJarFilesBuilderContents);
    } else {
      sourceJarsForJarFiles_ = null;
    }
    Map<PathFragment, Artifact> resources_;
    if (codedIn.readBool()) {
      // The LinkedHashMap keeps entries in the order they were written; a key that repeats in the
      // stream overwrites the earlier value, leaving fewer entries than the count.
      LinkedHashMap<PathFragment, Artifact> resourcesBuilder = new LinkedHashMap<>();
      int resourcesSize = codedIn.readInt32();
      for (int i = 0; i < resourcesSize; i++) {
        PathFragment resourcesKey = (PathFragment) context.deserialize(codedIn);
        Artifact resourcesValue = (Artifact) context.deserialize(codedIn);
        resourcesBuilder.put(resourcesKey, resourcesValue);
      }
      // The map is passed on as built, without the unmodifiable wrapping used for the lists above.
      resources_ = resourcesBuilder;
    } else {
      resources_ = null;
    }
    Collection<String> processorNames_;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> processorNamesBuilder = new ImmutableList.Builder<>();
      int processorNamesSize = codedIn.readInt32();
      ArrayList<String> processorNamesBuilderContents = null;
      for (int i = 0; i < processorNamesSize; i++) {
        String processorNamesElt;
        // A false flag here is the per-name null marker written by serialize, and that null then
        // triggers the same ArrayList fallback as in the Artifact lists.
        if (codedIn.readBool()) {
          processorNamesElt = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        } else {
          processorNamesElt = null;
        }
        if (processorNamesElt == null && processorNamesBuilderContents == null) {
          processorNamesBuilderContents = new ArrayList<>(processorNamesBuilder.build());
        }
        if (processorNamesBuilderContents == null) {
          processorNamesBuilder.add(processorNamesElt);
        } else {
          processorNamesBuilderContents.add(processorNamesElt);
        }
      }
      processorNames_ = (processorNamesBuilderContents == null) ? processorNamesBuilder.build() : Collections.unmodifiableList(processorNamesBuilderContents);
    } else {
      processorNames_ = null;
    }
    NestedSet<Artifact> processorPath_;
    // The flag decides whether NestedSetCodec reads a set here or processorPath stays null.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      processorPath_ = nestedSetCodec.deserialize(context, codedIn);
    } else {
      processorPath_ = null;
    }
    return new JavaSourceInfoProvider(sourceFiles_, sourceJars_, jarFiles_, sourceJarsForJarFiles_, resources_, processorNames_, processorPath_);
  }
  @Override
  public Class<JavaSourceInfoProvider> getEncodedClass() {
    return JavaSourceInfoProvider.class;
  }
}
