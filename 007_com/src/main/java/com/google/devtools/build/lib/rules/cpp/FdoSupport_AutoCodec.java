/*
 * Serializes an FdoSupport by reading five of its fields straight from memory through offsets
 * looked up once, writing each value with the serialization context, and rebuilds an instance by
 * reading the values back and passing them to the FdoSupport constructor. The offsets must be
 * resolved in the constructor before serialize can run. The order in which serialize writes the
 * values must match the order in which deserialize reads them, and that order must also match the
 * constructor's parameter list.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.ArtifactRoot;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.Path;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class FdoSupport_AutoCodec implements ObjectCodec<FdoSupport> {
  /**
   * Offsets into FdoSupport instances are resolved once here, so each serialize call reads the
   * fields by raw offset instead of looking them up by name each time.
   */
  private final long fdoMode_offset;
  private final long fdoRoot_offset;
  private final long fdoRootExecPath_offset;
  private final long fdoInstrument_offset;
  private final long fdoProfile_offset;

  FdoSupport_AutoCodec() {
    try {
      fdoMode_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FdoSupport.class.getDeclaredField("fdoMode"));
    } catch (NoSuchFieldException e) {
      // A missing field means FdoSupport no longer declares that name, and failing here keeps the
      // codec from being built with an offset it cannot use.
      throw new IllegalStateException(e);
    }
    try {
      fdoRoot_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FdoSupport.class.getDeclaredField("fdoRoot"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoRootExecPath_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FdoSupport.class.getDeclaredField("fdoRootExecPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoInstrument_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FdoSupport.class.getDeclaredField("fdoInstrument"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      fdoProfile_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(FdoSupport.class.getDeclaredField("fdoProfile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, FdoSupport input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Each field is read by offset and then cast to its type, and the cast fails if the field's
    // declared type has changed.
    FdoSupport.FdoMode fdoMode =
        (FdoSupport.FdoMode) UnsafeProvider.getInstance().getObject(input, fdoMode_offset);
    // Delegating each value to the context lets it choose the codec by the value's runtime type
    // rather than fixing one here.
    context.serialize(fdoMode, codedOut);
    ArtifactRoot fdoRoot =
        (ArtifactRoot) UnsafeProvider.getInstance().getObject(input, fdoRoot_offset);
    context.serialize(fdoRoot, codedOut);
    PathFragment fdoRootExecPath =
        (PathFragment) UnsafeProvider.getInstance().getObject(input, fdoRootExecPath_offset);
    context.serialize(fdoRootExecPath, codedOut);
    String fdoInstrument =
        (String) UnsafeProvider.getInstance().getObject(input, fdoInstrument_offset);
    context.serialize(fdoInstrument, codedOut);
    Path fdoProfile = (Path) UnsafeProvider.getInstance().getObject(input, fdoProfile_offset);
    context.serialize(fdoProfile, codedOut);
  }

  @Override
  public FdoSupport deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Values are read back in exactly the order serialize wrote them: mode, root, exec path,
    // instrument string, then profile path.
    FdoSupport.FdoMode fdoKey = context.deserialize(codedIn);
    ArtifactRoot fdoRoot = context.deserialize(codedIn);
    PathFragment fdoRootPath = context.deserialize(codedIn);
    String fdoInstrument = context.deserialize(codedIn);
    Path fdoProfile = context.deserialize(codedIn);
    // Rebuilding through the constructor, rather than writing fields by offset, lets whatever that
    // constructor does run again on the decoded values.
    return new FdoSupport(fdoKey, fdoRoot, fdoRootPath, fdoInstrument, fdoProfile);
  }

  @Override
  public Class<FdoSupport> getEncodedClass() {
    // Reports the class this codec encodes, so it can be matched to FdoSupport values.
    return FdoSupport.class;
  }
}
