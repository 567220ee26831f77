/*
 * Serializes a Version as three context-encoded values: release, prerelease and normalized, in
 * that order. The values are read from private fields through VarHandles set up once in the static
 * initializer. Deserialization collects the same three values, in the same order, into a
 * Version_Builder. That builder is returned as a deferred value, and its call builds the Version
 * through its three-argument constructor. With no tags in the stream, any change to field order or
 * count must be made in both serialize and deserializeDeferred.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableList;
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

class Version_AutoCodec extends DeferredObjectCodec<Version> {

  /**
   * Handles on Version's private fields. Both lists are matched as raw ImmutableList, so element
   * types are not part of the lookup.
   */
  private static final VarHandle releaseHandle;
  private static final VarHandle prereleaseHandle;
  private static final VarHandle normalizedHandle;

  @Override
  public Class<Version> getEncodedClass() {
    return Version.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  static {
    try {
      // Requires access to Version's private members. Lookup failures end class initialization
      // with AssertionError.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(Version.class, MethodHandles.lookup());
      releaseHandle = lookup.findVarHandle(Version.class, "release", ImmutableList.class);
      prereleaseHandle = lookup.findVarHandle(Version.class, "prerelease", ImmutableList.class);
      normalizedHandle = lookup.findVarHandle(Version.class, "normalized", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public MemoizationEquality getMemoizationEquality(Version instance1) {
    // Repeats are detected by identity only, so equal Versions held in different objects are each
    // written.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, Version obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Each value is written with its runtime class's codec, chosen by the context. The three
    // writes form the whole encoding.
    context.serialize((Object) releaseHandle.get(obj), codedOut);
    context.serialize((Object) prereleaseHandle.get(obj), codedOut);
    context.serialize((Object) normalizedHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<Version> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    var builder = new Version_Builder();
    // Setters fire as values are decoded. The order release, prerelease, normalized mirrors
    // serialize.
    context.deserialize(codedIn, builder, Version_Builder::setRelease);
    context.deserialize(codedIn, builder, Version_Builder::setPrerelease);
    context.deserialize(codedIn, builder, Version_Builder::setNormalized);
    return builder;
  }

  /**
   * Mutable holder returned to the context. It becomes a Version only when call is invoked.
   */
  class Version_Builder implements DeferredObjectCodec.DeferredValue<Version> {
    private ImmutableList release;
    private ImmutableList prerelease;
    private String normalized;


    /**
     * Casts without checking list contents; the value must be whatever serialize wrote at position
     * one.
     */
    private static void setRelease(
        Version_Builder builder,
        Object value0) {
      builder.release = (ImmutableList) value0;
    }

    private static void setPrerelease(
        Version_Builder builder,
        Object value1) {
      builder.prerelease = (ImmutableList) value1;
    }

    private static void setNormalized(
        Version_Builder builder,
        Object value2) {
      builder.normalized = (String) value2;
    }

    @Override
    public Version call() {
      // Passes the fields in constructor order. Any normalization or validation in that
      // constructor runs again on decoded data.
      return new Version(release, prerelease, normalized);
    }
  }
}
