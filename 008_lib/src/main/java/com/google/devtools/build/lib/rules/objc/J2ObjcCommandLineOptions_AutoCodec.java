/*
 * Converts J2ObjcCommandLineOptions to and from a protobuf coded stream by reading and assigning
 * its fields directly, with no raw offsets. Fields go out in a fixed order: translation flags,
 * removeDeadCode, deadCodeReport, explicitJreDeps, experimentalJ2ObjcHeaderMap. deserialize reads
 * them back in the same order, so changing one side alone misaligns every later field. The result
 * is made with the no-argument constructor and then filled in field by field.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// CHECKSTYLE.OFF: LocalVariableName
// CHECKSTYLE.OFF: ImportOrder
// CHECKSTYLE.OFF: RedundantModifier
class J2ObjcCommandLineOptions_AutoCodec implements ObjectCodec<J2ObjcCommandLineOptions> {
  @Override
  public void serialize(SerializationContext context, J2ObjcCommandLineOptions input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The flag list is written as a presence bit, a count, and then, for each element, its own
    // presence bit followed by the string through the ASCII-optimized string codec when that bit
    // is true.
    if (input.translationFlags != null) {
      codedOut.writeBoolNoTag(true);
      // Iterables.size gives the count that goes before the elements, so the reader knows how many
      // entries to read.
      codedOut.writeInt32NoTag(Iterables.size(input.translationFlags));
      for (String element : input.translationFlags) {
        if (element != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, element, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The booleans are written bare with no presence bit, since primitives cannot be null;
    // deadCodeReport is handed to the context rather than encoded here.
    codedOut.writeBoolNoTag(input.removeDeadCode);
    context.serialize(input.deadCodeReport, codedOut);
    codedOut.writeBoolNoTag(input.explicitJreDeps);
    codedOut.writeBoolNoTag(input.experimentalJ2ObjcHeaderMap);
  }

  @Override
  public J2ObjcCommandLineOptions deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    List<String> translationFlags_value = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      ArrayList<String> listWithNulls = null;
      for (int i = 0; i < length; i++) {
        String nextValue = null;
        // The element's presence bit decides whether a string follows; a false bit leaves the
        // element null.
        if (codedIn.readBool()) {
          nextValue = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // The first null switches from the ImmutableList builder, which rejects nulls, to an
        // ArrayList seeded with the entries read so far; for example, "-a", null gives builder
        // ["-a"], then ArrayList ["-a", null].
        if (nextValue == null && listWithNulls == null) {
          listWithNulls = new ArrayList<>(builder.build());
        }
        if (listWithNulls == null) {
          builder.add(nextValue);
        } else {
          listWithNulls.add(nextValue);
        }
      }
      // With no null entries the result is an ImmutableList; otherwise it is an unmodifiable view
      // of the ArrayList.
      translationFlags_value = listWithNulls == null ? builder.build() : Collections.unmodifiableList(listWithNulls);
    }
    // These reads mirror the write order after the list: boolean, Label, boolean, boolean;
    // swapping any two would assign values to the wrong fields.
    boolean removeDeadCode_value = codedIn.readBool();
    Label deadCodeReport_value = (Label) context.deserialize(codedIn);
    boolean explicitJreDeps_value = codedIn.readBool();
    boolean experimentalJ2ObjcHeaderMap_value = codedIn.readBool();
    // The fields are assigned directly after construction, so each one must be reachable from this
    // package.
    J2ObjcCommandLineOptions deserializationResult = new J2ObjcCommandLineOptions();
    deserializationResult.translationFlags = translationFlags_value;
    deserializationResult.removeDeadCode = removeDeadCode_value;
    deserializationResult.deadCodeReport = deadCodeReport_value;
    deserializationResult.explicitJreDeps = explicitJreDeps_value;
    deserializationResult.experimentalJ2ObjcHeaderMap = experimentalJ2ObjcHeaderMap_value;
    return deserializationResult;
  }

  @Override
  public Class<J2ObjcCommandLineOptions> getEncodedClass() {
    return J2ObjcCommandLineOptions.class;
  }
}
