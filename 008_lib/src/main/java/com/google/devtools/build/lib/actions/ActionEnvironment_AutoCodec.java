/*
 * Converts an ActionEnvironment to and from a protobuf coded stream by reading its fixedEnv and
 * inheritedEnv fields at offsets looked up once in the constructor. The stream holds the fixed
 * map, encoded by the serialization context, then a presence flag. If that flag is true, a count
 * follows, then one presence flag and optional ASCII-optimized string per element. deserialize
 * reads the same sequence in the same order and rebuilds the object through
 * ActionEnvironment.create, so any change to the layout in one method must be mirrored in the
 * other.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ActionEnvironment_AutoCodec implements ObjectCodec<ActionEnvironment> {
  /**
   * Field offsets resolved once, so each serialize call reads the fields without another
   * reflective lookup. If either field name is not declared, construction fails with
   * IllegalStateException.
   */
  private final long fixedEnvOffset;
  private final long inheritedEnvOffset;

  ActionEnvironment_AutoCodec() {
    try {
      this.fixedEnvOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ActionEnvironment.class.getDeclaredField("fixedEnv"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.inheritedEnvOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ActionEnvironment.class.getDeclaredField("inheritedEnv"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  public void serialize(SerializationContext context, ActionEnvironment input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    ImmutableMap<String, String> fixedEnv =
        (ImmutableMap<String, String>)
            UnsafeProvider.getInstance().getObject(input, fixedEnvOffset);
    // The map is written first and deserialize reads it first; the context chooses how it is
    // encoded.
    context.serialize(fixedEnv, codedOut);
    ImmutableSet<String> inheritedEnv =
        (ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, inheritedEnvOffset);
    if (inheritedEnv != null) {
      codedOut.writeBoolNoTag(true);
      // The count precedes the elements so deserialize knows how many flag-and-string pairs to
      // read. An empty set writes true, then 0, and no elements.
      codedOut.writeInt32NoTag(Iterables.size(inheritedEnv));
      for (String el : inheritedEnv) {
        if (el != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, el, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  public ActionEnvironment deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableMap<String, String> fixedEnv = (ImmutableMap<String, String>) context.deserialize(codedIn);
    ImmutableSet<String> inheritedEnv = null;
    // A false flag leaves inheritedEnv null, matching the single false that serialize writes for a
    // null field.
    if (codedIn.readBool()) {
      ImmutableSet.Builder<String> inheritedEnv_builder = new ImmutableSet.Builder<>();
      int count = codedIn.readInt32();
      for (int i = 0; i < count; ++i) {
        String el = null;
        if (codedIn.readBool()) {
          el = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        inheritedEnv_builder.add(el);
      }
      inheritedEnv = inheritedEnv_builder.build();
    }
    // The object is rebuilt through the create factory rather than by writing the fields back at
    // their offsets.
    return ActionEnvironment.create(fixedEnv, inheritedEnv);
  }

  public Class<ActionEnvironment> getEncodedClass() {
    return ActionEnvironment.class;
  }
}
