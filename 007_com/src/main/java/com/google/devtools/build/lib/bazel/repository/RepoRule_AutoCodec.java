/*
 * Encodes and decodes RepoRule instances by reading and writing its private fields directly. The
 * constructor resolves one VarHandle per field. serialize reads each field through its handle and
 * writes it to the stream, and deserializeDeferred reads the fields back in the same order into a
 * Builder. Object fields go through the serialization context while the three booleans are written
 * raw, so the stream carries no field tags and both methods must keep one sequence. The Builder is
 * returned as the deferred value and builds the RepoRule when called.
 */
package com.google.devtools.build.lib.bazel.repository;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableTable;
import com.google.devtools.build.lib.bazel.bzlmod.RepoRuleId;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Optional;

import net.syralix.java.eval.SyralixCallable;

@SuppressWarnings("unchecked")
class RepoRule_AutoCodec extends DeferredObjectCodec<RepoRule> {

  /**
   * One handle per RepoRule field, resolved once in the constructor and shared by every serialize
   * call on this codec.
   */
  private final VarHandle idHandle;
  private final VarHandle transitiveBzlDigestHandle;
  private final VarHandle recordedRepoMappingEntriesHandle;
  private final VarHandle implHandle;
  private final VarHandle docHandle;
  private final VarHandle attributesHandle;
  private final VarHandle attributeIndicesHandle;
  private final VarHandle localHandle;
  private final VarHandle configureHandle;
  private final VarHandle remotableHandle;
  private final VarHandle environHandle;
RepoRule_AutoCodec() {
  MethodHandles.Lookup lookup;
    try {
      // A private lookup is needed because the handles target private fields of RepoRule; if
      // access is refused, construction fails with IllegalStateException.
      lookup = MethodHandles.privateLookupIn(RepoRule.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(java.lang.Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Each handle is looked up by exact field name and declared type, so renaming a field or
      // changing its type in RepoRule makes construction fail with an AssertionError rather than a
      // later read failure.
      this.idHandle = lookup.findVarHandle(RepoRule.class, "id", RepoRuleId.class);
      this.transitiveBzlDigestHandle = lookup.findVarHandle(RepoRule.class, "transitiveBzlDigest", ByteString.class);
      this.recordedRepoMappingEntriesHandle = lookup.findVarHandle(RepoRule.class, "recordedRepoMappingEntries", ImmutableTable.class);
      this.implHandle = lookup.findVarHandle(RepoRule.class, "impl", SyralixCallable.class);
      this.docHandle = lookup.findVarHandle(RepoRule.class, "doc", Optional.class);
      this.attributesHandle = lookup.findVarHandle(RepoRule.class, "attributes", ImmutableList.class);
      this.attributeIndicesHandle = lookup.findVarHandle(RepoRule.class, "attributeIndices", ImmutableMap.class);
      this.localHandle = lookup.findVarHandle(RepoRule.class, "local", boolean.class);
      this.configureHandle = lookup.findVarHandle(RepoRule.class, "configure", boolean.class);
      this.remotableHandle = lookup.findVarHandle(RepoRule.class, "remotable", boolean.class);
      this.environHandle = lookup.findVarHandle(RepoRule.class, "environ", ImmutableSet.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<RepoRule> getEncodedClass() {
    return RepoRule.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(RepoRule obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, RepoRule obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // This order is the wire format: deserializeDeferred reads fields in exactly this sequence, so
    // adding, removing or reordering a field must be mirrored there.
    context.serialize((RepoRuleId) idHandle.get(obj), codedOut);
    context.serialize((ByteString) transitiveBzlDigestHandle.get(obj), codedOut);
    context.serialize((ImmutableTable) recordedRepoMappingEntriesHandle.get(obj), codedOut);
    context.serialize((SyralixCallable) implHandle.get(obj), codedOut);
    context.serialize((Optional<String>) docHandle.get(obj), codedOut);
    context.serialize((ImmutableList) attributesHandle.get(obj), codedOut);
    context.serialize((ImmutableMap<String,Integer>) attributeIndicesHandle.get(obj), codedOut);
    // The booleans bypass the context and are written untagged, one per flag; readBool on the
    // decoding side consumes them in the same positions.
    codedOut.writeBoolNoTag((boolean) localHandle.get(obj));
    codedOut.writeBoolNoTag((boolean) configureHandle.get(obj));
    codedOut.writeBoolNoTag((boolean) remotableHandle.get(obj));
    context.serialize((ImmutableSet<String>) environHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<RepoRule> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each object field is decoded by the context and handed to the matching static setter, which
    // stores it into this builder; the builder itself is the returned result.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setId);
    context.deserialize(codedIn, builder, Builder::setTransitiveBzlDigest);
    context.deserialize(codedIn, builder, Builder::setRecordedRepoMappingEntries);
    context.deserialize(codedIn, builder, Builder::setImpl);
    context.deserialize(codedIn, builder, Builder::setDoc);
    context.deserialize(codedIn, builder, Builder::setAttributes);
    context.deserialize(codedIn, builder, Builder::setAttributeIndices);
    // Read straight from the stream at the point serialize wrote them, between attributeIndices
    // and environ.
    builder.local = codedIn.readBool();
    builder.configure = codedIn.readBool();
    builder.remotable = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setEnviron);
    return builder;
  }

  /**
   * Holds decoded field values until call() builds the RepoRule; object fields are filled by
   * setter callbacks, booleans directly.
   */
  class Builder implements DeferredValue<RepoRule> {
    private RepoRuleId id;
    private ByteString transitiveBzlDigest;
    private ImmutableTable recordedRepoMappingEntries;
    private SyralixCallable impl;
    private Optional<String> doc;
    private ImmutableList attributes;
    private ImmutableMap<String,Integer> attributeIndices;
    private boolean local;
    private boolean configure;
    private boolean remotable;
    private ImmutableSet<String> environ;

    /**
     * Setters take the builder and an untyped value to fit the callback shape the context expects;
     * the cast throws ClassCastException if the stream yields another type.
     */
    private static void setId(Builder builder, Object value) {
      builder.id = (RepoRuleId) value;

    }

    private static void setTransitiveBzlDigest(Builder builder, Object value) {
      builder.transitiveBzlDigest = (ByteString) value;

    }

    @SuppressWarnings("unchecked")
    private static void setRecordedRepoMappingEntries(Builder builder, Object value) {
      builder.recordedRepoMappingEntries = (ImmutableTable) value;

    }

    private static void setImpl(Builder builder, Object value) {
      builder.impl = (SyralixCallable) value;

    }

    @SuppressWarnings("unchecked")
    private static void setDoc(Builder builder, Object value) {
      builder.doc = (Optional<String>) value;

    }

    @SuppressWarnings("unchecked")
    private static void setAttributes(Builder builder, Object value) {
      builder.attributes = (ImmutableList) value;

    }

    @SuppressWarnings("unchecked")
    private static void setAttributeIndices(Builder builder, Object value) {
      builder.attributeIndices = (ImmutableMap<String,Integer>) value;

    }

    @SuppressWarnings("unchecked")
    private static void setEnviron(Builder builder, Object value) {
      builder.environ = (ImmutableSet<String>) value;

    }

    @Override
    public RepoRule call() {
      // Arguments follow the stream's field order; any object field whose setter has not run is
      // still null here.
      return new RepoRule(id, transitiveBzlDigest, recordedRepoMappingEntries, impl, doc, attributes, attributeIndices, local, configure, remotable, environ);
    }
  }

}
