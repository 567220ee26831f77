/*
 * Defines two protocol buffer message types for plugin deployment data: a file entry with two
 * strings, an execution path and a deploy location, and a container holding two repeated lists of
 * those entries, one general and one for the Java agent. The outer class's static initializer
 * parses an embedded serialized descriptor, picks each message type by index and binds a
 * reflection table to it; messages and builders fetch both lazily. Messages are immutable once
 * built, and all changes go through each type's Builder, which setters, merges and wire parsing
 * fill before build or buildPartial copies its state into a new message. Each type's PARSER reads
 * the wire format through a fresh builder, and writeTo and getSerializedSize write it back out,
 * memoizing size and hash.
 */
package com.google.devtools.intellij.plugin;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the information relevant for deploying an intellij_plugin target.
 */
public final class IntellijPluginTargetDeployInfo {
  /**
   * Descriptor of the file-entry message, taken as message type 0 of the file descriptor in the
   * static block below; the message and its builder read it through their getDescriptor methods.
   */
  private static final Descriptors.Descriptor
    internal_static_intellij_IntellijPluginDeployFile_descriptor;
  /**
   * Reflection table for the file-entry message, bound to its descriptor in the static block; its
   * accessors stay unresolved until ensureFieldAccessorsInitialized is first called with the
   * message and builder classes.
   */
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_intellij_IntellijPluginDeployFile_fieldAccessorTable;
  /**
   * Descriptor of the container message, message type 1 of the same file descriptor.
   */
  private static final Descriptors.Descriptor
    internal_static_intellij_IntellijPluginDeployInfo_descriptor;
  /**
   * Reflection table for the container message, built and resolved the same way as the file-entry
   * table.
   */
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_intellij_IntellijPluginDeployInfo_fieldAccessorTable;

  /**
   * Returns the file descriptor built once in the static block; both per-message descriptor fields
   * are derived from it, so it is assigned before either of them.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but assigned only once, in the static initializer below, before any other static
   * descriptor field is filled.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the schema, carried as an escaped string literal split into
    // concatenated pieces; the library parses these bytes at class load, so any edit here changes
    // the schema that every message in this class is bound to.
    java.lang.String[] descriptorData = {
      "\n.proto/intellij_plugin_target_deploy_inf" 
          + "o.proto\022\010intellij\"K\n\030IntellijPluginDepl" 
          + "oyFile\022\026\n\016execution_path\030\001 \001(\t\022\027\n\017depl" 
          + "oy_location\030\002 \001(\t\"\231\001\n\030IntellijPluginDep" 
          + "loyInfo\0228\n\014deploy_files\030\001 \003(\0132\".intelli" 
          + "j.IntellijPluginDeployFile\022C\n\027java_agent" 
          + "_deploy_files\030\002 \003(\0132\".intellij.Intellij" 
          + "PluginDeployFileB%\n#com.google.devtools." 
          + "intellij.pluginb\006proto3"
    };
    // Parses the serialized descriptor with an empty dependency array, so the schema refers to no
    // other descriptor files; a descriptor that fails to parse makes class initialization fail.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData, 
        new Descriptors.FileDescriptor[] {
        });
    // Message types come back in declaration order, so index 0 must stay the file-entry message
    // and index 1 the container; swapping them would bind each class to the other's fields.
    internal_static_intellij_IntellijPluginDeployFile_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // The camel-case names are matched to accessor methods such as getExecutionPath and
    // setExecutionPath and follow the descriptor's field order; renaming an accessor without
    // updating this array breaks reflective access.
    internal_static_intellij_IntellijPluginDeployFile_fieldAccessorTable 
        = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_intellij_IntellijPluginDeployFile_descriptor,
        new String[] { "ExecutionPath", "DeployLocation", });
    internal_static_intellij_IntellijPluginDeployInfo_descriptor =
        getDescriptor().getMessageTypes().get(1);
    // Same binding for the container's two repeated fields, reached through accessors named after
    // DeployFiles and JavaAgentDeployFiles.
    internal_static_intellij_IntellijPluginDeployInfo_fieldAccessorTable 
        = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_intellij_IntellijPluginDeployInfo_descriptor,
        new String[] { "DeployFiles", "JavaAgentDeployFiles", });
  }

  /**
   * Private, so the outer class only serves as a holder for the descriptors and nested types.
   */
  private IntellijPluginTargetDeployInfo () {}
  /**
   * Adds nothing to the registry; callers can still invoke it uniformly with either registry type.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast picks the Lite overload, since ExtensionRegistry is a subclass of
    // ExtensionRegistryLite; without it the call would resolve to this same method and recurse
    // forever.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Protobuf type {@code intellij.IntellijPluginDeployFile}
   */
  public  static final class IntellijPluginDeployFile extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:intellij.IntellijPluginDeployFile)
      IntellijPluginDeployFileOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use IntellijPluginDeployFile.newBuilder() to construct.
    private IntellijPluginDeployFile(GeneratedMessageV3.Builder<?> builder) {
      // The superclass takes the builder's unknown fields; the string fields themselves are
      // assigned afterward by the builder's buildPartial.
      super(builder);
    }
    /**
     * Sets both strings to empty, the proto3 default; this constructor produces DEFAULT_INSTANCE
     * and the instances returned by newInstance.
     */
    private IntellijPluginDeployFile() {
      executionPath_ = "";
      deployLocation_ = "";
    }

    /**
     * Library hook for creating an empty instance; it returns a new message rather than the shared
     * default instance.
     */
    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new IntellijPluginDeployFile();
    }

    /**
     * Returns fields read from the wire whose tags matched neither known field; writeTo and
     * getSerializedSize include them, so they survive a parse and re-serialize round trip.
     */
    @Override
    public  final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }
    /**
     * Static accessor for the schema, used by hashCode and by callers that need the descriptor
     * without an instance.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return IntellijPluginTargetDeployInfo
          .internal_static_intellij_IntellijPluginDeployFile_descriptor;
    }

    /**
     * Resolves the accessor table on first use; the builder passes the same two classes, and
     * repeated calls find the table already resolved.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return IntellijPluginTargetDeployInfo
          .internal_static_intellij_IntellijPluginDeployFile_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              IntellijPluginDeployFile.class, 
              IntellijPluginDeployFile.Builder.class);
    }

    /**
     * Number of execution_path on the wire; also mixed into hashCode.
     */
    public static final int EXECUTION_PATH_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever form was last requested; volatile so
     * a form cached by one thread is seen whole by others.
     */
    private volatile Object executionPath_;
    /**
     * <code>string execution_path = 1;</code>
     */
    public String getExecutionPath() {
      Object ref = 
          executionPath_;
      // Fast path once the value is already held in decoded form.
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        // Decodes the bytes as UTF-8 and caches the String so later calls skip decoding;
        // concurrent callers may each decode and store, but they store the same text.
        String s = bs.toStringUtf8();
        executionPath_ = s;
        return s;
      }
    }
    /**
     * <code>string execution_path = 1;</code>
     */
    public ByteString
        getExecutionPathBytes() {
      Object ref = executionPath_;
      // Mirror of the string getter: a String is encoded to UTF-8 once and the ByteString cached,
      // so repeated byte access skips encoding.
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        executionPath_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Number of deploy_location on the wire; also mixed into hashCode.
     */
    public static final int DEPLOY_LOCATION_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString storage and caching scheme as executionPath_.
     */
    private volatile Object deployLocation_;
    /**
     * <code>string deploy_location = 2;</code>
     */
    public String getDeployLocation() {
      // Same lazy decode as getExecutionPath, applied to deploy_location.
      Object ref = 
          deployLocation_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        deployLocation_ = s;
        return s;
      }
    }
    /**
     * <code>string deploy_location = 2;</code>
     */
    public ByteString
        getDeployLocationBytes() {
      // Same lazy encode as getExecutionPathBytes, applied to deploy_location.
      Object ref = deployLocation_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deployLocation_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache of the initialization check: -1 not yet computed, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message declares no required fields, so the check succeeds on its first run and is
      // cached as 1; the 0 branch above is not reached for this type.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Empty strings are proto3 defaults and are left out of the output, so a message with both
      // fields empty writes only its unknown fields.
      if (!GeneratedMessageV3.isStringEmpty(executionPath_)) {
        // Writes tag 10, which is (1 << 3) | 2 for field 1 with the length-delimited wire type,
        // then the byte length and the UTF-8 bytes.
        GeneratedMessageV3.writeString(output, 1, executionPath_);
      }
      if (!GeneratedMessageV3.isStringEmpty(deployLocation_)) {
        // Field 2 gets tag 18, (2 << 3) | 2; fields go out in ascending field-number order.
        GeneratedMessageV3.writeString(output, 2, deployLocation_);
      }
      // Unknown fields go last, after the known fields, so bytes kept from parsing are written
      // back unchanged.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is inherited and starts at -1; since the message is immutable, the first
      // computed size is reused by every later call.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each non-empty string costs one tag byte, a varint length and its UTF-8 bytes; an
      // execution path of lib/a.jar (9 bytes) adds 1 + 1 + 9 = 11, and a deploy location of a.jar
      // adds 1 + 1 + 5 = 7, for 18 in total.
      if (!GeneratedMessageV3.isStringEmpty(executionPath_)) {
        size += GeneratedMessageV3.computeStringSize(1, executionPath_);
      }
      if (!GeneratedMessageV3.isStringEmpty(deployLocation_)) {
        size += GeneratedMessageV3.computeStringSize(2, deployLocation_);
      }
      // Unknown fields are counted too, so the size matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Identity short-cut before any field comparison.
      if (obj == this) {
       return true;
      }
      // An object of another type falls back to the superclass's generic comparison instead of
      // returning false here.
      if (!(obj instanceof IntellijPluginDeployFile)) {
        return super.equals(obj);
      }
      IntellijPluginDeployFile other = (IntellijPluginDeployFile) obj;

      // Compares decoded strings, so a value held as a ByteString equals one held as a String with
      // the same text; the getters may cache the decoded form on both messages as a side effect.
      if (!getExecutionPath()
          .equals(other.getExecutionPath())) return false;
      if (!getDeployLocation()
          .equals(other.getDeployLocation())) return false;
      // Unknown fields take part in equality, so two messages differing only in unrecognized wire
      // data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // memoizedHashCode stays 0 until computed; a hash that really comes out as 0 is recomputed
      // on every call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts at 41, mixes in the descriptor, then each field number followed by its value with
      // different multipliers, so the same text under different fields contributes differently;
      // both strings are mixed in even when empty, which agrees with equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + EXECUTION_PATH_FIELD_NUMBER;
      hash = (53 * hash) + getExecutionPath().hashCode();
      hash = (37 * hash) + DEPLOY_LOCATION_FIELD_NUMBER;
      hash = (53 * hash) + getDeployLocation().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which fills a fresh builder and throws
     * InvalidProtocolBufferException on malformed bytes; the overloads taking an
     * ExtensionRegistryLite pass it through to the parser.
     */
    public static IntellijPluginDeployFile parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IntellijPluginDeployFile parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IntellijPluginDeployFile parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IntellijPluginDeployFile parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IntellijPluginDeployFile parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IntellijPluginDeployFile parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException, so a failure of the underlying stream
     * surfaces as its own IOException rather than as a parse error.
     */
    public static IntellijPluginDeployFile parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static IntellijPluginDeployFile parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can be read from one stream in sequence.
     */
    public static IntellijPluginDeployFile parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static IntellijPluginDeployFile parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from an already positioned CodedInputStream until its end or its current limit.
     */
    public static IntellijPluginDeployFile parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static IntellijPluginDeployFile parseFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Used by the library when it needs a fresh builder of this type; it defers to newBuilder.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder takes the identity branch below, so this yields an empty
      // builder without a merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IntellijPluginDeployFile prototype) {
      // Starts empty, then copies every non-empty field and all unknown fields of the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has only empty fields, so its builder skips the merge; any other
      // message is copied into the new builder through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builds a child builder tied to a parent, so changes to the child mark the parent as changed.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code intellij.IntellijPluginDeployFile}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:intellij.IntellijPluginDeployFile)
        IntellijPluginDeployFileOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message's getDescriptor, exposed on the builder class.
        return IntellijPluginTargetDeployInfo
            .internal_static_intellij_IntellijPluginDeployFile_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return IntellijPluginTargetDeployInfo
            .internal_static_intellij_IntellijPluginDeployFile_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                IntellijPluginDeployFile.class, 
                IntellijPluginDeployFile.Builder.class);
      }

      // Construct using IntellijPluginTargetDeployInfo.IntellijPluginDeployFile.newBuilder()
      private Builder() {

      }

      /**
       * Links the builder to a parent builder so its onChanged calls reach the parent; used by
       * newBuilderForType(BuilderParent).
       */
      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        // The superclass clear also drops any unknown fields; both strings then return to the
        // empty default.
        super.clear();
        executionPath_ = "";

        deployLocation_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return IntellijPluginTargetDeployInfo
            .internal_static_intellij_IntellijPluginDeployFile_descriptor;
      }

      @Override
      public IntellijPluginDeployFile getDefaultInstanceForType() {
        return IntellijPluginDeployFile.getDefaultInstance();
      }

      @Override
      public IntellijPluginDeployFile build() {
        // build only adds an initialization check on top of buildPartial; with no required fields
        // the check passes, so both give the same message here.
        IntellijPluginDeployFile result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public IntellijPluginDeployFile buildPartial() {
        // Hands over the raw String or ByteString references, so a value set as bytes stays bytes
        // in the message until a getter converts it; the builder remains usable after building.
        IntellijPluginDeployFile result = new IntellijPluginDeployFile(this);
        result.executionPath_ = executionPath_;
        result.deployLocation_ = deployLocation_;
        // Marks the builder clean, so the next edit sends a change notification to its parent
        // again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // Copies the builder through the superclass, typed as this builder.
        return super.clone();
      }
      /**
       * The reflective setters and clearers that follow all delegate to the superclass, which
       * finds fields through the accessor table; they only narrow the return type to this builder.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Same-type messages take the typed merge below; any other message is merged field by
        // field through reflection in the superclass.
        if (other instanceof IntellijPluginDeployFile) {
          return mergeFrom((IntellijPluginDeployFile)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(IntellijPluginDeployFile other) {
        // Merging the default instance cannot change anything, so it returns at once without an
        // onChanged call.
        if (other == IntellijPluginDeployFile.getDefaultInstance()) return this;
        // Only non-empty strings overwrite: merging a message with execution path "" and deploy
        // location "b" into a builder holding "a" and "c" leaves "a" and "b".
        if (!other.getExecutionPath().isEmpty()) {
          // Copies the raw field rather than the getter's result, so no UTF-8 conversion happens
          // during the merge.
          executionPath_ = other.executionPath_;
          onChanged();
        }
        if (!other.getDeployLocation().isEmpty()) {
          deployLocation_ = other.deployLocation_;
          onChanged();
        }
        // Unknown fields are combined with the builder's own rather than replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No required fields, so a builder is always ready for build.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is refused before any input is consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          // Reads tag by tag until the input ends; a field that appears more than once keeps its
          // last value.
          while (!done) {
            // readTag returns 0 at the end of the input or at the stream's current limit, which
            // ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Listing default before the numbered cases has no effect, since a Java switch
              // selects by value, not by position.
              default: {
                // Unrecognized tags are stored in the unknown field set so writeTo can emit them
                // again; a false result stops reading this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              }
              case 10: {
                // Tag 10 is field 1 as a length-delimited string; readStringRequireUtf8 throws
                // InvalidProtocolBufferException for bytes that are not valid UTF-8, so what gets
                // stored is a decoded String.
                executionPath_ = input.readStringRequireUtf8();

                break;
              }
              case 18: {
                // Tag 18 carries deploy_location, read and checked the same way.
                deployLocation_ = input.readStringRequireUtf8();

                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // When the parse failure wraps an IOException from the underlying stream, that
          // IOException is rethrown instead, so callers can tell stream errors from malformed
          // data.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure too, so fields read before the error stay in the builder and the
          // parent is still notified.
          onChanged();
        }
        return this;
      }
      /**
       * Builder-side storage with the same String-or-ByteString scheme as the message, but not
       * volatile.
       */
      private Object executionPath_ = "";
      /**
       * <code>string execution_path = 1;</code>
       */
      public String getExecutionPath() {
        // Decodes a ByteString once and keeps the String; a String value is returned unchanged.
        Object ref = executionPath_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          executionPath_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string execution_path = 1;</code>
       */
      public ByteString
          getExecutionPathBytes() {
        // Encodes a String once and keeps the ByteString for later byte access.
        Object ref = executionPath_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          executionPath_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string execution_path = 1;</code>
       */
      public Builder setExecutionPath(
          String value) {
        // A null value is refused with NullPointerException; resetting the field goes through
        // clearExecutionPath instead.
        if (value == null) {
    throw new NullPointerException();
  }
  
        executionPath_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string execution_path = 1;</code>
       */
      public Builder clearExecutionPath() {
        
        // Resets to the default instance's value, the empty string, which writeTo then leaves out.
        executionPath_ = getDefaultInstance().getExecutionPath();
        onChanged();
        return this;
      }
      /**
       * <code>string execution_path = 1;</code>
       */
      public Builder setExecutionPathBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected with an exception before being stored, so
  // getExecutionPath can always decode the value.
  checkByteStringIsUtf8(value);
        
        executionPath_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder-side storage for deploy_location, with the same scheme as executionPath_.
       */
      private Object deployLocation_ = "";
      /**
       * <code>string deploy_location = 2;</code>
       */
      public String getDeployLocation() {
        // Same lazy decode as the builder's getExecutionPath.
        Object ref = deployLocation_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          deployLocation_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string deploy_location = 2;</code>
       */
      public ByteString
          getDeployLocationBytes() {
        // Same lazy encode as the builder's getExecutionPathBytes.
        Object ref = deployLocation_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          deployLocation_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string deploy_location = 2;</code>
       */
      public Builder setDeployLocation(
          String value) {
        // A null value is refused; clearDeployLocation resets the field instead.
        if (value == null) {
    throw new NullPointerException();
  }
  
        deployLocation_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string deploy_location = 2;</code>
       */
      public Builder clearDeployLocation() {
        
        // Resets to the empty default, which writeTo leaves out.
        deployLocation_ = getDefaultInstance().getDeployLocation();
        onChanged();
        return this;
      }
      /**
       * <code>string deploy_location = 2;</code>
       */
      public Builder setDeployLocationBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setExecutionPathBytes, applied before storing.
  checkByteStringIsUtf8(value);
        
        deployLocation_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the unknown fields through the superclass, typed as this builder for chaining.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Combines the given unknown fields with those already held instead of replacing them.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:intellij.IntellijPluginDeployFile)
    }

    // @@protoc_insertion_point(class_scope:intellij.IntellijPluginDeployFile)
    private static final IntellijPluginDeployFile DEFAULT_INSTANCE;
    static {
      // Created at class load with empty strings; newBuilder, toBuilder and mergeFrom compare
      // against this exact instance by reference.
      DEFAULT_INSTANCE = new IntellijPluginDeployFile();
    }

    /**
     * Shared, immutable empty message.
     */
    public static IntellijPluginDeployFile getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser shared by every parseFrom overload and by the container's reads of nested entries.
     */
    private static final Parser<IntellijPluginDeployFile>
      PARSER = new com.google.protobuf.AbstractParser<IntellijPluginDeployFile>() {
      @Override
      public IntellijPluginDeployFile parsePartialFrom(
          CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse gets its own fresh builder, so the shared parser keeps no state between
        // calls.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On failure the partly filled builder is built and attached, so callers can inspect
          // what was read before the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Converts an uninitialized-message failure into the parse exception type, again
          // attaching the partial result.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Any other stream failure is wrapped in InvalidProtocolBufferException, the only
          // checked exception this method declares.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Returns without the initialization check; callers that need it apply it themselves.
        return builder.buildPartial();
      }
    };

    /**
     * Exposes the shared parser, which the container's stream merge uses for each nested entry.
     */
    public static Parser<IntellijPluginDeployFile> parser() {
      return PARSER;
    }

    @Override
    public Parser<IntellijPluginDeployFile> getParserForType() {
      return PARSER;
    }

    @Override
    public IntellijPluginDeployFile getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by the file-entry message and its builder, so code that only reads can
   * take either.
   */
  public interface IntellijPluginDeployFileOrBuilder extends
      // @@protoc_insertion_point(interface_extends:intellij.IntellijPluginDeployFile)
      MessageOrBuilder {

    /**
     * <code>string execution_path = 1;</code>
     */
    String getExecutionPath();
    /**
     * <code>string execution_path = 1;</code>
     */
    ByteString
        getExecutionPathBytes();

    /**
     * <code>string deploy_location = 2;</code>
     */
    String getDeployLocation();
    /**
     * <code>string deploy_location = 2;</code>
     */
    ByteString
        getDeployLocationBytes();
  }
  /**
   * <pre>
   * 
   * A data structure for holding all of the required attributes for deploying
   * an intellij_plugin.
   * </pre>
   *
   * Protobuf type {@code intellij.IntellijPluginDeployInfo}
   */
  public static final class IntellijPluginDeployInfo extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:intellij.IntellijPluginDeployInfo)
      IntellijPluginDeployInfoOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use IntellijPluginDeployInfo.newBuilder() to construct.
    private IntellijPluginDeployInfo(GeneratedMessageV3.Builder<?> builder) {
      // The superclass takes the builder's unknown fields; the two lists are assigned by
      // buildPartial.
      super(builder);
    }
    /**
     * Both lists start as the shared immutable empty list, so the default instance allocates no
     * list of its own.
     */
    private IntellijPluginDeployInfo() {
      deployFiles_ = java.util.Collections.emptyList();
      javaAgentDeployFiles_ = java.util.Collections.emptyList();
    }

    /**
     * Library hook returning a fresh empty container rather than the shared default instance.
     */
    @Override
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new IntellijPluginDeployInfo();
    }

    /**
     * Unknown fields kept from parsing, written back after the two lists.
     */
    @Override
    public  final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Static accessor for the container's schema, also used by hashCode.
      return IntellijPluginTargetDeployInfo
          .internal_static_intellij_IntellijPluginDeployInfo_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Resolves the container's accessor table on first use, passing the same classes as its
      // builder does.
      return IntellijPluginTargetDeployInfo
          .internal_static_intellij_IntellijPluginDeployInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              IntellijPluginDeployInfo.class, 
              IntellijPluginDeployInfo.Builder.class);
    }

    /**
     * Number of deploy_files on the wire; also mixed into hashCode.
     */
    public static final int DEPLOY_FILES_FIELD_NUMBER = 1;
    /**
     * Assigned by buildPartial and not changed by this class afterward; the getters hand it out
     * without copying.
     */
    private List<IntellijPluginDeployFile> deployFiles_;
    /**
     * <pre>
     * Information about the deployment files
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
     */
    public List<IntellijPluginDeployFile> getDeployFilesList() {
      // Returned as stored, with no copy; callers get the message's own list and are not meant to
      // change it.
      return deployFiles_;
    }
    /**
     * <pre>
     * Information about the deployment files
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
     */
    public List<? extends IntellijPluginDeployFileOrBuilder>
        getDeployFilesOrBuilderList() {
      // The same list, typed through the read-only entry interface.
      return deployFiles_;
    }
    /**
     * <pre>
     * Information about the deployment files
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
     */
    public int getDeployFilesCount() {
      // Number of entries; 0 for the default instance.
      return deployFiles_.size();
    }
    /**
     * <pre>
     * Information about the deployment files
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
     */
    public IntellijPluginDeployFile getDeployFiles(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
      return deployFiles_.get(index);
    }
    /**
     * <pre>
     * Information about the deployment files
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
     */
    public IntellijPluginDeployFileOrBuilder getDeployFilesOrBuilder(
        int index) {
      return deployFiles_.get(index);
    }

    /**
     * Number of java_agent_deploy_files on the wire; also mixed into hashCode.
     */
    public static final int JAVA_AGENT_DEPLOY_FILES_FIELD_NUMBER = 2;
    /**
     * Second repeated list, stored and exposed the same way as deployFiles_.
     */
    private List<IntellijPluginDeployFile> javaAgentDeployFiles_;
    /**
     * <pre>
     * Information about the deployment files for the java agent
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
     */
    public List<IntellijPluginDeployFile> getJavaAgentDeployFilesList() {
      // Same behavior as the deploy_files accessors above, applied to the Java agent list.
      return javaAgentDeployFiles_;
    }
    /**
     * <pre>
     * Information about the deployment files for the java agent
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
     */
    public List<? extends IntellijPluginDeployFileOrBuilder>
        getJavaAgentDeployFilesOrBuilderList() {
      return javaAgentDeployFiles_;
    }
    /**
     * <pre>
     * Information about the deployment files for the java agent
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
     */
    public int getJavaAgentDeployFilesCount() {
      return javaAgentDeployFiles_.size();
    }
    /**
     * <pre>
     * Information about the deployment files for the java agent
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
     */
    public IntellijPluginDeployFile getJavaAgentDeployFiles(int index) {
      // Throws IndexOutOfBoundsException for an index outside the list.
      return javaAgentDeployFiles_.get(index);
    }
    /**
     * <pre>
     * Information about the deployment files for the java agent
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
     */
    public IntellijPluginDeployFileOrBuilder getJavaAgentDeployFilesOrBuilder(
        int index) {
      return javaAgentDeployFiles_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Neither message type has required fields, so the check passes on its first run and is
      // cached as 1.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Each entry is written as its own field-1 record, tag 10, followed by its length and its
      // bytes, in list order; all deploy_files entries precede all java_agent_deploy_files
      // entries.
      for (int i = 0; i < deployFiles_.size(); i++) {
        output.writeMessage(1, deployFiles_.get(i));
      }
      for (int i = 0; i < javaAgentDeployFiles_.size(); i++) {
        // Java agent entries use tag 18, (2 << 3) | 2.
        output.writeMessage(2, javaAgentDeployFiles_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Memoized like the file-entry size; immutability keeps the cached value valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each entry costs a tag byte, a varint length and the entry's own size; an entry whose own
      // size is 18 adds 1 + 1 + 18 = 20, so two such entries give 40.
      for (int i = 0; i < deployFiles_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, deployFiles_.get(i));
      }
      for (int i = 0; i < javaAgentDeployFiles_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, javaAgentDeployFiles_.get(i));
      }
      // Unknown fields are counted too, matching what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof IntellijPluginDeployInfo)) {
        return super.equals(obj);
      }
      IntellijPluginDeployInfo other = (IntellijPluginDeployInfo) obj;

      // List equality compares entries in order with each entry's equals, so the same entries in
      // another order make the messages unequal.
      if (!getDeployFilesList()
          .equals(other.getDeployFilesList())) return false;
      if (!getJavaAgentDeployFilesList()
          .equals(other.getJavaAgentDeployFilesList())) return false;
      // Unknown fields take part in equality here as well.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Same zero-means-uncomputed memo as the file entry.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // An empty list adds nothing to the hash, unlike the file entry's strings, which are always
      // mixed in; equal messages still hash alike, since equal lists are empty in both or mixed in
      // for both.
      if (getDeployFilesCount() > 0) {
        hash = (37 * hash) + DEPLOY_FILES_FIELD_NUMBER;
        hash = (53 * hash) + getDeployFilesList().hashCode();
      }
      if (getJavaAgentDeployFilesCount() > 0) {
        hash = (37 * hash) + JAVA_AGENT_DEPLOY_FILES_FIELD_NUMBER;
        hash = (53 * hash) + getJavaAgentDeployFilesList().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * These overloads behave like the file entry's, producing a container; its nested entries are
     * parsed with the file entry's parser.
     */
    public static IntellijPluginDeployInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IntellijPluginDeployInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IntellijPluginDeployInfo parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IntellijPluginDeployInfo parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IntellijPluginDeployInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IntellijPluginDeployInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads rethrow an underlying IOException as is, through parseWithIOException.
     */
    public static IntellijPluginDeployInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static IntellijPluginDeployInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then one container of exactly that many bytes.
     */
    public static IntellijPluginDeployInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static IntellijPluginDeployInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static IntellijPluginDeployInfo parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static IntellijPluginDeployInfo parseFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Used by the library when it needs a fresh builder of this type.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // The default instance takes the identity branch of toBuilder, yielding an empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IntellijPluginDeployInfo prototype) {
      // The fresh builder's lists are empty, so mergeFrom adopts the prototype's lists by
      // reference instead of copying their entries.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has empty lists and nothing to merge; any other message is merged
      // into a new builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Child builder tied to a parent builder for change notifications.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * 
     * A data structure for holding all of the required attributes for deploying
     * an intellij_plugin.
     * </pre>
     *
     * Protobuf type {@code intellij.IntellijPluginDeployInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:intellij.IntellijPluginDeployInfo)
        IntellijPluginDeployInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message's getDescriptor, exposed on the builder class.
        return IntellijPluginTargetDeployInfo
            .internal_static_intellij_IntellijPluginDeployInfo_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Same table as the message's internalGetFieldAccessorTable.
        return IntellijPluginTargetDeployInfo
            .internal_static_intellij_IntellijPluginDeployInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                IntellijPluginDeployInfo.class, 
                IntellijPluginDeployInfo.Builder.class);
      }

      // Construct using IntellijPluginTargetDeployInfo.IntellijPluginDeployInfo.newBuilder()
      private Builder() {

      }

      /**
       * Links the builder to a parent so its onChanged calls reach that parent.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        // The superclass clear drops unknown fields; each list is then reset in whichever mode it
        // is in.
        super.clear();
        // In list mode the field returns to the shared empty list; in field-builder mode the list
        // field stays null and the field builder is emptied, since it remains the only holder of
        // the entries.
        if (deployFilesBuilder_ == null) {
          deployFiles_ = java.util.Collections.emptyList();
        } else {
          deployFiles_ = null;
          deployFilesBuilder_.clear();
        }
        // Clearing bit 0x1 marks the empty list as not owned, so the next change copies it into a
        // new ArrayList.
        bitField0_ = (bitField0_ & ~0x00000001);
        if (javaAgentDeployFilesBuilder_ == null) {
          javaAgentDeployFiles_ = java.util.Collections.emptyList();
        } else {
          javaAgentDeployFiles_ = null;
          javaAgentDeployFilesBuilder_.clear();
        }
        // Same reset for the Java agent list and its bit 0x2.
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return IntellijPluginTargetDeployInfo
            .internal_static_intellij_IntellijPluginDeployInfo_descriptor;
      }

      @Override
      public IntellijPluginDeployInfo getDefaultInstanceForType() {
        return IntellijPluginDeployInfo.getDefaultInstance();
      }

      @Override
      public IntellijPluginDeployInfo build() {
        // With no required fields the check after buildPartial passes, so build and buildPartial
        // give the same message here.
        IntellijPluginDeployInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public IntellijPluginDeployInfo buildPartial() {
        IntellijPluginDeployInfo result = new IntellijPluginDeployInfo(this);
        int from_bitField0_ = bitField0_;
        if (deployFilesBuilder_ == null) {
          // An owned mutable list is wrapped as unmodifiable and given to the message, and its
          // ownership bit is cleared, so a later edit through the builder copies the list instead
          // of changing the one the message now holds.
          if (((bitField0_ & 0x00000001) != 0)) {
            deployFiles_ = java.util.Collections.unmodifiableList(deployFiles_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          // An unowned list is already shared or empty and goes to the message as is.
          result.deployFiles_ = deployFiles_;
        } else {
          // In field-builder mode the field builder produces the list from its current entries and
          // nested builders.
          result.deployFiles_ = deployFilesBuilder_.build();
        }
        // Same steps for the Java agent list, with bit 0x2.
        if (javaAgentDeployFilesBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            javaAgentDeployFiles_ = java.util.Collections.unmodifiableList(javaAgentDeployFiles_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.javaAgentDeployFiles_ = javaAgentDeployFiles_;
        } else {
          result.javaAgentDeployFiles_ = javaAgentDeployFilesBuilder_.build();
        }
        // Marks the builder clean so its next edit notifies the parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // Copies the builder through the superclass, typed as this builder.
        return super.clone();
      }
      /**
       * The reflective setters and clearers that follow delegate to the superclass and only narrow
       * the return type.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Same-type messages take the typed merge; any other message is merged through reflection.
        if (other instanceof IntellijPluginDeployInfo) {
          return mergeFrom((IntellijPluginDeployInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(IntellijPluginDeployInfo other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == IntellijPluginDeployInfo.getDefaultInstance()) return this;
        if (deployFilesBuilder_ == null) {
          // Repeated fields are appended, not replaced: merging entries [B, C] into a builder
          // holding [A] gives [A, B, C]; an empty incoming list changes nothing.
          if (!other.deployFiles_.isEmpty()) {
            // When this builder's list is empty, it adopts the incoming list by reference and
            // clears the ownership bit, so no copy is made until this builder is edited.
            if (deployFiles_.isEmpty()) {
              deployFiles_ = other.deployFiles_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise the list is first made into an owned ArrayList, if it is not one
              // already, and the entries are appended.
              ensureDeployFilesIsMutable();
              deployFiles_.addAll(other.deployFiles_);
            }
            onChanged();
          }
        } else {
          if (!other.deployFiles_.isEmpty()) {
            // With an active but empty field builder, that builder is dropped and the incoming
            // list adopted as in list mode; a new field builder is created at once only when the
            // library's alwaysUseFieldBuilders flag is set.
            if (deployFilesBuilder_.isEmpty()) {
              // dispose detaches the dropped field builder from this builder before the reference
              // is cleared.
              deployFilesBuilder_.dispose();
              deployFilesBuilder_ = null;
              deployFiles_ = other.deployFiles_;
              bitField0_ = (bitField0_ & ~0x00000001);
              deployFilesBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                   ? getDeployFilesFieldBuilder() : null;
            } else {
              // A non-empty field builder appends the incoming entries to its own.
              deployFilesBuilder_.addAllMessages(other.deployFiles_);
            }
          }
        }
        // Same merge for the Java agent list, with bit 0x2 and its own field builder.
        if (javaAgentDeployFilesBuilder_ == null) {
          if (!other.javaAgentDeployFiles_.isEmpty()) {
            if (javaAgentDeployFiles_.isEmpty()) {
              javaAgentDeployFiles_ = other.javaAgentDeployFiles_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureJavaAgentDeployFilesIsMutable();
              javaAgentDeployFiles_.addAll(other.javaAgentDeployFiles_);
            }
            onChanged();
          }
        } else {
          if (!other.javaAgentDeployFiles_.isEmpty()) {
            if (javaAgentDeployFilesBuilder_.isEmpty()) {
              javaAgentDeployFilesBuilder_.dispose();
              javaAgentDeployFilesBuilder_ = null;
              javaAgentDeployFiles_ = other.javaAgentDeployFiles_;
              bitField0_ = (bitField0_ & ~0x00000002);
              javaAgentDeployFilesBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                   ? getJavaAgentDeployFilesFieldBuilder() : null;
            } else {
              javaAgentDeployFilesBuilder_.addAllMessages(other.javaAgentDeployFiles_);
            }
          }
        }
        // Unknown fields are combined with the builder's own.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No required fields, so the builder is always ready for build.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is refused before any input is consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          // Each occurrence of a list field appends one entry in wire order, so entries of the two
          // fields may arrive interleaved.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Placing default first does not change which case a tag selects.
              default: {
                // Unrecognized tags are kept in the unknown field set for writeTo; a false result
                // stops reading this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              }
              case 10: {
                // Tag 10 is one deploy_files entry: readMessage reads its length, then parses
                // exactly that many bytes with the file entry's parser, passing the registry
                // along.
                IntellijPluginDeployFile m =
                    input.readMessage(
                        IntellijPluginDeployFile.parser(),
                        extensionRegistry);
                // The entry is appended to whichever store is active: the owned list in list mode,
                // or the field builder.
                if (deployFilesBuilder_ == null) {
                  ensureDeployFilesIsMutable();
                  deployFiles_.add(m);
                } else {
                  deployFilesBuilder_.addMessage(m);
                }
                break;
              }
              case 18: {
                // Tag 18 is one java_agent_deploy_files entry, read the same way and appended to
                // the Java agent store.
                IntellijPluginDeployFile m =
                    input.readMessage(
                        IntellijPluginDeployFile.parser(),
                        extensionRegistry);
                if (javaAgentDeployFilesBuilder_ == null) {
                  ensureJavaAgentDeployFilesIsMutable();
                  javaAgentDeployFiles_.add(m);
                } else {
                  javaAgentDeployFilesBuilder_.addMessage(m);
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // A wrapped stream IOException is rethrown as itself rather than as a parse error.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure too, so entries read before the error stay in the builder.
          onChanged();
        }
        return this;
      }
      /**
       * Ownership bits: 0x1 set means deployFiles_ is an ArrayList made by this builder and free
       * to mutate, 0x2 the same for javaAgentDeployFiles_; while a bit is clear the list may be
       * shared with a message and must be copied before any change.
       */
      private int bitField0_;

      /**
       * List-mode storage, starting as the shared empty list with its bit clear; it is null while
       * the field builder is active.
       */
      private List<IntellijPluginDeployFile> deployFiles_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write step run before every list-mode mutation; the copy happens once, and later
       * calls find the bit set and return.
       */
      private void ensureDeployFilesIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          // The copy also separates the builder from a list that an already built message may
          // hold.
          deployFiles_ = new ArrayList<IntellijPluginDeployFile>(deployFiles_);
          bitField0_ = (bitField0_ | 0x00000001);
         }
      }

      /**
       * Field-builder mode: null until nested entry builders are requested, then the only holder
       * of the entries.
       */
      private RepeatedFieldBuilderV3<
          IntellijPluginDeployFile, IntellijPluginDeployFile.Builder, IntellijPluginDeployFileOrBuilder> deployFilesBuilder_;

      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public List<IntellijPluginDeployFile> getDeployFilesList() {
        // Read-only view of the list in list mode, or the field builder's message list otherwise.
        if (deployFilesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(deployFiles_);
        } else {
          return deployFilesBuilder_.getMessageList();
        }
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public int getDeployFilesCount() {
        // Entry count from whichever store is active.
        if (deployFilesBuilder_ == null) {
          return deployFiles_.size();
        } else {
          return deployFilesBuilder_.getCount();
        }
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public IntellijPluginDeployFile getDeployFiles(int index) {
        // Entry at the index from whichever store is active; an index out of range throws.
        if (deployFilesBuilder_ == null) {
          return deployFiles_.get(index);
        } else {
          return deployFilesBuilder_.getMessage(index);
        }
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public Builder setDeployFiles(
          int index, IntellijPluginDeployFile value) {
        if (deployFilesBuilder_ == null) {
          // In list mode a null entry is refused before the list is copied.
          if (value == null) {
            throw new NullPointerException();
          }
          // The list is made owned before replacing the entry; an index outside the list throws
          // IndexOutOfBoundsException.
          ensureDeployFilesIsMutable();
          deployFiles_.set(index, value);
          onChanged();
        } else {
          deployFilesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public Builder setDeployFiles(
          int index, IntellijPluginDeployFile.Builder builderForValue) {
        // Builds the given builder at once, so later changes to builderForValue do not reach this
        // list.
        if (deployFilesBuilder_ == null) {
          ensureDeployFilesIsMutable();
          deployFiles_.set(index, builderForValue.build());
          onChanged();
        } else {
          deployFilesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public Builder addDeployFiles(IntellijPluginDeployFile value) {
        // Appends one entry at the end of whichever store is active.
        if (deployFilesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDeployFilesIsMutable();
          deployFiles_.add(value);
          onChanged();
        } else {
          deployFilesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public Builder addDeployFiles(
          int index, IntellijPluginDeployFile value) {
        // Inserting at an index shifts later entries right; an index equal to the count appends.
        if (deployFilesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDeployFilesIsMutable();
          deployFiles_.add(index, value);
          onChanged();
        } else {
          deployFilesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public Builder addDeployFiles(
          IntellijPluginDeployFile.Builder builderForValue) {
        // The builder is built at the moment of the call; later edits to it are not seen here.
        if (deployFilesBuilder_ == null) {
          ensureDeployFilesIsMutable();
          deployFiles_.add(builderForValue.build());
          onChanged();
        } else {
          deployFilesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public Builder addDeployFiles(
          int index, IntellijPluginDeployFile.Builder builderForValue) {
        // Inserts the built entry at the index, shifting later entries right.
        if (deployFilesBuilder_ == null) {
          ensureDeployFilesIsMutable();
          deployFiles_.add(index, builderForValue.build());
          onChanged();
        } else {
          deployFilesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public Builder addAllDeployFiles(
          Iterable<? extends IntellijPluginDeployFile> values) {
        // Makes the list owned, then copies the iterable's entries into it through the library
        // helper.
        if (deployFilesBuilder_ == null) {
          ensureDeployFilesIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, deployFiles_);
          onChanged();
        } else {
          deployFilesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public Builder clearDeployFiles() {
        // In list mode the owned list is dropped for the shared empty list and the bit cleared,
        // rather than emptied in place.
        if (deployFilesBuilder_ == null) {
          deployFiles_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          deployFilesBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public Builder removeDeployFiles(int index) {
        // Removing shifts later entries left; an index outside the list throws.
        if (deployFilesBuilder_ == null) {
          ensureDeployFilesIsMutable();
          deployFiles_.remove(index);
          onChanged();
        } else {
          deployFilesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public IntellijPluginDeployFile.Builder getDeployFilesBuilder(
          int index) {
        // Switches to field-builder mode, since editing an entry in place needs a nested builder;
        // edits made through it show up in the next buildPartial.
        return getDeployFilesFieldBuilder().getBuilder(index);
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public IntellijPluginDeployFileOrBuilder getDeployFilesOrBuilder(
          int index) {
        // Entry at the index from whichever store is active.
        if (deployFilesBuilder_ == null) {
          return deployFiles_.get(index);  } else {
          return deployFilesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public List<? extends IntellijPluginDeployFileOrBuilder>
           getDeployFilesOrBuilderList() {
        // In field-builder mode this is the field builder's view, which can include nested
        // builders as well as messages.
        if (deployFilesBuilder_ != null) {
          return deployFilesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(deployFiles_);
        }
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public IntellijPluginDeployFile.Builder addDeployFilesBuilder() {
        // Appends an empty entry and returns its nested builder, switching to field-builder mode.
        return getDeployFilesFieldBuilder().addBuilder(
            IntellijPluginDeployFile.getDefaultInstance());
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public IntellijPluginDeployFile.Builder addDeployFilesBuilder(
          int index) {
        // Inserts an empty entry at the index and returns its nested builder, switching modes.
        return getDeployFilesFieldBuilder().addBuilder(
            index, IntellijPluginDeployFile.getDefaultInstance());
      }
      /**
       * <pre>
       * Information about the deployment files
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
       */
      public List<IntellijPluginDeployFile.Builder>
           getDeployFilesBuilderList() {
        // Returns nested builders for all entries, switching to field-builder mode.
        return getDeployFilesFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          IntellijPluginDeployFile, IntellijPluginDeployFile.Builder, IntellijPluginDeployFileOrBuilder>
          getDeployFilesFieldBuilder() {
        // The switch to field-builder mode happens once: the current list and its ownership bit go
        // to a new RepeatedFieldBuilderV3, with this builder as parent for change notifications
        // and its current clean state.
        if (deployFilesBuilder_ == null) {
          deployFilesBuilder_ = new RepeatedFieldBuilderV3<
              IntellijPluginDeployFile, IntellijPluginDeployFile.Builder, IntellijPluginDeployFileOrBuilder>(
                  deployFiles_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          // The list field is nulled so the field builder holds the only copy of the entries;
          // list-mode branches are skipped from then on because deployFilesBuilder_ is no longer
          // null.
          deployFiles_ = null;
        }
        return deployFilesBuilder_;
      }

      /**
       * List-mode storage for the Java agent entries, governed by bit 0x2 the same way
       * deployFiles_ is by bit 0x1.
       */
      private List<IntellijPluginDeployFile> javaAgentDeployFiles_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write step for the Java agent list, run once per ownership period.
       */
      private void ensureJavaAgentDeployFilesIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          javaAgentDeployFiles_ = new ArrayList<IntellijPluginDeployFile>(javaAgentDeployFiles_);
          bitField0_ = (bitField0_ | 0x00000002);
         }
      }

      /**
       * Field-builder mode for the Java agent list; null until nested builders are requested.
       */
      private RepeatedFieldBuilderV3<
          IntellijPluginDeployFile, IntellijPluginDeployFile.Builder, IntellijPluginDeployFileOrBuilder> javaAgentDeployFilesBuilder_;

      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public List<IntellijPluginDeployFile> getJavaAgentDeployFilesList() {
        // The Java agent accessors below mirror the deploy_files ones, each working on whichever
        // store is active.
        if (javaAgentDeployFilesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(javaAgentDeployFiles_);
        } else {
          return javaAgentDeployFilesBuilder_.getMessageList();
        }
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public int getJavaAgentDeployFilesCount() {
        if (javaAgentDeployFilesBuilder_ == null) {
          return javaAgentDeployFiles_.size();
        } else {
          return javaAgentDeployFilesBuilder_.getCount();
        }
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public IntellijPluginDeployFile getJavaAgentDeployFiles(int index) {
        if (javaAgentDeployFilesBuilder_ == null) {
          return javaAgentDeployFiles_.get(index);
        } else {
          return javaAgentDeployFilesBuilder_.getMessage(index);
        }
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public Builder setJavaAgentDeployFiles(
          int index, IntellijPluginDeployFile value) {
        if (javaAgentDeployFilesBuilder_ == null) {
          // In list mode a null entry is refused before the list is copied.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureJavaAgentDeployFilesIsMutable();
          javaAgentDeployFiles_.set(index, value);
          onChanged();
        } else {
          javaAgentDeployFilesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public Builder setJavaAgentDeployFiles(
          int index, IntellijPluginDeployFile.Builder builderForValue) {
        if (javaAgentDeployFilesBuilder_ == null) {
          ensureJavaAgentDeployFilesIsMutable();
          // The given builder is built at once, so later changes to it are not seen here.
          javaAgentDeployFiles_.set(index, builderForValue.build());
          onChanged();
        } else {
          javaAgentDeployFilesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public Builder addJavaAgentDeployFiles(IntellijPluginDeployFile value) {
        if (javaAgentDeployFilesBuilder_ == null) {
          // Appending refuses a null entry in list mode.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureJavaAgentDeployFilesIsMutable();
          javaAgentDeployFiles_.add(value);
          onChanged();
        } else {
          javaAgentDeployFilesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public Builder addJavaAgentDeployFiles(
          int index, IntellijPluginDeployFile value) {
        if (javaAgentDeployFilesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureJavaAgentDeployFilesIsMutable();
          // Inserting shifts later entries right; an index equal to the count appends.
          javaAgentDeployFiles_.add(index, value);
          onChanged();
        } else {
          javaAgentDeployFilesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public Builder addJavaAgentDeployFiles(
          IntellijPluginDeployFile.Builder builderForValue) {
        if (javaAgentDeployFilesBuilder_ == null) {
          ensureJavaAgentDeployFilesIsMutable();
          javaAgentDeployFiles_.add(builderForValue.build());
          onChanged();
        } else {
          javaAgentDeployFilesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public Builder addJavaAgentDeployFiles(
          int index, IntellijPluginDeployFile.Builder builderForValue) {
        if (javaAgentDeployFilesBuilder_ == null) {
          ensureJavaAgentDeployFilesIsMutable();
          javaAgentDeployFiles_.add(index, builderForValue.build());
          onChanged();
        } else {
          javaAgentDeployFilesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public Builder addAllJavaAgentDeployFiles(
          Iterable<? extends IntellijPluginDeployFile> values) {
        if (javaAgentDeployFilesBuilder_ == null) {
          ensureJavaAgentDeployFilesIsMutable();
          // Makes the list owned, then copies the iterable's entries into it.
          AbstractMessageLite.Builder.addAll(
              values, javaAgentDeployFiles_);
          onChanged();
        } else {
          javaAgentDeployFilesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public Builder clearJavaAgentDeployFiles() {
        if (javaAgentDeployFilesBuilder_ == null) {
          // Drops the owned list for the shared empty list and clears bit 0x2.
          javaAgentDeployFiles_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          javaAgentDeployFilesBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public Builder removeJavaAgentDeployFiles(int index) {
        if (javaAgentDeployFilesBuilder_ == null) {
          ensureJavaAgentDeployFilesIsMutable();
          // Removing shifts later entries left.
          javaAgentDeployFiles_.remove(index);
          onChanged();
        } else {
          javaAgentDeployFilesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public IntellijPluginDeployFile.Builder getJavaAgentDeployFilesBuilder(
          int index) {
        // Switches the Java agent list to field-builder mode so the entry can be edited in place.
        return getJavaAgentDeployFilesFieldBuilder().getBuilder(index);
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public IntellijPluginDeployFileOrBuilder getJavaAgentDeployFilesOrBuilder(
          int index) {
        if (javaAgentDeployFilesBuilder_ == null) {
          return javaAgentDeployFiles_.get(index);  } else {
          return javaAgentDeployFilesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public List<? extends IntellijPluginDeployFileOrBuilder>
           getJavaAgentDeployFilesOrBuilderList() {
        if (javaAgentDeployFilesBuilder_ != null) {
          return javaAgentDeployFilesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(javaAgentDeployFiles_);
        }
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public IntellijPluginDeployFile.Builder addJavaAgentDeployFilesBuilder() {
        // Appends an empty Java agent entry and returns its nested builder.
        return getJavaAgentDeployFilesFieldBuilder().addBuilder(
            IntellijPluginDeployFile.getDefaultInstance());
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public IntellijPluginDeployFile.Builder addJavaAgentDeployFilesBuilder(
          int index) {
        return getJavaAgentDeployFilesFieldBuilder().addBuilder(
            index, IntellijPluginDeployFile.getDefaultInstance());
      }
      /**
       * <pre>
       * Information about the deployment files for the java agent
       * </pre>
       *
       * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
       */
      public List<IntellijPluginDeployFile.Builder>
           getJavaAgentDeployFilesBuilderList() {
        return getJavaAgentDeployFilesFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          IntellijPluginDeployFile, IntellijPluginDeployFile.Builder, IntellijPluginDeployFileOrBuilder>
          getJavaAgentDeployFilesFieldBuilder() {
        // One-time switch of the Java agent list to field-builder mode, handing over the list, its
        // ownership bit, the parent and the clean state.
        if (javaAgentDeployFilesBuilder_ == null) {
          javaAgentDeployFilesBuilder_ = new RepeatedFieldBuilderV3<
              IntellijPluginDeployFile, IntellijPluginDeployFile.Builder, IntellijPluginDeployFileOrBuilder>(
                  javaAgentDeployFiles_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          // Nulling the list leaves the field builder as the only holder of Java agent entries.
          javaAgentDeployFiles_ = null;
        }
        return javaAgentDeployFilesBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the unknown fields through the superclass, typed as this builder.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Combines the given unknown fields with those already held.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:intellij.IntellijPluginDeployInfo)
    }

    // @@protoc_insertion_point(class_scope:intellij.IntellijPluginDeployInfo)
    private static final IntellijPluginDeployInfo DEFAULT_INSTANCE;
    static {
      // Created at class load with both lists empty; newBuilder, toBuilder and mergeFrom compare
      // against this exact instance by reference.
      DEFAULT_INSTANCE = new IntellijPluginDeployInfo();
    }

    /**
     * Shared, immutable empty container.
     */
    public static IntellijPluginDeployInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser shared by every parseFrom overload of the container.
     */
    private static final Parser<IntellijPluginDeployInfo>
      PARSER = new com.google.protobuf.AbstractParser<IntellijPluginDeployInfo>() {
      @Override
      public IntellijPluginDeployInfo parsePartialFrom(
          CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // A fresh builder per parse keeps the shared parser free of state between calls.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partly filled builder is built and attached to the exception, so callers can see
          // the entries read before the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // An uninitialized-message failure becomes the parse exception type, with the partial
          // result attached.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Other stream failures are wrapped in InvalidProtocolBufferException, the only checked
          // exception declared here.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Returns without an initialization check; callers that need it apply it themselves.
        return builder.buildPartial();
      }
    };

    /**
     * Exposes the shared container parser.
     */
    public static Parser<IntellijPluginDeployInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<IntellijPluginDeployInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public IntellijPluginDeployInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by the container message and its builder, so reading code can take
   * either.
   */
  public interface IntellijPluginDeployInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:intellij.IntellijPluginDeployInfo)
      MessageOrBuilder {

    /**
     * <pre>
     * Information about the deployment files
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
     */
    List<IntellijPluginDeployFile> 
        getDeployFilesList();
    /**
     * <pre>
     * Information about the deployment files
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
     */
    IntellijPluginDeployFile getDeployFiles(int index);
    /**
     * <pre>
     * Information about the deployment files
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
     */
    int getDeployFilesCount();
    /**
     * <pre>
     * Information about the deployment files
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
     */
    List<? extends IntellijPluginDeployFileOrBuilder> 
        getDeployFilesOrBuilderList();
    /**
     * <pre>
     * Information about the deployment files
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile deploy_files = 1;</code>
     */
    IntellijPluginDeployFileOrBuilder getDeployFilesOrBuilder(
        int index);

    /**
     * <pre>
     * Information about the deployment files for the java agent
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
     */
    List<IntellijPluginDeployFile> 
        getJavaAgentDeployFilesList();
    /**
     * <pre>
     * Information about the deployment files for the java agent
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
     */
    IntellijPluginDeployFile getJavaAgentDeployFiles(int index);
    /**
     * <pre>
     * Information about the deployment files for the java agent
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
     */
    int getJavaAgentDeployFilesCount();
    /**
     * <pre>
     * Information about the deployment files for the java agent
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
     */
    List<? extends IntellijPluginDeployFileOrBuilder> 
        getJavaAgentDeployFilesOrBuilderList();
    /**
     * <pre>
     * Information about the deployment files for the java agent
     * </pre>
     *
     * <code>repeated .intellij.IntellijPluginDeployFile java_agent_deploy_files = 2;</code>
     */
    IntellijPluginDeployFileOrBuilder getJavaAgentDeployFilesOrBuilder(
        int index);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
