/*
 * Serializes SingleExtensionValue by reading its six private fields through VarHandles and writing
 * them in a fixed order: five object fields through the serialization context, then factsVersion
 * as a raw 32-bit integer. Deserialization reads the same sequence into a Builder, whose static
 * setters the context calls with each decoded object. The Builder is returned as the deferred
 * value, and its call() builds the SingleExtensionValue. The order in serialize and
 * deserializeDeferred must stay identical, since the stream carries no field names.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Optional;

class SingleExtensionValue_AutoCodec extends DeferredObjectCodec<SingleExtensionValue> {

  private final VarHandle generatedRepoSpecsHandle;
  private final VarHandle canonicalRepoNameToInternalNamesHandle;
  private final VarHandle lockFileInfoHandle;
  private final VarHandle fixupHandle;
  private final VarHandle factsHandle;
  private final VarHandle factsVersionHandle;

  SingleExtensionValue_AutoCodec() {
    MethodHandles.Lookup privateLookup;
    try {
      // privateLookupIn grants this codec access to the private fields of SingleExtensionValue; if
      // access is refused, construction fails with IllegalStateException.
      privateLookup = MethodHandles.privateLookupIn(SingleExtensionValue.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Each handle is looked up by field name and exact declared type, so renaming a field or
      // changing its type makes construction fail with AssertionError rather than serializing the
      // wrong data.
      this.generatedRepoSpecsHandle = privateLookup.findVarHandle(SingleExtensionValue.class, "generatedRepoSpecs", ImmutableMap.class);
      this.canonicalRepoNameToInternalNamesHandle = privateLookup.findVarHandle(SingleExtensionValue.class, "canonicalRepoNameToInternalNames", ImmutableBiMap.class);
      this.lockFileInfoHandle = privateLookup.findVarHandle(SingleExtensionValue.class, "lockFileInfo", Optional.class);
      this.fixupHandle = privateLookup.findVarHandle(SingleExtensionValue.class, "fixup", Optional.class);
      this.factsHandle = privateLookup.findVarHandle(SingleExtensionValue.class, "facts", Facts.class);
      this.factsVersionHandle = privateLookup.findVarHandle(SingleExtensionValue.class, "factsVersion", int.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<SingleExtensionValue> getEncodedClass() {
    return SingleExtensionValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, SingleExtensionValue object,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    // Package is registered as an allowed class on the context before any field is written.
    context.addExplicitlyAllowedClass(com.google.devtools.build.lib.packages.Package.class);
    context.serialize((ImmutableMap)this.generatedRepoSpecsHandle.get(object), codedOut);
    context.serialize((ImmutableBiMap)this.canonicalRepoNameToInternalNamesHandle.get(object), codedOut);
    context.serialize((Optional)this.lockFileInfoHandle.get(object), codedOut);
    context.serialize((Optional)this.fixupHandle.get(object), codedOut);
    context.serialize((Facts)this.factsHandle.get(object), codedOut);
    // factsVersion is a primitive, so it bypasses the context and is written as a protobuf varint;
    // a value such as 3 takes one byte, while a negative value takes ten.
    codedOut.writeInt32NoTag((int)this.factsVersionHandle.get(object));
  }

  @Override
  public DeferredValue<SingleExtensionValue> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    // The Builder collects the decoded fields and is returned in place of the value, so the object
    // is only constructed when call() runs.
    Builder builder = new Builder();
    // Each call passes a setter that the context invokes with the decoded object for this
    // position, in the same order serialize wrote them.
    context.deserialize(codedIn, builder, Builder::setGeneratedRepoSpecs);
    context.deserialize(codedIn, builder, Builder::setCanonicalRepoNameToInternalNames);
    context.deserialize(codedIn, builder, Builder::setLockFileInfo);
    context.deserialize(codedIn, builder, Builder::setFixup);
    context.deserialize(codedIn, builder, Builder::setFacts);
    // Read straight from the stream to match writeInt32NoTag, and only after the five object
    // reads.
    builder.factsVersion = codedIn.readInt32();
    return builder;
  }

  /**
   * Raw field types match the setters, which receive plain Objects from the context and cast them.
   */
  class Builder implements DeferredValue<SingleExtensionValue> {

    private ImmutableMap generatedRepoSpecs;
    private ImmutableBiMap canonicalRepoNameToInternalNames;
    private Optional lockFileInfo;
    private Optional fixup;
    private Facts facts;
    private int factsVersion;

    private static void setGeneratedRepoSpecs(Builder builder, Object value) {
      builder.generatedRepoSpecs = (ImmutableMap) value;
    }

    private static void setCanonicalRepoNameToInternalNames(Builder builder, Object value) {
      builder.canonicalRepoNameToInternalNames = (ImmutableBiMap) value;
    }

    private static void setLockFileInfo(Builder builder, Object value) {
      builder.lockFileInfo = (Optional) value;
    }

    private static void setFixup(Builder builder, Object value) {
      builder.fixup = (Optional) value;
    }

    private static void setFacts(Builder builder, Object value) {
      builder.facts = (Facts) value;
    }

    @Override
    public SingleExtensionValue call() {
      // Arguments follow the constructor order, which is also the order of the fields in the
      // stream.
      return new SingleExtensionValue(generatedRepoSpecs, canonicalRepoNameToInternalNames, lockFileInfo, fixup, facts, factsVersion);
    }
  }
}
