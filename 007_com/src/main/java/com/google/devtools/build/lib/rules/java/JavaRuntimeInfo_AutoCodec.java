/*
 * Writes a JavaRuntimeInfo as five values, a nested set of base input artifacts followed by four
 * path fragments. It reads them back in the same order to call the five-argument constructor. The
 * constructor resolves one memory offset per private field, and serialize fetches each field
 * through its offset before delegating it to the context. The four path fragments share one type,
 * so the casts give no check on order. Swapping two of them on either side would still compile and
 * run, but would put, for example, the home path where the binary path belongs.
 */
package com.google.devtools.build.lib.rules.java;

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

/** Auto-generated codec for {@link JavaRuntimeInfo}. */
class JavaRuntimeInfo_AutoCodec implements ObjectCodec<JavaRuntimeInfo> {
  private final long javaBaseInputs_offset;
  private final long javaHome_offset;
  private final long javaBinaryExecPath_offset;
  private final long javaHomeRunfilesPath_offset;
  private final long javaBinaryRunfilesPath_offset;
  /**
   * Each of the five lookups is its own try block; a missing field in any of them aborts
   * construction with IllegalStateException, so field names in JavaRuntimeInfo and these strings
   * must change together.
   */
  JavaRuntimeInfo_AutoCodec() {
    try {
      javaBaseInputs_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaRuntimeInfo.class.getDeclaredField("javaBaseInputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaHome_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaRuntimeInfo.class.getDeclaredField("javaHome"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaBinaryExecPath_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaRuntimeInfo.class.getDeclaredField("javaBinaryExecPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaHomeRunfilesPath_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaRuntimeInfo.class.getDeclaredField("javaHomeRunfilesPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaBinaryRunfilesPath_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaRuntimeInfo.class.getDeclaredField("javaBinaryRunfilesPath"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, JavaRuntimeInfo input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The write order here is the stream layout deserialize depends on: base inputs, home, binary
    // exec path, home runfiles path, then binary runfiles path.
    NestedSet<Artifact> unsafe_javaBaseInputs = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, javaBaseInputs_offset);
    context.serialize(unsafe_javaBaseInputs, codedOut);
    PathFragment unsafe_javaHome = (PathFragment) UnsafeProvider.getInstance().getObject(input, javaHome_offset);
    context.serialize(unsafe_javaHome, codedOut);
    PathFragment unsafe_javaBinaryExecPath = (PathFragment) UnsafeProvider.getInstance().getObject(input, javaBinaryExecPath_offset);
    context.serialize(unsafe_javaBinaryExecPath, codedOut);
    PathFragment unsafe_javaHomeRunfilesPath = (PathFragment) UnsafeProvider.getInstance().getObject(input, javaHomeRunfilesPath_offset);
    context.serialize(unsafe_javaHomeRunfilesPath, codedOut);
    PathFragment unsafe_javaBinaryRunfilesPath = (PathFragment) UnsafeProvider.getInstance().getObject(input, javaBinaryRunfilesPath_offset);
    context.serialize(unsafe_javaBinaryRunfilesPath, codedOut);
  }

  @Override
  public JavaRuntimeInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads mirror the writes one for one. The values are then passed by position, so the
    // constructor's parameter order must match this sequence too.
    NestedSet<Artifact> javaBaseInputs_ = (NestedSet<Artifact>) context.deserialize(codedIn);
    PathFragment javaHome_ = (PathFragment) context.deserialize(codedIn);
    PathFragment javaBinaryExecPath_ = (PathFragment) context.deserialize(codedIn);
    PathFragment javaHomeRunfilesPath_ = (PathFragment) context.deserialize(codedIn);
    PathFragment javaBinaryRunfilesPath_ = (PathFragment) context.deserialize(codedIn);
    return new JavaRuntimeInfo(javaBaseInputs_, javaHome_, javaBinaryExecPath_, javaHomeRunfilesPath_, javaBinaryRunfilesPath_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<JavaRuntimeInfo> getEncodedClass() {
    // Casting through Class<?> lets the class literal be returned as the parameterized Class type.
    return (Class<JavaRuntimeInfo>) (Class<?>) JavaRuntimeInfo.class;
  }
}
