/*
 * Defines two protocol buffer message types, TestCase and TestResultData, and the enums they use,
 * to record a test's outcome and a tree of test cases. Each message is immutable and comes from
 * its Builder, from parsing bytes through the static PARSER, or from merging, and it writes itself
 * back with writeTo. Each message and each builder tracks field presence in a private bit mask,
 * but the bit positions differ between them, so buildPartial translates one mask into the other.
 * The static initializer builds the file descriptor, and every getDescriptor call and reflective
 * accessor table depends on it having run first.
 */
package com.google.devtools.build.lib.view.test;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with a private constructor. It is never instantiated; it only groups the nested
 * message and enum types and the descriptor state they share.
 */
public final class TestStatus {
    private TestStatus() {}
    /**
     * Read-only view implemented by both TestCase and TestCase.Builder, so code that only reads
     * fields can accept either. For a scalar field, the has method tells whether the field was set
     * explicitly, while the get method returns a default when it was not.
     */
    public interface TestCaseOrBuilder extends MessageOrBuilder {
        List<TestCase> getChildList();
        TestCase getChild(int i);
        int getChildCount();
        List<? extends TestCaseOrBuilder> getChildOrBuilderList();
        TestCaseOrBuilder getChildOrBuilder(int i);
        boolean hasName();
        String getName();
        ByteString getNameBytes();
        boolean hasClassName();
        String getClassName();
        ByteString getClassNameBytes();
        boolean hasRunDurationMillis();
        long getRunDurationMillis();
        boolean hasResult();
        String getResult();
        ByteString getResultBytes();
        boolean hasType();
        TestCase.Type getType();
        boolean hasStatus();
        TestCase.Status getStatus();
        boolean hasRun();
        boolean getRun();
    }
    /**
     * Read-only view shared by TestResultData and its Builder. Repeated fields have list, count
     * and index accessors but no has method, because an empty list is their unset state.
     */
    public interface TestResultDataOrBuilder extends MessageOrBuilder {
        boolean hasCachable();
        boolean getCachable();
        boolean hasTestPassed();
        boolean getTestPassed();
        boolean hasStatus();
        BlazeTestStatus getStatus();
        List<String> getFailedLogsList();
        int getFailedLogsCount();
        String getFailedLogs(int i);
        ByteString getFailedLogsBytes(int i);
        List<String> getWarningList();
        int getWarningCount();
        String getWarning(int i);
        ByteString getWarningBytes(int i);
        boolean hasHasCoverage();
        boolean getHasCoverage();
        boolean hasRemotelyCached();
        boolean getRemotelyCached();
        boolean hasIsRemoteStrategy();
        boolean getIsRemoteStrategy();
        List<Long> getTestTimesList();
        int getTestTimesCount();
        long getTestTimes(int i);
        boolean hasPassedLog();
        String getPassedLog();
        ByteString getPassedLogBytes();
        List<Long> getTestProcessTimesList();
        int getTestProcessTimesCount();
        long getTestProcessTimes(int i);
        boolean hasRunDurationMillis();
        long getRunDurationMillis();
        boolean hasStartTimeMillisEpoch();
        long getStartTimeMillisEpoch();
        boolean hasTestCase();
        TestCase getTestCase();
        TestCaseOrBuilder getTestCaseOrBuilder();
        boolean hasFailedStatus();
        FailedTestCasesStatus getFailedStatus();
    }

    /**
     * Immutable node of a test tree: child holds nested TestCase messages, so a suite can contain
     * cases to any depth. Instances come from the Builder, from PARSER or from DEFAULT_INSTANCE,
     * and none of them can change after construction, which is what lets the size and hash caches
     * below stay valid.
     */
    public static final class TestCase extends GeneratedMessageV3 implements TestCaseOrBuilder {
        /**
         * Message presence bits: 1 name, 2 className, 4 runDurationMillis, 8 result, 16 type, 32
         * status, 64 run. The builder uses the next bit up for each field, because its bit 1
         * records whether it owns its child list; buildPartial does the translation.
         */
        private int bitField0_;
        private TestCase(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Sets the field defaults used by DEFAULT_INSTANCE and the starting state of the parsing
         * constructor. run starts as true and every other scalar starts as zero or empty, with no
         * presence bit set.
         */
        private TestCase() {
            child_ = Collections.emptyList();
            name_ = "";
            className_ = "";
            runDurationMillis_ = 0L;
            result_ = "";
            type_ = 0;
            status_ = 0;
            run_ = true;
        }
        /**
         * Fields read from the wire that this type does not recognise, kept so they are written
         * back unchanged by writeTo.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads tags until the end of input (tag 0) or until parseUnknownField asks to stop. Each
         * tag is the field number shifted left three bits plus the wire type, so 10 is field 1
         * length-delimited and 32 is field 4 varint. A scalar that appears twice keeps its last
         * value, and child entries accumulate.
         */
        private TestCase(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Local ownership flag: bit 1 means child_ was replaced by a private ArrayList, which
            // the finally block must then freeze.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        // The first child replaces the shared empty list with a fresh ArrayList
                        // and later ones append to it. readMessage counts nesting against the
                        // stream's recursion limit, so a very deep tree fails to parse instead of
                        // overflowing the stack.
                        case 10:
                            if ((mutable_bitField0_ & 1) != 1) {
                                child_ = new ArrayList<TestCase>();
                                mutable_bitField0_ |= 1;
                            }
                            child_.add(input.readMessage(PARSER, extensionRegistry));
                            continue;
                        case 18:
                            // The string is kept as a raw ByteString and decoded lazily by
                            // getName, so invalid UTF-8 does not make the parse fail.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 1;
                            name_ = bs;
                            continue;
                        case 26:
                            ByteString bs0 = input.readBytes();
                            bitField0_ |= 2;
                            className_ = bs0;
                            continue;
                        case 32:
                            bitField0_ |= 4;
                            runDurationMillis_ = input.readInt64();
                            continue;
                        case 42:
                            ByteString bs1 = input.readBytes();
                            bitField0_ |= 8;
                            result_ = bs1;
                            continue;
                        // An enum number with no matching constant is not dropped. It goes into
                        // unknownFields under field 6 and the presence bit stays clear, so hasType
                        // is false but the raw number is still written back on serialization.
                        case 48:
                            int rawValue = input.readEnum();
                            Type tmp = Type.valueOf(rawValue);
                            if (tmp == null) {
                                unknownFields.mergeVarintField(6, rawValue);
                            } else {
                                bitField0_ |= 16;
                                type_ = rawValue;
                            }
                            continue;
                        // Same handling for status, with unrecognised numbers kept as unknown
                        // field 7.
                        case 56:
                            int rawValue0 = input.readEnum();
                            Status tmp0 = Status.valueOf(rawValue0);
                            if (tmp0 == null) {
                                unknownFields.mergeVarintField(7, rawValue0);
                            } else {
                                bitField0_ |= 32;
                                status_ = rawValue0;
                            }
                            continue;
                        // Boolean run is a varint; setting bit 64 makes an explicit false
                        // distinguishable from the true default.
                        case 64:
                            bitField0_ |= 64;
                            run_ = input.readBool();
                            continue;
                    }
                    // Tags not matched above, including a known field number arriving with another
                    // wire type, are handed to parseUnknownField, which records them in
                    // unknownFields; a false return ends the loop.
                    if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e0) {
                // Attaching this partially filled message lets callers such as Builder.mergeFrom
                // keep what was read before the error.
                throw e0.setUnfinishedMessage(this);
            } catch (IOException e1) {
                // A plain IOException is wrapped so that every failure leaves with the same
                // exception type and carries the unfinished message.
                throw new InvalidProtocolBufferException(e1).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) == 1) child_ = Collections.unmodifiableList(child_);
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
        /**
         * Message descriptor assigned in TestStatus's static initializer; it is null if read
         * before that initializer finishes.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return TestStatus.internal_static_blaze_TestCase_descriptor;
        }

        /**
         * Reflection table for the generic getField and setField paths.
         * ensureFieldAccessorsInitialized binds the camel-case names listed in the static
         * initializer to this class's methods the first time it is called.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TestStatus.internal_static_blaze_TestCase_fieldAccessorTable.ensureFieldAccessorsInitialized(
                            TestCase.class, TestCase.Builder.class);
        }
        
        /**
         * Kind of a TestCase node. Each constant carries its wire number, and forNumber maps
         * numbers back.
         */
        public enum Type implements ProtocolMessageEnum {
            TEST_CASE(0),
            TEST_SUITE(1),
            TEST_DECORATOR(2),
            UNKNOWN(3);

            public static final int TEST_CASE_VALUE = 0;
            public static final int TEST_SUITE_VALUE = 1;
            public static final int TEST_DECORATOR_VALUE = 2;
            public static final int UNKNOWN_VALUE = 3;
                  
            public final int getNumber() {
                return this.value;
            }
            /**
             * Deprecated alias for forNumber, kept for callers that use the older name; it also
             * returns null for unknown numbers.
             */
            @Deprecated
            public static Type valueOf(int value) {
                return Type.forNumber(value);
            }

            /**
             * Returns null for any number outside 0 to 3; the parsers and getters here rely on
             * that null to detect unrecognised values.
             */
            public static Type forNumber(int value) {
                switch (value) {
                case 0:
                    return TEST_CASE;
                case 1:
                    return TEST_SUITE;
                case 2:
                    return TEST_DECORATOR;
                case 3:
                    return UNKNOWN;  
                default:
                    return null;      
                }
            }
            /**
             * Number-to-constant lookup in the shape the protobuf runtime expects; it simply
             * delegates to forNumber.
             */
            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<Type> internalValueMap =
                new Internal.EnumLiteMap<Type>() {
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

            /**
             * Looks up the descriptor value by ordinal(), so the constant order in this enum must
             * match the value order in the descriptor.
             */
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.ordinal());
            }
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }
            /**
             * Type is the first enum declared inside TestCase, hence index 0; Status is index 1.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return TestCase.getDescriptor().getEnumTypes().get(0);
            }
            /**
             * Cached copy of values(), because values() allocates a new array on each call.
             */
            private static final Type[] VALUES = values();
            /**
             * Rejects a value descriptor that belongs to another enum, then maps by the
             * descriptor's index, which is its position and not its number.
             */
            public static Type valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type."
                    );
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private Type(int value) {
                this.value = value;
            }
        }
        /**
         * Outcome of a single TestCase node, numbered 0 to 2; forNumber returns null for any other
         * number.
         */
        public enum Status implements ProtocolMessageEnum {
            PASSED(0),
            FAILED(1),
            ERROR(2);
              
            public static final int PASSED_VALUE = 0;
            public static final int FAILED_VALUE = 1;
            public static final int ERROR_VALUE = 2;
                  
            public final int getNumber() {
                return this.value;
            }
            @Deprecated
            public static Status valueOf(int value) {
                return Status.forNumber(value);
            }

            /**
             * Example: forNumber(1) gives FAILED and forNumber(5) gives null, which the parser
             * stores as an unknown field.
             */
            public static Status forNumber(int value) {
                switch (value) {
                case 0: return PASSED;
                case 1: return FAILED;
                case 2: return ERROR;
                default:
                    return null;      
                }
            }
                    
            public static Internal.EnumLiteMap<Status> internalGetValueMap() {
                return internalValueMap;
            }
          
            private static final Internal.EnumLiteMap<Status> internalValueMap =
                new Internal.EnumLiteMap<Status>() {
                    public Status findValueByNumber(int number) {
                        return Status.forNumber(number);
                    }
                };
                  
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.ordinal());
            }
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }
            /**
             * Second enum inside TestCase, so it is index 1 of TestCase's enum types.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return TestCase.getDescriptor().getEnumTypes().get(1);
            }

            private static final Status[] VALUES = values();
            public static Status valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }
          
            private final int value;

            private Status(int value) {
                this.value = value;
            }
        }
        public static final int CHILD_FIELD_NUMBER = 1;
        /**
         * The getters below return child_ itself, not a copy. The parse constructor and
         * buildPartial make it unmodifiable before any message holds it, or it is the shared empty
         * list.
         */
        private List<TestCase> child_;
        @Override
        public List<TestCase> getChildList() {
            return this.child_;
        }
        @Override
        public List<? extends TestCaseOrBuilder> getChildOrBuilderList() {
            return this.child_;
        }
        @Override
        public int getChildCount() {
            return this.child_.size();
        }
        @Override
        public TestCase getChild(int index) {
            return this.child_.get(index);
        }
        @Override
        public TestCaseOrBuilder getChildOrBuilder(int index) {
            return this.child_.get(index);
        }
        
        public static final int NAME_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString. It is volatile so that a converted form cached by
         * one thread is seen by others, and the form most recently requested is the one kept.
         */
        private volatile Object name_;
        @Override
        public boolean hasName() {
            return ((bitField0_ & 1) == 1);
        }
        /**
         * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid. For
         * malformed bytes every call decodes again, and getNameBytes still returns the original
         * bytes, so a malformed name survives a round trip unchanged.
         */
        @Override
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }
        /**
         * Encodes a String once and caches the ByteString in place of the String; a later getName
         * call decodes it again and swaps the String back.
         */
        @Override
        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return  (ByteString) ref;
            }
        }
        
        public static final int CLASS_NAME_FIELD_NUMBER = 3;
        /**
         * Same String-or-ByteString storage and lazy conversion as name_.
         */
        private volatile Object className_;
        @Override
        public boolean hasClassName() {
            return ((bitField0_ & 2) == 2);
        }
        @Override
        public String getClassName() {
            Object ref = this.className_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.className_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString getClassNameBytes() {
            Object ref = this.className_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.className_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int RUN_DURATION_MILLIS_FIELD_NUMBER = 4;
        /**
         * Only meaningful when hasRunDurationMillis is true; otherwise it holds the default 0.
         */
        private long runDurationMillis_;
        @Override
        public boolean hasRunDurationMillis() {
            return ((bitField0_ & 4) == 4);
        }
        @Override
        public long getRunDurationMillis() {
            return this.runDurationMillis_;
        }
        
        public static final int RESULT_FIELD_NUMBER = 5;
        /**
         * Same String-or-ByteString storage and lazy conversion as name_.
         */
        private volatile Object result_;
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 8) == 8);
        }
        @Override
        public String getResult() {
            Object ref = this.result_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.result_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString getResultBytes() {
            Object ref = this.result_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.result_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }
        
        public static final int TYPE_FIELD_NUMBER = 6;
        /**
         * Raw enum number rather than a constant, so equals and hashCode can compare numbers
         * directly.
         */
        private int type_;
        @Override
        public boolean hasType() {
            return ((bitField0_ & 16) == 16);
        }
        /**
         * An unset field reads as TEST_CASE, because type_ starts at 0; the null check also maps
         * any number without a constant to TEST_CASE.
         */
        @Override
        public TestCase.Type getType() {
            TestCase.Type result = TestCase.Type.valueOf(this.type_);
            return result == null ? TestCase.Type.TEST_CASE : result;
        }
        
        public static final int STATUS_FIELD_NUMBER = 7;
        private int status_;
        @Override
        public boolean hasStatus() {
            return ((bitField0_ & 32) == 32);
        }
        /**
         * Falls back to PASSED, the number-0 constant, so an unset status reads the same as an
         * explicit PASSED; use hasStatus to tell them apart.
         */
        @Override
        public TestCase.Status getStatus() {
            TestCase.Status result = TestCase.Status.valueOf(this.status_);
            return result == null ? TestCase.Status.PASSED : result;
        }
        public static final int RUN_FIELD_NUMBER = 8;
        private boolean run_;
        @Override
        public boolean hasRun() {
            return ((bitField0_ & 64) == 64);
        }
        /**
         * Returns true when the field is unset, because of the constructor default, so only hasRun
         * distinguishes "not set" from an explicit true.
         */
        @Override
        public boolean getRun() {
            return this.run_;
        }
        
        /**
         * Cache for isInitialized: -1 unknown, 0 false, 1 true. This type has no required fields,
         * so the first call stores 1 and every call returns true.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            this.memoizedIsInitialized = 1;
            return true;
        }
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.child_.size(); ++i) {
                output.writeMessage(1, this.child_.get(i));
            }
            if ((bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 2, this.name_);
            }
            if ((bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 3, this.className_);
            }
            if ((bitField0_ & 4) == 4) {
                output.writeInt64(4, this.runDurationMillis_);
            }
            if ((bitField0_ & 8) == 8) {
                GeneratedMessageV3.writeString(output, 5, this.result_);
            }
            if ((bitField0_ & 16) == 16) {
                output.writeEnum(6, this.type_);
            }
            if ((bitField0_ & 32) == 32) {
                output.writeEnum(7, this.status_);
            }
            if ((bitField0_ & 64) == 64) {
                output.writeBool(8, this.run_);
            }
            unknownFields.writeTo(output);
        }
        private static final long serialVersionUID = 0L;
        /**
         * Cached in memoizedSize, where -1 means not yet computed. Example: a TestCase with only
         * name "ab" costs one tag byte, one length byte and two data bytes, so 4 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;
            size = 0;
            for (int i = 0; i < this.child_.size(); ++i) {
                size += (CodedOutputStream.computeMessageSize(1, this.child_.get(i)));
            }
            if ((bitField0_ & 1) == 1) {
                size += (GeneratedMessageV3.computeStringSize(2, this.name_));
            }
            if ((bitField0_ & 2) == 2) {
                size += (GeneratedMessageV3.computeStringSize(3, this.className_));
            }
            if ((bitField0_ & 4) == 4) {
                size += (CodedOutputStream.computeInt64Size(4, this.runDurationMillis_));
            }
            if ((bitField0_ & 8) == 8) {
                size += (GeneratedMessageV3.computeStringSize(5, this.result_));
            }
            if ((bitField0_ & 16) == 16) {
                size += (CodedOutputStream.computeEnumSize(6, this.type_));
            }
            if ((bitField0_ & 32) == 32) {
                size += (CodedOutputStream.computeEnumSize(7, this.status_));
            }
            if ((bitField0_ & 64) == 64) {
                size += (CodedOutputStream.computeBoolSize(8, this.run_));
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof TestCase)) return super.equals(obj);
            TestCase testCase = (TestCase) obj;
            boolean result = true;
            result = result && getChildList().equals(testCase.getChildList());
            result = result && (hasName() == testCase.hasName());
            if (hasName()) result = result && getName().equals(testCase.getName());
            result = result && (hasClassName() == testCase.hasClassName());
            if (hasClassName()) result = result && getClassName().equals(testCase.getClassName());
            result = result && (hasRunDurationMillis() == testCase.hasRunDurationMillis());
            if (hasRunDurationMillis()) result = result && (getRunDurationMillis() == testCase.getRunDurationMillis());
            result = result && (hasResult() == testCase.hasResult());
            if (hasResult()) result = result && getResult().equals(testCase.getResult());
            result = result && (hasType() == testCase.hasType());
            if (hasType()) result = result && (type_ == testCase.type_);
            result = result && (hasStatus() == testCase.hasStatus());
            if (hasStatus()) result = result && (status_ == testCase.status_);
            result = result && (hasRun() == testCase.hasRun());
            if (hasRun()) result = result && (getRun() == testCase.getRun());
            result = result && unknownFields.equals(testCase.unknownFields);
            return result;
        }
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) return memoizedHashCode;
            int hash = 19;
            hash = (41 * hash) + getDescriptor().hashCode();
            if (getChildCount() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getChildList().hashCode();
            }
            if (hasName()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getName().hashCode();
            }
            if (hasClassName()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getClassName().hashCode();
            }
            if (hasRunDurationMillis()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + Internal.hashLong(getRunDurationMillis());
            }
            if (hasResult()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getResult().hashCode();
            }
            if (hasType()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + type_;
            }
            if (hasStatus()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + status_;
            }
            if (hasRun()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + Internal.hashBoolean(getRun());
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        /**
         * Parses a whole buffer through PARSER and throws InvalidProtocolBufferException on
         * malformed data.
         */
        public static TestCase parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TestCase parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TestCase parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TestCase parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TestCase parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TestCase parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream variants: parseWithIOException lets I/O failures surface as IOException instead
         * of wrapping them.
         */
        public static TestCase parseFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static TestCase parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream; returns null when the stream is already at
         * its end.
         */
        public static TestCase parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static TestCase parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static TestCase parseFrom(CodedInputStream input)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static TestCase parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Every builder starts from DEFAULT_INSTANCE. toBuilder skips the merge for the default
         * instance because it has nothing to copy.
         */
        public TestCase.Builder newBuilderForType() { return newBuilder(); }
        public static TestCase.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static TestCase.Builder newBuilder(TestCase prototype) {
            // Copies prototype's set fields, children and unknown fields into a fresh builder
            // through mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public TestCase.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new TestCase.Builder() : new  TestCase.Builder().mergeFrom(this);
        }
        /**
         * Used when this message is edited as a nested field of another builder; the parent is
         * told of changes through this builder's onChanged calls.
         */
        @Override
        protected TestCase.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            TestCase.Builder builder = new TestCase.Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of TestCase. Its child list lives in one of two modes: a plain list
         * in child_, or a RepeatedFieldBuilderV3 in childBuilder_ once nested builders are
         * requested. Every child method branches on which mode is active.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<TestCase.Builder> implements TestCaseOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return TestStatus.internal_static_blaze_TestCase_descriptor;
            }
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TestStatus.internal_static_blaze_TestCase_fieldAccessorTable.ensureFieldAccessorsInitialized(
                	TestCase.class, TestCase.Builder.class);
            }
            private Builder() {
                maybeForceBuilderInitialization();
            }
            private Builder(
                GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the runtime's alwaysUseFieldBuilders flag is on, this switches the child list
             * into field-builder mode at construction.
             */
            private void maybeForceBuilderInitialization() {
                if (TestCase.alwaysUseFieldBuilders) {
                    getChildFieldBuilder();
                }
            }
            /**
             * Restores the constructor defaults and clears every presence bit, including bit 1, so
             * the next child edit copies into a new list. run_ goes back to true, not false.
             */
            public TestCase.Builder clear() {
                super.clear();
                if (childBuilder_ == null) {
                    child_ = Collections.emptyList();
                    bitField0_ &= ~1;
                } else {
                    childBuilder_.clear();
                }
                name_ = "";
                bitField0_ &= ~2;
	            className_ = "";
	            bitField0_ &= ~4;
	            runDurationMillis_ = 0L;
	            bitField0_ &= ~8;
	            result_ = "";
	            bitField0_ &= ~16;
	            type_ = 0;
	            bitField0_ &= ~32;
	            status_ = 0;
	            bitField0_ &= ~64;
	            run_ = true;
	            bitField0_ &= ~128;
	            return this;
	        }
	        public Descriptors.Descriptor getDescriptorForType() {
	            return TestStatus.internal_static_blaze_TestCase_descriptor;
	        }
	        public TestCase getDefaultInstanceForType() {
	            return TestCase.getDefaultInstance();
	        }
	        /**
	         * The message's isInitialized always returns true, so build never throws for missing
	         * fields and behaves like buildPartial.
	         */
	        public TestCase build() {
	            TestCase result = buildPartial();
	            if (!result.isInitialized()) {
	                throw newUninitializedMessageException(result);
	            }
	            return result;
	        }
	        /**
	         * Copies every field into a new message and moves each presence bit down one position;
	         * for example builder bit 2 (name) becomes message bit 1. An owned child list is
	         * wrapped unmodifiable and the ownership bit cleared, so the builder and the message
	         * can share it and the builder's next edit copies first.
	         */
	        public TestCase buildPartial() {
	            TestCase result = new TestCase(this);
	            int from_bitField0_ = bitField0_;
	            int to_bitField0_ = 0;
	            if (childBuilder_ == null) {
	                if ((bitField0_ & 1) == 1) {
	                    child_ = Collections.unmodifiableList(child_);
	                    bitField0_ = (bitField0_ & ~1);
	                }
	                result.child_ = child_;
	            } else {
	                result.child_ = childBuilder_.build();
	            }
		    // Values are copied whether or not they were set; only the translated mask decides
		    // what the message reports as present and serializes.
		    if ((from_bitField0_ & 2) == 2) {
		        to_bitField0_ |= 1;
		    }
		    result.name_ = this.name_;
		    if ((from_bitField0_ & 4) == 4) {
		        to_bitField0_ |= 2;
		    }
		    result.className_ = className_;
		    if ((from_bitField0_ & 8) == 8) {
		        to_bitField0_ |= 4;
		    }
		    result.runDurationMillis_ = runDurationMillis_;
		    if ((from_bitField0_ & 16) == 16) {
		        to_bitField0_ |= 8;
		    }
		    result.result_ = result_;
		    if ((from_bitField0_ & 32) == 32) {
		        to_bitField0_ |= 16;
		    }
		    result.type_ = type_;
		    if ((from_bitField0_ & 64) == 64) {
		        to_bitField0_ |= 32;
		    }
		    result.status_ = status_;
		    if ((from_bitField0_ & 128) == 128) {
		        to_bitField0_ |= 64;
		    }
		    result.run_ = run_;
		    // The message receives only the translated mask; builder bit 1 (list ownership) has no
		    // counterpart in it.
		    result.bitField0_ = to_bitField0_;
		    onBuilt();
		    return result;
	        }
		public Builder clone() {
		    return super.clone();
		}
		public Builder setField(Descriptors.FieldDescriptor field, Object value) {
		    return super.setField(field, value);
		}
		public Builder clearField(
		        Descriptors.FieldDescriptor field) {
		    return super.clearField(field);
		}
		public Builder clearOneof(
		        Descriptors.OneofDescriptor oneof) {
		    return super.clearOneof(oneof);
		}
		public Builder setRepeatedField(
		        Descriptors.FieldDescriptor field,
		        int index, Object value) {
		    return super.setRepeatedField(field, index, value);
		}
		public Builder addRepeatedField(
		        Descriptors.FieldDescriptor field,
		        Object value) {
		    return super.addRepeatedField(field, value);
		}
		/**
		 * TestCase instances take the typed path; any other message goes through the library's
		 * reflective merge, which matches fields by descriptor.
		 */
		public Builder mergeFrom(Message other) {
		    if (other instanceof TestCase) {
		        return mergeFrom((TestCase)other);
		    } else {
		        super.mergeFrom(other);
		        return this;
		    }
		}
		/**
		 * Fields set in other overwrite ours, unset ones leave ours alone, and children are
		 * appended. Merging the default instance returns at once. When our child list is empty,
		 * other's unmodifiable list is adopted directly and the ownership bit cleared, so a later
		 * edit copies it instead of writing into other's list.
		 */
		public Builder mergeFrom(TestCase other) {
		    if (other == TestCase.getDefaultInstance()) return this;
		    if (this.childBuilder_ == null) {
		        if (!other.child_.isEmpty()) {
		            if (this.child_.isEmpty()) {
		                this.child_ = other.child_;
		                this.bitField0_ = this.bitField0_ & ~1;
		            } else {
		                this.ensureChildIsMutable();
		                this.child_.addAll(other.child_);
		            }
		            this.onChanged();
		        }
		    } else {
		        if (!other.child_.isEmpty()) {
		            // An empty field builder is discarded and replaced by other's list; a new
		            // field builder is created only when alwaysUseFieldBuilders requires it.
		            // Otherwise other's children are appended as messages.
		            if (this.childBuilder_.isEmpty()) {
		                this.childBuilder_.dispose();
		                this.childBuilder_ = null;
		                this.child_ = other.child_;
		                this.bitField0_ = this.bitField0_ & ~1;
		                this.childBuilder_ = 
		                  TestCase.alwaysUseFieldBuilders ?
		                     getChildFieldBuilder() : null;
		            } else {
		            	this.childBuilder_.addAllMessages(other.child_);
		            }
		        }
		    }
		    // String fields copy other's stored object, String or ByteString, so merging never
		    // decodes text.
		    if (other.hasName()) {
		        this.bitField0_ |= 2;
		        this.name_ = other.name_;
		        this.onChanged();
		    }
		    if (other.hasClassName()) {
		        this.bitField0_ |= 4;
		        this.className_ = other.className_;
		        this.onChanged();
		    }
		    if (other.hasRunDurationMillis()) {
		        // Scalars and enums go through the setters, which set the builder's own presence
		        // bits and call onChanged.
		        this.setRunDurationMillis(other.getRunDurationMillis());
		    }
		    if (other.hasResult()) {
		        this.bitField0_ |= 16;
		        this.result_ = other.result_;
		        this.onChanged();
		    }
		    if (other.hasType()) {
		        this.setType(other.getType());
		    }
		    if (other.hasStatus()) {
		        this.setStatus(other.getStatus());
		    }
		    if (other.hasRun()) {
		        this.setRun(other.getRun());
		    }
		    this.mergeUnknownFields(other.unknownFields);
		    this.onChanged();
		    return this;
	        }
	        public final boolean isInitialized() {
	            return true;
	        }
	        /**
	         * Parses into a separate message and merges it in. If parsing fails, the finally block
	         * still merges the unfinished message before the exception propagates, so fields read
	         * before the error are kept; unwrapIOException rethrows an underlying IOException in
	         * its original type.
	         */
	        public Builder mergeFrom(
	            CodedInputStream input,
	            ExtensionRegistryLite extensionRegistry)
	            throws IOException {
	            TestCase parsedMessage = null;
	            try {
	                parsedMessage = TestCase.PARSER.parsePartialFrom(input, extensionRegistry);
		    } catch (InvalidProtocolBufferException e) {
		        parsedMessage = (TestCase) e.getUnfinishedMessage();
		        throw e.unwrapIOException();
		    } finally {
		        if (parsedMessage != null) {
		            this.mergeFrom(parsedMessage);
		        }
		    }
		    return this;
		}

		/**
		 * Builder presence bits: 1 child list owned, 2 name, 4 className, 8 runDurationMillis, 16
		 * result, 32 type, 64 status, 128 run.
		 */
		private int bitField0_;
		private List<TestCase> child_ = Collections.emptyList();
		/**
		 * Copy-on-write: before the first edit, replaces a list that may be shared or unmodifiable
		 * with a private ArrayList copy and records ownership in bit 1.
		 */
		private void ensureChildIsMutable() {
		    if ((bitField0_ & 1) != 1) {
		        child_ = new ArrayList<TestCase>(child_);
		        bitField0_ |= 1;
		    }
		}
		private RepeatedFieldBuilderV3<TestCase,
			TestCase.Builder, TestCaseOrBuilder> childBuilder_;
		/**
		 * Wraps the list in an unmodifiable view so callers cannot edit it behind the ownership
		 * bit.
		 */
		public List<TestCase> getChildList() {
		    if (childBuilder_ == null) {
		        return Collections.unmodifiableList(child_);
		    } else {
		        return childBuilder_.getMessageList();
		    }
		}
		public int getChildCount() {
		    if (childBuilder_ == null) {
		        return child_.size();
		    } else {
		        return childBuilder_.getCount();
		    }
		}
		public TestCase getChild(int index) {
		    if (childBuilder_ == null) {
		        return child_.get(index);
		    } else {
		        return childBuilder_.getMessage(index);
		    }
		}
		/**
		 * Null is rejected here in list mode; in field-builder mode the value goes to
		 * RepeatedFieldBuilderV3 instead.
		 */
		public TestCase.Builder setChild(int index, TestCase value) {
		    if (childBuilder_ == null) {
		        if (value == null) {
		            throw new NullPointerException();
		        }
		        ensureChildIsMutable();
		        child_.set(index, value);
		        onChanged();
		    } else {
		        childBuilder_.setMessage(index, value);
		    }
		    return this;
		}
		/**
		 * Builds builderForValue immediately, so later edits to that builder do not reach this
		 * list.
		 */
		public TestCase.Builder setChild(int index, TestCase.Builder builderForValue) {
			if (childBuilder_ == null) {
		            ensureChildIsMutable();
		            child_.set(index, builderForValue.build());
		            onChanged();
		        } else {
		        childBuilder_.setMessage(index, builderForValue.build());
		    }
		    return this;
		}
		public TestCase.Builder addChild(TestCase value) {
			if (childBuilder_ == null) {
		            if (value == null) {
		                throw new NullPointerException();
		            }
		            ensureChildIsMutable();
		            child_.add(value);
		            onChanged();
		        } else {
		        childBuilder_.addMessage(value);
		    }
		    return this;
		}
		public TestCase.Builder addChild(int index, TestCase value) {
			if (childBuilder_ == null) {
		            if (value == null) {
		                throw new NullPointerException();
		            }
		            ensureChildIsMutable();
		            child_.add(index, value);
		            onChanged();
		        } else {
		        childBuilder_.addMessage(index, value);
		    }
		    return this;
		}
		public TestCase.Builder addChild(TestCase.Builder builderForValue) {
			if (childBuilder_ == null) {
		            ensureChildIsMutable();
		            child_.add(builderForValue.build());
		            onChanged();
		        } else {
		        childBuilder_.addMessage(builderForValue.build());
		    }
		    return this;
		}
		public TestCase.Builder addChild(int index, TestCase.Builder builderForValue) {
			if (childBuilder_ == null) {
		            ensureChildIsMutable();
		            child_.add(index, builderForValue.build());
		            onChanged();
		        } else {
		        childBuilder_.addMessage(index, builderForValue.build());
		    }
		    return this;
		}
		/**
		 * Makes the list owned first and then appends through AbstractMessageLite.Builder.addAll.
		 */
		public TestCase.Builder addAllChild(Iterable<? extends TestCase> values) {
			if (childBuilder_ == null) {
		            ensureChildIsMutable();
		            AbstractMessageLite.Builder.addAll(values, child_);
		            onChanged();
		        } else {
		        childBuilder_.addAllMessages(values);
		    }
		    return this;
		}
		/**
		 * Returns to the shared empty list and drops ownership, so no copy is needed until the
		 * next edit.
		 */
		public TestCase.Builder clearChild() {
			if (childBuilder_ == null) {
		            child_ = Collections.emptyList();
		            bitField0_ = (bitField0_ & ~1);
		            onChanged();
		        } else {
		        childBuilder_.clear();
		    }
		    return this;
		}
		/**
		 * An out-of-range index fails on the list or field builder, after ensureChildIsMutable may
		 * already have copied the list.
		 */
		public TestCase.Builder removeChild(int index) {
			if (childBuilder_ == null) {
		            ensureChildIsMutable();
		            child_.remove(index);
		            onChanged();
		        } else {
		        childBuilder_.remove(index);
		    }
		    return this;
		}
	        /**
	         * Forces field-builder mode; from then on child_ is null and all child access goes
	         * through childBuilder_.
	         */
	        public TestCase.Builder getChildBuilder(int index) {
	            return getChildFieldBuilder().getBuilder(index);
	        }
	        public TestCaseOrBuilder getChildOrBuilder(int index) {
	            if (childBuilder_ == null) {
	                return child_.get(index) ;
	            } else {
	                 return childBuilder_.getMessageOrBuilder(index);
	            }
	        }
	        public List<? extends TestCaseOrBuilder> getChildOrBuilderList() {
	            if (childBuilder_ != null) {
	                return childBuilder_.getMessageOrBuilderList();
	            } else {
	                return Collections.unmodifiableList(child_);
	            }
	        }
		/**
		 * Appends a new child builder seeded from the default instance and returns it for editing
		 * in place.
		 */
		public TestCase.Builder addChildBuilder() {
			return getChildFieldBuilder().addBuilder(
		        TestCase.getDefaultInstance());
		}
		public TestCase.Builder addChildBuilder(int index) {
			return getChildFieldBuilder().addBuilder(
		        index, TestCase.getDefaultInstance());
		}
		public List<TestCase.Builder> getChildBuilderList() {
		    return getChildFieldBuilder().getBuilderList();
		}
		/**
		 * One-way switch to field-builder mode: passes the current list, and whether this builder
		 * owns it, to a new RepeatedFieldBuilderV3, then sets child_ to null so no path reads the
		 * stale list.
		 */
		private RepeatedFieldBuilderV3<TestCase,
			TestCase.Builder, TestCaseOrBuilder> getChildFieldBuilder() {
			if (childBuilder_ == null) {
				childBuilder_ = new RepeatedFieldBuilderV3<TestCase,
				TestCase.Builder, TestCaseOrBuilder>(child_, ((bitField0_ & 1) == 1), getParentForChildren(), isClean());
				child_ = null;
			}
			return childBuilder_;
		}

		/**
		 * Same String-or-ByteString storage as the message field, starting as the empty string.
		 */
		private Object name_ = "";
		public boolean hasName() {
			return ((bitField0_ & 2) == 2);
		}
		public String getName() {
			Object ref = name_;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					name_ = s;
				}
				return s;
			} else {
				return (String) ref;
			}
		}
		public ByteString getNameBytes() {
			Object ref = name_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				name_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}
		/**
		 * Null is rejected; the String is stored as given and converted to bytes only when
		 * getNameBytes or serialization needs it.
		 */
		public TestCase.Builder setName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			this.bitField0_ |= 2;
			name_ = value;
			onChanged();
			return this;
		}
		/**
		 * Restores the default instance's value, the empty string, and clears bit 2.
		 */
		public TestCase.Builder clearName() {
			bitField0_ = (bitField0_ & ~2);
			name_ = getDefaultInstance().getName();
			onChanged();
			return this;
		}
		/**
		 * Stores the bytes without checking that they are valid UTF-8; getName then decodes them
		 * leniently.
		 */
		public TestCase.Builder setNameBytes(
				ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			this.bitField0_ |= 2;
			name_ = value;
			onChanged();
			return this;
		}

		/**
		 * Same storage scheme as name_, with presence in bit 4.
		 */
		private Object className_ = "";
		public boolean hasClassName() {
			return ((bitField0_ & 4) == 4);
		}
		public String getClassName() {
			Object ref = className_;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					className_ = s;
				}
				return s;
			} else {
				return (String) ref;
			}
		}
		public ByteString getClassNameBytes() {
			Object ref = className_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8(
					(String) ref);
				className_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}
		public TestCase.Builder setClassName(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			this.bitField0_ |= 4;
			className_ = value;
			onChanged();
			return this;
		}
		public TestCase.Builder clearClassName() {
			bitField0_ = (bitField0_ & ~4);
			className_ = getDefaultInstance().getClassName();
			onChanged();
			return this;
		}
		public TestCase.Builder setClassNameBytes(
				ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			this.bitField0_ |= 4;
			className_ = value;
			onChanged();
			return this;
		}

		/**
		 * Presence is bit 8, so an explicit 0 is still written out, unlike the unset default.
		 */
		private long runDurationMillis_;
		public boolean hasRunDurationMillis() {
			return ((bitField0_ & 8) == 8);
		}
		public long getRunDurationMillis() {
			return runDurationMillis_;
		}
		public TestCase.Builder setRunDurationMillis(long value) {
			this.bitField0_ |= 8;
			runDurationMillis_ = value;
			onChanged();
			return this;
		}
		public TestCase.Builder clearRunDurationMillis() {
			bitField0_ = (bitField0_ & ~8);
			runDurationMillis_ = 0L;
			onChanged();
			return this;
		}

		/**
		 * Same storage scheme as name_, with presence in bit 16.
		 */
		private Object result_ = "";
		public boolean hasResult() {
			return ((bitField0_ & 16) == 16);
		}
		public String getResult() {
			Object ref = result_;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					result_ = s;
				}
				return s;
			} else {
				return (String) ref;
			}
		}
		public ByteString getResultBytes() {
			Object ref = result_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8(
					(String) ref);
				result_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}
		public TestCase.Builder setResult(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			this.bitField0_ |= 16;
			result_ = value;
			onChanged();
			return this;
		}
		public TestCase.Builder clearResult() {
			bitField0_ = (bitField0_ & ~16);
			result_ = getDefaultInstance().getResult();
			onChanged();
		        return this;
		}
		public TestCase.Builder setResultBytes(
				ByteString value) {
		    if (value == null) {
		    	throw new NullPointerException();
		    }
		        bitField0_ |= 16;
		        result_ = value;
		        onChanged();
		        return this;
		    }

		/**
		 * Holds a raw number. setType only accepts a constant and clearType writes 0, so through
		 * this builder type_ stays within 0 to 3.
		 */
		private int type_ = 0;
		public boolean hasType() {
		    return ((bitField0_ & 32) == 32);
		}
		public TestCase.Type getType() {
			TestCase.Type result = TestCase.Type.valueOf(type_);
			return result == null ? TestCase.Type.TEST_CASE : result;
		}
		/**
		 * Stores the constant's wire number, not its ordinal.
		 */
		public TestCase.Builder setType(TestCase.Type value) {
			if (value == null) {
				throw new NullPointerException();
			}
			this.bitField0_ |= 32;
			type_ = value.getNumber();
			onChanged();
			return this;
		}
		public TestCase.Builder clearType() {
			bitField0_ = (bitField0_ & ~32);
			type_ = 0;
			onChanged();
			return this;
		}

		/**
		 * Same raw-number scheme as type_, with presence in bit 64.
		 */
		private int status_ = 0; 
		public boolean hasStatus() {
			return ((bitField0_ & 64) == 64);
		}
		public TestCase.Status getStatus() {
			TestCase.Status result = TestCase.Status.valueOf(status_);
			return result == null ? TestCase.Status.PASSED : result;
		}
		public TestCase.Builder setStatus(TestCase.Status value) {
			if (value == null) {
				throw new NullPointerException();
			}
			this.bitField0_ |= 64;
			status_ = value.getNumber();
			onChanged();
			return this;
		}
		public TestCase.Builder clearStatus() {
		    bitField0_ = (bitField0_ & ~64);
		    status_ = 0;
		    onChanged();
		    return this;
		}

		/**
		 * Defaults to true to match the message default; clearRun restores true as well.
		 */
		private boolean run_ = true;
		public boolean hasRun() {
		    return ((bitField0_ & 128) == 128);
		}
		public boolean getRun() {
		    return run_;
		}
		public TestCase.Builder setRun(boolean value) {
		    this.bitField0_ |= 128;
		    run_ = value;
		    onChanged();
		    return this;
		}
		public TestCase.Builder clearRun() {
		    bitField0_ = (bitField0_ & ~128);
		    run_ = true;
		    onChanged();
		    return this;
		} 
		/**
		 * Replaces the unknown fields wholesale, whereas mergeUnknownFields combines them with
		 * those already held.
		 */
		public final TestCase.Builder setUnknownFields(
		    final UnknownFieldSet unknownFields) {
		    return super.setUnknownFields(unknownFields);
		}
		public final TestCase.Builder mergeUnknownFields(
		    final UnknownFieldSet unknownFields) {
		    return super.mergeUnknownFields(unknownFields);
		}
	    }
	    
	/**
	 * Shared instance with every field at its default and no presence bits; newBuilder starts from
	 * it and TestResultData falls back to it for an unset testCase.
	 */
	public static TestCase getDefaultInstance() {
	    return DEFAULT_INSTANCE;
	}
	private static final TestCase DEFAULT_INSTANCE = new TestCase();
	/**
	 * Every parse path ends here: parsePartialFrom runs the parsing constructor. The field is
	 * public but deprecated in favour of parser().
	 */
	@Deprecated
	public static final Parser<TestCase> PARSER = new AbstractParser<TestCase>() {
	    public TestCase parsePartialFrom(
		CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return new TestCase(input, extensionRegistry);
	    }
	};
	public static Parser<TestCase> parser() {
	    return PARSER;
	}
	public Parser<TestCase> getParserForType() {
	    return PARSER;
	}
	public TestCase  getDefaultInstanceForType() {
	    return DEFAULT_INSTANCE;
	}
    }

    /**
     * File-level enum whose numbers start at 1, so number and descriptor index differ by one:
     * valueOf(EnumValueDescriptor) uses the index and forNumber the number. Example: forNumber(1)
     * is FULL, which sits at index 0.
     */
    public enum FailedTestCasesStatus implements ProtocolMessageEnum {
    	FULL(1),
        PARTIAL(2),
        NOT_AVAILABLE(3),
        EMPTY(4);
                
        public static final int FULL_VALUE = 1;
        public static final int PARTIAL_VALUE = 2;
        public static final int NOT_AVAILABLE_VALUE = 3;
        public static final int EMPTY_VALUE = 4;
                        
        public final int getNumber() {
            return this.value;
        }
	@Deprecated
	public static FailedTestCasesStatus valueOf(int value) {
	    return FailedTestCasesStatus.forNumber(value);
	}
                        
	/**
	 * 0 is not a valid number here and returns null, which is why TestResultData defaults
	 * failedStatus_ to 1.
	 */
	public static FailedTestCasesStatus forNumber(int value) {
	    switch (value) {
	        case 1:
		    return FULL;
		case 2:
		    return PARTIAL;
		case 3:
		    return NOT_AVAILABLE;
		case 4:
		    return EMPTY;
		default:
		    return null;
	    }
	}
                        
	public static Internal.EnumLiteMap<FailedTestCasesStatus> internalGetValueMap() {
	    return internalValueMap;
	}
	private static final Internal.EnumLiteMap<FailedTestCasesStatus> internalValueMap = 
	    new Internal.EnumLiteMap<FailedTestCasesStatus>() {
		public FailedTestCasesStatus findValueByNumber(int number) {
		    return FailedTestCasesStatus.forNumber(number);
		}
	    };
        
	public final Descriptors.EnumValueDescriptor getValueDescriptor() {
	    return getDescriptor().getValues().get(this.ordinal());
	}
	public final Descriptors.EnumDescriptor getDescriptorForType() {
	    return getDescriptor();
	}
	/**
	 * First enum declared at file level, so index 0; BlazeTestStatus is index 1.
	 */
	public static final Descriptors.EnumDescriptor getDescriptor() {
	    return TestStatus.getDescriptor().getEnumTypes().get(0);
	}
                
	private static final FailedTestCasesStatus[] VALUES = values();
	public static FailedTestCasesStatus valueOf(Descriptors.EnumValueDescriptor desc) {
	    if (desc.getType() != getDescriptor()) {
		throw new IllegalArgumentException(
		    "EnumValueDescriptor is not for this type.");
	    }
	    return VALUES[desc.getIndex()];
	}
        
	private final int value;
        
	private FailedTestCasesStatus(int value) {
	    this.value = value;
	}
    }
    
    /**
     * Overall status of a test, numbered 0 to 8; forNumber returns null for any other number.
     */
    public enum BlazeTestStatus implements ProtocolMessageEnum {
    	NO_STATUS(0),
        PASSED(1),
        FLAKY(2),
        TIMEOUT(3),
        FAILED(4),
        INCOMPLETE(5),
        REMOTE_FAILURE(6),
        FAILED_TO_BUILD(7),
        BLAZE_HALTED_BEFORE_TESTING(8);
                          
        public static final int NO_STATUS_VALUE = 0;
        public static final int PASSED_VALUE = 1;
        public static final int FLAKY_VALUE = 2;
        public static final int TIMEOUT_VALUE = 3;
        public static final int FAILED_VALUE = 4;
        public static final int INCOMPLETE_VALUE = 5;
        public static final int REMOTE_FAILURE_VALUE = 6;
        public static final int FAILED_TO_BUILD_VALUE = 7;
        public static final int BLAZE_HALTED_BEFORE_TESTING_VALUE = 8;
                                  
        public final int getNumber() {
            return this.value;
        }
	@Deprecated
	public static BlazeTestStatus valueOf(int value) {
	    return BlazeTestStatus.forNumber(value);
	}
                                  
	public static BlazeTestStatus forNumber(int value) {
	    switch (value) {
	        case 0:
		    return NO_STATUS;
		case 1:
		    return PASSED;
		case 2:
		    return FLAKY;
		case 3:
		    return TIMEOUT;
		case 4:
		    return FAILED;
		case 5:
		    return INCOMPLETE;
		case 6:
		    return REMOTE_FAILURE;
		case 7:
		    return FAILED_TO_BUILD;
		case 8:
		    return BLAZE_HALTED_BEFORE_TESTING;
		default:
		    return null;
	    }
	}
                                  
	public static Internal.EnumLiteMap<BlazeTestStatus> internalGetValueMap() {
	    return internalValueMap;
	}
	private static final Internal.EnumLiteMap<BlazeTestStatus> 
	    internalValueMap = new Internal.EnumLiteMap<BlazeTestStatus>() {
		public BlazeTestStatus findValueByNumber(int number) {
		    return BlazeTestStatus.forNumber(number);
		}
	    };
                  
	public final Descriptors.EnumValueDescriptor getValueDescriptor() {
	    return getDescriptor().getValues().get(this.ordinal());
	}
	public final Descriptors.EnumDescriptor getDescriptorForType() {
	    return getDescriptor();
	}
	public static final Descriptors.EnumDescriptor getDescriptor() {
	    return TestStatus.getDescriptor().getEnumTypes().get(1);
	}
                           
	private static final BlazeTestStatus[] VALUES = values();
	/**
	 * Same index-based lookup as the other enums; here index and number coincide because the
	 * numbers start at 0.
	 */
	public static BlazeTestStatus valueOf(Descriptors.EnumValueDescriptor desc) {
	    if (desc.getType() != getDescriptor()) {
		throw new IllegalArgumentException(
	            "EnumValueDescriptor is not for this type.");
	    }
	    return VALUES[desc.getIndex()];
	}
                          
	private final int value;
                          
	private BlazeTestStatus(int value) {
	    this.value = value;
	}
    }
    /**
     * Immutable summary of one test's outcome: scalar flags and timings, repeated failedLogs and
     * warning strings, repeated Long timing lists, an optional TestCase tree and a
     * FailedTestCasesStatus.
     */
    public static final class TestResultData extends GeneratedMessageV3 implements TestResultDataOrBuilder {
        /**
         * Message presence bits: 0x1 cachable, 0x2 testPassed, 0x4 status, 0x8 hasCoverage, 0x10
         * remotelyCached, 0x20 isRemoteStrategy, 0x40 passedLog, 0x80 runDurationMillis, 0x100
         * startTimeMillisEpoch, 0x200 testCase, 0x400 failedStatus. Repeated fields have no bit.
         */
        private int bitField0_;
        private TestResultData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * failedStatus_ starts at 1 (FULL) because its enum has no number 0; the lists start as
         * shared empty lists that parsing replaces only when data arrives.
         */
        private TestResultData() {
            cachable_ = false;
            testPassed_ = false;
            status_ = 0;
            failedLogs_ = LazyStringArrayList.EMPTY;
    	    warning_ = LazyStringArrayList.EMPTY;
    	    hasCoverage_ = false;
    	    remotelyCached_ = false;
    	    isRemoteStrategy_ = false;
    	    testTimes_ = Collections.emptyList();
    	    passedLog_ = "";
    	    testProcessTimes_ = Collections.emptyList();
    	    runDurationMillis_ = 0L;
    	    startTimeMillisEpoch_ = 0L;
    	    failedStatus_ = 1;
        }

	  @Override
	  public final UnknownFieldSet getUnknownFields() {
	    return this.unknownFields;
	  }
	  /**
	   * Same tag loop as TestCase. Here case 0 breaks out of the switch and lets the while test
	   * end the loop; the default branch sits first in source order but still only runs for
	   * unmatched tags.
	   */
	  private TestResultData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
	    this();
	    // Local ownership bits for the four repeated fields: 0x8 failedLogs, 0x10 warning, 0x100
	    // testTimes, 0x400 testProcessTimes. They live in this local and never mix with the
	    // presence mask, even where the values coincide.
	    int mutable_bitField0_ = 0;
	    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
	    try {
	      boolean done = false;
	      while (!done) {
	        int tag = input.readTag();
	        switch (tag) {
	          case 0:
	            done = true;
	            break;
	          default:
	            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) done = true;
	            break;
	          case 8: {
	            bitField0_ |= 0x00000001;
	            cachable_ = input.readBool();
	            break;
	          }
	          case 16: {
	            bitField0_ |= 0x00000002;
	            testPassed_ = input.readBool();
	            break;
	          }
	          case 24: {
	            // An unrecognised status number goes to unknown field 3 and leaves hasStatus
	            // false, just as in TestCase.
	            int rawValue = input.readEnum();
	            BlazeTestStatus value = BlazeTestStatus.valueOf(rawValue);
	            if (value == null) unknownFields.mergeVarintField(3, rawValue); 
	            else {
	              bitField0_ |= 0x00000004;
	              status_ = rawValue;
	            }
	            break;
	          }
	          // Each entry is stored as a ByteString in a LazyStringArrayList and decoded to a
	          // String only on first access.
	          case 34: {
	        	ByteString bs = input.readBytes();
	            if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
	            	failedLogs_ = new LazyStringArrayList();
	                mutable_bitField0_ |= 0x00000008;
	            }
	            failedLogs_.add(bs);
	            break;
	          }
	          case 42: {
	        	ByteString bs = input.readBytes();
	            if ((mutable_bitField0_ & 0x00000010) != 0x00000010) {
	            	warning_ = new LazyStringArrayList();
	      	        mutable_bitField0_ |= 0x00000010;
	            }
	            warning_.add(bs);
	            break;
	         }
	         case 48: {
	            bitField0_ |= 0x00000008;
	            hasCoverage_ = input.readBool();
	            break;
	         }
	         case 56: {
		     bitField0_ |= 0x00000010;
		     remotelyCached_ = input.readBool();
		     break;
		 }
		 case 64: {
		     bitField0_ |= 0x00000020;
		     isRemoteStrategy_ = input.readBool();
		     break;
		 }
		 // Unpacked form of field 9: one varint per tag.
		 case 72: {
		     if ((mutable_bitField0_ & 0x00000100) != 0x00000100) {
		         testTimes_ = new ArrayList<Long>();
			 mutable_bitField0_ |= 0x00000100;
			}
			testTimes_.add(input.readInt64());
			break;
		}
		// Packed form of the same field: a length followed by back-to-back varints. pushLimit
		// confines reads to that length and popLimit restores the outer limit. The list is created
		// only for a non-empty run, and both forms may appear in one input, appending to the same
		// list.
		case 74: {
		    int length = input.readRawVarint32();
   		    int limit = input.pushLimit(length);
      		    if ((mutable_bitField0_ & 0x00000100) != 0x00000100 && input.getBytesUntilLimit() > 0) {
			    testTimes_ = new ArrayList<Long>();
			    mutable_bitField0_ |= 0x00000100;
			}
			while (input.getBytesUntilLimit() > 0) {
			    testTimes_.add(input.readInt64());
			}
			input.popLimit(limit);
			break;
	        }
		case 82: {
		    ByteString bs = input.readBytes();
		    bitField0_ |= 0x00000040;
		    passedLog_ = bs;
		    break;
		}
		case 88: {
		    if ((mutable_bitField0_ & 0x00000400) != 0x00000400) {
		        testProcessTimes_ = new ArrayList<Long>();
			mutable_bitField0_ |= 0x00000400;
		     }
		    testProcessTimes_.add(input.readInt64());
		    break;
		}
		// Packed form of field 11, handled exactly like field 9 above.
		case 90: {
		    int length = input.readRawVarint32();
		    int limit = input.pushLimit(length);
		    if ((mutable_bitField0_ & 0x00000400) != 0x00000400 && input.getBytesUntilLimit() > 0) {
		        testProcessTimes_ = new ArrayList<Long>();
			mutable_bitField0_ |= 0x00000400;
		    }
		    while (input.getBytesUntilLimit() > 0) {
		        testProcessTimes_.add(input.readInt64());
		    }
		    input.popLimit(limit);
		    break;
		}
		case 96: {
		    bitField0_ |= 0x00000080;
		    runDurationMillis_ = input.readInt64();
		    break;
		}
		// A second occurrence of test_case is merged into the first instead of replacing it: the
		// earlier value becomes a builder, the new one is merged on top, and the result is built
		// partially.
		case 106: {
		    TestCase.Builder subBuilder = null;
		    if ((bitField0_ & 0x00000200) == 0x00000200) subBuilder = testCase_.toBuilder();
		    testCase_ = input.readMessage(TestCase.PARSER, extensionRegistry);
		    if (subBuilder != null) {
		        subBuilder.mergeFrom(testCase_);
			testCase_ = subBuilder.buildPartial();
		    }
		    bitField0_ |= 0x00000200;
		    break;
		}
		// An unrecognised number goes to unknown field 14 and failedStatus_ keeps its default of
		// 1.
		case 112: {
		    int rawValue = input.readEnum();
		    FailedTestCasesStatus value = FailedTestCasesStatus.valueOf(rawValue);
		    if (value == null) unknownFields.mergeVarintField(14, rawValue); 
		    else {
		        bitField0_ |= 0x00000400;
			failedStatus_ = rawValue;
		    }
		    break;
		}
		// Field 15 uses presence bit 0x100 even though field 12 already took 0x80; bits follow the
		// order fields are listed, not their numbers.
		case 120: {
		    bitField0_ |= 0x00000100;
		    startTimeMillisEpoch_ = input.readInt64();
		    break;
		}
	      }
	    }
	  } catch (InvalidProtocolBufferException e) {
	    throw e.setUnfinishedMessage(this);
	  } catch (IOException e) {
	    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
	  } finally {
	    // Freezes only the lists this parse created: getUnmodifiableView for the string lists,
	    // Collections.unmodifiableList for the Long lists.
	    if ((mutable_bitField0_ & 0x00000008) == 0x00000008) failedLogs_ = failedLogs_.getUnmodifiableView();
	    if ((mutable_bitField0_ & 0x00000010) == 0x00000010) warning_ = warning_.getUnmodifiableView();
	    if ((mutable_bitField0_ & 0x00000100) == 0x00000100) testTimes_ = Collections.unmodifiableList(testTimes_);
	    if ((mutable_bitField0_ & 0x00000400) == 0x00000400) testProcessTimes_ = Collections.unmodifiableList(testProcessTimes_);
	    this.unknownFields = unknownFields.build();
	    this.makeExtensionsImmutable();
	  }
	}
	public static final Descriptors.Descriptor getDescriptor() {
	    return TestStatus.internal_static_blaze_TestResultData_descriptor;
	 }
  
	/**
	 * Reflection table bound lazily to this class and its Builder, in the same way as TestCase's
	 * table.
	 */
	protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
	    return TestStatus.internal_static_blaze_TestResultData_fieldAccessorTable.ensureFieldAccessorsInitialized(TestResultData.class, TestResultData.Builder.class);
	}
        
	public static final int CACHABLE_FIELD_NUMBER = 1;
	private boolean cachable_;
	public boolean hasCachable(){
	    return ((bitField0_ & 0x00000001) == 0x00000001);
	}
        public boolean getCachable(){
	    return cachable_;
	}
    
        public static final int TEST_PASSED_FIELD_NUMBER = 2;
        private boolean testPassed_;
	public boolean hasTestPassed(){
	    return ((bitField0_ & 0x00000002) == 0x00000002);
	}
	public boolean getTestPassed(){
	    return testPassed_;
	}
    
	public static final int STATUS_FIELD_NUMBER  = 3;
	private int status_;
	public boolean hasStatus(){
	    return ((bitField0_ & 0x00000004) == 0x00000004);
	}
	/**
	 * Falls back to NO_STATUS, number 0, so an unset status reads the same as an explicit
	 * NO_STATUS.
	 */
	public BlazeTestStatus getStatus(){
            BlazeTestStatus result = BlazeTestStatus.valueOf(status_);
	    return result == null ? BlazeTestStatus.NO_STATUS : result;
	}
    
	public static final int FAILED_LOGS_FIELD_NUMBER = 4;
	private LazyStringList failedLogs_;
	/**
	 * Returns the stored list itself; the parse constructor or buildPartial has already made it
	 * unmodifiable.
	 */
	public ProtocolStringList getFailedLogsList(){
            return failedLogs_;
	}
	public int getFailedLogsCount(){
	    return failedLogs_.size();
	}
	public String getFailedLogs(int index){
            return failedLogs_.get(index);
	}
	/**
	 * Returns the raw bytes of an entry without decoding them, even when the bytes are not valid
	 * UTF-8.
	 */
	public ByteString getFailedLogsBytes(int index) {
            return failedLogs_.getByteString(index);
	}
    
	public static final int WARNING_FIELD_NUMBER  = 5;
	private LazyStringList warning_;
	public ProtocolStringList getWarningList() {
            return warning_;
	}
	public int getWarningCount(){
	    return warning_.size();
	}
	public String getWarning(int index){
	    return warning_.get(index);
	}
	public ByteString getWarningBytes(int index) {
	    return warning_.getByteString(index);
	}
    
	public static final int HAS_COVERAGE_FIELD_NUMBER  = 6;
	private boolean hasCoverage_;
	public boolean hasHasCoverage() {
	    return ((bitField0_ & 0x00000008) == 0x00000008);
	}
	public boolean getHasCoverage(){
	    return hasCoverage_;
	}

	public static final int REMOTELY_CACHED_FIELD_NUMBER  = 7;
	private boolean remotelyCached_;
	public boolean hasRemotelyCached() {
	    return ((bitField0_ & 0x00000010) == 0x00000010);
	}
	public boolean getRemotelyCached(){
	    return remotelyCached_;
	}
    
	public static final int IS_REMOTE_STRATEGY_FIELD_NUMBER = 8;
	private boolean isRemoteStrategy_;
	public boolean hasIsRemoteStrategy() {
	    return ((bitField0_ & 0x00000020) == 0x00000020);
	}
	public boolean getIsRemoteStrategy(){
	    return isRemoteStrategy_;
	}
    
	public static final int TEST_TIMES_FIELD_NUMBER = 9;
	private List<Long> testTimes_;
	/**
	 * Values are boxed Longs; getTestTimes unboxes one element on each call.
	 */
	public List<Long> getTestTimesList() {
	    return testTimes_;
	}
	public int getTestTimesCount(){
	    return testTimes_.size();
        }
        public long getTestTimes(int index){
            return testTimes_.get(index);
	}
    
	public static final int PASSED_LOG_FIELD_NUMBER = 10;
	private volatile Object passedLog_;
	public boolean hasPassedLog() {
	    return ((bitField0_ & 0x00000040) == 0x00000040);
	}
	/**
	 * Same lazy UTF-8 decode and caching as TestCase's string getters: the String is cached only
	 * for valid bytes.
	 */
	public String getPassedLog(){
	    Object ref = passedLog_;
	    if (ref instanceof String) {
	        return (String)ref;
	    } else {
	        ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
		    passedLog_ = s;
		}
		return s;  
	    }
	}
	public ByteString getPassedLogBytes() {
	    Object ref = passedLog_;
	    if (ref instanceof String) {
	        ByteString b = ByteString.copyFromUtf8((String)ref);
		passedLog_ = b;
		return b;
	    } else {
	        return (ByteString)ref;
	    }
        }
    
	public static final int TEST_PROCESS_TIMES_FIELD_NUMBER = 11;
	private List<Long> testProcessTimes_;
	public List<Long> getTestProcessTimesList() {
	    return testProcessTimes_;
	}
	public int getTestProcessTimesCount(){
	    return testProcessTimes_.size();
	}
	public long getTestProcessTimes(int index) {
	    return testProcessTimes_.get(index);
	}
    
	public static final int RUN_DURATION_MILLIS_FIELD_NUMBER = 12;
	private long runDurationMillis_;
	public boolean hasRunDurationMillis() {
	    return ((bitField0_ & 0x00000080) == 0x00000080);
	}
	public long getRunDurationMillis() {
	    return runDurationMillis_;
	}
    
	public static final int START_TIME_MILLIS_EPOCH_FIELD_NUMBER = 15;
	private long startTimeMillisEpoch_;
	public boolean hasStartTimeMillisEpoch() {
	    return ((bitField0_ & 0x00000100) == 0x00000100);
	}
	public long getStartTimeMillisEpoch(){
	    return startTimeMillisEpoch_;
	}
    
        public static final int TEST_CASE_FIELD_NUMBER = 13;
	private TestCase testCase_;
	public boolean hasTestCase() {
	    return ((bitField0_ & 0x00000200) == 0x00000200);
	}
	/**
	 * testCase_ is null when the field was never set, and the default instance is returned in its
	 * place so callers never see null; only hasTestCase tells the two apart.
	 */
	public TestCase getTestCase() {
	    return testCase_ == null ? TestCase.getDefaultInstance() : testCase_;
	}
	public TestCaseOrBuilder getTestCaseOrBuilder(){
	    return testCase_ == null ? TestCase.getDefaultInstance() : testCase_;
	}
    
        public static final int FAILED_STATUS_FIELD_NUMBER = 14;
	private int failedStatus_;
	public boolean hasFailedStatus() {
	    return ((bitField0_ & 0x00000400) == 0x00000400);
	}
	/**
	 * Falls back to FULL; since failedStatus_ starts at 1, an unset field also reads FULL.
	 */
	public FailedTestCasesStatus getFailedStatus(){
	    FailedTestCasesStatus result = FailedTestCasesStatus.valueOf(failedStatus_);
	    return result == null ? FailedTestCasesStatus.FULL : result;
	}
	
	/**
	 * No required fields, so this always ends up returning true after caching 1.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
	    byte isInitialized = this.memoizedIsInitialized;
	    if (isInitialized == 1) return true;
	    if (isInitialized == 0) return false;
		    
	    memoizedIsInitialized = 1;
	    return true;
	}
		  
	/**
	 * Writes in field-number order, so field 15 comes after field 14 although its presence bit is
	 * lower. The repeated Long fields are written unpacked, one tag per element, even though the
	 * parser accepts both forms.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
	    if ((bitField0_ & 0x00000001) == 0x00000001) {
	        output.writeBool(1, cachable_);
	    }
	    if ((bitField0_ & 0x00000002) == 0x00000002) {
	        output.writeBool(2, testPassed_);
	    }
	    if ((bitField0_ & 0x00000004) == 0x00000004) {
	        output.writeEnum(3, status_);
	    }
	    for (int i = 0; i < failedLogs_.size(); i++) {
	        GeneratedMessageV3.writeString(output, 4, failedLogs_.getRaw(i));
	    }
	    for (int i = 0; i < warning_.size(); i++) {
	        GeneratedMessageV3.writeString(output, 5, warning_.getRaw(i));
	    }
	    if ((bitField0_ & 0x00000008) == 0x00000008) {
 	        output.writeBool(6, hasCoverage_);
	    }
	    if ((bitField0_ & 0x00000010) == 0x00000010) {
	        output.writeBool(7, remotelyCached_);
	    }
	    if ((bitField0_ & 0x00000020) == 0x00000020) {
		output.writeBool(8, isRemoteStrategy_);
	    }
	    for (int i = 0; i < testTimes_.size(); ++i) {
	        output.writeInt64(9, testTimes_.get(i));
	    }
	    if ((bitField0_ & 0x00000040) == 0x00000040) {
	        GeneratedMessageV3.writeString(output, 10, passedLog_);
	    }
	    for (int i = 0; i < testProcessTimes_.size(); ++i) {
	        output.writeInt64(11, testProcessTimes_.get(i));
	    }
	    if ((bitField0_ & 0x00000080) == 0x00000080) {
	        output.writeInt64(12, runDurationMillis_);
	    }
	    if ((bitField0_ & 0x00000200) == 0x00000200) {
		output.writeMessage(13, getTestCase());
	    }
	    if ((bitField0_ & 0x00000400) == 0x00000400) {
		output.writeEnum(14, failedStatus_);
	    }
	    if ((bitField0_ & 0x00000100) == 0x00000100) {
		output.writeInt64(15, startTimeMillisEpoch_);
	    }
	    unknownFields.writeTo(output);
	}

	private static final long serialVersionUID = 0L;
	@Override
	public int getSerializedSize() {
	    int size = memoizedSize;
	    if (size != -1) return size;
		  	
	    size = 0;
	    if ((bitField0_ & 0x00000001) == 0x00000001) {
		size += CodedOutputStream.computeBoolSize(1, cachable_);
	    }
	    if ((bitField0_ & 0x00000002) == 0x00000002) {
		size += CodedOutputStream.computeBoolSize(2, testPassed_);
	    }
	    if ((bitField0_ & 0x00000004) == 0x00000004) {
		size += CodedOutputStream.computeEnumSize(3, status_);
	    }
	    {
		int dataSize = 0;
		for (int i = 0; i < failedLogs_.size(); i++) {
		    dataSize += computeStringSizeNoTag(failedLogs_.getRaw(i));
		}
		size += dataSize;
		size += (1 * getFailedLogsList().size());
	    }
	    {
		int dataSize = 0;
		for (int i = 0; i < warning_.size(); i++) {
		    dataSize += computeStringSizeNoTag(warning_.getRaw(i));
		}
		size += dataSize;
		size += (1 * getWarningList().size());
	    }
	    if ((bitField0_ & 0x00000008) == 0x00000008) {
		size += CodedOutputStream.computeBoolSize(6, hasCoverage_);
	    }
	    if ((bitField0_ & 0x00000010) == 0x00000010) {
		size += CodedOutputStream.computeBoolSize(7, remotelyCached_);
	    }
	    if ((bitField0_ & 0x00000020) == 0x00000020) {
		size += CodedOutputStream.computeBoolSize(8, isRemoteStrategy_);
	    }
	    {
		int dataSize = 0;
		for (int i = 0; i < testTimes_.size(); ++i) {
		    dataSize += CodedOutputStream.computeInt64SizeNoTag(testTimes_.get(i));
		 }
		size += dataSize;
		size += 1 * getTestTimesList().size();
	    }
	    if ((bitField0_ & 0x00000040) == 0x00000040) {
		size += GeneratedMessageV3.computeStringSize(10, passedLog_);
	    }
	    {
		int dataSize = 0;
       		for (int i = 0; i < testProcessTimes_.size(); ++i) {
		    dataSize += CodedOutputStream.computeInt64SizeNoTag(testProcessTimes_.get(i));
		}
		size += dataSize;
		size += 1 * getTestProcessTimesList().size();
	    }
	    if ((bitField0_ & 0x00000080) == 0x00000080) {
		size += CodedOutputStream.computeInt64Size(12, runDurationMillis_);
	    }
	    if ((bitField0_ & 0x00000200) == 0x00000200) {
		size += CodedOutputStream.computeMessageSize(13, getTestCase());
	    }
	    if ((bitField0_ & 0x00000400) == 0x00000400) {
		size += CodedOutputStream.computeEnumSize(14, failedStatus_);
	    }
	    if ((bitField0_ & 0x00000100) == 0x00000100) {
		size += CodedOutputStream.computeInt64Size(15, startTimeMillisEpoch_);
	    }
	    size += unknownFields.getSerializedSize();
	    memoizedSize = size;
	    return size;
	}
		  
	@Override
	public boolean equals(final Object obj) {
	    if (obj == this) return true;
	    if (!(obj instanceof TestResultData)) return super.equals(obj);
	    TestResultData other = (TestResultData) obj;
	    boolean result = true;
	    result = result && (hasCachable() == other.hasCachable());
	    if (hasCachable()) {
		result = result && (getCachable() == other.getCachable());
	    }
	    result = result && (hasTestPassed() == other.hasTestPassed());
	    if (hasTestPassed()) {
		result = result && (getTestPassed() == other.getTestPassed());
	    }
	    result = result && (hasStatus() == other.hasStatus());
	    if (hasStatus()) {
		result = result && status_ == other.status_;
	    }
	    result = result && getFailedLogsList().equals(other.getFailedLogsList());
	    result = result && getWarningList().equals(other.getWarningList());
	    result = result && (hasHasCoverage() == other.hasHasCoverage());
	    if (hasHasCoverage()) {
		result = result && (getHasCoverage() == other.getHasCoverage());
	    }
	    result = result && (hasRemotelyCached() == other.hasRemotelyCached());
	    if (hasRemotelyCached()) {
		result = result && (getRemotelyCached() == other.getRemotelyCached());
	    }
	    result = result && (hasIsRemoteStrategy() == other.hasIsRemoteStrategy());
	    if (hasIsRemoteStrategy()) {
		result = result && (getIsRemoteStrategy() == other.getIsRemoteStrategy());
	    }
	    result = result && getTestTimesList().equals(other.getTestTimesList());
	    result = result && (hasPassedLog() == other.hasPassedLog());
	    if (hasPassedLog()) {
		result = result && getPassedLog().equals(other.getPassedLog());
	    }
	    result = result && getTestProcessTimesList().equals(other.getTestProcessTimesList());
	    result = result && (hasRunDurationMillis() == other.hasRunDurationMillis());
	    if (hasRunDurationMillis()) {
		result = result && (getRunDurationMillis() == other.getRunDurationMillis());
	    }
	    result = result && (hasStartTimeMillisEpoch() == other.hasStartTimeMillisEpoch());
	    if (hasStartTimeMillisEpoch()) {
		result = result && (getStartTimeMillisEpoch() == other.getStartTimeMillisEpoch());
	    }
	    result = result && (hasTestCase() == other.hasTestCase());
	    if (hasTestCase()) {
		 result = result && getTestCase().equals(other.getTestCase());
	    }
	    result = result && (hasFailedStatus() == other.hasFailedStatus());
	    if (hasFailedStatus()) {
		result = result && (failedStatus_ == other.failedStatus_);
	    }
	    result = result && unknownFields.equals(other.unknownFields);
	    return result;
	}

	@Override
       	public int hashCode() {
	    if (memoizedHashCode != 0) return memoizedHashCode;
	    int hash = 19;
	    hash = (41 * hash) + getDescriptor().hashCode();
	    if (hasCachable()) {
		hash = (37 * hash) + 1;
		hash = (53 * hash) + Internal.hashBoolean(getCachable());
	     }
	    if (hasTestPassed()) {
		hash = (37 * hash) + 2;
		hash = (53 * hash) + Internal.hashBoolean(getTestPassed());
	     }
	     if (hasStatus()) {
		hash = (37 * hash) + 3;
		hash = (53 * hash) + status_;
	     }
	     if (getFailedLogsCount() > 0) {
		hash = (37 * hash) + 4;
		hash = (53 * hash) + getFailedLogsList().hashCode();
	     }
	     if (getWarningCount() > 0) {
		hash = (37 * hash) + 5;
		hash = (53 * hash) + getWarningList().hashCode();
	    }
	    if (hasHasCoverage()) {
		hash = (37 * hash) + 6;
		hash = (53 * hash) + Internal.hashBoolean(getHasCoverage());
	    }
	    if (hasRemotelyCached()) {
		hash = (37 * hash) + 7;
		hash = (53 * hash) + Internal.hashBoolean(getRemotelyCached());
	    }
	    if (hasIsRemoteStrategy()) {
		hash = (37 * hash) + 8;
		hash = (53 * hash) + Internal.hashBoolean(getIsRemoteStrategy());
	    }
	    if (getTestTimesCount() > 0) {
	        hash = (37 * hash) + 9;
		hash = (53 * hash) + getTestTimesList().hashCode();
	    }
	    if (hasPassedLog()) {
		hash = (37 * hash) + 10;
		hash = (53 * hash) + getPassedLog().hashCode();
	    }
	    if (getTestProcessTimesCount() > 0) {
		hash = (37 * hash) + 11;
		hash = (53 * hash) + getTestProcessTimesList().hashCode();
	    }
	    if (hasRunDurationMillis()) {
		hash = (37 * hash) + 12;
		hash = (53 * hash) + Internal.hashLong(getRunDurationMillis());
	    }
	    if (hasStartTimeMillisEpoch()) {
		hash = (37 * hash) + 15;
		hash = (53 * hash) + Internal.hashLong(getStartTimeMillisEpoch());
	    }
	    if (hasTestCase()) {
		hash = (37 * hash) + 13;
		hash = (53 * hash) + getTestCase().hashCode();
	    }
	    if (hasFailedStatus()) {
		hash = (37 * hash) + 14;
	        hash = (53 * hash) + failedStatus_;
	    }
	    hash = (29 * hash) + unknownFields.hashCode();
	    memoizedHashCode = hash;
	    return hash;
	}
	
	/**
	 * Whole-buffer parse entry points, all ending in PARSER.
	 */
	public static TestResultData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
	    return PARSER.parseFrom(data);
	}
	public static TestResultData parseFrom(
	        ByteBuffer data,
	        ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
	    return PARSER.parseFrom(data, extensionRegistry);
	}
	public static TestResultData parseFrom(ByteString data) throws InvalidProtocolBufferException {
	    return PARSER.parseFrom(data);
	}
	public static TestResultData parseFrom(
	        ByteString data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	    return PARSER.parseFrom(data, extensionRegistry);
	}
	public static TestResultData parseFrom(byte[] data) throws InvalidProtocolBufferException {
	    return PARSER.parseFrom(data);
	}
	public static TestResultData parseFrom(
	        byte[] data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	    return PARSER.parseFrom(data, extensionRegistry);
	}
	public static TestResultData parseFrom(InputStream input) throws IOException {
	    return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}
	public static TestResultData parseFrom(
	        InputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws IOException {
	    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}
	/**
	 * Length-prefixed variant for reading consecutive messages from one stream; returns null at
	 * end of stream.
	 */
	public static TestResultData parseDelimitedFrom(InputStream input) throws IOException {
	    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}
	public static TestResultData parseDelimitedFrom(
		InputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws IOException {
	    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}
	public static TestResultData parseFrom(CodedInputStream input) throws IOException {
	    return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}
	public static TestResultData parseFrom(
	        CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws IOException {
	    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public TestResultData.Builder newBuilderForType() {
	    return newBuilder();
	}
	public static TestResultData.Builder newBuilder() {
	    return DEFAULT_INSTANCE.toBuilder();
	}
	public static TestResultData.Builder newBuilder(TestResultData prototype) {
	    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}
	@Override
	public TestResultData.Builder toBuilder() { 
	    // The default instance needs no merge; any other message is copied into a fresh builder
	    // through mergeFrom.
	    return this == DEFAULT_INSTANCE ? new TestResultData.Builder() : new TestResultData.Builder().mergeFrom(this);
	}

	@Override
	protected TestResultData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
	    TestResultData.Builder builder = new TestResultData.Builder(parent);
	    return builder;
	}
	/**
	 * Mutable counterpart of TestResultData. Repeated fields follow the copy-on-write rule of the
	 * ensure...IsMutable methods, and the nested testCase lives either as a message in testCase_
	 * or, after getTestCaseFieldBuilder, in testCaseBuilder_.
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<TestResultData.Builder> implements TestResultDataOrBuilder {
	    public static final Descriptors.Descriptor getDescriptor() {
		return TestStatus.internal_static_blaze_TestResultData_descriptor;
	    }
		  	
	    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return TestStatus.internal_static_blaze_TestResultData_fieldAccessorTable.ensureFieldAccessorsInitialized(TestResultData.class, TestResultData.Builder.class);
	    }
			
	    private Builder() {
	        maybeForceBuilderInitialization();
	    }
	    private Builder(GeneratedMessageV3.BuilderParent parent) {
	        super(parent);
		maybeForceBuilderInitialization();
	    }
	    /**
	     * Forces nested-builder mode for testCase at construction when the runtime's
	     * alwaysUseFieldBuilders flag is on.
	     */
	    private void maybeForceBuilderInitialization() {
		if (TestResultData.alwaysUseFieldBuilders) {
		    getTestCaseFieldBuilder();
		}
	    }
	    /**
	     * Clears every presence and ownership bit and restores the defaults: failedStatus_ goes
	     * back to 1, and testCase goes back to null or to an empty nested builder.
	     */
	    public TestResultData.Builder clear() {
		super.clear();
		cachable_ = false;
		bitField0_ = (bitField0_ & ~0x00000001);
		testPassed_ = false;
		bitField0_ = (bitField0_ & ~0x00000002);
		status_ = 0;
		bitField0_ = (bitField0_ & ~0x00000004);
		failedLogs_ = LazyStringArrayList.EMPTY;
		bitField0_ = (bitField0_ & ~0x00000008);
		warning_ = LazyStringArrayList.EMPTY;
		bitField0_ = (bitField0_ & ~0x00000010);
		hasCoverage_ = false;
		bitField0_ = (bitField0_ & ~0x00000020);
		remotelyCached_ = false;
		bitField0_ = (bitField0_ & ~0x00000040);
		isRemoteStrategy_ = false;
		bitField0_ = (bitField0_ & ~0x00000080);
		testTimes_ = Collections.emptyList();
		bitField0_ = (bitField0_ & ~0x00000100);
		passedLog_ = "";
		bitField0_ = (bitField0_ & ~0x00000200);
		testProcessTimes_ = Collections.emptyList();
		bitField0_ = (bitField0_ & ~0x00000400);
		runDurationMillis_ = 0L;
		bitField0_ = (bitField0_ & ~0x00000800);
		startTimeMillisEpoch_ = 0L;
		bitField0_ = (bitField0_ & ~0x00001000);
		if (testCaseBuilder_ == null) {
		    testCase_ = null;
		} else {
		    testCaseBuilder_.clear();
		}
		bitField0_ = (bitField0_ & ~0x00002000);
		failedStatus_ = 1;
		bitField0_ = (bitField0_ & ~0x00004000);
		return this;
	    }
		  	
	    public Descriptors.Descriptor getDescriptorForType() {
		return TestStatus.internal_static_blaze_TestResultData_descriptor;
	    }
		  	
	    public TestResultData getDefaultInstanceForType() {
		return TestResultData.getDefaultInstance();
	    }
		  	
	    /**
	     * Never throws for missing fields, because the message's isInitialized always returns
	     * true.
	     */
	    public TestResultData build() {
		TestResultData result = buildPartial();
		if (!result.isInitialized()) {
	            throw newUninitializedMessageException(result);
		}
		return result;
	    }
		  	
	    /**
	     * Translates builder bits to message bits, which skip the four list-ownership bits; for
	     * example builder 0x20 hasCoverage becomes message 0x8 and 0x2000 testCase becomes 0x200.
	     * Owned lists are frozen and their ownership bits cleared, so the builder copies before
	     * its next edit.
	     */
	    public TestResultData buildPartial() {
		TestResultData result = new TestResultData(this);
		int from_bitField0_ = bitField0_;
		int to_bitField0_ = 0;
		if ((from_bitField0_ & 0x00000001) == 0x00000001) {
		    to_bitField0_ |= 0x00000001;
		}
		result.cachable_ = cachable_;
		if ((from_bitField0_ & 0x00000002) == 0x00000002) {
		    to_bitField0_ |= 0x00000002;
		}
		result.testPassed_ = testPassed_;
		if ((from_bitField0_ & 0x00000004) == 0x00000004) {
		    to_bitField0_ |= 0x00000004;
		}
		result.status_ = status_;
		// The list checks read bitField0_ directly rather than from_bitField0_ because they clear
		// ownership on the builder itself.
		if ((bitField0_ & 0x00000008) == 0x00000008) {
		    failedLogs_ = failedLogs_.getUnmodifiableView();
		    bitField0_ = (bitField0_ & ~0x00000008);
		}
		result.failedLogs_ = failedLogs_;
		if ((bitField0_ & 0x00000010) == 0x00000010) {
		    warning_ = warning_.getUnmodifiableView();
		    bitField0_ = (bitField0_ & ~0x00000010);
		}
		result.warning_ = warning_;
		if ((from_bitField0_ & 0x00000020) == 0x00000020) {
		    to_bitField0_ |= 0x00000008;
		}
		result.hasCoverage_ = hasCoverage_;
		if ((from_bitField0_ & 0x00000040) == 0x00000040) {
		    to_bitField0_ |= 0x00000010;
		}
		result.remotelyCached_ = remotelyCached_;
		if ((from_bitField0_ & 0x00000080) == 0x00000080) {
		    to_bitField0_ |= 0x00000020;
		}
		result.isRemoteStrategy_ = isRemoteStrategy_;
		if ((bitField0_ & 0x00000100) == 0x00000100) {
		    testTimes_ = Collections.unmodifiableList(testTimes_);
		    bitField0_ = (bitField0_ & ~0x00000100);
		}
		result.testTimes_ = testTimes_;
		if ((from_bitField0_ & 0x00000200) == 0x00000200) {
		    to_bitField0_ |= 0x00000040;
		}
		result.passedLog_ = passedLog_;
		if ((bitField0_ & 0x00000400) == 0x00000400) {
		    testProcessTimes_ = Collections.unmodifiableList(testProcessTimes_);
		    bitField0_ = (bitField0_ & ~0x00000400);
		}
		result.testProcessTimes_ = testProcessTimes_;
		if ((from_bitField0_ & 0x00000800) == 0x00000800) {
		    to_bitField0_ |= 0x00000080;
		}
		result.runDurationMillis_ = runDurationMillis_;
		if ((from_bitField0_ & 0x00001000) == 0x00001000) {
		    to_bitField0_ |= 0x00000100;
		}
		result.startTimeMillisEpoch_ = startTimeMillisEpoch_;
		if ((from_bitField0_ & 0x00002000) == 0x00002000) {
		    to_bitField0_ |= 0x00000200;
		}
		// In nested-builder mode the nested builder is built here, so the result includes nested
		// edits made up to this point.
		if (testCaseBuilder_ == null) {
		    result.testCase_ = testCase_;
		} else {
		    result.testCase_ = testCaseBuilder_.build();
		}
		if ((from_bitField0_ & 0x00004000) == 0x00004000) {
		    to_bitField0_ |= 0x00000400;
		}
		result.failedStatus_ = failedStatus_;
		result.bitField0_ = to_bitField0_;
		onBuilt();
		return result;
	    }
		  	
	    public Builder clone() {
		return super.clone();
	    }
	    public Builder setField(Descriptors.FieldDescriptor field, Object value) {
		return super.setField(field, value);
	    }
	    public Builder clearField(Descriptors.FieldDescriptor field) {
		return super.clearField(field);
	    }
	    public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
		return super.clearOneof(oneof);
	    }
	    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
		return super.setRepeatedField(field, index, value);
	    }
	    public Builder addRepeatedField(Descriptors.FieldDescriptor field,  Object value) {
		return super.addRepeatedField(field, value);
	    }
	    /**
	     * TestResultData instances take the typed path; other message types go through the
	     * reflective merge.
	     */
	    public Builder mergeFrom(Message other) {
		if (other instanceof TestResultData) {
		    return mergeFrom((TestResultData)other);
		} else {
		    super.mergeFrom(other);
		    return this;
		}
   	}

		/**
		 * Set scalars overwrite ours, repeated fields append (or adopt other's list when ours is
		 * empty), testCase merges field by field through mergeTestCase, and unknown fields are
		 * combined. Merging the default instance returns at once.
		 */
		public TestResultData.Builder mergeFrom(
			TestResultData other) {
	    if (other == TestResultData.getDefaultInstance()) return this;
	    if (other.hasCachable()) {
		setCachable(other.getCachable());
	    }
	    if (other.hasTestPassed()) {
		setTestPassed(other.getTestPassed());
	    }
	    if (other.hasStatus()) {
		setStatus(other.getStatus());
	    }
	    // Adopting other's list clears our ownership bit, so a later add copies it instead of
	    // writing into other's frozen list.
	    if (!other.failedLogs_.isEmpty()) {
		if (failedLogs_.isEmpty()) {
		    failedLogs_ = other.failedLogs_;
	            bitField0_ = (bitField0_ & ~0x00000008);
		} else {
		    ensureFailedLogsIsMutable();
		    failedLogs_.addAll(other.failedLogs_);
		}
		onChanged();
	    }
	    if (!other.warning_.isEmpty()) {
		if (warning_.isEmpty()) {
		    warning_ = other.warning_;
		    bitField0_ = (bitField0_ & ~0x00000010);
		} else {
		    ensureWarningIsMutable();
		    warning_.addAll(other.warning_);
		}
		onChanged();
	    }
	    if (other.hasHasCoverage()) {
		setHasCoverage(other.getHasCoverage());
	    }
	    if (other.hasRemotelyCached()) {
		 setRemotelyCached(other.getRemotelyCached());
    	    }
    	    if (other.hasIsRemoteStrategy()) {
		setIsRemoteStrategy(other.getIsRemoteStrategy());
	    }
	    if (!other.testTimes_.isEmpty()) {
		if (testTimes_.isEmpty()) {
		    testTimes_ = other.testTimes_;
		    bitField0_ = (bitField0_ & ~0x00000100);
		} else {
		    ensureTestTimesIsMutable();
		    testTimes_.addAll(other.testTimes_);
		}
		onChanged();
	    }
	    // Copies the stored String or ByteString without decoding it, and sets builder bit 0x200.
	    if (other.hasPassedLog()) {
		bitField0_ |= 0x00000200;
		passedLog_ = other.passedLog_;
		onChanged();
	    }
	    if (!other.testProcessTimes_.isEmpty()) {
		if (testProcessTimes_.isEmpty()) {
		    testProcessTimes_ = other.testProcessTimes_;
		    bitField0_ = (bitField0_ & ~0x00000400);
		} else {
		    ensureTestProcessTimesIsMutable();
		    testProcessTimes_.addAll(other.testProcessTimes_);
		}
		onChanged();
	    }
	    if (other.hasRunDurationMillis()) {
		setRunDurationMillis(other.getRunDurationMillis());
	    }
	    if (other.hasStartTimeMillisEpoch()) {
		setStartTimeMillisEpoch(other.getStartTimeMillisEpoch());
	    }
	    if (other.hasTestCase()) {
		mergeTestCase(other.getTestCase());
	    }
	    if (other.hasFailedStatus()) {
		setFailedStatus(other.getFailedStatus());
	    }
	    this.mergeUnknownFields(other.unknownFields);
	    this.onChanged();
	    return this;
 	}

	public final boolean isInitialized() {
	    return true;
	}
		    
	/**
	 * Parses into a separate message and merges it; on failure, the part parsed before the error
	 * is still merged before the exception propagates.
	 */
	public TestResultData.Builder mergeFrom(
	        CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws IOException {
	    TestResultData parsedMessage = null;
	    try {
	        parsedMessage = TestResultData.PARSER.parsePartialFrom(input, extensionRegistry);
	    } catch (InvalidProtocolBufferException e) {
		parsedMessage = (TestResultData) e.getUnfinishedMessage();
		throw e.unwrapIOException();
	    } finally {
		if (parsedMessage != null) {
		    this.mergeFrom(parsedMessage);
	        }
    	    }
	    return this;
	}

	/**
	 * Builder bits: 0x1 cachable, 0x2 testPassed, 0x4 status, 0x8 failedLogs owned, 0x10 warning
	 * owned, 0x20 hasCoverage, 0x40 remotelyCached, 0x80 isRemoteStrategy, 0x100 testTimes owned,
	 * 0x200 passedLog, 0x400 testProcessTimes owned, 0x800 runDurationMillis, 0x1000
	 * startTimeMillisEpoch, 0x2000 testCase, 0x4000 failedStatus.
	 */
	private int bitField0_;
	private boolean cachable_;
	public boolean hasCachable(){
	    return ((bitField0_ & 0x00000001) == 0x00000001);
	}
	public boolean getCachable(){
	    return cachable_;
	}
	public TestResultData.Builder setCachable(boolean value) {
	    bitField0_ |= 0x00000001;
	    cachable_ = value;
	    onChanged();
	    return this;
	}
	public TestResultData.Builder clearCachable() {
	    bitField0_ = (bitField0_ & ~0x00000001);
	    cachable_ = false;
	    onChanged();
	    return this;
	}

	private boolean testPassed_;
	public boolean hasTestPassed(){
	    return ((bitField0_ & 0x00000002) == 0x00000002);
	}
	public boolean getTestPassed(){
	    return testPassed_;
	}
	public TestResultData.Builder setTestPassed(boolean value) {
	    this.bitField0_ |= 0x00000002;
	    testPassed_ = value;
	    onChanged();
	    return this;
	}
	public TestResultData.Builder clearTestPassed() {
	    bitField0_ = (bitField0_ & ~0x00000002);
	    testPassed_ = false;
	    onChanged();
	    return this;
	}

	private int status_ = 0;
	public boolean hasStatus(){
	    return ((bitField0_ & 0x00000004) == 0x00000004);
	}
	public BlazeTestStatus getStatus() {
	    BlazeTestStatus result = BlazeTestStatus.valueOf(status_);
	    return result == null ? BlazeTestStatus.NO_STATUS : result;
	}
	/**
	 * Stores the constant's number; null is rejected, so through this builder status_ always holds
	 * a known number.
	 */
	public TestResultData.Builder setStatus(BlazeTestStatus value) {
	    if (value == null) {
		throw new NullPointerException();
	    }
	    bitField0_ |= 0x00000004;
	    status_ = value.getNumber();
	    onChanged();
	    return this;
	}
	public TestResultData.Builder clearStatus() {
	    bitField0_ = (bitField0_ & ~0x00000004);
	    status_ = 0;
	    onChanged();
	    return this;
	}

	/**
	 * Starts as the shared, unmodifiable EMPTY list; the first edit copies it through
	 * ensureFailedLogsIsMutable.
	 */
	private LazyStringList failedLogs_ = LazyStringArrayList.EMPTY;
	/**
	 * Copy-on-write: takes a private LazyStringArrayList copy before the first edit and records
	 * ownership in bit 0x8.
	 */
	private void ensureFailedLogsIsMutable() {
	    if ((bitField0_ & 0x00000008) != 0x00000008) {
	        failedLogs_ = new LazyStringArrayList(failedLogs_);
		 bitField0_ |= 0x00000008;
	     }
	 }
	/**
	 * Returns an unmodifiable view, so callers cannot edit the list without going through the
	 * ownership check.
	 */
	public ProtocolStringList getFailedLogsList(){
	    return failedLogs_.getUnmodifiableView();
	}
	public int getFailedLogsCount(){
	    return failedLogs_.size();
	}
	public String getFailedLogs(int index){
	    return failedLogs_.get(index);
	}
	public ByteString getFailedLogsBytes(int index) {
	    return failedLogs_.getByteString(index);
	}
	/**
	 * Null is rejected before the list is copied, so a rejected call leaves the builder untouched.
	 */
	public TestResultData.Builder setFailedLogs(int index, String value) {
	    if (value == null) {
	        throw new NullPointerException();
	    }
	    ensureFailedLogsIsMutable();
	    failedLogs_.set(index, value);
	    onChanged();
	    return this;
	}
	public TestResultData.Builder addFailedLogs(String value) {
	    if (value == null) {
	        throw new NullPointerException();
	    }
	    ensureFailedLogsIsMutable();
	    failedLogs_.add(value);
	    onChanged();
	    return this;
	}
	/**
	 * Makes the list owned and appends through AbstractMessageLite.Builder.addAll; this method
	 * itself has no null check on values.
	 */
	public TestResultData.Builder addAllFailedLogs(Iterable<String> values) {
	    ensureFailedLogsIsMutable();
	    AbstractMessageLite.Builder.addAll(values, failedLogs_);
	    onChanged();
	    return this;
	}
	/**
	 * Returns to the shared EMPTY list and drops ownership, so nothing is copied until the next
	 * add.
	 */
	public TestResultData.Builder clearFailedLogs() {
	    failedLogs_ = LazyStringArrayList.EMPTY;
	    bitField0_ = (bitField0_ & ~0x00000008);
	    onChanged();
	    return this;
	}
	/**
	 * Stores the bytes without a UTF-8 check; getFailedLogs decodes them later.
	 */
	public TestResultData.Builder addFailedLogsBytes(ByteString value) {
	    if (value == null) {
	        throw new NullPointerException();
	    }
	ensureFailedLogsIsMutable();
	failedLogs_.add(value);
	onChanged();
	return this;
	}

	/**
	 * Same copy-on-write scheme as failedLogs_, with ownership in bit 0x10.
	 */
	private LazyStringList warning_ = LazyStringArrayList.EMPTY;
	private void ensureWarningIsMutable() {
	    if ((bitField0_ & 0x00000010) != 0x00000010) {
	        warning_ = new LazyStringArrayList(warning_);
		bitField0_ |= 0x00000010;
	    }
	}
	public ProtocolStringList getWarningList(){
	    return warning_.getUnmodifiableView();
	}
	public int getWarningCount(){
	    return warning_.size();
	}
	public String getWarning(int index){
	    return warning_.get(index);
	}
	public ByteString getWarningBytes(int index) {
	    return warning_.getByteString(index);
	}
	public TestResultData.Builder setWarning(int index, String value) {
	    if (value == null) {
	        throw new NullPointerException();
	    }
	    ensureWarningIsMutable();
	    warning_.set(index, value);
	    onChanged();
	    return this;
	}
	public TestResultData.Builder addWarning(String value) {
	    if (value == null) {
	        throw new NullPointerException();
    	    }
    	    ensureWarningIsMutable();
    	    warning_.add(value);
    	    onChanged();
    	    return this;
    	}
        public TestResultData.Builder addAllWarning( Iterable<String> values) {
    	    ensureWarningIsMutable();
    	    AbstractMessageLite.Builder.addAll(values, warning_);
    	    onChanged();
    	    return this;
        }
        public TestResultData.Builder clearWarning() {
    	    warning_ = LazyStringArrayList.EMPTY;
    	    bitField0_ = (bitField0_ & ~0x00000010);
    	    onChanged();
    	    return this;
        }
        public TestResultData.Builder addWarningBytes(ByteString value) {
    	    if (value == null) {
    	        throw new NullPointerException();
    	     }
    	     ensureWarningIsMutable();
    	     warning_.add(value);
    	     onChanged();
    	     return this;
        }
    
    
    	 private boolean hasCoverage_;
    	 public boolean hasHasCoverage(){
    	     return ((bitField0_ & 0x00000020) == 0x00000020);
    	 }
    	 public boolean getHasCoverage(){
    	     return hasCoverage_;
    	 }
    	 /**
    	  * Builder bit 0x20, which buildPartial maps to message bit 0x8.
    	  */
    	 public TestResultData.Builder setHasCoverage(boolean value) {
    	     this.bitField0_ |= 0x00000020;
    	       hasCoverage_ = value;
    	       onChanged();
    	       return this;
    	  }
    	  public TestResultData.Builder clearHasCoverage() {
    	     bitField0_ = (bitField0_ & ~0x00000020);
    	       hasCoverage_ = false;
    	       onChanged();
    	       return this;
    	   }
    
    	   private boolean remotelyCached_;
    	   public boolean hasRemotelyCached(){
    	      return ((bitField0_ & 0x00000040) == 0x00000040);
    	   }
    	   public boolean getRemotelyCached(){
    	      return remotelyCached_;
    	   }
    	   public TestResultData.Builder setRemotelyCached(boolean value) {
    	      this.bitField0_ |= 0x00000040;
    	       remotelyCached_ = value;
    	       onChanged();
    	       return this;
    	   }
    	   public TestResultData.Builder clearRemotelyCached() {
    	      bitField0_ = (bitField0_ & ~0x00000040);
    	       remotelyCached_ = false;
    	       onChanged();
    	       return this;
    	   }
    
    	   private boolean isRemoteStrategy_;
    	   public boolean hasIsRemoteStrategy(){
    	      return ((bitField0_ & 0x00000080) == 0x00000080);
    	   }
    	   public boolean getIsRemoteStrategy(){
    	       return isRemoteStrategy_;
    	   }
    	 public TestResultData.Builder setIsRemoteStrategy(boolean value) {
    	       this.bitField0_ |= 0x00000080;
    	       isRemoteStrategy_ = value;
    	       onChanged();
    	       return this;
    	    }
    	  public TestResultData.Builder clearIsRemoteStrategy() {
    	       bitField0_ = (bitField0_ & ~0x00000080);
    	       isRemoteStrategy_ = false;
    	       onChanged();
    	       return this;
    	    } 
    
    		/**
    		 * Starts as the immutable shared empty list; ensureTestTimesIsMutable copies it into
    		 * an ArrayList and sets bit 0x100 before the first edit.
    		 */
    		private List<Long> testTimes_ = Collections.emptyList();
    		private void ensureTestTimesIsMutable() {
    		    if ((bitField0_ & 0x00000100) != 0x00000100) {
    		        testTimes_ = new ArrayList<Long>(testTimes_);
    		        bitField0_ |= 0x00000100; 
    		    }
    		}
    		public List<Long> getTestTimesList() {
    		    return Collections.unmodifiableList(testTimes_);
    		}
    		public int getTestTimesCount(){
    		    return testTimes_.size();
    		}
    		public long getTestTimes(int index){
    		    return testTimes_.get(index);
    		}
    		public TestResultData.Builder setTestTimes(int index, long value) {
    		    ensureTestTimesIsMutable();
    		    testTimes_.set(index, value);
    		    onChanged();
    		    return this;
    		}
    		public TestResultData.Builder addTestTimes(long value) {
    		    ensureTestTimesIsMutable();
    		    testTimes_.add(value);
    		    onChanged();
    		    return this;
    		 }
    		 /**
    		  * Makes the list owned and appends every value through
    		  * AbstractMessageLite.Builder.addAll.
    		  */
    		 public TestResultData.Builder addAllTestTimes(Iterable<? extends Long> values) {
    		    ensureTestTimesIsMutable();
    		    AbstractMessageLite.Builder.addAll(values, testTimes_);
    		    onChanged();
    		    return this;
    		}
    		public TestResultData.Builder clearTestTimes() {
    		    testTimes_ = Collections.emptyList();
    		    bitField0_ = (bitField0_ & ~0x00000100);
    		    onChanged();
    		    return this;
    		}
    
    		/**
    		 * Same String-or-ByteString storage as TestCase's builder strings, with presence in
    		 * bit 0x200.
    		 */
    		private Object passedLog_ = "";
    		public boolean hasPassedLog() {
    		    return ((bitField0_ & 0x00000200) == 0x00000200);
    		}
    		public String getPassedLog(){
    		    Object ref = passedLog_;
    		    if (!(ref instanceof String)) {
    		        ByteString bs = (ByteString) ref;
    		        String s = bs.toStringUtf8();
    		        if (bs.isValidUtf8()) {
    		            passedLog_ = s;
    		        }
    		        return s;
    		    } else {
    		        return (String) ref;
    		    }
    		}
    		public ByteString getPassedLogBytes() {
    		    Object ref = passedLog_;
    		    if (ref instanceof String) {
    		        ByteString b = ByteString.copyFromUtf8((String)ref);
    		        passedLog_ = b;
    		        return b;
    		    } else {
    		        return (ByteString) ref;
    		    }
    		}
    		public TestResultData.Builder setPassedLog(String value) {
    		    if (value == null) {
    		        throw new NullPointerException();
    		    }
    		    this.bitField0_ |= 0x00000200;
    		    passedLog_ = value;
    		    onChanged();
    		    return this;
    		}
    		/**
    		 * Restores the default instance's empty string and clears bit 0x200.
    		 */
    		public TestResultData.Builder clearPassedLog() {
    		    bitField0_ = (bitField0_ & ~0x00000200);
    		    passedLog_ = getDefaultInstance().getPassedLog();
    		    onChanged();
    		    return this;
    		}
    		/**
    		 * Stores the bytes without a UTF-8 check, as addFailedLogsBytes does.
    		 */
    		public TestResultData.Builder setPassedLogBytes(ByteString value) {
    		    if (value == null) {
    		        throw new NullPointerException();
    		    }
    		    this.bitField0_ |= 0x00000200;
    		    passedLog_ = value;
    		    onChanged();
    		    return this;
    		}
    
    		/**
    		 * Same copy-on-write scheme as testTimes_, with ownership in bit 0x400.
    		 */
    		private List<Long> testProcessTimes_ = Collections.emptyList();
    		private void ensureTestProcessTimesIsMutable() {
    		    if ((bitField0_ & 0x00000400) != 0x00000400) {
    		        testProcessTimes_ = new ArrayList<Long>(testProcessTimes_);
    	                bitField0_ |= 0x00000400;
    	      	    }
    		    }
    		    	public List<Long> getTestProcessTimesList() {
    		         return Collections.unmodifiableList(testProcessTimes_);
			 }
    		    	public int getTestProcessTimesCount(){
    		             return testProcessTimes_.size();
    		     }
    		     public long getTestProcessTimes(int index){
    		             return testProcessTimes_.get(index);
    		     }
    		     public TestResultData.Builder setTestProcessTimes(int index, long value) {
    		             ensureTestProcessTimesIsMutable();
    		             testProcessTimes_.set(index, value);
    		             onChanged();
    		             return this;
    		     }
    		     public TestResultData.Builder addTestProcessTimes(long value) {
    		             ensureTestProcessTimesIsMutable();
    		             testProcessTimes_.add(value);
    		             onChanged();
    		             return this;
    		     }
    		     public TestResultData.Builder addAllTestProcessTimes(Iterable<? extends Long> values) {
    		            ensureTestProcessTimesIsMutable();
    		              AbstractMessageLite.Builder.addAll(values, testProcessTimes_);
    		                onChanged();
    		                 return this;
    		     }
    		    public TestResultData.Builder clearTestProcessTimes() {
    		             testProcessTimes_ = Collections.emptyList();
    		            bitField0_ = (bitField0_ & ~0x00000400);
    		              onChanged();
    		              return this;
    		     }
    
    		     private long runDurationMillis_;
    		     public boolean hasRunDurationMillis() {
    		             return ((bitField0_ & 0x00000800) == 0x00000800);
    		     }
    		     public long getRunDurationMillis() {
    		             return runDurationMillis_;
    		     }
    		     /**
    		      * Builder bit 0x800, which becomes message bit 0x80 in buildPartial.
    		      */
    		     public TestResultData.Builder setRunDurationMillis(long value) {
    		             this.bitField0_ |= 0x00000800;
    		            runDurationMillis_ = value;
    		           onChanged();
    		           return this;
    		     }
    		     public TestResultData.Builder clearRunDurationMillis() {
    		            bitField0_ = (bitField0_ & ~0x00000800);
    		            runDurationMillis_ = 0L;
    		             onChanged();
    		           return this;
    		     }
    
    		     private long startTimeMillisEpoch_;
    		     public boolean hasStartTimeMillisEpoch() {
    		             return ((bitField0_ & 0x00001000) == 0x00001000);
    		     }
    		     public long getStartTimeMillisEpoch(){
    		             return startTimeMillisEpoch_;
    		     }
    		     public TestResultData.Builder setStartTimeMillisEpoch(long value) {
    		            this.bitField0_ |= 0x00001000;
    		            startTimeMillisEpoch_ = value;
    		            onChanged();
    		             return this;
    		     }
    		     public TestResultData.Builder clearStartTimeMillisEpoch() {
    		            bitField0_ = (bitField0_ & ~0x00001000);
    		            startTimeMillisEpoch_ = 0L;
    		            onChanged();
    		            return this;
    		      }
    
    		      /**
    		       * null means unset in plain mode; once testCaseBuilder_ exists, testCase_ stays
    		       * null and the nested builder holds the value.
    		       */
    		      private TestCase testCase_ = null;
    		      private SingleFieldBuilderV3<TestCase, TestCase.Builder, TestCaseOrBuilder> testCaseBuilder_;
    		      public boolean hasTestCase() {
    		             return ((bitField0_ & 0x00002000) == 0x00002000);
    		      }

    		      /**
    		       * In plain mode an unset field reads as the default instance; in nested-builder
    		       * mode the current nested state is returned.
    		       */
    		      public TestCase getTestCase() {
    		             if (testCaseBuilder_ == null) {
    		                 return testCase_ == null ? TestCase.getDefaultInstance() : testCase_;
    		            } else {
    		                 return testCaseBuilder_.getMessage();
    		            }
    		     }
    		     /**
    		      * Sets presence bit 0x2000 in both modes. In plain mode the value replaces any
    		      * existing one without merging.
    		      */
    		     public TestResultData.Builder setTestCase(TestCase value) {
    		            if (testCaseBuilder_ == null) {
    		                 if (value == null) {
    		                     throw new NullPointerException();
    		                  }
    		                  testCase_ = value;
    		                  onChanged();
    		             } else {
    		                  testCaseBuilder_.setMessage(value);
    		            }
    		            bitField0_ |= 0x00002000;
    		            return this;
    		     }
    		     /**
    		      * Builds builderForValue immediately, so later edits to it are not reflected
    		      * here.
    		      */
    		     public TestResultData.Builder setTestCase(TestCase.Builder builderForValue) {
    		            if (testCaseBuilder_ == null) {
    		                 testCase_ = builderForValue.build();
    		                 onChanged();
    		            } else {
    		                 testCaseBuilder_.setMessage(builderForValue.build());
    		            }
    		            bitField0_ |= 0x00002000;
    		            return this;
    		     }
    		     /**
    		      * Merges only when a real value is already present: with the presence bit set and
    		      * a non-default testCase_, both are combined through a TestCase builder.
    		      * Otherwise value is taken as it is, since merging into the default instance
    		      * would give the same result.
    		      */
    		     public TestResultData.Builder mergeTestCase(TestCase value) {
    		            if (testCaseBuilder_ == null) {
    		                 if (((bitField0_ & 0x00002000) == 0x00002000) && testCase_ != null && testCase_ != TestCase.getDefaultInstance()) {
    		                     testCase_ = TestCase.newBuilder(testCase_).mergeFrom(value).buildPartial();
    		                 } else {
    		                     testCase_ = value;
    		                 }
    		                 onChanged();
    		             } else {
    		                 testCaseBuilder_.mergeFrom(value);
    		             }
    		             bitField0_ |= 0x00002000;
    		             return this;
    		    }
    		    /**
    		     * Clears presence; in nested-builder mode the builder is emptied instead of being
    		     * dropped.
    		     */
    		    public TestResultData.Builder clearTestCase() {
    		             if (testCaseBuilder_ == null) {
    		                 testCase_ = null;
    		                 onChanged();
    		             } else {
    		                testCaseBuilder_.clear();
    		            }
    		            bitField0_ = (bitField0_ & ~0x00002000);
    		            return this;
    		     }
    		     /**
    		      * Marks the field present before returning the nested builder, so merely asking
    		      * for it makes hasTestCase true and gets the field serialized, even if nothing is
    		      * set on it.
    		      */
    		     public TestCase.Builder getTestCaseBuilder() {
    		             bitField0_ |= 0x00002000;
    		             onChanged();
    		             return getTestCaseFieldBuilder().getBuilder();
   		     }
    		    /**
    		     * Returns the live nested builder when one exists, so the caller sees edits made
    		     * after the call.
    		     */
    		    public TestCaseOrBuilder getTestCaseOrBuilder() {
    		             if (testCaseBuilder_ != null) {
    		                 return testCaseBuilder_.getMessageOrBuilder();
    		            } else {
    		                 return testCase_ == null ? TestCase.getDefaultInstance() : testCase_;
    		            }
    		     }
    		    /**
    		     * One-way switch to nested-builder mode, seeded with the current value or the
    		     * default instance; testCase_ is set to null so only testCaseBuilder_ holds the
    		     * value afterwards.
    		     */
    		    private SingleFieldBuilderV3<TestCase, TestCase.Builder, TestCaseOrBuilder> getTestCaseFieldBuilder() {
    		             if (testCaseBuilder_ == null) {
    		                 testCaseBuilder_ = new SingleFieldBuilderV3<TestCase, TestCase.Builder, TestCaseOrBuilder>(getTestCase(), getParentForChildren(), isClean());
    		                 testCase_ = null;
    		           }
    		            return testCaseBuilder_;
    		    }

    		     /**
    		      * Starts at 1 to match the message default; clearFailedStatus restores 1, not 0.
    		      */
    		     private int failedStatus_ = 1;
    		     public boolean hasFailedStatus() {
    		             return ((bitField0_ & 0x00004000) == 0x00004000);
    		     }
    		     public FailedTestCasesStatus getFailedStatus(){
    		            FailedTestCasesStatus result = FailedTestCasesStatus.valueOf(failedStatus_);
    		            return result == null ? FailedTestCasesStatus.FULL : result;
    		     }
    		     /**
    		      * Stores the constant's number, so failedStatus_ stays within 1 to 4 through this
    		      * builder.
    		      */
    		     public TestResultData.Builder setFailedStatus(FailedTestCasesStatus value) {
    		            if (value == null) {
    		                 throw new NullPointerException();
    		            }
    		            bitField0_ |= 0x00004000;
    		            failedStatus_ = value.getNumber();
    		             onChanged();
    		             return this;
    		     }
    		     public TestResultData.Builder clearFailedStatus() {
    		             bitField0_ = (bitField0_ & ~0x00004000);
    		             failedStatus_ = 1;
    		             onChanged();
    		             return this;
    		    }

    		     public final TestResultData.Builder setUnknownFields(
    		    		             final UnknownFieldSet unknownFields) {
    		         return super.setUnknownFields(unknownFields);
    		     }
    		     public final TestResultData.Builder mergeUnknownFields(
    		    		             final UnknownFieldSet unknownFields) {
    		         return super.mergeUnknownFields(unknownFields);
    		     }
    	}

    	/**
    	 * Shared instance with every field unset; its failedStatus_ still holds 1, so
    	 * getFailedStatus reads FULL.
    	 */
    	public static TestResultData getDefaultInstance() {
    	     return DEFAULT_INSTANCE;
    	}
    	private static final TestResultData DEFAULT_INSTANCE = new TestResultData();
	/**
	 * All TestResultData parse paths end in the parsing constructor through this parser.
	 */
	@Deprecated
	public static final Parser<TestResultData> PARSER = new AbstractParser<TestResultData>() {
	    public TestResultData parsePartialFrom(
		    CodedInputStream input,
		    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		    return new TestResultData(input, extensionRegistry);
		}
      	};
        public static Parser<TestResultData> parser() {
	    return PARSER;
	}
	public Parser<TestResultData> getParserForType() {
	    return PARSER;
	}
	public TestResultData  getDefaultInstanceForType() {
	    return DEFAULT_INSTANCE;
	}
    }
    /**
     * Assigned once in the static initializer below; the message classes reach these through
     * getDescriptor and internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor internal_static_blaze_TestCase_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_blaze_TestCase_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_blaze_TestResultData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable  internal_static_blaze_TestResultData_fieldAccessorTable;
    /**
     * Not final because it is assigned from inside the assigner callback rather than directly in
     * the initializer.
     */
    private static  Descriptors.FileDescriptor descriptor;
    static {
	// Serialized file descriptor split into string chunks; internalBuildGeneratedFileFrom joins
	// and parses them.
	String[] descriptorData = {
	 "\n#src/main/protobuf/test_status.proto\022\005blaze\"\315\002\n\010TestCase\022\036" +
	 "\n\005child\030\001 \003(\0132\017.blaze.TestCase\022\014\n\004name\030\002 \001" +
	 "(\t\022\022\n\nclass_name\030\003 \001(\t\022\033\n\023run_duration_m" +
	 "illis\030\004 \001(\003\022\016\n\006result\030\005 \001(\t\022\"\n\004type\030\006 \001(" +
	 "\0162\024.blaze.TestCase.Type\022&\n\006status\030\007 \001(\0162" +
	 "\026.blaze.TestCase.Status\022\021\n\003run\030\010 \001(\010:\004tr" +
	 "ue\"F\n\004Type\022\r\n\tTEST_CASE\020\000\022\016\n\nTEST_SUITE\020" +
	 "\001\022\022\n\016TEST_DECORATOR\020\002\022\013\n\007UNKNOWN\020\003\"+\n\006St" +
	 "atus\022\n\n\006PASSED\020\000\022\n\n\006FAILED\020\001\022\t\n\005ERROR\020\002\"" +
	 "\266\003\n\016TestResultData\022\020\n\010cachable\030\001 \001(\010\022\023\n" +
	 "\013test_passed\030\002 \001(\010\0221\n\006status\030\003 \001(\0162\026.bla" +
	 "ze.BlazeTestStatus:\tNO_STATUS\022\023\n\013failed_" +
	 "logs\030\004 \003(\t\022\017\n\007warning\030\005 \003(\t\022\024\n\014has_cover" +
	 "age\030\006 \001(\010\022\027\n\017remotely_cached\030\007 \001(\010\022\032\n\022is" +
	 "_remote_strategy\030\010 \001(\010\022\022\n\ntest_times\030\t \003" +
	 "(\003\022\022\n\npassed_log\030\n \001(\t\022\032\n\022test_process_t" +
	 "imes\030\013 \003(\003\022\033\n\023run_duration_millis\030\014 \001(\003\022" +
	 "\037\n\027start_time_millis_epoch\030\017 \001(\003\022\"\n\ttest" +
	 "_case\030\r \001(\0132\017.blaze.TestCase\0223\n\rfailed_s" +
	 "tatus\030\016 \001(\0162\034.blaze.FailedTestCasesStatu" +
	 "s*L\n\025FailedTestCasesStatus\022\010\n\004FULL\020\001\022\013\n\007" +
	 "PARTIAL\020\002\022\021\n\rNOT_AVAILABLE\020\003\022\t\n\005EMPTY\020\004*" +
	 "\252\001\n\017BlazeTestStatus\022\r\n\tNO_STATUS\020\000\022\n\n\006PA" +
	 "SSED\020\001\022\t\n\005FLAKY\020\002\022\013\n\007TIMEOUT\020\003\022\n\n\006FAILED" +
	 "\020\004\022\016\n\nINCOMPLETE\020\005\022\022\n\016REMOTE_FAILURE\020\006\022\023" +
	 "\n\017FAILED_TO_BUILD\020\007\022\037\n\033BLAZE_HALTED_BEFO" +
	 "RE_TESTING\020\010B)\n\'com.google.devtools.buil" +
	 "d.lib.view.test"
	};
	// Callback through which the runtime hands back the built FileDescriptor. It must store it
	// before the getMessageTypes lookups below; returning null means there are no extensions to
	// register.
	Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
	    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
		TestStatus.descriptor = root;
		return null;
	    }
	};
	// The empty array declares that this descriptor depends on no other file descriptors.
	Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
	        new Descriptors.FileDescriptor[] {
		}, assigner);
	// Message types are taken by position: TestCase at index 0 and TestResultData at index 1.
	internal_static_blaze_TestCase_descriptor = getDescriptor().getMessageTypes().get(0);
	// Camel-case field names in descriptor field order; the accessor table uses them to find the
	// getX, setX and hasX methods by reflection, so a misordered or renamed entry breaks
	// reflective access.
	internal_static_blaze_TestCase_fieldAccessorTable = 
	    new GeneratedMessageV3.FieldAccessorTable(
		internal_static_blaze_TestCase_descriptor,
	        new String[] {
		    "Child", "Name", "ClassName","RunDurationMillis","Result", "Type", "Status", "Run",
		});  
	internal_static_blaze_TestResultData_descriptor = getDescriptor().getMessageTypes().get(1);
	internal_static_blaze_TestResultData_fieldAccessorTable =
	    new GeneratedMessageV3.FieldAccessorTable(
		internal_static_blaze_TestResultData_descriptor,
		new String[] { 
		    "Cachable", "TestPassed", "Status", "FailedLogs",
		    "Warning", "HasCoverage", "RemotelyCached", "IsRemoteStrategy",
		    "TestTimes", "PassedLog","TestProcessTimes", "RunDurationMillis","StartTimeMillisEpoch",
		    "TestCase", "FailedStatus",
		});
        }
    /**
     * Returns the FileDescriptor stored by the static initializer; every message and enum
     * descriptor lookup starts here.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    /**
     * Nothing to register, because this file declares no extensions.
     */
    public static void registerAllExtensions(
	ExtensionRegistryLite registry) {
    }
    public static void registerAllExtensions(
	ExtensionRegistry registry) {
	// Forwards to the lite overload, which also does nothing.
	registerAllExtensions((ExtensionRegistryLite) registry);
    }
}
