/*
 * Holds the details of one link step as an immutable message with eight string fields. There is a
 * repeated input file list, four optional single strings (output file, interface output file, link
 * target type, link staticness) and three more repeated lists (link stamps, build-info header
 * artifacts, link options). Values enter through the nested Builder, either from setters or by
 * parsing wire bytes in Builder.mergeFrom. Builder.buildPartial then copies them into a new
 * message and freezes the lists so builder and message can share them. The built message
 * serializes with writeTo, sizes itself with a cached getSerializedSize, and compares and hashes
 * field by field; a static extension attaches it to ExtraActionInfo under field number 1002.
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
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Once built, an instance never changes. Apart from DEFAULT_INSTANCE, every instance in this class
 * comes from Builder.buildPartial.
 */
public final class CppLinkInfo extends GeneratedMessage implements CppLinkInfoOrBuilder
{
    private static final long serialVersionUID = 0L;
    /**
     * Leaves every field at its declared default; buildPartial0 fills them afterwards. A builder
     * with no bits set therefore yields a message equal to the default.
     */
    private CppLinkInfo(GeneratedMessage.Builder<?> builder)
    {
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE. It sets every field to empty, so the default reports zero
     * list counts, empty strings and no presence bits.
     */
    private CppLinkInfo()
    {
        inputFile_ = LazyStringArrayList.emptyList();
        outputFile_ = "";
        interfaceOutputFile_ = "";
        linkTargetType_ = "";
        linkStaticness_ = "";
        linkStamp_ = LazyStringArrayList.emptyList();
        buildInfoHeaderArtifact_ = LazyStringArrayList.emptyList();
        linkOpt_ = LazyStringArrayList.emptyList();
    }

    /**
     * The descriptor is held in ExtraActionsBase; the reflective accessor table below is keyed on
     * it.
     */
    public static final Descriptors.Descriptor getDescriptor()
    {
        return ExtraActionsBase.internal_static_blaze_CppLinkInfo_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder on
     * first use, so reflection over fields goes through this table.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ExtraActionsBase.internal_static_blaze_CppLinkInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CppLinkInfo.class, Builder.class);
    }

    /**
     * Presence bits for the four singular strings in a built message: 0x1 output file, 0x2
     * interface output file, 0x4 link target type, 0x8 link staticness. Repeated fields get no bit
     * here; an empty list counts as absent.
     */
    private int bitField0_;
    /**
     * Repeated field 1. In a built message it is the builder's list after makeImmutable, so it
     * cannot be changed through the message.
     */
    private LazyStringArrayList inputFile_ = LazyStringArrayList.emptyList();
    public static final int INPUT_FILE_FIELD_NUMBER = 1;

    /**
     * Returns the stored list itself rather than a copy; it is already frozen in a built message.
     */
    public ProtocolStringList getInputFileList()
    {
        return inputFile_;
    }

    public int getInputFileCount()
    {
        return inputFile_.size();
    }

    public String getInputFile(int index)
    {
        return inputFile_.get(index);
    }

    /**
     * LazyStringArrayList keeps each element as a String or a ByteString and converts on demand,
     * so this may encode the element to UTF-8 bytes.
     */
    public ByteString getInputFileBytes(int index)
    {
        return inputFile_.getByteString(index);
    }

    /**
     * Holds either a String or a ByteString. It is volatile so a value converted by one getter is
     * visible to other threads. Each conversion gives the same result, so racing getters only
     * repeat work.
     */
    private volatile Object outputFile_ = "";
    public static final int OUTPUT_FILE_FIELD_NUMBER = 2;

    /**
     * True whenever field 2 was set or parsed, even to an empty string, because presence is
     * tracked in bitField0_ rather than inferred from the value.
     */
    public boolean hasOutputFile()
    {
        return (bitField0_ & 0x1) != 0;
    }

    /**
     * Parsed values arrive as ByteString and are decoded on the first call. The decoded String
     * replaces the bytes only if they are valid UTF-8. Invalid input therefore keeps its raw bytes
     * for getOutputFileBytes and writeTo, and every call here decodes again.
     */
    public String getOutputFile()
    {
        Object ref = outputFile_;
        if (ref instanceof String)
        {
            return (String)ref;
        } else
        {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                outputFile_ = s;
            }
            return s;
        }
    }

    /**
     * Does the reverse of getOutputFile: a stored String is encoded once and the ByteString is
     * cached, so later serialization does not encode again. After this the field holds bytes until
     * the next getOutputFile call decodes them back.
     */
    public ByteString getOutputFileBytes()
    {
        Object ref = outputFile_;
        if (ref instanceof String)
        {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            outputFile_ = b;
            return b;
        } else
        {
            return (ByteString)ref;
        }
    }

    /**
     * Field 3 uses the same String-or-ByteString storage as outputFile_, with message presence bit
     * 0x2.
     */
    private volatile Object interfaceOutputFile_ = "";
    public static final int INTERFACE_OUTPUT_FILE_FIELD_NUMBER = 3;

    public boolean hasInterfaceOutputFile()
    {
        return (bitField0_ & 0x2) != 0;
    }

    /**
     * Uses the same lazy decode as getOutputFile; only valid UTF-8 is cached back as a String.
     */
    public String getInterfaceOutputFile()
    {
        Object ref = interfaceOutputFile_;
        if (ref instanceof String)
        {
            return (String)ref;
        } else
        {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                interfaceOutputFile_ = s;
            }
            return s;
        }
    }

    /**
     * Caches the encoded bytes in place of the String, as getOutputFileBytes does.
     */
    public ByteString getInterfaceOutputFileBytes()
    {
        Object ref = interfaceOutputFile_;
        if (ref instanceof String)
        {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            interfaceOutputFile_ = b;
            return b;
        } else
        {
            return (ByteString)ref;
        }
    }

    /**
     * Field 4 has message presence bit 0x4 and the same dual storage.
     */
    private volatile Object linkTargetType_ = "";
    public static final int LINK_TARGET_TYPE_FIELD_NUMBER = 4;

    public boolean hasLinkTargetType()
    {
        return (bitField0_ & 0x4) != 0;
    }

    /**
     * Decodes lazily; invalid UTF-8 stays stored as bytes.
     */
    public String getLinkTargetType()
    {
        Object ref = linkTargetType_;
        if (ref instanceof String)
        {
            return (String)ref;
        } else
        {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                linkTargetType_ = s;
            }
            return s;
        }
    }

    public ByteString getLinkTargetTypeBytes()
    {
        Object ref = linkTargetType_;
        if (ref instanceof String)
        {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            linkTargetType_ = b;
            return b;
        } else
        {
            return (ByteString)ref;
        }
    }

    /**
     * Field 5 has message presence bit 0x8, the highest bit the message uses.
     */
    private volatile Object linkStaticness_ = "";
    public static final int LINK_STATICNESS_FIELD_NUMBER = 5;

    public boolean hasLinkStaticness()
    {
        return (bitField0_ & 0x8) != 0;
    }

    /**
     * Decodes lazily; invalid UTF-8 stays stored as bytes.
     */
    public String getLinkStaticness()
    {
        Object ref = linkStaticness_;
        if (ref instanceof String)
        {
            return (String)ref;
        } else
        {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                linkStaticness_ = s;
            }
            return s;
        }
    }

    public ByteString getLinkStaticnessBytes()
    {
        Object ref = linkStaticness_;
        if (ref instanceof String)
        {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            linkStaticness_ = b;
            return b;
        } else
        {
            return (ByteString)ref;
        }
    }

    /**
     * Repeated field 6. Like inputFile_, it has no presence bit and is shared with the builder
     * once frozen.
     */
    private LazyStringArrayList linkStamp_ = LazyStringArrayList.emptyList();
    public static final int LINK_STAMP_FIELD_NUMBER = 6;

    public ProtocolStringList getLinkStampList()
    {
        return linkStamp_;
    }

    public int getLinkStampCount()
    {
        return linkStamp_.size();
    }

    public String getLinkStamp(int index)
    {
        return linkStamp_.get(index);
    }

    public ByteString getLinkStampBytes(int index)
    {
        return linkStamp_.getByteString(index);
    }

    /**
     * Repeated field 7; it is stored and shared the same way as the other lists.
     */
    private LazyStringArrayList buildInfoHeaderArtifact_ = LazyStringArrayList.emptyList();
    public static final int BUILD_INFO_HEADER_ARTIFACT_FIELD_NUMBER = 7;

    public ProtocolStringList getBuildInfoHeaderArtifactList()
    {
        return buildInfoHeaderArtifact_;
    }

    public int getBuildInfoHeaderArtifactCount()
    {
        return buildInfoHeaderArtifact_.size();
    }

    public String getBuildInfoHeaderArtifact(int index)
    {
        return buildInfoHeaderArtifact_.get(index);
    }

    public ByteString getBuildInfoHeaderArtifactBytes(int index)
    {
        return buildInfoHeaderArtifact_.getByteString(index);
    }

    /**
     * Repeated field 8, the last field written by writeTo before unknown fields.
     */
    private LazyStringArrayList linkOpt_ = LazyStringArrayList.emptyList();
    public static final int LINK_OPT_FIELD_NUMBER = 8;

    public ProtocolStringList getLinkOptList()
    {
        return linkOpt_;
    }

    public int getLinkOptCount()
    {
        return linkOpt_.size();
    }

    public String getLinkOpt(int index)
    {
        return linkOpt_.get(index);
    }

    public ByteString getLinkOptBytes(int index)
    {
        return linkOpt_.getByteString(index);
    }

    /**
     * No field is required, so every message counts as initialized, including a partly parsed one.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Writes fields in ascending field-number order, and getSerializedSize adds up the same
     * pieces. Each repeated element is written as its own tagged string, in list order. getRaw
     * passes whichever form is stored: bytes are written unchanged, and Strings are UTF-8 encoded
     * by writeString.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        for (int i = 0; i < inputFile_.size(); i++)
        {
            GeneratedMessage.writeString(output, 1, inputFile_.getRaw(i));
        }

        // Singular strings are written only when their presence bit is set. A string that was set
        // to empty is still emitted, as its tag and a zero length.
        if ((bitField0_ & 0x1) != 0)
        {
            GeneratedMessage.writeString(output, 2, outputFile_);
        }
        if ((bitField0_ & 0x2) != 0)
        {
            GeneratedMessage.writeString(output, 3, interfaceOutputFile_);
        }
        if ((bitField0_ & 0x4) != 0)
        {
            GeneratedMessage.writeString(output, 4, linkTargetType_);
        }
        if ((bitField0_ & 0x8) != 0)
        {
            GeneratedMessage.writeString(output, 5, linkStaticness_);
        }
        for (int i = 0; i < linkStamp_.size(); i++)
        {
            GeneratedMessage.writeString(output, 6, linkStamp_.getRaw(i));
        }

        for (int i = 0; i < buildInfoHeaderArtifact_.size(); i++)
        {
            GeneratedMessage.writeString(output, 7, buildInfoHeaderArtifact_.getRaw(i));
        }

        for (int i = 0; i < linkOpt_.size(); i++)
        {
            GeneratedMessage.writeString(output, 8, linkOpt_.getRaw(i));
        }

        // Unrecognized fields kept from parsing go out last, so they survive a parse and
        // re-serialize.
        getUnknownFields().writeTo(output);
    }

    /**
     * A memoizedSize of -1 means not yet computed. The result is cached because a built message
     * cannot change.
     */
    public int getSerializedSize()
    {
        int size = memoizedSize;
        if (size != -1)
        {
            return size;
        }
        size = 0;
        int dataSize = 0;
        // Each repeated element is counted as its length prefix plus its bytes, without the tag.
        for (int i = 0; i < inputFile_.size(); i++)
        {
            dataSize += computeStringSizeNoTag(inputFile_.getRaw(i));
        }

        size += dataSize;
        // Adds one tag byte per element, because fields 1 to 8 with wire type 2 have single-byte
        // tags. For example, inputs "a" and "bc" give (1+1)+(1+2)=5 data bytes plus 2 tag bytes, 7
        // in all.
        size += 1 * getInputFileList().size();
        if ((bitField0_ & 0x1) != 0)
        {
            // computeStringSize includes the tag byte, unlike the no-tag sizes in the list loops.
            size += GeneratedMessage.computeStringSize(2, outputFile_);
        }
        if ((bitField0_ & 0x2) != 0)
        {
            size += GeneratedMessage.computeStringSize(3, interfaceOutputFile_);
        }
        if ((bitField0_ & 0x4) != 0)
        {
            size += GeneratedMessage.computeStringSize(4, linkTargetType_);
        }
        if ((bitField0_ & 0x8) != 0)
        {
            size += GeneratedMessage.computeStringSize(5, linkStaticness_);
        }
        int dataSize2 = 0;
        for (int i = 0; i < linkStamp_.size(); i++)
        {
            dataSize2 += computeStringSizeNoTag(linkStamp_.getRaw(i));
        }

        size += dataSize2;
        size += 1 * getLinkStampList().size();
        int dataSize3 = 0;
        for (int i = 0; i < buildInfoHeaderArtifact_.size(); i++)
        {
            dataSize3 += computeStringSizeNoTag(buildInfoHeaderArtifact_.getRaw(i));
        }

        size += dataSize3;
        size += 1 * getBuildInfoHeaderArtifactList().size();
        int dataSize4 = 0;
        for (int i = 0; i < linkOpt_.size(); i++)
        {
            dataSize4 += computeStringSizeNoTag(linkOpt_.getRaw(i));
        }

        size += dataSize4;
        size += 1 * getLinkOptList().size();
        // Counts unknown fields kept from parsing too, matching what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Checks presence before value, so a field set to an empty string differs from an unset one.
     * Values are compared as decoded Strings, so bytes and a String holding the same text are
     * equal.
     */
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof CppLinkInfo))
        {
            // An argument of another type is handed to the superclass comparison.
            return super.equals(obj);
        }
        CppLinkInfo other = (CppLinkInfo)obj;

        // Lists are compared element by element in order, so the same files in a different order
        // make the messages unequal.
        if (!getInputFileList().equals(other.getInputFileList()))
        {
            return false;
        }
        if (hasOutputFile() != other.hasOutputFile())
        {
            return false;
        }
        if ((hasOutputFile()) && (!getOutputFile().equals(other.getOutputFile())))
        {
            return false;
        }
        if (hasInterfaceOutputFile() != other.hasInterfaceOutputFile())
        {
            return false;
        }
        if ((hasInterfaceOutputFile()) && (!getInterfaceOutputFile().equals(other.getInterfaceOutputFile())))
        {
            return false;
        }
        if (hasLinkTargetType() != other.hasLinkTargetType())
        {
            return false;
        }
        if ((hasLinkTargetType()) && (!getLinkTargetType().equals(other.getLinkTargetType())))
        {
            return false;
        }
        if (hasLinkStaticness() != other.hasLinkStaticness())
        {
            return false;
        }
        if ((hasLinkStaticness()) && (!getLinkStaticness().equals(other.getLinkStaticness())))
        {
            return false;
        }
        if (!getLinkStampList().equals(other.getLinkStampList()))
        {
            return false;
        }
        if (!getBuildInfoHeaderArtifactList().equals(other.getBuildInfoHeaderArtifactList()))
        {
            return false;
        }
        if (!getLinkOptList().equals(other.getLinkOptList()))
        {
            return false;
        }
        // Unknown fields take part in equality, so two messages with the same known fields can
        // still differ.
        if (!getUnknownFields().equals(other.getUnknownFields()))
        {
            return false;
        }
        return true;
    }

    /**
     * A memoizedHashCode of 0 means not computed; a hash that works out to 0 is recomputed on each
     * call but is still correct. Each present field mixes in its number before its value, so the
     * same string in two different fields hashes differently. Absent fields and empty lists add
     * nothing, which keeps the hash consistent with equals.
     */
    public int hashCode()
    {
        if (memoizedHashCode != 0)
        {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor hash first makes the message type part of the result.
        hash = 19 * hash + getDescriptor().hashCode();
        if (getInputFileCount() > 0)
        {
            hash = 37 * hash + 1;
            hash = 53 * hash + getInputFileList().hashCode();
        }
        if (hasOutputFile())
        {
            hash = 37 * hash + 2;
            hash = 53 * hash + getOutputFile().hashCode();
        }
        if (hasInterfaceOutputFile())
        {
            hash = 37 * hash + 3;
            hash = 53 * hash + getInterfaceOutputFile().hashCode();
        }
        if (hasLinkTargetType())
        {
            hash = 37 * hash + 4;
            hash = 53 * hash + getLinkTargetType().hashCode();
        }
        if (hasLinkStaticness())
        {
            hash = 37 * hash + 5;
            hash = 53 * hash + getLinkStaticness().hashCode();
        }
        if (getLinkStampCount() > 0)
        {
            hash = 37 * hash + 6;
            hash = 53 * hash + getLinkStampList().hashCode();
        }
        if (getBuildInfoHeaderArtifactCount() > 0)
        {
            hash = 37 * hash + 7;
            hash = 53 * hash + getBuildInfoHeaderArtifactList().hashCode();
        }
        if (getLinkOptCount() > 0)
        {
            hash = 37 * hash + 8;
            hash = 53 * hash + getLinkOptList().hashCode();
        }
        // Unknown fields are mixed in last, matching their role in equals.
        hash = 29 * hash + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. Because no field is required, PARSER's
     * completeness check never rejects input.
     */
    public static CppLinkInfo parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static CppLinkInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CppLinkInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static CppLinkInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CppLinkInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static CppLinkInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads pass through IOExceptions raised by the stream itself. The byte-based
     * overloads report failures as InvalidProtocolBufferException.
     */
    public static CppLinkInfo parseFrom(InputStream input)
            throws IOException
    {
        return parseWithIOException(PARSER, input);
    }

    public static CppLinkInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static CppLinkInfo parseDelimitedFrom(InputStream input)
            throws IOException
    {
        return parseDelimitedWithIOException(PARSER, input);
    }

    public static CppLinkInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CppLinkInfo parseFrom(CodedInputStream input)
            throws IOException
    {
        return parseWithIOException(PARSER, input);
    }

    public static CppLinkInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType()
    {
        return newBuilder();
    }

    /**
     * The default instance's toBuilder returns a fresh, empty Builder.
     */
    public static Builder newBuilder()
    {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's set fields into a fresh builder. Its lists are shared until the
     * builder first modifies them.
     */
    public static Builder newBuilder(CppLinkInfo prototype)
    {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance needs no merge, since none of its fields are set.
     */
    public Builder toBuilder()
    {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builds a builder tied to a parent; onChanged calls made on this builder are reported to that
     * parent.
     */
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent)
    {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static CppLinkInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CppLinkInfo> parser()
    {
        return PARSER;
    }

    public Parser<CppLinkInfo> getParserForType()
    {
        return PARSER;
    }

    public CppLinkInfo getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Runs at class load and checks the protobuf runtime against the numbers given, throwing if
     * they do not match. Static initializers run in text order, so this check happens before
     * DEFAULT_INSTANCE and PARSER are created.
     */
    static
    {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "", "CppLinkInfo");
    }

    /**
     * Shared empty message, returned by getDefaultInstance. toBuilder and Builder.mergeFrom
     * recognize it by identity.
     */
    private static final CppLinkInfo DEFAULT_INSTANCE = new CppLinkInfo();
    /**
     * Parses by merging into a new builder. On any failure the thrown exception carries what was
     * read so far as its unfinished message.
     */
    private static final Parser<CppLinkInfo> PARSER = new AbstractParser<CppLinkInfo>() {
        public CppLinkInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            Builder builder = CppLinkInfo.newBuilder();
            try
            {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e)
            {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e)
            {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e)
            {
                // Wraps plain IOExceptions from the input so that only
                // InvalidProtocolBufferException leaves this method.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial because, with no required fields, build's initialization check
            // would add nothing.
            return builder.buildPartial();
        }

    };
    /**
     * Field number under which this message is stored as an extension of ExtraActionInfo.
     */
    public static final int CPP_LINK_INFO_FIELD_NUMBER = 1002;
    /**
     * Extension scoped to this message's descriptor at extension index 0, with CppLinkInfo as its
     * value type and default. To read it from ExtraActionInfo bytes, it must be in the
     * ExtensionRegistry passed to the parse.
     */
    public static final GeneratedMessage.GeneratedExtension<ExtraActionInfo, CppLinkInfo> cppLinkInfo = GeneratedMessage.newMessageScopedGeneratedExtension(getDefaultInstance(), 0, CppLinkInfo.class, getDefaultInstance());

    /**
     * Mutable staging area for a CppLinkInfo. Setters, merges and parsing change it, and build or
     * buildPartial produce the immutable message. It has no locking.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
            implements CppLinkInfoOrBuilder
    {
        /**
         * Builder bits cover all eight fields in field order: 0x1 inputs, 0x2 output, 0x4
         * interface output, 0x8 target type, 0x10 staticness, 0x20 stamps, 0x40 header artifacts,
         * 0x80 options. For a list, the bit means the list was touched and must be handed to the
         * message, not that it is non-empty.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor getDescriptor()
        {
            return ExtraActionsBase.internal_static_blaze_CppLinkInfo_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return ExtraActionsBase.internal_static_blaze_CppLinkInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CppLinkInfo.class, Builder.class);
        }

        private Builder()
        {}

        private Builder(AbstractMessage.BuilderParent parent)
        {
            super(parent);
        }

        /**
         * Resets every field and all eight bits. Lists go back to the shared empty list, which the
         * ensure...IsMutable helpers replace with a fresh list before the next add.
         */
        public Builder clear()
        {
            super.clear();
            this.bitField0_ = 0;
            this.inputFile_ = LazyStringArrayList.emptyList();
            this.outputFile_ = "";
            this.interfaceOutputFile_ = "";
            this.linkTargetType_ = "";
            this.linkStaticness_ = "";
            this.linkStamp_ = LazyStringArrayList.emptyList();
            this.buildInfoHeaderArtifact_ = LazyStringArrayList.emptyList();
            this.linkOpt_ = LazyStringArrayList.emptyList();
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType()
        {
            return ExtraActionsBase.internal_static_blaze_CppLinkInfo_descriptor;
        }

        public CppLinkInfo getDefaultInstanceForType()
        {
            return CppLinkInfo.getDefaultInstance();
        }

        /**
         * isInitialized always returns true, so this behaves the same as buildPartial.
         */
        public CppLinkInfo build()
        {
            CppLinkInfo result = buildPartial();
            if (!result.isInitialized())
            {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * With no bits set the new message keeps its defaults, so buildPartial0 can be skipped.
         * onBuilt tells the base builder that a message was produced.
         */
        public CppLinkInfo buildPartial()
        {
            CppLinkInfo result = new CppLinkInfo(this);
            if (this.bitField0_ != 0)
            {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Moves values across and renumbers presence. Builder bits 0x2, 0x4, 0x8 and 0x10 become
         * message bits 0x1, 0x2, 0x4 and 0x8, since the message keeps no bits for lists. For
         * example, a builder with output file and staticness set holds 0x12 and yields message
         * bits 0x9.
         */
        private void buildPartial0(CppLinkInfo result)
        {
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 0x1) != 0)
            {
                // Freezes the list before sharing it, so the message cannot be changed through the
                // builder. A later add on the builder finds the list unmodifiable and copies it
                // first.
                this.inputFile_.makeImmutable();
                result.inputFile_ = this.inputFile_;
            }
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x2) != 0)
            {
                result.outputFile_ = this.outputFile_;
                to_bitField0_ |= 1;
            }
            if ((from_bitField0_ & 0x4) != 0)
            {
                result.interfaceOutputFile_ = this.interfaceOutputFile_;
                to_bitField0_ |= 2;
            }
            if ((from_bitField0_ & 0x8) != 0)
            {
                result.linkTargetType_ = this.linkTargetType_;
                to_bitField0_ |= 4;
            }
            if ((from_bitField0_ & 0x10) != 0)
            {
                result.linkStaticness_ = this.linkStaticness_;
                to_bitField0_ |= 8;
            }
            if ((from_bitField0_ & 0x20) != 0)
            {
                this.linkStamp_.makeImmutable();
                result.linkStamp_ = this.linkStamp_;
            }
            if ((from_bitField0_ & 0x40) != 0)
            {
                this.buildInfoHeaderArtifact_.makeImmutable();
                result.buildInfoHeaderArtifact_ = this.buildInfoHeaderArtifact_;
            }
            if ((from_bitField0_ & 0x80) != 0)
            {
                this.linkOpt_.makeImmutable();
                result.linkOpt_ = this.linkOpt_;
            }
            // Uses OR because the new message's bits start at zero and nothing else has set them.
            result.bitField0_ |= to_bitField0_;
        }

        /**
         * Uses the typed merge when it can. Other Message types go through the superclass's
         * reflective merge, which requires a matching descriptor.
         */
        public Builder mergeFrom(Message other)
        {
            if ((other instanceof CppLinkInfo))
            {
                return mergeFrom((CppLinkInfo)other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Appends lists and overwrites singular strings that are set in other. For example,
         * merging inputs [c] into a builder holding [a, b] gives [a, b, c], while other's output
         * file replaces this builder's.
         */
        public Builder mergeFrom(CppLinkInfo other)
        {
            // Checks identity only; the default has nothing set, so merging it changes nothing.
            if (other == CppLinkInfo.getDefaultInstance())
            {
                return this;
            }
            if (!other.inputFile_.isEmpty())
            {
                if (this.inputFile_.isEmpty())
                {
                    // An empty list here adopts other's frozen list as-is instead of copying it.
                    // Setting the bit makes buildPartial0 pass it on, and any later add copies it
                    // through ensureInputFileIsMutable.
                    this.inputFile_ = other.inputFile_;
                    this.bitField0_ |= 1;
                } else
                {
                    ensureInputFileIsMutable();
                    this.inputFile_.addAll(other.inputFile_);
                }
                onChanged();
            }
            if (other.hasOutputFile())
            {
                // Copies the raw stored object, so bytes stay bytes and are not decoded during the
                // merge.
                this.outputFile_ = other.outputFile_;
                this.bitField0_ |= 2;
                onChanged();
            }
            if (other.hasInterfaceOutputFile())
            {
                this.interfaceOutputFile_ = other.interfaceOutputFile_;
                this.bitField0_ |= 4;
                onChanged();
            }
            if (other.hasLinkTargetType())
            {
                this.linkTargetType_ = other.linkTargetType_;
                this.bitField0_ |= 8;
                onChanged();
            }
            if (other.hasLinkStaticness())
            {
                this.linkStaticness_ = other.linkStaticness_;
                this.bitField0_ |= 16;
                onChanged();
            }
            if (!other.linkStamp_.isEmpty())
            {
                if (this.linkStamp_.isEmpty())
                {
                    this.linkStamp_ = other.linkStamp_;
                    this.bitField0_ |= 32;
                } else
                {
                    ensureLinkStampIsMutable();
                    this.linkStamp_.addAll(other.linkStamp_);
                }
                onChanged();
            }
            if (!other.buildInfoHeaderArtifact_.isEmpty())
            {
                if (this.buildInfoHeaderArtifact_.isEmpty())
                {
                    this.buildInfoHeaderArtifact_ = other.buildInfoHeaderArtifact_;
                    this.bitField0_ |= 64;
                } else
                {
                    ensureBuildInfoHeaderArtifactIsMutable();
                    this.buildInfoHeaderArtifact_.addAll(other.buildInfoHeaderArtifact_);
                }
                onChanged();
            }
            if (!other.linkOpt_.isEmpty())
            {
                if (this.linkOpt_.isEmpty())
                {
                    this.linkOpt_ = other.linkOpt_;
                    this.bitField0_ |= 128;
                } else
                {
                    ensureLinkOptIsMutable();
                    this.linkOpt_.addAll(other.linkOpt_);
                }
                onChanged();
            }
            // Merges other's unknown fields as well; onChanged then runs once more whatever else
            // changed.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        public final boolean isInitialized()
        {
            return true;
        }

        /**
         * Reads tags until the end of input (tag 0) or until parseUnknownField declines a tag.
         * Each tag is the field number shifted left by 3, ORed with wire type 2 for
         * length-delimited data: 10 is field 1, 18 is field 2, and so on up to 66 for field 8. A
         * singular field that appears more than once is overwritten, so its last occurrence wins.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            // Rejects a null registry before reading; callers without extensions can pass
            // ExtensionRegistryLite.getEmptyRegistry().
            if (extensionRegistry == null)
            {
                throw new NullPointerException();
            }
            try
            {
                boolean done = false;
                while (!done)
                {
                    int tag = input.readTag();
                    switch (tag)
                    {
                        case 0:
                            done = true;
                            break;
                        case 10:
                        {
                            // Stores the element as raw bytes; UTF-8 is checked only when the
                            // element is read as a String.
                            ByteString bs = input.readBytes();
                            ensureInputFileIsMutable();
                            this.inputFile_.add(bs);
                            break;
                        }
                        case 18:
                            // Raw bytes replace any earlier value; getOutputFile decodes them
                            // later.
                            this.outputFile_ = input.readBytes();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            this.interfaceOutputFile_ = input.readBytes();
                            this.bitField0_ |= 4;
                            break;
                        case 34:
                            this.linkTargetType_ = input.readBytes();
                            this.bitField0_ |= 8;
                            break;
                        case 42:
                            this.linkStaticness_ = input.readBytes();
                            this.bitField0_ |= 16;
                            break;
                        case 50:
                        {
                            ByteString bs = input.readBytes();
                            ensureLinkStampIsMutable();
                            this.linkStamp_.add(bs);
                            break;
                        }
                        case 58:
                        {
                            ByteString bs = input.readBytes();
                            ensureBuildInfoHeaderArtifactIsMutable();
                            this.buildInfoHeaderArtifact_.add(bs);
                            break;
                        }
                        case 66:
                        {
                            ByteString bs = input.readBytes();
                            ensureLinkOptIsMutable();
                            this.linkOpt_.add(bs);
                            break;
                        }
                        // Keeps unrecognized tags as unknown fields. A false return from
                        // parseUnknownField ends the loop, as an end-group tag does.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag))
                            {
                                done = true;
                                break;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e)
            {
                // Unwraps an IOException carried inside InvalidProtocolBufferException, so callers
                // see the original stream failure.
                throw e.unwrapIOException();
            } finally
            {
                // Runs even when parsing fails, so listeners learn of fields merged before the
                // error.
                onChanged();
            }
            return this;
        }

        private LazyStringArrayList inputFile_ = LazyStringArrayList.emptyList();

        /**
         * Copy-on-write: a list shared with a built message or another builder is not modifiable,
         * so it is copied before the first change. Also sets bit 0x1 so that buildPartial0 hands
         * the list over.
         */
        private void ensureInputFileIsMutable()
        {
            if (!this.inputFile_.isModifiable())
            {
                this.inputFile_ = new LazyStringArrayList(this.inputFile_);
            }
            this.bitField0_ |= 1;
        }

        /**
         * Freezes the builder's own list before returning it. The next mutation copies the list,
         * so the returned view keeps its contents.
         */
        public ProtocolStringList getInputFileList()
        {
            this.inputFile_.makeImmutable();
            return this.inputFile_;
        }

        public int getInputFileCount()
        {
            return this.inputFile_.size();
        }

        public String getInputFile(int index)
        {
            return this.inputFile_.get(index);
        }

        public ByteString getInputFileBytes(int index)
        {
            return this.inputFile_.getByteString(index);
        }

        /**
         * Rejects null before touching the list; an index outside the current size makes the list
         * itself throw.
         */
        public Builder setInputFile(int index, String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureInputFileIsMutable();
            this.inputFile_.set(index, value);
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder addInputFile(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureInputFileIsMutable();
            this.inputFile_.add(value);
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        /**
         * Makes the list mutable and sets the bit before adding, so even an empty Iterable marks
         * the field as touched.
         */
        public Builder addAllInputFile(Iterable<String> values)
        {
            ensureInputFileIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.inputFile_);
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        /**
         * Replaces the list instead of clearing it, because it may be shared with a built message.
         * The mask -2 keeps every bit except 0x1, so the message keeps its own empty default.
         */
        public Builder clearInputFile()
        {
            this.inputFile_ = LazyStringArrayList.emptyList();
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        /**
         * Adds bytes without UTF-8 validation; a later getInputFile decodes them.
         */
        public Builder addInputFileBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureInputFileIsMutable();
            this.inputFile_.add(value);
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        private Object outputFile_ = "";

        public boolean hasOutputFile()
        {
            return (this.bitField0_ & 0x2) != 0;
        }

        /**
         * Uses the same lazy decode as the message getter, writing the String back into the
         * builder only when the bytes are valid UTF-8.
         */
        public String getOutputFile()
        {
            Object ref = this.outputFile_;
            if (!(ref instanceof String))
            {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8())
                {
                    this.outputFile_ = s;
                }
                return s;
            }
            return (String)ref;
        }

        /**
         * Caches the encoded bytes in the builder so serialization does not encode the String
         * again.
         */
        public ByteString getOutputFileBytes()
        {
            Object ref = this.outputFile_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.outputFile_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        /**
         * Stores the String as given; it is encoded only when serialized or read as bytes.
         */
        public Builder setOutputFile(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            this.outputFile_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, the empty string. Mask -3 clears only bit 0x2.
         */
        public Builder clearOutputFile()
        {
            this.outputFile_ = CppLinkInfo.getDefaultInstance().getOutputFile();
            this.bitField0_ &= -3;
            onChanged();
            return this;
        }

        /**
         * Stores the bytes unchecked, so a built message may carry invalid UTF-8 in this field.
         */
        public Builder setOutputFileBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            this.outputFile_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        private Object interfaceOutputFile_ = "";

        public boolean hasInterfaceOutputFile()
        {
            return (this.bitField0_ & 0x4) != 0;
        }

        /**
         * Same lazy decode as getOutputFile, under builder bit 0x4.
         */
        public String getInterfaceOutputFile()
        {
            Object ref = this.interfaceOutputFile_;
            if (!(ref instanceof String))
            {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8())
                {
                    this.interfaceOutputFile_ = s;
                }
                return s;
            }
            return (String)ref;
        }

        public ByteString getInterfaceOutputFileBytes()
        {
            Object ref = this.interfaceOutputFile_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.interfaceOutputFile_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        /**
         * Builder bit 0x4 becomes message bit 0x2 in buildPartial0.
         */
        public Builder setInterfaceOutputFile(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            this.interfaceOutputFile_ = value;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        public Builder clearInterfaceOutputFile()
        {
            // Mask -5 clears only bit 0x4.
            this.interfaceOutputFile_ = CppLinkInfo.getDefaultInstance().getInterfaceOutputFile();
            this.bitField0_ &= -5;
            onChanged();
            return this;
        }

        public Builder setInterfaceOutputFileBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            this.interfaceOutputFile_ = value;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        private Object linkTargetType_ = "";

        public boolean hasLinkTargetType()
        {
            return (this.bitField0_ & 0x8) != 0;
        }

        /**
         * Same lazy decode, under builder bit 0x8.
         */
        public String getLinkTargetType()
        {
            Object ref = this.linkTargetType_;
            if (!(ref instanceof String))
            {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8())
                {
                    this.linkTargetType_ = s;
                }
                return s;
            }
            return (String)ref;
        }

        public ByteString getLinkTargetTypeBytes()
        {
            Object ref = this.linkTargetType_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.linkTargetType_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        /**
         * Builder bit 0x8 becomes message bit 0x4 in buildPartial0.
         */
        public Builder setLinkTargetType(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            this.linkTargetType_ = value;
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        public Builder clearLinkTargetType()
        {
            // Mask -9 clears only bit 0x8.
            this.linkTargetType_ = CppLinkInfo.getDefaultInstance().getLinkTargetType();
            this.bitField0_ &= -9;
            onChanged();
            return this;
        }

        public Builder setLinkTargetTypeBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            this.linkTargetType_ = value;
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        private Object linkStaticness_ = "";

        public boolean hasLinkStaticness()
        {
            return (this.bitField0_ & 0x10) != 0;
        }

        /**
         * Same lazy decode, under builder bit 0x10.
         */
        public String getLinkStaticness()
        {
            Object ref = this.linkStaticness_;
            if (!(ref instanceof String))
            {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8())
                {
                    this.linkStaticness_ = s;
                }
                return s;
            }
            return (String)ref;
        }

        public ByteString getLinkStaticnessBytes()
        {
            Object ref = this.linkStaticness_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.linkStaticness_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        /**
         * Builder bit 0x10 becomes message bit 0x8 in buildPartial0.
         */
        public Builder setLinkStaticness(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            this.linkStaticness_ = value;
            this.bitField0_ |= 16;
            onChanged();
            return this;
        }

        public Builder clearLinkStaticness()
        {
            // Mask -17 clears only bit 0x10.
            this.linkStaticness_ = CppLinkInfo.getDefaultInstance().getLinkStaticness();
            this.bitField0_ &= -17;
            onChanged();
            return this;
        }

        public Builder setLinkStaticnessBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            this.linkStaticness_ = value;
            this.bitField0_ |= 16;
            onChanged();
            return this;
        }

        private LazyStringArrayList linkStamp_ = LazyStringArrayList.emptyList();

        /**
         * Same copy-on-write as ensureInputFileIsMutable, under bit 0x20.
         */
        private void ensureLinkStampIsMutable()
        {
            if (!this.linkStamp_.isModifiable())
            {
                this.linkStamp_ = new LazyStringArrayList(this.linkStamp_);
            }
            this.bitField0_ |= 32;
        }

        /**
         * Freezes before returning, so a later add copies the list instead of changing the
         * returned view.
         */
        public ProtocolStringList getLinkStampList()
        {
            this.linkStamp_.makeImmutable();
            return this.linkStamp_;
        }

        public int getLinkStampCount()
        {
            return this.linkStamp_.size();
        }

        public String getLinkStamp(int index)
        {
            return this.linkStamp_.get(index);
        }

        public ByteString getLinkStampBytes(int index)
        {
            return this.linkStamp_.getByteString(index);
        }

        /**
         * Rejects null; an index outside the list's size makes the list throw.
         */
        public Builder setLinkStamp(int index, String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureLinkStampIsMutable();
            this.linkStamp_.set(index, value);
            this.bitField0_ |= 32;
            onChanged();
            return this;
        }

        public Builder addLinkStamp(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureLinkStampIsMutable();
            this.linkStamp_.add(value);
            this.bitField0_ |= 32;
            onChanged();
            return this;
        }

        /**
         * Marks the field as touched even when values is empty.
         */
        public Builder addAllLinkStamp(Iterable<String> values)
        {
            ensureLinkStampIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.linkStamp_);
            this.bitField0_ |= 32;
            onChanged();
            return this;
        }

        public Builder clearLinkStamp()
        {
            // Mask -33 clears only bit 0x20, so the message keeps its own empty default.
            this.linkStamp_ = LazyStringArrayList.emptyList();
            this.bitField0_ &= -33;
            onChanged();
            return this;
        }

        /**
         * Adds bytes unchecked; decoding waits until the element is read as a String.
         */
        public Builder addLinkStampBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureLinkStampIsMutable();
            this.linkStamp_.add(value);
            this.bitField0_ |= 32;
            onChanged();
            return this;
        }

        private LazyStringArrayList buildInfoHeaderArtifact_ = LazyStringArrayList.emptyList();

        /**
         * Same copy-on-write as the other list helpers, under bit 0x40.
         */
        private void ensureBuildInfoHeaderArtifactIsMutable()
        {
            if (!this.buildInfoHeaderArtifact_.isModifiable())
            {
                this.buildInfoHeaderArtifact_ = new LazyStringArrayList(this.buildInfoHeaderArtifact_);
            }
            this.bitField0_ |= 64;
        }

        /**
         * Freezes before returning; the next mutation copies the list.
         */
        public ProtocolStringList getBuildInfoHeaderArtifactList()
        {
            this.buildInfoHeaderArtifact_.makeImmutable();
            return this.buildInfoHeaderArtifact_;
        }

        public int getBuildInfoHeaderArtifactCount()
        {
            return this.buildInfoHeaderArtifact_.size();
        }

        public String getBuildInfoHeaderArtifact(int index)
        {
            return this.buildInfoHeaderArtifact_.get(index);
        }

        public ByteString getBuildInfoHeaderArtifactBytes(int index)
        {
            return this.buildInfoHeaderArtifact_.getByteString(index);
        }

        /**
         * Rejects null; the index must fall within the current list.
         */
        public Builder setBuildInfoHeaderArtifact(int index, String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureBuildInfoHeaderArtifactIsMutable();
            this.buildInfoHeaderArtifact_.set(index, value);
            this.bitField0_ |= 64;
            onChanged();
            return this;
        }

        public Builder addBuildInfoHeaderArtifact(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureBuildInfoHeaderArtifactIsMutable();
            this.buildInfoHeaderArtifact_.add(value);
            this.bitField0_ |= 64;
            onChanged();
            return this;
        }

        /**
         * Marks bit 0x40 even when values is empty.
         */
        public Builder addAllBuildInfoHeaderArtifact(Iterable<String> values)
        {
            ensureBuildInfoHeaderArtifactIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.buildInfoHeaderArtifact_);
            this.bitField0_ |= 64;
            onChanged();
            return this;
        }

        public Builder clearBuildInfoHeaderArtifact()
        {
            // Mask -65 clears only bit 0x40.
            this.buildInfoHeaderArtifact_ = LazyStringArrayList.emptyList();
            this.bitField0_ &= -65;
            onChanged();
            return this;
        }

        /**
         * Adds bytes without UTF-8 validation.
         */
        public Builder addBuildInfoHeaderArtifactBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureBuildInfoHeaderArtifactIsMutable();
            this.buildInfoHeaderArtifact_.add(value);
            this.bitField0_ |= 64;
            onChanged();
            return this;
        }

        private LazyStringArrayList linkOpt_ = LazyStringArrayList.emptyList();

        /**
         * Same copy-on-write, under bit 0x80, the highest builder bit.
         */
        private void ensureLinkOptIsMutable()
        {
            if (!this.linkOpt_.isModifiable())
            {
                this.linkOpt_ = new LazyStringArrayList(this.linkOpt_);
            }
            this.bitField0_ |= 128;
        }

        /**
         * Freezes before returning, as the other list getters do.
         */
        public ProtocolStringList getLinkOptList()
        {
            this.linkOpt_.makeImmutable();
            return this.linkOpt_;
        }

        public int getLinkOptCount()
        {
            return this.linkOpt_.size();
        }

        public String getLinkOpt(int index)
        {
            return this.linkOpt_.get(index);
        }

        public ByteString getLinkOptBytes(int index)
        {
            return this.linkOpt_.getByteString(index);
        }

        /**
         * Rejects null; an index outside the list's size makes the list throw.
         */
        public Builder setLinkOpt(int index, String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureLinkOptIsMutable();
            this.linkOpt_.set(index, value);
            this.bitField0_ |= 128;
            onChanged();
            return this;
        }

        public Builder addLinkOpt(String value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureLinkOptIsMutable();
            this.linkOpt_.add(value);
            this.bitField0_ |= 128;
            onChanged();
            return this;
        }

        /**
         * Marks bit 0x80 even when values is empty.
         */
        public Builder addAllLinkOpt(Iterable<String> values)
        {
            ensureLinkOptIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.linkOpt_);
            this.bitField0_ |= 128;
            onChanged();
            return this;
        }

        public Builder clearLinkOpt()
        {
            // Mask -129 clears only bit 0x80.
            this.linkOpt_ = LazyStringArrayList.emptyList();
            this.bitField0_ &= -129;
            onChanged();
            return this;
        }

        /**
         * Adds bytes unchecked; they are decoded only when the option is read as a String.
         */
        public Builder addLinkOptBytes(ByteString value)
        {
            if (value == null)
            {
                throw new NullPointerException();
            }
            ensureLinkOptIsMutable();
            this.linkOpt_.add(value);
            this.bitField0_ |= 128;
            onChanged();
            return this;
        }
    }
}
