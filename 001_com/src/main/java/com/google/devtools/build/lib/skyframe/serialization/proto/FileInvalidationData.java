/*
 * Defines an immutable protobuf message that holds an optional string overflow key, an optional
 * 64-bit parentMtsv and a repeated list of Symlink messages, together with a nested mutable
 * Builder that assembles it. Presence of the two optional fields is kept as bits in bitField0_:
 * 0x1 for the key and 0x2 for parentMtsv. The Builder also uses bit 0x4 to mark that its symlink
 * list is a private mutable copy. Input reaches the message through the static parseFrom
 * overloads, which hand off to PARSER; PARSER runs Builder.mergeFrom over the tagged input and
 * then buildPartial. Output leaves through writeTo, whose byte count getSerializedSize computes
 * and caches.
 */
package com.google.devtools.build.lib.skyframe.serialization.proto;

/**
 * Protobuf type {@code devtools.skyframe.FileInvalidationData}
 */
@SuppressWarnings({"UnnecessarilyFullyQualified", "AllowVirtualThreads"})
public final class FileInvalidationData extends com.google.protobuf.GeneratedMessage
    implements
    // @@protoc_insertion_point(message_implements:devtools.skyframe.FileInvalidationData)
    FileInvalidationDataOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class initializes. It checks the protobuf runtime on the classpath
    // against the version numbers given here, and class initialization fails if they are
    // incompatible.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 4,
      /* suffix= */ "",
      "FileInvalidationData");
  }
  // Use FileInvalidationData.newBuilder() to construct.
  private FileInvalidationData(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // The Builder's buildPartial fills this instance's fields directly after this call, so the
    // fields start at their initializer defaults here.
    super(builder);
  }
  // Used by the static initializer to create DEFAULT_INSTANCE: the key is empty and the symlink
  // list is an immutable empty list, so the list getters never see null.
  private FileInvalidationData() {
    overflowKey_ = "";
    symlinks_ = java.util.Collections.emptyList();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // Same descriptor object the Builder reports; hashCode mixes its hash in first, so messages of
    // different types rarely collide.
    return com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationDataOuterClass.internal_static_devtools_skyframe_FileInvalidationData_descriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Lazily binds the reflective accessor table to this class and its Builder, so
    // descriptor-based field access and the superclass equals fallback can reach the fields.
    return com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationDataOuterClass.internal_static_devtools_skyframe_FileInvalidationData_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData.class, com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData.Builder.class);
  }

  // Presence bits for the built message: 0x1 means overflowKey was set and 0x2 means parentMtsv
  // was set. Only the Builder's buildPartial0 writes them.
  private int bitField0_;
  // Field numbers are the ones used as tags in writeTo and mixed into hashCode; changing one
  // changes the wire format.
  public static final int OVERFLOW_KEY_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private volatile java.lang.Object overflowKey_ = "";
  /**
   * <code>optional string overflow_key = 1;</code>
   * @return Whether the overflowKey field is set.
   */
  @Override
  public boolean hasOverflowKey() {
    // Reports presence, not content: a key explicitly set to "" still returns true, because only
    // bit 0x1 is checked.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string overflow_key = 1;</code>
   * @return The overflowKey.
   */
  @Override
  public java.lang.String getOverflowKey() {
    // Lazy decode: when the stored value is a ByteString, as it is after parsing, it is decoded as
    // UTF-8 once and the String replaces it, so later calls return directly. Returns "" when the
    // field was never set.
    java.lang.Object ref = overflowKey_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      overflowKey_ = s;
      return s;
    }
  }
  /**
   * <code>optional string overflow_key = 1;</code>
   * @return The bytes for overflowKey.
   */
  @Override
  public com.google.protobuf.ByteString
      getOverflowKeyBytes() {
    // Reverse of getOverflowKey: a stored String is encoded to UTF-8 once and the ByteString is
    // cached in its place, which also speeds later serialization.
    java.lang.Object ref = overflowKey_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      overflowKey_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int PARENT_MTSV_FIELD_NUMBER = 2;
  // Defaults to 0, so getParentMtsv cannot tell unset from an explicit 0; hasParentMtsv must be
  // consulted for that.
  private long parentMtsv_ = 0L;
  /**
   * <code>optional int64 parent_mtsv = 2;</code>
   * @return Whether the parentMtsv field is set.
   */
  @Override
  public boolean hasParentMtsv() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional int64 parent_mtsv = 2;</code>
   * @return The parentMtsv.
   */
  @Override
  public long getParentMtsv() {
    return parentMtsv_;
  }

  public static final int SYMLINKS_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private java.util.List<com.google.devtools.build.lib.skyframe.serialization.proto.Symlink> symlinks_;
  /**
   * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
   */
  @Override
  public java.util.List<com.google.devtools.build.lib.skyframe.serialization.proto.Symlink> getSymlinksList() {
    // Returns the stored list itself with no copy; the Builder makes it unmodifiable before
    // handing it over.
    return symlinks_;
  }
  /**
   * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
   */
  @Override
  public java.util.List<? extends com.google.devtools.build.lib.skyframe.serialization.proto.SymlinkOrBuilder> 
      getSymlinksOrBuilderList() {
    return symlinks_;
  }
  /**
   * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
   */
  @Override
  public int getSymlinksCount() {
    return symlinks_.size();
  }
  /**
   * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
   */
  @Override
  public com.google.devtools.build.lib.skyframe.serialization.proto.Symlink getSymlinks(int index) {
    // Delegates to List.get, so an index outside 0..getSymlinksCount()-1 throws
    // IndexOutOfBoundsException.
    return symlinks_.get(index);
  }
  /**
   * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
   */
  @Override
  public com.google.devtools.build.lib.skyframe.serialization.proto.SymlinkOrBuilder getSymlinksOrBuilder(
      int index) {
    return symlinks_.get(index);
  }

  @Override
  @Deprecated public final boolean isInitialized() {
    // Returns true without looking at any field, so the Builder's build never rejects a message as
    // uninitialized.
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in ascending field-number order (1, 2, 3), followed by any unknown fields
    // kept from parsing. An optional field is written only when its presence bit is set, so an
    // explicitly set parentMtsv of 0 is still written, and an unset one is not.
    if (((bitField0_ & 0x00000001) != 0)) {
      com.google.protobuf.GeneratedMessage.writeString(output, 1, overflowKey_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeInt64(2, parentMtsv_);
    }
    // Each symlink becomes its own length-delimited entry for field 3, in list order; an empty
    // list writes nothing.
    for (int i = 0; i < symlinks_.size(); i++) {
      output.writeMessage(3, symlinks_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. The message does not change after building, so the
    // first computed size is reused by later calls and by writeTo callers that need a length
    // prefix.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // Tag plus varint length plus the UTF-8 bytes: for a key "ab" that is 1 + 1 + 2 = 4 bytes.
      size += com.google.protobuf.GeneratedMessage.computeStringSize(1, overflowKey_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // int64 values are written as varints. For example, parentMtsv 5 costs 1 tag byte plus 1
      // value byte, while any negative value takes 10 value bytes plus the tag.
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, parentMtsv_);
    }
    for (int i = 0; i < symlinks_.size(); i++) {
      // Each entry costs its tag, a varint length and the Symlink's own serialized size.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, symlinks_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final java.lang.Object obj) {
    // Identity shortcut before any field comparison.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData)) {
      // A non-FileInvalidationData argument is handed to the superclass's descriptor-based
      // comparison rather than rejected here.
      return super.equals(obj);
    }
    com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData other = (com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData) obj;

    // Presence must match before values are compared, so a key set to "" differs from an unset key
    // even though both getters return "".
    if (hasOverflowKey() != other.hasOverflowKey()) return false;
    if (hasOverflowKey()) {
      if (!getOverflowKey()
          .equals(other.getOverflowKey())) return false;
    }
    if (hasParentMtsv() != other.hasParentMtsv()) return false;
    if (hasParentMtsv()) {
      if (getParentMtsv()
          != other.getParentMtsv()) return false;
    }
    // List equality is element by element in order, so the same symlinks in a different order make
    // the messages unequal.
    if (!getSymlinksList()
        .equals(other.getSymlinksList())) return false;
    // Unknown fields retained from parsing take part too: two messages with equal known fields but
    // different unknown bytes are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks "not yet computed", so a hash that really works out to 0 is recomputed on every
    // call; any other value is cached.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from a fixed seed and the descriptor hash. Each present field then mixes in its field
    // number and value, and the unknown fields come last. Only state that equals compares feeds
    // in, so equal messages hash alike.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasOverflowKey()) {
      hash = (37 * hash) + OVERFLOW_KEY_FIELD_NUMBER;
      hash = (53 * hash) + getOverflowKey().hashCode();
    }
    if (hasParentMtsv()) {
      hash = (37 * hash) + PARENT_MTSV_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getParentMtsv());
    }
    // An empty list is skipped, which matches equals, where empty lists compare equal however they
    // were produced.
    if (getSymlinksCount() > 0) {
      hash = (37 * hash) + SYMLINKS_FIELD_NUMBER;
      hash = (53 * hash) + getSymlinksList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Each in-memory parseFrom overload goes straight to PARSER and reports malformed input as
    // InvalidProtocolBufferException, with or without an extension registry.
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream forms go through parseWithIOException, which rethrows an underlying read failure
    // as the original IOException rather than a protobuf exception.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The delimited form first reads a varint length prefix and then parses exactly that many
    // bytes. It returns null when the stream is already at its end, which lets callers read
    // consecutive messages from one stream.
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the cheap branch in toBuilder and yields an empty Builder
    // with no merge work.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData prototype) {
    // Copies every set field and all symlinks of prototype into the new Builder via mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips merging for the default instance, which has nothing to copy; any other message is
    // merged field by field into a new Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // Builder attached to a parent builder, used when this message is edited as a nested field;
    // changes are reported to the parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code devtools.skyframe.FileInvalidationData}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:devtools.skyframe.FileInvalidationData)
      com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationDataOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Same descriptor the message class returns, so the Builder and its product describe the
      // same type.
      return com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationDataOuterClass.internal_static_devtools_skyframe_FileInvalidationData_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the same accessor table the message uses, so reflective access sees the Builder's
      // fields.
      return com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationDataOuterClass.internal_static_devtools_skyframe_FileInvalidationData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData.class, com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData.Builder.class);
    }

    // Construct using com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      // The parent receives change notifications from this Builder.
      super(parent);

    }
    @Override
    public Builder clear() {
      // Resets every field and presence bit. When a field builder manages the symlinks, that
      // builder is emptied and symlinks_ is left null, because the field builder owns the list
      // while it exists.
      super.clear();
      bitField0_ = 0;
      overflowKey_ = "";
      parentMtsv_ = 0L;
      if (symlinksBuilder_ == null) {
        symlinks_ = java.util.Collections.emptyList();
      } else {
        symlinks_ = null;
        symlinksBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationDataOuterClass.internal_static_devtools_skyframe_FileInvalidationData_descriptor;
    }

    @Override
    public com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData getDefaultInstanceForType() {
      return com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData.getDefaultInstance();
    }

    @Override
    public com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData build() {
      // Because isInitialized returns true, the exception branch is never taken, and build gives
      // the same result as buildPartial.
      com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData buildPartial() {
      // Repeated fields are handed over first, then scalar fields only if some bit is set. The
      // Builder stays usable afterwards, but the message may share its symlink list.
      com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData result = new com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * When the list is the Builder's private copy (bit 0x4), it is wrapped unmodifiable and the
     * bit is cleared, so the next edit copies it. Example: add two symlinks and build; adding a
     * third then copies two into a new ArrayList, leaving the message with two.
     */
    private void buildPartialRepeatedFields(com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData result) {
      if (symlinksBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          symlinks_ = java.util.Collections.unmodifiableList(symlinks_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.symlinks_ = symlinks_;
      } else {
        // In field-builder mode the RepeatedFieldBuilder produces the list of built Symlink
        // messages itself.
        result.symlinks_ = symlinksBuilder_.build();
      }
    }

    private void buildPartial0(com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData result) {
      // Copies only fields whose presence bits are set and ORs those bits into the result. Unset
      // fields keep the message's defaults, and bit 0x4 is never carried over because only 0x1 and
      // 0x2 are tested.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.overflowKey_ = overflowKey_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.parentMtsv_ = parentMtsv_;
        to_bitField0_ |= 0x00000002;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Same-type messages take the typed overload below; any other Message goes through the
      // superclass's descriptor-based merge.
      if (other instanceof com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData) {
        return mergeFrom((com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData.getDefaultInstance()) return this;
      if (other.hasOverflowKey()) {
        // Copies the stored object, String or ByteString, without converting it.
        overflowKey_ = other.overflowKey_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (other.hasParentMtsv()) {
        // Goes through the setter so the presence bit and change notification are handled in one
        // place.
        setParentMtsv(other.getParentMtsv());
      }
      if (symlinksBuilder_ == null) {
        if (!other.symlinks_.isEmpty()) {
          // An empty list adopts the other message's list by reference and clears bit 0x4, so the
          // first later edit copies it instead of writing into the other message's list. Otherwise
          // the other's symlinks are appended after this Builder's own ones.
          if (symlinks_.isEmpty()) {
            symlinks_ = other.symlinks_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureSymlinksIsMutable();
            symlinks_.addAll(other.symlinks_);
          }
          onChanged();
        }
      } else {
        if (!other.symlinks_.isEmpty()) {
          // An empty field builder is discarded and the other's list adopted as in the plain
          // branch. A new field builder is created only when alwaysUseFieldBuilders is on, and it
          // then wraps the adopted list.
          if (symlinksBuilder_.isEmpty()) {
            symlinksBuilder_.dispose();
            symlinksBuilder_ = null;
            symlinks_ = other.symlinks_;
            bitField0_ = (bitField0_ & ~0x00000004);
            symlinksBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 internalGetSymlinksFieldBuilder() : null;
          } else {
            symlinksBuilder_.addAllMessages(other.symlinks_);
          }
        }
      }
      // Unknown fields are merged as well, so fields not known to this type survive a merge and
      // are written again by writeTo.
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
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by 3, ORed with the wire type: 10 is field 1
          // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited. readTag
          // returns 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Rejects bytes that are not valid UTF-8 with InvalidProtocolBufferException. If the
              // field occurs more than once, the last value wins.
              overflowKey_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 16: {
              // Last occurrence wins here too; the presence bit is set even when the value read is
              // 0.
              parentMtsv_ = input.readInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 26: {
              // Each occurrence is parsed into a complete Symlink and appended, so repeated
              // entries accumulate in wire order.
              com.google.devtools.build.lib.skyframe.serialization.proto.Symlink m =
                  input.readMessage(
                      com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.parser(),
                      extensionRegistry);
              if (symlinksBuilder_ == null) {
                ensureSymlinksIsMutable();
                symlinks_.add(m);
              } else {
                symlinksBuilder_.addMessage(m);
              }
              break;
            } // case 26
            default: {
              // Unrecognized tags, including a known field number with an unexpected wire type
              // such as tag 8 for field 1, are kept as unknown fields. A false return signals an
              // end-group tag, which stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the protobuf exception wraps an I/O failure, the original IOException is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // Runs on success and failure alike, so a parent builder hears about fields already read
        // even when parsing stops part way; PARSER relies on those fields to build its unfinished
        // message.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder bits: 0x1 and 0x2 are presence as in the message, and 0x4 means symlinks_ is this
     * Builder's own mutable ArrayList rather than a shared or empty list.
     */
    private int bitField0_;

    /**
     * Same String-or-ByteString storage as the message field, converted lazily by the two getters
     * that follow.
     */
    private java.lang.Object overflowKey_ = "";
    /**
     * <code>optional string overflow_key = 1;</code>
     * @return Whether the overflowKey field is set.
     */
    public boolean hasOverflowKey() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string overflow_key = 1;</code>
     * @return The overflowKey.
     */
    public java.lang.String getOverflowKey() {
      // Decodes a stored ByteString once and caches the String; returns "" while unset.
      java.lang.Object ref = overflowKey_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        overflowKey_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>optional string overflow_key = 1;</code>
     * @return The bytes for overflowKey.
     */
    public com.google.protobuf.ByteString
        getOverflowKeyBytes() {
      // Encodes a stored String once and caches the ByteString in its place.
      java.lang.Object ref = overflowKey_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        overflowKey_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>optional string overflow_key = 1;</code>
     * @param value The overflowKey to set.
     * @return This builder for chaining.
     */
    public Builder setOverflowKey(
        java.lang.String value) {
      // Null is rejected; an empty string is accepted and still marks the field present.
      if (value == null) { throw new NullPointerException(); }
      overflowKey_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>optional string overflow_key = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearOverflowKey() {
      // Restores the default's value "" and drops the presence bit, so the built message reports
      // hasOverflowKey false.
      overflowKey_ = getDefaultInstance().getOverflowKey();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>optional string overflow_key = 1;</code>
     * @param value The bytes for overflowKey to set.
     * @return This builder for chaining.
     */
    public Builder setOverflowKeyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Throws IllegalArgumentException for bytes that are not valid UTF-8, the same rule the
      // parser enforces with readStringRequireUtf8.
      checkByteStringIsUtf8(value);
      overflowKey_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private long parentMtsv_ ;
    /**
     * <code>optional int64 parent_mtsv = 2;</code>
     * @return Whether the parentMtsv field is set.
     */
    @Override
    public boolean hasParentMtsv() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int64 parent_mtsv = 2;</code>
     * @return The parentMtsv.
     */
    @Override
    public long getParentMtsv() {
      return parentMtsv_;
    }
    /**
     * <code>optional int64 parent_mtsv = 2;</code>
     * @param value The parentMtsv to set.
     * @return This builder for chaining.
     */
    public Builder setParentMtsv(long value) {

      // Accepts any long, including 0 and negatives, and marks the field present either way.
      parentMtsv_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>optional int64 parent_mtsv = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearParentMtsv() {
      // Clears presence and restores 0; writeTo will then omit field 2 entirely.
      bitField0_ = (bitField0_ & ~0x00000002);
      parentMtsv_ = 0L;
      onChanged();
      return this;
    }

    private java.util.List<com.google.devtools.build.lib.skyframe.serialization.proto.Symlink> symlinks_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: the first edit after construction, clear, build or adopting another message's
     * list replaces symlinks_ with a private ArrayList copy and sets bit 0x4. Further edits then
     * write into that copy until the bit is cleared again.
     */
    private void ensureSymlinksIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        symlinks_ = new java.util.ArrayList<com.google.devtools.build.lib.skyframe.serialization.proto.Symlink>(symlinks_);
        bitField0_ |= 0x00000004;
      }
    }

    /**
     * Stays null until a nested-builder method such as getSymlinksBuilder calls
     * internalGetSymlinksFieldBuilder. From then on it owns the list and symlinks_ is null, which
     * is why every symlink method branches on it.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        com.google.devtools.build.lib.skyframe.serialization.proto.Symlink, com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.Builder, com.google.devtools.build.lib.skyframe.serialization.proto.SymlinkOrBuilder> symlinksBuilder_;

    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public java.util.List<com.google.devtools.build.lib.skyframe.serialization.proto.Symlink> getSymlinksList() {
      if (symlinksBuilder_ == null) {
        // An unmodifiable view, not a snapshot: later additions to this Builder show through a
        // list obtained earlier.
        return java.util.Collections.unmodifiableList(symlinks_);
      } else {
        return symlinksBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public int getSymlinksCount() {
      if (symlinksBuilder_ == null) {
        // Reads the size from whichever store is active: the plain list or the field builder.
        return symlinks_.size();
      } else {
        return symlinksBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public com.google.devtools.build.lib.skyframe.serialization.proto.Symlink getSymlinks(int index) {
      if (symlinksBuilder_ == null) {
        return symlinks_.get(index);
      } else {
        return symlinksBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public Builder setSymlinks(
        int index, com.google.devtools.build.lib.skyframe.serialization.proto.Symlink value) {
      if (symlinksBuilder_ == null) {
        // Null is rejected before the list is touched, so a failed call leaves the list unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSymlinksIsMutable();
        symlinks_.set(index, value);
        onChanged();
      } else {
        symlinksBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public Builder setSymlinks(
        int index, com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.Builder builderForValue) {
      if (symlinksBuilder_ == null) {
        ensureSymlinksIsMutable();
        // builderForValue is built now; later edits to that builder do not reach this list.
        symlinks_.set(index, builderForValue.build());
        onChanged();
      } else {
        symlinksBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public Builder addSymlinks(com.google.devtools.build.lib.skyframe.serialization.proto.Symlink value) {
      if (symlinksBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSymlinksIsMutable();
        // Appends at the end, after any symlinks merged or parsed earlier.
        symlinks_.add(value);
        onChanged();
      } else {
        symlinksBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public Builder addSymlinks(
        int index, com.google.devtools.build.lib.skyframe.serialization.proto.Symlink value) {
      if (symlinksBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSymlinksIsMutable();
        // Inserts at index and shifts later entries right; index may equal the current size to
        // append.
        symlinks_.add(index, value);
        onChanged();
      } else {
        symlinksBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public Builder addSymlinks(
        com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.Builder builderForValue) {
      if (symlinksBuilder_ == null) {
        ensureSymlinksIsMutable();
        symlinks_.add(builderForValue.build());
        onChanged();
      } else {
        symlinksBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public Builder addSymlinks(
        int index, com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.Builder builderForValue) {
      if (symlinksBuilder_ == null) {
        ensureSymlinksIsMutable();
        symlinks_.add(index, builderForValue.build());
        onChanged();
      } else {
        symlinksBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public Builder addAllSymlinks(
        java.lang.Iterable<? extends com.google.devtools.build.lib.skyframe.serialization.proto.Symlink> values) {
      if (symlinksBuilder_ == null) {
        ensureSymlinksIsMutable();
        // Copies every element of values into the private list made by ensureSymlinksIsMutable
        // just above.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, symlinks_);
        onChanged();
      } else {
        symlinksBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public Builder clearSymlinks() {
      if (symlinksBuilder_ == null) {
        // Replaces the list with the shared empty list instead of emptying it in place, because a
        // message built earlier may still hold the old list.
        symlinks_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        symlinksBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public Builder removeSymlinks(int index) {
      if (symlinksBuilder_ == null) {
        ensureSymlinksIsMutable();
        // Removal shifts later entries left, so indexes after it drop by one.
        symlinks_.remove(index);
        onChanged();
      } else {
        symlinksBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.Builder getSymlinksBuilder(
        int index) {
      // Switches this Builder to field-builder mode for good; the returned builder edits the entry
      // in place.
      return internalGetSymlinksFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public com.google.devtools.build.lib.skyframe.serialization.proto.SymlinkOrBuilder getSymlinksOrBuilder(
        int index) {
      if (symlinksBuilder_ == null) {
        return symlinks_.get(index);  } else {
        // In field-builder mode this returns the live builder if one exists for that entry,
        // otherwise the built message.
        return symlinksBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public java.util.List<? extends com.google.devtools.build.lib.skyframe.serialization.proto.SymlinkOrBuilder> 
         getSymlinksOrBuilderList() {
      if (symlinksBuilder_ != null) {
        // Field-builder view mixes built messages and live builders, one element per entry.
        return symlinksBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(symlinks_);
      }
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.Builder addSymlinksBuilder() {
      // Appends a default Symlink and returns its builder; edits made through it appear in the
      // next build.
      return internalGetSymlinksFieldBuilder().addBuilder(
          com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.getDefaultInstance());
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.Builder addSymlinksBuilder(
        int index) {
      // Inserts a default Symlink at index and returns its builder, shifting later entries right.
      return internalGetSymlinksFieldBuilder().addBuilder(
          index, com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.getDefaultInstance());
    }
    /**
     * <code>repeated .devtools.skyframe.Symlink symlinks = 3;</code>
     */
    public java.util.List<com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.Builder> 
         getSymlinksBuilderList() {
      // Live builders for every entry, which also puts this Builder in field-builder mode.
      return internalGetSymlinksFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        com.google.devtools.build.lib.skyframe.serialization.proto.Symlink, com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.Builder, com.google.devtools.build.lib.skyframe.serialization.proto.SymlinkOrBuilder> 
        internalGetSymlinksFieldBuilder() {
      // Created once. It takes over the current list, whether that list is already mutable (bit
      // 0x4), the parent to notify of changes and the current clean state. Then symlinks_ is
      // nulled so that the field builder alone holds the entries.
      if (symlinksBuilder_ == null) {
        symlinksBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            com.google.devtools.build.lib.skyframe.serialization.proto.Symlink, com.google.devtools.build.lib.skyframe.serialization.proto.Symlink.Builder, com.google.devtools.build.lib.skyframe.serialization.proto.SymlinkOrBuilder>(
                symlinks_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        symlinks_ = null;
      }
      return symlinksBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:devtools.skyframe.FileInvalidationData)
  }

  // @@protoc_insertion_point(class_scope:devtools.skyframe.FileInvalidationData)
  private static final com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so nothing is set and the list is empty. toBuilder and
    // mergeFrom use identity with it as a shortcut.
    DEFAULT_INSTANCE = new com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData();
  }

  public static com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData getDefaultInstance() {
    // Returns one shared instance; callers compare against it by reference.
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<FileInvalidationData>
      PARSER = new com.google.protobuf.AbstractParser<FileInvalidationData>() {
    @Override
    public FileInvalidationData parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses into a fresh Builder and returns buildPartial without checking isInitialized. Every
      // failure is turned into an InvalidProtocolBufferException that carries the partly filled
      // message built from whatever was read before the error.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<FileInvalidationData> parser() {
    // Same PARSER instance used by every parseFrom overload above.
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<FileInvalidationData> getParserForType() {
    // Lets code holding only a message instance parse more messages of this type.
    return PARSER;
  }

  @Override
  public com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData getDefaultInstanceForType() {
    // Returns the shared default, the same object getDefaultInstance returns.
    return DEFAULT_INSTANCE;
  }

}
