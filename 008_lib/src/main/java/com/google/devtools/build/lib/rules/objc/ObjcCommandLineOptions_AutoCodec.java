/*
 * Converts ObjcCommandLineOptions to and from a protobuf coded stream by writing and reading its
 * fields one after another in a fixed order. serialize writes each field, and deserialize reads
 * them back in the same order into local variables, then builds a fresh instance and assigns every
 * field. Nullable strings get a presence boolean before them. Each string list is written as a
 * presence flag, an int32 count, and then a presence flag and string for each element.
 * DottedVersion and Label values are passed to the context, and the two methods must stay in step
 * field by field.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.rules.apple.DottedVersion;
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

/**
 * Holds no fields of its own, so all per-call state comes from the context and stream arguments.
 */
class ObjcCommandLineOptions_AutoCodec implements ObjectCodec<ObjcCommandLineOptions> {

  @Override
  public void serialize(
      SerializationContext context, ObjcCommandLineOptions input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Unlike the string fields, this version gets no presence flag here; the context encodes it,
    // and deserialize reads it back with context.deserialize at the same position.
    context.serialize(input.iosSimulatorVersion, codedOut);
    // Presence-flag layout: a present device writes true and then the ASCII-optimized string,
    // while null writes only false; readBool in deserialize consumes that flag first.
    if (input.iosSimulatorDevice != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.iosSimulatorDevice, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    context.serialize(input.watchosSimulatorVersion, codedOut);
    if (input.watchosSimulatorDevice != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.watchosSimulatorDevice, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    context.serialize(input.tvosSimulatorVersion, codedOut);
    if (input.tvosSimulatorDevice != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.tvosSimulatorDevice, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Primitive booleans cannot be null, so they are written bare with no presence flag.
    codedOut.writeBoolNoTag(input.generateLinkmap);
    if (input.copts != null) {
      codedOut.writeBoolNoTag(true);
      // The count goes before the elements so deserialize knows how many to read; Iterables.size
      // walks the iterable unless it is a Collection. For example, copts ["-O2", null] is written
      // as true, 2, true, "-O2", false.
      codedOut.writeInt32NoTag(Iterables.size(input.copts));
      for (String elt : input.copts) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    codedOut.writeBoolNoTag(input.runMemleaks);
    codedOut.writeBoolNoTag(input.enableCcDeps);
    // Same layout as copts: a presence flag, a count, then a flag and string for each element.
    if (input.fastbuildOptions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.fastbuildOptions));
      for (String elt : input.fastbuildOptions) {
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    codedOut.writeBoolNoTag(input.enableModuleMaps);
    codedOut.writeBoolNoTag(input.enableBinaryStripping);
    codedOut.writeBoolNoTag(input.appleGenerateDsym);
    if (input.iosSigningCertName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.iosSigningCertName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    codedOut.writeBoolNoTag(input.debugWithGlibcxx);
    // Labels, like the versions above, are encoded through the context, with no local null guard.
    context.serialize(input.extraEntitlements, codedOut);
    codedOut.writeBoolNoTag(input.deviceDebugEntitlements);
    codedOut.writeBoolNoTag(input.useDotdPruning);
    codedOut.writeBoolNoTag(input.enableAppleBinaryNativeProtos);
    codedOut.writeBoolNoTag(input.experimentalObjcHeaderThinning);
    // Written as a protobuf varint, so small non-negative sizes take few bytes, while a negative
    // value takes ten.
    codedOut.writeInt32NoTag(input.objcHeaderThinningPartitionSize);
    context.serialize(input.objcHeaderScannerTool, codedOut);
    context.serialize(input.appleSdk, codedOut);
    // Last field in the stream; a new field needs a matching write here and read in deserialize at
    // the same position, or every later read is shifted.
    codedOut.writeBoolNoTag(input.strictObjcModuleMaps);
  }

  @Override
  public ObjcCommandLineOptions deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The cast depends on the stream holding a DottedVersion at this position; if the two methods
    // drift out of order, it fails with ClassCastException.
    DottedVersion iosSimulatorVersion = (DottedVersion) context.deserialize(codedIn);
    String iosSimulatorDevice = null;
    // A false flag means nothing follows for this field, and the variable stays null.
    if (codedIn.readBool()) {
      iosSimulatorDevice = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    DottedVersion watchosSimulatorVersion = (DottedVersion) context.deserialize(codedIn);
    String watchosSimulatorDevice = null;
    if (codedIn.readBool()) {
      watchosSimulatorDevice = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    DottedVersion tvosSimulatorVersion = (DottedVersion) context.deserialize(codedIn);
    String tvosSimulatorDevice = null;
    if (codedIn.readBool()) {
      tvosSimulatorDevice = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    boolean generateLinkmap = codedIn.readBool();
    List<String> copts = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder;
      builder = new ImmutableList.Builder<>();
      // Read only after the presence flag is true, matching the count that serialize writes after
      // its own true flag.
      final int length = codedIn.readInt32();
      // ImmutableList rejects nulls, so switch to an ArrayList once a null element shows up.
      ArrayList arrayListInCaseNull = null;
      for (int i = 0; i < length; ++i) {
        String elt = null;
        if (codedIn.readBool()) {
          elt = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // On the first null element, everything built so far is copied into an ArrayList, and
        // every later element goes there instead. For example, ["a", null, "b"]: "a" goes into the
        // builder, the null triggers a copy giving ["a"], and then null and "b" are appended.
        if (elt == null && arrayListInCaseNull == null) {
          arrayListInCaseNull = new ArrayList<>(builder.build());
        }
        if (arrayListInCaseNull == null) {
          builder.add(elt);
        } else {
          arrayListInCaseNull.add(elt);
        }
      }
      // With no nulls the result is an ImmutableList; otherwise it is an unmodifiable wrapper over
      // the ArrayList, so callers cannot modify either form.
      copts =
          (arrayListInCaseNull == null)
              ? builder.build()
              : Collections.unmodifiableList(arrayListInCaseNull);
    }
    boolean runMemleaks = codedIn.readBool();
    boolean enableCcDeps = codedIn.readBool();
    // Decoded the same way as copts, and it stays null when serialize wrote a false presence flag.
    List<String> fastbuildOptions = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder;
      builder = new ImmutableList.Builder<>();
      final int length = codedIn.readInt32();
      // ImmutableList rejects nulls, so switch to an ArrayList once a null element shows up.
      ArrayList arrayListInCaseNull = null;
      for (int i = 0; i < length; ++i) {
        String elt = null;
        if (codedIn.readBool()) {
          elt = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (elt == null && arrayListInCaseNull == null) {
          arrayListInCaseNull = new ArrayList<>(builder.build());
        }
        if (arrayListInCaseNull == null) {
          builder.add(elt);
        } else {
          arrayListInCaseNull.add(elt);
        }
      }
      fastbuildOptions =
          (arrayListInCaseNull == null)
              ? builder.build()
              : Collections.unmodifiableList(arrayListInCaseNull);
    }
    boolean enableModuleMaps = codedIn.readBool();
    boolean enableBinaryStripping = codedIn.readBool();
    boolean appleGenerateDsym = codedIn.readBool();
    String iosSigningCertName = null;
    if (codedIn.readBool()) {
      iosSigningCertName = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    boolean debugWithGlibcxx = codedIn.readBool();
    Label extraEntitlements = (Label) context.deserialize(codedIn);
    boolean deviceDebugEntitlements = codedIn.readBool();
    boolean useDotdPruning = codedIn.readBool();
    boolean enableAppleBinaryNativeProtos = codedIn.readBool();
    boolean experimentalObjcHeaderThinning = codedIn.readBool();
    // Read as int32 to match writeInt32NoTag, in the same position between the header-thinning
    // flag and the scanner tool label.
    int objcHeaderThinningPartitionSize = codedIn.readInt32();
    Label objcHeaderScannerTool = (Label) context.deserialize(codedIn);
    Label appleSdk = (Label) context.deserialize(codedIn);
    boolean strictObjcModuleMaps = codedIn.readBool();
    // The object is created only after every value has been read, so an exception partway through
    // the stream leaves no partly filled instance behind.
    ObjcCommandLineOptions deserializationResult;
    // Uses the no-argument constructor and then assigns fields directly, which needs those fields
    // to be non-final and reachable from this package.
    deserializationResult = new ObjcCommandLineOptions();
    deserializationResult.iosSimulatorVersion = iosSimulatorVersion;
    deserializationResult.iosSimulatorDevice = iosSimulatorDevice;
    deserializationResult.watchosSimulatorVersion = watchosSimulatorVersion;
    deserializationResult.watchosSimulatorDevice = watchosSimulatorDevice;
    deserializationResult.tvosSimulatorVersion = tvosSimulatorVersion;
    deserializationResult.tvosSimulatorDevice = tvosSimulatorDevice;
    deserializationResult.generateLinkmap = generateLinkmap;
    deserializationResult.copts = copts;
    deserializationResult.runMemleaks = runMemleaks;
    deserializationResult.enableCcDeps = enableCcDeps;
    deserializationResult.fastbuildOptions = fastbuildOptions;
    deserializationResult.enableModuleMaps = enableModuleMaps;
    deserializationResult.enableBinaryStripping = enableBinaryStripping;
    deserializationResult.appleGenerateDsym = appleGenerateDsym;
    deserializationResult.iosSigningCertName = iosSigningCertName;
    deserializationResult.debugWithGlibcxx = debugWithGlibcxx;
    deserializationResult.extraEntitlements = extraEntitlements;
    deserializationResult.deviceDebugEntitlements = deviceDebugEntitlements;
    deserializationResult.useDotdPruning = useDotdPruning;
    deserializationResult.enableAppleBinaryNativeProtos = enableAppleBinaryNativeProtos;
    deserializationResult.experimentalObjcHeaderThinning = experimentalObjcHeaderThinning;
    deserializationResult.objcHeaderThinningPartitionSize = objcHeaderThinningPartitionSize;
    deserializationResult.objcHeaderScannerTool = objcHeaderScannerTool;
    deserializationResult.appleSdk = appleSdk;
    deserializationResult.strictObjcModuleMaps = strictObjcModuleMaps;
    return deserializationResult;
  }

  @Override
  public Class<ObjcCommandLineOptions> getEncodedClass() {
    // Reports ObjcCommandLineOptions as the type this codec encodes and decodes.
    return ObjcCommandLineOptions.class;
  }
}
