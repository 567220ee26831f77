/*
 * Writes and reads a CcToolchainVariables.RelativePathChunk as nothing but its private execPath
 * fragment. A handle bound once in the constructor lets serialize read the field.
 * deserializeDeferred returns a Builder that receives the decoded fragment and later creates the
 * chunk from it in call().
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

class CcToolchainVariables_RelativePathChunk_AutoCodec extends DeferredObjectCodec<CcToolchainVariables.RelativePathChunk> {
  private final VarHandle execPathHandle;

  CcToolchainVariables_RelativePathChunk_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // privateLookupIn grants access to the chunk's private members, and without it findVarHandle
      // below could not see execPath. A refusal surfaces as IllegalStateException.
      lookup = MethodHandles.privateLookupIn(CcToolchainVariables.RelativePathChunk.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The field is looked up by name and by exact type PathFragment, so renaming or retyping it
      // breaks codec creation with AssertionError.
      execPathHandle = lookup.findVarHandle(CcToolchainVariables.RelativePathChunk.class, "execPath", PathFragment.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<CcToolchainVariables.RelativePathChunk> getEncodedClass() {
    return CcToolchainVariables.RelativePathChunk.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, CcToolchainVariables.RelativePathChunk obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Only one value is written, encoded through the context, with no field tag or count around
    // it.
    context.serialize((PathFragment) execPathHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    // setExecPath is the callback the context uses to store the fragment once it has been decoded.
    context.deserialize(codedIn, builder, Builder::setExecPath);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.RelativePathChunk> {
    private PathFragment execPath;

    private static void setExecPath(Builder builder, Object value) {
      builder.execPath = (PathFragment) value;
    }

    @Override
    public CcToolchainVariables.RelativePathChunk call() {
      // Builds the chunk from whatever setExecPath stored, and an unset field is passed on as
      // null.
      return new CcToolchainVariables.RelativePathChunk(execPath);
    }
  }
}
