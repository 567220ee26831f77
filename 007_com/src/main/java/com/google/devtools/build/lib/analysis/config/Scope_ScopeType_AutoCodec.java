/*
 * Converts a Scope.ScopeType to and from its serialized form by writing and reading its single
 * String field, scopeType. A VarHandle obtained once in the static block reads that private field
 * during serialize. On the read side, deserializeDeferred hands a Builder to the context, which
 * fills the string through setScopeType before call() constructs the ScopeType.
 */
package com.google.devtools.build.lib.analysis.config;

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

// CHECKSTYLE.OFF: all
class Scope_ScopeType_AutoCodec extends DeferredObjectCodec<Scope.ScopeType> {
  /**
   * Read-only accessor for the private scopeType field; the field's declared type must stay String
   * or class initialization fails.
   */
  private static final VarHandle scopeTypeHandle;

  static {
    try {
      // privateLookupIn grants this codec access to the private members of Scope.ScopeType, which
      // a plain lookup would not reach.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(Scope.ScopeType.class, MethodHandles.lookup());
      scopeTypeHandle =
          lookup.findVarHandle(com.google.devtools.build.lib.analysis.config.Scope.ScopeType.class,"scopeType", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A renamed or retyped field becomes a hard failure when this class loads, rather than at
      // the first serialize call.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<Scope.ScopeType> getEncodedClass() {
    return Scope.ScopeType.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(Scope.ScopeType obj) {
    // Memoization matches ScopeType instances by reference, not by equals, so two equal but
    // distinct instances are treated as different objects.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context,
      Scope.ScopeType obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(scopeTypeHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      final AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Scope_ScopeType_AutoCodec.Builder builder = new Scope_ScopeType_AutoCodec.Builder();
    // The string is routed through the context rather than read inline, so the setter may run only
    // after this method returns; the Builder's field is not reliable until the context has
    // supplied it.
    context.deserialize(codedIn, builder, Builder::setScopeType);
    return builder;
  }

  // -----------------------------------------------------------------------------------------
  //  Scope_ScopeType_AutoCodec Builder class
  // -----------------------------------------------------------------------------------------
  class Builder implements DeferredObjectCodec.DeferredValue<Scope.ScopeType> {

    private String scopeType;

    private static void setScopeType(Scope_ScopeType_AutoCodec.Builder builder, Object scopeType) {
      builder.scopeType = (String) scopeType;
    }

    @Override
    public Scope.ScopeType call() {
      Scope.ScopeType result = new Scope.ScopeType(scopeType);
      return result;
    }
  }
}
// CHECKSTYLE.ON
