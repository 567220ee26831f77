/*
 * Serializes WithFactors as two values in a fixed order, extensionFactors and then
 * moduleExtension, read through VarHandles that are obtained once with private access.
 * Deserialization follows the same order, registering one setter per field on a Builder. The
 * Builder's call() passes both collected values to the WithFactors constructor. The values are
 * read back purely by position, so any change in order has to be made in serialize and
 * deserializeDeferred together.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.bazel.bzlmod.LockFileModuleExtension.WithFactors;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class LockFileModuleExtension_WithFactors_AutoCodec extends DeferredObjectCodec<WithFactors> {

  private static final VarHandle extensionFactorsHandle;
  private static final VarHandle moduleExtensionHandle;

  static {
    try {
      // findVarHandle checks both the field name and its declared type, so renaming or retyping
      // either field fails at class load with an AssertionError.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(WithFactors.class, MethodHandles.lookup());
      extensionFactorsHandle = lookup.findVarHandle(WithFactors.class, "extensionFactors", ModuleExtensionEvalFactors.class);
      moduleExtensionHandle = lookup.findVarHandle(WithFactors.class, "moduleExtension", LockFileModuleExtension.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<WithFactors> getEncodedClass() {
    return WithFactors.class;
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
  public MemoizationEquality getMemoizationEquality(WithFactors obj) {
    // Memoization compares instances by reference rather than by equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, WithFactors obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Written first, so deserializeDeferred must register the extensionFactors setter first.
    context.serialize((Object) extensionFactorsHandle.get(obj), codedOut);
    context.serialize((Object) moduleExtensionHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    LockFileModuleExtension_WithFactors_AutoCodec.Builder builder = new LockFileModuleExtension_WithFactors_AutoCodec.Builder();
    // Setters are registered in the same order as serialize writes: the factors, then the
    // extension.
    context.deserialize(
        codedIn,
        builder,
        LockFileModuleExtension_WithFactors_AutoCodec.Builder::setExtensionFactors);
    context.deserialize(
        codedIn,
        builder,
        LockFileModuleExtension_WithFactors_AutoCodec.Builder::setModuleExtension);
    return builder;
  }

  class Builder implements DeferredValue<WithFactors> {
    private ModuleExtensionEvalFactors extensionFactors;
    private LockFileModuleExtension moduleExtension;

    /**
     * Static with an explicit builder parameter so it can be passed as a method reference; the
     * cast throws on a value of the wrong type.
     */
    private static void setExtensionFactors(LockFileModuleExtension_WithFactors_AutoCodec.Builder builder, Object value) {
      builder.extensionFactors = (ModuleExtensionEvalFactors) value;
    }

    private static void setModuleExtension(LockFileModuleExtension_WithFactors_AutoCodec.Builder builder, Object value) {
      builder.moduleExtension = (LockFileModuleExtension) value;
    }

    @Override
    public WithFactors call() {
      // Goes through the regular constructor, so any checks it performs also apply to restored
      // values.
      return new WithFactors(extensionFactors, moduleExtension);
    }
  }
}
