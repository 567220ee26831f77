/*
 * Writes a PackagePieceValue.ForMacro as the single PackagePiece.ForMacro it holds, and rebuilds
 * it from that one field. The field is private and is read through a VarHandle resolved at class
 * load. On the way back, the nested piece is delivered asynchronously into a Builder. The wrapper
 * is only built, through its constructor, when the Builder's call() runs.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.PackagePiece;
import com.google.devtools.build.lib.skyframe.PackagePieceValue.ForMacro;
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

@SuppressWarnings("unused")
class PackagePieceValue_ForMacro_AutoCodec  extends DeferredObjectCodec<ForMacro> {
  private static final VarHandle forMacroHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ForMacro.class, MethodHandles.lookup());
      // Two types share the simple name ForMacro here. The declaring class is the imported
      // PackagePieceValue.ForMacro, while the field type is PackagePiece.ForMacro. A missing or
      // retyped field becomes an AssertionError when the class loads.
      forMacroHandle = lookup.findVarHandle(ForMacro.class, "forMacro", PackagePiece.ForMacro.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ForMacro> getEncodedClass() {
    return ForMacro.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ForMacro obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, ForMacro obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The wrapped piece is the only data written; the wrapper itself adds nothing to the stream.
    context.serialize(forMacroHandle.get(obj), codedOut);
  }

  /**
   * Holds the piece until the context has finished reading it; the setter may fire after
   * deserializeDeferred returns.
   */
  class Builder implements DeferredValue<ForMacro> {
    private PackagePiece.ForMacro forMacro;

    private static void setForMacro(Builder builder, Object value) {
      builder.forMacro = (PackagePiece.ForMacro) value;
    }
  

    @Override
    public ForMacro call() {
      // Wraps whatever setForMacro stored, which is null if the setter never ran.
      return new ForMacro(forMacro);
    }
  }

  @SuppressWarnings("unused")
  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // This single read matches the single write in serialize.
    context.deserialize(codedIn, builder, Builder::setForMacro);
    return builder;
  }
}
