/*
 * Converts a FilesetOutputTree to and from a coded protobuf stream. Its symlink list,
 * tree-artifact map and metadata are read from private fields through VarHandles and written
 * through the serialization context, then the primitive forwarded flag is written as a raw byte.
 * Deserialization mirrors that sequence: three values arrive through setters on a Builder, the
 * flag is read directly, and the Builder's call constructs the tree once the framework resolves
 * it. The four writes and four reads must stay in the same order, since nothing in the stream
 * marks which value is which.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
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

class FilesetOutputTree_AutoCodec extends DeferredObjectCodec<FilesetOutputTree> {
  private static final VarHandle symlinksHandle;
  private static final VarHandle treeArtifactsHandle;
  private static final VarHandle metadataHandle;
  private static final VarHandle forwardedHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(FilesetOutputTree.class, MethodHandles.lookup());
      // The handles use the raw ImmutableList and ImmutableMap classes because findVarHandle
      // matches the erased field type; element types are never checked here.
      symlinksHandle = lookup.findVarHandle(FilesetOutputTree.class, "symlinks", ImmutableList.class);
      treeArtifactsHandle = lookup.findVarHandle(FilesetOutputTree.class, "treeArtifacts", ImmutableMap.class);
      metadataHandle = lookup.findVarHandle(FilesetOutputTree.class, "metadata", FileArtifactValue.class);
      forwardedHandle = lookup.findVarHandle(FilesetOutputTree.class, "forwarded", boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or inaccessible field stops class initialization with an AssertionError rather
      // than letting the codec run with a partial set of handles.
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<FilesetOutputTree> getEncodedClass() {
    return FilesetOutputTree.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(FilesetOutputTree obj) {
    // Memoization matches instances by identity, so equal but separate trees are serialized
    // separately.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }
  @Override
  public void serialize(SerializationContext context, FilesetOutputTree obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(symlinksHandle.get(obj), codedOut);
    context.serialize(treeArtifactsHandle.get(obj), codedOut);
    context.serialize(metadataHandle.get(obj), codedOut);
    // forwarded is primitive, so it bypasses the context and is written as one untagged varint
    // byte, 0 or 1; it must remain last to line up with the read in deserializeDeferred.
    codedOut.writeBoolNoTag((boolean) forwardedHandle.get(obj));
  }
  @Override
  public DeferredValue<FilesetOutputTree> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setSymlinks);
    context.deserialize(codedIn, builder, Builder::setTreeArtifacts);
    context.deserialize(codedIn, builder, Builder::setMetadata);
    // Read synchronously after the three context values, and stored straight into the builder
    // because no deferred resolution is needed for a primitive.
    builder.forwarded = codedIn.readBool();
    return builder;
  }
  class Builder implements DeferredValue<FilesetOutputTree> {
    /**
     * The setters cast to raw types without checking elements, so a stream whose contents have the
     * wrong element types fails only where the list or map is later used.
     */
    private ImmutableList symlinks;
    private ImmutableMap treeArtifacts;
    private FileArtifactValue metadata;
    private boolean forwarded;
    private static void setSymlinks(Builder obj, Object value) {
      obj.symlinks = (ImmutableList) value;
    }
    private static void setTreeArtifacts(Builder obj, Object value) {
      obj.treeArtifacts = (ImmutableMap) value;
    }
    private static void setMetadata(Builder obj, Object value) {
      obj.metadata = (FileArtifactValue) value;
    }
    @Override
    public FilesetOutputTree call() {
      return new FilesetOutputTree(symlinks, treeArtifacts, metadata, forwarded);
    }
  }
}
