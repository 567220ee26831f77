/*
 * Encodes and decodes OptionsDiff.ListDiff values, each holding a reset flag and an elements list,
 * for the skyframe serialization framework. serialize reads both private fields through
 * VarHandles. It writes the flag straight to the stream and passes the list to the context.
 * deserializeDeferred reads them back in that same order into a Builder, and the Builder's call()
 * constructs the ListDiff.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class OptionsDiff_ListDiff_AutoCodec extends DeferredObjectCodec<OptionsDiff.ListDiff> {
  public Class<OptionsDiff.ListDiff> getEncodedClass() {
    return OptionsDiff.ListDiff.class;
  }

  public boolean autoRegister() {
    return true;
  }

  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  public MemoizationEquality getMemoizationEquality(OptionsDiff.ListDiff obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  public void serialize(SerializationContext context, OptionsDiff.ListDiff obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The flag is written raw as a single byte, 0 or 1, with no tag. It must stay first so that
    // readBool consumes it before any context call reads from the stream.
    codedOut.writeBoolNoTag((boolean) resetHandle.get(obj));
    context.serialize(elementsHandle.get(obj), codedOut);
  }

  public DeferredValue<OptionsDiff.ListDiff> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The flag is read synchronously and stored directly, because it is a plain boolean and not an
    // object that the context decodes through a callback.
    builder.reset = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setElements);
    return builder;
  }

  class Builder implements DeferredValue<OptionsDiff.ListDiff>{
    private boolean reset;

    private static void setElements(Builder builder, Object value) {
      // The cast is to a raw ImmutableList, so the element type is not checked here.
      builder.elements = (ImmutableList) value;
    }

    private ImmutableList elements;

    /**
     * reset is always assigned before the builder is returned. elements is null if setElements
     * never ran.
     */
    public OptionsDiff.ListDiff call() {
      OptionsDiff.ListDiff result = new OptionsDiff.ListDiff(reset, elements);
      return result;
    }

  }

  private static final VarHandle resetHandle;
  private static final VarHandle elementsHandle;
  // Handles for reading the encoded object's private fields.
  static {
    try {
      // This lookup lets the codec read the private reset and elements fields. If either field is
      // missing or has a different type, an AssertionError is thrown and initialization of the
      // codec class fails.
      MethodHandles.Lookup privateLookup = MethodHandles.privateLookupIn(OptionsDiff.ListDiff.class, MethodHandles.lookup());
      resetHandle = privateLookup.findVarHandle(OptionsDiff.ListDiff.class, "reset", boolean.class);
      elementsHandle = privateLookup.findVarHandle(OptionsDiff.ListDiff.class, "elements", ImmutableList.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
