/*
 * Converts a CcExecutionDynamicLibrariesProvider to and from a protobuf coded stream. Its single
 * nested set of artifacts is read through an Unsafe field offset and written as a presence flag
 * followed by NestedSetCodec output, and it is read back the same way before the provider is
 * rebuilt with its constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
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

class CcExecutionDynamicLibrariesProvider_AutoCodec implements ObjectCodec<CcExecutionDynamicLibrariesProvider> {
  /**
   * Offset of the provider's only encoded field, resolved once so that serialize can read the
   * field without reflection.
   */
  private final long ccExecutionDynamicLibraries_offset;
  /**
   * A renamed or removed field makes this constructor throw IllegalStateException.
   */
  CcExecutionDynamicLibrariesProvider_AutoCodec() {
    try {
      ccExecutionDynamicLibraries_offset = UnsafeProvider.getInstance().objectFieldOffset(CcExecutionDynamicLibrariesProvider.class.getDeclaredField("ccExecutionDynamicLibraries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, CcExecutionDynamicLibrariesProvider input, CodedOutputStream codedOut) throws SerializationException, IOException  {
    NestedSet<Artifact> ccExecutionDynamicLibraries = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, ccExecutionDynamicLibraries_offset);
    // A null field writes only false. A non-null set writes true and then its nested-set encoding.
    if (ccExecutionDynamicLibraries != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, ccExecutionDynamicLibraries, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CcExecutionDynamicLibrariesProvider deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException  {
    NestedSet<Artifact> ccExecutionDynamicLibraries = null;
    // The flag decides whether a nested set follows; when it is false, nothing more is read and
    // the field stays null.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      ccExecutionDynamicLibraries = nestedSetCodec.deserialize(context, codedIn);
    }
    // The provider is rebuilt from the decoded set, which is null when the flag was false.
    CcExecutionDynamicLibrariesProvider instance = new CcExecutionDynamicLibrariesProvider(ccExecutionDynamicLibraries);
    return instance;
  }

  @Override
  public Class<CcExecutionDynamicLibrariesProvider> getEncodedClass() {
    return CcExecutionDynamicLibrariesProvider.class;
  }
}
