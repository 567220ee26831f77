/*
 * Writes a RegisteredToolchainsValue as three private fields in a fixed order: the registered
 * toolchains list, the rejected toolchains table and the toolchain resolution flags multimap, each
 * read through a VarHandle. Reading collects each field into a Builder through setter callbacks
 * passed to the asynchronous context, then call builds the value through its constructor. Because
 * the stream has no field tags, the order in serialize, the order in deserializeDeferred and the
 * argument order in call must all agree. The static block resolves the fields by exact name and
 * declared type when the class loads.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class RegisteredToolchainsValue_AutoCodec extends DeferredObjectCodec<RegisteredToolchainsValue> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Class<RegisteredToolchainsValue> getEncodedClass() {
    return (Class) RegisteredToolchainsValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(RegisteredToolchainsValue input) {
    // Memoization goes by identity, so equal but distinct values are each written in full.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, RegisteredToolchainsValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Order matters: list, table, multimap, the same sequence that deserializeDeferred reads.
    context.serialize(registeredToolchainsHandle.get(obj), codedOut);
    context.serialize(rejectedToolchainsHandle.get(obj), codedOut);
    context.serialize(toolchainResolutionFlagsHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<RegisteredToolchainsValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The builder is returned as the deferred value; the context fills it as each nested object
    // finishes, so the setters may run after this method returns.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setRegisteredToolchains);
    context.deserialize(codedIn, builder, Builder::setRejectedToolchains);
    context.deserialize(codedIn, builder, Builder::setToolchainResolutionFlags);
    return builder;
  }

  private static final VarHandle registeredToolchainsHandle;
  private static final VarHandle rejectedToolchainsHandle;
  private static final VarHandle toolchainResolutionFlagsHandle;
  static {
    try {
      // A private lookup is needed to read the three private fields; each findVarHandle type must
      // equal the field's declared type, for example ImmutableTable and not Table.
      var lookup = MethodHandles.privateLookupIn(RegisteredToolchainsValue.class, MethodHandles.lookup());
      registeredToolchainsHandle = lookup.findVarHandle(RegisteredToolchainsValue.class, "registeredToolchains", ImmutableList.class);
      rejectedToolchainsHandle = lookup.findVarHandle(RegisteredToolchainsValue.class, "rejectedToolchains", ImmutableTable.class);
      toolchainResolutionFlagsHandle = lookup.findVarHandle(RegisteredToolchainsValue.class, "toolchainResolutionFlags", ImmutableSetMultimap.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A missing field or a changed type ends up here and makes initialization of this class
      // fail.
      throw new AssertionError(e);
    }
  }

  /**
   * Holds the three fields while deserialization is in progress, as raw types, because the values
   * arrive as untyped Objects.
   */
  class Builder implements DeferredValue<RegisteredToolchainsValue> {
    private ImmutableList registeredToolchains;
    private ImmutableTable rejectedToolchains;
    private ImmutableSetMultimap toolchainResolutionFlags;

    /**
     * The static (Builder, Object) form matches the callback taken by context.deserialize; each
     * setter casts to the type its field expects and throws ClassCastException if the stream held
     * another type.
     */
    private static void setRegisteredToolchains(Builder builder, Object value) {
      builder.registeredToolchains = (ImmutableList) value;
    }

    private static void setRejectedToolchains(Builder builder, Object value) {
      builder.rejectedToolchains = (ImmutableTable) value;
    }

    private static void setToolchainResolutionFlags(Builder builder, Object value) {
      builder.toolchainResolutionFlags = (ImmutableSetMultimap) value;
    }

    /**
     * Passes the three fields positionally in the order the constructor expects; a field whose
     * setter has not run is passed as null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public RegisteredToolchainsValue call() {
      return new RegisteredToolchainsValue(
          registeredToolchains,
          rejectedToolchains,
          toolchainResolutionFlags);
    }
  }
}
