/*
 * Serializes a CcDynamicLibrariesForRuntime through its one field, a nested set of artifacts, and
 * rebuilds it with the one-argument constructor. The constructor finds the field offset once.
 * Serialize reads the private set at that offset and passes it to the serialization context, which
 * encodes the nested set. Deserialize reads the set back and wraps it in a new object.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcDynamicLibrariesForRuntime_AutoCodec implements ObjectCodec<CcDynamicLibrariesForRuntime> {
  private final long ccDynamicLibrariesForRuntime_offset;
  /**
   * Creating the codec fails with IllegalStateException if the field named
   * ccDynamicLibrariesForRuntime no longer exists.
   */
  CcDynamicLibrariesForRuntime_AutoCodec() {
    try {
      ccDynamicLibrariesForRuntime_offset =
          UnsafeProvider.getInstance().objectFieldOffset(CcDynamicLibrariesForRuntime.class.getDeclaredField("ccDynamicLibrariesForRuntime"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, CcDynamicLibrariesForRuntime input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<Artifact> unsafe_ccDynamicLibrariesForRuntime =
        (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, ccDynamicLibrariesForRuntime_offset);
    // The whole set is handed to the context rather than written element by element, so its
    // nesting is handled by whichever codec the context picks for NestedSet.
    context.serialize(unsafe_ccDynamicLibrariesForRuntime, codedOut);
  }
  @Override
  public CcDynamicLibrariesForRuntime deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<Artifact> ccDynamicLibrariesForRuntime_;
    ccDynamicLibrariesForRuntime_ = (NestedSet<Artifact>) context.deserialize(codedIn);
    return new CcDynamicLibrariesForRuntime(ccDynamicLibrariesForRuntime_);
  }
  @Override
  public Class<CcDynamicLibrariesForRuntime> getEncodedClass() {
    return CcDynamicLibrariesForRuntime.class;
  }
}
