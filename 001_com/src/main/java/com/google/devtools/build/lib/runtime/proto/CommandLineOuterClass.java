/*
 * Defines the protocol-buffer message types that describe a command line as a label plus an
 * ordered list of sections. Each section carries a label and at most one of two payloads: a list
 * of plain string chunks or a list of options. Each option records a combined form, name, value,
 * source and two lists of tag enums from OptionFilters. Every message is immutable and is made
 * through its nested Builder, which keeps mutable copies, tracks set or owned fields in a bit
 * field and hands finished lists to the message in buildPartial. Bytes become messages through
 * each type's PARSER, which runs the Builder's tag-by-tag mergeFrom loop and then buildPartial;
 * writeTo and getSerializedSize do the reverse and cache sizes on the immutable message. The outer
 * static block builds the file descriptor and binds one descriptor and field accessor table per
 * message by position, which the reflection methods of every message and builder read.
 */
package com.google.devtools.build.lib.runtime.proto;

import com.google.devtools.common.options.proto.OptionFilters;
import com.google.devtools.common.options.proto.OptionFilters.OptionEffectTag;
import com.google.devtools.common.options.proto.OptionFilters.OptionMetadataTag;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the five message types and the schema objects they share; the private constructor keeps it
 * from being instantiated, so it is used only through its static members.
 */
public final class CommandLineOuterClass extends GeneratedFile {
  private CommandLineOuterClass() {}
  /**
   * The body is empty, so registering this file's extensions adds nothing to the given registry;
   * callers that register extensions file by file can still call it without effect.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast picks the ExtensionRegistryLite overload; without it this call would resolve to
    // this same method and recurse until the stack overflows.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view shared by CommandLine and CommandLine.Builder, so code that only reads the
   * label and sections can take either a finished message or a builder still being filled.
   */
  public interface CommandLineOrBuilder extends
      // @@protoc_insertion_point(interface_extends:command_line.CommandLine)
      MessageOrBuilder {

    String getCommandLineLabel();
    ByteString
        getCommandLineLabelBytes();

    List<CommandLineSection> 
        getSectionsList();
    CommandLineSection getSections(int index);
    int getSectionsCount();
    List<? extends CommandLineSectionOrBuilder> 
        getSectionsOrBuilderList();
    CommandLineSectionOrBuilder getSectionsOrBuilder(
        int index);
  }
  /**
   * Immutable message with a label and an ordered list of sections; once built its state does not
   * change, which is what lets it cache its serialized size and hash code.
   */
  public static final class CommandLine extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:command_line.CommandLine)
      CommandLineOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      // Runs once when the class loads and checks that the protobuf runtime on the classpath
      // accepts the version numbers given here; an incompatible runtime makes the check throw, so
      // the class cannot be initialized.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 4,
        /* suffix= */ "",
        "CommandLine");
    }
    // Use CommandLine.newBuilder() to construct.
    private CommandLine(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used only for DEFAULT_INSTANCE: the empty label and the shared empty list make the default
     * message read as having every field unset.
     */
    private CommandLine() {
      commandLineLabel_ = "";
      sections_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reads the descriptor from the outer class, so the first call here triggers the outer
      // class's static block that builds all descriptors.
      return CommandLineOuterClass.internal_static_command_line_CommandLine_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
      // Builder on first use and returns the same table after that, so repeated calls are cheap.
      return CommandLineOuterClass.internal_static_command_line_CommandLine_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommandLine.class, CommandLine.Builder.class);
    }

    /**
     * Field numbers are mixed into hashCode to record which field a value came from; they match
     * the tag numbers written by writeTo and read by the Builder's parse loop.
     */
    public static final int COMMAND_LINE_LABEL_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever was stored or last requested;
     * volatile so the replacement cached by one getter is seen by other threads reading the same
     * message.
     */
    @SuppressWarnings("serial")
    private volatile Object commandLineLabel_ = "";
    @Override
    public String getCommandLineLabel() {
      Object ref = commandLineLabel_;
      // A parsed message starts with raw bytes; the first call decodes them and keeps the String
      // so later calls skip decoding. For a label parsed as the bytes of "ab", the call returns
      // "ab" and the field then holds "ab".
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        commandLineLabel_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getCommandLineLabelBytes() {
      Object ref = commandLineLabel_;
      if (ref instanceof String) {
        // Encodes and caches the ByteString; alternating this with getCommandLineLabel converts
        // back and forth each time, because each getter replaces the cached form with its own.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        commandLineLabel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SECTIONS_FIELD_NUMBER = 2;
    /**
     * Never null in a built message: buildPartialRepeatedFields assigns it on every build, even
     * though the builder-taking constructor leaves it unset.
     */
    @SuppressWarnings("serial")
    private List<CommandLineSection> sections_;
    @Override
    public List<CommandLineSection> getSectionsList() {
      // Returns the stored list itself without copying; the builder hands over lists that are
      // wrapped unmodifiable, empty, or adopted from another message, so callers should treat it
      // as read-only.
      return sections_;
    }
    @Override
    public List<? extends CommandLineSectionOrBuilder> 
        getSectionsOrBuilderList() {
      // Same list, returned under the OrBuilder element type; this works because
      // CommandLineSection implements CommandLineSectionOrBuilder.
      return sections_;
    }
    @Override
    public int getSectionsCount() {
      return sections_.size();
    }
    @Override
    public CommandLineSection getSections(int index) {
      return sections_.get(index);
    }
    @Override
    public CommandLineSectionOrBuilder getSectionsOrBuilder(
        int index) {
      return sections_.get(index);
    }

    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    @SuppressWarnings("deprecation")
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked here, so the first call stores 1 and this method returns true for
      // every instance.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // An empty label is not written at all, so a message with "" and one whose label was cleared
      // serialize to the same bytes and both parse back as "".
      if (!GeneratedMessage.isStringEmpty(commandLineLabel_)) {
        GeneratedMessage.writeString(output, 1, commandLineLabel_);
      }
      // Each section is written as its own length-delimited field 2 entry in list order, and the
      // parse loop appends them in the order read, so order survives a round trip.
      for (int i = 0; i < sections_.size(); i++) {
        output.writeMessage(2, sections_.get(i));
      }
      // Fields the parser did not recognize were kept and are written last, so passing a message
      // through this code does not drop data it does not understand.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 marks the size as not yet computed; caching is sound because a built message never
      // changes.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(commandLineLabel_)) {
        // computeStringSize counts the tag, the length varint and the UTF-8 bytes: for the label
        // "ab" that is 1 + 1 + 2 = 4 bytes.
        size += GeneratedMessage.computeStringSize(1, commandLineLabel_);
      }
      for (int i = 0; i < sections_.size(); i++) {
        // computeMessageSize counts the tag, the length prefix and the nested section's own
        // serialized size, which that section caches in turn.
        size += CodedOutputStream
          .computeMessageSize(2, sections_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Identity short-cut first; an object of another class falls back to the base class
      // comparison.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof CommandLine)) {
        return super.equals(obj);
      }
      CommandLine other = (CommandLine) obj;

      // Compares decoded Strings, so two messages are equal whether their labels are stored as
      // String or as ByteString.
      if (!getCommandLineLabel()
          .equals(other.getCommandLineLabel())) return false;
      // List equality is ordered: the same sections in a different order make the messages
      // unequal.
      if (!getSectionsList()
          .equals(other.getSectionsList())) return false;
      // Unknown fields take part in equality, so two messages whose known fields match but whose
      // retained unknown bytes differ are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed; a hash that really comes out as 0 is recomputed on each call,
      // but the value returned is the same.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixes in the descriptor so messages of different types with equal field values tend to
      // hash differently.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + COMMAND_LINE_LABEL_FIELD_NUMBER;
      // The label always contributes, even when empty, while sections contribute only when the
      // list is non-empty, so an empty repeated field hashes like an absent one.
      hash = (53 * hash) + getCommandLineLabel().hashCode();
      if (getSectionsCount() > 0) {
        hash = (37 * hash) + SECTIONS_FIELD_NUMBER;
        hash = (53 * hash) + getSectionsList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which throws
     * InvalidProtocolBufferException on malformed bytes or invalid UTF-8 in a string field.
     */
    public static CommandLine parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandLine parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandLine parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandLine parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandLine parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandLine parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException so an I/O failure reaches the caller as the
     * stream's own IOException instead of being reported as a protocol error.
     */
    public static CommandLine parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static CommandLine parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * one after another with writeDelimitedTo can be read back one per call.
     */
    public static CommandLine parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static CommandLine parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * CodedInputStream overloads let a caller parse from a stream already positioned inside a
     * larger input.
     */
    public static CommandLine parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static CommandLine parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder takes the branch that skips merging, so a new builder starts
      // empty without copying anything.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CommandLine prototype) {
      // Copies the prototype into a fresh builder through mergeFrom, so only fields the prototype
      // actually holds are set, and its lists are adopted rather than copied until the builder
      // edits them.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Any other instance is copied in with mergeFrom; the builder then shares its section list
      // until the first edit copies it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent notifies that parent when it changes; field builders use this when
      // they create child builders, so an outer builder's cached state stays current.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of CommandLine. Sections are held in one of two modes, a plain list in
     * sections_ or a RepeatedFieldBuilder in sectionsBuilder_ once nested builders are requested;
     * whichever is in use, the other field is null.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:command_line.CommandLine)
        CommandLineOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandLineOuterClass.internal_static_command_line_CommandLine_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandLineOuterClass.internal_static_command_line_CommandLine_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommandLine.class, CommandLine.Builder.class);
      }

      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        // Attaches to the parent so changes made here are reported upward through onChanged.
        super(parent);

      }
      @Override
      public Builder clear() {
        // super.clear drops unknown fields; the lines after it reset each field to the default
        // message's values.
        super.clear();
        bitField0_ = 0;
        commandLineLabel_ = "";
        // In field-builder mode the existing builder is cleared in place rather than discarded, so
        // it stays attached to this builder and sections_ stays null.
        if (sectionsBuilder_ == null) {
          sections_ = Collections.emptyList();
        } else {
          sections_ = null;
          sectionsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandLineOuterClass.internal_static_command_line_CommandLine_descriptor;
      }

      @Override
      public CommandLine getDefaultInstanceForType() {
        return CommandLine.getDefaultInstance();
      }

      @Override
      public CommandLine build() {
        // Goes through buildPartial and then the isInitialized check; that check cannot fail for
        // this type, so build returns the same result as buildPartial.
        CommandLine result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public CommandLine buildPartial() {
        // The constructor copies unknown fields from the builder; the repeated field is set next
        // because that constructor leaves sections_ unset, and buildPartial0 runs only when a bit
        // is set since otherwise the message keeps its empty label.
        CommandLine result = new CommandLine(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Tells the base builder a message was produced, so a later change notifies its parent
        // again.
        onBuilt();
        return result;
      }

      /**
       * Hands the section list to the new message without copying. When bit 0x2 says this builder
       * owns a private ArrayList, the list is wrapped unmodifiable and the bit cleared, so the
       * next edit copies it: add A, build m1, add B, and m1 still holds [A] while the builder
       * holds [A, B].
       */
      private void buildPartialRepeatedFields(CommandLine result) {
        if (sectionsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            sections_ = Collections.unmodifiableList(sections_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.sections_ = sections_;
        } else {
          // In field-builder mode the RepeatedFieldBuilder produces the list, including the
          // current contents of any child builders handed out earlier.
          result.sections_ = sectionsBuilder_.build();
        }
      }

      private void buildPartial0(CommandLine result) {
        int from_bitField0_ = bitField0_;
        // Bit 0x1 is set by setCommandLineLabel, setCommandLineLabelBytes, mergeFrom and the parse
        // loop; without it the message keeps its empty label.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.commandLineLabel_ = commandLineLabel_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A CommandLine takes the typed path below; any other Message is merged field by field
        // through the descriptor-based base implementation.
        if (other instanceof CommandLine) {
          return mergeFrom((CommandLine)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(CommandLine other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == CommandLine.getDefaultInstance()) return this;
        // Scalar merge rule: a non-empty label in other replaces this one, an empty one leaves
        // this label alone. The stored object is taken as is, keeping its String or ByteString
        // form.
        if (!other.getCommandLineLabel().isEmpty()) {
          commandLineLabel_ = other.commandLineLabel_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (sectionsBuilder_ == null) {
          if (!other.sections_.isEmpty()) {
            // If this builder has no sections yet it adopts other's list without copying and
            // clears bit 0x2 to mark it as not owned; the first later edit copies it. Otherwise
            // other's sections are appended after these: [A] merged with [B, C] gives [A, B, C].
            if (sections_.isEmpty()) {
              sections_ = other.sections_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureSectionsIsMutable();
              sections_.addAll(other.sections_);
            }
            onChanged();
          }
        } else {
          if (!other.sections_.isEmpty()) {
            // An empty field builder is discarded so other's list can be adopted without copying;
            // it is recreated at once only when GeneratedMessage.alwaysUseFieldBuilders is on,
            // otherwise the builder returns to plain-list mode.
            if (sectionsBuilder_.isEmpty()) {
              sectionsBuilder_.dispose();
              sectionsBuilder_ = null;
              sections_ = other.sections_;
              bitField0_ = (bitField0_ & ~0x00000002);
              sectionsBuilder_ =
                GeneratedMessage.alwaysUseFieldBuilders ?
                   internalGetSectionsFieldBuilder() : null;
            } else {
              // Non-empty field builder: other's sections are appended after the existing ones.
              sectionsBuilder_.addAllMessages(other.sections_);
            }
          }
        }
        // Unknown fields of other are merged in too, so nothing other retained is lost.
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
        // A null registry is rejected before any byte is read, so it cannot fail partway through
        // the input.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          // Reads one tag at a time until readTag returns 0 at the end of input or an end-group
          // tag is seen; fields may appear in any order and any number of times.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2: (1 << 3) | 2. readStringRequireUtf8 rejects
              // bytes that are not valid UTF-8, and if the label appears more than once the last
              // value wins.
              case 10: {
                commandLineLabel_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // Tag 18 is field 2, length-delimited: (2 << 3) | 2. Each occurrence is parsed into
              // a finished CommandLineSection and appended to whichever storage mode is active.
              case 18: {
                CommandLineSection m =
                    input.readMessage(
                        CommandLineSection.parser(),
                        extensionRegistry);
                if (sectionsBuilder_ == null) {
                  ensureSectionsIsMutable();
                  sections_.add(m);
                } else {
                  sectionsBuilder_.addMessage(m);
                }
                break;
              } // case 18
              default: {
                // Unrecognized tags are stored as unknown fields and written back by writeTo.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // If the protocol error wraps an IOException from the stream, that IOException is
          // rethrown instead.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder hears about fields that were applied
          // before the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bit 0x1: the label was set. Bit 0x2: sections_ is an ArrayList this builder owns and may
       * change in place; when clear, the list is shared or empty and must be copied before any
       * edit.
       */
      private int bitField0_;

      /**
       * Same String-or-ByteString storage as the message's field, converted lazily by the two
       * getters below.
       */
      private Object commandLineLabel_ = "";
      public String getCommandLineLabel() {
        Object ref = commandLineLabel_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          commandLineLabel_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCommandLineLabelBytes() {
        Object ref = commandLineLabel_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          commandLineLabel_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setCommandLineLabel(
          String value) {
        // Null is rejected; an empty string is accepted and sets the bit, but the built message
        // then writes no label field.
        if (value == null) { throw new NullPointerException(); }
        commandLineLabel_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      public Builder clearCommandLineLabel() {
        // Resets to the default instance's label, which is empty, and clears the bit so
        // buildPartial0 skips it.
        commandLineLabel_ = getDefaultInstance().getCommandLineLabel();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      public Builder setCommandLineLabelBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects bytes that are not valid UTF-8, so a later decode by getCommandLineLabel sees
        // valid UTF-8.
        checkByteStringIsUtf8(value);
        commandLineLabel_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private List<CommandLineSection> sections_ =
        Collections.emptyList();
      /**
       * Copy-on-write: when bit 0x2 is clear the list may belong to a built message or another
       * message, so it is copied into a new ArrayList and the bit set; when set, the list is
       * private and edited in place.
       */
      private void ensureSectionsIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          sections_ = new ArrayList<CommandLineSection>(sections_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Created on demand by internalGetSectionsFieldBuilder; while it exists it holds the
       * sections and sections_ is null.
       */
      private RepeatedFieldBuilder<
          CommandLineSection, CommandLineSection.Builder, CommandLineSectionOrBuilder> sectionsBuilder_;

      public List<CommandLineSection> getSectionsList() {
        if (sectionsBuilder_ == null) {
          // Read-only view of the current list; whether it shows later edits depends on whether
          // those edits first copy the list, so read it again after changing the builder.
          return Collections.unmodifiableList(sections_);
        } else {
          return sectionsBuilder_.getMessageList();
        }
      }
      public int getSectionsCount() {
        if (sectionsBuilder_ == null) {
          return sections_.size();
        } else {
          return sectionsBuilder_.getCount();
        }
      }
      public CommandLineSection getSections(int index) {
        if (sectionsBuilder_ == null) {
          // In plain-list mode an index outside 0 to count minus one throws
          // IndexOutOfBoundsException.
          return sections_.get(index);
        } else {
          return sectionsBuilder_.getMessage(index);
        }
      }
      public Builder setSections(
          int index, CommandLineSection value) {
        if (sectionsBuilder_ == null) {
          // The null check happens only on this path; in field-builder mode the value goes
          // straight to the RepeatedFieldBuilder.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSectionsIsMutable();
          // Replaces the entry at index, which must already exist; set does not grow the list.
          sections_.set(index, value);
          onChanged();
        } else {
          sectionsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setSections(
          int index, CommandLineSection.Builder builderForValue) {
        if (sectionsBuilder_ == null) {
          ensureSectionsIsMutable();
          // builderForValue is built now, so later edits to that builder do not reach this list.
          sections_.set(index, builderForValue.build());
          onChanged();
        } else {
          sectionsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addSections(CommandLineSection value) {
        if (sectionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSectionsIsMutable();
          // Appends at the end; ensureSectionsIsMutable first makes sure a list shared with a
          // built message is not changed.
          sections_.add(value);
          onChanged();
        } else {
          sectionsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addSections(
          int index, CommandLineSection value) {
        if (sectionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSectionsIsMutable();
          // Inserts before the entry at index and shifts later ones up; index may equal the count
          // to append.
          sections_.add(index, value);
          onChanged();
        } else {
          sectionsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addSections(
          CommandLineSection.Builder builderForValue) {
        if (sectionsBuilder_ == null) {
          ensureSectionsIsMutable();
          sections_.add(builderForValue.build());
          onChanged();
        } else {
          sectionsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addSections(
          int index, CommandLineSection.Builder builderForValue) {
        if (sectionsBuilder_ == null) {
          ensureSectionsIsMutable();
          sections_.add(index, builderForValue.build());
          onChanged();
        } else {
          sectionsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllSections(
          Iterable<? extends CommandLineSection> values) {
        if (sectionsBuilder_ == null) {
          ensureSectionsIsMutable();
          // Appends each element of values in iteration order to the owned list.
          AbstractMessageLite.Builder.addAll(
              values, sections_);
          onChanged();
        } else {
          sectionsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearSections() {
        if (sectionsBuilder_ == null) {
          // Goes back to the shared empty list and clears bit 0x2, so the next add copies it into
          // a fresh ArrayList.
          sections_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          // In field-builder mode the builder is emptied but kept, so this builder stays in that
          // mode.
          sectionsBuilder_.clear();
        }
        return this;
      }
      public Builder removeSections(int index) {
        if (sectionsBuilder_ == null) {
          ensureSectionsIsMutable();
          // Removes the entry at index and shifts later ones down.
          sections_.remove(index);
          onChanged();
        } else {
          sectionsBuilder_.remove(index);
        }
        return this;
      }
      public CommandLineSection.Builder getSectionsBuilder(
          int index) {
        // Switches this builder to field-builder mode for good and returns a builder whose edits
        // show up in the next build.
        return internalGetSectionsFieldBuilder().getBuilder(index);
      }
      public CommandLineSectionOrBuilder getSectionsOrBuilder(
          int index) {
        if (sectionsBuilder_ == null) {
          // Plain-list mode returns the built section; field-builder mode may return a live child
          // builder instead.
          return sections_.get(index);  } else {
          return sectionsBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends CommandLineSectionOrBuilder> 
           getSectionsOrBuilderList() {
        if (sectionsBuilder_ != null) {
          // Live view from the field builder; elements may be child builders whose contents change
          // as they are edited.
          return sectionsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(sections_);
        }
      }
      public CommandLineSection.Builder addSectionsBuilder() {
        // Appends an empty section and returns its builder, so a call such as
        // addSectionsBuilder().setSectionLabel(...) fills the new last entry in place.
        return internalGetSectionsFieldBuilder().addBuilder(
            CommandLineSection.getDefaultInstance());
      }
      public CommandLineSection.Builder addSectionsBuilder(
          int index) {
        // Inserts an empty section at index and returns its builder.
        return internalGetSectionsFieldBuilder().addBuilder(
            index, CommandLineSection.getDefaultInstance());
      }
      public List<CommandLineSection.Builder> 
           getSectionsBuilderList() {
        // Switches to field-builder mode and returns the builders for all sections.
        return internalGetSectionsFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          CommandLineSection, CommandLineSection.Builder, CommandLineSectionOrBuilder> 
          internalGetSectionsFieldBuilder() {
        // Passes the current list and whether this builder owns it, so the RepeatedFieldBuilder
        // knows whether it may edit the list in place or must copy first; sections_ is then set to
        // null so later access goes through the field builder.
        if (sectionsBuilder_ == null) {
          sectionsBuilder_ = new RepeatedFieldBuilder<
              CommandLineSection, CommandLineSection.Builder, CommandLineSectionOrBuilder>(
                  sections_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          sections_ = null;
        }
        return sectionsBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:command_line.CommandLine)
    }

    // @@protoc_insertion_point(class_scope:command_line.CommandLine)
    private static final CommandLine DEFAULT_INSTANCE;
    static {
      // Built with the private no-argument constructor, so every field holds its empty default;
      // newBuilder and getDefaultInstance hand out this one instance.
      DEFAULT_INSTANCE = new CommandLine();
    }

    public static CommandLine getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The single parser for this type, used by every parseFrom overload and returned by parser and
     * getParserForType.
     */
    private static final Parser<CommandLine>
        PARSER = new AbstractParser<CommandLine>() {
      @Override
      public CommandLine parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parses into a fresh builder. On failure the thrown exception carries the fields read so
        // far as its unfinished message, and UninitializedMessageException and plain IOException
        // are turned into InvalidProtocolBufferException so callers catch a single type.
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
        // buildPartial skips the initialization check; the library's parseFrom methods call this
        // and then check initialization themselves.
        return builder.buildPartial();
      }
    };

    public static Parser<CommandLine> parser() {
      return PARSER;
    }

    @Override
    public Parser<CommandLine> getParserForType() {
      return PARSER;
    }

    @Override
    public CommandLine getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by CommandLineSection and its Builder; hasChunkList and hasOptionList
   * report which member of the section_type choice is set, and at most one of them is true.
   */
  public interface CommandLineSectionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:command_line.CommandLineSection)
      MessageOrBuilder {

    String getSectionLabel();
    ByteString
        getSectionLabelBytes();

    boolean hasChunkList();
    ChunkList getChunkList();
    ChunkListOrBuilder getChunkListOrBuilder();

    boolean hasOptionList();
    OptionList getOptionList();
    OptionListOrBuilder getOptionListOrBuilder();

    CommandLineSection.SectionTypeCase getSectionTypeCase();
  }
  /**
   * Immutable section with a label and a one-of choice between a ChunkList, an OptionList, or
   * neither; sectionTypeCase_ says which, and sectionType_ holds the chosen message.
   */
  public static final class CommandLineSection extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:command_line.CommandLineSection)
      CommandLineSectionOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 4,
        /* suffix= */ "",
        "CommandLineSection");
    }
    // Use CommandLineSection.newBuilder() to construct.
    private CommandLineSection(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Only the label needs a default; sectionTypeCase_ starts at 0 and sectionType_ at null,
     * meaning no member is set.
     */
    private CommandLineSection() {
      sectionLabel_ = "";
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandLineOuterClass.internal_static_command_line_CommandLineSection_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandLineOuterClass.internal_static_command_line_CommandLineSection_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommandLineSection.class, CommandLineSection.Builder.class);
    }

    /**
     * 0 means no member set, 2 a ChunkList, 3 an OptionList; the values equal the members' field
     * numbers, which writeTo, equals and hashCode switch on.
     */
    private int sectionTypeCase_ = 0;
    /**
     * Holds the message for the active case; readers cast it according to sectionTypeCase_ and do
     * not read it when the case is 0.
     */
    @SuppressWarnings("serial")
    private Object sectionType_;
    /**
     * Names the active member of the choice; getNumber returns its field number, or 0 for
     * SECTIONTYPE_NOT_SET.
     */
    public enum SectionTypeCase
        implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
      CHUNK_LIST(2),
      OPTION_LIST(3),
      SECTIONTYPE_NOT_SET(0);
      private final int value;
      private SectionTypeCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static SectionTypeCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Maps a number back to its case and returns null for any number other than 0, 2 and 3.
       */
      public static SectionTypeCase forNumber(int value) {
        switch (value) {
          case 2: return CHUNK_LIST;
          case 3: return OPTION_LIST;
          case 0: return SECTIONTYPE_NOT_SET;
          default: return null;
        }
      }
      @Override
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Non-null on messages built here, since sectionTypeCase_ only ever holds 0, 2 or 3.
     */
    public SectionTypeCase
    getSectionTypeCase() {
      return SectionTypeCase.forNumber(
          sectionTypeCase_);
    }

    public static final int SECTION_LABEL_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private volatile Object sectionLabel_ = "";
    @Override
    public String getSectionLabel() {
      Object ref = sectionLabel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        sectionLabel_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getSectionLabelBytes() {
      Object ref = sectionLabel_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sectionLabel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CHUNK_LIST_FIELD_NUMBER = 2;
    @Override
    public boolean hasChunkList() {
      // True only while the ChunkList is the active member; setting an OptionList afterwards makes
      // this false.
      return sectionTypeCase_ == 2;
    }
    @Override
    public ChunkList getChunkList() {
      // Returns the empty default ChunkList, not null, when the section holds an OptionList or
      // nothing, so an empty ChunkList and an absent one look alike unless hasChunkList is
      // checked.
      if (sectionTypeCase_ == 2) {
         return (ChunkList) sectionType_;
      }
      return ChunkList.getDefaultInstance();
    }
    @Override
    public ChunkListOrBuilder getChunkListOrBuilder() {
      if (sectionTypeCase_ == 2) {
         return (ChunkList) sectionType_;
      }
      return ChunkList.getDefaultInstance();
    }

    public static final int OPTION_LIST_FIELD_NUMBER = 3;
    @Override
    public boolean hasOptionList() {
      // True only while the OptionList is the active member.
      return sectionTypeCase_ == 3;
    }
    @Override
    public OptionList getOptionList() {
      // Falls back to the empty default OptionList when another member or none is active.
      if (sectionTypeCase_ == 3) {
         return (OptionList) sectionType_;
      }
      return OptionList.getDefaultInstance();
    }
    @Override
    public OptionListOrBuilder getOptionListOrBuilder() {
      if (sectionTypeCase_ == 3) {
         return (OptionList) sectionType_;
      }
      return OptionList.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;
    @Override
    @SuppressWarnings("deprecation")
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes the label if non-empty, then only the active member; since the case is a single
      // value, at most one of fields 2 and 3 is written.
      if (!GeneratedMessage.isStringEmpty(sectionLabel_)) {
        GeneratedMessage.writeString(output, 1, sectionLabel_);
      }
      if (sectionTypeCase_ == 2) {
        output.writeMessage(2, (ChunkList) sectionType_);
      }
      if (sectionTypeCase_ == 3) {
        output.writeMessage(3, (OptionList) sectionType_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(sectionLabel_)) {
        size += GeneratedMessage.computeStringSize(1, sectionLabel_);
      }
      // Counts only the active member, mirroring writeTo, so the cached size matches the bytes
      // written.
      if (sectionTypeCase_ == 2) {
        size += CodedOutputStream
          .computeMessageSize(2, (ChunkList) sectionType_);
      }
      if (sectionTypeCase_ == 3) {
        size += CodedOutputStream
          .computeMessageSize(3, (OptionList) sectionType_);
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
      if (!(obj instanceof CommandLineSection)) {
        return super.equals(obj);
      }
      CommandLineSection other = (CommandLineSection) obj;

      if (!getSectionLabel()
          .equals(other.getSectionLabel())) return false;
      // The cases are compared first, so a section holding an empty ChunkList differs from one
      // holding an empty OptionList or none.
      if (!getSectionTypeCase().equals(other.getSectionTypeCase())) return false;
      switch (sectionTypeCase_) {
        case 2:
          if (!getChunkList()
              .equals(other.getChunkList())) return false;
          break;
        case 3:
          if (!getOptionList()
              .equals(other.getOptionList())) return false;
          break;
        case 0:
        default:
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + SECTION_LABEL_FIELD_NUMBER;
      hash = (53 * hash) + getSectionLabel().hashCode();
      // Only the active member is mixed in, tagged with its field number; a section with no member
      // adds nothing beyond the label and unknown fields.
      switch (sectionTypeCase_) {
        case 2:
          hash = (37 * hash) + CHUNK_LIST_FIELD_NUMBER;
          hash = (53 * hash) + getChunkList().hashCode();
          break;
        case 3:
          hash = (37 * hash) + OPTION_LIST_FIELD_NUMBER;
          hash = (53 * hash) + getOptionList().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Same parse entry points as CommandLine, all going through this type's PARSER.
     */
    public static CommandLineSection parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandLineSection parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandLineSection parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandLineSection parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandLineSection parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandLineSection parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandLineSection parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static CommandLineSection parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CommandLineSection parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static CommandLineSection parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CommandLineSection parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static CommandLineSection parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CommandLineSection prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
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
     * Mutable counterpart of CommandLineSection. Each member's value lives in sectionType_ or,
     * once a nested builder is requested, in chunkListBuilder_ or optionListBuilder_, with
     * sectionType_ then null for that case.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:command_line.CommandLineSection)
        CommandLineSectionOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandLineOuterClass.internal_static_command_line_CommandLineSection_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandLineOuterClass.internal_static_command_line_CommandLineSection_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommandLineSection.class, CommandLineSection.Builder.class);
      }

      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        // Clears any existing member builders in place and resets the case to 0, so the next build
        // has no member.
        super.clear();
        bitField0_ = 0;
        sectionLabel_ = "";
        if (chunkListBuilder_ != null) {
          chunkListBuilder_.clear();
        }
        if (optionListBuilder_ != null) {
          optionListBuilder_.clear();
        }
        sectionTypeCase_ = 0;
        sectionType_ = null;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandLineOuterClass.internal_static_command_line_CommandLineSection_descriptor;
      }

      @Override
      public CommandLineSection getDefaultInstanceForType() {
        return CommandLineSection.getDefaultInstance();
      }

      @Override
      public CommandLineSection build() {
        CommandLineSection result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public CommandLineSection buildPartial() {
        CommandLineSection result = new CommandLineSection(this);
        // The label is copied only when bit 0x1 is set; the one-of is copied on every build
        // because it is tracked by sectionTypeCase_, not by the bit field.
        if (bitField0_ != 0) { buildPartial0(result); }
        buildPartialOneofs(result);
        onBuilt();
        return result;
      }

      private void buildPartial0(CommandLineSection result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.sectionLabel_ = sectionLabel_;
        }
      }

      private void buildPartialOneofs(CommandLineSection result) {
        // Copies the case and stored object, then, if a member builder exists for the active case,
        // builds the value from it, because sectionType_ is null in that mode.
        result.sectionTypeCase_ = sectionTypeCase_;
        result.sectionType_ = this.sectionType_;
        if (sectionTypeCase_ == 2 &&
            chunkListBuilder_ != null) {
          result.sectionType_ = chunkListBuilder_.build();
        }
        if (sectionTypeCase_ == 3 &&
            optionListBuilder_ != null) {
          result.sectionType_ = optionListBuilder_.build();
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof CommandLineSection) {
          return mergeFrom((CommandLineSection)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(CommandLineSection other) {
        if (other == CommandLineSection.getDefaultInstance()) return this;
        // A non-empty label in other replaces this one; an empty one leaves it alone.
        if (!other.getSectionLabel().isEmpty()) {
          sectionLabel_ = other.sectionLabel_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        // Merges other's active member: if this builder already holds the same member the two are
        // merged, otherwise other's member replaces whatever was here; an unset member in other
        // leaves this builder's member unchanged.
        switch (other.getSectionTypeCase()) {
          case CHUNK_LIST: {
            mergeChunkList(other.getChunkList());
            break;
          }
          case OPTION_LIST: {
            mergeOptionList(other.getOptionList());
            break;
          }
          case SECTIONTYPE_NOT_SET: {
            break;
          }
        }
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
        // Rejected before reading, so a null registry does not surface partway through parsing.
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
              // Tag 10 = (1 << 3) | 2: the label; the last occurrence wins.
              case 10: {
                sectionLabel_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // Tag 18 = (2 << 3) | 2: reads the ChunkList straight into the member builder, so
              // repeated occurrences merge into one list. The case becomes 2, so a ChunkList read
              // after an OptionList makes the ChunkList the active member.
              case 18: {
                input.readMessage(
                    internalGetChunkListFieldBuilder().getBuilder(),
                    extensionRegistry);
                sectionTypeCase_ = 2;
                break;
              } // case 18
              // Tag 26 = (3 << 3) | 2: the same for the OptionList, making it the active member.
              case 26: {
                input.readMessage(
                    internalGetOptionListFieldBuilder().getBuilder(),
                    extensionRegistry);
                sectionTypeCase_ = 3;
                break;
              } // case 26
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder copies of the one-of state, with the same meaning as on the message.
       */
      private int sectionTypeCase_ = 0;
      private Object sectionType_;
      public SectionTypeCase
          getSectionTypeCase() {
        return SectionTypeCase.forNumber(
            sectionTypeCase_);
      }

      /**
       * Sets no member; existing member builders are left as they are but are ignored by getters
       * and buildPartial while the case is 0.
       */
      public Builder clearSectionType() {
        sectionTypeCase_ = 0;
        sectionType_ = null;
        onChanged();
        return this;
      }

      /**
       * Only bit 0x1 is used here, marking that the label was set.
       */
      private int bitField0_;

      private Object sectionLabel_ = "";
      public String getSectionLabel() {
        Object ref = sectionLabel_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          sectionLabel_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSectionLabelBytes() {
        Object ref = sectionLabel_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          sectionLabel_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setSectionLabel(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        sectionLabel_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      public Builder clearSectionLabel() {
        sectionLabel_ = getDefaultInstance().getSectionLabel();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      public Builder setSectionLabelBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        sectionLabel_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Created by internalGetChunkListFieldBuilder; while it exists it holds the ChunkList value
       * and sectionType_ is not used for it.
       */
      private SingleFieldBuilder<
          ChunkList, ChunkList.Builder, ChunkListOrBuilder> chunkListBuilder_;
      @Override
      public boolean hasChunkList() {
        return sectionTypeCase_ == 2;
      }
      @Override
      public ChunkList getChunkList() {
        // Returns the stored or builder-held ChunkList only when it is the active member, and the
        // empty default otherwise.
        if (chunkListBuilder_ == null) {
          if (sectionTypeCase_ == 2) {
            return (ChunkList) sectionType_;
          }
          return ChunkList.getDefaultInstance();
        } else {
          if (sectionTypeCase_ == 2) {
            return chunkListBuilder_.getMessage();
          }
          return ChunkList.getDefaultInstance();
        }
      }
      /**
       * Replaces whatever member was set with value and makes the ChunkList active; null is
       * rejected in plain mode.
       */
      public Builder setChunkList(ChunkList value) {
        if (chunkListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          sectionType_ = value;
          onChanged();
        } else {
          chunkListBuilder_.setMessage(value);
        }
        sectionTypeCase_ = 2;
        return this;
      }
      public Builder setChunkList(
          ChunkList.Builder builderForValue) {
        if (chunkListBuilder_ == null) {
          // Builds builderForValue now, so later edits to it are not seen here.
          sectionType_ = builderForValue.build();
          onChanged();
        } else {
          chunkListBuilder_.setMessage(builderForValue.build());
        }
        sectionTypeCase_ = 2;
        return this;
      }
      /**
       * If a ChunkList is already active, value is merged into it, which appends value's chunks
       * after the existing ones: [a] merged with [b] gives [a, b]. Otherwise value simply becomes
       * the member.
       */
      public Builder mergeChunkList(ChunkList value) {
        if (chunkListBuilder_ == null) {
          // The identity check against the default instance skips a needless merge when the
          // current member is the empty default.
          if (sectionTypeCase_ == 2 &&
              sectionType_ != ChunkList.getDefaultInstance()) {
            sectionType_ = ChunkList.newBuilder((ChunkList) sectionType_)
                .mergeFrom(value).buildPartial();
          } else {
            sectionType_ = value;
          }
          onChanged();
        } else {
          if (sectionTypeCase_ == 2) {
            chunkListBuilder_.mergeFrom(value);
          } else {
            chunkListBuilder_.setMessage(value);
          }
        }
        sectionTypeCase_ = 2;
        return this;
      }
      /**
       * Clears the member only if it is the active one, so calling this while an OptionList is set
       * leaves that OptionList in place; an existing ChunkList builder is cleared either way.
       */
      public Builder clearChunkList() {
        if (chunkListBuilder_ == null) {
          if (sectionTypeCase_ == 2) {
            sectionTypeCase_ = 0;
            sectionType_ = null;
            onChanged();
          }
        } else {
          if (sectionTypeCase_ == 2) {
            sectionTypeCase_ = 0;
            sectionType_ = null;
          }
          chunkListBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes the ChunkList the active member even if nothing is then changed, and returns a
       * builder whose edits show up in the next build.
       */
      public ChunkList.Builder getChunkListBuilder() {
        return internalGetChunkListFieldBuilder().getBuilder();
      }
      @Override
      public ChunkListOrBuilder getChunkListOrBuilder() {
        // Returns the live member builder when it exists and is active, so reads see edits that
        // have not been built yet.
        if ((sectionTypeCase_ == 2) && (chunkListBuilder_ != null)) {
          return chunkListBuilder_.getMessageOrBuilder();
        } else {
          if (sectionTypeCase_ == 2) {
            return (ChunkList) sectionType_;
          }
          return ChunkList.getDefaultInstance();
        }
      }
      private SingleFieldBuilder<
          ChunkList, ChunkList.Builder, ChunkListOrBuilder> 
          internalGetChunkListFieldBuilder() {
        // Seeds the new member builder with the current ChunkList, or the empty default when
        // another member was active, then nulls sectionType_. The case becomes 2 on every path, so
        // hasChunkList returns true afterwards even if no chunk is added.
        if (chunkListBuilder_ == null) {
          if (!(sectionTypeCase_ == 2)) {
            sectionType_ = ChunkList.getDefaultInstance();
          }
          chunkListBuilder_ = new SingleFieldBuilder<
              ChunkList, ChunkList.Builder, ChunkListOrBuilder>(
                  (ChunkList) sectionType_,
                  getParentForChildren(),
                  isClean());
          sectionType_ = null;
        }
        sectionTypeCase_ = 2;
        onChanged();
        return chunkListBuilder_;
      }

      /**
       * Same role for the OptionList member as chunkListBuilder_ has for the ChunkList.
       */
      private SingleFieldBuilder<
          OptionList, OptionList.Builder, OptionListOrBuilder> optionListBuilder_;
      @Override
      public boolean hasOptionList() {
        return sectionTypeCase_ == 3;
      }
      @Override
      public OptionList getOptionList() {
        if (optionListBuilder_ == null) {
          if (sectionTypeCase_ == 3) {
            return (OptionList) sectionType_;
          }
          return OptionList.getDefaultInstance();
        } else {
          if (sectionTypeCase_ == 3) {
            return optionListBuilder_.getMessage();
          }
          return OptionList.getDefaultInstance();
        }
      }
      /**
       * Replaces whatever member was set with value and makes the OptionList active.
       */
      public Builder setOptionList(OptionList value) {
        if (optionListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          sectionType_ = value;
          onChanged();
        } else {
          optionListBuilder_.setMessage(value);
        }
        sectionTypeCase_ = 3;
        return this;
      }
      public Builder setOptionList(
          OptionList.Builder builderForValue) {
        if (optionListBuilder_ == null) {
          sectionType_ = builderForValue.build();
          onChanged();
        } else {
          optionListBuilder_.setMessage(builderForValue.build());
        }
        sectionTypeCase_ = 3;
        return this;
      }
      /**
       * Merging into an active OptionList appends value's options after the existing ones;
       * otherwise value becomes the member.
       */
      public Builder mergeOptionList(OptionList value) {
        if (optionListBuilder_ == null) {
          if (sectionTypeCase_ == 3 &&
              sectionType_ != OptionList.getDefaultInstance()) {
            sectionType_ = OptionList.newBuilder((OptionList) sectionType_)
                .mergeFrom(value).buildPartial();
          } else {
            sectionType_ = value;
          }
          onChanged();
        } else {
          if (sectionTypeCase_ == 3) {
            optionListBuilder_.mergeFrom(value);
          } else {
            optionListBuilder_.setMessage(value);
          }
        }
        sectionTypeCase_ = 3;
        return this;
      }
      /**
       * Clears only when the OptionList is the active member; an existing OptionList builder is
       * cleared either way.
       */
      public Builder clearOptionList() {
        if (optionListBuilder_ == null) {
          if (sectionTypeCase_ == 3) {
            sectionTypeCase_ = 0;
            sectionType_ = null;
            onChanged();
          }
        } else {
          if (sectionTypeCase_ == 3) {
            sectionTypeCase_ = 0;
            sectionType_ = null;
          }
          optionListBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes the OptionList active and returns its live builder.
       */
      public OptionList.Builder getOptionListBuilder() {
        return internalGetOptionListFieldBuilder().getBuilder();
      }
      @Override
      public OptionListOrBuilder getOptionListOrBuilder() {
        if ((sectionTypeCase_ == 3) && (optionListBuilder_ != null)) {
          return optionListBuilder_.getMessageOrBuilder();
        } else {
          if (sectionTypeCase_ == 3) {
            return (OptionList) sectionType_;
          }
          return OptionList.getDefaultInstance();
        }
      }
      private SingleFieldBuilder<
          OptionList, OptionList.Builder, OptionListOrBuilder> 
          internalGetOptionListFieldBuilder() {
        // Seeds the builder with the current OptionList or the empty default, then sets the case
        // to 3, so hasOptionList is true from here on.
        if (optionListBuilder_ == null) {
          if (!(sectionTypeCase_ == 3)) {
            sectionType_ = OptionList.getDefaultInstance();
          }
          optionListBuilder_ = new SingleFieldBuilder<
              OptionList, OptionList.Builder, OptionListOrBuilder>(
                  (OptionList) sectionType_,
                  getParentForChildren(),
                  isClean());
          sectionType_ = null;
        }
        sectionTypeCase_ = 3;
        onChanged();
        return optionListBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:command_line.CommandLineSection)
    }

    // @@protoc_insertion_point(class_scope:command_line.CommandLineSection)
    private static final CommandLineSection DEFAULT_INSTANCE;
    static {
      // Empty section with no member; returned wherever a default CommandLineSection is needed.
      DEFAULT_INSTANCE = new CommandLineSection();
    }

    public static CommandLineSection getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<CommandLineSection>
        PARSER = new AbstractParser<CommandLineSection>() {
      @Override
      public CommandLineSection parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Same failure handling as CommandLine's parser: the partial result rides on the thrown
        // InvalidProtocolBufferException.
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

    public static Parser<CommandLineSection> parser() {
      return PARSER;
    }

    @Override
    public Parser<CommandLineSection> getParserForType() {
      return PARSER;
    }

    @Override
    public CommandLineSection getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by ChunkList and its Builder: an ordered list of strings, each readable
   * as a String or as UTF-8 bytes.
   */
  public interface ChunkListOrBuilder extends
      // @@protoc_insertion_point(interface_extends:command_line.ChunkList)
      MessageOrBuilder {

    List<String>
        getChunkList();
    int getChunkCount();
    String getChunk(int index);
    ByteString
        getChunkBytes(int index);
  }
  /**
   * Immutable ordered list of strings in field 1; empty strings are kept as entries and written,
   * unlike empty scalar fields, which are skipped.
   */
  public static final class ChunkList extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:command_line.ChunkList)
      ChunkListOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 4,
        /* suffix= */ "",
        "ChunkList");
    }
    // Use ChunkList.newBuilder() to construct.
    private ChunkList(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private ChunkList() {
      chunk_ = LazyStringArrayList.emptyList();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandLineOuterClass.internal_static_command_line_ChunkList_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandLineOuterClass.internal_static_command_line_ChunkList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChunkList.class, ChunkList.Builder.class);
    }

    public static final int CHUNK_FIELD_NUMBER = 1;
    /**
     * A LazyStringArrayList keeps each element as a String or a ByteString and converts on access,
     * so parsed chunks are decoded only when read as Strings.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList chunk_ =
        LazyStringArrayList.emptyList();
    public ProtocolStringList
        getChunkList() {
      // Returns the stored list directly; the builder freezes a list with makeImmutable before
      // handing it to a message.
      return chunk_;
    }
    public int getChunkCount() {
      return chunk_.size();
    }
    public String getChunk(int index) {
      return chunk_.get(index);
    }
    public ByteString
        getChunkBytes(int index) {
      // Returns the element as UTF-8 bytes, converting from a String when needed.
      return chunk_.getByteString(index);
    }

    private byte memoizedIsInitialized = -1;
    @Override
    @SuppressWarnings("deprecation")
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < chunk_.size(); i++) {
        // getRaw returns the element in whichever form it is stored, so parsed chunks are written
        // without a round trip through String; every element, empty or not, gets its own tag.
        GeneratedMessage.writeString(output, 1, chunk_.getRaw(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      {
        // Each element costs its length varint plus its bytes, and one more byte for tag 10, which
        // fits in a single byte. For chunks "a" and "bc": data = (1 + 1) + (1 + 2) = 5, plus 2 tag
        // bytes = 7.
        int dataSize = 0;
        for (int i = 0; i < chunk_.size(); i++) {
          dataSize += computeStringSizeNoTag(chunk_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getChunkList().size();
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
      if (!(obj instanceof ChunkList)) {
        return super.equals(obj);
      }
      ChunkList other = (ChunkList) obj;

      // Ordered comparison of the chunk strings.
      if (!getChunkList()
          .equals(other.getChunkList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Chunks contribute only when the list is non-empty.
      if (getChunkCount() > 0) {
        hash = (37 * hash) + CHUNK_FIELD_NUMBER;
        hash = (53 * hash) + getChunkList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ChunkList parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChunkList parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChunkList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChunkList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChunkList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChunkList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChunkList parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ChunkList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ChunkList parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ChunkList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ChunkList parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ChunkList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ChunkList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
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
     * Mutable counterpart of ChunkList; chunk_ is frozen when shared with a built message and
     * copied again before the next edit.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:command_line.ChunkList)
        ChunkListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandLineOuterClass.internal_static_command_line_ChunkList_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandLineOuterClass.internal_static_command_line_ChunkList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChunkList.class, ChunkList.Builder.class);
      }

      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        // Back to the shared empty list; the next add copies it into a modifiable one.
        chunk_ = LazyStringArrayList.emptyList();
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandLineOuterClass.internal_static_command_line_ChunkList_descriptor;
      }

      @Override
      public ChunkList getDefaultInstanceForType() {
        return ChunkList.getDefaultInstance();
      }

      @Override
      public ChunkList build() {
        ChunkList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ChunkList buildPartial() {
        ChunkList result = new ChunkList(this);
        // Without bit 0x1 the message keeps its empty default list.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(ChunkList result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // Freezes the list before sharing it with the message, so the builder's next edit must
          // copy it through ensureChunkIsMutable and the built message cannot change afterwards.
          chunk_.makeImmutable();
          result.chunk_ = chunk_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof ChunkList) {
          return mergeFrom((ChunkList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ChunkList other) {
        if (other == ChunkList.getDefaultInstance()) return this;
        // Adopts other's list when this builder has none, otherwise appends other's chunks after
        // its own; a list adopted from a built message is frozen, so a later edit copies it.
        if (!other.chunk_.isEmpty()) {
          if (chunk_.isEmpty()) {
            chunk_ = other.chunk_;
            // The bit is set here because the adopted list must still be passed to the message by
            // buildPartial0.
            bitField0_ |= 0x00000001;
          } else {
            ensureChunkIsMutable();
            chunk_.addAll(other.chunk_);
          }
          onChanged();
        }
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
              case 10: {
                // Tag 10 = (1 << 3) | 2: each occurrence appends one chunk after a UTF-8 check.
                String s = input.readStringRequireUtf8();
                ensureChunkIsMutable();
                chunk_.add(s);
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bit 0x1: chunk_ holds content that buildPartial0 must hand to the message; edits set it,
       * and clearChunk and clear reset it.
       */
      private int bitField0_;

      private LazyStringArrayList chunk_ =
          LazyStringArrayList.emptyList();
      /**
       * Copies the list only when it is frozen, since it may be shared with a built message; a
       * modifiable list is private to this builder and is edited in place.
       */
      private void ensureChunkIsMutable() {
        if (!chunk_.isModifiable()) {
          chunk_ = new LazyStringArrayList(chunk_);
        }
        bitField0_ |= 0x00000001;
      }
      public ProtocolStringList
          getChunkList() {
        // Freezes the builder's list before returning it, so the caller's view cannot change; the
        // next edit copies the list and the returned view keeps the old contents.
        chunk_.makeImmutable();
        return chunk_;
      }
      public int getChunkCount() {
        return chunk_.size();
      }
      public String getChunk(int index) {
        return chunk_.get(index);
      }
      public ByteString
          getChunkBytes(int index) {
        return chunk_.getByteString(index);
      }
      public Builder setChunk(
          int index, String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureChunkIsMutable();
        // Replaces the element at index, which must already exist.
        chunk_.set(index, value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      public Builder addChunk(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureChunkIsMutable();
        chunk_.add(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      public Builder addAllChunk(
          Iterable<String> values) {
        ensureChunkIsMutable();
        // Appends each value in iteration order to the owned list.
        AbstractMessageLite.Builder.addAll(
            values, chunk_);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      public Builder clearChunk() {
        chunk_ =
          LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      public Builder addChunkBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects bytes that are not valid UTF-8; valid bytes are stored as given and decoded only
        // when read as a String.
        checkByteStringIsUtf8(value);
        ensureChunkIsMutable();
        chunk_.add(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:command_line.ChunkList)
    }

    // @@protoc_insertion_point(class_scope:command_line.ChunkList)
    private static final ChunkList DEFAULT_INSTANCE;
    static {
      // Empty chunk list; the value a section reports when it holds no ChunkList.
      DEFAULT_INSTANCE = new ChunkList();
    }

    public static ChunkList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<ChunkList>
        PARSER = new AbstractParser<ChunkList>() {
      @Override
      public ChunkList parsePartialFrom(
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

    public static Parser<ChunkList> parser() {
      return PARSER;
    }

    @Override
    public Parser<ChunkList> getParserForType() {
      return PARSER;
    }

    @Override
    public ChunkList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by OptionList and its Builder: an ordered list of Option messages.
   */
  public interface OptionListOrBuilder extends
      // @@protoc_insertion_point(interface_extends:command_line.OptionList)
      MessageOrBuilder {

    List<Option> 
        getOptionList();
    Option getOption(int index);
    int getOptionCount();
    List<? extends OptionOrBuilder> 
        getOptionOrBuilderList();
    OptionOrBuilder getOptionOrBuilder(
        int index);
  }
  /**
   * Immutable ordered list of Option messages in field 1, each written as its own length-delimited
   * entry.
   */
  public static final class OptionList extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:command_line.OptionList)
      OptionListOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 4,
        /* suffix= */ "",
        "OptionList");
    }
    // Use OptionList.newBuilder() to construct.
    private OptionList(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    private OptionList() {
      option_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandLineOuterClass.internal_static_command_line_OptionList_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandLineOuterClass.internal_static_command_line_OptionList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              OptionList.class, OptionList.Builder.class);
    }

    public static final int OPTION_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private List<Option> option_;
    @Override
    public List<Option> getOptionList() {
      // Returns the stored list itself; buildPartialRepeatedFields wraps a builder-owned list
      // unmodifiable before handing it over.
      return option_;
    }
    @Override
    public List<? extends OptionOrBuilder> 
        getOptionOrBuilderList() {
      return option_;
    }
    @Override
    public int getOptionCount() {
      return option_.size();
    }
    @Override
    public Option getOption(int index) {
      return option_.get(index);
    }
    @Override
    public OptionOrBuilder getOptionOrBuilder(
        int index) {
      return option_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    @Override
    @SuppressWarnings("deprecation")
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < option_.size(); i++) {
        // One length-delimited field 1 entry per option, in list order.
        output.writeMessage(1, option_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each option costs its tag, its length prefix and its own cached size.
      for (int i = 0; i < option_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, option_.get(i));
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
      if (!(obj instanceof OptionList)) {
        return super.equals(obj);
      }
      OptionList other = (OptionList) obj;

      if (!getOptionList()
          .equals(other.getOptionList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getOptionCount() > 0) {
        hash = (37 * hash) + OPTION_FIELD_NUMBER;
        hash = (53 * hash) + getOptionList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static OptionList parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static OptionList parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static OptionList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static OptionList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static OptionList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static OptionList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static OptionList parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static OptionList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static OptionList parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static OptionList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static OptionList parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static OptionList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(OptionList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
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
     * Mutable counterpart of OptionList, with the same two storage modes CommandLine.Builder uses
     * for sections: a plain list in option_ or a RepeatedFieldBuilder in optionBuilder_, never
     * both at once.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:command_line.OptionList)
        OptionListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandLineOuterClass.internal_static_command_line_OptionList_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandLineOuterClass.internal_static_command_line_OptionList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                OptionList.class, OptionList.Builder.class);
      }

      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        // In field-builder mode the builder is emptied in place and option_ stays null.
        if (optionBuilder_ == null) {
          option_ = Collections.emptyList();
        } else {
          option_ = null;
          optionBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandLineOuterClass.internal_static_command_line_OptionList_descriptor;
      }

      @Override
      public OptionList getDefaultInstanceForType() {
        return OptionList.getDefaultInstance();
      }

      @Override
      public OptionList build() {
        OptionList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public OptionList buildPartial() {
        OptionList result = new OptionList(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * When bit 0x1 marks option_ as owned, it is wrapped unmodifiable and the bit cleared, so
       * the next edit copies it rather than changing the built message.
       */
      private void buildPartialRepeatedFields(OptionList result) {
        if (optionBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            option_ = Collections.unmodifiableList(option_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.option_ = option_;
        } else {
          result.option_ = optionBuilder_.build();
        }
      }

      private void buildPartial0(OptionList result) {
        int from_bitField0_ = bitField0_;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof OptionList) {
          return mergeFrom((OptionList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(OptionList other) {
        if (other == OptionList.getDefaultInstance()) return this;
        if (optionBuilder_ == null) {
          // Adopts other's list when this builder has none, clearing bit 0x1 to mark it shared;
          // otherwise appends: [X] merged with [Y] gives [X, Y].
          if (!other.option_.isEmpty()) {
            if (option_.isEmpty()) {
              option_ = other.option_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureOptionIsMutable();
              option_.addAll(other.option_);
            }
            onChanged();
          }
        } else {
          if (!other.option_.isEmpty()) {
            // An empty field builder is discarded so other's list can be adopted; it is recreated
            // only when alwaysUseFieldBuilders is on.
            if (optionBuilder_.isEmpty()) {
              optionBuilder_.dispose();
              optionBuilder_ = null;
              option_ = other.option_;
              bitField0_ = (bitField0_ & ~0x00000001);
              optionBuilder_ =
                GeneratedMessage.alwaysUseFieldBuilders ?
                   internalGetOptionFieldBuilder() : null;
            } else {
              optionBuilder_.addAllMessages(other.option_);
            }
          }
        }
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
              // Tag 10 = (1 << 3) | 2: each occurrence is one Option, parsed in full and then
              // appended.
              case 10: {
                Option m =
                    input.readMessage(
                        Option.parser(),
                        extensionRegistry);
                if (optionBuilder_ == null) {
                  ensureOptionIsMutable();
                  option_.add(m);
                } else {
                  optionBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Only bit 0x1 is used: option_ is an ArrayList owned by this builder and may be edited in
       * place.
       */
      private int bitField0_;

      private List<Option> option_ =
        Collections.emptyList();
      /**
       * Copy-on-write: a shared or empty list is copied into a new ArrayList before the first
       * edit, and the bit records that the copy is owned.
       */
      private void ensureOptionIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          option_ = new ArrayList<Option>(option_);
          bitField0_ |= 0x00000001;
         }
      }

      private RepeatedFieldBuilder<
          Option, Option.Builder, OptionOrBuilder> optionBuilder_;

      public List<Option> getOptionList() {
        if (optionBuilder_ == null) {
          // Read-only view of the current list; an edit that first copies the list is not seen
          // through a view taken earlier.
          return Collections.unmodifiableList(option_);
        } else {
          return optionBuilder_.getMessageList();
        }
      }
      public int getOptionCount() {
        if (optionBuilder_ == null) {
          return option_.size();
        } else {
          return optionBuilder_.getCount();
        }
      }
      public Option getOption(int index) {
        if (optionBuilder_ == null) {
          return option_.get(index);
        } else {
          return optionBuilder_.getMessage(index);
        }
      }
      public Builder setOption(
          int index, Option value) {
        if (optionBuilder_ == null) {
          // Null is checked only in plain-list mode.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOptionIsMutable();
          option_.set(index, value);
          onChanged();
        } else {
          optionBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setOption(
          int index, Option.Builder builderForValue) {
        if (optionBuilder_ == null) {
          ensureOptionIsMutable();
          option_.set(index, builderForValue.build());
          onChanged();
        } else {
          optionBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addOption(Option value) {
        if (optionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOptionIsMutable();
          option_.add(value);
          onChanged();
        } else {
          optionBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addOption(
          int index, Option value) {
        if (optionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOptionIsMutable();
          option_.add(index, value);
          onChanged();
        } else {
          optionBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addOption(
          Option.Builder builderForValue) {
        if (optionBuilder_ == null) {
          ensureOptionIsMutable();
          option_.add(builderForValue.build());
          onChanged();
        } else {
          optionBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addOption(
          int index, Option.Builder builderForValue) {
        if (optionBuilder_ == null) {
          ensureOptionIsMutable();
          option_.add(index, builderForValue.build());
          onChanged();
        } else {
          optionBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllOption(
          Iterable<? extends Option> values) {
        if (optionBuilder_ == null) {
          ensureOptionIsMutable();
          // Appends values in iteration order to the owned list.
          AbstractMessageLite.Builder.addAll(
              values, option_);
          onChanged();
        } else {
          optionBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearOption() {
        if (optionBuilder_ == null) {
          // Back to the shared empty list with bit 0x1 clear, so the next add copies.
          option_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          optionBuilder_.clear();
        }
        return this;
      }
      public Builder removeOption(int index) {
        if (optionBuilder_ == null) {
          ensureOptionIsMutable();
          option_.remove(index);
          onChanged();
        } else {
          optionBuilder_.remove(index);
        }
        return this;
      }
      public Option.Builder getOptionBuilder(
          int index) {
        // Switches to field-builder mode and returns a live builder for the entry at index.
        return internalGetOptionFieldBuilder().getBuilder(index);
      }
      public OptionOrBuilder getOptionOrBuilder(
          int index) {
        if (optionBuilder_ == null) {
          return option_.get(index);  } else {
          return optionBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends OptionOrBuilder> 
           getOptionOrBuilderList() {
        if (optionBuilder_ != null) {
          return optionBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(option_);
        }
      }
      public Option.Builder addOptionBuilder() {
        // Appends an empty Option and returns its builder; its edits appear in the next build.
        return internalGetOptionFieldBuilder().addBuilder(
            Option.getDefaultInstance());
      }
      public Option.Builder addOptionBuilder(
          int index) {
        return internalGetOptionFieldBuilder().addBuilder(
            index, Option.getDefaultInstance());
      }
      public List<Option.Builder> 
           getOptionBuilderList() {
        return internalGetOptionFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          Option, Option.Builder, OptionOrBuilder> 
          internalGetOptionFieldBuilder() {
        // Passes the current list and its ownership bit to the field builder, then nulls option_
        // so later access goes through optionBuilder_.
        if (optionBuilder_ == null) {
          optionBuilder_ = new RepeatedFieldBuilder<
              Option, Option.Builder, OptionOrBuilder>(
                  option_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          option_ = null;
        }
        return optionBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:command_line.OptionList)
    }

    // @@protoc_insertion_point(class_scope:command_line.OptionList)
    private static final OptionList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OptionList();
    }

    public static OptionList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<OptionList>
        PARSER = new AbstractParser<OptionList>() {
      @Override
      public OptionList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Same failure handling as the other parsers: the partial OptionList rides on the thrown
        // exception.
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

    public static Parser<OptionList> parser() {
      return PARSER;
    }

    @Override
    public Parser<OptionList> getParserForType() {
      return PARSER;
    }

    @Override
    public OptionList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by Option and its Builder; each tag list is offered both as enum values
   * and as raw numbers.
   */
  public interface OptionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:command_line.Option)
      MessageOrBuilder {

    String getCombinedForm();
    ByteString
        getCombinedFormBytes();

    String getOptionName();
    ByteString
        getOptionNameBytes();

    String getOptionValue();
    ByteString
        getOptionValueBytes();

    List<OptionEffectTag> getEffectTagsList();
    int getEffectTagsCount();
    OptionEffectTag getEffectTags(int index);
    List<Integer>
    getEffectTagsValueList();
    int getEffectTagsValue(int index);

    List<OptionMetadataTag> getMetadataTagsList();
    int getMetadataTagsCount();
    OptionMetadataTag getMetadataTags(int index);
    List<Integer>
    getMetadataTagsValueList();
    int getMetadataTagsValue(int index);

    String getSource();
    ByteString
        getSourceBytes();
  }
  /**
   * Immutable record of one option: four strings and two repeated enum fields stored as raw ints,
   * so numbers the enum types do not define survive parsing and re-serialization.
   */
  public static final class Option extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:command_line.Option)
      OptionOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 4,
        /* suffix= */ "",
        "Option");
    }
    // Use Option.newBuilder() to construct.
    private Option(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * All strings default to empty and both tag lists to the shared empty int list.
     */
    private Option() {
      combinedForm_ = "";
      optionName_ = "";
      optionValue_ = "";
      effectTags_ = emptyIntList();
      metadataTags_ = emptyIntList();
      source_ = "";
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandLineOuterClass.internal_static_command_line_Option_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandLineOuterClass.internal_static_command_line_Option_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Option.class, Option.Builder.class);
    }

    public static final int COMBINED_FORM_FIELD_NUMBER = 1;
    /**
     * String or ByteString, converted lazily; optionName_, optionValue_ and source_ below follow
     * the same pattern.
     */
    @SuppressWarnings("serial")
    private volatile Object combinedForm_ = "";
    @Override
    public String getCombinedForm() {
      Object ref = combinedForm_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        combinedForm_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getCombinedFormBytes() {
      Object ref = combinedForm_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        combinedForm_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OPTION_NAME_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object optionName_ = "";
    @Override
    public String getOptionName() {
      Object ref = optionName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        optionName_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getOptionNameBytes() {
      Object ref = optionName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        optionName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OPTION_VALUE_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object optionValue_ = "";
    @Override
    public String getOptionValue() {
      Object ref = optionValue_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        optionValue_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getOptionValueBytes() {
      Object ref = optionValue_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        optionValue_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EFFECT_TAGS_FIELD_NUMBER = 4;
    /**
     * Raw enum numbers; the enum view below converts them on access.
     */
    @SuppressWarnings("serial")
    private Internal.IntList effectTags_ =
        emptyIntList();
    /**
     * Maps a stored number to its OptionEffectTag, using UNRECOGNIZED for numbers the enum does
     * not define, so the enum view never contains null.
     */
    private static final Internal.IntListAdapter.IntConverter<
        OptionEffectTag> effectTags_converter_ =
            new Internal.IntListAdapter.IntConverter<
                OptionEffectTag>() {
              @Override
              public OptionEffectTag convert(int from) {
                OptionEffectTag result = OptionEffectTag.forNumber(from);
                return result == null ? OptionEffectTag.UNRECOGNIZED : result;
              }
            };
    @Override
    public List<OptionEffectTag> getEffectTagsList() {
      // A new adapter over the raw ints on each call; it converts elements as they are read.
      return new Internal.IntListAdapter<OptionEffectTag>(effectTags_, effectTags_converter_);
    }
    @Override
    public int getEffectTagsCount() {
      return effectTags_.size();
    }
    @Override
    public OptionEffectTag getEffectTags(int index) {
      // Converts one element; an unknown number comes back as UNRECOGNIZED, while
      // getEffectTagsValue returns the raw number.
      return effectTags_converter_.convert(effectTags_.getInt(index));
    }
    @Override
    public List<Integer>
    getEffectTagsValueList() {
      // The raw numbers, including ones the enum does not define.
      return effectTags_;
    }
    @Override
    public int getEffectTagsValue(int index) {
      return effectTags_.getInt(index);
    }
    /**
     * Byte length of the packed effect tag payload, filled by getSerializedSize and read by
     * writeTo for the length prefix.
     */
    private int effectTagsMemoizedSerializedSize;

    public static final int METADATA_TAGS_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private Internal.IntList metadataTags_ =
        emptyIntList();
    /**
     * Same mapping for OptionMetadataTag, with UNRECOGNIZED for unknown numbers.
     */
    private static final Internal.IntListAdapter.IntConverter<
        OptionMetadataTag> metadataTags_converter_ =
            new Internal.IntListAdapter.IntConverter<
                OptionMetadataTag>() {
              @Override
              public OptionMetadataTag convert(int from) {
                OptionMetadataTag result = OptionMetadataTag.forNumber(from);
                return result == null ? OptionMetadataTag.UNRECOGNIZED : result;
              }
            };
    @Override
    public List<OptionMetadataTag> getMetadataTagsList() {
      return new Internal.IntListAdapter<OptionMetadataTag>(metadataTags_, metadataTags_converter_);
    }
    @Override
    public int getMetadataTagsCount() {
      return metadataTags_.size();
    }
    @Override
    public OptionMetadataTag getMetadataTags(int index) {
      return metadataTags_converter_.convert(metadataTags_.getInt(index));
    }
    @Override
    public List<Integer>
    getMetadataTagsValueList() {
      return metadataTags_;
    }
    @Override
    public int getMetadataTagsValue(int index) {
      return metadataTags_.getInt(index);
    }
    /**
     * Byte length of the packed metadata tag payload, set by getSerializedSize for writeTo.
     */
    private int metadataTagsMemoizedSerializedSize;

    public static final int SOURCE_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    private volatile Object source_ = "";
    @Override
    public String getSource() {
      Object ref = source_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        source_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getSourceBytes() {
      Object ref = source_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        source_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private byte memoizedIsInitialized = -1;
    @Override
    @SuppressWarnings("deprecation")
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called for its side effect: it fills effectTagsMemoizedSerializedSize and
      // metadataTagsMemoizedSerializedSize, which the packed length prefixes below need. Without
      // it a first writeTo would write 0 as those lengths and corrupt the output.
      getSerializedSize();
      if (!GeneratedMessage.isStringEmpty(combinedForm_)) {
        GeneratedMessage.writeString(output, 1, combinedForm_);
      }
      if (!GeneratedMessage.isStringEmpty(optionName_)) {
        GeneratedMessage.writeString(output, 2, optionName_);
      }
      if (!GeneratedMessage.isStringEmpty(optionValue_)) {
        GeneratedMessage.writeString(output, 3, optionValue_);
      }
      // Packed encoding: one tag 34, i.e. (4 << 3) | 2, then the payload length, then each value
      // as a varint with no per-value tag. Effect tags [1, 2] give the bytes 34, 2, 1, 2. Nothing
      // is written for an empty list.
      if (getEffectTagsList().size() > 0) {
        output.writeUInt32NoTag(34);
        output.writeUInt32NoTag(effectTagsMemoizedSerializedSize);
      }
      for (int i = 0; i < effectTags_.size(); i++) {
        output.writeEnumNoTag(effectTags_.getInt(i));
      }
      // Same packed form for metadata tags, with tag 42 = (5 << 3) | 2.
      if (getMetadataTagsList().size() > 0) {
        output.writeUInt32NoTag(42);
        output.writeUInt32NoTag(metadataTagsMemoizedSerializedSize);
      }
      for (int i = 0; i < metadataTags_.size(); i++) {
        output.writeEnumNoTag(metadataTags_.getInt(i));
      }
      // Source is field 6 and, like the other strings, is skipped when empty.
      if (!GeneratedMessage.isStringEmpty(source_)) {
        GeneratedMessage.writeString(output, 6, source_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessage.isStringEmpty(combinedForm_)) {
        size += GeneratedMessage.computeStringSize(1, combinedForm_);
      }
      if (!GeneratedMessage.isStringEmpty(optionName_)) {
        size += GeneratedMessage.computeStringSize(2, optionName_);
      }
      if (!GeneratedMessage.isStringEmpty(optionValue_)) {
        size += GeneratedMessage.computeStringSize(3, optionValue_);
      }
      {
        // Sums the varint sizes of the values: numbers 0 to 127 take one byte, larger ones more,
        // and a negative number takes ten. Tags [1, 200] give 1 + 2 = 3 bytes.
        int dataSize = 0;
        for (int i = 0; i < effectTags_.size(); i++) {
          dataSize += CodedOutputStream
            .computeEnumSizeNoTag(effectTags_.getInt(i));
        }
        size += dataSize;
        // A non-empty list adds one byte for tag 34 and the varint size of the payload length: for
        // [1, 200] that is 3 + 1 + 1 = 5 bytes in all.
        if (!getEffectTagsList().isEmpty()) {  size += 1;
          size += CodedOutputStream
              .computeUInt32SizeNoTag(dataSize);
        }
        // Stored even when zero, so writeTo reads a value computed from the current list.
        effectTagsMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < metadataTags_.size(); i++) {
          dataSize += CodedOutputStream
            .computeEnumSizeNoTag(metadataTags_.getInt(i));
        }
        size += dataSize;
        if (!getMetadataTagsList().isEmpty()) {  size += 1;
          size += CodedOutputStream
              .computeUInt32SizeNoTag(dataSize);
        }
        metadataTagsMemoizedSerializedSize = dataSize;
      }
      if (!GeneratedMessage.isStringEmpty(source_)) {
        size += GeneratedMessage.computeStringSize(6, source_);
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
      if (!(obj instanceof Option)) {
        return super.equals(obj);
      }
      Option other = (Option) obj;

      if (!getCombinedForm()
          .equals(other.getCombinedForm())) return false;
      if (!getOptionName()
          .equals(other.getOptionName())) return false;
      if (!getOptionValue()
          .equals(other.getOptionValue())) return false;
      // Compares raw numbers, so two different unknown numbers are not equal even though both read
      // as UNRECOGNIZED.
      if (!effectTags_.equals(other.effectTags_)) return false;
      if (!metadataTags_.equals(other.metadataTags_)) return false;
      if (!getSource()
          .equals(other.getSource())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + COMBINED_FORM_FIELD_NUMBER;
      hash = (53 * hash) + getCombinedForm().hashCode();
      hash = (37 * hash) + OPTION_NAME_FIELD_NUMBER;
      hash = (53 * hash) + getOptionName().hashCode();
      hash = (37 * hash) + OPTION_VALUE_FIELD_NUMBER;
      hash = (53 * hash) + getOptionValue().hashCode();
      // Tag lists contribute only when non-empty; the four strings contribute even when empty.
      if (getEffectTagsCount() > 0) {
        hash = (37 * hash) + EFFECT_TAGS_FIELD_NUMBER;
        hash = (53 * hash) + effectTags_.hashCode();
      }
      if (getMetadataTagsCount() > 0) {
        hash = (37 * hash) + METADATA_TAGS_FIELD_NUMBER;
        hash = (53 * hash) + metadataTags_.hashCode();
      }
      hash = (37 * hash) + SOURCE_FIELD_NUMBER;
      hash = (53 * hash) + getSource().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Option parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Option parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Option parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Option parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Option parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Option parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Option parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static Option parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Option parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Option parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Option parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static Option parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Option prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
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
     * Mutable counterpart of Option; bits 0x1 to 0x20 of bitField0_ mark, in field order, which of
     * the six fields buildPartial0 must copy into the message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:command_line.Option)
        OptionOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandLineOuterClass.internal_static_command_line_Option_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandLineOuterClass.internal_static_command_line_Option_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Option.class, Option.Builder.class);
      }

      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        super.clear();
        // Resets every field to its default and clears all bits.
        bitField0_ = 0;
        combinedForm_ = "";
        optionName_ = "";
        optionValue_ = "";
        effectTags_ = emptyIntList();
        metadataTags_ = emptyIntList();
        source_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandLineOuterClass.internal_static_command_line_Option_descriptor;
      }

      @Override
      public Option getDefaultInstanceForType() {
        return Option.getDefaultInstance();
      }

      @Override
      public Option build() {
        Option result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Option buildPartial() {
        Option result = new Option(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(Option result) {
        int from_bitField0_ = bitField0_;
        // Each field is copied only if its bit is set; otherwise the message keeps the default
        // from its field initializer.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.combinedForm_ = combinedForm_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.optionName_ = optionName_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.optionValue_ = optionValue_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          // Freezes the int list before sharing it, so the builder's next edit copies it through
          // ensureEffectTagsIsMutable and the built message stays unchanged.
          effectTags_.makeImmutable();
          result.effectTags_ = effectTags_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          metadataTags_.makeImmutable();
          result.metadataTags_ = metadataTags_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.source_ = source_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Option) {
          return mergeFrom((Option)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Option other) {
        if (other == Option.getDefaultInstance()) return this;
        // Non-empty strings in other replace this builder's values; empty ones leave them alone.
        if (!other.getCombinedForm().isEmpty()) {
          combinedForm_ = other.combinedForm_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getOptionName().isEmpty()) {
          optionName_ = other.optionName_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getOptionValue().isEmpty()) {
          optionValue_ = other.optionValue_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        // Adopts other's tag list when this builder's is empty, freezing it so a later edit
        // copies; otherwise appends other's values: [1] merged with [2, 3] gives [1, 2, 3].
        if (!other.effectTags_.isEmpty()) {
          if (effectTags_.isEmpty()) {
            effectTags_ = other.effectTags_;
            effectTags_.makeImmutable();
            bitField0_ |= 0x00000008;
          } else {
            ensureEffectTagsIsMutable();
            effectTags_.addAll(other.effectTags_);
          }
          onChanged();
        }
        if (!other.metadataTags_.isEmpty()) {
          if (metadataTags_.isEmpty()) {
            metadataTags_ = other.metadataTags_;
            metadataTags_.makeImmutable();
            bitField0_ |= 0x00000010;
          } else {
            ensureMetadataTagsIsMutable();
            metadataTags_.addAll(other.metadataTags_);
          }
          onChanged();
        }
        if (!other.getSource().isEmpty()) {
          source_ = other.source_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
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
              // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; for each string the
              // last occurrence wins.
              case 10: {
                combinedForm_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                optionName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                optionValue_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              // Tag 32 = (4 << 3) | 0: a single unpacked enum value. The parser accepts both this
              // and the packed form below, so input written either way reads the same.
              case 32: {
                // readEnum returns the raw number, which is stored even when OptionEffectTag does
                // not define it.
                int tmpRaw = input.readEnum();
                ensureEffectTagsIsMutable();
                effectTags_.addInt(tmpRaw);
                break;
              } // case 32
              case 34: {
                // Packed form: pushLimit confines reads to the payload so the loop stops at its
                // end, and popLimit restores the outer limit. Payload bytes 1, 2 append the values
                // 1 and 2.
                int length = input.readRawVarint32();
                int oldLimit = input.pushLimit(length);
                ensureEffectTagsIsMutable();
                while(input.getBytesUntilLimit() > 0) {
                  effectTags_.addInt(input.readEnum());
                }
                input.popLimit(oldLimit);
                break;
              } // case 34
              // Tag 40 = (5 << 3) | 0: one unpacked metadata tag value.
              case 40: {
                int tmpRaw = input.readEnum();
                ensureMetadataTagsIsMutable();
                metadataTags_.addInt(tmpRaw);
                break;
              } // case 40
              case 42: {
                // Packed metadata tags, read inside a pushed limit as above.
                int length = input.readRawVarint32();
                int oldLimit = input.pushLimit(length);
                ensureMetadataTagsIsMutable();
                while(input.getBytesUntilLimit() > 0) {
                  metadataTags_.addInt(input.readEnum());
                }
                input.popLimit(oldLimit);
                break;
              } // case 42
              // Tag 50 = (6 << 3) | 2: the source string.
              case 50: {
                source_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bits 0x1, 0x2, 0x4 and 0x20 mark the four strings as set; 0x8 and 0x10 mark the tag lists
       * as holding content that buildPartial0 must hand over.
       */
      private int bitField0_;

      private Object combinedForm_ = "";
      public String getCombinedForm() {
        Object ref = combinedForm_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          combinedForm_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCombinedFormBytes() {
        Object ref = combinedForm_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          combinedForm_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setCombinedForm(
          String value) {
        // Null is rejected; the bit is set even for an empty string, which the message then does
        // not write.
        if (value == null) { throw new NullPointerException(); }
        combinedForm_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      public Builder clearCombinedForm() {
        combinedForm_ = getDefaultInstance().getCombinedForm();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      public Builder setCombinedFormBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        combinedForm_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private Object optionName_ = "";
      public String getOptionName() {
        Object ref = optionName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          optionName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getOptionNameBytes() {
        Object ref = optionName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          optionName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setOptionName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        optionName_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      public Builder clearOptionName() {
        optionName_ = getDefaultInstance().getOptionName();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      public Builder setOptionNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        optionName_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      private Object optionValue_ = "";
      public String getOptionValue() {
        Object ref = optionValue_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          optionValue_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getOptionValueBytes() {
        Object ref = optionValue_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          optionValue_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setOptionValue(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        optionValue_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      public Builder clearOptionValue() {
        optionValue_ = getDefaultInstance().getOptionValue();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      public Builder setOptionValueBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        optionValue_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Raw numbers, frozen whenever shared with a built message or handed out by
       * getEffectTagsValueList.
       */
      private Internal.IntList effectTags_ = emptyIntList();
      /**
       * Copies the list only when frozen, and sets bit 0x8 in both cases so buildPartial0 passes
       * it on.
       */
      private void ensureEffectTagsIsMutable() {
        if (!effectTags_.isModifiable()) {
          effectTags_ = makeMutableCopy(effectTags_);
        }
        bitField0_ |= 0x00000008;
      }
      public List<OptionEffectTag> getEffectTagsList() {
        // Adapter over the builder's current list, converting as elements are read.
        return new Internal.IntListAdapter<OptionEffectTag>(effectTags_, effectTags_converter_);
      }
      public int getEffectTagsCount() {
        return effectTags_.size();
      }
      public OptionEffectTag getEffectTags(int index) {
        return effectTags_converter_.convert(effectTags_.getInt(index));
      }
      public Builder setEffectTags(
          int index, OptionEffectTag value) {
        // Stores the enum's number at index, which must already exist.
        if (value == null) { throw new NullPointerException(); }
        ensureEffectTagsIsMutable();
        effectTags_.setInt(index, value.getNumber());
        onChanged();
        return this;
      }
      public Builder addEffectTags(OptionEffectTag value) {
        if (value == null) { throw new NullPointerException(); }
        ensureEffectTagsIsMutable();
        effectTags_.addInt(value.getNumber());
        onChanged();
        return this;
      }
      public Builder addAllEffectTags(
          Iterable<? extends OptionEffectTag> values) {
        ensureEffectTagsIsMutable();
        // Appends each enum's number in iteration order.
        for (OptionEffectTag value : values) {
          effectTags_.addInt(value.getNumber());
        }
        onChanged();
        return this;
      }
      public Builder clearEffectTags() {
        // Back to the shared empty list with bit 0x8 clear.
        effectTags_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      public List<Integer>
      getEffectTagsValueList() {
        // Freezes the list before returning it so the caller's view cannot change; the next edit
        // copies.
        effectTags_.makeImmutable();
        return effectTags_;
      }
      public int getEffectTagsValue(int index) {
        return effectTags_.getInt(index);
      }
      /**
       * Stores any int at index without checking it against OptionEffectTag, so numbers the enum
       * lacks can be set directly.
       */
      public Builder setEffectTagsValue(
          int index, int value) {
        ensureEffectTagsIsMutable();
        effectTags_.setInt(index, value);
        onChanged();
        return this;
      }
      /**
       * Appends a raw number without checking it.
       */
      public Builder addEffectTagsValue(int value) {
        ensureEffectTagsIsMutable();
        effectTags_.addInt(value);
        onChanged();
        return this;
      }
      public Builder addAllEffectTagsValue(
          Iterable<Integer> values) {
        ensureEffectTagsIsMutable();
        for (int value : values) {
          effectTags_.addInt(value);
        }
        onChanged();
        return this;
      }

      private Internal.IntList metadataTags_ = emptyIntList();
      /**
       * Same copy-on-write rule as for effect tags, setting bit 0x10.
       */
      private void ensureMetadataTagsIsMutable() {
        if (!metadataTags_.isModifiable()) {
          metadataTags_ = makeMutableCopy(metadataTags_);
        }
        bitField0_ |= 0x00000010;
      }
      public List<OptionMetadataTag> getMetadataTagsList() {
        return new Internal.IntListAdapter<OptionMetadataTag>(metadataTags_, metadataTags_converter_);
      }
      public int getMetadataTagsCount() {
        return metadataTags_.size();
      }
      public OptionMetadataTag getMetadataTags(int index) {
        return metadataTags_converter_.convert(metadataTags_.getInt(index));
      }
      public Builder setMetadataTags(
          int index, OptionMetadataTag value) {
        // Stores the enum's number at index, which must already exist.
        if (value == null) { throw new NullPointerException(); }
        ensureMetadataTagsIsMutable();
        metadataTags_.setInt(index, value.getNumber());
        onChanged();
        return this;
      }
      public Builder addMetadataTags(OptionMetadataTag value) {
        if (value == null) { throw new NullPointerException(); }
        ensureMetadataTagsIsMutable();
        metadataTags_.addInt(value.getNumber());
        onChanged();
        return this;
      }
      public Builder addAllMetadataTags(
          Iterable<? extends OptionMetadataTag> values) {
        ensureMetadataTagsIsMutable();
        for (OptionMetadataTag value : values) {
          metadataTags_.addInt(value.getNumber());
        }
        onChanged();
        return this;
      }
      public Builder clearMetadataTags() {
        // Back to the shared empty list with bit 0x10 clear.
        metadataTags_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      public List<Integer>
      getMetadataTagsValueList() {
        // Freezes the list before returning it, so the next edit copies.
        metadataTags_.makeImmutable();
        return metadataTags_;
      }
      public int getMetadataTagsValue(int index) {
        return metadataTags_.getInt(index);
      }
      public Builder setMetadataTagsValue(
          int index, int value) {
        ensureMetadataTagsIsMutable();
        metadataTags_.setInt(index, value);
        onChanged();
        return this;
      }
      public Builder addMetadataTagsValue(int value) {
        ensureMetadataTagsIsMutable();
        metadataTags_.addInt(value);
        onChanged();
        return this;
      }
      public Builder addAllMetadataTagsValue(
          Iterable<Integer> values) {
        ensureMetadataTagsIsMutable();
        for (int value : values) {
          metadataTags_.addInt(value);
        }
        onChanged();
        return this;
      }

      private Object source_ = "";
      public String getSource() {
        Object ref = source_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          source_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSourceBytes() {
        Object ref = source_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          source_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setSource(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        source_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        source_ = getDefaultInstance().getSource();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        source_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:command_line.Option)
    }

    // @@protoc_insertion_point(class_scope:command_line.Option)
    private static final Option DEFAULT_INSTANCE;
    static {
      // Option with every string empty and both tag lists empty.
      DEFAULT_INSTANCE = new Option();
    }

    public static Option getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Option>
        PARSER = new AbstractParser<Option>() {
      @Override
      public Option parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Same failure handling as the other parsers: the partial Option rides on the thrown
        // exception.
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

    public static Parser<Option> parser() {
      return PARSER;
    }

    @Override
    public Parser<Option> getParserForType() {
      return PARSER;
    }

    @Override
    public Option getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Filled once by the static block at the end of the class; the message classes read them through
   * getDescriptor and internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_command_line_CommandLine_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_command_line_CommandLine_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_command_line_CommandLineSection_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_command_line_CommandLineSection_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_command_line_ChunkList_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_command_line_ChunkList_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_command_line_OptionList_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_command_line_OptionList_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_command_line_Option_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_command_line_Option_fieldAccessorTable;

  /**
   * Descriptor of the whole schema file, built by the static block below.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Same runtime check as in each message class, here for the outer class.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 4,
      /* suffix= */ "",
      "CommandLineOuterClass");
    // Serialized descriptor of the schema, split into string literals that the compiler joins into
    // one; the library parses it as is, so any edit changes or breaks the schema every class here
    // depends on.
    String[] descriptorData = {
      "\n$src/main/protobuf/command_line.proto\022" +
      "\014command_line\032&src/main/protobuf/option_" +
      "filters.proto\"]\n\013CommandLine\022\032\n\022command_" +
      "line_label\030\001 \001(\t\0222\n\010sections\030\002 \003(\0132 .co" +
      "mmand_line.CommandLineSection\"\233\001\n\022Comma" +
      "ndLineSection\022\025\n\rsection_label\030\001 \001(\t\022-\n" +
      "\nchunk_list\030\002 \001(\0132\027.command_line.ChunkLi" +
      "stH\000\022/\n\013option_list\030\003 \001(\0132\030.command_line" +
      ".OptionListH\000B\016\n\014section_type\"\032\n\tChunkLi" +
      "st\022\r\n\005chunk\030\001 \003(\t\"2\n\nOptionList\022$\n\006optio" +
      "n\030\001 \003(\0132\024.command_line.Option\"\274\001\n\006Optio" +
      "n\022\025\n\rcombined_form\030\001 \001(\t\022\023\n\013option_name" +
      "\030\002 \001(\t\022\024\n\foption_value\030\003 \001(\t\022-\n\013effect_t" +
      "ags\030\004 \003(\0162\030.options.OptionEffectTag\0221\n\rm" +
      "etadata_tags\030\005 \003(\0162\032.options.OptionMetad" +
      "ataTag\022\016\n\006source\030\006 \001(\tB-\n+com.google.dev" +
      "tools.build.lib.runtime.protob\006proto3"
    };
    // Builds the file descriptor from that data, resolving references to the OptionFilters schema,
    // which supplies the enum types of Option's two tag fields.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          OptionFilters.getDescriptor(),
        });
    // getMessageType takes a message's index in declaration order: 0 CommandLine, 1
    // CommandLineSection, 2 ChunkList, 3 OptionList, 4 Option; each index must match the class
    // that reads the descriptor.
    internal_static_command_line_CommandLine_descriptor =
      getDescriptor().getMessageType(0);
    // The names are the camel-case field names in field order; the table uses them to find each
    // class's getters and setters by reflection.
    internal_static_command_line_CommandLine_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_command_line_CommandLine_descriptor,
        new String[] { "CommandLineLabel", "Sections", });
    internal_static_command_line_CommandLineSection_descriptor =
      getDescriptor().getMessageType(1);
    // The extra SectionType entry names the one-of, so reflection can read and clear the active
    // member.
    internal_static_command_line_CommandLineSection_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_command_line_CommandLineSection_descriptor,
        new String[] { "SectionLabel", "ChunkList", "OptionList", "SectionType", });
    internal_static_command_line_ChunkList_descriptor =
      getDescriptor().getMessageType(2);
    internal_static_command_line_ChunkList_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_command_line_ChunkList_descriptor,
        new String[] { "Chunk", });
    internal_static_command_line_OptionList_descriptor =
      getDescriptor().getMessageType(3);
    internal_static_command_line_OptionList_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_command_line_OptionList_descriptor,
        new String[] { "Option", });
    internal_static_command_line_Option_descriptor =
      getDescriptor().getMessageType(4);
    internal_static_command_line_Option_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_command_line_Option_descriptor,
        new String[] { "CombinedForm", "OptionName", "OptionValue", "EffectTags", "MetadataTags", "Source", });
    // Resolves the file's features and fixes the descriptor before any message uses it.
    descriptor.resolveAllFeaturesImmutable();
    // Touches OptionFilters so its descriptors are initialized along with this file's.
    OptionFilters.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
