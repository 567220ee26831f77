/*
 * Converts a BaselineCoverageAction to and from a protobuf byte stream as three values in a fixed
 * order: the action owner, an optional nested set of instrumented files, and the primary output
 * artifact. The owner and instrumentedFiles fields are read straight from the instance through
 * memory offsets that are computed once, when the codec is constructed, so they need no getters.
 * The primary output comes from its public getter instead. deserialize must consume exactly what
 * serialize wrote, in the same order, and then rebuilds the action through its three-argument
 * constructor.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class BaselineCoverageAction_AutoCodec implements ObjectCodec<BaselineCoverageAction> {
  BaselineCoverageAction_AutoCodec() {}

  /**
   * Offset passed to getObject in serialize; it stays valid for the codec's lifetime because a
   * loaded class's field layout does not change.
   */
  private final long owner_offset;

  private final long instrumentedFiles_offset;

  {
    try {
      // The owner field is declared on AbstractAction, not on BaselineCoverageAction, and
      // getDeclaredField does not search superclasses, so the lookup has to name AbstractAction.
      owner_offset = com
          .google
          .devtools
          .build
          .lib
          .skyframe
          .serialization
          .autocodec
          .UnsafeProvider
          .getInstance()
          .objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException nsfe) {
      // Wrapping the checked exception makes codec construction fail at once when a field name no
      // longer matches, instead of deferring the failure to the first serialize call.
      throw new IllegalStateException(nsfe);
    }
  }
  {
    try {
      // Looked up by its literal name, so renaming instrumentedFiles in BaselineCoverageAction
      // breaks this lookup when the codec is constructed.
      instrumentedFiles_offset = com
          .google
          .devtools
          .build
          .lib
          .skyframe
          .serialization
          .autocodec
          .UnsafeProvider
          .getInstance()
          .objectFieldOffset(BaselineCoverageAction.class.getDeclaredField("instrumentedFiles"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, BaselineCoverageAction input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.ActionOwner unsafe_owner =
        (com.google.devtools.build.lib.actions.ActionOwner)
            com
                .google
                .devtools
                .build
                .lib
                .skyframe
                .serialization
                .autocodec
                .UnsafeProvider
                .getInstance()
                .getObject(input, owner_offset);
    // The owner is written first and delegated to the context; deserialize reads it back first
    // with context.deserialize, so the two orders must stay aligned.
    context.serialize(unsafe_owner, codedOut);

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        unsafe_instrumentedFiles =
            (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                    com.google.devtools.build.lib.actions.Artifact>)
                com
                    .google
                    .devtools
                    .build
                    .lib
                    .skyframe
                    .serialization
                    .autocodec
                    .UnsafeProvider
                    .getInstance()
                    .getObject(input, instrumentedFiles_offset);
    // A presence flag precedes the set so that a null field round-trips as null: true is followed
    // by the nested set's encoding, and false by nothing.
    if (unsafe_instrumentedFiles != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> instrumentedFiles_codec =
          new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      instrumentedFiles_codec.serialize(context, unsafe_instrumentedFiles, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Written last and taken through the getter rather than an offset; on the way back it becomes
    // the third constructor argument.
    context.serialize(input.getPrimaryOutput(), codedOut);
  }

  @Override
  public BaselineCoverageAction deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.ActionOwner owner_ =
        (com.google.devtools.build.lib.actions.ActionOwner) context.deserialize(codedIn);

    com.google.devtools.build.lib.collect.nestedset.NestedSet<
            com.google.devtools.build.lib.actions.Artifact>
        instrumentedFiles_ = null;
    // When this flag is false, no set bytes follow, so the set stays null and the next read
    // already belongs to the primary output.
    boolean instrumentedFiles_present = codedIn.readBool();
    if (instrumentedFiles_present) {
      NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> instrumentedFiles_codec =
          new NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
      instrumentedFiles_ =
          (com.google.devtools.build.lib.collect.nestedset.NestedSet<
                  com.google.devtools.build.lib.actions.Artifact>)
              instrumentedFiles_codec.deserialize(context, codedIn);
    }

    com.google.devtools.build.lib.actions.Artifact primaryOutput_ =
        (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);

    return new BaselineCoverageAction(owner_, instrumentedFiles_, primaryOutput_);
  }

  @Override
  public Class<BaselineCoverageAction> getEncodedClass() {
    return BaselineCoverageAction.class;
  }
}
