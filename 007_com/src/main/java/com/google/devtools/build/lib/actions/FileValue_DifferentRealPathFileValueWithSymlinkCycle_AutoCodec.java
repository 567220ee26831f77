/*
 * Turns a FileValue.DifferentRealPathFileValueWithSymlinkCycle into bytes and back, writing five
 * fields in a fixed order. It has the same shape as the stored-chain codec and writes the same
 * first three fields in the same order, then adds two symlink-expansion lists. Offsets are looked
 * up once per codec instance. serialize copies each field out through its offset into the
 * SerializationContext, and deserialize reads five objects in that order and calls the
 * five-argument constructor. Any change to the field list must be made in both methods in the same
 * position.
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
   Codec for serializing {@link FileValue.DifferentRealPathFileValueWithSymlinkCycle}.
 */
class FileValue_DifferentRealPathFileValueWithSymlinkCycle_AutoCodec implements ObjectCodec<FileValue.DifferentRealPathFileValueWithSymlinkCycle> {
    FileValue_DifferentRealPathFileValueWithSymlinkCycle_AutoCodec() {
    }
      
      /**
       * The first three offsets are taken from DifferentRealPathFileValueWithStoredChain, because
       * getDeclaredField only finds a field on the class that declares it. The last two come from
       * DifferentRealPathFileValueWithSymlinkCycle. These offsets are then used to read from
       * SymlinkCycle instances.
       */
      private final long realRootedPath_offset;
      private final long realFileStateValue_offset;
      private final long logicalChainDuringResolution_offset;
      /**
       * This offset and the next point at the two RootedPath lists specific to the symlink-cycle
       * case.
       */
      private final long pathToUnboundedAncestorSymlinkExpansionChain_offset;
      private final long unboundedAncestorSymlinkExpansionChain_offset;
      { try { realRootedPath_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("realRootedPath")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { realFileStateValue_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("realFileStateValue")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { logicalChainDuringResolution_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("logicalChainDuringResolution")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { pathToUnboundedAncestorSymlinkExpansionChain_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithSymlinkCycle.class.getDeclaredField("pathToUnboundedAncestorSymlinkExpansionChain")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }{ try { unboundedAncestorSymlinkExpansionChain_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithSymlinkCycle.class.getDeclaredField("unboundedAncestorSymlinkExpansionChain")); } catch (NoSuchFieldException e) { throw new IllegalStateException(e); } }
    
      @Override
      public void serialize(SerializationContext context, FileValue.DifferentRealPathFileValueWithSymlinkCycle obj, CodedOutputStream codedOut)
          throws SerializationException, IOException {
        
// Writes the three fields shared with the stored-chain codec first, in the same order, so the
// start of the encoding matches that codec's.
RootedPath unsafe_realRootedPath = (RootedPath) UnsafeProvider.getInstance().getObject(obj, realRootedPath_offset);
context.serialize(unsafe_realRootedPath, codedOut);
FileStateValue unsafe_realFileStateValue = (FileStateValue) UnsafeProvider.getInstance().getObject(obj, realFileStateValue_offset);
context.serialize(unsafe_realFileStateValue, codedOut);
ImmutableList<RootedPath> unsafe_logicalChainDuringResolution = (ImmutableList<RootedPath>) UnsafeProvider.getInstance().getObject(obj, logicalChainDuringResolution_offset);
context.serialize(unsafe_logicalChainDuringResolution, codedOut);
// The path leading to the unbounded chain is written before the chain itself. deserialize depends
// on this order.
ImmutableList<RootedPath> unsafe_pathToUnboundedAncestorSymlinkExpansionChain = (ImmutableList<RootedPath>) UnsafeProvider.getInstance().getObject(obj, pathToUnboundedAncestorSymlinkExpansionChain_offset);
context.serialize(unsafe_pathToUnboundedAncestorSymlinkExpansionChain, codedOut);
// This is the last field written. Any field added later must also be read last in deserialize.
ImmutableList<RootedPath> unsafe_unboundedAncestorSymlinkExpansionChain = (ImmutableList<RootedPath>) UnsafeProvider.getInstance().getObject(obj, unboundedAncestorSymlinkExpansionChain_offset);
context.serialize(unsafe_unboundedAncestorSymlinkExpansionChain, codedOut);
      }
    
      @Override
      public FileValue.DifferentRealPathFileValueWithSymlinkCycle deserialize(DeserializationContext context, CodedInputStream codedIn)
          throws SerializationException, IOException {
        // Reads the five values in the order serialize wrote them. For example, the fourth object
        // read is the path to the chain, and the fifth is the chain.
        RootedPath realRootedPath_ = (RootedPath) context.deserialize(codedIn);
FileStateValue realFileStateValue_ = (FileStateValue) context.deserialize(codedIn);
ImmutableList<RootedPath> logicalChainDuringResolution_ = (ImmutableList<RootedPath>) context.deserialize(codedIn);
// Both lists are cast without checking their elements, so a mismatched stream shows up only when
// the elements are used.
ImmutableList<RootedPath> pathToUnboundedAncestorSymlinkExpansionChain_ = (ImmutableList<RootedPath>) context.deserialize(codedIn);
ImmutableList<RootedPath> unboundedAncestorSymlinkExpansionChain_ = (ImmutableList<RootedPath>) context.deserialize(codedIn);
        // Arguments are passed in constructor order, which is the same as the stream order.
        return new FileValue.DifferentRealPathFileValueWithSymlinkCycle(realRootedPath_, realFileStateValue_, logicalChainDuringResolution_, pathToUnboundedAncestorSymlinkExpansionChain_, unboundedAncestorSymlinkExpansionChain_);
      }
      
      /**
       * Reports the class this codec encodes and decodes.
       */
      @Override
      public Class<FileValue.DifferentRealPathFileValueWithSymlinkCycle> getEncodedClass() {
        return FileValue.DifferentRealPathFileValueWithSymlinkCycle.class;
      }
    }
