/*
 * Converts J2ObjcConfiguration to and from a protobuf coded stream through raw field offsets, so
 * none of its private fields needs an accessor. The constructor resolves four offsets once.
 * serialize reads each field through those offsets and writes translation flags, removeDeadCode,
 * experimentalJ2ObjcHeaderMap and deadCodeReport, in that order. deserialize reads them back in
 * the same order and passes them to the four-argument constructor. The translation flags carry a
 * presence bit, a count and a presence bit per element, so a null list and null entries both
 * survive the round trip.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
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
class J2ObjcConfiguration_AutoCodec implements ObjectCodec<J2ObjcConfiguration> {
  /**
   * One memory offset per serialized field, each looked up by field name in the constructor and
   * reused on every serialize call.
   */
  private final long translationFlagsOffset;
  private final long removeDeadCodeOffset;
  private final long experimentalJ2ObjcHeaderMapOffset;
  private final long deadCodeReportOffset;

  J2ObjcConfiguration_AutoCodec() {
    try {
      // Each field has its own try block; the first name that no longer matches a declared field
      // aborts construction with IllegalStateException.
      translationFlagsOffset = UnsafeProvider.getInstance().objectFieldOffset(J2ObjcConfiguration.class.getDeclaredField("translationFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      removeDeadCodeOffset = UnsafeProvider.getInstance().objectFieldOffset(J2ObjcConfiguration.class.getDeclaredField("removeDeadCode"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      experimentalJ2ObjcHeaderMapOffset = UnsafeProvider.getInstance().objectFieldOffset(J2ObjcConfiguration.class.getDeclaredField("experimentalJ2ObjcHeaderMap"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      deadCodeReportOffset = UnsafeProvider.getInstance().objectFieldOffset(J2ObjcConfiguration.class.getDeclaredField("deadCodeReport"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, J2ObjcConfiguration input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The list is read by offset with an unchecked cast, so its declared type must stay compatible
    // with List of String.
    List<String> translationFlags = (List<String>) UnsafeProvider.getInstance().getObject(input, translationFlagsOffset);
    if (translationFlags != null) {
      codedOut.writeBoolNoTag(true);
      // The count goes before the elements so deserialize knows how many per-element presence bits
      // and strings to read.
      codedOut.writeInt32NoTag(Iterables.size(translationFlags));
      for (String element : translationFlags) {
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
    // Primitive boolean fields are read with getBoolean and written bare, with no presence bit,
    // since they cannot be null.
    boolean removeDeadCode = UnsafeProvider.getInstance().getBoolean(input, removeDeadCodeOffset);
    codedOut.writeBoolNoTag(removeDeadCode);
    boolean experimentalJ2ObjcHeaderMap = UnsafeProvider.getInstance().getBoolean(input, experimentalJ2ObjcHeaderMapOffset);
    codedOut.writeBoolNoTag(experimentalJ2ObjcHeaderMap);
    // The Optional is handed to the context, which picks its codec, so this class does not decide
    // its wire form.
    Optional<Label> deadCodeReport = (Optional<Label>) UnsafeProvider.getInstance().getObject(input, deadCodeReportOffset);
    context.serialize(deadCodeReport, codedOut);
  }

  @Override
  public J2ObjcConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    List<String> translationFlags_value = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      ArrayList<String> listWithNulls = null;
      for (int i = 0; i < length; i++) {
        String nextValue = null;
        // A false element bit leaves nextValue null, which triggers the switch to the
        // null-tolerant list below.
        if (codedIn.readBool()) {
          nextValue = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // ImmutableList.Builder rejects nulls, so the entries read so far are copied into an
        // ArrayList on the first null; for example, "-x", null, "-y" gives builder ["-x"], then
        // ArrayList ["-x", null, "-y"].
        if (nextValue == null && listWithNulls == null) {
          listWithNulls = new ArrayList<>(builder.build());
        }
        if (listWithNulls == null) {
          builder.add(nextValue);
        } else {
          listWithNulls.add(nextValue);
        }
      }
      // The result is an ImmutableList when no entry was null, otherwise an unmodifiable view over
      // the ArrayList.
      translationFlags_value = listWithNulls == null ? builder.build() : Collections.unmodifiableList(listWithNulls);
    }
    // The two booleans and then the Optional are read in write order; swapping them would feed the
    // wrong values to the constructor.
    boolean removeDeadCode_value = codedIn.readBool();
    boolean experimentalJ2ObjcHeaderMap_value = codedIn.readBool();
    Optional<Label> deadCodeReport_value = (Optional<Label>) context.deserialize(codedIn);
    // The arguments follow the constructor's parameter order, which differs from no other order
    // here: flags, removeDeadCode, header map flag, report.
    return new J2ObjcConfiguration(
      translationFlags_value,
      removeDeadCode_value,
      experimentalJ2ObjcHeaderMap_value,
      deadCodeReport_value);
  }

  @Override
  public Class<J2ObjcConfiguration> getEncodedClass() {
    return J2ObjcConfiguration.class;
  }
}
