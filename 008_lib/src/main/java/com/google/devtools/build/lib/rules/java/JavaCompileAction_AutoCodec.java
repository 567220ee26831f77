/*
 * Turns a Java compile action into a flat protobuf byte stream and builds an equal action back
 * from it, as an ObjectCodec. The constructor looks up, once, the memory offset of each private
 * field that has no public getter. serialize reads those fields through the offsets, plus tools,
 * execution info, progress message and runfiles supplier through getters, and writes them in one
 * fixed order. deserialize reads the same sequence into locals and hands them to the
 * JavaCompileAction constructor. The stream carries no field tags, so the read order must match
 * the write order exactly.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLine;
import com.google.devtools.build.lib.actions.RunfilesSupplier;
import com.google.devtools.build.lib.analysis.config.BuildConfiguration;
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
import java.util.List;
import java.util.Map;

/**
 * Keeps one field offset per private field that serialize reads directly; all are set in the
 * constructor and only read afterwards, so one instance can serve every call.
 */
class JavaCompileAction_AutoCodec implements ObjectCodec<JavaCompileAction> {
  /**
   * owner, inputs and outputs are declared on AbstractAction, so their offsets come from that
   * class; getDeclaredField on JavaCompileAction would not find inherited fields and would throw
   * NoSuchFieldException.
   */
  private final long owner_offset;
  private final long inputs_offset;
  private final long outputs_offset;
  /**
   * The remaining offsets belong to fields declared on JavaCompileAction itself.
   */
  private final long javaCompileCommandLine_offset;
  private final long commandLine_offset;
  private final long classDirectory_offset;
  private final long outputJar_offset;
  private final long classpathEntries_offset;
  private final long bootclasspathEntries_offset;
  private final long sourcePathEntries_offset;
  private final long extdirInputs_offset;
  private final long processorPath_offset;
  private final long processorNames_offset;
  private final long sourceJars_offset;
  private final long sourceFiles_offset;
  private final long javacOpts_offset;
  private final long directJars_offset;
  private final long strictJavaDeps_offset;
  private final long fixDepsTool_offset;
  private final long compileTimeDependencyArtifacts_offset;

  // Field offsets let serialize() read private fields directly without accessors.
  JavaCompileAction_AutoCodec() {
    // Each lookup wraps NoSuchFieldException in IllegalStateException, so construction fails at
    // once if any named field is not declared, and no codec exists with an offset left unset.
    try {
      owner_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractAction.class.getDeclaredField("outputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaCompileCommandLine_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("javaCompileCommandLine"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      commandLine_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("commandLine"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      classDirectory_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("classDirectory"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputJar_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("outputJar"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      classpathEntries_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("classpathEntries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      bootclasspathEntries_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("bootclasspathEntries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sourcePathEntries_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("sourcePathEntries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      extdirInputs_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("extdirInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      processorPath_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("processorPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      processorNames_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("processorNames"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sourceJars_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("sourceJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sourceFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("sourceFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javacOpts_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("javacOpts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      directJars_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("directJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      strictJavaDeps_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("strictJavaDeps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fixDepsTool_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaCompileAction.class.getDeclaredField("fixDepsTool"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compileTimeDependencyArtifacts_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  JavaCompileAction.class.getDeclaredField("compileTimeDependencyArtifacts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes every value in the order deserialize reads it. Nullable values get a leading boolean
   * presence flag and then their encoding only when present. Collections add an int32 element
   * count. Strings use the ASCII-optimized string codec, nested sets use NestedSetCodec, and any
   * other object is handed to the context.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context, JavaCompileAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // owner is written with no presence flag; the context alone decides how the value, including a
    // null one, is encoded.
    ActionOwner owner = (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
    context.serialize(owner, codedOut);
    // tools comes from the getter rather than an offset. A true flag is followed by the nested-set
    // encoding, and a false flag stands alone.
    if (input.getTools() != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      nestedSetCodec.serialize(context, (NestedSet<Artifact>) input.getTools(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> inputs =
        (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    if (inputs != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      nestedSetCodec.serialize(context, inputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // A list field is written as flag, count, then each element through the context, with no flag
    // per element. For three outputs the stream holds true, 3 and then three artifact encodings; a
    // null collection writes only false.
    Collection<Artifact> outputs =
        (Collection<Artifact>) UnsafeProvider.getInstance().getObject(input, outputs_offset);
    if (outputs != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(outputs));
      for (Artifact element : outputs) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The two command lines, the class directory and the output jar are written with no presence
    // flag, in this order. deserialize reads the same four back-to-back right after outputs.
    CommandLine javaCompileCommandLine =
        (CommandLine) UnsafeProvider.getInstance().getObject(input, javaCompileCommandLine_offset);
    context.serialize(javaCompileCommandLine, codedOut);
    CommandLine commandLine =
        (CommandLine) UnsafeProvider.getInstance().getObject(input, commandLine_offset);
    context.serialize(commandLine, codedOut);
    PathFragment classDirectory =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, classDirectory_offset);
    context.serialize(classDirectory, codedOut);
    Artifact outputJar =
        (Artifact) UnsafeProvider.getInstance().getObject(input, outputJar_offset);
    context.serialize(outputJar, codedOut);
    // classpathEntries and the other nested-set fields below use the same flag-then-NestedSetCodec
    // layout as tools and inputs.
    NestedSet<Artifact> classpathEntries =
        (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, classpathEntries_offset);
    if (classpathEntries != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      nestedSetCodec.serialize(context, classpathEntries, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // bootclasspathEntries, sourcePathEntries and extdirInputs share the counted-list layout used
    // for outputs.
    ImmutableList<Artifact> bootclasspathEntries =
        (ImmutableList<Artifact>) UnsafeProvider.getInstance().getObject(input, bootclasspathEntries_offset);
    if (bootclasspathEntries != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(bootclasspathEntries));
      for (Artifact element : bootclasspathEntries) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<Artifact> sourcePathEntries =
        (ImmutableList<Artifact>) UnsafeProvider.getInstance().getObject(input, sourcePathEntries_offset);
    if (sourcePathEntries != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(sourcePathEntries));
      for (Artifact element : sourcePathEntries) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<Artifact> extdirInputs =
        (ImmutableList<Artifact>) UnsafeProvider.getInstance().getObject(input, extdirInputs_offset);
    if (extdirInputs != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(extdirInputs));
      for (Artifact element : extdirInputs) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> processorPath =
        (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, processorPath_offset);
    if (processorPath != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      nestedSetCodec.serialize(context, processorPath, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Unlike artifact elements, each string element carries its own presence flag before its
    // encoding. For ["a", null] the stream holds true, 2, true, "a", false.
    List<String> processorNames =
        (List<String>) UnsafeProvider.getInstance().getObject(input, processorNames_offset);
    if (processorNames != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(processorNames));
      for (String element : processorNames) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // sourceJars is typed as a Collection here but encoded as a counted sequence, and the reader
    // rebuilds it as a list.
    Collection<Artifact> sourceJars =
        (Collection<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceJars_offset);
    if (sourceJars != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(sourceJars));
      for (Artifact element : sourceJars) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The set is written in its own iteration order, and the reader's ImmutableSet.Builder keeps
    // that first-seen order.
    ImmutableSet<Artifact> sourceFiles =
        (ImmutableSet<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceFiles_offset);
    if (sourceFiles != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(sourceFiles));
      for (Artifact element : sourceFiles) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // javacOpts uses the same per-element flagged string layout as processorNames.
    List<String> javacOpts =
        (List<String>) UnsafeProvider.getInstance().getObject(input, javacOpts_offset);
    if (javacOpts != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(javacOpts));
      for (String element : javacOpts) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> directJars =
        (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, directJars_offset);
    if (directJars != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      nestedSetCodec.serialize(context, directJars, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Execution info comes from the getter and is written as flag, entry count, then key and value
    // pairs, each string with its own presence flag. A one-entry map {"k": "v"} becomes true, 1,
    // true, "k", true, "v".
    if (input.getExecutionInfo() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.getExecutionInfo().size());
      for (Map.Entry<String, String> entry : input.getExecutionInfo().entrySet()) {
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
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The enum is stored as its ordinal, not its name. The reader indexes StrictDepsMode.values()
    // with it, so the writer and reader must agree on the order of the enum constants.
    BuildConfiguration.StrictDepsMode strictJavaDeps =
        (BuildConfiguration.StrictDepsMode)
            UnsafeProvider.getInstance().getObject(input, strictJavaDeps_offset);
    if (strictJavaDeps != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(strictJavaDeps.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String fixDepsTool =
        (String) UnsafeProvider.getInstance().getObject(input, fixDepsTool_offset);
    if (fixDepsTool != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, fixDepsTool, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> compileTimeDependencyArtifacts =
        (NestedSet<Artifact>)
            UnsafeProvider.getInstance().getObject(input, compileTimeDependencyArtifacts_offset);
    if (compileTimeDependencyArtifacts != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      nestedSetCodec.serialize(context, compileTimeDependencyArtifacts, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The progress message is written as the result of toString(). Whatever CharSequence type the
    // action held, it comes back as the string codec's result.
    if (input.getProgressMessage() != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.getProgressMessage().toString(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The runfiles supplier closes the stream, with no presence flag; it is encoded by the context
    // like owner.
    context.serialize(input.getRunfilesSupplier(), codedOut);
  }

  /**
   * Reads values in exactly the order serialize wrote them. Each false presence flag leaves its
   * local at null, and nothing further is read for that value. The method then builds a new action
   * from the locals.
   */
  @Override
  @SuppressWarnings("unchecked")
  public JavaCompileAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ActionOwner owner = (ActionOwner) context.deserialize(codedIn);
    NestedSet<Artifact> tools = null;
    // Each readBool() consumes the presence flag; skipping one would misalign every value read
    // after it.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      tools = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<Artifact> inputs = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      inputs = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    Collection<Artifact> outputs = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<Artifact>();
      // The count read here tells the loop how many element encodings follow. A count of 0 yields
      // an empty immutable list, not null.
      int length = codedIn.readInt32();
      // ImmutableList rejects nulls, so switch to a plain list once a null element shows up.
      ArrayList nullSafeList = null;
      for (int i = 0; i < length; ++i) {
        Artifact element = (Artifact) context.deserialize(codedIn);
        // The switch happens only at the first null. Decoding [a, null, b] adds a to the builder;
        // at the null, [a] is copied into an ArrayList and null is appended there, and b follows
        // into the same list. The builder is not used again.
        if (element == null && nullSafeList == null) {
          nullSafeList = new ArrayList<Artifact>(builder.build());
        }
        if (nullSafeList == null) {
          builder.add(element);
        } else {
          nullSafeList.add(element);
        }
      }
      // The result is an ImmutableList when no element was null, otherwise an unmodifiable view
      // over the ArrayList that kept the nulls.
      outputs =
          nullSafeList == null
              ? builder.build()
              : Collections.<Artifact>unmodifiableList(nullSafeList);
    }
    // These four unflagged values are read in the same order serialize wrote them after outputs.
    CommandLine javaCompileCommandLine = (CommandLine) context.deserialize(codedIn);
    CommandLine commandLine = (CommandLine) context.deserialize(codedIn);
    PathFragment classDirectory = (PathFragment) context.deserialize(codedIn);
    Artifact outputJar = (Artifact) context.deserialize(codedIn);
    NestedSet<Artifact> classpathEntries = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      classpathEntries = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    // The field is declared as ImmutableList, so these three lists are built only through
    // ImmutableList.Builder, with no fallback list.
    ImmutableList<Artifact> bootclasspathEntries = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<Artifact>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; ++i) {
        Artifact element = (Artifact) context.deserialize(codedIn);
        builder.add(element);
      }
      bootclasspathEntries = builder.build();
    }
    ImmutableList<Artifact> sourcePathEntries = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<Artifact>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; ++i) {
        Artifact element = (Artifact) context.deserialize(codedIn);
        builder.add(element);
      }
      sourcePathEntries = builder.build();
    }
    ImmutableList<Artifact> extdirInputs = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<Artifact>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; ++i) {
        Artifact element = (Artifact) context.deserialize(codedIn);
        builder.add(element);
      }
      extdirInputs = builder.build();
    }
    NestedSet<Artifact> processorPath = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      processorPath = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    List<String> processorNames = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<String>();
      int length = codedIn.readInt32();
      ArrayList nullSafeList = null;
      for (int i = 0; i < length; ++i) {
        // element stays null when its flag is false, and that null is what triggers the switch to
        // the null-tolerant list below.
        String element = null;
        if (codedIn.readBool()) {
          element = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null && nullSafeList == null) {
          nullSafeList = new ArrayList<String>(builder.build());
        }
        if (nullSafeList == null) {
          builder.add(element);
        } else {
          nullSafeList.add(element);
        }
      }
      processorNames =
          nullSafeList == null
              ? builder.build()
              : Collections.<String>unmodifiableList(nullSafeList);
    }
    Collection<Artifact> sourceJars = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<Artifact>();
      int length = codedIn.readInt32();
      ArrayList nullSafeList = null;
      for (int i = 0; i < length; ++i) {
        Artifact element = (Artifact) context.deserialize(codedIn);
        if (element == null && nullSafeList == null) {
          nullSafeList = new ArrayList<Artifact>(builder.build());
        }
        if (nullSafeList == null) {
          builder.add(element);
        } else {
          nullSafeList.add(element);
        }
      }
      sourceJars =
          nullSafeList == null
              ? builder.build()
              : Collections.<Artifact>unmodifiableList(nullSafeList);
    }
    // The set builder keeps elements in the order they were written.
    ImmutableSet<Artifact> sourceFiles = null;
    if (codedIn.readBool()) {
      ImmutableSet.Builder<Artifact> builder = new ImmutableSet.Builder<Artifact>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; ++i) {
        Artifact element = (Artifact) context.deserialize(codedIn);
        builder.add(element);
      }
      sourceFiles = builder.build();
    }
    List<String> javacOpts = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<String>();
      int length = codedIn.readInt32();
      ArrayList nullSafeList = null;
      for (int i = 0; i < length; ++i) {
        String element = null;
        if (codedIn.readBool()) {
          element = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (element == null && nullSafeList == null) {
          nullSafeList = new ArrayList<String>(builder.build());
        }
        if (nullSafeList == null) {
          builder.add(element);
        } else {
          nullSafeList.add(element);
        }
      }
      javacOpts =
          nullSafeList == null
              ? builder.build()
              : Collections.<String>unmodifiableList(nullSafeList);
    }
    NestedSet<Artifact> directJars = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      directJars = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    Map<String, String> executionInfo = null;
    if (codedIn.readBool()) {
      // LinkedHashMap keeps entries in the order they were written, so iteration order matches the
      // source map. A null key or value read from a false flag is stored as is.
      LinkedHashMap<String, String> builder = new LinkedHashMap<String, String>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; ++i) {
        String key = null;
        if (codedIn.readBool()) {
          key = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        String value = null;
        if (codedIn.readBool()) {
          value = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder.put(key, value);
      }
      executionInfo = builder;
    }
    BuildConfiguration.StrictDepsMode strictJavaDeps = null;
    // The int32 is used directly as an index into values(), which is the reverse of the ordinal()
    // call in serialize.
    if (codedIn.readBool()) {
      strictJavaDeps = BuildConfiguration.StrictDepsMode.values()[codedIn.readInt32()];
    }
    String fixDepsTool = null;
    if (codedIn.readBool()) {
      fixDepsTool = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    NestedSet<Artifact> compileTimeDependencyArtifacts = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
      compileTimeDependencyArtifacts = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    // The message comes back as the String produced by the string codec and is stored in a
    // CharSequence local.
    CharSequence progressMessage = null;
    if (codedIn.readBool()) {
      progressMessage = (CharSequence) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Read last because serialize wrote it last.
    RunfilesSupplier runfilesSupplier = (RunfilesSupplier) context.deserialize(codedIn);
    // The decoded values go to the constructor positionally, in the same order they were read from
    // the stream. This includes tools, executionInfo and progressMessage, which serialize took
    // from getters rather than fields.
    return new JavaCompileAction(
        owner,
        tools,
        inputs,
        outputs,
        javaCompileCommandLine,
        commandLine,
        classDirectory,
        outputJar,
        classpathEntries,
        bootclasspathEntries,
        sourcePathEntries,
        extdirInputs,
        processorPath,
        processorNames,
        sourceJars,
        sourceFiles,
        javacOpts,
        directJars,
        executionInfo,
        strictJavaDeps,
        fixDepsTool,
        compileTimeDependencyArtifacts,
        progressMessage,
        runfilesSupplier);
  }

  /**
   * Reports JavaCompileAction as the class this codec encodes and decodes.
   */
  @Override
  public Class<JavaCompileAction> getEncodedClass() {
    return JavaCompileAction.class;
  }
}
