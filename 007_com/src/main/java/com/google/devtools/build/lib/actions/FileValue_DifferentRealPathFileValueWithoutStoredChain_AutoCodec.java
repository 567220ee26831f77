/*
 * Turns a FileValue.DifferentRealPathFileValueWithoutStoredChain into bytes and back, using only
 * its real path and file state. Offsets for both private fields are resolved once when the codec
 * is built. serialize writes the two fields through the SerializationContext, path first, and
 * deserialize reads them in the same order and calls the two-argument constructor.
 */
package com.google.devtools.build.lib.actions;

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
   Codec for serializing {@link FileValue.DifferentRealPathFileValueWithoutStoredChain}.
 */
class FileValue_DifferentRealPathFileValueWithoutStoredChain_AutoCodec implements ObjectCodec<FileValue.DifferentRealPathFileValueWithoutStoredChain> {
    FileValue_DifferentRealPathFileValueWithoutStoredChain_AutoCodec() {
    }
      
      /**
       * Both offsets are resolved against the class that declares the fields. If a field is
       * missing, construction fails with an IllegalStateException.
       */
      private final long realRootedPath_offset;
      private final long realFileStateValue_offset;
      { try { realRootedPath_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithoutStoredChain.class.getDeclaredField("realRootedPath")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { realFileStateValue_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithoutStoredChain.class.getDeclaredField("realFileStateValue")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }
    
      @Override
      public void serialize(SerializationContext context, FileValue.DifferentRealPathFileValueWithoutStoredChain obj, CodedOutputStream codedOut)
          throws SerializationException, IOException {
        
// The real path is written before the file state. deserialize reads them in that order.
RootedPath unsafe_realRootedPath = (RootedPath) UnsafeProvider.getInstance().getObject(obj, realRootedPath_offset);
context.serialize(unsafe_realRootedPath, codedOut);
FileStateValue unsafe_realFileStateValue = (FileStateValue) UnsafeProvider.getInstance().getObject(obj, realFileStateValue_offset);
context.serialize(unsafe_realFileStateValue, codedOut);
      }
    
      @Override
      public FileValue.DifferentRealPathFileValueWithoutStoredChain deserialize(DeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
        // Reads exactly two objects. Any bytes after them are left in the stream.
        RootedPath realRootedPath_ = (RootedPath) context.deserialize(codedIn);
FileStateValue realFileStateValue_ = (FileStateValue) context.deserialize(codedIn);
        return new FileValue.DifferentRealPathFileValueWithoutStoredChain(realRootedPath_, realFileStateValue_);
      }
      
      /**
       * Reports the class this codec encodes and decodes.
       */
      @Override
      public Class<FileValue.DifferentRealPathFileValueWithoutStoredChain> getEncodedClass() {
        return FileValue.DifferentRealPathFileValueWithoutStoredChain.class;
      }
    }
