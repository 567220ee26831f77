/*
 * Writes a PrepareDepsOfPatternsValue.TargetPatternSequence as its two private fields, patterns
 * then offset, and reads them back in that same order. The static initializer resolves each field
 * once into a VarHandle, used to read it when serializing, and a raw offset, used by the context
 * to store the decoded value when deserializing. Reading starts from an instance allocated without
 * running a constructor, and the intern override passes results to the class's own intern method.
 * The constructor checks the field count, so a change to the class breaks codec creation instead
 * of the stream format.
 */
package com.google.devtools.build.lib.skyframe;

import java.lang.invoke.VarHandle;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.skyframe.PrepareDepsOfPatternsValue.TargetPatternSequence}.
 */
class PrepareDepsOfPatternsValue_TargetPatternSequence_AutoCodec extends com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec<PrepareDepsOfPatternsValue.TargetPatternSequence> {
    /**
     * Each field has both a handle and an offset taken from the same Field, so reads and writes
     * always target the same slot.
     */
    private static final VarHandle patternsHandle;

    private static final long patternsOffset;

    private static final VarHandle offsetHandle;

    private static final long offsetOffset;

    static {
        try {
            java.lang.invoke.MethodHandles.Lookup lookup =
                java.lang.invoke.MethodHandles.privateLookupIn(
                        com.google.devtools.build.lib.skyframe.PrepareDepsOfPatternsValue.TargetPatternSequence.class,
                        java.lang.invoke.MethodHandles.lookup());
            // getDeclaredField finds private fields declared on TargetPatternSequence itself; a
            // field inherited from a superclass would not be found this way.
            java.lang.reflect.Field patternsField =
                com.google.devtools.build.lib.skyframe.PrepareDepsOfPatternsValue.TargetPatternSequence.class.getDeclaredField("patterns");
            patternsHandle =
                    lookup.unreflectVarHandle(patternsField);
            patternsOffset =
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
                            patternsField);
            java.lang.reflect.Field offsetField =
                com.google.devtools.build.lib.skyframe.PrepareDepsOfPatternsValue.TargetPatternSequence.class.getDeclaredField("offset");
            offsetHandle =
                    lookup.unreflectVarHandle(offsetField);
            offsetOffset =
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
                            offsetField);
        } catch (java.lang.NoSuchFieldException | java.lang.IllegalAccessException e) {
            throw new java.lang.AssertionError(e);
        }
    }

    PrepareDepsOfPatternsValue_TargetPatternSequence_AutoCodec() {
        // Fails fast if the class's serializable fields no longer match this codec.
        int serializableFieldCount = com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers.getSerializableFieldCount(com.google.devtools.build.lib.skyframe.PrepareDepsOfPatternsValue.TargetPatternSequence.class);

        // Example: if a third serializable field were added, the count would be 3, this check
        // would throw, and the codec would not be created, since serialize and deserializeInterned
        // only handle patterns and offset.
        if (serializableFieldCount != 2) {
          throw new java.lang.IllegalStateException(
              "PrepareDepsOfPatternsValue.TargetPatternSequence's AutoCodec expected 2 fields, but there were "
                  + serializableFieldCount
                  + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
        }
    
    }

    @Override
    public java.lang.Class<PrepareDepsOfPatternsValue.TargetPatternSequence>
    getEncodedClass() {
        return PrepareDepsOfPatternsValue.TargetPatternSequence.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.SerializationLayout
    getSerializationLayout() {
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    @Override
    public com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality
    getMemoizationEquality(
            PrepareDepsOfPatternsValue.TargetPatternSequence obj) {
        // Memoization compares instances by identity, not by equals.
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public PrepareDepsOfPatternsValue.TargetPatternSequence intern(
            PrepareDepsOfPatternsValue.TargetPatternSequence object) {
        return PrepareDepsOfPatternsValue.TargetPatternSequence.intern(object);
    }

    @Override
    public void serialize(
            com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
            PrepareDepsOfPatternsValue.TargetPatternSequence obj,
            com.google.protobuf.CodedOutputStream codedOut)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        // Field order here is the wire format: patterns first, offset second, matching the
        // deserialize calls below.
        context.serialize(
                /*subValue=*/((java.lang.Object) patternsHandle.get(obj)),
                /*codedOut=*/codedOut);
        context.serialize(
                /*subValue=*/((java.lang.Object) offsetHandle.get(obj)),
                /*codedOut=*/codedOut);
    }

    @Override
    public  PrepareDepsOfPatternsValue.TargetPatternSequence
    deserializeInterned(
            com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
            com.google.protobuf.CodedInputStream codedIn)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
          PrepareDepsOfPatternsValue.TargetPatternSequence instance;
          // Allocated without running a constructor; fields are filled in by offset.
          try {
            // allocateInstance skips every constructor, so no constructor checks run and both
            // fields hold their default values until the context stores into them.
            instance =
                (PrepareDepsOfPatternsValue.TargetPatternSequence)
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe()
                        .allocateInstance(PrepareDepsOfPatternsValue.TargetPatternSequence.class);
          } catch (java.lang.ReflectiveOperationException e) {
            // allocateInstance reports failure with a checked exception; it is wrapped so the
            // method keeps only its declared exception types.
            throw new java.lang.IllegalStateException(e);
          }
          // Each call consumes the next value from codedIn, so swapping these two lines would put
          // the offset value into patterns and the reverse.
          context.deserialize(
              /*codedIn=*/ codedIn, /*obj=*/ instance, /*offset=*/ patternsOffset);
          context.deserialize(
              /*codedIn=*/ codedIn, /*obj=*/ instance, /*offset=*/ offsetOffset);
          return instance;
        
    }
}
