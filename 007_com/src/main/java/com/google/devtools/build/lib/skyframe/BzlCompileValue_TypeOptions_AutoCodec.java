/*
 * Encodes a BzlCompileValue.TypeOptions as three raw booleans in a fixed order: useTypeSyntax,
 * wantStaticTypeChecking, wantDynamicTypeChecking. It writes them straight to the stream without
 * the serialization context. Each is written untagged as a varint 0 or 1, one byte each, so
 * options (true, false, true) encode as the bytes 1, 0, 1. Reading takes three booleans back in
 * the same order into a Builder, and call() passes them to the public constructor.
 */
package com.google.devtools.build.lib.skyframe;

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

class BzlCompileValue_TypeOptions_AutoCodec extends DeferredObjectCodec<BzlCompileValue.TypeOptions> {
  static {
    MethodHandles.Lookup lookup;
    MethodHandles.Lookup privateLookup;
    try {
      lookup = MethodHandles.lookup();
      // All three fields are private booleans on TypeOptions, so they share one private lookup.
      // Their handles are typed boolean.class, which lets get return a value that casts to a
      // primitive.
      privateLookup = MethodHandles.privateLookupIn(BzlCompileValue.TypeOptions.class, lookup);
      useTypeSyntaxHandle =
          privateLookup.findVarHandle(
              BzlCompileValue.TypeOptions.class, "useTypeSyntax", boolean.class);
      wantStaticTypeCheckingHandle =
          privateLookup.findVarHandle(
              BzlCompileValue.TypeOptions.class, "wantStaticTypeChecking", boolean.class);
      wantDynamicTypeCheckingHandle =
          privateLookup.findVarHandle(
              BzlCompileValue.TypeOptions.class, "wantDynamicTypeChecking", boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Only reads go through these handles; deserialization never writes fields directly and builds a
   * new object through the constructor instead.
   */
  private static final VarHandle useTypeSyntaxHandle;
  private static final VarHandle wantStaticTypeCheckingHandle;
  private static final VarHandle wantDynamicTypeCheckingHandle;

  @Override
  public Class<BzlCompileValue.TypeOptions> getEncodedClass() {
    return BzlCompileValue.TypeOptions.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @java.lang.Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(
      BzlCompileValue.TypeOptions obj) {
    // Only the identical instance counts as a repeat, so equal options objects written separately
    // are each written in full.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      BzlCompileValue.TypeOptions obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    boolean useTypeSyntax = (boolean) useTypeSyntaxHandle.get(obj);
    // No tag precedes the value, so the byte's position alone says which option it is; the reader
    // depends entirely on this order.
    codedOut.writeBoolNoTag(useTypeSyntax);
    boolean wantStaticTypeChecking = (boolean) wantStaticTypeCheckingHandle.get(obj);
    codedOut.writeBoolNoTag(wantStaticTypeChecking);
    boolean wantDynamicTypeChecking = (boolean) wantDynamicTypeCheckingHandle.get(obj);
    codedOut.writeBoolNoTag(wantDynamicTypeChecking);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each readBool consumes the next varint; any nonzero value reads as true. The three reads
    // line up one to one with the three writes in serialize.
    boolean deserialized_useTypeSyntax = codedIn.readBool();
    builder.useTypeSyntax = deserialized_useTypeSyntax;
    boolean deserialized_wantStaticTypeChecking = codedIn.readBool();
    builder.wantStaticTypeChecking = deserialized_wantStaticTypeChecking;
    boolean deserialized_wantDynamicTypeChecking = codedIn.readBool();
    builder.wantDynamicTypeChecking = deserialized_wantDynamicTypeChecking;
    return builder;
  }

  /**
   * Holds the decoded flags; fields not yet set default to false.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<BzlCompileValue.TypeOptions> {
    private boolean useTypeSyntax;
    private boolean wantStaticTypeChecking;
    private boolean wantDynamicTypeChecking;

    @Override
    public BzlCompileValue.TypeOptions call() {
      // The constructor takes the flags in wire order.
      return new BzlCompileValue.TypeOptions(
          useTypeSyntax, wantStaticTypeChecking, wantDynamicTypeChecking);
    }
  }
}
