/*
 * Converts a ModuleInfo to and from a protobuf coded stream, reading its five private fields
 * through Unsafe offsets and rebuilding it with its constructor. The header module artifact is
 * handed straight to the context with no presence flag of its own. The two artifact sets are each
 * written as a presence flag, an int32 count and the elements. The two nested sets are each
 * written as a presence flag followed by the output of a NestedSetCodec. Because the stream has no
 * tags, deserialize must read these fields in exactly the order serialize writes them.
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

class CcCompilationInfo_ModuleInfo_AutoCodec implements ObjectCodec<CcCompilationInfo.ModuleInfo> {
  /**
   * Offsets of the five ModuleInfo fields, looked up once in the constructor and reused for every
   * serialize call.
   */
  private final long headerModule_offset;
  private final long modularHeaders_offset;
  private final long textualHeaders_offset;
  private final long transitiveModules_offset;
  private final long transitiveModuleHeaders_offset;
  /**
   * A missing field name makes construction fail with IllegalStateException, so a mismatch with
   * ModuleInfo surfaces when the codec is created.
   */
  CcCompilationInfo_ModuleInfo_AutoCodec() {
    try {
      headerModule_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.ModuleInfo.class.getDeclaredField("headerModule"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      modularHeaders_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.ModuleInfo.class.getDeclaredField("modularHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      textualHeaders_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.ModuleInfo.class.getDeclaredField("textualHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      transitiveModules_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.ModuleInfo.class.getDeclaredField("transitiveModules"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      transitiveModuleHeaders_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.ModuleInfo.class.getDeclaredField("transitiveModuleHeaders"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, CcCompilationInfo.ModuleInfo input, CodedOutputStream codedOut) throws SerializationException, IOException  {
    Artifact headerModule = (Artifact) UnsafeProvider.getInstance().getObject(input, headerModule_offset);
    // No presence flag is written; whatever the context emits for this artifact is read back by
    // the plain context.deserialize call in deserialize, so the two must stay paired.
    context.serialize(headerModule, codedOut);
    ImmutableSet<Artifact> modularHeaders = (ImmutableSet<Artifact>) UnsafeProvider.getInstance().getObject(input, modularHeaders_offset);
    if (modularHeaders != null) {
      codedOut.writeBoolNoTag(true);
      // The count is the number of elements the set holds, and exactly that many elements follow.
      codedOut.writeInt32NoTag(Iterables.size(modularHeaders));
      for (Artifact element : modularHeaders) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableSet<Artifact> textualHeaders = (ImmutableSet<Artifact>) UnsafeProvider.getInstance().getObject(input, textualHeaders_offset);
    if (textualHeaders != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(textualHeaders));
      for (Artifact element : textualHeaders) {
        context.serialize(element, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> transitiveModules = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, transitiveModules_offset);
    if (transitiveModules != null) {
      codedOut.writeBoolNoTag(true);
      // After the true flag, the whole nested-set structure is delegated to a fresh
      // NestedSetCodec, whose deserialize counterpart reads it back.
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, transitiveModules, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The elements of this nested set are TransitiveModuleHeaders values, the type that has its
    // own codec in this package.
    NestedSet<CcCompilationInfo.TransitiveModuleHeaders> transitiveModuleHeaders = (NestedSet<CcCompilationInfo.TransitiveModuleHeaders>) UnsafeProvider.getInstance().getObject(input, transitiveModuleHeaders_offset);
    if (transitiveModuleHeaders != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<CcCompilationInfo.TransitiveModuleHeaders> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, transitiveModuleHeaders, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public CcCompilationInfo.ModuleInfo deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException  {
    Artifact headerModule;
    // Read first and without a flag, matching the first write in serialize.
    headerModule = (Artifact) context.deserialize(codedIn);
    ImmutableSet<Artifact> modularHeaders = null;
    if (codedIn.readBool()) {
      // The set builder drops duplicates, so the built set can be smaller than the count read if
      // the stream repeats an artifact.
      ImmutableSet.Builder<Artifact> builder = new ImmutableSet.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        Artifact element;
        element = (Artifact) context.deserialize(codedIn);
        builder.add(element);
      }
      modularHeaders = builder.build();
    }
    ImmutableSet<Artifact> textualHeaders = null;
    if (codedIn.readBool()) {
      ImmutableSet.Builder<Artifact> builder = new ImmutableSet.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        Artifact element;
        element = (Artifact) context.deserialize(codedIn);
        builder.add(element);
      }
      textualHeaders = builder.build();
    }
    NestedSet<Artifact> transitiveModules = null;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      // Reads only after a true flag; otherwise the field stays null.
      transitiveModules = nestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<CcCompilationInfo.TransitiveModuleHeaders> transitiveModuleHeaders = null;
    if (codedIn.readBool()) {
      NestedSetCodec<CcCompilationInfo.TransitiveModuleHeaders> nestedSetCodec = new NestedSetCodec<>();
      transitiveModuleHeaders = nestedSetCodec.deserialize(context, codedIn);
    }
    // The constructor receives the values in field order, with a null for each field whose flag
    // was false.
    CcCompilationInfo.ModuleInfo instance = new CcCompilationInfo.ModuleInfo(headerModule, modularHeaders, textualHeaders, transitiveModules, transitiveModuleHeaders);
    return instance;
  }

  @Override
  public Class<CcCompilationInfo.ModuleInfo> getEncodedClass() {
    // Tells the serialization framework that this codec encodes ModuleInfo.
    return CcCompilationInfo.ModuleInfo.class;
  }
}
