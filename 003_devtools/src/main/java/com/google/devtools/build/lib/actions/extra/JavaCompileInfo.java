/*
 * Holds the Java compile details of an extra action as an immutable protocol buffer message: one
 * optional output jar string and seven repeated string lists, plus a nested Builder that assembles
 * it. PARSER runs the private stream constructor, which routes each wire tag to a field and
 * freezes the lists in a finally block. writeTo and getSerializedSize emit the fields again in
 * field-number order. Builder and message share lists copy-on-write, and strings stay as raw bytes
 * until a getter decodes them. The javaCompileInfo extension attaches this message to
 * ExtraActionInfo.
 */
package com.google.devtools.build.lib.actions.extra;

import com.google.protobuf.GeneratedMessageV3;

/**
 * The Java compile info for an extra action.
 */
public final class JavaCompileInfo extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:blaze.JavaCompileInfo)
    JavaCompileInfoOrBuilder {
  // Use JavaCompileInfo.newBuilder() to construct.
  private JavaCompileInfo(GeneratedMessageV3.Builder<?> builder) {
    // Only the Builder calls this constructor, from buildPartial. That method then assigns every
    // field of the new message directly, so nothing is copied here beyond what the library base
    // class keeps from the builder.
    super(builder);
  }
  /**
   * Sets every field to its empty default. This is the state of DEFAULT_INSTANCE, and the starting
   * state of the stream constructor, which calls this() first. The repeated fields all point at
   * the shared LazyStringArrayList.EMPTY, so an absent list allocates nothing. Code that wants to
   * append must first swap in a fresh list rather than write into EMPTY.
   */
  private JavaCompileInfo() {
    outputjar_ = "";
    classpath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    sourcepath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    sourceFile_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    javacOpt_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    processor_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    processorpath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    bootclasspath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
  }

  @Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    // unknownFields keeps any tag this message does not recognise. writeTo appends it after the
    // known fields, and equals and hashCode include it, so unrecognised data survives a parse and
    // reserialize round trip.
    return this.unknownFields;
  }
  /**
   * Decodes one message from the stream. It loops over tags until readTag returns 0 at the end of
   * input, or until parseUnknownField reports an end-group tag. Each recognised tag is stored in
   * its field. Repeated fields append in arrival order, so duplicates and order are both kept. Any
   * failure still leaves a frozen, partly filled message attached to the exception.
   */
  private JavaCompileInfo(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this();
    // mutable_bitField0_ exists only during this parse. A bit set here means the matching list was
    // replaced by a fresh, writable list, so that list must be appended to now and wrapped as
    // unmodifiable in the finally block. It is separate from bitField0_, which records only
    // whether outputjar is present.
    int mutable_bitField0_ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A protobuf tag is (fieldNumber << 3) | wireType. The case labels below are therefore
        // field numbers 1 to 8 combined with wire type 2, the length-delimited type that strings
        // use.
        int tag = input.readTag();
        switch (tag) {
          // readTag gives 0 once the input is exhausted, which ends the loop normally.
          case 0:
            done = true;
            break;
          default: {
            // Tags with any other number are stored in the unknownFields builder rather than
            // dropped. parseUnknownField returns false on an end-group tag, which also stops the
            // loop.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is (1 << 3) | 2, field 1. The raw ByteString is stored without UTF-8
          // validation, and getOutputjar decodes it later. Setting bit 0x1 makes hasOutputjar true
          // even when the string is empty. A repeated occurrence overwrites the earlier one, so
          // the last value wins.
          case 10: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            outputjar_ = bs;
            break;
          }
          // Tag 18 is field 2. On the first classpath element, the shared EMPTY list is replaced
          // by a new list and bit 0x2 is set. Later elements go straight into that same list.
          // Appending into EMPTY itself would corrupt the default shared by every message.
          case 18: {
            com.google.protobuf.ByteString bs = input.readBytes();
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              classpath_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            classpath_.add(bs);
            break;
          }
          // Tag 26 is field 3, sourcepath. It uses the same first-element allocation as classpath,
          // guarded by bit 0x4.
          case 26: {
            com.google.protobuf.ByteString bs = input.readBytes();
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              sourcepath_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000004;
            }
            sourcepath_.add(bs);
            break;
          }
          // Tag 34 is field 4, source_file. It uses the same first-element allocation, guarded by
          // bit 0x8.
          case 34: {
            com.google.protobuf.ByteString bs = input.readBytes();
            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
              sourceFile_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000008;
            }
            sourceFile_.add(bs);
            break;
          }
          // Tag 42 is field 5, javac_opt. It uses the same first-element allocation, guarded by
          // bit 0x10.
          case 42: {
            com.google.protobuf.ByteString bs = input.readBytes();
            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
              javacOpt_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000010;
            }
            javacOpt_.add(bs);
            break;
          }
          // Tag 50 is field 6, processor. It uses the same first-element allocation, guarded by
          // bit 0x20.
          case 50: {
            com.google.protobuf.ByteString bs = input.readBytes();
            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
              processor_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000020;
            }
            processor_.add(bs);
            break;
          }
          // Tag 58 is field 7, processorpath. It uses the same first-element allocation, guarded
          // by bit 0x40.
          case 58: {
            com.google.protobuf.ByteString bs = input.readBytes();
            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
              processorpath_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000040;
            }
            processorpath_.add(bs);
            break;
          }
          // Tag 66 is field 8, bootclasspath. It uses the same first-element allocation, guarded
          // by bit 0x80.
          case 66: {
            com.google.protobuf.ByteString bs = input.readBytes();
            if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
              bootclasspath_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000080;
            }
            bootclasspath_.add(bs);
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // setUnfinishedMessage attaches this partly parsed object to the exception.
      // Builder.mergeFrom(CodedInputStream, ...) reads it back with getUnfinishedMessage and
      // merges whatever fields were decoded before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped, so callers of this constructor only ever see
      // InvalidProtocolBufferException, still carrying the unfinished message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so even a partial message handed out through an
      // exception has read-only lists. Only lists allocated during this parse are wrapped.
      // Untouched fields are still the shared EMPTY list.
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        classpath_ = classpath_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        sourcepath_ = sourcepath_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
        sourceFile_ = sourceFile_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
        javacOpt_ = javacOpt_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
        processor_ = processor_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
        processorpath_ = processorpath_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
        bootclasspath_ = bootclasspath_.getUnmodifiableView();
      }
      // Built last, so bytes skipped as unknown before an error are still attached to the partial
      // message.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor comes from the ExtraActionsBase descriptor file. Reflection-based calls such
    // as setField and the equals fallback go through it.
    return com.google.devtools.build.lib.actions.extra.ExtraActionsBase.internal_static_blaze_JavaCompileInfo_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflection accessors to this class and its
    // Builder, and returns the table. Reflective field access uses it.
    return com.google.devtools.build.lib.actions.extra.ExtraActionsBase.internal_static_blaze_JavaCompileInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.google.devtools.build.lib.actions.extra.JavaCompileInfo.class, com.google.devtools.build.lib.actions.extra.JavaCompileInfo.Builder.class);
  }

  /**
   * Only bit 0x1 is ever set on a message, and it marks outputjar as present. Repeated fields
   * carry no presence bit: an empty list counts as absent.
   */
  private int bitField0_;
  public static final int OUTPUTJAR_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString, and the getters below convert between them and cache
   * the result. Because the field is volatile, a cached conversion written by one thread is seen
   * whole by other threads reading the same message.
   */
  private volatile java.lang.Object outputjar_;
  /**
   * <code>optional string outputjar = 1;</code>
   *
   * <pre>
   * The java output jar file
   * </pre>
   */
  @Override
  public boolean hasOutputjar() {
    // Presence is separate from the value. Setting outputjar to "" gives hasOutputjar true and
    // getOutputjar "". Never setting it gives false and the same "". equals and hashCode both
    // respect that difference.
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional string outputjar = 1;</code>
   *
   * <pre>
   * The java output jar file
   * </pre>
   */
  @Override
  public java.lang.String getOutputjar() {
    // If the field holds bytes, they are decoded as UTF-8. The decoded String replaces the bytes
    // only when they are valid UTF-8. Invalid bytes are decoded with replacement characters on
    // every call, and the raw bytes stay in place so that writeTo still emits exactly what was
    // parsed.
    java.lang.Object ref = outputjar_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        outputjar_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string outputjar = 1;</code>
   *
   * <pre>
   * The java output jar file
   * </pre>
   */
  @Override
  public com.google.protobuf.ByteString
      getOutputjarBytes() {
    // The reverse conversion. A cached String is encoded to UTF-8 and the bytes replace it in the
    // field. A later getOutputjar then decodes again, so alternating calls keep swapping the
    // cached form.
    java.lang.Object ref = outputjar_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      outputjar_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * The list field holds either the shared EMPTY list or an unmodifiable view set by the stream
   * constructor or by buildPartial. The accessors below therefore never let a caller change a
   * message.
   */
  public static final int CLASSPATH_FIELD_NUMBER = 2;
  private com.google.protobuf.LazyStringList classpath_;
  /**
   * <code>repeated string classpath = 2;</code>
   *
   * <pre>
   * The associated classpath.
   * </pre>
   */
  public com.google.protobuf.ProtocolStringList
      getClasspathList() {
    // Returns the field itself, not a copy. Its type is already read-only, so the whole list can
    // be passed on without risk of a caller mutating the message.
    return classpath_;
  }
  /**
   * <code>repeated string classpath = 2;</code>
   *
   * <pre>
   * The associated classpath.
   * </pre>
   */
  public int getClasspathCount() {
    return classpath_.size();
  }
  /**
   * <code>repeated string classpath = 2;</code>
   *
   * <pre>
   * The associated classpath.
   * </pre>
   */
  public java.lang.String getClasspath(int index) {
    // Elements may still be stored as bytes. get decodes on demand, and an index outside 0 to
    // count minus 1 throws IndexOutOfBoundsException, as any List does.
    return classpath_.get(index);
  }
  /**
   * <code>repeated string classpath = 2;</code>
   *
   * <pre>
   * The associated classpath.
   * </pre>
   */
  public com.google.protobuf.ByteString
      getClasspathBytes(int index) {
    // Returns the element as UTF-8 bytes, encoding it if it was held as a String.
    return classpath_.getByteString(index);
  }

  public static final int SOURCEPATH_FIELD_NUMBER = 3;
  private com.google.protobuf.LazyStringList sourcepath_;
  /**
   * <code>repeated string sourcepath = 3;</code>
   *
   * <pre>
   * The associated sourcepath.
   * </pre>
   */
  public com.google.protobuf.ProtocolStringList
      getSourcepathList() {
    return sourcepath_;
  }
  /**
   * <code>repeated string sourcepath = 3;</code>
   *
   * <pre>
   * The associated sourcepath.
   * </pre>
   */
  public int getSourcepathCount() {
    return sourcepath_.size();
  }
  /**
   * <code>repeated string sourcepath = 3;</code>
   *
   * <pre>
   * The associated sourcepath.
   * </pre>
   */
  public java.lang.String getSourcepath(int index) {
    // Same lazy decoding and index rules as getClasspath.
    return sourcepath_.get(index);
  }
  /**
   * <code>repeated string sourcepath = 3;</code>
   *
   * <pre>
   * The associated sourcepath.
   * </pre>
   */
  public com.google.protobuf.ByteString
      getSourcepathBytes(int index) {
    return sourcepath_.getByteString(index);
  }

  public static final int SOURCE_FILE_FIELD_NUMBER = 4;
  private com.google.protobuf.LazyStringList sourceFile_;
  /**
   * <code>repeated string source_file = 4;</code>
   *
   * <pre>
   * The source files to compile.
   * </pre>
   */
  public com.google.protobuf.ProtocolStringList
      getSourceFileList() {
    return sourceFile_;
  }
  /**
   * <code>repeated string source_file = 4;</code>
   *
   * <pre>
   * The source files to compile.
   * </pre>
   */
  public int getSourceFileCount() {
    return sourceFile_.size();
  }
  /**
   * <code>repeated string source_file = 4;</code>
   *
   * <pre>
   * The source files to compile.
   * </pre>
   */
  public java.lang.String getSourceFile(int index) {
    // Same lazy decoding and index rules as getClasspath.
    return sourceFile_.get(index);
  }
  /**
   * <code>repeated string source_file = 4;</code>
   *
   * <pre>
   * The source files to compile.
   * </pre>
   */
  public com.google.protobuf.ByteString
      getSourceFileBytes(int index) {
    return sourceFile_.getByteString(index);
  }

  public static final int JAVAC_OPT_FIELD_NUMBER = 5;
  private com.google.protobuf.LazyStringList javacOpt_;
  /**
   * <code>repeated string javac_opt = 5;</code>
   *
   * <pre>
   * The javac options
   * </pre>
   */
  public com.google.protobuf.ProtocolStringList
      getJavacOptList() {
    return javacOpt_;
  }
  /**
   * <code>repeated string javac_opt = 5;</code>
   *
   * <pre>
   * The javac options
   * </pre>
   */
  public int getJavacOptCount() {
    return javacOpt_.size();
  }
  /**
   * <code>repeated string javac_opt = 5;</code>
   *
   * <pre>
   * The javac options
   * </pre>
   */
  public java.lang.String getJavacOpt(int index) {
    // Same lazy decoding and index rules as getClasspath.
    return javacOpt_.get(index);
  }
  /**
   * <code>repeated string javac_opt = 5;</code>
   *
   * <pre>
   * The javac options
   * </pre>
   */
  public com.google.protobuf.ByteString
      getJavacOptBytes(int index) {
    return javacOpt_.getByteString(index);
  }

  public static final int PROCESSOR_FIELD_NUMBER = 6;
  private com.google.protobuf.LazyStringList processor_;
  /**
   * <code>repeated string processor = 6;</code>
   *
   * <pre>
   * The processor flag values.
   * </pre>
   */
  public com.google.protobuf.ProtocolStringList
      getProcessorList() {
    return processor_;
  }
  /**
   * <code>repeated string processor = 6;</code>
   *
   * <pre>
   * The processor flag values.
   * </pre>
   */
  public int getProcessorCount() {
    return processor_.size();
  }
  /**
   * <code>repeated string processor = 6;</code>
   *
   * <pre>
   * The processor flag values.
   * </pre>
   */
  public java.lang.String getProcessor(int index) {
    // Same lazy decoding and index rules as getClasspath.
    return processor_.get(index);
  }
  /**
   * <code>repeated string processor = 6;</code>
   *
   * <pre>
   * The processor flag values.
   * </pre>
   */
  public com.google.protobuf.ByteString
      getProcessorBytes(int index) {
    return processor_.getByteString(index);
  }

  public static final int PROCESSORPATH_FIELD_NUMBER = 7;
  private com.google.protobuf.LazyStringList processorpath_;
  /**
   * <code>repeated string processorpath = 7;</code>
   *
   * <pre>
   * The processor path
   * </pre>
   */
  public com.google.protobuf.ProtocolStringList
      getProcessorpathList() {
    return processorpath_;
  }
  /**
   * <code>repeated string processorpath = 7;</code>
   *
   * <pre>
   * The processor path
   * </pre>
   */
  public int getProcessorpathCount() {
    return processorpath_.size();
  }
  /**
   * <code>repeated string processorpath = 7;</code>
   *
   * <pre>
   * The processor path
   * </pre>
   */
  public java.lang.String getProcessorpath(int index) {
    // Same lazy decoding and index rules as getClasspath.
    return processorpath_.get(index);
  }
  /**
   * <code>repeated string processorpath = 7;</code>
   *
   * <pre>
   * The processor path
   * </pre>
   */
  public com.google.protobuf.ByteString
      getProcessorpathBytes(int index) {
    return processorpath_.getByteString(index);
  }

  public static final int BOOTCLASSPATH_FIELD_NUMBER = 8;
  private com.google.protobuf.LazyStringList bootclasspath_;
  /**
   * <code>repeated string bootclasspath = 8;</code>
   *
   * <pre>
   * The bootclasspath
   * </pre>
   */
  public com.google.protobuf.ProtocolStringList
      getBootclasspathList() {
    return bootclasspath_;
  }
  /**
   * <code>repeated string bootclasspath = 8;</code>
   *
   * <pre>
   * The bootclasspath
   * </pre>
   */
  public int getBootclasspathCount() {
    return bootclasspath_.size();
  }
  /**
   * <code>repeated string bootclasspath = 8;</code>
   *
   * <pre>
   * The bootclasspath
   * </pre>
   */
  public java.lang.String getBootclasspath(int index) {
    // Same lazy decoding and index rules as getClasspath.
    return bootclasspath_.get(index);
  }
  /**
   * <code>repeated string bootclasspath = 8;</code>
   *
   * <pre>
   * The bootclasspath
   * </pre>
   */
  public com.google.protobuf.ByteString
      getBootclasspathBytes(int index) {
    return bootclasspath_.getByteString(index);
  }

  /**
   * memoizedIsInitialized is a cached tri-state: -1 not yet checked, 0 false, 1 true. The message
   * declares no required fields, so the first call sets it to 1 and every later call returns true
   * from the cache.
   */
  private byte memoizedIsInitialized = -1;
  private static final long serialVersionUID = 0L;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No required field or nested message exists to check, so the answer is true and is cached for
    // later calls.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // outputjar is written only when its presence bit is set. A message with an explicitly empty
    // outputjar therefore still emits tag 10 with a zero length.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 1, outputjar_);
    }
    // Each repeated element is written with its own tag, one per element and in list order. getRaw
    // hands over the stored String or ByteString as is, so serializing does not force decoding or
    // change the cached form.
    for (int i = 0; i < classpath_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 2, classpath_.getRaw(i));
    }
    for (int i = 0; i < sourcepath_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 3, sourcepath_.getRaw(i));
    }
    for (int i = 0; i < sourceFile_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 4, sourceFile_.getRaw(i));
    }
    for (int i = 0; i < javacOpt_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 5, javacOpt_.getRaw(i));
    }
    for (int i = 0; i < processor_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 6, processor_.getRaw(i));
    }
    for (int i = 0; i < processorpath_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 7, processorpath_.getRaw(i));
    }
    for (int i = 0; i < bootclasspath_.size(); i++) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 8, bootclasspath_.getRaw(i));
    }
    // Unknown fields go last, after field 8. Writing them keeps data from a parse round trip
    // intact.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until computed. A message's fields never change after construction, so
    // the cached size stays correct for its lifetime.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // computeStringSize counts the tag byte, the varint length and the UTF-8 bytes. For
      // outputjar "a.jar" that is 1 + 1 + 5 = 7.
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, outputjar_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < classpath_.size(); i++) {
        // computeStringSizeNoTag counts only the length prefix and the bytes. The tags are added
        // in one step below.
        dataSize += computeStringSizeNoTag(classpath_.getRaw(i));
      }
      size += dataSize;
      // Every tag here, from (1 << 3) | 2 = 10 up to (8 << 3) | 2 = 66, is below 128, so each
      // encodes in one varint byte. That is why the element count is multiplied by 1. For
      // classpath ["a", "bc"], dataSize is (1 + 1) + (1 + 2) = 5, plus 2 tag bytes, giving 7.
      size += 1 * getClasspathList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < sourcepath_.size(); i++) {
        dataSize += computeStringSizeNoTag(sourcepath_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getSourcepathList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < sourceFile_.size(); i++) {
        dataSize += computeStringSizeNoTag(sourceFile_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getSourceFileList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < javacOpt_.size(); i++) {
        dataSize += computeStringSizeNoTag(javacOpt_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getJavacOptList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < processor_.size(); i++) {
        dataSize += computeStringSizeNoTag(processor_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getProcessorList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < processorpath_.size(); i++) {
        dataSize += computeStringSizeNoTag(processorpath_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getProcessorpathList().size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < bootclasspath_.size(); i++) {
        dataSize += computeStringSizeNoTag(bootclasspath_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getBootclasspathList().size();
    }
    // Unknown fields add their own serialized size, matching what writeTo appends.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final java.lang.Object obj) {
    // The same object is always equal to itself, which skips all field comparisons.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.google.devtools.build.lib.actions.extra.JavaCompileInfo)) {
      // Any other object falls back to the library's generic comparison rather than returning
      // false directly.
      return super.equals(obj);
    }
    com.google.devtools.build.lib.actions.extra.JavaCompileInfo other = (com.google.devtools.build.lib.actions.extra.JavaCompileInfo) obj;

    boolean result = true;
    // Presence is compared before the value, so an unset outputjar never equals one set to "",
    // even though both read as "".
    result = result && (hasOutputjar() == other.hasOutputjar());
    if (hasOutputjar()) {
      result = result && getOutputjar()
          .equals(other.getOutputjar());
    }
    // List equality is element by element and in order, so the same classpath entries in a
    // different order make the messages unequal.
    result = result && getClasspathList()
        .equals(other.getClasspathList());
    result = result && getSourcepathList()
        .equals(other.getSourcepathList());
    result = result && getSourceFileList()
        .equals(other.getSourceFileList());
    result = result && getJavacOptList()
        .equals(other.getJavacOptList());
    result = result && getProcessorList()
        .equals(other.getProcessorList());
    result = result && getProcessorpathList()
        .equals(other.getProcessorpathList());
    result = result && getBootclasspathList()
        .equals(other.getBootclasspathList());
    // Unknown fields take part too, so two messages with the same known fields but different
    // unrecognised data are not equal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // memoizedHashCode is 0 until computed. A hash that happens to come out as 0 is simply
    // recomputed on each call, which is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The hash starts from the descriptor. For each present field it mixes in the field number
    // with multiplier 37, then the value with multiplier 53. Empty lists are skipped. This matches
    // equals, under which two empty lists are equal and an unset outputjar differs from a set one.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasOutputjar()) {
      hash = (37 * hash) + OUTPUTJAR_FIELD_NUMBER;
      hash = (53 * hash) + getOutputjar().hashCode();
    }
    // An empty list adds nothing to the hash, so a message with no classpath hashes the same
    // whichever empty list object it holds.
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
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom and parseDelimitedFrom overload ends in PARSER, which builds a new message
    // through the stream constructor. The ByteBuffer, ByteString and byte[] forms report bad input
    // as InvalidProtocolBufferException. The overloads taking an ExtensionRegistryLite pass it
    // down to parseUnknownField.
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // parseWithIOException lets an IOException from the InputStream surface as itself, rather than
    // wrapped inside InvalidProtocolBufferException.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The delimited form first reads a varint length, then parses exactly that many bytes. Several
    // messages can then be read one after another from the same stream.
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    // For a caller that already holds a CodedInputStream, so its position and limits carry over
    // into the parse.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes the this == DEFAULT_INSTANCE branch, so a new builder
    // starts empty without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.google.devtools.build.lib.actions.extra.JavaCompileInfo prototype) {
    // Starts from an empty builder and merges in the prototype. The prototype's lists are shared
    // until the first edit copies them.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // A builder for the default instance starts empty. Any other message is merged into a new
    // builder, which adopts the message's read-only lists instead of copying them.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent receives change notifications through onChanged when this builder sits inside
    // another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code blaze.JavaCompileInfo}
   *
   * <pre>
   * The Java compile info for an extra action.
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:blaze.JavaCompileInfo)
      com.google.devtools.build.lib.actions.extra.JavaCompileInfoOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.google.devtools.build.lib.actions.extra.ExtraActionsBase.internal_static_blaze_JavaCompileInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Same accessor table as the message's, bound to both classes, so reflective set and get
      // calls on the builder reach these fields.
      return com.google.devtools.build.lib.actions.extra.ExtraActionsBase.internal_static_blaze_JavaCompileInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.google.devtools.build.lib.actions.extra.JavaCompileInfo.class, com.google.devtools.build.lib.actions.extra.JavaCompileInfo.Builder.class);
    }

    // Construct using com.google.devtools.build.lib.actions.extra.JavaCompileInfo.newBuilder()
    private Builder() {
      // A builder created here has no parent, so onChanged has nobody to notify.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resets every field to its default and clears its bit. With the list bits cleared, the next
      // add copies the EMPTY list instead of writing into it, and outputjar reads as unset again.
      super.clear();
      outputjar_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      classpath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);
      sourcepath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);
      sourceFile_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000008);
      javacOpt_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000010);
      processor_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000020);
      processorpath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000040);
      bootclasspath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.google.devtools.build.lib.actions.extra.ExtraActionsBase.internal_static_blaze_JavaCompileInfo_descriptor;
    }

    @Override
    public com.google.devtools.build.lib.actions.extra.JavaCompileInfo getDefaultInstanceForType() {
      return com.google.devtools.build.lib.actions.extra.JavaCompileInfo.getDefaultInstance();
    }

    @Override
    public com.google.devtools.build.lib.actions.extra.JavaCompileInfo build() {
      // buildPartial does the work. isInitialized always returns true for this message, so
      // newUninitializedMessageException is never reached here.
      com.google.devtools.build.lib.actions.extra.JavaCompileInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.google.devtools.build.lib.actions.extra.JavaCompileInfo buildPartial() {
      // Hands the builder's state to a new message. Each list the builder owns (its bit set) is
      // frozen as an unmodifiable view and its bit is cleared, then the same list object is given
      // to the message. Example: after addClasspath("a") and buildPartial, a later
      // addClasspath("b") copies ["a"] first, so the built message keeps ["a"].
      com.google.devtools.build.lib.actions.extra.JavaCompileInfo result = new com.google.devtools.build.lib.actions.extra.JavaCompileInfo(this);
      // Only bit 0x1 carries over. In the builder, bits 0x2 to 0x80 mean "this list is a private
      // writable copy", which has no meaning in a message.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      // Assigned even when unset, in which case it holds "" or the cleared default, which is what
      // the message's getter must return.
      result.outputjar_ = outputjar_;
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        classpath_ = classpath_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.classpath_ = classpath_;
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        sourcepath_ = sourcepath_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      result.sourcepath_ = sourcepath_;
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        sourceFile_ = sourceFile_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000008);
      }
      result.sourceFile_ = sourceFile_;
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        javacOpt_ = javacOpt_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000010);
      }
      result.javacOpt_ = javacOpt_;
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        processor_ = processor_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000020);
      }
      result.processor_ = processor_;
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        processorpath_ = processorpath_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000040);
      }
      result.processorpath_ = processorpath_;
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        bootclasspath_ = bootclasspath_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000080);
      }
      result.bootclasspath_ = bootclasspath_;
      // The result's presence bits are set last, once all fields are in place.
      result.bitField0_ = to_bitField0_;
      // onBuilt lets the library note that a message was produced from this builder, so that later
      // edits can report changes to a parent again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // These overrides only call the library versions, narrowing the return type to Builder so
      // that calls can be chained.
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A JavaCompileInfo takes the typed merge below. Any other Message goes through the
      // library's reflective merge, matched by field descriptor.
      if (other instanceof com.google.devtools.build.lib.actions.extra.JavaCompileInfo) {
        return mergeFrom((com.google.devtools.build.lib.actions.extra.JavaCompileInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.google.devtools.build.lib.actions.extra.JavaCompileInfo other) {
      // Merging the default instance would change nothing, so it returns at once without calling
      // onChanged.
      if (other == com.google.devtools.build.lib.actions.extra.JavaCompileInfo.getDefaultInstance()) return this;
      // outputjar is singular, so a present value in other overwrites ours and the last merge
      // wins. The raw String or ByteString object is shared as is.
      if (other.hasOutputjar()) {
        bitField0_ |= 0x00000001;
        outputjar_ = other.outputjar_;
        onChanged();
      }
      // Repeated fields concatenate. If ours is empty, other's read-only list is adopted directly
      // and the ownership bit is cleared, so a later add copies it first. Otherwise our list is
      // made writable and other's elements are appended. Example: ours ["a"] and other ["b", "c"]
      // give ["a", "b", "c"].
      if (!other.classpath_.isEmpty()) {
        if (classpath_.isEmpty()) {
          classpath_ = other.classpath_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureClasspathIsMutable();
          classpath_.addAll(other.classpath_);
        }
        onChanged();
      }
      if (!other.sourcepath_.isEmpty()) {
        if (sourcepath_.isEmpty()) {
          sourcepath_ = other.sourcepath_;
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          ensureSourcepathIsMutable();
          sourcepath_.addAll(other.sourcepath_);
        }
        onChanged();
      }
      if (!other.sourceFile_.isEmpty()) {
        if (sourceFile_.isEmpty()) {
          sourceFile_ = other.sourceFile_;
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          ensureSourceFileIsMutable();
          sourceFile_.addAll(other.sourceFile_);
        }
        onChanged();
      }
      if (!other.javacOpt_.isEmpty()) {
        if (javacOpt_.isEmpty()) {
          javacOpt_ = other.javacOpt_;
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          ensureJavacOptIsMutable();
          javacOpt_.addAll(other.javacOpt_);
        }
        onChanged();
      }
      if (!other.processor_.isEmpty()) {
        if (processor_.isEmpty()) {
          processor_ = other.processor_;
          bitField0_ = (bitField0_ & ~0x00000020);
        } else {
          ensureProcessorIsMutable();
          processor_.addAll(other.processor_);
        }
        onChanged();
      }
      if (!other.processorpath_.isEmpty()) {
        if (processorpath_.isEmpty()) {
          processorpath_ = other.processorpath_;
          bitField0_ = (bitField0_ & ~0x00000040);
        } else {
          ensureProcessorpathIsMutable();
          processorpath_.addAll(other.processorpath_);
        }
        onChanged();
      }
      if (!other.bootclasspath_.isEmpty()) {
        if (bootclasspath_.isEmpty()) {
          bootclasspath_ = other.bootclasspath_;
          bitField0_ = (bitField0_ & ~0x00000080);
        } else {
          ensureBootclasspathIsMutable();
          bootclasspath_.addAll(other.bootclasspath_);
        }
        onChanged();
      }
      // Unknown fields from other are merged as well, so data this message cannot decode is not
      // lost by merging.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so any builder state can be built. build therefore never throws for
      // a missing field.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.google.devtools.build.lib.actions.extra.JavaCompileInfo parsedMessage = null;
      try {
        // parsePartialFrom goes through the stream constructor, whose failure paths attach the
        // unfinished message to the exception.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On failure, the partly parsed message is taken from the exception so that the finally
        // block can merge it. The builder thus keeps every field decoded before the error, and
        // unwrapIOException rethrows the underlying IOException when there is one.
        parsedMessage = (com.google.devtools.build.lib.actions.extra.JavaCompileInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 marks outputjar as present. Bits 0x2 to 0x80, one per list from classpath to
     * bootclasspath, mark that the list is a writable copy owned by this builder and not shared
     * with any message.
     */
    private int bitField0_;

    private java.lang.Object outputjar_ = "";
    /**
     * <code>optional string outputjar = 1;</code>
     *
     * <pre>
     * The java output jar file
     * </pre>
     */
    public boolean hasOutputjar() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string outputjar = 1;</code>
     *
     * <pre>
     * The java output jar file
     * </pre>
     */
    public java.lang.String getOutputjar() {
      java.lang.Object ref = outputjar_;
      // Same caching rule as the message getter: decoded bytes are cached only when they are valid
      // UTF-8.
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          outputjar_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>optional string outputjar = 1;</code>
     *
     * <pre>
     * The java output jar file
     * </pre>
     */
    public com.google.protobuf.ByteString
        getOutputjarBytes() {
      // Encodes a String to UTF-8 once and keeps the bytes in the field for later byte reads.
      java.lang.Object ref = outputjar_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        outputjar_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>optional string outputjar = 1;</code>
     *
     * <pre>
     * The java output jar file
     * </pre>
     */
    public Builder setOutputjar(
        java.lang.String value) {
      // Null is rejected before any state changes. An empty string is accepted and still sets the
      // presence bit.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      outputjar_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string outputjar = 1;</code>
     *
     * <pre>
     * The java output jar file
     * </pre>
     */
    public Builder clearOutputjar() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Falls back to the default instance's value, so getOutputjar returns "" and hasOutputjar
      // returns false afterwards.
      outputjar_ = getDefaultInstance().getOutputjar();
      onChanged();
      return this;
    }
    /**
     * <code>optional string outputjar = 1;</code>
     *
     * <pre>
     * The java output jar file
     * </pre>
     */
    public Builder setOutputjarBytes(
        com.google.protobuf.ByteString value) {
      // Stores the bytes without checking UTF-8. getOutputjar decodes them later, with replacement
      // characters if they are invalid.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      outputjar_ = value;
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList classpath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    /**
     * Copy-on-write guard that every mutator of this list calls first. Without bit 0x2, the list
     * is either EMPTY or shared with a built message, so it is copied into a new
     * LazyStringArrayList before any write. After that, writes go straight to the owned copy.
     */
    private void ensureClasspathIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        classpath_ = new com.google.protobuf.LazyStringArrayList(classpath_);
        bitField0_ |= 0x00000002;
      }
    }
    /**
     * <code>repeated string classpath = 2;</code>
     *
     * <pre>
     * The associated classpath.
     * </pre>
     */
    public com.google.protobuf.ProtocolStringList
        getClasspathList() {
      // Returned read-only, so callers must use the set, add and clear methods, which keep the
      // ownership bit consistent.
      return classpath_.getUnmodifiableView();
    }
    /**
     * <code>repeated string classpath = 2;</code>
     *
     * <pre>
     * The associated classpath.
     * </pre>
     */
    public int getClasspathCount() {
      return classpath_.size();
    }
    /**
     * <code>repeated string classpath = 2;</code>
     *
     * <pre>
     * The associated classpath.
     * </pre>
     */
    public java.lang.String getClasspath(int index) {
      // Index rules as for any List: outside 0 to count minus 1 throws IndexOutOfBoundsException.
      return classpath_.get(index);
    }
    /**
     * <code>repeated string classpath = 2;</code>
     *
     * <pre>
     * The associated classpath.
     * </pre>
     */
    public com.google.protobuf.ByteString
        getClasspathBytes(int index) {
      return classpath_.getByteString(index);
    }
    /**
     * <code>repeated string classpath = 2;</code>
     *
     * <pre>
     * The associated classpath.
     * </pre>
     */
    public Builder setClasspath(
        int index, java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The copy is made before the write, so a list shared with an earlier build is never changed.
  // set then throws on an index out of range.
  ensureClasspathIsMutable();
      classpath_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string classpath = 2;</code>
     *
     * <pre>
     * The associated classpath.
     * </pre>
     */
    public Builder addClasspath(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Appends one element after the copy-on-write check, so order follows the call order and
  // duplicates are kept.
  ensureClasspathIsMutable();
      classpath_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string classpath = 2;</code>
     *
     * <pre>
     * The associated classpath.
     * </pre>
     */
    public Builder addAllClasspath(
        java.lang.Iterable<java.lang.String> values) {
      // Appends every element of values in iteration order, through the library's addAll, after
      // making the list writable.
      ensureClasspathIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, classpath_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string classpath = 2;</code>
     *
     * <pre>
     * The associated classpath.
     * </pre>
     */
    public Builder clearClasspath() {
      // Swaps back to the shared EMPTY list and clears ownership. Clearing never writes into a
      // list, so lists held by built messages are unaffected.
      classpath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000002);;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string classpath = 2;</code>
     *
     * <pre>
     * The associated classpath.
     * </pre>
     */
    public Builder addClasspathBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureClasspathIsMutable();
      // Stores the raw bytes. They are decoded only when read back as a String.
      classpath_.add(value);
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList sourcepath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureSourcepathIsMutable() {
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        // Same copy-on-write guard as ensureClasspathIsMutable, using bit 0x4.
        sourcepath_ = new com.google.protobuf.LazyStringArrayList(sourcepath_);
        bitField0_ |= 0x00000004;
      }
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     *
     * <pre>
     * The associated sourcepath.
     * </pre>
     */
    public com.google.protobuf.ProtocolStringList
        getSourcepathList() {
      return sourcepath_.getUnmodifiableView();
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     *
     * <pre>
     * The associated sourcepath.
     * </pre>
     */
    public int getSourcepathCount() {
      return sourcepath_.size();
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     *
     * <pre>
     * The associated sourcepath.
     * </pre>
     */
    public java.lang.String getSourcepath(int index) {
      return sourcepath_.get(index);
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     *
     * <pre>
     * The associated sourcepath.
     * </pre>
     */
    public com.google.protobuf.ByteString
        getSourcepathBytes(int index) {
      return sourcepath_.getByteString(index);
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     *
     * <pre>
     * The associated sourcepath.
     * </pre>
     */
    public Builder setSourcepath(
        int index, java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Copies first, so earlier built messages keep their sourcepath. An index out of range then
  // throws.
  ensureSourcepathIsMutable();
      sourcepath_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     *
     * <pre>
     * The associated sourcepath.
     * </pre>
     */
    public Builder addSourcepath(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSourcepathIsMutable();
      sourcepath_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     *
     * <pre>
     * The associated sourcepath.
     * </pre>
     */
    public Builder addAllSourcepath(
        java.lang.Iterable<java.lang.String> values) {
      ensureSourcepathIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, sourcepath_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     *
     * <pre>
     * The associated sourcepath.
     * </pre>
     */
    public Builder clearSourcepath() {
      // Resets to EMPTY and clears bit 0x4, so the next add allocates a fresh list.
      sourcepath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000004);;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string sourcepath = 3;</code>
     *
     * <pre>
     * The associated sourcepath.
     * </pre>
     */
    public Builder addSourcepathBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSourcepathIsMutable();
      sourcepath_.add(value);
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList sourceFile_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureSourceFileIsMutable() {
      if (!((bitField0_ & 0x00000008) == 0x00000008)) {
        // Same copy-on-write guard, using bit 0x8.
        sourceFile_ = new com.google.protobuf.LazyStringArrayList(sourceFile_);
        bitField0_ |= 0x00000008;
      }
    }
    /**
     * <code>repeated string source_file = 4;</code>
     *
     * <pre>
     * The source files to compile.
     * </pre>
     */
    public com.google.protobuf.ProtocolStringList
        getSourceFileList() {
      return sourceFile_.getUnmodifiableView();
    }
    /**
     * <code>repeated string source_file = 4;</code>
     *
     * <pre>
     * The source files to compile.
     * </pre>
     */
    public int getSourceFileCount() {
      return sourceFile_.size();
    }
    /**
     * <code>repeated string source_file = 4;</code>
     *
     * <pre>
     * The source files to compile.
     * </pre>
     */
    public java.lang.String getSourceFile(int index) {
      return sourceFile_.get(index);
    }
    /**
     * <code>repeated string source_file = 4;</code>
     *
     * <pre>
     * The source files to compile.
     * </pre>
     */
    public com.google.protobuf.ByteString
        getSourceFileBytes(int index) {
      return sourceFile_.getByteString(index);
    }
    /**
     * <code>repeated string source_file = 4;</code>
     *
     * <pre>
     * The source files to compile.
     * </pre>
     */
    public Builder setSourceFile(
        int index, java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Copies first, so earlier built messages keep their source files. An index out of range then
  // throws.
  ensureSourceFileIsMutable();
      sourceFile_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string source_file = 4;</code>
     *
     * <pre>
     * The source files to compile.
     * </pre>
     */
    public Builder addSourceFile(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSourceFileIsMutable();
      sourceFile_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string source_file = 4;</code>
     *
     * <pre>
     * The source files to compile.
     * </pre>
     */
    public Builder addAllSourceFile(
        java.lang.Iterable<java.lang.String> values) {
      ensureSourceFileIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, sourceFile_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string source_file = 4;</code>
     *
     * <pre>
     * The source files to compile.
     * </pre>
     */
    public Builder clearSourceFile() {
      // Resets to EMPTY and clears bit 0x8.
      sourceFile_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000008);;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string source_file = 4;</code>
     *
     * <pre>
     * The source files to compile.
     * </pre>
     */
    public Builder addSourceFileBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureSourceFileIsMutable();
      sourceFile_.add(value);
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList javacOpt_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureJavacOptIsMutable() {
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        // Same copy-on-write guard, using bit 0x10.
        javacOpt_ = new com.google.protobuf.LazyStringArrayList(javacOpt_);
        bitField0_ |= 0x00000010;
      }
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     *
     * <pre>
     * The javac options
     * </pre>
     */
    public com.google.protobuf.ProtocolStringList
        getJavacOptList() {
      return javacOpt_.getUnmodifiableView();
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     *
     * <pre>
     * The javac options
     * </pre>
     */
    public int getJavacOptCount() {
      return javacOpt_.size();
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     *
     * <pre>
     * The javac options
     * </pre>
     */
    public java.lang.String getJavacOpt(int index) {
      return javacOpt_.get(index);
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     *
     * <pre>
     * The javac options
     * </pre>
     */
    public com.google.protobuf.ByteString
        getJavacOptBytes(int index) {
      return javacOpt_.getByteString(index);
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     *
     * <pre>
     * The javac options
     * </pre>
     */
    public Builder setJavacOpt(
        int index, java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureJavacOptIsMutable();
      javacOpt_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     *
     * <pre>
     * The javac options
     * </pre>
     */
    public Builder addJavacOpt(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureJavacOptIsMutable();
      // Options are kept in call order, duplicates included, matching the order writeTo later
      // emits.
      javacOpt_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     *
     * <pre>
     * The javac options
     * </pre>
     */
    public Builder addAllJavacOpt(
        java.lang.Iterable<java.lang.String> values) {
      ensureJavacOptIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, javacOpt_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     *
     * <pre>
     * The javac options
     * </pre>
     */
    public Builder clearJavacOpt() {
      // Resets to EMPTY and clears bit 0x10.
      javacOpt_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000010);;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string javac_opt = 5;</code>
     *
     * <pre>
     * The javac options
     * </pre>
     */
    public Builder addJavacOptBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureJavacOptIsMutable();
      javacOpt_.add(value);
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList processor_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureProcessorIsMutable() {
      if (!((bitField0_ & 0x00000020) == 0x00000020)) {
        // Same copy-on-write guard, using bit 0x20.
        processor_ = new com.google.protobuf.LazyStringArrayList(processor_);
        bitField0_ |= 0x00000020;
      }
    }
    /**
     * <code>repeated string processor = 6;</code>
     *
     * <pre>
     * The processor flag values.
     * </pre>
     */
    public com.google.protobuf.ProtocolStringList
        getProcessorList() {
      return processor_.getUnmodifiableView();
    }
    /**
     * <code>repeated string processor = 6;</code>
     *
     * <pre>
     * The processor flag values.
     * </pre>
     */
    public int getProcessorCount() {
      return processor_.size();
    }
    /**
     * <code>repeated string processor = 6;</code>
     *
     * <pre>
     * The processor flag values.
     * </pre>
     */
    public java.lang.String getProcessor(int index) {
      return processor_.get(index);
    }
    /**
     * <code>repeated string processor = 6;</code>
     *
     * <pre>
     * The processor flag values.
     * </pre>
     */
    public com.google.protobuf.ByteString
        getProcessorBytes(int index) {
      return processor_.getByteString(index);
    }
    /**
     * <code>repeated string processor = 6;</code>
     *
     * <pre>
     * The processor flag values.
     * </pre>
     */
    public Builder setProcessor(
        int index, java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureProcessorIsMutable();
      // Copies first, then replaces the element at index. An index out of range throws.
      processor_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processor = 6;</code>
     *
     * <pre>
     * The processor flag values.
     * </pre>
     */
    public Builder addProcessor(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureProcessorIsMutable();
      processor_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processor = 6;</code>
     *
     * <pre>
     * The processor flag values.
     * </pre>
     */
    public Builder addAllProcessor(
        java.lang.Iterable<java.lang.String> values) {
      ensureProcessorIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, processor_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processor = 6;</code>
     *
     * <pre>
     * The processor flag values.
     * </pre>
     */
    public Builder clearProcessor() {
      // Resets to EMPTY and clears bit 0x20.
      processor_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000020);;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processor = 6;</code>
     *
     * <pre>
     * The processor flag values.
     * </pre>
     */
    public Builder addProcessorBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureProcessorIsMutable();
      processor_.add(value);
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList processorpath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureProcessorpathIsMutable() {
      if (!((bitField0_ & 0x00000040) == 0x00000040)) {
        // Same copy-on-write guard, using bit 0x40.
        processorpath_ = new com.google.protobuf.LazyStringArrayList(processorpath_);
        bitField0_ |= 0x00000040;
      }
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     *
     * <pre>
     * The processor path
     * </pre>
     */
    public com.google.protobuf.ProtocolStringList
        getProcessorpathList() {
      return processorpath_.getUnmodifiableView();
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     *
     * <pre>
     * The processor path
     * </pre>
     */
    public int getProcessorpathCount() {
      return processorpath_.size();
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     *
     * <pre>
     * The processor path
     * </pre>
     */
    public java.lang.String getProcessorpath(int index) {
      return processorpath_.get(index);
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     *
     * <pre>
     * The processor path
     * </pre>
     */
    public com.google.protobuf.ByteString
        getProcessorpathBytes(int index) {
      return processorpath_.getByteString(index);
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     *
     * <pre>
     * The processor path
     * </pre>
     */
    public Builder setProcessorpath(
        int index, java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureProcessorpathIsMutable();
      processorpath_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     *
     * <pre>
     * The processor path
     * </pre>
     */
    public Builder addProcessorpath(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureProcessorpathIsMutable();
      // Appends after the copy-on-write check. Duplicates are kept.
      processorpath_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     *
     * <pre>
     * The processor path
     * </pre>
     */
    public Builder addAllProcessorpath(
        java.lang.Iterable<java.lang.String> values) {
      ensureProcessorpathIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, processorpath_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     *
     * <pre>
     * The processor path
     * </pre>
     */
    public Builder clearProcessorpath() {
      // Resets to EMPTY and clears bit 0x40.
      processorpath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000040);;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string processorpath = 7;</code>
     *
     * <pre>
     * The processor path
     * </pre>
     */
    public Builder addProcessorpathBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureProcessorpathIsMutable();
      processorpath_.add(value);
      onChanged();
      return this;
    }

    private com.google.protobuf.LazyStringList bootclasspath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    private void ensureBootclasspathIsMutable() {
      if (!((bitField0_ & 0x00000080) == 0x00000080)) {
        // Same copy-on-write guard, using bit 0x80.
        bootclasspath_ = new com.google.protobuf.LazyStringArrayList(bootclasspath_);
        bitField0_ |= 0x00000080;
      }
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     *
     * <pre>
     * The bootclasspath
     * </pre>
     */
    public com.google.protobuf.ProtocolStringList
        getBootclasspathList() {
      return bootclasspath_.getUnmodifiableView();
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     *
     * <pre>
     * The bootclasspath
     * </pre>
     */
    public int getBootclasspathCount() {
      return bootclasspath_.size();
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     *
     * <pre>
     * The bootclasspath
     * </pre>
     */
    public java.lang.String getBootclasspath(int index) {
      return bootclasspath_.get(index);
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     *
     * <pre>
     * The bootclasspath
     * </pre>
     */
    public com.google.protobuf.ByteString
        getBootclasspathBytes(int index) {
      return bootclasspath_.getByteString(index);
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     *
     * <pre>
     * The bootclasspath
     * </pre>
     */
    public Builder setBootclasspath(
        int index, java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBootclasspathIsMutable();
      // Copies first, then replaces the element at index. An index out of range throws.
      bootclasspath_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     *
     * <pre>
     * The bootclasspath
     * </pre>
     */
    public Builder addBootclasspath(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBootclasspathIsMutable();
      bootclasspath_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     *
     * <pre>
     * The bootclasspath
     * </pre>
     */
    public Builder addAllBootclasspath(
        java.lang.Iterable<java.lang.String> values) {
      ensureBootclasspathIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, bootclasspath_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     *
     * <pre>
     * The bootclasspath
     * </pre>
     */
    public Builder clearBootclasspath() {
      // Resets to EMPTY and clears bit 0x80, the last of the list ownership bits.
      bootclasspath_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000080);;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string bootclasspath = 8;</code>
     *
     * <pre>
     * The bootclasspath
     * </pre>
     */
    public Builder addBootclasspathBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBootclasspathIsMutable();
      bootclasspath_.add(value);
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Replaces the whole unknown-field set, unlike mergeUnknownFields below, which combines it
      // with what is already held.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Called by the typed mergeFrom, so unknown data from every merged message accumulates.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:blaze.JavaCompileInfo)
  }

  // @@protoc_insertion_point(class_scope:blaze.JavaCompileInfo)
  private static final com.google.devtools.build.lib.actions.extra.JavaCompileInfo DEFAULT_INSTANCE;
  static {
    // Created once, at class load, through the no-argument constructor. Every field is empty and
    // no presence bit is set. newBuilder, toBuilder and the merge short-cut all compare against
    // this exact instance by reference.
    DEFAULT_INSTANCE = new com.google.devtools.build.lib.actions.extra.JavaCompileInfo();
  }

  public static com.google.devtools.build.lib.actions.extra.JavaCompileInfo getDefaultInstance() {
    // The same object is returned on every call, so callers may compare against it with == just as
    // mergeFrom does.
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parsePartialFrom call builds a new message through the stream constructor. No parse state
   * lives in the parser itself, so one instance serves every call.
   */
  @java.lang.Deprecated public static final com.google.protobuf.Parser<JavaCompileInfo>
      PARSER = new com.google.protobuf.AbstractParser<JavaCompileInfo>() {
    @Override
    public JavaCompileInfo parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new JavaCompileInfo(input, extensionRegistry);
    }
  };

  public static com.google.protobuf.Parser<JavaCompileInfo> parser() {
    // Returns the same PARSER instance that the deprecated public field exposes.
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<JavaCompileInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public com.google.devtools.build.lib.actions.extra.JavaCompileInfo getDefaultInstanceForType() {
    // The same DEFAULT_INSTANCE that getDefaultInstance returns.
    return DEFAULT_INSTANCE;
  }

  /**
   * <code>extend .blaze.ExtraActionInfo {</code>
   *
   * <pre>
   * The additional information on Java compilation
   * </pre>
   */
  public static final
    com.google.protobuf.GeneratedMessage.GeneratedExtension<
      com.google.devtools.build.lib.actions.extra.ExtraActionInfo,
      com.google.devtools.build.lib.actions.extra.JavaCompileInfo> javaCompileInfo = com.google.protobuf.GeneratedMessage
          .newMessageScopedGeneratedExtension(
        com.google.devtools.build.lib.actions.extra.JavaCompileInfo.getDefaultInstance(),
        0,
        com.google.devtools.build.lib.actions.extra.JavaCompileInfo.class,
        com.google.devtools.build.lib.actions.extra.JavaCompileInfo.getDefaultInstance());
  /**
   * The field number under which the javaCompileInfo extension above stores this message inside an
   * ExtraActionInfo. Readers of that outer message look up this compile info with the extension
   * object.
   */
  public static final int JAVA_COMPILE_INFO_FIELD_NUMBER = 1000;
}
