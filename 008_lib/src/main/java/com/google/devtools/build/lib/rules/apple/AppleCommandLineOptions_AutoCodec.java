/*
 * Converts AppleCommandLineOptions to a byte stream and back by reading and assigning its fields
 * directly, in one fixed sequence shared by serialize and deserialize. Primitive booleans are
 * written bare, while strings, enums and string lists each carry a presence flag. DottedVersion
 * and Label fields are handed to the serialization context. deserialize gathers every value into
 * locals first, then creates an instance with the no-argument constructor and assigns each field.
 * Nothing in the stream names a field, so adding, removing or moving one needs the same change at
 * the same position in both methods.
 */
package com.google.devtools.build.lib.rules.apple;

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

class AppleCommandLineOptions_AutoCodec implements ObjectCodec<AppleCommandLineOptions> {

  @Override
  public void serialize(
      SerializationContext context, AppleCommandLineOptions input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Primitive booleans cannot be null, so they are written with no presence flag and read back
    // with a single readBool.
    codedOut.writeBoolNoTag(input.mandatoryMinimumVersion);
    codedOut.writeBoolNoTag(input.objcProviderFromLinked);
    // A nullable string is a true flag followed by the ASCII-optimized string encoding, or a lone
    // false flag for null.
    if (input.xcodeVersion != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.xcodeVersion, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Version and Label fields are delegated to the context with no presence flag written here, so
    // the matching context.deserialize calls must sit at the same positions in deserialize.
    context.serialize(input.iosSdkVersion, codedOut);
    context.serialize(input.watchOsSdkVersion, codedOut);
    context.serialize(input.tvOsSdkVersion, codedOut);
    context.serialize(input.macOsSdkVersion, codedOut);
    context.serialize(input.iosMinimumOs, codedOut);
    context.serialize(input.watchosMinimumOs, codedOut);
    context.serialize(input.tvosMinimumOs, codedOut);
    context.serialize(input.macosMinimumOs, codedOut);
    if (input.iosCpu != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.iosCpu, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    context.serialize(input.appleCrosstoolTop, codedOut);
    // Enums are written as their ordinal behind a presence flag; reordering the constants of
    // PlatformType, ConfigurationDistinguisher or AppleBitcodeMode changes what earlier bytes
    // decode to.
    if (input.applePlatformType != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.applePlatformType.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.appleSplitCpu != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.appleSplitCpu, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.configurationDistinguisher != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.configurationDistinguisher.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Each CPU list is a presence flag, the int32 size, then a flag and string per element, so
    // null elements survive the round trip; for example ["arm64", null] becomes true, 2, true,
    // "arm64", false.
    if (input.iosMultiCpus != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.iosMultiCpus));
      for (String it : input.iosMultiCpus) {
        if (it != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, it, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The watchOS, tvOS and macOS CPU lists below use the same layout as iosMultiCpus.
    if (input.watchosCpus != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.watchosCpus));
      for (String it : input.watchosCpus) {
        if (it != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, it, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.tvosCpus != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.tvosCpus));
      for (String it : input.tvosCpus) {
        if (it != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, it, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.macosCpus != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.macosCpus));
      for (String it : input.macosCpus) {
        if (it != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, it, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Two more context-delegated Labels, read back right after the four CPU lists.
    context.serialize(input.defaultProvisioningProfile, codedOut);
    context.serialize(input.xcodeVersionConfig, codedOut);
    if (input.appleBitcodeMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(input.appleBitcodeMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // These two booleans close the stream, and deserialize reads them last.
    codedOut.writeBoolNoTag(input.enableAppleCrosstoolTransition);
    codedOut.writeBoolNoTag(input.targetUsesAppleCrosstool);
  }

  @Override
  public AppleCommandLineOptions deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads follow the writes in serialize one for one, and values wait in locals until every
    // field has been read.
    boolean mandatoryMinimumVersion_dsz = codedIn.readBool();
    boolean objcProviderFromLinked_dsz = codedIn.readBool();
    String xcodeVersion_dsz = null;
    if (codedIn.readBool()) {
      xcodeVersion_dsz = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Each cast expects the context to return the field's type; any other type fails here with
    // ClassCastException.
    DottedVersion iosSdkVersion_dsz = (DottedVersion) context.deserialize(codedIn);
    DottedVersion watchOsSdkVersion_dsz = (DottedVersion) context.deserialize(codedIn);
    DottedVersion tvOsSdkVersion_dsz = (DottedVersion) context.deserialize(codedIn);
    DottedVersion macOsSdkVersion_dsz = (DottedVersion) context.deserialize(codedIn);
    DottedVersion iosMinimumOs_dsz = (DottedVersion) context.deserialize(codedIn);
    DottedVersion watchosMinimumOs_dsz = (DottedVersion) context.deserialize(codedIn);
    DottedVersion tvosMinimumOs_dsz = (DottedVersion) context.deserialize(codedIn);
    DottedVersion macosMinimumOs_dsz = (DottedVersion) context.deserialize(codedIn);
    String iosCpu_dsz = null;
    if (codedIn.readBool()) {
      iosCpu_dsz = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Label appleCrosstoolTop_dsz = (Label) context.deserialize(codedIn);
    ApplePlatform.PlatformType applePlatformType_dsz = null;
    if (codedIn.readBool()) {
      applePlatformType_dsz = ApplePlatform.PlatformType.values()[codedIn.readInt32()];
    }
    String appleSplitCpu_dsz = null;
    if (codedIn.readBool()) {
      appleSplitCpu_dsz = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    AppleConfiguration.ConfigurationDistinguisher configurationDistinguisher_dsz = null;
    if (codedIn.readBool()) {
      configurationDistinguisher_dsz = AppleConfiguration.ConfigurationDistinguisher.values()[codedIn.readInt32()];
    }
    // Stays null when the presence flag is false, so a null list comes back as null and not as an
    // empty list.
    List<String> iosMultiCpus_dsz = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder_0 = new ImmutableList.Builder<>();
      int count_1 = codedIn.readInt32();
      // Created only when the first null element appears, because the ImmutableList builder
      // rejects nulls; until then elements go into the builder.
      ArrayList<String> list_2 = null;
      for (int i_3 = 0; i_3 < count_1; ++i_3) {
        String value_4 = null;
        if (codedIn.readBool()) {
          value_4 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        // On the first null, the elements gathered so far are copied into the ArrayList, which
        // then takes this element and every later one. Tracing ["x86_64", null, "arm64"]: the
        // builder holds x86_64, the null triggers the copy, and the list ends as [x86_64, null,
        // arm64].
        if (value_4 == null && list_2 == null) {
          list_2 = new ArrayList<>(builder_0.build());
        }
        if (list_2 == null) {
          builder_0.add(value_4);
        } else {
          list_2.add(value_4);
        }
      }
      // With no null element the result is an ImmutableList; with one it is an unmodifiable view
      // over the ArrayList, so callers get a read-only List either way.
      iosMultiCpus_dsz = list_2 == null ? builder_0.build() : Collections.unmodifiableList(list_2);
    }
    // The watchOS, tvOS and macOS lists repeat the iosMultiCpus decoding step for step.
    List<String> watchosCpus_dsz = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder_0 = new ImmutableList.Builder<>();
      int count_1 = codedIn.readInt32();
      ArrayList<String> list_2 = null;
      for (int i_3 = 0; i_3 < count_1; ++i_3) {
        String value_4 = null;
        if (codedIn.readBool()) {
          value_4 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (value_4 == null && list_2 == null) {
          list_2 = new ArrayList<>(builder_0.build());
        }
        if (list_2 == null) {
          builder_0.add(value_4);
        } else {
          list_2.add(value_4);
        }
      }
      watchosCpus_dsz = list_2 == null ? builder_0.build() : Collections.unmodifiableList(list_2);
    }
    List<String> tvosCpus_dsz = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder_0 = new ImmutableList.Builder<>();
      int count_1 = codedIn.readInt32();
      ArrayList<String> list_2 = null;
      for (int i_3 = 0; i_3 < count_1; ++i_3) {
        String value_4 = null;
        if (codedIn.readBool()) {
          value_4 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (value_4 == null && list_2 == null) {
          list_2 = new ArrayList<>(builder_0.build());
        }
        if (list_2 == null) {
          builder_0.add(value_4);
        } else {
          list_2.add(value_4);
        }
      }
      tvosCpus_dsz = list_2 == null ? builder_0.build() : Collections.unmodifiableList(list_2);
    }
    List<String> macosCpus_dsz = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> builder_0 = new ImmutableList.Builder<>();
      int count_1 = codedIn.readInt32();
      ArrayList<String> list_2 = null;
      for (int i_3 = 0; i_3 < count_1; ++i_3) {
        String value_4 = null;
        if (codedIn.readBool()) {
          value_4 = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        if (value_4 == null && list_2 == null) {
          list_2 = new ArrayList<>(builder_0.build());
        }
        if (list_2 == null) {
          builder_0.add(value_4);
        } else {
          list_2.add(value_4);
        }
      }
      macosCpus_dsz = list_2 == null ? builder_0.build() : Collections.unmodifiableList(list_2);
    }
    // These two Labels are read after the four lists, matching where serialize wrote them.
    Label defaultProvisioningProfile_dsz = (Label) context.deserialize(codedIn);
    Label xcodeVersionConfig_dsz = (Label) context.deserialize(codedIn);
    AppleCommandLineOptions.AppleBitcodeMode appleBitcodeMode_dsz = null;
    if (codedIn.readBool()) {
      appleBitcodeMode_dsz = AppleCommandLineOptions.AppleBitcodeMode.values()[codedIn.readInt32()];
    }
    boolean enableAppleCrosstoolTransition_dsz = codedIn.readBool();
    boolean targetUsesAppleCrosstool_dsz = codedIn.readBool();
    // Every field is assigned after construction, so any value the no-argument constructor sets is
    // replaced by the decoded one, null included.
    AppleCommandLineOptions deserializationResult = new AppleCommandLineOptions();
    deserializationResult.mandatoryMinimumVersion = mandatoryMinimumVersion_dsz;
    deserializationResult.objcProviderFromLinked = objcProviderFromLinked_dsz;
    deserializationResult.xcodeVersion = xcodeVersion_dsz;
    deserializationResult.iosSdkVersion = iosSdkVersion_dsz;
    deserializationResult.watchOsSdkVersion = watchOsSdkVersion_dsz;
    deserializationResult.tvOsSdkVersion = tvOsSdkVersion_dsz;
    deserializationResult.macOsSdkVersion = macOsSdkVersion_dsz;
    deserializationResult.iosMinimumOs = iosMinimumOs_dsz;
    deserializationResult.watchosMinimumOs = watchosMinimumOs_dsz;
    deserializationResult.tvosMinimumOs = tvosMinimumOs_dsz;
    deserializationResult.macosMinimumOs = macosMinimumOs_dsz;
    deserializationResult.iosCpu = iosCpu_dsz;
    deserializationResult.appleCrosstoolTop = appleCrosstoolTop_dsz;
    deserializationResult.applePlatformType = applePlatformType_dsz;
    deserializationResult.appleSplitCpu = appleSplitCpu_dsz;
    deserializationResult.configurationDistinguisher = configurationDistinguisher_dsz;
    deserializationResult.iosMultiCpus = iosMultiCpus_dsz;
    deserializationResult.watchosCpus = watchosCpus_dsz;
    deserializationResult.tvosCpus = tvosCpus_dsz;
    deserializationResult.macosCpus = macosCpus_dsz;
    deserializationResult.defaultProvisioningProfile = defaultProvisioningProfile_dsz;
    deserializationResult.xcodeVersionConfig = xcodeVersionConfig_dsz;
    deserializationResult.appleBitcodeMode = appleBitcodeMode_dsz;
    deserializationResult.enableAppleCrosstoolTransition = enableAppleCrosstoolTransition_dsz;
    deserializationResult.targetUsesAppleCrosstool = targetUsesAppleCrosstool_dsz;
    return deserializationResult;
  }

  @Override
  public Class<AppleCommandLineOptions> getEncodedClass() {
    return AppleCommandLineOptions.class;
  }
}
