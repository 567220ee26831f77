/*
 * Turns a FileValue.DifferentRealPathFileValueWithStoredChain into bytes on a CodedOutputStream
 * and rebuilds it from a CodedInputStream for the skyframe serialization framework. When the codec
 * is built, it looks up the memory offset of each of the three private fields once. serialize
 * reads the fields through those offsets and hands each one to the SerializationContext.
 * deserialize reads them back in the same order and passes them to the constructor. The stream
 * carries no field names, so the write order in serialize and the read order in deserialize must
 * stay the same.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
   Codec for serializing {@link FileValue.DifferentRealPathFileValueWithStoredChain}.
 */
class FileValue_DifferentRealPathFileValueWithStoredChain_AutoCodec implements ObjectCodec<FileValue.DifferentRealPathFileValueWithStoredChain> {
    FileValue_DifferentRealPathFileValueWithStoredChain_AutoCodec() {
    }
      
      /**
       * Offsets are found by reflection in the instance initializer when the codec is built. If a
       * field is renamed or removed, construction fails with an IllegalStateException that wraps
       * the NoSuchFieldException.
       */
      private final long realRootedPath_offset;
      private final long realFileStateValue_offset;
      private final long logicalChainDuringResolution_offset;
      { try { realRootedPath_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("realRootedPath")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { realFileStateValue_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("realFileStateValue")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { logicalChainDuringResolution_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("logicalChainDuringResolution")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }
    
      @Override
      public void serialize(SerializationContext context, FileValue.DifferentRealPathFileValueWithStoredChain obj, CodedOutputStream codedOut)
          throws SerializationException, IOException {
        
// The field is read through its offset rather than through a getter, so no accessor is needed. The
// cast matches the field's declared type.
RootedPath unsafe_realRootedPath = (RootedPath) UnsafeProvider.getInstance().getObject(obj, realRootedPath_offset);
context.serialize(unsafe_realRootedPath, codedOut);
FileStateValue unsafe_realFileStateValue = (FileStateValue) UnsafeProvider.getInstance().getObject(obj, realFileStateValue_offset);
context.serialize(unsafe_realFileStateValue, codedOut);
// The list's element type is not checked at runtime. The context alone decides how the list and
// its entries are encoded.
ImmutableList<RootedPath> unsafe_logicalChainDuringResolution = (ImmutableList<RootedPath>) UnsafeProvider.getInstance().getObject(obj, logicalChainDuringResolution_offset);
context.serialize(unsafe_logicalChainDuringResolution, codedOut);
      }
    
      @Override
      public FileValue.DifferentRealPathFileValueWithStoredChain deserialize(DeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
        // The order is the same as in serialize: real path, then file state, then the logical
        // chain. Swapping any two reads would hand the wrong objects to the casts and the
        // constructor.
        RootedPath realRootedPath_ = (RootedPath) context.deserialize(codedIn);
FileStateValue realFileStateValue_ = (FileStateValue) context.deserialize(codedIn);
ImmutableList<RootedPath> logicalChainDuringResolution_ = (ImmutableList<RootedPath>) context.deserialize(codedIn);
        return new FileValue.DifferentRealPathFileValueWithStoredChain(realRootedPath_, realFileStateValue_, logicalChainDuringResolution_);
      }
      
      /**
       * Reports the class this codec encodes and decodes.
       */
      @Override
      public Class<FileValue.DifferentRealPathFileValueWithStoredChain> getEncodedClass() {
        return FileValue.DifferentRealPathFileValueWithStoredChain.class;
      }
    }
