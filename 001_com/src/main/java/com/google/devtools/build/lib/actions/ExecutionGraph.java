package com.google.devtools.build.lib.actions;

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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public final class ExecutionGraph extends GeneratedFile {

  private ExecutionGraph() {}

  static {
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "", "ExecutionGraph");
  }

  public interface NodeOrBuilder
      extends
      // @@protoc_insertion_point(interface_extends:execution_graph.Node)
      MessageOrBuilder {

    /**
     * <pre>
     * The description string of the nodes
     * </pre>
     *
     * <code>string description = 1;</code>
     *
     * @return The description.
     */
    String getDescription();

    /**
     * <pre>
     * The description string of the nodes
     * </pre>
     *
     * <code>string description = 1;</code>
     *
     * @return The bytes for description.
     */
    ByteString getDescriptionBytes();

    /**
     * <pre>
     * The index of this node
     * </pre>
     *
     * <code>int32 index = 2;</code>
     *
     * @return The index.
     */
    int getIndex();

    /**
     * <pre>
     * The target label of this node
     * </pre>
     *
     * <code>string target_label = 3;</code>
     *
     * @return The targetLabel.
     */
    String getTargetLabel();

    /**
     * <pre>
     * The target label of this node
     * </pre>
     *
     * <code>string target_label = 3;</code>
     *
     * @return The bytes for targetLabel.
     */
    ByteString getTargetLabelBytes();

    /**
     * <pre>
     * The mnemonic of this node
     * </pre>
     *
     * <code>string mnemonic = 4;</code>
     *
     * @return The mnemonic.
     */
    String getMnemonic();

    /**
     * <pre>
     * The mnemonic of this node
     * </pre>
     *
     * <code>string mnemonic = 4;</code>
     *
     * @return The bytes for mnemonic.
     */
    ByteString getMnemonicBytes();

    /**
     * <pre>
     * The rule class of this node
     * </pre>
     *
     * <code>string rule_class = 10;</code>
     *
     * @return The ruleClass.
     */
    String getRuleClass();

    /**
     * <pre>
     * The rule class of this node
     * </pre>
     *
     * <code>string rule_class = 10;</code>
     *
     * @return The bytes for ruleClass.
     */
    ByteString getRuleClassBytes();

    /**
     * <pre>
     * The metrics of this node
     * </pre>
     *
     * <code>.execution_graph.Metrics metrics = 5;</code>
     *
     * @return Whether the metrics field is set.
     */
    boolean hasMetrics();

    /**
     * <pre>
     * The metrics of this node
     * </pre>
     *
     * <code>.execution_graph.Metrics metrics = 5;</code>
     *
     * @return The metrics.
     */
    Metrics getMetrics();

    /**
     * <pre>
     * The metrics of this node
     * </pre>
     *
     * <code>.execution_graph.Metrics metrics = 5;</code>
     */
    MetricsOrBuilder getMetricsOrBuilder();

    /**
     * <pre>
     * The dependent index of this node
     * </pre>
     *
     * <code>repeated int32 dependent_index = 6;</code>
     *
     * @return A list containing the dependentIndex.
     */
    List<Integer> getDependentIndexList();

    /**
     * <pre>
     * The dependent index of this node
     * </pre>
     *
     * <code>repeated int32 dependent_index = 6;</code>
     *
     * @return The count of dependentIndex.
     */
    int getDependentIndexCount();

    /**
     * <pre>
     * The dependent index of this node
     * </pre>
     *
     * <code>repeated int32 dependent_index = 6;</code>
     *
     * @param index The index of the element to return.
     * @return The dependentIndex at the given index.
     */
    int getDependentIndex(int index);

    /**
     * <pre>
     * The runner of this node
     * </pre>
     *
     * <code>string runner = 7;</code>
     *
     * @return The runner.
     */
    String getRunner();

    /**
     * <pre>
     * The runner of this node
     * </pre>
     *
     * <code>string runner = 7;</code>
     *
     * @return The bytes for runner.
     */
    ByteString getRunnerBytes();

    /**
     * <pre>
     * The subtype of the runner of this node
     * </pre>
     *
     * <code>string runner_subtype = 8;</code>
     *
     * @return The runnerSubtype.
     */
    String getRunnerSubtype();

    /**
     * <pre>
     * The subtype of the runner of this node
     * </pre>
     *
     * <code>string runner_subtype = 8;</code>
     *
     * @return The bytes for runnerSubtype.
     */
    ByteString getRunnerSubtypeBytes();

    /**
     * <code>optional int32 retry_of = 9;</code>
     *
     * @return Whether the retryOf field is set.
     */
    boolean hasRetryOf();

    /**
     * <code>optional int32 retry_of = 9;</code>
     *
     * @return The retryOf.
     */
    int getRetryOf();

    /**
     * <pre>
     * The identifier of this node
     * </pre>
     *
     * <code>string identifier = 11;</code>
     *
     * @return The identifier.
     */
    String getIdentifier();

    /**
     * <pre>
     * The identifier of this node
     * </pre>
     *
     * <code>string identifier = 11;</code>
     *
     * @return The bytes for identifier.
     */
    ByteString getIdentifierBytes();
  }

  /** Protobuf type {@code execution_graph.Node} */
  public static final class Node extends GeneratedMessage
      implements
      // @@protoc_insertion_point(message_implements:execution_graph.Node)
      NodeOrBuilder {

    private static final long serialVersionUID = 0L;
    private int bitField0_;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "", "Node");
    }

    // Use Node.newBuilder() to construct.
    private Node(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    private Node() {
      description_ = "";
      targetLabel_ = "";
      mnemonic_ = "";
      ruleClass_ = "";
      dependentIndex_ = emptyIntList();
      runner_ = "";
      runnerSubtype_ = "";
      identifier_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ExecutionGraph.internal_static_execution_graph_Node_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ExecutionGraph.internal_static_execution_graph_Node_fieldAccessorTable
          .ensureFieldAccessorsInitialized(Node.class, Builder.class);
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 1;

    @SuppressWarnings("serial")
    private volatile Object description_ = "";

    /**
     * <pre>
     * The description string of the nodes
     * </pre>
     *
     * <code>string description = 1;</code>
     *
     * @return The description.
     */
    @Override
    public String getDescription() {
      Object ref = description_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
      }
    }

    /**
     * <pre>
     * The description string of the nodes
     * </pre>
     *
     * <code>string description = 1;</code>
     *
     * @return The bytes for description.
     */
    @Override
    public ByteString getDescriptionBytes() {
      Object ref = description_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        description_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int INDEX_FIELD_NUMBER = 2;
    private int index_ = 0;

    /**
     * <pre>
     * The index of this node
     * </pre>
     *
     * <code>int32 index = 2;</code>
     *
     * @return The index.
     */
    @Override
    public int getIndex() {
      return index_;
    }

    public static final int TARGET_LABEL_FIELD_NUMBER = 3;

    @SuppressWarnings("serial")
    private volatile Object targetLabel_ = "";

    /**
     * <pre>
     * The target label of this node
     * </pre>
     *
     * <code>string target_label = 3;</code>
     *
     * @return The targetLabel.
     */
    @Override
    public String getTargetLabel() {
      Object ref = targetLabel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        targetLabel_ = s;
        return s;
      }
    }

    /**
     * <pre>
     * The target label of this node
     * </pre>
     *
     * <code>string target_label = 3;</code>
     *
     * @return The bytes for targetLabel.
     */
    @Override
    public ByteString getTargetLabelBytes() {
      Object ref = targetLabel_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        targetLabel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MNEMONIC_FIELD_NUMBER = 4;

    @SuppressWarnings("serial")
    private volatile Object mnemonic_ = "";

    /**
     * <pre>
     * The mnemonic of this node
     * </pre>
     *
     * <code>string mnemonic = 4;</code>
     *
     * @return The mnemonic.
     */
    @Override
    public String getMnemonic() {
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
     * <pre>
     * The mnemonic of this node
     * </pre>
     *
     * <code>string mnemonic = 4;</code>
     *
     * @return The bytes for mnemonic.
     */
    @Override
    public ByteString getMnemonicBytes() {
      Object ref = mnemonic_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        mnemonic_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int RULE_CLASS_FIELD_NUMBER = 10;

    @SuppressWarnings("serial")
    private volatile Object ruleClass_ = "";

    /**
     * <pre>
     * The rule class of this node
     * </pre>
     *
     * <code>string rule_class = 10;</code>
     *
     * @return The ruleClass.
     */
    @Override
    public String getRuleClass() {
      Object ref = ruleClass_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        ruleClass_ = s;
        return s;
      }
    }

    /**
     * <pre>
     * The rule class of this node
     * </pre>
     *
     * <code>string rule_class = 10;</code>
     *
     * @return The bytes for ruleClass.
     */
    @Override
    public ByteString getRuleClassBytes() {
      Object ref = ruleClass_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        ruleClass_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int METRICS_FIELD_NUMBER = 5;
    private Metrics metrics_;

    /**
     * <pre>
     * The metrics of this node
     * </pre>
     *
     * <code>.execution_graph.Metrics metrics = 5;</code>
     *
     * @return Whether the metrics field is set.
     */
    @Override
    public boolean hasMetrics() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <pre>
     * The metrics of this node
     * </pre>
     *
     * <code>.execution_graph.Metrics metrics = 5;</code>
     *
     * @return The metrics.
     */
    @Override
    public Metrics getMetrics() {
      return metrics_ == null ? Metrics.getDefaultInstance() : metrics_;
    }

    /**
     * <pre>
     * The metrics of this node
     * </pre>
     *
     * <code>.execution_graph.Metrics metrics = 5;</code>
     */
    @Override
    public MetricsOrBuilder getMetricsOrBuilder() {
      return metrics_ == null ? Metrics.getDefaultInstance() : metrics_;
    }

    public static final int DEPENDENT_INDEX_FIELD_NUMBER = 6;

    @SuppressWarnings("serial")
    private Internal.IntList dependentIndex_ = emptyIntList();

    /**
     * <pre>
     * The dependent index of this node
     * </pre>
     *
     * <code>repeated int32 dependent_index = 6;</code>
     *
     * @return A list containing the dependentIndex.
     */
    @Override
    public List<Integer> getDependentIndexList() {
      return dependentIndex_;
    }

    /**
     * <pre>
     * The dependent index of this node
     * </pre>
     *
     * <code>repeated int32 dependent_index = 6;</code>
     *
     * @return The count of dependentIndex.
     */
    @Override
    public int getDependentIndexCount() {
      return dependentIndex_.size();
    }

    /**
     * <pre>
     * The dependent index of this node
     * </pre>
     *
     * <code>repeated int32 dependent_index = 6;</code>
     *
     * @param index The index of the element to return.
     * @return The dependentIndex at the given index.
     */
    @Override
    public int getDependentIndex(int index) {
      return dependentIndex_.getInt(index);
    }

    private int dependentIndexMemoizedSerializedSize = -1;

    public static final int RUNNER_FIELD_NUMBER = 7;

    @SuppressWarnings("serial")
    private volatile Object runner_ = "";

    /**
     * <pre>
     * The runner of this node
     * </pre>
     *
     * <code>string runner = 7;</code>
     *
     * @return The runner.
     */
    @Override
    public String getRunner() {
      Object ref = runner_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        runner_ = s;
        return s;
      }
    }

    /**
     * <pre>
     * The runner of this node
     * </pre>
     *
     * <code>string runner = 7;</code>
     *
     * @return The bytes for runner.
     */
    @Override
    public ByteString getRunnerBytes() {
      Object ref = runner_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        runner_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int RUNNER_SUBTYPE_FIELD_NUMBER = 8;

    @SuppressWarnings("serial")
    private volatile Object runnerSubtype_ = "";

    /**
     * <pre>
     * The subtype of the runner of this node
     * </pre>
     *
     * <code>string runner_subtype = 8;</code>
     *
     * @return The runnerSubtype.
     */
    @Override
    public String getRunnerSubtype() {
      Object ref = runnerSubtype_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        runnerSubtype_ = s;
        return s;
      }
    }

    /**
     * <pre>
     * The subtype of the runner of this node
     * </pre>
     *
     * <code>string runner_subtype = 8;</code>
     *
     * @return The bytes for runnerSubtype.
     */
    @Override
    public ByteString getRunnerSubtypeBytes() {
      Object ref = runnerSubtype_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        runnerSubtype_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int RETRY_OF_FIELD_NUMBER = 9;
    private int retryOf_ = 0;

    /**
     * <code>optional int32 retry_of = 9;</code>
     *
     * @return Whether the retryOf field is set.
     */
    @Override
    public boolean hasRetryOf() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional int32 retry_of = 9;</code>
     *
     * @return The retryOf.
     */
    @Override
    public int getRetryOf() {
      return retryOf_;
    }

    public static final int IDENTIFIER_FIELD_NUMBER = 11;

    @SuppressWarnings("serial")
    private volatile Object identifier_ = "";

    /**
     * <pre>
     * The identifier of this node
     * </pre>
     *
     * <code>string identifier = 11;</code>
     *
     * @return The identifier.
     */
    @Override
    public String getIdentifier() {
      Object ref = identifier_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        identifier_ = s;
        return s;
      }
    }

    /**
     * <pre>
     * The identifier of this node
     * </pre>
     *
     * <code>string identifier = 11;</code>
     *
     * @return The bytes for identifier.
     */
    @Override
    public ByteString getIdentifierBytes() {
      Object ref = identifier_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        identifier_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    @Deprecated
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (!GeneratedMessage.isStringEmpty(description_)) {
        GeneratedMessage.writeString(output, 1, description_);
      }
      if (index_ != 0) {
        output.writeInt32(2, index_);
      }
      if (!GeneratedMessage.isStringEmpty(targetLabel_)) {
        GeneratedMessage.writeString(output, 3, targetLabel_);
      }
      if (!GeneratedMessage.isStringEmpty(mnemonic_)) {
        GeneratedMessage.writeString(output, 4, mnemonic_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(5, getMetrics());
      }
      if (getDependentIndexList().size() > 0) {
        output.writeUInt32NoTag(50);
        output.writeUInt32NoTag(dependentIndexMemoizedSerializedSize);
      }
      for (int i = 0; i < dependentIndex_.size(); i++) {
        output.writeInt32NoTag(dependentIndex_.getInt(i));
      }
      if (!GeneratedMessage.isStringEmpty(runner_)) {
        GeneratedMessage.writeString(output, 7, runner_);
      }
      if (!GeneratedMessage.isStringEmpty(runnerSubtype_)) {
        GeneratedMessage.writeString(output, 8, runnerSubtype_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeInt32(9, retryOf_);
      }
      if (!GeneratedMessage.isStringEmpty(ruleClass_)) {
        GeneratedMessage.writeString(output, 10, ruleClass_);
      }
      if (!GeneratedMessage.isStringEmpty(identifier_)) {
        GeneratedMessage.writeString(output, 11, identifier_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!GeneratedMessage.isStringEmpty(description_)) {
        size += GeneratedMessage.computeStringSize(1, description_);
      }
      if (index_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, index_);
      }
      if (!GeneratedMessage.isStringEmpty(targetLabel_)) {
        size += GeneratedMessage.computeStringSize(3, targetLabel_);
      }
      if (!GeneratedMessage.isStringEmpty(mnemonic_)) {
        size += GeneratedMessage.computeStringSize(4, mnemonic_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream.computeMessageSize(5, getMetrics());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < dependentIndex_.size(); i++) {
          dataSize += CodedOutputStream.computeInt32SizeNoTag(dependentIndex_.getInt(i));
        }
        size += dataSize;
        if (!getDependentIndexList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        dependentIndexMemoizedSerializedSize = dataSize;
      }
      if (!GeneratedMessage.isStringEmpty(runner_)) {
        size += GeneratedMessage.computeStringSize(7, runner_);
      }
      if (!GeneratedMessage.isStringEmpty(runnerSubtype_)) {
        size += GeneratedMessage.computeStringSize(8, runnerSubtype_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream.computeInt32Size(9, retryOf_);
      }
      if (!GeneratedMessage.isStringEmpty(ruleClass_)) {
        size += GeneratedMessage.computeStringSize(10, ruleClass_);
      }
      if (!GeneratedMessage.isStringEmpty(identifier_)) {
        size += GeneratedMessage.computeStringSize(11, identifier_);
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
      if (!(obj instanceof Node)) {
        return super.equals(obj);
      }
      Node other = (Node) obj;

      if (!getDescription().equals(other.getDescription())) {
        return false;
      }
      if (getIndex() != other.getIndex()) {
        return false;
      }
      if (!getTargetLabel().equals(other.getTargetLabel())) {
        return false;
      }
      if (!getMnemonic().equals(other.getMnemonic())) {
        return false;
      }
      if (!getRuleClass().equals(other.getRuleClass())) {
        return false;
      }
      if (hasMetrics() != other.hasMetrics()) {
        return false;
      }
      if (hasMetrics()) {
        if (!getMetrics().equals(other.getMetrics())) {
          return false;
        }
      }
      if (!getDependentIndexList().equals(other.getDependentIndexList())) {
        return false;
      }
      if (!getRunner().equals(other.getRunner())) {
        return false;
      }
      if (!getRunnerSubtype().equals(other.getRunnerSubtype())) {
        return false;
      }
      if (hasRetryOf() != other.hasRetryOf()) {
        return false;
      }
      if (hasRetryOf()) {
        if (getRetryOf() != other.getRetryOf()) {
          return false;
        }
      }
      if (!getIdentifier().equals(other.getIdentifier())) {
        return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
      hash = (53 * hash) + getDescription().hashCode();
      hash = (37 * hash) + INDEX_FIELD_NUMBER;
      hash = (53 * hash) + getIndex();
      hash = (37 * hash) + TARGET_LABEL_FIELD_NUMBER;
      hash = (53 * hash) + getTargetLabel().hashCode();
      hash = (37 * hash) + MNEMONIC_FIELD_NUMBER;
      hash = (53 * hash) + getMnemonic().hashCode();
      hash = (37 * hash) + RULE_CLASS_FIELD_NUMBER;
      hash = (53 * hash) + getRuleClass().hashCode();
      if (hasMetrics()) {
        hash = (37 * hash) + METRICS_FIELD_NUMBER;
        hash = (53 * hash) + getMetrics().hashCode();
      }
      if (getDependentIndexCount() > 0) {
        hash = (37 * hash) + DEPENDENT_INDEX_FIELD_NUMBER;
        hash = (53 * hash) + getDependentIndexList().hashCode();
      }
      hash = (37 * hash) + RUNNER_FIELD_NUMBER;
      hash = (53 * hash) + getRunner().hashCode();
      hash = (37 * hash) + RUNNER_SUBTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getRunnerSubtype().hashCode();
      if (hasRetryOf()) {
        hash = (37 * hash) + RETRY_OF_FIELD_NUMBER;
        hash = (53 * hash) + getRetryOf();
      }
      hash = (37 * hash) + IDENTIFIER_FIELD_NUMBER;
      hash = (53 * hash) + getIdentifier().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Node parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Node parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Node parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Node parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Node parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Node parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Node parseFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static Node parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Node parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static Node parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Node parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static Node parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Node prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /** Protobuf type {@code execution_graph.Node} */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
        implements
        // @@protoc_insertion_point(builder_implements:execution_graph.Node)
        NodeOrBuilder {

      public static final Descriptors.Descriptor getDescriptor() {
        return ExecutionGraph.internal_static_execution_graph_Node_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ExecutionGraph.internal_static_execution_graph_Node_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Node.class, Builder.class);
      }

      // Construct using ExecutionGraph.Node.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          internalGetMetricsFieldBuilder();
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        description_ = "";
        index_ = 0;
        targetLabel_ = "";
        mnemonic_ = "";
        ruleClass_ = "";
        metrics_ = null;
        if (metricsBuilder_ != null) {
          metricsBuilder_.dispose();
          metricsBuilder_ = null;
        }
        dependentIndex_ = emptyIntList();
        runner_ = "";
        runnerSubtype_ = "";
        retryOf_ = 0;
        identifier_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ExecutionGraph.internal_static_execution_graph_Node_descriptor;
      }

      @Override
      public Node getDefaultInstanceForType() {
        return Node.getDefaultInstance();
      }

      @Override
      public Node build() {
        Node result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Node buildPartial() {
        Node result = new Node(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      private void buildPartial0(Node result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.description_ = description_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.index_ = index_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.targetLabel_ = targetLabel_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.mnemonic_ = mnemonic_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.ruleClass_ = ruleClass_;
        }
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.metrics_ = metricsBuilder_ == null ? metrics_ : metricsBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          dependentIndex_.makeImmutable();
          result.dependentIndex_ = dependentIndex_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.runner_ = runner_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.runnerSubtype_ = runnerSubtype_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.retryOf_ = retryOf_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.identifier_ = identifier_;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Node) {
          return mergeFrom((Node) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Node other) {
        if (other == Node.getDefaultInstance()) {
          return this;
        }
        if (!other.getDescription().isEmpty()) {
          description_ = other.description_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.getIndex() != 0) {
          setIndex(other.getIndex());
        }
        if (!other.getTargetLabel().isEmpty()) {
          targetLabel_ = other.targetLabel_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        if (!other.getMnemonic().isEmpty()) {
          mnemonic_ = other.mnemonic_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (!other.getRuleClass().isEmpty()) {
          ruleClass_ = other.ruleClass_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (other.hasMetrics()) {
          mergeMetrics(other.getMetrics());
        }
        if (!other.dependentIndex_.isEmpty()) {
          if (dependentIndex_.isEmpty()) {
            dependentIndex_ = other.dependentIndex_;
            dependentIndex_.makeImmutable();
            bitField0_ |= 0x00000040;
          } else {
            ensureDependentIndexIsMutable();
            dependentIndex_.addAll(other.dependentIndex_);
          }
          onChanged();
        }
        if (!other.getRunner().isEmpty()) {
          runner_ = other.runner_;
          bitField0_ |= 0x00000080;
          onChanged();
        }
        if (!other.getRunnerSubtype().isEmpty()) {
          runnerSubtype_ = other.runnerSubtype_;
          bitField0_ |= 0x00000100;
          onChanged();
        }
        if (other.hasRetryOf()) {
          setRetryOf(other.getRetryOf());
        }
        if (!other.getIdentifier().isEmpty()) {
          identifier_ = other.identifier_;
          bitField0_ |= 0x00000400;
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
              case 10:
                {
                  description_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
              case 16:
                {
                  index_ = input.readInt32();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 16
              case 26:
                {
                  targetLabel_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000004;
                  break;
                } // case 26
              case 34:
                {
                  mnemonic_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000008;
                  break;
                } // case 34
              case 42:
                {
                  input.readMessage(
                      internalGetMetricsFieldBuilder().getBuilder(), extensionRegistry);
                  bitField0_ |= 0x00000020;
                  break;
                } // case 42
              case 48:
                {
                  int v = input.readInt32();
                  ensureDependentIndexIsMutable();
                  dependentIndex_.addInt(v);
                  break;
                } // case 48
              case 50:
                {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  ensureDependentIndexIsMutable();
                  while (input.getBytesUntilLimit() > 0) {
                    dependentIndex_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                } // case 50
              case 58:
                {
                  runner_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000080;
                  break;
                } // case 58
              case 66:
                {
                  runnerSubtype_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000100;
                  break;
                } // case 66
              case 72:
                {
                  retryOf_ = input.readInt32();
                  bitField0_ |= 0x00000200;
                  break;
                } // case 72
              case 82:
                {
                  ruleClass_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000010;
                  break;
                } // case 82
              case 90:
                {
                  identifier_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000400;
                  break;
                } // case 90
              default:
                {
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

      private Object description_ = "";

      /**
       * <pre>
       * The description string of the nodes
       * </pre>
       *
       * <code>string description = 1;</code>
       *
       * @return The description.
       */
      @Override
      public String getDescription() {
        Object ref = description_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          description_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <pre>
       * The description string of the nodes
       * </pre>
       *
       * <code>string description = 1;</code>
       *
       * @return The bytes for description.
       */
      @Override
      public ByteString getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          description_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <pre>
       * The description string of the nodes
       * </pre>
       *
       * <code>string description = 1;</code>
       *
       * @param value The description to set.
       * @return This builder for chaining.
       */
      public Builder setDescription(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        description_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The description string of the nodes
       * </pre>
       *
       * <code>string description = 1;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearDescription() {
        description_ = getDefaultInstance().getDescription();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The description string of the nodes
       * </pre>
       *
       * <code>string description = 1;</code>
       *
       * @param value The bytes for description to set.
       * @return This builder for chaining.
       */
      public Builder setDescriptionBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        description_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private int index_;

      /**
       * <pre>
       * The index of this node
       * </pre>
       *
       * <code>int32 index = 2;</code>
       *
       * @return The index.
       */
      @Override
      public int getIndex() {
        return index_;
      }

      /**
       * <pre>
       * The index of this node
       * </pre>
       *
       * <code>int32 index = 2;</code>
       *
       * @param value The index to set.
       * @return This builder for chaining.
       */
      public Builder setIndex(int value) {

        index_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The index of this node
       * </pre>
       *
       * <code>int32 index = 2;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearIndex() {
        bitField0_ = (bitField0_ & ~0x00000002);
        index_ = 0;
        onChanged();
        return this;
      }

      private Object targetLabel_ = "";

      /**
       * <pre>
       * The target label of this node
       * </pre>
       *
       * <code>string target_label = 3;</code>
       *
       * @return The targetLabel.
       */
      @Override
      public String getTargetLabel() {
        Object ref = targetLabel_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          targetLabel_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <pre>
       * The target label of this node
       * </pre>
       *
       * <code>string target_label = 3;</code>
       *
       * @return The bytes for targetLabel.
       */
      @Override
      public ByteString getTargetLabelBytes() {
        Object ref = targetLabel_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          targetLabel_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <pre>
       * The target label of this node
       * </pre>
       *
       * <code>string target_label = 3;</code>
       *
       * @param value The targetLabel to set.
       * @return This builder for chaining.
       */
      public Builder setTargetLabel(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        targetLabel_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The target label of this node
       * </pre>
       *
       * <code>string target_label = 3;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearTargetLabel() {
        targetLabel_ = getDefaultInstance().getTargetLabel();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The target label of this node
       * </pre>
       *
       * <code>string target_label = 3;</code>
       *
       * @param value The bytes for targetLabel to set.
       * @return This builder for chaining.
       */
      public Builder setTargetLabelBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        targetLabel_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      private Object mnemonic_ = "";

      /**
       * <pre>
       * The mnemonic of this node
       * </pre>
       *
       * <code>string mnemonic = 4;</code>
       *
       * @return The mnemonic.
       */
      @Override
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
       * <pre>
       * The mnemonic of this node
       * </pre>
       *
       * <code>string mnemonic = 4;</code>
       *
       * @return The bytes for mnemonic.
       */
      @Override
      public ByteString getMnemonicBytes() {
        Object ref = mnemonic_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          mnemonic_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <pre>
       * The mnemonic of this node
       * </pre>
       *
       * <code>string mnemonic = 4;</code>
       *
       * @param value The mnemonic to set.
       * @return This builder for chaining.
       */
      public Builder setMnemonic(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        mnemonic_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The mnemonic of this node
       * </pre>
       *
       * <code>string mnemonic = 4;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearMnemonic() {
        mnemonic_ = getDefaultInstance().getMnemonic();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The mnemonic of this node
       * </pre>
       *
       * <code>string mnemonic = 4;</code>
       *
       * @param value The bytes for mnemonic to set.
       * @return This builder for chaining.
       */
      public Builder setMnemonicBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        mnemonic_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      private Object ruleClass_ = "";

      /**
       * <pre>
       * The rule class of this node
       * </pre>
       *
       * <code>string rule_class = 10;</code>
       *
       * @return The ruleClass.
       */
      @Override
      public String getRuleClass() {
        Object ref = ruleClass_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          ruleClass_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <pre>
       * The rule class of this node
       * </pre>
       *
       * <code>string rule_class = 10;</code>
       *
       * @return The bytes for ruleClass.
       */
      @Override
      public ByteString getRuleClassBytes() {
        Object ref = ruleClass_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          ruleClass_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <pre>
       * The rule class of this node
       * </pre>
       *
       * <code>string rule_class = 10;</code>
       *
       * @param value The ruleClass to set.
       * @return This builder for chaining.
       */
      public Builder setRuleClass(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ruleClass_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The rule class of this node
       * </pre>
       *
       * <code>string rule_class = 10;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearRuleClass() {
        ruleClass_ = getDefaultInstance().getRuleClass();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The rule class of this node
       * </pre>
       *
       * <code>string rule_class = 10;</code>
       *
       * @param value The bytes for ruleClass to set.
       * @return This builder for chaining.
       */
      public Builder setRuleClassBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        ruleClass_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      private Metrics metrics_;
      private SingleFieldBuilder<Metrics, Metrics.Builder, MetricsOrBuilder> metricsBuilder_;

      /**
       * <pre>
       * The metrics of this node
       * </pre>
       *
       * <code>.execution_graph.Metrics metrics = 5;</code>
       *
       * @return Whether the metrics field is set.
       */
      @Override
      public boolean hasMetrics() {
        return ((bitField0_ & 0x00000020) != 0);
      }

      /**
       * <pre>
       * The metrics of this node
       * </pre>
       *
       * <code>.execution_graph.Metrics metrics = 5;</code>
       *
       * @return The metrics.
       */
      @Override
      public Metrics getMetrics() {
        if (metricsBuilder_ == null) {
          return metrics_ == null ? Metrics.getDefaultInstance() : metrics_;
        } else {
          return metricsBuilder_.getMessage();
        }
      }

      /**
       * <pre>
       * The metrics of this node
       * </pre>
       *
       * <code>.execution_graph.Metrics metrics = 5;</code>
       */
      public Builder setMetrics(Metrics value) {
        if (metricsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          metrics_ = value;
        } else {
          metricsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The metrics of this node
       * </pre>
       *
       * <code>.execution_graph.Metrics metrics = 5;</code>
       */
      public Builder setMetrics(Metrics.Builder builderForValue) {
        if (metricsBuilder_ == null) {
          metrics_ = builderForValue.build();
        } else {
          metricsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The metrics of this node
       * </pre>
       *
       * <code>.execution_graph.Metrics metrics = 5;</code>
       */
      public Builder mergeMetrics(Metrics value) {
        if (metricsBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0)
              && metrics_ != null
              && metrics_ != Metrics.getDefaultInstance()) {
            getMetricsBuilder().mergeFrom(value);
          } else {
            metrics_ = value;
          }
        } else {
          metricsBuilder_.mergeFrom(value);
        }
        if (metrics_ != null) {
          bitField0_ |= 0x00000020;
          onChanged();
        }
        return this;
      }

      /**
       * <pre>
       * The metrics of this node
       * </pre>
       *
       * <code>.execution_graph.Metrics metrics = 5;</code>
       */
      public Builder clearMetrics() {
        bitField0_ = (bitField0_ & ~0x00000020);
        metrics_ = null;
        if (metricsBuilder_ != null) {
          metricsBuilder_.dispose();
          metricsBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The metrics of this node
       * </pre>
       *
       * <code>.execution_graph.Metrics metrics = 5;</code>
       */
      public Metrics.Builder getMetricsBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return internalGetMetricsFieldBuilder().getBuilder();
      }

      /**
       * <pre>
       * The metrics of this node
       * </pre>
       *
       * <code>.execution_graph.Metrics metrics = 5;</code>
       */
      @Override
      public MetricsOrBuilder getMetricsOrBuilder() {
        if (metricsBuilder_ != null) {
          return metricsBuilder_.getMessageOrBuilder();
        } else {
          return metrics_ == null ? Metrics.getDefaultInstance() : metrics_;
        }
      }

      /**
       * <pre>
       * The metrics of this node
       * </pre>
       *
       * <code>.execution_graph.Metrics metrics = 5;</code>
       */
      private SingleFieldBuilder<Metrics, Metrics.Builder, MetricsOrBuilder>
          internalGetMetricsFieldBuilder() {
        if (metricsBuilder_ == null) {
          metricsBuilder_ =
              new SingleFieldBuilder<Metrics, Metrics.Builder, MetricsOrBuilder>(
                  getMetrics(), getParentForChildren(), isClean());
          metrics_ = null;
        }
        return metricsBuilder_;
      }

      private Internal.IntList dependentIndex_ = emptyIntList();

      private void ensureDependentIndexIsMutable() {
        if (!dependentIndex_.isModifiable()) {
          dependentIndex_ = makeMutableCopy(dependentIndex_);
        }
        bitField0_ |= 0x00000040;
      }

      /**
       * <pre>
       * The dependent index of this node
       * </pre>
       *
       * <code>repeated int32 dependent_index = 6;</code>
       *
       * @return A list containing the dependentIndex.
       */
      @Override
      public List<Integer> getDependentIndexList() {
        dependentIndex_.makeImmutable();
        return dependentIndex_;
      }

      /**
       * <pre>
       * The dependent index of this node
       * </pre>
       *
       * <code>repeated int32 dependent_index = 6;</code>
       *
       * @return The count of dependentIndex.
       */
      @Override
      public int getDependentIndexCount() {
        return dependentIndex_.size();
      }

      /**
       * <pre>
       * The dependent index of this node
       * </pre>
       *
       * <code>repeated int32 dependent_index = 6;</code>
       *
       * @param index The index of the element to return.
       * @return The dependentIndex at the given index.
       */
      @Override
      public int getDependentIndex(int index) {
        return dependentIndex_.getInt(index);
      }

      /**
       * <pre>
       * The dependent index of this node
       * </pre>
       *
       * <code>repeated int32 dependent_index = 6;</code>
       *
       * @param index The index to set the value at.
       * @param value The dependentIndex to set.
       * @return This builder for chaining.
       */
      public Builder setDependentIndex(int index, int value) {

        ensureDependentIndexIsMutable();
        dependentIndex_.setInt(index, value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The dependent index of this node
       * </pre>
       *
       * <code>repeated int32 dependent_index = 6;</code>
       *
       * @param value The dependentIndex to add.
       * @return This builder for chaining.
       */
      public Builder addDependentIndex(int value) {

        ensureDependentIndexIsMutable();
        dependentIndex_.addInt(value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The dependent index of this node
       * </pre>
       *
       * <code>repeated int32 dependent_index = 6;</code>
       *
       * @param values The dependentIndex to add.
       * @return This builder for chaining.
       */
      public Builder addAllDependentIndex(Iterable<? extends Integer> values) {
        ensureDependentIndexIsMutable();
        AbstractMessageLite.Builder.addAll(values, dependentIndex_);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The dependent index of this node
       * </pre>
       *
       * <code>repeated int32 dependent_index = 6;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearDependentIndex() {
        dependentIndex_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }

      private Object runner_ = "";

      /**
       * <pre>
       * The runner of this node
       * </pre>
       *
       * <code>string runner = 7;</code>
       *
       * @return The runner.
       */
      @Override
      public String getRunner() {
        Object ref = runner_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          runner_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <pre>
       * The runner of this node
       * </pre>
       *
       * <code>string runner = 7;</code>
       *
       * @return The bytes for runner.
       */
      @Override
      public ByteString getRunnerBytes() {
        Object ref = runner_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          runner_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <pre>
       * The runner of this node
       * </pre>
       *
       * <code>string runner = 7;</code>
       *
       * @param value The runner to set.
       * @return This builder for chaining.
       */
      public Builder setRunner(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        runner_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The runner of this node
       * </pre>
       *
       * <code>string runner = 7;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearRunner() {
        runner_ = getDefaultInstance().getRunner();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The runner of this node
       * </pre>
       *
       * <code>string runner = 7;</code>
       *
       * @param value The bytes for runner to set.
       * @return This builder for chaining.
       */
      public Builder setRunnerBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        runner_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      private Object runnerSubtype_ = "";

      /**
       * <pre>
       * The subtype of the runner of this node
       * </pre>
       *
       * <code>string runner_subtype = 8;</code>
       *
       * @return The runnerSubtype.
       */
      @Override
      public String getRunnerSubtype() {
        Object ref = runnerSubtype_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          runnerSubtype_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <pre>
       * The subtype of the runner of this node
       * </pre>
       *
       * <code>string runner_subtype = 8;</code>
       *
       * @return The bytes for runnerSubtype.
       */
      @Override
      public ByteString getRunnerSubtypeBytes() {
        Object ref = runnerSubtype_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          runnerSubtype_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <pre>
       * The subtype of the runner of this node
       * </pre>
       *
       * <code>string runner_subtype = 8;</code>
       *
       * @param value The runnerSubtype to set.
       * @return This builder for chaining.
       */
      public Builder setRunnerSubtype(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        runnerSubtype_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The subtype of the runner of this node
       * </pre>
       *
       * <code>string runner_subtype = 8;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearRunnerSubtype() {
        runnerSubtype_ = getDefaultInstance().getRunnerSubtype();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The subtype of the runner of this node
       * </pre>
       *
       * <code>string runner_subtype = 8;</code>
       *
       * @param value The bytes for runnerSubtype to set.
       * @return This builder for chaining.
       */
      public Builder setRunnerSubtypeBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        runnerSubtype_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      private int retryOf_;

      /**
       * <code>optional int32 retry_of = 9;</code>
       *
       * @return Whether the retryOf field is set.
       */
      @Override
      public boolean hasRetryOf() {
        return ((bitField0_ & 0x00000200) != 0);
      }

      /**
       * <code>optional int32 retry_of = 9;</code>
       *
       * @return The retryOf.
       */
      @Override
      public int getRetryOf() {
        return retryOf_;
      }

      /**
       * <code>optional int32 retry_of = 9;</code>
       *
       * @param value The retryOf to set.
       * @return This builder for chaining.
       */
      public Builder setRetryOf(int value) {

        retryOf_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 retry_of = 9;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearRetryOf() {
        bitField0_ = (bitField0_ & ~0x00000200);
        retryOf_ = 0;
        onChanged();
        return this;
      }

      private Object identifier_ = "";

      /**
       * <pre>
       * The identifier of this node
       * </pre>
       *
       * <code>string identifier = 11;</code>
       *
       * @return The identifier.
       */
      @Override
      public String getIdentifier() {
        Object ref = identifier_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          identifier_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <pre>
       * The identifier of this node
       * </pre>
       *
       * <code>string identifier = 11;</code>
       *
       * @return The bytes for identifier.
       */
      @Override
      public ByteString getIdentifierBytes() {
        Object ref = identifier_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          identifier_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <pre>
       * The identifier of this node
       * </pre>
       *
       * <code>string identifier = 11;</code>
       *
       * @param value The identifier to set.
       * @return This builder for chaining.
       */
      public Builder setIdentifier(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        identifier_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The identifier of this node
       * </pre>
       *
       * <code>string identifier = 11;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearIdentifier() {
        identifier_ = getDefaultInstance().getIdentifier();
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The identifier of this node
       * </pre>
       *
       * <code>string identifier = 11;</code>
       *
       * @param value The bytes for identifier to set.
       * @return This builder for chaining.
       */
      public Builder setIdentifierBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        identifier_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:execution_graph.Node)
    }

    // @@protoc_insertion_point(class_scope:execution_graph.Node)
    private static final Node DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Node();
    }

    public static Node getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Node> PARSER =
        new AbstractParser<Node>() {
          @Override
          public Node parsePartialFrom(
              CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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

    public static Parser<Node> parser() {
      return PARSER;
    }

    @Override
    public Parser<Node> getParserForType() {
      return PARSER;
    }

    @Override
    public Node getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  public interface MetricsOrBuilder
      extends
      // @@protoc_insertion_point(interface_extends:execution_graph.Metrics)
      MessageOrBuilder {

    /**
     * <pre>
     * The start timestamp of the metrics
     * </pre>
     *
     * <code>int64 start_timestamp_millis = 1;</code>
     *
     * @return The startTimestampMillis.
     */
    long getStartTimestampMillis();

    /**
     * <pre>
     * The duration of the metrics
     * </pre>
     *
     * <code>int32 duration_millis = 2;</code>
     *
     * @return The durationMillis.
     */
    int getDurationMillis();

    /**
     * <pre>
     * The parse time of the metrics
     * </pre>
     *
     * <code>int32 parse_millis = 3;</code>
     *
     * @return The parseMillis.
     */
    int getParseMillis();

    /**
     * <pre>
     * The fetch time of the metrics
     * </pre>
     *
     * <code>int32 fetch_millis = 4;</code>
     *
     * @return The fetchMillis.
     */
    int getFetchMillis();

    /**
     * <pre>
     * The network time of the metrics
     * </pre>
     *
     * <code>int32 network_millis = 5;</code>
     *
     * @return The networkMillis.
     */
    int getNetworkMillis();

    /**
     * <pre>
     * The upload time of the metrics
     * </pre>
     *
     * <code>int32 upload_millis = 6;</code>
     *
     * @return The uploadMillis.
     */
    int getUploadMillis();

    /**
     * <pre>
     * The process time of the metrics
     * </pre>
     *
     * <code>int32 process_millis = 7;</code>
     *
     * @return The processMillis.
     */
    int getProcessMillis();

    /**
     * <pre>
     * The setup time of the metrics
     * </pre>
     *
     * <code>int32 setup_millis = 8;</code>
     *
     * @return The setupMillis.
     */
    int getSetupMillis();

    /**
     * <pre>
     * The process outputs time of the metrics
     * </pre>
     *
     * <code>int32 process_outputs_millis = 9;</code>
     *
     * @return The processOutputsMillis.
     */
    int getProcessOutputsMillis();

    /**
     * <pre>
     * The queue time of the metrics
     * </pre>
     *
     * <code>int32 queue_millis = 10;</code>
     *
     * @return The queueMillis.
     */
    int getQueueMillis();

    /**
     * <pre>
     * The time spent finding inputs.
     * </pre>
     *
     * <code>int32 discover_inputs_millis = 14;</code>
     *
     * @return The discoverInputsMillis.
     */
    int getDiscoverInputsMillis();

    /**
     * <pre>
     * The retry time of the metrics
     * </pre>
     *
     * <code>int32 retry_millis = 11;</code>
     *
     * @return The retryMillis.
     */
    int getRetryMillis();

    /**
     * <pre>
     * retry time breakdown by error.
     * </pre>
     *
     * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
     */
    int getRetryMillisByErrorCount();

    /**
     * <pre>
     * retry time breakdown by error.
     * </pre>
     *
     * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
     */
    boolean containsRetryMillisByError(int key);

    /** Use {@link #getRetryMillisByErrorMap()} instead. */
    @Deprecated
    Map<Integer, Integer> getRetryMillisByError();

    /**
     * <pre>
     * retry time breakdown by error.
     * </pre>
     *
     * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
     */
    Map<Integer, Integer> getRetryMillisByErrorMap();

    /**
     * <pre>
     * retry time breakdown by error.
     * </pre>
     *
     * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
     */
    int getRetryMillisByErrorOrDefault(int key, int defaultValue);

    /**
     * <pre>
     * retry time breakdown by error.
     * </pre>
     *
     * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
     */
    int getRetryMillisByErrorOrThrow(int key);

    /**
     * <pre>
     * The other time of the metrics
     * </pre>
     *
     * <code>int32 other_millis = 13;</code>
     *
     * @return The otherMillis.
     */
    int getOtherMillis();
  }

  /** Protobuf type {@code execution_graph.Metrics} */
  public static final class Metrics extends GeneratedMessage
      implements
      // @@protoc_insertion_point(message_implements:execution_graph.Metrics)
      MetricsOrBuilder {

    private static final long serialVersionUID = 0L;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 4, "", "Metrics");
    }

    // Use Metrics.newBuilder() to construct.
    private Metrics(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    private Metrics() {}

    public static final Descriptors.Descriptor getDescriptor() {
      return ExecutionGraph.internal_static_execution_graph_Metrics_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(int number) {
      switch (number) {
        case 12:
          return internalGetRetryMillisByError();
        default:
          throw new RuntimeException("Invalid map field number: " + number);
      }
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ExecutionGraph.internal_static_execution_graph_Metrics_fieldAccessorTable
          .ensureFieldAccessorsInitialized(Metrics.class, Builder.class);
    }

    public static final int START_TIMESTAMP_MILLIS_FIELD_NUMBER = 1;
    private long startTimestampMillis_ = 0L;

    /**
     * <pre>
     * The start timestamp of the metrics
     * </pre>
     *
     * <code>int64 start_timestamp_millis = 1;</code>
     *
     * @return The startTimestampMillis.
     */
    @Override
    public long getStartTimestampMillis() {
      return startTimestampMillis_;
    }

    public static final int DURATION_MILLIS_FIELD_NUMBER = 2;
    private int durationMillis_ = 0;

    /**
     * <pre>
     * The duration of the metrics
     * </pre>
     *
     * <code>int32 duration_millis = 2;</code>
     *
     * @return The durationMillis.
     */
    @Override
    public int getDurationMillis() {
      return durationMillis_;
    }

    public static final int PARSE_MILLIS_FIELD_NUMBER = 3;
    private int parseMillis_ = 0;

    /**
     * <pre>
     * The parse time of the metrics
     * </pre>
     *
     * <code>int32 parse_millis = 3;</code>
     *
     * @return The parseMillis.
     */
    @Override
    public int getParseMillis() {
      return parseMillis_;
    }

    public static final int FETCH_MILLIS_FIELD_NUMBER = 4;
    private int fetchMillis_ = 0;

    /**
     * <pre>
     * The fetch time of the metrics
     * </pre>
     *
     * <code>int32 fetch_millis = 4;</code>
     *
     * @return The fetchMillis.
     */
    @Override
    public int getFetchMillis() {
      return fetchMillis_;
    }

    public static final int NETWORK_MILLIS_FIELD_NUMBER = 5;
    private int networkMillis_ = 0;

    /**
     * <pre>
     * The network time of the metrics
     * </pre>
     *
     * <code>int32 network_millis = 5;</code>
     *
     * @return The networkMillis.
     */
    @Override
    public int getNetworkMillis() {
      return networkMillis_;
    }

    public static final int UPLOAD_MILLIS_FIELD_NUMBER = 6;
    private int uploadMillis_ = 0;

    /**
     * <pre>
     * The upload time of the metrics
     * </pre>
     *
     * <code>int32 upload_millis = 6;</code>
     *
     * @return The uploadMillis.
     */
    @Override
    public int getUploadMillis() {
      return uploadMillis_;
    }

    public static final int PROCESS_MILLIS_FIELD_NUMBER = 7;
    private int processMillis_ = 0;

    /**
     * <pre>
     * The process time of the metrics
     * </pre>
     *
     * <code>int32 process_millis = 7;</code>
     *
     * @return The processMillis.
     */
    @Override
    public int getProcessMillis() {
      return processMillis_;
    }

    public static final int SETUP_MILLIS_FIELD_NUMBER = 8;
    private int setupMillis_ = 0;

    /**
     * <pre>
     * The setup time of the metrics
     * </pre>
     *
     * <code>int32 setup_millis = 8;</code>
     *
     * @return The setupMillis.
     */
    @Override
    public int getSetupMillis() {
      return setupMillis_;
    }

    public static final int PROCESS_OUTPUTS_MILLIS_FIELD_NUMBER = 9;
    private int processOutputsMillis_ = 0;

    /**
     * <pre>
     * The process outputs time of the metrics
     * </pre>
     *
     * <code>int32 process_outputs_millis = 9;</code>
     *
     * @return The processOutputsMillis.
     */
    @Override
    public int getProcessOutputsMillis() {
      return processOutputsMillis_;
    }

    public static final int QUEUE_MILLIS_FIELD_NUMBER = 10;
    private int queueMillis_ = 0;

    /**
     * <pre>
     * The queue time of the metrics
     * </pre>
     *
     * <code>int32 queue_millis = 10;</code>
     *
     * @return The queueMillis.
     */
    @Override
    public int getQueueMillis() {
      return queueMillis_;
    }

    public static final int DISCOVER_INPUTS_MILLIS_FIELD_NUMBER = 14;
    private int discoverInputsMillis_ = 0;

    /**
     * <pre>
     * The time spent finding inputs.
     * </pre>
     *
     * <code>int32 discover_inputs_millis = 14;</code>
     *
     * @return The discoverInputsMillis.
     */
    @Override
    public int getDiscoverInputsMillis() {
      return discoverInputsMillis_;
    }

    public static final int RETRY_MILLIS_FIELD_NUMBER = 11;
    private int retryMillis_ = 0;

    /**
     * <pre>
     * The retry time of the metrics
     * </pre>
     *
     * <code>int32 retry_millis = 11;</code>
     *
     * @return The retryMillis.
     */
    @Override
    public int getRetryMillis() {
      return retryMillis_;
    }

    public static final int RETRY_MILLIS_BY_ERROR_FIELD_NUMBER = 12;

    private static final class RetryMillisByErrorDefaultEntryHolder {
      static final MapEntry<Integer, Integer> defaultEntry =
          MapEntry.<Integer, Integer>newDefaultInstance(
              ExecutionGraph
                  .internal_static_execution_graph_Metrics_RetryMillisByErrorEntry_descriptor,
              WireFormat.FieldType.INT32,
              0,
              WireFormat.FieldType.INT32,
              0);
    }

    @SuppressWarnings("serial")
    private MapField<Integer, Integer> retryMillisByError_;

    private MapField<Integer, Integer> internalGetRetryMillisByError() {
      if (retryMillisByError_ == null) {
        return MapField.emptyMapField(
            RetryMillisByErrorDefaultEntryHolder.defaultEntry);
      }
      return retryMillisByError_;
    }

    @Override
    public int getRetryMillisByErrorCount() {
      return internalGetRetryMillisByError().getMap().size();
    }

    /**
     * <pre>
     * retry time breakdown by error.
     * </pre>
     *
     * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
     */
    @Override
    public boolean containsRetryMillisByError(int key) {
      return internalGetRetryMillisByError().getMap().containsKey(key);
    }

    /** Use {@link #getRetryMillisByErrorMap()} instead. */
    @Override
    @Deprecated
    public Map<Integer, Integer> getRetryMillisByError() {
      return getRetryMillisByErrorMap();
    }

    /**
     * <pre>
     * retry time breakdown by error.
     * </pre>
     *
     * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
     */
    @Override
    public Map<Integer, Integer> getRetryMillisByErrorMap() {
      return internalGetRetryMillisByError().getMap();
    }

    /**
     * <pre>
     * retry time breakdown by error.
     * </pre>
     *
     * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
     */
    @Override
    public int getRetryMillisByErrorOrDefault(int key, int defaultValue) {
      Map<Integer, Integer> map = internalGetRetryMillisByError().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <pre>
     * retry time breakdown by error.
     * </pre>
     *
     * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
     */
    @Override
    public int getRetryMillisByErrorOrThrow(int key) {
      Map<Integer, Integer> map = internalGetRetryMillisByError().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int OTHER_MILLIS_FIELD_NUMBER = 13;
    private int otherMillis_ = 0;

    /**
     * <pre>
     * The other time of the metrics
     * </pre>
     *
     * <code>int32 other_millis = 13;</code>
     *
     * @return The otherMillis.
     */
    @Override
    public int getOtherMillis() {
      return otherMillis_;
    }

    @Override
    @Deprecated
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (startTimestampMillis_ != 0L) {
        output.writeInt64(1, startTimestampMillis_);
      }
      if (durationMillis_ != 0) {
        output.writeInt32(2, durationMillis_);
      }
      if (parseMillis_ != 0) {
        output.writeInt32(3, parseMillis_);
      }
      if (fetchMillis_ != 0) {
        output.writeInt32(4, fetchMillis_);
      }
      if (networkMillis_ != 0) {
        output.writeInt32(5, networkMillis_);
      }
      if (uploadMillis_ != 0) {
        output.writeInt32(6, uploadMillis_);
      }
      if (processMillis_ != 0) {
        output.writeInt32(7, processMillis_);
      }
      if (setupMillis_ != 0) {
        output.writeInt32(8, setupMillis_);
      }
      if (processOutputsMillis_ != 0) {
        output.writeInt32(9, processOutputsMillis_);
      }
      if (queueMillis_ != 0) {
        output.writeInt32(10, queueMillis_);
      }
      if (retryMillis_ != 0) {
        output.writeInt32(11, retryMillis_);
      }
      GeneratedMessage.serializeIntegerMapTo(
          output,
          internalGetRetryMillisByError(),
          RetryMillisByErrorDefaultEntryHolder.defaultEntry,
          12);
      if (otherMillis_ != 0) {
        output.writeInt32(13, otherMillis_);
      }
      if (discoverInputsMillis_ != 0) {
        output.writeInt32(14, discoverInputsMillis_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (startTimestampMillis_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, startTimestampMillis_);
      }
      if (durationMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, durationMillis_);
      }
      if (parseMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(3, parseMillis_);
      }
      if (fetchMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(4, fetchMillis_);
      }
      if (networkMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(5, networkMillis_);
      }
      if (uploadMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(6, uploadMillis_);
      }
      if (processMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(7, processMillis_);
      }
      if (setupMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(8, setupMillis_);
      }
      if (processOutputsMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(9, processOutputsMillis_);
      }
      if (queueMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(10, queueMillis_);
      }
      if (retryMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(11, retryMillis_);
      }
      for (Map.Entry<Integer, Integer> entry :
          internalGetRetryMillisByError().getMap().entrySet()) {
        MapEntry<Integer, Integer> retryMillisByError__ =
            RetryMillisByErrorDefaultEntryHolder.defaultEntry.newBuilderForType()
                .setKey(entry.getKey())
                .setValue(entry.getValue())
                .build();
        size += CodedOutputStream.computeMessageSize(12, retryMillisByError__);
      }
      if (otherMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(13, otherMillis_);
      }
      if (discoverInputsMillis_ != 0) {
        size += CodedOutputStream.computeInt32Size(14, discoverInputsMillis_);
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
      if (!(obj instanceof Metrics)) {
        return super.equals(obj);
      }
      Metrics other = (Metrics) obj;

      if (getStartTimestampMillis() != other.getStartTimestampMillis()) {
        return false;
      }
      if (getDurationMillis() != other.getDurationMillis()) {
        return false;
      }
      if (getParseMillis() != other.getParseMillis()) {
        return false;
      }
      if (getFetchMillis() != other.getFetchMillis()) {
        return false;
      }
      if (getNetworkMillis() != other.getNetworkMillis()) {
        return false;
      }
      if (getUploadMillis() != other.getUploadMillis()) {
        return false;
      }
      if (getProcessMillis() != other.getProcessMillis()) {
        return false;
      }
      if (getSetupMillis() != other.getSetupMillis()) {
        return false;
      }
      if (getProcessOutputsMillis() != other.getProcessOutputsMillis()) {
        return false;
      }
      if (getQueueMillis() != other.getQueueMillis()) {
        return false;
      }
      if (getDiscoverInputsMillis() != other.getDiscoverInputsMillis()) {
        return false;
      }
      if (getRetryMillis() != other.getRetryMillis()) {
        return false;
      }
      if (!internalGetRetryMillisByError().equals(other.internalGetRetryMillisByError())) {
        return false;
      }
      if (getOtherMillis() != other.getOtherMillis()) {
        return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + START_TIMESTAMP_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(getStartTimestampMillis());
      hash = (37 * hash) + DURATION_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getDurationMillis();
      hash = (37 * hash) + PARSE_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getParseMillis();
      hash = (37 * hash) + FETCH_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getFetchMillis();
      hash = (37 * hash) + NETWORK_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getNetworkMillis();
      hash = (37 * hash) + UPLOAD_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getUploadMillis();
      hash = (37 * hash) + PROCESS_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getProcessMillis();
      hash = (37 * hash) + SETUP_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getSetupMillis();
      hash = (37 * hash) + PROCESS_OUTPUTS_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getProcessOutputsMillis();
      hash = (37 * hash) + QUEUE_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getQueueMillis();
      hash = (37 * hash) + DISCOVER_INPUTS_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getDiscoverInputsMillis();
      hash = (37 * hash) + RETRY_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getRetryMillis();
      if (!internalGetRetryMillisByError().getMap().isEmpty()) {
        hash = (37 * hash) + RETRY_MILLIS_BY_ERROR_FIELD_NUMBER;
        hash = (53 * hash) + internalGetRetryMillisByError().hashCode();
      }
      hash = (37 * hash) + OTHER_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + getOtherMillis();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Metrics parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Metrics parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Metrics parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Metrics parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Metrics parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Metrics parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Metrics parseFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static Metrics parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Metrics parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static Metrics parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Metrics parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static Metrics parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Metrics prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /** Protobuf type {@code execution_graph.Metrics} */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
        implements
        // @@protoc_insertion_point(builder_implements:execution_graph.Metrics)
        MetricsOrBuilder {

      public static final Descriptors.Descriptor getDescriptor() {
        return ExecutionGraph.internal_static_execution_graph_Metrics_descriptor;
      }

      @SuppressWarnings({"rawtypes"})
      @Override
      protected MapFieldReflectionAccessor internalGetMapFieldReflection(int number) {
        switch (number) {
          case 12:
            return internalGetRetryMillisByError();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }

      @SuppressWarnings({"rawtypes"})
      @Override
      protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(int number) {
        switch (number) {
          case 12:
            return internalGetMutableRetryMillisByError();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ExecutionGraph.internal_static_execution_graph_Metrics_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Metrics.class, Builder.class);
      }

      // Construct using ExecutionGraph.Metrics.newBuilder()
      private Builder() {}

      private Builder(AbstractMessage.BuilderParent parent) {
        super(parent);
      }

      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        startTimestampMillis_ = 0L;
        durationMillis_ = 0;
        parseMillis_ = 0;
        fetchMillis_ = 0;
        networkMillis_ = 0;
        uploadMillis_ = 0;
        processMillis_ = 0;
        setupMillis_ = 0;
        processOutputsMillis_ = 0;
        queueMillis_ = 0;
        discoverInputsMillis_ = 0;
        retryMillis_ = 0;
        internalGetMutableRetryMillisByError().clear();
        otherMillis_ = 0;
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ExecutionGraph.internal_static_execution_graph_Metrics_descriptor;
      }

      @Override
      public Metrics getDefaultInstanceForType() {
        return Metrics.getDefaultInstance();
      }

      @Override
      public Metrics build() {
        Metrics result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Metrics buildPartial() {
        Metrics result = new Metrics(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      private void buildPartial0(Metrics result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.startTimestampMillis_ = startTimestampMillis_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.durationMillis_ = durationMillis_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.parseMillis_ = parseMillis_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.fetchMillis_ = fetchMillis_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.networkMillis_ = networkMillis_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.uploadMillis_ = uploadMillis_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.processMillis_ = processMillis_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.setupMillis_ = setupMillis_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.processOutputsMillis_ = processOutputsMillis_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.queueMillis_ = queueMillis_;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.discoverInputsMillis_ = discoverInputsMillis_;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.retryMillis_ = retryMillis_;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.retryMillisByError_ = internalGetRetryMillisByError();
          result.retryMillisByError_.makeImmutable();
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.otherMillis_ = otherMillis_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Metrics) {
          return mergeFrom((Metrics) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Metrics other) {
        if (other == Metrics.getDefaultInstance()) {
          return this;
        }
        if (other.getStartTimestampMillis() != 0L) {
          setStartTimestampMillis(other.getStartTimestampMillis());
        }
        if (other.getDurationMillis() != 0) {
          setDurationMillis(other.getDurationMillis());
        }
        if (other.getParseMillis() != 0) {
          setParseMillis(other.getParseMillis());
        }
        if (other.getFetchMillis() != 0) {
          setFetchMillis(other.getFetchMillis());
        }
        if (other.getNetworkMillis() != 0) {
          setNetworkMillis(other.getNetworkMillis());
        }
        if (other.getUploadMillis() != 0) {
          setUploadMillis(other.getUploadMillis());
        }
        if (other.getProcessMillis() != 0) {
          setProcessMillis(other.getProcessMillis());
        }
        if (other.getSetupMillis() != 0) {
          setSetupMillis(other.getSetupMillis());
        }
        if (other.getProcessOutputsMillis() != 0) {
          setProcessOutputsMillis(other.getProcessOutputsMillis());
        }
        if (other.getQueueMillis() != 0) {
          setQueueMillis(other.getQueueMillis());
        }
        if (other.getDiscoverInputsMillis() != 0) {
          setDiscoverInputsMillis(other.getDiscoverInputsMillis());
        }
        if (other.getRetryMillis() != 0) {
          setRetryMillis(other.getRetryMillis());
        }
        internalGetMutableRetryMillisByError()
            .mergeFrom(other.internalGetRetryMillisByError());
        bitField0_ |= 0x00001000;
        if (other.getOtherMillis() != 0) {
          setOtherMillis(other.getOtherMillis());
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
              case 8:
                {
                  startTimestampMillis_ = input.readInt64();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 8
              case 16:
                {
                  durationMillis_ = input.readInt32();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 16
              case 24:
                {
                  parseMillis_ = input.readInt32();
                  bitField0_ |= 0x00000004;
                  break;
                } // case 24
              case 32:
                {
                  fetchMillis_ = input.readInt32();
                  bitField0_ |= 0x00000008;
                  break;
                } // case 32
              case 40:
                {
                  networkMillis_ = input.readInt32();
                  bitField0_ |= 0x00000010;
                  break;
                } // case 40
              case 48:
                {
                  uploadMillis_ = input.readInt32();
                  bitField0_ |= 0x00000020;
                  break;
                } // case 48
              case 56:
                {
                  processMillis_ = input.readInt32();
                  bitField0_ |= 0x00000040;
                  break;
                } // case 56
              case 64:
                {
                  setupMillis_ = input.readInt32();
                  bitField0_ |= 0x00000080;
                  break;
                } // case 64
              case 72:
                {
                  processOutputsMillis_ = input.readInt32();
                  bitField0_ |= 0x00000100;
                  break;
                } // case 72
              case 80:
                {
                  queueMillis_ = input.readInt32();
                  bitField0_ |= 0x00000200;
                  break;
                } // case 80
              case 88:
                {
                  retryMillis_ = input.readInt32();
                  bitField0_ |= 0x00000800;
                  break;
                } // case 88
              case 98:
                {
                  MapEntry<Integer, Integer> retryMillisByError__ =
                      input.readMessage(
                          RetryMillisByErrorDefaultEntryHolder.defaultEntry.getParserForType(),
                          extensionRegistry);
                  internalGetMutableRetryMillisByError()
                      .getMutableMap()
                      .put(retryMillisByError__.getKey(), retryMillisByError__.getValue());
                  bitField0_ |= 0x00001000;
                  break;
                } // case 98
              case 104:
                {
                  otherMillis_ = input.readInt32();
                  bitField0_ |= 0x00002000;
                  break;
                } // case 104
              case 112:
                {
                  discoverInputsMillis_ = input.readInt32();
                  bitField0_ |= 0x00000400;
                  break;
                } // case 112
              default:
                {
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

      private long startTimestampMillis_;

      /**
       * <pre>
       * The start timestamp of the metrics
       * </pre>
       *
       * <code>int64 start_timestamp_millis = 1;</code>
       *
       * @return The startTimestampMillis.
       */
      @Override
      public long getStartTimestampMillis() {
        return startTimestampMillis_;
      }

      /**
       * <pre>
       * The start timestamp of the metrics
       * </pre>
       *
       * <code>int64 start_timestamp_millis = 1;</code>
       *
       * @param value The startTimestampMillis to set.
       * @return This builder for chaining.
       */
      public Builder setStartTimestampMillis(long value) {

        startTimestampMillis_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The start timestamp of the metrics
       * </pre>
       *
       * <code>int64 start_timestamp_millis = 1;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearStartTimestampMillis() {
        bitField0_ = (bitField0_ & ~0x00000001);
        startTimestampMillis_ = 0L;
        onChanged();
        return this;
      }

      private int durationMillis_;

      /**
       * <pre>
       * The duration of the metrics
       * </pre>
       *
       * <code>int32 duration_millis = 2;</code>
       *
       * @return The durationMillis.
       */
      @Override
      public int getDurationMillis() {
        return durationMillis_;
      }

      /**
       * <pre>
       * The duration of the metrics
       * </pre>
       *
       * <code>int32 duration_millis = 2;</code>
       *
       * @param value The durationMillis to set.
       * @return This builder for chaining.
       */
      public Builder setDurationMillis(int value) {

        durationMillis_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The duration of the metrics
       * </pre>
       *
       * <code>int32 duration_millis = 2;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearDurationMillis() {
        bitField0_ = (bitField0_ & ~0x00000002);
        durationMillis_ = 0;
        onChanged();
        return this;
      }

      private int parseMillis_;

      /**
       * <pre>
       * The parse time of the metrics
       * </pre>
       *
       * <code>int32 parse_millis = 3;</code>
       *
       * @return The parseMillis.
       */
      @Override
      public int getParseMillis() {
        return parseMillis_;
      }

      /**
       * <pre>
       * The parse time of the metrics
       * </pre>
       *
       * <code>int32 parse_millis = 3;</code>
       *
       * @param value The parseMillis to set.
       * @return This builder for chaining.
       */
      public Builder setParseMillis(int value) {

        parseMillis_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The parse time of the metrics
       * </pre>
       *
       * <code>int32 parse_millis = 3;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearParseMillis() {
        bitField0_ = (bitField0_ & ~0x00000004);
        parseMillis_ = 0;
        onChanged();
        return this;
      }

      private int fetchMillis_;

      /**
       * <pre>
       * The fetch time of the metrics
       * </pre>
       *
       * <code>int32 fetch_millis = 4;</code>
       *
       * @return The fetchMillis.
       */
      @Override
      public int getFetchMillis() {
        return fetchMillis_;
      }

      /**
       * <pre>
       * The fetch time of the metrics
       * </pre>
       *
       * <code>int32 fetch_millis = 4;</code>
       *
       * @param value The fetchMillis to set.
       * @return This builder for chaining.
       */
      public Builder setFetchMillis(int value) {

        fetchMillis_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The fetch time of the metrics
       * </pre>
       *
       * <code>int32 fetch_millis = 4;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearFetchMillis() {
        bitField0_ = (bitField0_ & ~0x00000008);
        fetchMillis_ = 0;
        onChanged();
        return this;
      }

      private int networkMillis_;

      /**
       * <pre>
       * The network time of the metrics
       * </pre>
       *
       * <code>int32 network_millis = 5;</code>
       *
       * @return The networkMillis.
       */
      @Override
      public int getNetworkMillis() {
        return networkMillis_;
      }

      /**
       * <pre>
       * The network time of the metrics
       * </pre>
       *
       * <code>int32 network_millis = 5;</code>
       *
       * @param value The networkMillis to set.
       * @return This builder for chaining.
       */
      public Builder setNetworkMillis(int value) {

        networkMillis_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The network time of the metrics
       * </pre>
       *
       * <code>int32 network_millis = 5;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearNetworkMillis() {
        bitField0_ = (bitField0_ & ~0x00000010);
        networkMillis_ = 0;
        onChanged();
        return this;
      }

      private int uploadMillis_;

      /**
       * <pre>
       * The upload time of the metrics
       * </pre>
       *
       * <code>int32 upload_millis = 6;</code>
       *
       * @return The uploadMillis.
       */
      @Override
      public int getUploadMillis() {
        return uploadMillis_;
      }

      /**
       * <pre>
       * The upload time of the metrics
       * </pre>
       *
       * <code>int32 upload_millis = 6;</code>
       *
       * @param value The uploadMillis to set.
       * @return This builder for chaining.
       */
      public Builder setUploadMillis(int value) {

        uploadMillis_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The upload time of the metrics
       * </pre>
       *
       * <code>int32 upload_millis = 6;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearUploadMillis() {
        bitField0_ = (bitField0_ & ~0x00000020);
        uploadMillis_ = 0;
        onChanged();
        return this;
      }

      private int processMillis_;

      /**
       * <pre>
       * The process time of the metrics
       * </pre>
       *
       * <code>int32 process_millis = 7;</code>
       *
       * @return The processMillis.
       */
      @Override
      public int getProcessMillis() {
        return processMillis_;
      }

      /**
       * <pre>
       * The process time of the metrics
       * </pre>
       *
       * <code>int32 process_millis = 7;</code>
       *
       * @param value The processMillis to set.
       * @return This builder for chaining.
       */
      public Builder setProcessMillis(int value) {

        processMillis_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The process time of the metrics
       * </pre>
       *
       * <code>int32 process_millis = 7;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearProcessMillis() {
        bitField0_ = (bitField0_ & ~0x00000040);
        processMillis_ = 0;
        onChanged();
        return this;
      }

      private int setupMillis_;

      /**
       * <pre>
       * The setup time of the metrics
       * </pre>
       *
       * <code>int32 setup_millis = 8;</code>
       *
       * @return The setupMillis.
       */
      @Override
      public int getSetupMillis() {
        return setupMillis_;
      }

      /**
       * <pre>
       * The setup time of the metrics
       * </pre>
       *
       * <code>int32 setup_millis = 8;</code>
       *
       * @param value The setupMillis to set.
       * @return This builder for chaining.
       */
      public Builder setSetupMillis(int value) {

        setupMillis_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The setup time of the metrics
       * </pre>
       *
       * <code>int32 setup_millis = 8;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearSetupMillis() {
        bitField0_ = (bitField0_ & ~0x00000080);
        setupMillis_ = 0;
        onChanged();
        return this;
      }

      private int processOutputsMillis_;

      /**
       * <pre>
       * The process outputs time of the metrics
       * </pre>
       *
       * <code>int32 process_outputs_millis = 9;</code>
       *
       * @return The processOutputsMillis.
       */
      @Override
      public int getProcessOutputsMillis() {
        return processOutputsMillis_;
      }

      /**
       * <pre>
       * The process outputs time of the metrics
       * </pre>
       *
       * <code>int32 process_outputs_millis = 9;</code>
       *
       * @param value The processOutputsMillis to set.
       * @return This builder for chaining.
       */
      public Builder setProcessOutputsMillis(int value) {

        processOutputsMillis_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The process outputs time of the metrics
       * </pre>
       *
       * <code>int32 process_outputs_millis = 9;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearProcessOutputsMillis() {
        bitField0_ = (bitField0_ & ~0x00000100);
        processOutputsMillis_ = 0;
        onChanged();
        return this;
      }

      private int queueMillis_;

      /**
       * <pre>
       * The queue time of the metrics
       * </pre>
       *
       * <code>int32 queue_millis = 10;</code>
       *
       * @return The queueMillis.
       */
      @Override
      public int getQueueMillis() {
        return queueMillis_;
      }

      /**
       * <pre>
       * The queue time of the metrics
       * </pre>
       *
       * <code>int32 queue_millis = 10;</code>
       *
       * @param value The queueMillis to set.
       * @return This builder for chaining.
       */
      public Builder setQueueMillis(int value) {

        queueMillis_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The queue time of the metrics
       * </pre>
       *
       * <code>int32 queue_millis = 10;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearQueueMillis() {
        bitField0_ = (bitField0_ & ~0x00000200);
        queueMillis_ = 0;
        onChanged();
        return this;
      }

      private int discoverInputsMillis_;

      /**
       * <pre>
       * The time spent finding inputs.
       * </pre>
       *
       * <code>int32 discover_inputs_millis = 14;</code>
       *
       * @return The discoverInputsMillis.
       */
      @Override
      public int getDiscoverInputsMillis() {
        return discoverInputsMillis_;
      }

      /**
       * <pre>
       * The time spent finding inputs.
       * </pre>
       *
       * <code>int32 discover_inputs_millis = 14;</code>
       *
       * @param value The discoverInputsMillis to set.
       * @return This builder for chaining.
       */
      public Builder setDiscoverInputsMillis(int value) {

        discoverInputsMillis_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The time spent finding inputs.
       * </pre>
       *
       * <code>int32 discover_inputs_millis = 14;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearDiscoverInputsMillis() {
        bitField0_ = (bitField0_ & ~0x00000400);
        discoverInputsMillis_ = 0;
        onChanged();
        return this;
      }

      private int retryMillis_;

      /**
       * <pre>
       * The retry time of the metrics
       * </pre>
       *
       * <code>int32 retry_millis = 11;</code>
       *
       * @return The retryMillis.
       */
      @Override
      public int getRetryMillis() {
        return retryMillis_;
      }

      /**
       * <pre>
       * The retry time of the metrics
       * </pre>
       *
       * <code>int32 retry_millis = 11;</code>
       *
       * @param value The retryMillis to set.
       * @return This builder for chaining.
       */
      public Builder setRetryMillis(int value) {

        retryMillis_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The retry time of the metrics
       * </pre>
       *
       * <code>int32 retry_millis = 11;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearRetryMillis() {
        bitField0_ = (bitField0_ & ~0x00000800);
        retryMillis_ = 0;
        onChanged();
        return this;
      }

      private MapField<Integer, Integer> retryMillisByError_;

      private MapField<Integer, Integer> internalGetRetryMillisByError() {
        if (retryMillisByError_ == null) {
          return MapField.emptyMapField(
              RetryMillisByErrorDefaultEntryHolder.defaultEntry);
        }
        return retryMillisByError_;
      }

      private MapField<Integer, Integer> internalGetMutableRetryMillisByError() {
        if (retryMillisByError_ == null) {
          retryMillisByError_ =
              MapField.newMapField(RetryMillisByErrorDefaultEntryHolder.defaultEntry);
        }
        if (!retryMillisByError_.isMutable()) {
          retryMillisByError_ = retryMillisByError_.copy();
        }
        bitField0_ |= 0x00001000;
        onChanged();
        return retryMillisByError_;
      }

      @Override
      public int getRetryMillisByErrorCount() {
        return internalGetRetryMillisByError().getMap().size();
      }

      /**
       * <pre>
       * retry time breakdown by error.
       * </pre>
       *
       * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
       */
      @Override
      public boolean containsRetryMillisByError(int key) {
        return internalGetRetryMillisByError().getMap().containsKey(key);
      }

      /** Use {@link #getRetryMillisByErrorMap()} instead. */
      @Override
      @Deprecated
      public Map<Integer, Integer> getRetryMillisByError() {
        return getRetryMillisByErrorMap();
      }

      /**
       * <pre>
       * retry time breakdown by error.
       * </pre>
       *
       * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
       */
      @Override
      public Map<Integer, Integer> getRetryMillisByErrorMap() {
        return internalGetRetryMillisByError().getMap();
      }

      /**
       * <pre>
       * retry time breakdown by error.
       * </pre>
       *
       * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
       */
      @Override
      public int getRetryMillisByErrorOrDefault(int key, int defaultValue) {
        Map<Integer, Integer> map = internalGetRetryMillisByError().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      /**
       * <pre>
       * retry time breakdown by error.
       * </pre>
       *
       * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
       */
      @Override
      public int getRetryMillisByErrorOrThrow(int key) {
        Map<Integer, Integer> map = internalGetRetryMillisByError().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder clearRetryMillisByError() {
        bitField0_ = (bitField0_ & ~0x00001000);
        internalGetMutableRetryMillisByError().getMutableMap().clear();
        return this;
      }

      /**
       * <pre>
       * retry time breakdown by error.
       * </pre>
       *
       * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
       */
      public Builder removeRetryMillisByError(int key) {

        internalGetMutableRetryMillisByError().getMutableMap().remove(key);
        return this;
      }

      /** Use alternate mutation accessors instead. */
      @Deprecated
      public Map<Integer, Integer> getMutableRetryMillisByError() {
        bitField0_ |= 0x00001000;
        return internalGetMutableRetryMillisByError().getMutableMap();
      }

      /**
       * <pre>
       * retry time breakdown by error.
       * </pre>
       *
       * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
       */
      public Builder putRetryMillisByError(int key, int value) {

        internalGetMutableRetryMillisByError().getMutableMap().put(key, value);
        bitField0_ |= 0x00001000;
        return this;
      }

      /**
       * <pre>
       * retry time breakdown by error.
       * </pre>
       *
       * <code>map&lt;int32, int32&gt; retry_millis_by_error = 12;</code>
       */
      public Builder putAllRetryMillisByError(Map<Integer, Integer> values) {
        internalGetMutableRetryMillisByError().getMutableMap().putAll(values);
        bitField0_ |= 0x00001000;
        return this;
      }

      private int otherMillis_;

      /**
       * <pre>
       * The other time of the metrics
       * </pre>
       *
       * <code>int32 other_millis = 13;</code>
       *
       * @return The otherMillis.
       */
      @Override
      public int getOtherMillis() {
        return otherMillis_;
      }

      /**
       * <pre>
       * The other time of the metrics
       * </pre>
       *
       * <code>int32 other_millis = 13;</code>
       *
       * @param value The otherMillis to set.
       * @return This builder for chaining.
       */
      public Builder setOtherMillis(int value) {

        otherMillis_ = value;
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * The other time of the metrics
       * </pre>
       *
       * <code>int32 other_millis = 13;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearOtherMillis() {
        bitField0_ = (bitField0_ & ~0x00002000);
        otherMillis_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:execution_graph.Metrics)
    }

    // @@protoc_insertion_point(class_scope:execution_graph.Metrics)
    private static final Metrics DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Metrics();
    }

    public static Metrics getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Metrics> PARSER =
        new AbstractParser<Metrics>() {
          @Override
          public Metrics parsePartialFrom(
              CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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

    public static Parser<Metrics> parser() {
      return PARSER;
    }

    @Override
    public Parser<Metrics> getParserForType() {
      return PARSER;
    }

    @Override
    public Metrics getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  private static final Descriptors.Descriptor internal_static_execution_graph_Node_descriptor;
  private static final GeneratedMessage.FieldAccessorTable
      internal_static_execution_graph_Node_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_execution_graph_Metrics_descriptor;
  private static final GeneratedMessage.FieldAccessorTable
      internal_static_execution_graph_Metrics_fieldAccessorTable;
  private static final Descriptors.Descriptor
      internal_static_execution_graph_Metrics_RetryMillisByErrorEntry_descriptor;
  private static final GeneratedMessage.FieldAccessorTable
      internal_static_execution_graph_Metrics_RetryMillisByErrorEntry_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = {
      "\n'src/main/protobuf/execution_graph.proto\u0012\u000fexecution_graph\"\u008a\u0002\n\u0004Node\u0012\u0013\n\u000bdescription\u0018\u0001 \u0001(\t\u0012\r\n\u0005index\u0018\u0002 \u0001(\u0005\u0012\u0014\n\ftarget_label\u0018\u0003 \u0001(\t\u0012\u0010\n\bmnemonic\u0018\u0004 \u0001(\t\u0012\u0012\n\nrule_class\u0018\n \u0001(\t\u0012)\n\u0007metrics\u0018\u0005 \u0001(\u000b2\u0018.execution_graph.Metrics\u0012\u0017\n\u000fdependent_index\u0018\u0006 \u0003(\u0005\u0012\u000e\n\u0006runner\u0018\u0007 \u0001(\t\u0012\u0016\n\u000erunner_subtype\u0018\b \u0001(\t\u0012\u0015\n\bretry_of\u0018\t \u0001(\u0005H\0\u0088\u0001\u0001\u0012\u0012\n\nidentifier\u0018\u000b \u0001(\tB\u000b\n\t_retry_of\"\u00d9\u0003\n\u0007Metrics\u0012\u001e\n\u0016start_timestamp_millis\u0018\u0001 \u0001(\u0003\u0012\u0017\n\u000fduration_millis\u0018\u0002 \u0001(\u0005\u0012\u0014\n\fparse_millis\u0018\u0003 \u0001(\u0005\u0012\u0014\n\ffetch_millis\u0018\u0004 \u0001(\u0005\u0012\u0016\n\u000enetwork_millis\u0018\u0005 \u0001(\u0005\u0012\u0015\n\rupload_millis\u0018\u0006 \u0001(\u0005\u0012\u0016\n\u000eprocess_millis\u0018\u0007 \u0001(\u0005\u0012\u0014\n\fsetup_millis\u0018\b \u0001(\u0005\u0012\u001e\n\u0016process_outputs_millis\u0018\t \u0001(\u0005\u0012\u0014\n\fqueue_millis\u0018\n \u0001(\u0005\u0012\u001e\n\u0016discover_inputs_millis\u0018\u000e \u0001(\u0005\u0012\u0014\n\fretry_millis\u0018\u000b \u0001(\u0005\u0012O\n\u0015retry_millis_by_error\u0018\f \u0003(\u000b20.execution_graph.Metrics.RetryMillisByErrorEntry\u0012\u0014\n\fother_millis\u0018\r \u0001(\u0005\u001a9\n\u0017RetryMillisByErrorEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0005:\u00028\u0001B'\n%com.google.devtools.build.lib.actionsb\u0006proto3"
    };
    descriptor =
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData, new Descriptors.FileDescriptor[] {});
    internal_static_execution_graph_Node_descriptor = getDescriptor().getMessageType(0);
    internal_static_execution_graph_Node_fieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
            internal_static_execution_graph_Node_descriptor,
            new String[] {
              "Description",
              "Index",
              "TargetLabel",
              "Mnemonic",
              "RuleClass",
              "Metrics",
              "DependentIndex",
              "Runner",
              "RunnerSubtype",
              "RetryOf",
              "Identifier",
            });
    internal_static_execution_graph_Metrics_descriptor = getDescriptor().getMessageType(1);
    internal_static_execution_graph_Metrics_fieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
            internal_static_execution_graph_Metrics_descriptor,
            new String[] {
              "StartTimestampMillis",
              "DurationMillis",
              "ParseMillis",
              "FetchMillis",
              "NetworkMillis",
              "UploadMillis",
              "ProcessMillis",
              "SetupMillis",
              "ProcessOutputsMillis",
              "QueueMillis",
              "DiscoverInputsMillis",
              "RetryMillis",
              "RetryMillisByError",
              "OtherMillis",
            });
    internal_static_execution_graph_Metrics_RetryMillisByErrorEntry_descriptor =
        internal_static_execution_graph_Metrics_descriptor.getNestedType(0);
    internal_static_execution_graph_Metrics_RetryMillisByErrorEntry_fieldAccessorTable =
        new GeneratedMessage.FieldAccessorTable(
            internal_static_execution_graph_Metrics_RetryMillisByErrorEntry_descriptor,
            new String[] {
              "Key", "Value",
            });
    descriptor.resolveAllFeaturesImmutable();
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }
}
