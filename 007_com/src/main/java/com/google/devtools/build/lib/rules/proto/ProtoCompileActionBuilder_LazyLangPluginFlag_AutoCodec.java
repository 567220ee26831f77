/*
 * Serializes a ProtoCompileActionBuilder.LazyLangPluginFlag as its language prefix plus an
 * optional plugin parameter, and rebuilds it from that stream. The parameter is held as a
 * Supplier, which is never written itself. serialize calls it once and writes the resulting string
 * behind a presence flag. deserialize wraps the string it reads back in a supplier that always
 * returns that string.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.common.base.Supplier;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ProtoCompileActionBuilder_LazyLangPluginFlag_AutoCodec
    implements ObjectCodec<ProtoCompileActionBuilder.LazyLangPluginFlag> {
  private final long langPrefix_offset;
  private final long langPluginParameter_offset;

  ProtoCompileActionBuilder_LazyLangPluginFlag_AutoCodec() {
    try {
      langPrefix_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ProtoCompileActionBuilder.LazyLangPluginFlag.class.getDeclaredField("langPrefix"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      langPluginParameter_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  ProtoCompileActionBuilder.LazyLangPluginFlag.class.getDeclaredField(
                      "langPluginParameter"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(
      SerializationContext context,
      ProtoCompileActionBuilder.LazyLangPluginFlag input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String unsafe_langPrefix =
        (String) UnsafeProvider.getInstance().getObject(input, langPrefix_offset);
    context.serialize(unsafe_langPrefix, codedOut);
    Supplier<String> unsafe_langPluginParameter =
        (Supplier<String>) UnsafeProvider.getInstance().getObject(input, langPluginParameter_offset);
    // A boolean marker comes before the optional parameter so deserialize knows whether a string
    // follows. A null supplier writes only false.
    if (unsafe_langPluginParameter != null) {
      codedOut.writeBoolNoTag(true);
      // get() is called here, at serialization time, so the stream keeps whatever the supplier
      // returns now. Anything the supplier would return later is lost.
      context.serialize(unsafe_langPluginParameter.get(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public ProtoCompileActionBuilder.LazyLangPluginFlag deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String langPrefix_ = (String) context.deserialize(codedIn);
    Supplier<String> langPluginParameter_ = null;
    // readBool consumes the marker written by writeBoolNoTag. When it is false, nothing else
    // belongs to this field and the supplier stays null.
    if (codedIn.readBool()) {
      // The supplied value was written eagerly; wrap it back into a constant supplier.
      String supplied = (String) context.deserialize(codedIn);
      langPluginParameter_ = () -> supplied;
    }
    // Round trip example: a supplier returning "x" is written as true then "x", and is read back
    // as a supplier that returns "x"; a null supplier is written as false and read back as null.
    return new ProtoCompileActionBuilder.LazyLangPluginFlag(langPrefix_, langPluginParameter_);
  }

  @Override
  public Class<ProtoCompileActionBuilder.LazyLangPluginFlag> getEncodedClass() {
    return ProtoCompileActionBuilder.LazyLangPluginFlag.class;
  }
}
