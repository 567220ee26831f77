/*
 * Defines a protobuf message with a boolean (field 1), a string (field 2) and an optional nested
 * message (field 3) whose only field is one string, plus a mutable builder for each message.
 * Callers get a builder through newBuilder, set fields and call build; parsing goes through the
 * static PARSER, which feeds bytes to Builder.mergeFrom(CodedInputStream) and then calls
 * buildPartial. Each builder records which fields were set in its own bitField0_, and buildPartial
 * copies only those fields into a new immutable message, remapping the nested field's bit on the
 * way. Messages memoize their serialized size and hash code, and each string field holds either a
 * String or UTF-8 bytes, converting lazily when read.
 */
package com.google.devtools.build.lib.remote.salt;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * No public mutators exist on the message itself: only Builder.buildPartial0 and the private
 * constructors write its fields.
 */
public final class CacheSalt extends GeneratedMessage implements CacheSaltOrBuilder {
	private static final long serialVersionUID = 0L;

	/**
	 * In the message, bit 0x1 records whether scrubSalt_ was set; the two scalar fields have no
	 * presence bit and count as absent when false or empty.
	 */
	private int bitField0_;

	private CacheSalt(GeneratedMessage.Builder<?> builder) {
		super(builder);
	}

	private CacheSalt() {
		workspace_ = "";
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return CacheSaltOuterClass.internal_static_tools_protos_CacheSalt_descriptor;
	}

	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return CacheSaltOuterClass.internal_static_tools_protos_CacheSalt_fieldAccessorTable
				.ensureFieldAccessorsInitialized(CacheSalt.class, CacheSalt.Builder.class);
	}

	public interface ScrubSaltOrBuilder extends MessageOrBuilder {
		String getSalt();

		ByteString getSaltBytes();
	}

	/**
	 * Nested message with one string field, salt, number 1; it serializes to zero bytes when salt
	 * is empty and no unknown fields were kept.
	 */
	public static final class ScrubSalt extends GeneratedMessage implements ScrubSaltOrBuilder {
		private static final long serialVersionUID = 0L;

		private ScrubSalt(GeneratedMessage.Builder<?> builder) {
			super(builder);
		}

		private ScrubSalt() {
			salt_ = "";
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return CacheSaltOuterClass.internal_static_tools_protos_CacheSalt_ScrubSalt_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return CacheSaltOuterClass.internal_static_tools_protos_CacheSalt_ScrubSalt_fieldAccessorTable
					.ensureFieldAccessorsInitialized(ScrubSalt.class, ScrubSalt.Builder.class);
		}

		public static final int SALT_FIELD_NUMBER = 1;

		/**
		 * Holds either a String or a ByteString of UTF-8 bytes; the getters below replace it with
		 * whichever form was last asked for, and volatile makes that cached form visible to other
		 * threads.
		 */
		private volatile Object salt_ = "";

		/**
		 * If the field holds bytes, as it does after a builder's setSaltBytes, they are decoded
		 * once and the String is stored so later calls skip the decoding.
		 */
		public String getSalt() {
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
		 * Encodes and caches the UTF-8 form, so a later getSalt call must decode again;
		 * alternating calls keep switching the cached form without changing the text.
		 */
		public ByteString getSaltBytes() {
			Object ref = salt_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				salt_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * There are no required fields, so every instance counts as initialized and build() never
		 * throws an uninitialized-message error.
		 */
		@Deprecated
		public final boolean isInitialized() {
			return true;
		}

		/**
		 * An empty salt is omitted; for salt "ab" this writes tag 10 (field 1 shifted left 3,
		 * or'ed with wire type 2), length 2, then the two bytes, 4 bytes in all, followed by any
		 * unknown fields kept from parsing.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			if (!isStringEmpty(salt_)) {
				GeneratedMessage.writeString(output, 1, salt_);
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * memoizedSize starts at -1, meaning not yet computed, and caching is sound because a
		 * built message does not change. It must count exactly what writeTo writes, or the length
		 * prefix CacheSalt writes for field 3 would be wrong.
		 */
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!isStringEmpty(salt_)) {
				size += GeneratedMessage.computeStringSize(1, salt_);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSize = size;
			return size;
		}

		/**
		 * Compares decoded text, so a message holding bytes equals one holding the same String;
		 * unknown fields must match as well.
		 */
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof ScrubSalt)) {
				return super.equals(obj);
			}
			ScrubSalt other = (ScrubSalt) obj;

			if (!getSalt().equals(other.getSalt())) {
				return false;
			}
			if (!getUnknownFields().equals(other.getUnknownFields())) {
				return false;
			}
			return true;
		}

		/**
		 * A memo of 0 means not yet computed. The hash mixes the descriptor, field number and
		 * decoded salt so that it agrees with equals, which also compares decoded text.
		 */
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + SALT_FIELD_NUMBER;
			hash = (53 * hash) + getSalt().hashCode();
			hash = (29 * hash) + getUnknownFields().hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * Every parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException
		 * on malformed input, including a field 1 that is not valid UTF-8.
		 */
		public static ScrubSalt parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ScrubSalt parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ScrubSalt parseFrom(final ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ScrubSalt parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ScrubSalt parseFrom(final byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ScrubSalt parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * The stream variants go through parseWithIOException so an IOException from the stream
		 * reaches the caller as an IOException rather than as a protocol error.
		 */
		public static ScrubSalt parseFrom(InputStream input) throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input);
		}

		public static ScrubSalt parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first and parses only that many bytes, so several messages
		 * can follow one another on one stream.
		 */
		public static ScrubSalt parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
		}

		public static ScrubSalt parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static ScrubSalt parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input);
		}

		public static ScrubSalt parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(ScrubSalt prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * The default instance yields an empty Builder directly, since merging defaults would
		 * change nothing; any other instance is copied through mergeFrom.
		 */
		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		/**
		 * Used when this message sits inside another builder, so edits to the child notify the
		 * parent.
		 */
		protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Bit 0x1 of this builder's bitField0_ marks salt as explicitly set, which decides whether
		 * buildPartial copies it.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements ScrubSaltOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return CacheSaltOuterClass.internal_static_tools_protos_CacheSalt_ScrubSalt_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return CacheSaltOuterClass.internal_static_tools_protos_CacheSalt_ScrubSalt_fieldAccessorTable
						.ensureFieldAccessorsInitialized(ScrubSalt.class, Builder.class);
			}

			// Construct using com.google.devtools.build.lib.remote.salt.CacheSalt.
			// ScrubSalt.newBuilder()
			private Builder() {
			}

			private Builder(BuilderParent parent) {
				super(parent);
			}

			/**
			 * Resets the presence bit along with the value, so a later buildPartial copies
			 * nothing.
			 */
			public Builder clear() {
				super.clear();
				bitField0_ = 0;
				salt_ = "";
				return this;
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return CacheSaltOuterClass.internal_static_tools_protos_CacheSalt_ScrubSalt_descriptor;
			}

			public ScrubSalt getDefaultInstanceForType() {
				return ScrubSalt.getDefaultInstance();
			}

			/**
			 * Cannot throw here, because isInitialized is constant true.
			 */
			public ScrubSalt build() {
				ScrubSalt result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Skips the copy when no bit is set, leaving the new message with the empty-string
			 * default from its field initializer.
			 */
			public ScrubSalt buildPartial() {
				ScrubSalt result = new ScrubSalt(this);
				if (bitField0_ != 0) {
					buildPartial0(result);
				}
				onBuilt();
				return result;
			}

			/**
			 * Copies the reference as held, String or ByteString, without converting it.
			 */
			private void buildPartial0(ScrubSalt result) {
				int from_bitField0_ = bitField0_;
				if (((from_bitField0_ & 0x00000001) != 0)) {
					result.salt_ = salt_;
				}
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof ScrubSalt) {
					return mergeFrom((ScrubSalt) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * The identity check is a shortcut for merging defaults. An empty salt in other never
			 * overwrites a non-empty salt here, because an empty string cannot be told apart from
			 * unset.
			 */
			public Builder mergeFrom(ScrubSalt other) {
				if (other == ScrubSalt.getDefaultInstance()) {
					return this;
				}
				if (!other.getSalt().isEmpty()) {
					salt_ = other.salt_;
					bitField0_ |= 0x00000001;
					onChanged();
				}
				this.mergeUnknownFields(other.getUnknownFields());
				onChanged();
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Reads tags until end of input (tag 0) or an end-group tag; a later occurrence of
			 * field 1 overwrites an earlier one. A null registry is rejected before anything is
			 * read.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
						// Tag 10 is field 1 with wire type 2; readStringRequireUtf8 throws on
						// invalid UTF-8, which aborts the whole parse.
						case 10: {
							salt_ = input.readStringRequireUtf8();
							bitField0_ |= 0x00000001;
							break;
						} // case 10
						default: {
							// Any other tag, including field 1 sent with the wrong wire type, is
							// kept as an unknown field and written back out later by writeTo.
							if (!super.parseUnknownField(input, extensionRegistry, tag)) {
								done = true; // was an endgroup tag
							}
							break;
						} // default:
						} // switch (tag)
					} // while (!done)
				} catch (InvalidProtocolBufferException e) {
					// Unwraps so that an IOException from the underlying stream surfaces as itself
					// rather than as a protocol error.
					throw e.unwrapIOException();
				} finally {
					// Runs even when parsing fails, so a parent builder is notified of the partial
					// changes already made.
					onChanged();
				} // finally
				return this;
			}

			private int bitField0_;

			/**
			 * Same String-or-ByteString scheme as the message field, but not volatile, and nothing
			 * in the builder synchronizes access.
			 */
			private Object salt_ = "";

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

			public ByteString getSaltBytes() {
				Object ref = salt_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					salt_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Null throws NullPointerException; an empty value still sets the presence bit, though
			 * writeTo later omits it.
			 */
			public Builder setSalt(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				salt_ = value;
				bitField0_ |= 0x00000001;
				onChanged();
				return this;
			}

			/**
			 * Restores the empty default and clears bit 0x1, so buildPartial stops copying the
			 * field.
			 */
			public Builder clearSalt() {
				salt_ = getDefaultInstance().getSalt();
				bitField0_ = (bitField0_ & ~0x00000001);
				onChanged();
				return this;
			}

			/**
			 * Validates the bytes before storing them, throwing IllegalArgumentException if they
			 * are not UTF-8, so writeTo never emits a string that readStringRequireUtf8 would
			 * reject.
			 */
			public Builder setSaltBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);
				salt_ = value;
				bitField0_ |= 0x00000001;
				onChanged();
				return this;
			}
		}

		// @@protoc_insertion_point(class_scope:tools.protos.CacheSalt.ScrubSalt)
		private static final ScrubSalt DEFAULT_INSTANCE;
		static {
			// Checks the protobuf runtime against the version this class requires before
			// DEFAULT_INSTANCE is created; if the check throws, class initialization fails and the
			// type cannot be used.
			RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "",
					"ScrubSalt");
			DEFAULT_INSTANCE = new ScrubSalt();
		}

		public static ScrubSalt getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Parses into a fresh builder. Each failure carries buildPartial() of what was read so
		 * far, and success returns buildPartial without an initialization check, since there are
		 * no required fields.
		 */
		private static final Parser<ScrubSalt> PARSER = new AbstractParser<ScrubSalt>() {
			public ScrubSalt parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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

		public static Parser<ScrubSalt> parser() {
			return PARSER;
		}

		public Parser<ScrubSalt> getParserForType() {
			return PARSER;
		}

		public ScrubSalt getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	public static final int MAY_BE_EXECUTED_REMOTELY_FIELD_NUMBER = 1;

	private boolean mayBeExecutedRemotely_ = false;

	public boolean getMayBeExecutedRemotely() {
		return mayBeExecutedRemotely_;
	}

	public static final int WORKSPACE_FIELD_NUMBER = 2;

	/**
	 * Uses the same lazily converted String-or-ByteString holder as ScrubSalt.salt_.
	 */
	private volatile Object workspace_ = "";

	public String getWorkspace() {
		Object ref = workspace_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			workspace_ = s;
			return s;
		}
	}

	public ByteString getWorkspaceBytes() {
		Object ref = workspace_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			workspace_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public static final int SCRUB_SALT_FIELD_NUMBER = 3;

	/**
	 * Stays null unless a builder set it. Readers get the ScrubSalt default instance instead of
	 * null, so presence must be tested with hasScrubSalt rather than by checking the getter for
	 * null.
	 */
	private ScrubSalt scrubSalt_;

	public boolean hasScrubSalt() {
		return ((bitField0_ & 0x00000001) != 0);
	}

	public ScrubSalt getScrubSalt() {
		return scrubSalt_ == null ? ScrubSalt.getDefaultInstance() : scrubSalt_;
	}

	public ScrubSaltOrBuilder getScrubSaltOrBuilder() {
		return scrubSalt_ == null ? ScrubSalt.getDefaultInstance() : scrubSalt_;
	}

	@Deprecated
	public final boolean isInitialized() {
		return true;
	}

	/**
	 * Fields are written in field-number order. False and an empty workspace are skipped, but
	 * scrub salt is written whenever its bit is set, even when empty: then it is tag 26 plus a
	 * zero length, two bytes.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		if (mayBeExecutedRemotely_ != false) {
			output.writeBool(1, mayBeExecutedRemotely_);
		}
		if (!isStringEmpty(workspace_)) {
			GeneratedMessage.writeString(output, 2, workspace_);
		}
		if (((bitField0_ & 0x00000001) != 0)) {
			output.writeMessage(3, getScrubSalt());
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * Worked example: true plus workspace "ab" gives 2 bytes for field 1 (tag 8 and value 1) and 4
	 * for field 2 (tag 18, length, two bytes), 6 in all. The nested size comes from getScrubSalt,
	 * whose own memo avoids recounting it.
	 */
	public int getSerializedSize() {
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (mayBeExecutedRemotely_ != false) {
			size += CodedOutputStream.computeBoolSize(1, mayBeExecutedRemotely_);
		}
		if (!isStringEmpty(workspace_)) {
			size += GeneratedMessage.computeStringSize(2, workspace_);
		}
		if (((bitField0_ & 0x00000001) != 0)) {
			size += CodedOutputStream.computeMessageSize(3, getScrubSalt());
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSize = size;
		return size;
	}

	/**
	 * Presence of scrub salt is compared before its contents, so a message with an empty ScrubSalt
	 * set is unequal to one with none, although getScrubSalt returns equal values for both.
	 */
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CacheSalt)) {
			return super.equals(obj);
		}
		CacheSalt other = (CacheSalt) obj;

		if (getMayBeExecutedRemotely() != other.getMayBeExecutedRemotely()) {
			return false;
		}
		if (!getWorkspace().equals(other.getWorkspace())) {
			return false;
		}
		if (hasScrubSalt() != other.hasScrubSalt()) {
			return false;
		}
		if (hasScrubSalt()) {
			if (!getScrubSalt().equals(other.getScrubSalt())) {
				return false;
			}
		}
		if (!getUnknownFields().equals(other.getUnknownFields())) {
			return false;
		}
		return true;
	}

	/**
	 * Hashes scrub salt only when present, in line with equals; field numbers are mixed in so that
	 * equal values in different fields hash differently.
	 */
	public int hashCode() {
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		int hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		hash = (37 * hash) + MAY_BE_EXECUTED_REMOTELY_FIELD_NUMBER;
		hash = (53 * hash) + Internal.hashBoolean(getMayBeExecutedRemotely());
		hash = (37 * hash) + WORKSPACE_FIELD_NUMBER;
		hash = (53 * hash) + getWorkspace().hashCode();
		if (hasScrubSalt()) {
			hash = (37 * hash) + SCRUB_SALT_FIELD_NUMBER;
			hash = (53 * hash) + getScrubSalt().hashCode();
		}
		hash = (29 * hash) + getUnknownFields().hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	/**
	 * These overloads mirror ScrubSalt's: array, buffer and ByteString inputs throw
	 * InvalidProtocolBufferException, and stream inputs throw IOException.
	 */
	public static CacheSalt parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static CacheSalt parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static CacheSalt parseFrom(final ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static CacheSalt parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static CacheSalt parseFrom(final byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static CacheSalt parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static CacheSalt parseFrom(InputStream input) throws IOException {
		return GeneratedMessage.parseWithIOException(PARSER, input);
	}

	public static CacheSalt parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Expects a varint length prefix before the message bytes, the form used to place several
	 * messages on one stream.
	 */
	public static CacheSalt parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
	}

	public static CacheSalt parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static CacheSalt parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessage.parseWithIOException(PARSER, input);
	}

	public static CacheSalt parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(CacheSalt prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	/**
	 * mergeFrom drops false and empty scalars, but those equal the defaults, so the copy still
	 * equals this message.
	 */
	public Builder toBuilder() {
		return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
	}

	protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
		Builder builder = new Builder(parent);
		return builder;
	}

	/**
	 * This builder's bits differ from the message's: 0x1 is mayBeExecutedRemotely, 0x2 is
	 * workspace and 0x4 is scrub salt, and buildPartial0 maps 0x4 to the message's 0x1.
	 */
	public static final class Builder extends GeneratedMessage.Builder<Builder> implements CacheSaltOrBuilder {
		public static final Descriptors.Descriptor getDescriptor() {
			return CacheSaltOuterClass.internal_static_tools_protos_CacheSalt_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return CacheSaltOuterClass.internal_static_tools_protos_CacheSalt_fieldAccessorTable
					.ensureFieldAccessorsInitialized(CacheSalt.class, Builder.class);
		}

		// Construct using com.google.devtools.build.lib.remote.salt.CacheSalt.
		// newBuilder()
		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		/**
		 * When GeneratedMessage.alwaysUseFieldBuilders is set, the nested SingleFieldBuilder is
		 * created up front, so scrub salt is then always held there rather than in scrubSalt_.
		 */
		private void maybeForceBuilderInitialization() {
			if (CacheSalt.alwaysUseFieldBuilders) {
				internalGetScrubSaltFieldBuilder();
			}
		}

		/**
		 * Disposes the nested field builder so it stops forwarding change notifications to this
		 * builder, then drops it so the next access starts fresh.
		 */
		public Builder clear() {
			super.clear();
			bitField0_ = 0;
			mayBeExecutedRemotely_ = false;
			workspace_ = "";
			scrubSalt_ = null;
			if (scrubSaltBuilder_ != null) {
				scrubSaltBuilder_.dispose();
				scrubSaltBuilder_ = null;
			}
			return this;
		}

		public Descriptors.Descriptor getDescriptorForType() {
			return CacheSaltOuterClass.internal_static_tools_protos_CacheSalt_descriptor;
		}

		public CacheSalt getDefaultInstanceForType() {
			return CacheSalt.getDefaultInstance();
		}

		public CacheSalt build() {
			CacheSalt result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Fields whose bits are clear keep the message defaults from its field initializers.
		 */
		public CacheSalt buildPartial() {
			CacheSalt result = new CacheSalt(this);
			if (bitField0_ != 0) {
				buildPartial0(result);
			}
			onBuilt();
			return result;
		}

		/**
		 * Example: a builder with workspace and scrub salt set has bits 0x6; workspace is copied,
		 * scrub salt is taken from whichever holder is active, and to_bitField0_ becomes 0x1, so
		 * the message's hasScrubSalt is true while mayBeExecutedRemotely stays false.
		 */
		private void buildPartial0(CacheSalt result) {
			int from_bitField0_ = bitField0_;
			if (((from_bitField0_ & 0x00000001) != 0)) {
				result.mayBeExecutedRemotely_ = mayBeExecutedRemotely_;
			}
			if (((from_bitField0_ & 0x00000002) != 0)) {
				result.workspace_ = workspace_;
			}
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000004) != 0)) {
				result.scrubSalt_ = scrubSaltBuilder_ == null ? scrubSalt_ : scrubSaltBuilder_.build();
				to_bitField0_ |= 0x00000001;
			}
			result.bitField0_ |= to_bitField0_;
		}

		public Builder mergeFrom(Message other) {
			if (other instanceof CacheSalt) {
				return mergeFrom((CacheSalt) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		/**
		 * Merging false or an empty workspace leaves this builder's values untouched, and scrub
		 * salt is merged rather than replaced. Example: this builder has workspace "a" and other
		 * has "" and true, so the result keeps "a" and becomes true.
		 */
		public Builder mergeFrom(CacheSalt other) {
			if (other == CacheSalt.getDefaultInstance()) {
				return this;
			}
			if (other.getMayBeExecutedRemotely() != false) {
				setMayBeExecutedRemotely(other.getMayBeExecutedRemotely());
			}
			if (!other.getWorkspace().isEmpty()) {
				workspace_ = other.workspace_;
				bitField0_ |= 0x00000002;
				onChanged();
			}
			if (other.hasScrubSalt()) {
				mergeScrubSalt(other.getScrubSalt());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			onChanged();
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Follows the same loop as ScrubSalt.Builder's; tags 8, 18 and 26 are fields 1, 2 and 3
		 * with wire types 0, 2 and 2, and unknown tags are kept.
		 */
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
					case 8: {
						mayBeExecutedRemotely_ = input.readBool();
						bitField0_ |= 0x00000001;
						break;
					} // case 8
					case 18: {
						workspace_ = input.readStringRequireUtf8();
						bitField0_ |= 0x00000002;
						break;
					} // case 18
					case 26: {
						// Merges into the nested builder instead of replacing it, so when field 3
						// appears twice the later non-empty salt wins; this also forces creation
						// of the field builder.
						input.readMessage(internalGetScrubSaltFieldBuilder().getBuilder(), extensionRegistry);
						bitField0_ |= 0x00000004;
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

		private int bitField0_;

		private boolean mayBeExecutedRemotely_;

		public boolean getMayBeExecutedRemotely() {
			return mayBeExecutedRemotely_;
		}

		/**
		 * Sets bit 0x1 even for false, though the message still omits false when writing.
		 */
		public Builder setMayBeExecutedRemotely(boolean value) {

			mayBeExecutedRemotely_ = value;
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}

		public Builder clearMayBeExecutedRemotely() {
			bitField0_ = (bitField0_ & ~0x00000001);
			mayBeExecutedRemotely_ = false;
			onChanged();
			return this;
		}

		private Object workspace_ = "";

		public String getWorkspace() {
			Object ref = workspace_;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				workspace_ = s;
				return s;
			} else {
				return (String) ref;
			}
		}

		public ByteString getWorkspaceBytes() {
			Object ref = workspace_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				workspace_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Null throws; the String is stored as given and encoded only when bytes are requested.
		 */
		public Builder setWorkspace(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			workspace_ = value;
			bitField0_ |= 0x00000002;
			onChanged();
			return this;
		}

		public Builder clearWorkspace() {
			workspace_ = getDefaultInstance().getWorkspace();
			bitField0_ = (bitField0_ & ~0x00000002);
			onChanged();
			return this;
		}

		/**
		 * Stores the ByteString itself once it passes the UTF-8 check.
		 */
		public Builder setWorkspaceBytes(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			checkByteStringIsUtf8(value);
			workspace_ = value;
			bitField0_ |= 0x00000002;
			onChanged();
			return this;
		}

		/**
		 * scrubSalt_ and scrubSaltBuilder_ are not used together: once the field builder exists it
		 * owns the value and scrubSalt_ stays null until the field is cleared.
		 */
		private ScrubSalt scrubSalt_;

		private SingleFieldBuilder<ScrubSalt, ScrubSalt.Builder, ScrubSaltOrBuilder> scrubSaltBuilder_;

		public boolean hasScrubSalt() {
			return ((bitField0_ & 0x00000004) != 0);
		}

		/**
		 * Reads from whichever holder is active, with the default instance standing in for unset.
		 */
		public ScrubSalt getScrubSalt() {
			if (scrubSaltBuilder_ == null) {
				return scrubSalt_ == null ? ScrubSalt.getDefaultInstance() : scrubSalt_;
			} else {
				return scrubSaltBuilder_.getMessage();
			}
		}

		/**
		 * Replaces the value rather than merging; while a field builder is active, the value goes
		 * to it.
		 */
		public Builder setScrubSalt(ScrubSalt value) {
			if (scrubSaltBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				scrubSalt_ = value;
			} else {
				scrubSaltBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000004;
			onChanged();
			return this;
		}

		/**
		 * Builds the given builder immediately, so later edits to it do not reach this field.
		 */
		public Builder setScrubSalt(ScrubSalt.Builder builderForValue) {
			if (scrubSaltBuilder_ == null) {
				scrubSalt_ = builderForValue.build();
			} else {
				scrubSaltBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000004;
			onChanged();
			return this;
		}

		/**
		 * Merges field by field only when a non-default value is already set; otherwise the
		 * incoming value is taken as is. While the field builder is active scrubSalt_ is null, so
		 * the bit and change notification below happen only in the plain-field path.
		 */
		public Builder mergeScrubSalt(ScrubSalt value) {
			if (scrubSaltBuilder_ == null) {
				if (((bitField0_ & 0x00000004) != 0) && scrubSalt_ != null
						&& scrubSalt_ != ScrubSalt.getDefaultInstance()) {
					getScrubSaltBuilder().mergeFrom(value);
				} else {
					scrubSalt_ = value;
				}
			} else {
				scrubSaltBuilder_.mergeFrom(value);
			}
			if (scrubSalt_ != null) {
				bitField0_ |= 0x00000004;
				onChanged();
			}
			return this;
		}

		/**
		 * Clears the bit and both holders, disposing the field builder so it stops sending
		 * notifications.
		 */
		public Builder clearScrubSalt() {
			bitField0_ = (bitField0_ & ~0x00000004);
			scrubSalt_ = null;
			if (scrubSaltBuilder_ != null) {
				scrubSaltBuilder_.dispose();
				scrubSaltBuilder_ = null;
			}
			onChanged();
			return this;
		}

		/**
		 * Marks scrub salt present and switches to the field builder, so later build() calls
		 * include it even if nothing is edited through the returned builder.
		 */
		public ScrubSalt.Builder getScrubSaltBuilder() {
			bitField0_ |= 0x00000004;
			onChanged();
			return internalGetScrubSaltFieldBuilder().getBuilder();
		}

		/**
		 * Returns a live view through the field builder when one exists, which avoids a build.
		 */
		public ScrubSaltOrBuilder getScrubSaltOrBuilder() {
			if (scrubSaltBuilder_ != null) {
				return scrubSaltBuilder_.getMessageOrBuilder();
			} else {
				return scrubSalt_ == null ? ScrubSalt.getDefaultInstance() : scrubSalt_;
			}
		}

		/**
		 * Seeds the field builder with the current value before nulling scrubSalt_; reversing
		 * these two steps would lose the value. The parent link and clean state let edits in the
		 * child propagate notifications up to this builder.
		 */
		private SingleFieldBuilder<ScrubSalt, ScrubSalt.Builder, ScrubSaltOrBuilder> internalGetScrubSaltFieldBuilder() {
			if (scrubSaltBuilder_ == null) {
				scrubSaltBuilder_ = new SingleFieldBuilder<ScrubSalt, ScrubSalt.Builder, ScrubSaltOrBuilder>(
						getScrubSalt(), getParentForChildren(), isClean());
				scrubSalt_ = null;
			}
			return scrubSaltBuilder_;
		}
	}

	// @@protoc_insertion_point(class_scope:tools.protos.CacheSalt)
	private static final CacheSalt DEFAULT_INSTANCE;
	static {
		// Runs the same runtime check as ScrubSalt's, this time when CacheSalt is first
		// initialized.
		RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "", "CacheSalt");
		DEFAULT_INSTANCE = new CacheSalt();
	}

	public static CacheSalt getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Works like ScrubSalt's parser: every failure, including a plain IOException wrapped here,
	 * carries the partial message read so far.
	 */
	private static final Parser<CacheSalt> PARSER = new AbstractParser<CacheSalt>() {
		public CacheSalt parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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

	public static Parser<CacheSalt> parser() {
		return PARSER;
	}

	public Parser<CacheSalt> getParserForType() {
		return PARSER;
	}

	public CacheSalt getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
