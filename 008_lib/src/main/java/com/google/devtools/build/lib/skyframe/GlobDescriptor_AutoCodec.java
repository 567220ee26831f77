/*
 * Turns a GlobDescriptor into a byte stream and back. The constructor resolves the memory offsets
 * of the five private fields once. serialize reads each field straight from the object through
 * those offsets and writes them in a fixed order. deserialize reads them back in the same order
 * and rebuilds the value through GlobDescriptor.create. The package identifier, root and
 * subdirectory go to the shared context, the pattern is written as an optional string, and the
 * exclude flag as a bare boolean.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.cmdline.PackageIdentifier;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class GlobDescriptor_AutoCodec implements ObjectCodec<GlobDescriptor> {
  /**
   * Field offsets filled in by the constructor and afterwards only read, so one codec instance can
   * serve any number of calls without looking the fields up again.
   */
  private final long packageId_offset;
  private final long packageRoot_offset;
  private final long subdir_offset;
  private final long pattern_offset;
  private final long excludeDirs_offset;
  GlobDescriptor_AutoCodec() {
    try {
      this.packageId_offset = UnsafeProvider.getInstance().objectFieldOffset(
          GlobDescriptor.class.getDeclaredField("packageId"));
    } catch (NoSuchFieldException e) {
      // A missing field name, for example after a field of GlobDescriptor is renamed, makes
      // construction fail here rather than on the first serialize.
      throw new IllegalStateException(e);
    }
    try {
      this.packageRoot_offset = UnsafeProvider.getInstance().objectFieldOffset(
          GlobDescriptor.class.getDeclaredField("packageRoot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.subdir_offset = UnsafeProvider.getInstance().objectFieldOffset(
          GlobDescriptor.class.getDeclaredField("subdir"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.pattern_offset = UnsafeProvider.getInstance().objectFieldOffset(
          GlobDescriptor.class.getDeclaredField("pattern"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      this.excludeDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(
          GlobDescriptor.class.getDeclaredField("excludeDirs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(SerializationContext context, GlobDescriptor input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    PackageIdentifier packageId = (PackageIdentifier) (PackageIdentifier)
        UnsafeProvider.getInstance().getObject(input, this.packageId_offset);
    // The write order packageId, packageRoot, subdir, pattern, excludeDirs is the encoded format,
    // and deserialize must read in exactly this order.
    context.serialize(packageId, codedOut);
    Root packageRoot = (Root) (Root) UnsafeProvider.getInstance().getObject(input,
        this.packageRoot_offset);
    context.serialize(packageRoot, codedOut);
    PathFragment subdir = (PathFragment) (PathFragment) UnsafeProvider.getInstance().getObject(
        input, this.subdir_offset);
    context.serialize(subdir, codedOut);
    String pattern = (String) (String) UnsafeProvider.getInstance().getObject(input,
        this.pattern_offset);
    // A null pattern is written as the single boolean false with no string after it; a non-null
    // one is written as true followed by the string.
    if (pattern != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, pattern, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    boolean excludeDirs = (boolean) UnsafeProvider.getInstance().getBoolean(input,
        this.excludeDirs_offset);
    // Because excludeDirs is primitive, it needs no presence flag and always takes exactly one
    // boolean.
    codedOut.writeBoolNoTag(excludeDirs);
  }
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public GlobDescriptor deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    PackageIdentifier packageId = (PackageIdentifier) (PackageIdentifier)
        context.deserialize(codedIn);
    Root packageRoot = (Root) (Root) context.deserialize(codedIn);
    PathFragment subdir = (PathFragment) (PathFragment) context.deserialize(codedIn);
    String pattern = null;
    // The flag written by serialize decides whether a string follows; reading false leaves pattern
    // null.
    if (codedIn.readBool()) {
      pattern = (String) (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    boolean excludeDirs = (boolean) codedIn.readBool();
    return GlobDescriptor.create(packageId, packageRoot, subdir, pattern, excludeDirs);
  }
  @Override
  public Class<GlobDescriptor> getEncodedClass() {
    return GlobDescriptor.class;
  }
}
