/*
 * Converts a JavaRuleOutputJarsProvider.OutputJar to and from a coded stream as the class jar, the
 * interface jar and the source jars, in that order. Field offsets are resolved once in the
 * constructor and used by serialize to read the private fields directly. The two artifacts are
 * handed to the context; srcJars gets a presence flag and then a second flag choosing between
 * NestedSetCodec and a counted element list, so a NestedSet comes back as a NestedSet. deserialize
 * reads the same flags in the same order and calls the OutputJar constructor.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Auto-generated codec for {@link
 * com.google.devtools.build.lib.rules.java.JavaRuleOutputJarsProvider.OutputJar}.
 */
class JavaRuleOutputJarsProvider_OutputJar_AutoCodec
    implements ObjectCodec<JavaRuleOutputJarsProvider.OutputJar> {
  /**
   * Memory offsets of the OutputJar fields classJar, iJar and srcJars, set once in the
   * constructor.
   */
  private final long classJar_offset;
  private final long iJar_offset;
  private final long srcJars_offset;

  JavaRuleOutputJarsProvider_OutputJar_AutoCodec() {
    try {
      // A missing field makes construction fail with IllegalStateException, so a mismatch between
      // this codec and the class shows up as soon as the codec is created.
      classJar_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  JavaRuleOutputJarsProvider.OutputJar.class.getDeclaredField("classJar"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      iJar_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  JavaRuleOutputJarsProvider.OutputJar.class.getDeclaredField("iJar"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      srcJars_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  JavaRuleOutputJarsProvider.OutputJar.class.getDeclaredField("srcJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      JavaRuleOutputJarsProvider.OutputJar input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Artifact classJar = (Artifact) UnsafeProvider.getInstance().getObject(input, classJar_offset);
    context.serialize(classJar, codedOut);
    Artifact iJar = (Artifact) UnsafeProvider.getInstance().getObject(input, iJar_offset);
    context.serialize(iJar, codedOut);
    Iterable<Artifact> srcJars =
        (Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, srcJars_offset);
    if (srcJars != null) {
      codedOut.writeBoolNoTag(true);
      // The second flag records the runtime type: a NestedSet is handed whole to NestedSetCodec,
      // while any other iterable is flattened to a counted list.
      if (srcJars instanceof NestedSet) {
        codedOut.writeBoolNoTag(true);
        // A new NestedSetCodec is created on each call rather than kept in a field.
        NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
        nestedSetCodec.serialize(
            context,
            (NestedSet<Artifact>) srcJars,
            codedOut);
      } else {
        codedOut.writeBoolNoTag(false);
        // For a plain list of two artifacts the stream holds true, false, 2, then the two
        // artifacts.
        codedOut.writeInt32NoTag(Iterables.size(srcJars));
        for (Artifact elt : srcJars) {
          context.serialize(elt, codedOut);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public JavaRuleOutputJarsProvider.OutputJar deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Artifact classJar;
    // The two artifacts are read first, matching the order serialize wrote them.
    classJar = (Artifact) context.deserialize(codedIn);
    Artifact iJar;
    iJar = (Artifact) context.deserialize(codedIn);
    Iterable<Artifact> srcJars = null;
    if (codedIn.readBool()) {
      // A NestedSet is rebuilt only when this flag is true; otherwise the result is a list,
      // whatever non-NestedSet iterable was written.
      boolean isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
        srcJars = nestedSetCodec.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> srcJarsBuilder = new ImmutableList.Builder<>();
        int srcJarsLength = codedIn.readInt32();
        List<Artifact> srcJarsReadContinuation = null;
        for (int i = 0; i < srcJarsLength; ++i) {
          Artifact srcJarsTemp;
          srcJarsTemp = (Artifact) context.deserialize(codedIn);
          // Elements read before the first null stay in the builder and are copied over; for [a,
          // null, b] the ArrayList ends as a, null, b.
          if (srcJarsTemp == null && srcJarsReadContinuation == null) {
            // ImmutableList rejects nulls, so continue in a mutable copy from here on.
            srcJarsReadContinuation = new ArrayList<>(srcJarsBuilder.build());
          }
          if (srcJarsReadContinuation == null) {
            srcJarsBuilder.add(srcJarsTemp);
          } else {
            srcJarsReadContinuation.add(srcJarsTemp);
          }
        }
        // Read-only in both branches: an ImmutableList when no null was read, or an unmodifiable
        // view of the ArrayList when one was.
        srcJars =
            srcJarsReadContinuation == null
                ? srcJarsBuilder.build()
                : Collections.unmodifiableList(srcJarsReadContinuation);
      }
    }
    // srcJars is null here when the outer presence flag was false.
    return new JavaRuleOutputJarsProvider.OutputJar(classJar, iJar, srcJars);
  }

  @Override
  public Class<JavaRuleOutputJarsProvider.OutputJar> getEncodedClass() {
    return JavaRuleOutputJarsProvider.OutputJar.class;
  }
}
