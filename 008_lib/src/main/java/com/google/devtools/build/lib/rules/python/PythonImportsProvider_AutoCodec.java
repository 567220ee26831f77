/*
 * Encodes a PythonImportsProvider, whose only state is a nested set of transitive import paths.
 * The constructor resolves that field's offset, and serialize reads the field through it.
 * serialize writes a presence flag and, when the set is non-null, delegates the set's contents to
 * NestedSetCodec. deserialize mirrors this by reading the flag, optionally decoding the set, and
 * constructing a provider from the result.
 */
package com.google.devtools.build.lib.rules.python;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class PythonImportsProvider_AutoCodec implements ObjectCodec<PythonImportsProvider> {
  /**
   * Offset of the private set field, looked up once when the codec is created.
   */
  private final long transitivePythonImports_offset;
  PythonImportsProvider_AutoCodec() {
    try {
      transitivePythonImports_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PythonImportsProvider.class.getDeclaredField("transitivePythonImports"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, PythonImportsProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<PathFragment> transitivePythonImports =
        (NestedSet<PathFragment>)
            UnsafeProvider.getInstance().getObject(input, transitivePythonImports_offset);
    // The presence flag lets a null set round-trip as null instead of failing inside
    // NestedSetCodec.
    if (transitivePythonImports != null) {
      codedOut.writeBoolNoTag(true);
      // A fresh NestedSetCodec is built on each call and given the same context, so any
      // shared-value handling done through the context spans the whole stream.
      NestedSetCodec<PathFragment> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, transitivePythonImports, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  public PythonImportsProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<PathFragment> transitivePythonImports = null;
    // When the flag is false, nothing else was written, and the provider is built with a null set.
    if (codedIn.readBool()) {
      NestedSetCodec<PathFragment> nestedSetCodec = new NestedSetCodec<>();
      transitivePythonImports = nestedSetCodec.deserialize(context, codedIn);
    }
    return new PythonImportsProvider(transitivePythonImports);
  }
  @Override
  public Class<PythonImportsProvider> getEncodedClass() {
    return PythonImportsProvider.class;
  }
}
