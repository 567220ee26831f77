/*
 * Converts a FilesetOutputSymlink to and from a coded protobuf stream by reading its private name,
 * target and metadata fields through VarHandles and writing each one through the serialization
 * context. Deserialization reads the same three values back into a Builder, which the framework
 * later calls to construct the symlink. The write order in serialize and the read order in
 * deserializeDeferred must stay identical, because the stream carries no field tags to tell the
 * values apart.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class FilesetOutputSymlink_AutoCodec extends DeferredObjectCodec<FilesetOutputSymlink> {
  private static final VarHandle nameHandle;
  private static final VarHandle targetHandle;
  private static final VarHandle metadataHandle;
  static {
    try {
      // privateLookupIn grants this codec access to FilesetOutputSymlink's private fields, and
      // each findVarHandle must name the field exactly and give its exact declared type, or the
      // lookup throws.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(FilesetOutputSymlink.class, MethodHandles.lookup());
      nameHandle = lookup.findVarHandle(FilesetOutputSymlink.class, "name", PathFragment.class);
      targetHandle = lookup.findVarHandle(FilesetOutputSymlink.class, "target", Artifact.class);
      metadataHandle = lookup.findVarHandle(FilesetOutputSymlink.class, "metadata", FileArtifactValue.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A renamed, retyped or inaccessible field fails class initialization here, so the codec can
      // never load against a mismatched field layout.
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<FilesetOutputSymlink> getEncodedClass() {
    return FilesetOutputSymlink.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(FilesetOutputSymlink obj) {
    // Memoization matches instances by identity, so two equal but distinct symlinks are each
    // written in full.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }
  @Override
  public void serialize(SerializationContext context, FilesetOutputSymlink obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(nameHandle.get(obj), codedOut);
    context.serialize(targetHandle.get(obj), codedOut);
    context.serialize(metadataHandle.get(obj), codedOut);
  }
  @Override
  public DeferredValue<FilesetOutputSymlink> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each value goes to the matching static setter rather than being returned, so the Builder may
    // be filled after this method returns; the builder itself is the deferred result.
    context.deserialize(codedIn, builder, Builder::setName);
    context.deserialize(codedIn, builder, Builder::setTarget);
    context.deserialize(codedIn, builder, Builder::setMetadata);
    return builder;
  }
  class Builder implements DeferredValue<FilesetOutputSymlink> {
    private PathFragment name;
    private Artifact target;
    private FileArtifactValue metadata;
    private static void setName(Builder obj, Object value) {
      obj.name = (PathFragment) value;
    }
    private static void setTarget(Builder obj, Object value) {
      obj.target = (Artifact) value;
    }
    private static void setMetadata(Builder obj, Object value) {
      obj.metadata = (FileArtifactValue) value;
    }
    @Override
    public FilesetOutputSymlink call() {
      // Builds the symlink from whatever the setters stored; a setter that never ran leaves its
      // field at Java's default of null.
      return new FilesetOutputSymlink(name, target, metadata);
    }
  }
}
