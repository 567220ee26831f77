package com.google.devtools.build.lib.runtime.commands.proto;

/** A protobuf format for emitting all the flags that can be passed to build. */
public final class BazelFlagsProto extends com.google.protobuf.GeneratedFile {
  /**
   * Private because this outer type only holds the nested message types and the shared descriptor
   * state; it is never instantiated.
   */
  private BazelFlagsProto() {}
  static {
    // Runs when the class loads and throws if the protobuf runtime on the classpath cannot serve
    // code built against version 4.33.4, so a mismatch fails early instead of at first use.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 4,
      /* suffix= */ "",
      "BazelFlagsProto");
  }
  /**
   * This schema declares no extensions, so there is nothing to register; the method exists so
   * callers can treat every proto outer class the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is a subtype of the lite one, so delegating keeps a single, empty
    // registration path.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by FlagInfo and its Builder, so code can take either without forcing a
   * build.
   */
  public interface FlagInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:bazel_flags.FlagInfo)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <pre>
     *   Name of flag
     * </pre>
     *
     * <code>required string name = 1;</code>
     * @return Whether the name field is set.
     */
    boolean hasName();
    /**
     * <pre>
     *   Name of flag
     * </pre>
     *
     * <code>required string name = 1;</code>
     * @return The name.
     */
    java.lang.String getName();
    /**
     * <pre>
     *   Name of flag
     * </pre>
     *
     * <code>required string name = 1;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <pre>
     *   Boolean flags can have both a flag and a no-flag suffix variant
     * </pre>
     *
     * <code>optional bool has_negative_flag = 2 [default = false];</code>
     * @return Whether the hasNegativeFlag field is set.
     */
    boolean hasHasNegativeFlag();
    /**
     * <pre>
     *   Boolean flags can have both a flag and a no-flag suffix variant
     * </pre>
     *
     * <code>optional bool has_negative_flag = 2 [default = false];</code>
     * @return The hasNegativeFlag.
     */
    boolean getHasNegativeFlag();

    /**
     * <pre>
     *   Documentation for the flag
     * </pre>
     *
     * <code>optional string documentation = 3;</code>
     * @return Whether the documentation field is set.
     */
    boolean hasDocumentation();
    /**
     * <pre>
     *   Documentation for the flag
     * </pre>
     *
     * <code>optional string documentation = 3;</code>
     * @return The documentation.
     */
    java.lang.String getDocumentation();
    /**
     * <pre>
     *   Documentation for the flag
     * </pre>
     *
     * <code>optional string documentation = 3;</code>
     * @return The bytes for documentation.
     */
    com.google.protobuf.ByteString
        getDocumentationBytes();

    /**
     * <pre>
     *   Commands the flag can be passed to
     * </pre>
     *
     * <code>repeated string commands = 4;</code>
     * @return A list containing the commands.
     */
    java.util.List<java.lang.String>
        getCommandsList();
    /**
     * <pre>
     *   Commands the flag can be passed to
     * </pre>
     *
     * <code>repeated string commands = 4;</code>
     * @return The count of commands.
     */
    int getCommandsCount();
    /**
     * <pre>
     *   Commands the flag can be passed to
     * </pre>
     *
     * <code>repeated string commands = 4;</code>
     * @param index The index of the element to return.
     * @return The commands at the given index.
     */
    java.lang.String getCommands(int index);
    /**
     * <pre>
     *   Commands the flag can be passed to
     * </pre>
     *
     * <code>repeated string commands = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the commands at the given index.
     */
    com.google.protobuf.ByteString
        getCommandsBytes(int index);

    /**
     * <pre>
     *   Short form of the flag
     * </pre>
     *
     * <code>optional string abbreviation = 5;</code>
     * @return Whether the abbreviation field is set.
     */
    boolean hasAbbreviation();
    /**
     * <pre>
     *   Short form of the flag
     * </pre>
     *
     * <code>optional string abbreviation = 5;</code>
     * @return The abbreviation.
     */
    java.lang.String getAbbreviation();
    /**
     * <pre>
     *   Short form of the flag
     * </pre>
     *
     * <code>optional string abbreviation = 5;</code>
     * @return The bytes for abbreviation.
     */
    com.google.protobuf.ByteString
        getAbbreviationBytes();

    /**
     * <pre>
     *   The flag may be specified mulitple times, values appended.
     * </pre>
     *
     * <code>optional bool allows_multiple = 6 [default = false];</code>
     * @return Whether the allowsMultiple field is set.
     */
    boolean hasAllowsMultiple();
    /**
     * <pre>
     *   The flag may be specified mulitple times, values appended.
     * </pre>
     *
     * <code>optional bool allows_multiple = 6 [default = false];</code>
     * @return The allowsMultiple.
     */
    boolean getAllowsMultiple();

    /**
     * <pre>
     *   List of effect tagged
     * </pre>
     *
     * <code>repeated string effect_tags = 7;</code>
     * @return A list containing the effectTags.
     */
    java.util.List<java.lang.String>
        getEffectTagsList();
    /**
     * <pre>
     *   List of effect tagged
     * </pre>
     *
     * <code>repeated string effect_tags = 7;</code>
     * @return The count of effectTags.
     */
    int getEffectTagsCount();
    /**
     * <pre>
     *   List of effect tagged
     * </pre>
     *
     * <code>repeated string effect_tags = 7;</code>
     * @param index The index of the element to return.
     * @return The effectTags at the given index.
     */
    java.lang.String getEffectTags(int index);
    /**
     * <pre>
     *   List of effect tagged
     * </pre>
     *
     * <code>repeated string effect_tags = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the effectTags at the given index.
     */
    com.google.protobuf.ByteString
        getEffectTagsBytes(int index);

    /**
     * <pre>
     *   List of metadata tags
     * </pre>
     *
     * <code>repeated string metadata_tags = 8;</code>
     * @return A list containing the metadataTags.
     */
    java.util.List<java.lang.String>
        getMetadataTagsList();
    /**
     * <pre>
     *   List of metadata tags
     * </pre>
     *
     * <code>repeated string metadata_tags = 8;</code>
     * @return The count of metadataTags.
     */
    int getMetadataTagsCount();
    /**
     * <pre>
     *   List of metadata tags
     * </pre>
     *
     * <code>repeated string metadata_tags = 8;</code>
     * @param index The index of the element to return.
     * @return The metadataTags at the given index.
     */
    java.lang.String getMetadataTags(int index);
    /**
     * <pre>
     *   List of metadata tags
     * </pre>
     *
     * <code>repeated string metadata_tags = 8;</code>
     * @param index The index of the value to return.
     * @return The bytes of the metadataTags at the given index.
     */
    com.google.protobuf.ByteString
        getMetadataTagsBytes(int index);

    /**
     * <pre>
     *   What category the Bazel documentation shouts this flag under
     * </pre>
     *
     * <code>optional string documentation_category = 9;</code>
     * @return Whether the documentationCategory field is set.
     */
    boolean hasDocumentationCategory();
    /**
     * <pre>
     *   What category the Bazel documentation shouts this flag under
     * </pre>
     *
     * <code>optional string documentation_category = 9;</code>
     * @return The documentationCategory.
     */
    java.lang.String getDocumentationCategory();
    /**
     * <pre>
     *   What category the Bazel documentation shouts this flag under
     * </pre>
     *
     * <code>optional string documentation_category = 9;</code>
     * @return The bytes for documentationCategory.
     */
    com.google.protobuf.ByteString
        getDocumentationCategoryBytes();

    /**
     * <pre>
     *   True if the flag requires a value
     * </pre>
     *
     * <code>optional bool requires_value = 10;</code>
     * @return Whether the requiresValue field is set.
     */
    boolean hasRequiresValue();
    /**
     * <pre>
     *   True if the flag requires a value
     * </pre>
     *
     * <code>optional bool requires_value = 10;</code>
     * @return The requiresValue.
     */
    boolean getRequiresValue();

    /**
     * <pre>
     *   The default value for the flag (text format of what for example
     *   you'd specify on command line)
     * </pre>
     *
     * <code>optional string default_value = 13;</code>
     * @return Whether the defaultValue field is set.
     */
    boolean hasDefaultValue();
    /**
     * <pre>
     *   The default value for the flag (text format of what for example
     *   you'd specify on command line)
     * </pre>
     *
     * <code>optional string default_value = 13;</code>
     * @return The defaultValue.
     */
    java.lang.String getDefaultValue();
    /**
     * <pre>
     *   The default value for the flag (text format of what for example
     *   you'd specify on command line)
     * </pre>
     *
     * <code>optional string default_value = 13;</code>
     * @return The bytes for defaultValue.
     */
    com.google.protobuf.ByteString
        getDefaultValueBytes();

    /**
     * <pre>
     *   The old name of a flag, if any and it is deprecated, if set.
     * </pre>
     *
     * <code>optional string old_name = 11;</code>
     * @return Whether the oldName field is set.
     */
    boolean hasOldName();
    /**
     * <pre>
     *   The old name of a flag, if any and it is deprecated, if set.
     * </pre>
     *
     * <code>optional string old_name = 11;</code>
     * @return The oldName.
     */
    java.lang.String getOldName();
    /**
     * <pre>
     *   The old name of a flag, if any and it is deprecated, if set.
     * </pre>
     *
     * <code>optional string old_name = 11;</code>
     * @return The bytes for oldName.
     */
    com.google.protobuf.ByteString
        getOldNameBytes();

    /**
     * <pre>
     *   Deprecation warning for the flag
     * </pre>
     *
     * <code>optional string deprecation_warning = 12;</code>
     * @return Whether the deprecationWarning field is set.
     */
    boolean hasDeprecationWarning();
    /**
     * <pre>
     *   Deprecation warning for the flag
     * </pre>
     *
     * <code>optional string deprecation_warning = 12;</code>
     * @return The deprecationWarning.
     */
    java.lang.String getDeprecationWarning();
    /**
     * <pre>
     *   Deprecation warning for the flag
     * </pre>
     *
     * <code>optional string deprecation_warning = 12;</code>
     * @return The bytes for deprecationWarning.
     */
    com.google.protobuf.ByteString
        getDeprecationWarningBytes();

    /**
     * <pre>
     *   What the flag expands to
     * </pre>
     *
     * <code>repeated string option_expansions = 14;</code>
     * @return A list containing the optionExpansions.
     */
    java.util.List<java.lang.String>
        getOptionExpansionsList();
    /**
     * <pre>
     *   What the flag expands to
     * </pre>
     *
     * <code>repeated string option_expansions = 14;</code>
     * @return The count of optionExpansions.
     */
    int getOptionExpansionsCount();
    /**
     * <pre>
     *   What the flag expands to
     * </pre>
     *
     * <code>repeated string option_expansions = 14;</code>
     * @param index The index of the element to return.
     * @return The optionExpansions at the given index.
     */
    java.lang.String getOptionExpansions(int index);
    /**
     * <pre>
     *   What the flag expands to
     * </pre>
     *
     * <code>repeated string option_expansions = 14;</code>
     * @param index The index of the value to return.
     * @return The bytes of the optionExpansions at the given index.
     */
    com.google.protobuf.ByteString
        getOptionExpansionsBytes(int index);

    /**
     * <pre>
     *   Set if the flag is an enum (or all enum) and the converter type
     * </pre>
     *
     * <code>optional string type_converter = 15;</code>
     * @return Whether the typeConverter field is set.
     */
    boolean hasTypeConverter();
    /**
     * <pre>
     *   Set if the flag is an enum (or all enum) and the converter type
     * </pre>
     *
     * <code>optional string type_converter = 15;</code>
     * @return The typeConverter.
     */
    java.lang.String getTypeConverter();
    /**
     * <pre>
     *   Set if the flag is an enum (or all enum) and the converter type
     * </pre>
     *
     * <code>optional string type_converter = 15;</code>
     * @return The bytes for typeConverter.
     */
    com.google.protobuf.ByteString
        getTypeConverterBytes();

    /**
     * <pre>
     *   List of values that can be used, if all are enum tokens.
     * </pre>
     *
     * <code>repeated string enum_values = 16;</code>
     * @return A list containing the enumValues.
     */
    java.util.List<java.lang.String>
        getEnumValuesList();
    /**
     * <pre>
     *   List of values that can be used, if all are enum tokens.
     * </pre>
     *
     * <code>repeated string enum_values = 16;</code>
     * @return The count of enumValues.
     */
    int getEnumValuesCount();
    /**
     * <pre>
     *   List of values that can be used, if all are enum tokens.
     * </pre>
     *
     * <code>repeated string enum_values = 16;</code>
     * @param index The index of the element to return.
     * @return The enumValues at the given index.
     */
    java.lang.String getEnumValues(int index);
    /**
     * <pre>
     *   List of values that can be used, if all are enum tokens.
     * </pre>
     *
     * <code>repeated string enum_values = 16;</code>
     * @param index The index of the value to return.
     * @return The bytes of the enumValues at the given index.
     */
    com.google.protobuf.ByteString
        getEnumValuesBytes(int index);
  }
  /**
   * <pre>
   *   Information about a single flag
   * </pre>
   *
   * Protobuf type {@code bazel_flags.FlagInfo}
   */
  public  static final class FlagInfo extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:bazel_flags.FlagInfo)
      FlagInfoOrBuilder {
  /**
   * Serialization of these messages goes through the protobuf wire format, not Java field layout,
   * so the version id stays fixed.
   */
  private static final long serialVersionUID = 0L;
    static {
      // The same runtime check is repeated per message class, so loading a nested class directly
      // still validates the runtime.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 4,
        /* suffix= */ "",
        "FlagInfo");
    }
    // Use FlagInfo.newBuilder() to construct.
    private FlagInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Copies unknown fields and parent wiring from the builder; the field values are copied
      // afterwards in buildPartial0.
      super(builder);
    }
    /**
     * Used only for the default instance: every string is empty, every list is the shared empty
     * list, and no presence bit is set.
     */
    private FlagInfo() {
      name_ = "";
      documentation_ = "";
      commands_ = com.google.protobuf.LazyStringArrayList.emptyList();
      abbreviation_ = "";
      effectTags_ = com.google.protobuf.LazyStringArrayList.emptyList();
      metadataTags_ = com.google.protobuf.LazyStringArrayList.emptyList();
      documentationCategory_ = "";
      defaultValue_ = "";
      oldName_ = "";
      deprecationWarning_ = "";
      optionExpansions_ = com.google.protobuf.LazyStringArrayList.emptyList();
      typeConverter_ = "";
      enumValues_ = com.google.protobuf.LazyStringArrayList.emptyList();
    }

    /**
     * Points at the first message type in the file descriptor; if the schema reordered its
     * messages, the index used in the static block below would have to follow.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return BazelFlagsProto.internal_static_bazel_flags_FlagInfo_descriptor;
    }

    /**
     * The accessor table backs reflection-based access; it is filled in lazily, the first time it
     * is asked for.
     */
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BazelFlagsProto.internal_static_bazel_flags_FlagInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BazelFlagsProto.FlagInfo.class, BazelFlagsProto.FlagInfo.Builder.class);
    }

    /**
     * Presence bits for the eleven singular fields only. Repeated fields carry no bit here; their
     * presence is just a non-empty list. The message bit order follows the singular fields in
     * declaration order, so it differs from the Builder's bits.
     */
    private int bitField0_;
    /**
     * Field numbers must never change or be reused; they are what the wire format stores.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The getters swap between the two forms on demand, and
     * the field is volatile so a cached form written by one thread is fully visible to others.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object name_ = "";
    /**
     * <pre>
     *   Name of flag
     * </pre>
     *
     * <code>required string name = 1;</code>
     * @return Whether the name field is set.
     */
    @java.lang.Override
    public boolean hasName() {
      // Presence is tracked apart from the value, so an explicitly set empty name still counts as
      // set.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *   Name of flag
     * </pre>
     *
     * <code>required string name = 1;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      // Reads the field once into a local so a concurrent swap between String and ByteString
      // cannot change the type mid-check.
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Decoding happens on every call while the bytes are held; the result is cached only when
        // the bytes are valid UTF-8.
        java.lang.String s = bs.toStringUtf8();
        // Bytes that are not valid UTF-8 stay as bytes, so reserializing keeps them exactly as
        // received instead of writing the lossy decoded text.
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *   Name of flag
     * </pre>
     *
     * <code>required string name = 1;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      // The reverse cache: the String is encoded once and the ByteString is kept, which makes
      // repeated serialization cheap.
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        // Replacing the String with its bytes is harmless because getName can always decode it
        // back, and these bytes came from a Java String.
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Bools are stored as plain fields; presence comes from bit 0x2, so false-and-set and unset
     * are told apart only by hasHasNegativeFlag.
     */
    public static final int HAS_NEGATIVE_FLAG_FIELD_NUMBER = 2;
    /**
     * The schema default is false, so an unset field reads as false.
     */
    private boolean hasNegativeFlag_ = false;
    /**
     * <pre>
     *   Boolean flags can have both a flag and a no-flag suffix variant
     * </pre>
     *
     * <code>optional bool has_negative_flag = 2 [default = false];</code>
     * @return Whether the hasNegativeFlag field is set.
     */
    @java.lang.Override
    public boolean hasHasNegativeFlag() {
      // Bit 0x2 in the message; the Builder uses the same bit for this field.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     *   Boolean flags can have both a flag and a no-flag suffix variant
     * </pre>
     *
     * <code>optional bool has_negative_flag = 2 [default = false];</code>
     * @return The hasNegativeFlag.
     */
    @java.lang.Override
    public boolean getHasNegativeFlag() {
      // Returns false when unset; check hasHasNegativeFlag to tell unset from an explicit false.
      return hasNegativeFlag_;
    }

    /**
     * Field 3, stored the same lazy way as name.
     */
    public static final int DOCUMENTATION_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile java.lang.Object documentation_ = "";
    /**
     * <pre>
     *   Documentation for the flag
     * </pre>
     *
     * <code>optional string documentation = 3;</code>
     * @return Whether the documentation field is set.
     */
    @java.lang.Override
    public boolean hasDocumentation() {
      // Bit 0x4 in the message; the Builder uses the same bit for this field.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     *   Documentation for the flag
     * </pre>
     *
     * <code>optional string documentation = 3;</code>
     * @return The documentation.
     */
    @java.lang.Override
    public java.lang.String getDocumentation() {
      // Same String/ByteString caching as getName.
      java.lang.Object ref = documentation_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Invalid UTF-8 stays as bytes so the original bytes survive a round trip.
        if (bs.isValidUtf8()) {
          documentation_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *   Documentation for the flag
     * </pre>
     *
     * <code>optional string documentation = 3;</code>
     * @return The bytes for documentation.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDocumentationBytes() {
      // Encodes once and keeps the bytes for later serialization.
      java.lang.Object ref = documentation_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        documentation_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Repeated field: it has no presence bit in the message; an empty list means absent.
     */
    public static final int COMMANDS_FIELD_NUMBER = 4;
    /**
     * The list holds Strings and ByteStrings mixed and converts each element on access.
     */
    @SuppressWarnings("serial")
    private com.google.protobuf.LazyStringArrayList commands_ =
        com.google.protobuf.LazyStringArrayList.emptyList();
    /**
     * <pre>
     *   Commands the flag can be passed to
     * </pre>
     *
     * <code>repeated string commands = 4;</code>
     * @return A list containing the commands.
     */
    public com.google.protobuf.ProtocolStringList
        getCommandsList() {
      // The list is immutable once it belongs to a built message, so handing it out directly
      // cannot change this message.
      return commands_;
    }
    /**
     * <pre>
     *   Commands the flag can be passed to
     * </pre>
     *
     * <code>repeated string commands = 4;</code>
     * @return The count of commands.
     */
    public int getCommandsCount() {
      // Zero for an unset field; there is no separate presence check for repeated fields.
      return commands_.size();
    }
    /**
     * <pre>
     *   Commands the flag can be passed to
     * </pre>
     *
     * <code>repeated string commands = 4;</code>
     * @param index The index of the element to return.
     * @return The commands at the given index.
     */
    public java.lang.String getCommands(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
      return commands_.get(index);
    }
    /**
     * <pre>
     *   Commands the flag can be passed to
     * </pre>
     *
     * <code>repeated string commands = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the commands at the given index.
     */
    public com.google.protobuf.ByteString
        getCommandsBytes(int index) {
      // Returns the element as UTF-8 bytes without changing what the list stores.
      return commands_.getByteString(index);
    }

    /**
     * Field 5. The message stores its presence in bit 0x8, but the Builder uses 0x10, because the
     * Builder also gives commands a bit.
     */
    public static final int ABBREVIATION_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private volatile java.lang.Object abbreviation_ = "";
    /**
     * <pre>
     *   Short form of the flag
     * </pre>
     *
     * <code>optional string abbreviation = 5;</code>
     * @return Whether the abbreviation field is set.
     */
    @java.lang.Override
    public boolean hasAbbreviation() {
      // Message bit 0x8; Builder bit 0x10. buildPartial0 maps one to the other.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     *   Short form of the flag
     * </pre>
     *
     * <code>optional string abbreviation = 5;</code>
     * @return The abbreviation.
     */
    @java.lang.Override
    public java.lang.String getAbbreviation() {
      // Same String/ByteString caching as getName.
      java.lang.Object ref = abbreviation_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String.
        if (bs.isValidUtf8()) {
          abbreviation_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *   Short form of the flag
     * </pre>
     *
     * <code>optional string abbreviation = 5;</code>
     * @return The bytes for abbreviation.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAbbreviationBytes() {
      // Encodes once and keeps the bytes.
      java.lang.Object ref = abbreviation_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        abbreviation_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 6. Message bit 0x10, Builder bit 0x20.
     */
    public static final int ALLOWS_MULTIPLE_FIELD_NUMBER = 6;
    /**
     * The schema default is false.
     */
    private boolean allowsMultiple_ = false;
    /**
     * <pre>
     *   The flag may be specified mulitple times, values appended.
     * </pre>
     *
     * <code>optional bool allows_multiple = 6 [default = false];</code>
     * @return Whether the allowsMultiple field is set.
     */
    @java.lang.Override
    public boolean hasAllowsMultiple() {
      // Message bit 0x10; the Builder holds the same flag in 0x20.
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     *   The flag may be specified mulitple times, values appended.
     * </pre>
     *
     * <code>optional bool allows_multiple = 6 [default = false];</code>
     * @return The allowsMultiple.
     */
    @java.lang.Override
    public boolean getAllowsMultiple() {
      // Returns false when unset.
      return allowsMultiple_;
    }

    /**
     * Repeated field 7; an empty list means absent.
     */
    public static final int EFFECT_TAGS_FIELD_NUMBER = 7;
    @SuppressWarnings("serial")
    private com.google.protobuf.LazyStringArrayList effectTags_ =
        com.google.protobuf.LazyStringArrayList.emptyList();
    /**
     * <pre>
     *   List of effect tagged
     * </pre>
     *
     * <code>repeated string effect_tags = 7;</code>
     * @return A list containing the effectTags.
     */
    public com.google.protobuf.ProtocolStringList
        getEffectTagsList() {
      // Immutable in a built message, so it is returned as is.
      return effectTags_;
    }
    /**
     * <pre>
     *   List of effect tagged
     * </pre>
     *
     * <code>repeated string effect_tags = 7;</code>
     * @return The count of effectTags.
     */
    public int getEffectTagsCount() {
      // Zero when no tags are present.
      return effectTags_.size();
    }
    /**
     * <pre>
     *   List of effect tagged
     * </pre>
     *
     * <code>repeated string effect_tags = 7;</code>
     * @param index The index of the element to return.
     * @return The effectTags at the given index.
     */
    public java.lang.String getEffectTags(int index) {
      // The index must be within 0 to count minus 1.
      return effectTags_.get(index);
    }
    /**
     * <pre>
     *   List of effect tagged
     * </pre>
     *
     * <code>repeated string effect_tags = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the effectTags at the given index.
     */
    public com.google.protobuf.ByteString
        getEffectTagsBytes(int index) {
      // Returns the element as UTF-8 bytes.
      return effectTags_.getByteString(index);
    }

    /**
     * Repeated field 8; an empty list means absent.
     */
    public static final int METADATA_TAGS_FIELD_NUMBER = 8;
    @SuppressWarnings("serial")
    private com.google.protobuf.LazyStringArrayList metadataTags_ =
        com.google.protobuf.LazyStringArrayList.emptyList();
    /**
     * <pre>
     *   List of metadata tags
     * </pre>
     *
     * <code>repeated string metadata_tags = 8;</code>
     * @return A list containing the metadataTags.
     */
    public com.google.protobuf.ProtocolStringList
        getMetadataTagsList() {
      // Immutable in a built message.
      return metadataTags_;
    }
    /**
     * <pre>
     *   List of metadata tags
     * </pre>
     *
     * <code>repeated string metadata_tags = 8;</code>
     * @return The count of metadataTags.
     */
    public int getMetadataTagsCount() {
      // Zero when no tags are present.
      return metadataTags_.size();
    }
    /**
     * <pre>
     *   List of metadata tags
     * </pre>
     *
     * <code>repeated string metadata_tags = 8;</code>
     * @param index The index of the element to return.
     * @return The metadataTags at the given index.
     */
    public java.lang.String getMetadataTags(int index) {
      // The index must be within 0 to count minus 1.
      return metadataTags_.get(index);
    }
    /**
     * <pre>
     *   List of metadata tags
     * </pre>
     *
     * <code>repeated string metadata_tags = 8;</code>
     * @param index The index of the value to return.
     * @return The bytes of the metadataTags at the given index.
     */
    public com.google.protobuf.ByteString
        getMetadataTagsBytes(int index) {
      // Returns the element as UTF-8 bytes.
      return metadataTags_.getByteString(index);
    }

    /**
     * Field 9. Message bit 0x20, Builder bit 0x100.
     */
    public static final int DOCUMENTATION_CATEGORY_FIELD_NUMBER = 9;
    @SuppressWarnings("serial")
    private volatile java.lang.Object documentationCategory_ = "";
    /**
     * <pre>
     *   What category the Bazel documentation shouts this flag under
     * </pre>
     *
     * <code>optional string documentation_category = 9;</code>
     * @return Whether the documentationCategory field is set.
     */
    @java.lang.Override
    public boolean hasDocumentationCategory() {
      // Message bit 0x20; the Builder holds this in 0x100.
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     *   What category the Bazel documentation shouts this flag under
     * </pre>
     *
     * <code>optional string documentation_category = 9;</code>
     * @return The documentationCategory.
     */
    @java.lang.Override
    public java.lang.String getDocumentationCategory() {
      // Same String/ByteString caching as getName.
      java.lang.Object ref = documentationCategory_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String.
        if (bs.isValidUtf8()) {
          documentationCategory_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *   What category the Bazel documentation shouts this flag under
     * </pre>
     *
     * <code>optional string documentation_category = 9;</code>
     * @return The bytes for documentationCategory.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDocumentationCategoryBytes() {
      // Encodes once and keeps the bytes.
      java.lang.Object ref = documentationCategory_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        documentationCategory_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 10 has no schema default, so an unset field reads as Java false.
     */
    public static final int REQUIRES_VALUE_FIELD_NUMBER = 10;
    private boolean requiresValue_ = false;
    /**
     * <pre>
     *   True if the flag requires a value
     * </pre>
     *
     * <code>optional bool requires_value = 10;</code>
     * @return Whether the requiresValue field is set.
     */
    @java.lang.Override
    public boolean hasRequiresValue() {
      // Message bit 0x40; the Builder holds this in 0x200.
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     *   True if the flag requires a value
     * </pre>
     *
     * <code>optional bool requires_value = 10;</code>
     * @return The requiresValue.
     */
    @java.lang.Override
    public boolean getRequiresValue() {
      // Returns false when unset.
      return requiresValue_;
    }

    /**
     * Field 13 is declared here, ahead of fields 11 and 12, so its message bit 0x80 comes before
     * theirs even though its field number is higher.
     */
    public static final int DEFAULT_VALUE_FIELD_NUMBER = 13;
    @SuppressWarnings("serial")
    private volatile java.lang.Object defaultValue_ = "";
    /**
     * <pre>
     *   The default value for the flag (text format of what for example
     *   you'd specify on command line)
     * </pre>
     *
     * <code>optional string default_value = 13;</code>
     * @return Whether the defaultValue field is set.
     */
    @java.lang.Override
    public boolean hasDefaultValue() {
      // Message bit 0x80; the Builder holds this in 0x400.
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <pre>
     *   The default value for the flag (text format of what for example
     *   you'd specify on command line)
     * </pre>
     *
     * <code>optional string default_value = 13;</code>
     * @return The defaultValue.
     */
    @java.lang.Override
    public java.lang.String getDefaultValue() {
      // Same String/ByteString caching as getName.
      java.lang.Object ref = defaultValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String.
        if (bs.isValidUtf8()) {
          defaultValue_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *   The default value for the flag (text format of what for example
     *   you'd specify on command line)
     * </pre>
     *
     * <code>optional string default_value = 13;</code>
     * @return The bytes for defaultValue.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDefaultValueBytes() {
      // Encodes once and keeps the bytes.
      java.lang.Object ref = defaultValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        defaultValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 11 uses message bit 0x100 and Builder bit 0x800.
     */
    public static final int OLD_NAME_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    private volatile java.lang.Object oldName_ = "";
    /**
     * <pre>
     *   The old name of a flag, if any and it is deprecated, if set.
     * </pre>
     *
     * <code>optional string old_name = 11;</code>
     * @return Whether the oldName field is set.
     */
    @java.lang.Override
    public boolean hasOldName() {
      // Message bit 0x100.
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <pre>
     *   The old name of a flag, if any and it is deprecated, if set.
     * </pre>
     *
     * <code>optional string old_name = 11;</code>
     * @return The oldName.
     */
    @java.lang.Override
    public java.lang.String getOldName() {
      // Same String/ByteString caching as getName.
      java.lang.Object ref = oldName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String.
        if (bs.isValidUtf8()) {
          oldName_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *   The old name of a flag, if any and it is deprecated, if set.
     * </pre>
     *
     * <code>optional string old_name = 11;</code>
     * @return The bytes for oldName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOldNameBytes() {
      // Encodes once and keeps the bytes.
      java.lang.Object ref = oldName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        oldName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 12 uses message bit 0x200 and Builder bit 0x1000.
     */
    public static final int DEPRECATION_WARNING_FIELD_NUMBER = 12;
    @SuppressWarnings("serial")
    private volatile java.lang.Object deprecationWarning_ = "";
    /**
     * <pre>
     *   Deprecation warning for the flag
     * </pre>
     *
     * <code>optional string deprecation_warning = 12;</code>
     * @return Whether the deprecationWarning field is set.
     */
    @java.lang.Override
    public boolean hasDeprecationWarning() {
      // Message bit 0x200.
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <pre>
     *   Deprecation warning for the flag
     * </pre>
     *
     * <code>optional string deprecation_warning = 12;</code>
     * @return The deprecationWarning.
     */
    @java.lang.Override
    public java.lang.String getDeprecationWarning() {
      // Same String/ByteString caching as getName.
      java.lang.Object ref = deprecationWarning_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String.
        if (bs.isValidUtf8()) {
          deprecationWarning_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *   Deprecation warning for the flag
     * </pre>
     *
     * <code>optional string deprecation_warning = 12;</code>
     * @return The bytes for deprecationWarning.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeprecationWarningBytes() {
      // Encodes once and keeps the bytes.
      java.lang.Object ref = deprecationWarning_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        deprecationWarning_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Repeated field 14; an empty list means absent.
     */
    public static final int OPTION_EXPANSIONS_FIELD_NUMBER = 14;
    @SuppressWarnings("serial")
    private com.google.protobuf.LazyStringArrayList optionExpansions_ =
        com.google.protobuf.LazyStringArrayList.emptyList();
    /**
     * <pre>
     *   What the flag expands to
     * </pre>
     *
     * <code>repeated string option_expansions = 14;</code>
     * @return A list containing the optionExpansions.
     */
    public com.google.protobuf.ProtocolStringList
        getOptionExpansionsList() {
      // Immutable in a built message.
      return optionExpansions_;
    }
    /**
     * <pre>
     *   What the flag expands to
     * </pre>
     *
     * <code>repeated string option_expansions = 14;</code>
     * @return The count of optionExpansions.
     */
    public int getOptionExpansionsCount() {
      // Zero when there are no expansions.
      return optionExpansions_.size();
    }
    /**
     * <pre>
     *   What the flag expands to
     * </pre>
     *
     * <code>repeated string option_expansions = 14;</code>
     * @param index The index of the element to return.
     * @return The optionExpansions at the given index.
     */
    public java.lang.String getOptionExpansions(int index) {
      // The index must be within 0 to count minus 1.
      return optionExpansions_.get(index);
    }
    /**
     * <pre>
     *   What the flag expands to
     * </pre>
     *
     * <code>repeated string option_expansions = 14;</code>
     * @param index The index of the value to return.
     * @return The bytes of the optionExpansions at the given index.
     */
    public com.google.protobuf.ByteString
        getOptionExpansionsBytes(int index) {
      // Returns the element as UTF-8 bytes.
      return optionExpansions_.getByteString(index);
    }

    /**
     * Field 15 takes the last singular message bit, 0x400; the Builder uses 0x4000.
     */
    public static final int TYPE_CONVERTER_FIELD_NUMBER = 15;
    @SuppressWarnings("serial")
    private volatile java.lang.Object typeConverter_ = "";
    /**
     * <pre>
     *   Set if the flag is an enum (or all enum) and the converter type
     * </pre>
     *
     * <code>optional string type_converter = 15;</code>
     * @return Whether the typeConverter field is set.
     */
    @java.lang.Override
    public boolean hasTypeConverter() {
      // Message bit 0x400.
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <pre>
     *   Set if the flag is an enum (or all enum) and the converter type
     * </pre>
     *
     * <code>optional string type_converter = 15;</code>
     * @return The typeConverter.
     */
    @java.lang.Override
    public java.lang.String getTypeConverter() {
      // Same String/ByteString caching as getName.
      java.lang.Object ref = typeConverter_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String.
        if (bs.isValidUtf8()) {
          typeConverter_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     *   Set if the flag is an enum (or all enum) and the converter type
     * </pre>
     *
     * <code>optional string type_converter = 15;</code>
     * @return The bytes for typeConverter.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTypeConverterBytes() {
      // Encodes once and keeps the bytes.
      java.lang.Object ref = typeConverter_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        typeConverter_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Field 16 is the first field number that needs a two-byte tag; getSerializedSize counts that.
     */
    public static final int ENUM_VALUES_FIELD_NUMBER = 16;
    @SuppressWarnings("serial")
    private com.google.protobuf.LazyStringArrayList enumValues_ =
        com.google.protobuf.LazyStringArrayList.emptyList();
    /**
     * <pre>
     *   List of values that can be used, if all are enum tokens.
     * </pre>
     *
     * <code>repeated string enum_values = 16;</code>
     * @return A list containing the enumValues.
     */
    public com.google.protobuf.ProtocolStringList
        getEnumValuesList() {
      // Immutable in a built message.
      return enumValues_;
    }
    /**
     * <pre>
     *   List of values that can be used, if all are enum tokens.
     * </pre>
     *
     * <code>repeated string enum_values = 16;</code>
     * @return The count of enumValues.
     */
    public int getEnumValuesCount() {
      // Zero when there are no values.
      return enumValues_.size();
    }
    /**
     * <pre>
     *   List of values that can be used, if all are enum tokens.
     * </pre>
     *
     * <code>repeated string enum_values = 16;</code>
     * @param index The index of the element to return.
     * @return The enumValues at the given index.
     */
    public java.lang.String getEnumValues(int index) {
      // The index must be within 0 to count minus 1.
      return enumValues_.get(index);
    }
    /**
     * <pre>
     *   List of values that can be used, if all are enum tokens.
     * </pre>
     *
     * <code>repeated string enum_values = 16;</code>
     * @param index The index of the value to return.
     * @return The bytes of the enumValues at the given index.
     */
    public com.google.protobuf.ByteString
        getEnumValuesBytes(int index) {
      // Returns the element as UTF-8 bytes.
      return enumValues_.getByteString(index);
    }

    /**
     * Three states: -1 means not computed yet, 0 means missing required fields, 1 means complete.
     * Caching is sound because a built message never changes.
     */
    private transient byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      // Reads the cache once, so one call sees a single consistent state.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // name is the only required field, so a message without it is incomplete even when every
      // other field is filled.
      if (!hasName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in ascending field-number order, not in bit order; that is why
     * default_value (13, bit 0x80) comes after fields 11 and 12.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Singular fields are written only when their presence bit is set, so an unset field
      // produces no bytes at all.
      if (((bitField0_ & 0x00000001) != 0)) {
        // Passes the raw String or ByteString; the helper encodes either form.
        com.google.protobuf.GeneratedMessage.writeString(output, 1, name_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // An explicitly set false is still written, because presence, not the value, decides.
        output.writeBool(2, hasNegativeFlag_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 3, documentation_);
      }
      // Repeated strings are written one tag per element, never packed; an empty list writes
      // nothing.
      for (int i = 0; i < commands_.size(); i++) {
        // getRaw avoids decoding bytes that were never turned into a String.
        com.google.protobuf.GeneratedMessage.writeString(output, 4, commands_.getRaw(i));
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 5, abbreviation_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeBool(6, allowsMultiple_);
      }
      for (int i = 0; i < effectTags_.size(); i++) {
        com.google.protobuf.GeneratedMessage.writeString(output, 7, effectTags_.getRaw(i));
      }
      for (int i = 0; i < metadataTags_.size(); i++) {
        com.google.protobuf.GeneratedMessage.writeString(output, 8, metadataTags_.getRaw(i));
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 9, documentationCategory_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeBool(10, requiresValue_);
      }
      // Field 11 is checked with message bit 0x100 here, in field-number order.
      if (((bitField0_ & 0x00000100) != 0)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 11, oldName_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 12, deprecationWarning_);
      }
      // Field 13, bit 0x80, is written after fields 11 and 12 to keep the output in field-number
      // order.
      if (((bitField0_ & 0x00000080) != 0)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 13, defaultValue_);
      }
      for (int i = 0; i < optionExpansions_.size(); i++) {
        com.google.protobuf.GeneratedMessage.writeString(output, 14, optionExpansions_.getRaw(i));
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        com.google.protobuf.GeneratedMessage.writeString(output, 15, typeConverter_);
      }
      for (int i = 0; i < enumValues_.size(); i++) {
        com.google.protobuf.GeneratedMessage.writeString(output, 16, enumValues_.getRaw(i));
      }
      // Unknown fields read at parse time are written back last, so data from a newer schema
      // passes through.
      getUnknownFields().writeTo(output);
    }

    /**
     * This has to count exactly the bytes writeTo emits; callers use it to size buffers and length
     * prefixes.
     */
    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not computed yet. The cached value stays valid because a built message is
      // immutable.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // The helper adds the tag, the length varint and the UTF-8 byte count. For example, the name
      // "foo" costs 1 + 1 + 3 = 5 bytes.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(1, name_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // A bool with a one-byte tag always costs 2 bytes: the tag plus one varint byte.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, hasNegativeFlag_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(3, documentation_);
      }
      {
        // Repeated strings are sized as the sum of length-prefixed payloads plus one tag per
        // element.
        int dataSize = 0;
        for (int i = 0; i < commands_.size(); i++) {
          // NoTag because the tags are counted together on the next lines.
          dataSize += computeStringSizeNoTag(commands_.getRaw(i));
        }
        size += dataSize;
        // The tag for field 4 with wire type 2 is (4 << 3) | 2 = 34, which fits in one varint
        // byte, so each element adds 1.
        size += 1 * getCommandsList().size();
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(5, abbreviation_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, allowsMultiple_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < effectTags_.size(); i++) {
          dataSize += computeStringSizeNoTag(effectTags_.getRaw(i));
        }
        size += dataSize;
        // The tag for field 7 is (7 << 3) | 2 = 58, so each element's tag takes one byte.
        size += 1 * getEffectTagsList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < metadataTags_.size(); i++) {
          dataSize += computeStringSizeNoTag(metadataTags_.getRaw(i));
        }
        size += dataSize;
        // The tag for field 8 is (8 << 3) | 2 = 66, so each element's tag takes one byte.
        size += 1 * getMetadataTagsList().size();
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(9, documentationCategory_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(10, requiresValue_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(11, oldName_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(12, deprecationWarning_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(13, defaultValue_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < optionExpansions_.size(); i++) {
          dataSize += computeStringSizeNoTag(optionExpansions_.getRaw(i));
        }
        size += dataSize;
        // The tag for field 14 is (14 << 3) | 2 = 114, still under 128, so each tag takes one
        // byte.
        size += 1 * getOptionExpansionsList().size();
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.GeneratedMessage.computeStringSize(15, typeConverter_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < enumValues_.size(); i++) {
          dataSize += computeStringSizeNoTag(enumValues_.getRaw(i));
        }
        size += dataSize;
        // The tag for field 16 is (16 << 3) | 2 = 130, which is over 127 and so needs two varint
        // bytes per element; this factor must follow the field number.
        size += 2 * getEnumValuesList().size();
      }
      // Unknown fields are counted too, because writeTo emits them.
      size += getUnknownFields().getSerializedSize();
      // Stores the result so later calls return it at once.
      memoizedSize = size;
      return size;
    }

    /**
     * Equality compares presence as well as value, so an unset field and one set to its default
     * are not equal.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof BazelFlagsProto.FlagInfo)) {
        // Other message types fall back to the base comparison.
        return super.equals(obj);
      }
      BazelFlagsProto.FlagInfo other = (BazelFlagsProto.FlagInfo) obj;

      // Compares presence first; values are compared only when both sides have the field.
      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasHasNegativeFlag() != other.hasHasNegativeFlag()) return false;
      if (hasHasNegativeFlag()) {
        if (getHasNegativeFlag()
            != other.getHasNegativeFlag()) return false;
      }
      if (hasDocumentation() != other.hasDocumentation()) return false;
      if (hasDocumentation()) {
        if (!getDocumentation()
            .equals(other.getDocumentation())) return false;
      }
      // Repeated fields compare element by element, and order matters.
      if (!getCommandsList()
          .equals(other.getCommandsList())) return false;
      if (hasAbbreviation() != other.hasAbbreviation()) return false;
      if (hasAbbreviation()) {
        if (!getAbbreviation()
            .equals(other.getAbbreviation())) return false;
      }
      if (hasAllowsMultiple() != other.hasAllowsMultiple()) return false;
      if (hasAllowsMultiple()) {
        if (getAllowsMultiple()
            != other.getAllowsMultiple()) return false;
      }
      if (!getEffectTagsList()
          .equals(other.getEffectTagsList())) return false;
      if (!getMetadataTagsList()
          .equals(other.getMetadataTagsList())) return false;
      if (hasDocumentationCategory() != other.hasDocumentationCategory()) return false;
      if (hasDocumentationCategory()) {
        if (!getDocumentationCategory()
            .equals(other.getDocumentationCategory())) return false;
      }
      if (hasRequiresValue() != other.hasRequiresValue()) return false;
      if (hasRequiresValue()) {
        if (getRequiresValue()
            != other.getRequiresValue()) return false;
      }
      if (hasDefaultValue() != other.hasDefaultValue()) return false;
      if (hasDefaultValue()) {
        if (!getDefaultValue()
            .equals(other.getDefaultValue())) return false;
      }
      if (hasOldName() != other.hasOldName()) return false;
      if (hasOldName()) {
        if (!getOldName()
            .equals(other.getOldName())) return false;
      }
      if (hasDeprecationWarning() != other.hasDeprecationWarning()) return false;
      if (hasDeprecationWarning()) {
        if (!getDeprecationWarning()
            .equals(other.getDeprecationWarning())) return false;
      }
      if (!getOptionExpansionsList()
          .equals(other.getOptionExpansionsList())) return false;
      if (hasTypeConverter() != other.hasTypeConverter()) return false;
      if (hasTypeConverter()) {
        if (!getTypeConverter()
            .equals(other.getTypeConverter())) return false;
      }
      if (!getEnumValuesList()
          .equals(other.getEnumValuesList())) return false;
      // Unknown fields take part, so two messages differing only in unknown data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Must stay consistent with equals: only fields that equals compares are hashed, and only when
     * present.
     */
    @java.lang.Override
    public int hashCode() {
      // Zero means not computed yet. A hash that really is zero is just recomputed each time,
      // which is still correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor keeps messages of different types with the same field values from
      // hashing alike.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasName()) {
        // Mixing in the field number keeps equal values held in different fields from hashing
        // alike.
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasHasNegativeFlag()) {
        hash = (37 * hash) + HAS_NEGATIVE_FLAG_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getHasNegativeFlag());
      }
      if (hasDocumentation()) {
        hash = (37 * hash) + DOCUMENTATION_FIELD_NUMBER;
        hash = (53 * hash) + getDocumentation().hashCode();
      }
      // Empty repeated fields are skipped, matching how equals treats an empty list as absent.
      if (getCommandsCount() > 0) {
        hash = (37 * hash) + COMMANDS_FIELD_NUMBER;
        hash = (53 * hash) + getCommandsList().hashCode();
      }
      if (hasAbbreviation()) {
        hash = (37 * hash) + ABBREVIATION_FIELD_NUMBER;
        hash = (53 * hash) + getAbbreviation().hashCode();
      }
      if (hasAllowsMultiple()) {
        hash = (37 * hash) + ALLOWS_MULTIPLE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getAllowsMultiple());
      }
      if (getEffectTagsCount() > 0) {
        hash = (37 * hash) + EFFECT_TAGS_FIELD_NUMBER;
        hash = (53 * hash) + getEffectTagsList().hashCode();
      }
      if (getMetadataTagsCount() > 0) {
        hash = (37 * hash) + METADATA_TAGS_FIELD_NUMBER;
        hash = (53 * hash) + getMetadataTagsList().hashCode();
      }
      if (hasDocumentationCategory()) {
        hash = (37 * hash) + DOCUMENTATION_CATEGORY_FIELD_NUMBER;
        hash = (53 * hash) + getDocumentationCategory().hashCode();
      }
      if (hasRequiresValue()) {
        hash = (37 * hash) + REQUIRES_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getRequiresValue());
      }
      if (hasDefaultValue()) {
        hash = (37 * hash) + DEFAULT_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getDefaultValue().hashCode();
      }
      if (hasOldName()) {
        hash = (37 * hash) + OLD_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getOldName().hashCode();
      }
      if (hasDeprecationWarning()) {
        hash = (37 * hash) + DEPRECATION_WARNING_FIELD_NUMBER;
        hash = (53 * hash) + getDeprecationWarning().hashCode();
      }
      if (getOptionExpansionsCount() > 0) {
        hash = (37 * hash) + OPTION_EXPANSIONS_FIELD_NUMBER;
        hash = (53 * hash) + getOptionExpansionsList().hashCode();
      }
      if (hasTypeConverter()) {
        hash = (37 * hash) + TYPE_CONVERTER_FIELD_NUMBER;
        hash = (53 * hash) + getTypeConverter().hashCode();
      }
      if (getEnumValuesCount() > 0) {
        hash = (37 * hash) + ENUM_VALUES_FIELD_NUMBER;
        hash = (53 * hash) + getEnumValuesList().hashCode();
      }
      // Unknown fields take part, as they do in equals.
      hash = (29 * hash) + getUnknownFields().hashCode();
      // Safe to cache because a built message never changes.
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All parseFrom variants go through PARSER, which throws if name is missing;
     * parsePartialFrom-style calls do not check that.
     */
    public static BazelFlagsProto.FlagInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BazelFlagsProto.FlagInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BazelFlagsProto.FlagInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BazelFlagsProto.FlagInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BazelFlagsProto.FlagInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BazelFlagsProto.FlagInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream forms wrap parse failures so that real I/O errors surface as IOException and not
     * as a protocol error.
     */
    public static BazelFlagsProto.FlagInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static BazelFlagsProto.FlagInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static BazelFlagsProto.FlagInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static BazelFlagsProto.FlagInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static BazelFlagsProto.FlagInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static BazelFlagsProto.FlagInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starting from the default instance gives an empty Builder with no bits set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(BazelFlagsProto.FlagInfo prototype) {
      // Merge rules apply: set singular fields in the prototype overwrite, repeated fields append.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // Merging the empty default instance would do nothing, so that case skips the merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used for nested building; the parent is told of changes so its cached state stays correct.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     *   Information about a single flag
     * </pre>
     *
     * Protobuf type {@code bazel_flags.FlagInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:bazel_flags.FlagInfo)
        BazelFlagsProto.FlagInfoOrBuilder {
      /**
       * Same descriptor as the message, so reflection works on either.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return BazelFlagsProto.internal_static_bazel_flags_FlagInfo_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BazelFlagsProto.internal_static_bazel_flags_FlagInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                BazelFlagsProto.FlagInfo.class, BazelFlagsProto.FlagInfo.Builder.class);
      }

      // Construct using BazelFlagsProto.FlagInfo.newBuilder()
      private Builder() {
      }

      /**
       * The parent link lets edits here mark an enclosing builder as changed.
       */
      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      /**
       * Resets every field to its default and drops all presence bits, including the Builder-only
       * bits for the repeated fields.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        // Clearing the bits first means no field counts as set, whatever the values below.
        bitField0_ = 0;
        name_ = "";
        hasNegativeFlag_ = false;
        documentation_ = "";
        // Swaps in the shared immutable empty list instead of clearing in place, because the old
        // list may already be shared with a built message.
        commands_ =
            com.google.protobuf.LazyStringArrayList.emptyList();
        abbreviation_ = "";
        allowsMultiple_ = false;
        effectTags_ =
            com.google.protobuf.LazyStringArrayList.emptyList();
        metadataTags_ =
            com.google.protobuf.LazyStringArrayList.emptyList();
        documentationCategory_ = "";
        requiresValue_ = false;
        defaultValue_ = "";
        oldName_ = "";
        deprecationWarning_ = "";
        optionExpansions_ =
            com.google.protobuf.LazyStringArrayList.emptyList();
        typeConverter_ = "";
        enumValues_ =
            com.google.protobuf.LazyStringArrayList.emptyList();
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return BazelFlagsProto.internal_static_bazel_flags_FlagInfo_descriptor;
      }

      @java.lang.Override
      public BazelFlagsProto.FlagInfo getDefaultInstanceForType() {
        return BazelFlagsProto.FlagInfo.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when name is missing; use buildPartial to get an
       * incomplete message.
       */
      @java.lang.Override
      public BazelFlagsProto.FlagInfo build() {
        BazelFlagsProto.FlagInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Never checks required fields, so the result may lack name.
       */
      @java.lang.Override
      public BazelFlagsProto.FlagInfo buildPartial() {
        BazelFlagsProto.FlagInfo result = new BazelFlagsProto.FlagInfo(this);
        // With no Builder bit set, every field is still at its default, which the new message
        // already has, so copying is skipped.
        if (bitField0_ != 0) { buildPartial0(result); }
        // Tells the base class a message was built, so later edits know their state has been
        // handed out.
        onBuilt();
        return result;
      }

      /**
       * Copies only the fields whose Builder bit is set and maps Builder bits to message bits. The
       * Builder has sixteen bits because repeated fields get one too; the message keeps bits only
       * for the eleven singular fields. For example, abbreviation moves from Builder bit 0x10 to
       * message bit 0x8.
       */
      private void buildPartial0(BazelFlagsProto.FlagInfo result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // Shares the String or ByteString reference; both forms are immutable, so sharing is
          // safe.
          result.name_ = name_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.hasNegativeFlag_ = hasNegativeFlag_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.documentation_ = documentation_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          // Freezes the list before sharing it with the message. A later edit on this Builder then
          // copies it first (see ensureCommandsIsMutable), so the built message never changes.
          commands_.makeImmutable();
          // Repeated fields set no message bit; a non-empty list is their presence.
          result.commands_ = commands_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.abbreviation_ = abbreviation_;
          // Builder bit 0x10 becomes message bit 0x8; the numbers are not the same.
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.allowsMultiple_ = allowsMultiple_;
          // Builder bit 0x20 becomes message bit 0x10.
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          effectTags_.makeImmutable();
          result.effectTags_ = effectTags_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          metadataTags_.makeImmutable();
          result.metadataTags_ = metadataTags_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.documentationCategory_ = documentationCategory_;
          // Builder bit 0x100 becomes message bit 0x20.
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.requiresValue_ = requiresValue_;
          // Builder bit 0x200 becomes message bit 0x40.
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.defaultValue_ = defaultValue_;
          // Builder bit 0x400 becomes message bit 0x80.
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.oldName_ = oldName_;
          // Builder bit 0x800 becomes message bit 0x100.
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.deprecationWarning_ = deprecationWarning_;
          // Builder bit 0x1000 becomes message bit 0x200.
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          optionExpansions_.makeImmutable();
          result.optionExpansions_ = optionExpansions_;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.typeConverter_ = typeConverter_;
          // Builder bit 0x4000 becomes message bit 0x400.
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          enumValues_.makeImmutable();
          result.enumValues_ = enumValues_;
        }
        // ORed in so the message's bits are built up in one step.
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * Uses the typed merge for FlagInfo; any other message goes through the slower reflective
       * merge.
       */
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof BazelFlagsProto.FlagInfo) {
          return mergeFrom((BazelFlagsProto.FlagInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Set singular fields in other overwrite the ones here; repeated fields are appended after
       * the existing elements.
       */
      public Builder mergeFrom(BazelFlagsProto.FlagInfo other) {
        // Merging the default instance would change nothing.
        if (other == BazelFlagsProto.FlagInfo.getDefaultInstance()) return this;
        if (other.hasName()) {
          // Takes the raw form, String or ByteString, so no decoding is done.
          name_ = other.name_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.hasHasNegativeFlag()) {
          setHasNegativeFlag(other.getHasNegativeFlag());
        }
        if (other.hasDocumentation()) {
          documentation_ = other.documentation_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        // An empty list in other adds nothing, so a merge can never remove elements.
        if (!other.commands_.isEmpty()) {
          if (commands_.isEmpty()) {
            // Shares other's immutable list instead of copying it; the next write here copies it
            // first, so other is never changed.
            commands_ = other.commands_;
            // Sets the Builder bit because the list now holds elements.
            bitField0_ |= 0x00000008;
          } else {
            // Copies first if the list is shared or frozen, then appends.
            ensureCommandsIsMutable();
            commands_.addAll(other.commands_);
          }
          onChanged();
        }
        if (other.hasAbbreviation()) {
          abbreviation_ = other.abbreviation_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (other.hasAllowsMultiple()) {
          setAllowsMultiple(other.getAllowsMultiple());
        }
        if (!other.effectTags_.isEmpty()) {
          if (effectTags_.isEmpty()) {
            effectTags_ = other.effectTags_;
            bitField0_ |= 0x00000040;
          } else {
            ensureEffectTagsIsMutable();
            effectTags_.addAll(other.effectTags_);
          }
          onChanged();
        }
        if (!other.metadataTags_.isEmpty()) {
          if (metadataTags_.isEmpty()) {
            metadataTags_ = other.metadataTags_;
            bitField0_ |= 0x00000080;
          } else {
            ensureMetadataTagsIsMutable();
            metadataTags_.addAll(other.metadataTags_);
          }
          onChanged();
        }
        if (other.hasDocumentationCategory()) {
          documentationCategory_ = other.documentationCategory_;
          bitField0_ |= 0x00000100;
          onChanged();
        }
        if (other.hasRequiresValue()) {
          setRequiresValue(other.getRequiresValue());
        }
        if (other.hasDefaultValue()) {
          defaultValue_ = other.defaultValue_;
          bitField0_ |= 0x00000400;
          onChanged();
        }
        if (other.hasOldName()) {
          oldName_ = other.oldName_;
          bitField0_ |= 0x00000800;
          onChanged();
        }
        if (other.hasDeprecationWarning()) {
          deprecationWarning_ = other.deprecationWarning_;
          bitField0_ |= 0x00001000;
          onChanged();
        }
        if (!other.optionExpansions_.isEmpty()) {
          if (optionExpansions_.isEmpty()) {
            optionExpansions_ = other.optionExpansions_;
            bitField0_ |= 0x00002000;
          } else {
            ensureOptionExpansionsIsMutable();
            optionExpansions_.addAll(other.optionExpansions_);
          }
          onChanged();
        }
        if (other.hasTypeConverter()) {
          typeConverter_ = other.typeConverter_;
          bitField0_ |= 0x00004000;
          onChanged();
        }
        if (!other.enumValues_.isEmpty()) {
          if (enumValues_.isEmpty()) {
            enumValues_ = other.enumValues_;
            bitField0_ |= 0x00008000;
          } else {
            ensureEnumValuesIsMutable();
            enumValues_.addAll(other.enumValues_);
          }
          onChanged();
        }
        // Unknown fields are merged too, so unrecognized data is kept.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * Only name is required. Unlike the message, the Builder does not cache this because its
       * fields can still change.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        if (!hasName()) {
          return false;
        }
        return true;
      }

      /**
       * Reads fields until the end of input or an end-group tag. Repeated occurrences of a
       * singular field overwrite each other, so the last value wins; repeated fields append.
       */
      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A registry is required even though this schema has no extensions, because unknown-field
        // parsing receives it.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag is (field number << 3) | wire type. Zero marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 10 = (1 << 3) | 2: field 1 as length-delimited bytes.
              case 10: {
                // Stores the raw bytes without checking UTF-8; getName decodes them later and
                // caches the text only when the bytes are valid.
                name_ = input.readBytes();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // 16 = (2 << 3) | 0: field 2 as a varint.
              case 16: {
                hasNegativeFlag_ = input.readBool();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              // 26 = (3 << 3) | 2: field 3.
              case 26: {
                documentation_ = input.readBytes();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              // 34 = (4 << 3) | 2: each occurrence adds one element.
              case 34: {
                com.google.protobuf.ByteString bs = input.readBytes();
                // Makes sure the list is private and mutable before adding, and sets the Builder
                // bit for commands.
                ensureCommandsIsMutable();
                commands_.add(bs);
                break;
              } // case 34
              // 42 = (5 << 3) | 2: field 5, Builder bit 0x10.
              case 42: {
                abbreviation_ = input.readBytes();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              // 48 = (6 << 3) | 0: field 6 as a varint, Builder bit 0x20.
              case 48: {
                allowsMultiple_ = input.readBool();
                bitField0_ |= 0x00000020;
                break;
              } // case 48
              // 58 = (7 << 3) | 2: one effect tag per occurrence.
              case 58: {
                com.google.protobuf.ByteString bs = input.readBytes();
                ensureEffectTagsIsMutable();
                effectTags_.add(bs);
                break;
              } // case 58
              // 66 = (8 << 3) | 2: one metadata tag per occurrence.
              case 66: {
                com.google.protobuf.ByteString bs = input.readBytes();
                ensureMetadataTagsIsMutable();
                metadataTags_.add(bs);
                break;
              } // case 66
              // 74 = (9 << 3) | 2: field 9, Builder bit 0x100.
              case 74: {
                documentationCategory_ = input.readBytes();
                bitField0_ |= 0x00000100;
                break;
              } // case 74
              // 80 = (10 << 3) | 0: field 10 as a varint, Builder bit 0x200.
              case 80: {
                requiresValue_ = input.readBool();
                bitField0_ |= 0x00000200;
                break;
              } // case 80
              // 90 = (11 << 3) | 2: field 11, Builder bit 0x800.
              case 90: {
                oldName_ = input.readBytes();
                bitField0_ |= 0x00000800;
                break;
              } // case 90
              // 98 = (12 << 3) | 2: field 12, Builder bit 0x1000.
              case 98: {
                deprecationWarning_ = input.readBytes();
                bitField0_ |= 0x00001000;
                break;
              } // case 98
              // 106 = (13 << 3) | 2: field 13, Builder bit 0x400.
              case 106: {
                defaultValue_ = input.readBytes();
                bitField0_ |= 0x00000400;
                break;
              } // case 106
              // 114 = (14 << 3) | 2: one expansion per occurrence.
              case 114: {
                com.google.protobuf.ByteString bs = input.readBytes();
                ensureOptionExpansionsIsMutable();
                optionExpansions_.add(bs);
                break;
              } // case 114
              // 122 = (15 << 3) | 2: field 15, Builder bit 0x4000.
              case 122: {
                typeConverter_ = input.readBytes();
                bitField0_ |= 0x00004000;
                break;
              } // case 122
              // 130 = (16 << 3) | 2: the first tag here that takes two varint bytes on the wire.
              case 130: {
                com.google.protobuf.ByteString bs = input.readBytes();
                ensureEnumValuesIsMutable();
                enumValues_.add(bs);
                break;
              } // case 130
              // Unknown tags, or known fields sent with a different wire type, are kept as unknown
              // fields and not dropped.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  // A false return means an end-group tag was read, which ends this message.
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when the failure came from the stream itself
          // rather than from malformed data.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so a parent sees that this Builder changed and the fields read
          // so far are kept.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder presence bits, one per field including repeated ones, in declaration order: 0x1
       * name through 0x8000 enum_values. Bit 0x8 and the other repeated-field bits also mean the
       * list is already private and editable.
       */
      private int bitField0_;

      /**
       * Not volatile here, unlike in the message: a Builder is not meant to be shared between
       * threads.
       */
      private java.lang.Object name_ = "";
      /**
       * <pre>
       *   Name of flag
       * </pre>
       *
       * <code>required string name = 1;</code>
       * @return Whether the name field is set.
       */
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <pre>
       *   Name of flag
       * </pre>
       *
       * <code>required string name = 1;</code>
       * @return The name.
       */
      public java.lang.String getName() {
        // Same UTF-8 caching rule as in the message.
        java.lang.Object ref = name_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          // Invalid UTF-8 is kept as bytes.
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *   Name of flag
       * </pre>
       *
       * <code>required string name = 1;</code>
       * @return The bytes for name.
       */
      public com.google.protobuf.ByteString
          getNameBytes() {
        java.lang.Object ref = name_;
        // Encodes once and keeps the bytes.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          name_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       *   Name of flag
       * </pre>
       *
       * <code>required string name = 1;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          java.lang.String value) {
        // Null is rejected; to unset the field, call clearName.
        if (value == null) { throw new NullPointerException(); }
        name_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Name of flag
       * </pre>
       *
       * <code>required string name = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        // Resets to the default empty string and drops the presence bit, so build will fail until
        // name is set again.
        name_ = getDefaultInstance().getName();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Name of flag
       * </pre>
       *
       * <code>required string name = 1;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        // The bytes are stored as given without a UTF-8 check; getName keeps returning the decoded
        // text if they are not valid.
        if (value == null) { throw new NullPointerException(); }
        name_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * No initializer, so it starts as Java false, which is the schema default.
       */
      private boolean hasNegativeFlag_ ;
      /**
       * <pre>
       *   Boolean flags can have both a flag and a no-flag suffix variant
       * </pre>
       *
       * <code>optional bool has_negative_flag = 2 [default = false];</code>
       * @return Whether the hasNegativeFlag field is set.
       */
      @java.lang.Override
      public boolean hasHasNegativeFlag() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <pre>
       *   Boolean flags can have both a flag and a no-flag suffix variant
       * </pre>
       *
       * <code>optional bool has_negative_flag = 2 [default = false];</code>
       * @return The hasNegativeFlag.
       */
      @java.lang.Override
      public boolean getHasNegativeFlag() {
        return hasNegativeFlag_;
      }
      /**
       * <pre>
       *   Boolean flags can have both a flag and a no-flag suffix variant
       * </pre>
       *
       * <code>optional bool has_negative_flag = 2 [default = false];</code>
       * @param value The hasNegativeFlag to set.
       * @return This builder for chaining.
       */
      public Builder setHasNegativeFlag(boolean value) {

        // Setting false still sets the presence bit, so it is written out.
        hasNegativeFlag_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Boolean flags can have both a flag and a no-flag suffix variant
       * </pre>
       *
       * <code>optional bool has_negative_flag = 2 [default = false];</code>
       * @return This builder for chaining.
       */
      public Builder clearHasNegativeFlag() {
        // Drops presence and resets the value to the default, false.
        bitField0_ = (bitField0_ & ~0x00000002);
        hasNegativeFlag_ = false;
        onChanged();
        return this;
      }

      /**
       * Same lazy String/ByteString storage as name.
       */
      private java.lang.Object documentation_ = "";
      /**
       * <pre>
       *   Documentation for the flag
       * </pre>
       *
       * <code>optional string documentation = 3;</code>
       * @return Whether the documentation field is set.
       */
      public boolean hasDocumentation() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <pre>
       *   Documentation for the flag
       * </pre>
       *
       * <code>optional string documentation = 3;</code>
       * @return The documentation.
       */
      public java.lang.String getDocumentation() {
        // Same caching rule as getName.
        java.lang.Object ref = documentation_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          // Invalid UTF-8 is kept as bytes.
          if (bs.isValidUtf8()) {
            documentation_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *   Documentation for the flag
       * </pre>
       *
       * <code>optional string documentation = 3;</code>
       * @return The bytes for documentation.
       */
      public com.google.protobuf.ByteString
          getDocumentationBytes() {
        java.lang.Object ref = documentation_;
        // Encodes once and keeps the bytes.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          documentation_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       *   Documentation for the flag
       * </pre>
       *
       * <code>optional string documentation = 3;</code>
       * @param value The documentation to set.
       * @return This builder for chaining.
       */
      public Builder setDocumentation(
          java.lang.String value) {
        // Null is rejected; use clearDocumentation to unset.
        if (value == null) { throw new NullPointerException(); }
        documentation_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Documentation for the flag
       * </pre>
       *
       * <code>optional string documentation = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearDocumentation() {
        // Back to the empty default, with presence dropped.
        documentation_ = getDefaultInstance().getDocumentation();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Documentation for the flag
       * </pre>
       *
       * <code>optional string documentation = 3;</code>
       * @param value The bytes for documentation to set.
       * @return This builder for chaining.
       */
      public Builder setDocumentationBytes(
          com.google.protobuf.ByteString value) {
        // Stored without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        documentation_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list; the first write replaces it with a private
       * copy.
       */
      private com.google.protobuf.LazyStringArrayList commands_ =
          com.google.protobuf.LazyStringArrayList.emptyList();
      /**
       * Copy-on-write: a list shared with a built message, another Builder or a caller of
       * getCommandsList is copied before any change, so those holders never see later edits.
       */
      private void ensureCommandsIsMutable() {
        if (!commands_.isModifiable()) {
          commands_ = new com.google.protobuf.LazyStringArrayList(commands_);
        }
        // Sets the bit even when no copy was made, marking the list as touched.
        bitField0_ |= 0x00000008;
      }
      /**
       * <pre>
       *   Commands the flag can be passed to
       * </pre>
       *
       * <code>repeated string commands = 4;</code>
       * @return A list containing the commands.
       */
      public com.google.protobuf.ProtocolStringList
          getCommandsList() {
        // Freezing the list means the caller cannot change it through the returned view, and later
        // edits here copy it first, so the returned list stays as it was.
        commands_.makeImmutable();
        return commands_;
      }
      /**
       * <pre>
       *   Commands the flag can be passed to
       * </pre>
       *
       * <code>repeated string commands = 4;</code>
       * @return The count of commands.
       */
      public int getCommandsCount() {
        // Does not freeze, so counting never forces a later copy.
        return commands_.size();
      }
      /**
       * <pre>
       *   Commands the flag can be passed to
       * </pre>
       *
       * <code>repeated string commands = 4;</code>
       * @param index The index of the element to return.
       * @return The commands at the given index.
       */
      public java.lang.String getCommands(int index) {
        // The index must be within 0 to count minus 1.
        return commands_.get(index);
      }
      /**
       * <pre>
       *   Commands the flag can be passed to
       * </pre>
       *
       * <code>repeated string commands = 4;</code>
       * @param index The index of the value to return.
       * @return The bytes of the commands at the given index.
       */
      public com.google.protobuf.ByteString
          getCommandsBytes(int index) {
        return commands_.getByteString(index);
      }
      /**
       * <pre>
       *   Commands the flag can be passed to
       * </pre>
       *
       * <code>repeated string commands = 4;</code>
       * @param index The index to set the value at.
       * @param value The commands to set.
       * @return This builder for chaining.
       */
      public Builder setCommands(
          int index, java.lang.String value) {
        // Null is rejected; the index must already exist, because set never grows the list.
        if (value == null) { throw new NullPointerException(); }
        ensureCommandsIsMutable();
        commands_.set(index, value);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Commands the flag can be passed to
       * </pre>
       *
       * <code>repeated string commands = 4;</code>
       * @param value The commands to add.
       * @return This builder for chaining.
       */
      public Builder addCommands(
          java.lang.String value) {
        // Null is rejected, before the list is copied or touched.
        if (value == null) { throw new NullPointerException(); }
        ensureCommandsIsMutable();
        commands_.add(value);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Commands the flag can be passed to
       * </pre>
       *
       * <code>repeated string commands = 4;</code>
       * @param values The commands to add.
       * @return This builder for chaining.
       */
      public Builder addAllCommands(
          java.lang.Iterable<java.lang.String> values) {
        // Copies first if the list is shared. The library helper is expected to reject null
        // elements; any elements it adds before reaching a null stay added.
        ensureCommandsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, commands_);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Commands the flag can be passed to
       * </pre>
       *
       * <code>repeated string commands = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearCommands() {
        // Swaps in a fresh empty list instead of clearing one that may be shared.
        commands_ =
          com.google.protobuf.LazyStringArrayList.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Commands the flag can be passed to
       * </pre>
       *
       * <code>repeated string commands = 4;</code>
       * @param value The bytes of the commands to add.
       * @return This builder for chaining.
       */
      public Builder addCommandsBytes(
          com.google.protobuf.ByteString value) {
        // The bytes are added as they are, without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        ensureCommandsIsMutable();
        commands_.add(value);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Same lazy String/ByteString storage as name; Builder bit 0x10.
       */
      private java.lang.Object abbreviation_ = "";
      /**
       * <pre>
       *   Short form of the flag
       * </pre>
       *
       * <code>optional string abbreviation = 5;</code>
       * @return Whether the abbreviation field is set.
       */
      public boolean hasAbbreviation() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <pre>
       *   Short form of the flag
       * </pre>
       *
       * <code>optional string abbreviation = 5;</code>
       * @return The abbreviation.
       */
      public java.lang.String getAbbreviation() {
        // Same caching rule as getName.
        java.lang.Object ref = abbreviation_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          // Invalid UTF-8 is kept as bytes.
          if (bs.isValidUtf8()) {
            abbreviation_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *   Short form of the flag
       * </pre>
       *
       * <code>optional string abbreviation = 5;</code>
       * @return The bytes for abbreviation.
       */
      public com.google.protobuf.ByteString
          getAbbreviationBytes() {
        java.lang.Object ref = abbreviation_;
        // Encodes once and keeps the bytes.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          abbreviation_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       *   Short form of the flag
       * </pre>
       *
       * <code>optional string abbreviation = 5;</code>
       * @param value The abbreviation to set.
       * @return This builder for chaining.
       */
      public Builder setAbbreviation(
          java.lang.String value) {
        // Null is rejected; use clearAbbreviation to unset.
        if (value == null) { throw new NullPointerException(); }
        abbreviation_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Short form of the flag
       * </pre>
       *
       * <code>optional string abbreviation = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearAbbreviation() {
        // Back to the empty default, with presence dropped.
        abbreviation_ = getDefaultInstance().getAbbreviation();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Short form of the flag
       * </pre>
       *
       * <code>optional string abbreviation = 5;</code>
       * @param value The bytes for abbreviation to set.
       * @return This builder for chaining.
       */
      public Builder setAbbreviationBytes(
          com.google.protobuf.ByteString value) {
        // Stored without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        abbreviation_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * Starts as Java false, which is the schema default. Builder bit 0x20.
       */
      private boolean allowsMultiple_ ;
      /**
       * <pre>
       *   The flag may be specified mulitple times, values appended.
       * </pre>
       *
       * <code>optional bool allows_multiple = 6 [default = false];</code>
       * @return Whether the allowsMultiple field is set.
       */
      @java.lang.Override
      public boolean hasAllowsMultiple() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <pre>
       *   The flag may be specified mulitple times, values appended.
       * </pre>
       *
       * <code>optional bool allows_multiple = 6 [default = false];</code>
       * @return The allowsMultiple.
       */
      @java.lang.Override
      public boolean getAllowsMultiple() {
        return allowsMultiple_;
      }
      /**
       * <pre>
       *   The flag may be specified mulitple times, values appended.
       * </pre>
       *
       * <code>optional bool allows_multiple = 6 [default = false];</code>
       * @param value The allowsMultiple to set.
       * @return This builder for chaining.
       */
      public Builder setAllowsMultiple(boolean value) {

        // Setting false still marks the field present.
        allowsMultiple_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   The flag may be specified mulitple times, values appended.
       * </pre>
       *
       * <code>optional bool allows_multiple = 6 [default = false];</code>
       * @return This builder for chaining.
       */
      public Builder clearAllowsMultiple() {
        // Drops presence and resets the value to false.
        bitField0_ = (bitField0_ & ~0x00000020);
        allowsMultiple_ = false;
        onChanged();
        return this;
      }

      /**
       * Copy-on-write list, Builder bit 0x40.
       */
      private com.google.protobuf.LazyStringArrayList effectTags_ =
          com.google.protobuf.LazyStringArrayList.emptyList();
      /**
       * Copies before the first change if the list is shared or frozen.
       */
      private void ensureEffectTagsIsMutable() {
        if (!effectTags_.isModifiable()) {
          effectTags_ = new com.google.protobuf.LazyStringArrayList(effectTags_);
        }
        bitField0_ |= 0x00000040;
      }
      /**
       * <pre>
       *   List of effect tagged
       * </pre>
       *
       * <code>repeated string effect_tags = 7;</code>
       * @return A list containing the effectTags.
       */
      public com.google.protobuf.ProtocolStringList
          getEffectTagsList() {
        // Freezes the list so the returned view cannot change afterwards.
        effectTags_.makeImmutable();
        return effectTags_;
      }
      /**
       * <pre>
       *   List of effect tagged
       * </pre>
       *
       * <code>repeated string effect_tags = 7;</code>
       * @return The count of effectTags.
       */
      public int getEffectTagsCount() {
        // Does not freeze the list.
        return effectTags_.size();
      }
      /**
       * <pre>
       *   List of effect tagged
       * </pre>
       *
       * <code>repeated string effect_tags = 7;</code>
       * @param index The index of the element to return.
       * @return The effectTags at the given index.
       */
      public java.lang.String getEffectTags(int index) {
        // The index must be within 0 to count minus 1.
        return effectTags_.get(index);
      }
      /**
       * <pre>
       *   List of effect tagged
       * </pre>
       *
       * <code>repeated string effect_tags = 7;</code>
       * @param index The index of the value to return.
       * @return The bytes of the effectTags at the given index.
       */
      public com.google.protobuf.ByteString
          getEffectTagsBytes(int index) {
        return effectTags_.getByteString(index);
      }
      /**
       * <pre>
       *   List of effect tagged
       * </pre>
       *
       * <code>repeated string effect_tags = 7;</code>
       * @param index The index to set the value at.
       * @param value The effectTags to set.
       * @return This builder for chaining.
       */
      public Builder setEffectTags(
          int index, java.lang.String value) {
        // Null is rejected; the index must already exist.
        if (value == null) { throw new NullPointerException(); }
        ensureEffectTagsIsMutable();
        effectTags_.set(index, value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of effect tagged
       * </pre>
       *
       * <code>repeated string effect_tags = 7;</code>
       * @param value The effectTags to add.
       * @return This builder for chaining.
       */
      public Builder addEffectTags(
          java.lang.String value) {
        // Null is rejected.
        if (value == null) { throw new NullPointerException(); }
        ensureEffectTagsIsMutable();
        effectTags_.add(value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of effect tagged
       * </pre>
       *
       * <code>repeated string effect_tags = 7;</code>
       * @param values The effectTags to add.
       * @return This builder for chaining.
       */
      public Builder addAllEffectTags(
          java.lang.Iterable<java.lang.String> values) {
        // The list is copied first if shared, then all values are appended.
        ensureEffectTagsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, effectTags_);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of effect tagged
       * </pre>
       *
       * <code>repeated string effect_tags = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearEffectTags() {
        // A fresh empty list, never an in-place clear.
        effectTags_ =
          com.google.protobuf.LazyStringArrayList.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of effect tagged
       * </pre>
       *
       * <code>repeated string effect_tags = 7;</code>
       * @param value The bytes of the effectTags to add.
       * @return This builder for chaining.
       */
      public Builder addEffectTagsBytes(
          com.google.protobuf.ByteString value) {
        // Added as raw bytes without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        ensureEffectTagsIsMutable();
        effectTags_.add(value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * Copy-on-write list, Builder bit 0x80.
       */
      private com.google.protobuf.LazyStringArrayList metadataTags_ =
          com.google.protobuf.LazyStringArrayList.emptyList();
      /**
       * Copies before the first change if the list is shared or frozen.
       */
      private void ensureMetadataTagsIsMutable() {
        if (!metadataTags_.isModifiable()) {
          metadataTags_ = new com.google.protobuf.LazyStringArrayList(metadataTags_);
        }
        bitField0_ |= 0x00000080;
      }
      /**
       * <pre>
       *   List of metadata tags
       * </pre>
       *
       * <code>repeated string metadata_tags = 8;</code>
       * @return A list containing the metadataTags.
       */
      public com.google.protobuf.ProtocolStringList
          getMetadataTagsList() {
        // Freezes the list so the returned view cannot change afterwards.
        metadataTags_.makeImmutable();
        return metadataTags_;
      }
      /**
       * <pre>
       *   List of metadata tags
       * </pre>
       *
       * <code>repeated string metadata_tags = 8;</code>
       * @return The count of metadataTags.
       */
      public int getMetadataTagsCount() {
        // Does not freeze the list.
        return metadataTags_.size();
      }
      /**
       * <pre>
       *   List of metadata tags
       * </pre>
       *
       * <code>repeated string metadata_tags = 8;</code>
       * @param index The index of the element to return.
       * @return The metadataTags at the given index.
       */
      public java.lang.String getMetadataTags(int index) {
        // The index must be within 0 to count minus 1.
        return metadataTags_.get(index);
      }
      /**
       * <pre>
       *   List of metadata tags
       * </pre>
       *
       * <code>repeated string metadata_tags = 8;</code>
       * @param index The index of the value to return.
       * @return The bytes of the metadataTags at the given index.
       */
      public com.google.protobuf.ByteString
          getMetadataTagsBytes(int index) {
        return metadataTags_.getByteString(index);
      }
      /**
       * <pre>
       *   List of metadata tags
       * </pre>
       *
       * <code>repeated string metadata_tags = 8;</code>
       * @param index The index to set the value at.
       * @param value The metadataTags to set.
       * @return This builder for chaining.
       */
      public Builder setMetadataTags(
          int index, java.lang.String value) {
        // Null is rejected; the index must already exist.
        if (value == null) { throw new NullPointerException(); }
        ensureMetadataTagsIsMutable();
        metadataTags_.set(index, value);
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of metadata tags
       * </pre>
       *
       * <code>repeated string metadata_tags = 8;</code>
       * @param value The metadataTags to add.
       * @return This builder for chaining.
       */
      public Builder addMetadataTags(
          java.lang.String value) {
        // Null is rejected.
        if (value == null) { throw new NullPointerException(); }
        ensureMetadataTagsIsMutable();
        metadataTags_.add(value);
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of metadata tags
       * </pre>
       *
       * <code>repeated string metadata_tags = 8;</code>
       * @param values The metadataTags to add.
       * @return This builder for chaining.
       */
      public Builder addAllMetadataTags(
          java.lang.Iterable<java.lang.String> values) {
        // The list is copied first if shared, then all values are appended.
        ensureMetadataTagsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, metadataTags_);
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of metadata tags
       * </pre>
       *
       * <code>repeated string metadata_tags = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearMetadataTags() {
        // A fresh empty list, never an in-place clear.
        metadataTags_ =
          com.google.protobuf.LazyStringArrayList.emptyList();;
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of metadata tags
       * </pre>
       *
       * <code>repeated string metadata_tags = 8;</code>
       * @param value The bytes of the metadataTags to add.
       * @return This builder for chaining.
       */
      public Builder addMetadataTagsBytes(
          com.google.protobuf.ByteString value) {
        // Added as raw bytes without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        ensureMetadataTagsIsMutable();
        metadataTags_.add(value);
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * Lazy String/ByteString storage; Builder bit 0x100.
       */
      private java.lang.Object documentationCategory_ = "";
      /**
       * <pre>
       *   What category the Bazel documentation shouts this flag under
       * </pre>
       *
       * <code>optional string documentation_category = 9;</code>
       * @return Whether the documentationCategory field is set.
       */
      public boolean hasDocumentationCategory() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <pre>
       *   What category the Bazel documentation shouts this flag under
       * </pre>
       *
       * <code>optional string documentation_category = 9;</code>
       * @return The documentationCategory.
       */
      public java.lang.String getDocumentationCategory() {
        // Same caching rule as getName.
        java.lang.Object ref = documentationCategory_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          // Invalid UTF-8 is kept as bytes.
          if (bs.isValidUtf8()) {
            documentationCategory_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *   What category the Bazel documentation shouts this flag under
       * </pre>
       *
       * <code>optional string documentation_category = 9;</code>
       * @return The bytes for documentationCategory.
       */
      public com.google.protobuf.ByteString
          getDocumentationCategoryBytes() {
        java.lang.Object ref = documentationCategory_;
        // Encodes once and keeps the bytes.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          documentationCategory_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       *   What category the Bazel documentation shouts this flag under
       * </pre>
       *
       * <code>optional string documentation_category = 9;</code>
       * @param value The documentationCategory to set.
       * @return This builder for chaining.
       */
      public Builder setDocumentationCategory(
          java.lang.String value) {
        // Null is rejected.
        if (value == null) { throw new NullPointerException(); }
        documentationCategory_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   What category the Bazel documentation shouts this flag under
       * </pre>
       *
       * <code>optional string documentation_category = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearDocumentationCategory() {
        // Back to the empty default, with presence dropped.
        documentationCategory_ = getDefaultInstance().getDocumentationCategory();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   What category the Bazel documentation shouts this flag under
       * </pre>
       *
       * <code>optional string documentation_category = 9;</code>
       * @param value The bytes for documentationCategory to set.
       * @return This builder for chaining.
       */
      public Builder setDocumentationCategoryBytes(
          com.google.protobuf.ByteString value) {
        // Stored without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        documentationCategory_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /**
       * Starts as Java false. Builder bit 0x200.
       */
      private boolean requiresValue_ ;
      /**
       * <pre>
       *   True if the flag requires a value
       * </pre>
       *
       * <code>optional bool requires_value = 10;</code>
       * @return Whether the requiresValue field is set.
       */
      @java.lang.Override
      public boolean hasRequiresValue() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <pre>
       *   True if the flag requires a value
       * </pre>
       *
       * <code>optional bool requires_value = 10;</code>
       * @return The requiresValue.
       */
      @java.lang.Override
      public boolean getRequiresValue() {
        return requiresValue_;
      }
      /**
       * <pre>
       *   True if the flag requires a value
       * </pre>
       *
       * <code>optional bool requires_value = 10;</code>
       * @param value The requiresValue to set.
       * @return This builder for chaining.
       */
      public Builder setRequiresValue(boolean value) {

        // Setting false still marks the field present.
        requiresValue_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   True if the flag requires a value
       * </pre>
       *
       * <code>optional bool requires_value = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequiresValue() {
        // Drops presence and resets the value to false.
        bitField0_ = (bitField0_ & ~0x00000200);
        requiresValue_ = false;
        onChanged();
        return this;
      }

      /**
       * Builder bit 0x400, which follows declaration order, not field number 13.
       */
      private java.lang.Object defaultValue_ = "";
      /**
       * <pre>
       *   The default value for the flag (text format of what for example
       *   you'd specify on command line)
       * </pre>
       *
       * <code>optional string default_value = 13;</code>
       * @return Whether the defaultValue field is set.
       */
      public boolean hasDefaultValue() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <pre>
       *   The default value for the flag (text format of what for example
       *   you'd specify on command line)
       * </pre>
       *
       * <code>optional string default_value = 13;</code>
       * @return The defaultValue.
       */
      public java.lang.String getDefaultValue() {
        // Same caching rule as getName.
        java.lang.Object ref = defaultValue_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          // Invalid UTF-8 is kept as bytes.
          if (bs.isValidUtf8()) {
            defaultValue_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *   The default value for the flag (text format of what for example
       *   you'd specify on command line)
       * </pre>
       *
       * <code>optional string default_value = 13;</code>
       * @return The bytes for defaultValue.
       */
      public com.google.protobuf.ByteString
          getDefaultValueBytes() {
        java.lang.Object ref = defaultValue_;
        // Encodes once and keeps the bytes.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          defaultValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       *   The default value for the flag (text format of what for example
       *   you'd specify on command line)
       * </pre>
       *
       * <code>optional string default_value = 13;</code>
       * @param value The defaultValue to set.
       * @return This builder for chaining.
       */
      public Builder setDefaultValue(
          java.lang.String value) {
        // Null is rejected.
        if (value == null) { throw new NullPointerException(); }
        defaultValue_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   The default value for the flag (text format of what for example
       *   you'd specify on command line)
       * </pre>
       *
       * <code>optional string default_value = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearDefaultValue() {
        // Back to the empty default, with presence dropped.
        defaultValue_ = getDefaultInstance().getDefaultValue();
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   The default value for the flag (text format of what for example
       *   you'd specify on command line)
       * </pre>
       *
       * <code>optional string default_value = 13;</code>
       * @param value The bytes for defaultValue to set.
       * @return This builder for chaining.
       */
      public Builder setDefaultValueBytes(
          com.google.protobuf.ByteString value) {
        // Stored without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        defaultValue_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /**
       * Builder bit 0x800.
       */
      private java.lang.Object oldName_ = "";
      /**
       * <pre>
       *   The old name of a flag, if any and it is deprecated, if set.
       * </pre>
       *
       * <code>optional string old_name = 11;</code>
       * @return Whether the oldName field is set.
       */
      public boolean hasOldName() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <pre>
       *   The old name of a flag, if any and it is deprecated, if set.
       * </pre>
       *
       * <code>optional string old_name = 11;</code>
       * @return The oldName.
       */
      public java.lang.String getOldName() {
        // Same caching rule as getName.
        java.lang.Object ref = oldName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          // Invalid UTF-8 is kept as bytes.
          if (bs.isValidUtf8()) {
            oldName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *   The old name of a flag, if any and it is deprecated, if set.
       * </pre>
       *
       * <code>optional string old_name = 11;</code>
       * @return The bytes for oldName.
       */
      public com.google.protobuf.ByteString
          getOldNameBytes() {
        java.lang.Object ref = oldName_;
        // Encodes once and keeps the bytes.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          oldName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       *   The old name of a flag, if any and it is deprecated, if set.
       * </pre>
       *
       * <code>optional string old_name = 11;</code>
       * @param value The oldName to set.
       * @return This builder for chaining.
       */
      public Builder setOldName(
          java.lang.String value) {
        // Null is rejected.
        if (value == null) { throw new NullPointerException(); }
        oldName_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   The old name of a flag, if any and it is deprecated, if set.
       * </pre>
       *
       * <code>optional string old_name = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearOldName() {
        // Back to the empty default, with presence dropped.
        oldName_ = getDefaultInstance().getOldName();
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   The old name of a flag, if any and it is deprecated, if set.
       * </pre>
       *
       * <code>optional string old_name = 11;</code>
       * @param value The bytes for oldName to set.
       * @return This builder for chaining.
       */
      public Builder setOldNameBytes(
          com.google.protobuf.ByteString value) {
        // Stored without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        oldName_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      /**
       * Builder bit 0x1000.
       */
      private java.lang.Object deprecationWarning_ = "";
      /**
       * <pre>
       *   Deprecation warning for the flag
       * </pre>
       *
       * <code>optional string deprecation_warning = 12;</code>
       * @return Whether the deprecationWarning field is set.
       */
      public boolean hasDeprecationWarning() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      /**
       * <pre>
       *   Deprecation warning for the flag
       * </pre>
       *
       * <code>optional string deprecation_warning = 12;</code>
       * @return The deprecationWarning.
       */
      public java.lang.String getDeprecationWarning() {
        // Same caching rule as getName.
        java.lang.Object ref = deprecationWarning_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          // Invalid UTF-8 is kept as bytes.
          if (bs.isValidUtf8()) {
            deprecationWarning_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *   Deprecation warning for the flag
       * </pre>
       *
       * <code>optional string deprecation_warning = 12;</code>
       * @return The bytes for deprecationWarning.
       */
      public com.google.protobuf.ByteString
          getDeprecationWarningBytes() {
        java.lang.Object ref = deprecationWarning_;
        // Encodes once and keeps the bytes.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          deprecationWarning_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       *   Deprecation warning for the flag
       * </pre>
       *
       * <code>optional string deprecation_warning = 12;</code>
       * @param value The deprecationWarning to set.
       * @return This builder for chaining.
       */
      public Builder setDeprecationWarning(
          java.lang.String value) {
        // Null is rejected.
        if (value == null) { throw new NullPointerException(); }
        deprecationWarning_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Deprecation warning for the flag
       * </pre>
       *
       * <code>optional string deprecation_warning = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeprecationWarning() {
        // Back to the empty default, with presence dropped.
        deprecationWarning_ = getDefaultInstance().getDeprecationWarning();
        bitField0_ = (bitField0_ & ~0x00001000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Deprecation warning for the flag
       * </pre>
       *
       * <code>optional string deprecation_warning = 12;</code>
       * @param value The bytes for deprecationWarning to set.
       * @return This builder for chaining.
       */
      public Builder setDeprecationWarningBytes(
          com.google.protobuf.ByteString value) {
        // Stored without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        deprecationWarning_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      /**
       * Copy-on-write list, Builder bit 0x2000.
       */
      private com.google.protobuf.LazyStringArrayList optionExpansions_ =
          com.google.protobuf.LazyStringArrayList.emptyList();
      /**
       * Copies before the first change if the list is shared or frozen.
       */
      private void ensureOptionExpansionsIsMutable() {
        if (!optionExpansions_.isModifiable()) {
          optionExpansions_ = new com.google.protobuf.LazyStringArrayList(optionExpansions_);
        }
        bitField0_ |= 0x00002000;
      }
      /**
       * <pre>
       *   What the flag expands to
       * </pre>
       *
       * <code>repeated string option_expansions = 14;</code>
       * @return A list containing the optionExpansions.
       */
      public com.google.protobuf.ProtocolStringList
          getOptionExpansionsList() {
        // Freezes the list so the returned view cannot change afterwards.
        optionExpansions_.makeImmutable();
        return optionExpansions_;
      }
      /**
       * <pre>
       *   What the flag expands to
       * </pre>
       *
       * <code>repeated string option_expansions = 14;</code>
       * @return The count of optionExpansions.
       */
      public int getOptionExpansionsCount() {
        // Does not freeze the list.
        return optionExpansions_.size();
      }
      /**
       * <pre>
       *   What the flag expands to
       * </pre>
       *
       * <code>repeated string option_expansions = 14;</code>
       * @param index The index of the element to return.
       * @return The optionExpansions at the given index.
       */
      public java.lang.String getOptionExpansions(int index) {
        // The index must be within 0 to count minus 1.
        return optionExpansions_.get(index);
      }
      /**
       * <pre>
       *   What the flag expands to
       * </pre>
       *
       * <code>repeated string option_expansions = 14;</code>
       * @param index The index of the value to return.
       * @return The bytes of the optionExpansions at the given index.
       */
      public com.google.protobuf.ByteString
          getOptionExpansionsBytes(int index) {
        return optionExpansions_.getByteString(index);
      }
      /**
       * <pre>
       *   What the flag expands to
       * </pre>
       *
       * <code>repeated string option_expansions = 14;</code>
       * @param index The index to set the value at.
       * @param value The optionExpansions to set.
       * @return This builder for chaining.
       */
      public Builder setOptionExpansions(
          int index, java.lang.String value) {
        // Null is rejected; the index must already exist.
        if (value == null) { throw new NullPointerException(); }
        ensureOptionExpansionsIsMutable();
        optionExpansions_.set(index, value);
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   What the flag expands to
       * </pre>
       *
       * <code>repeated string option_expansions = 14;</code>
       * @param value The optionExpansions to add.
       * @return This builder for chaining.
       */
      public Builder addOptionExpansions(
          java.lang.String value) {
        // Null is rejected.
        if (value == null) { throw new NullPointerException(); }
        ensureOptionExpansionsIsMutable();
        optionExpansions_.add(value);
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   What the flag expands to
       * </pre>
       *
       * <code>repeated string option_expansions = 14;</code>
       * @param values The optionExpansions to add.
       * @return This builder for chaining.
       */
      public Builder addAllOptionExpansions(
          java.lang.Iterable<java.lang.String> values) {
        // The list is copied first if shared, then all values are appended.
        ensureOptionExpansionsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, optionExpansions_);
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   What the flag expands to
       * </pre>
       *
       * <code>repeated string option_expansions = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearOptionExpansions() {
        // A fresh empty list, never an in-place clear.
        optionExpansions_ =
          com.google.protobuf.LazyStringArrayList.emptyList();;
        bitField0_ = (bitField0_ & ~0x00002000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   What the flag expands to
       * </pre>
       *
       * <code>repeated string option_expansions = 14;</code>
       * @param value The bytes of the optionExpansions to add.
       * @return This builder for chaining.
       */
      public Builder addOptionExpansionsBytes(
          com.google.protobuf.ByteString value) {
        // Added as raw bytes without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        ensureOptionExpansionsIsMutable();
        optionExpansions_.add(value);
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }

      /**
       * Builder bit 0x4000.
       */
      private java.lang.Object typeConverter_ = "";
      /**
       * <pre>
       *   Set if the flag is an enum (or all enum) and the converter type
       * </pre>
       *
       * <code>optional string type_converter = 15;</code>
       * @return Whether the typeConverter field is set.
       */
      public boolean hasTypeConverter() {
        return ((bitField0_ & 0x00004000) != 0);
      }
      /**
       * <pre>
       *   Set if the flag is an enum (or all enum) and the converter type
       * </pre>
       *
       * <code>optional string type_converter = 15;</code>
       * @return The typeConverter.
       */
      public java.lang.String getTypeConverter() {
        // Same caching rule as getName.
        java.lang.Object ref = typeConverter_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          // Invalid UTF-8 is kept as bytes.
          if (bs.isValidUtf8()) {
            typeConverter_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <pre>
       *   Set if the flag is an enum (or all enum) and the converter type
       * </pre>
       *
       * <code>optional string type_converter = 15;</code>
       * @return The bytes for typeConverter.
       */
      public com.google.protobuf.ByteString
          getTypeConverterBytes() {
        java.lang.Object ref = typeConverter_;
        // Encodes once and keeps the bytes.
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          typeConverter_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <pre>
       *   Set if the flag is an enum (or all enum) and the converter type
       * </pre>
       *
       * <code>optional string type_converter = 15;</code>
       * @param value The typeConverter to set.
       * @return This builder for chaining.
       */
      public Builder setTypeConverter(
          java.lang.String value) {
        // Null is rejected.
        if (value == null) { throw new NullPointerException(); }
        typeConverter_ = value;
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Set if the flag is an enum (or all enum) and the converter type
       * </pre>
       *
       * <code>optional string type_converter = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearTypeConverter() {
        // Back to the empty default, with presence dropped.
        typeConverter_ = getDefaultInstance().getTypeConverter();
        bitField0_ = (bitField0_ & ~0x00004000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   Set if the flag is an enum (or all enum) and the converter type
       * </pre>
       *
       * <code>optional string type_converter = 15;</code>
       * @param value The bytes for typeConverter to set.
       * @return This builder for chaining.
       */
      public Builder setTypeConverterBytes(
          com.google.protobuf.ByteString value) {
        // Stored without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        typeConverter_ = value;
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }

      /**
       * Copy-on-write list; it takes the highest Builder bit, 0x8000.
       */
      private com.google.protobuf.LazyStringArrayList enumValues_ =
          com.google.protobuf.LazyStringArrayList.emptyList();
      /**
       * Copies before the first change if the list is shared or frozen.
       */
      private void ensureEnumValuesIsMutable() {
        if (!enumValues_.isModifiable()) {
          enumValues_ = new com.google.protobuf.LazyStringArrayList(enumValues_);
        }
        bitField0_ |= 0x00008000;
      }
      /**
       * <pre>
       *   List of values that can be used, if all are enum tokens.
       * </pre>
       *
       * <code>repeated string enum_values = 16;</code>
       * @return A list containing the enumValues.
       */
      public com.google.protobuf.ProtocolStringList
          getEnumValuesList() {
        // Freezes the list so the returned view cannot change afterwards.
        enumValues_.makeImmutable();
        return enumValues_;
      }
      /**
       * <pre>
       *   List of values that can be used, if all are enum tokens.
       * </pre>
       *
       * <code>repeated string enum_values = 16;</code>
       * @return The count of enumValues.
       */
      public int getEnumValuesCount() {
        // Does not freeze the list.
        return enumValues_.size();
      }
      /**
       * <pre>
       *   List of values that can be used, if all are enum tokens.
       * </pre>
       *
       * <code>repeated string enum_values = 16;</code>
       * @param index The index of the element to return.
       * @return The enumValues at the given index.
       */
      public java.lang.String getEnumValues(int index) {
        // The index must be within 0 to count minus 1.
        return enumValues_.get(index);
      }
      /**
       * <pre>
       *   List of values that can be used, if all are enum tokens.
       * </pre>
       *
       * <code>repeated string enum_values = 16;</code>
       * @param index The index of the value to return.
       * @return The bytes of the enumValues at the given index.
       */
      public com.google.protobuf.ByteString
          getEnumValuesBytes(int index) {
        return enumValues_.getByteString(index);
      }
      /**
       * <pre>
       *   List of values that can be used, if all are enum tokens.
       * </pre>
       *
       * <code>repeated string enum_values = 16;</code>
       * @param index The index to set the value at.
       * @param value The enumValues to set.
       * @return This builder for chaining.
       */
      public Builder setEnumValues(
          int index, java.lang.String value) {
        // Null is rejected; the index must already exist.
        if (value == null) { throw new NullPointerException(); }
        ensureEnumValuesIsMutable();
        enumValues_.set(index, value);
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of values that can be used, if all are enum tokens.
       * </pre>
       *
       * <code>repeated string enum_values = 16;</code>
       * @param value The enumValues to add.
       * @return This builder for chaining.
       */
      public Builder addEnumValues(
          java.lang.String value) {
        // Null is rejected.
        if (value == null) { throw new NullPointerException(); }
        ensureEnumValuesIsMutable();
        enumValues_.add(value);
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of values that can be used, if all are enum tokens.
       * </pre>
       *
       * <code>repeated string enum_values = 16;</code>
       * @param values The enumValues to add.
       * @return This builder for chaining.
       */
      public Builder addAllEnumValues(
          java.lang.Iterable<java.lang.String> values) {
        // The list is copied first if shared, then all values are appended.
        ensureEnumValuesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, enumValues_);
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of values that can be used, if all are enum tokens.
       * </pre>
       *
       * <code>repeated string enum_values = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnumValues() {
        // A fresh empty list, never an in-place clear.
        enumValues_ =
          com.google.protobuf.LazyStringArrayList.emptyList();;
        bitField0_ = (bitField0_ & ~0x00008000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *   List of values that can be used, if all are enum tokens.
       * </pre>
       *
       * <code>repeated string enum_values = 16;</code>
       * @param value The bytes of the enumValues to add.
       * @return This builder for chaining.
       */
      public Builder addEnumValuesBytes(
          com.google.protobuf.ByteString value) {
        // Added as raw bytes without a UTF-8 check.
        if (value == null) { throw new NullPointerException(); }
        ensureEnumValuesIsMutable();
        enumValues_.add(value);
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:bazel_flags.FlagInfo)
    }

    // @@protoc_insertion_point(class_scope:bazel_flags.FlagInfo)
    private static final BazelFlagsProto.FlagInfo DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so every field is at its default and no bit is
      // set. newBuilder and toBuilder compare against this exact instance.
      DEFAULT_INSTANCE = new BazelFlagsProto.FlagInfo();
    }

    /**
     * Always the same instance, so callers may compare it with ==.
     */
    public static BazelFlagsProto.FlagInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * One shared, stateless parser; each call uses a fresh Builder, so concurrent calls do not
     * interfere.
     */
    private static final com.google.protobuf.Parser<FlagInfo>
        PARSER = new com.google.protobuf.AbstractParser<FlagInfo>() {
      @java.lang.Override
      public FlagInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // A fresh Builder per call keeps parses independent.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches whatever was read before the failure, so callers can inspect the partial
          // message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // Turns a missing-required-field error into a protocol error, still carrying the partial
          // message.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Wraps plain I/O errors the same way, so callers catch a single exception type.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Partial on purpose: required fields are checked by the parseFrom methods, not here.
        return builder.buildPartial();
      }
    };

    /**
     * Exposes the shared parser for use with streams and nested messages.
     */
    public static com.google.protobuf.Parser<FlagInfo> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<FlagInfo> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public BazelFlagsProto.FlagInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by FlagCollection and its Builder.
   */
  public interface FlagCollectionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:bazel_flags.FlagCollection)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
     */
    java.util.List<BazelFlagsProto.FlagInfo> 
        getFlagInfosList();
    /**
     * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
     */
    BazelFlagsProto.FlagInfo getFlagInfos(int index);
    /**
     * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
     */
    int getFlagInfosCount();
    /**
     * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
     */
    java.util.List<? extends BazelFlagsProto.FlagInfoOrBuilder> 
        getFlagInfosOrBuilderList();
    /**
     * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
     */
    BazelFlagsProto.FlagInfoOrBuilder getFlagInfosOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code bazel_flags.FlagCollection}
   */
  public  static final class FlagCollection extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:bazel_flags.FlagCollection)
      FlagCollectionOrBuilder {
  /**
   * Serialization goes through the wire format, so the version id stays fixed.
   */
  private static final long serialVersionUID = 0L;
    static {
      // The same runtime check as the outer class, repeated for this message.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 4,
        /* suffix= */ "",
        "FlagCollection");
    }
    // Use FlagCollection.newBuilder() to construct.
    private FlagCollection(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Fields are moved in by buildPartialRepeatedFields right after this.
      super(builder);
    }
    /**
     * Used only for the default instance: an empty, immutable list.
     */
    private FlagCollection() {
      flagInfos_ = java.util.Collections.emptyList();
    }

    /**
     * The second message type in the file descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return BazelFlagsProto.internal_static_bazel_flags_FlagCollection_descriptor;
    }

    /**
     * Reflection accessors, filled in lazily on first use.
     */
    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BazelFlagsProto.internal_static_bazel_flags_FlagCollection_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BazelFlagsProto.FlagCollection.class, BazelFlagsProto.FlagCollection.Builder.class);
    }

    /**
     * Repeated field 1 of nested FlagInfo messages.
     */
    public static final int FLAG_INFOS_FIELD_NUMBER = 1;
    /**
     * In a built message this list is never changed; the Builder hands over an unmodifiable or
     * shared immutable list.
     */
    @SuppressWarnings("serial")
    private java.util.List<BazelFlagsProto.FlagInfo> flagInfos_;
    /**
     * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
     */
    @java.lang.Override
    public java.util.List<BazelFlagsProto.FlagInfo> getFlagInfosList() {
      // Returned directly because the list is already unmodifiable.
      return flagInfos_;
    }
    /**
     * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
     */
    @java.lang.Override
    public java.util.List<? extends BazelFlagsProto.FlagInfoOrBuilder> 
        getFlagInfosOrBuilderList() {
      // The same list, seen as the read-only interface.
      return flagInfos_;
    }
    /**
     * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
     */
    @java.lang.Override
    public int getFlagInfosCount() {
      // Zero for an empty collection.
      return flagInfos_.size();
    }
    /**
     * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
     */
    @java.lang.Override
    public BazelFlagsProto.FlagInfo getFlagInfos(int index) {
      // The index must be within 0 to count minus 1.
      return flagInfos_.get(index);
    }
    /**
     * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
     */
    @java.lang.Override
    public BazelFlagsProto.FlagInfoOrBuilder getFlagInfosOrBuilder(
        int index) {
      // Returns the built element, which satisfies the read-only interface.
      return flagInfos_.get(index);
    }

    /**
     * Same three-state cache as FlagInfo: -1 unknown, 0 incomplete, 1 complete.
     */
    private transient byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The collection is complete only if every entry has its required name. An empty collection
      // counts as complete.
      for (int i = 0; i < getFlagInfosCount(); i++) {
        if (!getFlagInfos(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each entry is written as tag 10 followed by a length and the nested bytes, in list order.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < flagInfos_.size(); i++) {
        output.writeMessage(1, flagInfos_.get(i));
      }
      // Unknown fields go last, so data from a newer schema passes through.
      getUnknownFields().writeTo(output);
    }

    /**
     * Must match writeTo byte for byte.
     */
    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not computed yet.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < flagInfos_.size(); i++) {
        // Counts a one-byte tag plus the length varint plus the nested message's own size, which
        // that message caches itself.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, flagInfos_.get(i));
      }
      // Unknown fields are counted because writeTo emits them.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Entries compare in order; the same flags in a different order are not equal.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      // Other types fall back to the base comparison.
      if (!(obj instanceof BazelFlagsProto.FlagCollection)) {
        return super.equals(obj);
      }
      BazelFlagsProto.FlagCollection other = (BazelFlagsProto.FlagCollection) obj;

      if (!getFlagInfosList()
          .equals(other.getFlagInfosList())) return false;
      // Unknown fields take part in equality.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Consistent with equals: an empty list is skipped, since equals treats it as absent.
     */
    @java.lang.Override
    public int hashCode() {
      // Zero means not computed yet.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // The descriptor hash separates this type from others with equal contents.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getFlagInfosCount() > 0) {
        hash = (37 * hash) + FLAG_INFOS_FIELD_NUMBER;
        hash = (53 * hash) + getFlagInfosList().hashCode();
      }
      // Unknown fields take part, as in equals.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All parseFrom variants throw if any entry lacks its name.
     */
    public static BazelFlagsProto.FlagCollection parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BazelFlagsProto.FlagCollection parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BazelFlagsProto.FlagCollection parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BazelFlagsProto.FlagCollection parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BazelFlagsProto.FlagCollection parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BazelFlagsProto.FlagCollection parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream failures surface as IOException.
     */
    public static BazelFlagsProto.FlagCollection parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static BazelFlagsProto.FlagCollection parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes.
     */
    public static BazelFlagsProto.FlagCollection parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static BazelFlagsProto.FlagCollection parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static BazelFlagsProto.FlagCollection parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static BazelFlagsProto.FlagCollection parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts empty from the default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(BazelFlagsProto.FlagCollection prototype) {
      // Entries from the prototype are appended.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The empty default instance needs no merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used for nesting, so an enclosing builder hears about changes.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code bazel_flags.FlagCollection}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:bazel_flags.FlagCollection)
        BazelFlagsProto.FlagCollectionOrBuilder {
      /**
       * Same descriptor as the message.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return BazelFlagsProto.internal_static_bazel_flags_FlagCollection_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BazelFlagsProto.internal_static_bazel_flags_FlagCollection_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                BazelFlagsProto.FlagCollection.class, BazelFlagsProto.FlagCollection.Builder.class);
      }

      // Construct using BazelFlagsProto.FlagCollection.newBuilder()
      private Builder() {
      }

      /**
       * The parent link lets edits here mark an enclosing builder as changed.
       */
      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      /**
       * Resets to an empty list in whichever storage mode is active.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        // Without a field builder, the plain list is replaced by the shared empty list.
        if (flagInfosBuilder_ == null) {
          flagInfos_ = java.util.Collections.emptyList();
        } else {
          // With a field builder, that builder owns the elements, so the plain list stays null and
          // the builder is cleared.
          flagInfos_ = null;
          flagInfosBuilder_.clear();
        }
        // Clearing bit 0x1 marks the list as no longer private, so the next edit copies it first.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return BazelFlagsProto.internal_static_bazel_flags_FlagCollection_descriptor;
      }

      @java.lang.Override
      public BazelFlagsProto.FlagCollection getDefaultInstanceForType() {
        return BazelFlagsProto.FlagCollection.getDefaultInstance();
      }

      /**
       * Throws if any entry lacks its name.
       */
      @java.lang.Override
      public BazelFlagsProto.FlagCollection build() {
        BazelFlagsProto.FlagCollection result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Never checks required fields.
       */
      @java.lang.Override
      public BazelFlagsProto.FlagCollection buildPartial() {
        BazelFlagsProto.FlagCollection result = new BazelFlagsProto.FlagCollection(this);
        // Always runs, because the list must be handed over even when no bit is set.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Tells the base class a message was built, so later edits know their state has been
        // handed out.
        onBuilt();
        return result;
      }

      /**
       * Hands the list to the message: wrapped read-only if the Builder still owns it, shared as
       * is otherwise.
       */
      private void buildPartialRepeatedFields(BazelFlagsProto.FlagCollection result) {
        if (flagInfosBuilder_ == null) {
          // Bit 0x1 means the list is this Builder's private ArrayList and must be wrapped before
          // it is shared.
          if (((bitField0_ & 0x00000001) != 0)) {
            // Only the wrapper goes out; because the bit is cleared next, any later edit copies
            // the list instead of changing the one just shared.
            flagInfos_ = java.util.Collections.unmodifiableList(flagInfos_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.flagInfos_ = flagInfos_;
        } else {
          // The field builder produces an immutable list of built entries.
          result.flagInfos_ = flagInfosBuilder_.build();
        }
      }

      /**
       * Does nothing, because this message has no singular fields; the local goes unused.
       */
      private void buildPartial0(BazelFlagsProto.FlagCollection result) {
        int from_bitField0_ = bitField0_;
      }

      /**
       * Uses the typed merge for FlagCollection; other messages take the reflective route.
       */
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof BazelFlagsProto.FlagCollection) {
          return mergeFrom((BazelFlagsProto.FlagCollection)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Entries in other are appended after the existing ones and are never replaced.
       */
      public Builder mergeFrom(BazelFlagsProto.FlagCollection other) {
        // Merging the default instance changes nothing.
        if (other == BazelFlagsProto.FlagCollection.getDefaultInstance()) return this;
        if (flagInfosBuilder_ == null) {
          if (!other.flagInfos_.isEmpty()) {
            // Shares other's immutable list instead of copying it.
            if (flagInfos_.isEmpty()) {
              flagInfos_ = other.flagInfos_;
              // Bit 0x1 is cleared because the list now belongs to other; the next edit copies it.
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // The list is copied first if it is not private.
              ensureFlagInfosIsMutable();
              flagInfos_.addAll(other.flagInfos_);
            }
            onChanged();
          }
        } else {
          if (!other.flagInfos_.isEmpty()) {
            // An empty field builder is thrown away so other's list can be shared directly, the
            // cheap path.
            if (flagInfosBuilder_.isEmpty()) {
              flagInfosBuilder_.dispose();
              flagInfosBuilder_ = null;
              flagInfos_ = other.flagInfos_;
              bitField0_ = (bitField0_ & ~0x00000001);
              // A new field builder is made only when the runtime flag requires one; otherwise the
              // plain list mode is used.
              flagInfosBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   internalGetFlagInfosFieldBuilder() : null;
            } else {
              // Appends into the field builder, which keeps element order.
              flagInfosBuilder_.addAllMessages(other.flagInfos_);
            }
          }
        }
        // Unknown fields are merged too.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * Not cached, because entries can still change; checks every entry's required name.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        for (int i = 0; i < getFlagInfosCount(); i++) {
          if (!getFlagInfos(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Appends one entry for each field-1 record; anything else is kept as an unknown field.
       */
      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A registry is required because nested parsing and unknown-field parsing receive it.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // End of input.
              case 0:
                done = true;
                break;
              // 10 = (1 << 3) | 2: one length-delimited FlagInfo.
              case 10: {
                // The nested parser does not check the required name here; it is checked when the
                // whole collection is built.
                BazelFlagsProto.FlagInfo m =
                    input.readMessage(
                        BazelFlagsProto.FlagInfo.parser(),
                        extensionRegistry);
                // The entry goes into whichever storage mode is active.
                if (flagInfosBuilder_ == null) {
                  ensureFlagInfosIsMutable();
                  flagInfos_.add(m);
                } else {
                  flagInfosBuilder_.addMessage(m);
                }
                break;
              } // case 10
              // Unknown tags are kept and not dropped.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  // A false return means an end-group tag, which ends this message.
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Surfaces real stream errors as IOException.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so entries parsed before the error are kept and the parent is
          // told.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bit 0x1 means flagInfos_ is this Builder's own mutable ArrayList. When it is clear, the
       * list may be shared or immutable and must be copied before any change.
       */
      private int bitField0_;

      /**
       * Null while a field builder owns the elements; see internalGetFlagInfosFieldBuilder.
       */
      private java.util.List<BazelFlagsProto.FlagInfo> flagInfos_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: the copy is made only when the list is not already private.
       */
      private void ensureFlagInfosIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          flagInfos_ = new java.util.ArrayList<BazelFlagsProto.FlagInfo>(flagInfos_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until someone asks for nested element builders; once it exists, every operation goes
       * through it instead of flagInfos_.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          BazelFlagsProto.FlagInfo, BazelFlagsProto.FlagInfo.Builder, BazelFlagsProto.FlagInfoOrBuilder> flagInfosBuilder_;

      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public java.util.List<BazelFlagsProto.FlagInfo> getFlagInfosList() {
        // Every accessor checks which storage mode is active, because only one of the two holds
        // the elements.
        if (flagInfosBuilder_ == null) {
          // A read-only view, so callers cannot change the list around the Builder.
          return java.util.Collections.unmodifiableList(flagInfos_);
        } else {
          return flagInfosBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public int getFlagInfosCount() {
        // Works in either storage mode.
        if (flagInfosBuilder_ == null) {
          return flagInfos_.size();
        } else {
          return flagInfosBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public BazelFlagsProto.FlagInfo getFlagInfos(int index) {
        // The index must be within 0 to count minus 1.
        if (flagInfosBuilder_ == null) {
          return flagInfos_.get(index);
        } else {
          return flagInfosBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public Builder setFlagInfos(
          int index, BazelFlagsProto.FlagInfo value) {
        // Null is rejected in list mode; the field builder checks for null itself.
        if (flagInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFlagInfosIsMutable();
          flagInfos_.set(index, value);
          onChanged();
        } else {
          flagInfosBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public Builder setFlagInfos(
          int index, BazelFlagsProto.FlagInfo.Builder builderForValue) {
        // The nested builder is built here and must already have a name, or build throws.
        if (flagInfosBuilder_ == null) {
          ensureFlagInfosIsMutable();
          flagInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          flagInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public Builder addFlagInfos(BazelFlagsProto.FlagInfo value) {
        // Null is rejected before the list is touched.
        if (flagInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFlagInfosIsMutable();
          flagInfos_.add(value);
          onChanged();
        } else {
          flagInfosBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public Builder addFlagInfos(
          int index, BazelFlagsProto.FlagInfo value) {
        // The index must be within 0 to size; later entries shift right by one.
        if (flagInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFlagInfosIsMutable();
          flagInfos_.add(index, value);
          onChanged();
        } else {
          flagInfosBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public Builder addFlagInfos(
          BazelFlagsProto.FlagInfo.Builder builderForValue) {
        // The nested builder is built here and must already have a name, or build throws.
        if (flagInfosBuilder_ == null) {
          ensureFlagInfosIsMutable();
          flagInfos_.add(builderForValue.build());
          onChanged();
        } else {
          flagInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public Builder addFlagInfos(
          int index, BazelFlagsProto.FlagInfo.Builder builderForValue) {
        // The nested builder must already have a name; later entries shift right by one.
        if (flagInfosBuilder_ == null) {
          ensureFlagInfosIsMutable();
          flagInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          flagInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public Builder addAllFlagInfos(
          java.lang.Iterable<? extends BazelFlagsProto.FlagInfo> values) {
        // Copies first if shared, then appends all values.
        if (flagInfosBuilder_ == null) {
          ensureFlagInfosIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, flagInfos_);
          onChanged();
        } else {
          flagInfosBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public Builder clearFlagInfos() {
        // In list mode the shared empty list is swapped in and bit 0x1 is cleared.
        if (flagInfosBuilder_ == null) {
          flagInfos_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          flagInfosBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public Builder removeFlagInfos(int index) {
        // The index must be within 0 to count minus 1; later entries shift left by one.
        if (flagInfosBuilder_ == null) {
          ensureFlagInfosIsMutable();
          flagInfos_.remove(index);
          onChanged();
        } else {
          flagInfosBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public BazelFlagsProto.FlagInfo.Builder getFlagInfosBuilder(
          int index) {
        // Switches to field-builder mode for good, so that edits through the returned builder show
        // up in this collection.
        return internalGetFlagInfosFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public BazelFlagsProto.FlagInfoOrBuilder getFlagInfosOrBuilder(
          int index) {
        // Works without forcing field-builder mode.
        if (flagInfosBuilder_ == null) {
          return flagInfos_.get(index);  } else {
          return flagInfosBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public java.util.List<? extends BazelFlagsProto.FlagInfoOrBuilder> 
           getFlagInfosOrBuilderList() {
        // Prefers the live builders when they exist, so the view reflects edits in progress.
        if (flagInfosBuilder_ != null) {
          return flagInfosBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(flagInfos_);
        }
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public BazelFlagsProto.FlagInfo.Builder addFlagInfosBuilder() {
        // Adds a new, empty entry. It lacks the required name until one is set, so build fails
        // until then.
        return internalGetFlagInfosFieldBuilder().addBuilder(
            BazelFlagsProto.FlagInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public BazelFlagsProto.FlagInfo.Builder addFlagInfosBuilder(
          int index) {
        // Inserts a new, empty entry at the index; later entries shift right by one.
        return internalGetFlagInfosFieldBuilder().addBuilder(
            index, BazelFlagsProto.FlagInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .bazel_flags.FlagInfo flag_infos = 1;</code>
       */
      public java.util.List<BazelFlagsProto.FlagInfo.Builder> 
           getFlagInfosBuilderList() {
        // Forces field-builder mode.
        return internalGetFlagInfosFieldBuilder().getBuilderList();
      }
      /**
       * Converts list storage into a field builder once; all element access goes through it
       * afterwards.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          BazelFlagsProto.FlagInfo, BazelFlagsProto.FlagInfo.Builder, BazelFlagsProto.FlagInfoOrBuilder> 
          internalGetFlagInfosFieldBuilder() {
        if (flagInfosBuilder_ == null) {
          flagInfosBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              BazelFlagsProto.FlagInfo, BazelFlagsProto.FlagInfo.Builder, BazelFlagsProto.FlagInfoOrBuilder>(
                  flagInfos_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          // The field builder now owns the elements; nulling the plain list prevents stale reads
          // through it.
          flagInfos_ = null;
        }
        return flagInfosBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:bazel_flags.FlagCollection)
    }

    // @@protoc_insertion_point(class_scope:bazel_flags.FlagCollection)
    private static final BazelFlagsProto.FlagCollection DEFAULT_INSTANCE;
    static {
      // An empty collection; newBuilder and toBuilder compare against this exact instance.
      DEFAULT_INSTANCE = new BazelFlagsProto.FlagCollection();
    }

    /**
     * Always the same instance.
     */
    public static BazelFlagsProto.FlagCollection getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * One shared, stateless parser; each call uses a fresh Builder.
     */
    private static final com.google.protobuf.Parser<FlagCollection>
        PARSER = new com.google.protobuf.AbstractParser<FlagCollection>() {
      @java.lang.Override
      public FlagCollection parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // A fresh Builder per call keeps parses independent.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches whatever entries were read before the failure.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // Turns a missing-required-field error into a protocol error, with the partial message
          // attached.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Wraps plain I/O errors as a protocol error, with the partial message attached.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Partial on purpose: required fields are checked by the parseFrom methods.
        return builder.buildPartial();
      }
    };

    /**
     * Exposes the shared parser.
     */
    public static com.google.protobuf.Parser<FlagCollection> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<FlagCollection> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public BazelFlagsProto.FlagCollection getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Filled in by the static block below; the message classes read it only after this class is
   * initialized.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_bazel_flags_FlagInfo_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_bazel_flags_FlagInfo_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_bazel_flags_FlagCollection_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_bazel_flags_FlagCollection_fieldAccessorTable;

  /**
   * The file-level descriptor built from the serialized schema below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized schema, split into string pieces; it has to match the field numbers, names
    // and types used by the code above exactly.
    java.lang.String[] descriptorData = {
      "\n#src/main/protobuf/bazel_flags.proto\022\013b" +
      "azel_flags\"\213\003\n\010FlagInfo\022\014\n\004name\030\001 \002(\t\022 " +
      "\n\021has_negative_flag\030\002 \001(\010:\005false\022\025\n\rdocu" +
      "mentation\030\003 \001(\t\022\020\n\010commands\030\004 \003(\t\022\024\n\014abb" +
      "reviation\030\005 \001(\t\022\036\n\017allows_multiple\030\006 \001(\010" +
      ":\005false\022\023\n\013effect_tags\030\007 \003(\t\022\025\n\rmetadat" +
      "a_tags\030\010 \003(\t\022\036\n\026documentation_category\030\t" +
      " \001(\t\022\026\n\016requires_value\030\n \001(\010\022\025\n\rdefault" +
      "_value\030\r \001(\t\022\020\n\010old_name\030\013 \001(\t\022\033\n\023depre" +
      "cation_warning\030\014 \001(\t\022\031\n\021option_expansio" +
      "ns\030\016 \003(\t\022\026\n\016type_converter\030\017 \001(\t\022\023\n\013enum" +
      "_values\030\020 \003(\t\";\n\016FlagCollection\022)\n\nflag" +
      "_infos\030\001 \003(\0132\025.bazel_flags.FlagInfoBG\n4c" +
      "om.google.devtools.build.lib.runtime.com" +
      "mands.protoB\017BazelFlagsProto"
    };
    // Builds the descriptor with no dependencies, since this schema imports no other files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Index 0 is FlagInfo, the first message declared in the schema.
    internal_static_bazel_flags_FlagInfo_descriptor =
      getDescriptor().getMessageType(0);
    // Accessor names must list the fields in declaration order, because reflection matches them to
    // descriptor fields by position.
    internal_static_bazel_flags_FlagInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_bazel_flags_FlagInfo_descriptor,
        new java.lang.String[] { "Name", "HasNegativeFlag", "Documentation", "Commands", "Abbreviation", "AllowsMultiple", "EffectTags", "MetadataTags", "DocumentationCategory", "RequiresValue", "DefaultValue", "OldName", "DeprecationWarning", "OptionExpansions", "TypeConverter", "EnumValues", });
    // Index 1 is FlagCollection.
    internal_static_bazel_flags_FlagCollection_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_bazel_flags_FlagCollection_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_bazel_flags_FlagCollection_descriptor,
        new java.lang.String[] { "FlagInfos", });
    // Resolves the descriptor's features once, up front, so later reads need no further resolving.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
