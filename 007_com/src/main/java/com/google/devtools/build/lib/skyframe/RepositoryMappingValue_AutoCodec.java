/*
 * Writes a RepositoryMappingValue as four values in a fixed order: repositoryMapping,
 * associatedModuleName, associatedModuleVersion and moduleRepoName. Each is read from the object's
 * fields through a VarHandle. Deserialization hands each decoded value to a Builder through a
 * matching static setter, and the Builder's call() passes all four to the RepositoryMappingValue
 * constructor. Nothing in the stream names a field, so serialize, deserializeDeferred and the
 * constructor call must list the values in the same order. Adding or reordering one without the
 * others shifts every later value into the wrong slot.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.cmdline.RepositoryMapping;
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

class RepositoryMappingValue_AutoCodec extends DeferredObjectCodec<RepositoryMappingValue> {

    @Override
    public Class<RepositoryMappingValue> getEncodedClass() {
        return RepositoryMappingValue.class;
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
    public ObjectCodec.MemoizationEquality getMemoizationEquality(RepositoryMappingValue object) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    /**
     * Resolved once in the static initializer. Serialization reads fields through these handles,
     * while deserialization goes through the constructor instead.
     */
    private static final VarHandle repositoryMappingHandle;
    private static final VarHandle associatedModuleNameHandle;
    private static final VarHandle associatedModuleVersionHandle;
    private static final VarHandle moduleRepoNameHandle;

    static {
        try {
            var lookup = MethodHandles.privateLookupIn(RepositoryMappingValue.class, MethodHandles.lookup());
            repositoryMappingHandle = lookup.findVarHandle(RepositoryMappingValue.class, "repositoryMapping", RepositoryMapping.class);
            // The two Optional fields are looked up by the erased type Optional.class, because
            // findVarHandle matches the declared raw field type and ignores type arguments.
            associatedModuleNameHandle = lookup.findVarHandle(RepositoryMappingValue.class, "associatedModuleName", Optional.class);
            associatedModuleVersionHandle = lookup.findVarHandle(RepositoryMappingValue.class, "associatedModuleVersion", Optional.class);
            // moduleRepoName is a plain String, so it can be null on a live object. The context
            // receives whatever the field holds.
            moduleRepoNameHandle = lookup.findVarHandle(RepositoryMappingValue.class, "moduleRepoName", String.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Any renamed or retyped field fails class initialisation here, before any value is
            // written.
            throw new AssertionError(e);
        }
    }

    @Override
    public void serialize(SerializationContext context, RepositoryMappingValue object, CodedOutputStream codedOut) throws SerializationException, IOException {
        // The Object cast fixes the VarHandle's signature-polymorphic return type to the type the
        // context accepts.
        context.serialize((Object) repositoryMappingHandle.get(object), codedOut);
        context.serialize((Object) associatedModuleNameHandle.get(object), codedOut);
        context.serialize((Object) associatedModuleVersionHandle.get(object), codedOut);
        // Last value in the stream; setModuleRepoName in deserializeDeferred must likewise be the
        // last call.
        context.serialize((Object) moduleRepoNameHandle.get(object), codedOut);
    }

    @Override
    public DeferredObjectCodec.DeferredValue<RepositoryMappingValue> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // One call per serialized value, in the same order as serialize, each naming the setter
        // that stores the result.
        context.deserialize(codedIn, builder, Builder::setRepositoryMapping);
        context.deserialize(codedIn, builder, Builder::setAssociatedModuleName);
        context.deserialize(codedIn, builder, Builder::setAssociatedModuleVersion);
        context.deserialize(codedIn, builder, Builder::setModuleRepoName);
        return builder;
    }

    class Builder implements DeferredObjectCodec.DeferredValue<RepositoryMappingValue> {

        private RepositoryMapping repositoryMapping;
        /**
         * Raw Optional lets the setters cast from Object without unchecked generic casts. The
         * contained type is not checked.
         */
        private Optional associatedModuleName;
        private Optional associatedModuleVersion;
        private String moduleRepoName;

        private static void setRepositoryMapping(Builder builder, Object value) {
            builder.repositoryMapping = (RepositoryMapping) value;
        }

        private static void setAssociatedModuleName(Builder builder, Object value) {
            builder.associatedModuleName = (Optional) value;
        }

        private static void setAssociatedModuleVersion(Builder builder, Object value) {
            builder.associatedModuleVersion = (Optional) value;
        }

        private static void setModuleRepoName(Builder builder, Object value) {
            builder.moduleRepoName = (String) value;
        }

        @Override
        public RepositoryMappingValue call() {
            // Arguments follow the stream order. A field whose setter has not run is still null
            // when call() reads it.
            return new RepositoryMappingValue(repositoryMapping, associatedModuleName, associatedModuleVersion, moduleRepoName);
        }
    }
}
