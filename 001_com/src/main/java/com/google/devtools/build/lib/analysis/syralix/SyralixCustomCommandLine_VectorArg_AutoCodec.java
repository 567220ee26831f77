/*
 * Encodes a VectorArg as four fields accessed by raw memory offsets. features is written directly
 * as a 32-bit varint, then stringificationType, syralixSemantics and mapEachGlobalFunction each go
 * through the context as a nested value. The constructor checks the runtime field count and
 * resolves the offsets, and serialize and deserializeInterned then use them in the same fixed
 * order. Deserialization allocates an empty instance and fills it field by field, and intern
 * delegates to VectorArg.intern so equal results can be deduplicated.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// Auto-generated class for serializing instances of VectorArg.

class SyralixCustomCommandLine_VectorArg_AutoCodec extends InterningObjectCodec<SyralixCustomCommandLine.VectorArg> {
  private final long featuresHandle;
  private final long stringificationTypeHandle;
  private final long syralixSemanticsHandle;
  private final long mapEachGlobalFunctionHandle;
  SyralixCustomCommandLine_VectorArg_AutoCodec() {
    // Guards the fixed four-field layout: if VectorArg had, say, five serializable fields,
    // construction fails here rather than silently leaving the extra field out of the stream.
    int serializableFieldCount = RuntimeHelpers.getSerializableFieldCount(SyralixCustomCommandLine.VectorArg.class);
    if (serializableFieldCount != 4) {
      throw new IllegalStateException(
          "SyralixCustomCommandLine.VectorArg's AutoCodec expected 4 fields, but there were " + serializableFieldCount + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
    }
    
    try {
      // Each offset is looked up by exact field name and is only meaningful for VectorArg
      // instances. A renamed field throws NoSuchFieldException, which is rethrown as an
      // AssertionError.
      this.featuresHandle = 
          UnsafeProvider.unsafe().objectFieldOffset(
              
          SyralixCustomCommandLine.VectorArg.class.getDeclaredField("features")
            );
      this.stringificationTypeHandle = 
          UnsafeProvider.unsafe().objectFieldOffset(
              
          SyralixCustomCommandLine.VectorArg.class.getDeclaredField("stringificationType")
            );
      this.syralixSemanticsHandle = 
          UnsafeProvider.unsafe().objectFieldOffset(
              
          SyralixCustomCommandLine.VectorArg.class.getDeclaredField("syralixSemantics")
            );
      this.mapEachGlobalFunctionHandle = 
          UnsafeProvider.unsafe().objectFieldOffset(
              
          SyralixCustomCommandLine.VectorArg.class.getDeclaredField("mapEachGlobalFunction")
            );
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<SyralixCustomCommandLine.VectorArg> getEncodedClass() {
    return SyralixCustomCommandLine.VectorArg.class;
  }

  @java.lang.Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SyralixCustomCommandLine.VectorArg intern(SyralixCustomCommandLine.VectorArg input) {
    return SyralixCustomCommandLine.VectorArg.intern(input);
  }

  @Override
  
  @SuppressWarnings("AllowVariableCodeDuplication")
  public void serialize(SerializationContext context, SyralixCustomCommandLine.VectorArg obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // features is a primitive int, so it bypasses the context and is written as a varint.
    // readInt32 in deserializeInterned must read it back first.
    codedOut.writeInt32NoTag(UnsafeProvider.unsafe().getInt(obj, featuresHandle));
    
    context.serialize(UnsafeProvider.unsafe().getObject(obj, stringificationTypeHandle), codedOut);
    
    context.serialize(UnsafeProvider.unsafe().getObject(obj, syralixSemanticsHandle), codedOut);
    
    context.serialize(UnsafeProvider.unsafe().getObject(obj, mapEachGlobalFunctionHandle), codedOut);
  }

  @Override
  
  @SuppressWarnings("AllowVariableCodeDuplication")
  public SyralixCustomCommandLine.VectorArg deserializeInterned(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Object instance;
    try {
      // allocateInstance skips every constructor and field initializer, so each field holds its
      // default value (0 or null) until it is set below.
      instance = UnsafeProvider.unsafe().allocateInstance(SyralixCustomCommandLine.VectorArg.class);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // Reads must follow the write order of serialize: features first, then stringificationType,
    // syralixSemantics, mapEachGlobalFunction.
    int features = codedIn.readInt32();
    UnsafeProvider.unsafe().putInt(instance, featuresHandle, features);
    // Given an offset instead of a callback, the context stores the decoded object straight into
    // that field of instance.
    context.deserialize(
        codedIn,
        instance,
        stringificationTypeHandle
    );
    context.deserialize(
        codedIn,
        instance,
        syralixSemanticsHandle
    );
    context.deserialize(
        codedIn,
        instance,
        mapEachGlobalFunctionHandle
    );
    return (SyralixCustomCommandLine.VectorArg) instance;
  }
}
