/*
 * Converts a CppLinkAction to and from a protobuf coded byte stream. It reads the action's private
 * fields directly through precomputed memory offsets and writes them one after another. Nullable
 * references get a leading presence boolean, and collections get an element count. deserialize
 * reads the values back in exactly the same order and passes them to the CppLinkAction
 * constructor. The byte layout is defined only by the order of steps in serialize, so deserialize
 * must mirror it step for step.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * ObjectCodec for CppLinkAction. One instance resolves all field offsets once in its constructor
 * and then reuses them for every serialize call, so constructing it is the only place that can
 * fail on a missing field.
 */
class CppLinkAction_AutoCodec implements ObjectCodec<CppLinkAction> {
  /**
   * Each offset below comes from objectFieldOffset for the field named in the constructor and is
   * passed to getObject or getBoolean in serialize. Together they cover all 18 values that
   * deserialize hands back to the CppLinkAction constructor.
   */
  private final long mnemonic_offset;
  private final long linkOutput_offset;
  private final long linkCommandLine_offset;
  private final long clientEnvironmentVariables_offset;
  private final long actionEnv_offset;
  private final long toolchainEnv_offset;
  private final long executionRequirements_offset;
  private final long ldExecutable_offset;
  private final long hostSystemName_offset;
  private final long targetCpu_offset;
  private final long owner_offset;
  private final long inputs_offset;
  private final long outputs_offset;
  private final long fake_offset;
  private final long isLtoIndexing_offset;
  private final long linkstampObjects_offset;
  private final long outputLibrary_offset;
  private final long interfaceOutputLibrary_offset;

  /**
   * Looks up each field by name and converts a NoSuchFieldException into an IllegalStateException.
   * A renamed or removed field therefore breaks codec construction immediately rather than
   * surfacing later as a garbled stream.
   */
  CppLinkAction_AutoCodec() {
    try {
      // owner, inputs and outputs are looked up on AbstractAction rather than CppLinkAction,
      // because getDeclaredField only sees fields declared on the class it is called on, not
      // inherited ones.
      owner_offset = UnsafeProvider.getInstance().objectFieldOffset(
        AbstractAction.class.getDeclaredField("owner")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The remaining fields are declared on CppLinkAction itself. The order of these lookups has
      // no effect on the wire format.
      mnemonic_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("mnemonic")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        AbstractAction.class.getDeclaredField("inputs")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputs_offset = UnsafeProvider.getInstance().objectFieldOffset(
        AbstractAction.class.getDeclaredField("outputs")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      outputLibrary_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("outputLibrary")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkOutput_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("linkOutput")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      interfaceOutputLibrary_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("interfaceOutputLibrary")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fake_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("fake")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      isLtoIndexing_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("isLtoIndexing")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkstampObjects_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("linkstampObjects")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      linkCommandLine_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("linkCommandLine")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      clientEnvironmentVariables_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("clientEnvironmentVariables")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      actionEnv_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("actionEnv")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      toolchainEnv_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("toolchainEnv")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      executionRequirements_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("executionRequirements")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ldExecutable_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("ldExecutable")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      hostSystemName_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("hostSystemName")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      targetCpu_offset = UnsafeProvider.getInstance().objectFieldOffset(
        CppLinkAction.class.getDeclaredField("targetCpu")
      );
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes the action's fields in a fixed order: owner, mnemonic, inputs, outputs, outputLibrary,
   * linkOutput, interfaceOutputLibrary, fake, isLtoIndexing, linkstampObjects, linkCommandLine,
   * clientEnvironmentVariables, actionEnv, toolchainEnv, executionRequirements, ldExecutable,
   * hostSystemName, targetCpu. Reordering any step here requires the same change in deserialize.
   */
  @Override
  public void serialize(SerializationContext context, CppLinkAction input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // owner is handed to the serialization context, which picks the codec for its runtime type. No
    // presence flag is written here, so this step writes exactly what context.serialize emits.
    com.google.devtools.build.lib.actions.ActionOwner owner = (com.google.devtools.build.lib.actions.ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
    context.serialize(owner, codedOut);
    // Nullable strings are encoded as a boolean followed, only when true, by the ASCII-optimized
    // string encoding. A null mnemonic costs a single false byte and nothing else.
    String mnemonic = (String) UnsafeProvider.getInstance().getObject(input, mnemonic_offset);
    if (mnemonic != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, mnemonic, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // inputs is declared only as Iterable, so the encoding records which shape it had. The layout
    // is a presence flag, then an is-NestedSet flag, then either the NestedSet encoding or a count
    // plus the elements.
    Iterable<com.google.devtools.build.lib.actions.Artifact> inputs = (Iterable<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    if (inputs != null) {
      codedOut.writeBoolNoTag(true);
      if (inputs instanceof com.google.devtools.build.lib.collect.nestedset.NestedSet) {
        codedOut.writeBoolNoTag(true);
        // A new NestedSetCodec is created on each call, and deserialize does the same on the read
        // side.
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
        nestedSetCodec.serialize(context, (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) inputs, codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // The count is written before the elements so the reader knows how many
        // context.deserialize calls to make. For a plain list [a, null, b], the stream holds true,
        // false, 3, then the three element encodings.
        codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(inputs));
        for (com.google.devtools.build.lib.actions.Artifact element : inputs) {
          context.serialize(element, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // outputs uses the same presence flag, count and elements layout, without the NestedSet branch
    // because its declared type is always ImmutableSet.
    com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact> outputs = (com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, outputs_offset);
    if (outputs != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(outputs));
      for (com.google.devtools.build.lib.actions.Artifact element : outputs) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // outputLibrary, linkOutput and interfaceOutputLibrary are delegated to the context with no
    // flag of their own, in the same way as owner.
    com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink outputLibrary = (com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink) UnsafeProvider.getInstance().getObject(input, outputLibrary_offset);
    context.serialize(outputLibrary, codedOut);
    Artifact linkOutput = (Artifact) UnsafeProvider.getInstance().getObject(input, linkOutput_offset);
    context.serialize(linkOutput, codedOut);
    com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink interfaceOutputLibrary = (com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink) UnsafeProvider.getInstance().getObject(input, interfaceOutputLibrary_offset);
    context.serialize(interfaceOutputLibrary, codedOut);
    // Primitive booleans cannot be null, so they are written as raw bools with no presence flag
    // and read back with a single readBool each.
    boolean fake = (boolean) UnsafeProvider.getInstance().getBoolean(input, fake_offset);
    codedOut.writeBoolNoTag(fake);
    boolean isLtoIndexing = (boolean) UnsafeProvider.getInstance().getBoolean(input, isLtoIndexing_offset);
    codedOut.writeBoolNoTag(isLtoIndexing);
    // linkstampObjects is written as a presence flag, a count, then each Artifact through the
    // context.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact> linkstampObjects = (com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, linkstampObjects_offset);
    if (linkstampObjects != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(linkstampObjects));
      for (com.google.devtools.build.lib.actions.Artifact element : linkstampObjects) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    LinkCommandLine linkCommandLine = (LinkCommandLine) UnsafeProvider.getInstance().getObject(input, linkCommandLine_offset);
    context.serialize(linkCommandLine, codedOut);
    // String sets carry two levels of flags: one for the set itself and one per element. For the
    // set {"X"}, the stream is true, 1, true, then the encoding of "X".
    com.google.common.collect.ImmutableSet<String> clientEnvironmentVariables = (com.google.common.collect.ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, clientEnvironmentVariables_offset);
    if (clientEnvironmentVariables != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(clientEnvironmentVariables));
      for (String element : clientEnvironmentVariables) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The two environment maps are passed whole to the context, so their layout is whatever codec
    // the context selects for ImmutableMap.
    com.google.common.collect.ImmutableMap<String, String> actionEnv = (com.google.common.collect.ImmutableMap<String, String>) UnsafeProvider.getInstance().getObject(input, actionEnv_offset);
    context.serialize(actionEnv, codedOut);
    com.google.common.collect.ImmutableMap<String, String> toolchainEnv = (com.google.common.collect.ImmutableMap<String, String>) UnsafeProvider.getInstance().getObject(input, toolchainEnv_offset);
    context.serialize(toolchainEnv, codedOut);
    // executionRequirements uses the same per-element flagged string layout as
    // clientEnvironmentVariables.
    com.google.common.collect.ImmutableSet<String> executionRequirements = (com.google.common.collect.ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, executionRequirements_offset);
    if (executionRequirements != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(executionRequirements));
      for (String element : executionRequirements) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // ldExecutable is delegated to the context. hostSystemName and targetCpu then finish the
    // stream as flagged nullable strings.
    com.google.devtools.build.lib.vfs.PathFragment ldExecutable = (com.google.devtools.build.lib.vfs.PathFragment) UnsafeProvider.getInstance().getObject(input, ldExecutable_offset);
    context.serialize(ldExecutable, codedOut);
    String hostSystemName = (String) UnsafeProvider.getInstance().getObject(input, hostSystemName_offset);
    if (hostSystemName != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, hostSystemName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    String targetCpu = (String) UnsafeProvider.getInstance().getObject(input, targetCpu_offset);
    if (targetCpu != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, targetCpu, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Rebuilds a CppLinkAction by reading values in exactly the order serialize wrote them. Any
   * mismatch in order or flag handling shifts every later read onto the wrong bytes.
   */
  @Override
  public CppLinkAction deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.ActionOwner owner;
    owner = (com.google.devtools.build.lib.actions.ActionOwner) context.deserialize(codedIn);
    String mnemonic = null;
    // A false flag leaves mnemonic null and consumes nothing further, which matches the single
    // false that serialize writes for null.
    if (codedIn.readBool()) {
      mnemonic = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Iterable<com.google.devtools.build.lib.actions.Artifact> inputs = null;
    if (codedIn.readBool()) {
      // The second flag chooses between the NestedSet encoding and the counted-list encoding,
      // mirroring the instanceof check in serialize.
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
        inputs = nestedSetCodec.deserialize(context, codedIn);
      } else {
        com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact> builder =
          new com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact>();
        int length = codedIn.readInt32();
        // ImmutableList.Builder rejects null elements. The list is therefore built in the builder
        // until the first null arrives, then copied into an ArrayList that accepts nulls. For [a,
        // null, b], a goes to the builder; on the null, the ArrayList starts as [a] and receives
        // null and then b.
        java.util.ArrayList<com.google.devtools.build.lib.actions.Artifact> arrayListInCaseNull = null;
        for (int i = 0; i < length; i++) {
          com.google.devtools.build.lib.actions.Artifact element = (Artifact) context.deserialize(codedIn);
          if ((element == null) && (arrayListInCaseNull == null)) {
            // The null test and the copy happen only once. After that, arrayListInCaseNull is
            // non-null and every later element goes to it.
            arrayListInCaseNull = new java.util.ArrayList<com.google.devtools.build.lib.actions.Artifact>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add(element);
          } else {
            arrayListInCaseNull.add(element);
          }
        }
        // With no null seen, the result is an ImmutableList. Otherwise it is an unmodifiable view
        // of the ArrayList, so inputs is read-only either way.
        inputs =
            (arrayListInCaseNull == null)
                ? builder.build()
                : java.util.Collections.<com.google.devtools.build.lib.actions.Artifact>unmodifiableList(arrayListInCaseNull);
      }
    }
    // outputs is rebuilt with an ImmutableSet.Builder using the count written by serialize. A
    // false presence flag leaves it null.
    com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact> outputs = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableSet.Builder<com.google.devtools.build.lib.actions.Artifact> builder =
        new com.google.common.collect.ImmutableSet.Builder<com.google.devtools.build.lib.actions.Artifact>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        com.google.devtools.build.lib.actions.Artifact element = (Artifact) context.deserialize(codedIn);
        builder.add(element);
      }
      outputs = builder.build();
    }
    // These three values are read through the context in the same order serialize delegated them.
    com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink outputLibrary;
    outputLibrary = (com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink) context.deserialize(codedIn);
    Artifact linkOutput;
    linkOutput = (Artifact) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink interfaceOutputLibrary;
    interfaceOutputLibrary = (com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink) context.deserialize(codedIn);
    // These two readBool calls match the raw writeBoolNoTag calls for fake and isLtoIndexing.
    boolean fake;
    fake = codedIn.readBool();
    boolean isLtoIndexing;
    isLtoIndexing = codedIn.readBool();
    // linkstampObjects is restored as an ImmutableList, or stays null when its presence flag is
    // false.
    com.google.common.collect.ImmutableList<com.google.devtools.build.lib.actions.Artifact> linkstampObjects = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact> builder =
        new com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        com.google.devtools.build.lib.actions.Artifact element = (Artifact) context.deserialize(codedIn);
        builder.add(element);
      }
      linkstampObjects = builder.build();
    }
    LinkCommandLine linkCommandLine;
    linkCommandLine = (LinkCommandLine) context.deserialize(codedIn);
    // Each element first reads its own flag and only then its string, so a false element flag adds
    // a null and reads no string bytes.
    com.google.common.collect.ImmutableSet<String> clientEnvironmentVariables = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableSet.Builder<String> builder =
        new com.google.common.collect.ImmutableSet.Builder<String>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String element = null;
        if (codedIn.readBool()) {
          element = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder.add(element);
      }
      clientEnvironmentVariables = builder.build();
    }
    // The two maps come back through the context. The casts rely on serialize having written
    // ImmutableMap values in these positions.
    com.google.common.collect.ImmutableMap<String, String> actionEnv;
    actionEnv = (com.google.common.collect.ImmutableMap<String, String>) context.deserialize(codedIn);
    com.google.common.collect.ImmutableMap<String, String> toolchainEnv;
    toolchainEnv = (com.google.common.collect.ImmutableMap<String, String>) context.deserialize(codedIn);
    // executionRequirements is read with the same two-level flag layout used for
    // clientEnvironmentVariables.
    com.google.common.collect.ImmutableSet<String> executionRequirements = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableSet.Builder<String> builder =
        new com.google.common.collect.ImmutableSet.Builder<String>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String element = null;
        if (codedIn.readBool()) {
          element = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder.add(element);
      }
      executionRequirements = builder.build();
    }
    com.google.devtools.build.lib.vfs.PathFragment ldExecutable;
    ldExecutable = (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    // hostSystemName and targetCpu are the final two values on the wire and follow the same
    // flag-then-string rule as mnemonic.
    String hostSystemName = null;
    if (codedIn.readBool()) {
      hostSystemName = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String targetCpu = null;
    if (codedIn.readBool()) {
      targetCpu = (String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // The action is rebuilt through its constructor rather than by writing fields at the stored
    // offsets, so those offsets are used only on the serialize side.
    return new CppLinkAction(
      /*owner=*/owner,
      /*mnemonic=*/mnemonic,
      /*inputs=*/inputs,
      /*outputs=*/outputs,
      /*outputLibrary=*/outputLibrary,
      /*linkOutput=*/linkOutput,
      /*interfaceOutputLibrary=*/interfaceOutputLibrary,
      /*fake=*/fake,
      /*isLtoIndexing=*/isLtoIndexing,
      /*linkstampObjects=*/linkstampObjects,
      /*linkCommandLine=*/linkCommandLine,
      /*clientEnvironmentVariables=*/clientEnvironmentVariables,
      /*actionEnv=*/actionEnv,
      /*toolchainEnv=*/toolchainEnv,
      /*executionRequirements=*/executionRequirements,
      /*ldExecutable=*/ldExecutable,
      /*hostSystemName=*/hostSystemName,
      /*targetCpu=*/targetCpu
    );
  }

  /**
   * Returns the exact class this codec handles, which tells the serialization machinery to route
   * CppLinkAction values to it.
   */
  @Override
  public Class<CppLinkAction> getEncodedClass() {
    return CppLinkAction.class;
  }
}
