package com.google.devtools.build.lib.actions.extra;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Message encapsulating python action information.
 *
 * Protobuf type {@code blaze.PythonInfo}
 */
public  final class PythonInfo extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:blaze.PythonInfo)
    PythonInfoOrBuilder {

  private PythonInfo(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  private PythonInfo() {
    sourceFile_ = LazyStringArrayList.EMPTY;
    depFile_ = LazyStringArrayList.EMPTY;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  private PythonInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the end of input, or the end of an enclosing length-limited region.
          case 0:
            done = true;
            break;
          // Unknown tags are kept in unknownFields so they are written back unchanged by writeTo.
          // A false return means an end-group tag was read, which also ends this message.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10. Each
          // occurrence appends one entry, so repeated source_file values keep their order on the
          // wire.
          case 10: {
            ByteString bs = input.readBytes();
            // The lists start as the shared LazyStringArrayList.EMPTY, which must not be added to;
            // the first entry of each field swaps in a fresh list and sets the bit so later
            // entries reuse it.
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              sourceFile_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            sourceFile_.add(bs);
            break;
          }
          // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18. A change to
          // DEP_FILE_FIELD_NUMBER or to the field type would have to change this case too.
          case 18: {
            ByteString bs = input.readBytes();
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              depFile_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            depFile_.add(bs);
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Parsing failures carry this partially filled message, so a caller can still read whatever
      // fields were read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so even a partial message handed out with an
      // exception holds read-only lists. Only lists created here are wrapped; an untouched field
      // stays the shared empty list.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        sourceFile_ = sourceFile_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        depFile_ = depFile_.getUnmodifiableView();
      }
      // Unknown fields are frozen last, after the lists, so the finished message never exposes a
      // builder.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ExtraActionsBase.internal_static_blaze_PythonInfo_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ExtraActionsBase.internal_static_blaze_PythonInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PythonInfo.class, Builder.class);
  }

  public static final int SOURCE_FILE_FIELD_NUMBER = 1;
  private LazyStringList sourceFile_;
  /**
   * <pre>
   * Python SOURCE (.py) file(s). e.g. file.py
   * </pre>
   *
   * <code>repeated string source_file = 1;</code>
   */
  public ProtocolStringList
      getSourceFileList() {
    return sourceFile_;
  }
  /**
   * <pre>
   * Python SOURCE (.py) file(s). e.g. file.py
   * </pre>
   *
   * <code>repeated string source_file = 1;</code>
   */
  public int getSourceFileCount() {
    return sourceFile_.size();
  }
  /**
   * <pre>
   * Python SOURCE (.py) file(s). e.g. file.py
   * </pre>
   *
   * <code>repeated string source_file = 1;</code>
   */
  public String getSourceFile(int index) {
    return sourceFile_.get(index);
  }
  /**
   * <pre>
   * Python SOURCE (.py) file(s). e.g. file.py
   * </pre>
   *
   * <code>repeated string source_file = 1;</code>
   */
  public ByteString
      getSourceFileBytes(int index) {
    return sourceFile_.getByteString(index);
  }

  public static final int DEP_FILE_FIELD_NUMBER = 2;
  private LazyStringList depFile_;
  /**
   * <pre>
   * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
   * Depending on the nature of the introspector implementation, this might be
   * used for taking into account indirect, or transitive includes either by
   * parsing the file, or in some pre-processing of the extra_actions data.
   * </pre>
   *
   * <code>repeated string dep_file = 2;</code>
   */
  public ProtocolStringList
      getDepFileList() {
    return depFile_;
  }
  /**
   * <pre>
   * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
   * Depending on the nature of the introspector implementation, this might be
   * used for taking into account indirect, or transitive includes either by
   * parsing the file, or in some pre-processing of the extra_actions data.
   * </pre>
   *
   * <code>repeated string dep_file = 2;</code>
   */
  public int getDepFileCount() {
    return depFile_.size();
  }
  /**
   * <pre>
   * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
   * Depending on the nature of the introspector implementation, this might be
   * used for taking into account indirect, or transitive includes either by
   * parsing the file, or in some pre-processing of the extra_actions data.
   * </pre>
   *
   * <code>repeated string dep_file = 2;</code>
   */
  public String getDepFile(int index) {
    return depFile_.get(index);
  }
  /**
   * <pre>
   * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
   * Depending on the nature of the introspector implementation, this might be
   * used for taking into account indirect, or transitive includes either by
   * parsing the file, or in some pre-processing of the extra_actions data.
   * </pre>
   *
   * <code>repeated string dep_file = 2;</code>
   */
  public ByteString
      getDepFileBytes(int index) {
    return depFile_.getByteString(index);
  }

  private byte memoizedIsInitialized = -1;
  private static final long serialVersionUID = 0L;
  @Override
  public final boolean isInitialized() {
    // Cached tri-state: -1 unknown, 0 false, 1 true. This message has no required fields, so the
    // check always ends with true and caches 1.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each element is written with its own tag rather than packed, as strings cannot be packed.
    // getRaw hands over the stored String or ByteString without converting it.
    for (int i = 0; i < sourceFile_.size(); i++) {
      GeneratedMessageV3.writeString(output, 1, sourceFile_.getRaw(i));
    }
    for (int i = 0; i < depFile_.size(); i++) {
      GeneratedMessageV3.writeString(output, 2, depFile_.getRaw(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1, meaning not yet computed. Caching is sound only because a built
    // message never changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < sourceFile_.size(); i++) {
        dataSize += computeStringSizeNoTag(sourceFile_.getRaw(i));
      }
      size += dataSize;
      // Every element costs one tag byte, since tags 10 and 18 each fit in a single varint byte.
      // Two source files of 5 and 7 bytes give (1+5) + (1+7) + 2 = 16 bytes.
      size += 1 * getSourceFileList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < depFile_.size(); i++) {
        dataSize += computeStringSizeNoTag(depFile_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getDepFileList().size();
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof PythonInfo)) {
      // A message of another type is handed to the superclass, which may still compare it field by
      // field through descriptors.
      return super.equals(obj);
    }
    PythonInfo other = (PythonInfo) obj;

    boolean result = true;
    result = result && getSourceFileList()
        .equals(other.getSourceFileList());
    result = result && getDepFileList()
        .equals(other.getDepFileList());
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // A result of 0 is treated as not yet computed, so a hash that happens to be 0 is simply
    // recomputed each time.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Empty fields add nothing to the hash, so a message with no entries hashes the same as the
    // default instance. This agrees with equals, which compares empty lists as equal.
    if (getSourceFileCount() > 0) {
      hash = (37 * hash) + SOURCE_FILE_FIELD_NUMBER;
      hash = (53 * hash) + getSourceFileList().hashCode();
    }
    if (getDepFileCount() > 0) {
      hash = (37 * hash) + DEP_FILE_FIELD_NUMBER;
      hash = (53 * hash) + getDepFileList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static PythonInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PythonInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PythonInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PythonInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PythonInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PythonInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PythonInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PythonInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static PythonInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static PythonInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PythonInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PythonInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PythonInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance skips the merge, since merging it would add nothing.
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
   * Message encapsulating python action information.
   * </pre>
   *
   * Protobuf type {@code blaze.PythonInfo}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:blaze.PythonInfo)
      PythonInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ExtraActionsBase.internal_static_blaze_PythonInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ExtraActionsBase.internal_static_blaze_PythonInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PythonInfo.class, Builder.class);
    }

    // Construct using com.google.devtools.build.lib.actions.extra.PythonInfo.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (PythonInfo.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resetting to the shared EMPTY list rather than clearing in place leaves any list already
      // given to a built message untouched.
      super.clear();
      sourceFile_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      depFile_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return ExtraActionsBase.internal_static_blaze_PythonInfo_descriptor;
    }

    @Override
    public PythonInfo getDefaultInstanceForType() {
      return PythonInfo.getDefaultInstance();
    }

    @Override
    public PythonInfo build() {
      PythonInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Once a list is frozen and handed to the result, its bit is cleared. The builder then copies
     * the list before any later edit, so a built message never changes afterwards.
     */
    @Override
    public PythonInfo buildPartial() {
      PythonInfo result = new PythonInfo(this);
      // from_bitField0_ is read but never used again in this method.
      int from_bitField0_ = bitField0_;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        sourceFile_ = sourceFile_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.sourceFile_ = sourceFile_;
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        depFile_ = depFile_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.depFile_ = depFile_;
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
      if (other instanceof PythonInfo) {
        return mergeFrom((PythonInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PythonInfo other) {
      // Merging the default instance does nothing, which also avoids calling onChanged.
      if (other == PythonInfo.getDefaultInstance()) return this;
      if (!other.sourceFile_.isEmpty()) {
        // When this builder's list is empty, it shares the other message's read-only list instead
        // of copying it. The bit is cleared so that any later write copies the list first through
        // ensureSourceFileIsMutable.
        if (sourceFile_.isEmpty()) {
          sourceFile_ = other.sourceFile_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureSourceFileIsMutable();
          sourceFile_.addAll(other.sourceFile_);
        }
        onChanged();
      }
      if (!other.depFile_.isEmpty()) {
        // Same sharing rule as for source_file: borrow the read-only list, and copy it only on the
        // next write.
        if (depFile_.isEmpty()) {
          depFile_ = other.depFile_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureDepFileIsMutable();
          depFile_.addAll(other.depFile_);
        }
        onChanged();
      }
      this.mergeUnknownFields(other.unknownFields);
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
      PythonInfo parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Whatever was read before the failure is still merged in the finally block, and then the
        // original IOException is rethrown. The builder can therefore keep a prefix of the input
        // even when this method throws.
        parsedMessage = (PythonInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private LazyStringList sourceFile_ = LazyStringArrayList.EMPTY;
    /**
     * A clear bit means sourceFile_ may be shared: the EMPTY constant, a list taken from a merged
     * message, or one already given to a built message. In that case it is copied before being
     * changed.
     */
    private void ensureSourceFileIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        sourceFile_ = new LazyStringArrayList(sourceFile_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <pre>
     * Python SOURCE (.py) file(s). e.g. file.py
     * </pre>
     *
     * <code>repeated string source_file = 1;</code>
     */
    public ProtocolStringList
        getSourceFileList() {
      // Callers get a read-only view of the live list, so it reflects later builder edits but
      // cannot be used to change the builder.
      return sourceFile_.getUnmodifiableView();
    }
    /**
     * <pre>
     * Python SOURCE (.py) file(s). e.g. file.py
     * </pre>
     *
     * <code>repeated string source_file = 1;</code>
     */
    public int getSourceFileCount() {
      return sourceFile_.size();
    }
    /**
     * <pre>
     * Python SOURCE (.py) file(s). e.g. file.py
     * </pre>
     *
     * <code>repeated string source_file = 1;</code>
     */
    public String getSourceFile(int index) {
      return sourceFile_.get(index);
    }
    /**
     * <pre>
     * Python SOURCE (.py) file(s). e.g. file.py
     * </pre>
     *
     * <code>repeated string source_file = 1;</code>
     */
    public ByteString
        getSourceFileBytes(int index) {
      return sourceFile_.getByteString(index);
    }
    /**
     * <pre>
     * Python SOURCE (.py) file(s). e.g. file.py
     * </pre>
     *
     * <code>repeated string source_file = 1;</code>
     */
    public Builder setSourceFile(
        int index, String value) {
      // Null elements are rejected here, before the list is copied or marked as changed, so a
      // failed call leaves the builder as it was.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSourceFileIsMutable();
      sourceFile_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Python SOURCE (.py) file(s). e.g. file.py
     * </pre>
     *
     * <code>repeated string source_file = 1;</code>
     */
    public Builder addSourceFile(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSourceFileIsMutable();
      sourceFile_.add(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Python SOURCE (.py) file(s). e.g. file.py
     * </pre>
     *
     * <code>repeated string source_file = 1;</code>
     */
    public Builder addAllSourceFile(
        Iterable<String> values) {
      // The list is made writable before addAll. If values holds a null, protobuf's addAll throws
      // and can leave the list only partly extended.
      ensureSourceFileIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, sourceFile_);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Python SOURCE (.py) file(s). e.g. file.py
     * </pre>
     *
     * <code>repeated string source_file = 1;</code>
     */
    public Builder clearSourceFile() {
      // Shared EMPTY plus a cleared bit: the next add copies it into a fresh list.
      sourceFile_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Python SOURCE (.py) file(s). e.g. file.py
     * </pre>
     *
     * <code>repeated string source_file = 1;</code>
     */
    public Builder addSourceFileBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSourceFileIsMutable();
      sourceFile_.add(value);
      onChanged();
      return this;
    }

    private LazyStringList depFile_ = LazyStringArrayList.EMPTY;
    /**
     * The same copy-on-write rule as ensureSourceFileIsMutable, using bit 0x00000002.
     */
    private void ensureDepFileIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        depFile_ = new LazyStringArrayList(depFile_);
        bitField0_ |= 0x00000002;
       }
    }
    /**
     * <pre>
     * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
     * Depending on the nature of the introspector implementation, this might be
     * used for taking into account indirect, or transitive includes either by
     * parsing the file, or in some pre-processing of the extra_actions data.
     * </pre>
     *
     * <code>repeated string dep_file = 2;</code>
     */
    public ProtocolStringList
        getDepFileList() {
      return depFile_.getUnmodifiableView();
    }
    /**
     * <pre>
     * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
     * Depending on the nature of the introspector implementation, this might be
     * used for taking into account indirect, or transitive includes either by
     * parsing the file, or in some pre-processing of the extra_actions data.
     * </pre>
     *
     * <code>repeated string dep_file = 2;</code>
     */
    public int getDepFileCount() {
      return depFile_.size();
    }
    /**
     * <pre>
     * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
     * Depending on the nature of the introspector implementation, this might be
     * used for taking into account indirect, or transitive includes either by
     * parsing the file, or in some pre-processing of the extra_actions data.
     * </pre>
     *
     * <code>repeated string dep_file = 2;</code>
     */
    public String getDepFile(int index) {
      return depFile_.get(index);
    }
    /**
     * <pre>
     * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
     * Depending on the nature of the introspector implementation, this might be
     * used for taking into account indirect, or transitive includes either by
     * parsing the file, or in some pre-processing of the extra_actions data.
     * </pre>
     *
     * <code>repeated string dep_file = 2;</code>
     */
    public ByteString
        getDepFileBytes(int index) {
      return depFile_.getByteString(index);
    }
    /**
     * <pre>
     * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
     * Depending on the nature of the introspector implementation, this might be
     * used for taking into account indirect, or transitive includes either by
     * parsing the file, or in some pre-processing of the extra_actions data.
     * </pre>
     *
     * <code>repeated string dep_file = 2;</code>
     */
    public Builder setDepFile(
        int index, String value) {
      // Null is rejected before any state changes, as in setSourceFile.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureDepFileIsMutable();
      depFile_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
     * Depending on the nature of the introspector implementation, this might be
     * used for taking into account indirect, or transitive includes either by
     * parsing the file, or in some pre-processing of the extra_actions data.
     * </pre>
     *
     * <code>repeated string dep_file = 2;</code>
     */
    public Builder addDepFile(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureDepFileIsMutable();
      depFile_.add(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
     * Depending on the nature of the introspector implementation, this might be
     * used for taking into account indirect, or transitive includes either by
     * parsing the file, or in some pre-processing of the extra_actions data.
     * </pre>
     *
     * <code>repeated string dep_file = 2;</code>
     */
    public Builder addAllDepFile(
        Iterable<String> values) {
      ensureDepFileIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, depFile_);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
     * Depending on the nature of the introspector implementation, this might be
     * used for taking into account indirect, or transitive includes either by
     * parsing the file, or in some pre-processing of the extra_actions data.
     * </pre>
     *
     * <code>repeated string dep_file = 2;</code>
     */
    public Builder clearDepFile() {
      // Resetting to EMPTY frees this builder from any list it shares with a built message.
      depFile_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Python build system dependency file(s). e.g. an entry can be /file.py.deps.
     * Depending on the nature of the introspector implementation, this might be
     * used for taking into account indirect, or transitive includes either by
     * parsing the file, or in some pre-processing of the extra_actions data.
     * </pre>
     *
     * <code>repeated string dep_file = 2;</code>
     */
    public Builder addDepFileBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureDepFileIsMutable();
      depFile_.add(value);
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


    // @@protoc_insertion_point(builder_scope:blaze.PythonInfo)
  }

  // @@protoc_insertion_point(class_scope:blaze.PythonInfo)
  private static final PythonInfo DEFAULT_INSTANCE;
  static {
    // The default instance comes from the no-argument constructor, which gives it both lists
    // empty.
    DEFAULT_INSTANCE = new PythonInfo();
  }

  public static PythonInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Deprecated public static final Parser<PythonInfo>
      PARSER = new AbstractParser<PythonInfo>() {
    @Override
    public PythonInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Every parse goes through the parsing constructor. Any returned or unfinished message
      // therefore has read-only lists.
      return new PythonInfo(input, extensionRegistry);
    }
  };

  public static Parser<PythonInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<PythonInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public PythonInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The field number under which this message attaches to ExtraActionInfo as an extension.
   */
  public static final int PYTHON_INFO_FIELD_NUMBER = 1005;

  /**
   * The extension is scoped to this message type. Reading it from an ExtraActionInfo yields a
   * PythonInfo, with the default instance used when it is absent.
   */
  public static final GeneratedMessage.GeneratedExtension<ExtraActionInfo, PythonInfo> pythonInfo =
    com.google.protobuf.GeneratedMessage.newMessageScopedGeneratedExtension(
          PythonInfo.getDefaultInstance(),
          0,
          PythonInfo.class,
          PythonInfo.getDefaultInstance());
}
