/*
 * Defines two immutable protobuf message types, each with a Builder: ResourceUsage carries
 * eighteen signed 64-bit counters, and ExecutionStatistics optionally wraps one ResourceUsage as
 * its field 1. Reading goes through each type's static PARSER, which feeds a fresh Builder's
 * stream-reading mergeFrom and then calls buildPartial. Writing goes through writeTo, whose byte
 * count getSerializedSize caches. Builders keep a presence bit mask, and buildPartial0 copies into
 * the new message only the fields whose bit is set. The outer class's static block builds the
 * shared file descriptor and the field accessor tables that both types' getDescriptor and
 * reflection methods read, so reflective access depends on that block having run.
 */
package com.google.devtools.build.lib.shell;

/**
 * Holder for the nested message types and the descriptor state they share; the private constructor
 * keeps it from being instantiated.
 */
public final class Protos extends com.google.protobuf.GeneratedFile {
  private Protos() {}

  static {
    // Checks, when Protos is loaded, that the protobuf runtime on the classpath accepts code built
    // against the version numbers listed here, and throws if it does not, so a mismatch shows up
    // at class load and not later during parsing.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 33,
        /* patch= */ 4,
        /* suffix= */ "",
        "Protos");
  }

  /**
   * No extensions are declared for these messages, so this overload leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The full registry is a subtype of the lite one, so the cast only picks the empty overload
    // above; nothing is registered.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view shared by ResourceUsage and its Builder, so callers can read the counters from
   * either a finished message or one still being built.
   */
  public interface ResourceUsageOrBuilder
      extends
      // @@protoc_insertion_point(interface_extends:tools.protos.ResourceUsage)
      com.google.protobuf.MessageOrBuilder {

    /**
     * Field 1; like every counter in this interface it is a signed int64 that reads 0 when it was
     * never set or when the parsed input left it out.
     */
    long getUtimeSec();

    long getUtimeUsec();

    long getStimeSec();

    long getStimeUsec();

    long getMaxrss();

    long getIxrss();

    long getIdrss();

    long getIsrss();

    long getMinflt();

    long getMajflt();

    long getNswap();

    long getInblock();

    long getOublock();

    long getMsgsnd();

    long getMsgrcv();

    long getNsignals();

    long getNvcsw();

    long getNivcsw();
  }

  /**
   *
   *
   * <pre>
   * Encapsulates the data returned by getrusage().
   * </pre>
   *
   * Protobuf type {@code tools.protos.ResourceUsage}
   */
  public static final class ResourceUsage extends com.google.protobuf.GeneratedMessage
      implements
      // @@protoc_insertion_point(message_implements:tools.protos.ResourceUsage)
      ResourceUsageOrBuilder {
    /**
     * Fixed serialization id, so Java serialization of this class does not depend on a computed
     * id.
     */
    private static final long serialVersionUID = 0L;

    static {
      // The same runtime version check, tied to this nested class so that loading ResourceUsage on
      // its own also triggers it.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
          com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 33,
          /* patch= */ 4,
          /* suffix= */ "",
          "ResourceUsage");
    }

    // Use ResourceUsage.newBuilder() to construct.
    private ResourceUsage(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // The superclass constructor takes the builder's unknown fields; the counter values are
      // copied afterwards by Builder.buildPartial0.
      super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE; every counter keeps its 0L initializer and no unknown
     * fields are present.
     */
    private ResourceUsage() {}

    /**
     * Returns the descriptor that the Protos static block took as message type 0 of the file
     * descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return Protos.internal_static_tools_protos_ResourceUsage_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
      // Binds the reflective accessors named in the table to this class's getters and the
      // Builder's setters on first use; later calls reuse the bound table.
      return Protos.internal_static_tools_protos_ResourceUsage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ResourceUsage.class, ResourceUsage.Builder.class);
    }

    /**
     * Field numbers name each value on the wire and are also mixed into hashCode, so renumbering a
     * field changes both the encoding and the hash values.
     */
    public static final int UTIME_SEC_FIELD_NUMBER = 1;
    /**
     * Field 1, written with wire tag 8, which is (1 << 3) with varint wire type 0; it stays 0
     * unless the builder copies a value in.
     */
    private long utimeSec_ = 0L;

    /**
     * <code>int64 utime_sec = 1;</code>
     *
     * @return The utimeSec.
     */
    @java.lang.Override
    public long getUtimeSec() {
      return utimeSec_;
    }

    public static final int UTIME_USEC_FIELD_NUMBER = 2;
    /**
     * Field 2, written with wire tag 16 = (2 << 3) | 0.
     */
    private long utimeUsec_ = 0L;

    /**
     * <pre>
     * microseconds part of ru_utime
     * </pre>
     *
     * <code>int64 utime_usec = 2;</code>
     *
     * @return The utimeUsec.
     */
    @java.lang.Override
    public long getUtimeUsec() {
      return utimeUsec_;
    }

    public static final int STIME_SEC_FIELD_NUMBER = 3;
    /**
     * Field 3, written with wire tag 24 = (3 << 3) | 0.
     */
    private long stimeSec_ = 0L;

    /**
     * <pre>
     * seconds part of ru_stime
     * </pre>
     *
     * <code>int64 stime_sec = 3;</code>
     *
     * @return The stimeSec.
     */
    @java.lang.Override
    public long getStimeSec() {
      return stimeSec_;
    }

    public static final int STIME_USEC_FIELD_NUMBER = 4;
    /**
     * Field 4, written with wire tag 32 = (4 << 3) | 0.
     */
    private long stimeUsec_ = 0L;

    /**
     * <pre>
     * microseconds part of ru_stime
     * </pre>
     *
     * <code>int64 stime_usec = 4;</code>
     *
     * @return The stimeUsec.
     */
    @java.lang.Override
    public long getStimeUsec() {
      return stimeUsec_;
    }

    public static final int MAXRSS_FIELD_NUMBER = 5;
    /**
     * Field 5, written with wire tag 40 = (5 << 3) | 0.
     */
    private long maxrss_ = 0L;

    /**
     * <pre>
     * maximum resident set size
     * </pre>
     *
     * <code>int64 maxrss = 5;</code>
     *
     * @return The maxrss.
     */
    @java.lang.Override
    public long getMaxrss() {
      return maxrss_;
    }

    public static final int IXRSS_FIELD_NUMBER = 6;
    /**
     * Field 6, written with wire tag 48 = (6 << 3) | 0.
     */
    private long ixrss_ = 0L;

    /**
     * <pre>
     * shared memory size
     * </pre>
     *
     * <code>int64 ixrss = 6;</code>
     *
     * @return The ixrss.
     */
    @java.lang.Override
    public long getIxrss() {
      return ixrss_;
    }

    public static final int IDRSS_FIELD_NUMBER = 7;
    /**
     * Field 7, written with wire tag 56 = (7 << 3) | 0.
     */
    private long idrss_ = 0L;

    /**
     * <pre>
     * unshared data size
     * </pre>
     *
     * <code>int64 idrss = 7;</code>
     *
     * @return The idrss.
     */
    @java.lang.Override
    public long getIdrss() {
      return idrss_;
    }

    public static final int ISRSS_FIELD_NUMBER = 8;
    /**
     * Field 8, written with wire tag 64 = (8 << 3) | 0.
     */
    private long isrss_ = 0L;

    /**
     * <pre>
     * unshared stack size
     * </pre>
     *
     * <code>int64 isrss = 8;</code>
     *
     * @return The isrss.
     */
    @java.lang.Override
    public long getIsrss() {
      return isrss_;
    }

    public static final int MINFLT_FIELD_NUMBER = 9;
    /**
     * Field 9, written with wire tag 72 = (9 << 3) | 0.
     */
    private long minflt_ = 0L;

    /**
     * <pre>
     * page reclaims
     * </pre>
     *
     * <code>int64 minflt = 9;</code>
     *
     * @return The minflt.
     */
    @java.lang.Override
    public long getMinflt() {
      return minflt_;
    }

    public static final int MAJFLT_FIELD_NUMBER = 10;
    /**
     * Field 10, written with wire tag 80 = (10 << 3) | 0.
     */
    private long majflt_ = 0L;

    /**
     * <pre>
     * page faults
     * </pre>
     *
     * <code>int64 majflt = 10;</code>
     *
     * @return The majflt.
     */
    @java.lang.Override
    public long getMajflt() {
      return majflt_;
    }

    public static final int NSWAP_FIELD_NUMBER = 11;
    /**
     * Field 11, written with wire tag 88 = (11 << 3) | 0.
     */
    private long nswap_ = 0L;

    /**
     * <pre>
     * swaps
     * </pre>
     *
     * <code>int64 nswap = 11;</code>
     *
     * @return The nswap.
     */
    @java.lang.Override
    public long getNswap() {
      return nswap_;
    }

    public static final int INBLOCK_FIELD_NUMBER = 12;
    /**
     * Field 12, written with wire tag 96 = (12 << 3) | 0.
     */
    private long inblock_ = 0L;

    /**
     * <pre>
     * block input operations
     * </pre>
     *
     * <code>int64 inblock = 12;</code>
     *
     * @return The inblock.
     */
    @java.lang.Override
    public long getInblock() {
      return inblock_;
    }

    public static final int OUBLOCK_FIELD_NUMBER = 13;
    /**
     * Field 13, written with wire tag 104 = (13 << 3) | 0.
     */
    private long oublock_ = 0L;

    /**
     * <pre>
     * block output operations
     * </pre>
     *
     * <code>int64 oublock = 13;</code>
     *
     * @return The oublock.
     */
    @java.lang.Override
    public long getOublock() {
      return oublock_;
    }

    public static final int MSGSND_FIELD_NUMBER = 14;
    /**
     * Field 14, written with wire tag 112 = (14 << 3) | 0.
     */
    private long msgsnd_ = 0L;

    /**
     * <pre>
     * messages sent
     * </pre>
     *
     * <code>int64 msgsnd = 14;</code>
     *
     * @return The msgsnd.
     */
    @java.lang.Override
    public long getMsgsnd() {
      return msgsnd_;
    }

    public static final int MSGRCV_FIELD_NUMBER = 15;
    /**
     * Field 15, written with wire tag 120 = (15 << 3) | 0; 120 is the largest tag that still fits
     * in one varint byte.
     */
    private long msgrcv_ = 0L;

    /**
     * <pre>
     * messages received
     * </pre>
     *
     * <code>int64 msgrcv = 15;</code>
     *
     * @return The msgrcv.
     */
    @java.lang.Override
    public long getMsgrcv() {
      return msgrcv_;
    }

    public static final int NSIGNALS_FIELD_NUMBER = 16;
    /**
     * Field 16, written with wire tag 128 = (16 << 3) | 0; from this field on, the tag needs two
     * varint bytes, so each of the last three counters costs one extra byte when it is nonzero.
     */
    private long nsignals_ = 0L;

    /**
     * <pre>
     * signals received
     * </pre>
     *
     * <code>int64 nsignals = 16;</code>
     *
     * @return The nsignals.
     */
    @java.lang.Override
    public long getNsignals() {
      return nsignals_;
    }

    public static final int NVCSW_FIELD_NUMBER = 17;
    /**
     * Field 17, written with wire tag 136 = (17 << 3) | 0.
     */
    private long nvcsw_ = 0L;

    /**
     * <pre>
     * voluntary context switches
     * </pre>
     *
     * <code>int64 nvcsw = 17;</code>
     *
     * @return The nvcsw.
     */
    @java.lang.Override
    public long getNvcsw() {
      return nvcsw_;
    }

    public static final int NIVCSW_FIELD_NUMBER = 18;
    /**
     * Field 18, written with wire tag 144 = (18 << 3) | 0.
     */
    private long nivcsw_ = 0L;

    /**
     * <pre>
     * involuntary context switches
     * </pre>
     *
     * <code>int64 nivcsw = 18;</code>
     *
     * @return The nivcsw.
     */
    @java.lang.Override
    public long getNivcsw() {
      return nivcsw_;
    }

    /**
     * Always true because this message has no required fields, so Builder.build never throws for
     * missing fields.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Zero counters are skipped entirely, so a counter of 0 costs no bytes, and a message with
      // every counter at 0 and no unknown fields serializes to zero bytes. Fields are written in
      // ascending number order.
      if (utimeSec_ != 0L) {
        output.writeInt64(1, utimeSec_);
      }
      if (utimeUsec_ != 0L) {
        output.writeInt64(2, utimeUsec_);
      }
      if (stimeSec_ != 0L) {
        output.writeInt64(3, stimeSec_);
      }
      if (stimeUsec_ != 0L) {
        output.writeInt64(4, stimeUsec_);
      }
      if (maxrss_ != 0L) {
        output.writeInt64(5, maxrss_);
      }
      if (ixrss_ != 0L) {
        output.writeInt64(6, ixrss_);
      }
      if (idrss_ != 0L) {
        output.writeInt64(7, idrss_);
      }
      if (isrss_ != 0L) {
        output.writeInt64(8, isrss_);
      }
      if (minflt_ != 0L) {
        output.writeInt64(9, minflt_);
      }
      if (majflt_ != 0L) {
        output.writeInt64(10, majflt_);
      }
      if (nswap_ != 0L) {
        output.writeInt64(11, nswap_);
      }
      if (inblock_ != 0L) {
        output.writeInt64(12, inblock_);
      }
      if (oublock_ != 0L) {
        output.writeInt64(13, oublock_);
      }
      if (msgsnd_ != 0L) {
        output.writeInt64(14, msgsnd_);
      }
      if (msgrcv_ != 0L) {
        output.writeInt64(15, msgrcv_);
      }
      if (nsignals_ != 0L) {
        output.writeInt64(16, nsignals_);
      }
      if (nvcsw_ != 0L) {
        output.writeInt64(17, nvcsw_);
      }
      if (nivcsw_ != 0L) {
        output.writeInt64(18, nivcsw_);
      }
      // Unknown fields kept from parsing are written after the known ones, so bytes this class
      // cannot interpret survive a parse-and-serialize round trip.
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // A memoizedSize of -1 means the size is not yet known; the message is immutable, so the
      // first computed size stays valid for later calls.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Mirrors the skip conditions of writeTo exactly; if the two disagreed on which fields are
      // written, the length prefix of a delimited or nested write would not match the bytes that
      // follow.
      if (utimeSec_ != 0L) {
        // Example: utimeSec_ = 3 costs 1 tag byte plus 1 varint byte, so 2 bytes in all; a
        // negative value costs 1 plus 10 bytes, because int64 negatives are encoded as ten-byte
        // varints.
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(1, utimeSec_);
      }
      if (utimeUsec_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(2, utimeUsec_);
      }
      if (stimeSec_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(3, stimeSec_);
      }
      if (stimeUsec_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(4, stimeUsec_);
      }
      if (maxrss_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(5, maxrss_);
      }
      if (ixrss_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(6, ixrss_);
      }
      if (idrss_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(7, idrss_);
      }
      if (isrss_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(8, isrss_);
      }
      if (minflt_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(9, minflt_);
      }
      if (majflt_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(10, majflt_);
      }
      if (nswap_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(11, nswap_);
      }
      if (inblock_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(12, inblock_);
      }
      if (oublock_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(13, oublock_);
      }
      if (msgsnd_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(14, msgsnd_);
      }
      if (msgrcv_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(15, msgrcv_);
      }
      if (nsignals_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(16, nsignals_);
      }
      if (nvcsw_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(17, nvcsw_);
      }
      if (nivcsw_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(18, nivcsw_);
      }
      // Unknown fields add their exact encoded length, so the total matches what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      // Identity check first, which avoids comparing eighteen counters and the unknown fields.
      if (obj == this) {
        return true;
      }
      // For anything that is not a ResourceUsage, including null, the result comes from the
      // superclass comparison; otherwise the pattern binds the argument as other.
      if (!(obj instanceof ResourceUsage other)) {
        return super.equals(obj);
      }

      // Counters are compared by value only, so a message whose builder set a counter to 0 equals
      // one that never set it; these fields keep no presence of their own.
      if (getUtimeSec()
          != other.getUtimeSec()) return false;
      if (getUtimeUsec()
          != other.getUtimeUsec()) return false;
      if (getStimeSec()
          != other.getStimeSec()) return false;
      if (getStimeUsec()
          != other.getStimeUsec()) return false;
      if (getMaxrss()
          != other.getMaxrss()) return false;
      if (getIxrss()
          != other.getIxrss()) return false;
      if (getIdrss()
          != other.getIdrss()) return false;
      if (getIsrss()
          != other.getIsrss()) return false;
      if (getMinflt()
          != other.getMinflt()) return false;
      if (getMajflt()
          != other.getMajflt()) return false;
      if (getNswap()
          != other.getNswap()) return false;
      if (getInblock()
          != other.getInblock()) return false;
      if (getOublock()
          != other.getOublock()) return false;
      if (getMsgsnd()
          != other.getMsgsnd()) return false;
      if (getMsgrcv()
          != other.getMsgrcv()) return false;
      if (getNsignals()
          != other.getNsignals()) return false;
      if (getNvcsw()
          != other.getNvcsw()) return false;
      if (getNivcsw()
          != other.getNivcsw()) return false;
      // Unknown fields must match as well: two messages with equal counters but different
      // unrecognised bytes are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // A stored 0 means the hash has not been computed yet; a hash that really comes out as 0 is
      // simply recomputed on each call, giving the same value each time.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The seed mixes in the descriptor's hash, and then each field adds its number (factor 37)
      // and its value (factor 53).
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Every counter is mixed in even when it is 0, unlike writeTo, so the hash depends only on
      // the values that equals compares.
      hash = (37 * hash) + UTIME_SEC_FIELD_NUMBER;
      // hashLong folds the 64-bit counter into an int before it is combined.
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getUtimeSec());
      hash = (37 * hash) + UTIME_USEC_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getUtimeUsec());
      hash = (37 * hash) + STIME_SEC_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getStimeSec());
      hash = (37 * hash) + STIME_USEC_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getStimeUsec());
      hash = (37 * hash) + MAXRSS_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMaxrss());
      hash = (37 * hash) + IXRSS_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getIxrss());
      hash = (37 * hash) + IDRSS_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getIdrss());
      hash = (37 * hash) + ISRSS_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getIsrss());
      hash = (37 * hash) + MINFLT_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMinflt());
      hash = (37 * hash) + MAJFLT_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMajflt());
      hash = (37 * hash) + NSWAP_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getNswap());
      hash = (37 * hash) + INBLOCK_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getInblock());
      hash = (37 * hash) + OUBLOCK_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getOublock());
      hash = (37 * hash) + MSGSND_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMsgsnd());
      hash = (37 * hash) + MSGRCV_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getMsgrcv());
      hash = (37 * hash) + NSIGNALS_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getNsignals());
      hash = (37 * hash) + NVCSW_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getNvcsw());
      hash = (37 * hash) + NIVCSW_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
          getNivcsw());
      // Unknown fields are mixed in last, consistent with equals, which also compares them.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload goes through PARSER; the byte-based
     * overloads report malformed input as InvalidProtocolBufferException.
     */
    public static ResourceUsage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ResourceUsage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ResourceUsage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ResourceUsage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ResourceUsage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ResourceUsage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException unwraps a parse exception that only wraps a stream failure, so a read
     * error reaches the caller as an IOException and not as a data error.
     */
    public static ResourceUsage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }

    public static ResourceUsage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream; if the stream is already at its end, it returns null
     * instead of a message.
     */
    public static ResourceUsage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ResourceUsage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from the current position of an existing CodedInputStream up to its end or current
     * limit.
     */
    public static ResourceUsage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }

    public static ResourceUsage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      // Same as newBuilder(): an empty builder with no presence bits set.
      return newBuilder();
    }

    public static Builder newBuilder() {
      // The default instance takes the short path in toBuilder, so this returns a new empty
      // Builder without merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ResourceUsage prototype) {
      // Copies only the prototype's nonzero counters and its unknown fields, through
      // Builder.mergeFrom(ResourceUsage).
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped; any other message is
      // merged into the new builder, and the merge skips its zero counters.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      // The parent receives this builder's change notifications through onChanged, so an enclosing
      // builder learns when the nested counters are edited.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     *
     *
     * <pre>
     * Encapsulates the data returned by getrusage().
     * </pre>
     *
     * Protobuf type {@code tools.protos.ResourceUsage}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:tools.protos.ResourceUsage)
        ResourceUsageOrBuilder {
      /**
       * Same descriptor lookup as the message class, so code holding only the Builder type can
       * reach the schema.
       */
      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return Protos.internal_static_tools_protos_ResourceUsage_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return Protos.internal_static_tools_protos_ResourceUsage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ResourceUsage.class, ResourceUsage.Builder.class);
      }

      // Construct using com.google.devtools.build.lib.shell.Protos.ResourceUsage.newBuilder()
      private Builder() {}

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        // Registers the parent that onChanged will notify.
        super(parent);
      }

      @java.lang.Override
      public Builder clear() {
        // super.clear drops the unknown fields; the lines below reset the presence mask and every
        // counter, so a following build yields a message equal to the default instance.
        super.clear();
        bitField0_ = 0;
        utimeSec_ = 0L;
        utimeUsec_ = 0L;
        stimeSec_ = 0L;
        stimeUsec_ = 0L;
        maxrss_ = 0L;
        ixrss_ = 0L;
        idrss_ = 0L;
        isrss_ = 0L;
        minflt_ = 0L;
        majflt_ = 0L;
        nswap_ = 0L;
        inblock_ = 0L;
        oublock_ = 0L;
        msgsnd_ = 0L;
        msgrcv_ = 0L;
        nsignals_ = 0L;
        nvcsw_ = 0L;
        nivcsw_ = 0L;
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
        return Protos.internal_static_tools_protos_ResourceUsage_descriptor;
      }

      @java.lang.Override
      public ResourceUsage getDefaultInstanceForType() {
        return ResourceUsage.getDefaultInstance();
      }

      @java.lang.Override
      public ResourceUsage build() {
        // isInitialized is always true here, so this never throws and returns the same result as
        // buildPartial.
        ResourceUsage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public ResourceUsage buildPartial() {
        // The new message takes the unknown fields in its constructor; the counters are copied
        // only when at least one presence bit is set, so a builder with nothing set yields an
        // all-zero message.
        ResourceUsage result = new ResourceUsage(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      private void buildPartial0(ResourceUsage result) {
        // Reads the mask once and tests one bit per field: bit 1 << (n - 1) stands for field n, so
        // field 1 is 0x00000001 and field 18 is 0x00020000. A field whose bit is clear keeps its
        // 0L initializer in result.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.utimeSec_ = utimeSec_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.utimeUsec_ = utimeUsec_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.stimeSec_ = stimeSec_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.stimeUsec_ = stimeUsec_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.maxrss_ = maxrss_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.ixrss_ = ixrss_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.idrss_ = idrss_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.isrss_ = isrss_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.minflt_ = minflt_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.majflt_ = majflt_;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.nswap_ = nswap_;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.inblock_ = inblock_;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.oublock_ = oublock_;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.msgsnd_ = msgsnd_;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.msgrcv_ = msgrcv_;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.nsignals_ = nsignals_;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          result.nvcsw_ = nvcsw_;
        }
        if (((from_bitField0_ & 0x00020000) != 0)) {
          result.nivcsw_ = nivcsw_;
        }
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Merging a ResourceUsage goes through the direct per-field merge below; any other message
        // type is merged by descriptor in the superclass.
        if (other instanceof ResourceUsage) {
          return mergeFrom((ResourceUsage) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ResourceUsage other) {
        // Merging the shared default instance changes nothing, so it returns at once without
        // calling onChanged.
        if (other == ResourceUsage.getDefaultInstance()) return this;
        // Only nonzero counters overwrite. Example: with maxrss_ = 5 here, merging other.maxrss =
        // 0 keeps 5, while merging 7 gives 7; a merge can therefore never reset a counter to 0.
        if (other.getUtimeSec() != 0L) {
          // Going through the setter sets the field's presence bit and notifies any parent for
          // each copied value.
          setUtimeSec(other.getUtimeSec());
        }
        if (other.getUtimeUsec() != 0L) {
          setUtimeUsec(other.getUtimeUsec());
        }
        if (other.getStimeSec() != 0L) {
          setStimeSec(other.getStimeSec());
        }
        if (other.getStimeUsec() != 0L) {
          setStimeUsec(other.getStimeUsec());
        }
        if (other.getMaxrss() != 0L) {
          setMaxrss(other.getMaxrss());
        }
        if (other.getIxrss() != 0L) {
          setIxrss(other.getIxrss());
        }
        if (other.getIdrss() != 0L) {
          setIdrss(other.getIdrss());
        }
        if (other.getIsrss() != 0L) {
          setIsrss(other.getIsrss());
        }
        if (other.getMinflt() != 0L) {
          setMinflt(other.getMinflt());
        }
        if (other.getMajflt() != 0L) {
          setMajflt(other.getMajflt());
        }
        if (other.getNswap() != 0L) {
          setNswap(other.getNswap());
        }
        if (other.getInblock() != 0L) {
          setInblock(other.getInblock());
        }
        if (other.getOublock() != 0L) {
          setOublock(other.getOublock());
        }
        if (other.getMsgsnd() != 0L) {
          setMsgsnd(other.getMsgsnd());
        }
        if (other.getMsgrcv() != 0L) {
          setMsgrcv(other.getMsgrcv());
        }
        if (other.getNsignals() != 0L) {
          setNsignals(other.getNsignals());
        }
        if (other.getNvcsw() != 0L) {
          setNvcsw(other.getNvcsw());
        }
        if (other.getNivcsw() != 0L) {
          setNivcsw(other.getNivcsw());
        }
        // Unknown fields from other are merged after the known fields.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Builders are likewise always complete, since no field is required.
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected up front, even though these fields never read extensions.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input or of the current limit, which the case 0
            // branch turns into loop exit. Each tag is (field number << 3) | wire type, and varint
            // fields use type 0, so field 1 arrives as 8 and field 18 as 144.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                {
                  // If the same field occurs twice, the later value overwrites the earlier one, so
                  // the last occurrence wins. The bit is set even when the value read is 0, so
                  // buildPartial0 copies it.
                  utimeSec_ = input.readInt64();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 8
              case 16:
                {
                  // Field 2, tag 16; like the other cases it sets the presence bit matching the
                  // setter for the same field.
                  utimeUsec_ = input.readInt64();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 16
              case 24:
                {
                  stimeSec_ = input.readInt64();
                  bitField0_ |= 0x00000004;
                  break;
                } // case 24
              case 32:
                {
                  stimeUsec_ = input.readInt64();
                  bitField0_ |= 0x00000008;
                  break;
                } // case 32
              case 40:
                {
                  // Field 5, tag 40, bit 0x00000010.
                  maxrss_ = input.readInt64();
                  bitField0_ |= 0x00000010;
                  break;
                } // case 40
              case 48:
                {
                  ixrss_ = input.readInt64();
                  bitField0_ |= 0x00000020;
                  break;
                } // case 48
              case 56:
                {
                  idrss_ = input.readInt64();
                  bitField0_ |= 0x00000040;
                  break;
                } // case 56
              case 64:
                {
                  isrss_ = input.readInt64();
                  bitField0_ |= 0x00000080;
                  break;
                } // case 64
              case 72:
                {
                  // Field 9, tag 72, bit 0x00000100.
                  minflt_ = input.readInt64();
                  bitField0_ |= 0x00000100;
                  break;
                } // case 72
              case 80:
                {
                  majflt_ = input.readInt64();
                  bitField0_ |= 0x00000200;
                  break;
                } // case 80
              case 88:
                {
                  nswap_ = input.readInt64();
                  bitField0_ |= 0x00000400;
                  break;
                } // case 88
              case 96:
                {
                  inblock_ = input.readInt64();
                  bitField0_ |= 0x00000800;
                  break;
                } // case 96
              case 104:
                {
                  // Field 13, tag 104, bit 0x00001000.
                  oublock_ = input.readInt64();
                  bitField0_ |= 0x00001000;
                  break;
                } // case 104
              case 112:
                {
                  msgsnd_ = input.readInt64();
                  bitField0_ |= 0x00002000;
                  break;
                } // case 112
              case 120:
                {
                  msgrcv_ = input.readInt64();
                  bitField0_ |= 0x00004000;
                  break;
                } // case 120
              case 128:
                {
                  // Field 16, tag 128: on the wire this tag takes two varint bytes, but readTag
                  // still returns it as the single int 128.
                  nsignals_ = input.readInt64();
                  bitField0_ |= 0x00008000;
                  break;
                } // case 128
              case 136:
                {
                  nvcsw_ = input.readInt64();
                  bitField0_ |= 0x00010000;
                  break;
                } // case 136
              case 144:
                {
                  // Field 18, tag 144, bit 0x00020000, the highest bit this mask uses.
                  nivcsw_ = input.readInt64();
                  bitField0_ |= 0x00020000;
                  break;
                } // case 144
              default: {
                // Any other tag, including a known field number sent with a different wire type
                // (field 1 sent as length-delimited arrives as tag 10), is kept with the unknown
                // fields; parseUnknownField returns false only for an end-group tag, which ends
                // the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // A parse exception that only wraps a stream IOException is turned back into that
          // IOException, so callers can tell a read failure from bad data.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so values read before the failure remain in the builder
          // and any parent is still notified.
          onChanged();
        } // finally
        return this;
      }

      /**
       * Presence mask: bit 1 << (n - 1) records that field n was assigned by a setter or by
       * parsing. Eighteen bits are in use; buildPartial0 reads them, and clear and the clear
       * methods reset them.
       */
      private int bitField0_;

      /**
       * Field 1 value, tracked by bit 0x00000001.
       */
      private long utimeSec_;

      /**
       * <code>int64 utime_sec = 1;</code>
       *
       * @return The utimeSec.
       */
      @java.lang.Override
      public long getUtimeSec() {
        return utimeSec_;
      }

      /**
       * <code>int64 utime_sec = 1;</code>
       *
       * @param value The utimeSec to set.
       * @return This builder for chaining.
       */
      public Builder setUtimeSec(long value) {

        // Setting 0 still sets the bit; the built message then holds 0, just as if the field had
        // never been set.
        utimeSec_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * <code>int64 utime_sec = 1;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearUtimeSec() {
        // Clears bit 0x00000001 by ANDing with its complement and resets the value, so this field
        // is no longer copied by buildPartial0.
        bitField0_ = (bitField0_ & ~0x00000001);
        utimeSec_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 2 value, tracked by bit 0x00000002.
       */
      private long utimeUsec_;

      /**
       * <pre>
       * microseconds part of ru_utime
       * </pre>
       *
       * <code>int64 utime_usec = 2;</code>
       *
       * @return The utimeUsec.
       */
      @java.lang.Override
      public long getUtimeUsec() {
        return utimeUsec_;
      }

      /**
       * <pre>
       * microseconds part of ru_utime
       * </pre>
       *
       * <code>int64 utime_usec = 2;</code>
       *
       * @param value The utimeUsec to set.
       * @return This builder for chaining.
       */
      public Builder setUtimeUsec(long value) {

        utimeUsec_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * microseconds part of ru_utime
       * </pre>
       *
       * <code>int64 utime_usec = 2;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearUtimeUsec() {
        bitField0_ = (bitField0_ & ~0x00000002);
        utimeUsec_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 3 value, tracked by bit 0x00000004.
       */
      private long stimeSec_;

      /**
       * <pre>
       * seconds part of ru_stime
       * </pre>
       *
       * <code>int64 stime_sec = 3;</code>
       *
       * @return The stimeSec.
       */
      @java.lang.Override
      public long getStimeSec() {
        return stimeSec_;
      }

      /**
       * <pre>
       * seconds part of ru_stime
       * </pre>
       *
       * <code>int64 stime_sec = 3;</code>
       *
       * @param value The stimeSec to set.
       * @return This builder for chaining.
       */
      public Builder setStimeSec(long value) {

        stimeSec_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * seconds part of ru_stime
       * </pre>
       *
       * <code>int64 stime_sec = 3;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearStimeSec() {
        bitField0_ = (bitField0_ & ~0x00000004);
        stimeSec_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 4 value, tracked by bit 0x00000008.
       */
      private long stimeUsec_;

      /**
       * <pre>
       * microseconds part of ru_stime
       * </pre>
       *
       * <code>int64 stime_usec = 4;</code>
       *
       * @return The stimeUsec.
       */
      @java.lang.Override
      public long getStimeUsec() {
        return stimeUsec_;
      }

      /**
       * <pre>
       * microseconds part of ru_stime
       * </pre>
       *
       * <code>int64 stime_usec = 4;</code>
       *
       * @param value The stimeUsec to set.
       * @return This builder for chaining.
       */
      public Builder setStimeUsec(long value) {

        stimeUsec_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * microseconds part of ru_stime
       * </pre>
       *
       * <code>int64 stime_usec = 4;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearStimeUsec() {
        bitField0_ = (bitField0_ & ~0x00000008);
        stimeUsec_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 5 value, tracked by bit 0x00000010.
       */
      private long maxrss_;

      /**
       * <pre>
       * maximum resident set size
       * </pre>
       *
       * <code>int64 maxrss = 5;</code>
       *
       * @return The maxrss.
       */
      @java.lang.Override
      public long getMaxrss() {
        return maxrss_;
      }

      /**
       * <pre>
       * maximum resident set size
       * </pre>
       *
       * <code>int64 maxrss = 5;</code>
       *
       * @param value The maxrss to set.
       * @return This builder for chaining.
       */
      public Builder setMaxrss(long value) {

        maxrss_ = value;
        // Marks field 5 present; a later clearMaxrss removes the same bit.
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * maximum resident set size
       * </pre>
       *
       * <code>int64 maxrss = 5;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearMaxrss() {
        bitField0_ = (bitField0_ & ~0x00000010);
        maxrss_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 6 value, tracked by bit 0x00000020.
       */
      private long ixrss_;

      /**
       * <pre>
       * shared memory size
       * </pre>
       *
       * <code>int64 ixrss = 6;</code>
       *
       * @return The ixrss.
       */
      @java.lang.Override
      public long getIxrss() {
        return ixrss_;
      }

      /**
       * <pre>
       * shared memory size
       * </pre>
       *
       * <code>int64 ixrss = 6;</code>
       *
       * @param value The ixrss to set.
       * @return This builder for chaining.
       */
      public Builder setIxrss(long value) {

        ixrss_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * shared memory size
       * </pre>
       *
       * <code>int64 ixrss = 6;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearIxrss() {
        bitField0_ = (bitField0_ & ~0x00000020);
        ixrss_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 7 value, tracked by bit 0x00000040.
       */
      private long idrss_;

      /**
       * <pre>
       * unshared data size
       * </pre>
       *
       * <code>int64 idrss = 7;</code>
       *
       * @return The idrss.
       */
      @java.lang.Override
      public long getIdrss() {
        return idrss_;
      }

      /**
       * <pre>
       * unshared data size
       * </pre>
       *
       * <code>int64 idrss = 7;</code>
       *
       * @param value The idrss to set.
       * @return This builder for chaining.
       */
      public Builder setIdrss(long value) {

        idrss_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * unshared data size
       * </pre>
       *
       * <code>int64 idrss = 7;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearIdrss() {
        bitField0_ = (bitField0_ & ~0x00000040);
        idrss_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 8 value, tracked by bit 0x00000080.
       */
      private long isrss_;

      /**
       * <pre>
       * unshared stack size
       * </pre>
       *
       * <code>int64 isrss = 8;</code>
       *
       * @return The isrss.
       */
      @java.lang.Override
      public long getIsrss() {
        return isrss_;
      }

      /**
       * <pre>
       * unshared stack size
       * </pre>
       *
       * <code>int64 isrss = 8;</code>
       *
       * @param value The isrss to set.
       * @return This builder for chaining.
       */
      public Builder setIsrss(long value) {

        isrss_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * unshared stack size
       * </pre>
       *
       * <code>int64 isrss = 8;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearIsrss() {
        bitField0_ = (bitField0_ & ~0x00000080);
        isrss_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 9 value, tracked by bit 0x00000100.
       */
      private long minflt_;

      /**
       * <pre>
       * page reclaims
       * </pre>
       *
       * <code>int64 minflt = 9;</code>
       *
       * @return The minflt.
       */
      @java.lang.Override
      public long getMinflt() {
        return minflt_;
      }

      /**
       * <pre>
       * page reclaims
       * </pre>
       *
       * <code>int64 minflt = 9;</code>
       *
       * @param value The minflt to set.
       * @return This builder for chaining.
       */
      public Builder setMinflt(long value) {

        minflt_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * page reclaims
       * </pre>
       *
       * <code>int64 minflt = 9;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearMinflt() {
        bitField0_ = (bitField0_ & ~0x00000100);
        minflt_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 10 value, tracked by bit 0x00000200.
       */
      private long majflt_;

      /**
       * <pre>
       * page faults
       * </pre>
       *
       * <code>int64 majflt = 10;</code>
       *
       * @return The majflt.
       */
      @java.lang.Override
      public long getMajflt() {
        return majflt_;
      }

      /**
       * <pre>
       * page faults
       * </pre>
       *
       * <code>int64 majflt = 10;</code>
       *
       * @param value The majflt to set.
       * @return This builder for chaining.
       */
      public Builder setMajflt(long value) {

        majflt_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * page faults
       * </pre>
       *
       * <code>int64 majflt = 10;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearMajflt() {
        bitField0_ = (bitField0_ & ~0x00000200);
        majflt_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 11 value, tracked by bit 0x00000400.
       */
      private long nswap_;

      /**
       * <pre>
       * swaps
       * </pre>
       *
       * <code>int64 nswap = 11;</code>
       *
       * @return The nswap.
       */
      @java.lang.Override
      public long getNswap() {
        return nswap_;
      }

      /**
       * <pre>
       * swaps
       * </pre>
       *
       * <code>int64 nswap = 11;</code>
       *
       * @param value The nswap to set.
       * @return This builder for chaining.
       */
      public Builder setNswap(long value) {

        nswap_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * swaps
       * </pre>
       *
       * <code>int64 nswap = 11;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearNswap() {
        bitField0_ = (bitField0_ & ~0x00000400);
        nswap_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 12 value, tracked by bit 0x00000800.
       */
      private long inblock_;

      /**
       * <pre>
       * block input operations
       * </pre>
       *
       * <code>int64 inblock = 12;</code>
       *
       * @return The inblock.
       */
      @java.lang.Override
      public long getInblock() {
        return inblock_;
      }

      /**
       * <pre>
       * block input operations
       * </pre>
       *
       * <code>int64 inblock = 12;</code>
       *
       * @param value The inblock to set.
       * @return This builder for chaining.
       */
      public Builder setInblock(long value) {

        inblock_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * block input operations
       * </pre>
       *
       * <code>int64 inblock = 12;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearInblock() {
        bitField0_ = (bitField0_ & ~0x00000800);
        inblock_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 13 value, tracked by bit 0x00001000.
       */
      private long oublock_;

      /**
       * <pre>
       * block output operations
       * </pre>
       *
       * <code>int64 oublock = 13;</code>
       *
       * @return The oublock.
       */
      @java.lang.Override
      public long getOublock() {
        return oublock_;
      }

      /**
       * <pre>
       * block output operations
       * </pre>
       *
       * <code>int64 oublock = 13;</code>
       *
       * @param value The oublock to set.
       * @return This builder for chaining.
       */
      public Builder setOublock(long value) {

        oublock_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * block output operations
       * </pre>
       *
       * <code>int64 oublock = 13;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearOublock() {
        bitField0_ = (bitField0_ & ~0x00001000);
        oublock_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 14 value, tracked by bit 0x00002000.
       */
      private long msgsnd_;

      /**
       * <pre>
       * messages sent
       * </pre>
       *
       * <code>int64 msgsnd = 14;</code>
       *
       * @return The msgsnd.
       */
      @java.lang.Override
      public long getMsgsnd() {
        return msgsnd_;
      }

      /**
       * <pre>
       * messages sent
       * </pre>
       *
       * <code>int64 msgsnd = 14;</code>
       *
       * @param value The msgsnd to set.
       * @return This builder for chaining.
       */
      public Builder setMsgsnd(long value) {

        msgsnd_ = value;
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * messages sent
       * </pre>
       *
       * <code>int64 msgsnd = 14;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearMsgsnd() {
        bitField0_ = (bitField0_ & ~0x00002000);
        msgsnd_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 15 value, tracked by bit 0x00004000.
       */
      private long msgrcv_;

      /**
       * <pre>
       * messages received
       * </pre>
       *
       * <code>int64 msgrcv = 15;</code>
       *
       * @return The msgrcv.
       */
      @java.lang.Override
      public long getMsgrcv() {
        return msgrcv_;
      }

      /**
       * <pre>
       * messages received
       * </pre>
       *
       * <code>int64 msgrcv = 15;</code>
       *
       * @param value The msgrcv to set.
       * @return This builder for chaining.
       */
      public Builder setMsgrcv(long value) {

        msgrcv_ = value;
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * messages received
       * </pre>
       *
       * <code>int64 msgrcv = 15;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearMsgrcv() {
        bitField0_ = (bitField0_ & ~0x00004000);
        msgrcv_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 16 value, tracked by bit 0x00008000.
       */
      private long nsignals_;

      /**
       * <pre>
       * signals received
       * </pre>
       *
       * <code>int64 nsignals = 16;</code>
       *
       * @return The nsignals.
       */
      @java.lang.Override
      public long getNsignals() {
        return nsignals_;
      }

      /**
       * <pre>
       * signals received
       * </pre>
       *
       * <code>int64 nsignals = 16;</code>
       *
       * @param value The nsignals to set.
       * @return This builder for chaining.
       */
      public Builder setNsignals(long value) {

        nsignals_ = value;
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * signals received
       * </pre>
       *
       * <code>int64 nsignals = 16;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearNsignals() {
        bitField0_ = (bitField0_ & ~0x00008000);
        nsignals_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 17 value, tracked by bit 0x00010000.
       */
      private long nvcsw_;

      /**
       * <pre>
       * voluntary context switches
       * </pre>
       *
       * <code>int64 nvcsw = 17;</code>
       *
       * @return The nvcsw.
       */
      @java.lang.Override
      public long getNvcsw() {
        return nvcsw_;
      }

      /**
       * <pre>
       * voluntary context switches
       * </pre>
       *
       * <code>int64 nvcsw = 17;</code>
       *
       * @param value The nvcsw to set.
       * @return This builder for chaining.
       */
      public Builder setNvcsw(long value) {

        nvcsw_ = value;
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * voluntary context switches
       * </pre>
       *
       * <code>int64 nvcsw = 17;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearNvcsw() {
        bitField0_ = (bitField0_ & ~0x00010000);
        nvcsw_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Field 18 value, tracked by bit 0x00020000; each bit must stay equal to the one used in the
       * parsing case and in buildPartial0, or values would be dropped on build.
       */
      private long nivcsw_;

      /**
       * <pre>
       * involuntary context switches
       * </pre>
       *
       * <code>int64 nivcsw = 18;</code>
       *
       * @return The nivcsw.
       */
      @java.lang.Override
      public long getNivcsw() {
        return nivcsw_;
      }

      /**
       * <pre>
       * involuntary context switches
       * </pre>
       *
       * <code>int64 nivcsw = 18;</code>
       *
       * @param value The nivcsw to set.
       * @return This builder for chaining.
       */
      public Builder setNivcsw(long value) {

        nivcsw_ = value;
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * involuntary context switches
       * </pre>
       *
       * <code>int64 nivcsw = 18;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearNivcsw() {
        // Clears the top bit 0x00020000 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00020000);
        nivcsw_ = 0L;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:tools.protos.ResourceUsage)
    }

    // @@protoc_insertion_point(class_scope:tools.protos.ResourceUsage)
    private static final ResourceUsage
        DEFAULT_INSTANCE;

    static {
      // The shared empty message, built once when the class loads; newBuilder, toBuilder and the
      // merge shortcuts compare against this exact instance.
      DEFAULT_INSTANCE = new ResourceUsage();
    }

    public static ResourceUsage getDefaultInstance() {
      // Every call returns the same immutable instance, so comparing by identity against it is
      // valid.
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<ResourceUsage>
        PARSER = new com.google.protobuf.AbstractParser<>() {
      @java.lang.Override
      public ResourceUsage parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse starts from a fresh empty builder, so no state carries over between parses.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On malformed data, the exception carries the fields read so far as a partial message,
          // which callers can obtain from the exception.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // An uninitialized-message error is converted to the same exception type, also with the
          // partial message attached.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Plain read failures are wrapped the same way; the stream-based parseFrom methods
          // unwrap them again through parseWithIOException.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the completeness check; since isInitialized is always true, this
        // gives the same result as build.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<ResourceUsage> parser() {
      // Exposes the single shared parser, for callers that parse by Parser rather than by the
      // static methods.
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<ResourceUsage> getParserForType() {
      // Same parser as parser(), reached through the message instance.
      return PARSER;
    }

    @java.lang.Override
    public ResourceUsage getDefaultInstanceForType() {
      // Same object as getDefaultInstance().
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by ExecutionStatistics and its Builder; getResourceUsageOrBuilder lets
   * callers read the nested counters without making a Builder build the nested message first.
   */
  public interface ExecutionStatisticsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:tools.protos.ExecutionStatistics)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <pre>
     * Resource usage of the executed command.
     * </pre>
     *
     * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
     *
     * @return Whether the resourceUsage field is set.
     */
    boolean hasResourceUsage();

    /**
     * <pre>
     * Resource usage of the executed command.
     * </pre>
     *
     * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
     *
     * @return The resourceUsage.
     */
    ResourceUsage getResourceUsage();

    /**
     * <pre>
     * Resource usage of the executed command.
     * </pre>
     *
     * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
     */
    ResourceUsageOrBuilder getResourceUsageOrBuilder();
  }

  /**
   *
   *
   * <pre>
   * Encapsulates command execution statistics.
   * </pre>
   *
   * Protobuf type {@code tools.protos.ExecutionStatistics}
   */
  public static final class ExecutionStatistics extends com.google.protobuf.GeneratedMessage
      implements
      // @@protoc_insertion_point(message_implements:tools.protos.ExecutionStatistics)
      ExecutionStatisticsOrBuilder {
    /**
     * Fixed serialization id, as for ResourceUsage.
     */
    private static final long serialVersionUID = 0L;

    static {
      // Runtime version check scoped to this nested class.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
          com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
          /* major= */ 4,
          /* minor= */ 33,
          /* patch= */ 4,
          /* suffix= */ "",
          "ExecutionStatistics");
    }

    // Use ExecutionStatistics.newBuilder() to construct.
    private ExecutionStatistics(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // The superclass takes the unknown fields; the nested message and its presence bit are
      // copied by Builder.buildPartial0.
      super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE: resourceUsage_ stays null and the presence bit stays clear.
     */
    private ExecutionStatistics() {}

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      // Reads message type 1 of the file descriptor, as bound in the Protos static block.
      return Protos.internal_static_tools_protos_ExecutionStatistics_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
      // Binds the ResourceUsage accessors, including hasResourceUsage, for reflective access on
      // first use.
      return Protos.internal_static_tools_protos_ExecutionStatistics_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ExecutionStatistics.class, ExecutionStatistics.Builder.class);
    }

    /**
     * Presence mask for the single message field: unlike the counters in ResourceUsage, field 1
     * here keeps explicit presence, so a nested message that was set but is all zero differs from
     * no message.
     */
    private int bitField0_;
    /**
     * Field 1 uses wire tag 10 = (1 << 3) | 2, the length-delimited wire type used for nested
     * messages.
     */
    public static final int RESOURCE_USAGE_FIELD_NUMBER = 1;
    /**
     * Null while the field is absent; presence itself is read from the bit, not from this
     * reference.
     */
    private ResourceUsage resourceUsage_;

    /**
     * <pre>
     * Resource usage of the executed command.
     * </pre>
     *
     * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
     *
     * @return Whether the resourceUsage field is set.
     */
    @java.lang.Override
    public boolean hasResourceUsage() {
      // Bit 0x00000001 is set only by the builder copying a present field in buildPartial0.
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <pre>
     * Resource usage of the executed command.
     * </pre>
     *
     * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
     *
     * @return The resourceUsage.
     */
    @java.lang.Override
    public ResourceUsage getResourceUsage() {
      // Never returns null: an absent field reads as the all-zero default ResourceUsage, so only
      // hasResourceUsage tells absence apart from an all-zero value.
      return resourceUsage_ == null
          ? ResourceUsage.getDefaultInstance() : resourceUsage_;
    }

    /**
     * <pre>
     * Resource usage of the executed command.
     * </pre>
     *
     * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
     */
    @java.lang.Override
    public ResourceUsageOrBuilder getResourceUsageOrBuilder() {
      // Same fallback as getResourceUsage, returned as the read-only interface type.
      return resourceUsage_ == null
          ? ResourceUsage.getDefaultInstance() : resourceUsage_;
    }

    @java.lang.Override
    @java.lang.Deprecated
    public final boolean isInitialized() {
      // Always true; the nested message has no required fields either.
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Written only when the bit is set; a present but all-zero nested message still costs two
      // bytes, tag 10 and a length of 0.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getResourceUsage());
      }
      // Unknown fields follow the known field, as in ResourceUsage.
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // Cached after the first call; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Includes the tag, the length prefix and the nested message's own cached size. Example: a
        // nested message with only utimeSec 3 is 2 bytes, so this field costs 1 + 1 + 2 = 4 bytes.
        size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(1, getResourceUsage());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ExecutionStatistics other)) {
        // Anything that is not an ExecutionStatistics, including null, is handed to the superclass
        // comparison.
        return super.equals(obj);
      }

      // Presence must match before values are compared, so an absent field and a present all-zero
      // one are not equal; present nested messages are compared with ResourceUsage.equals.
      if (hasResourceUsage() != other.hasResourceUsage()) return false;
      if (hasResourceUsage()) {
        if (!getResourceUsage()
            .equals(other.getResourceUsage())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 marks a hash not yet computed, as in ResourceUsage.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // The nested message contributes only when present, matching equals, which ignores the value
      // of an absent field.
      if (hasResourceUsage()) {
        hash = (37 * hash) + RESOURCE_USAGE_FIELD_NUMBER;
        hash = (53 * hash) + getResourceUsage().hashCode();
      }
      // Unknown fields are mixed in last, matching equals.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All parse overloads below go through PARSER, with the same exception behaviour as the
     * ResourceUsage overloads.
     */
    public static ExecutionStatistics parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ExecutionStatistics parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExecutionStatistics parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ExecutionStatistics parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExecutionStatistics parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ExecutionStatistics parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * A stream read failure reaches the caller as IOException, not as a data error.
     */
    public static ExecutionStatistics parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }

    public static ExecutionStatistics parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed message; returns null if the stream is already at its end.
     */
    public static ExecutionStatistics parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ExecutionStatistics parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ExecutionStatistics parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }

    public static ExecutionStatistics parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
      // An empty builder with the field absent.
      return newBuilder();
    }

    public static Builder newBuilder() {
      // The default instance's toBuilder returns a plain new Builder without merging.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ExecutionStatistics prototype) {
      // Copies the prototype's nested message only if it is present, plus its unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder toBuilder() {
      // The default instance is skipped as a merge source because it has no field set and no
      // unknown fields.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      // The parent is notified through onChanged when this builder's contents change.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     *
     *
     * <pre>
     * Encapsulates command execution statistics.
     * </pre>
     *
     * Protobuf type {@code tools.protos.ExecutionStatistics}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:tools.protos.ExecutionStatistics)
        ExecutionStatisticsOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        // Same descriptor lookup as the message class.
        return Protos.internal_static_tools_protos_ExecutionStatistics_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return Protos.internal_static_tools_protos_ExecutionStatistics_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ExecutionStatistics.class, ExecutionStatistics.Builder.class);
      }

      // Construct using com.google.devtools.build.lib.shell.Protos.ExecutionStatistics.newBuilder()
      private Builder() {
        // May create the nested field builder at once; otherwise it is created on first need.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.AbstractMessage.BuilderParent parent) {
        super(parent);
        // Same eager-creation check for builders that have a parent.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        // When the library-wide alwaysUseFieldBuilders flag is on, the nested field builder is
        // created right away instead of lazily.
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          internalGetResourceUsageFieldBuilder();
        }
      }

      @java.lang.Override
      public Builder clear() {
        // super.clear drops unknown fields; then the presence bit and both holders of the nested
        // value are reset.
        super.clear();
        bitField0_ = 0;
        resourceUsage_ = null;
        if (resourceUsageBuilder_ != null) {
          // Disposing detaches the old field builder from this one before it is dropped, and a
          // later access creates a new one.
          resourceUsageBuilder_.dispose();
          resourceUsageBuilder_ = null;
        }
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
        return Protos.internal_static_tools_protos_ExecutionStatistics_descriptor;
      }

      @java.lang.Override
      public ExecutionStatistics getDefaultInstanceForType() {
        return ExecutionStatistics.getDefaultInstance();
      }

      @java.lang.Override
      public ExecutionStatistics build() {
        // Never throws, since isInitialized is always true.
        ExecutionStatistics result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public ExecutionStatistics buildPartial() {
        // The nested message is copied only when the presence bit is set; otherwise result keeps a
        // null reference and a clear bit.
        ExecutionStatistics result = new ExecutionStatistics(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      private void buildPartial0(ExecutionStatistics result) {
        int from_bitField0_ = bitField0_;
        // Collects the bits to set on result, so result's mask records only fields actually
        // copied.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // Uses the plain message if no field builder exists; otherwise builds the field
          // builder's current state. Either way result receives an immutable ResourceUsage.
          result.resourceUsage_ = resourceUsageBuilder_ == null
              ? resourceUsage_
              : resourceUsageBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        // ORs into result's mask, which the constructor left at 0.
        result.bitField0_ |= to_bitField0_;
      }

      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A message of this type takes the field-aware merge below; any other type is merged by
        // descriptor in the superclass.
        if (other instanceof ExecutionStatistics) {
          return mergeFrom((ExecutionStatistics) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ExecutionStatistics other) {
        // Merging the default instance changes nothing and skips onChanged.
        if (other == ExecutionStatistics.getDefaultInstance()) return this;
        if (other.hasResourceUsage()) {
          // Merges instead of replacing: other's nonzero nested counters overwrite ours, and our
          // other counters survive.
          mergeResourceUsage(other.getResourceUsage());
        }
        // Unknown fields of other are added after the nested merge.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Always complete; no required fields.
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Tag 0 ends the loop at end of input; tag 10 is field 1 as a length-delimited nested
            // message.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                {
                  // Reads the length prefix and merges the nested bytes into the field builder,
                  // creating it and moving any existing message into it; a second occurrence of
                  // field 1 therefore merges into the first instead of replacing it.
                  input.readMessage(
                      internalGetResourceUsageFieldBuilder().getBuilder(),
                      extensionRegistry);
                  // The bit is set only after the nested message was read without error.
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
              default: {
                // Other tags are kept as unknown fields; false here means an end-group tag, which
                // ends the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Restores a wrapped stream IOException so callers can tell a read failure from bad
          // data.
          throw e.unwrapIOException();
        } finally {
          // Runs on success and failure alike, so partial results stay in the builder and any
          // parent is notified.
          onChanged();
        } // finally
        return this;
      }

      /**
       * Bit 0x00000001 records that field 1 is present in this builder.
       */
      private int bitField0_;

      /**
       * Holds the nested message while no field builder exists; once
       * internalGetResourceUsageFieldBuilder has run, this is null and resourceUsageBuilder_ holds
       * the value, so at most one of the two carries it.
       */
      private ResourceUsage resourceUsage_;
      /**
       * Lazily created wrapper that lets the nested message be edited in place through a
       * ResourceUsage.Builder while keeping this builder notified.
       */
      private com.google.protobuf.SingleFieldBuilder<ResourceUsage, ResourceUsage.Builder, ResourceUsageOrBuilder> resourceUsageBuilder_;

      /**
       * <pre>
       * Resource usage of the executed command.
       * </pre>
       *
       * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
       *
       * @return Whether the resourceUsage field is set.
       */
      @java.lang.Override
      public boolean hasResourceUsage() {
        // Reads the same presence bit that buildPartial0 copies to the message.
        return ((bitField0_ & 0x00000001) != 0);
      }

      /**
       * <pre>
       * Resource usage of the executed command.
       * </pre>
       *
       * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
       *
       * @return The resourceUsage.
       */
      @java.lang.Override
      public ResourceUsage getResourceUsage() {
        // Reads from whichever holder is active; with neither set it returns the default instance,
        // never null.
        if (resourceUsageBuilder_ == null) {
          return resourceUsage_ == null ? ResourceUsage.getDefaultInstance() : resourceUsage_;
        } else {
          // With a field builder active, this returns its current state as a message.
          return resourceUsageBuilder_.getMessage();
        }
      }

      /**
       * <pre>
       * Resource usage of the executed command.
       * </pre>
       *
       * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
       */
      public Builder setResourceUsage(ResourceUsage value) {
        if (resourceUsageBuilder_ == null) {
          // On the direct path a null value is rejected with NullPointerException before anything
          // changes.
          if (value == null) {
            throw new NullPointerException();
          }
          resourceUsage_ = value;
        } else {
          // With a field builder active, the new value replaces that builder's contents.
          resourceUsageBuilder_.setMessage(value);
        }
        // The bit is set on both paths, so a set value is copied on the next build.
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * Resource usage of the executed command.
       * </pre>
       *
       * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
       */
      public Builder setResourceUsage(
          ResourceUsage.Builder builderForValue) {
        if (resourceUsageBuilder_ == null) {
          // build() takes a snapshot, so later edits to builderForValue do not reach this field; a
          // null builderForValue throws NullPointerException at this call.
          resourceUsage_ = builderForValue.build();
        } else {
          resourceUsageBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * <pre>
       * Resource usage of the executed command.
       * </pre>
       *
       * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
       */
      public Builder mergeResourceUsage(ResourceUsage value) {
        if (resourceUsageBuilder_ == null) {
          // Merges field by field only when a non-default message is already present here;
          // otherwise value replaces what is held. Example: existing maxrss 5 merged with a value
          // holding minflt 2 keeps both; with nothing present, value is stored as given.
          if (((bitField0_ & 0x00000001) != 0)
              && resourceUsage_ != null
              && resourceUsage_ != ResourceUsage.getDefaultInstance()) {
            // getResourceUsageBuilder sets the bit and moves the current message into a field
            // builder, and value's nonzero counters are then merged into it.
            getResourceUsageBuilder().mergeFrom(value);
          } else {
            resourceUsage_ = value;
          }
        } else {
          // With a field builder already active, the merge goes straight into it.
          resourceUsageBuilder_.mergeFrom(value);
        }
        // On the replace path resourceUsage_ now holds value, so the bit is set here; on the
        // getResourceUsageBuilder path that call already set the bit and left resourceUsage_ null.
        if (resourceUsage_ != null) {
          bitField0_ |= 0x00000001;
          onChanged();
        }
        return this;
      }

      /**
       * <pre>
       * Resource usage of the executed command.
       * </pre>
       *
       * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
       */
      public Builder clearResourceUsage() {
        // Removes presence and both holders, so getResourceUsage falls back to the default
        // instance.
        bitField0_ = (bitField0_ & ~0x00000001);
        resourceUsage_ = null;
        if (resourceUsageBuilder_ != null) {
          // The field builder is disposed so it no longer reports edits to this builder.
          resourceUsageBuilder_.dispose();
          resourceUsageBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * <pre>
       * Resource usage of the executed command.
       * </pre>
       *
       * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
       */
      public ResourceUsage.Builder getResourceUsageBuilder() {
        // Asking for the nested builder marks the field present even if nothing is edited on it,
        // so the next build writes an empty nested message.
        bitField0_ |= 0x00000001;
        onChanged();
        // Edits made through the returned builder flow through the field builder and show up in
        // later reads and builds.
        return internalGetResourceUsageFieldBuilder().getBuilder();
      }

      /**
       * <pre>
       * Resource usage of the executed command.
       * </pre>
       *
       * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
       */
      @java.lang.Override
      public ResourceUsageOrBuilder getResourceUsageOrBuilder() {
        if (resourceUsageBuilder_ != null) {
          // Returns the field builder's view, which may be a live builder, without forcing a
          // build.
          return resourceUsageBuilder_.getMessageOrBuilder();
        } else {
          // Falls back to the default instance when no message is held, so the result is never
          // null.
          return resourceUsage_ == null
              ? ResourceUsage.getDefaultInstance() : resourceUsage_;
        }
      }

      /**
       * <pre>
       * Resource usage of the executed command.
       * </pre>
       *
       * <code>.tools.protos.ResourceUsage resource_usage = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<ResourceUsage, ResourceUsage.Builder, ResourceUsageOrBuilder> internalGetResourceUsageFieldBuilder() {
        if (resourceUsageBuilder_ == null) {
          // Created once and seeded with the current message (or the default instance), the parent
          // for change notifications, and whether this builder is currently clean.
          resourceUsageBuilder_ = new com.google.protobuf.SingleFieldBuilder<>(
              getResourceUsage(),
              getParentForChildren(),
              isClean());
          // The plain holder is cleared so the field builder becomes the only place the value
          // lives.
          resourceUsage_ = null;
        }
        return resourceUsageBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:tools.protos.ExecutionStatistics)
    }

    // @@protoc_insertion_point(class_scope:tools.protos.ExecutionStatistics)
    private static final ExecutionStatistics
        DEFAULT_INSTANCE;

    static {
      // The shared empty message, compared by identity in newBuilder, toBuilder and mergeFrom.
      DEFAULT_INSTANCE = new ExecutionStatistics();
    }

    public static ExecutionStatistics getDefaultInstance() {
      // Every call returns the same immutable instance.
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<ExecutionStatistics>
        PARSER = new com.google.protobuf.AbstractParser<>() {
      @java.lang.Override
      public ExecutionStatistics parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parse starts from a fresh builder, so no state carries over between parses.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partial message read before the error is attached to the exception.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // Converted to the same exception type with the partial message attached.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Read failures are wrapped with the partial message; stream-based parseFrom unwraps
          // them again.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Same result as build here, since isInitialized is always true.
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<ExecutionStatistics> parser() {
      // The single shared parser for this type.
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<ExecutionStatistics> getParserForType() {
      // Same parser, reached through an instance.
      return PARSER;
    }

    @java.lang.Override
    public ExecutionStatistics getDefaultInstanceForType() {
      // Same object as getDefaultInstance().
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Schema objects shared by both nested classes; all four are assigned in the static block at the
   * end of Protos, and the nested classes read them from there.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
  internal_static_tools_protos_ResourceUsage_descriptor;
  private static final
  com.google.protobuf.GeneratedMessage.FieldAccessorTable
  internal_static_tools_protos_ResourceUsage_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
  internal_static_tools_protos_ExecutionStatistics_descriptor;
  private static final
  com.google.protobuf.GeneratedMessage.FieldAccessorTable
  internal_static_tools_protos_ExecutionStatistics_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }

  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  static {
    // Serialized descriptor of the schema file, split into string pieces; it is only handed to the
    // descriptor builder in the next statement and never read directly.
    java.lang.String[] descriptorData = {
        "\n,src/main/protobuf/execution_statistics." +
        "proto\022\014tools.protos\"\274\002\n\rResourceUsage\022\021" +
        "\n\tutime_sec\030\001 \001(\003\022\022\n\nutime_usec\030\002 \001(\003\022\021\n" +
        "\tstime_sec\030\003 \001(\003\022\022\n\nstime_usec\030\004 \001(\003\022\016\n\006" +
        "maxrss\030\005 \001(\003\022\r\n\005ixrss\030\006 \001(\003\022\r\n\005idrss\030\007 " +
        "\001(\003\022\r\n\005isrss\030\010 \001(\003\022\016\n\006minflt\030\t \001(\003\022\016\n\006maj" +
        "flt\030\n \001(\003\022\r\n\005nswap\030\013 \001(\003\022\017\n\007inblock\030\014 \001(" +
        "\003\022\017\n\007oublock\030\r \001(\003\022\016\n\006msgsnd\030\016 \001(\003\022\016\n\006msg" +
        "rcv\030\017 \001(\003\022\020\n\010nsignals\030\020 \001(\003\022\r\n\005nvcsw\030\021 \001" +
        "(\003\022\016\n\006nivcsw\030\022 \001(\003\"J\n\023ExecutionStatistic" +
        "s\0223\n\016resource_usage\030\001 \001(\0132\033.tools.protos" +
        ".ResourceUsageB/\n#com.google.devtools.bu" +
        "ild.lib.shellB\006ProtosH\003b\006proto3"
    };
    // Parses the serialized data into a FileDescriptor; the empty array means it depends on no
    // other schema files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // The nested classes rely on these indices: ResourceUsage reads message type 0 and
    // ExecutionStatistics reads type 1.
    internal_static_tools_protos_ResourceUsage_descriptor =
      getDescriptor().getMessageType(0);
    // The names pair by position with the descriptor's fields, so their order must follow fields 1
    // to 18; from each name the table finds the matching get, set and clear methods by reflection,
    // so renaming an accessor breaks reflective access.
    internal_static_tools_protos_ResourceUsage_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_tools_protos_ResourceUsage_descriptor,
        new java.lang.String[] { "UtimeSec", "UtimeUsec", "StimeSec", "StimeUsec", "Maxrss", "Ixrss", "Idrss", "Isrss", "Minflt", "Majflt", "Nswap", "Inblock", "Oublock", "Msgsnd", "Msgrcv", "Nsignals", "Nvcsw", "Nivcsw", });
    internal_static_tools_protos_ExecutionStatistics_descriptor =
      getDescriptor().getMessageType(1);
    // One entry for field 1; its accessors include hasResourceUsage because the nested field keeps
    // presence.
    internal_static_tools_protos_ExecutionStatistics_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_tools_protos_ExecutionStatistics_descriptor,
        new java.lang.String[] { "ResourceUsage", });
    // Resolves feature settings for every element of the descriptor once, after the message
    // descriptors and accessor tables above have been set up.
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
