/*
 * Converts TreeArtifactValue instances to and from a byte stream by reading and writing six
 * private fields directly through VarHandles. serialize writes the fields in a fixed order.
 * deserializeDeferred reads them back in exactly that order into a Builder. The Builder's object
 * fields may be filled in later by the asynchronous context through static setter callbacks.
 * Builder.call then constructs a Deserialized subclass instance from the collected fields.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.FileArtifactValue;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializedSkyValue;
import com.google.devtools.build.lib.vfs.PathFragment;

import javax.annotation.Nullable;

class TreeArtifactValue_AutoCodec extends DeferredObjectCodec<TreeArtifactValue> {
/**
 * There is one handle per serialized field of TreeArtifactValue, giving this codec read access to
 * private state. Renaming a field or changing its type in TreeArtifactValue must be mirrored in
 * the lookups below.
 */
private static final java.lang.invoke.VarHandle digestHandle;
private static final java.lang.invoke.VarHandle childDataHandle;
private static final java.lang.invoke.VarHandle totalChildSizeHandle;
private static final java.lang.invoke.VarHandle archivedRepresentationHandle;
private static final java.lang.invoke.VarHandle resolvedPathHandle;
private static final java.lang.invoke.VarHandle entirelyRemoteHandle;
static {
    try {
            // privateLookupIn grants access to TreeArtifactValue's private fields. Each
            // findVarHandle must match the field's declared name and exact type, or it throws.
            java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.privateLookupIn(TreeArtifactValue.class, java.lang.invoke.MethodHandles.lookup());
            digestHandle = lookup.findVarHandle(TreeArtifactValue.class, "digest", byte[].class);
            childDataHandle = lookup.findVarHandle(TreeArtifactValue.class, "childData", com.google.common.collect.ImmutableSortedMap.class);
            totalChildSizeHandle = lookup.findVarHandle(TreeArtifactValue.class, "totalChildSize", long.class);
            archivedRepresentationHandle = lookup.findVarHandle(TreeArtifactValue.class, "archivedRepresentation", TreeArtifactValue.ArchivedRepresentation.class);
            resolvedPathHandle = lookup.findVarHandle(TreeArtifactValue.class, "resolvedPath", PathFragment.class);
            entirelyRemoteHandle = lookup.findVarHandle(TreeArtifactValue.class, "entirelyRemote", boolean.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
          // Any lookup failure becomes an AssertionError during class initialization. A mismatch
          // between these names and TreeArtifactValue's fields therefore stops the codec from
          // loading instead of failing later during serialization.
          throw new AssertionError(e);
        }
    }
@Override
  public Class<TreeArtifactValue> getEncodedClass() {
    return TreeArtifactValue.class;
  }

@Override
  public boolean autoRegister() {
    // Returns false, so this codec opts out of auto-registration, unlike the configuration codecs
    // below, which return true.
    return false;
  }

@Override
  public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.SerializationLayout getSerializationLayout() {
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

@Override
    public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality getMemoizationEquality(TreeArtifactValue obj) {
        // Memoization identifies TreeArtifactValue instances by reference, not by equals.
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

@Override
    public ImmutableSet<Class<? extends TreeArtifactValue>> additionalEncodedClasses() {
        // Declares the Deserialized subclass as also encoded by this codec, so values produced by
        // deserializeDeferred can be serialized again with the same layout.
        return ImmutableSet.of(Deserialized.class);
    }

@Override
    public void serialize(com.google.devtools.build.lib.skyframe.serialization.SerializationContext context, TreeArtifactValue obj, com.google.protobuf.CodedOutputStream codedOut)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        // A null digest is written as the single length value 0. A non-null array goes through the
        // byte array processor, whose length prefix deserializeDeferred reads as one more than the
        // array length.
        Object digestObj = (Object) digestHandle.get(obj);
        if (digestObj == null) {
            codedOut.writeInt32NoTag(0);
        } else {
            com.google.devtools.build.lib.skyframe.serialization.ArrayProcessor.BYTE_ARRAY_PROCESSOR.serializeArrayData(codedOut, digestObj);
        }
        // The order written here (digest, childData, totalChildSize, archivedRepresentation,
        // resolvedPath, entirelyRemote) is the wire format. deserializeDeferred must read in the
        // same order; reordering either side corrupts every later field.
        context.serialize((Object) childDataHandle.get(obj), codedOut);
        // Primitive fields are written raw with no tag, so only their position in the stream
        // identifies them.
        codedOut.writeInt64NoTag((long) totalChildSizeHandle.get(obj));
        context.serialize((Object) archivedRepresentationHandle.get(obj), codedOut);
        context.serialize((Object) resolvedPathHandle.get(obj), codedOut);
        codedOut.writeBoolNoTag((boolean) entirelyRemoteHandle.get(obj));
    }

@Override
    public DeferredValue<TreeArtifactValue> deserializeDeferred(com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context, com.google.protobuf.CodedInputStream codedIn)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        Builder builder = new Builder();
        // Example: a 32-byte digest arrives as 33 and is read as 32 bytes, and an empty array
        // arrives as 1 and becomes a zero-length array. A value of 0 skips the block and leaves
        // builder.digest null.
        int digestLength = codedIn.readInt32();
        if (digestLength > 0) {
            // The stored length is one more than the array length; zero stands for null.
            digestLength -= 1;

            builder.digest = (byte[]) com.google.devtools.build.lib.skyframe.serialization.ArrayProcessor.BYTE_ARRAY_PROCESSOR.deserializeArrayData(codedIn, digestLength);
        }
        // Object fields are resolved through callbacks that may run after this method returns, so
        // each setter stores into the builder rather than a local. The primitives between them are
        // read immediately from the stream.
        context.deserialize(codedIn, builder, Builder::setChildData);
        builder.totalChildSize = codedIn.readInt64();
        context.deserialize(codedIn, builder, Builder::setArchivedRepresentation);
        context.deserialize(codedIn, builder, Builder::setResolvedPath);
        // The builder is returned even though its object fields may not be set yet; the value
        // itself is only built when call() runs.
        builder.entirelyRemote = codedIn.readBool();
        return builder;
    }

@SuppressWarnings("unchecked")
    class Builder implements DeferredValue<TreeArtifactValue> {
        private byte[] digest;
        /**
         * This is a raw type because the setter receives an untyped Object; the unchecked
         * conversion to the typed map happens when call() passes it to Deserialized.
         */
        private ImmutableSortedMap childData;
        private long totalChildSize;
        private TreeArtifactValue.ArchivedRepresentation archivedRepresentation;
        private PathFragment resolvedPath;
        private boolean entirelyRemote;

        @SuppressWarnings("unused")
        private static void setChildData(Builder builder, Object value) {
            builder.childData = (ImmutableSortedMap) value;
        }
        @SuppressWarnings("unused")
        private static void setArchivedRepresentation(Builder builder, Object value) {
            builder.archivedRepresentation = (TreeArtifactValue.ArchivedRepresentation) value;
        }
        @SuppressWarnings("unused")
        private static void setResolvedPath(Builder builder, Object value) {
            builder.resolvedPath = (PathFragment) value;
        }

        @Override
        public TreeArtifactValue call() {
            // Builds a Deserialized rather than a plain TreeArtifactValue, so the result carries
            // the DeserializedSkyValue marker.
            return new Deserialized(
                digest,
                childData,
                totalChildSize,
                archivedRepresentation,
                resolvedPath,
                entirelyRemote
            );
        }
    }
  /**
   * Adds no state or behavior: it only forwards to TreeArtifactValue's constructor and tags the
   * instance with the DeserializedSkyValue interface.
   */
  static class Deserialized extends TreeArtifactValue implements DeserializedSkyValue {
    Deserialized(
      byte[] digest,
      com.google.common.collect.ImmutableSortedMap<Artifact.TreeFileArtifact, FileArtifactValue> childData,
      long totalChildSize,
      @Nullable TreeArtifactValue.ArchivedRepresentation archivedRepresentation,
      @Nullable PathFragment resolvedPath,
      boolean entirelyRemote
    ) {
      super(digest, childData, totalChildSize, archivedRepresentation, resolvedPath, entirelyRemote);
    }
  }
}
