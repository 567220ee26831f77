/*
 * Converts ObjcConfiguration objects to and from a protobuf-coded byte stream for Skyframe
 * serialization. The constructor looks up the memory offsets of 25 declared fields of
 * ObjcConfiguration. serialize uses those offsets to read each field straight from the instance
 * and writes the values in a fixed order. deserialize reads the values back in exactly that order
 * and passes them to ObjcConfiguration's 25-argument constructor. The two methods share no runtime
 * state beyond the offsets, but they share the wire format, so any change to the order or encoding
 * of one field must be made in both methods.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.analysis.config.CompilationMode;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.rules.apple.DottedVersion;
import com.google.devtools.build.lib.rules.cpp.HeaderDiscovery;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// Instantiation of @AutoCodec
class ObjcConfiguration_AutoCodec implements ObjectCodec<ObjcConfiguration> {
  /**
   * Each _offset field holds the raw offset of one ObjcConfiguration field, used by serialize with
   * getObject, getBoolean or getInt. The offsets are final and computed once per codec instance,
   * so a codec built against one shape of ObjcConfiguration must not be used with another.
   */
  private final long iosSimulatorVersion_offset;
  private final long iosSimulatorDevice_offset;
  private final long watchosSimulatorVersion_offset;
  private final long watchosSimulatorDevice_offset;
  private final long tvosSimulatorVersion_offset;
  private final long tvosSimulatorDevice_offset;
  private final long generateDsym_offset;
  private final long generateLinkmap_offset;
  private final long runMemleaks_offset;
  private final long copts_offset;
  private final long compilationMode_offset;
  private final long fastbuildOptions_offset;
  private final long enableBinaryStripping_offset;
  private final long moduleMapsEnabled_offset;
  private final long signingCertName_offset;
  private final long debugWithGlibcxx_offset;
  private final long extraEntitlements_offset;
  private final long deviceDebugEntitlements_offset;
  private final long enableAppleBinaryNativeProtos_offset;
  private final long dotdPruningPlan_offset;
  private final long experimentalHeaderThinning_offset;
  private final long objcHeaderThinningPartitionSize_offset;
  private final long objcHeaderScannerTool_offset;
  private final long appleSdk_offset;
  private final long strictObjcModuleMaps_offset;
  /**
   * Resolves every offset by field name. getDeclaredField sees only fields declared directly on
   * ObjcConfiguration, not inherited ones, so each name here must match a field of that class
   * exactly.
   */
  ObjcConfiguration_AutoCodec() {
    {
      try {
        this.iosSimulatorVersion_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("iosSimulatorVersion"));
      } catch (NoSuchFieldException e) {
        // The constructor declares no checked exceptions, so a missing field is rethrown unchecked
        // and codec construction fails at once instead of producing a codec with an unset offset.
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.iosSimulatorDevice_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("iosSimulatorDevice"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.watchosSimulatorVersion_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("watchosSimulatorVersion"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.watchosSimulatorDevice_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("watchosSimulatorDevice"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.tvosSimulatorVersion_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("tvosSimulatorVersion"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.tvosSimulatorDevice_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("tvosSimulatorDevice"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.generateDsym_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("generateDsym"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.generateLinkmap_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("generateLinkmap"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.runMemleaks_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("runMemleaks"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.copts_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("copts"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.compilationMode_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("compilationMode"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.fastbuildOptions_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("fastbuildOptions"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.enableBinaryStripping_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("enableBinaryStripping"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.moduleMapsEnabled_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("moduleMapsEnabled"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.signingCertName_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("signingCertName"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.debugWithGlibcxx_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("debugWithGlibcxx"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.extraEntitlements_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("extraEntitlements"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.deviceDebugEntitlements_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("deviceDebugEntitlements"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.enableAppleBinaryNativeProtos_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("enableAppleBinaryNativeProtos"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.dotdPruningPlan_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("dotdPruningPlan"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.experimentalHeaderThinning_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("experimentalHeaderThinning"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.objcHeaderThinningPartitionSize_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("objcHeaderThinningPartitionSize"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.objcHeaderScannerTool_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("objcHeaderScannerTool"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        this.appleSdk_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("appleSdk"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
    {
      try {
        // This is the last of the 25 lookups; the lookup order here does not matter, only the read
        // and write order in serialize and deserialize does.
        this.strictObjcModuleMaps_offset = UnsafeProvider.getInstance().objectFieldOffset(ObjcConfiguration.class.getDeclaredField("strictObjcModuleMaps"));
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Writes fields in the order the deserialize method reads them, reading each one by offset
   * rather than through accessors. Nullable object fields get a leading presence boolean, while
   * primitive fields are written bare.
   */
  @Override
  public void serialize(SerializationContext context, ObjcConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // No presence flag is written for DottedVersion, so encoding it, including a null value, is
    // left entirely to context.serialize, which must be mirrored by context.deserialize on the
    // read side.
    DottedVersion unsafe_iosSimulatorVersion =  (DottedVersion) (DottedVersion) UnsafeProvider.getInstance().getObject(input, this.iosSimulatorVersion_offset);
    context.serialize(unsafe_iosSimulatorVersion, codedOut);
    // Nullable strings use a one-boolean prefix: a null device writes a single false, while a
    // value such as "iPhone 8" writes true followed by the ASCII-optimized string encoding.
    String unsafe_iosSimulatorDevice =  (String) (String) UnsafeProvider.getInstance().getObject(input, this.iosSimulatorDevice_offset);
    if (unsafe_iosSimulatorDevice != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_iosSimulatorDevice, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    DottedVersion unsafe_watchosSimulatorVersion =  (DottedVersion) (DottedVersion) UnsafeProvider.getInstance().getObject(input, this.watchosSimulatorVersion_offset);
    context.serialize(unsafe_watchosSimulatorVersion, codedOut);
    String unsafe_watchosSimulatorDevice =  (String) (String) UnsafeProvider.getInstance().getObject(input, this.watchosSimulatorDevice_offset);
    if (unsafe_watchosSimulatorDevice != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_watchosSimulatorDevice, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    DottedVersion unsafe_tvosSimulatorVersion =  (DottedVersion) (DottedVersion) UnsafeProvider.getInstance().getObject(input, this.tvosSimulatorVersion_offset);
    context.serialize(unsafe_tvosSimulatorVersion, codedOut);
    String unsafe_tvosSimulatorDevice =  (String) (String) UnsafeProvider.getInstance().getObject(input, this.tvosSimulatorDevice_offset);
    if (unsafe_tvosSimulatorDevice != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_tvosSimulatorDevice, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Booleans have no null case, so each is written as one bare protobuf bool with no flag;
    // deserialize must read exactly one bool per field in the same position.
    boolean unsafe_generateDsym =  (boolean) UnsafeProvider.getInstance().getBoolean(input, this.generateDsym_offset);
    codedOut.writeBoolNoTag(unsafe_generateDsym);
    boolean unsafe_generateLinkmap =  (boolean) UnsafeProvider.getInstance().getBoolean(input, this.generateLinkmap_offset);
    codedOut.writeBoolNoTag(unsafe_generateLinkmap);
    boolean unsafe_runMemleaks =  (boolean) UnsafeProvider.getInstance().getBoolean(input, this.runMemleaks_offset);
    codedOut.writeBoolNoTag(unsafe_runMemleaks);
    // Lists encode as a presence flag, then the element count as an int32, then a flag-plus-string
    // pair per element. For example, ["-O2", "-g"] writes true, 2, true, "-O2", true, "-g", and a
    // null list writes only false.
    ImmutableList<String> unsafe_copts =  (ImmutableList<String>) (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, this.copts_offset);
    if (unsafe_copts != null) {
      codedOut.writeBoolNoTag(true);
      // The count is written before the elements so that deserialize knows how many
      // flag-plus-string pairs to read.
      codedOut.writeInt32NoTag(Iterables.size(unsafe_copts));
      for (String unsafe_copts_elt : unsafe_copts) {
        if (unsafe_copts_elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, unsafe_copts_elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }

      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Enums are stored by ordinal, not by name, so reordering or inserting CompilationMode
    // constants changes how previously written bytes decode.
    CompilationMode unsafe_compilationMode =  (CompilationMode) (CompilationMode) UnsafeProvider.getInstance().getObject(input, this.compilationMode_offset);
    if (unsafe_compilationMode != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_compilationMode.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Same list scheme as copts: flag, int32 count, then a flagged string per element.
    ImmutableList<String> unsafe_fastbuildOptions =  (ImmutableList<String>) (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, this.fastbuildOptions_offset);
    if (unsafe_fastbuildOptions != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(unsafe_fastbuildOptions));
      for (String unsafe_fastbuildOptions_elt : unsafe_fastbuildOptions) {
        if (unsafe_fastbuildOptions_elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, unsafe_fastbuildOptions_elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }

      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // Two bare booleans in a row. Swapping their order here without swapping the reads would
    // silently exchange the two values.
    boolean unsafe_enableBinaryStripping =  (boolean) UnsafeProvider.getInstance().getBoolean(input, this.enableBinaryStripping_offset);
    codedOut.writeBoolNoTag(unsafe_enableBinaryStripping);
    boolean unsafe_moduleMapsEnabled =  (boolean) UnsafeProvider.getInstance().getBoolean(input, this.moduleMapsEnabled_offset);
    codedOut.writeBoolNoTag(unsafe_moduleMapsEnabled);
    // The certificate name uses the same nullable-string scheme as the simulator device fields.
    String unsafe_signingCertName =  (String) (String) UnsafeProvider.getInstance().getObject(input, this.signingCertName_offset);
    if (unsafe_signingCertName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, unsafe_signingCertName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    boolean unsafe_debugWithGlibcxx =  (boolean) UnsafeProvider.getInstance().getBoolean(input, this.debugWithGlibcxx_offset);
    codedOut.writeBoolNoTag(unsafe_debugWithGlibcxx);
    // Labels, like DottedVersion, are handed to the context with no local presence flag.
    Label unsafe_extraEntitlements =  (Label) (Label) UnsafeProvider.getInstance().getObject(input, this.extraEntitlements_offset);
    context.serialize(unsafe_extraEntitlements, codedOut);
    boolean unsafe_deviceDebugEntitlements =  (boolean) UnsafeProvider.getInstance().getBoolean(input, this.deviceDebugEntitlements_offset);
    codedOut.writeBoolNoTag(unsafe_deviceDebugEntitlements);
    boolean unsafe_enableAppleBinaryNativeProtos =  (boolean) UnsafeProvider.getInstance().getBoolean(input, this.enableAppleBinaryNativeProtos_offset);
    codedOut.writeBoolNoTag(unsafe_enableAppleBinaryNativeProtos);
    // Encoded by ordinal like compilationMode, so the order of DotdPruningMode constants is part
    // of the format.
    HeaderDiscovery.DotdPruningMode unsafe_dotdPruningPlan =  (HeaderDiscovery.DotdPruningMode) (HeaderDiscovery.DotdPruningMode) UnsafeProvider.getInstance().getObject(input, this.dotdPruningPlan_offset);
    if (unsafe_dotdPruningPlan != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(unsafe_dotdPruningPlan.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }

    boolean unsafe_experimentalHeaderThinning =  (boolean) UnsafeProvider.getInstance().getBoolean(input, this.experimentalHeaderThinning_offset);
    codedOut.writeBoolNoTag(unsafe_experimentalHeaderThinning);
    // writeInt32NoTag writes a varint, so small non-negative partition sizes take one or two
    // bytes, while a negative value is sign-extended to ten bytes.
    int unsafe_objcHeaderThinningPartitionSize =  (int) UnsafeProvider.getInstance().getInt(input, this.objcHeaderThinningPartitionSize_offset);
    codedOut.writeInt32NoTag(unsafe_objcHeaderThinningPartitionSize);
    // The header scanner tool and the SDK are both Labels encoded through the context, one right
    // after the other.
    Label unsafe_objcHeaderScannerTool =  (Label) (Label) UnsafeProvider.getInstance().getObject(input, this.objcHeaderScannerTool_offset);
    context.serialize(unsafe_objcHeaderScannerTool, codedOut);
    Label unsafe_appleSdk =  (Label) (Label) UnsafeProvider.getInstance().getObject(input, this.appleSdk_offset);
    context.serialize(unsafe_appleSdk, codedOut);
    // This is the final field written, so deserialize must read strictStrictObjcModuleMaps last,
    // immediately before constructing the result.
    boolean unsafe_strictObjcModuleMaps =  (boolean) UnsafeProvider.getInstance().getBoolean(input, this.strictObjcModuleMaps_offset);
    codedOut.writeBoolNoTag(unsafe_strictObjcModuleMaps);
  }

  /**
   * Reads every field into locals in serialize's order, then builds the result through
   * ObjcConfiguration's constructor instead of writing fields by offset, so the offsets are only
   * ever used for reading.
   */
  @Override
  public ObjcConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The cast checks that the context produced a DottedVersion. If the stream is out of step with
    // serialize, the cast can throw ClassCastException or the following reads can misinterpret
    // bytes.
    DottedVersion arg_iosSimulatorVersion__ = (DottedVersion) context.deserialize(codedIn);
    // The variable stays null when the presence flag is false, which mirrors the single false
    // written for a null string.
    String arg_iosSimulatorDevice__ = null;
    if (codedIn.readBool()) {
      arg_iosSimulatorDevice__ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    DottedVersion arg_watchosSimulatorVersion__ = (DottedVersion) context.deserialize(codedIn);
    String arg_watchosSimulatorDevice__ = null;
    if (codedIn.readBool()) {
      arg_watchosSimulatorDevice__ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    DottedVersion arg_tvosSimulatorVersion__ = (DottedVersion) context.deserialize(codedIn);
    String arg_tvosSimulatorDevice__ = null;
    if (codedIn.readBool()) {
      arg_tvosSimulatorDevice__ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    boolean arg_generateDsym__ = (boolean) codedIn.readBool();
    boolean arg_generateLinkmap__ = (boolean) codedIn.readBool();
    boolean arg_runMemleaks__ = (boolean) codedIn.readBool();
    // The builder is created only when the list flag is true. A list written as null decodes to
    // null, while a written empty list decodes to an empty ImmutableList, so the two cases stay
    // distinct.
    ImmutableList.Builder<String> builderFor_0_arg_copts__ = null;
    ImmutableList<String> arg_copts__ = null;
    if (codedIn.readBool()) {
      builderFor_0_arg_copts__ = new ImmutableList.Builder<String>();
      // The length comes from the stream. A count of 0 yields an empty list, and the loop body
      // then runs exactly that many times, each iteration consuming one flag and, if set, one
      // string.
      int listLength = codedIn.readInt32();
      for (int i = 0; i < listLength; i++) {
        String subArg_0_arg_copts__ = null;
        if (codedIn.readBool()) {
          subArg_0_arg_copts__ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }

        // Elements are appended in stream order, so the rebuilt list keeps the order serialize
        // iterated in.
        builderFor_0_arg_copts__.add(subArg_0_arg_copts__);
      }

      // The list is built only after all listLength elements have been read, leaving the stream
      // positioned at the compilation mode flag.
      arg_copts__ = builderFor_0_arg_copts__.build();
    }

    CompilationMode arg_compilationMode__ = null;
    if (codedIn.readBool()) {
      // The ordinal indexes values() directly. For example, with three constants an ordinal of 3
      // or a negative value throws ArrayIndexOutOfBoundsException rather than returning null.
      arg_compilationMode__ = CompilationMode.values()[codedIn.readInt32()];
    }

    // Decodes fastbuildOptions with the same null-versus-empty rules as copts.
    ImmutableList.Builder<String> builderFor_0_arg_fastbuildOptions__ = null;
    ImmutableList<String> arg_fastbuildOptions__ = null;
    if (codedIn.readBool()) {
      builderFor_0_arg_fastbuildOptions__ = new ImmutableList.Builder<String>();
      int listLength = codedIn.readInt32();
      for (int i = 0; i < listLength; i++) {
        String subArg_0_arg_fastbuildOptions__ = null;
        if (codedIn.readBool()) {
          subArg_0_arg_fastbuildOptions__ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }

        builderFor_0_arg_fastbuildOptions__.add(subArg_0_arg_fastbuildOptions__);
      }

      // The list is assigned only inside the flag branch, so an absent list reaches the
      // constructor as null.
      arg_fastbuildOptions__ = builderFor_0_arg_fastbuildOptions__.build();
    }

    // Bare booleans are read with no flag, matching the two bare writes in serialize.
    boolean arg_enableBinaryStripping__ = (boolean) codedIn.readBool();
    boolean arg_moduleMapsEnabled__ = (boolean) codedIn.readBool();
    // This read mirrors the nullable signing certificate write.
    String arg_signingCertName__ = null;
    if (codedIn.readBool()) {
      arg_signingCertName__ = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }

    boolean arg_debugWithGlibcxx__ = (boolean) codedIn.readBool();
    // This read must pair with the context.serialize call for extraEntitlements so that any
    // object-level encoding the context uses stays in sync.
    Label arg_extraEntitlements__ = (Label) context.deserialize(codedIn);
    boolean arg_deviceDebugEntitlements__ = (boolean) codedIn.readBool();
    // The two booleans deviceDebugEntitlements and enableAppleBinaryNativeProtos follow the
    // entitlements label, in the same order they were written.
    boolean arg_enableAppleBinaryNativeProtos__ = (boolean) codedIn.readBool();
    HeaderDiscovery.DotdPruningMode arg_dotdPruningPlan__ = null;
    if (codedIn.readBool()) {
      // An absent flag leaves the pruning mode null. A present flag indexes
      // DotdPruningMode.values() by the stored ordinal, with the same out-of-range behavior as
      // compilationMode.
      arg_dotdPruningPlan__ = HeaderDiscovery.DotdPruningMode.values()[codedIn.readInt32()];
    }

    boolean arg_experimentalHeaderThinning__ = (boolean) codedIn.readBool();
    // readInt32 decodes the varint written by writeInt32NoTag, including the ten-byte form used
    // for negative values.
    int arg_objcHeaderThinningPartitionSize__ = (int) codedIn.readInt32();
    Label arg_objcHeaderScannerTool__ = (Label) context.deserialize(codedIn);
    // The SDK label is read after the header scanner tool label, matching the write order; the two
    // share a type, so swapping them would not fail at runtime.
    Label arg_appleSdk__ = (Label) context.deserialize(codedIn);
    // This is the last read, and it consumes exactly the bytes serialize produced for one
    // ObjcConfiguration.
    boolean arg_strictObjcModuleMaps__ = (boolean) codedIn.readBool();
    // Arguments are passed positionally. Many neighbors share a type (booleans, Strings, Labels,
    // string lists), so a misordered argument would compile and silently assign a value to the
    // wrong field; this order must match the constructor's parameter list.
    ObjcConfiguration result =  new ObjcConfiguration(arg_iosSimulatorVersion__, arg_iosSimulatorDevice__, arg_watchosSimulatorVersion__, arg_watchosSimulatorDevice__, arg_tvosSimulatorVersion__, arg_tvosSimulatorDevice__, arg_generateDsym__, arg_generateLinkmap__, arg_runMemleaks__, arg_copts__, arg_compilationMode__, arg_fastbuildOptions__, arg_enableBinaryStripping__, arg_moduleMapsEnabled__, arg_signingCertName__, arg_debugWithGlibcxx__, arg_extraEntitlements__, arg_deviceDebugEntitlements__, arg_enableAppleBinaryNativeProtos__, arg_dotdPruningPlan__, arg_experimentalHeaderThinning__, arg_objcHeaderThinningPartitionSize__, arg_objcHeaderScannerTool__, arg_appleSdk__, arg_strictObjcModuleMaps__);
    return result;
  }

  /**
   * Reports the exact class this codec handles, which is the same class whose fields the
   * constructor resolves offsets for.
   */
  @Override
  public Class<ObjcConfiguration> getEncodedClass() {
    return ObjcConfiguration.class;
  }

}
