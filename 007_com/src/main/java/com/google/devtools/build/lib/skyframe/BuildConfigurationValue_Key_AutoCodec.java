/*
 * Converts a BuildConfigurationValue.Key to and from the serialization stream as two nested
 * values: its fragment class set, then its build options. Both private fields are read through
 * offsets resolved once in the constructor. Deserialization reads the values back in the same
 * order before handing them to Key.create. The write order in serialize and the read order in
 * deserialize form the wire format, so they must change together.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.analysis.config.FragmentClassSet;
import com.google.devtools.build.lib.skyframe.BuildConfigurationValue.Key;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link com.google.devtools.build.lib.skyframe.BuildConfigurationValue.Key}. */
class BuildConfigurationValue_Key_AutoCodec implements ObjectCodec<Key> {
  private final long fragments_offset;
  private final long options_offset;

  /**
   * Each field is resolved in its own try block; a failure on either stops construction with
   * IllegalStateException.
   */
  BuildConfigurationValue_Key_AutoCodec() {
    try {
      fragments_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildConfigurationValue.Key.class.getDeclaredField("fragments"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      options_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildConfigurationValue.Key.class.getDeclaredField("options"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, Key input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final FragmentClassSet unsafe_fragments =
        (FragmentClassSet) UnsafeProvider.getInstance().getObject(input, fragments_offset);
    // Fragments are written first; deserialize relies on this to cast the first value to
    // FragmentClassSet.
    context.serialize(unsafe_fragments, codedOut);
    final BuildOptions unsafe_options =
        (BuildOptions) UnsafeProvider.getInstance().getObject(input, options_offset);
    context.serialize(unsafe_options, codedOut);
  }

  @Override
  public Key deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    final FragmentClassSet fragments_ = (FragmentClassSet) context.deserialize(codedIn);
    final BuildOptions options_ = (BuildOptions) context.deserialize(codedIn);
    // Building through Key.create rather than a constructor means the factory's handling of its
    // arguments applies to every deserialized key.
    return BuildConfigurationValue.Key.create(fragments_, options_);
  }

  @Override
  public Class<Key> getEncodedClass() {
    return BuildConfigurationValue.Key.class;
  }
}
