/*
 * Turns a FileValue.RegularFileValue into bytes and back as two objects: its rooted path and its
 * file state. The offsets of both private fields are resolved when the codec is built. serialize
 * then reads the fields through those offsets and passes each to the SerializationContext, and
 * deserialize reverses this in the same order.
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
   Codec for serializing {@link FileValue.RegularFileValue}.
 */
class FileValue_RegularFileValue_AutoCodec implements ObjectCodec<FileValue.RegularFileValue> {
    FileValue_RegularFileValue_AutoCodec() {
    }
      
      /**
       * These offsets are resolved by reflection in the instance initializer. A renamed field
       * causes an IllegalStateException at construction rather than at first use.
       */
      private final long rootedPath_offset;
      private final long fileStateValue_offset;
      { try { rootedPath_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.RegularFileValue.class.getDeclaredField("rootedPath")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { fileStateValue_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.RegularFileValue.class.getDeclaredField("fileStateValue")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }
    
      @Override
      public void serialize(SerializationContext context, FileValue.RegularFileValue obj, CodedOutputStream codedOut)
          throws SerializationException, IOException {
        
// Reads the private field directly through its offset, so no getter is needed.
RootedPath unsafe_rootedPath = (RootedPath) UnsafeProvider.getInstance().getObject(obj, rootedPath_offset);
context.serialize(unsafe_rootedPath, codedOut);
FileStateValue unsafe_fileStateValue = (FileStateValue) UnsafeProvider.getInstance().getObject(obj, fileStateValue_offset);
context.serialize(unsafe_fileStateValue, codedOut);
      }
    
      @Override
      public FileValue.RegularFileValue deserialize(DeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
        // Reads in the same order as serialize: path first, then state.
        RootedPath rootedPath_ = (RootedPath) context.deserialize(codedIn);
FileStateValue fileStateValue_ = (FileStateValue) context.deserialize(codedIn);
        return new FileValue.RegularFileValue(rootedPath_, fileStateValue_);
      }
      
      /**
       * Reports the class this codec encodes and decodes.
       */
      @Override
      public Class<FileValue.RegularFileValue> getEncodedClass() {
        return FileValue.RegularFileValue.class;
      }
    }
