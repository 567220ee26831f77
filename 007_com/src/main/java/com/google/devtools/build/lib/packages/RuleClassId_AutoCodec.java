/*
 * Converts RuleClassId objects to and from a byte stream by reading its two private String fields,
 * name then key, through VarHandles and encoding each through the SerializationContext.
 * deserializeDeferred reads them in the same order into a Builder, whose call() builds the
 * RuleClassId once both setters have run.
 */
package com.google.devtools.build.lib.packages;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// CHECKSTYLE.OFF: ReferenceEquality
// CHECKSTYLE.OFF: IdentifierName
// CHECKSTYLE.OFF: UnnecessaryLambda
class RuleClassId_AutoCodec extends DeferredObjectCodec<RuleClassId> {
  private static final VarHandle nameHandle;
  private static final VarHandle keyHandle;
  // Handles for reading the private fields of the encoded class.
  static {
    try {
      // Both handles are looked up as String fields on RuleClassId. A rename or type change throws
      // and is turned into an AssertionError below.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RuleClassId.class, MethodHandles.lookup());
      nameHandle = lookup.findVarHandle(RuleClassId.class, "name", String.class);
      keyHandle = lookup.findVarHandle(RuleClassId.class, "key", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A failed lookup stops the class from initializing, so the codec cannot be used at all.
      throw new AssertionError(e);
    }
  }

  public RuleClassId_AutoCodec() {
  }

  @Override
  public Class<RuleClassId> getEncodedClass() {
    return RuleClassId.class;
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
  public MemoizationEquality getMemoizationEquality(RuleClassId obj) {
    // Memoization is by identity, so equal but distinct RuleClassId instances are each written.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, RuleClassId obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize((Object) nameHandle.get(obj), codedOut);
    // Both values are Strings, so writing them in a different order from the reads would not fail.
    // The result would silently swap name and key.
    context.serialize((Object) keyHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<RuleClassId> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setName);
    // The reads mirror serialize: name first, then key.
    context.deserialize(codedIn, builder, Builder::setKey);
    return builder;
  }
  class Builder implements DeferredValue<RuleClassId> {
    private String name;
    private String key;

    private static void setName(Builder builder, Object value) {
      builder.name = (String) value;
    }

    private static void setKey(Builder builder, Object value) {
      builder.key = (String) value;
    }

    @Override
    public RuleClassId call() {
      // Arguments are passed in constructor order. A field whose setter has not yet run is still
      // null here.
      return new RuleClassId(
          name,
          key);
    }
  }
}
