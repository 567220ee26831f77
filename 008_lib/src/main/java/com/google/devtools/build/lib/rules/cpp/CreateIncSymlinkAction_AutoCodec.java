/*
 * Converts a CreateIncSymlinkAction to and from a protobuf coded stream. The constructor looks up
 * the raw memory offsets of three fields, one of them inherited from AbstractAction. serialize
 * reads those fields directly through UnsafeProvider rather than through accessors, writing owner,
 * then the symlink map, then includePath. deserialize reads them back in exactly that order and
 * passes them to the CreateIncSymlinkAction constructor. Any change to the field list must be
 * mirrored on both sides, or every later value is read from the wrong bytes.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CreateIncSymlinkAction_AutoCodec implements ObjectCodec<CreateIncSymlinkAction> {
  /**
   * Offset of the owner field, which is declared on the superclass AbstractAction; that is why it
   * is looked up on AbstractAction rather than on CreateIncSymlinkAction.
   */
  private final long owner_offset;

  private final long symlinks_offset;

  private final long includePath_offset;

  /**
   * If a field is renamed or removed, getDeclaredField fails here, so building the codec fails at
   * once instead of a stream being misread later.
   */
  CreateIncSymlinkAction_AutoCodec() {
    try {
      owner_offset = UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      symlinks_offset = UnsafeProvider.getInstance().objectFieldOffset(CreateIncSymlinkAction.class.getDeclaredField("symlinks"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      includePath_offset = UnsafeProvider.getInstance().objectFieldOffset(CreateIncSymlinkAction.class.getDeclaredField("includePath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("all")
  @Override
  public void serialize(
      SerializationContext context, CreateIncSymlinkAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // owner is passed to the context without a presence flag of its own.
    com.google.devtools.build.lib.actions.ActionOwner unsafe_owner;
    unsafe_owner = (com.google.devtools.build.lib.actions.ActionOwner) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, owner_offset);
    context.serialize(unsafe_owner, codedOut);

    java.util.Map<com.google.devtools.build.lib.actions.Artifact, com.google.devtools.build.lib.actions.Artifact> unsafe_symlinks;
    unsafe_symlinks = (java.util.Map) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, symlinks_offset);
    // The map is written as a presence flag, the entry count, then each key followed by its value.
    // For two entries that is true, 2, k1, v1, k2, v2; a null map is the single flag false.
    if (unsafe_symlinks != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_symlinks.size());
      for (java.util.Map.Entry<com.google.devtools.build.lib.actions.Artifact, com.google.devtools.build.lib.actions.Artifact> entry0 : unsafe_symlinks.entrySet()) {
        // map key
        context.serialize(entry0.getKey(), codedOut);
        // map value
        context.serialize(entry0.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    com.google.devtools.build.lib.vfs.Path unsafe_includePath;
    unsafe_includePath = (com.google.devtools.build.lib.vfs.Path) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, includePath_offset);
    context.serialize(unsafe_includePath, codedOut);
  }

  /**
   * Reads owner, then the optional map, then includePath, in the same order serialize wrote them.
   */
  @SuppressWarnings("all")
  @Override
  public CreateIncSymlinkAction deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.ActionOwner owner_;
    owner_ = (com.google.devtools.build.lib.actions.ActionOwner) context.deserialize(codedIn);
    java.util.Map<com.google.devtools.build.lib.actions.Artifact, com.google.devtools.build.lib.actions.Artifact> symlinks_;
    symlinks_ = null;
    if (codedIn.readBool()) {
      // A LinkedHashMap keeps entries in the order they were read, which is the iteration order of
      // the source map's entrySet.
      java.util.LinkedHashMap<com.google.devtools.build.lib.actions.Artifact, com.google.devtools.build.lib.actions.Artifact> builder0 = new java.util.LinkedHashMap<>();
      int length0 = codedIn.readInt32();
   for (int i0 = 0; i0 < length0; i0++) {
        // map key
        com.google.devtools.build.lib.actions.Artifact key0;
        key0 = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
        // map value
        com.google.devtools.build.lib.actions.Artifact value0;
        value0 = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
        // If the stream holds a duplicate key, put overwrites the earlier entry, so the map ends
        // up with fewer than length0 entries.
        builder0.put(key0, value0);
      }
      symlinks_ = builder0;
    }

    com.google.devtools.build.lib.vfs.Path includePath_;
    includePath_ = (com.google.devtools.build.lib.vfs.Path) context.deserialize(codedIn);
    return new CreateIncSymlinkAction(owner_, symlinks_, includePath_);
  }

  @Override
  public Class<CreateIncSymlinkAction> getEncodedClass() {
    return CreateIncSymlinkAction.class;
  }
}
