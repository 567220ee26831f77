/*
 * Encodes a RegisteredToolchainsValue.Key as its configurationKey object, then its debug flag as a
 * bare boolean, reading the private fields through Unsafe offsets. Decoding allocates an
 * uninitialized Key, restores both fields in the same order, and intern() maps the result to the
 * shared instance from Key.intern. Creating the codec fails unless Key has exactly two
 * serializable fields.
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

class RegisteredToolchainsValue_Key_AutoCodec
    extends InterningObjectCodec<RegisteredToolchainsValue.Key> {
  private final long configurationKeyHandle;
  private final long debugHandle;

  RegisteredToolchainsValue_Key_AutoCodec() {
    int runtimeFieldCount = RuntimeHelpers.getSerializableFieldCount(RegisteredToolchainsValue.Key.class);
    // Catches layout drift: adding a field to Key makes the count 3 and throws here instead of
    // losing that field when encoding.
    if (runtimeFieldCount != 2) {
      throw new IllegalStateException("RegisteredToolchainsValue.Key's AutoCodec expected " + 2 + " fields, but there were " + runtimeFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    try {
      // Field offsets are computed once and reused for every get and put below.
      this.configurationKeyHandle =
          UnsafeProvider.unsafe()
              .objectFieldOffset(RegisteredToolchainsValue.Key.class.getDeclaredField("configurationKey"));
      this.debugHandle =
          UnsafeProvider.unsafe()
              .objectFieldOffset(RegisteredToolchainsValue.Key.class.getDeclaredField("debug"));
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RegisteredToolchainsValue.Key> getEncodedClass() {
    return RegisteredToolchainsValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public RegisteredToolchainsValue.Key intern(RegisteredToolchainsValue.Key obj) {
    // Equal keys decoded more than once resolve to one canonical object through Key.intern.
    return RegisteredToolchainsValue.Key.intern(obj);
  }

  @Override
  public void serialize(
      SerializationContext context, RegisteredToolchainsValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(UnsafeProvider.unsafe().getObject(obj, configurationKeyHandle), codedOut);
    // One untagged boolean follows the configurationKey payload, and readBool below consumes
    // exactly that value.
    codedOut.writeBoolNoTag(UnsafeProvider.unsafe().getBoolean(obj, debugHandle));
  }

  @Override
  public RegisteredToolchainsValue.Key deserializeInterned(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    RegisteredToolchainsValue.Key instance;
    try {
      // No constructor runs, so any checks it makes are skipped; both fields are filled in
      // directly below.
      instance = (RegisteredToolchainsValue.Key) UnsafeProvider.unsafe().allocateInstance(RegisteredToolchainsValue.Key.class);
    } catch (java.lang.ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The context stores the decoded configurationKey at its offset in the new instance.
    context.deserialize(codedIn, instance, configurationKeyHandle);
    UnsafeProvider.unsafe().putBoolean(instance, debugHandle, codedIn.readBool());
    return instance;
  }
}
