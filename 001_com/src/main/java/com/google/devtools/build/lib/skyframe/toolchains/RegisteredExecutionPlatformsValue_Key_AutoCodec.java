/*
 * Encodes a RegisteredExecutionPlatformsValue.Key as its configurationKey object followed by its
 * debug flag as a bare boolean, reading both private fields through Unsafe field offsets. Decoding
 * allocates a Key without running any constructor, writes the two fields back in the same order,
 * and returns the raw instance. intern() then maps it to Key.intern's canonical instance. The
 * constructor checks that Key still has exactly two serializable fields and fails fast if it does
 * not.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class RegisteredExecutionPlatformsValue_Key_AutoCodec
    extends InterningObjectCodec<RegisteredExecutionPlatformsValue.Key> {
  /**
   * Unsafe offset of configurationKey inside Key, used for both reading and writing that field.
   */
  private final long configurationKeyHandle;
  private final long debugHandle;

  RegisteredExecutionPlatformsValue_Key_AutoCodec() {
    int runtimeFieldCount =
        RuntimeHelpers.getSerializableFieldCount(RegisteredExecutionPlatformsValue.Key.class);
    // Guards against fields this codec would silently drop: if Key gained a third serializable
    // field, the count would be 3 and creating the codec would throw.
    if (runtimeFieldCount != 2) {
      throw new IllegalStateException(
          "RegisteredExecutionPlatformsValue.Key's AutoCodec expected "
              + 2
              + " fields, but there were "
              + runtimeFieldCount
              + " serializable fields at runtime. See b/319301818 for explanation and"
              + " workaround.");
    }
    try {
      // getDeclaredField finds private fields; a missing name becomes an AssertionError, so the
      // codec cannot exist with a stale layout.
      this.configurationKeyHandle =
          UnsafeProvider.unsafe()
              .objectFieldOffset(
                  RegisteredExecutionPlatformsValue.Key.class.getDeclaredField("configurationKey"));
      this.debugHandle =
          UnsafeProvider.unsafe()
              .objectFieldOffset(
                  RegisteredExecutionPlatformsValue.Key.class.getDeclaredField("debug"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RegisteredExecutionPlatformsValue.Key> getEncodedClass() {
    return RegisteredExecutionPlatformsValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public RegisteredExecutionPlatformsValue.Key intern(RegisteredExecutionPlatformsValue.Key obj) {
    // Delegates to Key.intern, so equal decoded keys collapse to one shared instance.
    return RegisteredExecutionPlatformsValue.Key.intern(obj);
  }

  @Override
  public void serialize(
      SerializationContext context,
      RegisteredExecutionPlatformsValue.Key obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(UnsafeProvider.unsafe().getObject(obj, configurationKeyHandle), codedOut);
    // writeBoolNoTag emits only the value with no field tag; readBool in deserializeInterned must
    // read it at the same position, right after configurationKey.
    codedOut.writeBoolNoTag(UnsafeProvider.unsafe().getBoolean(obj, debugHandle));
  }

  @Override
  public RegisteredExecutionPlatformsValue.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    RegisteredExecutionPlatformsValue.Key instance;
    try {
      // allocateInstance creates the object without running a constructor, so configurationKey
      // starts null and debug starts false until the lines below set them.
      instance =
          (RegisteredExecutionPlatformsValue.Key)
              UnsafeProvider.unsafe()
                  .allocateInstance(RegisteredExecutionPlatformsValue.Key.class);
    } catch (java.lang.ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context writes the decoded configurationKey straight into the instance at this offset.
    context.deserialize(codedIn, instance, configurationKeyHandle);
    UnsafeProvider.unsafe().putBoolean(instance, debugHandle, codedIn.readBool());
    return instance;
  }
}
