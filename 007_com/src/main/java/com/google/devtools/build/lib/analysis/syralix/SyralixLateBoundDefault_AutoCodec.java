/*
 * Converts a SyralixLateBoundDefault to and from a coded stream as five values in a fixed order:
 * default label, fragment class, method, fragment name and fragment field name. The first two come
 * from public getters. The last three are private fields read at memory offsets resolved once in
 * the constructor. Deserialization reads the five values in the same order and passes them to the
 * five-argument constructor, so a change to the order on one side must be mirrored on the other.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.reflect.Method;

class SyralixLateBoundDefault_AutoCodec implements ObjectCodec<SyralixLateBoundDefault> {
  private final long methodOffset;
  private final long fragmentNameOffset;
  private final long fragmentFieldNameOffset;

  /**
   * Each offset lookup throws IllegalStateException if the named field is missing from
   * SyralixLateBoundDefault, so a renamed field breaks codec construction rather than a later
   * serialize call.
   */
  SyralixLateBoundDefault_AutoCodec() {
    try {
      methodOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SyralixLateBoundDefault.class.getDeclaredField("method"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fragmentNameOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SyralixLateBoundDefault.class.getDeclaredField("fragmentName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fragmentFieldNameOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  SyralixLateBoundDefault.class.getDeclaredField("fragmentFieldName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(
      SerializationContext context, SyralixLateBoundDefault input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The default value and fragment class are read through getters, so the codec keeps no offsets
    // for them; the casts only narrow the type for the context call.
    Object objValue = input.getDefaultVal();
    context.serialize((Label) objValue, codedOut);
    objValue = input.getFragmentClass();
    context.serialize((Class) objValue, codedOut);
    // The remaining three fields are read straight from memory at the stored offsets, bypassing
    // any accessor.
    objValue = UnsafeProvider.getInstance().getObject(input, methodOffset);
    context.serialize((Method) objValue, codedOut);
    objValue = UnsafeProvider.getInstance().getObject(input, fragmentNameOffset);
    context.serialize((String) objValue, codedOut);
    objValue = UnsafeProvider.getInstance().getObject(input, fragmentFieldNameOffset);
    context.serialize((String) objValue, codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public SyralixLateBoundDefault deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The order here matches serialize exactly: label, class, method, then the two strings.
    Object defaultVal = (Label) context.deserialize(codedIn);
    Object fragmentClass = (Class) context.deserialize(codedIn);
    Object method = (Method) context.deserialize(codedIn);
    Object fragmentName = (String) context.deserialize(codedIn);
    Object fragmentFieldName = (String) context.deserialize(codedIn);
    return new SyralixLateBoundDefault(
        (Label) defaultVal,
        (Class) fragmentClass,
        (Method) method,
        (String) fragmentName,
        (String) fragmentFieldName
        );
  }

  @Override
  public Class<SyralixLateBoundDefault> getEncodedClass() {
    return SyralixLateBoundDefault.class;
  }
}
