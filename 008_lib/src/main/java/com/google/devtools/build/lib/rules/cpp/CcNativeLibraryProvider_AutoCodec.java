/*
 * Converts CcNativeLibraryProvider to and from a tagless protobuf stream, carrying only its
 * private transitiveCcNativeLibraries nested set, which is read through a memory offset resolved
 * once in the constructor. serialize writes a presence flag and, when the set is non-null, a
 * NestedSetCodec payload; deserialize reads the flag, decodes the set only when it is true, and
 * builds a new provider from the result.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcNativeLibraryProvider_AutoCodec implements ObjectCodec<CcNativeLibraryProvider> {
  /**
   * Offset used with getObject so serialize can read the private field without an accessor; if the
   * field is renamed the constructor throws IllegalStateException.
   */
  private final long transitiveCcNativeLibraries_offset;

  CcNativeLibraryProvider_AutoCodec() {
    try {
      this.transitiveCcNativeLibraries_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CcNativeLibraryProvider.class.getDeclaredField("transitiveCcNativeLibraries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, CcNativeLibraryProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<LinkerInput> transitiveCcNativeLibraries =
        (NestedSet<LinkerInput>)
            UnsafeProvider.getInstance().getObject(input, transitiveCcNativeLibraries_offset);

    // A null set becomes a single false flag and a non-null one becomes true followed by its
    // payload, so the reader needs only one flag to know whether a payload follows.
    if (transitiveCcNativeLibraries != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<LinkerInput> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, transitiveCcNativeLibraries, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public CcNativeLibraryProvider deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<LinkerInput> transitiveCcNativeLibraries = null;
    if (codedIn.readBool()) {
      NestedSetCodec<LinkerInput> nestedSetCodec = new NestedSetCodec<>();
      transitiveCcNativeLibraries = nestedSetCodec.deserialize(context, codedIn);
    }
    return new CcNativeLibraryProvider(transitiveCcNativeLibraries);
  }

  @Override
  public Class<CcNativeLibraryProvider> getEncodedClass() {
    return CcNativeLibraryProvider.class;
  }
}
