/*
 * Serializes ActionEnvironmentFunction.Key by reading the private arg field inherited from
 * AbstractSkyKey, through a field offset found once in the constructor. serialize writes a
 * presence flag followed by the string when arg is non-null. deserialize reads the same sequence
 * back and rebuilds the key through Key.create, so both methods must keep the same order.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ActionEnvironmentFunction_Key_AutoCodec implements ObjectCodec<ActionEnvironmentFunction.Key> {
  /**
   * Offset of AbstractSkyKey's arg field, used with UnsafeProvider to read the value without an
   * accessor.
   */
  private final long argOffset;
  ActionEnvironmentFunction_Key_AutoCodec() {
    try {
      this.argOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(AbstractSkyKey.class.getDeclaredField("arg"));
    } catch (NoSuchFieldException e) {
      // Without the field the codec cannot read any key, so construction fails at once.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      ActionEnvironmentFunction.Key input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String arg = (String) UnsafeProvider.getInstance().getObject(input, argOffset);
    // A null arg is encoded as a single false flag, which deserialize turns back into a null
    // argument for Key.create.
    if (arg != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, arg, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public ActionEnvironmentFunction.Key deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String arg = null;
    if (codedIn.readBool()) {
      arg = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    return ActionEnvironmentFunction.Key.create(arg);
  }

  @Override
  public Class<ActionEnvironmentFunction.Key> getEncodedClass() {
    return ActionEnvironmentFunction.Key.class;
  }
}
