/*
 * Serializes a LocalPathOverride by writing its one path string through the serialization context.
 * On read, it collects that string into a deferred builder whose call() constructs the object. The
 * constructor gets a private-access VarHandle for the path field, and serialize reads the field
 * through it rather than through an accessor. Deserialization hands the builder to the context,
 * which fills path through setPath.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// THIS FILE IS GENERATED. EDIT LocalPathOverride.java INSTEAD.
class LocalPathOverride_AutoCodec extends DeferredObjectCodec<LocalPathOverride> {
  private final VarHandle pathVarHandle;

  LocalPathOverride_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // The private lookup grants access to LocalPathOverride's private field. The codec cannot
      // work without it, so failure becomes an IllegalStateException.
      lookup = MethodHandles.privateLookupIn(LocalPathOverride.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      pathVarHandle =
          lookup.findVarHandle(
              LocalPathOverride.class,
              "path",
              String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // The field name and String type are fixed here, so renaming or retyping the path field
      // makes construction fail.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<LocalPathOverride> getEncodedClass() {
    return LocalPathOverride.class;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context, LocalPathOverride input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(((String) pathVarHandle.get(input)), codedOut);
  }

  @Override
  public DeferredValue<LocalPathOverride> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The static method reference is the setter callback, receiving the builder and the decoded
    // value.
    context.deserialize(codedIn, builder, LocalPathOverride_AutoCodec.Builder::setPath);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<LocalPathOverride> {
    private String path;

    private static void setPath(Object objectBuilder, Object value) {
      ((Builder) objectBuilder).path = (((String) value));
    }

    @Override
    public LocalPathOverride call() {
      // If setPath has not run yet, path is still null and is passed as is.
      return new LocalPathOverride(
        path);
    }
  }
}
