package com.google.devtools.build.lib.skyframe.serialization;

import static com.google.common.base.Preconditions.checkState;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;

/**
 * The codecs by class and by tag, and the constants (registered singletons) by index. Tags and
 * indices follow the sorted class names, so a writer and a reader with the same build agree.
 */
public final class ObjectCodecRegistry {
  /** A codec and its tag. */
  public record CodecDescriptor(int tag, ObjectCodec<?> codec) {}

  private final ImmutableList<CodecDescriptor> byTag;
  private final ImmutableMap<Class<?>, CodecDescriptor> byClass;
  /** Classes whose subclasses use their codec (collections, enums, messages). */
  private final ImmutableSet<Class<?>> subclassesAllowed;
  private final Map<Class<?>, CodecDescriptor> resolved = new ConcurrentHashMap<>();
  private final ImmutableList<Object> constants;
  private final IdentityHashMap<Object, Integer> constantIndices = new IdentityHashMap<>();

  ObjectCodecRegistry(
      Iterable<? extends ObjectCodec<?>> codecs,
      ImmutableSet<Class<?>> subclassesAllowed,
      ImmutableList<Object> constants) {
    ImmutableList.Builder<CodecDescriptor> tags = ImmutableList.builder();
    Map<Class<?>, CodecDescriptor> classes = new java.util.HashMap<>();
    int tag = 0;
    for (ObjectCodec<?> codec : codecs) {
      CodecDescriptor descriptor = new CodecDescriptor(tag++, codec);
      tags.add(descriptor);
      for (Class<?> type :
          ImmutableSet.<Class<?>>builder()
              .add(codec.getEncodedClass())
              .addAll(codec.additionalEncodedClasses())
              .build()) {
        CodecDescriptor other = classes.put(type, descriptor);
        checkState(other == null, "%s and %s both encode %s", other, codec, type);
      }
    }
    this.byTag = tags.build();
    this.byClass = ImmutableMap.copyOf(classes);
    this.subclassesAllowed = subclassesAllowed;
    this.constants = constants;
    for (int i = 0; i < constants.size(); i++) {
      constantIndices.putIfAbsent(constants.get(i), i);
    }
  }

  /** The codecs, in tag order. */
  public ImmutableList<CodecDescriptor> getCodecDescriptors() {
    return byTag;
  }

  /** The registered singletons, in index order. */
  public ImmutableList<Object> getConstants() {
    return constants;
  }

  /** The codec for {@code obj}'s class. */
  public CodecDescriptor getCodecDescriptorForObject(Object obj) throws SerializationException {
    Class<?> type = obj.getClass();
    CodecDescriptor descriptor = byClass.get(type);
    if (descriptor == null) {
      descriptor = resolved.get(type);
    }
    if (descriptor == null) {
      for (Class<?> parent = type.getSuperclass(); parent != null; parent = parent.getSuperclass()) {
        // An abstract class's codec (an AutoValue parent's) encodes the classes that extend it, and
        // a generated AutoValue class is encoded by the codec of the class it implements.
        if (subclassesAllowed.contains(parent)
            || ((Modifier.isAbstract(parent.getModifiers())
                    || type.getSimpleName().startsWith("AutoValue_"))
                && byClass.containsKey(parent))) {
          descriptor = byClass.get(parent);
          resolved.put(type, descriptor);
          break;
        }
      }
    }
    if (descriptor == null) {
      throw new SerializationException("No codec for " + type.getName());
    }
    return descriptor;
  }

  /** The codec with {@code tag}. */
  public CodecDescriptor getCodecDescriptorByTag(int tag) throws SerializationException {
    if (tag < 0 || tag >= byTag.size()) {
      throw new SerializationException("No codec has tag " + tag);
    }
    return byTag.get(tag);
  }

  @Nullable
  Integer maybeGetConstantIndex(Object obj) {
    return constantIndices.get(obj);
  }

  Object getConstant(int index) throws SerializationException {
    if (index < 0 || index >= constants.size()) {
      throw new SerializationException("No constant has index " + index);
    }
    return constants.get(index);
  }
}
