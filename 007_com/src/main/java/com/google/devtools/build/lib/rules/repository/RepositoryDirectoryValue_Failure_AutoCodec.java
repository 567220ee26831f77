/*
 * Round-trips a RepositoryDirectoryValue.Failure, whose only serialized state is the private
 * errorMsg string. serialize reads errorMsg through a VarHandle and writes it through the
 * SerializationContext. deserializeDeferred asks the AsyncDeserializationContext to deliver that
 * single value into a Builder through setErrorMsg and returns the Builder as the deferred value.
 * Calling the Builder's call() produces a new Failure from the collected message.
 */
package com.google.devtools.build.lib.rules.repository;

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

// -- begin RepositoryDirectoryValue.Failure autocodec --
class RepositoryDirectoryValue_Failure_AutoCodec extends DeferredObjectCodec<RepositoryDirectoryValue.Failure> {

  private static final VarHandle errorMsgHandle;

  static {
    try {
      // The lookup must be private to the nested class because errorMsg is private; failure to
      // find it aborts class initialization with an AssertionError.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RepositoryDirectoryValue.Failure.class, MethodHandles.lookup());
      errorMsgHandle = lookup.findVarHandle(RepositoryDirectoryValue.Failure.class, "errorMsg", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<RepositoryDirectoryValue.Failure> getEncodedClass() {
    return RepositoryDirectoryValue.Failure.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RepositoryDirectoryValue.Failure obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, RepositoryDirectoryValue.Failure obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The message is the entire payload, so any other state of a Failure is not carried across.
    context.serialize(errorMsgHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context may call setErrorMsg only after this returns, which is why the value passes
    // through a Builder.
    context.deserialize(codedIn, builder, Builder::setErrorMsg);
    return builder;
  }

  class Builder implements DeferredValue<RepositoryDirectoryValue.Failure> {
    private String errorMsg;

    private static void setErrorMsg(Builder builder, Object value) {
      builder.errorMsg = (
          (String)
              value);
    }
    @Override
    public RepositoryDirectoryValue.Failure call() {
      // If setErrorMsg has not run yet, the Failure is built with a null message.
      return new RepositoryDirectoryValue.Failure(errorMsg);
    }
  }
}
// -- end RepositoryDirectoryValue.Failure autocodec --
