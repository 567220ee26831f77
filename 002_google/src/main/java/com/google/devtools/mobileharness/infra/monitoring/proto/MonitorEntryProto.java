/*
 * Defines three protocol buffer message types (MonitorEntry, HostData and DeviceData), each with a
 * builder, a parser, a shared default instance and binary serialization. A MonitorEntry holds an
 * optional Timestamp, an optional HostData and an ordered list of DeviceData; HostData and
 * DeviceData hold only strings, plus a string list in DeviceData. Data enters through a Builder,
 * either from setters or from Builder.mergeFrom reading a CodedInputStream, and buildPartial hands
 * the collected state to a new immutable message. Messages then serialize through writeTo and
 * getSerializedSize, which must agree byte for byte. Every descriptor and field accessor table
 * comes from the outer class's static block, so that block runs before any reflective access
 * works.
 */
package com.google.devtools.mobileharness.infra.monitoring.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MonitorEntryProto {
  /**
   * Only static members are used; the private constructor keeps the holder from being
   * instantiated.
   */
  private MonitorEntryProto() {}

  /**
   * None of the three message types declares extensions, so there is nothing to add to the
   * registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Casts to the lite registry and forwards, so both registry kinds take the same empty path.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view implemented by both MonitorEntry and its Builder, so code can read fields from
   * either without building a message first.
   */
  public interface MonitorEntryOrBuilder extends MessageOrBuilder {
    boolean hasTimestamp();

    Timestamp getTimestamp();

    TimestampOrBuilder getTimestampOrBuilder();

    boolean hasHostData();

    HostData getHostData();

    HostDataOrBuilder getHostDataOrBuilder();

    List<DeviceData> getDeviceDataList();

    DeviceData getDeviceData(int index);

    int getDeviceDataCount();

    List<? extends DeviceDataOrBuilder> getDeviceDataOrBuilderList();

    DeviceDataOrBuilder getDeviceDataOrBuilder(int index);
  }

  /**
   * Immutable once built: its fields are assigned only by Builder.buildPartial, and every parse
   * also goes through a Builder.
   */
  public static final class MonitorEntry extends GeneratedMessageV3 implements MonitorEntryOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by Builder.buildPartial; the superclass constructor takes the builder's unknown fields,
     * and buildPartial then fills in the known ones.
     */
    private MonitorEntry(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Starts with an empty shared list so list getters never see null; this constructor backs
     * DEFAULT_INSTANCE and newInstance.
     */
    private MonitorEntry() {
      deviceData_ = Collections.emptyList();
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
      return new MonitorEntry();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      // Reads the descriptor the outer static block built from the serialized file description; it
      // is index 0 of the file's message types.
      return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_MonitorEntry_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective getters and setters on first use and
      // returns the same table on later calls.
      return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_MonitorEntry_fieldAccessorTable
          .ensureFieldAccessorsInitialized(MonitorEntry.class, MonitorEntry.Builder.class);
    }

    /**
     * Field 1 is written with wire tag 10, that is (1 << 3) | 2 for a length-delimited field,
     * which is the case the builder's parser matches.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent; this is how an unset timestamp is told apart from one
     * explicitly set to the default Timestamp.
     */
    private Timestamp timestamp_;

    @Override
    public boolean hasTimestamp() {
      return timestamp_ != null;
    }

    @Override
    public Timestamp getTimestamp() {
      // Never returns null: an unset field yields Timestamp's default instance, so callers need
      // hasTimestamp to know whether the value was really present.
      return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    @Override
    public TimestampOrBuilder getTimestampOrBuilder() {
      // The message holds no nested builder, so the stored message itself serves as the OrBuilder
      // view.
      return getTimestamp();
    }

    public static final int HOST_DATA_FIELD_NUMBER = 2;
    /**
     * Same null-means-absent rule as timestamp_; serialized as field 2 with tag 18.
     */
    private HostData hostData_;

    @Override
    public boolean hasHostData() {
      return hostData_ != null;
    }

    @Override
    public HostData getHostData() {
      return hostData_ == null ? HostData.getDefaultInstance() : hostData_;
    }

    @Override
    public HostDataOrBuilder getHostDataOrBuilder() {
      return getHostData();
    }

    public static final int DEVICE_DATA_FIELD_NUMBER = 3;
    /**
     * Holds the entries in wire order; set only from the builder in buildPartial, which wraps a
     * builder-owned list as unmodifiable before storing it here.
     */
    private List<DeviceData> deviceData_;

    @Override
    public List<DeviceData> getDeviceDataList() {
      // Returns the stored list itself, with no copy; it is the list the builder handed over in
      // buildPartial.
      return deviceData_;
    }

    @Override
    public List<? extends DeviceDataOrBuilder> getDeviceDataOrBuilderList() {
      // The same list as getDeviceDataList, widened to the read-only interface type.
      return deviceData_;
    }

    @Override
    public int getDeviceDataCount() {
      return deviceData_.size();
    }

    @Override
    public DeviceData getDeviceData(int index) {
      // An index outside 0..count-1 throws IndexOutOfBoundsException from List.get.
      return deviceData_.get(index);
    }

    @Override
    public DeviceDataOrBuilder getDeviceDataOrBuilder(int index) {
      return deviceData_.get(index);
    }

    /**
     * Memo for isInitialized: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // None of the three types has required fields, so there is nothing to check and the first
      // call simply records 1.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // An absent timestamp writes nothing at all, not an empty field; that keeps hasTimestamp
      // false after a round trip.
      if (timestamp_ != null) {
        output.writeMessage(1, getTimestamp());
      }
      if (hostData_ != null) {
        output.writeMessage(2, getHostData());
      }
      // Each entry goes out as its own length-delimited field 3 in list order, so reading it back
      // rebuilds the list in the same order.
      for (int i = 0; i < deviceData_.size(); i++) {
        output.writeMessage(3, deviceData_.get(i));
      }
      // Unknown fields kept from parsing are written back last, so fields this code does not know
      // about survive a parse and re-serialize cycle.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize of -1 means not computed yet; the message is immutable, so the first result
      // is cached and reused.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      // Must add up exactly what writeTo emits, field by field; a mismatch would corrupt the
      // length prefix an enclosing message writes before this one.
      size = 0;
      if (timestamp_ != null) {
        // computeMessageSize counts the one-byte tag, the varint length prefix and the nested
        // message's own size.
        size += CodedOutputStream.computeMessageSize(1, getTimestamp());
      }
      if (hostData_ != null) {
        size += CodedOutputStream.computeMessageSize(2, getHostData());
      }
      for (int i = 0; i < deviceData_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(3, deviceData_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof MonitorEntry)) {
        // Objects that are not MonitorEntry fall back to the superclass comparison rather than
        // returning false outright.
        return super.equals(obj);
      }
      MonitorEntry other = (MonitorEntry) obj;

      // Presence is compared first, so an unset timestamp never equals one explicitly set to the
      // default value.
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (!getTimestamp().equals(other.getTimestamp())) return false;
      }
      if (hasHostData() != other.hasHostData()) return false;
      if (hasHostData()) {
        if (!getHostData().equals(other.getHostData())) return false;
      }
      // List equality is element by element in order, so the same devices in a different order
      // make the messages unequal.
      if (!getDeviceDataList().equals(other.getDeviceDataList())) return false;
      // Unknown fields count too: two messages with identical known fields but different unknown
      // data are unequal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed; a hash that really comes out as 0 is just recomputed on each
      // call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor's hash keeps messages of different types with matching field
      // values from hashing alike.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasTimestamp()) {
        // The field number goes in before the value, so an equal value in a different field
        // changes the hash differently.
        hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + getTimestamp().hashCode();
      }
      if (hasHostData()) {
        hash = (37 * hash) + HOST_DATA_FIELD_NUMBER;
        hash = (53 * hash) + getHostData().hashCode();
      }
      // An empty device list adds nothing, matching equals, where an empty list and no list are
      // the same thing.
      if (getDeviceDataCount() > 0) {
        hash = (37 * hash) + DEVICE_DATA_FIELD_NUMBER;
        hash = (53 * hash) + getDeviceDataList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every byte-source overload goes through PARSER; malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static MonitorEntry parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static MonitorEntry parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MonitorEntry parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static MonitorEntry parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MonitorEntry parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static MonitorEntry parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MonitorEntry parseFrom(InputStream input) throws IOException {
      // parseWithIOException rethrows I/O failures of the stream as IOException instead of
      // InvalidProtocolBufferException.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MonitorEntry parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MonitorEntry parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix first and then only that many bytes, so several messages can
      // be read one after another from the same stream.
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static MonitorEntry parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MonitorEntry parseFrom(CodedInputStream input) throws IOException {
      // Reads from the coded stream's current position up to its end or an end-group tag.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MonitorEntry parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    public static Builder newBuilder() {
      // toBuilder on DEFAULT_INSTANCE returns a fresh empty Builder, so this never merges
      // anything.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MonitorEntry prototype) {
      // Starts empty and merges the prototype, so set fields are copied and the device list is
      // shared rather than copied until the builder first changes it.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // The default instance has nothing to merge, so that case skips mergeFrom.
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
     * For each message field the builder keeps either a plain value or a nested field builder;
     * once the field builder exists the plain field is set to null and the field builder becomes
     * the only copy.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements MonitorEntryOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_MonitorEntry_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_MonitorEntry_fieldAccessorTable
            .ensureFieldAccessorsInitialized(MonitorEntry.class, MonitorEntry.Builder.class);
      }

      private Builder() {}

      private Builder(
          BuilderParent parent) {
        super(parent);
      }
      @Override
      public Builder clear() {
        // The superclass clear drops unknown fields; the lines below reset the three fields.
        super.clear();
        if (timestampBuilder_ == null) {
          timestamp_ = null;
        } else {
          // Single-field builders are dropped, so afterwards hasTimestamp and hasHostData report
          // false.
          timestamp_ = null;
          timestampBuilder_ = null;
        }
        if (hostDataBuilder_ == null) {
          hostData_ = null;
        } else {
          hostData_ = null;
          hostDataBuilder_ = null;
        }
        if (deviceDataBuilder_ == null) {
          deviceData_ = Collections.emptyList();
        } else {
          // The repeated-field builder is kept but emptied, so device data stays in field-builder
          // mode after a clear.
          deviceData_ = null;
          deviceDataBuilder_.clear();
        }
        // Bit 0x1 means deviceData_ is a mutable copy owned by this builder;
        // Collections.emptyList() is shared and immutable, so the bit must be off.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_MonitorEntry_descriptor;
      }

      @Override
      public MonitorEntry getDefaultInstanceForType() {
        return MonitorEntry.getDefaultInstance();
      }

      @Override
      public MonitorEntry build() {
        MonitorEntry result = buildPartial();
        // isInitialized is always true for this type, so build returns the same message
        // buildPartial would.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public MonitorEntry buildPartial() {
        // Does not check initialization; build and the parser rely on this to produce a message
        // even from incomplete input.
        MonitorEntry result = new MonitorEntry(this);
        int from_bitField0_ = bitField0_;
        if (timestampBuilder_ == null) {
          result.timestamp_ = timestamp_;
        } else {
          // A field builder builds its current value; a plain field is handed over as is, since
          // messages are immutable.
          result.timestamp_ = timestampBuilder_.build();
        }
        if (hostDataBuilder_ == null) {
          result.hostData_ = hostData_;
        } else {
          result.hostData_ = hostDataBuilder_.build();
        }
        if (deviceDataBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            // The list is now shared with the result, so it is wrapped unmodifiable and the bit
            // cleared; a later addDeviceData then copies it first and leaves the built message
            // untouched.
            deviceData_ = Collections.unmodifiableList(deviceData_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.deviceData_ = deviceData_;
        } else {
          result.deviceData_ = deviceDataBuilder_.build();
        }
        // Tells the runtime that the builder's current state has been built into a message.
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
      @Override
      public Builder mergeFrom(Message other) {
        // A MonitorEntry takes the typed merge; any other Message type goes to the superclass,
        // which merges reflectively through descriptors.
        if (other instanceof MonitorEntry) {
          return mergeFrom((MonitorEntry)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(MonitorEntry other) {
        // Identity check: merging the default instance changes nothing, so it skips all work,
        // including the onChanged notification.
        if (other == MonitorEntry.getDefaultInstance()) return this;
        // Message fields merge recursively rather than replace; for example a set seconds in other
        // keeps this builder's nanos when other leaves nanos unset.
        if (other.hasTimestamp()) {
          mergeTimestamp(other.getTimestamp());
        }
        if (other.hasHostData()) {
          mergeHostData(other.getHostData());
        }
        if (deviceDataBuilder_ == null) {
          if (!other.deviceData_.isEmpty()) {
            if (deviceData_.isEmpty()) {
              // When this builder's list is empty it just takes other's list without copying, and
              // clears the bit so the first later edit copies it.
              deviceData_ = other.deviceData_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise entries are appended: a builder holding [A] merged with other holding
              // [B, C] ends with [A, B, C].
              ensureDeviceDataIsMutable();
              deviceData_.addAll(other.deviceData_);
            }
            onChanged();
          }
        } else {
          if (!other.deviceData_.isEmpty()) {
            if (deviceDataBuilder_.isEmpty()) {
              // An empty field builder is thrown away in favour of sharing other's list; it is
              // rebuilt right away only when the runtime's alwaysUseFieldBuilders flag is set.
              deviceDataBuilder_.dispose();
              deviceDataBuilder_ = null;
              deviceData_ = other.deviceData_;
              bitField0_ = (bitField0_ & ~0x00000001);
              deviceDataBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getDeviceDataFieldBuilder() : null;
            } else {
              // With a non-empty field builder, other's entries are appended after the existing
              // ones.
              deviceDataBuilder_.addAllMessages(other.deviceData_);
            }
          }
        }
        // Unknown fields from both sides are combined, not replaced.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Nothing is required in this message, so a builder in any state can be built.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any byte is read, even when the input is empty.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                continue;
              case 10:
                {
                  // Tag 10 is field 1; the bytes are merged into the timestamp field builder, so a
                  // repeated field 1 merges into, rather than replaces, the earlier value, and the
                  // builder switches to field-builder mode.
                  input.readMessage(
                      getTimestampFieldBuilder().getBuilder(),
                      extensionRegistry);
                  continue;
                }
              case 18:
                {
                  // Tag 18, or (2 << 3) | 2, carries field 2 and is merged the same way into the
                  // host data field builder.
                  input.readMessage(
                      getHostDataFieldBuilder().getBuilder(),
                      extensionRegistry);
                  continue;
                }
              case 26:
                {
                  // Tag 26, or (3 << 3) | 2, carries one DeviceData; each occurrence is parsed as
                  // a complete message and appended in input order.
                  DeviceData m =
                      input.readMessage(
                          DeviceData.parser(),
                          extensionRegistry);
                  if (deviceDataBuilder_ == null) {
                    ensureDeviceDataIsMutable();
                    deviceData_.add(m);
                  } else {
                    deviceDataBuilder_.addMessage(m);
                  }
                  continue;
                }
              default:
                {
                  // Any other tag is stored as an unknown field so writeTo can emit it again;
                  // false means the tag closed a group, so parsing stops there.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  continue;
                }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // unwrapIOException turns a wrapped stream IOException back into the IOException itself;
          // other parse errors keep their type.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder still learns about the fields read
          // before the error.
          onChanged();
        }
        return this;
      }
      /**
       * Bit 0x1: deviceData_ is a mutable ArrayList owned by this builder and not shared with any
       * message or other builder.
       */
      private int bitField0_;

      private Timestamp timestamp_;
      private SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder_;
      public boolean hasTimestamp() {
        // Also true as soon as a field builder exists, so calling getTimestampBuilder alone makes
        // the field count as present.
        return timestampBuilder_ != null || timestamp_ != null;
      }
      public Timestamp getTimestamp() {
        if (timestampBuilder_ == null) {
          return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
        } else {
          // In field-builder mode the field builder holds the current value, and timestamp_ is
          // null.
          return timestampBuilder_.getMessage();
        }
      }
      public Builder setTimestamp(Timestamp value) {
        if (timestampBuilder_ == null) {
          // The null check is done here only in plain mode; in field-builder mode the value goes
          // straight to setMessage.
          if (value == null) {
            throw new NullPointerException();
          }
          timestamp_ = value;
          onChanged();
        } else {
          timestampBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setTimestamp(
          Timestamp.Builder builderForValue) {
        if (timestampBuilder_ == null) {
          // Builds the given builder once, now; later edits to builderForValue do not reach this
          // field.
          timestamp_ = builderForValue.build();
          onChanged();
        } else {
          timestampBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      public Builder mergeTimestamp(Timestamp value) {
        if (timestampBuilder_ == null) {
          if (timestamp_ != null) {
            // An existing value is combined field by field through a Timestamp builder;
            // buildPartial skips the initialization check.
            timestamp_ =
              Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
          } else {
            // With nothing stored yet, the given message is kept as is, since messages are
            // immutable.
            timestamp_ = value;
          }
          onChanged();
        } else {
          timestampBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearTimestamp() {
        if (timestampBuilder_ == null) {
          timestamp_ = null;
          onChanged();
        } else {
          timestamp_ = null;
          // Drops the field builder as well, so hasTimestamp goes back to false; builders handed
          // out earlier no longer feed this one.
          timestampBuilder_ = null;
        }

        return this;
      }
      public Timestamp.Builder getTimestampBuilder() {

        // Changes through the returned nested builder flow back into this builder, so presence is
        // marked changed up front.
        onChanged();
        return getTimestampFieldBuilder().getBuilder();
      }
      public TimestampOrBuilder getTimestampOrBuilder() {
        if (timestampBuilder_ != null) {
          return timestampBuilder_.getMessageOrBuilder();
        } else {
          return timestamp_ == null ?
              Timestamp.getDefaultInstance() : timestamp_;
        }
      }
      private SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder>
          getTimestampFieldBuilder() {
        if (timestampBuilder_ == null) {
          // Created on first need and seeded with the current value; isClean tells the field
          // builder whether change notices must be passed up to a parent.
          timestampBuilder_ = new SingleFieldBuilderV3<>(
                  getTimestamp(),
                  getParentForChildren(),
                  isClean());
          // From here on the field builder is the only copy of the value; getTimestamp and
          // buildPartial read from it.
          timestamp_ = null;
        }
        return timestampBuilder_;
      }

      /**
       * Null means absent, as in the message; field-builder mode follows the same rules as
       * timestamp_ above.
       */
      private HostData hostData_;
      private SingleFieldBuilderV3<
          HostData, HostData.Builder, HostDataOrBuilder> hostDataBuilder_;
      public boolean hasHostData() {
        // True once a host data field builder exists, even if nothing was set through it.
        return hostDataBuilder_ != null || hostData_ != null;
      }
      public HostData getHostData() {
        if (hostDataBuilder_ == null) {
          return hostData_ == null ? HostData.getDefaultInstance() : hostData_;
        } else {
          return hostDataBuilder_.getMessage();
        }
      }
      public Builder setHostData(HostData value) {
        if (hostDataBuilder_ == null) {
          // A null value is rejected only when no field builder exists; otherwise it is passed to
          // the field builder.
          if (value == null) {
            throw new NullPointerException();
          }
          hostData_ = value;
          onChanged();
        } else {
          hostDataBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setHostData(
          HostData.Builder builderForValue) {
        if (hostDataBuilder_ == null) {
          hostData_ = builderForValue.build();
          onChanged();
        } else {
          hostDataBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      public Builder mergeHostData(HostData value) {
        if (hostDataBuilder_ == null) {
          if (hostData_ != null) {
            // Merges into any existing HostData, where non-empty strings in value overwrite and
            // empty ones leave the current strings alone.
            hostData_ =
              HostData.newBuilder(hostData_).mergeFrom(value).buildPartial();
          } else {
            hostData_ = value;
          }
          onChanged();
        } else {
          hostDataBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearHostData() {
        if (hostDataBuilder_ == null) {
          hostData_ = null;
          onChanged();
        } else {
          hostData_ = null;
          // Clearing drops the field builder, so builders returned earlier by getHostDataBuilder
          // are detached.
          hostDataBuilder_ = null;
        }

        return this;
      }
      public HostData.Builder getHostDataBuilder() {

        // Marks the change before returning the nested builder, because the caller is expected to
        // edit through it.
        onChanged();
        return getHostDataFieldBuilder().getBuilder();
      }
      public HostDataOrBuilder getHostDataOrBuilder() {
        if (hostDataBuilder_ != null) {
          return hostDataBuilder_.getMessageOrBuilder();
        } else {
          return hostData_ == null ?
              HostData.getDefaultInstance() : hostData_;
        }
      }
      private SingleFieldBuilderV3<
          HostData, HostData.Builder, HostDataOrBuilder>
          getHostDataFieldBuilder() {
        if (hostDataBuilder_ == null) {
          // Seeds the field builder with the current value and then nulls hostData_ so there is
          // only one copy.
          hostDataBuilder_ = new SingleFieldBuilderV3<>(
                  getHostData(),
                  getParentForChildren(),
                  isClean());
          hostData_ = null;
        }
        return hostDataBuilder_;
      }

      /**
       * Starts as the shared immutable empty list; the builder does not own it until
       * ensureDeviceDataIsMutable copies it.
       */
      private List<DeviceData> deviceData_ =
        Collections.emptyList();
      private void ensureDeviceDataIsMutable() {
        // Copy-on-write: the first change copies the list into a new ArrayList and sets bit 0x1;
        // later changes reuse that copy.
        if (!((bitField0_ & 0x00000001) != 0)) {
          deviceData_ = new ArrayList<>(deviceData_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * When non-null this owns the device entries and deviceData_ is null; every list method
       * below branches on which mode is active.
       */
      private RepeatedFieldBuilderV3<
          DeviceData, DeviceData.Builder, DeviceDataOrBuilder> deviceDataBuilder_;

      public List<DeviceData> getDeviceDataList() {
        if (deviceDataBuilder_ == null) {
          // An unmodifiable view of the builder's live list, so later edits to the builder show
          // through a view taken earlier.
          return Collections.unmodifiableList(deviceData_);
        } else {
          return deviceDataBuilder_.getMessageList();
        }
      }
      public int getDeviceDataCount() {
        if (deviceDataBuilder_ == null) {
          return deviceData_.size();
        } else {
          return deviceDataBuilder_.getCount();
        }
      }
      public DeviceData getDeviceData(int index) {
        if (deviceDataBuilder_ == null) {
          return deviceData_.get(index);
        } else {
          return deviceDataBuilder_.getMessage(index);
        }
      }
      public Builder setDeviceData(
          int index, DeviceData value) {
        if (deviceDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDeviceDataIsMutable();
          // Replaces the element at index; an index outside 0..count-1 throws from List.set.
          deviceData_.set(index, value);
          onChanged();
        } else {
          deviceDataBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setDeviceData(
          int index, DeviceData.Builder builderForValue) {
        if (deviceDataBuilder_ == null) {
          ensureDeviceDataIsMutable();
          // The builder is built now; only its state at this moment is stored.
          deviceData_.set(index, builderForValue.build());
          onChanged();
        } else {
          deviceDataBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addDeviceData(DeviceData value) {
        if (deviceDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDeviceDataIsMutable();
          // Appends after the last entry; the order of calls is the order on the wire.
          deviceData_.add(value);
          onChanged();
        } else {
          deviceDataBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addDeviceData(
          int index, DeviceData value) {
        if (deviceDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDeviceDataIsMutable();
          // Inserts at index and shifts later entries up by one; index may equal the count, which
          // appends.
          deviceData_.add(index, value);
          onChanged();
        } else {
          deviceDataBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addDeviceData(
          DeviceData.Builder builderForValue) {
        if (deviceDataBuilder_ == null) {
          ensureDeviceDataIsMutable();
          deviceData_.add(builderForValue.build());
          onChanged();
        } else {
          deviceDataBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addDeviceData(
          int index, DeviceData.Builder builderForValue) {
        if (deviceDataBuilder_ == null) {
          ensureDeviceDataIsMutable();
          deviceData_.add(index, builderForValue.build());
          onChanged();
        } else {
          deviceDataBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllDeviceData(
          Iterable<? extends DeviceData> values) {
        if (deviceDataBuilder_ == null) {
          ensureDeviceDataIsMutable();
          // Copies the values into the builder-owned list after making it mutable.
          AbstractMessageLite.Builder.addAll(
              values, deviceData_);
          onChanged();
        } else {
          deviceDataBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearDeviceData() {
        if (deviceDataBuilder_ == null) {
          // Goes back to the shared empty list, so the ownership bit must be cleared along with
          // it.
          deviceData_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          // In field-builder mode the field builder is emptied but kept.
          deviceDataBuilder_.clear();
        }
        return this;
      }
      public Builder removeDeviceData(int index) {
        if (deviceDataBuilder_ == null) {
          ensureDeviceDataIsMutable();
          // Removes the element at index and shifts later entries down by one.
          deviceData_.remove(index);
          onChanged();
        } else {
          deviceDataBuilder_.remove(index);
        }
        return this;
      }
      public DeviceData.Builder getDeviceDataBuilder(
          int index) {
        // Switches the list into field-builder mode if it is not already, so that edits made
        // through the returned builder reach this one.
        return getDeviceDataFieldBuilder().getBuilder(index);
      }
      public DeviceDataOrBuilder getDeviceDataOrBuilder(
          int index) {
        if (deviceDataBuilder_ == null) {
          // Without a field builder, each stored message is its own OrBuilder view.
          return deviceData_.get(index);  } else {
          return deviceDataBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends DeviceDataOrBuilder>
           getDeviceDataOrBuilderList() {
        if (deviceDataBuilder_ != null) {
          return deviceDataBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(deviceData_);
        }
      }
      public DeviceData.Builder addDeviceDataBuilder() {
        // Appends a default DeviceData and returns its builder; the new entry counts toward
        // getDeviceDataCount right away.
        return getDeviceDataFieldBuilder().addBuilder(
            DeviceData.getDefaultInstance());
      }
      public DeviceData.Builder addDeviceDataBuilder(
          int index) {
        return getDeviceDataFieldBuilder().addBuilder(
            index, DeviceData.getDefaultInstance());
      }
      public List<DeviceData.Builder>
           getDeviceDataBuilderList() {
        // Forces field-builder mode and returns one builder per entry.
        return getDeviceDataFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          DeviceData, DeviceData.Builder, DeviceDataOrBuilder>
          getDeviceDataFieldBuilder() {
        if (deviceDataBuilder_ == null) {
          // Takes over the current list, with bit 0x1 telling it whether the list may be changed
          // in place or must be copied first.
          deviceDataBuilder_ = new RepeatedFieldBuilderV3<>(
                  deviceData_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          // deviceData_ is nulled so the field builder holds the only reference.
          deviceData_ = null;
        }
        return deviceDataBuilder_;
      }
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
     * Shared empty message returned for absent fields and used as the starting point by
     * newBuilder.
     */
    private static final MonitorEntry DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MonitorEntry();
    }

    public static MonitorEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<MonitorEntry>
        PARSER = new AbstractParser<MonitorEntry>() {
      @Override
      public MonitorEntry parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each call uses a fresh builder, so nothing carries over between parses.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On malformed input the fields read so far are attached to the exception as a partial
          // message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // The missing-fields error is turned into the parse exception type so callers only need
          // to catch one type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other I/O failures are wrapped so the method can keep its declared exception type.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check; the runtime's parseFrom entry points do
        // that check after this returns.
        return builder.buildPartial();
      }
    };

    public static Parser<MonitorEntry> parser() {
      return PARSER;
    }

    @Override
    public Parser<MonitorEntry> getParserForType() {
      return PARSER;
    }

    @Override
    public MonitorEntry getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of HostData shared by the message and its Builder; each string is available as
   * a String or as UTF-8 bytes.
   */
  public interface HostDataOrBuilder extends
      MessageOrBuilder {

    String getHostName();

    ByteString
        getHostNameBytes();

    String getHostIp();

    ByteString
        getHostIpBytes();
  }

  /**
   * Immutable pair of strings; an empty string is the unset value and is never written to the
   * wire.
   */
  public static final class HostData extends
      GeneratedMessageV3 implements HostDataOrBuilder {
    private static final long serialVersionUID = 0L;

    private HostData(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Both fields start as empty Strings, the proto3 default, which is what the default instance
     * carries.
     */
    private HostData() {
      hostName_ = "";
      hostIp_ = "";
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
      // Fresh empty HostData for the protobuf runtime.
      return new HostData();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      // Index 1 among the file's message types, as set in the static block.
      return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_HostData_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds reflective accessors for HostData on first use.
      return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_HostData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(HostData.class, HostData.Builder.class);
    }

    public static final int HOST_NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString; volatile so that a conversion cached by one
     * thread is seen whole by others.
     */
    private volatile Object hostName_;

    @Override
    public String getHostName() {
      Object ref = hostName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Converts the parsed bytes once and caches the String, so the next call takes the fast
        // branch.
        String s = bs.toStringUtf8();
        hostName_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getHostNameBytes() {
      Object ref = hostName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        hostName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int HOST_IP_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString storage as hostName_; written as field 2 with tag 18.
     */
    private volatile Object hostIp_;

    @Override
    public String getHostIp() {
      Object ref = hostIp_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // The decoded String replaces the bytes, as for hostName_.
        String s = bs.toStringUtf8();
        hostIp_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getHostIpBytes() {
      Object ref = hostIp_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        hostIp_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // No required fields, so initialization always succeeds and is recorded on the first call.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // isStringEmpty works on either stored form; an empty name writes nothing, so it reads back
      // as the default.
      if (!GeneratedMessageV3.isStringEmpty(hostName_)) {
        GeneratedMessageV3.writeString(output, 1, hostName_);
      }
      // The IP string follows the name, so the output holds field 1 before field 2.
      if (!GeneratedMessageV3.isStringEmpty(hostIp_)) {
        GeneratedMessageV3.writeString(output, 2, hostIp_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached size; -1 means not yet computed.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // Counts exactly the fields writeTo writes, skipping empty strings in the same way.
      if (!GeneratedMessageV3.isStringEmpty(hostName_)) {
        size += GeneratedMessageV3.computeStringSize(1, hostName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(hostIp_)) {
        size += GeneratedMessageV3.computeStringSize(2, hostIp_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof HostData)) {
        return super.equals(obj);
      }
      HostData other = (HostData) obj;

      // Compares through the getters, so a String-form and a ByteString-form field with the same
      // text are equal.
      if (!getHostName()
          .equals(other.getHostName())) return false;
      if (!getHostIp()
          .equals(other.getHostIp())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Both strings are always mixed in, even when empty; equals also treats empty as a real
      // value, so the two stay consistent.
      hash = (37 * hash) + HOST_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getHostName().hashCode();
      hash = (37 * hash) + HOST_IP_FIELD_NUMBER;
      hash = (53 * hash) + getHostIp().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static HostData parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      // All byte-source parse methods go through PARSER; a string field with invalid UTF-8 fails
      // the parse.
      return PARSER.parseFrom(data);
    }

    public static HostData parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HostData parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static HostData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HostData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static HostData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HostData parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HostData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static HostData parseDelimitedFrom(InputStream input) throws IOException {
      // Length-prefixed read, for a stream that holds several HostData one after another.
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static HostData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HostData parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HostData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    public static Builder newBuilder() {
      // Returns an empty builder, since the default instance skips the merge in toBuilder.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(HostData prototype) {
      // Copies only the non-empty strings of prototype, which is everything it could hold.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy.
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
     * Mutable counterpart of HostData; it stores strings in the same String-or-ByteString form as
     * the message.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements HostDataOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_HostData_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_HostData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(HostData.class, HostData.Builder.class);
      }

      private Builder() {}

      private Builder(
          BuilderParent parent) {
        super(parent);
      }
      @Override
      public Builder clear() {
        super.clear();
        hostName_ = "";

        hostIp_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_HostData_descriptor;
      }

      @Override
      public HostData getDefaultInstanceForType() {
        return HostData.getDefaultInstance();
      }

      @Override
      public HostData build() {
        HostData result = buildPartial();
        // Never fails in practice, since HostData has no required fields.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public HostData buildPartial() {
        // Hands over the raw String or ByteString references; both forms are immutable, so the
        // message and builder may share them.
        HostData result = new HostData(this);
        result.hostName_ = hostName_;
        result.hostIp_ = hostIp_;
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
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof HostData) {
          return mergeFrom((HostData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(HostData other) {
        // Identity check against the default instance skips all work.
        if (other == HostData.getDefaultInstance()) return this;
        // Only non-empty strings overwrite, so a merge can never clear a field: a builder with
        // host name "a" merged with an empty host name keeps "a".
        if (!other.getHostName().isEmpty()) {
          // Copies the raw field, keeping whichever form the other message holds, without
          // converting.
          hostName_ = other.hostName_;
          onChanged();
        }
        if (!other.getHostIp().isEmpty()) {
          hostIp_ = other.hostIp_;
          onChanged();
        }
        // Unknown fields are combined; the trailing onChanged fires even if no known field
        // changed.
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
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Tag 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                continue;
              case 10:
                {
                  // Tag 10 is field 1; readStringRequireUtf8 rejects invalid UTF-8, and a later
                  // occurrence of the same field overwrites the earlier one.
                  hostName_ = input.readStringRequireUtf8();

                  continue;
                }
              case 18:
                {
                  // Tag 18 is field 2, decoded and overwritten the same way.
                  hostIp_ = input.readStringRequireUtf8();

                  continue;
                }
              default:
                {
                  // Unrecognised tags are kept as unknown fields; false marks an end-group tag,
                  // which ends the message.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  continue;
                }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // I/O errors from the stream come back out as plain IOException.
          throw e.unwrapIOException();
        } finally {
          // Notifies any parent even when parsing stopped part way through.
          onChanged();
        }
        return this;
      }

      /**
       * String or ByteString, like the message's field; not volatile, since a builder is not
       * shared between threads.
       */
      private Object hostName_ = "";

      @Override
      public String getHostName() {
        Object ref = hostName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          // Decodes once and caches the String in the field.
          String s = bs.toStringUtf8();
          hostName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getHostNameBytes() {
        Object ref = hostName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          hostName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setHostName(
          String value) {
        // Null is rejected; use clearHostName to reset the field to empty.
        if (value == null) {
    throw new NullPointerException();
  }

        hostName_ = value;
        onChanged();
        return this;
      }

      public Builder clearHostName() {

        // Resets to the default instance's value, the empty string, which writeTo then skips.
        hostName_ = getDefaultInstance().getHostName();
        onChanged();
        return this;
      }

      public Builder setHostNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Rejects bytes that are not valid UTF-8 here, so a bad value never reaches serialization.
        checkByteStringIsUtf8(value);

        hostName_ = value;
        onChanged();
        return this;
      }

      /**
       * Same storage and caching rules as hostName_.
       */
      private Object hostIp_ = "";

      @Override
      public String getHostIp() {
        Object ref = hostIp_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          // Decoded text replaces the stored bytes.
          String s = bs.toStringUtf8();
          hostIp_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getHostIpBytes() {
        Object ref = hostIp_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          hostIp_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setHostIp(
          String value) {
        // Null is rejected up front; the empty string is the way to express no value.
        if (value == null) {
    throw new NullPointerException();
  }

        hostIp_ = value;
        onChanged();
        return this;
      }

      public Builder clearHostIp() {

        // Back to the empty default.
        hostIp_ = getDefaultInstance().getHostIp();
        onChanged();
        return this;
      }

      public Builder setHostIpBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Same UTF-8 check as setHostNameBytes before the bytes are stored.
        checkByteStringIsUtf8(value);

        hostIp_ = value;
        onChanged();
        return this;
      }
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
     * Shared empty HostData; MonitorEntry.getHostData returns it when host data is absent.
     */
    private static final HostData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new HostData();
    }

    public static HostData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<HostData>
        PARSER = new AbstractParser<HostData>() {
      @Override
      public HostData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partly parsed HostData to the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // No initialization check here; it happens in the runtime's parseFrom wrappers.
        return builder.buildPartial();
      }
    };

    public static Parser<HostData> parser() {
      return PARSER;
    }

    @Override
    public Parser<HostData> getParserForType() {
      return PARSER;
    }

    @Override
    public HostData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view of DeviceData shared by the message and its builder; every string, including
   * each list element, is available as a String or as UTF-8 bytes.
   */
  public interface DeviceDataOrBuilder extends
      MessageOrBuilder {

    String getId();

    ByteString
        getIdBytes();

    String getStatus();

    ByteString
        getStatusBytes();

    String getModel();

    ByteString
        getModelBytes();

    String getVersion();

    ByteString
        getVersionBytes();

    String getHardware();

    ByteString
        getHardwareBytes();

    String getBuildType();

    ByteString
        getBuildTypeBytes();

    List<String>
        getDeviceTypeList();
    int getDeviceTypeCount();
    String getDeviceType(int index);
    ByteString
        getDeviceTypeBytes(int index);
  }

  /**
   * Immutable record of six single strings plus an ordered list of strings; empty strings and an
   * empty list are the unset values.
   */
  public static final class DeviceData extends
      GeneratedMessageV3 implements DeviceDataOrBuilder {
    private static final long serialVersionUID = 0L;

    private DeviceData(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Every string starts empty and the list starts as the shared immutable empty
     * LazyStringArrayList, matching what the default instance reports.
     */
    private DeviceData() {
      id_ = "";
      status_ = "";
      model_ = "";
      version_ = "";
      hardware_ = "";
      buildType_ = "";
      deviceType_ =
          LazyStringArrayList.EMPTY;
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
      // Fresh empty DeviceData for the protobuf runtime.
      return new DeviceData();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      // Index 2 among the file's message types.
      return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_DeviceData_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds reflective accessors for DeviceData on first use.
      return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_DeviceData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(DeviceData.class, DeviceData.Builder.class);
    }

    public static final int ID_FIELD_NUMBER = 1;
    /**
     * String or ByteString, volatile so a cached conversion is published whole to other threads;
     * the five string fields below follow the same pattern.
     */
    private volatile Object id_;

    @Override
    public String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Converts once and caches the String.
        String s = bs.toStringUtf8();
        id_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    /**
     * Field 2, tag 18, stored like id_.
     */
    private volatile Object status_;

    @Override
    public String getStatus() {
      Object ref = status_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        status_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getStatusBytes() {
      Object ref = status_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        status_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MODEL_FIELD_NUMBER = 3;
    /**
     * Field 3, tag 26.
     */
    private volatile Object model_;

    @Override
    public String getModel() {
      Object ref = model_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        model_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getModelBytes() {
      Object ref = model_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        model_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VERSION_FIELD_NUMBER = 4;
    /**
     * Field 4, tag 34.
     */
    private volatile Object version_;

    @Override
    public String getVersion() {
      Object ref = version_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        version_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getVersionBytes() {
      Object ref = version_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        version_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int HARDWARE_FIELD_NUMBER = 5;
    /**
     * Field 5, tag 42.
     */
    private volatile Object hardware_;

    @Override
    public String getHardware() {
      Object ref = hardware_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        hardware_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getHardwareBytes() {
      Object ref = hardware_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        hardware_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BUILD_TYPE_FIELD_NUMBER = 6;
    /**
     * Field 6, tag 50.
     */
    private volatile Object buildType_;

    @Override
    public String getBuildType() {
      Object ref = buildType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        buildType_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getBuildTypeBytes() {
      Object ref = buildType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        buildType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEVICE_TYPE_FIELD_NUMBER = 7;
    /**
     * Each element may be held as a String or as a ByteString, so the list can keep parsed bytes
     * without decoding them until they are read.
     */
    private LazyStringList deviceType_;

    @Override
    public ProtocolStringList
        getDeviceTypeList() {
      // Returns the stored list itself, which buildPartial made an unmodifiable view when the
      // builder owned it.
      return deviceType_;
    }

    @Override
    public int getDeviceTypeCount() {
      return deviceType_.size();
    }

    @Override
    public String getDeviceType(int index) {
      return deviceType_.get(index);
    }

    @Override
    public ByteString
        getDeviceTypeBytes(int index) {
      // Gives the element as UTF-8 bytes, encoding it if it is held as a String.
      return deviceType_.getByteString(index);
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // No required fields, so the result is always true and is recorded on the first call.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Strings go out in field-number order 1 to 6, and each one is skipped when empty.
      if (!GeneratedMessageV3.isStringEmpty(id_)) {
        GeneratedMessageV3.writeString(output, 1, id_);
      }
      if (!GeneratedMessageV3.isStringEmpty(status_)) {
        GeneratedMessageV3.writeString(output, 2, status_);
      }
      if (!GeneratedMessageV3.isStringEmpty(model_)) {
        GeneratedMessageV3.writeString(output, 3, model_);
      }
      if (!GeneratedMessageV3.isStringEmpty(version_)) {
        GeneratedMessageV3.writeString(output, 4, version_);
      }
      if (!GeneratedMessageV3.isStringEmpty(hardware_)) {
        GeneratedMessageV3.writeString(output, 5, hardware_);
      }
      if (!GeneratedMessageV3.isStringEmpty(buildType_)) {
        GeneratedMessageV3.writeString(output, 6, buildType_);
      }
      // Each list element is written as its own field 7, so an empty string in the list is still
      // written and survives a round trip.
      for (int i = 0; i < deviceType_.size(); i++) {
        // getRaw passes the stored String or ByteString as is, avoiding a conversion just for
        // writing.
        GeneratedMessageV3.writeString(output, 7, deviceType_.getRaw(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached size; -1 means not computed.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(id_)) {
        size += GeneratedMessageV3.computeStringSize(1, id_);
      }
      if (!GeneratedMessageV3.isStringEmpty(status_)) {
        size += GeneratedMessageV3.computeStringSize(2, status_);
      }
      if (!GeneratedMessageV3.isStringEmpty(model_)) {
        size += GeneratedMessageV3.computeStringSize(3, model_);
      }
      if (!GeneratedMessageV3.isStringEmpty(version_)) {
        size += GeneratedMessageV3.computeStringSize(4, version_);
      }
      if (!GeneratedMessageV3.isStringEmpty(hardware_)) {
        size += GeneratedMessageV3.computeStringSize(5, hardware_);
      }
      if (!GeneratedMessageV3.isStringEmpty(buildType_)) {
        size += GeneratedMessageV3.computeStringSize(6, buildType_);
      }
      {
        // Length of each element plus its length prefix, without tags; for ["phone", "tablet"]
        // that is (1 + 5) + (1 + 6) = 13.
        int dataSize = 0;
        for (int i = 0; i < deviceType_.size(); i++) {
          dataSize += computeStringSizeNoTag(deviceType_.getRaw(i));
        }
        size += dataSize;
        // Adds one byte per element for tag 58, which fits in a single varint byte; the example
        // above totals 13 + 2 = 15.
        size += 1 * getDeviceTypeList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof DeviceData)) {
        return super.equals(obj);
      }
      DeviceData other = (DeviceData) obj;

      // Each string is compared through its getter, so the stored form does not matter.
      if (!getId()
          .equals(other.getId())) return false;
      if (!getStatus()
          .equals(other.getStatus())) return false;
      if (!getModel()
          .equals(other.getModel())) return false;
      if (!getVersion()
          .equals(other.getVersion())) return false;
      if (!getHardware()
          .equals(other.getHardware())) return false;
      if (!getBuildType()
          .equals(other.getBuildType())) return false;
      // The device type lists must match element by element and in order.
      if (!getDeviceTypeList()
          .equals(other.getDeviceTypeList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // All six strings are mixed in even when empty; each is preceded by its field number.
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId().hashCode();
      hash = (37 * hash) + STATUS_FIELD_NUMBER;
      hash = (53 * hash) + getStatus().hashCode();
      hash = (37 * hash) + MODEL_FIELD_NUMBER;
      hash = (53 * hash) + getModel().hashCode();
      hash = (37 * hash) + VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getVersion().hashCode();
      hash = (37 * hash) + HARDWARE_FIELD_NUMBER;
      hash = (53 * hash) + getHardware().hashCode();
      hash = (37 * hash) + BUILD_TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getBuildType().hashCode();
      // An empty list adds nothing to the hash, matching equals, where an empty list compares
      // equal to another empty list.
      if (getDeviceTypeCount() > 0) {
        hash = (37 * hash) + DEVICE_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getDeviceTypeList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static DeviceData parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Every parse overload goes through PARSER; invalid UTF-8 in any string field fails the
      // parse.
      return PARSER.parseFrom(data);
    }

    public static DeviceData parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeviceData parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static DeviceData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeviceData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static DeviceData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeviceData parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DeviceData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeviceData parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length and then one DeviceData, so a stream can hold several in sequence.
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DeviceData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeviceData parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DeviceData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    public static Builder newBuilder() {
      // Empty builder, since toBuilder skips merging the default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeviceData prototype) {
      // Copies the non-empty strings of prototype and shares its device type list until the
      // builder first changes it.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // The default instance has nothing to merge.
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
     * Mutable counterpart of DeviceData; bit 0x1 of bitField0_ tracks whether deviceType_ is a
     * private copy this builder may change in place.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements DeviceDataOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_DeviceData_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_DeviceData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(DeviceData.class, DeviceData.Builder.class);
      }

      private Builder() {}

      private Builder(
          BuilderParent parent) {
        super(parent);
      }
      @Override
      public Builder clear() {
        super.clear();
        id_ = "";

        status_ = "";

        model_ = "";

        version_ = "";

        hardware_ = "";

        buildType_ = "";

        deviceType_ =
            LazyStringArrayList.EMPTY;
        // The shared empty list must not be changed in place, so the ownership bit is cleared
        // along with it.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return MonitorEntryProto.internal_static_mobileharness_infra_monitoring_DeviceData_descriptor;
      }

      @Override
      public DeviceData getDefaultInstanceForType() {
        return DeviceData.getDefaultInstance();
      }

      @Override
      public DeviceData build() {
        // Never throws in practice, since DeviceData has no required fields.
        DeviceData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public DeviceData buildPartial() {
        DeviceData result = new DeviceData(this);
        int from_bitField0_ = bitField0_;
        // String fields are handed over by reference; both forms are immutable.
        result.id_ = id_;
        result.status_ = status_;
        result.model_ = model_;
        result.version_ = version_;
        result.hardware_ = hardware_;
        result.buildType_ = buildType_;
        if (((bitField0_ & 0x00000001) != 0)) {
          // The list is now shared with the result, so it becomes an unmodifiable view and the bit
          // is cleared; the next builder edit copies it first.
          deviceType_ = deviceType_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.deviceType_ = deviceType_;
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
      @Override
      public Builder mergeFrom(Message other) {
        // Typed merge for DeviceData; other message types go through the superclass.
        if (other instanceof DeviceData) {
          return mergeFrom((DeviceData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DeviceData other) {
        // Merging the default instance is skipped outright.
        if (other == DeviceData.getDefaultInstance()) return this;
        // A string field is overwritten only by a non-empty string, so a merge cannot clear a
        // field: a builder with status "a" keeps it when other's status is empty.
        if (!other.getId().isEmpty()) {
          id_ = other.id_;
          onChanged();
        }
        if (!other.getStatus().isEmpty()) {
          status_ = other.status_;
          onChanged();
        }
        if (!other.getModel().isEmpty()) {
          model_ = other.model_;
          onChanged();
        }
        if (!other.getVersion().isEmpty()) {
          version_ = other.version_;
          onChanged();
        }
        if (!other.getHardware().isEmpty()) {
          hardware_ = other.hardware_;
          onChanged();
        }
        if (!other.getBuildType().isEmpty()) {
          buildType_ = other.buildType_;
          onChanged();
        }
        if (!other.deviceType_.isEmpty()) {
          // An empty builder list just takes other's list without copying and clears the bit;
          // otherwise other's elements are appended, so [x] merged with [y, z] gives [x, y, z].
          if (deviceType_.isEmpty()) {
            deviceType_ = other.deviceType_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureDeviceTypeIsMutable();
            deviceType_.addAll(other.deviceType_);
          }
          onChanged();
        }
        // Unknown fields are combined, and onChanged fires even when nothing else changed.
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
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // Tags 10 to 50 are fields 1 to 6 as length-delimited values, (n << 3) | 2, and tag 58
            // is field 7.
            switch (tag) {
              case 0:
                done = true;
                continue;
              case 10:
                {
                  // Each string case rejects invalid UTF-8, and a repeated occurrence of the field
                  // overwrites the earlier value.
                  id_ = input.readStringRequireUtf8();

                  continue;
                }
              case 18:
                {
                  status_ = input.readStringRequireUtf8();

                  continue;
                }
              case 26:
                {
                  model_ = input.readStringRequireUtf8();

                  continue;
                }
              case 34:
                {
                  version_ = input.readStringRequireUtf8();

                  continue;
                }
              case 42:
                {
                  hardware_ = input.readStringRequireUtf8();

                  continue;
                }
              case 50:
                {
                  buildType_ = input.readStringRequireUtf8();

                  continue;
                }
              case 58:
                {
                  // Each tag 58 appends one element, so elements keep their order on the wire.
                  String s = input.readStringRequireUtf8();
                  ensureDeviceTypeIsMutable();
                  deviceType_.add(s);
                  continue;
                }
              default:
                {
                  // Unrecognised tags are kept as unknown fields; false marks an end-group tag,
                  // which ends the message.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  continue;
                }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Stream I/O failures surface as plain IOException.
          throw e.unwrapIOException();
        } finally {
          // Notifies any parent even when parsing stops part way through.
          onChanged();
        }
        return this;
      }
      /**
       * Bit 0x1: deviceType_ is a LazyStringArrayList owned by this builder and may be changed in
       * place.
       */
      private int bitField0_;

      /**
       * String or ByteString; the getters convert and cache, just as the message does.
       */
      private Object id_ = "";

      @Override
      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          // Decodes once and keeps the String.
          String s = bs.toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setId(
          String value) {
        // Null is rejected; use clearId to reset the field to empty.
        if (value == null) {
    throw new NullPointerException();
  }

        id_ = value;
        onChanged();
        return this;
      }

      public Builder clearId() {

        // Resets to the default instance's empty value, which writeTo skips.
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }

      public Builder setIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Invalid UTF-8 is rejected when set, rather than at serialization.
        checkByteStringIsUtf8(value);

        id_ = value;
        onChanged();
        return this;
      }

      /**
       * Same storage and caching as id_.
       */
      private Object status_ = "";

      @Override
      public String getStatus() {
        Object ref = status_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          status_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getStatusBytes() {
        Object ref = status_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          status_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setStatus(
          String value) {
        // Null is rejected; clearStatus gives the empty value.
        if (value == null) {
    throw new NullPointerException();
  }

        status_ = value;
        onChanged();
        return this;
      }

      public Builder clearStatus() {

        status_ = getDefaultInstance().getStatus();
        onChanged();
        return this;
      }

      public Builder setStatusBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // UTF-8 is checked before the bytes are stored.
        checkByteStringIsUtf8(value);

        status_ = value;
        onChanged();
        return this;
      }

      /**
       * Same storage and caching as id_.
       */
      private Object model_ = "";

      @Override
      public String getModel() {
        Object ref = model_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          model_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getModelBytes() {
        Object ref = model_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          model_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setModel(
          String value) {
        // Null is rejected; clearModel resets the field.
        if (value == null) {
    throw new NullPointerException();
  }

        model_ = value;
        onChanged();
        return this;
      }

      public Builder clearModel() {

        model_ = getDefaultInstance().getModel();
        onChanged();
        return this;
      }

      public Builder setModelBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // UTF-8 is checked before storing.
        checkByteStringIsUtf8(value);

        model_ = value;
        onChanged();
        return this;
      }

      /**
       * Same storage and caching as id_.
       */
      private Object version_ = "";

      @Override
      public String getVersion() {
        Object ref = version_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          version_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getVersionBytes() {
        Object ref = version_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          version_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setVersion(
          String value) {
        // Null is rejected; clearVersion resets the field.
        if (value == null) {
    throw new NullPointerException();
  }

        version_ = value;
        onChanged();
        return this;
      }

      public Builder clearVersion() {

        version_ = getDefaultInstance().getVersion();
        onChanged();
        return this;
      }

      public Builder setVersionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // UTF-8 is checked before storing.
        checkByteStringIsUtf8(value);

        version_ = value;
        onChanged();
        return this;
      }

      /**
       * Same storage and caching as id_.
       */
      private Object hardware_ = "";

      @Override
      public String getHardware() {
        Object ref = hardware_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          hardware_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getHardwareBytes() {
        Object ref = hardware_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          hardware_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setHardware(
          String value) {
        // Null is rejected; clearHardware resets the field.
        if (value == null) {
    throw new NullPointerException();
  }

        hardware_ = value;
        onChanged();
        return this;
      }

      public Builder clearHardware() {

        hardware_ = getDefaultInstance().getHardware();
        onChanged();
        return this;
      }

      public Builder setHardwareBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // UTF-8 is checked before storing.
        checkByteStringIsUtf8(value);

        hardware_ = value;
        onChanged();
        return this;
      }

      /**
       * Same storage and caching as id_.
       */
      private Object buildType_ = "";

      @Override
      public String getBuildType() {
        Object ref = buildType_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          buildType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getBuildTypeBytes() {
        Object ref = buildType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          buildType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setBuildType(
          String value) {
        // Null is rejected; clearBuildType resets the field.
        if (value == null) {
    throw new NullPointerException();
  }

        buildType_ = value;
        onChanged();
        return this;
      }

      public Builder clearBuildType() {

        buildType_ = getDefaultInstance().getBuildType();
        onChanged();
        return this;
      }

      public Builder setBuildTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // UTF-8 is checked before storing.
        checkByteStringIsUtf8(value);

        buildType_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list; the builder does not own it until
       * ensureDeviceTypeIsMutable copies it.
       */
      private LazyStringList deviceType_ = LazyStringArrayList.EMPTY;
      private void ensureDeviceTypeIsMutable() {
        // Copy-on-write: the first change copies the list into a new LazyStringArrayList and sets
        // the bit; later changes reuse that copy.
        if (!((bitField0_ & 0x00000001) != 0)) {
          deviceType_ = new LazyStringArrayList(deviceType_);
          bitField0_ |= 0x00000001;
         }
      }
      @Override
      public ProtocolStringList
          getDeviceTypeList() {
        // An unmodifiable view over the live list, so later builder edits show through a view
        // taken earlier.
        return deviceType_.getUnmodifiableView();
      }
      @Override
      public int getDeviceTypeCount() {
        return deviceType_.size();
      }
      @Override
      public String getDeviceType(int index) {
        // Returns the element as a String, decoding it if it is held as bytes.
        return deviceType_.get(index);
      }
      @Override
      public ByteString
          getDeviceTypeBytes(int index) {
        return deviceType_.getByteString(index);
      }
      public Builder setDeviceType(
          int index, String value) {
        // Null is rejected before the list is copied, so a failed call leaves the list unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
        ensureDeviceTypeIsMutable();
        // Replaces the element at index; an index outside 0..count-1 throws.
        deviceType_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addDeviceType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
        ensureDeviceTypeIsMutable();
        // Appends at the end; the order of calls becomes the order on the wire.
        deviceType_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllDeviceType(
          Iterable<String> values) {
        // Copies the values into the builder-owned list in iteration order.
        ensureDeviceTypeIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, deviceType_);
        onChanged();
        return this;
      }
      public Builder clearDeviceType() {
        // Back to the shared empty list with the ownership bit cleared, so the next add copies
        // again.
        deviceType_ =
          LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      public Builder addDeviceTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // UTF-8 is checked before the bytes are appended, so the list keeps only valid text.
        checkByteStringIsUtf8(value);
        ensureDeviceTypeIsMutable();
        deviceType_.add(value);
        onChanged();
        return this;
      }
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
     * Shared empty DeviceData, returned when a list element's nested builder has not been given
     * values.
     */
    private static final DeviceData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DeviceData();
    }

    public static DeviceData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<DeviceData>
        PARSER = new AbstractParser<DeviceData>() {
      @Override
      public DeviceData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partly parsed DeviceData to the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // No initialization check here; the runtime's parseFrom wrappers do it.
        return builder.buildPartial();
      }
    };

    public static Parser<DeviceData> parser() {
      return PARSER;
    }

    @Override
    public Parser<DeviceData> getParserForType() {
      return PARSER;
    }

    @Override
    public DeviceData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static block below and read by MonitorEntry's getDescriptor and by its
   * builder.
   */
  private static final Descriptors.Descriptor
    internal_static_mobileharness_infra_monitoring_MonitorEntry_descriptor;
  /**
   * Reflective accessor table for MonitorEntry, bound lazily through
   * ensureFieldAccessorsInitialized.
   */
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_mobileharness_infra_monitoring_MonitorEntry_fieldAccessorTable;
  /**
   * Descriptor for HostData, index 1 of the file's message types.
   */
  private static final Descriptors.Descriptor
    internal_static_mobileharness_infra_monitoring_HostData_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_mobileharness_infra_monitoring_HostData_fieldAccessorTable;
  /**
   * Descriptor for DeviceData, index 2 of the file's message types.
   */
  private static final Descriptors.Descriptor
    internal_static_mobileharness_infra_monitoring_DeviceData_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_mobileharness_infra_monitoring_DeviceData_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Set by the static block below, which runs when the class is initialized, before this method
    // can be called.
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the file and its three message types, kept as an escaped string;
    // the descriptor runtime parses it, and it must stay consistent with the Java classes above.
    String[] descriptorData = {
      "\nEsrc/devtools/mobileharness/infra/monitoring/proto" +
      "/monitor_entry.proto\022\036mobileharness.in" +
      "fra.monitoring\032\037google/protobuf/timestam" +
      "p.proto\"\273\001\n\014MonitorEntry\022-\n\ttimestamp\030\001 " +
      "\001(\0132\032.google.protobuf.Timestamp\022;\n\thost_" +
      "data\030\002 \001(\0132(.mobileharness.infra.monitor" +
      "ing.HostData\022?\n\013device_data\030\003 \003(\0132*.mobi" +
      "leharness.infra.monitoring.DeviceData\".\n" +
      "\010HostData\022\021\n\thost_name\030\001 \001(\t\022\017\n\007host_ip\030" +
      "\002 \001(\t\"\203\001\n\nDeviceData\022\n\n\002id\030\001 \001(\t\022\016\n\006stat" +
      "us\030\002 \001(\t\022\r\n\005model\030\003 \001(\t\022\017\n\007version\030\004 \001(\t" +
      "\022\020\n\010hardware\030\005 \001(\t\022\022\n\nbuild_type\030\006 \001(\t\022\023" +
      "\n\013device_type\030\007 \003(\tBM\n8com.google.devtoo" +
      "ls.mobileharness.infra.monitoring.protoB\021" +
      "MonitorEntryProtob\006proto3"
    };
    // Builds the file descriptor with the Timestamp file as its one dependency, since
    // MonitorEntry's field 1 is a Timestamp.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          TimestampProto.getDescriptor(),
        });
    // Message types come back in declaration order, so indexes 0, 1 and 2 must keep matching
    // MonitorEntry, HostData and DeviceData.
    internal_static_mobileharness_infra_monitoring_MonitorEntry_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The camel-case names are used to find the getX and setX methods reflectively, so renaming an
    // accessor without updating these names breaks reflective access.
    internal_static_mobileharness_infra_monitoring_MonitorEntry_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_mobileharness_infra_monitoring_MonitorEntry_descriptor,
        new String[] { "Timestamp", "HostData", "DeviceData", });
    internal_static_mobileharness_infra_monitoring_HostData_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_mobileharness_infra_monitoring_HostData_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_mobileharness_infra_monitoring_HostData_descriptor,
        new String[] { "HostName", "HostIp", });
    internal_static_mobileharness_infra_monitoring_DeviceData_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_mobileharness_infra_monitoring_DeviceData_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_mobileharness_infra_monitoring_DeviceData_descriptor,
        new String[] { "Id", "Status", "Model", "Version", "Hardware", "BuildType", "DeviceType", });
    // The result is discarded; the call only makes sure the Timestamp descriptor class has been
    // initialized.
    TimestampProto.getDescriptor();
  }

}
