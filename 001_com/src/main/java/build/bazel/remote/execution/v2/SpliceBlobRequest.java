/*
 * Holds an immutable request message with five fields (an instance name, one blob digest, an
 * ordered list of chunk digests, and two enum settings kept as raw numbers) and its mutable
 * Builder that assembles it. Callers fill a Builder through setters or merges, and buildPartial
 * copies the Builder's fields into a fresh message, which the message then serializes through
 * writeTo and getSerializedSize under the same skip rules. PARSER runs the Builder's stream
 * mergeFrom and then buildPartial, so every parseFrom overload goes through one tag loop. Both
 * classes track field presence in their own bitField0_ with different bit layouts, and
 * buildPartial0 maps one layout onto the other. The chunk digest list can be shared between a
 * built message and its Builder until the Builder copies it on its next write.
 */
package build.bazel.remote.execution.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code build.bazel.remote.execution.v2.SpliceBlobRequest}
 */
public final class SpliceBlobRequest extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:build.bazel.remote.execution.v2.SpliceBlobRequest)
    SpliceBlobRequestOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class is first loaded and checks that the protobuf runtime on the
    // classpath is compatible with this class; if the check fails, class initialization fails and
    // no instance can be made.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 4,
      /* suffix= */ "",
      "SpliceBlobRequest");
  }
  // Use SpliceBlobRequest.newBuilder() to construct.
  private SpliceBlobRequest(GeneratedMessage.Builder<?> builder) {
    // Leaves every field at its declared initializer; buildPartial fills the real values in
    // straight after this constructor returns.
    super(builder);
  }
  /**
   * Sets every field to its empty value; in the shown code this constructor is called once, to
   * create DEFAULT_INSTANCE.
   */
  private SpliceBlobRequest() {
    instanceName_ = "";
    chunkDigests_ = java.util.Collections.emptyList();
    digestFunction_ = 0;
    chunkingFunction_ = 0;
  }

  /**
   * Static descriptor for reflection-based access; RemoteExecutionProto owns it and the Builder
   * returns the same object.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return build.bazel.remote.execution.v2.RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_SpliceBlobRequest_descriptor;
  }

  /**
   * Binds the reflective field accessors to this class and its Builder the first time they are
   * needed; later calls reuse the binding.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return build.bazel.remote.execution.v2.RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_SpliceBlobRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            build.bazel.remote.execution.v2.SpliceBlobRequest.class, build.bazel.remote.execution.v2.SpliceBlobRequest.Builder.class);
  }

  /**
   * Only bit 0x1 is used here, and it records that blob_digest is present; the other fields rely
   * on implicit presence (empty string, empty list, zero number) instead.
   */
  private int bitField0_;
  public static final int INSTANCE_NAME_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a UTF-8 ByteString; each getter converts to the form it needs and
   * stores that form back, and volatile makes the stored form visible to other threads, which may
   * each convert once but end with equal values.
   */
  @SuppressWarnings("serial")
  private volatile Object instanceName_ = "";
  /**
   * <code>string instance_name = 1;</code>
   * @return The instanceName.
   */
  @Override
  public String getInstanceName() {
    // A String is returned as is; otherwise the bytes are decoded as UTF-8 once and the decoded
    // String replaces them, so later calls skip the decoding.
    Object ref = instanceName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      instanceName_ = s;
      return s;
    }
  }
  /**
   * <code>string instance_name = 1;</code>
   * @return The bytes for instanceName.
   */
  @Override
  public com.google.protobuf.ByteString
      getInstanceNameBytes() {
    // The reverse of getInstanceName: a String is encoded to UTF-8 bytes once and the bytes
    // replace it, which serves writeTo and size calculation without encoding again.
    Object ref = instanceName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      instanceName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int BLOB_DIGEST_FIELD_NUMBER = 2;
  /**
   * Null when the field was never set; readers must go through getBlobDigest, which substitutes
   * the shared default Digest.
   */
  private build.bazel.remote.execution.v2.Digest blobDigest_;
  /**
   * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
   * @return Whether the blobDigest field is set.
   */
  @Override
  public boolean hasBlobDigest() {
    // Presence comes from the bit, not from blobDigest_ being non-null, so a blob digest that was
    // explicitly set to an empty Digest still counts as present.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
   * @return The blobDigest.
   */
  @Override
  public build.bazel.remote.execution.v2.Digest getBlobDigest() {
    // Never returns null: an unset field gives Digest's default instance, so use hasBlobDigest to
    // tell an unset field from an empty one.
    return blobDigest_ == null ? build.bazel.remote.execution.v2.Digest.getDefaultInstance() : blobDigest_;
  }
  /**
   * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
   */
  @Override
  public build.bazel.remote.execution.v2.DigestOrBuilder getBlobDigestOrBuilder() {
    return blobDigest_ == null ? build.bazel.remote.execution.v2.Digest.getDefaultInstance() : blobDigest_;
  }

  public static final int CHUNK_DIGESTS_FIELD_NUMBER = 3;
  /**
   * In a built message this is the list the Builder handed over, either Collections.emptyList, an
   * unmodifiable wrapper, or the list built by a RepeatedFieldBuilder; the message never changes
   * it afterwards.
   */
  @SuppressWarnings("serial")
  private java.util.List<build.bazel.remote.execution.v2.Digest> chunkDigests_;
  /**
   * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
   */
  @Override
  public java.util.List<build.bazel.remote.execution.v2.Digest> getChunkDigestsList() {
    // Returns the stored list without copying, so no allocation occurs on each call.
    return chunkDigests_;
  }
  /**
   * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
   */
  @Override
  public java.util.List<? extends build.bazel.remote.execution.v2.DigestOrBuilder> 
      getChunkDigestsOrBuilderList() {
    return chunkDigests_;
  }
  /**
   * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
   */
  @Override
  public int getChunkDigestsCount() {
    return chunkDigests_.size();
  }
  /**
   * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
   */
  @Override
  public build.bazel.remote.execution.v2.Digest getChunkDigests(int index) {
    // The index must lie in 0 to count minus one; List.get throws IndexOutOfBoundsException
    // otherwise.
    return chunkDigests_.get(index);
  }
  /**
   * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
   */
  @Override
  public build.bazel.remote.execution.v2.DigestOrBuilder getChunkDigestsOrBuilder(
      int index) {
    return chunkDigests_.get(index);
  }

  public static final int DIGEST_FUNCTION_FIELD_NUMBER = 4;
  /**
   * Stored as the raw wire number, not as the enum constant, so a number with no matching constant
   * survives parsing and reserialization unchanged.
   */
  private int digestFunction_ = 0;
  /**
   * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 4;</code>
   * @return The enum numeric value on the wire for digestFunction.
   */
  @Override public int getDigestFunctionValue() {
    return digestFunction_;
  }
  /**
   * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 4;</code>
   * @return The digestFunction.
   */
  @Override public build.bazel.remote.execution.v2.DigestFunction.Value getDigestFunction() {
    // forNumber returns null for a number with no constant; that case is reported as UNRECOGNIZED
    // while getDigestFunctionValue still gives the exact number.
    build.bazel.remote.execution.v2.DigestFunction.Value result = build.bazel.remote.execution.v2.DigestFunction.Value.forNumber(digestFunction_);
    return result == null ? build.bazel.remote.execution.v2.DigestFunction.Value.UNRECOGNIZED : result;
  }

  public static final int CHUNKING_FUNCTION_FIELD_NUMBER = 5;
  private int chunkingFunction_ = 0;
  /**
   * <code>.build.bazel.remote.execution.v2.ChunkingFunction.Value chunking_function = 5;</code>
   * @return The enum numeric value on the wire for chunkingFunction.
   */
  @Override public int getChunkingFunctionValue() {
    return chunkingFunction_;
  }
  /**
   * <code>.build.bazel.remote.execution.v2.ChunkingFunction.Value chunking_function = 5;</code>
   * @return The chunkingFunction.
   */
  @Override public build.bazel.remote.execution.v2.ChunkingFunction.Value getChunkingFunction() {
    // Same mapping as getDigestFunction: a stored number with no constant comes back as
    // UNRECOGNIZED, and the raw number stays available from getChunkingFunctionValue.
    build.bazel.remote.execution.v2.ChunkingFunction.Value result = build.bazel.remote.execution.v2.ChunkingFunction.Value.forNumber(chunkingFunction_);
    return result == null ? build.bazel.remote.execution.v2.ChunkingFunction.Value.UNRECOGNIZED : result;
  }

  /**
   * No field is required, so a message is always complete and build() never fails this check.
   */
  @Override
  @Deprecated
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Writes the fields in ascending field-number order, each behind the same condition that
   * getSerializedSize uses; the two methods must stay in step, or a length prefix written from the
   * size would not match the bytes written.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // An empty instance name is left off the wire entirely, so on parsing, an empty name and an
    // absent name are indistinguishable.
    if (!GeneratedMessage.isStringEmpty(instanceName_)) {
      GeneratedMessage.writeString(output, 1, instanceName_);
    }
    // The blob digest is written whenever its presence bit is set, even when it equals the empty
    // Digest, which then costs two bytes: the tag and a zero length.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(2, getBlobDigest());
    }
    // Each chunk digest is written as its own field 3 record in list order, so parsing appends
    // them back in the same order.
    for (int i = 0; i < chunkDigests_.size(); i++) {
      output.writeMessage(3, chunkDigests_.get(i));
    }
    // The number equal to UNKNOWN's number is skipped like other implicit defaults; any other
    // number, including one with no constant, is written.
    if (digestFunction_ != build.bazel.remote.execution.v2.DigestFunction.Value.UNKNOWN.getNumber()) {
      output.writeEnum(4, digestFunction_);
    }
    if (chunkingFunction_ != build.bazel.remote.execution.v2.ChunkingFunction.Value.UNKNOWN.getNumber()) {
      output.writeEnum(5, chunkingFunction_);
    }
    // Fields that parsing did not recognize are written back last, so a message read and written
    // again keeps them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation; the message is immutable, so the cached
    // value stays correct afterwards.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessage.isStringEmpty(instanceName_)) {
      // For an instance name of "ab" this adds 4: one tag byte, one length byte, and two bytes of
      // text.
      size += GeneratedMessage.computeStringSize(1, instanceName_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(2, getBlobDigest());
    }
    for (int i = 0; i < chunkDigests_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(3, chunkDigests_.get(i));
    }
    if (digestFunction_ != build.bazel.remote.execution.v2.DigestFunction.Value.UNKNOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(4, digestFunction_);
    }
    if (chunkingFunction_ != build.bazel.remote.execution.v2.ChunkingFunction.Value.UNKNOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(5, chunkingFunction_);
    }
    size += getUnknownFields().getSerializedSize();
    // Storing the size lets writeTo of an enclosing message ask for it repeatedly without
    // recomputing.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other kind of object falls to the base class comparison instead of returning false
    // immediately.
    if (!(obj instanceof build.bazel.remote.execution.v2.SpliceBlobRequest)) {
      return super.equals(obj);
    }
    build.bazel.remote.execution.v2.SpliceBlobRequest other = (build.bazel.remote.execution.v2.SpliceBlobRequest) obj;

    // Compares the decoded text, so a name held as bytes equals the same name held as a String.
    if (!getInstanceName()
        .equals(other.getInstanceName())) return false;
    // Presence must match first, so an unset blob digest differs from one explicitly set to an
    // empty Digest even though both getters return equal values.
    if (hasBlobDigest() != other.hasBlobDigest()) return false;
    if (hasBlobDigest()) {
      if (!getBlobDigest()
          .equals(other.getBlobDigest())) return false;
    }
    if (!getChunkDigestsList()
        .equals(other.getChunkDigestsList())) return false;
    // Enum fields are compared by raw number, so two different numbers with no constant still
    // compare unequal.
    if (digestFunction_ != other.digestFunction_) return false;
    if (chunkingFunction_ != other.chunkingFunction_) return false;
    // Unknown fields take part in equality, so two messages that differ only in fields this class
    // does not define are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A memoized value of 0 means not yet computed; a hash that really works out to 0 is
    // recomputed on each call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor, then each field's number followed by its value, so equal values under
    // different fields change the result.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + INSTANCE_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getInstanceName().hashCode();
    // The blob digest and chunk list only contribute when present or non-empty, matching how
    // equals treats them.
    if (hasBlobDigest()) {
      hash = (37 * hash) + BLOB_DIGEST_FIELD_NUMBER;
      hash = (53 * hash) + getBlobDigest().hashCode();
    }
    if (getChunkDigestsCount() > 0) {
      hash = (37 * hash) + CHUNK_DIGESTS_FIELD_NUMBER;
      hash = (53 * hash) + getChunkDigestsList().hashCode();
    }
    hash = (37 * hash) + DIGEST_FUNCTION_FIELD_NUMBER;
    hash = (53 * hash) + digestFunction_;
    hash = (37 * hash) + CHUNKING_FUNCTION_FIELD_NUMBER;
    hash = (53 * hash) + chunkingFunction_;
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All parseFrom overloads delegate to PARSER; malformed input raises
   * InvalidProtocolBufferException carrying whatever was parsed before the error.
   */
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream variants go through parseWithIOException so that an I/O failure of the stream is
   * rethrown as a plain IOException rather than wrapped.
   */
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can be
   * read one after another from one stream.
   */
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static build.bazel.remote.execution.v2.SpliceBlobRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, so toBuilder takes the cheap path that skips merging.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(build.bazel.remote.execution.v2.SpliceBlobRequest prototype) {
    // The prototype's fields are merged onto an empty Builder, which amounts to a copy of the
    // prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would change nothing, so it is skipped; any other message seeds
    // the new Builder with its own fields.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is notified of changes when this Builder sits inside an enclosing Builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code build.bazel.remote.execution.v2.SpliceBlobRequest}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:build.bazel.remote.execution.v2.SpliceBlobRequest)
      build.bazel.remote.execution.v2.SpliceBlobRequestOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // The Builder reports the same descriptor as the message class.
      return build.bazel.remote.execution.v2.RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_SpliceBlobRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return build.bazel.remote.execution.v2.RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_SpliceBlobRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              build.bazel.remote.execution.v2.SpliceBlobRequest.class, build.bazel.remote.execution.v2.SpliceBlobRequest.Builder.class);
    }

    // Construct using build.bazel.remote.execution.v2.SpliceBlobRequest.newBuilder()
    private Builder() {
      // A top-level Builder has no parent; field builders are only created eagerly when
      // alwaysUseFieldBuilders is set.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // Nested form: the parent receives change notifications through onChanged.
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the flag is set, both message fields switch at once to their field-builder forms, so
      // later calls always go through the field builders.
      if (build.bazel.remote.execution.v2.SpliceBlobRequest.alwaysUseFieldBuilders) {
        internalGetBlobDigestFieldBuilder();
        internalGetChunkDigestsFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field and presence bit so the Builder can be reused; field builders are
      // disposed or emptied so that no stale nested state leaks into the next message.
      super.clear();
      bitField0_ = 0;
      instanceName_ = "";
      blobDigest_ = null;
      if (blobDigestBuilder_ != null) {
        blobDigestBuilder_.dispose();
        blobDigestBuilder_ = null;
      }
      // With no list builder the list goes back to the shared empty list; otherwise the list
      // builder stays attached and is only emptied, keeping the builder form in use.
      if (chunkDigestsBuilder_ == null) {
        chunkDigests_ = java.util.Collections.emptyList();
      } else {
        chunkDigests_ = null;
        chunkDigestsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      digestFunction_ = 0;
      chunkingFunction_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return build.bazel.remote.execution.v2.RemoteExecutionProto.internal_static_build_bazel_remote_execution_v2_SpliceBlobRequest_descriptor;
    }

    @Override
    public build.bazel.remote.execution.v2.SpliceBlobRequest getDefaultInstanceForType() {
      // Every Builder reports the message's one default instance.
      return build.bazel.remote.execution.v2.SpliceBlobRequest.getDefaultInstance();
    }

    @Override
    public build.bazel.remote.execution.v2.SpliceBlobRequest build() {
      // The completeness check cannot fail here because isInitialized always returns true, so
      // build() acts like buildPartial().
      build.bazel.remote.execution.v2.SpliceBlobRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public build.bazel.remote.execution.v2.SpliceBlobRequest buildPartial() {
      // Repeated fields are handed over first, and the remaining scalar and message fields are
      // copied only if some presence bit is set; with no bits set the new message keeps its
      // constructor defaults.
      build.bazel.remote.execution.v2.SpliceBlobRequest result = new build.bazel.remote.execution.v2.SpliceBlobRequest(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      // Marks the Builder as built, so later edits notify the parent again.
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(build.bazel.remote.execution.v2.SpliceBlobRequest result) {
      // A list the Builder owns (bit 0x4) is frozen as unmodifiable and given to the message
      // without copying; clearing the bit makes the Builder copy before its next write, so the
      // message never sees later edits.
      if (chunkDigestsBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          chunkDigests_ = java.util.Collections.unmodifiableList(chunkDigests_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.chunkDigests_ = chunkDigests_;
      } else {
        // In builder form, the RepeatedFieldBuilder produces the list from its current elements.
        result.chunkDigests_ = chunkDigestsBuilder_.build();
      }
    }

    private void buildPartial0(build.bazel.remote.execution.v2.SpliceBlobRequest result) {
      // Reads the Builder's layout (0x1 name, 0x2 blob, 0x8 and 0x10 enums) and writes the
      // message's layout, where only blob presence is kept.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.instanceName_ = instanceName_;
      }
      int to_bitField0_ = 0;
      // Builder bit 0x2 becomes message bit 0x1; for example, a Builder holding 0x0A (blob and
      // digest function) yields a message with bitField0_ 0x01.
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Exactly one of the two sources holds the value: the plain field, or the field builder
        // once it exists.
        result.blobDigest_ = blobDigestBuilder_ == null
            ? blobDigest_
            : blobDigestBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.digestFunction_ = digestFunction_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.chunkingFunction_ = chunkingFunction_;
      }
      // ORs rather than assigns, which keeps any bits the message already has.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Another SpliceBlobRequest takes the typed merge below; other message types go through the
      // reflective merge in the base class.
      if (other instanceof build.bazel.remote.execution.v2.SpliceBlobRequest) {
        return mergeFrom((build.bazel.remote.execution.v2.SpliceBlobRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(build.bazel.remote.execution.v2.SpliceBlobRequest other) {
      // Merging the default instance would change nothing, so the Builder returns immediately
      // without firing change notifications.
      if (other == build.bazel.remote.execution.v2.SpliceBlobRequest.getDefaultInstance()) return this;
      // Proto3 merge rule: a non-empty name replaces the current one, and an empty name leaves it
      // as is.
      if (!other.getInstanceName().isEmpty()) {
        instanceName_ = other.instanceName_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      // Delegates to mergeBlobDigest, which combines field by field when this Builder already
      // holds a non-empty digest.
      if (other.hasBlobDigest()) {
        mergeBlobDigest(other.getBlobDigest());
      }
      if (chunkDigestsBuilder_ == null) {
        // Chunk digests from the other message are appended after the current ones, never
        // replacing them.
        if (!other.chunkDigests_.isEmpty()) {
          if (chunkDigests_.isEmpty()) {
            // When this Builder has none, it borrows the other message's list instead of copying
            // it; clearing bit 0x4 marks it not owned, so any later write copies it first.
            chunkDigests_ = other.chunkDigests_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            // Otherwise the list is made private and mutable before the elements are appended; for
            // example, [a] merged with [b, c] gives [a, b, c].
            ensureChunkDigestsIsMutable();
            chunkDigests_.addAll(other.chunkDigests_);
          }
          onChanged();
        }
      } else {
        if (!other.chunkDigests_.isEmpty()) {
          // An empty list builder is dropped so that the cheaper borrowing path can be used, and
          // it is recreated straight away only if alwaysUseFieldBuilders demands builder form.
          if (chunkDigestsBuilder_.isEmpty()) {
            chunkDigestsBuilder_.dispose();
            chunkDigestsBuilder_ = null;
            chunkDigests_ = other.chunkDigests_;
            bitField0_ = (bitField0_ & ~0x00000004);
            chunkDigestsBuilder_ = 
              build.bazel.remote.execution.v2.SpliceBlobRequest.alwaysUseFieldBuilders ?
                 internalGetChunkDigestsFieldBuilder() : null;
          } else {
            chunkDigestsBuilder_.addAllMessages(other.chunkDigests_);
          }
        }
      }
      // Only non-zero numbers overwrite, so merging a message that left an enum at zero keeps this
      // Builder's value.
      if (other.digestFunction_ != 0) {
        setDigestFunctionValue(other.getDigestFunctionValue());
      }
      if (other.chunkingFunction_ != 0) {
        setChunkingFunctionValue(other.getChunkingFunctionValue());
      }
      // Unknown fields of both messages are combined, not replaced.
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
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs the field number and wire type as number times 8 plus type, so each
          // case below matches exactly one field in its expected encoding.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted, which ends the loop normally.
            case 0:
              done = true;
              break;
            // 10 is field 1 with wire type 2 (1*8+2); text that is not valid UTF-8 makes the read
            // throw.
            case 10: {
              instanceName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            // 18 is field 2, length-delimited; the bytes are merged into the existing nested
            // builder, so repeated occurrences of field 2 combine instead of the last one winning.
            case 18: {
              input.readMessage(
                  internalGetBlobDigestFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            // 26 is field 3; each occurrence is parsed as a complete Digest and appended,
            // whichever form the list currently has.
            case 26: {
              build.bazel.remote.execution.v2.Digest m =
                  input.readMessage(
                      build.bazel.remote.execution.v2.Digest.parser(),
                      extensionRegistry);
              if (chunkDigestsBuilder_ == null) {
                ensureChunkDigestsIsMutable();
                chunkDigests_.add(m);
              } else {
                chunkDigestsBuilder_.addMessage(m);
              }
              break;
            } // case 26
            // 32 is field 4 as a varint; the raw number is kept even when no enum constant matches
            // it.
            case 32: {
              digestFunction_ = input.readEnum();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            // 40 is field 5 as a varint, read and stored the same way as the digest function.
            case 40: {
              chunkingFunction_ = input.readEnum();
              bitField0_ |= 0x00000010;
              break;
            } // case 40
            // Any other tag, including a known field in an unexpected wire type, is kept as an
            // unknown field; a false result means an end-group tag, which ends this message.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Unwraps an I/O failure that the protobuf layer wrapped, so callers see the original
        // IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent Builder learns about the fields that were
        // merged before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence bits: 0x1 instance name, 0x2 blob digest, 0x4 chunk list owned and mutable,
     * 0x8 digest function, 0x10 chunking function.
     */
    private int bitField0_;

    /**
     * Like the message field, holds a String or a ByteString, converted lazily; not volatile,
     * because a Builder is used from one thread.
     */
    private Object instanceName_ = "";
    /**
     * <code>string instance_name = 1;</code>
     * @return The instanceName.
     */
    public String getInstanceName() {
      // Decodes bytes once and caches the String, the same way the message getter does.
      Object ref = instanceName_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        instanceName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string instance_name = 1;</code>
     * @return The bytes for instanceName.
     */
    public com.google.protobuf.ByteString
        getInstanceNameBytes() {
      // Encodes a String once and caches the bytes for later calls.
      Object ref = instanceName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        instanceName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string instance_name = 1;</code>
     * @param value The instanceName to set.
     * @return This builder for chaining.
     */
    public Builder setInstanceName(
        String value) {
      // Null is rejected; the empty string is accepted and marks the field as set, though writeTo
      // will still omit it.
      if (value == null) { throw new NullPointerException(); }
      instanceName_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>string instance_name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearInstanceName() {
      // Restores the default name and clears the presence bit, so buildPartial0 does not copy a
      // name into the result.
      instanceName_ = getDefaultInstance().getInstanceName();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>string instance_name = 1;</code>
     * @param value The bytes for instanceName to set.
     * @return This builder for chaining.
     */
    public Builder setInstanceNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected here, so the stored value can always be
      // decoded later.
      checkByteStringIsUtf8(value);
      instanceName_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * Holds the blob digest only while blobDigestBuilder_ is null; once the field builder exists
     * it owns the value and this field is null.
     */
    private build.bazel.remote.execution.v2.Digest blobDigest_;
    private com.google.protobuf.SingleFieldBuilder<
        build.bazel.remote.execution.v2.Digest, build.bazel.remote.execution.v2.Digest.Builder, build.bazel.remote.execution.v2.DigestOrBuilder> blobDigestBuilder_;
    /**
     * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
     * @return Whether the blobDigest field is set.
     */
    public boolean hasBlobDigest() {
      // Checks the Builder's own bit 0x2, which differs from the message's bit 0x1 for the same
      // field.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
     * @return The blobDigest.
     */
    public build.bazel.remote.execution.v2.Digest getBlobDigest() {
      // Reads from whichever holder is active, and falls back to the default Digest when nothing
      // is set.
      if (blobDigestBuilder_ == null) {
        return blobDigest_ == null ? build.bazel.remote.execution.v2.Digest.getDefaultInstance() : blobDigest_;
      } else {
        return blobDigestBuilder_.getMessage();
      }
    }
    /**
     * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
     */
    public Builder setBlobDigest(build.bazel.remote.execution.v2.Digest value) {
      // Null is rejected in plain form; in builder form the SingleFieldBuilder receives the value
      // directly.
      if (blobDigestBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        blobDigest_ = value;
      } else {
        blobDigestBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
     */
    public Builder setBlobDigest(
        build.bazel.remote.execution.v2.Digest.Builder builderForValue) {
      // The passed builder is built at once, so later edits to it do not reach this field.
      if (blobDigestBuilder_ == null) {
        blobDigest_ = builderForValue.build();
      } else {
        blobDigestBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
     */
    public Builder mergeBlobDigest(build.bazel.remote.execution.v2.Digest value) {
      // An existing non-empty digest is combined field by field through a nested builder, while an
      // unset or default one is simply replaced by the value.
      if (blobDigestBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0) &&
          blobDigest_ != null &&
          blobDigest_ != build.bazel.remote.execution.v2.Digest.getDefaultInstance()) {
          getBlobDigestBuilder().mergeFrom(value);
        } else {
          blobDigest_ = value;
        }
      } else {
        blobDigestBuilder_.mergeFrom(value);
      }
      if (blobDigest_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
     */
    public Builder clearBlobDigest() {
      // Clears presence and drops both holders, disposing the field builder so that it stops
      // forwarding changes.
      bitField0_ = (bitField0_ & ~0x00000002);
      blobDigest_ = null;
      if (blobDigestBuilder_ != null) {
        blobDigestBuilder_.dispose();
        blobDigestBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
     */
    public build.bazel.remote.execution.v2.Digest.Builder getBlobDigestBuilder() {
      // Marks the field present even if the caller never edits the returned builder, so the
      // message will carry an empty Digest.
      bitField0_ |= 0x00000002;
      onChanged();
      return internalGetBlobDigestFieldBuilder().getBuilder();
    }
    /**
     * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
     */
    public build.bazel.remote.execution.v2.DigestOrBuilder getBlobDigestOrBuilder() {
      if (blobDigestBuilder_ != null) {
        return blobDigestBuilder_.getMessageOrBuilder();
      } else {
        return blobDigest_ == null ?
            build.bazel.remote.execution.v2.Digest.getDefaultInstance() : blobDigest_;
      }
    }
    /**
     * <code>.build.bazel.remote.execution.v2.Digest blob_digest = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        build.bazel.remote.execution.v2.Digest, build.bazel.remote.execution.v2.Digest.Builder, build.bazel.remote.execution.v2.DigestOrBuilder> 
        internalGetBlobDigestFieldBuilder() {
      // Created on first use and seeded with the current value; blobDigest_ is nulled so that the
      // field builder stays the only holder from then on.
      if (blobDigestBuilder_ == null) {
        blobDigestBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            build.bazel.remote.execution.v2.Digest, build.bazel.remote.execution.v2.Digest.Builder, build.bazel.remote.execution.v2.DigestOrBuilder>(
                getBlobDigest(),
                getParentForChildren(),
                isClean());
        blobDigest_ = null;
      }
      return blobDigestBuilder_;
    }

    /**
     * Starts as the shared immutable empty list; ensureChunkDigestsIsMutable copies it before any
     * write, so the shared list is never changed.
     */
    private java.util.List<build.bazel.remote.execution.v2.Digest> chunkDigests_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: copies the list unless bit 0x4 says this Builder already owns a mutable copy;
     * the copy is needed because the list may be borrowed from a built message.
     */
    private void ensureChunkDigestsIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        chunkDigests_ = new java.util.ArrayList<build.bazel.remote.execution.v2.Digest>(chunkDigests_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Null while the plain list is in use; once created, it owns the elements and chunkDigests_ is
     * null.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        build.bazel.remote.execution.v2.Digest, build.bazel.remote.execution.v2.Digest.Builder, build.bazel.remote.execution.v2.DigestOrBuilder> chunkDigestsBuilder_;

    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public java.util.List<build.bazel.remote.execution.v2.Digest> getChunkDigestsList() {
      // In plain form, returns a read-only view so callers cannot bypass the copy-on-write rule.
      if (chunkDigestsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(chunkDigests_);
      } else {
        return chunkDigestsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public int getChunkDigestsCount() {
      // Counts from whichever holder is active.
      if (chunkDigestsBuilder_ == null) {
        return chunkDigests_.size();
      } else {
        return chunkDigestsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public build.bazel.remote.execution.v2.Digest getChunkDigests(int index) {
      if (chunkDigestsBuilder_ == null) {
        return chunkDigests_.get(index);
      } else {
        return chunkDigestsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public Builder setChunkDigests(
        int index, build.bazel.remote.execution.v2.Digest value) {
      // Replaces an existing element; the index must already exist, since List.set does not grow
      // the list.
      if (chunkDigestsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChunkDigestsIsMutable();
        chunkDigests_.set(index, value);
        onChanged();
      } else {
        chunkDigestsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public Builder setChunkDigests(
        int index, build.bazel.remote.execution.v2.Digest.Builder builderForValue) {
      // Builds the passed builder straight away, so the stored element is a snapshot of it.
      if (chunkDigestsBuilder_ == null) {
        ensureChunkDigestsIsMutable();
        chunkDigests_.set(index, builderForValue.build());
        onChanged();
      } else {
        chunkDigestsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public Builder addChunkDigests(build.bazel.remote.execution.v2.Digest value) {
      // Appends to the end; null is rejected in plain form before the copy is made.
      if (chunkDigestsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChunkDigestsIsMutable();
        chunkDigests_.add(value);
        onChanged();
      } else {
        chunkDigestsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public Builder addChunkDigests(
        int index, build.bazel.remote.execution.v2.Digest value) {
      // Inserts at the index and shifts later elements up; an index equal to the count appends.
      if (chunkDigestsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChunkDigestsIsMutable();
        chunkDigests_.add(index, value);
        onChanged();
      } else {
        chunkDigestsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public Builder addChunkDigests(
        build.bazel.remote.execution.v2.Digest.Builder builderForValue) {
      if (chunkDigestsBuilder_ == null) {
        ensureChunkDigestsIsMutable();
        chunkDigests_.add(builderForValue.build());
        onChanged();
      } else {
        chunkDigestsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public Builder addChunkDigests(
        int index, build.bazel.remote.execution.v2.Digest.Builder builderForValue) {
      if (chunkDigestsBuilder_ == null) {
        ensureChunkDigestsIsMutable();
        chunkDigests_.add(index, builderForValue.build());
        onChanged();
      } else {
        chunkDigestsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public Builder addAllChunkDigests(
        Iterable<? extends build.bazel.remote.execution.v2.Digest> values) {
      // Makes the list private and mutable, then appends every value in iteration order.
      if (chunkDigestsBuilder_ == null) {
        ensureChunkDigestsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, chunkDigests_);
        onChanged();
      } else {
        chunkDigestsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public Builder clearChunkDigests() {
      // Plain form goes back to the shared empty list and gives up ownership; builder form keeps
      // the builder and only empties it.
      if (chunkDigestsBuilder_ == null) {
        chunkDigests_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        chunkDigestsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public Builder removeChunkDigests(int index) {
      // Removes the element and shifts later ones down; a bad index throws before onChanged runs.
      if (chunkDigestsBuilder_ == null) {
        ensureChunkDigestsIsMutable();
        chunkDigests_.remove(index);
        onChanged();
      } else {
        chunkDigestsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public build.bazel.remote.execution.v2.Digest.Builder getChunkDigestsBuilder(
        int index) {
      // Switches the list to builder form permanently, so the returned builder edits the element
      // in place.
      return internalGetChunkDigestsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public build.bazel.remote.execution.v2.DigestOrBuilder getChunkDigestsOrBuilder(
        int index) {
      if (chunkDigestsBuilder_ == null) {
        return chunkDigests_.get(index);
      } else {
        return chunkDigestsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public java.util.List<? extends build.bazel.remote.execution.v2.DigestOrBuilder> 
         getChunkDigestsOrBuilderList() {
      // Builder form returns the field builder's view, which may include live builders; plain form
      // returns a read-only view of the list.
      if (chunkDigestsBuilder_ != null) {
        return chunkDigestsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(chunkDigests_);
      }
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public build.bazel.remote.execution.v2.Digest.Builder addChunkDigestsBuilder() {
      // Appends an empty Digest and returns its builder; the element's final value is taken when
      // the message is built.
      return internalGetChunkDigestsFieldBuilder().addBuilder(
          build.bazel.remote.execution.v2.Digest.getDefaultInstance());
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public build.bazel.remote.execution.v2.Digest.Builder addChunkDigestsBuilder(
        int index) {
      return internalGetChunkDigestsFieldBuilder().addBuilder(
          index, build.bazel.remote.execution.v2.Digest.getDefaultInstance());
    }
    /**
     * <code>repeated .build.bazel.remote.execution.v2.Digest chunk_digests = 3;</code>
     */
    public java.util.List<build.bazel.remote.execution.v2.Digest.Builder> 
         getChunkDigestsBuilderList() {
      // Forces builder form and returns builders for all elements in order.
      return internalGetChunkDigestsFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        build.bazel.remote.execution.v2.Digest, build.bazel.remote.execution.v2.Digest.Builder, build.bazel.remote.execution.v2.DigestOrBuilder> 
        internalGetChunkDigestsFieldBuilder() {
      if (chunkDigestsBuilder_ == null) {
        // Passes the current list together with its ownership bit, so the field builder knows
        // whether it must copy before it writes.
        chunkDigestsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            build.bazel.remote.execution.v2.Digest, build.bazel.remote.execution.v2.Digest.Builder, build.bazel.remote.execution.v2.DigestOrBuilder>(
                chunkDigests_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        // After the switch only the field builder holds the elements; code in plain form checks
        // chunkDigestsBuilder_ first and never touches this null list.
        chunkDigests_ = null;
      }
      return chunkDigestsBuilder_;
    }

    /**
     * Raw wire number for digest_function; zero until set or merged.
     */
    private int digestFunction_ = 0;
    /**
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 4;</code>
     * @return The enum numeric value on the wire for digestFunction.
     */
    @Override public int getDigestFunctionValue() {
      return digestFunction_;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 4;</code>
     * @param value The enum numeric value on the wire for digestFunction to set.
     * @return This builder for chaining.
     */
    public Builder setDigestFunctionValue(int value) {
      // Accepts any int and does not check it against the enum constants; a number with no
      // constant reads back as UNRECOGNIZED from getDigestFunction.
      digestFunction_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 4;</code>
     * @return The digestFunction.
     */
    @Override
    public build.bazel.remote.execution.v2.DigestFunction.Value getDigestFunction() {
      // Maps the stored number to a constant; a number with no constant gives UNRECOGNIZED instead
      // of null.
      build.bazel.remote.execution.v2.DigestFunction.Value result = build.bazel.remote.execution.v2.DigestFunction.Value.forNumber(digestFunction_);
      return result == null ? build.bazel.remote.execution.v2.DigestFunction.Value.UNRECOGNIZED : result;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 4;</code>
     * @param value The digestFunction to set.
     * @return This builder for chaining.
     */
    public Builder setDigestFunction(build.bazel.remote.execution.v2.DigestFunction.Value value) {
      // Null is rejected; otherwise the constant's number is stored and the field marked as set.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      digestFunction_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDigestFunction() {
      // Resets to zero and clears bit 0x8, so buildPartial0 leaves the message's default in place.
      bitField0_ = (bitField0_ & ~0x00000008);
      digestFunction_ = 0;
      onChanged();
      return this;
    }

    /**
     * Raw wire number for chunking_function, handled exactly like digestFunction_.
     */
    private int chunkingFunction_ = 0;
    /**
     * <code>.build.bazel.remote.execution.v2.ChunkingFunction.Value chunking_function = 5;</code>
     * @return The enum numeric value on the wire for chunkingFunction.
     */
    @Override public int getChunkingFunctionValue() {
      return chunkingFunction_;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.ChunkingFunction.Value chunking_function = 5;</code>
     * @param value The enum numeric value on the wire for chunkingFunction to set.
     * @return This builder for chaining.
     */
    public Builder setChunkingFunctionValue(int value) {
      // Like setDigestFunctionValue, stores any int without checking it against the constants.
      chunkingFunction_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.ChunkingFunction.Value chunking_function = 5;</code>
     * @return The chunkingFunction.
     */
    @Override
    public build.bazel.remote.execution.v2.ChunkingFunction.Value getChunkingFunction() {
      // A stored number with no constant reads back as UNRECOGNIZED.
      build.bazel.remote.execution.v2.ChunkingFunction.Value result = build.bazel.remote.execution.v2.ChunkingFunction.Value.forNumber(chunkingFunction_);
      return result == null ? build.bazel.remote.execution.v2.ChunkingFunction.Value.UNRECOGNIZED : result;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.ChunkingFunction.Value chunking_function = 5;</code>
     * @param value The chunkingFunction to set.
     * @return This builder for chaining.
     */
    public Builder setChunkingFunction(build.bazel.remote.execution.v2.ChunkingFunction.Value value) {
      // Null is rejected before the presence bit is set, so a failed call leaves the Builder
      // unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      chunkingFunction_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.build.bazel.remote.execution.v2.ChunkingFunction.Value chunking_function = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearChunkingFunction() {
      // Resets to zero and clears bit 0x10.
      bitField0_ = (bitField0_ & ~0x00000010);
      chunkingFunction_ = 0;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:build.bazel.remote.execution.v2.SpliceBlobRequest)
  }

  // @@protoc_insertion_point(class_scope:build.bazel.remote.execution.v2.SpliceBlobRequest)
  private static final build.bazel.remote.execution.v2.SpliceBlobRequest DEFAULT_INSTANCE;
  static {
    // Built once when the class loads, with all fields empty; it is the starting point for
    // newBuilder and the fallback value of the getters.
    DEFAULT_INSTANCE = new build.bazel.remote.execution.v2.SpliceBlobRequest();
  }

  /**
   * Every call returns the same object, so comparing with == against it, as mergeFrom does, is
   * meaningful.
   */
  public static build.bazel.remote.execution.v2.SpliceBlobRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One parser shared by all the static parse methods and by getParserForType.
   */
  private static final Parser<SpliceBlobRequest>
      PARSER = new AbstractParser<SpliceBlobRequest>() {
    @Override
    public SpliceBlobRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // A fresh Builder per call, so concurrent parses never share state.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Attaches what was parsed before the error, so a caller can inspect the partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converted into the same exception type as other parse failures, so callers only need to
        // catch one type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped the same way and also carries the partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Uses buildPartial rather than build because no field is required, and the PARSER contract
      // returns messages without an initialization check.
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the shared parser, for example for reading nested occurrences from other messages.
   */
  public static Parser<SpliceBlobRequest> parser() {
    return PARSER;
  }

  @Override
  public Parser<SpliceBlobRequest> getParserForType() {
    return PARSER;
  }

  /**
   * Same default instance as the static getDefaultInstance, reached through an instance.
   */
  @Override
  public build.bazel.remote.execution.v2.SpliceBlobRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
