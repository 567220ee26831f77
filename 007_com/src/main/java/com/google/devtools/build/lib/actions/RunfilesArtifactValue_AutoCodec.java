/*
 * Converts a RunfilesArtifactValue to and from a coded protobuf stream. Its runfiles tree and six
 * lists are read from private fields through VarHandles and written through the serialization
 * context, one after another in a fixed order. Deserialization hands each value, in that same
 * order, to a matching static setter on a Builder, so a value may be filled in after
 * deserializeDeferred returns. The Builder's call then passes all seven to the constructor
 * positionally. Because six of the values share the raw ImmutableList type, an ordering mistake on
 * either side compiles cleanly and only shows up as wrong data.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RunfilesArtifactValue_AutoCodec extends DeferredObjectCodec<RunfilesArtifactValue> {
  private static final VarHandle runfilesTreeHandle;
  private static final VarHandle filesHandle;
  private static final VarHandle fileValuesHandle;
  private static final VarHandle treesHandle;
  private static final VarHandle treeValuesHandle;
  private static final VarHandle filesetsHandle;
  private static final VarHandle filesetValuesHandle;
  static {
    try {
      // One lookup serves all seven handles, and each name-and-type pair must match a declared
      // field or the whole static block fails.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RunfilesArtifactValue.class, MethodHandles.lookup());
      runfilesTreeHandle = lookup.findVarHandle(RunfilesArtifactValue.class, "runfilesTree", RunfilesTree.class);
      // Every list field is looked up with the raw ImmutableList class because VarHandle lookup
      // matches the erased type.
      filesHandle = lookup.findVarHandle(RunfilesArtifactValue.class, "files", ImmutableList.class);
      fileValuesHandle = lookup.findVarHandle(RunfilesArtifactValue.class, "fileValues", ImmutableList.class);
      treesHandle = lookup.findVarHandle(RunfilesArtifactValue.class, "trees", ImmutableList.class);
      treeValuesHandle = lookup.findVarHandle(RunfilesArtifactValue.class, "treeValues", ImmutableList.class);
      filesetsHandle = lookup.findVarHandle(RunfilesArtifactValue.class, "filesets", ImmutableList.class);
      filesetValuesHandle = lookup.findVarHandle(RunfilesArtifactValue.class, "filesetValues", ImmutableList.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A lookup failure fails class initialization, so the codec never runs with an unset handle.
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<RunfilesArtifactValue> getEncodedClass() {
    return RunfilesArtifactValue.class;
  }
  @Override
  public boolean autoRegister() {
    return true;
  }
  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }
  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RunfilesArtifactValue obj) {
    // Memoization matches by identity, so equal but distinct values are each written in full.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }
  @Override
  public void serialize(SerializationContext context, RunfilesArtifactValue obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The runfiles tree is written first and the lists follow; every value goes through the
    // context, so each one is encoded by whatever codec the context selects for its runtime type.
    context.serialize(runfilesTreeHandle.get(obj), codedOut);
    context.serialize(filesHandle.get(obj), codedOut);
    context.serialize(fileValuesHandle.get(obj), codedOut);
    context.serialize(treesHandle.get(obj), codedOut);
    context.serialize(treeValuesHandle.get(obj), codedOut);
    context.serialize(filesetsHandle.get(obj), codedOut);
    context.serialize(filesetValuesHandle.get(obj), codedOut);
  }
  @Override
  public DeferredValue<RunfilesArtifactValue> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each read must correspond to the write at the same position in serialize; swapping two list
    // reads would still type-check and silently exchange the lists.
    context.deserialize(codedIn, builder, Builder::setRunfilesTree);
    context.deserialize(codedIn, builder, Builder::setFiles);
    context.deserialize(codedIn, builder, Builder::setFileValues);
    context.deserialize(codedIn, builder, Builder::setTrees);
    context.deserialize(codedIn, builder, Builder::setTreeValues);
    context.deserialize(codedIn, builder, Builder::setFilesets);
    context.deserialize(codedIn, builder, Builder::setFilesetValues);
    return builder;
  }
  /**
   * Holds the seven values until the framework calls call; the setters are static so they can be
   * passed as method references that take the builder explicitly.
   */
  class Builder implements DeferredValue<RunfilesArtifactValue> {
    private RunfilesTree runfilesTree;
    private ImmutableList files;
    private ImmutableList fileValues;
    private ImmutableList trees;
    private ImmutableList treeValues;
    private ImmutableList filesets;
    private ImmutableList filesetValues;
    private static void setRunfilesTree(Builder obj, Object value) {
      obj.runfilesTree = (RunfilesTree) value;
    }
    private static void setFiles(Builder obj, Object value) {
      // The cast checks only that the value is an ImmutableList; element types are not checked, so
      // mismatched contents surface later at the point of use.
      obj.files = (ImmutableList) value;
    }
    private static void setFileValues(Builder obj, Object value) {
      obj.fileValues = (ImmutableList) value;
    }
    private static void setTrees(Builder obj, Object value) {
      obj.trees = (ImmutableList) value;
    }
    private static void setTreeValues(Builder obj, Object value) {
      obj.treeValues = (ImmutableList) value;
    }
    private static void setFilesets(Builder obj, Object value) {
      obj.filesets = (ImmutableList) value;
    }
    private static void setFilesetValues(Builder obj, Object value) {
      obj.filesetValues = (ImmutableList) value;
    }
    @Override
    public RunfilesArtifactValue call() {
      // The argument order must follow the constructor's parameter order; with six raw
      // ImmutableList arguments, the compiler cannot catch two of them being swapped.
      return new RunfilesArtifactValue(runfilesTree, files, fileValues, trees, treeValues, filesets, filesetValues);
    }
  }
}
