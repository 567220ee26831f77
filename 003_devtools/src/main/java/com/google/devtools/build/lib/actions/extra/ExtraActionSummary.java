/*
 * Holds an ordered list of DetailedExtraActionInfo messages as protocol buffer field 1, and
 * converts it to and from the protobuf wire format. Parsing goes through PARSER, which calls the
 * stream constructor. That constructor gathers each tag-10 entry into a list, keeps other fields
 * as unknown fields, and freezes the list. Writing, sizing, equality and hashing all walk that
 * same list plus the unknown fields, and size and hash are cached after the first computation. The
 * nested Builder keeps the list either directly in action_ or, once nested builders are requested,
 * inside a RepeatedFieldBuilderV3, and nearly every Builder method branches on which of the two is
 * active.
 */
package com.google.devtools.build.lib.actions.extra;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExtraActionSummary extends GeneratedMessageV3 implements ExtraActionSummaryOrBuilder {
  /**
   * Field number of the repeated action field. The same 1 is written literally in writeTo and
   * getSerializedSize, and it is the number encoded in parse tag 10.
   */
  public static final int ACTION_FIELD_NUMBER = 1;

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads tags until end of input or until parseUnknownField reports an end-group tag, filling
   * this message in place. Bit 0 of the local count records whether a fresh ArrayList has replaced
   * the shared empty list, so a list is allocated only when the first action entry arrives.
   */
  private ExtraActionSummary(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
    // Starts from the no-argument constructor so that action_ holds the empty list when no action
    // entry appears.
    this();

    int count = 0;

    UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

    try {
      boolean isDone = false;

      while (!isDone) {
        int value = stream.readTag();

        switch (value) {
          // readTag returns 0 at end of input, which ends a well-formed message.
          case 0 :
            isDone = true;
            break;
          // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. Each
          // occurrence is one embedded DetailedExtraActionInfo, appended in stream order.
          case 10:
            if ((count & 1) != 1) {
              action_ = new ArrayList<>();
              count |= 1;
            }

            this.action_.add(stream.readMessage(DetailedExtraActionInfo.PARSER, lite));
            break;
          // Any other field is kept in the unknown-field builder so it survives re-serialization.
          // A false return signals an end-group tag, which stops parsing.
          default:
            if (!this.parseUnknownField(stream, builder, lite, value)) {
              isDone = true;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partially read message to the exception so callers such as Builder.mergeFrom
      // can still merge what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
    } finally {
      // Runs even on failure, so a partial message also ends up with an unmodifiable list and
      // built unknown fields.
      if ((count & 1) == 1) {
        this.action_ = Collections.unmodifiableList(action_);
      }

      super.unknownFields = builder.build();
      super.makeExtensionsImmutable();
    }

  }

  /**
   * Static descriptor that hashCode mixes in; Builder returns the same object from its own
   * descriptor methods.
   */
  public final static Descriptors.Descriptor getDescriptor() {
    return ExtraActionsBase.internal_static_blaze_ExtraActionSummary_descriptor;
  }

  /**
   * Completes the reflection accessor table for this class and its Builder on first use before
   * returning it.
   */
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ExtraActionsBase.internal_static_blaze_ExtraActionSummary_fieldAccessorTable.ensureFieldAccessorsInitialized(ExtraActionSummary.class, Builder.class);
  }

  /**
   * The parsed or built action messages, in order. Every constructor here leaves it non-null.
   */
  private List<DetailedExtraActionInfo> action_;

  @Override
  public List<DetailedExtraActionInfo> getActionList() {
    // Returns the stored list itself, without copying.
    return this.action_;
  }

  @Override
  public List<? extends DetailedExtraActionInfoOrBuilder> getActionOrBuilderList() {
    // Returns the same list as getActionList, typed as the OrBuilder view.
    return this.action_;
  }

  @Override
  public int getActionCount() {
    return this.action_.size();
  }

  @Override
  public DetailedExtraActionInfo getAction(int i) {
    // The index must lie in 0 to getActionCount() - 1; otherwise the list throws
    // IndexOutOfBoundsException.
    return this.action_.get(i);
  }

  @Override
  public DetailedExtraActionInfoOrBuilder getActionOrBuilder(int i) {
    return this.action_.get(i);
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  private static final long serialVersionUID = 0L;

  @Override
  public final boolean isInitialized() {
    byte initialized = this.memoizedIsInitialized;
    if (initialized == 1) {
      return true;
    } else if (initialized == 0) {
      return false;
    } else {
      // True only if every action message is initialized, so an empty list yields true. Caching is
      // possible because the message does not change after construction.
      for (int i = 0; i < this.getActionCount(); ++i) {
        if (!this.getAction(i).isInitialized()) {
          this.memoizedIsInitialized = 0;
          return false;
        }
      }

      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  @Override
  public void writeTo(CodedOutputStream stream) throws IOException {
    // Writes each action as field 1 in list order, then the retained unknown fields, so a parse
    // followed by a write keeps unrecognized data.
    for(int i = 0; i < this.action_.size(); ++i) {
      stream.writeMessage(1, this.action_.get(i));
    }

    this.unknownFields.writeTo(stream);
  }

  public int getSerializedSize() {
    // memoizedSize stays -1 until the first call. The sum matches what writeTo emits: two actions
    // with 5-byte bodies each cost 1 tag byte + 1 length byte + 5 = 7 bytes, 14 in all, plus the
    // unknown fields.
    int value = this.memoizedSize;
    if (value != -1) {
      return value;
    } else {
      int size = 0;

      for (int i = 0; i < this.action_.size(); ++i) {
        size += CodedOutputStream.computeMessageSize(1, this.action_.get(i));
      }

      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
  }

  /**
   * Compares the action lists element by element, then the unknown fields. Objects of another type
   * fall back to the base equals.
   */
  @Override
  public boolean equals(Object value) {
    if (value == this) {
      return true;
    } else if (!(value instanceof ExtraActionSummary)) {
      return super.equals(value);
    } else {
      ExtraActionSummary other = (ExtraActionSummary) value;
      boolean boolResult = true;
      boolResult = boolResult && getActionList().equals(other.getActionList());
      boolResult = boolResult && this.unknownFields.equals(other.unknownFields);
      return boolResult;
    }
  }

  /**
   * Cached in memoizedHashCode, where 0 means not computed. The steps follow equals, so equal
   * messages hash alike. With no actions the field term is skipped: h = 41 * 19 + descriptor hash
   * = 779 + descriptor hash, then 29 * h + unknown-fields hash.
   */
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    } else {
      int hashCodeResult = 19;
      hashCodeResult = 41 * hashCodeResult + getDescriptor().hashCode();
      if (getActionCount() > 0) {
        // Mixes in field number 1 as 37 * h + 1, scales the result by 53, then adds the list hash.
        hashCodeResult = 53 * (37 * hashCodeResult + 1);
        hashCodeResult = hashCodeResult + getActionList().hashCode();
      }

      hashCodeResult = 29 * hashCodeResult + this.unknownFields.hashCode();
      memoizedHashCode = hashCodeResult;
      return hashCodeResult;
    }
  }

  /**
   * Each parseFrom overload delegates to PARSER, whose parseFrom methods build through the stream
   * constructor and then reject a message that fails isInitialized.
   */
  public static ExtraActionSummary parseFrom(ByteBuffer value) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(value);
  }

  public static ExtraActionSummary parseFrom(ByteBuffer value, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(value, extensionRegistry);
  }

  public static ExtraActionSummary parseFrom(ByteString value)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(value);
  }

  public static ExtraActionSummary parseFrom(ByteString value,
                                             ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(value, extensionRegistry);
  }

  public static ExtraActionSummary parseFrom(byte[] value)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(value);
  }

  public static ExtraActionSummary parseFrom(byte[] value,
                                             ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return PARSER.parseFrom(value, extensionRegistry);
  }

  /**
   * The InputStream variants go through parseWithIOException, so read errors surface as
   * IOException rather than wrapped in a parse exception.
   */
  public static ExtraActionSummary parseFrom(InputStream value) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, value);
  }

  public static ExtraActionSummary parseFrom(InputStream value,
                                             ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, value,
      extensionRegistry);
  }

  /**
   * Delimited variants first read a varint length prefix and then parse exactly that many bytes,
   * so several messages can be read one after another from one stream.
   */
  public static ExtraActionSummary parseDelimitedFrom(InputStream value) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, value);
  }

  public static ExtraActionSummary parseDelimitedFrom(InputStream value,
                                                      ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, value,
      extensionRegistry);
  }

  public static ExtraActionSummary parseFrom(CodedInputStream value) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, value);
  }

  public static ExtraActionSummary parseFrom(CodedInputStream value,
                                             ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, value,
      extensionRegistry);
  }

  public ExtraActionSummary.Builder newBuilderForType() {
    return newBuilder();
  }

  public static ExtraActionSummary.Builder newBuilder() {
    // New builders come from the default instance, which toBuilder turns into a fresh empty
    // Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static ExtraActionSummary.Builder newBuilder(ExtraActionSummary prototype) {
    // Copies the prototype's actions and unknown fields into the new builder through mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public ExtraActionSummary.Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge.
    return (this != DEFAULT_INSTANCE)
      ? (new ExtraActionSummary.Builder()).mergeFrom(this) : new ExtraActionSummary.Builder();
  }

  protected ExtraActionSummary.Builder newBuilderForType(
    GeneratedMessageV3.BuilderParent parent) {
    return new ExtraActionSummary.Builder(parent);
  }

  /**
   * Called by Builder.buildPartial, which assigns action_ right after this call.
   */
  private ExtraActionSummary(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Used for the default instance and as the first step of stream parsing.
   */
  private ExtraActionSummary() {
    action_ = Collections.emptyList();
  }

  public static final class Builder
    extends GeneratedMessageV3.Builder<ExtraActionSummary.Builder>
    implements ExtraActionSummaryOrBuilder {
    /**
     * Bit 0 set means action_ is a private ArrayList this builder may mutate. Clear means the list
     * may be shared or immutable and must be copied before any write. The mask -2 (every bit but
     * bit 0) clears it.
     */
    private int bitField0_;

    public static final Descriptors.Descriptor getDescriptor() {
      return ExtraActionsBase.internal_static_blaze_ExtraActionSummary_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ExtraActionsBase.internal_static_blaze_ExtraActionSummary_fieldAccessorTable.ensureFieldAccessorsInitialized(ExtraActionSummary.class, ExtraActionSummary.Builder.class);
    }

    private Builder() {
      this.maybeForceBuilderInitialization();
    }

    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.maybeForceBuilderInitialization();
    }

    /**
     * When the runtime flag alwaysUseFieldBuilders is on, the nested field builder is created up
     * front instead of on the first builder request.
     */
    private void maybeForceBuilderInitialization() {
      if (ExtraActionSummary.alwaysUseFieldBuilders) {
        this.getActionFieldBuilder();
      }

    }

    /**
     * Resets to the shared empty list and clears the ownership bit, or empties the field builder
     * if one is active.
     */
    public ExtraActionSummary.Builder clear() {
      super.clear();
      if (this.actionBuilder_ == null) {
        this.action_ = Collections.emptyList();
        this.bitField0_ &= -2;
      } else {
        this.actionBuilder_.clear();
      }

      return this;
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return ExtraActionsBase.internal_static_blaze_ExtraActionSummary_descriptor;
    }

    public ExtraActionSummary getDefaultInstanceForType() {
      return ExtraActionSummary.getDefaultInstance();
    }

    /**
     * Throws an uninitialized-message exception if any action fails isInitialized; buildPartial
     * skips that check.
     */
    public ExtraActionSummary build() {
      ExtraActionSummary summary = this.buildPartial();
      if (!summary.isInitialized()) {
        throw newUninitializedMessageException(summary);
      } else {
        return summary;
      }
    }

    /**
     * Hands the current list to the message without copying. Clearing the ownership bit makes the
     * next mutation in this builder copy first, so the built message's list stays unchanged.
     */
    public ExtraActionSummary buildPartial() {
      ExtraActionSummary summary = new ExtraActionSummary(this);
      int fromBits = this.bitField0_;
      if (this.actionBuilder_ == null) {
        if ((this.bitField0_ & 1) == 1) {
          this.action_ = Collections.unmodifiableList(this.action_);
          this.bitField0_ &= -2;
        }

        summary.action_ = (this.action_);
      } else {
        summary.action_ = (this.actionBuilder_.build());
      }

      this.onBuilt();
      return summary;
    }

    public ExtraActionSummary.Builder clone() {
      return super.clone();
    }

    public ExtraActionSummary.Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    public ExtraActionSummary.Builder clearField(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    public ExtraActionSummary.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    public ExtraActionSummary.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    public ExtraActionSummary.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    /**
     * Takes the typed path for the same message type; any other message is merged through
     * descriptor-based reflection in the base class.
     */
    public ExtraActionSummary.Builder mergeFrom(Message other) {
      if (other instanceof ExtraActionSummary) {
        return this.mergeFrom((ExtraActionSummary) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Appends other's actions after the current ones and merges its unknown fields. Merging the
     * default instance returns at once.
     */
    public ExtraActionSummary.Builder mergeFrom(ExtraActionSummary other) {
      if (other == ExtraActionSummary.getDefaultInstance()) {
        return this;
      } else {
        if (this.actionBuilder_ == null) {
          if (!other.action_.isEmpty()) {
            // When this builder's list is empty, it adopts other's list instead of copying it. The
            // bit is cleared so that a later add copies the list first.
            if (this.action_.isEmpty()) {
              this.action_ = other.action_;
              this.bitField0_ &= -2;
            } else {
              this.ensureActionIsMutable();
              this.action_.addAll(other.action_);
            }

            this.onChanged();
          }
        } else if (!other.action_.isEmpty()) {
          // An empty field builder is dropped in favour of other's list. It is recreated only when
          // alwaysUseFieldBuilders requires one.
          if (this.actionBuilder_.isEmpty()) {
            this.actionBuilder_.dispose();
            this.actionBuilder_ = null;
            this.action_ = other.action_;
            this.bitField0_ &= -2;
            this.actionBuilder_ = ExtraActionSummary.alwaysUseFieldBuilders ? this.getActionFieldBuilder() : null;
          } else {
            this.actionBuilder_.addAllMessages(other.action_);
          }
        }

        this.mergeUnknownFields(other.unknownFields);
        this.onChanged();
        return this;
      }
    }

    public final boolean isInitialized() {
      for (int i = 0; i < this.getActionCount(); ++i) {
        if (!this.getAction(i).isInitialized()) {
          return false;
        }
      }

      return true;
    }

    /**
     * Parses a whole message from the stream and merges it. On a parse error the partial message
     * is still merged in finally, and then the underlying IOException, or the parse exception
     * itself, is rethrown.
     */
    public ExtraActionSummary.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
      ExtraActionSummary parsed = null;

      try {
        parsed = ExtraActionSummary.PARSER.parsePartialFrom(stream, lite);
      } catch (InvalidProtocolBufferException e) {
        parsed = (ExtraActionSummary) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsed != null) {
          this.mergeFrom(parsed);
        }

      }

      return this;
    }

    /**
     * Starts as the shared empty list and becomes null once getActionFieldBuilder takes over.
     */
    private List<DetailedExtraActionInfo> action_ = Collections.emptyList();
    private RepeatedFieldBuilderV3<DetailedExtraActionInfo, DetailedExtraActionInfo.Builder, DetailedExtraActionInfoOrBuilder> actionBuilder_;

    /**
     * Copy-on-write: the first mutation replaces a shared or immutable list with a private
     * ArrayList, for example after mergeFrom has adopted another message's list.
     */
    private void ensureActionIsMutable() {
      if ((this.bitField0_ & 1) != 1) {
        this.action_ = new ArrayList<>(this.action_);
        this.bitField0_ |= 1;
      }

    }

    public List<DetailedExtraActionInfo> getActionList() {
      // Wraps the list read-only, so callers must change it through the builder methods.
      return this.actionBuilder_ == null ? Collections
        .unmodifiableList(this.action_) : this.actionBuilder_.getMessageList();
    }

    public int getActionCount() {
      return this.actionBuilder_ == null ? this.action_.size() : this.actionBuilder_.getCount();
    }

    public DetailedExtraActionInfo getAction(int index) {
      return this.actionBuilder_ == null ? this.action_.get(index)
        : this.actionBuilder_.getMessage(index);
    }

    public ExtraActionSummary.Builder setAction(int index, DetailedExtraActionInfo info) {
      // Null is rejected explicitly on the list branch; the field-builder branch passes the value
      // on without a check here.
      if (this.actionBuilder_ == null) {
        if (info == null) {
          throw new NullPointerException();
        }

        this.ensureActionIsMutable();
        this.action_.set(index, info);
        this.onChanged();
      } else {
        this.actionBuilder_.setMessage(index, info);
      }

      return this;
    }

    /**
     * Builds the nested builder at once, so later edits to builderForValue do not reach this list.
     */
    public ExtraActionSummary.Builder setAction(int index, DetailedExtraActionInfo.Builder builderForValue) {
      if (this.actionBuilder_ == null) {
        this.ensureActionIsMutable();
        this.action_.set(index, builderForValue.build());
        this.onChanged();
      } else {
        this.actionBuilder_.setMessage(index, builderForValue.build());
      }

      return this;
    }

    public ExtraActionSummary.Builder addAction(DetailedExtraActionInfo info) {
      if (this.actionBuilder_ == null) {
        if (info == null) {
          throw new NullPointerException();
        }

        this.ensureActionIsMutable();
        this.action_.add(info);
        this.onChanged();
      } else {
        this.actionBuilder_.addMessage(info);
      }

      return this;
    }

    public ExtraActionSummary.Builder addAction(int index, DetailedExtraActionInfo info) {
      if (this.actionBuilder_ == null) {
        if (info == null) {
          throw new NullPointerException();
        }

        this.ensureActionIsMutable();
        this.action_.add(index, info);
        this.onChanged();
      } else {
        this.actionBuilder_.addMessage(index, info);
      }

      return this;
    }

    public ExtraActionSummary.Builder addAction(DetailedExtraActionInfo.Builder builderForValue) {
      if (this.actionBuilder_ == null) {
        this.ensureActionIsMutable();
        this.action_.add(builderForValue.build());
        this.onChanged();
      } else {
        this.actionBuilder_.addMessage(builderForValue.build());
      }

      return this;
    }

    public ExtraActionSummary.Builder addAction(int index, DetailedExtraActionInfo.Builder builderForValue) {
      if (this.actionBuilder_ == null) {
        this.ensureActionIsMutable();
        this.action_.add(index, builderForValue.build());
        this.onChanged();
      } else {
        this.actionBuilder_.addMessage(index, builderForValue.build());
      }

      return this;
    }

    public ExtraActionSummary.Builder addAllAction(
      Iterable<? extends DetailedExtraActionInfo> values) {
      if (this.actionBuilder_ == null) {
        this.ensureActionIsMutable();
        // Appends the values to a list that ensureActionIsMutable has just made private to this
        // builder.
        AbstractMessageLite.Builder.addAll(values, this.action_);
        this.onChanged();
      } else {
        this.actionBuilder_.addAllMessages(values);
      }

      return this;
    }

    public ExtraActionSummary.Builder clearAction() {
      if (this.actionBuilder_ == null) {
        this.action_ = Collections.emptyList();
        this.bitField0_ &= -2;
        this.onChanged();
      } else {
        this.actionBuilder_.clear();
      }

      return this;
    }

    public ExtraActionSummary.Builder removeAction(int index) {
      if (this.actionBuilder_ == null) {
        this.ensureActionIsMutable();
        // Shifts later elements down by one; an index out of range throws from the list.
        this.action_.remove(index);
        this.onChanged();
      } else {
        this.actionBuilder_.remove(index);
      }

      return this;
    }

    /**
     * Switches this builder to field-builder mode permanently and returns an editable builder for
     * the element at index.
     */
    public DetailedExtraActionInfo.Builder getActionBuilder(int index) {
      return (DetailedExtraActionInfo.Builder) this.getActionFieldBuilder().getBuilder(index);
    }

    public DetailedExtraActionInfoOrBuilder getActionOrBuilder(int index) {
      return this.actionBuilder_ == null ? this.action_.get(index)
        : this.actionBuilder_.getMessageOrBuilder(index);
    }

    public List<? extends DetailedExtraActionInfoOrBuilder> getActionOrBuilderList() {
      return this.actionBuilder_ != null ? this.actionBuilder_.getMessageOrBuilderList()
        : Collections.unmodifiableList(this.action_);
    }

    public DetailedExtraActionInfo.Builder addActionBuilder() {
      // Appends a default DetailedExtraActionInfo and returns its builder, switching to
      // field-builder mode as well.
      return (DetailedExtraActionInfo.Builder) this.getActionFieldBuilder()
        .addBuilder(DetailedExtraActionInfo.getDefaultInstance());
    }

    public DetailedExtraActionInfo.Builder addActionBuilder(int index) {
      return (DetailedExtraActionInfo.Builder) this.getActionFieldBuilder()
        .addBuilder(index, DetailedExtraActionInfo.getDefaultInstance());
    }

    public List<DetailedExtraActionInfo.Builder> getActionBuilderList() {
      return this.getActionFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilderV3<DetailedExtraActionInfo, DetailedExtraActionInfo.Builder, DetailedExtraActionInfoOrBuilder> getActionFieldBuilder() {
      if (this.actionBuilder_ == null) {
        // Passes the list along with whether this builder owns it (bit 0), which tells the field
        // builder whether it may mutate the list in place. action_ is then nulled so that no
        // branch reads the superseded list.
        this.actionBuilder_ = new RepeatedFieldBuilderV3<>(this.action_, (this.bitField0_ & 1) == 1,
          this.getParentForChildren(), this.isClean());
        this.action_ = null;
      }

      return this.actionBuilder_;
    }

    public final ExtraActionSummary.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    public final ExtraActionSummary.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


  }

  /**
   * Shared empty message. newBuilder starts from it, and mergeFrom and toBuilder compare against
   * it by reference.
   */
  private static final ExtraActionSummary DEFAULT_INSTANCE = new ExtraActionSummary();

  public static ExtraActionSummary getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse entry point ends here. parsePartialFrom runs the stream constructor and returns
   * the message even when isInitialized would be false.
   */
  @Deprecated
  public static final Parser<ExtraActionSummary> PARSER = new AbstractParser<ExtraActionSummary>() {
    public ExtraActionSummary parsePartialFrom(CodedInputStream stream,
                                               ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return new ExtraActionSummary(stream, lite);
    }
  };

  public static Parser<ExtraActionSummary> parser() {
    return PARSER;
  }

  public Parser<ExtraActionSummary> getParserForType() {
    return PARSER;
  }

  public ExtraActionSummary getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
