package build.bazel.remote.asset.v1;

import build.bazel.remote.execution.v2.Digest;
import build.bazel.remote.execution.v2.DigestFunction;
import build.bazel.remote.execution.v2.DigestOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * A request message for
 * [Push.PushDirectory][build.bazel.remote.asset.v1.Push.PushDirectory].
 * </pre>
 *
 * Protobuf type {@code build.bazel.remote.asset.v1.PushDirectoryRequest}
 */
public final class PushDirectoryRequest extends GeneratedMessage implements PushDirectoryRequestOrBuilder {
  private static final long serialVersionUID = 0L;
  private int bitField0_;
  private PushDirectoryRequest(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * The private constructor is used only for the default instance. Every field starts at its
   * proto3 default, with shared immutable empty lists.
   */
  private PushDirectoryRequest() {
    instanceName_ = "";
    uris_ = LazyStringArrayList.emptyList();
    // These empty lists are shared and immutable, which is safe because a built message never
    // changes them.
    qualifiers_ = Collections.emptyList();
    referencesBlobs_ = Collections.emptyList();
    referencesDirectories_ = Collections.emptyList();
    digestFunction_ = 0;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return RemoteAssetProto.internal_static_build_bazel_remote_asset_v1_PushDirectoryRequest_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return RemoteAssetProto.internal_static_build_bazel_remote_asset_v1_PushDirectoryRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PushDirectoryRequest.class, PushDirectoryRequest.Builder.class);
  }

  public static final int INSTANCE_NAME_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private volatile Object instanceName_ = "";
  /**
   * <pre>
   * The instance of the execution system to operate against. A server may
   * support multiple instances of the execution system (with their own workers,
   * storage, caches, etc.). The server MAY require use of this field to select
   * between them in an implementation-defined fashion, otherwise it can be
   * omitted.
   * </pre>
   *
   * <code>string instance_name = 1;</code>
   * @return The instanceName.
   */
  @Override
  public String getInstanceName() {
    // instanceName_ holds either a String or the UTF-8 ByteString read from the wire. The first
    // call in each form replaces the field with the converted value, so repeated calls do not
    // convert again. The field is volatile so that a thread reading it sees a fully built object.
    Object ref = instanceName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      instanceName_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * The instance of the execution system to operate against. A server may
   * support multiple instances of the execution system (with their own workers,
   * storage, caches, etc.). The server MAY require use of this field to select
   * between them in an implementation-defined fashion, otherwise it can be
   * omitted.
   * </pre>
   *
   * <code>string instance_name = 1;</code>
   * @return The bytes for instanceName.
   */
  @Override
  public ByteString
      getInstanceNameBytes() {
    // This is the reverse of getInstanceName: the UTF-8 bytes are cached in place of the String.
    // Writing the field then uses the bytes without encoding them again.
    Object ref = instanceName_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      instanceName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int URIS_FIELD_NUMBER = 2;
  @SuppressWarnings("serial")
  private LazyStringArrayList uris_ =
      LazyStringArrayList.emptyList();
  /**
   * <pre>
   * The URI(s) of the directory.
   * </pre>
   *
   * <code>repeated string uris = 2;</code>
   * @return A list containing the uris.
   */
  public ProtocolStringList
      getUrisList() {
    return uris_;
  }
  /**
   * <pre>
   * The URI(s) of the directory.
   * </pre>
   *
   * <code>repeated string uris = 2;</code>
   * @return The count of uris.
   */
  public int getUrisCount() {
    return uris_.size();
  }
  /**
   * <pre>
   * The URI(s) of the directory.
   * </pre>
   *
   * <code>repeated string uris = 2;</code>
   * @param index The index of the element to return.
   * @return The uris at the given index.
   */
  public String getUris(int index) {
    return uris_.get(index);
  }
  /**
   * <pre>
   * The URI(s) of the directory.
   * </pre>
   *
   * <code>repeated string uris = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the uris at the given index.
   */
  public ByteString
      getUrisBytes(int index) {
    return uris_.getByteString(index);
  }

  public static final int QUALIFIERS_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private List<Qualifier> qualifiers_;
  /**
   * <pre>
   * Qualifiers associated with the Asset. A client SHOULD only expect the
   * server to return an authorative URI if it is sent at least one Qualifier
   * matching the server's published list of supported/handled qualifiers.
   * </pre>
   *
   * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
   */
  @Override
  public List<Qualifier> getQualifiersList() {
    return qualifiers_;
  }
  /**
   * <pre>
   * Qualifiers associated with the Asset. A client SHOULD only expect the
   * server to return an authorative URI if it is sent at least one Qualifier
   * matching the server's published list of supported/handled qualifiers.
   * </pre>
   *
   * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
   */
  @Override
  public List<? extends QualifierOrBuilder>
      getQualifiersOrBuilderList() {
    return qualifiers_;
  }
  /**
   * <pre>
   * Qualifiers associated with the Asset. A client SHOULD only expect the
   * server to return an authorative URI if it is sent at least one Qualifier
   * matching the server's published list of supported/handled qualifiers.
   * </pre>
   *
   * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
   */
  @Override
  public int getQualifiersCount() {
    return qualifiers_.size();
  }
  /**
   * <pre>
   * Qualifiers associated with the Asset. A client SHOULD only expect the
   * server to return an authorative URI if it is sent at least one Qualifier
   * matching the server's published list of supported/handled qualifiers.
   * </pre>
   *
   * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
   */
  @Override
  public Qualifier getQualifiers(int index) {
    return qualifiers_.get(index);
  }
  /**
   * <pre>
   * Qualifiers associated with the Asset. A client SHOULD only expect the
   * server to return an authorative URI if it is sent at least one Qualifier
   * matching the server's published list of supported/handled qualifiers.
   * </pre>
   *
   * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
   */
  @Override
  public QualifierOrBuilder getQualifiersOrBuilder(
      int index) {
    return qualifiers_.get(index);
  }

  public static final int EXPIRE_AT_FIELD_NUMBER = 4;
  private Timestamp expireAt_;
  /**
   * <pre>
   * The expiration time of the pushed directory.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp expire_at = 4;</code>
   * @return Whether the expireAt field is set.
   */
  @Override
  public boolean hasExpireAt() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * The expiration time of the pushed directory.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp expire_at = 4;</code>
   * @return The expireAt.
   */
  @Override
  public Timestamp getExpireAt() {
    // An unset field reads as the default Timestamp, never null. Use hasExpireAt to tell "unset"
    // from "set to default".
    return expireAt_ == null ? Timestamp.getDefaultInstance() : expireAt_;
  }
  /**
   * <pre>
   * The expiration time of the pushed directory.
   * </pre>
   *
   * <code>.google.protobuf.Timestamp expire_at = 4;</code>
   */
  @Override
  public TimestampOrBuilder getExpireAtOrBuilder() {
    return expireAt_ == null ? Timestamp.getDefaultInstance() : expireAt_;
  }

  public static final int ROOT_DIRECTORY_DIGEST_FIELD_NUMBER = 5;
  private Digest rootDirectoryDigest_;
  /**
   * <pre>
   * The root_directory_digest MUST be set
   * </pre>
   *
   * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
   * @return Whether the rootDirectoryDigest field is set.
   */
  @Override
  public boolean hasRootDirectoryDigest() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <pre>
   * The root_directory_digest MUST be set
   * </pre>
   *
   * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
   * @return The rootDirectoryDigest.
   */
  @Override
  public Digest getRootDirectoryDigest() {
    // An unset digest reads as Digest's default instance. Only hasRootDirectoryDigest can show
    // that it was never set.
    return rootDirectoryDigest_ == null ? Digest.getDefaultInstance() : rootDirectoryDigest_;
  }
  /**
   * <pre>
   * The root_directory_digest MUST be set
   * </pre>
   *
   * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
   */
  @Override
  public DigestOrBuilder getRootDirectoryDigestOrBuilder() {
    return rootDirectoryDigest_ == null ? Digest.getDefaultInstance() : rootDirectoryDigest_;
  }

  public static final int REFERENCES_BLOBS_FIELD_NUMBER = 6;
  @SuppressWarnings("serial")
  private List<Digest> referencesBlobs_;
  /**
   * <pre>
   * References to any blobs in the CAS
   *
   * Although the individual files in the directory are visible in the CAS,
   * the tree structure is not.  A client is required to list all files
   * from the tree
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
   */
  @Override
  public List<Digest> getReferencesBlobsList() {
    return referencesBlobs_;
  }
  /**
   * <pre>
   * References to any blobs in the CAS
   *
   * Although the individual files in the directory are visible in the CAS,
   * the tree structure is not.  A client is required to list all files
   * from the tree
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
   */
  @Override
  public List<? extends DigestOrBuilder>
      getReferencesBlobsOrBuilderList() {
    return referencesBlobs_;
  }
  /**
   * <pre>
   * References to any blobs in the CAS
   *
   * Although the individual files in the directory are visible in the CAS,
   * the tree structure is not.  A client is required to list all files
   * from the tree
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
   */
  @Override
  public int getReferencesBlobsCount() {
    return referencesBlobs_.size();
  }
  /**
   * <pre>
   * References to any blobs in the CAS
   *
   * Although the individual files in the directory are visible in the CAS,
   * the tree structure is not.  A client is required to list all files
   * from the tree
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
   */
  @Override
  public Digest getReferencesBlobs(int index) {
    return referencesBlobs_.get(index);
  }
  /**
   * <pre>
   * References to any blobs in the CAS
   *
   * Although the individual files in the directory are visible in the CAS,
   * the tree structure is not.  A client is required to list all files
   * from the tree
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
   */
  @Override
  public DigestOrBuilder getReferencesBlobsOrBuilder(
      int index) {
    return referencesBlobs_.get(index);
  }

  public static final int REFERENCES_DIRECTORIES_FIELD_NUMBER = 7;
  @SuppressWarnings("serial")
  private List<Digest> referencesDirectories_;
  /**
   * <pre>
   * References to any directories in the CAS
   *
   * Although the individual files in the subdirectory are visible in the CAS,
   * the subtree structure is not.  A client is required to list all files
   * from the tree
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
   */
  @Override
  public List<Digest> getReferencesDirectoriesList() {
    return referencesDirectories_;
  }
  /**
   * <pre>
   * References to any directories in the CAS
   *
   * Although the individual files in the subdirectory are visible in the CAS,
   * the subtree structure is not.  A client is required to list all files
   * from the tree
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
   */
  @Override
  public List<? extends DigestOrBuilder>
      getReferencesDirectoriesOrBuilderList() {
    return referencesDirectories_;
  }
  /**
   * <pre>
   * References to any directories in the CAS
   *
   * Although the individual files in the subdirectory are visible in the CAS,
   * the subtree structure is not.  A client is required to list all files
   * from the tree
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
   */
  @Override
  public int getReferencesDirectoriesCount() {
    return referencesDirectories_.size();
  }
  /**
   * <pre>
   * References to any directories in the CAS
   *
   * Although the individual files in the subdirectory are visible in the CAS,
   * the subtree structure is not.  A client is required to list all files
   * from the tree
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
   */
  @Override
  public Digest getReferencesDirectories(int index) {
    return referencesDirectories_.get(index);
  }
  /**
   * <pre>
   * References to any directories in the CAS
   *
   * Although the individual files in the subdirectory are visible in the CAS,
   * the subtree structure is not.  A client is required to list all files
   * from the tree
   * </pre>
   *
   * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
   */
  @Override
  public DigestOrBuilder getReferencesDirectoriesOrBuilder(
      int index) {
    return referencesDirectories_.get(index);
  }

  public static final int DIGEST_FUNCTION_FIELD_NUMBER = 8;
  private int digestFunction_ = 0;
  /**
   * <pre>
   * The digest function the digests are expressed in.
   * </pre>
   *
   * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 8;</code>
   * @return The enum numeric value on the wire for digestFunction.
   */
  @Override public int getDigestFunctionValue() {
    return digestFunction_;
  }
  /**
   * <pre>
   * The digest function the digests are expressed in.
   * </pre>
   *
   * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 8;</code>
   * @return The digestFunction.
   */
  @Override public DigestFunction.Value getDigestFunction() {
    // forNumber returns null for numbers this enum does not define, and those are reported as
    // UNRECOGNIZED instead of null. getDigestFunctionValue still gives the raw number.
    DigestFunction.Value result = DigestFunction.Value.forNumber(digestFunction_);
    return result == null ? DigestFunction.Value.UNRECOGNIZED : result;
  }

  /**
   * Always true, because proto3 messages have no required fields. build() can never throw for a
   * missing field. root_directory_digest is described as mandatory in its documentation, but that
   * is not checked here.
   */
  @Override
  @Deprecated
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Proto3 scalar defaults are left out of the wire form. An empty instance_name and a
    // digest_function of 0 (UNKNOWN) are never written, so a reader cannot tell them apart from
    // "not set".
    if (!GeneratedMessage.isStringEmpty(instanceName_)) {
      GeneratedMessage.writeString(output, 1, instanceName_);
    }
    for (int i = 0; i < uris_.size(); i++) {
      GeneratedMessage.writeString(output, 2, uris_.getRaw(i));
    }
    for (int i = 0; i < qualifiers_.size(); i++) {
      output.writeMessage(3, qualifiers_.get(i));
    }
    // The message fields are written only when their presence bit is set. Because of this, an
    // explicitly set default Timestamp still goes out as an empty field 4.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(4, getExpireAt());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(5, getRootDirectoryDigest());
    }
    for (int i = 0; i < referencesBlobs_.size(); i++) {
      output.writeMessage(6, referencesBlobs_.get(i));
    }
    for (int i = 0; i < referencesDirectories_.size(); i++) {
      output.writeMessage(7, referencesDirectories_.get(i));
    }
    if (digestFunction_ != DigestFunction.Value.UNKNOWN.getNumber()) {
      output.writeEnum(8, digestFunction_);
    }
    // Fields this class did not recognise when parsing are written back out, so passing a request
    // through unchanged keeps them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The cached value is safe to reuse because a
    // built message never changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!GeneratedMessage.isStringEmpty(instanceName_)) {
      size += GeneratedMessage.computeStringSize(1, instanceName_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < uris_.size(); i++) {
        dataSize += computeStringSizeNoTag(uris_.getRaw(i));
      }
      size += dataSize;
      // Each uris element costs one tag byte on top of its length-prefixed payload. Field 2 with
      // wire type 2 gives tag 18, which fits in a single varint byte. For example, the URIs "a"
      // and "bc" give (1+1) + (1+2) for the data plus 2 for the tags, 7 bytes in all.
      size += 1 * getUrisList().size();
    }
    for (int i = 0; i < qualifiers_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(3, qualifiers_.get(i));
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(4, getExpireAt());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeMessageSize(5, getRootDirectoryDigest());
    }
    for (int i = 0; i < referencesBlobs_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(6, referencesBlobs_.get(i));
    }
    for (int i = 0; i < referencesDirectories_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(7, referencesDirectories_.get(i));
    }
    if (digestFunction_ != DigestFunction.Value.UNKNOWN.getNumber()) {
      size += CodedOutputStream.computeEnumSize(8, digestFunction_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {return true;}
    // For anything that is not a PushDirectoryRequest, the decision is left to the superclass
    // comparison.
    if (!(obj instanceof PushDirectoryRequest)) {
      return super.equals(obj);
    }
    PushDirectoryRequest other = (PushDirectoryRequest) obj;

    if (!getInstanceName()
        .equals(other.getInstanceName())) return false;
    if (!getUrisList()
        .equals(other.getUrisList())) return false;
    if (!getQualifiersList()
        .equals(other.getQualifiersList())) return false;
    // For the message fields, presence is compared first. An unset field and a field explicitly
    // set to the default Timestamp or Digest are therefore not equal, even though their getters
    // return the same value.
    if (hasExpireAt() != other.hasExpireAt()) return false;
    if (hasExpireAt()) {
      if (!getExpireAt()
          .equals(other.getExpireAt())) return false;
    }
    if (hasRootDirectoryDigest() != other.hasRootDirectoryDigest()) return false;
    if (hasRootDirectoryDigest()) {
      if (!getRootDirectoryDigest()
          .equals(other.getRootDirectoryDigest())) return false;
    }
    if (!getReferencesBlobsList()
        .equals(other.getReferencesBlobsList())) return false;
    if (!getReferencesDirectoriesList()
        .equals(other.getReferencesDirectoriesList())) return false;
    // The raw enum numbers are compared rather than the mapped Value. Two different unrecognized
    // numbers, which both map to UNRECOGNIZED, are still unequal.
    if (digestFunction_ != other.digestFunction_) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 is treated as "not yet computed". A hash that really comes out as 0 is simply recomputed
    // on every call, and the result is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps messages of different types with the same field values from
    // hashing alike. Repeated fields only contribute when they are non-empty, which keeps the hash
    // consistent with equals treating empty lists as equal.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + INSTANCE_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getInstanceName().hashCode();
    if (getUrisCount() > 0) {
      hash = (37 * hash) + URIS_FIELD_NUMBER;
      hash = (53 * hash) + getUrisList().hashCode();
    }
    if (getQualifiersCount() > 0) {
      hash = (37 * hash) + QUALIFIERS_FIELD_NUMBER;
      hash = (53 * hash) + getQualifiersList().hashCode();
    }
    if (hasExpireAt()) {
      hash = (37 * hash) + EXPIRE_AT_FIELD_NUMBER;
      hash = (53 * hash) + getExpireAt().hashCode();
    }
    if (hasRootDirectoryDigest()) {
      hash = (37 * hash) + ROOT_DIRECTORY_DIGEST_FIELD_NUMBER;
      hash = (53 * hash) + getRootDirectoryDigest().hashCode();
    }
    if (getReferencesBlobsCount() > 0) {
      hash = (37 * hash) + REFERENCES_BLOBS_FIELD_NUMBER;
      hash = (53 * hash) + getReferencesBlobsList().hashCode();
    }
    if (getReferencesDirectoriesCount() > 0) {
      hash = (37 * hash) + REFERENCES_DIRECTORIES_FIELD_NUMBER;
      hash = (53 * hash) + getReferencesDirectoriesList().hashCode();
    }
    // digest_function is always mixed in, even at 0, using the raw number. Unrecognized values
    // therefore still hash distinctly.
    hash = (37 * hash) + DIGEST_FUNCTION_FIELD_NUMBER;
    hash = (53 * hash) + digestFunction_;
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static PushDirectoryRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PushDirectoryRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PushDirectoryRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PushDirectoryRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PushDirectoryRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PushDirectoryRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PushDirectoryRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }
  public static PushDirectoryRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static PushDirectoryRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }
  public static PushDirectoryRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PushDirectoryRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }
  public static PushDirectoryRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PushDirectoryRequest prototype) {
    // The builder is started from the default instance and then merged with the prototype. The
    // prototype's lists end up shared, not copied, until they are edited.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance holds nothing, so a blank builder is enough and merging from it is
    // skipped.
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
   * <pre>
   * A request message for
   * [Push.PushDirectory][build.bazel.remote.asset.v1.Push.PushDirectory].
   * </pre>
   *
   * Protobuf type {@code build.bazel.remote.asset.v1.PushDirectoryRequest}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:build.bazel.remote.asset.v1.PushDirectoryRequest)
      PushDirectoryRequestOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RemoteAssetProto.internal_static_build_bazel_remote_asset_v1_PushDirectoryRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RemoteAssetProto.internal_static_build_bazel_remote_asset_v1_PushDirectoryRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PushDirectoryRequest.class, Builder.class);
    }

    // Construct using build.bazel.remote.asset.v1.PushDirectoryRequest.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * In the mode where field builders are always used, they are all created up front. Every
     * message field then goes through its field builder from the start.
     */
    private void maybeForceBuilderInitialization() {
      if (PushDirectoryRequest.alwaysUseFieldBuilders) {
        internalGetQualifiersFieldBuilder();
        internalGetExpireAtFieldBuilder();
        internalGetRootDirectoryDigestFieldBuilder();
        internalGetReferencesBlobsFieldBuilder();
        internalGetReferencesDirectoriesFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // The plain lists go back to the shared empty list. Existing field builders are cleared in
      // place, not dropped, so views that are already attached keep working.
      bitField0_ = 0;
      instanceName_ = "";
      uris_ =
          LazyStringArrayList.emptyList();
      if (qualifiersBuilder_ == null) {
        qualifiers_ = Collections.emptyList();
      } else {
        qualifiers_ = null;
        qualifiersBuilder_.clear();
      }
      // The ownership bit is cleared so that the next edit copies the list instead of writing into
      // the shared empty list.
      bitField0_ = (bitField0_ & ~0x00000004);
      expireAt_ = null;
      if (expireAtBuilder_ != null) {
        // The singular field builder is disposed and dropped, so a later access starts over from
        // an unset field.
        expireAtBuilder_.dispose();
        expireAtBuilder_ = null;
      }
      rootDirectoryDigest_ = null;
      if (rootDirectoryDigestBuilder_ != null) {
        rootDirectoryDigestBuilder_.dispose();
        rootDirectoryDigestBuilder_ = null;
      }
      if (referencesBlobsBuilder_ == null) {
        referencesBlobs_ = Collections.emptyList();
      } else {
        referencesBlobs_ = null;
        referencesBlobsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000020);
      if (referencesDirectoriesBuilder_ == null) {
        referencesDirectories_ = Collections.emptyList();
      } else {
        referencesDirectories_ = null;
        referencesDirectoriesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000040);
      digestFunction_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return RemoteAssetProto.internal_static_build_bazel_remote_asset_v1_PushDirectoryRequest_descriptor;
    }

    @Override
    public PushDirectoryRequest getDefaultInstanceForType() {
      return PushDirectoryRequest.getDefaultInstance();
    }

    @Override
    public PushDirectoryRequest build() {
      PushDirectoryRequest result = buildPartial();
      // This check never fails for this type, since isInitialized always returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PushDirectoryRequest buildPartial() {
      // The constructor takes only the unknown fields and base state. Field values are copied by
      // the two helpers that follow.
      PushDirectoryRequest result = new PushDirectoryRequest(this);
      buildPartialRepeatedFields(result);
      // If no builder bit is set, only default values remain, so the scalar copy is skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Repeated fields are handed over whether or not any presence bit is set, because
     * buildPartial0 is skipped entirely when bitField0_ is zero.
     */
    private void buildPartialRepeatedFields(PushDirectoryRequest result) {
      if (qualifiersBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          // The list is wrapped read-only and the ownership bit is cleared, so the built message
          // and the builder now share it. The next edit through the builder sees the bit clear and
          // copies the list first, which leaves the built message's list unchanged.
          qualifiers_ = Collections.unmodifiableList(qualifiers_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.qualifiers_ = qualifiers_;
      } else {
        result.qualifiers_ = qualifiersBuilder_.build();
      }
      if (referencesBlobsBuilder_ == null) {
        if (((bitField0_ & 0x00000020) != 0)) {
          referencesBlobs_ = Collections.unmodifiableList(referencesBlobs_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.referencesBlobs_ = referencesBlobs_;
      } else {
        result.referencesBlobs_ = referencesBlobsBuilder_.build();
      }
      if (referencesDirectoriesBuilder_ == null) {
        if (((bitField0_ & 0x00000040) != 0)) {
          referencesDirectories_ = Collections.unmodifiableList(referencesDirectories_);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.referencesDirectories_ = referencesDirectories_;
      } else {
        result.referencesDirectories_ = referencesDirectoriesBuilder_.build();
      }
    }

    /**
     * The builder and the message number their presence bits differently. In the builder, 0x1 is
     * instance_name, 0x2 is uris, 0x4, 0x20 and 0x40 mark the qualifiers, references_blobs and
     * references_directories lists as privately owned, 0x8 is expire_at, 0x10 is
     * root_directory_digest and 0x80 is digest_function. In the message, only 0x1 (expire_at) and
     * 0x2 (root_directory_digest) exist. This method copies set fields across and moves the two
     * message bits into their new positions, so builder bit 0x8 becomes message bit 0x1 and
     * builder bit 0x10 becomes message bit 0x2. Adding a singular message field means extending
     * both layouts and this mapping together.
     */
    private void buildPartial0(PushDirectoryRequest result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.instanceName_ = instanceName_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // The list is frozen and shared with the message instead of copied. A later builder edit
        // copies it first, so the message's contents stay fixed.
        uris_.makeImmutable();
        result.uris_ = uris_;
      }
      // Message presence bits are collected here and ORed in at the end. That way the result's
      // bitField0_ only ever gains the two bits the message defines, and never takes on
      // builder-only bits such as 0x80.
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.expireAt_ = expireAtBuilder_ == null
            ? expireAt_
            : expireAtBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.rootDirectoryDigest_ = rootDirectoryDigestBuilder_ == null
            ? rootDirectoryDigest_
            : rootDirectoryDigestBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        result.digestFunction_ = digestFunction_;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof PushDirectoryRequest) {
        return mergeFrom((PushDirectoryRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PushDirectoryRequest other) {
      // Merging the default instance is a no-op, and the identity check avoids walking every field
      // to find that out.
      if (other == PushDirectoryRequest.getDefaultInstance()) return this;
      // Proto3 merge rules apply: an empty instance_name in the other message does not clear this
      // one. The same holds for a digest_function of 0 further down.
      if (!other.getInstanceName().isEmpty()) {
        instanceName_ = other.instanceName_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (!other.uris_.isEmpty()) {
        // While this builder has no uris, the other message's list is taken over as it is. That
        // list is immutable, so a later edit copies it through ensureUrisIsMutable.
        if (uris_.isEmpty()) {
          uris_ = other.uris_;
          bitField0_ |= 0x00000002;
        } else {
          ensureUrisIsMutable();
          uris_.addAll(other.uris_);
        }
        onChanged();
      }
      if (qualifiersBuilder_ == null) {
        if (!other.qualifiers_.isEmpty()) {
          // The other message's read-only list is borrowed and the ownership bit is cleared. The
          // list is copied only if this builder changes it later.
          if (qualifiers_.isEmpty()) {
            qualifiers_ = other.qualifiers_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureQualifiersIsMutable();
            qualifiers_.addAll(other.qualifiers_);
          }
          onChanged();
        }
      } else {
        if (!other.qualifiers_.isEmpty()) {
          // An empty field builder is dropped so the other message's list can be borrowed without
          // copying. A new field builder is made again only when alwaysUseFieldBuilders requires
          // one.
          if (qualifiersBuilder_.isEmpty()) {
            qualifiersBuilder_.dispose();
            qualifiersBuilder_ = null;
            qualifiers_ = other.qualifiers_;
            bitField0_ = (bitField0_ & ~0x00000004);
            qualifiersBuilder_ = 
              PushDirectoryRequest.alwaysUseFieldBuilders ?
                 internalGetQualifiersFieldBuilder() : null;
          } else {
            qualifiersBuilder_.addAllMessages(other.qualifiers_);
          }
        }
      }
      // The message fields are merged field by field through mergeExpireAt and
      // mergeRootDirectoryDigest, not replaced.
      if (other.hasExpireAt()) {
        mergeExpireAt(other.getExpireAt());
      }
      if (other.hasRootDirectoryDigest()) {
        mergeRootDirectoryDigest(other.getRootDirectoryDigest());
      }
      if (referencesBlobsBuilder_ == null) {
        if (!other.referencesBlobs_.isEmpty()) {
          if (referencesBlobs_.isEmpty()) {
            referencesBlobs_ = other.referencesBlobs_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureReferencesBlobsIsMutable();
            referencesBlobs_.addAll(other.referencesBlobs_);
          }
          onChanged();
        }
      } else {
        if (!other.referencesBlobs_.isEmpty()) {
          if (referencesBlobsBuilder_.isEmpty()) {
            referencesBlobsBuilder_.dispose();
            referencesBlobsBuilder_ = null;
            referencesBlobs_ = other.referencesBlobs_;
            bitField0_ = (bitField0_ & ~0x00000020);
            referencesBlobsBuilder_ = 
              PushDirectoryRequest.alwaysUseFieldBuilders ?
                 internalGetReferencesBlobsFieldBuilder() : null;
          } else {
            referencesBlobsBuilder_.addAllMessages(other.referencesBlobs_);
          }
        }
      }
      if (referencesDirectoriesBuilder_ == null) {
        if (!other.referencesDirectories_.isEmpty()) {
          if (referencesDirectories_.isEmpty()) {
            referencesDirectories_ = other.referencesDirectories_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureReferencesDirectoriesIsMutable();
            referencesDirectories_.addAll(other.referencesDirectories_);
          }
          onChanged();
        }
      } else {
        if (!other.referencesDirectories_.isEmpty()) {
          if (referencesDirectoriesBuilder_.isEmpty()) {
            referencesDirectoriesBuilder_.dispose();
            referencesDirectoriesBuilder_ = null;
            referencesDirectories_ = other.referencesDirectories_;
            bitField0_ = (bitField0_ & ~0x00000040);
            referencesDirectoriesBuilder_ = 
              PushDirectoryRequest.alwaysUseFieldBuilders ?
                 internalGetReferencesDirectoriesFieldBuilder() : null;
          } else {
            referencesDirectoriesBuilder_.addAllMessages(other.referencesDirectories_);
          }
        }
      }
      if (other.digestFunction_ != 0) {
        setDigestFunctionValue(other.getDigestFunctionValue());
      }
      // Unknown fields from both messages are kept together.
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
      // A null registry is rejected up front instead of failing somewhere inside a nested message
      // read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by three, ORed with the wire type. 10 =
          // (1<<3)|2, 18 = (2<<3)|2, up to 58 = (7<<3)|2 for the length-delimited fields, and 64 =
          // (8<<3)|0 for the varint enum. Changing a field's number or type means changing its
          // case label too.
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means the input has ended cleanly.
            case 0:
              done = true;
              break;
            case 10: {
              instanceName_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              String s = input.readStringRequireUtf8();
              ensureUrisIsMutable();
              uris_.add(s);
              break;
            } // case 18
            case 26: {
              Qualifier m =
                  input.readMessage(
                      Qualifier.parser(),
                      extensionRegistry);
              if (qualifiersBuilder_ == null) {
                ensureQualifiersIsMutable();
                qualifiers_.add(m);
              } else {
                qualifiersBuilder_.addMessage(m);
              }
              break;
            } // case 26
            // expire_at is read straight into its field builder. A second occurrence on the wire
            // therefore merges into the first instead of replacing it.
            case 34: {
              input.readMessage(
                  internalGetExpireAtFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            // root_directory_digest is read the same way as expire_at, so repeated occurrences
            // merge.
            case 42: {
              input.readMessage(
                  internalGetRootDirectoryDigestFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 50: {
              Digest m =
                  input.readMessage(
                      Digest.parser(),
                      extensionRegistry);
              if (referencesBlobsBuilder_ == null) {
                ensureReferencesBlobsIsMutable();
                referencesBlobs_.add(m);
              } else {
                referencesBlobsBuilder_.addMessage(m);
              }
              break;
            } // case 50
            case 58: {
              Digest m =
                  input.readMessage(
                      Digest.parser(),
                      extensionRegistry);
              if (referencesDirectoriesBuilder_ == null) {
                ensureReferencesDirectoriesIsMutable();
                referencesDirectories_.add(m);
              } else {
                referencesDirectoriesBuilder_.addMessage(m);
              }
              break;
            } // case 58
            case 64: {
              // Any number is stored as it is, including numbers the enum does not define.
              // getDigestFunction reports those as UNRECOGNIZED, while the raw value survives when
              // the message is written again.
              digestFunction_ = input.readEnum();
              bitField0_ |= 0x00000080;
              break;
            } // case 64
            default: {
              // Unknown tags are kept with the unknown fields. A false return means an end-group
              // tag was hit, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the failure was really an I/O error, the original IOException is thrown instead of
        // the protocol wrapper.
        throw e.unwrapIOException();
      } finally {
        // This runs even when parsing fails, so parents are still notified about whatever was read
        // before the error.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private Object instanceName_ = "";
    /**
     * <pre>
     * The instance of the execution system to operate against. A server may
     * support multiple instances of the execution system (with their own workers,
     * storage, caches, etc.). The server MAY require use of this field to select
     * between them in an implementation-defined fashion, otherwise it can be
     * omitted.
     * </pre>
     *
     * <code>string instance_name = 1;</code>
     * @return The instanceName.
     */
    public String getInstanceName() {
      // The builder caches the decoded value the same way the message does, but this field is not
      // volatile because a builder is meant for use by one thread.
      Object ref = instanceName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        instanceName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * The instance of the execution system to operate against. A server may
     * support multiple instances of the execution system (with their own workers,
     * storage, caches, etc.). The server MAY require use of this field to select
     * between them in an implementation-defined fashion, otherwise it can be
     * omitted.
     * </pre>
     *
     * <code>string instance_name = 1;</code>
     * @return The bytes for instanceName.
     */
    public ByteString
        getInstanceNameBytes() {
      Object ref = instanceName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        instanceName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * The instance of the execution system to operate against. A server may
     * support multiple instances of the execution system (with their own workers,
     * storage, caches, etc.). The server MAY require use of this field to select
     * between them in an implementation-defined fashion, otherwise it can be
     * omitted.
     * </pre>
     *
     * <code>string instance_name = 1;</code>
     * @param value The instanceName to set.
     * @return This builder for chaining.
     */
    public Builder setInstanceName(
        String value) {
      // Null is rejected. Presence is still tracked by bit 0x1 in the builder, even though an
      // empty string is left off the wire.
      if (value == null) { throw new NullPointerException(); }
      instanceName_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The instance of the execution system to operate against. A server may
     * support multiple instances of the execution system (with their own workers,
     * storage, caches, etc.). The server MAY require use of this field to select
     * between them in an implementation-defined fashion, otherwise it can be
     * omitted.
     * </pre>
     *
     * <code>string instance_name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearInstanceName() {
      // This resets to the default instance's value, which is the empty string set in the private
      // constructor.
      instanceName_ = getDefaultInstance().getInstanceName();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The instance of the execution system to operate against. A server may
     * support multiple instances of the execution system (with their own workers,
     * storage, caches, etc.). The server MAY require use of this field to select
     * between them in an implementation-defined fashion, otherwise it can be
     * omitted.
     * </pre>
     *
     * <code>string instance_name = 1;</code>
     * @param value The bytes for instanceName to set.
     * @return This builder for chaining.
     */
    public Builder setInstanceNameBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The bytes must be valid UTF-8, so that getInstanceName can always decode them and the wire
      // form stays a valid proto3 string.
      checkByteStringIsUtf8(value);
      instanceName_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private LazyStringArrayList uris_ =
        LazyStringArrayList.emptyList();
    /**
     * A list that has been made immutable, either by getUrisList or by building a message, is
     * replaced by a private copy before it is changed. Bit 0x2 here records that uris were
     * touched, which is what lets buildPartial0 hand the list to the result.
     */
    private void ensureUrisIsMutable() {
      if (!uris_.isModifiable()) {
        uris_ = new LazyStringArrayList(uris_);
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     * The URI(s) of the directory.
     * </pre>
     *
     * <code>repeated string uris = 2;</code>
     * @return A list containing the uris.
     */
    public ProtocolStringList
        getUrisList() {
      // The list is frozen before it is returned, so callers cannot change the builder through it.
      // Any later add or set goes through ensureUrisIsMutable and works on a fresh copy.
      uris_.makeImmutable();
      return uris_;
    }
    /**
     * <pre>
     * The URI(s) of the directory.
     * </pre>
     *
     * <code>repeated string uris = 2;</code>
     * @return The count of uris.
     */
    public int getUrisCount() {
      return uris_.size();
    }
    /**
     * <pre>
     * The URI(s) of the directory.
     * </pre>
     *
     * <code>repeated string uris = 2;</code>
     * @param index The index of the element to return.
     * @return The uris at the given index.
     */
    public String getUris(int index) {
      return uris_.get(index);
    }
    /**
     * <pre>
     * The URI(s) of the directory.
     * </pre>
     *
     * <code>repeated string uris = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the uris at the given index.
     */
    public ByteString
        getUrisBytes(int index) {
      return uris_.getByteString(index);
    }
    /**
     * <pre>
     * The URI(s) of the directory.
     * </pre>
     *
     * <code>repeated string uris = 2;</code>
     * @param index The index to set the value at.
     * @param value The uris to set.
     * @return This builder for chaining.
     */
    public Builder setUris(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureUrisIsMutable();
      uris_.set(index, value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The URI(s) of the directory.
     * </pre>
     *
     * <code>repeated string uris = 2;</code>
     * @param value The uris to add.
     * @return This builder for chaining.
     */
    public Builder addUris(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureUrisIsMutable();
      uris_.add(value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The URI(s) of the directory.
     * </pre>
     *
     * <code>repeated string uris = 2;</code>
     * @param values The uris to add.
     * @return This builder for chaining.
     */
    public Builder addAllUris(
        Iterable<String> values) {
      ensureUrisIsMutable();
      // The library helper checks each element as it is added. A null inside values makes it
      // throw, so callers cannot rely on a partly applied add.
      AbstractMessageLite.Builder.addAll(
          values, uris_);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The URI(s) of the directory.
     * </pre>
     *
     * <code>repeated string uris = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearUris() {
      uris_ =
        LazyStringArrayList.emptyList();
      // The list is swapped for the shared empty one and the touched bit is cleared. buildPartial0
      // then leaves the result with its default empty list.
      bitField0_ = (bitField0_ & ~0x00000002);;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The URI(s) of the directory.
     * </pre>
     *
     * <code>repeated string uris = 2;</code>
     * @param value The bytes of the uris to add.
     * @return This builder for chaining.
     */
    public Builder addUrisBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Byte input is checked as UTF-8 before it is stored, the same rule as setInstanceNameBytes.
      checkByteStringIsUtf8(value);
      ensureUrisIsMutable();
      uris_.add(value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private List<Qualifier> qualifiers_ =
      Collections.emptyList();
    /**
     * Bit 0x4 means "qualifiers_ is an ArrayList this builder owns". While the bit is clear, the
     * list may be the shared empty list or a list borrowed from a message, so it is copied before
     * any write.
     */
    private void ensureQualifiersIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        qualifiers_ = new ArrayList<Qualifier>(qualifiers_);
        bitField0_ |= 0x00000004;
      }
    }

    private RepeatedFieldBuilder<
        Qualifier, Qualifier.Builder, QualifierOrBuilder> qualifiersBuilder_;

    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public List<Qualifier> getQualifiersList() {
      // A read-only view is returned, so callers cannot skip the ownership check done by
      // ensureQualifiersIsMutable.
      if (qualifiersBuilder_ == null) {
        return Collections.unmodifiableList(qualifiers_);
      } else {
        return qualifiersBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public int getQualifiersCount() {
      if (qualifiersBuilder_ == null) {
        return qualifiers_.size();
      } else {
        return qualifiersBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Qualifier getQualifiers(int index) {
      if (qualifiersBuilder_ == null) {
        return qualifiers_.get(index);
      } else {
        return qualifiersBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Builder setQualifiers(
        int index, Qualifier value) {
      if (qualifiersBuilder_ == null) {
        // Null is checked here only in the plain-list branch. In the other branch the field
        // builder receives the value as given.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQualifiersIsMutable();
        qualifiers_.set(index, value);
        onChanged();
      } else {
        qualifiersBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Builder setQualifiers(
        int index, Qualifier.Builder builderForValue) {
      if (qualifiersBuilder_ == null) {
        ensureQualifiersIsMutable();
        // The supplied builder is built at this point, so later changes to it do not reach this
        // list.
        qualifiers_.set(index, builderForValue.build());
        onChanged();
      } else {
        qualifiersBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Builder addQualifiers(Qualifier value) {
      if (qualifiersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQualifiersIsMutable();
        qualifiers_.add(value);
        onChanged();
      } else {
        qualifiersBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Builder addQualifiers(
        int index, Qualifier value) {
      if (qualifiersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQualifiersIsMutable();
        qualifiers_.add(index, value);
        onChanged();
      } else {
        qualifiersBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Builder addQualifiers(
        Qualifier.Builder builderForValue) {
      if (qualifiersBuilder_ == null) {
        ensureQualifiersIsMutable();
        qualifiers_.add(builderForValue.build());
        onChanged();
      } else {
        qualifiersBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Builder addQualifiers(
        int index, Qualifier.Builder builderForValue) {
      if (qualifiersBuilder_ == null) {
        ensureQualifiersIsMutable();
        qualifiers_.add(index, builderForValue.build());
        onChanged();
      } else {
        qualifiersBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Builder addAllQualifiers(
        Iterable<? extends Qualifier> values) {
      if (qualifiersBuilder_ == null) {
        ensureQualifiersIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, qualifiers_);
        onChanged();
      } else {
        qualifiersBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Builder clearQualifiers() {
      if (qualifiersBuilder_ == null) {
        qualifiers_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        qualifiersBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Builder removeQualifiers(int index) {
      if (qualifiersBuilder_ == null) {
        ensureQualifiersIsMutable();
        qualifiers_.remove(index);
        onChanged();
      } else {
        qualifiersBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Qualifier.Builder getQualifiersBuilder(
        int index) {
      // Asking for an element builder switches this field to field-builder mode for the rest of
      // the builder's life.
      return internalGetQualifiersFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public QualifierOrBuilder getQualifiersOrBuilder(
        int index) {
      if (qualifiersBuilder_ == null) {
        return qualifiers_.get(index);  } else {
        return qualifiersBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public List<? extends QualifierOrBuilder>
         getQualifiersOrBuilderList() {
      if (qualifiersBuilder_ != null) {
        return qualifiersBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(qualifiers_);
      }
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Qualifier.Builder addQualifiersBuilder() {
      return internalGetQualifiersFieldBuilder().addBuilder(
          Qualifier.getDefaultInstance());
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public Qualifier.Builder addQualifiersBuilder(
        int index) {
      return internalGetQualifiersFieldBuilder().addBuilder(
          index, Qualifier.getDefaultInstance());
    }
    /**
     * <pre>
     * Qualifiers associated with the Asset. A client SHOULD only expect the
     * server to return an authorative URI if it is sent at least one Qualifier
     * matching the server's published list of supported/handled qualifiers.
     * </pre>
     *
     * <code>repeated .build.bazel.remote.asset.v1.Qualifier qualifiers = 3;</code>
     */
    public List<Qualifier.Builder>
         getQualifiersBuilderList() {
      return internalGetQualifiersFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        Qualifier, Qualifier.Builder, QualifierOrBuilder>
        internalGetQualifiersFieldBuilder() {
      if (qualifiersBuilder_ == null) {
        // Ownership of the list moves into the field builder, and qualifiers_ is set to null. From
        // here on every accessor has to go through qualifiersBuilder_, which is why each of them
        // checks it first.
        qualifiersBuilder_ = new RepeatedFieldBuilder<
            Qualifier, Qualifier.Builder, QualifierOrBuilder>(
                qualifiers_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        qualifiers_ = null;
      }
      return qualifiersBuilder_;
    }

    private Timestamp expireAt_;
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> expireAtBuilder_;
    /**
     * <pre>
     * The expiration time of the pushed directory.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp expire_at = 4;</code>
     * @return Whether the expireAt field is set.
     */
    public boolean hasExpireAt() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * The expiration time of the pushed directory.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp expire_at = 4;</code>
     * @return The expireAt.
     */
    public Timestamp getExpireAt() {
      if (expireAtBuilder_ == null) {
        return expireAt_ == null ? Timestamp.getDefaultInstance() : expireAt_;
      } else {
        return expireAtBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The expiration time of the pushed directory.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp expire_at = 4;</code>
     */
    public Builder setExpireAt(Timestamp value) {
      if (expireAtBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        expireAt_ = value;
      } else {
        expireAtBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The expiration time of the pushed directory.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp expire_at = 4;</code>
     */
    public Builder setExpireAt(
        Timestamp.Builder builderForValue) {
      if (expireAtBuilder_ == null) {
        expireAt_ = builderForValue.build();
      } else {
        expireAtBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The expiration time of the pushed directory.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp expire_at = 4;</code>
     */
    public Builder mergeExpireAt(Timestamp value) {
      // If a non-default value is already held, the two are merged field by field through a field
      // builder. Otherwise the incoming value is simply taken over. For example, merging {seconds:
      // 5} into an unset field stores that exact instance.
      if (expireAtBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0) &&
          expireAt_ != null &&
          expireAt_ != Timestamp.getDefaultInstance()) {
          getExpireAtBuilder().mergeFrom(value);
        } else {
          expireAt_ = value;
        }
      } else {
        expireAtBuilder_.mergeFrom(value);
      }
      // The presence bit is set only when a plain value ended up in expireAt_.
      if (expireAt_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * The expiration time of the pushed directory.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp expire_at = 4;</code>
     */
    public Builder clearExpireAt() {
      // The bit is cleared and the field builder is disposed, so a later get returns the default
      // Timestamp.
      bitField0_ = (bitField0_ & ~0x00000008);
      expireAt_ = null;
      if (expireAtBuilder_ != null) {
        expireAtBuilder_.dispose();
        expireAtBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The expiration time of the pushed directory.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp expire_at = 4;</code>
     */
    public Timestamp.Builder getExpireAtBuilder() {
      // The field is marked present as soon as its builder is requested, even if nothing is
      // changed afterwards. This can make an empty Timestamp appear on the wire.
      bitField0_ |= 0x00000008;
      onChanged();
      return internalGetExpireAtFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The expiration time of the pushed directory.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp expire_at = 4;</code>
     */
    public TimestampOrBuilder getExpireAtOrBuilder() {
      if (expireAtBuilder_ != null) {
        return expireAtBuilder_.getMessageOrBuilder();
      } else {
        return expireAt_ == null ?
            Timestamp.getDefaultInstance() : expireAt_;
      }
    }
    /**
     * <pre>
     * The expiration time of the pushed directory.
     * </pre>
     *
     * <code>.google.protobuf.Timestamp expire_at = 4;</code>
     */
    private SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        internalGetExpireAtFieldBuilder() {
      if (expireAtBuilder_ == null) {
        // The current value seeds the field builder, and expireAt_ is set to null. From then on
        // the builder alone holds the value.
        expireAtBuilder_ = new SingleFieldBuilder<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getExpireAt(),
                getParentForChildren(),
                isClean());
        expireAt_ = null;
      }
      return expireAtBuilder_;
    }

    private Digest rootDirectoryDigest_;
    private SingleFieldBuilder<
        Digest, Digest.Builder, DigestOrBuilder> rootDirectoryDigestBuilder_;
    /**
     * <pre>
     * The root_directory_digest MUST be set
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
     * @return Whether the rootDirectoryDigest field is set.
     */
    public boolean hasRootDirectoryDigest() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * The root_directory_digest MUST be set
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
     * @return The rootDirectoryDigest.
     */
    public Digest getRootDirectoryDigest() {
      if (rootDirectoryDigestBuilder_ == null) {
        return rootDirectoryDigest_ == null ? Digest.getDefaultInstance() : rootDirectoryDigest_;
      } else {
        return rootDirectoryDigestBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The root_directory_digest MUST be set
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
     */
    public Builder setRootDirectoryDigest(Digest value) {
      if (rootDirectoryDigestBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        rootDirectoryDigest_ = value;
      } else {
        rootDirectoryDigestBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The root_directory_digest MUST be set
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
     */
    public Builder setRootDirectoryDigest(
        Digest.Builder builderForValue) {
      if (rootDirectoryDigestBuilder_ == null) {
        rootDirectoryDigest_ = builderForValue.build();
      } else {
        rootDirectoryDigestBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The root_directory_digest MUST be set
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
     */
    public Builder mergeRootDirectoryDigest(Digest value) {
      // Same rule as mergeExpireAt: merge only into a non-default existing digest, otherwise take
      // the incoming value as it is.
      if (rootDirectoryDigestBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0) &&
          rootDirectoryDigest_ != null &&
          rootDirectoryDigest_ != Digest.getDefaultInstance()) {
          getRootDirectoryDigestBuilder().mergeFrom(value);
        } else {
          rootDirectoryDigest_ = value;
        }
      } else {
        rootDirectoryDigestBuilder_.mergeFrom(value);
      }
      // The presence bit is set only when a plain value ended up in rootDirectoryDigest_.
      if (rootDirectoryDigest_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * The root_directory_digest MUST be set
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
     */
    public Builder clearRootDirectoryDigest() {
      // The bit is cleared and the field builder is disposed, so hasRootDirectoryDigest reports
      // false afterwards.
      bitField0_ = (bitField0_ & ~0x00000010);
      rootDirectoryDigest_ = null;
      if (rootDirectoryDigestBuilder_ != null) {
        rootDirectoryDigestBuilder_.dispose();
        rootDirectoryDigestBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The root_directory_digest MUST be set
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
     */
    public Digest.Builder getRootDirectoryDigestBuilder() {
      // The field is marked present as soon as the builder is handed out, so the result carries a
      // root_directory_digest even if it stays at its default.
      bitField0_ |= 0x00000010;
      onChanged();
      return internalGetRootDirectoryDigestFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The root_directory_digest MUST be set
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
     */
    public DigestOrBuilder getRootDirectoryDigestOrBuilder() {
      if (rootDirectoryDigestBuilder_ != null) {
        return rootDirectoryDigestBuilder_.getMessageOrBuilder();
      } else {
        return rootDirectoryDigest_ == null ?
            Digest.getDefaultInstance() : rootDirectoryDigest_;
      }
    }
    /**
     * <pre>
     * The root_directory_digest MUST be set
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.Digest root_directory_digest = 5;</code>
     */
    private SingleFieldBuilder<
        Digest, Digest.Builder, DigestOrBuilder>
        internalGetRootDirectoryDigestFieldBuilder() {
      if (rootDirectoryDigestBuilder_ == null) {
        // The field builder takes over the digest, and rootDirectoryDigest_ is set to null, so
        // only the builder holds it.
        rootDirectoryDigestBuilder_ = new SingleFieldBuilder<
            Digest, Digest.Builder, DigestOrBuilder>(
                getRootDirectoryDigest(),
                getParentForChildren(),
                isClean());
        rootDirectoryDigest_ = null;
      }
      return rootDirectoryDigestBuilder_;
    }

    private List<Digest> referencesBlobs_ =
      Collections.emptyList();
    /**
     * Same copy-on-write rule as the qualifiers list, using bit 0x20: no in-place change happens
     * until the builder owns its own ArrayList.
     */
    private void ensureReferencesBlobsIsMutable() {
      if (!((bitField0_ & 0x00000020) != 0)) {
        referencesBlobs_ = new ArrayList<Digest>(referencesBlobs_);
        bitField0_ |= 0x00000020;
      }
    }

    private RepeatedFieldBuilder<
        Digest, Digest.Builder, DigestOrBuilder> referencesBlobsBuilder_;

    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public List<Digest> getReferencesBlobsList() {
      // A read-only view is returned, so changes must go through the builder methods that keep bit
      // 0x20 accurate.
      if (referencesBlobsBuilder_ == null) {
        return Collections.unmodifiableList(referencesBlobs_);
      } else {
        return referencesBlobsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public int getReferencesBlobsCount() {
      if (referencesBlobsBuilder_ == null) {
        return referencesBlobs_.size();
      } else {
        return referencesBlobsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Digest getReferencesBlobs(int index) {
      if (referencesBlobsBuilder_ == null) {
        return referencesBlobs_.get(index);
      } else {
        return referencesBlobsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Builder setReferencesBlobs(
        int index, Digest value) {
      if (referencesBlobsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureReferencesBlobsIsMutable();
        referencesBlobs_.set(index, value);
        onChanged();
      } else {
        referencesBlobsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Builder setReferencesBlobs(
        int index, Digest.Builder builderForValue) {
      if (referencesBlobsBuilder_ == null) {
        ensureReferencesBlobsIsMutable();
        referencesBlobs_.set(index, builderForValue.build());
        onChanged();
      } else {
        referencesBlobsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Builder addReferencesBlobs(Digest value) {
      if (referencesBlobsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureReferencesBlobsIsMutable();
        referencesBlobs_.add(value);
        onChanged();
      } else {
        referencesBlobsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Builder addReferencesBlobs(
        int index, Digest value) {
      if (referencesBlobsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureReferencesBlobsIsMutable();
        referencesBlobs_.add(index, value);
        onChanged();
      } else {
        referencesBlobsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Builder addReferencesBlobs(
        Digest.Builder builderForValue) {
      if (referencesBlobsBuilder_ == null) {
        ensureReferencesBlobsIsMutable();
        referencesBlobs_.add(builderForValue.build());
        onChanged();
      } else {
        referencesBlobsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Builder addReferencesBlobs(
        int index, Digest.Builder builderForValue) {
      if (referencesBlobsBuilder_ == null) {
        ensureReferencesBlobsIsMutable();
        referencesBlobs_.add(index, builderForValue.build());
        onChanged();
      } else {
        referencesBlobsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Builder addAllReferencesBlobs(
        Iterable<? extends Digest> values) {
      if (referencesBlobsBuilder_ == null) {
        ensureReferencesBlobsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, referencesBlobs_);
        onChanged();
      } else {
        referencesBlobsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Builder clearReferencesBlobs() {
      if (referencesBlobsBuilder_ == null) {
        referencesBlobs_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
      } else {
        referencesBlobsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Builder removeReferencesBlobs(int index) {
      if (referencesBlobsBuilder_ == null) {
        ensureReferencesBlobsIsMutable();
        referencesBlobs_.remove(index);
        onChanged();
      } else {
        referencesBlobsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Digest.Builder getReferencesBlobsBuilder(
        int index) {
      return internalGetReferencesBlobsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public DigestOrBuilder getReferencesBlobsOrBuilder(
        int index) {
      if (referencesBlobsBuilder_ == null) {
        return referencesBlobs_.get(index);  } else {
        return referencesBlobsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public List<? extends DigestOrBuilder>
         getReferencesBlobsOrBuilderList() {
      if (referencesBlobsBuilder_ != null) {
        return referencesBlobsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(referencesBlobs_);
      }
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Digest.Builder addReferencesBlobsBuilder() {
      return internalGetReferencesBlobsFieldBuilder().addBuilder(
          Digest.getDefaultInstance());
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public Digest.Builder addReferencesBlobsBuilder(
        int index) {
      return internalGetReferencesBlobsFieldBuilder().addBuilder(
          index, Digest.getDefaultInstance());
    }
    /**
     * <pre>
     * References to any blobs in the CAS
     *
     * Although the individual files in the directory are visible in the CAS,
     * the tree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_blobs = 6;</code>
     */
    public List<Digest.Builder>
         getReferencesBlobsBuilderList() {
      return internalGetReferencesBlobsFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        Digest, Digest.Builder, DigestOrBuilder>
        internalGetReferencesBlobsFieldBuilder() {
      if (referencesBlobsBuilder_ == null) {
        // The list and its ownership flag go to the field builder, and referencesBlobs_ is set to
        // null.
        referencesBlobsBuilder_ = new RepeatedFieldBuilder<
            Digest, Digest.Builder, DigestOrBuilder>(
                referencesBlobs_,
                ((bitField0_ & 0x00000020) != 0),
                getParentForChildren(),
                isClean());
        referencesBlobs_ = null;
      }
      return referencesBlobsBuilder_;
    }

    private List<Digest> referencesDirectories_ =
      Collections.emptyList();
    /**
     * Same copy-on-write rule, using bit 0x40 for references_directories_.
     */
    private void ensureReferencesDirectoriesIsMutable() {
      if (!((bitField0_ & 0x00000040) != 0)) {
        referencesDirectories_ = new ArrayList<Digest>(referencesDirectories_);
        bitField0_ |= 0x00000040;
      }
    }

    private RepeatedFieldBuilder<
        Digest, Digest.Builder, DigestOrBuilder> referencesDirectoriesBuilder_;

    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public List<Digest> getReferencesDirectoriesList() {
      // A read-only view is returned, so changes keep to the bit 0x40 ownership rule.
      if (referencesDirectoriesBuilder_ == null) {
        return Collections.unmodifiableList(referencesDirectories_);
      } else {
        return referencesDirectoriesBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public int getReferencesDirectoriesCount() {
      if (referencesDirectoriesBuilder_ == null) {
        return referencesDirectories_.size();
      } else {
        return referencesDirectoriesBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Digest getReferencesDirectories(int index) {
      if (referencesDirectoriesBuilder_ == null) {
        return referencesDirectories_.get(index);
      } else {
        return referencesDirectoriesBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Builder setReferencesDirectories(
        int index, Digest value) {
      if (referencesDirectoriesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureReferencesDirectoriesIsMutable();
        referencesDirectories_.set(index, value);
        onChanged();
      } else {
        referencesDirectoriesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Builder setReferencesDirectories(
        int index, Digest.Builder builderForValue) {
      if (referencesDirectoriesBuilder_ == null) {
        ensureReferencesDirectoriesIsMutable();
        referencesDirectories_.set(index, builderForValue.build());
        onChanged();
      } else {
        referencesDirectoriesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Builder addReferencesDirectories(Digest value) {
      if (referencesDirectoriesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureReferencesDirectoriesIsMutable();
        referencesDirectories_.add(value);
        onChanged();
      } else {
        referencesDirectoriesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Builder addReferencesDirectories(
        int index, Digest value) {
      if (referencesDirectoriesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureReferencesDirectoriesIsMutable();
        referencesDirectories_.add(index, value);
        onChanged();
      } else {
        referencesDirectoriesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Builder addReferencesDirectories(
        Digest.Builder builderForValue) {
      if (referencesDirectoriesBuilder_ == null) {
        ensureReferencesDirectoriesIsMutable();
        referencesDirectories_.add(builderForValue.build());
        onChanged();
      } else {
        referencesDirectoriesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Builder addReferencesDirectories(
        int index, Digest.Builder builderForValue) {
      if (referencesDirectoriesBuilder_ == null) {
        ensureReferencesDirectoriesIsMutable();
        referencesDirectories_.add(index, builderForValue.build());
        onChanged();
      } else {
        referencesDirectoriesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Builder addAllReferencesDirectories(
        Iterable<? extends Digest> values) {
      if (referencesDirectoriesBuilder_ == null) {
        ensureReferencesDirectoriesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, referencesDirectories_);
        onChanged();
      } else {
        referencesDirectoriesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Builder clearReferencesDirectories() {
      if (referencesDirectoriesBuilder_ == null) {
        referencesDirectories_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
      } else {
        referencesDirectoriesBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Builder removeReferencesDirectories(int index) {
      if (referencesDirectoriesBuilder_ == null) {
        ensureReferencesDirectoriesIsMutable();
        referencesDirectories_.remove(index);
        onChanged();
      } else {
        referencesDirectoriesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Digest.Builder getReferencesDirectoriesBuilder(
        int index) {
      return internalGetReferencesDirectoriesFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public DigestOrBuilder getReferencesDirectoriesOrBuilder(
        int index) {
      if (referencesDirectoriesBuilder_ == null) {
        return referencesDirectories_.get(index);  } else {
        return referencesDirectoriesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public List<? extends DigestOrBuilder>
         getReferencesDirectoriesOrBuilderList() {
      if (referencesDirectoriesBuilder_ != null) {
        return referencesDirectoriesBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(referencesDirectories_);
      }
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Digest.Builder addReferencesDirectoriesBuilder() {
      return internalGetReferencesDirectoriesFieldBuilder().addBuilder(
          Digest.getDefaultInstance());
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public Digest.Builder addReferencesDirectoriesBuilder(
        int index) {
      return internalGetReferencesDirectoriesFieldBuilder().addBuilder(
          index, Digest.getDefaultInstance());
    }
    /**
     * <pre>
     * References to any directories in the CAS
     *
     * Although the individual files in the subdirectory are visible in the CAS,
     * the subtree structure is not.  A client is required to list all files
     * from the tree
     * </pre>
     *
     * <code>repeated .build.bazel.remote.execution.v2.Digest references_directories = 7;</code>
     */
    public List<Digest.Builder>
         getReferencesDirectoriesBuilderList() {
      return internalGetReferencesDirectoriesFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<
        Digest, Digest.Builder, DigestOrBuilder>
        internalGetReferencesDirectoriesFieldBuilder() {
      if (referencesDirectoriesBuilder_ == null) {
        // The list and its ownership flag go to the field builder, and referencesDirectories_ is
        // set to null.
        referencesDirectoriesBuilder_ = new RepeatedFieldBuilder<
            Digest, Digest.Builder, DigestOrBuilder>(
                referencesDirectories_,
                ((bitField0_ & 0x00000040) != 0),
                getParentForChildren(),
                isClean());
        referencesDirectories_ = null;
      }
      return referencesDirectoriesBuilder_;
    }

    private int digestFunction_ = 0;
    /**
     * <pre>
     * The digest function the digests are expressed in.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 8;</code>
     * @return The enum numeric value on the wire for digestFunction.
     */
    @Override public int getDigestFunctionValue() {
      return digestFunction_;
    }
    /**
     * <pre>
     * The digest function the digests are expressed in.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 8;</code>
     * @param value The enum numeric value on the wire for digestFunction to set.
     * @return This builder for chaining.
     */
    public Builder setDigestFunctionValue(int value) {
      // Any int is accepted, including numbers outside the enum. The value is written to the wire
      // as given.
      digestFunction_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The digest function the digests are expressed in.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 8;</code>
     * @return The digestFunction.
     */
    @Override
    public DigestFunction.Value getDigestFunction() {
      DigestFunction.Value result = DigestFunction.Value.forNumber(digestFunction_);
      return result == null ? DigestFunction.Value.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * The digest function the digests are expressed in.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 8;</code>
     * @param value The digestFunction to set.
     * @return This builder for chaining.
     */
    public Builder setDigestFunction(DigestFunction.Value value) {
      // Null is rejected. For an enum value the number recorded is value.getNumber().
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      digestFunction_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The digest function the digests are expressed in.
     * </pre>
     *
     * <code>.build.bazel.remote.execution.v2.DigestFunction.Value digest_function = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearDigestFunction() {
      bitField0_ = (bitField0_ & ~0x00000080);
      // 0 is the UNKNOWN value, which is left off the wire, so clearing is the same as never
      // setting it.
      digestFunction_ = 0;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:build.bazel.remote.asset.v1.PushDirectoryRequest)
  }

  // @@protoc_insertion_point(class_scope:build.bazel.remote.asset.v1.PushDirectoryRequest)
  private static final PushDirectoryRequest DEFAULT_INSTANCE;
  static {
    // The runtime is checked for compatibility before the default instance is created. A mismatch
    // throws here, while the class is first loaded, instead of failing later in use.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 33, 4, "",
        "PushDirectoryRequest");
    // DEFAULT_INSTANCE has to exist before newBuilder, getDefaultInstance or PARSER are used,
    // because all of them go through it.
    DEFAULT_INSTANCE = new PushDirectoryRequest();
  }

  public static PushDirectoryRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<PushDirectoryRequest>
      PARSER = new AbstractParser<PushDirectoryRequest>() {
    @Override
    public PushDirectoryRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing never throws away what was read. Every failure path attaches the partly built
      // message to the exception it throws, so callers can inspect it.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // A plain IOException from the stream is wrapped so that every parse failure comes out as
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used because the message has no required fields to check.
      return builder.buildPartial();
    }
  };

  public static Parser<PushDirectoryRequest> parser() {
    return PARSER;
  }

  @Override
  public Parser<PushDirectoryRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public PushDirectoryRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
