/*
 * Defines the ActionCacheStatistics protocol buffer message and its nested MissDetail message,
 * with their builders, parsers and wire encoding. ActionCacheStatistics holds cache size, load,
 * save and semaphore-wait times, hit and miss counts, and a list of details; each MissDetail pairs
 * a MissReason number with a count. Messages are immutable: a Builder collects values and flags
 * set scalars in a bit mask, and buildPartial copies only flagged fields into a new message. Each
 * static PARSER decodes bytes by feeding a fresh builder's stream mergeFrom. The outer static
 * block builds the descriptors and accessor tables that every getDescriptor call reads.
 */
package com.google.devtools.build.lib.actions.cache;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Static utility methods pertaining to {@code action_cache.proto}. */
public final class Protos extends GeneratedFile {
  /**
   * Private so the class is never instantiated; it only holds static descriptor state and the
   * nested message types.
   */
  private Protos() {}

  /**
   * The file declares no extensions, so this registers nothing and leaves the registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // The cast only selects the lite overload above, which avoids recursing into this method, so
    // both overloads do the same nothing.
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Read-side contract shared by the immutable message and its Builder, so code can read fields
   * from either one without building first. The uint64 getters return a Java long, so a wire value
   * above Long.MAX_VALUE comes back negative.
   */
  public interface ActionCacheStatisticsOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>uint64 size_in_bytes = 1;</code>
     * @return The sizeInBytes.
     */
    long getSizeInBytes();

    /**
     * <code>uint64 save_time_in_ms = 2;</code>
     * @return The saveTimeInMs.
     */
    long getSaveTimeInMs();

    /**
     * <code>int32 hits = 3;</code>
     * @return The hits.
     */
    int getHits();

    /**
     * <code>int32 misses = 4;</code>
     * @return The misses.
     */
    int getMisses();

    /**
     * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
     */
    List<ActionCacheStatistics.MissDetail> getMissDetailsList();

    /**
     * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
     */
    ActionCacheStatistics.MissDetail getMissDetails(int index);

    /**
     * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
     */
    int getMissDetailsCount();

    /**
     * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
     */
    List<? extends ActionCacheStatistics.MissDetailOrBuilder>
        getMissDetailsOrBuilderList();

    /**
     * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
     */
    ActionCacheStatistics.MissDetailOrBuilder getMissDetailsOrBuilder(
        int index);

    /**
     * <code>uint64 load_time_in_ms = 6;</code>
     * @return The loadTimeInMs.
     */
    long getLoadTimeInMs();

    /**
     * <code>uint64 cache_check_semaphore_wait_time_in_ms = 7;</code>
     * @return The cacheCheckSemaphoreWaitTimeInMs.
     */
    long getCacheCheckSemaphoreWaitTimeInMs();
  }

  /**
   * Protobuf type {@code blaze.ActionCacheStatistics}
   */
  public  static final class ActionCacheStatistics extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:blaze.ActionCacheStatistics)
      ActionCacheStatisticsOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ActionCacheStatistics.newBuilder() to construct.
    private ActionCacheStatistics(GeneratedMessage.Builder<?> builder) {
      // The builder's values are not read here; Builder.buildPartial assigns each field after the
      // superclass has taken the builder's unknown fields.
      super(builder);
    }

    /**
     * Used only to create the default instance: every scalar keeps its zero initializer and the
     * list starts as the shared immutable empty list, so the list getters never need a null check.
     */
    private ActionCacheStatistics() {
      missDetails_ = Collections.emptyList();
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      // The descriptor is resolved once in Protos' static block as the file's first message type,
      // so this is a plain field read.
      return Protos.internal_static_blaze_ActionCacheStatistics_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // On the first call ensureFieldAccessorsInitialized binds the accessor names from Protos'
      // static block to methods on this class and its Builder; later calls return the already
      // bound table.
      return Protos.internal_static_blaze_ActionCacheStatistics_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ActionCacheStatistics.class, ActionCacheStatistics.Builder.class);
    }

    /**
     * Protobuf enum {@code blaze.ActionCacheStatistics.MissReason}
     */
    public  enum MissReason
        implements com.google.protobuf.ProtocolMessageEnum {
      /**
       * <pre>
       * The action was cached, but the key was different.
       * </pre>
       *
       * <code>DIFFERENT_ACTION_KEY = 0;</code>
       */
      DIFFERENT_ACTION_KEY(0),
      /**
       * <pre>
       * The action was cached, but the list of dependencies was different.
       * </pre>
       *
       * <code>DIFFERENT_DEPS = 1;</code>
       */
      DIFFERENT_DEPS(1),
      /**
       * <pre>
       * The action was cached, but the environment was different.
       * </pre>
       *
       * <code>DIFFERENT_ENVIRONMENT = 2;</code>
       */
      DIFFERENT_ENVIRONMENT(2),
      /**
       * <pre>
       * The action was cached, but one of its input files was different.
       * </pre>
       *
       * <code>DIFFERENT_FILES = 3;</code>
       */
      DIFFERENT_FILES(3),
      /**
       * <pre>
       * The action was cached, but it could not be loaded due to some error.
       * </pre>
       *
       * <code>CORRUPTED_CACHE_ENTRY = 4;</code>
       */
      CORRUPTED_CACHE_ENTRY(4),
      /**
       * <pre>
       * The action was not in the cache.
       * </pre>
       *
       * <code>NOT_CACHED = 5;</code>
       */
      NOT_CACHED(5),
      /**
       * <pre>
       * The action is unconditionally executed.
       * </pre>
       *
       * <code>UNCONDITIONAL_EXECUTION = 6;</code>
       */
      UNCONDITIONAL_EXECUTION(6),
      /**
       * <pre>
       * The action was cached, but the digest was different.
       * </pre>
       *
       * <code>DIGEST_MISMATCH = 7;</code>
       */
      DIGEST_MISMATCH(7),
      /**
       * Stands for any wire number outside 0 to 7; its -1 is not a real wire value, so getNumber
       * and getValueDescriptor both throw for it rather than return something misleading.
       */
      UNRECOGNIZED(-1);

      /**
       * <pre>
       * The action was cached, but the key was different.
       * </pre>
       *
       * <code>DIFFERENT_ACTION_KEY = 0;</code>
       */
      public static final int DIFFERENT_ACTION_KEY_VALUE = 0;
      /**
       * <pre>
       * The action was cached, but the list of dependencies was different.
       * </pre>
       *
       * <code>DIFFERENT_DEPS = 1;</code>
       */
      public static final int DIFFERENT_DEPS_VALUE = 1;
      /**
       * <pre>
       * The action was cached, but the environment was different.
       * </pre>
       *
       * <code>DIFFERENT_ENVIRONMENT = 2;</code>
       */
      public static final int DIFFERENT_ENVIRONMENT_VALUE = 2;
      /**
       * <pre>
       * The action was cached, but one of its input files was different.
       * </pre>
       *
       * <code>DIFFERENT_FILES = 3;</code>
       */
      public static final int DIFFERENT_FILES_VALUE = 3;
      /**
       * <pre>
       * The action was cached, but it could not be loaded due to some error.
       * </pre>
       *
       * <code>CORRUPTED_CACHE_ENTRY = 4;</code>
       */
      public static final int CORRUPTED_CACHE_ENTRY_VALUE = 4;
      /**
       * <pre>
       * The action was not in the cache.
       * </pre>
       *
       * <code>NOT_CACHED = 5;</code>
       */
      public static final int NOT_CACHED_VALUE = 5;
      /**
       * <pre>
       * The action is unconditionally executed.
       * </pre>
       *
       * <code>UNCONDITIONAL_EXECUTION = 6;</code>
       */
      public static final int UNCONDITIONAL_EXECUTION_VALUE = 6;
      /**
       * <pre>
       * The action was cached, but the digest was different.
       * </pre>
       *
       * <code>DIGEST_MISMATCH = 7;</code>
       */
      public static final int DIGEST_MISMATCH_VALUE = 7;


      @Override
      public final int getNumber() {
        // UNRECOGNIZED has no number of its own to report, so asking for one throws; every other
        // constant returns its wire number, for example DIFFERENT_FILES returns 3.
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static MissReason valueOf(int value) {
        // Same lookup as forNumber, so an undefined number also gives null here.
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static MissReason forNumber(int value) {
        // Maps a wire number to its constant; any number outside 0 to 7, negatives included, gives
        // null rather than UNRECOGNIZED, so callers such as getReason substitute UNRECOGNIZED
        // themselves. For example forNumber(5) returns NOT_CACHED and forNumber(9) returns null.
        switch (value) {
          case 0: return DIFFERENT_ACTION_KEY;
          case 1: return DIFFERENT_DEPS;
          case 2: return DIFFERENT_ENVIRONMENT;
          case 3: return DIFFERENT_FILES;
          case 4: return CORRUPTED_CACHE_ENTRY;
          case 5: return NOT_CACHED;
          case 6: return UNCONDITIONAL_EXECUTION;
          case 7: return DIGEST_MISMATCH;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<MissReason>
          internalGetValueMap() {
        // Returns the number-to-constant map the protobuf runtime uses for this enum; it is backed
        // by forNumber, so unknown numbers map to null.
        return internalValueMap;
      }
      static {
        // Checks at class initialization that the protobuf runtime library is compatible with the
        // numbers passed here; an incompatible runtime makes initialization throw instead of
        // failing later in a less obvious way.
        RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 33,
          /* patch= */ 4,
          /* suffix= */ "",
          "MissReason");
      }
      /**
       * Anonymous map that only forwards to forNumber, so it shares that method's null result for
       * numbers the enum does not define.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          MissReason> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<MissReason>() {
              @Override
              public MissReason findValueByNumber(int number) {
                return MissReason.forNumber(number);
              }
            };

      @Override
      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // UNRECOGNIZED has no entry among the enum descriptor's values, so there is no value
        // descriptor to hand back.
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        // Relies on the constants being declared in the same order as the descriptor's values, so
        // ordinal() indexes the list directly; DIGEST_MISMATCH has ordinal 7 and picks the eighth
        // value.
        return getDescriptor().getValues().get(ordinal());
      }
      @Override
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        // The enum is the first enum type nested in ActionCacheStatistics' descriptor, so index 0
        // finds it; reordering enums in the descriptor would change this lookup.
        return ActionCacheStatistics.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached once so valueOf(descriptor) indexes an array instead of calling values(), which
       * would copy the array on every call; its last slot holds UNRECOGNIZED.
       */
      private static final MissReason[] VALUES = values();

      public static MissReason valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        // A descriptor from another enum type would carry an index into unrelated values, so it is
        // refused with IllegalArgumentException.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // A descriptor index of -1 is treated as a number this enum does not define and maps to
        // UNRECOGNIZED instead of indexing the array with -1.
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
      }

      /**
       * Wire number of this constant, fixed at construction; -1 for UNRECOGNIZED.
       */
      private final int value;

      private MissReason(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:blaze.ActionCacheStatistics.MissReason)
    }

    /**
     * Read-side contract for MissDetail shared by the message and its Builder. getReasonValue
     * returns the stored number as is, while getReason maps it through forNumber, so a number this
     * code does not define reads as UNRECOGNIZED in one and as its raw value in the other.
     */
    public interface MissDetailOrBuilder extends
        // @@protoc_insertion_point(interface_extends:blaze.ActionCacheStatistics.MissDetail)
        MessageOrBuilder {

      /**
       * <code>.blaze.ActionCacheStatistics.MissReason reason = 1;</code>
       * @return The enum numeric value on the wire for reason.
       */
      int getReasonValue();

      /**
       * <code>.blaze.ActionCacheStatistics.MissReason reason = 1;</code>
       * @return The reason.
       */
      MissReason getReason();

      /**
       * <code>int32 count = 2;</code>
       * @return The count.
       */
      int getCount();
    }
    /**
     * Protobuf type {@code blaze.ActionCacheStatistics.MissDetail}
     */
    public  static final class MissDetail extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:blaze.ActionCacheStatistics.MissDetail)
        MissDetailOrBuilder {
    private static final long serialVersionUID = 0L;
      // Use MissDetail.newBuilder() to construct.
      private MissDetail(GeneratedMessage.Builder<?> builder) {
        // Field values are not taken from the builder here; Builder.buildPartial0 assigns them
        // after construction.
        super(builder);
      }

      private MissDetail() {
        // Used for the default instance; 0 is the number of DIFFERENT_ACTION_KEY, which is also
        // the value written as absent on the wire.
        reason_ = 0;
      }

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        // Resolved in Protos' static block as the first nested type of ActionCacheStatistics.
        return Protos.internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the Reason and Count accessor names from the static block to this class and its
        // Builder on first use.
        return Protos.internal_static_blaze_ActionCacheStatistics_MissDetail_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MissDetail.class, Builder.class);
      }

      public static final int REASON_FIELD_NUMBER = 1;
      /**
       * Holds the raw wire number rather than a MissReason, so a number this code does not define
       * survives parsing, equality and reserialization unchanged.
       */
      private int reason_ = 0;
      /**
       * <code>.blaze.ActionCacheStatistics.MissReason reason = 1;</code>
       * @return The enum numeric value on the wire for reason.
       */
      @Override public int getReasonValue() {
        return reason_;
      }
      /**
       * <code>.blaze.ActionCacheStatistics.MissReason reason = 1;</code>
       * @return The reason.
       */
      @Override public MissReason getReason() {
        MissReason result = MissReason.forNumber(reason_);
        // For example a stored 7 gives DIGEST_MISMATCH, while a stored 12 gives UNRECOGNIZED even
        // though getReasonValue still returns 12.
        return result == null ? MissReason.UNRECOGNIZED : result;
      }

      public static final int COUNT_FIELD_NUMBER = 2;
      private int count_ = 0;
      /**
       * <code>int32 count = 2;</code>
       * @return The count.
       */
      @Override
      public int getCount() {
        return count_;
      }

      @java.lang.Override
      @Deprecated
      public final boolean isInitialized() {
        // No field of this message is required, so every instance counts as initialized and build
        // never throws for missing fields.
        return true;
      }

      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        // Fields equal to their zero default are left out, so a detail with reason
        // DIFFERENT_ACTION_KEY and count 0 writes no bytes of its own, and parsing that empty body
        // gives back the same defaults.
        if (reason_ != MissReason.DIFFERENT_ACTION_KEY.getNumber()) {
          output.writeEnum(1, reason_);
        }
        if (count_ != 0) {
          output.writeInt32(2, count_);
        }
        // Unknown fields kept from an earlier parse are written after the known fields, so data
        // from a newer schema passes through.
        getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // memoizedSize starts at -1; the message is immutable, so the size computed once stays
        // valid and is returned directly on later calls.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // For example reason DIFFERENT_FILES (3) and count 2 give computeEnumSize(1, 3) = 2 bytes
        // (one tag byte and one value byte) plus computeInt32Size(2, 2) = 2, so 4 bytes before
        // unknown fields.
        if (reason_ != MissReason.DIFFERENT_ACTION_KEY.getNumber()) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(1, reason_);
        }
        if (count_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(2, count_);
        }
        size += getUnknownFields().getSerializedSize();
        // Cached here for the check at the top; writeTo of the enclosing message asks each element
        // for its size again when writing the length prefix.
        memoizedSize = size;
        return size;
      }

      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        // An argument of another type falls through to the superclass comparison rather than
        // returning false at once.
        if (!(obj instanceof MissDetail)) {
          return super.equals(obj);
        }
        MissDetail other = (MissDetail) obj;

        // Compares raw wire numbers, so two details holding different undefined numbers are
        // unequal even though both report UNRECOGNIZED from getReason.
        if (reason_ != other.reason_) return false;
        if (getCount()
            != other.getCount()) return false;
        // Unknown fields take part in equality, so a message parsed from bytes with extra fields
        // differs from one built with the same known values.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      @Override
      public int hashCode() {
        // A stored 0 means not yet computed; a hash that happens to come out as 0 is simply
        // recomputed on each call, with the same result.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Mixes the descriptor's hash, then each field number followed by its value, then the
        // unknown fields; mixing in the field number keeps equal values in different fields from
        // adding the same amount.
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

      public static MissDetail parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Every byte-based overload hands the data to PARSER, which throws
        // InvalidProtocolBufferException for malformed input.
        return PARSER.parseFrom(data);
      }
      public static MissDetail parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static MissDetail parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static MissDetail parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static MissDetail parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static MissDetail parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static MissDetail parseFrom(InputStream input)
          throws IOException {
        // The stream overloads go through parseWithIOException, so a failure of the stream itself
        // reaches the caller as its original IOException rather than wrapped.
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
      }
      public static MissDetail parseFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      public static MissDetail parseDelimitedFrom(InputStream input)
          throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow each other on one stream; at end of stream it returns null rather than a message.
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input);
      }
      public static MissDetail parseDelimitedFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static MissDetail parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
      }
      public static MissDetail parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        // The default instance takes the empty-builder branch of toBuilder, so nothing is merged.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(MissDetail prototype) {
        // Only the prototype's nonzero fields and unknown fields reach the builder, since
        // mergeFrom skips zero values, which already match the fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare Builder; any other instance
        // is merged into a new one.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        // The parent is notified through onChanged whenever this nested builder is edited, so the
        // enclosing builder knows it has changes.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code blaze.ActionCacheStatistics.MissDetail}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:blaze.ActionCacheStatistics.MissDetail)
          MissDetailOrBuilder {
        /**
         * Bit 0x1 marks reason as set and bit 0x2 marks count; buildPartial0 copies only flagged
         * fields, and clear and the clear methods drop the bits again.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor getDescriptor() {
          return Protos.internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
          return Protos.internal_static_blaze_ActionCacheStatistics_MissDetail_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  MissDetail.class, Builder.class);
        }

        // Construct using Protos.ActionCacheStatistics.MissDetail.newBuilder()
        private Builder() {

        }

        private Builder(BuilderParent parent) {
          super(parent);

        }
        @Override
        public Builder clear() {
          // super.clear resets the unknown fields; the mask and both values are reset here, so a
          // later buildPartial equals the default instance.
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

        @Override
        public MissDetail build() {
          MissDetail result = buildPartial();
          // isInitialized always returns true for this message, so build gives the same result as
          // buildPartial.
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public MissDetail buildPartial() {
          MissDetail result = new MissDetail(this);
          // With no bit set the new message keeps the zero values its fields start with, so the
          // copy is skipped entirely.
          if (bitField0_ != 0) { buildPartial0(result); }
          onBuilt();
          return result;
        }

        private void buildPartial0(MissDetail result) {
          // Read once into a local so both checks see the same mask value.
          int from_bitField0_ = bitField0_;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.reason_ = reason_;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.count_ = count_;
          }
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof MissDetail) {
            // A MissDetail takes the typed path below; any other Message goes to the superclass,
            // which merges through descriptors.
            return mergeFrom((MissDetail)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(MissDetail other) {
          // Merging the default instance cannot change anything, so it returns at once.
          if (other == MissDetail.getDefaultInstance()) return this;
          // Scalars have no presence, so a zero in other cannot be told from an unset value and
          // never overwrites what this builder holds; merging count 0 into a builder holding 5
          // leaves 5.
          if (other.reason_ != 0) {
            setReasonValue(other.getReasonValue());
          }
          if (other.getCount() != 0) {
            setCount(other.getCount());
          }
          // Unknown fields from other are added to this builder's, not substituted for them.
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
            throws IOException {
          // A null registry is refused before any byte is read.
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of the input or of the enclosing length-limited
              // message, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); the number is stored
                // without checking it against MissReason, and a repeated occurrence replaces the
                // earlier value.
                case 8: {
                  reason_ = input.readEnum();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 8
                // Tag 16 is field 2 with varint wire type (2 << 3 | 0).
                case 16: {
                  count_ = input.readInt32();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 16
                default: {
                  // Any other tag is kept as an unknown field; parseUnknownField returns false
                  // only for an end-group tag, which also ends this message.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // If the exception wraps an IOException from the stream, that IOException is rethrown
            // so the caller sees the original failure.
            throw e.unwrapIOException();
          } finally {
            // Runs even when parsing fails, so a parent builder is told about the fields already
            // read before the error.
            onChanged();
          } // finally
          return this;
        }

        private int reason_ = 0;
        /**
         * <code>.blaze.ActionCacheStatistics.MissReason reason = 1;</code>
         * @return The enum numeric value on the wire for reason.
         */
        @Override public int getReasonValue() {
          return reason_;
        }
        /**
         * <code>.blaze.ActionCacheStatistics.MissReason reason = 1;</code>
         * @param value The enum numeric value on the wire for reason to set.
         * @return This builder for chaining.
         */
        public Builder setReasonValue(int value) {
          // Accepts any number, including ones MissReason does not define, so raw values can be
          // set and later written back as they are.
          reason_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>.blaze.ActionCacheStatistics.MissReason reason = 1;</code>
         * @return The reason.
         */
        @Override
        public MissReason getReason() {
          MissReason result = MissReason.forNumber(reason_);
          return result == null ? MissReason.UNRECOGNIZED : result;
        }
        /**
         * <code>.blaze.ActionCacheStatistics.MissReason reason = 1;</code>
         * @param value The reason to set.
         * @return This builder for chaining.
         */
        public Builder setReason(MissReason value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          // getNumber throws IllegalArgumentException for UNRECOGNIZED, so only defined constants
          // are stored through this setter; raw numbers go through setReasonValue.
          reason_ = value.getNumber();
          onChanged();
          return this;
        }
        /**
         * <code>.blaze.ActionCacheStatistics.MissReason reason = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearReason() {
          // With the bit cleared buildPartial0 skips reason, so the built message keeps its own
          // default of 0.
          bitField0_ = (bitField0_ & ~0x00000001);
          reason_ = 0;
          onChanged();
          return this;
        }

        private int count_ ;
        /**
         * <code>int32 count = 2;</code>
         * @return The count.
         */
        @Override
        public int getCount() {
          return count_;
        }
        /**
         * <code>int32 count = 2;</code>
         * @param value The count to set.
         * @return This builder for chaining.
         */
        public Builder setCount(int value) {

          // Accepts any int; a negative count is stored as is and takes ten bytes as a varint on
          // the wire.
          count_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        /**
         * <code>int32 count = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearCount() {
          // Clearing the bit and the value gives the same result as never setting count.
          bitField0_ = (bitField0_ & ~0x00000002);
          count_ = 0;
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:blaze.ActionCacheStatistics.MissDetail)
      }

      // @@protoc_insertion_point(class_scope:blaze.ActionCacheStatistics.MissDetail)
      private static final MissDetail DEFAULT_INSTANCE;
      static {
        // Runs the same runtime compatibility check before the default instance below is created.
        RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 33,
          /* patch= */ 4,
          /* suffix= */ "",
          "MissDetail");
        // Shared all-default detail returned by getDefaultInstance and used as the starting point
        // of newBuilder; its identity is what mergeFrom and toBuilder compare against.
        DEFAULT_INSTANCE = new MissDetail();
      }

      public static MissDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static final com.google.protobuf.Parser<MissDetail>
          PARSER = new com.google.protobuf.AbstractParser<MissDetail>() {
        @Override
        public MissDetail parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          // Each parse uses a fresh builder, so parses running in parallel share no state.
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches what was read so far, so callers can inspect the partial message from the
            // exception.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (com.google.protobuf.UninitializedMessageException e) {
            // Converted so callers only have to handle InvalidProtocolBufferException, still
            // carrying the partial message.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            // Any other IOException from the stream is wrapped the same way.
            throw new com.google.protobuf.InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          // buildPartial is used here because the Parser's parseFrom methods run their own
          // initialization check on the result.
          return builder.buildPartial();
        }
      };

      public static com.google.protobuf.Parser<MissDetail> parser() {
        // Same PARSER instance used by all parseFrom overloads and by readMessage in the enclosing
        // message's builder.
        return PARSER;
      }

      @Override
      public com.google.protobuf.Parser<MissDetail> getParserForType() {
        return PARSER;
      }

      @Override
      public MissDetail getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    public static final int SIZE_IN_BYTES_FIELD_NUMBER = 1;
    /**
     * Java has no unsigned 64-bit type, so a uint64 is kept in a long; values above Long.MAX_VALUE
     * read back negative, and Long.toUnsignedString prints them correctly.
     */
    private long sizeInBytes_ = 0L;
    /**
     * <pre>
     * Size of the action cache in bytes.
     * </pre>
     *
     * <code>uint64 size_in_bytes = 1;</code>
     * @return The sizeInBytes.
     */
    @Override
    public long getSizeInBytes() {
      return sizeInBytes_;
    }

    public static final int SAVE_TIME_IN_MS_FIELD_NUMBER = 2;
    private long saveTimeInMs_ = 0L;
    /**
     * <pre>
     * Time spent in saving the action cache.
     * </pre>
     *
     * <code>uint64 save_time_in_ms = 2;</code>
     * @return The saveTimeInMs.
     */
    @Override
    public long getSaveTimeInMs() {
      return saveTimeInMs_;
    }

    public static final int HITS_FIELD_NUMBER = 3;
    /**
     * Counts are signed int32, so a negative value is carried through and encoded as a ten-byte
     * varint.
     */
    private int hits_ = 0;
    /**
     * <pre>
     * Action cache hits.
     * </pre>
     *
     * <code>int32 hits = 3;</code>
     * @return The hits.
     */
    @Override
    public int getHits() {
      return hits_;
    }

    public static final int MISSES_FIELD_NUMBER = 4;
    private int misses_ = 0;
    /**
     * <pre>
     * Action cache misses.
     * </pre>
     *
     * <code>int32 misses = 4;</code>
     * @return The misses.
     */
    @Override
    public int getMisses() {
      return misses_;
    }

    public static final int MISS_DETAILS_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private List<MissDetail> missDetails_;
    /**
     * <pre>
     * Details of the cache misses (if any).
     * </pre>
     *
     * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
     */
    @Override
    public List<MissDetail> getMissDetailsList() {
      // Returns the stored list itself without copying; it is read-only, so the message cannot be
      // changed through it.
      return missDetails_;
    }
    /**
     * <pre>
     * Details of the cache misses (if any).
     * </pre>
     *
     * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
     */
    @Override
    public List<? extends MissDetailOrBuilder>
        getMissDetailsOrBuilderList() {
      return missDetails_;
    }
    /**
     * <pre>
     * Details of the cache misses (if any).
     * </pre>
     *
     * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
     */
    @Override
    public int getMissDetailsCount() {
      return missDetails_.size();
    }
    /**
     * <pre>
     * Details of the cache misses (if any).
     * </pre>
     *
     * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
     */
    @Override
    public MissDetail getMissDetails(int index) {
      // Uses List.get, so an index outside 0 to count - 1 throws IndexOutOfBoundsException.
      return missDetails_.get(index);
    }
    /**
     * <pre>
     * Details of the cache misses (if any).
     * </pre>
     *
     * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
     */
    @Override
    public MissDetailOrBuilder getMissDetailsOrBuilder(
        int index) {
      return missDetails_.get(index);
    }

    public static final int LOAD_TIME_IN_MS_FIELD_NUMBER = 6;
    private long loadTimeInMs_ = 0L;
    /**
     * <pre>
     * Time spent loading the action cache.
     * </pre>
     *
     * <code>uint64 load_time_in_ms = 6;</code>
     * @return The loadTimeInMs.
     */
    @Override
    public long getLoadTimeInMs() {
      return loadTimeInMs_;
    }

    public static final int CACHE_CHECK_SEMAPHORE_WAIT_TIME_IN_MS_FIELD_NUMBER = 7;
    private long cacheCheckSemaphoreWaitTimeInMs_ = 0L;
    /**
     * <pre>
     * Time spent waiting for permits to check the cache.
     * </pre>
     *
     * <code>uint64 cache_check_semaphore_wait_time_in_ms = 7;</code>
     * @return The cacheCheckSemaphoreWaitTimeInMs.
     */
    @Override
    public long getCacheCheckSemaphoreWaitTimeInMs() {
      return cacheCheckSemaphoreWaitTimeInMs_;
    }

    @java.lang.Override
    @Deprecated
    public final boolean isInitialized() {
      // No field of this message is required, so the check always passes.
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields equal to zero are skipped, and the rest are written in field-number order, so an
      // all-zero message with no details writes only its unknown fields.
      if (sizeInBytes_ != 0L) {
        output.writeUInt64(1, sizeInBytes_);
      }
      if (saveTimeInMs_ != 0L) {
        output.writeUInt64(2, saveTimeInMs_);
      }
      if (hits_ != 0) {
        output.writeInt32(3, hits_);
      }
      if (misses_ != 0) {
        output.writeInt32(4, misses_);
      }
      // Each detail is written as tag 42 (field 5, length-delimited), its length and its bytes;
      // unlike the scalars an element is written even when all-default, taking 2 bytes.
      for (int i = 0; i < missDetails_.size(); i++) {
        output.writeMessage(5, missDetails_.get(i));
      }
      if (loadTimeInMs_ != 0L) {
        output.writeUInt64(6, loadTimeInMs_);
      }
      if (cacheCheckSemaphoreWaitTimeInMs_ != 0L) {
        output.writeUInt64(7, cacheCheckSemaphoreWaitTimeInMs_);
      }
      // Unknown fields come last, after field 7.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // -1 means not yet computed; the immutable message keeps the first result for later calls.
      if (size != -1) return size;

      size = 0;
      // For example sizeInBytes 300 costs 3 bytes (one tag byte and a two-byte varint, since 300
      // is at least 128), and hits 5 costs 2, so those two fields alone give 5 bytes.
      if (sizeInBytes_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, sizeInBytes_);
      }
      if (saveTimeInMs_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, saveTimeInMs_);
      }
      if (hits_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, hits_);
      }
      if (misses_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, misses_);
      }
      // Each detail adds a tag, a length prefix and its body, so the 4-byte detail with reason 3
      // and count 2 costs 6 bytes here.
      for (int i = 0; i < missDetails_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, missDetails_.get(i));
      }
      if (loadTimeInMs_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(6, loadTimeInMs_);
      }
      if (cacheCheckSemaphoreWaitTimeInMs_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(7, cacheCheckSemaphoreWaitTimeInMs_);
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
      // An argument of another type falls through to the superclass comparison.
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
      // List equality compares details in order, so the same details in another order make the
      // messages unequal.
      if (!getMissDetailsList()
          .equals(other.getMissDetailsList())) return false;
      if (getLoadTimeInMs()
          != other.getLoadTimeInMs()) return false;
      if (getCacheCheckSemaphoreWaitTimeInMs()
          != other.getCacheCheckSemaphoreWaitTimeInMs()) return false;
      // Unknown fields also take part, as in MissDetail.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 marks an uncomputed hash; the immutable message keeps the first result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + SIZE_IN_BYTES_FIELD_NUMBER;
      // Internal.hashLong folds each 64-bit value into an int before mixing.
      hash = (53 * hash) + Internal.hashLong(
          getSizeInBytes());
      hash = (37 * hash) + SAVE_TIME_IN_MS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getSaveTimeInMs());
      hash = (37 * hash) + HITS_FIELD_NUMBER;
      hash = (53 * hash) + getHits();
      hash = (37 * hash) + MISSES_FIELD_NUMBER;
      hash = (53 * hash) + getMisses();
      // Details contribute only when there are any, so an empty list adds nothing to the hash.
      if (getMissDetailsCount() > 0) {
        hash = (37 * hash) + MISS_DETAILS_FIELD_NUMBER;
        hash = (53 * hash) + getMissDetailsList().hashCode();
      }
      hash = (37 * hash) + LOAD_TIME_IN_MS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getLoadTimeInMs());
      hash = (37 * hash) + CACHE_CHECK_SEMAPHORE_WAIT_TIME_IN_MS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getCacheCheckSemaphoreWaitTimeInMs());
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ActionCacheStatistics parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // All byte-based overloads delegate to PARSER and throw InvalidProtocolBufferException for
      // malformed data.
      return PARSER.parseFrom(data);
    }
    public static ActionCacheStatistics parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActionCacheStatistics parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActionCacheStatistics parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActionCacheStatistics parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActionCacheStatistics parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActionCacheStatistics parseFrom(InputStream input)
        throws IOException {
      // Stream overloads pass the stream's own IOException through to the caller.
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ActionCacheStatistics parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ActionCacheStatistics parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix and then the message, so messages can be read one after
      // another from one stream; returns null at end of stream.
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ActionCacheStatistics parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ActionCacheStatistics parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ActionCacheStatistics parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance yields an empty Builder with nothing merged.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ActionCacheStatistics prototype) {
      // Copies the prototype's nonzero scalars, its details and its unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a bare Builder; other instances are
      // merged into a new one.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified through onChanged when this builder is edited as a nested builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code blaze.ActionCacheStatistics}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:blaze.ActionCacheStatistics)
        ActionCacheStatisticsOrBuilder {
      /**
       * Bits 0x01, 0x02, 0x04, 0x08, 0x20 and 0x40 mark size, save time, hits, misses, load time
       * and semaphore wait time as set; bit 0x10 differs and means missDetails_ is an ArrayList
       * this builder owns and may change in place.
       */
      private int bitField0_;

      public static final Descriptors.Descriptor getDescriptor() {
        return Protos.internal_static_blaze_ActionCacheStatistics_descriptor;
      }

      @Override
      protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Protos.internal_static_blaze_ActionCacheStatistics_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ActionCacheStatistics.class, Builder.class);
      }

      // Construct using Protos.ActionCacheStatistics.newBuilder()
      private Builder() {

      }

      private Builder(BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        // super.clear resets unknown fields; the scalars and mask are reset here field by field.
        super.clear();
        bitField0_ = 0;
        sizeInBytes_ = 0L;
        saveTimeInMs_ = 0L;
        hits_ = 0;
        misses_ = 0;
        // Without a field builder the list reverts to the shared empty list; with one, the field
        // builder is emptied and missDetails_ stays null because all list access goes through it.
        if (missDetailsBuilder_ == null) {
          missDetails_ = Collections.emptyList();
        } else {
          missDetails_ = null;
          missDetailsBuilder_.clear();
        }
        // Dropping the ownership bit makes the next edit allocate a fresh list instead of changing
        // the shared empty one.
        bitField0_ = (bitField0_ & ~0x00000010);
        loadTimeInMs_ = 0L;
        cacheCheckSemaphoreWaitTimeInMs_ = 0L;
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
        // isInitialized always returns true, so build returns the same result as buildPartial.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ActionCacheStatistics buildPartial() {
        ActionCacheStatistics result = new ActionCacheStatistics(this);
        // The list is handed over on every build, unlike the scalars, which are copied only when
        // bitField0_ is non-zero.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        // The built message is returned after onBuilt; the builder stays usable afterwards.
        onBuilt();
        return result;
      }

      private void buildPartialRepeatedFields(ActionCacheStatistics result) {
        if (missDetailsBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0)) {
            // The builder's own ArrayList is wrapped read-only and shared with the message;
            // clearing bit 0x10 makes the next builder edit copy it first, so the built message
            // never changes later.
            missDetails_ = Collections.unmodifiableList(missDetails_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          // A list without the ownership bit is already read-only, such as the empty default or
          // one taken from another message, so it is shared as is.
          result.missDetails_ = missDetails_;
        } else {
          // In field-builder mode the field builder produces the element list for the message.
          result.missDetails_ = missDetailsBuilder_.build();
        }
      }

      private void buildPartial0(ActionCacheStatistics result) {
        // Read once into a local so every check sees the same mask; bit 0x10 is not checked here
        // because the list was handed over above.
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
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.cacheCheckSemaphoreWaitTimeInMs_ = cacheCheckSemaphoreWaitTimeInMs_;
        }
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ActionCacheStatistics) {
          // An ActionCacheStatistics takes the typed path below; any other Message goes to the
          // superclass, which merges through descriptors.
          return mergeFrom((ActionCacheStatistics)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ActionCacheStatistics other) {
        // Merging the default instance cannot change anything, so it returns at once.
        if (other == ActionCacheStatistics.getDefaultInstance()) return this;
        // Scalars have no presence, so a zero in other never overwrites a value here; merging hits
        // 0 into a builder holding 7 leaves 7.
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
        // Details are appended, never replaced: merging a message with two details into a builder
        // holding three gives five.
        if (missDetailsBuilder_ == null) {
          if (!other.missDetails_.isEmpty()) {
            // An empty list here simply adopts other's read-only list and clears bit 0x10,
            // deferring any copy until this builder is next edited.
            if (missDetails_.isEmpty()) {
              missDetails_ = other.missDetails_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              // Otherwise the current list is made owned and mutable first and other's details are
              // added after the existing ones.
              ensureMissDetailsIsMutable();
              missDetails_.addAll(other.missDetails_);
            }
            onChanged();
          }
        } else {
          if (!other.missDetails_.isEmpty()) {
            // An empty field builder is discarded and other's list is adopted as in the plain
            // case; a new field builder is created straight away only when the library's
            // alwaysUseFieldBuilders flag is set.
            if (missDetailsBuilder_.isEmpty()) {
              missDetailsBuilder_.dispose();
              missDetailsBuilder_ = null;
              missDetails_ = other.missDetails_;
              bitField0_ = (bitField0_ & ~0x00000010);
              missDetailsBuilder_ =
                ActionCacheStatistics.alwaysUseFieldBuilders ?
                  internalGetMissDetailsFieldBuilder() : null;
            } else {
              // A non-empty field builder appends other's details after its own.
              missDetailsBuilder_.addAllMessages(other.missDetails_);
            }
          }
        }
        if (other.getLoadTimeInMs() != 0L) {
          setLoadTimeInMs(other.getLoadTimeInMs());
        }
        if (other.getCacheCheckSemaphoreWaitTimeInMs() != 0L) {
          setCacheCheckSemaphoreWaitTimeInMs(other.getCacheCheckSemaphoreWaitTimeInMs());
        }
        // Unknown fields from other are added to this builder's.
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
          throws IOException {
        // A null registry is refused before any byte is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input or of the enclosing length-limited message,
            // which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tags are field number shifted left by 3 plus wire type: 8, 16, 24 and 32 are
              // fields 1 to 4 as varints; a field seen twice keeps its last value.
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
              // Tag 42 is field 5 with length-delimited wire type (5 << 3 | 2); readMessage reads
              // the length prefix and parses exactly that many bytes with MissDetail's parser.
              case 42: {
                MissDetail m =
                    input.readMessage(
                        MissDetail.parser(),
                        extensionRegistry);
                // The parsed detail is appended through whichever storage is active: the owned
                // list or the field builder.
                if (missDetailsBuilder_ == null) {
                  ensureMissDetailsIsMutable();
                  missDetails_.add(m);
                } else {
                  missDetailsBuilder_.addMessage(m);
                }
                break;
              } // case 42
              // Tag 48 is field 6 as a varint (6 << 3 | 0).
              case 48: {
                loadTimeInMs_ = input.readUInt64();
                bitField0_ |= 0x00000020;
                break;
              } // case 48
              // Tag 56 is field 7 as a varint (7 << 3 | 0).
              case 56: {
                cacheCheckSemaphoreWaitTimeInMs_ = input.readUInt64();
                bitField0_ |= 0x00000040;
                break;
              } // case 56
              default: {
                // Unrecognized tags become unknown fields; only an end-group tag makes
                // parseUnknownField return false and stop the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // A wrapped stream IOException is rethrown as itself so callers see the original
          // failure.
          throw e.unwrapIOException();
        } finally {
          // Runs even after a failure, so a parent builder learns about fields already read.
          onChanged();
        } // finally
        return this;
      }

      private long sizeInBytes_ ;
      /**
       * <pre>
       * Size of the action cache in bytes.
       * </pre>
       *
       * <code>uint64 size_in_bytes = 1;</code>
       * @return The sizeInBytes.
       */
      @Override
      public long getSizeInBytes() {
        return sizeInBytes_;
      }
      /**
       * <pre>
       * Size of the action cache in bytes.
       * </pre>
       *
       * <code>uint64 size_in_bytes = 1;</code>
       * @param value The sizeInBytes to set.
       * @return This builder for chaining.
       */
      public Builder setSizeInBytes(long value) {

        // Any long is accepted; a negative long is written as the matching unsigned 64-bit value.
        sizeInBytes_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Size of the action cache in bytes.
       * </pre>
       *
       * <code>uint64 size_in_bytes = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSizeInBytes() {
        // With the bit cleared buildPartial0 skips the field, and the message keeps its default of
        // 0.
        bitField0_ = (bitField0_ & ~0x00000001);
        sizeInBytes_ = 0L;
        onChanged();
        return this;
      }

      private long saveTimeInMs_ ;
      /**
       * <pre>
       * Time spent in saving the action cache.
       * </pre>
       *
       * <code>uint64 save_time_in_ms = 2;</code>
       * @return The saveTimeInMs.
       */
      @Override
      public long getSaveTimeInMs() {
        return saveTimeInMs_;
      }
      /**
       * <pre>
       * Time spent in saving the action cache.
       * </pre>
       *
       * <code>uint64 save_time_in_ms = 2;</code>
       * @param value The saveTimeInMs to set.
       * @return This builder for chaining.
       */
      public Builder setSaveTimeInMs(long value) {

        saveTimeInMs_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Time spent in saving the action cache.
       * </pre>
       *
       * <code>uint64 save_time_in_ms = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSaveTimeInMs() {
        bitField0_ = (bitField0_ & ~0x00000002);
        saveTimeInMs_ = 0L;
        onChanged();
        return this;
      }

      private int hits_ ;
      /**
       * <pre>
       * Action cache hits.
       * </pre>
       *
       * <code>int32 hits = 3;</code>
       * @return The hits.
       */
      @Override
      public int getHits() {
        return hits_;
      }
      /**
       * <pre>
       * Action cache hits.
       * </pre>
       *
       * <code>int32 hits = 3;</code>
       * @param value The hits to set.
       * @return This builder for chaining.
       */
      public Builder setHits(int value) {

        // Any int is accepted; a negative hit count is kept and takes ten bytes as a varint.
        hits_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Action cache hits.
       * </pre>
       *
       * <code>int32 hits = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearHits() {
        bitField0_ = (bitField0_ & ~0x00000004);
        hits_ = 0;
        onChanged();
        return this;
      }

      private int misses_ ;
      /**
       * <pre>
       * Action cache misses.
       * </pre>
       *
       * <code>int32 misses = 4;</code>
       * @return The misses.
       */
      @Override
      public int getMisses() {
        return misses_;
      }
      /**
       * <pre>
       * Action cache misses.
       * </pre>
       *
       * <code>int32 misses = 4;</code>
       * @param value The misses to set.
       * @return This builder for chaining.
       */
      public Builder setMisses(int value) {

        // Same as setHits: negative values are kept and cost ten bytes on the wire.
        misses_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Action cache misses.
       * </pre>
       *
       * <code>int32 misses = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearMisses() {
        bitField0_ = (bitField0_ & ~0x00000008);
        misses_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list with bit 0x10 clear, so nothing is allocated
       * until the first edit.
       */
      private List<MissDetail> missDetails_ =
        Collections.emptyList();
      private void ensureMissDetailsIsMutable() {
        // Copy-on-write: the first edit after the list was shared (the empty default, a list
        // adopted in mergeFrom, or one handed to a built message) copies it into a new ArrayList
        // and sets 0x10; later edits skip the copy.
        if (!((bitField0_ & 0x00000010) != 0)) {
          missDetails_ = new ArrayList<MissDetail>(missDetails_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * Created on demand by internalGetMissDetailsFieldBuilder; while it is non-null it owns the
       * elements and missDetails_ is null, so every list method checks this field before touching
       * missDetails_.
       */
      private RepeatedFieldBuilder<
          MissDetail, MissDetail.Builder, MissDetailOrBuilder> missDetailsBuilder_;

      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      @Override
      public List<MissDetail> getMissDetailsList() {
        if (missDetailsBuilder_ == null) {
          // A read-only view, so callers cannot bypass the ownership bit by editing the list
          // directly.
          return Collections.unmodifiableList(missDetails_);
        } else {
          return missDetailsBuilder_.getMessageList();
        }
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      @Override
      public int getMissDetailsCount() {
        if (missDetailsBuilder_ == null) {
          return missDetails_.size();
        } else {
          return missDetailsBuilder_.getCount();
        }
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      @Override
      public MissDetail getMissDetails(int index) {
        if (missDetailsBuilder_ == null) {
          return missDetails_.get(index);
        } else {
          return missDetailsBuilder_.getMessage(index);
        }
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public Builder setMissDetails(
          int index, MissDetail value) {
        if (missDetailsBuilder_ == null) {
          // A null element is refused here before the list is touched; in field-builder mode the
          // value goes straight to the field builder.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMissDetailsIsMutable();
          // List.set throws IndexOutOfBoundsException for an index outside 0 to count - 1.
          missDetails_.set(index, value);
          onChanged();
        } else {
          missDetailsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public Builder setMissDetails(
          int index, MissDetail.Builder builderForValue) {
        if (missDetailsBuilder_ == null) {
          ensureMissDetailsIsMutable();
          // builderForValue is built at once, so later edits to that builder do not change the
          // stored element.
          missDetails_.set(index, builderForValue.build());
          onChanged();
        } else {
          missDetailsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public Builder addMissDetails(MissDetail value) {
        if (missDetailsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMissDetailsIsMutable();
          // Appends after the existing details; duplicates are allowed and are written once each.
          missDetails_.add(value);
          onChanged();
        } else {
          missDetailsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public Builder addMissDetails(
          int index, MissDetail value) {
        if (missDetailsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMissDetailsIsMutable();
          // List.add at an index shifts later elements right; an index equal to the count appends,
          // and a larger one throws IndexOutOfBoundsException.
          missDetails_.add(index, value);
          onChanged();
        } else {
          missDetailsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public Builder addMissDetails(
          MissDetail.Builder builderForValue) {
        if (missDetailsBuilder_ == null) {
          ensureMissDetailsIsMutable();
          // The element is a snapshot of builderForValue at this moment.
          missDetails_.add(builderForValue.build());
          onChanged();
        } else {
          missDetailsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public Builder addMissDetails(
          int index, MissDetail.Builder builderForValue) {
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
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public Builder addAllMissDetails(
          Iterable<? extends MissDetail> values) {
        if (missDetailsBuilder_ == null) {
          ensureMissDetailsIsMutable();
          // The library's addAll checks each element for null while appending to the owned list.
          AbstractMessageLite.Builder.addAll(
              values, missDetails_);
          onChanged();
        } else {
          missDetailsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public Builder clearMissDetails() {
        if (missDetailsBuilder_ == null) {
          // Reverts to the shared empty list and drops the ownership bit, so the next add
          // allocates a fresh list.
          missDetails_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          missDetailsBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public Builder removeMissDetails(int index) {
        if (missDetailsBuilder_ == null) {
          ensureMissDetailsIsMutable();
          // The list is made owned first so removing an element never changes a list shared with a
          // built message.
          missDetails_.remove(index);
          onChanged();
        } else {
          missDetailsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public MissDetail.Builder getMissDetailsBuilder(
          int index) {
        // Switches the builder into field-builder mode, then returns a nested builder whose edits
        // appear in this builder's list.
        return internalGetMissDetailsFieldBuilder().getBuilder(index);
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      @Override
      public MissDetailOrBuilder getMissDetailsOrBuilder(
          int index) {
        if (missDetailsBuilder_ == null) {
          // Returns the stored message itself in plain-list mode; the field builder may return a
          // live nested builder instead.
          return missDetails_.get(index);  } else {
          return missDetailsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      @Override
      public List<? extends MissDetailOrBuilder>
           getMissDetailsOrBuilderList() {
        if (missDetailsBuilder_ != null) {
          // In field-builder mode the list may contain both messages and nested builders.
          return missDetailsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(missDetails_);
        }
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public MissDetail.Builder addMissDetailsBuilder() {
        // Appends a new element that starts as the default MissDetail and returns its builder for
        // editing.
        return internalGetMissDetailsFieldBuilder().addBuilder(
            MissDetail.getDefaultInstance());
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public MissDetail.Builder addMissDetailsBuilder(
          int index) {
        // Inserts the new default element at index, shifting later elements right.
        return internalGetMissDetailsFieldBuilder().addBuilder(
            index, MissDetail.getDefaultInstance());
      }
      /**
       * <pre>
       * Details of the cache misses (if any).
       * </pre>
       *
       * <code>repeated .blaze.ActionCacheStatistics.MissDetail miss_details = 5;</code>
       */
      public List<MissDetail.Builder>
           getMissDetailsBuilderList() {
        // Returns the builders of all elements, switching to field-builder mode first if needed.
        return internalGetMissDetailsFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          MissDetail, MissDetail.Builder, MissDetailOrBuilder>
          internalGetMissDetailsFieldBuilder() {
        if (missDetailsBuilder_ == null) {
          // Hands the current list to the field builder with the ownership bit, so it knows
          // whether it may change that list or must copy it first, along with the parent and the
          // builder's isClean state.
          missDetailsBuilder_ = new RepeatedFieldBuilder<
              MissDetail, MissDetail.Builder, MissDetailOrBuilder>(
                  missDetails_,
                  ((bitField0_ & 0x00000010) != 0),
                  getParentForChildren(),
                  isClean());
          // Nulled so the list has a single owner; any later direct use of missDetails_ in this
          // mode would hit null.
          missDetails_ = null;
        }
        return missDetailsBuilder_;
      }

      private long loadTimeInMs_ ;
      /**
       * <pre>
       * Time spent loading the action cache.
       * </pre>
       *
       * <code>uint64 load_time_in_ms = 6;</code>
       * @return The loadTimeInMs.
       */
      @Override
      public long getLoadTimeInMs() {
        return loadTimeInMs_;
      }
      /**
       * <pre>
       * Time spent loading the action cache.
       * </pre>
       *
       * <code>uint64 load_time_in_ms = 6;</code>
       * @param value The loadTimeInMs to set.
       * @return This builder for chaining.
       */
      public Builder setLoadTimeInMs(long value) {

        // Any long is accepted and reads back as given; negative values are the unsigned 64-bit
        // value on the wire.
        loadTimeInMs_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Time spent loading the action cache.
       * </pre>
       *
       * <code>uint64 load_time_in_ms = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearLoadTimeInMs() {
        // Clearing drops the bit, so the built message keeps 0.
        bitField0_ = (bitField0_ & ~0x00000020);
        loadTimeInMs_ = 0L;
        onChanged();
        return this;
      }

      private long cacheCheckSemaphoreWaitTimeInMs_ ;
      /**
       * <pre>
       * Time spent waiting for permits to check the cache.
       * </pre>
       *
       * <code>uint64 cache_check_semaphore_wait_time_in_ms = 7;</code>
       * @return The cacheCheckSemaphoreWaitTimeInMs.
       */
      @Override
      public long getCacheCheckSemaphoreWaitTimeInMs() {
        return cacheCheckSemaphoreWaitTimeInMs_;
      }
      /**
       * <pre>
       * Time spent waiting for permits to check the cache.
       * </pre>
       *
       * <code>uint64 cache_check_semaphore_wait_time_in_ms = 7;</code>
       * @param value The cacheCheckSemaphoreWaitTimeInMs to set.
       * @return This builder for chaining.
       */
      public Builder setCacheCheckSemaphoreWaitTimeInMs(long value) {

        // Any long is accepted; the value is reported as given and only zero is left out of the
        // encoding.
        cacheCheckSemaphoreWaitTimeInMs_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * Time spent waiting for permits to check the cache.
       * </pre>
       *
       * <code>uint64 cache_check_semaphore_wait_time_in_ms = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearCacheCheckSemaphoreWaitTimeInMs() {
        // Clearing drops the bit, so buildPartial0 skips the field.
        bitField0_ = (bitField0_ & ~0x00000040);
        cacheCheckSemaphoreWaitTimeInMs_ = 0L;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:blaze.ActionCacheStatistics)
    }

    // @@protoc_insertion_point(class_scope:blaze.ActionCacheStatistics)
    private static final ActionCacheStatistics DEFAULT_INSTANCE;
    static {
      // Runs the runtime compatibility check before the default instance is created.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 4,
        /* suffix= */ "",
        "ActionCacheStatistics");
      // Shared all-default message returned by getDefaultInstance; mergeFrom and toBuilder test
      // against its identity.
      DEFAULT_INSTANCE = new ActionCacheStatistics();
    }

    public static ActionCacheStatistics getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<ActionCacheStatistics>
        PARSER = new com.google.protobuf.AbstractParser<ActionCacheStatistics>() {
      @Override
      public ActionCacheStatistics parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse uses a fresh builder, so parses running in parallel share no state.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partial message built from whatever was read before the error is attached to the
          // exception.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // Converted so callers only handle InvalidProtocolBufferException, still carrying the
          // partial message.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Any other stream IOException is wrapped the same way.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial is enough here because the Parser's parseFrom methods check initialization
        // on the result themselves.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<ActionCacheStatistics> parser() {
      // Same instance used by every parseFrom overload.
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<ActionCacheStatistics> getParserForType() {
      return PARSER;
    }

    @Override
    public ActionCacheStatistics getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned exactly once in the static block below and read by the getDescriptor and
   * accessor-table methods of the nested classes.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_blaze_ActionCacheStatistics_descriptor;
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_blaze_ActionCacheStatistics_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor;
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_blaze_ActionCacheStatistics_MissDetail_fieldAccessorTable;

  /**
   * Not final, but assigned only in the static block below before any message descriptor is
   * derived from it.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor descriptor;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  static {
    // Checks runtime compatibility before any descriptor is built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 4,
      /* suffix= */ "",
      "Protos");
    // Serialized descriptor of the file, kept as string literals; internalBuildGeneratedFileFrom
    // parses it, so it must stay a valid descriptor that matches the field numbers, names and
    // types used by the classes above.
    String[] descriptorData = {
      "\n$src/main/protobuf/action_cache.proto\022\005b" +
      "laze\"\214\004\n\025ActionCacheStatistics\022\025\n\rsize_i" +
      "n_bytes\030\001 \001(\004\022\027\n\017save_time_in_ms\030\002 \001(\004\022\014" +
      "\n\004hits\030\003 \001(\005\022\016\n\006misses\030\004 \001(\005\022=\n\014miss_de" +
      "tails\030\005 \003(\0132\'.blaze.ActionCacheStatistic" +
      "s.MissDetail\022\027\n\017load_time_in_ms\030\006 \001(\004\022-\n" +
      "%cache_check_semaphore_wait_time_in_ms\030" +
      "\007 \001(\004\032T\n\nMissDetail\0227\n\006reason\030\001 \001(\0162\'.bl" +
      "aze.ActionCacheStatistics.MissReason\022\r\n" +
      "\005count\030\002 \001(\005\"\307\001\n\nMissReason\022\030\n\024DIFFERENT" +
      "_ACTION_KEY\020\000\022\022\n\016DIFFERENT_DEPS\020\001\022\031\n\025DIF" +
      "FERENT_ENVIRONMENT\020\002\022\023\n\017DIFFERENT_FILES\020" +
      "\003\022\031\n\025CORRUPTED_CACHE_ENTRY\020\004\022\016\n\nNOT_CACHE" +
      "D\020\005\022\033\n\027UNCONDITIONAL_EXECUTION\020\006\022\023\n\017DIGES" +
      "T_MISMATCH\020\007B5\n+com.google.devtools.buil" +
      "d.lib.actions.cacheB\006Protosb\006proto3"
    };
    // Builds the file descriptor from those bytes; the dependency array is empty, so the file
    // imports no other descriptor.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Message type 0 is ActionCacheStatistics; these indexes follow the order of types in the
    // serialized descriptor.
    internal_static_blaze_ActionCacheStatistics_descriptor =
      getDescriptor().getMessageType(0);
    // Names follow field order 1 to 7 and are turned into reflective getter and setter lookups on
    // the message and builder, so renaming one of those methods without updating this list breaks
    // reflection-based access.
    internal_static_blaze_ActionCacheStatistics_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_blaze_ActionCacheStatistics_descriptor,
        new String[] { "SizeInBytes", "SaveTimeInMs", "Hits", "Misses", "MissDetails", "LoadTimeInMs", "CacheCheckSemaphoreWaitTimeInMs", });
    // MissDetail is the first nested type of ActionCacheStatistics.
    internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor =
      internal_static_blaze_ActionCacheStatistics_descriptor.getNestedType(0);
    // Reason and Count follow MissDetail's field order and name its reflective accessors.
    internal_static_blaze_ActionCacheStatistics_MissDetail_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_blaze_ActionCacheStatistics_MissDetail_descriptor,
        new String[] { "Reason", "Count", });
    // Resolves the features of every element in the file descriptor now, after all message
    // descriptors above have been looked up.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
