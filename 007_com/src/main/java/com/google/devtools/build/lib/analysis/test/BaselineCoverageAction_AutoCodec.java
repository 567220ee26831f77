/*
 * Converts a BaselineCoverageAction to and from a coded stream as three values: its owner, its
 * instrumented files and its primary output. The owner is a private field declared on
 * AbstractAction, and the instrumented files are a private field of BaselineCoverageAction; both
 * are read at memory offsets resolved in the constructor. The primary output comes from its
 * getter. Deserialization reads the three values in the same order and passes them to the
 * three-argument constructor.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class BaselineCoverageAction_AutoCodec implements ObjectCodec<BaselineCoverageAction> {
  private final long ownerOffset;
  private final long instrumentedFilesOffset;

  BaselineCoverageAction_AutoCodec() {
    try {
      // The owner offset is taken from AbstractAction, the class that declares the field, because
      // getDeclaredField does not search superclasses; the offset then applies to any
      // BaselineCoverageAction instance.
      ownerOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      instrumentedFilesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BaselineCoverageAction.class.getDeclaredField("instrumentedFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context, BaselineCoverageAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Object obj = UnsafeProvider.getInstance().getObject(input, ownerOffset);
    context.serialize((ActionOwner) obj, codedOut);
    obj = UnsafeProvider.getInstance().getObject(input, instrumentedFilesOffset);
    context.serialize((NestedSet<Artifact>) obj, codedOut);
    // The primary output is written last, so deserialize must read it third, after the owner and
    // the instrumented files.
    context.serialize(input.getPrimaryOutput(), codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public BaselineCoverageAction deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Object owner = (ActionOwner) context.deserialize(codedIn);
    Object instrumentedFiles = (NestedSet<Artifact>) context.deserialize(codedIn);
    Object primaryOutput = (Artifact) context.deserialize(codedIn);
    return new BaselineCoverageAction(
        (ActionOwner) owner,
        (NestedSet<Artifact>) instrumentedFiles,
        (Artifact) primaryOutput
        );
  }

  @Override
  public Class<BaselineCoverageAction> getEncodedClass() {
    return BaselineCoverageAction.class;
  }
}
