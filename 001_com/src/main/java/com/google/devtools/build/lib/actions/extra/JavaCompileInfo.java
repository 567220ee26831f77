package com.google.devtools.build.lib.actions.extra;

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
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code blaze.JavaCompileInfo}
 */
public final class JavaCompileInfo extends
    GeneratedMessage implements
    JavaCompileInfoOrBuilder {
  /**
   * The serialized Java form is fixed at 0.
   */
  private static final long serialVersionUID = 0L;
  static {
    // Checks at class load that the protobuf runtime can run code generated for this version. If
    // not, class initialization fails and the type cannot be used.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "", "JavaCompileInfo");
  }
  // Use JavaCompileInfo.newBuilder() to construct.
  private JavaCompileInfo(GeneratedMessage.Builder<?> builder) {
    // The superclass constructor takes the builder's unknown fields. buildPartial0 then copies the
    // declared fields.
    super(builder);
  }
  /**
   * Only used for DEFAULT_INSTANCE. Fields start empty, with no presence bits set.
   */
  private JavaCompileInfo() {
    outputjar_ = "";
    classpath_ = LazyStringArrayList.emptyList();
    sourcepath_ = LazyStringArrayList.emptyList();
    sourceFile_ = LazyStringArrayList.emptyList();
    javacOpt_ = LazyStringArrayList.emptyList();
    processor_ = LazyStringArrayList.emptyList();
    processorpath_ = LazyStringArrayList.emptyList();
    bootclasspath_ = LazyStringArrayList.emptyList();
    argument_ = LazyStringArrayList.emptyList();
    system_ = "";
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return ExtraActionsBase.internal_static_blaze_JavaCompileInfo_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is set up lazily on first reflective use and shared by message and
    // builder.
    return ExtraActionsBase.internal_static_blaze_JavaCompileInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            JavaCompileInfo.class, JavaCompileInfo.Builder.class);
  }

  /**
   * Only bit 0x1 (outputjar) and bit 0x2 (system) are used. Repeated fields need no bit in the
   * message because an empty list means no values.
   */
  private int bitField0_;
  public static final int OUTPUTJAR_FIELD_NUMBER = 1;
  /**
   * This holds either a String or a ByteString, whichever form was last produced. The getters
   * convert between the two on demand.
   */
  private volatile Object outputjar_ = "";
  /**
   * <code>optional string outputjar = 1;</code>
   * @return Whether the outputjar field is set.
   */
  @Override
  public boolean hasOutputjar() {
    // Presence is tracked apart from the value, so an explicitly set empty string still counts as
    // set and is serialized.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string outputjar = 1;</code>
   * @return The outputjar.
   */
  @Override
  public String getOutputjar() {
    Object ref = outputjar_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      // Bytes from the wire are decoded on first access. The decoded String replaces the bytes
      // only if they are valid UTF-8. Otherwise every call decodes again, so getOutputjarBytes
      // keeps returning the exact original bytes.
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        // This cached write races harmlessly with other readers. The field is volatile and both
        // forms represent the same value, so any thread sees either a String or the original
        // ByteString.
        outputjar_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string outputjar = 1;</code>
   * @return The bytes for outputjar.
   */
  @Override
  public ByteString
      getOutputjarBytes() {
    Object ref = outputjar_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      // The encoded form is cached in place of the String. Later calls to getOutputjar will decode
      // these bytes again, which are always valid UTF-8 here.
      outputjar_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CLASSPATH_FIELD_NUMBER = 2;
  /**
   * Starts out as the shared empty list. A parsed or built message instead holds the builder's
   * frozen list.
   */
  private LazyStringArrayList classpath_ =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string classpath = 2;</code>
   * @return A list containing the classpath.
   */
  @Override
  public ProtocolStringList
      getClasspathList() {
    // Returns the stored list itself. It was frozen in buildPartial0, so callers cannot change it.
    return classpath_;
  }
  /**
   * <code>repeated string classpath = 2;</code>
   * @return The count of classpath.
   */
  @Override
  public int getClasspathCount() {
    return classpath_.size();
  }
  /**
   * <code>repeated string classpath = 2;</code>
   * @param index The index of the element to return.
   * @return The classpath at the given index.
   */
  @Override
  public String getClasspath(int index) {
    // Throws if index is outside 0 to count minus 1. Elements held as bytes are decoded to a
    // String on access.
    return classpath_.get(index);
  }
  /**
   * <code>repeated string classpath = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the classpath at the given index.
   */
  @Override
  public ByteString
      getClasspathBytes(int index) {
    // Returns the element's UTF-8 bytes, encoding it if it was stored as a String.
    return classpath_.getByteString(index);
  }

  public static final int SOURCEPATH_FIELD_NUMBER = 3;
  private LazyStringArrayList sourcepath_ =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string sourcepath = 3;</code>
   * @return A list containing the sourcepath.
   */
  @Override
  public ProtocolStringList
      getSourcepathList() {
    return sourcepath_;
  }
  /**
   * <code>repeated string sourcepath = 3;</code>
   * @return The count of sourcepath.
   */
  @Override
  public int getSourcepathCount() {
    return sourcepath_.size();
  }
  /**
   * <code>repeated string sourcepath = 3;</code>
   * @param index The index of the element to return.
   * @return The sourcepath at the given index.
   */
  @Override
  public String getSourcepath(int index) {
    return sourcepath_.get(index);
  }
  /**
   * <code>repeated string sourcepath = 3;</code>
   * @param index The index of the value to return.
   * @return The bytes of the sourcepath at the given index.
   */
  @Override
  public ByteString
      getSourcepathBytes(int index) {
    return sourcepath_.getByteString(index);
  }

  public static final int SOURCE_FILE_FIELD_NUMBER = 4;
  private LazyStringArrayList sourceFile_ =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string source_file = 4;</code>
   * @return A list containing the sourceFile.
   */
  @Override
  public ProtocolStringList
      getSourceFileList() {
    return sourceFile_;
  }
  /**
   * <code>repeated string source_file = 4;</code>
   * @return The count of sourceFile.
   */
  @Override
  public int getSourceFileCount() {
    return sourceFile_.size();
  }
  /**
   * <code>repeated string source_file = 4;</code>
   * @param index The index of the element to return.
   * @return The sourceFile at the given index.
   */
  @Override
  public String getSourceFile(int index) {
    return sourceFile_.get(index);
  }
  /**
   * <code>repeated string source_file = 4;</code>
   * @param index The index of the value to return.
   * @return The bytes of the sourceFile at the given index.
   */
  @Override
  public ByteString
      getSourceFileBytes(int index) {
    return sourceFile_.getByteString(index);
  }

  public static final int JAVAC_OPT_FIELD_NUMBER = 5;
  private LazyStringArrayList javacOpt_ =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string javac_opt = 5;</code>
   * @return A list containing the javacOpt.
   */
  @Override
  public ProtocolStringList
      getJavacOptList() {
    return javacOpt_;
  }
  /**
   * <code>repeated string javac_opt = 5;</code>
   * @return The count of javacOpt.
   */
  @Override
  public int getJavacOptCount() {
    return javacOpt_.size();
  }
  /**
   * <code>repeated string javac_opt = 5;</code>
   * @param index The index of the element to return.
   * @return The javacOpt at the given index.
   */
  @Override
  public String getJavacOpt(int index) {
    return javacOpt_.get(index);
  }
  /**
   * <code>repeated string javac_opt = 5;</code>
   * @param index The index of the value to return.
   * @return The bytes of the javacOpt at the given index.
   */
  @Override
  public ByteString
      getJavacOptBytes(int index) {
    return javacOpt_.getByteString(index);
  }

  public static final int PROCESSOR_FIELD_NUMBER = 6;
  private LazyStringArrayList processor_ =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string processor = 6;</code>
   * @return A list containing the processor.
   */
  @Override
  public ProtocolStringList
      getProcessorList() {
    return processor_;
  }
  /**
   * <code>repeated string processor = 6;</code>
   * @return The count of processor.
   */
  @Override
  public int getProcessorCount() {
    return processor_.size();
  }
  /**
   * <code>repeated string processor = 6;</code>
   * @param index The index of the element to return.
   * @return The processor at the given index.
   */
  @Override
  public String getProcessor(int index) {
    return processor_.get(index);
  }
  /**
   * <code>repeated string processor = 6;</code>
   * @param index The index of the value to return.
   * @return The bytes of the processor at the given index.
   */
  @Override
  public ByteString
      getProcessorBytes(int index) {
    return processor_.getByteString(index);
  }

  public static final int PROCESSORPATH_FIELD_NUMBER = 7;
  private LazyStringArrayList processorpath_ =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string processorpath = 7;</code>
   * @return A list containing the processorpath.
   */
  @Override
  public ProtocolStringList
      getProcessorpathList() {
    return processorpath_;
  }
  /**
   * <code>repeated string processorpath = 7;</code>
   * @return The count of processorpath.
   */
  @Override
  public int getProcessorpathCount() {
    return processorpath_.size();
  }
  /**
   * <code>repeated string processorpath = 7;</code>
   * @param index The index of the element to return.
   * @return The processorpath at the given index.
   */
  @Override
  public String getProcessorpath(int index) {
    return processorpath_.get(index);
  }
  /**
   * <code>repeated string processorpath = 7;</code>
   * @param index The index of the value to return.
   * @return The bytes of the processorpath at the given index.
   */
  @Override
  public ByteString
      getProcessorpathBytes(int index) {
    return processorpath_.getByteString(index);
  }

  public static final int BOOTCLASSPATH_FIELD_NUMBER = 8;
  private LazyStringArrayList bootclasspath_ =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string bootclasspath = 8;</code>
   * @return A list containing the bootclasspath.
   */
  @Override
  public ProtocolStringList
      getBootclasspathList() {
    return bootclasspath_;
  }
  /**
   * <code>repeated string bootclasspath = 8;</code>
   * @return The count of bootclasspath.
   */
  @Override
  public int getBootclasspathCount() {
    return bootclasspath_.size();
  }
  /**
   * <code>repeated string bootclasspath = 8;</code>
   * @param index The index of the element to return.
   * @return The bootclasspath at the given index.
   */
  @Override
  public String getBootclasspath(int index) {
    return bootclasspath_.get(index);
  }
  /**
   * <code>repeated string bootclasspath = 8;</code>
   * @param index The index of the value to return.
   * @return The bytes of the bootclasspath at the given index.
   */
  @Override
  public ByteString
      getBootclasspathBytes(int index) {
    return bootclasspath_.getByteString(index);
  }

  public static final int ARGUMENT_FIELD_NUMBER = 9;
  private LazyStringArrayList argument_ =
      LazyStringArrayList.emptyList();
  /**
   * <code>repeated string argument = 9;</code>
   * @return A list containing the argument.
   */
  @Override
  public ProtocolStringList
      getArgumentList() {
    return argument_;
  }
  /**
   * <code>repeated string argument = 9;</code>
   * @return The count of argument.
   */
  @Override
  public int getArgumentCount() {
    return argument_.size();
  }
  /**
   * <code>repeated string argument = 9;</code>
   * @param index The index of the element to return.
   * @return The argument at the given index.
   */
  @Override
  public String getArgument(int index) {
    return argument_.get(index);
  }
  /**
   * <code>repeated string argument = 9;</code>
   * @param index The index of the value to return.
   * @return The bytes of the argument at the given index.
   */
  @Override
  public ByteString
      getArgumentBytes(int index) {
    return argument_.getByteString(index);
  }

  public static final int SYSTEM_FIELD_NUMBER = 10;
  private volatile Object system_ = "";
  /**
   * <code>optional string system = 10;</code>
   * @return Whether the system field is set.
   */
  @Override
  public boolean hasSystem() {
    // Bit 0x2 belongs to system in the message, unlike the builder, where system is bit 0x200.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string system = 10;</code>
   * @return The system.
   */
  @Override
  public String getSystem() {
    Object ref = system_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        system_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string system = 10;</code>
   * @return The bytes for system.
   */
  @Override
  public ByteString
      getSystemBytes() {
    Object ref = system_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      system_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * The number under which this message extends ExtraActionInfo, as declared by the
   * javaCompileInfo extension.
   */
  public static final int JAVA_COMPILE_INFO_FIELD_NUMBER = 1000;

  @Override
  @Deprecated
  public final boolean isInitialized() {
    // The message has no required fields, so it is always initialized. Because of this, build
    // never throws for missing fields.
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order, and optional strings only when their presence bit
    // is set. An empty but set value still produces a tag and a zero length.
    if (((bitField0_ & 0x00000001) != 0)) {
      GeneratedMessage.writeString(output, 1, outputjar_);
    }
    for (int i = 0; i < classpath_.size(); i++) {
      // getRaw writes whichever form the element holds, so unparsed bytes go out unchanged, with
      // no decode and re-encode.
      GeneratedMessage.writeString(output, 2, classpath_.getRaw(i));
    }
    for (int i = 0; i < sourcepath_.size(); i++) {
      GeneratedMessage.writeString(output, 3, sourcepath_.getRaw(i));
    }
    for (int i = 0; i < sourceFile_.size(); i++) {
      GeneratedMessage.writeString(output, 4, sourceFile_.getRaw(i));
    }
    for (int i = 0; i < javacOpt_.size(); i++) {
      GeneratedMessage.writeString(output, 5, javacOpt_.getRaw(i));
    }
    for (int i = 0; i < processor_.size(); i++) {
      GeneratedMessage.writeString(output, 6, processor_.getRaw(i));
    }
    for (int i = 0; i < processorpath_.size(); i++) {
      GeneratedMessage.writeString(output, 7, processorpath_.getRaw(i));
    }
    for (int i = 0; i < bootclasspath_.size(); i++) {
      GeneratedMessage.writeString(output, 8, bootclasspath_.getRaw(i));
    }
    for (int i = 0; i < argument_.size(); i++) {
      GeneratedMessage.writeString(output, 9, argument_.getRaw(i));
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      GeneratedMessage.writeString(output, 10, system_);
    }
    // Unknown fields from parsing go last, so a parse-then-write round trip keeps them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The size is memoized. The message is immutable once built, so it is computed once; -1 means
    // not yet computed.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // The optional field's size includes its tag. Example: outputjar "a.jar" costs 1 tag byte +
      // 1 length byte + 5 data bytes = 7.
      size += GeneratedMessage.computeStringSize(1, outputjar_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < classpath_.size(); i++) {
        dataSize += computeStringSizeNoTag(classpath_.getRaw(i));
      }
      size += dataSize;
        // Each element of a repeated string field costs one tag byte. Tags for fields 2 to 9 with
        // length-delimited wire type are 18 to 74, all below 128, so each fits in one varint byte.
        // Example: classpath ["x", "yz"] gives dataSize (1+1)+(1+2)=5 plus 2 tag bytes, 7 bytes in
        // all. Renumbering a field above 15 would break the factor 1.
        size += (1 * getClasspathList().size());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < sourcepath_.size(); i++) {
        dataSize += computeStringSizeNoTag(sourcepath_.getRaw(i));
      }
      size += dataSize;
        size += (1 * getSourcepathList().size());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < sourceFile_.size(); i++) {
        dataSize += computeStringSizeNoTag(sourceFile_.getRaw(i));
      }
      size += dataSize;
        size += (1 * getSourceFileList().size());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < javacOpt_.size(); i++) {
        dataSize += computeStringSizeNoTag(javacOpt_.getRaw(i));
      }
      size += dataSize;
        size += (1 * getJavacOptList().size());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < processor_.size(); i++) {
        dataSize += computeStringSizeNoTag(processor_.getRaw(i));
      }
      size += dataSize;
        size += (1 * getProcessorList().size());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < processorpath_.size(); i++) {
        dataSize += computeStringSizeNoTag(processorpath_.getRaw(i));
      }
      size += dataSize;
        size += (1 * getProcessorpathList().size());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < bootclasspath_.size(); i++) {
        dataSize += computeStringSizeNoTag(bootclasspath_.getRaw(i));
      }
      size += dataSize;
        size += (1 * getBootclasspathList().size());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < argument_.size(); i++) {
        dataSize += computeStringSizeNoTag(argument_.getRaw(i));
      }
      size += dataSize;
        size += (1 * getArgumentList().size());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += GeneratedMessage.computeStringSize(10, system_);
    }
    // Unknown fields kept from parsing count toward the size, matching writeTo, which writes them
    // last.
    size += getUnknownFields().getSerializedSize();
    // This cache is only valid because every field of a built message stays fixed. Any code that
    // mutated a message after this point would get a stale size.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof JavaCompileInfo)) {
      // A non-JavaCompileInfo argument is handed to the superclass, which can still compare field
      // by field through the descriptor.
      return super.equals(obj);
    }
    JavaCompileInfo other = (JavaCompileInfo) obj;

    // For optional fields, presence must match before values are compared. An unset field and a
    // field set to "" are therefore not equal.
    if (hasOutputjar() != other.hasOutputjar()) {
      return false;
    }
    if (hasOutputjar()) {
      if (!getOutputjar()
          .equals(other.getOutputjar())) {
        return false;
      }
    }
    // Lists are compared element by element in order. Duplicates and ordering matter, and an empty
    // list equals an unset one.
    if (!getClasspathList()
        .equals(other.getClasspathList())) {
      return false;
    }
    if (!getSourcepathList()
        .equals(other.getSourcepathList())) {
      return false;
    }
    if (!getSourceFileList()
        .equals(other.getSourceFileList())) {
      return false;
    }
    if (!getJavacOptList()
        .equals(other.getJavacOptList())) {
      return false;
    }
    if (!getProcessorList()
        .equals(other.getProcessorList())) {
      return false;
    }
    if (!getProcessorpathList()
        .equals(other.getProcessorpathList())) {
      return false;
    }
    if (!getBootclasspathList()
        .equals(other.getBootclasspathList())) {
      return false;
    }
    if (!getArgumentList()
        .equals(other.getArgumentList())) {
      return false;
    }
    if (hasSystem() != other.hasSystem()) {
      return false;
    }
    if (hasSystem()) {
      if (!getSystem()
          .equals(other.getSystem())) {
        return false;
      }
    }
    // Unknown fields take part in equality, so two messages parsed from inputs with different
    // unrecognized data differ.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
      return true;
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet. A message whose hash really is 0 recomputes
    // it on every call, which gives the same result but is slower.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps messages of different types with equal fields apart in
    // hashing.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasOutputjar()) {
      // Each present field adds its number and then its value, so equal values in different fields
      // give different hashes. Empty lists and unset optionals add nothing, which matches equals.
      hash = (37 * hash) + OUTPUTJAR_FIELD_NUMBER;
      hash = (53 * hash) + getOutputjar().hashCode();
    }
    if (getClasspathCount() > 0) {
      hash = (37 * hash) + CLASSPATH_FIELD_NUMBER;
      hash = (53 * hash) + getClasspathList().hashCode();
    }
    if (getSourcepathCount() > 0) {
      hash = (37 * hash) + SOURCEPATH_FIELD_NUMBER;
      hash = (53 * hash) + getSourcepathList().hashCode();
    }
    if (getSourceFileCount() > 0) {
      hash = (37 * hash) + SOURCE_FILE_FIELD_NUMBER;
      hash = (53 * hash) + getSourceFileList().hashCode();
    }
    if (getJavacOptCount() > 0) {
      hash = (37 * hash) + JAVAC_OPT_FIELD_NUMBER;
      hash = (53 * hash) + getJavacOptList().hashCode();
    }
    if (getProcessorCount() > 0) {
      hash = (37 * hash) + PROCESSOR_FIELD_NUMBER;
      hash = (53 * hash) + getProcessorList().hashCode();
    }
    if (getProcessorpathCount() > 0) {
      hash = (37 * hash) + PROCESSORPATH_FIELD_NUMBER;
      hash = (53 * hash) + getProcessorpathList().hashCode();
    }
    if (getBootclasspathCount() > 0) {
      hash = (37 * hash) + BOOTCLASSPATH_FIELD_NUMBER;
      hash = (53 * hash) + getBootclasspathList().hashCode();
    }
    if (getArgumentCount() > 0) {
      hash = (37 * hash) + ARGUMENT_FIELD_NUMBER;
      hash = (53 * hash) + getArgumentList().hashCode();
    }
    if (hasSystem()) {
      hash = (37 * hash) + SYSTEM_FIELD_NUMBER;
      hash = (53 * hash) + getSystem().hashCode();
    }
    // Unknown fields are hashed too, matching equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static JavaCompileInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Parses one complete message. Missing fields are simply left unset, since none are required.
    return PARSER.parseFrom(data);
  }
  public static JavaCompileInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static JavaCompileInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static JavaCompileInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static JavaCompileInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static JavaCompileInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static JavaCompileInfo parseFrom(InputStream input)
      throws IOException {
    // IOExceptions from the stream pass through to the caller and are not wrapped as protocol
    // errors.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static JavaCompileInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static JavaCompileInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then exactly that many bytes.
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static JavaCompileInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static JavaCompileInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static JavaCompileInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance yields an empty builder with every presence bit clear.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(JavaCompileInfo prototype) {
    // Merging into an empty builder copies only the set fields of the prototype. Unknown fields
    // are carried over as well.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance maps to a fresh builder with nothing to merge. Any other message is
    // merged into a fresh builder, which shares its frozen lists until the builder edits them.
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
   * Protobuf type {@code blaze.JavaCompileInfo}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      JavaCompileInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ExtraActionsBase.internal_static_blaze_JavaCompileInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ExtraActionsBase.internal_static_blaze_JavaCompileInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              JavaCompileInfo.class, JavaCompileInfo.Builder.class);
    }

    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // The superclass clears the unknown fields this builder holds.
      super.clear();
      // Every presence bit is dropped and every field returns to its default. Lists are replaced,
      // not emptied, so built messages sharing them are unaffected.
      bitField0_ = 0;
      outputjar_ = "";
      classpath_ =
          LazyStringArrayList.emptyList();
      sourcepath_ =
          LazyStringArrayList.emptyList();
      sourceFile_ =
          LazyStringArrayList.emptyList();
      javacOpt_ =
          LazyStringArrayList.emptyList();
      processor_ =
          LazyStringArrayList.emptyList();
      processorpath_ =
          LazyStringArrayList.emptyList();
      bootclasspath_ =
          LazyStringArrayList.emptyList();
      argument_ =
          LazyStringArrayList.emptyList();
      system_ = "";
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return ExtraActionsBase.internal_static_blaze_JavaCompileInfo_descriptor;
    }

    @Override
    public JavaCompileInfo getDefaultInstanceForType() {
      return JavaCompileInfo.getDefaultInstance();
    }

    @Override
    public JavaCompileInfo build() {
      JavaCompileInfo result = buildPartial();
      // This check never fails for this type, since isInitialized always returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public JavaCompileInfo buildPartial() {
      JavaCompileInfo result = new JavaCompileInfo(this);
      // With no builder bits set, the copy is skipped and the message keeps the constructor
      // defaults: empty strings and empty lists. This is correct because every setter, adder and
      // the parser sets a bit.
      if (bitField0_ != 0) { buildPartial0(result); }
      // onBuilt lets a parent builder know this builder's value was taken.
      onBuilt();
      return result;
    }

    /**
     * The builder and the message number their presence bits differently. The builder uses one bit
     * per field in field order (0x1 outputjar through 0x200 system), while the message keeps bits
     * only for the two optional strings (0x1 outputjar, 0x2 system). This method translates
     * between the two layouts, so any change to either layout must be mirrored here.
     */
    private void buildPartial0(JavaCompileInfo result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.outputjar_ = outputjar_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Freezing the list before handing it to the message lets builder and message share one
        // list without copying. A later edit on the builder goes through ensureClasspathIsMutable,
        // which copies the frozen list first, so the built message never changes.
        classpath_.makeImmutable();
        result.classpath_ = classpath_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        sourcepath_.makeImmutable();
        result.sourcepath_ = sourcepath_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        sourceFile_.makeImmutable();
        result.sourceFile_ = sourceFile_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        javacOpt_.makeImmutable();
        result.javacOpt_ = javacOpt_;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        processor_.makeImmutable();
        result.processor_ = processor_;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        processorpath_.makeImmutable();
        result.processorpath_ = processorpath_;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        bootclasspath_.makeImmutable();
        result.bootclasspath_ = bootclasspath_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        argument_.makeImmutable();
        result.argument_ = argument_;
      }
      // Builder bit 0x200 (system) maps to message bit 0x2. Copying the builder mask straight
      // across would mark the wrong field as present.
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.system_ = system_;
        to_bitField0_ |= 0x00000002;
      }
      // The bits are OR-ed into the result rather than assigned, so presence bits already on the
      // result are kept.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Only another JavaCompileInfo takes the typed fast path. Other messages go through the
      // generic descriptor-based merge.
      if (other instanceof JavaCompileInfo) {
        return mergeFrom((JavaCompileInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(JavaCompileInfo other) {
      // Merging the default instance is a no-op and is skipped by identity, with no onChanged
      // call.
      if (other == JavaCompileInfo.getDefaultInstance()) {
        return this;
      }
      if (other.hasOutputjar()) {
        // Optional strings from other replace this builder's value rather than combining with it.
        // The other's form, String or bytes, is shared as is.
        outputjar_ = other.outputjar_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      if (!other.classpath_.isEmpty()) {
        if (classpath_.isEmpty()) {
          // When this list is empty, the other message's frozen list is shared instead of copied.
          // The first later edit copies it through ensureClasspathIsMutable.
          classpath_ = other.classpath_;
          bitField0_ |= 0x00000002;
        } else {
          // If both sides have elements, the other's elements are appended after the existing
          // ones, and the list is copied first if it is frozen.
          ensureClasspathIsMutable();
          classpath_.addAll(other.classpath_);
        }
        onChanged();
      }
      if (!other.sourcepath_.isEmpty()) {
        if (sourcepath_.isEmpty()) {
          sourcepath_ = other.sourcepath_;
          bitField0_ |= 0x00000004;
        } else {
          ensureSourcepathIsMutable();
          sourcepath_.addAll(other.sourcepath_);
        }
        onChanged();
      }
      if (!other.sourceFile_.isEmpty()) {
        if (sourceFile_.isEmpty()) {
          sourceFile_ = other.sourceFile_;
          bitField0_ |= 0x00000008;
        } else {
          ensureSourceFileIsMutable();
          sourceFile_.addAll(other.sourceFile_);
        }
        onChanged();
      }
      if (!other.javacOpt_.isEmpty()) {
        if (javacOpt_.isEmpty()) {
          javacOpt_ = other.javacOpt_;
          bitField0_ |= 0x00000010;
        } else {
          ensureJavacOptIsMutable();
          javacOpt_.addAll(other.javacOpt_);
        }
        onChanged();
      }
      if (!other.processor_.isEmpty()) {
        if (processor_.isEmpty()) {
          processor_ = other.processor_;
          bitField0_ |= 0x00000020;
        } else {
          ensureProcessorIsMutable();
          processor_.addAll(other.processor_);
        }
        onChanged();
      }
      if (!other.processorpath_.isEmpty()) {
        if (processorpath_.isEmpty()) {
          processorpath_ = other.processorpath_;
          bitField0_ |= 0x00000040;
        } else {
          ensureProcessorpathIsMutable();
          processorpath_.addAll(other.processorpath_);
        }
        onChanged();
      }
      if (!other.bootclasspath_.isEmpty()) {
        if (bootclasspath_.isEmpty()) {
          bootclasspath_ = other.bootclasspath_;
          bitField0_ |= 0x00000080;
        } else {
          ensureBootclasspathIsMutable();
          bootclasspath_.addAll(other.bootclasspath_);
        }
        onChanged();
      }
      if (!other.argument_.isEmpty()) {
        if (argument_.isEmpty()) {
          argument_ = other.argument_;
          bitField0_ |= 0x00000100;
        } else {
          ensureArgumentIsMutable();
          argument_.addAll(other.argument_);
        }
        onChanged();
      }
      if (other.hasSystem()) {
        system_ = other.system_;
        bitField0_ |= 0x00000200;
        onChanged();
      }
      // Unknown fields from other are merged in as well, so merging preserves unrecognized data.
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
      // A null registry is rejected up front, even though this message declares no extensions of
      // its own.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted, which ends a top-level parse normally.
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Each case below follows the same
            // rule: field 2 gives 18, field 9 gives 74, field 10 gives 82.
            case 10: {
              // The raw bytes are stored without UTF-8 checks. Decoding is deferred to
              // getOutputjar, so invalid UTF-8 still parses and round-trips unchanged. A later tag
              // 10 replaces the earlier value, so the last occurrence wins.
              outputjar_ = input.readBytes();
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              // Repeated elements are appended in wire order, including duplicates.
              // ensureClasspathIsMutable also sets the presence bit, so buildPartial0 copies the
              // list.
              ByteString v = input.readBytes();
              ensureClasspathIsMutable();
              classpath_.add(v);
              break;
            } // case 18
            case 26: {
              ByteString v = input.readBytes();
              ensureSourcepathIsMutable();
              sourcepath_.add(v);
              break;
            } // case 26
            case 34: {
              ByteString v = input.readBytes();
              ensureSourceFileIsMutable();
              sourceFile_.add(v);
              break;
            } // case 34
            case 42: {
              ByteString v = input.readBytes();
              ensureJavacOptIsMutable();
              javacOpt_.add(v);
              break;
            } // case 42
            case 50: {
              ByteString v = input.readBytes();
              ensureProcessorIsMutable();
              processor_.add(v);
              break;
            } // case 50
            case 58: {
              ByteString v = input.readBytes();
              ensureProcessorpathIsMutable();
              processorpath_.add(v);
              break;
            } // case 58
            case 66: {
              ByteString v = input.readBytes();
              ensureBootclasspathIsMutable();
              bootclasspath_.add(v);
              break;
            } // case 66
            case 74: {
              ByteString v = input.readBytes();
              ensureArgumentIsMutable();
              argument_.add(v);
              break;
            } // case 74
            case 82: {
              system_ = input.readBytes();
              bitField0_ |= 0x00000200;
              break;
            } // case 82
            default: {
              // Unrecognized tags, including field numbers this class does not know, are kept as
              // unknown fields. That way re-serializing does not drop them.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                // parseUnknownField returns false only for an end-group tag. It ends this message
                // when it is nested inside a group.
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Parse errors surface as the underlying IOException when one caused them, so callers see
        // the I/O failure rather than a wrapped protocol error.
        throw e.unwrapIOException();
      } finally {
        // This runs even after a failure, so fields read before the error stay in the builder and
        // are reported as changed. PARSER relies on this to attach a partial message to the
        // exception.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    /**
     * The builder's copy is not volatile, because builders are not meant to be shared across
     * threads.
     */
    private Object outputjar_ = "";
    /**
     * <code>optional string outputjar = 1;</code>
     * @return Whether the outputjar field is set.
     */
    @Override
    public boolean hasOutputjar() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string outputjar = 1;</code>
     * @return The outputjar.
     */
    @Override
    public String getOutputjar() {
      Object ref = outputjar_;
      // The builder getter decodes and caches the same way as the message getter. It only replaces
      // the stored bytes when they are valid UTF-8.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          outputjar_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string outputjar = 1;</code>
     * @return The bytes for outputjar.
     */
    @Override
    public ByteString
        getOutputjarBytes() {
      Object ref = outputjar_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        outputjar_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string outputjar = 1;</code>
     * @param value The outputjar to set.
     * @return This builder for chaining.
     */
    public Builder setOutputjar(
        String value) {
      // Null is rejected. To unset the field, use clearOutputjar, which also clears the presence
      // bit.
      if (value == null) { throw new NullPointerException(); }
      outputjar_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>optional string outputjar = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearOutputjar() {
      // The value goes back to the default instance's value, and the presence bit is cleared so
      // the field is no longer serialized.
      outputjar_ = getDefaultInstance().getOutputjar();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }
    /**
     * <code>optional string outputjar = 1;</code>
     * @param value The bytes for outputjar to set.
     * @return This builder for chaining.
     */
    public Builder setOutputjarBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes are stored without UTF-8 validation and serialized as given.
      outputjar_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private LazyStringArrayList classpath_ =
        LazyStringArrayList.emptyList();
    /**
     * The builder may hold a frozen list shared with a built message, or the shared empty list.
     * The copy here keeps writes from reaching those. It also sets the presence bit, so callers do
     * not need to.
     */
    private void ensureClasspathIsMutable() {
      if (!classpath_.isModifiable()) {
        classpath_ =
            new LazyStringArrayList(classpath_);
      }
      bitField0_ |= 0x00000002;
     }
    /**
     * <code>repeated string classpath = 2;</code>
     * @return A list containing the classpath.
     */
    @Override
    public ProtocolStringList
        getClasspathList() {
      // The list is frozen before being returned, so callers cannot modify the builder through it.
      // The next builder edit copies it, leaving the returned list unchanged.
      classpath_.makeImmutable();
      return classpath_;
    }
    /**
     * <code>repeated string classpath = 2;</code>
     * @return The count of classpath.
     */
    @Override
    public int getClasspathCount() {
      return classpath_.size();
    }
    /**
     * <code>repeated string classpath = 2;</code>
     * @param index The index of the element to return.
     * @return The classpath at the given index.
     */
    @Override
    public String getClasspath(int index) {
      return classpath_.get(index);
    }
    /**
     * <code>repeated string classpath = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the classpath at the given index.
     */
    @Override
    public ByteString
        getClasspathBytes(int index) {
      return classpath_.getByteString(index);
    }
    /**
     * <code>repeated string classpath = 2;</code>
     * @param index The index to set the value at.
     * @param value The classpath to set.
     * @return This builder for chaining.
     */
    public Builder setClasspath(
        int index, String value) {
      // Null is rejected before the list is touched, so a failed call leaves the builder
      // unchanged.
      if (value == null) { throw new NullPointerException(); }
      ensureClasspathIsMutable();
      // Throws if index is outside 0 to size minus 1. The list is not grown.
      classpath_.set(index, value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string classpath = 2;</code>
     * @param value The classpath to add.
     * @return This builder for chaining.
     */
    public Builder addClasspath(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureClasspathIsMutable();
      classpath_.add(value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string classpath = 2;</code>
     * @param values The classpath to add.
     * @return This builder for chaining.
     */
    public Builder addAllClasspath(
        Iterable<String> values) {
      ensureClasspathIsMutable();
      // Elements are appended in iteration order after any existing ones.
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, classpath_);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string classpath = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearClasspath() {
      // The shared empty list replaces the old one, so lists already handed out or built keep
      // their elements.
      classpath_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string classpath = 2;</code>
     * @param value The bytes of the classpath to add.
     * @return This builder for chaining.
     */
    public Builder addClasspathBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureClasspathIsMutable();
      // The bytes are stored unchecked. They are decoded only when read as a String, and written
      // out as given.
      classpath_.add(value);
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private LazyStringArrayList sourcepath_ =
        LazyStringArrayList.emptyList();
    private void ensureSourcepathIsMutable() {
      if (!sourcepath_.isModifiable()) {
        sourcepath_ =
            new LazyStringArrayList(sourcepath_);
      }
      bitField0_ |= 0x00000004;
     }
    /**
     * <code>repeated string sourcepath = 3;</code>
     * @return A list containing the sourcepath.
     */
    @Override
    public ProtocolStringList
        getSourcepathList() {
      sourcepath_.makeImmutable();
      return sourcepath_;
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     * @return The count of sourcepath.
     */
    @Override
    public int getSourcepathCount() {
      return sourcepath_.size();
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     * @param index The index of the element to return.
     * @return The sourcepath at the given index.
     */
    @Override
    public String getSourcepath(int index) {
      return sourcepath_.get(index);
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the sourcepath at the given index.
     */
    @Override
    public ByteString
        getSourcepathBytes(int index) {
      return sourcepath_.getByteString(index);
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     * @param index The index to set the value at.
     * @param value The sourcepath to set.
     * @return This builder for chaining.
     */
    public Builder setSourcepath(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSourcepathIsMutable();
      sourcepath_.set(index, value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     * @param value The sourcepath to add.
     * @return This builder for chaining.
     */
    public Builder addSourcepath(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSourcepathIsMutable();
      sourcepath_.add(value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     * @param values The sourcepath to add.
     * @return This builder for chaining.
     */
    public Builder addAllSourcepath(
        Iterable<String> values) {
      ensureSourcepathIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, sourcepath_);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSourcepath() {
      sourcepath_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     * @param value The bytes of the sourcepath to add.
     * @return This builder for chaining.
     */
    public Builder addSourcepathBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSourcepathIsMutable();
      sourcepath_.add(value);
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    private LazyStringArrayList sourceFile_ =
        LazyStringArrayList.emptyList();
    private void ensureSourceFileIsMutable() {
      if (!sourceFile_.isModifiable()) {
        sourceFile_ =
            new LazyStringArrayList(sourceFile_);
      }
      bitField0_ |= 0x00000008;
     }
    /**
     * <code>repeated string source_file = 4;</code>
     * @return A list containing the sourceFile.
     */
    @Override
    public ProtocolStringList
        getSourceFileList() {
      sourceFile_.makeImmutable();
      return sourceFile_;
    }
    /**
     * <code>repeated string source_file = 4;</code>
     * @return The count of sourceFile.
     */
    @Override
    public int getSourceFileCount() {
      return sourceFile_.size();
    }
    /**
     * <code>repeated string source_file = 4;</code>
     * @param index The index of the element to return.
     * @return The sourceFile at the given index.
     */
    @Override
    public String getSourceFile(int index) {
      return sourceFile_.get(index);
    }
    /**
     * <code>repeated string source_file = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the sourceFile at the given index.
     */
    @Override
    public ByteString
        getSourceFileBytes(int index) {
      return sourceFile_.getByteString(index);
    }
    /**
     * <code>repeated string source_file = 4;</code>
     * @param index The index to set the value at.
     * @param value The sourceFile to set.
     * @return This builder for chaining.
     */
    public Builder setSourceFile(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSourceFileIsMutable();
      sourceFile_.set(index, value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string source_file = 4;</code>
     * @param value The sourceFile to add.
     * @return This builder for chaining.
     */
    public Builder addSourceFile(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSourceFileIsMutable();
      sourceFile_.add(value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string source_file = 4;</code>
     * @param values The sourceFile to add.
     * @return This builder for chaining.
     */
    public Builder addAllSourceFile(
        Iterable<String> values) {
      ensureSourceFileIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, sourceFile_);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string source_file = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSourceFile() {
      sourceFile_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string source_file = 4;</code>
     * @param value The bytes of the sourceFile to add.
     * @return This builder for chaining.
     */
    public Builder addSourceFileBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureSourceFileIsMutable();
      sourceFile_.add(value);
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    private LazyStringArrayList javacOpt_ =
        LazyStringArrayList.emptyList();
    private void ensureJavacOptIsMutable() {
      if (!javacOpt_.isModifiable()) {
        javacOpt_ =
            new LazyStringArrayList(javacOpt_);
      }
      bitField0_ |= 0x00000010;
     }
    /**
     * <code>repeated string javac_opt = 5;</code>
     * @return A list containing the javacOpt.
     */
    @Override
    public ProtocolStringList
        getJavacOptList() {
      javacOpt_.makeImmutable();
      return javacOpt_;
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     * @return The count of javacOpt.
     */
    @Override
    public int getJavacOptCount() {
      return javacOpt_.size();
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     * @param index The index of the element to return.
     * @return The javacOpt at the given index.
     */
    @Override
    public String getJavacOpt(int index) {
      return javacOpt_.get(index);
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the javacOpt at the given index.
     */
    @Override
    public ByteString
        getJavacOptBytes(int index) {
      return javacOpt_.getByteString(index);
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     * @param index The index to set the value at.
     * @param value The javacOpt to set.
     * @return This builder for chaining.
     */
    public Builder setJavacOpt(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureJavacOptIsMutable();
      javacOpt_.set(index, value);
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     * @param value The javacOpt to add.
     * @return This builder for chaining.
     */
    public Builder addJavacOpt(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureJavacOptIsMutable();
      javacOpt_.add(value);
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     * @param values The javacOpt to add.
     * @return This builder for chaining.
     */
    public Builder addAllJavacOpt(
        Iterable<String> values) {
      ensureJavacOptIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, javacOpt_);
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearJavacOpt() {
      javacOpt_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     * @param value The bytes of the javacOpt to add.
     * @return This builder for chaining.
     */
    public Builder addJavacOptBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureJavacOptIsMutable();
      javacOpt_.add(value);
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    private LazyStringArrayList processor_ =
        LazyStringArrayList.emptyList();
    private void ensureProcessorIsMutable() {
      if (!processor_.isModifiable()) {
        processor_ =
            new LazyStringArrayList(processor_);
      }
      bitField0_ |= 0x00000020;
     }
    /**
     * <code>repeated string processor = 6;</code>
     * @return A list containing the processor.
     */
    @Override
    public ProtocolStringList
        getProcessorList() {
      processor_.makeImmutable();
      return processor_;
    }
    /**
     * <code>repeated string processor = 6;</code>
     * @return The count of processor.
     */
    @Override
    public int getProcessorCount() {
      return processor_.size();
    }
    /**
     * <code>repeated string processor = 6;</code>
     * @param index The index of the element to return.
     * @return The processor at the given index.
     */
    @Override
    public String getProcessor(int index) {
      return processor_.get(index);
    }
    /**
     * <code>repeated string processor = 6;</code>
     * @param index The index of the value to return.
     * @return The bytes of the processor at the given index.
     */
    @Override
    public ByteString
        getProcessorBytes(int index) {
      return processor_.getByteString(index);
    }
    /**
     * <code>repeated string processor = 6;</code>
     * @param index The index to set the value at.
     * @param value The processor to set.
     * @return This builder for chaining.
     */
    public Builder setProcessor(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureProcessorIsMutable();
      processor_.set(index, value);
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processor = 6;</code>
     * @param value The processor to add.
     * @return This builder for chaining.
     */
    public Builder addProcessor(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureProcessorIsMutable();
      processor_.add(value);
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processor = 6;</code>
     * @param values The processor to add.
     * @return This builder for chaining.
     */
    public Builder addAllProcessor(
        Iterable<String> values) {
      ensureProcessorIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, processor_);
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processor = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearProcessor() {
      processor_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processor = 6;</code>
     * @param value The bytes of the processor to add.
     * @return This builder for chaining.
     */
    public Builder addProcessorBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureProcessorIsMutable();
      processor_.add(value);
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

    private LazyStringArrayList processorpath_ =
        LazyStringArrayList.emptyList();
    private void ensureProcessorpathIsMutable() {
      if (!processorpath_.isModifiable()) {
        processorpath_ =
            new LazyStringArrayList(processorpath_);
      }
      bitField0_ |= 0x00000040;
     }
    /**
     * <code>repeated string processorpath = 7;</code>
     * @return A list containing the processorpath.
     */
    @Override
    public ProtocolStringList
        getProcessorpathList() {
      processorpath_.makeImmutable();
      return processorpath_;
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     * @return The count of processorpath.
     */
    @Override
    public int getProcessorpathCount() {
      return processorpath_.size();
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     * @param index The index of the element to return.
     * @return The processorpath at the given index.
     */
    @Override
    public String getProcessorpath(int index) {
      return processorpath_.get(index);
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the processorpath at the given index.
     */
    @Override
    public ByteString
        getProcessorpathBytes(int index) {
      return processorpath_.getByteString(index);
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     * @param index The index to set the value at.
     * @param value The processorpath to set.
     * @return This builder for chaining.
     */
    public Builder setProcessorpath(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureProcessorpathIsMutable();
      processorpath_.set(index, value);
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     * @param value The processorpath to add.
     * @return This builder for chaining.
     */
    public Builder addProcessorpath(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureProcessorpathIsMutable();
      processorpath_.add(value);
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     * @param values The processorpath to add.
     * @return This builder for chaining.
     */
    public Builder addAllProcessorpath(
        Iterable<String> values) {
      ensureProcessorpathIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, processorpath_);
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearProcessorpath() {
      processorpath_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000040);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     * @param value The bytes of the processorpath to add.
     * @return This builder for chaining.
     */
    public Builder addProcessorpathBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureProcessorpathIsMutable();
      processorpath_.add(value);
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }

    private LazyStringArrayList bootclasspath_ =
        LazyStringArrayList.emptyList();
    private void ensureBootclasspathIsMutable() {
      if (!bootclasspath_.isModifiable()) {
        bootclasspath_ =
            new LazyStringArrayList(bootclasspath_);
      }
      bitField0_ |= 0x00000080;
     }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     * @return A list containing the bootclasspath.
     */
    @Override
    public ProtocolStringList
        getBootclasspathList() {
      bootclasspath_.makeImmutable();
      return bootclasspath_;
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     * @return The count of bootclasspath.
     */
    @Override
    public int getBootclasspathCount() {
      return bootclasspath_.size();
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     * @param index The index of the element to return.
     * @return The bootclasspath at the given index.
     */
    @Override
    public String getBootclasspath(int index) {
      return bootclasspath_.get(index);
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     * @param index The index of the value to return.
     * @return The bytes of the bootclasspath at the given index.
     */
    @Override
    public ByteString
        getBootclasspathBytes(int index) {
      return bootclasspath_.getByteString(index);
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     * @param index The index to set the value at.
     * @param value The bootclasspath to set.
     * @return This builder for chaining.
     */
    public Builder setBootclasspath(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureBootclasspathIsMutable();
      bootclasspath_.set(index, value);
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     * @param value The bootclasspath to add.
     * @return This builder for chaining.
     */
    public Builder addBootclasspath(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureBootclasspathIsMutable();
      bootclasspath_.add(value);
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     * @param values The bootclasspath to add.
     * @return This builder for chaining.
     */
    public Builder addAllBootclasspath(
        Iterable<String> values) {
      ensureBootclasspathIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, bootclasspath_);
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearBootclasspath() {
      bootclasspath_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000080);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     * @param value The bytes of the bootclasspath to add.
     * @return This builder for chaining.
     */
    public Builder addBootclasspathBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureBootclasspathIsMutable();
      bootclasspath_.add(value);
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }

    private LazyStringArrayList argument_ =
        LazyStringArrayList.emptyList();
    private void ensureArgumentIsMutable() {
      if (!argument_.isModifiable()) {
        argument_ =
            new LazyStringArrayList(argument_);
      }
      bitField0_ |= 0x00000100;
     }
    /**
     * <code>repeated string argument = 9;</code>
     * @return A list containing the argument.
     */
    @Override
    public ProtocolStringList
        getArgumentList() {
      argument_.makeImmutable();
      return argument_;
    }
    /**
     * <code>repeated string argument = 9;</code>
     * @return The count of argument.
     */
    @Override
    public int getArgumentCount() {
      return argument_.size();
    }
    /**
     * <code>repeated string argument = 9;</code>
     * @param index The index of the element to return.
     * @return The argument at the given index.
     */
    @Override
    public String getArgument(int index) {
      return argument_.get(index);
    }
    /**
     * <code>repeated string argument = 9;</code>
     * @param index The index of the value to return.
     * @return The bytes of the argument at the given index.
     */
    @Override
    public ByteString
        getArgumentBytes(int index) {
      return argument_.getByteString(index);
    }
    /**
     * <code>repeated string argument = 9;</code>
     * @param index The index to set the value at.
     * @param value The argument to set.
     * @return This builder for chaining.
     */
    public Builder setArgument(
        int index, String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureArgumentIsMutable();
      argument_.set(index, value);
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string argument = 9;</code>
     * @param value The argument to add.
     * @return This builder for chaining.
     */
    public Builder addArgument(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureArgumentIsMutable();
      argument_.add(value);
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string argument = 9;</code>
     * @param values The argument to add.
     * @return This builder for chaining.
     */
    public Builder addAllArgument(
        Iterable<String> values) {
      ensureArgumentIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, argument_);
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string argument = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearArgument() {
      argument_ =
        LazyStringArrayList.emptyList();
      bitField0_ = (bitField0_ & ~0x00000100);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string argument = 9;</code>
     * @param value The bytes of the argument to add.
     * @return This builder for chaining.
     */
    public Builder addArgumentBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureArgumentIsMutable();
      argument_.add(value);
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }

    private Object system_ = "";
    /**
     * <code>optional string system = 10;</code>
     * @return Whether the system field is set.
     */
    @Override
    public boolean hasSystem() {
      // In the builder, system uses bit 0x200. buildPartial0 moves it to bit 0x2 in the message.
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional string system = 10;</code>
     * @return The system.
     */
    @Override
    public String getSystem() {
      Object ref = system_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          system_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string system = 10;</code>
     * @return The bytes for system.
     */
    @Override
    public ByteString
        getSystemBytes() {
      Object ref = system_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        system_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string system = 10;</code>
     * @param value The system to set.
     * @return This builder for chaining.
     */
    public Builder setSystem(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      system_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>optional string system = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearSystem() {
      // system is reset to the default value and marked unset.
      system_ = getDefaultInstance().getSystem();
      bitField0_ = (bitField0_ & ~0x00000200);
      onChanged();
      return this;
    }
    /**
     * <code>optional string system = 10;</code>
     * @param value The bytes for system to set.
     * @return This builder for chaining.
     */
    public Builder setSystemBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes are stored without UTF-8 validation.
      system_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
  }

  /**
   * This field must be initialized before the extension declared below, which reads
   * getDefaultInstance while the class initializes.
   */
  private static final JavaCompileInfo DEFAULT_INSTANCE;
  static {
    // The default instance is built with the private constructor: every field empty and no
    // presence bits set.
    DEFAULT_INSTANCE = new JavaCompileInfo();
  }

  public static JavaCompileInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<JavaCompileInfo>
      PARSER = new AbstractParser<JavaCompileInfo>() {
    @Override
    public JavaCompileInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse starts from a fresh, empty builder, so no state leaks between calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partially filled builder is built and attached to the exception, so callers can
        // inspect what was read before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // A plain IOException is wrapped so that this parser only ever throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used, not build. The message has no required fields, so both would give
      // the same result.
      return builder.buildPartial();
    }
  };

  /**
   * <code>extend .blaze.ExtraActionInfo { ... }</code>
   */
  // Declared after DEFAULT_INSTANCE so the extension sees an initialized default instance.
  public static final
    GeneratedMessage.GeneratedExtension<
      ExtraActionInfo,
      JavaCompileInfo> javaCompileInfo = GeneratedMessage
          .newMessageScopedGeneratedExtension(
        JavaCompileInfo.getDefaultInstance(),
        0,
        JavaCompileInfo.class,
        JavaCompileInfo.getDefaultInstance());

  /**
   * The shared parser is stateless between calls and can be reused.
   */
  public static Parser<JavaCompileInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<JavaCompileInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public JavaCompileInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
