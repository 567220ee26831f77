/*
 * Writes a Version.Identifier as a bool, an int64 and a context-encoded string, and reads them
 * back in that order. The two primitives go straight to the stream without tags. Only asString
 * goes through the context. On read, the primitives are stored into a Version_Identifier_Builder
 * immediately. asString arrives through a setter, and call then builds the Identifier from all
 * three. VarHandles over the private fields are resolved once in the static initializer.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class Version_Identifier_AutoCodec extends DeferredObjectCodec<Version.Identifier> {

  /**
   * Handles typed to the primitive field types. A field whose type changes makes findVarHandle
   * fail with NoSuchFieldException.
   */
  private static final VarHandle isDigitsOnlyHandle;
  private static final VarHandle asNumberHandle;
  private static final VarHandle asStringHandle;

  @Override
  public Class<Version.Identifier> getEncodedClass() {
    return Version.Identifier.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  static {
    try {
      // Private lookup needed to read Identifier's private fields. Failures become AssertionError
      // at class initialization.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(Version.Identifier.class, MethodHandles.lookup());
      isDigitsOnlyHandle =
          lookup.findVarHandle(Version.Identifier.class, "isDigitsOnly", boolean.class);
      asNumberHandle = lookup.findVarHandle(Version.Identifier.class, "asNumber", long.class);
      asStringHandle =
          lookup.findVarHandle(Version.Identifier.class, "asString", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public MemoizationEquality getMemoizationEquality(Version.Identifier instance1) {
    // Memoization matches identical objects only.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, Version.Identifier obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Both primitives are written even when only one is used by the Identifier. For example,
    // asNumber 42 takes one varint byte, and a negative number takes ten.
    codedOut.writeBoolNoTag((boolean) isDigitsOnlyHandle.get(obj));
    codedOut.writeInt64NoTag((long) asNumberHandle.get(obj));
    // The string goes through the context, so its encoding and any memoization are handled there.
    context.serialize((Object) asStringHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<Version.Identifier> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    var builder = new Version_Identifier_Builder();
    // Primitives are read synchronously in written order, bool then int64, before the string is
    // requested.
    builder.isDigitsOnly = codedIn.readBool();
    builder.asNumber = codedIn.readInt64();
    context.deserialize(codedIn, builder, Version_Identifier_Builder::setAsString);
    return builder;
  }

  /**
   * Holds the three decoded fields until call builds the Identifier.
   */
  class Version_Identifier_Builder implements DeferredObjectCodec.DeferredValue<Version.Identifier> {
    private boolean isDigitsOnly;
    private long asNumber;
    private String asString;


    private static void setAsString(
        Version_Identifier_Builder builder,
        Object value0) {
      builder.asString = (String) value0;
    }

    @Override
    public Version.Identifier call() {
      // Argument order matches the constructor, which receives the primitives exactly as read.
      return new Version.Identifier(isDigitsOnly, asNumber, asString);
    }
  }
}
