/*
 * Converts RepositoryDirectoryValue.Success objects to and from a byte stream as a Root followed
 * by an excludeFromVendoring flag. The constructor resolves handles to both private fields.
 * serialize encodes the root through the context but writes the boolean straight to the output
 * stream. deserializeDeferred mirrors this: it has the context decode the root into a Builder,
 * reads the boolean directly into the Builder, and returns the Builder. The Builder's call method
 * then constructs the Success.
 */
package com.google.devtools.build.lib.rules.repository;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.Root;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Success}.
 */
class RepositoryDirectoryValue_Success_AutoCodec extends DeferredObjectCodec<RepositoryDirectoryValue.Success> {
  /**
   * These handles read the root and excludeFromVendoring fields; the second is typed
   * boolean.class, so findVarHandle requires the field to be a primitive boolean.
   */
  private final VarHandle rootHandle;
  private final VarHandle excludeFromVendoringHandle;

  RepositoryDirectoryValue_Success_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(RepositoryDirectoryValue.Success.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }

    try {
      rootHandle =
          lookup.findVarHandle(
              RepositoryDirectoryValue.Success.class, "root", Root.class);
      // If excludeFromVendoring were changed to a Boolean object, this lookup would throw
      // NoSuchFieldException and end in the AssertionError below.
      excludeFromVendoringHandle =
          lookup.findVarHandle(
              RepositoryDirectoryValue.Success.class, "excludeFromVendoring", boolean.class);
      } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Success> getEncodedClass() {
    return com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Success.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, RepositoryDirectoryValue.Success obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize((Root) rootHandle.get(obj), codedOut);
    // The flag is written as one untagged protobuf bool, skipping the context, so it appears right
    // after the encoded root.
    codedOut.writeBoolNoTag((boolean) excludeFromVendoringHandle.get(obj));
  }

  @Override
  public DeferredObjectCodec.DeferredValue<RepositoryDirectoryValue.Success> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setRoot);
    // The flag is read synchronously right after the root request, which keeps it aligned with the
    // order serialize used; for example, a Success with excludeFromVendoring true yields a builder
    // flag of true.
    builder.excludeFromVendoring = codedIn.readBool();
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<RepositoryDirectoryValue.Success> {
    private Root root;
    /**
     * No setter exists for this field because it is assigned directly during deserializeDeferred
     * instead of through the context.
     */
    private boolean excludeFromVendoring;

    private static void setRoot(Builder builder, Object value) {
      builder.root = (Root) value;
    }

    @Override
    public RepositoryDirectoryValue.Success call() {
      // The root and the flag are passed to the Success constructor in the same order serialize
      // wrote them.
      return new RepositoryDirectoryValue.Success(
        root, excludeFromVendoring
      );
    }
  }
}
