/*
 * Encodes OnDemandLangPluginFlag as its prefix string, then a presence flag, then the string its
 * parameter supplier yields. The supplier is evaluated once during serialize, so the rebuilt
 * object gets a supplier fixed to that value instead of the original deferred computation. A null
 * supplier is written as a false flag and restored as null. Field offsets are resolved once in the
 * constructor, and deserialize reads in exactly the order serialize writes.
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

@SuppressWarnings("unchecked")
class ProtoCompileActionBuilder_OnDemandLangPluginFlag_AutoCodec
    implements ObjectCodec<ProtoCompileActionBuilder.OnDemandLangPluginFlag> {

  private final long langPrefix_offset;
  private final long langPluginParameter_offset;

  ProtoCompileActionBuilder_OnDemandLangPluginFlag_AutoCodec() {
    try {
      langPrefix_offset = UnsafeProvider.getInstance().objectFieldOffset(
          ProtoCompileActionBuilder.OnDemandLangPluginFlag.class.getDeclaredField("langPrefix"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }

    try {
      langPluginParameter_offset = UnsafeProvider.getInstance().objectFieldOffset(
          ProtoCompileActionBuilder.OnDemandLangPluginFlag.class
              .getDeclaredField("langPluginParameter"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context,
      ProtoCompileActionBuilder.OnDemandLangPluginFlag input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String unsafe_langPrefix =
        (String) UnsafeProvider.getInstance().getObject(input, langPrefix_offset);
    context.serialize(unsafe_langPrefix, codedOut);
    Supplier<String> unsafe_langPluginParameter =
        (Supplier<String>) UnsafeProvider.getInstance().getObject(input, langPluginParameter_offset);
    // The boolean written before the value tells deserialize whether a string follows; without it
    // a null supplier could not be told apart from a supplied value.
    if (unsafe_langPluginParameter != null) {
      codedOut.writeBoolNoTag(true);
      // Calling get here forces any deferred work at serialization time; for example, a supplier
      // computing "x" is encoded as true followed by the string "x".
      context.serialize((String) unsafe_langPluginParameter.get(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public ProtoCompileActionBuilder.OnDemandLangPluginFlag deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String langPrefix_ = (String) context.deserialize(codedIn);
    final Supplier<String> langPluginParameter_;
    // Reads the untagged boolean written by writeBoolNoTag, so the two calls must stay paired.
    boolean langPluginParameter__converter_exists = codedIn.readBool();
    if (langPluginParameter__converter_exists) {
      String supplied0 = (String) context.deserialize(codedIn);
      final String suppliedFinal0 = supplied0;
      // Captures the decoded string, so every later get returns that same value without
      // recomputing anything.
      langPluginParameter_ = () -> suppliedFinal0;
    } else {
      // A false flag means no value follows in the stream, so nothing more is read for this field.
      langPluginParameter_ = null;
    }

    return new ProtoCompileActionBuilder.OnDemandLangPluginFlag(
        langPrefix_, langPluginParameter_);
  }

  @Override
  public Class<ProtoCompileActionBuilder.OnDemandLangPluginFlag> getEncodedClass() {
    return ProtoCompileActionBuilder.OnDemandLangPluginFlag.class;
  }

}
