/*
 * Writes a PrepareDepsOfTargetsUnderDirectoryKey as two private fields, recursivePkgKey then
 * filteringPolicy, and rebuilds it by storing decoded values straight into those fields of a
 * freshly allocated object. A single Field lookup per member yields a VarHandle for reading during
 * serialize and a raw offset that deserializeInterned passes to the context for writing. No
 * constructor or factory of the key runs on read, so the constructor's field-count check is what
 * ties this codec to the class shape. Memoization is by identity, and the intern override
 * delegates to the key class's intern method.
 */
package com.google.devtools.build.lib.skyframe;

import java.lang.invoke.VarHandle;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.skyframe.PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey}.
 */
class PrepareDepsOfTargetsUnderDirectoryValue_PrepareDepsOfTargetsUnderDirectoryKey_AutoCodec extends com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec<PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey> {
    private static final VarHandle recursivePkgKeyHandle;

    private static final long recursivePkgKeyOffset;

    private static final VarHandle filteringPolicyHandle;

    private static final long filteringPolicyOffset;

    static {
        try {
            // privateLookupIn gives this codec access to the key's private members; it throws
            // IllegalAccessException if access is denied, which ends up in the AssertionError
            // below.
            java.lang.invoke.MethodHandles.Lookup lookup =
                java.lang.invoke.MethodHandles.privateLookupIn(
                        com.google.devtools.build.lib.skyframe.PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey.class,
                        java.lang.invoke.MethodHandles.lookup());
            java.lang.reflect.Field recursivePkgKeyField =
                com.google.devtools.build.lib.skyframe.PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey.class.getDeclaredField("recursivePkgKey");
            recursivePkgKeyHandle =
                    lookup.unreflectVarHandle(recursivePkgKeyField);
            // A field offset does not change while the JVM runs, so computing it once in the
            // static block serves every deserialization.
            recursivePkgKeyOffset =
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
                            recursivePkgKeyField);
            java.lang.reflect.Field filteringPolicyField =
                com.google.devtools.build.lib.skyframe.PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey.class.getDeclaredField("filteringPolicy");
            filteringPolicyHandle =
                    lookup.unreflectVarHandle(filteringPolicyField);
            filteringPolicyOffset =
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
                            filteringPolicyField);
        } catch (java.lang.NoSuchFieldException | java.lang.IllegalAccessException e) {
            // Class initialization fails if either field is renamed or removed, so a layout
            // mismatch shows up on first use of the codec class.
            throw new java.lang.AssertionError(e);
        }
    }

    PrepareDepsOfTargetsUnderDirectoryValue_PrepareDepsOfTargetsUnderDirectoryKey_AutoCodec() {
        // Fails fast if the class's serializable fields no longer match this codec.
        int serializableFieldCount = com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers.getSerializableFieldCount(com.google.devtools.build.lib.skyframe.PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey.class);

        // Example: adding a third serializable field gives a count of 3 and this throws, because
        // the extra field would otherwise be left out of the stream without notice.
        if (serializableFieldCount != 2) {
          throw new java.lang.IllegalStateException(
              "PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey's AutoCodec expected 2 fields, but there were "
                  + serializableFieldCount
                  + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
        }
    
    }

    @Override
    public java.lang.Class<PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey>
    getEncodedClass() {
        return PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey.class;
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
            PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey obj) {
        // Memoization treats two keys as the same only if they are the same object.
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey intern(
            PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey object) {
        // Delegates to the key class's intern method; this codec keeps no interning table of its
        // own.
        return PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey.intern(object);
    }

    @Override
    public void serialize(
            com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
            PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey obj,
            com.google.protobuf.CodedOutputStream codedOut)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        // recursivePkgKey is written first and filteringPolicy second; deserializeInterned must
        // read in exactly this order.
        context.serialize(
                /*subValue=*/((java.lang.Object) recursivePkgKeyHandle.get(obj)),
                /*codedOut=*/codedOut);
        context.serialize(
                /*subValue=*/((java.lang.Object) filteringPolicyHandle.get(obj)),
                /*codedOut=*/codedOut);
    }

    @Override
    public  PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey
    deserializeInterned(
            com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
            com.google.protobuf.CodedInputStream codedIn)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
          PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey instance;
          // Allocated without running a constructor; fields are filled in by offset.
          try {
            // The object starts with both fields at their default values and receives values only
            // through context.deserialize, so no check in the key's constructor is applied here.
            instance =
                (PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey)
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe()
                        .allocateInstance(PrepareDepsOfTargetsUnderDirectoryValue.PrepareDepsOfTargetsUnderDirectoryKey.class);
          } catch (java.lang.ReflectiveOperationException e) {
            throw new java.lang.IllegalStateException(e);
          }
          // The context decodes the next value and stores it at the given offset of instance, so
          // the offset must belong to the field being read at this point in the sequence.
          context.deserialize(
              /*codedIn=*/ codedIn, /*obj=*/ instance, /*offset=*/ recursivePkgKeyOffset);
          context.deserialize(
              /*codedIn=*/ codedIn, /*obj=*/ instance, /*offset=*/ filteringPolicyOffset);
          return instance;
        
    }
}
