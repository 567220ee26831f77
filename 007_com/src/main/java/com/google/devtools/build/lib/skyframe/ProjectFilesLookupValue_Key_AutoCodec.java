/*
 * Writes a ProjectFilesLookupValue.Key as the one private arg field declared on AbstractSkyKey,
 * and reads it back into an instance allocated without a constructor. The static initializer
 * resolves that inherited field into a VarHandle for reading and a raw offset for the context to
 * write into. The constructor confirms that Key still has exactly one serializable field, and the
 * intern override delegates to Key.intern.
 */
package com.google.devtools.build.lib.skyframe;

import java.lang.invoke.VarHandle;

/**
 * AutoCodec for {@link com.google.devtools.build.lib.skyframe.ProjectFilesLookupValue.Key}.
 */
class ProjectFilesLookupValue_Key_AutoCodec extends com.google.devtools.build.lib.skyframe.serialization.InterningObjectCodec<ProjectFilesLookupValue.Key> {
    private static final VarHandle argHandle;

    private static final long argOffset;

    static {
        try {
            // The lookup and the Field both come from AbstractSkyKey, since that class declares
            // arg; getDeclaredField on Key would not see it.
            java.lang.invoke.MethodHandles.Lookup lookup =
                java.lang.invoke.MethodHandles.privateLookupIn(
                        com.google.devtools.build.skyframe.AbstractSkyKey.class,
                        java.lang.invoke.MethodHandles.lookup());
            java.lang.reflect.Field argField =
                com.google.devtools.build.skyframe.AbstractSkyKey.class.getDeclaredField("arg");
            argHandle =
                    lookup.unreflectVarHandle(argField);
            argOffset =
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe().objectFieldOffset(
                            argField);
        } catch (java.lang.NoSuchFieldException | java.lang.IllegalAccessException e) {
            // A missing arg field on AbstractSkyKey fails class initialization with AssertionError
            // instead of surfacing at the first deserialize.
            throw new java.lang.AssertionError(e);
        }
    }

    ProjectFilesLookupValue_Key_AutoCodec() {
        // Fails fast if the class's serializable fields no longer match this codec.
        int serializableFieldCount = com.google.devtools.build.lib.skyframe.serialization.autocodec.RuntimeHelpers.getSerializableFieldCount(com.google.devtools.build.lib.skyframe.ProjectFilesLookupValue.Key.class);

        // Example: a count of 2 makes this throw, because serialize and deserializeInterned handle
        // only arg and any other field would be lost.
        if (serializableFieldCount != 1) {
          throw new java.lang.IllegalStateException(
              "ProjectFilesLookupValue.Key's AutoCodec expected 1 fields, but there were "
                  + serializableFieldCount
                  + " serializable fields at runtime. See b/319301818 for explanation and workaround.");
        }
    
    }

    @Override
    public java.lang.Class<ProjectFilesLookupValue.Key>
    getEncodedClass() {
        return ProjectFilesLookupValue.Key.class;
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
            ProjectFilesLookupValue.Key obj) {
        // Keys are memoized by identity rather than by equals.
        return com.google.devtools.build.lib.skyframe.serialization.ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public ProjectFilesLookupValue.Key intern(
            ProjectFilesLookupValue.Key object) {
        return ProjectFilesLookupValue.Key.intern(object);
    }

    @Override
    public void serialize(
            com.google.devtools.build.lib.skyframe.serialization.SerializationContext context,
            ProjectFilesLookupValue.Key obj,
            com.google.protobuf.CodedOutputStream codedOut)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
        // arg is typed Object on AbstractSkyKey, so the context picks the encoding from the
        // value's runtime class.
        context.serialize(
                /*subValue=*/((java.lang.Object) argHandle.get(obj)),
                /*codedOut=*/codedOut);
    }

    @Override
    public  ProjectFilesLookupValue.Key
    deserializeInterned(
            com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
            com.google.protobuf.CodedInputStream codedIn)
            throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
          ProjectFilesLookupValue.Key instance;
          // Allocated without running a constructor; fields are filled in by offset.
          try {
            // No constructor of Key runs, so arg is null until the context stores the decoded
            // value at argOffset.
            instance =
                (ProjectFilesLookupValue.Key)
                    com.google.devtools.build.lib.unsafe.UnsafeProvider.unsafe()
                        .allocateInstance(ProjectFilesLookupValue.Key.class);
          } catch (java.lang.ReflectiveOperationException e) {
            // Wraps the checked failure from allocateInstance so only the declared exception types
            // escape.
            throw new java.lang.IllegalStateException(e);
          }
          // Reads exactly one value, matching the single value written by serialize.
          context.deserialize(
              /*codedIn=*/ codedIn, /*obj=*/ instance, /*offset=*/ argOffset);
          return instance;
        
    }
}
