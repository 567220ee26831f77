/*
 * Holds one request to publish a build lifecycle event: a service-level number, an optional
 * ordered build event, an optional stream timeout, a list of keyword strings and a project ID
 * string. It converts these to and from the protobuf wire format. Reading goes through PARSER,
 * whose parsePartialFrom runs the stream constructor that fills the fields tag by tag. Writing
 * goes through writeTo, which must emit exactly the bytes that getSerializedSize counts. Built
 * messages expose no setters; changes go through the nested Builder, which copies its fields into
 * a new message in buildPartial and shares its keyword list with that message until its next edit
 * forces a copy. Unknown fields are skipped on read and the message keeps none.
 */
package com.google.devtools.build.v1;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Immutable message type; every read accessor has a matching one on Builder, and both implement
 * PublishLifecycleEventRequestOrBuilder so callers can read either one the same way.
 */
public final class PublishLifecycleEventRequest extends GeneratedMessageV3
    implements PublishLifecycleEventRequestOrBuilder {
  private static final long serialVersionUID = 0L;

  // Use PublishLifecycleEventRequest.newBuilder() to construct.
  private PublishLifecycleEventRequest(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets the proto3 defaults (service level 0, no keywords, empty project ID); both
   * DEFAULT_INSTANCE and the parsing constructor start from this state.
   */
  private PublishLifecycleEventRequest() {
    serviceLevel_ = 0;
    notificationKeywords_ = LazyStringArrayList.EMPTY;
    projectId_ = "";
  }

  /**
   * The message never stores unknown fields: the parser skips them and the Builder drops any it is
   * given, so this returns the shared empty set for every instance.
   */
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Reads fields from the stream until end of input or an end-group tag and fills this instance
   * directly; PARSER calls it, and on error the partly filled instance travels with the exception.
   */
  private PublishLifecycleEventRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the defaults means any field absent from the input keeps its proto3 default
    // value.
    this();
    // Bit 0x8 records that notificationKeywords_ has been replaced by a fresh mutable list during
    // this parse, so the shared empty list is never added to.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // A tag packs (field number << 3) | wire type; readTag returns 0 when the input is
        // exhausted, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // 8 = (1 << 3) | 0, which is field 1 (service_level) as a varint.
          case 8:
            {
              int rawValue = input.readEnum();

              // The raw number is stored without checking it against the known values, so a number
              // such as 7 survives parsing and is written back unchanged; getServiceLevel reports
              // it as UNRECOGNIZED.
              serviceLevel_ = rawValue;
              break;
            }
          // 18 = (2 << 3) | 2, which is field 2 (build_event) as a length-delimited message.
          case 18:
            {
              com.google.devtools.build.v1.OrderedBuildEvent.Builder subBuilder =
                  null;
              // If build_event appears more than once, each later copy is merged into the earlier
              // one rather than replacing it, following protobuf rules for singular message
              // fields.
              if (buildEvent_ != null) {
                subBuilder = buildEvent_.toBuilder();
              }
              buildEvent_ =
                  input.readMessage(
                      com.google.devtools.build.v1.OrderedBuildEvent.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(buildEvent_);
                buildEvent_ = subBuilder.buildPartial();
              }

              break;
            }
          // 26 = (3 << 3) | 2, which is field 3 (stream_timeout); repeated occurrences are merged
          // in the same way as build_event.
          case 26:
            {
              com.google.protobuf.Duration.Builder subBuilder = null;
              if (streamTimeout_ != null) {
                subBuilder = streamTimeout_.toBuilder();
              }
              streamTimeout_ =
                  input.readMessage(
                      com.google.protobuf.Duration.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(streamTimeout_);
                streamTimeout_ = subBuilder.buildPartial();
              }

              break;
            }
          // 34 = (4 << 3) | 2, which is field 4 (notification_keywords); each occurrence appends
          // one string, and readStringRequireUtf8 rejects invalid UTF-8.
          case 34:
            {
              String s = input.readStringRequireUtf8();
              // On the first keyword, the shared empty list from the no-argument constructor is
              // swapped for a private mutable list before anything is added.
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                notificationKeywords_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              notificationKeywords_.add(s);
              break;
            }
          // 50 = (6 << 3) | 2, which is field 6 (project_id); if it occurs twice, the last value
          // wins.
          case 50:
            {
              String s = input.readStringRequireUtf8();

              projectId_ = s;
              break;
            }
          default:
            {
              // skipField discards a field this type does not know and returns false only on an
              // end-group tag, which ends the message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets Builder.mergeFrom keep the fields that were read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped so that callers see a single exception type carrying the
      // partial message.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so even a partial message exposes its keyword list only
      // as an unmodifiable view.
      if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
        notificationKeywords_ = notificationKeywords_.getUnmodifiableView();
      }
      makeExtensionsImmutable();
    }
  }

  /**
   * Descriptor of this message type, kept in BackendProto; reflection-based code and the enum
   * descriptor lookup start from it.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.google.devtools.build.v1.BackendProto.internal_static_google_devtools_build_v1_PublishLifecycleEventRequest_descriptor;
  }

  /**
   * Binds the descriptor's fields to this class's and Builder's accessors for reflective access;
   * ensureFieldAccessorsInitialized sets up the table once and then returns it.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.google.devtools.build.v1.BackendProto.internal_static_google_devtools_build_v1_PublishLifecycleEventRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.google.devtools.build.v1.PublishLifecycleEventRequest.class, com.google.devtools.build.v1.PublishLifecycleEventRequest.Builder.class);
  }

  /**
   *
   *
   * <pre>
   * The level of service for build event publishing.
   * </pre>
   *
   * Protobuf enum {@code google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel}
   */
  public enum ServiceLevel
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     *
     *
     * <pre>
     * Non-interactive clients.
     * </pre>
     *
     * <code>NONINTERACTIVE = 0;</code>
     */
    NONINTERACTIVE(0),
    /**
     *
     *
     * <pre>
     * Interactive client request.
     * </pre>
     *
     * <code>INTERACTIVE = 1;</code>
     */
    INTERACTIVE(1),
    /**
     * Stands for any number read from the wire that matches neither constant; it is never written
     * to the wire itself.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     *
     *
     * <pre>
     * Non-interactive clients.
     * </pre>
     *
     * <code>NONINTERACTIVE = 0;</code>
     */
    public static final int NONINTERACTIVE_VALUE = 0;
    /**
     *
     *
     * <pre>
     * Interactive client request.
     * </pre>
     *
     * <code>INTERACTIVE = 1;</code>
     */
    public static final int INTERACTIVE_VALUE = 1;


    /**
     * UNRECOGNIZED has no single number because the raw value it replaced is not kept in the enum,
     * so asking for it throws; read getServiceLevelValue for the raw number instead.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ServiceLevel valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps only 0 and 1; any other number returns null, and the message getters turn that null
     * into UNRECOGNIZED (for example, 2 gives null here and UNRECOGNIZED from getServiceLevel).
     */
    public static ServiceLevel forNumber(int value) {
      switch (value) {
        case 0: return NONINTERACTIVE;
        case 1: return INTERACTIVE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ServiceLevel>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup used by the runtime to turn wire numbers into constants; it delegates to forNumber,
     * so unknown numbers map to null.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ServiceLevel> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ServiceLevel>() {
            public ServiceLevel findValueByNumber(int number) {
              return ServiceLevel.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Service level is the first enum declared inside this message, hence index 0 of the
      // message's enum types.
      return com.google.devtools.build.v1.PublishLifecycleEventRequest.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached because values() builds a new array on every call, and valueOf(desc) indexes into it.
     */
    private static final ServiceLevel[] VALUES = values();

    /**
     * Converts a reflective value descriptor back to a constant; the descriptor must belong to
     * this enum type, and index -1 marks an unrecognized value.
     */
    public static ServiceLevel valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      // Relies on the constants being declared in the same order as the values in the descriptor.
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private ServiceLevel(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel)
  }

  private int bitField0_;
  public static final int SERVICE_LEVEL_FIELD_NUMBER = 1;
  /**
   * Raw wire number of the service level, kept as an int so that unknown numbers are not lost.
   */
  private int serviceLevel_;
  /**
   *
   *
   * <pre>
   * The requested quality of service.
   * </pre>
   *
   * <code>.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel service_level = 1;</code>
   */
  public int getServiceLevelValue() {
    return serviceLevel_;
  }
  /**
   *
   *
   * <pre>
   * The requested quality of service.
   * </pre>
   *
   * <code>.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel service_level = 1;</code>
   */
  public com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel getServiceLevel() {
    // Converts the stored number through forNumber; for example, a stored 1 gives INTERACTIVE, and
    // a stored 9 gives null, which is reported as UNRECOGNIZED.
    @SuppressWarnings("deprecation")
    com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel result = com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel.valueOf(serviceLevel_);
    return result == null ? com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel.UNRECOGNIZED : result;
  }

  public static final int BUILD_EVENT_FIELD_NUMBER = 2;
  private com.google.devtools.build.v1.OrderedBuildEvent buildEvent_;
  /**
   *
   *
   * <pre>
   * The build event to publish.
   * </pre>
   *
   * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
   */
  public boolean hasBuildEvent() {
    // Presence of a message field is tracked by null, so a set but empty OrderedBuildEvent still
    // counts as present.
    return buildEvent_ != null;
  }
  /**
   *
   *
   * <pre>
   * The build event to publish.
   * </pre>
   *
   * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
   */
  public com.google.devtools.build.v1.OrderedBuildEvent getBuildEvent() {
    // Returns the default instance when the field is absent, so callers never receive null; use
    // hasBuildEvent to tell absent from empty.
    return buildEvent_ == null ? com.google.devtools.build.v1.OrderedBuildEvent.getDefaultInstance() : buildEvent_;
  }
  /**
   *
   *
   * <pre>
   * The build event to publish.
   * </pre>
   *
   * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
   */
  public com.google.devtools.build.v1.OrderedBuildEventOrBuilder getBuildEventOrBuilder() {
    return getBuildEvent();
  }

  public static final int STREAM_TIMEOUT_FIELD_NUMBER = 3;
  private com.google.protobuf.Duration streamTimeout_;
  /**
   *
   *
   * <pre>
   * A timeout for the underlying event stream.
   * </pre>
   *
   * <code>.google.protobuf.Duration stream_timeout = 3;</code>
   */
  public boolean hasStreamTimeout() {
    // Presence of the timeout is tracked by null, as with build_event; a set zero-length Duration
    // counts as present.
    return streamTimeout_ != null;
  }
  /**
   *
   *
   * <pre>
   * A timeout for the underlying event stream.
   * </pre>
   *
   * <code>.google.protobuf.Duration stream_timeout = 3;</code>
   */
  public com.google.protobuf.Duration getStreamTimeout() {
    // Returns the default Duration when absent, so callers never receive null.
    return streamTimeout_ == null ? com.google.protobuf.Duration.getDefaultInstance() : streamTimeout_;
  }
  /**
   *
   *
   * <pre>
   * A timeout for the underlying event stream.
   * </pre>
   *
   * <code>.google.protobuf.Duration stream_timeout = 3;</code>
   */
  public com.google.protobuf.DurationOrBuilder getStreamTimeoutOrBuilder() {
    return getStreamTimeout();
  }

  public static final int NOTIFICATION_KEYWORDS_FIELD_NUMBER = 4;
  private LazyStringList notificationKeywords_;
  /**
   *
   *
   * <pre>
   * A list of keywords to include in a notification for this event.
   * </pre>
   *
   * <code>repeated string notification_keywords = 4;</code>
   */
  public com.google.protobuf.ProtocolStringList
      getNotificationKeywordsList() {
    // The list is already an unmodifiable view or the shared empty list, so returning it directly
    // does not let callers change the message.
    return notificationKeywords_;
  }
  /**
   *
   *
   * <pre>
   * A list of keywords to include in a notification for this event.
   * </pre>
   *
   * <code>repeated string notification_keywords = 4;</code>
   */
  public int getNotificationKeywordsCount() {
    return notificationKeywords_.size();
  }
  /**
   *
   *
   * <pre>
   * A list of keywords to include in a notification for this event.
   * </pre>
   *
   * <code>repeated string notification_keywords = 4;</code>
   */
  public String getNotificationKeywords(int index) {
    return notificationKeywords_.get(index);
  }
  /**
   *
   *
   * <pre>
   * A list of keywords to include in a notification for this event.
   * </pre>
   *
   * <code>repeated string notification_keywords = 4;</code>
   */
  public com.google.protobuf.ByteString
      getNotificationKeywordsBytes(int index) {
    // Returns the keyword as UTF-8 bytes; the lazy list converts between String and bytes on
    // demand.
    return notificationKeywords_.getByteString(index);
  }

  public static final int PROJECT_ID_FIELD_NUMBER = 6;
  /**
   * Holds either a String or a ByteString and switches between them to cache whichever form was
   * last asked for; volatile so that a thread sees the converted reference once another thread
   * stores it.
   */
  private volatile Object projectId_;
  /**
   *
   *
   * <pre>
   **
   * A Google Cloud Platform project ID to associate this event with.
   * </pre>
   *
   * <code>string project_id = 6;</code>
   */
  public String getProjectId() {
    // If the field still holds bytes from parsing, decodes them once and stores the String so that
    // later calls skip the decoding.
    Object ref = projectId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      projectId_ = s;
      return s;
    }
  }
  /**
   *
   *
   * <pre>
   **
   * A Google Cloud Platform project ID to associate this event with.
   * </pre>
   *
   * <code>string project_id = 6;</code>
   */
  public com.google.protobuf.ByteString
      getProjectIdBytes() {
    // Encodes a stored String once and keeps the bytes; writeTo and getSerializedSize both call
    // this, so the encoding runs at most once per form switch.
    Object ref = projectId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      projectId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 means initialized, 0 means not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This type has no required fields, so the check always succeeds and the result is cached as
    // 1.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in field-number order and only when they differ from their defaults; each
   * condition here must match the one in getSerializedSize, or the length prefixes of nested and
   * delimited messages will be wrong.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Service level 0 is the proto3 default and is left out of the output entirely; any other raw
    // number, including an unknown one, is written as is.
    if (serviceLevel_ != com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel.NONINTERACTIVE.getNumber()) {
      output.writeEnum(1, serviceLevel_);
    }
    if (buildEvent_ != null) {
      output.writeMessage(2, getBuildEvent());
    }
    if (streamTimeout_ != null) {
      output.writeMessage(3, getStreamTimeout());
    }
    // getRaw hands over whichever form (String or ByteString) is stored, which avoids a conversion
    // just to write the value.
    for (int i = 0; i < notificationKeywords_.size(); i++) {
      GeneratedMessageV3.writeString(output, 4, notificationKeywords_.getRaw(i));
    }
    // An empty project ID is the default and is not written.
    if (!getProjectIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, projectId_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation; later calls return the cached total, which
    // stays valid because the message cannot change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // For example, service level 1 costs computeEnumSize(1, 1) = 1 tag byte + 1 value byte = 2
    // bytes.
    if (serviceLevel_ != com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel.NONINTERACTIVE.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, serviceLevel_);
    }
    if (buildEvent_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getBuildEvent());
    }
    if (streamTimeout_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getStreamTimeout());
    }
    {
      // For keywords "ab" and "c", dataSize is (1 length byte + 2) + (1 + 1) = 5.
      int dataSize = 0;
      for (int i = 0; i < notificationKeywords_.size(); i++) {
        dataSize += computeStringSizeNoTag(notificationKeywords_.getRaw(i));
      }
      size += dataSize;
      // The tag for field 4 is 34, which fits in one varint byte, so each keyword adds exactly one
      // tag byte; for the example above the total is 5 + 2 = 7.
      size += 1 * getNotificationKeywordsList().size();
    }
    if (!getProjectIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, projectId_);
    }
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field; a non-matching type is passed to the superclass comparison instead of
   * returning false.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof PublishLifecycleEventRequest)) {
      return super.equals(obj);
    }
    com.google.devtools.build.v1.PublishLifecycleEventRequest other = (com.google.devtools.build.v1.PublishLifecycleEventRequest) obj;

    // Compares the raw numbers, so two messages with different unknown service levels are unequal
    // even though both report UNRECOGNIZED.
    if (this.serviceLevel_ != other.serviceLevel_) return false;
    // A field set on one side and absent on the other makes the messages unequal, even if the set
    // value equals the default.
    if (hasBuildEvent() != other.hasBuildEvent()) return false;
    if (hasBuildEvent()) {
      if (!getBuildEvent()
          .equals(other.getBuildEvent())) return false;
    }
    if (hasStreamTimeout() != other.hasStreamTimeout()) return false;
    if (hasStreamTimeout()) {
      if (!getStreamTimeout()
          .equals(other.getStreamTimeout())) return false;
    }
    if (!getNotificationKeywordsList()
        .equals(other.getNotificationKeywordsList())) return false;
    if (!getProjectId()
        .equals(other.getProjectId())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; the cached value stays valid because the message cannot change.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from the descriptor's hash and folds in each present field, mixing in its field
    // number first so that equal values in different fields hash differently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SERVICE_LEVEL_FIELD_NUMBER;
    hash = (53 * hash) + serviceLevel_;
    if (hasBuildEvent()) {
      hash = (37 * hash) + BUILD_EVENT_FIELD_NUMBER;
      hash = (53 * hash) + getBuildEvent().hashCode();
    }
    if (hasStreamTimeout()) {
      hash = (37 * hash) + STREAM_TIMEOUT_FIELD_NUMBER;
      hash = (53 * hash) + getStreamTimeout().hashCode();
    }
    // An empty keyword list adds nothing, so a message with no keywords hashes the same whether or
    // not the list object differs.
    if (getNotificationKeywordsCount() > 0) {
      hash = (37 * hash) + NOTIFICATION_KEYWORDS_FIELD_NUMBER;
      hash = (53 * hash) + getNotificationKeywordsList().hashCode();
    }
    // Project ID is always included, even when empty.
    hash = (37 * hash) + PROJECT_ID_FIELD_NUMBER;
    hash = (53 * hash) + getProjectId().hashCode();
    // Folds in the inherited unknown-field set after all known fields.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All parseFrom overloads delegate to PARSER, which builds the message through the stream
   * constructor; these in-memory forms report failures as InvalidProtocolBufferException.
   */
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream forms go through parseWithIOException, so plain read errors reach the caller as
   * IOException rather than wrapped.
   */
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Expects a varint length before the message bytes, so several messages can be read one after
   * another from the same stream.
   */
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.v1.PublishLifecycleEventRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Because DEFAULT_INSTANCE.toBuilder() takes the identity branch, this returns a plain empty
   * Builder without a merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and merges the prototype, which copies only the fields that differ from their
   * defaults.
   */
  public static Builder newBuilder(com.google.devtools.build.v1.PublishLifecycleEventRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * A builder made with a parent reports its changes to that parent through onChanged, so an
   * enclosing builder learns when this one is edited.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   *
   *
   * <pre>
   **
   * A wrapper for a build event and all required information to
   * publish it.
   * </pre>
   *
   * Protobuf type {@code google.devtools.build.v1.PublishLifecycleEventRequest}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:google.devtools.build.v1.PublishLifecycleEventRequest)
      com.google.devtools.build.v1.PublishLifecycleEventRequestOrBuilder {
    /**
     * Same descriptor as the message class, repeated here so that builder reflection can reach it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.google.devtools.build.v1.BackendProto.internal_static_google_devtools_build_v1_PublishLifecycleEventRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.google.devtools.build.v1.BackendProto.internal_static_google_devtools_build_v1_PublishLifecycleEventRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.google.devtools.build.v1.PublishLifecycleEventRequest.class, com.google.devtools.build.v1.PublishLifecycleEventRequest.Builder.class);
    }

    // Construct using com.google.devtools.build.v1.PublishLifecycleEventRequest.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to its default and drops any nested field builders, so later edits start
     * from fresh values.
     */
    @Override
    public Builder clear() {
      super.clear();
      serviceLevel_ = 0;

      if (buildEventBuilder_ == null) {
        buildEvent_ = null;
      } else {
        buildEvent_ = null;
        buildEventBuilder_ = null;
      }
      if (streamTimeoutBuilder_ == null) {
        streamTimeout_ = null;
      } else {
        streamTimeout_ = null;
        streamTimeoutBuilder_ = null;
      }
      // The shared empty list is restored and bit 0x8 is cleared, so the next add makes a private
      // copy instead of writing into the shared instance.
      notificationKeywords_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000008);
      projectId_ = "";

      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.google.devtools.build.v1.BackendProto.internal_static_google_devtools_build_v1_PublishLifecycleEventRequest_descriptor;
    }

    @Override
    public com.google.devtools.build.v1.PublishLifecycleEventRequest getDefaultInstanceForType() {
      return com.google.devtools.build.v1.PublishLifecycleEventRequest.getDefaultInstance();
    }

    /**
     * Because isInitialized on this type is always true, build behaves the same as buildPartial.
     */
    @Override
    public com.google.devtools.build.v1.PublishLifecycleEventRequest build() {
      com.google.devtools.build.v1.PublishLifecycleEventRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies the builder's fields into a new message; the builder stays usable afterwards.
     */
    @Override
    public com.google.devtools.build.v1.PublishLifecycleEventRequest buildPartial() {
      com.google.devtools.build.v1.PublishLifecycleEventRequest result = new com.google.devtools.build.v1.PublishLifecycleEventRequest(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      result.serviceLevel_ = serviceLevel_;
      // When a nested field builder is active it holds the current value, so the message is built
      // from it rather than from the plain field.
      if (buildEventBuilder_ == null) {
        result.buildEvent_ = buildEvent_;
      } else {
        result.buildEvent_ = buildEventBuilder_.build();
      }
      if (streamTimeoutBuilder_ == null) {
        result.streamTimeout_ = streamTimeout_;
      } else {
        result.streamTimeout_ = streamTimeoutBuilder_.build();
      }
      // Freezes the keyword list and clears bit 0x8, so the new message and this builder share one
      // unmodifiable list until the builder's next edit copies it through
      // ensureNotificationKeywordsIsMutable.
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        notificationKeywords_ = notificationKeywords_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000008);
      }
      result.notificationKeywords_ = notificationKeywords_;
      result.projectId_ = projectId_;
      result.bitField0_ = to_bitField0_;
      // Tells the superclass that a message was built, so that a parent builder is notified on
      // later changes.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * Uses the typed field-by-field merge for this type and falls back to the reflective merge in
     * the superclass for any other message.
     */
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof com.google.devtools.build.v1.PublishLifecycleEventRequest) {
        return mergeFrom((com.google.devtools.build.v1.PublishLifecycleEventRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Follows proto3 merge rules: set scalar fields overwrite, present message fields are merged
     * recursively, keywords are appended, and default-valued fields in other are ignored.
     */
    public Builder mergeFrom(com.google.devtools.build.v1.PublishLifecycleEventRequest other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == com.google.devtools.build.v1.PublishLifecycleEventRequest.getDefaultInstance()) return this;
      // A service level of 0 in other means unset and does not overwrite; any other raw number,
      // known or not, does.
      if (other.serviceLevel_ != 0) {
        setServiceLevelValue(other.getServiceLevelValue());
      }
      if (other.hasBuildEvent()) {
        mergeBuildEvent(other.getBuildEvent());
      }
      if (other.hasStreamTimeout()) {
        mergeStreamTimeout(other.getStreamTimeout());
      }
      if (!other.notificationKeywords_.isEmpty()) {
        // When this builder has no keywords it adopts other's list as is, which is unmodifiable,
        // and clears bit 0x8 so that a later add copies it first.
        if (notificationKeywords_.isEmpty()) {
          notificationKeywords_ = other.notificationKeywords_;
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          ensureNotificationKeywordsIsMutable();
          notificationKeywords_.addAll(other.notificationKeywords_);
        }
        onChanged();
      }
      // An empty project ID in other counts as unset and leaves this one unchanged; otherwise the
      // raw String or ByteString form is taken over.
      if (!other.getProjectId().isEmpty()) {
        projectId_ = other.projectId_;
        onChanged();
      }
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a complete message from the stream and merges it into this builder, so fields already
     * set here survive unless the input overrides them.
     */
    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      com.google.devtools.build.v1.PublishLifecycleEventRequest parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the fields read so far are still merged by the finally block before the
        // error is rethrown as the underlying I/O exception.
        parsedMessage = (com.google.devtools.build.v1.PublishLifecycleEventRequest) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    /**
     * Raw service-level number; 0 means NONINTERACTIVE and is the default.
     */
    private int serviceLevel_ = 0;
    /**
     *
     *
     * <pre>
     * The requested quality of service.
     * </pre>
     *
     * <code>.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel service_level = 1;</code>
     */
    public int getServiceLevelValue() {
      return serviceLevel_;
    }
    /**
     *
     *
     * <pre>
     * The requested quality of service.
     * </pre>
     *
     * <code>.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel service_level = 1;</code>
     */
    public Builder setServiceLevelValue(int value) {
      // Accepts any int, including numbers not declared in ServiceLevel, which will then read back
      // as UNRECOGNIZED.
      serviceLevel_ = value;
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * The requested quality of service.
     * </pre>
     *
     * <code>.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel service_level = 1;</code>
     */
    public com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel getServiceLevel() {
      @SuppressWarnings("deprecation")
      com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel result = com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel.valueOf(serviceLevel_);
      return result == null ? com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel.UNRECOGNIZED : result;
    }
    /**
     *
     *
     * <pre>
     * The requested quality of service.
     * </pre>
     *
     * <code>.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel service_level = 1;</code>
     */
    public Builder setServiceLevel(com.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel value) {
      // Passing UNRECOGNIZED throws from getNumber, because that constant carries no wire number.
      if (value == null) {
        throw new NullPointerException();
      }

      serviceLevel_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * The requested quality of service.
     * </pre>
     *
     * <code>.google.devtools.build.v1.PublishLifecycleEventRequest.ServiceLevel service_level = 1;</code>
     */
    public Builder clearServiceLevel() {

      serviceLevel_ = 0;
      onChanged();
      return this;
    }

    /**
     * At any time at most one of buildEvent_ and buildEventBuilder_ holds the value; once the
     * field builder exists it owns the value and buildEvent_ stays null.
     */
    private com.google.devtools.build.v1.OrderedBuildEvent buildEvent_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.devtools.build.v1.OrderedBuildEvent, com.google.devtools.build.v1.OrderedBuildEvent.Builder, com.google.devtools.build.v1.OrderedBuildEventOrBuilder> buildEventBuilder_;
    /**
     *
     *
     * <pre>
     * The build event to publish.
     * </pre>
     *
     * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
     */
    public boolean hasBuildEvent() {
      // True as soon as a field builder exists, even if nothing was set through it.
      return buildEventBuilder_ != null || buildEvent_ != null;
    }
    /**
     *
     *
     * <pre>
     * The build event to publish.
     * </pre>
     *
     * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
     */
    public com.google.devtools.build.v1.OrderedBuildEvent getBuildEvent() {
      if (buildEventBuilder_ == null) {
        return buildEvent_ == null ? com.google.devtools.build.v1.OrderedBuildEvent.getDefaultInstance() : buildEvent_;
      } else {
        return buildEventBuilder_.getMessage();
      }
    }
    /**
     *
     *
     * <pre>
     * The build event to publish.
     * </pre>
     *
     * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
     */
    public Builder setBuildEvent(com.google.devtools.build.v1.OrderedBuildEvent value) {
      // When a field builder is active, the new value is handed to it so that anyone holding that
      // builder sees the change.
      if (buildEventBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        buildEvent_ = value;
        onChanged();
      } else {
        buildEventBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The build event to publish.
     * </pre>
     *
     * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
     */
    public Builder setBuildEvent(
        com.google.devtools.build.v1.OrderedBuildEvent.Builder builderForValue) {
      // Builds the given builder immediately, so later changes to that builder do not reach this
      // field.
      if (buildEventBuilder_ == null) {
        buildEvent_ = builderForValue.build();
        onChanged();
      } else {
        buildEventBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The build event to publish.
     * </pre>
     *
     * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
     */
    public Builder mergeBuildEvent(com.google.devtools.build.v1.OrderedBuildEvent value) {
      // If a value already exists, the new one is merged into a copy of it; for example, merging
      // an event that sets only one field keeps all other fields of the existing event.
      if (buildEventBuilder_ == null) {
        if (buildEvent_ != null) {
          buildEvent_ =
            com.google.devtools.build.v1.OrderedBuildEvent.newBuilder(buildEvent_).mergeFrom(value).buildPartial();
        } else {
          buildEvent_ = value;
        }
        onChanged();
      } else {
        buildEventBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The build event to publish.
     * </pre>
     *
     * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
     */
    public Builder clearBuildEvent() {
      // Dropping the field builder makes hasBuildEvent false again; builders obtained earlier no
      // longer affect this message.
      if (buildEventBuilder_ == null) {
        buildEvent_ = null;
        onChanged();
      } else {
        buildEvent_ = null;
        buildEventBuilder_ = null;
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The build event to publish.
     * </pre>
     *
     * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
     */
    public com.google.devtools.build.v1.OrderedBuildEvent.Builder getBuildEventBuilder() {

      // Switches the field to builder mode, which makes hasBuildEvent true from now on even if the
      // returned builder is never modified.
      onChanged();
      return getBuildEventFieldBuilder().getBuilder();
    }
    /**
     *
     *
     * <pre>
     * The build event to publish.
     * </pre>
     *
     * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
     */
    public com.google.devtools.build.v1.OrderedBuildEventOrBuilder getBuildEventOrBuilder() {
      // Returns the live builder view when one exists, so the result reflects later edits;
      // otherwise it returns the stored value or the default.
      if (buildEventBuilder_ != null) {
        return buildEventBuilder_.getMessageOrBuilder();
      } else {
        return buildEvent_ == null ?
            com.google.devtools.build.v1.OrderedBuildEvent.getDefaultInstance() : buildEvent_;
      }
    }
    /**
     *
     *
     * <pre>
     * The build event to publish.
     * </pre>
     *
     * <code>.google.devtools.build.v1.OrderedBuildEvent build_event = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.devtools.build.v1.OrderedBuildEvent, com.google.devtools.build.v1.OrderedBuildEvent.Builder, com.google.devtools.build.v1.OrderedBuildEventOrBuilder>
        getBuildEventFieldBuilder() {
      // Created lazily on first use and seeded with the current value; the plain field is then
      // cleared so that only the field builder holds it.
      if (buildEventBuilder_ == null) {
        buildEventBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.devtools.build.v1.OrderedBuildEvent, com.google.devtools.build.v1.OrderedBuildEvent.Builder, com.google.devtools.build.v1.OrderedBuildEventOrBuilder>(
                getBuildEvent(),
                getParentForChildren(),
                isClean());
        buildEvent_ = null;
      }
      return buildEventBuilder_;
    }

    /**
     * Mirrors the build_event storage: at most one of streamTimeout_ and streamTimeoutBuilder_
     * holds the value at a time.
     */
    private com.google.protobuf.Duration streamTimeout_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.Duration, com.google.protobuf.Duration.Builder, com.google.protobuf.DurationOrBuilder> streamTimeoutBuilder_;
    /**
     *
     *
     * <pre>
     * A timeout for the underlying event stream.
     * </pre>
     *
     * <code>.google.protobuf.Duration stream_timeout = 3;</code>
     */
    public boolean hasStreamTimeout() {
      // True as soon as a timeout field builder exists, even if nothing was set through it.
      return streamTimeoutBuilder_ != null || streamTimeout_ != null;
    }
    /**
     *
     *
     * <pre>
     * A timeout for the underlying event stream.
     * </pre>
     *
     * <code>.google.protobuf.Duration stream_timeout = 3;</code>
     */
    public com.google.protobuf.Duration getStreamTimeout() {
      if (streamTimeoutBuilder_ == null) {
        return streamTimeout_ == null ? com.google.protobuf.Duration.getDefaultInstance() : streamTimeout_;
      } else {
        return streamTimeoutBuilder_.getMessage();
      }
    }
    /**
     *
     *
     * <pre>
     * A timeout for the underlying event stream.
     * </pre>
     *
     * <code>.google.protobuf.Duration stream_timeout = 3;</code>
     */
    public Builder setStreamTimeout(com.google.protobuf.Duration value) {
      // When a field builder is active, the new Duration is handed to it so that holders of that
      // builder see the change.
      if (streamTimeoutBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        streamTimeout_ = value;
        onChanged();
      } else {
        streamTimeoutBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * A timeout for the underlying event stream.
     * </pre>
     *
     * <code>.google.protobuf.Duration stream_timeout = 3;</code>
     */
    public Builder setStreamTimeout(
        com.google.protobuf.Duration.Builder builderForValue) {
      // The given Duration builder is built at once, so later edits to it are not seen here.
      if (streamTimeoutBuilder_ == null) {
        streamTimeout_ = builderForValue.build();
        onChanged();
      } else {
        streamTimeoutBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * A timeout for the underlying event stream.
     * </pre>
     *
     * <code>.google.protobuf.Duration stream_timeout = 3;</code>
     */
    public Builder mergeStreamTimeout(com.google.protobuf.Duration value) {
      // Merging into an existing timeout copies only the fields that are set in value.
      if (streamTimeoutBuilder_ == null) {
        if (streamTimeout_ != null) {
          streamTimeout_ =
            com.google.protobuf.Duration.newBuilder(streamTimeout_).mergeFrom(value).buildPartial();
        } else {
          streamTimeout_ = value;
        }
        onChanged();
      } else {
        streamTimeoutBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * A timeout for the underlying event stream.
     * </pre>
     *
     * <code>.google.protobuf.Duration stream_timeout = 3;</code>
     */
    public Builder clearStreamTimeout() {
      // Dropping the field builder makes hasStreamTimeout false again.
      if (streamTimeoutBuilder_ == null) {
        streamTimeout_ = null;
        onChanged();
      } else {
        streamTimeout_ = null;
        streamTimeoutBuilder_ = null;
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * A timeout for the underlying event stream.
     * </pre>
     *
     * <code>.google.protobuf.Duration stream_timeout = 3;</code>
     */
    public com.google.protobuf.Duration.Builder getStreamTimeoutBuilder() {

      // Like getBuildEventBuilder, this marks the timeout as present from now on.
      onChanged();
      return getStreamTimeoutFieldBuilder().getBuilder();
    }
    /**
     *
     *
     * <pre>
     * A timeout for the underlying event stream.
     * </pre>
     *
     * <code>.google.protobuf.Duration stream_timeout = 3;</code>
     */
    public com.google.protobuf.DurationOrBuilder getStreamTimeoutOrBuilder() {
      if (streamTimeoutBuilder_ != null) {
        return streamTimeoutBuilder_.getMessageOrBuilder();
      } else {
        return streamTimeout_ == null ?
            com.google.protobuf.Duration.getDefaultInstance() : streamTimeout_;
      }
    }
    /**
     *
     *
     * <pre>
     * A timeout for the underlying event stream.
     * </pre>
     *
     * <code>.google.protobuf.Duration stream_timeout = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.Duration, com.google.protobuf.Duration.Builder, com.google.protobuf.DurationOrBuilder>
        getStreamTimeoutFieldBuilder() {
      // Created lazily and seeded with the current timeout; streamTimeout_ is cleared so that only
      // the field builder holds the value.
      if (streamTimeoutBuilder_ == null) {
        streamTimeoutBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.Duration, com.google.protobuf.Duration.Builder, com.google.protobuf.DurationOrBuilder>(
                getStreamTimeout(),
                getParentForChildren(),
                isClean());
        streamTimeout_ = null;
      }
      return streamTimeoutBuilder_;
    }

    /**
     * Starts as the shared empty list; bit 0x8 of bitField0_ is set only while this field holds a
     * list private to this builder.
     */
    private LazyStringList notificationKeywords_ = LazyStringArrayList.EMPTY;
    /**
     * Copy-on-write: before any edit, a shared or frozen list is copied into a new mutable one, so
     * messages already built from it do not change.
     */
    private void ensureNotificationKeywordsIsMutable() {
      if (!((bitField0_ & 0x00000008) == 0x00000008)) {
        notificationKeywords_ = new LazyStringArrayList(notificationKeywords_);
        bitField0_ |= 0x00000008;
      }
    }
    /**
     *
     *
     * <pre>
     * A list of keywords to include in a notification for this event.
     * </pre>
     *
     * <code>repeated string notification_keywords = 4;</code>
     */
    public com.google.protobuf.ProtocolStringList
        getNotificationKeywordsList() {
      // Returns a read-only view, so callers cannot change the builder through it, although later
      // builder edits may show through the view.
      return notificationKeywords_.getUnmodifiableView();
    }
    /**
     *
     *
     * <pre>
     * A list of keywords to include in a notification for this event.
     * </pre>
     *
     * <code>repeated string notification_keywords = 4;</code>
     */
    public int getNotificationKeywordsCount() {
      return notificationKeywords_.size();
    }
    /**
     *
     *
     * <pre>
     * A list of keywords to include in a notification for this event.
     * </pre>
     *
     * <code>repeated string notification_keywords = 4;</code>
     */
    public String getNotificationKeywords(int index) {
      return notificationKeywords_.get(index);
    }
    /**
     *
     *
     * <pre>
     * A list of keywords to include in a notification for this event.
     * </pre>
     *
     * <code>repeated string notification_keywords = 4;</code>
     */
    public com.google.protobuf.ByteString
        getNotificationKeywordsBytes(int index) {
      return notificationKeywords_.getByteString(index);
    }
    /**
     *
     *
     * <pre>
     * A list of keywords to include in a notification for this event.
     * </pre>
     *
     * <code>repeated string notification_keywords = 4;</code>
     */
    public Builder setNotificationKeywords(
        int index, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNotificationKeywordsIsMutable();
      // Replaces the keyword at index; an index outside the list throws from the list itself.
      notificationKeywords_.set(index, value);
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * A list of keywords to include in a notification for this event.
     * </pre>
     *
     * <code>repeated string notification_keywords = 4;</code>
     */
    public Builder addNotificationKeywords(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNotificationKeywordsIsMutable();
      notificationKeywords_.add(value);
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * A list of keywords to include in a notification for this event.
     * </pre>
     *
     * <code>repeated string notification_keywords = 4;</code>
     */
    public Builder addAllNotificationKeywords(
        Iterable<String> values) {
      // Copies the list first if it is shared, then appends every element of values in order.
      ensureNotificationKeywordsIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, notificationKeywords_);
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * A list of keywords to include in a notification for this event.
     * </pre>
     *
     * <code>repeated string notification_keywords = 4;</code>
     */
    public Builder clearNotificationKeywords() {
      // Points back at the shared empty list and clears bit 0x8, so the next add allocates a fresh
      // list.
      notificationKeywords_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * A list of keywords to include in a notification for this event.
     * </pre>
     *
     * <code>repeated string notification_keywords = 4;</code>
     */
    public Builder addNotificationKeywordsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before they enter the list, because the field is a
    // string on the wire.
    checkByteStringIsUtf8(value);
      ensureNotificationKeywordsIsMutable();
      notificationKeywords_.add(value);
      onChanged();
      return this;
    }

    /**
     * Holds a String or ByteString, as in the message, and switches between them to cache the last
     * requested form.
     */
    private Object projectId_ = "";
    /**
     *
     *
     * <pre>
     **
     * A Google Cloud Platform project ID to associate this event with.
     * </pre>
     *
     * <code>string project_id = 6;</code>
     */
    public String getProjectId() {
      // Decodes stored bytes once and keeps the String for later calls.
      Object ref = projectId_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        projectId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     *
     *
     * <pre>
     **
     * A Google Cloud Platform project ID to associate this event with.
     * </pre>
     *
     * <code>string project_id = 6;</code>
     */
    public com.google.protobuf.ByteString
        getProjectIdBytes() {
      // Encodes a stored String once and keeps the bytes for later calls.
      Object ref = projectId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        projectId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     *
     *
     * <pre>
     **
     * A Google Cloud Platform project ID to associate this event with.
     * </pre>
     *
     * <code>string project_id = 6;</code>
     */
    public Builder setProjectId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      projectId_ = value;
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     **
     * A Google Cloud Platform project ID to associate this event with.
     * </pre>
     *
     * <code>string project_id = 6;</code>
     */
    public Builder clearProjectId() {

      // Takes the value from the default instance, which is the empty string set by its
      // constructor.
      projectId_ = getDefaultInstance().getProjectId();
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     **
     * A Google Cloud Platform project ID to associate this event with.
     * </pre>
     *
     * <code>string project_id = 6;</code>
     */
    public Builder setProjectIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects invalid UTF-8 so that the message never holds a project ID that cannot be decoded.
  checkByteStringIsUtf8(value);

      projectId_ = value;
      onChanged();
      return this;
    }
    /**
     * The given unknown fields are discarded and the builder is returned unchanged; this type
     * keeps no unknown fields.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }


    // @@protoc_insertion_point(builder_scope:google.devtools.build.v1.PublishLifecycleEventRequest)
  }

  // @@protoc_insertion_point(class_scope:google.devtools.build.v1.PublishLifecycleEventRequest)
  private static final com.google.devtools.build.v1.PublishLifecycleEventRequest DEFAULT_INSTANCE;
  static {
    // Created with the no-argument constructor, so every field has its default value; newBuilder,
    // toBuilder and the merge shortcut all compare against this instance.
    DEFAULT_INSTANCE = new com.google.devtools.build.v1.PublishLifecycleEventRequest();
  }

  public static com.google.devtools.build.v1.PublishLifecycleEventRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parser shared by all parseFrom overloads and by Builder.mergeFrom; each call creates a new
   * message through the stream constructor.
   */
  private static final com.google.protobuf.Parser<PublishLifecycleEventRequest>
      PARSER = new com.google.protobuf.AbstractParser<PublishLifecycleEventRequest>() {
    @Override
    public PublishLifecycleEventRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new PublishLifecycleEventRequest(input, extensionRegistry);
    }
  };

  /**
   * Exposes the shared parser so that other messages can parse this type as a nested field, as
   * this class does for OrderedBuildEvent and Duration.
   */
  public static com.google.protobuf.Parser<PublishLifecycleEventRequest> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<PublishLifecycleEventRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public com.google.devtools.build.v1.PublishLifecycleEventRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
