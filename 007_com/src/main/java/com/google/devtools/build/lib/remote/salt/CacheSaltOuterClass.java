/*
 * Builds and holds the protobuf file descriptor for a CacheSalt message and its nested ScrubSalt
 * message, plus the reflection tables that map each message's fields to accessor names. A first
 * static block checks that the protobuf runtime is compatible before anything else runs. A second
 * one parses the embedded descriptor, looks up the message descriptors by index and builds the
 * accessor tables from them. Callers reach the result through getDescriptor, and the extension
 * registration methods add nothing.
 */
package com.google.devtools.build.lib.remote.salt;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class CacheSaltOuterClass extends GeneratedFile {
  private CacheSaltOuterClass() {
  }
  static {
    // Runs during class loading, so an incompatible protobuf runtime makes loading this class fail
    // before any descriptor is built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "CacheSaltOuterClass");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Delegates to the lite overload, so registering with either registry type has the same empty
    // effect.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tools_protos_CacheSalt_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_tools_protos_CacheSalt_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tools_protos_CacheSalt_ScrubSalt_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_tools_protos_CacheSalt_ScrubSalt_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\"src/main/protobuf/cache_salt.proto\022\014t" +
      "ools.protos\"\222\001\n\tCacheSalt\022 \n\030may_be_exec" +
      "uted_remotely\030\001 \001(\b\022\021\n\tworkspace\030\002 \001(\t\0225" +
      "\n\nscrub_salt\030\003 \001(\0132!.tools.protos.CacheS" +
      "alt.ScrubSalt\032\031\n\tScrubSalt\022\014\n\004salt\030\001 \001(" +
      "\tB-\n)com.google.devtools.build.lib.remot" +
      "e.saltP\001b\006proto3"
    };
    // The descriptor is built from the embedded data with no dependency files, and the lookups
    // below read from it, so this step must come first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Index 0 is the first top-level message, CacheSalt; ScrubSalt is then found as CacheSalt's
    // first nested type.
    internal_static_tools_protos_CacheSalt_descriptor =
      getDescriptor().getMessageType(0);
    // The names must follow the field order of the message; each camel-case name is used to locate
    // the message's accessor methods by reflection.
    internal_static_tools_protos_CacheSalt_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_tools_protos_CacheSalt_descriptor,
        new String[] { "MayBeExecutedRemotely", "Workspace", "ScrubSalt", });
    internal_static_tools_protos_CacheSalt_ScrubSalt_descriptor =
      internal_static_tools_protos_CacheSalt_descriptor.getNestedType(0);
    internal_static_tools_protos_CacheSalt_ScrubSalt_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_tools_protos_CacheSalt_ScrubSalt_descriptor,
        new String[] { "Salt", });
    descriptor.resolveAllFeaturesImmutable();
  }
}
