/*
 * Converts Scope.ScopeDefinition objects to and from a byte stream for the skyframe serialization
 * framework. A ScopeDefinition holds a single ownedCodePaths set. serialize reads that private
 * field through a VarHandle and passes it to the context. deserializeDeferred registers a setter
 * so the context can store the decoded set in a Builder, and the Builder's call() then constructs
 * the ScopeDefinition. Scope_AutoCodec encodes the Scope objects that contain these definitions.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class Scope_ScopeDefinition_AutoCodec extends DeferredObjectCodec<Scope.ScopeDefinition> {
  public Class<Scope.ScopeDefinition> getEncodedClass() {
    return Scope.ScopeDefinition.class;
  }

  public boolean autoRegister() {
    return true;
  }

  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  public MemoizationEquality getMemoizationEquality(Scope.ScopeDefinition obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  public void serialize(SerializationContext context, Scope.ScopeDefinition obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The set is the only thing written, so the encoding of a definition is just the context's
    // encoding of ownedCodePaths.
    context.serialize(ownedCodePathsHandle.get(obj), codedOut);
  }

  public DeferredValue<Scope.ScopeDefinition> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The setter is a callback, so the context stores the set whenever it delivers it. The builder
    // is returned immediately.
    context.deserialize(codedIn, builder, Builder::setOwnedCodePaths);
    return builder;
  }

  class Builder implements DeferredValue<Scope.ScopeDefinition>{
    private static void setOwnedCodePaths(Builder builder, Object value) {
      // The cast is to a raw ImmutableSet, so the type of its elements is not checked here.
      builder.ownedCodePaths = (ImmutableSet) value;
    }

    private ImmutableSet ownedCodePaths;

    /**
     * If setOwnedCodePaths has not run, ownedCodePaths is null and is passed to the constructor as
     * null.
     */
    public Scope.ScopeDefinition call() {
      Scope.ScopeDefinition result = new Scope.ScopeDefinition(ownedCodePaths);
      return result;
    }

  }

  private static final VarHandle ownedCodePathsHandle;
  // Handle for reading the encoded object's private field.
  static {
    try {
      // The lookup needs a private field named ownedCodePaths of type ImmutableSet. Otherwise an
      // AssertionError stops initialization of the codec class.
      MethodHandles.Lookup privateLookup = MethodHandles.privateLookupIn(Scope.ScopeDefinition.class, MethodHandles.lookup());
      ownedCodePathsHandle = privateLookup.findVarHandle(Scope.ScopeDefinition.class, "ownedCodePaths", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
