/*
 * Serializes a JavaCcInfoProvider as its single CcInfo field and rebuilds it on deserialization.
 * The constructor opens a private lookup into JavaCcInfoProvider and resolves a VarHandle for the
 * ccInfo field, which serialize reads directly instead of through an accessor. deserializeDeferred
 * gives the context a Builder plus a setter; the context fills ccInfo through that setter, and the
 * provider is only constructed when call is invoked.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.rules.cpp.CcInfo;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/** Serialization codec for {@link JavaCcInfoProvider}, reading its fields through var handles. */
class JavaCcInfoProvider_AutoCodec extends DeferredObjectCodec<JavaCcInfoProvider> {
  private final VarHandle ccInfoHandle;

  JavaCcInfoProvider_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // privateLookupIn grants access to the private field. If the lookup is refused, the codec
      // cannot work at all, so the error is raised as IllegalStateException.
      lookup = MethodHandles.privateLookupIn(JavaCcInfoProvider.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Name and type must match the declared field exactly. A renamed or retyped field fails
      // here, when the codec is constructed, rather than during serialization.
      ccInfoHandle =
          lookup.findVarHandle(JavaCcInfoProvider.class, "ccInfo", CcInfo.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<JavaCcInfoProvider> getEncodedClass() {
    return JavaCcInfoProvider.class;
  }

  @Override
  public void serialize(SerializationContext context, JavaCcInfoProvider obj, CodedOutputStream codedOut)
          throws SerializationException, IOException {
    context.serialize((CcInfo) ccInfoHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
    Builder builder = new Builder();
    // The setter may run after this method returns, so the builder is handed back as a deferred
    // value rather than a finished provider.
    context.deserialize(codedIn, builder, Builder::setCcInfo);
    return builder;
  }

  class Builder implements DeferredValue<JavaCcInfoProvider> {
    private CcInfo ccInfo;

    /**
     * Static with an explicit builder parameter to fit the (Builder, Object) method-reference
     * shape that context.deserialize takes.
     */
    private static void setCcInfo(Builder builder, Object value) {
      builder.ccInfo = (CcInfo) value;
    }

    @Override
    public JavaCcInfoProvider call() {
      return new JavaCcInfoProvider(
              ccInfo);
    }
  }
}
