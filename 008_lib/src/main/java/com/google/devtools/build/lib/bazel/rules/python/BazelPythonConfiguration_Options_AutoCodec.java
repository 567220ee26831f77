/*
 * Writes and reads BazelPythonConfiguration.Options in a fixed order: python2Path, python3Path,
 * pythonTop, pythonPath, then experimentalPythonImportAllRepositories. Each String field is
 * preceded by a boolean presence flag and encoded with the ASCII-optimized string codec. The Label
 * goes through the context, and the boolean is written raw. deserialize reads the same sequence
 * into locals, then assigns them to a new Options made with its no-argument constructor, so both
 * methods must change together when a field is added or reordered.
 */
package com.google.devtools.build.lib.bazel.rules.python;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// Implementation of {@link ObjectCodec} for {@link BazelPythonConfiguration.Options}.
class BazelPythonConfiguration_Options_AutoCodec
    implements ObjectCodec<BazelPythonConfiguration.Options> {

  @Override
  public void serialize(
      SerializationContext context, BazelPythonConfiguration.Options input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // For python2Path null and python3Path "x", the stream holds false, then true followed by the
    // encoded "x"; a null string costs only the flag.
    if (input.python2Path != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.python2Path, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.python3Path != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.python3Path, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // No presence flag is written here; any null handling for pythonTop is up to the context's
    // Label codec.
    context.serialize(input.pythonTop, codedOut);
    if (input.pythonPath != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.pythonPath, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The primitive comes last and needs no flag because it cannot be null.
    codedOut.writeBoolNoTag(input.experimentalPythonImportAllRepositories);
  }

  @Override
  public BazelPythonConfiguration.Options deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The local stays null when the flag reads false, restoring a null field exactly.
    String python2Path = null;
    if (codedIn.readBool()) {
      python2Path = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String python3Path = null;
    if (codedIn.readBool()) {
      python3Path = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Label pythonTop = (Label) context.deserialize(codedIn);
    String pythonPath = null;
    if (codedIn.readBool()) {
      pythonPath = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    boolean experimentalPythonImportAllRepositories = codedIn.readBool();
    // All reads finish before the object is created, so a failing read throws before any Options
    // exists.
    BazelPythonConfiguration.Options deserializationResult = new BazelPythonConfiguration.Options();
    deserializationResult.python2Path = python2Path;
    deserializationResult.python3Path = python3Path;
    deserializationResult.pythonTop = pythonTop;
    deserializationResult.pythonPath = pythonPath;
    deserializationResult.experimentalPythonImportAllRepositories =
        experimentalPythonImportAllRepositories;
    return deserializationResult;
  }

  @Override
  public Class<BazelPythonConfiguration.Options> getEncodedClass() {
    return BazelPythonConfiguration.Options.class;
  }
}
