package com.google.devtools.build.lib.worker;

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
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serial;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkerProtocol extends GeneratedFile {
    private static final Descriptors.Descriptor internal_static_blaze_worker_Input_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_blaze_worker_Input_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_blaze_worker_WorkRequest_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_blaze_worker_WorkRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_blaze_worker_WorkResponse_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_blaze_worker_WorkResponse_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "", "WorkerProtocol");
        // Serialized form of the worker protocol file descriptor.
        String[] descriptorData = {"\n'src/main/protobuf/worker_protocol.proto\u0012\fblaze.worker\"%\n\u0005Input\u0012\f\n\u0004path\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006digest\u0018\u0002 \u0001(\f\"\u0091\u0001\n\u000bWorkRequest\u0012\u0011\n\targuments\u0018\u0001 \u0003(\t\u0012#\n\u0006inputs\u0018\u0002 \u0003(\u000b2\u0013.blaze.worker.Input\u0012\u0012\n\nrequest_id\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006cancel\u0018\u0004 \u0001(\b\u0012\u0011\n\tverbosity\u0018\u0005 \u0001(\u0005\u0012\u0013\n\u000bsandbox_dir\u0018\u0006 \u0001(\t\"\\\n\fWorkResponse\u0012\u0011\n\texit_code\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006output\u0018\u0002 \u0001(\t\u0012\u0012\n\nrequest_id\u0018\u0003 \u0001(\u0005\u0012\u0015\n\rwas_cancelled\u0018\u0004 \u0001(\bB&\n$com.google.devtools.build.lib.workerb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_blaze_worker_Input_descriptor = getDescriptor().getMessageType(0);
        internal_static_blaze_worker_Input_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_blaze_worker_Input_descriptor, new String[]{"Path", "Digest"});
        internal_static_blaze_worker_WorkRequest_descriptor = getDescriptor().getMessageType(1);
        internal_static_blaze_worker_WorkRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_blaze_worker_WorkRequest_descriptor, new String[]{"Arguments", "Inputs", "RequestId", "Cancel", "Verbosity", "SandboxDir"});
        internal_static_blaze_worker_WorkResponse_descriptor = getDescriptor().getMessageType(2);
        internal_static_blaze_worker_WorkResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_blaze_worker_WorkResponse_descriptor, new String[]{"ExitCode", "Output", "RequestId", "WasCancelled"});
        descriptor.resolveAllFeaturesImmutable();
    }

    private WorkerProtocol() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface InputOrBuilder extends MessageOrBuilder {
        String getPath();
        ByteString getPathBytes();

        ByteString getDigest();
    }

    public static final class Input extends GeneratedMessage implements InputOrBuilder {
        public static final int PATH_FIELD_NUMBER = 1;
        public static final int DIGEST_FIELD_NUMBER = 2;
        @Serial
        private static final long serialVersionUID = 0L;
        private static final Input DEFAULT_INSTANCE;
        private static final Parser<Input> PARSER;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "", "Input");
            DEFAULT_INSTANCE = new Input();
            PARSER = new AbstractParser<Input>() {
                @Override
                public Input parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = Input.newBuilder();

                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                    }

                    return builder.buildPartial();
                }
            };
        }

        private volatile Object path_ = "";
        private ByteString digest_;

        private Input(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.digest_ = ByteString.EMPTY;
        }

        private Input() {
            this.path_ = "";
            this.digest_ = ByteString.EMPTY;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WorkerProtocol.internal_static_blaze_worker_Input_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return WorkerProtocol.internal_static_blaze_worker_Input_fieldAccessorTable.ensureFieldAccessorsInitialized(Input.class, Builder.class);
        }

        public String getPath() {
            Object ref = this.path_;
            if (ref instanceof String string) {
                return string;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.path_ = s;
                return s;
            }
        }

        public ByteString getPathBytes() {
            Object ref = this.path_;
            if (ref instanceof String string) {
                ByteString b = ByteString.copyFromUtf8(string);
                this.path_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public ByteString getDigest() {
            return this.digest_;
        }

        @Deprecated
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessage.isStringEmpty(this.path_)) {
                GeneratedMessage.writeString(output, 1, this.path_);
            }

            if (!this.digest_.isEmpty()) {
                output.writeBytes(2, this.digest_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!GeneratedMessage.isStringEmpty(this.path_)) {
                    size += GeneratedMessage.computeStringSize(1, this.path_);
                }

                if (!this.digest_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(2, this.digest_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Input other)) {
                return super.equals(obj);
            } else if (!this.getPath().equals(other.getPath())) {
                return false;
            } else if (!this.getDigest().equals(other.getDigest())) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getPath().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getDigest().hashCode();
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static Input parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Input parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Input parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Input parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Input parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Input parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Input parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static Input parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Input parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static Input parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Input parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static Input parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Input prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static Input getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Input> parser() {
            return PARSER;
        }

        public Parser<Input> getParserForType() {
            return PARSER;
        }

        public Input getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements InputOrBuilder {
            private int bitField0_;
            private Object path_;
            private ByteString digest_;

            private Builder() {
                this.path_ = "";
                this.digest_ = ByteString.EMPTY;
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                this.path_ = "";
                this.digest_ = ByteString.EMPTY;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return WorkerProtocol.internal_static_blaze_worker_Input_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return WorkerProtocol.internal_static_blaze_worker_Input_fieldAccessorTable.ensureFieldAccessorsInitialized(Input.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.path_ = "";
                this.digest_ = ByteString.EMPTY;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return WorkerProtocol.internal_static_blaze_worker_Input_descriptor;
            }

            public Input getDefaultInstanceForType() {
                return Input.getDefaultInstance();
            }

            public Input build() {
                Input result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Input buildPartial() {
                Input result = new Input(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartial0(Input result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.path_ = this.path_;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.digest_ = this.digest_;
                }

            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Input) {
                    return this.mergeFrom((Input) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Input other) {
                if (other == Input.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getPath().isEmpty()) {
                        this.path_ = other.path_;
                        this.bitField0_ |= 1;
                        this.onChanged();
                    }

                    if (!other.getDigest().isEmpty()) {
                        this.setDigest(other.getDigest());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;

                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0 -> done = true;
                                case 10 -> {
                                    this.path_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 1;
                                }
                                case 18 -> {
                                    this.digest_ = input.readBytes();
                                    this.bitField0_ |= 2;
                                }
                                default -> {
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            public String getPath() {
                Object ref = this.path_;
                if (ref instanceof String string) {
                    return string;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.path_ = s;
                    return s;
                }
            }

            public ByteString getPathBytes() {
                Object ref = this.path_;
                if (ref instanceof String string) {
                    ByteString b = ByteString.copyFromUtf8(string);
                    this.path_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPath(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.path_ = value;
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearPath() {
                this.path_ = Input.getDefaultInstance().getPath();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public Builder setPathBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    Input.checkByteStringIsUtf8(value);
                    this.path_ = value;
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }
            }

            public ByteString getDigest() {
                return this.digest_;
            }

            public Builder setDigest(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.digest_ = value;
                    this.bitField0_ |= 2;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearDigest() {
                this.bitField0_ &= -3;
                this.digest_ = Input.getDefaultInstance().getDigest();
                this.onChanged();
                return this;
            }
        }
    }

    public interface WorkRequestOrBuilder extends MessageOrBuilder {
        List<String> getArgumentsList();

        int getArgumentsCount();

        String getArguments(int index);

        ByteString getArgumentsBytes(int index);

        List<Input> getInputsList();

        Input getInputs(int index);

        int getInputsCount();

        List<? extends InputOrBuilder> getInputsOrBuilderList();

        InputOrBuilder getInputsOrBuilder(int index);

        int getRequestId();

        boolean getCancel();

        int getVerbosity();

        String getSandboxDir();
        ByteString getSandboxDirBytes();
    }

    public static final class WorkRequest extends GeneratedMessage implements WorkRequestOrBuilder {
        public static final int ARGUMENTS_FIELD_NUMBER = 1;
        public static final int INPUTS_FIELD_NUMBER = 2;
        public static final int REQUEST_ID_FIELD_NUMBER = 3;
        public static final int CANCEL_FIELD_NUMBER = 4;
        public static final int VERBOSITY_FIELD_NUMBER = 5;
        public static final int SANDBOX_DIR_FIELD_NUMBER = 6;
        @Serial
        private static final long serialVersionUID = 0L;
        private static final WorkRequest DEFAULT_INSTANCE;
        private static final Parser<WorkRequest> PARSER;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "", "WorkRequest");
            DEFAULT_INSTANCE = new WorkRequest();
            PARSER = new AbstractParser<WorkRequest>() {
                @Override
                public WorkRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = WorkRequest.newBuilder();

                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                    }

                    return builder.buildPartial();
                }
            };
        }

        private LazyStringArrayList arguments_ = LazyStringArrayList.emptyList();
        private List<Input> inputs_ = Collections.emptyList();
        private int requestId_ = 0;
        private boolean cancel_ = false;
        private int verbosity_ = 0;
        private volatile Object sandboxDir_ = "";

        private WorkRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private WorkRequest() {
            this.arguments_ = LazyStringArrayList.emptyList();
            this.inputs_ = Collections.emptyList();
            this.sandboxDir_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WorkerProtocol.internal_static_blaze_worker_WorkRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return WorkerProtocol.internal_static_blaze_worker_WorkRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(WorkRequest.class, Builder.class);
        }

        public ProtocolStringList getArgumentsList() {
            return this.arguments_;
        }

        public int getArgumentsCount() {
            return this.arguments_.size();
        }

        public String getArguments(int index) {
            return this.arguments_.get(index);
        }

        public ByteString getArgumentsBytes(int index) {
            return this.arguments_.getByteString(index);
        }

        public List<Input> getInputsList() {
            return this.inputs_;
        }

        public List<? extends InputOrBuilder> getInputsOrBuilderList() {
            return this.inputs_;
        }

        public int getInputsCount() {
            return this.inputs_.size();
        }

        public Input getInputs(int index) {
            return this.inputs_.get(index);
        }

        public InputOrBuilder getInputsOrBuilder(int index) {
            return this.inputs_.get(index);
        }

        public int getRequestId() {
            return this.requestId_;
        }

        public boolean getCancel() {
            return this.cancel_;
        }

        public int getVerbosity() {
            return this.verbosity_;
        }

        public String getSandboxDir() {
            Object ref = this.sandboxDir_;
            if (ref instanceof String string) {
                return string;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.sandboxDir_ = s;
                return s;
            }
        }

        public ByteString getSandboxDirBytes() {
            Object ref = this.sandboxDir_;
            if (ref instanceof String string) {
                ByteString b = ByteString.copyFromUtf8(string);
                this.sandboxDir_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Deprecated
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.arguments_.size(); ++i) {
                GeneratedMessage.writeString(output, 1, this.arguments_.getRaw(i));
            }

            for (int i = 0; i < this.inputs_.size(); ++i) {
                output.writeMessage(2, this.inputs_.get(i));
            }

            if (this.requestId_ != 0) {
                output.writeInt32(3, this.requestId_);
            }

            if (this.cancel_) {
                output.writeBool(4, this.cancel_);
            }

            if (this.verbosity_ != 0) {
                output.writeInt32(5, this.verbosity_);
            }

            if (!GeneratedMessage.isStringEmpty(this.sandboxDir_)) {
                GeneratedMessage.writeString(output, 6, this.sandboxDir_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                int dataSize = 0;

                for (int i = 0; i < this.arguments_.size(); ++i) {
                    dataSize += computeStringSizeNoTag(this.arguments_.getRaw(i));
                }

                size += dataSize;
                size += 1 * this.getArgumentsList().size();

                for (int i = 0; i < this.inputs_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.inputs_.get(i));
                }

                if (this.requestId_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.requestId_);
                }

                if (this.cancel_) {
                    size += CodedOutputStream.computeBoolSize(4, this.cancel_);
                }

                if (this.verbosity_ != 0) {
                    size += CodedOutputStream.computeInt32Size(5, this.verbosity_);
                }

                if (!GeneratedMessage.isStringEmpty(this.sandboxDir_)) {
                    size += GeneratedMessage.computeStringSize(6, this.sandboxDir_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof WorkRequest other)) {
                return super.equals(obj);
            } else if (!this.getArgumentsList().equals(other.getArgumentsList())) {
                return false;
            } else if (!this.getInputsList().equals(other.getInputsList())) {
                return false;
            } else if (this.getRequestId() != other.getRequestId()) {
                return false;
            } else if (this.getCancel() != other.getCancel()) {
                return false;
            } else if (this.getVerbosity() != other.getVerbosity()) {
                return false;
            } else if (!this.getSandboxDir().equals(other.getSandboxDir())) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.getArgumentsCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getArgumentsList().hashCode();
                }

                if (this.getInputsCount() > 0) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getInputsList().hashCode();
                }

                hash = 37 * hash + 3;
                hash = 53 * hash + this.getRequestId();
                hash = 37 * hash + 4;
                hash = 53 * hash + Internal.hashBoolean(this.getCancel());
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getVerbosity();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getSandboxDir().hashCode();
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static WorkRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WorkRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WorkRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WorkRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WorkRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WorkRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WorkRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static WorkRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static WorkRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static WorkRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static WorkRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static WorkRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(WorkRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static WorkRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<WorkRequest> parser() {
            return PARSER;
        }

        public Parser<WorkRequest> getParserForType() {
            return PARSER;
        }

        public WorkRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements WorkRequestOrBuilder {
            private int bitField0_;
            private LazyStringArrayList arguments_;
            private List<Input> inputs_;
            private RepeatedFieldBuilder<Input, Input.Builder, InputOrBuilder> inputsBuilder_;
            private int requestId_;
            private boolean cancel_;
            private int verbosity_;
            private Object sandboxDir_;

            private Builder() {
                this.arguments_ = LazyStringArrayList.emptyList();
                this.inputs_ = Collections.emptyList();
                this.requestId_ = 0;
                this.sandboxDir_ = "";
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                this.arguments_ = LazyStringArrayList.emptyList();
                this.inputs_ = Collections.emptyList();
                this.requestId_ = 0;
                this.sandboxDir_ = "";
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return WorkerProtocol.internal_static_blaze_worker_WorkRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return WorkerProtocol.internal_static_blaze_worker_WorkRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(WorkRequest.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.arguments_ = LazyStringArrayList.emptyList();
                if (this.inputsBuilder_ == null) {
                    this.inputs_ = Collections.emptyList();
                } else {
                    this.inputs_ = null;
                    this.inputsBuilder_.clear();
                }

                this.bitField0_ &= -3;
                this.requestId_ = 0;
                this.cancel_ = false;
                this.verbosity_ = 0;
                this.sandboxDir_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return WorkerProtocol.internal_static_blaze_worker_WorkRequest_descriptor;
            }

            public WorkRequest getDefaultInstanceForType() {
                return WorkRequest.getDefaultInstance();
            }

            public WorkRequest build() {
                WorkRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public WorkRequest buildPartial() {
                WorkRequest result = new WorkRequest(this);
                this.buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(WorkRequest result) {
                if (this.inputsBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0) {
                        this.inputs_ = Collections.unmodifiableList(this.inputs_);
                        this.bitField0_ &= -3;
                    }

                    result.inputs_ = this.inputs_;
                } else {
                    result.inputs_ = this.inputsBuilder_.build();
                }

            }

            private void buildPartial0(WorkRequest result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    this.arguments_.makeImmutable();
                    result.arguments_ = this.arguments_;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.requestId_ = this.requestId_;
                }

                if ((from_bitField0_ & 8) != 0) {
                    result.cancel_ = this.cancel_;
                }

                if ((from_bitField0_ & 16) != 0) {
                    result.verbosity_ = this.verbosity_;
                }

                if ((from_bitField0_ & 32) != 0) {
                    result.sandboxDir_ = this.sandboxDir_;
                }

            }

            public Builder mergeFrom(Message other) {
                if (other instanceof WorkRequest) {
                    return this.mergeFrom((WorkRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(WorkRequest other) {
                if (other == WorkRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.arguments_.isEmpty()) {
                        if (this.arguments_.isEmpty()) {
                            this.arguments_ = other.arguments_;
                            this.bitField0_ |= 1;
                        } else {
                            this.ensureArgumentsIsMutable();
                            this.arguments_.addAll(other.arguments_);
                        }

                        this.onChanged();
                    }

                    if (this.inputsBuilder_ == null) {
                        if (!other.inputs_.isEmpty()) {
                            if (this.inputs_.isEmpty()) {
                                this.inputs_ = other.inputs_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureInputsIsMutable();
                                this.inputs_.addAll(other.inputs_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.inputs_.isEmpty()) {
                        if (this.inputsBuilder_.isEmpty()) {
                            this.inputsBuilder_.dispose();
                            this.inputsBuilder_ = null;
                            this.inputs_ = other.inputs_;
                            this.bitField0_ &= -3;
                            this.inputsBuilder_ = WorkRequest.alwaysUseFieldBuilders ? this.internalGetInputsFieldBuilder() : null;
                        } else {
                            this.inputsBuilder_.addAllMessages(other.inputs_);
                        }
                    }

                    if (other.getRequestId() != 0) {
                        this.setRequestId(other.getRequestId());
                    }

                    if (other.getCancel()) {
                        this.setCancel(other.getCancel());
                    }

                    if (other.getVerbosity() != 0) {
                        this.setVerbosity(other.getVerbosity());
                    }

                    if (!other.getSandboxDir().isEmpty()) {
                        this.sandboxDir_ = other.sandboxDir_;
                        this.bitField0_ |= 32;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;

                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0 -> done = true;
                                case 10 -> {
                                    String s = input.readStringRequireUtf8();
                                    this.ensureArgumentsIsMutable();
                                    this.arguments_.add(s);
                                }
                                case 18 -> {
                                    Input m = input.readMessage(Input.parser(), extensionRegistry);
                                    if (this.inputsBuilder_ == null) {
                                        this.ensureInputsIsMutable();
                                        this.inputs_.add(m);
                                    } else {
                                        this.inputsBuilder_.addMessage(m);
                                    }
                                }
                                case 24 -> {
                                    this.requestId_ = input.readInt32();
                                    this.bitField0_ |= 4;
                                }
                                case 32 -> {
                                    this.cancel_ = input.readBool();
                                    this.bitField0_ |= 8;
                                }
                                case 40 -> {
                                    this.verbosity_ = input.readInt32();
                                    this.bitField0_ |= 16;
                                }
                                case 50 -> {
                                    this.sandboxDir_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 32;
                                }
                                default -> {
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            private void ensureArgumentsIsMutable() {
                if (!this.arguments_.isModifiable()) {
                    this.arguments_ = new LazyStringArrayList(this.arguments_);
                }

                this.bitField0_ |= 1;
            }

            public ProtocolStringList getArgumentsList() {
                this.arguments_.makeImmutable();
                return this.arguments_;
            }

            public int getArgumentsCount() {
                return this.arguments_.size();
            }

            public String getArguments(int index) {
                return this.arguments_.get(index);
            }

            public ByteString getArgumentsBytes(int index) {
                return this.arguments_.getByteString(index);
            }

            public Builder setArguments(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureArgumentsIsMutable();
                    this.arguments_.set(index, value);
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }
            }

            public Builder addArguments(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureArgumentsIsMutable();
                    this.arguments_.add(value);
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }
            }

            public Builder addAllArguments(Iterable<String> values) {
                this.ensureArgumentsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.arguments_);
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public Builder clearArguments() {
                this.arguments_ = LazyStringArrayList.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public Builder addArgumentsBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    WorkRequest.checkByteStringIsUtf8(value);
                    this.ensureArgumentsIsMutable();
                    this.arguments_.add(value);
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }
            }

            private void ensureInputsIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.inputs_ = new ArrayList<>(this.inputs_);
                    this.bitField0_ |= 2;
                }

            }

            public List<Input> getInputsList() {
                return this.inputsBuilder_ == null ? Collections.unmodifiableList(this.inputs_) : this.inputsBuilder_.getMessageList();
            }

            public int getInputsCount() {
                return this.inputsBuilder_ == null ? this.inputs_.size() : this.inputsBuilder_.getCount();
            }

            public Input getInputs(int index) {
                return this.inputsBuilder_ == null ? this.inputs_.get(index) : this.inputsBuilder_.getMessage(index);
            }

            public Builder setInputs(int index, Input value) {
                if (this.inputsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureInputsIsMutable();
                    this.inputs_.set(index, value);
                    this.onChanged();
                } else {
                    this.inputsBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setInputs(int index, Input.Builder builderForValue) {
                if (this.inputsBuilder_ == null) {
                    this.ensureInputsIsMutable();
                    this.inputs_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.inputsBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addInputs(Input value) {
                if (this.inputsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureInputsIsMutable();
                    this.inputs_.add(value);
                    this.onChanged();
                } else {
                    this.inputsBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addInputs(int index, Input value) {
                if (this.inputsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureInputsIsMutable();
                    this.inputs_.add(index, value);
                    this.onChanged();
                } else {
                    this.inputsBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addInputs(Input.Builder builderForValue) {
                if (this.inputsBuilder_ == null) {
                    this.ensureInputsIsMutable();
                    this.inputs_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.inputsBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addInputs(int index, Input.Builder builderForValue) {
                if (this.inputsBuilder_ == null) {
                    this.ensureInputsIsMutable();
                    this.inputs_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.inputsBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllInputs(Iterable<? extends Input> values) {
                if (this.inputsBuilder_ == null) {
                    this.ensureInputsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.inputs_);
                    this.onChanged();
                } else {
                    this.inputsBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearInputs() {
                if (this.inputsBuilder_ == null) {
                    this.inputs_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.inputsBuilder_.clear();
                }

                return this;
            }

            public Builder removeInputs(int index) {
                if (this.inputsBuilder_ == null) {
                    this.ensureInputsIsMutable();
                    this.inputs_.remove(index);
                    this.onChanged();
                } else {
                    this.inputsBuilder_.remove(index);
                }

                return this;
            }

            public Input.Builder getInputsBuilder(int index) {
                return (Input.Builder) this.internalGetInputsFieldBuilder().getBuilder(index);
            }

            public InputOrBuilder getInputsOrBuilder(int index) {
                return this.inputsBuilder_ == null ? this.inputs_.get(index) : this.inputsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends InputOrBuilder> getInputsOrBuilderList() {
                return this.inputsBuilder_ != null ? this.inputsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.inputs_);
            }

            public Input.Builder addInputsBuilder() {
                return (Input.Builder) this.internalGetInputsFieldBuilder().addBuilder(Input.getDefaultInstance());
            }

            public Input.Builder addInputsBuilder(int index) {
                return (Input.Builder) this.internalGetInputsFieldBuilder().addBuilder(index, Input.getDefaultInstance());
            }

            public List<Input.Builder> getInputsBuilderList() {
                return this.internalGetInputsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Input, Input.Builder, InputOrBuilder> internalGetInputsFieldBuilder() {
                if (this.inputsBuilder_ == null) {
                    this.inputsBuilder_ = new RepeatedFieldBuilder<>(this.inputs_, (this.bitField0_ & 2) != 0, this.getParentForChildren(), this.isClean());
                    this.inputs_ = null;
                }

                return this.inputsBuilder_;
            }

            public int getRequestId() {
                return this.requestId_;
            }

            public Builder setRequestId(int value) {
                this.requestId_ = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }

            public Builder clearRequestId() {
                this.bitField0_ &= -5;
                this.requestId_ = 0;
                this.onChanged();
                return this;
            }

            public boolean getCancel() {
                return this.cancel_;
            }

            public Builder setCancel(boolean value) {
                this.cancel_ = value;
                this.bitField0_ |= 8;
                this.onChanged();
                return this;
            }

            public Builder clearCancel() {
                this.bitField0_ &= -9;
                this.cancel_ = false;
                this.onChanged();
                return this;
            }

            public int getVerbosity() {
                return this.verbosity_;
            }

            public Builder setVerbosity(int value) {
                this.verbosity_ = value;
                this.bitField0_ |= 16;
                this.onChanged();
                return this;
            }

            public Builder clearVerbosity() {
                this.bitField0_ &= -17;
                this.verbosity_ = 0;
                this.onChanged();
                return this;
            }

            public String getSandboxDir() {
                Object ref = this.sandboxDir_;
                if (ref instanceof String string) {
                    return string;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.sandboxDir_ = s;
                    return s;
                }
            }

            public ByteString getSandboxDirBytes() {
                Object ref = this.sandboxDir_;
                if (ref instanceof String string) {
                    ByteString b = ByteString.copyFromUtf8(string);
                    this.sandboxDir_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSandboxDir(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.sandboxDir_ = value;
                    this.bitField0_ |= 32;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSandboxDir() {
                this.sandboxDir_ = WorkRequest.getDefaultInstance().getSandboxDir();
                this.bitField0_ &= -33;
                this.onChanged();
                return this;
            }

            public Builder setSandboxDirBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    WorkRequest.checkByteStringIsUtf8(value);
                    this.sandboxDir_ = value;
                    this.bitField0_ |= 32;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    public interface WorkResponseOrBuilder extends MessageOrBuilder {
        int getExitCode();

        String getOutput();

        ByteString getOutputBytes();

        int getRequestId();

        boolean getWasCancelled();
    }

    public static final class WorkResponse extends GeneratedMessage implements WorkResponseOrBuilder {
        public static final int EXIT_CODE_FIELD_NUMBER = 1;
        public static final int OUTPUT_FIELD_NUMBER = 2;
        public static final int REQUEST_ID_FIELD_NUMBER = 3;
        public static final int WAS_CANCELLED_FIELD_NUMBER = 4;
        @Serial
        private static final long serialVersionUID = 0L;
        private static final WorkResponse DEFAULT_INSTANCE;
        private static final Parser<WorkResponse> PARSER;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "", "WorkResponse");
            DEFAULT_INSTANCE = new WorkResponse();
            PARSER = new AbstractParser<WorkResponse>() {
                @Override
                public WorkResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = WorkResponse.newBuilder();

                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                    }

                    return builder.buildPartial();
                }
            };
        }

        private int exitCode_ = 0;
        private volatile Object output_ = "";
        private int requestId_ = 0;
        private boolean wasCancelled_ = false;

        private WorkResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private WorkResponse() {
            this.output_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WorkerProtocol.internal_static_blaze_worker_WorkResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return WorkerProtocol.internal_static_blaze_worker_WorkResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(WorkResponse.class, Builder.class);
        }

        public int getExitCode() {
            return this.exitCode_;
        }

        public String getOutput() {
            Object ref = this.output_;
            if (ref instanceof String string) {
                return string;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.output_ = s;
                return s;
            }
        }

        public ByteString getOutputBytes() {
            Object ref = this.output_;
            if (ref instanceof String string) {
                ByteString b = ByteString.copyFromUtf8(string);
                this.output_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getRequestId() {
            return this.requestId_;
        }

        public boolean getWasCancelled() {
            return this.wasCancelled_;
        }

        @Deprecated
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.exitCode_ != 0) {
                output.writeInt32(1, this.exitCode_);
            }

            if (!GeneratedMessage.isStringEmpty(this.output_)) {
                GeneratedMessage.writeString(output, 2, this.output_);
            }

            if (this.requestId_ != 0) {
                output.writeInt32(3, this.requestId_);
            }

            if (this.wasCancelled_) {
                output.writeBool(4, this.wasCancelled_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.exitCode_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.exitCode_);
                }

                if (!GeneratedMessage.isStringEmpty(this.output_)) {
                    size += GeneratedMessage.computeStringSize(2, this.output_);
                }

                if (this.requestId_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.requestId_);
                }

                if (this.wasCancelled_) {
                    size += CodedOutputStream.computeBoolSize(4, this.wasCancelled_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof WorkResponse other)) {
                return super.equals(obj);
            } else if (this.getExitCode() != other.getExitCode()) {
                return false;
            } else if (!this.getOutput().equals(other.getOutput())) {
                return false;
            } else if (this.getRequestId() != other.getRequestId()) {
                return false;
            } else if (this.getWasCancelled() != other.getWasCancelled()) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getExitCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getOutput().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getRequestId();
                hash = 37 * hash + 4;
                hash = 53 * hash + Internal.hashBoolean(this.getWasCancelled());
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static WorkResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WorkResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WorkResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WorkResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WorkResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WorkResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WorkResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static WorkResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static WorkResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static WorkResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static WorkResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static WorkResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(WorkResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static WorkResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<WorkResponse> parser() {
            return PARSER;
        }

        public Parser<WorkResponse> getParserForType() {
            return PARSER;
        }

        public WorkResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements WorkResponseOrBuilder {
            private int bitField0_;
            private int exitCode_;
            private Object output_;
            private int requestId_;
            private boolean wasCancelled_;

            private Builder() {
                this.output_ = "";
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                this.output_ = "";
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return WorkerProtocol.internal_static_blaze_worker_WorkResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return WorkerProtocol.internal_static_blaze_worker_WorkResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(WorkResponse.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.exitCode_ = 0;
                this.output_ = "";
                this.requestId_ = 0;
                this.wasCancelled_ = false;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return WorkerProtocol.internal_static_blaze_worker_WorkResponse_descriptor;
            }

            public WorkResponse getDefaultInstanceForType() {
                return WorkResponse.getDefaultInstance();
            }

            public WorkResponse build() {
                WorkResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public WorkResponse buildPartial() {
                WorkResponse result = new WorkResponse(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartial0(WorkResponse result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.exitCode_ = this.exitCode_;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.output_ = this.output_;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.requestId_ = this.requestId_;
                }

                if ((from_bitField0_ & 8) != 0) {
                    result.wasCancelled_ = this.wasCancelled_;
                }

            }

            public Builder mergeFrom(Message other) {
                if (other instanceof WorkResponse) {
                    return this.mergeFrom((WorkResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(WorkResponse other) {
                if (other == WorkResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getExitCode() != 0) {
                        this.setExitCode(other.getExitCode());
                    }

                    if (!other.getOutput().isEmpty()) {
                        this.output_ = other.output_;
                        this.bitField0_ |= 2;
                        this.onChanged();
                    }

                    if (other.getRequestId() != 0) {
                        this.setRequestId(other.getRequestId());
                    }

                    if (other.getWasCancelled()) {
                        this.setWasCancelled(other.getWasCancelled());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;

                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0 -> done = true;
                                case 8 -> {
                                    this.exitCode_ = input.readInt32();
                                    this.bitField0_ |= 1;
                                }
                                case 18 -> {
                                    this.output_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 2;
                                }
                                case 24 -> {
                                    this.requestId_ = input.readInt32();
                                    this.bitField0_ |= 4;
                                }
                                case 32 -> {
                                    this.wasCancelled_ = input.readBool();
                                    this.bitField0_ |= 8;
                                }
                                default -> {
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            public int getExitCode() {
                return this.exitCode_;
            }

            public Builder setExitCode(int value) {
                this.exitCode_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public Builder clearExitCode() {
                this.bitField0_ &= -2;
                this.exitCode_ = 0;
                this.onChanged();
                return this;
            }

            public String getOutput() {
                Object ref = this.output_;
                if (ref instanceof String string) {
                    return string;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.output_ = s;
                    return s;
                }
            }

            public ByteString getOutputBytes() {
                Object ref = this.output_;
                if (ref instanceof String string) {
                    ByteString b = ByteString.copyFromUtf8(string);
                    this.output_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setOutput(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.output_ = value;
                    this.bitField0_ |= 2;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearOutput() {
                this.output_ = WorkResponse.getDefaultInstance().getOutput();
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            public Builder setOutputBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    WorkResponse.checkByteStringIsUtf8(value);
                    this.output_ = value;
                    this.bitField0_ |= 2;
                    this.onChanged();
                    return this;
                }
            }

            public int getRequestId() {
                return this.requestId_;
            }

            public Builder setRequestId(int value) {
                this.requestId_ = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }

            public Builder clearRequestId() {
                this.bitField0_ &= -5;
                this.requestId_ = 0;
                this.onChanged();
                return this;
            }

            public boolean getWasCancelled() {
                return this.wasCancelled_;
            }

            public Builder setWasCancelled(boolean value) {
                this.wasCancelled_ = value;
                this.bitField0_ |= 8;
                this.onChanged();
                return this;
            }

            public Builder clearWasCancelled() {
                this.bitField0_ &= -9;
                this.wasCancelled_ = false;
                this.onChanged();
                return this;
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
