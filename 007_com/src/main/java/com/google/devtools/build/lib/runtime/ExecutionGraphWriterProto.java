/*
 * Builds and holds the protobuf file descriptor for one message type, ExecutionGraphWriterStats,
 * whose accessors are named BlockedMillis and MaxQueuedBytes. Static initialization first checks
 * the protobuf runtime against this code. It then builds the file descriptor from the serialized
 * descriptor data and looks up the message descriptor and its field accessor table. Last, it
 * resolves features. The private constructor leaves only static members in use.
 */
package com.google.devtools.build.lib.runtime;

public final class ExecutionGraphWriterProto extends com.google.protobuf.GeneratedFile {
  private ExecutionGraphWriterProto() {}
  static {
    // Static blocks run in textual order, so this check happens before the descriptor is built; if
    // it throws, class initialization fails.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 36,
      /* patch= */ 2,
      /* suffix= */ "",
      "ExecutionGraphWriterProto");
  }
  /**
   * The file declares no extensions, so registering with a lite registry adds nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the lite overload above instead of recursing into this method.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_execution_graph_writer_ExecutionGraphWriterStats_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_execution_graph_writer_ExecutionGraphWriterStats_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n.src/main/protobuf/execution_graph_writer.proto\022\026execution_graph_writer\"M\n\031ExecutionGr" +
      "aphWriterStats\022\026\n\016blocked_millis\030\001 \001(\003\022\030\n\020" +
      "max_queued_bytes\030\002 \001(\003B\'\n%com.google.dev" +
      "tools.build.lib.runtimeb\beditionsp\351\007"
    };
    // The empty array means this file depends on no other descriptor files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom( descriptorData,
    new com.google.protobuf.Descriptors.FileDescriptor[] {}
    );
    internal_static_execution_graph_writer_ExecutionGraphWriterStats_descriptor =
      getDescriptor().getMessageType(0);
    // The accessor names must line up, in order, with the message's fields in the descriptor.
    internal_static_execution_graph_writer_ExecutionGraphWriterStats_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_execution_graph_writer_ExecutionGraphWriterStats_descriptor,
        new String[] { "BlockedMillis", "MaxQueuedBytes", });
    // Runs only after the message descriptor and accessor table are set up.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
