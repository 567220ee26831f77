/*
 * Defines the protobuf message classes for a remote_scrubbing configuration. A Config holds an
 * ordered list of Rule messages, and each Rule pairs an optional Matcher (label, mnemonic and kind
 * strings plus a match_tools flag) with an optional Transform (omitted_inputs strings,
 * arg_replacements source/target pairs and a salt string). Each message is immutable and is made
 * either by its nested Builder or by its static PARSER, which runs the Builder's tag-by-tag
 * mergeFrom loop and then buildPartial. Every class reads its descriptor and field accessor table
 * from static fields that the outer class fills in its last static block.
 */
package com.google.devtools.build.lib.remote;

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
 * Outer holder class that carries no message data of its own. It holds only the nested message
 * types and the static descriptor and accessor-table fields that each of them reads.
 */
public final class RemoteScrubbing extends GeneratedFile {
  /**
   * Private and empty, so the holder is never instantiated and every member is reached statically.
   */
  private RemoteScrubbing() {
  }
  static {
    // Runs once when the class loads and compares the linked protobuf runtime with the 4.33.4
    // release these classes target. An incompatible runtime makes the call throw, so class
    // initialization fails before any descriptor is built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 33,
      /* patch= */ 4,
      /* suffix= */ "",
      "RemoteScrubbing");
  }

  /**
   * Adds nothing, because no extensions are declared for these messages. Callers can still pass a
   * registry the same way they would for any other message file.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast selects the lite
    // overload above instead of recursing into this one.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view of the rules list shared by Config and Config.Builder. Code that only reads
   * rules can accept either a finished message or a builder that is still being filled.
   */
  public interface ConfigOrBuilder extends
      // @@protoc_insertion_point(interface_extends:remote_scrubbing.Config)
      MessageOrBuilder {

    /**
     * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
     */
    java.util.List<Config.Rule> 
        getRulesList();
    /**
     * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
     */
    Config.Rule getRules(int index);
    /**
     * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
     */
    int getRulesCount();
    /**
     * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
     */
    java.util.List<? extends Config.RuleOrBuilder> 
        getRulesOrBuilderList();
    /**
     * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
     */
    Config.RuleOrBuilder getRulesOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code remote_scrubbing.Config}
   */
  public static final class Config extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:remote_scrubbing.Config)
      ConfigOrBuilder {
  /**
   * Config wraps only the repeated rules field. Rules keep the order in which they were added or
   * parsed, because writeTo writes the list by index and equals uses order-sensitive List
   * equality.
   */
  private static final long serialVersionUID = 0L;
    static {
      // Repeats the runtime version check for Config itself, since a nested class can be
      // initialized without the outer class being initialized first.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 4,
        /* suffix= */ "",
        "Config");
    }
    // Use Config.newBuilder() to construct.
    private Config(GeneratedMessage.Builder<?> builder) {
      // Called from Builder.buildPartial. The superclass constructor takes over the builder's
      // unknown fields, and buildPartialRepeatedFields then installs rules_, which this
      // constructor leaves unset.
      super(builder);
    }
    /**
     * Only used for DEFAULT_INSTANCE. It starts with an empty immutable rules list, so
     * getRulesCount and writeTo work without null checks.
     */
    private Config() {
      rules_ = Collections.emptyList();
    }

    /**
     * Returns the Config descriptor cached in the outer class. The first call forces the outer
     * static block to run if it has not run yet.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return RemoteScrubbing.internal_static_remote_scrubbing_Config_descriptor;
    }

    /**
     * Backs the reflective getField and setField calls of the GeneratedMessage base.
     * ensureFieldAccessorsInitialized binds the accessor names to Config and Builder methods on
     * first use and returns the same table afterwards.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RemoteScrubbing.internal_static_remote_scrubbing_Config_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Config.class, Builder.class);
    }

    /**
     * Read view of a matcher's four fields, shared by Matcher and Matcher.Builder. Each string
     * field is offered both as a String and as its UTF-8 ByteString.
     */
    public interface MatcherOrBuilder extends
        // @@protoc_insertion_point(interface_extends:remote_scrubbing.Config.Matcher)
        MessageOrBuilder {

      /**
       * <code>string label = 1;</code>
       * @return The label.
       */
      String getLabel();
      /**
       * <code>string label = 1;</code>
       * @return The bytes for label.
       */
      ByteString
          getLabelBytes();

      /**
       * <code>string mnemonic = 2;</code>
       * @return The mnemonic.
       */
      String getMnemonic();
      /**
       * <code>string mnemonic = 2;</code>
       * @return The bytes for mnemonic.
       */
      ByteString
          getMnemonicBytes();

      /**
       * <code>bool match_tools = 3;</code>
       * @return The matchTools.
       */
      boolean getMatchTools();

      /**
       * <code>string kind = 4;</code>
       * @return The kind.
       */
      String getKind();
      /**
       * <code>string kind = 4;</code>
       * @return The bytes for kind.
       */
      ByteString
          getKindBytes();
    }
    /**
     * Protobuf type {@code remote_scrubbing.Config.Matcher}
     */
    public static final class Matcher extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:remote_scrubbing.Config.Matcher)
        MatcherOrBuilder {
    /**
     * Immutable message with three string fields and one boolean. Unset strings read as an empty
     * string and the flag reads as false, and those same defaults are what writeTo leaves off the
     * wire.
     */
    private static final long serialVersionUID = 0L;
      static {
        // Same runtime version check, run when Matcher itself is initialized.
        RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 33,
          /* patch= */ 4,
          /* suffix= */ "",
          "Matcher");
      }
      // Use Matcher.newBuilder() to construct.
      private Matcher(GeneratedMessage.Builder<?> builder) {
        // Fields keep their empty defaults here. Builder.buildPartial0 then copies only the fields
        // whose bits are set in the builder.
        super(builder);
      }
      /**
       * Builds the shared default instance with every string empty, the same values the field
       * initializers already give.
       */
      private Matcher() {
        label_ = "";
        mnemonic_ = "";
        kind_ = "";
      }

      /**
       * Static access to the Matcher descriptor, which the outer class's static block takes as
       * nested type 0 of Config.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_Matcher_descriptor;
      }

      /**
       * Binds Matcher's reflective accessors on first use; later calls get the same table back.
       */
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_Matcher_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Matcher.class, Builder.class);
      }

      public static final int LABEL_FIELD_NUMBER = 1;
      /**
       * Holds either a String or a ByteString with the same UTF-8 text. Whichever getter runs
       * swaps in the form it needed, so later calls of that getter skip the conversion; volatile
       * makes the swapped reference visible to other threads reading the same message.
       */
      @SuppressWarnings("serial")
      private volatile Object label_ = "";
      /**
       * <code>string label = 1;</code>
       * @return The label.
       */
      @Override
      public String getLabel() {
        // A String is returned directly. A ByteString, which is present when the value was set
        // through setLabelBytes, is decoded once with toStringUtf8 and the String is stored in its
        // place.
        Object ref = label_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          label_ = s;
          return s;
        }
      }
      /**
       * <code>string label = 1;</code>
       * @return The bytes for label.
       */
      @Override
      public ByteString
          getLabelBytes() {
        // Encodes a stored String once with copyFromUtf8 and caches the ByteString in its place. A
        // later getLabel decodes it back, so alternating calls to the two getters convert again
        // each time.
        Object ref = label_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          label_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public static final int MNEMONIC_FIELD_NUMBER = 2;
      /**
       * Same String-or-ByteString storage as label_; getMnemonic and getMnemonicBytes swap the
       * stored form in the same way as the label getters.
       */
      @SuppressWarnings("serial")
      private volatile Object mnemonic_ = "";
      /**
       * <code>string mnemonic = 2;</code>
       * @return The mnemonic.
       */
      @Override
      public String getMnemonic() {
        // Returns the cached String, or decodes the stored bytes once and keeps the result for
        // later calls.
        Object ref = mnemonic_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          mnemonic_ = s;
          return s;
        }
      }
      /**
       * <code>string mnemonic = 2;</code>
       * @return The bytes for mnemonic.
       */
      @Override
      public ByteString
          getMnemonicBytes() {
        // Gives the UTF-8 bytes of the mnemonic, converting a stored String once and keeping the
        // ByteString in its place.
        Object ref = mnemonic_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          mnemonic_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public static final int MATCH_TOOLS_FIELD_NUMBER = 3;
      /**
       * A plain boolean needs no caching. False is both the default and the value that writeTo
       * leaves out.
       */
      private boolean matchTools_ = false;
      /**
       * <code>bool match_tools = 3;</code>
       * @return The matchTools.
       */
      @Override
      public boolean getMatchTools() {
        return matchTools_;
      }

      public static final int KIND_FIELD_NUMBER = 4;
      /**
       * Same String-or-ByteString storage for kind_, converted and cached by whichever getter
       * reads it.
       */
      @SuppressWarnings("serial")
      private volatile Object kind_ = "";
      /**
       * <code>string kind = 4;</code>
       * @return The kind.
       */
      @Override
      public String getKind() {
        // Returns kind as text, decoding and caching a stored ByteString on first use.
        Object ref = kind_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          kind_ = s;
          return s;
        }
      }
      /**
       * <code>string kind = 4;</code>
       * @return The bytes for kind.
       */
      @Override
      public ByteString
          getKindBytes() {
        // Returns kind as UTF-8 bytes, encoding and caching a stored String on first use.
        Object ref = kind_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          kind_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * No field is required, so every Matcher counts as initialized and Builder.build never
       * throws for a missing field.
       */
      @Override
      @Deprecated
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Emits fields in number order 1 to 4 and skips empty strings and a false flag. A Matcher
       * with label "" therefore encodes the same as one that was never given a label, and unknown
       * fields kept from parsing are appended last so they survive a round trip.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (!GeneratedMessage.isStringEmpty(label_)) {
          GeneratedMessage.writeString(output, 1, label_);
        }
        if (!GeneratedMessage.isStringEmpty(mnemonic_)) {
          GeneratedMessage.writeString(output, 2, mnemonic_);
        }
        if (matchTools_ != false) {
          output.writeBool(3, matchTools_);
        }
        if (!GeneratedMessage.isStringEmpty(kind_)) {
          GeneratedMessage.writeString(output, 4, kind_);
        }
        getUnknownFields().writeTo(output);
      }

      /**
       * memoizedSize starts at -1 as a not-yet-computed marker. The first call sums the same
       * fields that writeTo writes and caches the total; for example, a label "ab" alone costs 1
       * tag byte plus 1 length byte plus 2 data bytes, which is 4.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(label_)) {
          size += GeneratedMessage.computeStringSize(1, label_);
        }
        if (!GeneratedMessage.isStringEmpty(mnemonic_)) {
          size += GeneratedMessage.computeStringSize(2, mnemonic_);
        }
        if (matchTools_ != false) {
          size += CodedOutputStream
            .computeBoolSize(3, matchTools_);
        }
        if (!GeneratedMessage.isStringEmpty(kind_)) {
          size += GeneratedMessage.computeStringSize(4, kind_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * Identity and type checks come first, and a non-Matcher goes to the base class comparison
       * of descriptor and field values. Fields are compared through the getters, so a String
       * stored on one side and a ByteString on the other still compare by text.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof Matcher)) {
          return super.equals(obj);
        }
        Matcher other = (Matcher) obj;

        if (!getKind()
            .equals(other.getKind())) return false;
        if (!getLabel()
            .equals(other.getLabel())) return false;
        if (!getMnemonic()
            .equals(other.getMnemonic())) return false;
        if (getMatchTools()
            != other.getMatchTools()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      /**
       * Cached in memoizedHashCode, with 0 meaning not yet computed, so a hash that really comes
       * out as 0 is recomputed on every call. Each field adds 37×hash plus its field number and
       * then 53×hash plus its value's hash, so messages that are equal under equals get the same
       * hash.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + KIND_FIELD_NUMBER;
        hash = (53 * hash) + getKind().hashCode();
        hash = (37 * hash) + LABEL_FIELD_NUMBER;
        hash = (53 * hash) + getLabel().hashCode();
        hash = (37 * hash) + MNEMONIC_FIELD_NUMBER;
        hash = (53 * hash) + getMnemonic().hashCode();
        hash = (37 * hash) + MATCH_TOOLS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getMatchTools());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Parses one complete Matcher from the buffer through PARSER. Malformed bytes raise
       * InvalidProtocolBufferException instead of returning a partial message.
       */
      public static Matcher parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      /**
       * Same as the overload above, but with a caller-supplied registry. A null registry reaches
       * Builder.mergeFrom and throws NullPointerException there.
       */
      public static Matcher parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Parses from an immutable ByteString, for example bytes taken from another message's field.
       */
      public static Matcher parseFrom(
              ByteString data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Matcher parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Parses a whole byte array as exactly one Matcher, with no length prefix.
       */
      public static Matcher parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Matcher parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Reads the stream to its end as a single message. parseWithIOException lets a real I/O
       * failure surface as IOException instead of being reported as a parse error.
       */
      public static Matcher parseFrom(InputStream input)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
      }

      public static Matcher parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes, so several messages can be
       * read one after another from one stream. It returns null when the stream is already at its
       * end.
       */
      public static Matcher parseDelimitedFrom(InputStream input)
              throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static Matcher parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads from an existing CodedInputStream until readTag returns 0 or an end-group tag
       * appears, so a caller can parse a message out of a larger stream that it manages.
       */
      public static Matcher parseFrom(
              CodedInputStream input)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
      }

      public static Matcher parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Starts from the default instance, so the returned builder is empty.
       */
      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * DEFAULT_INSTANCE.toBuilder() takes the fast path in toBuilder and returns a plain new
       * Builder with nothing merged in.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Copies the prototype's non-default fields into a fresh builder through mergeFrom(Matcher).
       * Empty strings and a false flag stay at their defaults, which read the same.
       */
      public static Builder newBuilder(Matcher prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      /**
       * Skips merging for the default instance, since merging it into an empty builder would
       * change nothing; any other message is copied field by field.
       */
      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      /**
       * Builder tied to a parent builder, used when a Matcher is edited in place inside
       * Rule.Builder. Changes here are reported to the parent through onChanged.
       */
      @Override
      protected Builder newBuilderForType(
          AbstractMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code remote_scrubbing.Config.Matcher}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:remote_scrubbing.Config.Matcher)
          MatcherOrBuilder {

        /**
         * Mutable counterpart of Matcher. bitField0_ records which fields a setter, merge or parse
         * has touched (0x1 label, 0x2 mnemonic, 0x4 matchTools, 0x8 kind), and buildPartial copies
         * only those fields into the new message.
         */
        public static final Descriptors.Descriptor getDescriptor() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Matcher_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Matcher_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  Matcher.class, Builder.class);
        }

        /**
         * Empty, because the field initializers below already give the default values.
         */
        private Builder() {

        }

        /**
         * Used by newBuilderForType(parent). The parent link lets changes here mark the enclosing
         * builder as changed.
         */
        private Builder(
            AbstractMessage.BuilderParent parent) {
          super(parent);

        }
        /**
         * Resets every field and every presence bit, and super.clear drops the unknown fields, so
         * the builder ends up as newBuilder returned it.
         */
        @Override
        public Builder clear() {
          super.clear();
          bitField0_ = 0;
          label_ = "";
          mnemonic_ = "";
          matchTools_ = false;
          kind_ = "";
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Matcher_descriptor;
        }

        @Override
        public Matcher getDefaultInstanceForType() {
          return Matcher.getDefaultInstance();
        }

        /**
         * isInitialized is always true, so build returns the same result that buildPartial does.
         */
        @Override
        public Matcher build() {
          Matcher result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Skips the copy step when no bit is set, because the new message already holds the
         * defaults. onBuilt marks the builder clean, so the next change notifies a parent again.
         */
        @Override
        public Matcher buildPartial() {
          Matcher result = new Matcher(this);
          if (bitField0_ != 0) { buildPartial0(result); }
          onBuilt();
          return result;
        }

        /**
         * Copies each field whose bit is set. For example, bitField0_ = 0x5 (0x1 | 0x4) copies
         * label and matchTools, while mnemonic and kind keep the empty defaults the new Matcher
         * was created with.
         */
        private void buildPartial0(Matcher result) {
          int from_bitField0_ = bitField0_;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.label_ = label_;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.mnemonic_ = mnemonic_;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.matchTools_ = matchTools_;
          }
          if (((from_bitField0_ & 0x00000008) != 0)) {
            result.kind_ = kind_;
          }
        }

        /**
         * Takes the typed path for a Matcher. Any other message goes to the base class, which
         * merges through descriptors and throws IllegalArgumentException if the message type
         * differs.
         */
        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof Matcher) {
            return mergeFrom((Matcher)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Only non-default values overwrite: a non-empty string replaces the current one and a
         * true flag sets matchTools, while empty strings and false are ignored. For example, a
         * builder with label "a" and mnemonic "m" merged with label "b" ends with label "b" and
         * mnemonic "m", and a merge never turns matchTools back to false.
         */
        public Builder mergeFrom(Matcher other) {
          if (other == Matcher.getDefaultInstance()) return this;
          if (!other.getLabel().isEmpty()) {
            // Takes the raw stored form, String or ByteString, so nothing is converted while
            // copying.
            label_ = other.label_;
            bitField0_ |= 0x00000001;
            onChanged();
          }
          if (!other.getMnemonic().isEmpty()) {
            mnemonic_ = other.mnemonic_;
            bitField0_ |= 0x00000002;
            onChanged();
          }
          if (other.getMatchTools() != false) {
            setMatchTools(other.getMatchTools());
          }
          if (!other.getKind().isEmpty()) {
            kind_ = other.kind_;
            bitField0_ |= 0x00000008;
            onChanged();
          }
          // Unknown fields from the other message are merged in as well, so fields this code does
          // not declare survive a merge.
          mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Reads tags until readTag returns 0 at the end of input. Each tag is (field number << 3)
         * | wire type, so 10 is field 1 length-delimited, 18 is field 2 length-delimited, 24 is
         * field 3 varint and 34 is field 4 length-delimited; if a field appears twice, the last
         * value wins.
         */
        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // Checked up front so that a null registry fails at once rather than partway through
          // parsing.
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
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8,
                  // so only valid text reaches label_.
                  label_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
                case 18: {
                  mnemonic_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 18
                case 24: {
                  // A wire value of false still sets bit 0x4, so the parsed false is copied, which
                  // equals the default anyway.
                  matchTools_ = input.readBool();
                  bitField0_ |= 0x00000004;
                  break;
                } // case 24
                case 34: {
                  kind_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000008;
                  break;
                } // case 34
                // Other field numbers, and known field numbers arriving with an unexpected wire
                // type (for example field 1 as varint tag 8), are kept as unknown fields.
                // parseUnknownField returns false only for an end-group tag, which ends this
                // message.
                default: {
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error only wraps one, so I/O
            // failures are reported as I/O failures.
            throw e.unwrapIOException();
          } finally {
            // Runs even on failure, so a parent builder learns about whatever fields were read
            // before the error.
            onChanged();
          } // finally
          return this;
        }
        /**
         * Presence bits for the four fields; buildPartial0 uses them to decide which fields to
         * copy.
         */
        private int bitField0_;

        /**
         * Builder copy of the label, stored in the same String-or-ByteString form as the message
         * field and swapped by getLabel and getLabelBytes in the same way; unlike the message
         * field it is not volatile.
         */
        private Object label_ = "";
        /**
         * <code>string label = 1;</code>
         * @return The label.
         */
        public String getLabel() {
          Object ref = label_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            label_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>string label = 1;</code>
         * @return The bytes for label.
         */
        public ByteString
            getLabelBytes() {
          Object ref = label_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            label_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>string label = 1;</code>
         * @param value The label to set.
         * @return This builder for chaining.
         */
        public Builder setLabel(
            String value) {
          // Null is rejected. An empty string is accepted and sets bit 0x1, but writeTo still
          // omits it from the wire.
          if (value == null) { throw new NullPointerException(); }
          label_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>string label = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearLabel() {
          // Restores the default instance's empty label and drops bit 0x1, so buildPartial0 no
          // longer copies the label.
          label_ = getDefaultInstance().getLabel();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
          return this;
        }
        /**
         * <code>string label = 1;</code>
         * @param value The bytes for label to set.
         * @return This builder for chaining.
         */
        public Builder setLabelBytes(
            ByteString value) {
          // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
          // UTF-8, so the stored ByteString always decodes to text.
          if (value == null) { throw new NullPointerException(); }
          checkByteStringIsUtf8(value);
          label_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        /**
         * Builder copy of the mnemonic, stored as a String or ByteString and converted lazily by
         * the two getters below.
         */
        private Object mnemonic_ = "";
        /**
         * <code>string mnemonic = 2;</code>
         * @return The mnemonic.
         */
        public String getMnemonic() {
          Object ref = mnemonic_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            mnemonic_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>string mnemonic = 2;</code>
         * @return The bytes for mnemonic.
         */
        public ByteString
            getMnemonicBytes() {
          Object ref = mnemonic_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            mnemonic_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>string mnemonic = 2;</code>
         * @param value The mnemonic to set.
         * @return This builder for chaining.
         */
        public Builder setMnemonic(
            String value) {
          // Rejects null, stores the text as given and marks bit 0x2 so buildPartial0 copies the
          // mnemonic.
          if (value == null) { throw new NullPointerException(); }
          mnemonic_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        /**
         * <code>string mnemonic = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearMnemonic() {
          // Resets the mnemonic to the empty default and clears bit 0x2.
          mnemonic_ = getDefaultInstance().getMnemonic();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
          return this;
        }
        /**
         * <code>string mnemonic = 2;</code>
         * @param value The bytes for mnemonic to set.
         * @return This builder for chaining.
         */
        public Builder setMnemonicBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Validates the bytes as UTF-8 before storing them as the mnemonic.
          checkByteStringIsUtf8(value);
          mnemonic_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }

        /**
         * Needs no initializer, because a Java boolean field starts as false, which is also the
         * proto default.
         */
        private boolean matchTools_ ;
        /**
         * <code>bool match_tools = 3;</code>
         * @return The matchTools.
         */
        @Override
        public boolean getMatchTools() {
          return matchTools_;
        }
        /**
         * <code>bool match_tools = 3;</code>
         * @param value The matchTools to set.
         * @return This builder for chaining.
         */
        public Builder setMatchTools(boolean value) {

          // Sets bit 0x4 even when value is false; only clearMatchTools drops that bit again.
          matchTools_ = value;
          bitField0_ |= 0x00000004;
          onChanged();
          return this;
        }
        /**
         * <code>bool match_tools = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearMatchTools() {
          // Drops bit 0x4 and restores false, so buildPartial0 leaves the built message's default
          // in place.
          bitField0_ = (bitField0_ & ~0x00000004);
          matchTools_ = false;
          onChanged();
          return this;
        }

        /**
         * Builder copy of kind in the same String-or-ByteString form as the other string fields.
         */
        private Object kind_ = "";
        /**
         * <code>string kind = 4;</code>
         * @return The kind.
         */
        public String getKind() {
          Object ref = kind_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            kind_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>string kind = 4;</code>
         * @return The bytes for kind.
         */
        public ByteString
            getKindBytes() {
          Object ref = kind_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            kind_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>string kind = 4;</code>
         * @param value The kind to set.
         * @return This builder for chaining.
         */
        public Builder setKind(
            String value) {
          // Rejects null and marks bit 0x8 so the kind is copied when the message is built.
          if (value == null) { throw new NullPointerException(); }
          kind_ = value;
          bitField0_ |= 0x00000008;
          onChanged();
          return this;
        }
        /**
         * <code>string kind = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearKind() {
          // Resets kind to the empty default and clears bit 0x8.
          kind_ = getDefaultInstance().getKind();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
          return this;
        }
        /**
         * <code>string kind = 4;</code>
         * @param value The bytes for kind to set.
         * @return This builder for chaining.
         */
        public Builder setKindBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Validates the bytes as UTF-8 before storing them as the kind.
          checkByteStringIsUtf8(value);
          kind_ = value;
          bitField0_ |= 0x00000008;
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:remote_scrubbing.Config.Matcher)
      }

      // @@protoc_insertion_point(class_scope:remote_scrubbing.Config.Matcher)
      private static final Matcher DEFAULT_INSTANCE;
      static {
        // Shared empty Matcher returned by getDefaultInstance and by Rule.getMatcher when no
        // matcher is set. It is immutable, so all callers can share one object.
        DEFAULT_INSTANCE = new Matcher();
      }

      public static Matcher getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Parses by filling a fresh Builder and calling buildPartial. On any failure the partly read
       * message is attached to the thrown InvalidProtocolBufferException, and a plain IOException
       * or an UninitializedMessageException is converted into that type first.
       */
      private static final Parser<Matcher>
          PARSER = new AbstractParser<Matcher>() {
        @Override
        public Matcher parsePartialFrom(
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
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

      /**
       * Returns the shared PARSER, an anonymous class with no fields of its own.
       */
      public static Parser<Matcher> parser() {
        return PARSER;
      }

      @Override
      public Parser<Matcher> getParserForType() {
        return PARSER;
      }

      @Override
      public Matcher getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Read view of one source/target string pair, shared by Replacement and its builder.
     */
    public interface ReplacementOrBuilder extends
        // @@protoc_insertion_point(interface_extends:remote_scrubbing.Config.Replacement)
        MessageOrBuilder {

      /**
       * <code>string source = 1;</code>
       * @return The source.
       */
      String getSource();
      /**
       * <code>string source = 1;</code>
       * @return The bytes for source.
       */
      ByteString
          getSourceBytes();

      /**
       * <code>string target = 2;</code>
       * @return The target.
       */
      String getTarget();
      /**
       * <code>string target = 2;</code>
       * @return The bytes for target.
       */
      ByteString
          getTargetBytes();
    }
    /**
     * Protobuf type {@code remote_scrubbing.Config.Replacement}
     */
    public static final class Replacement extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:remote_scrubbing.Config.Replacement)
        ReplacementOrBuilder {
    /**
     * Immutable message with two strings, source and target. Transform holds a list of them as
     * arg_replacements.
     */
    private static final long serialVersionUID = 0L;
      static {
        RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 33,
          /* patch= */ 4,
          /* suffix= */ "",
          "Replacement");
      }
      // Use Replacement.newBuilder() to construct.
      private Replacement(GeneratedMessage.Builder<?> builder) {
        super(builder);
      }
      /**
       * Default-instance constructor, with both strings empty.
       */
      private Replacement() {
        source_ = "";
        target_ = "";
      }

      /**
       * Static access to the Replacement descriptor, nested type 1 of Config.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_Replacement_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_Replacement_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Replacement.class, Builder.class);
      }

      public static final int SOURCE_FIELD_NUMBER = 1;
      /**
       * Holds source as a String or a ByteString and is converted and cached on read in the same
       * way as Matcher's strings.
       */
      @SuppressWarnings("serial")
      private volatile Object source_ = "";
      /**
       * <code>string source = 1;</code>
       * @return The source.
       */
      @Override
      public String getSource() {
        // Returns the source text, decoding and caching a stored ByteString the first time.
        Object ref = source_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          source_ = s;
          return s;
        }
      }
      /**
       * <code>string source = 1;</code>
       * @return The bytes for source.
       */
      @Override
      public ByteString
          getSourceBytes() {
        // Returns the source as UTF-8 bytes, encoding and caching a stored String the first time.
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

      public static final int TARGET_FIELD_NUMBER = 2;
      /**
       * Same lazy String-or-ByteString holder for target.
       */
      @SuppressWarnings("serial")
      private volatile Object target_ = "";
      /**
       * <code>string target = 2;</code>
       * @return The target.
       */
      @Override
      public String getTarget() {
        Object ref = target_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          target_ = s;
          return s;
        }
      }
      /**
       * <code>string target = 2;</code>
       * @return The bytes for target.
       */
      @Override
      public ByteString
          getTargetBytes() {
        Object ref = target_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          target_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Neither field is required, so this is always true.
       */
      @Override
      @Deprecated
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Writes source as field 1 and target as field 2, each only when non-empty. For example,
       * source "x" with an empty target encodes as three bytes: tag 10, length 1 and then the
       * character x.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (!GeneratedMessage.isStringEmpty(source_)) {
          GeneratedMessage.writeString(output, 1, source_);
        }
        if (!GeneratedMessage.isStringEmpty(target_)) {
          GeneratedMessage.writeString(output, 2, target_);
        }
        getUnknownFields().writeTo(output);
      }

      /**
       * For example, source "ab" and target "cde" give (1+1+2) + (1+1+3) = 9 bytes, which are
       * cached in memoizedSize for later calls.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(source_)) {
          size += GeneratedMessage.computeStringSize(1, source_);
        }
        if (!GeneratedMessage.isStringEmpty(target_)) {
          size += GeneratedMessage.computeStringSize(2, target_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * Compares source, target and unknown fields by text, whatever form each side happens to
       * store.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof Replacement)) {
          return super.equals(obj);
        }
        Replacement other = (Replacement) obj;

        if (!getSource()
            .equals(other.getSource())) return false;
        if (!getTarget()
            .equals(other.getTarget())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      /**
       * Starts at 41 and mixes in the descriptor hash, then each field number and value, and
       * finally 29×hash plus the unknown fields' hash. Empty strings still take part, because the
       * multiplications change the hash even when the value's hash is 0.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SOURCE_FIELD_NUMBER;
        hash = (53 * hash) + getSource().hashCode();
        hash = (37 * hash) + TARGET_FIELD_NUMBER;
        hash = (53 * hash) + getTarget().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Parses a standalone Replacement. A Replacement nested inside a Transform is read through
       * parser() by Transform.Builder.mergeFrom instead.
       */
      public static Replacement parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Replacement parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Replacement parseFrom(
              ByteString data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Replacement parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Parses a whole byte array as one Replacement.
       */
      public static Replacement parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Replacement parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Reads the whole stream as one Replacement and reports I/O failures as IOException.
       */
      public static Replacement parseFrom(InputStream input)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
      }

      public static Replacement parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a length-prefixed Replacement, or returns null if the stream is already at its end.
       */
      public static Replacement parseDelimitedFrom(InputStream input)
              throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static Replacement parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Replacement parseFrom(
              CodedInputStream input)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
      }

      public static Replacement parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Returns an empty builder through the default instance's fast path.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Starts a builder with every non-empty field of the prototype.
       */
      public static Builder newBuilder(Replacement prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // The default instance gets a plain new Builder; any other instance is copied in through
        // mergeFrom.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
          AbstractMessage.BuilderParent parent) {
        // Builder whose changes are reported to a parent, used when a Transform edits one of its
        // replacements in place.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code remote_scrubbing.Config.Replacement}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:remote_scrubbing.Config.Replacement)
          ReplacementOrBuilder {

        /**
         * Mutable counterpart of Replacement. Bit 0x1 of bitField0_ marks source as set and bit
         * 0x2 marks target.
         */
        public static final Descriptors.Descriptor getDescriptor() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Replacement_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Replacement_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  Replacement.class, Builder.class);
        }

        /**
         * Empty, because the field initializers already give empty strings.
         */
        private Builder() {

        }

        private Builder(
            AbstractMessage.BuilderParent parent) {
          super(parent);

        }
        /**
         * Resets both strings, both bits and the unknown fields.
         */
        @Override
        public Builder clear() {
          super.clear();
          bitField0_ = 0;
          source_ = "";
          target_ = "";
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Replacement_descriptor;
        }

        @Override
        public Replacement getDefaultInstanceForType() {
          return Replacement.getDefaultInstance();
        }

        /**
         * Never throws for missing fields, since isInitialized is always true.
         */
        @Override
        public Replacement build() {
          Replacement result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Creates the message, copies the set fields only when some bit is set, and then marks the
         * builder clean.
         */
        @Override
        public Replacement buildPartial() {
          Replacement result = new Replacement(this);
          if (bitField0_ != 0) { buildPartial0(result); }
          onBuilt();
          return result;
        }

        /**
         * For example, after only setTarget("t"), bitField0_ is 0x2, so only target_ is copied and
         * source stays empty.
         */
        private void buildPartial0(Replacement result) {
          int from_bitField0_ = bitField0_;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.source_ = source_;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.target_ = target_;
          }
        }

        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof Replacement) {
            return mergeFrom((Replacement)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * A non-empty source or target in other replaces the builder's value, while empty values
         * leave it alone; unknown fields are merged too.
         */
        public Builder mergeFrom(Replacement other) {
          if (other == Replacement.getDefaultInstance()) return this;
          if (!other.getSource().isEmpty()) {
            source_ = other.source_;
            bitField0_ |= 0x00000001;
            onChanged();
          }
          if (!other.getTarget().isEmpty()) {
            target_ = other.target_;
            bitField0_ |= 0x00000002;
            onChanged();
          }
          mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Tag 10 is source (field 1, wire type 2) and tag 18 is target (field 2, wire type 2). If
         * a field appears twice, the later value wins.
         */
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
                  source_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
                case 18: {
                  target_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 18
                default: {
                  // Keeps other tags as unknown fields and stops at an end-group tag.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (InvalidProtocolBufferException e) {
            // Surfaces a wrapped I/O failure as the IOException itself.
            throw e.unwrapIOException();
          } finally {
            // Notifies any parent builder even when parsing stopped with an error.
            onChanged();
          } // finally
          return this;
        }
        /**
         * Presence bits for source (0x1) and target (0x2).
         */
        private int bitField0_;

        /**
         * Builder copy of source, stored as a String or ByteString until a getter converts it.
         */
        private Object source_ = "";
        /**
         * <code>string source = 1;</code>
         * @return The source.
         */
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
        /**
         * <code>string source = 1;</code>
         * @return The bytes for source.
         */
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
        /**
         * <code>string source = 1;</code>
         * @param value The source to set.
         * @return This builder for chaining.
         */
        public Builder setSource(
            String value) {
          // Null is rejected, and an empty string is accepted but still omitted when written.
          if (value == null) { throw new NullPointerException(); }
          source_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>string source = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearSource() {
          // Resets source to empty and clears bit 0x1.
          source_ = getDefaultInstance().getSource();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
          return this;
        }
        /**
         * <code>string source = 1;</code>
         * @param value The bytes for source to set.
         * @return This builder for chaining.
         */
        public Builder setSourceBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Throws IllegalArgumentException for bytes that are not valid UTF-8.
          checkByteStringIsUtf8(value);
          source_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        /**
         * Builder copy of target, with the same lazy conversion as source.
         */
        private Object target_ = "";
        /**
         * <code>string target = 2;</code>
         * @return The target.
         */
        public String getTarget() {
          Object ref = target_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            target_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>string target = 2;</code>
         * @return The bytes for target.
         */
        public ByteString
            getTargetBytes() {
          Object ref = target_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            target_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>string target = 2;</code>
         * @param value The target to set.
         * @return This builder for chaining.
         */
        public Builder setTarget(
            String value) {
          // Rejects null and marks bit 0x2 so target is copied at build time.
          if (value == null) { throw new NullPointerException(); }
          target_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        /**
         * <code>string target = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTarget() {
          // Resets target to empty and clears bit 0x2.
          target_ = getDefaultInstance().getTarget();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
          return this;
        }
        /**
         * <code>string target = 2;</code>
         * @param value The bytes for target to set.
         * @return This builder for chaining.
         */
        public Builder setTargetBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Validates the bytes as UTF-8 before storing them as the target.
          checkByteStringIsUtf8(value);
          target_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:remote_scrubbing.Config.Replacement)
      }

      // @@protoc_insertion_point(class_scope:remote_scrubbing.Config.Replacement)
      private static final Replacement DEFAULT_INSTANCE;
      static {
        // Shared empty Replacement, returned by getDefaultInstance and used as the seed for newly
        // added replacement builders.
        DEFAULT_INSTANCE = new Replacement();
      }

      public static Replacement getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Also used by Transform.Builder.mergeFrom to read each length-delimited arg_replacements
       * entry. Partial results are attached to the thrown exception on failure.
       */
      private static final Parser<Replacement>
          PARSER = new AbstractParser<Replacement>() {
        @Override
        public Replacement parsePartialFrom(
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
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

      /**
       * Handed to CodedInputStream.readMessage in Transform.Builder.mergeFrom.
       */
      public static Parser<Replacement> parser() {
        return PARSER;
      }

      @Override
      public Parser<Replacement> getParserForType() {
        return PARSER;
      }

      @Override
      public Replacement getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Read view of a transform: omitted_inputs strings, arg_replacements messages and one salt
     * string. The list getters keep wire order.
     */
    public interface TransformOrBuilder extends
        // @@protoc_insertion_point(interface_extends:remote_scrubbing.Config.Transform)
        MessageOrBuilder {

      /**
       * <code>repeated string omitted_inputs = 1;</code>
       * @return A list containing the omittedInputs.
       */
      java.util.List<String>
          getOmittedInputsList();
      /**
       * <code>repeated string omitted_inputs = 1;</code>
       * @return The count of omittedInputs.
       */
      int getOmittedInputsCount();
      /**
       * <code>repeated string omitted_inputs = 1;</code>
       * @param index The index of the element to return.
       * @return The omittedInputs at the given index.
       */
      String getOmittedInputs(int index);
      /**
       * <code>repeated string omitted_inputs = 1;</code>
       * @param index The index of the value to return.
       * @return The bytes of the omittedInputs at the given index.
       */
      ByteString
          getOmittedInputsBytes(int index);

      /**
       * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
       */
      java.util.List<Replacement> 
          getArgReplacementsList();
      /**
       * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
       */
      Replacement getArgReplacements(int index);
      /**
       * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
       */
      int getArgReplacementsCount();
      /**
       * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
       */
      java.util.List<? extends ReplacementOrBuilder> 
          getArgReplacementsOrBuilderList();
      /**
       * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
       */
      ReplacementOrBuilder getArgReplacementsOrBuilder(
          int index);

      /**
       * <code>string salt = 3;</code>
       * @return The salt.
       */
      String getSalt();
      /**
       * <code>string salt = 3;</code>
       * @return The bytes for salt.
       */
      ByteString
          getSaltBytes();
    }
    /**
     * Protobuf type {@code remote_scrubbing.Config.Transform}
     */
    public static final class Transform extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:remote_scrubbing.Config.Transform)
        TransformOrBuilder {
    /**
     * Immutable message. omittedInputs_ and argReplacements_ are lists the builder freezes before
     * handing them over, so a built Transform never sees later builder edits.
     */
    private static final long serialVersionUID = 0L;
      static {
        RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 33,
          /* patch= */ 4,
          /* suffix= */ "",
          "Transform");
      }
      // Use Transform.newBuilder() to construct.
      private Transform(GeneratedMessage.Builder<?> builder) {
        super(builder);
      }
      /**
       * Default constructor with empty immutable lists and an empty salt.
       */
      private Transform() {
        omittedInputs_ = LazyStringArrayList.emptyList();
        argReplacements_ = Collections.emptyList();
        salt_ = "";
      }

      /**
       * Static access to the Transform descriptor, nested type 2 of Config.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_Transform_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_Transform_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Transform.class, Builder.class);
      }

      public static final int OMITTED_INPUTS_FIELD_NUMBER = 1;
      /**
       * LazyStringArrayList holds each entry as a String or a ByteString and converts it on
       * access. getRaw exposes the stored form to writeTo, so encoding needs no conversion.
       */
      @SuppressWarnings("serial")
      private LazyStringArrayList omittedInputs_ =
          LazyStringArrayList.emptyList();
      /**
       * <code>repeated string omitted_inputs = 1;</code>
       * @return A list containing the omittedInputs.
       */
      public ProtocolStringList
          getOmittedInputsList() {
        // Returns the internal list itself, which is either the immutable empty list or one that
        // the builder made immutable.
        return omittedInputs_;
      }
      /**
       * <code>repeated string omitted_inputs = 1;</code>
       * @return The count of omittedInputs.
       */
      public int getOmittedInputsCount() {
        // Number of omitted_inputs entries, counting empty strings and duplicates.
        return omittedInputs_.size();
      }
      /**
       * <code>repeated string omitted_inputs = 1;</code>
       * @param index The index of the element to return.
       * @return The omittedInputs at the given index.
       */
      public String getOmittedInputs(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count-1.
        return omittedInputs_.get(index);
      }
      /**
       * <code>repeated string omitted_inputs = 1;</code>
       * @param index The index of the value to return.
       * @return The bytes of the omittedInputs at the given index.
       */
      public ByteString
          getOmittedInputsBytes(int index) {
        // Returns the UTF-8 bytes of one entry, converting an entry that is stored as a String.
        return omittedInputs_.getByteString(index);
      }

      public static final int ARG_REPLACEMENTS_FIELD_NUMBER = 2;
      /**
       * Plain list of Replacement messages. The builder wraps it with Collections.unmodifiableList
       * or passes in a RepeatedFieldBuilder's built list, so it does not change after
       * construction.
       */
      @SuppressWarnings("serial")
      private List<Replacement> argReplacements_;
      /**
       * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
       */
      @Override
      public List<Replacement> getArgReplacementsList() {
        // Returns the internal list directly; callers cannot modify it.
        return argReplacements_;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
       */
      @Override
      public List<? extends ReplacementOrBuilder> 
          getArgReplacementsOrBuilderList() {
        return argReplacements_;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
       */
      @Override
      public int getArgReplacementsCount() {
        // Number of replacements, in the order they were added or parsed.
        return argReplacements_.size();
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
       */
      @Override
      public Replacement getArgReplacements(int index) {
        return argReplacements_.get(index);
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
       */
      @Override
      public ReplacementOrBuilder getArgReplacementsOrBuilder(
          int index) {
        return argReplacements_.get(index);
      }

      public static final int SALT_FIELD_NUMBER = 3;
      /**
       * Holds salt as a String or ByteString and is converted and cached on read.
       */
      @SuppressWarnings("serial")
      private volatile Object salt_ = "";
      /**
       * <code>string salt = 3;</code>
       * @return The salt.
       */
      @Override
      public String getSalt() {
        // Returns the salt text, decoding and caching stored bytes on first use.
        Object ref = salt_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          salt_ = s;
          return s;
        }
      }
      /**
       * <code>string salt = 3;</code>
       * @return The bytes for salt.
       */
      @Override
      public ByteString
          getSaltBytes() {
        // Returns the salt as UTF-8 bytes, encoding and caching a stored String on first use.
        Object ref = salt_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          salt_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Transform has no required fields, so this is always true.
       */
      @Override
      @Deprecated
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Every omitted_inputs entry is written as its own field-1 record, empty strings included,
       * then each replacement as a length-prefixed field-2 message, then salt only if non-empty.
       * An empty string inside the list therefore still costs two bytes on the wire.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        for (int i = 0; i < omittedInputs_.size(); i++) {
          GeneratedMessage.writeString(output, 1, omittedInputs_.getRaw(i));
        }
        for (int i = 0; i < argReplacements_.size(); i++) {
          output.writeMessage(2, argReplacements_.get(i));
        }
        if (!GeneratedMessage.isStringEmpty(salt_)) {
          GeneratedMessage.writeString(output, 3, salt_);
        }
        getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        {
          // For example, entries "a" and "bc" give dataSize (1+1) + (1+2) = 5 from length prefixes
          // and text, and the next step adds one tag byte per entry, 2, for 7 in all.
          int dataSize = 0;
          for (int i = 0; i < omittedInputs_.size(); i++) {
            dataSize += computeStringSizeNoTag(omittedInputs_.getRaw(i));
          }
          size += dataSize;
          // Tag 10 fits in one byte, so each entry's tag is counted as exactly 1.
          size += 1 * getOmittedInputsList().size();
        }
        // computeMessageSize counts the tag, the length prefix and the nested message's own size,
        // which that Replacement caches in its memoizedSize.
        for (int i = 0; i < argReplacements_.size(); i++) {
          size += CodedOutputStream
            .computeMessageSize(2, argReplacements_.get(i));
        }
        if (!GeneratedMessage.isStringEmpty(salt_)) {
          size += GeneratedMessage.computeStringSize(3, salt_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * List equality is order-sensitive, so the same replacements in a different order make two
       * Transforms unequal.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof Transform)) {
          return super.equals(obj);
        }
        Transform other = (Transform) obj;

        if (!getOmittedInputsList()
            .equals(other.getOmittedInputsList())) return false;
        if (!getArgReplacementsList()
            .equals(other.getArgReplacementsList())) return false;
        if (!getSalt()
            .equals(other.getSalt())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      /**
       * Empty lists are skipped rather than hashed, but the salt is always mixed in, even when it
       * is empty.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getOmittedInputsCount() > 0) {
          hash = (37 * hash) + OMITTED_INPUTS_FIELD_NUMBER;
          hash = (53 * hash) + getOmittedInputsList().hashCode();
        }
        if (getArgReplacementsCount() > 0) {
          hash = (37 * hash) + ARG_REPLACEMENTS_FIELD_NUMBER;
          hash = (53 * hash) + getArgReplacementsList().hashCode();
        }
        hash = (37 * hash) + SALT_FIELD_NUMBER;
        hash = (53 * hash) + getSalt().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Parses one complete Transform through PARSER, failing with InvalidProtocolBufferException
       * on malformed data.
       */
      public static Transform parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Transform parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Transform parseFrom(
              ByteString data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Transform parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Parses a whole byte array as one Transform.
       */
      public static Transform parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Transform parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Reads the whole stream as one Transform and reports I/O failures as IOException.
       */
      public static Transform parseFrom(InputStream input)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
      }

      public static Transform parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a length-prefixed Transform, or returns null if the stream is already at its end.
       */
      public static Transform parseDelimitedFrom(InputStream input)
              throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static Transform parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Transform parseFrom(
              CodedInputStream input)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
      }

      public static Transform parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Returns an empty builder through the default instance's fast path.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Starts a builder holding the prototype's lists and salt, sharing its immutable lists where
       * the builder's own lists are empty.
       */
      public static Builder newBuilder(Transform prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // A non-default Transform is copied in through mergeFrom(Transform), which shares its
        // immutable lists.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
          AbstractMessage.BuilderParent parent) {
        // Builder whose changes are reported to a parent, used when a Rule edits its transform in
        // place.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code remote_scrubbing.Config.Transform}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:remote_scrubbing.Config.Transform)
          TransformOrBuilder {

        /**
         * Mutable counterpart of Transform. Bit 0x1 marks omittedInputs_ as set, bit 0x2 means
         * argReplacements_ is a private ArrayList this builder may change, and bit 0x4 marks salt_
         * as set; once argReplacementsBuilder_ exists it owns the replacement list and
         * argReplacements_ is null.
         */
        public static final Descriptors.Descriptor getDescriptor() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Transform_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Transform_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  Transform.class, Builder.class);
        }

        private Builder() {

        }

        private Builder(
            AbstractMessage.BuilderParent parent) {
          super(parent);

        }
        /**
         * Drops both lists and the salt. A RepeatedFieldBuilder that already exists is cleared and
         * kept rather than discarded.
         */
        @Override
        public Builder clear() {
          super.clear();
          bitField0_ = 0;
          omittedInputs_ =
              LazyStringArrayList.emptyList();
          if (argReplacementsBuilder_ == null) {
            argReplacements_ = Collections.emptyList();
          } else {
            argReplacements_ = null;
            argReplacementsBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000002);
          salt_ = "";
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Transform_descriptor;
        }

        @Override
        public Transform getDefaultInstanceForType() {
          return Transform.getDefaultInstance();
        }

        /**
         * Never throws for missing fields, since isInitialized is always true.
         */
        @Override
        public Transform build() {
          Transform result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Repeated fields are handed over unconditionally, because argReplacements_ in a message
         * built from a builder has no initializer and would otherwise stay null.
         */
        @Override
        public Transform buildPartial() {
          Transform result = new Transform(this);
          buildPartialRepeatedFields(result);
          if (bitField0_ != 0) { buildPartial0(result); }
          onBuilt();
          return result;
        }

        /**
         * When the builder owns a mutable list (bit 0x2), the list is wrapped unmodifiable and the
         * bit is cleared. The next add in this builder then copies into a fresh ArrayList instead
         * of changing the list the built message now shares.
         */
        private void buildPartialRepeatedFields(Transform result) {
          if (argReplacementsBuilder_ == null) {
            if (((bitField0_ & 0x00000002) != 0)) {
              argReplacements_ = Collections.unmodifiableList(argReplacements_);
              bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.argReplacements_ = argReplacements_;
          } else {
            result.argReplacements_ = argReplacementsBuilder_.build();
          }
        }

        /**
         * makeImmutable freezes the builder's list before it is shared. A later addOmittedInputs
         * sees that the list is not modifiable and copies it first.
         */
        private void buildPartial0(Transform result) {
          int from_bitField0_ = bitField0_;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            omittedInputs_.makeImmutable();
            result.omittedInputs_ = omittedInputs_;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.salt_ = salt_;
          }
        }

        @Override
        public Builder mergeFrom(Message other) {
          // Takes the typed path for a Transform; other message types are merged through
          // descriptors by the base class.
          if (other instanceof Transform) {
            return mergeFrom((Transform)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Lists are appended and salt is replaced if non-empty. For example, builder
         * omitted_inputs ["x"] merged with other's ["y","z"] gives ["x","y","z"], while an empty
         * builder list simply takes other's immutable list with no copy.
         */
        public Builder mergeFrom(Transform other) {
          if (other == Transform.getDefaultInstance()) return this;
          if (!other.omittedInputs_.isEmpty()) {
            if (omittedInputs_.isEmpty()) {
              // Other's list is immutable, so sharing it is enough. Bit 0x1 here only marks
              // presence, because ensureOmittedInputsIsMutable decides to copy by isModifiable and
              // not by this bit.
              omittedInputs_ = other.omittedInputs_;
              bitField0_ |= 0x00000001;
            } else {
              ensureOmittedInputsIsMutable();
              omittedInputs_.addAll(other.omittedInputs_);
            }
            onChanged();
          }
          if (argReplacementsBuilder_ == null) {
            if (!other.argReplacements_.isEmpty()) {
              if (argReplacements_.isEmpty()) {
                // Shares other's unmodifiable list and clears bit 0x2, so the next edit copies it
                // before writing.
                argReplacements_ = other.argReplacements_;
                bitField0_ = (bitField0_ & ~0x00000002);
              } else {
                ensureArgReplacementsIsMutable();
                argReplacements_.addAll(other.argReplacements_);
              }
              onChanged();
            }
          } else {
            if (!other.argReplacements_.isEmpty()) {
              // An empty field builder is dropped in favour of sharing other's list, which avoids
              // building one nested builder per element. It is re-created only when
              // alwaysUseFieldBuilders is set.
              if (argReplacementsBuilder_.isEmpty()) {
                argReplacementsBuilder_.dispose();
                argReplacementsBuilder_ = null;
                argReplacements_ = other.argReplacements_;
                bitField0_ = (bitField0_ & ~0x00000002);
                argReplacementsBuilder_ = 
                  GeneratedMessage.alwaysUseFieldBuilders ?
                     internalGetArgReplacementsFieldBuilder() : null;
              } else {
                // A non-empty field builder keeps its entries and appends other's replacements
                // after them.
                argReplacementsBuilder_.addAllMessages(other.argReplacements_);
              }
            }
          }
          // An empty salt in other never clears this builder's salt.
          if (!other.getSalt().isEmpty()) {
            salt_ = other.salt_;
            bitField0_ |= 0x00000004;
            onChanged();
          }
          mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Tag 10 appends one omitted_inputs string, tag 18 parses one length-delimited Replacement
         * and appends it, and tag 26 (field 3, wire type 2) sets salt. List entries accumulate
         * across repeated tags, while a second salt overwrites the first.
         */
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
                  String s = input.readStringRequireUtf8();
                  ensureOmittedInputsIsMutable();
                  // Each occurrence adds one entry in wire order, so duplicates are kept.
                  omittedInputs_.add(s);
                  break;
                } // case 10
                case 18: {
                  // readMessage limits the bytes the nested parse may read to the length prefix
                  // and applies the stream's recursion limit.
                  Replacement m =
                      input.readMessage(
                          Replacement.parser(),
                          extensionRegistry);
                  // Adds to whichever store currently owns the list: the plain list or the field
                  // builder.
                  if (argReplacementsBuilder_ == null) {
                    ensureArgReplacementsIsMutable();
                    argReplacements_.add(m);
                  } else {
                    argReplacementsBuilder_.addMessage(m);
                  }
                  break;
                } // case 18
                case 26: {
                  // Overwrites any earlier salt and marks bit 0x4.
                  salt_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000004;
                  break;
                } // case 26
                default: {
                  // Keeps unrecognised tags as unknown fields and stops at an end-group tag.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (InvalidProtocolBufferException e) {
            // Surfaces a wrapped I/O failure as the IOException itself.
            throw e.unwrapIOException();
          } finally {
            // Notifies any parent builder even when parsing stopped with an error.
            onChanged();
          } // finally
          return this;
        }
        /**
         * See the Builder's first comment for what each bit means.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list; ensureOmittedInputsIsMutable swaps in a
         * private copy before the first write.
         */
        private LazyStringArrayList omittedInputs_ =
            LazyStringArrayList.emptyList();
        /**
         * Copies only when the list is not modifiable, as with the empty default, a list frozen by
         * buildPartial or getOmittedInputsList, or one taken from another message in mergeFrom. It
         * always sets bit 0x1.
         */
        private void ensureOmittedInputsIsMutable() {
          if (!omittedInputs_.isModifiable()) {
            omittedInputs_ = new LazyStringArrayList(omittedInputs_);
          }
          bitField0_ |= 0x00000001;;
        }
        /**
         * <code>repeated string omitted_inputs = 1;</code>
         * @return A list containing the omittedInputs.
         */
        public ProtocolStringList
            getOmittedInputsList() {
          // Freezes the list before returning it, so the caller's view cannot change underneath
          // them; the next edit through this builder then copies the list.
          omittedInputs_.makeImmutable();
          return omittedInputs_;
        }
        /**
         * <code>repeated string omitted_inputs = 1;</code>
         * @return The count of omittedInputs.
         */
        public int getOmittedInputsCount() {
          // Counts the entries without freezing the list.
          return omittedInputs_.size();
        }
        /**
         * <code>repeated string omitted_inputs = 1;</code>
         * @param index The index of the element to return.
         * @return The omittedInputs at the given index.
         */
        public String getOmittedInputs(int index) {
          return omittedInputs_.get(index);
        }
        /**
         * <code>repeated string omitted_inputs = 1;</code>
         * @param index The index of the value to return.
         * @return The bytes of the omittedInputs at the given index.
         */
        public ByteString
            getOmittedInputsBytes(int index) {
          // Returns the UTF-8 bytes of the entry at index.
          return omittedInputs_.getByteString(index);
        }
        /**
         * <code>repeated string omitted_inputs = 1;</code>
         * @param index The index to set the value at.
         * @param value The omittedInputs to set.
         * @return This builder for chaining.
         */
        public Builder setOmittedInputs(
            int index, String value) {
          // index must be within 0 to count-1, otherwise the list's set throws
          // IndexOutOfBoundsException.
          if (value == null) { throw new NullPointerException(); }
          ensureOmittedInputsIsMutable();
          omittedInputs_.set(index, value);
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>repeated string omitted_inputs = 1;</code>
         * @param value The omittedInputs to add.
         * @return This builder for chaining.
         */
        public Builder addOmittedInputs(
            String value) {
          // Null is rejected, but empty strings and duplicates are accepted and each is written as
          // its own record.
          if (value == null) { throw new NullPointerException(); }
          ensureOmittedInputsIsMutable();
          omittedInputs_.add(value);
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>repeated string omitted_inputs = 1;</code>
         * @param values The omittedInputs to add.
         * @return This builder for chaining.
         */
        public Builder addAllOmittedInputs(
            Iterable<String> values) {
          // AbstractMessageLite.Builder.addAll rejects null elements with NullPointerException.
          ensureOmittedInputsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, omittedInputs_);
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>repeated string omitted_inputs = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearOmittedInputs() {
          // Replaces the list with the shared empty one instead of clearing it in place, since the
          // current list may be shared with a built message.
          omittedInputs_ =
            LazyStringArrayList.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);;
          onChanged();
          return this;
        }
        /**
         * <code>repeated string omitted_inputs = 1;</code>
         * @param value The bytes of the omittedInputs to add.
         * @return This builder for chaining.
         */
        public Builder addOmittedInputsBytes(
            ByteString value) {
          // Validates the bytes as UTF-8 before appending them in their ByteString form.
          if (value == null) { throw new NullPointerException(); }
          checkByteStringIsUtf8(value);
          ensureOmittedInputsIsMutable();
          omittedInputs_.add(value);
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        /**
         * Plain list form of arg_replacements, used until a field builder is created.
         */
        private List<Replacement> argReplacements_ =
          Collections.emptyList();
        /**
         * Bit 0x2 is the ownership flag here. When it is clear, the list may be shared with a
         * built message or with another Transform, so it is copied into a new ArrayList before any
         * write.
         */
        private void ensureArgReplacementsIsMutable() {
          if (!((bitField0_ & 0x00000002) != 0)) {
            argReplacements_ = new ArrayList<Replacement>(argReplacements_);
            bitField0_ |= 0x00000002;
           }
        }

        /**
         * Created lazily by internalGetArgReplacementsFieldBuilder, for example when nested
         * builders are requested. From then on every list method below goes through it.
         */
        private RepeatedFieldBuilder<
            Replacement, Replacement.Builder, ReplacementOrBuilder> argReplacementsBuilder_;

        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public List<Replacement> getArgReplacementsList() {
          // The plain-list path returns an unmodifiable view, so callers cannot bypass the
          // ownership check.
          if (argReplacementsBuilder_ == null) {
            return Collections.unmodifiableList(argReplacements_);
          } else {
            return argReplacementsBuilder_.getMessageList();
          }
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public int getArgReplacementsCount() {
          // Counts entries in whichever store currently holds the list.
          if (argReplacementsBuilder_ == null) {
            return argReplacements_.size();
          } else {
            return argReplacementsBuilder_.getCount();
          }
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Replacement getArgReplacements(int index) {
          // Reads an entry from whichever store currently holds the list.
          if (argReplacementsBuilder_ == null) {
            return argReplacements_.get(index);
          } else {
            return argReplacementsBuilder_.getMessage(index);
          }
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Builder setArgReplacements(
            int index, Replacement value) {
          // Null is rejected on the plain-list path. In the field-builder branch the
          // RepeatedFieldBuilder reports the change to this builder itself, so no onChanged call
          // follows.
          if (argReplacementsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureArgReplacementsIsMutable();
            argReplacements_.set(index, value);
            onChanged();
          } else {
            argReplacementsBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Builder setArgReplacements(
            int index, Replacement.Builder builderForValue) {
          // builderForValue.build() takes a snapshot, so later edits to that builder do not reach
          // this list.
          if (argReplacementsBuilder_ == null) {
            ensureArgReplacementsIsMutable();
            argReplacements_.set(index, builderForValue.build());
            onChanged();
          } else {
            argReplacementsBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Builder addArgReplacements(Replacement value) {
          // Appends one Replacement, copying a shared list first if needed.
          if (argReplacementsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureArgReplacementsIsMutable();
            argReplacements_.add(value);
            onChanged();
          } else {
            argReplacementsBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Builder addArgReplacements(
            int index, Replacement value) {
          // index may equal the current count to append at the end; any larger index throws.
          if (argReplacementsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureArgReplacementsIsMutable();
            argReplacements_.add(index, value);
            onChanged();
          } else {
            argReplacementsBuilder_.addMessage(index, value);
          }
          return this;
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Builder addArgReplacements(
            Replacement.Builder builderForValue) {
          // Builds the given builder now and appends the result.
          if (argReplacementsBuilder_ == null) {
            ensureArgReplacementsIsMutable();
            argReplacements_.add(builderForValue.build());
            onChanged();
          } else {
            argReplacementsBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Builder addArgReplacements(
            int index, Replacement.Builder builderForValue) {
          if (argReplacementsBuilder_ == null) {
            ensureArgReplacementsIsMutable();
            argReplacements_.add(index, builderForValue.build());
            onChanged();
          } else {
            argReplacementsBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Builder addAllArgReplacements(
            Iterable<? extends Replacement> values) {
          // Appends every element in iteration order; null elements are rejected.
          if (argReplacementsBuilder_ == null) {
            ensureArgReplacementsIsMutable();
            AbstractMessageLite.Builder.addAll(
                values, argReplacements_);
            onChanged();
          } else {
            argReplacementsBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Builder clearArgReplacements() {
          // Drops the list and its ownership bit on the plain path, or empties the field builder
          // if one exists.
          if (argReplacementsBuilder_ == null) {
            argReplacements_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
          } else {
            argReplacementsBuilder_.clear();
          }
          return this;
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Builder removeArgReplacements(int index) {
          // Removing shifts the later replacements down by one index.
          if (argReplacementsBuilder_ == null) {
            ensureArgReplacementsIsMutable();
            argReplacements_.remove(index);
            onChanged();
          } else {
            argReplacementsBuilder_.remove(index);
          }
          return this;
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Replacement.Builder getArgReplacementsBuilder(
            int index) {
          // Switches this field to builder mode for good, so the returned nested builder edits the
          // entry in place and a later buildPartial picks up its changes.
          return internalGetArgReplacementsFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public ReplacementOrBuilder getArgReplacementsOrBuilder(
            int index) {
          // Returns either the stored message or the live nested builder for the entry, without
          // creating a field builder.
          if (argReplacementsBuilder_ == null) {
            return argReplacements_.get(index);  } else {
            return argReplacementsBuilder_.getMessageOrBuilder(index);
          }
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public List<? extends ReplacementOrBuilder> 
             getArgReplacementsOrBuilderList() {
          // Returns a view over either the field builder's entries or the unmodifiable plain list.
          if (argReplacementsBuilder_ != null) {
            return argReplacementsBuilder_.getMessageOrBuilderList();
          } else {
            return Collections.unmodifiableList(argReplacements_);
          }
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Replacement.Builder addArgReplacementsBuilder() {
          // Appends an empty Replacement and returns its builder; the entry stays empty unless the
          // caller fills it in.
          return internalGetArgReplacementsFieldBuilder().addBuilder(
              Replacement.getDefaultInstance());
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public Replacement.Builder addArgReplacementsBuilder(
            int index) {
          // Inserts an empty Replacement at index and returns its builder.
          return internalGetArgReplacementsFieldBuilder().addBuilder(
              index, Replacement.getDefaultInstance());
        }
        /**
         * <code>repeated .remote_scrubbing.Config.Replacement arg_replacements = 2;</code>
         */
        public List<Replacement.Builder> 
             getArgReplacementsBuilderList() {
          // Returns one nested builder per entry, creating the field builder if needed.
          return internalGetArgReplacementsFieldBuilder().getBuilderList();
        }
        /**
         * Hands the current list and its ownership bit to the new RepeatedFieldBuilder, then nulls
         * argReplacements_ so that no code path reads the stale list. isClean tells the new
         * builder whether this builder has changes not yet built.
         */
        private RepeatedFieldBuilder<
            Replacement, Replacement.Builder, ReplacementOrBuilder> 
            internalGetArgReplacementsFieldBuilder() {
          if (argReplacementsBuilder_ == null) {
            argReplacementsBuilder_ = new RepeatedFieldBuilder<
                Replacement, Replacement.Builder, ReplacementOrBuilder>(
                    argReplacements_,
                    ((bitField0_ & 0x00000002) != 0),
                    getParentForChildren(),
                    isClean());
            argReplacements_ = null;
          }
          return argReplacementsBuilder_;
        }

        /**
         * Builder copy of salt, stored as a String or ByteString until a getter converts it.
         */
        private Object salt_ = "";
        /**
         * <code>string salt = 3;</code>
         * @return The salt.
         */
        public String getSalt() {
          Object ref = salt_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            salt_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>string salt = 3;</code>
         * @return The bytes for salt.
         */
        public ByteString
            getSaltBytes() {
          Object ref = salt_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            salt_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>string salt = 3;</code>
         * @param value The salt to set.
         * @return This builder for chaining.
         */
        public Builder setSalt(
            String value) {
          // Rejects null and marks bit 0x4; an empty salt is still left out by writeTo.
          if (value == null) { throw new NullPointerException(); }
          salt_ = value;
          bitField0_ |= 0x00000004;
          onChanged();
          return this;
        }
        /**
         * <code>string salt = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSalt() {
          // Resets salt to empty and clears bit 0x4.
          salt_ = getDefaultInstance().getSalt();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
          return this;
        }
        /**
         * <code>string salt = 3;</code>
         * @param value The bytes for salt to set.
         * @return This builder for chaining.
         */
        public Builder setSaltBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Throws IllegalArgumentException for bytes that are not valid UTF-8.
          checkByteStringIsUtf8(value);
          salt_ = value;
          bitField0_ |= 0x00000004;
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:remote_scrubbing.Config.Transform)
      }

      // @@protoc_insertion_point(class_scope:remote_scrubbing.Config.Transform)
      private static final Transform DEFAULT_INSTANCE;
      static {
        // Shared empty Transform, returned by Rule.getTransform when no transform is set.
        DEFAULT_INSTANCE = new Transform();
      }

      public static Transform getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Fills a fresh builder and builds it; partial results are attached to the thrown exception
       * on failure.
       */
      private static final Parser<Transform>
          PARSER = new AbstractParser<Transform>() {
        @Override
        public Transform parsePartialFrom(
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
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

      /**
       * Returns the shared Transform parser.
       */
      public static Parser<Transform> parser() {
        return PARSER;
      }

      @Override
      public Parser<Transform> getParserForType() {
        return PARSER;
      }

      @Override
      public Transform getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Read view of a rule: an optional matcher and an optional transform, each with a has-method
     * for presence.
     */
    public interface RuleOrBuilder extends
        // @@protoc_insertion_point(interface_extends:remote_scrubbing.Config.Rule)
        MessageOrBuilder {

      /**
       * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
       * @return Whether the matcher field is set.
       */
      boolean hasMatcher();
      /**
       * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
       * @return The matcher.
       */
      Matcher getMatcher();
      /**
       * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
       */
      MatcherOrBuilder getMatcherOrBuilder();

      /**
       * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
       * @return Whether the transform field is set.
       */
      boolean hasTransform();
      /**
       * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
       * @return The transform.
       */
      Transform getTransform();
      /**
       * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
       */
      TransformOrBuilder getTransformOrBuilder();
    }
    /**
     * Protobuf type {@code remote_scrubbing.Config.Rule}
     */
    public static final class Rule extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:remote_scrubbing.Config.Rule)
        RuleOrBuilder {
    /**
     * Immutable message with two optional sub-messages. Unlike the scalar fields elsewhere, these
     * track presence, so an explicitly set empty Matcher differs from no Matcher.
     */
    private static final long serialVersionUID = 0L;
      static {
        RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 33,
          /* patch= */ 4,
          /* suffix= */ "",
          "Rule");
      }
      // Use Rule.newBuilder() to construct.
      private Rule(GeneratedMessage.Builder<?> builder) {
        super(builder);
      }
      /**
       * Default constructor; both sub-message fields stay null and bitField0_ is 0.
       */
      private Rule() {
      }

      /**
       * Static access to the Rule descriptor, nested type 3 of Config.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_Rule_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_Rule_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Rule.class, Builder.class);
      }

      /**
       * Presence bits copied from the builder by buildPartial0: 0x1 for matcher and 0x2 for
       * transform.
       */
      private int bitField0_;
      public static final int MATCHER_FIELD_NUMBER = 1;
      private Matcher matcher_;
      /**
       * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
       * @return Whether the matcher field is set.
       */
      @Override
      public boolean hasMatcher() {
        // Reads presence from the bit, not from matcher_ being non-null.
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
       * @return The matcher.
       */
      @Override
      public Matcher getMatcher() {
        // Never returns null; an unset matcher reads as the shared default instance, so callers
        // who need to know must ask hasMatcher.
        return matcher_ == null ? Matcher.getDefaultInstance() : matcher_;
      }
      /**
       * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
       */
      @Override
      public MatcherOrBuilder getMatcherOrBuilder() {
        return matcher_ == null ? Matcher.getDefaultInstance() : matcher_;
      }

      public static final int TRANSFORM_FIELD_NUMBER = 2;
      private Transform transform_;
      /**
       * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
       * @return Whether the transform field is set.
       */
      @Override
      public boolean hasTransform() {
        // True only if the builder had bit 0x2 set when this Rule was built.
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
       * @return The transform.
       */
      @Override
      public Transform getTransform() {
        // Never returns null; an unset transform reads as the shared default Transform.
        return transform_ == null ? Transform.getDefaultInstance() : transform_;
      }
      /**
       * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
       */
      @Override
      public TransformOrBuilder getTransformOrBuilder() {
        return transform_ == null ? Transform.getDefaultInstance() : transform_;
      }

      /**
       * Rule has no required fields, so this is always true.
       */
      @Override
      @Deprecated
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Writes a sub-message whenever its presence bit is set, even if it is empty; an empty
       * matcher costs two bytes, tag 10 and length 0.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeMessage(1, getMatcher());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.writeMessage(2, getTransform());
        }
        getUnknownFields().writeTo(output);
      }

      /**
       * For example, a matcher holding label "ab" is 4 bytes, so computeMessageSize(1, …) adds 1
       * tag byte plus 1 length byte plus 4, which is 6.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += CodedOutputStream
            .computeMessageSize(1, getMatcher());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += CodedOutputStream
            .computeMessageSize(2, getTransform());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * Presence is compared before content, so a rule with an empty matcher set is not equal to a
       * rule without a matcher.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof Rule)) {
          return super.equals(obj);
        }
        Rule other = (Rule) obj;

        if (hasMatcher() != other.hasMatcher()) return false;
        if (hasMatcher()) {
          if (!getMatcher()
              .equals(other.getMatcher())) return false;
        }
        if (hasTransform() != other.hasTransform()) return false;
        if (hasTransform()) {
          if (!getTransform()
              .equals(other.getTransform())) return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      /**
       * Absent sub-messages add nothing to the hash; present ones add their field number and their
       * own cached hash.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasMatcher()) {
          hash = (37 * hash) + MATCHER_FIELD_NUMBER;
          hash = (53 * hash) + getMatcher().hashCode();
        }
        if (hasTransform()) {
          hash = (37 * hash) + TRANSFORM_FIELD_NUMBER;
          hash = (53 * hash) + getTransform().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Parses one complete Rule through PARSER, failing with InvalidProtocolBufferException on
       * malformed data.
       */
      public static Rule parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Rule parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Rule parseFrom(
              ByteString data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Rule parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Parses a whole byte array as one Rule.
       */
      public static Rule parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Rule parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Reads the whole stream as one Rule and reports I/O failures as IOException.
       */
      public static Rule parseFrom(InputStream input)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
      }

      public static Rule parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a length-prefixed Rule, or returns null if the stream is already at its end.
       */
      public static Rule parseDelimitedFrom(InputStream input)
              throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static Rule parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Rule parseFrom(
              CodedInputStream input)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input);
      }

      public static Rule parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Returns an empty builder through the default instance's fast path.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Starts a builder holding the prototype's present sub-messages.
       */
      public static Builder newBuilder(Rule prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // A non-default Rule is copied in through mergeFrom(Rule), which merges each present
        // sub-message.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
          AbstractMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code remote_scrubbing.Config.Rule}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:remote_scrubbing.Config.Rule)
          RuleOrBuilder {

        /**
         * Mutable counterpart of Rule. Each sub-message lives either in a plain field (matcher_,
         * transform_) or, once a nested builder is requested, inside a SingleFieldBuilder, and at
         * most one of each pair holds the value; bits 0x1 and 0x2 mark presence.
         */
        public static final Descriptors.Descriptor getDescriptor() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Rule_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Rule_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  Rule.class, Builder.class);
        }

        /**
         * maybeForceBuilderInitialization creates the nested builders up front only when
         * alwaysUseFieldBuilders is on; otherwise they are made on demand.
         */
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            AbstractMessage.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * Creating the field builders here leaves the presence bits untouched, so hasMatcher and
         * hasTransform stay false.
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessage.alwaysUseFieldBuilders) {
            internalGetMatcherFieldBuilder();
            internalGetTransformFieldBuilder();
          }
        }
        /**
         * dispose detaches each nested builder from this one before it is dropped, so edits made
         * through an old nested builder no longer notify this builder.
         */
        @Override
        public Builder clear() {
          super.clear();
          bitField0_ = 0;
          matcher_ = null;
          if (matcherBuilder_ != null) {
            matcherBuilder_.dispose();
            matcherBuilder_ = null;
          }
          transform_ = null;
          if (transformBuilder_ != null) {
            transformBuilder_.dispose();
            transformBuilder_ = null;
          }
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return RemoteScrubbing.internal_static_remote_scrubbing_Config_Rule_descriptor;
        }

        @Override
        public Rule getDefaultInstanceForType() {
          return Rule.getDefaultInstance();
        }

        /**
         * Never throws for missing fields, since isInitialized is always true.
         */
        @Override
        public Rule build() {
          Rule result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Skips buildPartial0 when no sub-message is present, leaving the new Rule with both
         * fields null and no bits set.
         */
        @Override
        public Rule buildPartial() {
          Rule result = new Rule(this);
          if (bitField0_ != 0) { buildPartial0(result); }
          onBuilt();
          return result;
        }

        /**
         * Translates builder bits into the message's presence bits, building any nested builder's
         * current state at this moment. For example, after only setTransform, bitField0_ is 0x2,
         * so result.transform_ is set, to_bitField0_ becomes 0x2 and result.hasMatcher() is false.
         */
        private void buildPartial0(Rule result) {
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.matcher_ = matcherBuilder_ == null
                ? matcher_
                : matcherBuilder_.build();
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.transform_ = transformBuilder_ == null
                ? transform_
                : transformBuilder_.build();
            to_bitField0_ |= 0x00000002;
          }
          result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(Message other) {
          // Takes the typed path for a Rule; other message types are merged through descriptors by
          // the base class.
          if (other instanceof Rule) {
            return mergeFrom((Rule)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Sub-messages present in other are merged into this builder's own sub-messages field by
         * field rather than replacing them.
         */
        public Builder mergeFrom(Rule other) {
          if (other == Rule.getDefaultInstance()) return this;
          if (other.hasMatcher()) {
            mergeMatcher(other.getMatcher());
          }
          if (other.hasTransform()) {
            mergeTransform(other.getTransform());
          }
          mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Tags 10 and 18 read the nested message straight into the matcher or transform field
         * builder, so a sub-message that appears twice on the wire is merged, not replaced.
         * Reading either field switches it to builder mode.
         */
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
                  input.readMessage(
                      internalGetMatcherFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
                case 18: {
                  input.readMessage(
                      internalGetTransformFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000002;
                  break;
                } // case 18
                default: {
                  // Keeps unrecognised tags as unknown fields and stops at an end-group tag.
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (InvalidProtocolBufferException e) {
            // Surfaces a wrapped I/O failure as the IOException itself.
            throw e.unwrapIOException();
          } finally {
            // Notifies any parent builder even when parsing stopped with an error.
            onChanged();
          } // finally
          return this;
        }
        /**
         * Presence bits for matcher (0x1) and transform (0x2).
         */
        private int bitField0_;

        /**
         * Plain-field form of the matcher, null when unset or once matcherBuilder_ has taken over.
         */
        private Matcher matcher_;
        private SingleFieldBuilder<
            Matcher, Matcher.Builder, MatcherOrBuilder> matcherBuilder_;
        /**
         * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
         * @return Whether the matcher field is set.
         */
        public boolean hasMatcher() {
          // Presence comes from the bit, so a matcher set to the default instance still counts as
          // present.
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
         * @return The matcher.
         */
        public Matcher getMatcher() {
          // Reads from whichever form currently holds the matcher, and falls back to the default
          // instance when unset.
          if (matcherBuilder_ == null) {
            return matcher_ == null ? Matcher.getDefaultInstance() : matcher_;
          } else {
            return matcherBuilder_.getMessage();
          }
        }
        /**
         * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
         */
        public Builder setMatcher(Matcher value) {
          // Replaces any existing matcher wholesale; use mergeMatcher to combine fields instead.
          if (matcherBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            matcher_ = value;
          } else {
            matcherBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
         */
        public Builder setMatcher(
            Matcher.Builder builderForValue) {
          // Builds the given builder now and stores the snapshot, so later edits to that builder
          // are not seen here.
          if (matcherBuilder_ == null) {
            matcher_ = builderForValue.build();
          } else {
            matcherBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
         */
        public Builder mergeMatcher(Matcher value) {
          // Merges into the existing matcher only when one is set and is not the default instance;
          // otherwise value is stored as is. For example, an existing label "a" merged with
          // mnemonic "m" yields label "a" and mnemonic "m".
          if (matcherBuilder_ == null) {
            if (((bitField0_ & 0x00000001) != 0) &&
              matcher_ != null &&
              matcher_ != Matcher.getDefaultInstance()) {
              getMatcherBuilder().mergeFrom(value);
            } else {
              matcher_ = value;
            }
          } else {
            matcherBuilder_.mergeFrom(value);
          }
          if (matcher_ != null) {
            bitField0_ |= 0x00000001;
            onChanged();
          }
          return this;
        }
        /**
         * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
         */
        public Builder clearMatcher() {
          // Drops the presence bit and both forms of the matcher, disposing the nested builder if
          // one exists.
          bitField0_ = (bitField0_ & ~0x00000001);
          matcher_ = null;
          if (matcherBuilder_ != null) {
            matcherBuilder_.dispose();
            matcherBuilder_ = null;
          }
          onChanged();
          return this;
        }
        /**
         * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
         */
        public Matcher.Builder getMatcherBuilder() {
          // Marks the matcher present before handing out its builder, so asking for the builder
          // alone creates an empty but present matcher.
          bitField0_ |= 0x00000001;
          onChanged();
          return internalGetMatcherFieldBuilder().getBuilder();
        }
        /**
         * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
         */
        public MatcherOrBuilder getMatcherOrBuilder() {
          // Returns the live nested builder when one exists, otherwise the stored message or the
          // default instance.
          if (matcherBuilder_ != null) {
            return matcherBuilder_.getMessageOrBuilder();
          } else {
            return matcher_ == null ?
                Matcher.getDefaultInstance() : matcher_;
          }
        }
        /**
         * <code>.remote_scrubbing.Config.Matcher matcher = 1;</code>
         */
        private SingleFieldBuilder<
            Matcher, Matcher.Builder, MatcherOrBuilder> 
            internalGetMatcherFieldBuilder() {
          // Seeds the SingleFieldBuilder with the current matcher, or the default instance if
          // unset, and nulls matcher_; after that, reads and writes go through matcherBuilder_.
          if (matcherBuilder_ == null) {
            matcherBuilder_ = new SingleFieldBuilder<
                Matcher, Matcher.Builder, MatcherOrBuilder>(
                    getMatcher(),
                    getParentForChildren(),
                    isClean());
            matcher_ = null;
          }
          return matcherBuilder_;
        }

        /**
         * Plain-field form of the transform, null when unset or once transformBuilder_ has taken
         * over.
         */
        private Transform transform_;
        private SingleFieldBuilder<
            Transform, Transform.Builder, TransformOrBuilder> transformBuilder_;
        /**
         * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
         * @return Whether the transform field is set.
         */
        public boolean hasTransform() {
          // Presence comes from bit 0x2, not from transform_ being non-null.
          return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
         * @return The transform.
         */
        public Transform getTransform() {
          // Reads from whichever form currently holds the transform, and falls back to the default
          // instance when unset.
          if (transformBuilder_ == null) {
            return transform_ == null ? Transform.getDefaultInstance() : transform_;
          } else {
            return transformBuilder_.getMessage();
          }
        }
        /**
         * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
         */
        public Builder setTransform(Transform value) {
          // Replaces any existing transform wholesale, lists included.
          if (transformBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            transform_ = value;
          } else {
            transformBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        /**
         * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
         */
        public Builder setTransform(
            Transform.Builder builderForValue) {
          // Builds the given builder now and stores the snapshot.
          if (transformBuilder_ == null) {
            transform_ = builderForValue.build();
          } else {
            transformBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        /**
         * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
         */
        public Builder mergeTransform(Transform value) {
          // Follows the same rule as mergeMatcher. Merging into an existing Transform appends its
          // lists and overwrites a non-empty salt, as Transform.Builder.mergeFrom does.
          if (transformBuilder_ == null) {
            if (((bitField0_ & 0x00000002) != 0) &&
              transform_ != null &&
              transform_ != Transform.getDefaultInstance()) {
              getTransformBuilder().mergeFrom(value);
            } else {
              transform_ = value;
            }
          } else {
            transformBuilder_.mergeFrom(value);
          }
          if (transform_ != null) {
            bitField0_ |= 0x00000002;
            onChanged();
          }
          return this;
        }
        /**
         * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
         */
        public Builder clearTransform() {
          // Drops the presence bit and both forms of the transform, disposing the nested builder
          // if one exists.
          bitField0_ = (bitField0_ & ~0x00000002);
          transform_ = null;
          if (transformBuilder_ != null) {
            transformBuilder_.dispose();
            transformBuilder_ = null;
          }
          onChanged();
          return this;
        }
        /**
         * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
         */
        public Transform.Builder getTransformBuilder() {
          // Marks the transform present before handing out its builder.
          bitField0_ |= 0x00000002;
          onChanged();
          return internalGetTransformFieldBuilder().getBuilder();
        }
        /**
         * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
         */
        public TransformOrBuilder getTransformOrBuilder() {
          // Returns the live nested builder when one exists, otherwise the stored message or the
          // default instance.
          if (transformBuilder_ != null) {
            return transformBuilder_.getMessageOrBuilder();
          } else {
            return transform_ == null ?
                Transform.getDefaultInstance() : transform_;
          }
        }
        /**
         * <code>.remote_scrubbing.Config.Transform transform = 2;</code>
         */
        private SingleFieldBuilder<
            Transform, Transform.Builder, TransformOrBuilder> 
            internalGetTransformFieldBuilder() {
          // Seeds the SingleFieldBuilder with the current transform and nulls transform_, so that
          // only transformBuilder_ holds it from then on.
          if (transformBuilder_ == null) {
            transformBuilder_ = new SingleFieldBuilder<
                Transform, Transform.Builder, TransformOrBuilder>(
                    getTransform(),
                    getParentForChildren(),
                    isClean());
            transform_ = null;
          }
          return transformBuilder_;
        }

        // @@protoc_insertion_point(builder_scope:remote_scrubbing.Config.Rule)
      }

      // @@protoc_insertion_point(class_scope:remote_scrubbing.Config.Rule)
      private static final Rule DEFAULT_INSTANCE;
      static {
        // Shared empty Rule with no matcher and no transform present.
        DEFAULT_INSTANCE = new Rule();
      }

      public static Rule getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Fills a fresh builder and builds it; partial results are attached to the thrown exception
       * on failure.
       */
      private static final Parser<Rule>
          PARSER = new AbstractParser<Rule>() {
        @Override
        public Rule parsePartialFrom(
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
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

      /**
       * Used by Config.Builder.mergeFrom to read each length-delimited rules entry.
       */
      public static Parser<Rule> parser() {
        return PARSER;
      }

      @Override
      public Parser<Rule> getParserForType() {
        return PARSER;
      }

      @Override
      public Rule getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    public static final int RULES_FIELD_NUMBER = 1;
    /**
     * Immutable list installed by Config.Builder; its order is the order in which rules were added
     * or appeared on the wire.
     */
    @SuppressWarnings("serial")
    private List<Rule> rules_;
    /**
     * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
     */
    @Override
    public List<Rule> getRulesList() {
      // Returns the internal list directly; callers cannot modify it.
      return rules_;
    }
    /**
     * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
     */
    @Override
    public List<? extends RuleOrBuilder> 
        getRulesOrBuilderList() {
      return rules_;
    }
    /**
     * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
     */
    @Override
    public int getRulesCount() {
      // Number of rules, counting duplicates.
      return rules_.size();
    }
    /**
     * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
     */
    @Override
    public Rule getRules(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count-1.
      return rules_.get(index);
    }
    /**
     * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
     */
    @Override
    public RuleOrBuilder getRulesOrBuilder(
        int index) {
      return rules_.get(index);
    }

    /**
     * Config has no required fields, so this is always true.
     */
    @Override
    @Deprecated
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Each rule is written as its own length-prefixed field-1 record, so rules are read back in
     * the same order.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < rules_.size(); i++) {
        output.writeMessage(1, rules_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * For example, a single rule whose encoded size is 6 adds 1 + 1 + 6 = 8 bytes, and a Config
     * with no rules and no unknown fields has size 0.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < rules_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, rules_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares the rules lists in order, so reordering rules makes two Configs unequal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Config)) {
        return super.equals(obj);
      }
      Config other = (Config) obj;

      if (!getRulesList()
          .equals(other.getRulesList())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * An empty rules list leaves only the descriptor and unknown fields in the hash.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getRulesCount() > 0) {
        hash = (37 * hash) + RULES_FIELD_NUMBER;
        hash = (53 * hash) + getRulesList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parses one complete Config through PARSER, failing with InvalidProtocolBufferException on
     * malformed data.
     */
    public static Config parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Config parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Config parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Config parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Parses a whole byte array as one Config.
     */
    public static Config parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Config parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the whole stream as one Config and reports I/O failures as IOException.
     */
    public static Config parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }

    public static Config parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a length-prefixed Config, or returns null if the stream is already at its end.
     */
    public static Config parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Config parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Config parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }

    public static Config parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns an empty builder through the default instance's fast path.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts a builder holding the prototype's rules, sharing its immutable list.
     */
    public static Builder newBuilder(Config prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // A non-default Config is copied in through mergeFrom(Config).
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code remote_scrubbing.Config}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:remote_scrubbing.Config)
        ConfigOrBuilder {

      /**
       * Mutable counterpart of Config. Bit 0x1 of bitField0_ means rules_ is a private ArrayList
       * this builder may change; once rulesBuilder_ is created it takes over the list and rules_
       * becomes null.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Config.class, Builder.class);
      }

      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);

      }
      /**
       * Empties the rules list, keeping an existing field builder but clearing its entries.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        if (rulesBuilder_ == null) {
          rules_ = Collections.emptyList();
        } else {
          rules_ = null;
          rulesBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return RemoteScrubbing.internal_static_remote_scrubbing_Config_descriptor;
      }

      @Override
      public Config getDefaultInstanceForType() {
        return Config.getDefaultInstance();
      }

      /**
       * Never throws for missing fields, since isInitialized is always true.
       */
      @Override
      public Config build() {
        Config result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands over the rules list before anything else, then marks the builder clean.
       */
      @Override
      public Config buildPartial() {
        Config result = new Config(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Always runs, because a Config built from a builder gets its rules list only here. Freezing
       * the list and clearing bit 0x1 makes the next edit copy the list instead of altering the
       * built Config.
       */
      private void buildPartialRepeatedFields(Config result) {
        if (rulesBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            rules_ = Collections.unmodifiableList(rules_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.rules_ = rules_;
        } else {
          result.rules_ = rulesBuilder_.build();
        }
      }

      private void buildPartial0(Config result) {
        int from_bitField0_ = bitField0_;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Takes the typed path for a Config; other message types are merged through descriptors by
        // the base class.
        if (other instanceof Config) {
          return mergeFrom((Config)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's rules after this builder's. For example, a builder with rules [A] merged
       * with other's [B, C] gives [A, B, C], while an empty builder simply takes other's immutable
       * list without copying.
       */
      public Builder mergeFrom(Config other) {
        if (other == Config.getDefaultInstance()) return this;
        if (rulesBuilder_ == null) {
          if (!other.rules_.isEmpty()) {
            if (rules_.isEmpty()) {
              rules_ = other.rules_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureRulesIsMutable();
              rules_.addAll(other.rules_);
            }
            onChanged();
          }
        } else {
          if (!other.rules_.isEmpty()) {
            // An empty field builder is dropped and other's list is shared; the field builder is
            // re-created only under alwaysUseFieldBuilders.
            if (rulesBuilder_.isEmpty()) {
              rulesBuilder_.dispose();
              rulesBuilder_ = null;
              rules_ = other.rules_;
              bitField0_ = (bitField0_ & ~0x00000001);
              rulesBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   internalGetRulesFieldBuilder() : null;
            } else {
              rulesBuilder_.addAllMessages(other.rules_);
            }
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Tag 10 (field 1, wire type 2) carries one Rule each time, so every occurrence appends a
       * rule in wire order.
       */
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
                Rule m =
                    input.readMessage(
                        Rule.parser(),
                        extensionRegistry);
                // Adds to whichever store currently owns the list: the plain list or the field
                // builder.
                if (rulesBuilder_ == null) {
                  ensureRulesIsMutable();
                  rules_.add(m);
                } else {
                  rulesBuilder_.addMessage(m);
                }
                break;
              } // case 10
              default: {
                // Keeps unrecognised tags as unknown fields and stops at an end-group tag.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Surfaces a wrapped I/O failure as the IOException itself.
          throw e.unwrapIOException();
        } finally {
          // Notifies any parent builder even when parsing stopped with an error.
          onChanged();
        } // finally
        return this;
      }
      private int bitField0_;

      /**
       * Starts as the shared immutable empty list and is copied before the first write.
       */
      private List<Rule> rules_ =
        Collections.emptyList();
      /**
       * When bit 0x1 is clear the list may be shared with a built Config or another Config, so it
       * is copied into a new ArrayList before any write.
       */
      private void ensureRulesIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          rules_ = new ArrayList<Rule>(rules_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Created lazily by internalGetRulesFieldBuilder; from then on every rules method below goes
       * through it.
       */
      private RepeatedFieldBuilder<
          Rule, Rule.Builder, RuleOrBuilder> rulesBuilder_;

      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public List<Rule> getRulesList() {
        // The plain-list path returns an unmodifiable view, so callers cannot bypass the ownership
        // check.
        if (rulesBuilder_ == null) {
          return Collections.unmodifiableList(rules_);
        } else {
          return rulesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public int getRulesCount() {
        if (rulesBuilder_ == null) {
          return rules_.size();
        } else {
          return rulesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Rule getRules(int index) {
        if (rulesBuilder_ == null) {
          return rules_.get(index);
        } else {
          return rulesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Builder setRules(
          int index, Rule value) {
        // Null is rejected on the plain-list path; an index outside 0 to count-1 throws.
        if (rulesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRulesIsMutable();
          rules_.set(index, value);
          onChanged();
        } else {
          rulesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Builder setRules(
          int index, Rule.Builder builderForValue) {
        // Builds the given builder now and stores the snapshot at index.
        if (rulesBuilder_ == null) {
          ensureRulesIsMutable();
          rules_.set(index, builderForValue.build());
          onChanged();
        } else {
          rulesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Builder addRules(Rule value) {
        // Appends one Rule, copying a shared list first if needed.
        if (rulesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRulesIsMutable();
          rules_.add(value);
          onChanged();
        } else {
          rulesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Builder addRules(
          int index, Rule value) {
        // index may equal the current count to append at the end; any larger index throws.
        if (rulesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRulesIsMutable();
          rules_.add(index, value);
          onChanged();
        } else {
          rulesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Builder addRules(
          Rule.Builder builderForValue) {
        if (rulesBuilder_ == null) {
          ensureRulesIsMutable();
          rules_.add(builderForValue.build());
          onChanged();
        } else {
          rulesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Builder addRules(
          int index, Rule.Builder builderForValue) {
        if (rulesBuilder_ == null) {
          ensureRulesIsMutable();
          rules_.add(index, builderForValue.build());
          onChanged();
        } else {
          rulesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Builder addAllRules(
          Iterable<? extends Rule> values) {
        // Appends every element in iteration order; null elements are rejected.
        if (rulesBuilder_ == null) {
          ensureRulesIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, rules_);
          onChanged();
        } else {
          rulesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Builder clearRules() {
        // Drops the list and its ownership bit on the plain path, or empties the field builder if
        // one exists.
        if (rulesBuilder_ == null) {
          rules_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          rulesBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Builder removeRules(int index) {
        // Removing shifts the later rules down by one index.
        if (rulesBuilder_ == null) {
          ensureRulesIsMutable();
          rules_.remove(index);
          onChanged();
        } else {
          rulesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Rule.Builder getRulesBuilder(
          int index) {
        // Switches rules to builder mode for good, so the returned nested builder edits the rule
        // in place.
        return internalGetRulesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public RuleOrBuilder getRulesOrBuilder(
          int index) {
        // Returns either the stored Rule or the live nested builder for it, without creating a
        // field builder.
        if (rulesBuilder_ == null) {
          return rules_.get(index);  } else {
          return rulesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public List<? extends RuleOrBuilder> 
           getRulesOrBuilderList() {
        if (rulesBuilder_ != null) {
          return rulesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(rules_);
        }
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Rule.Builder addRulesBuilder() {
        // Appends an empty Rule, with neither matcher nor transform present, and returns its
        // builder.
        return internalGetRulesFieldBuilder().addBuilder(
            Rule.getDefaultInstance());
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public Rule.Builder addRulesBuilder(
          int index) {
        // Inserts an empty Rule at index and returns its builder.
        return internalGetRulesFieldBuilder().addBuilder(
            index, Rule.getDefaultInstance());
      }
      /**
       * <code>repeated .remote_scrubbing.Config.Rule rules = 1;</code>
       */
      public List<Rule.Builder> 
           getRulesBuilderList() {
        // Returns one nested builder per rule, creating the field builder if needed.
        return internalGetRulesFieldBuilder().getBuilderList();
      }
      /**
       * Hands the current list and its ownership bit to the new RepeatedFieldBuilder and nulls
       * rules_, so only rulesBuilder_ holds the rules from then on.
       */
      private RepeatedFieldBuilder<
          Rule, Rule.Builder, RuleOrBuilder> 
          internalGetRulesFieldBuilder() {
        if (rulesBuilder_ == null) {
          rulesBuilder_ = new RepeatedFieldBuilder<
              Rule, Rule.Builder, RuleOrBuilder>(
                  rules_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          rules_ = null;
        }
        return rulesBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:remote_scrubbing.Config)
    }

    // @@protoc_insertion_point(class_scope:remote_scrubbing.Config)
    private static final Config DEFAULT_INSTANCE;
    static {
      // Shared empty Config with no rules.
      DEFAULT_INSTANCE = new Config();
    }

    public static Config getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Entry point of every Config.parseFrom overload. Nested rules are parsed recursively through
     * Rule.parser() inside Builder.mergeFrom.
     */
    private static final Parser<Config>
        PARSER = new AbstractParser<Config>() {
      @Override
      public Config parsePartialFrom(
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
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    /**
     * Returns the shared Config parser.
     */
    public static Parser<Config> parser() {
      return PARSER;
    }

    @Override
    public Parser<Config> getParserForType() {
      return PARSER;
    }

    @Override
    public Config getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptors and accessor tables for each message, assigned once by the static block at the end
   * of this class and read by each message's getDescriptor and internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_remote_scrubbing_Config_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable internal_static_remote_scrubbing_Config_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_remote_scrubbing_Config_Matcher_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable internal_static_remote_scrubbing_Config_Matcher_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_remote_scrubbing_Config_Replacement_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable internal_static_remote_scrubbing_Config_Replacement_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_remote_scrubbing_Config_Transform_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable internal_static_remote_scrubbing_Config_Transform_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_remote_scrubbing_Config_Rule_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable internal_static_remote_scrubbing_Config_Rule_fieldAccessorTable;

  /**
   * File-level descriptor, valid once the static block below has run, which happens when this
   * class is initialized.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Set once in the static block below and not reassigned anywhere else.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split across string literals that are joined into one string; it
    // is parsed as a descriptor, not read as text.
    String[] descriptorData = {
      "\n(src/main/protobuf/remote_scrubbing.prot" +
      "o\022\020remote_scrubbing\"\231\003\n\006Config\022,\n\005rules" +
      "\030\001 \003(\0132\035.remote_scrubbing.Config.Rule\032M" +
      "\n\007Matcher\022\014\n\004kind\030\004 \001(\t\022\r\n\005label\030\001 \001(\t\022\020" +
      "\n\010mnemonic\030\002 \001(\t\022\023\n\013match_tools\030\003 \001(\010\032-\n" +
      "\013Replacement\022\016\n\006source\030\001 \001(\t\022\016\n\006target\030" +
      "\002 \001(\t\032q\n\tTransform\022\026\n\016omitted_inputs\030\001 \003" +
      "(\t\022>\n\020arg_replacements\030\002 \003(\0132$.remote_sc" +
      "rubbing.Config.Replacement\022\014\n\004salt\030\003 \001(\t" +
      "\032p\n\004Rule\0221\n\007matcher\030\001 \001(\0132 .remote_scrub" +
      "bing.Config.Matcher\0225\n\ttransform\030\002 \001(\0132\"" +
      ".remote_scrubbing.Config.TransformB&\n$co" +
      "m.google.devtools.build.lib.remoteb\006prot" +
      "o3"
    };
    // Builds the FileDescriptor from those bytes; the empty array means no other descriptor files
    // are passed in as dependencies.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Config is taken as top-level message type 0 of the file.
    internal_static_remote_scrubbing_Config_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Maps descriptor fields to accessor methods by camel-case name, so Config's one field is
    // reached through getRules, getRulesCount and the like.
    internal_static_remote_scrubbing_Config_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_remote_scrubbing_Config_descriptor,
        new String[] { "Rules", });
    // Nested types are fetched by position: 0 is Matcher, 1 is Replacement, 2 is Transform and 3
    // is Rule, matching the classes that read these fields.
    internal_static_remote_scrubbing_Config_Matcher_descriptor =
      internal_static_remote_scrubbing_Config_descriptor.getNestedTypes().get(0);
    // The names are listed as Kind, Label, Mnemonic, MatchTools, one per descriptor field in the
    // descriptor's order, which is also the order Matcher's equals and hashCode visit them.
    internal_static_remote_scrubbing_Config_Matcher_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_remote_scrubbing_Config_Matcher_descriptor,
        new String[] { "Kind", "Label", "Mnemonic", "MatchTools", });
    internal_static_remote_scrubbing_Config_Replacement_descriptor =
      internal_static_remote_scrubbing_Config_descriptor.getNestedTypes().get(1);
    // Source and Target are the two accessor names for Replacement.
    internal_static_remote_scrubbing_Config_Replacement_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_remote_scrubbing_Config_Replacement_descriptor,
        new String[] { "Source", "Target", });
    internal_static_remote_scrubbing_Config_Transform_descriptor =
      internal_static_remote_scrubbing_Config_descriptor.getNestedTypes().get(2);
    // OmittedInputs, ArgReplacements and Salt map Transform's fields to their accessors.
    internal_static_remote_scrubbing_Config_Transform_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_remote_scrubbing_Config_Transform_descriptor,
        new String[] { "OmittedInputs", "ArgReplacements", "Salt", });
    internal_static_remote_scrubbing_Config_Rule_descriptor =
      internal_static_remote_scrubbing_Config_descriptor.getNestedTypes().get(3);
    // Matcher and Transform map Rule's two sub-message fields to their accessors.
    internal_static_remote_scrubbing_Config_Rule_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_remote_scrubbing_Config_Rule_descriptor,
        new String[] { "Matcher", "Transform", });
    // Runs last, once every descriptor and table is assigned; it resolves feature settings for all
    // types in the file and leaves them immutable.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
