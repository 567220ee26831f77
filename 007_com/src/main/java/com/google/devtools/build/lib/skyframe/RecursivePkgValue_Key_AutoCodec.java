/*
 * Writes a RecursivePkgValue.Key as three private fields declared on RecursivePkgKey,
 * repositoryName, rootedPath and excludedPaths, in that order. It rebuilds the key by storing
 * decoded values into a constructor-less instance at the same fields' offsets. The static
 * initializer turns each Field into a VarHandle for reads and a raw offset for writes, looking
 * them up on RecursivePkgKey because that class declares them. The constructor checks that Key
 * still has three serializable fields; identity is used for memoization, and the intern override
 * delegates to Key.intern.
 */
package com.google.devtools.build.lib.skyframe;

import java.lang.invoke.VarHandle;

/** AutoCodec for {@link com.google.devtools.build.lib.skyframe.RecursivePkgValue.Key}. */
class RecursivePkgValue_Key_AutoCodec extends com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec<RecursivePkgValue.Key> {
    private static final VarHandle repositoryNameHandle;

    private static final long repositoryNameOffset;

    private static final VarHandle rootedPathHandle;

    private static final long rootedPathOffset;

    private static final VarHandle excludedPathsHandle;

    private static final long excludedPathsOffset;

    static {
        try {
            // privateLookupIn targets RecursivePkgKey, not Key, because the three fields are
            // private to the declaring class.
            java.lang.invoke.MethodHandles.Lookup lookup =
                java.lang.invoke.MethodHandles.privateLookupIn(
                        com.google.devtools.build.lib.skyframe.RecursivePkgKey.class,
                        java.lang.invoke.MethodHandles.lookup());
            // Handle and offset for each field come from one Field object, so the value read in
            // serialize and the slot written in deserializeInterned always refer to the same
            // field.
            java.lang.reflect.Field repositoryNameField =
                com.google.devtools.build.lib.skyframe.RecursivePkgKey.class.getDeclaredField("repositoryName");
            repositoryNameHandle =
                    lookup.unreflectVarHandle(repositoryNameField);
            repositoryNameOffset =
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
                            repositoryNameField);
            java.lang.reflect.Field rootedPathField =
                com.google.devtools.build.lib.skyframe.RecursivePkgKey.class.getDeclaredField("rootedPath");
            rootedPathHandle =
                    lookup.unreflectVarHandle(rootedPathField);
            rootedPathOffset =
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
                            rootedPathField);
            java.lang.reflect.Field excludedPathsField =
                com.google.devtools.build.lib.skyframe.RecursivePkgKey.class.getDeclaredField("excludedPaths");
            excludedPathsHandle =
                    lookup.unreflectVarHandle(excludedPathsField);
            excludedPathsOffset =
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
                            excludedPathsField);
        } catch (java.lang.NoSuchFieldException | java.lang.IllegalAccessException e) {
            // Any of the three fields missing or inaccessible fails class initialization with
            // AssertionError.
            throw new java.lang.AssertionError(e);
        }
    }

    RecursivePkgValue_Key_AutoCodec() {
        // Fails fast if the class's serializable fields no longer match this codec.
        int serializableFieldCount = com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers.getSerializableFieldCount(com.google.devtools.build.lib.skyframe.RecursivePkgValue.Key.class);

        // Example: a missing field already fails in the static block, but if Key's count reached 4
        // this throws, since the extra field would be neither written nor read.
        if (serializableFieldCount != 3) {
          throw new java.lang.IllegalStateException(
              "RecursivePkgValue.Key's AutoCodec expected 3 fields, but there were "
                  + serializableFieldCount
                  + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
        }
    
    }

    @Override
    public java.lang.Class<RecursivePkgValue.Key>
    getEncodedClass() {
        return RecursivePkgValue.Key.class;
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
            RecursivePkgValue.Key obj) {
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public RecursivePkgValue.Key intern(
            RecursivePkgValue.Key object) {
        return RecursivePkgValue.Key.intern(object);
    }

    @Override
    public void serialize(
            com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
            RecursivePkgValue.Key obj,
            com.google.protobuf.CodedOutputStream codedOut)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        // Write order is repositoryName, rootedPath, excludedPaths; the reads in
        // deserializeInterned follow the same sequence, and reordering either side alone would put
        // values into the wrong fields.
        context.serialize(
                /*subValue=*/((java.lang.Object) repositoryNameHandle.get(obj)),
                /*codedOut=*/codedOut);
        context.serialize(
                /*subValue=*/((java.lang.Object) rootedPathHandle.get(obj)),
                /*codedOut=*/codedOut);
        context.serialize(
                /*subValue=*/((java.lang.Object) excludedPathsHandle.get(obj)),
                /*codedOut=*/codedOut);
    }

    @Override
    public  RecursivePkgValue.Key
    deserializeInterned(
            com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
            com.google.protobuf.CodedInputStream codedIn)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
          RecursivePkgValue.Key instance;
          // Allocated without running a constructor; fields are filled in by offset.
          try {
            // The instance is created without running any constructor, so all three fields start
            // at their default values and any checks in RecursivePkgKey's constructor are skipped.
            instance =
                (RecursivePkgValue.Key)
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe()
                        .allocateInstance(RecursivePkgValue.Key.class);
          } catch (java.lang.ReflectiveOperationException e) {
            // The checked failure from allocateInstance is rethrown unchecked so the method's
            // throws clause stays as declared.
            throw new java.lang.IllegalStateException(e);
          }
          // Each call reads the next encoded value from codedIn and has the context store it at
          // the offset given.
          context.deserialize(
              /*codedIn=*/ codedIn, /*obj=*/ instance, /*offset=*/ repositoryNameOffset);
          context.deserialize(
              /*codedIn=*/ codedIn, /*obj=*/ instance, /*offset=*/ rootedPathOffset);
          // excludedPaths is read last, matching its position as the final value written by
          // serialize.
          context.deserialize(
              /*codedIn=*/ codedIn, /*obj=*/ instance, /*offset=*/ excludedPathsOffset);
          return instance;
        
    }
}
