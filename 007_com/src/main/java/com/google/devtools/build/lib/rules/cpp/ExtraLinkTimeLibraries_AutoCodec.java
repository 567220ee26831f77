/*
 * Encodes and decodes ExtraLinkTimeLibraries as a single value, its collection of extra libraries.
 * serialize reads the field through a precomputed offset and hands it to the SerializationContext,
 * and deserialize reads it back and passes it to the constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Collection;

class ExtraLinkTimeLibraries_AutoCodec implements ObjectCodec<ExtraLinkTimeLibraries> {
  private final long extraLibraries_offset;

  @SuppressWarnings("unchecked")
  ExtraLinkTimeLibraries_AutoCodec() {
    try {
      extraLibraries_offset =
          UnsafeProvider.getInstance().objectFieldOffset(ExtraLinkTimeLibraries.class.getDeclaredField("extraLibraries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @java.lang.Override
  public void serialize(SerializationContext context, ExtraLinkTimeLibraries input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The collection is passed as one object, so both its concrete Collection type and the
    // encoding of its elements are left to the context. This method writes nothing else.
    Collection<ExtraLinkTimeLibrary> extraLibraries = (Collection<ExtraLinkTimeLibrary>) UnsafeProvider.getInstance().getObject(input, extraLibraries_offset);
context.serialize(extraLibraries, codedOut);  }

  @java.lang.Override
  public ExtraLinkTimeLibraries deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Collection<ExtraLinkTimeLibrary> extraLibraries = (Collection<ExtraLinkTimeLibrary>) context.deserialize(codedIn);
    // Rebuilding through the constructor means any copying or checking it applies runs on the
    // decoded collection as well.
    return new ExtraLinkTimeLibraries(extraLibraries);
  }

  @java.lang.Override
  public Class<ExtraLinkTimeLibraries> getEncodedClass() {
    return ExtraLinkTimeLibraries.class;
  }
}
