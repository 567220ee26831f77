/*
 * Converts a RelativePathChunk to and from a stream by way of its single private PathFragment
 * field, execPath. The field is read through a VarHandle and its encoding is left to the
 * serialization context. On decode, the context hands the PathFragment to a Builder through
 * setExecPath, and the Builder's call() builds a new RelativePathChunk from it. Unlike the value
 * codecs beside it, this one reads a field named execPath, so it follows that field's name and not
 * value.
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

class CcToolchainVariables_RelativePathChunk_AutoCodec
    extends DeferredObjectCodec<CcToolchainVariables.RelativePathChunk> {
  private static final VarHandle execPathHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(
                    CcToolchainVariables.RelativePathChunk.class, MethodHandles.lookup());
      // findVarHandle needs the exact field name execPath and the exact type PathFragment;
      // renaming or retyping the field makes class initialization throw.
      execPathHandle =
          lookup.findVarHandle(
                  CcToolchainVariables.RelativePathChunk.class,
                  "execPath",
                  PathFragment.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Wrapping the lookup failure makes the codec unusable from its first use rather than
      // failing later during serialize.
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
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(
      CcToolchainVariables.RelativePathChunk input) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      CcToolchainVariables.RelativePathChunk input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Writes only execPath, through the context; the chunk's other state, if any, is not written.
    context.serialize(execPathHandle.get(input), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The PathFragment is delivered to setExecPath as a callback, not returned.
    context.deserialize(
        codedIn,
        builder,
        CcToolchainVariables_RelativePathChunk_AutoCodec.Builder::setExecPath);
    return builder;
  }

  class Builder implements DeferredValue<CcToolchainVariables.RelativePathChunk> {
    private PathFragment execPath;

    private static void setExecPath(Builder builder, Object value) {
      // Unchecked narrowing: a value that is not a PathFragment throws ClassCastException.
      builder.execPath = (PathFragment) value;
    }

    @Override
    public CcToolchainVariables.RelativePathChunk call() {
      return
          new CcToolchainVariables.RelativePathChunk(execPath);
    }
  }
}
