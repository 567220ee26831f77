/*
 * Encodes and decodes a CppModuleMapAction by copying eleven fields in a fixed order: seven object
 * fields followed by four booleans. The constructor resolves each field's memory offset once.
 * serialize then reads the stored values straight from the object through those offsets. It hands
 * the object fields to the SerializationContext and writes the booleans directly to the stream.
 * deserialize reads the same sequence back and rebuilds the action through its constructor, so the
 * write order, the read order and the constructor's argument order must stay aligned.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CppModuleMapAction_AutoCodec implements ObjectCodec<CppModuleMapAction> {
  /**
   * Each offset is computed once per codec instance and reused on every call. An offset only means
   * something for objects of the class it was looked up on, which is why each lookup names the
   * exact declaring class.
   */
  private final long owner_offset;
  private final long cppModuleMap_offset;
  private final long privateHeaders_offset;
  private final long publicHeaders_offset;
  private final long dependencies_offset;
  private final long additionalExportedHeaders_offset;
  private final long separateModuleHeaders_offset;
  private final long compiledModule_offset;
  private final long moduleMapHomeIsCwd_offset;
  private final long generateSubmodules_offset;
  private final long externDependencies_offset;

  @SuppressWarnings("unchecked")
  CppModuleMapAction_AutoCodec() {
    try {
      // The owner field is declared on AbstractAction, not on CppModuleMapAction. getDeclaredField
      // does not search superclasses, so this lookup has to name the declaring class.
      owner_offset =
          UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      // A renamed or removed field makes the codec constructor fail with IllegalStateException, so
      // the mismatch shows up before any object is encoded.
      throw new IllegalStateException(e);
    }
    try {
      cppModuleMap_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMapAction.class.getDeclaredField("cppModuleMap"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      privateHeaders_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMapAction.class.getDeclaredField("privateHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      publicHeaders_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMapAction.class.getDeclaredField("publicHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      dependencies_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMapAction.class.getDeclaredField("dependencies"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      additionalExportedHeaders_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMapAction.class.getDeclaredField("additionalExportedHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      separateModuleHeaders_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMapAction.class.getDeclaredField("separateModuleHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compiledModule_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMapAction.class.getDeclaredField("compiledModule"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      moduleMapHomeIsCwd_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMapAction.class.getDeclaredField("moduleMapHomeIsCwd"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      generateSubmodules_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMapAction.class.getDeclaredField("generateSubmodules"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      externDependencies_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CppModuleMapAction.class.getDeclaredField("externDependencies"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Reading through Unsafe offsets skips getters and access checks, so what gets encoded is
   * exactly the stored field values, not whatever an accessor would return.
   */
  @java.lang.Override
  public void serialize(SerializationContext context, CppModuleMapAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ActionOwner owner = (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
context.serialize(owner, codedOut);
    CppModuleMap cppModuleMap = (CppModuleMap) UnsafeProvider.getInstance().getObject(input, cppModuleMap_offset);
context.serialize(cppModuleMap, codedOut);
    Iterable<Artifact> privateHeaders = (Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, privateHeaders_offset);
context.serialize(privateHeaders, codedOut);
    Iterable<Artifact> publicHeaders = (Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, publicHeaders_offset);
context.serialize(publicHeaders, codedOut);
    Iterable<CppModuleMap> dependencies = (Iterable<CppModuleMap>) UnsafeProvider.getInstance().getObject(input, dependencies_offset);
context.serialize(dependencies, codedOut);
    Iterable<PathFragment> additionalExportedHeaders = (Iterable<PathFragment>) UnsafeProvider.getInstance().getObject(input, additionalExportedHeaders_offset);
context.serialize(additionalExportedHeaders, codedOut);
    Iterable<Artifact> separateModuleHeaders = (Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, separateModuleHeaders_offset);
context.serialize(separateModuleHeaders, codedOut);
    // The booleans are written without tags, one byte each, so nothing in the stream identifies
    // them. Decoding relies only on their position after the seven object values.
    boolean compiledModule = (boolean) UnsafeProvider.getInstance().getBoolean(input, compiledModule_offset);
codedOut.writeBoolNoTag(compiledModule);    boolean moduleMapHomeIsCwd = (boolean) UnsafeProvider.getInstance().getBoolean(input, moduleMapHomeIsCwd_offset);
codedOut.writeBoolNoTag(moduleMapHomeIsCwd);    boolean generateSubmodules = (boolean) UnsafeProvider.getInstance().getBoolean(input, generateSubmodules_offset);
codedOut.writeBoolNoTag(generateSubmodules);    boolean externDependencies = (boolean) UnsafeProvider.getInstance().getBoolean(input, externDependencies_offset);
codedOut.writeBoolNoTag(externDependencies);  }

  /**
   * Reads values in exactly the order serialize wrote them. Each context.deserialize call consumes
   * one value, so reordering a line hands later fields the wrong data.
   */
  @java.lang.Override
  public CppModuleMapAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ActionOwner owner = (ActionOwner) context.deserialize(codedIn);
    CppModuleMap cppModuleMap = (CppModuleMap) context.deserialize(codedIn);
    Iterable<Artifact> privateHeaders = (Iterable<Artifact>) context.deserialize(codedIn);
    Iterable<Artifact> publicHeaders = (Iterable<Artifact>) context.deserialize(codedIn);
    Iterable<CppModuleMap> dependencies = (Iterable<CppModuleMap>) context.deserialize(codedIn);
    Iterable<PathFragment> additionalExportedHeaders = (Iterable<PathFragment>) context.deserialize(codedIn);
    Iterable<Artifact> separateModuleHeaders = (Iterable<Artifact>) context.deserialize(codedIn);
    // All four flags share a type, so swapping two reads here would not fail. It would silently
    // exchange flags; for example, compiledModule would receive the byte written for
    // moduleMapHomeIsCwd.
    boolean compiledModule = codedIn.readBool();
    boolean moduleMapHomeIsCwd = codedIn.readBool();
    boolean generateSubmodules = codedIn.readBool();
    boolean externDependencies = codedIn.readBool();
    // The action is rebuilt through its constructor rather than by writing fields back. Any checks
    // or derived state in that constructor therefore apply to the decoded values too, and the
    // argument order must match its parameter list.
    return new CppModuleMapAction(owner, cppModuleMap, privateHeaders, publicHeaders, dependencies, additionalExportedHeaders, separateModuleHeaders, compiledModule, moduleMapHomeIsCwd, generateSubmodules, externDependencies);
  }

  /**
   * Returns the concrete class this codec encodes, matching the type parameter of ObjectCodec.
   */
  @java.lang.Override
  public Class<CppModuleMapAction> getEncodedClass() {
    return CppModuleMapAction.class;
  }
}
