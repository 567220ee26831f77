/*
 * Converts BlazeDirectories to and from a coded stream by reading three private fields directly
 * and passing them back to the constructor. The constructor resolves each field's offset once.
 * serialize reads server directories, workspace and product name at those offsets in that order,
 * and deserialize reads them in the same order. Server directories and workspace are left to the
 * context to encode, while the product name is written here as an ascii-optimized string behind a
 * presence flag.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.vfs.Path;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link com.google.devtools.build.lib.analysis.BlazeDirectories}. */
 class BlazeDirectories_AutoCodec implements ObjectCodec<BlazeDirectories> {
  /**
   * Field offsets fixed at construction and shared by all serialize calls.
   */
  private final long serverDirectories_offset;
  private final long workspace_offset;
  private final long productName_offset;
  BlazeDirectories_AutoCodec() {
    // A missing field turns into IllegalStateException when the codec is created.
    try {
      serverDirectories_offset = UnsafeProvider.getInstance().objectFieldOffset(BlazeDirectories.class.getDeclaredField("serverDirectories"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      workspace_offset = UnsafeProvider.getInstance().objectFieldOffset(BlazeDirectories.class.getDeclaredField("workspace"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      productName_offset = UnsafeProvider.getInstance().objectFieldOffset(BlazeDirectories.class.getDeclaredField("productName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, BlazeDirectories input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ServerDirectories unsafe_serverDirectories = (ServerDirectories) UnsafeProvider.getInstance().getObject(input, serverDirectories_offset);
    // The context picks the codec for these values. No presence flag is written here, so any null
    // handling belongs to the context.
    context.serialize(unsafe_serverDirectories, codedOut);
    Path unsafe_workspace = (Path) UnsafeProvider.getInstance().getObject(input, workspace_offset);
    context.serialize(unsafe_workspace, codedOut);
    String unsafe_productName = (String) UnsafeProvider.getInstance().getObject(input, productName_offset);
    // A null name becomes a single false flag; otherwise true is followed by the string.
    if (unsafe_productName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, (String) unsafe_productName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public BlazeDirectories deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ServerDirectories serverDirectories_ = (ServerDirectories) context.deserialize(codedIn);
    Path workspace_ = (Path) context.deserialize(codedIn);
    String productName_ = null;
    // Reads a string only when the flag is true, leaving the product name null otherwise.
    if (codedIn.readBool()) {
      productName_ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    return new BlazeDirectories(serverDirectories_, workspace_, productName_);
  }

  @Override
  public Class<BlazeDirectories> getEncodedClass() {
    return BlazeDirectories.class;
  }
}
