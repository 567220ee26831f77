/*
 * Converts an ActionEnvironment to and from a stream by writing its two private fields, fixedEnv
 * then inheritedEnv, through the serialization context. The constructor looks up raw field offsets
 * once through UnsafeProvider, so serialize can read the private fields directly. Deserialize must
 * read the values in the same order serialize writes them, then rebuilds the object through
 * ActionEnvironment.create.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ActionEnvironment_AutoCodec implements ObjectCodec<ActionEnvironment> {
  /**
   * Resolved once in the constructor and reused on every serialize call, so the reflective lookup
   * is not repeated per object.
   */
  private final long fixedEnv_offset;
  private final long inheritedEnv_offset;

  ActionEnvironment_AutoCodec() {
    // Field offsets let the codec read the private fields directly.
    try {
      fixedEnv_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ActionEnvironment.class.getDeclaredField("fixedEnv"));
    } catch (NoSuchFieldException e) {
      // If ActionEnvironment has no field by this name, the codec fails when it is built rather
      // than when it is first used.
      throw new IllegalStateException(e);
    }
    try {
      inheritedEnv_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(ActionEnvironment.class.getDeclaredField("inheritedEnv"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, ActionEnvironment input, CodedOutputStream codedOut)
      throws SerializationException, IOException {

    ActionEnvironment.EnvironmentVariables fixedEnv =
        (ActionEnvironment.EnvironmentVariables)
            UnsafeProvider.getInstance().getObject(input, fixedEnv_offset);
    // The context chooses the codec for the value's runtime type; fixedEnv is written first,
    // matching the first read in deserialize.
    context.serialize(fixedEnv, codedOut);

    ImmutableSet<String> inheritedEnv =
        (ImmutableSet<String>) UnsafeProvider.getInstance().getObject(input, inheritedEnv_offset);
    context.serialize(inheritedEnv, codedOut);
  }

  @Override
  public ActionEnvironment deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {

    ActionEnvironment.EnvironmentVariables fixedEnv =
        (ActionEnvironment.EnvironmentVariables) context.deserialize(codedIn);
    // The reads follow the write order, so swapping them would cast the inherited set into the
    // EnvironmentVariables slot and fail.
    ImmutableSet<String> inheritedEnv = (ImmutableSet<String>) context.deserialize(codedIn);

    // The object is rebuilt through the factory rather than by writing the fields back by offset.
    return ActionEnvironment.create(fixedEnv, inheritedEnv);
  }

  @Override
  public Class<ActionEnvironment> getEncodedClass() {
    return ActionEnvironment.class;
  }
}
