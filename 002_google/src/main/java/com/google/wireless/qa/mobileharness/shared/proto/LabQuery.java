/*
 * Defines LabFilter, a protobuf message holding five optional string fields, each holding a
 * regular-expression pattern, together with the runtime descriptor that lets the protobuf library
 * inspect it reflectively. The outer class's static block turns embedded serialized descriptor
 * data into a file descriptor, then derives the message descriptor and an accessor table that both
 * LabFilter and its Builder return. Callers fill a Builder through setters, mergeFrom(LabFilter)
 * or mergeFrom(CodedInputStream), and buildPartial copies the fields and presence bits into a
 * LabFilter, which has no setters. Presence of each field is one bit in bitField0_, and each
 * string is held as either a String or a ByteString and converted lazily on access. PARSER parses
 * by filling a fresh Builder.
 */
package com.google.wireless.qa.mobileharness.shared.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/** This file defines LabFilter, which can be used to narrow down the query for lab info. */
public final class LabQuery {
  /**
   * Descriptor of the LabFilter message type, taken from the file descriptor in the static block
   * below; both LabFilter.getDescriptor and Builder.getDescriptor return it.
   */
  private static final com.google.protobuf.Descriptors.Descriptor internal_static_mobileharness_shared_LabFilter_descriptor;
  /**
   * Reflection table pairing each field of the descriptor with its Java accessors; it is bound to
   * the concrete classes lazily, the first time internalGetFieldAccessorTable is called.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_mobileharness_shared_LabFilter_fieldAccessorTable;

  static {
    // Serialized form of the file descriptor, split into string pieces that are joined at compile
    // time; it is parsed as data, not shown to users.
    String[] descriptorData = {
      "\nJsrc/java/com/google/wireless/qa/mobileharness/shared/proto/l"
          + "ab_query.proto\022\024mobileharness.shared\"\240\001\n\tLabFil"
          + "ter\022\027\n\017host_name_regex\030\001 \001(\t\022\020\n\bip_regex"
          + "\030\002 \001(\t\022 \n\030lab_server_version_regex\030\003 \001(\t\022"
          + "#\n\033daemon_server_version_regex\030\004 \001(\t\022!\n\031d"
          + "aemon_server_label_regex\030\005 \001(\tB=\n1com.go"
          + "ogle.wireless.qa.mobileharness.shared.pr"
          + "otoB\010LabQuery"
    };
    // The descriptor field is declared further down without an initializer, so this assignment is
    // not overwritten when the class's later static initializers run. The empty array means the
    // file depends on no other descriptor files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {});
    // Index 0 is the first message type declared in the file; the accessor table and both
    // getDescriptor methods depend on this lookup.
    internal_static_mobileharness_shared_LabFilter_descriptor = getDescriptor().getMessageTypes().get(0);
    // The camel-case names must follow field-number order; the library looks up methods such as
    // getHostNameRegex and hasIpRegex by these names when it binds the accessors.
    internal_static_mobileharness_shared_LabFilter_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_mobileharness_shared_LabFilter_descriptor,
        new String[] { "HostNameRegex", "IpRegex", "LabServerVersionRegex", "DaemonServerVersionRegex", "DaemonServerLabelRegex", });
  }

  /**
   * The outer class only holds static descriptor state and nested types, so it is never
   * instantiated.
   */
  private LabQuery() {}


  /**
   * The body is empty, so calling it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts to the lite registry type to reach the overload above, which is equally empty.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by LabFilter and its Builder, so code can read the five patterns and
   * their presence from either without knowing which one it has.
   */
  public interface LabFilterOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional string host_name_regex = 1;</code>
     */
    boolean hasHostNameRegex();
    /**
     * <code>optional string host_name_regex = 1;</code>
     */
    String getHostNameRegex();
    /**
     * <code>optional string host_name_regex = 1;</code>
     */
    ByteString
        getHostNameRegexBytes();

    /**
     * <code>optional string ip_regex = 2;</code>
     */
    boolean hasIpRegex();
    /**
     * <code>optional string ip_regex = 2;</code>
     */
    String getIpRegex();
    /**
     * <code>optional string ip_regex = 2;</code>
     */
    ByteString
        getIpRegexBytes();

    /**
     * <code>optional string lab_server_version_regex = 3;</code>
     */
    boolean hasLabServerVersionRegex();
    /**
     * <code>optional string lab_server_version_regex = 3;</code>
     */
    String getLabServerVersionRegex();
    /**
     * <code>optional string lab_server_version_regex = 3;</code>
     */
    ByteString
        getLabServerVersionRegexBytes();

    /**
     * <code>optional string daemon_server_version_regex = 4;</code>
     */
    boolean hasDaemonServerVersionRegex();
    /**
     * <code>optional string daemon_server_version_regex = 4;</code>
     */
    String getDaemonServerVersionRegex();
    /**
     * <code>optional string daemon_server_version_regex = 4;</code>
     */
    ByteString
        getDaemonServerVersionRegexBytes();

    /**
     * <code>optional string daemon_server_label_regex = 5;</code>
     */
    boolean hasDaemonServerLabelRegex();
    /**
     * <code>optional string daemon_server_label_regex = 5;</code>
     */
    String getDaemonServerLabelRegex();
    /**
     * <code>optional string daemon_server_label_regex = 5;</code>
     */
    ByteString
        getDaemonServerLabelRegexBytes();
  }
  /**
   * Protobuf type {@code mobileharness.shared.LabFilter}
   */
  public  static final class LabFilter extends
      GeneratedMessageV3 implements
      LabFilterOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use LabFilter.newBuilder() to construct.
    private LabFilter(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets every field to the empty string while bitField0_ stays zero, so an unset field reads as
     * "" yet reports has...() as false; used for DEFAULT_INSTANCE and newInstance.
     */
    private LabFilter() {
      hostNameRegex_ = "";
      ipRegex_ = "";
      labServerVersionRegex_ = "";
      daemonServerVersionRegex_ = "";
      daemonServerLabelRegex_ = "";
    }

    /**
     * Returns a new empty LabFilter for the library's reflective construction paths.
     */
    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new LabFilter();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Static counterpart of the instance-level descriptor lookup; returns the descriptor resolved
     * in the outer class's static block.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return LabQuery.internal_static_mobileharness_shared_LabFilter_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to LabFilter and its Builder
     * on the first call and returns the same table afterwards.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LabQuery.internal_static_mobileharness_shared_LabFilter_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LabFilter.class, LabFilter.Builder.class);
    }

    /**
     * Presence bits, one per field: 0x1 host_name_regex, 0x2 ip_regex, 0x4
     * lab_server_version_regex, 0x8 daemon_server_version_regex, 0x10 daemon_server_label_regex.
     * For example 0x5 means only fields 1 and 3 are set.
     */
    private int bitField0_;
    public static final int HOST_NAME_REGEX_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString with the same text. The getters swap the held object
     * after construction, and volatile makes each swap visible to other threads reading the same
     * message.
     */
    private volatile Object hostNameRegex_;
    /**
     * <code>optional string host_name_regex = 1;</code>
     */
    public boolean hasHostNameRegex() {
      // Presence is this bit alone, so a field explicitly set to "" still reports true here.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string host_name_regex = 1;</code>
     */
    public String getHostNameRegex() {
      // A String is returned as is; bytes read from the wire are decoded as UTF-8 on first access.
      Object ref = hostNameRegex_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String replaces the bytes only when they are valid UTF-8; otherwise the
        // original bytes are kept, so getHostNameRegexBytes and serialization still yield exactly
        // what was received, while this getter keeps returning the decoded text with replacement
        // characters.
        if (bs.isValidUtf8()) {
          hostNameRegex_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string host_name_regex = 1;</code>
     */
    public ByteString
        getHostNameRegexBytes() {
      // The reverse conversion: a held String is encoded once and the ByteString is cached, so
      // later serialization or byte reads do not encode again.
      Object ref = hostNameRegex_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        hostNameRegex_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * ip_regex uses the same String/ByteString caching as host_name_regex, with presence bit 0x2.
     */
    public static final int IP_REGEX_FIELD_NUMBER = 2;
    private volatile Object ipRegex_;
    /**
     * <code>optional string ip_regex = 2;</code>
     */
    public boolean hasIpRegex() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string ip_regex = 2;</code>
     */
    public String getIpRegex() {
      // Decodes and caches in the same way as getHostNameRegex, caching only valid UTF-8.
      Object ref = ipRegex_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ipRegex_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string ip_regex = 2;</code>
     */
    public ByteString
        getIpRegexBytes() {
      Object ref = ipRegex_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        ipRegex_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * lab_server_version_regex follows the same pattern with presence bit 0x4.
     */
    public static final int LAB_SERVER_VERSION_REGEX_FIELD_NUMBER = 3;
    private volatile Object labServerVersionRegex_;
    /**
     * <code>optional string lab_server_version_regex = 3;</code>
     */
    public boolean hasLabServerVersionRegex() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string lab_server_version_regex = 3;</code>
     */
    public String getLabServerVersionRegex() {
      Object ref = labServerVersionRegex_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          labServerVersionRegex_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string lab_server_version_regex = 3;</code>
     */
    public ByteString
        getLabServerVersionRegexBytes() {
      Object ref = labServerVersionRegex_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        labServerVersionRegex_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * daemon_server_version_regex follows the same pattern with presence bit 0x8.
     */
    public static final int DAEMON_SERVER_VERSION_REGEX_FIELD_NUMBER = 4;
    private volatile Object daemonServerVersionRegex_;
    /**
     * <code>optional string daemon_server_version_regex = 4;</code>
     */
    public boolean hasDaemonServerVersionRegex() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string daemon_server_version_regex = 4;</code>
     */
    public String getDaemonServerVersionRegex() {
      Object ref = daemonServerVersionRegex_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          daemonServerVersionRegex_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string daemon_server_version_regex = 4;</code>
     */
    public ByteString
        getDaemonServerVersionRegexBytes() {
      Object ref = daemonServerVersionRegex_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        daemonServerVersionRegex_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * daemon_server_label_regex follows the same pattern with presence bit 0x10.
     */
    public static final int DAEMON_SERVER_LABEL_REGEX_FIELD_NUMBER = 5;
    private volatile Object daemonServerLabelRegex_;
    /**
     * <code>optional string daemon_server_label_regex = 5;</code>
     */
    public boolean hasDaemonServerLabelRegex() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string daemon_server_label_regex = 5;</code>
     */
    public String getDaemonServerLabelRegex() {
      Object ref = daemonServerLabelRegex_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          daemonServerLabelRegex_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string daemon_server_label_regex = 5;</code>
     */
    public ByteString
        getDaemonServerLabelRegexBytes() {
      Object ref = daemonServerLabelRegex_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        daemonServerLabelRegex_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache of the initialization check: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message declares no required fields, so nothing needs checking and the result is
      // recorded as true.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the fields whose presence bit is set, in ascending field-number order, then any
     * unknown fields kept from parsing. writeString accepts the held object in either its String
     * or its ByteString form.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        GeneratedMessageV3.writeString(output, 1, hostNameRegex_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessageV3.writeString(output, 2, ipRegex_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        GeneratedMessageV3.writeString(output, 3, labServerVersionRegex_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        GeneratedMessageV3.writeString(output, 4, daemonServerVersionRegex_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        GeneratedMessageV3.writeString(output, 5, daemonServerLabelRegex_);
      }
      // Unknown fields are written last so that fields read from a newer schema survive a
      // parse-and-write round trip.
      getUnknownFields().writeTo(output);
    }

    /**
     * Sums the encoded size of each present field plus the unknown fields. For example a present
     * host_name_regex of "a.*" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
     */
    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet; the message has no setters, so a stored size
      // stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += GeneratedMessageV3.computeStringSize(1, hostNameRegex_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += GeneratedMessageV3.computeStringSize(2, ipRegex_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += GeneratedMessageV3.computeStringSize(3, labServerVersionRegex_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += GeneratedMessageV3.computeStringSize(4, daemonServerVersionRegex_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += GeneratedMessageV3.computeStringSize(5, daemonServerLabelRegex_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two LabFilters are equal only when each field has the same presence and, where present, the
     * same decoded string, and their unknown fields match. An unset field and one set to "" are
     * therefore unequal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // For an object of another type, the comparison falls back to the base class's equals.
      if (!(obj instanceof LabFilter)) {
        return super.equals(obj);
      }
      LabFilter other = (LabFilter) obj;

      // Presence is compared before values because unset fields read as "", which would otherwise
      // match an explicit empty string.
      if (hasHostNameRegex() != other.hasHostNameRegex()) return false;
      if (hasHostNameRegex()) {
        if (!getHostNameRegex()
            .equals(other.getHostNameRegex())) return false;
      }
      if (hasIpRegex() != other.hasIpRegex()) return false;
      if (hasIpRegex()) {
        if (!getIpRegex()
            .equals(other.getIpRegex())) return false;
      }
      if (hasLabServerVersionRegex() != other.hasLabServerVersionRegex()) return false;
      if (hasLabServerVersionRegex()) {
        if (!getLabServerVersionRegex()
            .equals(other.getLabServerVersionRegex())) return false;
      }
      if (hasDaemonServerVersionRegex() != other.hasDaemonServerVersionRegex()) return false;
      if (hasDaemonServerVersionRegex()) {
        if (!getDaemonServerVersionRegex()
            .equals(other.getDaemonServerVersionRegex())) return false;
      }
      if (hasDaemonServerLabelRegex() != other.hasDaemonServerLabelRegex()) return false;
      if (hasDaemonServerLabelRegex()) {
        if (!getDaemonServerLabelRegex()
            .equals(other.getDaemonServerLabelRegex())) return false;
      }
      // Unknown fields take part in equality, so messages parsed from different bytes can differ
      // even when all five getters agree.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Mixes the descriptor's hash, then for each present field its field number and string hash,
     * then the unknown fields, using fixed multipliers so the same fields in a different message
     * type hash differently.
     */
    @Override
    public int hashCode() {
      // 0 marks "not computed"; a hash that happens to be 0 is simply recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starting from 41, the descriptor step gives 19 * 41 = 779 plus the descriptor's hash; each
      // present field then multiplies by 37 to add its number and by 53 to add its value.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasHostNameRegex()) {
        hash = (37 * hash) + HOST_NAME_REGEX_FIELD_NUMBER;
        hash = (53 * hash) + getHostNameRegex().hashCode();
      }
      if (hasIpRegex()) {
        hash = (37 * hash) + IP_REGEX_FIELD_NUMBER;
        hash = (53 * hash) + getIpRegex().hashCode();
      }
      if (hasLabServerVersionRegex()) {
        hash = (37 * hash) + LAB_SERVER_VERSION_REGEX_FIELD_NUMBER;
        hash = (53 * hash) + getLabServerVersionRegex().hashCode();
      }
      if (hasDaemonServerVersionRegex()) {
        hash = (37 * hash) + DAEMON_SERVER_VERSION_REGEX_FIELD_NUMBER;
        hash = (53 * hash) + getDaemonServerVersionRegex().hashCode();
      }
      if (hasDaemonServerLabelRegex()) {
        hash = (37 * hash) + DAEMON_SERVER_LABEL_REGEX_FIELD_NUMBER;
        hash = (53 * hash) + getDaemonServerLabelRegex().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER. The ByteBuffer, ByteString and byte[] forms
     * report malformed input as InvalidProtocolBufferException.
     */
    public static LabFilter parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LabFilter parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LabFilter parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LabFilter parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LabFilter parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LabFilter parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream forms go through parseWithIOException, which lets an I/O failure from the stream
     * surface as the IOException it wraps rather than as a protocol error.
     */
    public static LabFilter parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static LabFilter parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited forms first read a varint length prefix and then parse only that many bytes,
     * so several messages can be read one after another from one stream.
     */
    public static LabFilter parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static LabFilter parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from an already positioned CodedInputStream, reading until the end of input or an
     * end-group tag.
     */
    public static LabFilter parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static LabFilter parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Converting the default instance yields a Builder with every field unset.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from an empty Builder and copies every field that is present in the prototype.
     */
    public static Builder newBuilder(LabFilter prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent is passed to the base Builder, which uses it when onChanged reports edits made
     * through this nested builder.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code mobileharness.shared.LabFilter}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        LabFilterOrBuilder {
      /**
       * Returns the same descriptor as LabFilter.getDescriptor, so reflective code sees one type
       * for both the message and its Builder.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return LabQuery.internal_static_mobileharness_shared_LabFilter_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return LabQuery.internal_static_mobileharness_shared_LabFilter_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                LabFilter.class, LabFilter.Builder.class);
      }

      // Construct using LabQuery.LabFilter.newBuilder()
      private Builder() {
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
      }
      /**
       * Resets each field to "" and clears its presence bit; super.clear resets state held by the
       * base class, such as unknown fields.
       */
      @Override
      public Builder clear() {
        super.clear();
        hostNameRegex_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        ipRegex_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        labServerVersionRegex_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        daemonServerVersionRegex_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        daemonServerLabelRegex_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return LabQuery.internal_static_mobileharness_shared_LabFilter_descriptor;
      }

      @Override
      public LabFilter getDefaultInstanceForType() {
        return LabFilter.getDefaultInstance();
      }

      /**
       * LabFilter has no required fields and its isInitialized returns true on a fresh message, so
       * the check passes for every result and no exception is thrown.
       */
      @Override
      public LabFilter build() {
        LabFilter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the presence bits one at a time, then copies each field reference whether or not it
       * is present. The message and the Builder then share String or ByteString objects; the
       * Builder's setters replace references instead of changing them, so later edits do not reach
       * the built message.
       */
      @Override
      public LabFilter buildPartial() {
        LabFilter result = new LabFilter(this);
        // Reading into locals keeps the message's bits independent of later changes to the
        // Builder's bitField0_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.hostNameRegex_ = hostNameRegex_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.ipRegex_ = ipRegex_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.labServerVersionRegex_ = labServerVersionRegex_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
        }
        result.daemonServerVersionRegex_ = daemonServerVersionRegex_;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.daemonServerLabelRegex_ = daemonServerLabelRegex_;
        // Written once after all fields are copied, so the result's has...() methods match the
        // Builder at the moment of the call.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Another LabFilter goes to the typed merge below; any other Message is merged by the base
       * class through descriptor reflection.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof LabFilter) {
          return mergeFrom((LabFilter)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Fields present in other overwrite this Builder's values, and fields absent in other are
       * left untouched. For example, a Builder holding only ip_regex merged with a message holding
       * only host_name_regex ends with both set.
       */
      public Builder mergeFrom(LabFilter other) {
        // The default instance has no present fields and no unknown fields, so merging it would
        // change nothing.
        if (other == LabFilter.getDefaultInstance()) return this;
        if (other.hasHostNameRegex()) {
          bitField0_ |= 0x00000001;
          // Copies the held object directly, whether String or ByteString, without converting it.
          hostNameRegex_ = other.hostNameRegex_;
          onChanged();
        }
        if (other.hasIpRegex()) {
          bitField0_ |= 0x00000002;
          ipRegex_ = other.ipRegex_;
          onChanged();
        }
        if (other.hasLabServerVersionRegex()) {
          bitField0_ |= 0x00000004;
          labServerVersionRegex_ = other.labServerVersionRegex_;
          onChanged();
        }
        if (other.hasDaemonServerVersionRegex()) {
          bitField0_ |= 0x00000008;
          daemonServerVersionRegex_ = other.daemonServerVersionRegex_;
          onChanged();
        }
        if (other.hasDaemonServerLabelRegex()) {
          bitField0_ |= 0x00000010;
          daemonServerLabelRegex_ = other.daemonServerLabelRegex_;
          onChanged();
        }
        // Unknown fields are merged rather than replaced, so both sides' unknown data is kept.
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * No field is required, so a Builder is complete at any point.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tag after tag until the input ends. Each tag is (field number << 3) | wire type, and
       * all five fields use wire type 2, length-delimited.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // The registry is required even though no extensions are parsed, because the default
        // branch passes it to parseUnknownField.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input, which ends the loop.
              case 0:
                done = true;
                break;
              // 10 = (1 << 3) | 2, field 1 host_name_regex. The raw bytes are stored and UTF-8 is
              // only checked when the getter is first called; if the tag repeats, the last value
              // wins.
              case 10: {
                hostNameRegex_ = input.readBytes();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // 18 = (2 << 3) | 2, field 2 ip_regex.
              case 18: {
                ipRegex_ = input.readBytes();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // 26 = (3 << 3) | 2, field 3 lab_server_version_regex.
              case 26: {
                labServerVersionRegex_ = input.readBytes();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              // 34 = (4 << 3) | 2, field 4 daemon_server_version_regex.
              case 34: {
                daemonServerVersionRegex_ = input.readBytes();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              // 42 = (5 << 3) | 2, field 5 daemon_server_label_regex.
              case 42: {
                daemonServerLabelRegex_ = input.readBytes();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              // Any other tag, including a known field number with an unexpected wire type, is
              // kept as an unknown field by the base class and written back out by writeTo.
              default: {
                // parseUnknownField returns false only on an end-group tag, which closes the
                // enclosing group and therefore ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // If the protocol exception wraps an underlying IOException, that IOException is thrown
          // instead, so I/O failures keep their original type.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so fields already read are reported as changes to any parent
          // builder.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits of the Builder, using the same masks as the message's bitField0_;
       * buildPartial copies them over.
       */
      private int bitField0_;

      /**
       * The Builder starts with "" for every field, so a new Builder reads like the default
       * instance.
       */
      private Object hostNameRegex_ = "";
      /**
       * <code>optional string host_name_regex = 1;</code>
       */
      public boolean hasHostNameRegex() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional string host_name_regex = 1;</code>
       */
      public String getHostNameRegex() {
        // Same lazy decoding as the message's getter with the branches swapped: bytes are decoded
        // and cached only when they are valid UTF-8.
        Object ref = hostNameRegex_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            hostNameRegex_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string host_name_regex = 1;</code>
       */
      public ByteString
          getHostNameRegexBytes() {
        // Encodes a held String once and caches the bytes in the Builder, and buildPartial then
        // hands that form to the message.
        Object ref = hostNameRegex_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          hostNameRegex_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string host_name_regex = 1;</code>
       */
      public Builder setHostNameRegex(
          String value) {
        // null is rejected here because it is neither of the two forms the getters and writeTo
        // expect. Any other string, including "", marks the field present.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        hostNameRegex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string host_name_regex = 1;</code>
       */
      public Builder clearHostNameRegex() {
        // Clears the presence bit and restores the default instance's value, which is "", so
        // hasHostNameRegex becomes false and the getter returns "".
        bitField0_ = (bitField0_ & ~0x00000001);
        hostNameRegex_ = getDefaultInstance().getHostNameRegex();
        onChanged();
        return this;
      }
      /**
       * <code>optional string host_name_regex = 1;</code>
       */
      public Builder setHostNameRegexBytes(
          ByteString value) {
        // Stores the bytes as given without a UTF-8 check; the String getter decodes them later
        // and caches the result only if they are valid.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        hostNameRegex_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder storage for ip_regex, using the same String/ByteString handling and presence bit
       * 0x2.
       */
      private Object ipRegex_ = "";
      /**
       * <code>optional string ip_regex = 2;</code>
       */
      public boolean hasIpRegex() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional string ip_regex = 2;</code>
       */
      public String getIpRegex() {
        Object ref = ipRegex_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ipRegex_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string ip_regex = 2;</code>
       */
      public ByteString
          getIpRegexBytes() {
        Object ref = ipRegex_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          ipRegex_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string ip_regex = 2;</code>
       */
      public Builder setIpRegex(
          String value) {
        // Rejects null and marks ip_regex present with bit 0x2.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000002;
        ipRegex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string ip_regex = 2;</code>
       */
      public Builder clearIpRegex() {
        // Clears bit 0x2 and restores "", matching a never-set field.
        bitField0_ = (bitField0_ & ~0x00000002);
        ipRegex_ = getDefaultInstance().getIpRegex();
        onChanged();
        return this;
      }
      /**
       * <code>optional string ip_regex = 2;</code>
       */
      public Builder setIpRegexBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000002;
        ipRegex_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder storage for lab_server_version_regex, with presence bit 0x4.
       */
      private Object labServerVersionRegex_ = "";
      /**
       * <code>optional string lab_server_version_regex = 3;</code>
       */
      public boolean hasLabServerVersionRegex() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional string lab_server_version_regex = 3;</code>
       */
      public String getLabServerVersionRegex() {
        Object ref = labServerVersionRegex_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            labServerVersionRegex_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string lab_server_version_regex = 3;</code>
       */
      public ByteString
          getLabServerVersionRegexBytes() {
        Object ref = labServerVersionRegex_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          labServerVersionRegex_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string lab_server_version_regex = 3;</code>
       */
      public Builder setLabServerVersionRegex(
          String value) {
        // Rejects null and marks lab_server_version_regex present with bit 0x4.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000004;
        labServerVersionRegex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string lab_server_version_regex = 3;</code>
       */
      public Builder clearLabServerVersionRegex() {
        bitField0_ = (bitField0_ & ~0x00000004);
        labServerVersionRegex_ = getDefaultInstance().getLabServerVersionRegex();
        onChanged();
        return this;
      }
      /**
       * <code>optional string lab_server_version_regex = 3;</code>
       */
      public Builder setLabServerVersionRegexBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000004;
        labServerVersionRegex_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder storage for daemon_server_version_regex, with presence bit 0x8.
       */
      private Object daemonServerVersionRegex_ = "";
      /**
       * <code>optional string daemon_server_version_regex = 4;</code>
       */
      public boolean hasDaemonServerVersionRegex() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional string daemon_server_version_regex = 4;</code>
       */
      public String getDaemonServerVersionRegex() {
        Object ref = daemonServerVersionRegex_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            daemonServerVersionRegex_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string daemon_server_version_regex = 4;</code>
       */
      public ByteString
          getDaemonServerVersionRegexBytes() {
        Object ref = daemonServerVersionRegex_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          daemonServerVersionRegex_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string daemon_server_version_regex = 4;</code>
       */
      public Builder setDaemonServerVersionRegex(
          String value) {
        // Rejects null and marks daemon_server_version_regex present with bit 0x8.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000008;
        daemonServerVersionRegex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string daemon_server_version_regex = 4;</code>
       */
      public Builder clearDaemonServerVersionRegex() {
        bitField0_ = (bitField0_ & ~0x00000008);
        daemonServerVersionRegex_ = getDefaultInstance().getDaemonServerVersionRegex();
        onChanged();
        return this;
      }
      /**
       * <code>optional string daemon_server_version_regex = 4;</code>
       */
      public Builder setDaemonServerVersionRegexBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000008;
        daemonServerVersionRegex_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder storage for daemon_server_label_regex, with presence bit 0x10.
       */
      private Object daemonServerLabelRegex_ = "";
      /**
       * <code>optional string daemon_server_label_regex = 5;</code>
       */
      public boolean hasDaemonServerLabelRegex() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional string daemon_server_label_regex = 5;</code>
       */
      public String getDaemonServerLabelRegex() {
        Object ref = daemonServerLabelRegex_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            daemonServerLabelRegex_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string daemon_server_label_regex = 5;</code>
       */
      public ByteString
          getDaemonServerLabelRegexBytes() {
        Object ref = daemonServerLabelRegex_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          daemonServerLabelRegex_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string daemon_server_label_regex = 5;</code>
       */
      public Builder setDaemonServerLabelRegex(
          String value) {
        // Rejects null and marks daemon_server_label_regex present with bit 0x10.
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000010;
        daemonServerLabelRegex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string daemon_server_label_regex = 5;</code>
       */
      public Builder clearDaemonServerLabelRegex() {
        bitField0_ = (bitField0_ & ~0x00000010);
        daemonServerLabelRegex_ = getDefaultInstance().getDaemonServerLabelRegex();
        onChanged();
        return this;
      }
      /**
       * <code>optional string daemon_server_label_regex = 5;</code>
       */
      public Builder setDaemonServerLabelRegexBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000010;
        daemonServerLabelRegex_ = value;
        onChanged();
        return this;
      }
      /**
       * Defers to the base class; the override only fixes the return type to this Builder so calls
       * can be chained.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * One shared instance with every field unset and empty; newBuilder starts from it and
     * mergeFrom(LabFilter) compares against it by identity.
     */
    private static final LabFilter DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LabFilter();
    }

    /**
     * Returns the shared instance, whose getters all return "" and whose has...() methods all
     * return false.
     */
    public static LabFilter getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses by filling a fresh Builder. On failure the exception carries whatever was read so far
     * as an unfinished message, so callers can inspect partial input.
     */
    @Deprecated
    public static final com.google.protobuf.Parser<LabFilter>
        PARSER = new com.google.protobuf.AbstractParser<LabFilter>() {
      @Override
      public LabFilter parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // A new Builder per call keeps parses on different threads from sharing state.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches the fields read before the error to the exception before rethrowing it.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // An initialization failure is turned into the parser's usual protocol exception type,
          // again carrying the partial message.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Any other I/O failure is wrapped the same way, so callers of this method handle a
          // single exception type.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check; the AbstractParser entry points that call
        // this method check it themselves.
        return builder.buildPartial();
      }
    };

    /**
     * Returns the same parser as the PARSER field, which is marked deprecated in favour of this
     * accessor.
     */
    public static com.google.protobuf.Parser<LabFilter> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<LabFilter> getParserForType() {
      return PARSER;
    }

    @Override
    public LabFilter getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * File-level descriptor assigned in the static block at the top; it has no initializer here so
   * that assignment stands.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
