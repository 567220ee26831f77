/*
 * Converts Scope objects to and from a byte stream for the skyframe serialization framework. A
 * Scope is a ScopeType and a ScopeDefinition. serialize reads the two private fields through
 * VarHandles and passes each to the context, type first. deserializeDeferred requests them in the
 * same order, registering a setter for each on a Builder, and the Builder's call() then constructs
 * the Scope. Scope.ScopeDefinition has its own codec, Scope_ScopeDefinition_AutoCodec, which
 * covers its owned code paths.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class Scope_AutoCodec extends DeferredObjectCodec<Scope> {
  public Class<Scope> getEncodedClass() {
    return Scope.class;
  }

  public boolean autoRegister() {
    return true;
  }

  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  public MemoizationEquality getMemoizationEquality(Scope obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  public void serialize(SerializationContext context, Scope obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // scopeType precedes scopeDefinition. deserializeDeferred depends on this order, because each
    // value is matched to a setter by its position in the stream.
    context.serialize(scopeTypeHandle.get(obj), codedOut);
    context.serialize(scopeDefinitionHandle.get(obj), codedOut);
  }

  public DeferredValue<Scope> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Setters are callbacks, so the context fills each builder field when it has the value. The
    // builder is returned right after both requests.
    context.deserialize(codedIn, builder, Builder::setScopeType);
    context.deserialize(codedIn, builder, Builder::setScopeDefinition);
    return builder;
  }

  /**
   * Holds scopeType and scopeDefinition until call() creates the Scope. Being an inner class, it
   * is created from the codec instance.
   */
  class Builder implements DeferredValue<Scope>{
    private static void setScopeType(Builder builder, Object value) {
      builder.scopeType = (Scope.ScopeType) value;
    }

    private Scope.ScopeType scopeType;

    private static void setScopeDefinition(Builder builder, Object value) {
      builder.scopeDefinition = (Scope.ScopeDefinition) value;
    }

    private Scope.ScopeDefinition scopeDefinition;

    /**
     * Uses the stored fields directly. A field whose setter never ran is passed as null.
     */
    public Scope call() {
      Scope result = new Scope(scopeType, scopeDefinition);
      return result;
    }

  }

  private static final VarHandle scopeTypeHandle;
  private static final VarHandle scopeDefinitionHandle;
  // Handles for reading the encoded object's private fields.
  static {
    try {
      // Private access to Scope's fields is needed. If either field is missing or has a different
      // type, an AssertionError is thrown and the codec class fails to initialize.
      MethodHandles.Lookup privateLookup = MethodHandles.privateLookupIn(Scope.class, MethodHandles.lookup());
      scopeTypeHandle = privateLookup.findVarHandle(Scope.class, "scopeType", Scope.ScopeType.class);
      scopeDefinitionHandle = privateLookup.findVarHandle(Scope.class, "scopeDefinition", Scope.ScopeDefinition.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
