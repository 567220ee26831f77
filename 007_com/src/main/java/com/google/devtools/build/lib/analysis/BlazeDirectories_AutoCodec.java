/*
 * Encodes a BlazeDirectories object as four values written in a fixed order: server directories,
 * workspace path, default system Java base path, and product name. Serialize reads each one from a
 * private field through an offset the constructor resolves once, so the class needs no getters for
 * this. Deserialize reads the four values back in the same order and calls the four-argument
 * constructor, so anything that constructor derives from them is recomputed rather than stored.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.Path;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class BlazeDirectories_AutoCodec implements ObjectCodec<BlazeDirectories> {

  /**
   * One offset per encoded field; each is looked up by its exact declared name, so renaming a
   * field in BlazeDirectories makes this constructor throw.
   */
  private final long serverDirectories_offset;

  private final long workspace_offset;

  private final long defaultSystemJavabase_offset;

  private final long productName_offset;

  BlazeDirectories_AutoCodec() {
    // Every lookup fails fast with IllegalStateException, so a layout mismatch shows up when the
    // codec is created rather than on first use.
    try {
      serverDirectories_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  BlazeDirectories.class.getDeclaredField("serverDirectories"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      workspace_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BlazeDirectories.class.getDeclaredField("workspace"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      defaultSystemJavabase_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BlazeDirectories.class.getDeclaredField("defaultSystemJavabase"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      productName_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BlazeDirectories.class.getDeclaredField("productName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, BlazeDirectories input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The stream order set here (serverDirectories, workspace, defaultSystemJavabase, productName)
    // must stay in step with the reads in deserialize, since the values carry no field names.
    ServerDirectories unsafe_serverDirectories =
        (ServerDirectories) UnsafeProvider.getInstance().getObject(input, serverDirectories_offset);
    context.serialize(unsafe_serverDirectories, codedOut);
    Path unsafe_workspace =
        (Path) UnsafeProvider.getInstance().getObject(input, workspace_offset);
    context.serialize(unsafe_workspace, codedOut);
    Path unsafe_defaultSystemJavabase =
        (Path) UnsafeProvider.getInstance().getObject(input, defaultSystemJavabase_offset);
    context.serialize(unsafe_defaultSystemJavabase, codedOut);
    String unsafe_productName =
        (String) UnsafeProvider.getInstance().getObject(input, productName_offset);
    context.serialize(unsafe_productName, codedOut);
  }

  @Override
  public BlazeDirectories deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ServerDirectories serverDirectories_ = (ServerDirectories) context.deserialize(codedIn);
    Path workspace_ = (Path) context.deserialize(codedIn);
    Path defaultSystemJavabase_ = (Path) context.deserialize(codedIn);
    String productName_ = (String) context.deserialize(codedIn);
    // Arguments follow the stream order; swapping the two Path values would still compile but
    // would exchange the workspace and the Java base.
    return new BlazeDirectories(serverDirectories_, workspace_, defaultSystemJavabase_, productName_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<BlazeDirectories> getEncodedClass() {
    return BlazeDirectories.class;
  }
}
