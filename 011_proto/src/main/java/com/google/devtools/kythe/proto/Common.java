/*
 * Builds the protocol buffer file descriptor once, when the class is initialized, by parsing an
 * embedded serialized descriptor and linking it against the Timestamp file descriptor. It then
 * takes each message type's Descriptor from that file by position and pairs it with a
 * FieldAccessorTable that lists the message's field names for reflective access. getDescriptor()
 * hands out the built file descriptor, and the static fields are package-private, so only code in
 * this package reads them. Everything is set up inside the static block, so no accessor can see an
 * unassigned field after class initialization finishes.
 */
package com.google.devtools.kythe.proto;

public final class Common {
  /**
   * The private constructor keeps the class from being instantiated; it only holds static state
   * and static methods.
   */
  private Common() {}

  /**
   * Registers nothing: the body is empty, so any registry passed in comes back unchanged.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

  /**
   * The cast sends the call to the ExtensionRegistryLite overload above; without it, overload
   * resolution would pick this same method again and recurse until the stack overflows.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Each message type has a descriptor and accessor-table pair here. All are static final and are
   * assigned exactly once in the static block below, in the same order the message types sit in
   * the file descriptor.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_Fact_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_Fact_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_Point_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_Point_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_Span_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_Span_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_NodeInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_NodeInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_NodeInfo_FactsEntry_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_NodeInfo_FactsEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_Diagnostic_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_Diagnostic_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_ResolvedDiagnostic_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_ResolvedDiagnostic_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_CorpusPath_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_CorpusPath_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_Link_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_Link_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_MarkedSource_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_MarkedSource_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_SymbolInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_SymbolInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_Origin_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_Origin_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_kythe_proto_common_Language_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_kythe_proto_common_Language_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block; once the class has initialized, the
   * result is that one shared instance and is never null.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Not final because it is assigned inside the static block rather than at declaration; it must
   * be set before any getDescriptor() call in that block.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  static {
    // The concatenated literals hold the escaped bytes of the serialized file descriptor. The
    // message positions and field-name lists used further down depend on this data, so the two
    // must change together.
    String[] descriptorData = {
      "\n\030kythe/proto/common.proto\022\022kythe.proto."
          + "common\032\037google/protobuf/timestamp.proto\""
          + "#\n\004Fact\022\014\n\004name\030\001 \001(\t\022\r\n\005value\030\002 \001(\014\"H\n"
          + "\005Point\022\023\n\013byte_offset\030\001 \001(\005\022\023\n\013line_numb"
          + "er\030\002 \001(\005\022\025\n\rcolumn_offset\030\003 \001(\005\"X\n\004Span\022"
          + "(\n\005start\030\001 \001(\0132\031.kythe.proto.common.Poin"
          + "t\022&\n\003end\030\002 \001(\0132\031.kythe.proto.common.Poin"
          + "t\"\222\001\n\010NodeInfo\0226\n\005facts\030\002 \003(\0132\'.kythe.p"
          + "roto.common.NodeInfo.FactsEntry\022\022\n\ndefin"
          + "ition\030\005 \001(\t\032,\n\nFactsEntry\022\013\n\003key\030\001 \001(\t\022\r"
          + "\n\005value\030\002 \001(\014:\0028\001J\004\010\001\020\002R\006ticket\"k\n\nDiagn"
          + "ostic\022&\n\004span\030\001 \001(\0132\030.kythe.proto.common"
          + ".Span\022\017\n\007message\030\002 \001(\t\022\017\n\007details\030\003 \001(\t"
          + "\022\023\n\013context_url\030\004 \001(\t\"}\n\022ResolvedDiagnost"
          + "ic\0223\n\013corpus_path\030\001 \001(\0132\036.kythe.proto.com"
          + "mon.CorpusPath\0222\n\ndiagnostic\030\002 \001(\0132\036.kyt"
          + "he.proto.common.Diagnostic\"8\n\nCorpusPath"
          + "\022\016\n\006corpus\030\001 \001(\t\022\014\n\004root\030\002 \001(\t\022\014\n\004path\030\003"
          + " \001(\t\"&\n\004Link\022\022\n\ndefinition\030\003 \003(\tJ\004\010\001\020\002J"
          + "\004\010\002\020\003\"\375\003\n\014MarkedSource\0223\n\004kind\030\001 \001(\0162%."
          + "kythe.proto.common.MarkedSource.Kind\022\020\n\b"
          + "pre_text\030\002 \001(\t\022/\n\005child\030\003 \003(\0132 .kythe.pro"
          + "to.common.MarkedSource\022\027\n\017post_child_tex"
          + "t\030\004 \001(\t\022\021\n\tpost_text\030\005 \001(\t\022\024\n\flookup_ind"
          + "ex\030\006 \001(\r\022\036\n\026default_children_count\030\007 \001(\r"
          + "\022\034\n\024add_final_list_token\030\n \001(\010\022&\n\004link\030"
          + "\013 \003(\0132\030.kythe.proto.common.Link\"\314\001\n\004Kind"
          + "\022\007\n\003BOX\020\000\022\010\n\004TYPE\020\001\022\r\n\tPARAMETER\020\002\022\016\n\nI"
          + "DENTIFIER\020\003\022\013\n\007CONTEXT\020\004\022\017\n\013INITIALIZER\020"
          + "\005\022\035\n\031PARAMETER_LOOKUP_BY_PARAM\020\006\022\023\n\017LOOK"
          + "UP_BY_PARAM\020\007\022+\n\'PARAMETER_LOOKUP_BY_PAR"
          + "AM_WITH_DEFAULTS\020\010\022\023\n\017LOOKUP_BY_TYPED\020\t\""
          + "7\n\nSymbolInfo\022\021\n\tbase_name\030\001 \001(\t\022\026\n\016qual"
          + "ified_name\030\002 \001(\t\"r\n\006Origin\022\016\n\006corpus\030\001 \001"
          + "(\t\022\020\n\010revision\030\002 \001(\t\0224\n\020commit_timestamp"
          + "\030\003 \001(\0132\032.google.protobuf.Timestamp\022\020\n\bla"
          + "nguage\030\004 \003(\t\"\242\001\n\010Language\022\014\n\004name\030\001 \001(\t\022"
          + "5\n\007support\030\002 \001(\0162$.kythe.proto.common.La"
          + "nguage.Support\022\030\n\020analyzer_version\030\003 \003(\t"
          + "\"7\n\007Support\022\013\n\007UNKNOWN\020\000\022\020\n\014EXPERIMENTAL"
          + "\020\001\022\r\n\tSUPPORTED\020\002B4\n\037com.google.devtools."
          + "kythe.protoP\001Z\017common_go_protob\006proto3"
    };
    // Parses the descriptor data and resolves its references against the dependency array; the
    // Timestamp descriptor has to be supplied here for linking to succeed. If parsing or linking
    // throws, the exception leaves the static block and the class fails to initialize.
    descriptor =
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
              com.google.protobuf.TimestampProto.getDescriptor(),
            });
    // getMessageTypes() lists top-level messages in declaration order, so position 0 is Fact and
    // position 11, the last one used below, is Language.
    internal_static_kythe_proto_common_Fact_descriptor = getDescriptor().getMessageTypes().get(0);
    // The camel-case names "Name" and "Value" are used to find accessors such as getName and
    // getValue by reflection. Their order and spelling must match the fields in the descriptor.
    internal_static_kythe_proto_common_Fact_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_Fact_descriptor,
            new String[] {
              "Name", "Value",
            });
    // Point is at position 1, and its table names three accessors, ByteOffset, LineNumber and
    // ColumnOffset.
    internal_static_kythe_proto_common_Point_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_kythe_proto_common_Point_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_Point_descriptor,
            new String[] {
              "ByteOffset", "LineNumber", "ColumnOffset",
            });
    // Span is at position 2; its Start and End accessors refer to fields defined in the descriptor
    // data.
    internal_static_kythe_proto_common_Span_descriptor = getDescriptor().getMessageTypes().get(2);
    internal_static_kythe_proto_common_Span_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_Span_descriptor,
            new String[] {
              "Start", "End",
            });
    // NodeInfo is at position 3. The nested FactsEntry type below is reached through this
    // descriptor, so NodeInfo has to be resolved first.
    internal_static_kythe_proto_common_NodeInfo_descriptor =
        getDescriptor().getMessageTypes().get(3);
    internal_static_kythe_proto_common_NodeInfo_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_NodeInfo_descriptor,
            new String[] {
              "Facts", "Definition",
            });
    // FactsEntry is looked up in NodeInfo's nested types, not in the file's top-level list, so its
    // position 0 counts only within NodeInfo. It does not shift the top-level positions:
    // Diagnostic still follows at 4.
    internal_static_kythe_proto_common_NodeInfo_FactsEntry_descriptor =
        internal_static_kythe_proto_common_NodeInfo_descriptor.getNestedTypes().get(0);
    // The entry exposes only Key and Value accessors, the pair shape of an entry in the Facts
    // collection named in NodeInfo's table.
    internal_static_kythe_proto_common_NodeInfo_FactsEntry_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_NodeInfo_FactsEntry_descriptor,
            new String[] {
              "Key", "Value",
            });
    // Diagnostic is at position 4; its table has four accessor names, from Span through
    // ContextUrl.
    internal_static_kythe_proto_common_Diagnostic_descriptor =
        getDescriptor().getMessageTypes().get(4);
    internal_static_kythe_proto_common_Diagnostic_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_Diagnostic_descriptor,
            new String[] {
              "Span", "Message", "Details", "ContextUrl",
            });
    // ResolvedDiagnostic is at position 5; its two accessors, CorpusPath and Diagnostic, share
    // names with the message types at positions 6 and 4.
    internal_static_kythe_proto_common_ResolvedDiagnostic_descriptor =
        getDescriptor().getMessageTypes().get(5);
    internal_static_kythe_proto_common_ResolvedDiagnostic_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_ResolvedDiagnostic_descriptor,
            new String[] {
              "CorpusPath", "Diagnostic",
            });
    // CorpusPath is at position 6, with Corpus, Root and Path accessors.
    internal_static_kythe_proto_common_CorpusPath_descriptor =
        getDescriptor().getMessageTypes().get(6);
    internal_static_kythe_proto_common_CorpusPath_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_CorpusPath_descriptor,
            new String[] {
              "Corpus", "Root", "Path",
            });
    // Link is at position 7 and has a single accessor name, Definition.
    internal_static_kythe_proto_common_Link_descriptor = getDescriptor().getMessageTypes().get(7);
    internal_static_kythe_proto_common_Link_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_Link_descriptor,
            new String[] {
              "Definition",
            });
    // MarkedSource is at position 8. Its accessor list is the longest in the file, at nine names.
    internal_static_kythe_proto_common_MarkedSource_descriptor =
        getDescriptor().getMessageTypes().get(8);
    // The nine names must follow the descriptor's field order one for one. Inserting a name out of
    // place would pair accessors with the wrong fields.
    internal_static_kythe_proto_common_MarkedSource_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_MarkedSource_descriptor,
            new String[] {
              "Kind",
              "PreText",
              "Child",
              "PostChildText",
              "PostText",
              "LookupIndex",
              "DefaultChildrenCount",
              "AddFinalListToken",
              "Link",
            });
    // SymbolInfo is at position 9, with BaseName and QualifiedName accessors.
    internal_static_kythe_proto_common_SymbolInfo_descriptor =
        getDescriptor().getMessageTypes().get(9);
    internal_static_kythe_proto_common_SymbolInfo_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_SymbolInfo_descriptor,
            new String[] {
              "BaseName", "QualifiedName",
            });
    // Origin is at position 10. Its CommitTimestamp accessor is why the Timestamp dependency has
    // to be linked above.
    internal_static_kythe_proto_common_Origin_descriptor =
        getDescriptor().getMessageTypes().get(10);
    internal_static_kythe_proto_common_Origin_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_Origin_descriptor,
            new String[] {
              "Corpus", "Revision", "CommitTimestamp", "Language",
            });
    // Language is at position 11, the last top-level message looked up; a message type added after
    // it in the data would appear at position 12.
    internal_static_kythe_proto_common_Language_descriptor =
        getDescriptor().getMessageTypes().get(11);
    // Support is one of three accessor names here, alongside Name and AnalyzerVersion.
    internal_static_kythe_proto_common_Language_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_kythe_proto_common_Language_descriptor,
            new String[] {
              "Name", "Support", "AnalyzerVersion",
            });
    // Calls the Timestamp descriptor accessor again, which keeps that class initialized alongside
    // this one; the returned value is discarded.
    com.google.protobuf.TimestampProto.getDescriptor();
  }
}
