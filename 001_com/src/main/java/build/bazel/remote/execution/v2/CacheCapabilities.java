/*
 * Holds one immutable record of twelve cache capability fields: three lists of enum numbers, two
 * 64-bit size limits, a strategy enum, two flags and four nested messages. Callers fill a Builder,
 * whose bit mask records which fields were written. buildPartial then copies only those fields
 * into a new message and remaps the nested-message bits into the message's own smaller mask.
 * Parsing runs PARSER through Builder.mergeFrom over wire tags and then calls buildPartial.
 * Writing needs getSerializedSize to run before writeTo, because that call stores the packed-list
 * lengths that writeTo emits as length prefixes.
 */
package build.bazel.remote.execution.v2;

/**
 * Protobuf type {@code build.bazel.remote.execution.v2.CacheCapabilities}
 */
public final class CacheCapabilities extends com.google.protobuf.GeneratedMessage
    implements
    CacheCapabilitiesOrBuilder {
private static final long serialVersionUID = 0L;
  /**
   * Presence bits for the four nested message fields of a built message: 0x1 action cache update
   * capabilities, 0x2 cache priority capabilities, 0x4 FastCdc2020 params and 0x8 RepMaxCdc
   * params. Scalars and lists have no bit here. Their presence is judged by a non-default value or
   * a non-empty list.
   */
  private int bitField0_;
  static {
    // Runs once when the class loads and checks that the protobuf runtime on the classpath accepts
    // this message class. If the runtime is not compatible, the check throws and the class cannot
    // be initialized.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 4,
      /* suffix= */ "",
      "CacheCapabilities");
  }
  // Use CacheCapabilities.newBuilder() to construct.
  private CacheCapabilities(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // No field values are taken from the builder here. Builder.buildPartial0 assigns them into the
    // new instance right after this returns. Any field whose builder bit is clear keeps its
    // initializer default: an empty list, zero, false or null.
    super(builder);
  }
  /**
   * Used to create DEFAULT_INSTANCE. Every list starts empty and the strategy starts at 0, so each
   * field sits at the value that writeTo and getSerializedSize skip.
   */
  private CacheCapabilities() {
    digestFunctions_ = emptyIntList();
    symlinkAbsolutePathStrategy_ = 0;
    supportedCompressors_ = emptyIntList();
    supportedBatchUpdateCompressors_ = emptyIntList();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_CacheCapabilities_descriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective field accessors to this class and its
    // Builder on first use. Later calls return the table that is already bound.
    return RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_CacheCapabilities_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CacheCapabilities.class, CacheCapabilities.Builder.class);
  }

  /**
   * Field numbers feed hashCode, which mixes the number of each present field into the hash. The
   * wire tags used in writeTo and the parser follow the standard protobuf rule, field number
   * shifted left three bits, plus the wire type.
   */
  public static final int DIGEST_FUNCTIONS_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private com.google.protobuf.Internal.IntList digestFunctions_ =
      emptyIntList();
  /**
   * Turns a stored number into its constant only when an element is read. A number that forNumber
   * does not recognise becomes UNRECOGNIZED, so the typed getters never hand back null.
   */
  private static final com.google.protobuf.Internal.IntListAdapter.IntConverter<
      build.bazel.remote.execution.v2.DigestFunction.Value> digestFunctions_converter_ =
          new com.google.protobuf.Internal.IntListAdapter.IntConverter<
              build.bazel.remote.execution.v2.DigestFunction.Value>() {
            @Override
            public build.bazel.remote.execution.v2.DigestFunction.Value convert(int from) {
              build.bazel.remote.execution.v2.DigestFunction.Value result = build.bazel.remote.execution.v2.DigestFunction.Value.forNumber(from);
              return result == null ? build.bazel.remote.execution.v2.DigestFunction.Value.UNRECOGNIZED : result;
            }
          };
  /**
   * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;</code>
   *
   * @return A list containing the digestFunctions.
   */
  @Override
  public java.util.List<build.bazel.remote.execution.v2.DigestFunction.Value>
      getDigestFunctionsList() {
    // Builds a new read-through view over the int list on every call instead of converting up
    // front. If index 2 holds an unknown number, the view reports UNRECOGNIZED only when element 2
    // is read.
    return new com.google.protobuf.Internal.IntListAdapter<>(digestFunctions_, digestFunctions_converter_);
  }
  /**
   * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;</code>
   *
   * @return The count of digestFunctions.
   */
  @Override
  public int getDigestFunctionsCount() {
    // The count includes numbers that the typed view reports as UNRECOGNIZED, so it always matches
    // the size of the raw value list.
    return digestFunctions_.size();
  }
  /**
   * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;</code>
   *
   * @param index The index of the element to return.
   * @return The digestFunctions at the given index.
   */
  @Override
  public build.bazel.remote.execution.v2.DigestFunction.Value getDigestFunctions(int index) {
    // The index must lie in 0 to count minus 1. The raw int is read first and then passed through
    // the converter.
    return digestFunctions_converter_.convert(digestFunctions_.getInt(index));
  }
  /**
   * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;</code>
   *
   * @return The enum numeric value on the wire for digestFunctions.
   */
  @Override
  public java.util.List<java.lang.Integer>
  getDigestFunctionsValueList() {
    // Returns the backing list itself, not a copy, so callers see the exact numbers that writeTo
    // emits.
    return digestFunctions_;
  }
  /**
   * <code>repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;</code>
   *
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of digestFunctions at the given index.
   */
  @Override
  public int getDigestFunctionsValue(int index) {
    return digestFunctions_.getInt(index);
  }
  /**
   * Byte length of the packed digest-function payload, not counting tag or length prefix.
   * getSerializedSize writes it and writeTo reads it, so it is valid only after getSerializedSize
   * has run.
   */
  private int digestFunctionsMemoizedSerializedSize;

  public static final int ACTION_CACHE_UPDATE_CAPABILITIES_FIELD_NUMBER = 2;
  /**
   * Stays null when the field was never set. The getters below substitute the default instance,
   * and hasActionCacheUpdateCapabilities reads bit 0x1 instead of testing for null.
   */
  private build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities actionCacheUpdateCapabilities_;
  /**
   * <code>
   * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
   * </code>
   *
   * @return Whether the actionCacheUpdateCapabilities field is set.
   */
  @Override
  public boolean hasActionCacheUpdateCapabilities() {
    // Reads presence from the bit, not from the field value. A field explicitly set to an empty
    // nested message therefore still counts as present and is still serialized.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>
   * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
   * </code>
   *
   * @return The actionCacheUpdateCapabilities.
   */
  @Override
  public build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities getActionCacheUpdateCapabilities() {
    // Never returns null. An absent field yields the shared default instance, so callers can chain
    // getters without checking hasActionCacheUpdateCapabilities first.
    return actionCacheUpdateCapabilities_ == null ? build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities.getDefaultInstance() : actionCacheUpdateCapabilities_;
  }
  /**
   * <code>
   * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
   * </code>
   */
  @Override
  public build.bazel.remote.execution.v2.ActionCacheUpdateCapabilitiesOrBuilder getActionCacheUpdateCapabilitiesOrBuilder() {
    // A built message holds no nested builder, so this returns the same object as the plain
    // getter.
    return actionCacheUpdateCapabilities_ == null ? build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities.getDefaultInstance() : actionCacheUpdateCapabilities_;
  }

  public static final int CACHE_PRIORITY_CAPABILITIES_FIELD_NUMBER = 3;
  private build.bazel.remote.execution.v2.PriorityCapabilities cachePriorityCapabilities_;
  /**
   * <code>.build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
   * </code>
   *
   * @return Whether the cachePriorityCapabilities field is set.
   */
  @Override
  public boolean hasCachePriorityCapabilities() {
    // Bit 0x2 in the message mask. The builder tracks the same field with its own bit 0x4.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
   * </code>
   *
   * @return The cachePriorityCapabilities.
   */
  @Override
  public build.bazel.remote.execution.v2.PriorityCapabilities getCachePriorityCapabilities() {
    // Falls back to the default instance when absent, in the same way as the action cache getter.
    return cachePriorityCapabilities_ == null ? build.bazel.remote.execution.v2.PriorityCapabilities.getDefaultInstance() : cachePriorityCapabilities_;
  }
  /**
   * <code>.build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
   * </code>
   */
  @Override
  public build.bazel.remote.execution.v2.PriorityCapabilitiesOrBuilder getCachePriorityCapabilitiesOrBuilder() {
    return cachePriorityCapabilities_ == null ? build.bazel.remote.execution.v2.PriorityCapabilities.getDefaultInstance() : cachePriorityCapabilities_;
  }

  public static final int MAX_BATCH_TOTAL_SIZE_BYTES_FIELD_NUMBER = 4;
  /**
   * Zero stands for unset. writeTo and getSerializedSize skip it, and a builder merge does not
   * copy a zero from another message over an existing value.
   */
  private long maxBatchTotalSizeBytes_ = 0L;
  /**
   * <code>int64 max_batch_total_size_bytes = 4;</code>
   *
   * @return The maxBatchTotalSizeBytes.
   */
  @Override
  public long getMaxBatchTotalSizeBytes() {
    return maxBatchTotalSizeBytes_;
  }

  public static final int SYMLINK_ABSOLUTE_PATH_STRATEGY_FIELD_NUMBER = 5;
  /**
   * Stored as the raw wire number, so a value outside the known constants is kept as it was
   * received.
   */
  private int symlinkAbsolutePathStrategy_ = 0;
  /**
   * <code>
   * .build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value symlink_absolute_path_strategy = 5;
   * </code>
   *
   * @return The enum numeric value on the wire for symlinkAbsolutePathStrategy.
   */
  @Override public int getSymlinkAbsolutePathStrategyValue() {
    return symlinkAbsolutePathStrategy_;
  }
  /**
   * <code>
   * .build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value symlink_absolute_path_strategy = 5;
   * </code>
   *
   * @return The symlinkAbsolutePathStrategy.
   */
  @Override public build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value getSymlinkAbsolutePathStrategy() {
    // An unknown number maps to UNRECOGNIZED rather than null. getSymlinkAbsolutePathStrategyValue
    // still returns the original number.
    build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value result = build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value.forNumber(symlinkAbsolutePathStrategy_);
    return result == null ? build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value.UNRECOGNIZED : result;
  }

  public static final int SUPPORTED_COMPRESSORS_FIELD_NUMBER = 6;
  /**
   * Raw compressor numbers, kept in the same way as the digest functions: unknown values survive a
   * round trip.
   */
  @SuppressWarnings("serial")
  private com.google.protobuf.Internal.IntList supportedCompressors_ =
      emptyIntList();
  /**
   * Has the same logic as the digest converter but targets Compressor.Value. It is shared by every
   * view over this field.
   */
  private static final com.google.protobuf.Internal.IntListAdapter.IntConverter<
      build.bazel.remote.execution.v2.Compressor.Value> supportedCompressors_converter_ =
          new com.google.protobuf.Internal.IntListAdapter.IntConverter<
              build.bazel.remote.execution.v2.Compressor.Value>() {
            @Override
            public build.bazel.remote.execution.v2.Compressor.Value convert(int from) {
              build.bazel.remote.execution.v2.Compressor.Value result = build.bazel.remote.execution.v2.Compressor.Value.forNumber(from);
              return result == null ? build.bazel.remote.execution.v2.Compressor.Value.UNRECOGNIZED : result;
            }
          };
  /**
   * <code>
   * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
   * </code>
   *
   * @return A list containing the supportedCompressors.
   */
  @Override
  public java.util.List<build.bazel.remote.execution.v2.Compressor.Value> getSupportedCompressorsList() {
    // Returns a fresh lazy view on each call. Elements are converted only when they are read.
    return new com.google.protobuf.Internal.IntListAdapter<>(supportedCompressors_, supportedCompressors_converter_);
  }
  /**
   * <code>
   * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
   * </code>
   *
   * @return The count of supportedCompressors.
   */
  @Override
  public int getSupportedCompressorsCount() {
    // Counts raw entries, including unrecognised ones.
    return supportedCompressors_.size();
  }
  /**
   * <code>
   * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
   * </code>
   *
   * @param index The index of the element to return.
   * @return The supportedCompressors at the given index.
   */
  @Override
  public build.bazel.remote.execution.v2.Compressor.Value getSupportedCompressors(int index) {
    // The index must be below getSupportedCompressorsCount, and the result goes through the
    // converter.
    return supportedCompressors_converter_.convert(supportedCompressors_.getInt(index));
  }
  /**
   * <code>
   * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
   * </code>
   *
   * @return The enum numeric value on the wire for supportedCompressors.
   */
  @Override
  public java.util.List<java.lang.Integer>
  getSupportedCompressorsValueList() {
    // Hands out the backing int list directly instead of copying it.
    return supportedCompressors_;
  }
  /**
   * <code>
   * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
   * </code>
   *
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of supportedCompressors at the given index.
   */
  @Override
  public int getSupportedCompressorsValue(int index) {
    return supportedCompressors_.getInt(index);
  }
  /**
   * Payload byte length of the packed compressor list. It is filled by getSerializedSize and
   * consumed by writeTo.
   */
  private int supportedCompressorsMemoizedSerializedSize;

  public static final int SUPPORTED_BATCH_UPDATE_COMPRESSORS_FIELD_NUMBER = 7;
  @SuppressWarnings("serial")
  private com.google.protobuf.Internal.IntList supportedBatchUpdateCompressors_ =
      emptyIntList();
  /**
   * Converter for field 7. It maps unknown numbers to UNRECOGNIZED in the same way as the field 6
   * converter.
   */
  private static final com.google.protobuf.Internal.IntListAdapter.IntConverter<
      build.bazel.remote.execution.v2.Compressor.Value> supportedBatchUpdateCompressors_converter_ =
          new com.google.protobuf.Internal.IntListAdapter.IntConverter<
              build.bazel.remote.execution.v2.Compressor.Value>() {
            @Override
            public build.bazel.remote.execution.v2.Compressor.Value convert(int from) {
              build.bazel.remote.execution.v2.Compressor.Value result = build.bazel.remote.execution.v2.Compressor.Value.forNumber(from);
              return result == null ? build.bazel.remote.execution.v2.Compressor.Value.UNRECOGNIZED : result;
            }
          };
  /**
   * <code>
   * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
   * </code>
   *
   * @return A list containing the supportedBatchUpdateCompressors.
   */
  @Override
  public java.util.List<build.bazel.remote.execution.v2.Compressor.Value> getSupportedBatchUpdateCompressorsList() {
    // Fresh lazy view over the field 7 numbers.
    return new com.google.protobuf.Internal.IntListAdapter<>(supportedBatchUpdateCompressors_, supportedBatchUpdateCompressors_converter_);
  }
  /**
   * <code>
   * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
   * </code>
   *
   * @return The count of supportedBatchUpdateCompressors.
   */
  @Override
  public int getSupportedBatchUpdateCompressorsCount() {
    // Counts raw entries, including unrecognised ones.
    return supportedBatchUpdateCompressors_.size();
  }
  /**
   * <code>
   * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
   * </code>
   *
   * @param index The index of the element to return.
   * @return The supportedBatchUpdateCompressors at the given index.
   */
  @Override
  public build.bazel.remote.execution.v2.Compressor.Value getSupportedBatchUpdateCompressors(int index) {
    // Converts the raw value at the given index, which must be below the count.
    return supportedBatchUpdateCompressors_converter_.convert(supportedBatchUpdateCompressors_.getInt(index));
  }
  /**
   * <code>
   * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
   * </code>
   *
   * @return The enum numeric value on the wire for supportedBatchUpdateCompressors.
   */
  @Override
  public java.util.List<java.lang.Integer>
  getSupportedBatchUpdateCompressorsValueList() {
    // Returns the backing list of raw numbers.
    return supportedBatchUpdateCompressors_;
  }
  /**
   * <code>
   * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
   * </code>
   *
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of supportedBatchUpdateCompressors at the given index.
   */
  @Override
  public int getSupportedBatchUpdateCompressorsValue(int index) {
    // Returns the raw number at the index, with no enum conversion.
    return supportedBatchUpdateCompressors_.getInt(index);
  }
  /**
   * Payload byte length for the packed field 7 list. Like the other two memo fields, it is valid
   * only after getSerializedSize.
   */
  private int supportedBatchUpdateCompressorsMemoizedSerializedSize;

  public static final int MAX_CAS_BLOB_SIZE_BYTES_FIELD_NUMBER = 8;
  /**
   * Zero means unset, the same convention as maxBatchTotalSizeBytes_.
   */
  private long maxCasBlobSizeBytes_ = 0L;
  /**
   * <code>int64 max_cas_blob_size_bytes = 8;</code>
   *
   * @return The maxCasBlobSizeBytes.
   */
  @Override
  public long getMaxCasBlobSizeBytes() {
    return maxCasBlobSizeBytes_;
  }

  public static final int SPLIT_BLOB_SUPPORT_FIELD_NUMBER = 9;
  /**
   * False is the default. It is not written and not merged over a true value.
   */
  private boolean splitBlobSupport_ = false;
  /**
   * <code>bool split_blob_support = 9;</code>
   *
   * @return The splitBlobSupport.
   */
  @Override
  public boolean getSplitBlobSupport() {
    return splitBlobSupport_;
  }

  public static final int SPLICE_BLOB_SUPPORT_FIELD_NUMBER = 10;
  /**
   * Same convention as splitBlobSupport_: only true reaches the wire.
   */
  private boolean spliceBlobSupport_ = false;
  /**
   * <code>bool splice_blob_support = 10;</code>
   *
   * @return The spliceBlobSupport.
   */
  @Override
  public boolean getSpliceBlobSupport() {
    return spliceBlobSupport_;
  }

  public static final int FAST_CDC_2020_PARAMS_FIELD_NUMBER = 11;
  /**
   * Null when absent. Presence is bit 0x4 in the message mask.
   */
  private build.bazel.remote.execution.v2.FastCdc2020Params fastCdc2020Params_;
  /**
   * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
   * </code>
   *
   * @return Whether the fastCdc2020Params field is set.
   */
  @Override
  public boolean hasFastCdc2020Params() {
    // Reads bit 0x4, which buildPartial0 sets when the builder bit 0x400 was set.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
   * </code>
   *
   * @return The fastCdc2020Params.
   */
  @Override
  public build.bazel.remote.execution.v2.FastCdc2020Params getFastCdc2020Params() {
    // Returns the default instance when the field is unset.
    return fastCdc2020Params_ == null ? build.bazel.remote.execution.v2.FastCdc2020Params.getDefaultInstance() : fastCdc2020Params_;
  }
  /**
   * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
   * </code>
   */
  @Override
  public build.bazel.remote.execution.v2.FastCdc2020ParamsOrBuilder getFastCdc2020ParamsOrBuilder() {
    return fastCdc2020Params_ == null ? build.bazel.remote.execution.v2.FastCdc2020Params.getDefaultInstance() : fastCdc2020Params_;
  }

  public static final int REP_MAX_CDC_PARAMS_FIELD_NUMBER = 12;
  /**
   * Null when absent. Presence is bit 0x8 in the message mask.
   */
  private build.bazel.remote.execution.v2.RepMaxCdcParams repMaxCdcParams_;
  /**
   * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
   * </code>
   *
   * @return Whether the repMaxCdcParams field is set.
   */
  @Override
  public boolean hasRepMaxCdcParams() {
    // Reads bit 0x8, which buildPartial0 maps from builder bit 0x800.
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
   * </code>
   *
   * @return The repMaxCdcParams.
   */
  @Override
  public build.bazel.remote.execution.v2.RepMaxCdcParams getRepMaxCdcParams() {
    // Returns the default instance when the field is unset.
    return repMaxCdcParams_ == null ? build.bazel.remote.execution.v2.RepMaxCdcParams.getDefaultInstance() : repMaxCdcParams_;
  }
  /**
   * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
   * </code>
   */
  @Override
  public build.bazel.remote.execution.v2.RepMaxCdcParamsOrBuilder getRepMaxCdcParamsOrBuilder() {
    return repMaxCdcParams_ == null ? build.bazel.remote.execution.v2.RepMaxCdcParams.getDefaultInstance() : repMaxCdcParams_;
  }

  /**
   * The message has no required fields, so this always returns true. The check in Builder.build
   * therefore never throws.
   */
  @Override
  @Deprecated
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Called only for its side effect. It fills the three packed-list length memos that the
    // prefixes below depend on. Without it, a first writeTo on a fresh message would write stale
    // zero lengths.
    getSerializedSize();
    // Writes packed tag 10, that is (1 << 3) | 2, then the payload length. For numbers [1, 2] the
    // length is 2, and the bytes are 10, 2, 1, 2. An empty list writes nothing at all.
    if (getDigestFunctionsList().size() > 0) {
      output.writeUInt32NoTag(10);
      output.writeUInt32NoTag(digestFunctionsMemoizedSerializedSize);
    }
    // Each number goes out as a bare varint. The tag and length written above cover the whole run.
    for (int i = 0; i < digestFunctions_.size(); i++) {
      output.writeEnumNoTag(digestFunctions_.getInt(i));
    }
    // Nested messages are written only when their presence bit is set. The nested message supplies
    // its own length.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(2, getActionCacheUpdateCapabilities());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(3, getCachePriorityCapabilities());
    }
    // Writes field 4 only when it is nonzero, matching the skip rule in getSerializedSize.
    if (maxBatchTotalSizeBytes_ != 0L) {
      output.writeInt64(4, maxBatchTotalSizeBytes_);
    }
    // Skipped when the number equals UNKNOWN's number. Any other value, including unrecognised
    // ones, is written.
    if (symlinkAbsolutePathStrategy_ != build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value.UNKNOWN.getNumber()) {
      output.writeEnum(5, symlinkAbsolutePathStrategy_);
    }
    // Tag 50 is (6 << 3) | 2, the packed form of field 6. It is followed by the memoized payload
    // length.
    if (getSupportedCompressorsList().size() > 0) {
      output.writeUInt32NoTag(50);
      output.writeUInt32NoTag(supportedCompressorsMemoizedSerializedSize);
    }
    for (int i = 0; i < supportedCompressors_.size(); i++) {
      output.writeEnumNoTag(supportedCompressors_.getInt(i));
    }
    // Tag 58 is (7 << 3) | 2, the packed form of field 7.
    if (getSupportedBatchUpdateCompressorsList().size() > 0) {
      output.writeUInt32NoTag(58);
      output.writeUInt32NoTag(supportedBatchUpdateCompressorsMemoizedSerializedSize);
    }
    for (int i = 0; i < supportedBatchUpdateCompressors_.size(); i++) {
      output.writeEnumNoTag(supportedBatchUpdateCompressors_.getInt(i));
    }
    // Field 8 is written only when nonzero.
    if (maxCasBlobSizeBytes_ != 0L) {
      output.writeInt64(8, maxCasBlobSizeBytes_);
    }
    // Each flag is written only when true.
    if (splitBlobSupport_ != false) {
      output.writeBool(9, splitBlobSupport_);
    }
    if (spliceBlobSupport_ != false) {
      output.writeBool(10, spliceBlobSupport_);
    }
    // Fields 11 and 12 are written only when their presence bits are set.
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(11, getFastCdc2020Params());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(12, getRepMaxCdcParams());
    }
    // Unknown fields are written last. Field numbers this class does not know therefore survive a
    // parse and write cycle.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A memoizedSize of -1 means not yet computed. A built message never changes, so the first
    // result is reused.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      // Sums the bare varint size of each entry first, because that payload length is itself
      // written as a varint prefix. Example: numbers [1, 300] take 1 and 2 bytes, so dataSize is
      // 3.
      int dataSize = 0;
      for (int i = 0; i < digestFunctions_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeEnumSizeNoTag(digestFunctions_.getInt(i));
      }
      size += dataSize;
      // Adds 1 for the tag byte, since tag 10 is below 128 and fits in one varint byte, and then
      // the size of the length varint. For dataSize 3 the field totals 3 + 1 + 1 = 5 bytes.
      if (!getDigestFunctionsList().isEmpty()) {  size += 1;
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32SizeNoTag(dataSize);
      }
      // Stored even when the list is empty, in which case it is 0. writeTo reads this value and
      // does not recompute it.
      digestFunctionsMemoizedSerializedSize = dataSize;
    }
    // The nested size includes the tag and the length prefix, using the same presence test as
    // writeTo.
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getActionCacheUpdateCapabilities());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getCachePriorityCapabilities());
    }
    if (maxBatchTotalSizeBytes_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(4, maxBatchTotalSizeBytes_);
    }
    // Uses the same UNKNOWN comparison as writeTo, so the size always matches what is written.
    if (symlinkAbsolutePathStrategy_ != build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value.UNKNOWN.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(5, symlinkAbsolutePathStrategy_);
    }
    {
      int dataSize = 0;
      // Same packed computation for field 6. Its tag 50 also fits in one byte.
      for (int i = 0; i < supportedCompressors_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeEnumSizeNoTag(supportedCompressors_.getInt(i));
      }
      size += dataSize;
      if (!getSupportedCompressorsList().isEmpty()) {  size += 1;
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32SizeNoTag(dataSize);
      }
      supportedCompressorsMemoizedSerializedSize = dataSize;
    }
    {
      int dataSize = 0;
      // Same packed computation for field 7, with one-byte tag 58.
      for (int i = 0; i < supportedBatchUpdateCompressors_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeEnumSizeNoTag(supportedBatchUpdateCompressors_.getInt(i));
      }
      size += dataSize;
      if (!getSupportedBatchUpdateCompressorsList().isEmpty()) {  size += 1;
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32SizeNoTag(dataSize);
      }
      supportedBatchUpdateCompressorsMemoizedSerializedSize = dataSize;
    }
    if (maxCasBlobSizeBytes_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(8, maxCasBlobSizeBytes_);
    }
    if (splitBlobSupport_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(9, splitBlobSupport_);
    }
    if (spliceBlobSupport_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(10, spliceBlobSupport_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, getFastCdc2020Params());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, getRepMaxCdcParams());
    }
    // Counts unknown fields so the total matches the final write in writeTo.
    size += getUnknownFields().getSerializedSize();
    // The result is cached. Later calls, including the one at the start of writeTo, return it
    // directly.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of another type go to the base class comparison instead of a cast.
    if (!(obj instanceof CacheCapabilities)) {
      return super.equals(obj);
    }
    CacheCapabilities other = (CacheCapabilities) obj;

    // Compares raw numbers. Two lists holding the same unrecognised numbers are equal even though
    // both read as UNRECOGNIZED.
    if (!digestFunctions_.equals(other.digestFunctions_)) return false;
    // Presence is compared before content. An unset field and one set to an empty nested message
    // are therefore unequal, because writeTo emits the set one.
    if (hasActionCacheUpdateCapabilities() != other.hasActionCacheUpdateCapabilities()) return false;
    if (hasActionCacheUpdateCapabilities()) {
      if (!getActionCacheUpdateCapabilities()
          .equals(other.getActionCacheUpdateCapabilities())) return false;
    }
    if (hasCachePriorityCapabilities() != other.hasCachePriorityCapabilities()) return false;
    if (hasCachePriorityCapabilities()) {
      if (!getCachePriorityCapabilities()
          .equals(other.getCachePriorityCapabilities())) return false;
    }
    // Scalars are compared by value directly. An unset zero and an explicit zero cannot be told
    // apart.
    if (getMaxBatchTotalSizeBytes()
        != other.getMaxBatchTotalSizeBytes()) return false;
    // Compares raw numbers rather than converted constants, so two different unknown values stay
    // distinct.
    if (symlinkAbsolutePathStrategy_ != other.symlinkAbsolutePathStrategy_) return false;
    if (!supportedCompressors_.equals(other.supportedCompressors_)) return false;
    if (!supportedBatchUpdateCompressors_.equals(other.supportedBatchUpdateCompressors_)) return false;
    if (getMaxCasBlobSizeBytes()
        != other.getMaxCasBlobSizeBytes()) return false;
    if (getSplitBlobSupport()
        != other.getSplitBlobSupport()) return false;
    if (getSpliceBlobSupport()
        != other.getSpliceBlobSupport()) return false;
    if (hasFastCdc2020Params() != other.hasFastCdc2020Params()) return false;
    if (hasFastCdc2020Params()) {
      if (!getFastCdc2020Params()
          .equals(other.getFastCdc2020Params())) return false;
    }
    if (hasRepMaxCdcParams() != other.hasRepMaxCdcParams()) return false;
    if (hasRepMaxCdcParams()) {
      if (!getRepMaxCdcParams()
          .equals(other.getRepMaxCdcParams())) return false;
    }
    // Unknown fields count toward equality, so messages that differ only in unknown data are
    // unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks the hash as not yet computed. A hash that actually works out to 0 is recomputed
    // on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor makes messages of different types with equal field values hash
    // differently.
    hash = (19 * hash) + getDescriptor().hashCode();
    // A list adds its field number and content only when it is non-empty. This agrees with equals,
    // because two empty lists compare equal.
    if (getDigestFunctionsCount() > 0) {
      hash = (37 * hash) + DIGEST_FUNCTIONS_FIELD_NUMBER;
      hash = (53 * hash) + digestFunctions_.hashCode();
    }
    // A nested message is mixed in only when its presence bit is set, mirroring the presence check
    // in equals.
    if (hasActionCacheUpdateCapabilities()) {
      hash = (37 * hash) + ACTION_CACHE_UPDATE_CAPABILITIES_FIELD_NUMBER;
      hash = (53 * hash) + getActionCacheUpdateCapabilities().hashCode();
    }
    if (hasCachePriorityCapabilities()) {
      hash = (37 * hash) + CACHE_PRIORITY_CAPABILITIES_FIELD_NUMBER;
      hash = (53 * hash) + getCachePriorityCapabilities().hashCode();
    }
    // Scalars are mixed in unconditionally, even at their defaults. Equal messages always have
    // equal values here, so the hash stays consistent with equals.
    hash = (37 * hash) + MAX_BATCH_TOTAL_SIZE_BYTES_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getMaxBatchTotalSizeBytes());
    hash = (37 * hash) + SYMLINK_ABSOLUTE_PATH_STRATEGY_FIELD_NUMBER;
    // The raw strategy number is added directly as its own hash.
    hash = (53 * hash) + symlinkAbsolutePathStrategy_;
    // Field 6 is mixed in only when non-empty.
    if (getSupportedCompressorsCount() > 0) {
      hash = (37 * hash) + SUPPORTED_COMPRESSORS_FIELD_NUMBER;
      hash = (53 * hash) + supportedCompressors_.hashCode();
    }
    // Field 7 follows the same non-empty rule.
    if (getSupportedBatchUpdateCompressorsCount() > 0) {
      hash = (37 * hash) + SUPPORTED_BATCH_UPDATE_COMPRESSORS_FIELD_NUMBER;
      hash = (53 * hash) + supportedBatchUpdateCompressors_.hashCode();
    }
    hash = (37 * hash) + MAX_CAS_BLOB_SIZE_BYTES_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getMaxCasBlobSizeBytes());
    // hashBoolean turns each flag into an int before mixing.
    hash = (37 * hash) + SPLIT_BLOB_SUPPORT_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getSplitBlobSupport());
    hash = (37 * hash) + SPLICE_BLOB_SUPPORT_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getSpliceBlobSupport());
    // Fields 11 and 12 are hashed only when present, matching equals.
    if (hasFastCdc2020Params()) {
      hash = (37 * hash) + FAST_CDC_2020_PARAMS_FIELD_NUMBER;
      hash = (53 * hash) + getFastCdc2020Params().hashCode();
    }
    if (hasRepMaxCdcParams()) {
      hash = (37 * hash) + REP_MAX_CDC_PARAMS_FIELD_NUMBER;
      hash = (53 * hash) + getRepMaxCdcParams().hashCode();
    }
    // Unknown fields get the final multiplier, consistent with their part in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static CacheCapabilities parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload hands the input to PARSER, which runs Builder.mergeFrom and returns
    // a partially built message. Malformed bytes raise InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static CacheCapabilities parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CacheCapabilities parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CacheCapabilities parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CacheCapabilities parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CacheCapabilities parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CacheCapabilities parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads go through parseWithIOException, so plain I/O failures reach the caller
    // as IOException rather than being wrapped.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CacheCapabilities parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static CacheCapabilities parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then parses exactly that many bytes. Several messages
    // can therefore share one stream.
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static CacheCapabilities parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CacheCapabilities parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static CacheCapabilities parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, so the builder begins with every field at its default and
    // every bit clear.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CacheCapabilities prototype) {
    // Copies the prototype into an empty builder through mergeFrom. Defaults in the prototype are
    // skipped there, but since the builder starts empty the result matches the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance needs no merge. Any other message is merged into a fresh Builder, so
    // edits never touch this immutable message.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // The parent is told when this builder changes, which lets an enclosing builder refresh its
    // own cached state.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code build.bazel.remote.execution.v2.CacheCapabilities}
   */
  @SuppressWarnings("UnnecessarilyFullyQualified")
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      build.bazel.remote.execution.v2.CacheCapabilitiesOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return build.bazel.remote.execution.v2.RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_CacheCapabilities_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return build.bazel.remote.execution.v2.RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_CacheCapabilities_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              build.bazel.remote.execution.v2.CacheCapabilities.class, build.bazel.remote.execution.v2.CacheCapabilities.Builder.class);
    }

    // Construct using build.bazel.remote.execution.v2.CacheCapabilities.newBuilder()
    private Builder() {
      // Field builders are normally created on demand. The check below can force them to exist
      // from the start.
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the runtime flag alwaysUseFieldBuilders is set, all four nested field builders are
      // created up front instead of on first use.
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        internalGetActionCacheUpdateCapabilitiesFieldBuilder();
        internalGetCachePriorityCapabilitiesFieldBuilder();
        internalGetFastCdc2020ParamsFieldBuilder();
        internalGetRepMaxCdcParamsFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets the base builder state, including unknown fields, before resetting each field.
      super.clear();
      // Clearing the whole mask at once marks every field as untouched, so a following
      // buildPartial copies nothing.
      bitField0_ = 0;
      digestFunctions_ = emptyIntList();
      actionCacheUpdateCapabilities_ = null;
      // A nested field builder is disposed and dropped, not just emptied. A later access then
      // creates a fresh one from the default value.
      if (actionCacheUpdateCapabilitiesBuilder_ != null) {
        actionCacheUpdateCapabilitiesBuilder_.dispose();
        actionCacheUpdateCapabilitiesBuilder_ = null;
      }
      cachePriorityCapabilities_ = null;
      if (cachePriorityCapabilitiesBuilder_ != null) {
        cachePriorityCapabilitiesBuilder_.dispose();
        cachePriorityCapabilitiesBuilder_ = null;
      }
      maxBatchTotalSizeBytes_ = 0L;
      symlinkAbsolutePathStrategy_ = 0;
      supportedCompressors_ = emptyIntList();
      supportedBatchUpdateCompressors_ = emptyIntList();
      maxCasBlobSizeBytes_ = 0L;
      splitBlobSupport_ = false;
      spliceBlobSupport_ = false;
      fastCdc2020Params_ = null;
      if (fastCdc2020ParamsBuilder_ != null) {
        fastCdc2020ParamsBuilder_.dispose();
        fastCdc2020ParamsBuilder_ = null;
      }
      repMaxCdcParams_ = null;
      if (repMaxCdcParamsBuilder_ != null) {
        repMaxCdcParamsBuilder_.dispose();
        repMaxCdcParamsBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return build.bazel.remote.execution.v2.RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_CacheCapabilities_descriptor;
    }

    @Override
    public build.bazel.remote.execution.v2.CacheCapabilities getDefaultInstanceForType() {
      return build.bazel.remote.execution.v2.CacheCapabilities.getDefaultInstance();
    }

    @Override
    public build.bazel.remote.execution.v2.CacheCapabilities build() {
      // buildPartial does the work. The initialization check cannot fail here because
      // isInitialized always returns true.
      build.bazel.remote.execution.v2.CacheCapabilities result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public build.bazel.remote.execution.v2.CacheCapabilities buildPartial() {
      // The constructor copies nothing. Field values arrive through buildPartial0 below.
      build.bazel.remote.execution.v2.CacheCapabilities result = new build.bazel.remote.execution.v2.CacheCapabilities(this);
      // When no bit is set the builder was never written, and the new message keeps all its
      // initializer defaults.
      if (bitField0_ != 0) { buildPartial0(result); }
      // Tells the base class a message was built from the current state.
      onBuilt();
      return result;
    }

    private void buildPartial0(build.bazel.remote.execution.v2.CacheCapabilities result) {
      // Builder bits from 0x1 to 0x800 follow field order 1 to 12. Only the four nested fields get
      // a bit in the message, which is collected in to_bitField0_.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // The list is frozen and then shared with the message. A later edit in this builder goes
        // through ensureDigestFunctionsIsMutable, which sees the frozen list and copies it, so the
        // built message never changes.
        digestFunctions_.makeImmutable();
        result.digestFunctions_ = digestFunctions_;
      }
      // Collects the message-side presence bits: builder 0x2 becomes 0x1, 0x4 becomes 0x2, 0x400
      // becomes 0x4 and 0x800 becomes 0x8.
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Takes the value from the nested field builder when one exists, otherwise from the plain
        // field. Only one of the two holds data at any time.
        result.actionCacheUpdateCapabilities_ = actionCacheUpdateCapabilitiesBuilder_ == null
            ? actionCacheUpdateCapabilities_
            : actionCacheUpdateCapabilitiesBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.cachePriorityCapabilities_ = cachePriorityCapabilitiesBuilder_ == null
            ? cachePriorityCapabilities_
            : cachePriorityCapabilitiesBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      // Scalars are copied only when touched. For an untouched scalar the message keeps its 0 or
      // false default, which is the same value anyway.
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.maxBatchTotalSizeBytes_ = maxBatchTotalSizeBytes_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.symlinkAbsolutePathStrategy_ = symlinkAbsolutePathStrategy_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        // Freezes and shares field 6, with the same copy-on-next-edit rule as field 1.
        supportedCompressors_.makeImmutable();
        result.supportedCompressors_ = supportedCompressors_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        // Freezes and shares field 7 in the same way.
        supportedBatchUpdateCompressors_.makeImmutable();
        result.supportedBatchUpdateCompressors_ = supportedBatchUpdateCompressors_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.maxCasBlobSizeBytes_ = maxCasBlobSizeBytes_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.splitBlobSupport_ = splitBlobSupport_;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.spliceBlobSupport_ = spliceBlobSupport_;
      }
      // The two CDC parameter messages are taken from a field builder or the plain field, like the
      // other nested fields.
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.fastCdc2020Params_ = fastCdc2020ParamsBuilder_ == null
            ? fastCdc2020Params_
            : fastCdc2020ParamsBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000800) != 0)) {
        result.repMaxCdcParams_ = repMaxCdcParamsBuilder_ == null
            ? repMaxCdcParams_
            : repMaxCdcParamsBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      // ORs into the result's mask instead of assigning it, so bits already on the new message are
      // kept.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Messages of any other type go through the base class's reflective merge.
      if (other instanceof build.bazel.remote.execution.v2.CacheCapabilities) {
        return mergeFrom((build.bazel.remote.execution.v2.CacheCapabilities)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merge rules: lists are appended, nested messages are merged field by field, and scalars are
     * overwritten only by non-default values.
     */
    public Builder mergeFrom(build.bazel.remote.execution.v2.CacheCapabilities other) {
      // Merging the default instance would change nothing, so the method returns early without
      // calling onChanged.
      if (other == build.bazel.remote.execution.v2.CacheCapabilities.getDefaultInstance()) return this;
      if (!other.digestFunctions_.isEmpty()) {
        // When this list is empty, the other list is adopted by reference and frozen. The first
        // later edit then makes a private copy.
        if (digestFunctions_.isEmpty()) {
          digestFunctions_ = other.digestFunctions_;
          digestFunctions_.makeImmutable();
          bitField0_ |= 0x00000001;
        } else {
          // Otherwise the other list's entries are appended. For example, [1] merged with [1, 3]
          // gives [1, 1, 3], with duplicates kept.
          ensureDigestFunctionsIsMutable();
          digestFunctions_.addAll(other.digestFunctions_);
        }
        onChanged();
      }
      // A present nested message is merged into the existing one instead of replacing it.
      if (other.hasActionCacheUpdateCapabilities()) {
        mergeActionCacheUpdateCapabilities(other.getActionCacheUpdateCapabilities());
      }
      if (other.hasCachePriorityCapabilities()) {
        mergeCachePriorityCapabilities(other.getCachePriorityCapabilities());
      }
      // A zero in the other message cannot erase a value here. Merging other = 0 into this = 100
      // leaves 100.
      if (other.getMaxBatchTotalSizeBytes() != 0L) {
        setMaxBatchTotalSizeBytes(other.getMaxBatchTotalSizeBytes());
      }
      // The strategy is copied only when the other raw number is nonzero, even if that number is
      // unrecognised.
      if (other.symlinkAbsolutePathStrategy_ != 0) {
        setSymlinkAbsolutePathStrategyValue(other.getSymlinkAbsolutePathStrategyValue());
      }
      if (!other.supportedCompressors_.isEmpty()) {
        // Field 6 follows the same adopt-or-append rule as field 1.
        if (supportedCompressors_.isEmpty()) {
          supportedCompressors_ = other.supportedCompressors_;
          supportedCompressors_.makeImmutable();
          bitField0_ |= 0x00000020;
        } else {
          ensureSupportedCompressorsIsMutable();
          supportedCompressors_.addAll(other.supportedCompressors_);
        }
        onChanged();
      }
      if (!other.supportedBatchUpdateCompressors_.isEmpty()) {
        // Field 7 follows the same adopt-or-append rule.
        if (supportedBatchUpdateCompressors_.isEmpty()) {
          supportedBatchUpdateCompressors_ = other.supportedBatchUpdateCompressors_;
          supportedBatchUpdateCompressors_.makeImmutable();
          bitField0_ |= 0x00000040;
        } else {
          ensureSupportedBatchUpdateCompressorsIsMutable();
          supportedBatchUpdateCompressors_.addAll(other.supportedBatchUpdateCompressors_);
        }
        onChanged();
      }
      if (other.getMaxCasBlobSizeBytes() != 0L) {
        setMaxCasBlobSizeBytes(other.getMaxCasBlobSizeBytes());
      }
      // Only true is copied, so a merge can turn a flag on but never off.
      if (other.getSplitBlobSupport() != false) {
        setSplitBlobSupport(other.getSplitBlobSupport());
      }
      if (other.getSpliceBlobSupport() != false) {
        setSpliceBlobSupport(other.getSpliceBlobSupport());
      }
      // Fields 11 and 12 are merged only when present in the other message.
      if (other.hasFastCdc2020Params()) {
        mergeFastCdc2020Params(other.getFastCdc2020Params());
      }
      if (other.hasRepMaxCdcParams()) {
        mergeRepMaxCdcParams(other.getRepMaxCdcParams());
      }
      // Unknown fields from the other message are merged too.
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
      // The registry must be non-null, even though no field here uses extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop. Each other tag is the
          // field number shifted left three bits, plus the wire type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 as a single unpacked varint, which adds one entry. Both encodings
            // are accepted, so either form from a sender parses.
            case 8: {
              int tmpRaw = input.readEnum();
              ensureDigestFunctionsIsMutable();
              digestFunctions_.addInt(tmpRaw);
              break;
            } // case 8
            // Tag 10 is field 1 packed. The length varint bounds a sub-range that is read until
            // exhausted. A length of 0 adds nothing but still marks the list as touched.
            case 10: {
              int length = input.readRawVarint32();
              int oldLimit = input.pushLimit(length);
              ensureDigestFunctionsIsMutable();
              while(input.getBytesUntilLimit() > 0) {
                  digestFunctions_.addInt(input.readEnum());
              }
              // Restores the outer limit so parsing continues past the packed run.
              input.popLimit(oldLimit);
              break;
            } // case 10
            // Tag 18 is field 2. Reading into the field builder means a repeated occurrence merges
            // into the earlier value instead of replacing it.
            case 18: {
              input.readMessage(
                  internalGetActionCacheUpdateCapabilitiesFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // Tag 26 is field 3, read with the same merge-in-place behaviour.
            case 26: {
              input.readMessage(
                  internalGetCachePriorityCapabilitiesFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            // Tag 32 is field 4 as a varint. A later occurrence overwrites an earlier one, and an
            // explicit zero still sets the bit.
            case 32: {
              maxBatchTotalSizeBytes_ = input.readInt64();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            // Tag 40 is field 5. The raw number is stored even if no constant matches it.
            case 40: {
              symlinkAbsolutePathStrategy_ = input.readEnum();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            // Tag 48 is a single unpacked element of field 6.
            case 48: {
              int tmpRaw = input.readEnum();
              ensureSupportedCompressorsIsMutable();
              supportedCompressors_.addInt(tmpRaw);
              break;
            } // case 48
            // Tag 50 is field 6 packed, bounded by the pushed limit in the same way as tag 10.
            case 50: {
              int length = input.readRawVarint32();
              int oldLimit = input.pushLimit(length);
              ensureSupportedCompressorsIsMutable();
              while(input.getBytesUntilLimit() > 0) {
                  supportedCompressors_.addInt(input.readEnum());
              }
              input.popLimit(oldLimit);
              break;
            } // case 50
            // Tag 56 is a single unpacked element of field 7.
            case 56: {
              int tmpRaw = input.readEnum();
              ensureSupportedBatchUpdateCompressorsIsMutable();
              supportedBatchUpdateCompressors_.addInt(tmpRaw);
              break;
            } // case 56
            // Tag 58 is field 7 packed.
            case 58: {
              int length = input.readRawVarint32();
              int oldLimit = input.pushLimit(length);
              ensureSupportedBatchUpdateCompressorsIsMutable();
              while(input.getBytesUntilLimit() > 0) {
                  supportedBatchUpdateCompressors_.addInt(input.readEnum());
              }
              input.popLimit(oldLimit);
              break;
            } // case 58
            // Tag 64 is field 8. The last occurrence wins.
            case 64: {
              maxCasBlobSizeBytes_ = input.readInt64();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
            // Tags 72 and 80 are the two flags, fields 9 and 10, read as varints.
            case 72: {
              splitBlobSupport_ = input.readBool();
              bitField0_ |= 0x00000100;
              break;
            } // case 72
            case 80: {
              spliceBlobSupport_ = input.readBool();
              bitField0_ |= 0x00000200;
              break;
            } // case 80
            // Tag 90 is field 11 and tag 98 is field 12. Both merge into their field builders.
            case 90: {
              input.readMessage(
                  internalGetFastCdc2020ParamsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000400;
              break;
            } // case 90
            case 98: {
              input.readMessage(
                  internalGetRepMaxCdcParamsFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000800;
              break;
            } // case 98
            // Any other tag is kept as an unknown field. A false result means an end-group tag,
            // which stops this level of parsing.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException turns an exception that only wrapped an I/O failure back into that
        // IOException. Other parse errors are rethrown.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so listeners see whatever fields were read before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence mask with one bit per field in field order: 0x1 is field 1, up to 0x800 for
     * field 12. Clear and merge methods keep it in step with the field values.
     */
    private int bitField0_;

    /**
     * May point to a frozen list shared with a built message or another message. The ensure method
     * below copies it before any write.
     */
    private com.google.protobuf.Internal.IntList digestFunctions_ =
        emptyIntList();
    /**
     * Copy-on-write guard. It copies only when the current list is frozen, so repeated adds reuse
     * the same private list.
     */
    private void ensureDigestFunctionsIsMutable() {
      if (!digestFunctions_.isModifiable()) {
        digestFunctions_ = makeMutableCopy(digestFunctions_);
      }
      // Sets the presence bit even if the caller then adds nothing. buildPartial0 then hands an
      // empty frozen list to the message.
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @return A list containing the digestFunctions.
     */
    public java.util.List<build.bazel.remote.execution.v2.DigestFunction.Value> getDigestFunctionsList() {
      // Returns a live view. It reflects later edits to this builder until the list is replaced by
      // a copy.
      return new com.google.protobuf.Internal.IntListAdapter<>(digestFunctions_, digestFunctions_converter_);
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @return The count of digestFunctions.
     */
    public int getDigestFunctionsCount() {
      return digestFunctions_.size();
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @param index The index of the element to return.
     * @return The digestFunctions at the given index.
     */
    public build.bazel.remote.execution.v2.DigestFunction.Value getDigestFunctions(int index) {
      // The index must be within the current count.
      return digestFunctions_converter_.convert(digestFunctions_.getInt(index));
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @param index The index to set the value at.
     * @param value The digestFunctions to set.
     * @return This builder for chaining.
     */
    public Builder setDigestFunctions(
        int index, build.bazel.remote.execution.v2.DigestFunction.Value value) {
      // A null constant is rejected before the list is touched.
      if (value == null) { throw new NullPointerException(); }
      ensureDigestFunctionsIsMutable();
      // Stores the constant's number. The index must already exist, because set does not grow the
      // list.
      digestFunctions_.setInt(index, value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @param value The digestFunctions to add.
     * @return This builder for chaining.
     */
    public Builder addDigestFunctions(build.bazel.remote.execution.v2.DigestFunction.Value value) {
      if (value == null) { throw new NullPointerException(); }
      ensureDigestFunctionsIsMutable();
      // Appends the number, so duplicates are allowed.
      digestFunctions_.addInt(value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @param values The digestFunctions to add.
     * @return This builder for chaining.
     */
    public Builder addAllDigestFunctions(
        java.lang.Iterable<? extends build.bazel.remote.execution.v2.DigestFunction.Value> values) {
      ensureDigestFunctionsIsMutable();
      // Elements are added one at a time. A null element fails at getNumber, after the earlier
      // elements have already been added.
      for (build.bazel.remote.execution.v2.DigestFunction.Value value : values) {
        digestFunctions_.addInt(value.getNumber());
      }
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @return This builder for chaining.
     */
    public Builder clearDigestFunctions() {
      // Points back at a fresh empty list and clears bit 0x1, so a built message keeps its own
      // empty default.
      digestFunctions_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @return A list containing the enum numeric values on the wire for digestFunctions.
     */
    public java.util.List<java.lang.Integer>
    getDigestFunctionsValueList() {
      // Freezes the list before handing it out. The next edit through this builder copies it
      // first, so the returned list never changes afterwards.
      digestFunctions_.makeImmutable();
      return digestFunctions_;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of digestFunctions at the given index.
     */
    public int getDigestFunctionsValue(int index) {
      // Returns the raw number with no enum conversion.
      return digestFunctions_.getInt(index);
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @param index The index of the value to return.
     * @param value The enum numeric value on the wire for digestFunctions to set.
     * @return This builder for chaining.
     */
    public Builder setDigestFunctionsValue(
        int index, int value) {
      // Accepts any int, including numbers with no constant. getDigestFunctions then reports
      // UNRECOGNIZED for that slot.
      ensureDigestFunctionsIsMutable();
      digestFunctions_.setInt(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @param value The enum numeric value on the wire for digestFunctions to add.
     * @return This builder for chaining.
     */
    public Builder addDigestFunctionsValue(int value) {
      // Appends any raw number without checking it.
      ensureDigestFunctionsIsMutable();
      digestFunctions_.addInt(value);
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.DigestFunction.Value digest_functions = 1;
     * </code>
     *
     * @param values The enum numeric values on the wire for digestFunctions to add.
     * @return This builder for chaining.
     */
    public Builder addAllDigestFunctionsValue(
        java.lang.Iterable<java.lang.Integer> values) {
      ensureDigestFunctionsIsMutable();
      // Each Integer is unboxed, so a null element fails after the earlier ones have been added.
      for (int value : values) {
        digestFunctions_.addInt(value);
      }
      onChanged();
      return this;
    }

    /**
     * Holds the value only while no field builder exists. Once
     * internalGetActionCacheUpdateCapabilitiesFieldBuilder runs, this is null and the builder
     * holds the value.
     */
    private build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities actionCacheUpdateCapabilities_;
    private com.google.protobuf.SingleFieldBuilder<
        build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities, build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities.Builder, build.bazel.remote.execution.v2.ActionCacheUpdateCapabilitiesOrBuilder> actionCacheUpdateCapabilitiesBuilder_;
    /**
     * <code>
     * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
     * </code>
     *
     * @return Whether the actionCacheUpdateCapabilities field is set.
     */
    public boolean hasActionCacheUpdateCapabilities() {
      // Builder bit 0x2. buildPartial0 maps it to message bit 0x1.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
     * </code>
     *
     * @return The actionCacheUpdateCapabilities.
     */
    public build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities getActionCacheUpdateCapabilities() {
      // Reads from whichever storage is active, and returns the default instance when neither
      // holds a value.
      if (actionCacheUpdateCapabilitiesBuilder_ == null) {
        return actionCacheUpdateCapabilities_ == null ? build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities.getDefaultInstance() : actionCacheUpdateCapabilities_;
      } else {
        return actionCacheUpdateCapabilitiesBuilder_.getMessage();
      }
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
     * </code>
     */
    public Builder setActionCacheUpdateCapabilities(build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities value) {
      // Replaces any earlier value completely, unlike merge. Without a field builder, a null value
      // is rejected.
      if (actionCacheUpdateCapabilitiesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        actionCacheUpdateCapabilities_ = value;
      } else {
        actionCacheUpdateCapabilitiesBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
     * </code>
     */
    public Builder setActionCacheUpdateCapabilities(
        build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities.Builder builderForValue) {
      // Builds the passed builder at once. Later changes to that builder do not reach this field.
      if (actionCacheUpdateCapabilitiesBuilder_ == null) {
        actionCacheUpdateCapabilities_ = builderForValue.build();
      } else {
        actionCacheUpdateCapabilitiesBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
     * </code>
     */
    public Builder mergeActionCacheUpdateCapabilities(build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities value) {
      if (actionCacheUpdateCapabilitiesBuilder_ == null) {
        // Merges field by field only when a real, non-default value is already present. Otherwise
        // the incoming value is simply adopted.
        if (((bitField0_ & 0x00000002) != 0) &&
          actionCacheUpdateCapabilities_ != null &&
          actionCacheUpdateCapabilities_ != build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities.getDefaultInstance()) {
          // Getting the sub-builder moves the current value into a new field builder and nulls the
          // plain field before the merge.
          getActionCacheUpdateCapabilitiesBuilder().mergeFrom(value);
        } else {
          actionCacheUpdateCapabilities_ = value;
        }
      } else {
        actionCacheUpdateCapabilitiesBuilder_.mergeFrom(value);
      }
      // Marks presence only when the plain field ended up holding the value.
      if (actionCacheUpdateCapabilities_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
     * </code>
     */
    public Builder clearActionCacheUpdateCapabilities() {
      // Clears the bit and both storage modes, disposing of the field builder so it stops
      // reporting to this parent.
      bitField0_ = (bitField0_ & ~0x00000002);
      actionCacheUpdateCapabilities_ = null;
      if (actionCacheUpdateCapabilitiesBuilder_ != null) {
        actionCacheUpdateCapabilitiesBuilder_.dispose();
        actionCacheUpdateCapabilitiesBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
     * </code>
     */
    public build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities.Builder getActionCacheUpdateCapabilitiesBuilder() {
      // Marks the field present before returning the sub-builder. Just asking for the builder
      // makes hasActionCacheUpdateCapabilities true, even if nothing is edited.
      bitField0_ |= 0x00000002;
      onChanged();
      return internalGetActionCacheUpdateCapabilitiesFieldBuilder().getBuilder();
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
     * </code>
     */
    public build.bazel.remote.execution.v2.ActionCacheUpdateCapabilitiesOrBuilder getActionCacheUpdateCapabilitiesOrBuilder() {
      // Uses the field builder's live view when one exists, so the caller sees edits still in
      // progress.
      if (actionCacheUpdateCapabilitiesBuilder_ != null) {
        return actionCacheUpdateCapabilitiesBuilder_.getMessageOrBuilder();
      } else {
        return actionCacheUpdateCapabilities_ == null ?
            build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities.getDefaultInstance() : actionCacheUpdateCapabilities_;
      }
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities action_cache_update_capabilities = 2;
     * </code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities, build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities.Builder, build.bazel.remote.execution.v2.ActionCacheUpdateCapabilitiesOrBuilder>
        internalGetActionCacheUpdateCapabilitiesFieldBuilder() {
      if (actionCacheUpdateCapabilitiesBuilder_ == null) {
        // Seeds the new field builder with the current value and links it to this builder as
        // parent. isClean tells it whether this builder has pending changes.
        actionCacheUpdateCapabilitiesBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities, build.bazel.remote.execution.v2.ActionCacheUpdateCapabilities.Builder, build.bazel.remote.execution.v2.ActionCacheUpdateCapabilitiesOrBuilder>(
                getActionCacheUpdateCapabilities(),
                getParentForChildren(),
                isClean());
        // Nulled so that the field builder is the only holder of the value. The getters check the
        // builder first for this reason.
        actionCacheUpdateCapabilities_ = null;
      }
      return actionCacheUpdateCapabilitiesBuilder_;
    }

    /**
     * Plain storage for field 3, used only until its field builder exists. It follows the same
     * two-mode scheme as field 2.
     */
    private build.bazel.remote.execution.v2.PriorityCapabilities cachePriorityCapabilities_;
    private com.google.protobuf.SingleFieldBuilder<
        build.bazel.remote.execution.v2.PriorityCapabilities, build.bazel.remote.execution.v2.PriorityCapabilities.Builder, build.bazel.remote.execution.v2.PriorityCapabilitiesOrBuilder> cachePriorityCapabilitiesBuilder_;
    /**
     * <code>
     * .build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
     * </code>
     *
     * @return Whether the cachePriorityCapabilities field is set.
     */
    public boolean hasCachePriorityCapabilities() {
      // Builder bit 0x4. buildPartial0 maps it to message bit 0x2.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
     * </code>
     *
     * @return The cachePriorityCapabilities.
     */
    public build.bazel.remote.execution.v2.PriorityCapabilities getCachePriorityCapabilities() {
      // Reads from the field builder if present, otherwise from the plain field, falling back to
      // the default.
      if (cachePriorityCapabilitiesBuilder_ == null) {
        return cachePriorityCapabilities_ == null ? build.bazel.remote.execution.v2.PriorityCapabilities.getDefaultInstance() : cachePriorityCapabilities_;
      } else {
        return cachePriorityCapabilitiesBuilder_.getMessage();
      }
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
     * </code>
     */
    public Builder setCachePriorityCapabilities(build.bazel.remote.execution.v2.PriorityCapabilities value) {
      // Replaces any earlier value. A null value is rejected when no field builder exists.
      if (cachePriorityCapabilitiesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        cachePriorityCapabilities_ = value;
      } else {
        cachePriorityCapabilitiesBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
     * </code>
     */
    public Builder setCachePriorityCapabilities(
        build.bazel.remote.execution.v2.PriorityCapabilities.Builder builderForValue) {
      // Uses a snapshot of the passed builder, so later edits to it are not seen.
      if (cachePriorityCapabilitiesBuilder_ == null) {
        cachePriorityCapabilities_ = builderForValue.build();
      } else {
        cachePriorityCapabilitiesBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
     * </code>
     */
    public Builder mergeCachePriorityCapabilities(build.bazel.remote.execution.v2.PriorityCapabilities value) {
      if (cachePriorityCapabilitiesBuilder_ == null) {
        // Merges into an existing non-default value, otherwise adopts the incoming message.
        if (((bitField0_ & 0x00000004) != 0) &&
          cachePriorityCapabilities_ != null &&
          cachePriorityCapabilities_ != build.bazel.remote.execution.v2.PriorityCapabilities.getDefaultInstance()) {
          getCachePriorityCapabilitiesBuilder().mergeFrom(value);
        } else {
          cachePriorityCapabilities_ = value;
        }
      } else {
        cachePriorityCapabilitiesBuilder_.mergeFrom(value);
      }
      // Presence is set only when the plain field holds the value.
      if (cachePriorityCapabilities_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
     * </code>
     */
    public Builder clearCachePriorityCapabilities() {
      // Drops the value, the bit and any field builder.
      bitField0_ = (bitField0_ & ~0x00000004);
      cachePriorityCapabilities_ = null;
      if (cachePriorityCapabilitiesBuilder_ != null) {
        cachePriorityCapabilitiesBuilder_.dispose();
        cachePriorityCapabilitiesBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
     * </code>
     */
    public build.bazel.remote.execution.v2.PriorityCapabilities.Builder getCachePriorityCapabilitiesBuilder() {
      // Marks the field present as soon as the sub-builder is requested.
      bitField0_ |= 0x00000004;
      onChanged();
      return internalGetCachePriorityCapabilitiesFieldBuilder().getBuilder();
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
     * </code>
     */
    public build.bazel.remote.execution.v2.PriorityCapabilitiesOrBuilder getCachePriorityCapabilitiesOrBuilder() {
      // Returns the field builder's live view when one exists.
      if (cachePriorityCapabilitiesBuilder_ != null) {
        return cachePriorityCapabilitiesBuilder_.getMessageOrBuilder();
      } else {
        return cachePriorityCapabilities_ == null ?
            build.bazel.remote.execution.v2.PriorityCapabilities.getDefaultInstance() : cachePriorityCapabilities_;
      }
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.PriorityCapabilities cache_priority_capabilities = 3;
     * </code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        build.bazel.remote.execution.v2.PriorityCapabilities, build.bazel.remote.execution.v2.PriorityCapabilities.Builder, build.bazel.remote.execution.v2.PriorityCapabilitiesOrBuilder>
        internalGetCachePriorityCapabilitiesFieldBuilder() {
      if (cachePriorityCapabilitiesBuilder_ == null) {
        // Creates the field builder from the current value and nulls the plain field, in the same
        // way as field 2.
        cachePriorityCapabilitiesBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            build.bazel.remote.execution.v2.PriorityCapabilities, build.bazel.remote.execution.v2.PriorityCapabilities.Builder, build.bazel.remote.execution.v2.PriorityCapabilitiesOrBuilder>(
                getCachePriorityCapabilities(),
                getParentForChildren(),
                isClean());
        cachePriorityCapabilities_ = null;
      }
      return cachePriorityCapabilitiesBuilder_;
    }

    /**
     * Starts at 0 with its bit clear. The bit, not the value, decides whether buildPartial0 copies
     * it.
     */
    private long maxBatchTotalSizeBytes_ ;
    /**
     * <code>int64 max_batch_total_size_bytes = 4;</code>
     *
     * @return The maxBatchTotalSizeBytes.
     */
    @Override
    public long getMaxBatchTotalSizeBytes() {
      return maxBatchTotalSizeBytes_;
    }
    /**
     * <code>int64 max_batch_total_size_bytes = 4;</code>
     *
     * @param value The maxBatchTotalSizeBytes to set.
     * @return This builder for chaining.
     */
    public Builder setMaxBatchTotalSizeBytes(long value) {

      // An explicit zero still sets the bit. The built message gets 0, which writeTo then omits.
      maxBatchTotalSizeBytes_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>int64 max_batch_total_size_bytes = 4;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearMaxBatchTotalSizeBytes() {
      // Clears the bit and restores 0.
      bitField0_ = (bitField0_ & ~0x00000008);
      maxBatchTotalSizeBytes_ = 0L;
      onChanged();
      return this;
    }

    private int symlinkAbsolutePathStrategy_ = 0;
    /**
     * <code>
     * .build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value symlink_absolute_path_strategy = 5;
     * </code>
     *
     * @return The enum numeric value on the wire for symlinkAbsolutePathStrategy.
     */
    @Override public int getSymlinkAbsolutePathStrategyValue() {
      return symlinkAbsolutePathStrategy_;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value symlink_absolute_path_strategy = 5;
     * </code>
     *
     * @param value The enum numeric value on the wire for symlinkAbsolutePathStrategy to set.
     * @return This builder for chaining.
     */
    public Builder setSymlinkAbsolutePathStrategyValue(int value) {
      // Stores any raw number without checking. getSymlinkAbsolutePathStrategy returns
      // UNRECOGNIZED for one it does not know.
      symlinkAbsolutePathStrategy_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value symlink_absolute_path_strategy = 5;
     * </code>
     *
     * @return The symlinkAbsolutePathStrategy.
     */
    @Override
    public build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value getSymlinkAbsolutePathStrategy() {
      build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value result = build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value.forNumber(symlinkAbsolutePathStrategy_);
      // Converts the stored number, turning unknown values into UNRECOGNIZED.
      return result == null ? build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value.UNRECOGNIZED : result;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value symlink_absolute_path_strategy = 5;
     * </code>
     *
     * @param value The symlinkAbsolutePathStrategy to set.
     * @return This builder for chaining.
     */
    public Builder setSymlinkAbsolutePathStrategy(build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value value) {
      // A null constant is rejected. UNRECOGNIZED has no wire number, so it cannot be stored this
      // way.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      symlinkAbsolutePathStrategy_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>
     * .build.bazel.remote.execution.v2.SymlinkAbsolutePathStrategy.Value symlink_absolute_path_strategy = 5;
     * </code>
     *
     * @return This builder for chaining.
     */
    public Builder clearSymlinkAbsolutePathStrategy() {
      bitField0_ = (bitField0_ & ~0x00000010);
      // Resets to 0 and clears bit 0x10.
      symlinkAbsolutePathStrategy_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field 6 storage. It may be frozen and shared until ensureSupportedCompressorsIsMutable
     * copies it.
     */
    private com.google.protobuf.Internal.IntList supportedCompressors_ =
        emptyIntList();
    /**
     * Copies only a frozen list and always sets bit 0x20.
     */
    private void ensureSupportedCompressorsIsMutable() {
      if (!supportedCompressors_.isModifiable()) {
        supportedCompressors_ = makeMutableCopy(supportedCompressors_);
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @return A list containing the supportedCompressors.
     */
    public java.util.List<build.bazel.remote.execution.v2.Compressor.Value> getSupportedCompressorsList() {
      // Live lazy view over the builder's current list.
      return new com.google.protobuf.Internal.IntListAdapter<>(supportedCompressors_, supportedCompressors_converter_);
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @return The count of supportedCompressors.
     */
    public int getSupportedCompressorsCount() {
      return supportedCompressors_.size();
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @param index The index of the element to return.
     * @return The supportedCompressors at the given index.
     */
    public build.bazel.remote.execution.v2.Compressor.Value getSupportedCompressors(int index) {
      // The index must be within the current count.
      return supportedCompressors_converter_.convert(supportedCompressors_.getInt(index));
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @param index The index to set the value at.
     * @param value The supportedCompressors to set.
     * @return This builder for chaining.
     */
    public Builder setSupportedCompressors(
        int index, build.bazel.remote.execution.v2.Compressor.Value value) {
      // Rejects null and then overwrites an existing slot.
      if (value == null) { throw new NullPointerException(); }
      ensureSupportedCompressorsIsMutable();
      supportedCompressors_.setInt(index, value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @param value The supportedCompressors to add.
     * @return This builder for chaining.
     */
    public Builder addSupportedCompressors(build.bazel.remote.execution.v2.Compressor.Value value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSupportedCompressorsIsMutable();
      // Appends, keeping duplicates.
      supportedCompressors_.addInt(value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @param values The supportedCompressors to add.
     * @return This builder for chaining.
     */
    public Builder addAllSupportedCompressors(
        java.lang.Iterable<? extends build.bazel.remote.execution.v2.Compressor.Value> values) {
      ensureSupportedCompressorsIsMutable();
      // A null element fails midway, and earlier elements stay added.
      for (build.bazel.remote.execution.v2.Compressor.Value value : values) {
        supportedCompressors_.addInt(value.getNumber());
      }
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @return This builder for chaining.
     */
    public Builder clearSupportedCompressors() {
      // Resets to an empty list and clears bit 0x20.
      supportedCompressors_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @return A list containing the enum numeric values on the wire for supportedCompressors.
     */
    public java.util.List<java.lang.Integer>
    getSupportedCompressorsValueList() {
      // Freezes the list before returning it, so the next edit copies it.
      supportedCompressors_.makeImmutable();
      return supportedCompressors_;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of supportedCompressors at the given index.
     */
    public int getSupportedCompressorsValue(int index) {
      return supportedCompressors_.getInt(index);
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @param index The index of the value to return.
     * @param value The enum numeric value on the wire for supportedCompressors to set.
     * @return This builder for chaining.
     */
    public Builder setSupportedCompressorsValue(
        int index, int value) {
      // Accepts any raw number at an existing index.
      ensureSupportedCompressorsIsMutable();
      supportedCompressors_.setInt(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @param value The enum numeric value on the wire for supportedCompressors to add.
     * @return This builder for chaining.
     */
    public Builder addSupportedCompressorsValue(int value) {
      // Appends a raw number without checking it.
      ensureSupportedCompressorsIsMutable();
      supportedCompressors_.addInt(value);
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_compressors = 6;
     * </code>
     *
     * @param values The enum numeric values on the wire for supportedCompressors to add.
     * @return This builder for chaining.
     */
    public Builder addAllSupportedCompressorsValue(
        java.lang.Iterable<java.lang.Integer> values) {
      ensureSupportedCompressorsIsMutable();
      // Unboxes each element, and a null element fails midway.
      for (int value : values) {
        supportedCompressors_.addInt(value);
      }
      onChanged();
      return this;
    }

    /**
     * Field 7 storage, with the same copy-on-write scheme as field 6.
     */
    private com.google.protobuf.Internal.IntList supportedBatchUpdateCompressors_ =
        emptyIntList();
    /**
     * Copies a frozen list and sets bit 0x40.
     */
    private void ensureSupportedBatchUpdateCompressorsIsMutable() {
      if (!supportedBatchUpdateCompressors_.isModifiable()) {
        supportedBatchUpdateCompressors_ = makeMutableCopy(supportedBatchUpdateCompressors_);
      }
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @return A list containing the supportedBatchUpdateCompressors.
     */
    public java.util.List<build.bazel.remote.execution.v2.Compressor.Value> getSupportedBatchUpdateCompressorsList() {
      // Live lazy view over field 7.
      return new com.google.protobuf.Internal.IntListAdapter<>(supportedBatchUpdateCompressors_, supportedBatchUpdateCompressors_converter_);
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @return The count of supportedBatchUpdateCompressors.
     */
    public int getSupportedBatchUpdateCompressorsCount() {
      return supportedBatchUpdateCompressors_.size();
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @param index The index of the element to return.
     * @return The supportedBatchUpdateCompressors at the given index.
     */
    public build.bazel.remote.execution.v2.Compressor.Value getSupportedBatchUpdateCompressors(int index) {
      // The index must be within the current count.
      return supportedBatchUpdateCompressors_converter_.convert(supportedBatchUpdateCompressors_.getInt(index));
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @param index The index to set the value at.
     * @param value The supportedBatchUpdateCompressors to set.
     * @return This builder for chaining.
     */
    public Builder setSupportedBatchUpdateCompressors(
        int index, build.bazel.remote.execution.v2.Compressor.Value value) {
      // Rejects null and then overwrites an existing slot.
      if (value == null) { throw new NullPointerException(); }
      ensureSupportedBatchUpdateCompressorsIsMutable();
      supportedBatchUpdateCompressors_.setInt(index, value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @param value The supportedBatchUpdateCompressors to add.
     * @return This builder for chaining.
     */
    public Builder addSupportedBatchUpdateCompressors(build.bazel.remote.execution.v2.Compressor.Value value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSupportedBatchUpdateCompressorsIsMutable();
      // Appends the constant's number.
      supportedBatchUpdateCompressors_.addInt(value.getNumber());
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @param values The supportedBatchUpdateCompressors to add.
     * @return This builder for chaining.
     */
    public Builder addAllSupportedBatchUpdateCompressors(
        java.lang.Iterable<? extends build.bazel.remote.execution.v2.Compressor.Value> values) {
      ensureSupportedBatchUpdateCompressorsIsMutable();
      // Adds element by element, and a null element stops the loop partway through.
      for (build.bazel.remote.execution.v2.Compressor.Value value : values) {
        supportedBatchUpdateCompressors_.addInt(value.getNumber());
      }
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @return This builder for chaining.
     */
    public Builder clearSupportedBatchUpdateCompressors() {
      // Resets to empty and clears bit 0x40.
      supportedBatchUpdateCompressors_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00000040);
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @return A list containing the enum numeric values on the wire for supportedBatchUpdateCompressors.
     */
    public java.util.List<java.lang.Integer>
    getSupportedBatchUpdateCompressorsValueList() {
      // Freezes the list before handing it out.
      supportedBatchUpdateCompressors_.makeImmutable();
      return supportedBatchUpdateCompressors_;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of supportedBatchUpdateCompressors at the given index.
     */
    public int getSupportedBatchUpdateCompressorsValue(int index) {
      return supportedBatchUpdateCompressors_.getInt(index);
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @param index The index of the value to return.
     * @param value The enum numeric value on the wire for supportedBatchUpdateCompressors to set.
     * @return This builder for chaining.
     */
    public Builder setSupportedBatchUpdateCompressorsValue(
        int index, int value) {
      // Raw number at an existing index, not checked.
      ensureSupportedBatchUpdateCompressorsIsMutable();
      supportedBatchUpdateCompressors_.setInt(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @param value The enum numeric value on the wire for supportedBatchUpdateCompressors to add.
     * @return This builder for chaining.
     */
    public Builder addSupportedBatchUpdateCompressorsValue(int value) {
      // Appends a raw number.
      ensureSupportedBatchUpdateCompressorsIsMutable();
      supportedBatchUpdateCompressors_.addInt(value);
      onChanged();
      return this;
    }
    /**
     * <code>
     * repeated .build.bazel.remote.execution.v2.Compressor.Value supported_batch_update_compressors = 7;
     * </code>
     *
     * @param values The enum numeric values on the wire for supportedBatchUpdateCompressors to add.
     * @return This builder for chaining.
     */
    public Builder addAllSupportedBatchUpdateCompressorsValue(
        java.lang.Iterable<java.lang.Integer> values) {
      ensureSupportedBatchUpdateCompressorsIsMutable();
      // Unboxes each Integer in turn.
      for (int value : values) {
        supportedBatchUpdateCompressors_.addInt(value);
      }
      onChanged();
      return this;
    }

    /**
     * Starts at 0 with bit 0x80 clear.
     */
    private long maxCasBlobSizeBytes_ ;
    /**
     * <code>int64 max_cas_blob_size_bytes = 8;</code>
     *
     * @return The maxCasBlobSizeBytes.
     */
    @Override
    public long getMaxCasBlobSizeBytes() {
      return maxCasBlobSizeBytes_;
    }
    /**
     * <code>int64 max_cas_blob_size_bytes = 8;</code>
     *
     * @param value The maxCasBlobSizeBytes to set.
     * @return This builder for chaining.
     */
    public Builder setMaxCasBlobSizeBytes(long value) {

      // Sets the value and bit 0x80. Zero is stored but not serialized.
      maxCasBlobSizeBytes_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>int64 max_cas_blob_size_bytes = 8;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearMaxCasBlobSizeBytes() {
      // Clears the bit and restores 0.
      bitField0_ = (bitField0_ & ~0x00000080);
      maxCasBlobSizeBytes_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Starts false with bit 0x100 clear.
     */
    private boolean splitBlobSupport_ ;
    /**
     * <code>bool split_blob_support = 9;</code>
     *
     * @return The splitBlobSupport.
     */
    @Override
    public boolean getSplitBlobSupport() {
      return splitBlobSupport_;
    }
    /**
     * <code>bool split_blob_support = 9;</code>
     *
     * @param value The splitBlobSupport to set.
     * @return This builder for chaining.
     */
    public Builder setSplitBlobSupport(boolean value) {

      // Setting false still marks the field as touched, though false is never written.
      splitBlobSupport_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>bool split_blob_support = 9;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearSplitBlobSupport() {
      // Clears bit 0x100 and restores false.
      bitField0_ = (bitField0_ & ~0x00000100);
      splitBlobSupport_ = false;
      onChanged();
      return this;
    }

    /**
     * Starts false with bit 0x200 clear.
     */
    private boolean spliceBlobSupport_ ;
    /**
     * <code>bool splice_blob_support = 10;</code>
     *
     * @return The spliceBlobSupport.
     */
    @Override
    public boolean getSpliceBlobSupport() {
      return spliceBlobSupport_;
    }
    /**
     * <code>bool splice_blob_support = 10;</code>
     *
     * @param value The spliceBlobSupport to set.
     * @return This builder for chaining.
     */
    public Builder setSpliceBlobSupport(boolean value) {

      // Stores the value and sets bit 0x200.
      spliceBlobSupport_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>bool splice_blob_support = 10;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearSpliceBlobSupport() {
      // Clears bit 0x200 and restores false.
      bitField0_ = (bitField0_ & ~0x00000200);
      spliceBlobSupport_ = false;
      onChanged();
      return this;
    }

    /**
     * Plain storage for field 11. It is replaced by fastCdc2020ParamsBuilder_ once that builder is
     * created.
     */
    private build.bazel.remote.execution.v2.FastCdc2020Params fastCdc2020Params_;
    private com.google.protobuf.SingleFieldBuilder<
        build.bazel.remote.execution.v2.FastCdc2020Params, build.bazel.remote.execution.v2.FastCdc2020Params.Builder, build.bazel.remote.execution.v2.FastCdc2020ParamsOrBuilder> fastCdc2020ParamsBuilder_;
    /**
     * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
     * </code>
     *
     * @return Whether the fastCdc2020Params field is set.
     */
    public boolean hasFastCdc2020Params() {
      // Builder bit 0x400. buildPartial0 maps it to message bit 0x4.
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
     * </code>
     *
     * @return The fastCdc2020Params.
     */
    public build.bazel.remote.execution.v2.FastCdc2020Params getFastCdc2020Params() {
      // Reads whichever storage is active, falling back to the default.
      if (fastCdc2020ParamsBuilder_ == null) {
        return fastCdc2020Params_ == null ? build.bazel.remote.execution.v2.FastCdc2020Params.getDefaultInstance() : fastCdc2020Params_;
      } else {
        return fastCdc2020ParamsBuilder_.getMessage();
      }
    }
    /**
     * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
     * </code>
     */
    public Builder setFastCdc2020Params(build.bazel.remote.execution.v2.FastCdc2020Params value) {
      // Replaces the value completely. Without a field builder, a null value is rejected.
      if (fastCdc2020ParamsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        fastCdc2020Params_ = value;
      } else {
        fastCdc2020ParamsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
     * </code>
     */
    public Builder setFastCdc2020Params(
        build.bazel.remote.execution.v2.FastCdc2020Params.Builder builderForValue) {
      // Takes a snapshot of the passed builder.
      if (fastCdc2020ParamsBuilder_ == null) {
        fastCdc2020Params_ = builderForValue.build();
      } else {
        fastCdc2020ParamsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
     * </code>
     */
    public Builder mergeFastCdc2020Params(build.bazel.remote.execution.v2.FastCdc2020Params value) {
      if (fastCdc2020ParamsBuilder_ == null) {
        // Merges into an existing non-default value, otherwise adopts the incoming message.
        if (((bitField0_ & 0x00000400) != 0) &&
          fastCdc2020Params_ != null &&
          fastCdc2020Params_ != build.bazel.remote.execution.v2.FastCdc2020Params.getDefaultInstance()) {
          getFastCdc2020ParamsBuilder().mergeFrom(value);
        } else {
          fastCdc2020Params_ = value;
        }
      } else {
        fastCdc2020ParamsBuilder_.mergeFrom(value);
      }
      // Presence is set only when the plain field holds the value.
      if (fastCdc2020Params_ != null) {
        bitField0_ |= 0x00000400;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
     * </code>
     */
    public Builder clearFastCdc2020Params() {
      // Drops the value, bit 0x400 and any field builder.
      bitField0_ = (bitField0_ & ~0x00000400);
      fastCdc2020Params_ = null;
      if (fastCdc2020ParamsBuilder_ != null) {
        fastCdc2020ParamsBuilder_.dispose();
        fastCdc2020ParamsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
     * </code>
     */
    public build.bazel.remote.execution.v2.FastCdc2020Params.Builder getFastCdc2020ParamsBuilder() {
      // Requesting the sub-builder marks field 11 present.
      bitField0_ |= 0x00000400;
      onChanged();
      return internalGetFastCdc2020ParamsFieldBuilder().getBuilder();
    }
    /**
     * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
     * </code>
     */
    public build.bazel.remote.execution.v2.FastCdc2020ParamsOrBuilder getFastCdc2020ParamsOrBuilder() {
      // Returns the field builder's live view when one exists.
      if (fastCdc2020ParamsBuilder_ != null) {
        return fastCdc2020ParamsBuilder_.getMessageOrBuilder();
      } else {
        return fastCdc2020Params_ == null ?
            build.bazel.remote.execution.v2.FastCdc2020Params.getDefaultInstance() : fastCdc2020Params_;
      }
    }
    /**
     * <code>.build.bazel.remote.execution.v2.FastCdc2020Params fast_cdc_2020_params = 11;
     * </code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        build.bazel.remote.execution.v2.FastCdc2020Params, build.bazel.remote.execution.v2.FastCdc2020Params.Builder, build.bazel.remote.execution.v2.FastCdc2020ParamsOrBuilder>
        internalGetFastCdc2020ParamsFieldBuilder() {
      if (fastCdc2020ParamsBuilder_ == null) {
        // Seeds the field builder with the current value and then nulls the plain field.
        fastCdc2020ParamsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            build.bazel.remote.execution.v2.FastCdc2020Params, build.bazel.remote.execution.v2.FastCdc2020Params.Builder, build.bazel.remote.execution.v2.FastCdc2020ParamsOrBuilder>(
                getFastCdc2020Params(),
                getParentForChildren(),
                isClean());
        fastCdc2020Params_ = null;
      }
      return fastCdc2020ParamsBuilder_;
    }

    /**
     * Plain storage for field 12, with the same two-mode scheme.
     */
    private build.bazel.remote.execution.v2.RepMaxCdcParams repMaxCdcParams_;
    private com.google.protobuf.SingleFieldBuilder<
        build.bazel.remote.execution.v2.RepMaxCdcParams, build.bazel.remote.execution.v2.RepMaxCdcParams.Builder, build.bazel.remote.execution.v2.RepMaxCdcParamsOrBuilder> repMaxCdcParamsBuilder_;
    /**
     * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
     * </code>
     *
     * @return Whether the repMaxCdcParams field is set.
     */
    public boolean hasRepMaxCdcParams() {
      // Builder bit 0x800. buildPartial0 maps it to message bit 0x8.
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
     * </code>
     *
     * @return The repMaxCdcParams.
     */
    public build.bazel.remote.execution.v2.RepMaxCdcParams getRepMaxCdcParams() {
      // Reads whichever storage is active, falling back to the default.
      if (repMaxCdcParamsBuilder_ == null) {
        return repMaxCdcParams_ == null ? build.bazel.remote.execution.v2.RepMaxCdcParams.getDefaultInstance() : repMaxCdcParams_;
      } else {
        return repMaxCdcParamsBuilder_.getMessage();
      }
    }
    /**
     * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
     * </code>
     */
    public Builder setRepMaxCdcParams(build.bazel.remote.execution.v2.RepMaxCdcParams value) {
      // Replaces any earlier value. Without a field builder, a null value is rejected.
      if (repMaxCdcParamsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        repMaxCdcParams_ = value;
      } else {
        repMaxCdcParamsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
     * </code>
     */
    public Builder setRepMaxCdcParams(
        build.bazel.remote.execution.v2.RepMaxCdcParams.Builder builderForValue) {
      // Uses a snapshot of the passed builder.
      if (repMaxCdcParamsBuilder_ == null) {
        repMaxCdcParams_ = builderForValue.build();
      } else {
        repMaxCdcParamsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000800;
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
     * </code>
     */
    public Builder mergeRepMaxCdcParams(build.bazel.remote.execution.v2.RepMaxCdcParams value) {
      if (repMaxCdcParamsBuilder_ == null) {
        // Merges into an existing non-default value, otherwise adopts the incoming message.
        if (((bitField0_ & 0x00000800) != 0) &&
          repMaxCdcParams_ != null &&
          repMaxCdcParams_ != build.bazel.remote.execution.v2.RepMaxCdcParams.getDefaultInstance()) {
          getRepMaxCdcParamsBuilder().mergeFrom(value);
        } else {
          repMaxCdcParams_ = value;
        }
      } else {
        repMaxCdcParamsBuilder_.mergeFrom(value);
      }
      // Presence is set only when the plain field holds the value.
      if (repMaxCdcParams_ != null) {
        bitField0_ |= 0x00000800;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
     * </code>
     */
    public Builder clearRepMaxCdcParams() {
      // Drops the value, bit 0x800 and any field builder.
      bitField0_ = (bitField0_ & ~0x00000800);
      repMaxCdcParams_ = null;
      if (repMaxCdcParamsBuilder_ != null) {
        repMaxCdcParamsBuilder_.dispose();
        repMaxCdcParamsBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
     * </code>
     */
    public build.bazel.remote.execution.v2.RepMaxCdcParams.Builder getRepMaxCdcParamsBuilder() {
      // Requesting the sub-builder marks field 12 present.
      bitField0_ |= 0x00000800;
      onChanged();
      return internalGetRepMaxCdcParamsFieldBuilder().getBuilder();
    }
    /**
     * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
     * </code>
     */
    public build.bazel.remote.execution.v2.RepMaxCdcParamsOrBuilder getRepMaxCdcParamsOrBuilder() {
      // Returns the field builder's live view when one exists.
      if (repMaxCdcParamsBuilder_ != null) {
        return repMaxCdcParamsBuilder_.getMessageOrBuilder();
      } else {
        return repMaxCdcParams_ == null ?
            build.bazel.remote.execution.v2.RepMaxCdcParams.getDefaultInstance() : repMaxCdcParams_;
      }
    }
    /**
     * <code>.build.bazel.remote.execution.v2.RepMaxCdcParams rep_max_cdc_params = 12;
     * </code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        build.bazel.remote.execution.v2.RepMaxCdcParams, build.bazel.remote.execution.v2.RepMaxCdcParams.Builder, build.bazel.remote.execution.v2.RepMaxCdcParamsOrBuilder>
        internalGetRepMaxCdcParamsFieldBuilder() {
      if (repMaxCdcParamsBuilder_ == null) {
        // Seeds the field builder with the current value and then nulls the plain field.
        repMaxCdcParamsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            build.bazel.remote.execution.v2.RepMaxCdcParams, build.bazel.remote.execution.v2.RepMaxCdcParams.Builder, build.bazel.remote.execution.v2.RepMaxCdcParamsOrBuilder>(
                getRepMaxCdcParams(),
                getParentForChildren(),
                isClean());
        repMaxCdcParams_ = null;
      }
      return repMaxCdcParamsBuilder_;
    }
  }

  /**
   * Shared empty instance. newBuilder starts from it, mergeFrom compares against it by identity,
   * and toBuilder treats it specially.
   */
  private static final build.bazel.remote.execution.v2.CacheCapabilities DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so every field is at its default and no presence bit
    // is set.
    DEFAULT_INSTANCE = new build.bazel.remote.execution.v2.CacheCapabilities();
  }

  public static build.bazel.remote.execution.v2.CacheCapabilities getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<CacheCapabilities>
      PARSER = new com.google.protobuf.AbstractParser<CacheCapabilities>() {
    @Override
    public CacheCapabilities parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse gets a fresh builder, so nothing is shared between calls.
      Builder builder = newBuilder();
      try {
        // Fills the builder from the stream. If it fails, the catch blocks below attach what had
        // been read so far.
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partial message to the parse error so callers can inspect what was read.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // An initialization error is reported as a parse error, again carrying the partial
        // message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // A plain I/O failure is wrapped as a parse error with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns a partial build. isInitialized is never consulted here, which matches the class
      // having no required fields.
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the single shared PARSER instance. It keeps no state between calls, so one instance
   * serves all callers.
   */
  public static com.google.protobuf.Parser<CacheCapabilities> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<CacheCapabilities> getParserForType() {
    return PARSER;
  }

  @Override
  public build.bazel.remote.execution.v2.CacheCapabilities getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
