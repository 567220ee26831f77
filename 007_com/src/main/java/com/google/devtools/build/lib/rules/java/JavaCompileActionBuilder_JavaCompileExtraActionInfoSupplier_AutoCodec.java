/*
 * Converts a JavaCompileExtraActionInfoSupplier to and from a serialized stream of nine values in
 * a fixed sequence. The constructor looks up a field offset for each of the nine fields by name,
 * once. serialize reads each field through its offset and hands the value to the serialization
 * context. deserialize reads the nine values back in the same sequence and passes them to the
 * supplier's constructor. The offsets are the only state and do not change after construction, so
 * one codec instance serves any number of objects.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Optional;

/**
 * Both directions depend on one field order: outputJar, classpathEntries, bootclasspathEntries,
 * system, processorPath, processorNames, sourceJars, sourceFiles, javacOpts.
 */
class JavaCompileActionBuilder_JavaCompileExtraActionInfoSupplier_AutoCodec implements ObjectCodec<JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier> {
  // Field offsets used to read the private fields directly during serialization.
  private final long outputJar_offset;
  /**
   * Each offset comes from objectFieldOffset and is only meaningful for reads on instances of the
   * supplier class it was looked up on.
   */
  private final long classpathEntries_offset;
  private final long bootclasspathEntries_offset;
  private final long system_offset;
  private final long processorPath_offset;
  private final long processorNames_offset;
  private final long sourceJars_offset;
  private final long sourceFiles_offset;
  private final long javacOpts_offset;
  /**
   * All nine offsets are resolved eagerly, so a renamed or removed field fails here when the codec
   * is built, not partway through writing a stream.
   */
  JavaCompileActionBuilder_JavaCompileExtraActionInfoSupplier_AutoCodec() {
    try {
      // getDeclaredField matches the exact name in the string literal, so renaming the field in
      // the supplier class without updating this literal makes construction throw.
      outputJar_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier.class.getDeclaredField("outputJar"));
    } catch (NoSuchFieldException e) {
      // NoSuchFieldException is checked and the constructor declares no throws clause, so the
      // exception is wrapped in an unchecked IllegalStateException.
      throw new IllegalStateException(e);
    }
    try {
      classpathEntries_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier.class.getDeclaredField("classpathEntries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      bootclasspathEntries_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier.class.getDeclaredField("bootclasspathEntries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      system_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier.class.getDeclaredField("system"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      processorPath_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier.class.getDeclaredField("processorPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      processorNames_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier.class.getDeclaredField("processorNames"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sourceJars_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier.class.getDeclaredField("sourceJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      sourceFiles_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier.class.getDeclaredField("sourceFiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javacOpts_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier.class.getDeclaredField("javacOpts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  /**
   * serialize reads the fields directly rather than through accessors. It writes them back to back
   * with no tags and no count, so a reader can find each value only by its position.
   */
  @Override
  public void serialize(SerializationContext context, JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The cast checks only that the stored object is an Artifact. For the generic casts below,
    // only the raw type such as NestedSet is checked at run time; element types are not.
    Artifact outputJar = (Artifact) UnsafeProvider.getInstance().getObject(input, outputJar_offset);
    context.serialize(outputJar, codedOut);
    NestedSet<Artifact> classpathEntries = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, classpathEntries_offset);
    context.serialize(classpathEntries, codedOut);
    NestedSet<Artifact> bootclasspathEntries = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, bootclasspathEntries_offset);
    context.serialize(bootclasspathEntries, codedOut);
    // The Optional itself is passed to the context, not the PathFragment inside it, so the
    // matching read in deserialize expects an Optional back.
    Optional<PathFragment> system = (Optional<PathFragment>) UnsafeProvider.getInstance().getObject(input, system_offset);
    context.serialize(system, codedOut);
    NestedSet<Artifact> processorPath = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, processorPath_offset);
    context.serialize(processorPath, codedOut);
    NestedSet<String> processorNames = (NestedSet<String>) UnsafeProvider.getInstance().getObject(input, processorNames_offset);
    context.serialize(processorNames, codedOut);
    ImmutableList<Artifact> sourceJars = (ImmutableList<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceJars_offset);
    context.serialize(sourceJars, codedOut);
    ImmutableSet<Artifact> sourceFiles = (ImmutableSet<Artifact>) UnsafeProvider.getInstance().getObject(input, sourceFiles_offset);
    context.serialize(sourceFiles, codedOut);
    ImmutableList<String> javacOpts = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, javacOpts_offset);
    context.serialize(javacOpts, codedOut);
  }
  /**
   * deserialize must read the values in exactly the order serialize wrote them. If only one side
   * is reordered, values land in the wrong variables. A mismatch such as a NestedSet cast to
   * Artifact throws ClassCastException. Neighbours of the same type, such as classpathEntries and
   * bootclasspathEntries, would be swapped without any error.
   */
  @Override
  public JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Artifact outputJar = (Artifact) context.deserialize(codedIn);
    NestedSet<Artifact> classpathEntries = (NestedSet<Artifact>) context.deserialize(codedIn);
    NestedSet<Artifact> bootclasspathEntries = (NestedSet<Artifact>) context.deserialize(codedIn);
    Optional<PathFragment> system = (Optional<PathFragment>) context.deserialize(codedIn);
    NestedSet<Artifact> processorPath = (NestedSet<Artifact>) context.deserialize(codedIn);
    NestedSet<String> processorNames = (NestedSet<String>) context.deserialize(codedIn);
    ImmutableList<Artifact> sourceJars = (ImmutableList<Artifact>) context.deserialize(codedIn);
    ImmutableSet<Artifact> sourceFiles = (ImmutableSet<Artifact>) context.deserialize(codedIn);
    ImmutableList<String> javacOpts = (ImmutableList<String>) context.deserialize(codedIn);
    // A new supplier is built through its constructor, so the argument order here must match that
    // constructor's parameters. Three arguments are NestedSet of Artifact, so the compiler cannot
    // catch a swap among them.
    return new JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier(outputJar, classpathEntries, bootclasspathEntries, system, processorPath, processorNames, sourceJars, sourceFiles, javacOpts);
  }
  /**
   * Returns the same class whose declared fields the constructor resolved.
   */
  @Override
  public Class<JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier> getEncodedClass() {
    return JavaCompileActionBuilder.JavaCompileExtraActionInfoSupplier.class;
  }
}
