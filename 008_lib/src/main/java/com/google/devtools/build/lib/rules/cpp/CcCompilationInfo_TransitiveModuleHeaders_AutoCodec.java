/*
 * Converts a TransitiveModuleHeaders to and from a protobuf coded stream, reading its three
 * private fields by Unsafe offset. The module artifact is delegated to the context without a
 * presence flag. The header set is written as a flag, a count and the artifacts, and the
 * transitive-module nested set as a flag followed by NestedSetCodec output. Deserialize reads the
 * same three fields in the same order and passes them to the constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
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

class CcCompilationInfo_TransitiveModuleHeaders_AutoCodec implements ObjectCodec<CcCompilationInfo.TransitiveModuleHeaders> {
  /**
   * Offsets of module, headers and transitiveModules within TransitiveModuleHeaders, found once at
   * construction.
   */
  private final long module_offset;
  private final long headers_offset;
  private final long transitiveModules_offset;
  /**
   * Any field lookup that fails becomes an IllegalStateException here, before any stream is
   * written.
   */
  CcCompilationInfo_TransitiveModuleHeaders_AutoCodec() {
    try {
      module_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.TransitiveModuleHeaders.class.getDeclaredField("module"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      headers_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.TransitiveModuleHeaders.class.getDeclaredField("headers"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      transitiveModules_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.TransitiveModuleHeaders.class.getDeclaredField("transitiveModules"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, CcCompilationInfo.TransitiveModuleHeaders input, CodedOutputStream codedOut) throws SerializationException, IOException  {
    Artifact module = (Artifact) UnsafeProvider.getInstance().getObject(input, module_offset);
    // This write has no flag, so the read in deserialize is a bare context.deserialize in the same
    // first position.
    context.serialize(module, codedOut);
    ImmutableSet<Artifact> headers = (ImmutableSet<Artifact>) UnsafeProvider.getInstance().getObject(input, headers_offset);
    // Null writes false alone, and an empty set writes true and 0. Example: one header writes
    // true, 1, then that artifact.
    if (headers != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(headers));
      for (Artifact element : headers) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> transitiveModules = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, transitiveModules_offset);
    // After true, the nested set is encoded by its own codec; after false, nothing else is written
    // for this field.
    if (transitiveModules != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, transitiveModules, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CcCompilationInfo.TransitiveModuleHeaders deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException  {
    Artifact module;
    module = (Artifact) context.deserialize(codedIn);
    ImmutableSet<Artifact> headers = null;
    if (codedIn.readBool()) {
      // A repeated artifact in the stream collapses to one entry, while the loop still consumes
      // every serialized element.
      ImmutableSet.Builder<Artifact> builder = new ImmutableSet.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        Artifact element;
        element = (Artifact) context.deserialize(codedIn);
        builder.add(element);
      }
      headers = builder.build();
    }
    NestedSet<Artifact> transitiveModules = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      // Reads only after a true flag, so a nested set that was null when written stays null here.
      transitiveModules = nestedSetCodec.deserialize(context, codedIn);
    }
    // The constructor takes the arguments in field order; absent fields arrive as null.
    CcCompilationInfo.TransitiveModuleHeaders instance = new CcCompilationInfo.TransitiveModuleHeaders(module, headers, transitiveModules);
    return instance;
  }

  @Override
  public Class<CcCompilationInfo.TransitiveModuleHeaders> getEncodedClass() {
    return CcCompilationInfo.TransitiveModuleHeaders.class;
  }
}
