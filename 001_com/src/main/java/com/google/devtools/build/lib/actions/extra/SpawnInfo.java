/*
 * Defines an immutable protobuf message with four repeated fields: string arguments, nested
 * EnvironmentVariable messages, input file strings and output file strings. It also defines a
 * mutable Builder that collects those values and turns them into a message, and it exposes the
 * message as an extension of ExtraActionInfo. Builder edits go into private lists, and
 * buildPartial hands those lists to a new SpawnInfo after freezing or wrapping them, so a later
 * builder edit copies first and never alters a built message. Parsing runs through PARSER, which
 * fills a fresh Builder from wire-format bytes. Serialization writes the four lists in
 * field-number order, then any unknown fields kept from parsing. Size, hash and initialization
 * results are cached on the message, which never changes once built.
 */
package com.google.devtools.build.lib.actions.extra;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A built message only reads its lists, so the cached size, hash and initialization answer stay
 * valid for its whole life.
 */
public final class SpawnInfo extends GeneratedMessage implements SpawnInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by buildPartial, and the superclass takes the builder's unknown fields. variable_ has
     * no field initializer, so it stays null here until buildPartialRepeatedFields assigns it;
     * that is why buildPartial always runs that step.
     */
    private SpawnInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE. It sets all four lists to shared empty lists, so the default
     * message reports zero entries everywhere and serializes to zero bytes.
     */
    private SpawnInfo() {
        argument_ = LazyStringArrayList.emptyList();
        variable_ = Collections.emptyList();
        inputFile_ = LazyStringArrayList.emptyList();
        outputFile_ = LazyStringArrayList.emptyList();
    }


    /**
     * The descriptor is held by ExtraActionsBase, and reflection, the accessor table and the
     * extension below all rely on it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ExtraActionsBase.internal_static_blaze_SpawnInfo_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder the first time it runs; later calls return the same table.
        return ExtraActionsBase.internal_static_blaze_SpawnInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        SpawnInfo.class,
                        SpawnInfo.Builder.class);
    }

    // ------------------------------------------------------------------------------

    /**
     * <code>repeated string argument = 1;</code>
     */
    public static final int ARGUMENT_FIELD_NUMBER = 1;
    /**
     * LazyStringArrayList lets parsed entries stay as raw bytes until one is read as a String. In
     * a built message this list is either frozen by the builder or one of the shared empty lists.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList argument_ = LazyStringArrayList.emptyList();

    /**
     * <code>repeated string argument = 1;</code>
     */
    public ProtocolStringList
    getArgumentList() {
        // Returns the internal list itself; it is immutable, so a caller cannot change the message
        // through it.
        return argument_;
    }

    /**
     * <code>repeated string argument = 1;</code>
     */
    public int getArgumentCount() {
        return argument_.size();
    }

    /**
     * <code>repeated string argument = 1;</code>
     */
    public String getArgument(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to count minus 1.
        return argument_.get(index);
    }

    /**
     * <code>repeated string argument = 1;</code>
     */
    public ByteString
    getArgumentBytes(int index) {
        // A parsed entry comes back as the bytes it arrived as, and an entry stored as a String is
        // encoded to UTF-8.
        return argument_.getByteString(index);
    }

    // ------------------------------------------------------------------------------

    /**
     * <code>repeated EnvironmentVariable variable = 2;</code>
     */
    public static final int VARIABLE_FIELD_NUMBER = 2;
    /**
     * Assigned by the builder either as an unmodifiable view or as the list built by the
     * RepeatedFieldBuilder, so it is read-only in a built message.
     */
    @SuppressWarnings("serial")
    private java.util.List<EnvironmentVariable> variable_;

    /**
     * <code>repeated EnvironmentVariable variable = 2;</code>
     */
    public List<EnvironmentVariable> getVariableList() {
        // One list serves both the message view and the OrBuilder view, because each
        // EnvironmentVariable is also an EnvironmentVariableOrBuilder.
        return variable_;
    }

    /**
     * <code>repeated EnvironmentVariable variable = 2;</code>
     */
    public List<? extends EnvironmentVariableOrBuilder>
    getVariableOrBuilderList() {
        return variable_;
    }

    /**
     * <code>repeated EnvironmentVariable variable = 2;</code>
     */
    public int getVariableCount() {
        return variable_.size();
    }

    /**
     * <code>repeated EnvironmentVariable variable = 2;</code>
     */
    public EnvironmentVariable getVariable(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return variable_.get(index);
    }

    /**
     * <code>repeated EnvironmentVariable variable = 2;</code>
     */
    public EnvironmentVariableOrBuilder getVariableOrBuilder(
            int index) {
        return variable_.get(index);
    }

    // ------------------------------------------------------------------------------

    /**
     * <code>repeated string input_file = 4;</code>
     */
    public static final int INPUT_FILE_FIELD_NUMBER = 4;
    /**
     * Follows the same storage rules as argument_: frozen by the builder or a shared empty list.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList inputFile_ = LazyStringArrayList.emptyList();

    /**
     * <code>repeated string input_file = 4;</code>
     */
    public ProtocolStringList
    getInputFileList() {
        return inputFile_;
    }

    /**
     * <code>repeated string input_file = 4;</code>
     */
    public int getInputFileCount() {
        return inputFile_.size();
    }

    /**
     * <code>repeated string input_file = 4;</code>
     */
    public String getInputFile(int index) {
        return inputFile_.get(index);
    }

    /**
     * <code>repeated string input_file = 4;</code>
     */
    public ByteString
    getInputFileBytes(int index) {
        return inputFile_.getByteString(index);
    }

    // ------------------------------------------------------------------------------

    /**
     * <code>repeated string output_file = 5;</code>
     */
    public static final int OUTPUT_FILE_FIELD_NUMBER = 5;
    /**
     * Follows the same storage rules as argument_ and inputFile_.
     */
    @SuppressWarnings("serial")
    private LazyStringArrayList outputFile_ = LazyStringArrayList.emptyList();

    /**
     * <code>repeated string output_file = 5;</code>
     */
    public ProtocolStringList
    getOutputFileList() {
        return outputFile_;
    }

    /**
     * <code>repeated string output_file = 5;</code>
     */
    public int getOutputFileCount() {
        return outputFile_.size();
    }

    /**
     * <code>repeated string output_file = 5;</code>
     */
    public String getOutputFile(int index) {
        return outputFile_.get(index);
    }

    /**
     * <code>repeated string output_file = 5;</code>
     */
    public ByteString
    getOutputFileBytes(int index) {
        return outputFile_.getByteString(index);
    }

    // ------------------------------------------------------------------------------

    private transient byte memoizedIsInitialized = -1;

    /**
     * Caches the answer in memoizedIsInitialized: -1 means not yet computed, 0 means false and 1
     * means true. Only the variable entries can make the answer false, because the three string
     * fields carry no initialization rule.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // The message counts as initialized only if every nested EnvironmentVariable does; the
        // first one that fails stores 0 and ends the scan.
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
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending number order 1, 2, 4, 5. getRaw hands writeString the
        // stored String or ByteString as it is, so an entry that arrived as bytes is written
        // without a String round trip.
        for (int i = 0; i < argument_.size(); i++) {
            writeString(output, 1, argument_.getRaw(i));
        }
        for (int i = 0; i < variable_.size(); i++) {
            output.writeMessage(2, variable_.get(i));
        }
        for (int i = 0; i < inputFile_.size(); i++) {
            writeString(output, 4, inputFile_.getRaw(i));
        }
        for (int i = 0; i < outputFile_.size(); i++) {
            writeString(output, 5, outputFile_.getRaw(i));
        }
        // Unknown fields kept from parsing are written last, so bytes of fields this class does
        // not know survive a parse and re-serialize.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. The message never changes, so the cached sum
        // stays correct.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        {
            int dataSize = 0;
            // computeStringSizeNoTag counts a length varint plus the UTF-8 bytes. For the entries
            // "ab" and "c" that gives 3 + 2 = 5.
            for (int i = 0; i < argument_.size(); i++) {
                dataSize += computeStringSizeNoTag(argument_.getRaw(i));
            }
            size += dataSize;
            // Each entry also needs a one-byte tag, because field numbers 1, 4 and 5 encode in a
            // single byte. Continuing the example, 5 + 2 = 7 bytes for field 1.
            size += 1 * getArgumentList().size();
        }
        for (int i = 0; i < variable_.size(); i++) {
            // computeMessageSize already includes the tag and the length prefix, so no separate
            // per-entry tag count is added for field 2.
            size += CodedOutputStream.computeMessageSize(2, variable_.get(i));
        }
        {
            int dataSize = 0;
            for (int i = 0; i < inputFile_.size(); i++) {
                dataSize += computeStringSizeNoTag(inputFile_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getInputFileList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < outputFile_.size(); i++) {
                dataSize += computeStringSizeNoTag(outputFile_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getOutputFileList().size();
        }
        // Adds the unknown fields, matching what writeTo emits after the four lists.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut first. Objects that are not SpawnInfo go to the superclass's
        // reflective comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpawnInfo)) {
            return super.equals(obj);
        }
        SpawnInfo other = (SpawnInfo) obj;

        // Lists compare element by element in order, so the same arguments in a different order
        // make the messages unequal.
        if (!getArgumentList()
                .equals(other.getArgumentList()))
            return false;
        if (!getVariableList()
                .equals(other.getVariableList()))
            return false;
        if (!getInputFileList()
                .equals(other.getInputFileList()))
            return false;
        if (!getOutputFileList()
                .equals(other.getOutputFileList()))
            return false;
        // Unknown fields count too: two messages parsed from bytes that carry different
        // unrecognized fields are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A memoizedHashCode of 0 means not yet computed, so a hash that really is 0 is recomputed
        // on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each non-empty field mixes its field number and then its list hash into the running
        // value. An empty list therefore adds nothing, just as it adds nothing to equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getArgumentCount() > 0) {
            hash = (37 * hash) + ARGUMENT_FIELD_NUMBER;
            hash = (53 * hash) + getArgumentList().hashCode();
        }
        if (getVariableCount() > 0) {
            hash = (37 * hash) + VARIABLE_FIELD_NUMBER;
            hash = (53 * hash) + getVariableList().hashCode();
        }
        if (getInputFileCount() > 0) {
            hash = (37 * hash) + INPUT_FILE_FIELD_NUMBER;
            hash = (53 * hash) + getInputFileList().hashCode();
        }
        if (getOutputFileCount() > 0) {
            hash = (37 * hash) + OUTPUT_FILE_FIELD_NUMBER;
            hash = (53 * hash) + getOutputFileList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static SpawnInfo parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER. AbstractParser then checks initialization
        // and throws InvalidProtocolBufferException, with the partial message attached, if a
        // nested variable is not initialized.
        return PARSER.parseFrom(data);
    }

    public static SpawnInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry is passed down to parseUnknownField and to the nested EnvironmentVariable
        // parser.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SpawnInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SpawnInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SpawnInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SpawnInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SpawnInfo parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps stream failures, so they surface as IOException instead of
        // a wrapped protocol exception.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static SpawnInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SpawnInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another on one stream. Returns null if the stream is already at its end.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static SpawnInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SpawnInfo parseFrom(CodedInputStream input)
            throws IOException {
        // Reads until the input reports tag 0 or an end-group tag, so a caller sharing the stream
        // with other data must bound it first.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static SpawnInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public SpawnInfo.Builder newBuilderForType() {
        // Returns a fresh empty builder, not a copy of this message.
        return newBuilder();
    }

    public static SpawnInfo.Builder newBuilder() {
        // toBuilder on the default instance takes its short path, so no merge work is done.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static SpawnInfo.Builder newBuilder(SpawnInfo prototype) {
        // Starts empty and merges the prototype, so the builder first shares the prototype's
        // immutable lists and copies one only when it is edited.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public SpawnInfo.Builder toBuilder() {
        // Merging the default instance would change nothing, so a plain builder is returned for
        // it.
        return this == DEFAULT_INSTANCE
                ? new SpawnInfo.Builder() : new SpawnInfo.Builder().mergeFrom(this);
    }

    @Override
    protected SpawnInfo.Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // A builder created with a parent reports edits to that parent through onChanged, so an
        // enclosing builder knows its cached child message is stale.
        SpawnInfo.Builder builder = new SpawnInfo.Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code blaze.SpawnInfo}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<SpawnInfo.Builder> implements
            SpawnInfoOrBuilder {
        /**
         * Bits 0x1, 0x4 and 0x8 mark that argument_, inputFile_ and outputFile_ hold values this
         * builder set or adopted, and buildPartial0 hands over only lists whose bit is set. Bit
         * 0x2 has a different meaning: variable_ is a private ArrayList this builder may change in
         * place. For example, after addArgument("x") the value is 0x1.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor getDescriptor() {
            return ExtraActionsBase.internal_static_blaze_SpawnInfo_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // The same accessor table as the message's, registered for both classes.
            return ExtraActionsBase.internal_static_blaze_SpawnInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(
                            SpawnInfo.class,
                            SpawnInfo.Builder.class);
        }

        // Construct using com.google.devtools.build.lib.actions.extra.SpawnInfo.newBuilder()
        private Builder() {
        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            // The parent is the enclosing builder that must hear about changes made here.
            super(parent);
        }

        @Override
        public SpawnInfo.Builder clear() {
            // Resets to the empty state. An existing RepeatedFieldBuilder is kept and emptied, and
            // variable_ stays null, because once that builder exists all variable access goes
            // through it.
            super.clear();
            bitField0_ = 0;
            argument_ = LazyStringArrayList.emptyList();
            if (variableBuilder_ == null) {
                variable_ = Collections.emptyList();
            } else {
                variable_ = null;
                variableBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            inputFile_ = LazyStringArrayList.emptyList();
            outputFile_ = LazyStringArrayList.emptyList();
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ExtraActionsBase.internal_static_blaze_SpawnInfo_descriptor;
        }

        @Override
        public SpawnInfo getDefaultInstanceForType() {
            // Same object as SpawnInfo.getDefaultInstance(), which mergeFrom compares against by
            // identity.
            return SpawnInfo.getDefaultInstance();
        }

        @Override
        public SpawnInfo build() {
            // Unlike buildPartial, build refuses a message whose nested variables are not
            // initialized, throwing UninitializedMessageException for it.
            SpawnInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SpawnInfo buildPartial() {
            SpawnInfo result = new SpawnInfo(this);
            // Runs first and always, because result.variable_ starts null. It also clears bit 0x2,
            // so when that was the only bit set the check below skips buildPartial0.
            buildPartialRepeatedFields(result);
            // When bits 0x1, 0x4 and 0x8 are all clear, those lists are empty and the result
            // already holds empty lists from its field initializers, so nothing needs to be handed
            // over.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt marks the builder clean, so its next edit notifies a parent again.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(SpawnInfo result) {
            if (variableBuilder_ == null) {
                // When the builder owns its list, wrapping it read-only and clearing the bit makes
                // the next builder edit copy it first, so the built message never sees later
                // changes.
                if (((bitField0_ & 0x00000002) != 0)) {
                    variable_ = Collections.unmodifiableList(variable_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.variable_ = variable_;
            } else {
                // The field builder produces the list of built EnvironmentVariable messages
                // itself.
                result.variable_ = variableBuilder_.build();
            }
        }

        private void buildPartial0(SpawnInfo result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // makeImmutable freezes the list in place and the message takes that same
                // instance. The builder keeps its reference, but ensureArgumentIsMutable will copy
                // it on the next edit because isModifiable is now false.
                argument_.makeImmutable();
                result.argument_ = argument_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                inputFile_.makeImmutable();
                result.inputFile_ = inputFile_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                outputFile_.makeImmutable();
                result.outputFile_ = outputFile_;
            }
        }

        @Override
        public SpawnInfo.Builder mergeFrom(Message other) {
            // Messages of other types go through the superclass's reflective field-by-field merge.
            if (other instanceof SpawnInfo) {
                return mergeFrom((SpawnInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public SpawnInfo.Builder mergeFrom(SpawnInfo other) {
            // Merging the default instance changes nothing, so it returns early.
            if (other == SpawnInfo.getDefaultInstance())
                return this;
            // Repeated fields concatenate, with this builder's entries first: ["a"] merged with
            // ["b","c"] gives ["a","b","c"]. An empty builder adopts the other's immutable list
            // instead of copying it, and sets the bit so buildPartial0 hands it over; any later
            // edit copies it.
            if (!other.argument_.isEmpty()) {
                if (argument_.isEmpty()) {
                    argument_ = other.argument_;
                    bitField0_ |= 0x00000001;
                } else {
                    ensureArgumentIsMutable();
                    argument_.addAll(other.argument_);
                }
                onChanged();
            }
            if (variableBuilder_ == null) {
                if (!other.variable_.isEmpty()) {
                    // An adopted list belongs to the other message, so bit 0x2 is cleared to mark
                    // it as not owned; the next edit then copies it.
                    if (variable_.isEmpty()) {
                        variable_ = other.variable_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureVariableIsMutable();
                        variable_.addAll(other.variable_);
                    }
                    onChanged();
                }
            } else {
                if (!other.variable_.isEmpty()) {
                    // An empty field builder is dropped and the other's list is adopted directly
                    // instead of being wrapped entry by entry. alwaysUseFieldBuilders from
                    // GeneratedMessage decides whether a new field builder is made around it at
                    // once.
                    if (variableBuilder_.isEmpty()) {
                        variableBuilder_.dispose();
                        variableBuilder_ = null;
                        variable_ = other.variable_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        variableBuilder_ = alwaysUseFieldBuilders ? internalGetVariableFieldBuilder() : null;
                    } else {
                        variableBuilder_.addAllMessages(other.variable_);
                    }
                }
            }
            if (!other.inputFile_.isEmpty()) {
                if (inputFile_.isEmpty()) {
                    inputFile_ = other.inputFile_;
                    bitField0_ |= 0x00000004;
                } else {
                    ensureInputFileIsMutable();
                    inputFile_.addAll(other.inputFile_);
                }
                onChanged();
            }
            if (!other.outputFile_.isEmpty()) {
                if (outputFile_.isEmpty()) {
                    outputFile_ = other.outputFile_;
                    bitField0_ |= 0x00000008;
                } else {
                    ensureOutputFileIsMutable();
                    outputFile_.addAll(other.outputFile_);
                }
                onChanged();
            }
            // Unknown fields merge as well, and onChanged then runs even when none of the branches
            // above changed anything.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Not cached, because the builder can change between calls.
            for (int i = 0; i < getVariableCount(); i++) {
                if (!getVariable(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public SpawnInfo.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number times 8 plus the wire type: 10 is field 1, 18 is
                    // field 2, 34 is field 4 and 42 is field 5, all with the length-delimited type
                    // 2. A tag of 0 means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Strings are kept as raw bytes and decoded only when read as a
                            // String, so their UTF-8 is not checked at this point.
                            ByteString bs = input.readBytes();
                            ensureArgumentIsMutable();
                            argument_.add(bs);
                            break;
                        } // case 10
                        case 18: {
                            // The nested message is parsed with the same registry and appended to
                            // whichever store is active, the plain list or the field builder.
                            EnvironmentVariable m =
                                    input.readMessage(
                                            EnvironmentVariable.parser(),
                                            extensionRegistry);
                            if (variableBuilder_ == null) {
                                ensureVariableIsMutable();
                                variable_.add(m);
                            } else {
                                variableBuilder_.addMessage(m);
                            }
                            break;
                        } // case 18
                        case 34: {
                            ByteString bs = input.readBytes();
                            ensureInputFileIsMutable();
                            inputFile_.add(bs);
                            break;
                        } // case 34
                        case 42: {
                            ByteString bs = input.readBytes();
                            ensureOutputFileIsMutable();
                            outputFile_.add(bs);
                            break;
                        } // case 42
                        default: {
                            // Unrecognized fields go into the unknown-field set. A false result
                            // means an end-group tag was read, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException restores an IOException that was wrapped during parsing, so
                // callers see the original stream error.
                throw e.unwrapIOException();
            } finally {
                // onChanged runs even after a failure, because entries read before the error are
                // already in the builder.
                onChanged();
            } // finally
            return this;
        }

        /**
         * <code>repeated string argument = 1;</code>
         */
        private LazyStringArrayList argument_ = LazyStringArrayList.emptyList();

        /**
         * Copies only when the list is frozen or shared. The bit is set either way, so
         * buildPartial0 will transfer the list.
         */
        private void ensureArgumentIsMutable() {
            if (!argument_.isModifiable()) {
                argument_ = new LazyStringArrayList(argument_);
            }
            bitField0_ |= 0x00000001;
        }

        /**
         * <code>repeated string argument = 1;</code>
         */
        public ProtocolStringList
        getArgumentList() {
            // Freezes the list before returning it, so the caller's view cannot change; the next
            // edit copies through ensureArgumentIsMutable and leaves the returned list as it was.
            argument_.makeImmutable();
            return argument_;
        }

        /**
         * <code>repeated string argument = 1;</code>
         */
        public int getArgumentCount() {
            return argument_.size();
        }

        /**
         * <code>repeated string argument = 1;</code>
         */
        public String getArgument(int index) {
            return argument_.get(index);
        }

        /**
         * <code>repeated string argument = 1;</code>
         */
        public ByteString
        getArgumentBytes(int index) {
            return argument_.getByteString(index);
        }

        /**
         * <code>repeated string argument = 1;</code>
         */
        public SpawnInfo.Builder setArgument(
                int index,
                String value) {
            // Null is rejected before the list is touched, and the index must be within 0 to count
            // minus 1 or the list's set throws.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureArgumentIsMutable();
            argument_.set(index, value);
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string argument = 1;</code>
         */
        public SpawnInfo.Builder addArgument(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureArgumentIsMutable();
            argument_.add(value);
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string argument = 1;</code>
         */
        public SpawnInfo.Builder addAllArgument(
                Iterable<String> values) {
            ensureArgumentIsMutable();
            // AbstractMessageLite.Builder.addAll checks the values for null elements as it copies
            // them into the list.
            AbstractMessageLite.Builder.addAll(
                    values, argument_);
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string argument = 1;</code>
         */
        public SpawnInfo.Builder clearArgument() {
            // Replaces the list instead of emptying it, because the old list may be shared with a
            // built message.
            argument_ = LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string argument = 1;</code>
         */
        public SpawnInfo.Builder addArgumentBytes(
                ByteString value) {
            // The bytes are stored as given, with no UTF-8 check, and are decoded only when read
            // as a String.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureArgumentIsMutable();
            argument_.add(value);
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        // ------------------------------------------------------------------------------

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        private List<EnvironmentVariable> variable_ = Collections.emptyList();

        /**
         * Copies into a new ArrayList unless bit 0x2 says this builder already owns variable_. The
         * copy makes lists adopted in mergeFrom, or wrapped in buildPartialRepeatedFields,
         * writable without touching the message that holds them.
         */
        private void ensureVariableIsMutable() {
            if (!((bitField0_ & 0x00000002) != 0)) {
                variable_ = new ArrayList<EnvironmentVariable>(variable_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Null until a nested builder is requested. Once created it holds the entries and
         * variable_ is null, so every variable accessor branches on which store is in use.
         */
        private RepeatedFieldBuilder<EnvironmentVariable, EnvironmentVariable.Builder, EnvironmentVariableOrBuilder> variableBuilder_;

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public List<EnvironmentVariable> getVariableList() {
            if (variableBuilder_ == null) {
                // Returned read-only, so edits must go through the builder methods, which keep bit
                // 0x2 correct.
                return Collections.unmodifiableList(variable_);
            } else {
                return variableBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public int getVariableCount() {
            if (variableBuilder_ == null) {
                return variable_.size();
            } else {
                return variableBuilder_.getCount();
            }
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public EnvironmentVariable getVariable(int index) {
            if (variableBuilder_ == null) {
                return variable_.get(index);
            } else {
                return variableBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public SpawnInfo.Builder setVariable(
                int index,
                EnvironmentVariable value) {
            if (variableBuilder_ == null) {
                // Null is rejected before the list is copied or changed.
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
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public SpawnInfo.Builder setVariable(
                int index,
                EnvironmentVariable.Builder builderForValue) {
            if (variableBuilder_ == null) {
                ensureVariableIsMutable();
                // The given builder is built right away, so later edits to it do not reach this
                // field.
                variable_.set(index, builderForValue.build());
                onChanged();
            } else {
                variableBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public SpawnInfo.Builder addVariable(EnvironmentVariable value) {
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
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public SpawnInfo.Builder addVariable(
                int index,
                EnvironmentVariable value) {
            if (variableBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVariableIsMutable();
                // The index may equal the current count, which appends at the end.
                variable_.add(index, value);
                onChanged();
            } else {
                variableBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public SpawnInfo.Builder addVariable(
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
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public SpawnInfo.Builder addVariable(
                int index,
                EnvironmentVariable.Builder builderForValue) {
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
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public SpawnInfo.Builder addAllVariable(
                Iterable<? extends EnvironmentVariable> values) {
            if (variableBuilder_ == null) {
                ensureVariableIsMutable();
                // Copies each value into the owned list, with AbstractMessageLite.Builder.addAll
                // checking for null elements.
                AbstractMessageLite.Builder.addAll(
                        values, variable_);
                onChanged();
            } else {
                variableBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public SpawnInfo.Builder clearVariable() {
            if (variableBuilder_ == null) {
                // Drops the list and the ownership bit instead of clearing in place, because the
                // old list may belong to a built message.
                variable_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                variableBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public SpawnInfo.Builder removeVariable(int index) {
            if (variableBuilder_ == null) {
                ensureVariableIsMutable();
                // The list is copied first if it is shared, so a removal never alters a built
                // message.
                variable_.remove(index);
                onChanged();
            } else {
                variableBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public EnvironmentVariable.Builder getVariableBuilder(int index) {
            // Moves storage into the field builder if needed. Edits made through the returned
            // builder appear in the next build.
            return internalGetVariableFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public EnvironmentVariableOrBuilder getVariableOrBuilder(
                int index) {
            if (variableBuilder_ == null) {
                return variable_.get(index);
            } else {
                return variableBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public List<? extends EnvironmentVariableOrBuilder> getVariableOrBuilderList() {
            if (variableBuilder_ != null) {
                return variableBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(variable_);
            }
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public EnvironmentVariable.Builder addVariableBuilder() {
            // Appends a new entry that starts as the default EnvironmentVariable and returns its
            // builder for in-place editing.
            return internalGetVariableFieldBuilder().addBuilder(
                    EnvironmentVariable.getDefaultInstance());
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public EnvironmentVariable.Builder addVariableBuilder(
                int index) {
            return internalGetVariableFieldBuilder().addBuilder(
                    index, EnvironmentVariable.getDefaultInstance());
        }

        /**
         * <code>repeated EnvironmentVariable variable = 2;</code>
         */
        public List<EnvironmentVariable.Builder>
        getVariableBuilderList() {
            // Also moves storage into the field builder. The returned list reflects the field's
            // current entries as builders.
            return internalGetVariableFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilder<EnvironmentVariable, EnvironmentVariable.Builder, EnvironmentVariableOrBuilder> internalGetVariableFieldBuilder() {
            if (variableBuilder_ == null) {
                // The ownership flag tells the field builder whether it may change variable_ in
                // place or must copy it first. variable_ is then nulled so no path reads the old
                // list, and isClean tells the field builder the state of this builder.
                variableBuilder_ = new RepeatedFieldBuilder<EnvironmentVariable, EnvironmentVariable.Builder, EnvironmentVariableOrBuilder>(
                        variable_,
                        ((bitField0_ & 0x00000002) != 0),
                        getParentForChildren(),
                        isClean());
                variable_ = null;
            }
            return variableBuilder_;
        }

        // ------------------------------------------------------------------------------

        /**
         * <code>repeated string input_file = 4;</code>
         */
        private LazyStringArrayList inputFile_ = LazyStringArrayList.emptyList();

        /**
         * Same copy-on-write rule as ensureArgumentIsMutable, using bit 0x4.
         */
        private void ensureInputFileIsMutable() {
            if (!inputFile_.isModifiable()) {
                inputFile_ = new LazyStringArrayList(inputFile_);
            }
            bitField0_ |= 0x00000004;
        }

        /**
         * <code>repeated string input_file = 4;</code>
         */
        public ProtocolStringList
        getInputFileList() {
            // Freezes before returning, so the next edit copies and the caller's view stays
            // unchanged.
            inputFile_.makeImmutable();
            return inputFile_;
        }

        /**
         * <code>repeated string input_file = 4;</code>
         */
        public int getInputFileCount() {
            return inputFile_.size();
        }

        /**
         * <code>repeated string input_file = 4;</code>
         */
        public String getInputFile(int index) {
            return inputFile_.get(index);
        }

        /**
         * <code>repeated string input_file = 4;</code>
         */
        public ByteString
        getInputFileBytes(int index) {
            return inputFile_.getByteString(index);
        }

        /**
         * <code>repeated string input_file = 4;</code>
         */
        public SpawnInfo.Builder setInputFile(
                int index,
                String value) {
            // Null is rejected, and an out-of-range index makes the list's set throw.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInputFileIsMutable();
            inputFile_.set(index, value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string input_file = 4;</code>
         */
        public SpawnInfo.Builder addInputFile(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInputFileIsMutable();
            inputFile_.add(value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string input_file = 4;</code>
         */
        public SpawnInfo.Builder addAllInputFile(
                Iterable<String> values) {
            ensureInputFileIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, inputFile_);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string input_file = 4;</code>
         */
        public SpawnInfo.Builder clearInputFile() {
            // Replaces the list instead of emptying it, because it may be shared with a built
            // message.
            inputFile_ = LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string input_file = 4;</code>
         */
        public SpawnInfo.Builder addInputFileBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInputFileIsMutable();
            inputFile_.add(value);
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        // ------------------------------------------------------------------------------

        /**
         * <code>repeated string output_file = 5;</code>
         */
        private LazyStringArrayList outputFile_ = LazyStringArrayList.emptyList();

        /**
         * Same copy-on-write rule as ensureArgumentIsMutable, using bit 0x8.
         */
        private void ensureOutputFileIsMutable() {
            if (!outputFile_.isModifiable()) {
                outputFile_ = new LazyStringArrayList(outputFile_);
            }
            bitField0_ |= 0x00000008;
        }

        /**
         * <code>repeated string output_file = 5;</code>
         */
        public ProtocolStringList
        getOutputFileList() {
            // Freezes before returning, so the next edit copies and the caller's view stays
            // unchanged.
            outputFile_.makeImmutable();
            return outputFile_;
        }

        /**
         * <code>repeated string output_file = 5;</code>
         */
        public int getOutputFileCount() {
            return outputFile_.size();
        }

        /**
         * <code>repeated string output_file = 5;</code>
         */
        public String getOutputFile(int index) {
            return outputFile_.get(index);
        }

        /**
         * <code>repeated string output_file = 5;</code>
         */
        public ByteString
        getOutputFileBytes(int index) {
            return outputFile_.getByteString(index);
        }

        /**
         * <code>repeated string output_file = 5;</code>
         */
        public SpawnInfo.Builder setOutputFile(
                int index,
                String value) {
            // Null is rejected, and an out-of-range index makes the list's set throw.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOutputFileIsMutable();
            outputFile_.set(index, value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string output_file = 5;</code>
         */
        public SpawnInfo.Builder addOutputFile(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOutputFileIsMutable();
            outputFile_.add(value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string output_file = 5;</code>
         */
        public SpawnInfo.Builder addAllOutputFile(
                Iterable<String> values) {
            ensureOutputFileIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, outputFile_);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>repeated string output_file = 5;</code>
         */
        public SpawnInfo.Builder clearOutputFile() {
            // Replaces the list instead of emptying it, because it may be shared with a built
            // message.
            outputFile_ = LazyStringArrayList.emptyList();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string output_file = 5;</code>
         */
        public SpawnInfo.Builder addOutputFileBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureOutputFileIsMutable();
            outputFile_.add(value);
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
    }
    // ------------------------------------------------------------------------------

    // @@protoc_insertion_point(class_scope:blaze.SpawnInfo)
    private static final SpawnInfo DEFAULT_INSTANCE;

    static {
        // Built with the no-argument constructor, so all four lists are empty. toBuilder and
        // mergeFrom recognise it by identity to take shortcuts.
        DEFAULT_INSTANCE = new SpawnInfo();
    }

    public static SpawnInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<SpawnInfo>
            PARSER = new AbstractParser<SpawnInfo>() {
        @Override
        public SpawnInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parsing goes through a fresh builder. On any failure the thrown exception carries
            // buildPartial of whatever had been read, so callers can inspect the partial result.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted so the method throws only the protocol exception type, still carrying
                // the partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Other I/O errors are wrapped for the same reason, keeping
                // InvalidProtocolBufferException as the only checked failure.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check; AbstractParser's parseFrom methods
            // apply it after this returns.
            return builder.buildPartial();
        }
    };

    /**
     * Shared instance with no per-call state; nested parsers and delimited reads use it too.
     */
    public static Parser<SpawnInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<SpawnInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public SpawnInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Named number for the spawn info extension, for callers that identify extensions by field
     * number.
     */
    public static final int SPAWN_INFO_FIELD_NUMBER = 1003;

    /**
     * Lets callers read a SpawnInfo from an ExtraActionInfo with getExtension(spawnInfo). The 0 is
     * the extension's index within this message's scope in the descriptor, and the default
     * instance serves both as that scope and as the value returned when the extension is absent.
     */
    public static final GeneratedMessage.GeneratedExtension<ExtraActionInfo, SpawnInfo> spawnInfo = GeneratedMessage
            .newMessageScopedGeneratedExtension(
                    SpawnInfo.getDefaultInstance(),
                    0,
                    SpawnInfo.class,
                    SpawnInfo.getDefaultInstance());

    static {
        // Checks when the class loads that the protobuf runtime on the classpath accepts the
        // version numbers given here; otherwise class initialization fails.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 33,
                /* patch= */ 4,
                /* suffix= */ "",
                "SpawnInfo");
    }
}
