/*
 * Converts NonFinalizerPackagePiecesValue.Key to and from the serialization stream by writing and
 * reading its single pkgId field. serialize reads that field through a VarHandle resolved once in
 * the static block. deserializeDeferred returns a Builder that the context fills through setPkgId.
 * Builder.call then builds a new key from the stored identifier.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class NonFinalizerPackagePiecesValue_Key_AutoCodec
    extends DeferredObjectCodec<NonFinalizerPackagePiecesValue.Key> {

  @Override
  public Class<NonFinalizerPackagePiecesValue.Key> getEncodedClass() {
    return NonFinalizerPackagePiecesValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(NonFinalizerPackagePiecesValue.Key obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext
      context,
      NonFinalizerPackagePiecesValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException  {
    // The cast picks the context's generic Object overload. The whole encoding is this one value,
    // so deserializeDeferred must read exactly one value back.
    context.serialize(
        (Object) pkgIdHandle.get(obj),
        codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext
      context,
      CodedInputStream codedIn)
      throws SerializationException, IOException  {
    Builder builder = new Builder();
    // The context may store the decoded identifier later rather than immediately, which is why a
    // Builder is returned instead of a finished key.
    context.deserialize(
        codedIn, builder, Builder::setPkgId);
    return builder;
  }

  /**
   * Read-only use: gives serialize access to Key's pkgId field through a private lookup, without
   * needing a getter.
   */
  private static final VarHandle pkgIdHandle;

  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              com.google.devtools.build.lib.skyframe.NonFinalizerPackagePiecesValue.Key.class,
              MethodHandles.lookup());
      pkgIdHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.skyframe.NonFinalizerPackagePiecesValue.Key.class,
              "pkgId",
              com.google.devtools.build.lib.cmdline.PackageIdentifier.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A renamed, removed or retyped pkgId field means this codec no longer matches Key, so class
      // initialization fails instead of writing wrong data.
      throw new AssertionError(e);
    }
  }

  /**
   * Holds the decoded pkgId until call() builds the key. If call runs before setPkgId, the key is
   * built with null.
   */
  class Builder implements DeferredValue<NonFinalizerPackagePiecesValue.Key> {
    private com.google.devtools.build.lib.cmdline.PackageIdentifier pkgId;

    private static void setPkgId(Builder builder, Object value) {
      builder.pkgId = (com.google.devtools.build.lib.cmdline.PackageIdentifier) value;
    }

    @Override
    public NonFinalizerPackagePiecesValue.Key call() {
      return new NonFinalizerPackagePiecesValue.Key(pkgId);
    }
  }
}
