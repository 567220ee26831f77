/*
 * Converts a CppLinkAction to and from a byte stream. The constructor resolves the memory offsets
 * of fifteen fields, serialize reads each field through its offset and writes it in a fixed order,
 * and deserialize reads the values in that same order and passes them to the CppLinkAction
 * constructor. Four fields (owner, inputs, outputs, env) are declared on AbstractAction and the
 * rest on CppLinkAction. Every field except isLtoIndexing goes through the serialization context;
 * isLtoIndexing is a primitive boolean written straight to the stream. The stream has no field
 * names or tags, so position alone identifies each value.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link com.google.devtools.build.lib.rules.cpp.CppLinkAction}. */
class CppLinkAction_AutoCodec implements ObjectCodec<com.google.devtools.build.lib.rules.cpp.CppLinkAction> {
/**
 * Offsets of the fifteen fields, computed once and shared by all serialize calls; an offset taken
 * from AbstractAction also applies to CppLinkAction instances, because a subclass keeps its
 * superclass fields at the same place.
 */
private final long owner_offset;
private final long mnemonic_offset;
private final long inputs_offset;
private final long outputs_offset;
private final long outputLibrary_offset;
private final long linkOutput_offset;
private final long interfaceOutputLibrary_offset;
private final long isLtoIndexing_offset;
private final long linkstamps_offset;
private final long linkCommandLine_offset;
private final long env_offset;
private final long toolchainEnv_offset;
private final long executionRequirements_offset;
private final long ldExecutable_offset;
private final long targetCpu_offset;
/**
 * Each lookup has its own try block, and a NoSuchFieldException is rethrown as
 * IllegalStateException, so a renamed or moved field stops codec construction instead of surfacing
 * later mid-stream.
 */
CppLinkAction_AutoCodec() {
try {
      // owner is looked up on AbstractAction, not CppLinkAction, because getDeclaredField sees
      // only fields declared on that exact class and ignores inherited ones; inputs, outputs and
      // env below follow the same rule.
      owner_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.actions.AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      // mnemonic, unlike owner, is looked up on CppLinkAction, so it must stay declared there;
      // moving it into AbstractAction would require changing the class used for this lookup as
      // well.
      mnemonic_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("mnemonic"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      inputs_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.actions.AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      outputs_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.actions.AbstractAction.class.getDeclaredField("outputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      outputLibrary_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("outputLibrary"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      linkOutput_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("linkOutput"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      interfaceOutputLibrary_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("interfaceOutputLibrary"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      // isLtoIndexing is a primitive boolean, so serialize reads its offset with getBoolean rather
      // than getObject; Unsafe must read a primitive field with the accessor matching its type.
      isLtoIndexing_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("isLtoIndexing"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      linkstamps_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("linkstamps"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      linkCommandLine_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("linkCommandLine"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      env_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.actions.AbstractAction.class.getDeclaredField("env"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      toolchainEnv_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("toolchainEnv"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      executionRequirements_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("executionRequirements"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      ldExecutable_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("ldExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      targetCpu_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CppLinkAction.class.getDeclaredField("targetCpu"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
}
/**
 * Writes owner, mnemonic, inputs, outputs, outputLibrary, linkOutput, interfaceOutputLibrary,
 * isLtoIndexing, linkstamps, linkCommandLine, env, toolchainEnv, executionRequirements,
 * ldExecutable and targetCpu in that order, and deserialize depends on exactly this sequence.
 */
@Override
public void serialize(SerializationContext context, com.google.devtools.build.lib.rules.cpp.CppLinkAction obj, CodedOutputStream codedOut)
throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.ActionOwner owner = (com.google.devtools.build.lib.actions.ActionOwner) UnsafeProvider.getInstance().getObject(obj, owner_offset);
    context.serialize(owner, codedOut);
    java.lang.String mnemonic = (java.lang.String) UnsafeProvider.getInstance().getObject(obj, mnemonic_offset);
    context.serialize(mnemonic, codedOut);
    // The cast to NestedSet<Artifact> is unchecked: generics are erased, so at run time only the
    // NestedSet type is checked, not its element type.
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> inputs = (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(obj, inputs_offset);
    context.serialize(inputs, codedOut);
    com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact> outputs = (com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(obj, outputs_offset);
    context.serialize(outputs, codedOut);
    com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink outputLibrary = (com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink) UnsafeProvider.getInstance().getObject(obj, outputLibrary_offset);
    context.serialize(outputLibrary, codedOut);
    com.google.devtools.build.lib.actions.Artifact linkOutput = (com.google.devtools.build.lib.actions.Artifact) UnsafeProvider.getInstance().getObject(obj, linkOutput_offset);
    context.serialize(linkOutput, codedOut);
    com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink interfaceOutputLibrary = (com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink) UnsafeProvider.getInstance().getObject(obj, interfaceOutputLibrary_offset);
    context.serialize(interfaceOutputLibrary, codedOut);
    // Written with writeBoolNoTag instead of context.serialize, which means one varint byte with
    // no tag and no codec lookup; for example, true becomes the single byte 1. deserialize must
    // read it back with readBool at the same position.
    boolean isLtoIndexing = UnsafeProvider.getInstance().getBoolean(obj, isLtoIndexing_offset);
    codedOut.writeBoolNoTag(isLtoIndexing);
    com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.rules.cpp.CcLinkingContext.Linkstamp, com.google.devtools.build.lib.actions.Artifact> linkstamps = (com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.rules.cpp.CcLinkingContext.Linkstamp, com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(obj, linkstamps_offset);
    context.serialize(linkstamps, codedOut);
    com.google.devtools.build.lib.rules.cpp.LinkCommandLine linkCommandLine = (com.google.devtools.build.lib.rules.cpp.LinkCommandLine) UnsafeProvider.getInstance().getObject(obj, linkCommandLine_offset);
    context.serialize(linkCommandLine, codedOut);
    com.google.devtools.build.lib.actions.ActionEnvironment env = (com.google.devtools.build.lib.actions.ActionEnvironment) UnsafeProvider.getInstance().getObject(obj, env_offset);
    context.serialize(env, codedOut);
    // toolchainEnv and executionRequirements are both ImmutableMap<String, String>, so swapping
    // their order in one method but not the other would still decode without error, with the two
    // maps exchanged.
    com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String> toolchainEnv = (com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String>) UnsafeProvider.getInstance().getObject(obj, toolchainEnv_offset);
    context.serialize(toolchainEnv, codedOut);
    com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String> executionRequirements = (com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String>) UnsafeProvider.getInstance().getObject(obj, executionRequirements_offset);
    context.serialize(executionRequirements, codedOut);
    com.google.devtools.build.lib.vfs.PathFragment ldExecutable = (com.google.devtools.build.lib.vfs.PathFragment) UnsafeProvider.getInstance().getObject(obj, ldExecutable_offset);
    context.serialize(ldExecutable, codedOut);
    java.lang.String targetCpu = (java.lang.String) UnsafeProvider.getInstance().getObject(obj, targetCpu_offset);
    context.serialize(targetCpu, codedOut);
  }
/**
 * Mirrors serialize step for step; each context.deserialize call consumes the bytes its matching
 * serialize call wrote, so skipping or reordering one read shifts every read after it.
 */
@Override
public com.google.devtools.build.lib.rules.cpp.CppLinkAction deserialize(DeserializationContext context,
CodedInputStream codedIn) throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.ActionOwner owner = (com.google.devtools.build.lib.actions.ActionOwner) context.deserialize(codedIn);
    java.lang.String mnemonic = (java.lang.String) context.deserialize(codedIn);
    com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> inputs = (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact> outputs = (com.google.common.collect.ImmutableSet<com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink outputLibrary = (com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.Artifact linkOutput = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink interfaceOutputLibrary = (com.google.devtools.build.lib.rules.cpp.LinkerInputs.LibraryToLink) context.deserialize(codedIn);
    // Read directly from the stream, between interfaceOutputLibrary and linkstamps, where
    // serialize used writeBoolNoTag; readBool treats any nonzero varint as true.
    boolean isLtoIndexing = codedIn.readBool();
    com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.rules.cpp.CcLinkingContext.Linkstamp, com.google.devtools.build.lib.actions.Artifact> linkstamps = (com.google.common.collect.ImmutableMap<com.google.devtools.build.lib.rules.cpp.CcLinkingContext.Linkstamp, com.google.devtools.build.lib.actions.Artifact>) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.LinkCommandLine linkCommandLine = (com.google.devtools.build.lib.rules.cpp.LinkCommandLine) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.ActionEnvironment env = (com.google.devtools.build.lib.actions.ActionEnvironment) context.deserialize(codedIn);
    com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String> toolchainEnv = (com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String>) context.deserialize(codedIn);
    com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String> executionRequirements = (com.google.common.collect.ImmutableMap<java.lang.String, java.lang.String>) context.deserialize(codedIn);
    com.google.devtools.build.lib.vfs.PathFragment ldExecutable = (com.google.devtools.build.lib.vfs.PathFragment) context.deserialize(codedIn);
    java.lang.String targetCpu = (java.lang.String) context.deserialize(codedIn);
    // The values are passed by position to the fifteen-argument constructor, so this argument
    // order must match the constructor's parameter order as well as the stream order; mnemonic and
    // targetCpu are both String and would swap without a compile error.
    return new com.google.devtools.build.lib.rules.cpp.CppLinkAction(owner, mnemonic, inputs, outputs, outputLibrary, linkOutput, interfaceOutputLibrary, isLtoIndexing, linkstamps, linkCommandLine, env, toolchainEnv, executionRequirements, ldExecutable, targetCpu);
  }
/**
 * Names CppLinkAction as the one class this codec encodes and decodes.
 */
@Override
public Class<com.google.devtools.build.lib.rules.cpp.CppLinkAction> getEncodedClass() {
    return com.google.devtools.build.lib.rules.cpp.CppLinkAction.class;
  }
}
