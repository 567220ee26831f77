/*
 * Encodes an EnvironmentGroupConfiguredTarget as a single value: the action lookup key held in a
 * private field of AbstractConfiguredTarget. The constructor binds a VarHandle to that field once.
 * serialize reads the key through the handle and hands it to the context. deserializeDeferred
 * registers a callback that stores the decoded key in a Builder, whose call() runs the
 * one-argument constructor.
 */
package com.google.devtools.build.lib.analysis.configuredtargets;

import static java.lang.invoke.MethodHandles.lookup;
import static java.lang.invoke.MethodHandles.privateLookupIn;

import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@SuppressWarnings("unchecked")
class EnvironmentGroupConfiguredTarget_AutoCodec extends DeferredObjectCodec<EnvironmentGroupConfiguredTarget> {
  /**
   * Gives read access to the private actionLookupKey field declared in AbstractConfiguredTarget,
   * which the target inherits; it is bound once per codec instance.
   */
  private final VarHandle actionLookupKeyHandle;
  EnvironmentGroupConfiguredTarget_AutoCodec() {
    MethodHandles.Lookup lookup_1;
    try {
      lookup_1 = privateLookupIn(EnvironmentGroupConfiguredTarget.class, lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    MethodHandles.Lookup lookup_2;
    try {
      lookup_2 = privateLookupIn(AbstractConfiguredTarget.class, lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // findVarHandle matches both name and declared type exactly, so renaming the field or
      // changing its type from ActionLookupKey makes the constructor fail with AssertionError.
      this.actionLookupKeyHandle = lookup_2.findVarHandle(AbstractConfiguredTarget.class, "actionLookupKey", ActionLookupKey.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<EnvironmentGroupConfiguredTarget> getEncodedClass() {
    return EnvironmentGroupConfiguredTarget.class;
  }

  @SuppressWarnings("unused")
  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, EnvironmentGroupConfiguredTarget obj,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // Nothing besides this key is written, so the encoding of one target is exactly one
    // context-encoded key.
    context.serialize((ActionLookupKey) this.actionLookupKeyHandle.get(obj),codedOut);
  }

  @Override
  public DeferredValue<EnvironmentGroupConfiguredTarget> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder_ = new Builder();
    // The key may be delivered through the callback rather than before this return, which is why a
    // Builder is returned instead of a finished target.
    context.deserialize(codedIn, builder_, Builder::setActionLookupKey);
    return builder_;
  }

  class Builder implements DeferredValue<EnvironmentGroupConfiguredTarget> {
    private ActionLookupKey actionLookupKey;

    private static void setActionLookupKey(Builder builder, Object value) {
      builder.actionLookupKey = (ActionLookupKey) value;
    }

    @Override
    public EnvironmentGroupConfiguredTarget call() {
      // Relies on setActionLookupKey having stored the key before this runs.
      return new EnvironmentGroupConfiguredTarget(this.actionLookupKey);
    }

  }
}
