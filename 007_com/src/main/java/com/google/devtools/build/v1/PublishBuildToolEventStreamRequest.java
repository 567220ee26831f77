/*
 * An immutable request message with five fields: an ordered build event, a list of notification
 * keyword strings, a project id, a boolean flag and a list of Any metadata entries. Its nested
 * Builder assembles it. Instances come from Builder.buildPartial, or from PARSER, which streams
 * wire bytes through Builder.mergeFrom(CodedInputStream); every static parseFrom overload
 * delegates to PARSER. The message writes its non-default fields in field-number order and
 * memoizes both its serialized size and its hash. The Builder tracks touched fields and list
 * ownership in bit flags, and it can hand its nested values over to field builders on demand.
 */
package com.google.devtools.build.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;

/**
 * Protobuf type {@code google.devtools.build.v1.PublishBuildToolEventStreamRequest}
 */
public final class PublishBuildToolEventStreamRequest extends GeneratedMessage
    implements
    PublishBuildToolEventStreamRequestOrBuilder {
  private static final long serialVersionUID = 0L;

  static {
    // Runs once at class load, before any instance exists, and throws during initialization if the
    // protobuf runtime on the classpath is not compatible with the version numbers given here.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 36,
        /* patch= */ 2,
        /* suffix= */ "",
        "PublishBuildToolEventStreamRequest");
  }

  // Use PublishBuildToolEventStreamRequest.newBuilder() to construct.
  private PublishBuildToolEventStreamRequest(GeneratedMessage.Builder<?> builder) {
    // Fields keep their declared defaults here; Builder.buildPartial then fills them through
    // buildPartialRepeatedFields and buildPartial0.
    super(builder);
  }

  /**
   * Used only to create DEFAULT_INSTANCE, so that instance has no event, empty keyword and
   * metadata lists, an empty project id and a false flag.
   */
  private PublishBuildToolEventStreamRequest() {
    notificationKeywords_ = LazyStringArrayList.emptyList();
    projectId_ = "";
    checkPrecedingLifecycleEventsPresent_ = false;
    streamMetadata_ = java.util.Collections.emptyList();
  }

  /**
   * The static and instance accessors return the same descriptor from BackendProto; the static one
   * is also mixed into hashCode.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return BackendProto
        .internal_static_google_devtools_build_v1_PublishBuildToolEventStreamRequest_descriptor;
  }

  @Override
  public Descriptors.Descriptor getDescriptorForType() {
    return BackendProto
        .internal_static_google_devtools_build_v1_PublishBuildToolEventStreamRequest_descriptor;
  }

  @Override
  @SuppressWarnings({"rawtypes"})
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflective field accessors for this class and its Builder on first use, so
    // reflection-based operations can read and write the fields.
    return BackendProto
        .internal_static_google_devtools_build_v1_PublishBuildToolEventStreamRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PublishBuildToolEventStreamRequest.class,
            PublishBuildToolEventStreamRequest.Builder.class);
  }

  /**
   * Only bit 0x1 is used in the message, recording whether orderedBuildEvent was set;
   * buildPartial0 copies it from the Builder.
   */
  private int bitField0_;
  public static final int ORDERED_BUILD_EVENT_FIELD_NUMBER = 4;
  private OrderedBuildEvent orderedBuildEvent_;
  /**
   * @return Whether the orderedBuildEvent field is set.
   */
  @Override
  public boolean hasOrderedBuildEvent() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The orderedBuildEvent.
   */
  @Override
  public OrderedBuildEvent getOrderedBuildEvent() {
    // Never returns null: an unset field reads as the shared default event, so callers must use
    // hasOrderedBuildEvent to tell unset from an explicitly empty event.
    return orderedBuildEvent_ == null
        ? OrderedBuildEvent.getDefaultInstance()
        : orderedBuildEvent_;
  }

  @Override
  public OrderedBuildEventOrBuilder getOrderedBuildEventOrBuilder() {
    return orderedBuildEvent_ == null
        ? OrderedBuildEvent.getDefaultInstance()
        : orderedBuildEvent_;
  }

  public static final int NOTIFICATION_KEYWORDS_FIELD_NUMBER = 5;

  /**
   * The Builder freezes this list before handing it over, so callers cannot change the message
   * through getNotificationKeywordsList.
   */
  @SuppressWarnings("serial")
  private LazyStringArrayList notificationKeywords_ = LazyStringArrayList.emptyList();
  /**
   * @return A list containing the notificationKeywords.
   */
  @Override
  public com.google.protobuf.ProtocolStringList getNotificationKeywordsList() {
    return notificationKeywords_;
  }
  /**
   * @return The count of notificationKeywords.
   */
  @Override
  public int getNotificationKeywordsCount() {
    return notificationKeywords_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The notificationKeywords at the given index.
   */
  @Override
  public String getNotificationKeywords(int index) {
    return notificationKeywords_.get(index);
  }
  /**
   * @param index The index of the value to return.
   * @return The bytes of the notificationKeywords at the given index.
   */
  @Override
  public com.google.protobuf.ByteString getNotificationKeywordsBytes(int index) {
    // The lazy list may hold each element as a String or as UTF-8 bytes and converts to the
    // requested form on demand.
    return notificationKeywords_.getByteString(index);
  }

  public static final int PROJECT_ID_FIELD_NUMBER = 6;

  /**
   * Holds either a String or a ByteString; each getter converts to its own form and caches that
   * back. The field is volatile, so a cached conversion written by one thread is visible to
   * others.
   */
  @SuppressWarnings("serial")
  private volatile Object projectId_ = "";
  /**
   * @return The projectId.
   */
  @Override
  public String getProjectId() {
    // After parsing, the field holds bytes. The first call decodes them as UTF-8 and stores the
    // String, so later calls return without decoding again.
    Object ref = projectId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      projectId_ = s;
      return s;
    }
  }
  /**
   * @return The bytes for projectId.
   */
  @Override
  public com.google.protobuf.ByteString getProjectIdBytes() {
    Object ref = projectId_;
    if (ref instanceof String) {
      // This is the reverse of getProjectId: the encoded bytes are cached, so serialization and
      // repeated byte reads skip re-encoding.
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      projectId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int CHECK_PRECEDING_LIFECYCLE_EVENTS_PRESENT_FIELD_NUMBER = 7;
  private boolean checkPrecedingLifecycleEventsPresent_ = false;
  /**
   * @return The checkPrecedingLifecycleEventsPresent.
   */
  @Override
  public boolean getCheckPrecedingLifecycleEventsPresent() {
    return checkPrecedingLifecycleEventsPresent_;
  }

  public static final int STREAM_METADATA_FIELD_NUMBER = 8;

  /**
   * buildPartialRepeatedFields sets this either to an unmodifiable list or to the list built by
   * the RepeatedFieldBuilder; the default instance holds the empty list.
   */
  @SuppressWarnings("serial")
  private java.util.List<com.google.protobuf.Any> streamMetadata_;

  @Override
  public java.util.List<com.google.protobuf.Any> getStreamMetadataList() {
    return streamMetadata_;
  }

  @Override
  public java.util.List<? extends com.google.protobuf.AnyOrBuilder>
      getStreamMetadataOrBuilderList() {
    return streamMetadata_;
  }

  @Override
  public int getStreamMetadataCount() {
    return streamMetadata_.size();
  }

  @Override
  public com.google.protobuf.Any getStreamMetadata(int index) {
    return streamMetadata_.get(index);
  }

  @Override
  public com.google.protobuf.AnyOrBuilder getStreamMetadataOrBuilder(int index) {
    return streamMetadata_.get(index);
  }

  @Override
  @Deprecated
  public final boolean isInitialized() {
    // No field is required, so every instance counts as initialized and Builder.build never throws
    // for missing fields.
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
    // Fields are written in ascending field-number order, and only when they differ from their
    // defaults: the event when its presence bit is set, the project id when non-empty and the flag
    // when true. Each repeated element becomes its own tagged record.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(4, getOrderedBuildEvent());
    }
    for (int i = 0; i < notificationKeywords_.size(); i++) {
      // getRaw passes along the stored String or ByteString without forcing a conversion first.
      GeneratedMessage.writeString(output, 5, notificationKeywords_.getRaw(i));
    }
    if (!GeneratedMessage.isStringEmpty(projectId_)) {
      GeneratedMessage.writeString(output, 6, projectId_);
    }
    if (checkPrecedingLifecycleEventsPresent_ != false) {
      output.writeBool(7, checkPrecedingLifecycleEventsPresent_);
    }
    for (int i = 0; i < streamMetadata_.size(); i++) {
      output.writeMessage(8, streamMetadata_.get(i));
    }
    // Unknown fields kept from parsing are written back unchanged after the known ones.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1, so the size is computed once and cached; the message never
    // changes, so the cached value stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    size += computeSerializedSize_0();
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  private int computeSerializedSize_0() {
    int size;
    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getOrderedBuildEvent());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < notificationKeywords_.size(); i++) {
        dataSize += computeStringSizeNoTag(notificationKeywords_.getRaw(i));
      }
      size += dataSize;
      // Each keyword also needs a tag. Field 5 with wire type 2 encodes as 42, which fits in one
      // byte, so the tag costs 1 byte per element. For keywords "ab" and "c" that is (1+2)+(1+1)
      // data bytes plus 2 tag bytes, 7 in all.
      size += 1 * getNotificationKeywordsList().size();
    }
    if (!GeneratedMessage.isStringEmpty(projectId_)) {
      size += GeneratedMessage.computeStringSize(6, projectId_);
    }
    if (checkPrecedingLifecycleEventsPresent_ != false) {
      size +=
          com.google.protobuf.CodedOutputStream.computeBoolSize(
              7, checkPrecedingLifecycleEventsPresent_);
    }
    {
      int count = streamMetadata_.size();
      for (int i = 0; i < count; i++) {
        size +=
            com.google.protobuf.CodedOutputStream.computeMessageSizeNoTag(streamMetadata_.get(i));
      }
      // Each entry needs the same one-byte tag: field 8 with wire type 2 encodes as 66, which is
      // below 128. computeMessageSizeNoTag already includes each entry's length prefix.
      size += 1 * count;
    }
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof PublishBuildToolEventStreamRequest)) {
      // Objects of other types are passed to the superclass comparison rather than rejected
      // outright here.
      return super.equals(obj);
    }
    PublishBuildToolEventStreamRequest other = (PublishBuildToolEventStreamRequest) obj;

    // Presence must match first, so an unset event never equals an explicitly set empty event.
    if (hasOrderedBuildEvent() != other.hasOrderedBuildEvent()) return false;
    if (hasOrderedBuildEvent()) {
      if (!getOrderedBuildEvent().equals(other.getOrderedBuildEvent())) return false;
    }
    if (!getNotificationKeywordsList().equals(other.getNotificationKeywordsList())) return false;
    // The decoded Strings are compared, so a side holding bytes and a side holding a String still
    // compare equal.
    if (!getProjectId().equals(other.getProjectId())) return false;
    if (getCheckPrecedingLifecycleEventsPresent() != other.getCheckPrecedingLifecycleEventsPresent()) {
      return false;
    }
    if (!getStreamMetadataList().equals(other.getStreamMetadataList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed. A hash that really comes out as 0 is recomputed on every call,
    // with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The hash starts at 41 and mixes in the descriptor. Each field adds its number (times 37) and
    // its value hash (times 53). The event and the lists count only when present or non-empty,
    // while the project id and the flag always count, so equal messages hash alike.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasOrderedBuildEvent()) {
      hash = (37 * hash) + ORDERED_BUILD_EVENT_FIELD_NUMBER;
      hash = (53 * hash) + getOrderedBuildEvent().hashCode();
    }
    if (getNotificationKeywordsCount() > 0) {
      hash = (37 * hash) + NOTIFICATION_KEYWORDS_FIELD_NUMBER;
      hash = (53 * hash) + getNotificationKeywordsList().hashCode();
    }
    hash = (37 * hash) + PROJECT_ID_FIELD_NUMBER;
    hash = (53 * hash) + getProjectId().hashCode();
    hash = (37 * hash) + CHECK_PRECEDING_LIFECYCLE_EVENTS_PRESENT_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(getCheckPrecedingLifecycleEventsPresent());
    if (getStreamMetadataCount() > 0) {
      hash = (37 * hash) + STREAM_METADATA_FIELD_NUMBER;
      hash = (53 * hash) + getStreamMetadataList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static PublishBuildToolEventStreamRequest parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The ByteBuffer, ByteString and byte[] forms throw InvalidProtocolBufferException when the
    // input is malformed.
    return PARSER.parseFrom(data);
  }

  public static PublishBuildToolEventStreamRequest parseFrom(
      java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static PublishBuildToolEventStreamRequest parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static PublishBuildToolEventStreamRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static PublishBuildToolEventStreamRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static PublishBuildToolEventStreamRequest parseFrom(
      byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static PublishBuildToolEventStreamRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream forms go through parseWithIOException, so an underlying I/O failure surfaces as
    // an IOException rather than as a wrapped parse error.
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static PublishBuildToolEventStreamRequest parseFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static PublishBuildToolEventStreamRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix, then a message of exactly that many bytes, so several messages
    // can follow one another on one stream.
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }

  public static PublishBuildToolEventStreamRequest parseDelimitedFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static PublishBuildToolEventStreamRequest parseFrom(
      com.google.protobuf.CodedInputStream input) throws java.io.IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static PublishBuildToolEventStreamRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // toBuilder on the default instance yields a fresh empty Builder without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(PublishBuildToolEventStreamRequest prototype) {
    // prototype's non-default fields are copied into the fresh Builder through mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The identity check on the default instance skips a pointless merge, since that instance has
    // nothing to copy.
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(BuilderParent parent) {
    // Passing the parent means changes to this Builder are reported to the enclosing builder
    // through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code google.devtools.build.v1.PublishBuildToolEventStreamRequest}
   */
  public static final class Builder extends GeneratedMessage.Builder<Builder>
      implements
      PublishBuildToolEventStreamRequestOrBuilder {
    /**
     * The Builder returns the same descriptor as the message, so reflective code treats both as
     * the same type.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return BackendProto
          .internal_static_google_devtools_build_v1_PublishBuildToolEventStreamRequest_descriptor;
    }

    @Override
    @SuppressWarnings({"rawtypes"})
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return BackendProto
          .internal_static_google_devtools_build_v1_PublishBuildToolEventStreamRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PublishBuildToolEventStreamRequest.class,
              PublishBuildToolEventStreamRequest.Builder.class);
    }

    // Construct using com.google.devtools.build.v1.PublishBuildToolEventStreamRequest.newBuilder()
    private Builder() {
      // When the runtime forces field builders, both nested field builders are created at once
      // instead of on first use.
      maybeForceBuilderInitialization();
    }

    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      if (GeneratedMessage.alwaysUseFieldBuilders) {
        internalGetOrderedBuildEventFieldBuilder();
        internalGetStreamMetadataFieldBuilder();
      }
    }

    @Override
    public Builder clear() {
      // Every field is reset to its default and the event's field builder is released. A metadata
      // field builder, if present, is cleared and kept; otherwise the plain list is replaced by
      // the shared empty list.
      super.clear();
      bitField0_ = 0;
      orderedBuildEvent_ = null;
      if (orderedBuildEventBuilder_ != null) {
        orderedBuildEventBuilder_.dispose();
        orderedBuildEventBuilder_ = null;
      }
      notificationKeywords_ = LazyStringArrayList.emptyList();
      projectId_ = "";
      checkPrecedingLifecycleEventsPresent_ = false;
      if (streamMetadataBuilder_ == null) {
        streamMetadata_ = java.util.Collections.emptyList();
      } else {
        streamMetadata_ = null;
        streamMetadataBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return BackendProto
          .internal_static_google_devtools_build_v1_PublishBuildToolEventStreamRequest_descriptor;
    }

    @Override
    public PublishBuildToolEventStreamRequest getDefaultInstanceForType() {
      return PublishBuildToolEventStreamRequest.getDefaultInstance();
    }

    @Override
    public PublishBuildToolEventStreamRequest build() {
      // buildPartial does the work; the initialization check that follows cannot fail, because
      // isInitialized is always true.
      PublishBuildToolEventStreamRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PublishBuildToolEventStreamRequest buildPartial() {
      PublishBuildToolEventStreamRequest result =
          new PublishBuildToolEventStreamRequest(this);
      // The metadata list is handled apart from the bit-gated copy because its transfer happens
      // whether or not any field bit is set.
      buildPartialRepeatedFields(result);
      // With no bits set, nothing was assigned, and the new message keeps the defaults from its
      // field initializers.
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(
        PublishBuildToolEventStreamRequest result) {
      if (streamMetadataBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0)) {
          // Freezing the list and clearing 0x10 lets the message and the builder share it. The
          // next builder edit sees 0x10 unset and copies before writing, so the built message
          // never changes.
          streamMetadata_ = java.util.Collections.unmodifiableList(streamMetadata_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.streamMetadata_ = streamMetadata_;
      } else {
        result.streamMetadata_ = streamMetadataBuilder_.build();
      }
    }

    private void buildPartial0(PublishBuildToolEventStreamRequest result) {
      // Only fields whose bits are set are copied. Of the bits, only the event presence bit is
      // carried over, since the message tracks presence for that field alone.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.orderedBuildEvent_ =
            orderedBuildEventBuilder_ == null
                ? orderedBuildEvent_
                : orderedBuildEventBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // The list is frozen before it is shared; because it is then no longer modifiable,
        // ensureNotificationKeywordsIsMutable copies it on the next edit.
        notificationKeywords_.makeImmutable();
        result.notificationKeywords_ = notificationKeywords_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.projectId_ = projectId_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.checkPrecedingLifecycleEventsPresent_ = checkPrecedingLifecycleEventsPresent_;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of any other type goes through the superclass's reflective merge.
      if (other instanceof PublishBuildToolEventStreamRequest) {
        return mergeFrom((PublishBuildToolEventStreamRequest) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PublishBuildToolEventStreamRequest other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == PublishBuildToolEventStreamRequest.getDefaultInstance()) return this;
      // The other event is merged field by field into any existing event rather than replacing it.
      if (other.hasOrderedBuildEvent()) {
        mergeOrderedBuildEvent(other.getOrderedBuildEvent());
      }
      // Keywords are appended. If this builder has none yet, the other message's frozen list is
      // shared as is, and bit 0x2 marks it for buildPartial0; a later edit copies it first.
      if (!other.notificationKeywords_.isEmpty()) {
        if (notificationKeywords_.isEmpty()) {
          notificationKeywords_ = other.notificationKeywords_;
          bitField0_ = (bitField0_ | 0x00000002);
        } else {
          ensureNotificationKeywordsIsMutable();
          notificationKeywords_.addAll(other.notificationKeywords_);
        }
        onChanged();
      }
      // The project id is copied only when non-empty, so a merge cannot reset a set id to empty.
      // The raw String or bytes form is copied, without conversion.
      if (!other.getProjectId().isEmpty()) {
        projectId_ = other.projectId_;
        bitField0_ |= 0x00000004;
        onChanged();
      }
      // Only a true flag is merged, so merging a message with false never overrides a true value
      // here.
      if (other.getCheckPrecedingLifecycleEventsPresent() != false) {
        setCheckPrecedingLifecycleEventsPresent(other.getCheckPrecedingLifecycleEventsPresent());
      }
      // Without a field builder, entries are appended, or the other list is shared when this one
      // is empty. Clearing 0x10 marks a shared list as not owned, which forces a copy before the
      // next write.
      if (streamMetadataBuilder_ == null) {
        if (!other.streamMetadata_.isEmpty()) {
          if (streamMetadata_.isEmpty()) {
            streamMetadata_ = other.streamMetadata_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureStreamMetadataIsMutable();
            streamMetadata_.addAll(other.streamMetadata_);
          }
          onChanged();
        }
      } else {
        // An empty field builder is discarded and the other list adopted directly; a new field
        // builder is created only if the runtime forces field builders. Otherwise the other
        // message's entries are appended through the field builder.
        if (!other.streamMetadata_.isEmpty()) {
          if (streamMetadataBuilder_.isEmpty()) {
            streamMetadataBuilder_.dispose();
            streamMetadataBuilder_ = null;
            streamMetadata_ = other.streamMetadata_;
            bitField0_ = (bitField0_ & ~0x00000010);
            streamMetadataBuilder_ =
              GeneratedMessage.alwaysUseFieldBuilders
                 ? internalGetStreamMetadataFieldBuilder()
                 : null;
          } else {
            streamMetadataBuilder_.addAllMessages(other.streamMetadata_);
          }
        }
      }
      // The other message's unknown fields are merged too, and the parent is notified once at the
      // end.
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
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by three bits, OR-ed with the wire type; tag
          // 0 means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 34 is field 4 with wire type 2 (4<<3|2). Reading into the field builder merges, so a
            // second field-4 record combines with the earlier event instead of replacing it.
            case 34:
              {
                input.readMessage(
                    internalGetOrderedBuildEventFieldBuilder().getBuilder(), extensionRegistry);
                bitField0_ |= 0x00000001;
                break;
              } // case 34
            // 42 is field 5. Each record appends one keyword, and bytes that are not valid UTF-8
            // make the read fail.
            case 42:
              {
                ensureNotificationKeywordsIsMutable();
                notificationKeywords_.add(input.readStringRequireUtf8());
                break;
              } // case 42
            // 50 is field 6; a later record replaces an earlier one, matching last-one-wins for
            // singular fields.
            case 50:
              {
                projectId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 50
            // 56 is field 7 with varint wire type 0 (7<<3|0).
            case 56:
              {
                checkPrecedingLifecycleEventsPresent_ = input.readBool();
                bitField0_ |= 0x00000008;
                break;
              } // case 56
            // 66 is field 8. Each record is parsed as a complete Any and appended to whichever
            // store is active, the plain list or the field builder.
            case 66:
              {
                com.google.protobuf.Any m =
                    input.readMessage(com.google.protobuf.Any.parser(), extensionRegistry);
                if (streamMetadataBuilder_ == null) {
                  ensureStreamMetadataIsMutable();
                  streamMetadata_.add(m);
                } else {
                  streamMetadataBuilder_.addMessage(m);
                }
                break;
              } // case 66
            default:
              {
                // Unrecognized tags are kept as unknown fields. A false return means an end-group
                // tag closed this message, so reading stops.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // A parse error that wraps an I/O failure is rethrown as that IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so the parent learns of the fields already merged before the
        // error.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Bit meanings: 0x1 event set, 0x2 keywords assigned, 0x4 project id set, 0x8 flag set, 0x10
     * the metadata list is this builder's own mutable ArrayList.
     */
    private int bitField0_;

    /**
     * Once orderedBuildEventBuilder_ exists, this plain field is nulled and the field builder
     * holds the value; before that, this field alone holds it.
     */
    private OrderedBuildEvent orderedBuildEvent_;
    private com.google.protobuf.SingleFieldBuilder<
            OrderedBuildEvent,
            OrderedBuildEvent.Builder,
            OrderedBuildEventOrBuilder>
        orderedBuildEventBuilder_;
    /**
     * @return Whether the orderedBuildEvent field is set.
     */
    public boolean hasOrderedBuildEvent() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The orderedBuildEvent.
     */
    public OrderedBuildEvent getOrderedBuildEvent() {
      if (orderedBuildEventBuilder_ == null) {
        return orderedBuildEvent_ == null
            ? OrderedBuildEvent.getDefaultInstance()
            : orderedBuildEvent_;
      } else {
        return orderedBuildEventBuilder_.getMessage();
      }
    }

    /**
     * Replaces the event outright, unlike mergeOrderedBuildEvent, and sets presence bit 0x1.
     */
    public Builder setOrderedBuildEvent(OrderedBuildEvent value) {
      if (orderedBuildEventBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        orderedBuildEvent_ = value;
      } else {
        orderedBuildEventBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * The given builder is built immediately, so later changes to it do not reach this field.
     */
    public Builder setOrderedBuildEvent(OrderedBuildEvent.Builder builderForValue) {
      if (orderedBuildEventBuilder_ == null) {
        orderedBuildEvent_ = builderForValue.build();
      } else {
        orderedBuildEventBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * If a non-default event is already held, value is merged into it through a field builder;
     * otherwise value simply becomes the event.
     */
    public Builder mergeOrderedBuildEvent(OrderedBuildEvent value) {
      if (orderedBuildEventBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)
          && orderedBuildEvent_ != null
          && orderedBuildEvent_ != OrderedBuildEvent.getDefaultInstance()) {
          getOrderedBuildEventBuilder().mergeFrom(value);
        } else {
          orderedBuildEvent_ = value;
        }
      } else {
        orderedBuildEventBuilder_.mergeFrom(value);
      }
      if (orderedBuildEvent_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }

    /**
     * Drops the value and disposes any field builder, so a later getOrderedBuildEventBuilder
     * starts again from the default event.
     */
    public Builder clearOrderedBuildEvent() {
      bitField0_ = (bitField0_ & ~0x00000001);
      orderedBuildEvent_ = null;
      if (orderedBuildEventBuilder_ != null) {
        orderedBuildEventBuilder_.dispose();
        orderedBuildEventBuilder_ = null;
      }
      onChanged();
      return this;
    }

    /**
     * Requesting the nested builder marks the field present even if nothing is then set on it, so
     * the built message reports hasOrderedBuildEvent as true.
     */
    public OrderedBuildEvent.Builder getOrderedBuildEventBuilder() {
      bitField0_ |= 0x00000001;
      onChanged();
      return internalGetOrderedBuildEventFieldBuilder().getBuilder();
    }

    /**
     * Prefers the field builder's live view, so reads reflect edits made through
     * getOrderedBuildEventBuilder.
     */
    public OrderedBuildEventOrBuilder getOrderedBuildEventOrBuilder() {
      if (orderedBuildEventBuilder_ != null) {
        return orderedBuildEventBuilder_.getMessageOrBuilder();
      } else {
        return orderedBuildEvent_ == null
            ? OrderedBuildEvent.getDefaultInstance()
            : orderedBuildEvent_;
      }
    }

    private com.google.protobuf.SingleFieldBuilder<
            OrderedBuildEvent,
            OrderedBuildEvent.Builder,
            OrderedBuildEventOrBuilder>
        internalGetOrderedBuildEventFieldBuilder() {
      // Created lazily from the current event, or from the default when unset; the plain field is
      // then nulled so the field builder is the only holder.
      if (orderedBuildEventBuilder_ == null) {
        orderedBuildEventBuilder_ =
            new com.google.protobuf.SingleFieldBuilder<
                    OrderedBuildEvent,
                    OrderedBuildEvent.Builder,
                    OrderedBuildEventOrBuilder>(
                    getOrderedBuildEvent(), getParentForChildren(), isClean());
        orderedBuildEvent_ = null;
      }
      return orderedBuildEventBuilder_;
    }

    private LazyStringArrayList notificationKeywords_ =
        LazyStringArrayList.emptyList();

    /**
     * Copies only when the current list is frozen, as the shared empty list or a list adopted from
     * a message is. It also sets bit 0x2 so buildPartial0 copies the list.
     */
    private void ensureNotificationKeywordsIsMutable() {
      if (!notificationKeywords_.isModifiable()) {
        notificationKeywords_ = new LazyStringArrayList(notificationKeywords_);
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * @return A list containing the notificationKeywords.
     */
    public com.google.protobuf.ProtocolStringList getNotificationKeywordsList() {
      // Freezes the list before returning it, so callers cannot mutate builder state through it;
      // the next edit then copies.
      notificationKeywords_.makeImmutable();
      return notificationKeywords_;
    }
    /**
     * @return The count of notificationKeywords.
     */
    public int getNotificationKeywordsCount() {
      return notificationKeywords_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The notificationKeywords at the given index.
     */
    public String getNotificationKeywords(int index) {
      return notificationKeywords_.get(index);
    }
    /**
     * @param index The index of the value to return.
     * @return The bytes of the notificationKeywords at the given index.
     */
    public com.google.protobuf.ByteString getNotificationKeywordsBytes(int index) {
      return notificationKeywords_.getByteString(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The notificationKeywords to set.
     * @return This builder for chaining.
     */
    public Builder setNotificationKeywords(int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNotificationKeywordsIsMutable();
      notificationKeywords_.set(index, value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * @param value The notificationKeywords to add.
     * @return This builder for chaining.
     */
    public Builder addNotificationKeywords(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNotificationKeywordsIsMutable();
      notificationKeywords_.add(value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * @param values The notificationKeywords to add.
     * @return This builder for chaining.
     */
    public Builder addAllNotificationKeywords(Iterable<String> values) {
      ensureNotificationKeywordsIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(values, notificationKeywords_);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearNotificationKeywords() {
      // Replaces the list with the shared empty list instead of clearing it in place, because the
      // current list may be shared with a built message.
      notificationKeywords_ = LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * @param value The bytes of the notificationKeywords to add.
     * @return This builder for chaining.
     */
    public Builder addNotificationKeywordsBytes(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected before they are stored, so every element can
      // be decoded later.
      checkByteStringIsUtf8(value);
      ensureNotificationKeywordsIsMutable();
      notificationKeywords_.add(value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString, like the message field, converted and cached on each read.
     */
    private Object projectId_ = "";
    /**
     * @return The projectId.
     */
    public String getProjectId() {
      Object ref = projectId_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        projectId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * @return The bytes for projectId.
     */
    public com.google.protobuf.ByteString getProjectIdBytes() {
      Object ref = projectId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        projectId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * @param value The projectId to set.
     * @return This builder for chaining.
     */
    public Builder setProjectId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      projectId_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearProjectId() {
      // Takes the value from the default instance and clears bit 0x4, so buildPartial0 leaves the
      // message's own default in place.
      projectId_ = getDefaultInstance().getProjectId();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * @param value The bytes for projectId to set.
     * @return This builder for chaining.
     */
    public Builder setProjectIdBytes(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected here, at set time, rather than when the
      // message is later read.
      checkByteStringIsUtf8(value);
      projectId_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private boolean checkPrecedingLifecycleEventsPresent_;
    /**
     * @return The checkPrecedingLifecycleEventsPresent.
     */
    @Override
    public boolean getCheckPrecedingLifecycleEventsPresent() {
      return checkPrecedingLifecycleEventsPresent_;
    }
    /**
     * @param value The checkPrecedingLifecycleEventsPresent to set.
     * @return This builder for chaining.
     */
    public Builder setCheckPrecedingLifecycleEventsPresent(boolean value) {

      // The bit is set even for false, so buildPartial0 copies the value; on the wire, false is
      // still not written.
      checkPrecedingLifecycleEventsPresent_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearCheckPrecedingLifecycleEventsPresent() {
      bitField0_ = (bitField0_ & ~0x00000008);
      checkPrecedingLifecycleEventsPresent_ = false;
      onChanged();
      return this;
    }

    private java.util.List<com.google.protobuf.Any> streamMetadata_ =
        java.util.Collections.emptyList();

    /**
     * Bit 0x10 records whether streamMetadata_ is already this builder's own ArrayList. If not,
     * the current list, which may be shared or the immutable empty list, is copied first.
     */
    private void ensureStreamMetadataIsMutable() {
      if (!((bitField0_ & 0x00000010) != 0)) {
        streamMetadata_ = new java.util.ArrayList<com.google.protobuf.Any>(streamMetadata_);
        bitField0_ |= 0x00000010;
      }
    }

    /**
     * Created on demand by the builder-returning accessors. While it exists, the metadata methods
     * go through it instead of streamMetadata_.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
            com.google.protobuf.Any,
            com.google.protobuf.Any.Builder,
            com.google.protobuf.AnyOrBuilder>
        streamMetadataBuilder_;

    public java.util.List<com.google.protobuf.Any> getStreamMetadataList() {
      if (streamMetadataBuilder_ == null) {
        // Returns a read-only view so callers cannot change the list without going through
        // ensureStreamMetadataIsMutable.
        return java.util.Collections.unmodifiableList(streamMetadata_);
      } else {
        return streamMetadataBuilder_.getMessageList();
      }
    }

    public int getStreamMetadataCount() {
      if (streamMetadataBuilder_ == null) {
        return streamMetadata_.size();
      } else {
        return streamMetadataBuilder_.getCount();
      }
    }

    public com.google.protobuf.Any getStreamMetadata(int index) {
      if (streamMetadataBuilder_ == null) {
        return streamMetadata_.get(index);
      } else {
        return streamMetadataBuilder_.getMessage(index);
      }
    }

    /**
     * In the plain-list branch, an index outside the current entries makes ArrayList.set throw
     * IndexOutOfBoundsException after the copy.
     */
    public Builder setStreamMetadata(int index, com.google.protobuf.Any value) {
      if (streamMetadataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStreamMetadataIsMutable();
        streamMetadata_.set(index, value);
        onChanged();
      } else {
        streamMetadataBuilder_.setMessage(index, value);
      }
      return this;
    }

    /**
     * The given builder is built immediately; later changes to it are not seen.
     */
    public Builder setStreamMetadata(int index, com.google.protobuf.Any.Builder builderForValue) {
      if (streamMetadataBuilder_ == null) {
        ensureStreamMetadataIsMutable();
        streamMetadata_.set(index, builderForValue.build());
        onChanged();
      } else {
        streamMetadataBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addStreamMetadata(com.google.protobuf.Any value) {
      if (streamMetadataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStreamMetadataIsMutable();
        streamMetadata_.add(value);
        onChanged();
      } else {
        streamMetadataBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     * Inserts at index and shifts later entries right; an index equal to the count appends.
     */
    public Builder addStreamMetadata(int index, com.google.protobuf.Any value) {
      if (streamMetadataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStreamMetadataIsMutable();
        streamMetadata_.add(index, value);
        onChanged();
      } else {
        streamMetadataBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addStreamMetadata(com.google.protobuf.Any.Builder builderForValue) {
      if (streamMetadataBuilder_ == null) {
        ensureStreamMetadataIsMutable();
        streamMetadata_.add(builderForValue.build());
        onChanged();
      } else {
        streamMetadataBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addStreamMetadata(int index, com.google.protobuf.Any.Builder builderForValue) {
      if (streamMetadataBuilder_ == null) {
        ensureStreamMetadataIsMutable();
        streamMetadata_.add(index, builderForValue.build());
        onChanged();
      } else {
        streamMetadataBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addAllStreamMetadata(
        Iterable<? extends com.google.protobuf.Any> values) {
      if (streamMetadataBuilder_ == null) {
        ensureStreamMetadataIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(values, streamMetadata_);
        onChanged();
      } else {
        streamMetadataBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * Without a field builder, the shared empty list replaces the current one and 0x10 is cleared,
     * so the next add copies.
     */
    public Builder clearStreamMetadata() {
      if (streamMetadataBuilder_ == null) {
        streamMetadata_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
      } else {
        streamMetadataBuilder_.clear();
      }
      return this;
    }

    public Builder removeStreamMetadata(int index) {
      if (streamMetadataBuilder_ == null) {
        ensureStreamMetadataIsMutable();
        streamMetadata_.remove(index);
        onChanged();
      } else {
        streamMetadataBuilder_.remove(index);
      }
      return this;
    }

    /**
     * Switches the field to builder mode if needed and returns a live builder for that entry;
     * edits to it appear in the next build.
     */
    public com.google.protobuf.Any.Builder getStreamMetadataBuilder(int index) {
      return internalGetStreamMetadataFieldBuilder().getBuilder(index);
    }

    public com.google.protobuf.AnyOrBuilder getStreamMetadataOrBuilder(int index) {
      if (streamMetadataBuilder_ == null) {
        return streamMetadata_.get(index);
      } else {
        return streamMetadataBuilder_.getMessageOrBuilder(index);
      }
    }

    public java.util.List<? extends com.google.protobuf.AnyOrBuilder>
        getStreamMetadataOrBuilderList() {
      // In builder mode the returned list reflects each entry's live builder, so it may show edits
      // made after the list was fetched.
      if (streamMetadataBuilder_ != null) {
        return streamMetadataBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(streamMetadata_);
      }
    }

    /**
     * Switches to builder mode first, then appends a default Any and returns its builder for the
     * caller to fill in.
     */
    public com.google.protobuf.Any.Builder addStreamMetadataBuilder() {
      return internalGetStreamMetadataFieldBuilder()
          .addBuilder(com.google.protobuf.Any.getDefaultInstance());
    }

    public com.google.protobuf.Any.Builder addStreamMetadataBuilder(int index) {
      return internalGetStreamMetadataFieldBuilder()
          .addBuilder(index, com.google.protobuf.Any.getDefaultInstance());
    }

    public java.util.List<com.google.protobuf.Any.Builder> getStreamMetadataBuilderList() {
      return internalGetStreamMetadataFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
            com.google.protobuf.Any,
            com.google.protobuf.Any.Builder,
            com.google.protobuf.AnyOrBuilder>
        internalGetStreamMetadataFieldBuilder() {
      // Hands the current list to the field builder, along with whether it is already privately
      // mutable (bit 0x10), so the field builder knows whether to copy before writing; the plain
      // list is then nulled.
      if (streamMetadataBuilder_ == null) {
        streamMetadataBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilder<
                    com.google.protobuf.Any,
                    com.google.protobuf.Any.Builder,
                    com.google.protobuf.AnyOrBuilder>(
                    streamMetadata_,
                    ((bitField0_ & 0x00000010) != 0),
                    getParentForChildren(),
                    isClean());
        streamMetadata_ = null;
      }
      return streamMetadataBuilder_;
    }
  }

  /**
   * A shared empty instance: getDefaultInstance returns it, newBuilder starts from it, and
   * mergeFrom and toBuilder compare against it by identity.
   */
  private static final PublishBuildToolEventStreamRequest DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new PublishBuildToolEventStreamRequest();
  }

  public static PublishBuildToolEventStreamRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<PublishBuildToolEventStreamRequest> PARSER = new AbstractParser<>() {
    @Override
    public PublishBuildToolEventStreamRequest parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse runs through a fresh Builder's mergeFrom and then buildPartial, which skips the
      // initialization check.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On failure the exception carries whatever was parsed so far, built with buildPartial, so
        // callers can inspect the partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O error is wrapped as a parse error, with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * The same parser instance serves the static parseFrom methods, parser() and getParserForType().
   */
  public static Parser<PublishBuildToolEventStreamRequest> parser() {
    return PARSER;
  }

  @Override
  public Parser<PublishBuildToolEventStreamRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public PublishBuildToolEventStreamRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
