/*
 * Encodes and decodes a TransitiveTraversalValue as three parts in fixed order: the provider set
 * via the context, the kind string and the first error message. kind is read through a field
 * offset found once in the constructor, while providers and the error message come from accessors.
 * Both strings use a boolean presence flag followed by an ASCII-optimized string, and deserialize
 * reads the parts back in the same order before calling create.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.AdvertisedProviderSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class TransitiveTraversalValue_AutoCodec implements ObjectCodec<TransitiveTraversalValue> {

    private final long kind_offset;

    /**
     * Fails with IllegalStateException when the codec is built if TransitiveTraversalValue
     * declares no field named kind.
     */
    TransitiveTraversalValue_AutoCodec() {
        try {
            kind_offset = UnsafeProvider.getInstance()
                    .objectFieldOffset(TransitiveTraversalValue.class.getDeclaredField("kind"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void serialize(SerializationContext context, TransitiveTraversalValue input, CodedOutputStream codedOut)
            throws SerializationException, IOException {
        // Providers are written first with no presence flag, so any null handling for them rests
        // with the context.
        context.serialize(input.getProviders(), codedOut);
        String unsafe_kind =
                (String) UnsafeProvider.getInstance().getObject(input, kind_offset);
        if (unsafe_kind != null) {
            codedOut.writeBoolNoTag(true);
            com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized()
                    .serialize(context, unsafe_kind, codedOut);
        } else {
            codedOut.writeBoolNoTag(false);
        }

        // A null message becomes a single false flag; a non-null one becomes true followed by the
        // encoded string.
        if (input.getFirstErrorMessage() != null) {
            codedOut.writeBoolNoTag(true);
            com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized()
                    .serialize(context, input.getFirstErrorMessage(), codedOut);
        } else {
            codedOut.writeBoolNoTag(false);
        }
    }

    @Override
    public TransitiveTraversalValue deserialize(DeserializationContext context,
            CodedInputStream codedIn)
            throws SerializationException, IOException {
        // Read order must match serialize exactly: providers, then kind, then first error message.
        AdvertisedProviderSet providers_ = (AdvertisedProviderSet) context.deserialize(codedIn);
        String kind_ = null;
        if (codedIn.readBool()) {
            kind_ =
                    (String)
                            com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized()
                                    .deserialize(context, codedIn);
        }

        String firstErrorMessage_ = null;
        if (codedIn.readBool()) {
            firstErrorMessage_ =
                    (String)
                            com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized()
                                    .deserialize(context, codedIn);
        }

        // Null strings stay null when their flag was false and are passed to create as such.
        return TransitiveTraversalValue.create(
                providers_,
                kind_,
                firstErrorMessage_);
    }

    @Override
    public Class<TransitiveTraversalValue> getEncodedClass() {
        return TransitiveTraversalValue.class;
    }
}
