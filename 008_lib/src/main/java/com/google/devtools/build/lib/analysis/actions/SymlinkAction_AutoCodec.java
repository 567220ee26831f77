/*
 * Encodes a SymlinkAction to a protobuf coded stream and rebuilds it from the same stream. Owner
 * and input path are read from private fields through memory offsets resolved in the constructor.
 * The primary input and output come from public getters instead. serialize writes owner, input
 * path, primary input, primary output and then an optional progress message. deserialize must read
 * them in that order before passing all five to the SymlinkAction constructor.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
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

class SymlinkAction_AutoCodec implements ObjectCodec<SymlinkAction> {
  private final long owner_offset;

  private final long inputPath_offset;

  private final long progressMessage_offset;

  /**
   * Resolves the three offsets once, looking up owner on AbstractAction, where it is declared. A
   * missing field makes construction fail with IllegalStateException.
   */
  SymlinkAction_AutoCodec() {
    try {
      owner_offset = UnsafeProvider.getInstance().objectFieldOffset(
          AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputPath_offset = UnsafeProvider.getInstance().objectFieldOffset(
          SymlinkAction.class.getDeclaredField("inputPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      progressMessage_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SymlinkAction.class.getDeclaredField("progressMessage"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, SymlinkAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ActionOwner unsafe_owner = (ActionOwner) UnsafeProvider.getInstance()
        .getObject(input, owner_offset);
    context.serialize(unsafe_owner, codedOut);
    PathFragment unsafe_inputPath = (PathFragment) UnsafeProvider.getInstance()
        .getObject(input, inputPath_offset);
    context.serialize(unsafe_inputPath, codedOut);
    // Primary input and output have no offsets and are taken from getters. They are written after
    // the input path, matching the read order in deserialize.
    context.serialize(input.getPrimaryInput(), codedOut);
    context.serialize(input.getPrimaryOutput(), codedOut);
    String unsafe_progressMessage = (String) UnsafeProvider.getInstance()
        .getObject(input, progressMessage_offset);
    // Only the message carries a presence boolean; when the flag is false, deserialize leaves it
    // null.
    if (unsafe_progressMessage != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_progressMessage, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public SymlinkAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ActionOwner owner_;
    owner_ = (ActionOwner) context.deserialize(codedIn);
    PathFragment inputPath_;
    inputPath_ = (PathFragment) context.deserialize(codedIn);
    Artifact primaryInput_;
    primaryInput_ = (Artifact) context.deserialize(codedIn);
    Artifact primaryOutput_;
    primaryOutput_ = (Artifact) context.deserialize(codedIn);
    String progressMessage_ = null;
    if (codedIn.readBool()) {
      progressMessage_ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Arguments follow the order the values were read, which is the order serialize wrote them.
    return new SymlinkAction(owner_, inputPath_, primaryInput_, primaryOutput_, progressMessage_);
  }

  @Override
  public Class<SymlinkAction> getEncodedClass() {
    return SymlinkAction.class;
  }
}
