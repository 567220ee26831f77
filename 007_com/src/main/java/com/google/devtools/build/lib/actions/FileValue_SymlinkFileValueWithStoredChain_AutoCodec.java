/*
 * Turns a FileValue.SymlinkFileValueWithStoredChain into bytes and back, writing four fields in a
 * fixed order. The first three are the real path, the file state and the logical chain, written in
 * the same order as the stored-chain codec writes them. The fourth is the symlink's target as a
 * PathFragment. Offsets are looked up once per codec instance. serialize copies each field through
 * its offset into the SerializationContext, and deserialize reads four objects in the same order
 * and calls the four-argument constructor.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
   Codec for serializing {@link FileValue.SymlinkFileValueWithStoredChain}.
 */
class FileValue_SymlinkFileValueWithStoredChain_AutoCodec implements ObjectCodec<FileValue.SymlinkFileValueWithStoredChain> {
    FileValue_SymlinkFileValueWithStoredChain_AutoCodec() {
    }
      
      /**
       * The first three offsets are resolved on DifferentRealPathFileValueWithStoredChain, the
       * class that declares those fields. Only linkTarget is looked up on
       * SymlinkFileValueWithStoredChain.
       */
      private final long realRootedPath_offset;
      private final long realFileStateValue_offset;
      private final long logicalChainDuringResolution_offset;
      /**
       * Offset of the symlink target, a PathFragment rather than a RootedPath.
       */
      private final long linkTarget_offset;
      { try { realRootedPath_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("realRootedPath")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { realFileStateValue_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("realFileStateValue")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { logicalChainDuringResolution_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("logicalChainDuringResolution")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { linkTarget_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.SymlinkFileValueWithStoredChain.class.getDeclaredField("linkTarget")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }
    
      @Override
      public void serialize(SerializationContext context, FileValue.SymlinkFileValueWithStoredChain obj, CodedOutputStream codedOut)
          throws SerializationException, IOException {
        
// Writes the three shared fields in the stored-chain codec's order, so the start of both encodings
// lines up.
RootedPath unsafe_realRootedPath = (RootedPath) UnsafeProvider.getInstance().getObject(obj, realRootedPath_offset);
context.serialize(unsafe_realRootedPath, codedOut);
FileStateValue unsafe_realFileStateValue = (FileStateValue) UnsafeProvider.getInstance().getObject(obj, realFileStateValue_offset);
context.serialize(unsafe_realFileStateValue, codedOut);
ImmutableList<RootedPath> unsafe_logicalChainDuringResolution = (ImmutableList<RootedPath>) UnsafeProvider.getInstance().getObject(obj, logicalChainDuringResolution_offset);
context.serialize(unsafe_logicalChainDuringResolution, codedOut);
// The link target is written last, after the chain. deserialize must read it fourth.
PathFragment unsafe_linkTarget = (PathFragment) UnsafeProvider.getInstance().getObject(obj, linkTarget_offset);
context.serialize(unsafe_linkTarget, codedOut);
      }
    
      @Override
      public FileValue.SymlinkFileValueWithStoredChain deserialize(DeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
        // Reads the four values in write order: real path, file state, logical chain, then link
        // target.
        RootedPath realRootedPath_ = (RootedPath) context.deserialize(codedIn);
FileStateValue realFileStateValue_ = (FileStateValue) context.deserialize(codedIn);
ImmutableList<RootedPath> logicalChainDuringResolution_ = (ImmutableList<RootedPath>) context.deserialize(codedIn);
// If the stream holds a different type at this position, this cast throws a ClassCastException.
PathFragment linkTarget_ = (PathFragment) context.deserialize(codedIn);
        return new FileValue.SymlinkFileValueWithStoredChain(realRootedPath_, realFileStateValue_, logicalChainDuringResolution_, linkTarget_);
      }
      
      /**
       * Reports the class this codec encodes and decodes.
       */
      @Override
      public Class<FileValue.SymlinkFileValueWithStoredChain> getEncodedClass() {
        return FileValue.SymlinkFileValueWithStoredChain.class;
      }
    }
