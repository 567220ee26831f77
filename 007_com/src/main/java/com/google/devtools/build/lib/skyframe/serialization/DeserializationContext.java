/*
 * Reads values back from a stream in the tag scheme that SerializationContext writes: a null, a
 * back-reference, a registered constant, or a codec's tag followed by that codec's bytes. Each
 * value a codec reads is appended to a memo list, so a later back-reference can return that same
 * instance by index. The two field-setting overloads read one nested value and store it into a
 * parent, either through a setter or straight into a field offset.
 */
package com.google.devtools.build.lib.skyframe.serialization;

import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;

/** Reads values written by {@link SerializationContext}, with the same registry. */
public final class DeserializationContext implements AsyncDeserializationContext {
  private final ObjectCodecRegistry registry;
  /**
   * Indexed in the order values finish reading, which matches the order the writer numbers them,
   * since both sides memoize only after the codec returns.
   */
  private final List<Object> memo = new ArrayList<>();

  DeserializationContext(ObjectCodecRegistry registry) {
    this.registry = registry;
  }

  /** Reads the next value, which may be null. */
  @Nullable
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public <T> T deserialize(CodedInputStream codedIn) throws SerializationException, IOException {
    int tag = codedIn.readInt32();
    switch (tag) {
      case SerializationContext.NULL_TAG:
        return null;
      case SerializationContext.BACK_REFERENCE_TAG:
        int index = codedIn.readInt32();
        // An index can only name a value already finished, so a bad or truncated stream ends in an
        // exception here.
        if (index < 0 || index >= memo.size()) {
          throw new SerializationException(
              "Back-reference " + index + " but only " + memo.size() + " values read");
        }
        return (T) memo.get(index);
      // Constants are not memoized; the index goes straight to the registry's list.
      case SerializationContext.CONSTANT_TAG:
        return (T) registry.getConstant(codedIn.readInt32());
      // Tags from FIRST_CODEC_TAG up name codecs; for example tag 5 is codec 2.
      default:
        ObjectCodec<?> codec =
            registry.getCodecDescriptorByTag(tag - SerializationContext.FIRST_CODEC_TAG).codec();
        Object value = codec.deserialize(this, codedIn);
        memo.add(value);
        return (T) value;
    }
  }

  @Override
  public <T> void deserialize(
      CodedInputStream codedIn, T parent, FieldSetter<? super T> setter)
      throws SerializationException, IOException {
    setter.set(parent, deserialize(codedIn));
  }

  @Override
  public void deserialize(CodedInputStream codedIn, Object parent, long offset)
      throws SerializationException, IOException {
    // Writes the read value into the object field at this raw offset, bypassing any setter or
    // access checks.
    UnsafeProvider.unsafe().putObject(parent, offset, deserialize(codedIn));
  }
}
