/*
 * Converts a JavaSourceInfoProvider to and from a byte stream by writing its five private fields
 * in a fixed order and rebuilding it through its constructor. The constructor looks up each
 * field's memory offset once. serialize uses those offsets to read the fields straight from the
 * object and hands each value to the serialization context, which picks a codec from the value's
 * runtime type. deserialize reads the values back in the same order, so the two methods must list
 * the fields identically.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

class JavaSourceInfoProvider_AutoCodec implements ObjectCodec<JavaSourceInfoProvider> {

  /**
   * Offsets of the provider's private fields, resolved once per codec instance and reused for
   * every object serialized.
   */
  private final long sourceFiles_offset;
  private final long sourceJars_offset;
  private final long jarFiles_offset;
  private final long sourceJarsForJarFiles_offset;
  private final long resources_offset;

  JavaSourceInfoProvider_AutoCodec() {
    try {
      sourceFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaSourceInfoProvider.class.getDeclaredField("sourceFiles"));
    } catch (NoSuchFieldException e) {
      // A renamed or removed field makes codec construction fail here with IllegalStateException,
      // instead of producing a stream with a missing value.
      throw new IllegalStateException(e);
    }
    try {
      sourceJars_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaSourceInfoProvider.class.getDeclaredField("sourceJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      jarFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaSourceInfoProvider.class.getDeclaredField("jarFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sourceJarsForJarFiles_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  JavaSourceInfoProvider.class.getDeclaredField("sourceJarsForJarFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      resources_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(JavaSourceInfoProvider.class.getDeclaredField("resources"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void serialize(
      SerializationContext context, JavaSourceInfoProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Reading by offset reaches a private field without a getter. The cast only checks that the
    // value is a Collection; the Artifact element type is erased and not checked.
    Collection<Artifact> unsafe_sourceFiles =
        (Collection<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceFiles_offset);
    context.serialize(unsafe_sourceFiles, codedOut);
    Collection<Artifact> unsafe_sourceJars =
        (Collection<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceJars_offset);
    context.serialize(unsafe_sourceJars, codedOut);
    Collection<Artifact> unsafe_jarFiles =
        (Collection<Artifact>) UnsafeProvider.getInstance().getObject(input, jarFiles_offset);
    context.serialize(unsafe_jarFiles, codedOut);
    Collection<Artifact> unsafe_sourceJarsForJarFiles =
        (Collection<Artifact>)
            UnsafeProvider.getInstance().getObject(input, sourceJarsForJarFiles_offset);
    context.serialize(unsafe_sourceJarsForJarFiles, codedOut);
    Map<PathFragment, Artifact> unsafe_resources =
        (Map<PathFragment, Artifact>)
            UnsafeProvider.getInstance().getObject(input, resources_offset);
    // The stream holds values by position, not by tag, so resources is written last here and must
    // also be read last.
    context.serialize(unsafe_resources, codedOut);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public JavaSourceInfoProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads follow the write order exactly: sourceFiles, sourceJars, jarFiles,
    // sourceJarsForJarFiles, resources. Four of these share one type, so swapping two reads would
    // pass a collection to the wrong constructor parameter with no error.
    Collection<Artifact> sourceFiles_ = (Collection<Artifact>) context.deserialize(codedIn);
    Collection<Artifact> sourceJars_ = (Collection<Artifact>) context.deserialize(codedIn);
    Collection<Artifact> jarFiles_ = (Collection<Artifact>) context.deserialize(codedIn);
    Collection<Artifact> sourceJarsForJarFiles_ =
        (Collection<Artifact>) context.deserialize(codedIn);
    Map<PathFragment, Artifact> resources_ = (Map<PathFragment, Artifact>) context.deserialize(codedIn);
    // The provider is rebuilt through its constructor rather than by writing the fields back at
    // their offsets.
    return new JavaSourceInfoProvider(
        sourceFiles_, sourceJars_, jarFiles_, sourceJarsForJarFiles_, resources_);
  }

  @Override
  public Class<JavaSourceInfoProvider> getEncodedClass() {
    return JavaSourceInfoProvider.class;
  }
}
