/*
 * Serializes a GenQueryPackageProviderFactory.Key by writing the single value held in the private
 * arg field of AbstractSkyKey, read through a VarHandle prepared once in the static initializer.
 * Reading is deferred: deserializeDeferred hands the context a Builder that setArg fills, and the
 * key is only rebuilt, through Key.create, when call() runs.
 */
package com.google.devtools.build.lib.rules.genquery;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.skyframe.AbstractSkyKey;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class GenQueryPackageProviderFactory_Key_AutoCodec extends DeferredObjectCodec<GenQueryPackageProviderFactory.Key> {
  @Override
  public Class<GenQueryPackageProviderFactory.Key> getEncodedClass() { return GenQueryPackageProviderFactory.Key.class; }

  @Override
  public boolean autoRegister() { return true; }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() { return ObjectCodec.SerializationLayout.AUTO_CODEC; }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(GenQueryPackageProviderFactory.Key obj) {return ObjectCodec.MemoizationEquality.BY_REFERENCE;}

  @Override
  public void serialize(SerializationContext context, GenQueryPackageProviderFactory.Key obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The cast fixes the return type of the signature-polymorphic VarHandle.get call to Object,
    // matching the declared type of arg.
    context.serialize((Object) argHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    GenQueryPackageProviderFactory_Key_AutoCodec.Builder builder = new GenQueryPackageProviderFactory_Key_AutoCodec.Builder();
    // The context calls setArg with the decoded value, possibly after this method returns, so the
    // builder goes back unfilled and is read only when call() runs.
    context.deserialize(codedIn, builder, GenQueryPackageProviderFactory_Key_AutoCodec.Builder::setArg);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<GenQueryPackageProviderFactory.Key> {
    private ImmutableList arg;

    private static void setArg(GenQueryPackageProviderFactory_Key_AutoCodec.Builder builder, Object value) {
      // A decoded value that is not an ImmutableList fails here with ClassCastException; element
      // types are not checked.
      builder.arg = (ImmutableList) value;
    }

    @Override
    public GenQueryPackageProviderFactory.Key call() {
      return GenQueryPackageProviderFactory.Key.create(arg);
    }
  }

  private static final VarHandle argHandle;

  // Reflective access to the private "arg" field declared in AbstractSkyKey.
  static {
    VarHandle tempArgHandle;
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(AbstractSkyKey.class, MethodHandles.lookup());
      tempArgHandle = lookup.findVarHandle(AbstractSkyKey.class, "arg", Object.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing or inaccessible field makes class initialization fail, so the codec cannot be
      // used at all.
      throw new AssertionError(e);
    }
    argHandle = tempArgHandle;
  }
}
