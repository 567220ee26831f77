/*
 * Converts BazelConfiguration objects to and from a protobuf coded stream by reading its private
 * fields directly through memory offsets and rebuilding it with its three-argument constructor.
 * The constructor resolves each field offset once. serialize then reads and writes os,
 * useStrictActionEnv and shellExecutable in that order, and deserialize must read them back in
 * exactly the same order.
 */
package com.google.devtools.build.lib.bazel.rules;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.util.OS;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// Implementation of {@link ObjectCodec} for {@link BazelConfiguration}.
class BazelConfiguration_AutoCodec implements ObjectCodec<BazelConfiguration> {

  /**
   * Each offset is found once when the codec is built and reused on every serialize call; it is
   * only meaningful for BazelConfiguration instances.
   */
  private final long os_offset;
  private final long useStrictActionEnv_offset;
  private final long shellExecutable_offset;

  BazelConfiguration_AutoCodec() {
    try {
      os_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BazelConfiguration.class.getDeclaredField("os"));
    } catch (NoSuchFieldException e) {
      // A renamed or removed field makes getDeclaredField fail, so the codec cannot even be
      // constructed rather than failing later on first use.
      throw new IllegalStateException(e);
    }
    try {
      useStrictActionEnv_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BazelConfiguration.class.getDeclaredField("useStrictActionEnv"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      shellExecutable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BazelConfiguration.class.getDeclaredField("shellExecutable"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, BazelConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    OS os = (OS) UnsafeProvider.getInstance().getObject(input, os_offset);
    // A presence flag precedes the enum so that null survives the round trip: null writes only
    // false, while the third OS constant writes true followed by 2.
    if (os != null) {
      codedOut.writeBoolNoTag(true);
      // The ordinal is stored, so reordering the OS constants changes how earlier written data
      // decodes.
      codedOut.writeInt32NoTag(os.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    boolean useStrictActionEnv =
        UnsafeProvider.getInstance().getBoolean(input, useStrictActionEnv_offset);
    codedOut.writeBoolNoTag(useStrictActionEnv);
    PathFragment shellExecutable =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, shellExecutable_offset);
    // Any nested encoding of the path is left to the context's codec for PathFragment.
    context.serialize(shellExecutable, codedOut);
  }

  @Override
  public BazelConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    OS os = null;
    if (codedIn.readBool()) {
      // The stored ordinal is used as an index into values(), the inverse of the ordinal write
      // above.
      os = OS.values()[codedIn.readInt32()];
    }
    boolean useStrictActionEnv = codedIn.readBool();
    PathFragment shellExecutable = (PathFragment) context.deserialize(codedIn);
    // The object is rebuilt through its constructor rather than by writing fields back through the
    // offsets.
    return new BazelConfiguration(os, useStrictActionEnv, shellExecutable);
  }

  @Override
  public Class<BazelConfiguration> getEncodedClass() {
    return BazelConfiguration.class;
  }
}
