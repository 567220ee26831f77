/*
 * Defines the protobuf messages for action-cache statistics: a top-level message holding a byte
 * size, save and load times in milliseconds, hit and miss counts, and a repeated list of miss
 * entries, each pairing a reason enum with a count. Incoming bytes pass through the static
 * parseFrom and parseDelimitedFrom methods into each class's PARSER, which runs a Builder's
 * tag-reading mergeFrom and then buildPartial to copy the builder's fields into a new immutable
 * message. Outgoing, writeTo and getSerializedSize emit only fields that differ from zero, and
 * both must agree byte for byte. Each Builder records set scalar fields in a bitField0_ mask, and
 * buildPartial reads that mask to decide what it copies. The static initializer at the end builds
 * the file descriptor and the field accessor tables that the reflective getDescriptor and
 * internalGetFieldAccessorTable methods return.
 */
package com.google.devtools.build.lib.actions.cache;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only nested types and static state; the private constructor below means it is never
 * instantiated.
 */
public final class Protos {
  private Protos() {}
  /**
   * Has an empty body, so calling it leaves the given registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Widens the full registry to its lite supertype and delegates, so both overloads behave the
   * same.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so callers can read the fields from
   * either one without building first.
   */
  public interface ActionCacheStatisticsOrBuilder
      extends MessageOrBuilder {

    
    /**
     * Carried on the wire as an unsigned 64-bit varint but returned as a Java long, so a wire
     * value above Long.MAX_VALUE reads back as negative.
     */
    long getSizeInBytes();

    
    /**
     * Encoded the same way as the size, as an unsigned 64-bit varint under field 2.
     */
    long getSaveTimeInMs();

    
    int getHits();

    
    int getMisses();

    
    /**
     * Elements keep the order in which they were added or parsed, and an empty list stands for an
     * absent field.
     */
    List<ActionCacheStatistics.MissDetail> 
        getMissDetailsList();
    
    ActionCacheStatistics.MissDetail getMissDetails(int index);
    
    int getMissDetailsCount();
    
    /**
     * On a Builder in field-builder mode, the elements can be live nested builders rather than
     * built messages.
     */
    List<? extends ActionCacheStatistics.MissDetailOrBuilder> 
        getMissDetailsOrBuilderList();
    
    ActionCacheStatistics.MissDetailOrBuilder getMissDetailsOrBuilder(
        int index);

    
    /**
     * Field 6, encoded like the other millisecond value.
     */
    long getLoadTimeInMs();
  }
  
  /**
   * Immutable message built only through its Builder or a parser; any field never set reads as
   * zero or as an empty list.
   */
  public static final class ActionCacheStatistics extends
      GeneratedMessageV3 implements ActionCacheStatisticsOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used by buildPartial, which fills in the fields after this constructor returns; super keeps
     * the builder's unknown fields.
     */
    private ActionCacheStatistics(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Backs DEFAULT_INSTANCE and newInstance; the list starts empty rather than null so the list
     * getters work on a blank message, while the scalars keep Java's default of zero.
     */
    private ActionCacheStatistics() {
      missDetails_ = Collections.emptyList();
    }

    /**
     * Called by the protobuf runtime when it needs a fresh empty instance; the parameter only
     * selects this overload.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new ActionCacheStatistics();
    }

    /**
     * Returns the message descriptor assigned in the static initializer of the enclosing class.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Protos.internal_static_blaze_ActionCacheStatistics_descriptor;
    }

    /**
     * Binds the reflective accessors to this class and its Builder on first use; the method names
     * they resolve must match the names listed in the accessor table in the static initializer.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Protos.internal_static_blaze_ActionCacheStatistics_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ActionCacheStatistics.class, Builder.class);
    }

    
    /**
     * Wire numbers 0 to 6 name the known reasons; UNRECOGNIZED stands for any other number read
     * from data and has no wire number of its own.
     */
    public enum MissReason
        implements ProtocolMessageEnum {
      
      DIFFERENT_ACTION_KEY(0),
      
      DIFFERENT_DEPS(1),
      
      DIFFERENT_ENVIRONMENT(2),
      
      DIFFERENT_FILES(3),
      
      CORRUPTED_CACHE_ENTRY(4),
      
      NOT_CACHED(5),
      
      UNCONDITIONAL_EXECUTION(6),
      /**
       * forNumber never returns this constant; only getReason and valueOf(descriptor) map to it.
       */
      UNRECOGNIZED(-1),
      ;

      
      public static final int DIFFERENT_ACTION_KEY_VALUE = 0;
      
      public static final int DIFFERENT_DEPS_VALUE = 1;
      
      public static final int DIFFERENT_ENVIRONMENT_VALUE = 2;
      
      public static final int DIFFERENT_FILES_VALUE = 3;
      
      public static final int CORRUPTED_CACHE_ENTRY_VALUE = 4;
      
      public static final int NOT_CACHED_VALUE = 5;
      
      public static final int UNCONDITIONAL_EXECUTION_VALUE = 6;


      /**
       * UNRECOGNIZED throws here because it has no real number; to keep an unknown raw value,
       * callers read getReasonValue instead.
       */
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      
      /**
       * Kept as an alias that delegates to forNumber, with the same null result for unknown
       * numbers.
       */
      @Deprecated
      public static MissReason valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null outside 0..6: forNumber(3) gives DIFFERENT_FILES, while forNumber(7) and
       * forNumber(-1) both give null, so the callers here turn null into UNRECOGNIZED themselves.
       */
      public static MissReason forNumber(int value) {
        switch (value) {
          case 0: return DIFFERENT_ACTION_KEY;
          case 1: return DIFFERENT_DEPS;
          case 2: return DIFFERENT_ENVIRONMENT;
          case 3: return DIFFERENT_FILES;
          case 4: return CORRUPTED_CACHE_ENTRY;
          case 5: return NOT_CACHED;
          case 6: return UNCONDITIONAL_EXECUTION;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<MissReason>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Number-to-constant lookup that the protobuf runtime uses for this enum; it delegates to
       * forNumber and so also returns null for unknown numbers.
       */
      private static final Internal.EnumLiteMap<
          MissReason> internalValueMap =
            new Internal.EnumLiteMap<MissReason>() {
              public MissReason findValueByNumber(int number) {
                return MissReason.forNumber(number);
              }
            };

      /**
       * Indexes the descriptor's value list by ordinal, which works only while the known constants
       * are declared in the same order as the descriptor's values; UNRECOGNIZED, ordinal 7, has no
       * entry there, hence the throw.
       */
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        return getDescriptor().getValues().get(ordinal());
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * The enum descriptor is the first enum type nested in the statistics message descriptor.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return ActionCacheStatistics.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached once so that valueOf does not clone the array that values() returns on every call.
       */
      private static final MissReason[] VALUES = values();

      /**
       * Rejects descriptors of other enum types, maps index -1 to UNRECOGNIZED, and otherwise
       * indexes VALUES; a descriptor with index 3 gives DIFFERENT_FILES.
       */
      public static MissReason valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
      }

      /**
       * The wire number; UNRECOGNIZED holds -1 here, and getNumber refuses to return it.
       */
      private final int value;

      private MissReason(int value) {
        this.value = value;
      }

    }

    public interface MissDetailOrBuilder extends
        MessageOrBuilder {

      
      /**
       * Returns the stored number as is, including numbers outside 0..6 that getReason would
       * report as UNRECOGNIZED.
       */
      int getReasonValue();
      
      MissReason getReason();

      
      int getCount();
    }
    
    /**
     * Immutable nested message pairing one miss reason with a count; the statistics message holds
     * a list of these under field 5.
     */
    public static final class MissDetail extends
        GeneratedMessageV3 implements MissDetailOrBuilder {
      private static final long serialVersionUID = 0L;
      private MissDetail(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      /**
       * Zero is DIFFERENT_ACTION_KEY, so a blank entry reports that reason with a count of 0.
       */
      private MissDetail() {
        reason_ = 0;
      }

      @Override
      @SuppressWarnings({"unused"})
      protected Object newInstance(
          UnusedPrivateParameter unused) {
        return new MissDetail();
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return Protos.internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Protos.internal_static_blaze_ActionCacheStatistics_MissDetail_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MissDetail.class, Builder.class);
      }

      public static final int REASON_FIELD_NUMBER = 1;
      /**
       * Stored as the raw int rather than as the enum, so an unknown number read from input
       * survives being parsed and written out again.
       */
      private int reason_;
      
      public int getReasonValue() {
        return reason_;
      }
      
      /**
       * With a raw value of 9, forNumber returns null and this returns UNRECOGNIZED, while
       * getReasonValue still returns 9.
       */
      public MissReason getReason() {
        @SuppressWarnings("deprecation")
        MissReason result = MissReason.forNumber(reason_);
        return result == null ? MissReason.UNRECOGNIZED : result;
      }

      public static final int COUNT_FIELD_NUMBER = 2;
      private int count_;
      
      public int getCount() {
        return count_;
      }

      /**
       * Cache of the check result: -1 not computed, 1 initialized, 0 not initialized. With no
       * required fields, the check below stores 1 and returns true.
       */
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Scalar fields equal to zero are omitted, so an entry with reason DIFFERENT_ACTION_KEY and
       * count 0 writes only its unknown fields; fields are written as 1, then 2, then unknown
       * fields.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // DIFFERENT_ACTION_KEY has number 0, so this test skips the enum's default value.
        if (reason_ != MissReason.DIFFERENT_ACTION_KEY.getNumber()) {
          output.writeEnum(1, reason_);
        }
        if (count_ != 0) {
          output.writeInt32(2, count_);
        }
        getUnknownFields().writeTo(output);
      }

      /**
       * Memoized in memoizedSize, which is -1 until first computed; it must make the same skip
       * decisions as writeTo, because the parent uses this size as the length prefix. For example,
       * reason 3 with count 5 costs 2 bytes per field, 4 in total.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (reason_ != MissReason.DIFFERENT_ACTION_KEY.getNumber()) {
          size += CodedOutputStream
            .computeEnumSize(1, reason_);
        }
        if (count_ != 0) {
          size += CodedOutputStream
            .computeInt32Size(2, count_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * Compares the raw reason numbers, so two unrecognized reasons with different numbers are
       * not equal; objects of another type go to the superclass comparison.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof MissDetail)) {
          return super.equals(obj);
        }
        MissDetail other = (MissDetail) obj;

        if (reason_ != other.reason_) return false;
        if (getCount()
            != other.getCount()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      /**
       * Memoized in memoizedHashCode, where 0 means not yet computed, so a hash that really comes
       * out as 0 is recomputed on each call; it mixes the descriptor, field numbers and values
       * using fixed multipliers.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + REASON_FIELD_NUMBER;
        hash = (53 * hash) + reason_;
        hash = (37 * hash) + COUNT_FIELD_NUMBER;
        hash = (53 * hash) + getCount();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Each parseFrom overload hands its input to PARSER; the stream-based ones go through
       * parseWithIOException so that read failures surface as IOException.
       */
      public static MissDetail parseFrom(
          java.nio.ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static MissDetail parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static MissDetail parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static MissDetail parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static MissDetail parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static MissDetail parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static MissDetail parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static MissDetail parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix first and then only that many bytes, so several entries can
       * be read one after another from one stream.
       */
      public static MissDetail parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }
      public static MissDetail parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static MissDetail parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static MissDetail parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * DEFAULT_INSTANCE.toBuilder returns a blank Builder without merging anything.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Starts blank and merges the prototype, so only its non-zero fields and unknown fields are
       * copied.
       */
      public static Builder newBuilder(MissDetail prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      /**
       * The default instance gets a blank Builder, skipping a merge that would change nothing; any
       * other instance merges itself into a new Builder.
       */
      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      /**
       * Used when this entry is edited inside a parent builder; the parent link lets changes here
       * notify the parent.
       */
      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      
      /**
       * Mutable form of the entry; bit 0x1 of bitField0_ marks the reason as set and bit 0x2 marks
       * the count.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          MissDetailOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return Protos.internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return Protos.internal_static_blaze_ActionCacheStatistics_MissDetail_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  MissDetail.class, Builder.class);
        }

        
        private Builder() {

        }

        private Builder(
            BuilderParent parent) {
          super(parent);

        }
        /**
         * Resets the values and the mask, so a following buildPartial copies nothing and returns
         * an entry equal to the default.
         */
        @Override
        public Builder clear() {
          super.clear();
          bitField0_ = 0;
          reason_ = 0;

          count_ = 0;

          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return Protos.internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor;
        }

        @Override
        public MissDetail getDefaultInstanceForType() {
          return MissDetail.getDefaultInstance();
        }

        /**
         * isInitialized cannot fail for this type, so build returns the same result as
         * buildPartial.
         */
        @Override
        public MissDetail build() {
          MissDetail result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * With an empty mask, buildPartial0 is skipped and the new entry keeps its zero defaults;
         * onBuilt then tells the base class that a message was built.
         */
        @Override
        public MissDetail buildPartial() {
          MissDetail result = new MissDetail(this);
          if (bitField0_ != 0) { buildPartial0(result); }
          onBuilt();
          return result;
        }

        /**
         * Copies only fields whose bit is set; a field set to 0 explicitly is copied too, which
         * gives the same value as the default.
         */
        private void buildPartial0(MissDetail result) {
          int from_bitField0_ = bitField0_;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.reason_ = reason_;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.count_ = count_;
          }
        }

        /**
         * These reflective overrides all delegate to the superclass and only narrow the return
         * type to Builder so calls can be chained.
         */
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
         * A MissDetail takes the typed merge below; any other message goes to the superclass's
         * reflective merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof MissDetail) {
            return mergeFrom((MissDetail)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Merges by overwriting with other's non-zero fields only: with this builder at reason 2
         * and count 4, merging reason 0 and count 7 gives reason 2 and count 7, because a zero in
         * other never clears a value here.
         */
        public Builder mergeFrom(MissDetail other) {
          if (other == MissDetail.getDefaultInstance()) return this;
          if (other.reason_ != 0) {
            setReasonValue(other.getReasonValue());
          }
          if (other.getCount() != 0) {
            setCount(other.getCount());
          }
          this.mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        /**
         * There are no required fields, so the builder always reports itself initialized.
         */
        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Reads tags until readTag returns 0 at end of input or an end-group tag appears; tag =
         * field number << 3 | wire type, so 8 is field 1 and 16 is field 2, both varints. A field
         * seen twice keeps its last value.
         */
        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // A null registry is rejected before any input is consumed.
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  // readEnum does no range check, so a number outside 0..6 is stored unchanged and
                  // reported later as UNRECOGNIZED by getReason.
                  reason_ = input.readEnum();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 8
                case 16: {
                  count_ = input.readInt32();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 16
                // Unknown tags are kept as unknown fields, so writeTo can emit them again.
                default: {
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (InvalidProtocolBufferException e) {
            // If the parse exception wraps an underlying IOException, that exception is rethrown
            // instead.
            throw e.unwrapIOException();
          } finally {
            // Runs even when parsing fails partway, so a parent builder is told about the fields
            // already read before the failure.
            onChanged();
          } // finally
          return this;
        }
        /**
         * Tracks which fields the builder has set; buildPartial0 copies only the fields whose bits
         * are set.
         */
        private int bitField0_;

        private int reason_ = 0;
        
        public int getReasonValue() {
          return reason_;
        }
        
        /**
         * Accepts any int, including numbers that name no known reason, and marks the field as
         * set.
         */
        public Builder setReasonValue(int value) {
          reason_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        
        public MissReason getReason() {
          @SuppressWarnings("deprecation")
          MissReason result = MissReason.forNumber(reason_);
          return result == null ? MissReason.UNRECOGNIZED : result;
        }
        
        /**
         * Rejects null; passing UNRECOGNIZED makes getNumber throw IllegalArgumentException.
         */
        public Builder setReason(MissReason value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          reason_ = value.getNumber();
          onChanged();
          return this;
        }
        
        /**
         * Clears both the bit and the value, so the next build falls back to the default reason.
         */
        public Builder clearReason() {
          bitField0_ = (bitField0_ & ~0x00000001);
          reason_ = 0;
          onChanged();
          return this;
        }

        private int count_ ;
        
        public int getCount() {
          return count_;
        }
        
        /**
         * Marks the field set even for 0; the copied 0 is the same as the default, and writeTo
         * omits it.
         */
        public Builder setCount(int value) {
          
          count_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        
        public Builder clearCount() {
          bitField0_ = (bitField0_ & ~0x00000002);
          count_ = 0;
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
       * Shared empty entry; newBuilder, toBuilder and mergeFrom compare against it by identity to
       * skip work.
       */
      private static final MissDetail DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new MissDetail();
      }

      public static MissDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Parses into a fresh builder; on any failure it attaches the partly built entry to the
       * thrown InvalidProtocolBufferException so the caller can see what was read, and on success
       * it returns buildPartial without an initialization check.
       */
      private static final Parser<MissDetail>
          PARSER = new AbstractParser<MissDetail>() {
        @Override
        public MissDetail parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            // UninitializedMessageException is converted so that callers only have to catch one
            // exception type.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

      public static Parser<MissDetail> parser() {
        return PARSER;
      }

      @Override
      public Parser<MissDetail> getParserForType() {
        return PARSER;
      }

      @Override
      public MissDetail getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Numbers 1 to 6 are the wire field numbers; writeTo, getSerializedSize and the builder's tag
     * cases use the same numbers.
     */
    public static final int SIZE_IN_BYTES_FIELD_NUMBER = 1;
    private long sizeInBytes_;
    
    public long getSizeInBytes() {
      return sizeInBytes_;
    }

    public static final int SAVE_TIME_IN_MS_FIELD_NUMBER = 2;
    private long saveTimeInMs_;
    
    public long getSaveTimeInMs() {
      return saveTimeInMs_;
    }

    public static final int HITS_FIELD_NUMBER = 3;
    private int hits_;
    
    public int getHits() {
      return hits_;
    }

    public static final int MISSES_FIELD_NUMBER = 4;
    private int misses_;
    
    public int getMisses() {
      return misses_;
    }

    public static final int MISS_DETAILS_FIELD_NUMBER = 5;
    /**
     * Set by the builder to either an unmodifiable list or the field builder's built list; the
     * getters below return it directly without copying.
     */
    private List<ActionCacheStatistics.MissDetail> missDetails_;
    
    public List<ActionCacheStatistics.MissDetail> getMissDetailsList() {
      return missDetails_;
    }
    
    /**
     * Returns the same list, which type-checks because every MissDetail is also a
     * MissDetailOrBuilder.
     */
    public List<? extends ActionCacheStatistics.MissDetailOrBuilder> 
        getMissDetailsOrBuilderList() {
      return missDetails_;
    }
    
    public int getMissDetailsCount() {
      return missDetails_.size();
    }
    
    /**
     * An index outside 0..size-1 throws from List.get.
     */
    public ActionCacheStatistics.MissDetail getMissDetails(int index) {
      return missDetails_.get(index);
    }
    
    public ActionCacheStatistics.MissDetailOrBuilder getMissDetailsOrBuilder(
        int index) {
      return missDetails_.get(index);
    }

    public static final int LOAD_TIME_IN_MS_FIELD_NUMBER = 6;
    private long loadTimeInMs_;
    
    public long getLoadTimeInMs() {
      return loadTimeInMs_;
    }

    /**
     * Same caching as in MissDetail; with no required fields, it stores 1 and returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Scalars equal to zero are omitted; every entry in the list is written as its own
     * length-delimited record under field 5 in list order, even a blank one, followed by field 6
     * and the unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (sizeInBytes_ != 0L) {
        // writeUInt64 writes the long's bits as unsigned, so a negative value takes the full
        // 10-byte varint.
        output.writeUInt64(1, sizeInBytes_);
      }
      if (saveTimeInMs_ != 0L) {
        output.writeUInt64(2, saveTimeInMs_);
      }
      if (hits_ != 0) {
        // A negative int32 is sign-extended and also takes 10 bytes on the wire.
        output.writeInt32(3, hits_);
      }
      if (misses_ != 0) {
        output.writeInt32(4, misses_);
      }
      for (int i = 0; i < missDetails_.size(); i++) {
        output.writeMessage(5, missDetails_.get(i));
      }
      if (loadTimeInMs_ != 0L) {
        output.writeUInt64(6, loadTimeInMs_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Memoized like MissDetail's size: with size 300 and hits 2 only, field 1 costs 1 tag byte
     * plus 2 varint bytes and field 3 costs 1 plus 1, for 5 bytes in total.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (sizeInBytes_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(1, sizeInBytes_);
      }
      if (saveTimeInMs_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(2, saveTimeInMs_);
      }
      if (hits_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(3, hits_);
      }
      if (misses_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(4, misses_);
      }
      // computeMessageSize counts the tag, the length prefix and the entry's own memoized size.
      for (int i = 0; i < missDetails_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, missDetails_.get(i));
      }
      if (loadTimeInMs_ != 0L) {
        size += CodedOutputStream
          .computeUInt64Size(6, loadTimeInMs_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares each scalar, the lists element by element through MissDetail.equals, and the
     * unknown fields; anything of another type goes to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ActionCacheStatistics)) {
        return super.equals(obj);
      }
      ActionCacheStatistics other = (ActionCacheStatistics) obj;

      if (getSizeInBytes()
          != other.getSizeInBytes()) return false;
      if (getSaveTimeInMs()
          != other.getSaveTimeInMs()) return false;
      if (getHits()
          != other.getHits()) return false;
      if (getMisses()
          != other.getMisses()) return false;
      if (!getMissDetailsList()
          .equals(other.getMissDetailsList())) return false;
      if (getLoadTimeInMs()
          != other.getLoadTimeInMs()) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Memoized with 0 as the marker for not yet computed; the list adds to the hash only when it
     * is non-empty, while the scalars always do.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + SIZE_IN_BYTES_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getSizeInBytes());
      hash = (37 * hash) + SAVE_TIME_IN_MS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getSaveTimeInMs());
      hash = (37 * hash) + HITS_FIELD_NUMBER;
      hash = (53 * hash) + getHits();
      hash = (37 * hash) + MISSES_FIELD_NUMBER;
      hash = (53 * hash) + getMisses();
      if (getMissDetailsCount() > 0) {
        hash = (37 * hash) + MISS_DETAILS_FIELD_NUMBER;
        hash = (53 * hash) + getMissDetailsList().hashCode();
      }
      hash = (37 * hash) + LOAD_TIME_IN_MS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getLoadTimeInMs());
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER, with stream variants going through
     * parseWithIOException as in MissDetail.
     */
    public static ActionCacheStatistics parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActionCacheStatistics parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActionCacheStatistics parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActionCacheStatistics parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActionCacheStatistics parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActionCacheStatistics parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActionCacheStatistics parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ActionCacheStatistics parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so several statistics messages can be read in turn from
     * one stream.
     */
    public static ActionCacheStatistics parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ActionCacheStatistics parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ActionCacheStatistics parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ActionCacheStatistics parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a blank Builder by way of the default instance's toBuilder shortcut.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-zero scalars and appends its miss entries to a blank builder.
     */
    public static Builder newBuilder(ActionCacheStatistics prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Same shortcut as MissDetail.toBuilder: the default instance skips the merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited inside a parent builder, so changes here can notify the
     * parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable form of the statistics: bits 0x1, 0x2, 0x4, 0x8 and 0x20 of bitField0_ mark the
     * scalars as set, while 0x10 means that missDetails_ is a mutable ArrayList this builder owns
     * rather than a shared list.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ActionCacheStatisticsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Protos.internal_static_blaze_ActionCacheStatistics_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Protos.internal_static_blaze_ActionCacheStatistics_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ActionCacheStatistics.class, Builder.class);
      }

      
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets every field; the list returns to the shared empty list in plain mode, or the field
       * builder is emptied but kept in field-builder mode.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        sizeInBytes_ = 0L;

        saveTimeInMs_ = 0L;

        hits_ = 0;

        misses_ = 0;

        // Two storage modes exist: with no field builder, missDetails_ holds the elements; once
        // missDetailsBuilder_ exists, it owns them and missDetails_ is null.
        if (missDetailsBuilder_ == null) {
          missDetails_ = Collections.emptyList();
        } else {
          missDetails_ = null;
          missDetailsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        loadTimeInMs_ = 0L;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Protos.internal_static_blaze_ActionCacheStatistics_descriptor;
      }

      @Override
      public ActionCacheStatistics getDefaultInstanceForType() {
        return ActionCacheStatistics.getDefaultInstance();
      }

      @Override
      public ActionCacheStatistics build() {
        ActionCacheStatistics result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The repeated field is handed over first, then the scalars whose bits are set; onBuilt
       * tells the base class that a message was built.
       */
      @Override
      public ActionCacheStatistics buildPartial() {
        ActionCacheStatistics result = new ActionCacheStatistics(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * In plain mode, an owned list is wrapped as unmodifiable and bit 0x10 is cleared, so the
       * next edit copies it first instead of changing the list the new message now shares; a list
       * that is not owned is shared as is.
       */
      private void buildPartialRepeatedFields(ActionCacheStatistics result) {
        if (missDetailsBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0)) {
            missDetails_ = Collections.unmodifiableList(missDetails_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.missDetails_ = missDetails_;
        } else {
          result.missDetails_ = missDetailsBuilder_.build();
        }
      }

      /**
       * Copies the scalars whose bits are set; 0x10 is skipped because it tracks list ownership,
       * which is why the load time uses 0x20.
       */
      private void buildPartial0(ActionCacheStatistics result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.sizeInBytes_ = sizeInBytes_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.saveTimeInMs_ = saveTimeInMs_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.hits_ = hits_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.misses_ = misses_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.loadTimeInMs_ = loadTimeInMs_;
        }
      }

      /**
       * These reflective overrides all delegate to the superclass and only narrow the return type
       * for chaining.
       */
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
       * A statistics message takes the typed merge below; any other message goes to the
       * superclass's reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof ActionCacheStatistics) {
          return mergeFrom((ActionCacheStatistics)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars are overwritten only by other's non-zero values, while miss entries are appended:
       * a builder with 2 entries merged with a message holding 3 ends up with 5, in that order.
       */
      public Builder mergeFrom(ActionCacheStatistics other) {
        if (other == ActionCacheStatistics.getDefaultInstance()) return this;
        if (other.getSizeInBytes() != 0L) {
          setSizeInBytes(other.getSizeInBytes());
        }
        if (other.getSaveTimeInMs() != 0L) {
          setSaveTimeInMs(other.getSaveTimeInMs());
        }
        if (other.getHits() != 0) {
          setHits(other.getHits());
        }
        if (other.getMisses() != 0) {
          setMisses(other.getMisses());
        }
        if (missDetailsBuilder_ == null) {
          if (!other.missDetails_.isEmpty()) {
            // With nothing here yet, other's list is adopted by reference and bit 0x10 is cleared,
            // so any later edit copies it before changing it.
            if (missDetails_.isEmpty()) {
              missDetails_ = other.missDetails_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureMissDetailsIsMutable();
              missDetails_.addAll(other.missDetails_);
            }
            onChanged();
          }
        } else {
          if (!other.missDetails_.isEmpty()) {
            // An empty field builder is disposed and replaced by other's list; it is created again
            // at once only when alwaysUseFieldBuilders is set.
            if (missDetailsBuilder_.isEmpty()) {
              missDetailsBuilder_.dispose();
              missDetailsBuilder_ = null;
              missDetails_ = other.missDetails_;
              bitField0_ = (bitField0_ & ~0x00000010);
              missDetailsBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders
                   ? getMissDetailsFieldBuilder() : null;
            } else {
              // Otherwise other's entries are appended after the existing ones.
              missDetailsBuilder_.addAllMessages(other.missDetails_);
            }
          }
        }
        if (other.getLoadTimeInMs() != 0L) {
          setLoadTimeInMs(other.getLoadTimeInMs());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Tags 8, 16, 24, 32 and 48 are varint fields 1, 2, 3, 4 and 6; 42 is 5 << 3 | 2, a
       * length-delimited entry. A repeated scalar tag overwrites the earlier value, while each tag
       * 42 appends one entry.
       */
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
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                sizeInBytes_ = input.readUInt64();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 16: {
                saveTimeInMs_ = input.readUInt64();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              case 24: {
                hits_ = input.readInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              case 32: {
                misses_ = input.readInt32();
                bitField0_ |= 0x00000008;
                break;
              } // case 32
              case 42: {
                // Reads the length-prefixed bytes as one MissDetail using that class's own parser.
                ActionCacheStatistics.MissDetail m =
                    input.readMessage(
                        ActionCacheStatistics.MissDetail.parser(),
                        extensionRegistry);
                // The entry goes to whichever storage mode is active, making the list owned first
                // in plain mode.
                if (missDetailsBuilder_ == null) {
                  ensureMissDetailsIsMutable();
                  missDetails_.add(m);
                } else {
                  missDetailsBuilder_.addMessage(m);
                }
                break;
              } // case 42
              case 48: {
                loadTimeInMs_ = input.readUInt64();
                bitField0_ |= 0x00000020;
                break;
              } // case 48
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // If the parse exception wraps an underlying IOException, that exception is rethrown
          // instead.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so a parent builder learns of the fields read before the error;
          // those fields stay in this builder.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Set-field and list-ownership mask; the bit layout is described on the class.
       */
      private int bitField0_;

      private long sizeInBytes_ ;
      
      public long getSizeInBytes() {
        return sizeInBytes_;
      }
      
      /**
       * Any long is accepted; a negative value is written as a large unsigned varint and reads
       * back as the same negative long.
       */
      public Builder setSizeInBytes(long value) {
        
        sizeInBytes_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      
      public Builder clearSizeInBytes() {
        bitField0_ = (bitField0_ & ~0x00000001);
        sizeInBytes_ = 0L;
        onChanged();
        return this;
      }

      private long saveTimeInMs_ ;
      
      public long getSaveTimeInMs() {
        return saveTimeInMs_;
      }
      
      public Builder setSaveTimeInMs(long value) {
        
        saveTimeInMs_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      
      public Builder clearSaveTimeInMs() {
        bitField0_ = (bitField0_ & ~0x00000002);
        saveTimeInMs_ = 0L;
        onChanged();
        return this;
      }

      private int hits_ ;
      
      public int getHits() {
        return hits_;
      }
      
      /**
       * Accepts negative counts, which writeTo encodes as 10-byte varints.
       */
      public Builder setHits(int value) {
        
        hits_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      
      public Builder clearHits() {
        bitField0_ = (bitField0_ & ~0x00000004);
        hits_ = 0;
        onChanged();
        return this;
      }

      private int misses_ ;
      
      public int getMisses() {
        return misses_;
      }
      
      public Builder setMisses(int value) {
        
        misses_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      
      public Builder clearMisses() {
        bitField0_ = (bitField0_ & ~0x00000008);
        misses_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list, with bit 0x10 clear because this builder does
       * not own it.
       */
      private List<ActionCacheStatistics.MissDetail> missDetails_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first edit copies the current list into a new ArrayList and sets 0x10,
       * and later edits reuse that copy. Without this, adding to the empty list would throw
       * UnsupportedOperationException, or an edit would reach a list shared with a built or merged
       * message.
       */
      private void ensureMissDetailsIsMutable() {
        if (!((bitField0_ & 0x00000010) != 0)) {
          missDetails_ = new ArrayList<ActionCacheStatistics.MissDetail>(missDetails_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * Created only on demand by getMissDetailsFieldBuilder; until then it stays null and the
       * plain list is used.
       */
      private RepeatedFieldBuilderV3<
          ActionCacheStatistics.MissDetail, ActionCacheStatistics.MissDetail.Builder, ActionCacheStatistics.MissDetailOrBuilder> missDetailsBuilder_;

      
      /**
       * In plain mode callers get a read-only view and cannot add through it; in field-builder
       * mode the list comes from the field builder.
       */
      public List<ActionCacheStatistics.MissDetail> getMissDetailsList() {
        if (missDetailsBuilder_ == null) {
          return Collections.unmodifiableList(missDetails_);
        } else {
          return missDetailsBuilder_.getMessageList();
        }
      }
      
      public int getMissDetailsCount() {
        if (missDetailsBuilder_ == null) {
          return missDetails_.size();
        } else {
          return missDetailsBuilder_.getCount();
        }
      }
      
      public ActionCacheStatistics.MissDetail getMissDetails(int index) {
        if (missDetailsBuilder_ == null) {
          return missDetails_.get(index);
        } else {
          return missDetailsBuilder_.getMessage(index);
        }
      }
      
      /**
       * In plain mode a null value throws NullPointerException before any copy, and an index
       * outside the list throws from List.set.
       */
      public Builder setMissDetails(
          int index, ActionCacheStatistics.MissDetail value) {
        if (missDetailsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMissDetailsIsMutable();
          missDetails_.set(index, value);
          onChanged();
        } else {
          missDetailsBuilder_.setMessage(index, value);
        }
        return this;
      }
      
      /**
       * The value is built at once, so later changes to builderForValue do not reach the stored
       * entry.
       */
      public Builder setMissDetails(
          int index, ActionCacheStatistics.MissDetail.Builder builderForValue) {
        if (missDetailsBuilder_ == null) {
          ensureMissDetailsIsMutable();
          missDetails_.set(index, builderForValue.build());
          onChanged();
        } else {
          missDetailsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      
      /**
       * Appends at the end in plain mode after the null check; in field-builder mode the field
       * builder takes the entry.
       */
      public Builder addMissDetails(ActionCacheStatistics.MissDetail value) {
        if (missDetailsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMissDetailsIsMutable();
          missDetails_.add(value);
          onChanged();
        } else {
          missDetailsBuilder_.addMessage(value);
        }
        return this;
      }
      
      /**
       * Inserts at index, shifting the later entries one place to the right.
       */
      public Builder addMissDetails(
          int index, ActionCacheStatistics.MissDetail value) {
        if (missDetailsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMissDetailsIsMutable();
          missDetails_.add(index, value);
          onChanged();
        } else {
          missDetailsBuilder_.addMessage(index, value);
        }
        return this;
      }
      
      /**
       * Builds the given builder immediately and appends the result.
       */
      public Builder addMissDetails(
          ActionCacheStatistics.MissDetail.Builder builderForValue) {
        if (missDetailsBuilder_ == null) {
          ensureMissDetailsIsMutable();
          missDetails_.add(builderForValue.build());
          onChanged();
        } else {
          missDetailsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      
      public Builder addMissDetails(
          int index, ActionCacheStatistics.MissDetail.Builder builderForValue) {
        if (missDetailsBuilder_ == null) {
          ensureMissDetailsIsMutable();
          missDetails_.add(index, builderForValue.build());
          onChanged();
        } else {
          missDetailsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      
      /**
       * Appends the given entries in iteration order after making the list owned.
       */
      public Builder addAllMissDetails(
          Iterable<? extends ActionCacheStatistics.MissDetail> values) {
        if (missDetailsBuilder_ == null) {
          ensureMissDetailsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, missDetails_);
          onChanged();
        } else {
          missDetailsBuilder_.addAllMessages(values);
        }
        return this;
      }
      
      /**
       * Plain mode goes back to the shared empty list and clears ownership; field-builder mode
       * empties the field builder.
       */
      public Builder clearMissDetails() {
        if (missDetailsBuilder_ == null) {
          missDetails_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          missDetailsBuilder_.clear();
        }
        return this;
      }
      
      /**
       * Removes the entry at index, shifting later entries left; an index outside the list throws.
       */
      public Builder removeMissDetails(int index) {
        if (missDetailsBuilder_ == null) {
          ensureMissDetailsIsMutable();
          missDetails_.remove(index);
          onChanged();
        } else {
          missDetailsBuilder_.remove(index);
        }
        return this;
      }
      
      /**
       * Switches to field-builder mode, so edits made through the returned nested builder show up
       * in the next build.
       */
      public ActionCacheStatistics.MissDetail.Builder getMissDetailsBuilder(
          int index) {
        return getMissDetailsFieldBuilder().getBuilder(index);
      }
      
      /**
       * Plain mode returns the stored entry; field-builder mode may return a live nested builder.
       */
      public ActionCacheStatistics.MissDetailOrBuilder getMissDetailsOrBuilder(
          int index) {
        if (missDetailsBuilder_ == null) {
          return missDetails_.get(index);  } else {
          return missDetailsBuilder_.getMessageOrBuilder(index);
        }
      }
      
      public List<? extends ActionCacheStatistics.MissDetailOrBuilder> 
           getMissDetailsOrBuilderList() {
        if (missDetailsBuilder_ != null) {
          return missDetailsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(missDetails_);
        }
      }
      
      /**
       * Appends a blank entry and returns its builder; fields set on it are included at the next
       * build.
       */
      public ActionCacheStatistics.MissDetail.Builder addMissDetailsBuilder() {
        return getMissDetailsFieldBuilder().addBuilder(
            ActionCacheStatistics.MissDetail.getDefaultInstance());
      }
      
      /**
       * Inserts a blank entry at index and returns its builder.
       */
      public ActionCacheStatistics.MissDetail.Builder addMissDetailsBuilder(
          int index) {
        return getMissDetailsFieldBuilder().addBuilder(
            index, ActionCacheStatistics.MissDetail.getDefaultInstance());
      }
      
      public List<ActionCacheStatistics.MissDetail.Builder> 
           getMissDetailsBuilderList() {
        return getMissDetailsFieldBuilder().getBuilderList();
      }
      /**
       * On first call it passes the current list and its ownership bit to a new field builder,
       * then nulls missDetails_ so every later list access goes through the field builder.
       */
      private RepeatedFieldBuilderV3<
          ActionCacheStatistics.MissDetail, ActionCacheStatistics.MissDetail.Builder, ActionCacheStatistics.MissDetailOrBuilder> 
          getMissDetailsFieldBuilder() {
        if (missDetailsBuilder_ == null) {
          missDetailsBuilder_ = new RepeatedFieldBuilderV3<
              ActionCacheStatistics.MissDetail, ActionCacheStatistics.MissDetail.Builder, ActionCacheStatistics.MissDetailOrBuilder>(
                  missDetails_,
                  ((bitField0_ & 0x00000010) != 0),
                  getParentForChildren(),
                  isClean());
          missDetails_ = null;
        }
        return missDetailsBuilder_;
      }

      private long loadTimeInMs_ ;
      
      public long getLoadTimeInMs() {
        return loadTimeInMs_;
      }
      
      /**
       * Uses bit 0x20 because 0x10 is taken by list ownership.
       */
      public Builder setLoadTimeInMs(long value) {
        
        loadTimeInMs_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      
      public Builder clearLoadTimeInMs() {
        bitField0_ = (bitField0_ & ~0x00000020);
        loadTimeInMs_ = 0L;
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
     * Shared empty message; the builder factories and the typed merge compare against it by
     * identity to skip work.
     */
    private static final ActionCacheStatistics DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ActionCacheStatistics();
    }

    public static ActionCacheStatistics getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Same parsing flow as MissDetail's parser: a fresh builder, a partial message attached to any
     * failure, and buildPartial on success.
     */
    private static final Parser<ActionCacheStatistics>
        PARSER = new AbstractParser<ActionCacheStatistics>() {
      @Override
      public ActionCacheStatistics parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<ActionCacheStatistics> parser() {
      return PARSER;
    }

    @Override
    public Parser<ActionCacheStatistics> getParserForType() {
      return PARSER;
    }

    @Override
    public ActionCacheStatistics getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static initializer below; the getDescriptor and
   * internalGetFieldAccessorTable methods of the nested classes read these fields.
   */
  private static final Descriptors.Descriptor
    internal_static_blaze_ActionCacheStatistics_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_blaze_ActionCacheStatistics_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_blaze_ActionCacheStatistics_MissDetail_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but it is assigned only once in the static block.
   */
  private static  Descriptors.FileDescriptor descriptor;
  static {
    // A serialized file descriptor split across string literals; it must stay byte for byte as is,
    // because the index lookups and accessor name lists below depend on its layout.
    String[] descriptorData = {
      
"\n6third_party/bazel/src/main/protobuf/acti" +
"on_cache.proto\022\005blaze\"\310\003\n\025ActionCacheStat" +
"istics\022\025\n\rsize_in_bytes\030\001 \001(\004\022\027\n\017save_ti" +
"me_in_ms\030\002 \001(\004\022\014\n\004hits\030\003 \001(\005\022\016\n\006misses\030\004" +
" \001(\005\022=\n\014miss_details\030\005 \003(\0132\'.blaze.Actio" +
"nCacheStatistics.MissDetail\022\027\n\017load_time" +
"_in_ms\030\006 \001(\004\032T\n\nMissDetail\0227\n\006reason\030\001 " +
"\001(\0162\'.blaze.ActionCacheStatistics.MissRe" +
"ason\022\r\n\005count\030\002 \001(\005\"\262\001\n\nMissReason\022\030\n\024DI" +
"FFERENT_ACTION_KEY\020\000\022\022\n\016DIFFERENT_DEPS\020\001" +
"\022\031\n\025DIFFERENT_ENVIRONMENT\020\002\022\023\n\017DIFFEREN" +
"T_FILES\020\003\022\031\n\025CORRUPTED_CACHE_ENTRY\020\004\022\016\n" +
"\nNOT_CACHED\020\005\022\033\n\027UNCONDITIONAL_EXECUTION" +
"\020\006B5\n+com.google.devtools.build.lib.acti" +
"ons.cacheB\006Protosb\006proto3"
    };
    // Parses the embedded descriptor; the empty array means it is built with no dependency
    // descriptors.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // The statistics message is message type 0; the MissReason enum's getDescriptor also reaches
    // it through this field.
    internal_static_blaze_ActionCacheStatistics_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are in field-number order and must match the Java accessor names, since reflection
    // finds the accessors by prefixing them with words such as get and set.
    internal_static_blaze_ActionCacheStatistics_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_blaze_ActionCacheStatistics_descriptor,
        new String[] { "SizeInBytes", "SaveTimeInMs", "Hits", "Misses", "MissDetails", "LoadTimeInMs", });
    // MissDetail is the first type nested in the statistics message.
    internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor =
      internal_static_blaze_ActionCacheStatistics_descriptor.getNestedTypes().get(0);
    // Accessor names for MissDetail's two fields, reason and count, in field-number order.
    internal_static_blaze_ActionCacheStatistics_MissDetail_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor,
        new String[] { "Reason", "Count", });
  }

}
