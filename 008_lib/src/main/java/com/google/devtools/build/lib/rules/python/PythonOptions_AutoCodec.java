/*
 * Encodes PythonOptions by reading and assigning its fields directly, without offsets. Three
 * nullable enums are each written as a presence flag plus an ordinal, followed by one plain
 * boolean. deserialize reads them in the same order, creates an instance with the no-argument
 * constructor, and assigns the four values.
 */
package com.google.devtools.build.lib.rules.python;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.common.options.TriState;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class PythonOptions_AutoCodec implements ObjectCodec<PythonOptions> {
  @Override
  public void serialize(
      SerializationContext context, PythonOptions input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Example: a null buildPythonZip writes only a false byte, and deserialize then leaves the
    // local as null.
    if (input.buildPythonZip != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.buildPythonZip.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.forcePython != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.forcePython.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.hostForcePython != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.hostForcePython.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // This is a primitive, so it has no presence flag, and it must remain last to match the read
    // order.
    codedOut.writeBoolNoTag(input.buildTransitiveRunfilesTrees);
  }
  @Override
  public PythonOptions deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    TriState buildPythonZip = null;
    if (codedIn.readBool()) {
      buildPythonZip = TriState.values()[codedIn.readInt32()];
    }
    PythonVersion forcePython = null;
    if (codedIn.readBool()) {
      // forcePython and hostForcePython share the PythonVersion ordinal table, so both depend on
      // that enum's constant order.
      forcePython = PythonVersion.values()[codedIn.readInt32()];
    }
    PythonVersion hostForcePython = null;
    if (codedIn.readBool()) {
      hostForcePython = PythonVersion.values()[codedIn.readInt32()];
    }
    boolean buildTransitiveRunfilesTrees = codedIn.readBool();
    // Any field of PythonOptions not assigned below keeps whatever value the no-argument
    // constructor gives it, so it does not survive a round trip.
    PythonOptions deserializationResult = new PythonOptions();
    deserializationResult.buildPythonZip = buildPythonZip;
    deserializationResult.forcePython = forcePython;
    deserializationResult.hostForcePython = hostForcePython;
    deserializationResult.buildTransitiveRunfilesTrees = buildTransitiveRunfilesTrees;
    return deserializationResult;
  }
  @Override
  public Class<PythonOptions> getEncodedClass() {
    return PythonOptions.class;
  }
}
