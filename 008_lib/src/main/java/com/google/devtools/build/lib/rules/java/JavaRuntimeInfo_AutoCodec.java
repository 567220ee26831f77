/*
 * Encodes a JavaRuntimeInfo into a protobuf CodedOutputStream and rebuilds it from a
 * CodedInputStream. The constructor resolves the memory offsets of five private fields once.
 * serialize reads those fields straight from the object through UnsafeProvider. deserialize reads
 * the same values back in the same order and passes them to the JavaRuntimeInfo constructor. The
 * two nested sets each get a presence flag and are written by NestedSetCodec, while the three
 * PathFragment values are handed to the serialization context.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link com.google.devtools.build.lib.rules.java.JavaRuntimeInfo}. */
class JavaRuntimeInfo_AutoCodec implements ObjectCodec<JavaRuntimeInfo> {
  /**
   * Offsets of the JavaRuntimeInfo fields, looked up by declared name once per codec instance and
   * reused on every serialize call.
   */
  private final long javaBaseInputs_offset;
  private final long javaBaseInputsMiddleman_offset;
  private final long javaHome_offset;
  private final long javaBinaryExecPath_offset;
  private final long javaBinaryRunfilesPath_offset;
  JavaRuntimeInfo_AutoCodec() {
    try {
      Class<?> fieldClass = JavaRuntimeInfo.class;
      // An unknown field name raises NoSuchFieldException, which is rethrown as
      // IllegalStateException, so renaming a field in JavaRuntimeInfo makes constructing this
      // codec fail.
      javaBaseInputs_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("javaBaseInputs"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
    try {
      Class<?> fieldClass = JavaRuntimeInfo.class;
      javaBaseInputsMiddleman_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("javaBaseInputsMiddleman"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
    try {
      Class<?> fieldClass = JavaRuntimeInfo.class;
      javaHome_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("javaHome"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
    try {
      Class<?> fieldClass = JavaRuntimeInfo.class;
      javaBinaryExecPath_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("javaBinaryExecPath"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
    try {
      Class<?> fieldClass = JavaRuntimeInfo.class;
      javaBinaryRunfilesPath_offset = UnsafeProvider.getInstance().objectFieldOffset(fieldClass.getDeclaredField("javaBinaryRunfilesPath"));
    } catch (NoSuchFieldException nse) {
      throw new IllegalStateException(nse);
    }
  }
  /**
   * Writes a flag and nested set for javaBaseInputs, then a flag and nested set for
   * javaBaseInputsMiddleman, then javaHome, javaBinaryExecPath and javaBinaryRunfilesPath;
   * deserialize must read them in exactly this order.
   */
  @Override
  public void serialize(SerializationContext context, JavaRuntimeInfo input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Reads the field directly by offset, so getters and field access modifiers play no part.
    NestedSet<Artifact> javaBaseInputs = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, javaBaseInputs_offset);
    if (javaBaseInputs != null) {
      // A true flag tells deserialize that a nested set follows; a null field writes only false
      // and nothing else.
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, javaBaseInputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    NestedSet<Artifact> javaBaseInputsMiddleman = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, javaBaseInputsMiddleman_offset);
    if (javaBaseInputsMiddleman != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      nestedSetCodec.serialize(context, javaBaseInputsMiddleman, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    PathFragment javaHome = (PathFragment) UnsafeProvider.getInstance().getObject(input, javaHome_offset);
    // The path fragments carry no flag of their own; their encoding is left entirely to the
    // context.
    context.serialize(javaHome, codedOut);
    PathFragment javaBinaryExecPath = (PathFragment) UnsafeProvider.getInstance().getObject(input, javaBinaryExecPath_offset);
    context.serialize(javaBinaryExecPath, codedOut);
    PathFragment javaBinaryRunfilesPath = (PathFragment) UnsafeProvider.getInstance().getObject(input, javaBinaryRunfilesPath_offset);
    context.serialize(javaBinaryRunfilesPath, codedOut);
  }
  /**
   * Reads the values in the order serialize wrote them and calls the five-argument JavaRuntimeInfo
   * constructor, so that constructor's parameter order must match the arguments passed here.
   */
  @Override
  @SuppressWarnings("unchecked")
  public JavaRuntimeInfo deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    NestedSet<Artifact> javaBaseInputs_;
    // A false flag means the field was null when written, so no nested set bytes follow and the
    // value stays null.
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      javaBaseInputs_ = nestedSetCodec.deserialize(context, codedIn);
    } else {
      javaBaseInputs_ = null;
    }
    NestedSet<Artifact> javaBaseInputsMiddleman_;
    if (codedIn.readBool()) {
      NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
      javaBaseInputsMiddleman_ = nestedSetCodec.deserialize(context, codedIn);
    } else {
      javaBaseInputsMiddleman_ = null;
    }
    PathFragment javaHome_ = (PathFragment) context.deserialize(codedIn);
    PathFragment javaBinaryExecPath_ = (PathFragment) context.deserialize(codedIn);
    PathFragment javaBinaryRunfilesPath_ = (PathFragment) context.deserialize(codedIn);
    return new JavaRuntimeInfo(javaBaseInputs_, javaBaseInputsMiddleman_, javaHome_, javaBinaryExecPath_, javaBinaryRunfilesPath_);
  }
  @Override
  public Class<JavaRuntimeInfo> getEncodedClass() {
    return JavaRuntimeInfo.class;
  }
}
