/*
 * Converts a NoErrorCollectPackagesUnderDirectoryValue to and from the serialization stream as a
 * raw boolean followed by its subdirectory map. The isDirectoryPackage flag is written directly to
 * the coded stream with no tag. The map from RootedPath to Boolean, declared on the parent
 * CollectPackagesUnderDirectoryValue, goes through the serialization context. Deserialize reads
 * the flag and then the map, in that order, and builds the value through its constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.CollectPackagesUnderDirectoryValue.NoErrorCollectPackagesUnderDirectoryValue;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * AutoCodec for {@link CollectPackagesUnderDirectoryValue.NoErrorCollectPackagesUnderDirectoryValue}.
 */
class CollectPackagesUnderDirectoryValue_NoErrorCollectPackagesUnderDirectoryValue_AutoCodec
    implements ObjectCodec<NoErrorCollectPackagesUnderDirectoryValue> {
  private final long isDirectoryPackage_offset;
  private final long subdirectoryTransitivelyContainsPackagesOrErrors_offset;

  CollectPackagesUnderDirectoryValue_NoErrorCollectPackagesUnderDirectoryValue_AutoCodec() {
    try {
      isDirectoryPackage_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CollectPackagesUnderDirectoryValue.NoErrorCollectPackagesUnderDirectoryValue.class
                      .getDeclaredField("isDirectoryPackage"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // This field is declared on the parent class, so it must be resolved there; getDeclaredField
      // on the subclass would throw NoSuchFieldException.
      subdirectoryTransitivelyContainsPackagesOrErrors_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CollectPackagesUnderDirectoryValue.class.getDeclaredField(
                      "subdirectoryTransitivelyContainsPackagesOrErrors"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      NoErrorCollectPackagesUnderDirectoryValue input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The flag is read with getBoolean to match its primitive type, and it bypasses the
    // serialization context entirely.
    final boolean unsafe_isDirectoryPackage =
        UnsafeProvider.getInstance().getBoolean(input, isDirectoryPackage_offset);
    // Written as an untagged protobuf varint of 0 or 1, taking one byte; deserialize must read it
    // back first with readBool, before any context-managed value.
    codedOut.writeBoolNoTag(unsafe_isDirectoryPackage);
    final com.google.common.collect.ImmutableMap<
            com.google.devtools.build.lib.vfs.RootedPath, java.lang.Boolean>
        unsafe_subdirectoryTransitivelyContainsPackagesOrErrors =
            (com.google.common.collect.ImmutableMap<
                    com.google.devtools.build.lib.vfs.RootedPath, java.lang.Boolean>)
                UnsafeProvider.getInstance()
                    .getObject(input, subdirectoryTransitivelyContainsPackagesOrErrors_offset);
    context.serialize(unsafe_subdirectoryTransitivelyContainsPackagesOrErrors, codedOut);
  }

  @Override
  public NoErrorCollectPackagesUnderDirectoryValue deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // readBool treats any nonzero varint as true, and only the position of this byte, not a tag,
    // ties it to isDirectoryPackage.
    final boolean isDirectoryPackage_ = codedIn.readBool();
    // Unchecked cast: only the ImmutableMap class is verified at runtime, not the RootedPath and
    // Boolean type arguments.
    final com.google.common.collect.ImmutableMap<
            com.google.devtools.build.lib.vfs.RootedPath, java.lang.Boolean>
        subdirectoryTransitivelyContainsPackagesOrErrors_ =
            (com.google.common.collect.ImmutableMap<
                    com.google.devtools.build.lib.vfs.RootedPath, java.lang.Boolean>)
                context.deserialize(codedIn);
    return new NoErrorCollectPackagesUnderDirectoryValue(
        isDirectoryPackage_, subdirectoryTransitivelyContainsPackagesOrErrors_);
  }

  @Override
  public Class<NoErrorCollectPackagesUnderDirectoryValue> getEncodedClass() {
    return NoErrorCollectPackagesUnderDirectoryValue.class;
  }
}
