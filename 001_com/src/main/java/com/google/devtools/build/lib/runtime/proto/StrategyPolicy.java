/*
 * Holds an immutable protocol buffer message with three optional MnemonicPolicy sub-messages:
 * field 1 mnemonic_policy, field 2 dynamic_remote_policy and field 3 dynamic_local_policy. A
 * nested mutable Builder also supports editing them. Both the message and the Builder track each
 * field's presence with one bit of their own bitField0_, and Builder.buildPartial0 copies the set
 * fields and their bits into a new message. Parsing always goes through PARSER, which creates a
 * Builder, runs its tag loop in mergeFrom(CodedInputStream, ...) and then calls buildPartial.
 * Serialization writes only fields whose bit is set, followed by any unknown fields. Getters never
 * return null: an unset field reads as MnemonicPolicy's default instance.
 */
package com.google.devtools.build.lib.runtime.proto;

/** Captures the mnemonic to strategy policy configuration. */
public final class StrategyPolicy extends com.google.protobuf.GeneratedMessage
    implements
    // @@protoc_insertion_point(message_implements:blaze.strategy_policy.StrategyPolicy)
    StrategyPolicyOrBuilder {
  private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class is initialized, before any instance exists, and checks that the
    // protobuf runtime in use is compatible with the declared major, minor and patch numbers for
    // the public runtime domain.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 4,
      /* suffix= */ "",
      "StrategyPolicy");
  }
  // Use StrategyPolicy.newBuilder() to construct.
  private StrategyPolicy(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // The superclass constructor takes what it needs from the builder, such as unknown fields. The
    // three field values and the presence bits are assigned afterwards by Builder.buildPartial0,
    // so a message built from an empty builder keeps all fields null and bitField0_ at zero.
    super(builder);
  }
  /**
   * Within this class it is used only to create DEFAULT_INSTANCE. With every field null and no bit
   * set, each has-method on that instance returns false.
   */
  private StrategyPolicy() {
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is owned by StrategyPolicyOuterClass. hashCode also mixes it in, so messages
    // of different types with equal contents hash differently.
    return com.google.devtools.build.lib.runtime.proto.StrategyPolicyOuterClass.internal_static_blaze_strategy_policy_StrategyPolicy_descriptor;
  }

  @SuppressWarnings({"rawtypes"})
  @java.lang.Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflection accessors for this message and its Builder the first time they are
    // needed. Later calls reuse the already initialized table.
    return com.google.devtools.build.lib.runtime.proto.StrategyPolicyOuterClass.internal_static_blaze_strategy_policy_StrategyPolicy_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.google.devtools.build.lib.runtime.proto.StrategyPolicy.class, com.google.devtools.build.lib.runtime.proto.StrategyPolicy.Builder.class);
  }

  /**
   * Presence bits: 0x00000001 is mnemonic_policy, 0x00000002 is dynamic_remote_policy and
   * 0x00000004 is dynamic_local_policy. Presence is separate from value, so a field can be set
   * while holding the default instance, and it is then still serialized.
   */
  private int bitField0_;
  /**
   * This is also the basis of the wire tag, which is (number << 3) | 2 for a length-delimited
   * message. That gives 10 for field 1, 18 for field 2 and 26 for field 3, which are the cases
   * matched in Builder.mergeFrom.
   */
  public static final int MNEMONIC_POLICY_FIELD_NUMBER = 1;
  /**
   * This is null whenever the field was never set. Getters replace null with the default instance.
   */
  private com.google.devtools.build.lib.runtime.proto.MnemonicPolicy mnemonicPolicy_;
  /**
   * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
   * @return Whether the mnemonicPolicy field is set.
   */
  @java.lang.Override
  public boolean hasMnemonicPolicy() {
    // Presence comes from the bit, not from a null check. For example, bitField0_ = 5 (binary 101)
    // means fields 1 and 3 are set and field 2 is not.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
   * @return The mnemonicPolicy.
   */
  @java.lang.Override
  public com.google.devtools.build.lib.runtime.proto.MnemonicPolicy getMnemonicPolicy() {
    // Never returns null, so callers can read nested values without checking hasMnemonicPolicy
    // first. An unset field is indistinguishable here from one set to the default.
    return mnemonicPolicy_ == null ? com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : mnemonicPolicy_;
  }
  /**
   * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
   */
  @java.lang.Override
  public com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder getMnemonicPolicyOrBuilder() {
    // The message is immutable, so the read-only view is the same object that getMnemonicPolicy
    // returns.
    return mnemonicPolicy_ == null ? com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : mnemonicPolicy_;
  }

  public static final int DYNAMIC_REMOTE_POLICY_FIELD_NUMBER = 2;
  /**
   * This is null when unset. Its presence is tracked by bit 0x00000002.
   */
  private com.google.devtools.build.lib.runtime.proto.MnemonicPolicy dynamicRemotePolicy_;
  /**
   * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
   * @return Whether the dynamicRemotePolicy field is set.
   */
  @java.lang.Override
  public boolean hasDynamicRemotePolicy() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
   * @return The dynamicRemotePolicy.
   */
  @java.lang.Override
  public com.google.devtools.build.lib.runtime.proto.MnemonicPolicy getDynamicRemotePolicy() {
    // Falls back to the default instance when unset, like getMnemonicPolicy.
    return dynamicRemotePolicy_ == null ? com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : dynamicRemotePolicy_;
  }
  /**
   * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
   */
  @java.lang.Override
  public com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder getDynamicRemotePolicyOrBuilder() {
    return dynamicRemotePolicy_ == null ? com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : dynamicRemotePolicy_;
  }

  public static final int DYNAMIC_LOCAL_POLICY_FIELD_NUMBER = 3;
  /**
   * This is null when unset. Its presence is tracked by bit 0x00000004.
   */
  private com.google.devtools.build.lib.runtime.proto.MnemonicPolicy dynamicLocalPolicy_;
  /**
   * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
   * @return Whether the dynamicLocalPolicy field is set.
   */
  @java.lang.Override
  public boolean hasDynamicLocalPolicy() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
   * @return The dynamicLocalPolicy.
   */
  @java.lang.Override
  public com.google.devtools.build.lib.runtime.proto.MnemonicPolicy getDynamicLocalPolicy() {
    // Falls back to the default instance when unset. Use hasDynamicLocalPolicy to tell unset from
    // default.
    return dynamicLocalPolicy_ == null ? com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : dynamicLocalPolicy_;
  }
  /**
   * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
   */
  @java.lang.Override
  public com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder getDynamicLocalPolicyOrBuilder() {
    return dynamicLocalPolicy_ == null ? com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : dynamicLocalPolicy_;
  }

  @java.lang.Override
  @java.lang.Deprecated
  public final boolean isInitialized() {
    // No field in this message is required, so this always returns true and Builder.build never
    // rejects a result as uninitialized.
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Writes fields only when their presence bit is set, in ascending field-number order 1, 2, 3.
    // An unset field contributes no bytes at all.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getMnemonicPolicy());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(2, getDynamicRemotePolicy());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(3, getDynamicLocalPolicy());
    }
    // Unknown fields kept from parsing are written last, so data from fields this class does not
    // know about survives a parse-and-write round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed. Caching is valid because a built message's fields
    // never change after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // computeMessageSize counts the tag, the varint length prefix and the nested message's own
    // size. Each present field therefore adds at least two bytes, even when it holds the default
    // instance.
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getMnemonicPolicy());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getDynamicRemotePolicy());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getDynamicLocalPolicy());
    }
    // Unknown fields are counted so the result matches exactly what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // A comparison with itself short-circuits before any field is inspected.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.google.devtools.build.lib.runtime.proto.StrategyPolicy)) {
      // Objects that are not a StrategyPolicy are handed to the superclass comparison instead of
      // being treated as unequal here.
      return super.equals(obj);
    }
    com.google.devtools.build.lib.runtime.proto.StrategyPolicy other = (com.google.devtools.build.lib.runtime.proto.StrategyPolicy) obj;

    // Presence must match before values are compared. A field set to the default instance is
    // therefore not equal to the same field left unset.
    if (hasMnemonicPolicy() != other.hasMnemonicPolicy()) return false;
    if (hasMnemonicPolicy()) {
      if (!getMnemonicPolicy()
          .equals(other.getMnemonicPolicy())) return false;
    }
    if (hasDynamicRemotePolicy() != other.hasDynamicRemotePolicy()) return false;
    if (hasDynamicRemotePolicy()) {
      if (!getDynamicRemotePolicy()
          .equals(other.getDynamicRemotePolicy())) return false;
    }
    if (hasDynamicLocalPolicy() != other.hasDynamicLocalPolicy()) return false;
    if (hasDynamicLocalPolicy()) {
      if (!getDynamicLocalPolicy()
          .equals(other.getDynamicLocalPolicy())) return false;
    }
    // Unknown fields take part in equality, so two messages that differ only in fields this class
    // does not recognize are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A zero cache value means not yet computed. A hash that really comes out as zero is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeds with 41 and the descriptor hash, then for each present field mixes in the field number
    // (times 37) and the value hash (times 53). This makes the same sub-message in field 2 and in
    // field 3 hash differently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasMnemonicPolicy()) {
      hash = (37 * hash) + MNEMONIC_POLICY_FIELD_NUMBER;
      hash = (53 * hash) + getMnemonicPolicy().hashCode();
    }
    if (hasDynamicRemotePolicy()) {
      hash = (37 * hash) + DYNAMIC_REMOTE_POLICY_FIELD_NUMBER;
      hash = (53 * hash) + getDynamicRemotePolicy().hashCode();
    }
    if (hasDynamicLocalPolicy()) {
      hash = (37 * hash) + DYNAMIC_LOCAL_POLICY_FIELD_NUMBER;
      hash = (53 * hash) + getDynamicLocalPolicy().hashCode();
    }
    // Unknown fields are mixed in last, matching their role in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER, so all of them share one decoding path and fail
   * with InvalidProtocolBufferException on malformed bytes.
   */
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads use parseWithIOException so that a read failure of the underlying
    // stream reaches the caller as an IOException rather than as a protocol error.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then exactly that many bytes. This lets several
    // messages be read one after another from a single stream.
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    // Parses from an already positioned CodedInputStream, consuming tags until the end of input or
    // the current limit.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from DEFAULT_INSTANCE.toBuilder(), which returns a fresh empty Builder without
    // copying anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.google.devtools.build.lib.runtime.proto.StrategyPolicy prototype) {
    // Merges the prototype into a new empty builder, so only the fields set on the prototype
    // become set on the builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // The parent receives change notifications from this builder when it is nested inside another
    // message's builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Captures the mnemonic to strategy policy configuration.
   * </pre>
   *
   * Protobuf type {@code blaze.strategy_policy.StrategyPolicy}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:blaze.strategy_policy.StrategyPolicy)
      com.google.devtools.build.lib.runtime.proto.StrategyPolicyOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // This is the same descriptor the message class returns, so a Builder and its message share
      // one schema.
      return com.google.devtools.build.lib.runtime.proto.StrategyPolicyOuterClass.internal_static_blaze_strategy_policy_StrategyPolicy_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.google.devtools.build.lib.runtime.proto.StrategyPolicyOuterClass.internal_static_blaze_strategy_policy_StrategyPolicy_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.google.devtools.build.lib.runtime.proto.StrategyPolicy.class, com.google.devtools.build.lib.runtime.proto.StrategyPolicy.Builder.class);
    }

    // Construct using com.google.devtools.build.lib.runtime.proto.StrategyPolicy.newBuilder()
    private Builder() {
      // Field builders are normally created lazily. This call only forces them when the library
      // flag below asks for it.
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When this flag is on, all three SingleFieldBuilders are created up front. Otherwise each
      // is created on first use through its internalGet...FieldBuilder method.
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        internalGetMnemonicPolicyFieldBuilder();
        internalGetDynamicRemotePolicyFieldBuilder();
        internalGetDynamicLocalPolicyFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets every presence bit and drops all three values. Any field builder is disposed and
      // nulled, so a sub-builder obtained earlier no longer feeds into this builder.
      super.clear();
      bitField0_ = 0;
      mnemonicPolicy_ = null;
      if (mnemonicPolicyBuilder_ != null) {
        mnemonicPolicyBuilder_.dispose();
        mnemonicPolicyBuilder_ = null;
      }
      dynamicRemotePolicy_ = null;
      if (dynamicRemotePolicyBuilder_ != null) {
        dynamicRemotePolicyBuilder_.dispose();
        dynamicRemotePolicyBuilder_ = null;
      }
      dynamicLocalPolicy_ = null;
      if (dynamicLocalPolicyBuilder_ != null) {
        dynamicLocalPolicyBuilder_.dispose();
        dynamicLocalPolicyBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.google.devtools.build.lib.runtime.proto.StrategyPolicyOuterClass.internal_static_blaze_strategy_policy_StrategyPolicy_descriptor;
    }

    @java.lang.Override
    public com.google.devtools.build.lib.runtime.proto.StrategyPolicy getDefaultInstanceForType() {
      return com.google.devtools.build.lib.runtime.proto.StrategyPolicy.getDefaultInstance();
    }

    @java.lang.Override
    public com.google.devtools.build.lib.runtime.proto.StrategyPolicy build() {
      // buildPartial does the work, and the initialization check cannot fail here because
      // isInitialized is always true.
      com.google.devtools.build.lib.runtime.proto.StrategyPolicy result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.google.devtools.build.lib.runtime.proto.StrategyPolicy buildPartial() {
      // The message constructor copies only what the superclass needs. The fields themselves are
      // filled in by buildPartial0.
      com.google.devtools.build.lib.runtime.proto.StrategyPolicy result = new com.google.devtools.build.lib.runtime.proto.StrategyPolicy(this);
      // When no bit is set there is nothing to copy, and the result keeps null fields and a zero
      // bitField0_.
      if (bitField0_ != 0) { buildPartial0(result); }
      // Notifies the builder machinery that a message was produced from the current state.
      onBuilt();
      return result;
    }

    private void buildPartial0(com.google.devtools.build.lib.runtime.proto.StrategyPolicy result) {
      // Only fields whose bit is set are copied. For each one, the field builder's build() result
      // is used when a field builder exists, because creating it nulls the plain field.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.mnemonicPolicy_ = mnemonicPolicyBuilder_ == null
            ? mnemonicPolicy_
            : mnemonicPolicyBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.dynamicRemotePolicy_ = dynamicRemotePolicyBuilder_ == null
            ? dynamicRemotePolicy_
            : dynamicRemotePolicyBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.dynamicLocalPolicy_ = dynamicLocalPolicyBuilder_ == null
            ? dynamicLocalPolicy_
            : dynamicLocalPolicyBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      // The bits are OR-ed into the result, so the result reports presence for exactly the fields
      // copied above.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A StrategyPolicy goes to the typed merge below. Any other message type goes through the
      // superclass's descriptor-based merge.
      if (other instanceof com.google.devtools.build.lib.runtime.proto.StrategyPolicy) {
        return mergeFrom((com.google.devtools.build.lib.runtime.proto.StrategyPolicy)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.google.devtools.build.lib.runtime.proto.StrategyPolicy other) {
      // Merging the shared default instance is a no-op, detected by identity so that no field is
      // inspected.
      if (other == com.google.devtools.build.lib.runtime.proto.StrategyPolicy.getDefaultInstance()) return this;
      // Each field set in other is merged into this builder's value, combining the nested fields
      // instead of replacing the whole sub-message. Fields unset in other are left untouched.
      if (other.hasMnemonicPolicy()) {
        mergeMnemonicPolicy(other.getMnemonicPolicy());
      }
      if (other.hasDynamicRemotePolicy()) {
        mergeDynamicRemotePolicy(other.getDynamicRemotePolicy());
      }
      if (other.hasDynamicLocalPolicy()) {
        mergeDynamicLocalPolicy(other.getDynamicLocalPolicy());
      }
      // Unknown fields from other are added to this builder's unknown fields.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input or at the current limit, which ends the loop
          // through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1, length-delimited. readMessage merges into the existing
            // sub-builder, so if the field appears twice in the input the two occurrences are
            // merged rather than the last one winning.
            case 10: {
              input.readMessage(
                  internalGetMnemonicPolicyFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            // Tag 18 is field 2. It follows the same merge-into-sub-builder rule and sets bit
            // 0x00000002.
            case 18: {
              input.readMessage(
                  internalGetDynamicRemotePolicyFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // Tag 26 is field 3. It follows the same merge-into-sub-builder rule and sets bit
            // 0x00000004.
            case 26: {
              input.readMessage(
                  internalGetDynamicLocalPolicyFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            default: {
              // An unrecognized tag is kept among the unknown fields. A false return means an
              // end-group tag was read, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the parse error wraps an underlying IOException, that original exception is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails part way, so a parent builder is told about the fields that
        // were merged before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Uses the same bit layout as the message's bitField0_, and buildPartial0 copies it across.
     */
    private int bitField0_;

    private com.google.devtools.build.lib.runtime.proto.MnemonicPolicy mnemonicPolicy_;
    /**
     * Once this field builder is non-null it owns the value and mnemonicPolicy_ stays null. Every
     * accessor first checks which of the two is in use.
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.google.devtools.build.lib.runtime.proto.MnemonicPolicy, com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder, com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder> mnemonicPolicyBuilder_;
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
     * @return Whether the mnemonicPolicy field is set.
     */
    public boolean hasMnemonicPolicy() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
     * @return The mnemonicPolicy.
     */
    public com.google.devtools.build.lib.runtime.proto.MnemonicPolicy getMnemonicPolicy() {
      // Reads from the plain field when no field builder exists. Otherwise it asks the field
      // builder for its current message.
      if (mnemonicPolicyBuilder_ == null) {
        return mnemonicPolicy_ == null ? com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : mnemonicPolicy_;
      } else {
        return mnemonicPolicyBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
     */
    public Builder setMnemonicPolicy(com.google.devtools.build.lib.runtime.proto.MnemonicPolicy value) {
      if (mnemonicPolicyBuilder_ == null) {
        // A null value is rejected directly in the plain-field path.
        if (value == null) {
          throw new NullPointerException();
        }
        mnemonicPolicy_ = value;
      } else {
        mnemonicPolicyBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
     */
    public Builder setMnemonicPolicy(
        com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder builderForValue) {
      // The given builder is built immediately. Later edits to builderForValue are not reflected
      // in this builder.
      if (mnemonicPolicyBuilder_ == null) {
        mnemonicPolicy_ = builderForValue.build();
      } else {
        mnemonicPolicyBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
     */
    public Builder mergeMnemonicPolicy(com.google.devtools.build.lib.runtime.proto.MnemonicPolicy value) {
      // Without a field builder: if the field is already set to a non-default value, the new value
      // is merged field by field through a sub-builder; otherwise the value is stored as is. For
      // example, merging into an unset field just keeps a reference to value.
      if (mnemonicPolicyBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0) &&
            mnemonicPolicy_ != null &&
            mnemonicPolicy_ != com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance()) {
          getMnemonicPolicyBuilder().mergeFrom(value);
        } else {
          mnemonicPolicy_ = value;
        }
      } else {
        mnemonicPolicyBuilder_.mergeFrom(value);
      }
      // In the direct-assignment path mnemonicPolicy_ now holds the value, so the bit is set here.
      // The path through getMnemonicPolicyBuilder has already set the bit itself.
      if (mnemonicPolicy_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
     */
    public Builder clearMnemonicPolicy() {
      // Clears the bit and the value, and disposes any field builder so that earlier sub-builder
      // references are detached.
      bitField0_ = (bitField0_ & ~0x00000001);
      mnemonicPolicy_ = null;
      if (mnemonicPolicyBuilder_ != null) {
        mnemonicPolicyBuilder_.dispose();
        mnemonicPolicyBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
     */
    public com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder getMnemonicPolicyBuilder() {
      // Marks the field present even if the caller never edits the returned builder. After this,
      // hasMnemonicPolicy is true and writeTo emits an empty sub-message for field 1.
      bitField0_ |= 0x00000001;
      onChanged();
      return internalGetMnemonicPolicyFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
     */
    public com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder getMnemonicPolicyOrBuilder() {
      // Returns a live view when a field builder exists, so reads through it reflect later edits.
      if (mnemonicPolicyBuilder_ != null) {
        return mnemonicPolicyBuilder_.getMessageOrBuilder();
      } else {
        return mnemonicPolicy_ == null ?
            com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : mnemonicPolicy_;
      }
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy mnemonic_policy = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.google.devtools.build.lib.runtime.proto.MnemonicPolicy, com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder, com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder>
        internalGetMnemonicPolicyFieldBuilder() {
      // Creates the field builder lazily, seeded with the current value or the default instance.
      // Passing getParentForChildren() lets edits to the sub-builder mark this builder changed.
      if (mnemonicPolicyBuilder_ == null) {
        mnemonicPolicyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.google.devtools.build.lib.runtime.proto.MnemonicPolicy, com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder, com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder>(
                getMnemonicPolicy(),
                getParentForChildren(),
                isClean());
        // The value now lives in the field builder. Nulling the plain field leaves a single owner,
        // which the getters rely on.
        mnemonicPolicy_ = null;
      }
      return mnemonicPolicyBuilder_;
    }

    /**
     * Holds field 2 while no field builder exists for it, following the same single-owner rule as
     * mnemonicPolicy_.
     */
    private com.google.devtools.build.lib.runtime.proto.MnemonicPolicy dynamicRemotePolicy_;
    private com.google.protobuf.SingleFieldBuilder<
        com.google.devtools.build.lib.runtime.proto.MnemonicPolicy, com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder, com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder> dynamicRemotePolicyBuilder_;
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
     * @return Whether the dynamicRemotePolicy field is set.
     */
    public boolean hasDynamicRemotePolicy() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
     * @return The dynamicRemotePolicy.
     */
    public com.google.devtools.build.lib.runtime.proto.MnemonicPolicy getDynamicRemotePolicy() {
      // Reads from whichever of the plain field or the field builder currently owns the value.
      if (dynamicRemotePolicyBuilder_ == null) {
        return dynamicRemotePolicy_ == null ? com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : dynamicRemotePolicy_;
      } else {
        return dynamicRemotePolicyBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
     */
    public Builder setDynamicRemotePolicy(com.google.devtools.build.lib.runtime.proto.MnemonicPolicy value) {
      if (dynamicRemotePolicyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        dynamicRemotePolicy_ = value;
      } else {
        dynamicRemotePolicyBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
     */
    public Builder setDynamicRemotePolicy(
        com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder builderForValue) {
      // The given builder is built immediately, so later edits to it are not seen here.
      if (dynamicRemotePolicyBuilder_ == null) {
        dynamicRemotePolicy_ = builderForValue.build();
      } else {
        dynamicRemotePolicyBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
     */
    public Builder mergeDynamicRemotePolicy(com.google.devtools.build.lib.runtime.proto.MnemonicPolicy value) {
      // Merges field by field only when field 2 already holds a set, non-default value. Otherwise
      // it stores the value directly, as in mergeMnemonicPolicy.
      if (dynamicRemotePolicyBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0) &&
            dynamicRemotePolicy_ != null &&
            dynamicRemotePolicy_ != com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance()) {
          getDynamicRemotePolicyBuilder().mergeFrom(value);
        } else {
          dynamicRemotePolicy_ = value;
        }
      } else {
        dynamicRemotePolicyBuilder_.mergeFrom(value);
      }
      if (dynamicRemotePolicy_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
     */
    public Builder clearDynamicRemotePolicy() {
      // Clears bit 0x00000002 and releases both the value and any field builder.
      bitField0_ = (bitField0_ & ~0x00000002);
      dynamicRemotePolicy_ = null;
      if (dynamicRemotePolicyBuilder_ != null) {
        dynamicRemotePolicyBuilder_.dispose();
        dynamicRemotePolicyBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
     */
    public com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder getDynamicRemotePolicyBuilder() {
      // Marks field 2 present at once, so an unedited sub-builder still makes writeTo emit an
      // empty sub-message for field 2.
      bitField0_ |= 0x00000002;
      onChanged();
      return internalGetDynamicRemotePolicyFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
     */
    public com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder getDynamicRemotePolicyOrBuilder() {
      // Gives a live view through the field builder when one exists, or else the stored value or
      // the default instance.
      if (dynamicRemotePolicyBuilder_ != null) {
        return dynamicRemotePolicyBuilder_.getMessageOrBuilder();
      } else {
        return dynamicRemotePolicy_ == null ?
            com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : dynamicRemotePolicy_;
      }
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_remote_policy = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.google.devtools.build.lib.runtime.proto.MnemonicPolicy, com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder, com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder>
        internalGetDynamicRemotePolicyFieldBuilder() {
      // Lazily creates the field builder from the current value and then nulls
      // dynamicRemotePolicy_, so that only one holder owns field 2.
      if (dynamicRemotePolicyBuilder_ == null) {
        dynamicRemotePolicyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.google.devtools.build.lib.runtime.proto.MnemonicPolicy, com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder, com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder>(
                getDynamicRemotePolicy(),
                getParentForChildren(),
                isClean());
        dynamicRemotePolicy_ = null;
      }
      return dynamicRemotePolicyBuilder_;
    }

    /**
     * Holds field 3 while no field builder exists for it, following the same single-owner rule as
     * the other two fields.
     */
    private com.google.devtools.build.lib.runtime.proto.MnemonicPolicy dynamicLocalPolicy_;
    private com.google.protobuf.SingleFieldBuilder<
        com.google.devtools.build.lib.runtime.proto.MnemonicPolicy, com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder, com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder> dynamicLocalPolicyBuilder_;
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
     * @return Whether the dynamicLocalPolicy field is set.
     */
    public boolean hasDynamicLocalPolicy() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
     * @return The dynamicLocalPolicy.
     */
    public com.google.devtools.build.lib.runtime.proto.MnemonicPolicy getDynamicLocalPolicy() {
      // Reads from whichever holder currently owns field 3, and falls back to the default
      // instance.
      if (dynamicLocalPolicyBuilder_ == null) {
        return dynamicLocalPolicy_ == null ? com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : dynamicLocalPolicy_;
      } else {
        return dynamicLocalPolicyBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
     */
    public Builder setDynamicLocalPolicy(com.google.devtools.build.lib.runtime.proto.MnemonicPolicy value) {
      // Sets field 3 and bit 0x00000004. In the plain-field path a null value is rejected.
      if (dynamicLocalPolicyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        dynamicLocalPolicy_ = value;
      } else {
        dynamicLocalPolicyBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
     */
    public Builder setDynamicLocalPolicy(
        com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder builderForValue) {
      // The given builder is built immediately, so later edits to it are not seen here.
      if (dynamicLocalPolicyBuilder_ == null) {
        dynamicLocalPolicy_ = builderForValue.build();
      } else {
        dynamicLocalPolicyBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
     */
    public Builder mergeDynamicLocalPolicy(com.google.devtools.build.lib.runtime.proto.MnemonicPolicy value) {
      // Merges field by field only when field 3 is already set to a non-default value. Otherwise
      // it stores the value directly.
      if (dynamicLocalPolicyBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0) &&
            dynamicLocalPolicy_ != null &&
            dynamicLocalPolicy_ != com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance()) {
          getDynamicLocalPolicyBuilder().mergeFrom(value);
        } else {
          dynamicLocalPolicy_ = value;
        }
      } else {
        dynamicLocalPolicyBuilder_.mergeFrom(value);
      }
      if (dynamicLocalPolicy_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
     */
    public Builder clearDynamicLocalPolicy() {
      // Clears bit 0x00000004 and releases both the value and any field builder.
      bitField0_ = (bitField0_ & ~0x00000004);
      dynamicLocalPolicy_ = null;
      if (dynamicLocalPolicyBuilder_ != null) {
        dynamicLocalPolicyBuilder_.dispose();
        dynamicLocalPolicyBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
     */
    public com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder getDynamicLocalPolicyBuilder() {
      // Marks field 3 present as soon as the sub-builder is requested, whether or not it is later
      // edited.
      bitField0_ |= 0x00000004;
      onChanged();
      return internalGetDynamicLocalPolicyFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
     */
    public com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder getDynamicLocalPolicyOrBuilder() {
      // Gives a live view through the field builder when one exists, or else the stored value or
      // the default instance.
      if (dynamicLocalPolicyBuilder_ != null) {
        return dynamicLocalPolicyBuilder_.getMessageOrBuilder();
      } else {
        return dynamicLocalPolicy_ == null ?
            com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.getDefaultInstance() : dynamicLocalPolicy_;
      }
    }
    /**
     * <code>optional .blaze.strategy_policy.MnemonicPolicy dynamic_local_policy = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.google.devtools.build.lib.runtime.proto.MnemonicPolicy, com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder, com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder>
        internalGetDynamicLocalPolicyFieldBuilder() {
      // Lazily creates the field builder seeded with the current value and then nulls
      // dynamicLocalPolicy_, so that only one holder owns field 3.
      if (dynamicLocalPolicyBuilder_ == null) {
        dynamicLocalPolicyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.google.devtools.build.lib.runtime.proto.MnemonicPolicy, com.google.devtools.build.lib.runtime.proto.MnemonicPolicy.Builder, com.google.devtools.build.lib.runtime.proto.MnemonicPolicyOrBuilder>(
                getDynamicLocalPolicy(),
                getParentForChildren(),
                isClean());
        dynamicLocalPolicy_ = null;
      }
      return dynamicLocalPolicyBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:blaze.strategy_policy.StrategyPolicy)
  }

  // @@protoc_insertion_point(class_scope:blaze.strategy_policy.StrategyPolicy)
  private static final com.google.devtools.build.lib.runtime.proto.StrategyPolicy DEFAULT_INSTANCE;
  static {
    // Has no field set. Builders start from it, mergeFrom compares against it by identity, and
    // getters never return it as null.
    DEFAULT_INSTANCE = new com.google.devtools.build.lib.runtime.proto.StrategyPolicy();
  }

  public static com.google.devtools.build.lib.runtime.proto.StrategyPolicy getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom does not check required fields itself; there are none in this message.
   */
  private static final com.google.protobuf.Parser<StrategyPolicy>
      PARSER = new com.google.protobuf.AbstractParser<StrategyPolicy>() {
    @java.lang.Override
    public StrategyPolicy parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parsing happens into a fresh empty builder, so the result contains only the fields read
      // from input.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On malformed input, the message read so far is attached to the exception so the caller
        // can inspect what was parsed before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped as InvalidProtocolBufferException, again carrying the
        // partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the shared parser, the same one used by every parseFrom overload.
   */
  public static com.google.protobuf.Parser<StrategyPolicy> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<StrategyPolicy> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.devtools.build.lib.runtime.proto.StrategyPolicy getDefaultInstanceForType() {
    // The same shared instance that getDefaultInstance returns.
    return DEFAULT_INSTANCE;
  }

}
