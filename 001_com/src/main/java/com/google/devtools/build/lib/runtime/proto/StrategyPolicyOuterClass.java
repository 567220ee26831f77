package com.google.devtools.build.lib.runtime.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;

public final class StrategyPolicyOuterClass extends GeneratedFile {
  private StrategyPolicyOuterClass() {}

  static final Descriptors.Descriptor
    internal_static_blaze_strategy_policy_StrategyPolicy_descriptor;
  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_blaze_strategy_policy_StrategyPolicy_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_blaze_strategy_policy_MnemonicPolicy_descriptor;
  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_blaze_strategy_policy_MnemonicPolicy_fieldAccessorTable;

  static final Descriptors.Descriptor
    internal_static_blaze_strategy_policy_StrategiesForMnemonic_descriptor;
  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internal_static_blaze_strategy_policy_StrategiesForMnemonic_fieldAccessorTable;

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      ExtensionRegistry extensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
  }

  private static Descriptors.FileDescriptor descriptor;
  static {
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 4,
      /* suffix= */ "",
      "StrategyPolicyOuterClass");
    String[] descriptorData = {
        "\n\'src/main/protobuf/strategy_policy.proto\u0012\025blaze.strategy_" +
            "policy\"\u00DB\u0001\n\016StrategyPolicy\u0012>\n\u000Fmnemonic_polic" +
            "y\u0018\u0001 \u0001(\u000B2%.blaze.strategy_policy.MnemonicPolic" +
            "y\u0012D\n\u0015dynamic_remote_policy\u0018\u0002 \u0001(\u000B2%.bla" +
            "ze.strategy_policy.MnemonicPolicy\u0012C\n\u0014dynamic_local_polic" +
            "y\u0018\u0003 \u0001(\u000B2%.blaze.strategy_policy.MnemonicPolicy" +
            "\"u\n\016MnemonicPolicy\u0012\u0019\n\u0011default_allowlist\u0018\u0001 \u0003" +
            "(\t\u0012H\n\u0012strategy_allowlist\u0018\u0002 \u0003(\u000B2,.blaze.str" +
            "ategy_policy.StrategiesForMnemonic\";\n\u0015StrategiesForMnemonic" +
            "\u0012\u0010\n\bmnemonic\u0018\u0001 \u0001(\t\u0012\u0010\n\bstrategy\u0018\u0002 \u0003(\tB/\n+" +
            "com.google.devtools.build.lib.runtime.protoP\u0001"
    };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    internal_static_blaze_strategy_policy_StrategyPolicy_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_blaze_strategy_policy_StrategyPolicy_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_blaze_strategy_policy_StrategyPolicy_descriptor,
        new String[] { "MnemonicPolicy", "DynamicRemotePolicy", "DynamicLocalPolicy", });
    internal_static_blaze_strategy_policy_MnemonicPolicy_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_blaze_strategy_policy_MnemonicPolicy_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_blaze_strategy_policy_MnemonicPolicy_descriptor,
        new String[] { "DefaultAllowlist", "StrategyAllowlist", });
    internal_static_blaze_strategy_policy_StrategiesForMnemonic_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_blaze_strategy_policy_StrategiesForMnemonic_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_blaze_strategy_policy_StrategiesForMnemonic_descriptor,
        new String[] { "Mnemonic", "Strategy", });
    descriptor.resolveAllFeaturesImmutable();
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
