/*
 * Serializes a PathFragmentValue as its one private PathFragment field, reading it through a
 * VarHandle and passing it to the serialization context. Deserialization creates a Builder, has
 * the context deliver the decoded PathFragment to it through a static setter, and returns the
 * Builder. The Builder's call() then constructs a new PathFragmentValue. No other state travels in
 * the stream.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class CcToolchainVariables_PathFragmentValue_AutoCodec
    extends DeferredObjectCodec<CcToolchainVariables.PathFragmentValue> {
  private static final VarHandle valueHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(
                    CcToolchainVariables.PathFragmentValue.class, MethodHandles.lookup());
      // The lookup needs a field named value whose declared type is exactly PathFragment; a
      // mismatch throws while the class initializes, and the AssertionError below rethrows it.
      valueHandle =
          lookup.findVarHandle(
                  CcToolchainVariables.PathFragmentValue.class,
                  "value",
                  PathFragment.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainVariables.PathFragmentValue> getEncodedClass() {
    return CcToolchainVariables.PathFragmentValue.class;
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
  public MemoizationEquality getMemoizationEquality(
      CcToolchainVariables.PathFragmentValue input) {
    // Returns the same answer no matter what the input holds.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainVariables.PathFragmentValue input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The context encodes the PathFragment; this codec adds no bytes of its own around it.
    context.serialize(valueHandle.get(input), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded PathFragment is passed to setValue instead of being returned, so the builder's
    // field is set through the callback.
    context.deserialize(
        codedIn,
        builder,
        CcToolchainVariables_PathFragmentValue_AutoCodec.Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.PathFragmentValue> {
    private PathFragment value;

    private static void setValue(Builder builder, Object value) {
      // A decoded value of another type fails this cast with ClassCastException.
      builder.value = (PathFragment) value;
    }

    @Override
    public CcToolchainVariables.PathFragmentValue call() {
      return
          new CcToolchainVariables.PathFragmentValue(value);
    }
  }
}
