/*
 * Serializes ExpandImportArgsFn as nothing at all: no field is written, and deserialize just
 * builds a fresh instance with the no-argument constructor.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ProtoCompileActionBuilder_ExpandImportArgsFn_AutoCodec
        implements ObjectCodec<ProtoCompileActionBuilder.ExpandImportArgsFn> {

    /**
     * Writes no bytes, so the stream position is unchanged and deserialize must read nothing back.
     */
    @Override
    public void serialize(
            SerializationContext context,
            ProtoCompileActionBuilder.ExpandImportArgsFn input,
            CodedOutputStream codedOut)
            throws SerializationException, IOException {}

    @Override
    public ProtoCompileActionBuilder.ExpandImportArgsFn deserialize(
            DeserializationContext context, CodedInputStream codedIn)
            throws SerializationException, IOException {

        // Each call returns a new object, so the deserialized value is never the same instance as
        // the one serialized.
        return new ProtoCompileActionBuilder.ExpandImportArgsFn();
    }

    @Override
    public Class<ProtoCompileActionBuilder.ExpandImportArgsFn> getEncodedClass() {
        return ProtoCompileActionBuilder.ExpandImportArgsFn.class;
    }
}
