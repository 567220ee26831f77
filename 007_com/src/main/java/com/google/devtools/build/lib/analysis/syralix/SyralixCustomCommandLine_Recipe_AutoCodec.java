/*
 * Serializes a SyralixCustomCommandLine.Recipe, whose only stored state is an Object array.
 * ArrayProcessor writes and reads the array element by element, and the result is rebuilt with
 * Recipe.create from a Builder. A null array and a real one are told apart only by the integer
 * length prefix, so the null branch here and the length check on read must stay in step.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.devtools.build.lib.skyframe.serialization.ArrayProcessor;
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

class SyralixCustomCommandLine_Recipe_AutoCodec extends DeferredObjectCodec<SyralixCustomCommandLine.Recipe> {
  @Override
  public Class<SyralixCustomCommandLine.Recipe> getEncodedClass() {
    return SyralixCustomCommandLine.Recipe.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(SyralixCustomCommandLine.Recipe obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, SyralixCustomCommandLine.Recipe obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Object elementsArray = elementsHandle.get(obj);
    if (elementsArray == null) {
      // Zero is reserved for null. A non-null array is written with a prefix of its length plus
      // one, so an empty array is written as 1 and stays distinct from a null array.
      codedOut.writeInt32NoTag(0);
    } else {
      ArrayProcessor.serializeObjectArray(context, codedOut, elementsArray);
    }
  }

  @Override
  public DeferredObjectCodec.DeferredValue<SyralixCustomCommandLine.Recipe> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // A stored length of zero means a null array; otherwise it is the array length plus one.
    int elementsLength = codedIn.readInt32();
    // Example: a stored 4 allocates a three-element array and reads three elements into it. A
    // stored 0, or any negative value, skips this block and leaves elements null.
    if (elementsLength > 0) {
      // The array is attached to the Builder before its slots are filled. Any elements that arrive
      // after this method returns still land in the same array that call() passes on.
      Object[] elementsArray = builder.elements = new Object[elementsLength - 1];
      ArrayProcessor.deserializeObjectArray(context, codedIn, elementsArray, elementsLength - 1);
    }
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<SyralixCustomCommandLine.Recipe> {
    private java.lang.Object[] elements;

    @Override
    public SyralixCustomCommandLine.Recipe call() {
      // When the prefix was zero, elements is still null here and goes to Recipe.create as null.
      return SyralixCustomCommandLine.Recipe.create(elements);
    }
  }

  private static final VarHandle elementsHandle;

  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(SyralixCustomCommandLine.Recipe.class, MethodHandles.lookup());
      // Looked up with type Object[], so the field must be declared exactly as an Object array.
      elementsHandle = lookup.findVarHandle(SyralixCustomCommandLine.Recipe.class, "elements", java.lang.Object[].class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
