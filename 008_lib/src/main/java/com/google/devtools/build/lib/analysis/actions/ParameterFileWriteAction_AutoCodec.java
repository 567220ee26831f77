/*
 * Converts a ParameterFileWriteAction to and from a protobuf coded stream by reading its private
 * fields directly and rebuilding it through its constructor. The constructor resolves five field
 * offsets once. Serialize writes owner, inputs, output, command line, parameter file type and
 * charset in that order, and deserialize reads them back in the same order. The type travels as an
 * enum ordinal and the charset as its name, each behind a presence flag, while owner, output and
 * command line are left to the context.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLine;
import com.google.devtools.build.lib.actions.ParameterFile.ParameterFileType;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ParameterFileWriteAction_AutoCodec implements ObjectCodec<ParameterFileWriteAction> {
  /**
   * owner and inputs are declared on AbstractAction and the other three fields on
   * ParameterFileWriteAction; a missing field makes the constructor throw IllegalStateException.
   */
  private final long owner_offset;
  private final long inputs_offset;
  private final long commandLine_offset;
  private final long type_offset;
  private final long charset_offset;
  ParameterFileWriteAction_AutoCodec() {
    try {
      owner_offset = UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      inputs_offset = UnsafeProvider.getInstance().objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      commandLine_offset = UnsafeProvider.getInstance().objectFieldOffset(ParameterFileWriteAction.class.getDeclaredField("commandLine"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      type_offset = UnsafeProvider.getInstance().objectFieldOffset(ParameterFileWriteAction.class.getDeclaredField("type"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      charset_offset = UnsafeProvider.getInstance().objectFieldOffset(ParameterFileWriteAction.class.getDeclaredField("charset"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  /**
   * Writes here and reads in deserialize must stay in lockstep, since the stream has no tags that
   * would allow fields to be skipped or reordered.
   */
  @Override
  public void serialize(SerializationContext context, ParameterFileWriteAction input, CodedOutputStream codedOut) throws SerializationException, IOException {
    ActionOwner owner;
    owner = (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
    context.serialize(owner, codedOut);
    Iterable<Artifact> inputs = (Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
    if (inputs != null) {
      codedOut.writeBoolNoTag(true);
    // The inputs are written as a presence flag, then a nested-set flag, then either the
    // nested-set payload or an int32 count followed by the elements one by one.
    if (inputs instanceof NestedSet) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Artifact> nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
      nestedSetCodec.serialize(context, (NestedSet<Artifact>) inputs, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
      codedOut.writeInt32NoTag(Iterables.size(inputs));
      for (Artifact elt : inputs) {
        context.serialize(elt, codedOut);
      }
    }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Artifact output;
    // The output comes from getOutput instead of a field offset.
    output = (Artifact) input.getOutput();
    context.serialize(output, codedOut);
    CommandLine commandLine;
    commandLine = (CommandLine) UnsafeProvider.getInstance().getObject(input, commandLine_offset);
    // The command line is handed to the context along with the stream, with no presence flag of
    // its own.
    context.serialize(commandLine, codedOut);
    ParameterFileType type;
    type = (ParameterFileType) UnsafeProvider.getInstance().getObject(input, type_offset);
        if (type != null) {
      codedOut.writeBoolNoTag(true);
      // Only the ordinal is stored, so reordering or inserting constants in ParameterFileType
      // changes what already stored data decodes to.
      codedOut.writeInt32NoTag(type.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Charset charset;
    charset = (Charset) UnsafeProvider.getInstance().getObject(input, charset_offset);
            if (charset != null) {
      codedOut.writeBoolNoTag(true);
      // The charset is stored by the name from Charset.name(); for example a UTF-8 charset writes
      // the string "UTF-8".
      StringCodecs.asciiOptimized().serialize(context, charset.name(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  public ParameterFileWriteAction deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    ActionOwner owner_;
    owner_ = (ActionOwner) context.deserialize(codedIn);
    Iterable<Artifact> inputs_ = null;
    // A false presence flag leaves inputs_ null.
    if (codedIn.readBool()) {
      boolean isNestedSet;
      isNestedSet = codedIn.readBool();
      if (isNestedSet) {
        com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<Artifact> nestedSetCodec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<>();
        inputs_ = nestedSetCodec.deserialize(context, codedIn);
      } else {
        ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<>();
        int length = codedIn.readInt32();
        // ImmutableList rejects nulls, so switch to an ArrayList once a null element shows up
        List<Artifact> arrayListInCaseNull = null;
        for (int i = 0; i < length; i++) {
          Artifact elt;
          elt = (Artifact) context.deserialize(codedIn);
          // For inputs [a, null, b], the builder takes a; the null triggers a copy of [a] into an
          // ArrayList, which then receives null and b, and the final list is wrapped as
          // unmodifiable.
          if (elt == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add((Artifact) elt);
          } else {
            arrayListInCaseNull.add((Artifact) elt);
          }
        }
        inputs_ = arrayListInCaseNull == null ? builder.build() : Collections.unmodifiableList(arrayListInCaseNull);
      }
    }
    Artifact output_;
    output_ = (Artifact) context.deserialize(codedIn);
    CommandLine commandLine_;
    commandLine_ = (CommandLine) context.deserialize(codedIn);
    ParameterFileType type_ = null;
    if (codedIn.readBool()) {
      // An ordinal outside the range of ParameterFileType.values() throws
      // ArrayIndexOutOfBoundsException.
      type_ = ParameterFileType.values()[codedIn.readInt32()];
    }
    Charset charset_ = null;
    if (codedIn.readBool()) {
      // Charset.forName turns the stored name back into a Charset, and it throws if the running
      // JVM does not support that name.
      charset_ = Charset.forName((String) StringCodecs.asciiOptimized().deserialize(context, codedIn));
    }
    // type_ and charset_ reach the constructor as null when their presence flags were false.
    return new ParameterFileWriteAction(owner_, inputs_, output_, commandLine_, type_, charset_);
  }
  @Override
  public Class<ParameterFileWriteAction> getEncodedClass() {
    return ParameterFileWriteAction.class;
  }
}
