/*
 * Converts a ModuleExtensionResolutionValue to and from a byte stream by writing its three maps
 * through the serialization context and reading them back in the same order. Deserialization casts
 * each decoded object to its map type and passes all three to create to rebuild the value.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ModuleExtensionResolutionValue_AutoCodec implements ObjectCodec<ModuleExtensionResolutionValue> {
    @Override
    public Class<ModuleExtensionResolutionValue> getEncodedClass() {
        return ModuleExtensionResolutionValue.class;
    }

    @Override
    public void serialize(SerializationContext context, ModuleExtensionResolutionValue input, CodedOutputStream codedOut) throws SerializationException, IOException {
        // Package is registered as an explicitly allowed class on this context before the first
        // map is written, because that map's values are Package objects.
        context.addExplicitlyAllowedClass(com.google.devtools.build.lib.packages.Package.class);
        // The write order here (packages, extension ids, internal names) must match the read order
        // in deserialize, since the stream holds no field names.
        context.serialize(input.getCanonicalRepoNameToPackage(), codedOut);
        context.serialize(input.getCanonicalRepoNameToExtensionId(), codedOut);
        context.serialize(input.getExtensionIdToRepoInternalNames(), codedOut);
    }

    @Override
    public ModuleExtensionResolutionValue deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        // These casts are unchecked, so a stream written in a different order would only fail
        // later, where the maps are used.
        ImmutableMap<String, com.google.devtools.build.lib.packages.Package> canonicalRepoNameToPackage = (ImmutableMap<String, com.google.devtools.build.lib.packages.Package>) context.deserialize(codedIn);
        ImmutableMap<String, ModuleExtensionId> canonicalRepoNameToExtensionId = (ImmutableMap<String, ModuleExtensionId>) context.deserialize(codedIn);
        ImmutableListMultimap<ModuleExtensionId, String> extensionIdToRepoInternalNames = (ImmutableListMultimap<ModuleExtensionId, String>) context.deserialize(codedIn);
        // The three maps are handed to create in the same order they were read.
        return ModuleExtensionResolutionValue.create(canonicalRepoNameToPackage, canonicalRepoNameToExtensionId, extensionIdToRepoInternalNames);
    }
}
