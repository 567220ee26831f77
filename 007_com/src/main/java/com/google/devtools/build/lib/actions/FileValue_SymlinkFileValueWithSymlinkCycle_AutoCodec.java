/*
 * Converts a FileValue.SymlinkFileValueWithSymlinkCycle to and from a protobuf coded stream for
 * the serialization framework. The constructor looks up the memory offsets of six fields: three
 * declared on DifferentRealPathFileValueWithStoredChain, one on SymlinkFileValueWithStoredChain
 * and two on the cycle class itself. serialize reads each field directly by offset through
 * UnsafeProvider, skipping any accessor, and passes it to the SerializationContext. deserialize
 * reads the six values back in the same order and hands them to the six-argument constructor. No
 * tags are written, so the write order and the read order must stay identical.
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

class FileValue_SymlinkFileValueWithSymlinkCycle_AutoCodec implements ObjectCodec<FileValue.SymlinkFileValueWithSymlinkCycle> {
  /**
   * Each offset is resolved once per codec instance and reused for every object serialized; it is
   * applied to SymlinkFileValueWithSymlinkCycle instances even though most of these fields are
   * looked up on other classes.
   */
  private final long realRootedPath_offset;
  private final long realFileStateValue_offset;
  private final long logicalChainDuringResolution_offset;
  private final long linkTarget_offset;
  private final long pathToUnboundedAncestorSymlinkExpansionChain_offset;
  private final long unboundedAncestorSymlinkExpansionChain_offset;

  FileValue_SymlinkFileValueWithSymlinkCycle_AutoCodec() {
    try {
      // getDeclaredField finds only fields declared directly on the named class, not inherited
      // ones, so each lookup names the class that declares that field; renaming or moving any of
      // the six fields breaks construction of this codec.
      realRootedPath_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("realRootedPath"));
    } catch(NoSuchFieldException nsfe) {
      // Turning the checked NoSuchFieldException into IllegalStateException makes a missing field
      // fail as soon as the codec is built, not at the first serialize call.
      throw new IllegalStateException(nsfe);
    }
    try {
      realFileStateValue_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("realFileStateValue"));
    } catch(NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      logicalChainDuringResolution_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.DifferentRealPathFileValueWithStoredChain.class.getDeclaredField("logicalChainDuringResolution"));
    } catch(NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      linkTarget_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.SymlinkFileValueWithStoredChain.class.getDeclaredField("linkTarget"));
    } catch(NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      pathToUnboundedAncestorSymlinkExpansionChain_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.SymlinkFileValueWithSymlinkCycle.class.getDeclaredField("pathToUnboundedAncestorSymlinkExpansionChain"));
    } catch(NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      unboundedAncestorSymlinkExpansionChain_offset = UnsafeProvider.getInstance().objectFieldOffset(FileValue.SymlinkFileValueWithSymlinkCycle.class.getDeclaredField("unboundedAncestorSymlinkExpansionChain"));
    } catch(NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }

  public void serialize(SerializationContext context, FileValue.SymlinkFileValueWithSymlinkCycle input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Reading by offset lets private fields without getters be written; each value is handed to
    // the context exactly as stored in the object.
    RootedPath unsafe_realRootedPath = (RootedPath) UnsafeProvider.getInstance().getObject(input, realRootedPath_offset);
    context.serialize(unsafe_realRootedPath, codedOut);
    FileStateValue unsafe_realFileStateValue = (FileStateValue) UnsafeProvider.getInstance().getObject(input, realFileStateValue_offset);
    context.serialize(unsafe_realFileStateValue, codedOut);
    // The cast to ImmutableList<RootedPath> is unchecked, so the element type is not verified
    // here.
    ImmutableList<RootedPath> unsafe_logicalChainDuringResolution = (ImmutableList<RootedPath>) UnsafeProvider.getInstance().getObject(input, logicalChainDuringResolution_offset);
    context.serialize(unsafe_logicalChainDuringResolution, codedOut);
    PathFragment unsafe_linkTarget = (PathFragment) UnsafeProvider.getInstance().getObject(input, linkTarget_offset);
    context.serialize(unsafe_linkTarget, codedOut);
    ImmutableList<RootedPath> unsafe_pathToUnboundedAncestorSymlinkExpansionChain = (ImmutableList<RootedPath>) UnsafeProvider.getInstance().getObject(input, pathToUnboundedAncestorSymlinkExpansionChain_offset);
    context.serialize(unsafe_pathToUnboundedAncestorSymlinkExpansionChain, codedOut);
    ImmutableList<RootedPath> unsafe_unboundedAncestorSymlinkExpansionChain = (ImmutableList<RootedPath>) UnsafeProvider.getInstance().getObject(input, unboundedAncestorSymlinkExpansionChain_offset);
    context.serialize(unsafe_unboundedAncestorSymlinkExpansionChain, codedOut);
  }

  public FileValue.SymlinkFileValueWithSymlinkCycle deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Each context.deserialize call consumes the bytes of the matching context.serialize call, so
    // this sequence must mirror serialize. Three of the six values are ImmutableList<RootedPath>;
    // swapping two of them would pass every cast and silently exchange the chains.
    RootedPath realRootedPath_ = (RootedPath) context.deserialize(codedIn);
    FileStateValue realFileStateValue_ = (FileStateValue) context.deserialize(codedIn);
    ImmutableList<RootedPath> logicalChainDuringResolution_ = (ImmutableList<RootedPath>) context.deserialize(codedIn);
    PathFragment linkTarget_ = (PathFragment) context.deserialize(codedIn);
    ImmutableList<RootedPath> pathToUnboundedAncestorSymlinkExpansionChain_ = (ImmutableList<RootedPath>) context.deserialize(codedIn);
    ImmutableList<RootedPath> unboundedAncestorSymlinkExpansionChain_ = (ImmutableList<RootedPath>) context.deserialize(codedIn);
    // Unlike serialize, this side writes no fields by offset and builds the object through its
    // constructor, whose parameter order must match the read order above.
    return new FileValue.SymlinkFileValueWithSymlinkCycle(realRootedPath_, realFileStateValue_, logicalChainDuringResolution_, linkTarget_, pathToUnboundedAncestorSymlinkExpansionChain_, unboundedAncestorSymlinkExpansionChain_);
  }

  /**
   * @return {@link Class} of the object type that this {@link ObjectCodec} can encode and decode.
   */
  public Class<FileValue.SymlinkFileValueWithSymlinkCycle> getEncodedClass() {
    return FileValue.SymlinkFileValueWithSymlinkCycle.class;
  }

}
