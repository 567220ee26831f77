/*
 * Encodes an ExtraActionInfoFileWriteAction as three values: its owner, its primary output
 * artifact, and the action it shadows. It rebuilds the action from those three through its
 * constructor. The owner field is declared on AbstractAction, so its offset is looked up on that
 * class. The shadowed action is read by offset from the subclass, and the primary output comes
 * from the getter. Decode order must match encode order: owner, primary output, shadowed action.
 */
package com.google.devtools.build.lib.analysis.extra;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.Action;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ExtraActionInfoFileWriteAction_AutoCodec implements ObjectCodec<ExtraActionInfoFileWriteAction> {
  private final long owner_offset;
  private final long shadowedAction_offset;

  ExtraActionInfoFileWriteAction_AutoCodec() {
    try {
      // getDeclaredField finds only fields declared directly on the class it is called on. Looking
      // up "owner" on the subclass would therefore throw NoSuchFieldException.
      owner_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      shadowedAction_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ExtraActionInfoFileWriteAction.class.getDeclaredField("shadowedAction"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, ExtraActionInfoFileWriteAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ActionOwner owner = (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
    context.serialize(owner, codedOut);
    // The primary output is taken from the getter rather than from a field offset. Because it is
    // written between the owner and the shadowed action, its position in the stream is second.
    context.serialize(input.getPrimaryOutput(), codedOut);
    Action shadowedAction = (Action) UnsafeProvider.getInstance().getObject(input, shadowedAction_offset);
    context.serialize(shadowedAction, codedOut);
  }

  @Override
  public ExtraActionInfoFileWriteAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ActionOwner owner = (com.google.devtools.build.lib.actions.ActionOwner) context.deserialize(codedIn);
    // This second value must be the artifact that serialize wrote from getPrimaryOutput.
    Artifact primaryOutput = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    Action shadowedAction = (com.google.devtools.build.lib.actions.Action) context.deserialize(codedIn);
    // Only these three values are restored. Any other state of the action is whatever the
    // constructor derives from them.
    return new ExtraActionInfoFileWriteAction(owner, primaryOutput, shadowedAction);
  }

  @Override
  public Class<ExtraActionInfoFileWriteAction> getEncodedClass() {
    return ExtraActionInfoFileWriteAction.class;
  }
}
