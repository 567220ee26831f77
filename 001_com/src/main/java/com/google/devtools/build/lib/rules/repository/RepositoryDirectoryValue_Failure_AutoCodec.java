/*
 * Converts RepositoryDirectoryValue.Failure objects to and from a byte stream, where the only
 * content is the errorMsg string. The constructor resolves a handle to that private field.
 * serialize reads the string through the handle and encodes it with the context.
 * deserializeDeferred decodes one string into a Builder, and the Builder's call method passes it
 * to the Failure constructor.
 */
package com.google.devtools.build.lib.rules.repository;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Failure}.
 */
class RepositoryDirectoryValue_Failure_AutoCodec extends DeferredObjectCodec<RepositoryDirectoryValue.Failure> {
  /**
   * Reads errorMsg from a Failure instance without calling any accessor.
   */
  private final VarHandle errorMsgHandle;

  RepositoryDirectoryValue_Failure_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // A private lookup in Failure is what allows findVarHandle below to reach its private
      // errorMsg field.
      lookup = MethodHandles.privateLookupIn(RepositoryDirectoryValue.Failure.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }

    try {
      errorMsgHandle =
          lookup.findVarHandle(
              RepositoryDirectoryValue.Failure.class, "errorMsg", String.class);
      } catch (NoSuchFieldException | IllegalAccessException e) {
      // Raised only when Failure has no String field named errorMsg, which means this codec and
      // the class have drifted apart.
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Failure> getEncodedClass() {
    return com.google.devtools.build.lib.rules.repository.RepositoryDirectoryValue.Failure.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context, RepositoryDirectoryValue.Failure obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The stream for a Failure holds exactly one encoded value, the message string.
    context.serialize((String) errorMsgHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<RepositoryDirectoryValue.Failure> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The decoded string is passed to setErrorMsg, which stores it in the builder until call
    // builds the Failure.
    context.deserialize(codedIn, builder, Builder::setErrorMsg);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<RepositoryDirectoryValue.Failure> {
    private String errorMsg;

    private static void setErrorMsg(Builder builder, Object value) {
      builder.errorMsg = (String) value;
    }

    @Override
    public RepositoryDirectoryValue.Failure call() {
      // Recreates the Failure through its constructor from the single decoded message.
      return new RepositoryDirectoryValue.Failure(
        errorMsg
      );
    }
  }
}
