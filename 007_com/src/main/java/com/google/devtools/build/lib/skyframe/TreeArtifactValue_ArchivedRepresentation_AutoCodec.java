/*
 * Writes a TreeArtifactValue.ArchivedRepresentation as two values, archivedTreeFileArtifact then
 * archivedFileValue. Both are read from the object's fields through VarHandles resolved once in
 * the static initializer. Deserialization gives each decoded value to a Builder through a static
 * setter, and the Builder's call() passes both to the ArchivedRepresentation constructor. Since
 * the stream carries no field names, serialize, deserializeDeferred and the constructor call must
 * keep the same order.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.FileArtifactValue;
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

class TreeArtifactValue_ArchivedRepresentation_AutoCodec extends DeferredObjectCodec<TreeArtifactValue.ArchivedRepresentation> {

    @Override
    public Class<TreeArtifactValue.ArchivedRepresentation> getEncodedClass() {
        return TreeArtifactValue.ArchivedRepresentation.class;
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
    public ObjectCodec.MemoizationEquality getMemoizationEquality(TreeArtifactValue.ArchivedRepresentation object) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    /**
     * Used only by serialize; deserialization fills the Builder instead of writing these fields.
     */
    private static final VarHandle archivedTreeFileArtifactHandle;
    private static final VarHandle archivedFileValueHandle;

    static {
        try {
            // privateLookupIn grants this codec access to ArchivedRepresentation's fields without
            // needing accessors.
            var lookup = MethodHandles.privateLookupIn(TreeArtifactValue.ArchivedRepresentation.class, MethodHandles.lookup());
            // The field must be declared with exactly type Artifact.ArchivedTreeArtifact. Any
            // other declared type makes findVarHandle throw and class initialisation fail.
            archivedTreeFileArtifactHandle = lookup.findVarHandle(TreeArtifactValue.ArchivedRepresentation.class, "archivedTreeFileArtifact", Artifact.ArchivedTreeArtifact.class);
            archivedFileValueHandle = lookup.findVarHandle(TreeArtifactValue.ArchivedRepresentation.class, "archivedFileValue", FileArtifactValue.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Failing here stops the codec from loading at all, rather than writing
            // representations with a field missing.
            throw new AssertionError(e);
        }
    }

    @Override
    public void serialize(SerializationContext context, TreeArtifactValue.ArchivedRepresentation object, CodedOutputStream codedOut) throws SerializationException, IOException {
        // The cast to Object fixes the VarHandle's signature-polymorphic return type for the
        // context's serialize call.
        context.serialize((Object) archivedTreeFileArtifactHandle.get(object), codedOut);
        context.serialize((Object) archivedFileValueHandle.get(object), codedOut);
    }

    @Override
    public DeferredObjectCodec.DeferredValue<TreeArtifactValue.ArchivedRepresentation> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // These reads must follow serialize's order. Reversing them would give each setter the
        // other field's value, which its cast rejects.
        context.deserialize(codedIn, builder, Builder::setArchivedTreeFileArtifact);
        context.deserialize(codedIn, builder, Builder::setArchivedFileValue);
        return builder;
    }

    class Builder implements DeferredObjectCodec.DeferredValue<TreeArtifactValue.ArchivedRepresentation> {

        private Artifact.ArchivedTreeArtifact archivedTreeFileArtifact;
        /**
         * A field holds null until its setter runs, and call() passes it on unchanged.
         */
        private FileArtifactValue archivedFileValue;

        private static void setArchivedTreeFileArtifact(Builder builder, Object value) {
            builder.archivedTreeFileArtifact = (Artifact.ArchivedTreeArtifact) value;
        }

        private static void setArchivedFileValue(Builder builder, Object value) {
            builder.archivedFileValue = (FileArtifactValue) value;
        }

        @Override
        public TreeArtifactValue.ArchivedRepresentation call() {
            // Argument order matches the stream order, artifact first and file value second.
            return new TreeArtifactValue.ArchivedRepresentation(archivedTreeFileArtifact, archivedFileValue);
        }
    }
}
