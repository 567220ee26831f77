package build.bazel.remote.execution.v2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf type {@code build.bazel.remote.execution.v2.ExecutionCapabilities}
 */
public final class ExecutionCapabilities extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:build.bazel.remote.execution.v2.ExecutionCapabilities)
    ExecutionCapabilitiesOrBuilder {
private static final long serialVersionUID = 0L;
  private int bitField0_;
  static {
    // Checked at class load. This fails early if the protobuf runtime cannot run code generated
    // for 4.33.4.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 4,
      /* suffix= */ "",
      "ExecutionCapabilities");
  }
  // Use ExecutionCapabilities.newBuilder() to construct.
  private ExecutionCapabilities(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  private ExecutionCapabilities() {
    digestFunction_ = 0;
    supportedNodeProperties_ =
        LazyStringArrayList.emptyList();
    digestFunctions_ = emptyIntList();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_ExecutionCapabilities_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_ExecutionCapabilities_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ExecutionCapabilities.class, Builder.class);
  }

  public static final int DIGEST_FUNCTION_FIELD_NUMBER = 1;
  private int digestFunction_ = 0;
  /**
   * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 1;</code>
   * @return The enum numeric value on the wire for digestFunction.
   */
  @Override public int getDigestFunctionValue() {
    return digestFunction_;
  }
  /**
   * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 1;</code>
   * @return The digestFunction.
   */
  @Override public DigestFunction.Value getDigestFunction() {
    DigestFunction.Value result = DigestFunction.Value.forNumber(digestFunction_);
    // Numbers that this enum version does not know map to UNRECOGNIZED. The raw number is still
    // kept in digestFunction_ and round-trips through getDigestFunctionValue and serialization.
    return result == null ? DigestFunction.Value.UNRECOGNIZED : result;
  }

  public static final int EXEC_ENABLED_FIELD_NUMBER = 2;
  private boolean execEnabled_ = false;
  /**
   * <pre>
   * Whether remote execution is enabled for the particular server/instance.
   * </pre>
   *
   * <code>bool exec_enabled = 2;</code>
   * @return The execEnabled.
   */
  @Override
  public boolean getExecEnabled() {
    return execEnabled_;
  }

  public static final int EXECUTION_PRIORITY_CAPABILITIES_FIELD_NUMBER = 3;
  private PriorityCapabilities executionPriorityCapabilities_;
  /**
   * <pre>
   * Supported priority range for execution.
   * </pre>
   *
   * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
   * @return Whether the executionPriorityCapabilities field is set.
   */
  @Override
  public boolean hasExecutionPriorityCapabilities() {
    // Bit 0x1 in the message tracks presence of field 3 only. The builder uses other bit
    // positions, which are remapped in buildPartial0.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * Supported priority range for execution.
   * </pre>
   *
   * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
   * @return The executionPriorityCapabilities.
   */
  @Override
  public PriorityCapabilities getExecutionPriorityCapabilities() {
    // An unset message field reads as the shared default instance and never as null. Use
    // hasExecutionPriorityCapabilities to tell "unset" from "set to default".
    return executionPriorityCapabilities_ == null ? PriorityCapabilities.getDefaultInstance() : executionPriorityCapabilities_;
  }
  /**
   * <pre>
   * Supported priority range for execution.
   * </pre>
   *
   * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
   */
  @Override
  public PriorityCapabilitiesOrBuilder getExecutionPriorityCapabilitiesOrBuilder() {
    return executionPriorityCapabilities_ == null ? PriorityCapabilities.getDefaultInstance() : executionPriorityCapabilities_;
  }

  public static final int SUPPORTED_NODE_PROPERTIES_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private LazyStringArrayList supportedNodeProperties_ =
      LazyStringArrayList.emptyList();
  /**
   * <pre>
   * Supported node properties.
   * </pre>
   *
   * <code>repeated string supported_node_properties = 4;</code>
   * @return A list containing the supportedNodeProperties.
   */
  public ProtocolStringList
      getSupportedNodePropertiesList() {
    return supportedNodeProperties_;
  }
  /**
   * <pre>
   * Supported node properties.
   * </pre>
   *
   * <code>repeated string supported_node_properties = 4;</code>
   * @return The count of supportedNodeProperties.
   */
  public int getSupportedNodePropertiesCount() {
    return supportedNodeProperties_.size();
  }
  /**
   * <pre>
   * Supported node properties.
   * </pre>
   *
   * <code>repeated string supported_node_properties = 4;</code>
   * @param index The index of the element to return.
   * @return The supportedNodeProperties at the given index.
   */
  public String getSupportedNodeProperties(int index) {
    return supportedNodeProperties_.get(index);
  }
  /**
   * <pre>
   * Supported node properties.
   * </pre>
   *
   * <code>repeated string supported_node_properties = 4;</code>
   * @param index The index of the value to return.
   * @return The bytes of the supportedNodeProperties at the given index.
   */
  public ByteString
      getSupportedNodePropertiesBytes(int index) {
    return supportedNodeProperties_.getByteString(index);
  }

  public static final int DIGEST_FUNCTIONS_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private Internal.IntList digestFunctions_ =
      emptyIntList();
  private static final Internal.IntListAdapter.IntConverter<
      DigestFunction.Value> digestFunctions_converter_ =
          new Internal.IntListAdapter.IntConverter<
              DigestFunction.Value>() {
            @Override
            public DigestFunction.Value convert(int from) {
              // Same mapping as the single field: an unknown wire number becomes UNRECOGNIZED in
              // the list view, but the stored int is kept as read.
              DigestFunction.Value result = DigestFunction.Value.forNumber(from);
              return result == null ? DigestFunction.Value.UNRECOGNIZED : result;
            }
          };
  /**
   * <pre>
   * All the digest functions supported by the remote system.
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
   * @return A list containing the digestFunctions.
   */
  @Override
  public List<DigestFunction.Value> getDigestFunctionsList() {
    // A new adapter is built on each call. It is a live view over the int list that converts each
    // element as it is read, not a copy.
    return new Internal.IntListAdapter<DigestFunction.Value>(digestFunctions_, digestFunctions_converter_);
  }
  /**
   * <pre>
   * All the digest functions supported by the remote system.
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
   * @return The count of digestFunctions.
   */
  @Override
  public int getDigestFunctionsCount() {
    return digestFunctions_.size();
  }
  /**
   * <pre>
   * All the digest functions supported by the remote system.
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
   * @param index The index of the element to return.
   * @return The digestFunctions at the given index.
   */
  @Override
  public DigestFunction.Value getDigestFunctions(int index) {
    return digestFunctions_converter_.convert(digestFunctions_.getInt(index));
  }
  /**
   * <pre>
   * All the digest functions supported by the remote system.
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
   * @return A list containing the enum numeric values on the wire for digestFunctions.
   */
  @Override
  public List<Integer> getDigestFunctionsValueList() {
    // Returns the raw ints, so unknown enum numbers are visible here as received.
    return digestFunctions_;
  }
  /**
   * <pre>
   * All the digest functions supported by the remote system.
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of digestFunctions at the given index.
   */
  @Override
  public int getDigestFunctionsValue(int index) {
    return digestFunctions_.getInt(index);
  }
  private int digestFunctionsMemoizedSerializedSize;

  @Override
  @Deprecated public final boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // This call must come first. It fills digestFunctionsMemoizedSerializedSize, and the packed
    // length prefix written below reads that field. Without it a fresh message would write a
    // length of zero before its enum bytes.
    getSerializedSize();
    // Enum fields have no presence, so the zero value (UNKNOWN) is never written; a reader gets
    // zero back for a missing field anyway.
    if (digestFunction_ != DigestFunction.Value.UNKNOWN.getNumber()) {
      output.writeEnum(1, digestFunction_);
    }
    if (execEnabled_) {
      output.writeBool(2, execEnabled_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(3, getExecutionPriorityCapabilities());
    }
    for (int i = 0; i < supportedNodeProperties_.size(); i++) {
      GeneratedMessage.writeString(output, 4, supportedNodeProperties_.getRaw(i));
    }
    if (getDigestFunctionsList().size() > 0) {
      // 42 is the tag for field 5 with wire type 2 ((5 << 3) | 2 = 42), so digest_functions is
      // written packed: one tag, one length, then the bare varints.
      output.writeUInt32NoTag(42);
      // This is the byte count of the packed payload only, not the element count. For example,
      // values 1, 2 and 3 each take one varint byte, so the length is 3.
      output.writeUInt32NoTag(digestFunctionsMemoizedSerializedSize);
    }
    // With an empty list this loop writes nothing, which matches the tag and length being skipped
    // above.
    for (int i = 0; i < digestFunctions_.size(); i++) {
      output.writeEnumNoTag(digestFunctions_.getInt(i));
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed. A message is immutable once built, so the cached
    // size stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (digestFunction_ != DigestFunction.Value.UNKNOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(1, digestFunction_);
    }
    if (execEnabled_) {
      size += CodedOutputStream.computeBoolSize(2, execEnabled_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(3, getExecutionPriorityCapabilities());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < supportedNodeProperties_.size(); i++) {
        dataSize += computeStringSizeNoTag(supportedNodeProperties_.getRaw(i));
      }
      size += dataSize;
      // Each string element carries its own tag. Tag 34 (field 4, wire type 2) fits in one varint
      // byte, so this adds one byte per element on top of each length-prefixed payload.
      size += 1 * getSupportedNodePropertiesList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < digestFunctions_.size(); i++) {
        dataSize += CodedOutputStream.computeEnumSizeNoTag(digestFunctions_.getInt(i));
      }
      size += dataSize;
      // An empty packed field costs nothing. Otherwise it costs one tag byte (42) plus the varint
      // size of the payload length. For example, a 3-byte payload adds 1 + 1 bytes.
      if (!getDigestFunctionsList().isEmpty()) {
        size += 1;
        size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
      }
      // writeTo reads this back, so it must be stored on every size computation, including when
      // the list is empty.
      digestFunctionsMemoizedSerializedSize = dataSize;
    }
    size += getUnknownFields().getSerializedSize();
    // Caching here also means the packed length memo above is set only once per instance.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ExecutionCapabilities)) {
      // Other Message types fall back to the superclass comparison rather than returning false
      // outright.
      return super.equals(obj);
    }
    ExecutionCapabilities other = (ExecutionCapabilities) obj;

    // Enums compare by raw number, so two different unrecognized numbers are not equal.
    if (digestFunction_ != other.digestFunction_) return false;
    if (getExecEnabled()
        != other.getExecEnabled()) return false;
    // Presence is compared first. A set-but-default sub-message is not equal to an unset one.
    if (hasExecutionPriorityCapabilities() != other.hasExecutionPriorityCapabilities()) return false;
    if (hasExecutionPriorityCapabilities()) {
      if (!getExecutionPriorityCapabilities()
          .equals(other.getExecutionPriorityCapabilities())) return false;
    }
    if (!getSupportedNodePropertiesList()
        .equals(other.getSupportedNodePropertiesList())) return false;
    if (!digestFunctions_.equals(other.digestFunctions_)) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means "not yet computed". A hash that happens to be 0 is simply recomputed each time.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps messages of different types with equal fields from hashing
    // alike.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + DIGEST_FUNCTION_FIELD_NUMBER;
    hash = (53 * hash) + digestFunction_;
    hash = (37 * hash) + EXEC_ENABLED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getExecEnabled());
    if (hasExecutionPriorityCapabilities()) {
      hash = (37 * hash) + EXECUTION_PRIORITY_CAPABILITIES_FIELD_NUMBER;
      hash = (53 * hash) + getExecutionPriorityCapabilities().hashCode();
    }
    // Empty repeated fields are skipped, so hashing agrees with equals for empty lists.
    if (getSupportedNodePropertiesCount() > 0) {
      hash = (37 * hash) + SUPPORTED_NODE_PROPERTIES_FIELD_NUMBER;
      hash = (53 * hash) + getSupportedNodePropertiesList().hashCode();
    }
    if (getDigestFunctionsCount() > 0) {
      hash = (37 * hash) + DIGEST_FUNCTIONS_FIELD_NUMBER;
      hash = (53 * hash) + digestFunctions_.hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static ExecutionCapabilities parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExecutionCapabilities parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExecutionCapabilities parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExecutionCapabilities parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExecutionCapabilities parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExecutionCapabilities parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExecutionCapabilities parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static ExecutionCapabilities parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static ExecutionCapabilities parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static ExecutionCapabilities parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ExecutionCapabilities parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static ExecutionCapabilities parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ExecutionCapabilities prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a plain builder and the merge is
    // skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Capabilities of the remote execution system.
   * </pre>
   *
   * Protobuf type {@code build.bazel.remote.execution.v2.ExecutionCapabilities}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:build.bazel.remote.execution.v2.ExecutionCapabilities)
      ExecutionCapabilitiesOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_ExecutionCapabilities_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_ExecutionCapabilities_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ExecutionCapabilities.class, Builder.class);
    }

    // Construct using build.bazel.remote.execution.v2.ExecutionCapabilities.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When alwaysUseFieldBuilders is set, the nested builder is created eagerly so that change
      // notifications reach the parent from the start.
      if (alwaysUseFieldBuilders) {
        internalGetExecutionPriorityCapabilitiesFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      digestFunction_ = 0;
      execEnabled_ = false;
      executionPriorityCapabilities_ = null;
      // The nested builder is detached from this parent before it is dropped, so later edits to it
      // no longer mark this builder changed.
      if (executionPriorityCapabilitiesBuilder_ != null) {
        executionPriorityCapabilitiesBuilder_.dispose();
        executionPriorityCapabilitiesBuilder_ = null;
      }
      supportedNodeProperties_ =
          LazyStringArrayList.emptyList();
      digestFunctions_ = emptyIntList();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_ExecutionCapabilities_descriptor;
    }

    @Override
    public ExecutionCapabilities getDefaultInstanceForType() {
      return ExecutionCapabilities.getDefaultInstance();
    }

    @Override
    public ExecutionCapabilities build() {
      ExecutionCapabilities result = buildPartial();
      // The message has no required fields and isInitialized always returns true, so this never
      // throws for this type.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ExecutionCapabilities buildPartial() {
      ExecutionCapabilities result = new ExecutionCapabilities(this);
      // A builder with no bits set yields a message with all fields at their defaults, so the copy
      // step is skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * The builder's bits are 0x1 digest_function, 0x2 exec_enabled, 0x4 priority, 0x8 node
     * properties and 0x10 digest functions. Only the priority field needs presence in the message,
     * where it becomes bit 0x1.
     */
    private void buildPartial0(ExecutionCapabilities result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.digestFunction_ = digestFunction_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.execEnabled_ = execEnabled_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // If a nested builder exists it holds the current value, and the plain field is null.
        result.executionPriorityCapabilities_ = executionPriorityCapabilitiesBuilder_ == null
            ? executionPriorityCapabilities_
            : executionPriorityCapabilitiesBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // The list is frozen and shared with the message, not copied. Any later builder edit goes
        // through ensure...IsMutable, which copies first, so the built message never changes.
        supportedNodeProperties_.makeImmutable();
        result.supportedNodeProperties_ = supportedNodeProperties_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        digestFunctions_.makeImmutable();
        result.digestFunctions_ = digestFunctions_;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof ExecutionCapabilities) {
        return mergeFrom((ExecutionCapabilities)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ExecutionCapabilities other) {
      // Merging the default instance changes nothing, so it returns early without an onChanged
      // call.
      if (other == ExecutionCapabilities.getDefaultInstance()) return this;
      // Zero and false are indistinguishable from "unset" in the source, so they never overwrite
      // values already in this builder.
      if (other.digestFunction_ != 0) {
        setDigestFunctionValue(other.getDigestFunctionValue());
      }
      if (other.getExecEnabled()) {
        setExecEnabled(other.getExecEnabled());
      }
      // A sub-message is merged field by field rather than replaced.
      if (other.hasExecutionPriorityCapabilities()) {
        mergeExecutionPriorityCapabilities(other.getExecutionPriorityCapabilities());
      }
      if (!other.supportedNodeProperties_.isEmpty()) {
        // An empty target just adopts the other's list. The other message's list is immutable, so
        // the first local add copies it.
        if (supportedNodeProperties_.isEmpty()) {
          supportedNodeProperties_ = other.supportedNodeProperties_;
          bitField0_ |= 0x00000008;
        } else {
          ensureSupportedNodePropertiesIsMutable();
          supportedNodeProperties_.addAll(other.supportedNodeProperties_);
        }
        onChanged();
      }
      if (!other.digestFunctions_.isEmpty()) {
        if (digestFunctions_.isEmpty()) {
          digestFunctions_ = other.digestFunctions_;
          // The adopted list may belong to another message. Freezing it forces a copy before any
          // local change.
          digestFunctions_.makeImmutable();
          bitField0_ |= 0x00000010;
        } else {
          ensureDigestFunctionsIsMutable();
          digestFunctions_.addAll(other.digestFunctions_);
        }
        onChanged();
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected up front, even though this message declares no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means end of input.
            case 0:
              done = true;
              break;
            // Tags are (field << 3) | wire type. 8, 16, 26 and 34 are fields 1 to 4. 40 is field 5
            // unpacked and 42 is field 5 packed.
            case 8: {
              digestFunction_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              execEnabled_ = input.readBool();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 26: {
              input.readMessage(
                  internalGetExecutionPriorityCapabilitiesFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              // Field 4 must be valid UTF-8. Invalid bytes fail the whole parse here.
              String s = input.readStringRequireUtf8();
              ensureSupportedNodePropertiesIsMutable();
              supportedNodeProperties_.add(s);
              break;
            } // case 34
            // Both encodings of field 5 are accepted, and they may be mixed within one stream.
            // Elements are appended in the order they are read.
            case 40: {
              // Unknown enum numbers are stored as-is, not dropped.
              int tmpRaw = input.readEnum();
              ensureDigestFunctionsIsMutable();
              digestFunctions_.addInt(tmpRaw);
              break;
            } // case 40
            case 42: {
              int length = input.readRawVarint32();
              // The limit confines the reads to the packed payload. popLimit restores the outer
              // bound, so a short payload cannot read past its own length.
              int limit = input.pushLimit(length);
              ensureDigestFunctionsIsMutable();
              while (input.getBytesUntilLimit() > 0) {
                digestFunctions_.addInt(input.readEnum());
              }
              input.popLimit(limit);
              break;
            } // case 42
            default: {
              // Unknown fields are kept and written back out. A false return means an end-group
              // tag closed this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Errors that wrap an IOException are rethrown as the underlying IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so a listener still sees a partly filled builder as changed.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private int digestFunction_ = 0;
    /**
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 1;</code>
     * @return The enum numeric value on the wire for digestFunction.
     */
    @Override public int getDigestFunctionValue() {
      return digestFunction_;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 1;</code>
     * @param value The enum numeric value on the wire for digestFunction to set.
     * @return This builder for chaining.
     */
    public Builder setDigestFunctionValue(int value) {
      digestFunction_ = value;
      // The bit is set even for 0, so buildPartial0 copies the value explicitly.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 1;</code>
     * @return The digestFunction.
     */
    @Override
    public DigestFunction.Value getDigestFunction() {
      DigestFunction.Value result = DigestFunction.Value.forNumber(digestFunction_);
      return result == null ? DigestFunction.Value.UNRECOGNIZED : result;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 1;</code>
     * @param value The digestFunction to set.
     * @return This builder for chaining.
     */
    public Builder setDigestFunction(DigestFunction.Value value) {
      // Passing UNRECOGNIZED here is rejected by getNumber(). Use setDigestFunctionValue to store
      // a raw number.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000001;
      digestFunction_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDigestFunction() {
      // Resetting to 0 makes the field indistinguishable from unset on the wire.
      bitField0_ &= ~0x00000001;
      digestFunction_ = 0;
      onChanged();
      return this;
    }

    private boolean execEnabled_ ;
    /**
     * <pre>
     * Whether remote execution is enabled for the particular server/instance.
     * </pre>
     *
     * <code>bool exec_enabled = 2;</code>
     * @return The execEnabled.
     */
    @Override
    public boolean getExecEnabled() {
      return execEnabled_;
    }
    /**
     * <pre>
     * Whether remote execution is enabled for the particular server/instance.
     * </pre>
     *
     * <code>bool exec_enabled = 2;</code>
     * @param value The execEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setExecEnabled(boolean value) {

      execEnabled_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Whether remote execution is enabled for the particular server/instance.
     * </pre>
     *
     * <code>bool exec_enabled = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearExecEnabled() {
      bitField0_ &= ~0x00000002;
      execEnabled_ = false;
      onChanged();
      return this;
    }

    private PriorityCapabilities executionPriorityCapabilities_;
    private SingleFieldBuilder<
        PriorityCapabilities, PriorityCapabilities.Builder, PriorityCapabilitiesOrBuilder> executionPriorityCapabilitiesBuilder_;
    /**
     * <pre>
     * Supported priority range for execution.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
     * @return Whether the executionPriorityCapabilities field is set.
     */
    public boolean hasExecutionPriorityCapabilities() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * Supported priority range for execution.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
     * @return The executionPriorityCapabilities.
     */
    public PriorityCapabilities getExecutionPriorityCapabilities() {
      // When a nested builder exists, it holds the live value and the plain field is null.
      if (executionPriorityCapabilitiesBuilder_ == null) {
        return executionPriorityCapabilities_ == null ? PriorityCapabilities.getDefaultInstance() : executionPriorityCapabilities_;
      } else {
        return executionPriorityCapabilitiesBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * Supported priority range for execution.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
     */
    public Builder setExecutionPriorityCapabilities(PriorityCapabilities value) {
      if (executionPriorityCapabilitiesBuilder_ == null) {
        // Null is rejected only on this path. On the other path, the null check is left to
        // SingleFieldBuilder.setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        executionPriorityCapabilities_ = value;
      } else {
        executionPriorityCapabilitiesBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Supported priority range for execution.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
     */
    public Builder setExecutionPriorityCapabilities(
        PriorityCapabilities.Builder builderForValue) {
      if (executionPriorityCapabilitiesBuilder_ == null) {
        executionPriorityCapabilities_ = builderForValue.build();
      } else {
        executionPriorityCapabilitiesBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Supported priority range for execution.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
     */
    public Builder mergeExecutionPriorityCapabilities(PriorityCapabilities value) {
      if (executionPriorityCapabilitiesBuilder_ == null) {
        // A field that is already set and non-default gets a field-wise merge. Otherwise the
        // incoming value simply replaces it.
        if (((bitField0_ & 0x00000004) != 0) &&
          executionPriorityCapabilities_ != null &&
          executionPriorityCapabilities_ != PriorityCapabilities.getDefaultInstance()) {
          getExecutionPriorityCapabilitiesBuilder().mergeFrom(value);
        } else {
          executionPriorityCapabilities_ = value;
        }
      } else {
        executionPriorityCapabilitiesBuilder_.mergeFrom(value);
      }
      // The presence bit and change notice here depend on the plain field being non-null after the
      // branch above.
      if (executionPriorityCapabilities_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * Supported priority range for execution.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
     */
    public Builder clearExecutionPriorityCapabilities() {
      bitField0_ &= ~0x00000004;
      executionPriorityCapabilities_ = null;
      if (executionPriorityCapabilitiesBuilder_ != null) {
        executionPriorityCapabilitiesBuilder_.dispose();
        executionPriorityCapabilitiesBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Supported priority range for execution.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
     */
    public PriorityCapabilities.Builder getExecutionPriorityCapabilitiesBuilder() {
      // Asking for the nested builder marks the field present, even if nothing is then set on it.
      bitField0_ |= 0x00000004;
      onChanged();
      return internalGetExecutionPriorityCapabilitiesFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Supported priority range for execution.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
     */
    public PriorityCapabilitiesOrBuilder getExecutionPriorityCapabilitiesOrBuilder() {
      if (executionPriorityCapabilitiesBuilder_ != null) {
        return executionPriorityCapabilitiesBuilder_.getMessageOrBuilder();
      } else {
        return executionPriorityCapabilities_ == null ?
            PriorityCapabilities.getDefaultInstance() : executionPriorityCapabilities_;
      }
    }
    /**
     * <pre>
     * Supported priority range for execution.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.PriorityCapabilities execution_priority_capabilities = 3;</code>
     */
    private SingleFieldBuilder<
        PriorityCapabilities, PriorityCapabilities.Builder, PriorityCapabilitiesOrBuilder>
        internalGetExecutionPriorityCapabilitiesFieldBuilder() {
      // The nested builder is created lazily, seeded with the current value. After that the plain
      // field is nulled, so there is only one source of truth.
      if (executionPriorityCapabilitiesBuilder_ == null) {
        executionPriorityCapabilitiesBuilder_ = new SingleFieldBuilder<
            PriorityCapabilities, PriorityCapabilities.Builder, PriorityCapabilitiesOrBuilder>(
                getExecutionPriorityCapabilities(),
                getParentForChildren(),
                isClean());
        executionPriorityCapabilities_ = null;
      }
      return executionPriorityCapabilitiesBuilder_;
    }

    private LazyStringArrayList supportedNodeProperties_ =
        LazyStringArrayList.emptyList();
    private void ensureSupportedNodePropertiesIsMutable() {
      // Lists shared with built messages or handed out by getters are frozen. The first write
      // replaces the list with a private copy.
      if (!supportedNodeProperties_.isModifiable()) {
        supportedNodeProperties_ = new LazyStringArrayList(supportedNodeProperties_);
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     * Supported node properties.
     * </pre>
     *
     * <code>repeated string supported_node_properties = 4;</code>
     * @return A list containing the supportedNodeProperties.
     */
    public ProtocolStringList
        getSupportedNodePropertiesList() {
      // The returned list is frozen so callers cannot change the builder through it. The next
      // builder edit copies the list first.
      supportedNodeProperties_.makeImmutable();
      return supportedNodeProperties_;
    }
    /**
     * <pre>
     * Supported node properties.
     * </pre>
     *
     * <code>repeated string supported_node_properties = 4;</code>
     * @return The count of supportedNodeProperties.
     */
    public int getSupportedNodePropertiesCount() {
      return supportedNodeProperties_.size();
    }
    /**
     * <pre>
     * Supported node properties.
     * </pre>
     *
     * <code>repeated string supported_node_properties = 4;</code>
     * @param index The index of the element to return.
     * @return The supportedNodeProperties at the given index.
     */
    public String getSupportedNodeProperties(int index) {
      return supportedNodeProperties_.get(index);
    }
    /**
     * <pre>
     * Supported node properties.
     * </pre>
     *
     * <code>repeated string supported_node_properties = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the supportedNodeProperties at the given index.
     */
    public ByteString
        getSupportedNodePropertiesBytes(int index) {
      return supportedNodeProperties_.getByteString(index);
    }
    /**
     * <pre>
     * Supported node properties.
     * </pre>
     *
     * <code>repeated string supported_node_properties = 4;</code>
     * @param index The index to set the value at.
     * @param value The supportedNodeProperties to set.
     * @return This builder for chaining.
     */
    public Builder setSupportedNodeProperties(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSupportedNodePropertiesIsMutable();
      supportedNodeProperties_.set(index, value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Supported node properties.
     * </pre>
     *
     * <code>repeated string supported_node_properties = 4;</code>
     * @param value The supportedNodeProperties to add.
     * @return This builder for chaining.
     */
    public Builder addSupportedNodeProperties(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSupportedNodePropertiesIsMutable();
      supportedNodeProperties_.add(value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Supported node properties.
     * </pre>
     *
     * <code>repeated string supported_node_properties = 4;</code>
     * @param values The supportedNodeProperties to add.
     * @return This builder for chaining.
     */
    public Builder addAllSupportedNodeProperties(
        Iterable<String> values) {
      ensureSupportedNodePropertiesIsMutable();
      // The addAll helper null-checks each element, and a failure leaves the elements added before
      // it in place.
      AbstractMessageLite.Builder.addAll(
          values, supportedNodeProperties_);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Supported node properties.
     * </pre>
     *
     * <code>repeated string supported_node_properties = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSupportedNodeProperties() {
      supportedNodeProperties_ =
          LazyStringArrayList.emptyList();
      // Replaces the list rather than clearing it, because the old list may be shared.
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Supported node properties.
     * </pre>
     *
     * <code>repeated string supported_node_properties = 4;</code>
     * @param value The bytes of the supportedNodeProperties to add.
     * @return This builder for chaining.
     */
    public Builder addSupportedNodePropertiesBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The bytes must be valid UTF-8, matching what the parser requires for field 4.
      checkByteStringIsUtf8(value);
      ensureSupportedNodePropertiesIsMutable();
      supportedNodeProperties_.add(value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    private Internal.IntList digestFunctions_ = emptyIntList();
    private void ensureDigestFunctionsIsMutable() {
      if (!digestFunctions_.isModifiable()) {
        // Same copy-on-write rule as the string list: a frozen or shared list is copied before the
        // first write.
        digestFunctions_ = makeMutableCopy(digestFunctions_);
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @return A list containing the digestFunctions.
     */
    public List<DigestFunction.Value> getDigestFunctionsList() {
      return new Internal.IntListAdapter<DigestFunction.Value>(digestFunctions_, digestFunctions_converter_);
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @return The count of digestFunctions.
     */
    public int getDigestFunctionsCount() {
      return digestFunctions_.size();
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @param index The index of the element to return.
     * @return The digestFunctions at the given index.
     */
    public DigestFunction.Value getDigestFunctions(int index) {
      return digestFunctions_converter_.convert(digestFunctions_.getInt(index));
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @param index The index to set the value at.
     * @param value The digestFunctions to set.
     * @return This builder for chaining.
     */
    public Builder setDigestFunctions(
        int index, DigestFunction.Value value) {
      if (value == null) { throw new NullPointerException(); }
      ensureDigestFunctionsIsMutable();
      // setInt throws for an index outside the current size. The list never grows here.
      digestFunctions_.setInt(index, value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @param value The digestFunctions to add.
     * @return This builder for chaining.
     */
    public Builder addDigestFunctions(DigestFunction.Value value) {
      if (value == null) { throw new NullPointerException(); }
      ensureDigestFunctionsIsMutable();
      digestFunctions_.addInt(value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @param values The digestFunctions to add.
     * @return This builder for chaining.
     */
    public Builder addAllDigestFunctions(
        Iterable<? extends DigestFunction.Value> values) {
      ensureDigestFunctionsIsMutable();
      // Each element's getNumber() is called, so UNRECOGNIZED or null elements fail partway,
      // leaving the earlier ones added.
      for (DigestFunction.Value value : values) {
        digestFunctions_.addInt(value.getNumber());
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearDigestFunctions() {
      digestFunctions_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @return A list containing the enum numeric values on the wire for digestFunctions.
     */
    public List<Integer>
    getDigestFunctionsValueList() {
      // Frozen before it is handed out. Later builder writes copy the list instead of changing
      // what the caller holds.
      digestFunctions_.makeImmutable();
      return digestFunctions_;
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of digestFunctions at the given index.
     */
    public int getDigestFunctionsValue(int index) {
      return digestFunctions_.getInt(index);
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for digestFunctions to set.
     * @return This builder for chaining.
     */
    public Builder setDigestFunctionsValue(
        int index, int value) {
      ensureDigestFunctionsIsMutable();
      // Raw numbers are stored without checking them against the enum, so unknown values are
      // allowed here.
      digestFunctions_.setInt(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @param value The enum numeric value on the wire for digestFunctions to add.
     * @return This builder for chaining.
     */
    public Builder addDigestFunctionsValue(int value) {
      ensureDigestFunctionsIsMutable();
      digestFunctions_.addInt(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * All the digest functions supported by the remote system.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 5;</code>
     * @param values The enum numeric values on the wire for digestFunctions to add.
     * @return This builder for chaining.
     */
    public Builder addAllDigestFunctionsValue(
        Iterable<Integer> values) {
      ensureDigestFunctionsIsMutable();
      for (int value : values) {
        digestFunctions_.addInt(value);
      }
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:build.bazel.remote.execution.v2.ExecutionCapabilities)
  }

  // @@protoc_insertion_point(class_scope:build.bazel.remote.execution.v2.ExecutionCapabilities)
  private static final ExecutionCapabilities DEFAULT_INSTANCE;
  static {
    // Built through the private no-arg constructor with all fields empty. Shared by every
    // getDefaultInstance caller and never changed.
    DEFAULT_INSTANCE = new ExecutionCapabilities();
  }

  public static ExecutionCapabilities getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ExecutionCapabilities>
      PARSER = new AbstractParser<ExecutionCapabilities>() {
    @Override
    public ExecutionCapabilities parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partially built message is attached to the error, so callers can inspect what was
        // read before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Plain I/O errors are wrapped, so this parser reports only
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check. That is harmless here, since this type has no
      // required fields.
      return builder.buildPartial();
    }
  };

  public static Parser<ExecutionCapabilities> parser() {
    return PARSER;
  }

  @Override
  public Parser<ExecutionCapabilities> getParserForType() {
    return PARSER;
  }

  @Override
  public ExecutionCapabilities getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
