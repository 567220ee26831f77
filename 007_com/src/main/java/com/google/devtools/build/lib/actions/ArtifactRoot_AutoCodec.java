/*
 * Encodes an artifact root as three values: the root from the getRootForSerialization accessor,
 * then the exec path and root type from private fields. Only the last two are read through var
 * handles; the root comes from a method call, so its value need not be a stored field. Decoding
 * collects the three values into a builder through setters registered with the context. call()
 * then passes them to the createForSerialization factory, which rebuilds the root from the encoded
 * form.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class ArtifactRoot_AutoCodec extends DeferredObjectCodec<ArtifactRoot> {
  private static final VarHandle execPathHandle;
  /**
   * Handles for the two fields read directly; the root value has no handle because serialize gets
   * it from an accessor.
   */
  private static final VarHandle rootTypeHandle;

  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              ArtifactRoot.class, MethodHandles.lookup());
      execPathHandle = lookup.findVarHandle(
          ArtifactRoot.class, "execPath", PathFragment.class);
      rootTypeHandle = lookup.findVarHandle(
          ArtifactRoot.class, "rootType", ArtifactRoot.RootType.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ArtifactRoot> getEncodedClass() {
    return ArtifactRoot.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(ArtifactRoot obj) {
    // Memoization of roots is keyed on reference identity rather than on equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, ArtifactRoot obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The root is taken from the accessor rather than a field handle; it is written first, and
    // deserializeDeferred must read it first.
    context.serialize(obj.getRootForSerialization(), codedOut);
    context.serialize((Object) execPathHandle.get(obj), codedOut);
    // The root type enum goes through the context like the other two values, not as a raw ordinal.
    context.serialize((Object) rootTypeHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ArtifactRoot> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Three reads in the same order as the three writes in serialize; the stream has no tags to
    // fix a mismatch.
    context.deserialize(codedIn, builder, Builder::setRootForSerialization);
    context.deserialize(codedIn, builder, Builder::setExecPath);
    context.deserialize(codedIn, builder, Builder::setRootType);
    return builder;
  }

  class Builder
      implements DeferredObjectCodec.DeferredValue<ArtifactRoot> {
    /**
     * Holds what getRootForSerialization returned when encoding, and goes back into the factory
     * unchanged.
     */
    private Root rootForSerialization;

    private PathFragment execPath;

    private ArtifactRoot.RootType rootType;

    private static void setRootForSerialization(Builder builder, Object value) {
      builder.rootForSerialization = (Root) value;
    }

    private static void setExecPath(Builder builder, Object value) {
      builder.execPath = (PathFragment) value;
    }

    private static void setRootType(Builder builder, Object value) {
      builder.rootType = (ArtifactRoot.RootType) value;
    }

    @Override
    public ArtifactRoot call() {
      // Rebuilt through the serialization factory paired with getRootForSerialization rather than
      // a public constructor.
      return ArtifactRoot.createForSerialization(
          rootForSerialization,
          execPath,
          rootType);
    }
  }
}
