/*
 * Serializes a TransitiveInfoProviderMapImpl as two object arrays, keys then values, and rebuilds
 * it by passing both arrays to its constructor. Keys come from getKeys(). Values are read straight
 * from the "values" field declared on ImmutableSharedKeyMap, using a field offset computed once in
 * the constructor. Each array is written as a presence flag, then a length, then each element
 * through the serialization context, and deserialize must read them back in exactly that order.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.collect.ImmutableSharedKeyMap;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.reflect.Field;

class TransitiveInfoProviderMapImpl_AutoCodec
    implements ObjectCodec<TransitiveInfoProviderMapImpl> {
  private final long valuesOffset;

  /**
   * Resolving the offset here means a renamed or removed field fails at construction with
   * IllegalStateException instead of during serialization.
   */
  TransitiveInfoProviderMapImpl_AutoCodec() {
    Field field;
    try {
      field = ImmutableSharedKeyMap.class.getDeclaredField("values");
      valuesOffset = UnsafeProvider.unsafe().objectFieldOffset(field);
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<TransitiveInfoProviderMapImpl> getEncodedClass() {
    return (Class<TransitiveInfoProviderMapImpl>) (Class<?>) TransitiveInfoProviderMapImpl.class;
  }

  @Override
  public void serialize(SerializationContext context, TransitiveInfoProviderMapImpl obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Layout example: keys {a, b} become true, 2, a, b, while a null key array becomes a single
    // false with nothing after it.
    if (obj.getKeys() != null) {
      codedOut.writeBoolNoTag(true);
      int length = obj.getKeys().length;
      codedOut.writeInt32NoTag(length);
      
    for (int i = 0; i < length; i++) {
      Object element = obj.getKeys()[i];
      context.serialize(element, codedOut);
    }
  
    } else {
      codedOut.writeBoolNoTag(false);
    }
    
    // Reads the field through the precomputed offset, so the map type needs no accessor for it.
    Object[] values =
        (java.lang.Object[]) UnsafeProvider.unsafe().getObject(obj, valuesOffset);
    if (values != null) {
      codedOut.writeBoolNoTag(true);
      int length = values.length;
      codedOut.writeInt32NoTag(length);
      
    for (int i = 0; i < length; i++) {
      Object element = values[i];
      context.serialize(element, codedOut);
    }
  
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public TransitiveInfoProviderMapImpl deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Object[] keys = null;
    
    // A false flag leaves the array null, so a null array on the writing side comes back null
    // rather than empty.
    if (codedIn.readBool()) {
    int length = codedIn.readInt32();
    keys = (java.lang.Object[]) java.lang.reflect.Array.newInstance(java.lang.Object.class, length);
    for (int i = 0; i < length; i++) {
      Object element = (java.lang.Object) context.deserialize(codedIn);
      keys[i] = element;
    }
  
    }
  
            Object[] values = null;
    
    if (codedIn.readBool()) {
    int length = codedIn.readInt32();
    values = (java.lang.Object[]) java.lang.reflect.Array.newInstance(java.lang.Object.class, length);
    for (int i = 0; i < length; i++) {
      Object element = (java.lang.Object) context.deserialize(codedIn);
      values[i] = element;
    }
  
    }
  

    return new TransitiveInfoProviderMapImpl(keys, values);
  }
}
