package com.google.devtools.build.lib.skyframe.serialization;

import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;

/**
 * Writes values through the registry's codecs: a null tag, a constant's index, a back-reference
 * to an earlier value, or the codec's tag followed by the codec's bytes.
 */
public final class SerializationContext {
  static final int NULL_TAG = 0;
  static final int BACK_REFERENCE_TAG = 1;
  static final int CONSTANT_TAG = 2;
  static final int FIRST_CODEC_TAG = 3;

  private final ObjectCodecRegistry registry;
  private final Map<Object, Integer> memoByReference = new IdentityHashMap<>();
  private final Map<Map.Entry<Class<?>, Object>, Integer> memoByValue = new HashMap<>();
  private final Set<Class<?>> explicitlyAllowedClasses = new HashSet<>();
  private int memoCount;

  SerializationContext(ObjectCodecRegistry registry) {
    this.registry = registry;
  }

  /** Writes {@code obj}, which may be null, with the codec its class has. */
  @SuppressWarnings("unchecked")
  public void serialize(@Nullable Object obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    if (obj == null) {
      codedOut.writeInt32NoTag(NULL_TAG);
      return;
    }
    Integer constant = registry.maybeGetConstantIndex(obj);
    if (constant != null) {
      codedOut.writeInt32NoTag(CONSTANT_TAG);
      codedOut.writeInt32NoTag(constant);
      return;
    }
    ObjectCodecRegistry.CodecDescriptor descriptor = registry.getCodecDescriptorForObject(obj);
    ObjectCodec<Object> codec = (ObjectCodec<Object>) descriptor.codec();
    boolean byValue = codec.getMemoizationEquality(obj) == MemoizationEquality.BY_VALUE;
    Map.Entry<Class<?>, Object> valueKey = byValue ? Map.entry(obj.getClass(), obj) : null;
    Integer earlier = byValue ? memoByValue.get(valueKey) : memoByReference.get(obj);
    if (earlier != null) {
      codedOut.writeInt32NoTag(BACK_REFERENCE_TAG);
      codedOut.writeInt32NoTag(earlier);
      return;
    }
    codedOut.writeInt32NoTag(FIRST_CODEC_TAG + descriptor.tag());
    codec.serialize(this, obj, codedOut);
    if (byValue) {
      memoByValue.put(valueKey, memoCount++);
    } else {
      memoByReference.put(obj, memoCount++);
    }
  }

  /** Allows values of {@code allowedClass} to be written in this context. */
  public void addExplicitlyAllowedClass(Class<?> allowedClass) {
    explicitlyAllowedClasses.add(allowedClass);
  }
}
