/*
 * Serializes a SingleExtensionValue in a fixed order: five nested values, then a raw int. The
 * nested values are the generated repo specs map, the canonical-to-internal repo name bimap, two
 * Optionals, and the facts. The int is the facts version. Private fields are read through
 * VarHandles bound at class load, and serialize declares Package an explicitly allowed class
 * before writing. Reading registers asynchronous setters for the five nested values on a Builder.
 * It then reads the int directly, and Builder.call() passes all six to the SingleExtensionValue
 * constructor. Any new field must be placed identically in serialize, deserializeDeferred and the
 * Builder.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Optional;

class SingleExtensionValue_AutoCodec extends DeferredObjectCodec<SingleExtensionValue> {
  /**
   * Five handles for object fields and one for an int field, all resolved once in the static
   * block.
   */
  private static final VarHandle generatedRepoSpecsHandle;
  private static final VarHandle canonicalRepoNameToInternalNamesHandle;
  private static final VarHandle lockFileInfoHandle;
  private static final VarHandle fixupHandle;
  private static final VarHandle factsHandle;
  private static final VarHandle factsVersionHandle;

  static {
    try {
      // privateLookupIn gives this codec access to SingleExtensionValue's private fields.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(SingleExtensionValue.class, MethodHandles.lookup());
      generatedRepoSpecsHandle = lookup.findVarHandle(SingleExtensionValue.class, "generatedRepoSpecs", ImmutableMap.class);
      canonicalRepoNameToInternalNamesHandle = lookup.findVarHandle(SingleExtensionValue.class, "canonicalRepoNameToInternalNames", ImmutableBiMap.class);
      // The Optional fields are bound by their raw class, so the element type is not checked here.
      lockFileInfoHandle = lookup.findVarHandle(SingleExtensionValue.class, "lockFileInfo", Optional.class);
      fixupHandle = lookup.findVarHandle(SingleExtensionValue.class, "fixup", Optional.class);
      factsHandle = lookup.findVarHandle(SingleExtensionValue.class, "facts", Facts.class);
      // The primitive field must be bound with int.class. Integer.class would not match and would
      // throw NoSuchFieldException.
      factsVersionHandle = lookup.findVarHandle(SingleExtensionValue.class, "factsVersion", int.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Any binding failure stops class initialization, so the codec never runs with a handle
      // missing.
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
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(SingleExtensionValue obj) {
    // Memoization uses identity, not equals.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, SingleExtensionValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The context is told up front that Package is explicitly allowed while the nested fields
    // below are written.
    context.addExplicitlyAllowedClass(com.google.devtools.build.lib.packages.Package.class);
    context.serialize((Object) generatedRepoSpecsHandle.get(obj), codedOut);
    context.serialize((Object) canonicalRepoNameToInternalNamesHandle.get(obj), codedOut);
    // Each Optional is handed to the context whole rather than unwrapped here.
    context.serialize((Object) lockFileInfoHandle.get(obj), codedOut);
    context.serialize((Object) fixupHandle.get(obj), codedOut);
    context.serialize((Object) factsHandle.get(obj), codedOut);
    // The (int) cast sets the return type of the signature-polymorphic get, so the field is read
    // as a primitive. It is written as an untagged varint: 3 takes one byte, while a negative
    // value such as -1 takes ten.
    codedOut.writeInt32NoTag((int) factsVersionHandle.get(obj));
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    var builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setGeneratedRepoSpecs);
    context.deserialize(codedIn, builder, Builder::setCanonicalRepoNameToInternalNames);
    context.deserialize(codedIn, builder, Builder::setLockFileInfo);
    context.deserialize(codedIn, builder, Builder::setFixup);
    context.deserialize(codedIn, builder, Builder::setFacts);
    // Taken straight from the stream after the five nested reads, matching its last position in
    // serialize. It needs no setter because a primitive has no deferred resolution. readInt32 is
    // the counterpart of writeInt32NoTag.
    builder.factsVersion = codedIn.readInt32();
    return builder;
  }

  class Builder implements DeferredValue<SingleExtensionValue> {
    private ImmutableMap generatedRepoSpecs;
    private ImmutableBiMap canonicalRepoNameToInternalNames;
    private Optional lockFileInfo;
    private Optional fixup;
    private Facts facts;
    /**
     * Set directly in deserializeDeferred rather than through a setter callback.
     */
    private int factsVersion;

    private static void setGeneratedRepoSpecs(Builder builder, Object generatedRepoSpecs) {
      builder.generatedRepoSpecs = (ImmutableMap) generatedRepoSpecs;
    }

    private static void setCanonicalRepoNameToInternalNames(Builder builder, Object canonicalRepoNameToInternalNames) {
      builder.canonicalRepoNameToInternalNames = (ImmutableBiMap) canonicalRepoNameToInternalNames;
    }

    private static void setLockFileInfo(Builder builder, Object lockFileInfo) {
      builder.lockFileInfo = (Optional) lockFileInfo;
    }

    private static void setFixup(Builder builder, Object fixup) {
      // Only the cast to Optional is checked; the type of the element inside is not.
      builder.fixup = (Optional) fixup;
    }

    private static void setFacts(Builder builder, Object facts) {
      builder.facts = (Facts) facts;
    }

    @Override
    public SingleExtensionValue call() {
      // The arguments follow the constructor's parameter order; values from setters that never ran
      // arrive as null.
      return new SingleExtensionValue(generatedRepoSpecs, canonicalRepoNameToInternalNames, lockFileInfo, fixup, facts, factsVersion);
    }
  }
}
