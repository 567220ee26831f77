/*
 * Converts an ErrorCollectPackagesUnderDirectoryValue to and from the serialization stream as two
 * nested values: its error message, then its map from RootedPath to Boolean describing
 * subdirectories. The message field belongs to the error class itself, while the map field is
 * declared on the parent CollectPackagesUnderDirectoryValue, so the two offsets are resolved
 * against different classes. Serialize reads both through those offsets, bypassing accessors.
 * Deserialize reads them back in the same order and passes them to the constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.CollectPackagesUnderDirectoryValue.ErrorCollectPackagesUnderDirectoryValue;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link CollectPackagesUnderDirectoryValue.ErrorCollectPackagesUnderDirectoryValue}. */
class CollectPackagesUnderDirectoryValue_ErrorCollectPackagesUnderDirectoryValue_AutoCodec
    implements ObjectCodec<ErrorCollectPackagesUnderDirectoryValue> {
  private final long errorMessage_offset;
  private final long subdirectoryTransitivelyContainsPackagesOrErrors_offset;

  CollectPackagesUnderDirectoryValue_ErrorCollectPackagesUnderDirectoryValue_AutoCodec() {
    try {
      errorMessage_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  CollectPackagesUnderDirectoryValue.ErrorCollectPackagesUnderDirectoryValue.class
                      .getDeclaredField("errorMessage"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Looked up on the parent class because getDeclaredField does not see inherited fields; the
      // offset still applies to the subclass instance because the field is part of every subclass
      // object.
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
      ErrorCollectPackagesUnderDirectoryValue input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final String unsafe_errorMessage =
        (String) UnsafeProvider.getInstance().getObject(input, errorMessage_offset);
    // The message comes first; deserialize casts the first value read to String, so swapping these
    // writes would fail with ClassCastException on read.
    context.serialize(unsafe_errorMessage, codedOut);
    final com.google.common.collect.ImmutableMap<
            com.google.devtools.build.lib.vfs.RootedPath, java.lang.Boolean>
        unsafe_subdirectoryTransitivelyContainsPackagesOrErrors =
            (com.google.common.collect.ImmutableMap<
                    com.google.devtools.build.lib.vfs.RootedPath, java.lang.Boolean>)
                UnsafeProvider.getInstance()
                    .getObject(input, subdirectoryTransitivelyContainsPackagesOrErrors_offset);
    // The whole map goes through the context as a single nested value rather than being written
    // entry by entry here.
    context.serialize(unsafe_subdirectoryTransitivelyContainsPackagesOrErrors, codedOut);
  }

  @Override
  public ErrorCollectPackagesUnderDirectoryValue deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    final String errorMessage_ = (String) context.deserialize(codedIn);
    // The unchecked cast cannot verify the key and value types at runtime; only the ImmutableMap
    // class itself is checked.
    final com.google.common.collect.ImmutableMap<
            com.google.devtools.build.lib.vfs.RootedPath, java.lang.Boolean>
        subdirectoryTransitivelyContainsPackagesOrErrors_ =
            (com.google.common.collect.ImmutableMap<
                    com.google.devtools.build.lib.vfs.RootedPath, java.lang.Boolean>)
                context.deserialize(codedIn);
    return new ErrorCollectPackagesUnderDirectoryValue(
        errorMessage_, subdirectoryTransitivelyContainsPackagesOrErrors_);
  }

  @Override
  public Class<ErrorCollectPackagesUnderDirectoryValue> getEncodedClass() {
    return ErrorCollectPackagesUnderDirectoryValue.class;
  }
}
