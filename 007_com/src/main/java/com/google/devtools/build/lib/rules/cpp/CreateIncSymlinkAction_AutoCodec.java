/*
 * Encodes and decodes a CreateIncSymlinkAction as its owner, its symlink map and its include path,
 * in that order. The constructor resolves the field offsets once, and serialize reads the stored
 * values through them and passes each to the SerializationContext. deserialize reads the same
 * three values back and rebuilds the action through its constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.Path;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CreateIncSymlinkAction_AutoCodec implements ObjectCodec<CreateIncSymlinkAction> {
  private final long owner_offset;
  private final long symlinks_offset;
  private final long includePath_offset;

  @SuppressWarnings("unchecked")
  CreateIncSymlinkAction_AutoCodec() {
    try {
      // owner is declared on AbstractAction, so its offset is looked up on that class. Calling
      // getDeclaredField on CreateIncSymlinkAction would throw NoSuchFieldException for an
      // inherited field.
      owner_offset =
          UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      symlinks_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CreateIncSymlinkAction.class.getDeclaredField("symlinks"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      includePath_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CreateIncSymlinkAction.class.getDeclaredField("includePath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @java.lang.Override
  public void serialize(SerializationContext context, CreateIncSymlinkAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ActionOwner owner = (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
context.serialize(owner, codedOut);
    // The whole ImmutableSortedMap is handed to the context as one value. Its entries and their
    // ordering are encoded by whichever codec the context uses for that map, not by this method.
    ImmutableSortedMap<Artifact,Artifact> symlinks = (ImmutableSortedMap<Artifact,Artifact>) UnsafeProvider.getInstance().getObject(input, symlinks_offset);
context.serialize(symlinks, codedOut);
    Path includePath = (Path) UnsafeProvider.getInstance().getObject(input, includePath_offset);
context.serialize(includePath, codedOut);  }

  @java.lang.Override
  public CreateIncSymlinkAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ActionOwner owner = (ActionOwner) context.deserialize(codedIn);
    ImmutableSortedMap<Artifact,Artifact> symlinks = (ImmutableSortedMap<Artifact,Artifact>) context.deserialize(codedIn);
    Path includePath = (Path) context.deserialize(codedIn);
    return new CreateIncSymlinkAction(owner, symlinks, includePath);
  }

  @java.lang.Override
  public Class<CreateIncSymlinkAction> getEncodedClass() {
    return CreateIncSymlinkAction.class;
  }
}
