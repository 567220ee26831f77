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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class CppCompileInfo extends GeneratedMessageV3 implements CppCompileInfoOrBuilder {
  private CppCompileInfo(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  private CppCompileInfo() {
    tool_ = "";
    compilerOption_ = LazyStringArrayList.EMPTY;
    sourceFile_ = "";
    outputFile_ = "";
    sourcesAndHeaders_ = LazyStringArrayList.EMPTY;
    variable_ = java.util.Collections.emptyList();
  }

  @java.lang.Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Parses one message from the stream; ends on tag 0 (end of input) or when parseUnknownField
   * reports an end-group tag.
   */
  private CppCompileInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // Local bits record which repeated lists were replaced by fresh mutable ones during this
    // parse, so only those are frozen in the finally block.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is (field number << 3) | wire type; every field here is length-delimited (type 2),
        // so field 1 reads as 10, field 2 as 18, up to field 6 as 50.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Unrecognised fields are kept in unknownFields so they survive a re-serialize.
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // Strings are stored as raw bytes and only decoded to UTF-8 on first getTool call.
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            tool_ = bs;
            break;
          }
          case 18: {
            ByteString bs = input.readBytes();
            // The first element of a repeated field replaces the shared empty list with a private
            // one; later elements append to it.
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              compilerOption_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            compilerOption_.add(bs);
            break;
          }
          case 26: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            sourceFile_ = bs;
            break;
          }
          case 34: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000004;
            outputFile_ = bs;
            break;
          }
          case 42: {
            ByteString bs = input.readBytes();
            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
              sourcesAndHeaders_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000010;
            }
            sourcesAndHeaders_.add(bs);
            break;
          }
          case 50: {
            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
              variable_ = new java.util.ArrayList<EnvironmentVariable>();
              mutable_bitField0_ |= 0x00000020;
            }
            variable_.add(
                input.readMessage(EnvironmentVariable.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so callers such as Builder.mergeFrom can still merge
      // what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        compilerOption_ = compilerOption_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
        sourcesAndHeaders_ = sourcesAndHeaders_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
        variable_ = java.util.Collections.unmodifiableList(variable_);
      }
      // Must happen in finally so a partial message attached to an exception still has its unknown
      // fields.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ExtraActionsBase.internal_static_blaze_CppCompileInfo_descriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ExtraActionsBase.internal_static_blaze_CppCompileInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CppCompileInfo.class, CppCompileInfo.Builder.class);
  }

  /**
   * Message presence bits: 0x1 tool, 0x2 source_file, 0x4 output_file. Repeated fields have no
   * presence bit.
   */
  private int bitField0_;
  public static final int TOOL_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString; the getters swap one form for the other on demand, and
   * volatile lets other threads see the swapped reference.
   */
  private volatile Object tool_;
  /**
   * <code>optional string tool = 1;</code>
   *
   * <pre>
   * The name of the tool used (e.g. the compiler).
   * </pre>
   */
  @Override
  public boolean hasTool() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional string tool = 1;</code>
   *
   * <pre>
   * The name of the tool used (e.g. the compiler).
   * </pre>
   */
  @Override
  public String getTool() {
    Object ref = tool_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      // The decoded String is cached only for valid UTF-8, so invalid bytes keep their exact
      // original form for serialization.
      if (bs.isValidUtf8()) {
        tool_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string tool = 1;</code>
   *
   * <pre>
   * The name of the tool used (e.g. the compiler).
   * </pre>
   */
  @Override
  public ByteString getToolBytes() {
    Object ref = tool_;
    if (ref instanceof String) {
      // Caches the encoded bytes so later writes and size computations reuse them.
      ByteString b = ByteString.copyFromUtf8((String) ref);
      tool_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int COMPILER_OPTION_FIELD_NUMBER = 2;
  private LazyStringList compilerOption_;
  /**
   * <code>repeated string compiler_option = 2;</code>
   *
   * <pre>
   * For compile actions, the flags being passed to the compiler.
   * </pre>
   */
  public ProtocolStringList
      getCompilerOptionList() {
    return compilerOption_;
  }
  /**
   * <code>repeated string compiler_option = 2;</code>
   *
   * <pre>
   * For compile actions, the flags being passed to the compiler.
   * </pre>
   */
  public int getCompilerOptionCount() {
    return compilerOption_.size();
  }
  /**
   * <code>repeated string compiler_option = 2;</code>
   *
   * <pre>
   * For compile actions, the flags being passed to the compiler.
   * </pre>
   */
  public String getCompilerOption(int index) {
    return compilerOption_.get(index);
  }
  /**
   * <code>repeated string compiler_option = 2;</code>
   *
   * <pre>
   * For compile actions, the flags being passed to the compiler.
   * </pre>
   */
  public ByteString
      getCompilerOptionBytes(int index) {
    return compilerOption_.getByteString(index);
  }

  public static final int SOURCE_FILE_FIELD_NUMBER = 3;
  private volatile Object sourceFile_;
  /**
   * <code>optional string source_file = 3;</code>
   *
   * <pre>
   * For actions that compile a single source file.
   * </pre>
   */
  @Override
  public boolean hasSourceFile() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional string source_file = 3;</code>
   *
   * <pre>
   * For actions that compile a single source file.
   * </pre>
   */
  @Override
  public String getSourceFile() {
    Object ref = sourceFile_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        sourceFile_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string source_file = 3;</code>
   *
   * <pre>
   * For actions that compile a single source file.
   * </pre>
   */
  @Override
  public ByteString getSourceFileBytes() {
    Object ref = sourceFile_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      sourceFile_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int OUTPUT_FILE_FIELD_NUMBER = 4;
  private volatile Object outputFile_;
  /**
   * <code>optional string output_file = 4;</code>
   *
   * <pre>
   * For actions that create a single output file.
   * </pre>
   */
  @Override
  public boolean hasOutputFile() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional string output_file = 4;</code>
   *
   * <pre>
   * For actions that create a single output file.
   * </pre>
   */
  @Override
  public String getOutputFile() {
    Object ref = outputFile_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        outputFile_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string output_file = 4;</code>
   *
   * <pre>
   * For actions that create a single output file.
   * </pre>
   */
  @Override
  public ByteString getOutputFileBytes() {
    Object ref = outputFile_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      outputFile_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SOURCES_AND_HEADERS_FIELD_NUMBER = 5;
  private LazyStringList sourcesAndHeaders_;
  /**
   * <code>repeated string sources_and_headers = 5;</code>
   *
   * <pre>
   * The list of sources and headers that are passed to the compiler.
   * </pre>
   */
  public ProtocolStringList
      getSourcesAndHeadersList() {
    return sourcesAndHeaders_;
  }
  /**
   * <code>repeated string sources_and_headers = 5;</code>
   *
   * <pre>
   * The list of sources and headers that are passed to the compiler.
   * </pre>
   */
  public int getSourcesAndHeadersCount() {
    return sourcesAndHeaders_.size();
  }
  /**
   * <code>repeated string sources_and_headers = 5;</code>
   *
   * <pre>
   * The list of sources and headers that are passed to the compiler.
   * </pre>
   */
  public String getSourcesAndHeaders(int index) {
    return sourcesAndHeaders_.get(index);
  }
  /**
   * <code>repeated string sources_and_headers = 5;</code>
   *
   * <pre>
   * The list of sources and headers that are passed to the compiler.
   * </pre>
   */
  public ByteString
      getSourcesAndHeadersBytes(int index) {
    return sourcesAndHeaders_.getByteString(index);
  }

  public static final int VARIABLE_FIELD_NUMBER = 6;
  private List<EnvironmentVariable> variable_;
  /**
   * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
   *
   * <pre>
   * Environment variables for the action.
   * </pre>
   */
  @Override
  public List<EnvironmentVariable> getVariableList() {
    return variable_;
  }
  /**
   * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
   *
   * <pre>
   * Environment variables for the action.
   * </pre>
   */
  @Override
  public List<? extends EnvironmentVariableOrBuilder>
      getVariableOrBuilderList() {
    return variable_;
  }
  /**
   * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
   *
   * <pre>
   * Environment variables for the action.
   * </pre>
   */
  @Override
  public int getVariableCount() {
    return variable_.size();
  }
  /**
   * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
   *
   * <pre>
   * Environment variables for the action.
   * </pre>
   */
  @Override
  public EnvironmentVariable getVariable(int index) {
    return variable_.get(index);
  }
  /**
   * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
   *
   * <pre>
   * Environment variables for the action.
   * </pre>
   */
  @Override
  public EnvironmentVariableOrBuilder getVariableOrBuilder(
      int index) {
    return variable_.get(index);
  }

  /**
   * -1 means not yet computed, 0 false, 1 true; the answer is cached because the message cannot
   * change after it is built.
   */
  private byte memoizedIsInitialized = -1;
  private static final long serialVersionUID = 0L;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields of its own; it is initialized only if every nested
    // EnvironmentVariable is.
    for (int i = 0; i < getVariableCount(); i++) {
      if (!getVariable(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Optional strings are written only when their presence bit is set, so an explicitly set empty
    // string still appears on the wire.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      GeneratedMessageV3.writeString(output, 1, tool_);
    }
    // getRaw passes the stored String or ByteString without forcing a decode.
    for (int i = 0; i < compilerOption_.size(); i++) {
      GeneratedMessageV3.writeString(output, 2, compilerOption_.getRaw(i));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      GeneratedMessageV3.writeString(output, 3, sourceFile_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      GeneratedMessageV3.writeString(output, 4, outputFile_);
    }
    for (int i = 0; i < sourcesAndHeaders_.size(); i++) {
      GeneratedMessageV3.writeString(output, 5, sourcesAndHeaders_.getRaw(i));
    }
    for (int i = 0; i < variable_.size(); i++) {
      output.writeMessage(6, variable_.get(i));
    }
    // Unknown fields go last, after all known fields in field-number order.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1; the size is computed once and reused.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += GeneratedMessageV3.computeStringSize(1, tool_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < compilerOption_.size(); i++) {
        dataSize += computeStringSizeNoTag(compilerOption_.getRaw(i));
      }
      size += dataSize;
      // Each repeated element carries its own one-byte tag, since field numbers below 16 encode in
      // one byte; three compiler options add 3 bytes of tags on top of their length-prefixed data.
      size += 1 * getCompilerOptionList().size();
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += GeneratedMessageV3.computeStringSize(3, sourceFile_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += GeneratedMessageV3.computeStringSize(4, outputFile_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < sourcesAndHeaders_.size(); i++) {
        dataSize += computeStringSizeNoTag(sourcesAndHeaders_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getSourcesAndHeadersList().size();
    }
    for (int i = 0; i < variable_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(6, variable_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof CppCompileInfo)) {
      // A non-CppCompileInfo is compared by the superclass, which can still match other Message
      // types by descriptor and fields.
      return super.equals(obj);
    }
    CppCompileInfo other = (CppCompileInfo) obj;

    boolean result = true;
    // Presence is compared before value, so an unset tool and a tool set to "" are unequal.
    result = result && (hasTool() == other.hasTool());
    if (hasTool()) {
      result = result && getTool()
          .equals(other.getTool());
    }
    result = result && getCompilerOptionList()
        .equals(other.getCompilerOptionList());
    result = result && (hasSourceFile() == other.hasSourceFile());
    if (hasSourceFile()) {
      result = result && getSourceFile()
          .equals(other.getSourceFile());
    }
    result = result && (hasOutputFile() == other.hasOutputFile());
    if (hasOutputFile()) {
      result = result && getOutputFile()
          .equals(other.getOutputFile());
    }
    result = result && getSourcesAndHeadersList()
        .equals(other.getSourcesAndHeadersList());
    result = result && getVariableList()
        .equals(other.getVariableList());
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // 0 marks "not computed"; a hash that really works out to 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 19;
    // Mixing in the descriptor keeps messages of different types with equal fields from sharing
    // hashes.
    hash = (41 * hash) + getDescriptor().hashCode();
    if (hasTool()) {
      hash = (37 * hash) + TOOL_FIELD_NUMBER;
      hash = (53 * hash) + getTool().hashCode();
    }
    // Empty repeated fields contribute nothing, matching equals, which treats empty lists as
    // equal.
    if (getCompilerOptionCount() > 0) {
      hash = (37 * hash) + COMPILER_OPTION_FIELD_NUMBER;
      hash = (53 * hash) + getCompilerOptionList().hashCode();
    }
    if (hasSourceFile()) {
      hash = (37 * hash) + SOURCE_FILE_FIELD_NUMBER;
      hash = (53 * hash) + getSourceFile().hashCode();
    }
    if (hasOutputFile()) {
      hash = (37 * hash) + OUTPUT_FILE_FIELD_NUMBER;
      hash = (53 * hash) + getOutputFile().hashCode();
    }
    if (getSourcesAndHeadersCount() > 0) {
      hash = (37 * hash) + SOURCES_AND_HEADERS_FIELD_NUMBER;
      hash = (53 * hash) + getSourcesAndHeadersList().hashCode();
    }
    if (getVariableCount() > 0) {
      hash = (37 * hash) + VARIABLE_FIELD_NUMBER;
      hash = (53 * hash) + getVariableList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static CppCompileInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CppCompileInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CppCompileInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CppCompileInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CppCompileInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CppCompileInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CppCompileInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CppCompileInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static CppCompileInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static CppCompileInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static CppCompileInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static CppCompileInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance yields a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(CppCompileInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance skips the merge since it holds nothing to copy.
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
   * Protobuf type {@code blaze.CppCompileInfo}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      CppCompileInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ExtraActionsBase.internal_static_blaze_CppCompileInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ExtraActionsBase.internal_static_blaze_CppCompileInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CppCompileInfo.class, CppCompileInfo.Builder.class);
    }

    /**
     * The private constructors make newBuilder and toBuilder the only public ways in.
     */
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the library flag alwaysUseFieldBuilders is set, the variable field builder is created
     * up front instead of on first nested-builder request.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        getVariableFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Presence and mutability bits are cleared together with the values so the builder returns
      // to the default state.
      super.clear();
      tool_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      compilerOption_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      sourceFile_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      outputFile_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      sourcesAndHeaders_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000010);
      // When a field builder owns the list, it is cleared in place rather than replaced, since
      // variable_ is null in that state.
      if (variableBuilder_ == null) {
        variable_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
      } else {
        variableBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return ExtraActionsBase.internal_static_blaze_CppCompileInfo_descriptor;
    }

    @Override
    public CppCompileInfo getDefaultInstanceForType() {
      return CppCompileInfo.getDefaultInstance();
    }

    @Override
    public CppCompileInfo build() {
      // Throws if any nested EnvironmentVariable is uninitialized; buildPartial skips this check.
      CppCompileInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public CppCompileInfo buildPartial() {
      // The builder and the message number their presence bits differently; builder bits 0x4 and
      // 0x8 become message bits 0x2 and 0x4 here, because the builder spends bit 0x2 on
      // compiler-option mutability while the message has no list bits at all.
      CppCompileInfo result = new CppCompileInfo(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.tool_ = tool_;
      // Freezing the list and dropping the mutable bit lets the built message share it; a later
      // add on this builder then copies it first instead of changing the message's list.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        compilerOption_ = compilerOption_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.compilerOption_ = compilerOption_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000002;
      }
      result.sourceFile_ = sourceFile_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000004;
      }
      result.outputFile_ = outputFile_;
      // Same sharing rule as for compiler options: freeze, hand over, and force a copy on the next
      // edit.
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        sourcesAndHeaders_ = sourcesAndHeaders_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000010);
      }
      result.sourcesAndHeaders_ = sourcesAndHeaders_;
      // Only one of variable_ and variableBuilder_ holds the list at a time; once the field
      // builder exists, variable_ is null and every accessor must go through variableBuilder_.
      if (variableBuilder_ == null) {
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          variable_ = java.util.Collections.unmodifiableList(variable_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.variable_ = variable_;
      } else {
        result.variable_ = variableBuilder_.build();
      }
      // The message is given a new bit set, never the builder's own bits.
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof CppCompileInfo) {
        return mergeFrom((CppCompileInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(CppCompileInfo other) {
      // Merging the default instance changes nothing, so it returns at once without firing
      // onChanged.
      if (other == CppCompileInfo.getDefaultInstance()) return this;
      // Set scalar fields in other overwrite this builder's values; unset ones leave them alone.
      if (other.hasTool()) {
        bitField0_ |= 0x00000001;
        tool_ = other.tool_;
        onChanged();
      }
      // Repeated fields append rather than replace; a merge of ["-O2"] into ["-g"] gives ["-g",
      // "-O2"].
      if (!other.compilerOption_.isEmpty()) {
        if (compilerOption_.isEmpty()) {
          // An empty list here can simply share other's read-only list; the mutable bit is cleared
          // so a later edit copies it first.
          compilerOption_ = other.compilerOption_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureCompilerOptionIsMutable();
          compilerOption_.addAll(other.compilerOption_);
        }
        onChanged();
      }
      if (other.hasSourceFile()) {
        bitField0_ |= 0x00000004;
        sourceFile_ = other.sourceFile_;
        onChanged();
      }
      if (other.hasOutputFile()) {
        bitField0_ |= 0x00000008;
        outputFile_ = other.outputFile_;
        onChanged();
      }
      if (!other.sourcesAndHeaders_.isEmpty()) {
        if (sourcesAndHeaders_.isEmpty()) {
          sourcesAndHeaders_ = other.sourcesAndHeaders_;
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          ensureSourcesAndHeadersIsMutable();
          sourcesAndHeaders_.addAll(other.sourcesAndHeaders_);
        }
        onChanged();
      }
      if (variableBuilder_ == null) {
        if (!other.variable_.isEmpty()) {
          if (variable_.isEmpty()) {
            variable_ = other.variable_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureVariableIsMutable();
            variable_.addAll(other.variable_);
          }
          onChanged();
        }
      } else {
        if (!other.variable_.isEmpty()) {
          // An empty field builder is discarded so the other list can be shared directly rather
          // than copied element by element.
          if (variableBuilder_.isEmpty()) {
            variableBuilder_.dispose();
            variableBuilder_ = null;
            variable_ = other.variable_;
            bitField0_ = (bitField0_ & ~0x00000020);
            // The field builder is recreated only when the flag demands it; otherwise the plain
            // list path is used from here on.
            variableBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getVariableFieldBuilder() : null;
          } else {
            variableBuilder_.addAllMessages(other.variable_);
          }
        }
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      for (int i = 0; i < getVariableCount(); i++) {
        if (!getVariable(i).isInitialized()) {
          return false;
        }
      }
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses into a separate message and then merges, so even on error whatever was read before
      // the failure lands in this builder.
      CppCompileInfo parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (CppCompileInfo) e.getUnfinishedMessage();
        // Rethrows the underlying IOException when there is one, rather than its wrapper.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder bits: 0x1 tool, 0x2 compiler_option mutable, 0x4 source_file, 0x8 output_file, 0x10
     * sources_and_headers mutable, 0x20 variable mutable.
     */
    private int bitField0_;

    private Object tool_ = "";
    /**
     * <code>optional string tool = 1;</code>
     *
     * <pre>
     * The name of the tool used (e.g. the compiler).
     * </pre>
     */
    public boolean hasTool() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string tool = 1;</code>
     *
     * <pre>
     * The name of the tool used (e.g. the compiler).
     * </pre>
     */
    public String getTool() {
      Object ref = tool_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tool_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string tool = 1;</code>
     *
     * <pre>
     * The name of the tool used (e.g. the compiler).
     * </pre>
     */
    public ByteString getToolBytes() {
      Object ref = tool_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        tool_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string tool = 1;</code>
     *
     * <pre>
     * The name of the tool used (e.g. the compiler).
     * </pre>
     */
    public Builder setTool(
        String value) {
      // Null is rejected; clearTool is the way to unset the field.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      tool_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string tool = 1;</code>
     *
     * <pre>
     * The name of the tool used (e.g. the compiler).
     * </pre>
     */
    public Builder clearTool() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Unsetting also resets the value to the default instance's empty string.
      tool_ = getDefaultInstance().getTool();
      onChanged();
      return this;
    }
    /**
     * <code>optional string tool = 1;</code>
     *
     * <pre>
     * The name of the tool used (e.g. the compiler).
     * </pre>
     */
    public Builder setToolBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      tool_ = value;
      onChanged();
      return this;
    }

    private LazyStringList compilerOption_ = LazyStringArrayList.EMPTY;
    /**
     * Copies the list before the first change, because the current one may be the shared empty
     * list or a list shared with a built message.
     */
    private void ensureCompilerOptionIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        compilerOption_ = new LazyStringArrayList(compilerOption_);
        bitField0_ |= 0x00000002;
       }
    }
    /**
     * <code>repeated string compiler_option = 2;</code>
     *
     * <pre>
     * For compile actions, the flags being passed to the compiler.
     * </pre>
     */
    public ProtocolStringList
        getCompilerOptionList() {
      // Callers get a read-only view, so edits must go through the builder methods that call
      // onChanged.
      return compilerOption_.getUnmodifiableView();
    }
    /**
     * <code>repeated string compiler_option = 2;</code>
     *
     * <pre>
     * For compile actions, the flags being passed to the compiler.
     * </pre>
     */
    public int getCompilerOptionCount() {
      return compilerOption_.size();
    }
    /**
     * <code>repeated string compiler_option = 2;</code>
     *
     * <pre>
     * For compile actions, the flags being passed to the compiler.
     * </pre>
     */
    public String getCompilerOption(int index) {
      return compilerOption_.get(index);
    }
    /**
     * <code>repeated string compiler_option = 2;</code>
     *
     * <pre>
     * For compile actions, the flags being passed to the compiler.
     * </pre>
     */
    public ByteString
        getCompilerOptionBytes(int index) {
      return compilerOption_.getByteString(index);
    }
    /**
     * <code>repeated string compiler_option = 2;</code>
     *
     * <pre>
     * For compile actions, the flags being passed to the compiler.
     * </pre>
     */
    public Builder setCompilerOption(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureCompilerOptionIsMutable();
      compilerOption_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string compiler_option = 2;</code>
     *
     * <pre>
     * For compile actions, the flags being passed to the compiler.
     * </pre>
     */
    public Builder addCompilerOption(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureCompilerOptionIsMutable();
      compilerOption_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string compiler_option = 2;</code>
     *
     * <pre>
     * For compile actions, the flags being passed to the compiler.
     * </pre>
     */
    public Builder addAllCompilerOption(
        Iterable<String> values) {
      ensureCompilerOptionIsMutable();
      // The library addAll checks each element for null and leaves the list as it was on failure.
      AbstractMessageLite.Builder.addAll(
          values, compilerOption_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string compiler_option = 2;</code>
     *
     * <pre>
     * For compile actions, the flags being passed to the compiler.
     * </pre>
     */
    public Builder clearCompilerOption() {
      // Resetting to the shared empty list and clearing the mutable bit forces a copy on the next
      // add.
      compilerOption_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string compiler_option = 2;</code>
     *
     * <pre>
     * For compile actions, the flags being passed to the compiler.
     * </pre>
     */
    public Builder addCompilerOptionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureCompilerOptionIsMutable();
      compilerOption_.add(value);
      onChanged();
      return this;
    }

    private Object sourceFile_ = "";
    /**
     * <code>optional string source_file = 3;</code>
     *
     * <pre>
     * For actions that compile a single source file.
     * </pre>
     */
    public boolean hasSourceFile() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string source_file = 3;</code>
     *
     * <pre>
     * For actions that compile a single source file.
     * </pre>
     */
    public String getSourceFile() {
      Object ref = sourceFile_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourceFile_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string source_file = 3;</code>
     *
     * <pre>
     * For actions that compile a single source file.
     * </pre>
     */
    public ByteString getSourceFileBytes() {
      Object ref = sourceFile_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        sourceFile_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string source_file = 3;</code>
     *
     * <pre>
     * For actions that compile a single source file.
     * </pre>
     */
    public Builder setSourceFile(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      sourceFile_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string source_file = 3;</code>
     *
     * <pre>
     * For actions that compile a single source file.
     * </pre>
     */
    public Builder clearSourceFile() {
      bitField0_ = (bitField0_ & ~0x00000004);
      sourceFile_ = getDefaultInstance().getSourceFile();
      onChanged();
      return this;
    }
    /**
     * <code>optional string source_file = 3;</code>
     *
     * <pre>
     * For actions that compile a single source file.
     * </pre>
     */
    public Builder setSourceFileBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      sourceFile_ = value;
      onChanged();
      return this;
    }

    private Object outputFile_ = "";
    /**
     * <code>optional string output_file = 4;</code>
     *
     * <pre>
     * For actions that create a single output file.
     * </pre>
     */
    public boolean hasOutputFile() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string output_file = 4;</code>
     *
     * <pre>
     * For actions that create a single output file.
     * </pre>
     */
    public String getOutputFile() {
      Object ref = outputFile_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          outputFile_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string output_file = 4;</code>
     *
     * <pre>
     * For actions that create a single output file.
     * </pre>
     */
    public ByteString getOutputFileBytes() {
      Object ref = outputFile_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        outputFile_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string output_file = 4;</code>
     *
     * <pre>
     * For actions that create a single output file.
     * </pre>
     */
    public Builder setOutputFile(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      outputFile_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string output_file = 4;</code>
     *
     * <pre>
     * For actions that create a single output file.
     * </pre>
     */
    public Builder clearOutputFile() {
      bitField0_ = (bitField0_ & ~0x00000008);
      outputFile_ = getDefaultInstance().getOutputFile();
      onChanged();
      return this;
    }
    /**
     * <code>optional string output_file = 4;</code>
     *
     * <pre>
     * For actions that create a single output file.
     * </pre>
     */
    public Builder setOutputFileBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      outputFile_ = value;
      onChanged();
      return this;
    }

    private LazyStringList sourcesAndHeaders_ = LazyStringArrayList.EMPTY;
    /**
     * Same copy-before-write rule as for compiler options, guarded by bit 0x10.
     */
    private void ensureSourcesAndHeadersIsMutable() {
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        sourcesAndHeaders_ = new LazyStringArrayList(sourcesAndHeaders_);
        bitField0_ |= 0x00000010;
       }
    }
    /**
     * <code>repeated string sources_and_headers = 5;</code>
     *
     * <pre>
     * The list of sources and headers that are passed to the compiler.
     * </pre>
     */
    public ProtocolStringList
        getSourcesAndHeadersList() {
      return sourcesAndHeaders_.getUnmodifiableView();
    }
    /**
     * <code>repeated string sources_and_headers = 5;</code>
     *
     * <pre>
     * The list of sources and headers that are passed to the compiler.
     * </pre>
     */
    public int getSourcesAndHeadersCount() {
      return sourcesAndHeaders_.size();
    }
    /**
     * <code>repeated string sources_and_headers = 5;</code>
     *
     * <pre>
     * The list of sources and headers that are passed to the compiler.
     * </pre>
     */
    public String getSourcesAndHeaders(int index) {
      return sourcesAndHeaders_.get(index);
    }
    /**
     * <code>repeated string sources_and_headers = 5;</code>
     *
     * <pre>
     * The list of sources and headers that are passed to the compiler.
     * </pre>
     */
    public ByteString
        getSourcesAndHeadersBytes(int index) {
      return sourcesAndHeaders_.getByteString(index);
    }
    /**
     * <code>repeated string sources_and_headers = 5;</code>
     *
     * <pre>
     * The list of sources and headers that are passed to the compiler.
     * </pre>
     */
    public Builder setSourcesAndHeaders(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSourcesAndHeadersIsMutable();
      sourcesAndHeaders_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sources_and_headers = 5;</code>
     *
     * <pre>
     * The list of sources and headers that are passed to the compiler.
     * </pre>
     */
    public Builder addSourcesAndHeaders(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSourcesAndHeadersIsMutable();
      sourcesAndHeaders_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sources_and_headers = 5;</code>
     *
     * <pre>
     * The list of sources and headers that are passed to the compiler.
     * </pre>
     */
    public Builder addAllSourcesAndHeaders(
        Iterable<String> values) {
      ensureSourcesAndHeadersIsMutable();
      AbstractMessageLite.Builder.addAll(
          values, sourcesAndHeaders_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sources_and_headers = 5;</code>
     *
     * <pre>
     * The list of sources and headers that are passed to the compiler.
     * </pre>
     */
    public Builder clearSourcesAndHeaders() {
      sourcesAndHeaders_ = LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sources_and_headers = 5;</code>
     *
     * <pre>
     * The list of sources and headers that are passed to the compiler.
     * </pre>
     */
    public Builder addSourcesAndHeadersBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSourcesAndHeadersIsMutable();
      sourcesAndHeaders_.add(value);
      onChanged();
      return this;
    }

    private List<EnvironmentVariable> variable_ =
      java.util.Collections.emptyList();
    /**
     * Copies the list on first change, guarded by bit 0x20, since the current list may be shared.
     */
    private void ensureVariableIsMutable() {
      if (!((bitField0_ & 0x00000020) == 0x00000020)) {
        variable_ = new java.util.ArrayList<EnvironmentVariable>(variable_);
        bitField0_ |= 0x00000020;
       }
    }

    private RepeatedFieldBuilderV3<
        EnvironmentVariable, EnvironmentVariable.Builder, EnvironmentVariableOrBuilder> variableBuilder_;

    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public List<EnvironmentVariable> getVariableList() {
      // Returns a read-only view in the plain-list state so the list cannot be changed past
      // onChanged.
      if (variableBuilder_ == null) {
        return java.util.Collections.unmodifiableList(variable_);
      } else {
        return variableBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public int getVariableCount() {
      if (variableBuilder_ == null) {
        return variable_.size();
      } else {
        return variableBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public EnvironmentVariable getVariable(int index) {
      if (variableBuilder_ == null) {
        return variable_.get(index);
      } else {
        return variableBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public Builder setVariable(
        int index, EnvironmentVariable value) {
      if (variableBuilder_ == null) {
        // The null check here covers only the plain-list path; on the field-builder path null is
        // left to setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVariableIsMutable();
        variable_.set(index, value);
        onChanged();
      } else {
        variableBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public Builder setVariable(
        int index, EnvironmentVariable.Builder builderForValue) {
      if (variableBuilder_ == null) {
        ensureVariableIsMutable();
        // The nested builder is built at once, so later changes to builderForValue do not reach
        // this list.
        variable_.set(index, builderForValue.build());
        onChanged();
      } else {
        variableBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public Builder addVariable(EnvironmentVariable value) {
      if (variableBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVariableIsMutable();
        variable_.add(value);
        onChanged();
      } else {
        variableBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public Builder addVariable(
        int index, EnvironmentVariable value) {
      if (variableBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVariableIsMutable();
        variable_.add(index, value);
        onChanged();
      } else {
        variableBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public Builder addVariable(
        EnvironmentVariable.Builder builderForValue) {
      if (variableBuilder_ == null) {
        ensureVariableIsMutable();
        variable_.add(builderForValue.build());
        onChanged();
      } else {
        variableBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public Builder addVariable(
        int index, EnvironmentVariable.Builder builderForValue) {
      if (variableBuilder_ == null) {
        ensureVariableIsMutable();
        variable_.add(index, builderForValue.build());
        onChanged();
      } else {
        variableBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public Builder addAllVariable(
        Iterable<? extends EnvironmentVariable> values) {
      if (variableBuilder_ == null) {
        ensureVariableIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, variable_);
        onChanged();
      } else {
        variableBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public Builder clearVariable() {
      if (variableBuilder_ == null) {
        variable_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
      } else {
        variableBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public Builder removeVariable(int index) {
      if (variableBuilder_ == null) {
        ensureVariableIsMutable();
        variable_.remove(index);
        onChanged();
      } else {
        variableBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public EnvironmentVariable.Builder getVariableBuilder(
        int index) {
      // Asking for a nested builder moves the field for good into field-builder mode.
      return getVariableFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public EnvironmentVariableOrBuilder getVariableOrBuilder(
        int index) {
      if (variableBuilder_ == null) {
        return variable_.get(index);  } else {
        return variableBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public List<? extends EnvironmentVariableOrBuilder>
         getVariableOrBuilderList() {
      if (variableBuilder_ != null) {
        return variableBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(variable_);
      }
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public EnvironmentVariable.Builder addVariableBuilder() {
      // Appends a new empty EnvironmentVariable and returns its builder; changes made through it
      // show up in this builder.
      return getVariableFieldBuilder().addBuilder(
          EnvironmentVariable.getDefaultInstance());
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public EnvironmentVariable.Builder addVariableBuilder(
        int index) {
      return getVariableFieldBuilder().addBuilder(
          index, EnvironmentVariable.getDefaultInstance());
    }
    /**
     * <code>repeated .blaze.EnvironmentVariable variable = 6;</code>
     *
     * <pre>
     * Environment variables for the action.
     * </pre>
     */
    public List<EnvironmentVariable.Builder>
         getVariableBuilderList() {
      return getVariableFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        EnvironmentVariable, EnvironmentVariable.Builder, EnvironmentVariableOrBuilder>
        getVariableFieldBuilder() {
      if (variableBuilder_ == null) {
        // The second argument tells the field builder whether it may mutate the list it is given;
        // passing a shared, frozen list with false makes it copy before the first change.
        variableBuilder_ = new RepeatedFieldBuilderV3<
            EnvironmentVariable, EnvironmentVariable.Builder, EnvironmentVariableOrBuilder>(
                variable_,
                ((bitField0_ & 0x00000020) == 0x00000020),
                getParentForChildren(),
                isClean());
        // The field builder now owns the list, so variable_ is nulled; every variable accessor
        // checks variableBuilder_ first for this reason.
        variable_ = null;
      }
      return variableBuilder_;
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
   * Built once in the static block; an empty message used as the shared starting point for
   * builders and as getDefaultInstance.
   */
  private static final CppCompileInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CppCompileInfo();
  }

  public static CppCompileInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom does no initialization check; the parseFrom helpers above apply that check on
   * top.
   */
  @Deprecated public static final Parser<CppCompileInfo>
      PARSER = new AbstractParser<CppCompileInfo>() {
    @Override
    public CppCompileInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new CppCompileInfo(input, extensionRegistry);
    }
  };
  /**
   * The extension number under which this message is attached to ExtraActionInfo through
   * cppCompileInfo below.
   */
  public static final int CPP_COMPILE_INFO_FIELD_NUMBER = 1001;

  public static Parser<CppCompileInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<CppCompileInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public CppCompileInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * <code>extend .blaze.ExtraActionInfo {</code>
   */
  public static final
    GeneratedMessage.GeneratedExtension<
      ExtraActionInfo,
      CppCompileInfo> cppCompileInfo = GeneratedMessage
          .newMessageScopedGeneratedExtension(
        CppCompileInfo.getDefaultInstance(),
        0,
        CppCompileInfo.class,
        CppCompileInfo.getDefaultInstance());

}
