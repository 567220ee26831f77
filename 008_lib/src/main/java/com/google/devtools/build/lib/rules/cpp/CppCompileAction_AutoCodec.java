/*
 * Converts a CppCompileAction to and from a protobuf coded byte stream, one field at a time. The
 * constructor looks up the memory offset of 35 instance fields once. Three of them are declared on
 * AbstractAction and the rest on CppCompileAction. serialize reads the live values straight
 * through those offsets, not through accessors. deserialize reads the values back in exactly the
 * order serialize wrote them, then passes them in that same order to a CppCompileAction
 * constructor. The write order, read order, offset list and constructor parameter order must
 * change together: the stream has no field tags, so any mismatch shifts every later read.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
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
import java.util.Iterator;
import java.util.UUID;

/**
 * Holds no per-object state beyond the offsets, so one instance can encode any number of actions.
 * Each offset is tied to one declared field of a specific class, so the offsets only make sense
 * for objects of that class.
 */
class CppCompileAction_AutoCodec implements ObjectCodec<CppCompileAction> {
  /**
   * Each offset is an opaque handle from UnsafeProvider for one declared field. It is valid only
   * with an object whose class declares or inherits that field, and it is final once the
   * constructor finishes.
   */
  private final long owner_offset;
  private final long inputs_offset;
  private final long outputs_offset;
  private final long localShellEnvironment_offset;
  private final long outputFile_offset;
  private final long sourceFile_offset;
  private final long optionalSourceFile_offset;
  private final long mandatoryInputs_offset;
  private final long inputsForInvalidation_offset;
  private final long prunableInputs_offset;
  private final long shouldScanIncludes_offset;
  private final long shouldPruneModules_offset;
  private final long usePic_offset;
  private final long useHeaderModules_offset;
  private final long isStrictSystemIncludes_offset;
  private final long ccCompilationInfo_offset;
  private final long lipoScannables_offset;
  private final long builtinIncludeFiles_offset;
  private final long additionalIncludeScanningRoots_offset;
  private final long compileCommandLine_offset;
  private final long executionInfo_offset;
  private final long environment_offset;
  private final long actionName_offset;
  private final long featureConfiguration_offset;
  private final long actionClassId_offset;
  private final long discoversInputs_offset;
  private final long builtInIncludeDirectories_offset;
  private final long additionalInputs_offset;
  private final long usedModules_offset;
  private final long topLevelModules_offset;
  private final long overwrittenVariables_offset;
  private final long needsDotdInputPruning_offset;
  private final long needsIncludeValidation_offset;
  private final long includeProcessing_offset;
  private final long grepIncludes_offset;

  /**
   * Resolves every field offset eagerly. A renamed or removed field therefore fails when the codec
   * is built, not partway through encoding an action. The fields are looked up by string name, so
   * they get no compile-time check.
   */
  CppCompileAction_AutoCodec() {
    try {
      owner_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      // NoSuchFieldException is checked, so it is wrapped as an unchecked IllegalStateException.
      // Any one field that cannot be found aborts construction of the whole codec.
      throw new IllegalStateException(e);
    }
    try {
      inputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(AbstractAction.class.getDeclaredField("outputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    // From here on, the fields are looked up on CppCompileAction itself. owner, inputs and outputs
    // above are resolved on AbstractAction because getDeclaredField only sees fields declared
    // directly on the class it is called on, never inherited ones.
    try {
      localShellEnvironment_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("localShellEnvironment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputFile_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("outputFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sourceFile_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("sourceFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      optionalSourceFile_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("optionalSourceFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      mandatoryInputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("mandatoryInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputsForInvalidation_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("inputsForInvalidation"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      prunableInputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("prunableInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      shouldScanIncludes_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("shouldScanIncludes"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      shouldPruneModules_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("shouldPruneModules"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      usePic_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("usePic"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      useHeaderModules_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("useHeaderModules"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      isStrictSystemIncludes_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("isStrictSystemIncludes"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ccCompilationInfo_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("ccCompilationInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      lipoScannables_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("lipoScannables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      builtinIncludeFiles_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("builtinIncludeFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      additionalIncludeScanningRoots_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("additionalIncludeScanningRoots"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compileCommandLine_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("compileCommandLine"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      executionInfo_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("executionInfo"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      environment_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("environment"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      actionName_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("actionName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      featureConfiguration_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("featureConfiguration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      actionClassId_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("actionClassId"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      discoversInputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("discoversInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      builtInIncludeDirectories_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("builtInIncludeDirectories"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      additionalInputs_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("additionalInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      usedModules_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("usedModules"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      topLevelModules_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("topLevelModules"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      overwrittenVariables_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("overwrittenVariables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      needsDotdInputPruning_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("needsDotdInputPruning"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      needsIncludeValidation_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("needsIncludeValidation"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      includeProcessing_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("includeProcessing"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      grepIncludes_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(CppCompileAction.class.getDeclaredField("grepIncludes"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes the fields in one fixed sequence, using a few encodings. Values of object type such as
   * artifacts, maps and configuration objects go through the context's own lookup. NestedSet,
   * list, set, String and UUID fields get a leading presence boolean. Primitive booleans are
   * written bare. Nothing is written that would let a reader skip a field, so deserialize must
   * mirror this sequence exactly.
   */
  @Override
  public void serialize(SerializationContext context, CppCompileAction input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // Reads the field through its offset, so private fields are reached without reflection at
    // encode time. The cast is unchecked and relies on the offset pointing at a field of this
    // declared type.
    ActionOwner unsafe_owner = (ActionOwner) UnsafeProvider.getInstance()
        .getObject(input, owner_offset);
    context.serialize(unsafe_owner, codedOut);
    // NestedSet fields are written as a presence flag followed by the NestedSetCodec encoding. A
    // null field costs a single false and nothing else.
    NestedSet<Artifact> unsafe_inputs = (NestedSet) UnsafeProvider.getInstance()
        .getObject(input, inputs_offset);
    if (unsafe_inputs != null) {
      codedOut.writeBoolNoTag(true);
      // A fresh NestedSetCodec is made for each field that needs one. This method keeps none of
      // them between fields or between calls.
      NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
      nestedSetCodec0.serialize(context, unsafe_inputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The outputs set becomes a presence flag, an element count, then each artifact through the
    // context. For example, two outputs a and b are written as true, 2, a, b, while a null set is
    // written as just false.
    ImmutableSet<Artifact> unsafe_outputs = (ImmutableSet) UnsafeProvider.getInstance()
        .getObject(input, outputs_offset);
    if (unsafe_outputs != null) {
      codedOut.writeBoolNoTag(true);
      // For an ImmutableSet, Iterables.size returns the collection size without walking the
      // elements, and that count tells the reader how many elements follow.
      codedOut.writeInt32NoTag(Iterables.size(unsafe_outputs));
      Iterator iterator = unsafe_outputs.iterator();
      while (iterator.hasNext()) {
        Artifact repeated0 = (Artifact) iterator.next();
        context.serialize(repeated0, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Maps are handed to the context whole, with no presence flag. Whatever the context writes for
    // the map, null included, is what deserialize gets back from context.deserialize.
    ImmutableMap<String, String> unsafe_localShellEnvironment = (ImmutableMap) UnsafeProvider.getInstance()
        .getObject(input, localShellEnvironment_offset);
    context.serialize(unsafe_localShellEnvironment, codedOut);
    // Single artifacts also go straight to the context without a presence flag. optionalSourceFile
    // uses the same path even when it holds null.
    Artifact unsafe_outputFile = (Artifact) UnsafeProvider.getInstance()
        .getObject(input, outputFile_offset);
    context.serialize(unsafe_outputFile, codedOut);
    Artifact unsafe_sourceFile = (Artifact) UnsafeProvider.getInstance()
        .getObject(input, sourceFile_offset);
    context.serialize(unsafe_sourceFile, codedOut);
    Artifact unsafe_optionalSourceFile = (Artifact) UnsafeProvider.getInstance()
        .getObject(input, optionalSourceFile_offset);
    context.serialize(unsafe_optionalSourceFile, codedOut);
    NestedSet<Artifact> unsafe_mandatoryInputs = (NestedSet) UnsafeProvider.getInstance()
        .getObject(input, mandatoryInputs_offset);
    if (unsafe_mandatoryInputs != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
      nestedSetCodec0.serialize(context, unsafe_mandatoryInputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Plain Iterable fields carry two flags: first whether the field is non-null, then whether it
    // is a NestedSet. Only a NestedSet keeps its structure. Any other Iterable is flattened into a
    // count followed by its elements, in iteration order.
    Iterable<Artifact> unsafe_inputsForInvalidation = (Iterable) UnsafeProvider.getInstance()
        .getObject(input, inputsForInvalidation_offset);
    if (unsafe_inputsForInvalidation != null) {
      codedOut.writeBoolNoTag(true);
      // The instanceof test picks the encoding from the runtime type. A declared Iterable that
      // actually holds a NestedSet is written through NestedSetCodec and later comes back as a
      // NestedSet.
      if (unsafe_inputsForInvalidation instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
        nestedSetCodec0.serialize(context, (NestedSet) unsafe_inputsForInvalidation, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // For a non-NestedSet iterable, Iterables.size may iterate the elements to count them, and
        // the loop below iterates again. Both passes must see the same elements, or the count will
        // not match what follows.
        codedOut.writeInt32NoTag(Iterables.size(unsafe_inputsForInvalidation));
        for (Artifact repeated0 : unsafe_inputsForInvalidation) {
          context.serialize(repeated0, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> unsafe_prunableInputs = (NestedSet) UnsafeProvider.getInstance()
        .getObject(input, prunableInputs_offset);
    if (unsafe_prunableInputs != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
      nestedSetCodec0.serialize(context, unsafe_prunableInputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Primitive booleans are read with getBoolean at their offsets and written as single bools
    // with no presence flag, because a primitive cannot be null. The five here are read back in
    // the same order.
    boolean unsafe_shouldScanIncludes = UnsafeProvider.getInstance()
        .getBoolean(input, shouldScanIncludes_offset);
    codedOut.writeBoolNoTag(unsafe_shouldScanIncludes);
    boolean unsafe_shouldPruneModules = UnsafeProvider.getInstance()
        .getBoolean(input, shouldPruneModules_offset);
    codedOut.writeBoolNoTag(unsafe_shouldPruneModules);
    boolean unsafe_usePic = UnsafeProvider.getInstance().getBoolean(input, usePic_offset);
    codedOut.writeBoolNoTag(unsafe_usePic);
    boolean unsafe_useHeaderModules = UnsafeProvider.getInstance()
        .getBoolean(input, useHeaderModules_offset);
    codedOut.writeBoolNoTag(unsafe_useHeaderModules);
    boolean unsafe_isStrictSystemIncludes = UnsafeProvider.getInstance()
        .getBoolean(input, isStrictSystemIncludes_offset);
    codedOut.writeBoolNoTag(unsafe_isStrictSystemIncludes);
    // The compilation info object is delegated to the context, like the other object-typed fields
    // that have no collection handling here.
    CcCompilationInfo unsafe_ccCompilationInfo = (CcCompilationInfo) UnsafeProvider.getInstance()
        .getObject(input, ccCompilationInfo_offset);
    context.serialize(unsafe_ccCompilationInfo, codedOut);
    // Uses the same two-flag Iterable encoding as inputsForInvalidation, but with element type
    // IncludeScannable. Each flattened element is again serialized through the context.
    Iterable<IncludeScannable> unsafe_lipoScannables = (Iterable) UnsafeProvider.getInstance()
        .getObject(input, lipoScannables_offset);
    if (unsafe_lipoScannables != null) {
      codedOut.writeBoolNoTag(true);
      if (unsafe_lipoScannables instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<IncludeScannable> nestedSetCodec0 = new NestedSetCodec<>();
        nestedSetCodec0.serialize(context, (NestedSet) unsafe_lipoScannables, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        codedOut.writeInt32NoTag(Iterables.size(unsafe_lipoScannables));
        for (IncludeScannable repeated0 : unsafe_lipoScannables) {
          context.serialize(repeated0, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Written as a presence flag, a count and each artifact, the same as outputs. On the way back
    // it becomes an ImmutableList.Builder result, so element order is preserved.
    ImmutableList<Artifact> unsafe_builtinIncludeFiles = (ImmutableList) UnsafeProvider.getInstance()
        .getObject(input, builtinIncludeFiles_offset);
    if (unsafe_builtinIncludeFiles != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_builtinIncludeFiles));
      Iterator iterator = unsafe_builtinIncludeFiles.iterator();
      while (iterator.hasNext()) {
        Artifact repeated0 = (Artifact) iterator.next();
        context.serialize(repeated0, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<Artifact> unsafe_additionalIncludeScanningRoots = (ImmutableList) UnsafeProvider.getInstance()
        .getObject(input, additionalIncludeScanningRoots_offset);
    if (unsafe_additionalIncludeScanningRoots != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_additionalIncludeScanningRoots));
      Iterator iterator = unsafe_additionalIncludeScanningRoots.iterator();
      while (iterator.hasNext()) {
        Artifact repeated0 = (Artifact) iterator.next();
        context.serialize(repeated0, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    CompileCommandLine unsafe_compileCommandLine = (CompileCommandLine) UnsafeProvider.getInstance()
        .getObject(input, compileCommandLine_offset);
    context.serialize(unsafe_compileCommandLine, codedOut);
    ImmutableMap<String, String> unsafe_executionInfo = (ImmutableMap) UnsafeProvider.getInstance()
        .getObject(input, executionInfo_offset);
    context.serialize(unsafe_executionInfo, codedOut);
    ImmutableMap<String, String> unsafe_environment = (ImmutableMap) UnsafeProvider.getInstance()
        .getObject(input, environment_offset);
    context.serialize(unsafe_environment, codedOut);
    // The action name is a plain String, so it is written with a presence flag and then an
    // explicit string codec, not through the context's lookup.
    String unsafe_actionName = (String) UnsafeProvider.getInstance()
        .getObject(input, actionName_offset);
    if (unsafe_actionName != null) {
      codedOut.writeBoolNoTag(true);
      // The asciiOptimized codec from StringCodecs encodes the string. deserialize must read it
      // with that same codec or the bytes will not line up.
      StringCodecs.asciiOptimized().serialize(context, unsafe_actionName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    CcToolchainFeatures.FeatureConfiguration unsafe_featureConfiguration = (CcToolchainFeatures.FeatureConfiguration) UnsafeProvider.getInstance()
        .getObject(input, featureConfiguration_offset);
    context.serialize(unsafe_featureConfiguration, codedOut);
    // A UUID is written as a presence flag followed by its two 64-bit halves, most significant
    // first. For example, new UUID(1L, 2L) is written as true, 1, 2, and deserialize rebuilds it
    // with new UUID(1, 2) from the two reads in the same order.
    UUID unsafe_actionClassId = (UUID) UnsafeProvider.getInstance()
        .getObject(input, actionClassId_offset);
    if (unsafe_actionClassId != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt64NoTag(unsafe_actionClassId.getMostSignificantBits());
      codedOut.writeInt64NoTag(unsafe_actionClassId.getLeastSignificantBits());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    boolean unsafe_discoversInputs = UnsafeProvider.getInstance()
        .getBoolean(input, discoversInputs_offset);
    codedOut.writeBoolNoTag(unsafe_discoversInputs);
    // Include directories are PathFragments. They use the count-and-elements form, with each
    // fragment encoded by the context.
    ImmutableList<PathFragment> unsafe_builtInIncludeDirectories = (ImmutableList) UnsafeProvider.getInstance()
        .getObject(input, builtInIncludeDirectories_offset);
    if (unsafe_builtInIncludeDirectories != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_builtInIncludeDirectories));
      Iterator iterator = unsafe_builtInIncludeDirectories.iterator();
      while (iterator.hasNext()) {
        PathFragment repeated0 = (PathFragment) iterator.next();
        context.serialize(repeated0, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // additionalInputs uses the two-flag Iterable encoding, so its runtime type after decoding is
    // either a NestedSet or a list, whatever concrete Iterable it held here.
    Iterable<Artifact> unsafe_additionalInputs = (Iterable) UnsafeProvider.getInstance()
        .getObject(input, additionalInputs_offset);
    if (unsafe_additionalInputs != null) {
      codedOut.writeBoolNoTag(true);
      if (unsafe_additionalInputs instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
        nestedSetCodec0.serialize(context, (NestedSet) unsafe_additionalInputs, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        codedOut.writeInt32NoTag(Iterables.size(unsafe_additionalInputs));
        for (Artifact repeated0 : unsafe_additionalInputs) {
          context.serialize(repeated0, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // usedModules is typed as Collection. It gets no NestedSet check and is always flattened to a
    // count and its elements, so on decode it becomes a list even if it was a set.
    Collection<Artifact> unsafe_usedModules = (Collection) UnsafeProvider.getInstance()
        .getObject(input, usedModules_offset);
    if (unsafe_usedModules != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_usedModules));
      for (Artifact repeated0 : unsafe_usedModules) {
        context.serialize(repeated0, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Iterable<Artifact> unsafe_topLevelModules = (Iterable) UnsafeProvider.getInstance()
        .getObject(input, topLevelModules_offset);
    if (unsafe_topLevelModules != null) {
      codedOut.writeBoolNoTag(true);
      if (unsafe_topLevelModules instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
        nestedSetCodec0.serialize(context, (NestedSet) unsafe_topLevelModules, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        codedOut.writeInt32NoTag(Iterables.size(unsafe_topLevelModules));
        for (Artifact repeated0 : unsafe_topLevelModules) {
          context.serialize(repeated0, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The remaining object-typed fields go to the context, except the two booleans in between,
    // which are written bare. grepIncludes is the last value in the stream.
    CcToolchainFeatures.Variables unsafe_overwrittenVariables = (CcToolchainFeatures.Variables) UnsafeProvider.getInstance()
        .getObject(input, overwrittenVariables_offset);
    context.serialize(unsafe_overwrittenVariables, codedOut);
    boolean unsafe_needsDotdInputPruning = UnsafeProvider.getInstance()
        .getBoolean(input, needsDotdInputPruning_offset);
    codedOut.writeBoolNoTag(unsafe_needsDotdInputPruning);
    boolean unsafe_needsIncludeValidation = UnsafeProvider.getInstance()
        .getBoolean(input, needsIncludeValidation_offset);
    codedOut.writeBoolNoTag(unsafe_needsIncludeValidation);
    IncludeProcessing unsafe_includeProcessing = (IncludeProcessing) UnsafeProvider.getInstance()
        .getObject(input, includeProcessing_offset);
    context.serialize(unsafe_includeProcessing, codedOut);
    Artifact unsafe_grepIncludes = (Artifact) UnsafeProvider.getInstance()
        .getObject(input, grepIncludes_offset);
    context.serialize(unsafe_grepIncludes, codedOut);
  }

  /**
   * Reads every field in the same order serialize wrote them, into locals, then makes a new
   * CppCompileAction through its constructor. Writing fields through offsets is only done on the
   * serialize side. Any fields the constructor derives from its arguments are recomputed here, not
   * read from the stream.
   */
  @Override
  public CppCompileAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The owner comes first because it was written first. Every later read depends on this one
    // consuming exactly the bytes that were written for it.
    ActionOwner owner_ = (ActionOwner) context.deserialize(codedIn);
    NestedSet<Artifact> inputs_ = null;
    // When the presence flag is false, the field stays null and no NestedSet bytes are read for
    // it.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
      inputs_ = nestedSetCodec0.deserialize(context, codedIn);
    }
    ImmutableSet<Artifact> outputs_ = null;
    // Rebuilds the set in stream order. ImmutableSet.Builder rejects a null element with a
    // NullPointerException, and this loop has no null fallback.
    if (codedIn.readBool()) {
      ImmutableSet.Builder<Artifact> builder0 = new ImmutableSet.Builder<>();
      // The count comes from the stream. A zero or negative value skips the loop and yields an
      // empty set, not a null one.
      int length0 = codedIn.readInt32();
      for (int i0 = 0; i0 < length0; i0++) {
        Artifact repeated0 = (Artifact) context.deserialize(codedIn);
        builder0.add(repeated0);
      }
      outputs_ = builder0.build();
    }
    // The raw casts are unchecked. A stream produced by a different field order would fail here or
    // further on with a ClassCastException, or silently take on the wrong value.
    ImmutableMap<String, String> localShellEnvironment_ =
        (ImmutableMap) context.deserialize(codedIn);
    Artifact outputFile_ = (Artifact) context.deserialize(codedIn);
    Artifact sourceFile_ = (Artifact) context.deserialize(codedIn);
    Artifact optionalSourceFile_ = (Artifact) context.deserialize(codedIn);
    NestedSet<Artifact> mandatoryInputs_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
      mandatoryInputs_ = nestedSetCodec0.deserialize(context, codedIn);
    }
    Iterable<Artifact> inputsForInvalidation_ = null;
    // Reads the same two flags serialize wrote. The inner flag chooses between NestedSetCodec and
    // a counted list.
    if (codedIn.readBool()) {
      boolean isNestedSet0 = codedIn.readBool();
      if (isNestedSet0) {
        NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
        inputsForInvalidation_ = nestedSetCodec0.deserialize(context, codedIn);
      } else {
        // Elements with no null are all held by the builder. For elements [a, null, b], a goes
        // into the builder. At the null, the builder's contents [a] are copied into an ArrayList.
        // The null and then b are appended to that list, and the result is an unmodifiable view of
        // [a, null, b].
        ImmutableList.Builder<Artifact> builder0 = new ImmutableList.Builder<>();
        int length0 = codedIn.readInt32();
        // ImmutableList rejects nulls, so elements move to an ArrayList once a null shows up.
        ArrayList arrayListInCaseNull0 = null;
        for (int i0 = 0; i0 < length0; i0++) {
          Artifact repeated0 = (Artifact) context.deserialize(codedIn);
          // The switch happens at most once, on the first null. After that, arrayListInCaseNull0
          // is non-null and every later element goes straight to it, whether null or not.
          if (repeated0 == null && arrayListInCaseNull0 == null) {
            arrayListInCaseNull0 = new ArrayList<>(builder0.build());
          }
          if (arrayListInCaseNull0 == null) {
            builder0.add(repeated0);
          } else {
            arrayListInCaseNull0.add(repeated0);
          }
        }
        // The result is an ImmutableList when there were no nulls, and an unmodifiable ArrayList
        // view otherwise. Either way, an original non-NestedSet Iterable comes back as a List.
        inputsForInvalidation_ =
            arrayListInCaseNull0 == null
              ? builder0.build()
              : Collections.unmodifiableList(arrayListInCaseNull0);
      }
    }
    NestedSet<Artifact> prunableInputs_ = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
      prunableInputs_ = nestedSetCodec0.deserialize(context, codedIn);
    }
    // The five booleans are read bare, in the order they were written between prunableInputs and
    // ccCompilationInfo.
    boolean shouldScanIncludes_ = codedIn.readBool();
    boolean shouldPruneModules_ = codedIn.readBool();
    boolean usePic_ = codedIn.readBool();
    boolean useHeaderModules_ = codedIn.readBool();
    boolean isStrictSystemIncludes_ = codedIn.readBool();
    CcCompilationInfo ccCompilationInfo_ = (CcCompilationInfo) context.deserialize(codedIn);
    // Same decoding as inputsForInvalidation, including the null fallback, but with
    // IncludeScannable elements.
    Iterable<IncludeScannable> lipoScannables_ = null;
    if (codedIn.readBool()) {
      boolean isNestedSet0 = codedIn.readBool();
      if (isNestedSet0) {
        NestedSetCodec<IncludeScannable> nestedSetCodec0 = new NestedSetCodec<>();
        lipoScannables_ = nestedSetCodec0.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<IncludeScannable> builder0 = new ImmutableList.Builder<>();
        int length0 = codedIn.readInt32();
        ArrayList arrayListInCaseNull0 = null;
        for (int i0 = 0; i0 < length0; i0++) {
          IncludeScannable repeated0 = (IncludeScannable) context.deserialize(codedIn);
          if (repeated0 == null && arrayListInCaseNull0 == null) {
            arrayListInCaseNull0 = new ArrayList<>(builder0.build());
          }
          if (arrayListInCaseNull0 == null) {
            builder0.add(repeated0);
          } else {
            arrayListInCaseNull0.add(repeated0);
          }
        }
        lipoScannables_ =
            arrayListInCaseNull0 == null
              ? builder0.build()
              : Collections.unmodifiableList(arrayListInCaseNull0);
      }
    }
    // These two artifact lists are rebuilt without a null fallback. Like the outputs set, a null
    // element would make the builder throw.
    ImmutableList<Artifact> builtinIncludeFiles_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> builder0 = new ImmutableList.Builder<>();
      int length0 = codedIn.readInt32();
      for (int i0 = 0; i0 < length0; i0++) {
        Artifact repeated0 = (Artifact) context.deserialize(codedIn);
        builder0.add(repeated0);
      }
      builtinIncludeFiles_ = builder0.build();
    }
    ImmutableList<Artifact> additionalIncludeScanningRoots_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> builder0 = new ImmutableList.Builder<>();
      int length0 = codedIn.readInt32();
      for (int i0 = 0; i0 < length0; i0++) {
        Artifact repeated0 = (Artifact) context.deserialize(codedIn);
        builder0.add(repeated0);
      }
      additionalIncludeScanningRoots_ = builder0.build();
    }
    CompileCommandLine compileCommandLine_ = (CompileCommandLine) context.deserialize(codedIn);
    ImmutableMap<String, String> executionInfo_ = (ImmutableMap) context.deserialize(codedIn);
    ImmutableMap<String, String> environment_ = (ImmutableMap) context.deserialize(codedIn);
    // Reads the name with the same asciiOptimized codec only when the presence flag is true.
    // Otherwise it stays null.
    String actionName_ = null;
    if (codedIn.readBool()) {
      actionName_ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    CcToolchainFeatures.FeatureConfiguration featureConfiguration_ = (CcToolchainFeatures.FeatureConfiguration) context.deserialize(codedIn);
    UUID actionClassId_ = null;
    // Reads the two 64-bit halves in the order they were written, most significant then least
    // significant, to rebuild an equal UUID.
    if (codedIn.readBool()) {
      long mostSignificantBits0 = codedIn.readInt64();
      long leastSignificantBits0 = codedIn.readInt64();
      actionClassId_ = new UUID(mostSignificantBits0, leastSignificantBits0);
    }
    // discoversInputs sits between the UUID and the include directories in the stream, so it must
    // be read exactly here.
    boolean discoversInputs_ = codedIn.readBool();
    ImmutableList<PathFragment> builtInIncludeDirectories_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<PathFragment> builder0 = new ImmutableList.Builder<>();
      int length0 = codedIn.readInt32();
      for (int i0 = 0; i0 < length0; i0++) {
        PathFragment repeated0 = (PathFragment) context.deserialize(codedIn);
        builder0.add(repeated0);
      }
      builtInIncludeDirectories_ = builder0.build();
    }
    Iterable<Artifact> additionalInputs_ = null;
    if (codedIn.readBool()) {
      boolean isNestedSet0 = codedIn.readBool();
      if (isNestedSet0) {
        NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
        additionalInputs_ = nestedSetCodec0.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> builder0 = new ImmutableList.Builder<>();
        int length0 = codedIn.readInt32();
        ArrayList arrayListInCaseNull0 = null;
        for (int i0 = 0; i0 < length0; i0++) {
          Artifact repeated0 = (Artifact) context.deserialize(codedIn);
          if (repeated0 == null && arrayListInCaseNull0 == null) {
            arrayListInCaseNull0 = new ArrayList<>(builder0.build());
          }
          if (arrayListInCaseNull0 == null) {
            builder0.add(repeated0);
          } else {
            arrayListInCaseNull0.add(repeated0);
          }
        }
        additionalInputs_ =
            arrayListInCaseNull0 == null
              ? builder0.build()
              : Collections.unmodifiableList(arrayListInCaseNull0);
      }
    }
    // No inner NestedSet flag is read here because serialize writes none for usedModules. The
    // value always comes back as a list, with the same null fallback as the Iterable fields.
    Collection<Artifact> usedModules_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Artifact> builder0 = new ImmutableList.Builder<>();
      int length0 = codedIn.readInt32();
      ArrayList arrayListInCaseNull0 = null;
      for (int i0 = 0; i0 < length0; i0++) {
        Artifact repeated0 = (Artifact) context.deserialize(codedIn);
        if (repeated0 == null && arrayListInCaseNull0 == null) {
          arrayListInCaseNull0 = new ArrayList<>(builder0.build());
        }
        if (arrayListInCaseNull0 == null) {
          builder0.add(repeated0);
        } else {
          arrayListInCaseNull0.add(repeated0);
        }
      }
      usedModules_ =
          arrayListInCaseNull0 == null
            ? builder0.build()
            : Collections.unmodifiableList(arrayListInCaseNull0);
    }
    // topLevelModules is decoded like additionalInputs. The inner flag again chooses between
    // NestedSet and list.
    Iterable<Artifact> topLevelModules_ = null;
    if (codedIn.readBool()) {
      boolean isNestedSet0 = codedIn.readBool();
      if (isNestedSet0) {
        NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
        topLevelModules_ = nestedSetCodec0.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> builder0 = new ImmutableList.Builder<>();
        int length0 = codedIn.readInt32();
        ArrayList arrayListInCaseNull0 = null;
        for (int i0 = 0; i0 < length0; i0++) {
          Artifact repeated0 = (Artifact) context.deserialize(codedIn);
          if (repeated0 == null && arrayListInCaseNull0 == null) {
            arrayListInCaseNull0 = new ArrayList<>(builder0.build());
          }
          if (arrayListInCaseNull0 == null) {
            builder0.add(repeated0);
          } else {
            arrayListInCaseNull0.add(repeated0);
          }
        }
        topLevelModules_ =
            arrayListInCaseNull0 == null
              ? builder0.build()
              : Collections.unmodifiableList(arrayListInCaseNull0);
      }
    }
    // The tail of the stream is read in write order: two object values and two bare booleans,
    // ending with grepIncludes.
    CcToolchainFeatures.Variables overwrittenVariables_ = (CcToolchainFeatures.Variables) context.deserialize(codedIn);
    boolean needsDotdInputPruning_ = codedIn.readBool();
    boolean needsIncludeValidation_ = codedIn.readBool();
    IncludeProcessing includeProcessing_ = (IncludeProcessing) context.deserialize(codedIn);
    Artifact grepIncludes_ = (Artifact) context.deserialize(codedIn);
    // The arguments follow the serialize order field for field. Adding or reordering a constructor
    // parameter means changing the offsets, the write sequence and this read sequence together.
    return new CppCompileAction(
        owner_,
        inputs_,
        outputs_,
        localShellEnvironment_,
        outputFile_,
        sourceFile_,
        optionalSourceFile_,
        mandatoryInputs_,
        inputsForInvalidation_,
        prunableInputs_,
        shouldScanIncludes_,
        shouldPruneModules_,
        usePic_,
        useHeaderModules_,
        isStrictSystemIncludes_,
        ccCompilationInfo_,
        lipoScannables_,
        builtinIncludeFiles_,
        additionalIncludeScanningRoots_,
        compileCommandLine_,
        executionInfo_,
        environment_,
        actionName_,
        featureConfiguration_,
        actionClassId_,
        discoversInputs_,
        builtInIncludeDirectories_,
        additionalInputs_,
        usedModules_,
        topLevelModules_,
        overwrittenVariables_,
        needsDotdInputPruning_,
        needsIncludeValidation_,
        includeProcessing_,
        grepIncludes_);
  }

  /**
   * Names the class this codec encodes. deserialize always builds exactly CppCompileAction, never
   * a subclass, so the codec reproduces only that type.
   */
  @Override
  public Class<CppCompileAction> getEncodedClass() {
    return CppCompileAction.class;
  }
}
