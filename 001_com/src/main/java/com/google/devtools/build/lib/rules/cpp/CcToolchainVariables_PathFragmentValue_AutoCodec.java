/*
 * Writes and reads a CcToolchainVariables.PathFragmentValue as its single PathFragment field. The
 * constructor binds a handle to that private field. serialize reads the field and hands it to the
 * context. deserializeDeferred gathers the decoded fragment in a Builder, and the Builder's call()
 * builds the new object from it.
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

class CcToolchainVariables_PathFragmentValue_AutoCodec extends DeferredObjectCodec<CcToolchainVariables.PathFragmentValue> {
  private final VarHandle valueHandle;

  CcToolchainVariables_PathFragmentValue_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // A private lookup is what lets the handle reach the private field. If access is refused,
      // construction ends with IllegalStateException.
      lookup = MethodHandles.privateLookupIn(CcToolchainVariables.PathFragmentValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // A renamed field or a changed type fails here with AssertionError, so the mismatch shows
      // when the codec is built rather than when data is read.
      valueHandle = lookup.findVarHandle(CcToolchainVariables.PathFragmentValue.class, "value", PathFragment.class);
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
  public void serialize(SerializationContext context, CcToolchainVariables.PathFragmentValue obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The stream holds only the fragment, encoded by the context, so deserializeDeferred must read
    // back exactly one value.
    context.serialize((PathFragment) valueHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context stores the decoded fragment through setValue, possibly after this method
    // returns, so the builder is returned as the pending result.
    context.deserialize(codedIn, builder, Builder::setValue);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.PathFragmentValue> {
    private PathFragment value;

    private static void setValue(Builder builder, Object value) {
      builder.value = (PathFragment) value;
    }

    @Override
    public CcToolchainVariables.PathFragmentValue call() {
      // If setValue never ran, value is still null and null goes to the constructor.
      return new CcToolchainVariables.PathFragmentValue(value);
    }
  }
}
