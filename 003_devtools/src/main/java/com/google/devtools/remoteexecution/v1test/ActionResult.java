/*
 * Holds the outcome of running an action as an immutable protocol buffer message: repeated output
 * files and output directories, an int32 exit code, raw stdout and stderr bytes, and optional
 * digests for the stdout and stderr blobs. Instances come from two places: the private
 * stream-parsing constructor, reached through PARSER and the static parseFrom overloads, or the
 * nested Builder, whose buildPartial hands its lists and values to a new message. The Builder
 * keeps each repeated field either as a plain list, copied on first write and tracked by a bit in
 * bitField0_, or as a nested field builder once element builders are requested. Each digest is
 * kept either as a value or as a single-field builder. writeTo and getSerializedSize emit fields
 * in field-number order and skip proto3 default values. Unknown fields are dropped both while
 * parsing and when handed to the Builder.
 */
package com.google.devtools.remoteexecution.v1test;

/**
 *
 *
 * <pre>
 * An ActionResult represents the result of an
 * [Action][google.devtools.remoteexecution.v1test.Action] being run.
 * </pre>
 *
 * <p>Protobuf type {@code
 * google.devtools.remoteexecution.v1test.ActionResult}
 */
public final class ActionResult extends com.google.protobuf.GeneratedMessageV3
    implements
    // @@protoc_insertion_point(message_implements:google.devtools.remoteexecution.v1test.ActionResult)
    ActionResultOrBuilder {
  private static final long serialVersionUID = 0L;
  private int bitField0_;
  // Use ActionResult.newBuilder() to construct.
  private ActionResult(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets every field to its proto3 default, with both digests left null to mean absent; only
   * DEFAULT_INSTANCE and the parsing constructor call it, the latter as its first step.
   */
  private ActionResult() {
    outputFiles_ = java.util.Collections.emptyList();
    outputDirectories_ = java.util.Collections.emptyList();
    exitCode_ = 0;
    stdoutRaw_ = com.google.protobuf.ByteString.EMPTY;
    stderrRaw_ = com.google.protobuf.ByteString.EMPTY;
  }

  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
    // Always reports an empty set: the parser skips unknown tags and the Builder ignores
    // unknown-field setters, so nothing unknown is kept for this method to return.
    return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Reads tag after tag until end of input, filling fields as they arrive; fields may appear in
   * any order and any number of times, and repeated fields accumulate while singular ones keep the
   * last value or, for message fields, merge.
   */
  private ActionResult(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this();
    // Bit 0x1 records that outputFiles_ has been swapped for a fresh ArrayList, and bit 0x2 does
    // the same for outputDirectories_; both lists start as the shared immutable empty list and are
    // only replaced when the first element arrives.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // A tag packs field number and wire type as (number << 3) | type, so 18 is field 2 with
        // type 2 (length-delimited), 32 is field 4 with type 0 (varint), and 66 is field 8 with
        // type 2; readTag returns 0 at end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Unknown tags are skipped and their data discarded; skipField returns false on an
          // end-group tag, which also ends the loop. Java matches case labels regardless of their
          // position, so this default placed first still only catches unmatched tags.
          default:
            {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
          // Each occurrence appends one element, so three field-2 records in the input yield a
          // list of three OutputFile messages in wire order, even if other fields are interleaved
          // between them.
          case 18:
            {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                outputFiles_ = new java.util.ArrayList<OutputFile>();
                mutable_bitField0_ |= 0x00000001;
              }
              outputFiles_.add(
                  input.readMessage(OutputFile.parser(), extensionRegistry));
              break;
            }
          case 26:
            {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                outputDirectories_ = new java.util.ArrayList<OutputDirectory>();
                mutable_bitField0_ |= 0x00000002;
              }
              outputDirectories_.add(
                  input.readMessage(OutputDirectory.parser(), extensionRegistry));
              break;
            }
          // A later occurrence overwrites an earlier one, as it also does for the two raw byte
          // fields below.
          case 32:
            {
              exitCode_ = input.readInt32();
              break;
            }
          case 42:
            {
              stdoutRaw_ = input.readBytes();
              break;
            }
          // When field 6 appears more than once the occurrences are merged rather than replaced:
          // the earlier digest becomes a builder, the new one is merged into it, and the combined
          // result is kept through buildPartial.
          case 50:
            {
              Digest.Builder subBuilder = null;
              if (stdoutDigest_ != null) {
                subBuilder = stdoutDigest_.toBuilder();
              }
              stdoutDigest_ = input.readMessage(Digest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(stdoutDigest_);
                stdoutDigest_ = subBuilder.buildPartial();
              }

              break;
            }
          case 58:
            {
              stderrRaw_ = input.readBytes();
              break;
            }
          // Same merge-on-repeat handling as for the stdout digest, applied to field 8.
          case 66:
            {
              Digest.Builder subBuilder = null;
              if (stderrDigest_ != null) {
                subBuilder = stderrDigest_.toBuilder();
              }
              stderrDigest_ = input.readMessage(Digest.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(stderrDigest_);
                stderrDigest_ = subBuilder.buildPartial();
              }

              break;
            }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaching this half-built instance lets callers such as Builder.mergeFrom recover the
      // fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped, so this constructor only ever throws
      // InvalidProtocolBufferException, again carrying the partial message.
      throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so the instance handed out through setUnfinishedMessage
      // also ends up with read-only lists; a field never seen still holds the shared empty list
      // and needs no wrapping.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        outputFiles_ = java.util.Collections.unmodifiableList(outputFiles_);
      }
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        outputDirectories_ = java.util.Collections.unmodifiableList(outputDirectories_);
      }
      this.makeExtensionsImmutable();
    }
  }

  /**
   * Descriptor of this message type held by RemoteExecutionProto; hashCode mixes its hash in and
   * reflection-based access is keyed on it.
   */
  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return com.google.devtools.remoteexecution.v1test.RemoteExecutionProto
        .internal_static_google_devtools_remoteexecution_v1test_ActionResult_descriptor;
  }

  @java.lang.Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    // Reflection table that maps descriptor fields onto this class's and the Builder's accessors;
    // ensureFieldAccessorsInitialized fills it on first use.
    return com.google.devtools.remoteexecution.v1test.RemoteExecutionProto
        .internal_static_google_devtools_remoteexecution_v1test_ActionResult_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.google.devtools.remoteexecution.v1test.ActionResult.class,
            com.google.devtools.remoteexecution.v1test.ActionResult.Builder.class);
  }

  /**
   * Field numbers match the tags the parser switches on, where tag = number << 3 | wire type;
   * hashCode also mixes them in before each value.
   */
  public static final int OUTPUT_FILES_FIELD_NUMBER = 2;
  /**
   * Either the shared empty list or an unmodifiable list; the getters below return it directly, so
   * callers cannot alter a built message through them.
   */
  private java.util.List<OutputFile> outputFiles_;
  /**
   *
   *
   * <pre>
   * The output files.
   * </pre>
   *
   * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
   */
  @java.lang.Override
  public java.util.List<OutputFile> getOutputFilesList() {
    return outputFiles_;
  }
  /**
   *
   *
   * <pre>
   * The output files.
   * </pre>
   *
   * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
   */
  @java.lang.Override
  public java.util.List<? extends OutputFileOrBuilder> getOutputFilesOrBuilderList() {
    return outputFiles_;
  }
  /**
   *
   *
   * <pre>
   * The output files.
   * </pre>
   *
   * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
   */
  @java.lang.Override
  public int getOutputFilesCount() {
    return outputFiles_.size();
  }
  /**
   *
   *
   * <pre>
   * The output files.
   * </pre>
   *
   * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
   */
  @java.lang.Override
  public OutputFile getOutputFiles(int index) {
    // An index outside 0 to count minus one throws IndexOutOfBoundsException, as List.get does.
    return outputFiles_.get(index);
  }
  /**
   *
   *
   * <pre>
   * The output files.
   * </pre>
   *
   * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
   */
  @java.lang.Override
  public OutputFileOrBuilder getOutputFilesOrBuilder(int index) {
    return outputFiles_.get(index);
  }

  public static final int OUTPUT_DIRECTORIES_FIELD_NUMBER = 3;
  private java.util.List<OutputDirectory> outputDirectories_;
  /**
   *
   *
   * <pre>
   * The output directories.
   * </pre>
   *
   * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
   * </code>
   */
  @java.lang.Override
  public java.util.List<OutputDirectory> getOutputDirectoriesList() {
    return outputDirectories_;
  }
  /**
   *
   *
   * <pre>
   * The output directories.
   * </pre>
   *
   * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
   * </code>
   */
  @java.lang.Override
  public java.util.List<? extends OutputDirectoryOrBuilder> getOutputDirectoriesOrBuilderList() {
    return outputDirectories_;
  }
  /**
   *
   *
   * <pre>
   * The output directories.
   * </pre>
   *
   * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
   * </code>
   */
  @java.lang.Override
  public int getOutputDirectoriesCount() {
    return outputDirectories_.size();
  }
  /**
   *
   *
   * <pre>
   * The output directories.
   * </pre>
   *
   * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
   * </code>
   */
  @java.lang.Override
  public OutputDirectory getOutputDirectories(int index) {
    return outputDirectories_.get(index);
  }
  /**
   *
   *
   * <pre>
   * The output directories.
   * </pre>
   *
   * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
   * </code>
   */
  @java.lang.Override
  public OutputDirectoryOrBuilder getOutputDirectoriesOrBuilder(int index) {
    return outputDirectories_.get(index);
  }

  public static final int EXIT_CODE_FIELD_NUMBER = 4;
  /**
   * Zero is both the default and the value writeTo omits, so an explicit exit code of 0 and an
   * unset one look the same on the wire and after parsing.
   */
  private int exitCode_;
  /**
   *
   *
   * <pre>
   * The exit code of the command.
   * </pre>
   *
   * <code>int32 exit_code = 4;</code>
   */
  @java.lang.Override
  public int getExitCode() {
    return exitCode_;
  }

  public static final int STDOUT_RAW_FIELD_NUMBER = 5;
  /**
   * Never null: starts as ByteString.EMPTY, and the Builder setter refuses null before storing a
   * value here.
   */
  private com.google.protobuf.ByteString stdoutRaw_;
  /**
   *
   *
   * <pre>
   * The standard output buffer of the action.
   * </pre>
   *
   * <code>bytes stdout_raw = 5;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getStdoutRaw() {
    return stdoutRaw_;
  }

  public static final int STDOUT_DIGEST_FIELD_NUMBER = 6;
  /**
   * Null means the digest is absent; hasStdoutDigest reports that, while getStdoutDigest
   * substitutes the default Digest so callers never see null.
   */
  private Digest stdoutDigest_;
  /**
   *
   *
   * <pre>
   * The digest for a blob containing the standard output of the action.
   * </pre>
   *
   * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
   */
  @java.lang.Override
  public boolean hasStdoutDigest() {
    return stdoutDigest_ != null;
  }
  /**
   *
   *
   * <pre>
   * The digest for a blob containing the standard output of the action.
   * </pre>
   *
   * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
   */
  @java.lang.Override
  public Digest getStdoutDigest() {
    return stdoutDigest_ == null ? Digest.getDefaultInstance() : stdoutDigest_;
  }
  /**
   *
   *
   * <pre>
   * The digest for a blob containing the standard output of the action.
   * </pre>
   *
   * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
   */
  @java.lang.Override
  public DigestOrBuilder getStdoutDigestOrBuilder() {
    return getStdoutDigest();
  }

  public static final int STDERR_RAW_FIELD_NUMBER = 7;
  private com.google.protobuf.ByteString stderrRaw_;
  /**
   *
   *
   * <pre>
   * The standard error buffer of the action.
   * </pre>
   *
   * <code>bytes stderr_raw = 7;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getStderrRaw() {
    return stderrRaw_;
  }

  public static final int STDERR_DIGEST_FIELD_NUMBER = 8;
  /**
   * Same presence rule as stdoutDigest_: null means absent and the getter falls back to the
   * default Digest.
   */
  private Digest stderrDigest_;
  /**
   *
   *
   * <pre>
   * The digest for a blob containing the standard error of the action.
   * </pre>
   *
   * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
   */
  @java.lang.Override
  public boolean hasStderrDigest() {
    return stderrDigest_ != null;
  }
  /**
   *
   *
   * <pre>
   * The digest for a blob containing the standard error of the action.
   * </pre>
   *
   * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
   */
  @java.lang.Override
  public Digest getStderrDigest() {
    return stderrDigest_ == null ? Digest.getDefaultInstance() : stderrDigest_;
  }
  /**
   *
   *
   * <pre>
   * The digest for a blob containing the standard error of the action.
   * </pre>
   *
   * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
   */
  @java.lang.Override
  public DigestOrBuilder getStderrDigestOrBuilder() {
    return getStderrDigest();
  }

  /**
   * Caches the isInitialized answer: -1 means not yet computed, 1 true and 0 false.
   */
  private byte memoizedIsInitialized = -1;

  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The only value stored is 1, since the message declares no required fields that could make it
    // incomplete.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
    for (int i = 0; i < outputFiles_.size(); i++) {
      output.writeMessage(2, outputFiles_.get(i));
    }
    for (int i = 0; i < outputDirectories_.size(); i++) {
      output.writeMessage(3, outputDirectories_.get(i));
    }
    if (exitCode_ != 0) {
      output.writeInt32(4, exitCode_);
    }
    if (!stdoutRaw_.isEmpty()) {
      output.writeBytes(5, stdoutRaw_);
    }
    if (stdoutDigest_ != null) {
      output.writeMessage(6, getStdoutDigest());
    }
    if (!stderrRaw_.isEmpty()) {
      output.writeBytes(7, stderrRaw_);
    }
    if (stderrDigest_ != null) {
      output.writeMessage(8, getStderrDigest());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // Caches the size in the inherited memoizedSize, where -1 means not yet computed; the message
    // never changes after construction, so the cached value stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < outputFiles_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, outputFiles_.get(i));
    }
    for (int i = 0; i < outputDirectories_.size(); i++) {
      size +=
          com.google.protobuf.CodedOutputStream.computeMessageSize(3, outputDirectories_.get(i));
    }
    if (exitCode_ != 0) {
      // Example: exit code 1 costs 2 bytes (one tag byte, one varint byte), while a negative code
      // such as -1 is sign-extended to a 10-byte varint and costs 11.
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, exitCode_);
    }
    if (!stdoutRaw_.isEmpty()) {
      // A bytes field costs tag plus length prefix plus data, so 300 bytes of stdout take 1 + 2 +
      // 300 = 303 bytes.
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, stdoutRaw_);
    }
    if (stdoutDigest_ != null) {
      // computeMessageSize adds the tag and a length prefix to the nested digest's own serialized
      // size.
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getStdoutDigest());
    }
    if (!stderrRaw_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, stderrRaw_);
    }
    if (stderrDigest_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, getStderrDigest());
    }
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof com.google.devtools.remoteexecution.v1test.ActionResult)) {
      return super.equals(obj);
    }
    com.google.devtools.remoteexecution.v1test.ActionResult other =
        (com.google.devtools.remoteexecution.v1test.ActionResult) obj;

    boolean result = true;
    result = result && getOutputFilesList().equals(other.getOutputFilesList());
    result = result && getOutputDirectoriesList().equals(other.getOutputDirectoriesList());
    result = result && (getExitCode() == other.getExitCode());
    result = result && getStdoutRaw().equals(other.getStdoutRaw());
    // Presence is compared first so that an absent digest and a present default Digest count as
    // different, even though getStdoutDigest returns the same value for both.
    result = result && (hasStdoutDigest() == other.hasStdoutDigest());
    if (hasStdoutDigest()) {
      result = result && getStdoutDigest().equals(other.getStdoutDigest());
    }
    result = result && getStderrRaw().equals(other.getStderrRaw());
    result = result && (hasStderrDigest() == other.hasStderrDigest());
    if (hasStderrDigest()) {
      result = result && getStderrDigest().equals(other.getStderrDigest());
    }
    return result;
  }

  @java.lang.Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The start value 41 becomes 19 * 41 = 779 plus the descriptor hash; each included field then
    // turns hash into 53 * (37 * hash + number) + valueHash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (getOutputFilesCount() > 0) {
      hash = (37 * hash) + OUTPUT_FILES_FIELD_NUMBER;
      hash = (53 * hash) + getOutputFilesList().hashCode();
    }
    if (getOutputDirectoriesCount() > 0) {
      hash = (37 * hash) + OUTPUT_DIRECTORIES_FIELD_NUMBER;
      hash = (53 * hash) + getOutputDirectoriesList().hashCode();
    }
    hash = (37 * hash) + EXIT_CODE_FIELD_NUMBER;
    hash = (53 * hash) + getExitCode();
    hash = (37 * hash) + STDOUT_RAW_FIELD_NUMBER;
    hash = (53 * hash) + getStdoutRaw().hashCode();
    if (hasStdoutDigest()) {
      hash = (37 * hash) + STDOUT_DIGEST_FIELD_NUMBER;
      hash = (53 * hash) + getStdoutDigest().hashCode();
    }
    hash = (37 * hash) + STDERR_RAW_FIELD_NUMBER;
    hash = (53 * hash) + getStderrRaw().hashCode();
    if (hasStderrDigest()) {
      hash = (37 * hash) + STDERR_DIGEST_FIELD_NUMBER;
      hash = (53 * hash) + getStderrDigest().hashCode();
    }
    // Unknown fields are mixed in last with their own multiplier, 29.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseFrom(
      java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
    // Each ByteBuffer, ByteString and byte-array overload delegates to PARSER, which runs the
    // stream constructor and then checks isInitialized; that check always passes for this message.
    return PARSER.parseFrom(data);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseFrom(
      java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseFrom(
      byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseFrom(
      java.io.InputStream input) throws java.io.IOException {
    // Stream overloads go through parseWithIOException so that a plain IOException from the stream
    // reaches the caller as itself rather than wrapped in InvalidProtocolBufferException.
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(
        PARSER, input, extensionRegistry);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseDelimitedFrom(
      java.io.InputStream input) throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages written
    // one after another with their lengths can be read back in turn from one stream.
    return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseDelimitedFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(
        PARSER, input, extensionRegistry);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseFrom(
      com.google.protobuf.CodedInputStream input) throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(
        PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // Every new Builder starts from DEFAULT_INSTANCE, which toBuilder turns into an empty Builder
    // without any merge.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(com.google.devtools.remoteexecution.v1test.ActionResult prototype) {
    // Equivalent to an empty Builder followed by mergeFrom(prototype), so the prototype's lists
    // are shared by reference until the first edit on the Builder copies them.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @java.lang.Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so it is special-cased to a bare Builder;
    // any other message is merged into a fresh one.
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(BuilderParent parent) {
    // A builder created with a parent notifies that parent through onChanged when edited, which is
    // how a nested builder keeps its enclosing message's builder informed.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   *
   *
   * <pre>
   * An ActionResult represents the result of an
   * [Action][google.devtools.remoteexecution.v1test.Action] being run.
   * </pre>
   *
   * <p>Protobuf type {@code
   * google.devtools.remoteexecution.v1test.ActionResult}
   */
  public static final class Builder
      extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
      implements
      // @@protoc_insertion_point(builder_implements:google.devtools.remoteexecution.v1test.ActionResult)
      com.google.devtools.remoteexecution.v1test.ActionResultOrBuilder {
    /**
     * Same descriptor as the message's, so reflection on the Builder sees the same field set.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return com.google.devtools.remoteexecution.v1test.RemoteExecutionProto
          .internal_static_google_devtools_remoteexecution_v1test_ActionResult_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return com.google.devtools.remoteexecution.v1test.RemoteExecutionProto
          .internal_static_google_devtools_remoteexecution_v1test_ActionResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.google.devtools.remoteexecution.v1test.ActionResult.class,
              com.google.devtools.remoteexecution.v1test.ActionResult.Builder.class);
    }

    // Construct using com.google.devtools.remoteexecution.v1test.ActionResult.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      // When the library's alwaysUseFieldBuilders flag is on, the two repeated fields switch to
      // field builders at once; the digest fields still create theirs only on demand.
      if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
        getOutputFilesFieldBuilder();
        getOutputDirectoriesFieldBuilder();
      }
    }

    @java.lang.Override
    public Builder clear() {
      // Resets every field to its default. A list backed by a field builder is emptied in place,
      // while a digest builder is dropped entirely, so hasStdoutDigest and hasStderrDigest become
      // false.
      super.clear();
      if (outputFilesBuilder_ == null) {
        outputFiles_ = java.util.Collections.emptyList();
        // Clearing bit 0x1 marks the list as not owned, so the next edit copies it instead of
        // writing into the shared empty list.
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        outputFilesBuilder_.clear();
      }
      if (outputDirectoriesBuilder_ == null) {
        outputDirectories_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        outputDirectoriesBuilder_.clear();
      }
      exitCode_ = 0;

      stdoutRaw_ = com.google.protobuf.ByteString.EMPTY;

      if (stdoutDigestBuilder_ == null) {
        stdoutDigest_ = null;
      } else {
        stdoutDigest_ = null;
        stdoutDigestBuilder_ = null;
      }
      stderrRaw_ = com.google.protobuf.ByteString.EMPTY;

      if (stderrDigestBuilder_ == null) {
        stderrDigest_ = null;
      } else {
        stderrDigest_ = null;
        stderrDigestBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
      return com.google.devtools.remoteexecution.v1test.RemoteExecutionProto
          .internal_static_google_devtools_remoteexecution_v1test_ActionResult_descriptor;
    }

    @java.lang.Override
    public com.google.devtools.remoteexecution.v1test.ActionResult getDefaultInstanceForType() {
      return com.google.devtools.remoteexecution.v1test.ActionResult.getDefaultInstance();
    }

    @java.lang.Override
    public com.google.devtools.remoteexecution.v1test.ActionResult build() {
      // Unlike buildPartial this throws when isInitialized is false; this Builder reports true in
      // every state, so both return the same message.
      com.google.devtools.remoteexecution.v1test.ActionResult result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.google.devtools.remoteexecution.v1test.ActionResult buildPartial() {
      // Creates the message and hands over each field by reference; the Builder stays usable
      // afterwards and its later edits do not reach the returned message.
      com.google.devtools.remoteexecution.v1test.ActionResult result =
          new com.google.devtools.remoteexecution.v1test.ActionResult(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (outputFilesBuilder_ == null) {
        // An owned list is wrapped read-only and shared with the message, then the ownership bit
        // is cleared so any later edit on this Builder copies first and cannot change the built
        // message.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          outputFiles_ = java.util.Collections.unmodifiableList(outputFiles_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.outputFiles_ = outputFiles_;
      } else {
        // A field builder produces its own immutable list of built elements, building any element
        // builders it has handed out.
        result.outputFiles_ = outputFilesBuilder_.build();
      }
      if (outputDirectoriesBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          outputDirectories_ = java.util.Collections.unmodifiableList(outputDirectories_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.outputDirectories_ = outputDirectories_;
      } else {
        result.outputDirectories_ = outputDirectoriesBuilder_.build();
      }
      result.exitCode_ = exitCode_;
      result.stdoutRaw_ = stdoutRaw_;
      if (stdoutDigestBuilder_ == null) {
        result.stdoutDigest_ = stdoutDigest_;
      } else {
        result.stdoutDigest_ = stdoutDigestBuilder_.build();
      }
      result.stderrRaw_ = stderrRaw_;
      if (stderrDigestBuilder_ == null) {
        result.stderrDigest_ = stderrDigest_;
      } else {
        result.stderrDigest_ = stderrDigestBuilder_.build();
      }
      // The message's bitField0_ always ends up zero, because no field of this message uses a
      // presence bit.
      result.bitField0_ = to_bitField0_;
      // Library hook that marks the Builder clean in the change tracking, so that later edits
      // notify a parent again.
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      return (Builder) super.clone();
    }

    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field, java.lang.Object value) {
      // These reflection overrides only narrow the return type to Builder; the superclass does the
      // work through the field accessor table.
      return (Builder) super.setField(field, value);
    }

    @java.lang.Override
    public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }

    @java.lang.Override
    public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }

    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index,
        java.lang.Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }

    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field, java.lang.Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Uses the typed overload when the argument is an ActionResult; any other message type goes
      // through the superclass's descriptor-based merge.
      if (other instanceof com.google.devtools.remoteexecution.v1test.ActionResult) {
        return mergeFrom((com.google.devtools.remoteexecution.v1test.ActionResult) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges another message into this Builder field by field, appending list elements, taking
     * only non-default scalars and merging present digests.
     */
    public Builder mergeFrom(com.google.devtools.remoteexecution.v1test.ActionResult other) {
      // Merging the default instance changes nothing, so it returns before onChanged is called.
      if (other == com.google.devtools.remoteexecution.v1test.ActionResult.getDefaultInstance())
        return this;
      if (outputFilesBuilder_ == null) {
        if (!other.outputFiles_.isEmpty()) {
          // With no elements of its own, this Builder adopts the other message's read-only list by
          // reference and clears the ownership bit, so nothing is copied until the next edit;
          // merging a 3-file result into an empty Builder shares that 3-element list.
          if (outputFiles_.isEmpty()) {
            outputFiles_ = other.outputFiles_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise the list is copied if needed and the other elements appended after the
            // existing ones, giving 2 + 3 = 5 files for a Builder that already held 2.
            ensureOutputFilesIsMutable();
            outputFiles_.addAll(other.outputFiles_);
          }
          onChanged();
        }
      } else {
        if (!other.outputFiles_.isEmpty()) {
          // An empty field builder is discarded so the other list can be adopted without copying;
          // it is recreated only if alwaysUseFieldBuilders demands one.
          if (outputFilesBuilder_.isEmpty()) {
            outputFilesBuilder_.dispose();
            outputFilesBuilder_ = null;
            outputFiles_ = other.outputFiles_;
            bitField0_ = (bitField0_ & ~0x00000001);
            outputFilesBuilder_ =
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                    ? getOutputFilesFieldBuilder()
                    : null;
          } else {
            outputFilesBuilder_.addAllMessages(other.outputFiles_);
          }
        }
      }
      if (outputDirectoriesBuilder_ == null) {
        if (!other.outputDirectories_.isEmpty()) {
          if (outputDirectories_.isEmpty()) {
            outputDirectories_ = other.outputDirectories_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureOutputDirectoriesIsMutable();
            outputDirectories_.addAll(other.outputDirectories_);
          }
          onChanged();
        }
      } else {
        if (!other.outputDirectories_.isEmpty()) {
          // Same adopt-or-append choice as for output files, applied to output directories with
          // bit 0x2.
          if (outputDirectoriesBuilder_.isEmpty()) {
            outputDirectoriesBuilder_.dispose();
            outputDirectoriesBuilder_ = null;
            outputDirectories_ = other.outputDirectories_;
            bitField0_ = (bitField0_ & ~0x00000002);
            outputDirectoriesBuilder_ =
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                    ? getOutputDirectoriesFieldBuilder()
                    : null;
          } else {
            outputDirectoriesBuilder_.addAllMessages(other.outputDirectories_);
          }
        }
      }
      // Scalars follow proto3 merge rules: only a non-default value from other overwrites this
      // Builder's value, so merging an exit code of 0 keeps the current one.
      if (other.getExitCode() != 0) {
        setExitCode(other.getExitCode());
      }
      if (other.getStdoutRaw() != com.google.protobuf.ByteString.EMPTY) {
        setStdoutRaw(other.getStdoutRaw());
      }
      // A digest present in other is merged field by field into any digest already set here rather
      // than replacing it.
      if (other.hasStdoutDigest()) {
        mergeStdoutDigest(other.getStdoutDigest());
      }
      if (other.getStderrRaw() != com.google.protobuf.ByteString.EMPTY) {
        setStderrRaw(other.getStderrRaw());
      }
      if (other.hasStderrDigest()) {
        mergeStderrDigest(other.getStderrDigest());
      }
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // No field is required, so any state of this Builder can be built.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Parses a full message from the stream and merges it into this Builder through the typed
      // mergeFrom.
      com.google.devtools.remoteexecution.v1test.ActionResult parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error the fields read before the failure are still merged by the finally
        // block, and the error is then rethrown, as the underlying IOException if it wrapped one.
        parsedMessage =
            (com.google.devtools.remoteexecution.v1test.ActionResult) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Bit 0x1 set means outputFiles_ is an ArrayList owned by this Builder and may be written in
     * place; bit 0x2 means the same for outputDirectories_. When a bit is clear the list may be
     * shared with a built or merged message and must be copied before any write.
     */
    private int bitField0_;

    /**
     * Used only while outputFilesBuilder_ is null; once the field builder exists this is null and
     * every accessor must go through the field builder.
     */
    private java.util.List<OutputFile> outputFiles_ = java.util.Collections.emptyList();

    private void ensureOutputFilesIsMutable() {
      // Copies the current list into a new ArrayList on first write; without this, adding to the
      // shared empty list would throw and writing into an adopted list would alter a built
      // message.
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        outputFiles_ = new java.util.ArrayList<OutputFile>(outputFiles_);
        bitField0_ |= 0x00000001;
      }
    }

    /**
     * Created on demand by getOutputFilesFieldBuilder; from then on it holds the elements and any
     * element builders handed out.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
            OutputFile, OutputFile.Builder, OutputFileOrBuilder>
        outputFilesBuilder_;

    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    @java.lang.Override
    public java.util.List<OutputFile> getOutputFilesList() {
      if (outputFilesBuilder_ == null) {
        // Returns a read-only view, so callers cannot write into the Builder's list past the
        // ownership bookkeeping.
        return java.util.Collections.unmodifiableList(outputFiles_);
      } else {
        return outputFilesBuilder_.getMessageList();
      }
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    @java.lang.Override
    public int getOutputFilesCount() {
      if (outputFilesBuilder_ == null) {
        return outputFiles_.size();
      } else {
        return outputFilesBuilder_.getCount();
      }
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    @java.lang.Override
    public OutputFile getOutputFiles(int index) {
      if (outputFilesBuilder_ == null) {
        return outputFiles_.get(index);
      } else {
        return outputFilesBuilder_.getMessage(index);
      }
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public Builder setOutputFiles(int index, OutputFile value) {
      if (outputFilesBuilder_ == null) {
        // A null value is refused before the list is copied, so a rejected call leaves the Builder
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOutputFilesIsMutable();
        outputFiles_.set(index, value);
        onChanged();
      } else {
        outputFilesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public Builder setOutputFiles(int index, OutputFile.Builder builderForValue) {
      if (outputFilesBuilder_ == null) {
        ensureOutputFilesIsMutable();
        // The builder argument is built at once; later changes to builderForValue do not reach
        // this list.
        outputFiles_.set(index, builderForValue.build());
        onChanged();
      } else {
        outputFilesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public Builder addOutputFiles(OutputFile value) {
      if (outputFilesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOutputFilesIsMutable();
        outputFiles_.add(value);
        onChanged();
      } else {
        outputFilesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public Builder addOutputFiles(int index, OutputFile value) {
      if (outputFilesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOutputFilesIsMutable();
        // Inserts before the element at index and shifts later ones; index may equal the count to
        // append, and anything outside 0 to count throws IndexOutOfBoundsException.
        outputFiles_.add(index, value);
        onChanged();
      } else {
        outputFilesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public Builder addOutputFiles(OutputFile.Builder builderForValue) {
      if (outputFilesBuilder_ == null) {
        ensureOutputFilesIsMutable();
        outputFiles_.add(builderForValue.build());
        onChanged();
      } else {
        outputFilesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public Builder addOutputFiles(int index, OutputFile.Builder builderForValue) {
      if (outputFilesBuilder_ == null) {
        ensureOutputFilesIsMutable();
        outputFiles_.add(index, builderForValue.build());
        onChanged();
      } else {
        outputFilesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public Builder addAllOutputFiles(java.lang.Iterable<? extends OutputFile> values) {
      if (outputFilesBuilder_ == null) {
        // Copies the list first if it is shared, then the library helper appends the values in
        // iteration order.
        ensureOutputFilesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(values, outputFiles_);
        onChanged();
      } else {
        outputFilesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public Builder clearOutputFiles() {
      if (outputFilesBuilder_ == null) {
        // Drops the list instead of emptying it, since it may be shared; the cleared bit means the
        // next edit starts from a fresh copy.
        outputFiles_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        outputFilesBuilder_.clear();
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public Builder removeOutputFiles(int index) {
      if (outputFilesBuilder_ == null) {
        // Removal also needs an owned list, so a shared list is copied before the element is taken
        // out.
        ensureOutputFilesIsMutable();
        outputFiles_.remove(index);
        onChanged();
      } else {
        outputFilesBuilder_.remove(index);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public OutputFile.Builder getOutputFilesBuilder(int index) {
      // Switches this field to field-builder mode for the life of the Builder; edits made through
      // the returned element builder show up in this Builder and in the next build.
      return getOutputFilesFieldBuilder().getBuilder(index);
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    @java.lang.Override
    public OutputFileOrBuilder getOutputFilesOrBuilder(int index) {
      if (outputFilesBuilder_ == null) {
        return outputFiles_.get(index);
      } else {
        return outputFilesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    @java.lang.Override
    public java.util.List<? extends OutputFileOrBuilder> getOutputFilesOrBuilderList() {
      if (outputFilesBuilder_ != null) {
        return outputFilesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(outputFiles_);
      }
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public OutputFile.Builder addOutputFilesBuilder() {
      // Appends a new element starting from the default OutputFile and returns its builder for
      // in-place editing.
      return getOutputFilesFieldBuilder()
          .addBuilder(OutputFile.getDefaultInstance());
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public OutputFile.Builder addOutputFilesBuilder(int index) {
      return getOutputFilesFieldBuilder()
          .addBuilder(index, OutputFile.getDefaultInstance());
    }
    /**
     *
     *
     * <pre>
     * The output files.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputFile output_files = 2;</code>
     */
    public java.util.List<OutputFile.Builder> getOutputFilesBuilderList() {
      return getOutputFilesFieldBuilder().getBuilderList();
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
            OutputFile, OutputFile.Builder, OutputFileOrBuilder>
        getOutputFilesFieldBuilder() {
      // Creates the field builder from the current list, telling it whether that list is owned and
      // so may be changed without copying, plus the parent and clean state for change
      // notification; outputFiles_ is then nulled so only one representation ever holds data.
      if (outputFilesBuilder_ == null) {
        outputFilesBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<>(
                outputFiles_, ((bitField0_ & 0x00000001) == 0x00000001), getParentForChildren(), isClean());
        outputFiles_ = null;
      }
      return outputFilesBuilder_;
    }

    /**
     * Same ownership scheme as outputFiles_, tracked by bit 0x2 of bitField0_; null once
     * outputDirectoriesBuilder_ exists.
     */
    private java.util.List<OutputDirectory> outputDirectories_ = java.util.Collections.emptyList();

    private void ensureOutputDirectoriesIsMutable() {
      // Copies on first write for the same reasons as ensureOutputFilesIsMutable: the list may be
      // the shared empty list or one adopted from another message.
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        outputDirectories_ = new java.util.ArrayList<OutputDirectory>(outputDirectories_);
        bitField0_ |= 0x00000002;
      }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
            OutputDirectory, OutputDirectory.Builder, OutputDirectoryOrBuilder>
        outputDirectoriesBuilder_;

    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    @java.lang.Override
    public java.util.List<OutputDirectory> getOutputDirectoriesList() {
      if (outputDirectoriesBuilder_ == null) {
        // Read-only view for the same reason as getOutputFilesList.
        return java.util.Collections.unmodifiableList(outputDirectories_);
      } else {
        return outputDirectoriesBuilder_.getMessageList();
      }
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    @java.lang.Override
    public int getOutputDirectoriesCount() {
      if (outputDirectoriesBuilder_ == null) {
        return outputDirectories_.size();
      } else {
        return outputDirectoriesBuilder_.getCount();
      }
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    @java.lang.Override
    public OutputDirectory getOutputDirectories(int index) {
      if (outputDirectoriesBuilder_ == null) {
        return outputDirectories_.get(index);
      } else {
        return outputDirectoriesBuilder_.getMessage(index);
      }
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public Builder setOutputDirectories(int index, OutputDirectory value) {
      if (outputDirectoriesBuilder_ == null) {
        // A null value is refused before the list is copied, so a rejected call leaves the Builder
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOutputDirectoriesIsMutable();
        outputDirectories_.set(index, value);
        onChanged();
      } else {
        outputDirectoriesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public Builder setOutputDirectories(int index, OutputDirectory.Builder builderForValue) {
      if (outputDirectoriesBuilder_ == null) {
        ensureOutputDirectoriesIsMutable();
        // The builder argument is built at once, so later edits to it are not seen here.
        outputDirectories_.set(index, builderForValue.build());
        onChanged();
      } else {
        outputDirectoriesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public Builder addOutputDirectories(OutputDirectory value) {
      if (outputDirectoriesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOutputDirectoriesIsMutable();
        outputDirectories_.add(value);
        onChanged();
      } else {
        outputDirectoriesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public Builder addOutputDirectories(int index, OutputDirectory value) {
      if (outputDirectoriesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOutputDirectoriesIsMutable();
        outputDirectories_.add(index, value);
        onChanged();
      } else {
        outputDirectoriesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public Builder addOutputDirectories(OutputDirectory.Builder builderForValue) {
      if (outputDirectoriesBuilder_ == null) {
        ensureOutputDirectoriesIsMutable();
        outputDirectories_.add(builderForValue.build());
        onChanged();
      } else {
        outputDirectoriesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public Builder addOutputDirectories(int index, OutputDirectory.Builder builderForValue) {
      if (outputDirectoriesBuilder_ == null) {
        ensureOutputDirectoriesIsMutable();
        outputDirectories_.add(index, builderForValue.build());
        onChanged();
      } else {
        outputDirectoriesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public Builder addAllOutputDirectories(java.lang.Iterable<? extends OutputDirectory> values) {
      if (outputDirectoriesBuilder_ == null) {
        // Copies the list first if it is shared, then appends the values in iteration order.
        ensureOutputDirectoriesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(values, outputDirectories_);
        onChanged();
      } else {
        outputDirectoriesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public Builder clearOutputDirectories() {
      if (outputDirectoriesBuilder_ == null) {
        // Drops a possibly shared list instead of emptying it; the cleared bit makes the next edit
        // copy.
        outputDirectories_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        outputDirectoriesBuilder_.clear();
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public Builder removeOutputDirectories(int index) {
      if (outputDirectoriesBuilder_ == null) {
        // A shared list is copied before an element is removed, keeping any built message intact.
        ensureOutputDirectoriesIsMutable();
        outputDirectories_.remove(index);
        onChanged();
      } else {
        outputDirectoriesBuilder_.remove(index);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public OutputDirectory.Builder getOutputDirectoriesBuilder(int index) {
      // Switches this field to field-builder mode for good; the returned builder edits the element
      // in place.
      return getOutputDirectoriesFieldBuilder().getBuilder(index);
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    @java.lang.Override
    public OutputDirectoryOrBuilder getOutputDirectoriesOrBuilder(int index) {
      if (outputDirectoriesBuilder_ == null) {
        return outputDirectories_.get(index);
      } else {
        return outputDirectoriesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    @java.lang.Override
    public java.util.List<? extends OutputDirectoryOrBuilder>
        getOutputDirectoriesOrBuilderList() {
      if (outputDirectoriesBuilder_ != null) {
        return outputDirectoriesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(outputDirectories_);
      }
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public OutputDirectory.Builder addOutputDirectoriesBuilder() {
      // Appends a new element starting from the default OutputDirectory and returns its builder.
      return getOutputDirectoriesFieldBuilder()
          .addBuilder(OutputDirectory.getDefaultInstance());
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public OutputDirectory.Builder addOutputDirectoriesBuilder(int index) {
      return getOutputDirectoriesFieldBuilder()
          .addBuilder(index, OutputDirectory.getDefaultInstance());
    }
    /**
     *
     *
     * <pre>
     * The output directories.
     * </pre>
     *
     * <code>repeated .google.devtools.remoteexecution.v1test.OutputDirectory output_directories = 3;
     * </code>
     */
    public java.util.List<OutputDirectory.Builder>
        getOutputDirectoriesBuilderList() {
      return getOutputDirectoriesFieldBuilder().getBuilderList();
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
            OutputDirectory, OutputDirectory.Builder, OutputDirectoryOrBuilder>
        getOutputDirectoriesFieldBuilder() {
      if (outputDirectoriesBuilder_ == null) {
        // Hands the current list and its ownership bit to the new field builder and nulls
        // outputDirectories_, so the field builder becomes the only holder.
        outputDirectoriesBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<>(
                outputDirectories_,
                ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(),
                isClean());
        outputDirectories_ = null;
      }
      return outputDirectoriesBuilder_;
    }

    /**
     * Any int32 is accepted, negatives included; zero is the cleared value and the one writeTo
     * skips.
     */
    private int exitCode_;
    /**
     *
     *
     * <pre>
     * The exit code of the command.
     * </pre>
     *
     * <code>int32 exit_code = 4;</code>
     */
    @java.lang.Override
    public int getExitCode() {
      return exitCode_;
    }
    /**
     *
     *
     * <pre>
     * The exit code of the command.
     * </pre>
     *
     * <code>int32 exit_code = 4;</code>
     */
    public Builder setExitCode(int value) {

      exitCode_ = value;
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * The exit code of the command.
     * </pre>
     *
     * <code>int32 exit_code = 4;</code>
     */
    public Builder clearExitCode() {

      exitCode_ = 0;
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString stdoutRaw_ = com.google.protobuf.ByteString.EMPTY;
    /**
     *
     *
     * <pre>
     * The standard output buffer of the action.
     * </pre>
     *
     * <code>bytes stdout_raw = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getStdoutRaw() {
      return stdoutRaw_;
    }
    /**
     *
     *
     * <pre>
     * The standard output buffer of the action.
     * </pre>
     *
     * <code>bytes stdout_raw = 5;</code>
     */
    public Builder setStdoutRaw(com.google.protobuf.ByteString value) {
      // Null is refused because the field must never be null: writeTo and getSerializedSize call
      // isEmpty on the value.
      if (value == null) {
        throw new NullPointerException();
      }

      stdoutRaw_ = value;
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * The standard output buffer of the action.
     * </pre>
     *
     * <code>bytes stdout_raw = 5;</code>
     */
    public Builder clearStdoutRaw() {

      // Resets to the default instance's value, the empty ByteString, which writeTo omits.
      stdoutRaw_ = getDefaultInstance().getStdoutRaw();
      onChanged();
      return this;
    }

    /**
     * Holds the digest while no field builder exists; null means absent.
     */
    private Digest stdoutDigest_;
    private com.google.protobuf.SingleFieldBuilderV3<Digest, Digest.Builder, DigestOrBuilder>
        stdoutDigestBuilder_;
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard output of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
     */
    @java.lang.Override
    public boolean hasStdoutDigest() {
      // Present when either representation holds a value, so merely creating the field builder
      // through getStdoutDigestBuilder marks the digest as present even if nothing is set on it.
      return stdoutDigestBuilder_ != null || stdoutDigest_ != null;
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard output of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
     */
    @java.lang.Override
    public Digest getStdoutDigest() {
      if (stdoutDigestBuilder_ == null) {
        return stdoutDigest_ == null ? Digest.getDefaultInstance() : stdoutDigest_;
      } else {
        // Once a field builder exists it holds the current digest, building it from any
        // outstanding sub-builder.
        return stdoutDigestBuilder_.getMessage();
      }
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard output of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
     */
    public Builder setStdoutDigest(Digest value) {
      if (stdoutDigestBuilder_ == null) {
        // A null value is refused on this path, leaving the stored digest as it was.
        if (value == null) {
          throw new NullPointerException();
        }
        stdoutDigest_ = value;
        onChanged();
      } else {
        // With a field builder in place the value goes through it, so the field stays in
        // field-builder mode.
        stdoutDigestBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard output of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
     */
    public Builder setStdoutDigest(Digest.Builder builderForValue) {
      if (stdoutDigestBuilder_ == null) {
        // The builder argument is built at once; later edits to builderForValue are not reflected.
        stdoutDigest_ = builderForValue.build();
        onChanged();
      } else {
        stdoutDigestBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard output of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
     */
    public Builder mergeStdoutDigest(Digest value) {
      if (stdoutDigestBuilder_ == null) {
        // Merges field by field into an existing digest, building partially so no initialization
        // check is made; with no existing digest the given value is taken as it is.
        if (stdoutDigest_ != null) {
          stdoutDigest_ =
              Digest.newBuilder(stdoutDigest_).mergeFrom(value).buildPartial();
        } else {
          stdoutDigest_ = value;
        }
        onChanged();
      } else {
        stdoutDigestBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard output of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
     */
    public Builder clearStdoutDigest() {
      if (stdoutDigestBuilder_ == null) {
        stdoutDigest_ = null;
        onChanged();
      } else {
        // With a field builder, both it and the value are dropped, so hasStdoutDigest turns false
        // again.
        stdoutDigest_ = null;
        stdoutDigestBuilder_ = null;
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard output of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
     */
    public Digest.Builder getStdoutDigestBuilder() {

      // Reports a change up front, because handing out the builder already makes the digest
      // present, as hasStdoutDigest shows, before anything is set on it.
      onChanged();
      return getStdoutDigestFieldBuilder().getBuilder();
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard output of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
     */
    @java.lang.Override
    public DigestOrBuilder getStdoutDigestOrBuilder() {
      if (stdoutDigestBuilder_ != null) {
        return stdoutDigestBuilder_.getMessageOrBuilder();
      } else {
        return stdoutDigest_ == null ? Digest.getDefaultInstance() : stdoutDigest_;
      }
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard output of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stdout_digest = 6;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<Digest, Digest.Builder, DigestOrBuilder>
        getStdoutDigestFieldBuilder() {
      // Seeds the field builder with the current digest, or the default Digest when unset, and
      // nulls stdoutDigest_ so the builder becomes the only holder.
      if (stdoutDigestBuilder_ == null) {
        stdoutDigestBuilder_ =
            new com.google.protobuf.SingleFieldBuilderV3<>(
                getStdoutDigest(), getParentForChildren(), isClean());
        stdoutDigest_ = null;
      }
      return stdoutDigestBuilder_;
    }

    /**
     * Never null, for the same reason as stdoutRaw_: serialization calls isEmpty on it.
     */
    private com.google.protobuf.ByteString stderrRaw_ = com.google.protobuf.ByteString.EMPTY;
    /**
     *
     *
     * <pre>
     * The standard error buffer of the action.
     * </pre>
     *
     * <code>bytes stderr_raw = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getStderrRaw() {
      return stderrRaw_;
    }
    /**
     *
     *
     * <pre>
     * The standard error buffer of the action.
     * </pre>
     *
     * <code>bytes stderr_raw = 7;</code>
     */
    public Builder setStderrRaw(com.google.protobuf.ByteString value) {
      // Null is refused so that writeTo and getSerializedSize can call isEmpty without a check.
      if (value == null) {
        throw new NullPointerException();
      }

      stderrRaw_ = value;
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * The standard error buffer of the action.
     * </pre>
     *
     * <code>bytes stderr_raw = 7;</code>
     */
    public Builder clearStderrRaw() {

      // Resets to the empty ByteString held by the default instance, which writeTo omits.
      stderrRaw_ = getDefaultInstance().getStderrRaw();
      onChanged();
      return this;
    }

    /**
     * Same two-representation scheme as the stdout digest: a plain value here until
     * getStderrDigestFieldBuilder moves it into stderrDigestBuilder_.
     */
    private Digest stderrDigest_;
    private com.google.protobuf.SingleFieldBuilderV3<Digest, Digest.Builder, DigestOrBuilder>
        stderrDigestBuilder_;
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard error of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
     */
    @java.lang.Override
    public boolean hasStderrDigest() {
      // True once a field builder exists, even if nothing has been set through it.
      return stderrDigestBuilder_ != null || stderrDigest_ != null;
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard error of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
     */
    @java.lang.Override
    public Digest getStderrDigest() {
      if (stderrDigestBuilder_ == null) {
        return stderrDigest_ == null ? Digest.getDefaultInstance() : stderrDigest_;
      } else {
        return stderrDigestBuilder_.getMessage();
      }
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard error of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
     */
    public Builder setStderrDigest(Digest value) {
      if (stderrDigestBuilder_ == null) {
        // A null value is refused on this path, leaving the stored digest unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        stderrDigest_ = value;
        onChanged();
      } else {
        stderrDigestBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard error of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
     */
    public Builder setStderrDigest(Digest.Builder builderForValue) {
      if (stderrDigestBuilder_ == null) {
        stderrDigest_ = builderForValue.build();
        onChanged();
      } else {
        stderrDigestBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard error of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
     */
    public Builder mergeStderrDigest(Digest value) {
      if (stderrDigestBuilder_ == null) {
        // Merges into an existing digest field by field; with none set the given value is taken
        // directly.
        if (stderrDigest_ != null) {
          stderrDigest_ =
              Digest.newBuilder(stderrDigest_).mergeFrom(value).buildPartial();
        } else {
          stderrDigest_ = value;
        }
        onChanged();
      } else {
        stderrDigestBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard error of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
     */
    public Builder clearStderrDigest() {
      if (stderrDigestBuilder_ == null) {
        stderrDigest_ = null;
        onChanged();
      } else {
        // Dropping the field builder as well as the value makes the digest absent again.
        stderrDigest_ = null;
        stderrDigestBuilder_ = null;
      }

      return this;
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard error of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
     */
    public Digest.Builder getStderrDigestBuilder() {

      // Reports a change first, since handing out the builder makes the digest present.
      onChanged();
      return getStderrDigestFieldBuilder().getBuilder();
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard error of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
     */
    @java.lang.Override
    public DigestOrBuilder getStderrDigestOrBuilder() {
      if (stderrDigestBuilder_ != null) {
        return stderrDigestBuilder_.getMessageOrBuilder();
      } else {
        return stderrDigest_ == null ? Digest.getDefaultInstance() : stderrDigest_;
      }
    }
    /**
     *
     *
     * <pre>
     * The digest for a blob containing the standard error of the action.
     * </pre>
     *
     * <code>.google.devtools.remoteexecution.v1test.Digest stderr_digest = 8;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<Digest, Digest.Builder, DigestOrBuilder>
        getStderrDigestFieldBuilder() {
      // Seeds the field builder with the current or default digest and nulls stderrDigest_, so
      // from here on only the field builder holds it.
      if (stderrDigestBuilder_ == null) {
        stderrDigestBuilder_ =
            new com.google.protobuf.SingleFieldBuilderV3<>(
                getStderrDigest(), getParentForChildren(), isClean());
        stderrDigest_ = null;
      }
      return stderrDigestBuilder_;
    }

    @java.lang.Override
    public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
      return this;
    }

    /**
     * Merging unknown fields is likewise ignored, so they never reach a built message.
     */
    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return this;
    }

    // @@protoc_insertion_point(builder_scope:google.devtools.remoteexecution.v1test.ActionResult)
  }

  // @@protoc_insertion_point(class_scope:google.devtools.remoteexecution.v1test.ActionResult)
  private static final com.google.devtools.remoteexecution.v1test.ActionResult DEFAULT_INSTANCE;

  static {
    // Built with the no-argument constructor, so every field holds its proto3 default and both
    // digests are absent; toBuilder and Builder.mergeFrom compare against this instance by
    // reference.
    DEFAULT_INSTANCE = new com.google.devtools.remoteexecution.v1test.ActionResult();
  }

  public static com.google.devtools.remoteexecution.v1test.ActionResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared by every parseFrom overload and by Builder.mergeFrom; parsePartialFrom runs the stream
   * constructor without an initialization check.
   */
  private static final com.google.protobuf.Parser<ActionResult> PARSER =
      new com.google.protobuf.AbstractParser<ActionResult>() {
        @java.lang.Override
        public ActionResult parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new ActionResult(input, extensionRegistry);
        }
      };

  public static com.google.protobuf.Parser<ActionResult> parser() {
    // Lets nested parsing, such as the digest fields' own parsing, read this message through a
    // shared parser object.
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<ActionResult> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.devtools.remoteexecution.v1test.ActionResult getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
