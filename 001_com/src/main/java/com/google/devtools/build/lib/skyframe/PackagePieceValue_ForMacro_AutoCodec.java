/*
 * Encodes a PackagePieceValue.ForMacro as its one field, `forMacro`, read through a private
 * VarHandle, and rebuilds it by calling ForMacro's constructor with the decoded value. The
 * constructor resolves the handle through a private lookup. serialize writes the field.
 * deserializeDeferred has the context deliver the decoded value to a Builder. The Builder's call()
 * creates the object.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.PackagePiece;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;

class PackagePieceValue_ForMacro_AutoCodec extends DeferredObjectCodec<PackagePieceValue.ForMacro> {
  /**
   * Used only when writing; reading never touches the field directly and goes through the
   * constructor instead.
   */
  private final java.lang.invoke.VarHandle forMacroHandle;


  @SuppressWarnings("unchecked")
  PackagePieceValue_ForMacro_AutoCodec() {
    java.lang.invoke.MethodHandles.Lookup lookup;
    try {
      {
        Class<?> lookupParent = PackagePieceValue.ForMacro.class;
        // Private access to ForMacro is needed so that findVarHandle can reach its private
        // `forMacro` field.
        lookup = MethodHandles.privateLookupIn(lookupParent, MethodHandles.lookup());
      }
      {
        Class<?> lookupClassImportMustResolve = Record.class;
        // The lookup returned for java.lang.Record is ignored. The call only has to succeed, and
        // an IllegalAccessException would abort construction.
        MethodHandles.privateLookupIn(lookupClassImportMustResolve , MethodHandles.lookup());
      }

    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The field's declared type must be exactly PackagePiece.ForMacro; any mismatch raises
      // NoSuchFieldException, which is turned into an AssertionError.
      this.forMacroHandle = lookup.findVarHandle(PackagePieceValue.ForMacro.class, "forMacro", PackagePiece.ForMacro.class);

    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<PackagePieceValue.ForMacro> getEncodedClass() {
    Class<?> result;
    result = PackagePieceValue.ForMacro.class;
    return (Class<PackagePieceValue.ForMacro>) result;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, PackagePieceValue.ForMacro obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The stream carries only the inner PackagePiece.ForMacro, encoded by the context with its own
    // codec.
    context.serialize((PackagePiece.ForMacro) forMacroHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<PackagePieceValue.ForMacro> deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded value may arrive after this method returns. setForMacro stores it when it does.
    context.deserialize(codedIn, builder, Builder::setForMacro);

    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<PackagePieceValue.ForMacro> {
    private PackagePiece.ForMacro forMacro;

    private static void setForMacro(Builder builder, Object value) {
      // Casts the context's untyped value; anything other than a PackagePiece.ForMacro throws
      // ClassCastException.
      builder.forMacro = (PackagePiece.ForMacro) value;
    }

    @Override
    public PackagePieceValue.ForMacro call() {
      // Calling the constructor, rather than writing the field, applies any checks it performs to
      // the decoded value.
      return new PackagePieceValue.ForMacro(forMacro);
    }
  }
}
