/*
 * Serializes a NonFinalizerPackagePiecesValue as seven values in a fixed order. It rebuilds the
 * value through a deferred Builder that calls the real constructor with everything the context
 * delivered. The static initializer resolves one typed VarHandle per private field for reading.
 * serialize writes each field through the context, and deserializeDeferred registers the matching
 * Builder setters in exactly the same order. Values carry no field tags, so adding, removing or
 * reordering a field means changing serialize, deserializeDeferred, the Builder fields, the
 * setters and the constructor call together.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.cmdline.RepositoryMapping;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

import net.syralix.java.eval.EvalException;
import net.syralix.java.eval.SyralixSemantics;

class NonFinalizerPackagePiecesValue_AutoCodec
    extends DeferredObjectCodec<NonFinalizerPackagePiecesValue> {

  static {
    MethodHandles.Lookup lookup;
    try {
      lookup =
          MethodHandles.privateLookupIn(NonFinalizerPackagePiecesValue.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
    try {
      // The handles name raw classes such as ImmutableMap, ImmutableList and ImmutableSortedMap,
      // because findVarHandle matches a field's erased type; generic arguments play no part.
      packagePiecesHandle = lookup.findVarHandle(NonFinalizerPackagePiecesValue.class, "packagePieces", ImmutableMap.class);
      errorKeysHandle = lookup.findVarHandle(NonFinalizerPackagePiecesValue.class, "errorKeys", ImmutableList.class);
      // The EvalException field is serialized like every other value, so a stored exception
      // travels with the value through the context's codec for it.
      nameConflictBetweenPackagePiecesExceptionHandle = lookup.findVarHandle(NonFinalizerPackagePiecesValue.class, "nameConflictBetweenPackagePiecesException", EvalException.class);
      targetsHandle = lookup.findVarHandle(NonFinalizerPackagePiecesValue.class, "targets", ImmutableList.class);
      macroInstancesHandle = lookup.findVarHandle(NonFinalizerPackagePiecesValue.class, "macroInstances", ImmutableSortedMap.class);
      syralixSemanticsHandle = lookup.findVarHandle(NonFinalizerPackagePiecesValue.class, "syralixSemantics", SyralixSemantics.class);
      mainRepositoryMappingHandle = lookup.findVarHandle(NonFinalizerPackagePiecesValue.class, "mainRepositoryMapping", RepositoryMapping.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<NonFinalizerPackagePiecesValue> getEncodedClass() {
    return NonFinalizerPackagePiecesValue.class;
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
  public MemoizationEquality getMemoizationEquality(NonFinalizerPackagePiecesValue object) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context,
      NonFinalizerPackagePiecesValue obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // This is the wire order: packagePieces, errorKeys, the exception, targets, macroInstances,
    // syralixSemantics, mainRepositoryMapping. deserializeDeferred depends on exactly this
    // sequence.
    context.serialize((Object) packagePiecesHandle.get(obj), codedOut);
    context.serialize((Object) errorKeysHandle.get(obj), codedOut);
    context.serialize((Object) nameConflictBetweenPackagePiecesExceptionHandle.get(obj), codedOut);
    context.serialize((Object) targetsHandle.get(obj), codedOut);
    context.serialize((Object) macroInstancesHandle.get(obj), codedOut);
    context.serialize((Object) syralixSemanticsHandle.get(obj), codedOut);
    context.serialize((Object) mainRepositoryMappingHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<NonFinalizerPackagePiecesValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each setter consumes the next value in the stream. errorKeys and targets are both
    // ImmutableList, so swapping their setters, here or in serialize, would not fail any cast and
    // would silently exchange the two lists.
    context.deserialize(codedIn, builder, Builder::setPackagePieces);
    context.deserialize(codedIn, builder, Builder::setErrorKeys);
    context.deserialize(codedIn, builder, Builder::setNameConflictBetweenPackagePiecesException);
    context.deserialize(codedIn, builder, Builder::setTargets);
    context.deserialize(codedIn, builder, Builder::setMacroInstances);
    context.deserialize(codedIn, builder, Builder::setSyralixSemantics);
    // The Builder is returned right away. The context delivers values through the setters, and the
    // object itself is built only when call runs.
    context.deserialize(codedIn, builder, Builder::setMainRepositoryMapping);
    return builder;
  }

  private static final VarHandle packagePiecesHandle;

  private static final VarHandle errorKeysHandle;

  private static final VarHandle nameConflictBetweenPackagePiecesExceptionHandle;

  private static final VarHandle targetsHandle;

  private static final VarHandle macroInstancesHandle;

  private static final VarHandle syralixSemanticsHandle;

  private static final VarHandle mainRepositoryMappingHandle;

  // Collects the deserialized fields and builds the value once they are available.
  class Builder implements DeferredValue<NonFinalizerPackagePiecesValue> {

    /**
     * Builder fields use raw types, matching the raw casts in the setters. Element types are
     * whatever the stream produced and are not checked here.
     */
    private ImmutableMap packagePieces;

    private ImmutableList errorKeys;

    private EvalException nameConflictBetweenPackagePiecesException;

    private ImmutableList targets;

    private ImmutableSortedMap macroInstances;

    private SyralixSemantics syralixSemantics;

    private RepositoryMapping mainRepositoryMapping;

    /**
     * Each setter is static and takes the Builder explicitly, so it fits the context's callback
     * shape as a method reference.
     */
    private static void setPackagePieces(Builder builder, Object packagePieces) {
      builder.packagePieces = (ImmutableMap) packagePieces;
    }

    private static void setErrorKeys(Builder builder, Object errorKeys) {
      builder.errorKeys = (ImmutableList) errorKeys;
    }

    private static void setNameConflictBetweenPackagePiecesException(
        Builder builder, Object nameConflictBetweenPackagePiecesException) {
      builder.nameConflictBetweenPackagePiecesException =
          (EvalException) nameConflictBetweenPackagePiecesException;
    }

    private static void setTargets(Builder builder, Object targets) {
      builder.targets = (ImmutableList) targets;
    }

    private static void setMacroInstances(Builder builder, Object macroInstances) {
      builder.macroInstances = (ImmutableSortedMap) macroInstances;
    }

    private static void setSyralixSemantics(Builder builder, Object syralixSemantics) {
      builder.syralixSemantics = (SyralixSemantics) syralixSemantics;
    }

    private static void setMainRepositoryMapping(Builder builder, Object mainRepositoryMapping) {
      builder.mainRepositoryMapping = (RepositoryMapping) mainRepositoryMapping;
    }

    @Override
    public NonFinalizerPackagePiecesValue call() {
      // Arguments follow the constructor's parameter order, which is the same as the wire order.
      // Any value the context has not yet delivered is still null here.
      return new NonFinalizerPackagePiecesValue(
          packagePieces,
          errorKeys,
          nameConflictBetweenPackagePiecesException,
          targets,
          macroInstances,
          syralixSemantics,
          mainRepositoryMapping);
    }
  }
}
